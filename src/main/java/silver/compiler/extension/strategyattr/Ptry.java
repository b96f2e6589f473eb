/*
 * Implements the try strategy expression, a node with one StrategyExpr child s and the annotations
 * genName and location. Its production attribute-definition hook is empty; it instead forwards to
 * a choice node whose left option is s and whose right option is an identity node. Static
 * per-production tables hold attribute slots shared by all instances, and the getters read them by
 * index. The child is stored lazily and forced on first access. A Prodleton rebuilds nodes from
 * AST form after checking the child and annotation shape, and a Factory builds them from argument
 * arrays.
 */
package silver.compiler.extension.strategyattr;

public final class Ptry extends NStrategyExpr {
	/**
	 * Position of child s in every per-child table below and in the children array that
	 * constructDirect reads.
	 */
	public static final int i_s = 0;
	public static final String[] childTypes = {"silver:compiler:extension:strategyattr:StrategyExpr"};
	/**
	 * Local-attribute count from Init; it sizes every local table declared below, so all of them
	 * share one index space.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_try;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per inherited attribute of StrategyExpr, holding what the forward node receives.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategyExpr.num_inh_attrs];

	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategyExpr.num_syn_attrs];
	/**
	 * Outer length 1 because the production has exactly one child; the inner rows are filled in
	 * the static block below.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
	static {
		// Fills the single child's rows: the inherited row is sized by the inherited-attribute
		// count, while both translation-attribute rows are sized by the synthesized-attribute
		// count.
		childInheritedAttributes[0] = new common.Lazy[NStrategyExpr.num_inh_attrs];
		childTransInheritedAttributes[0] = new common.Lazy[NStrategyExpr.num_syn_attrs][];
		childTransDecSites[0] = new common.Lazy[NStrategyExpr.num_syn_attrs];
	}
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	/**
	 * One entry for the lone child, set to -1.
	 */
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either an unevaluated thunk or, once getChild_s has run, the forced node itself.
	 */
	private Object s;
	/**
	 * The origin argument is accepted here but is neither stored nor passed to the superclass.
	 */
	public Ptry(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object s, final Object anno_silver_compiler_extension_strategyattr_genName, final Object anno_silver_core_location) {
		super(isUniqueInvocation, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
		this.s = s;
	}
	public Ptry(final silver.core.NOriginInfo origin, final Object s, final Object anno_silver_compiler_extension_strategyattr_genName, final Object anno_silver_core_location) {
		// The shorter constructors chain into this one, defaulting isUniqueInvocation to false and
		// origin to null.
		this(origin, false, s, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
	}
	public Ptry(final boolean isUniqueInvocation, final Object s, final Object anno_silver_compiler_extension_strategyattr_genName, final Object anno_silver_core_location) {
		this(null, isUniqueInvocation, s, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
	}
	public Ptry(final Object s, final Object anno_silver_compiler_extension_strategyattr_genName, final Object anno_silver_core_location) {
		this(null, s, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
	}

	public final silver.compiler.extension.strategyattr.NStrategyExpr getChild_s() {
		// Forces the thunk; the result is written back to the field so later calls skip
		// evaluation.
		final silver.compiler.extension.strategyattr.NStrategyExpr u = (silver.compiler.extension.strategyattr.NStrategyExpr)common.Util.demand(this.s);
		this.s = u;
		return u;
	}
	@Override
	public Object getChild(final int index) {
		// Only index 0 is a child; any other index yields null instead of throwing.
		switch (index) {
			case 0: 
				return this.getChild_s();
			default: 
				return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: 
				// Returns the raw field, which is still a thunk if the child was never forced,
				// unlike getChild.
				return this.s;
			default: 
				return null;
		}
	}
	@Override
	public common.Lazy getChildDecSite(final int index) {
		switch (index) {
			// No child has a declaration site, so every index yields null.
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
		// Each table getter indexes straight into a static array, so an out-of-range index throws
		// ArrayIndexOutOfBoundsException.
		return Ptry.synthesizedAttributes[index];
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return Ptry.localInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key){
		return Ptry.childInheritedAttributes[key];
	}
	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return Ptry.localTransInheritedAttributes[key];
	}
	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return Ptry.childTransInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getLocalTransDecSites(final int key) {
		return Ptry.localTransDecSites[key];
	}
	@Override
	public common.Lazy[] getChildTransDecSites(final int key) {
		return Ptry.childTransDecSites[key];
	}
	@Override
	public common.Node evalUndecorate(common.DecoratedNode context) {
		// Rebuilds the node from the child's undecorated lazy value and this node's annotation
		// values, through the three-argument constructor, so origin is null and isUniqueInvocation
		// is false.
		return new Ptry(context.childUndecoratedLazy(i_s), anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
	}
	@Override
	public boolean hasForward() {
		return true;
	}
	// Forwards to a choice between s and the identity strategy.
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// Every argument to the choice node is wrapped in a thunk, so nothing is computed until
		// the forwarded node demands it. The argument order is the left option (s, undecorated),
		// the right option, genName and location.
		return new Pchoice(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_s)), new common.Thunk(new common.Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return new Pid(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		// The identity node's genName is the decorated term's genName followed by "_right"; for
		// example, "foo" becomes "foo_right".
		return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return ((silver.compiler.extension.strategyattr.AgenName)common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
	}
}), new common.StringCatter("_right")}, null);
	}
}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		// The identity node gets a fixed location in StrategyUtils.sv, not this node's own
		// location.
		return new silver.core.Ploc(false, new common.StringCatter("StrategyUtils.sv"), 31, 26, 31, 28, 857, 859);
	}
}));
	}
}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		// Appending an empty string leaves the name unchanged, so a genName of "foo" gives the
		// choice node "foo" as well.
		return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return ((silver.compiler.extension.strategyattr.AgenName)common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
	}
}), new common.StringCatter("")}, null);
	}
}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		// The choice node also gets a fixed location in StrategyUtils.sv rather than this node's
		// location.
		return new silver.core.Ploc(false, new common.StringCatter("StrategyUtils.sv"), 31, 6, 31, 28, 837, 859);
	}
}));
	}
	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return Ptry.forwardInheritedAttributes[index];
	}
	@Override
	public common.Lazy getLocal(final int key) {
		return Ptry.localAttributes[key];
	}
	@Override
	public common.Lazy getLocalDecSite(final int key) {
		return Ptry.localDecSites[key];
	}
	@Override
	public boolean getLocalIsForward(final int key) {
		return Ptry.localIsForward[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return Ptry.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return Ptry.occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:strategyattr:try";
	}
	@Override
	public final common.TypeRep getType() {
		try {
			// getChild_s forces the child here, so computing the type evaluates s if it was still
			// lazy.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), common.Reflection.getType(this.getChild_s()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			// Any Silver failure is rethrown with a trace naming child s and this production.
			throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:try'", e);
		}
		return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	}
	
	
	
	
	/**
	 * Empty: the production registers no attribute definitions of its own.
	 */
	static void initProductionAttributeDefinitions() {
	
	}
	
	
	public static final common.RTTIManager.Prodleton<silver.compiler.extension.strategyattr.Ptry> prodleton;
	static {
		// A single Prodleton instance serves every Ptry node through getProdleton.
		prodleton = new Prodleton();
	}
	public final static class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.extension.strategyattr.Ptry> {
		@Override public silver.compiler.extension.strategyattr.Ptry reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// This check runs only when Java assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			int genNameIndex = 0;
			int locationIndex = 1;
			common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
			// The requested result type must unify with StrategyExpr before any child is reified.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:try AST.");
			}
			// Exactly one child AST is accepted.
			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:try expected 1 child(ren), but got " + childASTs.length + ".");
			}
			String[] expectedAnnotationNames = {"silver:compiler:extension:strategyattr:genName", "silver:core:location"};
			// Arrays.equals is order-sensitive, so the annotations must arrive as genName and then
			// location; that order is why positions 0 and 1 are read below.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:try expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object i_s = null;
			Object anno_silver_compiler_extension_strategyattr_genName = null;
			Object anno_silver_core_location = null;
			try {
				// A failure is wrapped with the production name, child name s, child count 1 and
				// index 0.
				i_s = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:try", "s", 1, 0, e);
			}
			try {
				// genName is reified as a String and location as a silver:core:Location.
				anno_silver_compiler_extension_strategyattr_genName = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:try", "silver:compiler:extension:strategyattr:genName", e);
			}
			try {
				anno_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:try", "silver:core:location", e);
			}
			// Built through the three-argument constructor, so origin is null and
			// isUniqueInvocation is false.
			return new silver.compiler.extension.strategyattr.Ptry(i_s, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
		}
		@Override public silver.compiler.extension.strategyattr.Ptry constructDirect(final Object[] children, final Object[] annos) {
			// Reads the child through i_s and the annotations by position: 0 for genName, 1 for
			// location.
			return new Ptry(children[Ptry.i_s], annos[0], annos[1]);
		}
		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:try";
		}
		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.extension.strategyattr.NStrategyExpr> getNonterminalton() {
			return NStrategyExpr.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			return "top::StrategyExpr ::= s::StrategyExpr ";
		}
		@Override
		public int getChildCount() {
			return 1;
		}
		@Override
		public int getAnnoCount() {
			return 2;
		}
		public String[] getOccursInh() {
			return Ptry.occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return Ptry.childTypes;
		}
		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return Ptry.childInheritedAttributes;
		}
	}
	@Override
	public common.RTTIManager.Prodleton<silver.compiler.extension.strategyattr.Ptry> getProdleton() {
		return prodleton;
	}
	public static final common.NodeFactory<silver.compiler.extension.strategyattr.NStrategyExpr> factory;
	public static final class Factory extends common.NodeFactory<silver.compiler.extension.strategyattr.NStrategyExpr> {
		@Override
		public final silver.compiler.extension.strategyattr.NStrategyExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] anno) {
			// Same layout as constructDirect: child at index 0, then genName at 0 and location at
			// 1 in anno.
			return new silver.compiler.extension.strategyattr.Ptry(children[0], anno[0], anno[1]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// A curried type application: a function type with one positional parameter and the
			// named parameters genName and location, applied in turn to StrategyExpr, String and
			// Location, with StrategyExpr as the result type.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{"genName", "location"}), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:strategyattr:try";
		}
	}
	static {
		// Created once at class load and shared by every caller of factory.
		factory = new Factory();
	}
}
