/*
 * Represents one entry in a CmdArgs argument list that sets forceOrigins to true and otherwise
 * stands in for its single child, rest. Static tables shared by every instance hold the attribute
 * definitions, and the instance methods just index into them. initProductionAttributeDefinitions
 * fills the synthesized table. evalForward returns rest undecorated as the forward, so the node
 * defers to the remaining arguments. Prodleton rebuilds the node from reflected ASTs, and Factory
 * builds it from a plain children array.
 */
package silver.compiler.driver;

public final class PforceOriginsFlag extends silver.util.cmdargs.NCmdArgs {

  /**
   * Index of the only child, used both as a switch case and as the row in the child attribute
   * tables.
   */
  public static final int i_rest = 0;

  /**
   * Silver type name of each child, in child-index order.
   */
  public static final String[] childTypes = { "silver:util:cmdargs:CmdArgs" };

  /**
   * Sized from a count in Init; every local table below shares this length and is indexed by the
   * same local keys.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_forceOriginsFlag;
  public static final String[] occurs_local = new String[PforceOriginsFlag.num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.util.cmdargs.NCmdArgs.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.util.cmdargs.NCmdArgs.num_syn_attrs];
  /**
   * One row per child; the single row is allocated in the static block below.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
  static {
    // Rows are sized by the CmdArgs inherited and synthesized attribute counts, so any attribute
    // index of that nonterminal can be looked up for rest.
    childInheritedAttributes[i_rest] = new common.Lazy[silver.util.cmdargs.NCmdArgs.num_inh_attrs];
    childTransInheritedAttributes[i_rest] = new common.Lazy[silver.util.cmdargs.NCmdArgs.num_syn_attrs][];
    childTransDecSites[i_rest] = new common.Lazy[silver.util.cmdargs.NCmdArgs.num_syn_attrs];
  }

  public static final common.Lazy[] localAttributes = new common.Lazy[PforceOriginsFlag.num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[PforceOriginsFlag.num_local_attrs];
  public static final boolean[] localIsForward = new boolean[PforceOriginsFlag.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PforceOriginsFlag.num_local_attrs][];

  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[PforceOriginsFlag.num_local_attrs][][];

  public static final common.Lazy[][] localTransDecSites = new common.Lazy[PforceOriginsFlag.num_local_attrs][];

  /**
   * One entry per child, in child-index order.
   */
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[PforceOriginsFlag.num_local_attrs];

  /**
   * Holds either an unevaluated thunk or, once getChild_rest has run, the demanded CmdArgs node.
   */
  private Object child_rest;

  /**
   * isUniqueInvocation is passed on to the CmdArgs base, and the child is stored as given, without
   * being evaluated.
   */
  public PforceOriginsFlag(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_rest) {
    super(isUniqueInvocation);
    child_rest = c_rest;
  }

  public PforceOriginsFlag(final silver.core.NOriginInfo origin, final Object c_rest) {
    // The shorter constructors delegate in a chain, defaulting isUniqueInvocation to false and
    // origin to null.
    this(origin, false, c_rest);
  }
  public PforceOriginsFlag(final boolean isUniqueInvocation, final Object c_rest) {
    this(null, isUniqueInvocation, c_rest);
  }
  public PforceOriginsFlag(final Object c_rest) {
    this(null, c_rest);
  }

  public final silver.util.cmdargs.NCmdArgs getChild_rest() {
    // Demands the child and writes the result back into child_rest, so later calls return the
    // stored node without evaluating it again.
    final silver.util.cmdargs.NCmdArgs result = (silver.util.cmdargs.NCmdArgs) common.Util.demand(child_rest);
    child_rest = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Any index other than i_rest yields null rather than throwing.
    switch (index) {
      case i_rest:
        return getChild_rest();
      default:
        return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_rest:
        // Returns the stored value unforced: a thunk until getChild_rest has run, the node
        // afterwards.
        return child_rest;
      default:
        return null;
    }
  }
  @Override
  public common.Lazy getChildDecSite(final int index) {
    // No child has a declaration site, so every index gives null.
    switch (index) {
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
    // Reads the shared static table; a slot that initProductionAttributeDefinitions did not set is
    // null.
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
    // Rebuilds the production around the undecorated form of rest taken from the decorated
    // context.
    return new PforceOriginsFlag(context.childUndecoratedLazy(i_rest));
  }

  @Override
  public boolean hasForward() {
    return true;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // Decorates rest in this context and then strips the decoration, so the forward is rest as a
    // plain CmdArgs node.
    return (silver.util.cmdargs.NCmdArgs) context.childDecorated(i_rest).undecorate();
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
    return PforceOriginsFlag.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) { return PforceOriginsFlag.occurs_local[index]; }

  @Override
  public String getName() {
    return "silver:compiler:driver:forceOriginsFlag";
  }

  @Override
  public final common.TypeRep getType() {
    try {
      // Checks that rest is a CmdArgs; a failed unification or any Silver error is rethrown with a
      // trace naming the child and the production.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:util:cmdargs:CmdArgs"), common.Reflection.getType(getChild_rest()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'rest' of production 'silver:compiler:driver:forceOriginsFlag'", e);
    }
    return new common.BaseTypeRep("silver:util:cmdargs:CmdArgs");
  }

  static void initProductionAttributeDefinitions() {
    // Fills the shared synthesized table; until this has run, getSynthesized returns null for
    // forceOrigins.
    synthesizedAttributes[Init.silver_compiler_driver_forceOrigins__ON__silver_util_cmdargs_CmdArgs] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // The value is true whatever the context or rest holds.
        return true;
      }
    }
    ;
  }

  // Extra stuff needed by the RTTI system

  public static final common.RTTIManager.Prodleton<PforceOriginsFlag> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PforceOriginsFlag> {

    public Prodleton() {
    }

    @Override
    public PforceOriginsFlag reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // The checks run in order (result type, child count, annotations) before the child is
      // reified, so a malformed AST fails with a message naming this production.
      assert annotationNames.length == annotationASTs.length;

      final common.TypeRep givenType = new common.BaseTypeRep("silver:util:cmdargs:CmdArgs");
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:forceOriginsFlag AST.");

      if (childASTs.length != 1)
        throw new common.exceptions.SilverError("Production silver:compiler:driver:forceOriginsFlag expected 1 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = new String[] {  };
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:driver:forceOriginsFlag expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

      Object c_rest = null;
      try {
        // A failure is rewrapped with the production name, the child name, the child count 1 and
        // the child's index 0.
        c_rest = common.Reflection.reify(rules, new common.BaseTypeRep("silver:util:cmdargs:CmdArgs"), childASTs[i_rest]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:driver:forceOriginsFlag", "rest", 1, 0, e);
      }

      return new PforceOriginsFlag(c_rest);
    }

    @Override
    public PforceOriginsFlag constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // Reads children in declaration order; rest is the only one.
      Object c_rest = children[counter];
      counter += 1;

      counter = 0;

      return new PforceOriginsFlag(c_rest);
    }

    @Override
    public String getName() {
      return "silver:compiler:driver:forceOriginsFlag";
    }

    @Override
    public common.RTTIManager.Nonterminalton<silver.util.cmdargs.NCmdArgs> getNonterminalton() {
      return silver.util.cmdargs.NCmdArgs.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::CmdArgs ::= rest::CmdArgs ";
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
      return PforceOriginsFlag.occurs_inh;
    }

    @Override
    public String[] getChildTypes() { return PforceOriginsFlag.childTypes; }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() { return PforceOriginsFlag.childInheritedAttributes; }
  }
  @Override
  public common.RTTIManager.Prodleton<PforceOriginsFlag> getProdleton() { return prodleton; }

  public static final common.NodeFactory<silver.util.cmdargs.NCmdArgs> factory = new Factory();

  public static final class Factory extends common.NodeFactory<silver.util.cmdargs.NCmdArgs> {
    public Factory() {}

    @Override
    public final silver.util.cmdargs.NCmdArgs invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children[0] becomes rest, stored unevaluated like any other constructor argument.
      return new PforceOriginsFlag(children[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Encodes CmdArgs -> CmdArgs as a one-argument function type applied first to its parameter
      // type and then to its result type.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:util:cmdargs:CmdArgs")), new common.BaseTypeRep("silver:util:cmdargs:CmdArgs"));
    }

    @Override
    public final String toString() { return "silver:compiler:driver:forceOriginsFlag"; }
  }
}
