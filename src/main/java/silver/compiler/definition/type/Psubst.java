/*
 * Implements the function that turns one type variable and one type into a substitution holding
 * just that binding. invoke wraps both arguments in a Psubst node, decorates it, and reads the two
 * children back from the decorated context. It then hands them, inside a one-element list of
 * pairs, to a Psubstitution whose failed flag is FALSE. Children are stored as given and forced
 * only when getChild or a typed getter asks for them. Any Throwable along the way is rethrown as a
 * TraceException naming the function.
 */
package silver.compiler.definition.type;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * The substitution binding only tv, to te.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class Psubst extends common.FunctionNode {
	// Child positions shared by getChild, getChildLazy and invoke's reads from the decorated
	// context.
	public static final int i_tv = 0;
	public static final int i_te = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_subst;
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
		// Only the Type child at index 1 gets inherited and translation attribute tables; slot 0,
		// the TyVar, stays null.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
	}

	// Each child may hold an unevaluated value until first demanded; the typed getters replace it
	// with the forced result.
	private Object child_tv;
	private Object child_te;

	public Psubst(final Object c_tv, final Object c_te) {
		super();
		this.child_tv = c_tv;
		this.child_te = c_te;
	}

	// common.Util.demand forces a pending value, and writing the result back means later calls
	// skip the force. The cast throws if the value is not an NTyVar.
	public final NTyVar getChild_tv() {
		final NTyVar result = (NTyVar) common.Util.demand(child_tv);
		child_tv = result;
		return result;
	}

	// Same force-and-cache step for the Type child; the cast throws if it is not an NType.
	public final NType getChild_te() {
		final NType result = (NType) common.Util.demand(child_te);
		child_te = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_tv();
		case 1: return this.getChild_te();
		default: return null;
		}
	}

	// Unlike getChild, returns the stored object as it is, without calling demand.
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_tv;
		case 1: return this.child_te;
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
		return "silver:compiler:definition:type:subst";
	}

	// The node is decorated first so the children can be read through the decorated context.
	// childAsIsLazy then supplies each one for the pair.
	public static NSubstitution invoke(final OriginContext originCtx, final Object c_tv, final Object c_te) {
		try {
			final DecoratedNode context = new Psubst(c_tv, c_te).decorate(originCtx);
			// A single binding of tv to te.
			return new Psubstitution(false, new common.ConsCell(new silver.core.Ppair(false, context.childAsIsLazy(i_tv), context.childAsIsLazy(i_te)), common.ConsCell.nil), Boolean.FALSE);
		} catch(final Throwable t) {
			// Catches Throwable, errors included, so any failure carries this function's name in
			// its trace.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:type:subst", t);
		}
	}

	public static final common.NodeFactory<NSubstitution> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NSubstitution> {
		@Override
		public final NSubstitution invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children must have at least two entries, TyVar first and Type second; the
			// named-argument array is ignored.
			return Psubst.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final common.TypeRep getType() {
			// Curried description of TyVar -> Type -> Substitution, with 2 as the argument count.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Substitution"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:subst";
		}
	}
}
