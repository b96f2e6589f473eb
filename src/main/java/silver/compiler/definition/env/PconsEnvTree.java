/*
 * Implements the consEnvTree function, which adds the contributions of a list of environment items
 * into a string-keyed tree map and returns the resulting map. invoke wraps the two arguments in a
 * node and decorates it. It then defers a flatMap over the item list: each item is decorated under
 * that node and yields its envContribs list, and the lists are concatenated with the list monoid.
 * That lazily computed list and the map argument are passed to the treemap add function.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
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

import java.util.TreeMap;

import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.PflatMap;
import silver.util.treemap.Padd;

/**
 * Function node with two children, the item list at index 0 and the map at index 1; invoke uses an
 * instance only to get a DecoratedNode that serves as the decoration context for each item.
 */
public final class PconsEnvTree extends FunctionNode {
	
	/**
	 * Child indexes used by getChild, getChildLazy and by childAsIsLazy in invoke.
	 */
	public static final int i_eis = 0;
	public static final int i_et = 1;
	/**
	 * Local attribute count comes from Init; every per-local array below is sized by it, so any
	 * key passed to the local getters must be below this value.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_consEnvTree;
	public static final String[] occurs_local;
	public static final Lazy[][] childInheritedAttributes;
	public static final Lazy[][][] childTransInheritedAttributes;
	public static final Lazy[][] childTransDecSites;
	public static final Lazy[] localAttributes;
	public static final Lazy[] localDecSites;
	public static final Lazy[][] localInheritedAttributes;
	public static final Lazy[][][] localTransInheritedAttributes;
	public static final Lazy[][] localTransDecSites;
	static {
		occurs_local = new String[num_local_attrs];
		// Two rows, one per child; the rows themselves are not allocated in this block.
		childInheritedAttributes = new Lazy[2][];
		childTransInheritedAttributes = new Lazy[2][][];
		childTransDecSites = new Lazy[2][];
		localAttributes = new Lazy[num_local_attrs];
		localDecSites = new Lazy[num_local_attrs];
		localInheritedAttributes = new Lazy[num_local_attrs][];
		localTransInheritedAttributes = new Lazy[num_local_attrs][][];
		localTransDecSites = new Lazy[num_local_attrs][];
	}
	/**
	 * One entry per child, in child index order.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Holds either an unevaluated thunk or, once a getter has run, the forced value.
	 */
	private Object child_eis;
	private Object child_et;
	public PconsEnvTree(final Object c_eis, final Object c_et) {
		super();
		this.child_eis = c_eis;
		this.child_et = c_et;
	}
	public final ConsCell getChild_eis() {
		// Writing the forced child back means later calls skip re-evaluation, and getChildLazy
		// then returns the value instead of the thunk.
		ConsCell undecChild = (ConsCell) Util.demand(this.child_eis);
		this.child_eis = undecChild;
		return undecChild;
	}
	public final TreeMap<Object, ConsCell> getChild_et() {
		TreeMap<Object, ConsCell> undecChild = (TreeMap<Object, ConsCell>) Util.demand(this.child_et);
		this.child_et = undecChild;
		return undecChild;
	}
	public Object getChild(final int index) {
		Object child;
		switch(index) {
			case 0: child = this.getChild_eis(); break;
			case 1: child = this.getChild_et(); break;
			// Indexes other than 0 and 1 yield null rather than throwing.
			default: child = null;
		}
		return child;
	}
	public Object getChildLazy(final int index) {
		Object child;
		switch(index) {
			case 0: child = this.child_eis; break;
			case 1: child = this.child_et; break;
			default: child = null;
		}
		return child;
	}
	public Lazy getChildDecSite(final int index) {
		Lazy decSite;
		switch(index) {
			// No child has a decoration site, so every index yields null.
			default: decSite = null;
		}
		return decSite;
	}
	public final int getNumberOfChildren() {
		return 2;
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PconsEnvTree.localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PconsEnvTree.childInheritedAttributes[key];
	}
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return PconsEnvTree.localTransInheritedAttributes[key];
	}
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return PconsEnvTree.childTransInheritedAttributes[key];
	}
	public Lazy[] getLocalTransDecSites(final int key) {
		return PconsEnvTree.localTransDecSites[key];
	}
	public Lazy[] getChildTransDecSites(final int key) {
		return PconsEnvTree.childTransDecSites[key];
	}
	public Lazy getLocal(final int key) {
		return PconsEnvTree.localAttributes[key];
	}
	public Lazy getLocalDecSite(final int key) {
		return PconsEnvTree.localDecSites[key];
	}
	public final int getNumberOfLocalAttrs() {
		return PconsEnvTree.num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return PconsEnvTree.occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:definition:env:consEnvTree";
	}
	public static TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, final Object c_eis, final Object c_et) {
		try {
		// The decorated node is captured by the lambda below and used as the parent context when
		// each item is decorated.
		final DecoratedNode context = (new PconsEnvTree(c_eis, c_et)).decorate(originCtx);
		// The flatMap result is wrapped in a Thunk, so the item list is only walked if Padd
		// demands that argument; the map child is also passed lazily.
		return (TreeMap<Object, ConsCell>)Padd.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				// flatMap with the list Plus monoid concatenates the envContribs of each item; for
				// items contributing [p1] and [p2, p3], the list becomes [p1, p2, p3].
				return Util.uncheckedCast(PflatMap.invoke(originCtx, new Isilver_core_Monoid_a0_a1((new Isilver_core_Plus_List())), (new NodeFactory<ConsCell>() {
										public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
											// Each item is decorated with no inherited,
											// translation or decoration-site tables of its own,
											// which is what the three null arrays mean, and then
											// is asked for envContribs.
											return (ConsCell)((Decorable)Util.demandIndex(children, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_compiler_definition_env_envContribs__ON__silver_compiler_definition_env_EnvItem);
										}
										public final TypeRep getType() {
											TypeRep t;
											TypeRep arg1;
											TypeRep arg2;
											// Describes the lambda's type: one EnvItem argument,
											// returning a list of String pairs, with both sharing
											// the same named type parameter.
											t = new FunctionTypeRep(1, new String[0]);
											arg2 = new BaseTypeRep("silver:compiler:definition:env:EnvItem");
											new VarTypeRep();
											arg1 = new AppTypeRep(arg2, new BaseTypeRep("b28891"));
											t = new AppTypeRep(t,arg1);
											arg1 = new BaseTypeRep("[]");
											arg2 = new BaseTypeRep("silver:core:Pair");
											arg2 = new AppTypeRep(arg2, new BaseTypeRep("String"));
											arg2 = new AppTypeRep(arg2, new BaseTypeRep("b28891"));
											arg1 = new AppTypeRep(arg1, arg2);
											t = new AppTypeRep(t,arg1);
											return t;
										}
										public String toString() {
											return "lambda at silver:compiler:definition:env:EnvTree.sv:53:25";
										}
									}), context.childAsIsLazy(i_eis)));
			}
		}), context.childAsIsLazy(i_et));
		} catch (Throwable t) {
			// Any Throwable raised while this call runs is rewrapped with the function's name for
			// tracing.
			throw new TraceException("Error while evaluating function silver:compiler:definition:env:consEnvTree", t);
		}
	}
	public static final NodeFactory<TreeMap<Object, ConsCell>> factory = new Factory();
	public static final class Factory extends NodeFactory<TreeMap<Object, ConsCell>> {
		public final TreeMap<Object, ConsCell> invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Children are positional, with index 0 the item list and index 1 the map; the
			// annotation array is ignored.
			return PconsEnvTree.invoke(originCtx, children[0], children[1]);
		}
		public final AppTypeRep getType() {
			TypeRep t;
			VarTypeRep freshTypeVar;
			TypeRep arg1;
			TypeRep arg2;
			// Builds [EnvItem a] -> Map String a -> Map String a, with one fresh type variable
			// shared by all three occurrences so they unify together.
			t = new FunctionTypeRep(2, new String[0]);
			arg2 = new BaseTypeRep("silver:compiler:definition:env:EnvItem");
			freshTypeVar = new VarTypeRep();
			arg2 = new AppTypeRep(arg2, freshTypeVar);
			arg1 = new BaseTypeRep("[]");
			arg1 = new AppTypeRep(arg1,arg2);
			t = new AppTypeRep(t,arg1);
			arg2 = new BaseTypeRep("silver:util:treemap:Map");
			arg2 = new AppTypeRep(arg2, new BaseTypeRep("String"));
			arg2 = new AppTypeRep(arg2, freshTypeVar);
			arg1 = new BaseTypeRep("silver:util:treemap:Map");
			arg1 = new AppTypeRep(arg1, new BaseTypeRep("String"));
			arg1 = new AppTypeRep(arg1,freshTypeVar);
			t = new AppTypeRep(t,arg2);
			return new AppTypeRep(t,arg1);
		}
		public String toString() {
			return "silver:compiler:definition:env:consEnvTree";
		}
	}
}
