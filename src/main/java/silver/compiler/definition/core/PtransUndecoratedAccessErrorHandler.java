/*
 * Implements a Silver `Expr` production whose children are an already-decorated expression `e` and
 * an already-decorated attribute reference `q`, plus a `location` annotation. It never forwards.
 * Its behaviour comes from static `Lazy` tables shared by all instances, which
 * `initProductionAttributeDefinitions` fills. Those entries make `unparse` print `e.q`, take the
 * type from `q`'s attribute type, and add one error saying a translation attribute cannot be
 * accessed from an undecorated type. `evalUndecorate` rebuilds the node as an ordinary `Paccess`
 * over undecorated copies of both children. `Prodleton` and `Factory` build instances from ASTs or
 * argument arrays, and `Prodleton.reify` first checks the child count and annotation names.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.langutil.CAerrors;

 public final class PtransUndecoratedAccessErrorHandler extends NExpr {



	/**
	 * Positions of the two children, used with `context.childDecorated`, `childDecoratedLazy` and
	 * `childDecoratedSynthesizedLazy` in the attribute equations and in `evalUndecorate`.
	 */
	public static final int i_e = 0;
	public static final int i_q = 1;
	public static final String childTypes[] = {null
	, null
	};
	/**
	 * The local-attribute count comes from `Init`, and every local table below is sized by it, so
	 * those arrays all share one index space.
	 */
	public static final int num_local_attrs = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_transUndecoratedAccessErrorHandler;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NExpr.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NExpr.num_syn_attrs];
	/**
	 * The per-child tables have a first dimension of 2, one slot per child. The static block sizes
	 * slot 0 by `Expr`'s attribute counts and slot 1 by `QNameAttrOccur`'s, because the two
	 * children have different nonterminal types.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[0] = new common.Lazy[NExpr.num_inh_attrs];
		childTransInheritedAttributes[0] = new common.Lazy[NExpr.num_syn_attrs][];
		childTransDecSites[0] = new common.Lazy[NExpr.num_syn_attrs];
		childInheritedAttributes[1] = new common.Lazy[NQNameAttrOccur.num_inh_attrs];
		childTransInheritedAttributes[1] = new common.Lazy[NQNameAttrOccur.num_syn_attrs][];
		childTransDecSites[1] = new common.Lazy[NQNameAttrOccur.num_syn_attrs];
	}

	/**
	 * Both children get -1 here, so neither has an inherited-context type variable.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each field starts as whatever the constructor received, which may be an unevaluated thunk.
	 * The getters overwrite it with the demanded result, so later calls reuse the value instead of
	 * evaluating it again.
	 */
	private Object child_e;
	private Object child_q;

	/**
	 * Forces child `e`, caches the result in the field, and casts it to `DecoratedNode`, which
	 * matches the `Decorated! Expr` child type.
	 */
	public final DecoratedNode getChild_e() {
		common.DecoratedNode result = (common.DecoratedNode)common.Util.demand(child_e);
		this.child_e = result;
		return result;
	}
	public final DecoratedNode getChild_q() {
		common.DecoratedNode result = (common.DecoratedNode)common.Util.demand(child_q);
		this.child_q = result;
		return result;
	}

	/**
	 * Forcing accessor: index 0 or 1 demands that child, and any other index gives null rather
	 * than throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_e();
		case 1: return getChild_q();
		default: return null;
		}
		
	}

	/**
	 * Non-forcing accessor: returns the stored object as it is, which may still be a thunk if no
	 * forcing getter has run yet.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_e;
		case 1: return child_q;
		default: return null;
		}
	}

	/**
	 * Neither child has a decoration site, so every index returns null.
	 */
	@Override
	public common.Lazy getChildDecSite(final int index) {
		switch (index) {
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 2; }

	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

	public common.Lazy[] getLocalInheritedAttributes(int key) { return localInheritedAttributes[key]; }
	public common.Lazy[] getChildInheritedAttributes(int key) { return childInheritedAttributes[key]; }
	public common.Lazy[][] getLocalTransInheritedAttributes(int key) { return localTransInheritedAttributes[key]; }
	public common.Lazy[][] getChildTransInheritedAttributes(int key) { return childTransInheritedAttributes[key]; }
	public common.Lazy[] getLocalTransDecSites(int key) { return localTransDecSites[key]; }
	public common.Lazy[] getChildTransDecSites(int key) { return childTransDecSites[key]; }

	/**
	 * Builds `Paccess(false, e', '.', q', loc)`, where `e'` and `q'` are the undecorated forms of
	 * the children. The dot token carries the text "." and a bogus location. `loc` is the location
	 * of the term that was decorated. Both thunks stay unevaluated until `Paccess` demands them.
	 */
	@SuppressWarnings("unchecked")
	public common.Node evalUndecorate(final DecoratedNode context) {
		return (new silver.compiler.definition.core.Paccess(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), new Thunk(new Thunk.Evaluable<Object>() {

public final Object eval() {
return new TDot_t(new common.StringCatter("."), silver.core.PbogusLoc.invoke(new OriginContext(context.getNode(), null)));}
}), Thunk.transformUndecorate(context.childDecoratedLazy(i_q)), new Thunk(new Thunk.Evaluable<Object>() {

public final Object eval() {
return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();}
})));
	}


	/**
	 * Because this returns false, `evalForward` is not expected to run, and calling it throws an
	 * internal error.
	 */
	public boolean hasForward() { return false; }

	public common.Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:transUndecoratedAccessErrorHandler erroneously claimed to forward");
	}

	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

	public Lazy getLocal(final int key) { return localAttributes[key]; }
	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	/**
	 * All other constructors end here. `NExpr` receives `true` and the location annotation, and
	 * the two children are stored as given, forced or not.
	 */
	public PtransUndecoratedAccessErrorHandler(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e, final Object c_q, final Object a_silver_core_location) {
		super(true, a_silver_core_location);
		this.child_e = c_e;
		this.child_q = c_q;
	}

	/**
	 * Defaults `isUniqueInvocation` to false.
	 */
	public PtransUndecoratedAccessErrorHandler(final NOriginInfo origin, final Object c_e, final Object c_q, final Object a_silver_core_location) {
		this(origin, false, c_e, c_q, a_silver_core_location);
	}

	/**
	 * Defaults the origin to null.
	 */
	public PtransUndecoratedAccessErrorHandler(final boolean isUniqueInvocation, final Object c_e, final Object c_q, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_e, c_q, a_silver_core_location);
	}

	/**
	 * Defaults both the origin and `isUniqueInvocation`, through the four-argument overload.
	 */
	public PtransUndecoratedAccessErrorHandler(final Object c_e, final Object c_q, final Object a_silver_core_location) {
		this(null, c_e, c_q, a_silver_core_location);
	}

	public String getName() { return "silver:compiler:definition:core:transUndecoratedAccessErrorHandler"; }

	/**
	 * Forces both children and checks that each one's runtime type unifies with `Decorated Expr`
	 * or `Decorated QNameAttrOccur` respectively. A mismatch is wrapped in a `TraceException` that
	 * names the failing child. When both checks pass the result is always plain `Expr`.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")), Reflection.getType(getChild_e()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:transUndecoratedAccessErrorHandler'", e);
		}
		try {
			if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), Reflection.getType(getChild_q()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:core:transUndecoratedAccessErrorHandler'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	public final static RTTIManager.Prodleton<PtransUndecoratedAccessErrorHandler> prodleton = new Prodleton();

	public final static class Prodleton extends RTTIManager.Prodleton<PtransUndecoratedAccessErrorHandler> {
		/**
		 * Rebuilds the node from a reflected AST. It rejects a result type that does not unify
		 * with `Expr`, a child count other than 2, and any annotation list other than exactly
		 * `silver:core:location`. For example, an AST with 3 children fails with "expected 2
		 * child(ren), but got 3".
		 */
		public PtransUndecoratedAccessErrorHandler reify(NAST origAST, ConsCell rules, final TypeRep resultType,final NAST[] childASTs,final String[] annotationNames,final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep defaultReturnType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if (!TypeRep.unify(resultType, defaultReturnType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + defaultReturnType.toString() + " production silver:compiler:definition:core:transUndecoratedAccessErrorHandler AST.");
			}
			if (childASTs.length != 2)
				throw new common.exceptions.SilverError("Production silver:compiler:definition:core:transUndecoratedAccessErrorHandler expected 2 child(ren), but got " + childASTs.length + ".");
			java.lang.String[] expectedAnnotationNames = { "silver:core:location"};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:compiler:definition:core:transUndecoratedAccessErrorHandler expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

			Object c_e, c_q, a_silver_core_location;
			c_e = null;
			try {
				// Each child is reified against its declared decorated type. A failure is rethrown
				// with the child name, the total child count 2 and the child's index, so a failing
				// `q` reports index 1.
				c_e = common.Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")), childASTs[0]);

			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:transUndecoratedAccessErrorHandler", "e", 2, 0, e);
			}
			c_q = null;
			try {
				c_q = common.Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), childASTs[1]);

			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:transUndecoratedAccessErrorHandler", "q", 2, 1, e);
			}
			a_silver_core_location = null;
			try {
				// `annotationASTs[0]` exists here because the name check above already required
				// exactly one annotation.
				a_silver_core_location = common.Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:transUndecoratedAccessErrorHandler", "silver:core:location", e);
			}
			return new PtransUndecoratedAccessErrorHandler(c_e, c_q, a_silver_core_location);
		}
		/**
		 * Reads the arguments by position with no length checks. `counter` restarts at 0 because
		 * annotations come from their own array, not after the children.
		 */
		public PtransUndecoratedAccessErrorHandler constructDirect(Object[] children, Object[] annotations) {
			int counter = 0;
			Object c_e = children[counter];
			counter++;
			Object c_q = children[counter];
			counter++;
			counter = 0;
			Object a_silver_core_location = annotations[counter];
			counter++;
			return new PtransUndecoratedAccessErrorHandler(c_e, c_q, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:core:transUndecoratedAccessErrorHandler"; }
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
		public String getTypeUnparse() { return "top::Expr ::= e::Decorated! Expr q::Decorated! QNameAttrOccur "; }
		public int getChildCount() { return 2; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public RTTIManager.Prodleton<PtransUndecoratedAccessErrorHandler> getProdleton() { return prodleton; }

	public final static NodeFactory<NExpr> factory = new Factory();

	public final static class Factory extends NodeFactory<NExpr> {

		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Same layout as `constructDirect`: `children[0]` is `e`, `children[1]` is `q`, and
			// `annotations[0]` is the location. `originCtx` is not passed on.
			return new PtransUndecoratedAccessErrorHandler(children[0], children[1], annotations[0]);
		}
		public final AppTypeRep getType() {
			// A curried function type built from the inside out: a 2-parameter function with the
			// `location` annotation is applied to `Decorated Expr`, then `Decorated
			// QNameAttrOccur`, then `Location`, and finally the result `Expr`.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() { return "silver:compiler:definition:core:transUndecoratedAccessErrorHandler"; }
	}
	/**
	 * Installs this production's equations into the static tables. Until it runs, the `unparse`
	 * and `typerep` slots read by `getSynthesized` hold nothing from this class.
	 */
	static void initProductionAttributeDefinitions() {
		// `unparse` is `e.unparse ++ ("." ++ q.unparse)`, joined with the String `Semigroup`
		// append. The inner concatenation is a thunk, so `q`'s unparse is only demanded when the
		// outer append needs it. For example, "x" and "foo" give "x.foo".
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
			return new silver.core.Isilver_core_Semigroup_String().getMember_append()
					.invoke(new OriginContext(context.getNode(), null),new Object[]{context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new Thunk<>(new Thunk.Evaluable<Object>() {

			public final Object eval() {
			return new silver.core.Isilver_core_Semigroup_String().getMember_append()
					.invoke(new OriginContext(context.getNode(), null),new Object[]{new common.StringCatter("."), context.childDecoratedSynthesizedLazy(i_q, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur)}, null);}
			})}, null);}
		};
		// Takes `q`'s `typerep`, decorates that `Type` with no inherited attributes, and returns
		// its `asNtOrDecType`. The expression's type therefore depends only on the attribute, not
		// on `e`.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
			return ((Decorable)context.childDecorated(i_q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_asNtOrDecType__ON__silver_compiler_definition_type_Type);}
		};
		// `errors` is a collection attribute. The `CAerrors` holder is created only if this slot
		// is still empty, so pieces added for the same slot are kept together.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null)
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
			return (Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {

			public final Object eval() {
			return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {

			public final Object eval() {
			return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();}
			}),
			new Thunk(new Thunk.Evaluable<Object>() {

			public final Object eval() {
			return new common.StringCatter(new common.StringCatter("Cannot access translation attribute "), new common.StringCatter((common.StringCatter)((Decorable)context.childDecorated(i_q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo), new common.StringCatter(" from an undecorated type")));}
			}));}
			}), ConsCell.nil)
			);}
		});
	}

}
