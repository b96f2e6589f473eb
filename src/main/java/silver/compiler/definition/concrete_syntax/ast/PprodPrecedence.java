/*
 * Represents a production's precedence level as a node with one Integer child, and supplies the
 * runtime with its child access, static attribute tables, type check and construction hooks. The
 * child is stored as given and is forced the first time getChild_lvl runs. getChild uses that
 * forcing path, while getChildLazy hands back whatever is currently stored. getType forces the
 * child to confirm it is an Integer. The nested Prodleton and Factory both end in the one-argument
 * constructor, so a rebuilt node holds the value it was given until that value is first demanded.
 */
package silver.compiler.definition.concrete_syntax.ast;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production prodPrecedence (SyntaxProductionModifier ::= lvl::Integer). The precedence of a production. No attribute of production modifiers is read, so it defines none.
 */
public final class PprodPrecedence extends NSyntaxProductionModifier {
  /**
   * Position of lvl in getChild, getChildLazy and the per-child tables, each of which has exactly
   * one slot.
   */
  public static final int i_lvl = 0;
  /**
   * One null entry for the single child; the per-child tables below are sized 1 to match, so a
   * child key other than 0 throws ArrayIndexOutOfBoundsException.
   */
  public static final String[] childTypes = {null};
  /**
   * The local count comes from Init and sizes every local table below; a local key outside 0 to
   * num_local_attrs - 1 throws.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_prodPrecedence;
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  /**
   * Nothing is stored in this table because initProductionAttributeDefinitions is empty, so
   * getSynthesized returns null for every valid index.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either the Integer itself or a value that Util.demand forces into one; getChild_lvl
   * overwrites it with the forced result.
   */
  private Object child_lvl;

  public static final common.RTTIManager.Prodleton<PprodPrecedence> prodleton = new Prodleton();
  public static final common.NodeFactory<NSyntaxProductionModifier> factory = new Factory();

  // The origin argument is accepted but not stored; children may be unevaluated thunks.
  public PprodPrecedence(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_lvl) {
    super(isUniqueInvocation);
    this.child_lvl = c_lvl;
  }

  public PprodPrecedence(final NOriginInfo origin, final Object c_lvl) {
    this(origin, false, c_lvl);
  }

  public PprodPrecedence(final boolean isUniqueInvocation, final Object c_lvl) {
    this(null, isUniqueInvocation, c_lvl);
  }

  public PprodPrecedence(final Object c_lvl) {
    this(null, c_lvl);
  }

  /**
   * Forces the stored value and writes the result back, so later calls pass the already forced
   * Integer to demand. For example, a stored thunk yielding 3 leaves the field holding 3. A result
   * that is not an Integer fails the cast with ClassCastException before the write-back happens.
   */
  public final Integer getChild_lvl() {
    final Integer result = (Integer)common.Util.demand(child_lvl);
    child_lvl = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      // Forces lvl; any index other than i_lvl returns null.
      case i_lvl: return getChild_lvl();
    }
    return null;
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      // Returns the stored value unforced, which may still be a thunk if getChild_lvl has not run
      // yet.
      case i_lvl: return child_lvl;
    }
    return null;
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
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

  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Copies the stored child, forced or not, into a fresh node; the one-argument constructor sets
    // isUniqueInvocation to false.
    return new PprodPrecedence(child_lvl);
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:prodPrecedence erroneously claimed to forward");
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
    return "silver:compiler:definition:concrete_syntax:ast:prodPrecedence";
  }

  /**
   * Forces lvl and checks that its runtime type unifies with Integer. Any SilverException raised
   * here, including the SilverInternalError thrown when unification fails, is rethrown as a
   * TraceException naming child lvl.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("Integer"), common.Reflection.getType(getChild_lvl())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'lvl' of production 'silver:compiler:definition:concrete_syntax:ast:prodPrecedence'", e);
    }

    // Reached only when lvl has passed the check above.
    return new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxProductionModifier");
  }

  // Production attribute initialization
  static void initProductionAttributeDefinitions() {
  }

  /**
   * Reflection descriptor: reify validates the requested type, the arity and the annotation names,
   * then reifies the single child at Integer.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PprodPrecedence> {
    @Override
    public PprodPrecedence reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxProductionModifier");
      // A request for any nonterminal other than SyntaxProductionModifier fails here with a
      // SilverError that names both types.
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:prodPrecedence AST.");
      // Exactly one child AST is required; for example, an AST with two children fails here and
      // reports "got 2".
      if (childASTs.length != 1)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:concrete_syntax:ast:prodPrecedence expected 1 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = {};
      // No annotations are allowed: a non-empty annotationNames array fails Arrays.equals against
      // the empty expected array.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:definition:concrete_syntax:ast:prodPrecedence expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

      final Object c_lvl;
      try {
        // The sole child AST is reified at Integer. A failure is rethrown as a
        // ChildReifyTraceException carrying the production name, the child name lvl, the child
        // count 1 and the index 0.
        c_lvl = common.Reflection.reify(rules, new common.BaseTypeRep("Integer"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:prodPrecedence", "lvl", 1, 0, e);
      }
      return new PprodPrecedence(c_lvl);
    }

    @Override
    public PprodPrecedence constructDirect(final Object[] children, final Object[] annos) {
      // children[0] is passed on unchecked; its type is only tested when lvl is forced, by the
      // cast in getChild_lvl or by getType.
      return new PprodPrecedence(children[0]);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:concrete_syntax:ast:prodPrecedence";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NSyntaxProductionModifier> getNonterminalton() {
      // Links this production to the shared descriptor of its nonterminal.
      return NSyntaxProductionModifier.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::SyntaxProductionModifier ::= lvl::Integer ";
    }

    @Override
    public int getChildCount() {
      return 1;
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
  public common.RTTIManager.Prodleton<PprodPrecedence> getProdleton() {
    return prodleton;
  }

  /**
   * Factory used when the production is applied as a function value; getType wraps a
   * FunctionTypeRep of arity 1 in an application to Integer, then applies that to the result type
   * SyntaxProductionModifier.
   */
  public static final class Factory extends common.NodeFactory<NSyntaxProductionModifier> {
    @Override
    public final NSyntaxProductionModifier invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Only children[0] is read; annotations and the origin context are ignored.
      return new PprodPrecedence(children[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxProductionModifier"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:ast:prodPrecedence";
    }
  }
}
