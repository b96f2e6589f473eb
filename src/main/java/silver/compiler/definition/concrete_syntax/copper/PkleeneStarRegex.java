/*
 * Wraps one regex child as a function node whose evaluation builds a Copper KleeneStarRegex around
 * that child. The child stays as passed in until getChild_r or invoke demands it. The nested
 * Factory lets callers apply the function through a children array, and it routes to the static
 * invoke. The static attribute tables are shared by every instance: the child tables have one
 * slot, and the local tables are sized from the count in Init.
 */
package silver.compiler.definition.concrete_syntax.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.exceptions.TraceException;

import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.KleeneStarRegex;
import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.Regex;

public final class PkleeneStarRegex extends FunctionNode {
/**
 * Index of the only child. getChild and getChildLazy answer only for 0.
 */
public static final int i_r = 0;
/**
 * Every local-attribute array below is sized from this count, so an index passed to getLocal or
 * getNameOfLocalAttr must be below it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_copper_kleeneStarRegex;
public static final String[] occurs_local = new String [PkleeneStarRegex.num_local_attrs];
/**
 * The outer length of one matches getNumberOfChildren. No code here fills the inner arrays, so
 * lookups for child 0 return null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[PkleeneStarRegex.num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[PkleeneStarRegex.num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[PkleeneStarRegex.num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PkleeneStarRegex.num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[PkleeneStarRegex.num_local_attrs][];
public static final int [] childInhContextTypeVars = {-1};

public static final int [] localInhContextTypeVars = new int [PkleeneStarRegex.num_local_attrs];

/**
 * Holds the child exactly as given to the constructor until getChild_r runs; after that it holds
 * the demanded value.
 */
private Object child_r;
public PkleeneStarRegex(final Object c_r) {
child_r = c_r;

}
public final Object getChild_r() {
// The demanded result is written back, so later calls and getChildLazy see that value rather than
// the original one.
final Object tmp = Util.demand(child_r); child_r = tmp; return tmp;
}
/**
 * Index 0 demands the child; any other index yields null instead of throwing.
 */
public Object getChild(final int i) {
switch(i) {
case 0: return getChild_r();
default: return null;
}
}
/**
 * Returns the field without demanding it, so before getChild_r runs this is whatever the
 * constructor received.
 */
public Object getChildLazy(final int i) {
switch(i) {
case 0: return child_r;
default: return null;
}
}
/**
 * With only a default branch, this returns null for every index.
 */
public Lazy getChildDecSite(final int i) {
switch(i) {
default: return null;
}
}
public final int getNumberOfChildren() {
	return 1;
}
/**
 * This and the getters below index shared static arrays directly, so an out-of-range index throws
 * ArrayIndexOutOfBoundsException.
 */
public Lazy[] getLocalInheritedAttributes(final int i) {
	return localInheritedAttributes[i];
}
public Lazy[] getChildInheritedAttributes(final int i) {
	return childInheritedAttributes[i];
}
public Lazy[][] getLocalTransInheritedAttributes(final int i) {
	return localTransInheritedAttributes[i];
}
public Lazy[][] getChildTransInheritedAttributes(final int i) {
	return childTransInheritedAttributes[i];
}
public Lazy[] getLocalTransDecSites(final int i) {
	return localTransDecSites[i];
}
public Lazy[] getChildTransDecSites(final int i) {
	return childTransDecSites[i];
}
public Lazy getLocal(final int i) {
return localAttributes[i];
}
public Lazy getLocalDecSite(final int i) {
return localDecSites[i];
}
public final int getNumberOfLocalAttrs() {
return PkleeneStarRegex.num_local_attrs;
}
public final String getNameOfLocalAttr(final int i) {
return PkleeneStarRegex.occurs_local[i];
}
public String getName() {
return "silver:compiler:definition:concrete_syntax:copper:kleeneStarRegex";
}
/**
 * Demands c_r and casts it to Regex, so a value of another type fails with ClassCastException. Any
 * Throwable from demand, the cast or the constructor is rethrown as a TraceException that names
 * the function and keeps the original as its cause. originCtx is not read.
 */
public static Object invoke(final OriginContext originCtx, final Object c_r) {
try {
return new KleeneStarRegex((Regex) Util.<Object>demand(c_r));
} catch (final Throwable t) {
throw new TraceException ("Error while evaluating function silver:compiler:definition:concrete_syntax:copper:kleeneStarRegex", t);
}
}
	/**
	 * One shared factory instance serves every array-based application of this function.
	 */
	public static final NodeFactory<Object> factory = new Factory();

	public static final class Factory extends NodeFactory<Object> {
		public Factory() { }
		/**
		 * Reads only children[0]; annotations and any extra children are ignored, and an empty
		 * array throws before invoke is reached.
		 */
		public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return PkleeneStarRegex.invoke(originCtx,children[0]);
	}
	/**
	 * Builds the type by nested application: an arity-1 function type applied first to the Regex
	 * parameter and then to the Regex result, that is Regex to Regex.
	 */
	public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep((new FunctionTypeRep(1, new String[0])), new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:Regex")),new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:Regex")); }
	public final String toString() { return "silver:compiler:definition:concrete_syntax:copper:kleeneStarRegex"; }
}
}
