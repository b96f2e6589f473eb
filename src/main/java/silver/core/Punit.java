/*
 * Represents the single Unit value as a production with no children, no forward and no
 * annotations. Constructors discard the origin and pass only the uniqueness flag to NUnit. The
 * static tables are shared by every instance and are read through the getter overrides. Prodleton
 * lets the reflection runtime rebuild a unit node from an AST after checking the requested type,
 * the child count and the annotations, while Factory builds one from a call whose arguments it
 * ignores.
 */
package silver.core;

/**
 * Production unit() of Unit, the one value of the type that carries no information.
 */
public final class Punit extends NUnit {

	/**
	 * Empty because the production has no children; getChildTypes hands this array to the runtime.
	 */
	public static final String[] childTypes = {  };

	public static final int num_local_attrs = Init.count_local__ON__silver_core_unit;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Static, and therefore shared by all unit nodes. The getters below index these arrays
	 * directly, so an index outside num_inh_attrs or num_syn_attrs throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[0][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[0][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] {  };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	public Punit(final NOriginInfo origin, final boolean isUniqueInvocation) {
		// Unit is not tracked, so the origin is accepted for a uniform signature and not stored.
		super(isUniqueInvocation);
	}

	/**
	 * Defaults isUniqueInvocation to false.
	 */
	public Punit(final NOriginInfo origin) {
		this(origin, false);
	}

	/**
	 * Passes a null origin, which the main constructor never reads.
	 */
	public Punit(final boolean isUniqueInvocation) {
		this(null, isUniqueInvocation);
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		default:
			return null;
		}
	}

	/**
	 * There are no children, so no index has a decoration site.
	 */
	@Override
	public common.Lazy getChildDecSite(final int index) {
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 0;
	}

	@Override
	public common.Lazy getSynthesized(final int index) {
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

	/**
	 * The node itself serves as its undecorated form.
	 */
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return this;
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	/**
	 * Reached only if a caller ignores hasForward returning false; it then fails with an internal
	 * error instead of producing a node.
	 */
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:core:unit erroneously claimed to forward");
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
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
		return "silver:core:unit";
	}

	@Override
	public final common.TypeRep getType() {
		return new common.BaseTypeRep("silver:core:Unit");
	}

	/**
	 * Empty: this production fills none of the static attribute tables.
	 */
	static void initProductionAttributeDefinitions() {
	}

	public static final common.RTTIManager.Prodleton<Punit> prodleton = new Prodleton();

	public static final class Prodleton extends common.RTTIManager.Prodleton<Punit> {

		/**
		 * The checks run in order: type, then children, then annotations. The first failure throws
		 * a SilverError naming the production, with both types shown by toString when the type
		 * check fails. The assert runs only when JVM assertions are enabled.
		 */
		@Override
		public Punit reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:core:Unit");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:unit AST.");
			}
			// Example: one child AST gives "Production silver:core:unit expected 0 child(ren), but
			// got 1."
			if (childASTs.length != 0) {
				throw new common.exceptions.SilverError("Production silver:core:unit expected 0 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			// Any non-empty annotationNames array differs from the empty expected array and is
			// rejected.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:core:unit expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			// origAST and rules are not consulted, since a unit has no children to reify.
			return new Punit((NOriginInfo) null);
		}

		/**
		 * Ignores both arrays and returns a fresh node on each call rather than a shared instance.
		 */
		@Override
		public Punit constructDirect(final Object[] children, final Object[] annos) {
			return new Punit((NOriginInfo) null);
		}

		@Override
		public String getName() {
			return "silver:core:unit";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NUnit> getNonterminalton() {
			return NUnit.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Unit ::= ";
		}

		@Override
		public int getChildCount() {
			return 0;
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
			return childInheritedAttributes;
		}
	}

	@Override
	public common.RTTIManager.Prodleton<Punit> getProdleton() {
		return prodleton;
	}

	public static final common.NodeFactory<NUnit> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NUnit> {
		/**
		 * Ignores originCtx, children and annotations; every call builds a new node with a null
		 * origin.
		 */
		@Override
		public final NUnit invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Punit((NOriginInfo) null);
		}

		/**
		 * A zero-argument function type returning Unit; unlike the function factories, it needs no
		 * type variable.
		 */
		@Override
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[] {}), new common.BaseTypeRep("silver:core:Unit"));
		}

		@Override
		public final String toString() {
			return "silver:core:unit";
		}
	}
}
