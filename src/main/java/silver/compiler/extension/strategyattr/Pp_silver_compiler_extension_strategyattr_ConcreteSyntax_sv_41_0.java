/*
 * Represents the concrete-syntax node for the choice `s1 '<+' s2`, which has two StrategyExpr_c
 * children around a Choice_t token and carries one location annotation. Children arrive possibly
 * unevaluated, and the typed getters force each one and cache it. Attribute equations live in
 * static Lazy tables shared by every instance. They stay empty until
 * initProductionAttributeDefinitions fills them, so that call must come before any instance is
 * decorated. The Prodleton rebuilds instances from reflected ASTs or plain arrays, and the Factory
 * builds them from positional arguments.
 */
package silver.compiler.extension.strategyattr;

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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

/**
 * Production: silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0
 *
 */

public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0 extends NStrategyExpr_c {
	/**
	 * Positions of the children in every per-child array and switch below; the token at position 1
	 * gets no attribute tables.
	 */
	public static final int i_s1 = 0;
	public static final int i__G_1 = 1;
	public static final int i_s2 = 2;
	/**
	 * Index 1 is null, matching the token child for which the static block allocates no
	 * inherited-attribute tables.
	 */
	public static final String[] childTypes = {
		"silver:compiler:extension:strategyattr:StrategyExpr_c",
		null,
		"silver:compiler:extension:strategyattr:StrategyExpr_c"
	};
	/**
	 * Sizes every local-attribute array below, so Init must have set this count before the class
	 * initializes.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Stays unfilled because the production never forwards.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Three outer slots, one per child; only slots 0 and 2 get inner arrays, so asking for index 1
	 * yields null.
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
	 * -1 for each of the three children.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {

		// Inherited tables are sized by the nonterminal's inherited count, while the translation
		// tables are sized by its synthesized count.
		childInheritedAttributes[0] = new Lazy[num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[num_syn_attrs][];
		childTransDecSites[0] = new Lazy[num_syn_attrs];

		childInheritedAttributes[2] = new Lazy[num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[num_syn_attrs][];
		childTransDecSites[2] = new Lazy[num_syn_attrs];

	}

	/**
	 * Each field holds either a pending thunk or the value it produced; the getters overwrite it
	 * with the forced value.
	 */
	private Object child_s1;
	private Object child_G_1;
	private Object child_s2;

	/**
	 * The location annotation and the uniqueness flag go to the superclass; the three children are
	 * stored unforced.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s1, final Object c__G_1, final Object c_s2, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		child_s1 = c_s1;
		child_G_1 = c__G_1;
		child_s2 = c_s2;
	}

	/**
	 * The remaining constructors default isUniqueInvocation to false and origin to null, and all
	 * of them funnel into the first one.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0(final NOriginInfo origin, final Object c_s1, final Object c__G_1, final Object c_s2, final Object a_silver_core_location) {
		this(origin, false, c_s1, c__G_1, c_s2, a_silver_core_location);
	}
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0(final boolean isUniqueInvocation, final Object c_s1, final Object c__G_1, final Object c_s2, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_s1, c__G_1, c_s2, a_silver_core_location);
	}
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0(final Object c_s1, final Object c__G_1, final Object c_s2, final Object a_silver_core_location) {
		this(null, c_s1, c__G_1, c_s2, a_silver_core_location);
	}

	/**
	 * Util.demand forces a thunk. Writing the result back means later calls skip re-evaluation,
	 * and the cast fails if the child is not a StrategyExpr_c.
	 */
	public final NStrategyExpr_c getChild_s1() {
		NStrategyExpr_c undecChild = (NStrategyExpr_c) Util.demand(child_s1);
		child_s1 = undecChild;
		return undecChild;
	}


	/**
	 * Same force-and-cache pattern for the token child, cast to TChoice_t.
	 */
	public final TChoice_t getChild__G_1() {
		TChoice_t undecChild = (TChoice_t) Util.demand(child_G_1);
		child_G_1 = undecChild;
		return undecChild;
	}

	public final NStrategyExpr_c getChild_s2() {
		NStrategyExpr_c undecChild = (NStrategyExpr_c) Util.demand(child_s2);
		child_s2 = undecChild;
		return undecChild;
	}

	@Override
	public Object getChild(final int i) {
		// Forces the requested child; any index outside 0..2 gives null rather than an exception.
		switch (i) {
			case i_s1: return getChild_s1();
			case i__G_1: return getChild__G_1();
			case i_s2: return getChild_s2();
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		// Returns the stored object without forcing it, so the result may still be a thunk.
		switch (i) {
			case i_s1: return child_s1;
			case i__G_1: return child_G_1;
			case i_s2: return child_s2;
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int i) {
		// No child has a decoration site, so every index yields null.
		switch (i) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren()
	{
		return 3;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Index comes from Init; a slot with no equation returns null.
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int index) {
		return localInheritedAttributes[index];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int index) {
		return childInheritedAttributes[index];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int index) {
		return localTransInheritedAttributes[index];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int index) {
		return childTransInheritedAttributes[index];
	}

	@Override
	public Lazy[] getLocalTransDecSites(final int index) {
		return localTransDecSites[index];
	}
	@Override
	public Lazy[] getChildTransDecSites(final int index) {
		return childTransDecSites[index];
	}

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds an undecorated copy from the context's undecorated children. The token and
		// location are reused as stored, and the flag and origin take the defaults of the
		// four-argument constructor.
		return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0(context.childUndecoratedLazy(i_s1), child_G_1, context.childUndecoratedLazy(i_s2), anno_silver_core_location);
	}
	@Override
	public boolean hasForward()
	{
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode c) {
		// Only reachable if a caller ignores hasForward returning false.
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0 erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int index)
	{
		return localAttributes[index];
	}

	@Override
	public Lazy getLocalDecSite(final int index)
	{
		return localDecSites[index];
	}

	@Override
	public boolean getLocalIsForward(final int index)
	{
		return localIsForward[index];
	}

	@Override
	public final int getNumberOfLocalAttrs()
	{
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int index)
	{
		return occurs_local[index];
	}



	@Override
	public String getName()
	{
		return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0";
	}

	@Override
	public final TypeRep getType()
	{
		// Checks each child's runtime type against its declared type in order s1, token, s2,
		// forcing all three. A unification failure or other SilverException is wrapped in a
		// TraceException naming the child, and the node type is returned only when all three pass.
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"),
				Reflection.getType(getChild_s1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException t) {
			throw new TraceException("While constructing type of child " + "'s1'" + " of production " + "'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0'", t);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:Choice_t"),
				Reflection.getType(getChild__G_1())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException t) {
			throw new TraceException("While constructing type of child " + "'_G_1'" + " of production " + "'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0'", t);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"),
				Reflection.getType(getChild_s2())))
				throw new SilverInternalError("Unification failed.");
		} catch (SilverException t) {
			throw new TraceException("While constructing type of child " + "'s2'" + " of production " + "'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0'", t);
		}
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
	}

	static void initProductionAttributeDefinitions() {

// Parenthesizes the children's unparses around the operator: with s1 unparsing to "a" and s2 to
// "b", the result is "(a <+ b)".
synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		return new StringCatter(new StringCatter("("), new StringCatter((StringCatter)(context.childDecorated(i_s1).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c)), new StringCatter(new StringCatter(" <+ "), new StringCatter((StringCatter)(context.childDecorated(i_s2).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c)), new StringCatter(")")))));
	}
};




synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		// Builds a Pchoice with false as its flag, the children's ast attributes passed lazily,
		// this node's inherited givenGenName, and a thunk for the location. The thunk reads the
		// location annotation of the term that was decorated only when that location is demanded.
		return new Pchoice(false, context.childDecoratedSynthesizedLazy(i_s1, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), context.childDecoratedSynthesizedLazy(i_s2, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new Thunk(new Thunk.Evaluable<Object>() {
			public final Object eval() {
				return (Object)(((Alocation)(Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)))).getAnno_silver_core_location());
			}
		}));
	}
};

// Gives s1 the parent's givenGenName with "_left" appended through the String semigroup append; a
// parent name "x" gives "x_left".
childInheritedAttributes[i_s1][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter("_left")}, null);
	}
};
// The right child gets "_right" instead, so siblings never share a name. If s1 is itself this
// production, its right child receives "x_left_right".
childInheritedAttributes[i_s2][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
	public final Object eval(final DecoratedNode context) {
		OriginContext originCtx = context.originCtx;
		return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter("_right")}, null);
	}
};


	}

	/**
	 * Single shared instance returned by getProdleton for every node of this production.
	 */
	public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0> {
			@Override
			public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
				// Validates before reifying anything: the result type must unify with
				// StrategyExpr_c, there must be exactly 3 child ASTs, and the annotation names
				// must equal exactly ["silver:core:location"], with any violation raising
				// SilverError.
				assert annotationNames.length == annotationASTs.length;
				int num_annotations = 0;
				TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
				if (!TypeRep.unify(resultType, givenType))
					throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString()+" production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0 AST.");
				if (childASTs.length != 3)
					throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0 expected " + 3 + " child(ren), but got " + childASTs.length+".");
				String[] expectedAnnotationNames = new String[] { "silver:core:location" };
				if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
					throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none")+".");
				}

				Object child_s1 = null;
				try {
					// Each child is reified against its declared type. A failure is rethrown with
					// the child's name, the child count and the child's position so the trace
					// pinpoints it.
					child_s1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[0]);
				} catch (SilverException t) {
					throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0", "s1", 3, 0, t);
				}

				Object child__G_1 = null;
				try {
					child__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:Choice_t"), childASTs[1]);
				} catch (SilverException t) {
					throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0", "_G_1", 3, 1, t);
				}

				Object child_s2 = null;
				try {
					child_s2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[2]);
				} catch (SilverException t) {
					throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0", "s2", 3, 2, t);
				}

				Object anno_silver_core_location = null;
				{
					try {
						// Position 0 corresponds to the single annotation name accepted by the
						// check above.
						anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
					} catch (SilverException t) {
						throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0", "silver:core:location", t);
					}
				}
				// Uses the four-argument constructor, so the node gets a null origin and is not
				// marked as a unique invocation.
				return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0(child_s1, child__G_1, child_s2, anno_silver_core_location);

			}

			@Override
			public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0 constructDirect(final Object[] children, final Object[] annos) {
				// Reads children in declaration order s1, token, s2, then resets the counter to
				// read annotations from position 0. Arrays shorter than 3 and 1 entries throw
				// ArrayIndexOutOfBoundsException.
				int i = 0;
				Object child_s1 = children[i++];
				Object child__G_1 = children[i++];
				Object child_s2 = children[i++];
				i = 0;
				Object anno_silver_core_location = annos[i++];
				return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0(child_s1, child__G_1, child_s2, anno_silver_core_location);
			}

			@Override
			public String getName()
			{
				return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0";
			}

			@Override
			public RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton()
			{
				return NStrategyExpr_c.nonterminalton;
			}

			@Override
			public String getTypeUnparse()
			{
				// Signature text shown when reporting this production's type.
				return " => top::StrategyExpr_c ::= s1::StrategyExpr_c '<+' s2::StrategyExpr_c ";
			}

			@Override
			public int getChildCount()
			{
				// The counts agree with childTypes and with the single location annotation that
				// reify expects.
				return 3;
			}

			@Override
			public int getAnnoCount()
			{
				return 1;
			}


			public String[] getOccursInh()
			{
				// Inherited attribute names come from the nonterminal, not this production.
				return NStrategyExpr_c.occurs_inh;
			}

			@Override
			public String[] getChildTypes()
			{
				return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0.childTypes;
			}

			@Override
			public Lazy[][] getChildInheritedAttributes()
			{
				// Exposes the same static table that initProductionAttributeDefinitions fills.
				return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0.childInheritedAttributes;
			}
	}

	@Override
	public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0> getProdleton() {
		return prodleton;
	}

	/**
	 * Shared factory that builds this production from positional children and annotations.
	 */
	public static final NodeFactory<NStrategyExpr_c> factory = new Factory();

	public static final class Factory extends NodeFactory<NStrategyExpr_c> {
		
		public final NStrategyExpr_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children map positionally to s1, token and s2, and annotations[0] becomes the
			// location.
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0(children[0], children[1], children[2], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried function type built inside out: a 3-argument function with a named location
			// annotation, applied to StrategyExpr_c, Choice_t, StrategyExpr_c, then Location, and
			// finally the result StrategyExpr_c.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { "location" }), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:compiler:extension:strategyattr:Choice_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0";
		}

	}
}
