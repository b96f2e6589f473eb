/*
 * Represents one concrete-syntax production for a strategy expression written as the keyword
 * onceTopDown, a left paren, an inner StrategyExpr_c named s, and a right paren, plus a location
 * annotation. The four children are held as plain Objects that may still be lazy; each getter
 * demands its child once and writes the result back into the field. Static tables indexed by
 * attribute slot hold the equations that initProductionAttributeDefinitions installs: an unparse
 * string, an ast built as a PonceTopDown node, and an inherited givenGenName passed down to child
 * s. Prodleton rebuilds a node from a generic AST after checking the type, child count and
 * annotations. Factory builds a node from positional arrays.
 */
package silver.compiler.extension.strategyattr;

import common.Lazy;
import common.Thunk;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0 extends silver.compiler.extension.strategyattr.NStrategyExpr_c {

	/**
	 * Child positions: 0 is the keyword token, 1 the left paren, 2 the nested expression s, and 3
	 * the right paren. Every switch, constructor argument list and array access in this class uses
	 * this same order.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_s = 2;
	public static final int i__G_0 = 3;

	/**
	 * Only position 2 names a nonterminal type; the three terminal children have no entry and stay
	 * null.
	 */
	@SuppressWarnings("unchecked")
	public static final String[] childTypes = {
		null,
		null,
		"silver:compiler:extension:strategyattr:StrategyExpr_c",
		null
	};

	/**
	 * Sized from a counter in Init. The occurs_local entries are never filled here, so
	 * getNameOfLocalAttr returns null for any valid index.
	 */
	public static final int num_local_attrs = silver.compiler.extension.strategyattr.Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Has one slot per inherited attribute of the nonterminal. Nothing in this class fills it.
	 */
	@SuppressWarnings("unchecked")
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

	/**
	 * Indexed by the Init slot of each synthesized attribute. A slot stays null until
	 * initProductionAttributeDefinitions fills it, and also stays null when this production
	 * defines no equation for that attribute.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer arrays have length 4, one row per child. Only row i_s is allocated, in the static
	 * block below, so the rows for the three token children stay null.
	 */
	@SuppressWarnings("unchecked")
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	@SuppressWarnings("unchecked")
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
	@SuppressWarnings("unchecked")
	public static final Lazy[][] childTransDecSites = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[i_s] = new Lazy[num_inh_attrs];
		childTransInheritedAttributes[i_s] = new Lazy[num_syn_attrs][];
		childTransDecSites[i_s] = new Lazy[num_syn_attrs];
	}

	/**
	 * Holds one entry per child in position order. All entries are -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/*
	 * Child access
	 */

	private Object childOnceTopDown;

	/**
	 * Each child field starts out holding whatever the constructor received, which may be a thunk.
	 * After its getter runs, the field holds the demanded value.
	 */
	private Object childLParen;

	private Object child_s;

	private Object childRParen;

	/**
	 * Passes the stored child through Util.demand, casts the result to the token type, and stores
	 * it back. Later calls and getChildLazy then see the cached value. The cast throws
	 * ClassCastException if the stored value has a different type.
	 */
	public final silver.compiler.extension.strategyattr.TOnceTopDown_t getChild__G_3() {
		silver.compiler.extension.strategyattr.TOnceTopDown_t undecChild = (silver.compiler.extension.strategyattr.TOnceTopDown_t) Util.demand(childOnceTopDown);
		childOnceTopDown = undecChild;
		return undecChild;
	}

	public final silver.compiler.definition.core.TLParen_t getChild__G_2() {
		silver.compiler.definition.core.TLParen_t undecChild = (silver.compiler.definition.core.TLParen_t) Util.demand(childLParen);
		childLParen = undecChild;
		return undecChild;
	}

	public final silver.compiler.extension.strategyattr.NStrategyExpr_c getChild_s() {
		silver.compiler.extension.strategyattr.NStrategyExpr_c undecChild = (silver.compiler.extension.strategyattr.NStrategyExpr_c) Util.demand(child_s);
		child_s = undecChild;
		return undecChild;
	}

	public final silver.compiler.definition.core.TRParen_t getChild__G_0() {
		silver.compiler.definition.core.TRParen_t undecChild = (silver.compiler.definition.core.TRParen_t) Util.demand(childRParen);
		childRParen = undecChild;
		return undecChild;
	}

	/**
	 * Dispatches by position 0 to 3 to the typed getters, so the returned child is demanded. Any
	 * other index returns null instead of throwing.
	 */
	public final Object getChild(final int index) {
		switch(index) {
		case 0:
			return getChild__G_3();
		case 1:
			return getChild__G_2();
		case 2:
			return getChild_s();
		case 3:
			return getChild__G_0();
		default:
			return null;
		}
	}

	/**
	 * Returns the raw field without demanding it. This is a thunk only if no getter has run yet;
	 * otherwise it is the cached value.
	 */
	public final Object getChildLazy(final int index) {
		switch(index) {
		case 0:
			return childOnceTopDown;
		case 1:
			return childLParen;
		case 2:
			return child_s;
		case 3:
			return childRParen;
		default:
			return null;
		}
	}

	/**
	 * No child of this production has a decoration site, so every index yields null.
	 */
	public final common.Lazy getChildDecSite(final int index) {
		switch(index) {
		default:
			return null;
		}
	}
	/**
	 * Must match Prodleton.getChildCount and the length of the per-child arrays, all of which are
	 * 4.
	 */
	public final int getNumberOfChildren() {
		return 4;
	}

	/**
	 * The index must be below num_syn_attrs, or the array access throws. Slots without an equation
	 * return null.
	 */
	public final Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	/**
	 * Valid keys run from 0 to num_local_attrs - 1.
	 */
	public final Lazy[] getLocalInheritedAttributes(final int key){
		return localInheritedAttributes[key];
	}

	/**
	 * Key i_s returns the inherited row of child s. Keys 0, 1 and 3 return null.
	 */
	public final Lazy[] getChildInheritedAttributes(final int key){
		return childInheritedAttributes[key];
	}

	public final Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	public final Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	public final common.Lazy[] getLocalTransDecSites(final int key){
		return localTransDecSites[key];
	}
	public final common.Lazy[] getChildTransDecSites(final int key){
		return childTransDecSites[key];
	}

	/**
	 * Builds a new node that reuses the token children and the location annotation exactly as they
	 * are stored. Child s is taken from context.childUndecoratedLazy(i_s), so the copy holds the
	 * undecorated form of the inner expression.
	 */
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return new silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0(childOnceTopDown, childLParen, context.childUndecoratedLazy(i_s), childRParen, anno_silver_core_location);
	}
	/**
	 * Because this is false, evalForward should never be reached. If it is called, it throws
	 * SilverInternalError.
	 */
	public final boolean hasForward() {
		return false;
	}
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0 erroneously claimed to forward");
	}
	public final Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	public final Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public final boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	/**
	 * The same name string is returned by Prodleton.getName and Factory.toString.
	 */
	public final String getName() {
		return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0";
	}
	/**
	 * Checks each child in position order by unifying its declared base type with the runtime type
	 * of the demanded child, then returns StrategyExpr_c. A failed unification throws
	 * SilverInternalError, and any SilverException is wrapped in a TraceException that names the
	 * failing child.
	 */
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:OnceTopDown_t"),
					common.Reflection.getType(getChild__G_3()))) {
				throw new common.exceptions.SilverInternalError(
				"Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException(
				"While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0'",
				e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"),
					common.Reflection.getType(getChild__G_2()))) {
				throw new common.exceptions.SilverInternalError(
				"Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException(
				"While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0'",
				e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"),
					common.Reflection.getType(getChild_s()))) {
				throw new common.exceptions.SilverInternalError(
				"Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException(
				"While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0'",
				e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"),
					common.Reflection.getType(getChild__G_0()))) {
				throw new common.exceptions.SilverInternalError(
				"Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException(
				"While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0'",
				e);
		}
		return new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
	}

	/**
	 * Installs three equations: unparse and ast as synthesized attributes on this node, and
	 * givenGenName as an inherited attribute for child s. Until this runs, the matching table
	 * slots are null.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c();
		synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c();
		childInheritedAttributes[i_s][silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c();
	}
	/**
	 * Concatenates three StringCatter parts lazily. For example, a child whose unparse is "id"
	 * gives "onceTopDown(id)".
	 */
	private static final class silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c implements Lazy {
		public silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c() {
			super();
		}
		@Override
		public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return new common.StringCatter(
					new common.StringCatter("onceTopDown("),
					new common.StringCatter(
							(common.StringCatter)context.childDecorated(i_s).synthesized(silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),
							new common.StringCatter(")")));
		}
	}
	/**
	 * Builds the abstract node PonceTopDown. It passes false as the first argument, then the
	 * child's ast as a lazy value, then this node's own inherited givenGenName as a lazy value,
	 * and last a thunk for the location.
	 */
	private static final class silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c implements Lazy {
		public silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c() {
			super();
		}
		@Override
		public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return new silver.compiler.extension.strategyattr.PonceTopDown(
					false,
					context.childDecoratedSynthesizedLazy(i_s, silver.compiler.extension.strategyattr.Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),
					context.contextInheritedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),
					new common.Thunk<Object>(new Thunk.Evaluable<Object>() {
						@SuppressWarnings("unchecked")
						public final Object eval() {
							return ((silver.core.Alocation)common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(
									new common.OriginContext(context.getNode(), null), context))).
									getAnno_silver_core_location();
						}
					}));
		}
	}
	/**
	 * Gives child s a name derived from this node's own givenGenName, using the String Semigroup
	 * append. For example, an inherited "foo" becomes "foo_onceTopDown_arg".
	 */
	private static final class silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c implements Lazy {
		public silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c() {
			super();
		}
		@Override
		public final Object eval(final common.DecoratedNode context) {
			common.OriginContext originCtx = context.originCtx;
			return (new silver.core.Isilver_core_Semigroup_String()).getMember_append().
					invoke(new common.OriginContext(context.getNode(), null),
							new Object [] {
							context.contextInheritedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),
							new common.StringCatter("_onceTopDown_arg")}, null);
		}
	}
	/**
	 * Holds the runtime type information for this production. reify checks a generic AST against
	 * the production's shape before it builds a node.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0> {
		public silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0 reify(
			final NAST origAST,
			final common.ConsCell rules,
			final common.TypeRep resultType,
			final NAST[] childASTs,
			final String[] annotationNames,
			final NAST[] annotationASTs) {
			// The assert only runs when assertions are enabled, so in normal runs the two lengths
			// are not compared here.
			assert(annotationNames.length == annotationASTs.length);
			int locationIndex = 0;
			common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
			// The requested result type must unify with StrategyExpr_c, or a SilverError is
			// thrown. Unification may also bind type variables inside resultType.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() +
										", but found " + givenType.toString() +
										" production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0 AST.");
			}
			if (childASTs.length != 4) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0 expected 4 child(ren), but got " + childASTs.length + ".");
			}
			// Arrays.equals compares both length and order. Any annotation list other than exactly
			// one "silver:core:location" is therefore rejected, including an empty list.
			final String[] expectedAnnotationNames = new String[] {
				"silver:core:location"};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0 expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			// Each child is reified against its declared type in position order. A failure is
			// rethrown as ChildReifyTraceException, carrying the production name, the child name,
			// the child count 4 and the child's position.
			Object c_onceTopDown = null;
			try {
				c_onceTopDown = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:OnceTopDown_t"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0", "_G_3", 4, 0, e);
			}
			Object c_lParen = null;
			try {
				c_lParen = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0", "_G_2", 4, 1, e);
			}
			Object c_s = null;
			try {
				c_s = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[2]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0", "s", 4, 2, e);
			}
			Object c_rParen = null;
			try {
				c_rParen = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0", "_G_0", 4, 3, e);
			}

			// The location annotation is reified as silver:core:Location from the first annotation
			// AST. A failure is wrapped with the annotation's name.
			Object annotation_silver_core_location = null;
			try {
				annotation_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0", "silver:core:location", e);
			}
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0(c_onceTopDown, c_lParen, c_s, c_rParen, annotation_silver_core_location);
		}
		/**
		 * Reads children from positions 0 to 3 in order, then resets the counter to read the
		 * location from annos[0]. Arrays that are too short throw ArrayIndexOutOfBoundsException,
		 * and any extra entries are ignored.
		 */
		public final Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0 constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c_onceTopDown = children[counter];
			counter++;
			Object c_lParen = children[counter];
			counter++;
			Object c_s = children[counter];
			counter++;
			Object c_rParen = children[counter];
			counter++;
			counter = 0;
			Object annotation_silver_core_location = annos[counter];
			counter++;
			return new silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0(
				c_onceTopDown, c_lParen, c_s, c_rParen, annotation_silver_core_location);
		}
		public final String getName() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0";
		}
		public final common.RTTIManager.Nonterminalton<silver.compiler.extension.strategyattr.NStrategyExpr_c> getNonterminalton() {
			return silver.compiler.extension.strategyattr.NStrategyExpr_c.nonterminalton;
		}
		/**
		 * Gives the production's signature for display, with the two paren terminals shown as
		 * literals.
		 */
		public final String getTypeUnparse(){
			return " => top::StrategyExpr_c ::= 'onceTopDown' '(' s::StrategyExpr_c ')' ";
		}
		public final int getChildCount() {
			return 4;
		}
		public final int getAnnoCount() {
			return 1;
		}
		/**
		 * occurs_inh is inherited from the superclass and is returned as is.
		 */
		public final String[] getOccursInh(){
			return occurs_inh;
		}
		public final String[] getChildTypes(){
			return childTypes;
		}
		public final common.Lazy[][] getChildInheritedAttributes(){
			return childInheritedAttributes;
		}
	}
	public final common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0> getProdleton() {
		return prodleton;
	}
	/**
	 * Both the prodleton and the factory are shared, stateless instances that every node of this
	 * production uses.
	 */
	public static final common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0> prodleton = new Prodleton();
	public static final common.NodeFactory<NStrategyExpr_c> factory = new Factory();
 /**
  * Passes isUniqueInvocation and the location annotation to the superclass and stores the children
  * exactly as given, possibly lazy. The origin argument is accepted but neither stored nor
  * forwarded.
  */
 public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_onceTopDown, final Object c_lParen, final Object c_s, final Object c_rParen, final Object annotation_silver_core_location) {
		super(isUniqueInvocation, annotation_silver_core_location);
		childOnceTopDown = c_onceTopDown;
		childLParen = c_lParen;
		child_s = c_s;
		childRParen = c_rParen;
}
  /**
   * Defaults isUniqueInvocation to false.
   */
  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0(final NOriginInfo origin, final Object c_onceTopDown, final Object c_lParen, final Object c_s, final Object c_rParen, final Object annotation_silver_core_location) {
		this(origin, false, c_onceTopDown, c_lParen, c_s, c_rParen, annotation_silver_core_location);
}

	/**
	 * Defaults origin to null.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0(final boolean isUniqueInvocation, final Object c_onceTopDown, final Object c_lParen, final Object c_s, final Object c_rParen, final Object annotation_silver_core_location) {
		this(null, isUniqueInvocation, c_onceTopDown, c_lParen, c_s, c_rParen, annotation_silver_core_location);
	}

	/**
	 * Defaults both values by chaining through the constructor at 402 to the one at 395, so origin
	 * is null and isUniqueInvocation is false.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0(final Object c_onceTopDown, final Object c_lParen, final Object c_s, final Object c_rParen, final Object annotation_silver_core_location) {
		this(null, c_onceTopDown, c_lParen, c_s, c_rParen, annotation_silver_core_location);
	}

	/**
	 * invoke picks children by the position constants and takes the location from annotations[0].
	 * The originCtx argument is not used.
	 */
	public static final class Factory extends common.NodeFactory<NStrategyExpr_c> {
		public final NStrategyExpr_c invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0(
				children[i__G_3], children[i__G_2], children[i_s], children[i__G_0], annotations[0]);
		}
		/**
		 * Builds a curried function type with four positional parameters and one named parameter,
		 * location. It applies the child types in position order, then Location, and finally the
		 * result type StrategyExpr_c.
		 */
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(
					new common.FunctionTypeRep(4, new String [] {"location"}),
					new common.BaseTypeRep("silver:compiler:extension:strategyattr:OnceTopDown_t")),
					new common.BaseTypeRep("silver:compiler:definition:core:LParen_t")),
					new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")),
					new common.BaseTypeRep("silver:compiler:definition:core:RParen_t")),
					new common.BaseTypeRep("silver:core:Location")),
					new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
		}
		public final String toString(){
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0";
		}
	}
}
