/*
 * Finds the instances of the type class fntc whose head type unifies with the type ty. `invoke`
 * decorates a node holding the class name, the type and the environment. It searches the
 * environment's instance tree by the class name. For each candidate it takes the type from its
 * type scheme and tries unification against ty, keeping the whole instance declaration when that
 * does not fail. The substitution unification produces is thrown away, so callers that need the
 * bindings must unify again. The result follows the search order and is empty when nothing
 * matches.
 */
package silver.compiler.definition.env;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * The instances of the type class fntc that apply to the type ty.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PgetInstanceDcl extends common.FunctionNode {
	// Child positions, matching the switch cases and the factory's argument order.
	public static final int i_fntc = 0;
	public static final int i_ty = 1;
	public static final int i_e = 2;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_getInstanceDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	// Each of the three children uses -1.
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only the Type child, slot 1, gets attribute tables, sized by Type's counts; slots 0 and
		// 2 stay null.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
	}

	private Object child_fntc;
	private Object child_ty;
	private Object child_e;

	public PgetInstanceDcl(final Object c_fntc, final Object c_ty, final Object c_e) {
		super();
		this.child_fntc = c_fntc;
		this.child_ty = c_ty;
		this.child_e = c_e;
	}

	public final common.StringCatter getChild_fntc() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_fntc);
		child_fntc = result;
		return result;
	}

	public final silver.compiler.definition.type.NType getChild_ty() {
		final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) common.Util.demand(child_ty);
		child_ty = result;
		return result;
	}

	// The environment child must already be a DecoratedNode; any other value fails the cast.
	public final DecoratedNode getChild_e() {
		final DecoratedNode result = (DecoratedNode) common.Util.demand(child_e);
		child_e = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_fntc();
		case 1: return this.getChild_ty();
		case 2: return this.getChild_e();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_fntc;
		case 1: return this.child_ty;
		case 2: return this.child_e;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		return null;
	}
	@Override
	public final int getNumberOfChildren() {
		return 3;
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
		return "silver:compiler:definition:env:getInstanceDcl";
	}

	public static common.ConsCell invoke(final OriginContext originCtx, final Object c_fntc, final Object c_ty, final Object c_e) {
		try {
			final DecoratedNode context = new PgetInstanceDcl(c_fntc, c_ty, c_e).decorate(originCtx);
			// The instances of the class whose type unifies with ty.
			final java.util.ArrayList<Object> r = new java.util.ArrayList<Object>();
			// The type is taken undecorated, as the plain value that unification works on.
			final silver.compiler.definition.type.NType ty = (silver.compiler.definition.type.NType)context.childAsIs(i_ty);
			// The class name stays lazy while the environment's instTree is read eagerly and
			// searched under that name.
			for (final Object o : PsearchEnv.invoke(originCtx, context.childAsIsLazy(i_fntc), ((DecoratedNode)context.childAsIs(i_e)).synthesized(Init.silver_compiler_definition_env_instTree__ON__silver_compiler_definition_env_Env))) {
				// Each match is decorated to read its type scheme, itself a node that is decorated
				// in turn.
				final common.Node scheme = (common.Node)silver.compiler.definition.type.PperformSubstitution.dec((common.Node)o).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo);
				// The scheme's typerep is the instance's head type, which may still contain the
				// scheme's type variables.
				final silver.compiler.definition.type.NType ity = (silver.compiler.definition.type.NType)silver.compiler.definition.type.PperformSubstitution.dec(scheme).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
				// The instance is kept when unification does not fail. For example, a head of a
				// list over a type variable matches a list of any element type, but a head of
				// Boolean does not match a list. The substitution itself is discarded.
				if (!silver.compiler.definition.type.Psubstitution.failed(silver.compiler.definition.type.Punify.unifyTypes(ity, ty, false))) {
					// The whole instance declaration is kept, not the unified type.
					r.add(o);
				}
			}
			// Order follows PsearchEnv; an unknown class or no unifying instance gives an empty
			// list.
			return common.ConsCell.fromList(r);
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:getInstanceDcl", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();
	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PgetInstanceDcl.invoke(originCtx, children[0], children[1], children[2]);
		}
		@Override
		public final common.TypeRep getType() {
			// Describes String -> Type -> Decorated Env -> [InstDclInfo].
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[]{}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:env:getInstanceDcl";
		}
	}
}
