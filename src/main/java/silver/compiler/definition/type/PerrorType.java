/*
 * Defines the error Type production: a leaf with no children, annotations or forward, whose
 * kindrep gives a star kind and whose freeVariables gives an empty list. Attribute equations sit
 * in static arrays shared by every instance. initProductionAttributeDefinitions fills them, and
 * getSynthesized and the other index-based getters read them. Prodleton lets the runtime rebuild
 * the node from an AST after checking the requested type, the child count and the annotations.
 * Factory produces it as a zero-argument function value. Because freeVariables is empty, an error
 * type adds no variables to anything computed from that attribute.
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
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

// top::Type ::=
public final class PerrorType extends NType {

/**
 * Empty because the production has no children; Prodleton.getChildTypes returns it.
 */
public static final String[] childTypes = {};

/**
 * The origin argument is not stored; only isUniqueInvocation reaches NType.
 */
public PerrorType(final NOriginInfo origin, final boolean isUniqueInvocation) {
	super(isUniqueInvocation);
}
public PerrorType(final NOriginInfo origin) {
	this(origin, false);
}
public PerrorType(final boolean isUniqueInvocation) {
	this(null, isUniqueInvocation);
}
public PerrorType() {
	this(null);
}

@Override
public final int getNumberOfChildren() {
	return 0;
}

@Override
public Object getChild(final int i) {
	switch(i) {
	default: return null;
	}
}

@Override
public Object getChildLazy(final int i) {
	switch(i) {
	default: return null;
	}
}

@Override
public Lazy getChildDecSite(final int i) {
	switch(i) {
	default: return null;
	}
}

public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_errorType;
public static final String[] occurs_local = new String[num_local_attrs];

/**
 * Sized by Type's inherited attribute count; the production never forwards, so this array exists
 * only to answer getForwardInheritedAttributes.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];

/**
 * Indexed by Init's synthesized attribute indices for Type; any slot without an equation here
 * stays null.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs];

/**
 * This array and the next two are zero-length because there are no children, so any index passed
 * to their getters is out of range.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[0][];

public static final Lazy[][][] childTransInheritedAttributes = new Lazy[0][][];

public static final Lazy[][] childTransDecSites = new Lazy[0][];

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];

public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

public static final int[] childInhContextTypeVars = new int[0];
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

@Override
public Lazy getSynthesized(final int i) {
	return synthesizedAttributes[i];
}

@Override
public Node evalUndecorate(final DecoratedNode context) {
	// With no children there is nothing to undecorate, so the node itself is the undecorated form.
	return this;
}

@Override
public boolean hasForward() {
	// Must stay consistent with evalForward, which throws if the runtime asks for a forward
	// anyway.
	return false;
}

@Override
public Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production silver:compiler:definition:type:errorType erroneously claimed to forward");
}

@Override
public Lazy getForwardInheritedAttributes(final int i) {
	return forwardInheritedAttributes[i];
}

@Override
public Lazy[] getLocalInheritedAttributes(final int i) {
	return localInheritedAttributes[i];
}

@Override
public Lazy[] getChildInheritedAttributes(final int i) {
	return childInheritedAttributes[i];
}

@Override
public Lazy[][] getLocalTransInheritedAttributes(final int i) {
	return localTransInheritedAttributes[i];
}

@Override
public Lazy[][] getChildTransInheritedAttributes(final int i) {
	return childTransInheritedAttributes[i];
}

@Override
public Lazy[] getLocalTransDecSites(final int i) {
	return localTransDecSites[i];
}

@Override
public Lazy[] getChildTransDecSites(final int i) {
	return childTransDecSites[i];
}

/**
 * Until this runs, getSynthesized returns null for the kindrep and freeVariables indices.
 */
static void initProductionAttributeDefinitions() {
	synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = new Lazy() { public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// An error type always reports a star kind, whatever position it stands in.
		return new PstarKind(false);
	}};

	synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] = new Lazy() { public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// The empty list means errorSubstitution, applied to an error type, builds an empty
		// variable list and an empty type list.
		return ConsCell.nil;
	}};

}

@Override
public Lazy getLocal(final int i) {
	return localAttributes[i];
}

@Override
public Lazy getLocalDecSite(final int i) {
	return localDecSites[i];
}

@Override
public boolean getLocalIsForward(final int i) {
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
	return "silver:compiler:definition:type:errorType";
}

@Override
public final TypeRep getType() {
	return
		new BaseTypeRep("silver:compiler:definition:type:Type");
}

public static final class Prodleton extends RTTIManager.Prodleton<PerrorType> {
	@Override
	public PerrorType reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Names and ASTs must pair one to one, since both arrays describe the same annotations.
		assert annotationNames.length == annotationASTs.length;

		// The production's result type is fixed; check it against the requested one
		final TypeRep givenType =
			new BaseTypeRep("silver:compiler:definition:type:Type");
		// Fails whenever the requested result type cannot unify with Type, so the node is never
		// reified as some other nonterminal.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:errorType AST.");
		}

		// Any child AST is an error, since the production takes none.
		if(childASTs.length != 0) {
			throw new SilverError("Production silver:compiler:definition:type:errorType expected " + 0 + " child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = new String[] {};

		// Only an empty name array passes, because the expected list is empty.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:compiler:definition:type:errorType expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}

		// The AST arguments carry no data for this production, so a fresh node with no origin is
		// returned.
		return new PerrorType();
	}

	@Override
	public PerrorType constructDirect(final Object[] children, final Object[] annotations) {
		int counter = 0;
		counter = 0;
		// The children and annotations arrays are ignored, and each call yields a new node.
		return new PerrorType();
	}

	@Override
	public String getName() {
		return "silver:compiler:definition:type:errorType";
	}

	@Override
	public RTTIManager.Nonterminalton<NType> getNonterminalton() {
		return NType.nonterminalton;
	}

	@Override
	public String getTypeUnparse() {
		// Unparsed signature with an empty right-hand side, matching the zero child count.
		return "top::Type ::= ";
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
	public Lazy[][] getChildInheritedAttributes() {
		return childInheritedAttributes;
	}
}

public static final RTTIManager.Prodleton<PerrorType> prodleton = new Prodleton();

@Override
public RTTIManager.Prodleton<PerrorType> getProdleton() {
	return prodleton;
}

public static final class Factory extends NodeFactory<NType> {
	@Override
	public final NType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// Inputs are ignored; each call creates a new node with no origin and no unique-invocation
		// flag.
		return new PerrorType();
	}

	@Override
	public final AppTypeRep getType() {
		// Describes a function of zero arguments whose result is a Type.
		return
			new AppTypeRep(
				new FunctionTypeRep(
					0, new String[0]),
				new BaseTypeRep("silver:compiler:definition:type:Type"));
	}

	@Override
	public final String toString() {
		return "silver:compiler:definition:type:errorType";
	}
}
public static final NodeFactory<NType> factory = new Factory();
}
