/*
 * Represents one tuple-list cell built from an expression, a comma token and a nested TupleList,
 * and computes its unparse string and its translation into a call of silver:core:pair. Children
 * are held as plain Objects that may be unforced thunks; the typed getters force them once and
 * cache the result back into the field. Attribute equations live in static tables shared by every
 * instance: the static block sizes the per-child tables, and initProductionAttributeDefinitions
 * fills the two synthesized slots, which stay null until it runs. Prodleton rebuilds nodes from
 * reflected ASTs, and Factory builds them from positional argument arrays.
 */
package silver.compiler.extension.tuple;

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

import silver.compiler.definition.core.TComma_t;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * A node type for the production with children fst (Expr), _G_1 (the comma terminal) and snd
 * (TupleList), with no forward.
 */
public final class PtupleList_nElements extends silver.compiler.extension.tuple.NTupleList {
	/**
	 * Child positions shared by the constructors, getChild, getChildLazy, reify and the attribute
	 * equations; fst is 0, the comma is 1 and snd is 2.
	 */
	public static final int i_fst = 0;
	public static final int i__G_1 = 1;
	public static final int i_snd = 2;
	/**
	 * One entry per child position; slot 1 is null because the comma is a terminal, not a
	 * nonterminal.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Expr", null, "silver:compiler:extension:tuple:TupleList"};

	/**
	 * The local-attribute count comes from Init, and every local table below is sized from it, so
	 * they all agree in length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_tuple_tupleList_nElements;
	/**
	 * Holds local attribute names by index; getNameOfLocalAttr reads from it.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child; the static block fills only slots 0 and 2, so slot 1 for the comma
	 * terminal stays null.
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
	 * Each of the three children gets -1 here.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// The fst tables are sized from NExpr's inherited and synthesized counts, so Expr
		// attribute indices fit into them directly.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
		// The snd tables are sized from TupleList's own counts, because snd is another list of the
		// same nonterminal.
		childInheritedAttributes[2] = new Lazy[silver.compiler.extension.tuple.NTupleList.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[silver.compiler.extension.tuple.NTupleList.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[silver.compiler.extension.tuple.NTupleList.num_syn_attrs];
	}

	/**
	 * The three child fields may first hold thunks; after a getter forces them they hold the
	 * values themselves.
	 */
	private Object child_fst;
	private Object child__G_1;
	private Object child_snd;


	/**
	 * The uniqueness flag and the location annotation go to the superclass; the children are
	 * stored exactly as given, without being forced.
	 */
	public PtupleList_nElements(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fst, final Object c__G_1, final Object c_snd, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);

		this.child_fst = c_fst;
		this.child__G_1 = c__G_1;
		this.child_snd = c_snd;
	}
	/**
	 * Overload that passes false as the uniqueness flag.
	 */
	public PtupleList_nElements(final NOriginInfo origin, final Object c_fst, final Object c__G_1, final Object c_snd, final Object a_silver_core_location) {
		this(origin, false, c_fst, c__G_1, c_snd, a_silver_core_location);
	}
	/**
	 * Overload that passes a null origin.
	 */
	public PtupleList_nElements(final boolean isUniqueInvocation, final Object c_fst, final Object c__G_1, final Object c_snd, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_fst, c__G_1, c_snd, a_silver_core_location);
	}
	/**
	 * Overload with a null origin and a false uniqueness flag; Factory and Prodleton build nodes
	 * through it.
	 */
	public PtupleList_nElements(final Object c_fst, final Object c__G_1, final Object c_snd, final Object a_silver_core_location) {
		this(null, c_fst, c__G_1, c_snd, a_silver_core_location);
	}

	/**
	 * Util.demand forces a possible thunk, and the result overwrites the field, so later calls do
	 * no forcing again.
	 */
	public final silver.compiler.definition.core.NExpr getChild_fst() {
		final silver.compiler.definition.core.NExpr undecorated = (silver.compiler.definition.core.NExpr) Util.demand(child_fst);
		child_fst = undecorated;
		return undecorated;
	}
	/**
	 * Caches the comma terminal in the same way as fst.
	 */
	public final TComma_t getChild__G_1() {
		final TComma_t undecorated = (TComma_t) Util.demand(child__G_1);
		child__G_1 = undecorated;
		return undecorated;
	}
	/**
	 * Caches the nested TupleList in the same way as fst.
	 */
	public final silver.compiler.extension.tuple.NTupleList getChild_snd() {
		final silver.compiler.extension.tuple.NTupleList undecorated = (silver.compiler.extension.tuple.NTupleList) Util.demand(child_snd);
		child_snd = undecorated;
		return undecorated;
	}

	@Override
	public Object getChild(final int i) {
		switch(i) {
			case i_fst: return getChild_fst();
			case i__G_1: return getChild__G_1();
			case i_snd: return getChild_snd();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
			case i_fst: return child_fst;
			case i__G_1: return child__G_1;
			case i_snd: return child_snd;
			default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int i) {
		switch(i) {
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		// Fixed at three, matching childTypes and Prodleton.getChildCount.
		return 3;
	}
	@Override
	public Lazy getSynthesized(final int index) {
		// Reads the shared table; it gives null for every index until
		// initProductionAttributeDefinitions has run.
		return synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int i) {
		return localTransInheritedAttributes[i];
	}
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int i) {
		return childTransInheritedAttributes[i];
	}
	@Override
	public Lazy[] getLocalTransDecSites(final int i) {
		return localTransDecSites[i];
	}
	@Override
	public Lazy[] getChildTransDecSites(final int i) {
		return childTransDecSites[i];
	}

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds an undecorated copy: fst and snd come from the context's undecorated children,
		// while the comma and the location are reused as they stand.
		return new PtupleList_nElements(context.childUndecoratedLazy(i_fst), child__G_1, context.childUndecoratedLazy(i_snd), anno_silver_core_location);
	}

	@Override
	public boolean hasForward() {
		// False, so the runtime should never call evalForward on this production.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Only reachable if something ignores hasForward and asks for a forward anyway.
		throw new SilverInternalError("Production silver:compiler:extension:tuple:tupleList_nElements erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	@Override
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	@Override
	public Lazy getLocalDecSite(final int i) {
		return localDecSites[i];
	}
	@Override
	public boolean getLocalIsForward(final int i) {
		return localIsForward[i];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	@Override
	public String getName() {
		// Must match the name that Prodleton.getName and Factory.toString return.
		return "silver:compiler:extension:tuple:tupleList_nElements";
	}

	// Checks each child against its declared type before reporting the production's type.
	@Override
	public final TypeRep getType() {
		try {
			// Calling the getter forces fst; a unification failure or any SilverException is
			// rethrown with the child's name added for tracing.
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_fst())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'fst' of production 'silver:compiler:extension:tuple:tupleList_nElements'", e);
		}
		try {
			// The comma child is checked against the Comma_t terminal type.
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:tuple:tupleList_nElements'", e);
		}
		try {
			// snd has to unify with TupleList, the same type this production builds.
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:tuple:TupleList"), Reflection.getType(getChild_snd())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'snd' of production 'silver:compiler:extension:tuple:tupleList_nElements'", e);
		}
		// The result type is fixed; none of the unifications above change it.
		return new BaseTypeRep("silver:compiler:extension:tuple:TupleList");
	}

	@Override
	public RTTIManager.Prodleton<PtupleList_nElements> getProdleton() {
		return prodleton;
	}

	/**
	 * Single shared instance; getProdleton returns it for every node.
	 */
	public static final RTTIManager.Prodleton<PtupleList_nElements> prodleton = new Prodleton();

	/**
	 * Gives reflection code the production's metadata and two ways to build nodes: from ASTs
	 * (reify) and from raw arrays (constructDirect).
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PtupleList_nElements> {

		@Override
		public String getName() {
			return "silver:compiler:extension:tuple:tupleList_nElements";
		}

		@Override
		public RTTIManager.Nonterminalton<silver.compiler.extension.tuple.NTupleList> getNonterminalton() {
			return silver.compiler.extension.tuple.NTupleList.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Readable signature of the production; the comma appears as a quoted literal.
			return "top::TupleList ::= fst::Expr ',' snd::TupleList ";
		}

		@Override
		public int getChildCount() {
			return 3;
		}

		@Override
		public int getAnnoCount() {
			// The only annotation is silver:core:location.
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

		@Override
		public PtupleList_nElements reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Only checked when Java assertions are enabled; the checks that follow report
			// mismatches with SilverError.
			assert(annotationNames.length == annotationASTs.length);

			int ia_silver_core_location = 0;

			// The requested result type must unify with TupleList, or else reify fails before it
			// looks at any child.
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:tuple:TupleList") ;
			if (!TypeRep.unify(resultType, givenType))
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:tuple:tupleList_nElements AST.");

			// For example, two child ASTs give the error "expected 3 child(ren), but got 2."
			if (childASTs.length != 3)
				throw new SilverError("Production silver:compiler:extension:tuple:tupleList_nElements expected 3 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = {"silver:core:location"} ;
			// Arrays.equals needs exactly one name, equal to silver:core:location; extra, missing
			// or different names are all rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:tuple:tupleList_nElements expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			Object c_fst = null;
			Object c__G_1 = null;
			Object c_snd = null;

			try {
				// Each child is reified against its declared type; a failure is wrapped with the
				// production name, the child name, the child count 3 and the child's position.
				c_fst = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[i_fst]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:tuple:tupleList_nElements", "fst", 3, 0, e);
			}

			try {
				c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[i__G_1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:tuple:tupleList_nElements", "_G_1", 3, 1, e);
			}

			try {
				c_snd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:tuple:TupleList"), childASTs[i_snd]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:tuple:tupleList_nElements", "snd", 3, 2, e);
			}

			Object a_silver_core_location = null;

			// The location annotation is reified as silver:core:Location from the first annotation
			// AST.
			try { a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]); } catch (SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:extension:tuple:tupleList_nElements", "silver:core:location", e); }

			// The constructor runs only after all three children and the annotation have reified.
			return new PtupleList_nElements(c_fst, c__G_1, c_snd, a_silver_core_location);
		}

		@Override
		public PtupleList_nElements constructDirect(final Object[] cs, final Object[] as) {
			// Reads cs[0] through cs[2], then resets the counter to read as[0]; shorter arrays
			// throw ArrayIndexOutOfBoundsException because nothing checks the lengths.
			int i = 0;
			final Object c_fst = cs[i]; i++;
			final Object c__G_1 = cs[i]; i++;
			final Object c_snd = cs[i]; i++;
			i = 0;
			final Object a_silver_core_location = as[i]; i++;
			return new PtupleList_nElements(c_fst, c__G_1, c_snd, a_silver_core_location);
		}

	}

	/**
	 * Shared factory that builds nodes from positional argument arrays.
	 */
	public static final NodeFactory<silver.compiler.extension.tuple.NTupleList> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.compiler.extension.tuple.NTupleList> {
		@Override
		public final silver.compiler.extension.tuple.NTupleList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children are taken by position (fst, comma, snd) and the single annotation is the
			// location.
			return new PtupleList_nElements(children[0], children[1], children[2], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// A curried function type: three positional arguments Expr, Comma_t and TupleList,
			// then the location annotation of type Location, giving a TupleList.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:extension:tuple:TupleList")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:tuple:TupleList"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:tuple:tupleList_nElements";
		}
	}
	/**
	 * Installs the unparse and translation equations into synthesizedAttributes; getSynthesized
	 * gives null for those slots until this has run.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse is fst's unparse followed by ", " and snd's unparse. For example, if fst
		// unparses to "a" and snd to "b", the result is "a, b". The inner append sits in a thunk,
		// so snd's unparse is worked out only when the outer append needs it.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_tuple_TupleList] = 
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;

					return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_fst, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							// Adds the separator to the front of snd's unparse through the String
							// Semigroup's append.
							return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(", "), context.childDecoratedSynthesizedLazy(i_snd, Init.silver_langutil_unparse__ON__silver_compiler_extension_tuple_TupleList)}, null);
						}
					})}, null);
				}
			};
		// translation rebuilds the list as an application of silver:core:pair to fst and to snd's
		// own translation. If snd translates to T, the result stands for pair(fst, T), so longer
		// lists nest one pair per element. Every token made here carries a fixed location in
		// Tuple.sv, not the user's location.
		synthesizedAttributes[Init.silver_compiler_extension_tuple_translation__ON__silver_compiler_extension_tuple_TupleList] = 
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;

					// The arguments to PapplicationExpr are the function expression, "(", the
					// argument list, ")" and the location of the whole call.
					return new silver.compiler.definition.core.PapplicationExpr(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							return new silver.compiler.definition.core.PbaseExpr(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
								public final Object eval() {
									// The qualified name is built right-nested, as silver, then
									// ':' and core, then ':' and pair; only the innermost part is
									// a PqNameId.
									return new silver.compiler.definition.core.PqNameCons(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
										public final Object eval() {
											return new silver.compiler.definition.core.PnameIdLower(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
												public final Object eval() {
													return new silver.compiler.definition.core.TIdLower_t(new StringCatter("silver"), new silver.core.Ploc(false, new StringCatter("Tuple.sv"), Integer.valueOf(98), Integer.valueOf(34), Integer.valueOf(98), Integer.valueOf(40), Integer.valueOf(3351), Integer.valueOf(3357)));
												}
											}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
												public final Object eval() {
													return new silver.core.Ploc(false, new StringCatter("Tuple.sv"), Integer.valueOf(98), Integer.valueOf(34), Integer.valueOf(98), Integer.valueOf(40), Integer.valueOf(3351), Integer.valueOf(3357));
												}
											}));
										}
									}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
										public final Object eval() {
											return new silver.compiler.definition.core.TColon_t(new StringCatter(":"), new silver.core.Ploc(false, new StringCatter("Tuple.sv"), Integer.valueOf(98), Integer.valueOf(40), Integer.valueOf(98), Integer.valueOf(41), Integer.valueOf(3357), Integer.valueOf(3358)));
										}
									}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
										public final Object eval() {
											return new silver.compiler.definition.core.PqNameCons(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
												public final Object eval() {
													return new silver.compiler.definition.core.PnameIdLower(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
														public final Object eval() {
															return new silver.compiler.definition.core.TIdLower_t(new StringCatter("core"), new silver.core.Ploc(false, new StringCatter("Tuple.sv"), Integer.valueOf(98), Integer.valueOf(41), Integer.valueOf(98), Integer.valueOf(45), Integer.valueOf(3358), Integer.valueOf(3362)));
														}
													}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
														public final Object eval() {
															return new silver.core.Ploc(false, new StringCatter("Tuple.sv"), Integer.valueOf(98), Integer.valueOf(41), Integer.valueOf(98), Integer.valueOf(45), Integer.valueOf(3358), Integer.valueOf(3362));
														}
													}));
												}
											}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
												public final Object eval() {
													return new silver.compiler.definition.core.TColon_t(new StringCatter(":"), new silver.core.Ploc(false, new StringCatter("Tuple.sv"), Integer.valueOf(98), Integer.valueOf(45), Integer.valueOf(98), Integer.valueOf(46), Integer.valueOf(3362), Integer.valueOf(3363)));
												}
											}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
												public final Object eval() {
													return new silver.compiler.definition.core.PqNameId(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
														public final Object eval() {
															return new silver.compiler.definition.core.PnameIdLower(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
																public final Object eval() {
																	return new silver.compiler.definition.core.TIdLower_t(new StringCatter("pair"), new silver.core.Ploc(false, new StringCatter("Tuple.sv"), Integer.valueOf(98), Integer.valueOf(46), Integer.valueOf(98), Integer.valueOf(50), Integer.valueOf(3363), Integer.valueOf(3367)));
																}
															}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
																public final Object eval() {
																	return new silver.core.Ploc(false, new StringCatter("Tuple.sv"), Integer.valueOf(98), Integer.valueOf(46), Integer.valueOf(98), Integer.valueOf(50), Integer.valueOf(3363), Integer.valueOf(3367));
																}
															}));
														}
													}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
														public final Object eval() {
															return new silver.core.Ploc(false, new StringCatter("Tuple.sv"), Integer.valueOf(98), Integer.valueOf(46), Integer.valueOf(98), Integer.valueOf(50), Integer.valueOf(3363), Integer.valueOf(3367));
														}
													}));
												}
											}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
												public final Object eval() {
													return new silver.core.Ploc(false, new StringCatter("Tuple.sv"), Integer.valueOf(98), Integer.valueOf(41), Integer.valueOf(98), Integer.valueOf(50), Integer.valueOf(3358), Integer.valueOf(3367));
												}
											}));
										}
									}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
										public final Object eval() {
											return new silver.core.Ploc(false, new StringCatter("Tuple.sv"), Integer.valueOf(98), Integer.valueOf(34), Integer.valueOf(98), Integer.valueOf(50), Integer.valueOf(3351), Integer.valueOf(3367));
										}
									}));
								}
							}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
								public final Object eval() {
									return new silver.core.Ploc(false, new StringCatter("Tuple.sv"), Integer.valueOf(98), Integer.valueOf(34), Integer.valueOf(98), Integer.valueOf(50), Integer.valueOf(3351), Integer.valueOf(3367));
								}
							}));
						}
					}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							// The opening parenthesis token of the call.
							return new silver.compiler.definition.core.TLParen_t(new StringCatter("("), new silver.core.Ploc(false, new StringCatter("Tuple.sv"), Integer.valueOf(98), Integer.valueOf(50), Integer.valueOf(98), Integer.valueOf(51), Integer.valueOf(3367), Integer.valueOf(3368)));
						}
					}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							// The argument list is a one-argument list with a comma and a second
							// argument appended to it.
							return new silver.compiler.definition.core.PsnocAppExprs(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
								public final Object eval() {
									return new silver.compiler.definition.core.PoneAppExprs(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
										public final Object eval() {
											// fst is passed undecorated through
											// transformUndecorate, so that it can be decorated
											// afresh inside the new expression tree.
											return new silver.compiler.definition.core.PpresentAppExpr(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_fst)), new common.Thunk(new common.Thunk.Evaluable<Object>() {
												public final Object eval() {
													return new silver.core.Ploc(false, new StringCatter("Tuple.sv"), Integer.valueOf(98), Integer.valueOf(51), Integer.valueOf(98), Integer.valueOf(61), Integer.valueOf(3368), Integer.valueOf(3378));
												}
											}));
										}
									}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
										public final Object eval() {
											return new silver.core.Ploc(false, new StringCatter("Tuple.sv"), Integer.valueOf(98), Integer.valueOf(51), Integer.valueOf(98), Integer.valueOf(61), Integer.valueOf(3368), Integer.valueOf(3378));
										}
									}));
								}
							}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
								public final Object eval() {
									// The comma token that separates the two pair arguments.
									return new silver.compiler.definition.core.TComma_t(new StringCatter(","), new silver.core.Ploc(false, new StringCatter("Tuple.sv"), Integer.valueOf(98), Integer.valueOf(61), Integer.valueOf(98), Integer.valueOf(62), Integer.valueOf(3378), Integer.valueOf(3379)));
								}
							}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
								public final Object eval() {
									// The second argument is snd's translation, not snd itself;
									// this is where the translation recurses down the list.
									return new silver.compiler.definition.core.PpresentAppExpr(false, context.childDecoratedSynthesizedLazy(i_snd, Init.silver_compiler_extension_tuple_translation__ON__silver_compiler_extension_tuple_TupleList), new common.Thunk(new common.Thunk.Evaluable<Object>() {
										public final Object eval() {
											return new silver.core.Ploc(false, new StringCatter("Tuple.sv"), Integer.valueOf(98), Integer.valueOf(63), Integer.valueOf(98), Integer.valueOf(85), Integer.valueOf(3380), Integer.valueOf(3402));
										}
									}));
								}
							}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
								public final Object eval() {
									return new silver.core.Ploc(false, new StringCatter("Tuple.sv"), Integer.valueOf(98), Integer.valueOf(51), Integer.valueOf(98), Integer.valueOf(85), Integer.valueOf(3368), Integer.valueOf(3402));
								}
							}));
						}
					}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							// The closing parenthesis token; its location marks where the
							// generated call ends.
							return new silver.compiler.definition.core.TRParen_t(new StringCatter(")"), new silver.core.Ploc(false, new StringCatter("Tuple.sv"), Integer.valueOf(98), Integer.valueOf(85), Integer.valueOf(98), Integer.valueOf(86), Integer.valueOf(3402), Integer.valueOf(3403)));
						}
					}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							// The location of the whole application, spanning the name through the
							// closing parenthesis.
							return new silver.core.Ploc(false, new StringCatter("Tuple.sv"), Integer.valueOf(98), Integer.valueOf(34), Integer.valueOf(98), Integer.valueOf(86), Integer.valueOf(3351), Integer.valueOf(3403));
						}
					}));
				}
			};
	}
}
