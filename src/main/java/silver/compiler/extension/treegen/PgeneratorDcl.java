/*
 * Defines the tree node for a declaration written as 'generator' n '::' t '{' grammars '}', an
 * AGDcl production with seven children and one location annotation. Its meaning comes from
 * forwarding: evalForward builds a function declaration named n that takes two Integer parameters,
 * minDepth and maxDepth, and returns silver:core:RandomGen applied to t. The body is a chain of
 * local declarations, one per nonterminal and terminal of the listed grammars, followed by a
 * return of genForType. The static tables filled by initProductionAttributeDefinitions supply the
 * children's inherited attributes, the locals med, specEnv, syntax, implicitImports and extraMED,
 * the env given to the forward, and this node's pieces of the defs and moduleNames collections.
 * Prodleton and Factory rebuild nodes from reflected ASTs or argument arrays, using the same child
 * order.
 */
package silver.compiler.extension.treegen;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.Decorable;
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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.compiler.definition.concrete_syntax.ast.PconsSyntax;
import silver.compiler.definition.concrete_syntax.ast.PcstRoot;
import silver.compiler.definition.concrete_syntax.ast.PnilSyntax;
import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.PerrorProductionStmt;
import silver.compiler.definition.core.PfunctionDcl;
import silver.compiler.definition.core.PfunctionLHS;
import silver.compiler.definition.core.PfunctionSignatureNoCL;
import silver.compiler.definition.core.PintConst;
import silver.compiler.definition.core.PmoduleExportedDefs;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PproductionBody;
import silver.compiler.definition.core.PproductionRHSCons;
import silver.compiler.definition.core.PproductionRHSElem;
import silver.compiler.definition.core.PproductionRHSNil;
import silver.compiler.definition.core.PproductionStmtAppend;
import silver.compiler.definition.core.PproductionStmtsNil;
import silver.compiler.definition.core.PproductionStmtsSnoc;
import silver.compiler.definition.core.PqNameTypeCons;
import silver.compiler.definition.core.PqNameTypeId;
import silver.compiler.definition.core.PreturnDef;
import silver.compiler.definition.core.TCCEQ_t;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TFunction_kwd;
import silver.compiler.definition.core.TGT_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TIdUpper_t;
import silver.compiler.definition.core.TInt_t;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TLT_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.core.TReturn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.CAdefs;
import silver.compiler.definition.env.CAmoduleNames;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PfunDef;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PoccursEnv;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PappTypeExpr;
import silver.compiler.definition.type.syntax.PbTypeList;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.definition.type.syntax.PtypeListSingle;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Pfoldr;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Ploc;
import silver.core.Pnothing;

/**
 * One node per generator declaration. Each child is held as an Object that is either still pending
 * or already forced. All attribute equations live in static arrays that every instance shares,
 * indexed by attribute numbers taken from the Init classes.
 */
public final class PgeneratorDcl extends NAGDcl {
	/**
	 * Child positions follow the concrete syntax: 0 is the generator keyword, 1 the name, 2 the
	 * double colon, 3 the type, 4 the left brace, 5 the components and 6 the right brace. The
	 * getters, getChild, getChildLazy, reify and Factory.invoke all rely on these positions.
	 */
	public static final int i__G_6 = 0;
	public static final int i_n = 1;
	public static final int i__G_4 = 2;
	public static final int i_t = 3;
	public static final int i__G_2 = 4;
	public static final int i_grammars = 5;
	public static final int i__G_0 = 6;
	/**
	 * Runtime type names indexed by child position. Terminal positions hold null, and only indices
	 * 1, 3 and 5 name a nonterminal type, matching the three child slots allocated in the static
	 * block below.
	 */
	public static final String[] childTypes = new String[]{
		null,
		"silver:compiler:definition:core:Name",
		null,
		"silver:compiler:definition:type:syntax:TypeExpr",
		null,
		"silver:compiler:extension:treegen:GeneratorComponents",
		null};
	/**
	 * The number of locals comes from Init and sizes every per-local table below, so a local index
	 * read from Init must be below this count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_treegen_generatorDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Equations for inherited attributes given to the forward tree, indexed by the NAGDcl
	 * inherited attribute number. Only the env entry is filled, in
	 * initProductionAttributeDefinitions; every other entry stays null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
	/**
	 * Equations this production defines, indexed by NAGDcl synthesized attribute number. Entries
	 * that are never set stay null, and getSynthesized hands that null back so the caller can fall
	 * back to the forward.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
	/**
	 * One outer slot per child. Only slots 1, 3 and 5 get inner arrays, so for a terminal position
	 * getChildInheritedAttributes and its trans variants return null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[7][][];
	public static final Lazy[][] childTransDecSites = new Lazy[7][];
	static {
		// Each inherited table is sized by the child nonterminal's inherited-attribute count, and
		// each trans table and dec-site table by its synthesized-attribute count, so indices taken
		// from that nonterminal's Init fit.
		childInheritedAttributes[1] = new Lazy[NName.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[NName.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[NName.num_syn_attrs];
		childInheritedAttributes[3] = new Lazy[NTypeExpr.num_inh_attrs];
		childTransInheritedAttributes[3] = new Lazy[NTypeExpr.num_syn_attrs][];
		childTransDecSites[3] = new Lazy[NTypeExpr.num_syn_attrs];
		childInheritedAttributes[5] = new Lazy[NGeneratorComponents.num_inh_attrs];
		childTransInheritedAttributes[5] = new Lazy[NGeneratorComponents.num_syn_attrs][];
		childTransDecSites[5] = new Lazy[NGeneratorComponents.num_syn_attrs];
	}
	/**
	 * Per-local tables indexed by local numbers from Init. The implicitImports entry is cast to
	 * CollectionAttribute without a null check, so it must already hold a collection object when
	 * initProductionAttributeDefinitions runs.
	 */
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, all set to -1. localInhContextTypeVars keeps Java's default of zero for
	 * each local.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child field first holds what the constructor received, which may be a thunk. The
	 * matching getter overwrites it with the forced value, so later reads skip the forcing step.
	 */
	private Object childGenerator;
	private Object child_n;
	private Object childColonColon;
	private Object child_t;
	private Object childLCurly;
	private Object child_grammars;
	private Object childRCurly;

	/**
	 * The primary constructor. It hands isUniqueInvocation and the location annotation to NAGDcl
	 * and stores all seven children unforced, so building a node evaluates nothing.
	 */
	public PgeneratorDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object cGenerator, final Object c_n, final Object cColonColon, final Object c_t, final Object cLCurly, final Object c_grammars, final Object cRCurly, final Object location) {
		super(isUniqueInvocation, location);
		this.childGenerator = cGenerator;
		this.child_n = c_n;
		this.childColonColon = cColonColon;
		this.child_t = c_t;
		this.childLCurly = cLCurly;
		this.child_grammars = c_grammars;
		this.childRCurly = cRCurly;
	}

	/**
	 * Same as the primary constructor, with isUniqueInvocation fixed to false.
	 */
	public PgeneratorDcl(final NOriginInfo origin, final Object cGenerator, final Object c_n, final Object cColonColon, final Object c_t, final Object cLCurly, final Object c_grammars, final Object cRCurly, final Object location) {
		this(origin, false, cGenerator, c_n, cColonColon, c_t, cLCurly, c_grammars, cRCurly, location);
	}

	/**
	 * Same as the primary constructor, with a null origin.
	 */
	public PgeneratorDcl(final boolean isUniqueInvocation, final Object cGenerator, final Object c_n, final Object cColonColon, final Object c_t, final Object cLCurly, final Object c_grammars, final Object cRCurly, final Object location) {
		this(null, isUniqueInvocation, cGenerator, c_n, cColonColon, c_t, cLCurly, c_grammars, cRCurly, location);
	}

	/**
	 * The eight-argument form used by evalUndecorate, reify, constructDirect and Factory.invoke.
	 * It passes a null origin and a false isUniqueInvocation.
	 */
	public PgeneratorDcl(final Object cGenerator, final Object c_n, final Object cColonColon, final Object c_t, final Object cLCurly, final Object c_grammars, final Object cRCurly, final Object location) {
		this(null, cGenerator, c_n, cColonColon, c_t, cLCurly, c_grammars, cRCurly, location);
	}

	/**
	 * Util.demand forces a pending child, and the cast fails if the forced value is not the
	 * expected terminal type. The result is written back into the field, so the cost is paid only
	 * once.
	 */
	public final TGenerator_t getChild__G_6() {
		final TGenerator_t result = (TGenerator_t)common.Util.demand(this.childGenerator);
		this.childGenerator = result;
		return result;
	}

	/**
	 * Same force-cast-cache pattern for the name child. Every read of child 1 in this class,
	 * decorated or not, starts from this value.
	 */
	public final NName getChild_n() {
		final NName result = (NName)common.Util.demand(this.child_n);
		this.child_n = result;
		return result;
	}

	public final TColonColon_t getChild__G_4() {
		final TColonColon_t result = (TColonColon_t)common.Util.demand(this.childColonColon);
		this.childColonColon = result;
		return result;
	}

	/**
	 * Forces the type child. evalForward, the syntax local and genForType's typerep argument all
	 * depend on this child.
	 */
	public final NTypeExpr getChild_t() {
		final NTypeExpr result = (NTypeExpr)common.Util.demand(this.child_t);
		this.child_t = result;
		return result;
	}

	public final TLCurly_t getChild__G_2() {
		final TLCurly_t result = (TLCurly_t)common.Util.demand(this.childLCurly);
		this.childLCurly = result;
		return result;
	}

	/**
	 * Forces the components child, whose moduleNames feeds med and the moduleNames collection.
	 */
	public final NGeneratorComponents getChild_grammars() {
		final NGeneratorComponents result = (NGeneratorComponents)common.Util.demand(this.child_grammars);
		this.child_grammars = result;
		return result;
	}

	public final TRCurly_t getChild__G_0() {
		final TRCurly_t result = (TRCurly_t)common.Util.demand(this.childRCurly);
		this.childRCurly = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Forces the chosen child through its getter. The order of the cases does not matter. An
		// index outside 0 to 6 falls through and returns null instead of throwing.
		switch (index) {
			case 6: return this.getChild__G_0();
			case 0: return this.getChild__G_6();
			case 1: return this.getChild_n();
			case 2: return this.getChild__G_4();
			case 3: return this.getChild_t();
			case 4: return this.getChild__G_2();
			case 5: return this.getChild_grammars();
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored child as it is, possibly an unforced thunk, so callers can pass
		// children on without evaluating them. The index mapping matches getChild.
		switch (index) {
			case 6: return this.childRCurly;
			case 0: return this.childGenerator;
			case 1: return this.child_n;
			case 2: return this.childColonColon;
			case 3: return this.child_t;
			case 4: return this.childLCurly;
			case 5: return this.child_grammars;
		}
		return null;
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// Returns null for every index; the single case only breaks out of the switch.
		switch (index) {
			case 6: break;
		}
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		// A fixed count of seven, matching the child positions, getChildCount in Prodleton and the
		// array sizes above.
		return 7;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Plain table lookup, with no bounds or null check on the index.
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
		// Rebuilds an undecorated copy. The four terminal children are reused as stored, while n,
		// t and grammars are taken lazily from the decorated context, so their own undecorated
		// forms are produced only on demand. The location is kept, and the eight-argument
		// constructor gives a null origin.
		return new PgeneratorDcl(this.childGenerator, context.childUndecoratedLazy(i_n), this.childColonColon, context.childUndecoratedLazy(i_t), this.childLCurly, context.childUndecoratedLazy(i_grammars), this.childRCurly, this.anno_silver_core_location);
	}

	@Override
	public boolean hasForward() {
		// Always true. Attributes with no equation here are answered by the tree from evalForward,
		// and the defs pattern match relies on hasForward to walk forward chains.
		return true;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// The forward is a PfunctionDcl built from a keyword, the name, a signature, a body and a
		// location. Every subterm sits in its own Thunk, so nothing is built until something
		// demands it. Only n and t come from this node's children; the remaining tokens are fixed
		// text with fixed positions in "Arbitrary.sv". The resulting declaration reads: function n
		// silver:core:RandomGen<t> ::= minDepth::Integer maxDepth::Integer { locals; return
		// genForType(...); }.
		return new PfunctionDcl(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { // function
			public final Object eval() {
				// The keyword token "function" with a fixed source position.
				return new TFunction_kwd(new common.StringCatter("function"), new Ploc(false, new common.StringCatter("Arbitrary.sv"), 70, 4, 70, 12, 2931, 2939));
			}
		}), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_n)), new common.Thunk(new common.Thunk.Evaluable<Object>() { // FunctionSignature
			// A signature without a constraint list, made of a left-hand side giving the result
			// type, the '::=' token and the parameter list.
			public final Object eval() {
				return new PfunctionSignatureNoCL(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { // FunctionLHS
					public final Object eval() {
						// The result type is a type application: a nominal type for the qualified
						// name, applied to an angle-bracket list with one element.
						return new PfunctionLHS(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { // AppTypeExpr
							public final Object eval() {
								return new PappTypeExpr(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { // NominalTypeExpr
									public final Object eval() {
										// The qualified name is nested right to left:
										// PqNameTypeCons holds "silver", a colon and a further
										// PqNameTypeCons holding "core", a colon and finally the
										// identifier RandomGen.
										return new PnominalTypeExpr(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { // QNameTypeCons
											public final Object eval() {
												return new PqNameTypeCons(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { // NameIdLower
													public final Object eval() {
														return new PnameIdLower(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { // IdLower_t
															public final Object eval() {
																return new TIdLower_t(new common.StringCatter("silver"), new Ploc(false, new common.StringCatter("Arbitrary.sv"), 71, 4, 71, 10, 2953, 2959));
															}
														}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // Location
															public final Object eval() {
																return new Ploc(false, new common.StringCatter("Arbitrary.sv"), 71, 4, 71, 10, 2953, 2959);
															}
														}));
													}
												}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // Colon_t
													public final Object eval() {
														return new TColon_t(new common.StringCatter(":"), new Ploc(false, new common.StringCatter("Arbitrary.sv"), 71, 10, 71, 11, 2959, 2960));
													}
												}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // QNameTypeCons
													public final Object eval() {
														return new PqNameTypeCons(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { // NameIdLower
															public final Object eval() {
																return new PnameIdLower(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { // IdLower_t
																	public final Object eval() {
																		return new TIdLower_t(new common.StringCatter("core"), new Ploc(false, new common.StringCatter("Arbitrary.sv"), 71, 11, 71, 15, 2960, 2964));
																	}
																}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // Location
																	public final Object eval() {
																		return new Ploc(false, new common.StringCatter("Arbitrary.sv"), 71, 11, 71, 15, 2960, 2964);
																	}
																}));
															}
														}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // Colon_t
															public final Object eval() {
																return new TColon_t(new common.StringCatter(":"), new Ploc(false, new common.StringCatter("Arbitrary.sv"), 71, 15, 71, 16, 2964, 2965));
															}
														}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // QNameTypeId
															public final Object eval() {
																// PqNameTypeId ends the qualified-name chain with
																// the upper-case identifier "RandomGen".
																return new PqNameTypeId(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { // IdUpper_t
																	public final Object eval() {
																		return new TIdUpper_t(new common.StringCatter("RandomGen"), new Ploc(false, new common.StringCatter("Arbitrary.sv"), 71, 16, 71, 25, 2965, 2974));
																	}
																}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // Location
																	public final Object eval() {
																		return new Ploc(false, new common.StringCatter("Arbitrary.sv"), 71, 16, 71, 25, 2965, 2974);
																	}
																}));
															}
														}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // Location
															public final Object eval() {
																return new Ploc(false, new common.StringCatter("Arbitrary.sv"), 71, 11, 71, 25, 2960, 2974);
															}
														}));
													}
												}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // Location
													public final Object eval() {
														return new Ploc(false, new common.StringCatter("Arbitrary.sv"), 71, 4, 71, 25, 2953, 2974);
													}
												}));
											}
										}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // Location
											public final Object eval() {
												return new Ploc(false, new common.StringCatter("Arbitrary.sv"), 71, 4, 71, 25, 2953, 2974);
											}
										}));
									}
								}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // bTypeList
									public final Object eval() {
										// An angle-bracket type list whose only element is the
										// declared type, so the function returns RandomGen applied
										// to t.
										return new PbTypeList(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { // LT_t
											public final Object eval() {
												return new TLT_t(new common.StringCatter("<"), new Ploc(false, new common.StringCatter("Arbitrary.sv"), 71, 25, 71, 26, 2974, 2975));
											}
										}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // TypeListSingle
											public final Object eval() {
												// transformUndecorate turns the decorated child t
												// back into a plain tree lazily, so the forward
												// holds its own copy of the type syntax and
												// decorates it in the function's context.
												return new PtypeListSingle(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_t)), new common.Thunk(new common.Thunk.Evaluable<Object>() { // Location
													public final Object eval() {
														return new Ploc(false, new common.StringCatter("Arbitrary.sv"), 71, 26, 71, 38, 2975, 2987);
													}
												}));
											}
										}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // GT_t
											public final Object eval() {
												return new TGT_t(new common.StringCatter(">"), new Ploc(false, new common.StringCatter("Arbitrary.sv"), 71, 38, 71, 39, 2987, 2988));
											}
										}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // Location
											public final Object eval() {
												return new Ploc(false, new common.StringCatter("Arbitrary.sv"), 71, 25, 71, 39, 2974, 2988);
											}
										}));
									}
								}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // Location
									public final Object eval() {
										return new Ploc(false, new common.StringCatter("Arbitrary.sv"), 71, 4, 71, 39, 2953, 2988);
									}
								}));
							}
						}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // Location
							public final Object eval() {
								return new Ploc(false, new common.StringCatter("Arbitrary.sv"), 71, 4, 71, 39, 2953, 2988);
							}
						}));
					}
				}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // ::=
					public final Object eval() {
						// The '::=' token that separates the result type from the parameter list.
						return new TCCEQ_t(new common.StringCatter("::="), new Ploc(false, new common.StringCatter("Arbitrary.sv"), 71, 40, 71, 43, 2989, 2992));
					}
				}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // ProductionRHSCons
					public final Object eval() {
						// The parameter list is cons(minDepth::Integer, cons(maxDepth::Integer,
						// nil)), giving two Integer parameters in that order.
						return new PproductionRHSCons(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { // ProductionRHSElem
							public final Object eval() {
								return new PproductionRHSElem(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { // NameIdLower
									public final Object eval() {
										return new PnameIdLower(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { // IdLower_t
											public final Object eval() {
												return new TIdLower_t(new common.StringCatter("minDepth"), new Ploc(false, new common.StringCatter("Arbitrary.sv"), 71, 44, 71, 52, 2993, 3001));
											}
										}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // Location
											public final Object eval() {
												return new Ploc(false, new common.StringCatter("Arbitrary.sv"), 71, 44, 71, 52, 2993, 3001);
											}
										}));
									}
								}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // ColonColon_t
									public final Object eval() {
										return new TColonColon_t(new common.StringCatter("::"), new Ploc(false, new common.StringCatter("Arbitrary.sv"), 71, 52, 71, 54, 3001, 3003));
									}
								}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // IntegerTypeExpr
									public final Object eval() {
										return new PintegerTypeExpr(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { // Integer_tkwd
											public final Object eval() {
												return new TInteger_tkwd(new common.StringCatter("Integer"), new Ploc(false, new common.StringCatter("Arbitrary.sv"), 71, 54, 71, 61, 3003, 3010));
											}
										}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // Location
											public final Object eval() {
												return new Ploc(false, new common.StringCatter("Arbitrary.sv"), 71, 54, 71, 61, 3003, 3010);
											}
										}));
									}
								}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // Location
									public final Object eval() {
										return new Ploc(false, new common.StringCatter("Arbitrary.sv"), 71, 44, 71, 61, 2993, 3010);
									}
								}));
							}
						}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // ProductionRHSCons
							public final Object eval() {
								// The second element, maxDepth, is built in the same way as
								// minDepth, including its Integer type keyword.
								return new PproductionRHSCons(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { // ProductionRHSElem
									public final Object eval() {
										return new PproductionRHSElem(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { // NameIdLower
											public final Object eval() {
												return new PnameIdLower(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { // IdLower_t
													public final Object eval() {
														return new TIdLower_t(new common.StringCatter("maxDepth"), new Ploc(false, new common.StringCatter("Arbitrary.sv"), 71, 62, 71, 70, 3011, 3019));
													}
												}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // Location
													public final Object eval() {
														return new Ploc(false, new common.StringCatter("Arbitrary.sv"), 71, 62, 71, 70, 3011, 3019);
													}
												}));
											}
										}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // ColonColon_t
											public final Object eval() {
												return new TColonColon_t(new common.StringCatter("::"), new Ploc(false, new common.StringCatter("Arbitrary.sv"), 71, 70, 71, 72, 3019, 3021));
											}
										}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // IntegerTypeExpr
											public final Object eval() {
												return new PintegerTypeExpr(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { // Integer_tkwd
													public final Object eval() {
														return new TInteger_tkwd(new common.StringCatter("Integer"), new Ploc(false, new common.StringCatter("Arbitrary.sv"), 71, 72, 71, 79, 3021, 3028));
													}
												}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // Location
													public final Object eval() {
														return new Ploc(false, new common.StringCatter("Arbitrary.sv"), 71, 72, 71, 79, 3021, 3028);
													}
												}));
											}
										}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // Location
											public final Object eval() {
												return new Ploc(false, new common.StringCatter("Arbitrary.sv"), 71, 62, 71, 79, 3011, 3028);
											}
										}));
									}
								}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // ProductionRHSNil
									public final Object eval() {
										// An empty right-hand side ends the parameter list; its
										// location is a zero-width span.
										return new PproductionRHSNil(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { // Location
											public final Object eval() {
												return new Ploc(false, new common.StringCatter("Arbitrary.sv"), 71, 79, 71, 79, 3028, 3028);
											}
										}));
									}
								}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // Location
									public final Object eval() {
										return new Ploc(false, new common.StringCatter("Arbitrary.sv"), 71, 62, 71, 79, 3011, 3028);
									}
								}));
							}
						}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // Location
							public final Object eval() {
								return new Ploc(false, new common.StringCatter("Arbitrary.sv"), 71, 44, 71, 79, 2993, 3028);
							}
						}));
					}
				}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // Location
					public final Object eval() {
						return new Ploc(false, new common.StringCatter("Arbitrary.sv"), 71, 4, 71, 79, 2953, 3028);
					}
				}));
			}
		}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // ProductionBody
			public final Object eval() {
				// The body is '{' statements '}', where statements is snoc(snoc(nil, combined
				// local declarations), return). Because snoc appends on the right, the locals come
				// before the return.
				return new PproductionBody(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { // LCurly_t
					public final Object eval() {
						return new TLCurly_t(new common.StringCatter("{"), new Ploc(false, new common.StringCatter("Arbitrary.sv"), 72, 4, 72, 5, 3033, 3034));
					}
				}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // ProductionStmtsSnoc
					public final Object eval() {
						return new PproductionStmtsSnoc(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { // ProductionStmtsSnoc
							public final Object eval() {
								return new PproductionStmtsSnoc(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { // ProductionStmtsNil
									public final Object eval() {
										return new PproductionStmtsNil(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { // Location
											public final Object eval() {
												return new Ploc(false, new common.StringCatter("Arbitrary.sv"), 72, 5, 72, 5, 3034, 3034);
											}
										}));
									}
								}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // local declarations folded into one statement
									public final Object eval() {
										// Folds the combined declaration list with foldr. The step
										// function is productionStmtAppend with the location
										// bound, and the start value is an error statement with an
										// empty error list. For [a, b] this yields append(a,
										// append(b, errorStmt([]))). An empty list leaves only
										// that error-free statement, so a grammar set with no
										// symbols still gives a valid body.
										return common.Util.uncheckedCast(Pfoldr.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { // productionStmtAppend with location
											public final Object eval() {
												// Binds only the named argument at position 0 to
												// this node's location, leaving the two statement
												// arguments open for foldr to supply.
												return PproductionStmtAppend.factory.invokeNamedPartial(null, new int[]{0}, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { // getTermThatWasDecorated.location
													public final Object eval() {
														// getTermThatWasDecorated gives back the undecorated
														// term behind this context, and its location
														// annotation is reused for every statement the
														// forward creates.
														return ((Alocation)common.Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
													}
												})});
											}
										}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { // PerrorProductionStmt
											public final Object eval() {
												// An error statement with an empty error list,
												// serving as the neutral end of the fold.
												return new PerrorProductionStmt(false, common.ConsCell.nil, new common.Thunk(new common.Thunk.Evaluable<Object>() { // getTermThatWasDecorated.location
													public final Object eval() {
														return ((Alocation)common.Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
													}
												}));
											}
										}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { // nonterminal declarations ++ terminal declarations
											public final Object eval() {
												// Concatenates two lists with the list Semigroup
												// built over the list Alt instance. Nonterminal
												// declarations come first and terminal declarations
												// follow, so with 2 nonterminals and 3 terminals the
												// list holds five statements, the two nonterminal
												// ones at the front.
												return ((NodeFactory)common.Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { // map genNtLocalDecl over nonterminal names
													public final Object eval() {
														// Maps over the full names of
														// syntax.allNonterminals, making
														// genNtLocalDecl(location, forward.env, specEnv,
														// name) for each name in turn.
														return new Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { // genNtLocalDecl
															public final Object eval() {
																// invokePartial fills argument positions 0, 1 and 2
																// and leaves the last argument open, so map can
																// supply one nonterminal name at a time.
																return PgenNtLocalDecl.factory.invokePartial(new int[]{0, 1, 2}, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { // getTermThatWasDecorated.location
																	public final Object eval() {
																		return ((Alocation)common.Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																	}
																}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { // forward.env
																	public final Object eval() {
																		// Reads the env that the forward tree inherits,
																		// which is the equation set in
																		// forwardInheritedAttributes rather than this node's
																		// own env. The generated declarations are therefore
																		// built against the environment that the function
																		// body sees.
																		return context.forward().<Object>inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
																	}
																}), context.localAsIsLazy(Init.silver_compiler_extension_treegen_specEnv__ON__silver_compiler_extension_treegen_generatorDcl)});
															}
														}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { // full names of syntax.allNonterminals
															public final Object eval() {
																// An inline function value that maps each decorated
																// SyntaxDcl to its fullName string. getType
																// describes it as Decorated SyntaxDcl to String, and
																// toString labels it for traces.
																return new Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new NodeFactory<StringCatter>() {
																	@Override
																	public final StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
																		return (StringCatter)((DecoratedNode)common.Util.demandIndex(args, 0)).synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
																	}

																	@Override
																	public final TypeRep getType() {
																		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))), new BaseTypeRep("String"));
																	}

																	@Override
																	public final String toString() {
																		return "lambda at silver:compiler:extension:treegen:Arbitrary.sv:77:73";
																	}
																}, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { // syntax.allNonterminals
																	public final Object eval() {
																		// Decorates the syntax local and reads
																		// allNonterminals from the resulting SyntaxRoot.
																		return context.localDecorated(Init.silver_compiler_extension_treegen_syntax__ON__silver_compiler_extension_treegen_generatorDcl).<Object>synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_allNonterminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot);
																	}
																})}, null);
															}
														})}, null);
													}
												}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { // map genTermLocalDecl over terminal names
													public final Object eval() {
														// Does the same for terminals with genTermLocalDecl,
														// binding four leading arguments (location,
														// forward.env, specEnv and
														// syntax.dominatingTerminals) and leaving the
														// terminal's full name for map to supply.
														return new Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { // genTermLocalDecl
															public final Object eval() {
																return PgenTermLocalDecl.factory.invokePartial(new int[]{0, 1, 2, 3}, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { // getTermThatWasDecorated.location
																	public final Object eval() {
																		return ((Alocation)common.Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
																	}
																}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { // forward.env
																	public final Object eval() {
																		return context.forward().<Object>inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
																	}
																}), context.localAsIsLazy(Init.silver_compiler_extension_treegen_specEnv__ON__silver_compiler_extension_treegen_generatorDcl), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { // syntax.dominatingTerminals
																	public final Object eval() {
																		// dominatingTerminals comes from the same syntax
																		// local as the two name lists, so all three describe
																		// one concrete-syntax root.
																		return context.localDecorated(Init.silver_compiler_extension_treegen_syntax__ON__silver_compiler_extension_treegen_generatorDcl).<Object>synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_dominatingTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot);
																	}
																})});
															}
														}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { // full names of syntax.allTerminals
															public final Object eval() {
																return new Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[]{new NodeFactory<StringCatter>() {
																	@Override
																	public final StringCatter invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
																		return (StringCatter)((DecoratedNode)common.Util.demandIndex(args, 0)).synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl);
																	}

																	@Override
																	public final TypeRep getType() {
																		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"))), new BaseTypeRep("String"));
																	}

																	@Override
																	public final String toString() {
																		return "lambda at silver:compiler:extension:treegen:Arbitrary.sv:78:103";
																	}
																}, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { // syntax.allTerminals
																	public final Object eval() {
																		// The terminal name list is taken from
																		// syntax.allTerminals, mapped to full names by the
																		// lambda above.
																		return context.localDecorated(Init.silver_compiler_extension_treegen_syntax__ON__silver_compiler_extension_treegen_generatorDcl).<Object>synthesized(silver.compiler.definition.concrete_syntax.ast.Init.silver_compiler_definition_concrete_syntax_ast_allTerminals__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxRoot);
																	}
																})}, null);
															}
														})}, null);
													}
												})}, null);
											}
										})));
									}
								}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // Location
									public final Object eval() {
										return new Ploc(false, new common.StringCatter("Arbitrary.sv"), 72, 5, 78, 139, 3034, 3477);
									}
								}));
							}
						}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // ReturnDef
							public final Object eval() {
								// The return statement is 'return' genForType(location,
								// forward.env, specEnv, 0, t.typerep) ';', so it shares the
								// location, env and specEnv used by the local declarations.
								return new PreturnDef(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { // return_kwd
									public final Object eval() {
										return new TReturn_kwd(new common.StringCatter("return"), new Ploc(false, new common.StringCatter("Arbitrary.sv"), 79, 6, 79, 12, 3484, 3490));
									}
								}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // genForType
									public final Object eval() {
										// PgenForType is called only when this thunk is forced,
										// that is, when the return expression is first demanded.
										return PgenForType.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { // getTermThatWasDecorated.location
											public final Object eval() {
												return ((Alocation)common.Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
											}
										}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { // forward.env
											public final Object eval() {
												return context.forward().<Object>inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
											}
										}), context.localAsIsLazy(Init.silver_compiler_extension_treegen_specEnv__ON__silver_compiler_extension_treegen_generatorDcl), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { // IntConst
											public final Object eval() {
												// The literal 0 is passed as a parsed IntConst node
												// with its Int_t token, not as a Java integer.
												return new PintConst(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { // Int_t
													public final Object eval() {
														return new TInt_t(new common.StringCatter("0"), new Ploc(false, new common.StringCatter("Arbitrary.sv"), 79, 80, 79, 81, 3558, 3559));
													}
												}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // Location
													public final Object eval() {
														return new Ploc(false, new common.StringCatter("Arbitrary.sv"), 79, 80, 79, 81, 3558, 3559);
													}
												}));
											}
										}), context.childDecoratedSynthesizedLazy(i_t, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
									}
								}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // ;
									public final Object eval() {
										return new TSemi_t(new common.StringCatter(";"), new Ploc(false, new common.StringCatter("Arbitrary.sv"), 79, 96, 79, 97, 3574, 3575));
									}
								}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // Location
									public final Object eval() {
										return new Ploc(false, new common.StringCatter("Arbitrary.sv"), 79, 6, 79, 97, 3484, 3575);
									}
								}));
							}
						}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // Location
							public final Object eval() {
								return new Ploc(false, new common.StringCatter("Arbitrary.sv"), 72, 5, 79, 97, 3034, 3575);
							}
						}));
					}
				}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // RCurly_t
					public final Object eval() {
						// The closing brace of the function body.
						return new TRCurly_t(new common.StringCatter("}"), new Ploc(false, new common.StringCatter("Arbitrary.sv"), 80, 4, 80, 5, 3580, 3581));
					}
				}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // Location
					public final Object eval() {
						return new Ploc(false, new common.StringCatter("Arbitrary.sv"), 72, 4, 80, 5, 3033, 3581);
					}
				}));
			}
		}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // Location
			public final Object eval() {
				// The location that covers the whole forwarded function declaration.
				return new Ploc(false, new common.StringCatter("Arbitrary.sv"), 70, 4, 80, 5, 2931, 3581);
			}
		}));
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		// Returns the forward's inherited equation for the index, which is null for everything
		// except env.
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		// Plain lookup of a local's equation, with no bounds or null check on the key.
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
		// Reads the local's name from occurs_local by index. This class only allocates that array.
		return occurs_local[index];
	}

	@Override
	public String getName() {
		// The fully qualified production name. The same string appears in Prodleton.getName,
		// Factory.toString and every error message in this class.
		return "silver:compiler:extension:treegen:generatorDcl";
	}

	@Override
	public final TypeRep getType() {
		// Forces each child through its getter, in index order, and unifies its runtime type with
		// the expected one. A false unification throws an internal error. A SilverException for a
		// child is rethrown as a TraceException naming that child and this production, so the
		// first bad child is the one reported. The result is always AGDcl.
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:treegen:Generator_t"), Reflection.getType(this.getChild__G_6()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child " + "'_G_6'" + " of production " + "'silver:compiler:extension:treegen:generatorDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_n()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child " + "'n'" + " of production " + "'silver:compiler:extension:treegen:generatorDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(this.getChild__G_4()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child " + "'_G_4'" + " of production " + "'silver:compiler:extension:treegen:generatorDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_t()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child " + "'t'" + " of production " + "'silver:compiler:extension:treegen:generatorDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(this.getChild__G_2()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child " + "'_G_2'" + " of production " + "'silver:compiler:extension:treegen:generatorDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:treegen:GeneratorComponents"), Reflection.getType(this.getChild_grammars()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child " + "'grammars'" + " of production " + "'silver:compiler:extension:treegen:generatorDcl'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(this.getChild__G_0()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
		} catch (SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child " + "'_G_0'" + " of production " + "'silver:compiler:extension:treegen:generatorDcl'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
	}

	/**
	 * Fills every static equation table once. Until it runs, the tables hold only nulls. The null
	 * checks before the defs and moduleNames entries create each collection object only if none
	 * exists yet, so pieces and bases registered from several places end up in a single object.
	 */
	static void initProductionAttributeDefinitions() {
		// Rebuilds the surface text from the children's unparse strings. For example, with n "g",
		// t "Integer" and components "a" it gives "generator g :: Integer { a }".
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("generator "), new StringCatter((StringCatter)context.childDecorated(i_n).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new StringCatter(new StringCatter(" :: "), new StringCatter((StringCatter)context.childDecorated(i_t).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new StringCatter(new StringCatter(" { "), new StringCatter((StringCatter)context.childDecorated(i_grammars).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponents), new StringCatter(" }")))))));
			}
		};
		// config is passed unchanged from this AGDcl to the name child; the next two equations
		// pass it to t and grammars in the same way.
		childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Name] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		childInheritedAttributes[3][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		childInheritedAttributes[5][Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_treegen_GeneratorComponents] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		// grammarName is copied to the name child, and the following equations copy it to t and
		// grammars as well.
		childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Name] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		childInheritedAttributes[3][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		childInheritedAttributes[5][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_treegen_GeneratorComponents] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		// compiledGrammars and grammarDependencies go only to the components child. The med and
		// extraMED locals read the same two values straight from this node's context.
		childInheritedAttributes[5][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_treegen_GeneratorComponents] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		childInheritedAttributes[5][Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_extension_treegen_GeneratorComponents] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		// env and flowEnv are given only to the type child, which is therefore resolved in this
		// declaration's own env, while the forward gets the separate env built in
		// forwardInheritedAttributes.
		childInheritedAttributes[3][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		childInheritedAttributes[3][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
			}
		};
		// The med local builds moduleExportedDefs for the grammars named in the components, at
		// this node's location, with an empty last argument. Its defs feed specEnv, and its
		// syntaxAst feeds the syntax local.
		localAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_28_2_med__ON__silver_compiler_extension_treegen_generatorDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new PmoduleExportedDefs(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { // getTermThatWasDecorated.location
					public final Object eval() {
						return ((Alocation)common.Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
					}
				}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_AGDcl), context.childDecoratedSynthesizedLazy(i_grammars, Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponents), common.ConsCell.nil);
			}
		};
		// specEnv is newScopeEnv(med.defs, emptyEnv()), built only from the listed grammars'
		// definitions. It is shared by the forward env, genNtLocalDecl, genTermLocalDecl and
		// genForType.
		localAttributes[Init.silver_compiler_extension_treegen_specEnv__ON__silver_compiler_extension_treegen_generatorDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return PnewScopeEnv.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { // med.defs
					public final Object eval() {
						return context.localDecorated(Init.silver_compiler_extension_treegen_Arbitrary_sv_28_2_med__ON__silver_compiler_extension_treegen_generatorDcl).<Object>synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExportedDefs);
					}
				}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { // emptyEnv
					public final Object eval() {
						return PemptyEnv.invoke(new common.OriginContext(context.getNode(), null));
					}
				}));
			}
		};
		// Creates the shared defs collection only if no equation has created it yet, so
		// contributions from other places are not overwritten.
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
		}
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() {
					public final common.ConsCell eval() {
						// The value being matched is this node's decorated forward.
						final common.Thunk<DecoratedNode> matchExpr = new common.Thunk(new common.Thunk.Evaluable<DecoratedNode>() { // forward
							public final DecoratedNode eval() {
								return context.forward();
							}
						});
						return (common.ConsCell)new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() { // match
							public final common.ConsCell eval() {
								// The failure branch raises the error "forward should be a
								// function" through Perror. It is reached only when the forward
								// chain ends on a node that is not PfunctionDcl and has no forward
								// of its own.
								final common.Thunk<common.ConsCell> matchFail0 = new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() {
									public final common.ConsCell eval() {
										return (common.ConsCell)new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() { // match
											public final common.ConsCell eval() {
												new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() { // error
													public final common.ConsCell eval() {
														return common.Util.<common.ConsCell>uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:treegen Arbitrary.sv:39:4\n")));
													}
												});
												return common.Util.<common.ConsCell>uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new StringCatter("forward should be a function")));
											}
										}).eval(); // match
									}
								});
								// Loops over the forward chain. If the current node is a
								// PfunctionDcl, its children are bound and the result is built.
								// Otherwise, if the node has a forward, the loop moves to it and
								// tries again. Since evalForward builds a PfunctionDcl, the first
								// pass matches.
								return (common.ConsCell)new PatternLazy<DecoratedNode, common.ConsCell>() {
									public final common.ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
										for(;;) {
											final DecoratedNode scrutinee = scrutineeIter;
											final Node scrutineeNode = scrutinee.getNode();
											if(scrutineeNode instanceof PfunctionDcl) {
												// Binds the function declaration's children lazily
												// by position. Only the signature at index 2 is read
												// later, so the other bindings are never forced.
												final common.Thunk<TFunction_kwd> pvKwd = new common.Thunk(new common.Thunk.Evaluable<TFunction_kwd>() { // 0
													public final TFunction_kwd eval() {
														return (TFunction_kwd)scrutinee.childAsIs(0);
													}
												});
												final common.Thunk<DecoratedNode> pvName = new common.Thunk(new common.Thunk.Evaluable<DecoratedNode>() { // 1
													public final DecoratedNode eval() {
														return scrutinee.childDecorated(1);
													}
												});
												final common.Thunk<DecoratedNode> pvNs = new common.Thunk(new common.Thunk.Evaluable<DecoratedNode>() { // 2
													public final DecoratedNode eval() {
														return scrutinee.childDecorated(2);
													}
												});
												final common.Thunk<DecoratedNode> pvL = new common.Thunk(new common.Thunk.Evaluable<DecoratedNode>() { // 3
													public final DecoratedNode eval() {
														return scrutinee.childDecorated(3);
													}
												});
												return (common.ConsCell)new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() { // matchRest
													public final common.ConsCell eval() {
														final common.Thunk<common.ConsCell> matchFail1 = new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() { // matchRest
															public final common.ConsCell eval() {
																return (common.ConsCell)matchFail0.eval();
															}
														});
														return (common.ConsCell)new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() { // matchRest
															public final common.ConsCell eval() {
																final common.Thunk<common.ConsCell> matchFail2 = new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() { // matchRest
																	public final common.ConsCell eval() {
																		return (common.ConsCell)matchFail1.eval();
																	}
																});
																return (common.ConsCell)new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() { // matchRest
																	public final common.ConsCell eval() {
																		final common.Thunk<common.ConsCell> matchFail3 = new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() { // matchRest
																			public final common.ConsCell eval() {
																				return (common.ConsCell)matchFail2.eval();
																			}
																		});
																		return (common.ConsCell)new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() { // matchPrimitive
																			public final common.ConsCell eval() {
																				new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() { // matchPrimitive
																					public final common.ConsCell eval() {
																						return (common.ConsCell)matchFail3.eval();
																					}
																				});
																				return (common.ConsCell)new common.Thunk(new common.Thunk.Evaluable<common.ConsCell>() { // bindIdent
																					public final common.ConsCell eval() {
																						final common.Thunk<DecoratedNode> ns = new common.Thunk(new common.Thunk.Evaluable<DecoratedNode>() { // BindIdent
																							public final DecoratedNode eval() {
																								return (DecoratedNode)pvNs.eval();
																							}
																						});
																						// Conses a single funDef onto nil, so this piece of
																						// defs is always a one-element list.
																						return Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { // funDef
																							public final Object eval() {
																								// funDef receives the grammar name, the location of
																								// the name child and the namedSignature of the
																								// forward's signature, so the definition carries the
																								// RandomGen type built in evalForward.
																								return PfunDef.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { // getTermThatWasDecorated.location
																									public final Object eval() {
																										// The location comes from child n's own term, so the
																										// definition points at the generator's name rather
																										// than the whole declaration.
																										return ((Alocation)common.Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(i_n)))).getAnno_silver_core_location();
																									}
																								}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { // BindIdent.namedSignature
																									public final Object eval() {
																										return ((DecoratedNode)ns.eval()).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_core_FunctionSignature);
																									}
																								}));
																							}
																						}), common.ConsCell.nil);
																					}
																				}).eval(); // bindIdent
																			}
																		}).eval(); // matchPrimitive
																	}
																}).eval(); // matchRest
															}
														}).eval(); // matchRest
													}
												}).eval(); // matchRest
											}
											// Moves to the next node in the forward chain. A node
											// with no forward ends the loop in the failure branch.
											if(scrutineeIter.getNode().hasForward()) {
												scrutineeIter = scrutineeIter.forward();
											} else {
												return (common.ConsCell)matchFail0.eval();
											}
										}
									}
								}.eval(context, (DecoratedNode)matchExpr.eval());
							}
						}).eval(); // match
					}
				}).eval();
			}
		});
		// The syntax local is a cstRoot built from n.name, the type name of t, the grammars'
		// syntax folded into a Syntax list, nothing, two empty lists, the grammar name and this
		// location. allNonterminals, allTerminals and dominatingTerminals are all read from it.
		localAttributes[Init.silver_compiler_extension_treegen_syntax__ON__silver_compiler_extension_treegen_generatorDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new PcstRoot(false, context.childDecoratedSynthesizedLazy(i_n, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new common.Thunk(new common.Thunk.Evaluable<Object>() { // decoratedTypeName
					public final Object eval() {
						// Decorates t.typerep with no inherited attributes, using this context as
						// parent, and reads typeName from the result.
						return ((Decorable)context.childDecorated(i_t).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
					}
				}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // med.syntaxAst folded into a Syntax list
					public final Object eval() {
						// foldr with PconsSyntax and PnilSyntax keeps the original order: [d1, d2]
						// becomes consSyntax(d1, consSyntax(d2, nilSyntax())).
						return common.Util.uncheckedCast(Pfoldr.invoke(new common.OriginContext(context.getNode(), null), PconsSyntax.factory, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { // nilSyntax
							public final Object eval() {
								return new PnilSyntax(false);
							}
						}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { // med.syntaxAst
							public final Object eval() {
								return context.localDecorated(Init.silver_compiler_extension_treegen_Arbitrary_sv_28_2_med__ON__silver_compiler_extension_treegen_generatorDcl).<Object>synthesized(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_syntaxAst__ON__silver_compiler_definition_core_ModuleExportedDefs);
							}
						})));
					}
				}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // nothing
					public final Object eval() {
						// Pnothing fills this position of cstRoot with the empty option.
						return new Pnothing(false);
					}
				}), common.ConsCell.nil, common.ConsCell.nil, context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.Thunk(new common.Thunk.Evaluable<Object>() { // getTermThatWasDecorated.location
					public final Object eval() {
						return ((Alocation)common.Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
					}
				}));
			}
		};
		((CollectionAttribute)localAttributes[Init.silver_compiler_extension_treegen_implicitImports__ON__silver_compiler_extension_treegen_generatorDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		});
		// Creates the shared moduleNames collection only if it is still missing; a second
		// identical check follows further down for the same reason.
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
		}
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.<Object>localAsIs(Init.silver_compiler_extension_treegen_implicitImports__ON__silver_compiler_extension_treegen_generatorDcl);
			}
		});
		// The extraMED local builds moduleExportedDefs for "silver:core" consed onto
		// implicitImports, so silver:core is always included even though it is not a piece of the
		// collection.
		localAttributes[Init.silver_compiler_extension_treegen_Arbitrary_sv_52_2_extraMED__ON__silver_compiler_extension_treegen_generatorDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new PmoduleExportedDefs(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { // getTermThatWasDecorated.location
					public final Object eval() {
						return ((Alocation)common.Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
					}
				}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarDependencies__ON__silver_compiler_definition_core_AGDcl), new common.Thunk(new common.Thunk.Evaluable<Object>() { // "silver:core" :: implicitImports
					public final Object eval() {
						return Pcons.invoke(new common.OriginContext(context.getNode(), null), new StringCatter("silver:core"), context.<Object>localAsIsLazy(Init.silver_compiler_extension_treegen_implicitImports__ON__silver_compiler_extension_treegen_generatorDcl));
					}
				}), common.ConsCell.nil);
			}
		};
		if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
		}
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return context.childDecorated(i_grammars).synthesized(Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_extension_treegen_GeneratorComponents);
			}
		});
		// The env given to the forward is occursEnv(extraMED.occursDefs,
		// newScopeEnv(extraMED.defs, specEnv)). It is built only from these locals and never from
		// this node's inherited env, and the forward.env reads in evalForward see exactly this
		// value.
		forwardInheritedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return PoccursEnv.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { // extraMED.occursDefs
					public final Object eval() {
						return context.localDecorated(Init.silver_compiler_extension_treegen_Arbitrary_sv_52_2_extraMED__ON__silver_compiler_extension_treegen_generatorDcl).<Object>synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_ModuleExportedDefs);
					}
				}), new common.Thunk(new common.Thunk.Evaluable<Object>() { // newScopeEnv
					public final Object eval() {
						return PnewScopeEnv.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { // extraMED.defs
							public final Object eval() {
								return context.localDecorated(Init.silver_compiler_extension_treegen_Arbitrary_sv_52_2_extraMED__ON__silver_compiler_extension_treegen_generatorDcl).<Object>synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ModuleExportedDefs);
							}
						}), context.localAsIsLazy(Init.silver_compiler_extension_treegen_specEnv__ON__silver_compiler_extension_treegen_generatorDcl));
					}
				}));
			}
		};
		((CollectionAttribute)localAttributes[Init.silver_compiler_extension_treegen_implicitImports__ON__silver_compiler_extension_treegen_generatorDcl]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Pcons.invoke(new common.OriginContext(context.getNode(), null), new StringCatter("silver:util:random"), common.ConsCell.nil);
			}
		});
		((CollectionAttribute)localAttributes[Init.silver_compiler_extension_treegen_implicitImports__ON__silver_compiler_extension_treegen_generatorDcl]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Pcons.invoke(new common.OriginContext(context.getNode(), null), new StringCatter("silver:regex"), common.ConsCell.nil);
			}
		});
	}

	/**
	 * The reflection descriptor for this production. It rebuilds nodes from ASTs or raw arrays and
	 * exposes the production's name, arity and child types.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PgeneratorDcl> {
		@Override
		public PgeneratorDcl reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// This check runs only when Java assertions are enabled.
			assert (annotationNames.length == annotationASTs.length);
			final int ia_location = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
			// givenType is always AGDcl, so this rejects any requested result type that does not
			// unify with AGDcl.
			if(!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:compiler:extension:treegen:generatorDcl" + " AST."); }
			// Rejects ASTs without exactly seven children before any child is reified.
			if(childASTs.length != 7) { throw new SilverError("Production " + "silver:compiler:extension:treegen:generatorDcl" + " expected " + 7 + " child(ren), but got " + childASTs.length + "."); }
			final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
			// Arrays.equals requires exactly one annotation, named silver:core:location, with
			// nothing extra.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production " + "silver:compiler:extension:treegen:generatorDcl" + " expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
			Object cGenerator = null;
			Object c_n = null;
			Object cColonColon = null;
			Object c_t = null;
			Object cLCurly = null;
			Object c_grammars = null;
			Object cRCurly = null;
			Object location = null;
			// Each child is reified against its expected type in index order. The first failure is
			// rethrown with the production name, the child name, the child count 7 and the child
			// index, and the remaining children are not reified.
			try {
				cGenerator = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:treegen:Generator_t"), childASTs[i__G_6]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:treegen:generatorDcl", "_G_6", 7, i__G_6, e);
			}
			try {
				c_n = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[i_n]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:treegen:generatorDcl", "n", 7, i_n, e);
			}
			try {
				cColonColon = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[i__G_4]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:treegen:generatorDcl", "_G_4", 7, i__G_4, e);
			}
			try {
				c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[i_t]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:treegen:generatorDcl", "t", 7, i_t, e);
			}
			try {
				cLCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[i__G_2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:treegen:generatorDcl", "_G_2", 7, i__G_2, e);
			}
			try {
				c_grammars = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:treegen:GeneratorComponents"), childASTs[i_grammars]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:treegen:generatorDcl", "grammars", 7, i_grammars, e);
			}
			try {
				cRCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[i__G_0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:treegen:generatorDcl", "_G_0", 7, i__G_0, e);
			}
			try {
				// The single annotation is read at index 0 and reified as a Location.
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_location]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:treegen:generatorDcl", "silver:core:location", e);
			}
			return new PgeneratorDcl(cGenerator, c_n, cColonColon, c_t, cLCurly, c_grammars, cRCurly, location);
		}

		@Override
		public PgeneratorDcl constructDirect(final Object[] children, final Object[] annos) {
			// The counter walks the children from 0 to 6, then resets to 0 to read the one
			// annotation. The array lengths are not checked, so a shorter array throws
			// ArrayIndexOutOfBoundsException.
			int counter = 0;
			final Object cGenerator = children[counter];
			counter++;
			final Object c_n = children[counter];
			counter++;
			final Object cColonColon = children[counter];
			counter++;
			final Object c_t = children[counter];
			counter++;
			final Object cLCurly = children[counter];
			counter++;
			final Object c_grammars = children[counter];
			counter++;
			final Object cRCurly = children[counter];
			counter++;
			counter = 0;
			final Object location = annos[counter];
			counter++;
			return new PgeneratorDcl(cGenerator, c_n, cColonColon, c_t, cLCurly, c_grammars, cRCurly, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:treegen:generatorDcl";
		}

		@Override
		public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
			return NAGDcl.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// A readable signature for the production, matching the child order and names used
			// throughout this class.
			return "top::AGDcl ::= 'generator' n::Name '::' t::TypeExpr '{' grammars::GeneratorComponents '}' ";
		}

		@Override
		public int getChildCount() {
			return 7;
		}

		@Override
		public int getAnnoCount() {
			// One annotation, the location, matching getAnnoCount's use in reify and
			// constructDirect.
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
	public RTTIManager.Prodleton<PgeneratorDcl> getProdleton() {
		return prodleton;
	}

	/**
	 * A single shared Prodleton, returned by every node's getProdleton.
	 */
	public static final RTTIManager.Prodleton<PgeneratorDcl> prodleton = new Prodleton();

	/**
	 * Lets the production be called as a function value; invoke ignores originCtx and builds a
	 * node through the eight-argument constructor.
	 */
	public static final NodeFactory<NAGDcl> factory = new Factory();
	public static final class Factory extends NodeFactory<NAGDcl> {
		@Override
		public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children are taken by position 0 to 6 and the location from annotations[0], the same
			// order as reify and constructDirect.
			return new PgeneratorDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Builds a curried type: a function of seven positional parameters plus a named
			// location, applied in turn to the seven child types, then Location, and finally the
			// result type AGDcl.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:treegen:Generator_t")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:extension:treegen:GeneratorComponents")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:treegen:generatorDcl";
		}
	}

}
