/*
 * Represents the antiquote form `$QNameAttrOccur{ e }` as a QNameAttrOccur tree node with four
 * children (the antiquote token, `{`, an Expr and `}`) plus a location annotation. Children arrive
 * as values that may be unevaluated. The typed getters force and cache them on first access, and
 * getChild, getType and the attribute equations all go through those getters. The node's one
 * attribute equation rebuilds the source text for unparse. Its forward turns the node into a
 * qNameError carrying an error message at the node's location, so using the form outside a quoted
 * literal reports an error. The nested Prodleton and Factory give the runtime two ways to build
 * the node: from reflected ASTs with validation, or from positional arrays.
 */
package silver.compiler.extension.silverconstruction;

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
import common.TypeRep;
import common.Util;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameError;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.langutil.Perr;

/**
 * Attribute tables are static, so every instance shares the same equations, and each Lazy entry
 * receives the DecoratedNode it is evaluated against.
 */
public final class PantiquoteQNameAttrOccur extends NQNameAttrOccur {
	/**
	 * Positions of the four children in the order used by getChild, getChildLazy and the
	 * constructor arguments; index 2 is the Expr child e.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_e = 2;
	public static final int i__G_0 = 3;
	/**
	 * Only the Expr child at index 2 carries a nonterminal type name; the three token children
	 * have null.
	 */
	public static final String[] childTypes = { null, null, "silver:compiler:definition:core:Expr", null };

	/**
	 * The local attribute count comes from the shared Init class, and every per-local array below
	 * is sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_silverconstruction_antiquoteQNameAttrOccur;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per inherited attribute, read back by getForwardInheritedAttributes; nothing in
	 * this file fills it.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer arrays have one slot per child (4), but only the Expr slot is filled in the static
	 * block below; the token slots stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
	public static final Lazy[][] childTransDecSites = new Lazy[4][];
	static {
		// Sized by Expr's attribute counts, so equations this node supplies for child e are
		// indexed by Expr's inherited numbers, and its translation tables by Expr's synthesized
		// numbers.
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	// Constructor
	public PantiquoteQNameAttrOccur(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_antiquote, final Object c_lCurly, final Object c_e, final Object c_rCurly, final Object location) {
		// Children are stored as given, possibly as thunks, and nothing is forced until a getter
		// runs.
		super(isUniqueInvocation, location);

		child_antiquote = c_antiquote;
		child_lCurly = c_lCurly;
		child_e = c_e;
		child_rCurly = c_rCurly;
	}
	public PantiquoteQNameAttrOccur(final NOriginInfo origin, final Object c_antiquote, final Object c_lCurly, final Object c_e, final Object c_rCurly, final Object location) {
		this(origin, false, c_antiquote, c_lCurly, c_e, c_rCurly, location);
	}
	public PantiquoteQNameAttrOccur(final boolean isUniqueInvocation, final Object c_antiquote, final Object c_lCurly, final Object c_e, final Object c_rCurly, final Object location) {
		this(null, isUniqueInvocation, c_antiquote, c_lCurly, c_e, c_rCurly, location);
	}
	public PantiquoteQNameAttrOccur(final Object c_antiquote, final Object c_lCurly, final Object c_e, final Object c_rCurly, final Object location) {
		this(null, c_antiquote, c_lCurly, c_e, c_rCurly, location);
	}

	// Children
	private Object child_antiquote;
	public final TAntiquoteQNameAttrOccur_t getChild__G_3() {
		// Util.demand forces the stored value if it is a thunk; writing the result back means
		// later calls skip the evaluation and the field holds the concrete value from then on.
		TAntiquoteQNameAttrOccur_t result = (TAntiquoteQNameAttrOccur_t) Util.demand(child_antiquote);
		child_antiquote = result;
		return result;
	}
	private Object child_lCurly;
	public final TLCurly_t getChild__G_2() {
		TLCurly_t result = (TLCurly_t) Util.demand(child_lCurly);
		child_lCurly = result;
		return result;
	}
	private Object child_e;
	public final NExpr getChild_e() {
		NExpr result = (NExpr) Util.demand(child_e);
		child_e = result;
		return result;
	}
	private Object child_rCurly;
	public final TRCurly_t getChild__G_0() {
		TRCurly_t result = (TRCurly_t) Util.demand(child_rCurly);
		child_rCurly = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Maps positional indices to the forcing getters; any index outside 0–3 yields null rather
		// than throwing.
		switch(index) {
			case 0:
				return getChild__G_3();
			case 1:
				return getChild__G_2();
			case 2:
				return getChild_e();
			case 3:
				return getChild__G_0();
			default:
				return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Unlike getChild, this returns each stored field as is, so a child not yet forced comes
		// back still unevaluated.
		switch(index) {
			case 0:
				return child_antiquote;
			case 1:
				return child_lCurly;
			case 2:
				return child_e;
			case 3:
				return child_rCurly;
			default:
				return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		// With only a default branch, every index yields null, including 2 for e.
		switch(index) {
			default:
				return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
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
		// Only e is replaced, by its undecorated form taken from the context; the token children
		// and the location are reused unchanged.
		return new PantiquoteQNameAttrOccur(child_antiquote, child_lCurly, context.childUndecoratedLazy(i_e), child_rCurly, anno_silver_core_location);
	}

	@Override
	public boolean hasForward() {
		// Always true, so attributes without an equation in this production are taken from the
		// node that evalForward returns.
		return true;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		// Builds qNameAttrOccur(qNameError([err(loc, msg)], loc), loc). Every argument is wrapped
		// in a Thunk, so the message and location are computed only if the forward tree is
		// actually inspected.
		return new PqNameAttrOccur(false, new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				return new PqNameError(false, new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						// cons of a single err onto nil gives a one-element error list.
						return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {
							@Override
							public final Object eval() {
								return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() {
									@Override
									public final Object eval() {
										// The location is read from the term that was decorated,
										// cast to Alocation; each of the three thunks repeats the
										// same lookup instead of sharing one result.
										return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
									}
								}), new StringCatter("$QNameAttrOccur should not occur outside of quoted Silver literal"));
							}
						}), ConsCell.nil);
					}
				}), new Thunk(new Thunk.Evaluable() {
					@Override
					public final Object eval() {
						return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
					}
				}));
			}
		}), new Thunk(new Thunk.Evaluable() {
			@Override
			public final Object eval() {
				return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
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
		return "silver:compiler:extension:silverconstruction:antiquoteQNameAttrOccur";
	}

	@Override
	public final TypeRep getType() {
		try {
			// Each child's runtime type is unified with its expected base type in child order, and
			// the first mismatching child stops the check.
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteQNameAttrOccur_t"), Reflection.getType(this.getChild__G_3()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			// SilverExceptions, including the internal error thrown just above, are wrapped with
			// the child name, so a failure names which of the four children was wrong.
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:silverconstruction:antiquoteQNameAttrOccur'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(this.getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:silverconstruction:antiquoteQNameAttrOccur'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:silverconstruction:antiquoteQNameAttrOccur'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(this.getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:silverconstruction:antiquoteQNameAttrOccur'", e);
		}
		// The result type is fixed; the unifications above serve only to validate the children.
		return new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur");
	}

	static void initProductionAttributeDefinitions() {
		// Defines unparse by wrapping the child's own unparse: if e unparses to "x.y", this node
		// yields "$QNameAttrOccur{x.y}". Child e is decorated through the context, so its unparse
		// is computed only when this equation runs.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new StringCatter(new StringCatter("$QNameAttrOccur{"), new StringCatter((StringCatter) context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter("}")));
			}
		};

	}
	public static final RTTIManager.Prodleton<PantiquoteQNameAttrOccur> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PantiquoteQNameAttrOccur> {
		public Prodleton() { }

		@Override
		public PantiquoteQNameAttrOccur reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checks run in a fixed order: result type, child count, annotation names, then each
			// child and finally the location. The first failure throws and no node is built.
			assert annotationNames.length == annotationASTs.length;

			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur");
			// Fails when the AST is being reified as a type that cannot unify with QNameAttrOccur.
			if (!TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:silverconstruction:antiquoteQNameAttrOccur AST.");

			if (childASTs.length != 4)
				throw new common.exceptions.SilverError("Production silver:compiler:extension:silverconstruction:antiquoteQNameAttrOccur expected 4 child(ren), but got " + childASTs.length + ".");

			final String[] expectedAnnotationNames = { "silver:core:location" };
			// Arrays.equals compares length and order, so the annotation list must be exactly the
			// single location name; an empty list or an extra annotation is rejected.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:compiler:extension:silverconstruction:antiquoteQNameAttrOccur expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

			Object c_0_antiquote = null;
			try {
				// Each child is reified against its expected type. On failure the exception
				// records the child name, the child count 4 and the child index; for example, a
				// bad Expr AST reports "e" at index 2.
				c_0_antiquote = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteQNameAttrOccur_t"), childASTs[0]);
			} catch(SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteQNameAttrOccur", "_G_3", 4, 0, e);
			}
			Object c_1_lCurly = null;
			try {
				c_1_lCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteQNameAttrOccur", "_G_2", 4, 1, e);
			}
			Object c_2_e = null;
			try {
				c_2_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
			} catch(SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteQNameAttrOccur", "e", 4, 2, e);
			}
			Object c_3_rCurly = null;
			try {
				c_3_rCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3]);
			} catch(SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteQNameAttrOccur", "_G_0", 4, 3, e);
			}
			int i_location = 0;
			Object location = null;
			try {
				// Index 0 is in range because the name check above already proved that exactly one
				// annotation is present.
				location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[i_location]);
			} catch(SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteQNameAttrOccur", "silver:core:location", e);
			}

			// Uses the constructor without origin, which passes null for it.
			return new PantiquoteQNameAttrOccur(c_0_antiquote, c_1_lCurly, c_2_e, c_3_rCurly, location);
		}

		@Override
		public PantiquoteQNameAttrOccur constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// Reads the children strictly by position, 0 to 3; no lengths are checked here, so an
			// array shorter than four, or an empty annotation array, throws
			// ArrayIndexOutOfBoundsException.
			final Object c_antiquote = children[counter];
			counter++;
			final Object c_lCurly = children[counter];
			counter++;
			final Object c_e = children[counter];
			counter++;
			final Object c_rCurly = children[counter];
			counter++;
			// The counter restarts at 0 because annotations are numbered separately from children.
			counter = 0;
			final Object location = annos[counter];
			counter++;
			return new PantiquoteQNameAttrOccur(c_antiquote, c_lCurly, c_e, c_rCurly, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:silverconstruction:antiquoteQNameAttrOccur";
		}

		@Override
		public RTTIManager.Nonterminalton<NQNameAttrOccur> getNonterminalton() {
			return NQNameAttrOccur.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::QNameAttrOccur ::= '$QNameAttrOccur' '{' e::Expr '}' ";
		}

		@Override
		public int getChildCount() {
			return 4;
		}

		@Override
		public int getAnnoCount() {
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
	public RTTIManager.Prodleton<PantiquoteQNameAttrOccur> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NQNameAttrOccur> factory = new Factory();
	public static final class Factory extends NodeFactory<NQNameAttrOccur> {
		public Factory() { }

		@Override
		public final NQNameAttrOccur invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Uses the same positional layout as constructDirect; originCtx is not passed on, so
			// the node is built without origin information.
			return new PantiquoteQNameAttrOccur(children[0], children[1], children[2], children[3], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried type: a function of four positional children and the named location
			// annotation, applied in turn to the four child types and Location, with
			// QNameAttrOccur as the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] { "location" }), new BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteQNameAttrOccur_t")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:silverconstruction:antiquoteQNameAttrOccur";
		}
	}

}
