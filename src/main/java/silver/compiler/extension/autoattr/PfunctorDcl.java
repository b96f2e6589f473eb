/*
 * A synthesized attribute's declaration record, holding one String child `fn` that names the
 * attribute. Its attribute equations live in static `Lazy` tables shared by every instance and
 * indexed by slot numbers from the `Init` classes. `initProductionAttributeDefinitions` fills
 * those tables, and a `DecoratedNode` later runs each entry against a particular instance.
 * `fullName` and `isEqual` are driven by `fn`, the type scheme ranges over one fresh type
 * variable, and the dispatcher attributes return partially applied handler functions. The nested
 * `Prodleton` rebuilds instances from reflected ASTs, and `Factory` builds them from positional
 * child and annotation arrays.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import silver.compiler.definition.core.PaccessBounceDecorate;
import silver.compiler.definition.core.PsynDecoratedAccessHandler;
import silver.compiler.definition.core.PsynthesizedAttributeDef;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.compiler.definition.type.PfreshTyVar;
import silver.compiler.definition.type.PpolyType;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.PvarType;
import silver.core.Isilver_core_Eq_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;

/**
 * Has no forward and keeps all per-production data in static arrays, so instances differ only in
 * `fn` and the annotations passed to the superclass.
 */
public final class PfunctorDcl extends NAttributeDclInfo {
/**
 * Position of the only child; `getChild`, `childAsIs`, `childAsIsLazy` and `reify` all read slot 0
 * through this constant.
 */
public static final int i_fn = 0;

/**
 * Holds one entry per child, so its length must stay equal to the child count of 1.
 */
public static final String[] childTypes = {null};

/**
 * Sizes every per-local table below, so a local's `Init` index must be below this count.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_functorDcl;
public static final String[] occurs_local = new String[num_local_attrs];

/**
 * Each of these tables is sized by the relevant attribute count. The inner arrays of the
 * two-dimensional ones are not allocated here.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * Outer length 1 matches the single child. The inner arrays are left null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * Holds one entry for the single child.
 */
public static final int[] childInhContextTypeVars = {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * The other three constructors all delegate here. `childfn` may be an unevaluated value and is
 * stored as given, while `isUniqueInvocation` and both annotations go to the superclass.
 */
public PfunctorDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object childfn, final Object annosourceGrammar, final Object annosourceLocation) {
	super(isUniqueInvocation, annosourceGrammar, annosourceLocation);
	this.fn = childfn;
}

public PfunctorDcl(final NOriginInfo origin, final Object childfn, final Object annosourceGrammar, final Object annosourceLocation) {
	this(origin, false, childfn, annosourceGrammar, annosourceLocation);
}

public PfunctorDcl(final boolean isUniqueInvocation, final Object childfn, final Object annosourceGrammar, final Object annosourceLocation) {
	this(null, isUniqueInvocation, childfn, annosourceGrammar, annosourceLocation);
}

public PfunctorDcl(final Object childfn, final Object annosourceGrammar, final Object annosourceLocation) {
	this(null, childfn, annosourceGrammar, annosourceLocation);
}

/**
 * Holds either the pending child value or, after the first `getChild_fn` call, the `StringCatter`
 * it produced.
 */
private Object fn;
/**
 * Forces the child with `Util.demand` and writes the result back into `fn`, so later calls get the
 * stored string without forcing again. A non-`StringCatter` result fails at the cast.
 */
public final StringCatter getChild_fn() {
	final StringCatter undecorated = (StringCatter) common.Util.demand(fn);
	fn = undecorated;
	return undecorated;
}
/**
 * Returns the forced child for index 0 and null for any other index.
 */
public Object getChild(final int index) {
	switch(index) {
	case i_fn:
		return getChild_fn();
	default:
		return null;
	}
}
/**
 * Returns whatever is stored in `fn` without forcing it. This is a pending value before the first
 * `getChild_fn` call and the string afterwards.
 */
public Object getChildLazy(final int index) {
	switch(index) {
	case i_fn:
		return fn;
	default:
		return null;
	}
}

/**
 * No child has a decoration site, so every index yields null.
 */
public common.Lazy getChildDecSite(final int index) {
	switch(index) {
	default:
		return null;
	}
}

public final int getNumberOfChildren() {
	return 1;
}
/**
 * These lookups read the shared static tables, so every instance answers with the same equations.
 * Keys must be valid `Init` indices or an `ArrayIndexOutOfBoundsException` follows.
 */
public common.Lazy getSynthesized(final int index) {
	return synthesizedAttributes[index];
}
public common.Lazy[] getLocalInheritedAttributes(final int key) {
	return localInheritedAttributes[key];
}
public common.Lazy[] getChildInheritedAttributes(final int key) {
	return childInheritedAttributes[key];
}
public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
	return localTransInheritedAttributes[key];
}
public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
	return childTransInheritedAttributes[key];
}
public common.Lazy[] getLocalTransDecSites(final int key) {
	return localTransDecSites[key];
}
public common.Lazy[] getChildTransDecSites(final int key) {
	return childTransDecSites[key];
}
/**
 * An undecorated view of this node is the node itself, since it keeps no decoration state.
 */
public common.Node evalUndecorate(final DecoratedNode context) {
	return this;
}
/**
 * Because this returns false, the forwarding walk in `isEqual` stops at this node instead of
 * calling `evalForward`.
 */
public boolean hasForward() {
	return false;
}
public common.Node evalForward(final DecoratedNode context) {
	throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:autoattr:functorDcl erroneously claimed to forward");
}
public common.Lazy getForwardInheritedAttributes(final int index) {
	return forwardInheritedAttributes[index];
}
public common.Lazy getLocal(final int key) {
	return localAttributes[key];
}
public common.Lazy getLocalDecSite(final int key) {
	return localDecSites[key];
}
public boolean getLocalIsForward(final int key) {
	return localIsForward[key];
}
public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
	return occurs_local[index];
}
public String getName() {
	return "silver:compiler:extension:autoattr:functorDcl";
}public final TypeRep getType() {
	// Forces `fn` and checks that its runtime type unifies with String. Any `SilverException`
	// raised while doing so is rethrown wrapped in a `TraceException` that names the child. The
	// result type is always `AttributeDclInfo`.
	try {
		if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_fn()))) {
			throw new common.exceptions.SilverInternalError("Unification failed.");
		}
	} catch(SilverException __s) {
		throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:extension:autoattr:functorDcl'", __s);
	}
	return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
}
/**
 * Fills the static tables, one `Lazy` per synthesized attribute or local. Until it runs those
 * slots hold null and lookups through the getters return nothing.
 */
static void initProductionAttributeDefinitions() {
 // `fullName` is the `fn` child taken as is, with no decoration.
 synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// silver:compiler:definition:env:AttributeDclInfo.fullName = fn@0;
		return context.childAsIs(i_fn);
	}
};

 // Every `functorDcl` gets the same key whatever its `fn` is, so records of this production share
 // one `compareKey`.
 synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// silver:compiler:definition:env:AttributeDclInfo.silver:core:compareKey = silver:compiler:extension:autoattr:functorDcl;
		return new StringCatter("silver:compiler:extension:autoattr:functorDcl");
	}
};

 // Reads the `compareTo` inherited attribute to get the other record, then pattern-matches it
 // lazily. The result is true only when the other record is also a `functorDcl` with an equal
 // `fn`.
 synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// silver:compiler:definition:env:AttributeDclInfo.silver:core:isEqual = case top.compareTo of functorDcl(fn2) -> eq(fn, fn2) | _ -> false end;
		return new Thunk<>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
// Wraps `compareTo` in a `Thunk` so the other record is fetched only when the match actually runs.
final Thunk<DecoratedNode> __SV_LOCAL_12576___match_expr_12573 = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
 return (DecoratedNode)context.inherited(silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo);
}});
 return (Boolean)new Thunk<>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
// a failed match yields false; the error thunk is built but never forced
final Thunk<Boolean> __SV_LOCAL_12574___match_fail_12575 = new Thunk<>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
 return (Boolean)new Thunk<>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
 new Thunk<>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
 return (Boolean)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr Equality.sv:40:8\n")));
}});
 return false;
}}).eval();
}});
 // Starts the match with the decorated `compareTo` node as the first scrutinee.
 return new PatternLazy<DecoratedNode, Boolean>() { public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
// walk the forwarding chain until a functorDcl is found
while(true) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.getNode();
// On a `functorDcl`, binds its child as `fn2` without forcing it. For example, `fn` "x:a" against
// `fn2` "x:a" gives true, and against "x:b" gives false.
if(scrutineeNode instanceof PfunctorDcl) {
final Thunk<StringCatter> __SV_LOCAL___pv12585___sv_pv_12586_fn2 = new Thunk<>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
 return (StringCatter)scrutinee.childAsIs(i_fn);
}});
 return (Boolean)new Thunk<>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
 new Thunk<>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
 return (Boolean)__SV_LOCAL_12574___match_fail_12575.eval();
}});
 return (Boolean)new Thunk<>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
final Thunk<StringCatter> __SV_LOCAL_12582_fn2 = new Thunk<>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
 return (StringCatter)__SV_LOCAL___pv12585___sv_pv_12586_fn2.eval();
}});
 // Both strings are passed to the String `Eq` instance as lazy values, so neither is forced until
 // `eq` needs it. The boxed result is then unboxed.
 return ((Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(i_fn), __SV_LOCAL_12582_fn2}, null)).booleanValue();
}}).eval();
}}).eval();
}
// A scrutinee that is not a `functorDcl` and cannot forward ends the loop with false from the fail
// thunk.
if(!scrutineeIter.getNode().hasForward()) {
 return (Boolean)__SV_LOCAL_12574___match_fail_12575.eval();
}
// Otherwise the loop retries on the forwarded node. The loop therefore ends only at a `functorDcl`
// or at a node that does not forward.
scrutineeIter = scrutineeIter.forward();
}
}}.eval(context, (DecoratedNode)__SV_LOCAL_12576___match_expr_12573.eval());
}}).eval();
}}).eval();
	}
};

// The `tyVar` local holds a fresh type variable of star kind, created when the local is first
// demanded.
localAttributes[Init.silver_compiler_extension_autoattr_tyVar__ON__silver_compiler_extension_autoattr_functorDcl] = new common.Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// silver:compiler:extension:autoattr:functorDcl.tyVar = freshTyVar(starKind());
		return PfreshTyVar.invoke(new OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() { public final PstarKind eval() {
return new PstarKind(false);
}}));
}
};

 // The type scheme quantifies over `tyVar` and has that same variable as its body. Both parts read
 // the local through `localDecoratedLazy` instead of calling `freshTyVar` again, so the bound
 // variable and the body refer to one variable.
 synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// silver:compiler:definition:env:AttributeDclInfo.typeScheme = polyType([tyVar], varType(tyVar));
		return new PpolyType(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
return Pcons.invoke(new OriginContext(context.getNode(), null), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_autoattr_tyVar__ON__silver_compiler_extension_autoattr_functorDcl)), ConsCell.nil);
}}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
return new PvarType(false, Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_autoattr_tyVar__ON__silver_compiler_extension_autoattr_functorDcl)));
}}));
	}
};

 // Marks the attribute as synthesized, which matches the synthesized handlers chosen by the
 // dispatchers below.
 synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// silver:compiler:definition:env:AttributeDclInfo.isSynthesized = true;
		return true;
	}
};

 // Returns a function value built by `synDecoratedAccessHandler`'s factory rather than the result
 // of running it.
 synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// partial application of synDecoratedAccessHandler
		return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null);
	}
};

 // The inner handler is wrapped in a `Thunk`, so it is only built when `accessBounceDecorate`
 // demands it.
 synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		// accessBounceDecorate partially applied to synDecoratedAccessHandler
		return PaccessBounceDecorate.factory.invokePartial(new int[]{0}, new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() {
return PsynDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null);
}})});
	}
};

 // Attribute equations for this attribute are dispatched to `synthesizedAttributeDef`, the same as
 // for ordinary synthesized attributes.
 synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return PsynthesizedAttributeDef.factory.invokeNamedPartial(new int[]{0}, null, null);
	}
};

 // Occurrence declarations dispatch to `functorAttributionDcl` rather than a plain synthesized
 // handler.
 synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return PfunctorAttributionDcl.factory.invokeNamedPartial(new int[]{0}, null, null);
	}
};

 // Propagation requests dispatch to `propagateFunctor`.
 synthesizedAttributes[Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
		return PpropagateFunctor.factory.invokeNamedPartial(new int[]{0}, null, null);
	}
};

}

/**
 * The one shared runtime-reflection descriptor that `getProdleton` returns.
 */
public static final RTTIManager.Prodleton<PfunctorDcl> prodleton = new Prodleton();

public static final class Prodleton extends RTTIManager.Prodleton<PfunctorDcl> {
/**
 * Checks run in this order: the requested type unifies with `AttributeDclInfo`, there is exactly
 * one child AST, and the annotation names equal `sourceGrammar` then `sourceLocation`. Then the
 * child is reified as a String and the annotations as String and `Location`. Each reify failure is
 * rethrown naming the child or annotation involved.
 */
public PfunctorDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
	assert annotationNames.length == annotationASTs.length;
	// These fixed positions are valid only because the name check below uses `Arrays.equals`,
	// which compares in order. The names listed in the opposite order would be rejected.
	int sourceGrammarIndex = 0;
	int sourceLocationIndex = 1;
	final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
	if(!TypeRep.unify(resultType, givenType)) {
		throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:functorDcl AST.");
	}
	if(childASTs.length != 1) {
		throw new SilverError("Production silver:compiler:extension:autoattr:functorDcl expected 1 child(ren), but got " + childASTs.length + ".");
	}
	final String[] expectedAnnotationNames = new String[] {"silver:compiler:definition:env:sourceGrammar","silver:compiler:definition:env:sourceLocation"};
	if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
		throw new SilverError("Production silver:compiler:extension:autoattr:functorDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
	}
	Object childfn = null;
	try {
		childfn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[i_fn]);
	} catch (SilverException __s) {
		throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:functorDcl", "fn", 1, 0, __s);
	}
	Object annosourceGrammar = null;
	try {
		annosourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[sourceGrammarIndex + 0]);
	} catch (SilverException __s) {
		throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:functorDcl", "silver:compiler:definition:env:sourceGrammar", __s);
	}
	Object annosourceLocation = null;
	try {
		annosourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[sourceLocationIndex + 0]);
	} catch (SilverException __s) {
		throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:functorDcl", "silver:compiler:definition:env:sourceLocation", __s);
	}
	return new PfunctorDcl(childfn, annosourceGrammar, annosourceLocation);
}
@Override
public PfunctorDcl constructDirect(Object[] children, Object[] annos) {
	int counter = 0;
	Object childfn = children[counter];
	counter++;
	counter = 0;
	Object annosourceGrammar = annos[counter];
	counter++;
	Object annosourceLocation = annos[counter];
	counter++;
	return new PfunctorDcl(childfn, annosourceGrammar, annosourceLocation);
}
public String getName() {
	return "silver:compiler:extension:autoattr:functorDcl";
}
public RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {
	return NAttributeDclInfo.nonterminalton;
}
public String getTypeUnparse() {
	return "top::AttributeDclInfo ::= fn::String ";
}
public int getChildCount() {
	return 1;
}
public int getAnnoCount() {
	return 2;
}
public String[] getOccursInh() {
	return PfunctorDcl.occurs_inh;
}
public String[] getChildTypes() {
	return childTypes;
}
public Lazy[][] getChildInheritedAttributes() {
	return childInheritedAttributes;
}
}

public RTTIManager.Prodleton<PfunctorDcl> getProdleton() {
	return prodleton;
}

/**
 * The shared factory used to construct this production through the `NodeFactory` interface.
 */
public static final NodeFactory<NAttributeDclInfo> factory = new Factory();

/**
 * `originCtx` is not passed on. Children and annotations are read by position in the same order as
 * `constructDirect`.
 */
public static final class Factory extends NodeFactory<NAttributeDclInfo> {public Factory() {} public final NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
return new PfunctorDcl(children[0], annotations[0], annotations[1]);
}
/**
 * Builds the constructor's function type: one positional String argument, named arguments
 * `sourceGrammar` (String) and `sourceLocation` (`Location`), and an `AttributeDclInfo` result.
 * The nested `AppTypeRep`s apply these types in that order.
 */
public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"sourceGrammar", "sourceLocation"}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));}
public final String toString() { return "silver:compiler:extension:autoattr:functorDcl";}
}}
