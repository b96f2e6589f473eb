/*
 * Computes the Defs that an instance declaration implies through its class's superclasses,
 * following them transitively. invoke decorates a PtransitiveSuperDefs node and reads its dcls,
 * dcl and superInstDcls locals. When a declaration is found and its full name is not yet in
 * seenClasses, the result appends two lists. The first holds the Defs produced by each of the
 * class's superContexts for instDcl, tagged with dcl's source grammar and location. The second
 * holds the Defs from recursing through the factory on each entry of superInstDcls, with dcl's
 * full name pushed onto seenClasses. Otherwise the result is empty, which also ends recursion on a
 * cyclic superclass chain.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.env.AsourceGrammar;
import silver.compiler.definition.env.AsourceLocation;
import silver.compiler.definition.env.NInstDclInfo;
import silver.compiler.definition.type.NType;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.Pcons;
import silver.core.Pcontains;
import silver.core.PflatMap;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pnull;

public final class PtransitiveSuperDefs extends FunctionNode {
	public static final int i_env = 0;
	public static final int i_ty = 1;
	public static final int i_seenClasses = 2;
	/**
	 * instDcl is the last position, so the recursive partial application can fix the first three
	 * arguments and leave this one for flatMap to fill.
	 */
	public static final int i_instDcl = 3;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
	public static final Lazy[][] childTransDecSites = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	static {
		// Tables are indexed by child position. Only ty (1) and instDcl (3) get arrays, sized from
		// NType and NInstDclInfo attribute counts respectively; the env and seenClasses entries
		// stay null.
		childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[NType.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[NType.num_syn_attrs];
		childInheritedAttributes[3] = new Lazy[NInstDclInfo.num_inh_attrs];
		childTransInheritedAttributes[3] = new Lazy[NInstDclInfo.num_syn_attrs][];
		childTransDecSites[3] = new Lazy[NInstDclInfo.num_syn_attrs];
	}
	public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each field holds the argument as passed, possibly a thunk, until the matching typed getter
	 * forces it and stores the result back.
	 */
	private Object child_env;
	private Object child_ty;
	private Object child_seenClasses;
	private Object child_instDcl;
	public PtransitiveSuperDefs(Object c_env, Object c_ty, Object c_seenClasses, Object c_instDcl) {
		child_env = c_env;
		child_ty = c_ty;
		child_seenClasses = c_seenClasses;
		child_instDcl = c_instDcl;
	}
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
	/**
	 * Forces instDcl with Util.demand and caches it in the field, like the other typed getters.
	 */
	public final NInstDclInfo getChild_instDcl() {
		NInstDclInfo undecorated = (NInstDclInfo) (Util.demand(child_instDcl));
		child_instDcl = undecorated;
		return undecorated;
	}
	/**
	 * Forced child for indices 0 to 3; null for any other index.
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
			return getChild_instDcl();
		default:
			return null;
		}
	}
	/**
	 * Returns the stored object unforced, so callers can pass a thunk along without evaluating it.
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
			return child_instDcl;
		default:
			return null;
		}
	}
	/**
	 * No child has a decoration site; every index yields null.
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
		return "silver:compiler:definition:type:syntax:transitiveSuperDefs";
	}
	public static ConsCell invoke(final OriginContext originCtx, final Object c_env, final Object c_ty, final Object c_seenClasses, final Object c_instDcl) {
		try {
			// Decoration gives access to the locals and to the decorated ty and instDcl children
			// used below.
			final DecoratedNode context = new PtransitiveSuperDefs(c_env, c_ty, c_seenClasses, c_instDcl).decorate(originCtx);
			// The null check short-circuits, so dcl's fullName is only demanded when dcls is
			// non-empty. Example: suppose an outer call already pushed this class's full name onto
			// seenClasses. The contains test is then true, the result is nil, and none of the
			// superContexts is decorated.
			return !(Pnull.invoke(originCtx, context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_399_2_dcls__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs))).booleanValue() && !(Pcontains.invoke(originCtx, new Isilver_core_Eq_String(), new Thunk<>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_400_2_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo);
				}
			}), context.childAsIsLazy(i_seenClasses))).booleanValue() ? (ConsCell) (((NodeFactory) Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// flatMap with the list Plus monoid concatenates the Def lists returned by the
					// lambda, one per superContext.
					return Util.uncheckedCast((PflatMap.invoke(originCtx, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
						public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
							// Each superContext is decorated with this function's decorated node
							// as parent and no inherited attributes. Its contextSuperDefs
							// attribute is itself a function, called here with the undecorated
							// instDcl, dcl's source grammar and dcl's source location.
							return (ConsCell) ((NodeFactory) ((Decorable) (Util.demandIndex(children, 0))).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_contextSuperDefs__ON__silver_compiler_definition_type_Context)).invoke(originCtx, new Object[] {Thunk.transformUndecorate(context.childDecoratedLazy(i_instDcl)), new Thunk<>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									// PgetTermThatWasDecorated recovers the term behind the
									// decorated dcl, because the sourceGrammar annotation is read
									// from that term; the location thunk below does the same for
									// sourceLocation.
									return ((AsourceGrammar) (Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context.localDecoratedLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_400_2_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs))))).getAnno_silver_compiler_definition_env_sourceGrammar();
								}
							}), new Thunk<>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return ((AsourceLocation) (Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context.localDecoratedLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_400_2_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs))))).getAnno_silver_compiler_definition_env_sourceLocation();
								}
							})}, null);
						}
						// Type of the lambda: one Context in, a list of Def out.
						public final TypeRep getType() {
							return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Context")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:Def")));
						}
						public final String toString() {
							return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:413:14";
						}
					}, new Thunk<>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							// The list the first flatMap walks: the superContexts of dcl.
							return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_400_2_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_superContexts__ON__silver_compiler_definition_env_TypeDclInfo);
						}
					}))));
				}
			}), new Thunk<>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// The second flatMap walks superInstDcls and concatenates the recursive result
					// for each entry.
					return Util.uncheckedCast((PflatMap.invoke(originCtx, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new Thunk<>(new Thunk.Evaluable<Object>() {
						public final Object eval() {
							// invokePartial fixes env, the undecorated ty, and seenClasses with
							// dcl's fullName prepended. Each superInstDcls element becomes the
							// open instDcl argument, and the extended list keeps a revisited class
							// from recursing again.
							return PtransitiveSuperDefs.factory.invokePartial(new int[] {0, 1, 2}, new Object[] {context.childAsIsLazy(i_env), Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)), new Thunk<>(new Thunk.Evaluable<Object>() {
								public final Object eval() {
									return Pcons.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
										public final Object eval() {
											return context.localDecorated(Init.silver_compiler_definition_type_syntax_Constraint_sv_400_2_dcl__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo);
										}
									}), context.childAsIsLazy(i_seenClasses));
								}
							})});
						}
					}), context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_Constraint_sv_403_2_superInstDcls__ON__silver_compiler_definition_type_syntax_transitiveSuperDefs))));
				}
			})}, null)) : (ConsCell) (ConsCell.nil);
		} catch (Throwable t) {
			// Any Throwable raised inside the try is rethrown wrapped with this function's name.
			throw new TraceException("Error while evaluating function silver:compiler:definition:type:syntax:transitiveSuperDefs", t);
		}
	}
	/**
	 * Shared factory; invoke uses it for the recursive partial application.
	 */
	public static final NodeFactory<ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<ConsCell> {
		/**
		 * Passes the four children on by position; annotations are ignored.
		 */
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PtransitiveSuperDefs.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}
		public final AppTypeRep getType() {
			// A function of four arguments (a decorated Env, a Type, a list of String and an
			// InstDclInfo) returning a list of Def.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:Def")));
		}
		public final String toString() {
			return "silver:compiler:definition:type:syntax:transitiveSuperDefs";
		}
	}
}
