/*
 * Computes the list of inherited-attribute names that belong to one anonymous vertex, taken from a
 * list of flow vertices. `invoke` wraps its two arguments in a decorated node so the filtering
 * lambda can read `vertex` lazily through that context. It then hands `vs` to `filterMap`. For
 * each element, the lambda decorates the vertex and pattern-matches it against the
 * anonymous-inherited-vertex production, following forwards until a match is found or none remain.
 * A match whose name equals `vertex` yields `just(inh)`; every other outcome yields `nothing`, so
 * that element is dropped. For example, vertices (x,a), (y,b), (x,c) with vertex "x" give
 * ["a","c"].
 */
package silver.compiler.analysis.warnings.flow;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.flow.ast.NFlowVertex;
import silver.compiler.definition.flow.ast.PanonInhVertex;
import silver.core.Isilver_core_Eq_String;
import silver.core.NMaybe;
import silver.core.Perror;
import silver.core.PfilterMap;
import silver.core.Pjust;
import silver.core.Pnothing;

public final class PtoAnonInhs extends FunctionNode {


	/**
	 * Index of the vertex-list child; used by `getChild`, `getChildLazy` and `invoke`'s
	 * `childAsIsLazy` lookup.
	 */
	public static final int i_vs = 0;

	/**
	 * Index of the vertex-name child, read through the decorated context inside the lambda's
	 * equality test.
	 */
	public static final int i_vertex = 1;
	/**
	 * Local-attribute count comes from the shared `Init` table, and it sizes every per-local array
	 * in this class.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_analysis_warnings_flow_toAnonInhs;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Outer length 2 matches the two children, indexed by `i_vs` and `i_vertex`.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	private Object vs;
	/**
	 * Forces the stored value (which may be a thunk) and writes the result back into the field, so
	 * later calls return it without evaluating again.
	 */
	public final ConsCell getChild_vs() {
		ConsCell getVs = (ConsCell) Util.demand(vs);
		vs = getVs;
		return getVs;
	}

	private Object vertex;
	/**
	 * Same demand-and-cache pattern as `getChild_vs`; the forced value must be a `StringCatter` or
	 * the cast fails.
	 */
	public final StringCatter getChild_vertex() {
		StringCatter getVertex = (StringCatter) Util.demand(vertex);
		vertex = getVertex;
		return getVertex;
	}

	/**
	 * Stores both arguments as given, possibly unevaluated; nothing is forced until a getter or
	 * the decorated context asks for it.
	 */
	public PtoAnonInhs(final Object vs, final Object vertex) {
		super();
		this.vs = vs;
		this.vertex = vertex;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
			case i_vs: return this.getChild_vs();
			case i_vertex: return this.getChild_vertex();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_vs: return vs;
			case i_vertex: return vertex;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() { return 2; }

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	@Override
	public String getName() { return "silver:compiler:analysis:warnings:flow:toAnonInhs"; }

	public static final int[] childInhContextTypeVars = new int[] {
		-1,
		-1
	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * The fresh node is decorated only to give the lambda a context. The name is then read through
	 * `context.childAsIsLazy(i_vertex)` and compared once per element.
	 */
	public static final ConsCell invoke(final OriginContext originCtx, final Object vs, final Object vertex) {
		try {
			final DecoratedNode context = (new PtoAnonInhs(vs, vertex)).decorate(originCtx);
			// Passes the list lazily, so `filterMap` forces it only as it walks it.
			final Object filterMapED1 = (context.childAsIsLazy(i_vs));
			return PfilterMap.invoke(originCtx,
				new NodeFactory<NMaybe>() {
				@Override
				public final NMaybe invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
return 				(NMaybe) new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe> () { public final NMaybe eval() {

				final Thunk<NFlowVertex> matchExpr = new Thunk<NFlowVertex>(new Thunk.Evaluable<NFlowVertex>() {
					@Override
					public final NFlowVertex eval(){
						 return (NFlowVertex) (Util.demandIndex(lambdaArgs,0));
					}
				});
return (NMaybe) new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe> () { public final NMaybe eval() {

				// Final fallback of the match. It builds an error thunk but returns `Pnothing`, so
				// a vertex that never matches is filtered out.
				final Thunk<NMaybe> matchFail = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
					@Override
					public final NMaybe eval(){

return (NMaybe) new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe> () { public final NMaybe eval() {
 new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe> () { public final NMaybe eval() {
								return (NMaybe) Util.uncheckedCast((Perror.invoke(originCtx, (new StringCatter("Error: pattern match failed at silver:compiler:analysis:warnings:flow Inh.sv:948:4\n")))));}}); return new Pnothing(false);
			} }).eval();

					}
				});
 return new PatternLazy<DecoratedNode, NMaybe>() {
			@Override
			public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {while(true) {
				final DecoratedNode scrutinee = scrutineeIter;
				final Node scrutineeNode = scrutineeIter.getNode();
if (scrutineeNode instanceof PanonInhVertex) {
					final Thunk<StringCatter> patternN = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
						@Override
						public final StringCatter eval(){
 // Child 0 of the matched vertex is the anonymous vertex's own name, the value compared against
 // `vertex`.
 return (StringCatter) (scrutinee.childAsIs(0)) ;
						}
					});
					final Thunk<StringCatter> patternInh = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
						@Override
						public final StringCatter eval(){
 // Child 1 is the inherited attribute name, the value that ends up in the result list.
 return (StringCatter) (scrutinee.childAsIs(1)) ;
						}
					});
return (NMaybe) new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe> () { public final NMaybe eval() {

				// Each fallback level simply defers to the one below; all of them end in
				// `matchFail`.
				final Thunk<NMaybe> matchFail2 = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
					@Override
					public final NMaybe eval(){

return (NMaybe) matchFail.eval();

}
				});
return (NMaybe) new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe> () { public final NMaybe eval() {

				final Thunk<NMaybe> matchFail3 = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
					@Override
					public final NMaybe eval(){

return (NMaybe) matchFail2.eval();

}
				});
// Guard of the case: the pattern name must equal the requested vertex name. The `patternInh` thunk
// created here is never evaluated, so the inherited name is not forced just to test the guard.
if (((Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean> () { public final Boolean eval() {
 new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter> () { public final StringCatter eval() { return (StringCatter) patternInh.eval();}}); return (Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean> () { public final Boolean eval() {

			final Thunk<StringCatter> nCopy = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
				@Override
				public final StringCatter eval(){ return (StringCatter)(patternN.eval()); }
			});

// String equality through the `Eq String` instance, called with both operands still lazy.
return (Boolean) new Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[] {nCopy,context.childAsIsLazy(i_vertex),} , null);

} }).eval());} }).eval()))) {
	return (NMaybe) new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe> () { public final NMaybe eval() {

			final Thunk<StringCatter> inhCopy = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
				@Override
				public final StringCatter eval(){ return (StringCatter)(patternInh.eval()); }
			});
return (NMaybe) new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe> () { public final NMaybe eval() {
 // Wraps the still-lazy inherited name in `just`, so `filterMap` keeps it, for example "a" for
 // vertex (x,a) when `vertex` is "x".
 new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter> () { public final StringCatter eval() { return (StringCatter) patternN.eval();}}); return new Pjust(false,  inhCopy);
} }).eval();
} }).eval();
} else {
	// Right production but a different name: goes to the fallback chain and yields nothing.
	return matchFail3.eval();
}
} }).eval();
} }).eval();
}
// Nothing more to forward to, so the element cannot be an anonymous inherited vertex and is
// dropped.
if (!scrutineeIter.getNode().hasForward()) {
	return (NMaybe) matchFail.eval();
}
// Replaces the scrutinee with its forward and retries the same check on the next loop pass.
scrutineeIter = scrutineeIter.forward();
}}
		}.eval(context, ((NFlowVertex) matchExpr.eval()).decorate(context, (Lazy[])(null), (Lazy[][])(null), (Lazy[])(null)));
} }).eval();
} }).eval();
				}

				@Override
				public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(
						new FunctionTypeRep(1, new String[] { }), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String")))
;
				}

				@Override
				public final String toString() { return "lambda at silver:compiler:analysis:warnings:flow:Inh.sv:947:19"; }
			}, filterMapED1);
		} catch (final Throwable t) {
			// Any failure during evaluation, including one thrown lazily inside `filterMap`, is
			// rethrown with this function's name attached.
			throw new TraceException("Error while evaluating function silver:compiler:analysis:warnings:flow:toAnonInhs", t);
		}
	}

	public static final NodeFactory<ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<ConsCell> {

		public Factory() { super(); }

		@Override
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Positional call: `children[0]` is the vertex list and `children[1]` the vertex name.
			return PtoAnonInhs.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// Function type [FlowVertex] -> String -> [String].
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { }), 
						new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))),
						new BaseTypeRep("String")),
						new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
		}

		@Override
		public final String toString() { return "silver:compiler:analysis:warnings:flow:toAnonInhs"; }
	}
}
