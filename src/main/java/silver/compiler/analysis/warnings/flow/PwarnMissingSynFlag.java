/*
 * Defines a tree node of type CmdArgs that wraps one CmdArgs child, rest, defines the synthesized
 * attribute warnMissingSyn as true, and forwards to rest for everything else. The child is held
 * lazily and forced on first use by getChild_rest, which caches the forced value in the same
 * field. Every instance shares the static attribute tables, which are indexed by Init constants,
 * and initProductionAttributeDefinitions fills the one synthesized slot set here. Prodleton
 * rebuilds the node from a reflected AST after checking its type, child count and annotations.
 * Factory builds the node from a child array.
 */
package silver.compiler.analysis.warnings.flow;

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

/**
 * An instance stores only its rest child; all attribute equations live in the static tables below
 * and are shared by every instance.
 */
public final class PwarnMissingSynFlag extends NCmdArgs {
  /**
   * Position of rest among the children, passed to the decorated context in evalUndecorate and
   * evalForward.
   */
  public static final int i_rest = 0;
  public static final String[] childTypes = {"silver:util:cmdargs:CmdArgs"};
  /**
   * The local-attribute tables below are all sized by this Init count, so they are zero-length
   * arrays when it is zero.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_analysis_warnings_flow_warnMissingSynFlag;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized by the nonterminal's inherited count; this file assigns none of its entries.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  /**
   * Only the warnMissingSyn slot is assigned, in initProductionAttributeDefinitions; every other
   * entry stays null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child, so length 1; the static block below allocates row 0 for rest.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  public static final Lazy[][] childTransDecSites = new Lazy[1][];
  /**
   * Runs when the class is initialized, which happens before any static method such as
   * initProductionAttributeDefinitions can run.
   */
  static
  {
    childInheritedAttributes[0] = new Lazy[num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[num_syn_attrs][];
    childTransDecSites[0] = new Lazy[num_syn_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds either an unforced thunk or, once getChild_rest has run, the forced NCmdArgs value that
   * replaced it.
   */
  private /*cached*/Object child_rest;

  /**
   * Each shorter constructor ends up here; they pass null for origin and false for
   * isUniqueInvocation when those are not given.
   */
  public PwarnMissingSynFlag(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_rest) {
    super(isUniqueInvocation);
    
    this.child_rest = c_rest;
  }
  public PwarnMissingSynFlag(final NOriginInfo origin, final Object c_rest) {
    this(origin, false, c_rest);
  }
  public PwarnMissingSynFlag(final boolean isUniqueInvocation, final Object c_rest) {
    this(null, isUniqueInvocation, c_rest);
  }
  public PwarnMissingSynFlag(final Object c_rest) {
    this(null, c_rest);
  }
  /**
   * Util.demand forces the stored value, and writing it back means later calls skip evaluation.
   * The cast throws ClassCastException if the forced child is not an NCmdArgs.
   */
  public final NCmdArgs getChild_rest() {
    final NCmdArgs result = (NCmdArgs) Util.demand(child_rest);
    child_rest = result;
    return result;
  }
  /**
   * Only index 0 exists, and any other index yields null instead of throwing.
   */
  @Override public Object getChild(final int index) {
    switch(index) {
      case 0:
        return getChild_rest();
      default:
        return null;
    }
  }
  /**
   * Returns the field without forcing it, so the caller gets a thunk or a value depending on
   * whether getChild_rest has run yet.
   */
  @Override public Object getChildLazy(final int index) {
    switch(index) {
      case 0:
        return child_rest;
      default:
        return null;
    }
  }
  /**
   * This production gives no child a decoration site, so every index returns null.
   */
  @Override public Lazy getChildDecSite(final int index) {
    switch(index) {
      default:
        return null;
    }
  }
  @Override public final int getNumberOfChildren() {
    return 1;
  }
  @Override public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @Override public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  @Override public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  @Override public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  @Override public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  /**
   * Rebuilds the node from the child's undecorated lazy form, so undecorating does not force rest.
   */
  @Override public Node evalUndecorate(final DecoratedNode context) {
    return new PwarnMissingSynFlag(context.childUndecoratedLazy(i_rest));
  }
  /**
   * Always true, so this node is always asked for a forward through evalForward.
   */
  @Override public boolean hasForward() {
    return true;
  }
  /**
   * The forward is the rest child's own term: it is taken decorated from the context and
   * undecorated back to a plain NCmdArgs node.
   */
  @Override public Node evalForward(final DecoratedNode context) {
    return (NCmdArgs) context.childDecorated(i_rest).undecorate();
  }
  @Override public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  @Override public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  @Override public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  @Override public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  @Override public String getName() {
    return "silver:compiler:analysis:warnings:flow:warnMissingSynFlag";
  }
  /**
   * Forces rest and unifies its type with CmdArgs. A failed unification throws
   * SilverInternalError, and the catch wraps it in a TraceException naming child rest. On success
   * the result is CmdArgs, whatever the child's type was.
   */
  @Override public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:util:cmdargs:CmdArgs"), Reflection.getType(getChild_rest()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(final SilverException x) {
      throw new TraceException("While constructing type of child 'rest' of production 'silver:compiler:analysis:warnings:flow:warnMissingSynFlag'", x);
    }
    return new BaseTypeRep("silver:util:cmdargs:CmdArgs");
  }
  /**
   * Stores the only equation in this file: warnMissingSyn is true in every context. Until this
   * runs, getSynthesized returns null for that index.
   */
  static void initProductionAttributeDefinitions() {
    {
      synthesizedAttributes[Init.silver_compiler_analysis_warnings_flow_warnMissingSyn__ON__silver_util_cmdargs_CmdArgs] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return true;
        }};
    }
  }
  /**
   * Reflection hook that turns an AST back into this node and reports the production's signature.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PwarnMissingSynFlag> {
    /**
     * The checks run in order: result type, child count, annotation names, then the child. The
     * first failure throws. For example, two child ASTs give "expected 1 child(ren), but got 2.".
     */
    @Override public PwarnMissingSynFlag reify(final NAST origAST, ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when the JVM runs with assertions enabled.
      assert(annotationNames.length == annotationASTs.length); //sanity check
      

      {
        final TypeRep givenType = new BaseTypeRep("silver:util:cmdargs:CmdArgs");
        if(!TypeRep.unify(resultType, givenType)) {
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found "+ givenType.toString() +" production silver:compiler:analysis:warnings:flow:warnMissingSynFlag AST.");
        }
      }

      if(childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:analysis:warnings:flow:warnMissingSynFlag expected " + 1 + " child(ren), but got " + childASTs.length + ".");
      }
      // Empty because the production takes no annotations, so any non-empty annotationNames fails
      // Arrays.equals.
      final String[] expectedAnnotationNames = new String[] {

      };
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:analysis:warnings:flow:warnMissingSynFlag expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_rest = null;
      // Reifies the child against CmdArgs using the same rules, and any failure is rethrown as
      // ChildReifyTraceException naming child rest.
      try {
        c_rest = Reflection.reify(rules, new BaseTypeRep("silver:util:cmdargs:CmdArgs"), childASTs[0]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:analysis:warnings:flow:warnMissingSynFlag", "rest", 1, 0, e);
      }

      return new PwarnMissingSynFlag(c_rest);
    }
    /**
     * Reads rest from position 0 of children. annos is not read, which matches getAnnoCount
     * returning zero.
     */
    @Override public PwarnMissingSynFlag constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object c_rest = children[counter];
      counter++;

      counter = 0;

      return new PwarnMissingSynFlag(c_rest);
    }
    @Override public String getName() {
      return "silver:compiler:analysis:warnings:flow:warnMissingSynFlag";
    }
    @Override public RTTIManager.Nonterminalton<NCmdArgs> getNonterminalton() {
      return NCmdArgs.nonterminalton;
    }
    @Override public String getTypeUnparse() {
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
      return occurs_inh;
    }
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
  public RTTIManager.Prodleton<PwarnMissingSynFlag> getProdleton() {
    return prodleton;
  }
  /**
   * Every instance returns this one shared Prodleton from getProdleton.
   */
  public static final RTTIManager.Prodleton<PwarnMissingSynFlag> prodleton = new Prodleton();
  public static final class Factory extends NodeFactory<NCmdArgs> {
    /**
     * Only children[0] is used; originCtx and annotations are not read.
     */
    @Override public final NCmdArgs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PwarnMissingSynFlag(children[0]);
    }
    @Override public final AppTypeRep getType() {
      // A one-argument function from CmdArgs to CmdArgs, built by applying the function
      // constructor to the parameter type and then to the result type.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:util:cmdargs:CmdArgs")), new BaseTypeRep("silver:util:cmdargs:CmdArgs"));
    }
    public final String toString() {
      return "silver:compiler:analysis:warnings:flow:warnMissingSynFlag";
    }
  }

  public static final NodeFactory<NCmdArgs> factory = new Factory();}
