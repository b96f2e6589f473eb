/*
 * Builds the environment definition for a restricted synthesized attribute from five arguments: a
 * string, a source location, another string, a list of type variables and a type. The static
 * invoke wraps these arguments in a node and decorates it. It then returns a PattrDef whose item
 * is produced lazily: PdefaultEnvItem receives the AttributeDclInfo name, comparison and equality
 * dictionaries, plus a thunk that builds a PrestrictedSynDcl from the decorated node's children.
 * The child getters and the Factory let the runtime reach the same children and call invoke
 * positionally.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.env.NDef;
import silver.compiler.definition.env.PattrDef;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.type.NType;
import silver.core.NLocation;

public final class PrestrictedSynDef extends FunctionNode {
	/**
	 * Child positions used with the decorated context; the constructor, getChild, getChildLazy and
	 * Factory.invoke all follow this same order, so changing one without the others would route
	 * children to the wrong slot.
	 */
	public static final int i_sg = 0;
	public static final int i_sl = 1;
	public static final int i_fn = 2;
	public static final int i_bound = 3;
	public static final int i_ty = 4;
	/**
	 * Every local-attribute table below is sized from this count, so all of them share the index
	 * range 0..num_local_attrs-1.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_restrictedSynDef;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[5][][];
	public static final Lazy[][] childTransDecSites = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		
		// Only child 1 (Location) and child 4 (Type) get inherited, translation-inherited and
		// decoration-site slots, each sized from that nonterminal's attribute counts; the entries
		// for the String and list children at 0, 2 and 3 stay null.
		childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];

		childTransInheritedAttributes[1] = new Lazy[NLocation.num_syn_attrs][];

		childTransDecSites[1] = new Lazy[NLocation.num_syn_attrs];

		childInheritedAttributes[4] = new Lazy[NType.num_inh_attrs];

		childTransInheritedAttributes[4] = new Lazy[NType.num_syn_attrs][];

		childTransDecSites[4] = new Lazy[NType.num_syn_attrs];

	}
	/**
	 * Each field starts as whatever the caller passed, which may be an unevaluated thunk, and is
	 * overwritten with the forced value on the first call to the matching getter.
	 */
	private Object child_sg;
	private Object child_sl;
	private Object child_fn;
	private Object child_bound;
	private Object child_ty;
	public PrestrictedSynDef(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_bound, final Object c_ty) {
		super();
		this.child_sg = c_sg;
		this.child_sl = c_sl;
		this.child_fn = c_fn;
		this.child_bound = c_bound;
		this.child_ty = c_ty;
	}
	public final StringCatter getChild_sg() {
		// Util.demand forces the stored value, and writing it back means later calls skip
		// evaluation; after this, getChildLazy also returns the forced value.
		StringCatter result = (StringCatter) Util.demand(child_sg);
		child_sg = result;
		return result;
	}
	public final NLocation getChild_sl() {
		NLocation result = (NLocation) Util.demand(child_sl);
		child_sl = result;
		return result;
	}
	public final StringCatter getChild_fn() {
		StringCatter result = (StringCatter) Util.demand(child_fn);
		child_fn = result;
		return result;
	}
	public final ConsCell getChild_bound() {
		ConsCell result = (ConsCell) Util.demand(child_bound);
		child_bound = result;
		return result;
	}
	public final NType getChild_ty() {
		NType result = (NType) Util.demand(child_ty);
		child_ty = result;
		return result;
	}
	/**
	 * Forces the child at index 0..4 through its typed getter; any other index returns null
	 * instead of throwing.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_sg();
		case 1: return getChild_sl();
		case 2: return getChild_fn();
		case 3: return getChild_bound();
		case 4: return getChild_ty();
		default: return null;
		}
	}
	/**
	 * Unlike getChild, this returns the stored field without forcing it, so a child that has not
	 * been demanded yet comes back as its thunk.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_sg;
		case 1: return child_sl;
		case 2: return child_fn;
		case 3: return child_bound;
		case 4: return child_ty;
		default: return null;
		}
	}
	/**
	 * No child here has a decoration site, so every index yields null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 5; }
	/**
	 * These lookups index the static arrays directly, so a key outside the table's range throws
	 * ArrayIndexOutOfBoundsException, and the child tables return null for children 0, 2 and 3.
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
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public String getName() {
		return "silver:compiler:extension:implicit_monads:restrictedSynDef";
	}
	/**
	 * The node is decorated eagerly, but both PattrDef contents are thunks, so PdefaultEnvItem and
	 * PrestrictedSynDcl are built only when the definition is demanded.
	 */
	public static NDef invoke(final OriginContext originCtx, final Object c_sg, final Object c_sl, final Object c_fn, final Object c_bound, final Object c_ty) {
		try {
			final DecoratedNode context = new PrestrictedSynDef(c_sg, c_sl, c_fn, c_bound, c_ty).decorate(originCtx);
			return new PattrDef(false, new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					return PdefaultEnvItem.invoke(originCtx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo, new Thunk<>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							// The declaration takes its arguments in a different order from this
							// function: fn, bound, ty, sg, sl; ty and sl are read from the
							// decorated node and undecorated back to plain values, while the other
							// three are passed as-is and lazily.
							return new PrestrictedSynDcl(false, context.childAsIsLazy(i_fn), context.childAsIsLazy(i_bound), Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)), context.childAsIsLazy(i_sg), Thunk.transformUndecorate(context.childDecoratedLazy(i_sl)));
						}
					}));
				}
			}));
		} catch (Throwable t) {
			// Failures during construction or decoration are wrapped with this function's name;
			// failures inside the thunks occur later, when they are forced, outside this try.
			throw new TraceException("Error while evaluating function " + "silver:compiler:extension:implicit_monads:restrictedSynDef", t);
		}
	}
	public static final NodeFactory<NDef> factory = new Factory();
	public static final class Factory extends NodeFactory<NDef> {
		public final NDef invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Positional mapping: children[0..4] become sg, sl, fn, bound and ty;
			// namedNotApplicable is not read.
			return PrestrictedSynDef.invoke(originCtx, children[0], children[1], children[2], children[3], children[4]);
		}
		public final AppTypeRep getType() {
			// Curried type: FunctionTypeRep(5) is applied in turn to String, Location, String,
			// [TyVar] and Type, and finally to the Def result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:env:Def"));
		}
		public final String toString() {
			return "silver:compiler:extension:implicit_monads:restrictedSynDef";
		}
	}
}
