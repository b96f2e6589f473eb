/*
 * Represents one declaration of a synthesized collection attribute that is declared to occur on
 * several nonterminals at once, holding twelve children (keywords, name a, type parameters tl,
 * type te, operator q, target names qs and the semicolon) in fixed index order plus a location
 * annotation. Children are stored as possibly-lazy values, and the typed getters force them and
 * cache the result. The only attribute equation defined here is unparse, filled in once by
 * initProductionAttributeDefinitions into tables that every instance shares. evalForward turns the
 * node into an append of a single-target collection attribute declaration and the occurs
 * declarations PmakeOccursDclsHelp builds from qs. The nested Factory and Prodleton rebuild
 * instances from argument arrays or reflected ASTs.
 */
package silver.compiler.extension.convenience;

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
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TSynthesized_kwd;
import silver.compiler.definition.core.TWith_kwd;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.modification.collection.NNameOrBOperator;
import silver.compiler.modification.collection.PcollectionAttributeDclSyn;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

/**
 * Instances are read through DecoratedNode contexts, which look up children, locals and equations
 * by the index constants and static tables declared below.
 */
public final class PcollectionAttributeDclSynMultiple extends NAGDcl {
	/**
	 * Child positions, 0 to 11, in the same order as the constructor arguments, getChild,
	 * getChildLazy, childTypes and the reify and constructDirect loops; all of these must change
	 * together if a child is added or moved.
	 */
	public static final int i__G_11 = 0;
	public static final int i__G_10 = 1;
	public static final int i_a = 2;
	public static final int i_tl = 3;
	public static final int i__G_7 = 4;
	public static final int i_te = 5;
	public static final int i__G_5 = 6;
	public static final int i_q = 7;
	public static final int i__G_3 = 8;
	public static final int i__G_2 = 9;
	public static final int i_qs = 10;
	public static final int i__G_0 = 11;
	/**
	 * Holds one entry per child index, null at the positions that hold terminals (0, 1, 4, 6, 8,
	 * 9, 11) and the nonterminal type name at 2, 3, 5, 7 and 10.
	 */
	public static final String[] childTypes = {null, null, "silver:compiler:definition:core:Name", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", null, "silver:compiler:definition:type:syntax:TypeExpr", null, "silver:compiler:modification:collection:NameOrBOperator", null, null, "silver:compiler:extension:convenience:QNames", null};
	/**
	 * The local attribute count comes from Init and sizes every local table below, so they all
	 * share one index range.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenience_collectionAttributeDclSynMultiple;
	/**
	 * Names of local attributes by local index, returned by getNameOfLocalAttr; its length equals
	 * num_local_attrs.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by the AGDcl inherited attribute count and read by getForwardInheritedAttributes, so
	 * entries hold inherited equations for the forwarded-to tree, indexed like any AGDcl inherited
	 * attribute.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
	/**
	 * Equation table indexed by AGDcl synthesized attribute index; shared by all instances and
	 * filled by initProductionAttributeDefinitions, and slots left null have no equation on this
	 * production.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
	/**
	 * Outer arrays have one slot per child; only the nonterminal slots get inner arrays in the
	 * static block, so terminal indexes stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[12][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[12][][];
	public static final Lazy[][] childTransDecSites = new Lazy[12][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * One -1 entry per child, twelve in all, matching getNumberOfChildren.
	 */
	public static final int[] childInhContextTypeVars =  new int[] {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Each nonterminal child gets arrays sized by its own nonterminal's inherited and
		// synthesized attribute counts, so equations for that child can be stored by that
		// nonterminal's attribute index.
		childInheritedAttributes[2] = new Lazy[NName.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[NName.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[NName.num_syn_attrs];
		childInheritedAttributes[3] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
		childTransInheritedAttributes[3] = new Lazy[NBracketedOptTypeExprs.num_syn_attrs][];
		childTransDecSites[3] = new Lazy[NBracketedOptTypeExprs.num_syn_attrs];
		childInheritedAttributes[5] = new Lazy[NTypeExpr.num_inh_attrs];
		childTransInheritedAttributes[5] = new Lazy[NTypeExpr.num_syn_attrs][];
		childTransDecSites[5] = new Lazy[NTypeExpr.num_syn_attrs];
		childInheritedAttributes[7] = new Lazy[NNameOrBOperator.num_inh_attrs];
		childTransInheritedAttributes[7] = new Lazy[NNameOrBOperator.num_syn_attrs][];
		childTransDecSites[7] = new Lazy[NNameOrBOperator.num_syn_attrs];
		childInheritedAttributes[10] = new Lazy[NQNames.num_inh_attrs];
		childTransInheritedAttributes[10] = new Lazy[NQNames.num_syn_attrs][];
		childTransDecSites[10] = new Lazy[NQNames.num_syn_attrs];
	}
	/**
	 * Each child field starts as whatever the caller passed, possibly an unevaluated thunk, and is
	 * replaced by the forced value the first time its typed getter runs.
	 */
	private Object childSynKwd;
	private Object childAttrKwd;
	private Object child_a;
	private Object child_tl;
	private Object childColonColons;
	private Object child_te;
	private Object childWithKwd;
	private Object child_q;
	private Object childOccursKwd;
	private Object childOnKwd;
	private Object child_qs;
	private Object childSemi;
	/**
	 * Convenience constructor for a known origin; passes false for the unique-invocation flag.
	 */
	public PcollectionAttributeDclSynMultiple(final NOriginInfo origin, final Object _childSynKwd, final Object _childAttrKwd, final Object __a, final Object __tl, final Object _childColonColons, final Object __te, final Object _childWithKwd, final Object __q, final Object _childOccursKwd, final Object _childOnKwd, final Object __qs, final Object _childSemi, final Object silver_core_location1) {
		this(origin, false, _childSynKwd, _childAttrKwd, __a, __tl, _childColonColons, __te, _childWithKwd, __q, _childOccursKwd, _childOnKwd, __qs, _childSemi, silver_core_location1);
	}
	/**
	 * Constructor without origin info; used by evalUndecorate, Factory and Prodleton, and passes a
	 * null origin and false.
	 */
	public PcollectionAttributeDclSynMultiple(final Object _childSynKwd, final Object _childAttrKwd, final Object __a, final Object __tl, final Object _childColonColons, final Object __te, final Object _childWithKwd, final Object __q, final Object _childOccursKwd, final Object _childOnKwd, final Object __qs, final Object _childSemi, final Object silver_core_location1) {
		this(null, false, _childSynKwd, _childAttrKwd, __a, __tl, _childColonColons, __te, _childWithKwd, __q, _childOccursKwd, _childOnKwd, __qs, _childSemi, silver_core_location1);
	}
	/**
	 * Lets the caller set the unique-invocation flag while leaving the origin null.
	 */
	public PcollectionAttributeDclSynMultiple(final boolean isUniqueInvocation, final Object _childSynKwd, final Object _childAttrKwd, final Object __a, final Object __tl, final Object _childColonColons, final Object __te, final Object _childWithKwd, final Object __q, final Object _childOccursKwd, final Object _childOnKwd, final Object __qs, final Object _childSemi, final Object silver_core_location1) {
		this(null, isUniqueInvocation, _childSynKwd, _childAttrKwd, __a, __tl, _childColonColons, __te, _childWithKwd, __q, _childOccursKwd, _childOnKwd, __qs, _childSemi, silver_core_location1);
	}
	/**
	 * All other constructors delegate here; the origin argument is accepted but not stored by this
	 * body.
	 */
	public PcollectionAttributeDclSynMultiple(final NOriginInfo origin, final boolean isUniqueInvocation, final Object _childSynKwd, final Object _childAttrKwd, final Object __a, final Object __tl, final Object _childColonColons, final Object __te, final Object _childWithKwd, final Object __q, final Object _childOccursKwd, final Object _childOnKwd, final Object __qs, final Object _childSemi, final Object silver_core_location1) {
		// The flag and the location annotation go to the NAGDcl superclass, which is where
		// evalUndecorate later reads anno_silver_core_location from.
		super(isUniqueInvocation, silver_core_location1);
		this.childSynKwd = _childSynKwd;
		this.childAttrKwd = _childAttrKwd;
		this.child_a = __a;
		this.child_tl = __tl;
		this.childColonColons = _childColonColons;
		this.child_te = __te;
		this.childWithKwd = _childWithKwd;
		this.child_q = __q;
		this.childOccursKwd = _childOccursKwd;
		this.childOnKwd = _childOnKwd;
		this.child_qs = __qs;
		this.childSemi = _childSemi;
	}
	/**
	 * Forces the stored value with Util.demand and writes the result back, so later calls return
	 * the cached object without forcing again; a value of another type fails the cast with
	 * ClassCastException.
	 */
	public final TSynthesized_kwd getChild__G_11() {
		TSynthesized_kwd result = (TSynthesized_kwd) Util.demand(this.childSynKwd);
		this.childSynKwd = result;
		return result;
	}
	public final TAttribute_kwd getChild__G_10() {
		TAttribute_kwd result = (TAttribute_kwd) Util.demand(this.childAttrKwd);
		this.childAttrKwd = result;
		return result;
	}
	public final NName getChild_a() {
		NName result = (NName) Util.demand(this.child_a);
		this.child_a = result;
		return result;
	}
	public final NBracketedOptTypeExprs getChild_tl() {
		NBracketedOptTypeExprs result = (NBracketedOptTypeExprs) Util.demand(this.child_tl);
		this.child_tl = result;
		return result;
	}
	public final TColonColon_t getChild__G_7() {
		TColonColon_t result = (TColonColon_t) Util.demand(this.childColonColons);
		this.childColonColons = result;
		return result;
	}
	public final NTypeExpr getChild_te() {
		NTypeExpr result = (NTypeExpr) Util.demand(this.child_te);
		this.child_te = result;
		return result;
	}
	public final TWith_kwd getChild__G_5() {
		TWith_kwd result = (TWith_kwd) Util.demand(this.childWithKwd);
		this.childWithKwd = result;
		return result;
	}
	public final NNameOrBOperator getChild_q() {
		NNameOrBOperator result = (NNameOrBOperator) Util.demand(this.child_q);
		this.child_q = result;
		return result;
	}
	public final TOccurs_kwd getChild__G_3() {
		TOccurs_kwd result = (TOccurs_kwd) Util.demand(this.childOccursKwd);
		this.childOccursKwd = result;
		return result;
	}
	public final TOn_kwd getChild__G_2() {
		TOn_kwd result = (TOn_kwd) Util.demand(this.childOnKwd);
		this.childOnKwd = result;
		return result;
	}
	public final NQNames getChild_qs() {
		NQNames result = (NQNames) Util.demand(this.child_qs);
		this.child_qs = result;
		return result;
	}
	public final TSemi_t getChild__G_0() {
		TSemi_t result = (TSemi_t) Util.demand(this.childSemi);
		this.childSemi = result;
		return result;
	}
	/**
	 * Forces and returns the child at the given index through its typed getter; any index outside
	 * 0 to 11 gives null instead of an exception.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return this.getChild__G_11();
		case 1:
			return this.getChild__G_10();
		case 2:
			return this.getChild_a();
		case 3:
			return this.getChild_tl();
		case 4:
			return this.getChild__G_7();
		case 5:
			return this.getChild_te();
		case 6:
			return this.getChild__G_5();
		case 7:
			return this.getChild_q();
		case 8:
			return this.getChild__G_3();
		case 9:
			return this.getChild__G_2();
		case 10:
			return this.getChild_qs();
		case 11:
			return this.getChild__G_0();
		default: return null;
		}
	}

	/**
	 * Returns the stored child without forcing it, so the result may be a thunk or a value already
	 * cached by an earlier getter call; unknown indexes give null.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return this.childSynKwd;
		case 1:
			return this.childAttrKwd;
		case 2:
			return this.child_a;
		case 3:
			return this.child_tl;
		case 4:
			return this.childColonColons;
		case 5:
			return this.child_te;
		case 6:
			return this.childWithKwd;
		case 7:
			return this.child_q;
		case 8:
			return this.childOccursKwd;
		case 9:
			return this.childOnKwd;
		case 10:
			return this.child_qs;
		case 11:
			return this.childSemi;
		default: return null;
		}
	}

	/**
	 * The switch has only a default branch, so every index yields null here.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default: return null;
		}
	}

	/**
	 * Must stay equal to the child count used by reify, getChildCount and the twelve-slot static
	 * tables.
	 */
	public final int getNumberOfChildren() {
		return 12;
	}
	/**
	 * Looks up the shared equation table; a null result means no equation for that attribute is
	 * defined on this production.
	 */
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	/**
	 * The key indexes the shared local tables, so it must be below num_local_attrs or the array
	 * access throws.
	 */
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	/**
	 * The key is a child index; the result is null for terminal children, whose slots the static
	 * block never allocates.
	 */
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

	/**
	 * Builds a copy whose nonterminal children are lazy undecorated forms taken from the context,
	 * while terminal children and the location annotation are reused as stored on this node.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PcollectionAttributeDclSynMultiple(childSynKwd, childAttrKwd, context.childUndecoratedLazy(i_a), context.childUndecoratedLazy(i_tl), childColonColons, context.childUndecoratedLazy(i_te), childWithKwd, context.childUndecoratedLazy(i_q), childOccursKwd, childOnKwd, context.childUndecoratedLazy(i_qs), childSemi, anno_silver_core_location);
	}
	/**
	 * Always true, so the runtime asks evalForward for a forwarded tree.
	 */
	@java.lang.Override
	public boolean hasForward() {
		return true;
	}
	/**
	 * Forwards to an append of two declarations: first a single-target collection attribute
	 * declaration with the same name, type, operator and semicolon, then the occurs declarations
	 * for every name in qs. Every piece is wrapped in a Thunk, so nothing is built until the
	 * append actually needs it.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		// The false argument is the unique-invocation flag; the third thunk supplies the append's
		// own location annotation.
		return new PappendAGDcl(false,
					new Thunk(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							// Nonterminal children are passed as lazy undecorated forms of the
							// decorated children, while terminal children, including the semicolon
							// at index 11, pass through as is; the occurs and on keywords and qs
							// are left out because the second half of the append covers them.
							return new PcollectionAttributeDclSyn(false,
							context.childAsIsLazy(i__G_11),
							context.childAsIsLazy(i__G_10),
							Thunk.transformUndecorate(context.childDecoratedLazy(i_a)),
							Thunk.transformUndecorate(context.childDecoratedLazy(i_tl)),
							context.childAsIsLazy(i__G_7),
							Thunk.transformUndecorate(context.childDecoratedLazy(i_te)),
							context.childAsIsLazy(i__G_5),
							Thunk.transformUndecorate(context.childDecoratedLazy(i_q)),
							context.childAsIsLazy(i__G_0),
							// location
							new Thunk(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									// The location is read from the term this node was decorated
									// from rather than from this object, so it is the
									// declaration's own source location.
									return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
								}
							}));
								}
					}),
					new Thunk(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							// Arguments are a location, the qualified attribute name with its type
							// parameters, and the qnames synthesized attribute of child qs, which
							// lists the nonterminals the attribute should occur on.
							return PmakeOccursDclsHelp.invoke(new OriginContext(context.getNode(), null),
							new Thunk<Object>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
								}
							}),
							new Thunk<Object>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									// Pairs the attribute's name with the unchanged tl child so
									// each generated occurs declaration carries the same type
									// parameters as the declaration.
									return new PqNameWithTL(false,
									new Thunk(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											// Turns the Name child into a qualified name, whose
											// location comes from the term child a was decorated
											// from rather than from the whole declaration.
											return new PqNameId(false,
											Thunk.transformUndecorate(context.childDecoratedLazy(i_a)),
											// location
											new Thunk(new Thunk.Evaluable<Object>() {
												public final Object eval() {
													return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_a)))).getAnno_silver_core_location();
												}
											}));
												}
									}),
									Thunk.transformUndecorate(context.childDecoratedLazy(i_tl)));
								}
							}),
							context.childDecoratedSynthesizedLazy(i_qs, Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames));
								}
					}),
					// location
					new Thunk(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							// The append node's location is the whole declaration's location, the
							// same one given to the first half.
							return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
						}
					}));
	}
	/**
	 * Indexed by AGDcl inherited attribute index; null means no equation is given for the forward.
	 */
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	/**
	 * All three local accessors index the shared local tables, whose sizes all equal
	 * num_local_attrs.
	 */
	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	@Override
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}

	/**
	 * Taken from the Init count, so it matches the sizes of occurs_local and every local table.
	 */
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	/**
	 * Full grammar-qualified production name, repeated in error messages, Factory.toString and
	 * Prodleton.getName.
	 */
	public String getName() {
		return "silver:compiler:extension:convenience:collectionAttributeDclSynMultiple";
	}
	/**
	 * Checks each child's runtime type against its expected base type in child order and returns
	 * AGDcl only when all twelve match. Reading each child through its getter forces it, so
	 * calling this evaluates every child.
	 */
	public final TypeRep getType() {
		try {
			// A false unification result is raised as an internal error, and each block's catch
			// wraps any SilverException in a TraceException naming the child, so the first failing
			// child stops the check.
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Synthesized_kwd"), Reflection.getType(this.getChild__G_11()))) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_11' of production 'silver:compiler:extension:convenience:collectionAttributeDclSynMultiple'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(this.getChild__G_10()))) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_10' of production 'silver:compiler:extension:convenience:collectionAttributeDclSynMultiple'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_a()))) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:convenience:collectionAttributeDclSynMultiple'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(this.getChild_tl()))) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'tl' of production 'silver:compiler:extension:convenience:collectionAttributeDclSynMultiple'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(this.getChild__G_7()))) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_7' of production 'silver:compiler:extension:convenience:collectionAttributeDclSynMultiple'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_te()))) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'te' of production 'silver:compiler:extension:convenience:collectionAttributeDclSynMultiple'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:With_kwd"), Reflection.getType(this.getChild__G_5()))) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:convenience:collectionAttributeDclSynMultiple'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator"), Reflection.getType(this.getChild_q()))) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'q' of production 'silver:compiler:extension:convenience:collectionAttributeDclSynMultiple'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), Reflection.getType(this.getChild__G_3()))) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:convenience:collectionAttributeDclSynMultiple'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), Reflection.getType(this.getChild__G_2()))) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:convenience:collectionAttributeDclSynMultiple'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:convenience:QNames"), Reflection.getType(this.getChild_qs()))) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'qs' of production 'silver:compiler:extension:convenience:collectionAttributeDclSynMultiple'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:convenience:collectionAttributeDclSynMultiple'", e);
		}
		// A fresh BaseTypeRep is returned on each call, since the production's result type has no
		// type variables.
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	/**
	 * Builds instances from positional arrays, so the order of the children array must match the
	 * child index constants.
	 */
	public static final class Factory extends NodeFactory<NAGDcl> {
		/**
		 * The origin context argument is not used; children 0 to 11 map in order and annotation 0
		 * becomes the location.
		 */
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] _children, final Object[] _annotations) {
			return new PcollectionAttributeDclSynMultiple(_children[0], _children[1], _children[2], _children[3], _children[4], _children[5], _children[6], _children[7], _children[8], _children[9], _children[10], _children[11], _annotations[0]);
		}

		/**
		 * A curried type: a function of twelve positional arguments plus the named location
		 * annotation, applied in turn to each child type, then Location, then the AGDcl result, so
		 * the innermost application is the first child.
		 */
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(12, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Synthesized_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:With_kwd")), new BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator")), new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:extension:convenience:QNames")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}

		/**
		 * Returns the same qualified name as getName.
		 */
		public final String toString() {
			return "silver:compiler:extension:convenience:collectionAttributeDclSynMultiple";
		}

	}
	/**
	 * Single shared Prodleton used by getProdleton for reflection and reification.
	 */
	public static final RTTIManager.Prodleton<PcollectionAttributeDclSynMultiple> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PcollectionAttributeDclSynMultiple> {
		/**
		 * Rebuilds a node from reflected ASTs after checking result type, child count and
		 * annotation names; any failing check or child conversion throws before construction, and
		 * error messages name the production and the offending child or annotation.
		 */
		public PcollectionAttributeDclSynMultiple reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
		        // This assert runs only when Java assertions are enabled; otherwise mismatched
		        // array lengths surface later as an index error.
		        assert( annotationNames.length == annotationASTs.length );
			// The location annotation is the only expected one, so it sits at index 0 of
			// annotationASTs.
			int silver_core_location1_index = 0;
			TypeRep _givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			// The requested result type must unify with AGDcl; otherwise a SilverError naming both
			// types is thrown before any child is touched.
			if(!TypeRep.unify(resultType, _givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + _givenType.toString() + " production silver:compiler:extension:convenience:collectionAttributeDclSynMultiple AST.");
			// Exactly twelve child ASTs are required, one per child index.
			if(childASTs.length != 12) throw new SilverError("Production silver:compiler:extension:convenience:collectionAttributeDclSynMultiple expected 12 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = {
				"silver:core:location",
			};
			// Arrays.equals compares order and length, so an extra, missing or renamed annotation
			// fails here; with none given the message reads "none".
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:extension:convenience:collectionAttributeDclSynMultiple expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			// Each child AST is reified against its expected type in index order; a failure is
			// rethrown with the child's name, the child count 12 and its position, so the first
			// bad child ends the call.
			Object _term_0 = null;
			try {
				_term_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Synthesized_kwd"), childASTs[0]);
			} catch(SilverException _exception) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenience:collectionAttributeDclSynMultiple", "_G_11", 12, 0, _exception);
			}
			Object _term_1 = null;
			try {
				_term_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
			} catch(SilverException _exception) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenience:collectionAttributeDclSynMultiple", "_G_10", 12, 1, _exception);
			}
			Object _term_2 = null;
			try {
				_term_2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
			} catch(SilverException _exception) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenience:collectionAttributeDclSynMultiple", "a", 12, 2, _exception);
			}
			Object _term_3 = null;
			try {
				_term_3 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[3]);
			} catch(SilverException _exception) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenience:collectionAttributeDclSynMultiple", "tl", 12, 3, _exception);
			}
			Object _term_4 = null;
			try {
				_term_4 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[4]);
			} catch(SilverException _exception) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenience:collectionAttributeDclSynMultiple", "_G_7", 12, 4, _exception);
			}
			Object _term_5 = null;
			try {
				_term_5 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[5]);
			} catch(SilverException _exception) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenience:collectionAttributeDclSynMultiple", "te", 12, 5, _exception);
			}
			Object _term_6 = null;
			try {
				_term_6 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:With_kwd"), childASTs[6]);
			} catch(SilverException _exception) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenience:collectionAttributeDclSynMultiple", "_G_5", 12, 6, _exception);
			}
			Object _term_7 = null;
			try {
				_term_7 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:collection:NameOrBOperator"), childASTs[7]);
			} catch(SilverException _exception) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenience:collectionAttributeDclSynMultiple", "q", 12, 7, _exception);
			}
			Object _term_8 = null;
			try {
				_term_8 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[8]);
			} catch(SilverException _exception) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenience:collectionAttributeDclSynMultiple", "_G_3", 12, 8, _exception);
			}
			Object _term_9 = null;
			try {
				_term_9 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[9]);
			} catch(SilverException _exception) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenience:collectionAttributeDclSynMultiple", "_G_2", 12, 9, _exception);
			}
			Object _term_10 = null;
			try {
				_term_10 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:convenience:QNames"), childASTs[10]);
			} catch(SilverException _exception) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenience:collectionAttributeDclSynMultiple", "qs", 12, 10, _exception);
			}
			Object _term_11 = null;
			try {
				_term_11 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[11]);
			} catch(SilverException _exception) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenience:collectionAttributeDclSynMultiple", "_G_0", 12, 11, _exception);
			}
			Object _term_silver_core_location1 = null;
			try {
				// The location is reified as a silver:core:Location, and its failure is reported
				// as an annotation error rather than a child error.
				_term_silver_core_location1 = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[silver_core_location1_index]);
			} catch(SilverException _exception) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:convenience:collectionAttributeDclSynMultiple", "silver:core:location", _exception);
			}
			// Passes the reified terms to the origin-less constructor, so the unique-invocation
			// flag is false.
			return new PcollectionAttributeDclSynMultiple(_term_0, _term_1, _term_2, _term_3, _term_4, _term_5, _term_6, _term_7, _term_8, _term_9, _term_10, _term_11, _term_silver_core_location1);
		}

		/**
		 * Takes children and annotations without any type or length check; an array shorter than
		 * 12 children or 1 annotation throws ArrayIndexOutOfBoundsException, and extra entries are
		 * ignored.
		 */
		public PcollectionAttributeDclSynMultiple constructDirect(final Object[] _children, final Object[] _annotations) {
			int counter = 0;
			Object _term_0 = _children[counter]; counter++;
			Object _term_1 = _children[counter]; counter++;
			Object _term_2 = _children[counter]; counter++;
			Object _term_3 = _children[counter]; counter++;
			Object _term_4 = _children[counter]; counter++;
			Object _term_5 = _children[counter]; counter++;
			Object _term_6 = _children[counter]; counter++;
			Object _term_7 = _children[counter]; counter++;
			Object _term_8 = _children[counter]; counter++;
			Object _term_9 = _children[counter]; counter++;
			Object _term_10 = _children[counter]; counter++;
			Object _term_11 = _children[counter]; counter++;
			// The counter restarts at zero because annotations come from a separate array.
			counter = 0;
			Object _term_silver_core_location1 = _annotations[counter]; counter++;
			return new PcollectionAttributeDclSynMultiple(_term_0, _term_1, _term_2, _term_3, _term_4, _term_5, _term_6, _term_7, _term_8, _term_9, _term_10, _term_11, _term_silver_core_location1);

		}
		public String getName() {
			return "silver:compiler:extension:convenience:collectionAttributeDclSynMultiple";
		}
		/**
		 * Links the production to the AGDcl nonterminal's runtime descriptor.
		 */
		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			return NAGDcl.nonterminalton;
		}
		/**
		 * Readable signature of the production, listing the twelve children in the same order as
		 * the index constants.
		 */
		public String getTypeUnparse() {
			return "top::AGDcl ::= 'synthesized' 'attribute' a::Name tl::BracketedOptTypeExprs '::' te::TypeExpr 'with' q::NameOrBOperator 'occurs' 'on' qs::QNames ';' ";
		}

		/**
		 * These counts must agree with getNumberOfChildren and with the single expected location
		 * annotation checked in reify.
		 */
		public int getChildCount() { return 12; }
		public int getAnnoCount() { return 1; }

		/**
		 * Reports occurs_inh, a name this class body does not declare.
		 */
		public String[] getOccursInh() { return PcollectionAttributeDclSynMultiple.occurs_inh; }

		/**
		 * Both return the shared static arrays themselves, not copies, so changes made through
		 * them affect every instance.
		 */
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	/**
	 * Each instance returns the same shared Prodleton.
	 */
	public RTTIManager.Prodleton<PcollectionAttributeDclSynMultiple> getProdleton() { return prodleton; }
	/**
	 * Shared Factory instance exposed for constructing this production from positional arrays.
	 */
	public static final NodeFactory<NAGDcl> factory = new Factory();
	/**
	 * Fills the shared synthesizedAttributes table; equations are read from that table, so no
	 * unparse equation exists for this production until this runs.
	 */
	static void initProductionAttributeDefinitions() {
		// The slot is the AGDcl unparse index; the equation joins literal text with the unparse
		// results of children a, tl, te and q.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The string is built by right-nested Semigroup String appends, each remainder in
				// a Thunk, so later pieces are computed only when an append needs them. For
				// example, with name "foo", tl unparse "", te unparse "Integer" and q unparse "+",
				// the result is "synthesized attribute foo :: Integer with + ;".
				return (Object)new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
					(Object)new StringCatter("synthesized attribute "),
					new Thunk(
						new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
									(Object)context.childDecoratedSynthesizedLazy(i_a, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name),
									new Thunk(
										new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
													(Object)context.childDecoratedSynthesizedLazy(i_tl, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs),
													new Thunk(
														new Thunk.Evaluable<Object>() {
															public final Object eval() {
																return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
																	(Object)new StringCatter(" :: "),
																	new Thunk(
																		new Thunk.Evaluable<Object>() {
																			public final Object eval() {
																				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
																					(Object)context.childDecoratedSynthesizedLazy(i_te, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr),
																					new Thunk(
																						new Thunk.Evaluable<Object>() {
																							public final Object eval() {
																								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
																									(Object)new StringCatter(" with "),
																									new Thunk(
																										new Thunk.Evaluable<Object>() {
																											public final Object eval() {
																												// The innermost append joins q's unparse text with
																												// the closing " ;" literal, which ends the string
																												// built by the outer appends.
																												return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
																													(Object)context.childDecoratedSynthesizedLazy(i_q, silver.compiler.modification.collection.Init.silver_langutil_unparse__ON__silver_compiler_modification_collection_NameOrBOperator),
																													(Object)new StringCatter(" ;")
																												}, null);
																											}
																										}
																									)
																								}, null);
																							}
																						}
																					)
																				}, null);
																			}
																		}
																	)
																}, null);
															}
														}
													)
												}, null);
											}
										}
									)
								}, null);
							}
						}
					)
				}, null);
			}
		};
	}
}
