/*
 * Represents an expression node with two expression operands joined by a sequence-operator token
 * child, and gives it meaning by forwarding to a call of the string-named function
 * "silver:rewrite:sequence" on the two undecorated operands. Children are held as possibly
 * unevaluated objects and replaced by their forced values the first time a typed getter runs.
 * Attribute equations live in static tables shared by every instance;
 * initProductionAttributeDefinitions installs the unparse equation, which must happen before
 * unparse is demanded. Prodleton rebuilds instances from an AST or from plain arrays, and Factory
 * builds them from positional arrays.
 */
package silver.compiler.extension.rewriting;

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

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PmkStrFunctionInvocation;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;

/**
 * Extends NExpr, so an instance is an Expr node; the location annotation is handed to the
 * superclass constructor rather than stored here.
 */
public final class PsequenceOperator extends NExpr {

public static final int i_s1 = 0;
/**
 * Index 1 is the operator token child, typed Sequence_t, sitting between the two operands.
 */
public static final int i__G_1 = 1;
public static final int i_s2 = 2;
/**
 * The token child has no nonterminal type name, so its entry is null while both operand entries
 * name Expr.
 */
public static final String[] childTypes = {"silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr"};

/**
 * The local-attribute count comes from Init, and every per-local table below is sized by it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_rewriting_sequenceOperator;
public static final String[] occurs_local = new String[num_local_attrs];

/**
 * These tables are indexed by attribute number and shared by all instances; a null slot means no
 * equation is defined for that attribute.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
public static final Lazy[][] childTransDecSites = new Lazy[3][];
static {
	// Only children 0 and 2 get inner arrays; child 1 stays null, so
	// getChildInheritedAttributes(i__G_1) returns null.
	childInheritedAttributes[i_s1] = new Lazy[NExpr.num_inh_attrs];
	// Outer slots are indexed by synthesized-attribute number, and their inner arrays are left
	// null here.
	childTransInheritedAttributes[i_s1] = new Lazy[NExpr.num_syn_attrs][];
	childTransDecSites[i_s1] = new Lazy[NExpr.num_syn_attrs];
	
	childInheritedAttributes[i_s2] = new Lazy[NExpr.num_inh_attrs];
	childTransInheritedAttributes[i_s2] = new Lazy[NExpr.num_syn_attrs][];
	childTransDecSites[i_s2] = new Lazy[NExpr.num_syn_attrs];
}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

/**
 * Holds -1 for each of the three children.
 */
public static final int[] childInhContextTypeVars = {-1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Util.demand forces the stored value if it is still lazy; writing the result back means later
 * calls skip evaluation, and the cast throws ClassCastException if the value is not an NExpr.
 */
public final NExpr getChild_s1() {
	NExpr result = (NExpr)Util.demand(child_s1);
	child_s1 = result;
	return result;
}
/**
 * Holds either the unevaluated child as passed to the constructor or, after the first getter call,
 * the forced node.
 */
private Object child_s1;
public final TSequence_t getChild__G_1() {
	TSequence_t result = (TSequence_t)Util.demand(child__G_1);
	child__G_1 = result;
	return result;
}
private Object child__G_1;
public final NExpr getChild_s2() {
	NExpr result = (NExpr)Util.demand(child_s2);
	child_s2 = result;
	return result;
}
private Object child_s2;

/**
 * Stores the children exactly as given without forcing them, so an expensive or failing child is
 * evaluated only when first demanded.
 */
public PsequenceOperator(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s1, final Object c__G_1, final Object c_s2, final Object a_silver_core_location) {
	super(isUniqueInvocation, a_silver_core_location);
	
	this.child_s1 = c_s1;
	this.child__G_1 = c__G_1;
	this.child_s2 = c_s2;
}
/**
 * The overloads without isUniqueInvocation pass false, and those without origin pass null.
 */
public PsequenceOperator(final NOriginInfo origin, final Object c_s1, final Object c__G_1, final Object c_s2, final Object a_silver_core_location) {
	this(origin, false, c_s1, c__G_1, c_s2, a_silver_core_location);
}
public PsequenceOperator(final boolean isUniqueInvocation, final Object c_s1, final Object c__G_1, final Object c_s2, final Object a_silver_core_location) {
	this(null, isUniqueInvocation, c_s1, c__G_1, c_s2, a_silver_core_location);
}
public PsequenceOperator(final Object c_s1, final Object c__G_1, final Object c_s2, final Object a_silver_core_location) {
	this(null, c_s1, c__G_1, c_s2, a_silver_core_location);
}

@SuppressWarnings("unchecked")
public Object getChild(final int index) {
	switch (index) {
		case 0: return getChild_s1();
		case 1: return getChild__G_1();
		case 2: return getChild_s2();
		default: return null;
	}
}
/**
 * Returns the stored object without forcing it, so the caller may receive either a thunk or an
 * already forced node.
 */
public Object getChildLazy(final int index) {
	switch (index) {
		case 0: return child_s1;
		case 1: return child__G_1;
		case 2: return child_s2;
		default: return null;
	}
}
/**
 * No case is listed, so every index, including valid child indices, yields null.
 */
public Lazy getChildDecSite(final int index) {
	switch (index) {
		
		default: return null;
	}
}
public final int getNumberOfChildren() {
	return 3;
}

@SuppressWarnings("unchecked")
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

@SuppressWarnings("unchecked")
public Node evalUndecorate(final DecoratedNode context) {
	return new PsequenceOperator(context.childUndecoratedLazy(i_s1), child__G_1, context.childUndecoratedLazy(i_s2), anno_silver_core_location);
}

/**
 * Returning true makes the runtime use evalForward for attributes this production does not define.
 */
public boolean hasForward() {
	return true;
}

@SuppressWarnings("unchecked")
public Node evalForward(final DecoratedNode context) {
	return PmkStrFunctionInvocation.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() {

		public final Object eval() {
			// The location is read from the term that was decorated, cast to Alocation, rather
			// than from this node's stored annotation.
			return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
		}
		
	}), new StringCatter("silver:rewrite:sequence"), new Thunk(new Thunk.Evaluable<Object>() {

		public final Object eval() {
			// transformUndecorate turns the decorated child into its undecorated term before it is
			// placed in the list.
			return Pcons.invoke(new OriginContext(context.getNode(), null), Thunk.transformUndecorate(context.childDecoratedLazy(i_s1)), new Thunk(new Thunk.Evaluable<Object>() {

				public final Object eval() {
					// The tail is built in a nested thunk and ends with ConsCell.nil, so the list
					// always has exactly two elements.
					return Pcons.invoke(new OriginContext(context.getNode(), null), Thunk.transformUndecorate(context.childDecoratedLazy(i_s2)), ConsCell.nil);
				}
				
			}));
		}
		
	}));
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

/**
 * Reads the shared occurs_local table, which has num_local_attrs entries.
 */
public final String getNameOfLocalAttr(final int index) {
	return occurs_local[index];
}

public String getName() {
	return "silver:compiler:extension:rewriting:sequenceOperator";
}

/**
 * Forcing each child and unifying its runtime type with the expected one happens in the order s1,
 * _G_1, s2; the first failure, or any SilverException raised while forcing, is wrapped in a
 * TraceException naming that child.
 */
public final TypeRep getType() {
	try {
		if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_s1())))
			throw new SilverInternalError("Unification failed.");
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child 's1' of production 'silver:compiler:extension:rewriting:sequenceOperator'", e);
	}
	try {
		if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:rewriting:Sequence_t"), Reflection.getType(getChild__G_1())))
			throw new SilverInternalError("Unification failed.");
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:rewriting:sequenceOperator'", e);
	}
	try {
		if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_s2())))
			throw new SilverInternalError("Unification failed.");
	} catch (SilverException e) {
		throw new TraceException("While constructing type of child 's2' of production 'silver:compiler:extension:rewriting:sequenceOperator'", e);
	}
	return new BaseTypeRep("silver:compiler:definition:core:Expr");
}

/**
 * Installs the unparse equation in the shared table. For operands that unparse as "x" and "y", the
 * result is "(x <* y)"; the token child plays no part in the text.
 */
static void initProductionAttributeDefinitions() {
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
	  public final Object eval(final DecoratedNode context) {
	    final OriginContext originCtx = context.originCtx;
	    return new StringCatter(
	      new StringCatter("("),
	      new StringCatter(
	        (StringCatter)context.childDecorated(i_s1).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr),
	        new StringCatter(
	          new StringCatter(" <* "),
	          new StringCatter(
	          (StringCatter)context.childDecorated(i_s2).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr),
	          new StringCatter(")")))));}};
}

/**
 * A single shared Prodleton instance, also returned by getProdleton.
 */
public static final RTTIManager.Prodleton<PsequenceOperator> prodleton = new Prodleton();

public static final class Prodleton extends RTTIManager.Prodleton<PsequenceOperator> {

	/**
	 * Checks run in a fixed order: result type, then child count, then annotation names, then each
	 * child reified in index order, then the location annotation. The first failure stops
	 * reification.
	 */
	public PsequenceOperator reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Takes effect only when assertions are enabled; otherwise mismatched arrays surface later
		// as an index error or a failed name check.
		assert (annotationNames.length == annotationASTs.length);

		int ia_silver_core_location = 0;

		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
		// Unification can bind type variables in resultType, so a caller expecting a polymorphic
		// type receives Expr.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:rewriting:sequenceOperator AST.");
		}
		if (childASTs.length != 3) {
			throw new SilverError("Production silver:compiler:extension:rewriting:sequenceOperator expected 3 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {
			"silver:core:location"
		};
		// Arrays.equals needs exactly one name, in this order, so an empty or extra annotation
		// list is rejected.
		if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:compiler:extension:rewriting:sequenceOperator expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_s1;
		Object c__G_1;
		Object c_s2;

		c_s1 = null;
		try {
			// A failure here is rethrown with the production name, child name, child count 3 and
			// index 0, so the message pinpoints the operand.
			c_s1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:rewriting:sequenceOperator", "s1", 3, 0, e);
		}
		c__G_1 = null;
		try {
			c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:rewriting:Sequence_t"), childASTs[1]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:rewriting:sequenceOperator", "_G_1", 3, 1, e);
		}
		c_s2 = null;
		try {
			c_s2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
		} catch (SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:extension:rewriting:sequenceOperator", "s2", 3, 2, e);
		}
		Object a_silver_core_location;

		a_silver_core_location = null;
		try {
			a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch (SilverException e) {
			throw new AnnotationReifyTraceException("silver:compiler:extension:rewriting:sequenceOperator", "silver:core:location", e);
		}
		// Uses the four-argument constructor, so origin is null and isUniqueInvocation is false.
		return new PsequenceOperator(c_s1, c__G_1, c_s2, a_silver_core_location);
	}

	/**
	 * Children are read positionally as s1, token, s2, and the counter is reset before the
	 * annotations are read. Nothing checks array lengths, so arrays that are too short throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public PsequenceOperator constructDirect(final Object[] children, final Object[] annos) {
		int counter = 0;

		final Object c_s1 = children[counter++];
		final Object c__G_1 = children[counter++];
		final Object c_s2 = children[counter++];

		counter = 0;

		final Object a_silver_core_location = annos[counter++];

		return new PsequenceOperator(c_s1, c__G_1, c_s2, a_silver_core_location);
	}

	public String getName() { return "silver:compiler:extension:rewriting:sequenceOperator"; }
	public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }

	/**
	 * The signature shows the token child as the literal '<*' between the two Expr operands.
	 */
	public String getTypeUnparse() { return "top::Expr ::= s1::Expr '<*' s2::Expr "; }

	public int getChildCount() { return 3; }
	public int getAnnoCount() { return 1; }
	public String[] getOccursInh() { return PsequenceOperator.occurs_inh;	}
	public String[] getChildTypes() { return PsequenceOperator.childTypes; }
	public Lazy[][] getChildInheritedAttributes() { return PsequenceOperator.childInheritedAttributes; }
}
public RTTIManager.Prodleton<PsequenceOperator> getProdleton() { return prodleton; }

public static final NodeFactory<NExpr> factory = new Factory();

public static final class Factory extends NodeFactory<NExpr> {

	/**
	 * Children and annotations are taken positionally, with indices 0 to 2 for the children and 0
	 * for location.
	 */
	public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new PsequenceOperator(children[0], children[1], children[2], annotations[0]);
	}

	public final AppTypeRep getType() {
		// The curried type applies a three-child function type with one named parameter, location,
		// to Expr, Sequence_t, Expr and Location in order, giving Expr as the result.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:extension:rewriting:Sequence_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr")); 
	}

	public final String toString() { return "silver:compiler:extension:rewriting:sequenceOperator"; }
}

}
