/*
 * Builds an environment definition that records a class declaration. `invoke` takes seven
 * children: two strings, a location, a list of contexts, a type variable, a kind and a list of
 * string/boolean pairs. It stores them in a fresh `PclassDef`, decorates that node right away, and
 * returns a `PtypeDef`. The `PtypeDef` wraps a thunk for a `PdefaultEnvItem` built on a `PclsDcl`.
 * Children are held as possibly unevaluated objects and are forced only on first access. `Factory`
 * exposes the same construction through the generic `NodeFactory` interface, together with the
 * function's type.
 */
package silver.compiler.definition.env;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;

import silver.compiler.definition.type.NKind;
import silver.compiler.definition.type.NTyVar;
import silver.core.NLocation;

public final class PclassDef extends FunctionNode {

	/**
	 * Each `i_` constant is an argument's position. The same number indexes `getChild`,
	 * `getChildLazy`, the per-child static tables and the `childAsIsLazy`/`childDecoratedLazy`
	 * calls in `invoke`, so renumbering one means changing all of them.
	 */
	public static final int i_sg = 0;
	public static final int i_sl = 1;
	public static final int i_fn = 2;
	public static final int i_supers = 3;
	public static final int i_tv = 4;
	public static final int i_k = 5;
	public static final int i_members = 6;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_classDef;
	public static final String occurs_local[] = new String[num_local_attrs];
	/**
	 * The per-child tables have one slot per child. A slot stays null unless the static block
	 * below fills it.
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
	 * Holds one entry per child, and every entry is -1.
	 */
	public static final int childInhContextTypeVars[] = {-1,-1,-1,-1,-1,-1,-1};
	public static final int localInhContextTypeVars[] = new int[num_local_attrs];

	static {
		// Only children 1, 4 and 5 get attribute slots, sized from the counts of `NLocation`,
		// `NTyVar` and `NKind`. The string and list children at 0, 2, 3 and 6 keep null entries.
		childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[NLocation.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[NLocation.num_syn_attrs];
		childInheritedAttributes[4] = new Lazy[NTyVar.num_inh_attrs];
		childTransInheritedAttributes[4] = new Lazy[NTyVar.num_syn_attrs][];
		childTransDecSites[4] = new Lazy[NTyVar.num_syn_attrs];
		childInheritedAttributes[5] = new Lazy[NKind.num_inh_attrs];
		childTransInheritedAttributes[5] = new Lazy[NKind.num_syn_attrs][];
		childTransDecSites[5] = new Lazy[NKind.num_syn_attrs];
	}

	/**
	 * Each field first holds whatever the caller passed, which may be an unevaluated thunk. Its
	 * getter replaces it with the evaluated value the first time it runs.
	 */
	private Object child_sg;
	private Object child_sl;
	private Object child_fn;
	private Object child_supers;
	private Object child_tv;
	private Object child_k;
	private Object child_members;

	public PclassDef(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_supers, final Object c_tv, final Object c_k, final Object c_members) {
		super();
		this.child_sg = c_sg;
		this.child_sl = c_sl;
		this.child_fn = c_fn;
		this.child_supers = c_supers;
		this.child_tv = c_tv;
		this.child_k = c_k;
		this.child_members = c_members;
	}

	/**
	 * Forces the stored value with `Util.demand`, writes the result back so later calls skip
	 * evaluation, and casts it. A value of the wrong type fails here with `ClassCastException`.
	 * The six getters below work the same way for their own child.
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

	public final common.ConsCell getChild_supers() {
		common.ConsCell tmp = (common.ConsCell) common.Util.demand(this.child_supers);
		this.child_supers = tmp;
		return tmp;
	}

	public final silver.compiler.definition.type.NTyVar getChild_tv() {
		silver.compiler.definition.type.NTyVar tmp = (silver.compiler.definition.type.NTyVar) common.Util.demand(this.child_tv);
		this.child_tv = tmp;
		return tmp;
	}

	public final silver.compiler.definition.type.NKind getChild_k() {
		silver.compiler.definition.type.NKind tmp = (silver.compiler.definition.type.NKind) common.Util.demand(this.child_k);
		this.child_k = tmp;
		return tmp;
	}

	public final common.ConsCell getChild_members() {
		common.ConsCell tmp = (common.ConsCell) common.Util.demand(this.child_members);
		this.child_members = tmp;
		return tmp;
	}

	/**
	 * Goes through the typed getter, so the child is forced and cached. An index outside 0..6
	 * yields null rather than an exception.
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
			return this.getChild_supers();
		case 4:
			return this.getChild_tv();
		case 5:
			return this.getChild_k();
		case 6:
			return this.getChild_members();
		default:
			return null;
		}
	}

	/**
	 * Returns the field without forcing it. Before the typed getter has run this can still be a
	 * thunk; afterwards it is the cached value.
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
			return this.child_supers;
		case 4:
			return this.child_tv;
		case 5:
			return this.child_k;
		case 6:
			return this.child_members;
		default:
			return null;
		}
	}

	/**
	 * The switch has only a default branch, so every index, including 0..6, yields null.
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
	 * These accessors index the shared static tables with no bounds check, so a key past a table's
	 * length throws `ArrayIndexOutOfBoundsException`. On the child tables, keys 0, 2, 3 and 6
	 * return null.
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
		return "silver:compiler:definition:env:classDef";
	}

	public static final NodeFactory<NDef> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NDef> {

		public Factory() {
			super();
		}

		/**
		 * Reads `children[0]` through `children[6]` in constructor order and ignores annotations.
		 * An array shorter than seven throws before `PclassDef.invoke`'s try block is entered, so
		 * that error is not wrapped in a `TraceException`.
		 */
		public final NDef invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PclassDef.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5], children[6]);
		}

		/**
		 * Encodes the curried signature: a seven-argument function applied in turn to String,
		 * Location, String, a list of Context, TyVar, Kind and a list of Pair of String and
		 * Boolean, yielding Def. The argument order matches the `i_` constants.
		 */
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(7, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Context"))), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), new common.BaseTypeRep("silver:compiler:definition:type:Kind")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("Boolean")))), new common.BaseTypeRep("silver:compiler:definition:env:Def"));
		}

		public final String toString() {
			return "silver:compiler:definition:env:classDef";
		}
	}

	/**
	 * Decoration happens eagerly, inside the try. Everything the returned `PtypeDef` holds is
	 * built later from the captured decorated node.
	 */
	public static NDef invoke(final OriginContext originCtx, final Object c_sg, final Object c_sl, final Object c_fn, final Object c_supers, final Object c_tv, final Object c_k, final Object c_members) {
		try {
			final DecoratedNode context = new PclassDef(c_sg, c_sl, c_fn, c_supers, c_tv, c_k, c_members).decorate(originCtx);
			// Nothing in this thunk runs during `invoke`, so an error raised when it is later
			// forced escapes the catch below.
			return new PtypeDef(false, new Thunk(new common.Thunk.Evaluable<Object>() {

				public final Object eval() {
					// The three `Init` entries supply `TypeDclInfo`'s full-name, comparison and
					// equality operations for the item.
					return PdefaultEnvItem.invoke(originCtx, Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo, Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo, new Thunk<Object>(new common.Thunk.Evaluable<Object>() {

						public final Object eval() {
							// Children reach `PclsDcl` in a different order from the constructor:
							// fn, supers, tv, k, members, then sg and sl. The nonterminal-typed
							// children (tv, k, sl) are taken decorated and then undecorated; the
							// others pass through as stored.
							return new PclsDcl(false, context.childAsIsLazy(i_fn), context.childAsIsLazy(i_supers), Thunk.transformUndecorate(context.childDecoratedLazy(i_tv)), Thunk.transformUndecorate(context.childDecoratedLazy(i_k)), context.childAsIsLazy(i_members), context.childAsIsLazy(i_sg), Thunk.transformUndecorate(context.childDecoratedLazy(i_sl)));
						}
					}));
				}
			}));
		} catch (final Throwable t) {
			// A failure while constructing or decorating the node is rethrown with this function's
			// name attached, keeping the original as the cause.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:classDef", t);
		}
	}
}
