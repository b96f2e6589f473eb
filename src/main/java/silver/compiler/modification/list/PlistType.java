/*
 * Represents the type of lists of one element type as a Type node with one lazily held child. It
 * gets its meaning only by forwarding: evalForward builds an application of the list constructor
 * to the element type. No equations are registered here, so attributes come from that forward. The
 * child is stored as a thunk or a value and is forced on first typed access, while getChildLazy
 * hands out whatever is stored without forcing it. Reification from an AST checks the target type,
 * exactly one child and no annotations, then reifies the element as a Type.
 */
package silver.compiler.modification.list;

/**
 * Production silver:compiler:modification:list:listType
 * top::Type ::= el::Type
 * The type of lists of el: forwards to the list constructor applied to el.
 */
@SuppressWarnings("unused")
public final class PlistType extends silver.compiler.definition.type.NType {
	// Constant child indices
	public static final int i_el = 0;

	/** Holds either a thunk or the forced value of child el; the getter writes the value back. */
	private Object child_el;

	/**
	 * Gives the type name of each child by index; the only child is el, a Type.
	 */
	public static final String[] childTypes = { "silver:compiler:definition:type:Type" };

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_list_listType;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * These tables are static, shared by all instances, and sized by the Type nonterminal's
	 * attribute counts or by the local count from Init.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * There is one row per child; the static block fills row i_el, which is the only row.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	/**
	 * Holds one entry per child, in child order.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only the nonterminal children get inherited-attribute slots.
		childInheritedAttributes[i_el] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		// The translation tables get one slot per synthesized attribute of Type. The inner rows of
		// the first table start as null arrays.
		childTransInheritedAttributes[i_el] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		childTransDecSites[i_el] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
	}

	/**
	 * The element may be a thunk or a Type node; it is stored as given and not forced here.
	 */
	public PlistType(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object el) {
		super(isUniqueInvocation);
		this.child_el = el;
	}

	public PlistType(final silver.core.NOriginInfo origin, final Object el) {
		this(origin, false, el);
	}

	public PlistType(final boolean isUniqueInvocation, final Object el) {
		this(null, isUniqueInvocation, el);
	}

	public PlistType(final Object el) {
		this(null, el);
	}

	public final silver.compiler.definition.type.NType getChild_el() {
		// Forces the stored child with common.Util.demand and writes the result back, so later
		// calls skip the thunk. The cast fails if the value is not a Type.
		this.child_el = (silver.compiler.definition.type.NType) common.Util.demand(this.child_el);
		return (silver.compiler.definition.type.NType) this.child_el;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_el();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		// Returns the raw stored object, which may still be an unevaluated thunk.
		case 0: return this.child_el;
		default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		return null;
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 1;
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
	
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return this;
	}

	@Override
	public boolean hasForward() {
		// Forwarding is on, so any attribute without an equation on this production is answered by
		// the tree that evalForward builds.
		return true;
	}
	
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		final common.OriginContext originCtx = context.originCtx;
		// The forward is appType over two things: a thunk that makes a fresh list-constructor
		// node, and the el child taken as-is and lazy, so building the forward neither forces nor
		// re-decorates the element. For an element type T, the forward is listCtrType applied to
		// T.
		return new silver.compiler.definition.type.PappType(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new PlistCtrType(false); } }), context.childAsIsLazy(i_el));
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
		return "silver:compiler:modification:list:listType";
	}

	/**
	 * Forces el and checks that its runtime type unifies with Type. Any SilverException, including
	 * the internal error raised on a mismatch, is rethrown as a TraceException naming child el.
	 */
	@Override
	public final common.TypeRep getType() {
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_el()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException ex) {
			throw new common.exceptions.TraceException("While constructing type of child 'el' of production 'silver:compiler:modification:list:listType'", ex);
		}
		return new common.BaseTypeRep("silver:compiler:definition:type:Type");
	}

	/**
	 * Left empty because the production has no equations of its own and relies on its forward.
	 */
	static void initProductionAttributeDefinitions() {

	}

	public static final common.RTTIManager.Prodleton<PlistType> prodleton = new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<PlistType> {
		@Override
		public PlistType reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:Type");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:list:listType AST.");
			}
			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:list:listType expected 1 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:list:listType expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_el = null;
			try {
				c_el = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[i_el]);
			} catch (common.exceptions.SilverException ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:list:listType", "el", 1, i_el, ex);
			}
			return new PlistType(c_el);
		}
		
		@Override
		public PlistType constructDirect(final Object[] children, final Object[] annos) {
			// Takes the element from children[0]; the annotation array is not read.
			return new PlistType(children[0]);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:modification:list:listType";
		}
		
		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.definition.type.NType> getNonterminalton() {
			return silver.compiler.definition.type.NType.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			return "top::Type ::= el::Type ";
		}
		@Override
		public int getChildCount() {return 1;}
		@Override
		public int getAnnoCount() {return 0;}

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
	public common.RTTIManager.Prodleton<PlistType> getProdleton() {
		return prodleton;
	}
	
	public static final common.NodeFactory<silver.compiler.definition.type.NType> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.type.NType> {
		@Override
		public final silver.compiler.definition.type.NType invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PlistType(children[0]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Gives a curried type: a one-parameter function with no annotation names, applied
			// first to the parameter type Type and then to the result type Type.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Type"));
		}
		
		public final String toString() { return "silver:compiler:modification:list:listType"; }
	}

}
