/*
 * Represents one FlowDef node with three children: two strings, nt and attr, and deps, a list of
 * FlowVertex values. Children are held as possibly-unevaluated values, and each getter forces its
 * child on first access and caches the result in place. Static tables are indexed by attribute
 * numbers from Init and shared by every instance. initProductionAttributeDefinitions fills three
 * synthesized entries: defTreeContribs adds one pair built from nt and attr, prodGraphContribs
 * adds nothing, and flowEdges pairs each dep with the lhs vertex of attr. Prodleton rebuilds nodes
 * from an AST after checking types and arity, and Factory builds them from a child array.
 */
package silver.compiler.definition.flow.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Functor_List;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Ppair;

/**
 * Never forwards: hasForward is false and evalForward throws, so every synthesized value comes
 * from the static tables below.
 */
public final class PdefaultSynEq extends NFlowDef {
		/**
		 * Child positions shared by getChild, getChildLazy and the equations' childAsIsLazy calls;
		 * reify and the factories pass children in this same order.
		 */
		public static final int i_nt = 0;
		public static final int i_attr = 1;
		public static final int i_deps = 2;
	/**
	 * One slot per child, all null here.
	 */
	public static final String[] childTypes = { null, null,null};
	/**
	 * Every local-attribute table below is sized by this count from Init, so key arguments to the
	 * local getters must lie below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_defaultSynEq;
		public static final String[] occurs_local = new String[num_local_attrs];
	
		/**
		 * Static, so equations are set once for the production and read through the DecoratedNode
		 * passed to each Lazy, not through instance state.
		 */
		public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
		public static final Lazy[] synthesizedAttributes      = new Lazy[num_syn_attrs];
	/**
	 * Outer length 3, one row per child; no row is filled in this class.
	 */
	public static final Lazy[][] childInheritedAttributes        = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	
		public static final Lazy[] localAttributes   = new Lazy[num_local_attrs];
		public static final Lazy[] localDecSites     = new Lazy[num_local_attrs];
		public static final boolean[] localIsForward = new boolean[num_local_attrs];
		public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
		public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
		public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * -1 for each of the three children.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Stores each child exactly as given, which may be a thunk; nothing is evaluated until a getter
 * runs.
 */
public PdefaultSynEq(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_nt,Object c_attr,Object c_deps) {
	super(isUniqueInvocation);
	this.child_nt = c_nt;;
	this.child_attr = c_attr;;
	this.child_deps = c_deps;;
}

/**
 * Delegates with isUniqueInvocation set to false.
 */
public PdefaultSynEq(final NOriginInfo origin, Object c_nt,Object c_attr,Object c_deps) {
	this(origin, false, c_nt, c_attr, c_deps);
}

/**
 * Delegates with a null origin.
 */
public PdefaultSynEq(final boolean isUniqueInvocation, Object c_nt,Object c_attr,Object c_deps) {
	this(null, isUniqueInvocation, c_nt, c_attr, c_deps);
}

/**
 * Null origin and false uniqueness, via the two constructors above.
 */
public PdefaultSynEq(Object c_nt,Object c_attr,Object c_deps) {
	this(null, c_nt, c_attr, c_deps);
}

	// Children
	private Object child_nt;
	/**
	 * Util.demand forces the stored value, and writing the result back means later calls skip
	 * evaluation; a non-StringCatter value fails at the cast.
	 */
	public final StringCatter getChild_nt() {
		final StringCatter result = (StringCatter) Util.demand(child_nt);
		child_nt = result;
		return result;
	}
	private Object child_attr;
	public final StringCatter getChild_attr() {
		final StringCatter result = (StringCatter) Util.demand(child_attr);
		child_attr = result;
		return result;
	}
	private Object child_deps;
	/**
	 * Same force-and-cache pattern as the string children, but the value must be a ConsCell.
	 */
	public final ConsCell getChild_deps() {
		final ConsCell result = (ConsCell) Util.demand(child_deps);
		child_deps = result;
		return result;
	}
	

/**
 * Forces the child through its getter; any index outside 0 to 2 yields null rather than an
 * exception.
 */
@Override
public Object getChild(final int index) {
	switch(index) {
		case 0: return getChild_nt();
		case 1: return getChild_attr();
		case 2: return getChild_deps();
		default: return null;
	}
}

/**
 * Returns the stored object unforced: a thunk before the first getter call and the cached value
 * after it.
 */
@Override
public Object getChildLazy(final int index) {
	switch(index) {
		case 0: return child_nt;
		case 1: return child_attr;
		case 2: return child_deps;
		default: return null;
	}
}

/**
 * No child has a decoration site, so every index yields null.
 */
@Override
public Lazy getChildDecSite(final int index) {
	switch(index) {
		default: return null;
	}
}

@Override public final int getNumberOfChildren() { return 3; }

/**
 * Entries stay null until initProductionAttributeDefinitions has run for the attributes it sets.
 */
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

/**
 * A node of this production is already undecorated, so it returns itself; defTreeContribs relies
 * on this for the pair's second element.
 */
@Override
public common.Node evalUndecorate(final common.DecoratedNode context) {
	return this;
}

@Override
public boolean hasForward() {
	return false;
}

@Override
public Node evalForward(final DecoratedNode context) {
	throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:flow:ast:defaultSynEq erroneously claimed to forward");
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

public String getName() {
	return "silver:compiler:definition:flow:ast:defaultSynEq";
}

/**
 * Forces all three children and unifies each runtime type with the declared one (String, String,
 * list of FlowVertex). A failed check is wrapped in a TraceException naming the child, and the
 * result type is always FlowDef.
 */
@Override
public final TypeRep getType() {
	try {
		if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_nt()))) { throw new SilverInternalError("Unification failed."); }
	} catch(SilverException e) {
		throw new TraceException("While constructing type of child '" + "nt" + "' of production '" + "silver:compiler:definition:flow:ast:defaultSynEq" + "'", e);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_attr()))) { throw new SilverInternalError("Unification failed."); }
	} catch(SilverException e) {
		throw new TraceException("While constructing type of child '" + "attr" + "' of production '" + "silver:compiler:definition:flow:ast:defaultSynEq" + "'", e);
	}
	try {
		if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), Reflection.getType(getChild_deps()))) { throw new SilverInternalError("Unification failed."); }
	} catch(SilverException e) {
		throw new TraceException("While constructing type of child '" + "deps" + "' of production '" + "silver:compiler:definition:flow:ast:defaultSynEq" + "'", e);
	}
	return new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
}





/**
 * The two collection attributes are created only when their slot is still null, so an existing
 * collection object is reused and only its base is set here. flowEdges is a plain equation and is
 * assigned unconditionally, replacing any earlier value.
 */
static void initProductionAttributeDefinitions() {
// Initialization of production attribute defTreeContribs
	if(synthesizedAttributes[Init.silver_compiler_definition_flow_ast_defTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) {
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_defTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CAdefTreeContribs(Init.silver_compiler_definition_flow_ast_defTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
	}
	((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_defTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
// lhs.defTreeContribs <- [pair(crossnames(nt, attr), top)]
 return Pcons.invoke(new common.OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {
		public final Object eval() {
// The pair's first part is a thunk of crossnames over nt and attr; its second part is this node
// itself.
return new Ppair(false, new Thunk(new common.Thunk.Evaluable() {
		@Override
		public final Object eval() {
// Children are passed as-is, so crossnames receives them unforced.
return Pcrossnames.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(i_nt), context.childAsIsLazy(i_attr));

		}}), (NFlowDef) context.undecorate());

		}}), ConsCell.nil);

	}});
// Initialization of production attribute prodGraphContribs
	if(synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) {
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CAprodGraphContribs(Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
	}
	((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
// lhs.prodGraphContribs <- []
 return ConsCell.nil;

	}});
// Initialization of production attribute flowEdges
	synthesizedAttributes[Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() {
	@Override
	public final Object eval(final DecoratedNode context) {
		final OriginContext originCtx = context.originCtx;
// lhs.flowEdges = map(pair(lhsSynVertex(attr), _), deps)
 return new Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[]{ new Thunk(new Thunk.Evaluable() {
		public final Object eval() {
return Ppair.factory.invokePartial(new int[]{0},new Object[]{new Thunk(new Thunk.Evaluable() {
		public final Object eval() {
return new PlhsSynVertex(false, context.childAsIsLazy(i_attr));

		}})});

		}}), context.childAsIsLazy(i_deps) }, null);

	}};
	
}

/**
 * Single shared descriptor returned by getProdleton for every instance.
 */
public static final RTTIManager.Prodleton<PdefaultSynEq> prodleton = new Prodleton();

public static final class Prodleton extends RTTIManager.Prodleton<PdefaultSynEq> {
	
	
	@Override
	public PdefaultSynEq reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		assert(annotationNames.length == annotationASTs.length);
		
		TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
		if(!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:defaultSynEq AST."); }
		
		// Check that we've got exactly the right number of children.
		if (childASTs.length != 3) { throw new SilverError("Production silver:compiler:definition:flow:ast:defaultSynEq expected 3 child(ren), but got " + childASTs.length + "."); }
		
		{ // Check that the annotations are correct.
			// Empty, so any supplied annotation name makes Arrays.equals fail and raises an error.
			final String[] expectedAnnotationNames = new String[] {  };
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:flow:ast:defaultSynEq expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
		}
		
// Child nt
		final Object c_nt;
		try {
			c_nt = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:defaultSynEq", "nt", 3, 0, e); 
		}
// Child attr
		final Object c_attr;
		try {
			c_attr = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:defaultSynEq", "attr", 3, 1, e); 
		}
// Child deps
		final Object c_deps;
		try {
			c_deps = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), childASTs[2]);
		} catch(SilverException e) {
			throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:defaultSynEq", "deps", 3, 2, e); 
		}
		// Uses the three-argument constructor, so the node gets a null origin and
		// isUniqueInvocation false.
		return new PdefaultSynEq(c_nt, c_attr, c_deps);
	}
	
	@Override
	public PdefaultSynEq constructDirect(final Object[] children, final Object[] annos) {
		// Reads children positionally in nt, attr, deps order; the array must hold at least three
		// entries.
		int counter = 0;
// Child nt
		final Object c_nt = children[counter]; counter += 1;
// Child attr
		final Object c_attr = children[counter]; counter += 1;
// Child deps
		final Object c_deps = children[counter]; counter += 1;
		
		counter = 0;
		return new PdefaultSynEq(c_nt, c_attr, c_deps);
	}
	
	@Override public String getName() { return "silver:compiler:definition:flow:ast:defaultSynEq"; }

	@Override
	public RTTIManager.Nonterminalton<NFlowDef> getNonterminalton() {
		return NFlowDef.nonterminalton;
	}
	
	@Override
	public String getTypeUnparse() {
		// Production signature as text: result FlowDef, then the three typed children.
		return "top::FlowDef ::= nt::String attr::String deps::[FlowVertex] ";
	}
	@Override
	public final int getChildCount() {
		return 3;
	}
	
	@Override
	public final int getAnnoCount() {
		return 0;
	}

	/**
	 * occurs_inh is not declared in this class, so it comes from the superclass.
	 */
	public String[] getOccursInh() { return occurs_inh; }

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
public RTTIManager.Prodleton<PdefaultSynEq> getProdleton() { return prodleton; }

public static final NodeFactory<NFlowDef> factory = new Factory();

// Factory to allow the generic instantiation of this class.
public static final class Factory extends NodeFactory<NFlowDef> {
	/**
	 * Takes the first three entries of children in position order, unforced.
	 */
	public final NFlowDef invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new PdefaultSynEq(children[0], children[1], children[2]);
	}
	
	
	@Override
	public final AppTypeRep getType() {
		// Curried form: a three-argument function type applied in turn to String, String and
		// [FlowVertex], then to the result FlowDef.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"));
	}
	
	@Override
	public final String toString() {
		// Same production name as getName and the Prodleton's name.
		return "silver:compiler:definition:flow:ast:defaultSynEq";
	}
}
}
