/*
 * Builds the InstDclInfo production node typeableSuperDcl, which has one child (baseDcl) and two
 * annotations (sourceGrammar and sourceLocation). Its attribute equations live in static Lazy
 * tables that every instance shares. initProductionAttributeDefinitions fills two of them:
 * fullName is the constant "typeable", and typeScheme is read from the decorated baseDcl child.
 * The child is stored lazily and is forced and cached on first typed access. The production never
 * forwards. The Prodleton rebuilds nodes from ASTs or raw arrays, and the Factory builds them from
 * positional child and annotation arrays.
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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PtypeableSuperDcl extends NInstDclInfo {
public static final int i_baseDcl = 0;
public static final String[] childTypes = {"silver:compiler:definition:env:InstDclInfo"};
/**
 * Sizes every local-attribute table below, so all of them stay empty if the count is zero.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_typeableSuperDcl;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * These tables are indexed by attribute index and start with null entries; this file fills only
 * the two synthesized slots set in initProductionAttributeDefinitions.
 */
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NInstDclInfo.num_inh_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NInstDclInfo.num_syn_attrs];
/**
 * The outer dimension is 1 because there is exactly one child; the static block allocates slot 0
 * with sizes taken from NInstDclInfo.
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
public static final int[] childInhContextTypeVars = {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Holds either the unevaluated child value or, after getChild_baseDcl has run once, the forced
 * NInstDclInfo.
 */
private Object baseDcl;
public static final RTTIManager.Prodleton<PtypeableSuperDcl> prodleton;
public static final NodeFactory<NInstDclInfo> factory;
static {
// Slot 0 is i_baseDcl; it is sized by NInstDclInfo's inherited and synthesized attribute counts
// because the child is an InstDclInfo.
childInheritedAttributes[0] = new common.Lazy[NInstDclInfo.num_inh_attrs];
childTransInheritedAttributes[0] = new common.Lazy[NInstDclInfo.num_syn_attrs][];
childTransDecSites[0] = new common.Lazy[NInstDclInfo.num_syn_attrs];
prodleton = new Prodleton();
factory = new Factory();
}

/**
 * This is the full constructor, and the other three delegate to it with isUniqueInvocation false
 * and/or origin null. The annotations go to the superclass, and the child is kept here without
 * being evaluated.
 */
public PtypeableSuperDcl(final NOriginInfo origin, boolean isUniqueInvocation, Object baseDcl, Object sourceGrammar, Object sourceLocation)		{
	super(isUniqueInvocation, sourceGrammar, sourceLocation);
	this.baseDcl = baseDcl;
}
public PtypeableSuperDcl(final NOriginInfo origin, Object baseDcl, Object sourceGrammar, Object sourceLocation)		{
	this(origin, false, baseDcl, sourceGrammar, sourceLocation);
}
public PtypeableSuperDcl(boolean isUniqueInvocation, Object baseDcl, Object sourceGrammar, Object sourceLocation)		{
	this(null, isUniqueInvocation, baseDcl, sourceGrammar, sourceLocation);
}
public PtypeableSuperDcl(Object baseDcl, Object sourceGrammar, Object sourceLocation)		{
	this(null, baseDcl, sourceGrammar, sourceLocation);
}

/**
 * Util.demand forces the stored value, and writing the result back means later calls skip
 * evaluation. If the value is not an NInstDclInfo, the cast throws ClassCastException.
 */
public final NInstDclInfo getChild_baseDcl ()  {
	NInstDclInfo result = (NInstDclInfo) Util.demand(baseDcl);
	baseDcl = result;
	return result;
}

@Override
public Object getChild(int index)		{
	// Index 0 forces the child; any other index returns null rather than throwing.
	switch (index) {
		case 0:
			return getChild_baseDcl();
		default:
			return null;
	}
}
@Override
public Object getChildLazy(int index)		{
	switch (index) {
		case 0:
			return baseDcl;
		default:
			return null;
	}
}
@Override
public Lazy getChildDecSite(int index)		{
	switch (index) {
		default:
			return null;
	}
}
@Override
public final int getNumberOfChildren()		{
	return 1;
}
@Override
public Lazy getSynthesized(int index)		{
	return synthesizedAttributes[index];
}
@Override
public Lazy[] getLocalInheritedAttributes(int key)		{
	return localInheritedAttributes[key];
}
@Override
public Lazy[] getChildInheritedAttributes(int key)		{
	return childInheritedAttributes[key];
}
@Override
public Lazy[][] getLocalTransInheritedAttributes(int key)		{
	return localTransInheritedAttributes[key];
}
@Override
public Lazy[][] getChildTransInheritedAttributes(int key)		{
	return childTransInheritedAttributes[key];
}
@Override
public Lazy[] getLocalTransDecSites(int key)		{
	return localTransDecSites[key];
}
@Override
public Lazy[] getChildTransDecSites(int key)		{
	return childTransDecSites[key];
}
@Override
public Node evalUndecorate(DecoratedNode context)		{
	return new PtypeableSuperDcl(context.childUndecoratedLazy(i_baseDcl), anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
}
@Override
public boolean hasForward()		{
	return false;
}
@Override
public Node evalForward(DecoratedNode context)		{
	throw new SilverInternalError("Production silver:compiler:definition:env:typeableSuperDcl erroneously claimed to forward");
}
@Override
public Lazy getForwardInheritedAttributes(int index)		{
	return forwardInheritedAttributes[index];
}
@Override
public Lazy getLocal(int key)		{
	return localAttributes[key];
}
@Override
public Lazy getLocalDecSite(int key)		{
	return localDecSites[key];
}
@Override
public boolean getLocalIsForward(int key)		{
	return localIsForward[key];
}
@Override
public final int getNumberOfLocalAttrs()		{
	return num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(int index)		{
	return occurs_local[index];
}
@Override
public String getName()		{
	return "silver:compiler:definition:env:typeableSuperDcl";
}
@Override
public final TypeRep getType()		{
	try {
		if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"), Reflection.getType(getChild_baseDcl()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child 'baseDcl' of production 'silver:compiler:definition:env:typeableSuperDcl'", e);
	}
	return new BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
}

/**
 * Until this runs, getSynthesized returns null for fullName and typeScheme; no other slots are
 * filled here.
 */
static void initProductionAttributeDefinitions()		{
				// top.fullName = "typeable"
				synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo] = new common.Lazy() {
					@Override
					public final Object eval(final DecoratedNode context) {
							OriginContext originCtx = context.originCtx;
									// Each evaluation allocates a new StringCatter holding
									// "typeable".
									return new StringCatter("typeable");
					}
				};
			// top.typeScheme = baseDcl.typeScheme
				synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo] = new common.Lazy() {
					@Override
					public final Object eval(final DecoratedNode context) {
							OriginContext originCtx = context.originCtx;
									// Decorates baseDcl through the context and returns its
									// typeScheme unchanged, so this node's type scheme is exactly
									// the base declaration's.
									return context.childDecorated(i_baseDcl).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo);
					}
				};
}

public static final class Prodleton extends RTTIManager.Prodleton<PtypeableSuperDcl>		{
	@Override
	public PtypeableSuperDcl reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs)		{
			assert annotationNames.length == annotationASTs.length;
			int sourceGrammarIndex = 0;
			int sourceLocationIndex = 1;
			TypeRep givenType     = new BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:typeableSuperDcl AST.");
			}
			if (childASTs.length != 1) {
				throw new SilverError("Production silver:compiler:definition:env:typeableSuperDcl expected 1 child(ren), but got " + childASTs.length + ".");
			}
			String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:env:typeableSuperDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			Object baseDcl;
			try {
				// Reifies the child as InstDclInfo. A failure is rethrown naming the production,
				// the child baseDcl, the child count 1 and the position 0.
				baseDcl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:env:typeableSuperDcl", "baseDcl", 1, 0, e);
			}
			Object sourceGrammar;
			try {
				// Annotation ASTs are read by position: 0 is reified as a String for
				// sourceGrammar, and 1 as a Location for sourceLocation, matching
				// expectedAnnotationNames.
				sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:env:typeableSuperDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
			Object sourceLocation;
			try {
				sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:env:typeableSuperDcl", "silver:compiler:definition:env:sourceLocation", e);
			}
			return new PtypeableSuperDcl(baseDcl, sourceGrammar, sourceLocation);
	}
	@Override
	public PtypeableSuperDcl constructDirect(Object[] children, Object[] annos)		{
			int counter = 0;
			Object baseDcl = children[counter];
			counter++;
			counter = 0;
			Object sourceGrammar = annos[counter];
			counter++;
			Object sourceLocation = annos[counter];
			counter++;
			return new PtypeableSuperDcl(baseDcl, sourceGrammar, sourceLocation);
	}
	@Override
	public String getName()		{
		return "silver:compiler:definition:env:typeableSuperDcl";
	}
	@Override
	public RTTIManager.Nonterminalton<NInstDclInfo> getNonterminalton()		{
		return NInstDclInfo.nonterminalton;
	}
	@Override
	public String getTypeUnparse()		{
		return "top::InstDclInfo ::= baseDcl::InstDclInfo ";
	}
	@Override
	public int getChildCount()		{
		return 1;
	}
	@Override
	public int getAnnoCount()		{
		return 2;
	}
	public String[] getOccursInh()		{
		return PtypeableSuperDcl.occurs_inh;
	}
	@Override
	public String[] getChildTypes()		{
		return PtypeableSuperDcl.childTypes;
	}
	@Override
	public Lazy[][] getChildInheritedAttributes()		{
		return PtypeableSuperDcl.childInheritedAttributes;
	}
}

@Override
public RTTIManager.Prodleton<PtypeableSuperDcl> getProdleton()		{
	return prodleton;
}

public static final class Factory extends NodeFactory<NInstDclInfo>		{
	@Override
	public final NInstDclInfo invoke(OriginContext originCtx, Object[] children, Object[] annotations)		{
		// Maps children[0] to baseDcl, annotations[0] to sourceGrammar and annotations[1] to
		// sourceLocation.
		return new PtypeableSuperDcl(children[0], annotations[0], annotations[1]);
	}
	@Override
	public final AppTypeRep getType()		{
		// Applies a function type with one positional argument and two named annotations, in turn,
		// to InstDclInfo (the child), String and Location (the annotations, in name order), and
		// finally to the InstDclInfo result.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"sourceGrammar", "sourceLocation"}), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"));
	}
	@Override
	public final String toString()		{
		return "silver:compiler:definition:env:typeableSuperDcl";
	}
}
}
