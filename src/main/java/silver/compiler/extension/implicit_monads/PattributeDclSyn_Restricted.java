/*
 * Models one declaration of the form `restricted synthesized attribute a tl :: te ;` as an AGDcl
 * tree node with eight children, three of which (a, tl, te) are nonterminals. Children are stored
 * possibly unevaluated and forced on first access. Static Lazy tables, filled by
 * initProductionAttributeDefinitions, hold this production's equations, and DecoratedNode reads
 * them through the getters below. The node forwards to a defsAGDcl tree built from the attribute's
 * full name, its type variables and its type. Prodleton rebuilds nodes from reflected ASTs or
 * child arrays, and Factory builds them from positional arguments.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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
import silver.compiler.definition.core.PdefsAGDcl;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TSynthesized_kwd;
import silver.compiler.definition.env.CAmoduleNames;
import silver.compiler.definition.env.PgetAttrDclAll;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.core.Alocation;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

@SuppressWarnings("unused")
public final class PattributeDclSyn_Restricted extends NAGDcl {

	/**
	 * Child positions in the order the syntax lists them. The getChild and getChildLazy switches,
	 * childTypes, reify's childASTs and the Factory arguments all use this same order. The
	 * equations reach the nonterminal children through i_a (3), i_tl (4) and i_te (6).
	 */
	public static final int i__G_7 = 0;
	public static final int i__G_6 = 1;
	public static final int i__G_5 = 2;
	public static final int i_a = 3;
	public static final int i_tl = 4;
	public static final int i__G_2 = 5;
	public static final int i_te = 6;
	public static final int i__G_0 = 7;
	/**
	 * Parallel to the index constants. Terminal children (the three keywords, '::' and ';') have
	 * null entries, and nonterminal children carry their full nonterminal name.
	 */
	public static final String[] childTypes = {
		null,
		 null,
		 null,
		 "silver:compiler:definition:core:Name",
		 "silver:compiler:definition:type:syntax:BracketedOptTypeExprs",
		 null,
		 "silver:compiler:definition:type:syntax:TypeExpr",
		 null	};
	/**
	 * Number of local attributes, taken from Init. It sizes every local table below, so
	 * getNumberOfLocalAttrs and the local arrays always agree in length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_attributeDclSyn_Restricted;
	public static final String[] occurs_local = new String [PattributeDclSyn_Restricted.num_local_attrs];
	/**
	 * Indexed by NAGDcl inherited-attribute index. No slot of it is filled in this file.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy [NAGDcl.num_inh_attrs];
	/**
	 * Indexed by NAGDcl synthesized-attribute index and filled by
	 * initProductionAttributeDefinitions. A slot left null means this production has no equation
	 * of its own for that attribute.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy [NAGDcl.num_syn_attrs];
	/**
	 * One slot per child. Only slots 3, 4 and 6 (the nonterminal children) get inner arrays, in
	 * the static block below; the terminal slots stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[8][][];
	public static final Lazy[][] childTransDecSites = new Lazy[8][];
	public static final Lazy[] localAttributes = new Lazy [PattributeDclSyn_Restricted.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PattributeDclSyn_Restricted.num_local_attrs];
	public static final boolean[] localIsForward = new boolean[PattributeDclSyn_Restricted.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PattributeDclSyn_Restricted.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PattributeDclSyn_Restricted.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[PattributeDclSyn_Restricted.num_local_attrs][];
	/**
	 * One entry per child, all -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1,-1,-1,-1,-1,-1,-1,-1};
	/**
	 * Allocated with the local-attribute count but not written in this file, so every entry stays
	 * 0.
	 */
	public static final int[] localInhContextTypeVars = new int[PattributeDclSyn_Restricted.num_local_attrs];

	static {
		// Each nonterminal child's table is sized by that child's own nonterminal attribute
		// counts, not by AGDcl's. These inner arrays must exist before
		// initProductionAttributeDefinitions stores into, for example,
		// childInheritedAttributes[3][...], or that store would throw NullPointerException. Class
		// initialization runs this block before any static method runs, which guarantees the
		// order.
		childInheritedAttributes[3] = new Lazy[NName.num_inh_attrs];
		childTransInheritedAttributes[3] = new Lazy[NName.num_syn_attrs][];
		childTransDecSites[3] = new Lazy[NName.num_syn_attrs];
		childInheritedAttributes[4] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
		childTransInheritedAttributes[4] = new Lazy[NBracketedOptTypeExprs.num_syn_attrs][];
		childTransDecSites[4] = new Lazy[NBracketedOptTypeExprs.num_syn_attrs];
		childInheritedAttributes[6] = new Lazy[NTypeExpr.num_inh_attrs];
		childTransInheritedAttributes[6] = new Lazy[NTypeExpr.num_syn_attrs][];
		childTransDecSites[6] = new Lazy[NTypeExpr.num_syn_attrs];
	}

	/**
	 * Each field holds either a pending value (such as a thunk) or the already-forced child. The
	 * typed getters overwrite it with the forced result.
	 */
	private Object child_kwRestricted;
	private Object child_kwSynthesized;
	private Object child_kwAttribute;
	private Object child_a;
	private Object child_tl;
	private Object child_colonColon;
	private Object child_te;
	private Object child_semi;
	
	/**
	 * Main constructor. The location annotation goes to the NAGDcl superclass, and the eight
	 * children are kept exactly as given, without forcing them.
	 */
	public PattributeDclSyn_Restricted(final NOriginInfo origin, final boolean isUniqueInvocation, Object _kwRestricted, Object _kwSynthesized, Object _kwAttribute, Object _a, Object _tl, Object _colonColon, Object _te, Object _semi, Object _location) {
		super(isUniqueInvocation, _location);
		
		child_kwRestricted = _kwRestricted;
		child_kwSynthesized = _kwSynthesized;
		child_kwAttribute = _kwAttribute;
		child_a = _a;
		child_tl = _tl;
		child_colonColon = _colonColon;
		child_te = _te;
		child_semi = _semi;
	}

	/**
	 * Delegates with isUniqueInvocation set to false.
	 */
	public PattributeDclSyn_Restricted(final NOriginInfo origin, Object _kwRestricted, Object _kwSynthesized, Object _kwAttribute, Object _a, Object _tl, Object _colonColon, Object _te, Object _semi, Object _location) {
		this(origin, false, _kwRestricted, _kwSynthesized, _kwAttribute, _a, _tl, _colonColon, _te, _semi, _location);
	}

	/**
	 * Delegates with a null origin.
	 */
	public PattributeDclSyn_Restricted(final boolean isUniqueInvocation, Object _kwRestricted, Object _kwSynthesized, Object _kwAttribute, Object _a, Object _tl, Object _colonColon, Object _te, Object _semi, Object _location) {
		this(null, isUniqueInvocation, _kwRestricted, _kwSynthesized, _kwAttribute, _a, _tl, _colonColon, _te, _semi, _location);
	}

	/**
	 * Delegates with a null origin and isUniqueInvocation set to false. evalUndecorate, reify,
	 * constructDirect and Factory all use this form.
	 */
	public PattributeDclSyn_Restricted(Object _kwRestricted, Object _kwSynthesized, Object _kwAttribute, Object _a, Object _tl, Object _colonColon, Object _te, Object _semi, Object _location) {
		this(null, _kwRestricted, _kwSynthesized, _kwAttribute, _a, _tl, _colonColon, _te, _semi, _location);
	}
	/**
	 * Util.demand forces the stored value. Writing it back means a later call returns the cached
	 * child without evaluating it again. If the value is not a TRestricted_kwd, the cast throws
	 * ClassCastException.
	 */
	public final TRestricted_kwd getChild__G_7() {
		TRestricted_kwd result = (TRestricted_kwd) Util.demand(child_kwRestricted);
		child_kwRestricted = result;
		return result;
	}

	public final TSynthesized_kwd getChild__G_6() {
		TSynthesized_kwd result = (TSynthesized_kwd) Util.demand(child_kwSynthesized);
		child_kwSynthesized = result;
		return result;
	}

	public final TAttribute_kwd getChild__G_5() {
		TAttribute_kwd result = (TAttribute_kwd) Util.demand(child_kwAttribute);
		child_kwAttribute = result;
		return result;
	}

	/**
	 * Same force-and-cache pattern as the keyword getters, applied to the Name child at index i_a.
	 */
	public final NName getChild_a() {
		NName result = (NName) Util.demand(child_a);
		child_a = result;
		return result;
	}

	public final NBracketedOptTypeExprs getChild_tl() {
		NBracketedOptTypeExprs result = (NBracketedOptTypeExprs) Util.demand(child_tl);
		child_tl = result;
		return result;
	}

	public final TColonColon_t getChild__G_2() {
		TColonColon_t result = (TColonColon_t) Util.demand(child_colonColon);
		child_colonColon = result;
		return result;
	}

	public final NTypeExpr getChild_te() {
		NTypeExpr result = (NTypeExpr) Util.demand(child_te);
		child_te = result;
		return result;
	}

	public final TSemi_t getChild__G_0() {
		TSemi_t result = (TSemi_t) Util.demand(child_semi);
		child_semi = result;
		return result;
	}

	/**
	 * Forces the child at the index through its typed getter. Any index outside 0..7 returns null
	 * instead of throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case 0: return getChild__G_7();
			case 1: return getChild__G_6();
			case 2: return getChild__G_5();
			case 3: return getChild_a();
			case 4: return getChild_tl();
			case 5: return getChild__G_2();
			case 6: return getChild_te();
			case 7: return getChild__G_0();
			default: return null;
		}
	}
	/**
	 * Returns the stored value without forcing it. Before the matching getter has run this may
	 * still be unevaluated; afterwards it is the cached child.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: return child_kwRestricted;
			case 1: return child_kwSynthesized;
			case 2: return child_kwAttribute;
			case 3: return child_a;
			case 4: return child_tl;
			case 5: return child_colonColon;
			case 6: return child_te;
			case 7: return child_semi;
			default: return null;
		}
	}
	/**
	 * No child has a decoration site, so every index returns null.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 8;
	}
	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
	@Override
	public Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
	@Override
	public Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }

	/**
	 * Rebuilds an undecorated copy of this node. The terminal children and the location are reused
	 * as stored. For a, tl and te the context supplies each child's undecorated form lazily, so
	 * building the copy forces none of them.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PattributeDclSyn_Restricted(this.child_kwRestricted,
			this.child_kwSynthesized,
			this.child_kwAttribute,
			context.childUndecoratedLazy(i_a),
			context.childUndecoratedLazy(i_tl),
			this.child_colonColon,
			context.childUndecoratedLazy(i_te),
			this.child_semi,
			this.anno_silver_core_location);
	}
	@Override
	public boolean hasForward() { return true; }
	@Override
	public Node evalForward(final DecoratedNode context) {
		return (NAGDcl) context.localDecorated(Init.silver_compiler_extension_implicit_monads_AttributeDefs_sv_58_2_fwd__ON__silver_compiler_extension_implicit_monads_attributeDclSyn_Restricted).undecorate();
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	@Override
	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
	/**
	 * Equals num_local_attrs, which bounds the valid keys for getLocal, getLocalDecSite and
	 * getLocalIsForward.
	 */
	@Override
	public final int getNumberOfLocalAttrs() {
		return PattributeDclSyn_Restricted.num_local_attrs;
	}
	/**
	 * Returns the name at the same index used by localAttributes.
	 */
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PattributeDclSyn_Restricted.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted";
	}

	/**
	 * Checks each child's runtime type against its declared type, in child order, and returns
	 * AGDcl. Calling this forces all eight children. A unify that returns false throws
	 * SilverInternalError, and that error or any SilverException raised during the check is
	 * wrapped in a TraceException naming the child. Because the checks run in order, the first
	 * mismatching child is the one reported.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:implicit_monads:Restricted_kwd"), Reflection.getType(getChild__G_7()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException se) {
			throw new TraceException("While constructing type of child '_G_7' of production 'silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted'", se);
		}		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Synthesized_kwd"), Reflection.getType(getChild__G_6()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException se) {
			throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted'", se);
		}		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(getChild__G_5()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException se) {
			throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted'", se);
		}		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_a()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException se) {
			throw new TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted'", se);
		}		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(getChild_tl()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException se) {
			throw new TraceException("While constructing type of child 'tl' of production 'silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted'", se);
		}		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException se) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted'", se);
		}		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_te()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException se) {
			throw new TraceException("While constructing type of child 'te' of production 'silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted'", se);
		}		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException se) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted'", se);
		}		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}

	static void initProductionAttributeDefinitions() {
		// The unparse result is "restricted synthesized attribute " + a's unparse + tl's unparse +
		// " :: " + te's unparse + ";", where each right-hand part is a Thunk evaluated on demand.
		// For example, if a unparses to x, tl to <a> and te to Integer, the result is "restricted
		// synthesized attribute x<a> :: Integer;". No space is inserted between the name and tl's
		// text.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ((Isilver_core_Semigroup_String) new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("restricted synthesized attribute "), new common.Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return ((Isilver_core_Semigroup_String) new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_a, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new common.Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return ((Isilver_core_Semigroup_String) new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_tl, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new common.Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return ((Isilver_core_Semigroup_String) new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(" :: "), new common.Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return ((Isilver_core_Semigroup_String) new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_te, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new StringCatter(";") }, null); } }) }, null); } }) }, null); } }) }, null); } }) }, null);
			}
		};
		// The Name child receives this node's own AGDcl grammarName unchanged. The next two
		// equations do the same for tl and te.
		childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Name] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		childInheritedAttributes[4][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		childInheritedAttributes[6][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		// tl and te both receive this node's AGDcl flowEnv. The equation for te follows.
		childInheritedAttributes[4][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		childInheritedAttributes[6][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		// Uses the existing moduleNames collection object if one is present, and creates it
		// otherwise. Its base is set to the empty list and no pieces are added here, so this
		// production's own contribution is empty.
		if(PattributeDclSyn_Restricted.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) {
			PattributeDclSyn_Restricted.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
		}
		((CollectionAttribute)PattributeDclSyn_Restricted.synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		});
		// tl's initialEnv is the AGDcl env as received, before any of tl's type variables are
		// added.
		childInheritedAttributes[4][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		// tl's env is tl's own envBindingTyVars output, so tl reads a value it synthesizes from
		// its own initialEnv. This only works because attributes are evaluated lazily.
		childInheritedAttributes[4][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
			}
		};
		// te is resolved in the same env as tl, so type variables bound by tl are visible when
		// te's type expression is checked.
		childInheritedAttributes[6][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
			}
		};
		// The base of errors is the empty list. The two pieces below are added to it.
		if(PattributeDclSyn_Restricted.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
			PattributeDclSyn_Restricted.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		}
		((CollectionAttribute)PattributeDclSyn_Restricted.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ConsCell.nil;
			}
		});
		// This piece looks up every declaration bound under fName in the env the context supplies.
		// If more than one is found, it produces a single Perr at a's location reading "Attribute
		// '<fName>' is already bound."; otherwise it contributes nil. For example, if the env
		// lookup for "g:x" returns 2 entries, then 2 > 1 and one error results, while 1 entry
		// gives no error.
		if(PattributeDclSyn_Restricted.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
			PattributeDclSyn_Restricted.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		}
		((CollectionAttribute)PattributeDclSyn_Restricted.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ((Boolean)((Isilver_core_Ord_Integer) new Isilver_core_Ord_Integer()).getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return ((NodeFactory) Util.uncheckedCast(((Isilver_core_Length_List_a0) new Isilver_core_Length_List_a0()).getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] { new common.Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PgetAttrDclAll.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_fName__ON__silver_compiler_extension_implicit_monads_attributeDclSyn_Restricted), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl)); } }) }, null); } }), java.lang.Integer.valueOf(1) }, null)).booleanValue() ?
Pcons.invoke(new OriginContext(context.getNode(), null), new common.Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_a)))).getAnno_silver_core_location(); } }), new common.Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return ((Isilver_core_Semigroup_String) new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("Attribute \'"), new common.Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return ((Isilver_core_Semigroup_String) new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.localAsIsLazy(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_fName__ON__silver_compiler_extension_implicit_monads_attributeDclSyn_Restricted), new StringCatter("\' is already bound.") }, null); } }) }, null); } })); } }), ConsCell.nil) :
ConsCell.nil;
			}
		});
		// Adds tl's errorsTyVars to the errors collection unchanged.
		if(PattributeDclSyn_Restricted.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
			PattributeDclSyn_Restricted.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		}
		((CollectionAttribute)PattributeDclSyn_Restricted.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
			}
		});
		// The full attribute name is grammarName + ":" + a's name. For example, grammarName "g:h"
		// and name "foo" give "g:h:foo". The duplicate check and the forward tree both read this
		// local, so they always agree on the name.
		localAttributes[Init.silver_compiler_extension_implicit_monads_fName__ON__silver_compiler_extension_implicit_monads_attributeDclSyn_Restricted] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return ((Isilver_core_Semigroup_String) new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return ((Isilver_core_Semigroup_String) new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter(":"), context.childDecoratedSynthesizedLazy(i_a, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name) }, null); } }) }, null);
			}
		};
		// The forward tree is a defsAGDcl holding a one-element list. Its single entry comes from
		// restrictedSynDef, given grammarName, a's location, fName, tl's freeVariables and te's
		// typerep. The defsAGDcl itself takes the location of the term this node decorates.
		// evalForward reads this local.
		localAttributes[Init.silver_compiler_extension_implicit_monads_AttributeDefs_sv_58_2_fwd__ON__silver_compiler_extension_implicit_monads_attributeDclSyn_Restricted] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new PdefsAGDcl(false, new common.Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return Pcons.invoke(new OriginContext(context.getNode(), null), new common.Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return PrestrictedSynDef.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_a)))).getAnno_silver_core_location(); } }), context.localAsIsLazy(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_fName__ON__silver_compiler_extension_implicit_monads_attributeDclSyn_Restricted), context.childDecoratedSynthesizedLazy(i_tl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), context.childDecoratedSynthesizedLazy(i_te, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)); } }), ConsCell.nil); } }), new common.Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } }));
			}
		};
	}
	/**
	 * Runtime type and reflection support for this production. It checks arities and types when
	 * rebuilding nodes from ASTs or raw arrays.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PattributeDclSyn_Restricted> {
		@Override
		public PattributeDclSyn_Restricted reify(final NAST origAST, ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This is a Java assert, so the check only runs when assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			int ia_location = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted AST.");
			}
			if(childASTs.length != 8) {
				throw new SilverError("Production silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted expected 8 child(ren), but got " + childASTs.length + "." );
			}
			final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			Object _reflect_child__G_7 = null;
			try {
				_reflect_child__G_7 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:implicit_monads:Restricted_kwd"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted", "_G_7", 8, 0, e);
			}
			Object _reflect_child__G_6 = null;
			try {
				_reflect_child__G_6 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Synthesized_kwd"), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted", "_G_6", 8, 1, e);
			}
			Object _reflect_child__G_5 = null;
			try {
				_reflect_child__G_5 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[2]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted", "_G_5", 8, 2, e);
			}
			Object _reflect_child_a = null;
			try {
				_reflect_child_a = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[3]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted", "a", 8, 3, e);
			}
			Object _reflect_child_tl = null;
			try {
				_reflect_child_tl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[4]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted", "tl", 8, 4, e);
			}
			Object _reflect_child__G_2 = null;
			try {
				_reflect_child__G_2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[5]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted", "_G_2", 8, 5, e);
			}
			Object _reflect_child_te = null;
			try {
				_reflect_child_te = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[6]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted", "te", 8, 6, e);
			}
			Object _reflect_child__G_0 = null;
			try {
				_reflect_child__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[7]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted", "_G_0", 8, 7, e);
			}
			Object _reflect_anno_silver_core_location = null;
			try {
				_reflect_anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted", "silver:core:location", e);
			}
			return new PattributeDclSyn_Restricted(_reflect_child__G_7, _reflect_child__G_6, _reflect_child__G_5, _reflect_child_a, _reflect_child_tl, _reflect_child__G_2, _reflect_child_te, _reflect_child__G_0, _reflect_anno_silver_core_location);
		}
		/**
		 * Reads children 0 through 7 in order, then resets counter and reads annos[0] as the
		 * location. No lengths are checked, so arrays that are too short throw
		 * ArrayIndexOutOfBoundsException. Extra entries are ignored.
		 */
		@Override
		public PattributeDclSyn_Restricted constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object kwRestricted = children[counter];
			counter++;
			final Object kwSynthesized = children[counter];
			counter++;
			final Object kwAttribute = children[counter];
			counter++;
			final Object a = children[counter];
			counter++;
			final Object tl = children[counter];
			counter++;
			final Object colonColon = children[counter];
			counter++;
			final Object te = children[counter];
			counter++;
			final Object semi = children[counter];
			counter++;
			counter = 0;
			final Object location = annos[counter];
			counter++;
			return new PattributeDclSyn_Restricted(kwRestricted, kwSynthesized, kwAttribute, a, tl, colonColon, te, semi, location);
		}
		@Override
		public String getName() { return "silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted"; }
		@Override
		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() { return NAGDcl.nonterminalton; }
		/**
		 * Describes the production signature as a string and must list the children in the same
		 * order as the index constants.
		 */
		@Override
		public String getTypeUnparse() { return "top::AGDcl ::= 'restricted' 'synthesized' 'attribute' a::Name tl::BracketedOptTypeExprs '::' te::TypeExpr ';' "; }
		/**
		 * Must match the 8 children that reify, constructDirect and Factory.invoke read.
		 */
		@Override
		public int getChildCount() { return 8; }
		/**
		 * The single annotation is location.
		 */
		@Override
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() { return occurs_inh; }
		@Override
		public String[] getChildTypes() { return childTypes; }
		@Override
		@SuppressWarnings("unchecked")
		public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	/**
	 * One shared Prodleton instance, which getProdleton returns for every node of this production.
	 */
	public static final RTTIManager.Prodleton<PattributeDclSyn_Restricted> prodleton = new Prodleton();
	@Override
	public RTTIManager.Prodleton<PattributeDclSyn_Restricted> getProdleton() { return prodleton; }

	/**
	 * Builds nodes from positional arrays: children[0..7] in index order, then annotations[0] as
	 * the location. originCtx is not passed to the node.
	 */
	public static final class Factory extends NodeFactory<NAGDcl> {
		@Override
		public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PattributeDclSyn_Restricted(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
		}
		/**
		 * A curried function type: the 8-ary function with the named location parameter is applied
		 * in turn to each child type in index order, then to Location, and finally to the AGDcl
		 * result type. The order must stay aligned with invoke's argument positions.
		 */
		@Override
		public final AppTypeRep getType() {
			return
				new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(8, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:implicit_monads:Restricted_kwd")), new BaseTypeRep("silver:compiler:definition:core:Synthesized_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}
		/**
		 * Returns the same full production name as getName.
		 */
		@Override
		public final String toString() { return "silver:compiler:extension:implicit_monads:attributeDclSyn_Restricted"; }
	}
	/**
	 * Shared Factory instance, typed as a NodeFactory for AGDcl.
	 */
	public static final NodeFactory<NAGDcl> factory = new Factory();
}
