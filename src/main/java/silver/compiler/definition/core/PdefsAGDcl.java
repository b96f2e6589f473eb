/*
 * Represents one AGDcl tree node that has a single child, a list of Def values, and a location
 * annotation. The child may be stored unevaluated and is forced and cached the first time it is
 * read. Attribute equations live in static Lazy tables that all instances share.
 * initProductionAttributeDefinitions fills in the unparse equation and the base of the defs
 * collection, so it must run before either attribute is demanded. Prodleton rebuilds a node from
 * an AST after checking its type, child count and annotation names, while Factory builds one
 * directly from child and annotation arrays.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.env.CAdefs;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PhackUnparse;

public final class PdefsAGDcl extends NAGDcl {
  /**
   * Index of the only child, used by the equations below through childAsIs and childAsIsLazy.
   */
  public static final int i_d = 0;

  /**
   * One entry per child, returned by Prodleton.getChildTypes.
   */
  public static final String[] childTypes =
      new String[] {null};


  /**
   * Taken from Init, this count sizes every per-local table below and is the value
   * getNumberOfLocalAttrs reports.
   */
  public static final int num_local_attrs = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_defsAGDcl;
  public static final String[] occurs_local = new String[num_local_attrs];


  /**
   * These tables are static, so every instance reads the same equations. Each is indexed by
   * attribute index, and the child tables have outer length 1 to match the single child.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  public static final Lazy[][] childTransDecSites = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = new int[1]; static {
    childInhContextTypeVars[0] = -1;
  }

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either a thunk or, after getChild_d has run, the demanded ConsCell.
   */
  private Object child_d;

  public PdefsAGDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_d, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_d = c_d;
  }

  public PdefsAGDcl(final NOriginInfo origin, final Object c_d, final Object a_silver_core_location) {
    this(origin, false, c_d, a_silver_core_location);
  }

  public PdefsAGDcl(final boolean isUniqueInvocation, final Object c_d, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_d, a_silver_core_location);
  }

  /**
   * Chains to the constructor above with a null origin, which then passes isUniqueInvocation as
   * false.
   */
  public PdefsAGDcl(final Object c_d, final Object a_silver_core_location) {
    this(null, c_d, a_silver_core_location);
  }

  /**
   * Util.demand forces the value, and the cast fails if the result is not a ConsCell. Storing the
   * result back means later calls skip evaluation.
   */
  public final ConsCell getChild_d() {
    Object demanded = Util.demand(child_d);
    ConsCell result = (ConsCell)demanded;
    child_d = result; // Remember result

    return result;
  }

  /**
   * Index 0 returns the forced list and any other index returns null. getChildLazy, in contrast,
   * returns the stored value without forcing it.
   */
  @Override public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_d();
    default: return null;
    }
  }

  @Override public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.child_d;
    default: return null;
    }
  }

  /**
   * No child has a decoration site, so this returns null for every index.
   */
  @Override public Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  @Override public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  @Override public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  @Override public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  @Override public Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
  @Override public Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }

  @Override public Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
  @Override public Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }

  /**
   * Returns the node itself, since it holds nothing beyond its child and annotation.
   */
  @Override public Node evalUndecorate(DecoratedNode context) { return this; }

  // we have no forward
  @Override public boolean hasForward() { return false; }
  /**
   * Reached only if a caller ignores hasForward, which is false, so it throws instead of producing
   * a tree.
   */
  @Override public Node evalForward(final DecoratedNode context) { 
    throw new SilverInternalError("Production silver:compiler:definition:core:defsAGDcl erroneously claimed to forward"); 
  }
  @Override public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

  @Override public Lazy getLocal(final int key) { return localAttributes[key]; }
  @Override public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
  @Override public boolean getLocalIsForward(final int key) { return localIsForward[key]; }

  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(int index) { return occurs_local[index]; }
  public String getName() { return "silver:compiler:definition:core:defsAGDcl"; }

  /**
   * Forces the child and unifies its runtime type with [Def]. A failed unification, or any
   * SilverException raised during it, is rethrown as a TraceException that names child d. On
   * success the type is always AGDcl.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(
          new AppTypeRep(
              new BaseTypeRep("[]"),
              new BaseTypeRep("silver:compiler:definition:env:Def")),
          Reflection.getType(this.getChild_d())
          )
        ) throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'd' of production 'silver:compiler:definition:core:defsAGDcl'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  static void initProductionAttributeDefinitions() {
    // unparse wraps the hackUnparse text of the unforced child in a comment. For example, if that
    // text is T, the result is "{- Defs:\n" followed by T and then " -}".
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() { 
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter(new StringCatter("{- Defs:\n"), new StringCatter(PhackUnparse.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(i_d)), new StringCatter(" -}")));
      }
    };


    // An existing entry in this slot is reused, and a new CAdefs is created only when the slot is
    // empty. setBase is then applied to whichever object is there.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] =
      new CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
      // The base value of defs is the child list itself, so this node's defs start with the Def
      // list it was built from.
      @Override public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
          return context.childAsIs(i_d);
      }
    });
  }

  public static final RTTIManager.Prodleton<PdefsAGDcl> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PdefsAGDcl> {
    /**
     * Rejects the AST unless resultType unifies with AGDcl, there is exactly one child, and the
     * annotation names equal exactly {"silver:core:location"}.
     */
    public PdefsAGDcl reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      int locationIndex = 0;
      // Get the type that children should have, and assert that resultType must match that.
    TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
      if(!TypeRep.unify(resultType, givenType))
      throw new SilverError(
        "reify is constructing " + resultType.toString() +
        ", but found " + givenType.toString() +
        " production silver:compiler:definition:core:defsAGDcl AST.");
      if(childASTs.length != 1)
      throw new SilverError("Production silver:compiler:definition:core:defsAGDcl expected 1 child(ren), but got " + childASTs.length + ".");
      { final String[] expectedAnnotationNames = {"silver:core:location"};
        if(!Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new SilverError("Production silver:compiler:definition:core:defsAGDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
      Object c_d = null;
Object a_silver_core_location;
      try {
      // The child is reified at type [Def]. Any failure is wrapped with the production name, the
      // child name d and its position, so the error says which part of the AST was wrong.
      c_d = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:Def")), childASTs[0]);
      } catch(SilverException se) { throw new ChildReifyTraceException("silver:compiler:definition:core:defsAGDcl", "d", 1, 0, se); };
      try {
      // The single annotation is reified as a Location and fails with an error that names the
      // annotation.
      a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(SilverException se) { throw new AnnotationReifyTraceException("silver:compiler:definition:core:defsAGDcl", "silver:core:location", se); };
      return new PdefsAGDcl(c_d, a_silver_core_location);
    }
    /**
     * Reads childValues[0] and annotationValues[0]. The counter is reset between the two reads
     * because the annotation array is indexed separately from the child array.
     */
    public PdefsAGDcl constructDirect(Object[] childValues, Object[] annotationValues) {
      int counter = 0;
Object c_d = childValues[counter];
      counter ++;
      counter = 0;
Object a_silver_core_location = annotationValues[counter];
      counter ++;
      return new PdefsAGDcl(c_d, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:definition:core:defsAGDcl";
    }
    public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }
    public String getTypeUnparse() {
      // Signature text for the production: the top AGDcl is built from d of type [Def].
      return "top::AGDcl ::= d::[Def] ";
    }
    public int getChildCount() {
      return 1;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  public RTTIManager.Prodleton<PdefsAGDcl> getProdleton() {
    return prodleton;
  }
  public static final NodeFactory<NAGDcl> factory = new Factory();
  public static final class Factory extends NodeFactory<NAGDcl> {
    /**
     * Builds the node from the first child and the first annotation. originCtx is not passed on,
     * so the new node gets a null origin.
     */
    public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PdefsAGDcl(children[0], annotations[0]); }
    /**
     * Curried type of the constructor: it takes one positional child of type [Def] and a named
     * location annotation of type Location, and yields an AGDcl.
     */
    public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:Def"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl")); }
    public final String toString() { return "silver:compiler:definition:core:defsAGDcl"; }
  }
}
