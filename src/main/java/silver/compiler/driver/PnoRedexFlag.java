/*
 * Builds a CmdArgs node whose noRedex attribute is true and whose single child, rest, carries the
 * remaining arguments. Each instance forwards to that child in undecorated form, so any attribute
 * not defined here is answered by the rest of the list. Attribute definitions sit in static Lazy
 * tables common to all instances and reached through the getter overrides;
 * initProductionAttributeDefinitions installs the noRedex definition. The nested Prodleton
 * reconstructs nodes from an AST or a child array, and Factory offers the production as a function
 * value of one argument.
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

public final class PnoRedexFlag extends NCmdArgs {
  /**
   * Position of the lone child; getChild, getChildLazy and evalUndecorate all rely on it being 0.
   */
  public static final int i_rest = 0;
  public static final String[] childTypes = {"silver:util:cmdargs:CmdArgs"};

  
  /**
   * Count from Init that sizes all the local* arrays, so they are indexed by the same local
   * attribute number.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_noRedexFlag;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Static and shared across instances: slot i holds the definition of CmdArgs attribute i, and it
   * stays null until something installs one.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NCmdArgs.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NCmdArgs.num_syn_attrs];
  /**
   * The outer length of 1 is one entry per child; the static block allocates the inner arrays.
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
   * Holds a single entry because there is one child.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Sizes the rest child's tables by the CmdArgs inherited and synthesized counts, so any valid
    // attribute index can be looked up.
    childInheritedAttributes[i_rest] = new Lazy[NCmdArgs.num_inh_attrs];
    childTransInheritedAttributes[i_rest] = new Lazy[NCmdArgs.num_syn_attrs][];
    childTransDecSites[i_rest] = new Lazy[NCmdArgs.num_syn_attrs];
  }
  /**
   * May hold a thunk or an evaluated NCmdArgs; the first getChild_rest call swaps in the evaluated
   * value.
   */
  private Object rest;
  /**
   * origin is not stored; the other constructors default it to null and isUniqueInvocation
   * to false.
   */
  public PnoRedexFlag(final NOriginInfo origin, final boolean isUniqueInvocation, final Object rest) {
    super(isUniqueInvocation);
    this.rest = rest;

  }
  public PnoRedexFlag(final NOriginInfo origin, final Object rest) {
    this(origin, false, rest);
    
  }
  public PnoRedexFlag(final boolean isUniqueInvocation, final Object rest) {
    this(null, isUniqueInvocation, rest);
    
  }
  public PnoRedexFlag(final Object rest) {
    this(null, rest);
    
  }
  
  /**
   * Demands rest and caches the value in the field, so later calls return it without evaluating
   * again; a value that is not an NCmdArgs fails the cast with ClassCastException.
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
   * Returns rest without forcing it, so a caller can pass the child along lazily.
   */
  @Override public Object getChildLazy(int index) {
    switch(index) {
      case 0 : return rest;
      default: return null;
    }
  }
  
  /**
   * No child has a decoration site, so the answer is null for any index.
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
   * Reads the shared table without a bounds check: an index past NCmdArgs.num_syn_attrs throws,
   * and an undefined attribute gives null.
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
   * Copies the child lazily from the decorated context, so undecorating does not force it.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PnoRedexFlag(context.childUndecoratedLazy(i_rest));
  }

  
  @Override
  public boolean hasForward() {
    return true;
  }
  @Override
  public Node evalForward(final DecoratedNode context$decNode) {
    // The forward target is the rest child decorated under this context and then undecorated
    // again.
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
    return "silver:compiler:driver:noRedexFlag";
  }
  
  /**
   * Forces rest, then requires its runtime type to unify with CmdArgs, raising SilverInternalError
   * otherwise; a SilverException from this check becomes a TraceException that names child rest.
   */
  @Override
  public final TypeRep getType() {
    try {
      
      if(!TypeRep.unify(new BaseTypeRep("silver:util:cmdargs:CmdArgs"), Reflection.getType(this.getChild_rest())))
        throw new SilverInternalError("Unification failed.");
      
    } catch(SilverException e$) {
      throw new TraceException("While constructing type of child 'rest' of production 'silver:compiler:driver:noRedexFlag'", e$);
    }
    return new BaseTypeRep("silver:util:cmdargs:CmdArgs");
  }
  
  
  
  /**
   * The noRedex slot of synthesizedAttributes is null until this method runs.
   */
  static void initProductionAttributeDefinitions() {
    
    // this flag turns the noRedex attribute on
    synthesizedAttributes[Init.silver_compiler_driver_noRedex__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
      
      // A constant true, independent of the child and of any inherited attribute.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return true;
      }
    };
    
  }
  
  /**
   * Shared runtime descriptor that reflection uses to rebuild this production.
   */
  public static final RTTIManager.Prodleton<PnoRedexFlag> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PnoRedexFlag> {
    /**
     * Validates in order: the result type unifies with CmdArgs, exactly one child AST is given,
     * and no annotations are present; any failure throws SilverError. With zero child ASTs the
     * message ends "but got 0." The child is reified only after all three pass.
     */
    @Override
    public PnoRedexFlag reify(final NAST origAST, final ConsCell rules, final TypeRep resultType,
             final NAST[] childASTs,
             final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:util:cmdargs:CmdArgs");
      if(!TypeRep.unify(resultType, givenType)){
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:noRedexFlag AST.");
      }
      
      if(childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:driver:noRedexFlag expected 1 child(ren), but got " + childASTs.length + ".");
      }
      
      // No annotations are expected, so any non-empty annotationNames fails Arrays.equals.
      final String[] expectedAnnotationNames = new String[]{ };
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:driver:noRedexFlag expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      
      Object rest = null;
      // Errors from reifying the child are rewrapped in ChildReifyTraceException with this
      // production's name and child rest, which locates the failure.
      try {
        rest = Reflection.reify(rules, new BaseTypeRep("silver:util:cmdargs:CmdArgs"), childASTs[0]);
      } catch(SilverException e$) {
        throw new ChildReifyTraceException("silver:compiler:driver:noRedexFlag", "rest", 1, 0, e$);
      }
      return new PnoRedexFlag(rest);
    }
    
    
    /**
     * Reads only children[0] and ignores annos.
     */
    @Override
    public PnoRedexFlag constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object rest = children[counter];
      counter++;
      counter = 0;
      return new PnoRedexFlag(rest);
    }
    
    
    @Override
    public String getName() {
      return "silver:compiler:driver:noRedexFlag";
    }
    
    @Override
    public RTTIManager.Nonterminalton<NCmdArgs> getNonterminalton() {
      return NCmdArgs.nonterminalton;
    }
    
    @Override
    public String getTypeUnparse() {
      // Signature text: CmdArgs built from one CmdArgs child named rest.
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
      return PnoRedexFlag.occurs_inh;
    }
    
    
    @Override
    public String[] getChildTypes() {
      return PnoRedexFlag.childTypes;
    }
    
    
    /**
     * Hands out the shared array itself, so a caller that mutates it affects every instance.
     */
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PnoRedexFlag.childInheritedAttributes;
    }
    
    
  }

  @Override
  public RTTIManager.Prodleton<PnoRedexFlag> getProdleton() {
    return prodleton;
  }

  
  public static final NodeFactory<NCmdArgs> factory = new Factory();

  
  public static final class Factory extends NodeFactory<NCmdArgs> {
    /**
     * Uses children[0] only; the origin context and annotations play no part.
     */
    @Override
    public final NCmdArgs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PnoRedexFlag(children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // One-parameter function type with no named parameters, applied to CmdArgs as parameter and
      // CmdArgs as result, matching getTypeUnparse.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:util:cmdargs:CmdArgs")), new BaseTypeRep("silver:util:cmdargs:CmdArgs"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:driver:noRedexFlag";
    }
  }

}
