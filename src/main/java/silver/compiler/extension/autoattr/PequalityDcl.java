/*
 * Represents one equality-attribute declaration as a node of the attribute declaration type,
 * holding two string children: the inherited attribute name inh and the synthesized attribute name
 * syn. Its behaviour lives in static tables of Lazy rules that every instance shares.
 * initProductionAttributeDefinitions must fill those tables before a decorated instance asks for
 * an attribute, since unset slots stay null. Decoration reads the slots through getSynthesized and
 * the other table getters. Instances are built through the constructors, through Factory from
 * positional children and annotations, or through Prodleton.reify, which checks an AST and reifies
 * each part before constructing.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * The environment entry of an equality attribute syn, which compares a tree with the one given to
 * it through the inherited attribute inh.
 */
@SuppressWarnings({"unchecked", "unused"})
public final class PequalityDcl extends silver.compiler.definition.env.NAttributeDclInfo {
// Child slots: index 0 holds the inherited attribute name and index 1 the synthesized one.
// getChild, getChildLazy and the reify child order all follow these positions.
public static final int i_inh = 0;
public static final int i_syn = 1;
public static final String[] childTypes = {null, null};
// The local attribute count comes from the grammar's Init; every per-local table below is sized by
// it and indexed by the same key.
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_equalityDcl;
public static final String[] occurs_local = new String[num_local_attrs];
// These tables are static, so all instances share one set of rules. Only
// initProductionAttributeDefinitions writes into synthesizedAttributes here, and any slot it
// leaves unset reads back as null.
public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.env.NAttributeDclInfo.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.env.NAttributeDclInfo.num_syn_attrs];
// The outer size 2 matches the two children; the inner arrays start null.
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
public static final Lazy[][] childTransDecSites = new Lazy[2][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * The origin is accepted for the common constructor shape but is not kept.
 */
public PequalityDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_inh, final Object c_syn, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
	// Only the shared fields go to the superclass; the two children stay in this class and may
	// still be unevaluated.
	super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	this.child_inh = c_inh;
	this.child_syn = c_syn;
}
// The overloads fill in a null origin or a false isUniqueInvocation, and all end in the first
// constructor.
public PequalityDcl(final NOriginInfo origin, final Object c_inh, final Object c_syn, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
	this(origin, false, c_inh, c_syn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
}
public PequalityDcl(final boolean isUniqueInvocation, final Object c_inh, final Object c_syn, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
	this(null, isUniqueInvocation, c_inh, c_syn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
}
public PequalityDcl(final Object c_inh, final Object c_syn, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
	this((NOriginInfo)null, c_inh, c_syn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
}

// Holds either the value as passed in or, after the first getChild_inh call, the demanded
// StringCatter.
private Object child_inh;
public final StringCatter getChild_inh() {
	// Demanding and writing back caches the result, so later calls skip evaluation and
	// getChildLazy then returns the forced value.
	final StringCatter result = (StringCatter) Util.demand(child_inh);
	child_inh = result;
	return result;
}
private Object child_syn;
public final StringCatter getChild_syn() {
	// Same demand-and-cache step as getChild_inh, for the synthesized name.
	final StringCatter result = (StringCatter) Util.demand(child_syn);
	child_syn = result;
	return result;
}
@Override
public Object getChild(final int index) {
	// Forces the child; an index other than 0 or 1 yields null rather than an error.
	switch (index) {
	case i_inh: return getChild_inh();
	case i_syn: return getChild_syn();
	default: return null;
	}
}
@Override
public Object getChildLazy(final int index) {
	// Unlike getChild, returns whatever is stored without forcing it: the value as passed in
	// before first access, and the cached StringCatter after.
	switch (index) {
	case i_inh: return child_inh;
	case i_syn: return child_syn;
	default: return null;
	}
}
@Override
public Lazy getChildDecSite(final int index) {
	// Neither child has a decoration site, so every index gives null.
	return null;
}
@Override
public final int getNumberOfChildren() {
	return 2;
}
@Override
public Lazy getSynthesized(final int index) {
	// The index is an attribute number of AttributeDclInfo; the entry is null unless
	// initProductionAttributeDefinitions assigned it.
	return synthesizedAttributes[index];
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
public Node evalUndecorate(final DecoratedNode context) {
	// The node holds nothing that depends on decoration, so undecorating returns the same object.
	return this;
}
@Override
public boolean hasForward() {
	return false;
}
@Override
public Node evalForward(final DecoratedNode context) {
	// Reached only if a caller ignores hasForward returning false.
	throw new SilverInternalError("Production silver:compiler:extension:autoattr:equalityDcl erroneously claimed to forward");
}
@Override
public Lazy getForwardInheritedAttributes(final int index) {
	return forwardInheritedAttributes[index];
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
public boolean getLocalIsForward(final int key) {
	return localIsForward[key];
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
public String getName() {
	return "silver:compiler:extension:autoattr:equalityDcl";
}
@Override
public final TypeRep getType() {
	// A fresh type object is built on each call.
	return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
}
// Fills the shared synthesized slots and must run before any instance is decorated and asked for
// these attributes. Each rule reads only this node's children and the inherited compareTo, so the
// order of the assignments does not matter.
static void initProductionAttributeDefinitions() {
	synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The full name of the declared attribute is the syn child, returned without forcing
			// it.
			return context.childAsIs(i_syn);
		}
	};
	synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
				// The compareTo tree is unwrapped to its undecorated node so that its class and
				// children can be checked. Only the syn strings are compared: entries with syn
				// "a:eq" but inh "a:x" and "a:y" count as equal, and any other kind of declaration
				// gives false.
				final common.Node other = ((DecoratedNode) context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo)).getNode();
				// Two entries are the same declaration when both are equalityDcl declarations of one name.
				return other instanceof PequalityDcl && ((PequalityDcl) other).getChild_syn().toString().equals(((PequalityDcl) context.getNode()).getChild_syn().toString());
			} }).eval();
		}
	};
	// The attribute is a Boolean on every nonterminal it occurs on.
	synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new silver.compiler.definition.type.PmonoType(false, new silver.compiler.definition.type.PboolType(false));
		}
	};
	synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Constant true for every instance of this declaration.
			return true;
		}
	};
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Reuses the synthesized-attribute handler for access on a decorated tree, returned as
			// a partially applied function.
			return silver.compiler.definition.core.PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null);
		}
	};
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// For an undecorated tree, access goes through accessBounceDecorate, given the same
			// decorated handler. That handler is wrapped in a Thunk so it is built only when the
			// bounce needs it.
			return silver.compiler.definition.core.PaccessBounceDecorate.factory.invokePartial(new int[]{0}, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.core.PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null); } })});
		}
	};
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Definitions of this attribute are dispatched as synthesized attribute definitions.
			return silver.compiler.definition.core.PsynthesizedAttributeDef.factory.invokeNamedPartial(new int[]{0}, null, null);
		}
	};
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Occurrence declarations use the default attribution handling.
			return silver.compiler.definition.core.PdefaultAttributionDcl.factory.invokeNamedPartial(new int[]{0}, null, null);
		}
	};
	// Propagating the attribute compares each child with the matching child of the inh tree.
	synthesizedAttributes[Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The inh name is passed lazily via childAsIsLazy, so it is not forced when the
			// dispatcher is built.
			return PpropagateEquality.factory.invokePartial(new int[]{0}, new Object[]{context.childAsIsLazy(i_inh)}).invokeNamedPartial(new int[]{0}, null, null);
		}
	};

}
public static final RTTIManager.Prodleton<PequalityDcl> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PequalityDcl> {
	@Override
	public PequalityDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Annotation names and ASTs must pair one to one. The checks below run in the order type,
		// child count, annotation names, so the first mismatch decides the error message.
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
		// Unification with AttributeDclInfo fails when the caller expects some other result type.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:equalityDcl AST.");
		}
		if (childASTs.length != 2) {
			throw new SilverError("Production silver:compiler:extension:autoattr:equalityDcl expected 2 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
		// Arrays.equals is order-sensitive: sourceLocation given before sourceGrammar fails here
		// even though both names are present.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:compiler:extension:autoattr:equalityDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		final Object c_inh;
		try {
			// Each part is reified against its fixed type. A failure is rethrown with the
			// production name and the child's name and position, here inh at index 0 of 2.
			c_inh = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:equalityDcl", "inh", 2, 0, e);
		}
		final Object c_syn;
		try {
			c_syn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:equalityDcl", "syn", 2, 1, e);
		}
		final Object a_silver_compiler_definition_env_sourceGrammar;
		try {
			a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:equalityDcl", "silver:compiler:definition:env:sourceGrammar", e);
		}
		final Object a_silver_compiler_definition_env_sourceLocation;
		try {
			// Only this annotation is reified as a Location; the other three parts are Strings,
			// matching Factory.getType.
			a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
		} catch (SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:equalityDcl", "silver:compiler:definition:env:sourceLocation", e);
		}
		// Built without an origin, through the four-argument constructor.
		return new PequalityDcl(c_inh, c_syn, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}
	@Override
	public PequalityDcl constructDirect(final Object[] children, final Object[] annos) {
		// Arguments are positional: children[0] is inh and children[1] is syn, and annos follow
		// the order sourceGrammar then sourceLocation checked in reify.
		return new PequalityDcl(children[0], children[1], annos[0], annos[1]);
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:autoattr:equalityDcl";
	}
	@Override
	public RTTIManager.Nonterminalton<silver.compiler.definition.env.NAttributeDclInfo> getNonterminalton() {
		return silver.compiler.definition.env.NAttributeDclInfo.nonterminalton;
	}
	@Override
	public String getTypeUnparse() {
		return "top::AttributeDclInfo ::= inh::String syn::String ";
	}
	@Override
	public int getChildCount() {
		return 2;
	}
	@Override
	public int getAnnoCount() {
		return 2;
	}
	public String[] getOccursInh() {
		return silver.compiler.definition.env.NAttributeDclInfo.occurs_inh;
	}
	@Override
	public String[] getChildTypes() {
		return childTypes;
	}
	@Override
	public Lazy[][] getChildInheritedAttributes() {
		return childInheritedAttributes;
	}
}
@Override
public RTTIManager.Prodleton<PequalityDcl> getProdleton() {
	return prodleton;
}
public static final NodeFactory<silver.compiler.definition.env.NAttributeDclInfo> factory = new Factory();
public static final class Factory extends NodeFactory<silver.compiler.definition.env.NAttributeDclInfo> {
	@Override
	public final silver.compiler.definition.env.NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// Uses the same positional layout as constructDirect; the origin context is not passed on.
		return new PequalityDcl(children[0], children[1], annotations[0], annotations[1]);
	}
	@Override
	public final AppTypeRep getType() {
		// Read from the inside out, this is a function of two positional String arguments plus the
		// named annotations sourceGrammar and sourceLocation, typed String and Location, returning
		// AttributeDclInfo.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"sourceGrammar", "sourceLocation"}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
	}
	@Override
	public final String toString() {
		return "silver:compiler:extension:autoattr:equalityDcl";
	}
}
}
