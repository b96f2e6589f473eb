/*
 * Computes, for a type t, a pair holding a sorted, de-duplicated list of the inhSetMembers strings
 * and a list of free type variables. Its inputs are a list of already seen type variables and a
 * decorated environment. The static invoke builds a node that holds the three children lazily,
 * decorates it, and pattern-matches the decorated t. A var type, or a skolem type whose variable
 * is in seen, yields two empty lists; other types are followed through their forwards, and
 * anything left falls back to combining t's own values with those of the local recurse attribute.
 * Factory lets callers reach invoke through a generic children array.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PskolemType;
import silver.compiler.definition.type.PvarType;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Eq_a0;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Ord_String;
import silver.core.NPair;
import silver.core.Pcons;
import silver.core.Pcontains;
import silver.core.Perror;
import silver.core.Pfst;
import silver.core.Ppair;
import silver.core.Psnd;
import silver.core.Psort;
import silver.core.Punions;

public final class PgetMinInhSetMembers extends FunctionNode {
	/**
	 * Child indices used by getChild, getChildLazy and the per-child tables; they match the
	 * positions Factory reads from its children array.
	 */
	public static final int i_seen = 0;
	public static final int i_t = 1;
	public static final int i_e = 2;
	/**
	 * Sizes every local table below; the keys passed to getLocal and the other local getters index
	 * into these arrays.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_getMinInhSetMembers;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per child, but the static block fills only the t slot, so asking for the seen or e
	 * entry returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Held as Object so each child can be an unevaluated thunk or an already forced value; the
	 * typed getters swap the thunk for its result.
	 */
	private Object child_seen;
	private Object child_t;
	private Object child_e;
	public static final NodeFactory<NPair> factory;
	static {
		// Sized by NType's inherited and synthesized attribute counts because t is the only child
		// decorated as a Type node.
		childInheritedAttributes[i_t] = new Lazy[NType.num_inh_attrs];
		childTransInheritedAttributes[i_t] = new Lazy[NType.num_syn_attrs][];
		childTransDecSites[i_t] = new Lazy[NType.num_syn_attrs];
		factory = new Factory();
	}

	public PgetMinInhSetMembers(final Object c_seen, final Object c_t, final Object c_e) {
		super();
		this.child_seen = c_seen;
		this.child_t = c_t;
		this.child_e = c_e;

	}

	public final ConsCell getChild_seen() {
		// Util.demand forces a thunk, and writing the result back caches it so later calls skip
		// evaluation; the cast throws if the value is not a ConsCell.
		final Object tmp = Util.demand(this.child_seen);
		this.child_seen = tmp;
		return (ConsCell)this.child_seen;
	}

	public final NType getChild_t() {
		final Object tmp = Util.demand(this.child_t);
		this.child_t = tmp;
		return (NType)this.child_t;
	}

	public final DecoratedNode getChild_e() {
		final Object tmp = Util.demand(this.child_e);
		this.child_e = tmp;
		return (DecoratedNode)this.child_e;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case i_seen: return this.getChild_seen();
			case i_t: return this.getChild_t();
			case i_e: return this.getChild_e();
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored value without forcing it, so the result may still be a thunk unless a
		// typed getter has already run.
		switch (index) {
			case i_seen: return this.child_seen;
			case i_t: return this.child_t;
			case i_e: return this.child_e;
		}
		return null;
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so this always returns null.
		switch (index) {
		}
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		// The key must be below num_local_attrs, or the array access throws.
		return PgetMinInhSetMembers.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PgetMinInhSetMembers.childInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return PgetMinInhSetMembers.localTransInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return PgetMinInhSetMembers.childTransInheritedAttributes[key];
	}

	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return PgetMinInhSetMembers.localTransDecSites[key];
	}

	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return PgetMinInhSetMembers.childTransDecSites[key];
	}

	@Override
	public Lazy getLocal(final int key) {
		return PgetMinInhSetMembers.localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key) {
		return PgetMinInhSetMembers.localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PgetMinInhSetMembers.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PgetMinInhSetMembers.occurs_local[index];
	}


	@Override
	public String getName() { return "silver:compiler:definition:env:getMinInhSetMembers"; }

	/**
	 * Decorates a fresh node over the three lazy children, then evaluates the match on t inside
	 * nested thunks; nothing about seen or e is forced until a branch needs it.
	 */
	public static NPair invoke(final OriginContext originCtx, final Object c_seen, final Object c_t, final Object c_e) {
		try {
			// The decorated context is the source of t's decorated form, its synthesized
			// inhSetMembers and freeVariables, and the recurse local.
			final DecoratedNode context = new PgetMinInhSetMembers(c_seen, c_t, c_e).decorate(originCtx);

			return (NPair)(new Thunk<NPair>(new Thunk.Evaluable<NPair>() { public final NPair eval() {
				// t is decorated only when the match first inspects it.
				final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return context.childDecorated(i_t); }});
				return (NPair)(new Thunk<NPair>(new Thunk.Evaluable<NPair>() { public final NPair eval() {
					// Fallback case: collect the type's own members and free variables together with those of the recursive results
					final Thunk<NPair> matchFail = new Thunk<NPair>(new Thunk.Evaluable<NPair>() { public final NPair eval() { return (NPair)(new Thunk<NPair>(new Thunk.Evaluable<NPair>() { public final NPair eval() {
						new Thunk<NPair>(new Thunk.Evaluable<NPair>() { public final NPair eval() { return (NPair)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:env Env.sv:388:4\n"))); }});
						// The members list puts t's inhSetMembers in front of the first components
						// of the recurse pairs, unions them and sorts the result. For example,
						// ["b","a"] with recurse firsts ["a","c"] gives ["a","b","c"]. The second
						// list unions t's freeVariables with the second components of the recurse
						// pairs, using TyVar equality, and is not sorted.
						return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return Psort.invoke(originCtx, new Isilver_core_Ord_String(), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return Punions.invoke(originCtx, new Isilver_core_Eq_String(), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return Pcons.invoke(originCtx, (context.childDecoratedSynthesizedLazy(i_t, silver.compiler.definition.type.Init.silver_compiler_definition_type_inhSetMembers__ON__silver_compiler_definition_type_Type)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {Pfst.factory, context.localAsIsLazy(Init.silver_compiler_definition_env_Env_sv_382_2_recurse__ON__silver_compiler_definition_env_getMinInhSetMembers)}, null); }})); }})); }})); }}),
							new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return Punions.invoke(originCtx, new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_TyVar,silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_TyVar), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return Pcons.invoke(originCtx, (context.childDecoratedSynthesizedLazy(i_t, silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {Psnd.factory, context.localAsIsLazy(Init.silver_compiler_definition_env_Env_sv_382_2_recurse__ON__silver_compiler_definition_env_getMinInhSetMembers)}, null); }})); }})); }}));
					}}).eval()); }});
					// Walks the scrutinee and its forward chain until a constructor matches or a
					// node has no forward.
					return new PatternLazy<DecoratedNode, NPair>() { public final NPair eval(DecoratedNode context, DecoratedNode scrutineeIter) { do {
						final DecoratedNode scrutinee = scrutineeIter;
						final Node scrutineeNode = scrutinee.getNode();
						// A skolem type returns empty lists only when its variable already appears
						// in seen; otherwise it takes the general fallback, without following any
						// forward.
						if (scrutineeNode instanceof PskolemType) {
							final Thunk<DecoratedNode> pvTv = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return scrutinee.childDecorated(0); }});
							return (NPair)(new Thunk<NPair>(new Thunk.Evaluable<NPair>() { public final NPair eval() {
								final Thunk<NPair> matchFailInner = new Thunk<NPair>(new Thunk.Evaluable<NPair>() { public final NPair eval() { return (NPair)(matchFail.eval()); }});
								return ((Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
									final Thunk<DecoratedNode> tv = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return (DecoratedNode)(pvTv.eval()); }});
									// tv is undecorated so it compares against the plain TyVars in
									// seen, using TyVar compareTo and isEqual.
									return Pcontains.invoke(originCtx, new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_TyVar,silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_TyVar), Thunk.transformUndecorate(tv), context.childAsIsLazy(i_seen));
								}}).eval())).booleanValue()
									? (NPair)(new Thunk<NPair>(new Thunk.Evaluable<NPair>() { public final NPair eval() { new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return ((DecoratedNode)(pvTv.eval())); }});return (NPair)(new Ppair(false, (ConsCell)(ConsCell.nil), (ConsCell)(ConsCell.nil))); }}).eval())
									: matchFailInner.eval();
							}}).eval());
						}
						// Any var type yields two empty lists, whether or not its variable appears
						// in seen.
						if (scrutineeNode instanceof PvarType) {
							new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return scrutinee.childDecorated(0); }});
							return (NPair)(new Thunk<NPair>(new Thunk.Evaluable<NPair>() { public final NPair eval() { new Thunk<NPair>(new Thunk.Evaluable<NPair>() { public final NPair eval() { return (NPair)(matchFail.eval()); }});return (NPair)(new Ppair(false, (ConsCell)(ConsCell.nil), (ConsCell)(ConsCell.nil))); }}).eval());
						}
						// A node with no forward ends the search in the fallback. A forwarding
						// node repeats the checks on its forward, so a type that forwards to a var
						// type also yields empty lists.
						if (!scrutineeIter.getNode().hasForward()) return matchFail.eval();
						scrutineeIter = scrutineeIter.forward();
					} while (true); }}.eval(context, (DecoratedNode)(matchExpr.eval()));
				}}).eval());
			}}).eval());
		} catch (final Throwable t) {
			// Any failure, including one raised inside a forced thunk during evaluation, is
			// rethrown wrapped with this function's name.
			throw new TraceException("Error while evaluating function silver:compiler:definition:env:getMinInhSetMembers", t);
		}
	}

	/**
	 * Adapts invoke to the NodeFactory interface so the function can be passed as a value.
	 */
	public static final class Factory extends NodeFactory<NPair> {
		@Override
		public final NPair invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children arrive in the order seen, t, e, and annotations are ignored.
			return PgetMinInhSetMembers.invoke(originCtx, children[0], children[1], children[2]);
		}
		@Override
		public final AppTypeRep getType() {
			// Describes the curried type [TyVar] -> Type -> Decorated Env -> Pair<[String],
			// [TyVar]>, with arity 3 and no named parameters.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}),new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:compiler:definition:type:TyVar"))),new BaseTypeRep("silver:compiler:definition:type:Type")),new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env"))),new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("String"))),new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:compiler:definition:type:TyVar"))));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:env:getMinInhSetMembers";
		}
	}
}
