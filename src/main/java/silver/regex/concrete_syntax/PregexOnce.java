/*
 * Builds and evaluates a regex repetition with a single item and no repetition marker, so both of
 * its attributes pass the item's values through unchanged. The one child is stored as an Object
 * that may still be unevaluated, and getChild_i forces and caches it. All instances share static
 * attribute tables indexed by Init constants, and initProductionAttributeDefinitions must populate
 * them before decorated nodes request unparse or ast. Prodleton reifies a node from an AST after
 * checking its type, child count and annotations, and Factory builds one directly from a child
 * array.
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
import common.TypeRep;
import common.Util;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PregexOnce extends NRegexRepetition {

/**
 * Slot number of the only child, used by getChild, getChildLazy and the attribute equations.
 */
public static final int i_i = 0;
public static final String[] childTypes = {"silver:regex:concrete_syntax:RegexItem"};
/**
 * Size of every per-local table below, taken from the Init counter for this production.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_regex_concrete_syntax_regexOnce ;
public static final String[] occurs_local = new String[num_local_attrs] ;
public static final Lazy[] forwardInheritedAttributes = new Lazy[NRegexRepetition.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NRegexRepetition.num_syn_attrs];
/**
 * Single-row child tables; the static block below gives row 0 arrays sized by the item
 * nonterminal's attribute counts.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
static {
	childInheritedAttributes[0] = new Lazy[NRegexItem.num_inh_attrs];
	childTransInheritedAttributes[0] = new Lazy[NRegexItem.num_syn_attrs][];
	childTransDecSites[0] = new Lazy[NRegexItem.num_syn_attrs];
}
/**
 * A value of -1 means the item child has no inherited-context type variable.
 */
public static final int[] childInhContextTypeVars = new int[] {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Starts as whatever the constructor received and is replaced by the forced node on first access.
 */
private Object child_i;

/**
 * Every other constructor ends here; the shorter forms default the origin to null and __uinv to
 * false.
 */
public PregexOnce(final NOriginInfo __origin, final boolean __uinv, final Object c_i) {
	super(__uinv);
	this.child_i = c_i;
}
public PregexOnce(final NOriginInfo __origin, final Object c_i) {
	this(__origin, false, c_i);
}

public PregexOnce(final boolean __uinv, final Object c_i) {
	this(null, __uinv, c_i);
}
public PregexOnce(final Object c_i) {
	this(null, c_i);
}
/**
 * Forces the stored value and overwrites the field, so later calls skip evaluation and
 * getChildLazy sees the evaluated node.
 */
public final NRegexItem getChild_i() {
	NRegexItem result = (NRegexItem) Util.demand(this.child_i);
	this.child_i = result;
	return result;
}

/**
 * Index 0 is forced; any other index gives null.
 */
public Object getChild(final int index) {
	switch(index) {
	case 0: return this.getChild_i();
	default: return null;
	}
}
/**
 * Returns the stored value unforced, which may be unevaluated or already cached.
 */
public Object getChildLazy(final int index) {
	switch(index) {
	case 0: return this.child_i;
	default: return null;
	}
}
/**
 * There are no decoration sites, so the result is null for every index.
 */
public Lazy getChildDecSite(final int index) {
	switch(index) {
	default: return null;
	}
}
public final int getNumberOfChildren() {
	return 1;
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
 * Rebuilds the node from the item child's undecorated form.
 */
public Node evalUndecorate(final DecoratedNode context) {
	return new PregexOnce(context.childUndecoratedLazy(i_i));
}
/**
 * With false here, evalForward is not expected to run, and it throws if it is called.
 */
public boolean hasForward() {
	return false;
}
public Node evalForward(final DecoratedNode context) {
	throw new common.exceptions.SilverInternalError("Production silver:regex:concrete_syntax:regexOnce erroneously claimed to forward");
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
	return "silver:regex:concrete_syntax:regexOnce";
}
/**
 * Forces the child, checks that its runtime type unifies with RegexItem, and wraps any
 * SilverException in a TraceException naming child 'i'. On success it always returns
 * RegexRepetition.
 */
public final TypeRep getType() {
	try {
			if (!TypeRep.unify(new BaseTypeRep("silver:regex:concrete_syntax:RegexItem"), Reflection.getType(this.getChild_i())))
				throw new SilverInternalError("Unification failed.");
	} catch(SilverException e) {
		throw new TraceException("While constructing type of child 'i' of production 'silver:regex:concrete_syntax:regexOnce'", e);
	}
	return new BaseTypeRep("silver:regex:concrete_syntax:RegexRepetition");
}
/**
 * Fills the shared synthesized table; until this runs, getSynthesized returns null for these
 * slots.
 */
static void initProductionAttributeDefinitions() {
	// Decorates the item child and reads its unparse directly when this attribute is demanded, so
	// an item unparsing as "a" gives "a" with no suffix.
	synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexRepetition] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			return context.childDecorated(i_i).synthesized(Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexItem);
		}
	};
	// Returns the item's ast unchanged, with no wrapper node, unlike the starred form.
	synthesizedAttributes[Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexRepetition] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
			return context.childDecorated(i_i).synthesized(Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexItem);
		}
	};
}

public static final class Prodleton extends RTTIManager.Prodleton<PregexOnce> {
	@Override
	public PregexOnce reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert (annotationNames.length == annotationASTs.length);
		TypeRep givenType = new BaseTypeRep("silver:regex:concrete_syntax:RegexRepetition");
		if (!TypeRep.unify(resultType, givenType)) {
			throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:concrete_syntax:regexOnce AST.");
		}
		if (childASTs.length != 1) {
			throw new common.exceptions.SilverError("Production silver:regex:concrete_syntax:regexOnce expected 1 child(ren), but got " + childASTs.length + ".");
		}
		String[] expectedAnnotationNames = new String[0];
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new common.exceptions.SilverError("Production silver:regex:concrete_syntax:regexOnce expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_i;
		try {
			c_i = common.Reflection.reify(rules, new BaseTypeRep("silver:regex:concrete_syntax:RegexItem"), childASTs[0]);
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:regex:concrete_syntax:regexOnce", "i", 1, 0, e);
		}
		return new PregexOnce(c_i);
	}
	@Override
	public PregexOnce constructDirect(final Object[] children, final Object[] annos) {
		int counter = 0;
		Object c_i = (Object) children[counter];
		counter++;
		counter = 0;
		return new PregexOnce(c_i);
	}
	@Override
	public String getName() {
		return "silver:regex:concrete_syntax:regexOnce";
	}
	@Override
	public common.RTTIManager.Nonterminalton<NRegexRepetition> getNonterminalton() {
		return NRegexRepetition.nonterminalton;
	}
	@Override
	public String getTypeUnparse() {
		// Human-readable signature with a single item child and no token.
		return "top::RegexRepetition ::= i::RegexItem ";
	}
	@Override
	public int getChildCount() {
		return 1;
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
		return PregexOnce.childTypes;
	}
	@Override
	public Lazy[][] getChildInheritedAttributes() {
		return PregexOnce.childInheritedAttributes;
	}
}
public RTTIManager.Prodleton<PregexOnce> getProdleton() {
	return PregexOnce.prodleton;
}
/**
 * Single shared instance returned by getProdleton for every node of this production.
 */
public static final RTTIManager.Prodleton<PregexOnce> prodleton = new Prodleton();
public static final NodeFactory<NRegexRepetition> factory = new Factory();

public static final class Factory extends NodeFactory<NRegexRepetition> {
	@Override
	public final NRegexRepetition invoke(final OriginContext originFactories, final Object[] children, final Object[] annotations) {
		// Ignores the origin and annotations and uses only children[0].
		return new PregexOnce(children[0]);
	}
	@Override
	public final AppTypeRep getType() {
		// Curried function type with one argument, RegexItem, yielding RegexRepetition.
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]),
			new BaseTypeRep("silver:regex:concrete_syntax:RegexItem")),
			new BaseTypeRep("silver:regex:concrete_syntax:RegexRepetition"));
	}
	@Override
	public final String toString() {
		return "silver:regex:concrete_syntax:regexOnce";
	}
}
}
