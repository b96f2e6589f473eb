/*
 * Defines a RandomVal tree node that runs one random generator held in its only child g. Once the
 * attribute definitions are installed, decorating the node runs g against the inherited random
 * token and stores the resulting pair in a local. The pair's first part becomes the randomValue
 * attribute and its second part becomes the randomOut token. The static tables, sized in the
 * static block and filled by initProductionAttributeDefinitions, are shared by every instance. The
 * Prodleton and Factory let reflection and generic code rebuild or build the node.
 */
package silver.util.random;

public final class PrandomGenVal extends NRandomVal {
	public static final int i_g = 0;
	/**
	 * One null entry for the single child g.
	 */
	public static final String[] childTypes = new String[] { null };
	public static final int num_local_attrs = Init.count_local__ON__silver_util_random_randomGenVal;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * The node never forwards, but this table is still sized by the inherited attribute count of
	 * RandomVal so that getForwardInheritedAttributes can index it.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NRandomVal.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NRandomVal.num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object child_g;
	static {
		// Gives child g its own tables, sized from the inherited and synthesized attribute counts
		// of RandomGen, so lookups by attribute index on child 0 stay in range.
		PrandomGenVal.childInheritedAttributes[0] = new common.Lazy[silver.core.NRandomGen.num_inh_attrs];
		PrandomGenVal.childTransInheritedAttributes[0] = new common.Lazy[silver.core.NRandomGen.num_syn_attrs][];
		PrandomGenVal.childTransDecSites[0] = new common.Lazy[silver.core.NRandomGen.num_syn_attrs];
	}
	/**
	 * All the other constructors end here. Only the isUniqueInvocation flag and the child,
	 * possibly still unevaluated, are kept.
	 */
	public PrandomGenVal(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_g) {
		super(isUniqueInvocation);
		this.child_g = c_g;
	}
	public PrandomGenVal(final silver.core.NOriginInfo origin, final Object c_g) {
		this(origin, false, c_g);
	}
	public PrandomGenVal(final boolean isUniqueInvocation, final Object c_g) {
		this(null, isUniqueInvocation, c_g);
	}
	public PrandomGenVal(final Object c_g) {
		this(null, c_g);
	}
	public final silver.core.NRandomGen getChild_g() {
		// Forces a possible thunk and caches the generator in the field, so getChildLazy returns
		// the forced value afterwards.
		final silver.core.NRandomGen result = (silver.core.NRandomGen) common.Util.demand(this.child_g);
		this.child_g = result;
		return result;
	}
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_g();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this.child_g;
		default: return null;
		}
	}
	@Override
	public common.Lazy getChildDecSite(final int index) {
		switch (index) {
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	@Override
	public common.Lazy getSynthesized(final int index) {
		return this.synthesizedAttributes[index];
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return this.localInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return this.childInheritedAttributes[key];
	}
	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return this.localTransInheritedAttributes[key];
	}
	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return this.childTransInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getLocalTransDecSites(final int key) {
		return this.localTransDecSites[key];
	}
	@Override
	public common.Lazy[] getChildTransDecSites(final int key) {
		return this.childTransDecSites[key];
	}
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		// Rebuilds a plain node from the undecorated child, kept lazy, so undecorating does not
		// force g.
		return new PrandomGenVal(context.childUndecoratedLazy(i_g));
	}
	@Override
	public boolean hasForward() {
		// Returns false, so evalForward below is not expected to run; reaching it raises an
		// internal error.
		return false;
	}
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:util:random:randomGenVal erroneously claimed to forward");
	}
	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return this.forwardInheritedAttributes[index];
	}
	@Override
	public common.Lazy getLocal(final int key) {
		return this.localAttributes[key];
	}
	@Override
	public common.Lazy getLocalDecSite(final int key) {
		return this.localDecSites[key];
	}
	@Override
	public boolean getLocalIsForward(final int key) {
		return this.localIsForward[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return this.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return this.occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:util:random:randomGenVal";
	}
	@Override
	public final common.TypeRep getType() {
		// Fresh type variable a for this call, bound by unifying RandomGen<a> with the actual type
		// of g. Example: if g has type RandomGen<Integer>, a becomes Integer and the result is
		// RandomVal<Integer>.
		final common.VarTypeRep freshTypeVar_71317 = new common.VarTypeRep();
		try {
			// getChild_g forces the child here. A failed unification is raised as an internal
			// error and then wrapped with the child and production names.
			if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), freshTypeVar_71317), common.Reflection.getType(this.getChild_g()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (final common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'g' of production 'silver:util:random:randomGenVal'", e); }
		return new common.AppTypeRep(new common.BaseTypeRep("silver:util:random:RandomVal"), freshTypeVar_71317);
	}
	/**
	 * Until this runs, the local and synthesized slots used below stay null. It must therefore run
	 * before any node of this production is decorated and these attributes are demanded.
	 */
	static void initProductionAttributeDefinitions() {
		PrandomGenVal.localAttributes[Init.silver_util_random_result__ON__silver_util_random_randomGenVal] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Runs g, passed lazily and undecorated, on the token from the inherited randomIn
				// attribute. A new origin context names this node as the origin of the resulting
				// pair.
				return PrunTokenRandomGen.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_util_random_randomIn__ON__silver_util_random_RandomVal), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_g)));
			}
		};
		PrandomGenVal.synthesizedAttributes[Init.silver_util_random_randomValue__ON__silver_util_random_RandomVal] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// randomValue is the first part of the local pair, copied through
				// attrAccessCopyPoly with this node as origin. randomOut below reads the second
				// part of the same local, so the value and the outgoing token come from one pair.
				return new common.OriginContext(context.getNode(), null).attrAccessCopyPoly((context.localDecorated(Init.silver_util_random_result__ON__silver_util_random_randomGenVal)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair));
			}
		};
		PrandomGenVal.synthesizedAttributes[Init.silver_util_random_randomOut__ON__silver_util_random_RandomVal] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The outgoing token is the pair's second part, returned without the origin copy
				// used for randomValue.
				return (context.localDecorated(Init.silver_util_random_result__ON__silver_util_random_randomGenVal)).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
			}
		};
	}
	@Override
	public common.RTTIManager.Prodleton<PrandomGenVal> getProdleton() {
		return PrandomGenVal.prodleton;
	}
	public static final common.RTTIManager.Prodleton<PrandomGenVal> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<PrandomGenVal> {
		@Override
		public final PrandomGenVal reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			final common.VarTypeRep freshTypeVar_71317 = new common.VarTypeRep();
			final common.TypeRep givenType = new common.AppTypeRep(new common.BaseTypeRep("silver:util:random:RandomVal"), freshTypeVar_71317);
			// Unification binds a from the requested type. For example, RandomVal<String> sets a
			// to String, so the child below must reify as RandomGen<String>.
			if (!common.TypeRep.unify(resultType, givenType)) { throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " " + "production silver:util:random:randomGenVal AST."); }
			if (childASTs.length != 1) { throw new common.exceptions.SilverError("Production silver:util:random:randomGenVal expected 1 child(ren), but got " + childASTs.length + "."); }
			final String[] expectedAnnotationNames = new String[0];
			// Arrays.equals against an empty array accepts only an empty list of names.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new common.exceptions.SilverError("Production silver:util:random:randomGenVal expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + "."); }
			Object c_g = null;
			// A child that fails to reify is rethrown with the production and child names
			// attached.
			try { c_g = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), freshTypeVar_71317), childASTs[0]); } catch (final common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:util:random:randomGenVal", "g", 1, 0, e); }
			return new PrandomGenVal(c_g);
		}
		@Override
		public PrandomGenVal constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_g = children[counter];
			counter++;
			counter = 0;
			return new PrandomGenVal(c_g);
		}
		@Override
		public String getName() {
			return "silver:util:random:randomGenVal";
		}
		@Override
		public common.RTTIManager.Nonterminalton<NRandomVal> getNonterminalton() {
			return NRandomVal.nonterminalton;
		}
		@Override
		public final String getTypeUnparse() {
			return "top::RandomVal<a> ::= g::RandomGen<a> ";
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
			return PrandomGenVal.occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return PrandomGenVal.childTypes;
		}
		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return PrandomGenVal.childInheritedAttributes;
		}
	}
	/**
	 * Builds the node directly from the first child, with no origin; annotations are ignored.
	 */
	public static final common.NodeFactory<NRandomVal> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NRandomVal> {
		@Override
		public final NRandomVal invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PrandomGenVal(children[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// A fresh variable on each call gives the type RandomGen<a> -> RandomVal<a>, with a
			// shared between the argument and the result.
			final common.VarTypeRep freshTypeVar_71317 = new common.VarTypeRep();
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("silver:core:RandomGen"), freshTypeVar_71317)), new common.AppTypeRep(new common.BaseTypeRep("silver:util:random:RandomVal"), freshTypeVar_71317));
		}
		@Override
		public final String toString() { return "silver:util:random:randomGenVal"; }
	}
}
