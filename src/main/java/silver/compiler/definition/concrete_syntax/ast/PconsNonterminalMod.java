/*
 * Represents one cons cell of a list of nonterminal modifiers, holding a head modifier h and a
 * tail list t. Children are stored lazily and are forced on first access through getChild_h or
 * getChild_t, which then cache the forced value in place of the thunk. Attribute equations live in
 * static tables that every instance shares; these tables are indexed by attribute, child or local
 * index, and the runtime reads them through the getter overrides. Prodleton rebuilds instances
 * from reflected ASTs after checking the result type, the arity and the annotations. Factory
 * builds instances from a plain children array and reports the production's curried function type.
 */
package silver.compiler.definition.concrete_syntax.ast;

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

/**
 * The production never forwards, so every attribute it supplies must come from its own equation
 * tables.
 */
public final class PconsNonterminalMod extends NSyntaxNonterminalModifiers {

  /**
   * These child indices match the case order in getChild and getChildLazy, and evalUndecorate uses
   * them to fetch each undecorated child from a context.
   */
  public static final int i_h = 0;
  public static final int i_t = 1;
  
  /**
   * Entries are listed in child index order, h first and then t, and Prodleton.getChildTypes hands
   * this array out directly.
   */
  public final static String childTypes[] = {"silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifier", "silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifiers"};
  
  // Initialize node attribute references
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_consNonterminalMod; 
  /**
   * Holds local attribute names by local index, and getNameOfLocalAttr reads from it.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  
  // Production attribute definitions
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NSyntaxNonterminalModifiers.num_inh_attrs];
  /**
   * Each slot is indexed by a synthesized attribute index of SyntaxNonterminalModifiers; a slot
   * stays null unless an equation is stored, and initProductionAttributeDefinitions stores none.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NSyntaxNonterminalModifiers.num_syn_attrs];
  
  // Child definitions
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
    // Row 0 is sized by the inherited-attribute count of the head's nonterminal, while row 1 uses
    // the tail's count, because the two children have different nonterminal types.
    childInheritedAttributes[0] = new Lazy[NSyntaxNonterminalModifier.num_inh_attrs];
  }
  static {
    childInheritedAttributes[1] = new Lazy[NSyntaxNonterminalModifiers.num_inh_attrs];
  }
  
  // Child forward inherited equations
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  static {
    // There is one slot per synthesized attribute of the child's nonterminal, and each slot may
    // hold its own array of inherited equations.
    childTransInheritedAttributes[0] = new Lazy[NSyntaxNonterminalModifier.num_syn_attrs][];
  }
  static {
    childTransInheritedAttributes[1] = new Lazy[NSyntaxNonterminalModifiers.num_syn_attrs][];
  }
  
  // Child forward decoration sites (ala childTransInheritedAttributes)
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  static {
    childTransDecSites[0] = new Lazy[NSyntaxNonterminalModifier.num_syn_attrs];
  }
  static {
    childTransDecSites[1] = new Lazy[NSyntaxNonterminalModifiers.num_syn_attrs];
  }
  
  // Local attribute definitions
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  
  public final static Lazy[] localDecSites = new Lazy[num_local_attrs];
  
  public final static boolean[] localIsForward = new boolean[num_local_attrs];
  
  public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  
  public final static Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  
  public final static Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

  // Types to which attributes' contexts will be mapped
  public static final int[] childInhContextTypeVars = new int[] {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  // Children
  private Object child_h;
  /**
   * Each child field holds either an unevaluated thunk or an already demanded value; the typed
   * getters replace the thunk with the value.
   */
  private Object child_t;
  
  /**
   * Every other constructor delegates here, and only the unique-invocation flag is passed to the
   * superclass.
   */
  public PconsNonterminalMod(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_h, final Object c_t) {
    super(isUniqueInvocation);
    this.child_h = c_h;
    this.child_t = c_t;
  }
  public PconsNonterminalMod(final NOriginInfo origin, final Object c_h, final Object c_t) {
    this(origin, false, c_h, c_t);
  }
  public PconsNonterminalMod(final boolean isUniqueInvocation, final Object c_h, final Object c_t) {
    this(null, isUniqueInvocation, c_h, c_t);
  }
  public PconsNonterminalMod(final Object c_h, final Object c_t) {
    this((NOriginInfo)null, c_h, c_t);
  }
  
  public final NSyntaxNonterminalModifier getChild_h() {
    // Writing the demanded value back means later calls skip evaluation; if the value is not the
    // expected nonterminal, the cast throws ClassCastException.
    final NSyntaxNonterminalModifier result = (NSyntaxNonterminalModifier) Util.demand(child_h);
    child_h = result;
    return result;
  }
  
  public final NSyntaxNonterminalModifiers getChild_t() {
    final NSyntaxNonterminalModifiers result = (NSyntaxNonterminalModifiers) Util.demand(child_t);
    child_t = result;
    return result;
  }
  
  /**
   * An index outside 0..1 returns null instead of throwing, and both valid indices force the
   * child.
   */
  @Override public Object getChild(final int i) {
    switch(i) {
      case 0 : return getChild_h();
      case 1 : return getChild_t();
      default : return null;
    }
  }
  
  /**
   * This returns the raw field without forcing it, so the result is a thunk or a value depending
   * on whether the typed getter has already run.
   */
  @Override public Object getChildLazy(final int i) {
    switch(i) {
      case 0 : return child_h;
      case 1 : return child_t;
      default : return null;
    }
  }
  
  /**
   * No child has a decoration site, so every index yields null.
   */
  @Override public Lazy getChildDecSite(final int i) {
    switch(i) {
      default : return null;
    }
  }
  
  @Override public final int getNumberOfChildren() { return 2; }
  
  @Override public Lazy getSynthesized(final int attrIndex) { return synthesizedAttributes[attrIndex]; }
  @Override public Lazy[] getLocalInheritedAttributes(final int dclIndex) { return localInheritedAttributes[dclIndex]; }
  @Override public Lazy[] getChildInheritedAttributes(final int chIndex) { return childInheritedAttributes[chIndex]; }
  @Override public Lazy[][] getLocalTransInheritedAttributes(final int dclIndex) { return localTransInheritedAttributes[dclIndex]; }
  @Override public Lazy[][] getChildTransInheritedAttributes(final int chIndex) { return childTransInheritedAttributes[chIndex]; }
  @Override public Lazy[] getLocalTransDecSites(final int dclIndex) { return localTransDecSites[dclIndex]; }
  @Override public Lazy[] getChildTransDecSites(final int chIndex) { return childTransDecSites[chIndex]; }
  
  /**
   * Builds a fresh, undecorated copy from the context's lazy undecorated children; the new node
   * has a null origin and is not a unique invocation.
   */
  @Override public Node evalUndecorate(final DecoratedNode context) {
    return new PconsNonterminalMod(context.childUndecoratedLazy(i_h),
    context.childUndecoratedLazy(i_t));
  }
  
  @Override public boolean hasForward() { return false; }
  
  /**
   * hasForward returns false, so this path is reached only if a caller ignores that flag.
   */
  @Override public Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:consNonterminalMod erroneously claimed to forward"); }
  
  @Override public Lazy getForwardInheritedAttributes(int attrIndex) { return forwardInheritedAttributes[attrIndex]; }
  @Override public Lazy getLocal(int dclIndex) {  return localAttributes[dclIndex]; }
  @Override public Lazy getLocalDecSite(int dclIndex) {  return localDecSites[dclIndex]; }
  @Override public boolean getLocalIsForward(int dclIndex) {  return localIsForward[dclIndex]; }
  @Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }

  @Override public final String getNameOfLocalAttr(int attrIndex) { return occurs_local[attrIndex]; }

  @Override public String getName() { return "silver:compiler:definition:concrete_syntax:ast:consNonterminalMod"; }
  
  @Override
  public final TypeRep getType() {
    try {
      // Computing the type forces both children, h first and then t, so any error in evaluating a
      // child surfaces here and is wrapped with that child's name.
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifier"), Reflection.getType(getChild_h()))) {
         throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'h' of production 'silver:compiler:definition:concrete_syntax:ast:consNonterminalMod'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifiers"), Reflection.getType(getChild_t()))) {
         throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:concrete_syntax:ast:consNonterminalMod'", e);
    }
    
    // No type variables appear in the signature, so a successful check always yields this fixed
    // nonterminal type.
    return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifiers");
  }
  
  /**
   * With no equations to install, every attribute table stays filled with nulls.
   */
  static void initProductionAttributeDefinitions() {
    return;
  }
  
  public static final RTTIManager.Prodleton<PconsNonterminalMod> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PconsNonterminalMod> {
    public Prodleton() { super(); }
    /**
     * The checks run in a fixed order: result type, then child count, then annotation names, and
     * only after that are the children reified, h before t. For example, three child ASTs fail
     * with "expected 2 child(ren), but got 3" before any child is touched.
     */
    @Override public PconsNonterminalMod reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifiers");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:consNonterminalMod AST.");
      }
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:consNonterminalMod expected " + Integer.toString(2) + " child(ren), but got " + Integer.toString(childASTs.length) + ".");
      }
      final String[] expectedAnnotationNames = new String[] {  };
      // The expected list is empty, so any annotation name at all makes the arrays unequal and
      // raises the error.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:consNonterminalMod expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      
      Object c_h = null;
      Object c_t = null;
      
      try {
        // A failure here is wrapped together with the production name, the child name "h", the
        // child count 2 and the index 0, so the error trace can locate the bad child.
        c_h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifier"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:consNonterminalMod", "h", 2, 0, e);
      }
      try {
        c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifiers"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:consNonterminalMod", "t", 2, 1, e);
      }
      
      return new PconsNonterminalMod(c_h, c_t);
    }
    /**
     * Reads children[0] as h and children[1] as t, and ignores annos; the array must have at least
     * two entries.
     */
    @Override public PconsNonterminalMod constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_h = children[counter];
      counter = counter + 1;
      final Object c_t = children[counter];
      counter = counter + 1;
      // The counter is not read after this point, so resetting it has no effect on the result.
      counter = 0;
      return new PconsNonterminalMod(c_h, c_t);
    }
    @Override public String getName() { return "silver:compiler:definition:concrete_syntax:ast:consNonterminalMod"; }
    @Override public RTTIManager.Nonterminalton<NSyntaxNonterminalModifiers> getNonterminalton() { return NSyntaxNonterminalModifiers.nonterminalton; }
    @Override public String getTypeUnparse() { return "top::SyntaxNonterminalModifiers ::= h::SyntaxNonterminalModifier t::SyntaxNonterminalModifiers "; }
    @Override public int getChildCount() { return 2; }
    @Override public int getAnnoCount() { return 0; }
    public String[] getOccursInh() { return PconsNonterminalMod.occurs_inh; }
    @Override public String[] getChildTypes() { return PconsNonterminalMod.childTypes; }
    @Override public Lazy[][] getChildInheritedAttributes() { return PconsNonterminalMod.childInheritedAttributes; }
  }
  @Override public RTTIManager.Prodleton<PconsNonterminalMod> getProdleton() { return prodleton; }
  
  public final static NodeFactory<NSyntaxNonterminalModifiers> factory = new Factory();
  public final static class Factory extends NodeFactory<NSyntaxNonterminalModifiers> {
    public Factory() { super(); }
    
    /**
     * Behaves like Prodleton.constructDirect: it ignores originCtx and annotations, and it takes
     * the first two array entries as h and t.
     */
    @Override public final NSyntaxNonterminalModifiers invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PconsNonterminalMod(children[0], children[1]);
    }
    
    /**
     * Builds the curried type SyntaxNonterminalModifier -> SyntaxNonterminalModifiers ->
     * SyntaxNonterminalModifiers by applying a two-argument FunctionTypeRep with no named
     * parameters, in turn, to the head type, the tail type and the result type.
     */
    @Override public final AppTypeRep getType() {
      return
        new AppTypeRep (
          new AppTypeRep (
            new AppTypeRep (
              new FunctionTypeRep (2, new String[] {  }),
            new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifier")),
          new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifiers"))
        , new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxNonterminalModifiers")
        );
    
    }
    
    /**
     * Returns the same fully qualified production name that getName reports.
     */
    @Override public final String toString() {
      return "silver:compiler:definition:concrete_syntax:ast:consNonterminalMod";
    }
  }
  
}
