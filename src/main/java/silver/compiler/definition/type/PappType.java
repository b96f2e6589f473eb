/*
 * Represents a type constructor applied to one argument as a tree node with two Type children, c
 * and a, each stored as given until a getter first reads it. The attribute equations sit in static
 * Lazy tables indexed by attribute number and shared by every instance.
 * initProductionAttributeDefinitions fills the kind and free-variable slots, and getSynthesized
 * reads them back. Until it runs, getSynthesized returns null for those slots. Prodleton rebuilds
 * a node from an AST after checking its shape, and Factory builds one from a plain child array;
 * neither passes an origin on.
 */
package silver.compiler.definition.type;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * Application of a type constructor c to an argument type a, e.g. Maybe applied to Integer.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PappType extends NType {
	// Slot numbers of the children: c is 0 and a is 1, matching getChild, getChildLazy and the
	// first index of every per-child table below.
	public static final int i_c = 0;
	public static final int i_a = 1;
	// Names each child's nonterminal in slot order; Prodleton.getChildTypes hands this same array
	// out.
	public static final String[] childTypes = {"silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type"};
	// Sizes every local-attribute table below, so all of them have one shared length.
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_appType;
	public static final String[] occurs_local = new String[num_local_attrs];
	// Static, so one equation table serves all instances; a slot is reached by attribute number.
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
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
		// Child c is a Type, so its tables are sized with that nonterminal's counts.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		// One slot per synthesized attribute of Type, since these rows describe attributes
		// computed on the child.
		childTransInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
		// Child a is a Type, so its tables are sized with that nonterminal's counts.
		childInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
	}

	// Holds the constructor argument as passed, and after the first getter call holds the cast
	// result instead.
	private Object child_c;
	private Object child_a;

	// The origin argument is accepted but not stored; only isUniqueInvocation reaches the
	// superclass.
	public PappType(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_c, final Object c_a) {
		super(isUniqueInvocation);
		this.child_c = c_c;
		this.child_a = c_a;
	}

	// Defaults isUniqueInvocation to false.
	public PappType(final silver.core.NOriginInfo origin, final Object c_c, final Object c_a) {
		this(origin, false, c_c, c_a);
	}

	// Defaults the origin to null.
	public PappType(final boolean isUniqueInvocation, final Object c_c, final Object c_a) {
		this((silver.core.NOriginInfo)null, isUniqueInvocation, c_c, c_a);
	}

	// Defaults both the origin and isUniqueInvocation; evalUndecorate, reify and both factories
	// use this form.
	public PappType(final Object c_c, final Object c_a) {
		this((silver.core.NOriginInfo)null, false, c_c, c_a);
	}

	// Passes the stored object through common.Util.demand, casts it to NType and writes it back,
	// so later calls reuse the stored result.
	public final NType getChild_c() {
		final NType result = (NType) common.Util.demand(child_c);
		child_c = result;
		return result;
	}

	public final NType getChild_a() {
		final NType result = (NType) common.Util.demand(child_a);
		child_a = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Goes through the getters, so the child is demanded and cached; an index outside 0..1
		// yields null rather than an exception.
		switch(index) {
		case 0: return this.getChild_c();
		case 1: return this.getChild_a();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored object without demanding it, so it is whatever the constructor got
		// unless a getter has already replaced it.
		switch(index) {
		case 0: return this.child_c;
		case 1: return this.child_a;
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
		return new PappType(context.childUndecoratedLazy(i_c), context.childUndecoratedLazy(i_a));
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	// Only reachable if a caller ignores hasForward, which returns false.
	@Override
	public common.Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:appType erroneously claimed to forward");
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
		return "silver:compiler:definition:type:appType";
	}

	@Override
	public final common.TypeRep getType() {
		try {
			// Checks that child c's runtime type unifies with Type; any SilverException here is
			// rethrown naming child c, then child a is checked the same way.
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_c())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'c' of production 'silver:compiler:definition:type:appType'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_a())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:compiler:definition:type:appType'", e);
		}
		// Both checks passed, so the node's type is plain Type with no type arguments.
		return new common.BaseTypeRep("silver:compiler:definition:type:Type");
	}

	static void initProductionAttributeDefinitions() {
		// Kind of the application. Example: if c has kind arrowKind(star, star), the result is
		// that arrow's b child, star; any other kind of c yields a new star kind.
		synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The kind of c is k1 -> k2 when c is applied correctly; the application then has kind k2.
				final NKind ck = (NKind)context.childDecorated(i_c).synthesized(Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
				// Only an arrow kind has a result part to take; the test is on the class of c's
				// kind.
				if (ck instanceof ParrowKind) {
					return ((ParrowKind)ck).getChild_b();
				}
				return new PstarKind(false);
			}
		};
		// Free variables of the application come from both children's freeVariables attributes,
		// merged by PsetUnionTyVars.
		synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The variables of the constructor come first, then those of the argument not already seen.
				return PsetUnionTyVars.invoke(originCtx, context.childDecoratedSynthesizedLazy(i_c, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type), context.childDecoratedSynthesizedLazy(i_a, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type));
			}
		};
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<PappType> {
		@Override
		public PappType reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Each annotation name must have an AST; checked only when assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:Type");
			// The caller's expected type must unify with Type, or the AST is rejected before its
			// children are read.
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:appType AST.");
			}
			// The AST must have exactly the two children c and a.
			if(childASTs.length != 2) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:appType expected 2 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {};
			// This production declares no annotations, so the AST must carry none.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:appType expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			Object c_c = null;
			try {
				// Reifies child c as a Type, using the same rules passed in.
				c_c = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				// The wrapper records the production, the child name, the child count 2 and this
				// child's index 0, so the failing position can be reported.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:appType", "c", 2, 0, e);
			}
			Object c_a = null;
			try {
				c_a = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:appType", "a", 2, 1, e);
			}
			// Builds the node from the reified children with no origin.
			return new PappType(c_c, c_a);
		}

		@Override
		public PappType constructDirect(final Object[] children, final Object[] annos) {
			// Uses the first two entries of children and ignores annos.
			return new PappType(children[0], children[1]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:type:appType";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NType> getNonterminalton() {
			return NType.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Type ::= c::Type a::Type ";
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
	public common.RTTIManager.Prodleton<PappType> getProdleton() {
		return prodleton;
	}

	// One Prodleton shared by every instance and returned by getProdleton.
	public static final common.RTTIManager.Prodleton<PappType> prodleton = new Prodleton();

	public static final class Factory extends common.NodeFactory<NType> {
		@Override
		public final NType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Ignores originCtx and annotations; children must hold c then a.
			return new PappType(children[0], children[1]);
		}
		@Override
		public final common.TypeRep getType() {
			// Describes a two-argument function from Type and Type to Type, the shape of this
			// production.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Type"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:appType";
		}
	}
	public static final common.NodeFactory<NType> factory = new Factory();
}
