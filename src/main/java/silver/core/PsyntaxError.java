/*
 * Builds and describes syntaxError nodes of ParseError, each holding four lazily stored children:
 * a message string, a Location node and two lists of strings. The getChild_ methods force one
 * child at a time and cache the forced value back into its field, while getType forces all four
 * and checks each against its declared type. Nodes are created by the constructors, by
 * Factory.invoke, by Prodleton.constructDirect, or by Prodleton.reify, which checks an AST's shape
 * and reifies each child before constructing. The attribute tables are static and shared by every
 * node, and the static block fills child tables only for the location child, sized from NLocation.
 */
package silver.core;

/**
 * Production syntaxError of ParseError: the parser's message, where it stopped, the names of the terminals it expected there,
 * and the names of the terminals that matched the text it found instead.
 */
public final class PsyntaxError extends NParseError {

	public static final int i_message = 0;
	public static final int i_location = 1;
	public static final int i_expectedTerminals = 2;
	public static final int i_matchedTerminals = 3;
	/**
	 * Declared nonterminal type per child, in index order; null marks the three children that are
	 * not nonterminals, the String and the two [String] lists.
	 */
	public static final String[] childTypes = { null, "silver:core:Location", null, null };

	public static final int num_local_attrs = Init.count_local__ON__silver_core_syntaxError;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Indexed by attribute number and shared by all syntaxError nodes, so whatever is stored here
	 * applies to every instance.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[4][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[4][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	/**
	 * Per local attribute, whether it is a forward; read by getLocalIsForward.
	 */
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	/**
	 * One entry per child, in the order of the i_ indexes.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Children of nonterminal type get inherited-attribute tables sized from their own nonterminal.
		childInheritedAttributes[i_location] = new common.Lazy[NLocation.num_inh_attrs];
		// The two trans tables get one row per synthesized attribute of Location, unlike the plain
		// table above, which is sized by Location's inherited count.
		childTransInheritedAttributes[i_location] = new common.Lazy[NLocation.num_syn_attrs][];
		childTransDecSites[i_location] = new common.Lazy[NLocation.num_syn_attrs];
	}

	private Object child_message;
	private Object child_location;
	private Object child_expectedTerminals;
	private Object child_matchedTerminals;

	public PsyntaxError(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_message, final Object c_location, final Object c_expectedTerminals, final Object c_matchedTerminals) {
		// ParseError is not tracked, so the origin is accepted for a uniform signature and not stored.
		super(isUniqueInvocation);
		this.child_message = c_message;
		this.child_location = c_location;
		this.child_expectedTerminals = c_expectedTerminals;
		this.child_matchedTerminals = c_matchedTerminals;
	}

	/**
	 * Defaults isUniqueInvocation to false.
	 */
	public PsyntaxError(final NOriginInfo origin, final Object c_message, final Object c_location, final Object c_expectedTerminals, final Object c_matchedTerminals) {
		this(origin, false, c_message, c_location, c_expectedTerminals, c_matchedTerminals);
	}

	/**
	 * Passes a null origin to the six-argument constructor.
	 */
	public PsyntaxError(final boolean isUniqueInvocation, final Object c_message, final Object c_location, final Object c_expectedTerminals, final Object c_matchedTerminals) {
		this(null, isUniqueInvocation, c_message, c_location, c_expectedTerminals, c_matchedTerminals);
	}

	/**
	 * Goes through the NOriginInfo overload, so isUniqueInvocation ends up false.
	 */
	public PsyntaxError(final Object c_message, final Object c_location, final Object c_expectedTerminals, final Object c_matchedTerminals) {
		this((NOriginInfo) null, c_message, c_location, c_expectedTerminals, c_matchedTerminals);
	}

	public final common.StringCatter getChild_message() {
		// Forces the message and stores the result back, so later calls and getChildLazy(0) see
		// the forced value; the three getters below follow the same pattern.
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_message);
		child_message = result;
		return result;
	}

	public final NLocation getChild_location() {
		// The forced value is cast to NLocation, so a value of any other type fails here with
		// ClassCastException.
		final NLocation result = (NLocation) common.Util.demand(child_location);
		child_location = result;
		return result;
	}

	public final common.ConsCell getChild_expectedTerminals() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_expectedTerminals);
		child_expectedTerminals = result;
		return result;
	}

	public final common.ConsCell getChild_matchedTerminals() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_matchedTerminals);
		child_matchedTerminals = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_message();
		case 1:
			return getChild_location();
		case 2:
			return getChild_expectedTerminals();
		case 3:
			return getChild_matchedTerminals();
		// Indexes outside 0 to 3 yield null.
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_message;
		case 1:
			return child_location;
		case 2:
			return child_expectedTerminals;
		case 3:
			return child_matchedTerminals;
		default:
			return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// Every index yields null.
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 4;
	}

	@Override
	public common.Lazy getSynthesized(final int index) {
		// Reads the static table shared by all syntaxError nodes; an index outside the table
		// throws ArrayIndexOutOfBoundsException.
		return synthesizedAttributes[index];
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	@Override
	public common.Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		// Children of nonterminal type are rebuilt undecorated; the others are kept as they are.
		return new PsyntaxError((NOriginInfo) null, child_message, context.childUndecoratedLazy(i_location), child_expectedTerminals, child_matchedTerminals);
	}

	@Override
	public boolean hasForward() {
		// Returns false, which is why evalForward below only throws instead of building a node.
		return false;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:core:syntaxError erroneously claimed to forward");
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		// Looks up the static table even though the production has no forward.
		return forwardInheritedAttributes[index];
	}

	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public common.Lazy getLocalDecSite(final int key) {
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
		return "silver:core:syntaxError";
	}

	@Override
	public final common.TypeRep getType() {
		try {
			// Each of the four blocks forces one child through its getter and unifies that value's
			// runtime type with the declared one, so getType evaluates every lazy child in index
			// order and the first failing child stops the rest.
			if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_message()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			// Only a SilverException is caught and rewrapped with the child's name; any other
			// exception passes through unchanged.
			throw new common.exceptions.TraceException("While constructing type of child 'message' of production 'silver:core:syntaxError'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:core:Location"), common.Reflection.getType(getChild_location()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'location' of production 'silver:core:syntaxError'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), common.Reflection.getType(getChild_expectedTerminals()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'expectedTerminals' of production 'silver:core:syntaxError'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), common.Reflection.getType(getChild_matchedTerminals()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'matchedTerminals' of production 'silver:core:syntaxError'", e);
		}
		// Once all four children have checked out, the result is the fixed base type ParseError.
		return new common.BaseTypeRep("silver:core:ParseError");
	}

	static void initProductionAttributeDefinitions() {
	}

	public static final common.RTTIManager.Prodleton<PsyntaxError> prodleton = new Prodleton();

	public static final class Prodleton extends common.RTTIManager.Prodleton<PsyntaxError> {

		@Override
		public PsyntaxError reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when assertions are enabled; the two annotation arrays must be
			// parallel.
			assert (annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:core:ParseError");
			// Rejects a requested type that does not unify with ParseError before the children are
			// looked at.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:syntaxError AST.");
			}
			// A wrong child count is reported before the annotations are checked.
			if (childASTs.length != 4) {
				throw new common.exceptions.SilverError("Production silver:core:syntaxError expected 4 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			// The expected list is empty, so any annotation name makes the arrays differ and is
			// rejected.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:core:syntaxError expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_message = null;
			try {
				// Each child is reified against its declared type in index order; a failure is
				// rethrown as ChildReifyTraceException carrying the production name, the child
				// name, the child count 4 and the child index, and later children are not
				// attempted.
				c_message = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:syntaxError", "message", 4, 0, e);
			}
			Object c_location = null;
			try {
				c_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), childASTs[1]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:syntaxError", "location", 4, 1, e);
			}
			Object c_expectedTerminals = null;
			try {
				c_expectedTerminals = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), childASTs[2]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:syntaxError", "expectedTerminals", 4, 2, e);
			}
			Object c_matchedTerminals = null;
			try {
				c_matchedTerminals = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), childASTs[3]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:syntaxError", "matchedTerminals", 4, 3, e);
			}
			// The origin is null here, as it is in constructDirect and Factory.invoke.
			return new PsyntaxError((NOriginInfo) null, c_message, c_location, c_expectedTerminals, c_matchedTerminals);
		}

		@Override
		public PsyntaxError constructDirect(final Object[] children, final Object[] annos) {
			// Takes the children in index order and ignores annos, in line with getAnnoCount
			// returning 0.
			return new PsyntaxError((NOriginInfo) null, children[0], children[1], children[2], children[3]);
		}

		@Override
		public String getName() {
			return "silver:core:syntaxError";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NParseError> getNonterminalton() {
			return NParseError.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Signature text whose child order and types match the i_ indexes and childTypes.
			return "top::ParseError ::= message::String location::Location expectedTerminals::[String] matchedTerminals::[String] ";
		}

		@Override
		public int getChildCount() {
			return 4;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			// Returns the static table itself, so a change made through it affects every
			// syntaxError node.
			return childInheritedAttributes;
		}
	}

	@Override
	public common.RTTIManager.Prodleton<PsyntaxError> getProdleton() {
		return prodleton;
	}

	public static final common.NodeFactory<NParseError> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NParseError> {
		@Override
		public final NParseError invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx and annotations are ignored, and the node gets a null origin.
			return new PsyntaxError((NOriginInfo) null, children[0], children[1], children[2], children[3]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Reads inside out: FunctionTypeRep of arity 4 applied to String, Location, [String]
			// and [String], then to the ParseError result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.BaseTypeRep("silver:core:ParseError"));
		}

		@Override
		public final String toString() {
			return "silver:core:syntaxError";
		}
	}
}
