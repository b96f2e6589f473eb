/*
 * Represents the empty list of syntax declarations as a childless tree node and gives the runtime
 * the tables and hooks it needs to evaluate, rebuild and reflect over it. Every per-child query
 * answers with nothing: getChild, getChildLazy and getChildDecSite return null for any index, and
 * the child count is 0. Attribute lookups index into static tables that all instances share. The
 * nested Prodleton rebuilds the node from a reflected AST after checking its type, arity and
 * annotations, and the nested Factory builds it from argument arrays. Both drop whatever they are
 * given, since the node carries no data.
 */
package silver.compiler.definition.concrete_syntax.ast;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production nilSyntax (Syntax ::= ). The empty list of syntax declarations.
 */
public final class PnilSyntax extends NSyntax {
  /**
   * The production has no children, so this table is empty and every per-child table below has
   * length 0; a per-child lookup with any key throws ArrayIndexOutOfBoundsException.
   */
  public static final String[] childTypes = {};
  /**
   * The local count comes from the shared Init registry and sizes every local table below, so a
   * local key must lie between 0 and num_local_attrs - 1 or the array lookups throw.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_nilSyntax;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These two tables are sized by the inherited and synthesized counts the superclass supplies. A
   * slot that initProductionAttributeDefinitions leaves unset stays null, and getSynthesized or
   * getForwardInheritedAttributes hands that null back to the caller.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[0][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[0][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];


  /**
   * One descriptor and one factory are shared by all instances; getProdleton returns this
   * prodleton for reflection.
   */
  public static final common.RTTIManager.Prodleton<PnilSyntax> prodleton = new Prodleton();
  public static final common.NodeFactory<NSyntax> factory = new Factory();

  // The origin argument is accepted but not stored; children may be unevaluated thunks.
  public PnilSyntax(final NOriginInfo origin, final boolean isUniqueInvocation) {
    super(isUniqueInvocation);
  }

  public PnilSyntax(final NOriginInfo origin) {
    this(origin, false);
  }

  public PnilSyntax(final boolean isUniqueInvocation) {
    this(null, isUniqueInvocation);
  }

  public PnilSyntax() {
    this(null, false);
  }

  @Override
  public Object getChild(final int index) {
    // The switch is empty because there are no children, so any index falls through to the null
    // return.
    switch (index) {
    }
    return null;
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    }
    return null;
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
    return 0;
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
   * Undecorating yields a fresh bare node; there is no state to copy, so the context is not
   * consulted.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PnilSyntax();
  }

  /**
   * evalForward below throws unconditionally, so returning false here keeps the two methods
   * consistent.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:nilSyntax erroneously claimed to forward");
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
    return "silver:compiler:definition:concrete_syntax:ast:nilSyntax";
  }

  /**
   * The type is a constant, because there are no children whose runtime types would need unifying
   * first.
   */
  @Override
  public final common.TypeRep getType() {
    return new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax");
  }

  // Production attribute initialization
  static void initProductionAttributeDefinitions() {
  }

  /**
   * Reflection descriptor: reify checks the requested type, the arity and the annotation names
   * before it builds the node.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PnilSyntax> {
    @Override
    public PnilSyntax reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax");
      // The requested type is unified with the fixed Syntax type first; asking for any other
      // nonterminal fails here with a SilverError that names both types.
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:nilSyntax AST.");
      // Any child AST at all is an error, because the production takes none.
      if (childASTs.length != 0)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:concrete_syntax:ast:nilSyntax expected 0 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = {};
      // Arrays.equals requires the exact list, and the expected list is empty, so even a single
      // annotation name is rejected.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:definition:concrete_syntax:ast:nilSyntax expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

      // Neither the original AST nor the rules are kept; the node is rebuilt bare with
      // isUniqueInvocation false.
      return new PnilSyntax(null, false);
    }

    @Override
    public PnilSyntax constructDirect(final Object[] children, final Object[] annos) {
      // Both arrays are ignored, so callers may pass empty ones.
      return new PnilSyntax(null, false);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:concrete_syntax:ast:nilSyntax";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NSyntax> getNonterminalton() {
      return NSyntax.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::Syntax ::= ";
    }

    @Override
    public int getChildCount() {
      return 0;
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
  public common.RTTIManager.Prodleton<PnilSyntax> getProdleton() {
    return prodleton;
  }

  /**
   * Factory used when the production is applied as a function value; getType describes it as a
   * FunctionTypeRep of arity 0 with no annotation names, applied to the result type Syntax.
   */
  public static final class Factory extends common.NodeFactory<NSyntax> {
    @Override
    public final NSyntax invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PnilSyntax(null, false);
    }

    @Override
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:ast:nilSyntax";
    }
  }
}
