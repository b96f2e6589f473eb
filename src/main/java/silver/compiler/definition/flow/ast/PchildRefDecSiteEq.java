/*
 * A flow-definition node of the FlowDef kind with five children: a production name, a signature
 * name, an always-decorated flag, a vertex type for the decoration site, and a list of attribute
 * names. Children are kept as unforced objects; the typed getters force them through Util.demand
 * and cache the result in place. Attribute equations live in static tables shared by every
 * instance, and they stay null until initProductionAttributeDefinitions installs them. Four
 * synthesized equations are installed: a graph contribution, flow edges, a
 * possible-decoration-site contribution and a decoration-site contribution that reuses the
 * possible one when alwaysDec holds. Prodleton rebuilds nodes from reflected ASTs with arity and
 * type checks, and Factory builds them from a plain child array.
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
import silver.core.NPair;
import silver.core.Pcons;
import silver.core.Ppair;

/**
 * Node class for the childRefDecSiteEq production; it has no locals of its own beyond what Init
 * counts and never forwards.
 */
final public class PchildRefDecSiteEq extends NFlowDef  {
/**
 * Child indexes; they fix the order used by the constructors, getChild, getChildLazy, reify and
 * the Factory.
 */
public static final int i_prod = 0;
public static final int i_sigName = 1;
public static final int i_alwaysDec = 2;
public static final int i_decSite = 3;
public static final int i_attrs = 4; 
/**
 * Only the decSite slot names a nonterminal type; the string, boolean and list children have null
 * entries.
 */
public static final String [] childTypes= {null, null, null, "silver:compiler:definition:flow:ast:VertexType", null};

public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_childRefDecSiteEq;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
/**
 * Outer arrays have one slot per child, but only slot 3 (decSite) is allocated below, because it
 * is the only child whose type is a nonterminal with attributes.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[5][];

public static final Lazy[][][] childTransInheritedAttributes = new Lazy[5][][];
public static final Lazy[][] childTransDecSites = new Lazy[5][];
static {
// Sized from NVertexType's attribute counts so that attribute indexes on VertexType can be used
// directly.
childInheritedAttributes[3] = new Lazy[NVertexType.num_inh_attrs];
childTransInheritedAttributes[3] = new Lazy[NVertexType.num_syn_attrs][];
childTransDecSites[3] = new Lazy[NVertexType.num_syn_attrs];
}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];

public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * One entry per child, all -1, so no child takes its inherited context from a type variable.
 */
public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Each field holds either an unevaluated thunk or an already forced value; the getters overwrite
 * the thunk with its value after the first demand.
 */
private Object child_prod;
private Object child_sigName;
private Object child_alwaysDec;
private Object child_decSite;
private Object child_attrs;

/**
 * Stores all five children without forcing them; only isUniqueInvocation is passed to the
 * superclass.
 */
public PchildRefDecSiteEq(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_prod, final Object c_sigName, final Object c_alwaysDec, final Object c_decSite, final Object c_attrs) {
	super(
		isUniqueInvocation);
	this.child_prod = c_prod;
	this.child_sigName = c_sigName;
	this.child_alwaysDec = c_alwaysDec;
	this.child_decSite = c_decSite;
	this.child_attrs = c_attrs;
	
	
	
}
/**
 * Convenience constructors; those without the flag pass false, and those without an origin pass
 * null.
 */
public PchildRefDecSiteEq(final NOriginInfo origin, final Object c_prod, final Object c_sigName, final Object c_alwaysDec, final Object c_decSite, final Object c_attrs) {
	this(origin, false, c_prod, c_sigName, c_alwaysDec, c_decSite, c_attrs);
}
public PchildRefDecSiteEq(final boolean isUniqueInvocation, final Object c_prod, final Object c_sigName, final Object c_alwaysDec, final Object c_decSite, final Object c_attrs) {
	this(null, isUniqueInvocation, c_prod, c_sigName, c_alwaysDec, c_decSite, c_attrs);
}
public PchildRefDecSiteEq(final Object c_prod, final Object c_sigName, final Object c_alwaysDec, final Object c_decSite, final Object c_attrs) {
	this(null, c_prod, c_sigName, c_alwaysDec, c_decSite, c_attrs);
}

/**
 * Forces the child, caches it back into the field so later calls skip evaluation, and casts; a
 * child of the wrong type fails here with a ClassCastException.
 */
public final StringCatter getChild_prod() {
	final StringCatter result = (StringCatter) Util.demand(this.child_prod);
	this.child_prod = result;
	return result;
}
public final StringCatter getChild_sigName() {
	final StringCatter result = (StringCatter) Util.demand(this.child_sigName);
	this.child_sigName = result;
	return result;
}
public final Boolean getChild_alwaysDec() {
	final Boolean result = (Boolean) Util.demand(this.child_alwaysDec);
	this.child_alwaysDec = result;
	return result;
}
public final NVertexType getChild_decSite() {
	final NVertexType result = (NVertexType) Util.demand(this.child_decSite);
	this.child_decSite = result;
	return result;
}
public final ConsCell getChild_attrs() {
	final ConsCell result = (ConsCell) Util.demand(this.child_attrs);
	this.child_attrs = result;
	return result;
}
/**
 * Forcing accessor by index; any index outside 0 to 4 yields null rather than throwing.
 */
public Object getChild(final int index) {
	switch (index) {
	case 0:
		return this.getChild_prod();
	case 1:
		return this.getChild_sigName();
	case 2:
		return this.getChild_alwaysDec();
	case 3:
		return this.getChild_decSite();
	case 4:
		return this.getChild_attrs();
	default:
		return null;
	}
} 
/**
 * Returns the stored object unforced, so the result is a thunk or a value depending on whether a
 * typed getter already ran.
 */
public Object getChildLazy(final int index) {
	switch (index) {
	case 0:
		return this.child_prod;
	case 1:
		return this.child_sigName;
	case 2:
		return this.child_alwaysDec;
	case 3:
		return this.child_decSite;
	case 4:
		return this.child_attrs;
	default:
		return null;
	}
} 
/**
 * No child has its own decoration site here, so every index yields null.
 */
public Lazy getChildDecSite(final int index) {
	switch (index) {
	default:
		return null;
	}
} 
public final int getNumberOfChildren() {
	return 5;
}
/**
 * Reads the shared static table; the entry is null until initProductionAttributeDefinitions has
 * filled it.
 */
public Lazy getSynthesized(final int index) {
	return synthesizedAttributes[index];
} 
public Lazy[] getLocalInheritedAttributes(int key) {
	return localInheritedAttributes[key];
} 
public Lazy[] getChildInheritedAttributes(int key) {
	return childInheritedAttributes[key];
} 
public Lazy[][] getLocalTransInheritedAttributes(int key) {
	return localTransInheritedAttributes[key];
} 
public Lazy[][] getChildTransInheritedAttributes(int key) {
	return childTransInheritedAttributes[key];
} 
public Lazy[] getLocalTransDecSites(int key) {
	return localTransDecSites[key];
} 
public Lazy[] getChildTransDecSites(int key) {
	return childTransDecSites[key];
} 
/**
 * Rebuilds an undecorated copy that reuses four stored children as they are but takes decSite from
 * the context's undecorated view of child 3.
 */
public Node evalUndecorate(final DecoratedNode context) {
	return new PchildRefDecSiteEq (
		this.child_prod,
		this.child_sigName,
		this.child_alwaysDec,
		context.childUndecoratedLazy(i_decSite),
		this.child_attrs
	);
}

/**
 * Reports no forward, so evalForward should never be reached; it throws if it is.
 */
public boolean hasForward() {
	return false;
} 
public Node evalForward(final DecoratedNode context) {
	throw new SilverInternalError("Production silver:compiler:definition:flow:ast:childRefDecSiteEq erroneously claimed to forward");
} 

public Lazy getForwardInheritedAttributes(int index) {
	return forwardInheritedAttributes[index];
} 

public Lazy getLocal(final int key) {
	return localAttributes[key];
}

public Lazy getLocalDecSite(final int key) {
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
	return "silver:compiler:definition:flow:ast:childRefDecSiteEq";
}
/**
 * Forces every child and unifies each one's runtime type with the declared child type. A mismatch
 * throws SilverInternalError, which is wrapped in a TraceException naming the child, before the
 * FlowDef result type is returned.
 */
public final TypeRep getType() {
	try {
		if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_prod()))){
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException se) {
		throw new TraceException("While constructing type of child 'prod' of production 'silver:compiler:definition:flow:ast:childRefDecSiteEq'", se);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_sigName()))){
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException se) {
		throw new TraceException("While constructing type of child 'sigName' of production 'silver:compiler:definition:flow:ast:childRefDecSiteEq'", se);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(this.getChild_alwaysDec()))){
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException se) {
		throw new TraceException("While constructing type of child 'alwaysDec' of production 'silver:compiler:definition:flow:ast:childRefDecSiteEq'", se);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), Reflection.getType(this.getChild_decSite()))){
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException se) {
		throw new TraceException("While constructing type of child 'decSite' of production 'silver:compiler:definition:flow:ast:childRefDecSiteEq'", se);
	}
	try {
		if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(this.getChild_attrs()))){
			throw new SilverInternalError("Unification failed.");
		}
	} catch (SilverException se) {
		throw new TraceException("While constructing type of child 'attrs' of production 'silver:compiler:definition:flow:ast:childRefDecSiteEq'", se);
	}
	return new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
}
/**
 * Installs this production's equations in the shared table. Collection attributes are created only
 * when the slot is still empty and then receive this production's base value through setBase,
 * whereas flowEdges is assigned directly.
 */
static void initProductionAttributeDefinitions() {
	if(synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) {
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CAprodGraphContribs(Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
	}
	((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(
		new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(
					new Thunk.Evaluable() {
						public final Object eval() {
							return new Ppair(false,
								context.childAsIsLazy(i_prod),
								(NFlowDef)context.undecorate()
							);
						}
					}),
					ConsCell.nil
				);
			}
		}
	);
	// flowEdges maps a lambda over the attrs child, producing one pair of vertices per attribute
	// name. For example, attrs ["env","config"] yields two pairs, the first pairing the
	// rhs-inherited vertex for (sigName, "env") with decSite's inhVertex applied to "env".
	synthesizedAttributes[Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef] = 
		new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return (new Isilver_core_Functor_List()).getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {
						(NodeFactory<NPair>)(new NodeFactory<NPair>() {
@Override
public final NPair invoke(final OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNotation) {
	return 
		new Ppair(false,
			new Thunk(
				new Thunk.Evaluable() {
					public final Object eval() {
						// First component: the rhs-inherited vertex built from the sigName child
						// and the lambda's attribute name, read lazily through demandIndex.
						return new PrhsInhVertex(false, context.childAsIsLazy(i_sigName),
							new Thunk(
								new Thunk.Evaluable() {
									public final Object eval() {
										return Util.demandIndex(lambdaArgs, 0);
									}
								}) // new Thunk
							);
					}
				}),
			new Thunk(
				new Thunk.Evaluable() {
					public final Object eval() {
						// Second component: decorates the decSite child, reads its inhVertex
						// synthesized attribute, which is a function, and applies it to the same
						// attribute name.
						return ((NodeFactory)context.childDecorated(i_decSite).synthesized(Init.silver_compiler_definition_flow_ast_inhVertex__ON__silver_compiler_definition_flow_ast_VertexType)).invoke(originCtx, new Object[] {new Thunk(
							new Thunk.Evaluable() {
								public final Object eval() {
									return Util.demandIndex(lambdaArgs, 0);
								}
							})}, null);
					}
				}));
}

			// Runtime type of the mapped lambda: String to Pair of FlowVertex and FlowVertex.
			public final TypeRep getType() {
				return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")));
			}

			public final String toString() {
				return "lambda at silver:compiler:definition:flow:ast:Flow.sv:428:22";
			}
		}),		context.childAsIsLazy(i_attrs)
		}, null);
			}
		}
	;
	if(synthesizedAttributes[Init.silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) {
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CArefPossibleDecSiteContribs(Init.silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
	}
	((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(
		new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(
					new Thunk.Evaluable() {
						public final Object eval() {
							return new Ppair(false,
								new Thunk(
									new Thunk.Evaluable() {
										public final Object eval() {
											return new StringCatter(((StringCatter)context.childAsIs(i_prod)),new StringCatter(new StringCatter(":"), (StringCatter)context.childAsIs(i_sigName)));
										}
									}),
								Thunk.transformUndecorate(
									context.childDecoratedLazy(i_decSite)));
						}
					}),
					ConsCell.nil
				);
			}
		}
	);
	if(synthesizedAttributes[Init.silver_compiler_definition_flow_ast_refDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) {
		synthesizedAttributes[Init.silver_compiler_definition_flow_ast_refDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CArefDecSiteContribs(Init.silver_compiler_definition_flow_ast_refDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
	}
	((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_refDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(
		new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((Boolean)context.childAsIs(i_alwaysDec)).booleanValue()
				? context.synthesized(Init.silver_compiler_definition_flow_ast_refPossibleDecSiteContribs__ON__silver_compiler_definition_flow_ast_FlowDef)
				: ConsCell.nil;
			}
		}
	);
}
public RTTIManager.Prodleton<PchildRefDecSiteEq> getProdleton() {
	return prodleton;
}
public static final Prodleton prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PchildRefDecSiteEq> {
	public Prodleton() {}
	/**
	 * Checks, in order, that the requested type unifies with FlowDef, that exactly five child ASTs
	 * are given and that there are no annotations. Each child is then reified against its declared
	 * type, and a failure is wrapped with the child's name and index.
	 */
	public PchildRefDecSiteEq reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// The assertion runs only when Java assertions are enabled.
		assert annotationNames.length == annotationASTs.length;
		
		final TypeRep givenType=new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
		if(!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() +", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:childRefDecSiteEq AST.");
		}
		if(childASTs.length != 5) {
			throw new SilverError("Production silver:compiler:definition:flow:ast:childRefDecSiteEq expected 5 child(ren), but got " +  childASTs.length + ".");
		}
		final String[] expectedAnnotationNames= {};
		if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:compiler:definition:flow:ast:childRefDecSiteEq expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		Object c_prod=null;
		try {
			c_prod = Reflection.reify(rules,new BaseTypeRep("String"),childASTs[0]);
		} catch (final SilverException se) {
			throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:childRefDecSiteEq","prod",5,0,se);
		}
		Object c_sigName = null;
		try {
			c_sigName = Reflection.reify(rules,new BaseTypeRep("String"),childASTs[1]);
		} catch (final SilverException se) {
			throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:childRefDecSiteEq","sigName",5,1,se);
		}
		Object c_alwaysDec = null;
		try {
			c_alwaysDec = Reflection.reify(rules,new BaseTypeRep("Boolean"),childASTs[2]);
		} catch (final SilverException se) {
			throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:childRefDecSiteEq","alwaysDec",5,2,se);
		}
		Object c_decSite = null;
		try {
			c_decSite = Reflection.reify(rules,new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"),childASTs[3]);
		} catch (final SilverException se) {
			throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:childRefDecSiteEq","decSite",5,3,se);
		}
		Object c_attrs = null;
		try {
			c_attrs = Reflection.reify(rules,new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")),childASTs[4]);
		} catch (final SilverException se) {
			throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:childRefDecSiteEq","attrs",5,4,se);
		}
		
		return new PchildRefDecSiteEq(c_prod,c_sigName,c_alwaysDec,c_decSite,c_attrs);
	}

	/**
	 * Takes the first five entries of children in child order; annotations are not read.
	 */
	public PchildRefDecSiteEq constructDirect(final Object[] children, final Object[] annotations) {
		int counter = 0;
		final Object c_prod = children[counter];
		counter++;
		final Object c_sigName = children[counter];
		counter++;
		final Object c_alwaysDec = children[counter];
		counter++;
		final Object c_decSite = children[counter];
		counter++;
		final Object c_attrs = children[counter];
		counter++;
		counter = 0;
		return new PchildRefDecSiteEq(c_prod,c_sigName,c_alwaysDec,c_decSite,c_attrs);
	}
	public String getName() {
		return "silver:compiler:definition:flow:ast:childRefDecSiteEq";
	}
	/**
	 * Links this production to the FlowDef nonterminal's runtime descriptor.
	 */
	public RTTIManager.Nonterminalton<NFlowDef> getNonterminalton() {
		return NFlowDef.nonterminalton;
	}
	/**
	 * Human-readable signature, listing children in the same order as the index constants.
	 */
	public String getTypeUnparse() {
		return "top::FlowDef ::= prod::String sigName::String alwaysDec::Boolean decSite::VertexType attrs::[String] ";
	}
	/**
	 * Must agree with the five child indexes and the arity check in reify.
	 */
	public int getChildCount() {
		return 5;
	}
  	public int getAnnoCount() {
		return 0;
	}
	public String[] getOccursInh() {
		return occurs_inh;
	}

	public String[] getChildTypes() {
		return childTypes;
	}

	public Lazy[][] getChildInheritedAttributes() {
		return childInheritedAttributes;
	}

}
public static final NodeFactory<NFlowDef> factory = new Factory();
/**
 * Factory used where the production is called as a function value; it builds the node from
 * children[0] to children[4] in index order.
 */
public static final class Factory extends NodeFactory<NFlowDef> {
	public Factory() {}
	public final NFlowDef invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		return new PchildRefDecSiteEq(
			children[0],
			children[1],
			children[2],
			children[3],
			children[4]
		);
	}
	/**
	 * Curried function type taking five arguments in child order and yielding FlowDef.
	 */
	public final AppTypeRep getType() {
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"));
	}
	public final String toString() {
		return "silver:compiler:definition:flow:ast:childRefDecSiteEq";
	}
}
}
