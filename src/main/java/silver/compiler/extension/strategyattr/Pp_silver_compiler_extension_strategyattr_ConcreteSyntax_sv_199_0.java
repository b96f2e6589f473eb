/*
 * Implements the concrete-syntax node for `'innermost' '(' s::StrategyExpr_c ')'`, a
 * StrategyExpr_c production with four children and one location annotation. Static tables hold the
 * attribute equations shared by every instance, and initProductionAttributeDefinitions fills them:
 * unparse text, the ast built as a Pinnermost, and the givenGenName passed down to child s.
 * Children are kept as possibly unevaluated values and are forced and cached by the typed getters.
 * Prodleton rebuilds instances from reflected ASTs, and Factory builds them from positional
 * arrays; both rely on the child order 0..3 and a single location annotation.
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

import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

/**
 * Abstract production 'p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0'
 * <p>
 * Container for parse tree child elements, decorated dynamically by {@link common.DecoratedNode}
 */
public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0 extends NStrategyExpr_c {
	/**
	 * Child index constants in source order; they match the cases of getChild and getChildLazy,
	 * and i_s also indexes the per-child attribute tables.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_s = 2;
	public static final int i__G_0 = 3;
	/**
	 * Only child s, the sole nonterminal child, gets a type name; the three terminal slots are
	 * null.
	 */
	public static final String[] childTypes = {null, null, "silver:compiler:extension:strategyattr:StrategyExpr_c", null};
	/**
	 * The count comes from Init, and every local-attribute table below is sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Shared by all instances and indexed by the attribute numbers defined in Init; entries stay
	 * null until filled.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr_c.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr_c.num_syn_attrs];
	/**
	 * One slot per child; only the slot at i_s is filled, in the static block, so the others stay
	 * null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
	public static final Lazy[][] childTransDecSites = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * Each of the four children gets -1 here.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0> prodleton = new Prodleton();
	public static final NodeFactory<NStrategyExpr_c> factory = new Factory();

	// Child values
	private Object _G_3;
	private Object _G_2;
	private Object s;
	private Object _G_0;

	// Attribute tables for child s
	static {
		// Child s is the only nonterminal child, so only it needs inherited tables, sized by the
		// StrategyExpr_c inherited count; its translation tables are sized by the synthesized
		// count.
		childInheritedAttributes[i_s] = new Lazy[NStrategyExpr_c.num_inh_attrs];
			childTransInheritedAttributes[i_s] = new Lazy[NStrategyExpr_c.num_syn_attrs][];
			childTransDecSites[i_s] = new Lazy[NStrategyExpr_c.num_syn_attrs];
	}
	/**
	 * Fills the shared equation slots; until it runs, getSynthesized and
	 * getChildInheritedAttributes return null for these attributes.
	 */
	static void initProductionAttributeDefinitions() {
		(silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0.synthesizedAttributes)[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Joins three StringCatter parts, so a child that unparses to "all(id)" gives
				// "innermost(all(id))".
				return new StringCatter(new StringCatter("innermost("), new StringCatter(((StringCatter)(context.childDecorated(i_s)).synthesized((int)(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c))), new StringCatter(")")));
			}
		};
		(silver.compiler.extension.strategyattr.Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0.synthesizedAttributes)[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The child's ast and the inherited givenGenName are passed as lazy references,
				// and the location is wrapped in a Thunk, so none of them is evaluated until
				// Pinnermost demands it.
				return new Pinnermost(false, context.childDecoratedSynthesizedLazy(i_s, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new Thunk(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Looks up the term this node was decorated from and reads its location
						// annotation, casting it to Alocation to reach the getter.
						return ((Alocation)(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
					}
				}));
			}
		};
		(childInheritedAttributes[i_s])[Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Uses the String Semigroup append to give child s its own name; a parent
				// givenGenName of "foo" becomes "foo_innermost_arg", so names stay distinct at
				// each nesting level.
				return (new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter("_innermost_arg")}, null);
			}
		};
		
	}

	/**
	 * isUniqueInvocation and location go to the superclass; the children are stored as given,
	 * without forcing them.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0(final NOriginInfo origin, final boolean isUniqueInvocation, final Object __G_3, final Object __G_2, final Object s, final Object __G_0, final Object location) {
		super(isUniqueInvocation, location);
			// Set children
		this._G_3 = __G_3;
		this._G_2 = __G_2;
		this.s = s;
		this._G_0 = __G_0;
	}
	/**
	 * Defaults isUniqueInvocation to false.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0(final NOriginInfo origin, final Object __G_3, final Object __G_2, final Object s, final Object __G_0, final Object location){
		this(origin, false, __G_3, __G_2, s, __G_0, location);
	}
	
	/**
	 * Defaults the origin to null.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0(final boolean isUniqueInvocation, final Object __G_3, final Object __G_2, final Object s, final Object __G_0, final Object location){
		this(null, isUniqueInvocation, __G_3, __G_2, s, __G_0, location);
	}
	
	/**
	 * Shortest form, used by reify, the factories and evalUndecorate; it reaches the main
	 * constructor with a null origin and false.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0(final Object __G_3, final Object __G_2, final Object s, final Object __G_0, final Object location){
		this(null, __G_3, __G_2, s, __G_0, location);
	}

	@SuppressWarnings("unchecked")
	public final TInnermost_t getChild__G_3() {
		// Util.demand forces a pending value; writing the result back means later calls skip
		// re-evaluation. A value of the wrong type fails at the cast.
		TInnermost_t undecorated = (TInnermost_t)Util.demand(_G_3);
		_G_3 = undecorated;
		return undecorated;
	}
	@SuppressWarnings("unchecked")
	public final TLParen_t getChild__G_2() {
		// Same force-and-cache pattern as the other getters, for the left-parenthesis terminal.
		TLParen_t undecorated = (TLParen_t)Util.demand(_G_2);
		_G_2 = undecorated;
		return undecorated;
	}
	@SuppressWarnings("unchecked")
	public final NStrategyExpr_c getChild_s() {
		// Returns the undecorated child; decorated access goes through the DecoratedNode instead.
		NStrategyExpr_c undecorated = (NStrategyExpr_c)Util.demand(s);
		s = undecorated;
		return undecorated;
	}
	@SuppressWarnings("unchecked")
	public final TRParen_t getChild__G_0() {
		// Same force-and-cache pattern, for the right-parenthesis terminal.
		TRParen_t undecorated = (TRParen_t)Util.demand(_G_0);
		_G_0 = undecorated;
		return undecorated;
	}

	/**
	 * Forces the child at the index; any index outside 0..3 yields null.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild__G_3();
		case 1: return this.getChild__G_2();
		case 2: return this.getChild_s();
		case 3: return this.getChild__G_0();
		default: return null;
		}
	}
	/**
	 * Returns the stored value without forcing it, so a pending child stays pending.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this._G_3;
		case 1: return this._G_2;
		case 2: return this.s;
		case 3: return this._G_0;
		default: return null;
		}
	}
	/**
	 * No child has a decoration site, so every index returns null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			default: return null;
		}
	}

	/**
	 * Must agree with the index constants and the table sizes of 4.
	 */
	public final int getNumberOfChildren() {
		return 4;
	}
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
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
	/**
	 * Rebuilds the node with the undecorated form of s taken from the context, while the terminals
	 * and location are reused as stored.
	 */
	public Node evalUndecorate(DecoratedNode context) {
		return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0(this._G_3, this._G_2, context.childUndecoratedLazy(i_s), this._G_0, this.anno_silver_core_location);
	}

	/**
	 * This production never forwards, so evalForward should never be reached; it throws if it is.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0 erroneously claimed to forward");
	}
	/**
	 * Looks up the shared table; with no forward, its entries are not filled here.
	 */
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	/**
	 * These lookups index the shared local tables, whose length is num_local_attrs.
	 */
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0";
	}

	/**
	 * Forces each child in order and checks that its runtime type unifies with the declared type;
	 * a failure is wrapped in a TraceException naming the child. When all checks pass, the result
	 * is always the StrategyExpr_c base type.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:Innermost_t"), Reflection.getType(this.getChild__G_3()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(this.getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0'", e);
		}
		try {
			// Child s is checked against the nonterminal type, and the other three against their
			// terminal types.
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(this.getChild_s()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(this.getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
	}

	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0> {
		/**
		 * Rebuilds a node from an AST. It first checks the expected result type, the exact child
		 * count and the annotation names, then reifies each child against its declared type.
		 */
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when Java assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);
			int locationIndex = 0;
			// The requested type must unify with StrategyExpr_c; otherwise a SilverError names
			// both types.
			TypeRep t = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"); if (!TypeRep.unify(resultType, t)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + t.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0 AST.");
			if (childASTs.length != 4) { throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0 expected 4 child(ren), but got " + childASTs.length + "."); }
			// Arrays.equals accepts only an array holding exactly the one name
			// "silver:core:location".
			if (!Arrays.equals(annotationNames, new String[]{"silver:core:location"})) { throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0 expected " + Util.namesToString(new String[]{"silver:core:location"}, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
			Object Reflect__G_3 = null;
			try { 
				// A reify failure in any child is rethrown with the production name, the child
				// name, the child count 4 and the child's position.
				Reflect__G_3 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:Innermost_t"), childASTs[0]);
				
			} catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0", "_G_3", 4, 0, e); }
			Object Reflect__G_2 = null;
			try { 
				Reflect__G_2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
				
			} catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0", "_G_2", 4, 1, e); }
			Object Reflects = null;
			try { 
				Reflects = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[2]);
				
			} catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0", "s", 4, 2, e); }
			Object Reflect__G_0 = null;
			try { 
				Reflect__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]);
				
			} catch (final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0", "_G_0", 4, 3, e); }
			Object Reflectlocation = null;
			try { 
				// The location AST is read from index 0, because the names check allows only that
				// single annotation.
				Reflectlocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
				
			} catch (final SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0", "silver:core:location", e); }
			// The children are passed in the same order as the index constants.
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0(Reflect__G_3, Reflect__G_2, Reflects, Reflect__G_0, Reflectlocation);
		}
		/**
		 * Reads four children in order, then resets the counter to read the first annotation.
		 * Extra elements are ignored, and shorter arrays throw ArrayIndexOutOfBoundsException.
		 */
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0 constructDirect(final Object[] children, final Object[] annos) {
			int __cIndex = 0;
			final Object __child_val_0 = children[__cIndex++];
			final Object __child_val_1 = children[__cIndex++];
			final Object __child_val_2 = children[__cIndex++];
			final Object __child_val_3 = children[__cIndex++];
			__cIndex = 0;
			final Object __anno_val_0 = annos[__cIndex++];
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0(__child_val_0, __child_val_1, __child_val_2, __child_val_3, __anno_val_0);
		}
		public String getName() { return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0"; }
		public RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() { return NStrategyExpr_c.nonterminalton; }
		/**
		 * Production signature text used when the type is shown to users.
		 */
		public String getTypeUnparse() { return " => top::StrategyExpr_c ::= 'innermost' '(' s::StrategyExpr_c ')' "; }
		/**
		 * Must match getNumberOfChildren and the single location annotation that reify accepts.
		 */
		public int getChildCount() { return 4; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NStrategyExpr_c> {
		/**
		 * Positional construction; originCtx is not passed on, and children must be in index
		 * order.
		 */
		public final NStrategyExpr_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0(children[0], children[1], children[2], children[3], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Builds the curried type: a function of four children plus the named location,
			// applied in turn to each parameter type and finally to the StrategyExpr_c result
			// type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:Innermost_t")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")),new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
		}
		/**
		 * Prints the full production name.
		 */
		public final String toString() { return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0"; }
	}
}
