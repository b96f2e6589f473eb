/*
 * Defines the syntax-tree node for an equation of the form 'implicit' DefLHS '.' QNameAttrOccur
 * '=' Expr ';' together with the static tables that give it meaning at run time. Children are
 * stored as passed, possibly unevaluated, and the typed getters force and cache them. Every
 * attribute equation lives in shared static arrays that stay empty until
 * initProductionAttributeDefinitions fills them, and the instance accessors read those arrays
 * directly. On decoration, a local error list checks that the named attribute's declaration is an
 * implicit inherited or synthesized one, and evalForward uses that list to pick the production
 * this node forwards to. The nested Prodleton and Factory build instances from reflected ASTs or
 * from plain argument arrays.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.CAforwardExpr;
import silver.compiler.definition.core.CAproductionAttributes;
import silver.compiler.definition.core.CAreturnExpr;
import silver.compiler.definition.core.CAundecorateExpr;
import silver.compiler.definition.core.NDefLHS;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.PerrorAttributeDef;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.CAdefs;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pnull;

/**
 * production implicitAttributeDef
 * top::ProductionStmt ::= 'implicit' dl::DefLHS '.' attr::QNameAttrOccur '=' e::Expr ';' 
 */
public  final class PimplicitAttributeDef extends NProductionStmt {

	/**
	 * Child positions 0 to 6 in grammar order. The decorated-context calls use them, for example
	 * childDecorated(i_attr). getChild, getChildLazy and the childInheritedAttributes rows use the
	 * same numbering, so the three must stay in step if a child is added or moved.
	 */
	public static final int i__G_6 = 0;
	public static final int i_dl = 1;
	public static final int i__G_4 = 2;
	public static final int i_attr = 3;
	public static final int i__G_2 = 4;
	public static final int i_e = 5;
	public static final int i__G_0 = 6;

/**
 * Construct a new implicitAttributeDef node
 * @param _i_implicitKwd the 'implicit' keyword
 * @param _i_dl
 * @param _i_dot
 * @param _i_attr
 * @param _i_equal
 * @param _i_e
 * @param _i_semi
 * @param _localorigin the location annotation
 */
public PimplicitAttributeDef(final Object _i_implicitKwd, final Object _i_dl, final Object _i_dot, final Object _i_attr, final Object _i_equal, final Object _i_e, final Object _i_semi, final Object _localorigin) {
	// Passes a null origin, so the node carries no origin information, and then continues through
	// the origin-taking overload with isUniqueInvocation set to false.
	this(null, _i_implicitKwd, _i_dl, _i_dot, _i_attr, _i_equal, _i_e, _i_semi, _localorigin);
}

/**
 * Construct a new implicitAttributeDef node
 * @param _origin Origin information
 * @param _i_implicitKwd the 'implicit' keyword
 * @param _i_dl
 * @param _i_dot
 * @param _i_attr
 * @param _i_equal
 * @param _i_e
 * @param _i_semi
 * @param _localorigin the location annotation
 */
public PimplicitAttributeDef(final NOriginInfo _origin, final Object _i_implicitKwd, final Object _i_dl, final Object _i_dot, final Object _i_attr, final Object _i_equal, final Object _i_e, final Object _i_semi, final Object _localorigin) {
	// Defaults isUniqueInvocation to false. Only the overload that takes the flag explicitly can
	// create a unique invocation.
	this(_origin, false, _i_implicitKwd, _i_dl, _i_dot, _i_attr, _i_equal, _i_e, _i_semi, _localorigin);
}

/**
 * Construct a new implicitAttributeDef node
 * @param isUniqueInvocation whether this is a unique invocation
 * @param _i_implicitKwd the 'implicit' keyword
 * @param _i_dl
 * @param _i_dot
 * @param _i_attr
 * @param _i_equal
 * @param _i_e
 * @param _i_semi
 * @param _localorigin the location annotation
 */
public PimplicitAttributeDef(final boolean isUniqueInvocation, final Object _i_implicitKwd, final Object _i_dl, final Object _i_dot, final Object _i_attr, final Object _i_equal, final Object _i_e, final Object _i_semi, final Object _localorigin) {
	// Supplies a null origin but keeps the caller's uniqueness flag. All four constructors end in
	// the full overload below.
	this(null, isUniqueInvocation, _i_implicitKwd, _i_dl, _i_dot, _i_attr, _i_equal, _i_e, _i_semi, _localorigin);
}

/**
 * Construct a new implicitAttributeDef node
 * @param _origin Origin information
 * @param isUniqueInvocation whether this is a unique invocation
 * @param _i_implicitKwd the 'implicit' keyword
 * @param _i_dl
 * @param _i_dot
 * @param _i_attr
 * @param _i_equal
 * @param _i_e
 * @param _i_semi
 * @param _localorigin the location annotation
 */
public PimplicitAttributeDef(final NOriginInfo _origin, final boolean isUniqueInvocation, final Object _i_implicitKwd, final Object _i_dl, final Object _i_dot, final Object _i_attr, final Object _i_equal, final Object _i_e, final Object _i_semi, final Object _localorigin) {
	// The superclass takes the uniqueness flag and the location annotation, but the _origin
	// argument is not passed on here. Each child is kept exactly as given, which may be a thunk,
	// and is forced only when a getter asks for it.
	super(isUniqueInvocation, _localorigin);

	this.child_implicitKwd = _i_implicitKwd;

	this.child_dl = _i_dl;

	this.child_dot = _i_dot;

	this.child_attr = _i_attr;

	this.child_equal = _i_equal;

	this.child_e = _i_e;

	this.child_semi = _i_semi;
}

/**
 * child implicitKwd
 */

private Object child_implicitKwd;

/**
 * child dl
 */

private Object child_dl;

/**
 * child dot
 */

private Object child_dot;

/**
 * child attr
 */

private Object child_attr;

/**
 * child equal
 */

private Object child_equal;

/**
 * child e
 */

private Object child_e;

/**
 * child semi
 */

private Object child_semi;


/**
 * Demands child implicitKwd and caches the result.
 */
public final TImplicit_kwd getChild__G_6()  {
	// Util.demand forces the stored value when it is lazy. Writing the result back into the field
	// means later calls, including getChildLazy, see the forced value and skip re-evaluation. The
	// same pattern repeats for each child getter below.
	TImplicit_kwd result = (TImplicit_kwd)Util.demand(this.child_implicitKwd);
	child_implicitKwd = result;
	return result;
}

/**
 * Demands child dl and caches the result.
 */
public final NDefLHS getChild_dl()  {
	NDefLHS result = (NDefLHS)Util.demand(this.child_dl);
	child_dl = result;
	return result;
}

/**
 * Demands child dot and caches the result.
 */
public final TDot_t getChild__G_4()  {
	TDot_t result = (TDot_t)Util.demand(this.child_dot);
	child_dot = result;
	return result;
}

/**
 * Demands child attr and caches the result.
 */
public final NQNameAttrOccur getChild_attr()  {
	NQNameAttrOccur result = (NQNameAttrOccur)Util.demand(this.child_attr);
	child_attr = result;
	return result;
}

/**
 * Demands child equal and caches the result.
 */
public final TEqual_t getChild__G_2()  {
	TEqual_t result = (TEqual_t)Util.demand(this.child_equal);
	child_equal = result;
	return result;
}

/**
 * Demands child e and caches the result.
 */
public final NExpr getChild_e()  {
	NExpr result = (NExpr)Util.demand(this.child_e);
	child_e = result;
	return result;
}

/**
 * Demands child semi and caches the result.
 */
public final TSemi_t getChild__G_0()  {
	TSemi_t result = (TSemi_t)Util.demand(this.child_semi);
	child_semi = result;
	return result;
}


@Override

public Object getChild(final int i) {
	// Forces the child through its caching getter. Any index outside 0 to 6 yields null rather
	// than an exception.
	switch(i){
		case 0:
		return getChild__G_6();
		case 1:
		return getChild_dl();
		case 2:
		return getChild__G_4();
		case 3:
		return getChild_attr();
		case 4:
		return getChild__G_2();
		case 5:
		return getChild_e();
		case 6:
		return getChild__G_0();
		default: return null;
	}
}

@Override

public Object getChildLazy(final int i) {
	// Returns whatever is stored, without forcing it: a thunk if the child has not been demanded
	// yet, or the cached value once a getter has run. Out-of-range indices give null.
	switch(i){
		case 0:
		return this.child_implicitKwd;
		case 1:
		return this.child_dl;
		case 2:
		return this.child_dot;
		case 3:
		return this.child_attr;
		case 4:
		return this.child_equal;
		case 5:
		return this.child_e;
		case 6:
		return this.child_semi;
		default: return null;
	}
}

@Override

public Lazy getChildDecSite(final int i) {
	// No child of this production has a decoration site, so every index returns null.
	switch(i){
		default: return null;
	}
}


/**
 * Seven children, matching the index constants, the size of the childInheritedAttributes rows and
 * the reify check.
 */
@Override
public final int getNumberOfChildren() { return 7; }

@Override
public Lazy getSynthesized(final int index) {
	// All instances share the static synthesizedAttributes table, so the lookup is by attribute
	// index only. An entry is null until initProductionAttributeDefinitions assigns it.
	return synthesizedAttributes[index];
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
public Node evalUndecorate(DecoratedNode context) {
	// Rebuilds an undecorated copy. The terminal children (keyword, dot, equals, semicolon) are
	// reused as stored, the three nonterminal children are taken undecorated from the context, and
	// the location annotation is carried over. The short constructor is used, so the copy has a
	// null origin and is not a unique invocation.
	return new silver.compiler.extension.implicit_monads.PimplicitAttributeDef(child_implicitKwd,
	context.childUndecoratedLazy(i_dl), child_dot,
	context.childUndecoratedLazy(i_attr), child_equal,
	context.childUndecoratedLazy(i_e), child_semi,anno_silver_core_location);
}


@Override
public boolean hasForward() {
	// Always true, so every decorated instance forwards, and attributes without an equation here
	// are answered by the node that evalForward builds.
	return true;
}


/**
 * Whichever factory the condition picks is invoked with four arguments: the decorated dl and attr
 * children, the expression child undecorated through Thunk.transformUndecorate, and a lazily
 * computed location. In the error case, the error production is first partially applied with the
 * local error list in position 0, so it accepts those same four arguments afterwards.
 */
@Override
public Node evalForward(final DecoratedNode context) {
	// No errors: forward to the attribute's dispatcher, or the default definition if the attribute isn't found; otherwise to an error definition.
	return (Node)(Pnull.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_70_2_merrors__ON__silver_compiler_extension_implicit_monads_implicitAttributeDef)).booleanValue() ? (((Boolean)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue() ? (NodeFactory)((Decorable)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo) : (NodeFactory)Util.uncheckedCast(silver.compiler.extension.implicit_monads.Init.global_partialDefaultAttributeDef.eval())) : PerrorAttributeDef.factory.invokePartial(new int[]{0}, new Object[]{context.localAsIsLazy(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_70_2_merrors__ON__silver_compiler_extension_implicit_monads_implicitAttributeDef)}).invokeNamedPartial(new int[]{0}, null, null)).invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedLazy(i_dl), context.childDecoratedLazy(i_attr), Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
    
	// The location is taken from the term that was decorated, not from this node's own field. It
	// is wrapped in a thunk, so it is only computed if the forwarded production reads it.
	@Override
	public final Object eval() {
		
		return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
	}
})}, null);
}

@Override
public Lazy getForwardInheritedAttributes(final int index) {
	// Inherited attributes supplied to the forward are looked up in a shared static table by
	// index. No entry is assigned in this file, so every lookup returns null unless another part
	// of the program fills the table.
	return forwardInheritedAttributes[index];
}

@Override
public Lazy getLocal(final int key) {
	// Local attribute equations come from the shared localAttributes table. The error-list local
	// is assigned there during initProductionAttributeDefinitions.
	return localAttributes[key];
}

@Override
public Lazy getLocalDecSite(final int key) {
	return localDecSites[key];
}

@Override
public boolean getLocalIsForward(final int key) {
	// Reads the per-local flag array. Nothing here sets any entry, so each flag keeps Java's
	// default of false.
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
	// Fully qualified production name. Prodleton.getName and Factory.toString return the same
	// string, so changing it means changing all three.
	return "silver:compiler:extension:implicit_monads:implicitAttributeDef";
}

@Override
public final TypeRep getType() {
	try {
		// Each child is forced and its runtime type unified with the declared type, in child
		// order. A failed unification throws SilverInternalError, which the catch turns into a
		// TraceException naming the child. Any other SilverException raised while forcing the
		// child is wrapped the same way.
		if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:implicit_monads:Implicit_kwd"), Reflection.getType(getChild__G_6()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch(SilverException e) {
		throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:implicit_monads:implicitAttributeDef'", e);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:DefLHS"), Reflection.getType(getChild_dl()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch(SilverException e) {
		throw new TraceException("While constructing type of child 'dl' of production 'silver:compiler:extension:implicit_monads:implicitAttributeDef'", e);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Dot_t"), Reflection.getType(getChild__G_4()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch(SilverException e) {
		throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:implicit_monads:implicitAttributeDef'", e);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), Reflection.getType(getChild_attr()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch(SilverException e) {
		throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:implicit_monads:implicitAttributeDef'", e);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(getChild__G_2()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch(SilverException e) {
		throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:implicit_monads:implicitAttributeDef'", e);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch(SilverException e) {
		throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:implicit_monads:implicitAttributeDef'", e);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch(SilverException e) {
		throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:implicit_monads:implicitAttributeDef'", e);
	}
	// Reached only when all seven children unify. The node's own type is always the plain
	// ProductionStmt type, with no type parameters.
	return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
}

/**
 * The local-attribute count comes from the package Init class. It sizes every per-local array
 * below, so an index from Init above that count would overflow these arrays.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_implicitAttributeDef;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * The outer arrays have one row per child (7), but only rows 1, 3 and 5, the nonterminal children
 * dl, attr and e, receive inner arrays in the static block. Rows for the terminal children stay
 * null, in line with the null entries in childTypes.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[7][][];
public static final Lazy[][] childTransDecSites = new Lazy[7][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * One entry per child, each -1.
 */
public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

static {
	// Sizes each nonterminal child's row by that nonterminal's own inherited and synthesized
	// counts. The transparent-inherited and decoration-site rows are sized by the synthesized
	// count. These inner arrays must exist before initProductionAttributeDefinitions writes into
	// them.
	childInheritedAttributes[1] = new Lazy[NDefLHS.num_inh_attrs];
	childTransInheritedAttributes[1] = new Lazy[NDefLHS.num_syn_attrs][];
	childTransDecSites[1] = new Lazy[NDefLHS.num_syn_attrs];
	childInheritedAttributes[3] = new Lazy[NQNameAttrOccur.num_inh_attrs];
	childTransInheritedAttributes[3] = new Lazy[NQNameAttrOccur.num_syn_attrs][];
	childTransDecSites[3] = new Lazy[NQNameAttrOccur.num_syn_attrs];
	childInheritedAttributes[5] = new Lazy[NExpr.num_inh_attrs];
	childTransInheritedAttributes[5] = new Lazy[NExpr.num_syn_attrs][];
	childTransDecSites[5] = new Lazy[NExpr.num_syn_attrs];
}


/**
 * Fills the static equation tables shared by every instance. Until it runs, the synthesized, local
 * and child-inherited lookups above return null for these attributes. Each entry is a Lazy
 * evaluated against the decorated node's context.
 */
@SuppressWarnings("unchecked")
static void initProductionAttributeDefinitions() {
	// The unparse gives "\timplicit <dl>.<attr> = <e>;".
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Builds the text by nested Semigroup String appends, each right-hand side wrapped in
			// a thunk, so a child's unparse is only requested when the string is forced. With dl
			// unparsing as "top", attr as "val" and e as "a + b", the pieces join as "\timplicit "
			// + "top" + "." + "val" + " = " + "a + b" + ";".
			return (new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter("\timplicit "),
		new Thunk<Object>(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return (new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_dl, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS),
		new Thunk<Object>(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return (new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter("."),
		new Thunk<Object>(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return (new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_attr, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur),
		new Thunk<Object>(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return (new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter(" = "),
		new Thunk<Object>(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return (new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr),
		new common.StringCatter(";")}, null);
			}
		})}, null);
			}
		})}, null);
			}
		})}, null);
			}
		})}, null);
			}
		})}, null);
		}
	};
	// grammarName is copied unchanged from this statement to all three nonterminal children.
	childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
		}
	};
	childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
		}
	};
	childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
		}
	};
	// compiledGrammars is passed to dl and e only; the attr child gets no equation for it here.
	childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
		}
	};
	childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
		}
	};
	// config reaches all three nonterminal children, each time read straight from this statement's
	// inherited value.
	childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
		}
	};
	childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
		}
	};
	childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
		}
	};
	// frame is passed to dl and e only.
	childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
		}
	};
	childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
		}
	};
	// env reaches all three nonterminal children, so attribute-name lookup in attr and name
	// resolution in dl and e use the same environment as the enclosing statement.
	childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
		}
	};
	childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
		}
	};
	childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
		}
	};
	// flowEnv goes to dl and e, both taken from the statement's own flowEnv.
	childInheritedAttributes[1][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt);
		}
	};
	childInheritedAttributes[5][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt);
		}
	};
	// finalSubst is given only to the expression child, since it is the only child whose type is
	// checked here.
	childInheritedAttributes[5][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
		}
	};
	// originRules goes to dl and e.
	childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt);
		}
	};
	childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt);
		}
	};
	// The collection object is created only if no earlier initializer installed one, so all
	// contributors share a single instance. setBase then gives this production an empty starting
	// value. The same check-create-setBase pattern follows for defs, forwardExpr, returnExpr and
	// undecorateExpr.
	if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new CAproductionAttributes(silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt);
	}
	((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// An empty list as the base means this statement itself adds no production attributes;
			// only contributions added to the collection elsewhere would appear.
			return ConsCell.nil;
		}
	});
	// defs starts empty for this production, so the implicit equation introduces no definitions
	// into the environment by itself.
	if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] == null) {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] = new CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt);
	}
	((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return ConsCell.nil;
		}
	});
	if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] = new CAforwardExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt);
	}
	((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return ConsCell.nil;
		}
	});
	if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] = new CAreturnExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt);
	}
	((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return ConsCell.nil;
		}
	});
	if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt] = new CAundecorateExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt);
	}
	((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return ConsCell.nil;
		}
	});
	// Always false for this production, with no dependence on the children.
	synthesizedAttributes[silver.compiler.modification.copper.Init.silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return false;
		}
	};
	// The local error list. It is empty when either name fails to resolve. Otherwise it is empty
	// only when the attribute's declaration turns out to be an implicit inherited or synthesized
	// declaration, and in every other case it holds one error. evalForward tests this list with
	// Pnull.
	localAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_70_2_merrors__ON__silver_compiler_extension_implicit_monads_implicitAttributeDef] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// Both the attribute reference and the left-hand side must resolve. If either has
			// found equal to false, the result is an empty list here, because errors for
			// unresolved names are reported by those children, not by this check.
			return (((Boolean)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue() && ((Boolean)context.childDecorated(i_dl).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS)).booleanValue()) ? new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
			@Override
			public final ConsCell eval() {
				final Thunk<NAttributeDclInfo> matchExpr = new Thunk<NAttributeDclInfo>(new Thunk.Evaluable<NAttributeDclInfo>() {
					@Override
					public final NAttributeDclInfo eval() {
						// The attribute's declaration info, read from the attr child's attrDcl. It
						// is demanded only when the match below runs.
						return (NAttributeDclInfo)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur);
					}
				});
				return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
					@Override
					public final ConsCell eval() {
						// The fallback result when no pattern case applies: a one-element list
						// holding an error located at the decorated term. The dead thunk calling
						// Perror is never evaluated, so a failed match yields this message rather
						// than a runtime error.
						final Thunk<ConsCell> matchFail1 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
							@Override
							public final ConsCell eval() {
								return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
									@Override
									public final ConsCell eval() {
										new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
											@Override
											public final ConsCell eval() {
												return (ConsCell)Util.<ConsCell>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads ProductionBody.sv:72:12\n")));
											}
										});
										// The Perr error takes a fresh construction origin, false,
										// a lazy location and a lazy message, and is placed as the
										// only element in front of ConsCell.nil.
										return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														
														return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
													}
												}), new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														// The message ends with the attr child's unparse.
														// For an attribute unparsing as "val", the text
														// reads "Implicit equations can only be used for
														// attributes declared to be implicit; val is not
														// implicit".
														return (new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter("Implicit equations can only be used for "),
														new Thunk<Object>(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return (new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.StringCatter("attributes declared to be implicit; "),
														new Thunk<Object>(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return (new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_attr, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur),
														new common.StringCatter(" is not implicit")}, null);
															}
														})}, null);
															}
														})}, null);
													}
												}));
											}
										}), ConsCell.nil);
									}
								}).eval();
							}
						});
						// Matches on the decorated declaration passed at the end of this
						// expression. The declaration is decorated with no inherited attributes
						// before matching.
						return new PatternLazy<DecoratedNode, ConsCell>() {
			
							@Override
							public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
								// The loop examines the current node's class. When neither case
								// applies, it moves to the node's forward and repeats, so a
								// declaration forwarding to an implicit declaration still counts
								// as implicit.
								while(true) {
									final DecoratedNode scrutinee = scrutineeIter;
									final Node scrutineeNode = scrutinee.getNode();
									// An implicit inherited declaration is accepted. The inner
									// chain of thunks finishes by returning the empty list, so no
									// error is reported.
									if(scrutineeNode instanceof PimplicitInhDcl) {
										new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
											@Override
											public final StringCatter eval() {
												return (StringCatter)scrutinee.childAsIs(0);
											}
										});
										new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
											@Override
											public final ConsCell eval() {
												return (ConsCell)scrutinee.childAsIs(1);
											}
										});
										new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
											@Override
											public final DecoratedNode eval() {
												return scrutinee.childDecorated(2);
											}
										});
										return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
											@Override
											public final ConsCell eval() {
												final Thunk<ConsCell> matchFail2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
													@Override
													public final ConsCell eval() {
														return (ConsCell)matchFail1.eval();
													}
												});
												return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
													@Override
													public final ConsCell eval() {
														final Thunk<ConsCell> matchFail3 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
															@Override
															public final ConsCell eval() {
																return (ConsCell)matchFail2.eval();
															}
														});
														return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
															@Override
															public final ConsCell eval() {
																new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																	@Override
																	public final ConsCell eval() {
																		return (ConsCell)matchFail3.eval();
																	}
																});
																return ConsCell.nil;
															}
														}).eval();
													}
												}).eval();
											}
										}).eval();
									}
									// An implicit synthesized declaration is accepted in the same
									// way, also producing the empty list.
									if(scrutineeNode instanceof PimplicitSynDcl) {
										new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
											@Override
											public final StringCatter eval() {
												return (StringCatter)scrutinee.childAsIs(0);
											}
										});
										new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
											@Override
											public final ConsCell eval() {
												return (ConsCell)scrutinee.childAsIs(1);
											}
										});
										new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
											@Override
											public final DecoratedNode eval() {
												return scrutinee.childDecorated(2);
											}
										});
										return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
											@Override
											public final ConsCell eval() {
												final Thunk<ConsCell> matchFail4 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
													@Override
													public final ConsCell eval() {
														return (ConsCell)matchFail1.eval();
													}
												});
												return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
													@Override
													public final ConsCell eval() {
														final Thunk<ConsCell> matchFail5 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
															@Override
															public final ConsCell eval() {
																return (ConsCell)matchFail4.eval();
															}
														});
														return (ConsCell)new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
															@Override
															public final ConsCell eval() {
																new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
																	@Override
																	public final ConsCell eval() {
																		return (ConsCell)matchFail5.eval();
																	}
																});
																return ConsCell.nil;
															}
														}).eval();
													}
												}).eval();
											}
										}).eval();
									}
									// Non-matching nodes with a forward are replaced by their
									// forward for the next pass. For example, a plain synthesized
									// declaration with no forward reaches the else branch on the
									// first pass.
									if(scrutineeIter.getNode().hasForward()) {
										scrutineeIter = scrutineeIter.forward();
									} else {
										// No forward remains to try, so the single-error list from
										// matchFail1 is the result.
										return (ConsCell)matchFail1.eval();
									}
								}
							
							}
							
						}
			.eval(context, matchExpr.eval().decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null));
					}
				}).eval();
			}
		}).eval() : ConsCell.nil;
		}
	};
	// The left-hand side receives the decorated attribute reference, which lets dl resolve its
	// found flag and type against the attribute named after the dot.
	childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.childDecorated(i_attr);
		}
	};
	// The attribute reference is told which type it occurs on, namely the typerep the left-hand
	// side synthesizes. Together with the previous equation, dl and attr each depend on the
	// other's result.
	childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return context.childDecorated(i_dl).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS);
		}
	};
}
/**
 * Runtime type information for this production. It rebuilds instances from reflected ASTs (reify)
 * or from raw arrays (constructDirect) and reports name, child count, annotation count and child
 * types.
 */
public static final class Prodleton extends common.RTTIManager.Prodleton<PimplicitAttributeDef> {
	@Override
	public PimplicitAttributeDef reify(final NAST origAST, ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Names and ASTs are paired by position, so the two arrays must have equal length. With
		// assertions disabled, a mismatch only shows up in the checks below.
		assert annotationNames.length == annotationASTs.length;
	
	
		int locationIndex = 0;
	
		TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");

		// The requested result type must unify with ProductionStmt. Otherwise reify throws a
		// SilverError before looking at any child.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:implicit_monads:implicitAttributeDef AST.");
		}

		// Exactly seven child ASTs are required. The check runs before any child is reified, so a
		// wrong count fails without partial work.
		if(childASTs.length != 7) {
			throw new SilverError("Production silver:compiler:extension:implicit_monads:implicitAttributeDef expected 7 child(ren), but got " + childASTs.length + ".");
		}

		// Annotation names must equal exactly one element, "silver:core:location", in order. An
		// empty array or any extra name is rejected.
		String[] expectedAnnotationNames = new String[]{"silver:core:location"};
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:compiler:extension:implicit_monads:implicitAttributeDef expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}

		Object c_implicitKwd = null;
		// Each child is reified against its declared type, in order. A failure is wrapped with the
		// child's name, the total count 7 and its position, so the first bad child stops the
		// process.
		try {
			c_implicitKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:implicit_monads:Implicit_kwd"), childASTs[0]);
		} catch(SilverException s) {
			throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitAttributeDef", "_G_6", 7, 0, s);
		}

		Object c_dl = null;
		try {
			c_dl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:DefLHS"), childASTs[1]);
		} catch(SilverException s) {
			throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitAttributeDef", "dl", 7, 1, s);
		}

		Object c_dot = null;
		try {
			c_dot = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Dot_t"), childASTs[2]);
		} catch(SilverException s) {
			throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitAttributeDef", "_G_4", 7, 2, s);
		}

		Object c_attr = null;
		try {
			c_attr = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[3]);
		} catch(SilverException s) {
			throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitAttributeDef", "attr", 7, 3, s);
		}

		Object c_equal = null;
		try {
			c_equal = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[4]);
		} catch(SilverException s) {
			throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitAttributeDef", "_G_2", 7, 4, s);
		}

		Object c_e = null;
		try {
			c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[5]);
		} catch(SilverException s) {
			throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitAttributeDef", "e", 7, 5, s);
		}

		Object c_semi = null;
		try {
			c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[6]);
		} catch(SilverException s) {
			throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitAttributeDef", "_G_0", 7, 6, s);
		}

		Object location = null;
		try {
			// The single annotation is reified as a Location. Its failures are wrapped with the
			// annotation name instead of a child index.
			location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch(SilverException s) {
			throw new AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:implicitAttributeDef", "silver:core:location", s);
		}

		// The reified values go through the plain constructor, so the node has a null origin and
		// is not a unique invocation.
		return new PimplicitAttributeDef(c_implicitKwd, c_dl, c_dot, c_attr, c_equal, c_e, c_semi, location);
	}
	
	@Override
	public PimplicitAttributeDef constructDirect(final Object[] children, final Object[] annos) {
		// Reads seven children in order with a running counter, then resets the counter to read
		// the one annotation. No lengths are checked: a children array shorter than seven, or an
		// empty annos array, ends in ArrayIndexOutOfBoundsException, and extra elements are
		// ignored.
		int counter = 0;
	
		Object c_implicitKwd = children[
		counter]; counter++;
	
		Object c_dl = children[
		counter]; counter++;
	
		Object c_dot = children[
		counter]; counter++;
	
		Object c_attr = children[
		counter]; counter++;
	
		Object c_equal = children[
		counter]; counter++;
	
		Object c_e = children[
		counter]; counter++;
	
		Object c_semi = children[
		counter]; counter++;
	
		counter = 0;
	
		Object location = annos[
		counter]; counter++;
	
		return new PimplicitAttributeDef(c_implicitKwd, c_dl, c_dot, c_attr, c_equal, c_e, c_semi, location);
	}
	
	@Override
	public String getName() {
		return "silver:compiler:extension:implicit_monads:implicitAttributeDef";
	}
	
	@Override
	public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
		return NProductionStmt.nonterminalton;
	}
	
	@Override
	public String getTypeUnparse() {
		// The declared signature, returned as a fixed string and not derived from childTypes or
		// getType.
		return "top::ProductionStmt ::= 'implicit' dl::DefLHS '.' attr::QNameAttrOccur '=' e::Expr ';' ";
	}
	
	@Override
	public int getChildCount() {
		return 7;
	}
	
	@Override
	public int getAnnoCount() {
		return 1;
	}

	/**
	 * Returns the occurs_inh array itself, so callers share it with every other user.
	 */
	public String[] getOccursInh() {
		return occurs_inh;
	}

	@Override
	public String[] getChildTypes() {
		// The childTypes array is shared, not copied.
		return childTypes;
	}

	@Override
	public Lazy[][] getChildInheritedAttributes() {
		// Exposes the same static table that initProductionAttributeDefinitions fills, so
		// reflective users see the inherited-attribute equations for children 1, 3 and 5 once it
		// has run.
		return childInheritedAttributes;
	}
}

@Override
public RTTIManager.Prodleton<PimplicitAttributeDef> getProdleton() {
	return prodleton;
}

/**
 * A single shared Prodleton, returned by getProdleton on every instance.
 */
public static final RTTIManager.Prodleton<PimplicitAttributeDef> prodleton = new Prodleton();

	/**
	 * Null for the four terminal children and a nonterminal name for dl, attr and e, matching the
	 * rows that the static block allocates.
	 */
	public static final String[] childTypes = new String[]{null, "silver:compiler:definition:core:DefLHS", null, "silver:compiler:definition:core:QNameAttrOccur", null, "silver:compiler:definition:core:Expr", null};

/**
 * Shared factory. It is also passed around as a NodeFactory value and invoked with positional
 * children and annotations.
 */
public static final NodeFactory<NProductionStmt> factory = new Factory();

public static final class Factory extends NodeFactory<NProductionStmt> {
	public Factory() {}
	
	@Override
	public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Expects at least seven children and one annotation, in the constructor's order. The
			// origin context is not used, so the node gets a null origin.
			return new PimplicitAttributeDef(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);}
	
	/**
	 * The type is built as nested applications: a function type with seven positional parameters
	 * and one named "location", applied in turn to the seven child types, then Location, then the
	 * ProductionStmt result.
	 */
	@Override
	public final AppTypeRep getType() 
	{ return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:implicit_monads:Implicit_kwd")), new BaseTypeRep("silver:compiler:definition:core:DefLHS")), new BaseTypeRep("silver:compiler:definition:core:Dot_t")), new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt")); }
	
	/**
	 * Prints the fully qualified production name, the same string that getName returns.
	 */
	@Override
	public final String toString()
	{ return "silver:compiler:extension:implicit_monads:implicitAttributeDef"; }
	}
}
