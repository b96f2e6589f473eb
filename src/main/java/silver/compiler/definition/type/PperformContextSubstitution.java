/*
 * Applies a substitution to every type inside a context, following chains of bindings. invoke
 * decorates a node over the context and the substitution, then calls mapContext with a function
 * that runs PperformSubstitution.substitute in non-flat mode. mapContext is the shared part, and
 * PperformContextRenaming reuses it with flat mode. It rebuilds a context of the same production,
 * applying the function to each type child and to each type inside a list child. Children are held
 * lazily and cached once forced.
 */
package silver.compiler.definition.type;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * Applies performSubstitution to every type in the context c.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PperformContextSubstitution extends common.FunctionNode {
	public static final int i_c = 0;
	public static final int i_s = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_performContextSubstitution;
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
		// Slot 0 is the context child, so its arrays are sized by Context's attribute counts; slot
		// 1 below uses Substitution's.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NContext.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NContext.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[silver.compiler.definition.type.NContext.num_syn_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NSubstitution.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NSubstitution.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[silver.compiler.definition.type.NSubstitution.num_syn_attrs];
	}

	private Object child_c;
	private Object child_s;

	public PperformContextSubstitution(final Object c_c, final Object c_s) {
		super();
		this.child_c = c_c;
		this.child_s = c_s;
	}

	public final NContext getChild_c() {
		// The cast fails if the forced value is not a Context; on success the field holds the
		// evaluated context for later reads.
		final NContext result = (NContext) common.Util.demand(child_c);
		child_c = result;
		return result;
	}

	public final NSubstitution getChild_s() {
		final NSubstitution result = (NSubstitution) common.Util.demand(child_s);
		child_s = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_c();
		case 1: return this.getChild_s();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_c;
		case 1: return this.child_s;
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
		return "silver:compiler:definition:type:performContextSubstitution";
	}

	public static NContext invoke(final OriginContext originCtx, final Object c_c, final Object c_s) {
		try {
			final DecoratedNode context = new PperformContextSubstitution(c_c, c_s).decorate(originCtx);
			final NSubstitution s = (NSubstitution)context.childAsIs(i_s);
			// false selects full substitution, so a chain of bindings is followed to its end: with
			// a bound to b and b bound to Integer, a becomes Integer.
			return mapContext((NContext)context.childAsIs(i_c), t -> PperformSubstitution.substitute(t, s, false));
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:type:performContextSubstitution", t);
		}
	}

	/**
	 * Rebuilds a context with f applied to each of its types; the other children are kept.
	 */
	public static NContext mapContext(final NContext c, final java.util.function.Function<NType, NType> f) {
		// Walks the children of any Context production by index, so no per-production code is
		// needed; every child is forced, even ones that hold no types.
		final int n = c.getNumberOfChildren();
		final Object[] children = new Object[n];
		for (int i = 0; i < n; i++) {
			final Object ch = c.getChildLazy(i);
			// Demanding here means the rebuilt context holds evaluated children rather than the
			// original unevaluated values.
			final Object v = common.Util.demand(ch);
			if (v instanceof NType) {
				children[i] = f.apply((NType)v);
			} else if (v instanceof common.ConsCell) {
				final java.util.ArrayList<Object> l = new java.util.ArrayList<Object>();
				for (final Object e : (common.ConsCell)v) {
					l.add(e instanceof NType ? f.apply((NType)e) : e);
				}
				// Order is preserved because the ArrayList is filled in iteration order before
				// being turned back into a cons list.
				children[i] = common.ConsCell.fromList(l);
			} else {
				// Any other child is carried over unchanged.
				children[i] = v;
			}
		}
		// The production's prodleton builds a new node of the same production from the new
		// children, with an empty array for named arguments; the input context is not modified.
		return (NContext)c.getProdleton().constructDirect(children, new Object[0]);
	}

	public static final common.NodeFactory<NContext> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NContext> {
		@Override
		public final NContext invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Positions match i_c and i_s: 0 is the context and 1 the substitution.
			return PperformContextSubstitution.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final common.TypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:type:Context")), new common.BaseTypeRep("silver:compiler:definition:type:Substitution")), new common.BaseTypeRep("silver:compiler:definition:type:Context"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:performContextSubstitution";
		}
	}
}
