/*
 * Production of ContextOriginInfoSource with a single String child, name. The child is stored as
 * it is given, possibly unevaluated, and is forced and cached the first time it is read. All
 * attribute tables are static, shared by every instance and indexed by the nonterminal's or the
 * production's index constants. The production never forwards. The Prodleton rebuilds a node from
 * an AST after checking the result type, the child count and the absence of annotations, while the
 * Factory builds one from an argument array. The origins grammar's Init calls
 * initProductionAttributeDefinitions and then registers the prodleton.
 */
package silver.compiler.definition.origins;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * Origins of nodes built in this context are recorded as bogus, tagged with name (for example
 * PARSERACTION_CONTEXT for parser actions), since no real origin is at hand there.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PuseBogusInfo extends NContextOriginInfoSource {
	// Position of the name child, used by getChild, getChildLazy and evalUndecorate.
	public static final int i_name = 0;
	// One entry per child, so its length matches the single child and getNumberOfChildren's 1.
	public static final String[] childTypes = {null};
	// The local tables below are sized from this count, which is read when the class is
	// initialized. An index constant that increments the counter afterwards would not grow them.
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_origins_useBogusInfo;
	public static final String[] occurs_local = new String[num_local_attrs];
	// Both tables use the nonterminal's attribute counts, so an index taken from Init's constants
	// for ContextOriginInfoSource selects the same slot here.
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	// One row per child, so the outer length is 1. Each inner array stays null until an equation
	// table is put in that row.
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	// One entry per child. The single entry is -1.
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
	}

	// Either a thunk or the forced StringCatter, since getChild_name replaces the thunk with its
	// value.
	private Object child_name;

	// The other three constructors all end here, filling in false for uniqueness and null for the
	// origin when these are not given.
	public PuseBogusInfo(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_name) {
		super(isUniqueInvocation);
		this.child_name = c_name;
	}

	public PuseBogusInfo(final silver.core.NOriginInfo origin, final Object c_name) {
		this(origin, false, c_name);
	}

	public PuseBogusInfo(final boolean isUniqueInvocation, final Object c_name) {
		this((silver.core.NOriginInfo)null, isUniqueInvocation, c_name);
	}

	public PuseBogusInfo(final Object c_name) {
		this((silver.core.NOriginInfo)null, false, c_name);
	}

	public final common.StringCatter getChild_name() {
		// Util.demand forces the child if it is lazy. The cast throws ClassCastException if the
		// forced value is not a StringCatter.
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_name);
		// The forced value is written back, so later calls and getChildLazy see the value and do
		// not evaluate again.
		child_name = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Only index 0 exists. Any other index returns null rather than throwing.
		switch(index) {
		case 0: return this.getChild_name();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		// The field is returned as is, so this gives a thunk before the first getChild_name and
		// the cached StringCatter after it.
		case 0: return this.child_name;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// A String child is never decorated, so there is no decoration site for any index.
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Lookups read the shared static tables. A slot with no equation installed yields null.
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
	public common.Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds the node from the undecorated children, dropping the origin.
		return new PuseBogusInfo(context.childUndecoratedLazy(i_name));
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public common.Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:origins:useBogusInfo erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		// The table is kept even though hasForward is false, and is indexed by the nonterminal's
		// inherited indices.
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
		return "silver:compiler:definition:origins:useBogusInfo";
	}

	@Override
	public final common.TypeRep getType() {
		try {
			// The child is forced through getChild_name and its runtime type must unify with
			// String before the node's own type is returned.
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_name())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			// Any SilverException from the check is rethrown as a TraceException that names the
			// child and the production, keeping the cause.
			throw new common.exceptions.TraceException("While constructing type of child 'name' of production 'silver:compiler:definition:origins:useBogusInfo'", e);
		}
		// The result is the plain nonterminal type with no type arguments, whatever the child
		// held.
		return new common.BaseTypeRep("silver:compiler:definition:origins:ContextOriginInfoSource");
	}

	static void initProductionAttributeDefinitions() {
		// Like the other sources of origin information, this production defines no attributes of its own.
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<PuseBogusInfo> {
		@Override
		public PuseBogusInfo reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// This is checked only when the JVM runs with assertions enabled.
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:origins:ContextOriginInfoSource");
			// The expected result type must unify with the production's nonterminal. Otherwise
			// reify stops with a SilverError naming both types.
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:origins:useBogusInfo AST.");
			}
			// Exactly one child AST is accepted. Zero or two children fail here, before any child
			// is reified.
			if(childASTs.length != 1) throw new common.exceptions.SilverError("Production silver:compiler:definition:origins:useBogusInfo expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {};
			// The names must equal an empty array, so any annotation name at all makes reify fail.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:origins:useBogusInfo expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			Object c_name = null;
			try {
				// The child is reified against String using the same rules list. A failure is
				// wrapped so the trace names the production and the child.
				c_name = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:origins:useBogusInfo", "name", 1, 0, e);
			}
			// The node is built without an origin and with uniqueness false.
			return new PuseBogusInfo(c_name);
		}

		@Override
		public PuseBogusInfo constructDirect(final Object[] children, final Object[] annos) {
			// Only children[0] is used, and annos is ignored because the production has no
			// annotations.
			return new PuseBogusInfo(children[0]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:origins:useBogusInfo";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NContextOriginInfoSource> getNonterminalton() {
			return NContextOriginInfoSource.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::ContextOriginInfoSource ::= name::String ";
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		/**
		 * This returns the nonterminal's shared inherited-name table, not a copy.
		 */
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
	public common.RTTIManager.Prodleton<PuseBogusInfo> getProdleton() {
		return prodleton;
	}

	public static final common.RTTIManager.Prodleton<PuseBogusInfo> prodleton = new Prodleton();

	public static final class Factory extends common.NodeFactory<NContextOriginInfoSource> {
		@Override
		public final NContextOriginInfoSource invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context and annotations are ignored. Each call builds a new, non-unique
			// node from children[0] as given, without forcing it.
			return new PuseBogusInfo(children[0]);
		}
		@Override
		public final common.TypeRep getType() {
			// Function type with one positional parameter and no named ones, from String to
			// ContextOriginInfoSource, built as the function constructor applied to the parameter
			// and then to the result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:origins:ContextOriginInfoSource"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:origins:useBogusInfo";
		}
	}
	public static final common.NodeFactory<NContextOriginInfoSource> factory = new Factory();
}
