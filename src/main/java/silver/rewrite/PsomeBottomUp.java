/*
 * Represents the one-child strategy production "silver:rewrite:someBottomUp". It defines no
 * attributes itself; every attribute comes from forwarding to choice(some(someBottomUp(s)), s).
 * The forward holds a new someBottomUp over the same child inside some, which makes the strategy
 * recursive, and that inner node is only built when its thunk is forced. The child-access, type
 * and reflection members match those of the some production. Only the production name differs.
 */
package silver.rewrite;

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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PsomeBottomUp extends NStrategy {

// Child attributes
public static final int i_s = 0;
/**
 * Starts as a thunk or a value. getChild_s replaces it with the evaluated NStrategy after the
 * first demand.
 */
private Object child_s;

// Local attributes
public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_someBottomUp;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes =
	new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes =
	new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites =
	new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1};
public static final int[] localInhContextTypeVars =
	new int[num_local_attrs];
/**
 * Every other constructor chains here. A missing origin defaults to null, and a missing
 * unique-invocation flag defaults to false.
 */
public PsomeBottomUp(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s) {
	super(isUniqueInvocation);
child_s = c_s;	
}
public PsomeBottomUp(final NOriginInfo origin, final Object c_s) {
	this(origin, false, c_s);
}
public PsomeBottomUp(final boolean isUniqueInvocation, final Object c_s) {
	this(null, isUniqueInvocation, c_s);
}
public PsomeBottomUp(final Object c_s) {
	this(null, c_s);
}
/**
 * Demands the child and caches the result back into child_s. The cast to NStrategy fails if the
 * value has another type.
 */
public final NStrategy getChild_s() {
	final NStrategy result = (NStrategy) Util.demand(child_s);
	child_s = result;
	return result;
}
/**
 * Only index 0 exists, and any other index returns null.
 */
public Object getChild(final int index) {
	switch (index) {
	case i_s: return this.getChild_s();
	default: return null;
	}
}
public Object getChildLazy(final int index) {
	switch (index) {
	case i_s: return child_s;
	default: return null;
	}
}
/**
 * Has no decoration sites, so the result is null for every index.
 */
public Lazy getChildDecSite(final int index) {
	switch (index) {
	default: return null;
	}
}
public final int getNumberOfChildren() { return 1; }
public final static String[] childTypes = new String[] {"silver:rewrite:Strategy"};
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
 * Builds a fresh someBottomUp from the child's undecorated lazy form. Decorations are discarded.
 */
public Node evalUndecorate(final DecoratedNode context) {
	return new PsomeBottomUp(context.childUndecoratedLazy(i_s));
}

/**
 * Returning true makes decoration use evalForward instead of local definitions, because
 * initProductionAttributeDefinitions installs none.
 */
public boolean hasForward()
	{ return true; }
// Forwards to choice(some(someBottomUp(s)), s)
public Node evalForward(final DecoratedNode context) {
// Both occurrences of s come from the decorated child, turned back into an undecorated Strategy.
// The outer choice tries some(someBottomUp(s)) first and s second. Nesting thunks delays building
// the inner some and someBottomUp nodes until the choice demands them.
return new Pchoice(false
	, new Thunk<Object>(
		new Thunk.Evaluable<Object>() {
			public final Object eval() {
				return new Psome(false
					, new Thunk<Object>(
						new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new PsomeBottomUp(false
									, Thunk.<silver.rewrite.NStrategy>transformUndecorate(context.childDecoratedLazy(i_s))
								);
								
							}
						}
					)
				);
			}
		}
	)
	, Thunk.<silver.rewrite.NStrategy>transformUndecorate(context.childDecoratedLazy(i_s))
);
}
/**
 * Looks up the inherited attributes supplied to the forward, indexed by inherited-attribute
 * number.
 */
public Lazy getForwardInheritedAttributes(final int index)
	{ return forwardInheritedAttributes[index]; }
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

public String getName() { return "silver:rewrite:someBottomUp"; }

/**
 * Forces the child and requires its type to unify with Strategy. Errors are wrapped in a
 * TraceException naming child 's'.
 */
public final TypeRep getType() {
	try {
		if (!TypeRep.unify(
			new BaseTypeRep("silver:rewrite:Strategy"), 
			Reflection.getType(this.getChild_s()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child 's' of production 'silver:rewrite:someBottomUp'", e);
	}
	return new BaseTypeRep("silver:rewrite:Strategy");
}
public static final class Prodleton extends RTTIManager.Prodleton<PsomeBottomUp> {
	public PsomeBottomUp reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Validation order: the result type must be Strategy, there must be exactly one child AST
		// and no annotations, and then child 0 is reified as Strategy.
		assert (annotationNames.length == annotationASTs.length);
TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
		if (!TypeRep.unify(resultType, givenType)) {	
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:someBottomUp AST.");
}
			if (childASTs.length != 1) {
			throw new SilverError("Production silver:rewrite:someBottomUp expected " + 1 + " child(ren), but got " + childASTs.length+ ".");
		}
		String[] expectedAnnotationNames = new String[0];
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:rewrite:someBottomUp expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_s = null;
		try{
			c_s = Reflection.reify(rules , new BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]);
		} catch (SilverException e) {
			// Reports a child reification failure as child "s" at position 0 of 1 in someBottomUp.
			throw new ChildReifyTraceException("silver:rewrite:someBottomUp", "s", 1, 0, e);
		}
		return new PsomeBottomUp(c_s);
	}
	/**
	 * Reads children[0] only, and annos is not read.
	 */
	public PsomeBottomUp constructDirect(final Object[] children, final Object[] annos) {
		int counter = 0;
			final Object c_s = children[counter];counter++;
		counter = 0;
		return new PsomeBottomUp(c_s);
	}
	public String getName() {
		return "silver:rewrite:someBottomUp";
	}
	public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
		return NStrategy.nonterminalton;
	}
	public String getTypeUnparse() {
		return "" + "top::Strategy ::= s::Strategy " + "";
	}
	public int getChildCount() {
		return 1;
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
public RTTIManager.Prodleton<PsomeBottomUp> getProdleton() {
	return prodleton;
}
public final static RTTIManager.Prodleton<PsomeBottomUp> prodleton = new Prodleton();
public final static NodeFactory<NStrategy> factory = new Factory();
/**
 * Creates the node from children[0]. The origin context and annotations are not used.
 */
public static final class Factory extends NodeFactory<NStrategy> {
	public final NStrategy invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new PsomeBottomUp(children[0]);
	}
	/**
	 * Constructor type: one Strategy parameter to a Strategy result.
	 */
	public final AppTypeRep getType() {
		return new AppTypeRep(
				new AppTypeRep(
					new FunctionTypeRep(1, new String[0]),
					new BaseTypeRep("silver:rewrite:Strategy")),
				new BaseTypeRep("silver:rewrite:Strategy"));
	}
	public final String toString() { return "silver:rewrite:someBottomUp"; }
}
// Synthesized attribute definitions
public final static Lazy[] synthesizedAttributes = new Lazy[NStrategy.num_syn_attrs];
public final static Lazy[] forwardInheritedAttributes = new Lazy[NStrategy.num_inh_attrs];
public final static Lazy[][] childInheritedAttributes = new Lazy[1][];
public final static Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public final static Lazy[][] childTransDecSites = new Lazy[1][];
static {
	// Allocates child 0's per-attribute slots: one per inherited attribute and one per synthesized
	// attribute for the transparent tables.
	childInheritedAttributes[0] = new Lazy[NStrategy.num_inh_attrs];
	childTransInheritedAttributes[0] = new Lazy[NStrategy.num_syn_attrs][];
	childTransDecSites[0] = new Lazy[NStrategy.num_syn_attrs];
}
/**
 * Left empty because every attribute of this production is obtained through the forward built in
 * evalForward.
 */
static void initProductionAttributeDefinitions() {
}
}
