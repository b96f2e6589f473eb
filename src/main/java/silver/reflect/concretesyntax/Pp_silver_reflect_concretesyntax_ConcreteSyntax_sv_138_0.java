/*
 * Builds and evaluates a node of the NamedASTs_c nonterminal that wraps exactly one NamedAST_c
 * child, h. The three attributes it defines all come from that child: unparse passes the child's
 * unparse through unchanged, ast wraps the child's ast in a one-element list, and errors uses the
 * child's errors as the base of a collection attribute. The attribute definitions live in static
 * Lazy tables that every instance shares and reads by index. initProductionAttributeDefinitions
 * fills those tables, so it must run before any attribute is read. New nodes come from the
 * constructors, from Factory.invoke, or from Prodleton, which can reify a node from an AST or
 * build one directly from child values.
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
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.langutil.CAerrors;

@SuppressWarnings("unused")
public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0 extends NNamedASTs_c {

	/**
	 * Index of the only child, h, used by the child switches and by context.childDecorated
	 * lookups.
	 */
	public static final int i_h = 0;
	/**
	 * Holds one nonterminal name per child, in child order, so it has one entry for h.
	 */
	public static final String[] childTypes = {"silver:reflect:concretesyntax:NamedAST_c"};
	public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0;
	public static final String[] occurs_local;
	/**
	 * These tables are static, so all instances share them, and attribute indices from Init select
	 * their slots.
	 */
	public static final Lazy[] forwardInheritedAttributes;
	public static final Lazy[] synthesizedAttributes;
	public static final Lazy[][] childInheritedAttributes;
	public static final Lazy[][][] childTransInheritedAttributes;
	public static final Lazy[][] childTransDecSites;
	/**
	 * The local tables are sized by num_local_attrs, so they are empty arrays when the count is
	 * zero.
	 */
	public static final Lazy[] localAttributes = new Lazy [num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy [num_local_attrs];
	public static final boolean[] localIsForward = new boolean [num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy [num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy [num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy [num_local_attrs][];
	public static final int[] childInhContextTypeVars;
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Each outer dimension is 1 because the production has one child.
		childInheritedAttributes = new Lazy[1][];
		childTransInheritedAttributes = new Lazy[1][][];
		childTransDecSites = new Lazy[1][];
		occurs_local = new String[num_local_attrs];
		// Both tables are sized by NamedASTs_c's attribute counts because this production builds
		// that nonterminal.
		forwardInheritedAttributes = new Lazy[NNamedASTs_c.num_inh_attrs];
		synthesizedAttributes = new Lazy[NNamedASTs_c.num_syn_attrs];
		// Child h is a NamedAST_c, so its inherited table is sized by that nonterminal's inherited
		// count.
		childInheritedAttributes[0] = new Lazy[NNamedAST_c.num_inh_attrs];
		childInhContextTypeVars = new int[] {-1};
		// The child's translation tables are indexed by NamedAST_c synthesized attributes, and
		// their inner arrays start out null.
		childTransInheritedAttributes[0] = new Lazy[NNamedAST_c.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NNamedAST_c.num_syn_attrs];
	}

	// constructor -----------------------------------------------------------------
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0(final NOriginInfo origin, final boolean isUniqueInvocation, final Object h) {
		super(isUniqueInvocation);
		// h may be an unevaluated thunk or a value, and it is kept unforced until getChild_h is
		// called.
		child_h = h;
	}

	// convenience constructors ----------------------------------------------------
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0(final NOriginInfo origin, final Object h) {
		// Each convenience constructor chains down to the full one, filling in a null origin and
		// false for isUniqueInvocation.
		this(origin, false, h);
	}

	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0(final boolean isUniqueInvocation, final Object h) {
		this(null, isUniqueInvocation, h);
	}

	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0(final Object h) {
		this(null, h);
	}

	// Child Access ----------------------------------------------
	private Object child_h;
	public final NNamedAST_c getChild_h() {
		// Util.demand forces h, and the cast throws ClassCastException if the result is not an
		// NNamedAST_c.
		final NNamedAST_c result = (NNamedAST_c) Util.demand(child_h);
		// Storing the forced result back means later calls skip demanding again.
		child_h = result;
		return result;
	}

	/**
	 * Index 0 gives the forced child, and any other index gives null.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case i_h: return getChild_h();
		default: return null;
		}
	}

	/**
	 * This returns child_h as stored, which is a thunk before getChild_h runs and the cached value
	 * after it.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case i_h: return child_h;
		default: return null;
		}
	}

	/**
	 * No child has a decoration site here, so every index yields null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		default: return null;
		}
	}

	// Overridden canned functions from AbstractNode -------------------------------
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}


	@Override
	public Lazy getSynthesized(final int index) {
		// A slot stays null unless initProductionAttributeDefinitions filled it; only unparse, ast
		// and errors are set here.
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

	// Evaluate --------------------------------------------------
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// The copy is rebuilt from the child's undecorated form through the one-argument
		// constructor, so it has a null origin and is not unique.
		return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0(context.childUndecoratedLazy(i_h));
	}

	@Override
	public boolean hasForward() {
		// Because this returns false, evalForward should never run, and if it does it throws an
		// internal error.
		return false;
	}

	@Override
	public Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0 erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	// Local Attribute Definition Access -------------------------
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

	// Overriden canned functions from Abstract Production -------
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0";
	}

	@Override
	public final TypeRep getType() {
		try {
			// This forces child h, takes its runtime type and unifies it with NamedAST_c; a
			// mismatch throws before any result is returned.
			if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:NamedAST_c"), Reflection.getType(getChild_h()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			// Any SilverException from the check, including the one thrown for a failed
			// unification, is wrapped with a trace that names child h.
			throw new TraceException("While constructing type of child 'h' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0'", e);
		}
		// The result is always the plain NamedASTs_c type, whatever the child's type is.
		return new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c");
	}

	/**
	 * Every slot is chosen by an Init index, so the Init indices must already be set when this
	 * runs.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedASTs_c] = new Lazy() { 
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// unparse hands back the child's unparse unchanged, forcing the decorated child h.
				return context.childDecorated(i_h).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_NamedAST_c);
			}
		};
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedASTs_c] = new Lazy() { 
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// ast is Pcons of the child's ast, passed lazily so it is not forced here, and
				// nil, giving a one-element list; the origin context points at this node.
				return Pcons.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_h, Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_NamedAST_c), ConsCell.nil);
			}
		};
		// The errors slot is created only when it is empty, so a collection already placed in the
		// shared slot is kept and only its base is set below.
		if( synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c] == null ) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c] = new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedASTs_c]).setBase(new Lazy() { 
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The errors of the one element, as the cons production gives its head's.
				return context.childDecorated(i_h).synthesized(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_NamedAST_c);
			}
		});
	}
	// Factory ---------------------------------------------------
	public static final RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0> prodleton = new Prodleton();
	/**
	 * Every instance returns the same static prodleton.
	 */
	@Override
	public RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0> getProdleton() {
		return prodleton;
	}

	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0> {

		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This length check only runs when Java assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c");
			// The requested type must unify with NamedASTs_c, and otherwise a SilverError names
			// both types.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0 AST.");
			}
			// Exactly one child AST is accepted; for example, two children throws "expected 1
			// child(ren), but got 2."
			if(childASTs.length != 1) {
				throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0 expected 1 child(ren), but got " + childASTs.length + ".");
			}
			// The production takes no annotations, so only an empty name list passes; ["x"] would
			// throw.
			final String[] expected_annotationNames = new String[] {};
			if(!Arrays.equals(annotationNames, expected_annotationNames)) {
				throw new SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0 expected " + Util.namesToString(expected_annotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object h = null;
			try {
				// The single child AST is reified as NamedAST_c using the same rules.
				h = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:NamedAST_c"), childASTs[0]);
			} catch(final SilverException e) {
				// A failure while reifying the child is rethrown with the production name and the
				// child name h.
				throw new ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0", "h", 1, 0, e);
			}
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0(h);
		}

		public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0 constructDirect(final Object[] children, final Object[] annos) {
			// Only children[0] is read, and annos is ignored because there are no annotations.
			int counter = 0;
			final Object h = children[counter];
			++counter;
			counter = 0;
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0(h);
		}

		public String getName() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0";
		}

		public RTTIManager.Nonterminalton<NNamedASTs_c> getNonterminalton() {
			return NNamedASTs_c.nonterminalton;
		}

		public String getTypeUnparse() {
			// The signature text reads as one NamedAST_c child h producing top of type
			// NamedASTs_c.
			return " => top::NamedASTs_c ::= h::NamedAST_c ";
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		public String[] getOccursInh() {
			return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0.occurs_inh;
		}

		public String[] getChildTypes() {
			return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0.childTypes;
		}

		public Lazy[][] getChildInheritedAttributes() {
			return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0.childInheritedAttributes;
		}
	}
	/**
	 * The shared factory builds nodes from children[0] and ignores originCtx and annotations.
	 */
	public static final NodeFactory<NNamedASTs_c> factory = new Factory();

	// Factory ---------------------------------------------------
	public static final class Factory extends NodeFactory<NNamedASTs_c> {
		public final NNamedASTs_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0(children[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// The type is the function type applied to NamedAST_c, with NamedASTs_c as the result,
			// matching the single child and the produced nonterminal.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:reflect:concretesyntax:NamedAST_c")), new BaseTypeRep("silver:reflect:concretesyntax:NamedASTs_c"));
		}

		@Override
		public final String toString() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0";
		}
	};

}
