/*
 * Defines the ASTExpr production with one Boolean child b and two synthesized attributes. pp turns
 * b into a text document via the Boolean toString member and the Document Show instance. value
 * wraps b in a core booleanAST node. The production never forwards: undecorating returns the node
 * itself, and evalForward throws. getSynthesized reads synthesizedAttributes, whose slots stay
 * null until initProductionAttributeDefinitions has filled them. Prodleton rebuilds the node from
 * a generic AST or from a raw children array, and Factory builds it from positional children.
 */
package silver.rewrite;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PbooleanASTExpr extends NASTExpr
{
	public static final int i_b = 0;
	/**
	 * One entry per child, matching the single child b.
	 */
	public static final java.lang.String[] childTypes = { null };
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_booleanASTExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	

	/**
	 * One slot per inherited attribute of ASTExpr; nothing in this code fills them.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy [NASTExpr.num_inh_attrs]; // One for each inherited attribute
	
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy [NASTExpr.num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes;
	public static final common.Lazy[][][] childTransInheritedAttributes;
	public static final common.Lazy[][] childTransDecSites;
	public static final common.Lazy[] localAttributes = new common.Lazy [num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy [num_local_attrs];
	public static final boolean[] localIsForward = new boolean [num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy [num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy [num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy [num_local_attrs][];

	public static final int[] childInhContextTypeVars = {-1}; 
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Set up child-related attribute structures  
	static {
		// Outer arrays have one slot for b; their inner arrays are not allocated here.
		childInheritedAttributes = new common.Lazy [1][];
		childTransInheritedAttributes = new common.Lazy [1][][];
		childTransDecSites = new common.Lazy [1][];
	}

	static void initProductionAttributeDefinitions() {
		// pp: b is passed lazily to Boolean's toString, the string is wrapped in Ptext, and that
		// Document is shown through pp; for b = true the text comes from Boolean's toString.
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(/*top*/new common.OriginContext(context.getNode(), null), new Object[] {
new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
return (Object)(new silver.langutil.pp.Ptext(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
return new silver.core.Isilver_core_ConvertiblePrim_Boolean().getMember_toString().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
/*b*/context.childAsIsLazy(i_b)}, null)
;
}})))
;
}})
}, null);
		}};
		// value: builds a core booleanAST holding b, tagged with a new construction origin derived
		// from this node.
		synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
return 
new silver.core.PbooleanAST((new common.OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true), false, 
/*b*/context.childAsIsLazy(i_b))
;
		}};
	}

	/**
	 * Every other constructor delegates here, filling in a null origin and a non-unique invocation
	 * when those are left out.
	 */
	public  PbooleanASTExpr(final NOriginInfo _origin, final boolean isUniqueInvocation, final Object b) {
		super(isUniqueInvocation);
		child_b = b;
	}
	public  PbooleanASTExpr(final NOriginInfo _origin, final Object b) {
		this(_origin, false, b);
	}
	public  PbooleanASTExpr(final boolean isUniqueInvocation, final Object b) {
		this(null, isUniqueInvocation, b);
	}
	public  PbooleanASTExpr(final Object b) {
		this(null, b);
	}
	private Object child_b;
	/**
	 * Forces b, caches it in the field, and casts it to Boolean.
	 */
	public final Boolean getChild_b() { return (Boolean) (child_b = common.Util.demand(child_b)); }

	
	/**
	 * Undecorating returns this node unchanged, because it holds no decoration-specific state.
	 */
	public common.Node evalUndecorate(final common.DecoratedNode context) { return this; }

	/**
	 * Reports no forward; the decoration machinery should never call evalForward, which throws if
	 * it does.
	 */
	public boolean hasForward() {
		return false;
	}

	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:rewrite:booleanASTExpr erroneously claimed to forward");  }

	public common.Lazy getForwardInheritedAttributes(final int key) { return forwardInheritedAttributes[key]; }

	
	public Object getChild(final int index) {
		switch(index) {
			case i_b: return getChild_b();
			default: return null;
		}
	}

	public Object getChildLazy(final int index) {
		switch(index) {
			case i_b: return child_b;
			default: return null;
		}
	}

	public common.Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}

	public final int getNumberOfChildren() { 
		return 1;
	}

	public common.Lazy getSynthesized(final int key) { return synthesizedAttributes[key]; }
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
	public common.Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
	public common.Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }
	public common.Lazy getLocal(final int key) { return localAttributes[key]; }
	public common.Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }

	
	
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	

	
	public String getName() { return "silver:rewrite:booleanASTExpr"; }

	public final common.TypeRep getType() {
		try {
			// Forces b and checks that its runtime type unifies with Boolean; a failure is
			// rethrown with the child and production names.
			if(!common.TypeRep.unify(new common.BaseTypeRep("Boolean"), common.Reflection.getType(getChild_b()))) throw new common.exceptions.SilverInternalError("Unification failed."); }
		catch(common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'b' of production 'silver:rewrite:booleanASTExpr'", e); }

		return new common.BaseTypeRep("silver:rewrite:ASTExpr");
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<PbooleanASTExpr> {
		public  Prodleton() { }

		public PbooleanASTExpr reify
			(NAST origAST, common.ConsCell rules, common.TypeRep resultType, 
				NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
			// Checks run in order: result type, child count, annotation names, then reification of
			// b as Boolean. For example, two child ASTs give "expected 1 child(ren), but got 2."
			assert annotationNames.length == annotationASTs.length;
			common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTExpr");
			if(!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError
					("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() +
					 " production " + getName() + " AST.");
			Object b;
			if(childASTs.length != 1)
				throw new common.exceptions.SilverError
					("Production silver:rewrite:booleanASTExpr expected 1 child(ren), but got " + childASTs.length + ".");
			// The expected name list is empty, so any annotation is rejected.
			String[] expectedAnnotationNames = {};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError
					("Production silver:rewrite:booleanASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), " +
					 "but got " + common.Util.namesToString(annotationNames, "none") + ".");
			// A failure while reifying b is wrapped with the production name, child name, child
			// count 1 and index 0.
			try { b = common.Reflection.reify(rules, new common.BaseTypeRep("Boolean"), childASTs[0]); }
			catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:rewrite:booleanASTExpr", "b"
	, 1, 0, e);
			}
			return new PbooleanASTExpr(/*b*/b);
		}

		public PbooleanASTExpr constructDirect(Object[] c, Object[] a) {
			int counter = 0;
			/*b*/final Object b;
			// Takes the single child from position 0; a is never read.
			b = c[counter++];
			counter = 0;
			return new PbooleanASTExpr(/*b*/b);
		}

		public String getName() { return "silver:rewrite:booleanASTExpr"; }
		public common.RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() { return NASTExpr.nonterminalton; }
		public String getTypeUnparse() { return "top::ASTExpr ::= b::Boolean "; }
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() { return occurs_inh; }	
		public String[] getChildTypes() { return childTypes; }
		public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	public common.RTTIManager.Prodleton<PbooleanASTExpr> getProdleton() { return prodleton; }
	public static final common.RTTIManager.Prodleton<PbooleanASTExpr> prodleton = new Prodleton();

	public static final common.NodeFactory<NASTExpr> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NASTExpr> {
		public Factory() { } 

		public final NASTExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node from the first child only; originCtx and annotations are not used.
			return new PbooleanASTExpr(/*b*/children[0]);
		}

		public final common.AppTypeRep getType() {
			// Curried type: a one-argument function from Boolean to ASTExpr.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("silver:rewrite:ASTExpr"));
		}

		public final java.lang.String toString() {
			return "silver:rewrite:booleanASTExpr";
		}
	}
}
