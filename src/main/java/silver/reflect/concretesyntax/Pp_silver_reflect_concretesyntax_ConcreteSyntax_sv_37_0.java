/*
 * Represents one form of the AST_c nonterminal: a QName_t token, a left-paren token, an ASTs_c
 * list and a right-paren token, plus a location annotation. Children are held as possibly
 * unevaluated objects, and the typed getters force them and write the forced value back. Attribute
 * equations are kept in static tables that every instance shares.
 * initProductionAttributeDefinitions fills these tables, and it must run before unparse, ast or
 * errors is requested, or getSynthesized returns null for them. The nested Prodleton rebuilds
 * instances from reflected ASTs with type and arity checks, while Factory and constructDirect
 * build them from plain positional arrays.
 */
package silver.reflect.concretesyntax;

import common.RTTIManager;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0 extends silver.reflect.concretesyntax.NAST_c {
	/**
	 * Child indices 0 to 3 follow the constructor's argument order and the positions of childASTs
	 * in reify; getChild, getChildLazy and the attribute equations all depend on this order.
	 */
	public static final int i_prodName = 0;
	public static final int i__G_2 = 1;
	public static final int i_children = 2;
	public static final int i__G_0 = 3;
	/**
	 * Only index 2, the children list, has a nonterminal type name here; the three token children
	 * are null.
	 */
	public static final String childTypes[] = {null, null, "silver:reflect:concretesyntax:ASTs_c", null};
	/**
	 * Sizes every local-attribute table below, so all of them are empty when the count is zero.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by attribute numbers from Init and shared by every instance; they are filled once by
	 * initProductionAttributeDefinitions and not per node.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.reflect.concretesyntax.NAST_c.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.reflect.concretesyntax.NAST_c.num_syn_attrs];
	/**
	 * Each of these has one slot per child (4), but the static block allocates only slot 2, so
	 * lookups for token children 0, 1 and 3 return null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[4][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[4][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	/**
	 * All four children use -1.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
	// The inherited table for the children list is sized by NASTs_c's inherited count, and both
	// transparent tables by its synthesized count.
	childInheritedAttributes[2] = new common.Lazy[silver.reflect.concretesyntax.NASTs_c.num_inh_attrs];
	childTransInheritedAttributes[2] = new common.Lazy[silver.reflect.concretesyntax.NASTs_c.num_syn_attrs][];
	childTransDecSites[2] = new common.Lazy[silver.reflect.concretesyntax.NASTs_c.num_syn_attrs];
}


	/**
	 * Each field starts as whatever the caller passed, which may be an unevaluated value, and is
	 * replaced by the forced result once its getter runs.
	 */
	private Object child_prodName;
	private Object child_lParen;
	private Object child_children;
	private Object child_rParen;

	/**
	 * The origin argument is accepted but not stored by this constructor; only isUniqueInvocation
	 * and location go to the superclass.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0(final NOriginInfo origin, final boolean isUniqueInvocation, Object p_prodName, Object p_lParen, Object p_children, Object p_rParen, final Object location) {
		super(isUniqueInvocation, location);
		child_prodName = p_prodName;
		child_lParen = p_lParen;
		child_children = p_children;
		child_rParen = p_rParen;

	}
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0(final NOriginInfo origin, Object p_prodName, Object p_lParen, Object p_children, Object p_rParen, final Object location) {
		this(origin, false, p_prodName, p_lParen, p_children, p_rParen, location);
	}
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0(final boolean isUniqueInvocation, Object p_prodName, Object p_lParen, Object p_children, Object p_rParen, final Object location) {
		this(null, isUniqueInvocation, p_prodName, p_lParen, p_children, p_rParen, location);
	}
	/**
	 * The shorter constructors fill in null origin and false isUniqueInvocation, then delegate to
	 * the full constructor.
	 */
	public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0(Object p_prodName, Object p_lParen, Object p_children, Object p_rParen, final Object location) {
		this(null, p_prodName, p_lParen, p_children, p_rParen, location);
	}

	/**
	 * Forces the stored child through common.Util.demand, casts it to the token type, and stores
	 * the result back so later calls and getChildLazy see the forced value.
	 */
	public final silver.reflect.concretesyntax.TQName_t getChild_prodName() {
		silver.reflect.concretesyntax.TQName_t result = (silver.reflect.concretesyntax.TQName_t) common.Util.demand(child_prodName);
		child_prodName = result;
		return result;
	}

	/**
	 * Index name _G_2 stands for the lParen child.
	 */
	public final silver.reflect.concretesyntax.TLParen_t getChild__G_2() {
		silver.reflect.concretesyntax.TLParen_t result = (silver.reflect.concretesyntax.TLParen_t) common.Util.demand(child_lParen);
		child_lParen = result;
		return result;
	}

	public final silver.reflect.concretesyntax.NASTs_c getChild_children() {
		silver.reflect.concretesyntax.NASTs_c result = (silver.reflect.concretesyntax.NASTs_c) common.Util.demand(child_children);
		child_children = result;
		return result;
	}

	/**
	 * Index name _G_0 stands for the rParen child.
	 */
	public final silver.reflect.concretesyntax.TRParen_t getChild__G_0() {
		silver.reflect.concretesyntax.TRParen_t result = (silver.reflect.concretesyntax.TRParen_t) common.Util.demand(child_rParen);
		child_rParen = result;
		return result;
	}

	/**
	 * Forces the child through its typed getter; an index outside 0 to 3 yields null rather than
	 * an exception.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case i_prodName: return getChild_prodName();
			case i__G_2: return getChild__G_2();
			case i_children: return getChild_children();
			case i__G_0: return getChild__G_0();
			default: return null;
		}
	}

	/**
	 * Returns the field as stored without forcing it, so the result is unevaluated or forced
	 * depending on whether a typed getter has already run.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case i_prodName: return child_prodName;
			case i__G_2: return child_lParen;
			case i_children: return child_children;
			case i__G_0: return child_rParen;
			default: return null;
		}
	}

	/**
	 * No child has a declaration site, so every index, valid or not, yields null.
	 */
	public common.Lazy getChildDecSite(final int index) {
		switch(index) {
			case i_prodName: return null;
			case i__G_2: return null;
			case i_children: return null;
			case i__G_0: return null;
			default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 4;
	}

	/**
	 * Reads the shared static table; a valid index with no equation yields null, and an index
	 * outside the array throws ArrayIndexOutOfBoundsException.
	 */
	public common.Lazy getSynthesized(final int index) {
				return synthesizedAttributes[index];
	}

	public common.Lazy[] getLocalInheritedAttributes(final int key) {
			return localInheritedAttributes[key];
	}

	public common.Lazy[] getChildInheritedAttributes(final int key) { 
			return childInheritedAttributes[key];
	}

	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) { 
			return localTransInheritedAttributes[key];
	}

	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
			return childTransInheritedAttributes[key];
	}

	public common.Lazy[] getLocalTransDecSites(final int key) {
			return localTransDecSites[key];
	}

	public common.Lazy[] getChildTransDecSites(final int key) {
			return childTransDecSites[key];
	}

	/**
	 * Builds a fresh node that reuses the stored token children and location, but takes the
	 * children list from context.childUndecoratedLazy so it is also undecorated; origin
	 * information is not passed on.
	 */
	public common.Node evalUndecorate(final common.DecoratedNode context) {
				return new silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0(child_prodName, child_lParen, context.childUndecoratedLazy(i_children), child_rParen, anno_silver_core_location);
	}

	/**
	 * No forward exists, so evalForward below only throws.
	 */
	public boolean hasForward() {
		return false;
	}
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0 erroneously claimed to forward");
	}

	/**
	 * Backed by a shared table sized from NAST_c's inherited count.
	 */
	public common.Lazy getForwardInheritedAttributes(final int index) { 
			return forwardInheritedAttributes[index];
	}

	public common.Lazy getLocal(final int key) { 
		return localAttributes[key];
	}

	public common.Lazy getLocalDecSite(final int key) {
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

	public String getName() {
		return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0";
	}

	/**
	 * Forces the four children in order and unifies each with its expected base type; the first
	 * failure is wrapped in a TraceException naming that child, and success always returns AST_c.
	 */
	public final common.TypeRep getType() {
		// Construct children and try to unify
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:reflect:concretesyntax:QName_t"), common.Reflection.getType(getChild_prodName())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'prodName' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0'", e);
		}

		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:reflect:concretesyntax:LParen_t"), common.Reflection.getType(getChild__G_2())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0'", e);
		}

		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:reflect:concretesyntax:ASTs_c"), common.Reflection.getType(getChild_children())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'children' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0'", e);
		}

		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:reflect:concretesyntax:RParen_t"), common.Reflection.getType(getChild__G_0())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0'", e);
		}


		return new common.BaseTypeRep("silver:reflect:concretesyntax:AST_c");
	}
	
	/**
	 * Fills the shared tables once for all instances, and it must run before any node of this form
	 * is asked for these attributes.
	 */
	static void initProductionAttributeDefinitions() {
			// unparse joins the name token's lexeme, "(", the children's unparse and ")"; for
			// lexeme "foo" and children unparse "X" the result is "foo(X)".
			synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] = new common.Lazy() {
				public final Object eval(final common.DecoratedNode context) {
					common.OriginContext originCtx = context.originCtx;
					
					return new common.StringCatter(((silver.reflect.concretesyntax.TQName_t)context.childAsIs(i_prodName)).lexeme, new common.StringCatter(new common.StringCatter("("), new common.StringCatter((common.StringCatter)context.childDecorated(i_children).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_ASTs_c), new common.StringCatter(")"))));
				}
			};

			// ast builds a nonterminalAST whose name is the lexeme; its child list and its empty
			// named list are both thunks, so the children's ast attribute is read only when the
			// list is demanded.
			synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] = new common.Lazy() {
				public final Object eval(final common.DecoratedNode context) {
					common.OriginContext originCtx = context.originCtx;
					
					return new silver.core.PnonterminalAST((new common.OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true), false, ((silver.reflect.concretesyntax.TQName_t)context.childAsIs(i_prodName)).lexeme, new common.Thunk(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							// Folds consAST over the children's ast list from the right, starting
							// from nilAST; an empty children list yields just nilAST.
							return common.Util.uncheckedCast(silver.core.Pfoldr.invoke((new common.OriginContext(context.getNode(), null)), silver.core.PconsAST.factory, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
								public final Object eval() {
									return new silver.core.PnilAST((new common.OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true), false);
								}
							}), context.childDecoratedSynthesizedLazy(i_children, Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_ASTs_c)));
						}
					}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							return new silver.core.PnilNamedAST((new common.OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true), false);
						}
					}));
				}
			};

			// errors is a collection attribute, so an existing collection object is kept and a new
			// CAerrors is created only when the slot is still empty; setBase then runs on
			// whichever object is there.
			if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] == null)
				synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);

			((common.CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(new common.Lazy() {
					public final Object eval(final common.DecoratedNode context) {
						common.OriginContext originCtx = context.originCtx;
						
						return context.childDecorated(i_children).synthesized(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c);
					}
			});
	}

	public RTTIManager.Prodleton<silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0> getProdleton() {
		return prodleton;
	}
	/**
	 * A single shared Prodleton instance is returned by every node's getProdleton.
	 */
	public final static RTTIManager.Prodleton<silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0> prodleton = new silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0.Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0> {
		public Prodleton() { }

		// Reification constructor
		public silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0 reify(final NAST origAST, final common.ConsCell rules, common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Anno names and ASTs should be parallel
			assert(annotationNames.length == annotationASTs.length);

			int iaLocation = 0;

			// Construct given type and unify
			common.TypeRep givenType = new common.BaseTypeRep("silver:reflect:concretesyntax:AST_c");
			// The requested resultType must unify with AST_c, or reify throws SilverError before
			// looking at any child.
			if(!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0 AST.");

			// Arity check for children
			if(childASTs.length != 4)
				throw new common.exceptions.SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0 expected 4 child(ren), but got " + childASTs.length + ".");

			// Arity check for annos
			String[] expectedAnnotationNames = new String[]{"silver:core:location"};
			// Arrays.equals demands exactly one annotation named silver:core:location, so a
			// missing, extra or reordered name is rejected.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0 expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

			// Reify children
			Object p_prodName = null;
			Object p_lParen;
			// Children are reified one at a time in index order 0 to 3, each against its own base
			// type; a failure is rethrown as ChildReifyTraceException carrying the child name, the
			// arity 4 and the failing index.
			try {
				p_prodName = common.Reflection.reify(rules, new common.BaseTypeRep("silver:reflect:concretesyntax:QName_t"), childASTs[0]);
				p_lParen = null;
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0", "prodName", 4, 0, e);
			}

			Object p_children;
			try {
				p_lParen = common.Reflection.reify(rules, new common.BaseTypeRep("silver:reflect:concretesyntax:LParen_t"), childASTs[1]);
				p_children = null;
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0", "_G_2", 4, 1, e);
			}

			Object p_rParen;
			try {
				p_children = common.Reflection.reify(rules, new common.BaseTypeRep("silver:reflect:concretesyntax:ASTs_c"), childASTs[2]);
				p_rParen = null;
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0", "children", 4, 2, e);
			}

			Object location;
			try {
				p_rParen = common.Reflection.reify(rules, new common.BaseTypeRep("silver:reflect:concretesyntax:RParen_t"), childASTs[3]);
				location = null;
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0", "_G_0", 4, 3, e);
			}

			// Reify annotations
			try {
				// The single annotation is reified as silver:core:Location from annotationASTs[0],
				// and its failures are wrapped with the annotation name.
				location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0", "silver:core:location", e);
			}

			// The reified values are passed through the plain constructor, so the node gets no
			// origin and isUniqueInvocation is false.
			return new silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0(p_prodName, p_lParen, p_children, p_rParen, location);
		}

		// Direct constructor
		public silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0 constructDirect(final Object[] children, final Object[] annos) {
			// Reads children positionally with no type or length checks; arrays shorter than 4
			// children or 1 annotation throw ArrayIndexOutOfBoundsException, and extra entries are
			// ignored.
			int counter = 0;
			final Object p_prodName = children[counter];
			counter++;
			final Object p_lParen = children[counter];
			counter++;
			final Object p_children = children[counter];
			counter++;
			final Object p_rParen = children[counter];
			counter++;

			// The counter is reset because annotations are read from index 0 of the separate annos
			// array.
			counter = 0;
			final Object location = annos[counter];
			counter++;

			return new silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0(p_prodName, p_lParen, p_children, p_rParen, location);
		}

		public String getName() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0";
		}

		public RTTIManager.Nonterminalton<silver.reflect.concretesyntax.NAST_c> getNonterminalton() {
			return silver.reflect.concretesyntax.NAST_c.nonterminalton;
		}

		public String getTypeUnparse() {
			// Gives the signature as text: an AST_c built from a QName_t, '(', an ASTs_c and ')'.
			return " => top::AST_c ::= prodName::QName_t '(' children::ASTs_c ')' ";
		}

		/**
		 * These counts agree with getNumberOfChildren and with the one location annotation that
		 * reify checks.
		 */
		public int getChildCount() { return 4; }
		public int getAnnoCount() { return 1; }

		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	/**
	 * invoke ignores originCtx and maps children[0..3] and annotations[0] straight to the
	 * constructor, with the same unchecked positional rules as constructDirect.
	 */
	public final static class Factory extends common.NodeFactory<silver.reflect.concretesyntax.NAST_c> {
		public Factory() {}

		public final silver.reflect.concretesyntax.NAST_c invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0(children[0], children[1], children[2], children[3], annotations[0]);
		}

		public final common.AppTypeRep getType() {
			// Builds a curried type: a function of four positional children plus the named
			// location annotation, applied in turn to QName_t, LParen_t, ASTs_c, RParen_t and
			// Location, with AST_c as the result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[]{"location"}), new common.BaseTypeRep("silver:reflect:concretesyntax:QName_t")), new common.BaseTypeRep("silver:reflect:concretesyntax:LParen_t")), new common.BaseTypeRep("silver:reflect:concretesyntax:ASTs_c")), new common.BaseTypeRep("silver:reflect:concretesyntax:RParen_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:reflect:concretesyntax:AST_c"));
		}

		public final String toString() {
			return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0";
		}
	}
	/**
	 * One shared Factory instance.
	 */
	public static final common.NodeFactory<silver.reflect.concretesyntax.NAST_c> factory = new Factory();

}
