/*
 * Builds an environment definition that records a member of a class. `invoke` takes seven
 * children: two strings, a location, a list of type variables, a head context, a list of contexts
 * and a type. It decorates a fresh `PclassMemberDef` holding them and returns a `PvalueDef`. The
 * `PvalueDef` wraps a thunk producing a `PdefaultEnvItem` over a `PclassMemberDcl`. Each child is
 * kept as passed and forced only on first access through its getter. `Factory` offers the same
 * construction by argument array, along with the function's type.
 */
package silver.compiler.definition.env;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;

import silver.compiler.definition.type.NContext;
import silver.compiler.definition.type.NType;
import silver.core.NLocation;

public final class PclassMemberDef extends FunctionNode {

	/**
	 * Positions of the seven arguments. These numbers are shared by `getChild`, `getChildLazy`,
	 * the static per-child tables and the child lookups inside `invoke`.
	 */
	public static final int i_sg = 0;
	public static final int i_sl = 1;
	public static final int i_fn = 2;
	public static final int i_bound = 3;
	public static final int i_head = 4;
	public static final int i_contexts = 5;
	public static final int i_ty = 6;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_classMemberDef;
	public static final String occurs_local[] = new String[num_local_attrs];
	/**
	 * The outer arrays are sized to the seven children, and their inner arrays are null until the
	 * static block assigns them.
	 */
	public static final Lazy childInheritedAttributes[][] = new Lazy[7][];
	public static final Lazy childTransInheritedAttributes[][][] = new Lazy[7][][];
	public static final Lazy childTransDecSites[][] = new Lazy[7][];
	public static final Lazy localAttributes[] = new Lazy[num_local_attrs];
	public static final Lazy localDecSites[] = new Lazy[num_local_attrs];
	public static final Lazy localInheritedAttributes[][] = new Lazy[num_local_attrs][];
	public static final Lazy localTransInheritedAttributes[][][] = new Lazy[num_local_attrs][][];
	public static final Lazy localTransDecSites[][] = new Lazy[num_local_attrs][];
	/**
	 * Holds one -1 for each of the seven children.
	 */
	public static final int childInhContextTypeVars[] = {-1,-1,-1,-1,-1,-1,-1};
	public static final int localInhContextTypeVars[] = new int[num_local_attrs];

	static {
		// Slots exist only for child 1 (Location), child 4 (Context) and child 6 (Type), each
		// sized from that type's attribute counts. Children 0, 2, 3 and 5, the strings and lists,
		// have none.
		childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[NLocation.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[NLocation.num_syn_attrs];
		childInheritedAttributes[4] = new Lazy[NContext.num_inh_attrs];
		childTransInheritedAttributes[4] = new Lazy[NContext.num_syn_attrs][];
		childTransDecSites[4] = new Lazy[NContext.num_syn_attrs];
		childInheritedAttributes[6] = new Lazy[NType.num_inh_attrs];
		childTransInheritedAttributes[6] = new Lazy[NType.num_syn_attrs][];
		childTransDecSites[6] = new Lazy[NType.num_syn_attrs];
	}

	/**
	 * Every field begins as the caller's argument, possibly a thunk, and is overwritten with its
	 * evaluated value once its getter is called.
	 */
	private Object child_sg;
	private Object child_sl;
	private Object child_fn;
	private Object child_bound;
	private Object child_head;
	private Object child_contexts;
	private Object child_ty;

	public PclassMemberDef(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_bound, final Object c_head, final Object c_contexts, final Object c_ty) {
		super();
		this.child_sg = c_sg;
		this.child_sl = c_sl;
		this.child_fn = c_fn;
		this.child_bound = c_bound;
		this.child_head = c_head;
		this.child_contexts = c_contexts;
		this.child_ty = c_ty;
	}

	/**
	 * `Util.demand` evaluates the stored value, the result is cached in the field, and it is cast
	 * to the child's type. A mismatched value throws `ClassCastException`. The other six getters
	 * follow the same pattern.
	 */
	public final common.StringCatter getChild_sg() {
		common.StringCatter tmp = (common.StringCatter) common.Util.demand(this.child_sg);
		this.child_sg = tmp;
		return tmp;
	}

	public final silver.core.NLocation getChild_sl() {
		silver.core.NLocation tmp = (silver.core.NLocation) common.Util.demand(this.child_sl);
		this.child_sl = tmp;
		return tmp;
	}

	public final common.StringCatter getChild_fn() {
		common.StringCatter tmp = (common.StringCatter) common.Util.demand(this.child_fn);
		this.child_fn = tmp;
		return tmp;
	}

	public final common.ConsCell getChild_bound() {
		common.ConsCell tmp = (common.ConsCell) common.Util.demand(this.child_bound);
		this.child_bound = tmp;
		return tmp;
	}

	public final silver.compiler.definition.type.NContext getChild_head() {
		silver.compiler.definition.type.NContext tmp = (silver.compiler.definition.type.NContext) common.Util.demand(this.child_head);
		this.child_head = tmp;
		return tmp;
	}

	public final common.ConsCell getChild_contexts() {
		common.ConsCell tmp = (common.ConsCell) common.Util.demand(this.child_contexts);
		this.child_contexts = tmp;
		return tmp;
	}

	public final silver.compiler.definition.type.NType getChild_ty() {
		silver.compiler.definition.type.NType tmp = (silver.compiler.definition.type.NType) common.Util.demand(this.child_ty);
		this.child_ty = tmp;
		return tmp;
	}

	/**
	 * Forces and caches the child at the given position. Any index other than 0..6 returns null.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return this.getChild_sg();
		case 1:
			return this.getChild_sl();
		case 2:
			return this.getChild_fn();
		case 3:
			return this.getChild_bound();
		case 4:
			return this.getChild_head();
		case 5:
			return this.getChild_contexts();
		case 6:
			return this.getChild_ty();
		default:
			return null;
		}
	}

	/**
	 * Hands back the raw field. This is a thunk only if the matching typed getter has not yet
	 * replaced it.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return this.child_sg;
		case 1:
			return this.child_sl;
		case 2:
			return this.child_fn;
		case 3:
			return this.child_bound;
		case 4:
			return this.child_head;
		case 5:
			return this.child_contexts;
		case 6:
			return this.child_ty;
		default:
			return null;
		}
	}

	/**
	 * With no case branches, this returns null for every index.
	 */
	public common.Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			return null;
		}
	}

	public final int getNumberOfChildren() {
		return 7;
	}

	/**
	 * These accessors index the static tables directly. An out-of-range key throws
	 * `ArrayIndexOutOfBoundsException`, and child keys 0, 2, 3 and 5 give null.
	 */
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:compiler:definition:env:classMemberDef";
	}

	public static final NodeFactory<NDef> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NDef> {

		public Factory() {
			super();
		}

		/**
		 * Unpacks `children[0..6]` in constructor order and discards annotations. A shorter array
		 * fails here, outside `PclassMemberDef.invoke`'s try block, so no `TraceException` wraps
		 * it.
		 */
		public final NDef invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PclassMemberDef.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5], children[6]);
		}

		/**
		 * The curried signature applies a seven-argument function to String, Location, String, a
		 * list of TyVar, Context, a list of Context and Type, giving Def. It follows the order of
		 * the `i_` constants.
		 */
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(7, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("silver:compiler:definition:type:Context")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Context"))), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:env:Def"));
		}

		public final String toString() {
			return "silver:compiler:definition:env:classMemberDef";
		}
	}

	/**
	 * Only node construction and decoration run now. The `PvalueDef` content is deferred in thunks
	 * that capture the decorated node and `originCtx`.
	 */
	public static NDef invoke(final OriginContext originCtx, final Object c_sg, final Object c_sl, final Object c_fn, final Object c_bound, final Object c_head, final Object c_contexts, final Object c_ty) {
		try {
			final DecoratedNode context = new PclassMemberDef(c_sg, c_sl, c_fn, c_bound, c_head, c_contexts, c_ty).decorate(originCtx);
			// The outer thunk is evaluated only when the definition's content is demanded.
			// Failures at that point are not caught by this method's catch.
			return new PvalueDef(false, new Thunk(new common.Thunk.Evaluable<Object>() {

				public final Object eval() {
					// The `Init` references pass `ValueDclInfo`'s full-name, comparison and
					// equality operations for the environment item.
					return PdefaultEnvItem.invoke(originCtx, Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, new Thunk<Object>(new common.Thunk.Evaluable<Object>() {

						public final Object eval() {
							// `PclassMemberDcl` receives fn, bound, head, contexts, ty, sg and sl
							// in that order, not in the constructor's order. head, ty and sl are
							// fetched decorated and then undecorated; fn, bound, contexts and sg
							// are passed unchanged.
							return new PclassMemberDcl(false, context.childAsIsLazy(i_fn), context.childAsIsLazy(i_bound), Thunk.transformUndecorate(context.childDecoratedLazy(i_head)), context.childAsIsLazy(i_contexts), Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)), context.childAsIsLazy(i_sg), Thunk.transformUndecorate(context.childDecoratedLazy(i_sl)));
						}
					}));
				}
			}));
		} catch (final Throwable t) {
			// Wraps any error from construction or decoration with this function's name, keeping
			// the original as the cause.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:classMemberDef", t);
		}
	}
}
