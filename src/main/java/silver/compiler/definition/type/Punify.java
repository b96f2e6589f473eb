/*
 * Computes the most general unifier of two types and returns it as a substitution whose failure
 * flag reports a mismatch. invoke decorates a Punify node around the two arguments, reads them
 * back as is and hands them to unifyTypes; PunifyDirectional calls the same method with
 * directional set. unifyTypes resolves both sides through PperformSubstitution and then dispatches
 * on their productions. For two-child types it unifies the first children, applies that result to
 * the second children, and composes the two substitutions. fail, bind, sameVar and occurs build
 * the small results and checks that the cases share.
 */
package silver.compiler.definition.type;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * The most general substitution making te1 and te2 equal; its failure flag is set when there is none.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class Punify extends common.FunctionNode {
	public static final int i_te1 = 0;
	public static final int i_te2 = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_unify;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Both children are Types, so each one gets tables sized by NType's inherited and
		// synthesized attribute counts.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
	}

	private Object child_te1;
	private Object child_te2;

	public Punify(final Object c_te1, final Object c_te2) {
		super();
		this.child_te1 = c_te1;
		this.child_te2 = c_te2;
	}

	public final NType getChild_te1() {
		final NType result = (NType) common.Util.demand(child_te1);
		child_te1 = result;
		return result;
	}

	public final NType getChild_te2() {
		final NType result = (NType) common.Util.demand(child_te2);
		child_te2 = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_te1();
		case 1: return this.getChild_te2();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_te1;
		case 1: return this.child_te2;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		return null;
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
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
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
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
		return "silver:compiler:definition:type:unify";
	}

	// Any Throwable from decoration or unification is wrapped in a TraceException that names the
	// function, with the original kept as its cause.
	public static NSubstitution invoke(final OriginContext originCtx, final Object c_te1, final Object c_te2) {
		try {
			final DecoratedNode context = new Punify(c_te1, c_te2).decorate(originCtx);
			return unifyTypes((NType)context.childAsIs(i_te1), (NType)context.childAsIs(i_te2), false);
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:type:unify", t);
		}
	}

	// An empty binding list with the failure flag TRUE; every success result in unifyTypes passes
	// FALSE instead.
	private static NSubstitution fail() {
		return new Psubstitution(false, common.ConsCell.nil, Boolean.TRUE);
	}

	// A substitution with the single binding tv to t and the flag FALSE. It does no occurs check
	// itself, so unifyTypes runs occurs first.
	private static NSubstitution bind(final NTyVar tv, final NType t) {
		return new Psubstitution(false, new common.ConsCell(new silver.core.Ppair(false, tv, t), common.ConsCell.nil), Boolean.FALSE);
	}

	// Both arguments must be types whose child 0 is a TyVar, such as var or skolem types; they
	// match when PtyVar.idOf gives the same id for both.
	private static boolean sameVar(final NType a, final NType b) {
		return PtyVar.idOf((NTyVar)a.getChild(0)) == PtyVar.idOf((NTyVar)b.getChild(0));
	}

	// True when tv's id appears among the freeVariables of t, which are read by decorating t
	// through PperformSubstitution.dec. For example, unifying a with List a finds a here, so the
	// unification fails instead of producing an infinite type.
	private static boolean occurs(final NTyVar tv, final NType t) {
		final int id = PtyVar.idOf(tv);
		for (final Object o : (common.ConsCell)PperformSubstitution.dec(t).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type)) {
			if (PtyVar.idOf((NTyVar)o) == id) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Unifies two types. When directional, only variables of the first type may be bound, so the
	 * result succeeds only when the second type is an instance of the first.
	 */
	public static NSubstitution unifyTypes(final NType l0, final NType r0, final boolean directional) {
		// Each side goes through PperformSubstitution.resolve before any case is chosen, so every
		// instanceof test below sees the resolved forms.
		final NType l = PperformSubstitution.resolve(l0);
		final NType r = PperformSubstitution.resolve(r0);
		// An error type on either side unifies with anything and binds nothing.
		if (l instanceof PerrorType || r instanceof PerrorType) {
			return new Psubstitution(false, common.ConsCell.nil, Boolean.FALSE);
		}
		if (l instanceof PvarType) {
			// A variable against itself needs no binding, and must be caught here because the
			// occurs check below would find it and fail.
			if (r instanceof PvarType && sameVar(l, r)) {
				return new Psubstitution(false, common.ConsCell.nil, Boolean.FALSE);
			}
			if (occurs((NTyVar)l.getChild(0), r)) {
				return fail();
			}
			return bind((NTyVar)l.getChild(0), r);
		}
		if (r instanceof PvarType) {
			// In directional mode a variable on the right may never be bound. For example, Integer
			// against var b fails, while var a against Integer binds a in the branch above.
			if (directional || occurs((NTyVar)r.getChild(0), l)) {
				return fail();
			}
			return bind((NTyVar)r.getChild(0), l);
		}
		// A skolem equals only the same skolem. A variable on the right was already handled above,
		// and any other type fails.
		if (l instanceof PskolemType) {
			return r instanceof PskolemType && sameVar(l, r) ? new Psubstitution(false, common.ConsCell.nil, Boolean.FALSE) : fail();
		}
		if (l instanceof PappType || l instanceof PdecoratedType || l instanceof PuniqueDecoratedType) {
			// Both sides must be the same constructor; for example, an application never unifies
			// with a decorated type.
			if (l.getClass() != r.getClass()) {
				return fail();
			}
			final NSubstitution s1 = unifyTypes((NType)l.getChild(0), (NType)r.getChild(0), directional);
			if (Psubstitution.failed(s1)) {
				return s1;
			}
			// s1 is applied to both second children before they are unified, so the bindings made
			// for the first children carry over. Example: app(a, Integer) against app(List, b)
			// binds a to List, then Integer against b binds b to Integer, and compose joins the
			// two substitutions.
			final NSubstitution s2 = unifyTypes(PperformSubstitution.substitute((NType)l.getChild(1), s1, false), PperformSubstitution.substitute((NType)r.getChild(1), s1, false), directional);
			return PcomposeSubst.compose(s1, s2);
		}
		// From here on both sides must share a production, and the remaining cases only compare
		// their children.
		if (l.getClass() != r.getClass()) {
			return fail();
		}
		if (l instanceof PnonterminalType || l instanceof PterminalType) {
			// Names are compared by their string form.
			return l.getChild(0).toString().equals(r.getChild(0).toString()) ? new Psubstitution(false, common.ConsCell.nil, Boolean.FALSE) : fail();
		}
		if (l instanceof PfunctionType) {
			// Equal when the integers in child 0 match and the name lists in child 1 match in the
			// same order.
			return ((Integer)l.getChild(0)).intValue() == ((Integer)r.getChild(0)).intValue() && names(l.getChild(1)).equals(names(r.getChild(1))) ? new Psubstitution(false, common.ConsCell.nil, Boolean.FALSE) : fail();
		}
		if (l instanceof PinhSetType) {
			// Compared as sorted sets, so order and duplicates in the lists do not matter: [a, b]
			// equals [b, a, a].
			return new java.util.TreeSet<String>(names(l.getChild(0))).equals(new java.util.TreeSet<String>(names(r.getChild(0)))) ? new Psubstitution(false, common.ConsCell.nil, Boolean.FALSE) : fail();
		}
		// Integer, Boolean, Float, String, TerminalId: the same production is the same type.
		return new Psubstitution(false, common.ConsCell.nil, Boolean.FALSE);
	}

	// Copies a ConsCell into a list of its elements' toString values, keeping their order.
	private static java.util.List<String> names(final Object l) {
		final java.util.ArrayList<String> r = new java.util.ArrayList<String>();
		for (final Object o : (common.ConsCell)l) {
			r.add(o.toString());
		}
		return r;
	}

	public static final common.NodeFactory<NSubstitution> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NSubstitution> {
		@Override
		public final NSubstitution invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return Punify.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final common.TypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Substitution"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:unify";
		}
	}
}
