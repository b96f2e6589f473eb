/*
 * Builds a CmdArgs node that sets its noOrigins attribute to true and holds the remaining
 * arguments in its single child, rest. Every instance forwards to that child, undecorated, so
 * attributes this production does not define come from the rest of the argument list. Attribute
 * definitions live in static Lazy tables that all instances share and that the getter overrides
 * read; initProductionAttributeDefinitions fills the noOrigins slot. The nested Prodleton rebuilds
 * nodes from an AST or from a child array, and Factory exposes the production as a one-argument
 * function value.
 */
package silver.compiler.driver;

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
import silver.util.cmdargs.NCmdArgs;

public final class PnoOriginsFlag extends NCmdArgs {
  /**
   * Position of the only child in the per-child tables and in childUndecoratedLazy; getChild and
   * getChildLazy hard-code the same position 0.
   */
  public static final int i_rest = 0;
  public static final String[] childTypes = {"silver:util:cmdargs:CmdArgs"};

  
  /**
   * Taken from Init, this count sizes every local* table below, so those arrays share one index
   * space keyed by local attribute number.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_noOriginsFlag;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Shared by every instance: each slot holds the Lazy that defines one CmdArgs attribute, indexed
   * by attribute number, and a slot nothing has filled stays null.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NCmdArgs.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NCmdArgs.num_syn_attrs];
  /**
   * The outer length of 1 matches the single child; the inner arrays are allocated in the static
   * block.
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
   * One entry per child, matching the lone child at index 0.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Sizes the child's tables by the CmdArgs inherited and synthesized counts, so a lookup by any
    // CmdArgs attribute index stays in range.
    childInheritedAttributes[i_rest] = new Lazy[NCmdArgs.num_inh_attrs];
    childTransInheritedAttributes[i_rest] = new Lazy[NCmdArgs.num_syn_attrs][];
    childTransDecSites[i_rest] = new Lazy[NCmdArgs.num_syn_attrs];
  }
  /**
   * Holds either an evaluated NCmdArgs or a thunk for one; getChild_rest replaces the thunk with
   * its value on first demand.
   */
  private Object rest;
  /**
   * origin is accepted but not stored; the shorter constructors pass null or false for the
   * omitted arguments.
   */
  public PnoOriginsFlag(final NOriginInfo origin, final boolean isUniqueInvocation, final Object rest) {
    super(isUniqueInvocation);
    this.rest = rest;

  }
  public PnoOriginsFlag(final NOriginInfo origin, final Object rest) {
    this(origin, false, rest);
    
  }
  public PnoOriginsFlag(final boolean isUniqueInvocation, final Object rest) {
    this(null, isUniqueInvocation, rest);
    
  }
  public PnoOriginsFlag(final Object rest) {
    this(null, rest);
    
  }
  
  /**
   * Forces rest through Util.demand and stores the value back, so later calls do not evaluate it
   * again; the cast throws ClassCastException if the demanded value is not an NCmdArgs.
   */
  public final NCmdArgs getChild_rest() {
    final NCmdArgs result = (NCmdArgs) Util.demand(rest); 
    rest = result; return result;
  }
  @Override public Object getChild(int index) {
    switch(index) {
      case 0 : return getChild_rest();
      default: return null;
    }
  }
  /**
   * Unlike getChild, this returns rest as stored, possibly still unevaluated, so the caller can
   * defer forcing it.
   */
  @Override public Object getChildLazy(int index) {
    switch(index) {
      case 0 : return rest;
      default: return null;
    }
  }
  
  /**
   * No child has a decoration site here, so every index yields null.
   */
  @Override public Lazy getChildDecSite(int index) {
    switch(index) {
      default: return null;
    }
  }
  
  @Override public final int getNumberOfChildren() {
    return 1;
  }
  /**
   * Indexes the shared table directly: an index outside NCmdArgs.num_syn_attrs throws
   * ArrayIndexOutOfBoundsException, and an attribute with no definition yields null.
   */
  @Override public Lazy getSynthesized(int index) {
    return synthesizedAttributes[index];
  }
  @Override public Lazy[] getLocalInheritedAttributes(int key) {
    return localInheritedAttributes[key];
  }
  @Override public Lazy[] getChildInheritedAttributes(int key) {
    return childInheritedAttributes[key];
  }
  @Override public Lazy[][] getLocalTransInheritedAttributes(int key) {
    return localTransInheritedAttributes[key];
  }
  @Override public Lazy[][] getChildTransInheritedAttributes(int key) {
    return childTransInheritedAttributes[key];
  }
  @Override public Lazy[] getLocalTransDecSites(int key) {
    return localTransDecSites[key];
  }
  @Override public Lazy[] getChildTransDecSites(int key) {
    return childTransDecSites[key];
  }
  
  /**
   * Rebuilds a plain copy from the decorated node's child, passed lazily so the child is not
   * forced here.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PnoOriginsFlag(context.childUndecoratedLazy(i_rest));
  }

  
  @Override
  public boolean hasForward() {
    return true;
  }
  /**
   * The forward target is the rest child as decorated under this context, then stripped back to a
   * plain node.
   */
  @Override
  public Node evalForward(final DecoratedNode context$decNode) {
    return (silver.util.cmdargs.NCmdArgs) context$decNode.childDecorated(0).undecorate();
  }
  @Override
  public Lazy getForwardInheritedAttributes(int index) {
    return forwardInheritedAttributes[index];
  }
  @Override
  public Lazy getLocal(int key) {
    return localAttributes[key];
  }
  @Override
  public Lazy getLocalDecSite(int key) {
    return localDecSites[key];
  }
  
  @Override
  public boolean getLocalIsForward(int key) {
    return localIsForward[key];
  }
  
  
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  @Override
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }
  
  @Override
  public String getName() {
    return "silver:compiler:driver:noOriginsFlag";
  }
  
  /**
   * Demanding the child forces the lazy rest; if its runtime type does not unify with CmdArgs a
   * SilverInternalError is raised, and SilverExceptions from the check are rewrapped as a
   * TraceException naming child rest.
   */
  @Override
  public final TypeRep getType() {
    try {
      
      if(!TypeRep.unify(new BaseTypeRep("silver:util:cmdargs:CmdArgs"), Reflection.getType(this.getChild_rest())))
        throw new SilverInternalError("Unification failed.");
      
    } catch(SilverException e$) {
      throw new TraceException("While constructing type of child 'rest' of production 'silver:compiler:driver:noOriginsFlag'", e$);
    }
    return new BaseTypeRep("silver:util:cmdargs:CmdArgs");
  }
  
  
  
  /**
   * Until this runs, the noOrigins slot in synthesizedAttributes stays null.
   */
  static void initProductionAttributeDefinitions() {
    
    // this flag turns the noOrigins attribute on
    synthesizedAttributes[Init.silver_compiler_driver_noOrigins__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      
      // The value is constant, so it depends on neither the child nor any inherited attribute.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return true;
      }
    };
    
  }
  
  /**
   * Singleton runtime descriptor that lets reflection rebuild this production from an AST or from
   * a child array.
   */
  public static final RTTIManager.Prodleton<PnoOriginsFlag> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PnoOriginsFlag> {
    /**
     * Checks run in order: the result type must unify with CmdArgs, there must be exactly one
     * child AST, and the annotation list must be empty; each failure throws SilverError naming the
     * production. For example, two child ASTs give "expected 1 child(ren), but got 2." Only then
     * is the child reified.
     */
    @Override
    public PnoOriginsFlag reify(final NAST origAST, final ConsCell rules, final TypeRep resultType,
             final NAST[] childASTs,
             final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:util:cmdargs:CmdArgs");
      if(!TypeRep.unify(resultType, givenType)){
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:noOriginsFlag AST.");
      }
      
      if(childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:driver:noOriginsFlag expected 1 child(ren), but got " + childASTs.length + ".");
      }
      
      // Empty because the production takes no annotations, so Arrays.equals passes only when
      // annotationNames is empty too.
      final String[] expectedAnnotationNames = new String[]{ };
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:driver:noOriginsFlag expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      
      Object rest = null;
      // A failure inside the child is rewrapped in ChildReifyTraceException naming this production
      // and child rest, which shows where in the AST reification broke.
      try {
        rest = Reflection.reify(rules, new BaseTypeRep("silver:util:cmdargs:CmdArgs"), childASTs[0]);
      } catch(SilverException e$) {
        throw new ChildReifyTraceException("silver:compiler:driver:noOriginsFlag", "rest", 1, 0, e$);
      }
      return new PnoOriginsFlag(rest);
    }
    
    
    /**
     * Takes the only child from children[0]; annos is not consulted.
     */
    @Override
    public PnoOriginsFlag constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object rest = children[counter];
      counter++;
      counter = 0;
      return new PnoOriginsFlag(rest);
    }
    
    
    @Override
    public String getName() {
      return "silver:compiler:driver:noOriginsFlag";
    }
    
    @Override
    public RTTIManager.Nonterminalton<NCmdArgs> getNonterminalton() {
      return NCmdArgs.nonterminalton;
    }
    
    @Override
    public String getTypeUnparse() {
      // Signature text: one CmdArgs child named rest, producing CmdArgs.
      return "top::CmdArgs ::= rest::CmdArgs ";
    }
    
    @Override
    public int getChildCount() {
      return 1;
    }
    
    @Override
    public int getAnnoCount() {
      return 0;
    }
    
    public String[] getOccursInh() {
      return PnoOriginsFlag.occurs_inh;
    }
    
    
    @Override
    public String[] getChildTypes() {
      return PnoOriginsFlag.childTypes;
    }
    
    
    /**
     * Returns the shared table itself, so writes through this array change what every instance
     * reads.
     */
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PnoOriginsFlag.childInheritedAttributes;
    }
    
    
  }

  @Override
  public RTTIManager.Prodleton<PnoOriginsFlag> getProdleton() {
    return prodleton;
  }

  
  public static final NodeFactory<NCmdArgs> factory = new Factory();

  
  public static final class Factory extends NodeFactory<NCmdArgs> {
    /**
     * Builds from children[0] alone; originCtx and annotations are not used.
     */
    @Override
    public final NCmdArgs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PnoOriginsFlag(children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Function type for one parameter and no named parameters, applied to CmdArgs for the
      // parameter and CmdArgs for the result, the same shape as getTypeUnparse.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:util:cmdargs:CmdArgs")), new BaseTypeRep("silver:util:cmdargs:CmdArgs"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:driver:noOriginsFlag";
    }
  }

}
