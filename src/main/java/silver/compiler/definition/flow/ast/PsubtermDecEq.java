/*
 * Defines the subtermDecEq production of the FlowDef nonterminal. It is a node with three String
 * children (prod, termProd, sigName) and one VertexType child (parent). Children are stored as
 * possibly unevaluated values, and the typed getters force and cache them on first use; getChild,
 * getType and the attribute code all depend on those getters. Attribute equations live in static
 * arrays sized from Init counts, and initProductionAttributeDefinitions fills them. The nested
 * Prodleton and Factory classes rebuild a node from reflected ASTs or from a plain child array.
 */
package silver.compiler.definition.flow.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.DecoratedNode;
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

public final class PsubtermDecEq extends NFlowDef {
/**
 * Child positions; the same order is used by the constructors, by getChild/getChildLazy and by the
 * childASTs array in reify.
 */
public static final int i_prod = 0;
public static final int i_parent = 1;
public static final int i_termProd = 2;
public static final int i_sigName = 3;
/**
 * Only index 1 names a nonterminal type; the String children have null entries.
 */
public static final String[] childTypes = {null,"silver:compiler:definition:flow:ast:VertexType",null,null};
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_subtermDecEq;
public static final String[] occurs_local = new String[num_local_attrs];public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
/**
 * The outer index is a child position (four slots). Slots stay null unless the static block below
 * fills them.
 */
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
public static final Lazy[][] childTransDecSites = new Lazy[4][];
static {childInheritedAttributes[1]=new Lazy[NVertexType.num_inh_attrs];
childTransInheritedAttributes[1]=new Lazy[NVertexType.num_syn_attrs][];
childTransDecSites[1]=new Lazy[NVertexType.num_syn_attrs];
}public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

public static final boolean[] localIsForward = new boolean[num_local_attrs];public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * Each of the four children has -1, since the production has no type variables to tie to inherited
 * contexts.
 */
public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
private Object child_prod;
private Object child_parent;
private Object child_termProd;
private Object child_sigName;
/**
 * Children are stored exactly as given, possibly as thunks, and are forced later by the getters.
 */
public PsubtermDecEq(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_prod, final Object c_parent, final Object c_termProd, final Object c_sigName) {
	super(isUniqueInvocation);
this.child_prod = c_prod;
this.child_parent = c_parent;
this.child_termProd = c_termProd;
this.child_sigName = c_sigName;
}
/**
 * Delegates with isUniqueInvocation set to false.
 */
public PsubtermDecEq(final NOriginInfo origin, final Object c_prod, final Object c_parent, final Object c_termProd, final Object c_sigName) {
	this(origin, false, c_prod, c_parent, c_termProd, c_sigName);
}
/**
 * Delegates with a null origin.
 */
public PsubtermDecEq(final boolean isUniqueInvocation, final Object c_prod, final Object c_parent, final Object c_termProd, final Object c_sigName) {
	this(null, isUniqueInvocation, c_prod, c_parent, c_termProd, c_sigName);
}
public PsubtermDecEq(final Object c_prod, final Object c_parent, final Object c_termProd, final Object c_sigName) {
	this(null, c_prod, c_parent, c_termProd, c_sigName);
}
/**
 * Util.demand forces the stored value. Writing the result back means later calls skip evaluation.
 * If the value is not a StringCatter, the cast throws ClassCastException.
 */
public final StringCatter getChild_prod() {
	StringCatter result = (StringCatter) Util.demand(child_prod);
	child_prod = result;
	return result;
}
public final NVertexType getChild_parent() {
	NVertexType result = (NVertexType) Util.demand(child_parent);
	child_parent = result;
	return result;
}
public final StringCatter getChild_termProd() {
	StringCatter result = (StringCatter) Util.demand(child_termProd);
	child_termProd = result;
	return result;
}
public final StringCatter getChild_sigName() {
	StringCatter result = (StringCatter) Util.demand(child_sigName);
	child_sigName = result;
	return result;
}

/**
 * Forces the requested child through its getter. Any index outside 0..3 yields null instead of
 * throwing.
 */
public Object getChild(final int index) {
	switch (index) {
	case 0: return this.getChild_prod();
	case 1: return this.getChild_parent();
	case 2: return this.getChild_termProd();
	case 3: return this.getChild_sigName();
	default: return null;
	}
}
/**
 * Returns the stored field without forcing it. The result is an unevaluated thunk or a forced
 * value, depending on whether the matching getter has already run.
 */
public Object getChildLazy(final int index) {
	switch (index) {
	case 0: return child_prod;
	case 1: return child_parent;
	case 2: return child_termProd;
	case 3: return child_sigName;
	default: return null;
	}
}public Lazy getChildDecSite(final int index) {
	// Only the default branch exists, so every index yields null.
	switch (index) {
	default: return null;}
}
public final int getNumberOfChildren() {
	return 4;
}
/**
 * The index is an Init attribute constant. The entry is null when this production defines no
 * equation for that attribute.
 */
public Lazy getSynthesized(final int index) {
	return synthesizedAttributes[index];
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

/**
 * Rebuilds the node with the parent taken from the context's lazy undecorated child, so the copy
 * does not hold a decorated parent. The String children are reused as stored.
 */
@Override public Node evalUndecorate(final DecoratedNode context) {
	return new silver.compiler.definition.flow.ast.PsubtermDecEq(child_prod, context.childUndecoratedLazy(i_parent), child_termProd, child_sigName);
}
/**
 * No forwarding, so evalForward is only reached by a caller that ignores this flag.
 */
@Override public boolean hasForward() {
	return false;
}
@Override public Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production silver:compiler:definition:flow:ast:subtermDecEq erroneously claimed to forward");
}
public Lazy getForwardInheritedAttributes(final int index) {
	return forwardInheritedAttributes[index];
}
public Lazy getLocal(final int key) {
	return localAttributes[key];
}public Lazy getLocalDecSite(final int key) {
	return localDecSites[key];
}
public boolean getLocalIsForward(final int key) {
	return localIsForward[key];
}



public final int getNumberOfLocalAttrs() {
	return num_local_attrs;
}
/**
 * i must be below num_local_attrs, otherwise the array access throws.
 */
public final String getNameOfLocalAttr(final int i) {
	return occurs_local[i]; 
}

public String getName() {
	return "silver:compiler:definition:flow:ast:subtermDecEq";
}
/**
 * Forces all four children in order (prod, parent, termProd, sigName) and unifies each one's
 * runtime type with its declared type. The first mismatch or SilverException stops the check and
 * is reported as a TraceException naming that child.
 */
public final TypeRep getType() {
	try {
	if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_prod()))) {
		throw new SilverInternalError("Unification failed.");
	}
	} catch(SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'prod' of production 'silver:compiler:definition:flow:ast:subtermDecEq'", e);
	}
	try {
	if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), Reflection.getType(getChild_parent()))) {
		throw new SilverInternalError("Unification failed.");
	}
	} catch(SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'parent' of production 'silver:compiler:definition:flow:ast:subtermDecEq'", e);
	}
	try {
	if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_termProd()))) {
		throw new SilverInternalError("Unification failed.");
	}
	} catch(SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'termProd' of production 'silver:compiler:definition:flow:ast:subtermDecEq'", e);
	}
	try {
	if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_sigName()))) {
		throw new SilverInternalError("Unification failed.");
	}
	} catch(SilverException e) {
		throw new common.exceptions.TraceException("While constructing type of child 'sigName' of production 'silver:compiler:definition:flow:ast:subtermDecEq'", e);
	}
// The result is a fixed FlowDef type because the production has no type parameters to instantiate.
return new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
}static void initProductionAttributeDefinitions() {
{
// The collection attribute object is created only when the slot is empty, so an object already
// installed there is kept. setBase then supplies this production's base value.
if (silver.compiler.definition.flow.ast.PsubtermDecEq.synthesizedAttributes[silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) {
	silver.compiler.definition.flow.ast.PsubtermDecEq.synthesizedAttributes[silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new silver.compiler.definition.flow.ast.CAprodGraphContribs(silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
}
((CollectionAttribute)silver.compiler.definition.flow.ast.PsubtermDecEq.synthesizedAttributes[silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new Lazy() {
	@Override public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
// Builds a one-element list [pair(prod, this node undecorated)]. For example, with prod = "p", the
// list is [("p", node)]. The list is built through a Thunk, so the pair is only constructed when
// the list head is demanded.
return silver.core.Pcons.invoke(new OriginContext(context.getNode(), null),
				new Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					@Override public final Object eval() {
						// childAsIsLazy passes prod through without forcing it. undecorate strips
						// the decoration so the pair holds a plain FlowDef.
						return new silver.core.Ppair(false, context.childAsIsLazy(i_prod), (NFlowDef)(context.undecorate()));
					}
				})
			,
				common.ConsCell.nil);
	}
});
// flowEdges is always the empty list: this production adds no flow edges.
silver.compiler.definition.flow.ast.PsubtermDecEq.synthesizedAttributes[silver.compiler.definition.flow.ast.Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() {
	@Override public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
return common.ConsCell.nil;
	}
};
}	
}
/**
 * Reflection support: rebuilds a subtermDecEq node from a generic AST and reports the production's
 * shape.
 */
public static final class Prodleton extends common.RTTIManager.Prodleton<PsubtermDecEq> {
	@Override public PsubtermDecEq reify(final NAST origAST, final common.ConsCell rules,  TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// This check runs only when Java assertions are enabled.
		assert annotationNames.length == annotationASTs.length;
		TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
		// The requested result type must unify with FlowDef; otherwise reify fails before any
		// child is examined.
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError(
				"reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:subtermDecEq AST.");
		}
		// Exactly four child ASTs are required. For example, three children produce "expected 4
		// child(ren), but got 3."
		if(childASTs.length != 4) {
			throw new SilverError(
				"Production silver:compiler:definition:flow:ast:subtermDecEq expected " + 4 + " child(ren), but got " + childASTs.length + ".");
		}
		// The expected list is empty, so Arrays.equals passes only when annotationNames is also
		// empty. Any supplied annotation is rejected.
		final String[] expectedAnnotationNames = new String[] {};
		if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError(
				"Production silver:compiler:definition:flow:ast:subtermDecEq expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_prod;
		Object c_parent;
		Object c_termProd;
		Object c_sigName;
		// Children are reified one at a time, in position order, against their declared types. A
		// failure is rethrown with the child's name, the total of 4 and its index. For example, a
		// bad sigName reports index 3.
		try {
			c_prod = common.Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
			c_parent = null;
		} catch(SilverException e) {
		throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:subtermDecEq", "prod", 4, 0, e);
		}
		try {
			c_parent = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), childASTs[1]);
			c_termProd = null;
		} catch(SilverException e) {
		throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:subtermDecEq", "parent", 4, 1, e);
		}
		try {
			c_termProd = common.Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
			c_sigName = null;
		} catch(SilverException e) {
		throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:subtermDecEq", "termProd", 4, 2, e);
		}
		try {
			c_sigName = common.Reflection.reify(rules, new BaseTypeRep("String"), childASTs[3]);
		} catch(SilverException e) {
		throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:flow:ast:subtermDecEq", "sigName", 4, 3, e);
		}
		return new silver.compiler.definition.flow.ast.PsubtermDecEq(c_prod,c_parent,c_termProd,c_sigName);
	}
	/**
	 * Reads the first four entries of children and ignores annos. An array shorter than four
	 * throws ArrayIndexOutOfBoundsException.
	 */
	@Override public PsubtermDecEq constructDirect(final Object[] children, final Object[] annos) {
		int counter = 0;
		final Object c_prod = children[counter];
		counter++;
		final Object c_parent = children[counter];
		counter++;
		final Object c_termProd = children[counter];
		counter++;
		final Object c_sigName = children[counter];
		counter++;
		counter = 0;
		return new silver.compiler.definition.flow.ast.PsubtermDecEq(c_prod,c_parent,c_termProd,c_sigName);
	}
	public String getName() {return "silver:compiler:definition:flow:ast:subtermDecEq";}
	public common.RTTIManager.Nonterminalton<NFlowDef> getNonterminalton() {return NFlowDef.nonterminalton;}
	/**
	 * Textual signature: one FlowDef result built from the four named children in position order.
	 */
	public String getTypeUnparse() {return "top::FlowDef ::= prod::String parent::VertexType termProd::String sigName::String ";}
	public int getChildCount() {return 4;}
	public int getAnnoCount() {return 0;}
	public String[] getOccursInh() {return occurs_inh;}
	public String[] getChildTypes() {return childTypes;}
	public Lazy[][] getChildInheritedAttributes() {return childInheritedAttributes;}
}
public RTTIManager.Prodleton<PsubtermDecEq> getProdleton() {return prodleton;}
/**
 * A single shared Prodleton, returned by getProdleton for every node.
 */
public static final RTTIManager.Prodleton<PsubtermDecEq> prodleton = new Prodleton();
/**
 * Generic constructor used where the production is treated as a function value. The origin context
 * and annotations passed to invoke are not used.
 */
public static final class Factory extends NodeFactory<NFlowDef> {
@Override
public final NFlowDef invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
	// Positions 0 through 3 map to prod, parent, termProd and sigName. The values are stored
	// unforced.
	return new silver.compiler.definition.flow.ast.PsubtermDecEq(children[0], children[1], children[2], children[3]);
}
@Override
public final AppTypeRep getType() {
// A curried function type: a four-argument function with no named parameters, applied in turn to
// String, VertexType, String and String, then to the FlowDef result.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"));
}
@Override
public final String toString() {
	return "silver:compiler:definition:flow:ast:subtermDecEq";
}}
/**
 * A single shared factory instance for building subtermDecEq nodes from child arrays.
 */
public static final NodeFactory<NFlowDef> factory = new Factory();
}
