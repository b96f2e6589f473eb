/*
 * Finds the first element of a list of named signature elements whose elementName equals a given
 * string, and returns its position counted from a start value, or -1 when none matches. The node
 * holds three children, each left lazy until its getter demands and caches it. invoke decorates
 * the node, reads the name, list and start as-is, and scans the list once. Factory lets the
 * function be called with an argument array and reports its type of String, list of
 * NamedSignatureElement and Integer to Integer.
 */
package silver.compiler.definition.env;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * The index of the element named s in l, counting from z, or -1.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PfindNamedSigElem extends common.FunctionNode {
	// Child indexes follow the constructor and Factory order: name, list, start.
	public static final int i_s = 0;
	public static final int i_l = 1;
	public static final int i_z = 2;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_findNamedSigElem;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	// One entry per child, three in all.
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
	}

	// Each child field holds its argument as given, possibly a thunk, until its getter replaces it
	// with the demanded value.
	private Object child_s;
	private Object child_l;
	private Object child_z;

	public PfindNamedSigElem(final Object c_s, final Object c_l, final Object c_z) {
		super();
		this.child_s = c_s;
		this.child_l = c_l;
		this.child_z = c_z;
	}

	// Demands the name and caches it; a value that is not a StringCatter fails the cast.
	public final common.StringCatter getChild_s() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_s);
		child_s = result;
		return result;
	}

	// Demands the list and caches it as a ConsCell.
	public final common.ConsCell getChild_l() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_l);
		child_l = result;
		return result;
	}

	// Demands the start index and caches it as an Integer.
	public final Integer getChild_z() {
		final Integer result = (Integer) common.Util.demand(child_z);
		child_z = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Indexes 0 to 2 match i_s, i_l and i_z; any other index yields null.
		switch(index) {
		case 0: return this.getChild_s();
		case 1: return this.getChild_l();
		case 2: return this.getChild_z();
		default: return null;
		}
	}

	// Returns the stored values without demanding them.
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_s;
		case 1: return this.child_l;
		case 2: return this.child_z;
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
		return "silver:compiler:definition:env:findNamedSigElem";
	}

	public static Integer invoke(final OriginContext originCtx, final Object c_s, final Object c_l, final Object c_z) {
		try {
			final DecoratedNode context = new PfindNamedSigElem(c_s, c_l, c_z).decorate(originCtx);
			// The position of the element named s, counting from z; -1 when there is none.
			int i = ((Integer)context.childAsIs(i_z)).intValue();
			// The name is turned into a String once, before the loop, so each comparison is a
			// plain String.equals.
			final String s = context.childAsIs(i_s).toString();
			// An empty list skips the loop and falls through to -1.
			for (final Object o : (common.ConsCell)context.childAsIs(i_l)) {
				// Each element is decorated with PperformSubstitution.dec and its elementName
				// attribute is read as text; the match is exact and case-sensitive, and the first
				// hit returns, so with duplicate names the earliest position wins.
				if (silver.compiler.definition.type.PperformSubstitution.dec((common.Node)o).synthesized(Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement).toString().equals(s)) {
					// Example: s = "b", names a, b, c and z = 5 give i = 5 at a, then 6 at b, so 6
					// is returned.
					return Integer.valueOf(i);
				}
				// i rises only after a mismatch, so it always equals z plus the position of the
				// current element.
				i++;
			}
			// Reached when no element matches; the start value does not change this result.
			return Integer.valueOf(-1);
		} catch(final Throwable t) {
			// Wraps any failure, including a failed cast of an element to Node, in a
			// TraceException naming this function.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:findNamedSigElem", t);
		}
	}

	public static final common.NodeFactory<Integer> factory = new Factory();
	public static final class Factory extends common.NodeFactory<Integer> {
		@Override
		public final Integer invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// children must hold name, list and start in that order; the named-argument array is
			// ignored.
			return PfindNamedSigElem.invoke(originCtx, children[0], children[1], children[2]);
		}
		@Override
		public final common.TypeRep getType() {
			// Encodes a three-argument function from String, list of NamedSignatureElement and
			// Integer to Integer.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[]{}), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement"))), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Integer"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:env:findNamedSigElem";
		}
	}
}
