/*
 * Defines the tree node for a statement that threads an inherited attribute through a list of
 * named children; it holds a collection flag, the inherited and synthesized attribute names, the
 * child names and a location annotation. The node does not define its own meaning directly but
 * forwards to generated equations. evalForward pairs each child with the one before it and builds
 * one equation per pair from the lhsName and attrDefProd locals set up in
 * initProductionAttributeDefinitions, then joins them with productionStmtAppend. The unparse
 * equation rebuilds the source text. Prodleton and Factory let the runtime rebuild this node from
 * an AST or from argument arrays, checking child count, types and annotation names.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PattributeDef;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PconcreteDefLHS;
import silver.compiler.definition.core.PerrorProductionStmt;
import silver.compiler.definition.core.PproductionStmtAppend;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.modification.collection.PattrContainsBase;
import silver.compiler.modification.collection.TBaseContains_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pfoldr;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pimplode;
import silver.core.Ptail;
import silver.core.PzipWith;

/**
 * Node class for the threadInhDcl production; static tables describe attribute equations shared by
 * every instance, while each instance stores only its four children and the location passed to the
 * superclass.
 */
public final class PthreadInhDcl extends NProductionStmt {
	/**
	 * Child positions used by getChild, getChildLazy and the context.childAsIs calls in the
	 * equations below; they must match the constructor and reify order.
	 */
	public static final int i_isCol = 0;
	public static final int i_inh = 1;
	public static final int i_syn = 2;
	public static final int i_children = 3;
	/**
	 * Holds one null entry per child, so none of the four children has a recorded type name here.
	 */
	public static final String[] childTypes = {null, null, null, null};
	/**
	 * Sizes every per-local table below; keys such as the lhsName and attrDefProd indices from
	 * Init select slots in these arrays.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_threadInhDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by the global inherited and synthesized attribute indices; only the unparse slot of
	 * synthesizedAttributes is filled in initProductionAttributeDefinitions.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Outer length 4 matches the child count, one slot per child position.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
	public static final Lazy[][] childTransDecSites = new Lazy[4][];
	/**
	 * Local equations indexed by local key; initProductionAttributeDefinitions fills the lhsName
	 * and attrDefProd slots.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * A value of -1 for each of the four children.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field starts as whatever the caller passed, possibly an unevaluated thunk, and is
	 * overwritten with the demanded value by the matching getter.
	 */
	private Object child_isCol;
	private Object child_inh;
	private Object child_syn;
	private Object child_children;
	/**
	 * Primary constructor; the location goes to the superclass, and the children are stored
	 * without being evaluated.
	 */
	public PthreadInhDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_isCol, final Object c_inh, final Object c_syn, final Object c_children, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		this.child_isCol = c_isCol;
		this.child_inh = c_inh;
		this.child_syn = c_syn;
		this.child_children = c_children;
	}

	/**
	 * Convenience overload that fixes isUniqueInvocation to false.
	 */
	public PthreadInhDcl(final NOriginInfo origin, final Object c_isCol, final Object c_inh, final Object c_syn, final Object c_children, final Object a_silver_core_location) {
		this(origin, false, c_isCol, c_inh, c_syn, c_children, a_silver_core_location);
	}

	/**
	 * Convenience overload that passes a null origin.
	 */
	public PthreadInhDcl(final boolean isUniqueInvocation, final Object c_isCol, final Object c_inh, final Object c_syn, final Object c_children, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_isCol, c_inh, c_syn, c_children, a_silver_core_location);
	}

	/**
	 * Shortest overload, used by reify, constructDirect and Factory: null origin and not a unique
	 * invocation.
	 */
	public PthreadInhDcl(final Object c_isCol, final Object c_inh, final Object c_syn, final Object c_children, final Object a_silver_core_location) {
		this(null, c_isCol, c_inh, c_syn, c_children, a_silver_core_location);
	}

	/**
	 * Forces the child and writes the result back into the field, so later calls return the cached
	 * value instead of re-evaluating a thunk. The same pattern repeats for the other three
	 * getters.
	 */
	public final Boolean getChild_isCol() {
		final Boolean result = (Boolean) Util.demand(child_isCol);
		child_isCol = result;
		return result;
	}

	public final StringCatter getChild_inh() {
		final StringCatter result = (StringCatter) Util.demand(child_inh);
		child_inh = result;
		return result;
	}

	public final StringCatter getChild_syn() {
		final StringCatter result = (StringCatter) Util.demand(child_syn);
		child_syn = result;
		return result;
	}

	public final ConsCell getChild_children() {
		final ConsCell result = (ConsCell) Util.demand(child_children);
		child_children = result;
		return result;
	}

	/**
	 * Returns forced child values by position; any index outside 0 to 3 gives null instead of
	 * throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0:
			return this.getChild_isCol();
		case 1:
			return this.getChild_inh();
		case 2:
			return this.getChild_syn();
		case 3:
			return this.getChild_children();
		default:
			return null;
		}
	}

	/**
	 * Like getChild but returns the stored field as it is, which may still be an unevaluated
	 * thunk; the equations pass these to other code so evaluation stays lazy.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0:
			return child_isCol;
		case 1:
			return child_inh;
		case 2:
			return child_syn;
		case 3:
			return child_children;
		default:
			return null;
		}
	}

	/**
	 * No child has a decoration site, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
	}

	/**
	 * Looks up the shared equation table; for an index with no equation this returns null.
	 */
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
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

	/**
	 * Undecorating yields this same node, since it stores no decoration-specific state.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}

	@Override
	public boolean hasForward() {
		return true;
	}

	/**
	 * Builds the forwarded statement as foldr(productionStmtAppend, errorProductionStmt([]),
	 * pairs). Each generated equation is appended in front of the rest, and the empty error
	 * statement ends the chain. With one child the pair list is empty, so the forward is just that
	 * base statement.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		// productionStmtAppend is partially applied with only its named location argument (index
		// 0), leaving its two statement arguments for foldr. Each location thunk reads the
		// location of the term that was decorated.
		return (Node)Util.<Object>uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return PproductionStmtAppend.factory.invokeNamedPartial(null, new int[] {0}, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return ((Alocation)Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
					}
				})});
			}
		}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				return new PerrorProductionStmt(false, ConsCell.nil, new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return ((Alocation)Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
					}
				}));
			}
		}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
			@Override
			public final Object eval() {
				// zipWith(lambda, tail(children), children) gives args[0] as each child from the
				// second onward and args[1] as the child before it. Example: children [top, a, b]
				// gives pairs (a, top) and (b, a).
				return PzipWith.invoke(new OriginContext(context.getNode(), null), new NodeFactory<NProductionStmt>() {
					@Override
					public final NProductionStmt invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
						// If args[0]'s name differs from lhsName, the lambda emits
						// attrDefProd(args[0], inh, args[1].attr); otherwise it emits an error
						// statement with an empty message list. With lhsName "top" and pairs (a,
						// top), (b, a), the result is a.inh = top.inh and b.inh = a.syn.
						return ((Boolean)(new Isilver_core_Eq_String()).getMember_neq().<Object>invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// The Name is decorated with this context only so that its name
								// synthesized attribute can be read for the comparison.
								return ((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
							}
						}), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Threaded_sv_191_2_lhsName__ON__silver_compiler_extension_autoattr_threadInhDcl)}, null)).booleanValue() ? ((NProductionStmt)((NodeFactory)context.localAsIs(Init.silver_compiler_extension_autoattr_Threaded_sv_192_2_attrDefProd__ON__silver_compiler_extension_autoattr_threadInhDcl)).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// First argument to attrDefProd: the target child args[0], wrapped
								// as a qNameId inside concreteDefLHS and placed at the decorated
								// term's location.
								return new PconcreteDefLHS(false, new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return Util.demandIndex(args, 0);
											}
										}), new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return ((Alocation)Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
											}
										}));
									}
								}), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return ((Alocation)Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
									}
								}));
							}
						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// Second argument: the attribute being defined, which is always
								// the inherited name from child inh.
								return new PqNameAttrOccur(false, new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return PqName.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return ((Alocation)Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
											}
										}), context.childAsIsLazy(i_inh));
									}
								}), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return ((Alocation)Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
									}
								}));
							}
						}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// Third argument: an access expression args[1].attr built from
								// baseExpr and qNameId. The dot token is synthetic, so it carries
								// bogusLoc instead of a source location.
								return new Paccess(false, new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return Util.demandIndex(args, 1);
													}
												}), new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return ((Alocation)Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
													}
												}));
											}
										}), new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return ((Alocation)Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
											}
										}));
									}
								}), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new TDot_t(new StringCatter("."), PbogusLoc.invoke(originCtx));
									}
								}), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new PqNameAttrOccur(false, new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return PqName.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return ((Alocation)Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
													}
												}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														// Reads inh when the predecessor args[1] is the
														// left-hand side, otherwise syn. In the example, the
														// pair (a, top) reads top.inh and the pair (b, a)
														// reads a.syn.
														return ((Boolean)(new Isilver_core_Eq_String()).getMember_eq().<Object>invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return ((Decorable)Util.demandIndex(args, 1)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
															}
														}), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Threaded_sv_191_2_lhsName__ON__silver_compiler_extension_autoattr_threadInhDcl)}, null)).booleanValue() ? (StringCatter)context.childAsIs(i_inh) : (StringCatter)context.childAsIs(i_syn);
													}
												}));
											}
										}), new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return ((Alocation)Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
											}
										}));
									}
								}), new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return ((Alocation)Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
									}
								}));
							}
						})}, null)) : new PerrorProductionStmt(false, ConsCell.nil, new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return ((Alocation)Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
							}
						}));
					}

					// Runtime type of the lambda: two positional Name arguments, no named
					// arguments, returning ProductionStmt.
					@Override
					public final TypeRep getType() {
						return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
					}

					// Label giving the source position of the lambda, returned when it is printed.
					@Override
					public final String toString() {
						return "lambda at silver:compiler:extension:autoattr:Threaded.sv:201:8";
					}
				}, new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// Both list arguments are passed as thunks, so the children list is only
						// forced when zipWith demands it.
						return Ptail.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(i_children));
					}
				}), context.childAsIsLazy(i_children));
			}
		})));
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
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
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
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
		return "silver:compiler:extension:autoattr:threadInhDcl";
	}

	/**
	 * Checks each child's runtime type against the declared signature (Boolean, String, String,
	 * [Name]) before returning ProductionStmt. A failed unification is rethrown as a
	 * TraceException that names the failing child.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify((TypeRep)new BaseTypeRep("Boolean"), (TypeRep)Reflection.getType(getChild_isCol()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException se) {
			throw new TraceException("While constructing type of child 'isCol' of production 'silver:compiler:extension:autoattr:threadInhDcl'", se);
		}
		try {
			if (!TypeRep.unify((TypeRep)new BaseTypeRep("String"), (TypeRep)Reflection.getType(getChild_inh()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException se) {
			throw new TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:threadInhDcl'", se);
		}
		try {
			if (!TypeRep.unify((TypeRep)new BaseTypeRep("String"), (TypeRep)Reflection.getType(getChild_syn()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException se) {
			throw new TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:threadInhDcl'", se);
		}
		try {
			// The list type is built as the application of the list constructor [] to Name.
			if (!TypeRep.unify((TypeRep)new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Name")), (TypeRep)Reflection.getType(getChild_children()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException se) {
			throw new TraceException("While constructing type of child 'children' of production 'silver:compiler:extension:autoattr:threadInhDcl'", se);
		}
		return (TypeRep)new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}

	/**
	 * Fills the shared equation tables once for all instances: unparse in synthesizedAttributes,
	 * and the two locals that evalForward reads.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparse concatenates the pieces in order. Example: inh "env", syn "envOut" and children
		// a, b produce "thread env, envOut on a, b;".
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return (StringCatter)(new StringCatter(new StringCatter("thread "), new StringCatter((StringCatter)context.childAsIs(i_inh), new StringCatter(new StringCatter(", "), new StringCatter((StringCatter)context.childAsIs(i_syn), new StringCatter(new StringCatter(" on "), new StringCatter((StringCatter)(Pimplode.invoke(new OriginContext(context.getNode(), null), new StringCatter(", "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return (new Isilver_core_Functor_List()).getMember_map().<Object>invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<StringCatter>() {
							@Override
							public final StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
								// Each child Name is decorated with this context to get its own
								// unparse string, and implode joins the strings with ", ".
								return (StringCatter)((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name);
							}

							@Override
							public final TypeRep getType() {
								return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("String"));
							}

							@Override
							public final String toString() {
								return "lambda at silver:compiler:extension:autoattr:Threaded.sv:189:63";
							}
						}, context.childAsIsLazy(i_children)}, null);
					}
				}))), new StringCatter(";"))))))));
			}
		}
		;
		// lhsName follows frame, then signature, then outputElement, then elementName: the name of
		// the output element of the enclosing signature. Both comparisons in evalForward read it.
		localAttributes[Init.silver_compiler_extension_autoattr_Threaded_sv_191_2_lhsName__ON__silver_compiler_extension_autoattr_threadInhDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((Decorable)((Decorable)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
			}
		}
		;
		// attrDefProd is a partially applied constructor that evalForward calls with three
		// positional arguments: target, attribute and expression.
		localAttributes[Init.silver_compiler_extension_autoattr_Threaded_sv_192_2_attrDefProd__ON__silver_compiler_extension_autoattr_threadInhDcl] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// When isCol is true, this uses attrContainsBase with ".", ":=" and ";" fixed at
				// positions 1, 3 and 5. Otherwise it uses attributeDef with ".", "=" and ";". The
				// location is then supplied as named argument 0. Positions 0, 2 and 4 stay open,
				// matching the order of the three thunks the evalForward lambda passes.
				return ((Boolean)context.childAsIs(i_isCol)).booleanValue() ? (PattrContainsBase.factory.invokePartial(new int[] {1, 3, 5}, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new TDot_t(new StringCatter("."), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new TBaseContains_t(new StringCatter(":="), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
					}
				})}).invokeNamedPartial(null, new int[] {0}, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return ((Alocation)Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
					}
				})})) : (PattributeDef.factory.invokePartial(new int[] {1, 3, 5}, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new TDot_t(new StringCatter("."), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new TEqual_t(new StringCatter("="), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
					}
				}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
					}
				})}).invokeNamedPartial(null, new int[] {0}, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return ((Alocation)Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
					}
				})}));
			}
		}
		;
	}

	/**
	 * Single runtime-type descriptor for this production, returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PthreadInhDcl> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PthreadInhDcl> {
		@Override
		public PthreadInhDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check runs only when Java assertions are enabled; annotationASTs is indexed by
			// position, relying on these lengths matching.
			assert(annotationNames.length == annotationASTs.length);
			int ia_silver_core_location = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			// Fails when the requested result type cannot unify with ProductionStmt, before any
			// child is examined.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:threadInhDcl AST.");
			}
			// Exactly 4 child ASTs are required; any other count throws before reification.
			if (childASTs.length != 4)
				throw new SilverError("Production silver:compiler:extension:autoattr:threadInhDcl expected " + 4 + " child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals requires the same length and order, so the only accepted annotation
			// list is exactly ["silver:core:location"].
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:autoattr:threadInhDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_isCol = null;
			Object c_inh = null;
			Object c_syn = null;
			Object c_children = null;
			Object a_silver_core_location = null;
			// Child failures are wrapped with the production name, the child name, the child count
			// of 4 and the child index, so the trace points at the failing position.
			try {
				c_isCol = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadInhDcl", "isCol", 4, 0, e);
			}
			try {
				c_inh = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadInhDcl", "inh", 4, 1, e);
			}
			try {
				c_syn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadInhDcl", "syn", 4, 2, e);
			}
			try {
				c_children = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Name")), childASTs[3]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:threadInhDcl", "children", 4, 3, e);
			}
			// The location annotation is reified as a Location, and its failure is wrapped
			// separately from child failures.
			try {
				a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:threadInhDcl", "silver:core:location", e);
			}
			return new PthreadInhDcl(c_isCol, c_inh, c_syn, c_children, a_silver_core_location);
		}

		@Override
		public PthreadInhDcl constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_isCol = children[counter];
			counter++;
			final Object c_inh = children[counter];
			counter++;
			final Object c_syn = children[counter];
			counter++;
			final Object c_children = children[counter];
			counter++;
			// The counter is reset so that annotations are read from index 0 of their own array.
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new PthreadInhDcl(c_isCol, c_inh, c_syn, c_children, a_silver_core_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:autoattr:threadInhDcl";
		}

		@Override
		public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
			return NProductionStmt.nonterminalton;
		}

		/**
		 * Type text listing the four children with their declared types; the location annotation
		 * does not appear in it.
		 */
		@Override
		public String getTypeUnparse() {
			return "top::ProductionStmt ::= isCol::Boolean inh::String syn::String children::[Name] ";
		}

		@Override
		public int getChildCount() {
			// Must agree with getNumberOfChildren and the length check in reify.
			return 4;
		}

		@Override
		public int getAnnoCount() {
			return 1;
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	@Override
	public RTTIManager.Prodleton<PthreadInhDcl> getProdleton() {
		return prodleton;
	}

	/**
	 * Positional constructor used where the production is called as a function, for example by
	 * other generated code.
	 */
	public static final NodeFactory<NProductionStmt> factory = new Factory();
	public static final class Factory extends NodeFactory<NProductionStmt> {
		@Override
		public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Maps children[0..3] to isCol, inh, syn and children, and annotations[0] to location,
			// with no count or type checks.
			return new PthreadInhDcl(children[0], children[1], children[2], children[3], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Function type with 4 positional parameters and one named parameter "location",
			// applied in the order Boolean, String, String, [Name], Location, and returning
			// ProductionStmt.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("Boolean")), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Name"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:autoattr:threadInhDcl";
		}
	}
}
