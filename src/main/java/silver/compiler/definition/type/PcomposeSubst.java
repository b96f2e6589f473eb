/*
 * Composes two type substitutions into one. invoke wraps its two arguments in a decorated function
 * node, reads them back as is and passes them to compose. compose builds the result list in two
 * passes: first each binding of s1 with s2 applied to its type, then every binding of s2
 * unchanged. Any Throwable in invoke comes back wrapped in a TraceException naming the function.
 */
package silver.compiler.definition.type;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * Applies s1 and then s2: the bindings of s1 with s2 applied to their types, followed by the
 * bindings of s2. The result fails when either one failed.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PcomposeSubst extends common.FunctionNode {
	// Slot numbers of the two substitution children, used with the decorated context in invoke.
	public static final int i_s1 = 0;
	public static final int i_s2 = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_composeSubst;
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
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NSubstitution.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NSubstitution.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[silver.compiler.definition.type.NSubstitution.num_syn_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NSubstitution.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NSubstitution.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[silver.compiler.definition.type.NSubstitution.num_syn_attrs];
	}

	// Holds the argument as passed until its getter demands and caches it.
	private Object child_s1;
	private Object child_s2;

	public PcomposeSubst(final Object c_s1, final Object c_s2) {
		super();
		this.child_s1 = c_s1;
		this.child_s2 = c_s2;
	}

	public final NSubstitution getChild_s1() {
		final NSubstitution result = (NSubstitution) common.Util.demand(child_s1);
		child_s1 = result;
		return result;
	}

	public final NSubstitution getChild_s2() {
		final NSubstitution result = (NSubstitution) common.Util.demand(child_s2);
		child_s2 = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_s1();
		case 1: return this.getChild_s2();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_s1;
		case 1: return this.child_s2;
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
		return "silver:compiler:definition:type:composeSubst";
	}

	public static NSubstitution invoke(final OriginContext originCtx, final Object c_s1, final Object c_s2) {
		try {
			// Decorating with originCtx supplies the context the children are read from; the
			// children are taken as is, not decorated.
			final DecoratedNode context = new PcomposeSubst(c_s1, c_s2).decorate(originCtx);
			final NSubstitution s1 = (NSubstitution)context.childAsIs(i_s1);
			final NSubstitution s2 = (NSubstitution)context.childAsIs(i_s2);
			return compose(s1, s2);
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:type:composeSubst", t);
		}
	}

	// Example: s1 = [x -> List y] and s2 = [y -> Int] give [x -> List Int, y -> Int], with s1's
	// bindings first; failed is true if either input failed.
	public static NSubstitution compose(final NSubstitution s1, final NSubstitution s2) {
		final java.util.ArrayList<Object> l = new java.util.ArrayList<Object>();
		for (final Object o : Psubstitution.bindings(s1)) {
			// Each binding is a node whose child 0 is the variable and child 1 is its type.
			final common.Node p = (common.Node)o;
			// Applies s2 to the bound type so that x maps to what it becomes after both steps; the
			// variable itself is kept as is.
			l.add(new silver.core.Ppair(false, p.getChild(0), PperformSubstitution.substitute((NType)p.getChild(1), s2, false)));
		}
		// s2's bindings follow unchanged, covering variables that s1 does not bind.
		for (final Object o : Psubstitution.bindings(s2)) {
			l.add(o);
		}
		return new Psubstitution(false, common.ConsCell.fromList(l), Boolean.valueOf(Psubstitution.failed(s1) || Psubstitution.failed(s2)));
	}

	public static final common.NodeFactory<NSubstitution> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NSubstitution> {
		@Override
		public final NSubstitution invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Reads the two substitutions from the first two slots and ignores the named
			// arguments.
			return PcomposeSubst.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final common.TypeRep getType() {
			// Describes a two-argument function from Substitution and Substitution to
			// Substitution.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:type:Substitution")), new common.BaseTypeRep("silver:compiler:definition:type:Substitution")), new common.BaseTypeRep("silver:compiler:definition:type:Substitution"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:composeSubst";
		}
	}
}
