/*
 * Builds the lambda expression produced by the Silver function buildMonadApplicationLambda. The
 * constructor stores five children, each either as a value or as an unevaluated thunk. invoke
 * decorates a fresh node and reads two local attributes, params and body, from the decorated
 * context. It passes them, together with the loc child, to a Plambdap node. The static tables
 * describe local and child attributes and are shared by every instance; this code only sizes them.
 * Any exception raised while building the result is wrapped in a TraceException that names the
 * function.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.type.NType;
import silver.compiler.modification.lambda_fn.Plambdap;
import silver.core.NLocation;

public final class PbuildMonadApplicationLambda extends FunctionNode
{
	/**
	 * Child indexes; the order matches the constructor parameters, both getChild switches and the
	 * argument order Factory.invoke reads from its children array.
	 */
	public static final int i_realtys = 0;
	public static final int i_monadTysLocs = 1;
	public static final int i_funType = 2;
	public static final int i_wrapReturn = 3;
	public static final int i_loc = 4;


	/**
	 * Number of local attributes, taken from Init; it sizes every per-local table below and bounds
	 * the key that getLocal and the other local getters accept.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_buildMonadApplicationLambda;
	public static final String [] occurs_local = new String [num_local_attrs];

	/**
	 * Per-child tables are sized for five children, but the static block allocates entries only
	 * for funType (2) and loc (4), the two children typed NType and NLocation; the list and
	 * Boolean children keep null entries.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy [5][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy [5][][];
	public static final Lazy[][] childTransDecSites = new Lazy [5][];
	public static final Lazy [] localAttributes = new Lazy [num_local_attrs];
	public static final Lazy [] localDecSites = new Lazy [num_local_attrs];
	public static final Lazy [][] localInheritedAttributes = new Lazy [num_local_attrs][];
	public static final Lazy [][][] localTransInheritedAttributes = new Lazy [num_local_attrs][][];
	public static final Lazy [][] localTransDecSites = new Lazy [num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int [num_local_attrs];

	static {
		// Inner arrays take their lengths from NType's and NLocation's attribute counts, so
		// entries can be indexed by those nonterminals' own attribute numbers.
		childInheritedAttributes[2] = new Lazy[NType.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[NType.num_syn_attrs][]; childTransDecSites[2] = new Lazy[NType.num_syn_attrs];
		childInheritedAttributes[4] = new Lazy[NLocation.num_inh_attrs];
		childTransInheritedAttributes[4] = new Lazy[NLocation.num_syn_attrs][]; childTransDecSites[4] = new Lazy[NLocation.num_syn_attrs];
	}

	/**
	 * Each child field holds the value passed to the constructor until its getter first forces it,
	 * then the forced value.
	 */
	private Object child_realtys;
	private Object child_monadTysLocs;
	private Object child_funType;
	private Object child_wrapReturn;
	private Object child_loc;
	public PbuildMonadApplicationLambda(final Object c_realtys, final Object c_monadTysLocs, final Object c_funType, final Object c_wrapReturn, final Object c_loc) {
		super();
		this.child_realtys = c_realtys;
		this.child_monadTysLocs = c_monadTysLocs;
		this.child_funType = c_funType;
		this.child_wrapReturn = c_wrapReturn;
		this.child_loc = c_loc;
	}


	public final ConsCell getChild_realtys() {
		// Util.demand forces a possible thunk; storing the result back means later calls skip
		// evaluation and getChildLazy then returns the forced value instead of the thunk.
		ConsCell undecChild = (ConsCell) Util.demand(child_realtys);
		child_realtys = undecChild;
		return undecChild;
	}

	public final ConsCell getChild_monadTysLocs() {
		ConsCell undecChild = (ConsCell) Util.demand(child_monadTysLocs);
		child_monadTysLocs = undecChild;
		return undecChild;
	}

	public final NType getChild_funType() {
		NType undecChild = (NType) Util.demand(child_funType);
		child_funType = undecChild;
		return undecChild;
	}

	public final Boolean getChild_wrapReturn() {
		Boolean undecChild = (Boolean) Util.demand(child_wrapReturn);
		child_wrapReturn = undecChild;
		return undecChild;
	}

	public final NLocation getChild_loc() {
		NLocation undecChild = (NLocation) Util.demand(child_loc);
		child_loc = undecChild;
		return undecChild;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_realtys();
		case 1: return getChild_monadTysLocs();
		case 2: return getChild_funType();
		case 3: return getChild_wrapReturn();
		case 4: return getChild_loc();
		// An index outside 0 to 4 yields null rather than an exception.
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_realtys;
		case 1: return child_monadTysLocs;
		case 2: return child_funType;
		case 3: return child_wrapReturn;
		case 4: return child_loc;
		default: return null;
		}
	}

	/**
	 * No child has a decoration site, so every index gives null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		default: return null;
		}
	}


	public final int getNumberOfChildren() {
		return 5;
	}

	/**
	 * These getters index the shared static tables directly, so a key outside the sized range
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}

	public Lazy[][] getLocalTransInheritedAttributes(int key) {
		return localTransInheritedAttributes[key];
	}

	public Lazy[][] getChildTransInheritedAttributes(int key) {
		return childTransInheritedAttributes[key];
	}

	public Lazy[] getLocalTransDecSites(int key) {
		return localTransDecSites[key];
	}

	public Lazy[] getChildTransDecSites(int key) {
		return childTransDecSites[key];
	}

	public Lazy getLocal(int key) {
		return localAttributes[key];
	}

	public Lazy getLocalDecSite(int key) {
		return localDecSites[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:implicit_monads:buildMonadApplicationLambda";
	}

	public static NExpr invoke(final OriginContext originCtx, final Object c_realtys, final Object c_monadTysLocs, final Object c_funType, final Object c_wrapReturn, final Object c_loc) {
		try {
			// Decoration gives the context from which locals and children are read; the
			// undecorated node itself is not kept.
			final DecoratedNode context = (new PbuildMonadApplicationLambda(c_realtys, c_monadTysLocs, c_funType, c_wrapReturn, c_loc)).decorate(originCtx);

			// Params and body are the locals at the Init indexes named for them, and the location
			// is the loc child; all three are passed as lazy undecorated values, so none is
			// computed until the lambda node demands it.
			return new Plambdap(false, Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_implicit_monads_Expr_sv_303_2_params__ON__silver_compiler_extension_implicit_monads_buildMonadApplicationLambda)), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_implicit_monads_Expr_sv_304_2_body__ON__silver_compiler_extension_implicit_monads_buildMonadApplicationLambda)), Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)));
		} catch(Throwable t) {
			// The cause is kept, so the trace shows this function's name above the original
			// failure.
			throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:buildMonadApplicationLambda", t);
		}
	}

	/**
	 * Passes children[0] to children[4] in declaration order; namedNotApplicable is ignored
	 * because the function has no named parameters.
	 */
	public static final class Factory extends NodeFactory<NExpr> {
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return PbuildMonadApplicationLambda.invoke(originCtx, children[0], children[1], children[2], children[3], children[4]);
		}

		@Override
		public final AppTypeRep getType() {
			// Type of the function: a list of Type, a list of Pair of Type and Integer, a Type, a
			// Boolean and a Location, returning an Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Type"))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("Integer")))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:implicit_monads:buildMonadApplicationLambda";
		}
	}
	/**
	 * One shared factory instance for callers that build this function by reflection over its
	 * type.
	 */
	public static final NodeFactory<NExpr> factory = new Factory();
}
