/*
 * Defines the runtime node for the `strategy attribute a = e;` declaration, one production of the
 * `AGDcl` nonterminal with six children held as possibly unevaluated values. Each child is forced
 * and cached the first time its getter is called. The node forwards to a `PstrategyAttributeDcl`
 * built from the undecorated name, the expression's `ast` attribute and the decorated term's
 * location. All attribute equations live in static tables shared by every instance, and
 * `initProductionAttributeDefinitions` must fill them before any decorated instance reads them.
 * The nested `Prodleton` rebuilds nodes from reflected ASTs or raw arrays, and `Factory` builds
 * them from child and annotation arrays.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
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

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TSemi_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

/**
 * Every attribute table below is static, so all instances share one set of equations, indexed by
 * attribute ids taken from the `Init` classes.
 */
public final class PtotalStrategyAttributeDcl extends NAGDcl {
/**
 * Child positions in constructor order. They match the `getChild` switch and the `childTypes`
 * slots, and `i_a` and `i_e` select the two nonterminal children for decorated lookups.
 */
public static final int i__G_5 = 0;
public static final int i__G_4 = 1;
public static final int i_a = 2;
public static final int i__G_2 = 3;
public static final int i_e = 4;
public static final int i__G_0 = 5;
/**
 * Only positions 2 and 4 name a nonterminal type. The four terminal children have null entries.
 */
public static final String[] childTypes = {null, null, "silver:compiler:definition:core:Name", null, "silver:compiler:extension:strategyattr:StrategyExpr_c", null};
/**
 * The count from `Init` sizes every per-local table below, so all those tables share one index
 * range.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_totalStrategyAttributeDcl;
public static final String[] occurs_local = new String[PtotalStrategyAttributeDcl.num_local_attrs];
/**
 * Indexed by `AGDcl` inherited attribute id and read through `getForwardInheritedAttributes`.
 * Slots hold null unless an equation is stored in them.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
/**
 * One row per child, six in all. Only rows 2 and 4 are allocated in the static block, so rows for
 * terminal children stay null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[6][][];
public static final Lazy[][] childTransDecSites = new Lazy[6][];
public static final Lazy[] localAttributes = new Lazy[PtotalStrategyAttributeDcl.num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[PtotalStrategyAttributeDcl.num_local_attrs];
public static final boolean[] localIsForward = new boolean[PtotalStrategyAttributeDcl.num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[PtotalStrategyAttributeDcl.num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PtotalStrategyAttributeDcl.num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[PtotalStrategyAttributeDcl.num_local_attrs][];
/**
 * Holds -1 for all six children.
 */
public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1};
public static final int[] localInhContextTypeVars = new int[PtotalStrategyAttributeDcl.num_local_attrs];
static {
	// Allocates per-child equation tables only for the `Name` child and the `StrategyExpr_c`
	// child, sized by each nonterminal's inherited count. The transparent tables are sized by the
	// synthesized count.
	childInheritedAttributes[2] = new Lazy[NName.num_inh_attrs];
	childTransInheritedAttributes[2] = new Lazy[NName.num_syn_attrs][];
	childTransDecSites[2] = new Lazy[NName.num_syn_attrs];
	childInheritedAttributes[4] = new Lazy[NStrategyExpr_c.num_inh_attrs];
	childTransInheritedAttributes[4] = new Lazy[NStrategyExpr_c.num_syn_attrs][];
	childTransDecSites[4] = new Lazy[NStrategyExpr_c.num_syn_attrs];
}

/**
 * Stores each child exactly as passed, either a value or a thunk. Forcing is left to the getters,
 * so building the node evaluates nothing.
 */
public PtotalStrategyAttributeDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_strategy, final Object c_attribute, final Object c_a, final Object c_equal, final Object c_e, final Object c_semi, final Object location) {
	super(isUniqueInvocation, location);

	this.child_strategy = c_strategy;
	this.child_attribute = c_attribute;
	this.child_a = c_a;
	this.child_equal = c_equal;
	this.child_e = c_e;
	this.child_semi = c_semi;
}
/**
 * Delegates with `isUniqueInvocation` set to false.
 */
public PtotalStrategyAttributeDcl(final NOriginInfo origin, final Object c_strategy, final Object c_attribute, final Object c_a, final Object c_equal, final Object c_e, final Object c_semi, final Object location) {
	this(origin, false, c_strategy, c_attribute, c_a, c_equal, c_e, c_semi, location);
}
/**
 * Delegates with a null origin.
 */
public PtotalStrategyAttributeDcl(final boolean isUniqueInvocation, final Object c_strategy, final Object c_attribute, final Object c_a, final Object c_equal, final Object c_e, final Object c_semi, final Object location) {
	this(null, isUniqueInvocation, c_strategy, c_attribute, c_a, c_equal, c_e, c_semi, location);
}
/**
 * Delegates with a null origin and `isUniqueInvocation` false.
 */
public PtotalStrategyAttributeDcl(final Object c_strategy, final Object c_attribute, final Object c_a, final Object c_equal, final Object c_e, final Object c_semi, final Object location) {
	this(null, c_strategy, c_attribute, c_a, c_equal, c_e, c_semi, location);
}

/**
 * `Util.demand` forces a pending thunk, and the result is written back so later calls skip the
 * forcing. The cast throws `ClassCastException` if the child holds another type. The other five
 * getters follow the same pattern.
 */
public final TStrategy_kwd getChild__G_5() {
	final TStrategy_kwd result = (TStrategy_kwd)Util.demand(child_strategy);
	child_strategy = result;
	return result;
}
private Object child_strategy;

public final TAttribute_kwd getChild__G_4() {
	final TAttribute_kwd result = (TAttribute_kwd)Util.demand(child_attribute);
	child_attribute = result;
	return result;
}
private Object child_attribute;

public final NName getChild_a() {
	final NName result = (NName)Util.demand(child_a);
	child_a = result;
	return result;
}
private Object child_a;

public final TEqual_t getChild__G_2() {
	final TEqual_t result = (TEqual_t)Util.demand(child_equal);
	child_equal = result;
	return result;
}
private Object child_equal;

public final NStrategyExpr_c getChild_e() {
	final NStrategyExpr_c result = (NStrategyExpr_c)Util.demand(child_e);
	child_e = result;
	return result;
}
private Object child_e;

public final TSemi_t getChild__G_0() {
	final TSemi_t result = (TSemi_t)Util.demand(child_semi);
	child_semi = result;
	return result;
}
private Object child_semi;


/**
 * Forces the requested child through its getter. Any index outside 0..5 returns null instead of
 * throwing.
 */
@Override
public Object getChild(final int index) {
	switch(index) {
		case 0: return this.getChild__G_5(); 
		case 1: return this.getChild__G_4(); 
		case 2: return this.getChild_a(); 
		case 3: return this.getChild__G_2(); 
		case 4: return this.getChild_e(); 
		case 5: return this.getChild__G_0(); 
		default: return null;
	}
}

/**
 * Returns the stored field without forcing it, so the caller may receive either a thunk or an
 * already demanded value.
 */
@Override
public Object getChildLazy(final int index) {
	switch(index) {
		case 0: return child_strategy; 
		case 1: return child_attribute; 
		case 2: return child_a; 
		case 3: return child_equal; 
		case 4: return child_e; 
		case 5: return child_semi; 
		default: return null;
	}
}

/**
 * No child has a decoration site here, so this returns null for every index.
 */
@Override
public Lazy getChildDecSite(final int index) {
	switch(index) {
		default: return null;
	}
}

@Override
public final int getNumberOfChildren() {
	return 6;
}

/**
 * Returns null for any synthesized attribute that `initProductionAttributeDefinitions` did not
 * assign. Of those, only `unparse` is assigned in this class.
 */
@Override
public Lazy getSynthesized(final int index) {
	return synthesizedAttributes[index];
}

@Override
public Lazy[] getLocalInheritedAttributes(int key) { return localInheritedAttributes[key]; }
@Override
public Lazy[] getChildInheritedAttributes(int key) { return childInheritedAttributes[key]; }
@Override
public Lazy[][] getLocalTransInheritedAttributes(int key) {
	return localTransInheritedAttributes[key];
}
@Override
public Lazy[][] getChildTransInheritedAttributes(int key) {
	return childTransInheritedAttributes[key];
}
@Override
public Lazy[] getLocalTransDecSites(int key) {
	return localTransDecSites[key];
}
@Override
public Lazy[] getChildTransDecSites(int key) {
	return childTransDecSites[key];
}


/**
 * Terminal children are reused as stored, while `a` and `e` come undecorated from the context. The
 * copy carries no decoration state, and through the seven-argument constructor it gets a null
 * origin and is not a unique invocation.
 */
@Override
public Node evalUndecorate(final DecoratedNode context) {
	
	return new PtotalStrategyAttributeDcl(
		this.child_strategy,
		this.child_attribute,
		context.childUndecoratedLazy(i_a),
		this.child_equal,
		context.childUndecoratedLazy(i_e),
		this.child_semi,
		this.anno_silver_core_location);
}


/**
 * Returning true makes the runtime call `evalForward` for attributes this production does not
 * define itself.
 */
@Override
public boolean hasForward() {
	return true;
}

/**
 * Builds the forward node with `false`, then `Boolean.valueOf(true)`, the undecorated name, two
 * empty lists, the lazy `ast` attribute of `e` and a location thunk. The thunk reads the location
 * only when the forward node demands it.
 */
@Override
public Node evalForward(final DecoratedNode context) {
	
	return new PstrategyAttributeDcl(
		false,
		Boolean.valueOf(true),
		Thunk.<NName>transformUndecorate(context.childDecoratedLazy(i_a)),
		ConsCell.nil,
		ConsCell.nil,
		context.childDecoratedSynthesizedLazy(i_e, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),
		new Thunk<Object>(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// `PgetTermThatWasDecorated` returns the term this context decorated. Casting that
				// term to `Alocation` exposes its location annotation.
				return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.<Alocation>invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
			}
		}));
}
@Override
public Lazy getForwardInheritedAttributes(final int index) {
	return forwardInheritedAttributes[index];
}

/**
 * Returns the equation for local attribute `key` from the shared table. The key must lie below
 * `num_local_attrs`.
 */
@Override
public Lazy getLocal(final int key) {
	return localAttributes[key];
}
@Override
public Lazy getLocalDecSite(final int key) {
	return localDecSites[key];
}
/**
 * Reports whether local `key` is a forward local, as recorded in `localIsForward`.
 */
@Override
public boolean getLocalIsForward(final int key) {
	return localIsForward[key];
}

@Override
public final int getNumberOfLocalAttrs() {
	return PtotalStrategyAttributeDcl.num_local_attrs;
}

/**
 * Names come from `occurs_local`, whose slots stay null unless filled elsewhere.
 */
@Override
public final String getNameOfLocalAttr(final int index) {
	return PtotalStrategyAttributeDcl.occurs_local[index];
}
@Override
public String getName() {
	return "silver:compiler:extension:strategyattr:totalStrategyAttributeDcl";
}

/**
 * Forces all six children and unifies each child's runtime type with its declared base type. A
 * mismatch raises `SilverInternalError`, which is wrapped in a `TraceException` naming the child,
 * so the first failing child stops the check. Otherwise the result is `AGDcl`.
 */
@Override
public final TypeRep getType() {
	try { if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:Strategy_kwd"), Reflection.getType(this.getChild__G_5()))) { throw new SilverInternalError("Unification failed."); }
	} catch (SilverException e) { throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:strategyattr:totalStrategyAttributeDcl'", e); }
	try { if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(this.getChild__G_4()))) { throw new SilverInternalError("Unification failed."); }
	} catch (SilverException e) { throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:strategyattr:totalStrategyAttributeDcl'", e); }
	try { if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_a()))) { throw new SilverInternalError("Unification failed."); }
	} catch (SilverException e) { throw new TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:strategyattr:totalStrategyAttributeDcl'", e); }
	try { if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(this.getChild__G_2()))) { throw new SilverInternalError("Unification failed."); }
	} catch (SilverException e) { throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:totalStrategyAttributeDcl'", e); }
	try { if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(this.getChild_e()))) { throw new SilverInternalError("Unification failed."); }
	} catch (SilverException e) { throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:strategyattr:totalStrategyAttributeDcl'", e); }
	try { if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) { throw new SilverInternalError("Unification failed."); }
	} catch (SilverException e) { throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:totalStrategyAttributeDcl'", e); }
	return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
}

/**
 * Fills the shared static tables with this production's equations. It must run before any
 * decorated instance asks for `unparse` or for `e`'s `givenGenName`, or those lookups find null.
 */
static void initProductionAttributeDefinitions() {
	// Appends are nested to the right, each tail wrapped in a thunk, so each piece is built only
	// when the enclosing append demands it. For a name that unparses to "foo" and an expression
	// that unparses to "E", the result is "strategy attribute foo=E;", with no spaces around '='.
	PtotalStrategyAttributeDcl.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			
			return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("strategy attribute "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				@Override
				public final Object eval() {
					return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_a, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new Thunk<Object>(new Thunk.Evaluable<Object>() {
						@Override
						public final Object eval() {
							return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("="), new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_e, Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter(";")}, null);
								}
							})}, null);
						}
					})}, null);
				}
			})}, null);
		}
	};
	// Supplies child `e` with the inherited `givenGenName`, whose value is the `name` synthesized
	// attribute of child `a`. The expression therefore receives the declared attribute's name.
	PtotalStrategyAttributeDcl.childInheritedAttributes[4][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
		@Override
		public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			
			return context.childDecorated(i_a).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
		}
	};
}
/**
 * Runtime type information for this production, used for reflection and for direct construction.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PtotalStrategyAttributeDcl> {
	public Prodleton() {
		super();
	}
	@Override
	public final PtotalStrategyAttributeDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		// There is only one annotation, so the location AST sits at index 0 of `annotationASTs`.
		int ia_silver_core_location = 0;
		
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
		if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:totalStrategyAttributeDcl AST."); }
		if (childASTs.length != 6) { throw new SilverError("Production silver:compiler:extension:strategyattr:totalStrategyAttributeDcl expected 6 child(ren), but got " + childASTs.length + "."); }
		
		final String[] expectedAnnotationNames = {"silver:core:location"};
		// `Arrays.equals` requires the same length and order, so a missing location or any extra
		// annotation fails here.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:extension:strategyattr:totalStrategyAttributeDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
		
		Object c_strategy = null;
		
		try {
			c_strategy = Reflection.<TStrategy_kwd>reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:Strategy_kwd"), childASTs[0]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:totalStrategyAttributeDcl", "_G_5", 6, 0, e);
		}
		Object c_attribute = null;
		
		try {
			c_attribute = Reflection.<TAttribute_kwd>reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:totalStrategyAttributeDcl", "_G_4", 6, 1, e);
		}
		Object c_a = null;
		
		try {
			c_a = Reflection.<NName>reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:totalStrategyAttributeDcl", "a", 6, 2, e);
		}
		Object c_equal = null;
		
		try {
			c_equal = Reflection.<TEqual_t>reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[3]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:totalStrategyAttributeDcl", "_G_2", 6, 3, e);
		}
		Object c_e = null;
		
		try {
			c_e = Reflection.<NStrategyExpr_c>reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[4]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:totalStrategyAttributeDcl", "e", 6, 4, e);
		}
		Object c_semi = null;
		
		try {
			c_semi = Reflection.<TSemi_t>reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[5]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:totalStrategyAttributeDcl", "_G_0", 6, 5, e);
		}
		Object location = null;
		
		try {
			// The location annotation is reified against the `silver:core:Location` type.
			location = Reflection.<Alocation>reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
		} catch (SilverException e) {
			throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:totalStrategyAttributeDcl", "silver:core:location", e);
		}
		
		// The seven-argument constructor gives a null origin and `isUniqueInvocation` false.
		return new PtotalStrategyAttributeDcl(c_strategy, c_attribute, c_a, c_equal, c_e, c_semi, location);
	}
	@Override
	public final PtotalStrategyAttributeDcl constructDirect(final Object[] children, final Object[] annos) {
		int counter;
		counter = 0;
				Object c_strategy = children[counter];
		counter++;
		counter++;
		counter++;
		counter++;
		counter++;
		counter++;
		
		counter = 0;
Object location = annos[counter];
		counter++;
return new PtotalStrategyAttributeDcl(c_strategy,children[i__G_4],children[i_a],children[i__G_2],children[i_e],children[i__G_0],location);
	}
	@Override
	public final String getName() { return "silver:compiler:extension:strategyattr:totalStrategyAttributeDcl"; }
	@Override
	public final RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() { return NAGDcl.nonterminalton; }
	/**
	 * Gives the production's signature as text, listing the literal tokens and the named children
	 * `a` and `e`.
	 */
	@Override
	public final String getTypeUnparse() { return "top::AGDcl ::= 'strategy' 'attribute' a::Name '=' e::StrategyExpr_c ';' "; }
	/**
	 * Must equal 6 to agree with `getNumberOfChildren` and with the length check in `reify`.
	 */
	@Override
	public final int getChildCount() { return 6; }
	@Override
	public final int getAnnoCount() { return 1; }
	
	public final String[] getOccursInh() { return PtotalStrategyAttributeDcl.occurs_inh; }

	@Override
	public final String[] getChildTypes() { return PtotalStrategyAttributeDcl.childTypes; }
	@Override
	public final Lazy[][] getChildInheritedAttributes() { return PtotalStrategyAttributeDcl.childInheritedAttributes; }
}
@Override
public RTTIManager.Prodleton<PtotalStrategyAttributeDcl> getProdleton() {
	return prodleton;
}
/**
 * A single shared `Prodleton`, returned by `getProdleton` for every instance.
 */
public static final RTTIManager.Prodleton<PtotalStrategyAttributeDcl> prodleton = new PtotalStrategyAttributeDcl.Prodleton();
public static final NodeFactory<NAGDcl> factory = new Factory();
public static final class Factory extends NodeFactory<NAGDcl> {
	public Factory() { super(); }
	@Override
	public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// `originCtx` is not passed on. Children are taken from indexes 0 to 5, and the location
		// is taken from `annotations[0]`.
		return new PtotalStrategyAttributeDcl(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
	}
	@Override
	public final AppTypeRep getType() {
		// Builds a curried function type: a six-parameter function carrying the named parameter
		// "location" is applied in turn to the six child types, then to `Location`, and finally
		// yields `AGDcl`.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep((new FunctionTypeRep(6, new String[] {"location"})), new BaseTypeRep("silver:compiler:extension:strategyattr:Strategy_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
	}
	@Override
	public final String toString() { return "silver:compiler:extension:strategyattr:totalStrategyAttributeDcl"; }
}
}
