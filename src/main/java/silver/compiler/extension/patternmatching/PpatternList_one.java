/*
 * Defines the one-pattern case of a pattern list: a node with a single Pattern child at index 0
 * that never forwards. The child is stored as given and forced the first time it is accessed.
 * Equations sit in static tables shared by all instances. initProductionAttributeDefinitions
 * copies errors, unparse and patternVars up from the child and wraps the decorated child in a
 * one-element list. It also passes four of the list's inherited attributes down to the child
 * unchanged. Prodleton rebuilds the node from an AST after checking its type, its single child and
 * its location annotation.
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
 * A pattern list of exactly one pattern.
 */
@SuppressWarnings({"unchecked", "unused"})
public final class PpatternList_one extends NPatternList {
// The position of the child. It is used in the getChild switches, in the table rows and in the
// context lookups inside the equations.
public static final int i_p = 0;
// One entry, giving the Pattern type of child 0.
public static final String[] childTypes = {"silver:compiler:extension:patternmatching:Pattern"};
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_patternList_one;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[NPatternList.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NPatternList.num_syn_attrs];
// One row per child; the static block below sizes row 0.
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];
static {
	// The row is sized by Pattern's inherited-attribute count, so the equations stored at
	// [i_p][attr] fit Pattern's numbering. The two trans tables use Pattern's synthesized count
	// instead.
	childInheritedAttributes[0] = new Lazy[NPattern.num_inh_attrs];
	childTransInheritedAttributes[0] = new Lazy[NPattern.num_syn_attrs][];
	childTransDecSites[0] = new Lazy[NPattern.num_syn_attrs];
}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
// One entry per child, here -1 for the only child.
public static final int[] childInhContextTypeVars = {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * The origin is accepted for the common constructor shape but is not kept.
 */
public PpatternList_one(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_p, final Object a_silver_core_location) {
	super(isUniqueInvocation, a_silver_core_location);
	// c_p is stored as given, whether it is already a value or still deferred. getChild_p forces
	// it later.
	this.child_p = c_p;
}
public PpatternList_one(final NOriginInfo origin, final Object c_p, final Object a_silver_core_location) {
	this(origin, false, c_p, a_silver_core_location);
}
public PpatternList_one(final boolean isUniqueInvocation, final Object c_p, final Object a_silver_core_location) {
	this(null, isUniqueInvocation, c_p, a_silver_core_location);
}
public PpatternList_one(final Object c_p, final Object a_silver_core_location) {
	this((NOriginInfo)null, c_p, a_silver_core_location);
}

// Holds either the deferred child or, once forced, the NPattern itself.
private Object child_p;
public final NPattern getChild_p() {
	// Util.demand forces the stored value. Writing the result back means later calls skip the
	// evaluation. A value that is not an NPattern fails at the cast.
	final NPattern result = (NPattern) Util.demand(child_p);
	child_p = result;
	return result;
}
@Override
public Object getChild(final int index) {
	switch (index) {
	// Forces the child, whereas getChildLazy below returns the field as stored and may hand back
	// an unevaluated value.
	case i_p: return getChild_p();
	default: return null;
	}
}
@Override
public Object getChildLazy(final int index) {
	switch (index) {
	case i_p: return child_p;
	default: return null;
	}
}
@Override
public Lazy getChildDecSite(final int index) {
	return null;
}
@Override
public final int getNumberOfChildren() {
	// Must agree with childTypes, with the Prodleton's getChildCount and with the one-child check
	// in reify.
	return 1;
}
@Override
public Lazy getSynthesized(final int index) {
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
	// Builds a fresh node from the child's undecorated form, which is taken lazily from the
	// context, and keeps the same location annotation. The origin and the uniqueness flag fall
	// back to null and false through the constructor chain.
	return new PpatternList_one(context.childUndecoratedLazy(i_p), anno_silver_core_location);
}
@Override
public boolean hasForward() {
	return false;
}
@Override
public Node evalForward(final DecoratedNode context) {
	// hasForward returns false, so reaching this method means a caller broke that contract.
	throw new SilverInternalError("Production silver:compiler:extension:patternmatching:patternList_one erroneously claimed to forward");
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
	return "silver:compiler:extension:patternmatching:patternList_one";
}
@Override
public final TypeRep getType() {
	return new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList");
}
// Fills the shared tables once. There are four synthesized equations and four inherited equations
// for child p, and all of them read the child's values or this node's own inherited values lazily
// through the decoration context.
static void initProductionAttributeDefinitions() {
	// The errors of the single pattern.
	if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList] == null) {
		// The collection is created only when the slot is empty, so an existing CAerrors is kept
		// and only its base is set.
		synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList);
	}
	((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_PatternList]).setBase(new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The base is the errors attribute of the decorated child at index 0, fetched without
			// forcing it.
			return context.childDecoratedSynthesizedLazy(i_p, Init.silver_langutil_errors__ON__silver_compiler_extension_patternmatching_Pattern);
		}
	});
	synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The unparse of the list is exactly the unparse of its one pattern.
			return context.childDecoratedSynthesizedLazy(i_p, Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern);
		}
	};
	synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternList__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Builds a one-element list holding the decorated child. For a child p, the result is
			// [p decorated], which ends in nil.
			return new ConsCell(context.childDecoratedLazy(i_p), ConsCell.nil);
		}
	};
	synthesizedAttributes[Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_PatternList] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The variables bound by the single pattern pass up unchanged.
			return context.childDecoratedSynthesizedLazy(i_p, Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_Pattern);
		}
	};
	// The child's env is the list's inherited env, passed through as it is. The three equations
	// below do the same for config, frame and patternVarEnv.
	childInheritedAttributes[i_p][Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_PatternList);
		}
	};
	// config is copied down unchanged.
	childInheritedAttributes[i_p][Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_PatternList);
		}
	};
	// frame is copied down unchanged.
	childInheritedAttributes[i_p][Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_PatternList);
		}
	};
	// patternVarEnv is copied down unchanged.
	childInheritedAttributes[i_p][Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return context.inherited(Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_PatternList);
		}
	};

}
public static final RTTIManager.Prodleton<PpatternList_one> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PpatternList_one> {
	@Override
	public PpatternList_one reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList");
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:patternList_one AST.");
		}
		// Exactly one child AST is accepted; any other count raises a SilverError that reports the
		// count it got.
		if (childASTs.length != 1) {
			throw new SilverError("Production silver:compiler:extension:patternmatching:patternList_one expected 1 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {"silver:core:location"};
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:compiler:extension:patternmatching:patternList_one expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		final Object c_p;
		try {
			// The child AST is reified at type Pattern. A failure is wrapped with the child name
			// p, the child count 1 and the position 0.
			c_p = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), childASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:patternList_one", "p", 1, 0, e);
		}
		final Object a_silver_core_location;
		try {
			// The location annotation is reified only after the child has succeeded.
			a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:patternmatching:patternList_one", "silver:core:location", e);
		}
		return new PpatternList_one(c_p, a_silver_core_location);
	}
	@Override
	public PpatternList_one constructDirect(final Object[] children, final Object[] annos) {
		// children[0] is the pattern and annos[0] is the location.
		return new PpatternList_one(children[0], annos[0]);
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:patternmatching:patternList_one";
	}
	@Override
	public RTTIManager.Nonterminalton<NPatternList> getNonterminalton() {
		return NPatternList.nonterminalton;
	}
	@Override
	public String getTypeUnparse() {
		return "top::PatternList ::= p::Pattern ";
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
		return NPatternList.occurs_inh;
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
public RTTIManager.Prodleton<PpatternList_one> getProdleton() {
	return prodleton;
}
public static final NodeFactory<NPatternList> factory = new Factory();
public static final class Factory extends NodeFactory<NPatternList> {
	@Override
	public final NPatternList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// The order is positional: children[0] is the pattern and annotations[0] is the location.
		return new PpatternList_one(children[0], annotations[0]);
	}
	@Override
	public final AppTypeRep getType() {
		// A function constructor with 1 positional parameter and a named location is applied to
		// Pattern, then to Location, and then to the result PatternList.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"));
	}
	@Override
	public final String toString() {
		return "silver:compiler:extension:patternmatching:patternList_one";
	}
}
}
