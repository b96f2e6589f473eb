/*
 * Turns a five-argument function f into a chain of five one-argument factories, so that f can be
 * applied one argument at a time. invoke stores f as the single child of a Pcurry5 node and
 * decorates that node. Each nested anonymous NodeFactory holds on to its own argument array and
 * returns the next stage, and the fifth stage calls f with all five arguments. The static Factory
 * exposes invoke as a value in its own right, with a type that ties the five-argument function to
 * the curried result. The attribute tables are static and shared by all instances.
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

public final class Pcurry5 extends FunctionNode {
	public static final int i_f = 0;

	public static final int num_local_attrs = Init.count_local__ON__silver_core_curry5;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either the argument exactly as passed to the constructor or, once getChild_f has run,
	 * the demanded NodeFactory; getChildLazy returns whichever of the two is stored at that
	 * moment.
	 */
	private Object child_f;
	/**
	 * Production constructor
	 */
	public Pcurry5(final Object c_f) {
		super();
		this.child_f = c_f;
	}

	@SuppressWarnings("unchecked")
	public final NodeFactory<? extends Object> getChild_f() {
		// Writing the demanded value back caches it, so a second call returns the same factory
		// without forcing the lazy argument again.
		final NodeFactory<? extends Object> result = (NodeFactory<? extends Object>)Util.demand(child_f);
		child_f = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Index 0 is the only child; any other index yields null rather than throwing.
		switch(index) {
		case 0: return this.getChild_f();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_f;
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
	public final int getNumberOfChildren() {
		return 1;
	}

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

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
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
		return "silver:core:curry5";
	}

	/**
	 * Decorates one fresh node holding c_f, and every stage returned below refers to that same
	 * decorated context. So f is read from that one node however many times, or along however many
	 * branches, the chain is applied.
	 */
	public static NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>> invoke(final OriginContext originCtx, final Object c_f) {
		// Only failures while the outermost factory is being built are wrapped here. The nested
		// stages run later, outside this try, so their exceptions propagate without a
		// TraceException.
		try {
		
		final DecoratedNode context = new Pcurry5(c_f).decorate(originCtx);
		
		// Each nested factory takes one argument; the innermost applies f to all five.
		return new NodeFactory<NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>>() {
			// Each stage ignores namedNotApplicable and reads only index 0 of its positional
			// array. For example, applying the chain to a, b, c, d, e leaves five captured
			// one-element arrays until the innermost stage runs.
			public final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>> invoke(final OriginContext originCtx, final Object[] lambda_96726_args, final Object[] namedNotApplicable) {
				return new NodeFactory<NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>() {
					public final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>> invoke(final OriginContext originCtx, final Object[] lambda_96727_args, final Object[] namedNotApplicable) {
						return new NodeFactory<NodeFactory<? extends NodeFactory<? extends Object>>>() {
							public final NodeFactory<? extends NodeFactory<? extends Object>> invoke(final OriginContext originCtx, final Object[] lambda_96728_args, final Object[] namedNotApplicable) {
								return new NodeFactory<NodeFactory<? extends Object>>() {
									public final NodeFactory<? extends Object> invoke(final OriginContext originCtx, final Object[] lambda_96729_args, final Object[] namedNotApplicable) {
										return new NodeFactory<Object>() {
											public final Object invoke(final OriginContext originCtx, final Object[] lambda_96730_args, final Object[] namedNotApplicable) {
												// f is taken as is from the decorated context and
												// called with the captured arguments in stage order.
												// Each argument is wrapped in a Thunk rather than
												// read at once, and null is passed for named
												// arguments.
												return ((NodeFactory<? extends Object>)context.childAsIs(Pcurry5.i_f)).invoke(originCtx, new Object[] {
													new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return Util.demandIndex(lambda_96726_args, 0); } }),
													new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return Util.demandIndex(lambda_96727_args, 0); } }),
													new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return Util.demandIndex(lambda_96728_args, 0); } }),
													new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return Util.demandIndex(lambda_96729_args, 0); } }),
													new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return Util.demandIndex(lambda_96730_args, 0); } })
												}, null);
											}
											
											// Reports the innermost stage as a one-argument
											// function from the fifth parameter type to the result
											// type. It is built from BaseTypeRep names rather than
											// from type variables shared with Factory.getType.
											public final TypeRep getType() {
												new VarTypeRep();
												new VarTypeRep();
												return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("b164")), new BaseTypeRep("b165"));
											}
										
											public final String toString() { return "lambda at silver:core:Function.sv:27:45"; }
										};
									}
									
									public final TypeRep getType() {
										new VarTypeRep();
										new VarTypeRep();
										new VarTypeRep();
										return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("b163")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("b164")), new BaseTypeRep("b165")));
									}
								
									public final String toString() { return "lambda at silver:core:Function.sv:27:36"; }
								};
							}
							
							public final TypeRep getType() {
								new VarTypeRep();
								new VarTypeRep();
								new VarTypeRep();
								new VarTypeRep();
								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("b162")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("b163")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("b164")), new BaseTypeRep("b165"))));
							}
							
							public final String toString() { return "lambda at silver:core:Function.sv:27:27"; }
						};
					}
					
					public final TypeRep getType() {
						new VarTypeRep();
						new VarTypeRep();
						new VarTypeRep();
						new VarTypeRep();
						new VarTypeRep();
						return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("b161")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("b162")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("b163")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("b164")), new BaseTypeRep("b165")))));
					}
					
					public final String toString() { return "lambda at silver:core:Function.sv:27:18"; }
				};
			}
			
			// Nests five one-argument function types. Each inner stage's getType drops the
			// outermost level, so the reported type matches the factory returned at that depth.
			public final TypeRep getType() {
				new VarTypeRep();
				new VarTypeRep();
				new VarTypeRep();
				new VarTypeRep();
				new VarTypeRep();
				new VarTypeRep();
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("b160")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("b161")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("b162")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("b163")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("b164")), new BaseTypeRep("b165"))))));
			}
			
			public final String toString() { return "lambda at silver:core:Function.sv:27:9"; }
		};
		} catch(Throwable t) { throw new TraceException("Error while evaluating function silver:core:curry5", t); }}

	/**
	 * Shared entry point for calling curry5 as a value; Factory.invoke forwards children[i_f], so
	 * the array must hold at least one element.
	 */
	public static final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>>> factory = new Factory();
	public static final class Factory extends NodeFactory<NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>>> {
		public Factory() { super(); }
		@Override
		public final NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends NodeFactory<? extends Object>>>>> invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			return Pcurry5.invoke(originCtx, children[i_f]);
		}
		@Override public final AppTypeRep getType() {
			final VarTypeRep freshTypeVar_160 = new VarTypeRep();
			final VarTypeRep freshTypeVar_161 = new VarTypeRep();
			final VarTypeRep freshTypeVar_162 = new VarTypeRep();
			final VarTypeRep freshTypeVar_163 = new VarTypeRep();
			final VarTypeRep freshTypeVar_164 = new VarTypeRep();
			final VarTypeRep freshTypeVar_165 = new VarTypeRep();
			// Declares a one-argument function whose parameter is a five-argument function over
			// freshTypeVar_160 to _164 returning _165, and whose result is the curried chain over
			// the same six variables. Reusing the same variable objects on both sides ties
			// argument and result types together when they are unified.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {}), freshTypeVar_160), freshTypeVar_161), freshTypeVar_162), freshTypeVar_163), freshTypeVar_164), freshTypeVar_165)), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), freshTypeVar_160), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), freshTypeVar_161), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), freshTypeVar_162), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), freshTypeVar_163), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), freshTypeVar_164), freshTypeVar_165))))));
		}
		@Override public final String toString() { return "silver:core:curry5"; }
	}
}
