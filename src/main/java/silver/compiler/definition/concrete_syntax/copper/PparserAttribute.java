/*
 * Takes a source grammar name, an NLocation, an id, a type string and a code string as a
 * five-child function node, and evaluates to whatever CopperUtil.makeParserAttribute builds from
 * them. Each child stays as passed in until its typed getter demands it, and the getter then
 * caches the result in the field. The static initializers give attribute arrays only to child 1,
 * the location, sized from NLocation's counts. The nested Factory adapts array-based application
 * to the static invoke, which demands all five children in parameter order.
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

public final class PparserAttribute extends FunctionNode {
/**
 * These indices fix the child order shared by the constructor, getChild, getChildLazy, invoke and
 * the factory's array mapping.
 */
public static final int i_sourceGrammar = 0;
public static final int i_location = 1;
public static final int i_id = 2;
public static final int i_type_ = 3;
public static final int i_code = 4;
/**
 * Every local-attribute array below is sized from this count taken from Init.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_copper_parserAttribute;
public static final String[] occurs_local = new String [PparserAttribute.num_local_attrs];
/**
 * One outer slot per child. Only index 1 gets arrays from the static initializers, so lookups for
 * the string children at 0, 2, 3 and 4 return null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[5][][];
public static final Lazy[][] childTransDecSites = new Lazy[5][];
public static final Lazy[] localAttributes = new Lazy[PparserAttribute.num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[PparserAttribute.num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[PparserAttribute.num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PparserAttribute.num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[PparserAttribute.num_local_attrs][];
public static final int [] childInhContextTypeVars = {-1,-1,-1,-1,-1};

public static final int [] localInhContextTypeVars = new int [PparserAttribute.num_local_attrs];

/**
 * Each child field starts with the value given to the constructor and is overwritten with the
 * demanded value the first time its getter runs.
 */
private Object child_sourceGrammar;
private Object child_location;
private Object child_id;
private Object child_type_;
private Object child_code;
public PparserAttribute(final Object c_sourceGrammar, final Object c_location, final Object c_id, final Object c_type_, final Object c_code) {
child_sourceGrammar = c_sourceGrammar;
child_location = c_location;
child_id = c_id;
child_type_ = c_type_;
child_code = c_code;

}
static { PparserAttribute.childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs]; }
static { PparserAttribute.childTransInheritedAttributes[1] = new Lazy[NLocation.num_syn_attrs][]; }
static { PparserAttribute.childTransDecSites[1] = new Lazy[NLocation.num_syn_attrs]; }
public final StringCatter getChild_sourceGrammar() {
// Because the cast comes before the assignment, a value that is not a StringCatter throws
// ClassCastException and leaves the field unchanged.
final StringCatter tmp = (StringCatter) Util.demand(child_sourceGrammar); child_sourceGrammar = tmp; return tmp;
}
public final NLocation getChild_location() {
// The location is the only child cast to NLocation; the other four children are StringCatter.
final NLocation tmp = (NLocation) Util.demand(child_location); child_location = tmp; return tmp;
}
public final StringCatter getChild_id() {
final StringCatter tmp = (StringCatter) Util.demand(child_id); child_id = tmp; return tmp;
}
public final StringCatter getChild_type_() {
final StringCatter tmp = (StringCatter) Util.demand(child_type_); child_type_ = tmp; return tmp;
}
public final StringCatter getChild_code() {
// The code child is demanded only here or in invoke; the constructor never evaluates it.
final StringCatter tmp = (StringCatter) Util.demand(child_code); child_code = tmp; return tmp;
}
/**
 * Indices 0 to 4 demand and cache the matching child; any other index returns null.
 */
public Object getChild(final int i) {
switch(i) {
case 0: return getChild_sourceGrammar();
case 1: return getChild_location();
case 2: return getChild_id();
case 3: return getChild_type_();
case 4: return getChild_code();
default: return null;
}
}
/**
 * Returns the stored fields without demanding them, so a child whose getter has not run comes back
 * as passed in.
 */
public Object getChildLazy(final int i) {
switch(i) {
case 0: return child_sourceGrammar;
case 1: return child_location;
case 2: return child_id;
case 3: return child_type_;
case 4: return child_code;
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
 * This and the getters below index shared static arrays directly, so an index outside their length
 * throws ArrayIndexOutOfBoundsException.
 */
public Lazy[] getLocalInheritedAttributes(final int i) {
	return PparserAttribute.localInheritedAttributes[i];
}
public Lazy[] getChildInheritedAttributes(final int i) {
	return PparserAttribute.childInheritedAttributes[i];
}
public Lazy[][] getLocalTransInheritedAttributes(final int i) {
	return PparserAttribute.localTransInheritedAttributes[i];
}
public Lazy[][] getChildTransInheritedAttributes(final int i) {
	return PparserAttribute.childTransInheritedAttributes[i];
}
public Lazy[] getLocalTransDecSites(final int i) {
	return PparserAttribute.localTransDecSites[i];
}
public Lazy[] getChildTransDecSites(final int i) {
	return PparserAttribute.childTransDecSites[i];
}
public Lazy getLocal(final int i) {
return PparserAttribute.localAttributes[i];
}
public Lazy getLocalDecSite(final int i) {
return PparserAttribute.localDecSites[i];
}
public final int getNumberOfLocalAttrs() {
return PparserAttribute.num_local_attrs;
}
public final String getNameOfLocalAttr(final int i) {
return PparserAttribute.occurs_local[i];
}
public String getName() {
return "silver:compiler:definition:concrete_syntax:copper:parserAttribute";
}
/**
 * Demands the arguments in order: grammar, location, id, type, code. The four StringCatter values
 * are converted with toString, and the NLocation is passed unchanged. A failure in one demand
 * stops the rest from being demanded. Every Throwable is rethrown as a TraceException carrying the
 * function name and the original cause. originCtx is not read.
 */
public static Object invoke(final OriginContext originCtx, final Object c_sourceGrammar, final Object c_location, final Object c_id, final Object c_type_, final Object c_code) {
try {
return CopperUtil.makeParserAttribute(((StringCatter) Util.<Object>demand(c_sourceGrammar)).toString(),((NLocation) Util.<Object>demand(c_location)),((StringCatter) Util.<Object>demand(c_id)).toString(),((StringCatter) Util.<Object>demand(c_type_)).toString(),((StringCatter) Util.<Object>demand(c_code)).toString());
} catch (final Throwable t) {
throw new TraceException ("Error while evaluating function silver:compiler:definition:concrete_syntax:copper:parserAttribute", t);
}
}
	/**
	 * A single shared factory instance serves every array-based application of this function.
	 */
	public static final NodeFactory<Object> factory = new Factory();

	public static final class Factory extends NodeFactory<Object> {
		public Factory() { }
		/**
		 * Passes children[0] through children[4] by position; an array with fewer than five
		 * entries throws before invoke, and annotations are ignored.
		 */
		public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return PparserAttribute.invoke(originCtx,children[0],children[1],children[2],children[3],children[4]);
	}
	/**
	 * Nested applications of an arity-5 function type, in order: String, Location, String, String,
	 * String, with a GrammarElement result.
	 */
	public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep((new FunctionTypeRep(5, new String[0])), new BaseTypeRep("String")),new BaseTypeRep("silver:core:Location")),new BaseTypeRep("String")),new BaseTypeRep("String")),new BaseTypeRep("String")),new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:GrammarElement")); }
	public final String toString() { return "silver:compiler:definition:concrete_syntax:copper:parserAttribute"; }
}
}
