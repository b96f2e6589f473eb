/*
 * Implements silver:core:any, which reports whether a list of Booleans holds at least one true
 * value. invoke wraps the list argument, possibly still unevaluated, in a Pany node, decorates it,
 * and folds the decorated child with Boolean OR starting from false. Decoration must happen before
 * the child is read, because the fold takes its list from the decorated context. The Factory
 * applies the function through the generic NodeFactory interface by passing its single child to
 * invoke, and any failure is rethrown as a TraceException naming the function.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

public final class Pany extends FunctionNode {

	/**
	 * Holds either the unevaluated argument or, once getChild_l has run, the forced list; the
	 * forced value is written back so later reads skip re-evaluation.
	 */
	private /*Signature*/Object child_l;

	public static final int i_l = 0;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_any;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public final Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_l();
		default: return null;
		}
	}

	public final Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_l;
		default: return null;
		}
	}

	public final Lazy getChildDecSite(final int index) {
		switch (index) {
		default: return null;
		}
	}

	public final int getNumberOfChildren() { return 1; }
	public final Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public final Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public final Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	public final Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	public final Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	public final Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public final Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public final Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public static final int[] childInhContextTypeVars = {
		-1
	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	public Pany(final /*Signature*/Object c_l) {
		super();
		child_l = c_l;
	}
	/**
	 * Forces the child and caches it; a demanded value that is not a ConsCell fails with
	 * ClassCastException at the cast.
	 */
	public final ConsCell getChild_l() {
		final ConsCell result = (ConsCell) Util.demand(child_l);
		child_l = result;
		return result;
	}
	public String getName() {
		return "silver:core:any";
	}
	public static Boolean invoke(final OriginContext originCtx, final /*Signature*/Object c_l) {
		try {
			// Decorating creates the context whose childAsIsLazy hands the list to the fold
			// without forcing it here.
			final DecoratedNode context = new Pany(c_l).decorate(originCtx);
			// Folds right with OR from false. An empty list gives false, and [false, true] gives
			// false || (true || false), which is true.
			return (Boolean)Util.uncheckedCast(Pfoldr.invoke(originCtx, new NodeFactory<Boolean>() {
					public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						// Java's || short-circuits, so the second argument is demanded only when
						// the first is false.
						return (Boolean)Util.demandIndex(args, 0) || (Boolean)Util.demandIndex(args, 1);
					}
					public final TypeRep getType() {
						return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]),new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean"));
					}
					public final String toString() {
						return "lambda at silver:core:List.sv:601:15";
					}
				}, false, context.childAsIsLazy(i_l)));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:core:any", t);
		}
	}

	public static final NodeFactory<Boolean> factory = new Factory();

	public static final class Factory extends NodeFactory<Boolean> {
		public Factory() { }

		/**
		 * Only children[0] is used; the named-argument array is never read.
		 */
		public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return Pany.invoke(originCtx, children[0]);
		}
		public final AppTypeRep getType() {
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("Boolean"))), new BaseTypeRep("Boolean"));
		}
		public final String toString() {
			return "silver:core:any";
		}
	}
}
