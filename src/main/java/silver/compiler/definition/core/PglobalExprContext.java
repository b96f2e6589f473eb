/*
 * Defines one production of the BlockContext nonterminal. It has four children (a String name, a
 * Contexts, a Type and a ProductionGraph) plus a sourceGrammar annotation. Each child is stored as
 * an unevaluated or evaluated Object and is forced on first access by a getter that caches the
 * result. Static tables indexed by attribute numbers hold the Lazy equations; getSynthesized
 * returns null for the three synthesized entries until initProductionAttributeDefinitions has
 * filled them. Prodleton rebuilds the node from an AST after checking its shape, and Factory and
 * constructDirect build it from positional arrays; the production never forwards.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import silver.compiler.definition.env.NContexts;
import silver.compiler.definition.env.PglobalSignature;
import silver.compiler.definition.flow.driver.NProductionGraph;
import silver.compiler.definition.type.NType;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PglobalExprContext extends silver.compiler.definition.core.NBlockContext {
	/**
	 * Child positions; the same order is used by getChild, getChildLazy, childTypes, the reify
	 * childASTs and every constructor argument list.
	 */
	public static final int i_fn = 0;
	public static final int i_ctxs = 1;
	public static final int i_ty = 2;
	public static final int i_g = 3;
	/**
	 * Slot 0 is null because fn is a plain String, not a nonterminal; slots 1 to 3 name the
	 * nonterminal type of each remaining child.
	 */
	public static final String[] childTypes = {null,"silver:compiler:definition:env:Contexts","silver:compiler:definition:type:Type","silver:compiler:definition:flow:driver:ProductionGraph"};
	
	/**
	 * Every local-attribute table below is sized by this count from Init, so a key is valid only
	 * in the range 0 to num_local_attrs minus 1.
	 */
	public static final int num_local_attrs = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_globalExprContext;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Outer arrays have one slot per child (4); the static block fills only slots 1 to 3, so slot
	 * 0, the String child fn, stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
	public static final Lazy[][] childTransDecSites = new Lazy[4][];
	
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	
	static {
		// Each child's inherited table is sized by its own nonterminal's inherited count, while
		// its translation tables are sized by that nonterminal's synthesized count.
		childInheritedAttributes[1] = new Lazy[NContexts.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[NContexts.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[NContexts.num_syn_attrs];
		childInheritedAttributes[2] = new Lazy[NType.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[NType.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[NType.num_syn_attrs];
		childInheritedAttributes[3] = new Lazy[NProductionGraph.num_inh_attrs];
		childTransInheritedAttributes[3] = new Lazy[NProductionGraph.num_syn_attrs][];
		childTransDecSites[3] = new Lazy[NProductionGraph.num_syn_attrs];
	}
	/**
	 * One entry per child, in child order; all four are -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] {
		-1,
		-1,
		-1,
		-1
	};
	
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Held as Object so a child can be either a pending thunk or an already computed value; the
	 * typed getters below replace a thunk with its value.
	 */
	private Object child_fn;
	private Object child_ctxs;
	private Object child_ty;
	private Object child_g;
	public PglobalExprContext(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn, final Object c_ctxs, final Object c_ty, final Object c_g, final Object a_sourceGrammar) {
		super(isUniqueInvocation, a_sourceGrammar);
		this.child_fn = c_fn;
		this.child_ctxs = c_ctxs;
		this.child_ty = c_ty;
		this.child_g = c_g;
	}
	/**
	 * Every overload ends in the first constructor; the ones without a flag pass false for
	 * isUniqueInvocation, and the ones without an origin pass null.
	 */
	public PglobalExprContext(final NOriginInfo origin, final Object c_fn, final Object c_ctxs, final Object c_ty, final Object c_g, final Object a_sourceGrammar) {
		this(origin, false, c_fn, c_ctxs, c_ty, c_g, a_sourceGrammar);
	}
	public PglobalExprContext(final boolean isUniqueInvocation, final Object c_fn, final Object c_ctxs, final Object c_ty, final Object c_g, final Object a_sourceGrammar) {
		this(null, isUniqueInvocation, c_fn, c_ctxs, c_ty, c_g, a_sourceGrammar);
	}
	public PglobalExprContext(final Object c_fn, final Object c_ctxs, final Object c_ty, final Object c_g, final Object a_sourceGrammar) {
		this(null, c_fn, c_ctxs, c_ty, c_g, a_sourceGrammar);
	}
	/**
	 * Util.demand forces the stored value, and writing it back means later getters and
	 * getChildLazy see the computed value rather than the thunk. The cast throws
	 * ClassCastException if the child has another type.
	 */
	public final StringCatter getChild_fn() {
		final StringCatter result = (StringCatter) Util.demand(this.child_fn);
		this.child_fn = result;
		return result;
	}
	public final NContexts getChild_ctxs() {
		final NContexts result = (NContexts) Util.demand(this.child_ctxs);
		this.child_ctxs = result;
		return result;
	}
	public final NType getChild_ty() {
		final NType result = (NType) Util.demand(this.child_ty);
		this.child_ty = result;
		return result;
	}
	public final NProductionGraph getChild_g() {
		final NProductionGraph result = (NProductionGraph) Util.demand(this.child_g);
		this.child_g = result;
		return result;
	}
	/**
	 * Forces the child through its typed getter; an index outside 0 to 3 yields null rather than
	 * an exception.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_fn();
			case 1: return this.getChild_ctxs();
			case 2: return this.getChild_ty();
			case 3: return this.getChild_g();
			default: return null;
		}
		
	}
	/**
	 * Returns the stored form without forcing it, so the result is a thunk or a value depending on
	 * whether the matching getter has already run.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_fn;
			case 1: return this.child_ctxs;
			case 2: return this.child_ty;
			case 3: return this.child_g;
			default: return null;
		}
		
	}
	/**
	 * No child of this production has a decoration site, so every index yields null.
	 */
	@Override public Lazy getChildDecSite(final int index) {
		switch (index) {
			default: return null;
		}
		
	}
	@Override public final int getNumberOfChildren() { return 4; }
	/**
	 * These accessors index the static tables directly: a key out of range throws
	 * ArrayIndexOutOfBoundsException, and getChildInheritedAttributes(0) returns null.
	 */
	@Override public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override public Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
	@Override public Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
	@Override public Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
	@Override public Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }
	/**
	 * Builds a fresh node. fn is copied in its stored form because a String has no decorated form,
	 * while ctxs, ty and g are taken undecorated from the context lazily. The five-argument
	 * constructor makes isUniqueInvocation false.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PglobalExprContext(this.child_fn, context.childUndecoratedLazy(i_ctxs), context.childUndecoratedLazy(i_ty), context.childUndecoratedLazy(i_g), this.anno_silver_compiler_definition_env_sourceGrammar);
	}
	@Override public boolean hasForward() { return false; }
	/**
	 * Reached only if a caller ignores hasForward returning false; it always throws.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:globalExprContext erroneously claimed to forward");
	}
	
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override public String getName() { return "silver:compiler:definition:core:globalExprContext"; }
	/**
	 * Forces each child in order fn, ctxs, ty, g and unifies its runtime type with the declared
	 * one. The first mismatch is wrapped in a TraceException that names that child, and the later
	 * children are not checked. Because every child is forced, calling this evaluates any pending
	 * thunks.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_fn())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:definition:core:globalExprContext'", s);
		}
		try {
			if(!TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:env:Contexts"), common.Reflection.getType(this.getChild_ctxs())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child 'ctxs' of production 'silver:compiler:definition:core:globalExprContext'", s);
		}
		try {
			if(!TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_ty())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:core:globalExprContext'", s);
		}
		try {
			if(!TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"), common.Reflection.getType(this.getChild_g())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException s) {
			throw new common.exceptions.TraceException("While constructing type of child 'g' of production 'silver:compiler:definition:core:globalExprContext'", s);
		}
		return new common.BaseTypeRep("silver:compiler:definition:core:BlockContext");
	}
	/**
	 * One shared prodleton and factory per production, used for reflection and for construction by
	 * generic code.
	 */
	public static final RTTIManager.Prodleton<PglobalExprContext> prodleton = new Prodleton();
	public static final NodeFactory<NBlockContext> factory = new Factory();
	public static final class Prodleton extends RTTIManager.Prodleton<PglobalExprContext> {
		public Prodleton() {}
		@Override
		public PglobalExprContext reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);
			{
				// sourceGrammar is the only expected annotation, so its AST sits at index 0 of
				// annotationASTs.
				final int sourceGrammarIndex = 0;
				{
					final TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:BlockContext");
					if(!TypeRep.unify(resultType, givenType)) {
						throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:globalExprContext AST.");
					}
				}
				if(childASTs.length != 4) {
					throw new SilverError("Production silver:compiler:definition:core:globalExprContext expected 4 child(ren), but got " + childASTs.length + ".");
				}
				{
					final String[] expectedAnnotationNames = new String[] {"silver:compiler:definition:env:sourceGrammar"};
					// Arrays.equals requires the same length and order, so an extra, missing or
					// misnamed annotation is rejected.
					if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
						throw new SilverError("Production silver:compiler:definition:core:globalExprContext expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
					}
				}
				Object c_fn = null;
				Object c_ctxs = null;
				Object c_ty = null;
				Object c_g = null;
				Object a_sourceGrammar = null;
				try {
					c_fn = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
				} catch(SilverException s) {
					throw new ChildReifyTraceException("silver:compiler:definition:core:globalExprContext", "fn", 4, 0, s);
				}
				try {
					c_ctxs = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:env:Contexts"), childASTs[1]);
				} catch(SilverException s) {
					throw new ChildReifyTraceException("silver:compiler:definition:core:globalExprContext", "ctxs", 4, 1, s);
				}
				try {
					c_ty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
				} catch(SilverException s) {
					throw new ChildReifyTraceException("silver:compiler:definition:core:globalExprContext", "ty", 4, 2, s);
				}
				try {
					c_g = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"), childASTs[3]);
				} catch(SilverException s) {
					throw new ChildReifyTraceException("silver:compiler:definition:core:globalExprContext", "g", 4, 3, s);
				}
				try {
					a_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[sourceGrammarIndex]);
				} catch(SilverException s) {
					throw new AnnotationReifyTraceException("silver:compiler:definition:core:globalExprContext", "silver:compiler:definition:env:sourceGrammar", s);
				}
				return new PglobalExprContext(c_fn, c_ctxs, c_ty, c_g, a_sourceGrammar);
			}
			
		}
		@Override
		public PglobalExprContext constructDirect(final Object[] children, final Object[] annos) {
			int index = 0;
			final Object c_fn = children[index];
			index++;
			final Object c_ctxs = children[index];
			index++;
			final Object c_ty = children[index];
			index++;
			final Object c_g = children[index];
			index++;
			index = 0;
			final Object a_sourceGrammar = annos[index];
			index++;
			return new PglobalExprContext(c_fn, c_ctxs, c_ty, c_g, a_sourceGrammar);
				
		}
		@Override
		public String getName() { return "silver:compiler:definition:core:globalExprContext"; }		
		@Override
		public RTTIManager.Nonterminalton<NBlockContext> getNonterminalton() { return NBlockContext.nonterminalton; }		
		/**
		 * Child names and types appear in the same order as the child index constants.
		 */
		@Override
		public String getTypeUnparse() { return "top::BlockContext ::= fn::String ctxs::Contexts ty::Type g::ProductionGraph "; }		
		@Override public int getChildCount() { return 4; }		
		@Override public int getAnnoCount() { return 1; }		
		public String[] getOccursInh() { return occurs_inh; }		
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
		
	}
	/**
	 * Fills the three synthesized equations of this production; each Lazy is evaluated against the
	 * decorated node when its attribute is demanded.
	 */
	static void initProductionAttributeDefinitions() {
		{
			synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					// fullName is the raw fn child, returned as stored without decoration.
					return context.childAsIs(i_fn);
				}
			};
		}
		{
			synthesizedAttributes[Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					// ctxs and ty are passed as lazy undecorating wrappers around their decorated
					// thunks, so building the signature does not itself force those children; fn
					// is passed in its stored, lazy form.
					return new PglobalSignature(false, context.childAsIsLazy(i_fn), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_ctxs)), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)));
				}
			};
		}
		{
			synthesizedAttributes[Init.silver_compiler_definition_core_flowGraph__ON__silver_compiler_definition_core_BlockContext] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					// g is decorated, then undecorated, so the attribute holds the plain
					// ProductionGraph node rather than its decorated form.
					return (NProductionGraph)context.childDecorated(i_g).undecorate();
				}
			};
		}
		
	}
	
	@Override
	public RTTIManager.Prodleton<PglobalExprContext> getProdleton() {
		return prodleton;
	}
	public static final class Factory extends NodeFactory<NBlockContext> {
		@Override
		public final NBlockContext invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Arguments are positional: children 0 to 3 map to fn, ctxs, ty, g and annotations[0]
			// to sourceGrammar. originCtx is not passed on.
			return new PglobalExprContext(children[0], children[1], children[2], children[3], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// A curried type built inside out: a four-child function with the named annotation
			// sourceGrammar is applied to String, Contexts, Type and ProductionGraph, then to
			// String for sourceGrammar. The outermost argument, BlockContext, is the result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"sourceGrammar"}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:env:Contexts")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:BlockContext"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:core:globalExprContext";
		}
	}
}
