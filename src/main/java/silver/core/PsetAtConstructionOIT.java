/*
 * Builds nodes of the childless, non-forwarding OriginInfoType production
 * silver:core:setAtConstructionOIT, whose only attribute equation makes isBogus false. A node can
 * come from a constructor, from Factory.invoke, or from Prodleton.reify once reify has checked
 * that an AST has the right type, zero children and no annotations. Attribute lookups on any
 * instance read static arrays shared by all instances and sized from counts in Init.
 * initProductionAttributeDefinitions fills the isBogus slot; until it runs, getSynthesized returns
 * null for that index.
 */
package silver.core;

public final class PsetAtConstructionOIT extends NOriginInfoType {

	
	// Constructor wrappers
	public PsetAtConstructionOIT(final NOriginInfo origin, final boolean isUniqueInvocation) { super(isUniqueInvocation); }
	/**
	 * The origin argument is accepted but never stored, so all four constructors build
	 * the same node apart from isUniqueInvocation.
	 */
	public PsetAtConstructionOIT(final NOriginInfo origin) { this(origin, false); }
	/**
	 * Passes null as the origin, which the two-argument constructor discards anyway.
	 */
	public PsetAtConstructionOIT(final boolean isUniqueInvocation) { this(null, isUniqueInvocation); }
	/**
	 * This no-argument form is what reify, constructDirect and Factory.invoke call, so every node
	 * they make has isUniqueInvocation false.
	 */
	public PsetAtConstructionOIT() { this(null); }
	
	/**
	 * Empty because the production has no children; Prodleton.getChildTypes returns this same
	 * array object.
	 */
	public static final String[] childTypes = {};
	
	// Initialize the attribute arrays based on how many attributes are possibly decorating this node.
	public static final int num_local_attrs = Init.count_local__ON__silver_core_setAtConstructionOIT;
	/**
	 * Every local-attribute array below has num_local_attrs slots, so keys passed to getLocal,
	 * getLocalDecSite and the other local getters must lie from 0 to num_local_attrs minus 1, or
	 * an ArrayIndexOutOfBoundsException is thrown.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by num_inh_attrs, which this class inherits rather than declares.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	/**
	 * One Lazy per synthesized attribute index; only the isBogus entry is set, by
	 * initProductionAttributeDefinitions, and the others stay null.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * The child arrays have zero length, so any child index given to the child getters below is
	 * out of range.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[0][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[0][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	/**
	 * Every entry stays false, since nothing in this class writes to it.
	 */
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[0];
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	
	/**
	 * With no children or annotations to strip, the undecorated form is the instance itself.
	 */
	@Override
	public common.Node evalUndecorate(common.DecoratedNode context) {
		return this;
	}
	
	/**
	 * Throws because hasForward reports that there is no forward; the two methods must change
	 * together.
	 */
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:core:setAtConstructionOIT erroneously claimed to forward");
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
	 * Every index falls to the default branch and yields null, in line with getNumberOfChildren
	 * returning 0.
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
		return "silver:core:setAtConstructionOIT";
	}
	@Override
	public final common.TypeRep getType() {
		return new common.BaseTypeRep("silver:core:OriginInfoType");
	}
	
	/**
	 * Installs the isBogus equation into the shared synthesizedAttributes array; the equation does
	 * not depend on the decorated context and evaluates to false.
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
	
	public static final common.RTTIManager.Prodleton<PsetAtConstructionOIT> prodleton = new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<PsetAtConstructionOIT> {
		
		// Constructor wrapper functions
		@Override
		public PsetAtConstructionOIT reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when the JVM runs with assertions enabled; the name comparison further
			// down rejects any annotations either way.
			assert annotationNames.length == annotationASTs.length;
			
			final common.TypeRep givenType = new common.BaseTypeRep("silver:core:OriginInfoType");
			// Fails when the caller asks for some type that does not unify with OriginInfoType,
			// and reify then stops before building anything.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:setAtConstructionOIT AST.");
			}
			// For example, an AST with one child gives the message expected 0 child(ren), but got
			// 1.
			if (childASTs.length != 0) {
				throw new common.exceptions.SilverError("Production silver:core:setAtConstructionOIT expected 0 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {  };
			// Any non-empty annotationNames array differs from the empty expected array and is
			// rejected here.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:core:setAtConstructionOIT expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			// Once all three checks pass, the result is a fresh node built with no arguments.
			return new PsetAtConstructionOIT();
		}
		/**
		 * Does not read children or annos, so arrays of any length produce the same childless
		 * node.
		 */
		@Override
		public PsetAtConstructionOIT constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			counter = 0;
			return new PsetAtConstructionOIT();
		}
		
		@Override
		public String getName() {
			return "silver:core:setAtConstructionOIT";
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
		 * Returns occurs_inh, a field this class inherits.
		 */
		public String[] getOccursInh() {
			return PsetAtConstructionOIT.occurs_inh;
		}
		@Override
		public String[] getChildTypes() { return PsetAtConstructionOIT.childTypes; }
		@Override		
		public common.Lazy[][] getChildInheritedAttributes() {
			return PsetAtConstructionOIT.childInheritedAttributes;
		}
		
	}
	/**
	 * Returns the single static Prodleton shared by all instances.
	 */
	@Override
	public common.RTTIManager.Prodleton<PsetAtConstructionOIT> getProdleton() { return prodleton; }
	
	public static final common.NodeFactory<NOriginInfoType> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<NOriginInfoType> {
		
		// Constructor invoke function
		@Override
		public final NOriginInfoType invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Does not read originCtx, children or annotations; each call builds a new plain node.
			return new PsetAtConstructionOIT();
		}
		@Override
		public final common.AppTypeRep getType() {
			// Describes a function of zero arguments returning OriginInfoType, which matches
			// getChildCount and getAnnoCount both returning 0.
			return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[] {  }), new common.BaseTypeRep("silver:core:OriginInfoType"));
		}
		@Override
		public final String toString() {
			return "silver:core:setAtConstructionOIT";
		}
	}
	
	
	
}
