/*
 * Defines the tree node for the Silver expression `s1 <+ s2`, which holds two expression children
 * around a choice-operator token and carries a source location annotation. Children are stored
 * unevaluated and forced on first access, and the forced value then replaces the stored one. The
 * node forwards to a call of the function named silver:rewrite:choice, passing the two undecorated
 * operands as a list, so most attributes come from that forwarded call. The node defines only one
 * attribute itself: the unparse string. The nested Prodleton rebuilds the node from a generic AST
 * with type, arity and annotation checks, and Factory builds it from plain positional arrays.
 */
package silver.compiler.extension.rewriting;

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
import common.exceptions.SilverInternalError;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PmkStrFunctionInvocation;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;

public final class PchoiceOperator extends NExpr {

	/**
	 * Child indexes used by every switch, array and context lookup below; the token child sits
	 * between the two operands, so s2 is index 2.
	 */
	public static final int i_s1 = 0;
	public static final int i__G_1 = 1;
	public static final int i_s2 = 2;
	/**
	 * The token child has a null entry because it is a terminal rather than a nonterminal type.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_rewriting_choiceOperator;
	/**
	 * Sized by a count from the grammar's Init class; it stays empty unless that count is nonzero.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * Per-child attribute tables of length 3, indexed by the child constants above; only slots 0
	 * and 2 are filled, so slot 1 for the token stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	static {
		childInheritedAttributes[0] = new Lazy[num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[num_syn_attrs][];
		childTransDecSites[0] = new Lazy[num_syn_attrs];
		childInheritedAttributes[2] = new Lazy[num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[num_syn_attrs][];
		childTransDecSites[2] = new Lazy[num_syn_attrs];
	}
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

	/**
	 * One entry per child, each -1.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Shared singletons: the prodleton serves reflective reification and the factory serves
	 * positional construction.
	 */
	public static final RTTIManager.Prodleton<PchoiceOperator> prodleton = new Prodleton();
	public static final NodeFactory<NExpr> factory = new Factory();

	// Constructor
	public PchoiceOperator(final NOriginInfo origin, final boolean isUniqueInvocation , final Object c_s1, final Object c__G_1, final Object c_s2, final Object a_silver_core_location) {
		// The origin argument is not stored by this constructor; the other three constructors all
		// delegate here.
		super(isUniqueInvocation, a_silver_core_location);
		child_s1 = c_s1;
		child__G_1 = c__G_1;
		child_s2 = c_s2;
	}
	// Constructors
	public PchoiceOperator(final NOriginInfo origin, final Object c_s1, final Object c__G_1, final Object c_s2, final Object a_silver_core_location) {
		this(origin, false, c_s1, c__G_1, c_s2, a_silver_core_location);
	}
	public PchoiceOperator(final boolean isUniqueInvocation, final Object c_s1, final Object c__G_1, final Object c_s2, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_s1, c__G_1, c_s2, a_silver_core_location);
	}
	public PchoiceOperator(final Object c_s1, final Object c__G_1, final Object c_s2, final Object a_silver_core_location) {
		this(null, c_s1, c__G_1, c_s2, a_silver_core_location);
	}

	/**
	 * Forces the possibly lazy child and caches the result in the field, so later calls skip
	 * re-evaluation.
	 */
	public final NExpr getChild_s1() {
		final NExpr result = (NExpr) Util.demand(child_s1);
		child_s1 = result;
		return result;
	}

	/**
	 * Same force-and-cache pattern; the cast fails with ClassCastException if the stored value is
	 * not a Choice_t token.
	 */
	public final TChoice_t getChild__G_1() {
		final TChoice_t result = (TChoice_t) Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}

	public final NExpr getChild_s2() {
		final NExpr result = (NExpr) Util.demand(child_s2);
		child_s2 = result;
		return result;
	}

	// Access and transform the children
	@Override
	public Object getChild(final int index) {
		// An index outside 0 to 2 yields null rather than an exception.
		switch(index) {
			case i_s1: return getChild_s1();
			case i__G_1: return getChild__G_1();
			case i_s2: return getChild_s2();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored value without forcing it, so it may still be a thunk.
		switch(index) {
			case i_s1: return child_s1;
			case i__G_1: return child__G_1;
			case i_s2: return child_s2;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int i) {
		// There are no cases, so this returns null for every index.
		switch(i) {
			default: return null;
		}
	}
	private Object child_s1;
	private Object child__G_1;
	private Object child_s2;

	@Override
	public final int getNumberOfChildren() {
		return 3;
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
		// Rebuilds the node from the undecorated forms of both operands, while the token and
		// location are reused unchanged.
		return new PchoiceOperator(context.childUndecoratedLazy(i_s1), child__G_1, context.childUndecoratedLazy(i_s2), anno_silver_core_location);
	}

	@Override
	public boolean hasForward() {
		return true;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// The forward is a function call: its location comes from the original term, its name is
		// the string literal, and its argument list is built lazily.
		return PmkStrFunctionInvocation.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
			// Reads the location annotation of the term that was decorated, not of this node
			// object directly.
			return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
		}}), new StringCatter("silver:rewrite:choice"), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
			// Builds the two-element argument list [s1, s2] from undecorated operands, with the
			// tail thunked so s2 is only touched when the list is walked.
			return Pcons.invoke(new OriginContext(context.getNode(), null), Thunk.transformUndecorate(context.childDecoratedLazy(i_s1)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
				// The list ends at nil after s2, so the call always receives exactly two
				// arguments.
				return Pcons.invoke(new OriginContext(context.getNode(), null), Thunk.transformUndecorate(context.childDecoratedLazy(i_s2)), ConsCell.nil);
			}}));
		}}));
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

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
		return "silver:compiler:extension:rewriting:choiceOperator";
	}

	@Override
	public final TypeRep getType() {
		try {
			// Each child is unified with its declared type in order s1, token, s2; any failure is
			// wrapped in a TraceException that names the failing child.
			if ( !TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_s1())) )
				throw new SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 's1' of production 'silver:compiler:extension:rewriting:choiceOperator'", e);
		}
		try {
			if ( !TypeRep.unify(new BaseTypeRep("silver:compiler:extension:rewriting:Choice_t"), Reflection.getType(getChild__G_1())) )
				throw new SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:rewriting:choiceOperator'", e);
		}
		try {
			if ( !TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_s2())) )
				throw new SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 's2' of production 'silver:compiler:extension:rewriting:choiceOperator'", e);
		}
		// The result type is always Expr, whatever the children unified to.
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}

	static void initProductionAttributeDefinitions() {
		// unparse is "(" ++ s1.unparse ++ " <+ " ++ s2.unparse ++ ")"
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final DecoratedNode context) {
			// Builds the unparse text by nesting string concatenations. For example, operand
			// unparses "a" and "b" give "(a <+ b)", and the parentheses keep the text unambiguous
			// when the result is nested.
			final OriginContext originCtx = context.originCtx;
			return new StringCatter(new StringCatter("("), new StringCatter((StringCatter) context.childDecorated(i_s1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(new StringCatter(" <+ "), new StringCatter((StringCatter) context.childDecorated(i_s2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(")")))));
		}};
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PchoiceOperator> {

		@Override
		public PchoiceOperator reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Names and ASTs pair up by position, so the two arrays must have equal length.
			assert annotationNames.length == annotationASTs.length;
			int ia_silver_core_location = 0;
			{ // Type compatibility check
				final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
				// The requested result type must unify with Expr, or reification stops before any
				// children are examined.
				if ( !TypeRep.unify(resultType, givenType) )
					throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() +" production silver:compiler:extension:rewriting:choiceOperator AST.");
			}
			// Look for wrong number of children in the input
			if (childASTs.length != 3)
				throw new common.exceptions.SilverError("Production silver:compiler:extension:rewriting:choiceOperator expected 3 child(ren), but got " + childASTs.length+ ".");
			// Check to make sure we got all the annotations we expected and no more
			String[] expectedAnnotationNames = { "silver:core:location" };
			// The comparison is exact and ordered, so a missing, extra or misnamed annotation is
			// rejected.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:compiler:extension:rewriting:choiceOperator expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			// Reify children
			Object c_s1 = null;
			try {
				// Each child is reified against its declared type, and errors are rewrapped with
				// the production name, child name, arity 3 and the child's position.
				c_s1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:choiceOperator", "s1", 3, 0, e);
			}
			Object c__G_1 = null;
			try {
				// The middle AST is reified as the Choice_t token type, so the operator token is
				// rebuilt from the AST rather than synthesized here.
				c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:rewriting:Choice_t"), childASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:choiceOperator", "_G_1", 3, 1, e);
			}
			Object c_s2 = null;
			try {
				c_s2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:rewriting:choiceOperator", "s2", 3, 2, e);
			}
			// Reify annotations
			Object a_silver_core_location = null;
			try {
				// Index 0 is safe here because the name check above guarantees exactly one
				// annotation.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:rewriting:choiceOperator", "silver:core:location", e);
			}
			// Construct and return the node.
			return new PchoiceOperator(c_s1, c__G_1, c_s2, a_silver_core_location);
		}

		@Override
		public PchoiceOperator constructDirect(final Object[] children, final Object[] annos) {
			// Position of the next element to take from the arrays
			int counter;
			// Take the children
			counter = 0;
			// Reads children positionally in the order s1, token, s2, with no length or type
			// checks.
			final Object c_s1 = children[counter];
			counter++;
			final Object c__G_1 = children[counter];
			counter++;
			final Object c_s2 = children[counter];
			counter++;

			// Take the annotations
			counter = 0;
			// The counter resets to 0 because annotations come from a separate array; location is
			// its only entry.
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new PchoiceOperator(c_s1, c__G_1, c_s2, a_silver_core_location);
		}

		public String getName() {
			return "silver:compiler:extension:rewriting:choiceOperator";
		}

		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
			return NExpr.nonterminalton;
		}

		public String getTypeUnparse() {
			// The human-readable signature used in reflection messages; the token appears as the
			// literal '<+'.
			return "top::Expr ::= s1::Expr '<+' s2::Expr ";
		}

		public int getChildCount() {
			return 3;
		}

		public int getAnnoCount() {
			return 1;
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}

		public String[] getChildTypes() {
			return childTypes;
		}

		
		/**
		 * Exposes the same shared static table that the node instances return per child.
		 */
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}

	@Override
	public RTTIManager.Prodleton<PchoiceOperator> getProdleton() { return prodleton; }

	public static final class Factory extends NodeFactory<NExpr> {
		@Override
		public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Like constructDirect, this takes children by position and ignores the origin
			// context.
			return new PchoiceOperator(children[0], children[1], children[2], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried type from the inside out: a function with 3 positional children and a named
			// location annotation, applied to Expr, Choice_t, Expr, then Location, returning Expr.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:extension:rewriting:Choice_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:rewriting:choiceOperator";
		}
	}

}
