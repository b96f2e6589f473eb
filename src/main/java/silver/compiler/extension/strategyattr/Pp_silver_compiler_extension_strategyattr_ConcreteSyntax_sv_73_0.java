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

import silver.compiler.definition.core.NName;
import silver.compiler.modification.lambda_fn.TArrow_t;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

/**
 * Production attribute evaluation.
 */
public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0 extends NStrategyExpr_c {

	/* Child attribute occurrence RTTI */
	/**
	 * The child index of the child _G_3.
	 */
	public static final int i__G_3 = 0;
	/**
	 * The child index of the child n.
	 */
	public static final int i_n = 1;
	/**
	 * The child index of the child _G_1.
	 */
	public static final int i__G_1 = 2;
	/**
	 * The child index of the child s.
	 */
	public static final int i_s = 3;
	/**
	 * The child types array: provides access to the child type names.
	 */
	public static final String[] childTypes =
		new String[] {null, "silver:compiler:definition:core:Name"
			, null, "silver:compiler:extension:strategyattr:StrategyExpr_c"
		};

	/* Local attribute RTTI */
	/**
	 * The number of local attributes.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0;
	/**
	 * The local attribute index: provides access to the attribute name.
	 */
	public static final String[] occurs_local =
		new String[num_local_attrs];

	/* Attribute RTTI table */
	/**
	 * Forward inherited attributes. Evaluate using {@link #getForwardInheritedAttributes(int)}.
	 */
	public static final @SuppressWarnings("unchecked") Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Synthesized attributes. Evaluate using {@link #getSynthesized(int)}.
	 */
	public static final @SuppressWarnings("unchecked") Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Child inherited attributes. Evaluate using {@link #getChildInheritedAttributes(int)}.
	 */
	public static final @SuppressWarnings("unchecked") Lazy[][] childInheritedAttributes = new Lazy[4][];
	/**
	 * Child transitive inherited attributes. Evaluate using {@link #getChildTransInheritedAttributes(int)}.
	 */
	public static final @SuppressWarnings("unchecked") Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
	/**
	 * Child transitive synthesized attribute decoration sites. Evaluate using {@link #getChildTransDecSites(int)}.
	 */
	public static final @SuppressWarnings("unchecked") Lazy[][] childTransDecSites = new Lazy[4][];
	/**
	 * Local attributes. Evaluate using {@link #getLocal(int)}.
	 */
	public static final @SuppressWarnings("unchecked") Lazy[] localAttributes = new Lazy[num_local_attrs];
	/**
	 * Local attribute decoration sites. Evaluate using {@link #getLocalDecSite(int)}.
	 */
	public static final @SuppressWarnings("unchecked") Lazy[] localDecSites = new Lazy[num_local_attrs];
	/**
	 * Local attribute forward indicator. Evaluate using {@link #getLocalIsForward(int)}.
	 */
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Local inherited attributes. Evaluate using {@link #getLocalInheritedAttributes(int)}.
	 */
	public static final @SuppressWarnings("unchecked") Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Local transitive inherited attributes. Evaluate using {@link #getLocalTransInheritedAttributes(int)}.
	 */
	public static final @SuppressWarnings("unchecked") Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	/**
	 * Local transitive synthesized attribute decoration sites. Evaluate using {@link #getLocalTransDecSites(int)}.
	 */
	public static final @SuppressWarnings("unchecked") Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * A static + constant buffer, since this list does not change.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};

	/**
	 * Every local slot is zero, which is the Java default, because nothing in this class assigns
	 * it.
	 */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		
		// Only the nonterminal children n and s get attribute tables; the terminal children _G_3
		// and _G_1 keep null rows, and their childTypes entries are null as well.
		childInheritedAttributes[i_n] = new Lazy[NName.num_inh_attrs];
		childTransInheritedAttributes[i_n] = new Lazy[NName.num_syn_attrs][];
		childTransDecSites[i_n] = new Lazy[NName.num_syn_attrs];
		childInheritedAttributes[i_s] = new Lazy[NStrategyExpr_c.num_inh_attrs];
		childTransInheritedAttributes[i_s] = new Lazy[NStrategyExpr_c.num_syn_attrs][];
		childTransDecSites[i_s] = new Lazy[NStrategyExpr_c.num_syn_attrs];
	}

	/* Child storage */
	
	private Object childRec;
	private Object childName;
	private Object childArrow;
	private Object childStrategy;

	/**
	 * Constructor given lots of subtrees.
	 * @param childRec Initial value for the child _G_3.
	 * @param childName Initial value for the child n.
	 * @param childArrow Initial value for the child _G_1.
	 * @param childStrategy Initial value for the child s.
	 * @param anno_silver_core_location The value for the location annotation.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0(final NOriginInfo origin, final boolean isUniqueInvocation, final Object childRec, final Object childName, final Object childArrow, final Object childStrategy, final Object anno_silver_core_location) {
		// The origin argument is not passed to the superclass or stored anywhere, so every
		// constructor ends up ignoring it.
		super(isUniqueInvocation, anno_silver_core_location);
		
		this.childRec = childRec;
		this.childName = childName;
		this.childArrow = childArrow;
		this.childStrategy = childStrategy;
		
	}
	/**
	 * Constructor given lots of subtrees and explicit origin identifier.
	 * @param childRec Initial value for the child _G_3.
	 * @param childName Initial value for the child n.
	 * @param childArrow Initial value for the child _G_1.
	 * @param childStrategy Initial value for the child s.
	 * @param anno_silver_core_location The value for the location annotation.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0(final NOriginInfo origin, final Object childRec, final Object childName, final Object childArrow, final Object childStrategy, final Object anno_silver_core_location) {
		// The constructor without a uniqueness flag passes false.
		this(origin, false, childRec, childName, childArrow, childStrategy, anno_silver_core_location);
	}
	/**
	 * Constructor given lots of subtrees and a uniqueness flag, with no origin.
	 * @param childRec Initial value for the child _G_3.
	 * @param childName Initial value for the child n.
	 * @param childArrow Initial value for the child _G_1.
	 * @param childStrategy Initial value for the child s.
	 * @param anno_silver_core_location The value for the location annotation.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0(final boolean isUniqueInvocation, final Object childRec, final Object childName, final Object childArrow, final Object childStrategy, final Object anno_silver_core_location) {
		// The uniqueness constructor supplies a null origin.
		this(null, isUniqueInvocation, childRec, childName, childArrow, childStrategy, anno_silver_core_location);
	}
	/**
	 * Constructor given lots of subtrees and has no origin.
	 * @param childRec Initial value for the child _G_3.
	 * @param childName Initial value for the child n.
	 * @param childArrow Initial value for the child _G_1.
	 * @param childStrategy Initial value for the child s.
	 * @param anno_silver_core_location The value for the location annotation.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0(final Object childRec, final Object childName, final Object childArrow, final Object childStrategy, final Object anno_silver_core_location) {
		this(null, childRec, childName, childArrow, childStrategy, anno_silver_core_location);
	}

	/**
	 * Retrieve the _G_3 child.
	 * @return The TRec_t located at this node's _G_3 child.
	 */
	public final TRec_t getChild__G_3() {
		// Demanding the child forces it if it is still lazy, and the forced value is stored back
		// so that later calls return the same object and do not evaluate it again; the other child
		// getters do the same.
		TRec_t undecChild = (TRec_t)Util.demand(childRec);
		childRec = undecChild;
		return undecChild;
	}
	/**
	 * Retrieve the n child.
	 * @return The NName located at this node's n child.
	 */
	public final NName getChild_n() {
		NName undecChild = (NName)Util.demand(childName);
		childName = undecChild;
		return undecChild;
	}
	/**
	 * Retrieve the _G_1 child.
	 * @return The TArrow_t located at this node's _G_1 child.
	 */
	public final TArrow_t getChild__G_1() {
		TArrow_t undecChild = (TArrow_t)Util.demand(childArrow);
		childArrow = undecChild;
		return undecChild;
	}
	/**
	 * Retrieve the s child.
	 * @return The NStrategyExpr_c located at this node's s child.
	 */
	public final NStrategyExpr_c getChild_s() {
		NStrategyExpr_c undecChild = (NStrategyExpr_c)Util.demand(childStrategy);
		childStrategy = undecChild;
		return undecChild;
	}
	/**
	 * Indexes 0 to 3 follow the i_ constants above, and any other index returns null rather than
	 * throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0:
			return getChild__G_3();
		case 1:
			return getChild_n();
		case 2:
			return getChild__G_1();
		case 3:
			return getChild_s();
		default:
			return null;
		}
	}
	/**
	 * This returns the stored child without forcing it, so it may be a thunk or an already
	 * demanded value depending on whether the matching getter has run.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0:
			return childRec;
		case 1:
			return childName;
		case 2:
			return childArrow;
		case 3:
			return childStrategy;
		default:
			return null;
		}
	}
	/**
	 * No child of this production has a decoration site, so every index returns null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		
		
		
		default:
			return null;
		}
	}
	
	/**
	 * This must stay equal to the length of childTypes and to the switch cases above.
	 */
	@Override
	public final int getNumberOfChildren() {
		return 4;
	}

	/**
	 * Indexes are attribute numbers from Init for StrategyExpr_c; only unparse and ast have
	 * equations here, so other slots return null.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	/**
	 * The row is null for the terminal children _G_3 and _G_1.
	 */
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		
		// Undecorating rebuilds the node from the undecorated forms of children 1 and 3 as held by
		// the decorated context, but reuses the stored terminal children and location as they are,
		// because those are not decorated through this node.
		return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0(childRec, context.childUndecoratedLazy(i_n), childArrow, context.childUndecoratedLazy(i_s), anno_silver_core_location);
	}
	@Override
	public boolean hasForward() {
		return false;
	}
	/**
	 * hasForward returns false, so this is reached only if a caller ignores that, and it fails
	 * loudly instead of returning a node.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0 erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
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
		return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0";
	}
	/**
	 * Each child's runtime type is unified with its declared type, and each child is forced to do
	 * so; a mismatch is reported with the name of the child that failed.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:Rec_t"), Reflection.getType(getChild__G_3()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_n()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'n' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:lambda_fn:Arrow_t"), Reflection.getType(getChild__G_1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(getChild_s()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
	}

	/* post-constructor, init forward, inh, and syn */
	static void initProductionAttributeDefinitions() {
		
		
		// occurs on contexts: top.unparse
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			@SuppressWarnings("unchecked")
			public final Object eval(final DecoratedNode context) {
				// The unparse result is built as a tree of StringCatter parts, for example "rec ",
				// then name x, then " -> (", then the unparse of s, then ")", giving "rec x ->
				// (...)".
				OriginContext originCtx = context.originCtx;
				// top.unparse = "rec " ++ n.name ++ " -> (" ++ s.unparse ++ ")";
				return new StringCatter(new StringCatter("rec "), new StringCatter((StringCatter)context.childDecorated(i_n).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new StringCatter(new StringCatter(" -> ("), new StringCatter((StringCatter)context.childDecorated(i_s).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter(")")))));
			}
		};
		// occurs on contexts: top.ast
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			@SuppressWarnings("unchecked")
			public final Object eval(final DecoratedNode context) {
				// The ast equation passes every argument lazily: n undecorated, the ast of s, the
				// inherited givenGenName, and a thunk for the location, so none of them is
				// computed until recComb asks for it.
				OriginContext originCtx = context.originCtx;
				// top.ast = recComb(false, n, s.ast, top.givenGenName, location of the decorated term)
				return new PrecComb(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_n)), context.childDecoratedSynthesizedLazy(i_s, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new Thunk<Object>((new Thunk.Evaluable<Object>() {
					// The location comes from the term that was decorated, not from this node's
					// own annotation field, and the thunk defers that lookup until the location is
					// actually read.
					public final Object eval() {
						return ((Alocation)Util.uncheckedCast((PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)))).getAnno_silver_core_location();
					}
				})));
			}
		};
		
		

	// Only child s receives an inherited equation, and it is givenGenName copied unchanged from
	// this node, so the s subtree sees the same value that ast passes to recComb; child n gets no
	// inherited equations, since its row is allocated but left unfilled.
	childInheritedAttributes[i_s][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			@SuppressWarnings("unchecked")
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// top.givenGenName
				return context.inherited(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c);
			}
		};

	}

	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0> {
		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The annotation name and value arrays must line up, because the location is read from
			// annotationASTs at the index matching its name.
			assert annotationNames.length == annotationASTs.length;
			
			// Location is the only annotation, so its index is always 0, which the name check
			// below enforces.
			int locationIndex = 0;
			
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
			// The requested result type must unify with StrategyExpr_c before any child is
			// reified; otherwise a SilverError names both types.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0 AST.");
			}
			
			// Exactly four child ASTs are required, in the same order as the constructor
			// parameters.
			if(childASTs.length != 4) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0 expected 4 child(ren), but got " + childASTs.length + ".");
			}
			
			String[] expectedAnnotationNames = new String[]{"silver:core:location"};
			// The annotation names must match exactly, in order, the single name
			// silver:core:location, so a missing or extra annotation is rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			// Children are reified in index order and each failure is wrapped with the child's
			// name, the child count 4 and its index, so an error identifies the failing child.
			Object childReifiedRec = null;
			try {
				childReifiedRec = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:Rec_t"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0", "_G_3", 4, 0, e);
			}
			Object childReifiedName = null;
			try {
				childReifiedName = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0", "n", 4, 1, e);
			}
			Object childReifiedArrow = null;
			try {
				childReifiedArrow = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:lambda_fn:Arrow_t"), childASTs[2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0", "_G_1", 4, 2, e);
			}
			Object childReifiedStrategy = null;
			try {
				childReifiedStrategy = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[3]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0", "s", 4, 3, e);
			}
			Object reifiedLocation = null;
			try {
				reifiedLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0", "silver:core:location", e);
			}
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0(childReifiedRec, childReifiedName, childReifiedArrow, childReifiedStrategy, reifiedLocation);
		}
		/**
		 * The children array must hold at least four entries and the annotations array at least
		 * one; the counter is set back to 0 because annotations are numbered separately from
		 * children.
		 */
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0 constructDirect(final Object[] children, final Object[] annotations) {
			int counter = 0;
			final Object reifiedRec = children[counter];
			counter++;
			final Object reifiedName = children[counter];
			counter++;
			final Object reifiedArrow = children[counter];
			counter++;
			final Object reifiedStrategy = children[counter];
			counter++;
			counter = 0;
			final Object reifiedLocation = annotations[counter];
			counter++;
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0(reifiedRec, reifiedName, reifiedArrow, reifiedStrategy, reifiedLocation);
		}
		@Override
		public String getName() { return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0"; }
		@Override
		public RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() { return NStrategyExpr_c.nonterminalton; }
		@Override
		public String getTypeUnparse() { return " => top::StrategyExpr_c ::= 'rec' n::Name Arrow_t s::StrategyExpr_c "; }
		@Override
		public int getChildCount() { return 4; }
		@Override
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() { return occurs_inh; }
		@Override
		public String[] getChildTypes() { return childTypes; }
		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	@Override
	public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0> getProdleton() { return prodleton; }
	
	/**
	 * Reference to the (singleton) RTTI object for this production.
	 */
	public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0> prodleton = new Prodleton();

	public static final class Factory extends NodeFactory<NStrategyExpr_c> {
		/**
		 * Children are passed by position with no type check here; a wrong type surfaces only when
		 * the matching getter casts it.
		 */
		public final NStrategyExpr_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0(children[0], children[1], children[2], children[3], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// The curried type reads as Rec_t, Name, Arrow_t, StrategyExpr_c, then the location
			// annotation, producing StrategyExpr_c; FunctionTypeRep records four positional
			// parameters plus one named one.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:Rec_t")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:modification:lambda_fn:Arrow_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0";
		}
	}
	
	public static final NodeFactory<NStrategyExpr_c> factory = new Factory();
}
