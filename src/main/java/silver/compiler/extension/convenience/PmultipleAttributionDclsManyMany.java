/*
 * Represents the production `attribute a occurs on nts ;` as an AGDcl tree node with six children
 * and a location annotation. Children are held as possibly lazy objects, and each getter forces
 * its child on first access and caches the result. The node's meaning comes mostly from
 * forwarding: evalForward passes the qnames of both QNames2 children and the location of the
 * decorated term to PmakeOccursDcls. Unparse is defined directly by string concatenation. Static
 * per-production tables are shared by all instances and are filled by
 * initProductionAttributeDefinitions. Prodleton and Factory rebuild instances from ASTs or
 * argument arrays, using the same child order as the constructors.
 */
package silver.compiler.extension.convenience;

import common.AppTypeRep;
import common.BaseTypeRep;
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
import common.exceptions.SilverError;

import java.util.Arrays;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

public final class PmultipleAttributionDclsManyMany extends NAGDcl {

	/**
	 * Child positions, in source order: 0 is the attribute keyword, 1 is a, 2 is occurs, 3 is on,
	 * 4 is nts and 5 is the semicolon. getChild, getChildLazy, reify, constructDirect and
	 * Factory.invoke all rely on this numbering.
	 */
	public static final int i__G_5 = 0;
	public static final int i_a = 1;
	public static final int i__G_3 = 2;
	public static final int i__G_2 = 3;
	public static final int i_nts = 4;
	public static final int i__G_0 = 5;
	/**
	 * The entry is null for each terminal child, so only positions 1 and 4, the two QNames2
	 * nonterminals, carry a type name.
	 */
	public static final String[] childTypes = {null, "silver:compiler:extension:convenience:QNames2", null, null, "silver:compiler:extension:convenience:QNames2", null};
	/**
	 * The count of production locals comes from the generated Init class, and every local-indexed
	 * table below is sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenience_multipleAttributionDclsManyMany;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	/**
	 * The outer arrays have one slot per child, six in all. The static block gives inner arrays
	 * only to slots 1 and 4, because only the QNames2 children can receive inherited attributes.
	 * Lookups for terminal positions therefore return null.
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
	 * Set to -1 for all six children, so no child's inherited context is tied to a type variable.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// The inner arrays are sized from QNames2's inherited and synthesized attribute counts, so
		// each attribute index of that nonterminal has a slot for equations this production
		// supplies.
		childInheritedAttributes[1] = new Lazy[NQNames2.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[NQNames2.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[NQNames2.num_syn_attrs];
		childInheritedAttributes[4] = new Lazy[NQNames2.num_inh_attrs];
		childTransInheritedAttributes[4] = new Lazy[NQNames2.num_syn_attrs][];
		childTransDecSites[4] = new Lazy[NQNames2.num_syn_attrs];
		
	}

/**
 * origin is accepted but not used in this body. isUniqueInvocation and location go to the NAGDcl
 * superclass, and each child is stored unevaluated, so a thunk stays unforced until its getter
 * runs.
 */
public PmultipleAttributionDclsManyMany(final NOriginInfo origin, final boolean isUniqueInvocation, Object attributeKwd, Object a, Object occursKwd, Object onKwd, Object nts, Object semi, Object location) {
	super(isUniqueInvocation, location);
	this.childAttributeKwd = attributeKwd;
	this.childA = a;
	this.childOccursKwd = occursKwd;
	this.childOnKwd = onKwd;
	this.childNts = nts;
	this.childSemi = semi;
}

/**
 * Convenience overload that treats the invocation as not unique.
 */
public PmultipleAttributionDclsManyMany(final NOriginInfo origin, Object attributeKwd, Object a, Object occursKwd, Object onKwd, Object nts, Object semi, Object location) {
	this(origin, false, attributeKwd, a, occursKwd, onKwd, nts, semi, location);
}

/**
 * Convenience overload with no origin information.
 */
public PmultipleAttributionDclsManyMany(final boolean isUniqueInvocation, Object attributeKwd, Object a, Object occursKwd, Object onKwd, Object nts, Object semi, Object location) {
	this(null, isUniqueInvocation, attributeKwd, a, occursKwd, onKwd, nts, semi, location);
}

/**
 * Shortest overload: no origin and not unique. evalUndecorate, reify, constructDirect and
 * Factory.invoke all build nodes through it.
 */
public PmultipleAttributionDclsManyMany(Object attributeKwd, Object a, Object occursKwd, Object onKwd, Object nts, Object semi, Object location) {
	this(null, attributeKwd, a, occursKwd, onKwd, nts, semi, location);
}

private Object childAttributeKwd;
/**
 * Forces the stored value through common.Util.demand and writes the result back into the field, so
 * later calls skip evaluation. The other five getters follow the same pattern, and the cast fails
 * at runtime if the forced value has another type.
 */
public final TAttribute_kwd getChild__G_5() {
	final TAttribute_kwd result = (TAttribute_kwd) common.Util.demand(childAttributeKwd);
	childAttributeKwd = result;
	return result;
}

private Object childA;
public final NQNames2 getChild_a() {
	final NQNames2 result = (NQNames2) common.Util.demand(childA);
	childA = result;
	return result;
}

private Object childOccursKwd;
public final TOccurs_kwd getChild__G_3() {
	final TOccurs_kwd result = (TOccurs_kwd) common.Util.demand(childOccursKwd);
	childOccursKwd = result;
	return result;
}

private Object childOnKwd;
public final TOn_kwd getChild__G_2() {
	final TOn_kwd result = (TOn_kwd) common.Util.demand(childOnKwd);
	childOnKwd = result;
	return result;
}

private Object childNts;
public final NQNames2 getChild_nts() {
	final NQNames2 result = (NQNames2) common.Util.demand(childNts);
	childNts = result;
	return result;
}

private Object childSemi;
public final TSemi_t getChild__G_0() {
	final TSemi_t result = (TSemi_t) common.Util.demand(childSemi);
	childSemi = result;
	return result;
}

@Override
public Object getChild(final int index) {
	// Forces and returns the child at the given position. Any index outside 0 to 5 yields null
	// rather than an exception.
	switch(index) {
case 0: return getChild__G_5();
case 1: return getChild_a();
case 2: return getChild__G_3();
case 3: return getChild__G_2();
case 4: return getChild_nts();
case 5: return getChild__G_0();
	default: return null;
	}
}

@Override
public Object getChildLazy(final int index) {
	// Returns the raw stored child without forcing it. The result may be a pending thunk, or an
	// already forced value if the matching getter has run.
	switch(index) {
case 0: return childAttributeKwd;
case 1: return childA;
case 2: return childOccursKwd;
case 3: return childOnKwd;
case 4: return childNts;
case 5: return childSemi;
	default: return null;
	}
}

@Override
public Lazy getChildDecSite(final int index) {
	// No child of this production has a decoration site, so every index yields null.
	switch(index) {
	default: return null;
	}
}

@Override
public final int getNumberOfChildren() {
	return 6;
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
public Node evalUndecorate(final DecoratedNode context) {
	// Rebuilds an undecorated copy of this node. The terminal children and the location are reused
	// as stored, while the two QNames2 children are taken in undecorated form from the decorated
	// context.
	return new PmultipleAttributionDclsManyMany(childAttributeKwd, context.childUndecoratedLazy(i_a), childOccursKwd, childOnKwd, context.childUndecoratedLazy(i_nts), childSemi, this.anno_silver_core_location);
}

@Override
public boolean hasForward() {
	// Always forwards, so any attribute without an equation in synthesizedAttributes is answered
	// by the tree that evalForward builds.
	return true;
}

@Override
public Node evalForward(final DecoratedNode context) {
	// Builds the forward tree with PmakeOccursDcls. Its location argument is a thunk that reads
	// the location of the term that was decorated, and its other two arguments are the lazy qnames
	// synthesized attributes of children 1 (a) and 4 (nts). None of these is computed until the
	// forward tree demands it.
	return PmakeOccursDcls.invoke(new OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override() public final Object eval() { return ((Alocation)common.Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }}), context.<Object>childDecoratedSynthesizedLazy(1, Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames2), context.<Object>childDecoratedSynthesizedLazy(4, Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames2));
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
	return "silver:compiler:extension:convenience:multipleAttributionDclsManyMany";
}

@Override
public final TypeRep getType() {
	// Checks each child's runtime type against its declared type, in child order, before returning
	// AGDcl. This forces all six children. A failed unification raises SilverInternalError, which
	// the catch wraps in a TraceException naming the child.
	try {
		if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(getChild__G_5()))) { throw new common.exceptions.SilverInternalError("Unification failed."); } } catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:convenience:multipleAttributionDclsManyMany'", e); }
	try {
		if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:convenience:QNames2"), Reflection.getType(getChild_a()))) { throw new common.exceptions.SilverInternalError("Unification failed."); } } catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:convenience:multipleAttributionDclsManyMany'", e); }
	try {
		if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), Reflection.getType(getChild__G_3()))) { throw new common.exceptions.SilverInternalError("Unification failed."); } } catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:convenience:multipleAttributionDclsManyMany'", e); }
	try {
		if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), Reflection.getType(getChild__G_2()))) { throw new common.exceptions.SilverInternalError("Unification failed."); } } catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:convenience:multipleAttributionDclsManyMany'", e); }
	try {
		if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:convenience:QNames2"), Reflection.getType(getChild_nts()))) { throw new common.exceptions.SilverInternalError("Unification failed."); } } catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'nts' of production 'silver:compiler:extension:convenience:multipleAttributionDclsManyMany'", e); }
	try {
		if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) { throw new common.exceptions.SilverInternalError("Unification failed."); } } catch (common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:convenience:multipleAttributionDclsManyMany'", e); }
		return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
}

static void initProductionAttributeDefinitions() {
    		// Defines unparse for this production as "attribute " + a.unparse + " occurs on " +
    		// nts.unparse + " ;". Each step after the first is a thunk, so the rest of the string
    		// is built only when needed. For example, if a unparses to "x, y" and nts to "Expr",
    		// the result is "attribute x, y occurs on Expr ;".
    		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
         		@Override
         		public final Object eval(final DecoratedNode context) {
         			return invoke(context, context.originCtx);
         		}
         		public final Object invoke(final DecoratedNode context, final OriginContext originCtx) {
         			return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("attribute "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override() public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.<Object>childDecoratedSynthesizedLazy(1, Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames2), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override() public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" occurs on "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override() public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.<Object>childDecoratedSynthesizedLazy(4, Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames2), new StringCatter(" ;")}, null); }})}, null); }})}, null); }})}, null);
         		}
         	};
}

/**
 * Runtime type information for this production. It reconstructs nodes from reflected ASTs or raw
 * argument arrays, checking arity, annotation names and types as it does so.
 */
public static final class Prodleton extends common.RTTIManager.Prodleton<PmultipleAttributionDclsManyMany> {

	public Prodleton() {}

	@Override()
	public PmultipleAttributionDclsManyMany reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// The two annotation arrays are parallel. The names are checked against the expected list
		// below, and their ASTs are then read by position.
		assert annotationNames.length == annotationASTs.length;

		int locationIndex = 0;
		Object attributeKwd, a, occursKwd, onKwd, nts, semi, location;

		// Reify the type and check that it matches ours
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
		// The requested result type must unify with AGDcl, the only nonterminal this production
		// constructs. Otherwise reify fails with an error naming both types.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenience:multipleAttributionDclsManyMany AST.");
		}
		// Reify the number of children and annotations and check they're what we expect.
		if(childASTs.length != 6) throw new SilverError("Production silver:compiler:extension:convenience:multipleAttributionDclsManyMany expected 6 child(ren), but got " + childASTs.length + ".");
		final String[] expectedAnnotationNames = {"silver:core:location"};
		// Arrays.equals requires exactly one annotation, named silver:core:location. An AST with
		// extra, missing or differently named annotations is rejected before any child is reified.
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:extension:convenience:multipleAttributionDclsManyMany expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");


		// Reify the children.
		try {
			// Each child is reified against its declared type in position order. A failure is
			// rethrown as a ChildReifyTraceException carrying the production name, the child name,
			// the child count (6) and the failing index.
			attributeKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[0]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:multipleAttributionDclsManyMany", "_G_5", 6, 0, e);
		}
		try {
			a = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:convenience:QNames2"), childASTs[1]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:multipleAttributionDclsManyMany", "a", 6, 1, e);
		}
		try {
			occursKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[2]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:multipleAttributionDclsManyMany", "_G_3", 6, 2, e);
		}
		try {
			onKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[3]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:multipleAttributionDclsManyMany", "_G_2", 6, 3, e);
		}
		try {
			nts = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:convenience:QNames2"), childASTs[4]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:multipleAttributionDclsManyMany", "nts", 6, 4, e);
		}
		try {
			semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[5]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:convenience:multipleAttributionDclsManyMany", "_G_0", 6, 5, e);
		}
		// Grab and reify the annotations we have
		try {
			// The location AST is read from index 0, the position matched by the single expected
			// annotation name above, and is reified as silver:core:Location.
			location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:convenience:multipleAttributionDclsManyMany", "silver:core:location", e);
		}
		return new PmultipleAttributionDclsManyMany(attributeKwd, a, occursKwd, onKwd, nts, semi, location);
	}

	@Override
	public PmultipleAttributionDclsManyMany constructDirect(final Object[] children, final Object[] annos) {
		// Children are read positionally from indices 0 to 5. The counter is then reset to 0 to
		// read the single location annotation. Arrays shorter than six children or one annotation
		// throw ArrayIndexOutOfBoundsException, and extra entries are ignored.
		int counter = 0;
		final Object attributeKwd = children[counter];
		counter++;
		final Object a = children[counter];
		counter++;
		final Object occursKwd = children[counter];
		counter++;
		final Object onKwd = children[counter];
		counter++;
		final Object nts = children[counter];
		counter++;
		final Object semi = children[counter];
		counter++;
		counter = 0;
		final Object location = annos[counter];
		counter++;
		return new PmultipleAttributionDclsManyMany(attributeKwd, a, occursKwd, onKwd, nts, semi, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:convenience:multipleAttributionDclsManyMany";
	}

	@Override
	public common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
		return NAGDcl.nonterminalton;
	}

	@Override()
	public String getTypeUnparse() {
		// Human-readable signature of the production: the nonterminal it builds and its children
		// in order.
		return "top::AGDcl ::= 'attribute' a::QNames2 'occurs' 'on' nts::QNames2 ';' ";
	}

	@Override
	public int getChildCount() {
		return 6;
	}

	@Override
	public int getAnnoCount() {
		return 1;
	}

	public String[] getOccursInh() {
		return occurs_inh;
	}

	@Override()
	public String[] getChildTypes() {
		return childTypes;
	}

	@Override()
	public common.Lazy[][] getChildInheritedAttributes() {
		return childInheritedAttributes;
	}

}

@Override()
public common.RTTIManager.Prodleton<PmultipleAttributionDclsManyMany> getProdleton()  {
	return prodleton;
}

public static final class Factory extends common.NodeFactory<NAGDcl> {

	public Factory() {}

	@Override()
	public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// originCtx is not used. Children and the location are passed through positionally,
		// unforced, so the argument arrays must follow the i_ ordering.
		return new PmultipleAttributionDclsManyMany(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
	}

	@Override()
	public final AppTypeRep getType() {
		// Curried type of the production: a six-argument function type with a named location
		// annotation. It is applied in turn to the six child types, then Location, and finally
		// AGDcl as the result.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:extension:convenience:QNames2")), new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:extension:convenience:QNames2")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
	}

	@Override
	public final String toString() {
		return "silver:compiler:extension:convenience:multipleAttributionDclsManyMany";
	}

}

/**
 * Single shared instances of the runtime-information and factory objects. getProdleton returns
 * this prodleton for every node.
 */
public static final RTTIManager.Prodleton<PmultipleAttributionDclsManyMany> prodleton = new Prodleton();
public static final NodeFactory<NAGDcl> factory = new Factory();
}
