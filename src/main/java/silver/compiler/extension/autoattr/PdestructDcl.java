/*
 * Defines a declaration-info node for an inherited attribute, named by a single String child `fn`,
 * whose type scheme is a Decorated value of any nonterminal type with any inherited-attribute set.
 * The child is held lazily and forced at most once through getChild_fn. Attribute equations live
 * in static Lazy tables that every instance shares. initProductionAttributeDefinitions fills these
 * tables at indices taken from the Init classes, and the getters read them. The node never
 * forwards. Prodleton rebuilds instances from AST form after checking type, arity and annotation
 * names, and Factory and constructDirect build them from positional arrays that hold fn, then
 * sourceGrammar, then sourceLocation.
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
import common.PatternLazy;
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

import silver.compiler.definition.core.PaccessBounceDecorate;
import silver.compiler.definition.core.PinhDecoratedAccessHandler;
import silver.compiler.definition.core.PinheritedAttributeDef;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.type.PdecoratedType;
import silver.compiler.definition.type.PfreshTyVar;
import silver.compiler.definition.type.PinhSetKind;
import silver.compiler.definition.type.PpolyType;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.PvarType;
import silver.core.Isilver_core_Eq_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;

public final class PdestructDcl extends NAttributeDclInfo {
	public static final int i_fn = 0;
	/**
	 * One entry for the single child `fn`, left null.
	 */
	public static final String[] childTypes = { null };
	/**
	 * Every per-local array below is sized by this count and indexed by the Init constants for
	 * this production, such as the tyVar and inhsTyVar keys.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_destructDcl;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * These tables are static, so all instances share one set of equations; each slot stays null
	 * until initProductionAttributeDefinitions assigns it, and until then getSynthesized returns
	 * null for that index.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, and this production has exactly one; row 0 is not assigned here, so it
	 * stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * The single entry -1 belongs to the single child `fn`.
	 */
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	public PdestructDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object fn,
			final Object sourceGrammar, final Object sourceLocation) {
		super(isUniqueInvocation, sourceGrammar, sourceLocation);
		this.fn = fn;
	}

	public PdestructDcl(final NOriginInfo origin, final Object fn, final Object sourceGrammar,
			final Object sourceLocation) {
		this(origin, false, fn, sourceGrammar, sourceLocation);
	}

	public PdestructDcl(final boolean isUniqueInvocation, final Object fn, final Object sourceGrammar,
			final Object sourceLocation) {
		this(null, isUniqueInvocation, fn, sourceGrammar, sourceLocation);
	}

	public PdestructDcl(final Object fn, final Object sourceGrammar, final Object sourceLocation) {
		this(null, fn, sourceGrammar, sourceLocation);
	}

	/**
	 * Holds either the still-unevaluated lazy argument or, after the first getChild_fn call, the
	 * forced StringCatter that replaced it.
	 */
	private Object fn;

	public final StringCatter getChild_fn() {
		// Forcing and then writing the result back means later calls, and getChildLazy, see the
		// already-evaluated string instead of re-running the thunk.
		final StringCatter result = StringCatter.class.cast(Util.demand(fn));
		fn = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Only index 0 exists; any other index yields null instead of throwing.
		switch(index) {
		case 0:
			return getChild_fn();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the field exactly as stored, which is the original thunk before getChild_fn has
		// run and the forced StringCatter after.
		switch(index) {
		case 0:
			return fn;
		default:
			return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index yields null.
		switch(index) {
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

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
	 * Undecorating hands back this same node instance, child state included.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Reached only if something ignores hasForward returning false.
		throw new SilverInternalError(
				"Production silver:compiler:extension:autoattr:destructDcl erroneously claimed to forward");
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
		return "silver:compiler:extension:autoattr:destructDcl";
	}

	/**
	 * Forces `fn` and checks that its run-time type unifies with String. A failed unification, or
	 * any SilverException raised while forcing, surfaces as a TraceException that names child
	 * 'fn'. The returned type is the same AttributeDclInfo base type every time.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fn())))
				throw new SilverInternalError("Unification failed.");
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'fn' of production 'silver:compiler:extension:autoattr:destructDcl'", e);
		};
		return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
	}

	/**
	 * Installs one Lazy per attribute this production defines into the shared static tables; each
	 * Lazy receives the DecoratedNode being evaluated as its context.
	 */
	static void initProductionAttributeDefinitions() {
		// fullName is the child string itself, read through childAsIs so no decoration is applied
		// to it.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] =
			new Lazy() {
				@Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return context.childAsIs(i_fn);
				}
			};
		// The key is the production name and does not depend on fn, so every destructDcl gets the
		// same compareKey.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo] =
			new Lazy() {
				@Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return new StringCatter("silver:compiler:extension:autoattr:destructDcl");
				}
			};
		// Equal only to another destructDcl (possibly reached by forwarding) with the same name
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] =
			new Lazy() {
				@Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
						@Override
						public final Boolean eval() {
							final Thunk<DecoratedNode> expr2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
								@Override
								public final DecoratedNode eval() {
									// The other operand comes from the inherited compareTo
									// attribute on this node; wrapping it in expr2 defers reading
									// it until the match below needs it.
									return (DecoratedNode) context.inherited(
											silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo);
								}
							});
							return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
								@Override
								public final Boolean eval() {
									// Result used when no destructDcl is reached; its outer thunk
									// returns false, so a failed match yields false.
									final Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
										@Override
										public final Boolean eval() {
											return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
												@Override
												public final Boolean eval() {
													new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
														@Override
														public final Boolean eval() {
															return(Boolean) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null),
																new StringCatter(
																		"Error: pattern match failed at silver:compiler:extension:autoattr Equality.sv:40:8\n")));
														}
													});
													return false;
												}
											}).eval();
										}
									});
									return new PatternLazy<DecoratedNode, Boolean>() {
										@Override
										public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
											// Each pass tests the current node. A destructDcl
											// match decides the result, a node that forwards moves
											// the loop one step along its forward chain, and a
											// node that does not forward gives matchFail.
											while(true) {
												final DecoratedNode scrutinee = scrutineeIter;
												final Node scrutineeNode = scrutinee.getNode();
												if(scrutineeNode instanceof PdestructDcl) {
													final Thunk<StringCatter> pvFn = new Thunk<StringCatter>(
															new Thunk.Evaluable<StringCatter>() {
																@Override
																public final StringCatter eval() {
																	return StringCatter.class.cast(
																			scrutinee.childAsIs(0));
																}
															});
													return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
														@Override
														public final Boolean eval() {
															new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																@Override
																public final Boolean eval() {
																	return(Boolean) matchFail.eval();
																}
															});
															return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																@Override
																public final Boolean eval() {
																	final Thunk<StringCatter> fn = new Thunk<StringCatter>(
																			new Thunk.Evaluable<StringCatter>() {
																				@Override
																				public final StringCatter eval() {
																					return StringCatter.class.cast(pvFn.eval());
																				}
																			});
																	// Compares this node's lazy fn against the
																	// scrutinee's fn using the String Eq instance. For
																	// example, "x" against "x" gives true and "x"
																	// against "y" gives false.
																	return ((Boolean) new Isilver_core_Eq_String()
																			.getMember_eq()
																			.invoke(new OriginContext(context.getNode(), null),
																					new Object[] { context.childAsIsLazy(i_fn),
																					fn }, null)).booleanValue();
																}
															}).eval();
														}
													}).eval();
												}
												// Example: another production that forwards to
												// destructDcl("x") fails the instanceof test on the
												// first pass, steps to its forward, and matches "x"
												// on the second pass; a production that does not
												// forward ends here with false.
												if(!scrutineeIter.getNode().hasForward())
													return(Boolean) matchFail.eval();
												scrutineeIter = scrutineeIter.forward();
											}
										}
									}.eval(context, (DecoratedNode) expr2.eval());
								}
							}).eval();
						}
					}).eval();
				}
			};
		// A fresh type variable of kind star; typeScheme uses it as the nonterminal type.
		localAttributes[Init.silver_compiler_extension_autoattr_tyVar__ON__silver_compiler_extension_autoattr_destructDcl] =
			new Lazy() {
				@Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return PfreshTyVar.invoke(new OriginContext(context.getNode(), null),
							new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return new PstarKind(false);
								}
							}));
				}
			};
		// A fresh type variable of the inherited-set kind; typeScheme uses it as the set of
		// inherited attributes.
		localAttributes[Init.silver_compiler_extension_autoattr_inhsTyVar__ON__silver_compiler_extension_autoattr_destructDcl] =
			new Lazy() {
				@Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return PfreshTyVar.invoke(new OriginContext(context.getNode(), null),
							new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return new PinhSetKind(false);
								}
							}));
				}
			};
		// Builds polyType([tyVar, inhsTyVar], decoratedType(varType(tyVar), varType(inhsTyVar))).
		// The bound list and the body read the same two local slots, which keeps the quantified
		// variables identical to the ones in the body.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] =
			new Lazy() {
				@Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return new PpolyType(false, new Thunk(
							new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return Pcons.invoke(new OriginContext(context.getNode(), null),
											Thunk.transformUndecorate(
													context.localDecoratedLazy(
															Init.silver_compiler_extension_autoattr_tyVar__ON__silver_compiler_extension_autoattr_destructDcl)),
													new Thunk<Object>(new Thunk.Evaluable<Object>() {
														@Override
														public final Object eval() {
												return Pcons.invoke(new OriginContext(context.getNode(), null),
														Thunk.transformUndecorate(context.localDecoratedLazy(
																Init.silver_compiler_extension_autoattr_inhsTyVar__ON__silver_compiler_extension_autoattr_destructDcl)),
														ConsCell.nil);
											}
										}));
							}
						}),
							new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new PdecoratedType(false,
										new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return new PvarType(false, Thunk.transformUndecorate(context
														.localDecoratedLazy(
																Init.silver_compiler_extension_autoattr_tyVar__ON__silver_compiler_extension_autoattr_destructDcl)));
											}
										}),
										new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return new PvarType(false, Thunk.transformUndecorate(context
														.localDecoratedLazy(
																Init.silver_compiler_extension_autoattr_inhsTyVar__ON__silver_compiler_extension_autoattr_destructDcl)));
											}
										}));
							}
						}));
				}
			};
		// Always true for this production, whatever fn is.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo] =
			new Lazy() {
				@Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return true;
				}
			};
		// Supplies the inhDecoratedAccessHandler factory, partially applied through
		// invokeNamedPartial with index array {0} and no further arguments.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] =
			new Lazy() {
				@Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return PinhDecoratedAccessHandler.factory.invokeNamedPartial(
							new int[] { 0 }, null, null);
				}
			};
		// Wraps the same partial application used by decoratedAccessHandler as the argument at
		// position 0 of accessBounceDecorate. Accesses on undecorated and on decorated values
		// therefore end in the same handler.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] =
			new Lazy() {
				@Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return PaccessBounceDecorate.factory.invokePartial(
							new int[] { 0 },
							new Object[] { new Thunk(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return PinhDecoratedAccessHandler.factory.invokeNamedPartial(
											new int[] { 0 }, null, null);
								}
							}) });
				}
			};
		// Attribute definitions for this attribute are dispatched to inheritedAttributeDef.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] =
			new Lazy() {
				@Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return PinheritedAttributeDef.factory
							.invokeNamedPartial(new int[] { 0 }, null, null);
				}
			};
		// Occurrence declarations for this attribute are dispatched to destructAttributionDcl.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] =
			new Lazy() {
				@Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return PdestructAttributionDcl.factory
							.invokeNamedPartial(new int[] { 0 }, null, null);
				}
			};
		// Propagation of this attribute is dispatched to propagateDestruct.
		synthesizedAttributes[Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] =
			new Lazy() {
				@Override public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					return PpropagateDestruct.factory.invokeNamedPartial(
							new int[] { 0 }, null, null);
				}
			};
	}

	@Override
	public RTTIManager.Prodleton<PdestructDcl> getProdleton() {
		return prodleton;
	}

	/**
	 * A single static instance, returned by getProdleton for every node of this production.
	 */
	public static final RTTIManager.Prodleton<PdestructDcl> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PdestructDcl> {
		/**
		 * Rebuilds a node from its AST form. The order of checks is result type, child count, then
		 * annotation names, and any failure raises a SilverError before any child is reified.
		 */
		@Override
		public final PdestructDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType,
				final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when the JVM runs with assertions enabled; otherwise mismatched lengths
			// go on to the name check.
			assert annotationNames.length == annotationASTs.length;
			final int iaSourceGrammar = 0;
			final int iaSourceLocation = 1;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
			// The requested resultType must unify with AttributeDclInfo; for example, asking for a
			// String here throws before the children are examined.
			if(!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found "
						+ givenType.toString()
						+ " production silver:compiler:extension:autoattr:destructDcl AST.");
			if(childASTs.length != 1)
				throw new SilverError(
						"Production silver:compiler:extension:autoattr:destructDcl expected 1 child(ren), but got "
								+ childASTs.length + ".");
			final String[] expectedAnnotationNames = { "silver:compiler:definition:env:sourceGrammar",
					"silver:compiler:definition:env:sourceLocation" };
			// Arrays.equals is order-sensitive, so annotations given as sourceLocation then
			// sourceGrammar are rejected even though the names match.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError(
						"Production silver:compiler:extension:autoattr:destructDcl expected "
								+ Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got "
								+ Util.namesToString(annotationNames, "none") + ".");
			Object fn = null;
			try {
				// A failure while reifying the child is rethrown with the production name, the
				// child name, the child count 1 and the index 0.
				fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:autoattr:destructDcl",
						"fn", 1, 0, e);
			};
			Object sourceGrammar = null;
			try {
				sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch(final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:destructDcl",
						"silver:compiler:definition:env:sourceGrammar", e);
			};
			Object sourceLocation = null;
			try {
				// The second annotation must reify as a silver:core:Location, while the first must
				// reify as a String.
				sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch(final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:destructDcl",
						"silver:compiler:definition:env:sourceLocation", e);
			};
			// Through the constructor chain this yields a node with a null origin and
			// isUniqueInvocation false.
			return new PdestructDcl(fn, sourceGrammar, sourceLocation);
		}

		@Override
		public final PdestructDcl constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object fn = children[counter];
			counter++;
			// The counter restarts at 0 because annotations are indexed separately from children:
			// children[0] is fn, annos[0] is sourceGrammar and annos[1] is sourceLocation.
			counter = 0;
			final Object sourceGrammar = annos[counter];
			counter++;
			final Object sourceLocation = annos[counter];
			counter++;
			return new PdestructDcl(fn, sourceGrammar, sourceLocation);
		}

		@Override
		public final String getName() {
			return "silver:compiler:extension:autoattr:destructDcl";
		}

		@Override
		public final RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {
			return nonterminalton;
		}

		@Override
		public final String getTypeUnparse() {
			return "top::AttributeDclInfo ::= fn::String ";
		}

		@Override
		public final int getChildCount() {
			return 1;
		}

		@Override
		public final int getAnnoCount() {
			return 2;
		}

		public final String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public final String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public final Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	public static final NodeFactory<NAttributeDclInfo> factory = new Factory();

	public static final class Factory extends NodeFactory<NAttributeDclInfo> {
		@Override
		public final NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children,
				final Object[] annotations) {
			// The layout matches constructDirect: children[0] is fn, annotations[0] is
			// sourceGrammar and annotations[1] is sourceLocation.
			return new PdestructDcl(children[0], annotations[0], annotations[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// A curried function type with one positional parameter and the named parameters
			// sourceGrammar and sourceLocation. The applications fill in fn as String, then
			// sourceGrammar as String and sourceLocation as Location, with AttributeDclInfo as the
			// result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(
					new FunctionTypeRep(1, new String[] { "sourceGrammar", "sourceLocation" }),
					new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")),
					new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:autoattr:destructDcl";
		}
	}
}
