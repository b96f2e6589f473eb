/*
 * Models an ASTExpr tree node that wraps a single Float child. The child is stored as given,
 * possibly unevaluated, and is forced and cached the first time getChild_f is called. Attribute
 * behaviour lives in static Lazy tables shared by every instance, so
 * initProductionAttributeDefinitions must run before getSynthesized can return anything but null.
 * It defines pp, which renders the float as a text Document, and value, which rewraps the child in
 * a core floatAST. Prodleton rebuilds nodes from a generic AST or from raw child arrays, and
 * Factory builds them from a children array.
 */
package silver.rewrite;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PfloatASTExpr extends NASTExpr {

	// initialize the static fields


	public static final int i_f = 0;

	public static final String[] childTypes = {null};

	/**
	 * Every per-local table below is sized by this count, so a key taken from Init indexes all of
	 * them consistently.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_floatASTExpr;
	
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * Sized by num_inh_attrs and num_syn_attrs, which are not declared here and so come from
	 * NASTExpr, so Init attribute indices can be used directly as keys.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	
	/**
	 * Each outer array has one slot, matching the single child at index i_f.
	 */
	public final static Lazy[][] childInheritedAttributes = new Lazy[1][]; public final static Lazy[][][] childTransInheritedAttributes = new Lazy[1][][]; public final static Lazy[][] childTransDecSites = new Lazy[1][];
	public final static Lazy[] localAttributes = new Lazy[num_local_attrs];

	
	public final static Lazy[] localDecSites = new Lazy[num_local_attrs];
	public final static boolean[] localIsForward = new boolean[num_local_attrs];
	
	public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][]; public final static Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][]; public final static Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * Holds one entry per child, and -1 is the value given for the only child.
	 */
	public final static int[] childInhContextTypeVars = {-1};
	public final static int[] localInhContextTypeVars = new int[num_local_attrs];

	// Child values (possible AST nodes)
	private Object child_f;

	/**
	 * The origin argument is not stored, and c_f is kept as passed, which may be a thunk that has
	 * not yet been evaluated.
	 */
	public PfloatASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_f) {
		super(isUniqueInvocation);



		// Set the AST node's children
		child_f = c_f;

		
	}
	
	public PfloatASTExpr(final NOriginInfo origin, Object c_f) {
		this(origin, false, c_f);
	}

	public PfloatASTExpr(final boolean isUniqueInvocation, Object c_f) {
		this(null, isUniqueInvocation, c_f);
	}
	
	public PfloatASTExpr(Object c_f) {
		this(null, c_f);
	}

	// Accessors for children
	public final Float getChild_f() {
		// demand forces the stored value, and writing the result back into child_f means later
		// calls skip the forcing step. The cast throws if the forced value is not a Float.
		final Float undecedChild_f;
		undecedChild_f = (Float)common.Util.demand(child_f);
		child_f = undecedChild_f;
		return undecedChild_f;
	}
	

	@Override
	public Object getChild(final int index) {
		// Only index 0 exists, so any other index returns null rather than throwing.
		switch (index) {
			case 0: return getChild_f();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored value without forcing it, so it is still a thunk unless getChild_f
		// has already run.
		switch (index) {
			case 0: return child_f;
			default: return null;
		}
	}
	
	/**
	 * No child has a decoration site, so every index yields null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Entries stay null until initProductionAttributeDefinitions fills the pp and value slots.
		return synthesizedAttributes[index];
	}
	
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
	
	@Override
	public Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }

	@Override
	public Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }


	/**
	 * The node holds only its child and no decoration-dependent state, so undecorating returns the
	 * same instance.
	 */
	@Override
	public Node evalUndecorate(final common.DecoratedNode context) {

		return this;
		
	}

	@Override
	public boolean hasForward() {
		
		return false;
		
	}

	@Override
	public Node evalForward(final common.DecoratedNode context) {

		// Reached only if a caller ignores hasForward returning false.
		throw new common.exceptions.SilverInternalError("Production silver:rewrite:floatASTExpr erroneously claimed to forward");
		
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {

		return forwardInheritedAttributes[index];
		
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:rewrite:floatASTExpr";
	}

 
 
	
	final public common.TypeRep getType() {
		try {
			// Forces the child and checks that its runtime type unifies with Float. Any Silver
			// failure is rewrapped so the trace names child 'f' and this production.
			if (!common.TypeRep.unify(new common.BaseTypeRep("Float"), common.Reflection.getType(this.getChild_f()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'f' of production 'silver:rewrite:floatASTExpr'", e);
		}
		return new common.BaseTypeRep("silver:rewrite:ASTExpr");
	}
	
	static void initProductionAttributeDefinitions() {
		
		// Both nested steps are Thunks, so the float's string is built only when pp is demanded.
		// The child is passed lazily to Float's toString, wrapped in a text Document, and then
		// passed through Document's Show pp.
		synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
		 common.OriginContext originCtx = context.originCtx;
		 return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[]{new common.Thunk<>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
		 return new silver.langutil.pp.Ptext(
		 false, 
		 new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
		 return new silver.core.Isilver_core_ConvertiblePrim_Float().getMember_toString().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(i_f)}, null);

		 }})
		 );

		 }})}, null);

		 }
		 };


		// Passes the child along unforced and gives the new core floatAST a fresh construction
		// origin taken from this node.
		synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
		 common.OriginContext originCtx = context.originCtx;
		 return new silver.core.PfloatAST(
		 new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), 
		 false, 
		 context.childAsIsLazy(i_f)
		 );

		 }
		 };


	}

	
	public static final class Prodleton extends common.RTTIManager.Prodleton<PfloatASTExpr> {

		public PfloatASTExpr reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This assert runs only when assertions are enabled; the length check is not otherwise
			// enforced.
			assert annotationNames.length == annotationASTs.length;

			common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:ASTExpr");
			// For example, asking reify for a Float result fails to unify with ASTExpr and throws
			// before any child is touched.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:floatASTExpr AST.");
			}


			// The generic AST must carry exactly one child, since it maps to f.
			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:rewrite:floatASTExpr expected 1 child(ren), but got " + childASTs.length + ".");
			}


			String[] expectedAnnotationNames = new String[0];
			// The expected list is empty, so any annotation name at all causes a mismatch and
			// throws.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:rewrite:floatASTExpr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}

			Object c_f = null;
			try {
				// Rebuilds the child as a Float using the given rules. A failure is rethrown with
				// the production name and the child's name and position for the trace.
				c_f = common.Reflection.reify(rules, new common.BaseTypeRep("Float"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:rewrite:floatASTExpr", "f", 1, 0, e);
			}
				

			return new PfloatASTExpr(c_f);
		}

		public PfloatASTExpr constructDirect(final Object[] children, final Object[] annos) {
			// The counter walks children in declaration order and is reset for annotations. This
			// production has none, so annos is never read.
			int counter = 0;
			
			Object c_f = children[counter];
			counter++;
			
			counter = 0;
			
			return new PfloatASTExpr(c_f);
		}

		public String getName() { return "silver:rewrite:floatASTExpr"; } 

		public RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() { return NASTExpr.nonterminalton; }

		public String getTypeUnparse() { return "top::ASTExpr ::= f::Float "; }

		public int getChildCount() { return 1; }

		public int getAnnoCount() { return 0; }

		public String[] getOccursInh() { return occurs_inh; }

		public String[] getChildTypes() { return childTypes; }

		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }

	}

	/**
	 * A single shared instance serves every node through getProdleton.
	 */
	public static final RTTIManager.Prodleton<PfloatASTExpr> prodleton = new Prodleton();

	@Override
	public RTTIManager.Prodleton<PfloatASTExpr> getProdleton() { return prodleton; }

	
	public static final NodeFactory<NASTExpr> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NASTExpr> {
		/**
		 * The origin context and annotations are ignored, and only children[0] becomes the child.
		 */
		public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PfloatASTExpr(children[0]);
		}

		public final AppTypeRep getType() {
			// Encodes a one-argument function type that takes a Float and returns an ASTExpr.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("Float")), new BaseTypeRep("silver:rewrite:ASTExpr"));
		}

		public final String toString() {
			return "silver:rewrite:floatASTExpr";
		}
	}
}
