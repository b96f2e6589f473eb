/*
 * Builds a BlockContext node from a NamedSignature child, a ProductionGraph child and a
 * sourceGrammar annotation. Children are held as possibly-lazy values and are forced and cached on
 * first typed access. The node forwards to a PproductionContext built from the same children,
 * undecorated, with the sourceGrammar read from the term that was decorated; the equation defined
 * here sets permitForward to false. Static tables sized from Init counts and per-child nonterminal
 * counts hold equations shared by every instance and are filled by
 * initProductionAttributeDefinitions. Prodleton rebuilds nodes from ASTs by reification, and
 * Factory builds them from argument arrays.
 */
package silver.compiler.definition.core;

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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.env.AsourceGrammar;
import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.definition.flow.driver.NProductionGraph;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

public final class PaspectProductionContext extends NBlockContext {
  /**
   * Child positions used by getChild, getChildLazy, the static tables and the reify error
   * messages; sig is 0 and g is 1.
   */
  public static final int i_sig = 0;
public static final int i_g = 1;
  /**
   * Child nonterminal names in index order, handed out by Prodleton.getChildTypes for runtime type
   * information.
   */
  public static final String[] childTypes = {"silver:compiler:definition:env:NamedSignature","silver:compiler:definition:flow:driver:ProductionGraph"};
  /**
   * Local attribute count comes from Init, and every per-local table below is sized from it, so
   * they share one index space.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_aspectProductionContext;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * The outer dimension is 2, one slot per child; the inner arrays are allocated in the static
   * block from each child nonterminal's attribute counts.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy [2][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy [2][][];
public static final Lazy[][] childTransDecSites = new Lazy [2][];
  public static final Lazy[] localAttributes = new Lazy [num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy [num_local_attrs];
  public static final boolean[] localIsForward = new boolean [num_local_attrs];
  public static final Lazy [][] localInheritedAttributes = new Lazy [num_local_attrs][];
  public static final Lazy [][][] localTransInheritedAttributes = new Lazy [num_local_attrs][][];
public static final Lazy [][] localTransDecSites = new Lazy [num_local_attrs][];
 public static final int[] childInhContextTypeVars = {-1,-1};
 public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  static {
    
    // Inherited-equation slots for sig are sized by NamedSignature's inherited count, while the
    // translation tables are sized by its synthesized count because they are indexed by
    // synthesized attribute.
    childInheritedAttributes[i_sig] = new Lazy [NNamedSignature.num_inh_attrs];;
    
    childTransInheritedAttributes[i_sig] = new Lazy [NNamedSignature.num_syn_attrs][];;
    
    childTransDecSites[i_sig] = new Lazy [NNamedSignature.num_syn_attrs];

    childInheritedAttributes[i_g] = new Lazy [NProductionGraph.num_inh_attrs];;
    
    childTransInheritedAttributes[i_g] = new Lazy [NProductionGraph.num_syn_attrs][];;
    
    childTransDecSites[i_g] = new Lazy [NProductionGraph.num_syn_attrs];
    
  }
  
  
  
  /**
   * Holds either an unevaluated thunk or the forced value; getChild_sig replaces a thunk with its
   * result so later reads skip evaluation.
   */
  private Object child_sig;
private Object child_g;
  

  /**
   * Constructs a new instance of the aspectProductionContext production.
   * @param origin The Origin of this node.
   * @param isUniqueInvocation a flag used for reification
   * @param sig Child AST corresponding to the sig nonterminal.
   * @param g Child AST corresponding to the g nonterminal.
   * @param sourceGrammar The sourceGrammar annotation.
   */
  public PaspectProductionContext(final NOriginInfo origin, boolean isUniqueInvocation, Object sig, Object g, Object sourceGrammar) {
    super(isUniqueInvocation, sourceGrammar);
    
    child_sig = sig;
child_g = g;
    
  }
  /**
   * Same as the main constructor with isUniqueInvocation set to false.
   */
  public PaspectProductionContext(final NOriginInfo origin, Object sig, Object g, Object sourceGrammar) {
    this(origin, false, sig, g, sourceGrammar);
  }
  
  /**
   * Passes a null origin to the main constructor.
   */
  public PaspectProductionContext(boolean isUniqueInvocation, Object sig, Object g, Object sourceGrammar) {
    this(null, isUniqueInvocation, sig, g, sourceGrammar);
  }
  /**
   * Shortest form: null origin and isUniqueInvocation false, by way of the four-argument
   * constructor.
   */
  public PaspectProductionContext(Object sig, Object g, Object sourceGrammar) {
    this(null, sig, g, sourceGrammar);
  }
  
  /**
   * Util.demand forces the stored value, and writing the result back caches it; the cast throws
   * ClassCastException if the child is not a NamedSignature.
   */
  public final NNamedSignature getChild_sig() {
    NNamedSignature result = (NNamedSignature)Util.demand(child_sig);
child_sig = result;
return result;
  }
  
  public final NProductionGraph getChild_g() {
    NProductionGraph result = (NProductionGraph)Util.demand(child_g);
child_g = result;
return result;
  }
  
  /**
   * Forces the child through its typed getter; any index other than 0 or 1 yields null rather than
   * an exception.
   */
  public Object getChild(int index) {
     switch(index) {
      case i_sig: return getChild_sig();
case i_g: return getChild_g();
      default: return null;
    } 
  }

  /**
   * Returns the stored child without forcing it, so a pending thunk stays unevaluated.
   */
  public Object getChildLazy(int index) {
     switch(index) {
      case i_sig: return child_sig;
case i_g: return child_g;
      default: return null;
    } 
  }
  
  
  /**
   * No child of this production has a decoration site, so every index yields null.
   */
  public Lazy getChildDecSite(int index) {
    switch(index) {
      
      default: return null;
    }
  }
  
  
  public final int getNumberOfChildren() {
    return 2;
  }
  
  
  /**
   * Looks up the shared static table with no bounds check, so an index outside the synthesized
   * count throws ArrayIndexOutOfBoundsException; the accessors below behave the same way.
   */
  public Lazy getSynthesized(int index) {
    return synthesizedAttributes[index];
  }
  
  public Lazy[] getLocalInheritedAttributes(int key) {
    return localInheritedAttributes[key];
  }
  
  public Lazy[] getChildInheritedAttributes(int key) {
    return childInheritedAttributes[key];
  }
  
  public Lazy [][] getLocalTransInheritedAttributes(int key) {
    return localTransInheritedAttributes[key];
  }
  
  public Lazy [][] getChildTransInheritedAttributes(int key) {
    return childTransInheritedAttributes[key];
  }
  

  
  public Lazy [] getLocalTransDecSites(int key) {
    return localTransDecSites[key];
  }
  
  public Lazy [] getChildTransDecSites(int key) {
    return childTransDecSites[key];
  }
  
  
  
  /**
   * Rebuilds an undecorated copy from the decorated context's lazily undecorated children, keeping
   * this node's sourceGrammar annotation and using a null origin.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new PaspectProductionContext(context.childUndecoratedLazy(i_sig),context.childUndecoratedLazy(i_g),anno_silver_compiler_definition_env_sourceGrammar);
  }

  
  /**
   * Returning true makes the runtime call evalForward for attributes this production does not
   * define itself.
   */
  public boolean hasForward() {
    return true;
  }
  
  /**
   * The forward is a PproductionContext over the same sig and g, with each decorated child
   * undecorated lazily; the sourceGrammar thunk runs only when demanded and reads the annotation
   * off the term that was decorated, not off this node's field.
   */
  public Node evalForward(final DecoratedNode context) {
    return new PproductionContext(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_sig)),Thunk.transformUndecorate(context.childDecoratedLazy(i_g)),new Thunk<>(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return Util.<AsourceGrammar>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)).getAnno_silver_compiler_definition_env_sourceGrammar();
      }
    }));
  }
  
  public Lazy getForwardInheritedAttributes(int index) {
    return forwardInheritedAttributes[index];
  }
  
 public Lazy getLocal(int key) {
   return localAttributes[key];
 }
 
 public Lazy getLocalDecSite(int key) {
   return localDecSites[key];
 }
 
 public boolean getLocalIsForward(int key) {
   return localIsForward[key];
 }
 
 public final int getNumberOfLocalAttrs() {
   return num_local_attrs;
 }
 
 public final String getNameOfLocalAttr(int index) {
   return occurs_local[index];
 }
  
  public String getName() {
    return "silver:compiler:definition:core:aspectProductionContext";
  }
  

  
  /**
   * Forces both children and unifies each with its declared type, sig before g; a mismatch becomes
   * SilverInternalError, and any SilverException is wrapped in a TraceException naming the child,
   * so a bad g is reported only after sig passes.
   */
  public final TypeRep getType() {
    
    
    try {
      
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:env:NamedSignature"),Reflection.getType(getChild_sig()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new TraceException("While constructing type of child 'sig' of production 'silver:compiler:definition:core:aspectProductionContext'", e);
    }
    
    try {
      
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"),Reflection.getType(getChild_g()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new TraceException("While constructing type of child 'g' of production 'silver:compiler:definition:core:aspectProductionContext'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:BlockContext");
  }
  

  /**
   * Installs the permitForward equation as the constant false for this production; it must run
   * before any node evaluates permitForward, or the slot is still null.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_compiler_definition_core_permitForward__ON__silver_compiler_definition_core_BlockContext] = 
      new Lazy() {
         public final Object eval(final DecoratedNode context) {
                return Util.<Object>uncheckedCast(false);
              }
       };
  }
  

  
  /**
   * Runtime descriptor for the production, used for reification and type information.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PaspectProductionContext> {
    /**
     * Checks in order that resultType unifies with BlockContext, that there are exactly two child
     * ASTs and that the annotation names are exactly sourceGrammar, then reifies sig, g and the
     * annotation; for example three child ASTs fail with "expected 2 child(ren), but got 3."
     */
    public PaspectProductionContext reify(final NAST origAST, ConsCell rules, TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      
      int counter = 0;
      
      counter = 0;
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:BlockContext");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing "+resultType.toString()+", but found "+givenType.toString()+" production silver:compiler:definition:core:aspectProductionContext AST.");
      }

      if (childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:aspectProductionContext expected 2 child(ren), but got " + childASTs.length + ".");
      }
      
      String[] expectedAnnotationNames = { "silver:compiler:definition:env:sourceGrammar" };
      // Arrays.equals compares length and order, so an empty annotation list or an extra name both
      // fail here.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new common.exceptions.SilverError("Production silver:compiler:definition:core:aspectProductionContext expected " +
            common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
            common.Util.namesToString(annotationNames, "none") + ".");

      Object child$sig$core$Decorated$silver_compiler_definition_env_NamedSignature = null;
      try {
        // Any failure is rewrapped with the production name, child name sig, child count 2 and
        // index 0 so the trace shows where reification stopped.
        child$sig$core$Decorated$silver_compiler_definition_env_NamedSignature = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:NamedSignature"), childASTs[0]);
      } catch (ChildReifyTraceException e) {
            throw new ChildReifyTraceException("silver:compiler:definition:core:aspectProductionContext", "sig", 2, 0, e);
      } catch (SilverException e) {
            throw new ChildReifyTraceException("silver:compiler:definition:core:aspectProductionContext", "sig", 2, 0, e);
      }

      Object child$g$core$Decorated$silver_compiler_definition_flow_driver_ProductionGraph = null;
      try {
        // Same wrapping as for sig, with child name g and index 1.
        child$g$core$Decorated$silver_compiler_definition_flow_driver_ProductionGraph = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph"), childASTs[1]);
      } catch (ChildReifyTraceException e) {
            throw new ChildReifyTraceException("silver:compiler:definition:core:aspectProductionContext", "g", 2, 1, e);
      } catch (SilverException e) {
            throw new ChildReifyTraceException("silver:compiler:definition:core:aspectProductionContext", "g", 2, 1, e);
      }

      
      Object anno$silver_compiler_definition_env_sourceGrammar$String = null;
      try {
        // The annotation is reified as a String and wrapped in an AnnotationReifyTraceException on
        // failure.
        anno$silver_compiler_definition_env_sourceGrammar$String = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
      } catch (AnnotationReifyTraceException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:aspectProductionContext", "silver:compiler:definition:env:sourceGrammar", e);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:aspectProductionContext", "silver:compiler:definition:env:sourceGrammar", e);
      }

      
      return new PaspectProductionContext(
        child$sig$core$Decorated$silver_compiler_definition_env_NamedSignature, 
        child$g$core$Decorated$silver_compiler_definition_flow_driver_ProductionGraph, 
        anno$silver_compiler_definition_env_sourceGrammar$String);
    }
   
   /**
    * Reads children in the order sig, g and annotations in the order sourceGrammar; lengths are
    * not checked here, so short arrays throw ArrayIndexOutOfBoundsException.
    */
   public PaspectProductionContext constructDirect(final Object[] children, final Object[] annos) {
      int counter=0;
      final Object sig=children[counter++];
      final Object g=children[counter++];

      counter=0;
      final Object sourceGrammar=annos[counter++];

 
     return new PaspectProductionContext(sig,g,sourceGrammar);
   }
   
    public String getName() {
      return "silver:compiler:definition:core:aspectProductionContext";        
    }
    
    public RTTIManager.Nonterminalton<NBlockContext> getNonterminalton() {
       return NBlockContext.nonterminalton;
    }
    public String getTypeUnparse() {
      // Human-readable signature of the production, left-hand side first.
      return "top::BlockContext ::= sig::NamedSignature g::ProductionGraph ";      
    }
    public int getChildCount() {
      return 2;
    }
    public int getAnnoCount() {
      return 1;
    }
   /**
    * Returns occurs_inh as seen through this class; it is not declared in this file.
    */
   public String[] getOccursInh() {
      return PaspectProductionContext.occurs_inh;
   }
   
   public String[] getChildTypes() {
      return PaspectProductionContext.childTypes;
   }
   
   public Lazy [][] getChildInheritedAttributes() {
     return PaspectProductionContext.childInheritedAttributes;
   }
    
   
  } 
  
  /**
   * One descriptor instance is shared by every node of this production.
   */
  public static final RTTIManager.Prodleton<PaspectProductionContext> prodleton = new Prodleton();
  
  public RTTIManager.Prodleton<PaspectProductionContext> getProdleton() {
     return prodleton;
  }
  
  public static final class Factory extends NodeFactory<NBlockContext> {
    public final NBlockContext invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children and the annotation are taken by fixed position: children[0] is sig, children[1]
      // is g, annotations[0] is sourceGrammar.
      return new PaspectProductionContext(children[0], children[1], annotations[0]);
    }
    public final AppTypeRep getType() {
      // Curried type of the constructor function: NamedSignature, then ProductionGraph, then the
      // String annotation, yielding BlockContext; the FunctionTypeRep records two positional
      // parameters and the annotation name sourceGrammar.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String [] {"sourceGrammar"}),new BaseTypeRep("silver:compiler:definition:env:NamedSignature")),new BaseTypeRep("silver:compiler:definition:flow:driver:ProductionGraph")),new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:core:BlockContext"));
    }
    public final String toString() { 
      return "silver:compiler:definition:core:aspectProductionContext";
    }
  }
  
  
  /**
   * Shared factory through which other code constructs this production.
   */
  public static final NodeFactory<NBlockContext> factory = new Factory();


}
