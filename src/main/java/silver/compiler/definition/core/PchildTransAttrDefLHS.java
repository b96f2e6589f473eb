/*
 * Represents a definition left-hand side of the form `q.attr`, where `q` names a child and `attr`
 * is a translation attribute on it, and both arrive already decorated. Attribute equations live in
 * static `Lazy` tables that every instance shares; they stay empty until
 * `initProductionAttributeDefinitions` fills them, and instance methods only index into them. Each
 * child field starts as whatever was passed in (a thunk or a value) and is overwritten with the
 * demanded `DecoratedNode` on first access. `Prodleton` rebuilds a node from an AST by reflection,
 * `Factory` builds one from plain arrays, and `evalUndecorate` maps the decorated form back to a
 * `transAttrDefLHS` node.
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

import silver.compiler.definition.type.PprettyType;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * All equation tables are static, so a change made to them by one instance or by initialization
 * applies to every instance of this production.
 */
public final class PchildTransAttrDefLHS extends NDefLHS {
	/**
	 * Positions of the two children, used with `context.childDecorated` and `childDecoratedLazy`
	 * in the equations and undecoration below; they match the case labels in `getChild` and
	 * `getChildLazy`.
	 */
	public static final int i_q = 0;
	public static final int i_attr = 1;

	/**
	 * One null slot per child; `Prodleton.getChildTypes` exposes this array as it is.
	 */
	public static final String[] childTypes = new String[] { null, null, };
	/**
	 * The local count comes from `Init`, and every per-local array below is sized from it, so a
	 * local index from `Init` is valid for all of them.
	 */
	public static final int num_local_attrs =
		     							Init.count_local__ON__silver_compiler_definition_core_childTransAttrDefLHS;
	/**
	 * Local attribute names indexed by local index; `getNameOfLocalAttr` reads this array
	 * directly, with no bounds check of its own.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Per-child tables of inherited equations, each sized to the inherited attribute count of that
	 * child's nonterminal: `QName` for slot 0, `QNameAttrOccur` for slot 1.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static { childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs]; }
	static { childInheritedAttributes[1] = new Lazy[NQNameAttrOccur.num_inh_attrs]; }

	/**
	 * For each child, one slot per synthesized attribute of that child's nonterminal, each holding
	 * a further array of inherited equations for a translation attribute.
	 */
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	static { childTransInheritedAttributes[0] = new Lazy[NQName.num_syn_attrs][]; }
	static { childTransInheritedAttributes[1] = new Lazy[NQNameAttrOccur.num_syn_attrs][]; }

	/**
	 * Per child and per synthesized attribute of that child, a decoration site for a translation
	 * attribute; returned by `getChildTransDecSites`.
	 */
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	static { childTransDecSites[0] = new Lazy[NQName.num_syn_attrs]; }
	static { childTransDecSites[1] = new Lazy[NQNameAttrOccur.num_syn_attrs]; }

	/**
	 * `localAttributes` holds the equations for `existingProblems` and `ty`, which
	 * `initProductionAttributeDefinitions` fills; `getLocal` returns null for any index it leaves
	 * unset.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	/**
	 * The outer arrays are allocated here, but their inner arrays are not;
	 * `getLocalInheritedAttributes` returns null for any local whose inner array was never set.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];

	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];


	/**
	 * -1 for both children; `localInhContextTypeVars` holds Java's default of 0 for every entry.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each field holds either an unevaluated thunk or the `DecoratedNode` it produced; the getters
	 * below replace the thunk with the result after the first demand.
	 */
	private Object child_q;
	private Object child_attr;

	/**
	 * One shared `Prodleton` for reflection-based construction; returned by `getProdleton`.
	 */
	public static final RTTIManager.Prodleton<PchildTransAttrDefLHS> prodleton = new Prodleton();

	/**
	 * Only the two children and the location are kept: `origin` and `isUniqueInvocation` are not
	 * stored by this constructor, and the first argument to `super` is fixed at true.
	 */
	public PchildTransAttrDefLHS(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_q, final Object c_attr, final Object a_silver_core_location) {
		super(true, a_silver_core_location);
		this.child_q = c_q;
		this.child_attr = c_attr;
	}
	/**
	 * Delegates with `isUniqueInvocation` set to false.
	 */
	public PchildTransAttrDefLHS(final NOriginInfo origin, final Object c_q, final Object c_attr, final Object a_silver_core_location) {
		this(origin, false, c_q, c_attr, a_silver_core_location);
	}
	/** Unsafe constructor that does <em>not</em> set an origin location. */
	public PchildTransAttrDefLHS(final boolean isUniqueInvocation, final Object c_q, final Object c_attr, final Object a_silver_core_location) { this(null, isUniqueInvocation, c_q, c_attr, a_silver_core_location); }

	/** Unsafe constructor that does <em>not</em> set an origin location. */
	public PchildTransAttrDefLHS(final Object c_q, final Object c_attr, final Object a_silver_core_location) { this(null, c_q, c_attr, a_silver_core_location); }

	/**
	 * `Util.demand` forces the stored value; casting and writing it back means later calls skip
	 * the demand. A value that is not a `DecoratedNode` fails at the cast with
	 * `ClassCastException`.
	 */
	public final DecoratedNode getChild_q() {
		final Object demanded = Util.demand(child_q);
		DecoratedNode result = (DecoratedNode)demanded;
		child_q = result;
		return result;
	}
	/**
	 * Same demand, cast and cache steps as `getChild_q`, applied to the `attr` child.
	 */
	public final DecoratedNode getChild_attr() {
		final Object demanded = Util.demand(child_attr);
		DecoratedNode result = (DecoratedNode)demanded;
		child_attr = result;
		return result;
	}

	/**
	 * Forces the child through its getter; any index other than 0 or 1 yields null rather than an
	 * exception.
	 */
	@Override
	public final Object getChild(final int i) {
		switch(i) {
			case 0: return getChild_q();
			case 1: return getChild_attr();
			default: return null;
		}
	}

	/**
	 * Returns the field without forcing it, so the result is a thunk until `getChild` or a getter
	 * has run for that child, and the `DecoratedNode` afterwards.
	 */
	@Override
	public final Object getChildLazy(final int i) {
		switch(i) {
			case 0: return child_q;
			case 1: return child_attr;
			default: return null;
		}
	}

	/**
	 * No child has a decoration site here, so every index returns null.
	 */
	@Override
	public final Lazy getChildDecSite(final int i) {
		switch(i) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * Returns null for a synthesized index that has no equation registered in
	 * `initProductionAttributeDefinitions`.
	 */
	@Override
	public final Lazy getSynthesized(final int synIndex) { return synthesizedAttributes[synIndex]; }

	@Override
	public final Lazy[] getLocalInheritedAttributes(final int prodIndex) { return localInheritedAttributes[prodIndex]; }

	@Override
	public final Lazy[] getChildInheritedAttributes(final int chIndex) { return childInheritedAttributes[chIndex]; }

	@Override
	public final Lazy[][] getLocalTransInheritedAttributes(final int prodIndex) { return localTransInheritedAttributes[prodIndex]; }

	@Override
	public final Lazy[][] getChildTransInheritedAttributes(final int chIndex) { return childTransInheritedAttributes[chIndex]; }

	@Override
	public final Lazy[] getLocalTransDecSites(final int prodIndex) { return localTransDecSites[prodIndex]; }

	@Override
	public final Lazy[] getChildTransDecSites(final int chIndex) { return childTransDecSites[chIndex]; }

	/**
	 * Builds the undecorated `transAttrDefLHS` from both children, each undecorated lazily from
	 * the context's decorated children. The location is also deferred: it is read from the term
	 * that was decorated only when demanded.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PtransAttrDefLHS(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_q)), Thunk.transformUndecorate(context.childDecoratedLazy(i_attr)), new Thunk(new Thunk.Evaluable() { public final Object eval() {
			return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
		}}));
	}

	/**
	 * This production has no forward, so `evalForward` is never expected to be reached.
	 */
	@Override
	public final boolean hasForward() {
		return false;
	}

	/**
	 * Reaching this means `hasForward` was bypassed; the error names the production.
	 */
	@Override
	public final Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:childTransAttrDefLHS erroneously claimed to forward");
	}

	/**
	 * Returns null for every index unless something else fills `forwardInheritedAttributes`, since
	 * this production does not forward.
	 */
	@Override
	public final Lazy getForwardInheritedAttributes(final int fii) { return forwardInheritedAttributes[fii]; }

	@Override
	public final Lazy getLocal(final int localIndex) { return localAttributes[localIndex]; }

	@Override
	public final Lazy getLocalDecSite(final int localIndex) { return localDecSites[localIndex]; }

	@Override
	public final boolean getLocalIsForward(final int localIndex) { return localIsForward[localIndex]; }
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	@Override
	public final String getName() {
		return "silver:compiler:definition:core:childTransAttrDefLHS";
	}

	/**
	 * Forces both children and unifies each one's runtime type with `Decorated QName` or
	 * `Decorated QNameAttrOccur`. A unification failure, or any `SilverException` raised while
	 * reflecting, is wrapped in a `TraceException` naming the child. When both checks pass, the
	 * result is always plain `DefLHS`.
	 */
	@Override
	public final TypeRep getType() {
		final TypeRep resultType;
try {
			final TypeRep expectedQType = new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"));
			if (!TypeRep.unify(expectedQType, Reflection.getType(getChild_q()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:core:childTransAttrDefLHS'", e);
		}
try {
			final TypeRep expectedAttrType = new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"));
			if (!TypeRep.unify(expectedAttrType, Reflection.getType(getChild_attr()))) { throw new SilverInternalError("Unification failed."); }
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:definition:core:childTransAttrDefLHS'", e);
		}
		resultType = new BaseTypeRep("silver:compiler:definition:core:DefLHS");
		return resultType;
	}

	/**
	 * Fills the static tables once for all instances; until this runs, `getSynthesized` and
	 * `getLocal` return null for these indices.
	 */
	static void initProductionAttributeDefinitions() {
		// The name of the left-hand side is simply the name of child `q`.
		synthesizedAttributes[Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_DefLHS] = new Lazy() { public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			return context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName);
		}};
		// Concatenates `q`'s unparse, a dot and `attr`'s unparse; for example, `e` and `pp` give
		// `e.pp`.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS] = new Lazy() { public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			return new StringCatter(((StringCatter)context.childDecorated(i_q).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName)), new StringCatter(new StringCatter("."), (StringCatter)context.childDecorated(i_attr).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur)));
		}};
		// True only if there are no existing problems, the `attr` child's declaration is
		// synthesized, and the inherited `defLHSattr`'s declaration is inherited. `&&`
		// short-circuits, so each declaration is decorated only when the checks before it pass.
		synthesizedAttributes[Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS] = new Lazy() { public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			return !(Boolean)context.localAsIs(Init.silver_compiler_definition_core_ProductionBody_sv_523_2_existingProblems__ON__silver_compiler_definition_core_childTransAttrDefLHS) && (Boolean)((Decorable)context.childDecorated(i_attr).synthesized(Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo) && (Boolean)((Decorable)((DecoratedNode)context.inherited(Init.silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS)).synthesized(Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo);
		}};
		// True when a lookup already failed or the type is an error, so no further errors are reported
		localAttributes[Init.silver_compiler_definition_core_ProductionBody_sv_523_2_existingProblems__ON__silver_compiler_definition_core_childTransAttrDefLHS] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// `||` short-circuits, so the typerep's `isError` is consulted only when both
			// attribute lookups succeeded.
			OriginContext originCtx = context.originCtx;
			return !(Boolean)((DecoratedNode)context.inherited(Init.silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS)).synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur) || !(Boolean)context.childDecorated(i_attr).synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur) || (Boolean)((Decorable)context.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type);
		}};
		// The errors collection is created by whichever registration runs first, so the order of
		// the two `addPiece` calls does not matter; both append to the same `CAerrors`.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
			// This piece contributes at most one error. It yields nil when `existingProblems`
			// holds; otherwise it yields an error if `attr` is not synthesized, else an error if
			// `defLHSattr` is not inherited, and nil otherwise.
			OriginContext originCtx = context.originCtx;
			return (Boolean)context.localAsIs(Init.silver_compiler_definition_core_ProductionBody_sv_523_2_existingProblems__ON__silver_compiler_definition_core_childTransAttrDefLHS) ? ConsCell.nil : !(Boolean)((Decorable)context.childDecorated(i_attr).synthesized(Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo) ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() { public final Object eval() {
			// The error is located at the term that `attr` was decorated from; the location is
			// computed only when demanded.
			return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
				return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_attr)))).getAnno_silver_core_location();
			}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
			// For `attr` named `pp` on child `e`, this gives: Translation attribute 'pp' is not
			// synthesized, and cannot have attributes defined on it for child 'e'.
			return new StringCatter(new StringCatter("Translation attribute '"), new StringCatter(((StringCatter)context.childDecorated(i_attr).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur)), new StringCatter(new StringCatter("' is not synthesized, and cannot have attributes defined on it for child '"), new StringCatter(((StringCatter)context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName)), new StringCatter("'")))));
		}}));
		}}), ConsCell.nil) : !(Boolean)((Decorable)((DecoratedNode)context.inherited(Init.silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS)).synthesized(Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo) ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() { public final Object eval() {
			return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
				return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_attr)))).getAnno_silver_core_location();
			}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
			// The message uses this node's own unparse; for example, `syn` on `e.pp` gives:
			// Attribute 'syn' is not inherited and cannot be defined on 'e.pp'.
			return new StringCatter(new StringCatter("Attribute '"), new StringCatter(((StringCatter)context.childDecorated(i_attr).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur)), new StringCatter(new StringCatter("' is not inherited and cannot be defined on '"), new StringCatter(((StringCatter)context.synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS)), new StringCatter("'")))));
		}}));
		}}), ConsCell.nil) : ConsCell.nil;
		}});
		// The `ty` local is the monotype of the type scheme found by looking up `q`'s name, and it
		// is decorated with this context.
		localAttributes[Init.silver_compiler_definition_core_ProductionBody_sv_533_2_ty__ON__silver_compiler_definition_core_childTransAttrDefLHS] = new Lazy() { public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			return ((Decorable)((DecoratedNode)context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType);
		}};
		// Same guard as above, so this piece lands in the single shared errors collection
		// regardless of which registration created it.
		if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			// Reports an error only when `attr` was found and `ty` is neither a nonterminal nor a
			// unique-decorated type. Unlike the earlier piece, this check does not consult
			// `existingProblems`. The error is located at `q`'s term.
			return (Boolean)context.childDecorated(i_attr).synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur) && !(Boolean)context.localDecorated(Init.silver_compiler_definition_core_ProductionBody_sv_533_2_ty__ON__silver_compiler_definition_core_childTransAttrDefLHS).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type) && !(Boolean)context.localDecorated(Init.silver_compiler_definition_core_ProductionBody_sv_533_2_ty__ON__silver_compiler_definition_core_childTransAttrDefLHS).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isUniqueDecorated__ON__silver_compiler_definition_type_Type) ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() { public final Object eval() {
			return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() { public final Object eval() {
				return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_q)))).getAnno_silver_core_location();
			}}), new Thunk(new Thunk.Evaluable() { public final Object eval() {
			// With child `e` whose `ty` pretty-prints as `Integer`, this gives: Inherited
			// equations on translation attributes on child e of type Integer are not supported.
			return new StringCatter(new StringCatter("Inherited equations on translation attributes on child "), new StringCatter(((StringCatter)context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName)), new StringCatter(new StringCatter(" of type "), new StringCatter(PprettyType.invoke(new OriginContext(context.getNode(), null), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_core_ProductionBody_sv_533_2_ty__ON__silver_compiler_definition_core_childTransAttrDefLHS))), new StringCatter(" are not supported")))));
		}}));
		}}), ConsCell.nil) : ConsCell.nil;
		}});
		// The equations are on the translation attribute, so this is its type, not the child's (the
		// ty local). existingProblems reads this typerep's isError so that an erroneous type
		// suppresses the errors in this production.
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS] = new Lazy() { public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			// This is `attr`'s typerep as computed by `QNameAttrOccur`.
			return context.childDecorated(i_attr).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur);
		}};
	}

	/**
	 * Reflection-based construction: checks the result type, the child count and the annotation
	 * names before reifying children, so a malformed AST fails before any child work is done.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PchildTransAttrDefLHS> {
		@Override
		public final PchildTransAttrDefLHS reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled; the later code indexes both
			// annotation arrays with `a_idx`.
			assert(annotationNames.length == annotationASTs.length);
			int a_idx = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:DefLHS");
			// Unification may bind type variables in `resultType`, so a caller asking for a
			// polymorphic type gets it resolved to `DefLHS`.
			if(!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:childTransAttrDefLHS AST.");
			// Exactly two child ASTs are required; anything else raises a `SilverError` stating
			// the count received.
			if(childASTs.length != 2) throw new SilverError("Production silver:compiler:definition:core:childTransAttrDefLHS expected 2 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] { "silver:core:location", };
			// Names must match exactly and in order: only `silver:core:location` is accepted, so
			// both missing and extra annotations fail here.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:definition:core:childTransAttrDefLHS expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			int c_idx = 0;
			Object c_q = null;
// Each child is reified at its decorated type; a failure is rethrown with the child's name and its
// index, 0 for `q`.
try {
			c_q = ((Object)Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[c_idx]));
} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:childTransAttrDefLHS", "q", childASTs.length, c_idx, e);
			}
			// `c_idx` advances after each child, so `attr` reads `childASTs[1]`, and a failure
			// there reports index 1.
			c_idx++;
			Object c_attr = null;
try {
			c_attr = ((Object)Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), childASTs[c_idx]));
} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:childTransAttrDefLHS", "attr", childASTs.length, c_idx, e);
			}
			c_idx++;
			Object a_silver_core_location = null;
try {
			// The single annotation is reified as `silver:core:Location` from `annotationASTs[0]`.
			a_silver_core_location = ((Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[a_idx]));
} catch(final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:childTransAttrDefLHS", "silver:core:location", e);
			}
			a_idx++;
			// Uses the constructor that sets no origin.
			final PchildTransAttrDefLHS result = (PchildTransAttrDefLHS)new PchildTransAttrDefLHS(c_q, c_attr, a_silver_core_location);
			return result;
		}

		@Override
		public final PchildTransAttrDefLHS constructDirect(final Object[] children, final Object[] annos) {
			int i = 0;
			final Object o_q = children[i];
			i++;
			final Object o_attr = children[i];
			i++;
			i = 0;
			final Object o_a_silver_core_location = annos[i];
			i++;
			final PchildTransAttrDefLHS result = (PchildTransAttrDefLHS)new PchildTransAttrDefLHS(o_q, o_attr, o_a_silver_core_location);
			return result;
		}

		@Override
		public final String getName() {
			return "silver:compiler:definition:core:childTransAttrDefLHS";
		}

		@Override
		public final RTTIManager.Nonterminalton<NDefLHS> getNonterminalton() {
			return NDefLHS.nonterminalton;
		}

		@Override
		public final String getTypeUnparse() {
			// Signature text for this production: both children are declared `Decorated!`.
			return "top::DefLHS ::= q::Decorated! QName attr::Decorated! QNameAttrOccur ";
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
		 * Returns `occurs_inh`, which this class inherits rather than declares.
		 */
		public final String[] getOccursInh() { return occurs_inh; }

		@Override
		public final String[] getChildTypes() { return childTypes; }

		@Override
		public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	@Override
	public RTTIManager.Prodleton<PchildTransAttrDefLHS> getProdleton() {
		return prodleton;
	}

	/**
	 * Shared factory for building this production from an argument array.
	 */
	public static final NodeFactory<NDefLHS> factory = new Factory();

	public static final class Factory extends NodeFactory<NDefLHS> {
		@Override
		public final NDefLHS invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// `originCtx` is not used, and the array lengths are not checked; at least two
			// children and one annotation must be present.
			return new PchildTransAttrDefLHS(children[0], children[1], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// The type is built by applying a function type constructor, declared with 2 and the
			// single name `location`, in turn to the `q`, `attr` and `location` types and then to
			// `DefLHS`.
			final TypeRep qType = new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"));
			final TypeRep attrType = new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"));
			final TypeRep locationType = new BaseTypeRep("silver:core:Location");
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { "location", }), qType), attrType), locationType), new BaseTypeRep("silver:compiler:definition:core:DefLHS"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:core:childTransAttrDefLHS";
		}
	}
}
