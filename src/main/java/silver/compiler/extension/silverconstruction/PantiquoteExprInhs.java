/*
 * Represents one node of the `'$ExprInhs' '{' e::Expr '}'` production of the ExprInhs nonterminal.
 * The four children are stored lazily in instance fields; typed getters force each child on first
 * access and cache the result. The attribute tables are static, so every instance of this
 * production shares the same Lazy definitions. initProductionAttributeDefinitions fills the
 * unparse slot from child e's own unparse, and forwarding yields an empty ExprInhs that keeps the
 * decorated term's location. Factory and Prodleton build instances from plain child and annotation
 * arrays, or reify them from an AST after checking the result type, the child count and the
 * annotation names.
 */
package silver.compiler.extension.silverconstruction;

import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;

import java.util.Arrays;

import silver.core.NOriginInfo;

public final class PantiquoteExprInhs extends silver.compiler.definition.core.NExprInhs {
	/**
	 * Child slot indices follow declaration order: 0 is the antiquote token, 1 the left brace, 2
	 * is e and 3 the right brace. getChild, getChildLazy, the Factory arrays and the reify child
	 * ASTs all rely on this same order.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_e = 2;
	public static final int i__G_0 = 3;
	/**
	 * Indexed by the child slots above; only slot i_e names a type here, and the three token slots
	 * stay null.
	 */
	public static final java.lang.String childTypes[] = {null, null, "silver:compiler:definition:core:Expr", null};
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_silverconstruction_antiquoteExprInhs;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by the nonterminal's attribute counts, so attribute indices defined for ExprInhs can
	 * be used directly as array positions.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.core.NExprInhs.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.core.NExprInhs.num_syn_attrs];
	/**
	 * One row per child (4), but the static block below fills only row i_e; the other rows stay
	 * null.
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
	 * One entry per child, -1 for every child.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child field first holds whatever the constructor received, possibly an unevaluated
	 * thunk; its getter replaces it with the forced value.
	 */
	private Object childAntiquote;
	private Object childLCurly;
	private Object child_e;
	private Object childRCurly;
	static {
		// Only child e, an Expr, gets inherited and translation-attribute tables, sized by Expr's
		// own inherited and synthesized counts.
		childInheritedAttributes[i_e] = new common.Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
		childTransInheritedAttributes[i_e] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
		childTransDecSites[i_e] = new common.Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
	}
	/**
	 * Shared singletons used for reflective construction (Prodleton) and generic construction from
	 * arrays (Factory).
	 */
	public static final common.RTTIManager.Prodleton<PantiquoteExprInhs> prodleton = new Prodleton();
	public static final NodeFactory<silver.compiler.definition.core.NExprInhs> factory = new Factory();

	/**
	 * The origin argument is accepted but not stored; only the uniqueness flag and location reach
	 * the superclass.
	 */
	public PantiquoteExprInhs(final NOriginInfo origin, final boolean isUniqueInvocation, final Object antiquote, final Object lCurly, final Object e, final Object rCurly, final Object location) {
		super(isUniqueInvocation, location);
		this.childAntiquote = antiquote;
		this.childLCurly = lCurly;
		this.child_e = e;
		this.childRCurly = rCurly;
	}
	/**
	 * The shorter constructors fill in isUniqueInvocation=false and/or a null origin, then
	 * delegate here.
	 */
	public PantiquoteExprInhs(final NOriginInfo origin, final Object antiquote, final Object lCurly, final Object e, final Object rCurly, final Object location) {
		this(origin, false, antiquote, lCurly, e, rCurly, location);
	}
	public PantiquoteExprInhs(final boolean isUniqueInvocation, final Object antiquote, final Object lCurly, final Object e, final Object rCurly, final Object location) {
		this(null, isUniqueInvocation, antiquote, lCurly, e, rCurly, location);
	}
	public PantiquoteExprInhs(final Object antiquote, final Object lCurly, final Object e, final Object rCurly, final Object location) {
		this(null, antiquote, lCurly, e, rCurly, location);
	}
	/**
	 * common.Util.demand forces the stored value, then writes it back so later calls skip
	 * re-evaluation; the cast throws ClassCastException if the child is not an
	 * AntiquoteExprInhs_t.
	 */
	public final silver.compiler.extension.silverconstruction.TAntiquoteExprInhs_t getChild__G_3() {
	final silver.compiler.extension.silverconstruction.TAntiquoteExprInhs_t result = (silver.compiler.extension.silverconstruction.TAntiquoteExprInhs_t) common.Util.demand(this.childAntiquote);
	this.childAntiquote = result;
	return result;
	}
	public final silver.compiler.definition.core.TLCurly_t getChild__G_2() {
	final silver.compiler.definition.core.TLCurly_t result = (silver.compiler.definition.core.TLCurly_t) common.Util.demand(this.childLCurly);
	this.childLCurly = result;
	return result;
	}
	public final silver.compiler.definition.core.NExpr getChild_e() {
	final silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) common.Util.demand(this.child_e);
	this.child_e = result;
	return result;
	}
	public final silver.compiler.definition.core.TRCurly_t getChild__G_0() {
	final silver.compiler.definition.core.TRCurly_t result = (silver.compiler.definition.core.TRCurly_t) common.Util.demand(this.childRCurly);
	this.childRCurly = result;
	return result;
	}

	@Override
	public Object getChild(final int i) {
		// An index outside 0..3 returns null rather than throwing.
		switch (i) {
			case i__G_3: return this.getChild__G_3();
			case i__G_2: return this.getChild__G_2();
			case i_e: return this.getChild_e();
			case i__G_0: return this.getChild__G_0();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		// Unlike getChild, returns the raw stored value without forcing it, so an unevaluated
		// child stays unevaluated.
		switch (i) {
			case i__G_3: return this.childAntiquote;
			case i__G_2: return this.childLCurly;
			case i_e: return this.child_e;
			case i__G_0: return this.childRCurly;
			default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int i) {
		// No child has a decoration site, so every index returns null.
		switch (i) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
	}
	@Override
	public common.Lazy getSynthesized(final int i) {
		// Returns null for any attribute whose slot was never filled; for unparse, this happens
		// until initProductionAttributeDefinitions has run.
		return this.synthesizedAttributes[i];
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int i) {
		return this.localInheritedAttributes[i];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int i) {
		return this.childInheritedAttributes[i];
	}
	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int i) {
		return this.localTransInheritedAttributes[i];
	}
	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int i) {
		return this.childTransInheritedAttributes[i];
	}
	@Override
	public common.Lazy[] getLocalTransDecSites(final int i) {
		return this.localTransDecSites[i];
	}
	@Override
	public common.Lazy[] getChildTransDecSites(final int i) {
		return this.childTransDecSites[i];
	}

	@Override
	public common.Node evalUndecorate(common.DecoratedNode context) {
			// Rebuilds the node with child e's undecorated form taken from the decorated context,
			// while the three token children and the location annotation are reused exactly as
			// stored.
			return new silver.compiler.extension.silverconstruction.PantiquoteExprInhs(this.childAntiquote, this.childLCurly, context.childUndecoratedLazy(i_e), this.childRCurly, this.anno_silver_core_location);}
	@Override
	public boolean hasForward() {
		return true;
	}
	/**
	 * The forward is an empty ExprInhs. Its location is wrapped in a Thunk, so the decorated term
	 * is not inspected until that location is actually demanded.
	 */
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		return new silver.compiler.definition.core.PexprInhsEmpty(false, 
			new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				public final Object eval() {
					// Asks getTermThatWasDecorated for the term behind this context and reads its
					// location annotation, so the forward carries the same source location.
					return ((silver.core.Alocation)common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
				}
			}));
	}
	@Override
	public common.Lazy getForwardInheritedAttributes(final int i) {
		return this.forwardInheritedAttributes[i];
	}
	@Override
	public common.Lazy getLocal(final int i) {
		return this.localAttributes[i];
	}
	@Override
	public common.Lazy getLocalDecSite(final int i) {
		return this.localDecSites[i];
	}
	@Override
	public boolean getLocalIsForward(final int i) {
		return this.localIsForward[i];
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
	public java.lang.String getName() {
		return "silver:compiler:extension:silverconstruction:antiquoteExprInhs";
	}
	@Override
	@SuppressWarnings("unchecked")
	public final common.TypeRep getType() {
		try {
			if(!common.TypeRep.unify(
				new common.BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteExprInhs_t")
				, common.Reflection.getType(this.getChild__G_3())
			)) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of " +
					"child '_G_3'" + " of production " +
					"'silver:compiler:extension:silverconstruction:antiquoteExprInhs'", e);
		}
		try {
			if(!common.TypeRep.unify(
				new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t")
				, common.Reflection.getType(this.getChild__G_2())
			)) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of " +
					"child '_G_2'" + " of production " +
					"'silver:compiler:extension:silverconstruction:antiquoteExprInhs'", e);
		}
		try {
			if(!common.TypeRep.unify(
				new common.BaseTypeRep("silver:compiler:definition:core:Expr")
				, common.Reflection.getType(this.getChild_e())
			)) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of " +
					"child 'e'" + " of production " +
					"'silver:compiler:extension:silverconstruction:antiquoteExprInhs'", e);
		}
		try {
			if(!common.TypeRep.unify(
				new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t")
				, common.Reflection.getType(this.getChild__G_0())
			)) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of " +
					"child '_G_0'" + " of production " +
					"'silver:compiler:extension:silverconstruction:antiquoteExprInhs'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:core:ExprInhs");
	}

	public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExprInhs> {
		public Factory() { super(); }
		@Override
		public final silver.compiler.definition.core.NExprInhs invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Maps children[0..3] to antiquote, left brace, e and right brace, and annotations[0]
			// to location; originCtx is ignored and anything past those indices is not read.
			return new silver.compiler.extension.silverconstruction.PantiquoteExprInhs(children[0], children[1], children[2], children[3], annotations[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Curried type: a function of 4 positional parameters plus a named location
			// annotation, applied in turn to the four child types and Location, ending in
			// ExprInhs.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {new java.lang.String("location")}), new common.BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteExprInhs_t")), new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ExprInhs"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:silverconstruction:antiquoteExprInhs";
		}
	}


	public static final class Prodleton extends common.RTTIManager.Prodleton<PantiquoteExprInhs> {
		public Prodleton() { super(); }
		@Override
		public PantiquoteExprInhs reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Each name must pair with one AST, since annotation i is later read from
			// annotationASTs[i].
			assert annotationNames.length == annotationASTs.length;
			final int locationIndex = 0;
			common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ExprInhs");
			// unify can bind type variables in resultType, so a caller asking for a generic result
			// learns it is ExprInhs; a mismatch aborts before any child is reified.
			if(!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:silverconstruction:antiquoteExprInhs AST.");
			// Rejects any child count other than 4 before indexing childASTs[0..3].
			if(childASTs.length != 4)
				throw new common.exceptions.SilverError("Production silver:compiler:extension:silverconstruction:antiquoteExprInhs expected 4 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {
				"silver:core:location"
			};
			// The names must match exactly, in order; for example, an empty array fails, and the
			// message reports "none" as what was received.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:compiler:extension:silverconstruction:antiquoteExprInhs expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			// child declaration of '_G_3'
			Object cAntiquote = null;
			// Reifies the child against its declared type; on failure the error records the
			// production, child name, total child count 4 and this child's index, so nested reify
			// errors can be traced. The three blocks below follow the same pattern.
			try {
				cAntiquote =
					 common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquoteExprInhs_t"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteExprInhs", "_G_3", 4, 0, e);
			}
			// child declaration of '_G_2'
			Object cLCurly = null;
			try {
				cLCurly =
					 common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteExprInhs", "_G_2", 4, 1, e);
			}
			// child declaration of 'e'
			Object cE = null;
			try {
				cE =
					 common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteExprInhs", "e", 4, 2, e);
			}
			// child declaration of '_G_0'
			Object cRCurly = null;
			try {
				cRCurly =
					 common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteExprInhs", "_G_0", 4, 3, e);
			}
			// annotation declaration of 'silver:core:location'
			Object location = null;
			// The only annotation is reified as a Location from position 0, the position the name
			// check above guarantees.
			try {
				location =
					 common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:silverconstruction:antiquoteExprInhs", "silver:core:location", e);
			}
			// Uses the plain constructor, so the reified node is not a unique invocation and has
			// no origin.
			return new PantiquoteExprInhs(cAntiquote, cLCurly, cE, cRCurly, location);
		}
		@Override
		public PantiquoteExprInhs constructDirect(final Object[] children, final Object[] annos) {
			// The counter walks the children in slot order; adding or reordering children must
			// keep this order in step with getChild.
			int counter = 0;
			final Object antiquote = children[counter]; ++counter;
			final Object lCurly = children[counter]; ++counter;
			final Object e = children[counter]; ++counter;
			final Object rCurly = children[counter]; ++counter;
			// The counter is reset because annotations are numbered separately from children.
			counter = 0;final Object location = annos[counter]; ++counter;
			return new PantiquoteExprInhs(antiquote, lCurly, e, rCurly, location);
		}
		@Override
		public String getName() {
			return "silver:compiler:extension:silverconstruction:antiquoteExprInhs";
		}
		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.definition.core.NExprInhs> getNonterminalton() {
			return silver.compiler.definition.core.NExprInhs.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// The declared shape of the production; the four child slots correspond to its four
			// right-hand-side symbols.
			return "top::ExprInhs ::= '$ExprInhs' '{' e::Expr '}' ";
		}
		@Override
		public int getChildCount() {
			// Must agree with getNumberOfChildren and the length check in reify.
			return 4;
		}
		@Override
		public int getAnnoCount() {
			return 1;
		}
		public String[] getOccursInh() {
			return PantiquoteExprInhs.occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return PantiquoteExprInhs.childTypes;
		}
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PantiquoteExprInhs.childInheritedAttributes;
		}
	}

	@Override
	public common.RTTIManager.Prodleton<PantiquoteExprInhs> getProdleton() {
		return prodleton;
	}

	static void initProductionAttributeDefinitions() {
		// Installs unparse by writing into the shared static table, so this affects every
		// instance; it must run before unparse is demanded on any node. Until it runs,
		// getSynthesized returns null for this slot.
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ExprInhs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Decorates child e, takes its unparse string and wraps it in the literal prefix
				// and closing brace; if e unparses as "x + 1", the result is "$ExprInhs{x + 1}".
				// The cast assumes e's unparse is a StringCatter.
				return new StringCatter(new StringCatter("$ExprInhs{"), new StringCatter((StringCatter)context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter("}")));
			}
		};
	}

}
