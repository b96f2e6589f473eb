/*
 * Represents the concrete syntax form someTopDown ( s ) as a StrategyExpr_c tree node with four
 * children: the keyword token, the left parenthesis, the inner strategy s and the right
 * parenthesis, plus a location annotation. Children are stored as values that may still be
 * unforced, and the typed getters force them on first access and cache the result back into the
 * field. Attribute equations live in static Lazy tables indexed by attribute number, and those
 * entries stay null until initProductionAttributeDefinitions fills the unparse and ast equations
 * and the givenGenName equation for child s. The Prodleton and Factory build instances from ASTs
 * or raw arrays, and every construction path ends in the full constructor.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

/**
 * Production for
 * <code>top::StrategyExpr_c ::= 'someTopDown' '(' s::StrategyExpr_c ')'</code>
 * from ConcreteSyntax.sv:167:0.
 */
public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0 extends NStrategyExpr_c {

	/**
	 * Child positions used by getChild, getChildLazy and the per-child tables; the order matches
	 * the source form, so i_s = 2 is the inner strategy and the only child that gets attribute
	 * tables.
	 */
	public static final int i__G_3 = 0;
	public static final int i__G_2 = 1;
	public static final int i_s = 2;
	public static final int i__G_0 = 3;

	/**
	 * One entry per child position, with null for the three terminal tokens and the nonterminal's
	 * full name for s at position 2.
	 */
	public static final String[] childTypes = {
		null, // (builtin type) Term
		null, // (builtin type) Term
		"silver:compiler:extension:strategyattr:StrategyExpr_c",
		null // (builtin type) Term
	};


	/**
	 * The size comes from a count kept in Init, and it sizes every local-attribute table below;
	 * occurs_local supplies the names that getNameOfLocalAttr returns.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0;
	public static final String[] occurs_local = new String[num_local_attrs];


	/**
	 * Returned by getForwardInheritedAttributes, but hasForward is false, so no forward ever reads
	 * these entries.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr_c.num_inh_attrs];

	/**
	 * Indexed by the attribute numbers kept in Init; only the unparse and ast slots get equations,
	 * in initProductionAttributeDefinitions.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr_c.num_syn_attrs];
	/**
	 * Four slots, one per child, but only slot 2 is allocated below, so asking for the tables of a
	 * token child returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
	public static final Lazy[][] childTransDecSites = new Lazy[4][];
	static {{
		// Inherited equations are sized by the inherited-attribute count, while the translation
		// tables are sized by the synthesized count, with one row per synthesized attribute of s.
		childInheritedAttributes[2] = new Lazy[NStrategyExpr_c.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[NStrategyExpr_c.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[NStrategyExpr_c.num_syn_attrs];
	}}

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];	public static final boolean[] localIsForward = new boolean[num_local_attrs];	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	/**
	 * Every child gets -1 here, one entry for each of the four positions.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1 };

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	
	/**
	 * Each of these holds either an unforced value or, once a typed getter has run, the forced
	 * value that the getter stored back.
	 */
	private Object childSomeTopDown;
	private Object childLParen;
	private Object childS;
	private Object childRParen;
	/**
	 * Construct a new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0 object with full arguments.
	 *
	 * @param isUniqueInvocation This specifies if the invocation only occurs exactly once.

	 * @param childSomeTopDown The value of the '_G_3' child.
	 * @param childLParen The value of the '_G_2' child.
	 * @param childS The value of the 's' child.
	 * @param childRParen The value of the '_G_0' child.
	 * @param location The value of the 'location' annotation.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0(final NOriginInfo origin, final boolean isUniqueInvocation,
	
		final Object childSomeTopDown,
		final Object childLParen,
		final Object childS,
		final Object childRParen,

		final Object location
	) {
		// Only the uniqueness flag and the location go to the superclass; the four children are
		// kept in this class's fields.
		super(isUniqueInvocation, location);

		
		this.childSomeTopDown = childSomeTopDown;
		this.childLParen = childLParen;
		this.childS = childS;
		this.childRParen = childRParen;
	}

	/** Construct a new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0 object. Potentially not unique invocation. */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0(final NOriginInfo origin, 

		final Object childSomeTopDown,
		final Object childLParen,
		final Object childS,
		final Object childRParen,

		final Object location
	) {
		// Defaults the uniqueness flag to false and passes every other argument through unchanged.
		this(origin, false,

			childSomeTopDown,
			childLParen,
			childS,
			childRParen,

			location);
	}

	/** Construct a new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0 object with unknown origin info. */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0(final boolean isUniqueInvocation, 

		final Object childSomeTopDown,
		final Object childLParen,
		final Object childS,
		final Object childRParen,

		final Object location
	) {
		// Passes a null origin so that all origin handling stays in the full constructor.
		this(null, isUniqueInvocation,

			childSomeTopDown,
			childLParen,
			childS,
			childRParen,

			location);
	}

	/**
	 * Construct a new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0 object. Not a unique invocation and unknown origin info.
	 *
	 * @param childSomeTopDown The value of the '_G_3' child.
	 * @param childLParen The value of the '_G_2' child.
	 * @param childS The value of the 's' child.
	 * @param childRParen The value of the '_G_0' child.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0(
		
		final Object childSomeTopDown,
		final Object childLParen,
		final Object childS,
		final Object childRParen,

		final Object location
	) {
		// Chains through the origin-taking overload with a null origin, which in turn sets the
		// uniqueness flag to false.
		this(null, 

			childSomeTopDown,
			childLParen,
			childS,
			childRParen,

			location);
	}

	public final  TSomeTopDown_t getChild__G_3() { 
	// Util.demand forces the stored value, and writing it back means later calls skip the forcing;
	// the cast throws ClassCastException if the child is not the expected token type.
	TSomeTopDown_t result = (TSomeTopDown_t)common.Util.demand(childSomeTopDown);
	childSomeTopDown = result;
	return result;
 }
	public final  TLParen_t getChild__G_2() { 
	TLParen_t result = (TLParen_t)common.Util.demand(childLParen);
	childLParen = result;
	return result;
 }
	public final  NStrategyExpr_c getChild_s() { 
	NStrategyExpr_c result = (NStrategyExpr_c)common.Util.demand(childS);
	childS = result;
	return result;
 }
	public final  TRParen_t getChild__G_0() { 
	TRParen_t result = (TRParen_t)common.Util.demand(childRParen);
	childRParen = result;
	return result;
 }
	/**
	 * Cases follow the i_ constants, so getChild(i_s) forces and returns the inner strategy; any
	 * index outside 0 to 3 gives null rather than an exception.
	 */
	public final Object getChild(final int index) {
		switch(index) {

			case 0 : {
				return getChild__G_3();
			}

			case 1 : {
				return getChild__G_2();
			}

			case 2 : {
				return getChild_s();
			}

			case 3 : {
				return getChild__G_0();
			}

			default : {
				return null;
			}
		}
	}
	/**
	 * Returns the raw field without forcing it, so the result is a pending value until the
	 * matching typed getter has run and a forced value after that.
	 */
	public final Object getChildLazy(final int index) {
		switch(index) {

			case 0 : {
				return childSomeTopDown;
			}

			case 1 : {
				return childLParen;
			}

			case 2 : {
				return childS;
			}

			case 3 : {
				return childRParen;
			}

			default : {
				return null;
			}
		}
	}
	/**
	 * No child has a decoration site here, so every index, valid or not, yields null.
	 */
	public final common.Lazy getChildDecSite(final int index) {
		switch(index) {

			default : {
				return null;
			}
		}
	}
	public final int getNumberOfChildren() {
		return 4;
	}

	/**
	 * A null result means this production has no equation for that attribute; no bounds check is
	 * made beyond the array's own.
	 */
	public final common.Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public final common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public final common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public final common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	public final common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	public final common.Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	public final common.Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	/**
	 * The copy reuses the three token children and the location as they are, but takes s from the
	 * context's undecorated view, so the new node holds a plain term in that position rather than
	 * the decorated child.
	 */
	public final common.Node evalUndecorate(final common.DecoratedNode context) {
		return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0(
		
	childSomeTopDown,
	childLParen,
			context.childUndecoratedLazy(i_s),
	childRParen,
		
			this.anno_silver_core_location);
	}
	/**
	 * Returning false tells callers never to ask for a forward, which is why evalForward only
	 * throws.
	 */
	public final boolean hasForward() {
		return false;
	}

	public final common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0 erroneously claimed to forward");
		}	public final common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public final common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public final boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	public final String getName() {
		return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0";
	}
	/**
	 * Forces the children in order 0 to 3 and unifies each runtime type with the expected base
	 * type. The first mismatch raises SilverInternalError, which is wrapped in a TraceException
	 * naming the child, so any later child is never forced; when all four match, the node's type
	 * StrategyExpr_c is returned.
	 */
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:SomeTopDown_t"), Reflection.getType(getChild__G_3()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(getChild_s()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
	}
	public final common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0> getProdleton() {
		return prodleton;
	}
	/**
	 * A single shared instance, which getProdleton returns for every node of this production.
	 */
	public static final common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0> prodleton = new Prodleton();

	public static final class Prodleton extends common.RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0> {
		public Prodleton() {}

		/**
		 * Checks the requested type, the child count and the annotation names before reifying
		 * anything, so a malformed AST fails with a SilverError and no child work is done.
		 */
		public final Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0 reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);

			final int locationIndex = 0;

			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
			// Unifying against resultType lets a type with open variables be bound to
			// StrategyExpr_c; a concrete, different type fails here.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0 AST.");
			}
			// For example, an AST carrying three children is rejected with the message ending in
			// "expected 4 child(ren), but got 3."
			if (childASTs.length != 4) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0 expected 4 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = new String[1];
			expectedAnnotationNames[locationIndex] = "silver:core:location";

			// Arrays.equals needs the same length and order, so the names must be exactly the
			// single location name; an empty names array fails and is reported through
			// namesToString with the "none" wording.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0 expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}

			// Set to null up front so that each variable is definitely assigned before the try
			// blocks below fill it.
			Object childSomeTopDown = null;Object childLParen = null;Object childS = null;Object childRParen = null;Object location = null;

			// Each child is reified against its expected type in position order; a failure is
			// rethrown with the child's name, the total of 4 and its position, so the first bad
			// child stops the rest.
			try {
				childSomeTopDown = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:SomeTopDown_t"), childASTs[0]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0", "_G_3", 4, 0, e);
			}

			try {
				childLParen = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0", "_G_2", 4, 1, e);
			}

			try {
				childS = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[2]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0", "s", 4, 2, e);
			}

			try {
				childRParen = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0", "_G_0", 4, 3, e);
			}

			try {
				// The annotation is reified as a Location, and a failure is wrapped with the
				// annotation's full name rather than a position.
				location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0", "silver:core:location", e);
			}

			// Uses the constructor with no uniqueness flag and no origin, so the reified node is
			// not marked as a unique invocation.
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0(

			childSomeTopDown, childLParen, childS, childRParen,

			location);
		}

		/**
		 * Performs no checks: the array must hold the children in source order (keyword, left
		 * parenthesis, s, right parenthesis), and one shorter than four throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public final Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0 constructDirect(final Object[] children, final Object[] annos) {
			// Children
			int counter = 0;

			final Object childSomeTopDown = children[counter];
			counter++;

			final Object childLParen = children[counter];
			counter++;

			final Object childS = children[counter];
			counter++;

			final Object childRParen = children[counter];
			counter++;

			// Annotations
			counter = 0;

			final Object location = annos[counter];
			counter++;

			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0(

			childSomeTopDown, childLParen, childS, childRParen,

			location);
		}

		public final String getName() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0";
		}

		public final common.RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
			return NStrategyExpr_c.nonterminalton;
		}

		public final String getTypeUnparse() {
			return " => top::StrategyExpr_c ::= 'someTopDown' '(' s::StrategyExpr_c ')' ";
		}

		public final int getChildCount() {
			return 4;
		}

		public final int getAnnoCount() {
			return 1;
		}

		public final String[] getOccursInh() {
			return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0.occurs_inh;
		}

		public final String[] getChildTypes() {
			return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0.childTypes;
		}

		public final Lazy[][] getChildInheritedAttributes() {
			return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0.childInheritedAttributes;
		}
	}

	public static final NodeFactory<NStrategyExpr_c> factory = new Factory();

	public static final class Factory extends NodeFactory<NStrategyExpr_c> {
		public Factory() {}

		/**
		 * Maps children by position, with the labels matching the i_ constants, and reads only the
		 * first annotation as the location; originCtx is not used in building the node.
		 */
		public final NStrategyExpr_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0(

			children[0], // _G_3
			children[1], // _G_2
			children[2], // s
			children[3], // _G_0
			annotations[0]);
		}

		public final AppTypeRep getType() {
			// A curried type: a four-parameter function with a named location annotation is
			// applied to each child type in order, then to Location, and finally to the result
			// type StrategyExpr_c.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}),
				new BaseTypeRep("silver:compiler:extension:strategyattr:SomeTopDown_t")),
				new BaseTypeRep("silver:compiler:definition:core:LParen_t")),
				new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")),
				new BaseTypeRep("silver:compiler:definition:core:RParen_t")),
				new BaseTypeRep("silver:core:Location")),
				new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
		}

		public final String toString() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0";
		}
	}
	static final void initProductionAttributeDefinitions() {
		// Concatenates the keyword text, the unparse of s and a closing parenthesis; for example,
		// if s unparses to "id", this gives "someTopDown(id)", with no spaces added around the
		// parentheses.
		synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;

				return
				new StringCatter(new StringCatter("someTopDown("), new StringCatter((StringCatter)context.childDecorated(i_s).synthesized(
						silver.compiler.extension.strategyattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter(")")));
			}
		};

		// Builds the abstract PsomeTopDown node from the ast of s, the givenGenName this node
		// inherits and its location, all three passed as deferred values, so nothing is computed
		// until the new node needs it.
		synthesizedAttributes[silver.compiler.extension.strategyattr.Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;

				// The false marks the new node as not a unique invocation, and the child's ast is
				// read through a lazy handle instead of being forced here.
				return			new PsomeTopDown(
				false,
					context.childDecoratedSynthesizedLazy(i_s, silver.compiler.extension.strategyattr.Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),
				
					context.contextInheritedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),

												new common.Thunk<Object>(
							new common.Thunk.Evaluable<Object>() {
								// Recovers the location annotation from the term that was
								// decorated to give this context, and the enclosing thunk delays
								// that lookup until the location is actually asked for.
								public final Object eval() {
									return 
											((silver.core.Alocation)(PgetTermThatWasDecorated.invoke(
												new common.OriginContext(context.getNode(), null),
											((DecoratedNode)context)))).getAnno_silver_core_location();
								}
							}
						)

				);
			}
		};

		// Initialize inherited attribute on child
		childInheritedAttributes[2][silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() {
			// Gives s a name built from this node's own givenGenName through the String semigroup
			// append; for example, an inherited "foo" becomes "foo_someTopDown_arg", so each
			// nesting level adds one more suffix.
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;

				return			(new silver.core.Isilver_core_Semigroup_String()).getMember_append().
				
					invoke(
					new common.OriginContext(context.getNode(), null), new Object[] {
				
					context.contextInheritedLazy(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c),
			
			new StringCatter("_someTopDown_arg")
			}, null);
			}
		};
	}
}
