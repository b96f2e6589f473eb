/*
 * Defines a flow-graph vertex node with four children: a VertexType parent and three strings for
 * production, signature and attribute names. It is built directly, through the nested Factory, or
 * by reifying an AST through the nested Prodleton. Children may arrive as unevaluated thunks; each
 * typed getter forces its child with Util.demand and writes the value back, so later reads skip
 * evaluation. The node never forwards, and the runtime reads its attribute equations through
 * index-based accessors over shared static tables. getType and reify both check children against
 * the declared signature and wrap failures in trace exceptions that name the child at fault.
 */
package silver.compiler.definition.flow.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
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
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Every instance shares the static attribute tables below, so they describe the production as a
 * whole, not one node.
 */
public final class PsubtermInhVertex extends NFlowVertex {

	/**
	 * Child positions, matching the order used by getChild, getChildLazy, the constructors and the
	 * childASTs array in reify.
	 */
	public static final int i_parent = 0;
	public static final int i_prodName = 1;
	public static final int i_sigName = 2;
	public static final int i_attrName = 3;
	/**
	 * Only slot 0 names a nonterminal type; the three string children get null because no
	 * attributes are decorated on them.
	 */
	public static final String[] childTypes = {
			"silver:compiler:definition:flow:ast:VertexType",
			null,
			null,
			null
	};
	
	/**
	 * Sized from the generated Init count; every local-attribute array below uses this length, so
	 * a key must lie below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_subtermInhVertex;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs]; 
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs]; 
	/**
	 * One slot per child; only slot 0 is filled in the static block, since parent is the only
	 * nonterminal child, so slots 1 to 3 stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];  
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][]; 
	public static final Lazy[][] childTransDecSites = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];  
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];  
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * One -1 entry per child.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];	
	static {
		// Sized by VertexType's inherited and synthesized attribute counts, since the parent child
		// is a VertexType.
		childInheritedAttributes[0] = new Lazy[NVertexType.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[NVertexType.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NVertexType.num_syn_attrs];
	}
	

  /**
   * Each field holds either a thunk or an already computed value; the matching getter replaces a
   * thunk with its result on first use.
   */
  private Object child_parent;
  private Object child_prodName;
  private Object child_sigName;
  private Object child_attrName;

  /**
   * The other three constructors all delegate here, supplying a null origin and/or a false
   * uniqueness flag when omitted.
   */
  public PsubtermInhVertex(final NOriginInfo origin, final boolean isUniqueInvocation,
  		final Object c_parent, 
			final Object c_prodName, 
			final Object c_sigName, 
			final Object c_attrName) {
    super(isUniqueInvocation);
    this.child_parent = c_parent;
		this.child_prodName = c_prodName;
		this.child_sigName = c_sigName;
		this.child_attrName = c_attrName;
	}
  public PsubtermInhVertex(final NOriginInfo origin,
			final Object c_parent, 
			final Object c_prodName, 
			final Object c_sigName, 
			final Object c_attrName) {
    this(origin, false, c_parent, c_prodName, c_sigName, c_attrName);
  }
  public PsubtermInhVertex(final boolean isUniqueInvocation,
			final Object c_parent, 
			final Object c_prodName, 
			final Object c_sigName, 
			final Object c_attrName) {
    this(null, isUniqueInvocation, c_parent, c_prodName, c_sigName, c_attrName);
  }
  public PsubtermInhVertex(
			final Object c_parent, 
			final Object c_prodName, 
			final Object c_sigName, 
			final Object c_attrName) {
    this(null, false, c_parent, c_prodName, c_sigName, c_attrName);
  }

	/**
	 * Forces the child, casts it to NVertexType and caches it; a child of another type fails here
	 * with ClassCastException.
	 */
	public final NVertexType getChild_parent() {
	   NVertexType result = (NVertexType) Util.demand(child_parent);
	   this.child_parent = result;
	   return result;
	}

	/**
	 * Same demand-and-cache pattern as getChild_parent, yielding the string as a StringCatter.
	 */
	public final StringCatter getChild_prodName() {
	   StringCatter result = (StringCatter) Util.demand(child_prodName);
	   this.child_prodName = result;
	   return result;
	}

	public final StringCatter getChild_sigName() {
	   StringCatter result = (StringCatter) Util.demand(child_sigName);
	   this.child_sigName = result;
	   return result;
	}

	public final StringCatter getChild_attrName() {
	   StringCatter result = (StringCatter) Util.demand(child_attrName);
	   this.child_attrName = result;
	   return result;
	}

  /**
   * Forces the chosen child; an index outside 0 to 3 returns null instead of throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0:
        return getChild_parent();
      case 1:
        return getChild_prodName();
      case 2:
        return getChild_sigName();
      case 3:
        return getChild_attrName();
      default:
        return null;
    }
  }
  
  /**
   * Returns the stored object without forcing it, so the caller may get a thunk or a value
   * depending on whether a getter already ran.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0:
        return child_parent;
      case 1:
        return child_prodName;
      case 2:
        return child_sigName;
      case 3:
        return child_attrName;
      default:
        return null;
    }
  }
    
  /**
   * No child has a decoration site here, so every index yields null.
   */
  @Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
    default:
      return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 4;
  }

  /**
   * These accessors index the static tables directly; a key past the array length throws
   * ArrayIndexOutOfBoundsException, and unfilled slots return null.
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
   * Rebuilds an undecorated copy: parent is taken lazily from the decorated context, while the
   * three strings are reused as stored, forced or not.
   */
  @Override
   public Node evalUndecorate(final DecoratedNode context) {
      return new PsubtermInhVertex(context.childUndecoratedLazy(i_parent), this.child_prodName, this.child_sigName, this.child_attrName);
   }
  /**
   * Since this reports no forward, evalForward is not expected to be reached, and it throws an
   * internal error if it is.
   */
  @Override
   public boolean hasForward() {
      return false;
   }
  @Override
   public Node evalForward(final DecoratedNode context) {
      throw new SilverInternalError("Production silver:compiler:definition:flow:ast:subtermInhVertex erroneously claimed to forward");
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
	public Lazy getLocalDecSite(int key) {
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
		return "silver:compiler:definition:flow:ast:subtermInhVertex";
	}
  /**
   * Unifies each forced child with its declared type in signature order; the first failure is
   * wrapped in a TraceException naming that child, and success yields FlowVertex.
   */
  @Override
public final TypeRep getType() {
	try {
		if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), Reflection.getType(getChild_parent()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch(SilverException e) {
		throw new TraceException("While constructing type of child 'parent' of production 'silver:compiler:definition:flow:ast:subtermInhVertex'", e);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_prodName()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch(SilverException e) {
		throw new TraceException("While constructing type of child 'prodName' of production 'silver:compiler:definition:flow:ast:subtermInhVertex'", e);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_sigName()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch(SilverException e) {
		throw new TraceException("While constructing type of child 'sigName' of production 'silver:compiler:definition:flow:ast:subtermInhVertex'", e);
	}
	try {
		if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_attrName()))) {
			throw new SilverInternalError("Unification failed.");
		}
	} catch(SilverException e) {
		throw new TraceException("While constructing type of child 'attrName' of production 'silver:compiler:definition:flow:ast:subtermInhVertex'", e);
	}
	return new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex");
   }
	
	/**
	 * No production attribute equations are installed for this production.
	 */
	static void initProductionAttributeDefinitions() { 
	}
   
		public static final class Prodleton extends RTTIManager.Prodleton<PsubtermInhVertex> { 
		
			/**
			 * Rebuilds the node from an AST: checks the result type, the child count and the
			 * annotation list, then reifies each child against its declared type.
			 */
			@Override
			public PsubtermInhVertex reify(final NAST origAST, final ConsCell rules,
						final TypeRep resultType, final NAST[] childASTs,
						final String[] annotationNames, final NAST[] annotationASTs) {
					
				// Only checked when Java assertions are enabled.
				assert annotationNames.length == annotationASTs.length;
				
				TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex");
				// For example, asking for an Expr result fails here, because only FlowVertex
				// unifies with the given type.
				if(!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:subtermInhVertex AST.");
				if(childASTs.length != 4) throw new SilverError("Production silver:compiler:definition:flow:ast:subtermInhVertex expected 4 child(ren), but got " + childASTs.length + ".");
				
				String[] expectedAnnotationNames = new String[]{
				};
				// The expected list is empty, so any annotation at all makes this throw.
				if(!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:definition:flow:ast:subtermInhVertex expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
				
				// Children are reified in order 0 to 3; the first failure stops the loop and
				// reports the child name, the total of 4 and its index.
				Object c_parent = null;
				Object c_prodName;
					try {
					c_parent = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType"), childASTs[0]);
					c_prodName = null;
				} catch(SilverException e) {throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:subtermInhVertex", "parent", 4, 0, e);}
				Object c_sigName;
					try {
					c_prodName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
					c_sigName = null;
				} catch(SilverException e) {throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:subtermInhVertex", "prodName", 4, 1, e);}
				Object c_attrName;
					try {
					c_sigName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
					c_attrName = null;
				} catch(SilverException e) {throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:subtermInhVertex", "sigName", 4, 2, e);}
					try {
					c_attrName = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[3]);
				} catch(SilverException e) {throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:subtermInhVertex", "attrName", 4, 3, e);}
				return new PsubtermInhVertex(c_parent, c_prodName, c_sigName, c_attrName);
			}
			/**
			 * Reads children positionally, so the array must hold at least four entries in
			 * signature order; annos is not read.
			 */
			@Override
			public PsubtermInhVertex constructDirect(final Object[] children, final Object[] annos) {
				int counter = 0;
				final Object c_parent = children[counter];
				counter++;
				final Object c_prodName = children[counter];
				counter++;
				final Object c_sigName = children[counter];
				counter++;
				final Object c_attrName = children[counter];
				counter++;
				counter = 0;
				return new PsubtermInhVertex(c_parent, c_prodName, c_sigName, c_attrName);
			}
			
			@Override
			public String getName() {
				return "silver:compiler:definition:flow:ast:subtermInhVertex";
			}
			
			@Override
			public RTTIManager.Nonterminalton<NFlowVertex> getNonterminalton() {
				return NFlowVertex.nonterminalton;
			}
			
			
			@Override
			public String getTypeUnparse() {
				// Human-readable signature of this production, listing the child names and types
				// in order.
				return "top::FlowVertex ::= parent::VertexType prodName::String sigName::String attrName::String ";
			}
			
			@Override
			public int getChildCount() {
				return 4;
			}
			
			@Override
			public int getAnnoCount() {
				return 0;
			}
			
				/**
				 * Returns occurs_inh, which this class does not declare, so it comes from
				 * NFlowVertex.
				 */
				public String[] getOccursInh() {
					return occurs_inh;
				}
				
				@Override
				public String[] getChildTypes() {
					return childTypes;
				}
				
				@Override
				public Lazy[][] getChildInheritedAttributes() {
					// Exposes the same per-child table the instance accessor
					// getChildInheritedAttributes reads.
					return childInheritedAttributes;
				}
					}
				
				/**
				 * One shared instance serves every node of this production through getProdleton.
				 */
				public static final RTTIManager.Prodleton<PsubtermInhVertex> prodleton = new Prodleton();
			
				@Override
			public RTTIManager.Prodleton<PsubtermInhVertex> getProdleton() {
				return prodleton;
			}
		
			/**
			 * Builds nodes from positional arguments when the production is used as a function
			 * value.
			 */
			public static final class Factory extends NodeFactory<NFlowVertex> {
				@Override
				public final NFlowVertex invoke(OriginContext originCtx, final Object[] children, final Object[] annotations) {
					// The origin context and annotations are ignored; children 0 to 3 must follow
					// the signature order.
					return new PsubtermInhVertex(children[0], children[1], children[2], children[3]);
				}
			
				@Override
				public final AppTypeRep getType() {
					// Curried type: a four-argument function applied in turn to VertexType,
					// String, String, String, yielding FlowVertex.
					return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[0]), new BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"));
				}
				
				@Override
				public final String toString() {
					return "silver:compiler:definition:flow:ast:subtermInhVertex";
				}
			}
			/**
			 * Shared factory instance.
			 */
			public static final NodeFactory<NFlowVertex> factory = new Factory();
}
