/*
 * Filters the occurs declarations of a nonterminal down to those for one attribute name. invoke
 * decorates a fresh node holding the attribute name, the nonterminal name and the environment. It
 * asks PgetAttrOccursOn for the nonterminal's declarations and compares each one's attrOccurring
 * attribute, as a string, with the attribute name. Matches are gathered into an ArrayList in the
 * order they are iterated, and that list is turned into a cons list. No child has
 * inherited-attribute rows, so the static block is empty.
 */
package silver.compiler.definition.env;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * The declarations that the attribute fnat occurs on the nonterminal fnnt.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PgetOccursDcl extends common.FunctionNode {
	// Child positions used with the decorated context: 0 is the attribute name, 1 the nonterminal
	// name and 2 the environment.
	public static final int i_fnat = 0;
	public static final int i_fnnt = 1;
	public static final int i_e = 2;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_getOccursDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	// There are three rows, one per child, and all of them stay null because the static block
	// fills none.
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
	}

	private Object child_fnat;
	private Object child_fnnt;
	private Object child_e;

	public PgetOccursDcl(final Object c_fnat, final Object c_fnnt, final Object c_e) {
		super();
		this.child_fnat = c_fnat;
		this.child_fnnt = c_fnnt;
		this.child_e = c_e;
	}

	public final common.StringCatter getChild_fnat() {
		// Forces the attribute name and caches it in the field. The cast requires a StringCatter,
		// not a plain String.
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_fnat);
		child_fnat = result;
		return result;
	}

	public final common.StringCatter getChild_fnnt() {
		// The nonterminal name is forced and cached in the same way as the attribute name.
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_fnnt);
		child_fnnt = result;
		return result;
	}

	public final DecoratedNode getChild_e() {
		// Forces the environment and caches it. The value must be a DecoratedNode.
		final DecoratedNode result = (DecoratedNode) common.Util.demand(child_e);
		child_e = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Forcing accessor by position. Any index outside 0 to 2 yields null.
		switch(index) {
		case 0: return this.getChild_fnat();
		case 1: return this.getChild_fnnt();
		case 2: return this.getChild_e();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_fnat;
		case 1: return this.child_fnnt;
		case 2: return this.child_e;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a declaration site, so this is null for every index.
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
		return "silver:compiler:definition:env:getOccursDcl";
	}

	public static common.ConsCell invoke(final OriginContext originCtx, final Object c_fnat, final Object c_fnnt, final Object c_e) {
		try {
			final DecoratedNode context = new PgetOccursDcl(c_fnat, c_fnnt, c_e).decorate(originCtx);
			final java.util.ArrayList<Object> r = new java.util.ArrayList<Object>();
			// The attribute name is forced once, before the loop, and converted to a String so
			// that every comparison reuses it.
			final String fnat = context.childAsIs(i_fnat).toString();
			// Only the nonterminal name and the environment go to PgetAttrOccursOn, both unforced.
			// Each element of its result is treated as a node.
			for (final Object o : PgetAttrOccursOn.invoke(originCtx, context.childAsIsLazy(i_fnnt), context.childAsIsLazy(i_e))) {
				// Each declaration goes through PperformSubstitution.dec to get a decorated node,
				// from which attrOccurring is read. The test is exact, case-sensitive String
				// equality: with fnat "a", an entry whose attribute is "a" is kept and one whose
				// attribute is "ab" is dropped.
				if (silver.compiler.definition.type.PperformSubstitution.dec((common.Node)o).synthesized(Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo).toString().equals(fnat)) {
					r.add(o);
				}
			}
			// When nothing matches, an empty ArrayList is what gets converted.
			return common.ConsCell.fromList(r);
		} catch(final Throwable t) {
			// Any throwable is wrapped with this function's name, and the original is kept as the
			// cause.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:getOccursDcl", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();
	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Array positions 0, 1 and 2 map to the attribute name, the nonterminal name and the
			// environment. Named arguments are ignored.
			return PgetOccursDcl.invoke(originCtx, children[0], children[1], children[2]);
		}
		@Override
		public final common.TypeRep getType() {
			// Describes the type String, then String, then decorated Env, to a list of
			// OccursDclInfo, built by nesting one application per argument.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[]{}), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:env:getOccursDcl";
		}
	}
}
