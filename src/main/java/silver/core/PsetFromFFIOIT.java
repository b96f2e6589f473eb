/*
 * Builds the alternative of the OriginInfoType nonterminal named silver:core:setFromFFIOIT; it has
 * no children or annotations, and unlike the two productions before it, its isBogus attribute
 * evaluates to true. Each lookup by key indexes a static table shared across all instances and
 * sized from counts in Init and NOriginInfoType. A Lazy for isBogus is available from
 * getSynthesized only after initProductionAttributeDefinitions has filled that slot. Nodes are
 * made by the constructors, by Factory.invoke, or by Prodleton.reify after it checks an AST's
 * type, children and annotations.
 */
package silver.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.Util;

import java.util.Arrays;

public final class PsetFromFFIOIT extends NOriginInfoType {

	// Constructor
	
	public PsetFromFFIOIT(final NOriginInfo origin, final boolean isUniqueInvocation) {
		super(isUniqueInvocation);
	}
	public PsetFromFFIOIT(final NOriginInfo origin) {
		this(origin, false);
	}
	public PsetFromFFIOIT(final boolean isUniqueInvocation) {
		this((NOriginInfo) null, isUniqueInvocation);
	}
	public PsetFromFFIOIT() {
		this((NOriginInfo) null);
	}
	
	// Child access
	public final Object getChild(final int index) {
		// The switch is empty, so each index returns null rather than throwing, just as
		// getChildLazy and getChildDecSite do; the child count is 0.
		switch(index) {
		default: return null;
		}
	}
	
	public final Object getChildLazy(final int index) {
		switch(index) {
		default: return null;
		}
	}
	
	public final Lazy getChildDecSite(final int index) {
		switch(index) {
		default: return null;
		}
	}
	
	public final int getNumberOfChildren() {
		return 0;
	}
	
	// Synthesized access
	
	public final Lazy getSynthesized(final int index) {
		// Unfilled slots are null, which includes isBogus until initProductionAttributeDefinitions
		// runs; indexes at or beyond num_syn_attrs throw ArrayIndexOutOfBoundsException.
		return silver.core.PsetFromFFIOIT.synthesizedAttributes[index];
	}
	
	// Inherited access
	
	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return silver.core.PsetFromFFIOIT.localInheritedAttributes[key];
	}
	
	public final Lazy[] getChildInheritedAttributes(final int key) {
		// With a zero-length child table, every key throws ArrayIndexOutOfBoundsException, and the
		// child trans lookups behave the same.
		return silver.core.PsetFromFFIOIT.childInheritedAttributes[key];
	}
	
	public final Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return silver.core.PsetFromFFIOIT.localTransInheritedAttributes[key];
	}
	
	public final Lazy[][] getChildTransInheritedAttributes(final int key) {
		return silver.core.PsetFromFFIOIT.childTransInheritedAttributes[key];
	}
	
	public final Lazy[] getLocalTransDecSites(final int key) {
		return silver.core.PsetFromFFIOIT.localTransDecSites[key];
	}
	
	public final Lazy[] getChildTransDecSites(final int key) {
		return silver.core.PsetFromFFIOIT.childTransDecSites[key];
	}
	
	// Undecorate
	
	public final Node evalUndecorate(final DecoratedNode context) {
		// No children need undecorating, so the node itself is returned.
		return this;
	}
	
	// Forwarding
	
	public final boolean hasForward() {
		// Because this reports false, evalForward is not to be called; it just throws a
		// SilverInternalError.
		return false;
	}
	
	public final Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:core:setFromFFIOIT erroneously claimed to forward");
	}
	
	public final Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	/**
	 * Holds one slot for each inherited attribute of NOriginInfoType, from 0 to num_inh_attrs
	 * minus one.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.core.NOriginInfoType.num_inh_attrs];
	
	// Locals access
	
	public final Lazy getLocal(final int key) {
		return silver.core.PsetFromFFIOIT.localAttributes[key];
	}
	
	public final Lazy getLocalDecSite(final int key) {
		return silver.core.PsetFromFFIOIT.localDecSites[key];
	}
	
	public final boolean getLocalIsForward(final int key) {
		return silver.core.PsetFromFFIOIT.localIsForward[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return silver.core.PsetFromFFIOIT.num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	// Other
	public final String getName() {
		return "silver:core:setFromFFIOIT";
	}
	
	public final common.TypeRep getType() {
		// A new BaseTypeRep is made per call, naming the type reify unifies against.
		return new common.BaseTypeRep("silver:core:OriginInfoType");
	}
	
	// Class members
	public static final String[] childTypes = {
	};
	/**
	 * This Init count sizes each local table, so getNumberOfLocalAttrs and the local lookups share
	 * one key range.
	 */
	public static final int num_local_attrs = silver.core.Init.count_local__ON__silver_core_setFromFFIOIT;
	public static final String[] occurs_local = new String[silver.core.PsetFromFFIOIT.num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.core.NOriginInfoType.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[0][][];
	public static final Lazy[][] childTransDecSites = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[silver.core.PsetFromFFIOIT.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[silver.core.PsetFromFFIOIT.num_local_attrs];
	public static final boolean[] localIsForward = new boolean[silver.core.PsetFromFFIOIT.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[silver.core.PsetFromFFIOIT.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[silver.core.PsetFromFFIOIT.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[silver.core.PsetFromFFIOIT.num_local_attrs][];
	
	/**
	 * Empty as there are no children; the local array holds one entry per local attribute.
	 */
	public static final int[] childInhContextTypeVars = new int[0];
	public static final int[] localInhContextTypeVars = new int[silver.core.PsetFromFFIOIT.num_local_attrs];
	
	// Attribute definitions
	
	static void initProductionAttributeDefinitions() {
		// Writes the isBogus definition into the shared table at Init's slot for it; the Lazy
		// evaluates to a boxed true for any context, which marks this origin kind apart from
		// setAtNewOIT and setFromEntryOIT.
		silver.core.PsetFromFFIOIT.synthesizedAttributes[silver.core.Init.silver_core_isBogus__ON__silver_core_OriginInfoType] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			
			return true;
		}};
	}
	// Decorable implementation (factory, prodleton)
	
	public static final common.RTTIManager.Prodleton<PsetFromFFIOIT> prodleton = new Prodleton();
	/**
	 * The one static descriptor for this production, which getProdleton returns.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PsetFromFFIOIT> {
		
		public Prodleton() {
			super();
		}
		
		@Override
		public final PsetFromFFIOIT reify(final NAST origAST, final common.ConsCell forwardingRules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checks in turn that resultType unifies with OriginInfoType, that childASTs is empty
			// and that annotationNames equals an empty array. A call with three child ASTs throws
			// "expected 0 child(ren), but got 3.", and annotation names {"a"} fail the
			// Arrays.equals test.
			assert annotationNames.length == annotationASTs.length;
			
			final common.TypeRep givenType = new common.BaseTypeRep("silver:core:OriginInfoType");
			if(!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError(
					"reify is constructing " + resultType.toString() +
					", but found " + givenType.toString() + " production " +
					getName() + " AST."
				);
			
			final NAST[] childTypeReps = new NAST[]{
			};
			if(childASTs.length != childTypeReps.length)
				throw new common.exceptions.SilverError(
					"Production " + getName() + " expected " +
					childTypeReps.length + " child(ren), but got " +
					childASTs.length + "."
				);
			
			final String[] expectedAnnotationNames = new String[] {
			};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production " + getName() + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			
			return new PsetFromFFIOIT();
		}
		
		@Override
		public final PsetFromFFIOIT constructDirect(final Object[] children, final Object[] annotations) {
			// No children or annotations are declared, so a new default instance comes back.
			int counter;
			counter = 0;
			return new PsetFromFFIOIT();
		}
		
		@Override
		public final String getName() {
			return "silver:core:setFromFFIOIT";
		}
		
		@Override
		public final common.RTTIManager.Nonterminalton<NOriginInfoType> getNonterminalton() {
			return NOriginInfoType.nonterminalton;
		}
		
		@Override
		public final String getTypeUnparse() { return "top::OriginInfoType ::= "; }
		
		@Override
		public final int getChildCount() { return 0; }
		
		@Override
		public final int getAnnoCount() { return 0; }
		
		public final String[] getOccursInh() {
			// Since this class declares no occurs_inh, the reference resolves to the static field
			// inherited from NOriginInfoType.
			return silver.core.PsetFromFFIOIT.occurs_inh;
		}
		
		public final String[] getChildTypes() {
			return silver.core.PsetFromFFIOIT.childTypes;
		}
		
		public final common.Lazy[][] getChildInheritedAttributes() {
			return silver.core.PsetFromFFIOIT.childInheritedAttributes;
		}
	}
	public common.RTTIManager.Prodleton<PsetFromFFIOIT> getProdleton() { return prodleton; }
	
	/**
	 * Shared factory whose results are typed as NOriginInfoType.
	 */
	public static final common.NodeFactory<NOriginInfoType> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NOriginInfoType> {
		public Factory() {
			super();
		}
		
		/**
		 * Produces a new node on every call, regardless of the origin context, children or
		 * annotations given.
		 */
		public final NOriginInfoType invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			PsetFromFFIOIT result;
			
			result = new PsetFromFFIOIT();
			
			return result;
		}
		
		public final common.AppTypeRep getType() {
			final String[] vs = new String[0];
			
			// A function type of arity 0 with an empty name array whose result is OriginInfoType,
			// consistent with the empty signature.
			return new common.AppTypeRep(new common.FunctionTypeRep(0, vs), new common.BaseTypeRep("silver:core:OriginInfoType"));
		}
		
		public final String toString() {
			return "silver:core:setFromFFIOIT";
		}
	}
}
