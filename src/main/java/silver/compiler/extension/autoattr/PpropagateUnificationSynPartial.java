/*
 * Expands a "propagate" statement for a partial unification attribute into an ordinary attribute
 * equation, which the runtime reaches through forwarding. The node keeps three children: two
 * attribute names held as strings, and the partial attribute's name as an already decorated QName.
 * evalForward reads the enclosing production's signature and environment from inherited attributes
 * and assembles, thunk by thunk, a case expression over the string-named inherited attribute on
 * the left-hand side. Only the unparse attribute is defined directly, through a shared static
 * table that initProductionAttributeDefinitions fills. The Prodleton and Factory build instances
 * from reflected ASTs or from positional argument arrays.
 */
package silver.compiler.extension.autoattr;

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
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import silver.core.NAST;
import silver.core.NOriginInfo;

import common.Decorable;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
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
import silver.core.PbogusLoc;
import silver.core.Pfoldr;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Ploc;
import silver.core.Pnew;
import silver.core.Pnull;
/**
 * Propagates the partial unification attribute synPartial: a tree unifies with the one given through
 * inh when that one is built by the same production and every child unifies with its counterpart. The
 * forward is the equation "top.synPartial = case top.inh of prod(c2, ...) -> ... | _ -> false end;".
 */
@SuppressWarnings({"unchecked", "unused"})
public final class PpropagateUnificationSynPartial extends silver.compiler.definition.core.NProductionStmt {
// Child slot numbers shared by getChild, getChildLazy and the context calls in evalForward; they
// must match the positional order the constructors take (inh, synPartial, syn), not the order the
// fields are declared in.
public static final int i_inh = 0;
public static final int i_synPartial = 1;
public static final int i_syn = 2;
// One entry per child, all null, so no child carries a declared nonterminal type name here.
public static final String[] childTypes = {null, null, null};
// The local attribute count comes from the shared Init registry, and every per-local table below
// is sized by it, so they stay in step with whatever count Init assigns.
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateUnificationSynPartial;
public static final String[] occurs_local = new String[num_local_attrs];
// Tables are static and shared by every instance of this production; an index into them is an
// attribute slot number of ProductionStmt, not a child number.
public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.core.NProductionStmt.num_inh_attrs];
// Filled by initProductionAttributeDefinitions; slots it does not set stay null, and
// getSynthesized hands back that null for them.
public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.core.NProductionStmt.num_syn_attrs];
// Three rows, one per child slot; rows are never assigned in the code shown, so lookups through
// getChildInheritedAttributes yield null for each child.
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
public static final Lazy[][] childTransDecSites = new Lazy[3][];
// Local attribute equations and decoration sites, indexed by local slot; all entries start null
// because nothing shown assigns them.
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
// Defaults to false for every local slot, so getLocalIsForward reports no local as a forward.
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
// A value of -1 per child marks that no child's inherited context is tied to a type variable.
public static final int[] childInhContextTypeVars = {-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * The origin is accepted for the common constructor shape but is not kept.
 */
public PpropagateUnificationSynPartial(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_inh, final Object c_synPartial, final Object c_syn, final Object a_silver_core_location) {
	// The base class receives the unique-invocation flag and the location annotation; the children
	// are kept in this class's own fields.
	super(isUniqueInvocation, a_silver_core_location);
	// Children are stored exactly as passed and may still be unevaluated thunks; the typed getters
	// force them on first use.
	this.child_inh = c_inh;
	this.child_syn = c_syn;
	this.child_synPartial = c_synPartial;
}
// Delegates with isUniqueInvocation set to false, the form used by the Factory, the Prodleton and
// the four-argument constructor.
public PpropagateUnificationSynPartial(final NOriginInfo origin, final Object c_inh, final Object c_synPartial, final Object c_syn, final Object a_silver_core_location) {
	this(origin, false, c_inh, c_synPartial, c_syn, a_silver_core_location);
}
// Delegates with a null origin, keeping the caller's unique-invocation flag.
public PpropagateUnificationSynPartial(final boolean isUniqueInvocation, final Object c_inh, final Object c_synPartial, final Object c_syn, final Object a_silver_core_location) {
	this(null, isUniqueInvocation, c_inh, c_synPartial, c_syn, a_silver_core_location);
}
// The cast on null picks the origin-taking overload, which then sets the unique-invocation flag to
// false.
public PpropagateUnificationSynPartial(final Object c_inh, final Object c_synPartial, final Object c_syn, final Object a_silver_core_location) {
	this((NOriginInfo)null, c_inh, c_synPartial, c_syn, a_silver_core_location);
}

// Holds either a pending thunk or the forced string; getChild_inh replaces the former with the
// latter.
private Object child_inh;
public final StringCatter getChild_inh() {
	// Util.demand forces the value if it is still a thunk; the cast fails with ClassCastException
	// if the child is not a StringCatter.
	final StringCatter result = (StringCatter) Util.demand(child_inh);
	// Overwriting the field caches the forced value, so a second call skips demand and evaluates
	// the thunk at most once through this getter.
	child_inh = result;
	return result;
}
private Object child_syn;
// Same force-and-cache pattern as getChild_inh, for the attribute name used in the else branch of
// each generated conjunct.
public final StringCatter getChild_syn() {
	final StringCatter result = (StringCatter) Util.demand(child_syn);
	child_syn = result;
	return result;
}
private Object child_synPartial;
// The partial attribute's name arrives already decorated, so the cast is to DecoratedNode;
// evalForward and unparse read its synthesized attributes directly.
public final DecoratedNode getChild_synPartial() {
	final DecoratedNode result = (DecoratedNode) Util.demand(child_synPartial);
	child_synPartial = result;
	return result;
}
@Override
public Object getChild(final int index) {
	// Dispatch follows the child slot constants; any index outside 0 to 2 falls to default and
	// returns null rather than throwing.
	switch (index) {
	case i_inh: return getChild_inh();
	case i_syn: return getChild_syn();
	case i_synPartial: return getChild_synPartial();
	default: return null;
	}
}
@Override
public Object getChildLazy(final int index) {
	// Unlike getChild, this returns the stored object without forcing, so a caller may receive a
	// thunk.
	switch (index) {
	case i_inh: return child_inh;
	case i_syn: return child_syn;
	case i_synPartial: return child_synPartial;
	default: return null;
	}
}
@Override
public Lazy getChildDecSite(final int index) {
	// Returns null for every index, so no child has a decoration site supplied here.
	return null;
}
@Override
public final int getNumberOfChildren() {
	// Matches the three slot constants and the length checks in reify.
	return 3;
}
@Override
public Lazy getSynthesized(final int index) {
	// Reads the shared static table; no bounds check beyond Java's own, so an index past
	// num_syn_attrs throws ArrayIndexOutOfBoundsException.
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
	// The node is its own undecorated form, since it keeps no per-decoration state.
	return this;
}
@Override
public boolean hasForward() {
	// Returning true makes the runtime call evalForward for attributes this production does not
	// define itself, which here is all but unparse.
	return true;
}
/**
 * The tree this production stands for.
 */
@Override
public Node evalForward(final DecoratedNode context) {
	// Each part of the forward tree is wrapped in a Thunk, so a piece such as the signature lookup
	// runs only when that part is demanded during decoration of the forward.
	final OriginContext originCtx = context.originCtx;

		// The outer node takes, in order: left-hand side, dot token, attribute occurrence, equals
		// token, right-hand expression, semicolon token and location; all built lazily below.
		return new PattributeDef(false, new Thunk(new Thunk.Evaluable() {
			public final Object eval() {
				// The left-hand side of the equation is a plain name, which is filled with the
				// enclosing production's output element name.
				return new PconcreteDefLHS(false, new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return new PqNameId(false, new Thunk(new Thunk.Evaluable() {
							public final Object eval() {
								// makeName turns the looked-up element name string plus a location
								// into a Name node; a fresh OriginContext tied to this node is
								// built for each such call.
								return PmakeName.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable() {
									public final Object eval() {
										// Walks frame, then signature, then outputElement, then
										// elementName; each step decorates the previous value with
										// this context and no extra inherited attributes before
										// reading the next synthesized attribute.
										return ((Decorable)((Decorable)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, null, null, null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, null, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, null, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
									}}), new Thunk<>(new Thunk.Evaluable() {
										public final Object eval() {
											// Every piece of the generated tree gets a fixed Ploc
											// location literal rather than the statement's own
											// location, except where getTermThatWasDecorated is
											// used below.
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
								// Dot token between the left-hand name and the attribute being
								// defined.
								return new TDot_t(new StringCatter("."), new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(39), Integer.valueOf(58), Integer.valueOf(39), Integer.valueOf(59), Integer.valueOf(1258), Integer.valueOf(1259)));
							}}), new Thunk(new Thunk.Evaluable() {
								public final Object eval() {
									// The attribute on the left-hand side is the partial attribute
									// itself, so the generated equation defines that attribute on
									// the output element.
									return new PqNameAttrOccur(false, new Thunk(new Thunk.Evaluable() {
										public final Object eval() {
											// new undecorates the stored decorated QName, giving
											// the generated tree its own copy to decorate in the
											// forward's environment.
											return Util.uncheckedCast(Pnew.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_synPartial)));
										}}), new Thunk(new Thunk.Evaluable() {
											public final Object eval() {
												return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(39), Integer.valueOf(59), Integer.valueOf(39), Integer.valueOf(75), Integer.valueOf(1259), Integer.valueOf(1275));
											}}));
								}}), new Thunk(new Thunk.Evaluable() {
									public final Object eval() {
										// Equals token of the generated equation.
										return new TEqual_t(new StringCatter("="), new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(39), Integer.valueOf(76), Integer.valueOf(39), Integer.valueOf(77), Integer.valueOf(1276), Integer.valueOf(1277)));
									}}), new Thunk(new Thunk.Evaluable() {
										public final Object eval() {
											// The right-hand side is a case expression built from:
											// case keyword, scrutinee list, of keyword, optional
											// leading bar, match rules, end keyword and location.
											return new PcaseExpr_c(false, new Thunk(new Thunk.Evaluable() {
												public final Object eval() {
													return new TCase_kwd(new StringCatter("case"), new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(40), Integer.valueOf(8), Integer.valueOf(40), Integer.valueOf(12), Integer.valueOf(1286), Integer.valueOf(1290)));
												}}), new Thunk(new Thunk.Evaluable() {
													public final Object eval() {
														// Exactly one scrutinee, so every match rule below
														// carries a single-pattern list.
														return new PexprsSingle(false, new Thunk(new Thunk.Evaluable() {
															public final Object eval() {
																// The scrutinee is an attribute access on the output
																// element: its name followed by a dot and the
																// attribute named by the inh child.
																return new Paccess(false, new Thunk(new Thunk.Evaluable() {
																	public final Object eval() {
																		return new PbaseExpr(false, new Thunk(new Thunk.Evaluable() {
																			public final Object eval() {
																				return new PqNameId(false, new Thunk(new Thunk.Evaluable() {
																					public final Object eval() {
																						return PmakeName.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable() {
																							public final Object eval() {
																								// Repeats the frame, signature, outputElement and
																								// elementName walk so the scrutinee names the same
																								// element as the left-hand side.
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
																							// The inh child is passed as-is (possibly still a
																							// thunk) into makeName, so the attribute name string
																							// is forced only when the Name node needs it.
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
															// Optional leading bar before the first match rule.
															return new TOpt_Vbar_t(new StringCatter("|"), new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(41), Integer.valueOf(8), Integer.valueOf(41), Integer.valueOf(9), Integer.valueOf(1366), Integer.valueOf(1367)));
														}}), new Thunk(new Thunk.Evaluable() {
															public final Object eval() {
																// Two rules in order: the production pattern first,
																// then the wildcard, so the wildcard catches every
																// scrutinee not built by the enclosing production.
																return new PmRuleList_cons(false, new Thunk(new Thunk.Evaluable() {
																	public final Object eval() {
																		return new PmatchRule_c(false, new Thunk(new Thunk.Evaluable() {
																			public final Object eval() {
																				return new PpatternList_one(false, new Thunk(new Thunk.Evaluable() {
																					public final Object eval() {
																						// The first rule's pattern is the enclosing
																						// production applied to one variable per input
																						// element.
																						return new PprodAppPattern(false, new Thunk(new Thunk.Evaluable() {
																							public final Object eval() {
																								// qName builds a qualified name node from the
																								// statement's location and the signature's full
																								// name, so the pattern refers to the enclosing
																								// production by its full name.
																								return PqName.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable() {
																									public final Object eval() {
																										// getTermThatWasDecorated recovers the undecorated
																										// statement so its location annotation can be reused
																										// for the generated nodes.
																										return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																									}}), new Thunk<>(new Thunk.Evaluable() {
																										public final Object eval() {
																											return ((Decorable)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, null, null, null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, null, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
																										}}));
																							}}), new Thunk(new Thunk.Evaluable() {
																								public final Object eval() {
																									// Parentheses of the pattern use PbogusLoc rather
																									// than a fixed Ploc.
																									return new TLParen_t(new StringCatter("("), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
																								}}), new Thunk(new Thunk.Evaluable() {
																									public final Object eval() {
																										// foldr joins the mapped variable patterns right to
																										// left into a pattern list; for inputs [l, r] it
																										// yields more(l2, ",", more(r2, ",", nil)), and the
																										// nil base ends the list.
																										return Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable() {
																											public final Object eval() {
																												// invokePartial fixes argument 1 to a comma token
																												// and invokeNamedPartial fixes the location
																												// annotation, leaving a two-argument function
																												// (pattern, rest) for foldr.
																												return PpatternList_more.factory.invokePartial(new int[] { 1 }, new Object[] { new Thunk<>(new Thunk.Evaluable() {
																													public final Object eval() {
																														return new TComma_t(new StringCatter(","), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
																													}}) }).invokeNamedPartial(null, new int[] { 0 }, new Object[] { new Thunk<>(new Thunk.Evaluable() {
																														public final Object eval() {
																															return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																														}}) });
																												}}), new Thunk<>(new Thunk.Evaluable() {
																													public final Object eval() {
																														// The base case: with zero input elements the fold
																														// returns only this nil list, so the pattern becomes
																														// the production applied to no arguments.
																														return new PpatternList_nil(false, new Thunk(new Thunk.Evaluable() {
																															public final Object eval() {
																																return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																															}}));
																													}}), new Thunk<>(new Thunk.Evaluable() {
																														public final Object eval() {
																															// map turns each input element into a variable
																															// pattern, preserving signature order so the i-th
																															// pattern binds the counterpart of the i-th child.
																															return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {																																	new NodeFactory<NPattern>() {
																																		public final NPattern invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
																																			return new PvarPattern(false, new Thunk(new Thunk.Evaluable() {
																																				public final Object eval() {
																																					return PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable() {
																																						public final Object eval() {
																																							// The variable name is the element's name with "2"
																																							// appended; an element named "left" binds "left2",
																																							// keeping it distinct from the original child name.
																																							return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx, new Object[] { new Thunk<>(new Thunk.Evaluable() {
																																								public final Object eval() {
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
																																		
																																		// Describes the lambda as a one-argument function
																																		// from NamedSignatureElement to Pattern, matching
																																		// what map is given.
																																		public final TypeRep getType() {
																																			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
																																		}
																																		
																																		public final String toString() {
																															// Text used when the lambda value is printed.
																															return "lambda at silver:compiler:extension:autoattr:Equality.sv:49:18";
																																		}
																			}, new Thunk<>(new Thunk.Evaluable() {
																				public final Object eval() {
																					// The list mapped over is the signature's
																					// inputElements, the same list the conjunction below
																					// maps over, so patterns and conjuncts line up by
																					// position.
																					return ((Decorable)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, null, null, null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, null, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
																				}}) }, null);
																																								}})));
																																					}}), new Thunk(new Thunk.Evaluable() {
																																						public final Object eval() {
																																							return new TRParen_t(new StringCatter(")"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
																																						}}), new Thunk(new Thunk.Evaluable() {
																																							public final Object eval() {
																																								return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																																							}}));
																								}}), new Thunk(new Thunk.Evaluable() {
																									public final Object eval() {
																										// Location literal for the whole first match rule.
																										return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(41), Integer.valueOf(10), Integer.valueOf(52), Integer.valueOf(37), Integer.valueOf(1368), Integer.valueOf(1865));
																									}}));
																		}}), new Thunk(new Thunk.Evaluable() {
																			public final Object eval() {
																				// Arrow token separating the production pattern from
																				// its body.
																				return new TArrow_kwd(new StringCatter("->"), new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(52), Integer.valueOf(38), Integer.valueOf(52), Integer.valueOf(40), Integer.valueOf(1866), Integer.valueOf(1868)));
																			}}), new Thunk(new Thunk.Evaluable() {
																				public final Object eval() {
																					// foldr with and over the mapped conjuncts and base
																					// true; for inputs [l, r] where the attribute occurs
																					// on both, the body is l.syn && (r.syn && true).
																					return Util.uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable() {
																						public final Object eval() {
																							// Same partial application trick as the pattern
																							// list: argument 1 is the && token and location is
																							// fixed, leaving (left, right) for foldr.
																							return Pand.factory.invokePartial(new int[] { 1 }, new Object[] { new Thunk<>(new Thunk.Evaluable() {
																								public final Object eval() {
																									return new TAnd_t(new StringCatter("&&"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
																								}}) }).invokeNamedPartial(null, new int[] { 0 }, new Object[] { new Thunk<>(new Thunk.Evaluable() {
																									public final Object eval() {
																										return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																									}}) });
																							}}), new Thunk<>(new Thunk.Evaluable() {
																								public final Object eval() {
																									// Base of the conjunction; with zero input elements
																									// the first rule's body is just true.
																									return new PtrueConst(false, new Thunk(new Thunk.Evaluable() {
																										public final Object eval() {
																											return new TTrue_kwd(new StringCatter("true"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
																										}}), new Thunk(new Thunk.Evaluable() {
																											public final Object eval() {
																												return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																											}}));
																								}}), new Thunk<>(new Thunk.Evaluable() {
																									public final Object eval() {
																										// map turns each input element into a Boolean
																										// expression, the choice being made per element when
																										// the lambda is invoked.
																										return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {																																			new NodeFactory<NExpr>() {
																																				public final NExpr invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
																																					// null over getOccursDcl picks the branch: no occurs
																																					// declaration for the attribute on the element's
																																					// type gives the eq comparison, any declaration
																																					// gives the attribute access.
																																					return Pnull.invoke(originCtx, new Thunk<>(new Thunk.Evaluable() {
																																						public final Object eval() {
																																							// getOccursDcl takes the attribute's full name, the
																																							// type's name and the environment inherited by this
																																							// statement, and returns a list of matching occurs
																																							// declarations.
																																							return PgetOccursDcl.invoke(originCtx, new Thunk<>(new Thunk.Evaluable() {
																																								public final Object eval() {
																																									// The attribute's full name comes from the decorated
																																									// synPartial child: lookupAttribute, then its dcl,
																																									// decorated here before reading fullName.
																																									return ((Decorable)((DecoratedNode)context.childDecorated(i_synPartial).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, null, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo);
																																								}}), new Thunk<>(new Thunk.Evaluable() {
																																									public final Object eval() {
																																										// The element's type name is read through typerep
																																										// then typeName, each step decorated with this
																																										// context.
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
																																														// The function name is assembled token by token as a
																																														// qualified name: silver, colon, core, colon, eq.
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
																																										// Two arguments built as a snoc list: one first
																																										// expression, then a comma and a second expression.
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
																																																						// First argument is the child referred to by the
																																																						// element's own name.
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
																																																		return PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable() {
																																																			public final Object eval() {
																																																				// Second argument is the pattern variable, the
																																																				// element name with "2" appended, for example
																																																				// "left2".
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
																																															return new PqNameId(false, new Thunk(new Thunk.Evaluable() {
																																																public final Object eval() {
																																																	// The syn child is passed as-is into makeName, so
																																																	// its string is forced only when the Name is built.
																																																	return PmakeName.invoke(originCtx, context.childAsIsLazy(i_syn), new Thunk<>(new Thunk.Evaluable() {
																																																		public final Object eval() {
																																																			return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(61), Integer.valueOf(59), Integer.valueOf(61), Integer.valueOf(75), Integer.valueOf(2351), Integer.valueOf(2367));
																																																		}}));
																																																}}), new Thunk(new Thunk.Evaluable() {
																																																	public final Object eval() {
																																																		return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(61), Integer.valueOf(59), Integer.valueOf(61), Integer.valueOf(75), Integer.valueOf(2351), Integer.valueOf(2367));
																																																	}}));
																																														}}), new Thunk(new Thunk.Evaluable() {
																																															public final Object eval() {
																																																return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(61), Integer.valueOf(59), Integer.valueOf(61), Integer.valueOf(75), Integer.valueOf(2351), Integer.valueOf(2367));
																																															}}));
																																												}}), new Thunk(new Thunk.Evaluable() {
																																													public final Object eval() {
																																														return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(61), Integer.valueOf(37), Integer.valueOf(61), Integer.valueOf(75), Integer.valueOf(2329), Integer.valueOf(2367));
																																													}}));
																																									}

																																								public final TypeRep getType() {
																																									// Describes this lambda as a one-argument function
																																									// from NamedSignatureElement to Expr.
																																									return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
																																								}
																																								
																																								public final String toString() {
																															return "lambda at silver:compiler:extension:autoattr:Equality.sv:58:16";
																																								}
																									}, new Thunk<>(new Thunk.Evaluable() {
																										public final Object eval() {
																											// Same inputElements list as the pattern lambda
																											// uses, keeping each conjunct aligned with its
																											// pattern variable.
																											return ((Decorable)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, null, null, null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, null, null, null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
																										}}) }, null);
																																						}})));
																							}}), new Thunk(new Thunk.Evaluable() {
																								public final Object eval() {
																									return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(41), Integer.valueOf(10), Integer.valueOf(62), Integer.valueOf(52), Integer.valueOf(1368), Integer.valueOf(2423));
																								}}));
																			}}), new Thunk(new Thunk.Evaluable() {
																				public final Object eval() {
																					// Bar separating the first rule from the wildcard
																					// rule.
																					return new TVbar_kwd(new StringCatter("|"), new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(63), Integer.valueOf(8), Integer.valueOf(63), Integer.valueOf(9), Integer.valueOf(2432), Integer.valueOf(2433)));
																				}}), new Thunk(new Thunk.Evaluable() {
																					public final Object eval() {
																						// A single-rule tail: the wildcard rule ends the
																						// rule list.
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
																												// Any scrutinee not built by the enclosing
																												// production makes the attribute false.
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
																					// end keyword closing the case expression.
																					return new TEnd_kwd(new StringCatter("end"), new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(64), Integer.valueOf(8), Integer.valueOf(64), Integer.valueOf(11), Integer.valueOf(2453), Integer.valueOf(2456)));
																				}}), new Thunk(new Thunk.Evaluable() {
																					public final Object eval() {
																						return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(40), Integer.valueOf(8), Integer.valueOf(64), Integer.valueOf(11), Integer.valueOf(1286), Integer.valueOf(2456));
																					}}));
																		}}), new Thunk(new Thunk.Evaluable() {
																			public final Object eval() {
																				// Semicolon ending the generated equation.
																				return new TSemi_t(new StringCatter(";"), new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(64), Integer.valueOf(11), Integer.valueOf(64), Integer.valueOf(12), Integer.valueOf(2456), Integer.valueOf(2457)));
																			}}), new Thunk(new Thunk.Evaluable() {
																				public final Object eval() {
																					// Location literal spanning the whole generated
																					// equation.
																					return new Ploc(false, new StringCatter("Equality.sv"), Integer.valueOf(39), Integer.valueOf(6), Integer.valueOf(64), Integer.valueOf(12), Integer.valueOf(1206), Integer.valueOf(2457));
																				}}));
																
}
@Override
public Lazy getForwardInheritedAttributes(final int index) {
	// Entries come from the shared static table, which nothing shown fills, so the forward
	// receives no inherited attribute equations from here.
	return forwardInheritedAttributes[index];
}
@Override
public Lazy getLocal(final int key) {
	// Keyed by local slot number; entries are null in the code shown.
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
	// Same count as the tables sized in the static fields.
	return num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int index) {
	return occurs_local[index];
}
@Override
public String getName() {
	// Full production name, the same string returned by the Prodleton and by the Factory's
	// toString.
	return "silver:compiler:extension:autoattr:propagateUnificationSynPartial";
}
@Override
public final TypeRep getType() {
	// A fresh type rep is built per call; the production's result nonterminal is ProductionStmt.
	return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
}
// Must run before unparse is demanded on any instance, since the static table starts empty and
// getSynthesized would return null for that slot.
static void initProductionAttributeDefinitions() {
	// Unparses as "propagate <synPartial>;".
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// childAsIs gives the stored DecoratedNode without forcing decoration again; only the
			// partial attribute's name appears in the text, so the inh and syn names are not
			// shown.
			return new StringCatter("propagate " + ((DecoratedNode) context.childAsIs(i_synPartial)).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName) + ";");
		}
	};

}
// One shared reflection descriptor, returned by getProdleton from every instance.
public static final RTTIManager.Prodleton<PpropagateUnificationSynPartial> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PpropagateUnificationSynPartial> {
	@Override
	public PpropagateUnificationSynPartial reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Annotation names and ASTs are paired by position, so their lengths must agree.
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
		// The requested result type must unify with ProductionStmt; otherwise reification stops
		// with a SilverError naming both types.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateUnificationSynPartial AST.");
		}
		// Exactly three child ASTs are required; any other count is rejected before any child is
		// reified.
		if (childASTs.length != 3) {
			throw new SilverError("Production silver:compiler:extension:autoattr:propagateUnificationSynPartial expected 3 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {"silver:core:location"};
		// Arrays.equals demands exactly one annotation, silver:core:location, so a missing, extra
		// or differently named annotation is rejected.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:compiler:extension:autoattr:propagateUnificationSynPartial expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		final Object c_inh;
		try {
			// The first child AST is reified as a String for the inh slot; a SilverException is
			// wrapped with the production and child name for tracing.
			c_inh = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateUnificationSynPartial", "inh", 3, 0, e);
		}
		final Object c_syn;
		try {
			// The third child AST is reified as a String for the syn slot.
			c_syn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateUnificationSynPartial", "syn", 3, 1, e);
		}
		final Object c_synPartial;
		try {
			// The second child AST is reified as a decorated QName for the partial attribute slot.
			c_synPartial = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[1]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateUnificationSynPartial", "synPartial", 3, 2, e);
		}
		final Object a_silver_core_location;
		try {
			// The single annotation AST is reified as a Location.
			a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateUnificationSynPartial", "silver:core:location", e);
		}
		// Arguments go in slot order inh, synPartial, syn, which is why the reified values above
		// are taken from childASTs indices 0, 1 and 2 in that mapping.
		return new PpropagateUnificationSynPartial(c_inh, c_synPartial, c_syn, a_silver_core_location);
	}
	@Override
	public PpropagateUnificationSynPartial constructDirect(final Object[] children, final Object[] annos) {
		// Children are read positionally in slot order and the first annotation is taken as the
		// location; the arrays must hold at least three children and one annotation.
		return new PpropagateUnificationSynPartial(children[0], children[1], children[2], annos[0]);
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:autoattr:propagateUnificationSynPartial";
	}
	@Override
	public RTTIManager.Nonterminalton<silver.compiler.definition.core.NProductionStmt> getNonterminalton() {
		// Links this production to the shared ProductionStmt nonterminal descriptor.
		return silver.compiler.definition.core.NProductionStmt.nonterminalton;
	}
	@Override
	public String getTypeUnparse() {
		return "top::ProductionStmt ::= inh::String syn::String synPartial::Decorated! QName ";
	}
	@Override
	public int getChildCount() {
		// Agrees with getNumberOfChildren and the length check in reify.
		return 3;
	}
	@Override
	public int getAnnoCount() {
		// One annotation, the location checked in reify.
		return 1;
	}
	public String[] getOccursInh() {
		// Inherited attributes are those of the ProductionStmt nonterminal, shared with every
		// production of it.
		return silver.compiler.definition.core.NProductionStmt.occurs_inh;
	}
	@Override
	public String[] getChildTypes() {
		// Hands out the static array itself, not a copy.
		return childTypes;
	}
	@Override
	public Lazy[][] getChildInheritedAttributes() {
		return childInheritedAttributes;
	}
}
@Override
public RTTIManager.Prodleton<PpropagateUnificationSynPartial> getProdleton() {
	return prodleton;
}
// Shared factory used where the production is invoked as a function value.
public static final NodeFactory<silver.compiler.definition.core.NProductionStmt> factory = new Factory();
public static final class Factory extends NodeFactory<silver.compiler.definition.core.NProductionStmt> {
	@Override
	public final silver.compiler.definition.core.NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// Children are read positionally in slot order (inh, synPartial, syn) and annotations[0]
		// is the location; the origin context does not reach the constructor.
		return new PpropagateUnificationSynPartial(children[0], children[1], children[2], annotations[0]);
	}
	@Override
	public final AppTypeRep getType() {
		// Curried type: a three-argument function with a named location argument, applied to
		// String, decorated QName, String and Location, yielding ProductionStmt.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("String")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
	}
	@Override
	public final String toString() {
		// Printing the factory shows the production's full name.
		return "silver:compiler:extension:autoattr:propagateUnificationSynPartial";
	}
}
}
