/*
 * Applies a substitution to a single type in flat mode: each bound variable is replaced by its
 * binding once, and bindings are not rewritten further. invoke decorates a node over the type and
 * the substitution. It then passes both children to PperformSubstitution.substitute with flat set
 * to true, which walks application and decoration types and rebuilds them. The getters force and
 * cache the two lazily held children. The factory exposes the function as Type -> Substitution ->
 * Type.
 */
package silver.compiler.definition.type;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * Replaces each type variable of te bound by s with its binding, once: the bindings themselves are
 * not substituted into.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PperformRenaming extends common.FunctionNode {
	public static final int i_te = 0;
	public static final int i_s = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_performRenaming;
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
		// Sized from Type's counts because slot 0 holds a type here, unlike in the context
		// functions.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NSubstitution.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NSubstitution.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[silver.compiler.definition.type.NSubstitution.num_syn_attrs];
	}

	private Object child_te;
	private Object child_s;

	public PperformRenaming(final Object c_te, final Object c_s) {
		super();
		this.child_te = c_te;
		this.child_s = c_s;
	}

	public final NType getChild_te() {
		// Forces the type child and keeps the forced value, so the demand and cast happen on the
		// first read and later reads find a Type in the field.
		final NType result = (NType) common.Util.demand(child_te);
		child_te = result;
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
		case 0: return this.getChild_te();
		case 1: return this.getChild_s();
		// Out-of-range indexes give null.
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_te;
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
		return "silver:compiler:definition:type:performRenaming";
	}

	public static NType invoke(final OriginContext originCtx, final Object c_te, final Object c_s) {
		try {
			final DecoratedNode context = new PperformRenaming(c_te, c_s).decorate(originCtx);
			// With a bound to b and b bound to Integer, an application of a to a becomes an
			// application of b to b, since flat mode stops at the first binding. If s has no
			// bindings, the type comes back exactly as given.
			return PperformSubstitution.substitute((NType)context.childAsIs(i_te), (NSubstitution)context.childAsIs(i_s), true);
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:type:performRenaming", t);
		}
	}

	public static final common.NodeFactory<NType> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NType> {
		@Override
		public final NType invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children must hold the type, then the substitution; named arguments are not used.
			return PperformRenaming.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final common.TypeRep getType() {
			// Type -> Substitution -> Type, built by applying a two-argument function type to each
			// argument and the result in turn.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Substitution")), new common.BaseTypeRep("silver:compiler:definition:type:Type"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:performRenaming";
		}
	}
}
