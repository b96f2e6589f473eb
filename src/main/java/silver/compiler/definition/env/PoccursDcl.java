/*
 * Represents an OccursDclInfo node with three children, an attribute name string and two Type
 * nonterminals, plus the sourceGrammar and sourceLocation annotations kept by the superclass.
 * Children are stored unforced and cached by their getters when first demanded. Because children 1
 * and 2 are nonterminals, the static block allocates inherited-attribute rows for them. The
 * synthesized equations read those children: fullName takes typeName from the decorated ntty,
 * attrOccurring returns fnat unchanged, and typeScheme builds a polyType from ntty's free
 * variables and atty. Prodleton rebuilds nodes from ASTs with type, count and annotation checks,
 * and Factory builds them from arrays.
 */
package silver.compiler.definition.env;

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
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PmonoType;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * The occurrence of attribute fnat on the nonterminal type ntty, with attribute type atty (over the
 * type variables of ntty): what 'attribute a occurs on NT' declares.
 */
public final class PoccursDcl extends NOccursDclInfo {
/**
 * Child positions used by the getters' switch cases and by the context.child* calls in the
 * attribute equations.
 */
public static final int i_fnat = 0;
public static final int i_ntty = 1;
public static final int i_atty = 2;
/**
 * Index 0 is null for the String child; indexes 1 and 2 name the Type nonterminal, matching the
 * rows the static block allocates.
 */
public static final String[] childTypes = new String[] { null, "silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type" };
/**
 * Sizes every per-local table below, so they share the index range from zero up to this count.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_occursDcl;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
/**
 * Only the fullName, attrOccurring and typeScheme slots are set, by
 * initProductionAttributeDefinitions; the rest stay null.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * Three rows, one per child; rows 1 and 2 are allocated in the static block, while row 0 for fnat
 * stays null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
public static final Lazy[][] childTransDecSites = new Lazy[3][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * Every entry is -1 because none of the three children takes its inherited context from a type
 * variable.
 */
public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1};
/**
 * Zero-filled by Java for each local slot.
 */
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Each child field holds the constructor's argument until its getter replaces it with the demanded
 * value.
 */
private Object child_fnat;
private Object child_ntty;
private Object child_atty;
static {
	// For each Type child, the inherited table is sized by NType.num_inh_attrs, while the two
	// translation tables are sized by NType.num_syn_attrs; their entries stay null in this file.
	childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
	childTransInheritedAttributes[1] = new Lazy[NType.num_syn_attrs][];
	childTransDecSites[1] = new Lazy[NType.num_syn_attrs];
	childInheritedAttributes[2] = new Lazy[NType.num_inh_attrs];
	childTransInheritedAttributes[2] = new Lazy[NType.num_syn_attrs][];
	childTransDecSites[2] = new Lazy[NType.num_syn_attrs];
}
/**
 * Shared instances: getProdleton returns this prodleton, and factory builds nodes typed as
 * OccursDclInfo.
 */
public static final RTTIManager.Prodleton<PoccursDcl> prodleton = new Prodleton();
public static final NodeFactory<NOccursDclInfo> factory = new Factory();

/**
 * The children are kept as given and the annotations go to the superclass; origin does not reach
 * any field here.
 */
public PoccursDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fnat, final Object c_ntty, final Object c_atty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
	super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	this.child_fnat = c_fnat;
	this.child_ntty = c_ntty;
	this.child_atty = c_atty;
}

public PoccursDcl(final NOriginInfo origin, final Object c_fnat, final Object c_ntty, final Object c_atty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
	this(origin, false, c_fnat, c_ntty, c_atty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
}

public PoccursDcl(final boolean isUniqueInvocation, final Object c_fnat, final Object c_ntty, final Object c_atty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
	this(null, isUniqueInvocation, c_fnat, c_ntty, c_atty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
}

public PoccursDcl(final Object c_fnat, final Object c_ntty, final Object c_atty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
	// The null goes to the NOriginInfo overload, since a boolean parameter cannot take null. The
	// result has a null origin and isUniqueInvocation false.
	this(null, c_fnat, c_ntty, c_atty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
}

/**
 * The demanded value is written back, so later calls see the cached StringCatter. A child of
 * another type fails at the cast and leaves the field as it was.
 */
public final StringCatter getChild_fnat() {
	final StringCatter result = (StringCatter) Util.demand(this.child_fnat);
	this.child_fnat = result;
	return result;
}

/**
 * Caches the demanded Type node the same way; the cast fails if the child is not an NType.
 */
public final NType getChild_ntty() {
	final NType result = (NType) Util.demand(this.child_ntty);
	this.child_ntty = result;
	return result;
}

/**
 * Same as getChild_ntty, applied to the attribute's type child.
 */
public final NType getChild_atty() {
	final NType result = (NType) Util.demand(this.child_atty);
	this.child_atty = result;
	return result;
}

/**
 * Indices 0 to 2 match the i_* constants; any other index gives null instead of throwing.
 */
@Override
public Object getChild(final int index) {
	switch (index) {
	case 0:
		return getChild_fnat();
	case 1:
		return getChild_ntty();
	case 2:
		return getChild_atty();
	default:
		return null;
	}
}

@Override
public Object getChildLazy(final int index) {
	// Returns the stored object unforced: the constructor's argument until the matching getter
	// runs, and the cached value after.
	switch (index) {
	case 0:
		return this.child_fnat;
	case 1:
		return this.child_ntty;
	case 2:
		return this.child_atty;
	default:
		return null;
	}
}
@Override
public Lazy getChildDecSite(final int index) {
	// The switch has only a default case, so every index yields null.
	switch (index) {
	default:
		return null;
	}
}

@Override
public final int getNumberOfChildren() {
	return 3;
}

@Override
public Lazy getSynthesized(final int index) {
	// Reads the table shared by every PoccursDcl; an index at or past num_syn_attrs throws
	// ArrayIndexOutOfBoundsException.
	return synthesizedAttributes[index];
}

@Override
public Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}

@Override
public Lazy[] getChildInheritedAttributes(final int key) {
	// Returns null for key 0 and the allocated rows for keys 1 and 2.
	return childInheritedAttributes[key];
}

@Override
public Lazy[][] getLocalTransInheritedAttributes(final int key) {
	return localTransInheritedAttributes[key];
}

@Override
public Lazy[][] getChildTransInheritedAttributes(final int key) {
	// Key 0 gives null; keys 1 and 2 give arrays sized by NType.num_syn_attrs whose rows are still
	// null.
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
 * Child 0 (fnat) is a plain String, so it is reused as stored; children 1 and 2 are nonterminals
 * and are taken back from the decorated context so that any undecorated rewrite of them is kept.
 */
@Override
public Node evalUndecorate(final DecoratedNode context) {
	// The annotations come from this node's own fields, whereas PntDcl reads them back through the
	// context's node.
	return new PoccursDcl(
		this.child_fnat,
		context.childUndecoratedLazy(i_ntty),
		context.childUndecoratedLazy(i_atty),
		this.anno_silver_compiler_definition_env_sourceGrammar, this.anno_silver_compiler_definition_env_sourceLocation);
}

@Override
public boolean hasForward() {
	// With no forward, evalForward and the forward tables are not used for this node.
	return false;
}

@Override
public Node evalForward(final DecoratedNode context) {
	// Reached only if a caller ignores hasForward.
	throw new SilverInternalError("Production silver:compiler:definition:env:occursDcl erroneously claimed to forward");
}
@Override
public Lazy getForwardInheritedAttributes(final int index) {
	return forwardInheritedAttributes[index];
}

@Override
public Lazy getLocal(final int key) {
	// Each local lookup indexes a table of length num_local_attrs; keys outside that range throw.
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
	return "silver:compiler:definition:env:occursDcl";
}

@Override
public final TypeRep getType() {
	try {
		// Forces fnat, ntty and atty in that order; the first child whose type does not unify
		// stops the check and is named in the TraceException.
		if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_fnat()))) { throw new SilverInternalError("Unification failed."); }
	} catch (final SilverException e) {
		throw new TraceException("While constructing type of child 'fnat' of production 'silver:compiler:definition:env:occursDcl'", e);
	}
	try {
		// Both Type children must unify with the base type Type, with no type arguments.
		if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_ntty()))) { throw new SilverInternalError("Unification failed."); }
	} catch (final SilverException e) {
		throw new TraceException("While constructing type of child 'ntty' of production 'silver:compiler:definition:env:occursDcl'", e);
	}
	try {
		if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_atty()))) { throw new SilverInternalError("Unification failed."); }
	} catch (final SilverException e) {
		throw new TraceException("While constructing type of child 'atty' of production 'silver:compiler:definition:env:occursDcl'", e);
	}
	// The production's result is the plain OccursDclInfo base type.
	return new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo");
}

static void initProductionAttributeDefinitions() {
synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo] =
// top.silver:compiler:definition:env:fullName = ntty.silver:compiler:definition:type:typeName
// silver:compiler:definition:env:PoccursDcl:top.silver:compiler:definition:env:fullName = ntty.silver:compiler:definition:type:typeName

new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
	final OriginContext originCtx = context.originCtx;
	// Decorates ntty and returns its typeName attribute; the attribute name fnat is exposed
	// separately, by attrOccurring.
	return context.childDecorated(i_ntty).synthesized(Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
}};
synthesizedAttributes[Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo] =
// top.silver:compiler:definition:env:attrOccurring = fnat
// silver:compiler:definition:env:PoccursDcl:top.silver:compiler:definition:env:attrOccurring = fnat

new Lazy() {
@Override
public final Object eval(final DecoratedNode context) {
	final OriginContext originCtx = context.originCtx;
	// fnat is returned as is, without decoration, since it is a plain string child.
	return context.childAsIs(i_fnat);
}};
synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo] =
// top.silver:compiler:definition:env:typeScheme = polyType(ntty.freeVariables, atty)

new Lazy() {
// freeVariables is read from ntty through childDecoratedSynthesizedLazy. atty is passed through
// Thunk.transformUndecorate of its decorated form instead of as the stored child.
@Override
public final Object eval(final DecoratedNode context) {
	final OriginContext originCtx = context.originCtx;
	// The attribute's type is quantified over the type variables of the nonterminal type, so each
	// use of the occurrence renames them apart.
	return new silver.compiler.definition.type.PpolyType(false, context.childDecoratedSynthesizedLazy(i_ntty, silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type), Thunk.transformUndecorate(context.childDecoratedLazy(i_atty)));
}};
}

/**
 * Reflection hooks for this production: reifying from an AST, direct construction, and reporting
 * name, arity, annotation count and child types.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PoccursDcl> {
	@Override
	public PoccursDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		
		final int ia_silver_compiler_definition_env_sourceGrammar = 0;
		final int ia_silver_compiler_definition_env_sourceLocation = 1;
		
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo");
		
		// The AST must be reified at a type that unifies with OccursDclInfo; otherwise the error
		// names both types.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:occursDcl AST.");
		}
		// Exactly three child ASTs are accepted; with 4, the message reads "expected 3 child(ren),
		// but got 4."
		if (childASTs.length != 3) {
			throw new SilverError("Production silver:compiler:definition:env:occursDcl expected 3 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
		// Arrays.equals is order-sensitive, so it rejects sourceLocation before sourceGrammar as
		// well as any missing or extra name.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:compiler:definition:env:occursDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}

		
		Object c_fnat, c_ntty, c_atty, 
			a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation;
		
		c_fnat = null;
		
		try {
			c_fnat = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			// Records the production, the child name, arity 3 and position 0; ntty and atty use
			// positions 1 and 2.
			throw new ChildReifyTraceException("silver:compiler:definition:env:occursDcl", "fnat", 3, 0, e);
		}
		c_ntty = null;
		
		try {
			// ntty and atty are reified at the base type Type, the same type getType later checks.
			c_ntty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
		} catch (final common.exceptions.SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:definition:env:occursDcl", "ntty", 3, 1, e);
		}
		c_atty = null;
		
		try {
			c_atty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
		} catch (final common.exceptions.SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:definition:env:occursDcl", "atty", 3, 2, e);
		}
		a_silver_compiler_definition_env_sourceGrammar = null;
		
		try {
			// Annotation ASTs are read at fixed positions 0 and 1, which the name check above
			// guarantees are sourceGrammar and sourceLocation.
			a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
		} catch (final common.exceptions.SilverException e) {
			throw new AnnotationReifyTraceException("silver:compiler:definition:env:occursDcl", "silver:compiler:definition:env:sourceGrammar", e);
		}
		a_silver_compiler_definition_env_sourceLocation = null;
		
		try {
			a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
		} catch (final common.exceptions.SilverException e) {
			throw new AnnotationReifyTraceException("silver:compiler:definition:env:occursDcl", "silver:compiler:definition:env:sourceLocation", e);
		}
		
		// Uses the shortest constructor, so the rebuilt node has a null origin.
		return new PoccursDcl(c_fnat, c_ntty, c_atty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}

	@Override
	public PoccursDcl constructDirect(final Object[] children, final Object[] annos) {
		// counter walks children 0 to 2, then restarts at 0 for annos 0 and 1. Extra elements are
		// ignored and a shorter array throws ArrayIndexOutOfBoundsException.
		int counter = 0;
		final Object c_fnat = children[counter];
		counter++;
		final Object c_ntty = children[counter];
		counter++;
		final Object c_atty = children[counter];
		counter++;
		counter = 0;
		final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
		counter++;
		final Object a_silver_compiler_definition_env_sourceLocation = annos[counter];
		counter++;
		return new PoccursDcl(c_fnat, c_ntty, c_atty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}
	@Override
	public String getName() {
		return "silver:compiler:definition:env:occursDcl";
	}
	@Override
	public RTTIManager.Nonterminalton<NOccursDclInfo> getNonterminalton() {
		// Ties this production to the OccursDclInfo nonterminal's runtime description.
		return NOccursDclInfo.nonterminalton;
	}
	@Override
	public String getTypeUnparse() {
		// Readable signature: three named children and the OccursDclInfo result, with the
		// annotations not listed.
		return "top::OccursDclInfo ::= fnat::String ntty::Type atty::Type ";
	}
	@Override
	public int getChildCount() {
		return 3;
	}
	@Override
	public int getAnnoCount() {
		return 2;
	}

	/**
	 * Not an override; returns the superclass's occurs_inh array.
	 */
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
public RTTIManager.Prodleton<PoccursDcl> getProdleton() {
	return prodleton;
}

public static final class Factory extends NodeFactory<NOccursDclInfo> {
	@Override
	public final NOccursDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// Builds the node by position, exactly as constructDirect does; the origin context does
		// not reach the node.
		return new PoccursDcl(children[0], children[1], children[2], annotations[0], annotations[1]);
	}

	@Override
	public final AppTypeRep getType() {
		// The curried type reads as String, Type, Type, then the String and
		// Location annotations, giving OccursDclInfo; FunctionTypeRep(3, ...) marks three
		// positional parameters followed by the two named annotations.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"sourceGrammar", "sourceLocation"}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo"));
	}

	@Override
	public final String toString() {
		// Matches getName on both the node and its Prodleton.
		return "silver:compiler:definition:env:occursDcl";
	}
}

}
