/*
 * Defines a leaf case of the Type nonterminal that has no children, no annotations and no forward.
 * All of its attribute data lives in static per-production tables, not in the instance.
 * initProductionAttributeDefinitions fills two slots of synthesizedAttributes: one yields a star
 * kind and one yields an empty free-variable list. getSynthesized then reads those slots by
 * attribute index. Nodes are created through the constructors, through the Factory from call
 * sites, or through the Prodleton when an AST is reified back into a node.
 */
package silver.compiler.definition.type;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionTypeRep;
import common.NodeFactory;

import java.util.Arrays;

import silver.core.NAST;

public final class PfloatType extends silver.compiler.definition.type.NType {
public static final  String[] childTypes =
	new String[0];
/**
 * The local attribute count comes from the shared Init constant, and each local table below is
 * sized by it, so index lookups stay in range only while these arrays are built from that same
 * count.
 */
public static final  int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_floatType;
public static final  String[]	occurs_local = new String[num_local_attrs];
/**
 * These tables are sized by the Type nonterminal's inherited and synthesized attribute counts, so
 * every attribute index valid for Type has a slot here; slots this production does not define stay
 * null.
 */
public static final  common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
public static final  common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
/**
 * These child tables have zero length because the production has no children, so passing any index
 * to the child-table getters below throws ArrayIndexOutOfBoundsException rather than returning
 * null.
 */
public static final  common.Lazy[][] childInheritedAttributes = new common.Lazy[0][];
public static final  common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[0][][];
public static final  common.Lazy[][] childTransDecSites = new common.Lazy[0][];
public static final  common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final  common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final  boolean[] localIsForward = new boolean[num_local_attrs];
public static final  common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final  common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
public static final  common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
public static final  int[] childInhContextTypeVars = new int[0]; // Array of the indices of TyVars of which we inherit the
	// context from ('$'th index -> '$'th child). -1 if NONE

public static final  int[] localInhContextTypeVars = new int[num_local_attrs]; // Array of the indices of TyVars of which we inherit
	// the context from ('$'th index -> '$'th child). -1 if NONE


public PfloatType(final silver.core.NOriginInfo oi, boolean isUniqueInvocation) {
	// The three shorter constructors all chain to this one, defaulting oi to null and
	// isUniqueInvocation to false; only the uniqueness flag is handed on to the NType superclass.
	super(isUniqueInvocation);
}

public PfloatType(final silver.core.NOriginInfo oi) {
	this(oi, false);
}
public PfloatType(boolean isUniqueInvocation) {
	this(null,isUniqueInvocation);
}

public PfloatType() {
	this(null);
}


























/**
 * Every index falls through to the default branch and yields null, which matches
 * getNumberOfChildren returning 0; getChildLazy and getChildDecSite answer the same way.
 */
public Object getChild(int index) {
	switch(index) {
	
		default: return null;
	}
}


public Object getChildLazy(int index) {
	switch(index) {
	
		default: return null;
	}
}

public common.Lazy getChildDecSite(int index) {
	switch(index) {
	
		default: return null;
	}
}




@Override
public final int getNumberOfChildren() {
	return 0;
}

/**
 * Returns the shared Lazy for synthesized attribute i, or null if
 * initProductionAttributeDefinitions did not assign that slot; only kindrep and freeVariables are
 * assigned here.
 */
public common.Lazy getSynthesized(int i) {
	return synthesizedAttributes[i];
}

public common.Lazy[] getLocalInheritedAttributes(int i) {
	return localInheritedAttributes[i];
}
public common.Lazy[] getChildInheritedAttributes(int i) {
	return childInheritedAttributes[i];
}

public common.Lazy[][] getLocalTransInheritedAttributes(int i) {
	return localTransInheritedAttributes[i];
}
public common.Lazy[][] getChildTransInheritedAttributes(int i) {
	return childTransInheritedAttributes[i];
}

public common.Lazy[] getLocalTransDecSites(int i) {
	return localTransDecSites[i];
}

public common.Lazy[] getChildTransDecSites(int i) {
	return childTransDecSites[i];
}

/**
 * Undecorating returns this same node, so callers get back the identical object rather than a
 * copy.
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
 * hasForward answers false, so this should not be reached; if it is, it throws SilverInternalError
 * naming the production instead of producing a node.
 */
@Override
public common.Node evalForward(final common.DecoratedNode context) {
	
	throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:floatType erroneously claimed to forward");	
}

public common.Lazy getForwardInheritedAttributes(int i) {
	return forwardInheritedAttributes[i];
}

public common.Lazy getLocal(int key) {
	return localAttributes[key];
}
public common.Lazy getLocalDecSite(int i) {
	return localDecSites[i];
}
public boolean getLocalIsForward(int i) {
	return localIsForward[i];
}

@Override
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}

@Override
public final String getNameOfLocalAttr(final int i) {
	return occurs_local[i];
}

@Override
public String getName() {
	return "silver:compiler:definition:type:floatType";
}


@Override
public final common.TypeRep getType() {
	// A new BaseTypeRep is built on each call; it is the unparameterised Type nonterminal.
	return new common.BaseTypeRep("silver:compiler:definition:type:Type");
}

/**
 * This must run before getSynthesized is asked for kindrep or freeVariables, because the static
 * table starts with every slot null.
 */
static void initProductionAttributeDefinitions() {
	synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] =
		new common.Lazy() {@Override
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx; 
			// A float type's kind is the star kind; a new PstarKind node is made on every
			// evaluation rather than shared.
			return new silver.compiler.definition.type.PstarKind(false);   
		}};
	synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] =
		new common.Lazy() {@Override
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx; 
			// A float type contains no type variables, so its free-variable list is the shared
			// empty list ConsCell.nil.
			return common.ConsCell.nil;   
		}};
}



/**
 * A single shared Prodleton is returned by getProdleton for every PfloatType node.
 */
public static final common.RTTIManager.Prodleton<silver.compiler.definition.type.PfloatType> prodleton = new silver.compiler.definition.type.PfloatType.Prodleton();
public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.definition.type.PfloatType> {
	/**
	 * reify runs its checks in this order before building anything: the annotation arrays match in
	 * length (enforced only when assertions are on), the requested type unifies with Type, there
	 * are no child ASTs, and there are no annotations; the first check that fails throws
	 * SilverError.
	 */
	@Override
	public silver.compiler.definition.type.PfloatType reify(final NAST origAST, final common.ConsCell rules, common.TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;

		  common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:Type");
		  // If the caller asked to reify, say, a String, unification with Type fails and the
		  // message names both types.
		  if(!common.TypeRep.unify(resultType, givenType)) {
		  	throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:floatType AST.");
		  }

		
		if(childASTs.length != 0) {
			throw new common.exceptions.SilverError("Production silver:compiler:definition:type:floatType expected 0 child(ren), but got " + childASTs.length + ".");
		}
		String[] expectedAnnotationNames = new String[] {};
		// The expected list is empty, so Arrays.equals passes only for a zero-length
		// annotationNames; for example, one annotation named x fails, and the message lists x
		// against "no".
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:compiler:definition:type:floatType expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}

		return new silver.compiler.definition.type.PfloatType();
	}

	@Override
	public silver.compiler.definition.type.PfloatType constructDirect(final Object[] children, final Object[] annos) {
		int counter = 0;
		counter = 0;
	
		return new silver.compiler.definition.type.PfloatType();
	}
	
	@Override
	public String getName() {return "silver:compiler:definition:type:floatType";}
	@Override
	public common.RTTIManager.Nonterminalton<silver.compiler.definition.type.NType> getNonterminalton() {return silver.compiler.definition.type.NType.nonterminalton;}
	

	@Override
	public String getTypeUnparse() {
		// This is the signature text: a left-hand side named top of type Type, with an empty child
		// list after "::=".
		return "top::Type ::= ";
	}

	@Override public int getChildCount() {return 0;}
	@Override public int getAnnoCount() {return 0;}
	public String[] getOccursInh() {return occurs_inh;}
	@Override public String[] getChildTypes() {return childTypes;}
	@Override public common.Lazy[][] getChildInheritedAttributes() {return childInheritedAttributes;}
	
}

@Override
public common.RTTIManager.Prodleton<silver.compiler.definition.type.PfloatType> getProdleton() {return prodleton;}



public static final NodeFactory<silver.compiler.definition.type.NType> factory = new Factory();

public static final class Factory extends NodeFactory<silver.compiler.definition.type.NType> {
	
	@Override
	public final silver.compiler.definition.type.NType invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		// The children and named arguments are ignored; each invocation builds a new node.
		return new PfloatType();
	}

	@Override
	public final AppTypeRep getType() {
		// The factory's type is a zero-argument function returning Type.
		return new AppTypeRep(new FunctionTypeRep(0, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type"));
	}
	
  @Override
  public final String toString() {
    return "silver:compiler:definition:type:floatType";
  }
}
}
