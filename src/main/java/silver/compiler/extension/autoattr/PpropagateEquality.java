/*
 * Defines a production statement with two children: an inherited-attribute name held as a String
 * (inh) and a decorated QName naming a synthesized attribute (syn). It forwards to an ordinary
 * attribute definition on the production's output of the form out.syn = case out.inh of | prod(a2,
 * b2, ...) -> ... && ... && true | _ -> false end. evalForward reads the output name, the
 * production's full name and its input elements from the frame's signature. For each input element
 * it emits silver:core:eq(x, x2) when the occurs lookup for that element's type name comes back
 * empty, and x.syn otherwise. The remaining members cover unparsing, undecorating, runtime type
 * checks and reflective construction of the same node.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.Pand;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PattributeDef;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PconcreteDefLHS;
import silver.compiler.definition.core.PexprsSingle;
import silver.compiler.definition.core.PfalseConst;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.PsnocAppExprs;
import silver.compiler.definition.core.PtrueConst;
import silver.compiler.definition.core.TAnd_t;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEnd_kwd;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TFalse_kwd;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TTrue_kwd;
import silver.compiler.definition.core.TUnderScore_t;
import silver.compiler.definition.env.PgetOccursDcl;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.extension.patternmatching.PcaseExpr_c;
import silver.compiler.extension.patternmatching.PmRuleList_cons;
import silver.compiler.extension.patternmatching.PmRuleList_one;
import silver.compiler.extension.patternmatching.PmatchRule_c;
import silver.compiler.extension.patternmatching.PpatternList_more;
import silver.compiler.extension.patternmatching.PpatternList_nil;
import silver.compiler.extension.patternmatching.PpatternList_one;
import silver.compiler.extension.patternmatching.PprodAppPattern;
import silver.compiler.extension.patternmatching.PvarPattern;
import silver.compiler.extension.patternmatching.PwildcPattern;
import silver.compiler.extension.patternmatching.TArrow_kwd;
import silver.compiler.extension.patternmatching.TCase_kwd;
import silver.compiler.extension.patternmatching.TOf_kwd;
import silver.compiler.extension.patternmatching.TOpt_Vbar_t;
import silver.compiler.extension.patternmatching.TVbar_kwd;
import silver.compiler.metatranslation.PmakeName;
import silver.core.Alocation;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pfoldr;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Ploc;
import silver.core.Pnew;
import silver.core.Pnull;

public final class PpropagateEquality extends NProductionStmt {
	/**
	 * Child slot indices, shared by getChild, getChildLazy, the static per-child attribute tables
	 * and the context.child* calls in evalForward.
	 */
	public static final int i_inh = 0;
	public static final int i_syn = 1;
	
	/**
	 * Holds either an unevaluated thunk or, once getChild_inh has run, the demanded StringCatter
	 * that replaced it.
	 */
	private Object child_inh;
	
	/**
	 * Holds either a thunk or, once getChild_syn has run, the DecoratedNode for the QName; the
	 * same field serves both states.
	 */
	private Object child_syn;
	
	/**
	 * Main constructor: it hands true and the location annotation to the superclass and stores
	 * both children as given, so they may still be unevaluated until first demanded.
	 */
	public PpropagateEquality(final NOriginInfo origin, final boolean isUniqueInvocation, final Object child_inh, final Object child_syn, final Object anno_silver_core_location) {
		super(true, anno_silver_core_location);
		this.child_inh = child_inh;
		this.child_syn = child_syn;
	}
	
	/**
	 * Convenience overload that fixes isUniqueInvocation to false and delegates to the main
	 * constructor.
	 */
	public PpropagateEquality(final NOriginInfo origin, final Object child_inh, final Object child_syn, final Object anno_silver_core_location) {
		this(origin, false, child_inh, child_syn, anno_silver_core_location);
	}
	
	/**
	 * Convenience overload with no origin; it passes null for the origin argument.
	 */
	public PpropagateEquality(final boolean isUniqueInvocation, final Object child_inh, final Object child_syn, final Object anno_silver_core_location) {
		this(null, isUniqueInvocation, child_inh, child_syn, anno_silver_core_location);
	}
	
	/**
	 * Shortest overload, used by reify, constructDirect and the Factory: no origin, and
	 * isUniqueInvocation false through the chain of overloads.
	 */
	public PpropagateEquality(final Object child_inh, final Object child_syn, final Object anno_silver_core_location) {
		this(null, child_inh, child_syn, anno_silver_core_location);
	}
	
	/**
	 * One entry per child in slot order, both null; the Prodleton exposes this array through
	 * getChildTypes.
	 */
	public static final String[] childTypes = {
		null,
		null
	};
	
	/**
	 * Forces the inh child and writes the result back into the field, so later calls read the
	 * cached StringCatter instead of demanding the thunk again.
	 */
	public final StringCatter getChild_inh() {
		final StringCatter result = (StringCatter) Util.demand(child_inh);
		child_inh = result;
		return result;
	}
	
	/**
	 * Same demand-and-cache pattern as getChild_inh; the cast fails with ClassCastException if the
	 * child does not evaluate to a DecoratedNode.
	 */
	public final DecoratedNode getChild_syn() {
		final DecoratedNode result = (DecoratedNode) Util.demand(child_syn);
		child_syn = result;
		return result;
	}
	
	/**
	 * Forces the requested child through its getter, so the field is cached as a side effect; any
	 * index other than 0 or 1 yields null.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_inh();
		case 1: return getChild_syn();
		default: return null;
		}
	}
	
	/**
	 * Returns the stored value without forcing it, which may be either a thunk or an
	 * already-cached result.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_inh;
		case 1: return child_syn;
		default: return null;
		}
	}
	
	/**
	 * The switch has only a default branch, so neither child has a decoration site and every index
	 * yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		default: return null;
		}
	}
	
	/**
	 * Must agree with the two child slots, the size-2 per-child tables and the count the Prodleton
	 * reports.
	 */
	public final int getNumberOfChildren() {
		return 2;
	}
	
	/**
	 * Local-attribute count is taken from the package Init, and every local table below is sized
	 * by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateEquality;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Equation tables indexed by attribute number; they start empty and are filled by
	 * initProductionAttributeDefinitions and other initialisation.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Outer arrays have one slot per child; only the syn slot is given inner arrays by the static
	 * block, so the inh slot stays null.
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
	 * Both children are marked -1 in the context type-variable table.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	// the decorated QName child takes the QName attribute slots
	static {
		childInheritedAttributes[i_syn] = new Lazy[NQName.num_inh_attrs];
		childTransInheritedAttributes[i_syn] = new Lazy[NQName.num_syn_attrs][];
		childTransDecSites[i_syn] = new Lazy[NQName.num_syn_attrs];
	}
	
	/**
	 * Accessors over the static tables above; they index them directly, so an out-of-range key
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
	public Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
	public Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
	public Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }
	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	
	/**
	 * Undecorating does not yield a PpropagateEquality: it builds a PpropagateOneAttr from the
	 * undecorated syn child and the location read from the term that was decorated. The inh child
	 * is not passed on.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return new PpropagateOneAttr(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_syn)), new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
				// PgetTermThatWasDecorated recovers the undecorated node behind the context, which
				// is cast to Alocation so its location annotation can be read lazily.
				return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
			}}));
	}
	
	/**
	 * Always true, so evalForward is consulted for this statement's meaning.
	 */
	public boolean hasForward() {
		return true;
	}
	
	// Forwards to "out.syn = case out.inh of | prod(x2, ...) -> all children equal their counterparts | _ -> false end;"
	public Node evalForward(final DecoratedNode context) {
		// Root of the forwarded tree, a PattributeDef of LHS, dot, attribute, equals sign, case
		// expression and semicolon; every part sits in its own Thunk, so nothing below is built
		// until it is demanded.
		return new PattributeDef(false, new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
				// The defined LHS is a concrete name reference to the production's output, built
				// from a PqNameId.
				return new PconcreteDefLHS(false, new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return new PqNameId(false, new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								return PmakeName.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable() {
									public final Object eval() {
										// The output's name comes from the inherited frame, then
										// its signature, then the output element, then that
										// element's name; each step decorates the previous value
										// with this context before reading the next synthesized
										// attribute.
										return ((Decorable)((Decorable)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, null, null, null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, null, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, null, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
									}}), new Thunk<>(new Thunk.Evaluable() {
										public final Object eval() {
											// Fixed template parts carry constant Ploc values
											// naming Equality.sv, and a fresh Ploc is built in
											// each thunk instead of being shared.
											return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(39), Integer.valueOf(6), Integer.valueOf(39), Integer.valueOf(58), Integer.valueOf(1206), Integer.valueOf(1258));
										}}));
							}}), new Thunk(new Thunk.Evaluable() {
								public final Object eval() {
									return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(39), Integer.valueOf(6), Integer.valueOf(39), Integer.valueOf(58), Integer.valueOf(1206), Integer.valueOf(1258));
								}}));
					}}), new Thunk(new Thunk.Evaluable() {
						public final Object eval() {
							return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(39), Integer.valueOf(6), Integer.valueOf(39), Integer.valueOf(58), Integer.valueOf(1206), Integer.valueOf(1258));
						}}));
						}}), new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								return new TDot_t(new StringCatter("."), new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(39), Integer.valueOf(58), Integer.valueOf(39), Integer.valueOf(59), Integer.valueOf(1258), Integer.valueOf(1259)));
							}}), new Thunk(new Thunk.Evaluable() {
								public final Object eval() {
									// The attribute being defined is the syn child, so the output
									// receives the synthesized attribute this statement names.
									return new PqNameAttrOccur(false, new Thunk(new Thunk.Evaluable() {
										public final Object eval() {
											// Pnew is applied to the decorated syn child to get a
											// QName value that can be placed in the new tree.
											return Util.uncheckedCast(Pnew.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_syn)));
										}}), new Thunk(new Thunk.Evaluable() {
											public final Object eval() {
												return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(39), Integer.valueOf(59), Integer.valueOf(39), Integer.valueOf(75), Integer.valueOf(1259), Integer.valueOf(1275));
											}}));
								}}), new Thunk(new Thunk.Evaluable() {
									public final Object eval() {
										return new TEqual_t(new StringCatter("="), new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(39), Integer.valueOf(76), Integer.valueOf(39), Integer.valueOf(77), Integer.valueOf(1276), Integer.valueOf(1277)));
									}}), new Thunk(new Thunk.Evaluable() {
										public final Object eval() {
											// Right-hand side: a case expression that matches the
											// output's inherited attribute against the
											// production's own shape.
											return new PcaseExpr_c(false, new Thunk(new Thunk.Evaluable() {
												public final Object eval() {
													return new TCase_kwd(new StringCatter("case"), new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(40), Integer.valueOf(8), Integer.valueOf(40), Integer.valueOf(12), Integer.valueOf(1286), Integer.valueOf(1290)));
												}}), new Thunk(new Thunk.Evaluable() {
													public final Object eval() {
														return new PexprsSingle(false, new Thunk(new Thunk.Evaluable() {
															public final Object eval() {
																// Scrutinee is out.inh, built as an attribute access
																// on the output name (same lookup as the LHS), with
																// the attribute taken from the inh string.
																return new Paccess(false, new Thunk(new Thunk.Evaluable() {
																	public final Object eval() {
																		return new PbaseExpr(false, new Thunk(new Thunk.Evaluable() {
																			public final Object eval() {
																				return new PqNameId(false, new Thunk(new Thunk.Evaluable() {
																					public final Object eval() {
																						return PmakeName.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable() {
																							public final Object eval() {
																								return ((Decorable)((Decorable)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, null, null, null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, null, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, null, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
																							}}), new Thunk<>(new Thunk.Evaluable() {
																								public final Object eval() {
																									return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(40), Integer.valueOf(13), Integer.valueOf(40), Integer.valueOf(65), Integer.valueOf(1291), Integer.valueOf(1343));
																								}}));
																					}}), new Thunk(new Thunk.Evaluable() {
																						public final Object eval() {
																							return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(40), Integer.valueOf(13), Integer.valueOf(40), Integer.valueOf(65), Integer.valueOf(1291), Integer.valueOf(1343));
																						}}));
																				}}), new Thunk(new Thunk.Evaluable() {
																					public final Object eval() {
																						return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(40), Integer.valueOf(13), Integer.valueOf(40), Integer.valueOf(65), Integer.valueOf(1291), Integer.valueOf(1343));
																					}}));
																}}), new Thunk(new Thunk.Evaluable() {
																	public final Object eval() {
																		return new TDot_t(new StringCatter("."), new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(40), Integer.valueOf(65), Integer.valueOf(40), Integer.valueOf(66), Integer.valueOf(1343), Integer.valueOf(1344)));
																	}}), new Thunk(new Thunk.Evaluable() {
																		public final Object eval() {
																			return new PqNameAttrOccur(false, new Thunk(new Thunk.Evaluable() {
																				public final Object eval() {
																					return new PqNameId(false, new Thunk(new Thunk.Evaluable() {
																						public final Object eval() {
																							// The inh child is passed as-is and lazily to
																							// PmakeName, so the String is turned into a name
																							// only when this part of the tree is built.
																							return PmakeName.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(i_inh), new Thunk<>(new Thunk.Evaluable() {
																								public final Object eval() {
																									return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(40), Integer.valueOf(66), Integer.valueOf(40), Integer.valueOf(76), Integer.valueOf(1344), Integer.valueOf(1354));
																								}}));
																						}}), new Thunk(new Thunk.Evaluable() {
																							public final Object eval() {
																								return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(40), Integer.valueOf(66), Integer.valueOf(40), Integer.valueOf(76), Integer.valueOf(1344), Integer.valueOf(1354));
																							}}));
																				}}), new Thunk(new Thunk.Evaluable() {
																					public final Object eval() {
																						return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(40), Integer.valueOf(66), Integer.valueOf(40), Integer.valueOf(76), Integer.valueOf(1344), Integer.valueOf(1354));
																					}}));
																		}}), new Thunk(new Thunk.Evaluable() {
																			public final Object eval() {
																				return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(40), Integer.valueOf(13), Integer.valueOf(40), Integer.valueOf(76), Integer.valueOf(1291), Integer.valueOf(1354));
																			}}));
															}}), new Thunk(new Thunk.Evaluable() {
																public final Object eval() {
																	return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(40), Integer.valueOf(13), Integer.valueOf(40), Integer.valueOf(76), Integer.valueOf(1291), Integer.valueOf(1354));
																}}));
												}}), new Thunk(new Thunk.Evaluable() {
													public final Object eval() {
														return new TOf_kwd(new StringCatter("of"), new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(40), Integer.valueOf(77), Integer.valueOf(40), Integer.valueOf(79), Integer.valueOf(1355), Integer.valueOf(1357)));
													}}), new Thunk(new Thunk.Evaluable() {
														public final Object eval() {
															// A leading optional bar precedes the first rule,
															// mirroring the | that starts the case rules in the
															// template.
															return new TOpt_Vbar_t(new StringCatter("|"), new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(41), Integer.valueOf(8), Integer.valueOf(41), Integer.valueOf(9), Integer.valueOf(1366), Integer.valueOf(1367)));
														}}), new Thunk(new Thunk.Evaluable() {
															public final Object eval() {
																// Two rules: this cons cell holds the
																// production-shaped rule, and its tail is the
																// wildcard rule built further down.
																return new PmRuleList_cons(false, new Thunk(new Thunk.Evaluable() {
																	public final Object eval() {
																		return new PmatchRule_c(false, new Thunk(new Thunk.Evaluable() {
																			public final Object eval() {
																				return new PpatternList_one(false, new Thunk(new Thunk.Evaluable() {
																					public final Object eval() {
																						// The first rule's pattern is a single
																						// production-application pattern, wrapped in a
																						// one-element pattern list because there is one
																						// scrutinee.
																						return new PprodAppPattern(false, new Thunk(new Thunk.Evaluable() {
																							public final Object eval() {
																								// The pattern's production is named by the
																								// signature's full name via PqName, with the
																								// statement's own location, so the match only
																								// succeeds for the same production this statement
																								// appears in.
																								return PqName.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable() {
																									public final Object eval() {
																										return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																									}}), new Thunk<>(new Thunk.Evaluable() {
																										public final Object eval() {
																											return ((Decorable)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, null, null, null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, null, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
																										}}));
																							}}), new Thunk(new Thunk.Evaluable() {
																								public final Object eval() {
																									// Punctuation whose position depends on the
																									// signature, such as these parentheses and the
																									// commas below, uses PbogusLoc instead of a fixed
																									// Ploc.
																									return new TLParen_t(new StringCatter("("), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
																								}}), new Thunk(new Thunk.Evaluable() {
																									public final Object eval() {
																										// Builds the pattern arguments by folding from the
																										// right: each variable pattern is consed with a
																										// comma onto the rest, ending in an empty list. With
																										// inputs named a and b the result is a2, b2; with no
																										// inputs it is empty, giving prod().
																										return Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable() {
																											public final Object eval() {
																												// invokePartial fills positional argument 1 with the
																												// comma token, and invokeNamedPartial fills the
																												// named location argument; the result is a
																												// two-argument constructor that takes the head
																												// pattern and the tail.
																												return PpatternList_more.factory.invokePartial(new int[] { 1 }, new Object[] { new Thunk<>(new Thunk.Evaluable() {
																													public final Object eval() {
																														return new TComma_t(new StringCatter(","), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
																													}}) }).invokeNamedPartial(null, new int[] { 0 }, new Object[] { new Thunk<>(new Thunk.Evaluable() {
																														public final Object eval() {
																															return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																														}}) });
																												}}), new Thunk<>(new Thunk.Evaluable() {
																													public final Object eval() {
																														// Fold base: an empty pattern list carrying the
																														// statement's location, which is also the whole list
																														// when the production has no inputs.
																														return new PpatternList_nil(false, new Thunk(new Thunk.Evaluable() {
																															public final Object eval() {
																																return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																															}}));
																													}}), new Thunk<>(new Thunk.Evaluable() {
																														public final Object eval() {
																															// Maps each input element of the signature to a
																															// variable pattern, one per child in signature
																															// order, so positions in the pattern line up with
																															// the production's children.
																															return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {																																	new NodeFactory<NPattern>() {
																																		public final NPattern invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
																																			return new PvarPattern(false, new Thunk(new Thunk.Evaluable() {
																																				public final Object eval() {
																																					return PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable() {
																																						public final Object eval() {
																																							return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { new Thunk<>(new Thunk.Evaluable() {
																																								public final Object eval() {
																																									// The variable name is the element's name with "2"
																																									// appended: an element named left binds left2. These
																																									// names are referenced again by the rule body.
																																									return ((Decorable)Util.demandIndex(args, 0)).decorate(context, null, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
																																								}}), new StringCatter("2") }, null);
																																						}}), new Thunk<>(new Thunk.Evaluable() {
																																							public final Object eval() {
																																								return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(49), Integer.valueOf(66), Integer.valueOf(49), Integer.valueOf(94), Integer.valueOf(1722), Integer.valueOf(1750));
																																							}}));
																																				}}), new Thunk(new Thunk.Evaluable() {
																																					public final Object eval() {
																																						return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(49), Integer.valueOf(66), Integer.valueOf(49), Integer.valueOf(94), Integer.valueOf(1722), Integer.valueOf(1750));
																																					}}));
																																		}
																																		
																																		// Runtime type of the lambda: a one-argument
																																		// function from NamedSignatureElement to Pattern.
																																		public final TypeRep getType() {
																																			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
																																		}
																																		
																																		public final String toString() {
																															return "lambda at silver:compiler:extension:autoattr:Equality.sv:49:18";
																																		}
																			}, new Thunk<>(new Thunk.Evaluable() {
																				public final Object eval() {
																					// The list being mapped is the signature's
																					// inputElements, read through the same frame and
																					// signature chain used for the output name.
																					return ((Decorable)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, null, null, null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, null, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
																				}}) }, null);
																																								}})));
																																					}}), new Thunk(new Thunk.Evaluable() {
																																						public final Object eval() {
																																							return new TRParen_t(new StringCatter(")"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
																																						}}), new Thunk(new Thunk.Evaluable() {
																																							public final Object eval() {
																																								// The production pattern node is annotated with the
																																								// statement's own location.
																																								return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																																							}}));
																								}}), new Thunk(new Thunk.Evaluable() {
																									public final Object eval() {
																										return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(41), Integer.valueOf(10), Integer.valueOf(52), Integer.valueOf(37), Integer.valueOf(1368), Integer.valueOf(1865));
																									}}));
																		}}), new Thunk(new Thunk.Evaluable() {
																			public final Object eval() {
																				return new TArrow_kwd(new StringCatter("->"), new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(52), Integer.valueOf(38), Integer.valueOf(52), Integer.valueOf(40), Integer.valueOf(1866), Integer.valueOf(1868)));
																			}}), new Thunk(new Thunk.Evaluable() {
																				public final Object eval() {
																					// Rule body: a right fold of the per-child tests
																					// with && and base true. For inputs a and b it
																					// becomes testA && (testB && true); with no inputs
																					// it is just true.
																					return Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable() {
																						public final Object eval() {
																							// Same partial-application trick as for patterns:
																							// positional slot 1 is the && token and the named
																							// location is fixed, leaving the two operand
																							// expressions open.
																							return Pand.factory.invokePartial(new int[] { 1 }, new Object[] { new Thunk<>(new Thunk.Evaluable() {
																								public final Object eval() {
																									return new TAnd_t(new StringCatter("&&"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
																								}}) }).invokeNamedPartial(null, new int[] { 0 }, new Object[] { new Thunk<>(new Thunk.Evaluable() {
																									public final Object eval() {
																										return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																									}}) });
																							}}), new Thunk<>(new Thunk.Evaluable() {
																								public final Object eval() {
																									// Fold base true means a production with no children
																									// compares equal whenever the shapes match.
																									return new PtrueConst(false, new Thunk(new Thunk.Evaluable() {
																										public final Object eval() {
																											return new TTrue_kwd(new StringCatter("true"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
																										}}), new Thunk(new Thunk.Evaluable() {
																											public final Object eval() {
																												return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																											}}));
																								}}), new Thunk<>(new Thunk.Evaluable() {
																									public final Object eval() {
																										return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {																																			new NodeFactory<NExpr>() {
																																				public final NExpr invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
																																					// Per-child test. Pnull checks whether the occurs
																																					// lookup for the syn attribute on this element's
																																					// type name is empty; if so the child is compared
																																					// with silver:core:eq, otherwise its own syn
																																					// attribute is read.
																																					return Pnull.invoke(originCtx, new Thunk<>(new Thunk.Evaluable() {
																																						public final Object eval() {
																																							return PgetOccursDcl.invoke(originCtx, new Thunk<>(new Thunk.Evaluable() {
																																								public final Object eval() {
																																									// Full name of the syn attribute, from its
																																									// lookupAttribute result and then the dcl of that
																																									// lookup, read on the decorated syn child.
																																									return ((Decorable)((DecoratedNode)context.childDecorated(i_syn).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, null, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
																																								}}), new Thunk<>(new Thunk.Evaluable() {
																																									public final Object eval() {
																																										// Type name of the child being tested, from the
																																										// element's typerep, used as the key of the occurs
																																										// lookup.
																																										return ((Decorable)((Decorable)Util.demandIndex(args, 0)).decorate(context, null, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, null, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
																																									}}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt));
																																						}})).booleanValue() ? new PapplicationExpr(false, new Thunk(new Thunk.Evaluable() {
																																							public final Object eval() {
																																								return new PbaseExpr(false, new Thunk(new Thunk.Evaluable() {
																																									public final Object eval() {
																																										return new PqNameCons(false, new Thunk(new Thunk.Evaluable() {
																																											public final Object eval() {
																																												return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() {
																																													public final Object eval() {
																																														// The function name is assembled as a qualified name
																																														// from three lower-case name parts, silver, core and
																																														// eq, joined by colon tokens.
																																														return new TIdLower_t(new StringCatter("silver"), new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(60), Integer.valueOf(37), Integer.valueOf(60), Integer.valueOf(43), Integer.valueOf(2222), Integer.valueOf(2228)));
																																													}}), new Thunk(new Thunk.Evaluable() {
																																														public final Object eval() {
																																															return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(60), Integer.valueOf(37), Integer.valueOf(60), Integer.valueOf(43), Integer.valueOf(2222), Integer.valueOf(2228));
																																														}}));
																																											}}), new Thunk(new Thunk.Evaluable() {
																																												public final Object eval() {
																																													return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(60), Integer.valueOf(43), Integer.valueOf(60), Integer.valueOf(44), Integer.valueOf(2228), Integer.valueOf(2229)));
																																												}}), new Thunk(new Thunk.Evaluable() {
																																													public final Object eval() {
																																														return new PqNameCons(false, new Thunk(new Thunk.Evaluable() {
																																															public final Object eval() {
																																																return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() {
																																																	public final Object eval() {
																																																		return new TIdLower_t(new StringCatter("core"), new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(60), Integer.valueOf(44), Integer.valueOf(60), Integer.valueOf(48), Integer.valueOf(2229), Integer.valueOf(2233)));
																																																	}}), new Thunk(new Thunk.Evaluable() {
																																																		public final Object eval() {
																																																			return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(60), Integer.valueOf(44), Integer.valueOf(60), Integer.valueOf(48), Integer.valueOf(2229), Integer.valueOf(2233));
																																																		}}));
																																															}}), new Thunk(new Thunk.Evaluable() {
																																																public final Object eval() {
																																																	return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(60), Integer.valueOf(48), Integer.valueOf(60), Integer.valueOf(49), Integer.valueOf(2233), Integer.valueOf(2234)));
																																																}}), new Thunk(new Thunk.Evaluable() {
																																																	public final Object eval() {
																																																		return new PqNameId(false, new Thunk(new Thunk.Evaluable() {
																																																			public final Object eval() {
																																																				return new PnameIdLower(false, new Thunk(new Thunk.Evaluable() {
																																																					public final Object eval() {
																																																						return new TIdLower_t(new StringCatter("eq"), new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(60), Integer.valueOf(49), Integer.valueOf(60), Integer.valueOf(51), Integer.valueOf(2234), Integer.valueOf(2236)));
																																																					}}), new Thunk(new Thunk.Evaluable() {
																																																						public final Object eval() {
																																																							return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(60), Integer.valueOf(49), Integer.valueOf(60), Integer.valueOf(51), Integer.valueOf(2234), Integer.valueOf(2236));
																																																						}}));
																																																			}}), new Thunk(new Thunk.Evaluable() {
																																																				public final Object eval() {
																																																					return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(60), Integer.valueOf(49), Integer.valueOf(60), Integer.valueOf(51), Integer.valueOf(2234), Integer.valueOf(2236));
																																																				}}));
																																															}}), new Thunk(new Thunk.Evaluable() {
																																																public final Object eval() {
																																																	return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(60), Integer.valueOf(44), Integer.valueOf(60), Integer.valueOf(51), Integer.valueOf(2229), Integer.valueOf(2236));
																																																}}));
																																													}}), new Thunk(new Thunk.Evaluable() {
																																														public final Object eval() {
																																															return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(60), Integer.valueOf(37), Integer.valueOf(60), Integer.valueOf(51), Integer.valueOf(2222), Integer.valueOf(2236));
																																														}}));
																																									}}), new Thunk(new Thunk.Evaluable() {
																																										public final Object eval() {
																																											return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(60), Integer.valueOf(37), Integer.valueOf(60), Integer.valueOf(51), Integer.valueOf(2222), Integer.valueOf(2236));
																																										}}));
																																							}}), new Thunk(new Thunk.Evaluable() {
																																								public final Object eval() {
																																									return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(60), Integer.valueOf(51), Integer.valueOf(60), Integer.valueOf(52), Integer.valueOf(2236), Integer.valueOf(2237)));
																																								}}), new Thunk(new Thunk.Evaluable() {
																																									public final Object eval() {
																																										// The argument list is built as a snoc: a
																																										// one-element list holding x, then a comma and x2
																																										// appended.
																																										return new PsnocAppExprs(false, new Thunk(new Thunk.Evaluable() {
																																											public final Object eval() {
																																												return new PoneAppExprs(false, new Thunk(new Thunk.Evaluable() {
																																													public final Object eval() {
																																														return new PpresentAppExpr(false, new Thunk(new Thunk.Evaluable() {
																																															public final Object eval() {
																																																return new PbaseExpr(false, new Thunk(new Thunk.Evaluable() {
																																																	public final Object eval() {
																																																		return new PqNameId(false, new Thunk(new Thunk.Evaluable() {
																																																			public final Object eval() {
																																																				return PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable() {
																																																					public final Object eval() {
																																																						// First argument: the child variable bound by the
																																																						// production's own signature, with the element's
																																																						// plain name.
																																																						return ((Decorable)Util.demandIndex(args, 0)).decorate(context, null, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
																																																					}}), new Thunk<>(new Thunk.Evaluable() {
																																																						public final Object eval() {
																																																							return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(60), Integer.valueOf(52), Integer.valueOf(60), Integer.valueOf(73), Integer.valueOf(2237), Integer.valueOf(2258));
																																																						}}));
																																																			}}), new Thunk(new Thunk.Evaluable() {
																																																				public final Object eval() {
																																																					return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(60), Integer.valueOf(52), Integer.valueOf(60), Integer.valueOf(73), Integer.valueOf(2237), Integer.valueOf(2258));
																																																				}}));
																																																	}}), new Thunk(new Thunk.Evaluable() {
																																																		public final Object eval() {
																																																			return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(60), Integer.valueOf(52), Integer.valueOf(60), Integer.valueOf(73), Integer.valueOf(2237), Integer.valueOf(2258));
																																																		}}));
																																															}}), new Thunk(new Thunk.Evaluable() {
																																																public final Object eval() {
																																																	return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(60), Integer.valueOf(52), Integer.valueOf(60), Integer.valueOf(73), Integer.valueOf(2237), Integer.valueOf(2258));
																																																}}));
																																													}}), new Thunk(new Thunk.Evaluable() {
																																														public final Object eval() {
																																															return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(60), Integer.valueOf(52), Integer.valueOf(60), Integer.valueOf(73), Integer.valueOf(2237), Integer.valueOf(2258));
																																														}}));
																																									}}), new Thunk(new Thunk.Evaluable() {
																																										public final Object eval() {
																																											return new TComma_t(new StringCatter(","), new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(60), Integer.valueOf(73), Integer.valueOf(60), Integer.valueOf(74), Integer.valueOf(2258), Integer.valueOf(2259)));
																																										}}), new Thunk(new Thunk.Evaluable() {
																																											public final Object eval() {
																																												return new PpresentAppExpr(false, new Thunk(new Thunk.Evaluable() {
																																													public final Object eval() {
																																														return new PbaseExpr(false, new Thunk(new Thunk.Evaluable() {
																																															public final Object eval() {
																																																return new PqNameId(false, new Thunk(new Thunk.Evaluable() {
																																																	public final Object eval() {
																																																		// Second argument: the element name plus "2",
																																																		// matching the variable bound by the case pattern
																																																		// for the same position.
																																																		return PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable() {
																																																			public final Object eval() {
																																																				return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { new Thunk<>(new Thunk.Evaluable() {
																																																					public final Object eval() {
																																																						return ((Decorable)Util.demandIndex(args, 0)).decorate(context, null, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
																																																					}}), new StringCatter("2") }, null);
																																																			}}), new Thunk<>(new Thunk.Evaluable() {
																																																				public final Object eval() {
																																																					return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(60), Integer.valueOf(75), Integer.valueOf(60), Integer.valueOf(103), Integer.valueOf(2260), Integer.valueOf(2288));
																																																				}}));
																																																	}}), new Thunk(new Thunk.Evaluable() {
																																																		public final Object eval() {
																																																			return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(60), Integer.valueOf(75), Integer.valueOf(60), Integer.valueOf(103), Integer.valueOf(2260), Integer.valueOf(2288));
																																																		}}));
																																															}}), new Thunk(new Thunk.Evaluable() {
																																																public final Object eval() {
																																																	return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(60), Integer.valueOf(75), Integer.valueOf(60), Integer.valueOf(103), Integer.valueOf(2260), Integer.valueOf(2288));
																																																}}));
																																													}}), new Thunk(new Thunk.Evaluable() {
																																														public final Object eval() {
																																															return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(60), Integer.valueOf(75), Integer.valueOf(60), Integer.valueOf(103), Integer.valueOf(2260), Integer.valueOf(2288));
																																														}}));
																																									}}), new Thunk(new Thunk.Evaluable() {
																																										public final Object eval() {
																																											return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(60), Integer.valueOf(52), Integer.valueOf(60), Integer.valueOf(103), Integer.valueOf(2237), Integer.valueOf(2288));
																																										}}));
																																							}}), new Thunk(new Thunk.Evaluable() {
																																								public final Object eval() {
																																									return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(60), Integer.valueOf(103), Integer.valueOf(60), Integer.valueOf(104), Integer.valueOf(2288), Integer.valueOf(2289)));
																																								}}), new Thunk(new Thunk.Evaluable() {
																																									public final Object eval() {
																																										return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(60), Integer.valueOf(37), Integer.valueOf(60), Integer.valueOf(104), Integer.valueOf(2222), Integer.valueOf(2289));
																																									}}))																																					: new Paccess(false, new Thunk(new Thunk.Evaluable() {
																																										public final Object eval() {
																																											return new PbaseExpr(false, new Thunk(new Thunk.Evaluable() {
																																												public final Object eval() {
																																													return new PqNameId(false, new Thunk(new Thunk.Evaluable() {
																																														public final Object eval() {
																																															return PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable() {
																																																public final Object eval() {
																																																	return ((Decorable)Util.demandIndex(args, 0)).decorate(context, null, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
																																																}}), new Thunk<>(new Thunk.Evaluable() {
																																																	public final Object eval() {
																																																		return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(61), Integer.valueOf(37), Integer.valueOf(61), Integer.valueOf(58), Integer.valueOf(2329), Integer.valueOf(2350));
																																																	}}));
																																														}}), new Thunk(new Thunk.Evaluable() {
																																															public final Object eval() {
																																																return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(61), Integer.valueOf(37), Integer.valueOf(61), Integer.valueOf(58), Integer.valueOf(2329), Integer.valueOf(2350));
																																															}}));
																																												}}), new Thunk(new Thunk.Evaluable() {
																																													public final Object eval() {
																																														return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(61), Integer.valueOf(37), Integer.valueOf(61), Integer.valueOf(58), Integer.valueOf(2329), Integer.valueOf(2350));
																																													}}));
																																										}}), new Thunk(new Thunk.Evaluable() {
																																											public final Object eval() {
																																												return new TDot_t(new StringCatter("."), new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(61), Integer.valueOf(58), Integer.valueOf(61), Integer.valueOf(59), Integer.valueOf(2350), Integer.valueOf(2351)));
																																											}}), new Thunk(new Thunk.Evaluable() {
																																												public final Object eval() {
																																													return new PqNameAttrOccur(false, new Thunk(new Thunk.Evaluable() {
																																														public final Object eval() {
																																															// The attribute name is again taken from the syn
																																															// child through Pnew, this time with the lambda's
																																															// origin context.
																																															return Util.uncheckedCast(Pnew.invoke(originCtx, context.childDecoratedLazy(i_syn)));
																																														}}), new Thunk(new Thunk.Evaluable() {
																																															public final Object eval() {
																																																return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(61), Integer.valueOf(59), Integer.valueOf(61), Integer.valueOf(75), Integer.valueOf(2351), Integer.valueOf(2367));
																																															}}));
																																												}}), new Thunk(new Thunk.Evaluable() {
																																													public final Object eval() {
																																														return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(61), Integer.valueOf(37), Integer.valueOf(61), Integer.valueOf(75), Integer.valueOf(2329), Integer.valueOf(2367));
																																													}}));
																																									}

																																								// Runtime type of this lambda: a one-argument
																																								// function from NamedSignatureElement to Expr.
																																								public final TypeRep getType() {
																																									return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
																																								}
																																								
																																								public final String toString() {
																															return "lambda at silver:compiler:extension:autoattr:Equality.sv:58:16";
																																								}
																									}, new Thunk<>(new Thunk.Evaluable() {
																										public final Object eval() {
																											return ((Decorable)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, null, null, null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, null, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
																										}}) }, null);
																																						}})));
																							}}), new Thunk(new Thunk.Evaluable() {
																								public final Object eval() {
																									return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(41), Integer.valueOf(10), Integer.valueOf(62), Integer.valueOf(52), Integer.valueOf(1368), Integer.valueOf(2423));
																								}}));
																			}}), new Thunk(new Thunk.Evaluable() {
																				public final Object eval() {
																					// Bar separating the first rule from the fallback
																					// rule.
																					return new TVbar_kwd(new StringCatter("|"), new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(63), Integer.valueOf(8), Integer.valueOf(63), Integer.valueOf(9), Integer.valueOf(2432), Integer.valueOf(2433)));
																				}}), new Thunk(new Thunk.Evaluable() {
																					public final Object eval() {
																						// Last rule of the list: a wildcard that matches any
																						// other production.
																						return new PmRuleList_one(false, new Thunk(new Thunk.Evaluable() {
																							public final Object eval() {
																								return new PmatchRule_c(false, new Thunk(new Thunk.Evaluable() {
																									public final Object eval() {
																										return new PpatternList_one(false, new Thunk(new Thunk.Evaluable() {
																											public final Object eval() {
																												return new PwildcPattern(false, new Thunk(new Thunk.Evaluable() {
																													public final Object eval() {
																														return new TUnderScore_t(new StringCatter("_"), new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(63), Integer.valueOf(10), Integer.valueOf(63), Integer.valueOf(11), Integer.valueOf(2434), Integer.valueOf(2435)));
																													}}), new Thunk(new Thunk.Evaluable() {
																														public final Object eval() {
																															return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(63), Integer.valueOf(10), Integer.valueOf(63), Integer.valueOf(11), Integer.valueOf(2434), Integer.valueOf(2435));
																														}}));
																											}}), new Thunk(new Thunk.Evaluable() {
																												public final Object eval() {
																													return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(63), Integer.valueOf(10), Integer.valueOf(63), Integer.valueOf(11), Integer.valueOf(2434), Integer.valueOf(2435));
																												}}));
																									}}), new Thunk(new Thunk.Evaluable() {
																										public final Object eval() {
																											return new TArrow_kwd(new StringCatter("->"), new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(63), Integer.valueOf(12), Integer.valueOf(63), Integer.valueOf(14), Integer.valueOf(2436), Integer.valueOf(2438)));
																										}}), new Thunk(new Thunk.Evaluable() {
																											public final Object eval() {
																												// Fallback result is false, so an inherited value
																												// built by a different production never compares
																												// equal.
																												return new PfalseConst(false, new Thunk(new Thunk.Evaluable() {
																													public final Object eval() {
																														return new TFalse_kwd(new StringCatter("false"), new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(63), Integer.valueOf(15), Integer.valueOf(63), Integer.valueOf(20), Integer.valueOf(2439), Integer.valueOf(2444)));
																													}}), new Thunk(new Thunk.Evaluable() {
																														public final Object eval() {
																															return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(63), Integer.valueOf(15), Integer.valueOf(63), Integer.valueOf(20), Integer.valueOf(2439), Integer.valueOf(2444));
																														}}));
																											}}), new Thunk(new Thunk.Evaluable() {
																												public final Object eval() {
																													return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(63), Integer.valueOf(10), Integer.valueOf(63), Integer.valueOf(20), Integer.valueOf(2434), Integer.valueOf(2444));
																												}}));
																						}}), new Thunk(new Thunk.Evaluable() {
																							public final Object eval() {
																								return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(63), Integer.valueOf(10), Integer.valueOf(63), Integer.valueOf(20), Integer.valueOf(2434), Integer.valueOf(2444));
																							}}));
																						}}), new Thunk(new Thunk.Evaluable() {
																							public final Object eval() {
																								return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(41), Integer.valueOf(10), Integer.valueOf(63), Integer.valueOf(20), Integer.valueOf(1368), Integer.valueOf(2444));
																							}}));
																			}}), new Thunk(new Thunk.Evaluable() {
																				public final Object eval() {
																					// Closing end of the case expression; the node
																					// around it is located over the whole case in
																					// Equality.sv.
																					return new TEnd_kwd(new StringCatter("end"), new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(64), Integer.valueOf(8), Integer.valueOf(64), Integer.valueOf(11), Integer.valueOf(2453), Integer.valueOf(2456)));
																				}}), new Thunk(new Thunk.Evaluable() {
																					public final Object eval() {
																						return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(40), Integer.valueOf(8), Integer.valueOf(64), Integer.valueOf(11), Integer.valueOf(1286), Integer.valueOf(2456));
																					}}));
																		}}), new Thunk(new Thunk.Evaluable() {
																			public final Object eval() {
																				// Semicolon ending the forwarded attribute
																				// definition.
																				return new TSemi_t(new StringCatter(";"), new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(64), Integer.valueOf(11), Integer.valueOf(64), Integer.valueOf(12), Integer.valueOf(2456), Integer.valueOf(2457)));
																			}}), new Thunk(new Thunk.Evaluable() {
																				public final Object eval() {
																					return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(39), Integer.valueOf(6), Integer.valueOf(64), Integer.valueOf(12), Integer.valueOf(1206), Integer.valueOf(2457));
																				}}));
																}
																
																/**
																 * Full production name, the same string the
																 * Prodleton and Factory report.
																 */
																public String getName() {
																	return "silver:compiler:extension:autoattr:propagateEquality";
																}
																
																/**
																 * Checks that the inh child unifies with String and
																 * the syn child with Decorated QName, then reports
																 * ProductionStmt. Both checks force the child
																 * through its getter, and any Silver failure is
																 * wrapped in a TraceException naming the child.
																 */
																public final TypeRep getType() {
																	try {
																		if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_inh()))) {
																			// A false result from unify is turned into an
																			// internal error so that it is caught and traced the
																			// same way as a thrown failure.
																			throw new SilverInternalError("Unification failed.");
																		}
																	} catch(final SilverException e) {
																		throw new TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:propagateEquality'", e);
																	}
																	try {
																		if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(getChild_syn()))) {
																			throw new SilverInternalError("Unification failed.");
																		}
																	} catch(final SilverException e) {
																		throw new TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:propagateEquality'", e);
																	}
																	return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
																}
																
																/**
																 * Reflective entry point for the runtime, used to
																 * rebuild this production from an AST or from raw
																 * values and to describe its shape.
																 */
																public static final class Prodleton extends RTTIManager.Prodleton<PpropagateEquality> {
																	
																	// Rebuilds the production from its AST form.
																	@Override
																	public PpropagateEquality reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annoNames, final NAST[] annoASTs) {
																		// Only checked when assertions are enabled; the name
																		// check below compares annoNames separately.
																		assert(annoNames.length == annoASTs.length);
																		// Location is the only annotation, so its AST sits
																		// at index 0.
																		final int silverCoreLocationIndex = 0;
																		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
																		// Refuses to reify when the requested result type
																		// cannot unify with ProductionStmt.
																		if (!TypeRep.unify(resultType, givenType))
																	throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateEquality AST.");
																		
																		// Exactly two child ASTs are required, matching inh
																		// and syn.
																		if (childASTs.length != 2)
																	throw new SilverError("Production silver:compiler:extension:autoattr:propagateEquality expected 2 child(ren), but got " + childASTs.length + ".");
																		final String[] expectedAnnoNames = new String[] { "silver:core:location" };
																		// Annotation names must equal the one-element list
																		// exactly, in order, so a missing or extra
																		// annotation is rejected before any child is
																		// reified.
																		if (!Arrays.equals(annoNames, expectedAnnoNames))
																	throw new SilverError("Production silver:compiler:extension:autoattr:propagateEquality expected " + Util.namesToString(expectedAnnoNames, "no") + " annotation(s), but got " + Util.namesToString(annoNames, "none") + ".");
																		Object child_inh = null;
																		try {
																	// Children are reified in slot order; a failure is
																	// rethrown as a ChildReifyTraceException carrying
																	// the production name, the child name, the count 2
																	// and the child's index.
																	child_inh = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
																		} catch(final SilverException e) {
																	throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateEquality", "inh", 2, 0, e);
																		}
																		Object child_syn = null;
																		try {
																	// The syn child is reified against Decorated QName,
																	// the same type getType checks.
																	child_syn = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[1]);
																		} catch(final SilverException e) {
																	throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateEquality", "syn", 2, 1, e);
																		}
																		Object anno_silver_core_location = null;
																		try {
																	// The location annotation is reified against
																	// silver:core:Location; a failure is reported with
																	// the annotation's name.
																	anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annoASTs[silverCoreLocationIndex]);
																		} catch(final SilverException e) {
																	throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateEquality", "silver:core:location", e);
																		}
																		// Uses the shortest constructor, so the rebuilt node
																		// has no origin and isUniqueInvocation false.
																		return new PpropagateEquality(child_inh, child_syn, anno_silver_core_location);
																	}
																	
																	// Builds the production directly from child and annotation values.
																	@Override
																	public PpropagateEquality constructDirect(final Object[] childs, final Object[] annos) {
																		// Reads children by position and annotations by
																		// position; the counter is reset to 0 before the
																		// annotation array is indexed.
																		int i = 0;
																		final Object child_inh = childs[0];
																	i++;
																	final Object child_syn = childs[1];
																	i++;
																		i = 0;
																	final Object anno_silver_core_location = annos[i];
																	i++;
																		return new PpropagateEquality(child_inh, child_syn, anno_silver_core_location);
																	}
																	
																	/**
																	 * Must match PpropagateEquality.getName and the
																	 * Factory's toString.
																	 */
																	public final String getName() {
																return "silver:compiler:extension:autoattr:propagateEquality";
																	}
																	
																	// A prodleton has an associated Nonterminalton.
																	@Override
																	public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
																		// Links this production to the ProductionStmt
																		// nonterminal's runtime descriptor.
																		return NProductionStmt.nonterminalton;
																	}
																	
																	public final String getTypeUnparse() {
																		// Signature text in Silver syntax: ProductionStmt
																		// built from inh::String and syn::Decorated! QName.
																		return "top::ProductionStmt ::= inh::String syn::Decorated! QName ";
																	}
																	
																	/**
																	 * Counts agree with the two children checked in
																	 * reify and the single location annotation.
																	 */
																	public final int getChildCount() { return 2; }
																	
																	public final int getAnnoCount() { return 1; }
																	
																	public final String[] getOccursInh() { return occurs_inh; }
																	
																	public final String[] getChildTypes() { return childTypes; }
																	
																	/**
																	 * Exposes the same static per-child table the node
																	 * itself uses, so changes through either path are
																	 * shared.
																	 */
																	public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
																}
																
																/**
																 * Single shared Prodleton instance, returned by
																 * getProdleton for every node of this production.
																 */
																public static final RTTIManager.Prodleton<PpropagateEquality> prodleton = new Prodleton();
																
																public final RTTIManager.Prodleton<PpropagateEquality> getProdleton() { return prodleton; }
																
																/**
																 * Factory instance for calling the production as a
																 * function value.
																 */
																public static final NodeFactory<NProductionStmt> factory = new Factory();
																
																public static final class Factory extends NodeFactory<NProductionStmt> {
																	
																	public final NProductionStmt invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
																		// Positional args 0 and 1 are the inh and syn
																		// children; the location comes from namedArgs[0],
																		// the only named argument.
																		return new PpropagateEquality(args[0], args[1], namedArgs[0]);
																	}
																	
																	public final AppTypeRep getType() {
																		// Function type with two positional parameters and
																		// one named parameter, location: String, then
																		// Decorated QName, then Location, returning
																		// ProductionStmt.
																		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { "location" }), new BaseTypeRep("String")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
																	}
																	
																	public final String toString() {
																	return "silver:compiler:extension:autoattr:propagateEquality";
																	}
																}
																
																/**
																 * Fills in the equations this production defines
																 * itself; here only unparse, stored at its slot in
																 * synthesizedAttributes.
																 */
																static void initProductionAttributeDefinitions() {
																	synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
																		public final Object eval(final DecoratedNode context) {
																			final OriginContext originCtx = context.originCtx;
																			
																			// Unparse is "propagate " + the syn QName's own
																			// unparse + ";". A syn named foo gives propagate
																			// foo; and the inh child does not appear in the
																			// text.
																			return new StringCatter(new StringCatter("propagate "), new StringCatter((StringCatter)context.childDecorated(i_syn).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new StringCatter(";")));
																		}};
																}
																
															}
