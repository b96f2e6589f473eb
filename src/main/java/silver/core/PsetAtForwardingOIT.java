/*
 * Builds nodes of the childless OriginInfoType production silver:core:setAtForwardingOIT, which
 * never forwards and defines isBogus as false. Instances come from the constructors, from
 * Factory.invoke, or from Prodleton.reify after it confirms that the AST's type unifies with
 * OriginInfoType and that it has no children or annotations. Each per-node attribute getter
 * indexes static arrays common to all instances, sized from Init counts.
 * initProductionAttributeDefinitions must have run before isBogus is requested; until then its
 * slot in synthesizedAttributes is null.
 */
package silver.core;

public final class PsetAtForwardingOIT extends NOriginInfoType {

	
	// Constructor wrappers
	public PsetAtForwardingOIT(final NOriginInfo origin, final boolean isUniqueInvocation) { super(isUniqueInvocation); }
	/**
	 * The origin argument is dropped, so only isUniqueInvocation reaches the superclass.
	 */
	public PsetAtForwardingOIT(final NOriginInfo origin) { this(origin, false); }
	/**
	 * Supplies null for the origin, which is thrown away by the two-argument constructor.
	 */
	public PsetAtForwardingOIT(final boolean isUniqueInvocation) { this(null, isUniqueInvocation); }
	/**
	 * Called by reify, constructDirect and Factory.invoke, so the nodes they return all have
	 * isUniqueInvocation false.
	 */
	public PsetAtForwardingOIT() { this(null); }
	
	/**
	 * No children, so no child type names; getChildTypes in Prodleton returns this array itself.
	 */
	public static final String[] childTypes = {};
	
	// Initialize the attribute arrays based on how many attributes are possibly decorating this node.
	public static final int num_local_attrs = Init.count_local__ON__silver_core_setAtForwardingOIT;
	/**
	 * All local-attribute arrays here have length num_local_attrs, so a key given to a local
	 * getter must be between 0 and num_local_attrs minus 1, or indexing throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * num_inh_attrs is an inherited field, not declared in this class.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	/**
	 * Indexed by synthesized attribute; only the isBogus position receives a Lazy, and every other
	 * position stays null.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * Zero-length because there are no children, so every child index used with these arrays
	 * throws.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[0][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[0][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	/**
	 * Never written in this class, so every entry keeps Java's default of false.
	 */
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[0];
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	
	/**
	 * A childless node without annotations has nothing to remove, so the instance is returned
	 * unchanged.
	 */
	@Override
	public common.Node evalUndecorate(common.DecoratedNode context) {
		return this;
	}
	
	/**
	 * Throws since hasForward returns false; keep both methods in agreement when editing either.
	 */
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:core:setAtForwardingOIT erroneously claimed to forward");
	}
	@Override
	public boolean hasForward() {
		return false;
	}
	
	@Override public final int getNumberOfChildren() { return 0; }
	
	// Attribute accessors -- both for local attributes and for lhs occurrences	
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
	public common.Lazy[] getChildInheritedAttributes(int child) {
		return childInheritedAttributes[child];
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(int local) {
		return localInheritedAttributes[local];
	}
	@Override		
	public common.Lazy[][] getChildTransInheritedAttributes(int child) {
		return childTransInheritedAttributes[child];
	}
	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(int local) {
		return localTransInheritedAttributes[local];
	}
	@Override
	public common.Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	@Override
	public common.Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	@Override
	public common.Lazy getForwardInheritedAttributes(int inhAttrIndex) {
		return forwardInheritedAttributes[inhAttrIndex];
	}	
	@Override
	public common.Lazy getSynthesized(int synAttrIndex) {
		return synthesizedAttributes[synAttrIndex];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}
	/**
	 * No case labels exist, so each index reaches default and returns null, consistent with zero
	 * children.
	 */
	@Override
	public Object getChild(int index) {
		switch(index) {
			
			default:
				return null;
		}
	}
	@Override
	public Object getChildLazy(int index) {
		switch (index) {
			
			default: return null;
		}
	}
	
	@Override
	public common.Lazy getChildDecSite(final int index) {
		switch(index) {
			
			default: return null;
		}
	}
	
	@Override
	public String getName() {
		return "silver:core:setAtForwardingOIT";
	}
	@Override
	public final common.TypeRep getType() {
		return new common.BaseTypeRep("silver:core:OriginInfoType");
	}
	
	/**
	 * Stores the isBogus equation in the shared synthesizedAttributes array; it ignores the
	 * decorated context and gives false.
	 */
	static void initProductionAttributeDefinitions() {
		
		// Synthesized attribute definitions
		synthesizedAttributes[Init.silver_core_isBogus__ON__silver_core_OriginInfoType] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				return false;
			}
		};
		
	}
	
	public static final common.RTTIManager.Prodleton<PsetAtForwardingOIT> prodleton = new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<PsetAtForwardingOIT> {
		
		// Constructor wrapper functions
		@Override
		public PsetAtForwardingOIT reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Only active with assertions enabled; the later Arrays.equals check refuses any
			// annotation names regardless.
			assert annotationNames.length == annotationASTs.length;
			
			final common.TypeRep givenType = new common.BaseTypeRep("silver:core:OriginInfoType");
			// When the requested result type cannot unify with OriginInfoType, reify throws here
			// instead of building a node.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:setAtForwardingOIT AST.");
			}
			// For instance, two child ASTs produce the message expected 0 child(ren), but got 2.
			if (childASTs.length != 0) {
				throw new common.exceptions.SilverError("Production silver:core:setAtForwardingOIT expected 0 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {  };
			// The expected list is empty, so a single annotation name is already enough to fail
			// this comparison.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:core:setAtForwardingOIT expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			// Reached only after the type, child and annotation checks all pass.
			return new PsetAtForwardingOIT();
		}
		/**
		 * Reads neither children nor annos, so it returns the same childless node for arrays of
		 * any length.
		 */
		@Override
		public PsetAtForwardingOIT constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			counter = 0;
			return new PsetAtForwardingOIT();
		}
		
		@Override
		public String getName() {
			return "silver:core:setAtForwardingOIT";
		}
		@Override
		public common.RTTIManager.Nonterminalton<NOriginInfoType> getNonterminalton() { return NOriginInfoType.nonterminalton; }
		
		@Override
		public String getTypeUnparse() { return "top::OriginInfoType ::= "; }
		@Override
		public int getChildCount() { return 0; }
		@Override
		public int getAnnoCount() { return 0; }
		
		/**
		 * Returns occurs_inh, which comes from a supertype of this class.
		 */
		public String[] getOccursInh() {
			return PsetAtForwardingOIT.occurs_inh;
		}
		@Override
		public String[] getChildTypes() { return PsetAtForwardingOIT.childTypes; }
		@Override		
		public common.Lazy[][] getChildInheritedAttributes() {
			return PsetAtForwardingOIT.childInheritedAttributes;
		}
		
	}
	/**
	 * Hands back the one static Prodleton instance used by all nodes of this production.
	 */
	@Override
	public common.RTTIManager.Prodleton<PsetAtForwardingOIT> getProdleton() { return prodleton; }
	
	public static final common.NodeFactory<NOriginInfoType> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<NOriginInfoType> {
		
		// Constructor invoke function
		@Override
		public final NOriginInfoType invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Ignores originCtx, children and annotations, returning a new plain node on each
			// call.
			return new PsetAtForwardingOIT();
		}
		@Override
		public final common.AppTypeRep getType() {
			// A zero-argument function type yielding OriginInfoType, which agrees with the zero
			// child and annotation counts reported by Prodleton.
			return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[] {  }), new common.BaseTypeRep("silver:core:OriginInfoType"));
		}
		@Override
		public final String toString() {
			return "silver:core:setAtForwardingOIT";
		}
	}
	
	
	
}
