/*
 * Builds and evaluates a regex repetition node made of an item followed by a star token. Both
 * children are stored as plain Objects that may still be unevaluated, and the getChild accessors
 * force them on first use and cache the result. All instances share static attribute tables
 * indexed by Init constants, and initProductionAttributeDefinitions must fill them before any
 * decorated node asks for an attribute, because empty slots return null. The unparse equation
 * appends "*" to the item's text, the ast equation wraps the item's tree in Pstar, and Prodleton
 * and Factory rebuild nodes from an AST or from a child array.
 */
package silver.regex.concrete_syntax;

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
import common.Util;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.regex.Pstar;

public final class PregexKleene extends NRegexRepetition {

/**
 * Child slot numbers used by every index-based accessor below: 0 is the item and 1 is the star
 * token.
 */
public static final int i_i = 0;
public static final int i__G_0 = 1;
/**
 * The token child has no nonterminal type name, so its entry is null.
 */
public static final String[] childTypes = {"silver:regex:concrete_syntax:RegexItem",null};
/**
 * Size of every per-local table below, taken from the shared Init counter for this production.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_regex_concrete_syntax_regexKleene ;
public static final String[] occurs_local = new String[num_local_attrs] ;
public static final Lazy[] forwardInheritedAttributes = new Lazy[NRegexRepetition.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NRegexRepetition.num_syn_attrs];
/**
 * One row per child, but the static block below fills only row 0, so row 1 for the token stays
 * null.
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
static {
	// Allocates inherited, translation inherited and decoration-site slots for the item child,
	// sized by the item nonterminal's attribute counts.
	childInheritedAttributes[0] = new Lazy[NRegexItem.num_inh_attrs];
	childTransInheritedAttributes[0] = new Lazy[NRegexItem.num_syn_attrs][];
	childTransDecSites[0] = new Lazy[NRegexItem.num_syn_attrs];
}
/**
 * A value of -1 for both children means neither has an inherited-context type variable.
 */
public static final int[] childInhContextTypeVars = new int[] {-1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Held as Object so a lazy value can be stored and forced later; the getter overwrites it with the
 * forced node.
 */
private Object child_i;
private Object child_kleene;

/**
 * Every other constructor ends here; the shorter forms default the origin to null and __uinv to
 * false.
 */
public PregexKleene(final NOriginInfo __origin, final boolean __uinv, final Object c_i, final Object c_kleene) {
	super(__uinv);
	this.child_i = c_i;
	this.child_kleene = c_kleene;
}
public PregexKleene(final NOriginInfo __origin, final Object c_i, final Object c_kleene) {
	this(__origin, false, c_i, c_kleene);
}

public PregexKleene(final boolean __uinv, final Object c_i, final Object c_kleene) {
	this(null, __uinv, c_i, c_kleene);
}
public PregexKleene(final Object c_i, final Object c_kleene) {
	this(null, c_i, c_kleene);
}
/**
 * Forces the stored value and writes it back, so later calls and getChildLazy return the evaluated
 * node instead of re-evaluating.
 */
public final NRegexItem getChild_i() {
	NRegexItem result = (NRegexItem) Util.demand(this.child_i);
	this.child_i = result;
	return result;
}

/**
 * Same force-and-cache step for the star token at slot 1.
 */
public final TKleene_t getChild__G_0() {
	TKleene_t result = (TKleene_t) Util.demand(this.child_kleene);
	this.child_kleene = result;
	return result;
}

/**
 * Forces the child at index 0 or 1, and returns null for any other index.
 */
public Object getChild(final int index) {
	switch(index) {
	case 0: return this.getChild_i();
	case 1: return this.getChild__G_0();
	default: return null;
	}
}
/**
 * Returns the stored value without forcing it, which may be an unevaluated value or an already
 * cached node.
 */
public Object getChildLazy(final int index) {
	switch(index) {
	case 0: return this.child_i;
	case 1: return this.child_kleene;
	default: return null;
	}
}
/**
 * No child has a decoration site here, so every index yields null.
 */
public Lazy getChildDecSite(final int index) {
	switch(index) {
	default: return null;
	}
}
/**
 * Must match the two cases handled by getChild and getChildLazy.
 */
public final int getNumberOfChildren() {
	return 2;
}
public Lazy getSynthesized(final int index) {
	return synthesizedAttributes[index];
}
public Lazy[] getLocalInheritedAttributes(int key) {
	return localInheritedAttributes[key];
}
public Lazy[] getChildInheritedAttributes(int key) {
	return childInheritedAttributes[key];
}
public Lazy[][] getLocalTransInheritedAttributes(int key) {
	return localTransInheritedAttributes[key];
}
public Lazy[][] getChildTransInheritedAttributes(int key) {
	return childTransInheritedAttributes[key];
}
public Lazy[] getLocalTransDecSites(int key) {
	return localTransDecSites[key];
}
public Lazy[] getChildTransDecSites(int key) {
	return childTransDecSites[key];
}
/**
 * Rebuilds the node from the item's undecorated form and reuses the token field as it is currently
 * stored.
 */
public Node evalUndecorate(final DecoratedNode context) {
	return new PregexKleene(context.childUndecoratedLazy(i_i), this.child_kleene);
}
/**
 * With false here, evalForward below is not expected to run, and it throws if it is called.
 */
public boolean hasForward() {
	return false;
}
public Node evalForward(final DecoratedNode context) {
	throw new common.exceptions.SilverInternalError("Production silver:regex:concrete_syntax:regexKleene erroneously claimed to forward");
}
public Lazy getForwardInheritedAttributes(int index) {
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
	return "silver:regex:concrete_syntax:regexKleene";
}
/**
 * Forces both children and checks each runtime type against its expected base type. A failed
 * unification or any SilverException is rethrown as a TraceException naming the child, and on
 * success the result is always RegexRepetition.
 */
public final TypeRep getType() {
	try {
			if (!TypeRep.unify(new BaseTypeRep("silver:regex:concrete_syntax:RegexItem"), Reflection.getType(this.getChild_i())))
				throw new SilverInternalError("Unification failed.");
	} catch(SilverException e) {
		throw new TraceException("While constructing type of child 'i' of production 'silver:regex:concrete_syntax:regexKleene'", e);
	}
	try {
			if (!TypeRep.unify(new BaseTypeRep("silver:regex:concrete_syntax:Kleene_t"), Reflection.getType(this.getChild__G_0())))
				throw new SilverInternalError("Unification failed.");
	} catch(SilverException e) {
		throw new TraceException("While constructing type of child '_G_0' of production 'silver:regex:concrete_syntax:regexKleene'", e);
	}
	return new BaseTypeRep("silver:regex:concrete_syntax:RegexRepetition");
}
/**
 * Fills the shared synthesized table; until this runs, getSynthesized returns null for the unparse
 * and ast slots.
 */
static void initProductionAttributeDefinitions() {
	// Appends "*" to the item's unparse through the String semigroup, passing the item's value
	// lazily; for example, an item that unparses as "a" gives "a*".
	synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexRepetition] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_i, Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexItem), new StringCatter("*")}, null);
		}
	};
	// Wraps the item's ast, passed lazily, in a Pstar node whose first argument is false.
	synthesizedAttributes[Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexRepetition] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			return new Pstar(false, context.childDecoratedSynthesizedLazy(i_i, Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexItem));
		}
	};
}

public static final class Prodleton extends RTTIManager.Prodleton<PregexKleene> {
	@Override
	public PregexKleene reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert (annotationNames.length == annotationASTs.length);
		TypeRep givenType = new BaseTypeRep("silver:regex:concrete_syntax:RegexRepetition");
		if (!TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:concrete_syntax:regexKleene AST.");
		}
		if (childASTs.length != 2) {
			throw new common.exceptions.SilverError("Production silver:regex:concrete_syntax:regexKleene expected 2 child(ren), but got " + childASTs.length + ".");
		}
		String[] expectedAnnotationNames = new String[0];
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:regex:concrete_syntax:regexKleene expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_i,
			c_kleene;
		try {
			c_i = common.Reflection.reify(rules, new BaseTypeRep("silver:regex:concrete_syntax:RegexItem"), childASTs[0]);
			c_kleene = null;
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:regex:concrete_syntax:regexKleene", "i", 2, 0, e);
		}
		try {
			c_kleene = common.Reflection.reify(rules, new BaseTypeRep("silver:regex:concrete_syntax:Kleene_t"), childASTs[1]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:regex:concrete_syntax:regexKleene", "_G_0", 2, 1, e);
		}
		return new PregexKleene(c_i, c_kleene);
	}
	@Override
	public PregexKleene constructDirect(final Object[] children, final Object[] annos) {
		int counter = 0;
		Object c_i = (Object) children[counter];
		counter++;
		Object c_kleene = (Object) children[counter];
		counter++;
		counter = 0;
		return new PregexKleene(c_i, c_kleene);
	}
	@Override
	public String getName() {
		return "silver:regex:concrete_syntax:regexKleene";
	}
	@Override
	public common.RTTIManager.Nonterminalton<NRegexRepetition> getNonterminalton() {
		return NRegexRepetition.nonterminalton;
	}
	@Override
	public String getTypeUnparse() {
		// Human-readable signature; the quoted star stands for the token child.
		return "top::RegexRepetition ::= i::RegexItem '*' ";
	}
	@Override
	public int getChildCount() {
		return 2;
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
		return PregexKleene.childTypes;
	}
	@Override
	public Lazy[][] getChildInheritedAttributes() {
		return PregexKleene.childInheritedAttributes;
	}
}
public RTTIManager.Prodleton<PregexKleene> getProdleton() {
	return PregexKleene.prodleton;
}
/**
 * Single shared instance returned by getProdleton for every node of this production.
 */
public static final RTTIManager.Prodleton<PregexKleene> prodleton = new Prodleton();
public static final NodeFactory<NRegexRepetition> factory = new Factory();

public static final class Factory extends NodeFactory<NRegexRepetition> {
	@Override
	public final NRegexRepetition invoke(final OriginContext originFactories, final Object[] children, final Object[] annotations) {
		return new PregexKleene(children[0], children[1]);
	}
	@Override
	public final AppTypeRep getType() {
		// Curried function type built by nested application: a two-argument function taking
		// RegexItem, then Kleene_t, and yielding RegexRepetition.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]),
			new BaseTypeRep("silver:regex:concrete_syntax:RegexItem")),
			new BaseTypeRep("silver:regex:concrete_syntax:Kleene_t")),
			new BaseTypeRep("silver:regex:concrete_syntax:RegexRepetition"));
	}
	@Override
	public final String toString() {
		return "silver:regex:concrete_syntax:regexKleene";
	}
}
}
