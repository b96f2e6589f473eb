/*
 * Represents a field-style access expression whose two children are already decorated: an Expr `e`
 * and a QNameAttrOccur `q`. initProductionAttributeDefinitions fills the shared static
 * `synthesizedAttributes` table with two equations. The unparse joins the unparses of `e` and `q`
 * with ".", and the type of the access is taken from `q`. Decoration looks these equations up
 * through getSynthesized, so that method must run before any lookup. Children are held unevaluated
 * until a getter forces them and caches the result. The node can be rebuilt from an AST by the
 * Prodleton or from plain arrays by the Factory, never forwards, and undecorates into a Paccess
 * node.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.PgetTermThatWasDecorated;

public final class PsynDecoratedAccessHandler extends NExpr {

	static void initProductionAttributeDefinitions() {
		 // The unparse appends `e`'s unparse to a thunk that appends "." to `q`'s unparse. For
		 // example, "x" and "y" give "x.y". The inner append is wrapped in a Thunk so it is only
		 // built when the outer append asks for its second argument.
		 synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final  Object eval(final DecoratedNode context) {
				
				OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append()
					.invoke(new OriginContext(context.getNode(), null),new Object[] 
						{context.childDecoratedSynthesizedLazy(i_e, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr),new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return new Isilver_core_Semigroup_String().getMember_append()
										.invoke(new OriginContext(context.getNode(), null),new Object[] 
						{new StringCatter("."),context.childDecoratedSynthesizedLazy(i_q, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur)}, null);
			}})}, null);
			}
		} ; 
		 // The access has exactly the type that `q` synthesizes; `e`'s type is not consulted by
		 // this equation.
		 synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final  Object eval(final DecoratedNode context) {
				
				OriginContext originCtx = context.originCtx;
				return (Object)context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur);
			}
		} ; 
	}

	/**
	 * One entry per child, in the order given by i_e and i_q.
	 */
	public static final String[] childTypes = new String[] {
		
		null,null
	 
	};

	
	/**
	 * Index of `e` in every per-child table and in the getChild switches.
	 */
	public static final int i_e = 0;
		/**
		 * Util.demand forces `child_e` if it is still unevaluated, and the result is written back
		 * so later calls skip the forcing. The cast requires the forced value to be a
		 * DecoratedNode.
		 */
		public final DecoratedNode getChild_e() {
			DecoratedNode result = (DecoratedNode)Util.demand(child_e);
			child_e = result;
			return result;
		}
		/**
		 * Holds either the value passed to the constructor or, after the first getChild_e call,
		 * the forced DecoratedNode.
		 */
		private Object child_e;

	/**
	 * Index of `q`; mirrors `e`'s getter and field, including the write-back after forcing.
	 */
	public static final int i_q = 1;
		public final DecoratedNode getChild_q() {
			DecoratedNode result = (DecoratedNode)Util.demand(child_q);
			child_q = result;
			return result;
		}
		private Object child_q;

	
	public PsynDecoratedAccessHandler(final NOriginInfo origin, final boolean isUniqueInvocation, final Object  child_e, final Object  child_q, final Object  _location) {
		super(true, _location);
		
		// Children are stored exactly as given, possibly as unevaluated thunks; only the getters
		// force them.
		this.child_e =  child_e;
		this.child_q =  child_q;
	}
	/**
	 * The shorter constructors chain into the full one, defaulting `isUniqueInvocation` to false
	 * and `origin` to null.
	 */
	public PsynDecoratedAccessHandler(final NOriginInfo origin, final Object  child_e, final Object  child_q, final Object  _location) {
		this(origin, false, child_e, child_q, _location);
	}
	public PsynDecoratedAccessHandler(final boolean isUniqueInvocation, final Object  child_e, final Object  child_q, final Object  _location) {
		this(null, isUniqueInvocation, child_e, child_q, _location);
	}
	public PsynDecoratedAccessHandler(final Object  child_e, final Object  child_q, final Object  _location) {
		this(null, child_e, child_q, _location);
	}

	@Override
	public Object getChild(final int index) {
		// Forces the child through its getter; any index other than 0 or 1 yields null rather than
		// an exception.
		switch (index) {
			
			case 0:
				return getChild_e();
			case 1:
				return getChild_q();
			
			default:
				return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored object without forcing, so the result may be a thunk or an already
		// decorated node.
		switch (index) {
			
			case 0:
				return child_e;
			case 1:
				return child_q;
			
			default:
				return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// Neither child has a decoration site, so every index yields null.
		switch (index) {
			
			
			default:
				return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Gives the equation registered for this attribute index, or null when this production
		// defines none for it.
		return synthesizedAttributes[index];
	}
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer dimension is 2, one slot per child, indexed by i_e and i_q.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	static {
		// `e` is an Expr, so its tables are sized with the Expr attribute counts this class sees.
		// `q`'s tables in the next block use NQNameAttrOccur's counts instead. The static blocks
		// run at class initialization, after the arrays above are created.
		childInheritedAttributes[i_e] = new Lazy[num_inh_attrs];
		
				childTransInheritedAttributes[i_e] = new Lazy[num_syn_attrs][];
				childTransDecSites[i_e] = new Lazy[num_syn_attrs];
		
	}
	static {
		childInheritedAttributes[i_q] = new Lazy[NQNameAttrOccur.num_inh_attrs];
		
				childTransInheritedAttributes[i_q] = new Lazy[NQNameAttrOccur.num_syn_attrs][];
				childTransDecSites[i_q] = new Lazy[NQNameAttrOccur.num_syn_attrs];
		
	}

	/**
	 * These accessors index the static tables directly, so an out-of-range key throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	

	/**
	 * Single shared instance through which reflection reifies and constructs this production.
	 */
	public static final RTTIManager.Prodleton<PsynDecoratedAccessHandler> prodleton = new Prodleton();
	
	public static final class Prodleton extends RTTIManager.Prodleton<PsynDecoratedAccessHandler> {
		@Override
		public PsynDecoratedAccessHandler reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Only checked when Java assertions are enabled.
			assert (annotationNames.length == annotationASTs.length);
			// The requested result type must unify with Expr, otherwise reification fails with a
			// SilverError naming both types.
			if(true) { final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
				if (!common.TypeRep.unify(resultType, givenType)) {
					throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:synDecoratedAccessHandler AST."); }
			}

			// The AST must supply exactly two children.
			if(childASTs.length != 2)
				throw new common.exceptions.SilverError("Production silver:compiler:definition:core:synDecoratedAccessHandler expected 2 child(ren), but got " + childASTs.length + ".");

			final String[] expectedAnnotationNames =  
			 new String[]{"silver:core:location"}; 
			// Arrays.equals demands the exact list ["silver:core:location"], so a missing, extra
			// or misnamed annotation is rejected.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:core:synDecoratedAccessHandler expected "+Util.namesToString(expectedAnnotationNames, "no")+" annotation(s), but got "+Util.namesToString(annotationNames, "none")+".");
						}

			Object child_e = null;
			// Each child is reified at its Decorated type. A failure is rethrown with the
			// production name, child name, arity 2 and child index so the trace shows which child
			// broke.
			try {
			 child_e =  Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")), childASTs[0]);
			} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:synDecoratedAccessHandler", "e", 2, 0, e); }
			Object child_q = null;
			try {
			 child_q =  Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), childASTs[1]);
			} catch(common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:synDecoratedAccessHandler", "q", 2, 1, e); }
			Object _location = null;
			try {
			 // Index 0 is safe here because the names check above guarantees exactly one
			 // annotation.
			 _location =  Reflection.reify(rules, new BaseTypeRep("silver:core:Location")
, annotationASTs[0]); 
			} catch(common.exceptions.SilverException e) { throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:synDecoratedAccessHandler", "silver:core:location", e); }
			// No origin is passed on, so the node gets a null origin and a false unique-invocation
			// flag.
			return new PsynDecoratedAccessHandler(child_e, child_q, _location);
		}
		
		@Override
		public PsynDecoratedAccessHandler constructDirect(final Object[] children, final Object[] annotations) {
			// Children are consumed in order `e` then `q`, and the counter is reset before reading
			// annotations. The array lengths are not checked here, so short arrays throw
			// ArrayIndexOutOfBoundsException.
			int counter = 0;
			
			final Object child_e =  children[counter];
			counter++;
			
			
			final Object child_q =  children[counter];
			counter++;
			
			counter = 0;
			
			final Object _location =  annotations[counter];
			counter++;
			
			return new PsynDecoratedAccessHandler(child_e, child_q, _location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:definition:core:synDecoratedAccessHandler";
		}
	
		@Override
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton()
		{
			return NExpr.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Expr ::= e::Decorated! Expr q::Decorated! QNameAttrOccur ";
		}
		
		@Override
		public int getChildCount() {
			return 2;
		}
	
		@Override
		public int getAnnoCount() {
			return 1;
		}


		public String[] getOccursInh() {
			return PsynDecoratedAccessHandler.occurs_inh;
		}
		
		@Override
		public String[] getChildTypes() {
			return childTypes;
		}
		
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PsynDecoratedAccessHandler> getProdleton() {
		return prodleton;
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
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	/**
	 * The local-attribute count comes from the generated Init class, and every local table below
	 * is sized by it.
	 */
	public static final int num_local_attrs = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_synDecoratedAccessHandler;
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final String[] occurs_local = new String[num_local_attrs];
	

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds a Paccess from the undecorated forms of `e` and `q`. Its dot token carries a
		// bogus location, and it takes the location annotation of the term this node was decorated
		// from. Both values sit in thunks, so they are only computed if the new node asks for
		// them.
		return new Paccess(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new TDot_t(new StringCatter("."), PbogusLoc.invoke(new OriginContext(context.getNode(), null))); }}), Thunk.transformUndecorate(context.childDecoratedLazy(i_q)), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)(Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)))).getAnno_silver_core_location(); }}));
	}
	@Override
	public boolean hasForward() {
		// Always false, so evalForward should never be reached; it throws a SilverInternalError if
		// it is.
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:synDecoratedAccessHandler erroneously claimed to forward");
	}
 

	@Override
	public String getName() {
		return "silver:compiler:definition:core:synDecoratedAccessHandler";
	}

	/**
	 * Forces both children and checks that each unifies with its declared Decorated type. A
	 * failure is wrapped in a TraceException naming the child. Only then is the plain Expr result
	 * type returned.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")),
				Reflection.getType(getChild_e())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:synDecoratedAccessHandler'", ex);
		}
		try {
			if (!common.TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")),
				Reflection.getType(getChild_q())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:core:synDecoratedAccessHandler'", ex);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	public static final NodeFactory<NExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NExpr> {
		@Override
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Reads `e` from children[0], `q` from children[1] and the location from
			// annotations[0]; originCtx is not passed on.
			return new PsynDecoratedAccessHandler(children[0], children[1], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// A curried type: a function of two positional arguments plus the named "location",
			// applied in turn to Decorated Expr, Decorated QNameAttrOccur and Location, and
			// returning Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"})
			, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:core:Location"))
			, new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:core:synDecoratedAccessHandler";
		}
	}

}
