/*
 * Models one concrete-syntax node of the form `allBottomUp ( s )` in the StrategyExpr_c grammar,
 * with four children (keyword token, '(' token, inner strategy expression, ')' token) and a
 * location annotation. Children are held lazily, and each typed getter forces its child once and
 * caches it. initProductionAttributeDefinitions fills the shared static tables once: unparse wraps
 * the child's text, ast builds a PallBottomUp node, and the child's givenGenName gets a suffix.
 * Prodleton and Factory let the runtime rebuild a node from reflected ASTs or from positional
 * arrays, and the node never forwards.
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

@SuppressWarnings("unused")
public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0 extends NStrategyExpr_c {
	/**
	 * Child slot indices follow constructor order: keyword 0, '(' 1, s 2, ')' 3; of these only i_s
	 * is used by the attribute equations below.
	 */
	public static final int i__G_3  = 0;
	public static final int i__G_2  = 1;
	public static final int i_s  = 2;
	public static final int i__G_0  = 3;
	/**
	 * Only slot 2 names a nonterminal type; the token slots are null because tokens take no
	 * inherited attributes.
	 */
	public static final String childTypes[] = {null, null, "silver:compiler:extension:strategyattr:StrategyExpr_c", null};
	/**
	 * The local-attribute count comes from Init, and every local table below is sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	public static final Lazy[] forwardInheritedAttributes  = new Lazy [num_inh_attrs];
	
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr_c.num_syn_attrs];
	/**
	 * One outer slot per child, but only slot 2 gets an inner table, so
	 * getChildInheritedAttributes returns null for the three token children.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	
	static {
		childInheritedAttributes[2] = new Lazy[NStrategyExpr_c.num_inh_attrs];
	}
	
	/**
	 * As with inherited attributes, only child 2 gets translation-attribute tables, sized by the
	 * synthesized-attribute count of StrategyExpr_c.
	 */
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
	public static final Lazy[][] childTransDecSites = new Lazy[4][];
	
	static {
		childTransInheritedAttributes[2] = new Lazy[NStrategyExpr_c.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[NStrategyExpr_c.num_syn_attrs];
		
	}
	
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * One -1 entry for each of the four children.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1 } ;
	public static final int[] localInhContextTypeVars = new int[num_local_attrs] ;
	
	/**
	 * Each child field first holds whatever the caller passed (a thunk or a value); the getters
	 * overwrite it with the forced value so later reads skip evaluation.
	 */
	private Object childAllBottomUp;
	private Object childLParen;
	private Object childS;
	private Object childRParen;
	
	public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0> prodleton =
			new Prodleton();
	public static final NodeFactory<NStrategyExpr_c> factory = new Factory();
	
	/**
	 * The origin argument is not stored by this class; isUniqueInvocation and location go to the
	 * superclass, which exposes location as anno_silver_core_location.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0(final NOriginInfo origin, final boolean isUniqueInvocation, final Object childAllBottomUp, final Object childLParen, final Object childS, final Object childRParen, final Object location) {
		super(isUniqueInvocation, location);
		
		this.childAllBottomUp = childAllBottomUp;
		this.childLParen = childLParen;
		this.childS = childS;
		this.childRParen = childRParen;
	}
	
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0(final NOriginInfo origin, final Object childAllBottomUp, final Object childLParen, final Object childS, final Object childRParen, final Object location) {
		this(origin, false, childAllBottomUp, childLParen, childS, childRParen, location);
	}
	
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0(final boolean isUniqueInvocation, final Object childAllBottomUp, final Object childLParen, final Object childS, final Object childRParen, final Object location) {
		this(null, isUniqueInvocation, childAllBottomUp, childLParen, childS, childRParen, location);
	}
	
	/**
	 * The shorter constructors chain down to this form, defaulting origin to null and
	 * isUniqueInvocation to false.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0(final Object childAllBottomUp, final Object childLParen, final Object childS, final Object childRParen, final Object location) {
		this(null, childAllBottomUp, childLParen, childS, childRParen, location);
	}
	
	
	/**
	 * Util.demand evaluates a pending thunk, and writing the result back caches it; a value of
	 * another type fails at the cast.
	 */
	public final  TAllBottomUp_t  getChild__G_3() {
		
		final  TAllBottomUp_t  result = (TAllBottomUp_t )Util.demand(childAllBottomUp);
		
		childAllBottomUp = result;
		return result;
	}
	
	public final  TLParen_t  getChild__G_2() {
		
		final  TLParen_t  result = (TLParen_t )Util.demand(childLParen);
		
		childLParen = result;
		return result;
	}
	
	public final  NStrategyExpr_c  getChild_s() {
		
		final  NStrategyExpr_c  result = (NStrategyExpr_c )Util.demand(childS);
		
		childS = result;
		return result;
	}
	
	public final  TRParen_t  getChild__G_0() {
		
		final  TRParen_t  result = (TRParen_t )Util.demand(childRParen);
		
		childRParen = result;
		return result;
	}
	
	
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild__G_3();
			case 1: return getChild__G_2();
			case 2: return getChild_s();
			case 3: return getChild__G_0();
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return childAllBottomUp;
			case 1: return childLParen;
			case 2: return childS;
			case 3: return childRParen;
			default: return null;
		}
	}
	
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}
	
	public final int getNumberOfChildren() {
		return 4;
	}
	
	@Override
	public Lazy getSynthesized(final  int index ) {
		return synthesizedAttributes[index];
	}
	
	@Override
	public Lazy[] getLocalInheritedAttributes(final  int key  ) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final  int key  ) {
		return childInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final  int key  ) {
		return localTransInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final  int key  ) {
		return childTransInheritedAttributes[key];
	}
	@Override
	public Lazy[] getLocalTransDecSites(final  int key  ) {
		return localTransDecSites[key];
	}
	@Override
	public Lazy[] getChildTransDecSites(final  int key  ) {
		return childTransDecSites[key];
	}
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0(childAllBottomUp, childLParen, context.childUndecoratedLazy(i_s), childRParen, anno_silver_core_location);
	}
	
	/**
	 * Because this is false, evalForward is not expected to run; if it is called it throws an
	 * internal error.
	 */
	public boolean hasForward() {
		return false;
	}
	
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0 erroneously claimed to forward");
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
		return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0";
	}
	
	@Override
	public final TypeRep getType() {
		
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:AllBottomUp_t"), Reflection.getType(getChild__G_3()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0'", e);
		}
		
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0'", e);
		}
		
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(getChild_s()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0'", e);
		}
		
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0'", e);
		}
		
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
	}
	
	/**
	 * The static tables start empty, so this must run before any node of this production is
	 * decorated; it fills two synthesized entries and one inherited entry for child s.
	 */
	static void initProductionAttributeDefinitions() {
		
		// Concatenates "allBottomUp(", the child's unparse and ")"; for example, a child unparsing
		// to "id" gives "allBottomUp(id)".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("allBottomUp("), new StringCatter((StringCatter)
				 context.childDecorated(i_s).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c)
				, new StringCatter(")")));
			}
		};
		
		// Builds the abstract node from the child's ast, the inherited givenGenName and a location
		// thunk; the first two are passed lazily, so neither is computed here.
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				
				final OriginContext originCtx = context.originCtx;
				return new PallBottomUp(false, 
					context.childDecoratedSynthesizedLazy(i_s, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c)
					, context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c)
					, new Thunk(new Thunk.Evaluable<Object>() {
						// Recovers the term that was decorated and reads its location annotation,
						// running only if the location is demanded.
						public final Object eval() {
							
							return ((silver.core.Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
						}
					}));
			}
		};
		
		// The child's givenGenName is the parent's with "_allBottomUp_arg" appended through the
		// String semigroup, so a parent name "foo" gives "foo_allBottomUp_arg", and nested uses
		// accumulate suffixes.
		childInheritedAttributes[2][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() { 
			public final Object eval(final DecoratedNode context) {
				
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter("_allBottomUp_arg")}, null)  ;
			}
		};
	}
	
	/**
	 * Runtime metadata for this production, used to rebuild nodes from reflected ASTs or from
	 * child and annotation arrays.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0> {
		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0 reify(
			final NAST origAST,
			final ConsCell rules,
			final TypeRep resultType, final NAST[] childASTs,
			final String[] annotationNames, final NAST[] annotationASTs) {
			// The length check runs only when Java assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			// Position of the location annotation within annotationASTs.
			final int  ia_silver_core_location  = 0;
			
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
			
			// The requested result type must unify with StrategyExpr_c, otherwise a SilverError
			// reports both types.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0 AST.");
			}
			
			// Exactly four child ASTs are required, one per slot in the order keyword, '(', s,
			// ')'.
			if (childASTs.length != 4) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0 expected " + 4 + " child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// Arrays.equals demands exactly one annotation name, "silver:core:location", so a
			// missing, extra or differently named annotation is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			// Each child is reified against its declared type, and a failure is rethrown with the
			// production name, child name, child count and slot index.
			Object childAllBottomUp = null;
			try { childAllBottomUp = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:AllBottomUp_t"), childASTs[0]); } catch(final SilverException sx) { throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0", "_G_3", 4, 0, sx); }
			Object childLParen = null;
			try { childLParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]); } catch(final SilverException sx) { throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0", "_G_2", 4, 1, sx); }
			Object childS = null;
			try { childS = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[2]); } catch(final SilverException sx) { throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0", "s", 4, 2, sx); }
			Object childRParen = null;
			try { childRParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]); } catch(final SilverException sx) { throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0", "_G_0", 4, 3, sx); }
			
			Object location = null;
			// The single annotation is reified as a silver:core:Location, and a failure names that
			// annotation.
			try { location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]); } catch (final SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0", "silver:core:location", e); }
			
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0(childAllBottomUp, childLParen, childS, childRParen, location);
		}
		
		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0 constructDirect(final Object[] children, final Object[] annos) {
			// counter walks children 0 to 3 and then restarts at 0 for the annotations; shorter
			// arrays throw ArrayIndexOutOfBoundsException, and extra elements are ignored.
			int counter = 0;
			
			final Object childAllBottomUp = children[counter];
			counter++;
			final Object childLParen = children[counter];
			counter++;
			final Object childS = children[counter];
			counter++;
			final Object childRParen = children[counter];
			counter++;
			counter = 0;
			final Object location = annos[counter];
			counter++;
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0(childAllBottomUp, childLParen, childS, childRParen, location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0";
		}
		
		@Override
		public RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
			// Links this production to the shared StrategyExpr_c nonterminal metadata.
			return NStrategyExpr_c.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() { return  " => top::StrategyExpr_c ::= 'allBottomUp' '(' s::StrategyExpr_c ')' ";
		}
		
		@Override
		public int getChildCount() {
			return 4;
		}
		
		@Override
		public int getAnnoCount() {
			// One annotation, location, matching the single expected name checked in reify.
			return 1;
		}
		
		/**
		 * Returns the occurs_inh table reachable through this class; it is not declared in this
		 * file.
		 */
		public String[] getOccursInh() {
			return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0.occurs_inh;
		}
		
		@Override
		public String[] getChildTypes() {
			return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0.childTypes;
		}
		
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			
			return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0.childInheritedAttributes;
		}
	} 
	
	@Override
	public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0>	getProdleton() {
		return prodleton;
	}
	
	/**
	 * Builds a node from positional arrays: children in slot order 0 to 3, location as annotation
	 * 0; the origin context is not used.
	 */
	public static final class Factory extends NodeFactory<NStrategyExpr_c> {
		@Override
		public final NStrategyExpr_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0(children[0], children[1], children[2], children[3], annotations[0]);
		}
		
		@Override
		public final AppTypeRep getType() {
			
			// Curried type: a four-parameter function type with a named location parameter,
			// applied in turn to the four child types, then Location, then the StrategyExpr_c
			// result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:AllBottomUp_t")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
		}
		
		@Override public final String toString() {
			// Returns the same full production name as getName, so the factory prints as the
			// production it builds.
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0";
		}
	}
}
