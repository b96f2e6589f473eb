/*
 * A function that turns a list of patterns into a PatternList tree, giving every list node the
 * same location. invoke walks the cons list one cell at a time: an empty list gives a nil node, a
 * one-element list gives a one node, and a longer list gives a more node. In a more node the comma
 * token and the rest of the list are held in thunks, so the tail is built only when that child is
 * demanded. The Factory passes a two-element children array to invoke, and an instance of the
 * class just holds the two arguments and serves the static tables.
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
 * Builds a PatternList from a list of patterns, all of the list nodes at location loc.
 */
@SuppressWarnings({"unchecked", "unused"})
public final class PbuildPatternList extends FunctionNode {
// Child positions: ps is the list of patterns, and loc is the location given to every list node
// that invoke builds.
public static final int i_ps = 0;
public static final int i_loc = 1;
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_buildPatternList;
public static final String[] occurs_local = new String[num_local_attrs];
// These tables have one slot for each of the two children, indexed by i_ps and i_loc, and each
// lookup below returns whatever inner array is stored at that index.
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
public static final Lazy[][] childTransDecSites = new Lazy[2][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

private Object child_ps;
private Object child_loc;
public PbuildPatternList(final Object c_ps, final Object c_loc) {
	this.child_ps = c_ps;
	this.child_loc = c_loc;
}
@Override
public Object getChild(final int index) {
	switch (index) {
	// Demanding a child writes the result back into its field, so after this call getChildLazy
	// returns the evaluated value instead of the original argument.
	case i_ps: return child_ps = Util.demand(child_ps);
	case i_loc: return child_loc = Util.demand(child_loc);
	// Any index other than 0 or 1 returns null instead of throwing.
	default: return null;
	}
}
@Override
public Object getChildLazy(final int index) {
	switch (index) {
	case i_ps: return child_ps;
	case i_loc: return child_loc;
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
	return "silver:compiler:extension:patternmatching:buildPatternList";
}
/**
 * No patterns give patternList_nil, one gives patternList_one, and more are joined with commas.
 */
public static NPatternList invoke(final OriginContext originCtx, final Object c_ps, final Object c_loc) {
	try {
		// The list is forced inside the try, so an error while evaluating ps is reported as a
		// TraceException naming this function.
		final ConsCell ps = (ConsCell) Util.demand(c_ps);
		if (ps.nil()) {
			return new PpatternList_nil(false, c_loc);
		}
		// Worked case: [p1, p2, p3] becomes more(p1, ",", build([p2, p3])), which expands to
		// more(p2, ",", build([p3])) and then one(p3); every level reuses the same c_loc.
		if (ps.tail().nil()) {
			return new PpatternList_one(false, ps.head(), c_loc);
		}
		// The comma token takes its location from PbogusLoc rather than from loc, and the comma
		// and the recursive tail are both wrapped in Thunks, so neither is built until that child
		// is demanded.
		return new PpatternList_more(false, ps.head(), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
			return new silver.compiler.definition.core.TComma_t(new StringCatter(","), silver.core.PbogusLoc.invoke(originCtx));
		} }), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
			return PbuildPatternList.invoke(originCtx, ps.tail(), c_loc);
		} }), c_loc);
	} catch (final Throwable t) {
		// Only errors raised while this call runs are wrapped here. The comma and tail thunks run
		// later, when demanded, and the recursive invoke wraps its own errors in its own try.
		throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:buildPatternList", t);
	}
}
public static final NodeFactory<NPatternList> factory = new Factory();
public static final class Factory extends NodeFactory<NPatternList> {
	@Override
	public final NPatternList invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
		// children[0] is the pattern list and children[1] the location; the second array parameter
		// is not read.
		return PbuildPatternList.invoke(originCtx, children[0], children[1]);
	}
	@Override
	public final AppTypeRep getType() {
		// The type reads as [Pattern] -> Location -> PatternList: a two-argument function type
		// applied to each argument type and then to the result type.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"));
	}
	@Override
	public final String toString() {
		return "silver:compiler:extension:patternmatching:buildPatternList";
	}
}
}
