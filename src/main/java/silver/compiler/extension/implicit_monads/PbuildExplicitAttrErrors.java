/*
 * Turns a list of attribute accesses, each a pair of attribute name and location, into a list of
 * error messages for restricted equations. The static `invoke` forces the whole list, walks it
 * from head to nil and makes one `Perr` per pair, using the pair's second part as the message
 * location and its first part inside the message text. A `PbuildExplicitAttrErrors` instance holds
 * the list as its only child, forced on demand by `getChild`. `Factory` forwards array-based calls
 * to `invoke` and reports its type.
 */
package silver.compiler.extension.implicit_monads;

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
 * One error for each attribute access in l, a pair of the name of the attribute and the place it is
 * accessed, that a restricted equation may not make: only explicit attributes can be used there.
 */
@SuppressWarnings({"unchecked", "unused"})
public final class PbuildExplicitAttrErrors extends FunctionNode {
// Index of the sole child, the list of pairs; `Factory` reads it from `children[0]`.
public static final int i_l = 0;
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_buildExplicitAttrErrors;
public static final String[] occurs_local = new String[num_local_attrs];
// One slot, for the single child at `i_l`.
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

private Object child_l;
public PbuildExplicitAttrErrors(final Object c_l) {
	this.child_l = c_l;
}
@Override
public Object getChild(final int index) {
	switch (index) {
	// The forced value replaces the field, so later calls reuse it without forcing the original
	// again.
	case i_l: return child_l = Util.demand(child_l);
	default: return null;
	}
}
@Override
public Object getChildLazy(final int index) {
	switch (index) {
	case i_l: return child_l;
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
	return "silver:compiler:extension:implicit_monads:buildExplicitAttrErrors";
}
/**
 * The messages keep the order of l.
 */
public static ConsCell invoke(final OriginContext originCtx, final Object c_l) {
	try {
		// Messages are gathered in an `ArrayList` so they come out in the same order as the input
		// pairs; an empty input gives an empty result list.
		final java.util.ArrayList<Object> msgs = new java.util.ArrayList<Object>();
		// Demanding `c_l` forces the list; the loop follows `tail()` until a nil cell, so every
		// cell of the spine is visited before the result is built.
		for (ConsCell c = (ConsCell) Util.demand(c_l); !c.nil(); c = c.tail()) {
			// The pair itself is not forced here; `Pfst` and `Psnd` receive it as it is.
			final Object p = c.head();
			// For a pair `("env", loc)` this makes an error at `loc` reading "Access of env not
			// allowed in restricted equations; only explicit attributes may be used". The name is
			// forced and joined with `+`, so its string form goes into the text, and the whole
			// text is wrapped in a `StringCatter`.
			msgs.add(new silver.langutil.Perr(false, silver.core.Psnd.invoke(originCtx, p), new StringCatter("Access of " + Util.demand(silver.core.Pfst.invoke(originCtx, p)) + " not allowed in restricted equations; only explicit attributes may be used")));
		}
		// `ConsCell.fromList` turns the gathered messages into the result list, keeping their
		// order.
		return ConsCell.fromList(msgs);
	} catch (final Throwable t) {
		// Any failure in the walk or in building a message is rethrown wrapped with this
		// function's name.
		throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:buildExplicitAttrErrors", t);
	}
}
public static final NodeFactory<ConsCell> factory = new Factory();
public static final class Factory extends NodeFactory<ConsCell> {
	@Override
	public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		// The second array argument is not used; only `children[0]` is passed on.
		return PbuildExplicitAttrErrors.invoke(originCtx, children[0]);
	}
	@Override
	public final AppTypeRep getType() {
		// Type of a one-parameter function from a list of `Pair<String Location>` to a list of
		// `Message`.
		return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:core:Pair<String silver:core:Location>"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message")));
	}
	@Override
	public final String toString() {
		return "silver:compiler:extension:implicit_monads:buildExplicitAttrErrors";
	}
}
}
