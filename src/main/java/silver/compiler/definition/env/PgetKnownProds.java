/*
 * Lists the production declarations in the environment whose output type is a nonterminal named
 * exactly fnnt. `invoke` decorates a node holding the name and environment and walks the
 * environment's value tree. That tree is a list of scopes, each a sorted map from names to lists
 * of declarations. Every PprodDcl found has its signature decorated and its output element's type
 * examined. A production is kept only when that type is a nonterminal type with a matching name. A
 * linked set drops repeats seen in several scopes while keeping first-seen order, and the result
 * is a list in that order.
 */
package silver.compiler.definition.env;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * The declarations of the productions of the nonterminal fnnt that are in scope.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PgetKnownProds extends common.FunctionNode {
	// Child positions, matching the switch cases and the factory's argument order.
	public static final int i_fnnt = 0;
	public static final int i_e = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_getKnownProds;
	public static final String[] occurs_local = new String[num_local_attrs];
	// Both slots stay null, since the static block is empty.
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
	}

	private Object child_fnnt;
	private Object child_e;

	public PgetKnownProds(final Object c_fnnt, final Object c_e) {
		super();
		this.child_fnnt = c_fnnt;
		this.child_e = c_e;
	}

	public final common.StringCatter getChild_fnnt() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_fnnt);
		child_fnnt = result;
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
		case 0: return this.getChild_fnnt();
		case 1: return this.getChild_e();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_fnnt;
		case 1: return this.child_e;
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
		return "silver:compiler:definition:env:getKnownProds";
	}

	public static common.ConsCell invoke(final OriginContext originCtx, final Object c_fnnt, final Object c_e) {
		try {
			final DecoratedNode context = new PgetKnownProds(c_fnnt, c_e).decorate(originCtx);
			// Every production declaration in scope whose result is the nonterminal fnnt.
			final String fnnt = context.childAsIs(i_fnnt).toString();
			// Repeats are detected by the declarations' equals and hashCode; insertion order is
			// kept.
			final java.util.LinkedHashSet<Object> r = new java.util.LinkedHashSet<Object>();
			// Scopes are visited in list order, and within a scope in the TreeMap's key order, so
			// the first scope holding a declaration fixes its place in the result.
			for (final Object scope : (common.ConsCell)((DecoratedNode)context.childAsIs(i_e)).synthesized(Init.silver_compiler_definition_env_valueTree__ON__silver_compiler_definition_env_Env)) {
				for (final Object l : ((java.util.TreeMap<Object, common.ConsCell>)scope).values()) {
					for (final Object o : (common.ConsCell)l) {
						// Declarations of any other class, such as global values, are skipped
						// before any decoration work is done.
						if (!(o instanceof PprodDcl)) {
							continue;
						}
						// Child 0 of the production declaration is decorated and read as its named
						// signature.
						final DecoratedNode ns = silver.compiler.definition.type.PperformSubstitution.dec((common.Node)((common.Node)o).getChild(0));
						final DecoratedNode out = silver.compiler.definition.type.PperformSubstitution.dec((common.Node)ns.synthesized(Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature));
						// The output element's type is passed through Init.baseOf before the test
						// below.
						final silver.compiler.definition.type.NType t = silver.compiler.definition.type.Init.baseOf((silver.compiler.definition.type.NType)out.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement));
						// The match is exact, so a full name such as a:b:Expr matches only a
						// nonterminal type whose name child prints as a:b:Expr, not a short Expr.
						// Non-nonterminal output types are skipped.
						if (t instanceof silver.compiler.definition.type.PnonterminalType && t.getChild(0).toString().equals(fnnt)) {
							r.add(o);
						}
					}
				}
			}
			// The set is copied into an ArrayList because fromList takes a list; an empty
			// environment gives an empty result.
			return common.ConsCell.fromList(new java.util.ArrayList<Object>(r));
		} catch(final Throwable t) {
			// Any Throwable, including a failed cast on the value tree, is rethrown with the
			// function's name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:getKnownProds", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();
	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PgetKnownProds.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final common.TypeRep getType() {
			// Describes String -> Decorated Env -> [ValueDclInfo].
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("String")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:env:getKnownProds";
		}
	}
}
