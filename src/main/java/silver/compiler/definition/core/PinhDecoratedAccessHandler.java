/*
 * Represents one Silver expression node with two already-decorated children, an Expr `e` and a
 * QNameAttrOccur `q`, plus a location annotation. The node unparses as `e.q` and takes its type
 * from `q`. Per-production attribute tables are static and shared by every instance.
 * `initProductionAttributeDefinitions` fills two of their slots, and the decoration machinery
 * reads them through the overridden getters. Instances come from the constructors, from
 * `Prodleton.reify` (rebuilding from a reflected AST), from `constructDirect`, or from `Factory`.
 * `evalUndecorate` turns a decorated node back into a plain `Paccess` tree.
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

public final class PinhDecoratedAccessHandler extends NExpr {
	/**
	 * Child positions passed to `context.childDecorated*` calls. They must match the order of
	 * `child_e`/`child_q` in `getChild` and in the constructor arguments.
	 */
	public static final int i_e = 0;
	public static final int i_q = 1;
	public static final String[] childTypes = { null, null };
	/**
	 * Number of local attribute slots, taken from `Init`. It sizes every local table below, so
	 * each valid local key is in 0..num_local_attrs-1.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_inhDecoratedAccessHandler;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * The following tables are static, so they are shared by all instances. Any slot that no
	 * initializer fills stays null, and its getter then returns null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Outer index is the child position, 0 for `e` and 1 for `q`. The inner arrays are allocated
	 * in the static block below.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	/**
	 * One entry per child, each set to -1.
	 */
	public static final int[] childInhContextTypeVars = {  -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
	// Child 0 is an Expr, so its tables use this class's own `num_inh_attrs`/`num_syn_attrs`
	// sizes. Child 1 uses the QNameAttrOccur counts.
	childInheritedAttributes[0] = new Lazy[num_inh_attrs];
	childTransInheritedAttributes[0] = new Lazy[num_syn_attrs][];
	childTransDecSites[0] = new Lazy[num_syn_attrs];
	childInheritedAttributes[1] = new Lazy[NQNameAttrOccur.num_inh_attrs];
	childTransInheritedAttributes[1] = new Lazy[NQNameAttrOccur.num_syn_attrs][];
	childTransDecSites[1] = new Lazy[NQNameAttrOccur.num_syn_attrs];
	
	}
	/**
	 * Each field holds either an unevaluated value or, after its getter has run once, the forced
	 * `DecoratedNode`.
	 */
	private Object child_e;
	private Object child_q;
	/**
	 * Only the three values `a_e`, `a_q` and `a_location` are stored. The other constructors all
	 * funnel into this one.
	 */
	public PinhDecoratedAccessHandler(final NOriginInfo origin, final boolean isUniqueInvocation, final Object a_e, final Object a_q, final Object a_location) {
		super(true, a_location);
		this.child_e = a_e;
		this.child_q = a_q;
	}
	public PinhDecoratedAccessHandler(final NOriginInfo origin, final Object a_e, final Object a_q, final Object a_location) {
		this(origin, false, a_e, a_q, a_location);
	}
	public PinhDecoratedAccessHandler(final boolean isUniqueInvocation, final Object a_e, final Object a_q, final Object a_location) {
		this(null, isUniqueInvocation, a_e, a_q, a_location);
	}
	public PinhDecoratedAccessHandler(final Object a_e, final Object a_q, final Object a_location) {
		this(null, a_e, a_q, a_location);
	}
	public final DecoratedNode getChild_e() {
		// `Util.demand` forces the child. Writing the result back means later calls skip the
		// evaluation, and `getChildLazy` then returns the forced node.
		final DecoratedNode result = (DecoratedNode)Util.demand(child_e);
		child_e = result;
		return result;
	}
	public final DecoratedNode getChild_q() {
		final DecoratedNode result = (DecoratedNode)Util.demand(child_q);
		child_q = result;
		return result;
	}
	@Override
	public Object getChild(final int index) {
		// Any index other than 0 or 1 yields null rather than an exception.
		switch (index) {
		default: return null;
		case 0: return getChild_e();
		case 1: return getChild_q();
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		default: return null;
		case 0: return child_e;
		case 1: return child_q;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site recorded here, so every index returns null.
		switch (index) {
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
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
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds the term as a `Paccess` node. Its arguments are `e` undecorated, a freshly
		// built `.` token, `q` undecorated, and a location. The token and the location are wrapped
		// in thunks, so they are computed only if demanded.
		return new Paccess(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), new Thunk(
			new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// The dot token gets a `PbogusLoc` location, since it corresponds to no source
					// text of its own.
					return new TDot_t(new StringCatter("."), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
				}
			}), Thunk.transformUndecorate(context.childDecoratedLazy(i_q)), new Thunk(
			new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					// The location is read from the term returned by `PgetTermThatWasDecorated`
					// for this context, cast to `Alocation`.
					return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
				}
			}));
	}
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:inhDecoratedAccessHandler erroneously claimed to forward");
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
	@Override
	public String getName() {
		return "silver:compiler:definition:core:inhDecoratedAccessHandler";
	}
	@Override
	public final TypeRep getType() {
		try {
			// Checks that the forced `e` child's runtime type unifies with `Decorated Expr`.
			// Either a failed unification or any `SilverException` is rethrown as a
			// `TraceException` naming child `e`.
			if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")), Reflection.getType(getChild_e())))
				throw new SilverInternalError("Unification failed.");
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:inhDecoratedAccessHandler'", e);
		}
		try {
			if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), Reflection.getType(getChild_q())))
				throw new SilverInternalError("Unification failed.");
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:core:inhDecoratedAccessHandler'", e);
		}
		// After both children check out, the node's own type is plain `Expr`.
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	public static final RTTIManager.Prodleton<PinhDecoratedAccessHandler> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PinhDecoratedAccessHandler> {
		@Override
		public final PinhDecoratedAccessHandler reify(final NAST origAST, final ConsCell inhs, final TypeRep r, final NAST[] subs, final String[] annoNames, final NAST[] annoAsts) {
			assert annoNames.length == annoAsts.length;
			int i = 0;
			{
				final TypeRep t1 = new BaseTypeRep("silver:compiler:definition:core:Expr");
				// The requested type `r` must unify with `Expr`, otherwise reification of this
				// production is rejected.
				if(!TypeRep.unify(r, t1))
					throw new SilverError("reify is constructing " + r.toString() + ", but found " + t1.toString() + " production silver:compiler:definition:core:inhDecoratedAccessHandler AST.");
			}
			// Exactly two subtrees are accepted. For example, a `subs` of length 3 throws with
			// "expected 2 child(ren), but got 3".
			if(subs.length != 2)
				throw new SilverError("Production silver:compiler:definition:core:inhDecoratedAccessHandler expected 2 child(ren), but got " + subs.length + ".");
			final String[] expAnnos = { "silver:core:location" };
			// Annotation names must equal `["silver:core:location"]` exactly. An empty `annoNames`
			// fails, and so does any extra name.
			if(!Arrays.equals(annoNames, expAnnos))
				throw new SilverError("Production silver:compiler:definition:core:inhDecoratedAccessHandler expected " + Util.namesToString(expAnnos, "no") + " annotation(s), but got " + Util.namesToString(annoNames, "none") + ".");
			Object c_e = null;
			Object c_q = null;
			{
				Object child = null;
				try {
					// Reifies subtree 0 as a `Decorated Expr`. A failure is wrapped with the
					// production name, the child name `e`, the child count 2 and the index 0.
					child = Reflection.reify(inhs, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")), subs[0]);
				} catch(final SilverException e) {
					throw new ChildReifyTraceException("silver:compiler:definition:core:inhDecoratedAccessHandler", "e", 2, 0, e);
				} finally {
					c_e = child;
				}
			}
			{
				Object child = null;
				try {
					// Same as above for subtree 1, reified as a `Decorated QNameAttrOccur` at
					// index 1.
					child = Reflection.reify(inhs, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), subs[1]);
				} catch(final SilverException e) {
					throw new ChildReifyTraceException("silver:compiler:definition:core:inhDecoratedAccessHandler", "q", 2, 1, e);
				} finally {
					c_q = child;
				}
			}
			Object a_location = null;
			{
				Object anno = null;
				try {
					// The name check above guarantees one annotation name. Reading `annoAsts[0]`
					// relies on `annoAsts` having the same length, which is what the assertion at
					// the top checks.
					anno = Reflection.reify(inhs, new BaseTypeRep("silver:core:Location"), annoAsts[0]);
				} catch(final SilverException e) {
					throw new AnnotationReifyTraceException("silver:compiler:definition:core:inhDecoratedAccessHandler", "silver:core:location", e);
				} finally {
					a_location = anno;
				}
			}
			return new PinhDecoratedAccessHandler(c_e, c_q, a_location);
		}
		@Override
		public final PinhDecoratedAccessHandler constructDirect(final Object[] children, final Object[] annotations) {
			int i = 0;
			// Children are taken positionally, `e` then `q`. The counter is then reset so
			// annotations also start at index 0.
			final Object c_e = children[i++];
			final Object c_q = children[i++];
			i = 0;
			final Object a_location = annotations[i++];
			return new PinhDecoratedAccessHandler(c_e, c_q, a_location);
		}
		@Override
		public final String getName() {
			return "silver:compiler:definition:core:inhDecoratedAccessHandler";
		}
		@Override
		public final RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
			return NExpr.nonterminalton;
		}
		@Override
		public final String getTypeUnparse() {
			// Human-readable signature of the production: two decorated children and an `Expr`
			// result.
			return "top::Expr ::= e::Decorated! Expr q::Decorated! QNameAttrOccur ";
		}
		@Override
		public final int getChildCount() {
			return 2;
		}
		@Override
		public final int getAnnoCount() {
			return 1;
		}
		/**
		 * Exposes `occurs_inh`, which is not declared in this class.
		 */
		public final String[] getOccursInh() {
			return occurs_inh;
		}
		@Override
		public final String[] getChildTypes() {
			return childTypes;
		}
		@Override
		public final Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	@Override
	public final RTTIManager.Prodleton<PinhDecoratedAccessHandler> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<NExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NExpr> {
		@Override
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node from positional arrays: children 0 and 1, then annotation 0.
			// `originCtx` is not passed on.
			return new PinhDecoratedAccessHandler(children[0], children[1], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type: a two-argument function with a named `location` annotation, applied in
			// turn to `Decorated Expr`, `Decorated QNameAttrOccur` and `Location`, producing
			// `Expr`.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { "location" }), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:core:inhDecoratedAccessHandler";
		}
	}
	/**
	 * Fills the two shared synthesized slots. It has to run before any instance's `unparse` or
	 * `typerep` is demanded, because `getSynthesized` otherwise returns null for those indices.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Unparse is `e.unparse ++ ("." ++ q.unparse)`. The inner append sits in a
				// `Thunk`, so it is built only when the outer append needs it. For example, if `e`
				// unparses to "x" and `q` to "a", the result is "x.a".
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_e, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new Thunk<Object>(
					new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("."), context.childDecoratedSynthesizedLazy(i_q, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur) }, null);
						}
					}) }, null);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The type of the whole access is taken directly from `q`'s `typerep`. The `e`
				// child is not consulted for it.
				return context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur);
			}
		};
	}
}
