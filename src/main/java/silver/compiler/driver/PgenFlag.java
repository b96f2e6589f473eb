/*
 * Represents one entry in a CmdArgs argument list that carries a string s ahead of the remaining
 * arguments, rest. Its genLocation attribute is a list with s in front of the forward's
 * genLocation, and the forward is rest undecorated, so a chain of these nodes collects each s in
 * order. Children are held lazily and demanded on first access. Static tables shared by every
 * instance hold the attribute definitions, which initProductionAttributeDefinitions fills.
 * Prodleton reifies the node from ASTs, and Factory builds it from a children array.
 */
package silver.compiler.driver;

public final class PgenFlag extends silver.util.cmdargs.NCmdArgs {

  /**
   * Child indices in declaration order; getChild, getChildLazy and the child ASTs in reify all use
   * them.
   */
  public static final int i_s = 0;
  public static final int i_rest = 1;

  /**
   * null for s, a String child that has no nonterminal type name, then the CmdArgs name for rest.
   */
  public static final String[] childTypes = { null,"silver:util:cmdargs:CmdArgs" };

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_genFlag;
  public static final String[] occurs_local = new String[PgenFlag.num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.util.cmdargs.NCmdArgs.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.util.cmdargs.NCmdArgs.num_syn_attrs];
  /**
   * Two rows, one per child; only the row for rest is allocated below, and the row for s stays
   * null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
  static {
    // There are no rows for s, since a String child takes no inherited or synthesized attributes
    // in these tables.
    childInheritedAttributes[i_rest] = new common.Lazy[silver.util.cmdargs.NCmdArgs.num_inh_attrs];
    childTransInheritedAttributes[i_rest] = new common.Lazy[silver.util.cmdargs.NCmdArgs.num_syn_attrs][];
    childTransDecSites[i_rest] = new common.Lazy[silver.util.cmdargs.NCmdArgs.num_syn_attrs];
  }

  public static final common.Lazy[] localAttributes = new common.Lazy[PgenFlag.num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[PgenFlag.num_local_attrs];
  public static final boolean[] localIsForward = new boolean[PgenFlag.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PgenFlag.num_local_attrs][];

  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[PgenFlag.num_local_attrs][][];

  public static final common.Lazy[][] localTransDecSites = new common.Lazy[PgenFlag.num_local_attrs][];

  /**
   * One entry per child, in child-index order.
   */
  public static final int[] childInhContextTypeVars = { -1,-1 };
  public static final int[] localInhContextTypeVars = new int[PgenFlag.num_local_attrs];

  /**
   * Each child field holds a thunk until its getter demands it, and the demanded value afterwards.
   */
  private Object child_s;
  private Object child_rest;

  /**
   * Both children are stored unevaluated; the shorter constructors delegate here with origin null
   * and isUniqueInvocation false.
   */
  public PgenFlag(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s, final Object c_rest) {
    super(isUniqueInvocation);
    child_s = c_s;
    child_rest = c_rest;
  }

  public PgenFlag(final silver.core.NOriginInfo origin, final Object c_s, final Object c_rest) {
    this(origin, false, c_s, c_rest);
  }
  public PgenFlag(final boolean isUniqueInvocation, final Object c_s, final Object c_rest) {
    this(null, isUniqueInvocation, c_s, c_rest);
  }
  public PgenFlag(final Object c_s, final Object c_rest) {
    this(null, c_s, c_rest);
  }

  public final common.StringCatter getChild_s() {
    // Demands s, casts it to StringCatter and caches it back into child_s, so later calls skip
    // evaluation.
    final common.StringCatter result = (common.StringCatter) common.Util.demand(child_s);
    child_s = result;
    return result;
  }

  public final silver.util.cmdargs.NCmdArgs getChild_rest() {
    // Same demand-and-cache step for rest, cast to CmdArgs.
    final silver.util.cmdargs.NCmdArgs result = (silver.util.cmdargs.NCmdArgs) common.Util.demand(child_rest);
    child_rest = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Forces the requested child; an unknown index gives null.
    switch (index) {
      case i_s:
        return getChild_s();
      case i_rest:
        return getChild_rest();
      default:
        return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored values unforced, which may still be thunks.
    switch (index) {
      case i_s:
        return child_s;
      case i_rest:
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
    return 2;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
    // A slot that initProductionAttributeDefinitions did not set is null.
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
    // s is copied over as stored, lazy or demanded, while rest is replaced by its undecorated form
    // from the context.
    return new PgenFlag(child_s, context.childUndecoratedLazy(i_rest));
  }

  @Override
  public boolean hasForward() {
    return true;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // The forward is rest undecorated, so anything read through the forward comes from the rest of
    // the argument list.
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
    return PgenFlag.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) { return PgenFlag.occurs_local[index]; }

  @Override
  public String getName() {
    return "silver:compiler:driver:genFlag";
  }

  @Override
  public final common.TypeRep getType() {
    try {
      // Each child's type is checked in turn, s against String and then rest against CmdArgs; the
      // first failure is rethrown with a trace naming that child.
      if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_s()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:compiler:driver:genFlag'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:util:cmdargs:CmdArgs"), common.Reflection.getType(getChild_rest()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'rest' of production 'silver:compiler:driver:genFlag'", e);
    }
    return new common.BaseTypeRep("silver:util:cmdargs:CmdArgs");
  }

  static void initProductionAttributeDefinitions() {
    // genLocation is a cons cell built lazily: the head is s as is, and the tail is a thunk that
    // asks the forward for its genLocation only when the list is walked. For example, genFlag("a",
    // genFlag("b", r)) forwards to genFlag("b", r), giving "a", then "b", then r's genLocation.
    synthesizedAttributes[Init.silver_compiler_driver_genLocation__ON__silver_util_cmdargs_CmdArgs] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;

        // A fresh OriginContext tied to this node is passed to the cons call.
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(i_s), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return context.forward().synthesized(Init.silver_compiler_driver_genLocation__ON__silver_util_cmdargs_CmdArgs);
          }
        }));
      }
    }
    ;
  }

  // Extra stuff needed by the RTTI system

  public static final common.RTTIManager.Prodleton<PgenFlag> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PgenFlag> {

    public Prodleton() {
    }

    @Override
    public PgenFlag reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // The checks run in order (result type, child count of 2, no annotations) before any child
      // is reified.
      assert annotationNames.length == annotationASTs.length;

      final common.TypeRep givenType = new common.BaseTypeRep("silver:util:cmdargs:CmdArgs");
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:genFlag AST.");

      if (childASTs.length != 2)
        throw new common.exceptions.SilverError("Production silver:compiler:driver:genFlag expected 2 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = new String[] {  };
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:driver:genFlag expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

      Object c_s = null;
      Object c_rest = null;
      try {
        // s is reified as a String before rest; a failure in either is wrapped with the child
        // name, the child count 2 and that child's index.
        c_s = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[i_s]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:driver:genFlag", "s", 2, 0, e);
      }
      try {
        c_rest = common.Reflection.reify(rules, new common.BaseTypeRep("silver:util:cmdargs:CmdArgs"), childASTs[i_rest]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:driver:genFlag", "rest", 2, 1, e);
      }

      return new PgenFlag(c_s, c_rest);
    }

    @Override
    public PgenFlag constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // Children are consumed in order, s first and then rest, so the array must follow the
      // declaration order.
      Object c_s = children[counter];
      counter += 1;
      Object c_rest = children[counter];
      counter += 1;

      counter = 0;

      return new PgenFlag(c_s, c_rest);
    }

    @Override
    public String getName() {
      return "silver:compiler:driver:genFlag";
    }

    @Override
    public common.RTTIManager.Nonterminalton<silver.util.cmdargs.NCmdArgs> getNonterminalton() {
      return silver.util.cmdargs.NCmdArgs.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::CmdArgs ::= s::String rest::CmdArgs ";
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
      return PgenFlag.occurs_inh;
    }

    @Override
    public String[] getChildTypes() { return PgenFlag.childTypes; }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() { return PgenFlag.childInheritedAttributes; }
  }
  @Override
  public common.RTTIManager.Prodleton<PgenFlag> getProdleton() { return prodleton; }

  public static final common.NodeFactory<silver.util.cmdargs.NCmdArgs> factory = new Factory();

  public static final class Factory extends common.NodeFactory<silver.util.cmdargs.NCmdArgs> {
    public Factory() {}

    @Override
    public final silver.util.cmdargs.NCmdArgs invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children[0] is s and children[1] is rest, matching i_s and i_rest.
      return new PgenFlag(children[0], children[1]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Encodes String -> CmdArgs -> CmdArgs as a two-argument function type applied to String,
      // then CmdArgs, then the result type CmdArgs.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:util:cmdargs:CmdArgs")), new common.BaseTypeRep("silver:util:cmdargs:CmdArgs"));
    }

    @Override
    public final String toString() { return "silver:compiler:driver:genFlag"; }
  }
}
