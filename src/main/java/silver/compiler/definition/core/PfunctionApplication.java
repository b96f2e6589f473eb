/*
 * Represents a function-call expression with three decorated children (the callee `e`, the
 * positional arguments `es` and the annotation arguments `anns`) plus a `silver:core:location`
 * annotation. The node never defines call semantics itself: `evalForward` reads the `isPartial`
 * attribute of both argument lists and forwards to either a partial-application or an invocation
 * node built from the same decorated children. Static tables indexed by attribute number hold
 * definitions shared by every instance; `initProductionAttributeDefinitions` fills in the
 * `unparse` and `freeVars` entries. The nested `Prodleton` and `Factory` build instances either
 * from reflected ASTs or from plain child and annotation arrays.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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
import silver.util.treeset.Isilver_core_Semigroup_silver_util_treeset_Set_a0;

public final class PfunctionApplication extends NExpr {
	/**
	 * Child positions used throughout: as the `getChild` switch cases, as arguments to
	 * `childDecorated`/`childDecoratedLazy`, and as the outer index of the per-child static
	 * tables.
	 */
	public static final int i_e = 0;
	public static final int i_es = 1;
	public static final int i_anns = 2;
	/**
	 * One entry per child, all null here.
	 */
	public static final String[] childTypes = {null,null,null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_functionApplication;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so every instance shares one set of attribute definitions, indexed
	 * by the attribute numbers assigned in `Init`.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	/**
	 * The outer index is the child position; each inner array is sized in the static block below
	 * to match that child's nonterminal.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * Holds -1 for each of the three children.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static{
		// Inner arrays are sized from each child's own nonterminal: `e` uses `NExpr` counts, `es`
		// uses `NAppExprs` and `anns` uses `NAnnoAppExprs`. The translation-attribute arrays are
		// sized by synthesized-attribute count, not inherited.
		childInheritedAttributes[i_e] = new Lazy[NExpr.num_inh_attrs];
		childTransInheritedAttributes[i_e] = new Lazy[NExpr.num_syn_attrs][];
		childTransDecSites[i_e] = new Lazy[NExpr.num_syn_attrs];
		childInheritedAttributes[i_es] = new Lazy[NAppExprs.num_inh_attrs];
		childTransInheritedAttributes[i_es] = new Lazy[NAppExprs.num_syn_attrs][];
		childTransDecSites[i_es] = new Lazy[NAppExprs.num_syn_attrs];
		childInheritedAttributes[i_anns] = new Lazy[NAnnoAppExprs.num_inh_attrs];
		childTransInheritedAttributes[i_anns] = new Lazy[NAnnoAppExprs.num_syn_attrs][];
		childTransDecSites[i_anns] = new Lazy[NAnnoAppExprs.num_syn_attrs];
	}
	
	// Constructor
	private Object child_e;
	/**
	 * Each child field starts as whatever the caller passed (possibly an unevaluated thunk). The
	 * getters below overwrite it with the demanded `DecoratedNode`, so later reads skip the
	 * demand.
	 */
	private Object child_es;
	private Object child_anns;
	/**
	 * Only the three children and the location are kept; neither `origin` nor `isUniqueInvocation`
	 * is stored by this constructor.
	 */
	public PfunctionApplication(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e, final Object c_es, final Object c_anns, final Object a_silver_core_location) {
		super(true, a_silver_core_location);
		this.child_e = c_e;
		this.child_es = c_es;
		this.child_anns = c_anns;
	}
	/**
	 * The shorter constructors fill in defaults: `isUniqueInvocation` becomes false and `origin`
	 * becomes null.
	 */
	public PfunctionApplication(final NOriginInfo origin, final Object c_e, final Object c_es, final Object c_anns, final Object a_silver_core_location) {
		this(origin, false, c_e, c_es, c_anns, a_silver_core_location);
	}
	public PfunctionApplication(final boolean isUniqueInvocation, final Object c_e, final Object c_es, final Object c_anns, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_e, c_es, c_anns, a_silver_core_location);
	}
	public PfunctionApplication(final Object c_e, final Object c_es, final Object c_anns, final Object a_silver_core_location) {
		this(null, c_e, c_es, c_anns, a_silver_core_location);
	}
	
	// Child access
	public final DecoratedNode getChild_e() {
		// `Util.demand` forces the stored value; writing the result back caches it, so a second
		// call returns the same node without re-evaluating.
		final DecoratedNode result = (DecoratedNode)Util.<DecoratedNode>demand(child_e);
		child_e = result;
		return result;
	}
	public final DecoratedNode getChild_es() {
		final DecoratedNode result = (DecoratedNode)Util.<DecoratedNode>demand(child_es);
		child_es = result;
		return result;
	}
	public final DecoratedNode getChild_anns() {
		final DecoratedNode result = (DecoratedNode)Util.<DecoratedNode>demand(child_anns);
		child_anns = result;
		return result;
	}
	// Generic child access
	public Object getChild(final int index) {
		// An index outside 0..2 yields null rather than an exception; `getChildLazy` behaves the
		// same way.
		switch(index) {
			case 0: return getChild_e();
			case 1: return getChild_es();
			case 2: return getChild_anns();
		}
		return null;
	}
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_e;
			case 1: return child_es;
			case 2: return child_anns;
		}
		return null;
	}
	/**
	 * The switch has no cases, so this returns null for every index.
	 */
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		}
		return null;
	}
	public final int getNumberOfChildren() { return 3; }
	
	// Synthesized access
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	
	// Inherited access
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	/**
	 * `key` here is a child position (0..2), selecting that child's inherited-attribute table.
	 */
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
	public Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
	public Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
	public Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }
	
	/**
	 * Rebuilds concrete syntax for `e(es, anns)` as a `Papplication`, keeping the order callee,
	 * "(" token, arguments, "," token, annotations, ")" token. The token terminals get bogus
	 * locations. The node's own location is taken from the term that was decorated, fetched lazily
	 * inside a thunk. Each child is passed through `Thunk.transformUndecorate`, so children are
	 * undecorated only when demanded.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return new Papplication(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
			return new TLParen_t(new StringCatter("("), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
		} }), Thunk.transformUndecorate(context.childDecoratedLazy(i_es)), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
			return new TComma_t(new StringCatter(","), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
		} }), Thunk.transformUndecorate(context.childDecoratedLazy(i_anns)), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
			return new TRParen_t(new StringCatter(")"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
		} }), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
			return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
		} }));
	}
	
	/**
	 * Every instance forwards; `evalForward` supplies the target.
	 */
	public boolean hasForward() { return true; }
	public Node evalForward(final DecoratedNode context) {
		// Chooses the forward target. If `es` reports `isPartial` true (for example a call with a
		// hole among its arguments), the `partialApplication` factory is used. Otherwise `anns` is
		// checked the same way, and only if both are false does `functionInvocation` build the
		// forward. Because of `||` short-circuiting, `anns.isPartial` is not demanded when `es` is
		// already partial. Both targets receive the same three decorated children lazily, plus a
		// thunk for the location of the decorated term.
		return (((Boolean)context.childDecorated(i_es).synthesized(Init.silver_compiler_definition_core_isPartial__ON__silver_compiler_definition_core_AppExprs)) .booleanValue() || ((Boolean)context.childDecorated(i_anns).synthesized(Init.silver_compiler_definition_core_isPartial__ON__silver_compiler_definition_core_AnnoAppExprs)) .booleanValue() ? PpartialApplication.factory : PfunctionInvocation.factory).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedLazy(i_e), context.childDecoratedLazy(i_es), context.childDecoratedLazy(i_anns)}, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
			return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
		} })});
	}
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	
	
	// Local access
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	/**
	 * Like the other local accessors, indexes the shared static tables by the local attribute
	 * number; `key` must be below `num_local_attrs`.
	 */
	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

	/**
	 * Fully qualified production name, repeated by `Prodleton` and `Factory.toString` and in every
	 * reify error message.
	 */
	public String getName() { return "silver:compiler:definition:core:functionApplication"; }

	// Prodleton management
	public static final class Prodleton extends RTTIManager.Prodleton<PfunctionApplication> {
		public String getName() { return "silver:compiler:definition:core:functionApplication"; }
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
		/**
		 * Signature text: all three children are `Decorated!`, which is why `reify` and `getType`
		 * wrap each child type in `DecoratedTypeRep`.
		 */
		public String getTypeUnparse() { return "top::Expr ::= e::Decorated! Expr es::Decorated! AppExprs anns::Decorated! AnnoAppExprs "; }
		public int getChildCount() { return 3; }
		/**
		 * Matches the single `silver:core:location` annotation checked in `reify` and read in
		 * `constructDirect`.
		 */
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
		
		/**
		 * Validates the reflected AST before building. First, `resultType` must unify with `Expr`.
		 * Second, there must be exactly three child ASTs. Third, the annotation names must equal
		 * exactly `["silver:core:location"]`; `Arrays.equals` is order- and length-sensitive, so
		 * an extra or missing name fails. Each child is then reified as a decorated type. A
		 * failure is rethrown naming the child, the count 3 and its index, so `es` failing reports
		 * index 1.
		 */
		public PfunctionApplication reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			Object c_e = null;
			Object c_es = null;
			Object c_anns = null;
			Object a_silver_core_location = null;
			final TypeRep expectedLHS = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if (TypeRep.unify(resultType, expectedLHS) == false) throw new SilverError("reify is constructing " + resultType.toString() + ", but found "+expectedLHS.toString()+" production silver:compiler:definition:core:functionApplication AST.");
			// For example, two child ASTs produce "expected 3 child(ren), but got 2." before any
			// child is reified.
			if (childASTs.length != 3) throw new SilverError("Production silver:compiler:definition:core:functionApplication expected 3 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:definition:core:functionApplication expected " + Util.namesToString(expectedAnnotationNames, "no")+" annotation(s), but got " + Util.namesToString(annotationNames, "none")+".");
			try {
				c_e = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:functionApplication", "e", 3, 0, e);
			}
			try {
				c_es = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:AppExprs")), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:functionApplication", "es", 3, 1, e);
			}
			try {
				c_anns = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs")), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:functionApplication", "anns", 3, 2, e);
			}
			try {
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:functionApplication", "silver:core:location", e);
			}
			// Uses the four-argument constructor, so origin is null and `isUniqueInvocation` is
			// false for reified nodes.
			return new PfunctionApplication(c_e, c_es, c_anns, a_silver_core_location);
		}
		
		/**
		 * Reads `children[0..2]` in order, then resets the counter to read `annos[0]` as the
		 * location. Extra array elements are ignored; a shorter array throws
		 * `ArrayIndexOutOfBoundsException`.
		 */
		public PfunctionApplication constructDirect(Object[] children, Object[] annos) {
			int counter;
			counter = 0;
			Object c_e = children[counter];
			counter++;
			Object c_es = children[counter];
			counter++;
			Object c_anns = children[counter];
			counter++;
			counter = 0;
			Object a_silver_core_location = annos[counter];
			counter++;
			return new PfunctionApplication(c_e, c_es, c_anns, a_silver_core_location);
		}
	}
	public RTTIManager.Prodleton<PfunctionApplication> getProdleton() {
		return prodleton;
	}
	/**
	 * Single shared instance returned by `getProdleton` for every node.
	 */
	public static final RTTIManager.Prodleton<PfunctionApplication> prodleton = new Prodleton();
	public static final NodeFactory<NExpr> factory = new Factory();
	// Factory
	public static final class Factory extends NodeFactory<NExpr> {
		public Factory() {}
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// `originCtx` is not passed on; the node is built with a null origin, like the reify
			// path.
			return new PfunctionApplication(children[0], children[1], children[2], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type built inside-out: a three-child function type with a named `location`
			// annotation, applied in turn to Decorated `Expr`, Decorated `AppExprs`, Decorated
			// `AnnoAppExprs` and `Location`, and finally to the result type `Expr`.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:AppExprs"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		public final String toString() {
			return "silver:compiler:definition:core:functionApplication";
		}
	}
	

	/**
	 * Forces each child and unifies its runtime type with the expected decorated type. A mismatch
	 * raises `SilverInternalError`, which is wrapped in a `TraceException` naming the offending
	 * child. When all three unify, the result is always plain `Expr`.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")), Reflection.getType(getChild_e()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '" + "e" + "' of production '" + "silver:compiler:definition:core:functionApplication" + "'", e);
		}
		try {
			if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:AppExprs")), Reflection.getType(getChild_es()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '" + "es" + "' of production '" + "silver:compiler:definition:core:functionApplication" + "'", e);
		}
		try {
			if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs")), Reflection.getType(getChild_anns()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '" + "anns" + "' of production '" + "silver:compiler:definition:core:functionApplication" + "'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	

	// Attribute definitions
	static void initProductionAttributeDefinitions() {
		// unparse definition
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			// Builds the text as right-nested string appends: `e ++ ("(" ++ (es ++ ("," ++ (anns
			// ++ ")"))))`. For example, if `e` unparses to "f", `es` to "a" and `anns` to "l=1",
			// the result is "f(a,l=1)". The comma is emitted even when `anns` unparses to nothing,
			// giving "f(a,)" in that case. Later pieces sit in thunks, so each child's unparse is
			// demanded only when the append reaches it.
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_e, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("("), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_es, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
							return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(","), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_anns, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AnnoAppExprs), new StringCatter(")")}, null);
							} })}, null);
						} })}, null);
					} })}, null);
				} })}, null);
			}
		};
		
		// free variables definition
		if(synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) { synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr); }
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(
			// base collection contribution
			new Lazy() {
				// `freeVars` is a collection attribute: the shared `CAfreeVars` is created only if
				// the slot is still empty, so other contributions attach to the same object, and
				// this `Lazy` becomes its base value. The base is the union of the three
				// children's free-variable sets, combined through the tree-set `Semigroup` append.
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// Nested as `e ∪ (es ∪ anns)`. The inner union is wrapped in a thunk, so the
					// argument sets are combined only when the outer append demands them.
					return ((NodeFactory<Object>)Util.<NodeFactory<Object>>uncheckedCast(new Isilver_core_Semigroup_silver_util_treeset_Set_a0().getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_e, Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
						return ((NodeFactory<Object>)Util.<NodeFactory<Object>>uncheckedCast(new Isilver_core_Semigroup_silver_util_treeset_Set_a0().getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_es, Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AppExprs), context.childDecoratedSynthesizedLazy(i_anns, Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_AnnoAppExprs)}, null);
					} })}, null);
				}
			});
		
		
	}
}
