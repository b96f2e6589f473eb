/*
 * Wraps the foreign function extendedParserBean as a node with twelve children. They are: three
 * strings, a Location, a name string, a start symbol, a list of layout element references, a list
 * of interface names, three code strings, and a host and an extension grammar. Each child is
 * stored as passed and cached in its field after its getter first forces it. The static invoke
 * forces all twelve arguments, turns StringCatter values into Java Strings and wraps the two lists
 * in ConsCellCollection. It then calls CopperUtil.makeExtendedParserBean, rethrowing any failure
 * as a TraceException. The static attribute tables are shared by all instances, and only the
 * location child, index 1, gets inherited and translation slots.
 */
package silver.compiler.definition.concrete_syntax.copper;

import common.FunctionNode;
import common.Lazy;
import common.OriginContext;

public final class PextendedParserBean extends FunctionNode {
	/**
	 * These indices give the order of the constructor parameters, the factory's children array and
	 * invoke's arguments. Reordering one without the others mismatches children.
	 */
	public static final int i_sourceGrammar = 0;
	public static final int i_location = 1;
	public static final int i_id = 2;
	public static final int i_name = 3;
	public static final int i_startSymbol = 4;
	public static final int i_startLayout = 5;
	public static final int i_interfaceNames = 6;
	public static final int i_parserClassAuxCode = 7;
	public static final int i_parserInitCode = 8;
	public static final int i_preambleCode = 9;
	public static final int i_hostGrammar = 10;
	public static final int i_extGrammar = 11;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_copper_extendedParserBean;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * The outer length 12 equals getNumberOfChildren. Entries left null mean the child has no
	 * inherited-attribute array.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[12][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[12][][];
	public static final Lazy[][] childTransDecSites = new Lazy[12][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Only child 1, the Location, gets arrays here, sized by NLocation's inherited and
		// synthesized attribute counts.
		childInheritedAttributes[1] = new Lazy[silver.core.NLocation.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[silver.core.NLocation.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[silver.core.NLocation.num_syn_attrs];
	}

	/**
	 * Each field may hold an unevaluated value until its getter runs and overwrites it with the
	 * forced result.
	 */
	private Object sourceGrammar;
	private Object location;
	private Object id;
	private Object name;
	private Object startSymbol;
	private Object startLayout;
	private Object interfaceNames;
	private Object parserClassAuxCode;
	private Object parserInitCode;
	private Object preambleCode;
	private Object hostGrammar;
	private Object extGrammar;

	public PextendedParserBean(final Object sourceGrammar, final Object location, final Object id, final Object name, final Object startSymbol, final Object startLayout, final Object interfaceNames, final Object parserClassAuxCode, final Object parserInitCode, final Object preambleCode, final Object hostGrammar, final Object extGrammar) {
		super();
		this.sourceGrammar = sourceGrammar;
		this.location = location;
		this.id = id;
		this.name = name;
		this.startSymbol = startSymbol;
		this.startLayout = startLayout;
		this.interfaceNames = interfaceNames;
		this.parserClassAuxCode = parserClassAuxCode;
		this.parserInitCode = parserInitCode;
		this.preambleCode = preambleCode;
		this.hostGrammar = hostGrammar;
		this.extGrammar = extGrammar;
	}
	public final common.StringCatter getChild_sourceGrammar() {
		// Forcing once and storing the result means repeated calls do not re-evaluate. The cast
		// throws if the value is not a StringCatter.
		final common.StringCatter result = (common.StringCatter) common.Util.demand(this.sourceGrammar);
		this.sourceGrammar = result;
		return result;
	}
	public final silver.core.NLocation getChild_location() {
		final silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(this.location);
		this.location = result;
		return result;
	}
	public final common.StringCatter getChild_id() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(this.id);
		this.id = result;
		return result;
	}
	public final common.StringCatter getChild_name() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(this.name);
		this.name = result;
		return result;
	}
	/**
	 * No cast is applied here. invoke later casts the start symbol to CopperElementReference, so a
	 * wrong type only fails there.
	 */
	public final Object getChild_startSymbol() {
		final Object result = common.Util.demand(this.startSymbol);
		this.startSymbol = result;
		return result;
	}
	/**
	 * Both list children are cast to ConsCell. invoke wraps them in ConsCellCollection, typed over
	 * CopperElementReference for layout and String for interface names.
	 */
	public final common.ConsCell getChild_startLayout() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(this.startLayout);
		this.startLayout = result;
		return result;
	}
	public final common.ConsCell getChild_interfaceNames() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(this.interfaceNames);
		this.interfaceNames = result;
		return result;
	}
	public final common.StringCatter getChild_parserClassAuxCode() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(this.parserClassAuxCode);
		this.parserClassAuxCode = result;
		return result;
	}
	public final common.StringCatter getChild_parserInitCode() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(this.parserInitCode);
		this.parserInitCode = result;
		return result;
	}
	public final common.StringCatter getChild_preambleCode() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(this.preambleCode);
		this.preambleCode = result;
		return result;
	}
	/**
	 * Both grammar children are returned uncast. invoke casts them to Copper's Grammar, so a bad
	 * value surfaces only when the function is evaluated.
	 */
	public final Object getChild_hostGrammar() {
		final Object result = common.Util.demand(this.hostGrammar);
		this.hostGrammar = result;
		return result;
	}
	public final Object getChild_extGrammar() {
		final Object result = common.Util.demand(this.extGrammar);
		this.extGrammar = result;
		return result;
	}

	@Override
	public Object getChild(final int i) {
		// The cases are not in index order, but each index reaches its own getter. Indexes outside
		// 0 to 11 return null.
		switch(i) {
			case i_location: return this.getChild_location();
			case i_sourceGrammar: return this.getChild_sourceGrammar();
			case i_id: return this.getChild_id();
			case i_name: return this.getChild_name();
			case i_startSymbol: return this.getChild_startSymbol();
			case i_startLayout: return this.getChild_startLayout();
			case i_interfaceNames: return this.getChild_interfaceNames();
			case i_parserClassAuxCode: return this.getChild_parserClassAuxCode();
			case i_parserInitCode: return this.getChild_parserInitCode();
			case i_preambleCode: return this.getChild_preambleCode();
			case i_hostGrammar: return this.getChild_hostGrammar();
			case i_extGrammar: return this.getChild_extGrammar();
		}
		return null;
	}
	@Override
	public Object getChildLazy(final int i) {
		// The raw fields are returned without forcing, so a result may be a thunk or an
		// already-cached value.
		switch(i) {
			case i_location: return this.location;
			case i_sourceGrammar: return this.sourceGrammar;
			case i_id: return this.id;
			case i_name: return this.name;
			case i_startSymbol: return this.startSymbol;
			case i_startLayout: return this.startLayout;
			case i_interfaceNames: return this.interfaceNames;
			case i_parserClassAuxCode: return this.parserClassAuxCode;
			case i_parserInitCode: return this.parserInitCode;
			case i_preambleCode: return this.preambleCode;
			case i_hostGrammar: return this.hostGrammar;
			case i_extGrammar: return this.extGrammar;
		}
		return null;
	}
	@Override
	public Lazy getChildDecSite(final int i) {
		// The switch is empty, so no child has a declaration site and every index yields null.
		switch(i) {
		}
		return null;
	}

	@Override
	public final int getNumberOfChildren() { return 12; }

	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		// There is no bounds check, so an index at or above num_local_attrs throws. The same holds
		// for the other local accessors.
		return localInheritedAttributes[i];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		// This returns null for every child except 1, which the static block filled. An index of
		// 12 or more throws.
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
	public String getName() { return "silver:compiler:definition:concrete_syntax:copper:extendedParserBean"; }

	public static final common.NodeFactory<Object> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Object> {
		public Factory() {}
		@Override
		public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children must hold at least twelve entries, in the index order above. The
			// annotations argument is unused.
			return PextendedParserBean.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], children[10], children[11]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// The innermost FunctionTypeRep of arity 12 is applied to each argument type in order.
			// These are String, Location, String, String, ElementReference, a list of
			// ElementReference, a list of String, three Strings, and two Grammars, with ParserBean
			// as the result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(12, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ElementReference")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ElementReference"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:Grammar")), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:Grammar")), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ParserBean"));
		}
		@Override
		public final String toString() { return "silver:compiler:definition:concrete_syntax:copper:extendedParserBean"; }
	}

	/**
	 * This returns whatever makeExtendedParserBean builds; no PextendedParserBean is created.
	 */
	public static Object invoke(final OriginContext originCtx, final Object sourceGrammar0, final Object location1, final Object id2, final Object name3, final Object startSymbol4, final Object startLayout5, final Object interfaceNames6, final Object parserClassAuxCode7, final Object parserInitCode8, final Object preambleCode9, final Object hostGrammar10, final Object extGrammar11) {
		try {
			// The arguments are forced and cast in order, left to right. The StringCatter values
			// become Java Strings, and the two list arguments are wrapped in ConsCellCollection
			// before the call.
			return common.CopperUtil.makeExtendedParserBean(((common.StringCatter)common.Util.demand(sourceGrammar0)).toString(),
					(silver.core.NLocation)common.Util.demand(location1),
					((common.StringCatter)common.Util.demand(id2)).toString(),
					((common.StringCatter)common.Util.demand(name3)).toString(),
					(edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.CopperElementReference)common.Util.demand(startSymbol4),
					new common.javainterop.ConsCellCollection<edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.CopperElementReference>((common.ConsCell)common.Util.demand(startLayout5)),
					new common.javainterop.ConsCellCollection<java.lang.String>((common.ConsCell)common.Util.demand(interfaceNames6)),
					((common.StringCatter)common.Util.demand(parserClassAuxCode7)).toString(),
					((common.StringCatter)common.Util.demand(parserInitCode8)).toString(),
					((common.StringCatter)common.Util.demand(preambleCode9)).toString(),
					(edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.Grammar)common.Util.demand(hostGrammar10),
					(edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.Grammar)common.Util.demand(extGrammar11));
		} catch (final Throwable t) {
			// Any Throwable from forcing, casting or the Copper helper is caught and rethrown with
			// this function's name in the trace.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:copper:extendedParserBean", t);
		}
	}

}
