/*
 * Defines the reduce strategy expression: a node with one StrategyExpr child s and the genName and
 * location annotations, whose meaning comes wholly from forwarding. When decorated, evalForward
 * lazily builds repeatS(recComb(name, choice(someTraversal(nameRef(name)), s))), where name is the
 * recVarName local and s is the child in undecorated form. That local is stored in localAttributes
 * only once initProductionAttributeDefinitions runs; until then its slot is null, so the forward
 * tree cannot read it. The static attribute tables, the Prodleton and the Factory let the runtime
 * look up equations, rebuild the node from an AST and construct it from plain arrays.
 */
package silver.compiler.extension.strategyattr;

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
import common.Thunk;
import common.Thunk.Evaluable;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.metatranslation.PmakeName;
import silver.compiler.metatranslation.PmakeQName;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Ploc;

/**
 * Child s sits at index i_s. The genName and location annotations go to the superclass constructor
 * and are read back through the inherited anno_ fields.
 */
public final class Preduce extends NStrategyExpr {
	public static final int i_s = 0;
	public static final String[] childTypes = { "silver:compiler:extension:strategyattr:StrategyExpr" };
	/**
	 * The local count comes from Init. The only local given an equation in this class is
	 * recVarName, whose index also comes from Init.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_reduce;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer per-child tables have length 1 because there is exactly one child; the static
	 * block fills slot i_s.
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
	public static final int[] childInhContextTypeVars = { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Allocates child s's inherited, translation-inherited and decoration-site tables, sized
		// to the nonterminal's inherited and synthesized attribute counts; they are left empty
		// here.
		childInheritedAttributes[i_s] = new Lazy[num_inh_attrs];
		childTransInheritedAttributes[i_s] = new Lazy[num_syn_attrs][];
		childTransDecSites[i_s] = new Lazy[num_syn_attrs];
	}

	// Child Variables
	private Object child_s;

	/**
	 * The other three constructors all chain to this one. When not given, isUniqueInvocation
	 * defaults to false and origin to null.
	 */
	public Preduce(final NOriginInfo origin, final boolean isUniqueInvocation, final Object a_s,
			final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		this.child_s = a_s;
	}

	public Preduce(final NOriginInfo origin, final Object a_s,
			final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		this(origin, false, a_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	}

	public Preduce(final boolean isUniqueInvocation, final Object a_s,
			final Object a_silver_compiler_extension_strategyattr_genName, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, a_s, a_silver_compiler_extension_strategyattr_genName,
				a_silver_core_location);
	}

	public Preduce(final Object a_s, final Object a_silver_compiler_extension_strategyattr_genName,
			final Object a_silver_core_location) {
		this(null, a_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	}

	/**
	 * Util.demand forces the child if it is still a thunk. Writing the result back means later
	 * calls, and getChildLazy, get the evaluated node without evaluating it again.
	 */
	public final NStrategyExpr getChild_s() {
		NStrategyExpr result = (NStrategyExpr) Util.demand(this.child_s);
		this.child_s = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Index 0 is the only child; any other index returns null rather than throwing.
		switch (index) {
		case i_s:
			return this.getChild_s();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored value without forcing it, so callers may get a thunk or, once
		// getChild_s has run, the node itself.
		switch (index) {
		case i_s:
			return this.child_s;
		default:
			return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index, including i_s, returns null.
		switch (index) {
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

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Builds an undecorated copy from the child's undecorated form and the same two
		// annotations. It uses the three-argument constructor, so the copy's origin is null and
		// isUniqueInvocation is false.
		return new Preduce(context.childUndecoratedLazy(i_s), anno_silver_compiler_extension_strategyattr_genName,
				anno_silver_core_location);
	}

	@Override
	public boolean hasForward() {
		return true;
	}

	/**
	 * Every part of the forward tree is a thunk, so nothing is built until demanded. With genName
	 * "g" the generated names are: repeatS "g", recComb and choice both "g_repeat_arg",
	 * someTraversal "g_repeat_arg_left", nameRef "g_repeat_arg_left_some_arg", and the recursion
	 * variable "g_reduce_rec".
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		// The outermost node is repeatS; its body is the recursive combinator, and its genName
		// (built at the end) is this node's own genName.
		return new PrepeatS(false, new Thunk(new Evaluable() {
			@Override
			public final Object eval() {
				// recComb binds a name made from the recVarName local. Its body is the choice
				// below, and its genName is the "_repeat_arg" string built further down.
				return new PrecComb(false, new Thunk(new Evaluable() {
					@Override
					public final Object eval() {
						// makeName here and makeQName in the nameRef both read the same recVarName
						// local. The binder and the reference therefore always spell the same
						// name, and changing one alone would leave the reference unbound.
						return PmakeName.invoke(new OriginContext(context.getNode(), null),
								context.localAsIsLazy(
										Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_48_2_recVarName__ON__silver_compiler_extension_strategyattr_reduce),
								new Thunk(new Evaluable() {
									@Override
									public final Object eval() {
										return new Ploc(false, new StringCatter("StrategyUtils.sv"),
												Integer.valueOf(51), Integer.valueOf(17), Integer.valueOf(51),
												Integer.valueOf(34), Integer.valueOf(1377), Integer.valueOf(1394));
									}
								}));
					}
				}), new Thunk(new Evaluable() {
					@Override
					public final Object eval() {
						// The choice's first operand is a some traversal over the recursion
						// variable. Its second is the original child s, passed through
						// Thunk.transformUndecorate so the forward tree receives it undecorated
						// and decorates it itself.
						return new Pchoice(false, new Thunk(new Evaluable() {
							@Override
							public final Object eval() {
								return new PsomeTraversal(false, new Thunk(new Evaluable() {
									@Override
									public final Object eval() {
										// The nameRef refers back to the variable bound by
										// recComb, so the some traversal re-enters the whole
										// recursive strategy.
										return new PnameRef(false, new Thunk(new Evaluable() {
											@Override
											public final Object eval() {
												return PmakeQName.invoke(new OriginContext(context.getNode(), null),
														context.localAsIsLazy(
																Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_48_2_recVarName__ON__silver_compiler_extension_strategyattr_reduce),
														new Thunk(new Evaluable() {
															@Override
															public final Object eval() {
																return new Ploc(false,
																		new StringCatter("StrategyUtils.sv"),
																		Integer.valueOf(51), Integer.valueOf(43),
																		Integer.valueOf(51), Integer.valueOf(69),
																		Integer.valueOf(1403), Integer.valueOf(1429));
															}
														}));
											}
										}), new Thunk(new Evaluable() {
											@Override
											public final Object eval() {
												// Each generated genName is this node's genName with
												// a fixed suffix appended through the String
												// semigroup's append. For example, "g" gives
												// "g_repeat_arg_left_some_arg".
												return new Isilver_core_Semigroup_String().getMember_append().invoke(
														new OriginContext(context.getNode(), null),
														new Object[] { new Thunk(new Evaluable() {
															@Override
															public final Object eval() {
																// Recovers the undecorated term this context
																// decorates and reads its genName annotation through
																// the AgenName view.
																return ((AgenName) Util.uncheckedCast(PgetTermThatWasDecorated
																		.invoke(new OriginContext(context.getNode(),
																				null), context)))
																				.getAnno_silver_compiler_extension_strategyattr_genName();
															}
														}), new StringCatter("_repeat_arg_left_some_arg") }, null);
											}
										}), new Thunk(new Evaluable() {
											@Override
											public final Object eval() {
												return new Ploc(false, new StringCatter("StrategyUtils.sv"),
														Integer.valueOf(51), Integer.valueOf(43), Integer.valueOf(51),
														Integer.valueOf(69), Integer.valueOf(1403),
														Integer.valueOf(1429));
											}
										}));
									}
								}), new Thunk(new Evaluable() {
									@Override
									public final Object eval() {
										return new Isilver_core_Semigroup_String().getMember_append().invoke(
												new OriginContext(context.getNode(), null),
												new Object[] { new Thunk(new Evaluable() {
													@Override
													public final Object eval() {
														return ((AgenName) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(
																new OriginContext(context.getNode(), null),
																context))).getAnno_silver_compiler_extension_strategyattr_genName();
													}
												}), new StringCatter("_repeat_arg_left") }, null);
									}
								}), new Thunk(new Evaluable() {
									@Override
									public final Object eval() {
										// Every synthesized node gets a fixed Ploc pointing into
										// StrategyUtils.sv instead of the location annotation of
										// this node.
										return new Ploc(false, new StringCatter("StrategyUtils.sv"), Integer.valueOf(51),
												Integer.valueOf(38), Integer.valueOf(51), Integer.valueOf(70),
												Integer.valueOf(1398), Integer.valueOf(1430));
									}
								}));
							}
						}), Thunk.transformUndecorate(context.childDecoratedLazy(i_s)), new Thunk(new Evaluable() {
							@Override
							public final Object eval() {
								// The choice's genName is genName plus "_repeat_arg", the same
								// string the enclosing recComb receives.
								return new Isilver_core_Semigroup_String().getMember_append().invoke(
										new OriginContext(context.getNode(), null),
										new Object[] { new Thunk(new Evaluable() {
											@Override
											public final Object eval() {
												return ((AgenName) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(
														new OriginContext(context.getNode(), null), context)))
																.getAnno_silver_compiler_extension_strategyattr_genName();
											}
										}), new StringCatter("_repeat_arg") }, null);
							}
						}), new Thunk(new Evaluable() {
							@Override
							public final Object eval() {
								return new Ploc(false, new StringCatter("StrategyUtils.sv"), Integer.valueOf(51),
										Integer.valueOf(38), Integer.valueOf(51), Integer.valueOf(90),
										Integer.valueOf(1398), Integer.valueOf(1450));
							}
						}));
					}
				}), new Thunk(new Evaluable() {
					@Override
					public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append()
								.invoke(new OriginContext(context.getNode(), null), new Object[] {
										new Thunk(new Evaluable() {
											@Override
											public final Object eval() {
												return ((AgenName) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(
														new OriginContext(context.getNode(), null), context)))
																.getAnno_silver_compiler_extension_strategyattr_genName();
											}
										}), new StringCatter("_repeat_arg") }, null);
					}
				}), new Thunk(new Evaluable() {
					@Override
					public final Object eval() {
						return new Ploc(false, new StringCatter("StrategyUtils.sv"), Integer.valueOf(51),
								Integer.valueOf(13), Integer.valueOf(51), Integer.valueOf(90), Integer.valueOf(1373),
								Integer.valueOf(1450));
					}
				}));
			}
		}), new Thunk(new Evaluable() {
			@Override
			public final Object eval() {
				// Appending the empty string leaves genName unchanged, so the forwarded repeatS
				// carries exactly this node's genName.
				return new Isilver_core_Semigroup_String().getMember_append()
						.invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk(new Evaluable() {
							@Override
							public final Object eval() {
								return ((AgenName) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(
										new OriginContext(context.getNode(), null), context)))
												.getAnno_silver_compiler_extension_strategyattr_genName();
							}
						}), new StringCatter("") }, null);
			}
		}), new Thunk(new Evaluable() {
			@Override
			public final Object eval() {
				return new Ploc(false, new StringCatter("StrategyUtils.sv"), Integer.valueOf(51), Integer.valueOf(6),
						Integer.valueOf(51), Integer.valueOf(91), Integer.valueOf(1366), Integer.valueOf(1451));
			}
		}));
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
		return "silver:compiler:extension:strategyattr:reduce";
	}

	@Override
	public final TypeRep getType() {
		// Checks that the forced child's runtime type unifies with StrategyExpr. A SilverException
		// raised during the check is rethrown as a TraceException naming child s and this
		// production.
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"),
					Reflection.getType(this.getChild_s()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException(
					"While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:reduce'",
					e);
		}
		// The result type is fixed because the production has no type parameters.
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	}

	/* package */ static void initProductionAttributeDefinitions() {
		// Defines the recVarName local as genName plus "_reduce_rec", computed per decorated node;
		// with genName "g" it is "g_reduce_rec". Because the local includes genName, two reduce
		// nodes with different genNames get different recursion variables.
		localAttributes[Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_48_2_recVarName__ON__silver_compiler_extension_strategyattr_reduce] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append()
						.invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk(new Evaluable() {
							@Override
							public final Object eval() {
								return ((AgenName) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(
										new OriginContext(context.getNode(), null), context)))
												.getAnno_silver_compiler_extension_strategyattr_genName();
							}
						}), new StringCatter("_reduce_rec") }, null);
			}
		};
	}

	public static final class Prodleton extends RTTIManager.Prodleton<Preduce> {
		@Override
		public Preduce reify(final NAST origAST, final ConsCell rules, final TypeRep resultType,
				final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This length check only runs when Java assertions are enabled. The later index
			// accesses rely on the two arrays lining up.
			assert annotationNames.length == annotationASTs.length;
			Object c_silver_compiler_extension_strategyattr_genName = null; // Just to stop javac from complaining.
			Object c_silver_core_location = null; // Just to stop javac from complaining.
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
			// The requested result type must unify with StrategyExpr; otherwise the AST describes
			// the wrong nonterminal for this production.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString()
						+ ", but found " + givenType.toString()
						+ " production silver:compiler:extension:strategyattr:reduce AST.");
			}
			// Exactly one child AST is accepted, matching the single child s.
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:reduce expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] { "silver:compiler:extension:strategyattr:genName", "silver:core:location" };
			// Arrays.equals compares element by element, so order matters. For example, [location,
			// genName] is rejected. This is what lets the code below read annotationASTs[0] as
			// genName and annotationASTs[1] as location.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:strategyattr:reduce expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_s = null;
			try {
				// Each reify step is wrapped separately, so a failure reports which child or
				// annotation it came from. The child uses ChildReifyTraceException with its name,
				// the child count and index; the annotations use AnnotationReifyTraceException
				// with the annotation name.
				c_s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:reduce", "s", 1, i_s, e);
			}
			try {
				c_silver_compiler_extension_strategyattr_genName = Reflection.reify(rules,
						new BaseTypeRep("String"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:reduce", "silver:compiler:extension:strategyattr:genName", e);
			}
			try {
				c_silver_core_location = Reflection.reify(rules,
						new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:reduce", "silver:core:location", e);
			}
			// The reified node is built with the three-argument constructor, so it has a null
			// origin.
			return new silver.compiler.extension.strategyattr.Preduce(c_s, c_silver_compiler_extension_strategyattr_genName, c_silver_core_location);
		}

		@Override
		public Preduce constructDirect(final Object[] children,
				final Object[] annos) {
			// Children and annotations are indexed independently, so counter is reset to 0 before
			// reading the annotations in the order genName, location.
			int counter = 0;
			final Object c_s = children[counter];
			counter++;
			counter = 0;
			final Object a_silver_compiler_extension_strategyattr_genName = annos[counter];
			counter++;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new silver.compiler.extension.strategyattr.Preduce(c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:reduce";
		}

		@Override
		public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
			return NStrategyExpr.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// The unparsed signature lists only the positional child; the annotations are not
			// shown in it.
			return "top::StrategyExpr ::= s::StrategyExpr ";
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			// The two annotations, genName and location, match the names checked in reify.
			return 2;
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

	/**
	 * A single Prodleton instance is shared by every Preduce node and returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<Preduce> prodleton = new Prodleton();

	@Override
	public RTTIManager.Prodleton<Preduce> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NStrategyExpr> factory = new Factory();

	public static final class Factory extends NodeFactory<NStrategyExpr> {
		@Override
		public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Expects children[0] to be s and annotations in the order genName, location. The
			// originCtx argument is not used, so the node gets a null origin.
			return new Preduce(children[0], annotations[0], annotations[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// Builds the function type by applying FunctionTypeRep, with one positional parameter
			// and the annotation names genName and location, successively to StrategyExpr for s,
			// String and Location for the annotations, and StrategyExpr as the result.
			return new AppTypeRep(
					new AppTypeRep(
							new AppTypeRep(
									new AppTypeRep(new FunctionTypeRep(1, new String[] { "genName", "location" }),
											new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")),
									new BaseTypeRep("String")),
							new BaseTypeRep("silver:core:Location")),
					new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:strategyattr:reduce";
		}

	}
}
