/*
 * Prints a Type as source-like text, given a list of TyVars that fixes how unnamed variables are
 * lettered. invoke decorates a two-child function node only to read both children as they are and
 * hand them to pp. pp walks the type by testing its production class. Variables and skolems go to
 * varName, and applications are unwound into a head and its arguments. Other productions print a
 * keyword or their own name child, or recurse after resolving forwards and substitutions. The
 * result is wrapped as a StringCatter.
 */
package silver.compiler.definition.type;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * The type te as it is written, with unnamed type variables lettered by their position in tvs.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PprettyTypeWith extends common.FunctionNode {
	public static final int i_te = 0;
	// Position of the tvs list; unlike te, it gets no attribute tables in the static block.
	public static final int i_tvs = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_prettyTypeWith;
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
		// Only te is a nonterminal, so only child 0 gets tables; child 1's entries stay null.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
	}

	private Object child_te;
	private Object child_tvs;

	public PprettyTypeWith(final Object c_te, final Object c_tvs) {
		super();
		this.child_te = c_te;
		this.child_tvs = c_tvs;
	}

	public final NType getChild_te() {
		final NType result = (NType) common.Util.demand(child_te);
		child_te = result;
		return result;
	}

	public final common.ConsCell getChild_tvs() {
		// Forces and caches the list the same way getChild_te does for the type.
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_tvs);
		child_tvs = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_te();
		case 1: return this.getChild_tvs();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_te;
		case 1: return this.child_tvs;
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
		return "silver:compiler:definition:type:prettyTypeWith";
	}

	public static common.StringCatter invoke(final OriginContext originCtx, final Object c_te, final Object c_tvs) {
		try {
			final DecoratedNode context = new PprettyTypeWith(c_te, c_tvs).decorate(originCtx);
			// Neither child's attributes are demanded; pp works on the values as given.
			return new common.StringCatter(pp((NType)context.childAsIs(i_te), (common.ConsCell)context.childAsIs(i_tvs)));
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:type:prettyTypeWith", t);
		}
	}

	/**
	 * The name shown for a type variable: its own name if it has one, otherwise a letter given by
	 * its position in tvs.
	 */
	private static String varName(final NTyVar tv, final common.ConsCell tvs) {
		if (tv instanceof PtyVarNamed) {
			// A named variable prints child 2 of its production as its text, whatever tvs holds.
			return tv.getChild(2).toString();
		}
		int i = 0;
		for (final Object o : tvs) {
			// Variables are matched by PtyVar.idOf, not by object identity.
			if (PtyVar.idOf((NTyVar)o) == PtyVar.idOf(tv)) {
				// Positions 0 to 25 print as a to z; from 26 on, the text is a followed by the
				// position. For example, position 2 gives c and position 27 gives a27.
				return i < 26 ? String.valueOf((char)('a' + i)) : "a" + i;
			}
			i++;
		}
		// A variable absent from tvs prints as a followed by its id.
		return "a" + PtyVar.idOf(tv);
	}

	public static String pp(final NType t0, final common.ConsCell tvs) {
		final NType t = t0;
		if (t instanceof PvarType || t instanceof PskolemType) {
			return varName((NTyVar)t.getChild(0), tvs);
		}
		if (t instanceof PappType) {
			// Gather the whole application: a constructor and its arguments in order.
			final java.util.LinkedList<NType> args = new java.util.LinkedList<NType>();
			// Walking down the left spine, each argument is pushed to the front, so for app(app(C,
			// X), Y) the loop ends with c = C and args = [X, Y].
			NType c = t;
			while (c instanceof PappType) {
				args.addFirst((NType)c.getChild(1));
				c = (NType)c.getChild(0);
			}
			// A function type applied to all its parameter types and its result prints in
			// signature form.
			if (c instanceof PfunctionType) {
				final int n = ((Integer)c.getChild(0)).intValue();
				final java.util.List<String> named = new java.util.ArrayList<String>();
				for (final Object o : (common.ConsCell)c.getChild(1)) named.add(o.toString());
				// The result type is the last argument, after n positional and then the named
				// parameter types; for example, n = 1 with one name needs 3 arguments. Any other
				// count falls through to the generic form below.
				if (args.size() == n + named.size() + 1) {
					final StringBuilder sb = new StringBuilder("(");
					sb.append(pp(args.getLast(), tvs)).append(" ::=");
					for (int i = 0; i < n; i++) sb.append(" ").append(pp(args.get(i), tvs));
					// Named parameters print as ; name::Type, using the argument at position n
					// plus their index.
					for (int i = 0; i < named.size(); i++) sb.append(" ; ").append(named.get(i)).append("::").append(pp(args.get(n + i), tvs));
					return sb.append(")").toString();
				}
			}
			// The list constructor (modification.list) applied to its element prints as [el].
			if (args.size() == 1 && "silver:compiler:modification:list:listCtrType".equals(c.getName())) return "[" + pp(args.getFirst(), tvs) + "]";
			// Generic form: the head printed by pp, then its arguments space-separated in angle
			// brackets, e.g. C<X Y>.
			final StringBuilder sb = new StringBuilder(pp(c, tvs)).append("<");
			boolean first = true;
			for (final NType a : args) {
				if (!first) sb.append(" ");
				sb.append(pp(a, tvs));
				first = false;
			}
			return sb.append(">").toString();
		}
		if (t instanceof PnonterminalType || t instanceof PterminalType) {
			return t.getChild(0).toString();
		}
		if (t instanceof PfunctionType) {
			return "(" + t.getChild(0) + "-ary function)";
		}
		if (t instanceof PdecoratedType || t instanceof PuniqueDecoratedType) {
			// The inherited-set child is resolved through the substitution before printing; the
			// decorated type child is printed as it is.
			final NType i = PperformSubstitution.resolve((NType)t.getChild(1));
			// The unique decorated variant is told apart only by the trailing exclamation mark.
			final String kw = t instanceof PdecoratedType ? "Decorated " : "Decorated! ";
			return kw + pp((NType)t.getChild(0), tvs) + " with " + pp(i, tvs);
		}
		if (t instanceof PinhSetType) {
			final StringBuilder sb = new StringBuilder("{");
			boolean first = true;
			// The names in the set print in list order, comma-separated inside braces, e.g. {a,
			// b}.
			for (final Object o : (common.ConsCell)t.getChild(0)) {
				if (!first) sb.append(", ");
				sb.append(o.toString());
				first = false;
			}
			return sb.append("}").toString();
		}
		if (t instanceof PintType) return "Integer";
		if (t instanceof PboolType) return "Boolean";
		if (t instanceof PfloatType) return "Float";
		if (t instanceof PstringType) return "String";
		if (t instanceof PterminalIdType) return "TerminalId";
		if (t instanceof PerrorType) return "<error>";
		// This check comes after the fixed cases above, so a forwarding production prints as
		// whatever PperformSubstitution.resolve turns it into.
		if (t.hasForward()) {
			return pp(PperformSubstitution.resolve(t), tvs);
		}
		// The list constructor with no argument prints as [].
		if ("silver:compiler:modification:list:listCtrType".equals(t.getName())) return "[]";
		// Any production not matched above prints its full production name.
		return t.getName();
	}

	public static final common.NodeFactory<common.StringCatter> factory = new Factory();
	public static final class Factory extends common.NodeFactory<common.StringCatter> {
		@Override
		public final common.StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PprettyTypeWith.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final common.TypeRep getType() {
			// Encodes a two-argument function from Type and a list of TyVar to String.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("String"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:prettyTypeWith";
		}
	}
}
