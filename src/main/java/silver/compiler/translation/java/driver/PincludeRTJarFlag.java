/*
 * Defines a command-line argument node that records one string and otherwise behaves like the
 * argument list that follows it. Its only attribute definition sets includeRTJars to s consed onto
 * the includeRTJars of the forward. The forward is just rest, undecorated, so any other attribute
 * is read from rest. Prodleton rebuilds the node from an AST after checking the result type, child
 * count and annotations. The constructors, constructDirect and Factory all end in the same
 * two-child constructor. initProductionAttributeDefinitions and the static block fill the shared
 * tables that the getters index into.
 */
package silver.compiler.translation.java.driver;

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
import common.Thunk;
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
import silver.core.Pcons;
import silver.util.cmdargs.NCmdArgs;

public final class PincludeRTJarFlag extends silver.util.cmdargs.NCmdArgs {
  
  /**
   * Runtime reflection hook that rebuilds this production from a generic AST and reports its
   * shape: two children and no annotations.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PincludeRTJarFlag> {
    public Prodleton() { super(); }
  
    // Production representing "silver:compiler:translation:java:driver:includeRTJarFlag"
    @Override
    public PincludeRTJarFlag reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] _annotationNames, final NAST[] annotationASTs) {
  
      // The names and ASTs of annotations are paired by position, so both arrays must have the
      // same length.
      assert(_annotationNames.length == annotationASTs.length);
  
      {
        final TypeRep givenType = new BaseTypeRep("silver:util:cmdargs:CmdArgs");
        // Fails early when the caller asks for a type that does not unify with CmdArgs, before any
        // child is touched.
        if (!TypeRep.unify(resultType, givenType)) {
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:translation:java:driver:includeRTJarFlag AST.");
        }
      }
      // Exactly two child ASTs, s and then rest, are accepted; any other count is rejected before
      // reification.
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:translation:java:driver:includeRTJarFlag expected 2 child(ren), but got " + childASTs.length + ".");
      }
  
      { // Check we have the right (no) annotations
        final String[] expectedAnnotationNames = new String[] {  };
        // The expected list is empty, so any annotation at all makes this check fail.
        if (!Arrays.equals(_annotationNames, expectedAnnotationNames)) {
          throw new SilverError("Production silver:compiler:translation:java:driver:includeRTJarFlag expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(_annotationNames, "none") + ".");
        }
      }
  
      // Reify children:
      final Object c_s;
      final Object c_rest;
      // Each child is reified against its own declared type. A failure is wrapped with the child's
      // name, the child count of 2 and its position, so the error says which child was bad.
      try {
        c_s = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch(final SilverException __e) {
        throw new ChildReifyTraceException("silver:compiler:translation:java:driver:includeRTJarFlag", "s", 2, 0, __e);
      }
      try {
        c_rest = Reflection.reify(rules, new BaseTypeRep("silver:util:cmdargs:CmdArgs"), childASTs[1]);
      } catch(final SilverException __e) {
        throw new ChildReifyTraceException("silver:compiler:translation:java:driver:includeRTJarFlag", "rest", 2, 1, __e);
      }
  
      return new PincludeRTJarFlag(c_s, c_rest);
    }
  
    @Override
    public PincludeRTJarFlag constructDirect(final Object[] children, final Object[] annos) {
      // Reads the children in order: position 0 is s and position 1 is rest.
      int counter = 0;
      final Object c_s = children[counter];
      counter++;
      final Object c_rest = children[counter];
      counter++;
      counter = 0;
      return new PincludeRTJarFlag(c_s, c_rest);
    }
    
    @Override
    public String getName() {
      return "silver:compiler:translation:java:driver:includeRTJarFlag";
    }
  
    @Override
    public RTTIManager.Nonterminalton<NCmdArgs> getNonterminalton()
    { return silver.util.cmdargs.NCmdArgs.nonterminalton; }
  	  
    @Override
    public String getTypeUnparse() {
      return "top::CmdArgs ::= s::String rest::CmdArgs ";
    }
    
    @Override
    public int getChildCount() { return 2; }
  
    @Override
    public int getAnnoCount() { return 0; }
  
    public String[] getOccursInh()
    { return PincludeRTJarFlag.occurs_inh; }
  
    @Override
    public String[] getChildTypes() {
      return PincludeRTJarFlag.childTypes;
    }
  
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PincludeRTJarFlag.childInheritedAttributes;
    }
  
  }
  
  /**
   * Shared single instance returned by getProdleton for every node of this production.
   */
  public final static RTTIManager.Prodleton<PincludeRTJarFlag> prodleton = new Prodleton();
  
  @Override
  public RTTIManager.Prodleton<PincludeRTJarFlag> getProdleton()
  { return prodleton; }
  public static final int i_s = 0;
  public static final int i_rest = 1;
  /**
   * Order matches i_s and i_rest. The String child s has null here because it is not a
   * nonterminal; only rest names CmdArgs.
   */
  public final static String[] childTypes = new String[] { null, "silver:util:cmdargs:CmdArgs" };
  public final static int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_driver_includeRTJarFlag;
  public final static String[] occurs_local = new String[PincludeRTJarFlag.num_local_attrs];
  public final static Lazy[] forwardInheritedAttributes = new Lazy[NCmdArgs.num_inh_attrs];
    public final static Lazy[] synthesizedAttributes = new Lazy[NCmdArgs.num_syn_attrs];
  public final static Lazy[][] childInheritedAttributes = new Lazy[2][];
  public final static Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public final static Lazy[][] childTransDecSites = new Lazy[2][];
  public final static Lazy[] localAttributes = new Lazy[PincludeRTJarFlag.num_local_attrs];
  public final static Lazy[] localDecSites = new Lazy[PincludeRTJarFlag.num_local_attrs];
  public final static boolean[] localIsForward = new boolean[PincludeRTJarFlag.num_local_attrs];
  public final static Lazy[][] localInheritedAttributes = new Lazy[PincludeRTJarFlag.num_local_attrs][];
  public final static Lazy[][][] localTransInheritedAttributes = new Lazy[PincludeRTJarFlag.num_local_attrs][][];
  public final static Lazy[][] localTransDecSites = new Lazy[PincludeRTJarFlag.num_local_attrs][];
  /**
   * One entry per child, in child order; both s and rest have -1.
   */
  public final static int[] childInhContextTypeVars = new int[] { -1, -1 };
  
  
  public final static int[] localInhContextTypeVars = new int[PincludeRTJarFlag.num_local_attrs];
  
  // Constructors:
  public PincludeRTJarFlag(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_s, final Object c_rest) {
    
    super(isUniqueInvocation);
    this.child_s = c_s;
    this.child_rest = c_rest;
  }
  
  public PincludeRTJarFlag(final NOriginInfo origin, final Object c_s, final Object c_rest) {
    this(origin, false, c_s, c_rest);
  }
  
  public PincludeRTJarFlag(final boolean isUniqueInvocation, final Object c_s, final Object c_rest) {
    this(null, isUniqueInvocation, c_s, c_rest);
  }
  
  public PincludeRTJarFlag(final Object c_s, final Object c_rest) {
    this(null, c_s, c_rest);
  }
  
  // Accessors for children:
  private Object child_s;
  public final StringCatter getChild_s() {
    // Forces s and caches the forced value in the field, so the thunk is evaluated at most once
    // through this accessor.
    final StringCatter tmp_child_s = (StringCatter) Util.demand(this.child_s);
    this.child_s = tmp_child_s;
    return tmp_child_s;
  }
  
  
  private Object child_rest;
  public final NCmdArgs getChild_rest() {
    // Same force-and-cache pattern as getChild_s, for rest; the cast fails if the forced value is
    // not an NCmdArgs.
    final NCmdArgs tmp_child_rest = (NCmdArgs) Util.demand(this.child_rest);
    this.child_rest = tmp_child_rest;
    return tmp_child_rest;
  }
  
  
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0: return this.getChild_s();
    case 1: return this.getChild_rest();
    default: return null;
    }
  }
  
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return this.child_s;
    case 1: return this.child_rest;
    default: return null;
    }
  }
  
  
  @Override
  public Lazy getChildDecSite(final int index) {
    // No case is listed, so neither child has a declaration site and null is always returned.
    switch(index) {
    default: return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  
  
  @Override
  public Lazy getSynthesized(final int index) {
    return PincludeRTJarFlag.synthesizedAttributes[index];
  }
  
  
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PincludeRTJarFlag.localInheritedAttributes[key];
  }
  
  
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PincludeRTJarFlag.childInheritedAttributes[key];
  }
  
  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return PincludeRTJarFlag.localTransInheritedAttributes[key];
  }
  
  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return PincludeRTJarFlag.childTransInheritedAttributes[key];
  }
  
  @Override
  public Lazy[] getLocalTransDecSites(final int key) {
    return PincludeRTJarFlag.localTransDecSites[key];
  }
  @Override
  public Lazy[] getChildTransDecSites(final int key) {
    return PincludeRTJarFlag.childTransDecSites[key];
  }
  
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Keeps s exactly as stored, whether forced or not, and replaces rest with the context's
    // undecorated form of that child.
    return new PincludeRTJarFlag(child_s, context.childUndecoratedLazy(i_rest));
  }
  
  @Override
  public boolean hasForward() {
    return true;
  }

  @Override
  public Node evalForward(final common.DecoratedNode context) {
    // The forward is rest itself with its decoration dropped, so attributes not defined by this
    // production come from rest.
    return (NCmdArgs) context.childDecorated(i_rest).undecorate();
  }
  
  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return PincludeRTJarFlag.forwardInheritedAttributes[index];
  }
  
  @Override
  public Lazy getLocal(final int key) {
    return PincludeRTJarFlag.localAttributes[key];
  }
  @Override
  public Lazy getLocalDecSite(final int key) {
    return PincludeRTJarFlag.localDecSites[key];
  }
  
  @Override
  public boolean getLocalIsForward(final int key) {
    return PincludeRTJarFlag.localIsForward[key];
  }
  
  
  
  @Override
  public final int getNumberOfLocalAttrs() {
    return PincludeRTJarFlag.num_local_attrs;
  }
  
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PincludeRTJarFlag.occurs_local[index];
  }
  
  @Override
  public String getName() {
    return "silver:compiler:translation:java:driver:includeRTJarFlag";
  }
  
  @Override public final TypeRep getType() {
    try {
      // Forcing each child and unifying its type checks that s is a String and rest a CmdArgs. A
      // mismatch is turned into a TraceException naming the child.
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_s())))
        throw new SilverInternalError("Unification failed.");
    }
    catch(final SilverException __e) {
      throw new TraceException("While constructing type of child 's' of production 'silver:compiler:translation:java:driver:includeRTJarFlag'", __e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:util:cmdargs:CmdArgs"), Reflection.getType(this.getChild_rest())))
        throw new SilverInternalError("Unification failed.");
    }
    catch(final SilverException __e) {
      throw new TraceException("While constructing type of child 'rest' of production 'silver:compiler:translation:java:driver:includeRTJarFlag'", __e);
    }
    return new BaseTypeRep("silver:util:cmdargs:CmdArgs");
  }
  
  static void initProductionAttributeDefinitions() {
    // Only includeRTJars is defined here; the slot is chosen by its Init index within the CmdArgs
    // synthesized table.
    PincludeRTJarFlag.synthesizedAttributes[Init.silver_compiler_translation_java_driver_includeRTJars__ON__silver_util_cmdargs_CmdArgs] = new Lazy() { 
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Conses s, passed lazily, onto the forward's includeRTJars. The tail is a Thunk, so the
        // forward is decorated only when the list tail is demanded. For example,
        // includeRTJarFlag("x", includeRTJarFlag("y", r)) yields x, then y, then the includeRTJars
        // of r.
        return Pcons.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(i_s),new Thunk(new Thunk.Evaluable() { public final Object eval() { return context.forward().synthesized(Init.silver_compiler_translation_java_driver_includeRTJars__ON__silver_util_cmdargs_CmdArgs); } }));
      }
    };
  }
  static {
    // Only child 1, rest, gets inherited and translation tables; slot 0 stays null because s is a
    // String.
    PincludeRTJarFlag.childInheritedAttributes[1] = new Lazy[NCmdArgs.num_inh_attrs];
    PincludeRTJarFlag.childTransInheritedAttributes[1] = new Lazy[NCmdArgs.num_syn_attrs][];
    PincludeRTJarFlag.childTransDecSites[1] = new Lazy[NCmdArgs.num_syn_attrs];
    
  };
  public static final NodeFactory<NCmdArgs> factory = new Factory();
  
  public final static class Factory extends NodeFactory<NCmdArgs> {
    
    public Factory() { super(); }
    
    @Override
    public final NCmdArgs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Reads children by position, with s first and rest second; originCtx and annotations are
      // not used.
      return new PincludeRTJarFlag(children[0], children[1]);
    }
    
    @Override
    public final AppTypeRep getType() {
      // Built as a two-argument function type applied to String and then CmdArgs for the
      // parameters, with CmdArgs as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }),new BaseTypeRep("String")),new BaseTypeRep("silver:util:cmdargs:CmdArgs")),new BaseTypeRep("silver:util:cmdargs:CmdArgs"));
    }
    
    @Override
    public final String toString() {
      return "silver:compiler:translation:java:driver:includeRTJarFlag";
    }
  }
}
