/*
 * Implements the Pattern production for a named variable pattern as a node of the
 * attribute-grammar runtime. Static tables hold the attribute definitions shared by all instances,
 * and each instance holds only its lazily forced Name child and its location annotation.
 * initProductionAttributeDefinitions fills the synthesized-attribute table, and the getters read
 * it by index when a decorated node asks for an attribute. The errors attribute checks the child's
 * name against the inherited patternVarEnv list, and patternVars publishes that name. Instances
 * come from the constructors, from the Factory, or from the Prodleton, which rebuilds one from a
 * reflected AST after checking its shape.
 */
package silver.compiler.extension.patternmatching;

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
 * A variable pattern: matches any value and binds it to the name v.
 */
@SuppressWarnings({"unchecked", "unused"})
public final class PvarPattern extends NPattern {
// Index of the single Name child, used by every child accessor and by the attribute definitions to
// reach the child.
public static final int i_v = 0;
// One type name per child, in child order; the Prodleton hands this array out through
// getChildTypes.
public static final String[] childTypes = {"silver:compiler:definition:core:Name"};
// Every table below is sized from counts defined in Init, so each has one slot per attribute index
// that Init assigns.
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_varPattern;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[NPattern.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NPattern.num_syn_attrs];
// The outer arrays have one slot per child; the static block then allocates the inner arrays,
// sized by the attribute counts of the Name nonterminal.
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];
static {
	childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
	childTransInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NName.num_syn_attrs][];
	childTransDecSites[0] = new Lazy[silver.compiler.definition.core.NName.num_syn_attrs];
}
// Local-attribute tables are indexed by the same key that getLocal, getLocalDecSite and the other
// local getters receive.
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
// One entry per child, holding -1 for the Name child.
public static final int[] childInhContextTypeVars = {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * The origin is accepted for the common constructor shape but is not kept.
 */
public PvarPattern(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_v, final Object a_silver_core_location) {
	// The superclass keeps the uniqueness flag and the location annotation, and the child is
	// stored as passed, which may still be an unevaluated thunk.
	super(isUniqueInvocation, a_silver_core_location);
	this.child_v = c_v;
}
// The shorter constructors fill in false for isUniqueInvocation and null for the origin.
public PvarPattern(final NOriginInfo origin, final Object c_v, final Object a_silver_core_location) {
	this(origin, false, c_v, a_silver_core_location);
}
public PvarPattern(final boolean isUniqueInvocation, final Object c_v, final Object a_silver_core_location) {
	this(null, isUniqueInvocation, c_v, a_silver_core_location);
}
public PvarPattern(final Object c_v, final Object a_silver_core_location) {
	this((NOriginInfo)null, c_v, a_silver_core_location);
}

// Holds either an unevaluated lazy value or, once getChild_v has run, the Name itself.
private Object child_v;
// Forces the child and writes the result back into child_v, so later calls and getChildLazy see
// the evaluated Name instead of demanding the thunk again.
public final silver.compiler.definition.core.NName getChild_v() {
	final silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName) Util.demand(child_v);
	child_v = result;
	return result;
}
@Override
public Object getChild(final int index) {
	// Any index other than i_v yields null rather than throwing.
	switch (index) {
	case i_v: return getChild_v();
	default: return null;
	}
}
@Override
public Object getChildLazy(final int index) {
	switch (index) {
	case i_v: return child_v;
	default: return null;
	}
}
@Override
public Lazy getChildDecSite(final int index) {
	// No decoration site is recorded for the child, so this returns null for every index.
	return null;
}
@Override
public final int getNumberOfChildren() {
	return 1;
}
@Override
public Lazy getSynthesized(final int index) {
	// Returns the shared definition for the index, or null if initProductionAttributeDefinitions
	// stored none there.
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
	// Rebuilds a plain node from the child as it stood before decoration and from the same
	// location, so the result carries none of the decorated state.
	return new PvarPattern(context.childUndecoratedLazy(i_v), anno_silver_core_location);
}
@Override
public boolean hasForward() {
	// With no forward, evalForward must never be reached, and it throws an internal error if it is
	// called anyway.
	return false;
}
@Override
public Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production silver:compiler:extension:patternmatching:varPattern erroneously claimed to forward");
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
	return "silver:compiler:extension:patternmatching:varPattern";
}
@Override
public final TypeRep getType() {
	// Builds a new type object on each call, always the Pattern base type.
	return new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
}
/**
 * The location of the variable's name, where its errors are reported.
 */
static Thunk<Object> nameLocation(final DecoratedNode context) {
	return new Thunk<Object>(new Thunk.Evaluable<Object>() {
		public final Object eval() {
			return ((silver.core.Alocation) Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_v)))).getAnno_silver_core_location();
		}
	});
}
// Must run before any node of this production is decorated, since until then the synthesized table
// holds nulls.
static void initProductionAttributeDefinitions() {
	// A name may be bound only once in a rule: one already bound by an earlier pattern of the
	// same rule (patternVarEnv) is reported as a duplicate, at the variable.
	if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern] == null) {
		// The errors slot holds a collection attribute; it is created here only if the slot is
		// still empty, and setBase then installs this production's own contribution to it.
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern);
	}
	((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern]).setBase(new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Example: with patternVarEnv holding x and y and this pattern named y, the loop
			// matches y and returns a one-element list with the message "Duplicate pattern
			// variable y". With an empty env, or a name not in it, nil is returned.
			final String n = context.childDecorated(i_v).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name).toString();
			// Each element is demanded before the comparison, and names are compared as strings.
			// The first match returns at once, so only one error is reported even if the name
			// occurs several times in the env.
			for (final Object bound : (ConsCell) Util.demand(context.inherited(Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern))) {
				if (Util.demand(bound).toString().equals(n)) {
					// The error carries a fresh construction origin made from this node, false as
					// its second argument, and the lazily computed location of the name.
					return new ConsCell(new silver.langutil.Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, nameLocation(context), new StringCatter("Duplicate pattern variable " + n)), ConsCell.nil);
				}
			}
			return ConsCell.nil;
		}
	});
	synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Reuses the Name child's own unparse lazily, so a variable pattern prints exactly as
			// its name.
			return context.childDecoratedSynthesizedLazy(i_v, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name);
		}
	};
	synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// A one-element list holding the still-lazy name; for the pattern x the list is [x].
			return new ConsCell(context.childDecoratedSynthesizedLazy(i_v, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), ConsCell.nil);
		}
	};
	// Rules are sorted and grouped by the sort key of their first pattern; variable-like
	// patterns all share the key "_".
	synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new StringCatter("_");
		}
	};
	synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternIsVariable__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Returns true whatever the name is, the same value the wildcard production gives.
			return true;
		}
	};

}
public static final RTTIManager.Prodleton<PvarPattern> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PvarPattern> {
	@Override
	public PvarPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:varPattern AST.");
		}
		if (childASTs.length != 1) {
			throw new SilverError("Production silver:compiler:extension:patternmatching:varPattern expected 1 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {"silver:core:location"};
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:compiler:extension:patternmatching:varPattern expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		final Object c_v;
		try {
			// The child is reified before the annotation, so if the child fails, the annotation is
			// never reified.
			c_v = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:varPattern", "v", 1, 0, e);
		}
		final Object a_silver_core_location;
		try {
			a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:patternmatching:varPattern", "silver:core:location", e);
		}
		return new PvarPattern(c_v, a_silver_core_location);
	}
	@Override
	public PvarPattern constructDirect(final Object[] children, final Object[] annos) {
		// Takes the first child and the first annotation with no count or type checks, unlike
		// reify.
		return new PvarPattern(children[0], annos[0]);
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:patternmatching:varPattern";
	}
	@Override
	public RTTIManager.Nonterminalton<NPattern> getNonterminalton() {
		return NPattern.nonterminalton;
	}
	@Override
	public String getTypeUnparse() {
		return "top::Pattern ::= v::Name ";
	}
	@Override
	public int getChildCount() {
		return 1;
	}
	@Override
	public int getAnnoCount() {
		return 1;
	}
	public String[] getOccursInh() {
		return NPattern.occurs_inh;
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
public RTTIManager.Prodleton<PvarPattern> getProdleton() {
	return prodleton;
}
public static final NodeFactory<NPattern> factory = new Factory();
public static final class Factory extends NodeFactory<NPattern> {
	@Override
	public final NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new PvarPattern(children[0], annotations[0]);
	}
	@Override
	public final AppTypeRep getType() {
		// Built by applying a one-parameter function type with the named annotation location to
		// Name, then to Location, then to the Pattern result type.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
	}
	@Override
	public final String toString() {
		return "silver:compiler:extension:patternmatching:varPattern";
	}
}
}
