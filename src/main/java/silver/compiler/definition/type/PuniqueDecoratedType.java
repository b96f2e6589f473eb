/*
 * Runtime node for the uniqueDecoratedType production, which builds a Type from two Type children,
 * te and i. Each instance stores only its two children, which may arrive unevaluated and are
 * forced and cached by the getters. All attribute equations live in static arrays shared by every
 * instance and indexed by Init constants. initProductionAttributeDefinitions fills the kindrep and
 * freeVariables slots, and until it runs those lookups yield null. The nested Prodleton rebuilds
 * the node from an AST or a plain child array, and Factory builds it as a curried function taking
 * two Types.
 */
package silver.compiler.definition.type;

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
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 *  top::Type ::= te::Type i::Type
 */
@SuppressWarnings("unused")
public final class PuniqueDecoratedType extends NType {
	/**
	 * Child indices: te is slot 0 and i is slot 1, matching the getChild switch, the childASTs
	 * positions in reify and children[0]/children[1] in Factory.
	 */
	public static final int i_te = 0;
	public static final int i_i = 1;
	public static final String[] childTypes = {"silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type"};
	/**
	 * Every local-attribute table below is sized by this count, so a key passed to getLocal and
	 * its siblings must be below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_uniqueDecoratedType;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Shared by all instances; a slot stays null unless initProductionAttributeDefinitions assigns
	 * it.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Outer length 2 gives one row per child; the rows themselves are allocated in the static
	 * block below.
	 */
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
		// Both children are Type, so their rows use the Type counts num_inh_attrs and
		// num_syn_attrs inherited from NType.
		childInheritedAttributes[0] = new Lazy[num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[num_syn_attrs][];
		childTransDecSites[0] = new Lazy[num_syn_attrs];
		childInheritedAttributes[1] = new Lazy[num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[num_syn_attrs][];
		childTransDecSites[1] = new Lazy[num_syn_attrs];
	}

	private Object child_te;
	private Object child_i;

	/**
	 * isUniqueInvocation is handed to NType; the origin argument is not stored by this
	 * constructor.
	 */
	public PuniqueDecoratedType(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_te, final Object c_i) {
		super(isUniqueInvocation);
		this.child_te = c_te;
		this.child_i = c_i;
	}

	public PuniqueDecoratedType(final NOriginInfo origin, final Object c_te, final Object c_i) {
		this(origin, false, c_te, c_i);
	}

	public PuniqueDecoratedType(final boolean isUniqueInvocation, final Object c_te, final Object c_i) {
		this(null, isUniqueInvocation, c_te, c_i);
	}

	public PuniqueDecoratedType(final Object c_te, final Object c_i) {
		this(null, c_te, c_i);
	}

	/**
	 * Whatever Util.demand returns is written back into child_te, so later calls and getChildLazy
	 * see the already-computed child instead of the original object.
	 */
	public final NType getChild_te() {
		final NType result = (NType) Util.demand(child_te);
		child_te = result;
		return result;
	}

	public final NType getChild_i() {
		final NType result = (NType) Util.demand(child_i);
		child_i = result;
		return result;
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0:
			return this.getChild_te();
		case 1:
			return this.getChild_i();
		default:
			return null;
		}
	}
	/**
	 * Returns the stored object without forcing it, so it may still be unevaluated unless a getter
	 * has already run.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0:
			return this.child_te;
		case 1:
			return this.child_i;
		default:
			return null;
		}
	}
	/**
	 * No child of this production has a decoration site, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * The index is an Init attribute constant; it yields null for attributes this production
	 * defines no equation for.
	 */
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

	/**
	 * Rebuilds the node from the undecorated children; the two-argument constructor chains to
	 * (null, c_te, c_i) and then to (null, false, c_te, c_i), so the copy has no origin and
	 * isUniqueInvocation false.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PuniqueDecoratedType(context.childUndecoratedLazy(i_te), context.childUndecoratedLazy(i_i));
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Reached only if a caller ignores hasForward, which always returns false here.
		throw new SilverInternalError("Production silver:compiler:definition:type:uniqueDecoratedType erroneously claimed to forward");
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
		return "silver:compiler:definition:type:uniqueDecoratedType";
	}
	/**
	 * Forces both children and checks that each unifies with Type; a failure in either check is
	 * rethrown as a TraceException naming that child, te being checked before i.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_te())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'te' of production 'silver:compiler:definition:type:uniqueDecoratedType'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_i())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'i' of production 'silver:compiler:definition:type:uniqueDecoratedType'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:type:Type");
	}

	/**
	 * Must run before any decorated node asks for kindrep or freeVariables, since getSynthesized
	 * just reads these slots.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// kindrep does not depend on either child: every uniqueDecoratedType reports the
				// kind built by PstarKind(false).
				return new PstarKind(false); 
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// freeVariables is the set union, via PsetUnionTyVars, of te's and i's
				// freeVariables, passed lazily so neither child is evaluated until the union needs
				// it.
				return PsetUnionTyVars.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_te, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type), context.childDecoratedSynthesizedLazy(i_i, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type)); 
			}
		};
	}

	/**
	 * Runtime-reflection hooks for this production, reached through the shared prodleton instance.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PuniqueDecoratedType> {
		@Override
		public PuniqueDecoratedType reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checks run in a fixed order: result type, then child count, then annotations, and
			// only then are the children reified, so a shape error is reported before any child
			// work happens.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Type");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString()
					+ ", but found " + givenType.toString() + " production silver:compiler:definition:type:uniqueDecoratedType AST.");
			}
			if(childASTs.length != 2) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:uniqueDecoratedType expected 2 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] { };
			// The expected list is empty, so any annotation name at all makes reify fail.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:uniqueDecoratedType expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c_te = null;
			try {
				c_te = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[0]);
			} catch(SilverException e) {
				// The trace exception records the child name, the total child count 2 and the
				// failing index 0, so errors point at te.
				throw new ChildReifyTraceException("silver:compiler:definition:type:uniqueDecoratedType", "te", 2, 0, e);
			}
			Object c_i = null;
			try {
				c_i = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:type:uniqueDecoratedType", "i", 2, 1, e);
			}
			return new PuniqueDecoratedType(c_te, c_i);
		}

		@Override
		public PuniqueDecoratedType constructDirect(Object[] children, Object[] annos) {
			// Children are read positionally: te from index 0, i from index 1; annos is not read.
			int counter = 0;
			final Object c_te = children[counter];
			counter++;
			final Object c_i = children[counter];
			counter++;
			counter = 0;
			return new PuniqueDecoratedType(c_te, c_i);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:type:uniqueDecoratedType";
		}

		@Override
		public RTTIManager.Nonterminalton<NType> getNonterminalton() {
			return NType.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Type ::= te::Type i::Type ";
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
	public RTTIManager.Prodleton<PuniqueDecoratedType> getProdleton() {
		return prodleton;
	}

	/**
	 * One shared Prodleton for all instances, returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PuniqueDecoratedType> prodleton = new Prodleton();

	public static final class Factory extends NodeFactory<NType> {

		@Override
		public final NType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Builds the node from children[0] and children[1]; the origin context and the
			// annotations are not passed on.
			return new PuniqueDecoratedType(children[0], children[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried function type: FunctionTypeRep(2, no names) applied to Type, then Type, then
			// Type for the result, i.e. Type -> Type -> Type.
			return new AppTypeRep(
					new AppTypeRep(
							new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:compiler:definition:type:Type")),
							new BaseTypeRep("silver:compiler:definition:type:Type")),
					new BaseTypeRep("silver:compiler:definition:type:Type"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:uniqueDecoratedType";
		}

	}
	public static final NodeFactory<NType> factory = new Factory();
}
