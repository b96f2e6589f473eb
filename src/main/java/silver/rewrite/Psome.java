/*
 * Represents the one-child rewrite strategy production "silver:rewrite:some". Its result comes
 * from decorating the inherited term as a local, giving that local the undecorated child strategy
 * as its givenStrategy, and reading the local's someResult attribute. Its pretty print wraps the
 * child's print as "some(...)". The Prodleton rebuilds the node from an AST, and the Factory
 * builds it from a child array. Both checks that the expected type is Strategy, with exactly one
 * child and no annotations. The static attribute tables are filled only by
 * initProductionAttributeDefinitions, so they must be initialised before any attribute of this
 * node is evaluated.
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
import common.StringCatter;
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
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

public final class Psome extends NStrategy {

// Child attributes
public static final int i_s = 0;
/**
 * Holds either a pending thunk or the already evaluated NStrategy. getChild_s overwrites it with
 * the demanded value, so later reads do not evaluate it again.
 */
private Object child_s;

// Local attributes
public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_some;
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
 * The other three constructors delegate here. A missing origin or unique-invocation flag defaults
 * to null and false.
 */
public Psome(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s) {
	super(isUniqueInvocation);
child_s = c_s;	
}
public Psome(final NOriginInfo origin, final Object c_s) {
	this(origin, false, c_s);
}
public Psome(final boolean isUniqueInvocation, final Object c_s) {
	this(null, isUniqueInvocation, c_s);
}
public Psome(final Object c_s) {
	this(null, c_s);
}
/**
 * Forces the child and caches it in child_s. A value that is not an NStrategy fails here with a
 * ClassCastException.
 */
public final NStrategy getChild_s() {
	final NStrategy result = (NStrategy) Util.demand(child_s);
	child_s = result;
	return result;
}
/**
 * Index 0 is the only child. Any other index yields null instead of throwing.
 */
public Object getChild(final int index) {
	switch (index) {
	case i_s: return this.getChild_s();
	default: return null;
	}
}
/**
 * Returns the stored value without forcing it, so it may still be an unevaluated thunk.
 */
public Object getChildLazy(final int index) {
	switch (index) {
	case i_s: return child_s;
	default: return null;
	}
}
/**
 * No child here has a decoration site, so every index gives null.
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
 * Rebuilds the same production around the child's undecorated lazy form. No attribute values are
 * carried over.
 */
public Node evalUndecorate(final DecoratedNode context) {
	return new Psome(context.childUndecoratedLazy(i_s));
}

/**
 * This production defines its attributes directly. evalForward is therefore never expected to run,
 * and it throws if it is called.
 */
public boolean hasForward()
	{ return false; }
public Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production silver:rewrite:some erroneously claimed to forward");
}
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

public String getName() { return "silver:rewrite:some"; }

/**
 * Forces the child and checks that its runtime type unifies with Strategy. Any failure is rethrown
 * as a TraceException that names child 's'. Otherwise the fixed type Strategy is returned.
 */
public final TypeRep getType() {
	try {
		if (!TypeRep.unify(
			new BaseTypeRep("silver:rewrite:Strategy"), 
			Reflection.getType(this.getChild_s()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child 's' of production 'silver:rewrite:some'", e);
	}
	return new BaseTypeRep("silver:rewrite:Strategy");
}
public static final class Prodleton extends RTTIManager.Prodleton<Psome> {
	public Psome reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// The checks run in this order: the requested type must unify with Strategy, there must be
		// exactly one child AST, and there must be no annotation names. Only after all three pass
		// is child 0 reified as a Strategy.
		assert (annotationNames.length == annotationASTs.length);
TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
		if (!TypeRep.unify(resultType, givenType)) {	
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:some AST.");
}
			if (childASTs.length != 1) {
			throw new SilverError("Production silver:rewrite:some expected " + 1 + " child(ren), but got " + childASTs.length+ ".");
		}
		String[] expectedAnnotationNames = new String[0];
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:rewrite:some expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_s = null;
		try{
			c_s = Reflection.reify(rules , new BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]);
		} catch (SilverException e) {
			// Wraps a failure while reifying the child so the error names production some, child
			// "s" and position 0 of 1.
			throw new ChildReifyTraceException("silver:rewrite:some", "s", 1, 0, e);
		}
		return new Psome(c_s);
	}
	/**
	 * Only children[0] is read, and annos is not used because the production has no annotations.
	 */
	public Psome constructDirect(final Object[] children, final Object[] annos) {
		int counter = 0;
			final Object c_s = children[counter];counter++;
		counter = 0;
		return new Psome(c_s);
	}
	public String getName() {
		return "silver:rewrite:some";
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
public RTTIManager.Prodleton<Psome> getProdleton() {
	return prodleton;
}
public final static RTTIManager.Prodleton<Psome> prodleton = new Prodleton();
public final static NodeFactory<NStrategy> factory = new Factory();
/**
 * Builds the node straight from children[0]. Origin and annotation arguments are not passed on.
 */
public static final class Factory extends NodeFactory<NStrategy> {
	public final NStrategy invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new Psome(children[0]);
	}
	/**
	 * Describes the constructor as a one-parameter function type, taking a Strategy and returning
	 * a Strategy.
	 */
	public final AppTypeRep getType() {
		return new AppTypeRep(
				new AppTypeRep(
					new FunctionTypeRep(1, new String[0]),
					new BaseTypeRep("silver:rewrite:Strategy")),
				new BaseTypeRep("silver:rewrite:Strategy"));
	}
	public final String toString() { return "silver:rewrite:some"; }
}
// Synthesized attribute definitions
public final static Lazy[] synthesizedAttributes = new Lazy[NStrategy.num_syn_attrs];
/**
 * Indexed by inherited-attribute number. It is read through getForwardInheritedAttributes.
 */
public final static Lazy[] forwardInheritedAttributes = new Lazy[NStrategy.num_inh_attrs];
public final static Lazy[][] childInheritedAttributes = new Lazy[1][];
public final static Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public final static Lazy[][] childTransDecSites = new Lazy[1][];
static {
	// Gives child 0 one slot for each inherited attribute and one slot for each synthesized
	// attribute in the transparent tables.
	childInheritedAttributes[0] = new Lazy[NStrategy.num_inh_attrs];
	childTransInheritedAttributes[0] = new Lazy[NStrategy.num_syn_attrs][];
	childTransDecSites[0] = new Lazy[NStrategy.num_syn_attrs];
}
/**
 * Installs the Lazy definitions for the local term and for the synthesized result and pp
 * attributes. Until this runs, those table entries stay null.
 */
static void initProductionAttributeDefinitions() {
	// The local term is an attribute-access copy of the inherited term attribute, taken as an
	// NAST, with an origin context built from this node.
	Psome.localAttributes[Init.silver_rewrite_Strategy_sv_67_2_term__ON__silver_rewrite_some] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new OriginContext(context.getNode(), null).attrAccessCopy((NAST)context.inherited(Init.silver_rewrite_term__ON__silver_rewrite_Strategy));
		}
	};
	// Supplies the local term with its givenStrategy inherited attribute, set to the undecorated
	// child strategy. someResult on the local depends on it.
	Psome.localInheritedAttributes[Init.silver_rewrite_Strategy_sv_67_2_term__ON__silver_rewrite_some][Init.silver_rewrite_givenStrategy__ON__silver_core_AST] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return (NStrategy)context.childDecorated(i_s).undecorate();
		}
	};
	// The strategy result is simply the someResult synthesized attribute of the decorated local
	// term.
	synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.localDecorated(Init.silver_rewrite_Strategy_sv_67_2_term__ON__silver_rewrite_some).synthesized(Init.silver_rewrite_someResult__ON__silver_core_AST);
		}
	};
	// Builds Pcat(Pcat(text "some(", child pp), text ")"). The child's pp is passed through the
	// Document Show instance's pp member, so a child printed as X yields some(X). Each part sits
	// in a thunk and is only built when demanded.
	synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
				return
					new Pcat(false, new Thunk<Object>(
						new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new Pcat(false
									, new Thunk<Object>(
										new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return new Ptext(false
													, new StringCatter(
														"some("
													)
												);
											}
										}
									)
									, new Thunk<Object>(
										new Thunk.Evaluable<Object>() {
											public final Object eval() {
												return new Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_s,
												Init.silver_langutil_pp__ON__silver_rewrite_Strategy)
												}, null);
											}
										}
									)
								);
							}
						}
					)
					, new Thunk<Object>(
						new Thunk.Evaluable<Object>() {
							public final Object eval() {
								return new Ptext(false
									, new StringCatter(
										")"
									)
								);
							}
						}
					)
				);
		}
	};
}
}
