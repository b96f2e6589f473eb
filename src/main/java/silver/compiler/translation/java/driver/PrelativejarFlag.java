/*
 * Represents a command-line argument node that marks the relative-jar option and otherwise stands
 * in for the argument list it wraps. It holds one child, the remaining arguments, stored as a
 * possibly unevaluated value that getChild_rest forces and caches. When decorated, the node
 * forwards to its undecorated child, so attributes it does not define itself are supplied by that
 * child. initProductionAttributeDefinitions installs a synthesized relativeJar value of true. The
 * static attribute tables are shared by every instance and indexed by numbers from Init, and the
 * nested Prodleton and Factory build nodes either from reflected ASTs or from plain child arrays.
 */
package silver.compiler.translation.java.driver;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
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

public final class PrelativejarFlag extends NCmdArgs {
  /**
   * Index of the single child, used by evalUndecorate and evalForward to reach it through the
   * decorated node.
   */
  public static final int i_rest = 0;

  /**
   * Child type names in index order, with one entry for the rest child.
   */
  public static final String[] childTypes = {
    "silver:util:cmdargs:CmdArgs"};

  /**
   * Sizes every local-attribute table below, so all of them share the same index range.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_driver_relativejarFlag;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are static and shared by all nodes of this production; num_inh_attrs and
   * num_syn_attrs are not declared here, so they come from the superclass, and unset slots stay
   * null.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * The outer dimension is 1 because the production has exactly one child; the inner arrays are
   * allocated in the static block.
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
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Allocates the per-child arrays for slot 0, matching i_rest, so that definitions can be
    // stored into them by attribute index.
    childInheritedAttributes[0] = new Lazy[num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[num_syn_attrs][];
    childTransDecSites[0] = new Lazy[num_syn_attrs];
  }

  /**
   * Holds either an unevaluated thunk or the computed NCmdArgs; getChild_rest overwrites it with
   * the forced value.
   */
  private Object rest;

  /**
   * Construct a node of type silver:compiler:translation:java:driver:relativejarFlag.
   *
   * @param origin The origin information of this node.
   * @param isUniqueInvocation Passed on to the superclass constructor.
   * @param rest Child rest::CmdArgs
   */
  public PrelativejarFlag(final NOriginInfo origin, final boolean isUniqueInvocation, final Object rest) {
    // The origin argument is not stored by this constructor; only the uniqueness flag and the
    // child are kept.
    super(isUniqueInvocation);
    this.rest = rest;
  }

  public PrelativejarFlag(final NOriginInfo origin, final Object rest) {
    this(origin, false, rest);
  }

  public PrelativejarFlag(final boolean isUniqueInvocation, final Object rest) {
    this(null, isUniqueInvocation, rest);
  }

  public PrelativejarFlag(final Object rest) {
    this(null, rest);
  }


  public final NCmdArgs getChild_rest() {
    // Util.demand evaluates a thunk, and writing the result back to the field means later calls
    // skip that evaluation; a value that is not an NCmdArgs fails at the cast.
    final NCmdArgs result = (NCmdArgs) Util.demand(rest);
    rest = result;
    return result;
  }


  @Override
  public Object getChild(final int index) {
    // Only index 0 is valid; any other index yields null rather than an exception.
    switch (index) {
      case 0:
        return this.getChild_rest();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        // Unlike getChild, this returns the stored field as is, which may still be unevaluated.
        return rest;
      default:
        return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // No child has a declaration site here, so every index yields null.
    switch (index) {
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // Plain array lookup: an index with no definition returns null, and an index past
    // num_syn_attrs throws ArrayIndexOutOfBoundsException.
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
  public common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  @Override
  public common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode thisDecorated) {
    // Builds a fresh node from the child's undecorated value, so no decoration and no origin carry
    // over.
    return new PrelativejarFlag(thisDecorated.childUndecoratedLazy(i_rest));
  }

  @Override
  public boolean hasForward() {
    // Returning true makes the runtime call evalForward for attributes this production does not
    // define.
    return true;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // The forward target is the rest child itself: it is decorated through the context, then
    // undecorated, so queries that fall through here are answered by the rest of the argument
    // list.
    return (NCmdArgs) (context.childDecorated(i_rest).undecorate());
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

  @Override
  public String getName() {
    return "silver:compiler:translation:java:driver:relativejarFlag";
  }

  @Override
  public final TypeRep getType() {
    try {
      // Forces the child and checks that its runtime type unifies with CmdArgs; an internal
      // failure is rethrown as a TraceException that names child rest.
      if (!TypeRep.unify(new BaseTypeRep("silver:util:cmdargs:CmdArgs"), Reflection.getType(this.getChild_rest()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'rest' of production 'silver:compiler:translation:java:driver:relativejarFlag'", e);
    }
    return new BaseTypeRep("silver:util:cmdargs:CmdArgs");
  }

  static void initProductionAttributeDefinitions() {
    // relativeJar is defined only here, as the constant true, so it holds for any argument list
    // headed by this node.
    synthesizedAttributes[Init.silver_compiler_translation_java_driver_relativeJar__ON__silver_util_cmdargs_CmdArgs] =
      new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return true;
        }
      };
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PrelativejarFlag> {
    
    @Override
    public PrelativejarFlag reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when assertions are enabled; the annotation name and AST arrays must line up
      // pair by pair.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:util:cmdargs:CmdArgs");
      // The requested result type must unify with CmdArgs, otherwise reification stops with a
      // SilverError naming both types.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing "+resultType.toString()+", but found "+givenType.toString()+" production silver:compiler:translation:java:driver:relativejarFlag AST.");
      }
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:translation:java:driver:relativejarFlag expected 1 child(ren), but got " +childASTs.length+ ".");
      }
      // The production takes no annotations, so any non-empty name list fails the Arrays.equals
      // check.
      final String[] expectedAnnotationNames = new String[] {};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:translation:java:driver:relativejarFlag expected " +Util.namesToString(expectedAnnotationNames, "no")+ " annotation(s), but got " +Util.namesToString(annotationNames, "none")+ ".");
      }
      Object rest = null;
      try {
        rest = Reflection.reify(rules, new BaseTypeRep("silver:util:cmdargs:CmdArgs"), childASTs[0]);
      } catch (final SilverException e) {
        // Wraps the child's failure with the production name, child name rest, the child count 1
        // and the index 0.
        throw new ChildReifyTraceException("silver:compiler:translation:java:driver:relativejarFlag", "rest", 1, 0, e);
      }
      return new PrelativejarFlag(rest);
    }
    
    @Override
    public PrelativejarFlag constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // Takes children[0] as the rest child; annos is not read.
      final Object rest = children[counter];
      counter++;
      counter = 0;
      return new PrelativejarFlag(rest);
    }
    
    @Override
    public String getName() {
      return "silver:compiler:translation:java:driver:relativejarFlag";
    }
    
    @Override
    public RTTIManager.Nonterminalton<NCmdArgs> getNonterminalton() {
      return nonterminalton;
    }
    
    @Override
    public java.lang.String getTypeUnparse() {
      // Signature text of the production: one CmdArgs child producing a CmdArgs.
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
  public RTTIManager.Prodleton<PrelativejarFlag> getProdleton() {
    return prodleton;
  }
  /**
   * One shared instance, returned by getProdleton for every node of this production.
   */
  public static final RTTIManager.Prodleton<PrelativejarFlag> prodleton = new Prodleton();

  /**
   * The factory for nodes of production 'silver:compiler:translation:java:driver:relativejarFlag'.
   * @return A factory for nodes of production 'silver:compiler:translation:java:driver:relativejarFlag'
   */
  public static final NodeFactory<NCmdArgs> factory = new Factory();

  public static final class Factory extends NodeFactory<NCmdArgs> {
    @Override
    public final NCmdArgs invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Builds the node from children[0] only; originCtx and annotations do not take part.
      return new PrelativejarFlag(children[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Describes a one-argument function from CmdArgs to CmdArgs with an empty list of annotation
      // names.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String []{}), new BaseTypeRep("silver:util:cmdargs:CmdArgs")), new BaseTypeRep("silver:util:cmdargs:CmdArgs"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:translation:java:driver:relativejarFlag";
    }
  }

}
