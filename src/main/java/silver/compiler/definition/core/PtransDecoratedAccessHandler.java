/*
 * Implements an expression node with two decorated children, an `Expr` `e` and a `QNameAttrOccur`
 * `q`, plus a `silver:core:location` annotation, whose printed form is `e` followed by "." and
 * `q`. Attribute equations live in static `Lazy` tables that every instance shares, and
 * `initProductionAttributeDefinitions` fills the unparse and typerep entries. Each child is held
 * as a deferred value until first demanded, then cached as a `DecoratedNode`. `evalUndecorate`
 * rebuilds the node as a `Paccess` with a "." token. `Prodleton` rebuilds nodes from an AST with
 * shape checks, and `Factory` builds them from positional argument arrays.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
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

import java.util.Arrays;

import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.PgetTermThatWasDecorated;

public final class PtransDecoratedAccessHandler extends NExpr {

	/**
	 * Child positions used with `childDecoratedLazy`, `childDecoratedSynthesizedLazy` and the
	 * per-child tables below; `e` is slot 0 and `q` is slot 1.
	 */
	public static final int i_e = 0;
	public static final int i_q = 1;
	public static final String[] childTypes = {null, null};

	/**
	 * Sizes every per-local table in this class, so all of them accept the same key range 0 to
	 * `num_local_attrs - 1`.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_transDecoratedAccessHandler;

	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * These tables are static, so an equation stored at one attribute index applies to every
	 * instance of this node; unset slots stay null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	static {
		// Child 0 uses the unqualified counts, the same ones that size this node's own tables,
		// matching `e` being an `Expr`; child 1 is sized by `NQNameAttrOccur`'s counts instead.
		childInheritedAttributes[0] = new Lazy[num_inh_attrs];
		// Only the outer array is allocated, so each synthesized-attribute slot starts as a null
		// inner array.
		childTransInheritedAttributes[0] = new Lazy[num_syn_attrs][];
		childTransDecSites[0] = new Lazy[num_syn_attrs];
		childInheritedAttributes[1] = new Lazy[NQNameAttrOccur.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[NQNameAttrOccur.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[NQNameAttrOccur.num_syn_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either the deferred value passed to a constructor or, once a getter has run, the
	 * demanded `DecoratedNode` that replaced it.
	 */
	private Object child_e;
	private Object child_q;

	public static final RTTIManager.Prodleton<PtransDecoratedAccessHandler> prodleton = new PtransDecoratedAccessHandler.Prodleton();
	public static final NodeFactory<NExpr> factory = new PtransDecoratedAccessHandler.Factory();
	/**
	 * Only the two children and the location reach the object; the children are stored unforced,
	 * so nothing is evaluated at construction.
	 */
	public PtransDecoratedAccessHandler(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e, final Object c_q, final Object a_silver_core_location) {
		super(true, a_silver_core_location);
		this.child_e = c_e;
		this.child_q = c_q;
	}
	/**
	 * Defaults `isUniqueInvocation` to false.
	 */
	public PtransDecoratedAccessHandler(final NOriginInfo origin, final Object c_e, final Object c_q, final Object a_silver_core_location) {
		this(
			origin,
			false,
			c_e,
			c_q,
			a_silver_core_location
		);
	}
	/**
	 * Defaults the origin to null.
	 */
	public PtransDecoratedAccessHandler(final boolean isUniqueInvocation, final Object c_e, final Object c_q, final Object a_silver_core_location) {
		this(
			null,
			isUniqueInvocation,
			c_e,
			c_q,
			a_silver_core_location
		);
	}
	/**
	 * Shortest form, used by `reify`, `constructDirect` and `Factory`, chaining to null origin and
	 * false uniqueness.
	 */
	public PtransDecoratedAccessHandler(final Object c_e, final Object c_q, final Object a_silver_core_location) {
		this(
			null,
			c_e,
			c_q,
			a_silver_core_location
		);
	}

	/**
	 * `Util.demand` forces the stored value, and writing the result back means later calls skip
	 * forcing; the cast fails if the child does not demand to a `DecoratedNode`.
	 */
	public final DecoratedNode getChild_e() {
		final DecoratedNode result = (DecoratedNode)Util.demand(this.child_e);
		this.child_e = result;
		return result;
	}

	public final DecoratedNode getChild_q() {
		final DecoratedNode result = (DecoratedNode)Util.demand(this.child_q);
		this.child_q = result;
		return result;
	}



	/**
	 * Forces the child; any index other than 0 or 1 yields null rather than an exception.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_e();
			case 1: return this.getChild_q();
			default: return null;
		}
	}

	/**
	 * Unlike `getChild`, returns the field as it stands, which may still be unforced if no getter
	 * has run yet.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return this.child_e;
			case 1: return this.child_q;
			default: return null;
		}
	}

	/**
	 * No index maps to a decoration site here, so every call returns null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * The index is an attribute slot in the shared table; for example the unparse slot returns the
	 * equation set in `initProductionAttributeDefinitions`, while a slot never assigned returns
	 * null.
	 */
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

	/**
	 * Undecorates both children and wraps them in a `Paccess`; the "." token (with a bogus
	 * location) and the location of the term that was decorated are both wrapped in thunks, so
	 * neither is computed until `Paccess` demands it.
	 */
	@Override
	public Node evalUndecorate(DecoratedNode context) {
		return new Paccess(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), new Thunk(new Thunk.Evaluable<Object>() {

			@Override
			public final Object eval() {
				return new TDot_t(new StringCatter("."), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
			}
		}), Thunk.transformUndecorate(context.childDecoratedLazy(i_q)), new Thunk(new Thunk.Evaluable<Object>() {

			@Override
			public final Object eval() {
				return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
			}
		}));
	}

	/**
	 * With no forward, any call to `evalForward` reaching this node is treated as an internal
	 * error.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:transDecoratedAccessHandler erroneously claimed to forward");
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
		return "silver:compiler:definition:core:transDecoratedAccessHandler";
	}

	/**
	 * Forces both children, then checks that each child's runtime type unifies with the decorated
	 * type this node declares; a failure is rethrown as a `TraceException` naming the child, and
	 * success always yields plain `Expr`.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")), Reflection.getType(this.getChild_e()))) {
				throw new SilverInternalError("Unification failed.");
			}
		}
		catch (final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:transDecoratedAccessHandler'", e);
		}
		try {
			if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), Reflection.getType(this.getChild_q()))) {
				throw new SilverInternalError("Unification failed.");
			}
		}
		catch (final SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:core:transDecoratedAccessHandler'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	/**
	 * Installs the only two equations defined for this node. Unparse appends `e`'s unparse to "."
	 * plus `q`'s unparse, with the inner append delayed by a thunk; for example "x" and "a" give
	 * "x.a". Typerep takes `q`'s typerep, decorates it with this context and no inherited
	 * attributes, and reads its `asNtOrDecType`.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_e, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new Thunk<Object>(new Thunk.Evaluable<Object>() {

					@Override
					public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("."), context.childDecoratedSynthesizedLazy(i_q, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur)}, null);
					}
				})}, null);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {

			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Passing null for the inherited-attribute arrays supplies none, so only the
				// `asNtOrDecType` equation's own needs decide whether this evaluates.
				return ((Decorable)context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_asNtOrDecType__ON__silver_compiler_definition_type_Type);
			}
		};
	}

	/**
	 * Rebuilds nodes of this kind from generic AST values, checking the result type, the child
	 * count and the annotation names before reifying anything.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PtransDecoratedAccessHandler> {

		@Override
		public PtransDecoratedAccessHandler reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			int ia_silver_core_location = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			// Unification can fill type variables in `resultType`, so a caller asking for a
			// variable type receives `Expr`.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:transDecoratedAccessHandler AST.");
			}
			if (!(childASTs.length == 2)) {
				throw new SilverError("Production silver:compiler:definition:core:transDecoratedAccessHandler expected " + "2" + " child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// `Arrays.equals` compares order and length, so exactly one annotation named
			// "silver:core:location" is accepted; none, extra or renamed annotations fail.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:core:transDecoratedAccessHandler expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_e = null;
			Object c_q = null;
			try {
				// Children are reified as decorated types; a failure is wrapped with the child's
				// name, the child count 2 and its position so the trace points at the exact child.
				c_e = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")), childASTs[0]);
			}
			catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:transDecoratedAccessHandler", "e", 2, 0, e);
			}
			try {
				c_q = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), childASTs[1]);
			}
			catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:transDecoratedAccessHandler", "q", 2, 1, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			}
			catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:transDecoratedAccessHandler", "silver:core:location", e);
			}
			return new PtransDecoratedAccessHandler(c_e, c_q, a_silver_core_location);
		}

		/**
		 * Reads children and annotations purely by position; `counter` is reset to 0 because
		 * annotations are indexed from the start of their own array.
		 */
		@Override
		public PtransDecoratedAccessHandler constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_e = children[counter];
			counter++;
			final Object c_q = children[counter];
			counter++;
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new PtransDecoratedAccessHandler(c_e, c_q, a_silver_core_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:core:transDecoratedAccessHandler";
		}

		@Override
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
			return NExpr.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Readable signature used when reporting this node's type; the exclamation marks mark
			// both children as uniquely decorated.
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

		/**
		 * Returns the inherited-attribute name table that this class inherits, not one declared
		 * here.
		 */
		public String[] getOccursInh() {
			return PtransDecoratedAccessHandler.occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return PtransDecoratedAccessHandler.childTypes;
		}
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PtransDecoratedAccessHandler.childInheritedAttributes;
		}

	}
	@Override
	public RTTIManager.Prodleton<PtransDecoratedAccessHandler> getProdleton() {
		return prodleton;
	}

	/**
	 * Builds nodes from argument arrays; `invoke` ignores `originCtx` and expects children at
	 * indices 0 and 1 and the location at annotation index 0.
	 */
	public static final class Factory extends NodeFactory<NExpr> {

		@Override
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PtransDecoratedAccessHandler(children[0], children[1], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:core:transDecoratedAccessHandler";
		}

	}
}
