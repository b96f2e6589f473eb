/*
 * Represents the multiplication case of the Operation nonterminal as a production with no
 * children, no annotations and no forward. Every instance shares the static Lazy tables below,
 * which are sized from Init counts, and the getters only index into them; this class adds no
 * equations, because initProductionAttributeDefinitions is empty. Prodleton rebuilds a node from
 * an AST after checking the result type, the child count and the annotation names. Factory and
 * constructDirect ignore their argument arrays and always return a fresh node.
 */
package silver.compiler.modification.collection;

/**
 * Production silver:compiler:modification:collection:mulOperation
 * 
 */
@SuppressWarnings("unused")
public final class PmulOperation extends NOperation {
	public static final String[] childTypes = {};
	
	/**
	 * Count of locals on this production, read from Init; it sets the length of every per-local
	 * array below, so any key passed to getLocal and the related getters must be below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_collection_mulOperation;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	/**
	 * Attribute tables are static, so every instance shares one equation set, and the tables are
	 * indexed by the attribute numbers defined for the Operation nonterminal.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * The outer length is zero because the production has no children, so the child getters fail
	 * with an index exception for every key.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new  common.Lazy[0][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new  common.Lazy[0][][];
	public static final common.Lazy[][] childTransDecSites = new  common.Lazy[0][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new  common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new  common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	
	public static final int[] childInhContextTypeVars = new  int[0];
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * The origin argument is not stored; only isUniqueInvocation reaches the superclass, and the
	 * shorter constructors delegate here with a null origin or false.
	 */
	public PmulOperation(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation) {
		super(isUniqueInvocation);
		
	
		
		
	}
	public PmulOperation(final silver.core.NOriginInfo origin) {
		this(origin, false);
	}
	
	public PmulOperation(final boolean isUniqueInvocation) {
		this(null, isUniqueInvocation);
	}
	
	public PmulOperation() {
		this(null);
	}
	
	/**
	 * With no children, each index falls through to the default and yields null.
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
		switch(index) {
		
		default: return null;
		}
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
	 * Returns the node itself, since there are no decorated children to turn back into plain
	 * terms.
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
	 * Reached only if a caller ignores hasForward returning false, so it fails loudly instead of
	 * producing a forward.
	 */
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:collection:mulOperation erroneously claimed to forward");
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
		return "silver:compiler:modification:collection:mulOperation";
	}
	
	/**
	 * A fresh fixed type on each call; with no children there is nothing to unify against.
	 */
	@Override
	public final common.TypeRep getType() {
		return new common.BaseTypeRep("silver:compiler:modification:collection:Operation");
	}
	
	static void initProductionAttributeDefinitions() {
		
		
	}
	
	public static final common.RTTIManager.Prodleton<PmulOperation> prodleton = new Prodleton();
	
	public static final class Prodleton extends common.RTTIManager.Prodleton<PmulOperation> {
		@Override
		public PmulOperation reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// This check only runs when JVM assertions are enabled.
			assert (annotationNames.length == annotationASTs.length);

			
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:modification:collection:Operation");
			// Unification fails when the caller asks for any type that cannot be made equal to
			// Operation, and reification stops with an error naming both types.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:collection:mulOperation AST.");
			}
			
			if (childASTs.length != 0) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:collection:mulOperation expected 0 child(ren), but got " + childASTs.length + ".");
			}
			
			final String[] expectedAnnotationNames = new String[] {};
			// Comparing against an empty array rejects an AST that carries any annotation at all.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:modification:collection:mulOperation expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			
			
			final PmulOperation result;
			result = new PmulOperation();
			
			return result;
		}
		
		@Override
		public PmulOperation constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			counter = 0;
			
			return new PmulOperation();
		}
		
		@Override
		public String getName() {
			return "silver:compiler:modification:collection:mulOperation";
		}
		
		@Override
		public common.RTTIManager.Nonterminalton<NOperation> getNonterminalton() {
			return NOperation.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			return "top::Operation ::= " ;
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
	public common.RTTIManager.Prodleton<PmulOperation> getProdleton() {
		return prodleton;
	}
	
	/**
	 * Shared factory whose invoke ignores its origin context, children and annotations.
	 */
	public static final common.NodeFactory<NOperation> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<NOperation> {
		@Override
		public final NOperation invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PmulOperation();
		}
		@Override
		public final common.AppTypeRep getType() {
			// Describes the constructor as a zero-parameter function with no named arguments that
			// yields Operation.
			return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[] {}), new common.BaseTypeRep("silver:compiler:modification:collection:Operation")); 
		}
		
		public final String toString() { return "silver:compiler:modification:collection:mulOperation"; }
	}
  
}
