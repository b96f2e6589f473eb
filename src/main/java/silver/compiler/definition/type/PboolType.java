/*
 * Represents one childless production of the Type nonterminal at runtime, and answers the
 * runtime's queries about children, attributes and reflection. Attribute definitions live in
 * static arrays that every instance shares, and initProductionAttributeDefinitions fills them
 * once. New nodes come from the constructors, from Factory for ordinary calls, or from Prodleton
 * when an AST is reified. Each path ends in the no-argument constructor, since there is nothing to
 * pass in.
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
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PboolType extends NType {
	/**
	 * Empty because the production has no children. The child-indexed arrays below are empty for
	 * the same reason, so each child lookup either falls to a default branch returning null or
	 * indexes an empty array.
	 */
	public static final String[] childTypes = {};
	/**
	 * The local attribute count comes from the shared Init table, and each local-indexed array
	 * below is sized by it, so a valid key is valid for all of them at once.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_boolType;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by the nonterminal's attribute numbers. Slots start null, and only those assigned in
	 * initProductionAttributeDefinitions hold a definition.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = { };
	public static final Lazy[][][] childTransInheritedAttributes = { };
	public static final Lazy[][] childTransDecSites = { };
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Every shorter constructor delegates here, defaulting origin to null and uniqueness to false.
	 */
	public PboolType(final NOriginInfo origin, final boolean isUniqueInvocation) {
		super(isUniqueInvocation);
	}
	
	public PboolType(final NOriginInfo origin) { this(origin, false); }
	
	public PboolType(final boolean isUniqueInvocation) { this(null, isUniqueInvocation); }
	
	public PboolType() { this(null); }
	
	@Override
	public Object getChild(final int index) {
		switch (index) {
			default: return null;
		}
	}
	
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			default: return null;
		}
	}
	
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			default: return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 0;
	}
	
	@Override
	public Lazy getSynthesized(int index) {
		return synthesizedAttributes[index];
	}
	
	@Override
	public Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}
	
	@Override
	public Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}
	
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(int key) {
		return (Lazy[][]) localTransInheritedAttributes[key];
	}
	
	@Override
	public Lazy[][] getChildTransInheritedAttributes(int key) {
		return (Lazy[][]) childTransInheritedAttributes[key];
	}
	
	@Override
	public Lazy[] getLocalTransDecSites(int key) {
		return localTransDecSites[key];
	}
	
	@Override
	public Lazy[] getChildTransDecSites(int key) {
		return (Lazy[]) childTransDecSites[key];
	}
	
	/**
	 * With no children there is nothing decorated to strip, so the node itself serves as its
	 * undecorated form.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}
	
	@Override
	public boolean hasForward() {
		return false;
	}
	
	/**
	 * hasForward answers false, so callers that check it first do not reach this. The error names
	 * the production to help trace a caller that did not check.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:type:boolType erroneously claimed to forward");
	}
	
	@Override
	public Lazy getForwardInheritedAttributes(int index) {
		return forwardInheritedAttributes[index];
	}
	
	@Override
	public Lazy getLocal(int key) {
		return localAttributes[key];
	}
	
	@Override
	public Lazy getLocalDecSite(int key) {
		return localDecSites[key];
	}
	
	@Override
	public boolean getLocalIsForward(int key) {
		return localIsForward[key];
	}
	
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	@Override
	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}
	
	@Override
	public String getName() {
		return "silver:compiler:definition:type:boolType";
	}
	
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:definition:type:Type");
	}
	
	/**
	 * Must run before attribute evaluation, because until then getSynthesized returns null for
	 * these indices. It writes into static arrays, so it affects every PboolType node.
	 */
	static void initProductionAttributeDefinitions() {
		// Each demand of kindrep builds a fresh PstarKind node.
		synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					return new PstarKind(false);
				}};
		// The production holds no type variables, so free variables are the empty list whatever
		// the context.
		synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] = new Lazy() { @Override public final Object eval(final DecoratedNode context) {
					final common.OriginContext originCtx = context.originCtx;
					return ConsCell.nil;
				}};
	}
	
	public static final RTTIManager.Prodleton<PboolType> prodleton = new  Prodleton();
	
	public static final class Prodleton extends RTTIManager.Prodleton<PboolType> {
		@Override
		public PboolType reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when the JVM runs with assertions enabled.
			assert(annotationNames.length == annotationASTs.length);
			
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Type");
			
			// Unification can bind type variables inside resultType to Type. A mismatch, such as a
			// request for a PolyType, raises SilverError.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() +
					", but found " + givenType.toString() + " production silver:compiler:definition:type:boolType AST.");
			}
			if (childASTs.length != 0) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:type:boolType expected 0 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			// The expected list is empty, so any annotation name at all makes the arrays unequal
			// and is rejected.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:definition:type:boolType expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			
			return new PboolType();
		}
		
		@Override
		public PboolType constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			counter = 0;
			return new PboolType();
		}
		@Override
		public final String getName() { return "silver:compiler:definition:type:boolType"; }
		public final RTTIManager.Nonterminalton<NType> getNonterminalton() { return nonterminalton; }
		
		@Override
		public final String getTypeUnparse() { return "top::Type ::= "; }
		
		@Override
		public final int getChildCount() { return 0; }
		@Override
		public final int getAnnoCount() { return 0; }
		public final String[] getOccursInh() { return occurs_inh; }
		
		@Override
		public final String[] getChildTypes() { return childTypes; }
		@Override
		public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	
	@Override
	public RTTIManager.Prodleton<PboolType> getProdleton() {
		return prodleton;
	}
	
	public static final NodeFactory<NType> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NType> {
		
		@Override
		public final NType invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PboolType();
		}
		
		@Override
		public final AppTypeRep getType() {
			// A zero-parameter function type applied to its Type result, matching the no-argument
			// invoke above.
			return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type"));
		}
		
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:boolType";
		}
	}
	
} // end class PboolType
