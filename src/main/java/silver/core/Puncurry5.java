/*
 * Applies a curried function of five arguments to five values, one value at a time, and returns
 * the final result. It is modelled as a function node with six children. The static invoke wraps
 * its arguments in a new instance and decorates it. It then reads child f as-is and feeds it the
 * lazy children x, y, z, p and q in that order, and each application yields the next function.
 * Factory adapts invoke to the generic NodeFactory call, and every instance shares the static
 * attribute tables.
 */
package silver.core;

import common.AppTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class Puncurry5 extends FunctionNode {

public static final int i_f = 0;
public static final int i_x = 1;
public static final int i_y = 2;
public static final int i_z = 3;
public static final int i_p = 4;
public static final int i_q = 5;
/**
 * Sizes every per-local table below. The count is read from Init when this class initializes.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_uncurry5;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Per-child tables have six slots, one per child index from i_f to i_q. They are static, so
	 * all instances share them.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[6][][];
	public static final Lazy[][] childTransDecSites = new Lazy[6][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, in child-index order, and all six are -1.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1,
		-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_f;
	private Object child_x;
	private Object child_y;
	private Object child_z;
	private Object child_p;
	private Object child_q;
	public Puncurry5(final Object c_f, final Object c_x, final Object c_y, final Object c_z, final Object c_p, final Object c_q) {
		super();
		child_f = c_f;
		child_x = c_x;
		child_y = c_y;
		child_z = c_z;
		child_p = c_p;
		child_q = c_q;
	}
	/**
	 * Forces child f with Util.demand and casts it to a factory nested five deep. It writes the
	 * forced value back into child_f, so later calls return it without demanding it again. A value
	 * of another type fails here with ClassCastException.
	 */
	public final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>> getChild_f() {
		NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>> result = (NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>>) Util.demand(child_f);
		child_f = result;
		return result;
	}
	/**
	 * Same demand-and-store pattern as getChild_f, but with no cast, since x may be any value.
	 */
	public final Object getChild_x() {
		Object result = Util.demand(child_x);
		child_x = result;
		return result;
	}
	public final Object getChild_y() {
		Object result = Util.demand(child_y);
		child_y = result;
		return result;
	}
	public final Object getChild_z() {
		Object result = Util.demand(child_z);
		child_z = result;
		return result;
	}
	public final Object getChild_p() {
		Object result = Util.demand(child_p);
		child_p = result;
		return result;
	}
	public final Object getChild_q() {
		Object result = Util.demand(child_q);
		child_q = result;
		return result;
	}
	/**
	 * Maps an index to its forcing getter. Any index outside 0 to 5 yields null rather than
	 * throwing.
	 */
	@Override 
	public Object getChild(final int index) {
		switch (index) {
			case i_f: return this.getChild_f();
			case i_x: return this.getChild_x();
			case i_y: return this.getChild_y();
			case i_z: return this.getChild_z();
			case i_p: return this.getChild_p();
			case i_q: return this.getChild_q();
			default: return null;
		}
	}
	/**
	 * Returns the stored child without forcing it. The value stays unevaluated unless a getter has
	 * already replaced it.
	 */
	@Override 
	public Object getChildLazy(final int index) {
		switch (index) {
			case i_f: return this.child_f;
			case i_x: return this.child_x;
			case i_y: return this.child_y;
			case i_z: return this.child_z;
			case i_p: return this.child_p;
			case i_q: return this.child_q;
			default: return null;
		}
	}
	/**
	 * No child of this node has a declaration site, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			default: return null;
		}
	}
	@Override 
	public final int getNumberOfChildren() {
		return 6;
	}
	/**
	 * This accessor and the ones below index the shared static tables directly. A key outside a
	 * table's range throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return Puncurry5.localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return Puncurry5.childInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return Puncurry5.localTransInheritedAttributes[key];
	}
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return Puncurry5.childTransInheritedAttributes[key];
	}
	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return Puncurry5.localTransDecSites[key];
	}
	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return Puncurry5.childTransDecSites[key];
	}
	@Override
	public Lazy getLocal(final int key) {
		return Puncurry5.localAttributes[key];
	}
	@Override
	public Lazy getLocalDecSite(final int key) {
		return Puncurry5.localDecSites[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return Puncurry5.num_local_attrs;
	}
	
	@Override
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}
	@Override
	public String getName() {
		return "silver:core:uncurry5";
	}
	/**
	 * Example: if f takes five arguments, invoke(ctx, f, 1, 2, 3, 4, 5) computes f(1), applies
	 * that result to 2, and so on up to 5. It returns whatever the fifth application returns.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	 
	public static Object invoke(final OriginContext originCtx, final Object c_f, final Object c_x, final Object c_y, final Object c_z, final Object c_p, final Object c_q) {
		try {
			final DecoratedNode context = new Puncurry5(c_f, c_x, c_y, c_z, c_p, c_q).decorate(originCtx);
			// Each invoke passes exactly one lazy argument and no named arguments. So f must
			// return a NodeFactory after each of the first four applications, or the cast fails
			// and is wrapped below. The arguments stay lazy, so f decides whether to force them.
			return ((NodeFactory)((NodeFactory)((NodeFactory)((NodeFactory)((NodeFactory)context.childAsIs(i_f)).invoke(originCtx, new Object[]{context.childAsIsLazy(i_x)}, null)).invoke(originCtx, new Object[]{context.childAsIsLazy(i_y)}, null)).invoke(originCtx, new Object[]{context.childAsIsLazy(i_z)}, null)).invoke(originCtx, new Object[]{context.childAsIsLazy(i_p)}, null)).invoke(originCtx, new Object[]{context.childAsIsLazy(i_q)}, null);
		}
		 catch (final Throwable t) {
			// Any Throwable, including a ClassCastException from the casts above, is rethrown as
			// TraceException naming this function, with the original as its cause.
			throw new TraceException("Error while evaluating function silver:core:uncurry5", t);
		} 
	}
	public static final NodeFactory<? extends Object> factory = new Factory();

	public static final class Factory extends NodeFactory<Object> {
		public Factory() {
			super();
		}
		@Override
		public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Indexes children 0 to 5 directly. A shorter array throws before Puncurry5.invoke
			// runs, so that error is not wrapped in TraceException. Named arguments are ignored.
			return Puncurry5.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5]);
		}
		@Override
		public final AppTypeRep getType() {
			// Fresh type variables are built on each call, so each returned type has its own
			// variables.
			final VarTypeRep freshTypeVar_196 = new VarTypeRep();
			final VarTypeRep freshTypeVar_197 = new VarTypeRep();
			final VarTypeRep freshTypeVar_198 = new VarTypeRep();
			final VarTypeRep freshTypeVar_199 = new VarTypeRep();
			final VarTypeRep freshTypeVar_200 = new VarTypeRep();
			final VarTypeRep freshTypeVar_201 = new VarTypeRep();
			// Builds a six-argument function type. The first argument is a chain of one-argument
			// functions over the first five variables, ending in the sixth. The next five
			// arguments take those five variables in order, and the result is the sixth variable.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{}), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), freshTypeVar_196), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), freshTypeVar_197), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), freshTypeVar_198), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), freshTypeVar_199), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), freshTypeVar_200), freshTypeVar_201)))))), freshTypeVar_196), freshTypeVar_197), freshTypeVar_198), freshTypeVar_199), freshTypeVar_200), freshTypeVar_201);
		}
		@Override
		public final String toString() {
			return "silver:core:uncurry5";
		}
	}

}
