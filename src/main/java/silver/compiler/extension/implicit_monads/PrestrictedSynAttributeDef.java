/*
 * Defines a ProductionStmt node with three children (a decorated DefLHS, a decorated
 * QNameAttrOccur and an Expr) plus a location annotation. Its attribute equations live in static
 * Lazy tables indexed by attribute number. initProductionAttributeDefinitions fills those tables,
 * and the getters hand entries to the DecoratedNode that evaluates them. The node always forwards:
 * evalForward reads a local error list built from child e and picks synthesizedAttributeDef when
 * the list is empty, or errorAttributeDef carrying the errors when it is not. evalUndecorate
 * rebuilds the node as a plain attributeDef, and Prodleton and Factory build instances from an AST
 * or from positional arrays.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NProductionStmt;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PrestrictedSynAttributeDef extends silver.compiler.definition.core.NProductionStmt {
	/**
	 * Child positions 0, 1 and 2. The same order is used by the constructor, getChild,
	 * getChildLazy, Factory.invoke, constructDirect and reify, so the index of a child must stay
	 * the same in all of them.
	 */
	public static final int i_dl = 0;
	public static final int i_attr = 1;
	public static final int i_e = 2;
	/**
	 * Only child e gets a nonterminal name here; the two decorated children have null entries.
	 */
	public static final String[] childTypes = { null, null, "silver:compiler:definition:core:Expr" };
	/**
	 * The number of locals comes from Init, and it sizes every local table below, so all of them
	 * share one index space.
	 */
	public static final int num_local_attrs = silver.compiler.extension.implicit_monads.Init.count_local__ON__silver_compiler_extension_implicit_monads_restrictedSynAttributeDef;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by ProductionStmt inherited-attribute number; getForwardInheritedAttributes returns
	 * whatever sits at that index, including null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.core.NProductionStmt.num_inh_attrs];
	/**
	 * Indexed by ProductionStmt synthesized-attribute number. Slots stay null until
	 * initProductionAttributeDefinitions assigns them, and getSynthesized returns those nulls
	 * unchanged.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.core.NProductionStmt.num_syn_attrs];

	/**
	 * The outer array has one slot per child. The static block below sizes each inner array by the
	 * inherited-attribute count of that child's nonterminal.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];

	/**
	 * For each child, one slot per synthesized attribute of the child's nonterminal. Each slot
	 * holds its own inherited-equation array; the static block leaves those slots unallocated.
	 */
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];

	/**
	 * Shaped like the second level of childTransInheritedAttributes: per child, one slot per
	 * synthesized attribute of that child's nonterminal.
	 */
	public static final Lazy[][] childTransDecSites = new Lazy[3][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	/**
	 * One flag per local, returned as-is by getLocalIsForward.
	 */
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];

	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	/**
	 * One entry per child in child order, each set to -1.
	 */
	public static final int[] childInhContextTypeVars = new int[]{
		-1, // dl
		-1, // attr
		-1, // e
	};

	/**
	 * Sized by num_local_attrs; nothing in this class writes to it, so every entry keeps the Java
	 * default of 0.
	 */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {

		// The row for dl is sized by NDefLHS counts, the row for attr by NQNameAttrOccur counts
		// and the row for e by NExpr counts. An equation index must therefore be in range for the
		// child's own nonterminal, not for ProductionStmt.
		childInheritedAttributes[i_dl] = new Lazy[silver.compiler.definition.core.NDefLHS.num_inh_attrs];

		childTransInheritedAttributes[i_dl] = new Lazy[silver.compiler.definition.core.NDefLHS.num_syn_attrs][];

		childTransDecSites[i_dl] = new Lazy[silver.compiler.definition.core.NDefLHS.num_syn_attrs];

		childInheritedAttributes[i_attr] = new Lazy[silver.compiler.definition.core.NQNameAttrOccur.num_inh_attrs];

		childTransInheritedAttributes[i_attr] = new Lazy[silver.compiler.definition.core.NQNameAttrOccur.num_syn_attrs][];

		childTransDecSites[i_attr] = new Lazy[silver.compiler.definition.core.NQNameAttrOccur.num_syn_attrs];

		childInheritedAttributes[i_e] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];

		childTransInheritedAttributes[i_e] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];

		childTransDecSites[i_e] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];

	}

	/**
	 * Shared singletons returned by getProdleton and used wherever a factory for this production
	 * is needed.
	 */
	public static final RTTIManager.Prodleton<PrestrictedSynAttributeDef> prodleton = new Prodleton();
	public static final NodeFactory<silver.compiler.definition.core.NProductionStmt> factory = new Factory();

	// Constructor
	public PrestrictedSynAttributeDef(final NOriginInfo originInfo_, final boolean isUnique_, final Object c_dl, final Object c_attr, final Object c_e, final Object a_silver_core_location) {
		super(true, a_silver_core_location);
		this.child_dl = c_dl;
		this.child_attr = c_attr;
		this.child_e = c_e;
	}

	/**
	 * Delegates with isUnique_ set to false.
	 */
	public PrestrictedSynAttributeDef(final NOriginInfo originInfo_, final Object c_dl, final Object c_attr, final Object c_e, final Object a_silver_core_location) {
		this(originInfo_, false, c_dl, c_attr, c_e, a_silver_core_location);
	}

	/**
	 * Delegates with a null origin.
	 */
	public PrestrictedSynAttributeDef(final boolean isUnique_, final Object c_dl, final Object c_attr, final Object c_e, final Object a_silver_core_location) {
		this(null, isUnique_, c_dl, c_attr, c_e, a_silver_core_location);
	}

	/**
	 * Delegates with a null origin and isUnique_ false.
	 */
	public PrestrictedSynAttributeDef(final Object c_dl, final Object c_attr, final Object c_e, final Object a_silver_core_location) {
		this(null, c_dl, c_attr, c_e, a_silver_core_location);
	}

	private Object child_dl;
	/**
	 * Forces the stored value through Util.demand and writes the result back into the field, so
	 * later calls skip the thunk. If the forced value is not a DecoratedNode, the cast throws
	 * ClassCastException.
	 */
	public final DecoratedNode getChild_dl() {
		common.DecoratedNode tmp = (common.DecoratedNode) common.Util.demand(child_dl);
		child_dl = tmp;
		return tmp;
	}

	private Object child_attr;
	/**
	 * Same force-and-cache pattern as getChild_dl, for child attr.
	 */
	public final DecoratedNode getChild_attr() {
		common.DecoratedNode tmp = (common.DecoratedNode) common.Util.demand(child_attr);
		child_attr = tmp;
		return tmp;
	}

	private Object child_e;
	/**
	 * Same force-and-cache pattern, but the result is cast to NExpr (an undecorated Expr) rather
	 * than DecoratedNode.
	 */
	public final silver.compiler.definition.core.NExpr getChild_e() {
		silver.compiler.definition.core.NExpr tmp = (silver.compiler.definition.core.NExpr) common.Util.demand(child_e);
		child_e = tmp;
		return tmp;
	}

	/**
	 * Forces and caches the child through its getter. Any index other than 0, 1 or 2 yields null
	 * instead of an exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_dl();
		case 1: return getChild_attr();
		case 2: return getChild_e();
		default: return null;
		}
	}

	/**
	 * Returns the stored value without forcing it, so it may still be a thunk. Out-of-range
	 * indices give null.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_dl;
		case 1: return child_attr;
		case 2: return child_e;
		default: return null;
		}
	}

	/**
	 * The switch has only a default case, so this returns null for every index.
	 */
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 3;
	}

	/**
	 * A null result means no equation for that attribute is set here. An index at or beyond
	 * num_syn_attrs throws ArrayIndexOutOfBoundsException.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int index) {
		return localInheritedAttributes[index];
	}

	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	public Lazy[][] getLocalTransInheritedAttributes(final int index) {
		return localTransInheritedAttributes[index];
	}

	public Lazy[][] getChildTransInheritedAttributes(final int index) {
		return childTransInheritedAttributes[index];
	}

	public Lazy[] getLocalTransDecSites(final int index) {
		return localTransDecSites[index];
	}

	public Lazy[] getChildTransDecSites(final int index) {
		return childTransDecSites[index];
	}

	/**
	 * Rebuilds the node as attributeDef with uniqueness false. Each decorated child is turned back
	 * into a term by Thunk.transformUndecorate, and new ".", "=" and ";" tokens are built lazily
	 * with bogusLoc positions. The location comes from the term that was decorated, so it matches
	 * the original node rather than the tokens.
	 */
	public Node evalUndecorate(final DecoratedNode context) {return new silver.compiler.definition.core.PattributeDef(false, 
		

		Thunk.transformUndecorate(context.childDecoratedLazy(i_dl)),
		new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TDot_t(new common.StringCatter("."), silver.core.PbogusLoc.invoke(new OriginContext(context.getNode(), null))); }}),
		

		Thunk.transformUndecorate(context.childDecoratedLazy(i_attr)),
		new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TEqual_t(new common.StringCatter("="), silver.core.PbogusLoc.invoke(new OriginContext(context.getNode(), null))); }}),
		

		Thunk.transformUndecorate(context.childDecoratedLazy(i_e)),
		new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.compiler.definition.core.TSemi_t(new common.StringCatter(";"), silver.core.PbogusLoc.invoke(new OriginContext(context.getNode(), null))); }}),
		
		new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }})); }

	/**
	 * Because this returns true, the runtime uses evalForward for any attribute that has no
	 * equation in the local tables.
	 */
	public boolean hasForward() {
		return true;
	}

	/**
	 * The merrors local is read through localAsIsLazy both for the null test and as the error
	 * argument, so one computed list serves both uses. For an empty list the forward is
	 * synthesizedAttributeDef. Otherwise errorAttributeDef is partially applied to the list at
	 * position 0. Either function then gets the same four arguments: decorated dl, decorated attr,
	 * e undecorated, and the original location.
	 */
	public Node evalForward(final DecoratedNode context) {return (Node)
		( silver.core.Pnull.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_210_2_merrors__ON__silver_compiler_extension_implicit_monads_restrictedSynAttributeDef)).booleanValue()

				
				? silver.compiler.definition.core.PsynthesizedAttributeDef.factory.invokeNamedPartial(new int[]{0}, null, null)
				: silver.compiler.definition.core.PerrorAttributeDef.factory.invokePartial(new int[]{0}, new Object[] { context.localAsIsLazy(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_210_2_merrors__ON__silver_compiler_extension_implicit_monads_restrictedSynAttributeDef) }).invokeNamedPartial(new int[]{0}, null, null)
		) .invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedLazy(i_dl), context.childDecoratedLazy(i_attr), Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }})}, null);}

	/**
	 * Returns the entry stored at that inherited-attribute index; a null entry comes back
	 * unchanged.
	 */
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	/**
	 * Returns the Lazy at that local index; only the merrors slot is assigned in this class.
	 */
	public Lazy getLocal(final int index) {
		return localAttributes[index];
	}

	public Lazy getLocalDecSite(final int index) {
		return localDecSites[index];
	}

	public boolean getLocalIsForward(final int index) {
		return localIsForward[index];
	}

	/**
	 * Equals the Init count that sized every local table.
	 */
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	/**
	 * Reads occurs_local, whose entries are not filled in this class.
	 */
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	/**
	 * The fully qualified name, also returned by Prodleton.getName and Factory.toString.
	 */
	public String getName() {
		return "silver:compiler:extension:implicit_monads:restrictedSynAttributeDef";
	}

	/**
	 * Forces each child in order dl, attr, e and unifies its runtime type with the expected one:
	 * decorated DefLHS, decorated QNameAttrOccur, then plain Expr. A failed unification, or any
	 * SilverException raised while checking, is wrapped in a TraceException that names the child.
	 * The first failure stops the checks, so later children are not examined.
	 */
	public final TypeRep getType() {
		

		try {
			if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS")), Reflection.getType(this.getChild_dl()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'dl' of production 'silver:compiler:extension:implicit_monads:restrictedSynAttributeDef'", e);
		}
		

		try {
			if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), Reflection.getType(this.getChild_attr()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:implicit_monads:restrictedSynAttributeDef'", e);
		}
		

		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:implicit_monads:restrictedSynAttributeDef'", e);
		}
		

		return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}

	/**
	 * Fills the static tables. Entries stay null until this runs, so a decorated node queried
	 * earlier finds no equations.
	 */
	static void initProductionAttributeDefinitions() {
		
		

		// unparse is built as nested appends: dl ++ ("." ++ (attr ++ (" = " ++ (e ++ ";")))). For
		// example, if dl unparses to "top", attr to "errors" and e to "[]", the result is
		// "top.errors = [];". Each inner append sits in a thunk and runs only when needed.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() { public final Object eval(final common.DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
		 return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke((new OriginContext(context.getNode(), null)), new Object[]{
			context.childDecoratedSynthesizedLazy(i_dl, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS),
			new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke((new OriginContext(context.getNode(), null)), new Object[]{
				new common.StringCatter("."),
				new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke((new OriginContext(context.getNode(), null)), new Object[]{
					context.childDecoratedSynthesizedLazy(i_attr, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur),
					new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke((new OriginContext(context.getNode(), null)), new Object[]{
						new common.StringCatter(" = "),
						new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke((new OriginContext(context.getNode(), null)), new Object[]{
							context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr),
							new common.StringCatter(";")
						}, null);}})
					}, null);}})
				}, null);}})
			}, null);}})
		}, null);}};

		

		

		// Child e's grammarName is copied unchanged from the same attribute on this
		// ProductionStmt. The entries below do the same for each of the other environment and
		// substitution attributes.
		childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final common.DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
		 return  context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt) ;}};
		

		// compiledGrammars passes straight down to e.
		childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final common.DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
		 return  context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt) ;}};
		

		// config passes straight down to e.
		childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final common.DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
		 return  context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt) ;}};
		

		// frame passes straight down to e.
		childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final common.DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
		 return  context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt) ;}};
		

		// env passes straight down to e.
		childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final common.DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
		 return  context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt) ;}};
		

		// flowEnv, from the flow environment grammar, passes straight down to e.
		childInheritedAttributes[i_e][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final common.DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
		 return  context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt) ;}};
		

		// finalSubst passes straight down to e, so e is typechecked against the statement's final
		// substitution.
		childInheritedAttributes[i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final common.DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
		 return  context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt) ;}};
		

		// originRules passes straight down to e.
		childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final common.DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
		 return  context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt) ;}};
		

		// downSubst passes straight down to e. This production defines no upSubst equation of its
		// own.
		childInheritedAttributes[i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final common.DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
		 return  context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt) ;}};
		

		// isRoot is always true for e, whatever this statement's own context is.
		childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final common.DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
		 return Boolean.valueOf(true) ;}};
		

		

		

		

		// containsPluck is always false for this statement.
		synthesizedAttributes[silver.compiler.modification.copper.Init.silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() { public final Object eval(final common.DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
		 return Boolean.valueOf(false) ;}};
		

		// A collection attribute is created only if its slot is still empty, so an instance
		// already installed is reused. setBase then sets the starting value to the empty list, and
		// any contributions made elsewhere are combined onto that empty base.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] == null)
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAforwardExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt);
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() { public final Object eval(final common.DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
		 return common.ConsCell.nil ;}});
		

		// Same create-if-absent then base-to-nil step, for returnExpr.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] == null)
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAreturnExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt);
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() { public final Object eval(final common.DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
		 return common.ConsCell.nil ;}});
		

		// Same create-if-absent then base-to-nil step, for undecorateExpr.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt] == null)
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAundecorateExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt);
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() { public final Object eval(final common.DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
		 return common.ConsCell.nil ;}});
		

		// The merrors local passes child e's notExplicitAttributes to buildExplicitAttrErrors.
		// evalForward tests this list for emptiness to choose its forward.
		localAttributes[silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_210_2_merrors__ON__silver_compiler_extension_implicit_monads_restrictedSynAttributeDef] = new Lazy() { public final Object eval(final common.DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
		 return silver.compiler.extension.implicit_monads.PbuildExplicitAttrErrors.invoke((new OriginContext(context.getNode(), null)), context.childDecoratedSynthesizedLazy(i_e, silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_notExplicitAttributes__ON__silver_compiler_definition_core_Expr)) ;}};
		
	}

	/**
	 * Runtime type information for this production: reification from an AST, direct construction,
	 * and the metadata that describes its shape.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PrestrictedSynAttributeDef> {





		/**
		 * Checks run in a fixed order: the result type must unify with ProductionStmt, there must
		 * be exactly three child ASTs, and annotationNames must equal exactly
		 * {"silver:core:location"}. Each child is then reified against its expected type. A
		 * failure there becomes a ChildReifyTraceException carrying the child name, the count 3
		 * and the child's position.
		 */
		public PrestrictedSynAttributeDef reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The assert fires only when the JVM runs with assertions enabled. Otherwise a shorter
			// annotationASTs array surfaces later as an index exception.
			assert annotationNames.length == annotationASTs.length;

			
			// Position of the location annotation in annotationASTs. It is 0 because the name
			// check above allows only that one annotation.
			final int ia_silver_core_location = 0;

			// ProductionStmt is the only type this production builds, so any other requested
			// resultType fails unification.
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:implicit_monads:restrictedSynAttributeDef AST.");
			}
			if (childASTs.length != 3) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:implicit_monads:restrictedSynAttributeDef expected 3 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// Arrays.equals compares order and length, so a missing, extra or renamed annotation
			// is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:implicit_monads:restrictedSynAttributeDef expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object c_dl = null;
			try {
			c_dl = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS")), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:restrictedSynAttributeDef", "dl", 3, 0, e);
			}

			Object c_attr = null;
			try {
			c_attr = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), childASTs[1]);
			} catch (common.exceptions.SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:restrictedSynAttributeDef", "attr", 3, 1, e);
			}

			Object c_e = null;
			try {
			c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
			} catch (common.exceptions.SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:restrictedSynAttributeDef", "e", 3, 2, e);
			}

			Object a_silver_core_location = null;
			try {
			// Reified as silver:core:Location. A failure is reported under the annotation's name,
			// not a child index.
			a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch (common.exceptions.SilverException e) {
			throw new AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:restrictedSynAttributeDef", "silver:core:location", e);
			}

			// Built through the four-argument constructor, so the origin is null and uniqueness is
			// false.
			return new PrestrictedSynAttributeDef(c_dl, c_attr, c_e, a_silver_core_location);
		}

		/**
		 * Reads children[0..2] and annos[0] with no length check. Shorter arrays throw
		 * ArrayIndexOutOfBoundsException, and extra entries are ignored. The counter is reset to 0
		 * because annotations are indexed separately from children.
		 */
		public PrestrictedSynAttributeDef constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_dl = children[counter];
			counter++;
			final Object c_attr = children[counter];
			counter++;
			final Object c_e = children[counter];
			counter++;
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new PrestrictedSynAttributeDef(c_dl, c_attr, c_e, a_silver_core_location);
		}

		public String getName() {
			return "silver:compiler:extension:implicit_monads:restrictedSynAttributeDef";
		}

		public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
			return silver.compiler.definition.core.NProductionStmt.nonterminalton;
		}

		public String getTypeUnparse() {
			// The signature shown for this production: dl and attr must be uniquely decorated,
			// while e is taken undecorated.
			return "top::ProductionStmt ::= dl::Decorated! DefLHS attr::Decorated! QNameAttrOccur e::Expr ";
		}

		public int getChildCount() {
			return 3;
		}

		/**
		 * One annotation, matching the single expected name checked in reify.
		 */
		public int getAnnoCount() {
			return 1;
		}

		 /**
		  * Returns occurs_inh, which is not declared in this class.
		  */
		 public String[] getOccursInh() {
			return occurs_inh;
		}

		public String[] getChildTypes() {
			return childTypes;
		}

		/**
		 * Gives runtime type information the same static array the node instances read, so both
		 * see the same equations.
		 */
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	public RTTIManager.Prodleton<PrestrictedSynAttributeDef> getProdleton() {
		return prodleton;
	}

	/**
	 * Builds nodes from positional arrays: children 0..2 become dl, attr and e, and annotations[0]
	 * becomes the location. originCtx is not passed on, so the node gets a null origin.
	 */
	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NProductionStmt> {
		public final silver.compiler.definition.core.NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PrestrictedSynAttributeDef(children[0], children[1], children[2], annotations[0]);
		}

		/**
		 * A curried type: a function of three children with one named annotation "location",
		 * applied in turn to decorated DefLHS, decorated QNameAttrOccur, Expr, Location, and
		 * finally the ProductionStmt result.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}

		public final String toString() {
			return "silver:compiler:extension:implicit_monads:restrictedSynAttributeDef";
		}
	}
}
