/*
 * Finds an Integer that is not in a list and wraps its text as a Pattern. The static invoke does
 * all the work from two possibly lazy arguments, a list l and a start value. It compares values by
 * their toString form and steps upward by 1 until a value is free. The node instance only stores
 * the two children for the runtime's child accessors, and Factory adapts an argument-array call to
 * invoke.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

/**
 * Makes an integer pattern that no integer pattern in l covers.
 */
@SuppressWarnings({"unchecked", "unused"})
public final class PgenerateMissingIntegerPattern extends FunctionNode {
// Positions of l and start in the child accessors and in the child tables of length 2.
public static final int i_l = 0;
public static final int i_start = 1;
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_generateMissingIntegerPattern;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
public static final Lazy[][] childTransDecSites = new Lazy[2][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
// Holds one entry per child, in the order l, start.
public static final int[] childInhContextTypeVars = {-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

private Object child_l;
private Object child_start;
public PgenerateMissingIntegerPattern(final Object c_l, final Object c_start) {
	this.child_l = c_l;
	this.child_start = c_start;
}
@Override
public Object getChild(final int index) {
	switch (index) {
	// Forces the stored child and caches the forced value so it is evaluated only once.
	case i_l: return child_l = Util.demand(child_l);
	case i_start: return child_start = Util.demand(child_start);
	default: return null;
	}
}
@Override
public Object getChildLazy(final int index) {
	switch (index) {
	case i_l: return child_l;
	case i_start: return child_start;
	default: return null;
	}
}
@Override
public Lazy getChildDecSite(final int index) {
	return null;
}
@Override
public final int getNumberOfChildren() {
	return 2;
}
@Override
public Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}
@Override
public Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}
@Override
public Lazy[][] getLocalTransInheritedAttributes(final int key) {
	return localTransInheritedAttributes[key];
}
@Override
public Lazy[][] getChildTransInheritedAttributes(final int key) {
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
@Override
public Lazy getLocal(final int key) {
	return localAttributes[key];
}
@Override
public Lazy getLocalDecSite(final int key) {
	return localDecSites[key];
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
public final String getName() {
	return "silver:compiler:extension:patternmatching:generateMissingIntegerPattern";
}
/**
 * Searches upward from start for the first value that is not in l. The pattern stands only as
 * an example in the completeness message, so it is a variable pattern spelled as that literal.
 */
public static NPattern invoke(final OriginContext originCtx, final Object c_l, final Object c_start) {
	try {
		// Values are matched by their text, so each list element is forced and stored as its
		// toString form.
		final java.util.HashSet<Object> used = new java.util.HashSet<Object>();
		// The list is walked one cons cell at a time until nil; an empty list leaves the set empty
		// and start is returned unchanged.
		for (ConsCell c = (ConsCell) Util.demand(c_l); !c.nil(); c = c.tail()) {
			used.add(Util.demand(c.head()).toString());
		}
		Integer value = ((Integer) Util.demand(c_start));
		// Example: l = [0, 1, 3] and start 0 finds "0" and "1", then stops at 2, since "2" is
		// absent.
		while (used.contains(value.toString())) {
			// Java int addition wraps, so stepping past Integer.MAX_VALUE continues from
			// Integer.MIN_VALUE.
			value = Integer.valueOf(value.intValue() + 1);
		}
		final String text = value.toString();
		// A variable pattern named by the text, with placeholder locations for both the name and
		// the pattern.
		return new PvarPattern(false, silver.compiler.definition.core.Pname.invoke(originCtx, new StringCatter(text), silver.core.PbogusLoc.invoke(originCtx)), silver.core.PbogusLoc.invoke(originCtx));
	} catch (final Throwable t) {
		throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:generateMissingIntegerPattern", t);
	}
}
public static final NodeFactory<NPattern> factory = new Factory();
public static final class Factory extends NodeFactory<NPattern> {
	@Override
	public final NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		// children[0] is l and children[1] is start; the named-argument array is ignored.
		return PgenerateMissingIntegerPattern.invoke(originCtx, children[0], children[1]);
	}
	@Override
	public final AppTypeRep getType() {
		// Two positional arguments and no named ones: [Integer], then Integer, giving Pattern.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("Integer"))), new BaseTypeRep("Integer")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
	}
	@Override
	public final String toString() {
		return "silver:compiler:extension:patternmatching:generateMissingIntegerPattern";
	}
}
}
