/*
 * Computes, for a name and a decorated environment, the names of the attributes that occur on that
 * name and whose declaration is synthesized. invoke decorates a fresh node that holds the two
 * children. It asks PgetAttrOccursOn for the occurs-declarations of the name and flat-maps a
 * lambda over them using the list monoid, so the lists each call returns are concatenated. The
 * lambda takes each occurs-declaration's attribute name and looks it up with PgetAttrDcl in the
 * same environment. It keeps the name only when the first declaration found reports isSynthesized.
 */
package silver.compiler.definition.env;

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
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PflatMap;

public final class PgetSynAttrsOn extends FunctionNode {
	/**
	 * Child indices: getChild, getChildLazy and the Factory's positional children array all rely
	 * on fnnt being 0 and e being 1.
	 */
	public static final int i_fnnt = 0;
	public static final int i_e = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_getSynAttrsOn;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are sized either by the two children or by the local-attribute count from Init;
	 * being static, one set serves every call of this function.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[]{-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	private Object fnnt;
	private Object e;
	public PgetSynAttrsOn(final Object c_fnnt, final Object c_e) {
		super();
		this.fnnt = c_fnnt;
		this.e = c_e;
	}
	/**
	 * Forces the lazy child with Util.demand and stores the forced value back in the field, so
	 * later calls skip re-evaluation; the cast throws ClassCastException if the child is not a
	 * StringCatter.
	 */
	public final StringCatter getChild_fnnt() {
		StringCatter result = (StringCatter)Util.demand(this.fnnt);
		this.fnnt = result;
		return result;
	}
	public final DecoratedNode getChild_e() {
		DecoratedNode result = (DecoratedNode)Util.demand(this.e);
		this.e = result;
		return result;
	}
	/**
	 * Any index other than the two child indices yields null rather than throwing.
	 */
	public Object getChild(final int i) {
		switch(i) {
			case i_fnnt: return this.getChild_fnnt();
			case i_e: return this.getChild_e();
			default: return null;
		}
	}
	/**
	 * Returns the field as stored, which stays an unforced thunk until a getChild call has forced
	 * and cached it.
	 */
	public Object getChildLazy(final int i) {
		switch(i) {
			case i_fnnt: return this.fnnt;
			case i_e: return this.e;
			default: return null;
		}
	}
	/**
	 * No child has a declaration site here, so every index gives null.
	 */
	public Lazy getChildDecSite(final int i) {
		switch(i) {
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
	}
	/**
	 * These accessors index the shared static tables directly; an index outside a table's length
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return this.localInheritedAttributes[i];
	}
	public Lazy[] getChildInheritedAttributes(final int i) {
		return this.childInheritedAttributes[i];
	}
	public Lazy[][] getLocalTransInheritedAttributes(final int i) {
		return this.localTransInheritedAttributes[i];
	}
	public Lazy[][] getChildTransInheritedAttributes(final int i) {
		return this.childTransInheritedAttributes[i];
	}
	public Lazy[] getLocalTransDecSites(final int i) {
		return this.localTransDecSites[i];
	}
	public Lazy[] getChildTransDecSites(final int i) {
		return this.childTransDecSites[i];
	}
	public Lazy getLocal(final int index) {
		return this.localAttributes[index];
	}
	public Lazy getLocalDecSite(final int index) {
		return this.localDecSites[index];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	public String getName() {
		return "silver:compiler:definition:env:getSynAttrsOn";
	}
	/**
	 * The node must be decorated first, because the later lookups read both children through the
	 * decorated context with childAsIsLazy, which passes them on unforced. Any Throwable raised
	 * while this body runs is wrapped in a TraceException naming the function.
	 */
	public static ConsCell invoke(final OriginContext originCtx, final Object c_fnnt, final Object c_e) {
		try {
			final DecoratedNode context = (new PgetSynAttrsOn(c_fnnt, c_e)).decorate(originCtx);
			// flatMap with the list monoid concatenates each lambda result. For example, if the
			// occurs list names attributes a and b, and a's first declaration is synthesized while
			// b's is not, the pieces are [a] and [] and the result is [a].
			return (ConsCell)Util.uncheckedCast(PflatMap.invoke(originCtx, new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
				public final TypeRep getType() {
					// Type of the lambda: a one-argument function from OccursDclInfo to a list of
					// String.
					return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
				}
				public final ConsCell invoke(final OriginContext originCtx, final Object[] lambda_99614_args, final Object[] namedArgs) {
					return (ConsCell)new common.Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
						// Looks up the attribute declarations for the name read from the current
						// occurs-declaration's attrOccurring, searching the same environment e.
						final Thunk<ConsCell> matchExpr = new common.Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
							return PgetAttrDcl.invoke(originCtx, new common.Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
								return ((common.Decorable)Util.demandIndex(lambda_99614_args, 0)).decorate(context, null, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo);
							}}), context.childAsIsLazy(i_e));
						}});
						return (ConsCell)new common.Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
							// Fallback for every non-matching case, either an empty lookup result
							// or a first declaration that is not synthesized; it returns
							// ConsCell.nil, so such entries add nothing to the concatenated
							// result.
							final Thunk<ConsCell> matchFail = new common.Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
								return (ConsCell)new common.Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
									new common.Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
										return (ConsCell)Util.uncheckedCast(Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:compiler:definition:env Env.sv:281:6\n")));
									}});
									return ConsCell.nil;
								}}).eval();
							}});
							return (new common.PatternLazy<ConsCell, ConsCell>() {
								public final ConsCell eval(final DecoratedNode context, final ConsCell scrutineeIter) {
									final ConsCell scrutinee = scrutineeIter;
									// Only a non-empty lookup can match; an empty list falls
									// through to matchFail below.
									if(!scrutineeIter.nil()) {
										// Only the head is inspected, so when several declarations
										// share the name, the first one alone decides.
										final Thunk<NAttributeDclInfo> pvAt = new common.Thunk<NAttributeDclInfo>(new Thunk.Evaluable<NAttributeDclInfo>() { public final NAttributeDclInfo eval() {
											return (NAttributeDclInfo)scrutinee.head();
										}});
										new common.Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
											return scrutinee.tail();
										}});
										return (ConsCell)new common.Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
											// Each fail thunk just forwards to the previous one,
											// so every failing branch ends in the same matchFail
											// result.
											final Thunk<ConsCell> matchFail2 = new common.Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
												return (ConsCell)matchFail.eval();
											}});
											return (ConsCell)new common.Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
												final Thunk<ConsCell> matchFail3 = new common.Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
													return (ConsCell)matchFail2.eval();
												}});
												// Decorates the first declaration in the function's
												// context and reads its isSynthesized attribute to
												// pick the branch.
												return ((Boolean)new common.Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
													final Thunk<NAttributeDclInfo> at = new common.Thunk<NAttributeDclInfo>(new Thunk.Evaluable<NAttributeDclInfo>() { public final NAttributeDclInfo eval() {
														return (NAttributeDclInfo)pvAt.eval();
													}});
													return (Boolean)at.eval().decorate(context, null, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo);
												}}).eval()).booleanValue() ? (ConsCell)new common.Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
													new common.Thunk<NAttributeDclInfo>(new Thunk.Evaluable<NAttributeDclInfo>() { public final NAttributeDclInfo eval() {
														return (NAttributeDclInfo)pvAt.eval();
													}});
													// On success the result is a one-element list
													// holding the attribute name, taken again from the
													// lambda argument's attrOccurring rather than from
													// the declaration.
													return Pcons.invoke(originCtx, new common.Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
														return ((common.Decorable)Util.demandIndex(lambda_99614_args, 0)).decorate(context, null, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo);
													}}), ConsCell.nil);
												}}).eval() : matchFail3.eval();
											}}).eval();
										}}).eval();
									}
									// Reached when the lookup list is empty.
									return (ConsCell)matchFail.eval();
								}
							}).eval(context, (ConsCell)matchExpr.eval());
						}}).eval();
					}}).eval();
				}
				public final String toString() {
					return "lambda at silver:compiler:definition:env:Env.sv:280:4";
				}
			}, new common.Thunk(new Thunk.Evaluable() { public final Object eval() {
				// Supplies the list to flat-map over: the occurs-declarations for fnnt in e,
				// wrapped in a thunk so flatMap decides when it is computed.
				return PgetAttrOccursOn.invoke(originCtx, context.childAsIsLazy(i_fnnt), context.childAsIsLazy(i_e));
			}})));
		} catch(Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:definition:env:getSynAttrsOn", t);
		}
	}
	public static final NodeFactory<ConsCell> factory = new Factory();
	/**
	 * Lets the function be called generically: children[0] is the name and children[1] the
	 * decorated environment, in the child-index order above.
	 */
	public static final class Factory extends NodeFactory<ConsCell> {
	public Factory() { super(); }
	public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		return PgetSynAttrsOn.invoke(originCtx, children[0], children[1]);
	}
	public final AppTypeRep getType() {
		// Declared type: String, then Decorated Env, to a list of String.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
	}
	public final String toString() {
		return "silver:compiler:definition:env:getSynAttrsOn";
	}
	}
}
