/*
 * Builds a lambda expression from a list of name/type pairs, a body expression and a location, by
 * decorating a FunctionNode and returning a Plambdap constructed from that decorated node. Its
 * three children (names, body, loc) are held as possibly-unevaluated objects and forced on first
 * access. The static tables describe each child's and local's inherited-attribute slots, which the
 * runtime reads through the overridden getters. Callers reach it either through the static invoke
 * or through factory, whose Factory passes the children positionally.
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
import silver.compiler.modification.lambda_fn.Plambdap;
import silver.core.NLocation;

public final class PbuildMultiLambda extends FunctionNode {
	public static final int i_names = 0;

	public static final int i_body = 1;

	public static final int i_loc = 2;

	/**
	 * The count comes from Init and sizes every local-attribute table below, so all of them share
	 * the same index range.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_buildMultiLambda;

	public static final String[] occurs_local = new String[PbuildMultiLambda.num_local_attrs];

	/**
	 * Outer arrays are indexed by child position (i_names, i_body, i_loc), so their length must
	 * match getNumberOfChildren.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	static {
		// Only i_body and i_loc get inner arrays; the i_names slot stays null in all three tables.
		childInheritedAttributes[PbuildMultiLambda.i_body] = new Lazy[NExpr.num_inh_attrs];
		childTransInheritedAttributes[PbuildMultiLambda.i_body] = new Lazy[NExpr.num_syn_attrs][];
		childTransDecSites[PbuildMultiLambda.i_body] = new Lazy[NExpr.num_syn_attrs];


		childInheritedAttributes[PbuildMultiLambda.i_loc] = new Lazy[NLocation.num_inh_attrs];
		childTransInheritedAttributes[PbuildMultiLambda.i_loc] = new Lazy[NLocation.num_syn_attrs][];
		childTransDecSites[PbuildMultiLambda.i_loc] = new Lazy[NLocation.num_syn_attrs];

	}

	public static final Lazy[] localAttributes = new Lazy[PbuildMultiLambda.num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[PbuildMultiLambda.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PbuildMultiLambda.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PbuildMultiLambda.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[PbuildMultiLambda.num_local_attrs][];

	/**
	 * One entry per child, each -1.
	 */
	public static final int[] childInhContextTypeVars = new int[]{ -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[PbuildMultiLambda.num_local_attrs];


	public PbuildMultiLambda(final Object childNames, final Object childBody, final Object childLoc) {
		super();
		this.childNames = childNames;
		this.childBody = childBody;
		this.childLoc = childLoc;

	}

	private Object childNames;

	/**
	 * Demands the stored child and writes the result back into the field, so later calls and
	 * getChildLazy see the forced value rather than the original lazy object.
	 */
	public final ConsCell getChild_names() {
		final ConsCell undecChildValue = (ConsCell)Util.demand(this.childNames);
		this.childNames = undecChildValue;
		return (ConsCell)undecChildValue;
	}

	private Object childBody;

	public final NExpr getChild_body() {
		final NExpr undecChildValue = (NExpr)Util.demand(this.childBody);
		this.childBody = undecChildValue;
		return (NExpr)undecChildValue;
	}

	private Object childLoc;

	public final NLocation getChild_loc() {
		final NLocation undecChildValue = (NLocation)Util.demand(this.childLoc);
		this.childLoc = undecChildValue;
		return (NLocation)undecChildValue;
	}

	@Override
	public Object getChild(final int i) {
		// Returns the forced child for 0, 1 or 2 and null for any other index.
		switch (i) {
			case PbuildMultiLambda.i_names:
				return this.getChild_names();
			case PbuildMultiLambda.i_body:
				return this.getChild_body();
			case PbuildMultiLambda.i_loc:
				return this.getChild_loc();
			default:
				return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		// Returns the field as stored, which is the original lazy object until the matching getter
		// has forced and cached it.
		switch (i) {
			case PbuildMultiLambda.i_names:
				return this.childNames;
			case PbuildMultiLambda.i_body:
				return this.childBody;
			case PbuildMultiLambda.i_loc:
				return this.childLoc;
		default:
			return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int i) {
		// Every index falls to the default, so no child has a decoration site here.
		switch (i) {
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() { return 3; }

	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) { return PbuildMultiLambda.localInheritedAttributes[i]; }

	@Override
	public Lazy[] getChildInheritedAttributes(final int i) { return PbuildMultiLambda.childInheritedAttributes[i]; }

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int i) { return PbuildMultiLambda.localTransInheritedAttributes[i]; }

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int i) { return PbuildMultiLambda.childTransInheritedAttributes[i]; }

	@Override
	public Lazy[] getLocalTransDecSites(final int i) { return PbuildMultiLambda.localTransDecSites[i]; }

	@Override
	public Lazy[] getChildTransDecSites(final int i) { return PbuildMultiLambda.childTransDecSites[i]; }

	@Override
	public Lazy getLocal(final int i) { return PbuildMultiLambda.localAttributes[i]; }

	@Override
	public Lazy getLocalDecSite(final int i) { return PbuildMultiLambda.localDecSites[i]; }

	@Override
	public final int getNumberOfLocalAttrs() { return PbuildMultiLambda.num_local_attrs; }

	@Override
	public final String getNameOfLocalAttr(final int i) { return PbuildMultiLambda.occurs_local[i]; }

	@Override
		public String getName() { return "silver:compiler:extension:implicit_monads:buildMultiLambda"; }

	public static final NodeFactory<NExpr> factory = new Factory();

	/**
	 * Adapts the generic node-construction interface: children 0, 1 and 2 map to names, body and
	 * loc, and annotations are ignored.
	 */
	public static final class Factory extends NodeFactory<NExpr> {
		public Factory() { super(); }
		@Override
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PbuildMultiLambda.invoke(originCtx, children[0], children[1], children[2]);
		}
		/**
		 * Encodes the function type [Pair<String, Type>] -> Expr -> Location -> Expr as nested
		 * applications onto a three-argument function type.
		 */
		@Override
		public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr")); }
		@Override
		public final String toString() { return "silver:compiler:extension:implicit_monads:buildMultiLambda"; }
	}

	 /**
	  * Decorates a fresh node with the given origin context, then builds the result from that
	  * node's lazily decorated parts instead of the raw arguments.
	  */
	 public static NExpr invoke(final OriginContext originCtx, final Object childNames, final Object childBody, final Object childLoc) {
		try {
			final DecoratedNode decorated = new PbuildMultiLambda(childNames, childBody, childLoc).decorate(originCtx);
			// The false flag is followed by a local attribute of the decorated node and the
			// decorated body and location; transformUndecorate wraps each so it yields the
			// undecorated value only when demanded.
			final NExpr forward = new Plambdap(
						false,
						Thunk.transformUndecorate(decorated.localDecoratedLazy(Init.silver_compiler_extension_implicit_monads_Util_sv_239_2_sig__ON__silver_compiler_extension_implicit_monads_buildMultiLambda)),
						Thunk.transformUndecorate(decorated.childDecoratedLazy(PbuildMultiLambda.i_body)),
						Thunk.transformUndecorate(decorated.childDecoratedLazy(PbuildMultiLambda.i_loc)));
			return forward;
		} catch(final java.lang.Throwable __cause) {
				throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:buildMultiLambda", __cause);
		}
	}

}
