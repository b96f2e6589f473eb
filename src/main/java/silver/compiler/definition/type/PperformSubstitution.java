/*
 * Substitutes for type variables and skolems in a type, and holds the routine that the renaming
 * functions also call. invoke decorates a node over the type and the substitution, then calls
 * substitute with flat false. substitute first resolves forwarding, so it can match on concrete
 * productions. To resolve, it decorates the type at the top of the tree with dec and steps along
 * the forwards. It then replaces bound variables and descends into application, decorated and
 * unique-decorated types; other types are left alone.
 */
package silver.compiler.definition.type;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * Replaces each type variable (and skolem) of te bound by s with its binding, and substitutes into
 * that binding again, so chains of bindings are followed to the end.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PperformSubstitution extends common.FunctionNode {
	public static final int i_te = 0;
	public static final int i_s = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_performSubstitution;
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
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NSubstitution.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NSubstitution.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[silver.compiler.definition.type.NSubstitution.num_syn_attrs];
	}

	private Object child_te;
	private Object child_s;

	public PperformSubstitution(final Object c_te, final Object c_s) {
		super();
		this.child_te = c_te;
		this.child_s = c_s;
	}

	public final NType getChild_te() {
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
		return "silver:compiler:definition:type:performSubstitution";
	}

	public static NType invoke(final OriginContext originCtx, final Object c_te, final Object c_s) {
		try {
			final DecoratedNode context = new PperformSubstitution(c_te, c_s).decorate(originCtx);
			return substitute((NType)context.childAsIs(i_te), (NSubstitution)context.childAsIs(i_s), false);
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:type:performSubstitution", t);
		}
	}

	/**
	 * Decorates a node with no inherited attributes, at the top of the tree.
	 */
	public static DecoratedNode dec(final common.Node n) {
		// Passes null for every attribute array, so the node gets no inherited attributes.
		return n.decorate(common.TopNode.singleton, (Lazy[])null, (Lazy[][])null, (Lazy[])null);
	}

	/**
	 * Follows forwarding until a production of this grammar (or any non-forwarding one) is reached.
	 */
	public static NType resolve(final NType t) {
		// A type that does not forward is returned without building a decorated node.
		if (!t.hasForward()) {
			return t;
		}
		DecoratedNode d = dec(t);
		// Each step moves to the forward's decorated node, and the loop ends at the first node
		// with no forward, so a type that forwards through several productions is fully unwrapped.
		while (d.getNode().hasForward()) {
			d = d.forward();
		}
		return (NType)d.getNode();
	}

	/**
	 * The substitution proper. A flat substitution (renaming) replaces a bound variable by its
	 * binding as it stands; otherwise the binding is substituted into again.
	 */
	public static NType substitute(final NType t0, final NSubstitution s, final boolean flat) {
		// An empty substitution returns t0 itself before resolve, so even a forwarding type comes
		// back untouched.
		if (Psubstitution.bindings(s).nil()) {
			return t0;
		}
		final NType t = resolve(t0);
		// Both productions keep the TyVar that the substitution is keyed on as child 0.
		if (t instanceof PvarType || t instanceof PskolemType) {
			final NTyVar tv = (NTyVar)t.getChild(0);
			final NType b = Psubstitution.lookup(s, tv);
			// An unbound variable is returned as the resolved type, not as t0.
			if (b == null) {
				return t;
			}
			// Flat mode ends at the first binding: with a bound to b and b bound to Integer, a
			// becomes b.
			if (flat) {
				return b;
			}
			final NType rb = resolve(b);
			// A variable bound to itself stays as it is rather than looping.
			if ((rb instanceof PvarType || rb instanceof PskolemType) && rb.getClass() == t.getClass() && PtyVar.idOf((NTyVar)rb.getChild(0)) == PtyVar.idOf(tv)) {
				return rb;
			}
			// Non-flat mode keeps going: in the same example a goes to b, then b goes to Integer,
			// which has no bound variables and comes back unchanged.
			return substitute(rb, s, false);
		}
		if (t instanceof PappType) {
			// Both children are substituted with the same flat setting and a new node is built, so
			// the input type is never changed in place; the two cases below do the same.
			return new PappType(false, substitute((NType)t.getChild(0), s, flat), substitute((NType)t.getChild(1), s, flat));
		}
		if (t instanceof PdecoratedType) {
			return new PdecoratedType(false, substitute((NType)t.getChild(0), s, flat), substitute((NType)t.getChild(1), s, flat));
		}
		if (t instanceof PuniqueDecoratedType) {
			return new PuniqueDecoratedType(false, substitute((NType)t.getChild(0), s, flat), substitute((NType)t.getChild(1), s, flat));
		}
		// Any other production is returned in its resolved form, not as t0.
		return t;
	}

	public static final common.NodeFactory<NType> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NType> {
		@Override
		public final NType invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Slots 0 and 1 are the type and the substitution, matching i_te and i_s.
			return PperformSubstitution.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final common.TypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Substitution")), new common.BaseTypeRep("silver:compiler:definition:type:Type"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:performSubstitution";
		}
	}
}
