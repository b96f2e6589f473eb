/*
 * Builds the alternative of the OriginInfoType nonterminal named silver:core:setFromEntryOIT, a
 * node with no children or annotations whose isBogus attribute evaluates to false. Lookups by key
 * all index static tables shared by every instance, sized from the counts that Init and
 * NOriginInfoType publish. getSynthesized returns a Lazy for isBogus only once
 * initProductionAttributeDefinitions has stored it. Instances are produced by the constructors, by
 * Factory.invoke, or by Prodleton.reify after it validates an AST's type, child count and
 * annotations.
 */
package silver.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.Util;

import java.util.Arrays;

public final class PsetFromEntryOIT extends NOriginInfoType {

	// Constructor
	
	public PsetFromEntryOIT(final NOriginInfo origin, final boolean isUniqueInvocation) {
		super(isUniqueInvocation);
	}
	public PsetFromEntryOIT(final NOriginInfo origin) {
		this(origin, false);
	}
	public PsetFromEntryOIT(final boolean isUniqueInvocation) {
		this((NOriginInfo) null, isUniqueInvocation);
	}
	public PsetFromEntryOIT() {
		this((NOriginInfo) null);
	}
	
	// Child access
	public final Object getChild(final int index) {
		// No case labels exist, so any index falls to default and yields null without throwing, as
		// in getChildLazy and getChildDecSite; this matches a child count of 0.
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
		// Entries stay null until a definition is stored, so the isBogus slot is null before
		// initProductionAttributeDefinitions runs; an index of num_syn_attrs or more throws
		// ArrayIndexOutOfBoundsException.
		return silver.core.PsetFromEntryOIT.synthesizedAttributes[index];
	}
	
	// Inherited access
	
	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return silver.core.PsetFromEntryOIT.localInheritedAttributes[key];
	}
	
	public final Lazy[] getChildInheritedAttributes(final int key) {
		// The child table is empty, so every key throws ArrayIndexOutOfBoundsException, and the
		// child trans lookups that follow do likewise.
		return silver.core.PsetFromEntryOIT.childInheritedAttributes[key];
	}
	
	public final Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return silver.core.PsetFromEntryOIT.localTransInheritedAttributes[key];
	}
	
	public final Lazy[][] getChildTransInheritedAttributes(final int key) {
		return silver.core.PsetFromEntryOIT.childTransInheritedAttributes[key];
	}
	
	public final Lazy[] getLocalTransDecSites(final int key) {
		return silver.core.PsetFromEntryOIT.localTransDecSites[key];
	}
	
	public final Lazy[] getChildTransDecSites(final int key) {
		return silver.core.PsetFromEntryOIT.childTransDecSites[key];
	}
	
	// Undecorate
	
	public final Node evalUndecorate(final DecoratedNode context) {
		// Having no children to undecorate, the node returns itself.
		return this;
	}
	
	// Forwarding
	
	public final boolean hasForward() {
		// False means evalForward is never meant to be reached; it only raises a
		// SilverInternalError.
		return false;
	}
	
	public final Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:core:setFromEntryOIT erroneously claimed to forward");
	}
	
	public final Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	/**
	 * One slot per inherited attribute of NOriginInfoType, indexed from 0 to num_inh_attrs minus
	 * one.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.core.NOriginInfoType.num_inh_attrs];
	
	// Locals access
	
	public final Lazy getLocal(final int key) {
		return silver.core.PsetFromEntryOIT.localAttributes[key];
	}
	
	public final Lazy getLocalDecSite(final int key) {
		return silver.core.PsetFromEntryOIT.localDecSites[key];
	}
	
	public final boolean getLocalIsForward(final int key) {
		return silver.core.PsetFromEntryOIT.localIsForward[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return silver.core.PsetFromEntryOIT.num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	// Other
	public final String getName() {
		return "silver:core:setFromEntryOIT";
	}
	
	public final common.TypeRep getType() {
		// Built anew on each call, with the same type name reify checks against.
		return new common.BaseTypeRep("silver:core:OriginInfoType");
	}
	
	// Class members
	public static final String[] childTypes = {
	};
	/**
	 * All local tables are sized by this Init count, which keeps getNumberOfLocalAttrs consistent
	 * with the key range each local lookup accepts.
	 */
	public static final int num_local_attrs = silver.core.Init.count_local__ON__silver_core_setFromEntryOIT;
	public static final String[] occurs_local = new String[silver.core.PsetFromEntryOIT.num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.core.NOriginInfoType.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[0][][];
	public static final Lazy[][] childTransDecSites = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[silver.core.PsetFromEntryOIT.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[silver.core.PsetFromEntryOIT.num_local_attrs];
	public static final boolean[] localIsForward = new boolean[silver.core.PsetFromEntryOIT.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[silver.core.PsetFromEntryOIT.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[silver.core.PsetFromEntryOIT.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[silver.core.PsetFromEntryOIT.num_local_attrs][];
	
	/**
	 * Empty for lack of children; the local version holds one entry per local attribute.
	 */
	public static final int[] childInhContextTypeVars = new int[0];
	public static final int[] localInhContextTypeVars = new int[silver.core.PsetFromEntryOIT.num_local_attrs];
	
	// Attribute definitions
	
	static void initProductionAttributeDefinitions() {
		// Puts the isBogus definition into the shared synthesized table at Init's index for that
		// attribute; evaluating it gives a boxed false for any context.
		silver.core.PsetFromEntryOIT.synthesizedAttributes[silver.core.Init.silver_core_isBogus__ON__silver_core_OriginInfoType] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			
			return false;
		}};
	}
	// Decorable implementation (factory, prodleton)
	
	public static final common.RTTIManager.Prodleton<PsetFromEntryOIT> prodleton = new Prodleton();
	/**
	 * A single static descriptor for this production, handed out by getProdleton.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PsetFromEntryOIT> {
		
		public Prodleton() {
			super();
		}
		
		@Override
		public final PsetFromEntryOIT reify(final NAST origAST, final common.ConsCell forwardingRules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Validation order: resultType must unify with OriginInfoType, then childASTs must
			// have length 0, then annotationNames must equal an empty array. Passing two child
			// ASTs, for instance, throws "expected 0 child(ren), but got 2.", and any non-empty
			// annotationNames array makes Arrays.equals false.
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
			
			return new PsetFromEntryOIT();
		}
		
		@Override
		public final PsetFromEntryOIT constructDirect(final Object[] children, final Object[] annotations) {
			// With no declared children or annotations, a new default instance is returned.
			int counter;
			counter = 0;
			return new PsetFromEntryOIT();
		}
		
		@Override
		public final String getName() {
			return "silver:core:setFromEntryOIT";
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
			// Resolves to the static occurs_inh inherited from NOriginInfoType, as this class
			// declares none.
			return silver.core.PsetFromEntryOIT.occurs_inh;
		}
		
		public final String[] getChildTypes() {
			return silver.core.PsetFromEntryOIT.childTypes;
		}
		
		public final common.Lazy[][] getChildInheritedAttributes() {
			return silver.core.PsetFromEntryOIT.childInheritedAttributes;
		}
	}
	public common.RTTIManager.Prodleton<PsetFromEntryOIT> getProdleton() { return prodleton; }
	
	/**
	 * Shared NodeFactory typed at the nonterminal NOriginInfoType instead of this class.
	 */
	public static final common.NodeFactory<NOriginInfoType> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NOriginInfoType> {
		public Factory() {
			super();
		}
		
		/**
		 * A new node is returned on every call, independent of the origin context, children and
		 * annotations supplied.
		 */
		public final NOriginInfoType invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			PsetFromEntryOIT result;
			
			result = new PsetFromEntryOIT();
			
			return result;
		}
		
		public final common.AppTypeRep getType() {
			final String[] vs = new String[0];
			
			// A function type of arity 0 with an empty name array, yielding OriginInfoType,
			// mirroring the childless signature.
			return new common.AppTypeRep(new common.FunctionTypeRep(0, vs), new common.BaseTypeRep("silver:core:OriginInfoType"));
		}
		
		public final String toString() {
			return "silver:core:setFromEntryOIT";
		}
	}
}
