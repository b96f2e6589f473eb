/*
 * Defines the tcInstDef production of the Def nonterminal, which wraps one child d of type
 * InstDclInfo. Its one attribute equation, installed by initProductionAttributeDefinitions, makes
 * instList a one-element list holding the undecorated d, and the production does not forward.
 * Runtime type information comes from getType, which unifies d's actual type with InstDclInfo. The
 * nested Prodleton rebuilds a node either from an AST through reify or from a plain array through
 * constructDirect. The nested Factory offers another construction path through NodeFactory, and
 * the static attribute tables back the lookup methods overridden from NDef.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;

public final class PtcInstDef extends NDef {
  public static final int i_d = 0;
  /**
   * The declared type of each child, returned by Prodleton.getChildTypes; index 0 is d.
   */
  public static final String[] childTypes = new String[]{"silver:compiler:definition:env:InstDclInfo"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_tcInstDef;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NDef.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NDef.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  public static final Lazy[][] childTransDecSites = new Lazy[1][];
  static {
    // Child d is a nonterminal, so slot 0 gets arrays sized from InstDclInfo's inherited and
    // synthesized attribute counts.
    childInheritedAttributes[0] = new Lazy[NInstDclInfo.num_inh_attrs];
  }
  static {
    childTransInheritedAttributes[0] = new Lazy[NInstDclInfo.num_syn_attrs][];
  }
  static {
    childTransDecSites[0] = new Lazy[NInstDclInfo.num_syn_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_d;
  /**
   * Every other constructor delegates here. When isUnique is not given, it defaults to false
   * before being handed to the NDef constructor.
   */
  public PtcInstDef(final NOriginInfo origin, final boolean isUnique, final Object c_d) {
    super(isUnique);
    this.child_d = c_d;
  }
  public PtcInstDef(final NOriginInfo origin, final Object c_d) {
    this((origin), false, c_d);
  }
  public PtcInstDef(final boolean isUnique, final Object c_d) {
    this(null, isUnique, c_d);
  }
  public PtcInstDef(final Object c_d) {
    this(null, c_d);
  }
  public final NInstDclInfo getChild_d() {
    // Forces d if it is still lazy and caches the result, so getChildLazy afterwards returns the
    // evaluated InstDclInfo.
    NInstDclInfo result = (NInstDclInfo) (Util.demand(this.child_d));
    this.child_d = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    switch (index) {
    case i_d: return this.getChild_d();
    default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch (index) {
    case i_d: return this.child_d;
    default: return null;
    }
  }
  @Override
  public final Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 1;
  }
  @Override
  public final Lazy getSynthesized(final int index) {
    // Yields null for any attribute without an equation here. Only instList gets one, and only
    // after initProductionAttributeDefinitions has run.
    return synthesizedAttributes[index];
  }
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override
  public final Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  @Override
  public final Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  @Override
  public final Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  @Override
  public final Node evalUndecorate(final DecoratedNode context) {
    // Rebuilds the node from d's undecorated lazy. Through the chain PtcInstDef(Object) ->
    // this(null, c_d) -> this(null, false, c_d), the copy always has isUnique false.
    return new PtcInstDef(context.childUndecoratedLazy(i_d));
  }
  @Override
  public final boolean hasForward() {
    return false;
  }
  @Override
  public final Node evalForward(final DecoratedNode context) {
    // Cannot be reached through a caller that checks hasForward first, because hasForward returns
    // false.
    throw new SilverInternalError("Production silver:compiler:definition:env:tcInstDef erroneously claimed to forward");
  }
  @Override
  public final Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  @Override
  public final boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:compiler:definition:env:tcInstDef";
  }
  @Override
  public final TypeRep getType() {
    try {
      // Reflection.getType forces child d. A unification failure raises SilverInternalError, and
      // any SilverException from this block is rethrown as a TraceException naming child d.
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"), Reflection.getType(this.getChild_d()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'd' of production 'silver:compiler:definition:env:tcInstDef'", e);
    }
    // The result type is Def no matter which InstDclInfo d holds.
    return new BaseTypeRep("silver:compiler:definition:env:Def");
  }
  static void initProductionAttributeDefinitions() {
    // Stores the equation at instList's index for Def. The result is d undecorated, consed onto
    // nil, built under a fresh origin context pointing at this node rather than under the incoming
    // originCtx.
    synthesizedAttributes[Init.silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Def] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx = context.originCtx;
      return Pcons.invoke(new OriginContext(context.getNode(), null), Thunk.<Object>transformUndecorate(context.childDecoratedLazy(i_d)), ConsCell.nil);
    }};
  }
  public static final class Prodleton extends RTTIManager.Prodleton<PtcInstDef> {
    public Prodleton() {
      super();
    }
    @Override
    public final PtcInstDef reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Names and ASTs are parallel arrays, so their lengths must agree.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:Def");
      // Rejects a request to reify any type that does not unify with Def, so this production's AST
      // cannot stand in for another nonterminal.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:tcInstDef AST.");
      }
      if(childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:definition:env:tcInstDef expected " + 1 + " child(ren), but got " + childASTs.length + ".");
      }
      // The production declares no annotations, so any supplied annotation name makes the
      // comparison with this empty array fail.
      final String[] expectedAnnotationNames = new String[]{};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:env:tcInstDef expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_d = null;
      try {
        // Reifies d as an InstDclInfo under the given rules. A failure is rewrapped with the
        // production name, child name d, child count 1 and index 0.
        c_d = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"), childASTs[0]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:env:tcInstDef", "d", 1, 0, e);
      }
      return new PtcInstDef(c_d);
    }
    @Override
    public final PtcInstDef constructDirect(final Object[] c, final Object[] a) {
      // The counter walks c in child order; with a single child it only reads c[0], and the
      // annotation array a is never read.
      int counter = 0;
      final Object c_d = c[counter];
      ++counter;
      counter = 0;
      return new PtcInstDef(c_d);
    }
    @Override
    public final String getName() {
      return "silver:compiler:definition:env:tcInstDef";
    }
    @Override
    public final RTTIManager.Nonterminalton<NDef> getNonterminalton() {
      return NDef.nonterminalton;
    }
    @Override
    public final String getTypeUnparse() {
      return "top::Def ::= d::InstDclInfo ";
    }
    @Override
    public final int getChildCount() {
      return 1;
    }
    @Override
    public final int getAnnoCount() {
      return 0;
    }
    public final String[] getOccursInh() {
      return occurs_inh;
    }
    @Override
    public final String[] getChildTypes() {
      return childTypes;
    }
    @Override
    public final Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  @Override
  public RTTIManager.Prodleton<PtcInstDef> getProdleton() {
    return prodleton;
  }
  public static final RTTIManager.Prodleton<PtcInstDef> prodleton = new Prodleton();
  public static final class Factory extends NodeFactory<NDef> {
    public Factory() { super(); }
    @Override
    public final NDef invoke(final OriginContext originCtx, final Object[] c, final Object[] a) {
      // Builds the node directly with c[0] as d; unlike PsynDef.Factory, no decoration or function
      // evaluation takes place, and a is not read.
      return new PtcInstDef(c[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // The curried type InstDclInfo -> Def, whose FunctionTypeRep arity of 1 matches the single
      // child.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo")), new BaseTypeRep("silver:compiler:definition:env:Def"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:definition:env:tcInstDef";
    }
  }
  public static final NodeFactory<NDef> factory = new Factory();
}
