/*
 * Builds an environment definition for each lexical type variable name in l. invoke wraps the four
 * arguments in a function node and decorates it, then reads the children back through that
 * decorated context. For each name it pairs a fresh named type variable with a kind that is looked
 * up lazily in lk, and wraps the pair as a type definition tagged with gn and sl. The result is a
 * list in the same order as l, and any failure is rethrown as a TraceException naming this
 * function.
 */
package silver.compiler.definition.type.syntax;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * Definitions for the lexical type variables l that a type expression introduces, with their kinds
 * taken from lk.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PaddNewLexicalTyVars extends common.FunctionNode {
	// Child positions, matching the getChild switch and the context.childAsIs calls in invoke.
	public static final int i_gn = 0;
	public static final int i_sl = 1;
	public static final int i_lk = 2;
	public static final int i_l = 3;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_addNewLexicalTyVars;
	public static final String[] occurs_local = new String[num_local_attrs];
	// The per-child tables have one slot per child. The static block fills in only slot 1, the
	// location child sl, and the other slots stay null.
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
	public static final Lazy[][] childTransDecSites = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	// The value is -1 for every child, one entry per child, four in all.
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// The sizes come from NLocation's own attribute counts, because child 1 is a location.
		childInheritedAttributes[1] = new Lazy[silver.core.NLocation.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[silver.core.NLocation.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[silver.core.NLocation.num_syn_attrs];
	}

	// Children are stored as passed in, possibly unevaluated. Each getter demands its child once
	// and stores the result back.
	private Object child_gn;
	private Object child_sl;
	private Object child_lk;
	private Object child_l;

	public PaddNewLexicalTyVars(final Object c_gn, final Object c_sl, final Object c_lk, final Object c_l) {
		super();
		this.child_gn = c_gn;
		this.child_sl = c_sl;
		this.child_lk = c_lk;
		this.child_l = c_l;
	}

	// Demands the child and casts it to StringCatter. A value of another type throws
	// ClassCastException.
	public final common.StringCatter getChild_gn() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_gn);
		child_gn = result;
		return result;
	}

	public final silver.core.NLocation getChild_sl() {
		final silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(child_sl);
		child_sl = result;
		return result;
	}

	public final common.ConsCell getChild_lk() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_lk);
		child_lk = result;
		return result;
	}

	public final common.ConsCell getChild_l() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_l);
		child_l = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_gn();
		case 1: return this.getChild_sl();
		case 2: return this.getChild_lk();
		case 3: return this.getChild_l();
		// An index outside 0 to 3 returns null instead of throwing.
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_gn;
		case 1: return this.child_sl;
		case 2: return this.child_lk;
		case 3: return this.child_l;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child of this function has a decoration site.
		return null;
	}
	@Override
	public final int getNumberOfChildren() {
		return 4;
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
		return "silver:compiler:definition:type:syntax:addNewLexicalTyVars";
	}

	// The node is decorated with originCtx so that invoke can read the children through context.
	// Anything thrown inside the try is wrapped in a TraceException that names this function.
	public static common.ConsCell invoke(final OriginContext originCtx, final Object c_gn, final Object c_sl, final Object c_lk, final Object c_l) {
		try {
			final DecoratedNode context = new PaddNewLexicalTyVars(c_gn, c_sl, c_lk, c_l).decorate(originCtx);
			// Each new lexical type variable gets a fresh type variable, of the kind given for it in lk
			// (kind * when none is given), and a definition declared at sl in grammar gn. The kind is
			// looked up only when it is demanded: the kinds in lk may need the environment these
			// definitions are put in.
			final java.util.ArrayList<Object> defs = new java.util.ArrayList<Object>();
			// The loop walks l in order, so defs lines up one to one with l. For an empty l the
			// loop makes no definitions and the result is nil.
			for (final Object n : (common.ConsCell)context.childAsIs(i_l)) {
				final Object kind = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					// Names are compared through toString, and the first matching pair in lk wins,
					// so a later duplicate entry for the same name is ignored. For example, with l
					// = [a, b] and lk = [(a, k1)], a gets k1 and b falls through to star kind.
					for (final Object p : (common.ConsCell)context.childAsIs(i_lk)) {
						if (((common.Node)p).getChild(0).toString().equals(n.toString())) {
							return ((common.Node)p).getChild(1);
						}
					}
					return new silver.compiler.definition.type.PstarKind(false);
				}});
				// The name n and the fresh type variable are passed directly. gn and sl are passed
				// as lazy children, so they are evaluated only when the declaration asks for them.
				final silver.compiler.definition.env.NTypeDclInfo dcl = new silver.compiler.definition.env.PlexTyVarDcl(false, n, false, silver.compiler.definition.type.PfreshTyVarNamed.invoke(originCtx, kind, n), context.childAsIsLazy(i_gn), context.childAsIsLazy(i_sl));
				// defaultEnvItem receives the fullName, compareTo and isEqual functions for
				// TypeDclInfo along with the declaration, and PtypeDef wraps the resulting env
				// item.
				defs.add(new silver.compiler.definition.env.PtypeDef(false, silver.compiler.definition.env.PdefaultEnvItem.invoke(originCtx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo, dcl)));
			}
			// The ArrayList becomes a ConsCell list in the same order.
			return common.ConsCell.fromList(defs);
		} catch(final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:type:syntax:addNewLexicalTyVars", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();
	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children[0] through children[3] become gn, sl, lk and l. An array with fewer than
			// four entries throws ArrayIndexOutOfBoundsException.
			return PaddNewLexicalTyVars.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}
		@Override
		public final common.TypeRep getType() {
			// The type built here is String -> Location -> [Pair<String, Kind>] -> [String] ->
			// [Def], a four-argument function.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[]{}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:Kind")))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:Def")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:syntax:addNewLexicalTyVars";
		}
	}
}
