/*
 * A Silver production of nonterminal Expr that wraps one Type child, which it holds lazily and
 * caches once demanded. The typerep attribute set here returns that child undecorated. The node
 * always forwards to an error expression that carries the decorated term's location, so other
 * attributes can come from that forward. Static attribute tables are sized from the Expr and Type
 * attribute counts and filled by initProductionAttributeDefinitions. The Prodleton and Factory
 * rebuild nodes from ASTs or argument arrays.
 */
package silver.compiler.extension.strategyattr;

public final class PhackExprType extends silver.compiler.definition.core.NExpr {

  /**
   * Index of the only child, used by every child switch and per-child table lookup below.
   */
  public static final int i_t = 0;

  /**
   * Silver type names of the children in index order, returned by Prodleton.getChildTypes.
   */
  public static final String[] childTypes = {
  	"silver:compiler:definition:type:Type",
  };

  /**
   * Every per-local table below is sized by this count.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_hackExprType;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are static, so all instances share them and they are indexed by attribute number,
   * not by node.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
  /**
   * The outer length of 1 matches getNumberOfChildren; the slot for i_t is filled in the static
   * block.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[PhackExprType.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // The child's inherited table is sized by Type's inherited-attribute count, while both
    // translation tables are sized by Type's synthesized-attribute count.
    childInheritedAttributes[i_t] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
    childTransInheritedAttributes[i_t] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
    childTransDecSites[i_t] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
  }

  /**
   * Holds either the value passed to the constructor, possibly an unevaluated thunk, or the NType
   * once getChild_t has demanded it.
   */
  private Object t;

  /**
   * The other three constructors all lead here, with origin defaulting to null and
   * isUniqueInvocation to false; origin is neither stored nor passed to super.
   */
  public PhackExprType(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation,  Object child_t, Object anno_silver_core_location) {
    super(isUniqueInvocation, anno_silver_core_location);

    this.t = child_t;
  }

  public PhackExprType(final silver.core.NOriginInfo origin,  Object child_t, Object anno_silver_core_location) {
    this(origin, false, child_t, anno_silver_core_location);
  }

  public PhackExprType( final boolean isUniqueInvocation,  Object child_t, Object anno_silver_core_location) {
    this(null, isUniqueInvocation, child_t, anno_silver_core_location);
  }

  public PhackExprType( Object child_t, Object anno_silver_core_location) {
    this(null, child_t, anno_silver_core_location);
  }

  /**
   * Forces t through Util.demand and writes the result back, so later calls skip re-evaluation;
   * the cast fails if the value is not an NType.
   */
  public final silver.compiler.definition.type.NType getChild_t() {
    silver.compiler.definition.type.NType resultChild = (silver.compiler.definition.type.NType)common.Util.demand(t);
    t = resultChild;
    return resultChild;
  }

  @Override
  public Object getChild(final int index) {
    // Any index other than i_t yields null rather than throwing.
    switch(index) {
      case i_t:
        return getChild_t();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns t without forcing it, so the caller may get a thunk or a value depending on whether
    // getChild_t has already run.
    switch(index) {
      case i_t:
        return t;
      default:
        return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // No child has a declaration site, so every index gives null.
    switch(index) {
      default:
        return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  public common.Lazy getSynthesized(final int index) {
    // Slots that were never set give null, and an index outside the Expr synthesized count throws
    // ArrayIndexOutOfBoundsException.
    return this.synthesizedAttributes[index];
  }

  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  public common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  public common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Rebuilds the node from the context's undecorated child and keeps the same location
    // annotation; the new node's uniqueness flag is false.
    return new PhackExprType(context.childUndecoratedLazy(i_t), this.anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    return true;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // Builds an errorExpr with an empty message list, whose location is a thunk read from the term
    // that was decorated, so that lookup runs only if the forward's location is demanded.
    return new silver.compiler.definition.core.PerrorExpr(false, common.ConsCell.nil, new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
      }
    }));
  }

  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public final String getName() { return "silver:compiler:extension:strategyattr:hackExprType"; }

  @Override
  public final common.TypeRep getType() {
    try {
      // Demands the child and checks it unifies with Type, wrapping any failure in a
      // TraceException that names child t; when the check passes, the result is always Expr.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(getChild_t()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:compiler:extension:strategyattr:hackExprType'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  /**
   * Must run before any decoration asks for typerep, because until then its slot in
   * synthesizedAttributes is null.
   */
  static void initProductionAttributeDefinitions() {
    // typerep is the undecorated Type child
    PhackExprType.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Decorates the child in this node's context and then strips the decoration, so callers
        // get a plain Type.
        return (silver.compiler.definition.type.NType)context.childDecorated(i_t).undecorate();
      }
    };
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PhackExprType> {
    public Prodleton() {}

    @Override()
    public PhackExprType reify(
      final silver.core.NAST origAST,
      final common.ConsCell rules,
      final common.TypeRep resultType,
      final silver.core.NAST[] childASTs,
      final String[] annotationNames,
      final silver.core.NAST[] annotationASTs
    ) {
      // Sanity checks:
      assert (annotationNames.length == annotationASTs.length);

      int silverCoreLocationIndex = 0;

      // Check resultType is of the correct type:
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
      // A resultType that cannot unify with Expr is reported as a SilverError naming both types.
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:hackExprType AST.");
      }

      // Here if no errors

      // Check childASTs is of the correct length:
      if(childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:hackExprType expected 1 child(ren), but got " + childASTs.length + ".");
      }

      // Check that annotationNames are those we are expecting:
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals demands exactly the one name silver:core:location, so annotationASTs[0]
      // below exists when the assert holds.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:hackExprType expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }

      // Unify and collect child terms, in order:
      Object child_t;
      Object anno_silver_core_location;

      // First, reify all children AND annotations:
      {
        Object reified = null ;

        // Specifying just for 'silver:compiler:extension:strategyattr:hackExprType':
        try {
          // A child that cannot be reified as a Type is rethrown as a ChildReifyTraceException
          // naming child t of this production.
          reified = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[0]);
        } catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:hackExprType", "t", 1, 0, e) ;}
        child_t = reified;

        reified = null ;

        // Specifying just for 'silver:compiler:extension:strategyattr:hackExprType':
        try {
          // The location annotation is reified as silver:core:Location, and any failure is wrapped
          // with the annotation's name.
          reified = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
        } catch(common.exceptions.SilverException e) {
          throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:hackExprType", "silver:core:location", e);
        }
        anno_silver_core_location = reified;

      }


      // Return the result:
      return new PhackExprType(child_t, anno_silver_core_location);
    }

    @Override()
    public PhackExprType constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // Reads children[0] and annos[0] with no length checks, so empty arrays throw
      // ArrayIndexOutOfBoundsException.
      Object child_t = children[0];;
      counter++;
      counter = 0;
      Object anno_silver_core_location = annos[0];;
      counter++;
      return new PhackExprType(child_t, anno_silver_core_location);
    }

    public String getName() { return "silver:compiler:extension:strategyattr:hackExprType"; }

    public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() { return nonterminalton; }

    public String getTypeUnparse() { return "top::Expr ::= t::Type "; }
    public int getChildCount() { return 1; }
    public int getAnnoCount() { return 1; }
    public String[] getOccursInh() { return occurs_inh; }

    public String[] getChildTypes() {
      return PhackExprType.childTypes;
    }

    public common.Lazy[][] getChildInheritedAttributes () { return PhackExprType.childInheritedAttributes; }
  }

  /**
   * One shared instance, returned by getProdleton for every node of this production.
   */
  public static final common.RTTIManager.Prodleton<PhackExprType> prodleton = new Prodleton();

  @Override
  public common.RTTIManager.Prodleton<PhackExprType> getProdleton() { return prodleton; }
  /**
   * Exposes the constructor as a function value typed by Factory.getType.
   */
  public static final common.NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();

public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NExpr> {
	public Factory() {}
	public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// originCtx is ignored, and like constructDirect this reads only the first entry of each
		// array, unchecked.
		return new PhackExprType(children[0], annotations[0]);
	}
	public final common.AppTypeRep getType() {
		// Nested applications build a function type that takes a Type child and a location
		// annotation of type Location, and returns Expr.
		return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
	}
	public final String toString() {
		// Gives the same qualified production name as getName.
		return "silver:compiler:extension:strategyattr:hackExprType";
	}
}
}
