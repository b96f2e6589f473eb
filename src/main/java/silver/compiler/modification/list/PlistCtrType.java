/*
 * Defines the list type constructor as a childless node of the Type nonterminal whose only own
 * equations give it kind * -> * and an empty free-variable list, and it never forwards. All
 * attribute tables are static and shared by every instance. initProductionAttributeDefinitions
 * fills them, and the getters read them by slot index. The Prodleton rebuilds a node from an AST
 * after checking the target type, a child count of zero and no annotations. The Factory builds a
 * fresh node and ignores its argument arrays.
 */
package silver.compiler.modification.list;

/**
 * Production silver:compiler:modification:list:listCtrType
 * top::Type ::=
 * The list type constructor, of kind * -> *; it has no free type variables.
 */
@SuppressWarnings("unused")
public final class PlistCtrType extends silver.compiler.definition.type.NType {
	// Constant child indices


	public static final String[] childTypes = {  };

	/**
	 * The local-attribute count comes from the package's Init and sizes every per-local table
	 * below, so a local key must be below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_list_listCtrType;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * The forward and synthesized tables are sized by the inherited and synthesized attribute
	 * counts this class inherits, and are indexed by the slot numbers from Init. Slots with no
	 * equation stay null.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * With no children these three tables have zero rows, so the child-table getters below raise
	 * an index error for any key.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[0][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[0][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	/**
	 * This is empty because there are no children.
	 */
	public static final int[] childInhContextTypeVars = new int[] {  };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Only the uniqueness flag reaches the superclass. The shorter constructors all funnel into
	 * this one with a null origin or a false flag.
	 */
	public PlistCtrType(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation) {
		super(isUniqueInvocation);
	}

	public PlistCtrType(final silver.core.NOriginInfo origin) {
		this(origin, false);
	}

	public PlistCtrType(final boolean isUniqueInvocation) {
		this(null, isUniqueInvocation);
	}

	public PlistCtrType() {
		this(null);
	}

	/**
	 * Every index yields null because the production has no children, matching the count of 0 from
	 * getNumberOfChildren.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		default: return null;
		}
	}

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
	
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return this;
	}

	/**
	 * Callers must check this false result before calling evalForward, which only raises an
	 * internal error.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}
	
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:list:listCtrType erroneously claimed to forward");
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
		return "silver:compiler:modification:list:listCtrType";
	}

	/**
	 * The result is always Type, because there are no children whose types need unifying.
	 */
	@Override
	public final common.TypeRep getType() {
		return new common.BaseTypeRep("silver:compiler:definition:type:Type");
	}

	/**
	 * Registers the production's two equations into the shared synthesized table, each at the slot
	 * number the type package's Init assigns to that attribute.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The kind is an arrow from a star kind to a star kind, that is * -> *: one
				// ordinary type goes in and one ordinary type comes out.
				return new silver.compiler.definition.type.ParrowKind(false, new silver.compiler.definition.type.PstarKind(false), new silver.compiler.definition.type.PstarKind(false));
			}
		};
		synthesizedAttributes[silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The free-variable list is the empty list, since the constructor mentions no type
				// variables.
				return common.ConsCell.nil;
			}
		};
	}

	public static final common.RTTIManager.Prodleton<PlistCtrType> prodleton = new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<PlistCtrType> {
		@Override
		public PlistCtrType reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert (annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:Type");
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:list:listCtrType AST.");
			}
			if (childASTs.length != 0) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:list:listCtrType expected 0 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[] {};
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:list:listCtrType expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			return new PlistCtrType();
		}
		
		@Override
		public PlistCtrType constructDirect(final Object[] children, final Object[] annos) {
			return new PlistCtrType();
		}
		
		@Override
		public String getName() {
			return "silver:compiler:modification:list:listCtrType";
		}
		
		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.definition.type.NType> getNonterminalton() {
			return silver.compiler.definition.type.NType.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			return "top::Type ::= ";
		}
		@Override
		public int getChildCount() {return 0;}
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
	public common.RTTIManager.Prodleton<PlistCtrType> getProdleton() {
		return prodleton;
	}
	
	public static final common.NodeFactory<silver.compiler.definition.type.NType> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.type.NType> {
		@Override
		public final silver.compiler.definition.type.NType invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context, children and annotations are all ignored, and each call returns
			// a new node.
			return new PlistCtrType();
		}
		@Override
		public final common.AppTypeRep getType() {
			// Gives the constructor's type as a function of zero parameters with no annotation
			// names, applied to its result type Type.
			return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[] {}), new common.BaseTypeRep("silver:compiler:definition:type:Type"));
		}
		
		public final String toString() { return "silver:compiler:modification:list:listCtrType"; }
	}

}
