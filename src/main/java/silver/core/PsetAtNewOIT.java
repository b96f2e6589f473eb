/*
 * Builds the childless, annotation-free alternative of the OriginInfoType nonterminal named
 * silver:core:setAtNewOIT, whose isBogus synthesized attribute evaluates to false. Its attribute
 * tables are static arrays shared by all instances and sized from counts in Init and
 * NOriginInfoType, so each lookup method just indexes one of them by key.
 * initProductionAttributeDefinitions must run before getSynthesized can hand back a Lazy for
 * isBogus. Nodes come from the constructors, from Factory.invoke, or from Prodleton.reify once it
 * has checked an AST's type, child count and annotations.
 */
package silver.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.Util;

import java.util.Arrays;

public final class PsetAtNewOIT extends NOriginInfoType {

	// Constructor
	
	public PsetAtNewOIT(final NOriginInfo origin, final boolean isUniqueInvocation) {
		super(isUniqueInvocation);
	}
	public PsetAtNewOIT(final NOriginInfo origin) {
		this(origin, false);
	}
	public PsetAtNewOIT(final boolean isUniqueInvocation) {
		this((NOriginInfo) null, isUniqueInvocation);
	}
	public PsetAtNewOIT() {
		this((NOriginInfo) null);
	}
	
	// Child access
	public final Object getChild(final int index) {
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
		// A slot holds null until a definition is stored in it, so isBogus reads as null if
		// initProductionAttributeDefinitions has not yet run; an index at or past
		// NOriginInfoType.num_syn_attrs throws ArrayIndexOutOfBoundsException.
		return silver.core.PsetAtNewOIT.synthesizedAttributes[index];
	}
	
	// Inherited access
	
	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return silver.core.PsetAtNewOIT.localInheritedAttributes[key];
	}
	
	public final Lazy[] getChildInheritedAttributes(final int key) {
		// childInheritedAttributes has length 0, so any key throws ArrayIndexOutOfBoundsException,
		// and the child trans lookups below do the same.
		return silver.core.PsetAtNewOIT.childInheritedAttributes[key];
	}
	
	public final Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return silver.core.PsetAtNewOIT.localTransInheritedAttributes[key];
	}
	
	public final Lazy[][] getChildTransInheritedAttributes(final int key) {
		return silver.core.PsetAtNewOIT.childTransInheritedAttributes[key];
	}
	
	public final Lazy[] getLocalTransDecSites(final int key) {
		return silver.core.PsetAtNewOIT.localTransDecSites[key];
	}
	
	public final Lazy[] getChildTransDecSites(final int key) {
		return silver.core.PsetAtNewOIT.childTransDecSites[key];
	}
	
	// Undecorate
	
	public final Node evalUndecorate(final DecoratedNode context) {
		// With no children to strip decoration from, the undecorated form is the node itself.
		return this;
	}
	
	// Forwarding
	
	public final boolean hasForward() {
		// Returning false tells callers not to call evalForward, which only throws.
		return false;
	}
	
	public final Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:core:setAtNewOIT erroneously claimed to forward");
	}
	
	public final Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	/**
	 * Sized to NOriginInfoType.num_inh_attrs, so valid indexes run from 0 to that count minus one.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.core.NOriginInfoType.num_inh_attrs];
	
	// Locals access
	
	public final Lazy getLocal(final int key) {
		return silver.core.PsetAtNewOIT.localAttributes[key];
	}
	
	public final Lazy getLocalDecSite(final int key) {
		return silver.core.PsetAtNewOIT.localDecSites[key];
	}
	
	public final boolean getLocalIsForward(final int key) {
		return silver.core.PsetAtNewOIT.localIsForward[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return silver.core.PsetAtNewOIT.num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	// Other
	public final String getName() {
		return "silver:core:setAtNewOIT";
	}
	
	public final common.TypeRep getType() {
		// A fresh BaseTypeRep is built on each call, naming the same type that reify unifies
		// against.
		return new common.BaseTypeRep("silver:core:OriginInfoType");
	}
	
	// Class members
	public static final String[] childTypes = {
	};
	/**
	 * Every local table below is sized by this count from Init, so getNumberOfLocalAttrs and each
	 * local lookup agree on the valid key range.
	 */
	public static final int num_local_attrs = silver.core.Init.count_local__ON__silver_core_setAtNewOIT;
	public static final String[] occurs_local = new String[silver.core.PsetAtNewOIT.num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.core.NOriginInfoType.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[0][][];
	public static final Lazy[][] childTransDecSites = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[silver.core.PsetAtNewOIT.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[silver.core.PsetAtNewOIT.num_local_attrs];
	public static final boolean[] localIsForward = new boolean[silver.core.PsetAtNewOIT.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[silver.core.PsetAtNewOIT.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[silver.core.PsetAtNewOIT.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[silver.core.PsetAtNewOIT.num_local_attrs][];
	
	/**
	 * Zero-length because the production has no children, while the local counterpart gets one
	 * entry per local attribute.
	 */
	public static final int[] childInhContextTypeVars = new int[0];
	public static final int[] localInhContextTypeVars = new int[silver.core.PsetAtNewOIT.num_local_attrs];
	
	// Attribute definitions
	
	static void initProductionAttributeDefinitions() {
		// Stores the isBogus definition in the shared table at the slot Init assigns to that
		// attribute; the Lazy yields false, boxed as a Boolean, whatever the context.
		silver.core.PsetAtNewOIT.synthesizedAttributes[silver.core.Init.silver_core_isBogus__ON__silver_core_OriginInfoType] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			
			return false;
		}};
	}
	// Decorable implementation (factory, prodleton)
	
	public static final common.RTTIManager.Prodleton<PsetAtNewOIT> prodleton = new Prodleton();
	/**
	 * One static instance serves as this production's runtime descriptor and is what getProdleton
	 * returns.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PsetAtNewOIT> {
		
		public Prodleton() {
			super();
		}
		
		@Override
		public final PsetAtNewOIT reify(final NAST origAST, final common.ConsCell forwardingRules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checks run in order: the requested result type must unify with OriginInfoType,
			// childASTs must be empty, and annotationNames must equal the empty array. For
			// example, one child AST fails with "expected 0 child(ren), but got 1.", and
			// annotation names {"x"} fail Arrays.equals against {}.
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
			
			return new PsetAtNewOIT();
		}
		
		@Override
		public final PsetAtNewOIT constructDirect(final Object[] children, final Object[] annotations) {
			// The production declares no children or annotations, so the result is a new default
			// instance.
			int counter;
			counter = 0;
			return new PsetAtNewOIT();
		}
		
		@Override
		public final String getName() {
			return "silver:core:setAtNewOIT";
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
			// This class declares no occurs_inh, so the name resolves to the static field
			// inherited from NOriginInfoType.
			return silver.core.PsetAtNewOIT.occurs_inh;
		}
		
		public final String[] getChildTypes() {
			return silver.core.PsetAtNewOIT.childTypes;
		}
		
		public final common.Lazy[][] getChildInheritedAttributes() {
			return silver.core.PsetAtNewOIT.childInheritedAttributes;
		}
	}
	public common.RTTIManager.Prodleton<PsetAtNewOIT> getProdleton() { return prodleton; }
	
	/**
	 * Shared factory typed at NOriginInfoType, so callers receive the nonterminal type rather than
	 * this class.
	 */
	public static final common.NodeFactory<NOriginInfoType> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NOriginInfoType> {
		public Factory() {
			super();
		}
		
		/**
		 * Each call yields a new node, whatever origin context, children or annotations are
		 * passed.
		 */
		public final NOriginInfoType invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			PsetAtNewOIT result;
			
			result = new PsetAtNewOIT();
			
			return result;
		}
		
		public final common.AppTypeRep getType() {
			final String[] vs = new String[0];
			
			// Describes a function type of arity 0 with an empty name array, whose result is
			// OriginInfoType, matching the empty signature.
			return new common.AppTypeRep(new common.FunctionTypeRep(0, vs), new common.BaseTypeRep("silver:core:OriginInfoType"));
		}
		
		public final String toString() {
			return "silver:core:setAtNewOIT";
		}
	}
}
