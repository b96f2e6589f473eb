/*
 * Wraps the four parts of a deque as one node and lets the runtime inspect, type and rebuild it.
 * Each child is stored as given, possibly unforced; the typed getters force it on first use and
 * write the forced value back into the field. getType forces all four children and unifies them
 * against one shared element type. Prodleton rebuilds the node from an AST or from a plain child
 * array, and Factory builds it straight from its arguments; none of these paths rebalances the two
 * sides.
 */
package silver.util.deque;

import common.AppTypeRep;
import common.BaseTypeRep;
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
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production deque: the front list l, of length ln, and the back list r, of length rn, kept in
 * reverse. The deque holds l ++ reverse(r): the first element is the head of l and the last is the
 * head of r. check keeps the two sides balanced, so when one side is empty the other holds at
 * most one element.
 */
public final class Pdeque extends NDeque {

	public static final int i_ln = 0;
	public static final int i_l = 1;
	public static final int i_rn = 2;
	public static final int i_r = 3;
	public static final String[] childTypes = { null, null, null, null };
	/**
	 * The counter is read when this class is loaded, so every local table below has exactly that
	 * many slots.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_util_deque_deque;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by the inherited and synthesized attribute counts seen through NDeque, one slot per
	 * attribute.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, indexed by i_ln, i_l, i_rn and i_r.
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
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Held as Object so a child can be either an unforced value or the forced result that a getter
	 * wrote back.
	 */
	private Object child_ln;
	private Object child_l;
	private Object child_rn;
	private Object child_r;

	/**
	 * isUniqueInvocation is passed on to NDeque. The children are stored without being forced, so
	 * building a deque never evaluates its lengths or lists.
	 */
	public Pdeque(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_ln, final Object c_l, final Object c_rn, final Object c_r) {
		super(isUniqueInvocation);
		this.child_ln = c_ln;
		this.child_l = c_l;
		this.child_rn = c_rn;
		this.child_r = c_r;
	}

	/**
	 * Each shorter constructor fills in a default: this one passes false for isUniqueInvocation,
	 * the next passes a null origin, and the four-argument one does both.
	 */
	public Pdeque(final NOriginInfo origin, final Object c_ln, final Object c_l, final Object c_rn, final Object c_r) { this(origin, false, c_ln, c_l, c_rn, c_r); }
	public Pdeque(final boolean isUniqueInvocation, final Object c_ln, final Object c_l, final Object c_rn, final Object c_r) { this(null, isUniqueInvocation, c_ln, c_l, c_rn, c_r); }
	public Pdeque(final Object c_ln, final Object c_l, final Object c_rn, final Object c_r) { this(null, c_ln, c_l, c_rn, c_r); }

	/**
	 * Util.demand forces the child, and the result replaces the field, so later calls return the
	 * stored value without forcing again. If the forced value is not an Integer, the cast throws
	 * ClassCastException.
	 */
	public final Integer getChild_ln() {
		final Integer result = (Integer) Util.demand(child_ln);
		child_ln = result;
		return result;
	}

	/**
	 * Forced and cached as in getChild_ln; the front list, in element order.
	 */
	public final common.ConsCell getChild_l() {
		final common.ConsCell result = (common.ConsCell) Util.demand(child_l);
		child_l = result;
		return result;
	}

	public final Integer getChild_rn() {
		final Integer result = (Integer) Util.demand(child_rn);
		child_rn = result;
		return result;
	}

	/**
	 * Forced and cached; the back list, whose head is the deque's last element.
	 */
	public final common.ConsCell getChild_r() {
		final common.ConsCell result = (common.ConsCell) Util.demand(child_r);
		child_r = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Index 0 to 3 maps to ln, l, rn and r, each forced through its getter; any other index
		// gives null.
		switch (index) {
		case 0:
			return getChild_ln();
		case 1:
			return getChild_l();
		case 2:
			return getChild_rn();
		case 3:
			return getChild_r();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the field as it stands, with no forcing: an unforced value before any getter has
		// run, and the forced value after.
		switch (index) {
		case 0:
			return child_ln;
		case 1:
			return child_l;
		case 2:
			return child_rn;
		case 3:
			return child_r;
		default:
			return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index gives null.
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
	public Lazy getSynthesized(final int index) {
		// An index outside the table throws ArrayIndexOutOfBoundsException.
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
		// No child is a nonterminal, so undecorating yields this same node.
		return this;
	}

	@Override
	public boolean hasForward() {
		// No forward exists, so callers that check this first never reach evalForward.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:util:deque:deque erroneously claimed to forward");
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
		return "silver:util:deque:deque";
	}

	@Override
	public final TypeRep getType() {
		// One fresh type variable is shared by both lists, so l and r must agree on their element
		// type. For example, if l forces to a list of Integers, a is bound to Integer, and r must
		// then type as a list of Integer too, giving Deque<Integer>. Typing forces all four
		// children.
		final TypeRep a = new VarTypeRep();
		try {
			// Each child gets its own try, so a SilverException raised while typing it is wrapped
			// with that child's name.
			if (!TypeRep.unify(new BaseTypeRep("Integer"), Reflection.getType(getChild_ln()))) { throw new SilverInternalError("Unification failed."); }
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'ln' of production 'silver:util:deque:deque'", e);
		}
		try {
			if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), a), Reflection.getType(getChild_l()))) { throw new SilverInternalError("Unification failed."); }
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'l' of production 'silver:util:deque:deque'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("Integer"), Reflection.getType(getChild_rn()))) { throw new SilverInternalError("Unification failed."); }
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'rn' of production 'silver:util:deque:deque'", e);
		}
		try {
			if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), a), Reflection.getType(getChild_r()))) { throw new SilverInternalError("Unification failed."); }
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'r' of production 'silver:util:deque:deque'", e);
		}
		return new AppTypeRep(new BaseTypeRep("silver:util:deque:Deque"), a);
	}

	static void initProductionAttributeDefinitions() {

	}

	public static final class Prodleton extends RTTIManager.Prodleton<Pdeque> {

		@Override
		public Pdeque reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			final TypeRep a = new VarTypeRep();
			final TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:util:deque:Deque"), a);
			// Unifying first binds a from the requested type, so the two list children below are
			// reified at that element type. For example, a requested Deque<String> reifies l and r
			// as [String].
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:util:deque:deque AST.");
			}
			if (childASTs.length != 4) {
				throw new SilverError("Production silver:util:deque:deque expected 4 child(ren), but got " + childASTs.length + ".");
			}
			// The production takes no annotations, so any non-empty annotationNames fails.
			final String[] expectedAnnotationNames = new String[] { };
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:util:deque:deque expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_ln = null;
			Object c_l = null;
			Object c_rn = null;
			Object c_r = null;
			// Children are reified in order ln, l, rn, r, and the first failure stops the rest.
			// The exception records the production, the child name, the child count 4 and the
			// child's index.
			try {
				c_ln = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:util:deque:deque", "ln", 4, 0, e);
			}
			try {
				c_l = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), a), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:util:deque:deque", "l", 4, 1, e);
			}
			try {
				c_rn = Reflection.reify(rules, new BaseTypeRep("Integer"), childASTs[2]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:util:deque:deque", "rn", 4, 2, e);
			}
			try {
				c_r = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), a), childASTs[3]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:util:deque:deque", "r", 4, 3, e);
			}
			// The reified children go through the four-argument constructor, so the node has a
			// null origin and is not unique.
			return new Pdeque(c_ln, c_l, c_rn, c_r);
		}

		@Override
		public Pdeque constructDirect(final Object[] children, final Object[] annos) {
			// Children are read by position in the order ln, l, rn, r. The annotation array is not
			// read because getAnnoCount is 0.
			int counter = 0;
			final Object c_ln = children[counter];
			counter++;
			final Object c_l = children[counter];
			counter++;
			final Object c_rn = children[counter];
			counter++;
			final Object c_r = children[counter];
			counter++;
			counter = 0;
			return new Pdeque(c_ln, c_l, c_rn, c_r);
		}

		@Override
		public String getName() {
			return "silver:util:deque:deque";
		}

		@Override
		public RTTIManager.Nonterminalton<NDeque> getNonterminalton() {
			return NDeque.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Deque<a> ::= ln::Integer l::[a] rn::Integer r::[a] ";
		}

		@Override
		public int getChildCount() {
			return 4;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		public String[] getOccursInh() {
			return Pdeque.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return Pdeque.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return Pdeque.childInheritedAttributes;
		}
	}

	/**
	 * One shared instance, returned by getProdleton for every Pdeque.
	 */
	public static final RTTIManager.Prodleton<Pdeque> prodleton = new Prodleton();

	@Override
	public RTTIManager.Prodleton<Pdeque> getProdleton() {
		return Pdeque.prodleton;
	}

	public static final NodeFactory<NDeque> factory = new Factory();

	public static final class Factory extends NodeFactory<NDeque> {

		@Override
		public final NDeque invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node from the array exactly as given, without passing through check, so
			// the caller must already supply balanced parts with matching lengths.
			return new Pdeque(children[0], children[1], children[2], children[3]);
		}

		@Override
		public final AppTypeRep getType() {
			final TypeRep a = new VarTypeRep();
			// Curried type Integer -> [a] -> Integer -> [a] -> Deque<a>: FunctionTypeRep with four
			// parameters and no named ones is applied to each parameter type in order, then to the
			// result type. A new a per call lets each use choose its own element type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("[]"), a)), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("[]"), a)), new AppTypeRep(new BaseTypeRep("silver:util:deque:Deque"), a));
		}

		@Override
		public final String toString() {
			return "silver:util:deque:deque";
		}
	}
}
