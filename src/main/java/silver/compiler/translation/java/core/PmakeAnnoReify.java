/*
 * Generates a Java snippet that declares an Object variable named by the element's annoRefElem,
 * fills it by calling common.Reflection.reify on annotationASTs[i<annoRefElem>], and turns a
 * SilverException into an AnnotationReifyTraceException that carries the prefix and the element
 * name. The index variable it reads uses the same "i" plus annoRefElem spelling that
 * makeAnnoIndexDcls declares, and the snippet also expects rules and annotationASTs to be in scope
 * where it is pasted. The static invoke decorates a node that holds the prefix and the element,
 * then builds the text from the element's synthesized attributes.
 */
package silver.compiler.translation.java.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.env.NNamedSignatureElement;
import silver.compiler.translation.java.type.PtransFreshTypeRep;

public final class PmakeAnnoReify extends FunctionNode {

	/**
	 * fn is the prefix slot and n the element slot; the code in invoke reads the children by these
	 * numbers.
	 */
	public static final int i_fn = 0;
	public static final int i_n = 1;

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_core_makeAnnoReify;

	public static final String[] occurs_local;

	public static final Lazy[][] childInheritedAttributes;

	public static final Lazy[][][] childTransInheritedAttributes;

	public static final Lazy[][] childTransDecSites;

	public static final Lazy[] localAttributes;

	public static final Lazy[] localDecSites;

	public static final Lazy[][] localInheritedAttributes;

	public static final Lazy[][][] localTransInheritedAttributes;

	public static final Lazy[][] localTransDecSites;

	public static final int[] childInhContextTypeVars;

	public static final int[] localInhContextTypeVars;
	static {
		// Initialize the attribute arrays
		occurs_local = new String[num_local_attrs];
		childInheritedAttributes = new Lazy[2][];
		// Only the element slot gets an inherited-attribute array, sized by
		// NNamedSignatureElement.num_inh_attrs, because only the element is decorated through
		// childDecorated; the prefix slot stays null.
		childInheritedAttributes[i_n] = new Lazy[silver.compiler.definition.env.NNamedSignatureElement.num_inh_attrs];
		childTransInheritedAttributes = new Lazy[2][][];
		// Translation-attribute tables for the element are sized by its synthesized-attribute
		// count.
		childTransInheritedAttributes[i_n] = new Lazy[silver.compiler.definition.env.NNamedSignatureElement.num_syn_attrs][];
		childTransDecSites = new Lazy[2][];
		childTransDecSites[i_n] = new Lazy[silver.compiler.definition.env.NNamedSignatureElement.num_syn_attrs];
		localAttributes = new Lazy[num_local_attrs];
		localDecSites = new Lazy[num_local_attrs];
		localInheritedAttributes = new Lazy[num_local_attrs][];
		localTransInheritedAttributes = new Lazy[num_local_attrs][][];
		localTransDecSites = new Lazy[num_local_attrs][];
		// -1 for both children: neither has an inherited-context type variable.
		childInhContextTypeVars = new int[] {-1, -1};
		localInhContextTypeVars = new int[num_local_attrs];
	}

	// Child declarations
	//   String prefix;
	//   silver:compiler:definition:env:NamedSignatureElement elem;

	private Object prefix;
	private Object elem;

	// Constructor: all children.
	public PmakeAnnoReify(final Object prefix, final Object elem) {
		super();
		this.prefix = prefix;
		this.elem = elem;
	}

	// Access functions to children.
	public final StringCatter getChild_fn() {
		// Forces the prefix and caches it back, so a thunk is evaluated at most once through this
		// accessor; a value that is not a StringCatter fails the cast.
		final StringCatter forwarded = (StringCatter )Util.demand(prefix);
		prefix = forwarded;
		return forwarded;
	}
	public final NNamedSignatureElement getChild_n() {
		// Same demand-and-cache step for the element.
		final NNamedSignatureElement forwarded = (NNamedSignatureElement )Util.demand(elem);
		elem = forwarded;
		return forwarded;
	}

	// Redirect access functions.
	public Object getChild(final int index) {
		switch (index) {
		case i_fn:
			return getChild_fn();
		case i_n:
			return getChild_n();
		default:
			return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_fn:
			return prefix;
		case i_n:
			return elem;
		default:
			return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		// No child has a decoration site, so every index gives null.
		default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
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
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

	public String getName() {
		return "silver:compiler:translation:java:core:makeAnnoReify";
	}

	// Dispatcher...
	public static StringCatter invoke(final OriginContext originCtx, final Object prefix, final Object elem) {
		try {
			// Both children stay lazy until the body reads them through this context.
			final DecoratedNode context = (new PmakeAnnoReify(prefix, elem)).decorate(originCtx);
			// annoRefElem is read three times and elementName once, from the decorated element;
			// the prefix is read undecorated with childAsIs; typerep goes to PtransFreshTypeRep as
			// a lazy value. For example, with prefix "p", annoRefElem "x", elementName "y" and
			// type text T, the output is "Object x = null;\n    try {\n      x =
			// common.Reflection.reify(rules, T, annotationASTs[ix]);\n    } catch
			// (common.exceptions.SilverException e) {\n      throw new
			// common.exceptions.AnnotationReifyTraceException(\"p\", \"y\", e);\n    }\n".
			return (new StringCatter(new StringCatter("Object "), new StringCatter(((StringCatter)context.childDecorated(i_n).synthesized(Init.silver_compiler_translation_java_core_annoRefElem__ON__silver_compiler_definition_env_NamedSignatureElement)), new StringCatter(new StringCatter(" = null;\n    try {\n      "), new StringCatter(((StringCatter)context.childDecorated(i_n).synthesized(Init.silver_compiler_translation_java_core_annoRefElem__ON__silver_compiler_definition_env_NamedSignatureElement)), new StringCatter(new StringCatter(" = common.Reflection.reify(rules, "), new StringCatter(PtransFreshTypeRep.invoke(originCtx, context.childDecoratedSynthesizedLazy(i_n, silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)), new StringCatter(new StringCatter(", annotationASTs[i"), new StringCatter(((StringCatter)context.childDecorated(i_n).synthesized(Init.silver_compiler_translation_java_core_annoRefElem__ON__silver_compiler_definition_env_NamedSignatureElement)), new StringCatter(new StringCatter("]);\n    } catch (common.exceptions.SilverException e) {\n      throw new common.exceptions.AnnotationReifyTraceException(\""), new StringCatter(((StringCatter)context.childAsIs(i_fn)), new StringCatter(new StringCatter("\", \""), new StringCatter(((StringCatter)context.childDecorated(i_n).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement)), new StringCatter("\", e);\n    }\n"))))))))))))));
		} catch (Throwable t) {
			// Any Throwable inside the try is rethrown as a TraceException naming this function,
			// with the cause attached.
			throw new TraceException("Error while evaluating function silver:compiler:translation:java:core:makeAnnoReify", t);
		}
	}

	// Factory to construct this node...
	public static final NodeFactory<StringCatter> factory = new Factory();

	public static final class Factory extends NodeFactory<StringCatter> {
		public Factory() { }
		public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children arrive positionally, prefix first and element second; annotations are
			// ignored.
			return PmakeAnnoReify.invoke(originCtx, children[0], children[1]);
		}
		public final AppTypeRep getType() {
			// Curried type String -> NamedSignatureElement -> String, with two positional
			// parameters and no named ones.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("String"));
		}
		public final String toString() {
			return "silver:compiler:translation:java:core:makeAnnoReify";
		}
	}
}
