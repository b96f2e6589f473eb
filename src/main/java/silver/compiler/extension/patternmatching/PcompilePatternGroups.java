/*
 * Implements a function over six children that turns a list of match rule groups into an
 * expression. If the group list is empty, it returns the given fallback expression. Otherwise it
 * returns the value of the local attribute indexed by the Init bindFailName constant. invoke wraps
 * the arguments in a node, decorates it and matches on the ruleGroups child as a cons list, while
 * the other children stay unevaluated until a getter forces them. The static attribute tables are
 * shared by every instance and read through the overridden lookup methods, and Factory lets the
 * runtime call the function with an argument array.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.type.NType;
import silver.core.NLocation;
import silver.core.Perror;

public final class PcompilePatternGroups extends FunctionNode {
	/**
	 * Child indexes follow the constructor's parameter order and the getChild and getChildLazy
	 * switches; all three must change together if a child is added or moved.
	 */
	public static final int i_matchEs = 0;
	public static final int i_ruleGroups = 1;
	public static final int i_finalFail = 2;
	public static final int i_retType = 3;
	public static final int i_loc = 4;
	public static final int i_env = 5;
	/**
	 * Number of local attributes, taken from Init; it sizes every per-local table below and is
	 * what getNumberOfLocalAttrs reports.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_compilePatternGroups;
	public static final String[] occurs_local = new String[PcompilePatternGroups.num_local_attrs];
	/**
	 * Arrays indexed by child position, so their length 6 must equal getNumberOfChildren.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[6][][];
	public static final Lazy[][] childTransDecSites = new Lazy[6][];
	public static final Lazy[] localAttributes = new Lazy[PcompilePatternGroups.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PcompilePatternGroups.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PcompilePatternGroups.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PcompilePatternGroups.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[PcompilePatternGroups.num_local_attrs][];

	/**
	 * One entry per child, each set to -1; the local counterpart below is left at Java's default
	 * of 0 for every slot.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[PcompilePatternGroups.num_local_attrs];
	static {


		// Only children 2, 3 and 4 (finalFail, retType, loc) get tables, sized from their
		// nonterminal's inherited and synthesized attribute counts. Slots 0, 1 and 5 (the two
		// lists and the decorated env) stay null, so lookups for them return null.
		PcompilePatternGroups.childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
		PcompilePatternGroups.childTransInheritedAttributes[2] = new Lazy[NExpr.num_syn_attrs][];
		PcompilePatternGroups.childTransDecSites[2] = new Lazy[NExpr.num_syn_attrs];

		PcompilePatternGroups.childInheritedAttributes[3] = new Lazy[NType.num_inh_attrs];
		PcompilePatternGroups.childTransInheritedAttributes[3] = new Lazy[NType.num_syn_attrs][];
		PcompilePatternGroups.childTransDecSites[3] = new Lazy[NType.num_syn_attrs];

		PcompilePatternGroups.childInheritedAttributes[4] = new Lazy[NLocation.num_inh_attrs];
		PcompilePatternGroups.childTransInheritedAttributes[4] = new Lazy[NLocation.num_syn_attrs][];
		PcompilePatternGroups.childTransDecSites[4] = new Lazy[NLocation.num_syn_attrs];

	}

	/**
	 * Each field first holds whatever the caller passed, possibly an unevaluated thunk. After the
	 * matching getter has run, it holds the forced value.
	 */
	private Object child_matchEs;
	private Object child_ruleGroups;
	private Object child_finalFail;
	private Object child_retType;
	private Object child_loc;
	private Object child_env;
	public PcompilePatternGroups(final Object child_matchEs__ON__silver_compiler_extension_patternmatching_compilePatternGroups, final Object child_ruleGroups__ON__silver_compiler_extension_patternmatching_compilePatternGroups, final Object child_finalFail__ON__silver_compiler_extension_patternmatching_compilePatternGroups, final Object child_retType__ON__silver_compiler_extension_patternmatching_compilePatternGroups, final Object child_loc__ON__silver_compiler_extension_patternmatching_compilePatternGroups, final Object child_env__ON__silver_compiler_extension_patternmatching_compilePatternGroups) {
		super();
		this.child_matchEs = child_matchEs__ON__silver_compiler_extension_patternmatching_compilePatternGroups;
		this.child_ruleGroups = child_ruleGroups__ON__silver_compiler_extension_patternmatching_compilePatternGroups;
		this.child_finalFail = child_finalFail__ON__silver_compiler_extension_patternmatching_compilePatternGroups;
		this.child_retType = child_retType__ON__silver_compiler_extension_patternmatching_compilePatternGroups;
		this.child_loc = child_loc__ON__silver_compiler_extension_patternmatching_compilePatternGroups;
		this.child_env = child_env__ON__silver_compiler_extension_patternmatching_compilePatternGroups;
	}

	@SuppressWarnings("unchecked")
	public final ConsCell getChild_matchEs() {
		// Util.demand forces a possibly lazy value, and writing it back caches the result. Later
		// calls then return the same object without re-evaluating, and getChildLazy sees the
		// forced value from then on.
		final Object undecorated = Util.demand(this.child_matchEs);
		this.child_matchEs = undecorated;
		return (ConsCell) this.child_matchEs;
	}
	@SuppressWarnings("unchecked")
	public final ConsCell getChild_ruleGroups() {
		final Object undecorated = Util.demand(this.child_ruleGroups);
		this.child_ruleGroups = undecorated;
		return (ConsCell) this.child_ruleGroups;
	}
	@SuppressWarnings("unchecked")
	public final NExpr getChild_finalFail() {
		final Object undecorated = Util.demand(this.child_finalFail);
		this.child_finalFail = undecorated;
		return (NExpr) this.child_finalFail;
	}
	@SuppressWarnings("unchecked")
	public final NType getChild_retType() {
		final Object undecorated = Util.demand(this.child_retType);
		this.child_retType = undecorated;
		return (NType) this.child_retType;
	}
	@SuppressWarnings("unchecked")
	public final NLocation getChild_loc() {
		final Object undecorated = Util.demand(this.child_loc);
		this.child_loc = undecorated;
		return (NLocation) this.child_loc;
	}
	@SuppressWarnings("unchecked")
	public final DecoratedNode getChild_env() {
		final Object undecorated = Util.demand(this.child_env);
		this.child_env = undecorated;
		return (DecoratedNode) this.child_env;
	}

	@Override
	public Object getChild(final int index) {
		// Forces the selected child through its getter; any index outside 0 to 5 yields null
		// rather than throwing.
		switch (index) {
		case 0: return this.getChild_matchEs();
		case 1: return this.getChild_ruleGroups();
		case 2: return this.getChild_finalFail();
		case 3: return this.getChild_retType();
		case 4: return this.getChild_loc();
		case 5: return this.getChild_env();
		default: return null;
}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored object without forcing it, so it may be a thunk or an already cached
		// value, depending on whether the getter ran before.
		switch (index) {
		case 0: return this.child_matchEs;
		case 1: return this.child_ruleGroups;
		case 2: return this.child_finalFail;
		case 3: return this.child_retType;
		case 4: return this.child_loc;
		case 5: return this.child_env;
		default: return null;
}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		// The switch has only a default branch, so every index, valid or not, yields null.
		switch (index) {
		default: return null;
}
	}
	@Override
	public final int getNumberOfChildren() {
		return 6;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PcompilePatternGroups.localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PcompilePatternGroups.childInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return PcompilePatternGroups.localTransInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return PcompilePatternGroups.childTransInheritedAttributes[key];
	}
	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return PcompilePatternGroups.localTransDecSites[key];
	}
	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return PcompilePatternGroups.childTransDecSites[key];
	}
	@Override
	public Lazy getLocal(final int key) {
		return PcompilePatternGroups.localAttributes[key];
	}
	@Override
	public Lazy getLocalDecSite(final int key) {
		return PcompilePatternGroups.localDecSites[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return PcompilePatternGroups.num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return PcompilePatternGroups.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:patternmatching:compilePatternGroups";
	}

	
	public static NExpr invoke(final OriginContext originCtx, final Object child_matchEs__ON__silver_compiler_extension_patternmatching_compilePatternGroups, final Object child_ruleGroups__ON__silver_compiler_extension_patternmatching_compilePatternGroups, final Object child_finalFail__ON__silver_compiler_extension_patternmatching_compilePatternGroups, final Object child_retType__ON__silver_compiler_extension_patternmatching_compilePatternGroups, final Object child_loc__ON__silver_compiler_extension_patternmatching_compilePatternGroups, final Object child_env__ON__silver_compiler_extension_patternmatching_compilePatternGroups) {
		try {
		// The decorated node is the context the match below uses to reach children and locals.
		// Decoration itself does not force any child.
		final DecoratedNode context = new PcompilePatternGroups(child_matchEs__ON__silver_compiler_extension_patternmatching_compilePatternGroups, child_ruleGroups__ON__silver_compiler_extension_patternmatching_compilePatternGroups, child_finalFail__ON__silver_compiler_extension_patternmatching_compilePatternGroups, child_retType__ON__silver_compiler_extension_patternmatching_compilePatternGroups, child_loc__ON__silver_compiler_extension_patternmatching_compilePatternGroups, child_env__ON__silver_compiler_extension_patternmatching_compilePatternGroups).decorate(originCtx);

		return new Thunk<NExpr>(new Thunk.Evaluable<NExpr>(){public final NExpr eval(){
		// The scrutinee is the ruleGroups child taken as is, not decorated. This thunk is forced
		// once, when it is passed to the pattern eval at the end of the expression.
		final Thunk<ConsCell> matchExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>(){public final ConsCell eval(){
		return (ConsCell)context.childAsIs(i_ruleGroups);}});

		return new Thunk<NExpr>(new Thunk.Evaluable<NExpr>(){public final NExpr eval(){
		// Wrapping the Perror call in a thunk means the error is built and raised only if some
		// branch forces matchFail.
		final Thunk<NExpr> matchFail = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>(){public final NExpr eval(){
		return (NExpr)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching Case.sv:389:5\n")));}});

		// Matches the rule-group list: a non-empty list takes the first branch and an empty list
		// takes the second. For example, [[r1],[r2]] gives the bindFailName local, while [] gives
		// the finalFail child.
		return new PatternLazy<ConsCell,NExpr>(){public final NExpr eval(DecoratedNode context, ConsCell scrutineeIter){
		final ConsCell scrutinee=(ConsCell)scrutineeIter;
		// head and tail are bound lazily, so neither scrutinee.head() nor scrutinee.tail() is
		// called unless one of them is forced.
		if(!scrutineeIter.nil()){
		final Thunk<ConsCell> head=new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>(){public final ConsCell eval(){
		return ( (ConsCell)scrutinee.head());}});final Thunk<ConsCell> tail=new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>(){public final ConsCell eval(){
		return ( scrutinee.tail());}});

		return new Thunk<NExpr>(new Thunk.Evaluable<NExpr>(){public final NExpr eval(){
		// innerMatchFail only delegates to matchFail, so forcing it raises the same pattern-match
		// error.
		final Thunk<NExpr> innerMatchFail = new Thunk<NExpr>(new Thunk.Evaluable<NExpr>(){public final NExpr eval(){
		return ( (NExpr)matchFail.eval());}});

		return new Thunk<NExpr>(new Thunk.Evaluable<NExpr>(){public final NExpr eval(){
		new Thunk<NExpr>(new Thunk.Evaluable<NExpr>(){public final NExpr eval(){
		return ( (NExpr)innerMatchFail.eval());}});


		// The result is the bindFailName local, decorated in this node's context and then
		// undecorated, so the caller gets a plain NExpr. The surrounding thunks are created and
		// evaluated immediately, so this runs during invoke.
		return (NExpr)context.localDecorated(Init.silver_compiler_extension_patternmatching_Case_sv_382_2_bindFailName__ON__silver_compiler_extension_patternmatching_compilePatternGroups).undecorate();}}).eval();}}).eval();}

		// With no rule groups left, the result is the finalFail child, decorated through the node
		// and then undecorated, so the fallback expression passes through unchanged.
		if(scrutinee.nil()){
		return (NExpr)context.childDecorated(i_finalFail).undecorate();}

		return( (NExpr)matchFail.eval());}
	}.eval(context,(ConsCell)matchExpr.eval());}}).eval();}

}).eval();}
 catch (final Throwable t) {
				// Any Throwable from building or evaluating the result, including a forced Perror,
				// is rethrown as a TraceException naming this function. This keeps the original as
				// the cause.
				throw new TraceException("Error while evaluating function " + "silver:compiler:extension:patternmatching:compilePatternGroups", t);
			}
	}
	public static final NodeFactory<NExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NExpr> {
		public Factory() {}
		@Override
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Array positions 0 to 5 map to matchEs, ruleGroups, finalFail, retType, loc and env
			// in that order. namedNotApplicable is not read, so the function accepts no named
			// arguments.
			return PcompilePatternGroups.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5]);
		}
	
		@Override
		public final AppTypeRep getType() {
			// Builds the curried type by applying a six-argument function type, with no named
			// parameters, to each parameter type in order. The order is a list of Expr, a list of
			// lists of AbstractMatchRule, Expr, Type, Location and decorated Env, and the last
			// application gives the Expr result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:core:Location")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env"))), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:patternmatching:compilePatternGroups";
		}
	}

}
