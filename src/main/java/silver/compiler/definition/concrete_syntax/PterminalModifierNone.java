/*
 * Represents one parse-tree node of the attribute-grammar production for a TerminalModifier
 * written as 'association' '=' 'none'. It holds three child terminals as lazy values, forcing each
 * and caching the result the first time a typed getter asks for it. All attribute definitions live
 * in static arrays shared by every instance. initProductionAttributeDefinitions fills them:
 * unparse gives "association = none", the terminalModifiers collection starts from a single
 * termAssociation of "none", and errors starts empty. Those slots stay null until it runs. The
 * nested Prodleton rebuilds nodes from reflective ASTs or raw arrays, and Factory builds them from
 * child and annotation arrays.
 */
package silver.compiler.definition.concrete_syntax;

import common.Lazy;
import common.OriginContext;

import silver.compiler.definition.concrete_syntax.ast.PtermAssociation;
import silver.compiler.definition.core.TEqual_t;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.CAerrors;

public final class PterminalModifierNone extends NTerminalModifier {

	/**
	 * Child index constants run in reverse of their names: _G_2 is index 0 (the association
	 * keyword) and _G_0 is index 2 (the none keyword), matching the switch in getChild.
	 */
	public static final int i__G_2 = 0;
	public static final int i__G_1 = 1;
	public static final int i__G_0 = 2;
	public static final String[] childTypes = {
			null,
			null,
			null};
	/**
	 * The local attribute count comes from Init and sizes every per-local array below, so all of
	 * them share one index space.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_terminalModifierNone;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are indexed by the nonterminal's attribute ids and are static, so a definition
	 * stored here applies to every instance of this production.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer arrays have one slot per child, three in all. Their inner arrays are not allocated
	 * here, so a lookup returns null unless something else stores an array.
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
	 * Each child gets -1 here, one entry per child in index order.
	 */
	public static final int[] childInhContextTypeVars = new int[] {
		-1,
		-1,
		-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	/**
	 * Each child field first holds whatever the constructor received, possibly an unevaluated
	 * thunk, and is overwritten with the forced value once its getter runs.
	 */
	private Object association;
	private Object equal;
	private Object none;

	/**
	 * Valid constructor
	 * @param origin Origin information for the node (not stored)
	 * @param isUniqueInvocation Whether this is a unique invocation
	 * @param association Child node
	 * @param equal Child node
	 * @param none Child node
	 * @param silver_core_location Location of this element in source
	 */
	public PterminalModifierNone(final NOriginInfo origin, final boolean isUniqueInvocation, final Object association, final Object equal, final Object none, final Object silver_core_location) {
		// The origin argument is dropped. Only the unique-invocation flag and the location reach
		// the superclass.
		super(isUniqueInvocation, silver_core_location);
		this.association = association;
		this.equal = equal;
		this.none = none;
	}

	/**
	 * Valid constructor
	 * @param origin Origin information for the node (not stored)
	 * @param association Child node
	 * @param equal Child node
	 * @param none Child node
	 * @param silver_core_location Location of this element in source
	 */
	public PterminalModifierNone(final NOriginInfo origin, final Object association, final Object equal, final Object none, final Object silver_core_location) {
		// Chains to the main constructor with isUniqueInvocation set to false.
		this(origin, false, association, equal, none, silver_core_location);
	}

	/**
	 * Valid constructor
	 * @param isUniqueInvocation Whether this is a unique invocation
	 * @param association Child node
	 * @param equal Child node
	 * @param none Child node
	 * @param silver_core_location Location of this element in source
	 */
	public PterminalModifierNone(final boolean isUniqueInvocation, final Object association, final Object equal, final Object none, final Object silver_core_location) {
		// Chains to the main constructor with a null origin.
		this(null, isUniqueInvocation, association, equal, none, silver_core_location);
	}

	/**
	 * Valid constructor
	 * @param association Child node
	 * @param equal Child node
	 * @param none Child node
	 * @param silver_core_location Location of this element in source
	 */
	public PterminalModifierNone(final Object association, final Object equal, final Object none, final Object silver_core_location) {
		this(null, association, equal, none, silver_core_location);
	}

	public final TAssociation_kwd getChild__G_2() {
		// Forces the child through common.Util.demand and casts it to the expected terminal class.
		// A value of another type fails here with a ClassCastException.
		final TAssociation_kwd result = (TAssociation_kwd) common.Util.demand(association);
		// Writing the forced value back means later calls, and getChildLazy, see the evaluated
		// terminal instead of re-forcing the thunk.
		association = result;
		return result;
	}

	public final TEqual_t getChild__G_1() {
		final TEqual_t result = (TEqual_t) common.Util.demand(equal);
		equal = result;
		return result;
	}

	public final TNone_kwd getChild__G_0() {
		final TNone_kwd result = (TNone_kwd) common.Util.demand(none);
		none = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		final Object result;
		// Index 0 maps to the association keyword, 1 to the equals sign and 2 to the none keyword.
		// Any other index, including negatives, yields null instead of throwing.
		switch (index) {
		case 0:
			result = getChild__G_2();
			break;
		case 1:
			result = getChild__G_1();
			break;
		case 2:
			result = getChild__G_0();
			break;
		default: result = null;
		}
		return result;
	}

	@Override
	public Object getChildLazy(final int index) {
		final Object result;
		// Returns the stored child without forcing it, so the caller may get a thunk if the typed
		// getter has not run yet.
		switch (index) {
		case 0:
			result = association;
			break;
		case 1:
			result = equal;
			break;
		case 2:
			result = none;
			break;
		default: result = null;
		}
		return result;
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		final Lazy result;
		// No child of this production has a declaration site, so every index yields null.
		switch (index) {
			default: result = null;
		}
		return result;
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// The index is not range-checked: an id outside the synthesized table throws
		// ArrayIndexOutOfBoundsException, and a valid slot is null before
		// initProductionAttributeDefinitions has run.
		return PterminalModifierNone.synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return PterminalModifierNone.localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return PterminalModifierNone.childInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return PterminalModifierNone.localTransInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return PterminalModifierNone.childTransInheritedAttributes[key];
	}

	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return PterminalModifierNone.localTransDecSites[key];
	}

	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return PterminalModifierNone.childTransDecSites[key];
	}

	// This node is its own undecorated form
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return this;
	}

	@Override
	public boolean hasForward() {
		// Because hasForward returns false, evalForward should never be reached. If it is, it
		// throws an internal error.
		return false;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:concrete_syntax:terminalModifierNone erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return PterminalModifierNone.forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return PterminalModifierNone.localAttributes[key];
	}


	@Override
	public Lazy getLocalDecSite(final int key) {
		return PterminalModifierNone.localDecSites[key];
	}

	@Override
	public boolean getLocalIsForward(final int key) {
		return PterminalModifierNone.localIsForward[key];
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
		return "silver:compiler:definition:concrete_syntax:terminalModifierNone";
	}

	@Override
	public final common.TypeRep getType() {
		try {
			// Forces each child in turn and unifies its runtime type with the expected terminal
			// type. A mismatch is rethrown as a TraceException naming the child, and the node's
			// own type is always TerminalModifier.
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:Association_kwd"), common.Reflection.getType(getChild__G_2()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:concrete_syntax:terminalModifierNone'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Equal_t"), common.Reflection.getType(getChild__G_1()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:concrete_syntax:terminalModifierNone'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:None_kwd"), common.Reflection.getType(getChild__G_0()))) throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:concrete_syntax:terminalModifierNone'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifier");
	}

/**
 * Must run before any instance is decorated, since getSynthesized reads the slots it fills. Each
 * call replaces the unparse entry and overwrites the collection bases again.
 */
static void initProductionAttributeDefinitions() {
		PterminalModifierNone.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The unparse text is fixed because the production has exactly one spelling, whatever
			// its children hold.
			return new common.StringCatter("association = none");
		}};
		// The collection object is created only when the slot is empty, so one already stored,
		// with whatever it carries, is kept, and only its base is set below.
		if(PterminalModifierNone.synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] == null) {
			PterminalModifierNone.synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = new CAterminalModifiers(Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
		}
		((common.CollectionAttribute) PterminalModifierNone.synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			// The base value is a one-element list: cons of a single termAssociation, built with
			// false and the string "none", onto the empty list.
			return silver.core.Pcons.invoke(new OriginContext(context.getNode(), null),
			new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
				return new PtermAssociation(false, new common.StringCatter("none"));
			}}),
			common.ConsCell.nil
			);
		}});
		if(PterminalModifierNone.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] == null) {
			PterminalModifierNone.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
		}
		((common.CollectionAttribute) PterminalModifierNone.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return common.ConsCell.nil;
		}});

	}

	/**
	 * One shared Prodleton instance serves all reflective operations for this production and is
	 * also what getProdleton returns.
	 */
	public static final common.RTTIManager.Prodleton<PterminalModifierNone> prodleton = new Prodleton();
	public static final class Prodleton extends common.RTTIManager.Prodleton<PterminalModifierNone> {
		public Prodleton() {}

		@Override
		public PterminalModifierNone reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The annotation name and AST arrays are parallel, so their lengths must match.
			assert annotationNames.length == annotationASTs.length;
			// Location is the only annotation, so its value is read from annotationASTs at index
			// 0.
			final int ia_silver_core_location = 0;
			// Check that the return type of the function corresponds to the type that this production instantiates:
			final common.TypeRep givenType;
			givenType = new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifier");
			// Rejects the AST when the requested result type does not unify with TerminalModifier,
			// before any child is reified.
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:terminalModifierNone AST.");
			}
			// For example, an AST with 2 children fails here with "expected 3 child(ren), but got
			// 2."
			if(childASTs.length != 3) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:concrete_syntax:terminalModifierNone expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {
					"silver:core:location"};
			// Arrays.equals compares element by element, so the names must be exactly the single
			// location annotation. An extra or missing annotation is rejected.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:concrete_syntax:terminalModifierNone expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object param0 = null;
			try {
				// Each child is reified against its expected terminal type. A failure is wrapped
				// with the child's name, the child count and its position, so the trace shows
				// which of the three broke.
				param0 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:Association_kwd"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:concrete_syntax:terminalModifierNone", "_G_2", 3, 0, e);
			}
			Object param1 = null;
			try {
				param1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:concrete_syntax:terminalModifierNone", "_G_1", 3, 1, e);
			}
			Object param2 = null;
			try {
				param2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:None_kwd"), childASTs[2]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:concrete_syntax:terminalModifierNone", "_G_0", 3, 2, e);
			}
			Object param3 = null;
			try {
				// The location annotation is reified as silver:core:Location and becomes the
				// constructor's last argument.
				param3 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:terminalModifierNone", "silver:core:location", e);
			}
			final PterminalModifierNone result = new PterminalModifierNone(param0, param1, param2, param3);
			return result;
		}

		@Override
		public PterminalModifierNone constructDirect(final Object[] children, final Object[] annos) {
			// Children are read in order from the children array, then counter is reset to 0 to
			// read the single annotation. Neither array's length is checked, so a short array
			// throws ArrayIndexOutOfBoundsException.
			int counter = 0;
			final Object param0 = children[counter];
			counter++;
			final Object param1 = children[counter];
			counter++;
			final Object param2 = children[counter];
			counter++;
			counter = 0;
			final Object param3 = annos[counter];
			counter++;
			final PterminalModifierNone result = new PterminalModifierNone(param0, param1, param2, param3);
			return result;
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:concrete_syntax:terminalModifierNone";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NTerminalModifier> getNonterminalton() {
			return NTerminalModifier.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Gives the production's signature as text: the TerminalModifier result and the three
			// terminals of its concrete syntax.
			return "top::TerminalModifier ::= 'association' '=' 'none' ";
		}

		@Override
		public int getChildCount() {
			return 3;
		}

		@Override
		public int getAnnoCount() {
			return 1;
		}

		public String[] getOccursInh() {
			// Returns the occurs_inh table, which the enclosing class inherits rather than
			// declares.
			return PterminalModifierNone.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PterminalModifierNone.childTypes;
		}

		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return PterminalModifierNone.childInheritedAttributes;
		}
	}

	@Override
	public common.RTTIManager.Prodleton<PterminalModifierNone> getProdleton() {
		return prodleton;
	}

	public static final common.NodeFactory<NTerminalModifier> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NTerminalModifier> {
		public Factory() {}

		@Override
		public final NTerminalModifier invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context is ignored. Children map positionally to the three terminals, and
			// annotations[0] is the location.
			return new PterminalModifierNone(children[0], children[1], children[2], annotations[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Builds a curried type: a function of three children plus the location annotation,
			// applied in turn to the three terminal types and Location, giving TerminalModifier.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:Association_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Equal_t")), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:None_kwd")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifier"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:terminalModifierNone";
		}
	}


}
