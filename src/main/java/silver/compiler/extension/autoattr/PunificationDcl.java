/*
 * Represents one attribute declaration of the AttributeDclInfo nonterminal, with three String
 * children inh, synPartial and syn, and defines how its synthesized attributes are computed.
 * Static per-production tables of Lazy equations are sized when the class loads.
 * initProductionAttributeDefinitions fills them, and it must run before getSynthesized returns
 * anything but null for these slots. Child values are stored as passed, possibly unforced, and the
 * first getter call forces each one and caches it. The nested Prodleton rebuilds a node from an
 * AST by reifying each child and annotation, while Factory and constructDirect build nodes from
 * positional arrays.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.PaccessBounceDecorate;
import silver.compiler.definition.core.PdefaultAttributionDcl;
import silver.compiler.definition.core.PsynDecoratedAccessHandler;
import silver.compiler.definition.core.PsynthesizedAttributeDef;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.type.PboolType;
import silver.compiler.definition.type.PmonoType;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;

/**
 * Node for one attribute declaration that reports itself as synthesized with type Bool; its
 * equality compares all three name strings.
 */
public final class PunificationDcl extends NAttributeDclInfo {

	/**
	 * Positions of the three children; getChild, getChildLazy and the isEqual match (which reads
	 * indices 0, 1 and 2 directly) all rely on this order.
	 */
	public static final int i_inh = 0;
	public static final int i_synPartial = 1;
	public static final int i_syn = 2;
	/**
	 * One entry per child, all null; Prodleton.getChildTypes returns this array as is.
	 */
	public static final String[] childTypes = {null,null,null};
	/**
	 * The local attribute count comes from this grammar's Init class, and every local-indexed
	 * array below is sized by it, so a count of zero leaves them empty and any local lookup
	 * throws.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_unificationDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by the inherited-attribute count; nothing in this class writes to it.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Equation table indexed by attribute slots defined in the Init classes; a slot stays null
	 * until initProductionAttributeDefinitions assigns it, and slots it never assigns stay null.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Outer length 3, one entry per child; this class allocates no inner arrays, so
	 * getChildInheritedAttributes yields null for each child unless one is stored later.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * -1 for each of the three children.
	 */
	public static final int[] childInhContextTypeVars = new int[]{
		-1,-1,-1
	};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child slot holds either the value as passed, which may be unforced, or the forced
	 * StringCatter once the matching getter has run.
	 */
	private Object child_inh;
	private Object child_synPartial;
	private Object child_syn;
	/**
	 * Primary constructor: the two annotations go to the superclass, and the children are kept
	 * exactly as passed so they can stay lazy.
	 */
	public PunificationDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_inh, final Object c_synPartial, final Object c_syn, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		this.child_inh = c_inh;
		this.child_synPartial = c_synPartial;
		this.child_syn = c_syn;
	}
	/**
	 * The shorter constructors form a chain in which isUniqueInvocation defaults to false and
	 * origin defaults to null.
	 */
	public PunificationDcl(final NOriginInfo origin, final Object c_inh, final Object c_synPartial, final Object c_syn, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this(origin, false, c_inh, c_synPartial, c_syn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}
	public PunificationDcl(final boolean isUniqueInvocation, final Object c_inh, final Object c_synPartial, final Object c_syn, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this(null, isUniqueInvocation, c_inh, c_synPartial, c_syn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}
	public PunificationDcl(final Object c_inh, final Object c_synPartial, final Object c_syn, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this(null, c_inh, c_synPartial, c_syn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}
	/**
	 * Forces the stored child with Util.demand and casts it to StringCatter, which throws
	 * ClassCastException for any other type. It then writes the result back so later calls reuse
	 * the forced value instead of demanding again.
	 */
	public final StringCatter getChild_inh() {
		final StringCatter result = (StringCatter)common.Util.demand(child_inh);
		child_inh = result;
		return result;
	}
	/**
	 * Same force-and-cache pattern as getChild_inh, for child index 1.
	 */
	public final StringCatter getChild_synPartial() {
		final StringCatter result = (StringCatter)common.Util.demand(child_synPartial);
		child_synPartial = result;
		return result;
	}
	/**
	 * Same force-and-cache pattern, for child index 2.
	 */
	public final StringCatter getChild_syn() {
		final StringCatter result = (StringCatter)common.Util.demand(child_syn);
		child_syn = result;
		return result;
	}
	/**
	 * Forcing accessor by index; an index outside 0..2 gives null rather than an exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case i_inh: return getChild_inh();
			case i_synPartial: return getChild_synPartial();
			case i_syn: return getChild_syn();
			default: return null;
		}
	}
	/**
	 * Returns the stored object without forcing it, so the result is either the original lazy
	 * value or a StringCatter, depending on whether the matching getter has already run.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_inh: return child_inh;
			case i_synPartial: return child_synPartial;
			case i_syn: return child_syn;
			default: return null;
		}
	}
	/**
	 * The switch has only a default branch, so every index yields null: no child has a decoration
	 * site.
	 */
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 3;
	}
	/**
	 * Reads the shared static table, so the equation is the same for every instance; the
	 * DecoratedNode passed to its eval supplies the per-node data.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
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
	/**
	 * Undecorating returns this same node object.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}
	/**
	 * Because this is false, evalForward is never reached by a caller that checks hasForward
	 * first.
	 */
	public boolean hasForward() {
		return false;
	}
	/**
	 * Reached only if a caller asks for a forward despite hasForward returning false.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:autoattr:unificationDcl erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	/**
	 * Local lookups index the static tables directly, so a key outside 0..num_local_attrs-1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	/**
	 * Fully qualified production name; the same string appears in compareKey, Prodleton.getName
	 * and Factory.toString.
	 */
	public String getName() {
		return "silver:compiler:extension:autoattr:unificationDcl";
	}
	/**
	 * Checks the children in the order inh, synPartial, syn. Each forced value's reflected type
	 * must unify with String, or a SilverInternalError is thrown, and any SilverException from
	 * that block is rethrown as a TraceException naming the child. Calling this forces and caches
	 * all three children, and the fixed AttributeDclInfo type is returned only after all three
	 * pass.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_inh()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:unificationDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_synPartial()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'synPartial' of production 'silver:compiler:extension:autoattr:unificationDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_syn()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:unificationDcl'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
	}
	/**
	 * Assigns one Lazy per attribute slot. Each Lazy reads children through the DecoratedNode
	 * context, not through the instance fields, so the same equation object serves every node of
	 * this production.
	 */
	static void initProductionAttributeDefinitions() {
		// fullName is the syn child, returned as stored through childAsIs.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				@SuppressWarnings("unused") // Suppress warnings in case the origin context is not used
				common.OriginContext originCtx = context.originCtx;
				return context.childAsIs(i_syn);
			}
		};
		// compareKey is the production name, so every node of this production has the same key
		// whatever its children.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				@SuppressWarnings("unused") // Suppress warnings in case the origin context is not used
				common.OriginContext originCtx = context.originCtx;
				return new common.StringCatter("silver:compiler:extension:autoattr:unificationDcl");
			}
		};
		// isEqual demands the inherited compareTo node and matches it against this production; on
		// a match it compares inh, synPartial and syn pairwise with String equality.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				@SuppressWarnings("unused") // Suppress warnings in case the origin context is not used
				common.OriginContext originCtx = context.originCtx;
				return (new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {public final Boolean eval() {
					// The compareTo node is fetched lazily; it is demanded only when the pattern
					// below calls matchExpr.eval().
					final common.Thunk<common.DecoratedNode> matchExpr = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {public final common.DecoratedNode eval() {
						return (common.DecoratedNode)context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo);
					}});
					
					return (Boolean)(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
						public final Boolean eval() {
							// Result used when compareTo never reaches this production: it
							// evaluates to false. matchFail1 and matchFail2 below only delegate to
							// it.
							final common.Thunk<Boolean> matchFail0 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {public final Boolean eval() {
								return (Boolean)(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
									public final Boolean eval() {
										new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {public final Boolean eval() {
												return (Boolean)common.Util.<Boolean>uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr Equality.sv:40:8\n")));
											}});
										
										return false;
									}
								})).eval();
							}});
							
							// Walks the compareTo node. If its node is this production, the loop
							// binds that node's three children and compares them. Otherwise it
							// follows the forward chain, and at a node with no forward it uses the
							// fallback. For example, a node that forwards to a unificationDcl is
							// compared against the children of that forward.
							return new common.PatternLazy<common.DecoratedNode, Boolean>() {public final Boolean eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
								while(true) {
									final common.DecoratedNode scrutinee = scrutineeIter;
									final common.Node scrutineeNode = scrutinee.getNode();
									if(scrutineeNode instanceof PunificationDcl) {
										// Children of the compared node are read by the fixed
										// indices 0, 1 and 2, which match i_inh, i_synPartial and
										// i_syn.
										final common.Thunk<common.StringCatter> pvInh = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {public final common.StringCatter eval() {
											return (common.StringCatter)scrutinee.childAsIs(0);
										}});
										
										final common.Thunk<common.StringCatter> pvSynPartial = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {public final common.StringCatter eval() {
											return (common.StringCatter)scrutinee.childAsIs(1);
										}});
										
										final common.Thunk<common.StringCatter> pvSyn = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {public final common.StringCatter eval() {
											return (common.StringCatter)scrutinee.childAsIs(2);
										}});
										
										return (Boolean)(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
											public final Boolean eval() {
												final common.Thunk<Boolean> matchFail1 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {public final Boolean eval() {
													return (Boolean)matchFail0.eval();
												}});
												
												return (Boolean)(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
													public final Boolean eval() {
														final common.Thunk<Boolean> matchFail2 = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {public final Boolean eval() {
															return (Boolean)matchFail1.eval();
														}});
														
														return (Boolean)(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
															public final Boolean eval() {
																new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {public final Boolean eval() {
																		return (Boolean)matchFail2.eval();
																	}});
																
																return (Boolean)(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
																	public final Boolean eval() {
																		// Each bound child is wrapped again lazily, so a
																		// child of the compared node is forced only if its
																		// comparison is reached.
																		final common.Thunk<common.StringCatter> syn2 = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {public final common.StringCatter eval() {
																			return (common.StringCatter)pvSyn.eval();
																		}});
																		
																		return (Boolean)(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
																			public final Boolean eval() {
																				final common.Thunk<common.StringCatter> synPartial2 = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {public final common.StringCatter eval() {
																					return (common.StringCatter)pvSynPartial.eval();
																				}});
																				
																				return (Boolean)(new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
																					public final Boolean eval() {
																						final common.Thunk<common.StringCatter> inh2 = new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {public final common.StringCatter eval() {
																							return (common.StringCatter)pvInh.eval();
																						}});
																						
																						// The three String equality checks are joined with
																						// &&, so they run left to right and stop at the
																						// first mismatch. Example: this node has ("a", "b",
																						// "c") and compareTo has ("a", "x", "c"). inh
																						// matches, synPartial fails, the result is false,
																						// and syn is never compared.
																						return (Boolean)(
																							(Boolean)(new silver.core.Isilver_core_Eq_String())
																								.getMember_eq()
																								.invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(i_inh), inh2}, null) && 
																							(Boolean)(new silver.core.Isilver_core_Eq_String())
																								.getMember_eq()
																								.invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(i_synPartial), synPartial2}, null) && 
																							(Boolean)(new silver.core.Isilver_core_Eq_String())
																								.getMember_eq()
																								.invoke(new common.OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(i_syn), syn2}, null)
																						);
																					}
																				})).eval();
																			}
																		})).eval();
																	}
																})).eval();
															}
														})).eval();
													}
												})).eval();
											}
										})).eval();
									}
									// For a node of another production: stop with the fallback
									// when it cannot forward, otherwise repeat the loop with its
									// forward.
									if(!scrutineeIter.getNode().hasForward()) {
										return (Boolean)matchFail0.eval();
									} else {
										scrutineeIter = scrutineeIter.forward();
									}
								}
							}}.eval(context, matchExpr.eval());
						}
					})).eval();
				}})).eval();
			}
		};
		// typeScheme is a monomorphic Bool type that depends on no child.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				@SuppressWarnings("unused") // Suppress warnings in case the origin context is not used
				common.OriginContext originCtx = context.originCtx;
				return new PmonoType(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new PboolType(false);
					}
				}));
			}
		};
		// Every node of this production reports itself as synthesized.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				@SuppressWarnings("unused") // Suppress warnings in case the origin context is not used
				common.OriginContext originCtx = context.originCtx;
				return true;
			}
		};
		// The handler for access on a decorated value comes from calling invokeNamedPartial on the
		// synDecoratedAccessHandler factory with index array {0}; no child of this node is
		// involved.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				@SuppressWarnings("unused") // Suppress warnings in case the origin context is not used
				common.OriginContext originCtx = context.originCtx;
				return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0},null,null);
			}
		};
		// For an undecorated value, accessBounceDecorate is partially applied with its position 0
		// bound to a thunk that yields the same handler as decoratedAccessHandler.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				@SuppressWarnings("unused") // Suppress warnings in case the origin context is not used
				common.OriginContext originCtx = context.originCtx;
				return PaccessBounceDecorate.factory.invokePartial(new int[]{0},new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0},null,null);
					}
				})});
			}
		};
		// Definitions of this attribute dispatch to synthesizedAttributeDef, built the same way as
		// the decorated handler.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				@SuppressWarnings("unused") // Suppress warnings in case the origin context is not used
				common.OriginContext originCtx = context.originCtx;
				return PsynthesizedAttributeDef.factory.invokeNamedPartial(new int[]{0},null,null);
			}
		};
		// The attribution dispatcher is built the same way, from defaultAttributionDcl.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				@SuppressWarnings("unused") // Suppress warnings in case the origin context is not used
				common.OriginContext originCtx = context.originCtx;
				return PdefaultAttributionDcl.factory.invokeNamedPartial(new int[]{0},null,null);
			}
		};
		// Binds positions 0 and 1 of propagateUnificationSyn to the lazy inh and synPartial
		// children, which are not forced here; the syn child is not passed. The result is then
		// passed through invokeNamedPartial with index array {0}.
		synthesizedAttributes[Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				@SuppressWarnings("unused") // Suppress warnings in case the origin context is not used
				common.OriginContext originCtx = context.originCtx;
				return PpropagateUnificationSyn.factory.invokePartial(new int[]{0,1},new Object[]{context.childAsIsLazy(i_inh),context.childAsIsLazy(i_synPartial)}).invokeNamedPartial(new int[]{0},null,null);
			}
		};
	}
	/**
	 * Single shared instance used by runtime reflection to rebuild this production; getProdleton
	 * returns it.
	 */
	public static final RTTIManager.Prodleton<PunificationDcl> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PunificationDcl> {
		public Prodleton() {}
		/**
		 * Rebuilds a node from an AST, running three checks before any child is reified. The
		 * result type must unify with AttributeDclInfo, there must be exactly 3 children, and the
		 * annotation names must be sourceGrammar then sourceLocation in that order. Arrays.equals
		 * is order-sensitive, so the reverse order fails. The children and annotations are then
		 * reified one after another, and the first failure is wrapped in a trace exception that
		 * names the failing part.
		 */
		public PunificationDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The two annotation arrays are parallel; this is checked only when assertions are
			// enabled.
			assert annotationNames.length == annotationASTs.length;
			// Positions inside annotationASTs, fixed by the expected-name check below.
			final int ia_silver_compiler_definition_env_sourceGrammar = 0;
			final int ia_silver_compiler_definition_env_sourceLocation = 1;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:unificationDcl AST.");
			}
			if(childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:extension:autoattr:unificationDcl expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[]{"silver:compiler:definition:env:sourceGrammar","silver:compiler:definition:env:sourceLocation"};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:autoattr:unificationDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			// Children reify as String; a failure is rethrown with the production name, the child
			// name, the child count 3 and the child index.
			Object c_inh = null;
			Object c_synPartial;
			try {
				c_inh = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
				c_synPartial = null;
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:unificationDcl", "inh", 3, 0, e);
			}
			Object c_syn;
			try {
				c_synPartial = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
				c_syn = null;
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:unificationDcl", "synPartial", 3, 1, e);
			}
			Object sourceGrammar;
			try {
				c_syn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
				sourceGrammar = null;
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:unificationDcl", "syn", 3, 2, e);
			}
			Object sourceLocation;
			try {
				// sourceGrammar reifies as String, and sourceLocation below reifies as
				// silver:core:Location.
				sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
				sourceLocation = null;
			} catch(final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:unificationDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
			try {
				sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch(final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:unificationDcl", "silver:compiler:definition:env:sourceLocation", e);
			}
			// The five-argument constructor leaves origin null and isUniqueInvocation false.
			return new PunificationDcl(c_inh, c_synPartial, c_syn, sourceGrammar, sourceLocation);
		}
		/**
		 * Reads children 0..2 and annotations 0..1 by position, resetting counter to 0 between the
		 * two arrays. Shorter arrays throw ArrayIndexOutOfBoundsException, and extra entries are
		 * ignored.
		 */
		public PunificationDcl constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_inh = children[counter];
			counter++;
			final Object c_synPartial = children[counter];
			counter++;
			final Object c_syn = children[counter];
			counter++;
			counter = 0;
			final Object sourceGrammar = annos[counter];
			counter++;
			final Object sourceLocation = annos[counter];
			counter++;
			return new PunificationDcl(c_inh, c_synPartial, c_syn, sourceGrammar, sourceLocation);
		}
		public String getName() {
			return "silver:compiler:extension:autoattr:unificationDcl";
		}
		public RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {
			return NAttributeDclInfo.nonterminalton;
		}
		public String getTypeUnparse() {
			// Signature text; the child order matches i_inh, i_synPartial and i_syn.
			return "top::AttributeDclInfo ::= inh::String synPartial::String syn::String ";
		}
		public int getChildCount() {
			return 3;
		}
		public int getAnnoCount() {
			return 2;
		}
		public final String[] getOccursInh() {
			return occurs_inh;
		}
		public final String[] getChildTypes() {
			return childTypes;
		}
		public final Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	/**
	 * Instance access to the shared prodleton.
	 */
	public RTTIManager.Prodleton<PunificationDcl> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<NAttributeDclInfo> factory = new Factory();
	public static final class Factory extends NodeFactory<NAttributeDclInfo> {
		public Factory() {}
		/**
		 * Builds a node from positional children and annotations; originCtx is not passed on, so
		 * the constructor chain sets origin to null.
		 */
		public final NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PunificationDcl(children[0], children[1], children[2], annotations[0], annotations[1]);
		}
		public final AppTypeRep getType() {
			// Curried type: FunctionTypeRep(3, the two annotation names) is applied in turn to
			// String, String and String for the children, String for sourceGrammar and Location
			// for sourceLocation, and finally to AttributeDclInfo as the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"sourceGrammar","sourceLocation"}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
		}
		public final String toString() {
			return "silver:compiler:extension:autoattr:unificationDcl";
		}
	}
}
