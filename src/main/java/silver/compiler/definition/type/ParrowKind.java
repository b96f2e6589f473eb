/*
 * Represents an arrow kind as a tree node with two Kind children, a and b, each stored as given
 * until a getter first reads it. The attribute equations sit in static Lazy tables shared by every
 * instance and indexed by attribute number. initProductionAttributeDefinitions fills the
 * pretty-print, argument-kinds and equality slots, and getSynthesized reads them back. The
 * equality equation reads the compareTo inherited attribute and compares printed forms, so
 * PprettyKind.pp drives both printing and equality. Prodleton rebuilds a node from an AST after
 * checking its shape, and Factory builds one from a plain child array.
 */
package silver.compiler.definition.type;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * The kind a -> b of type constructors that take a type of kind a to a type of kind b.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class ParrowKind extends NKind {
	// Slot numbers of the children: a is 0 and b is 1, matching getChild, getChildLazy and the
	// first index of every per-child table below.
	public static final int i_a = 0;
	public static final int i_b = 1;
	// Names each child's nonterminal in slot order; Prodleton.getChildTypes hands this same array
	// out.
	public static final String[] childTypes = {"silver:compiler:definition:type:Kind", "silver:compiler:definition:type:Kind"};
	// Sizes every local-attribute table below, so all of them have one shared length.
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_arrowKind;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	// Static, so one equation table serves all instances; a slot is reached by attribute number.
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	// One row per child, outer length 2; the static block below fills each row.
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Child a is a Kind, so its tables are sized with that nonterminal's counts.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NKind.num_inh_attrs];
		// One slot per synthesized attribute of Kind, since these rows describe attributes
		// computed on the child.
		childTransInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NKind.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[silver.compiler.definition.type.NKind.num_syn_attrs];
		// Child b is a Kind, so its tables are sized with that nonterminal's counts.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NKind.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NKind.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[silver.compiler.definition.type.NKind.num_syn_attrs];
	}

	// Holds the constructor argument as passed, and after the first getter call holds the cast
	// result instead.
	private Object child_a;
	private Object child_b;

	// The origin argument is accepted but not stored; only isUniqueInvocation reaches the
	// superclass.
	public ParrowKind(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_a, final Object c_b) {
		super(isUniqueInvocation);
		this.child_a = c_a;
		this.child_b = c_b;
	}

	public ParrowKind(final silver.core.NOriginInfo origin, final Object c_a, final Object c_b) {
		this(origin, false, c_a, c_b);
	}

	// Defaults the origin to null.
	public ParrowKind(final boolean isUniqueInvocation, final Object c_a, final Object c_b) {
		this((silver.core.NOriginInfo)null, isUniqueInvocation, c_a, c_b);
	}

	// Defaults both the origin and isUniqueInvocation; evalUndecorate, reify and both factories
	// use this form.
	public ParrowKind(final Object c_a, final Object c_b) {
		this((silver.core.NOriginInfo)null, false, c_a, c_b);
	}

	// Passes the stored object through common.Util.demand, casts it to NKind and writes it back,
	// so later calls reuse the stored result.
	public final NKind getChild_a() {
		final NKind result = (NKind) common.Util.demand(child_a);
		child_a = result;
		return result;
	}

	// The kind-of-application equation in PappType calls this to get the result part of an arrow.
	public final NKind getChild_b() {
		final NKind result = (NKind) common.Util.demand(child_b);
		child_b = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Goes through the getters, so the child is demanded and cached; an index outside 0..1
		// yields null rather than an exception.
		switch(index) {
		case 0: return this.getChild_a();
		case 1: return this.getChild_b();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored object without demanding it, so it is whatever the constructor got
		// unless a getter has already replaced it.
		switch(index) {
		case 0: return this.child_a;
		case 1: return this.child_b;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// Neither child has a decoration site, so every index gives null.
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// A slot with no equation gives null.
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
		return new ParrowKind(context.childUndecoratedLazy(i_a), context.childUndecoratedLazy(i_b));
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	// Only reachable if a caller ignores hasForward, which returns false.
	@Override
	public common.Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:arrowKind erroneously claimed to forward");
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
		return "silver:compiler:definition:type:arrowKind";
	}

	@Override
	public final common.TypeRep getType() {
		try {
			// Checks that child a's runtime type unifies with Kind; any SilverException here is
			// rethrown naming child a, then child b is checked the same way.
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Kind"), common.Reflection.getType(this.getChild_a())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:compiler:definition:type:arrowKind'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Kind"), common.Reflection.getType(this.getChild_b())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'b' of production 'silver:compiler:definition:type:arrowKind'", e);
		}
		// Both checks passed, so the node's type is plain Kind.
		return new common.BaseTypeRep("silver:compiler:definition:type:Kind");
	}

	static void initProductionAttributeDefinitions() {
		// The printed form of the whole arrow comes from PprettyKind.pp on this node, wrapped in a
		// StringCatter.
		synthesizedAttributes[Init.silver_compiler_definition_type_typepp__ON__silver_compiler_definition_type_Kind] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return new common.StringCatter(PprettyKind.pp((NKind)context.getNode()));
			}
		};
		// Flattens the arrow to the right. Example: for a -> (b1 -> r), the list is a, then b1,
		// then whatever r's own argKinds gives.
		synthesizedAttributes[Init.silver_compiler_definition_type_argKinds__ON__silver_compiler_definition_type_Kind] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The kinds of the arguments: a, then the arguments of b.
				return new common.ConsCell(context.childAsIsLazy(i_a), context.childDecoratedSynthesizedLazy(i_b, Init.silver_compiler_definition_type_argKinds__ON__silver_compiler_definition_type_Kind));
			}
		};
		// Kinds are compared structurally.
		synthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The value to compare against may arrive decorated or plain, so it is unwrapped
				// to its node first when it is a DecoratedNode.
				final Object o = context.inherited(Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind);
				// Two kinds count as equal when their pretty-printed strings are equal, so both
				// sides must print through PprettyKind.pp.
				return PprettyKind.pp((NKind)context.getNode()).equals(PprettyKind.pp((NKind)(o instanceof DecoratedNode ? ((DecoratedNode)o).getNode() : o)));
			}
		};
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<ParrowKind> {
		@Override
		public ParrowKind reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Each annotation name must have an AST; checked only when assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:Kind");
			// The caller's expected type must unify with Kind, or the AST is rejected before its
			// children are read.
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:arrowKind AST.");
			}
			// The AST must have exactly the two children a and b.
			if(childASTs.length != 2) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:arrowKind expected 2 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {};
			// This production declares no annotations, so the AST must carry none.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:arrowKind expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			Object c_a = null;
			try {
				// Reifies child a as a Kind, using the same rules passed in.
				c_a = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Kind"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				// The wrapper records the production, the child name, the child count 2 and this
				// child's index 0, so the failing position can be reported.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:arrowKind", "a", 2, 0, e);
			}
			Object c_b = null;
			try {
				c_b = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Kind"), childASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:arrowKind", "b", 2, 1, e);
			}
			// Builds the node from the reified children with no origin.
			return new ParrowKind(c_a, c_b);
		}

		@Override
		public ParrowKind constructDirect(final Object[] children, final Object[] annos) {
			// Uses the first two entries of children and ignores annos.
			return new ParrowKind(children[0], children[1]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:type:arrowKind";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NKind> getNonterminalton() {
			return NKind.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Kind ::= a::Kind b::Kind ";
		}

		@Override
		public int getChildCount() {
			return 2;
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
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	@Override
	public common.RTTIManager.Prodleton<ParrowKind> getProdleton() {
		return prodleton;
	}

	// One Prodleton shared by every instance and returned by getProdleton.
	public static final common.RTTIManager.Prodleton<ParrowKind> prodleton = new Prodleton();

	public static final class Factory extends common.NodeFactory<NKind> {
		@Override
		public final NKind invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Ignores originCtx and annotations; children must hold a then b.
			return new ParrowKind(children[0], children[1]);
		}
		@Override
		public final common.TypeRep getType() {
			// Describes a two-argument function from Kind and Kind to Kind, the shape of this
			// production.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:type:Kind")), new common.BaseTypeRep("silver:compiler:definition:type:Kind")), new common.BaseTypeRep("silver:compiler:definition:type:Kind"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:arrowKind";
		}
	}
	public static final common.NodeFactory<NKind> factory = new Factory();
}
