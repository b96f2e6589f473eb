/*
 * Represents one link of a Syntax list: a SyntaxDcl head child and a Syntax tail child. Both
 * children are stored as untyped objects and replaced by their forced values the first time a
 * typed getter reads them. The static tables hold attribute slots shared by every node of this
 * production, and the getter overrides only index into them, using the child constants or
 * attribute keys. Nodes are built by the constructors, by Factory.invoke, or by Prodleton.reify,
 * which first checks the AST's result type, its child count and that it has no annotations. The
 * production never forwards.
 */
package silver.compiler.definition.concrete_syntax.ast;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production consSyntax (Syntax ::= s1::SyntaxDcl s2::Syntax). A syntax declaration followed by more.
 */
public final class PconsSyntax extends NSyntax {
  /**
   * Child positions used by getChild and getChildLazy and as the first index into the per-child
   * attribute tables; s1 is the head declaration and s2 the rest of the list.
   */
  public static final int i_s1 = 0;
  public static final int i_s2 = 1;
  /**
   * Full type names of the children in child order; both children are nonterminals, so neither
   * entry is null.
   */
  public static final String[] childTypes = {"silver:compiler:definition:concrete_syntax:ast:SyntaxDcl", "silver:compiler:definition:concrete_syntax:ast:Syntax"};
  /**
   * Local attribute count taken from Init; it sizes every local table below, so with a count of
   * zero those arrays are empty and any local lookup fails on its index.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_consSyntax;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These tables are static, so they are filled once for the production rather than per node, and
   * every instance reads the same slots.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * The outer length 2 matches the child count; the static block allocates each inner array from
   * the sizes of that child's nonterminal.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
  static {
    // Only the nonterminal children get attribute slots; the others stay null.
    childInheritedAttributes[0] = new common.Lazy[NSyntaxDcl.num_inh_attrs];
    childTransInheritedAttributes[0] = new common.Lazy[NSyntaxDcl.num_syn_attrs][];
    childTransDecSites[0] = new common.Lazy[NSyntaxDcl.num_syn_attrs];
    childInheritedAttributes[1] = new common.Lazy[NSyntax.num_inh_attrs];
    childTransInheritedAttributes[1] = new common.Lazy[NSyntax.num_syn_attrs][];
    childTransDecSites[1] = new common.Lazy[NSyntax.num_syn_attrs];
  }
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * One entry per child, each set to -1.
   */
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each field holds either the argument as passed or, once its typed getter has run, the forced
   * value that getter stored back.
   */
  private Object child_s1;
  private Object child_s2;

  /**
   * Static singletons: the prodleton serves reflective construction and the factory builds nodes
   * from argument arrays.
   */
  public static final common.RTTIManager.Prodleton<PconsSyntax> prodleton = new Prodleton();
  public static final common.NodeFactory<NSyntax> factory = new Factory();

  // The origin argument is accepted but not stored; children may be unevaluated thunks.
  public PconsSyntax(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s1, final Object c_s2) {
    // Only the uniqueness flag reaches the superclass, because this production declares no
    // annotations.
    super(isUniqueInvocation);
    this.child_s1 = c_s1;
    this.child_s2 = c_s2;
  }

  public PconsSyntax(final NOriginInfo origin, final Object c_s1, final Object c_s2) {
    this(origin, false, c_s1, c_s2);
  }

  public PconsSyntax(final boolean isUniqueInvocation, final Object c_s1, final Object c_s2) {
    this(null, isUniqueInvocation, c_s1, c_s2);
  }

  /**
   * Shortest form: it goes through the constructor chain with no origin and isUniqueInvocation
   * false.
   */
  public PconsSyntax(final Object c_s1, final Object c_s2) {
    this(null, c_s1, c_s2);
  }

  public final NSyntaxDcl getChild_s1() {
    // The demanded value is cast to NSyntaxDcl and written back into child_s1, so later calls, and
    // getChildLazy, see the evaluated value instead of the original argument.
    final NSyntaxDcl result = (NSyntaxDcl)common.Util.demand(child_s1);
    child_s1 = result;
    return result;
  }

  public final NSyntax getChild_s2() {
    final NSyntax result = (NSyntax)common.Util.demand(child_s2);
    child_s2 = result;
    return result;
  }

  /**
   * Forces the child at the given index; any index other than 0 or 1 returns null instead of
   * throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case i_s1: return getChild_s1();
      case i_s2: return getChild_s2();
    }
    return null;
  }

  /**
   * Returns the stored child without forcing it; after the typed getter has run, this is the
   * evaluated value.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_s1: return child_s1;
      case i_s2: return child_s2;
    }
    return null;
  }

  /**
   * No child here has a declaration site, so the result is null for every index.
   */
  @Override
  public common.Lazy getChildDecSite(final int index) {
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  @Override
  public common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  /**
   * Builds an undecorated copy from the context's undecorated children through the short
   * constructor, so the copy has no origin and isUniqueInvocation false.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PconsSyntax(context.childUndecoratedLazy(i_s1), context.childUndecoratedLazy(i_s2));
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  /**
   * This throw is reached only by a caller that ignores hasForward, which returns false.
   */
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:consSyntax erroneously claimed to forward");
  }

  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override
  public boolean getLocalIsForward(final int key) {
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
  public String getName() {
    return "silver:compiler:definition:concrete_syntax:ast:consSyntax";
  }

  /**
   * Forces both children and unifies each with its declared type. A false unify, or any
   * SilverException raised during the check, becomes a TraceException that names the child. For
   * example, if s1 held a value of another type, the first unify would return false, and the
   * internal error would be caught and rethrown as "While constructing type of child 's1'...". If
   * both checks pass, the method returns the Syntax type.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"), common.Reflection.getType(getChild_s1())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 's1' of production 'silver:compiler:definition:concrete_syntax:ast:consSyntax'", e);
    }

    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax"), common.Reflection.getType(getChild_s2())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 's2' of production 'silver:compiler:definition:concrete_syntax:ast:consSyntax'", e);
    }

    return new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax");
  }

  // Production attribute initialization
  static void initProductionAttributeDefinitions() {
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PconsSyntax> {
    @Override
    public PconsSyntax reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checks run in order (result type, then child count, then annotation names), so no child
      // AST is reified when the shape is wrong. The expected name list is empty, so any annotation
      // name, even just one, makes Arrays.equals fail.
      assert(annotationNames.length == annotationASTs.length);
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax");
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:consSyntax AST.");
      if (childASTs.length != 2)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:concrete_syntax:ast:consSyntax expected 2 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = {};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:definition:concrete_syntax:ast:consSyntax expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

      // Each child is reified against its own expected type. A failure is rethrown with the
      // production, the child name, the count 2 and the child index, so s1 reports 0 and s2
      // reports 1.
      final Object c_s1;
      try {
        c_s1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:consSyntax", "s1", 2, 0, e);
      }
      final Object c_s2;
      try {
        c_s2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:consSyntax", "s2", 2, 1, e);
      }
      return new PconsSyntax(c_s1, c_s2);
    }

    /**
     * Reads the children by position and ignores annos, because the production has no annotations.
     */
    @Override
    public PconsSyntax constructDirect(final Object[] children, final Object[] annos) {
      return new PconsSyntax(children[0], children[1]);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:concrete_syntax:ast:consSyntax";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NSyntax> getNonterminalton() {
      return NSyntax.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::Syntax ::= s1::SyntaxDcl s2::Syntax ";
    }

    @Override
    public int getChildCount() {
      return 2;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    public String[] getOccursInh() {
      return occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override
  public common.RTTIManager.Prodleton<PconsSyntax> getProdleton() {
    return prodleton;
  }

  /**
   * invoke passes children[0] and children[1] straight to the constructor; it does not use the
   * origin context or the annotations.
   */
  public static final class Factory extends common.NodeFactory<NSyntax> {
    @Override
    public final NSyntax invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PconsSyntax(children[0], children[1]);
    }

    /**
     * A curried type built from the inside out: the two-child function type with no named
     * annotations is applied to SyntaxDcl, then to Syntax, and the outermost application gives the
     * Syntax result.
     */
    @Override
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl")), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax")), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:ast:consSyntax";
    }
  }
}
