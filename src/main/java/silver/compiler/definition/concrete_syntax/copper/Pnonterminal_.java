/*
 * Takes a source grammar name, an NLocation, an id, a pp string and a type string as a five-child
 * function node, and evaluates to whatever CopperUtil.makeNonTerminal builds from them. Each child
 * is kept as passed until its typed getter demands it and caches the demanded value back in its
 * field. The static initializers size attribute arrays only for child 1, the location, using
 * NLocation's counts. The nested Factory maps an array of children onto the static invoke, which
 * demands all five in parameter order.
 */
package silver.compiler.definition.concrete_syntax.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CopperUtil;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

import silver.core.NLocation;

public final class Pnonterminal_ extends FunctionNode {
/**
 * These indices match the getChild switch and the parameter order of the constructor and invoke.
 */
public static final int i_sourceGrammar = 0;
public static final int i_location = 1;
public static final int i_id = 2;
public static final int i_pp = 3;
public static final int i_type_ = 4;
/**
 * Every local-attribute array below is sized from this count taken from Init.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_copper_nonterminal_;
public static final String[] occurs_local = new String [Pnonterminal_.num_local_attrs];
/**
 * One outer slot per child. The static initializers fill only index 1, using NLocation's inherited
 * and synthesized counts, so lookups for the four string children return null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[5][][];
public static final Lazy[][] childTransDecSites = new Lazy[5][];
public static final Lazy[] localAttributes = new Lazy[Pnonterminal_.num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[Pnonterminal_.num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[Pnonterminal_.num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[Pnonterminal_.num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[Pnonterminal_.num_local_attrs][];
public static final int [] childInhContextTypeVars = {-1,-1,-1,-1,-1};

public static final int [] localInhContextTypeVars = new int [Pnonterminal_.num_local_attrs];

/**
 * Each child field holds the value given to the constructor until its getter demands it and
 * overwrites the field with the result.
 */
private Object child_sourceGrammar;
private Object child_location;
private Object child_id;
private Object child_pp;
private Object child_type_;
public Pnonterminal_(final Object c_sourceGrammar, final Object c_location, final Object c_id, final Object c_pp, final Object c_type_) {
child_sourceGrammar = c_sourceGrammar;
child_location = c_location;
child_id = c_id;
child_pp = c_pp;
child_type_ = c_type_;

}
static { Pnonterminal_.childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs]; }
static { Pnonterminal_.childTransInheritedAttributes[1] = new Lazy[NLocation.num_syn_attrs][]; }
static { Pnonterminal_.childTransDecSites[1] = new Lazy[NLocation.num_syn_attrs]; }
public final StringCatter getChild_sourceGrammar() {
// The cast runs before the assignment, so if the demanded value is not a StringCatter the
// ClassCastException leaves the field holding its original value.
final StringCatter tmp = (StringCatter) Util.demand(child_sourceGrammar); child_sourceGrammar = tmp; return tmp;
}
public final NLocation getChild_location() {
// The location is the only child cast to NLocation; the other four children are StringCatter.
final NLocation tmp = (NLocation) Util.demand(child_location); child_location = tmp; return tmp;
}
public final StringCatter getChild_id() {
final StringCatter tmp = (StringCatter) Util.demand(child_id); child_id = tmp; return tmp;
}
public final StringCatter getChild_pp() {
final StringCatter tmp = (StringCatter) Util.demand(child_pp); child_pp = tmp; return tmp;
}
public final StringCatter getChild_type_() {
final StringCatter tmp = (StringCatter) Util.demand(child_type_); child_type_ = tmp; return tmp;
}
/**
 * Indices 0 to 4 demand and cache the matching child; any other index yields null.
 */
public Object getChild(final int i) {
switch(i) {
case 0: return getChild_sourceGrammar();
case 1: return getChild_location();
case 2: return getChild_id();
case 3: return getChild_pp();
case 4: return getChild_type_();
default: return null;
}
}
/**
 * Returns the stored fields without demanding them, so a child not yet read through its getter
 * comes back as passed in.
 */
public Object getChildLazy(final int i) {
switch(i) {
case 0: return child_sourceGrammar;
case 1: return child_location;
case 2: return child_id;
case 3: return child_pp;
case 4: return child_type_;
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
	return 5;
}
/**
 * This and the getters below read shared static arrays directly; an index outside the array length
 * throws ArrayIndexOutOfBoundsException.
 */
public Lazy[] getLocalInheritedAttributes(final int i) {
	return Pnonterminal_.localInheritedAttributes[i];
}
public Lazy[] getChildInheritedAttributes(final int i) {
	return Pnonterminal_.childInheritedAttributes[i];
}
public Lazy[][] getLocalTransInheritedAttributes(final int i) {
	return Pnonterminal_.localTransInheritedAttributes[i];
}
public Lazy[][] getChildTransInheritedAttributes(final int i) {
	return Pnonterminal_.childTransInheritedAttributes[i];
}
public Lazy[] getLocalTransDecSites(final int i) {
	return Pnonterminal_.localTransDecSites[i];
}
public Lazy[] getChildTransDecSites(final int i) {
	return Pnonterminal_.childTransDecSites[i];
}
public Lazy getLocal(final int i) {
return Pnonterminal_.localAttributes[i];
}
public Lazy getLocalDecSite(final int i) {
return Pnonterminal_.localDecSites[i];
}
public final int getNumberOfLocalAttrs() {
return Pnonterminal_.num_local_attrs;
}
public final String getNameOfLocalAttr(final int i) {
return Pnonterminal_.occurs_local[i];
}
public String getName() {
return "silver:compiler:definition:concrete_syntax:copper:nonterminal_";
}
/**
 * Demands the children left to right and turns each StringCatter into a String with toString; the
 * NLocation is passed as is. If an earlier demand or cast throws, later children are never
 * demanded. Any Throwable is rethrown as a TraceException that names the function and keeps the
 * cause. originCtx is not read.
 */
public static Object invoke(final OriginContext originCtx, final Object c_sourceGrammar, final Object c_location, final Object c_id, final Object c_pp, final Object c_type_) {
try {
return CopperUtil.makeNonTerminal(((StringCatter) Util.<Object>demand(c_sourceGrammar)).toString(),((NLocation) Util.<Object>demand(c_location)),((StringCatter) Util.<Object>demand(c_id)).toString(),((StringCatter) Util.<Object>demand(c_pp)).toString(),((StringCatter) Util.<Object>demand(c_type_)).toString());
} catch (final Throwable t) {
throw new TraceException ("Error while evaluating function silver:compiler:definition:concrete_syntax:copper:nonterminal_", t);
}
}
	/**
	 * A single shared factory instance serves every array-based application of this function.
	 */
	public static final NodeFactory<Object> factory = new Factory();

	public static final class Factory extends NodeFactory<Object> {
		public Factory() { }
		/**
		 * Maps children[0] through children[4] to the parameters by position; an array shorter
		 * than five throws before invoke, and annotations are ignored.
		 */
		public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return Pnonterminal_.invoke(originCtx,children[0],children[1],children[2],children[3],children[4]);
	}
	/**
	 * Nested applications of an arity-5 function type, in order: String, Location, String, String,
	 * String, ending in the GrammarElement result.
	 */
	public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep((new FunctionTypeRep(5, new String[0])), new BaseTypeRep("String")),new BaseTypeRep("silver:core:Location")),new BaseTypeRep("String")),new BaseTypeRep("String")),new BaseTypeRep("String")),new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:GrammarElement")); }
	public final String toString() { return "silver:compiler:definition:concrete_syntax:copper:nonterminal_"; }
}
}
