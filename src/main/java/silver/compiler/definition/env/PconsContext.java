/*
 * Represents one cons cell of a list of type contexts as a Silver runtime node. Its children are a
 * head Context and a tail Contexts, each held as given (possibly a suspended thunk) until first
 * accessed, then replaced by the evaluated node. The static attribute tables are shared by every
 * instance and looked up by key through the getter methods. Only the contexts and freeVariables
 * synthesized attributes get definitions here, each built from the matching values of the head and
 * tail. The nested Prodleton and Factory build instances reflectively, from ASTs or from child
 * arrays.
 */
package silver.compiler.definition.env;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.type.NContext;
import silver.compiler.definition.type.PsetUnionTyVars;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;

public final class PconsContext extends NContexts {
  /**
   * Child indices used as keys into the per-child tables and the DecoratedNode child accessors;
   * they must match the order of getChild and the constructors, with h first and t second.
   */
  public static final int i_h = 0;
  public static final int i_t = 1;
  public static final String[] childTypes = {"silver:compiler:definition:type:Context", "silver:compiler:definition:env:Contexts"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_consContext;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Tables shared by all instances and indexed by attribute key; in this class only
   * synthesizedAttributes receives Lazy entries (in initProductionAttributeDefinitions), while the
   * static block only allocates the per-child sub-arrays.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * The outer dimension is 2, one slot per child, addressed by i_h and i_t.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

  /**
   * One entry per child, in i_h then i_t order.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];


  /**
   * Each child field first holds the raw constructor argument, which may be a thunk; after
   * getChild_h or getChild_t it holds the demanded node itself.
   */
  private Object h;
  private Object t;
  static {
    // Each child's tables are sized by that child's own nonterminal, so h uses the NContext counts
    // and t uses the NContexts counts; inherited tables use the inherited count, translation
    // tables the synthesized count.
    childInheritedAttributes[i_h] = new Lazy[NContext.num_inh_attrs];
    childTransInheritedAttributes[i_h] = new Lazy[NContext.num_syn_attrs][];
    childTransDecSites[i_h] = new Lazy[NContext.num_syn_attrs];
    childInheritedAttributes[i_t] = new Lazy[NContexts.num_inh_attrs];
    childTransInheritedAttributes[i_t] = new Lazy[NContexts.num_syn_attrs][];
    childTransDecSites[i_t] = new Lazy[NContexts.num_syn_attrs];
  }

  /**
   * Construct a node of type Contexts.silver:compiler:definition:env:consContext.
   * Demands of children h::Context and t::Contexts are not forced.
   * @param origin The origin info.
   * @param h The value of h::Context.
   * @param t The value of t::Contexts.
   */
  public PconsContext(final NOriginInfo origin, Object h, Object t) {
    // Delegates with isUniqueInvocation set to false.
    this(origin, false, h, t);
  }
  /**
   * Construct a node of type Contexts.silver:compiler:definition:env:consContext.
   * Demands of children h::Context and t::Contexts are not forced.
   * @param h The value of h::Context.
   * @param t The value of t::Contexts.
   */
  public PconsContext(final boolean isUniqueInvocation, Object h, Object t) {
    // Delegates with a null origin.
    this(null, isUniqueInvocation, h, t);
  }
  /**
   * Construct a node of type Contexts.silver:compiler:definition:env:consContext.
   * Demands of children h::Context and t::Contexts are not forced.
   * @param origin The origin info.
   * @param isUniqueInvocation Whether this is a unique invocation.
   * @param h The value of h::Context.
   * @param t The value of t::Contexts.
   */
  public PconsContext(final NOriginInfo origin, final boolean isUniqueInvocation, Object h, Object t) {
    super(isUniqueInvocation);
    this.h = h;
    this.t = t;
  }
  /**
   * Construct a node of type Contexts.silver:compiler:definition:env:consContext.
   * Demands of children h::Context and t::Contexts are not forced.
   * @param h The value of h::Context.
   * @param t The value of t::Contexts.
   */
  public PconsContext(Object h, Object t) {
    this(null, h, t);
  }
  /**
   * Get the first child h :: Context
   */
  public final NContext getChild_h() {
    NContext result;
    // Util.demand evaluates h if it is suspended; writing the result back means later calls skip
    // evaluation, and a value that is not an NContext fails the cast here.
    result = (NContext) Util.demand(h);
    h = result;
    return result;
  }
  /**
   * Get the second child t :: Contexts
   */
  public final NContexts getChild_t() {
    NContexts result;
    result = (NContexts) Util.demand(t);
    t = result;
    return result;
  }
  /**
   * Get child {@code index}, if it's a child.
   * @param index the index (starting from 0) of the child to get
   * @return the requested child, if it exists, otherwise null.
   */
  
  public Object getChild(int index) {
    // Index 0 gives h and 1 gives t, matching i_h and i_t; any other index, negative included,
    // returns null instead of throwing.
    switch(index) {
    case 0:
      return getChild_h();
    case 1:
      return getChild_t();
    default:
      return null;
    }
  }
  /**
   * Get a child.
   * @param index Index of the child (between 0 and {@code getNumberOfChildren()}).
   * @return The raw contents of the specified child. This may be the child itself, or a Lazy suspending the child.
   * @see common.Lazy
   */
  
  public Object getChildLazy(int index) {
    // Unlike getChild, returns the field without forcing it, so the caller may receive a thunk, or
    // the node itself once the typed getter has run.
    switch(index) {
    case 0:
      return h;
    case 1:
      return t;
    default:
      return null;
    }
  }
  
  /**
   * No child has a declaration site, so every index returns null.
   */
  public Lazy getChildDecSite(int index) {
    switch(index) {
    default: return null;
    }
  }

  /**
   * @return The number of children
   */
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  
  /**
   * Plain array lookups: an unset slot yields null, and a key outside the table length throws
   * ArrayIndexOutOfBoundsException.
   */
  public Lazy getSynthesized(int key) {
    return synthesizedAttributes[key];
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
  
  public Node evalUndecorate(DecoratedNode context) {
    // Builds an undecorated copy from the decorated node's children through childUndecoratedLazy,
    // so neither child is evaluated here.
    return new PconsContext(context.childUndecoratedLazy(i_h), context.childUndecoratedLazy(i_t));
  }
  
  /**
   * This production never forwards, so evalForward is not expected to be reached and throws if it
   * is.
   */
  public boolean hasForward() {
    return false;
  }
  
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:env:consContext erroneously claimed to forward");
  }
  
  public Lazy getForwardInheritedAttributes(int key) {
    return forwardInheritedAttributes[key];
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
    return "silver:compiler:definition:env:consContext";
  }
  

  /**
   * Checks the children's types and returns the type of this node.
   * @return The type of this expression.
   */
  public final TypeRep getType() {
    
    // Forces both children and checks that each unifies with its declared type; a failure, or any
    // SilverException raised while demanding, is wrapped in a TraceException naming the child.
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Context"), Reflection.getType(getChild_h()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'h' of production 'silver:compiler:definition:env:consContext'", e);
    }

    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:env:Contexts"), Reflection.getType(getChild_t()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:env:consContext'", e);
    }
    // Reached only if both checks pass; the node's own type is always Contexts.
    return new BaseTypeRep("silver:compiler:definition:env:Contexts");
  }

  static void initProductionAttributeDefinitions() {
    
    // The contexts attribute conses the undecorated head onto the tail's contexts value; both
    // arguments are passed lazily, so for a tail whose contexts is [c2], the result is [h, c2]
    // without forcing the tail here.
    synthesizedAttributes[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_Contexts] =
        new Lazy() {
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            return Pcons.invoke(new OriginContext((Node)(context.getNode()), null), Thunk.transformUndecorate(context.childDecoratedLazy(i_h)), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_Contexts));
          }
        };
    
    
    // The freeVariables attribute unions the head's and the tail's freeVariables through
    // setUnionTyVars; the head's key comes from the type package's Init because h is a Context,
    // not a Contexts.
    synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_Contexts] =
        new Lazy() {
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            return PsetUnionTyVars.invoke(new OriginContext((Node)(context.getNode()), null), context.childDecoratedSynthesizedLazy(i_h, silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context), context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_Contexts));
          }
        };
    
  }
  /**
   * A single factory and a single prodleton are shared by all users of this production.
   */
  public static final NodeFactory<NContexts> factory = new Factory();
  public RTTIManager.Prodleton<PconsContext> getProdleton() { return prodleton; }
  public static final RTTIManager.Prodleton<PconsContext> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PconsContext> {
    
    public PconsContext reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
      // Checks run in order: the result type must unify with Contexts, there must be exactly two
      // child ASTs, and there must be no annotations; for example, three children raise "expected
      // 2 child(ren), but got 3."
      assert annotationNames.length == annotationASTs.length;
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:Contexts");
      if(!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:consContext AST.");
    
      if(childASTs.length != 2)
        throw new SilverError("Production silver:compiler:definition:env:consContext expected 2 child(ren), but got " + childASTs.length + ".");
      String[] expectedAnnotationNames = new String[0];
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:definition:env:consContext expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    
      Object h;
      try {
        // Each child is reified against its own expected type, and a failure is rethrown with the
        // production name, child name, child count 2 and the child's index.
        h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Context"), childASTs[0]);
    
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:env:consContext", "h", 2, 0, e);
      }   Object t;
      try {
        t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:Contexts"), childASTs[1]);
    
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:env:consContext", "t", 2, 1, e);
      }  
      return new PconsContext(h, t);
    }
    
    public PconsContext constructDirect(Object[] children, Object[] annos) {
      // Takes children positionally with no type or count checks; annos is ignored since the
      // production declares no annotations.
      int counter = 0;
      Object h = children[counter];
      counter += 1;
      Object t = children[counter];
      counter += 1;
      
      counter = 0;
      return new PconsContext(h, t);
    }
    
    public String getName() { return "silver:compiler:definition:env:consContext"; }
    public RTTIManager.Nonterminalton<NContexts> getNonterminalton() { return NContexts.nonterminalton; }
    public String getTypeUnparse() { return "top::Contexts ::= h::Context t::Contexts "; } 
    public int getChildCount() { return 2; }
    public int getAnnoCount() { return 0; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
    
  }

  public static final class Factory extends NodeFactory<NContexts> {
    public final NContexts invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children pass through unforced; originCtx and annotations are not used.
      return new PconsContext(children[0], children[1]);
    }
    public final AppTypeRep getType() {
      // The curried function type Context -> Contexts -> Contexts: a two-argument function type
      // applied first to each argument type, then to the result type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Context")), new BaseTypeRep("silver:compiler:definition:env:Contexts")), new BaseTypeRep("silver:compiler:definition:env:Contexts"));
    }
    public final String toString() { return "silver:compiler:definition:env:consContext"; }
  }
  
}
