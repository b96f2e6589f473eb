/*
 * Wraps the foreign function elementReference as a node with four children (source grammar,
 * location, grammar name, name). Each child is stored as passed and forced only when its getter
 * first runs. The static invoke instead forces all four arguments, turns the three StringCatter
 * values into Java Strings and passes them, with the Location, to CopperUtil.makeElementReference.
 * The attribute tables are static, so every instance shares them; they are indexed by child or
 * local number. Only the location child, index 1, gets inherited and translation slots. Factory
 * builds the value from an array of children, and any failure during evaluation is rethrown as a
 * TraceException naming the function.
 */
package silver.compiler.definition.concrete_syntax.copper;

import common.FunctionNode;
import common.Lazy;
import common.OriginContext;

public final class PelementReference extends FunctionNode {
	/**
	 * Child indices. getChild, getChildLazy and the factory's children array all rely on this
	 * order, which matches the constructor's parameter order.
	 */
	public static final int i_sourceGrammar = 0;
	public static final int i_location = 1;
	public static final int i_grammarName = 2;
	public static final int i_name = 3;
	/**
	 * The local count comes from Init. occurs_local and every local table below are sized by it,
	 * so indexes given to the local accessors must stay below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_copper_elementReference;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * The outer length 4 matches getNumberOfChildren. A child whose entry stays null has no
	 * inherited-attribute array.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
	public static final Lazy[][] childTransDecSites = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Only child 1, the Location, is given arrays here, sized by NLocation's inherited and
		// synthesized attribute counts. Slots 0, 2 and 3 remain null.
		childInheritedAttributes[1] = new Lazy[silver.core.NLocation.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[silver.core.NLocation.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[silver.core.NLocation.num_syn_attrs];
	}

	/**
	 * Each field starts as whatever the caller passed, which may be an unevaluated value. Its
	 * getter replaces it with the forced result.
	 */
	private Object sourceGrammar;
	private Object location;
	private Object grammarName;
	private Object name;

	public PelementReference(final Object sourceGrammar, final Object location, final Object grammarName, final Object name) {
		super();
		this.sourceGrammar = sourceGrammar;
		this.location = location;
		this.grammarName = grammarName;
		this.name = name;
	}
	public final common.StringCatter getChild_sourceGrammar() {
		// The demanded value is written back into the field, so later calls and getChildLazy see
		// the evaluated child. The cast throws ClassCastException if the child is not a
		// StringCatter.
		final common.StringCatter result = (common.StringCatter) common.Util.demand(this.sourceGrammar);
		this.sourceGrammar = result;
		return result;
	}
	public final silver.core.NLocation getChild_location() {
		final silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(this.location);
		this.location = result;
		return result;
	}
	public final common.StringCatter getChild_grammarName() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(this.grammarName);
		this.grammarName = result;
		return result;
	}
	public final common.StringCatter getChild_name() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(this.name);
		this.name = result;
		return result;
	}

	@Override
	public Object getChild(final int i) {
		// An index outside 0 to 3 matches no case and yields null rather than an exception.
		switch(i) {
			case i_location: return this.getChild_location();
			case i_sourceGrammar: return this.getChild_sourceGrammar();
			case i_grammarName: return this.getChild_grammarName();
			case i_name: return this.getChild_name();
		}
		return null;
	}
	@Override
	public Object getChildLazy(final int i) {
		// The field is returned as stored, without forcing it. Whether this is a thunk or a value
		// depends on whether the matching getter has already run.
		switch(i) {
			case i_location: return this.location;
			case i_sourceGrammar: return this.sourceGrammar;
			case i_grammarName: return this.grammarName;
			case i_name: return this.name;
		}
		return null;
	}
	@Override
	public Lazy getChildDecSite(final int i) {
		// The switch has no cases, so every index returns null: no child has a declaration site.
		switch(i) {
		}
		return null;
	}

	@Override
	public final int getNumberOfChildren() { return 4; }

	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		// No bounds check is made. An index at or above num_local_attrs throws
		// ArrayIndexOutOfBoundsException, and the same holds for the other local accessors below.
		return localInheritedAttributes[i];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		// For any child but 1 this returns null, because the static block fills only index 1. An
		// index of 4 or more throws.
		return childInheritedAttributes[i];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int i) {
		return localTransInheritedAttributes[i];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int i) {
		return childTransInheritedAttributes[i];
	}

	@Override
	public Lazy[] getLocalTransDecSites(final int i) {
		return localTransDecSites[i];
	}

	@Override
	public Lazy[] getChildTransDecSites(final int i) {
		return childTransDecSites[i];
	}

	@Override
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}

	@Override
	public Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
	}

	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	@Override
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }

	@Override
	public String getName() { return "silver:compiler:definition:concrete_syntax:copper:elementReference"; }

	public static final common.NodeFactory<Object> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Object> {
		public Factory() {}
		@Override
		public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The children array must hold at least four entries in constructor order. The
			// annotations argument is not used.
			return PelementReference.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// The nesting reads as a 4-argument function type applied to each argument type in
			// turn: String, Location, String, String, then the result ElementReference.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ElementReference"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:concrete_syntax:copper:elementReference"; }
	}

	/**
	 * No PelementReference is built here; the caller gets whatever makeElementReference returns.
	 */
	public static Object invoke(final OriginContext originCtx, final Object sourceGrammar0, final Object location1, final Object grammarName2, final Object name3) {
		try {
			// The arguments are forced and cast left to right. A wrong argument type throws inside
			// the try and is wrapped below.
			return common.CopperUtil.makeElementReference(((common.StringCatter)common.Util.demand(sourceGrammar0)).toString(),
					(silver.core.NLocation)common.Util.demand(location1),
					((common.StringCatter)common.Util.demand(grammarName2)).toString(),
					((common.StringCatter)common.Util.demand(name3)).toString());
		} catch (final Throwable t) {
			// Any Throwable is caught, including casts and errors from the Copper helper, and is
			// rethrown with the function's name attached to the trace.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:copper:elementReference", t);
		}
	}

}
