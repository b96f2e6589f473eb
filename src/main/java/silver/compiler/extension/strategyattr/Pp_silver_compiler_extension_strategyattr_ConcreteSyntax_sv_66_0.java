/*
 * Defines the node for a strategy expression of the form name, left paren, list of strategy
 * expressions, right paren, carrying a source location annotation. The four children are held as
 * possibly unevaluated values and are forced and cached by their getters. Attribute behaviour
 * lives in static tables that every instance shares: the tables stay empty until
 * initProductionAttributeDefinitions fills them with the unparse and ast equations and the index
 * and givenGenName values passed to the expression list. Nodes are created by the constructors, by
 * the Factory from positional arrays, or by the Prodleton, which either rebuilds a node from a
 * reflected AST after checking its type, child count and annotation names, or builds one directly
 * from arrays.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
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

import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

	/**
	 * Node for one production whose result nonterminal is StrategyExpr_c; it never forwards, so
	 * every attribute must come from the static tables below.
	 */
	public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0 extends NStrategyExpr_c {
		/**
		 * Child slots in order: 0 is the strategy name, 1 the left paren token, 2 the expression
		 * list, 3 the right paren token; these indices key the child tables and the calls on the
		 * decorated context.
		 */
		public static final int i_id = 0;
		public static final int i__G_2 = 1;
		public static final int i_s = 2;
		public static final int i__G_0 = 3;
		/**
		 * Aligned with the slot indices above; the two token slots have no nonterminal type name,
		 * so their entries are null.
		 */
		public static final String[] childTypes = {
			"silver:compiler:extension:strategyattr:StrategyQName", 
			null, 
			"silver:compiler:extension:strategyattr:StrategyExprs_c", 
			null			
		};
		/**
		 * Every per-local array below is sized by this count, so all of them share one index
		 * space.
		 */
		public static final int
			num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0;
		public static final String[] occurs_local = new String[num_local_attrs];
		/**
		 * All attribute tables are static, so one set of equations serves every instance of this
		 * production and is written once.
		 */
		public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NStrategyExpr_c.num_inh_attrs];
		public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NStrategyExpr_c.num_syn_attrs];
		/**
		 * Outer length 4 matches the child count; the static block gives inner arrays only to
		 * slots 0 and 2, so slots 1 and 3 (the tokens) stay null.
		 */
		public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
		public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[4][][];
		public static final common.Lazy[][] childTransDecSites = new common.Lazy[4][];
		public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
		public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
		public static final boolean[] localIsForward = new boolean[num_local_attrs];
		public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
		public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
		public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
		/**
		 * A value of -1 for each of the four children.
		 */
		public static final int[] childInhContextTypeVars = { -1, -1, -1, -1 };
		public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
		/**
		 * Each child field starts as whatever the creator passed, possibly a deferred value, and
		 * is overwritten with the forced result the first time its getter runs.
		 */
		private Object child_id;
		private Object child_lparen;
		private Object child_s;
		private Object child_rparen;
		static {
			
			
			// Inner arrays are sized from the child nonterminal's own attribute counts; the trans
			// tables are indexed by that child's synthesized attributes.
			childInheritedAttributes[0] = new common.Lazy[NStrategyQName.num_inh_attrs];
			childTransInheritedAttributes[0] = new common.Lazy[NStrategyQName.num_syn_attrs][];
			childTransDecSites[0] = new common.Lazy[NStrategyQName.num_syn_attrs];
			
			childInheritedAttributes[2] = new common.Lazy[NStrategyExprs_c.num_inh_attrs];
			childTransInheritedAttributes[2] = new common.Lazy[NStrategyExprs_c.num_syn_attrs][];
			childTransDecSites[2] = new common.Lazy[NStrategyExprs_c.num_syn_attrs];
		}
	
		/**
		 * Stores the children exactly as given without forcing them, so building a node does no
		 * evaluation; the location goes to the superclass together with the uniqueness flag.
		 */
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_id, final Object c_lparen, final Object c_s, final Object c_rparen, final Object a_silver_core_location) {
			super(isUniqueInvocation, a_silver_core_location);
			
			this.child_id = c_id;
			this.child_lparen = c_lparen;
			this.child_s = c_s;
			this.child_rparen = c_rparen;
		}
		/**
		 * Convenience overload that passes false for isUniqueInvocation.
		 */
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0(final NOriginInfo origin, final Object c_id, final Object c_lparen, final Object c_s, final Object c_rparen, final Object a_silver_core_location) {
			this(origin, false, c_id, c_lparen, c_s, c_rparen, a_silver_core_location);
		}
		/**
		 * Convenience overload that passes a null origin.
		 */
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0(final boolean isUniqueInvocation, final Object c_id, final Object c_lparen, final Object c_s, final Object c_rparen, final Object a_silver_core_location) {
			this(null, isUniqueInvocation, c_id, c_lparen, c_s, c_rparen, a_silver_core_location);
		}
		/**
		 * Shortest overload: null origin and not a unique invocation; the Factory, reify,
		 * constructDirect and evalUndecorate all use this one.
		 */
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0(final Object c_id, final Object c_lparen, final Object c_s, final Object c_rparen, final Object a_silver_core_location) {
			this(null, c_id, c_lparen, c_s, c_rparen, a_silver_core_location);
		}
		/**
		 * Util.demand forces the stored value; writing the result back means later calls skip
		 * evaluation. A value of another type fails at the cast.
		 */
		public final NStrategyQName getChild_id() {
			final NStrategyQName result = (NStrategyQName) common.Util.demand(child_id);
			child_id = result;
			return result;
		}
		/**
		 * Slot 1 holds the left paren token, so this getter reads child_lparen.
		 */
		public final TLParen_t getChild__G_2() {
			final TLParen_t result = (TLParen_t) common.Util.demand(child_lparen);
			child_lparen = result;
			return result;
		}
		public final NStrategyExprs_c getChild_s() {
			final NStrategyExprs_c result = (NStrategyExprs_c) common.Util.demand(child_s);
			child_s = result;
			return result;
		}
		/**
		 * Slot 3 holds the right paren token, so this getter reads child_rparen.
		 */
		public final TRParen_t getChild__G_0() {
			final TRParen_t result = (TRParen_t) common.Util.demand(child_rparen);
			child_rparen = result;
			return result;
		}
	
		/**
		 * Forces the child at the index through its typed getter; any index outside 0 to 3 yields
		 * null, not an exception.
		 */
		@Override
		public Object getChild(final int index) {
			switch (index) {
				case 0: return getChild_id();
				case 1: return getChild__G_2();
				case 2: return getChild_s();
				case 3: return getChild__G_0();
				default: return null;
			}
		}
		/**
		 * Returns the raw field, which may still be unevaluated if the getter has not run yet.
		 */
		@Override
		public Object getChildLazy(final int index) {
			switch (index) {
				case 0: return child_id;
				case 1: return child_lparen;
				case 2: return child_s;
				case 3: return child_rparen;
				default: return null;
			}
		}
		/**
		 * No child has a decoration site here, so every index yields null.
		 */
		@Override
		public common.Lazy getChildDecSite(final int index) {
			switch (index) {
				default: return null;
			}
		}
		@Override
		public final int getNumberOfChildren() {
			return 4;
		}
	
		/**
		 * An index whose equation was never filled returns null, which includes every index before
		 * initProductionAttributeDefinitions runs.
		 */
		public common.Lazy getSynthesized(final int index) {
			return synthesizedAttributes[index];
		}
		public common.Lazy[] getLocalInheritedAttributes(final int key) {
			return localInheritedAttributes[key];
		}
		public common.Lazy[] getChildInheritedAttributes(final int key) {
			return childInheritedAttributes[key];
		}
		public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
			return localTransInheritedAttributes[key];
		}
		public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
			return childTransInheritedAttributes[key];
		}
		public common.Lazy[] getLocalTransDecSites(final int key) {
			return localTransDecSites[key];
		}
		public common.Lazy[] getChildTransDecSites(final int key) {
			return childTransDecSites[key];
		}
		/**
		 * Rebuilds an undecorated copy: the name and expression-list children come back
		 * undecorated from the context, while the two tokens and the location are reused from this
		 * node unchanged.
		 */
		public Node evalUndecorate(final DecoratedNode context) {
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0(
				context.childUndecoratedLazy(i_id), 
				this.child_lparen, 
				context.childUndecoratedLazy(i_s), 
				this.child_rparen, 
				this.anno_silver_core_location
			);
		}
		/**
		 * No forward exists, so evalForward only throws; hasForward returning false keeps callers
		 * from reaching it.
		 */
		public boolean hasForward() { return false; }
		public Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0 erroneously claimed to forward"); }
		public common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
		public common.Lazy getLocal(final int key) { return localAttributes[key]; }
		public common.Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
		public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
		public final int getNumberOfLocalAttrs() { return num_local_attrs; }
		public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
		public String getName() { return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0"; }
	
		/**
		 * Forces all four children and unifies each one's runtime type with its declared type; a
		 * failure for any child is wrapped in a TraceException naming that child, and on success
		 * the production's result type is returned.
		 */
		public final TypeRep getType() {
			try {
				if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyQName"), Reflection.getType(getChild_id()))) {
					throw new SilverInternalError("Unification failed.");
				}
			} catch(final SilverException e) {
				throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0'", e);
			}
			try {
				if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_2()))) {
					throw new SilverInternalError("Unification failed.");
				}
			} catch(final SilverException e) {
				throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0'", e);
			}
			try {
				if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs_c"), Reflection.getType(getChild_s()))) {
					throw new SilverInternalError("Unification failed.");
				}
			} catch(final SilverException e) {
				throw new TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0'", e);
			}
			try {
				if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) {
					throw new SilverInternalError("Unification failed.");
				}
			} catch(final SilverException e) {
				throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0'", e);
			}
			return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
		}
	
		/**
		 * Single shared Prodleton instance, also returned by getProdleton.
		 */
		public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0> prodleton = new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0.Prodleton();
		public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0> {
			/**
			 * Runs its checks in order: result type, child count, then annotation names; only
			 * after all three pass are the four children and the location reified in slot order.
			 */
			public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0 reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
				// Checked only when Java assertions are enabled; the location is later read from
				// annotationASTs[0] on the strength of this length match.
				assert(annotationNames.length == annotationASTs.length);
	
				int ia_silver_core_location = 0;
				final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
				// A caller expecting another type makes unification fail, and reify stops before
				// touching any child AST.
				if(!TypeRep.unify(resultType, givenType)) {
					throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0 AST.");
				}
	
				// For example, an AST with three children fails here with the message expected 4
				// child(ren), but got 3.
				if(childASTs.length != 4) {
					throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0 expected 4 child(ren), but got " + childASTs.length + ".");
				}
				final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
				// Arrays.equals compares length and order, so a missing, extra or renamed
				// annotation is rejected; silver:core:location must be the only entry.
				if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
					throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0 expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
				}
				Object c_id = null;
				Object c_lparen = null;
				Object c_s = null;
				Object c_rparen = null;
				Object a_silver_core_location = null;
			
				// Each child is reified against its declared type; the first failure stops the
				// rest and is rethrown with the child name, the total of 4 and the failing slot.
				try {
					c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyQName"), childASTs[0]);
				} catch(final SilverException e) {
					throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0", "id", 4, 0, e);
				}
				try {
					c_lparen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
				} catch(final SilverException e) {
					throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0", "_G_2", 4, 1, e);
				}
				try {
					c_s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs_c"), childASTs[2]);
				} catch(final SilverException e) {
					throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0", "s", 4, 2, e);
				}
				try {
					c_rparen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]);
				} catch(final SilverException e) {
					throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0", "_G_0", 4, 3, e);
				}
				try {
					// The only annotation sits at index 0 because of the name check above.
					a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
				} catch(final SilverException e) {
					throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0", "silver:core:location", e);
				}
			
				return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0(c_id, c_lparen, c_s, c_rparen, a_silver_core_location);
			}
			/**
			 * Reads children positionally, slots 0 to 3, then resets the counter to read the
			 * location from annos[0]; nothing checks lengths or types, so a short array throws an
			 * index error and a wrong type surfaces later when its getter casts.
			 */
			public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0 constructDirect(final Object[] children, final Object[] annos) {
				int counter = 0;
				final Object c_id = children[counter];
				counter++;
				final Object c_lparen = children[counter];
				counter++;
				final Object c_s = children[counter];
				counter++;
				final Object c_rparen = children[counter];
				counter++;
				
				counter = 0;
				final Object a_silver_core_location = annos[counter];
				counter++;
				return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0(c_id, c_lparen, c_s, c_rparen, a_silver_core_location);
			}
			public String getName() { return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0"; }
			public RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() { return NStrategyExpr_c.nonterminalton; }
			/**
			 * Human-readable signature of the production, matching the child order and result type
			 * used throughout.
			 */
			public String getTypeUnparse() { return " => top::StrategyExpr_c ::= id::StrategyQName '(' s::StrategyExprs_c ')' "; }
			public int getChildCount() { return 4; }
			public int getAnnoCount() { return 1; }
			public String[] getOccursInh() { return occurs_inh; }
			public String[] getChildTypes() { return childTypes; }
			public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
		}
	
		public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0> getProdleton() { return prodleton; }
		/**
		 * Shared factory that builds this production from positional argument arrays.
		 */
		public static final NodeFactory<NStrategyExpr_c> factory = new Factory();
	
		public static final class Factory extends NodeFactory<NStrategyExpr_c> {
			/**
			 * The origin context is not passed on; children 0 to 3 and annotations[0] go straight
			 * to the constructor without forcing or checks.
			 */
			public final NStrategyExpr_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
				return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0(children[0], children[1], children[2], children[3], annotations[0]);
			}
			public final AppTypeRep getType() {
				// Curried type: a function of four child arguments with one named annotation,
				// location, applied in turn to the four child types and the Location type, ending
				// in StrategyExpr_c.
				return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] { "location" }), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyQName")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs_c")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
			}
			public final String toString() {
				return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0";
			}
		}
	
		/**
		 * Fills the static tables with this production's equations; until it runs, the affected
		 * table entries stay null.
		 */
		static void initProductionAttributeDefinitions() {
			 {
				// Unparse: takes the name child's ast attribute, decorates it with no inherited
				// attributes, reads its QName unparse, and joins that with an open paren, the
				// expression list's unparse and a close paren. With name unparse foo and list
				// unparse a, b the result is foo(a, b).
				synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new common.Lazy() {
					@Override
					public final Object eval(final DecoratedNode context) {
						final common.OriginContext originCtx = context.originCtx;
						return new StringCatter((StringCatter)((Decorable)context.childDecorated(i_id).synthesized(Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyQName)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new StringCatter(new StringCatter("("), new StringCatter((StringCatter)context.childDecorated(i_s).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExprs_c), new StringCatter(")"))));
					}
				} ;
			}
			 {
				synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new common.Lazy() {
					@Override
					public final Object eval(final DecoratedNode context) {
						final common.OriginContext originCtx = context.originCtx;
						// AST: builds a PprodTraversal from the lazily read ast attributes of the
						// name and the expression list, the givenGenName inherited by this node,
						// and a deferred location; the location thunk runs only if the traversal
						// asks for it, and reads it from the term that was decorated.
						return new PprodTraversal(false, context.childDecoratedSynthesizedLazy(i_id, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyQName), context.childDecoratedSynthesizedLazy(i_s, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExprs_c), context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new Thunk(new Thunk.Evaluable<Object>() { @Override public final Object eval() {return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();}}));
					}
				} ;
			}
			// The expression list always receives index 1 from this production.
			childInheritedAttributes[i_s][Init.silver_compiler_extension_strategyattr_index__ON__silver_compiler_extension_strategyattr_StrategyExprs_c] = new common.Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					return 1;
				}
			};
			// givenGenName for the expression list is this node's givenGenName, then an
			// underscore, then the name attribute of the decorated QName taken from the name
			// child's ast. With inherited gen and name foo the list receives gen_foo; the inner
			// parts are thunks, so the QName is decorated only when the string is needed.
			childInheritedAttributes[i_s][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExprs_c] = new common.Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("_"), new Thunk<>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {return ((Decorable)context.childDecorated(i_id).synthesized(Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyQName)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName);}}) }, null);}}) }, null);
				}
			};
		}
	
	}
