/*
 * Builds a list of n fresh wildcard patterns. An instance holds only the single child n, either
 * unevaluated or forced. The static invoke forces n and prepends one new wildcard node per count.
 * Factory exposes invoke as a function value typed Integer to a list of Pattern.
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
 * Makes a list of n wildcard patterns, used to fill the remaining positions of an example of an
 * unmatched case.
 */
@SuppressWarnings({"unchecked", "unused"})
public final class PgenerateWildcards extends FunctionNode {
// The only child position. Factory maps children[0] to it.
public static final int i_n = 0;
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_generateWildcards;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

// Holds either a thunk or the Integer it produced; getChild replaces it with the forced value.
private Object child_n;
public PgenerateWildcards(final Object c_n) {
	this.child_n = c_n;
}
@Override
public Object getChild(final int index) {
	switch (index) {
	// Forces the child and caches the result, so the thunk runs at most once through this path.
	case i_n: return child_n = Util.demand(child_n);
	default: return null;
	}
}
@Override
public Object getChildLazy(final int index) {
	switch (index) {
	case i_n: return child_n;
	// Gives the stored object without forcing it.
	default: return null;
	}
}
@Override
public Lazy getChildDecSite(final int index) {
	return null;
}
@Override
public final int getNumberOfChildren() {
	return 1;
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
	return "silver:compiler:extension:patternmatching:generateWildcards";
}
/**
 * Computes the result from the arguments.
 */
public static ConsCell invoke(final OriginContext originCtx, final Object c_n) {
	try {
		// The child must force to an Integer. Any other type raises a cast error, which the catch
		// below wraps.
		final int n = ((Integer) Util.demand(c_n)).intValue();
		// The loop prepends onto nil. Since every element is built alike, prepending gives the
		// same list as appending would. When n is zero or negative the loop never runs and the
		// empty list is returned.
		ConsCell result = ConsCell.nil;
		for (int i = 0; i < n; i++) {
			// A new wildcard node, with its own "_" terminal and bogusLoc positions, is made on
			// every pass, so no two list elements share a node. For n = 3 there are three passes,
			// each prepending to the previous result, giving a list of length 3.
			result = new ConsCell(new PwildcPattern(false, new silver.compiler.definition.core.TUnderScore_t(new StringCatter("_"), silver.core.PbogusLoc.invoke(originCtx)), silver.core.PbogusLoc.invoke(originCtx)), result);
		}
		return result;
	} catch (final Throwable t) {
		// The failure is wrapped with the function's full name for the stack trace.
		throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:generateWildcards", t);
	}
}
public static final NodeFactory<ConsCell> factory = new Factory();
public static final class Factory extends NodeFactory<ConsCell> {
	@Override
	public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		return PgenerateWildcards.invoke(originCtx, children[0]);
	}
	@Override
	public final AppTypeRep getType() {
		// Reads as a one-argument function from Integer to a list of Pattern, with no named
		// parameters.
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")));
	}
	@Override
	public final String toString() {
		return "silver:compiler:extension:patternmatching:generateWildcards";
	}
}
}
