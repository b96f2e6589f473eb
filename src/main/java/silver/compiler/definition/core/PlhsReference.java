/*
 * Represents the Expr form that refers to a decorated QName as a runtime tree node, carrying one
 * child and a location annotation. Static per-production tables hold the attribute equations, and
 * the instance getters only index into them. initProductionAttributeDefinitions fills in the
 * equations for unparse, freeVars and typerep, so it must run before those entries are read. The
 * nested Prodleton rebuilds a node from a reflected AST after checking its shape, and Factory
 * builds one from plain argument arrays.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;

import java.util.Arrays;

import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

public final class PlhsReference extends NExpr {
  /**
   * Index of the only child, used with context.childDecorated and childDecoratedLazy to reach q.
   */
  public static final int i_q = 0;
  /**
   * The single null entry matches the one child, and the local-attribute count comes from the
   * shared Init counters.
   */
  public static final String[] childTypes = {null};public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_lhsReference;
	/**
	 * Each table is indexed by attribute numbers from Init and starts with null slots until
	 * equations are installed. The child table has one row, for q, sized by QName's
	 * inherited-attribute count.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  static {childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];}public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];public static final Lazy[][] childTransDecSites = new Lazy[1][];
	static {childTransInheritedAttributes[0] = new Lazy[NQName.num_syn_attrs][];childTransDecSites[0] = new Lazy[NQName.num_syn_attrs];}public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	
	/**
	 * One entry, for the one child.
	 */
	public static final int[] childInhContextTypeVars = new int[] {-1};
	/**
	 * q first holds whatever the constructor received, possibly an unevaluated thunk, and is
	 * overwritten with the forced DecoratedNode by getChild_q.
	 */
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];private Object q;

  /**
   * Stores the child unforced and passes the location annotation up to NExpr.
   */
  @SuppressWarnings("unchecked")
  public PlhsReference(final NOriginInfo originInfo, final boolean isUnique, final Object c_q, final Object a_silver_core_location) {
    super(true, a_silver_core_location);
    this.q = c_q;

  }
  /**
   * Defaults isUnique to false.
   */
  public PlhsReference(final NOriginInfo originInfo, final Object c_q, final Object a_silver_core_location) {
    this(originInfo, false, c_q, a_silver_core_location);

  }
  /**
   * Defaults originInfo to null.
   */
  public PlhsReference(final boolean isUnique, final Object c_q, final Object a_silver_core_location) {
    this(null, isUnique, c_q, a_silver_core_location);

  }
  /**
   * Shortest form: null origin info and a non-unique node.
   */
  public PlhsReference(final Object c_q, final Object a_silver_core_location) {
    this(null, c_q, a_silver_core_location);
  }
  
  
  
  /**
   * Util.demand forces q, and the result is written back so later calls skip evaluation. The cast
   * requires the child to evaluate to a DecoratedNode, matching the Decorated! QName signature.
   */
  public final DecoratedNode getChild_q() {
    DecoratedNode  ga0 = (DecoratedNode )Util.demand(q);
    q = ga0;
    return ga0;
  }
  

  /**
   * Only index 0 exists; any other index yields null rather than throwing.
   */
  public Object getChild(final int i) {
    switch(i) {
      case 0: return this.getChild_q();
      default: return null;
    }
  }

  /**
   * Returns q as stored, which may still be unforced.
   */
  public Object getChildLazy(final int i) {
    switch(i) {
      case 0: return this.q;
      default: return null;
    }
  }

  /**
   * No child has a decoration site, so every index gives null.
   */
  public Lazy getChildDecSite(final int i) {
    switch(i) {
    	default: return null;
    }
  }
  

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }
  

  /**
   * Entries are null for attributes that have no equation here, including all of them before
   * initProductionAttributeDefinitions runs.
   */
  @Override
  public Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }

  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int i) {
    return localTransInheritedAttributes[i];
  }

  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int i) {
    return childTransInheritedAttributes[i];
  }

  @Override
  public Lazy[] getLocalTransDecSites(final int i) {
    return localTransDecSites[i];
  }

  @Override
  public Lazy[] getChildTransDecSites(final int i) {
    return childTransDecSites[i];
  }

  /**
   * Rebuilds the term as a baseExpr node: the child is undecorated lazily, and the location is
   * read from the term that this node decorated, not from this node's own annotation.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new PbaseExpr(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_q)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
        	public final Object eval() {
              return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
    	       }
           }));
  }
  
  /**
   * This production defines its attributes directly, so evalForward is never meant to be reached.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

	public Node evalForward(final DecoratedNode context){
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:lhsReference erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int i) {
	  return forwardInheritedAttributes[i];
	}

	@Override
	public Lazy getLocal(final int i) {return localAttributes[i];}
	@Override
	public Lazy getLocalDecSite(final int i) {
	  return localDecSites[i];
  }
  @Override
  public boolean getLocalIsForward(final int i) {return localIsForward[i];}
	
	@Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
	
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}

  public String getName() {
    return "silver:compiler:definition:core:lhsReference";
  }
  
  /**
   * Checks that the forced child unifies with Decorated QName and reports a failure with the child
   * and production names attached. Otherwise the result is always Expr.
   */
  @Override
  public final TypeRep getType() {
	  try {
		  if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")),Reflection.getType(getChild_q()))){throw new common.exceptions.SilverInternalError("Unification failed.");}
	  } catch(final common.exceptions.SilverException e) {throw new common.exceptions.TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:core:lhsReference'", e);}
	  return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  /**
   * unparse is the child QName's own unparse, passed through unchanged.
   */
  static void initProductionAttributeDefinitions(){					PlhsReference.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
					@Override
					public final Object eval(final DecoratedNode context) {
						final common.OriginContext originCtx = context.originCtx;
						
						return context.childDecorated(i_q).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
					}
				};
		// freeVars is a collection attribute, so an existing collector is kept and only created
		// when absent. Each call to this method then adds one more piece.
		if(PlhsReference.synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) {
			final common.CollectionAttribute attr = new CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
			PlhsReference.synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = attr;
		}
		((common.CollectionAttribute)PlhsReference.synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).addPiece(new Lazy() {
					@Override
					public final Object eval(final DecoratedNode context) {
						final common.OriginContext originCtx = context.originCtx;
						
						// Contributes a one-element tree set of the child's name, ordered by the
						// String Ord instance. For example, a q named x yields {x}.
						return silver.util.treeset.PfromList.invoke(new OriginContext(context.getNode(), null), new silver.core.Isilver_core_Ord_String(), new Thunk<Object>(new Thunk.Evaluable<Object>() {
        	public final Object eval() {
              return silver.core.Pcons.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_q, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), common.ConsCell.nil);
    	       }
           }));
					}});
	
					// The type is the QName's looked-up typeScheme, decorated here with no
					// inherited attributes, then turned into a nonterminal or decorated type
					// through asNtOrDecType.
					PlhsReference.synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
					@Override
					public final Object eval(final DecoratedNode context) {
						final common.OriginContext originCtx = context.originCtx;
						
						return ((Decorable)((DecoratedNode)context.childDecorated(i_q).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_asNtOrDecType__ON__silver_compiler_definition_type_PolyType);
					}
				};


	}
  
  /**
   * Reconstructs this production from an AST and exposes its metadata to the reflection runtime.
   */
  public final static class Prodleton extends RTTIManager.Prodleton<PlhsReference> {
    @Override
    public PlhsReference reify(final NAST original, final ConsCell interested, final TypeRep expectedType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      
			int i =0;
			
			// The production always builds an Expr, so any other expected type is rejected before
			// the children are examined.
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			if(!TypeRep.unify(expectedType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + expectedType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:lhsReference AST.");
			
			// Exactly one child AST is accepted.
			if(childASTs.length != 1)throw new common.exceptions.SilverError("Production silver:compiler:definition:core:lhsReference expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = {"silver:core:location" };
			// Annotation names must match exactly and in order: just silver:core:location.
			if(!Arrays.equals(annotationNames,expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:core:lhsReference expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			Object i_a0=null;
			Object i_a1=null;
			
			// The child is reified as Decorated QName. A failure is rethrown naming child q at
			// position 0 of 1.
			try {i_a0 = (/*child*/(Object)Reflection.reify(interested, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")),childASTs[i++]));
			} catch(final common.exceptions.SilverException e) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:lhsReference", "q",1, 0, e);}
			// The annotation is reified as a Location.
			try {i_a1 = (/*annotation*/(Object)Reflection.reify(interested, new BaseTypeRep("silver:core:Location"),annotationASTs[0]));
			} catch(final common.exceptions.SilverException e) {throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:lhsReference","silver:core:location", e);}
			// The two-argument constructor leaves originInfo null and isUnique false.
			return new PlhsReference(i_a0, i_a1);
    }
    
    

    @Override
    public PlhsReference constructDirect(final Object[] children, final Object[] annotations) {
    	int i = 0;
    	final Object reify_a0 = children[i++];
    	// The counter restarts because annotations are numbered separately from children.
    	i = 0;
    	final Object reify_a1 = annotations[i++];
    	return new PlhsReference(reify_a0, reify_a1);
    }

    @Override
    public String getName() { return "silver:compiler:definition:core:lhsReference"; }

		@Override
		public String getTypeUnparse(){
			// Signature text shown in type-error messages and unparsing.
			return "top::Expr ::= q::Decorated! QName ";
		}

    @Override
    public int getChildCount() { return 1; }

    @Override
    public int getAnnoCount() { return 1; }

    @Override
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
    
    /**
     * Hands out the shared array itself, so callers see the same instance.
     */
    public final String[] getOccursInh() { return PlhsReference.occurs_inh; }

		@Override
		public String[] getChildTypes(){
			return PlhsReference.childTypes;
		}

    @Override
    public Lazy[][] getChildInheritedAttributes() { return PlhsReference.childInheritedAttributes; }
  } 
  @Override
  public RTTIManager.Prodleton<PlhsReference> getProdleton() { return prodleton; }
  /**
   * One shared Prodleton serves every node of this production.
   */
  public static final RTTIManager.Prodleton<PlhsReference> prodleton = new Prodleton();

  /**
   * Builds nodes from positional arrays, taking the child from children[0] and the location from
   * annotations[0], without the checks that reify performs.
   */
  public static final class Factory extends NodeFactory<NExpr>{

    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PlhsReference(children[0], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // A function type with one positional parameter, Decorated QName, and one named location
      // parameter of type Location, returning Expr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:lhsReference";
    }
  }

  /**
   * Shared factory instance for building this production by reference.
   */
  public static final NodeFactory<NExpr> factory = new Factory();}
