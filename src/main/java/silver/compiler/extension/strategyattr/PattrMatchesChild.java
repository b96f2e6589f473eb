/*
 * Computes a Boolean for an attribute name against a block context. invoke wraps its three
 * arguments in a decorated node and reads the inputElements of the frame's signature. It maps each
 * element through PattrMatchesFrame.invoke, using that element's typerep, and hands the resulting
 * list to Pany.invoke, whose Boolean is returned. Each child is stored as passed, possibly
 * unevaluated, and is replaced by its value when first demanded through its getter. The static
 * attribute tables and Factory let the runtime build, type and decorate this function node
 * generically.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NBlockContext;
import silver.core.Isilver_core_Functor_List;
import silver.core.Pany;

public final class PattrMatchesChild extends FunctionNode {

	/**
	 * Child slot indices; they match the constructor's argument order, the switches in getChild
	 * and getChildLazy, and the children array read by Factory.invoke.
	 */
	public static final int i_env = 0;
	public static final int i_attrName = 1;
	public static final int i_frame = 2;
	/**
	 * Every local-attribute table below is sized by this count, and getNumberOfLocalAttrs reports
	 * it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_attrMatchesChild;
	public static final String[] occurs_local = new String [num_local_attrs];
	/**
	 * Per-child tables indexed by child slot: the static block fills only slot 2 (frame), so the
	 * env and attrName slots stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy [num_local_attrs];
	public static final Lazy[]	localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes =new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][]	localTransDecSites= new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// The frame child is an NBlockContext, so its inherited table is sized by that
		// nonterminal's inherited-attribute count, and its translation tables by its synthesized
		// count.
		childInheritedAttributes[2] = new Lazy[NBlockContext.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[NBlockContext.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[NBlockContext.num_syn_attrs];
	}

	/**
	 * Each child field first holds the argument passed in, which may be an unevaluated thunk, and
	 * its getter overwrites it with the demanded value.
	 */
	private Object env;
	private Object attrName;
	private Object frame;

	/**
	 * A factory for instances of this node type.
	 */
	public static final NodeFactory<Boolean> factory = new Factory();

	public PattrMatchesChild(final Object env, final Object attrName, final Object frame) {
		super();
		this.env = env;
		this.attrName = attrName;
		this.frame = frame;

	}

	/**
	 * Access to the child env which demands evaluation.
	 *
	 * @return This child node.
	 */
	public final DecoratedNode getChild_env() {
		// Util.demand forces the stored value; writing it back into the field means later calls
		// skip re-evaluation and return the same object.
		final DecoratedNode result = (DecoratedNode) Util.demand(this.env);
		this.env = result;
		return result;
	}

	/**
	 * Access to the child attrName which demands evaluation.
	 *
	 * @return This child node.
	 */
	public final StringCatter getChild_attrName() {
		final StringCatter result = (StringCatter) Util.demand(this.attrName);
		this.attrName = result;
		return result;
	}

	/**
	 * Access to the child frame which demands evaluation.
	 *
	 * @return This child node.
	 */
	public final NBlockContext getChild_frame() {
		// The cast throws ClassCastException if the demanded frame is not an NBlockContext.
		final NBlockContext result = (NBlockContext) Util.demand(this.frame);
		this.frame = result;
		return result;
	}


	/**
	 * Access to a child using a numeric reference.
	 *
	 * @param index The index of the child to retrieve.
	 * @return The requested child node.
	 */
	public Object getChild(final int index) {
		switch (index) {
			case 0: return this.getChild_env();
			case 1: return this.getChild_attrName();
			case 2: return this.getChild_frame();
			// Any index outside 0 to 2 yields null rather than throwing.
			default: return null;
		}
	}

	/**
	 * Access to a child using a numeric reference.
	 *
	 * @param index The index of the child to retrieve.
	 * @return The requested child node.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
			// Returns the field exactly as stored, so a child not yet demanded comes back
			// unevaluated.
			case 0: return this.env;
			case 1: return this.attrName;
			case 2: return this.frame;
			default: return null;
		}
	}
	public Lazy getChildDecSite(int i) {
		switch (i) {
			// The switch has only a default branch, so every index gives null.
			default: return null;
		}
	}

	/**
	 * @return the number of children this node has.
	 */
	public final int getNumberOfChildren() {
		return 3;
	}
	
	/**
	 * These accessors index the static tables directly, so an index past a table's length throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Lazy[] getLocalInheritedAttributes(int index) { return localInheritedAttributes[index]; }
	public Lazy[] getChildInheritedAttributes(int index) { return childInheritedAttributes[index]; }
	public Lazy[][] getLocalTransInheritedAttributes(int index) { return localTransInheritedAttributes[index]; }
	public Lazy[][] getChildTransInheritedAttributes(int index) { return childTransInheritedAttributes[index]; }

	public Lazy[] getLocalTransDecSites(int index) { return localTransDecSites[index]; }
	public Lazy[] getChildTransDecSites(int index) { return childTransDecSites[index]; }

	public Lazy getLocal(int index) { return localAttributes[index]; }
	public Lazy getLocalDecSite(int index) { return localDecSites[index]; }
	
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(int index) { return occurs_local[index]; }	@Override
	public String getName() {
		return "silver:compiler:extension:strategyattr:attrMatchesChild";
	}

	@SuppressWarnings("deprecation")
	public static Boolean invoke(final OriginContext originCtx, final Object c_env, final Object c_attrName, final Object c_frame) {
		try {
		// Decorating a fresh node yields context; the thunks and lambda below read the arguments
		// only through its childAsIsLazy and childDecorated.
		final DecoratedNode context = (DecoratedNode) new PattrMatchesChild(c_env, c_attrName, c_frame).decorate(originCtx);

	return (Boolean)
		Pany
		.invoke(originCtx,
			new Thunk<Object>(
			new Thunk.Evaluable<Object>() {
				public final Object eval() {
		// The list map is invoked with the lambda first and the list thunk second, with null for
		// named arguments; the enclosing thunk defers all of this until its value is demanded.
		return new Isilver_core_Functor_List().getMember_map()
		.invoke(originCtx,new Object[]{
		new NodeFactory<Boolean>() {
			@Override
			public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
				// For each list element, env and attrName are forwarded unevaluated, and the
				// element's type is wrapped in a thunk so it is computed only if PattrMatchesFrame
				// demands it.
				return PattrMatchesFrame.invoke(originCtx, context.childAsIsLazy(PattrMatchesChild.i_env), context.childAsIsLazy(PattrMatchesChild.i_attrName), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@SuppressWarnings("deprecation")
					@Override public final Object eval() {
						// The element is decorated under context with no inherited attributes
						// before its typerep synthesized attribute is read.
						return ((Decorable)(Util.demandIndex(args, 0))).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
					}
				}));
			}
			@Override
			public final TypeRep getType() {
				// Types the lambda as a one-argument function from NamedSignatureElement to
				// Boolean.
				return new AppTypeRep(
					new AppTypeRep(
						new FunctionTypeRep(1,
							new String[]{
							}
						),
						new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")
					),
					new BaseTypeRep("Boolean")
				);

			}

			@Override
			public final String toString() {
				// Label returned when the lambda is printed, naming its source location.
				return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:1068:8";
			}
			},
		
			new Thunk<Object>(new Thunk.Evaluable<Object>() {
				@SuppressWarnings("deprecation")
				@Override
				public final Object eval() {return ((Decorable)(context.childDecorated(PattrMatchesChild.i_frame).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
			}}
						)
			},
			null);
	}})
		);
		} catch (Throwable t) {
			// Any failure, including a ClassCastException from the casts above, is rethrown
			// wrapped in a TraceException carrying this function's name.
			throw new TraceException("Error while evaluating function silver:compiler:extension:strategyattr:attrMatchesChild", t);
		}
	}

	/**
	 * The factory for instances of the PattrMatchesChild
	 * production.
	 */
	public static final class Factory extends NodeFactory<Boolean> {

		@Override
		public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Children are taken positionally; an array with fewer than three entries throws
			// ArrayIndexOutOfBoundsException.
			return PattrMatchesChild.invoke(originCtx, children[0], children[1], children[2]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried type Decorated Env, then String, then BlockContext, giving Boolean, built by
			// nesting AppTypeRep around a three-argument FunctionTypeRep.
			return new AppTypeRep(
				new AppTypeRep(
					new AppTypeRep(
						new AppTypeRep(
							new FunctionTypeRep(3,
								new String[]{
								}
							),
							new DecoratedTypeRep(
								new BaseTypeRep("silver:compiler:definition:env:Env")
							)
						),
						new BaseTypeRep("String")
					),
					new BaseTypeRep("silver:compiler:definition:core:BlockContext")
				),
				new BaseTypeRep("Boolean")
			);

		}

		@Override
		public final String toString() {
			// Printed name of the factory, equal to getName.
			return "silver:compiler:extension:strategyattr:attrMatchesChild";
		}
	}




}
