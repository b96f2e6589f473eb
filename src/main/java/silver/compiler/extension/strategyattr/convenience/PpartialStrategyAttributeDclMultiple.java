/*
 * Models the declaration form "partial strategy attribute a = e occurs on qs ;" as a node of the
 * AGDcl kind that is rewritten by forwarding. evalForward builds a PappendAGDcl of two parts: a
 * PpartialStrategyAttributeDcl built from the same Name, expression, keywords and semicolon, and
 * the result of PmakeOccursDclsHelp applied to the Name and the qnames attribute of the qs child.
 * The ten children sit in instance fields as given and are replaced by their values the first time
 * a typed getter reads them. Attribute tables are static, so every instance shares them;
 * initProductionAttributeDefinitions fills in the unparse equation. The nested Prodleton and
 * Factory rebuild instances from reflected ASTs or plain arrays, each taking ten children and then
 * one location annotation.
 */
package silver.compiler.extension.strategyattr.convenience;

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
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.type.syntax.PbotlNone;
import silver.compiler.extension.convenience.NQNames;
import silver.compiler.extension.convenience.PmakeOccursDclsHelp;
import silver.compiler.extension.convenience.PqNameWithTL;
import silver.compiler.extension.strategyattr.NStrategyExpr_c;
import silver.compiler.extension.strategyattr.PpartialStrategyAttributeDcl;
import silver.compiler.extension.strategyattr.TPartial_kwd;
import silver.compiler.extension.strategyattr.TStrategy_kwd;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

public final class PpartialStrategyAttributeDclMultiple extends NAGDcl {

	/**
	 * Child positions 0 to 9 in the order of the constructor parameters and of getTypeUnparse.
	 * getChild, getChildLazy, evalForward and reify all rely on this order, so a renumbering must
	 * change all of them together.
	 */
	public static final int i__G_9 = 0;
	public static final int i__G_8 = 1;
	public static final int i__G_7 = 2;
	public static final int i_a = 3;
	public static final int i__G_5 = 4;
	public static final int i_e = 5;
	public static final int i__G_3 = 6;
	public static final int i__G_2 = 7;
	public static final int i_qs = 8;
	public static final int i__G_0 = 9;
	/**
	 * Type names exist only for the nonterminal children at positions 3 (Name), 5 (StrategyExpr_c)
	 * and 8 (QNames). Every keyword and punctuation child is null.
	 */
	public static final String[] childTypes = {
		null,
		null,
		null,
		"silver:compiler:definition:core:Name",
		null,
		"silver:compiler:extension:strategyattr:StrategyExpr_c",
		null,
		null,
		"silver:compiler:extension:convenience:QNames",
		null
	};
	/**
	 * Sizes every per-local table below. It comes from the Init count for this production, so
	 * these arrays are empty if that count is zero.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_convenience_partialStrategyAttributeDclMultiple;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	
	/**
	 * Static tables indexed by AGDcl attribute number, shared by every instance. Lookups through
	 * this go to the same arrays.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
	/**
	 * The outer size of 10 matches the child count. Only slots 3, 5 and 8 receive inner arrays in
	 * the static block; the keyword slots stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[10][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[10][][];
	public static final Lazy[][] childTransDecSites = new Lazy[10][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	
	/**
	 * -1 for each of the ten children, so no child's inherited context is tied to a type variable.
	 */
	public static final int[] childInhContextTypeVars = {
		-1,
		-1,
		-1,
		-1,
		-1,
		-1,
		-1,
		-1,
		-1,
		-1
	};
	
	/**
	 * Left at Java's default of zero for each local.
	 */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Each child field holds whatever was passed in until its getter first runs. After that it
	 * holds the demanded value, so getChildLazy may return either form.
	 */
	private Object childPartial;
	private Object childStrategy;
	private Object childAttribute;
	private Object childA;
	private Object childEqual;
	private Object childE;
	private Object childOccurs;
	private Object childOn;
	private Object childQs;
	private Object childSemi;
	/**
	 * Single shared reflection handle, returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PpartialStrategyAttributeDclMultiple> prodleton = new Prodleton();
	static {
		// The Name child's inherited table is sized by NName's inherited count. Its two
		// translation tables are sized by NName's synthesized count. The same pattern follows for
		// StrategyExpr_c (slot 5) and QNames (slot 8).
		childInheritedAttributes[3] = new Lazy[NName.num_inh_attrs];
		childTransInheritedAttributes[3] = new Lazy[NName.num_syn_attrs][];
		childTransDecSites[3] = new Lazy[NName.num_syn_attrs];
		childInheritedAttributes[5] = new Lazy[NStrategyExpr_c.num_inh_attrs];
		childTransInheritedAttributes[5] = new Lazy[NStrategyExpr_c.num_syn_attrs][];
		childTransDecSites[5] = new Lazy[NStrategyExpr_c.num_syn_attrs];
		childInheritedAttributes[8] = new Lazy[NQNames.num_inh_attrs];
		childTransInheritedAttributes[8] = new Lazy[NQNames.num_syn_attrs][];
		childTransDecSites[8] = new Lazy[NQNames.num_syn_attrs];
	}
	
	/**
	 * Full constructor. isUniqueInvocation and location go to the NAGDcl superclass, and the ten
	 * children are stored as given without forcing. The origin parameter is not kept by this
	 * constructor.
	 */
	public PpartialStrategyAttributeDclMultiple(final NOriginInfo origin, final boolean isUniqueInvocation, final Object partial, final Object strategy, final Object attribute, final Object a, final Object equal, final Object e, final Object occurs, final Object on, final Object qs, final Object semi, final Object location) {
		super(isUniqueInvocation,location);
		
		this.childPartial = partial;
		this.childStrategy = strategy;
		this.childAttribute = attribute;
		this.childA = a;
		this.childEqual = equal;
		this.childE = e;
		this.childOccurs = occurs;
		this.childOn = on;
		this.childQs = qs;
		this.childSemi = semi;
	}
	/**
	 * Defaults isUniqueInvocation to false and passes the origin through.
	 */
	public PpartialStrategyAttributeDclMultiple(final NOriginInfo origin, final Object partial, final Object strategy, final Object attribute, final Object a, final Object equal, final Object e, final Object occurs, final Object on, final Object qs, final Object semi, final Object location) {
		this(origin, false,partial,strategy,attribute,a,equal,e,occurs,on,qs,semi,location);
	}
	/**
	 * Defaults the origin to null.
	 */
	public PpartialStrategyAttributeDclMultiple(final boolean isUniqueInvocation, final Object partial, final Object strategy, final Object attribute, final Object a, final Object equal, final Object e, final Object occurs, final Object on, final Object qs, final Object semi, final Object location) {
		this(null, isUniqueInvocation,partial,strategy,attribute,a,equal,e,occurs,on,qs,semi,location);
	}
	/**
	 * Defaults both, giving origin null and isUniqueInvocation false. This is the form used by
	 * reify, constructDirect, Factory and evalUndecorate.
	 */
	public PpartialStrategyAttributeDclMultiple(final Object partial, final Object strategy, final Object attribute, final Object a, final Object equal, final Object e, final Object occurs, final Object on, final Object qs, final Object semi, final Object location) {
		this(null, partial,strategy,attribute,a,equal,e,occurs,on,qs,semi,location);
	}
	
	/**
	 * Each typed getter works the same way. Util.demand yields the child, the cast checks its
	 * class, and the result is written back so later calls skip re-evaluation. A child of the
	 * wrong class fails here with a ClassCastException.
	 */
	public final TPartial_kwd getChild__G_9() {
		final TPartial_kwd result = (TPartial_kwd) Util.demand(this.childPartial);
		this.childPartial = result;
		return result;
	}
	
	public final TStrategy_kwd getChild__G_8() {
		final TStrategy_kwd result = (TStrategy_kwd) Util.demand(this.childStrategy);
		this.childStrategy = result;
		return result;
	}
	
	public final TAttribute_kwd getChild__G_7() {
		final TAttribute_kwd result = (TAttribute_kwd) Util.demand(this.childAttribute);
		this.childAttribute = result;
		return result;
	}
	
	public final NName getChild_a() {
		final NName result = (NName) Util.demand(this.childA);
		this.childA = result;
		return result;
	}
	
	public final TEqual_t getChild__G_5() {
		final TEqual_t result = (TEqual_t) Util.demand(this.childEqual);
		this.childEqual = result;
		return result;
	}
	
	public final NStrategyExpr_c getChild_e() {
		final NStrategyExpr_c result = (NStrategyExpr_c) Util.demand(this.childE);
		this.childE = result;
		return result;
	}
	
	public final TOccurs_kwd getChild__G_3() {
		final TOccurs_kwd result = (TOccurs_kwd) Util.demand(this.childOccurs);
		this.childOccurs = result;
		return result;
	}
	
	public final TOn_kwd getChild__G_2() {
		final TOn_kwd result = (TOn_kwd) Util.demand(this.childOn);
		this.childOn = result;
		return result;
	}
	
	public final NQNames getChild_qs() {
		final NQNames result = (NQNames) Util.demand(this.childQs);
		this.childQs = result;
		return result;
	}
	
	public final TSemi_t getChild__G_0() {
		final TSemi_t result = (TSemi_t) Util.demand(this.childSemi);
		this.childSemi = result;
		return result;
	}
	
	
	/**
	 * Forces and returns the child at the given position. Any index outside 0 to 9 gives null
	 * rather than an exception.
	 */
	@Override
	public Object getChild(final int i) {
		switch(i) {
			case i__G_9: return getChild__G_9();
			case i__G_8: return getChild__G_8();
			case i__G_7: return getChild__G_7();
			case i_a: return getChild_a();
			case i__G_5: return getChild__G_5();
			case i_e: return getChild_e();
			case i__G_3: return getChild__G_3();
			case i__G_2: return getChild__G_2();
			case i_qs: return getChild_qs();
			case i__G_0: return getChild__G_0();
			default: return null;
		}
	}
	/**
	 * Returns the stored child without forcing it, which may be an unevaluated wrapper or a value
	 * already written back by a getter.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			case i__G_9: return this.childPartial;
			case i__G_8: return this.childStrategy;
			case i__G_7: return this.childAttribute;
			case i_a: return this.childA;
			case i__G_5: return this.childEqual;
			case i_e: return this.childE;
			case i__G_3: return this.childOccurs;
			case i__G_2: return this.childOn;
			case i_qs: return this.childQs;
			case i__G_0: return this.childSemi;
			default: return null;
		}
	}
	/**
	 * No child has a decoration site, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int i) {
		switch(i) {
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		// Must agree with childTypes, the index constants and Prodleton.getChildCount.
		return 10;
	}

	/**
	 * Reads the shared static table; an index at or beyond NAGDcl.num_syn_attrs throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public Lazy getSynthesized(final int att) {
		return this.synthesizedAttributes[att];
	}
	
	@Override
	public Lazy[] getLocalInheritedAttributes(final int prod) {
		return this.localInheritedAttributes[prod];
	}
	
	/**
	 * Returns null for keyword positions, since only slots 3, 5 and 8 were filled.
	 */
	@Override
	public Lazy[] getChildInheritedAttributes(final int prod) {
		return this.childInheritedAttributes[prod];
	}
	
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int prod) {
		return this.localTransInheritedAttributes[prod];
	}
	
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int prod) {
		return this.childTransInheritedAttributes[prod];
	}
	
	@Override
	public Lazy[] getLocalTransDecSites(final int prod) {
		return this.localTransDecSites[prod];
	}
	
	@Override
	public Lazy[] getChildTransDecSites(final int prod) {
		return this.childTransDecSites[prod];
	}
	
	/**
	 * Rebuilds the node from the decorated context. The Name, expression and QNames children are
	 * taken undecorated from the context, while the seven terminal children and the location are
	 * copied from this node's fields.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PpartialStrategyAttributeDclMultiple(
			this.childPartial,
			this.childStrategy,
			this.childAttribute,
			context.childUndecoratedLazy(i_a),
			this.childEqual,
			context.childUndecoratedLazy(i_e),
			this.childOccurs,
			this.childOn,
			context.childUndecoratedLazy(i_qs),
			this.childSemi,
			this.anno_silver_core_location);
	}
	
	@Override
	public boolean hasForward() {
		// Always true, so attribute demands not answered locally fall through to the tree built by
		// evalForward.
		return true;
	}
	
	/**
	 * The tree is nested thunks, so nothing below is built until the forward is demanded. For
	 * example, a node whose partial keyword sits at some location passes that keyword's location
	 * as the first argument to PmakeOccursDclsHelp. The appended declaration itself takes the
	 * location of this node's own term.
	 */
	@Override
	public     Node evalForward(final DecoratedNode context) {
		// First part of the append. Children 0, 1, 2, 4 and 9 are passed as-is, while the Name and
		// expression are passed undecorated. The occurs and on keywords and qs are left out, since
		// they only feed the second part.
		return new PappendAGDcl(false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
			return new PpartialStrategyAttributeDcl(false, context.childAsIsLazy(i__G_9), context.childAsIsLazy(i__G_8), context.childAsIsLazy(i__G_7), Thunk.transformUndecorate(context.childDecoratedLazy(i_a)), context.childAsIsLazy(i__G_5), Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), context.childAsIsLazy(i__G_0), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
		// Location of the first part is that of the term the Name child was decorated from, not
		// that of this whole node.
		return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null),context.childDecoratedLazy(i_a)))).getAnno_silver_core_location();
}}));

		}}), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
			// Second part of the append. It passes the partial keyword's location, a qNameWithTL
			// for the attribute, and the qnames synthesized attribute of qs.
			return PmakeOccursDclsHelp.invoke(new OriginContext(context.getNode(), null),((TPartial_kwd)context.childAsIs(i__G_9)).location, new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
			// The attribute reference is a qNameId over the same undecorated Name, carrying the
			// Name term's location, paired with a PbotlNone.
			return new PqNameWithTL(false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
			return new PqNameId(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_a)), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
		return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null),context.childDecoratedLazy(i_a)))).getAnno_silver_core_location();
}}));

		}}), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
			return new PbotlNone(false, new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
		// PbotlNone takes the location of the term this production's own node was decorated from.
		return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null),context))).getAnno_silver_core_location();
}}));

		}}));

		}}), context.childDecoratedSynthesizedLazy(i_qs,silver.compiler.extension.convenience.Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames));

		}}), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
		// The enclosing append declaration uses the same node-level location.
		return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null),context))).getAnno_silver_core_location();
}}));

	}
	@Override
	public Lazy getForwardInheritedAttributes(final int num) {
		return forwardInheritedAttributes[num];
	}
	
	@Override
	public Lazy getLocal(final int prod) {
		return this.localAttributes[prod];
	}
	
	@Override
	public Lazy getLocalDecSite(final int prod) {
		return this.localDecSites[prod];
	}
	
	@Override
	public boolean getLocalIsForward(final int prod) {
		return this.localIsForward[prod];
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
		// The full production name, the same string used in getType errors, reify errors,
		// Prodleton.getName and Factory.toString.
		return "silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple";
	}
	
	/**
	 * Forces all ten children in order and unifies each with its expected base type. A failed
	 * unification throws SilverInternalError, and any SilverException is wrapped in a
	 * TraceException naming the child. If all ten pass, the result is the base type AGDcl. Checks
	 * stop at the first child that fails.
	 */
	@Override
	public final TypeRep getType() {
		try {
			// The same try, unify and rethrow block repeats for each child, differing only in the
			// expected type and the child name in the message.
			if (!(TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:Partial_kwd"), Reflection.getType(getChild__G_9())))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_9' of production 'silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple'", e);
		}
		try {
			if (!(TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:Strategy_kwd"), Reflection.getType(getChild__G_8())))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_8' of production 'silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple'", e);
		}
		try {
			if (!(TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(getChild__G_7())))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_7' of production 'silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple'", e);
		}
		try {
			if (!(TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_a())))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple'", e);
		}
		try {
			if (!(TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(getChild__G_5())))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple'", e);
		}
		try {
			if (!(TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(getChild_e())))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple'", e);
		}
		try {
			if (!(TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), Reflection.getType(getChild__G_3())))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple'", e);
		}
		try {
			if (!(TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), Reflection.getType(getChild__G_2())))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple'", e);
		}
		try {
			if (!(TypeRep.unify(new BaseTypeRep("silver:compiler:extension:convenience:QNames"), Reflection.getType(getChild_qs())))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'qs' of production 'silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple'", e);
		}
		try {
			if (!(TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0())))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple'", e);
		}
		// Reached only when all ten children unified, so the returned type never depends on the
		// children.
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}
	
	/**
	 * Installs the unparse equation for AGDcl into the shared synthesized table. It must run
	 * before any unparse is demanded, or getSynthesized returns null for that slot.
	 */
	static void initProductionAttributeDefinitions() {
		
		
		
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// Builds the string by right-nested appends, with each right operand in a thunk so it is
		// built only when needed. For a Name whose name is "foo" and a qs that unparses to "X",
		// the pieces are "partial strategy attribute " + "foo" + " occurs on " + "X" + ";", giving
		// "partial strategy attribute foo occurs on X;".
		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),new Object[] {new StringCatter("partial strategy attribute "), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
			return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),new Object[] {context.childDecoratedSynthesizedLazy(i_a,silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
			return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),new Object[] {new StringCatter(" occurs on "), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
			return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),new Object[] {context.childDecoratedSynthesizedLazy(i_qs,silver.compiler.extension.convenience.Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames), new StringCatter(";")}, null);

		}})}, null);

		}})}, null);

		}})}, null);

	}};
		
	}
	
	
	
	/**
	 * Reflection entry point for this production, shared through the static prodleton field.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PpartialStrategyAttributeDclMultiple> {
	
	public Prodleton() {}
	
	@Override
	public PpartialStrategyAttributeDclMultiple reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		
		int locationIndex = 0;

		{TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
		// unify may bind type variables in resultType, so a variable result type is accepted and
		// becomes AGDcl.
		if (!TypeRep.unify(resultType,  givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple AST.");
		}}

		// Runs before any child is touched, so childASTs[0] through [9] below are in range.
		if (! (childASTs.length == 10))
			throw new SilverError("Production silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple expected 10 child(ren), but got " + childASTs.length + ".");

		String[] expectedAnnotationNames = {"silver:core:location"};
		// Arrays.equals compares order and length, so an empty array, an extra annotation or a
		// different name all fail here. Only ["silver:core:location"] passes.
		if (! Arrays.equals(annotationNames, expectedAnnotationNames))
			throw new SilverError("Production silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		
		Object child_partial = null;
		Object child_strategy = null;
		Object child_attribute = null;
		Object child_a = null;
		Object child_equal = null;
		Object child_e = null;
		Object child_occurs = null;
		Object child_on = null;
		Object child_qs = null;
		Object child_semi = null;
		Object anno_location = null;

		// Children are reified strictly in position order. The first failure stops the rest, and
		// the trace exception records which child failed, such as "_G_9" at index 0 of 10.
		try { child_partial = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:Partial_kwd") , childASTs[0]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple", "_G_9", 10, 0, e); }
		try { child_strategy = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:Strategy_kwd") , childASTs[1]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple", "_G_8", 10, 1, e); }
		try { child_attribute = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd") , childASTs[2]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple", "_G_7", 10, 2, e); }
		try { child_a = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name") , childASTs[3]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple", "a", 10, 3, e); }
		try { child_equal = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t") , childASTs[4]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple", "_G_5", 10, 4, e); }
		try { child_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c") , childASTs[5]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple", "e", 10, 5, e); }
		try { child_occurs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd") , childASTs[6]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple", "_G_3", 10, 6, e); }
		try { child_on = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd") , childASTs[7]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple", "_G_2", 10, 7, e); }
		try { child_qs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:convenience:QNames") , childASTs[8]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple", "qs", 10, 8, e); }
		try { child_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t") , childASTs[9]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple", "_G_0", 10, 9, e); }

		// annotationASTs[0] is in range because the name check proved exactly one annotation and
		// the assert ties the two array lengths.
		try { anno_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location") , annotationASTs[0]); } catch (SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple", "silver:core:location", e); }

		// Uses the 11-argument constructor, so origin is null and isUniqueInvocation is false.
		return new PpartialStrategyAttributeDclMultiple(child_partial, child_strategy, child_attribute, child_a, child_equal, child_e, child_occurs, child_on, child_qs, child_semi, anno_location);
	}
	
	@Override
	public PpartialStrategyAttributeDclMultiple constructDirect(final Object[] children, final Object[] annos) {
		int childCounter = 0;
		Object child_partial = children[childCounter];
		childCounter++;
		Object child_strategy = children[childCounter];
		childCounter++;
		Object child_attribute = children[childCounter];
		childCounter++;
		Object child_a = children[childCounter];
		childCounter++;
		Object child_equal = children[childCounter];
		childCounter++;
		Object child_e = children[childCounter];
		childCounter++;
		Object child_occurs = children[childCounter];
		childCounter++;
		Object child_on = children[childCounter];
		childCounter++;
		Object child_qs = children[childCounter];
		childCounter++;
		Object child_semi = children[childCounter];
		childCounter++;
		// The counter is reset so the same pattern reads the annotation array from index 0. Only
		// annos[0], the location, is used.
		childCounter = 0;
		Object anno_location = annos[childCounter];
		childCounter++;
		return new PpartialStrategyAttributeDclMultiple(child_partial, child_strategy, child_attribute, child_a, child_equal, child_e, child_occurs, child_on, child_qs, child_semi, anno_location);
	}
	
	@Override
	public String getName() {
		return "silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple";
	}
	
	@Override
	public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
		return NAGDcl.nonterminalton;
	}
	
	@Override
	public String getTypeUnparse() {
		// Human-readable signature. Its child order must match the index constants and the order
		// reify and constructDirect use.
		return "top::AGDcl ::= 'partial' 'strategy' 'attribute' a::Name '=' e::StrategyExpr_c 'occurs' 'on' qs::QNames ';' ";
	}
	
	@Override
	public int getChildCount() {
		// Must stay equal to getNumberOfChildren and the length check in reify.
		return 10;
	}
	
	@Override
	public int getAnnoCount() {
		// One annotation: the location.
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
	
	@Override
	public RTTIManager.Prodleton<PpartialStrategyAttributeDclMultiple> getProdleton() {
		return prodleton;
	}
	
	/**
	 * Shared factory that builds this production from arrays.
	 */
	public static final NodeFactory<NAGDcl> factory = new Factory();

	public static final class Factory extends NodeFactory<NAGDcl> {
		public Factory() {}

		@Override
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PpartialStrategyAttributeDclMultiple(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(10, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:Partial_kwd")), new BaseTypeRep("silver:compiler:extension:strategyattr:Strategy_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:extension:convenience:QNames")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:strategyattr:convenience:partialStrategyAttributeDclMultiple";
		}
	}
}
