/*
 * Represents a strategy node with two strategy children, s1 and s2, held as possibly-lazy values
 * that are forced and cached on first access. It defines no attribute equations of its own:
 * evalForward builds a sequence/all tree that applies s1, applies a new node of this same
 * production to every child, and then applies s2. The static tables give attribute slots that all
 * instances share. The nested Prodleton rebuilds a node from an AST after checking its type, child
 * count and annotations, and Factory builds one from a plain children array.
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

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PdownUp extends NStrategy{
	public static final int i_s1 = 0;
	public static final int i_s2 = 1;
	/**
	 * Entry order matches the indices i_s1 = 0 and i_s2 = 1.
	 */
	public static final String[] childTypes = 
	new String[]{"silver:rewrite:Strategy", "silver:rewrite:Strategy"};
	/**
	 * Every local-attribute array below is sized by this count from Init, so all of them index the
	 * same way.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_downUp;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer dimension is 2, one slot per child; the static block allocates the inner arrays.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[]{-1 ,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static{
		// Inherited tables are sized by NStrategy's inherited count, while the translation tables
		// and dec-site tables are sized by its synthesized count.
		childInheritedAttributes[i_s1] = new Lazy[NStrategy.num_inh_attrs];
		childInheritedAttributes[i_s2] = new Lazy[NStrategy.num_inh_attrs];
		childTransInheritedAttributes[i_s1] = new Lazy[NStrategy.num_syn_attrs][];
		childTransInheritedAttributes[i_s2] = new Lazy[NStrategy.num_syn_attrs][];
		childTransDecSites[i_s1] = new Lazy[NStrategy.num_syn_attrs];
		childTransDecSites[i_s2] = new Lazy[NStrategy.num_syn_attrs];
	}

	/**
	 * Each field holds either an unevaluated value or, once its getter has run, the forced
	 * NStrategy.
	 */
	private Object child_s1;
	private Object child_s2;


	/**
	 * The other three constructors all delegate here, filling in false for isUniqueInvocation and
	 * null for origin.
	 */
	public PdownUp(final NOriginInfo origin, boolean isUniqueInvocation,Object c_s1, Object c_s2){
		super(isUniqueInvocation);

		child_s1 = c_s1;
		child_s2 = c_s2;

}
	public PdownUp(final NOriginInfo origin, Object c_s1, Object c_s2){
		this(origin, false, c_s1, c_s2);
	}

	public PdownUp(boolean isUniqueInvocation, Object c_s1, Object c_s2){
		this(null, isUniqueInvocation, c_s1, c_s2);
	}
	public PdownUp(Object c_s1, Object c_s2){
		this(null, c_s1, c_s2);
	}

	public final NStrategy getChild_s1() { 
		// Writing the forced value back into the field means later calls return the same object
		// without demanding again.
		NStrategy result = (NStrategy) Util.demand(child_s1);
		child_s1 = result;
		return result;
	} 

	public final NStrategy getChild_s2() { 
		NStrategy result = (NStrategy) Util.demand(child_s2);
		child_s2 = result;
		return result;
	} 

	/**
	 * Indices other than 0 and 1 yield null; this method forces the child, while getChildLazy
	 * returns the raw field.
	 */
	@Override
	public Object getChild(final int index){
		switch (index){
		case i_s1: return getChild_s1();
		case i_s2: return getChild_s2();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index){
		switch (index){
		case i_s1: return child_s1;
		case i_s2: return child_s2;
		default: return null;
		}
	}

	/**
	 * No child has a decoration site, so every index returns null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren(){
		return 2;
	}

	@Override
	public Lazy getSynthesized(final int attrOccurring){
		return synthesizedAttributes[attrOccurring];
	}

	public Lazy[] getLocalInheritedAttributes(final int index) { 
		return localInheritedAttributes[index];
	}

	public Lazy[] getChildInheritedAttributes(final int index) { 
		return childInheritedAttributes[index];
	}
	public Lazy[][] getLocalTransInheritedAttributes(final int index) { 
		return localTransInheritedAttributes[index];
	}

	public Lazy[][] getChildTransInheritedAttributes(final int index) { 
		return childTransInheritedAttributes[index];
	}
	public Lazy[] getLocalTransDecSites(final int index) {
		return localTransDecSites[index];
	}

	public Lazy[] getChildTransDecSites(final int index) {
		return childTransDecSites[index];
	}

	/**
	 * Builds a fresh node from the context's lazily undecorated children rather than returning
	 * this.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PdownUp(context.childUndecoratedLazy(i_s1), context.childUndecoratedLazy(i_s2));
	}

	/**
	 * Always true, so decorated nodes take their attributes through evalForward.
	 */
	public boolean hasForward() {
		return true;
	}

	// forwards to sequence(sequence(s1, all(downUp(s1, s2))), s2)
	@SuppressWarnings("unchecked")
	public Node evalForward(final DecoratedNode context) {
		// Each nested level is wrapped in a Thunk, so the inner sequence, the all and the nested
		// downUp node are only built when demanded; false is passed as isUniqueInvocation
		// throughout.
		return new Psequence(false, new Thunk<Object>(new Thunk.Evaluable() {
			@Override public final Object eval() {
				// The first step undecorates s1 from the context; the same lazy conversion is
				// repeated for s1 and s2 at each place they appear.
				return new Psequence(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_s1)),
					new Thunk<Object>(new Thunk.Evaluable() {
						@Override public final Object eval() {
							return new Pall(false, new Thunk<Object>(new Thunk.Evaluable() {
								@Override public final Object eval() {
									// This node reuses the same s1 and s2, so all applies the
									// whole downUp traversal to each child of the subject term.
									return new PdownUp(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_s1)),
									Thunk.transformUndecorate(context.childDecoratedLazy(i_s2)));
								}
								})
								);
								}
						}));
						}
				}),
		Thunk.transformUndecorate(context.childDecoratedLazy(i_s2)));
}

	@Override
	public Lazy getForwardInheritedAttributes(final int index){
		return forwardInheritedAttributes[index];
	}

	public Lazy getLocal(final int key){
		return localAttributes[key];
	}

	public Lazy getLocalDecSite(final int key){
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
	public String getName(){
		return "silver:rewrite:downUp";
	}

	/**
	 * Forces both children and unifies each with Strategy; a failure on either is rethrown as a
	 * TraceException naming that child. Whatever the children are, the result is always the base
	 * Strategy type.
	 */
	@Override
	public final TypeRep getType() { 
		try { if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"), Reflection.getType(getChild_s1()))) { throw new SilverInternalError("Unification failed."); } } catch (common.exceptions.SilverException s) { throw new common.exceptions.TraceException("While constructing type of child 's1' of production 'silver:rewrite:downUp'", s); }
		try { if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"), Reflection.getType(getChild_s2()))) { throw new SilverInternalError("Unification failed."); } } catch (common.exceptions.SilverException s) { throw new common.exceptions.TraceException("While constructing type of child 's2' of production 'silver:rewrite:downUp'", s); }
		return new BaseTypeRep("silver:rewrite:Strategy");
	}

	static void initProductionAttributeDefinitions() {
	}


public static final class Prodleton extends RTTIManager.Prodleton<PdownUp> {
	public Prodleton() {}
	/**
	 * Checks run in order: the result type must unify with Strategy, there must be exactly 2 child
	 * ASTs, and the annotation list must be empty. Only then is each child reified as a Strategy.
	 * A failure on child 1 is wrapped with the production name, "s1", the count 2 and index 0.
	 */
	public PdownUp reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;

		final TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:downUp AST.");
		}
		if (childASTs.length != 2) {
			throw new SilverError("Production silver:rewrite:downUp expected 2 child(ren), but got " + childASTs.length + ".");
		 }
		String[] expectedAnnotationNames = new String[] {};
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:rewrite:downUp expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}

		Object c_s1 = null;
		Object c_s2 = null;
		try {
			c_s1 = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]);
		} catch (final SilverException s) {
			throw new ChildReifyTraceException("silver:rewrite:downUp", "s1", 2, 0, s);
		}

		try {
			c_s2 = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:Strategy"), childASTs[1]);
		} catch (final SilverException s) {
			throw new ChildReifyTraceException("silver:rewrite:downUp", "s2", 2, 1, s);
		}
		return new PdownUp(c_s1, c_s2);
	}

	/**
	 * Takes children[0] as s1 and children[1] as s2; annos is not read.
	 */
	public PdownUp constructDirect(Object[] children, Object[] annos) {
		int counter = 0;
		final Object c_s1 = children[counter];
		counter++;
		final Object c_s2 = children[counter];
		counter++;

		counter = 0;
		return new PdownUp(c_s1, c_s2);
	}
	public String getName() {
		return "silver:rewrite:downUp";
	}
	/**
	 * Links this production to the shared Strategy nonterminal descriptor.
	 */
	public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
		return NStrategy.nonterminalton;
	}
	public String getTypeUnparse() { 
		return "top::Strategy ::= s1::Strategy s2::Strategy " + "";
	}
	public int getChildCount() {
		return 2;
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
/**
 * A single Prodleton instance is shared by every node of this production.
 */
public static final RTTIManager.Prodleton<PdownUp> prodleton = new Prodleton();

public RTTIManager.Prodleton<PdownUp> getProdleton() {
	return prodleton;
}

public static final NodeFactory<NStrategy> factory = new Factory();

public static final class Factory extends NodeFactory<NStrategy> {
	public Factory() {}
	/**
	 * Uses children[0] and children[1] positionally; originCtx and annotations are not read.
	 */
	public final NStrategy invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new PdownUp(children[0], children[1]);
	}
	public final AppTypeRep getType() {
		// A curried type: a two-argument function type applied to Strategy, then Strategy, then
		// Strategy as the result.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:rewrite:Strategy")), new BaseTypeRep("silver:rewrite:Strategy")), new BaseTypeRep("silver:rewrite:Strategy"));
	}
	public final String toString() {
		return "silver:rewrite:downUp";
	}
}
}
