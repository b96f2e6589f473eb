/*
 * Builds the BlockContext node for a disambiguation action: it holds one ProductionGraph child g
 * and passes its sourceGrammar annotation to the parent constructor. Its only own equation sets
 * fullName to "__disambiguation__". hasForward is true, and evalForward builds an actionContext
 * node over the undecorated graph, reading the same sourceGrammar lazily from the decorated node.
 * The static attribute tables are shared by every instance and are filled by the static
 * initializer and by initProductionAttributeDefinitions. The nested Prodleton rebuilds an instance
 * from AST values after checking its type, child count and annotation names, while Factory builds
 * one directly from argument arrays.
 */
package silver.compiler.modification.copper;

/**
 * Production silver:compiler:modification:copper:disambiguationContext
 * top::BlockContext ::= g::ProductionGraph
 * The context of a lexer class's disambiguation action: an action context over the flow graph g,
 * whose locals are named under "__disambiguation__".
 */
@SuppressWarnings("unused")
public final class PdisambiguationContext extends silver.compiler.definition.core.NBlockContext {
	// Constant child indices
	public static final int i_g = 0;

	/** Holds either a thunk or the forced value of child g; the getter writes the value back. */
	private Object child_g;

	/**
	 * One type name per child, in the same order as the index constants, so entry i_g describes g;
	 * Prodleton.getChildTypes hands this array out as is.
	 */
	public static final String[] childTypes = { "silver:compiler:definition:flow:driver:ProductionGraph" };

	/**
	 * Sizes every local-attribute table below, so a local index is valid in all of them; if the
	 * count is zero, those tables are empty arrays.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_disambiguationContext;
	/**
	 * Local attribute names, indexed the same way as localAttributes and returned by
	 * getNameOfLocalAttr.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * Sized by the num_inh_attrs inherited from NBlockContext; slot i holds the equation for
	 * inherited attribute i on the forward, and getForwardInheritedAttributes reads it.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	/**
	 * Equations indexed by BlockContext synthesized-attribute number;
	 * initProductionAttributeDefinitions fills the fullName slot.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * The outer length 1 matches the single child; the inner array for g is allocated in the
	 * static block, not here.
	 */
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

	static {
		// Only the nonterminal children get inherited-attribute slots.
		childInheritedAttributes[i_g] = new common.Lazy[silver.compiler.definition.flow.driver.NProductionGraph.num_inh_attrs];
		// Translation-attribute slots are indexed by ProductionGraph's synthesized-attribute
		// count, so each such attribute gets its own array of inherited equations.
		childTransInheritedAttributes[i_g] = new common.Lazy[silver.compiler.definition.flow.driver.NProductionGraph.num_syn_attrs][];
		childTransDecSites[i_g] = new common.Lazy[silver.compiler.definition.flow.driver.NProductionGraph.num_syn_attrs];
	}

	/**
	 * g may be a thunk or an already computed value and is not forced here; isUniqueInvocation and
	 * sourceGrammar go to NBlockContext.
	 */
	public PdisambiguationContext(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object g, final Object sourceGrammar) {
		super(isUniqueInvocation, sourceGrammar);
		this.child_g = g;
	}

	/**
	 * Each shorter overload chains to the full constructor, defaulting isUniqueInvocation to false
	 * and origin to null.
	 */
	public PdisambiguationContext(final silver.core.NOriginInfo origin, final Object g, final Object sourceGrammar) {
		this(origin, false, g, sourceGrammar);
	}

	public PdisambiguationContext(final boolean isUniqueInvocation, final Object g, final Object sourceGrammar) {
		this(null, isUniqueInvocation, g, sourceGrammar);
	}

	public PdisambiguationContext(final Object g, final Object sourceGrammar) {
		this(null, g, sourceGrammar);
	}

	/**
	 * Util.demand forces a thunk, and writing the result back means later calls skip the
	 * evaluation; the cast fails if the value is not a ProductionGraph node.
	 */
	public final silver.compiler.definition.flow.driver.NProductionGraph getChild_g() {
		this.child_g = (silver.compiler.definition.flow.driver.NProductionGraph) common.Util.demand(this.child_g);
		return (silver.compiler.definition.flow.driver.NProductionGraph) this.child_g;
	}

	@Override
	public Object getChild(final int index) {
		// Only index 0 (g) exists; any other index yields null rather than an exception.
		switch(index) {
		case 0: return getChild_g();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		// Returns the raw field, which is a thunk before getChild_g has run and the forced node
		// afterwards.
		case 0: return this.child_g;
		default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No child of this production has a declaration site, so every index maps to null.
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
		return this;
	}

	@Override
	public boolean hasForward() {
		return true;
	}
	
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		// childDecoratedLazy(i_g) is the lazily decorated g, and transformUndecorate turns it back
		// into the plain node that the new PactionContext expects; the sourceGrammar thunk reads
		// the annotation from context.getNode() only when it is demanded, and the leading false is
		// isUniqueInvocation.
		return new PactionContext(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_g)), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.compiler.definition.core.NBlockContext) context.getNode()).getAnno_silver_compiler_definition_env_sourceGrammar(); } }));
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
		return "silver:compiler:modification:copper:disambiguationContext";
	}

	@Override
	public final common.TypeRep getType() {
		try {
			// Forces g and unifies its runtime type with ProductionGraph; a mismatch and any
			// Silver error raised while computing the type both surface as a TraceException naming
			// child g.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"), common.Reflection.getType(this.getChild_g()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'g' of production 'silver:compiler:modification:copper:disambiguationContext'", ex);
		}
		return new common.BaseTypeRep("silver:compiler:definition:core:BlockContext");
	}

	static void initProductionAttributeDefinitions() {
		// The fullName equation ignores g and always yields "__disambiguation__", so names built
		// from this context share that prefix.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return new common.StringCatter("__disambiguation__");
			}
		};
	}

	/**
	 * A single shared Prodleton that getProdleton returns for every instance.
	 */
	public static final common.RTTIManager.Prodleton<PdisambiguationContext> prodleton = new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<PdisambiguationContext> {
		@Override
		public PdisambiguationContext reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// The assert only runs when the JVM has assertions enabled; afterwards
			// annotationASTs[i] is taken to match annotationNames[i].
			assert (annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:BlockContext");
			// Unification lets a caller ask for a more general or variable type, as long as it can
			// be made equal to BlockContext.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:disambiguationContext AST.");
			}
			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:disambiguationContext expected 1 child(ren), but got " + childASTs.length + ".");
			}
			// Arrays.equals depends on length and order, so the AST must carry exactly this one
			// annotation; a missing or extra name is rejected.
			final String[] expectedAnnotationNames = new String[] {"silver:compiler:definition:env:sourceGrammar"};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:disambiguationContext expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_g = null;
			try {
				// The child is reified against its declared type using the same rules; a failure
				// is rethrown with the production name, child name, child count 1 and index 0 for
				// the error message.
				c_g = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"), childASTs[i_g]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:disambiguationContext", "g", 1, i_g, ex);
			}
			Object c_sourceGrammar = null;
			try {
				c_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:disambiguationContext", "silver:compiler:definition:env:sourceGrammar", ex);
			}
			// Uses the two-argument constructor, so a reified node has no origin and
			// isUniqueInvocation is false.
			return new PdisambiguationContext(c_g, c_sourceGrammar);
		}
		
		@Override
		public PdisambiguationContext constructDirect(final Object[] children, final Object[] annos) {
			// Reads children[0] and annos[0] without checking lengths; the arrays must follow the
			// childTypes and annotation order.
			return new PdisambiguationContext(children[0], annos[0]);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:modification:copper:disambiguationContext";
		}
		
		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NBlockContext> getNonterminalton() {
			return silver.compiler.definition.core.NBlockContext.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			// The signature as Silver source text, with the trailing space kept as it stands.
			return "top::BlockContext ::= g::ProductionGraph ";
		}
		@Override
		public int getChildCount() {return 1;}
		@Override
		public int getAnnoCount() {return 1;}

		/**
		 * occurs_inh is the inherited-attribute name table declared on NBlockContext.
		 */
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
	public common.RTTIManager.Prodleton<PdisambiguationContext> getProdleton() {
		return prodleton;
	}
	
	/**
	 * Factory lets this production be used as a first-class function value.
	 */
	public static final common.NodeFactory<silver.compiler.definition.core.NBlockContext> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NBlockContext> {
		@Override
		public final silver.compiler.definition.core.NBlockContext invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PdisambiguationContext(children[0], annotations[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Read inside out: a function with 1 positional parameter and the named parameter
			// sourceGrammar, applied to ProductionGraph, then to String for sourceGrammar, and
			// returning BlockContext.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"sourceGrammar"}), new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:core:BlockContext"));
		}
		
		public final String toString() { return "silver:compiler:modification:copper:disambiguationContext"; }
	}

}
