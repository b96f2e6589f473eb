/*
 * Computes, for one class name, the contexts implied by that class's superclasses, following
 * superclass links transitively. invoke builds a PtransitiveSuperContexts node from four possibly
 * lazy children and decorates it. It then reads the dcls, dcl and superClassNames locals from the
 * decorated node. When a declaration is found and its full name is not already in seenClasses, the
 * class's own superContexts are merged with the results of recursing, through the factory, on each
 * superclass name, with the current full name pushed onto seenClasses. Otherwise the result is the
 * empty list; the growing seen list is what ends recursion on a cyclic superclass chain.
 */
package silver.compiler.definition.type.syntax;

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
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.type.NType;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.Pcons;
import silver.core.Pcontains;
import silver.core.Pnull;
import silver.core.PunionsBy;

public final class PtransitiveSuperContexts extends FunctionNode {
	/**
	 * Child positions read by getChild, getChildLazy and the childAsIsLazy/childDecoratedLazy
	 * lookups in invoke; they match the argument order of the constructor and of Factory.invoke.
	 */
	public static final int i_env = 0;
	public static final int i_ty = 1;
	public static final int i_seenClasses = 2;
	public static final int i_className = 3;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Per-child attribute tables are indexed by child position. Only the ty child (index 1) gets
	 * arrays, sized from NType's inherited and synthesized attribute counts, so lookups for the
	 * other children yield null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
	public static final Lazy[][] childTransDecSites = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[NType.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[NType.num_syn_attrs];
	}
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each field holds whatever was passed in, possibly an unevaluated thunk, until the matching
	 * typed getter replaces it with the forced value.
	 */
	private Object child_env;
	private Object child_ty;
	private Object child_seenClasses;
	private Object child_className;
	public PtransitiveSuperContexts(Object c_env, Object c_ty, Object c_seenClasses, Object c_className) {
		child_env = c_env;
		child_ty = c_ty;
		child_seenClasses = c_seenClasses;
		child_className = c_className;
	}
	/**
	 * Forces the env child with Util.demand and writes the result back into the field, so later
	 * calls skip the thunk; the other three getters follow the same pattern with their own casts.
	 */
	public final DecoratedNode getChild_env() {
		DecoratedNode undecorated = (DecoratedNode) (Util.demand(child_env));
		child_env = undecorated;
		return undecorated;
	}
	public final NType getChild_ty() {
		NType undecorated = (NType) (Util.demand(child_ty));
		child_ty = undecorated;
		return undecorated;
	}
	public final ConsCell getChild_seenClasses() {
		ConsCell undecorated = (ConsCell) (Util.demand(child_seenClasses));
		child_seenClasses = undecorated;
		return undecorated;
	}
	public final StringCatter getChild_className() {
		StringCatter undecorated = (StringCatter) (Util.demand(child_className));
		child_className = undecorated;
		return undecorated;
	}
	/**
	 * Returns the forced child for indices 0 to 3 and null for any other index.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_env();
		case 1:
			return getChild_ty();
		case 2:
			return getChild_seenClasses();
		case 3:
			return getChild_className();
		default:
			return null;
		}
	}
	/**
	 * Unlike getChild, this returns the stored object without forcing it, so a thunk stays a
	 * thunk.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_env;
		case 1:
			return child_ty;
		case 2:
			return child_seenClasses;
		case 3:
			return child_className;
		default:
			return null;
		}
	}
	/**
	 * No index has a decoration site; every call returns null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			return null;
		}
	}
	public final int getNumberOfChildren() {
		return 4;
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public String getName() {
		return "silver:compiler:definition:type:syntax:transitiveSuperContexts";
	}
	public static ConsCell invoke(final OriginContext originCtx, final Object c_env, final Object c_ty, final Object c_seenClasses, final Object c_className) {
		try {
			// Decorating the fresh node is what makes the locals and the decorated ty child
			// reachable through context below.
			final DecoratedNode context = new PtransitiveSuperContexts(c_env, c_ty, c_seenClasses, c_className).decorate(originCtx);
			// The null test runs first and && short-circuits, so dcl's fullName is only demanded
			// when dcls is non-empty. Example: take class A whose only superclass is B, and B
			// whose only superclass is A. The call on A with seen [] recurses on B with seen [A's
			// full name], which recurses on A with seen [B's full name, A's full name]. A's name
			// is now present, so that call returns nil and the chain stops.
			return !(Pnull.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_369_2_dcls__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts))).booleanValue() && !(Pcontains.invoke(originCtx, new Isilver_core_Eq_String(), new Thunk<>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_370_2_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo);
				}
			}), context.childAsIsLazy(i_seenClasses))).booleanValue() ? (ConsCell) (PunionsBy.invoke(originCtx, PsameSuperContext.factory, new Thunk<>(new Thunk.Evaluable<Object>() {
				// unionsBy receives the list built here, with the class's own superContexts at the
				// head followed by one result list per superclass name, and merges them using
				// sameSuperContext as the equality test.
				public final Object eval() {
					return Pcons.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_370_2_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_superContexts__ON__silver_compiler_definition_env_TypeDclInfo);
						}
					}), new Thunk<>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									// invokePartial fixes arguments 0, 1 and 2: env, the
									// undecorated ty, and seenClasses extended with dcl's
									// fullName. map then supplies each superclass name as the
									// remaining className argument.
									return PtransitiveSuperContexts.factory.invokePartial(new int[] {0, 1, 2}, new Object[] {context.childAsIsLazy(i_env), Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)), new Thunk<>(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return Pcons.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
												public final Object eval() {
													return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_370_2_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo);
												}
											}), context.childAsIsLazy(i_seenClasses));
										}
									})});
								}
							}), context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_372_2_superClassNames__ON__silver_compiler_definition_type_syntax_transitiveSuperContexts)}, null);
						}
					}));
				}
			}))) : (ConsCell) (ConsCell.nil);
		} catch (Throwable t) {
			// Any Throwable raised inside the try is rethrown wrapped with this function's name.
			throw new TraceException("Error while evaluating function silver:compiler:definition:type:syntax:transitiveSuperContexts", t);
		}
	}
	public static final NodeFactory<ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<ConsCell> {
		/**
		 * Unpacks the four children by position; annotations are ignored.
		 */
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PtransitiveSuperContexts.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}
		public final AppTypeRep getType() {
			// A function of four arguments (a decorated Env, a Type, a list of String and a
			// String) returning a list of Context.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Context")));
		}
		public final String toString() {
			return "silver:compiler:definition:type:syntax:transitiveSuperContexts";
		}
	}
}
