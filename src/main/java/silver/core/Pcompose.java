/*
 * Builds function composition: invoke takes two function values f1 and f2 and returns a new
 * one-argument function that applies f2 to its argument and then f1 to that result. Each step is
 * deferred in a Thunk until it is demanded. The node keeps both arguments as children, possibly
 * unevaluated, and the getters force and cache them on first use. invoke first decorates a fresh
 * node, and the returned lambda reads both functions back through that decorated context on every
 * call. Factory is the callable form used when compose itself is passed as a value.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class Pcompose extends FunctionNode {

	/**
	 * Child slot numbers. They follow the constructor and Factory argument order and are the
	 * indexes the lambda passes to childAsIs.
	 */
	public static final int i_f1 = 0;
	public static final int i_f2 = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_compose;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One row per child, two in all, and every row starts null. The getters below index these
	 * tables by key with no range check, so a key outside 0..1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds the argument as passed, which may still be unevaluated, until the getter replaces it
	 * with the forced value.
	 */
	private Object child_f1;
	private Object child_f2;

	public Pcompose(final Object f1, final Object f2) {
		this.child_f1 = f1;
		this.child_f2 = f2;
	}

	public final NodeFactory<? extends Object> getChild_f1() {
		// Forces the stored value and writes it back, so later calls see the cached factory. A
		// value that is not a NodeFactory fails the cast here.
		final NodeFactory<? extends Object> result = (NodeFactory)Util.demand(this.child_f1);
		this.child_f1 = result;
		return result;
	}

	public final NodeFactory<? extends Object> getChild_f2() {
		final NodeFactory<? extends Object> result = (NodeFactory)Util.demand(this.child_f2);
		this.child_f2 = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0:
			return this.getChild_f1();
		case 1:
			return this.getChild_f2();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the field as stored, without forcing. Before getChild_f1 has run this is the raw
		// argument; after, it is the cached factory.
		switch(index) {
		case 0:
			return this.child_f1;
		case 1:
			return this.child_f2;
		default:
			return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No index has a declaration site here, so every index, valid or not, yields null.
		switch(index) {
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return Pcompose.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return Pcompose.childInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return Pcompose.localTransInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return Pcompose.childTransInheritedAttributes[key];
	}

	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return Pcompose.localTransDecSites[key];
	}

	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return Pcompose.childTransDecSites[key];
	}

	@Override
	public Lazy getLocal(final int key) {
		return Pcompose.localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key) {
		return Pcompose.localDecSites[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return Pcompose.num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index) {
		return Pcompose.occurs_local[index];
	}

	@Override
	public String getName() {
		return "silver:core:compose";
	}

	public static NodeFactory<? extends Object> invoke(final OriginContext originCtx, final Object f1, final Object f2) {
		// Each invoke decorates a fresh node. The try covers only this setup and building the
		// lambda, so failures when the lambda is later called are not wrapped with this function's
		// name.
		try {final DecoratedNode context = (new Pcompose(f1, f2)).decorate(originCtx);
	

		return
			new NodeFactory<Object>() {
				@Override
				public final Object invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
					// For an argument x, this calls f1 with one thunk whose evaluation calls f2
					// with a thunk for x, building f1(f2(x)). f2 runs only if f1 demands its
					// argument, and named arguments are passed as null.
					return ((NodeFactory<Object>)context.childAsIs(i_f1)).invoke(originCtx, new Object[]{
						new Thunk<Object>(
							new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return ((NodeFactory<Object>)context.childAsIs(i_f2)).invoke(originCtx, new Object[]{
										new Thunk<Object>(
											new Thunk.Evaluable<Object>() {
												@Override
												public final Object eval() {
													// The caller's first positional argument is taken
													// only when f2 demands it.
													return Util.demandIndex(args, 0);
												}
											})
										}, null);
								}
							})
						}, null);
				}
			
				@Override
				public final TypeRep getType() {
					@SuppressWarnings("unused") final VarTypeRep typeVar1 = new VarTypeRep();
					@SuppressWarnings("unused") final VarTypeRep typeVar2 = new VarTypeRep();
					// Reports a one-argument function type between two fixed base types. The two
					// fresh variables above take no part in it.
					return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("b132")), new BaseTypeRep("b131"));
				}
				
				@Override
				public final String toString() {
					return "lambda at silver:core:Function.sv:10:9";
				}
			};
		
		} catch (Throwable t) { throw new TraceException("Error while evaluating function silver:core:compose", t); }
	}

	public static final NodeFactory<? extends NodeFactory<? extends Object>> factory = new Factory();

	public static final class Factory extends NodeFactory<NodeFactory<? extends Object>> {
	
		@Override
		public final NodeFactory<? extends Object> invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Positional children 0 and 1 become f1 and f2. Named arguments are ignored, and an
			// array shorter than two throws.
			return Pcompose.invoke(originCtx, children[0], children[1]);
		}
		
		@Override
		public final AppTypeRep getType() {
			// Fresh variables on every call keep separate uses from sharing bindings. The type
			// reads (130 -> 131), then (132 -> 130), returning 132 -> 131, which matches f1
			// applied after f2.
			final VarTypeRep freshTypeVar_130 = new VarTypeRep();
			final VarTypeRep freshTypeVar_131 = new VarTypeRep();
			final VarTypeRep freshTypeVar_132 = new VarTypeRep();
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), freshTypeVar_130), freshTypeVar_131)), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), freshTypeVar_132), freshTypeVar_130)), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), freshTypeVar_132), freshTypeVar_131));
		}
		
		@Override
		public final String toString() {
			return "silver:core:compose";
		}
	}

}
