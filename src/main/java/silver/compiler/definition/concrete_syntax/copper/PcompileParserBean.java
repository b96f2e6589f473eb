/*
 * Defines the node for the eight-child `compileParserBean` production, whose result type is
 * IO<Integer>. The eight children are a ParserBean, four Strings and three Booleans. Each child is
 * stored as it is passed in and is only evaluated when a getter demands it.
 * initProductionAttributeDefinitions fills shared static tables with one local attribute and two
 * synthesized attributes. The local hands all eight children and the inherited stateIn to
 * PcompileParserBeanT. stateOut and stateVal then read the io and iovalue results from that
 * local's decorated value. Prodleton rebuilds the node from an AST after checking the result type,
 * child count and annotations. Factory builds the node from a plain children array.
 */
package silver.compiler.definition.concrete_syntax.copper;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PcompileParserBean  extends silver.core.NIO {


	/**
	 * Child indices from 0 to 7. They match the case order in getChild and getChildLazy, the order
	 * of the constructor parameters, and the childAsIsLazy calls in the local attribute
	 * definition.
	 */
	public static final int i_parser_ = 0;
	public static final int i_packageName = 1;
	public static final int i_parserName = 2;
	public static final int i_runMDA = 3;
	public static final int i_outFile = 4;
	public static final int i_dumpHtml = 5;
	public static final int i_dumpHtmlTo = 6;
	public static final int i_xmlDump = 7;
	/**
	 * One entry per child, in index order. Every entry here is null.
	 */
	public static final String[] childTypes = { null, null, null, null, null, null, null, null };
	/**
	 * The local-attribute count is taken from Init. It sizes every per-local table declared below,
	 * so any key passed to getLocal and the other local lookups must fall below it.
	 */
	public static final int num_local_attrs = silver.compiler.definition.concrete_syntax.copper.Init.count_local__ON__silver_compiler_definition_concrete_syntax_copper_compileParserBean;

/**
 * Local attribute names, indexed by the same local key that getNameOfLocalAttr receives.
 */
public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * num_inh_attrs and num_syn_attrs are not declared in this class, so they come from a
	 * supertype. These tables are static, so every instance of the production shares them.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];

	/**
	 * Shared synthesized-attribute slots, indexed by attribute key.
	 * initProductionAttributeDefinitions fills the stateOut and stateVal slots.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];

	/**
	 * One row per child, with 8 rows in all. Rows are looked up by child key through
	 * getChildInheritedAttributes.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[8][];

	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[8][][];

	public static final common.Lazy[][] childTransDecSites = new common.Lazy[8][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];

	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];

	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	/**
	 * The value -1 appears once for each of the eight children.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child field holds whatever the constructor received, which may be an unevaluated thunk.
	 * Once the matching getter runs, the field is overwritten with the demanded value.
	 */
	private Object child_parser_;
	private Object child_packageName;
	private Object child_parserName;
	private Object child_runMDA;
	private Object child_outFile;
	private Object child_dumpHtml;
	private Object child_dumpHtmlTo;
	private Object child_xmlDump;

	/**
	 * The primary constructor. It passes isUniqueInvocation to NIO and stores the eight children
	 * in order without evaluating any of them. The origin argument is not stored anywhere in this
	 * class.
	 */
	public PcompileParserBean(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_parser_, final Object c_packageName, final Object c_parserName, final Object c_runMDA, final Object c_outFile, final Object c_dumpHtml, final Object c_dumpHtmlTo, final Object c_xmlDump) {
		super(isUniqueInvocation);



		child_parser_ = c_parser_;
		child_packageName = c_packageName;
		child_parserName = c_parserName;
		child_runMDA = c_runMDA;
		child_outFile = c_outFile;
		child_dumpHtml = c_dumpHtml;
		child_dumpHtmlTo = c_dumpHtmlTo;
		child_xmlDump = c_xmlDump;
	}

	/**
	 * Chains to the primary constructor with isUniqueInvocation set to false.
	 */
	public PcompileParserBean(final NOriginInfo origin, final Object c_parser_, final Object c_packageName, final Object c_parserName, final Object c_runMDA, final Object c_outFile, final Object c_dumpHtml, final Object c_dumpHtmlTo, final Object c_xmlDump) {
		this(origin, false, c_parser_, c_packageName, c_parserName, c_runMDA, c_outFile, c_dumpHtml, c_dumpHtmlTo, c_xmlDump);
	}

	/**
	 * Chains to the primary constructor with a null origin.
	 */
	public PcompileParserBean(final boolean isUniqueInvocation, final Object c_parser_, final Object c_packageName, final Object c_parserName, final Object c_runMDA, final Object c_outFile, final Object c_dumpHtml, final Object c_dumpHtmlTo, final Object c_xmlDump) {
		this(null, isUniqueInvocation, c_parser_, c_packageName, c_parserName, c_runMDA, c_outFile, c_dumpHtml, c_dumpHtmlTo, c_xmlDump);
	}

	/**
	 * Chains through the origin overload with a null origin, which in turn sets isUniqueInvocation
	 * to false. Both reify and Factory use this form.
	 */
	public PcompileParserBean(final Object c_parser_, final Object c_packageName, final Object c_parserName, final Object c_runMDA, final Object c_outFile, final Object c_dumpHtml, final Object c_dumpHtmlTo, final Object c_xmlDump) {
		this(null, c_parser_, c_packageName, c_parserName, c_runMDA, c_outFile, c_dumpHtml, c_dumpHtmlTo, c_xmlDump);
	}

	/**
	 * Gets the value through common.Util.demand and writes it back into the field. Later calls and
	 * getChildLazy then see the stored value instead of the original thunk.
	 */
	public final Object getChild_parser_() {
		final Object result = (common.Util.<Object>demand(child_parser_));
		child_parser_ = result;
		return result;
	}

	/**
	 * Same demand-and-store pattern, typed as StringCatter. This is how Silver String children are
	 * held here.
	 */
	public final common.StringCatter getChild_packageName() {
		final common.StringCatter result = (common.Util.<common.StringCatter>demand(child_packageName));
		child_packageName = result;
		return result;
	}

	public final common.StringCatter getChild_parserName() {
		final common.StringCatter result = (common.Util.<common.StringCatter>demand(child_parserName));
		child_parserName = result;
		return result;
	}

	/**
	 * Same pattern for a Boolean child. The String and Boolean getters below differ only in field
	 * and type.
	 */
	public final Boolean getChild_runMDA() {
		final Boolean result = (common.Util.<Boolean>demand(child_runMDA));
		child_runMDA = result;
		return result;
	}

	public final common.StringCatter getChild_outFile() {
		final common.StringCatter result = (common.Util.<common.StringCatter>demand(child_outFile));
		child_outFile = result;
		return result;
	}

	public final Boolean getChild_dumpHtml() {
		final Boolean result = (common.Util.<Boolean>demand(child_dumpHtml));
		child_dumpHtml = result;
		return result;
	}

	public final common.StringCatter getChild_dumpHtmlTo() {
		final common.StringCatter result = (common.Util.<common.StringCatter>demand(child_dumpHtmlTo));
		child_dumpHtmlTo = result;
		return result;
	}

	public final Boolean getChild_xmlDump() {
		final Boolean result = (common.Util.<Boolean>demand(child_xmlDump));
		child_xmlDump = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Demands the child with the given index, using the order of the i_ constants. Any index
		// outside 0 to 7 falls through and returns null.
		switch(index) {
		case 0: return getChild_parser_();
		case 1: return getChild_packageName();
		case 2: return getChild_parserName();
		case 3: return getChild_runMDA();
		case 4: return getChild_outFile();
		case 5: return getChild_dumpHtml();
		case 6: return getChild_dumpHtmlTo();
		case 7: return getChild_xmlDump();
		default:
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored object without demanding it. Before the matching getter has run this
		// may be a thunk; afterwards it is the cached value. Indices outside 0 to 7 give null.
		switch(index) {
		case 0: return child_parser_;
		case 1: return child_packageName;
		case 2: return child_parserName;
		case 3: return child_runMDA;
		case 4: return child_outFile;
		case 5: return child_dumpHtml;
		case 6: return child_dumpHtmlTo;
		case 7: return child_xmlDump;
		default:
		}
		return null;
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// The switch has no cases, so every index returns null and no child has a decoration site.
		switch(index) {
		default:
		}
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		// Matches the eight child fields and the 8-row child tables.
		return 8;
	}

	@Override
	public common.Lazy getSynthesized(final int index) {
		// Reads the shared static table directly. A key outside the array bounds throws
		// ArrayIndexOutOfBoundsException; the lookups below behave the same way.
		return synthesizedAttributes[index];
	}

	@Override
	public common.Lazy/*<Object>*/[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	@Override
	public common.Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		// Undecorating gives back this same node object.
		return this;
	}

	@Override
	public boolean hasForward() {
		// The production never forwards. evalForward therefore only throws, as a guard against
		// being asked for a forward.
		return false;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:concrete_syntax:copper:compileParserBean erroneously claimed to forward");
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		// Indexed by inherited-attribute key into a table sized by num_inh_attrs.
		return forwardInheritedAttributes[index];
	}

	@Override
	public common.Lazy/*<Object>*/ getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public common.Lazy/*<DecoratedNode>*/ getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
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
		// The fully qualified production name; Prodleton and Factory return the same string.
		return "silver:compiler:definition:concrete_syntax:copper:compileParserBean";
	}

	@Override
	public final common.TypeRep getType() {
		try {
			// getType forces all eight children in index order, starting with parser_. It unifies
			// each child's runtime type with the type the production declares for it. A
			// SilverException raised inside a block is rewrapped as a TraceException naming that
			// child.
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ParserBean"), common.Reflection.getType(getChild_parser_()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'parser_' of production 'silver:compiler:definition:concrete_syntax:copper:compileParserBean'", e);
		}
		try {
			// packageName, parserName, outFile and dumpHtmlTo are checked against String; runMDA,
			// dumpHtml and xmlDump are checked against Boolean.
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_packageName()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'packageName' of production 'silver:compiler:definition:concrete_syntax:copper:compileParserBean'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_parserName()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'parserName' of production 'silver:compiler:definition:concrete_syntax:copper:compileParserBean'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("Boolean"), common.Reflection.getType(getChild_runMDA()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'runMDA' of production 'silver:compiler:definition:concrete_syntax:copper:compileParserBean'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_outFile()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'outFile' of production 'silver:compiler:definition:concrete_syntax:copper:compileParserBean'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("Boolean"), common.Reflection.getType(getChild_dumpHtml()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'dumpHtml' of production 'silver:compiler:definition:concrete_syntax:copper:compileParserBean'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_dumpHtmlTo()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'dumpHtmlTo' of production 'silver:compiler:definition:concrete_syntax:copper:compileParserBean'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("Boolean"), common.Reflection.getType(getChild_xmlDump()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'xmlDump' of production 'silver:compiler:definition:concrete_syntax:copper:compileParserBean'", e);
		}
		// The result type is always IO applied to Integer, whatever the children are, once all
		// eight checks pass.
		return new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("Integer"));
	}

	/**
	 * Installs three lazily evaluated definitions into the shared static tables; they take effect
	 * for every instance. The local passes each child through childAsIsLazy, so no child is forced
	 * here. It also passes the inherited stateIn lazily, along with a new OriginContext built from
	 * the current node.
	 */
	static void initProductionAttributeDefinitions() {
		localAttributes[silver.compiler.definition.concrete_syntax.copper.Init.silver_compiler_definition_concrete_syntax_copper_Misc_sv_44_2_val__ON__silver_compiler_definition_concrete_syntax_copper_compileParserBean] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The local's value comes from PcompileParserBeanT.invoke. Both synthesized
				// attributes below read their results from this local.
				return silver.compiler.definition.concrete_syntax.copper.PcompileParserBeanT.invoke(new common.OriginContext(
					context.getNode()
				,	null
				), context.childAsIsLazy(silver.compiler.definition.concrete_syntax.copper.PcompileParserBean.i_parser_), context.childAsIsLazy(silver.compiler.definition.concrete_syntax.copper.PcompileParserBean.i_packageName), context.childAsIsLazy(silver.compiler.definition.concrete_syntax.copper.PcompileParserBean.i_parserName), context.childAsIsLazy(silver.compiler.definition.concrete_syntax.copper.PcompileParserBean.i_runMDA), context.childAsIsLazy(silver.compiler.definition.concrete_syntax.copper.PcompileParserBean.i_outFile), context.childAsIsLazy(silver.compiler.definition.concrete_syntax.copper.PcompileParserBean.i_dumpHtml), context.childAsIsLazy(silver.compiler.definition.concrete_syntax.copper.PcompileParserBean.i_dumpHtmlTo), context.childAsIsLazy(silver.compiler.definition.concrete_syntax.copper.PcompileParserBean.i_xmlDump), context.contextInheritedLazy(silver.core.Init.silver_core_stateIn__ON__silver_core_IO));
			}
		};
		// stateOut takes the io attribute of the decorated local value.
		synthesizedAttributes[silver.core.Init.silver_core_stateOut__ON__silver_core_IO] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.localDecorated(silver.compiler.definition.concrete_syntax.copper.Init.silver_compiler_definition_concrete_syntax_copper_Misc_sv_44_2_val__ON__silver_compiler_definition_concrete_syntax_copper_compileParserBean).synthesized(silver.core.Init.silver_core_io__ON__silver_core_IOVal);
			}
		};
		// stateVal takes the iovalue attribute of the same decorated local. stateOut and stateVal
		// therefore come from one PcompileParserBeanT result.
		synthesizedAttributes[silver.core.Init.silver_core_stateVal__ON__silver_core_IO] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.localDecorated(silver.compiler.definition.concrete_syntax.copper.Init.silver_compiler_definition_concrete_syntax_copper_Misc_sv_44_2_val__ON__silver_compiler_definition_concrete_syntax_copper_compileParserBean).synthesized(silver.core.Init.silver_core_iovalue__ON__silver_core_IOVal);
			}
		};
	}

/**
 * A single shared Prodleton instance, returned by getProdleton.
 */
public static final common.RTTIManager.Prodleton<PcompileParserBean> prodleton = new Prodleton();

public static final class Prodleton extends common.RTTIManager.Prodleton<PcompileParserBean> {

	@Override
	public PcompileParserBean reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// The two annotation arrays must pair up one to one; this is checked only when assertions
		// are enabled.
		assert(annotationNames.length == annotationASTs.length);
		final common.TypeRep givenType = new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("Integer"));
		if(!common.TypeRep.unify(resultType, givenType))
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:copper:compileParserBean AST.");
		if(childASTs.length != 8)
			throw new common.exceptions.SilverError("Production silver:compiler:definition:concrete_syntax:copper:compileParserBean expected 8 child(ren), but got " + childASTs.length + ".");
		// An empty expected list, so Arrays.equals fails as soon as any annotation name is given.
		final String[] expectedAnnotationNames = new String[0];
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new common.exceptions.SilverError("Production silver:compiler:definition:concrete_syntax:copper:compileParserBean expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
	Object c_parser_, c_packageName, c_parserName, c_runMDA, c_outFile, c_dumpHtml, c_dumpHtmlTo, c_xmlDump;
		c_parser_ = null;
		try {
			// Each child AST is reified against the base type its position requires, in index
			// order. A failure is rewrapped in ChildReifyTraceException with the child's name, the
			// count of 8 and its index, so later children are never reached.
			c_parser_ = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ParserBean"), childASTs[0]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:concrete_syntax:copper:compileParserBean", "parser_", 8, 0, e);
		}
		c_packageName = null;
		try {
			c_packageName = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[1]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:concrete_syntax:copper:compileParserBean", "packageName", 8, 1, e);
		}
		c_parserName = null;
		try {
			c_parserName = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[2]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:concrete_syntax:copper:compileParserBean", "parserName", 8, 2, e);
		}
		c_runMDA = null;
		try {
			c_runMDA = common.Reflection.reify(rules, new common.BaseTypeRep("Boolean"), childASTs[3]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:concrete_syntax:copper:compileParserBean", "runMDA", 8, 3, e);
		}
		c_outFile = null;
		try {
			c_outFile = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[4]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:concrete_syntax:copper:compileParserBean", "outFile", 8, 4, e);
		}
		c_dumpHtml = null;
		try {
			c_dumpHtml = common.Reflection.reify(rules, new common.BaseTypeRep("Boolean"), childASTs[5]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:concrete_syntax:copper:compileParserBean", "dumpHtml", 8, 5, e);
		}
		c_dumpHtmlTo = null;
		try {
			c_dumpHtmlTo = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[6]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:concrete_syntax:copper:compileParserBean", "dumpHtmlTo", 8, 6, e);
		}
		c_xmlDump = null;
		try {
			c_xmlDump = common.Reflection.reify(rules, new common.BaseTypeRep("Boolean"), childASTs[7]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:concrete_syntax:copper:compileParserBean", "xmlDump", 8, 7, e);
		}

	// Builds through the overload with no origin and isUniqueInvocation false.
	return new PcompileParserBean(c_parser_, c_packageName, c_parserName, c_runMDA, c_outFile, c_dumpHtml, c_dumpHtmlTo, c_xmlDump);
	}

	@Override
	public PcompileParserBean constructDirect(final Object[] children, final Object[] annos) {
		int counter = 0;
		final Object c_parser_ = children[counter];
		counter++;
		final Object c_packageName = children[counter];
		counter++;
		final Object c_parserName = children[counter];
		counter++;
		final Object c_runMDA = children[counter];
		counter++;
		final Object c_outFile = children[counter];
		counter++;
		final Object c_dumpHtml = children[counter];
		counter++;
		final Object c_dumpHtmlTo = children[counter];
		counter++;
		final Object c_xmlDump = children[counter];
		counter++;
		counter = 0;

		return new PcompileParserBean(c_parser_, c_packageName, c_parserName, c_runMDA, c_outFile, c_dumpHtml, c_dumpHtmlTo, c_xmlDump);
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:concrete_syntax:copper:compileParserBean";
	}

	@SuppressWarnings("unchecked")
	@Override
	public common.RTTIManager.Nonterminalton<silver.core.NIO> getNonterminalton() {
		return silver.core.NIO.nonterminalton;
	}

	@Override
	public String getTypeUnparse() {
		// A readable signature of the production, with the children in index order and the result
		// first.
		return "top::IO<Integer> ::= parser_::ParserBean packageName::String parserName::String runMDA::Boolean outFile::String dumpHtml::Boolean dumpHtmlTo::String xmlDump::Boolean ";
	}

	@Override
	public int getChildCount() {
		// Matches getNumberOfChildren and the 8-child check in reify.
		return 8;
	}

	@Override
	public int getAnnoCount() {
		return 0;
	}

	public String[] getOccursInh() {
		// occurs_inh is not declared in this class, so it comes from a supertype.
		return occurs_inh;
	}

	@Override
	public String[] getChildTypes() {
		return childTypes;
	}

	@Override
	public common.Lazy[][] getChildInheritedAttributes() {
		return childInheritedAttributes;
	}
}

	@SuppressWarnings("unchecked")
	@Override
	public common.RTTIManager.Prodleton<PcompileParserBean> getProdleton() {
		// Gives runtime reflection this production's shared Prodleton.
		return prodleton;
	}

	/**
	 * A single shared Factory, typed by the IO nonterminal.
	 */
	public static final common.NodeFactory<silver.core.NIO> factory = new Factory();

public static final class Factory extends common.NodeFactory<silver.core.NIO> {
	@Override
	public final silver.core.NIO invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// Uses children 0 to 7 positionally. originCtx and annotations are not used.
		return new PcompileParserBean(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7]);
	}

	@Override
	public final common.AppTypeRep getType() {
		// Curried function type: an 8-argument FunctionTypeRep applied in turn to the eight child
		// types, in index order, and finally to the IO<Integer> result. Reordering the children
		// would require the same change here, in getTypeUnparse and in reify.
		return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(8, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ParserBean")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("String")), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("String")), new common.BaseTypeRep("Boolean")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("Integer")));
	}

	@Override
	public final String toString() {
		// Same production name as getName, so the factory prints as the production.
		return "silver:compiler:definition:concrete_syntax:copper:compileParserBean";
	}
}
}
