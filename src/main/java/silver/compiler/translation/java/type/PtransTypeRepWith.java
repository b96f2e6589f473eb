/*
 * Implements the two-argument function transTypeRepWith as a node. invoke builds a
 * PtransTypeRepWith from a Type child and a list child and decorates it under the caller's origin
 * context. It then returns the transTypeRep synthesized attribute of the decorated Type child as a
 * StringCatter. Children are stored unevaluated and forced on first access through the typed
 * getters, which cache the forced value. The static per-child and per-local arrays are shared by
 * every instance and read through the index-based accessors, and the Factory exposes the same
 * invoke to callers that pass children as an array.
 */
package silver.compiler.translation.java.type;

import common.Lazy;

import silver.compiler.definition.type.NType;

public final class PtransTypeRepWith extends common.FunctionNode {

	/**
	 * Child indices used by getChild, getChildLazy and the per-child static arrays; they must stay
	 * 0 and 1 to match getNumberOfChildren and the arrays of length 2.
	 */
	public static final int i_t = 0;
	public static final int i_skolemTypeReps = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_type_transTypeRepWith;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[i_t] = new Lazy[NType.num_inh_attrs];
		childTransInheritedAttributes[i_t] = new Lazy[NType.num_syn_attrs][];
		childTransDecSites[i_t] = new Lazy[NType.num_syn_attrs];
	}
	/**
	 * One entry per child, in child-index order; both entries are -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	public PtransTypeRepWith(Object c_t, Object c_skolemTypeReps) {
		super();
		this.child_t = c_t;
		this.child_skolemTypeReps = c_skolemTypeReps;
	}
	
	private Object child_t;
	/**
	 * Forces the stored child, which may be a thunk, with Util.demand and writes the result back
	 * into child_t, so later calls return the cached Type without forcing again; the cast throws
	 * ClassCastException if the forced value is not an NType.
	 */
	public final silver.compiler.definition.type.NType getChild_t() {
		silver.compiler.definition.type.NType undecorated = (silver.compiler.definition.type.NType) common.Util.demand(child_t);
		child_t = undecorated;
		return undecorated;
	}

	private Object child_skolemTypeReps;
	/**
	 * Same force-and-cache pattern as getChild_t, applied to the list child.
	 */
	public final common.ConsCell getChild_skolemTypeReps() {
		common.ConsCell undecorated = (common.ConsCell) common.Util.demand(child_skolemTypeReps);
		child_skolemTypeReps = undecorated;
		return undecorated;
	}

	/**
	 * Returns the forced child for index 0 or 1 and null for any other index, so callers should
	 * keep the index below getNumberOfChildren.
	 */
	@Override
	public Object getChild(int index) {
		switch (index) {
		case 0:
			return getChild_t();
		case 1:
			return getChild_skolemTypeReps();
		default:
			return null;
		}
	}

	/**
	 * Unlike getChild, returns the stored object as is, which is still unevaluated if no getter
	 * has forced it yet.
	 */
	@Override
	public Object getChildLazy(int index) {
		switch (index) {
		case 0:
			return child_t;
		case 1:
			return child_skolemTypeReps;
		default:
			return null;
		}
	}

	/**
	 * No child has a declaration site here, so every index yields null.
	 */
	@Override
	public common.Lazy getChildDecSite(int index) {
		switch (index) {
		default:
			return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * The parameter indexes the static arrays directly; an index past their length throws
	 * ArrayIndexOutOfBoundsException, and the child arrays have exactly two entries.
	 */
	public Lazy[] getLocalInheritedAttributes(int prodLeadingGramSymbol) {
	  return localInheritedAttributes[prodLeadingGramSymbol];
	}
	
	public Lazy[] getChildInheritedAttributes(int prodLeadingGramSymbol) {
		return childInheritedAttributes[prodLeadingGramSymbol];
	}
	
	public Lazy[][] getLocalTransInheritedAttributes(int prodLeadingGramSymbol) {
	  return localTransInheritedAttributes[prodLeadingGramSymbol];
	}

	public Lazy[][] getChildTransInheritedAttributes(int prodLeadingGramSymbol) {
		return childTransInheritedAttributes[prodLeadingGramSymbol];
	}
	
	public Lazy[] getLocalTransDecSites(int prodLeadingGramSymbol) {
	  return localTransDecSites[prodLeadingGramSymbol];
	}

	public Lazy[] getChildTransDecSites(int prodLeadingGramSymbol) {
		return childTransDecSites[prodLeadingGramSymbol];
	}
	
	public common.Lazy getLocal(int index) {
		return localAttributes[index];
	}
	
	public common.Lazy getLocalDecSite(int index) {
		return localDecSites[index];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:compiler:translation:java:type:transTypeRepWith";
	}
	
	/**
	 * The node is decorated before the attribute is demanded, because synthesized reads go through
	 * the decorated node. Any Throwable, including one raised deep inside attribute evaluation, is
	 * rethrown as a TraceException that names this function and passes the original along.
	 */
	public static common.StringCatter invoke(final common.OriginContext _c, final Object _ch_0, final Object _ch_1) {
		try {
			final common.DecoratedNode context = new PtransTypeRepWith(_ch_0, _ch_1).decorate(_c);
		
			return (common.StringCatter) context.childDecorated(i_t).synthesized(silver.compiler.translation.java.type.Init.silver_compiler_translation_java_type_transTypeRep__ON__silver_compiler_definition_type_Type);
		} catch (Throwable exc) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:translation:java:type:transTypeRepWith", exc);
		}
	}
	
	public static final class Factory extends common.NodeFactory<common.StringCatter> {

		public Factory() { super(); }
	
		/**
		 * Reads only the first two entries of _childValues and ignores _annoValues; an array
		 * shorter than two throws ArrayIndexOutOfBoundsException.
		 */
		public final common.StringCatter invoke(final common.OriginContext _c, final Object[] _childValues, final Object[] _annoValues) {
			return PtransTypeRepWith.invoke(_c, _childValues[0], _childValues[1]);
		}
	
		@Override
		public final common.AppTypeRep getType() {
			// Builds the curried signature: a two-argument function type applied first to Type,
			// then to a list of Pair of TyVar and String, yielding String.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), new common.BaseTypeRep("String")))), new common.BaseTypeRep("String"));
		}
		
		@Override
		public final String toString() {
			return "silver:compiler:translation:java:type:transTypeRepWith";
		}
	}

	/**
	 * Single shared factory instance for callers that invoke the function as a value.
	 */
	public static final common.NodeFactory<common.StringCatter> factory = new Factory();
}
