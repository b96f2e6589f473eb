/*
 * Defines the FlowSpecInh form "transSyn . inh", which names a translation attribute and then an
 * inherited attribute that sits on that attribute's type. A node holds its three children lazily.
 * The attribute equations live in static tables shared by every instance:
 * initProductionAttributeDefinitions fills them, and the decoration machinery reads them through
 * the overridden getters. Those equations unparse the pair, add one "syn.inh" full-name entry to
 * inhList when both names resolve, add nothing to refList, and report errors when either attribute
 * has the wrong kind. Prodleton and Factory build nodes from reflected ASTs or from positional
 * arrays.
 */
package silver.compiler.definition.flow.syntax;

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

import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.TDot_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * A non-forwarding production of FlowSpecInh with children QNameAttrOccur, Dot_t and
 * QNameAttrOccur plus one location annotation.
 */
public final class PflowSpecTrans extends NFlowSpecInh {
	/**
	 * Child positions used by getChild, childDecorated and the reify checks; position 1 is the '.'
	 * terminal, which carries no attribute tables.
	 */
	public static final int i_transSyn = 0;
	public static final int i__G_1 = 1;
	public static final int i_inh = 2;
	/**
	 * The entry for the terminal child is null, matching the null attribute tables kept for
	 * position 1.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:QNameAttrOccur",null,"silver:compiler:definition:core:QNameAttrOccur"};
	/**
	 * Every local-attribute table below is sized by this count from Init, so getLocal and
	 * getNameOfLocalAttr accept keys from 0 up to this value minus one.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_syntax_flowSpecTrans;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized to the nonterminal's inherited attributes, but only read through
	 * getForwardInheritedAttributes; since hasForward returns false, nothing here is filled in.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NFlowSpecInh.num_inh_attrs];

	/**
	 * Indexed by the Init attribute constants and shared by all nodes of this production; each
	 * slot is null until initProductionAttributeDefinitions stores an equation there.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NFlowSpecInh.num_syn_attrs];
	/**
	 * Outer length 3 matches the child count; only slots 0 and 2 get inner arrays in the static
	 * block, so a lookup for child 1 yields null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * Each of the three children uses -1 here, so no child takes its inherited context from a type
	 * variable.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child field first holds whatever the constructor received, possibly an unevaluated
	 * thunk, and is overwritten with the demanded value the first time its getter runs.
	 */
	private Object child_transSyn;
	private Object child__G_1;
	private Object child_inh;

	/**
	 * Both singletons are created in the static block after the child tables, so they are ready
	 * once the class has loaded.
	 */
	public static final RTTIManager.Prodleton<PflowSpecTrans> prodleton;
	public static final NodeFactory<NFlowSpecInh> factory;

	static {
		// Only the QNameAttrOccur children (0 and 2) carry attribute tables; child 1 is a terminal.
		childInheritedAttributes[0] = new Lazy[NQNameAttrOccur.num_inh_attrs];
		// Translation-inherited tables are sized by the child's synthesized attributes, one inner
		// slot per translation attribute the child may carry.
		childTransInheritedAttributes[0] = new Lazy[NQNameAttrOccur.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NQNameAttrOccur.num_syn_attrs];
		childInheritedAttributes[2] = new Lazy[NQNameAttrOccur.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[NQNameAttrOccur.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[NQNameAttrOccur.num_syn_attrs];
		// Built last, after the child tables they expose through getChildInheritedAttributes, so
		// those tables are already allocated when they are read.
		prodleton = new Prodleton();
		factory = new Factory();
	}

	/**
	 * Passes the unique-invocation flag and location to the nonterminal base; the origin parameter
	 * is not kept by this class, and the children are stored unevaluated.
	 */
	public PflowSpecTrans(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_transSyn, final Object c__G_1, final Object c_inh, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		this.child_transSyn = c_transSyn;
		this.child__G_1 = c__G_1;
		this.child_inh = c_inh;
	}

	/**
	 * Shorthand for a non-unique invocation with the given origin.
	 */
	public PflowSpecTrans(final NOriginInfo origin, final Object c_transSyn, final Object c__G_1, final Object c_inh, final Object a_silver_core_location) {
		this(origin, false, c_transSyn, c__G_1, c_inh, a_silver_core_location);
	}

	/**
	 * Shorthand with no origin.
	 */
	public PflowSpecTrans(final boolean isUniqueInvocation, final Object c_transSyn, final Object c__G_1, final Object c_inh, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_transSyn, c__G_1, c_inh, a_silver_core_location);
	}

	/**
	 * The four-value form used by reify, constructDirect and the Factory: no origin and not
	 * unique.
	 */
	public PflowSpecTrans(final Object c_transSyn, final Object c__G_1, final Object c_inh, final Object a_silver_core_location) {
		this(null, c_transSyn, c__G_1, c_inh, a_silver_core_location);
	}

	/**
	 * Util.demand forces the stored value, and writing it back means later calls and getChildLazy
	 * see the evaluated child rather than the thunk.
	 */
	public final NQNameAttrOccur getChild_transSyn() {
		final NQNameAttrOccur result = (NQNameAttrOccur) Util.demand(this.child_transSyn);
		this.child_transSyn = result;
		return result;
	}

	/**
	 * Same demand-and-cache step for the '.' terminal.
	 */
	public final TDot_t getChild__G_1() {
		final TDot_t result = (TDot_t) Util.demand(this.child__G_1);
		this.child__G_1 = result;
		return result;
	}

	/**
	 * Same demand-and-cache step for the inherited-attribute name.
	 */
	public final NQNameAttrOccur getChild_inh() {
		final NQNameAttrOccur result = (NQNameAttrOccur) Util.demand(this.child_inh);
		this.child_inh = result;
		return result;
	}


	/**
	 * Forces the child; an index other than 0, 1 or 2 returns null rather than throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_transSyn();
		case 1: return this.getChild__G_1();
		case 2: return this.getChild_inh();
		default: return null;
		}
	}

	/**
	 * Returns the raw field without forcing it, so the result is a thunk until the matching getter
	 * has run once.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this.child_transSyn;
		case 1: return this.child__G_1;
		case 2: return this.child_inh;
		default: return null;
		}
	}

	/**
	 * No child of this production has a decoration site, so every index gives null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default: { return null; }
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	/**
	 * Reads the shared table directly; an index whose equation was never installed returns null.
	 */
	@Override
	public Lazy getSynthesized(final int index) {
		return PflowSpecTrans.synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PflowSpecTrans.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PflowSpecTrans.childInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return PflowSpecTrans.localTransInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return PflowSpecTrans.childTransInheritedAttributes[key];
	}

	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return PflowSpecTrans.localTransDecSites[key];
	}

	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return PflowSpecTrans.childTransDecSites[key];
	}

	/**
	 * Rebuilds the node from the undecorated forms of the two name children; the terminal needs no
	 * undecoration and is reused as stored, as is the location.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PflowSpecTrans(context.childUndecoratedLazy(i_transSyn), this.child__G_1, context.childUndecoratedLazy(i_inh), this.anno_silver_core_location);
	}

	/**
	 * The decoration machinery checks this before calling evalForward, so evalForward is reached
	 * only if this flag and the tables disagree.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Reaching here means a forward was requested from a production that declared none, which
		// is reported as an internal error.
		throw new SilverInternalError("Production " + this.getName() + " erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return PflowSpecTrans.forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return PflowSpecTrans.localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key) {
		return PflowSpecTrans.localDecSites[key];
	}

	@Override
	public boolean getLocalIsForward(final int key) {
		return PflowSpecTrans.localIsForward[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return PflowSpecTrans.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PflowSpecTrans.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:flow:syntax:flowSpecTrans";
	}

	/**
	 * Forces each child and unifies its runtime type with the declared one; a mismatch surfaces as
	 * a TraceException naming the child that failed.
	 */
	@Override
	public final TypeRep getType() {
		try {
			// Unify returning false is turned into an exception so that it goes through the same
			// catch and gains the child-specific message.
			if ( !TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), Reflection.getType(this.getChild_transSyn()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'transSyn' of production 'silver:compiler:definition:flow:syntax:flowSpecTrans'", e);
		}

		try {
			if ( !TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Dot_t"), Reflection.getType(this.getChild__G_1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:flow:syntax:flowSpecTrans'", e);
		}

		try {
			if ( !TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), Reflection.getType(this.getChild_inh()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'inh' of production 'silver:compiler:definition:flow:syntax:flowSpecTrans'", e);
		}

		// The result is the fixed FlowSpecInh type, since none of the child types carries a type
		// variable that could flow into it.
		return new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInh");
	}

	@Override
	public RTTIManager.Prodleton<PflowSpecTrans> getProdleton() { return prodleton; }

	/**
	 * Installs every equation into the shared tables; it must run before any node is decorated,
	 * otherwise the lookups above return null.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse joins the two children's unparses with a dot: children unparsing as "t" and "i"
		// give "t.i".
		PflowSpecTrans.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The nested StringCatter values defer the actual concatenation rather than
				// copying strings at each step.
				return new StringCatter((StringCatter) context
						.childDecorated(i_transSyn)
								.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new StringCatter(new StringCatter("."), (StringCatter) context
										.childDecorated(i_inh)
												.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur)));
			}
		};

		// Create the inhList collection only if no other definition has already installed it, so
		// pieces contributed elsewhere are kept.
		if (PflowSpecTrans.synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] == null) {
			PflowSpecTrans.synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = new CAinhList(silver.compiler.definition.flow.syntax.Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
		}

		// "syn.inh" with both full names, only when both attributes were found
		((CollectionAttribute) PflowSpecTrans.synthesizedAttributes[silver.compiler.definition.flow.syntax.Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The && short-circuits, so attrDcl is never demanded when either name failed to
				// resolve, and the result is the empty list instead of one entry.
				return ((Boolean) context
						.childDecorated(i_transSyn)
								.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFound__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue() && ((Boolean) context
										.childDecorated(i_inh)
												.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFound__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue()?
								Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object> (new Thunk.Evaluable<Object>() {
									// The list element is a thunk, so the declarations are
									// decorated and their full names read only when a consumer
									// reaches this element.
									@Override
									public final Object eval() {
										// Each attrDcl value is decorated with no inherited
										// attributes, which is enough for reading fullName from
										// the declaration info.
										return new StringCatter((StringCatter) ((Decorable) context
												.childDecorated(i_transSyn)
														.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
														.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo), new StringCatter(new StringCatter("."), (StringCatter) ((Decorable) context
																.childDecorated(i_inh)
																		.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
																		.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo)));
									}
								}), ConsCell.nil):
								ConsCell.nil;

			}
		});
		// Same install-if-absent guard for refList.
		if (PflowSpecTrans.synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] == null) {
			PflowSpecTrans.synthesizedAttributes[Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = new CArefList(silver.compiler.definition.flow.syntax.Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
		}

		((CollectionAttribute) PflowSpecTrans.synthesizedAttributes[silver.compiler.definition.flow.syntax.Init.silver_compiler_definition_flow_syntax_refList__ON__silver_compiler_definition_flow_syntax_FlowSpecInh]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// This production references no attributes, so its base contribution to refList is
				// empty.
				return ConsCell.nil;

			}
		});
		// The translation attribute name is looked up on whatever nonterminal this flow spec is
		// attached to, passed down through onNt.
		PflowSpecTrans.childInheritedAttributes[0][silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.flow.syntax.Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);

			}
		};
		// The inherited attribute is looked up on the type of the translation attribute
		PflowSpecTrans.childInheritedAttributes[2][silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Reading this demands child 0 decorated under the current node, so the second
				// name is resolved against the first attribute's type rather than against onNt.
				return context.childDecorated(i_transSyn)
						.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur);

			}
		};

		// The errors collection gets the same install-if-absent guard, since other definitions may
		// contribute to it as well.
		if (PflowSpecTrans.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] == null) {
			PflowSpecTrans.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = new CAerrors(silver.compiler.definition.flow.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
		}

		((CollectionAttribute) PflowSpecTrans.synthesizedAttributes[silver.compiler.definition.flow.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Fires only when the first name resolved and its declaration is either not
				// synthesized or not a translation attribute; a declaration that is both yields no
				// error.
				return ((Boolean) context
						.childDecorated(i_transSyn)
								.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue() && ( !((Boolean) ((Decorable) context
										.childDecorated(i_transSyn)
												.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
												.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue() || !((Boolean) ((Decorable) context
														.childDecorated(i_transSyn)
																.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
																.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isTranslation__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue())?
								Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk <Object> (new Thunk.Evaluable<Object> () {
									@Override
									public final Object eval() {
										// A Perr carries a location thunk and a message thunk, so
										// neither is computed until the error is reported.
										return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												// The error points at the source location of the
												// undecorated first name.
												return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_transSyn)))).getAnno_silver_core_location();
											}
										}), new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												// The message is the name as written followed by the
												// fixed explanation, for example "x is not a
												// translation attribute and so cannot be within a
												// flow type".
												return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_transSyn, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur), new StringCatter(" is not a translation attribute and so cannot be within a flow type") }, null);
											}
										}));
									}
								}), ConsCell.nil):
								ConsCell.nil;

			}
		});

		// Repeating the guard before each addPiece keeps every contribution working even if the
		// statements above are reordered or removed.
		if (PflowSpecTrans.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] == null) {
			PflowSpecTrans.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh] = new CAerrors(silver.compiler.definition.flow.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh);
		}

		((CollectionAttribute) PflowSpecTrans.synthesizedAttributes[silver.compiler.definition.flow.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInh]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Fires only when the second name resolved and its declaration is not inherited;
				// an unresolved name adds nothing here.
				return ((Boolean) context
						.childDecorated(i_inh)
								.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue() && !((Boolean) ((Decorable) context
										.childDecorated(i_inh)
												.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
												.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue()?
								Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk <Object> (new Thunk.Evaluable<Object> () {
									@Override
									public final Object eval() {
										return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												// The location comes from child 2 this time, so the
												// message points at the inherited-attribute name.
												return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_inh)))).getAnno_silver_core_location();
											}
										}), new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												// The message uses the second name as written, for
												// example "y is not an inherited attribute and so
												// cannot be within a flow type".
												return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_inh, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur), new StringCatter(" is not an inherited attribute and so cannot be within a flow type") }, null);
											}
										}));
									}
								}), ConsCell.nil):
								ConsCell.nil;

			}
		});
	}

	/**
	 * Runtime type information for this production, used to rebuild a node from an AST and to
	 * report its shape.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PflowSpecTrans> {
		@Override
		public PflowSpecTrans reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Annotation names and their ASTs are matched by position, so both arrays must have
			// the same length.
			assert(annotationNames.length == annotationASTs.length);
			int ia_silver_core_location = 0;

			{
				// The requested result type must unify with FlowSpecInh before any child is
				// touched, so a type mismatch fails early.
				TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInh");
				if (!TypeRep.unify(resultType, givenType)) {
					throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:syntax:flowSpecTrans AST.");
				}
			}

			// Exactly three child ASTs are required, counting the '.' terminal.
			if (childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:definition:flow:syntax:flowSpecTrans expected 3 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames =
			{
				"silver:core:location"
			};

			// The annotation list must equal ["silver:core:location"] in order; any missing or
			// extra name is rejected with both lists in the message.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:flow:syntax:flowSpecTrans expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			final Object c_transSyn;
			final Object c__G_1;
			final Object c_inh;
			final Object a_silver_core_location;

			// Each child is reified against its declared type, and a failure is rethrown with the
			// child's name, the child count and the child's position.
			try {
				c_transSyn = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:syntax:flowSpecTrans", "transSyn", 3, 0, e);
			}
			try {
				c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Dot_t"), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:syntax:flowSpecTrans", "_G_1", 3, 1, e);
			}
			try {
				c_inh = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[2]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:flow:syntax:flowSpecTrans", "inh", 3, 2, e);
			}

			// The single annotation is reified as a Location from position 0.
			try {
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:flow:syntax:flowSpecTrans", "silver:core:location", e);
			}
			// The reified values are already evaluated, but they pass through the same constructor
			// that accepts thunks.
			return new PflowSpecTrans(c_transSyn, c__G_1, c_inh, a_silver_core_location);
		}

		@Override
		public PflowSpecTrans constructDirect(final Object[] children, final Object[] annos) {
			// Children are read in order 0, 1, 2; the counter is then reset so the annotation is
			// read from annos[0].
			int counter = 0;
			final Object c_transSyn = children[counter];
			counter++;
			final Object c__G_1 = children[counter];
			counter++;
			final Object c_inh = children[counter];
			counter++;
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new PflowSpecTrans(c_transSyn, c__G_1, c_inh, a_silver_core_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:flow:syntax:flowSpecTrans";
		}

		@Override
		public RTTIManager.Nonterminalton<NFlowSpecInh> getNonterminalton() { return NFlowSpecInh.nonterminalton; }

		@Override
		public String getTypeUnparse() {
			// The signature shown for this production, with the '.' terminal written inline.
			return "top::FlowSpecInh ::= transSyn::QNameAttrOccur '.' inh::QNameAttrOccur ";
		}

		@Override
		public int getChildCount() { return 3; }

		@Override
		public int getAnnoCount() { return 1; }

		public String[] getOccursInh() { return PflowSpecTrans.occurs_inh; }

		@Override
		public String[] getChildTypes() { return PflowSpecTrans.childTypes; }

		@Override
		public Lazy[][] getChildInheritedAttributes() { return PflowSpecTrans.childInheritedAttributes; }
	}

	/**
	 * Builds nodes from positional child and annotation arrays, in the same order as
	 * constructDirect.
	 */
	public static final class Factory extends NodeFactory<NFlowSpecInh> {
		@Override
		public final NFlowSpecInh invoke(
				final OriginContext originCtx,
				final Object[] children, 
				final Object[] annotations) {
			// The origin context is not passed on; the four-value constructor leaves the origin
			// null.
			return new PflowSpecTrans(
					children[0],
					children[1],
					children[2],
					annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried function type: a three-parameter function with a "location" annotation,
			// applied in turn to QNameAttrOccur, Dot_t, QNameAttrOccur, then Location, and finally
			// giving FlowSpecInh.
			return new AppTypeRep(
					new AppTypeRep(
							new AppTypeRep(
									new AppTypeRep(
											new AppTypeRep(
													new FunctionTypeRep(3,  new String[] {"location"} ), 
													new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")
											),
											new BaseTypeRep("silver:compiler:definition:core:Dot_t")
									),
									new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")
							),
							new BaseTypeRep("silver:core:Location")
					),
					new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInh")
			);
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:flow:syntax:flowSpecTrans";
		}
	}

}
