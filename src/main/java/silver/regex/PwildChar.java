/*
 * Represents the wildChar production of Regex as a runtime leaf node with no children. Every child
 * accessor yields null or indexes zero-length tables, and the node never forwards. Its only
 * attribute definition, which initProductionAttributeDefinitions installs in the basePP slot of
 * synthesizedAttributes, produces a Ptext of ".". Local-attribute tables are sized from
 * Init.count_local__ON__silver_regex_wildChar and served by key through the getLocal family.
 * Prodleton rebuilds a node from an AST only after confirming the Regex type, zero child ASTs and
 * no annotations, while Factory and constructDirect construct one without reading their arguments.
 */
package silver.regex;

import common.ConsCell;
import common.StringCatter;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PwildChar extends silver.regex.NRegex {

public static final String[] childTypes = {  };

public static final int num_local_attrs = Init.count_local__ON__silver_regex_wildChar;
public static final String[] occurs_local = new String[num_local_attrs];
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.regex.NRegex.num_inh_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.regex.NRegex.num_syn_attrs];
/**
 * There are zero rows because the production has no children, so any key passed to
 * getChildInheritedAttributes or to the child Trans getters is out of range for these arrays.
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

public static final int[] childInhContextTypeVars = {  };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * There are no child fields to set; the overloads below default origin to null and
 * isUniqueInvocation to false.
 */
public PwildChar(final NOriginInfo origin, final boolean isUniqueInvocation) {
	super(isUniqueInvocation);
}
public PwildChar(final NOriginInfo origin) {
	this(origin, false);
}
public PwildChar(final boolean isUniqueInvocation) {
	this((NOriginInfo)null, isUniqueInvocation);
}
public PwildChar() {
	this((NOriginInfo)null);
}

@Override
public Object getChild(final int index) {
	// With only a default arm, every index yields null, which matches getNumberOfChildren
	// returning 0.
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
public common.Lazy getChildDecSite(final int index) {
	switch (index) {
		default: return null;
	}
}

@Override
public final int getNumberOfChildren() {
	return 0;
}

@Override
public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }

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
	// With no children to undecorate, the node itself serves as its undecorated form.
	return this;
}

@Override
public boolean hasForward() { return false; }

@Override
public common.Node evalForward(final common.DecoratedNode context) {
	// This throws only if a caller invokes it despite hasForward returning false.
	throw new common.exceptions.SilverInternalError("Production silver:regex:wildChar erroneously claimed to forward");
}

@Override
public common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

@Override
public common.Lazy getLocal(final int key) { return localAttributes[key]; }

@Override
public common.Lazy getLocalDecSite(final int key) { return localDecSites[key]; }

@Override
public boolean getLocalIsForward(final int key) { return localIsForward[key]; }

@Override
public final int getNumberOfLocalAttrs() { return num_local_attrs; }

@Override
public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

@Override
public String getName() { return "silver:regex:wildChar"; }

@Override
public final common.TypeRep getType() {
	// With no children there is nothing to unify, so the result is always the plain Regex base
	// type.
	return new common.BaseTypeRep("silver:regex:Regex");
}

static void initProductionAttributeDefinitions() {
	// The definition reads nothing from context except originCtx, so every wildChar node gets an
	// equal Ptext of ".".
	synthesizedAttributes[Init.silver_regex_basePP__ON__silver_regex_Regex] = new common.Lazy() {
		@Override
		public final Object eval(final common.DecoratedNode context) {
			final common.OriginContext originCtx = context.originCtx;
			return new silver.langutil.pp.Ptext(false, new StringCatter("."));
		}
	};
}



/**
 * A single shared descriptor, returned by getProdleton for every wildChar node.
 */
public static final common.RTTIManager.Prodleton<PwildChar> prodleton = new Prodleton();

public static final class Prodleton extends common.RTTIManager.Prodleton<PwildChar> {
	/**
	 * Validates in order that resultType unifies with Regex, that childASTs is empty and that
	 * annotationNames equals the empty array. For example, one child AST raises "expected 0
	 * child(ren), but got 1." rules and origAST are never consulted because no child needs
	 * reifying.
	 */
	public PwildChar reify(final NAST origAST, final ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);
		final common.TypeRep givenType = new common.BaseTypeRep("silver:regex:Regex");
		if(!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:wildChar AST.");
		}
		if (childASTs.length != 0) {
			throw new common.exceptions.SilverError("Production silver:regex:wildChar expected 0 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {  };
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:regex:wildChar expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
	
		return new PwildChar();
	}
	/**
	 * Builds a node without reading children or annos, since there is nothing to copy from them.
	 */
	public PwildChar constructDirect(final Object[] children, final Object[] annos) {
		int counter = 0;
		counter = 0;
	
		return new PwildChar();
	}
	@Override public String getName() {
		return "silver:regex:wildChar";
	}
	@Override public common.RTTIManager.Nonterminalton<silver.regex.NRegex> getNonterminalton() {
		return silver.regex.NRegex.nonterminalton;
	}
	@Override public String getTypeUnparse() {
		return "top::Regex ::= ";
	}
	@Override public int getChildCount() {
		return 0;
	}
	@Override public int getAnnoCount() {
		return 0;
	}

	public String[] getOccursInh() { return occurs_inh; }
	@Override public String[] getChildTypes() { return childTypes; }
	@Override public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}

@Override 
public common.RTTIManager.Prodleton<PwildChar> getProdleton() { return prodleton; }

public static final common.NodeFactory<silver.regex.NRegex> factory = new Factory();

public static final class Factory extends common.NodeFactory<silver.regex.NRegex> {
	@Override
	public final silver.regex.NRegex invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// All arguments are ignored, and each call yields a new PwildChar.
		return new silver.regex.PwildChar();
	}
	@Override
	public final common.AppTypeRep getType() {
		// Encodes the constructor as a zero-argument function type whose result is Regex; with no
		// argument type to apply, it needs one AppTypeRep layer instead of the two that a
		// one-child production uses.
		return new common.AppTypeRep(new common.FunctionTypeRep(0, new String[]{ }), new common.BaseTypeRep("silver:regex:Regex"));
	}

	@Override
	public final String toString() { return "silver:regex:wildChar"; }
}

}
