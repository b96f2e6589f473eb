/*
 * Represents one comma step of a left-recursive list of named ASTs: an existing list `t`, a comma
 * terminal, and a new element `h`, combined into a longer list node of type NamedASTs_c. The three
 * children are stored as possibly-unevaluated objects and forced on demand through the typed
 * getters. The static attribute tables hold this production's attribute rules and are shared by
 * every instance. initProductionAttributeDefinitions fills in the rules for unparse, ast and
 * errors, so it must run before any instance is decorated. The nested Prodleton rebuilds instances
 * from reflected ASTs, and the Factory builds them from a plain child array.
 */
package silver.reflect.concretesyntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.langutil.CAerrors;

public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0 extends NNamedASTs_c {

	/**
	 * Holds either a thunk or the already-forced child; getChild_t replaces the thunk with its
	 * value after the first demand.
	 */
	private Object child_t;
	public final static int i_t = 0;
	/**
	 * Forces the stored child and writes the result back into the field, so later calls skip
	 * re-evaluation and getChildLazy then returns the forced value.
	 */
	public final NNamedASTs_c getChild_t() {
		NNamedASTs_c result = (NNamedASTs_c) Util.demand(child_t);
		child_t = result;
		return result;
	}

	private Object child__G_1;
	public final static int i__G_1 = 1;
	public final TComma_t getChild__G_1() {
		TComma_t result = (TComma_t) Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}

	private Object child_h;
	public final static int i_h = 2;
	public final NNamedAST_c getChild_h() {
		NNamedAST_c result = (NNamedAST_c) Util.demand(child_h);
		child_h = result;
		return result;
	}

	/**
	 * Index-based access used by the runtime; indices outside 0 to 2 yield null rather than
	 * throwing.
	 */
	@Override
	public Object getChild(final int i) {
		switch (i) {
		case i_t: {
			return getChild_t();
		}
		case i__G_1: {
			return getChild__G_1();
		}
		case i_h: {
			return getChild_h();
		}
		default:
			return null;
		}
	}

	/**
	 * Returns the raw field, which may still be an unevaluated thunk, so callers can pass a child
	 * on without forcing it.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch (i) {
		case i_t: {
			return child_t;
		}
		case i__G_1: {
			return child__G_1;
		}
		case i_h: {
			return child_h;
		}
		default:
			return null;
		}
	}

	/**
	 * No child has a decoration site here, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int i) {
		switch (i) {
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	/**
	 * The entry for the comma terminal at index 1 is null, while the two nonterminal children
	 * carry their full type names.
	 */
	public final static String childTypes[] = {"silver:reflect:concretesyntax:NamedASTs_c", null, "silver:reflect:concretesyntax:NamedAST_c"};
	
	public final static int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0;
	public static final String occurs_local[] = new String[num_local_attrs];

	/**
	 * These tables are static, so attribute rules are installed once per production and shared by
	 * all nodes built from it.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Only slots 0 and 2 receive arrays: slot 0 uses this nonterminal's inherited count, slot 2
	 * uses NamedAST_c's count, and the terminal slot 1 stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		childInheritedAttributes[0] = new Lazy[num_inh_attrs];
		childInheritedAttributes[2] = new Lazy[NNamedAST_c.num_inh_attrs];
	}
	/**
	 * Sized by synthesized attribute counts rather than inherited ones, again only for the two
	 * nonterminal children.
	 */
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	static {
		childTransInheritedAttributes[0] = new Lazy[num_syn_attrs][];
		childTransInheritedAttributes[2] = new Lazy[NNamedAST_c.num_syn_attrs][];
	}
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	static {
		childTransDecSites[0] = new Lazy[num_syn_attrs];
		childTransDecSites[2] = new Lazy[NNamedAST_c.num_syn_attrs];
	}

	/**
	 * One entry for each of the three children, all -1.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Rebuilds an undecorated copy. The two nonterminal children are undecorated lazily through
	 * the context, while the terminal is reused as it is stored.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0((Object) context.childUndecoratedLazy(i_t), (Object) child__G_1, (Object) context.childUndecoratedLazy(i_h));
	}
	

	/**
	 * Defines all of its attributes directly, so evalForward must never be reached.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0 erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}

	/**
	 * The index is a synthesized attribute slot from Init; slots this production does not define
	 * return null.
	 */
	@Override
	public Lazy getSynthesized(final int i) {
		return synthesizedAttributes[i];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int i) {
		return childTransInheritedAttributes[i];
	}

	@Override
	public Lazy[] getChildTransDecSites(final int i) {
		return childTransDecSites[i];
	}

	/**
	 * Sized by the local attribute count from Init; the accessors below index these tables
	 * directly.
	 */
	public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
	public final static Lazy[] localDecSites = new Lazy[num_local_attrs];
	public final static boolean[] localIsForward = new boolean[num_local_attrs];
	@Override
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	@Override
	public Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
	}
	@Override
	public boolean getLocalIsForward(final int i) {
		return localIsForward[i];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public final static Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public final static Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int i) {
		return localTransInheritedAttributes[i];
	}
	@Override
	public Lazy[] getLocalTransDecSites(final int i) {
		return localTransDecSites[i];
	}

	@Override
	public String getName() {
		return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0";
	}

	/**
	 * Checks each child's runtime type against its declared type before reporting the node's type.
	 * Any unification failure is rethrown as a TraceException naming the offending child.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c"), Reflection.getType(getChild_t()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 't' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:Comma_t"), Reflection.getType(getChild__G_1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:NamedAST_c"), Reflection.getType(getChild_h()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'h' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0'", e);
		}
		// The result type is fixed because the production's left-hand side is not polymorphic.
		return new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c");
	}

	/**
	 * Every other constructor delegates here; the origin argument is accepted but not stored by
	 * this body.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0(final NOriginInfo origin, final boolean uniqInvocation, final Object child_t, final Object child__G_1, final Object child_h) {
		super(uniqInvocation);
		this.child_t = child_t;
		this.child__G_1 = child__G_1;
		this.child_h = child_h;
	}

	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0(final NOriginInfo origin, final Object child_t, final Object child__G_1, final Object child_h) {
		this(origin, false, child_t, child__G_1, child_h);
	}

	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0(final boolean uniqInvocation, final Object child_t, final Object child__G_1, final Object child_h) {
		this(null, uniqInvocation, child_t, child__G_1, child_h);
	}

	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0(final Object child_t, final Object child__G_1, final Object child_h) {
		this(null, child_t, child__G_1, child_h);
	}

	/**
	 * Writes the attribute rules into the shared synthesizedAttributes table. Each rule is a Lazy
	 * evaluated later against a decorated node's context.
	 */
	static void initProductionAttributeDefinitions() {
		updateSynthDef: {
			synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedASTs_c] = new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					// Concatenates the tail's unparse, a literal ", " and the head's unparse. For
					// example, a tail of "a, b" and a head of "c" give "a, b, c".
					return new StringCatter(((StringCatter) context.childDecorated(i_t).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedASTs_c)), new StringCatter(new StringCatter(", "), ((StringCatter) context.childDecorated(i_h).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedAST_c))));
				}
			};
		}
		updateSynthDef: {
			synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedASTs_c] = new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					// Appends a one-element list holding the head's ast to the tail's ast list, so
					// element order follows source order: a tail of [x, y] and head z give [x, y,
					// z].
					return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedASTs_c), new Thunk(new Thunk.Evaluable() {
						@Override
						public final Object eval() {
							// Wrapped in a Thunk so the cons cell, and the head's ast, are only
							// built if the append actually reaches the second list.
							return Pcons.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_h, Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedAST_c), ConsCell.nil);
						}
					})}, null);
				}
			};
		}
		updateSynthDef: {
			// Creates the errors collection only when the slot is empty, so an existing collection
			// object and its state are kept; the base value is then set on it.
			if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c] == null) 
				synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c);
			((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c]).setBase(new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					OriginContext originCtx = context.originCtx;
					// Places the head's errors before the tail's: if the head has [e1] and the
					// tail has [e2], the base is [e1, e2].
					return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_h, Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedAST_c), context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c)}, null);
				}
			});
		}
	}

	@Override
	public RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0> getProdleton() { return prodleton; }
	/**
	 * A single shared instance used by the runtime for reflection and reification of this
	 * production.
	 */
	public static final RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0> {

		public Prodleton() {}

		/**
		 * Validates the requested type, the child count and the absence of annotations before
		 * reifying any child, and fails with a SilverError on the first mismatch.
		 */
		@Override
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String annotationNames[], final NAST[] annotationASTs) {
			
			assert annotationNames.length == annotationASTs.length;
			// resultType may contain type variables, and unify binds them against this
			// production's fixed result type.
			TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0 AST.");
			}
			
			if(childASTs.length != 3)
				throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0 expected 3 child(ren), but got " + childASTs.length + ".");
			
			// This production takes no annotations, so anything but an empty name array is
			// rejected.
			String[] expectedAnnotationNames = {};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			
			Object child_t = null;Object child__G_1;Object child_h;
			
			// Children are reified left to right; a failure is wrapped with the child's name, the
			// total count 3 and its index, so the trace points at the failing position.
			try {
				child_t = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c"), childASTs[0]);
				child__G_1 = null;
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0", "t", 3, 0, e);
			}
			
			try {
				child__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:Comma_t"), childASTs[1]);
				child_h = null;
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0", "_G_1", 3, 1, e);
			}
			
			try {
				child_h = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:NamedAST_c"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0", "h", 3, 2, e);
			}
			
			// Built without origin information and with uniqInvocation false, through the
			// three-argument constructor.
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0(child_t, child__G_1, child_h);
		}

		/**
		 * Reads exactly three children in order and ignores annotationValues; callers must pass an
		 * array of at least length 3 or the array access throws.
		 */
		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0 constructDirect(final Object[] children, final Object[] annotationValues) {
			int currentIndex = 0;
			
			Object newChild_t = children[currentIndex];
			currentIndex = currentIndex + 1;
			
			Object newChild__G_1 = children[currentIndex];
			currentIndex = currentIndex + 1;
			
			Object newChild_h = children[currentIndex];
			currentIndex = currentIndex + 1;
			
			// Resetting the index has no effect on the result, since every child has already been
			// read.
			currentIndex = 0;
			
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0(newChild_t, newChild__G_1, newChild_h);
		}

		@Override
		public final String getName() { return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0"; }

		@Override
		public final RTTIManager.Nonterminalton<NNamedASTs_c> getNonterminalton() { return NNamedASTs_c.nonterminalton; }

		@Override
		public final String getTypeUnparse() { return " => top::NamedASTs_c ::= t::NamedASTs_c ',' h::NamedAST_c "; }

		@Override
		public final int getChildCount() { return 3; }

		@Override
		public final int getAnnoCount() { return 0; }

		public String[] getOccursInh() { return occurs_inh; }

		@Override
		public String[] getChildTypes() { return childTypes; }

		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }

	}

	/**
	 * Shared factory through which other code applies this production as a function.
	 */
	public final static NodeFactory<NNamedASTs_c> factory = new Factory();

	public final static class Factory extends NodeFactory<NNamedASTs_c> {

		public Factory() {}

		@Override
		public final NNamedASTs_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Ignores both the origin context and the annotations, taking children by position 0,
			// 1 and 2.
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0(children[0], children[1], children[2]);
		}

		@Override
		public final AppTypeRep getType() {
			// Encodes a three-argument function type with no named parameters, applied in turn to
			// the tail list, comma and element types, and yielding NamedASTs_c.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {}), new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c")), new BaseTypeRep("silver:reflect:concretesyntax:Comma_t")), new BaseTypeRep("silver:reflect:concretesyntax:NamedAST_c")), new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c"));
		}

		@Override
		public final String toString() { return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0"; }

	}

}
