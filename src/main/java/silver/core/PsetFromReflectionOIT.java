/*
 * Represents an OriginInfoType node with no children and no annotations; its only attribute
 * behavior is a synthesized isBogus that evaluates to true. Every attribute table is a static
 * array shared by all instances and indexed by slot numbers held in Init.
 * initProductionAttributeDefinitions must fill the isBogus slot before getSynthesized can return
 * it. Nodes come from the constructors, from Factory.invoke at runtime, or from Prodleton.reify,
 * which first checks the requested type, the child count and the annotation names.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;

public final class PsetFromReflectionOIT extends NOriginInfoType {
	public static final String[] childTypes = new String[0] ;
	/**
	 * The local attribute count comes from Init, and every local table below is sized by it, so a
	 * local key must lie in 0..num_local_attrs-1.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_setFromReflectionOIT;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * Sized by the nonterminal's inherited and synthesized attribute counts; a slot stays null
	 * until a definition is stored, so getters return null for attributes this production does not
	 * define.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NOriginInfoType.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NOriginInfoType.num_syn_attrs];
	/**
	 * The child tables have length zero because the production has no children, so any key passed
	 * to the child getters throws ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy[][]childInheritedAttributes = new Lazy[0][];
	public static final Lazy[][][]childTransInheritedAttributes = new Lazy[0][][];
	public static final Lazy[][]childTransDecSites = new Lazy[0][];
	public static final Lazy[]localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[]localDecSites = new Lazy[num_local_attrs];
	public static final boolean[]localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][]localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][]localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][]localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[]childInhContextTypeVars = new int[0];
	public static final int[]localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * The other constructors funnel into this one; those that omit isUniqueInvocation pass false.
	 */
	public PsetFromReflectionOIT(final NOriginInfo origin, final boolean isUniqueInvocation) {
		super(isUniqueInvocation);
		
	} //end of constructor
	public PsetFromReflectionOIT(NOriginInfo origin) {
		this(origin, false);
	}
	public PsetFromReflectionOIT(boolean isUniqueInvocation) {
		this(null, isUniqueInvocation);
	}
	public PsetFromReflectionOIT() {
		this(null);
	}
	
	@Override
	public final Object getChild(int index) {
		// With no children, every index, including a negative one, falls to the default and yields
		// null rather than throwing.
		switch(index) {
			
			default :
				return null;
		}
	}
	@Override
	public final Object getChildLazy(int index) {
		switch(index) {
			
			default :
				return null;
		}
	}
	@Override
	public final Lazy getChildDecSite(int index) {
		switch(index) {
			
			default :
				return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 0;
	}
	
	@Override
	public final Lazy getSynthesized(int index) {
		// Yields null for a slot that initProductionAttributeDefinitions did not set; an index at
		// or beyond num_syn_attrs throws.
		return synthesizedAttributes[index];
	}
	@Override
	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public final Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public final Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	@Override
	public final Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	@Override
	public final Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	@Override
	public final Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	
	
	@Override
	public Node evalUndecorate(DecoratedNode context) {
		// With no children or annotations there is nothing to strip, so the node is its own
		// undecorated form.
		return this;
	}
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public final Node evalForward(final DecoratedNode context) {
		// hasForward returns false, so reaching this means a caller skipped that check.
		throw new common.exceptions.SilverInternalError("Production silver:core:setFromReflectionOIT erroneously claimed to forward");
	}
	@Override
	public final Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	@Override
	public final Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public final Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	@Override
	public final boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index){
		return occurs_local[index];
	}
	@Override
	public String getName() { return "silver:core:setFromReflectionOIT"; }
	@Override
	public final TypeRep getType() {
		// A fresh BaseTypeRep is built on each call; the type is fixed because the production has
		// no type parameters.
		return new BaseTypeRep("silver:core:OriginInfoType");
	}
	
	/**
	 * The synthesized table is static, so a single call defines isBogus for all instances; until
	 * it runs, getSynthesized returns null for that slot.
	 */
	static void initProductionAttributeDefinitions() {
		// isBogus is always true for this production
		synthesizedAttributes[Init.silver_core_isBogus__ON__silver_core_OriginInfoType] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return true;
			}
		};
	
	}
	
	public static final common.RTTIManager.Prodleton<PsetFromReflectionOIT> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<PsetFromReflectionOIT> {
		public Prodleton() {}
	
		@Override
		public PsetFromReflectionOIT reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
			// This check runs only when Java assertions are enabled; otherwise mismatched
			// annotation arrays go on to the name comparison below.
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep givenType = new BaseTypeRep("silver:core:OriginInfoType");
			// For example, asking for a String result fails unification and throws before the
			// child count is even looked at.
			if (!common.TypeRep.unify(resultType, givenType))
					throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:setFromReflectionOIT AST.");
			// Passing one child AST throws with the message "expected 0 child(ren), but got 1."
			if (childASTs.length != 0)
				throw new common.exceptions.SilverError("Production silver:core:setFromReflectionOIT expected 0 child(ren), but got " + childASTs.length + ".");
	
			String[] expectedAnnotationNames = new String[] { };
			// Arrays.equals against the empty array passes only when annotationNames is empty, so
			// one supplied annotation name fails and is listed in the message.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:core:setFromReflectionOIT expected " + common.Util.namesToString(expectedAnnotationNames, "no") +  " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		
			
			return new PsetFromReflectionOIT();
		
		}
		
	
		@Override
		public PsetFromReflectionOIT constructDirect(final Object[] children, final Object[] annos) {
			// Neither the children nor the annotation arrays are read; each call gives a new empty
			// node.
			int counter = 0;
			
			counter = 0;
			
			return new PsetFromReflectionOIT();
		}
	
		@Override
		public String getName() { return "silver:core:setFromReflectionOIT"; }
	
		@Override
		public common.RTTIManager.Nonterminalton<NOriginInfoType> getNonterminalton() { return NOriginInfoType.nonterminalton; }
	
		/**
		 * Nothing follows the ::= because the production has no children.
		 */
		@Override
		public String getTypeUnparse() { return "top::OriginInfoType ::= "; }
		
		@Override
		public int getChildCount() {
			return 0;
		}
		
		@Override
		public int getAnnoCount() {
			return 0;
		}
		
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
	
	} // end of inner class Prodleton
	
	
	@Override
	public common.RTTIManager.Prodleton<PsetFromReflectionOIT> getProdleton() { return prodleton; }
	
	public static final NodeFactory<NOriginInfoType> factory = new Factory();
	public static final class Factory extends NodeFactory<NOriginInfoType> {
		public Factory() {}
	
		@Override
		public final NOriginInfoType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context and both arrays go unread, and each call returns a new instance.
			return new PsetFromReflectionOIT();
		}
		@Override
		public final AppTypeRep getType() {
			// A zero-parameter function type whose result is OriginInfoType, matching the empty
			// child list.
			return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:core:OriginInfoType"));
		}
		@Override
		public final String toString() { return "silver:core:setFromReflectionOIT"; }
	} // end of Factory nested class

} // end of class
