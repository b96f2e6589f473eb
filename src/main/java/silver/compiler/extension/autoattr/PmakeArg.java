/*
 * Builds the expression that stands for one argument in the autoattr functor extension, from a
 * location, a decorated environment, a decorated attribute name and a named signature element.
 * `invoke` wraps the four arguments in a fresh node and decorates it. It then reads the node's
 * locals to return either a bare reference to the local `at` or an attribute access on that
 * reference. Children are held as possibly lazy objects and are forced and cached on first typed
 * access. The static tables are shared by every instance, and the overrides hand them to the
 * decoration runtime by index.
 */
package silver.compiler.extension.autoattr;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.env.NNamedSignatureElement;
import silver.core.NLocation;
import silver.core.PbogusLoc;
import silver.core.Pnew;

public final class PmakeArg extends FunctionNode {
	/**
	 * Child indices; `getChild`, `getChildLazy` and `invoke`'s reads of `loc` all depend on this
	 * order, which `Factory` also follows.
	 */
	public static final int i_loc = 0;
	public static final int i_env = 1;
	public static final int i_attrName = 2;
	public static final int i_input = 3;
	/**
	 * The local count comes from `Init` and sizes every per-local table below, so all keys passed
	 * to the local getters must be below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_makeArg;
	public static final String[] occurs_local = new String[PmakeArg.num_local_attrs];
	/**
	 * One row per child, but the static block allocates only rows 0 and 3, for the `Location` and
	 * `NamedSignatureElement` children; `env` and `attrName` arrive already decorated, so their
	 * rows stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
	public static final Lazy[][] childTransDecSites = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[PmakeArg.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PmakeArg.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PmakeArg.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PmakeArg.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[PmakeArg.num_local_attrs][];
	/**
	 * Holds -1 for each of the four children.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[PmakeArg.num_local_attrs];
	static {
		// Inherited rows are sized by each child nonterminal's inherited attribute count, and the
		// trans rows by its synthesized count.
		childInheritedAttributes[0] = new Lazy[NLocation.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[NLocation.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NLocation.num_syn_attrs];
		childInheritedAttributes[3] = new Lazy[NNamedSignatureElement.num_inh_attrs];
		childTransInheritedAttributes[3] = new Lazy[NNamedSignatureElement.num_syn_attrs][];
		childTransDecSites[3] = new Lazy[NNamedSignatureElement.num_syn_attrs];
	}
	private Object child_loc;
	private Object child_env;
	private Object child_attrName;
	private Object child_input;
	/**
	 * Arguments are stored exactly as passed and may still be unevaluated thunks.
	 */
	public PmakeArg(Object c_loc, Object c_env, Object c_attrName, Object c_input) {
		super();

		this.child_loc = c_loc;
		this.child_env = c_env;
		this.child_attrName = c_attrName;
		this.child_input = c_input;
	}
	public final NLocation getChild_loc() {
		// `Util.demand` forces a thunk; writing the result back means later calls and
		// `getChildLazy` see the forced value instead of evaluating again.
		NLocation undecorated = (NLocation) Util.demand(this.child_loc);
		this.child_loc = undecorated;

		return undecorated;
	}
	public final DecoratedNode getChild_env() {
		DecoratedNode undecorated = (DecoratedNode) Util.demand(this.child_env);
		this.child_env = undecorated;

		return undecorated;
	}
	public final DecoratedNode getChild_attrName() {
		DecoratedNode undecorated = (DecoratedNode) Util.demand(this.child_attrName);
		this.child_attrName = undecorated;

		return undecorated;
	}
	public final NNamedSignatureElement getChild_input() {
		NNamedSignatureElement undecorated = (NNamedSignatureElement) Util.demand(this.child_input);
		this.child_input = undecorated;

		return undecorated;
	}
	@Override
	public Object getChild(final int index) {
		// Any index outside 0..3 yields null rather than an exception.
		switch (index) {
			case i_loc:
				return getChild_loc();
			case i_env:
				return getChild_env();
			case i_attrName:
				return getChild_attrName();
			case i_input:
				return getChild_input();
			default:
				return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_loc:
				return this.child_loc;
			case i_env:
				return this.child_env;
			case i_attrName:
				return this.child_attrName;
			case i_input:
				return this.child_input;
			default:
				return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index yields null.
		switch (index) {
			default:
				return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 4;
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PmakeArg.localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PmakeArg.childInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return PmakeArg.localTransInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return PmakeArg.childTransInheritedAttributes[key];
	}
	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return PmakeArg.localTransDecSites[key];
	}
	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return PmakeArg.childTransDecSites[key];
	}
	@Override
	public Lazy getLocal(final int key) {
		return PmakeArg.localAttributes[key];
	}
	@Override
	public Lazy getLocalDecSite(final int key) {
		return PmakeArg.localDecSites[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return PmakeArg.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return PmakeArg.occurs_local[i];
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:autoattr:makeArg";
	}
	public static NExpr invoke(final OriginContext originCtx, final Object c_loc, final Object c_env, final Object c_attrName, final Object c_input) {
		try {
			// Build the function node from its arguments.
			PmakeArg dnode = new PmakeArg(c_loc, c_env, c_attrName, c_input);
			// Decorating it gives the context the locals and children are read from.
			DecoratedNode context = dnode.decorate(originCtx);
			// Both locals are read as is and cast to `Boolean`; `&&` short-circuits, so
			// `attrOccursOnHead` is read only when `validTypeHead` is true. When both hold, the
			// result is a `Paccess` of the base reference, a dot token and an attribute
			// occurrence; otherwise it is the base reference alone. Each part sits in a `Thunk`,
			// so no subtree is built until something demands it.
			NExpr forward = ((Boolean)context.localAsIs(Init.silver_compiler_extension_autoattr_Functor_sv_110_2_validTypeHead__ON__silver_compiler_extension_autoattr_makeArg)).booleanValue() && ((Boolean)context.localAsIs(Init.silver_compiler_extension_autoattr_Functor_sv_108_2_attrOccursOnHead__ON__silver_compiler_extension_autoattr_makeArg)).booleanValue() ? new Paccess(false, new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							// References the decorated local `at`, undecorated again for the new
							// tree, and positions it at the `loc` child.
							return new PbaseExpr(false, Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_autoattr_Functor_sv_104_2_at__ON__silver_compiler_extension_autoattr_makeArg)), Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)));
						}
					}), new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							// The dot token gets a bogus location instead of `loc`, while the
							// surrounding nodes use `loc`.
							return new TDot_t(new StringCatter("."), PbogusLoc.invoke(originCtx));
						}
					}), new Thunk(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return new PqNameAttrOccur(false, new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// The attribute name is taken as is from the `attrName`
										// child and passed through `Pnew` before becoming the name
										// inside the attribute occurrence.
										return Util.uncheckedCast(Pnew.invoke(originCtx, context.childAsIsLazy(i_attrName)));
									}
								}), Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)));
						}
					}), Thunk.transformUndecorate(context.childDecoratedLazy(i_loc))) : new PbaseExpr(false, Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_autoattr_Functor_sv_104_2_at__ON__silver_compiler_extension_autoattr_makeArg)), Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)));
			return forward;
		} catch (Throwable t) {
			// Any failure, such as a bad `Boolean` cast on a local, is rethrown wrapped with the
			// function's full name.
			throw new TraceException("Error while evaluating function silver:compiler:extension:autoattr:makeArg", t);
		}
	}
	public static final class Factory extends NodeFactory<NExpr> {
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children must come in the `i_` order (`loc`, `env`, `attrName`, `input`); the
			// annotations array is ignored.
			return PmakeArg.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}
		public final common.AppTypeRep getType() {
			// Describes the type `Location -> Decorated Env -> Decorated QName ->
			// NamedSignatureElement -> Expr`, nesting one application per argument around a
			// four-argument function type.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[0]), new common.BaseTypeRep("silver:core:Location")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName"))), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() {
			return "silver:compiler:extension:autoattr:makeArg";
		}
	}
	/**
	 * Single shared factory, so callers can apply the function generically through `NodeFactory`.
	 */
	public static final NodeFactory<NExpr> factory = new Factory();
}
