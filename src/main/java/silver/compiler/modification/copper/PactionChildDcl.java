/*
 * Defines a declaration record with two children: a name string `fn` and a `Type` `ty`, plus two
 * annotations, the source grammar and the source location. Children may be stored unevaluated and
 * are forced on first access through getters that cache the forced value.
 * `initProductionAttributeDefinitions` fills the static `synthesizedAttributes` table with
 * equations for fullName, isEqual, typeScheme and four dispatchers; it must run before
 * `getSynthesized` is asked for those slots, since they start out null. `Prodleton` rebuilds
 * instances from an AST or from positional arrays, and `Factory` builds them from child and
 * annotation arrays.
 */
package silver.compiler.modification.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.compiler.definition.core.NDefLHS;
import silver.compiler.definition.core.PerrorValueDef;
import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.type.Isilver_core_Eq_silver_compiler_definition_type_Type;
import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PmonoType;
import silver.core.Isilver_core_Eq_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;

/**
 * Both children are held as plain objects, and all attribute tables are static, so every instance
 * shares the same equations and differs only in its children and annotations.
 */
public final class PactionChildDcl extends NValueDclInfo {
	/**
	 * Child positions used by `getChild`, `getChildLazy`, `evalUndecorate` and the reify checks;
	 * `fn` is always slot 0.
	 */
	public static final int i_fn = 0;
	public static final int i_ty = 1;
	/**
	 * Entry 0 is null for the String child `fn`; entry 1 names the nonterminal type of child `ty`.
	 */
	public static final String[] childTypes = {null, "silver:compiler:definition:type:Type"};
	/**
	 * This count sizes every per-local table below, so all of them share the same index range.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_actionChildDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by the inherited and synthesized attribute counts visible from the superclass;
	 * `getSynthesized` indexes this array directly.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Outer length 2 gives one slot per child, but only slot 1 is filled, in the static block.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * Both children carry -1.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	// Initialize the lists of child inheritedAttributes.
	static {
		// Only child 1 (`ty`, a `Type`) gets inherited and translation tables, sized by `NType`'s
		// own counts; slot 0 stays null because `fn` is a String, so
		// `getChildInheritedAttributes(0)` returns null.
		childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[NType.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[NType.num_syn_attrs];
	}
	public static final RTTIManager.Prodleton<PactionChildDcl> prodleton = new Prodleton();
	
	public static final NodeFactory<NValueDclInfo> factory = new Factory();
	
	/**
	 * Holds either an unevaluated value or, after `getChild_fn` runs once, the forced
	 * `StringCatter`.
	 */
	private Object child_fn;
	private Object child_ty;
	/**
	 * Main constructor. The `origin` argument is not used here; the children are stored as given,
	 * possibly unevaluated, and the annotations go to the superclass with the uniqueness flag.
	 */
	public PactionChildDcl(
		final NOriginInfo origin, final boolean isUniqueInvocation,
		final Object c_fn,
		final Object c_ty,
		final Object a_silver_compiler_definition_env_sourceGrammar,
		final Object a_silver_compiler_definition_env_sourceLocation
	) {
		super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		child_fn = c_fn;
		child_ty = c_ty;
	}
	
	/**
	 * Same as the main constructor with `isUniqueInvocation` set to false.
	 */
	public PactionChildDcl(
		final NOriginInfo origin,
		final Object c_fn,
		final Object c_ty,
		final Object a_silver_compiler_definition_env_sourceGrammar,
		final Object a_silver_compiler_definition_env_sourceLocation
	) {
		this(origin, false, c_fn, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}
	
	/**
	 * Same as the main constructor with a null origin.
	 */
	public PactionChildDcl(
		final boolean isUniqueInvocation,
		final Object c_fn,
		final Object c_ty,
		final Object a_silver_compiler_definition_env_sourceGrammar,
		final Object a_silver_compiler_definition_env_sourceLocation
	) {
		this(null, isUniqueInvocation, c_fn, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}
	
	/**
	 * Shortest form, with a null origin and `isUniqueInvocation` false; `evalUndecorate` and both
	 * builders use it.
	 */
	public PactionChildDcl(
		final Object c_fn,
		final Object c_ty,
		final Object a_silver_compiler_definition_env_sourceGrammar,
		final Object a_silver_compiler_definition_env_sourceLocation
	) {
		this(null, c_fn, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}
	public final StringCatter getChild_fn() {
		// `Util.demand` forces a lazy child. Writing the result back means later calls skip the
		// forcing, and a non-`StringCatter` value fails the cast here.
		Object undecorated = Util.demand(child_fn);
		child_fn = (StringCatter) undecorated; // cache the forced value
		return (StringCatter) undecorated;
	}
	public final NType getChild_ty() {
		// Same force-and-cache step as for `fn`, but cast to `NType`.
		Object undecorated = Util.demand(child_ty);
		child_ty = (NType) undecorated; // cache the forced value
		return (NType) undecorated;
	}
	@Override
	public Object getChild(final int index) {
		// Forces the child through its getter, so the stored field is replaced by the forced
		// value; any index other than 0 or 1 gives null.
		switch(index) {
			case i_fn: return getChild_fn();
			case i_ty: return getChild_ty();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored field without forcing it: a lazy value before the getter has run, the
		// cached value after.
		switch(index) {
			case i_fn: return child_fn;
			case i_ty: return child_ty;
			default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index yields null.
		switch(index) {
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	@Override
	public Lazy getSynthesized(final int index) {
		// Indexes the shared static table directly; an out-of-range index throws
		// `ArrayIndexOutOfBoundsException` instead of returning null.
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
	public Node evalUndecorate(DecoratedNode context) {
		// Rebuilds the node with `fn` exactly as stored, `ty` taken lazily in undecorated form
		// from the decorated context, and both annotations copied; the four-argument constructor
		// resets uniqueness to false.
		return new PactionChildDcl(child_fn, context.childUndecoratedLazy(i_ty), anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
	}
	@Override
	public boolean hasForward() {
		// This node never forwards, which is also what ends the forward-following loop in the
		// isEqual match for this production.
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:copper:actionChildDcl erroneously claimed to forward");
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
		return "silver:compiler:modification:copper:actionChildDcl";
	}
	@Override
	public final common.TypeRep getType() {
		// Forces `fn` and checks that its runtime type unifies with String. A failure in either
		// check is wrapped in a `TraceException` that names the child, so the error points to
		// which child was wrong.
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("String"), Reflection.getType(getChild_fn()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:modification:copper:actionChildDcl'", e);
		}
		try {
			// Forces `ty` and checks that its runtime type unifies with the `Type` nonterminal
			// before reporting `ValueDclInfo` as this node's type.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_ty()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:modification:copper:actionChildDcl'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
	}
	/**
	 * Each assignment installs a lazy equation into a synthesized slot; each is evaluated later
	 * against a `DecoratedNode` context and reads children through that context, not through the
	 * instance fields.
	 */
	static void initProductionAttributeDefinitions() {
		// fullName is the `fn` child read as is, with no decoration.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() 
			{ public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Equations:
				
				return
			 // lexical access
					context.childAsIs(i_fn);
				
			}};
		// isEqual pattern-matches the `compareTo` inherited attribute against this same production
		// and compares children pairwise; any other shape yields false.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() 
			{ public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Equations:
				
				return
			 // pattern match
					((Boolean)(((Thunk<Boolean>)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
						public final Boolean eval() {
							// The scrutinee, the decorated `compareTo` node, is fetched only when
							// the match below starts, through this thunk.
							final Thunk<DecoratedNode> __SV_LOCAL_5531___match_expr_5528 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
								public final DecoratedNode eval() {
									return (DecoratedNode)context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo);
								}
							});
							return
								((Boolean)(((Thunk<Boolean>)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
									public final Boolean eval() {
										// The shared failure continuation: when the match fails,
										// the equation's value is false.
										final Thunk<Boolean> __SV_LOCAL_5529___match_fail_5530 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
											public final Boolean eval() {
												return
													((Boolean)(((Thunk<Boolean>)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
														public final Boolean eval() {
															/* constructing illegal/bottom Boolean values */
															{
																new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																	public final Boolean eval() {
																		return
																			((Boolean)Util.<Boolean>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:modification:copper Equality.sv:40:8\n"))));
																	}
																});
																return (Boolean)false;																
															}
														}
													}))).eval()));
											}
										});
										return
											((Boolean)((new PatternLazy<DecoratedNode, Boolean>() {
												public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
													while (true) {
														final DecoratedNode scrutinee = scrutineeIter;
														final Node scrutineeNode = scrutinee.getNode();
														if (scrutineeNode instanceof PactionChildDcl) {
															// The other node's children are read lazily: child 0
															// as is and child 1 decorated, mirroring how this
															// node's own children are read below.
															final Thunk<StringCatter> __SV_LOCAL___pv5543___sv_pv_5544_fn2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																public final StringCatter eval() {
																	return (StringCatter)(scrutinee.childAsIs(0));
																}
															});
															final Thunk<DecoratedNode> __SV_LOCAL___pv5545___sv_pv_5546_ty2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																public final DecoratedNode eval() {
																	return (DecoratedNode)(scrutinee.childDecorated(1));
																}
															});
															return
																((Boolean)(((Thunk<Boolean>)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																	public final Boolean eval() {
																		// The inner failure continuation only delegates to
																		// the outer one, so every failure path ends at the
																		// same false.
																		final Thunk<Boolean> __SV_LOCAL_5541___match_fail_5542 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																			public final Boolean eval() {
																				return
																					((Boolean)__SV_LOCAL_5529___match_fail_5530.eval());
																			}
																		});
																		return
																			((Boolean)(((Thunk<Boolean>)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																				public final Boolean eval() {
																					new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																						public final Boolean eval() {
																							return (Boolean)__SV_LOCAL_5541___match_fail_5542.eval();
																						}
																					});
																					return
																						((Boolean)(((Thunk<Boolean>)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																							public final Boolean eval() {
																								final Thunk<DecoratedNode> __SV_LOCAL_5538_ty2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
																									public final DecoratedNode eval() {
																										return (DecoratedNode)__SV_LOCAL___pv5545___sv_pv_5546_ty2.eval();
																									}
																								});
																								return
																									((Boolean)(((Thunk<Boolean>)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
																										public final Boolean eval() {
																											final Thunk<StringCatter> __SV_LOCAL_5537_fn2 = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
																												public final StringCatter eval() {
																													return (StringCatter)__SV_LOCAL___pv5543___sv_pv_5544_fn2.eval();
																												}
																											});
																											// Compares `fn` values with String equality and `ty`
																											// values with `Type` equality on undecorated forms.
																											// `&&` short-circuits, so names "a" and "b" give
																											// false without evaluating either type.
																											return
																												(Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(i_fn), __SV_LOCAL_5537_fn2}, null)
																													&&
																												(Boolean)new Isilver_core_Eq_silver_compiler_definition_type_Type().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[] {Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)), Thunk.transformUndecorate(__SV_LOCAL_5538_ty2)}, null);
																										}
																									}))).eval()));
																							}
																						}))).eval()));
																				}
																			}))).eval()));
																	}
																}))).eval()));
														}
														{
															// A node that does not forward ends the search with
															// false. Otherwise the loop moves to the forward and
															// tests it again, so a production that forwards to
															// this one can still match.
															if (!scrutineeIter.getNode().hasForward()) {
																return (Boolean)__SV_LOCAL_5529___match_fail_5530.eval();															
															}
															scrutineeIter = scrutineeIter.forward();															
														}														
													}
												}
											}).eval(context, __SV_LOCAL_5531___match_expr_5528.eval())));
									}
								}))).eval()));
						}
					}))).eval()));
				
			}};
		// typeScheme wraps the undecorated `ty` child in `PmonoType`.
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() 
			{ public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Equations:
				
				return
					new PmonoType(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)));
				
			}};
		// refDispatcher is `PactionChildReference`'s factory passed through `invokeNamedPartial`
		// with index array {0} and null arguments.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_refDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() 
			{ public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Equations:
				
				return
					PactionChildReference.factory.invokeNamedPartial(new int[]{0}, null, null);
				
			}};
		// defDispatcher uses `PerrorValueDef`'s factory in the same partial form.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() 
			{ public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Equations:
				
				return
					PerrorValueDef.factory.invokeNamedPartial(new int[]{0}, null, null);
				
			}};
		// defLHSDispatcher uses `PparserAttributeDefLHS`'s factory in the same partial form.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() 
			{ public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Equations:
				
				return
					PparserAttributeDefLHS.factory.invokeNamedPartial(new int[]{0}, null, null);
				
			}};
		// transDefLHSDispatcher is a lambda instead of a partial factory, because it builds the
		// node with the uniqueness flag true and picks specific arguments.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_transDefLHSDispatcher__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() 
			{ public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Equations:
				
				return
			 // lambda
					new NodeFactory<NDefLHS>() {
						public final NDefLHS invoke(final common.OriginContext originCtx, final Object[] lambda_97114_args, final Object[] namedArgs) {
							// Takes argument 0 and argument 2, each wrapped in a thunk so it is
							// forced only when demanded; argument 1 is never read.
							return new PparserAttributeDefLHS(true, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return Util.demandIndex(lambda_97114_args, 0); }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return Util.demandIndex(lambda_97114_args, 2); }}));
						}
						public final TypeRep getType() {
							// A three-argument function: decorated `QName`, decorated
							// `QNameAttrOccur` and `Location`, returning `DefLHS` with no named
							// parameters. This matches the indices read in `invoke`.
							return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep((new FunctionTypeRep(3, new String[] { })), (new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")))), (new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:DefLHS"));
						}
						public final String toString() {
							return "lambda at silver:compiler:modification:copper:DclInfo.sv:99:30";
						}
					};
				
			}};
	}
	/**
	 * Runtime descriptor of this production, used to rebuild nodes from generic ASTs or positional
	 * arrays.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PactionChildDcl> {
		@Override
		public PactionChildDcl reify(final NAST origAST, final ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checks the expected result type, the child count and the exact annotation names
			// before reifying anything, so a malformed AST fails early with a `SilverError`
			// describing the mismatch.
			assert annotationNames.length == annotationASTs.length;
			
			// These indices depend on the annotation order enforced at the `Arrays.equals` check.
			int ia_silver_compiler_definition_env_sourceGrammar = 0 ;
			int ia_silver_compiler_definition_env_sourceLocation = 1 ;
			Object c_fn = null;
			Object c_ty = null;
			Object a_silver_compiler_definition_env_sourceGrammar = null;
			Object a_silver_compiler_definition_env_sourceLocation = null;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing "+resultType.toString()+", but found "+givenType.toString()+" production silver:compiler:modification:copper:actionChildDcl AST.");
			}
			if (childASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:actionChildDcl expected 2 child(ren), but got "+childASTs.length+".");
			}
			// `Arrays.equals` is order-sensitive: the same two annotation names in the opposite
			// order, or any missing or extra name, are rejected.
			if (!Arrays.equals(annotationNames, new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"})) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:actionChildDcl expected "+Util.namesToString(new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"}, "no")+" annotation(s), but got "+Util.namesToString(annotationNames, "none")+".");
			}
			try {
				// Each child is reified against its declared type. A failure is rethrown with the
				// production, the child name, the child count 2 and the child index, so nested
				// errors show which child failed.
				c_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[i_fn]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:actionChildDcl", "fn", 2, 0, e);
			}
			try {
				c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[i_ty]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:actionChildDcl", "ty", 2, 1, e);
			}
			try {
				// Annotations are reified the same way: sourceGrammar as String and sourceLocation
				// as `Location`.
				a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[ia_silver_compiler_definition_env_sourceGrammar]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:copper:actionChildDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
			try {
				a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_compiler_definition_env_sourceLocation]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:copper:actionChildDcl", "silver:compiler:definition:env:sourceLocation", e);
			}
			return new PactionChildDcl(c_fn, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}
		@Override
		public PactionChildDcl constructDirect(Object[] children, Object[] annos) {
			// Reads children and annotations positionally: `children[0]` is `fn`, `children[1]` is
			// `ty`. The counter resets to 0 for `annos`, and arrays shorter than two entries
			// throw.
			int counter;
			counter = 0;
			Object c_fn ;
			c_fn = children[counter];
			counter++;
			Object c_ty ;
			c_ty = children[counter];
			counter++;
			counter = 0;
			Object a_silver_compiler_definition_env_sourceGrammar ;
			a_silver_compiler_definition_env_sourceGrammar = annos[counter];
			counter++;
			Object a_silver_compiler_definition_env_sourceLocation ;
			a_silver_compiler_definition_env_sourceLocation = annos[counter];
			counter++;
			return new PactionChildDcl(c_fn, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}
		public String getName() {
			return "silver:compiler:modification:copper:actionChildDcl";
		}
		public RTTIManager.Nonterminalton<NValueDclInfo> getNonterminalton() {
			return NValueDclInfo.nonterminalton;
		}
		public String getTypeUnparse() {
			// Human-readable signature matching `childTypes` and the reify checks.
			return "top::ValueDclInfo ::= fn::String ty::Type ";
		}
		public int getChildCount() {
			return 2;
		}
		public int getAnnoCount() {
			return 2;
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
		public String[] getChildTypes() {
			return childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	@Override
	public RTTIManager.Prodleton<PactionChildDcl> getProdleton() { return prodleton; }
	/**
	 * Plain constructor entry point. `invoke` ignores `originCtx` and maps `children[0..1]` and
	 * `annotations[0..1]` positionally onto the four-argument constructor.
	 */
	public static final class Factory extends NodeFactory<NValueDclInfo> {
		@Override
		public final NValueDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PactionChildDcl(children[0], children[1], annotations[0], annotations[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type: a two-child function with named annotations `sourceGrammar` and
			// `sourceLocation`, applied to String and `Type`, then String and `Location`, giving
			// `ValueDclInfo`.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep((new FunctionTypeRep(2, new String[] {"sourceGrammar", "sourceLocation"})), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"));
		}
		@Override
		public final String toString() { return "silver:compiler:modification:copper:actionChildDcl"; }
	}
}
