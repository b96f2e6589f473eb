/*
 * Renders a kind as text. invoke decorates a node over the kind and passes the child to pp, whose
 * string is wrapped in a StringCatter. pp recurses on arrow kinds and brackets a left side that is
 * itself an arrow, so arrows read as associating to the right. The inhSet production prints as
 * InhSet and every other kind as *. The one child is held lazily and cached once its getter forces
 * it.
 */
package silver.compiler.definition.type;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * The kind k as it is written: * or k1 -> k2, with arrows to the right.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PprettyKind extends common.FunctionNode {
	public static final int i_k = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_prettyKind;
	public static final String[] occurs_local = new String[num_local_attrs];
	// One child slot only; the static block is empty, so this single row stays null.
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
	}

	private Object child_k;

	public PprettyKind(final Object c_k) {
		super();
		this.child_k = c_k;
	}

	public final NKind getChild_k() {
		// Fails with a cast error if the forced value is not a Kind; on success the field holds
		// the kind from then on.
		final NKind result = (NKind) common.Util.demand(child_k);
		child_k = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_k();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_k;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		return null;
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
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
		return "silver:compiler:definition:type:prettyKind";
	}

	public static common.StringCatter invoke(final OriginContext originCtx, final Object c_k) {
		try {
			final DecoratedNode context = new PprettyKind(c_k).decorate(originCtx);
			// The child is read from the decorated node; pp works on plain Java strings and only
			// the final result is wrapped.
			return new common.StringCatter(pp((NKind)context.childAsIs(i_k)));
		} catch(final Throwable t) {
			// Any failure is rethrown with its cause under this function's name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:type:prettyKind", t);
		}
	}

	public static String pp(final NKind k) {
		// An arrow whose left is * -> * and whose right is * prints as (* -> *) -> *. With the
		// arrow on the right instead, it prints * -> * -> * with no brackets.
		if (k instanceof ParrowKind) {
			final NKind a = (NKind)k.getChild(0);
			// Only a left arrow needs brackets; a left InhSet or * is printed bare.
			final String l = a instanceof ParrowKind ? "(" + pp(a) + ")" : pp(a);
			// The right side is never bracketed, which is what makes nested arrows on the right
			// read without parentheses.
			return l + " -> " + pp((NKind)k.getChild(1));
		}
		if (k instanceof PinhSetKind) {
			return "InhSet";
		}
		// A null k also reaches here, since instanceof is false for null, and prints as *.
		return "*";
	}

	public static final common.NodeFactory<common.StringCatter> factory = new Factory();
	public static final class Factory extends common.NodeFactory<common.StringCatter> {
		@Override
		public final common.StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] is the kind; nothing else is read.
			return PprettyKind.invoke(originCtx, children[0]);
		}
		@Override
		public final common.TypeRep getType() {
			// Kind -> String, a one-argument function type applied to its argument and then its
			// result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:type:Kind")), new common.BaseTypeRep("String"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:prettyKind";
		}
	}
}
