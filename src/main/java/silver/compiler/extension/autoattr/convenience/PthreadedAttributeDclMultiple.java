/*
 * Represents the declaration 'threaded attribute inh, syn tl :: te d occurs on qs;' as a tree node
 * with thirteen children and a location annotation. The node forwards: evalForward rewrites it
 * into an append of a threaded-attribute declaration without the occurs clause and two occurs
 * declarations, first for inh and then for syn, each over the names in qs. Its own unparse
 * equation is installed by initProductionAttributeDefinitions into static Lazy tables that every
 * instance shares and reads through the get* overrides. The nested Prodleton and Factory build
 * instances from reflected ASTs, plain arrays or positional arguments, all using the child order
 * fixed by the i_ constants.
 */
package silver.compiler.extension.autoattr.convenience;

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
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PbotlNone;
import silver.compiler.extension.autoattr.NOptDirectionMod;
import silver.compiler.extension.autoattr.PthreadedAttributeDcl;
import silver.compiler.extension.autoattr.TThreaded_kwd;
import silver.compiler.extension.convenience.NQNames;
import silver.compiler.extension.convenience.PmakeOccursDclsHelp;
import silver.compiler.extension.convenience.PqNameWithTL;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.PgetTermThatWasDecorated;

public final class PthreadedAttributeDclMultiple extends NAGDcl {
	/**
	 * Child positions in grammar order: 0 is the 'threaded' token, 2 and 4 are the two names, 11
	 * is the name list and 12 is the closing ';'. getChild, getChildLazy, reify, constructDirect
	 * and Factory.invoke all use this same order, so changing one index means changing all of
	 * them.
	 */
	public static final int i__G_12 = 0;
	public static final int i__G_11 = 1;
	public static final int i_inh = 2;
	public static final int i__G_9 = 3;
	public static final int i_syn = 4;
	public static final int i_tl = 5;
	public static final int i__G_6 = 6;
	public static final int i_te = 7;
	public static final int i_d = 8;
	public static final int i__G_3 = 9;
	public static final int i__G_2 = 10;
	public static final int i_qs = 11;
	public static final int i__G_0 = 12;
	/**
	 * Declared type per child position: null at the seven token positions (0, 1, 3, 6, 9, 10, 12)
	 * and a nonterminal name at the six positions inh, syn, tl, te, d and qs.
	 */
	public static final String[] childTypes = {null,null,"silver:compiler:definition:core:Name",null,"silver:compiler:definition:core:Name","silver:compiler:definition:type:syntax:BracketedOptTypeExprs",null,"silver:compiler:definition:type:syntax:TypeExpr","silver:compiler:extension:autoattr:OptDirectionMod",null,null,"silver:compiler:extension:convenience:QNames",null};
	/**
	 * Number of local attributes; every local table below is sized by it, and occurs_local maps a
	 * local index to its name for getNameOfLocalAttr.
	 */
	public static final int num_local_attrs = silver.compiler.extension.autoattr.convenience.Init.count_local__ON__silver_compiler_extension_autoattr_convenience_threadedAttributeDclMultiple;
	public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Equations for inherited attributes supplied to the forward tree, indexed by AGDcl's
 * inherited-attribute numbering and read through getForwardInheritedAttributes.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
/**
 * Equations for synthesized attributes, indexed by AGDcl's synthesized-attribute numbering;
 * initProductionAttributeDefinitions stores the unparse equation here, getSynthesized reads a slot
 * directly, and any slot never assigned reads as null.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];

/**
 * Inherited-attribute equations per child, one row per child position. Only the six nonterminal
 * positions get a row, each sized by that child's own nonterminal in the static blocks below; the
 * token rows stay null, so getChildInheritedAttributes returns null for them.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[13][];
static {
	childInheritedAttributes[i_inh] = new Lazy[NName.num_inh_attrs];
}
static {
	childInheritedAttributes[i_syn] = new Lazy[NName.num_inh_attrs];
}
static {
	childInheritedAttributes[i_tl] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
}
static {
	childInheritedAttributes[i_te] = new Lazy[NTypeExpr.num_inh_attrs];
}
static {
	childInheritedAttributes[i_d] = new Lazy[NOptDirectionMod.num_inh_attrs];
}
static {
	childInheritedAttributes[i_qs] = new Lazy[NQNames.num_inh_attrs];
}
/**
 * Same per-child layout for translation attributes: each nonterminal child gets one entry per
 * synthesized attribute of its nonterminal, and each entry's inner array starts null.
 */
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[13][][];
static {
	childTransInheritedAttributes[i_inh] = new Lazy[NName.num_syn_attrs][];
}
static {
	childTransInheritedAttributes[i_syn] = new Lazy[NName.num_syn_attrs][];
}
static {
	childTransInheritedAttributes[i_tl] = new Lazy[NBracketedOptTypeExprs.num_syn_attrs][];
}
static {
	childTransInheritedAttributes[i_te] = new Lazy[NTypeExpr.num_syn_attrs][];
}
static {
	childTransInheritedAttributes[i_d] = new Lazy[NOptDirectionMod.num_syn_attrs][];
}
static {
	childTransInheritedAttributes[i_qs] = new Lazy[NQNames.num_syn_attrs][];
}
/**
 * Decoration sites for the translation attributes of each nonterminal child, again indexed by that
 * child's synthesized attributes; token positions stay null.
 */
public static final Lazy[][] childTransDecSites = new Lazy[13][];
static {
	childTransDecSites[i_inh] = new Lazy[NName.num_syn_attrs];
}
static {
	childTransDecSites[i_syn] = new Lazy[NName.num_syn_attrs];
}
static {
	childTransDecSites[i_tl] = new Lazy[NBracketedOptTypeExprs.num_syn_attrs];
}
static {
	childTransDecSites[i_te] = new Lazy[NTypeExpr.num_syn_attrs];
}
static {
	childTransDecSites[i_d] = new Lazy[NOptDirectionMod.num_syn_attrs];
}
static {
	childTransDecSites[i_qs] = new Lazy[NQNames.num_syn_attrs];
}
/**
 * Per-local counterparts of the child tables, all indexed by the same local key; they start as
 * null, false or zero entries.
 */
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Raw child values as given to the constructor: each may be an unevaluated thunk or a ready
	 * object until its getter forces it.
	 */
	private Object child_pr;
	private Object child_attr;
	private Object child_inh;
	private Object child_cm;
	private Object child_syn;
	private Object child_tl;
	private Object child_cc;
	private Object child_te;
	private Object child_d;
	private Object child_occ;
	private Object child_on;
	private Object child_qs;
	private Object child_semi;
	/**
	 * Each getter forces its field through Util.demand, casts the value to the expected class and
	 * writes it back into the field, so getChildLazy and evalUndecorate later see the forced
	 * object. A child of the wrong class fails here with a ClassCastException.
	 */
	public final TThreaded_kwd getChild__G_12() { final TThreaded_kwd result = (TThreaded_kwd) Util.demand(child_pr); child_pr = result; return result; }
	public final TAttribute_kwd getChild__G_11() { final TAttribute_kwd result = (TAttribute_kwd) Util.demand(child_attr); child_attr = result; return result; }
	public final NName getChild_inh() { final NName result = (NName) Util.demand(child_inh); child_inh = result; return result; }
	public final TComma_t getChild__G_9() { final TComma_t result = (TComma_t) Util.demand(child_cm); child_cm = result; return result; }
	public final NName getChild_syn() { final NName result = (NName) Util.demand(child_syn); child_syn = result; return result; }
	public final NBracketedOptTypeExprs getChild_tl() { final NBracketedOptTypeExprs result = (NBracketedOptTypeExprs) Util.demand(child_tl); child_tl = result; return result; }
	public final TColonColon_t getChild__G_6() { final TColonColon_t result = (TColonColon_t) Util.demand(child_cc); child_cc = result; return result; }
	public final NTypeExpr getChild_te() { final NTypeExpr result = (NTypeExpr) Util.demand(child_te); child_te = result; return result; }
	public final NOptDirectionMod getChild_d() { final NOptDirectionMod result = (NOptDirectionMod) Util.demand(child_d); child_d = result; return result; }
	public final TOccurs_kwd getChild__G_3() { final TOccurs_kwd result = (TOccurs_kwd) Util.demand(child_occ); child_occ = result; return result; }
	public final TOn_kwd getChild__G_2() { final TOn_kwd result = (TOn_kwd) Util.demand(child_on); child_on = result; return result; }
	public final NQNames getChild_qs() { final NQNames result = (NQNames) Util.demand(child_qs); child_qs = result; return result; }
	public final TSemi_t getChild__G_0() { final TSemi_t result = (TSemi_t) Util.demand(child_semi); child_semi = result; return result; }

	/**
	 * Primary constructor: the unique-invocation flag and the location annotation go to the AGDcl
	 * superclass, and the thirteen children are stored without being forced.
	 */
	public PthreadedAttributeDclMultiple(final NOriginInfo origin, final boolean isUniqueInvocation, final Object a_pr, final Object a_attr, final Object a_inh, final Object a_cm, final Object a_syn, final Object a_tl, final Object a_cc, final Object a_te, final Object a_d, final Object a_occ, final Object a_on, final Object a_qs, final Object a_semi, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		child_pr = a_pr;
		child_attr = a_attr;
		child_inh = a_inh;
		child_cm = a_cm;
		child_syn = a_syn;
		child_tl = a_tl;
		child_cc = a_cc;
		child_te = a_te;
		child_d = a_d;
		child_occ = a_occ;
		child_on = a_on;
		child_qs = a_qs;
		child_semi = a_semi;
	}
	/**
	 * Fills in isUniqueInvocation as false and delegates to the primary constructor.
	 */
	public PthreadedAttributeDclMultiple(final NOriginInfo origin, final Object a_pr, final Object a_attr, final Object a_inh, final Object a_cm, final Object a_syn, final Object a_tl, final Object a_cc, final Object a_te, final Object a_d, final Object a_occ, final Object a_on, final Object a_qs, final Object a_semi, final Object a_silver_core_location) {
		this(origin, false, a_pr, a_attr, a_inh, a_cm, a_syn, a_tl, a_cc, a_te, a_d, a_occ, a_on, a_qs, a_semi, a_silver_core_location);
	}
	public PthreadedAttributeDclMultiple(final boolean isUniqueInvocation, final Object a_pr, final Object a_attr, final Object a_inh, final Object a_cm, final Object a_syn, final Object a_tl, final Object a_cc, final Object a_te, final Object a_d, final Object a_occ, final Object a_on, final Object a_qs, final Object a_semi, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, a_pr, a_attr, a_inh, a_cm, a_syn, a_tl, a_cc, a_te, a_d, a_occ, a_on, a_qs, a_semi, a_silver_core_location);
	}
	/**
	 * Fourteen-argument form used by evalUndecorate, reify, constructDirect and Factory.invoke; it
	 * passes origin as null through the overload above, so the node ends up with origin null and
	 * isUniqueInvocation false.
	 */
	public PthreadedAttributeDclMultiple(final Object a_pr, final Object a_attr, final Object a_inh, final Object a_cm, final Object a_syn, final Object a_tl, final Object a_cc, final Object a_te, final Object a_d, final Object a_occ, final Object a_on, final Object a_qs, final Object a_semi, final Object a_silver_core_location) {
		this(null, a_pr, a_attr, a_inh, a_cm, a_syn, a_tl, a_cc, a_te, a_d, a_occ, a_on, a_qs, a_semi, a_silver_core_location);
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: // _G_12
				return getChild__G_12();
			case 1: // _G_11
				return getChild__G_11();
			case 2: // inh
				return getChild_inh();
			case 3: // _G_9
				return getChild__G_9();
			case 4: // syn
				return getChild_syn();
			case 5: // tl
				return getChild_tl();
			case 6: // _G_6
				return getChild__G_6();
			case 7: // te
				return getChild_te();
			case 8: // d
				return getChild_d();
			case 9: // _G_3
				return getChild__G_3();
			case 10: // _G_2
				return getChild__G_2();
			case 11: // qs
				return getChild_qs();
			case 12: // _G_0
				return getChild__G_0();
			default:
				return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: // _G_12
				return child_pr;
			case 1: // _G_11
				return child_attr;
			case 2: // inh
				return child_inh;
			case 3: // _G_9
				return child_cm;
			case 4: // syn
				return child_syn;
			case 5: // tl
				return child_tl;
			case 6: // _G_6
				return child_cc;
			case 7: // te
				return child_te;
			case 8: // d
				return child_d;
			case 9: // _G_3
				return child_occ;
			case 10: // _G_2
				return child_on;
			case 11: // qs
				return child_qs;
			case 12: // _G_0
				return child_semi;
			default:
				return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default:
				return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 13;
	}

	/**
	 * Thin accessors onto the static tables with no range check: an out-of-range key throws
	 * ArrayIndexOutOfBoundsException, and token child positions return null.
	 */
	@Override public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override public Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
	@Override public Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
	@Override public Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
	@Override public Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PthreadedAttributeDclMultiple(child_pr, child_attr, context.childUndecoratedLazy(i_inh), child_cm, context.childUndecoratedLazy(i_syn), context.childUndecoratedLazy(i_tl), child_cc, context.childUndecoratedLazy(i_te), context.childUndecoratedLazy(i_d), child_occ, child_on, context.childUndecoratedLazy(i_qs), child_semi, anno_silver_core_location);
	}
	@Override
	public boolean hasForward() { return true; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		// Outer append: the left side is the threaded declaration and the right side is an inner
		// append of the inh occurs part followed by the syn occurs part. Both appends take their
		// location from the decorated term, which is this node. For example, 'threaded attribute
		// a, b :: T occurs on X, Y;' forwards to the declaration of a and b followed by the occurs
		// declarations built for a over X, Y and then for b over X, Y.
		return new PappendAGDcl(
			false
			, new Thunk(new Thunk.Evaluable(){public final Object eval(){return new PthreadedAttributeDcl(false
			, context.childAsIsLazy(i__G_12)
			, context.childAsIsLazy(i__G_11)
			, Thunk.transformUndecorate(context.childDecoratedLazy(i_inh))
			, context.childAsIsLazy(i__G_9)
			, Thunk.transformUndecorate(context.childDecoratedLazy(i_syn))
			, Thunk.transformUndecorate(context.childDecoratedLazy(i_tl))
			, context.childAsIsLazy(i__G_6)
			, Thunk.transformUndecorate(context.childDecoratedLazy(i_te))
			, Thunk.transformUndecorate(context.childDecoratedLazy(i_d))
			, new Thunk(new Thunk.Evaluable(){public final Object eval(){return new TSemi_t(
				new StringCatter(";")
				, silver.core.PbogusLoc.invoke(new OriginContext(context.getNode(), null)));}})
			, new Thunk(new Thunk.Evaluable(){public final Object eval(){return ((Alocation) silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();}})
			);}})
			, new Thunk(new Thunk.Evaluable(){public final Object eval(){return new PappendAGDcl(
				false
				, new Thunk(new Thunk.Evaluable(){public final Object eval(){return PmakeOccursDclsHelp.invoke(new OriginContext(context.getNode(), null), ((TThreaded_kwd) context.childAsIs(i__G_12)).location, new Thunk(new Thunk.Evaluable(){public final Object eval(){return new PqNameWithTL(
					false
					, new Thunk(new Thunk.Evaluable(){public final Object eval(){return new PqNameId(
						false
						, Thunk.transformUndecorate(context.childDecoratedLazy(i_inh))
						, new Thunk(new Thunk.Evaluable(){public final Object eval(){return ((Alocation) silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_inh))).getAnno_silver_core_location();}})
						);}})
					, new Thunk(new Thunk.Evaluable(){public final Object eval(){return new PbotlNone(
						false
						, new Thunk(new Thunk.Evaluable(){public final Object eval(){return ((Alocation) silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();}})
						);}})
					);}}), context.childDecoratedSynthesizedLazy(i_qs, silver.compiler.extension.convenience.Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames));}})
				, new Thunk(new Thunk.Evaluable(){public final Object eval(){return PmakeOccursDclsHelp.invoke(new OriginContext(context.getNode(), null), ((TThreaded_kwd) context.childAsIs(i__G_12)).location, new Thunk(new Thunk.Evaluable(){public final Object eval(){return new PqNameWithTL(
					false
					, new Thunk(new Thunk.Evaluable(){public final Object eval(){return new PqNameId(
						false
						, Thunk.transformUndecorate(context.childDecoratedLazy(i_syn))
						, new Thunk(new Thunk.Evaluable(){public final Object eval(){return ((Alocation) silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_syn))).getAnno_silver_core_location();}})
						);}})
					, new Thunk(new Thunk.Evaluable(){public final Object eval(){return new PbotlNone(
						false
						, new Thunk(new Thunk.Evaluable(){public final Object eval(){return ((Alocation) silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();}})
						);}})
					);}}), context.childDecoratedSynthesizedLazy(i_qs, silver.compiler.extension.convenience.Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames));}})
				, new Thunk(new Thunk.Evaluable(){public final Object eval(){return ((Alocation) silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();}})
				);}})
			, new Thunk(new Thunk.Evaluable(){public final Object eval(){return ((Alocation) silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)).getAnno_silver_core_location();}})
			);
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	@Override
	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
	/**
	 * The local count comes from num_local_attrs; getNameOfLocalAttr returns whatever occurs_local
	 * holds at the index, which is null for any entry never assigned.
	 */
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
		return "silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple";
	}

	@Override
	public final TypeRep getType() {
		// The try also covers forcing the child, so a SilverException raised while evaluating it
		// is reported under the same child name as a unification failure.
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:Threaded_kwd"), Reflection.getType(this.getChild__G_12()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException ex) {
			throw new TraceException("While constructing type of child '_G_12' of production 'silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple'", ex);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(this.getChild__G_11()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException ex) {
			throw new TraceException("While constructing type of child '_G_11' of production 'silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple'", ex);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_inh()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException ex) {
			throw new TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple'", ex);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(this.getChild__G_9()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException ex) {
			throw new TraceException("While constructing type of child '_G_9' of production 'silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple'", ex);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_syn()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException ex) {
			throw new TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple'", ex);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(this.getChild_tl()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException ex) {
			throw new TraceException("While constructing type of child 'tl' of production 'silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple'", ex);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(this.getChild__G_6()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException ex) {
			throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple'", ex);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_te()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException ex) {
			throw new TraceException("While constructing type of child 'te' of production 'silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple'", ex);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:OptDirectionMod"), Reflection.getType(this.getChild_d()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException ex) {
			throw new TraceException("While constructing type of child 'd' of production 'silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple'", ex);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), Reflection.getType(this.getChild__G_3()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException ex) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple'", ex);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), Reflection.getType(this.getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException ex) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple'", ex);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:convenience:QNames"), Reflection.getType(this.getChild_qs()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException ex) {
			throw new TraceException("While constructing type of child 'qs' of production 'silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple'", ex);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException ex) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple'", ex);
		}
		// Reached only after all thirteen checks pass; the result is the fixed AGDcl type and does
		// not depend on what unification found.
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}

	/**
	 * Installs the unparse equation into synthesizedAttributes. The string is a right-nested chain
	 * of String semigroup appends that concatenates 'threaded attribute ', inh's unparse, ', ',
	 * syn's name attribute, tl's unparse, ' :: ', te's unparse, d's unparse, ' occurs on ', qs's
	 * unparse and ';'. No space is inserted between syn and tl or between te and d, so any
	 * separation there has to come from those children's own unparse values.
	 */
	static void initProductionAttributeDefinitions() {
		// Example: with inh unparsing as a, syn's name b, tl and d unparsing as empty strings, te
		// as Integer and qs as Expr, the chain produces 'threaded attribute a, b :: Integer occurs
		// on Expr;'.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			@Override
			public final Object eval(DecoratedNode context){
				common.OriginContext originCtx = context.originCtx;
				// Outermost append: the literal prefix plus a Thunk for everything after it. Each
				// right operand in the chain is a Thunk, so the rest of the string is built only
				// when it is demanded.
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{
					new StringCatter("threaded attribute "), 
					new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_inh, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), 
							new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(", "), 
									new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// Here the syn child contributes its name attribute, while
										// inh, tl, te, d and qs contribute their unparse
										// attributes.
										return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_syn, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), 
											new Thunk<Object>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_tl, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), 
													new Thunk<Object>(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(" :: "), 
															new Thunk<Object>(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_te, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), 
																new Thunk<Object>(new Thunk.Evaluable<Object>() {
																@Override
																public final Object eval() {
																	return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_d, silver.compiler.extension.autoattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_OptDirectionMod), 
																		new Thunk<Object>(new Thunk.Evaluable<Object>() {
																		@Override
																		public final Object eval() {
																			return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(" occurs on "), 
																				new Thunk<Object>(new Thunk.Evaluable<Object>() {
																				@Override
																				public final Object eval() {
																					// Innermost step: qs's unparse followed by the
																					// closing ';' literal, which ends the chain.
																					return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_qs, silver.compiler.extension.convenience.Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames), 
																					new StringCatter(";")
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

	/**
	 * Runtime record for this production: rebuilds nodes from reflected ASTs (reify) or from raw
	 * arrays (constructDirect), and reports the name, signature, counts and shared tables.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PthreadedAttributeDclMultiple> {
		public Prodleton() { }

		@Override
		public PthreadedAttributeDclMultiple reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when the JVM runs with assertions enabled.
			assert(annotationNames.length == annotationASTs.length);
			int ia_silver_core_location = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple AST.");
			}
			if (childASTs.length != 13) {
				throw new SilverError("Production silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple expected 13 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
			// Arrays.equals compares both length and element order, so a missing, extra or
			// differently named annotation is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object child_pr = null;
			try {
				 // Worked case: an AST that does not reify as a Threaded_kwd fails here and is
				 // reported as child '_G_12' at index 0 of 13.
				 child_pr = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:Threaded_kwd"), childASTs[0]);
			} catch (final SilverException ex) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple",
					"_G_12", 13, 0, ex);
			}
			Object child_attr = null;
			try {
				 child_attr = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
			} catch (final SilverException ex) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple",
					"_G_11", 13, 1, ex);
			}
			Object child_inh = null;
			try {
				 child_inh = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
			} catch (final SilverException ex) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple",
					"inh", 13, 2, ex);
			}
			Object child_cm = null;
			try {
				 child_cm = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[3]);
			} catch (final SilverException ex) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple",
					"_G_9", 13, 3, ex);
			}
			Object child_syn = null;
			try {
				 child_syn = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[4]);
			} catch (final SilverException ex) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple",
					"syn", 13, 4, ex);
			}
			Object child_tl = null;
			try {
				 child_tl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[5]);
			} catch (final SilverException ex) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple",
					"tl", 13, 5, ex);
			}
			Object child_cc = null;
			try {
				 child_cc = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[6]);
			} catch (final SilverException ex) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple",
					"_G_6", 13, 6, ex);
			}
			Object child_te = null;
			try {
				 child_te = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[7]);
			} catch (final SilverException ex) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple",
					"te", 13, 7, ex);
			}
			Object child_d = null;
			try {
				 child_d = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:OptDirectionMod"), childASTs[8]);
			} catch (final SilverException ex) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple",
					"d", 13, 8, ex);
			}
			Object child_occ = null;
			try {
				 child_occ = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[9]);
			} catch (final SilverException ex) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple",
					"_G_3", 13, 9, ex);
			}
			Object child_on = null;
			try {
				 child_on = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[10]);
			} catch (final SilverException ex) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple",
					"_G_2", 13, 10, ex);
			}
			Object child_qs = null;
			try {
				 child_qs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:convenience:QNames"), childASTs[11]);
			} catch (final SilverException ex) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple",
					"qs", 13, 11, ex);
			}
			Object child_semi = null;
			try {
				 child_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[12]);
			} catch (final SilverException ex) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple",
					"_G_0", 13, 12, ex);
			}
			Object a_silver_core_location = null;
			try {
				 // The single annotation is read from annotationASTs[0] as a silver:core:Location;
				 // the name check above has already confirmed that location is the only annotation
				 // name.
				 a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (final SilverException ex) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple",
					"silver:core:location", ex);
			}
			// Built with the fourteen-argument constructor, so the node has origin null and
			// isUniqueInvocation false, and its children hold the reified values.
			return new PthreadedAttributeDclMultiple(child_pr, child_attr, child_inh, child_cm, child_syn, child_tl, child_cc, child_te, child_d, child_occ, child_on, child_qs, child_semi, a_silver_core_location);
		}

		@Override
		public PthreadedAttributeDclMultiple constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object child_pr = children[counter];
			counter++;
			final Object child_attr = children[counter];
			counter++;
			final Object child_inh = children[counter];
			counter++;
			final Object child_cm = children[counter];
			counter++;
			final Object child_syn = children[counter];
			counter++;
			final Object child_tl = children[counter];
			counter++;
			final Object child_cc = children[counter];
			counter++;
			final Object child_te = children[counter];
			counter++;
			final Object child_d = children[counter];
			counter++;
			final Object child_occ = children[counter];
			counter++;
			final Object child_on = children[counter];
			counter++;
			final Object child_qs = children[counter];
			counter++;
			final Object child_semi = children[counter];
			counter++;
			counter = 0;
			final Object anno_silver_core_location = annos[counter];
			counter++;
			return new PthreadedAttributeDclMultiple(child_pr, child_attr, child_inh, child_cm, child_syn, child_tl, child_cc, child_te, child_d, child_occ, child_on, child_qs, child_semi, anno_silver_core_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple";
		}

		@Override
		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			return NAGDcl.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::AGDcl ::= 'threaded' 'attribute' inh::Name ',' syn::Name tl::BracketedOptTypeExprs '::' te::TypeExpr d::OptDirectionMod 'occurs' 'on' qs::QNames ';' ";
		}

		@Override
		public int getChildCount() {
			// The same 13 as getNumberOfChildren and the length checked in reify; the one
			// annotation counted by getAnnoCount is location.
			return 13;
		}

		@Override
		public int getAnnoCount() {
			return 1;
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	/**
	 * Single shared Prodleton, which getProdleton returns for every node.
	 */
	public static final Prodleton prodleton = new Prodleton();

	@Override
	public RTTIManager.Prodleton<PthreadedAttributeDclMultiple> getProdleton() {
		return prodleton;
	}

	/**
	 * Shared factory that builds AGDcl nodes from positional argument arrays.
	 */
	public static final NodeFactory<NAGDcl> factory = new Factory();

	public static final class Factory extends NodeFactory<NAGDcl> {
		public Factory() {}

		@Override
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PthreadedAttributeDclMultiple(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], children[10], children[11], children[12], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(13, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:autoattr:Threaded_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:extension:autoattr:OptDirectionMod")), new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:extension:convenience:QNames")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:autoattr:convenience:threadedAttributeDclMultiple";
		}
	}
}
