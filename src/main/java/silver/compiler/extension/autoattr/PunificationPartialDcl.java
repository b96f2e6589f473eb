/*
 * Represents one kind of AttributeDclInfo declaration node, built from three string children (inh,
 * synPartial, syn) plus source-grammar and source-location annotations. Children are stored lazily
 * and forced and cached by the typed getters. Attribute equations live in static Lazy tables
 * shared by every instance; initProductionAttributeDefinitions fills them by slot index, and the
 * runtime reads them through getSynthesized and the related getters. The equations report
 * synPartial as the full name, Bool as the type scheme, and equality as a pairwise comparison of
 * all three strings. Prodleton rebuilds nodes from a reflected AST or from arrays, and Factory
 * builds them from positional arguments.
 */
package silver.compiler.extension.autoattr;

import common.Node;

import silver.compiler.definition.env.NAttributeDclInfo;

/**
 * The node never forwards, so every attribute it answers must come from the static tables below or
 * from the superclass.
 */
public final class PunificationPartialDcl extends silver.compiler.definition.env.NAttributeDclInfo {

/**
 * Child positions used by getChild, getChildLazy and the equations' childAsIs calls; the pattern
 * match in isEqual reads the same positions 0, 1 and 2 directly.
 */
public static final int i_inh = 0;
public static final int i_synPartial = 1;
public static final int i_syn = 2;

/**
 * One entry per child, returned by Prodleton.getChildTypes; all three entries are null here.
 */
public static final String[] childTypes = new String[] { null, null, null };

/**
 * The origin argument is accepted but neither stored nor passed to super; only the uniqueness flag
 * and the two annotations go up. Children are kept exactly as given, possibly unevaluated, until a
 * getter forces them.
 */
public PunificationPartialDcl(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_inh, final Object c_synPartial, final Object c_syn, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
	// silver.compiler.definition.env:AttributeDclInfo silver:compiler:extension:autoattr:unificationPartialDcl
super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);

this.inh = c_inh;
this.synPartial = c_synPartial;
this.syn = c_syn;
}

public PunificationPartialDcl(final silver.core.NOriginInfo origin, final Object c_inh, final Object c_synPartial, final Object c_syn, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
	// Defaults the uniqueness flag to false.
	this(origin, false, c_inh, c_synPartial, c_syn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
}

public PunificationPartialDcl(final boolean isUniqueInvocation, final Object c_inh, final Object c_synPartial, final Object c_syn, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
	// Defaults the origin to null.
	this(null, isUniqueInvocation, c_inh, c_synPartial, c_syn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
}

public PunificationPartialDcl(final Object c_inh, final Object c_synPartial, final Object c_syn, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
	// Chains through the overload above, so the node gets a null origin and a false uniqueness
	// flag.
	this(null, c_inh, c_synPartial, c_syn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
}

private Object inh;
/**
 * Forces the stored value with demand, casts it to StringCatter and writes the result back so
 * later calls skip re-forcing; a child that is not a StringCatter fails here with a
 * ClassCastException.
 */
public final common.StringCatter getChild_inh() { final common.StringCatter result = (common.StringCatter) common.Util.demand(inh); inh = result; return result; }
private Object synPartial;
public final common.StringCatter getChild_synPartial() { final common.StringCatter result = (common.StringCatter) common.Util.demand(synPartial); synPartial = result; return result; }
private Object syn;
public final common.StringCatter getChild_syn() { final common.StringCatter result = (common.StringCatter) common.Util.demand(syn); syn = result; return result; }

@Override
public Object getChild(final int index) {
	// Forces the child through its typed getter; an index outside 0 to 2 returns null instead of
	// throwing.
	switch (index) {
	case 0: return getChild_inh();
	case 1: return getChild_synPartial();
	case 2: return getChild_syn();
	default: return null;
	}
}

@Override
public Object getChildLazy(final int index) {
	// Returns the raw stored child without forcing it, so the caller may get a thunk.
	switch (index) {
	case 0: return inh;
	case 1: return synPartial;
	case 2: return syn;
	default: return null;
	}
}

@Override
public common.Lazy getChildDecSite(final int index) {
	// No child has a decoration site, so every index yields null.
	switch (index) {
	default: return null;
	}
}

@Override
public final int getNumberOfChildren() {
	return 3;
}

/**
 * The local-attribute count comes from the grammar's Init class and sizes all the per-local tables
 * below.
 */
public static final int num_local_attrs = silver.compiler.extension.autoattr.Init.count_local__ON__silver_compiler_extension_autoattr_unificationPartialDcl;
public static final String[] occurs_local = new String[num_local_attrs];

/**
 * These tables are static, so every instance shares them; in the shown code only
 * synthesizedAttributes receives equations, and the rest keep their default null or zero entries.
 */
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.env.NAttributeDclInfo.num_inh_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.env.NAttributeDclInfo.num_syn_attrs];
/**
 * Three rows, one per child; the rows are left null in the shown code.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
/**
 * One -1 entry for each of the three children.
 */
public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

@Override
public common.Lazy getSynthesized(final int index) {
	// Returns the equation for the slot, or null when this node defines none; an index beyond
	// num_syn_attrs throws ArrayIndexOutOfBoundsException.
	return synthesizedAttributes[index];
}

@Override
public common.Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}

@Override
public common.Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}

@Override
public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
	return localTransInheritedAttributes[key];
}

@Override
public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
	return childTransInheritedAttributes[key];
}

@Override
public common.Lazy[] getLocalTransDecSites(final int key) {
	return localTransDecSites[key];
}

@Override
public common.Lazy[] getChildTransDecSites(final int key) {
	return childTransDecSites[key];
}

@Override
public Node evalUndecorate(final common.DecoratedNode context) {

	// Returns the same node object.
	return this;
}

@Override
public boolean hasForward() {
	// Because this returns false, evalForward below is never expected to run, and the
	// forward-following loop in isEqual stops here.
	return false;
}

@Override
public Node evalForward(final common.DecoratedNode context) {
	throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:autoattr:unificationPartialDcl erroneously claimed to forward");
}

@Override
public common.Lazy getForwardInheritedAttributes(final int index) {
	return forwardInheritedAttributes[index];
}

@Override
public common.Lazy getLocal(final int key) {
	return localAttributes[key];
}

@Override
public common.Lazy getLocalDecSite(final int key) {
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
	return "silver:compiler:extension:autoattr:unificationPartialDcl";
}

@Override
public final common.TypeRep getType() {
	try {
		// Forces each child in the order inh, synPartial, syn and unifies its runtime type with
		// String; a failure is rethrown as a TraceException naming the offending child.
		if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_inh()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:unificationPartialDcl'", e);
	}
	try {
		if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_synPartial()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'synPartial' of production 'silver:compiler:extension:autoattr:unificationPartialDcl'", e);
	}
	try {
		if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_syn()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:unificationPartialDcl'", e);
	}
	// The result is fixed once all three checks pass, since the node has no type parameters.
	return new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
}

/**
 * Installs ten synthesized-attribute equations, each into the slot index published by the owning
 * grammar's Init class; a slot written twice would keep only the later equation.
 */
static void initProductionAttributeDefinitions() {
	synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
		@Override
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext _ROOT_emptyContext = context.originCtx;
			// The full name is the synPartial child, returned without forcing it.
			return context.childAsIs(i_synPartial);
		}
	};
	synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
		@Override
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext _ROOT_emptyContext = context.originCtx;
			// Every node of this production gets the same key, so nodes of this kind differ only
			// through isEqual.
			return new common.StringCatter("silver:compiler:extension:autoattr:unificationPartialDcl");
		}
	};
	synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
		@Override
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext _ROOT_emptyContext = context.originCtx;
			// Equality against the inherited compareTo node, computed through nested thunks; a
			// node that does not match by pattern yields false.
			return new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
				public final Boolean eval() {
					final common.Thunk<common.DecoratedNode> matchExpr = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
						public final common.DecoratedNode eval() {
							// compareTo must be supplied as an inherited attribute by whoever
							// decorates this node; it is demanded only when the match below runs.
							return (common.DecoratedNode) context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo);
						}
					});
					return new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
						public final Boolean eval() {
							final common.Thunk<Boolean> matchFail0 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
								public final Boolean eval() {
									return new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
										public final Boolean eval() {
											new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
												public final Boolean eval() {
													return (Boolean)common.Util.<Boolean>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr Equality.sv:40:8\n")));
												}
											});
											return false;
										}
									}).eval();
								}
							});
							
							
							return new common.PatternLazy<common.DecoratedNode, Boolean>() {
								@Override
								public final Boolean eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
									// Tests the scrutinee against this production; if the
									// scrutinee is another production that forwards, the loop
									// follows its forward and tests again, and when it reaches a
									// node without a forward the match fails. For example, a node
									// that forwards directly to an unificationPartialDcl matches
									// after one step.
									while (true) {
									final common.DecoratedNode scrutinee = scrutineeIter;
									final Node scrutineeNode = scrutinee.getNode();
									
									// begin the real pattern match
									if (scrutineeNode instanceof silver.compiler.extension.autoattr.PunificationPartialDcl) {
										// Pattern variables read the other node's children 0, 1
										// and 2 lazily, so a child is forced only if its
										// comparison is reached.
										final common.Thunk<common.StringCatter> pvInh = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
											public final common.StringCatter eval() {
												return (common.StringCatter)scrutinee.childAsIs(0);
											}
										});
										final common.Thunk<common.StringCatter> pvSynPartial = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
											public final common.StringCatter eval() {
												return (common.StringCatter)scrutinee.childAsIs(1);
											}
										});
										final common.Thunk<common.StringCatter> pvSyn = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
											public final common.StringCatter eval() {
												return (common.StringCatter)scrutinee.childAsIs(2);
											}
										});
										
										return new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
											public final Boolean eval() {
												final common.Thunk<Boolean> matchFail1 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														return matchFail0.eval();
													}
												});
												return new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														final common.Thunk<Boolean> matchFail2 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																return matchFail1.eval();
															}
														});
														return new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
																	public final Boolean eval() {
																		return matchFail2.eval();
																	}
																});
																return new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
																	public final Boolean eval() {
																		final common.Thunk<common.StringCatter> syn2 = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
																			public final common.StringCatter eval() {
																				return pvSyn.eval();
																			}
																		});
																		return new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
																			public final Boolean eval() {
																				final common.Thunk<common.StringCatter> synPartial2 = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
																					public final common.StringCatter eval() {
																						return pvSynPartial.eval();
																					}
																				});
																				return new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
																					public final Boolean eval() {
																						final common.Thunk<common.StringCatter> inh2 = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
																							public final common.StringCatter eval() {
																								return pvInh.eval();
																							}
																						});
																						// The comparisons run in the order inh, synPartial,
																						// syn, and && stops at the first mismatch. For
																						// example, inh "a" against "a" then synPartial "x"
																						// against "y" gives false without comparing syn.
																						return ((Boolean) new silver.core.Isilver_core_Eq_String().getMember_eq().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(i_inh), inh2}, null)).booleanValue() && ((Boolean) new silver.core.Isilver_core_Eq_String().getMember_eq().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(i_synPartial), synPartial2}, null)).booleanValue() && ((Boolean) new silver.core.Isilver_core_Eq_String().getMember_eq().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(i_syn), syn2}, null)).booleanValue();
																					}
																				}).eval();
																			}
																		}).eval();
																	}
																}).eval();
															}
														}).eval();
													}
												}).eval();
											}
										}).eval();
									}
									else if (!scrutineeIter.getNode().hasForward()) {
										// The scrutinee is of another production and has no
										// forward, so the fallback result false is returned.
										return matchFail0.eval();
									}
									// Retries the match on the forwarded node.
									scrutineeIter = scrutineeIter.forward();
									}
								}
							}.eval(context, matchExpr.eval());
						}
					}).eval();
				}
			}).eval();
		}
	};
	synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
		@Override
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext _ROOT_emptyContext = context.originCtx;
			// The attribute's type scheme is the monomorphic Bool type, matching the Boolean
			// result that isEqual computes.
			return new silver.compiler.definition.type.PmonoType(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
				public final Object eval() {
					return new silver.compiler.definition.type.PboolType(false);
				}
			}));
		}
	};
	synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
		@Override
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext _ROOT_emptyContext = context.originCtx;
			// Marks the declared attribute as synthesized, consistent with the synthesized
			// handlers and dispatcher below.
			return true;
		}
	};
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
		@Override
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext _ROOT_emptyContext = context.originCtx;
			// A partial application of synDecoratedAccessHandler, left open so the access site can
			// supply the remaining arguments.
			return silver.compiler.definition.core.PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
		}
	};
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
		@Override
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext _ROOT_emptyContext = context.originCtx;
			// Undecorated access goes through accessBounceDecorate, with the synthesized decorated
			// handler filled in as its first argument, so both kinds of access end at the same
			// handler.
			return silver.compiler.definition.core.PaccessBounceDecorate.factory.invokePartial(new int[] {0}, new Object[] {new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				public final Object eval() {
					return silver.compiler.definition.core.PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[] {0}, null, null);
				}
			})});
		}
	};
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
		@Override
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext _ROOT_emptyContext = context.originCtx;
			// Definitions of this attribute are dispatched as ordinary synthesized-attribute
			// definitions.
			return silver.compiler.definition.core.PsynthesizedAttributeDef.factory.invokeNamedPartial(new int[] {0}, null, null);
		}
	};
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
		@Override
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext _ROOT_emptyContext = context.originCtx;
			return silver.compiler.definition.core.PdefaultAttributionDcl.factory.invokeNamedPartial(new int[] {0}, null, null);
		}
	};
	synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
		@Override
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext _ROOT_emptyContext = context.originCtx;
			// Fills positions 0 and 2 of propagateUnificationSynPartial with the unforced inh and
			// syn children, then leaves position 0 of the result open; the synPartial child is not
			// passed.
			return silver.compiler.extension.autoattr.PpropagateUnificationSynPartial.factory.invokePartial(new int[] {0,2}, new Object[] {context.childAsIsLazy(i_inh), context.childAsIsLazy(i_syn)}).invokeNamedPartial(new int[] {0}, null, null);
		}
	};
}

/**
 * Single shared runtime-type-info object for this production, returned by getProdleton.
 */
public static final common.RTTIManager.Prodleton<PunificationPartialDcl> prodleton = (new Prodleton());
public static final class Prodleton extends common.RTTIManager.Prodleton<PunificationPartialDcl> {

public Prodleton() {
	
}

@Override
public PunificationPartialDcl reify(final silver.core.NAST origAST, final common.ConsCell _rules, final common.TypeRep resultType, final silver.core.NAST children[], final String annoNames[], final silver.core.NAST annotations[]) {
	// This check runs only when Java assertions are enabled.
	assert(annoNames.length == annotations.length);

final int iaSourceGrammar = 0; final int iaSourceLocation = 1;
	final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
	// Unification may bind type variables in resultType, so a caller that asks for a variable type
	// gets it fixed to AttributeDclInfo.
	if (!common.TypeRep.unify(resultType, givenType)) {
		throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:unificationPartialDcl AST.");
	}
	// For example, an AST with two children fails with "expected 3 child(ren), but got 2."
	if (children.length != 3) {
		throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:unificationPartialDcl expected 3 child(ren), but got " + children.length + ".");
	}
	
	final String expectedAnnotationNames[] = new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
	// Arrays.equals is order-sensitive, so annotations listed as sourceLocation then sourceGrammar
	// are rejected even though both names are present.
	if (!java.util.Arrays.equals(annoNames, expectedAnnotationNames)) {
		throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:unificationPartialDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annoNames, "none") + ".");
	}
	
	Object c_inh = null;
	Object c_synPartial = null;
	Object c_syn = null;
	Object a_silver_compiler_definition_env_sourceGrammar = null;
	Object a_silver_compiler_definition_env_sourceLocation = null;

// Each child failure is rethrown with the child name, the expected count 3 and its position, here
// 0.
try { c_inh = common.Reflection.reify(_rules, new common.BaseTypeRep("String"), children[0]); } catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:unificationPartialDcl", "inh", 3, 0, e); }
	try { c_synPartial = common.Reflection.reify(_rules, new common.BaseTypeRep("String"), children[1]); } catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:unificationPartialDcl", "synPartial", 3, 1, e); }
	try { c_syn = common.Reflection.reify(_rules, new common.BaseTypeRep("String"), children[2]); } catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:unificationPartialDcl", "syn", 3, 2, e); }
	try {
		a_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(_rules, new common.BaseTypeRep("String"), annotations[0]);
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:unificationPartialDcl", "silver:compiler:definition:env:sourceGrammar", e);
	}
	
	try {
		a_silver_compiler_definition_env_sourceLocation = common.Reflection.reify(_rules, new common.BaseTypeRep("silver:core:Location"), annotations[1]);
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:unificationPartialDcl", "silver:compiler:definition:env:sourceLocation", e);
	}
	
	return new PunificationPartialDcl(c_inh, c_synPartial, c_syn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
}

@Override
public PunificationPartialDcl constructDirect(final Object[] children, final Object[] annos) {
	 
int _count = 0;
		final Object c_inh = children[_count++];
final Object c_synPartial = children[_count++];
final Object c_syn = children[_count++];
// The counter is reset so that annotations are read from the start of their own array.
_count = 0;
		final Object a_silver_compiler_definition_env_sourceGrammar = annos[_count++];
final Object a_silver_compiler_definition_env_sourceLocation = annos[_count++];

return new PunificationPartialDcl(c_inh, c_synPartial, c_syn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
}

@Override
public String getName() {
	return "silver:compiler:extension:autoattr:unificationPartialDcl";
}

@Override
public common.RTTIManager.Nonterminalton<silver.compiler.definition.env.NAttributeDclInfo> getNonterminalton() {
	return silver.compiler.definition.env.NAttributeDclInfo.nonterminalton;
}

@Override
public String getTypeUnparse() {
	// Textual signature of the production: three String children producing an AttributeDclInfo.
	return "top::AttributeDclInfo ::= inh::String synPartial::String syn::String ";
}

@Override
public int getChildCount() { return 3; }

@Override
public int getAnnoCount() { return 2; }

public String[] getOccursInh() {
	return PunificationPartialDcl.occurs_inh;
}

@Override
public String[] getChildTypes() {
	return PunificationPartialDcl.childTypes;
}

@Override
public common.Lazy[][] getChildInheritedAttributes() {
	return PunificationPartialDcl.childInheritedAttributes;
}
}

@Override
public common.RTTIManager.Prodleton<PunificationPartialDcl> getProdleton() {
	return prodleton;
}

/**
 * Shared factory used to build this production from positional arguments.
 */
public static final common.NodeFactory<NAttributeDclInfo> factory = new Factory();

public static final class Factory extends common.NodeFactory<NAttributeDclInfo> {
	public Factory() {}
	@Override
	public final NAttributeDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new PunificationPartialDcl(children[0], children[1], children[2], annotations[0], annotations[1]);
	}
	@Override
	public final common.AppTypeRep getType() {
		// Curried function type: a three-child function carrying the named annotations
		// sourceGrammar and sourceLocation, applied in turn to String, String, String, then String
		// for sourceGrammar and Location for sourceLocation, with AttributeDclInfo as the result.
		return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[]{"sourceGrammar", "sourceLocation"}), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
	}
	@Override
	public final String toString() {
		return "silver:compiler:extension:autoattr:unificationPartialDcl";
	}
}

}
