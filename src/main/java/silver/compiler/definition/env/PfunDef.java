/*
 * Collects a function's name, location and named signature and turns them into a value definition
 * for the environment. `invoke` wraps the three arguments as children of a new node and decorates
 * it. It then reads the signature's full name right away. The signature's free variables, contexts
 * and type, plus the raw name and location, are handed over as thunks. They go into a global value
 * declaration, wrapped in a default environment item and a value definition. The child getters
 * force a lazy child once and store the forced value in its place. The static tables describe
 * per-child attribute slots, which the decoration machinery reads through the overridden
 * accessors.
 */
package silver.compiler.definition.env;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * The definition of the function with signature ns.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PfunDef extends common.FunctionNode {
	// Child positions; they must agree with the case order in getChild and getChildLazy and with
	// the order the factory reads from its children array.
	public static final int i_sg = 0;
	public static final int i_sl = 1;
	public static final int i_ns = 2;
	// Sizes every local-attribute table below, so all of them share the same length, which
	// getNumberOfLocalAttrs reports.
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_funDef;
	public static final String[] occurs_local = new String[num_local_attrs];
	// One slot per child; the static block fills only slots 1 and 2, so slot 0, the String child,
	// stays null.
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	// One entry per child, all set to -1.
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Slot 1 is the Location child, so its arrays are sized by the Location counts; slot 2
		// uses the NamedSignature counts in the same way.
		childInheritedAttributes[1] = new Lazy[silver.core.NLocation.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[silver.core.NLocation.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[silver.core.NLocation.num_syn_attrs];
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.env.NNamedSignature.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[silver.compiler.definition.env.NNamedSignature.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[silver.compiler.definition.env.NNamedSignature.num_syn_attrs];
	}

	// Holds the argument as given until the matching getter forces it, and the forced value after
	// that.
	private Object child_sg;
	private Object child_sl;
	private Object child_ns;

	public PfunDef(final Object c_sg, final Object c_sl, final Object c_ns) {
		super();
		this.child_sg = c_sg;
		this.child_sl = c_sl;
		this.child_ns = c_ns;
	}

	public final common.StringCatter getChild_sg() {
		// Writing the forced result back means later calls return it without forcing again.
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_sg);
		child_sg = result;
		return result;
	}

	public final silver.core.NLocation getChild_sl() {
		final silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(child_sl);
		child_sl = result;
		return result;
	}

	public final NNamedSignature getChild_ns() {
		final NNamedSignature result = (NNamedSignature) common.Util.demand(child_ns);
		child_ns = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_sg();
		case 1: return this.getChild_sl();
		case 2: return this.getChild_ns();
		// An index outside 0 to 2 yields null instead of throwing.
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		// No forcing here, so the result is the original thunk or the already forced value,
		// depending on whether getChild_sg ran first.
		case 0: return this.child_sg;
		case 1: return this.child_sl;
		case 2: return this.child_ns;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child of this node has a declaration site.
		return null;
	}
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		// The key indexes the table directly, so a key outside 0 to num_local_attrs - 1 throws
		// ArrayIndexOutOfBoundsException.
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		// Key 0 returns null, because that slot is never set.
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
		return "silver:compiler:definition:env:funDef";
	}

	public static NDef invoke(final OriginContext originCtx, final Object c_sg, final Object c_sl, final Object c_ns) {
		try {
			// Decorating gives the context from which the children are read, either as they are or
			// decorated.
			final DecoratedNode context = new PfunDef(c_sg, c_sl, c_ns).decorate(originCtx);
			// A function is a global value whose type scheme is that of its signature. The type parts are
			// passed lazily: the signature's types are looked up in the environment this definition is part of.
			final DecoratedNode ns = context.childDecorated(i_ns);
			// Only the full name is demanded inside this try. A signature that cannot produce a
			// name fails here, under this function's error message. Faults in the lazy parts
			// appear only when a consumer demands them later. The env item is also given the
			// ValueDclInfo fullName, compareTo and isEqual entries from Init.
			return new PvalueDef(false, PdefaultEnvItem.invoke(originCtx, Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, new PglobalValueDcl(false, ns.synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature), context.childDecoratedSynthesizedLazy(i_ns, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature), context.childDecoratedSynthesizedLazy(i_ns, Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature), context.childDecoratedSynthesizedLazy(i_ns, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignature), context.childAsIsLazy(i_sg), context.childAsIsLazy(i_sl))));
		} catch(final Throwable t) {
			// Catches every Throwable, Errors included, and rethrows it with the function's name
			// and the original as cause.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:funDef", t);
		}
	}

	public static final common.NodeFactory<NDef> factory = new Factory();
	public static final class Factory extends common.NodeFactory<NDef> {
		@Override
		public final NDef invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Array positions 0, 1 and 2 become the name, location and signature; the
			// named-argument array is ignored.
			return PfunDef.invoke(originCtx, children[0], children[1], children[2]);
		}
		@Override
		public final common.TypeRep getType() {
			// Describes String -> Location -> NamedSignature -> Def as a three-argument function
			// type applied to each argument type in turn.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[]{}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new common.BaseTypeRep("silver:compiler:definition:env:Def"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:env:funDef";
		}
	}
}
