/*
 * Defines the zero-child `fail` production of the StrategyExpr nonterminal as a runtime node
 * class, together with its reflection hook (Prodleton) and its plain constructor hook (Factory).
 * All attribute tables are static and shared by every instance, and
 * initProductionAttributeDefinitions fills four synthesized slots in them: the unparse text, the
 * base of the lifted-strategies collection, the isFail flag and a lazily built expression tree for
 * the partial translation. Those slots are read through getSynthesized, so the init method has to
 * have run before any of these attributes is demanded on a decorated node. Every construction path
 * takes exactly two annotations, genName then location, in that fixed order.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.core.PapplicationEmpty;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Ploc;

/**
 * Instances carry only the two annotation values handed to NStrategyExpr; everything else the node
 * answers comes from the static tables below or from constants, since the production has no
 * children.
 */
public final class Pfail extends NStrategyExpr {
	/**
	 * Empty because the production has no children; its length agrees with getNumberOfChildren and
	 * with the child count the Prodleton and the reify check both enforce.
	 */
	public static final String[] childTypes = {  };
	/**
	 * The local-attribute count comes from Init and sizes every per-local array below, so the keys
	 * passed to getLocal and the similar getters must stay below this value.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_fail;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by the nonterminal's inherited-attribute count and indexed by those same attribute
	 * indices through getForwardInheritedAttributes.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
	/**
	 * One slot per synthesized attribute of StrategyExpr, indexed by the Init constants; the slots
	 * are shared across all Pfail nodes and are filled by initProductionAttributeDefinitions.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];
	/**
	 * The three child tables are empty arrays, so any key passed to the matching getters throws
	 * ArrayIndexOutOfBoundsException rather than returning null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[][] {  };
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[][][] {  };
	public static final Lazy[][] childTransDecSites = new Lazy[][] {  };
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	/**
	 * Inner arrays start out null; the table only reserves one row per local attribute.
	 */
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * No children means no child context type variables to record.
	 */
	public static final int[] childInhContextTypeVars = new int[] {  };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * isUniqueInvocation, genName and location go to NStrategyExpr; the origin argument is not
	 * handed to the superclass here.
	 */
	public  Pfail(final NOriginInfo origin, final boolean isUniqueInvocation, final Object  a_silver_compiler_extension_strategyattr_genName, final Object  a_silver_core_location) {
		super(isUniqueInvocation, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	}
	/**
	 * Convenience overload that defaults isUniqueInvocation to false.
	 */
	public  Pfail(final NOriginInfo origin, final Object  a_silver_compiler_extension_strategyattr_genName, final Object  a_silver_core_location) {
		this(origin, false, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	}
	/**
	 * Convenience overload that supplies a null origin.
	 */
	public  Pfail(final boolean isUniqueInvocation, final Object  a_silver_compiler_extension_strategyattr_genName, final Object  a_silver_core_location) {
		this (null, isUniqueInvocation, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	}
	/**
	 * Used by reify, constructDirect and the Factory: null origin and isUniqueInvocation false.
	 */
	public  Pfail(final Object  a_silver_compiler_extension_strategyattr_genName, final Object  a_silver_core_location) {
		this(null, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
	}
	@Override
	public Object getChild(final int index) {
		// With no children, every index, negative ones included, falls to the default and yields
		// null.
		switch (index) {
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default: return null;
		}
	}
	/**
	 * Zero, consistent with the empty childTypes array and with getChildCount in the Prodleton.
	 */
	@Override
	public final int getNumberOfChildren() {
		return 0;
	}
	/**
	 * Returns the shared Lazy for the attribute index, so behaviour here depends on
	 * initProductionAttributeDefinitions having filled that slot.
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
	 * With no children there is nothing to strip, so the node itself serves as its undecorated
	 * form.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}
	/**
	 * Callers must consult this before evalForward, which throws for this production.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}
	/**
	 * Reaching this means a caller asked a non-forwarding production for its forward; it signals
	 * an internal error instead of returning a node.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production " + getName() + " erroneously claimed to forward");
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
	/**
	 * The same fully qualified name is returned by Prodleton.getName and Factory.toString, and it
	 * appears in every reify error message.
	 */
	@Override
	public String getName() {
		return "silver:compiler:extension:strategyattr:fail";
	}
	/**
	 * A fresh BaseTypeRep is built on each call; the name matches the type reify unifies against.
	 */
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
	}
	/**
	 * Registers this production's equations in the static synthesized table; each Lazy reads
	 * context.originCtx into a local but computes its value without touching the node's children
	 * or attributes.
	 */
	static void initProductionAttributeDefinitions() {
		// Unparsing always produces the literal text "fail", because no children contribute to it.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return
				new StringCatter("fail")
				;
			}
		};
		// The collection attribute object is created only if the slot is still empty, so an object
		// already placed there, together with anything it holds, is kept rather than replaced.
		if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
			synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new silver.compiler.extension.strategyattr.CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
		}
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return
				Util.uncheckedCast(
				new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty()
				);
			}
		});
		// Constant true, letting code that inspects a StrategyExpr tell a bare `fail` apart
		// without matching on the production.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_isFail__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return
				true
				;
			}
		};
		// Builds the tree as PapplicationEmpty(function expression, left paren, right paren,
		// location); every child is wrapped in a Thunk, so each subtree is constructed only when
		// it is first demanded.
		synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return
				// Builds the expression silver:core:nothing()
				new PapplicationEmpty(false,
				new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// The function position is a PbaseExpr wrapping a qualified name plus a
						// location thunk.
						return new PbaseExpr(false,
						new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								// The qualified name is a cons chain: PqNameCons(name "silver",
								// ":", PqNameCons(name "core", ":", PqNameId(name "nothing"))),
								// each level with its own location.
								return new PqNameCons(false,
								new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return new PnameIdLower(false,
										new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												// The identifier token carries its text and a Ploc
												// built from constant values; the sibling thunk
												// gives the enclosing PnameIdLower its own Ploc
												// built from the same constants.
												return new TIdLower_t(new StringCatter("silver"),
												new Ploc(false,
												new StringCatter("StrategyExpr.sv"),
												Integer.valueOf(209),
												Integer.valueOf(41),
												Integer.valueOf(209),
												Integer.valueOf(47),
												Integer.valueOf(10378),
												Integer.valueOf(10384))
												);
											}
										}),
										new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return new Ploc(false,
												new StringCatter("StrategyExpr.sv"),
												Integer.valueOf(209),
												Integer.valueOf(41),
												Integer.valueOf(209),
												Integer.valueOf(47),
												Integer.valueOf(10378),
												Integer.valueOf(10384));
											}
										})
										);
									}
								}),
								new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// Colon token separating the first name segment from the
										// rest of the chain.
										return new TColon_t(new StringCatter(":"),
										new Ploc(false,
										new StringCatter("StrategyExpr.sv"),
										Integer.valueOf(209),
										Integer.valueOf(47),
										Integer.valueOf(209),
										Integer.valueOf(48),
										Integer.valueOf(10384),
										Integer.valueOf(10385))
										);
									}
								}),
								new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// Second level of the chain, holding the middle segment
										// "core" followed by another colon and the tail.
										return new PqNameCons(false,
										new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return new PnameIdLower(false,
												new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new TIdLower_t(new StringCatter("core"),
														new Ploc(false,
														new StringCatter("StrategyExpr.sv"),
														Integer.valueOf(209),
														Integer.valueOf(48),
														Integer.valueOf(209),
														Integer.valueOf(52),
														Integer.valueOf(10385),
														Integer.valueOf(10389))
														);
													}
												}),
												new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new Ploc(false,
														new StringCatter("StrategyExpr.sv"),
														Integer.valueOf(209),
														Integer.valueOf(48),
														Integer.valueOf(209),
														Integer.valueOf(52),
														Integer.valueOf(10385),
														Integer.valueOf(10389));
													}
												})
												);
											}
										}),
										new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												return new TColon_t(new StringCatter(":"),
												new Ploc(false,
												new StringCatter("StrategyExpr.sv"),
												Integer.valueOf(209),
												Integer.valueOf(52),
												Integer.valueOf(209),
												Integer.valueOf(53),
												Integer.valueOf(10389),
												Integer.valueOf(10390))
												);
											}
										}),
										new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												// PqNameId ends the chain, so "nothing" is the last
												// segment and takes no further separator.
												return new PqNameId(false,
												new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new PnameIdLower(false,
														new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return new TIdLower_t(new StringCatter("nothing"),
																new Ploc(false,
																new StringCatter("StrategyExpr.sv"),
																Integer.valueOf(209),
																Integer.valueOf(53),
																Integer.valueOf(209),
																Integer.valueOf(60),
																Integer.valueOf(10390),
																Integer.valueOf(10397))
																);
															}
														}),
														new Thunk(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return new Ploc(false,
																new StringCatter("StrategyExpr.sv"),
																Integer.valueOf(209),
																Integer.valueOf(53),
																Integer.valueOf(209),
																Integer.valueOf(60),
																Integer.valueOf(10390),
																Integer.valueOf(10397));
															}
														})
														);
													}
												}),
												new Thunk(new Thunk.Evaluable<Object>() {
													@Override
													public final Object eval() {
														return new Ploc(false,
														new StringCatter("StrategyExpr.sv"),
														Integer.valueOf(209),
														Integer.valueOf(53),
														Integer.valueOf(209),
														Integer.valueOf(60),
														Integer.valueOf(10390),
														Integer.valueOf(10397));
													}
												})
												);
											}
										}),
										new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												// Location of the inner PqNameCons, built from its
												// own set of constants rather than from any child's.
												return new Ploc(false,
												new StringCatter("StrategyExpr.sv"),
												Integer.valueOf(209),
												Integer.valueOf(48),
												Integer.valueOf(209),
												Integer.valueOf(60),
												Integer.valueOf(10385),
												Integer.valueOf(10397));
											}
										})
										);
									}
								}),
								new Thunk(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// Location of the outer qualified name, likewise fixed
										// constants independent of the children's values.
										return new Ploc(false,
										new StringCatter("StrategyExpr.sv"),
										Integer.valueOf(209),
										Integer.valueOf(41),
										Integer.valueOf(209),
										Integer.valueOf(60),
										Integer.valueOf(10378),
										Integer.valueOf(10397));
									}
								})
								);
							}
						}),
						new Thunk(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return new Ploc(false,
								new StringCatter("StrategyExpr.sv"),
								Integer.valueOf(209),
								Integer.valueOf(41),
								Integer.valueOf(209),
								Integer.valueOf(60),
								Integer.valueOf(10378),
								Integer.valueOf(10397));
							}
						})
						);
					}
				}),
				new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// The parenthesis tokens have nothing between them, which matches the
						// PapplicationEmpty production used for a call with no arguments.
						return new TLParen_t(new StringCatter("("),
						new Ploc(false,
						new StringCatter("StrategyExpr.sv"),
						Integer.valueOf(209),
						Integer.valueOf(60),
						Integer.valueOf(209),
						Integer.valueOf(61),
						Integer.valueOf(10397),
						Integer.valueOf(10398))
						);
					}
				}),
				new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						return new TRParen_t(new StringCatter(")"),
						new Ploc(false,
						new StringCatter("StrategyExpr.sv"),
						Integer.valueOf(209),
						Integer.valueOf(61),
						Integer.valueOf(209),
						Integer.valueOf(62),
						Integer.valueOf(10398),
						Integer.valueOf(10399))
						);
					}
				}),
				new Thunk(new Thunk.Evaluable<Object>() {
					@Override
					public final Object eval() {
						// Location for the whole application node, the last argument of
						// PapplicationEmpty.
						return new Ploc(false,
						new StringCatter("StrategyExpr.sv"),
						Integer.valueOf(209),
						Integer.valueOf(41),
						Integer.valueOf(209),
						Integer.valueOf(62),
						Integer.valueOf(10378),
						Integer.valueOf(10399));
					}
				})
				);
			}
		};
	}
	/**
	 * Single shared instance that the runtime uses to reify and construct this production
	 * reflectively.
	 */
	public static final RTTIManager.Prodleton<Pfail> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<Pfail> {
		@Override
		public Pfail reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when JVM assertions are enabled; otherwise mismatched arrays surface
			// later as an index error or a name mismatch.
			assert annotationNames.length == annotationASTs.length;
			final int ia_silver_compiler_extension_strategyattr_genName = 0;
			final int ia_silver_core_location = 1;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
			// If the requested result type cannot unify with StrategyExpr, for example a request
			// for a String, the error names both types.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:fail AST.");
			}
			// Any non-empty childASTs array is rejected, since the production takes no children.
			if (childASTs.length != 0) {
				throw new SilverError("Production " + getName() + " expected " + 0 + " child(ren), but got " + childASTs.length + ".");
			}
			// Arrays.equals compares in order, so the same two names given as location then
			// genName still fail this check; the fixed indices 0 and 1 rely on this order.
			final String[] expectedAnnotationNames = {"silver:compiler:extension:strategyattr:genName", "silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production " + getName() + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object a_silver_compiler_extension_strategyattr_genName = null;
			Object a_silver_core_location;
			try {
				// genName is reified at type String, location at silver:core:Location, each from
				// its own slot of annotationASTs.
				a_silver_compiler_extension_strategyattr_genName = Reflection.<Object>reify(rules, new BaseTypeRep("String"), annotationASTs[ia_silver_compiler_extension_strategyattr_genName]);
				a_silver_core_location = null;
			} catch (SilverException e) { throw new AnnotationReifyTraceException(getName(), "silver:compiler:extension:strategyattr:genName", e); }
			try {
				a_silver_core_location = Reflection.<Object>reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch (SilverException e) { throw new AnnotationReifyTraceException(getName(), "silver:core:location", e); }
			// Goes through the two-argument constructor, so the reified node has a null origin and
			// isUniqueInvocation false.
			return new Pfail(a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}
		@Override
		public Pfail constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			counter = 0;
			final Object a_silver_compiler_extension_strategyattr_genName = annos[counter];
			counter++;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new Pfail(a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
		}
		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:fail";
		}
		@Override
		public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
			return NStrategyExpr.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// The signature text shows a StrategyExpr built from nothing, matching the zero child
			// count.
			return "top::StrategyExpr ::= ";
		}
		@Override
		public int getChildCount() {
			return 0;
		}
		@Override
		public int getAnnoCount() {
			// Two, matching the genName and location annotations every constructor path takes.
			return 2;
		}
		public String[] getOccursInh() {
			// Inherited attributes occurring on this production are those declared for the
			// nonterminal.
			return NStrategyExpr.occurs_inh;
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
	public RTTIManager.Prodleton<Pfail> getProdleton() {
		return prodleton;
	}
	/**
	 * Shared factory for building this production from already evaluated argument arrays.
	 */
	public static final NodeFactory<NStrategyExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<NStrategyExpr> {
		@Override
		public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Uses the same annotation order as constructDirect; originCtx and children are not
			// used.
			return new Pfail(annotations[0], annotations[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Nests the type applications so the function type takes String for genName and then
			// Location for location, yielding StrategyExpr, mirroring the annotation order used
			// everywhere else.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(0, new String[]{"genName", "location"}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:strategyattr:fail";
		}
	}
}
