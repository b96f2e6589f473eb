/*
 * Defines one variant of the OriginInfo tree kind, holding six children: an origin-info-type node,
 * an origin value of any type, a list of origin notes, a redex value of any type, a list of redex
 * notes, and a Boolean. The constructors store children unforced, and each typed getter forces its
 * child on first access and caches the result back in the field. Static arrays, indexed by
 * attribute numbers from Init, hold the evaluation thunks that the instance accessors read.
 * initProductionAttributeDefinitions fills three synthesized slots, which stay null until it has
 * run. The nested Prodleton rebuilds a node from AST children with type checks, while Factory
 * builds one from a raw child array.
 */
package silver.core;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;

public final  class PoriginAndRedexOriginInfo extends NOriginInfo {
/**
 * Child indexes. They match the positions in childTypes, in getChild and getChildLazy, and in the
 * constructor argument order. evalUndecorate and the attribute thunks use them to address children
 * on a decorated context.
 */
public static final int i_typ = 0;
public static final int i_origin = 1;
public static final int i_originNotes = 2;
public static final int i_redex = 3;
public static final int i_redexNotes = 4;
public static final int i_newlyConstructed = 5;
/**
 * Only index 0 names a nonterminal type; the other five entries are null. This matches the static
 * block below, which allocates inherited-attribute arrays for child 0 alone.
 */
public static final String[] childTypes = {
	"silver:core:OriginInfoType",
	null,
	null,
	null,
	null,
	null,
};
/**
 * Taken from Init, this count sizes occurs_local and every local* array. Valid keys for getLocal,
 * getNameOfLocalAttr and the other local lookups therefore run from 0 to num_local_attrs minus 1.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_originAndRedexOriginInfo;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[NOriginInfo.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NOriginInfo.num_syn_attrs];
/**
 * There is one outer slot per child. Only slot 0 is allocated, so getChildInheritedAttributes
 * returns null for keys 1 to 5.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[6][][];
public static final Lazy[][] childTransDecSites = new Lazy[6][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * Holds -1 for each of the six children.
 */
public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

static {
	// Child 0 is the only nonterminal child, so it alone gets arrays sized by the OriginInfoType
	// attribute counts. Trans-inherited entries and dec sites are sized by its synthesized count.
	childInheritedAttributes[0] = new Lazy[NOriginInfoType.num_inh_attrs];
	childTransInheritedAttributes[0] = new Lazy[NOriginInfoType.num_syn_attrs][];
	childTransDecSites[0] = new Lazy[NOriginInfoType.num_syn_attrs];
}

/**
 * Each field first holds whatever the caller passed, possibly an unevaluated thunk. The matching
 * getter overwrites it with the forced value.
 */
private Object child_typ;
private Object child_origin;
private Object child_originNotes;
private Object child_redex;
private Object child_redexNotes;
private Object child_newlyConstructed;

/**
 * Stores the six children exactly as given, without forcing them. Only isUniqueInvocation is
 * passed to the superclass constructor.
 */
public PoriginAndRedexOriginInfo(final NOriginInfo origin, final boolean isUniqueInvocation,final Object c_typ,final Object c_origin,final Object c_originNotes,final Object c_redex,final Object c_redexNotes,final Object c_newlyConstructed) {
	super(isUniqueInvocation);
	this.child_typ = c_typ;
	this.child_origin = c_origin;
	this.child_originNotes = c_originNotes;
	this.child_redex = c_redex;
	this.child_redexNotes = c_redexNotes;
	this.child_newlyConstructed = c_newlyConstructed;
}

public PoriginAndRedexOriginInfo(final NOriginInfo origin, final Object c_typ,final Object c_origin,final Object c_originNotes,final Object c_redex,final Object c_redexNotes,final Object c_newlyConstructed) {
	this(origin, false, c_typ, c_origin, c_originNotes, c_redex, c_redexNotes, c_newlyConstructed);
}

public PoriginAndRedexOriginInfo(final boolean isUniqueInvocation,final Object c_typ,final Object c_origin,final Object c_originNotes,final Object c_redex,final Object c_redexNotes,final Object c_newlyConstructed) {
	this(null, isUniqueInvocation, c_typ, c_origin, c_originNotes, c_redex, c_redexNotes, c_newlyConstructed);
}

/**
 * The shortest overload chains through the one above, so origin ends up null and
 * isUniqueInvocation ends up false.
 */
public PoriginAndRedexOriginInfo(final Object c_typ,final Object c_origin,final Object c_originNotes,final Object c_redex,final Object c_redexNotes,final Object c_newlyConstructed) {
	this(null, c_typ, c_origin, c_originNotes, c_redex, c_redexNotes, c_newlyConstructed);
}

/**
 * Forces child_typ with common.Util.demand, casts it, and writes the result back, so later calls
 * hand demand an already-forced value. A forced value of another class fails at the cast with
 * ClassCastException.
 */
public final NOriginInfoType getChild_typ() {
	NOriginInfoType result = (NOriginInfoType) common.Util.demand(this.child_typ);
	this.child_typ = result;
	return result;
}

/**
 * Follows the same force-and-cache pattern, but with no narrowing cast, because this child's type
 * is a free variable.
 */
public final Object getChild_origin() {
	Object result = (Object) common.Util.demand(this.child_origin);
	this.child_origin = result;
	return result;
}

/**
 * The cached value is the forced ConsCell itself. Later calls therefore return the same list
 * object.
 */
public final ConsCell getChild_originNotes() {
	ConsCell result = (ConsCell) common.Util.demand(this.child_originNotes);
	this.child_originNotes = result;
	return result;
}

public final Object getChild_redex() {
	Object result = (Object) common.Util.demand(this.child_redex);
	this.child_redex = result;
	return result;
}

public final ConsCell getChild_redexNotes() {
	ConsCell result = (ConsCell) common.Util.demand(this.child_redexNotes);
	this.child_redexNotes = result;
	return result;
}

public final Boolean getChild_newlyConstructed() {
	Boolean result = (Boolean) common.Util.demand(this.child_newlyConstructed);
	this.child_newlyConstructed = result;
	return result;
}

/**
 * Indexes 0 to 5 force and cache the matching child. Any other index returns null instead of
 * throwing.
 */
public Object getChild(final int index) {
	switch (index) {
	case 0: return this.getChild_typ();
	case 1: return this.getChild_origin();
	case 2: return this.getChild_originNotes();
	case 3: return this.getChild_redex();
	case 4: return this.getChild_redexNotes();
	case 5: return this.getChild_newlyConstructed();
	default: return null;
	}
}

/**
 * Returns the stored field without forcing it. The result is a thunk or a plain value, depending
 * on whether the typed getter has already run.
 */
public Object getChildLazy(final int index) {
	switch (index) {
	case 0: return this.child_typ;
	case 1: return this.child_origin;
	case 2: return this.child_originNotes;
	case 3: return this.child_redex;
	case 4: return this.child_redexNotes;
	case 5: return this.child_newlyConstructed;
	default: return null;
	}
}

/**
 * The switch has no cases, so every index yields null.
 */
public Lazy getChildDecSite(final int index) {
	switch (index) {
	
	default: return null;
	}
}

public final int getNumberOfChildren() {
	return 6;
}

/**
 * Indexes the static array directly. A key outside its length throws
 * ArrayIndexOutOfBoundsException, and a slot that was never assigned returns null.
 */
public Lazy getSynthesized(final int index) {
	return synthesizedAttributes[index];
}

public Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}

public Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}

public Lazy[][] getLocalTransInheritedAttributes(final int key) {
	return localTransInheritedAttributes[key];
}

public Lazy[][] getChildTransInheritedAttributes(final int key) {
	return childTransInheritedAttributes[key];
}

public Lazy[] getLocalTransDecSites(final int key) {
	return localTransDecSites[key];
}

public Lazy[] getChildTransDecSites(final int key) {
	return childTransDecSites[key];
}

/**
 * Builds a new node in which typ is replaced by context.childUndecoratedLazy(i_typ). The other
 * five children are copied from the fields unforced. Because the six-argument constructor is used,
 * the copy gets a null origin and isUniqueInvocation false.
 */
public common.Node evalUndecorate(common.DecoratedNode context) {
	return new PoriginAndRedexOriginInfo(context.childUndecoratedLazy(i_typ), this.child_origin, this.child_originNotes, this.child_redex, this.child_redexNotes, this.child_newlyConstructed);
}

public boolean hasForward() {
	return false;
}

/**
 * hasForward returns false, so this path is reached only if a caller ignores that answer.
 */
public common.Node evalForward(final common.DecoratedNode context) {
	throw new common.exceptions.SilverInternalError("Production silver:core:originAndRedexOriginInfo erroneously claimed to forward");
}

public Lazy getForwardInheritedAttributes(final int index) {
	return forwardInheritedAttributes[index];
}

public Lazy getLocal(final int key) {
	return localAttributes[key];
}

public Lazy getLocalDecSite(final int key) {
	return localDecSites[key];
}

public boolean getLocalIsForward(final int key) {
	return localIsForward[key];
}

public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}

public final String getNameOfLocalAttr(final int index) {
	return occurs_local[index];
}

	public String getName() {
	return "silver:core:originAndRedexOriginInfo";
}

/**
 * Forces all six children in index order and unifies each runtime type with its expected type. typ
 * must be OriginInfoType, both note lists must be lists of OriginNote, and newlyConstructed must
 * be Boolean. origin and redex unify with fresh variables, so any type passes. The first failure
 * is wrapped in a TraceException naming that child, and later children are then not checked. On
 * success the result is always the base OriginInfo type.
 */
public final common.TypeRep getType() {
	common.VarTypeRep originTypeVar = new common.VarTypeRep();
	common.VarTypeRep redexTypeVar = new common.VarTypeRep();
	try {
		if (!common.TypeRep.unify(new common.BaseTypeRep("silver:core:OriginInfoType"), ((common.TypeRep) common.Reflection.getType(getChild_typ())))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'typ' of production 'silver:core:originAndRedexOriginInfo'", e);
	}
	
	try {
		if (!common.TypeRep.unify(originTypeVar, ((common.TypeRep) common.Reflection.getType(getChild_origin())))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'origin' of production 'silver:core:originAndRedexOriginInfo'", e);
	}
	
	try {
		if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:core:OriginNote")), ((common.TypeRep) common.Reflection.getType(getChild_originNotes())))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'originNotes' of production 'silver:core:originAndRedexOriginInfo'", e);
	}
	
	try {
		if (!common.TypeRep.unify(redexTypeVar, ((common.TypeRep) common.Reflection.getType(getChild_redex())))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'redex' of production 'silver:core:originAndRedexOriginInfo'", e);
	}
	
	try {
		if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:core:OriginNote")), ((common.TypeRep) common.Reflection.getType(getChild_redexNotes())))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'redexNotes' of production 'silver:core:originAndRedexOriginInfo'", e);
	}
	
	try {
		if (!common.TypeRep.unify(new common.BaseTypeRep("Boolean"), ((common.TypeRep) common.Reflection.getType(getChild_newlyConstructed())))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch (common.exceptions.SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'newlyConstructed' of production 'silver:core:originAndRedexOriginInfo'", e);
	}
	
	return new common.BaseTypeRep("silver:core:OriginInfo");
}

	/**
	 * Assigns three synthesized slots keyed by Init indices; all other slots of
	 * synthesizedAttributes remain null. Each thunk reads children through the DecoratedNode it is
	 * given, not through instance fields.
	 */
	static void initProductionAttributeDefinitions() {
		{
// isNewlyConstructed yields the Boolean child as it stands, without decorating it.
synthesizedAttributes[Init.silver_core_isNewlyConstructed__ON__silver_core_OriginInfo] = new Lazy() {

	public final Object eval(final DecoratedNode context)
	{
		OriginContext originCtx = context.originCtx;
		
return
 ((Object) context.childAsIs(i_newlyConstructed));
	}
};
}

{
// originNotes likewise yields the note list child undecorated.
synthesizedAttributes[Init.silver_core_originNotes__ON__silver_core_OriginInfo] = new Lazy() {

	public final Object eval(final DecoratedNode context)
	{
		OriginContext originCtx = context.originCtx;
		
return
 context.childAsIs(i_originNotes);
	}
};
}

{
// originType takes the typ child decorated by the context and then undecorates it, so the result
// is an OriginInfoType node rather than a decorated one.
synthesizedAttributes[Init.silver_core_originType__ON__silver_core_OriginInfo] = new Lazy() {

	public final Object eval(final DecoratedNode context)
	{
		OriginContext originCtx = context.originCtx;
		
return
 ((NOriginInfoType) ((DecoratedNode) context.childDecorated(i_typ)).undecorate());
	}
};
}


	}

	public static final class Prodleton extends RTTIManager.Prodleton<PoriginAndRedexOriginInfo> {
	/**
	 * Checks run in this order: unify resultType with OriginInfo, require exactly six child ASTs,
	 * require no annotations, then reify children 0 to 5. Each child is reified against its
	 * declared type, with fresh type variables for origin and redex. A child failure is rethrown
	 * with the production name, the child name, the count 6 and its index. For example, a bad
	 * third child reports originNotes with index 2.
	 */
	public PoriginAndRedexOriginInfo reify(final NAST origAST, final ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// This check runs only when Java assertions are enabled.
		assert(annotationNames.length == annotationASTs.length);
		common.VarTypeRep originTypeVar = new common.VarTypeRep();
		common.VarTypeRep redexTypeVar = new common.VarTypeRep();
		common.TypeRep givenType = new common.BaseTypeRep("silver:core:OriginInfo");
		if (!common.TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:originAndRedexOriginInfo AST.");
		}
		
		if (childASTs.length != 6) {
			throw new common.exceptions.SilverError("Production silver:core:originAndRedexOriginInfo expected 6 child(ren), but got " + childASTs.length + ".");
		}
		
		// The expected list is empty, so Arrays.equals passes only for an empty annotationNames. A
		// single annotation such as "x" triggers the error below.
		String[] expectedAnnotationNames = new String[] {
			};
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:core:originAndRedexOriginInfo expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		
		
		Object c_typ = null;
		try {
			c_typ = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:OriginInfoType"), childASTs[0]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:core:originAndRedexOriginInfo", "typ", 6, 0, e);
		}
		Object c_origin = null;
		try {
			c_origin = common.Reflection.reify(rules, originTypeVar, childASTs[1]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:core:originAndRedexOriginInfo", "origin", 6, 1, e);
		}
		Object c_originNotes = null;
		try {
			c_originNotes = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:core:OriginNote")), childASTs[2]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:core:originAndRedexOriginInfo", "originNotes", 6, 2, e);
		}
		Object c_redex = null;
		try {
			c_redex = common.Reflection.reify(rules, redexTypeVar, childASTs[3]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:core:originAndRedexOriginInfo", "redex", 6, 3, e);
		}
		Object c_redexNotes = null;
		try {
			c_redexNotes = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:core:OriginNote")), childASTs[4]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:core:originAndRedexOriginInfo", "redexNotes", 6, 4, e);
		}
		Object c_newlyConstructed = null;
		try {
			c_newlyConstructed = common.Reflection.reify(rules, new common.BaseTypeRep("Boolean"), childASTs[5]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:core:originAndRedexOriginInfo", "newlyConstructed", 6, 5, e);
		}
		return new PoriginAndRedexOriginInfo(c_typ, c_origin, c_originNotes, c_redex, c_redexNotes, c_newlyConstructed);
	}

	/**
	 * Reads children 0 through 5 by position. An array shorter than six throws
	 * ArrayIndexOutOfBoundsException, and entries past index 5 are never read.
	 */
	public PoriginAndRedexOriginInfo constructDirect(final Object[] children, final Object[] annos) {
		int counter = 0;
		final Object c_typ = children[counter];
		counter++;
		final Object c_origin = children[counter];
		counter++;
		final Object c_originNotes = children[counter];
		counter++;
		final Object c_redex = children[counter];
		counter++;
		final Object c_redexNotes = children[counter];
		counter++;
		final Object c_newlyConstructed = children[counter];
		counter++;
		
		counter = 0;
		
		return new PoriginAndRedexOriginInfo(c_typ, c_origin, c_originNotes, c_redex, c_redexNotes, c_newlyConstructed);
	}
		
	public String getName() {
		return "silver:core:originAndRedexOriginInfo";
	}
	
	public RTTIManager.Nonterminalton<NOriginInfo> getNonterminalton() {
		return NOriginInfo.nonterminalton;
	}
	
	public String getTypeUnparse() {
		// Human-readable signature. a and b are the type variables that originTypeVar and
		// redexTypeVar stand for in reify and getType.
		return "top::OriginInfo ::= typ::OriginInfoType origin::a originNotes::[OriginNote] redex::b redexNotes::[OriginNote] newlyConstructed::Boolean ";
	}
	
	public int getChildCount() {
		return 6;
	}
	
	public int getAnnoCount() {
		return 0;
	}
	
	public String[] getOccursInh() {
		return occurs_inh;
	}
	
	public String[] getChildTypes() {
		return childTypes;
	}
	
	public Lazy[][] getChildInheritedAttributes() {
		return childInheritedAttributes;
	}
	
	}

	public RTTIManager.Prodleton<PoriginAndRedexOriginInfo> getProdleton()
	{
		return prodleton;
	}
	/**
	 * Static singletons shared by all instances. getProdleton returns this one object.
	 */
	public static final RTTIManager.Prodleton<PoriginAndRedexOriginInfo> prodleton = new Prodleton();
	public static final NodeFactory<NOriginInfo> factory = new Factory();

public static final class Factory extends NodeFactory<NOriginInfo> {
	/**
	 * Builds a node from the first six entries of children, in child-index order.
	 */
	public final NOriginInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new PoriginAndRedexOriginInfo(children[0], children[1], children[2], children[3], children[4], children[5]);
	}

	public final common.AppTypeRep getType() {
		common.VarTypeRep originTypeVar = new common.VarTypeRep();
		common.VarTypeRep redexTypeVar = new common.VarTypeRep();
		// Builds a curried type: an arity-6 function type applied in turn to each child type in
		// index order, then to the OriginInfo result. Both type variables are created fresh on
		// each call, so separate calls do not share unknowns for origin and redex.
		return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new String[] {
			}), new common.BaseTypeRep("silver:core:OriginInfoType")), originTypeVar), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:core:OriginNote"))), redexTypeVar), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:core:OriginNote"))), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("silver:core:OriginInfo"));
	}

	public final String toString() {
		return "silver:core:originAndRedexOriginInfo";
	}
}
}
