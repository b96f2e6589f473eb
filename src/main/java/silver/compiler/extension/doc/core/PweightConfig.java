/*
 * Defines a one-child production of the DocConfigSetting nonterminal that holds an Integer child
 * v, possibly still unevaluated, and answers the runtime's queries about its children, attributes,
 * type and forwarding. Its attribute tables are static arrays shared by every instance.
 * initProductionAttributeDefinitions fills the synthesized fileScope slot, and the table accessors
 * just index into these arrays. The nested Prodleton rebuilds a node from a reflected AST or from
 * a children array after checking their shape, and Factory builds one from a children array. The
 * node never forwards, and undecorating it yields the node itself.
 */
package silver.compiler.extension.doc.core;

import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PweightConfig extends NDocConfigSetting {
  /**
   * Index of child v in getChild, getChildLazy and the per-child tables; it is the only child
   * index these methods handle.
   */
  public static final int i_v = 0;
  public static final String[] childTypes = {null};
  /**
   * The count comes from the package Init class. occurs_local maps each local index to its name
   * for getNameOfLocalAttr, and every local table below has this same length, so one index is
   * valid across all of them.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_weightConfig;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized by num_inh_attrs and num_syn_attrs, which are not declared here and so come from the
   * supertype; slots stay null until an initializer stores a Lazy in them.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * The outer length of 1 gives one slot per child, but the inner arrays are not allocated here,
   * so getChildInheritedAttributes(0) returns null until one is stored.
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
  /**
   * Child v, held either as an evaluated Integer or as a thunk; getChild_v replaces a thunk with
   * its value the first time the child is forced.
   */
  private Object v;
  /**
   * The origin argument is accepted but never stored. Every overload ends up passing only
   * isUniqueInvocation to the superclass.
   */
  public PweightConfig(NOriginInfo _origin, boolean isUniqueInvocation, Object v) {
    super(isUniqueInvocation);
    // Stored without forcing, so building the node does not evaluate the child.
    this.v = v;
  } // end constructor
  /**
   * These overloads default the unique flag to false and the origin to null, and all of them end
   * in the three-argument constructor.
   */
  public PweightConfig(NOriginInfo _origin, Object v) {
    this(_origin, false, v);
  } // end constructor
  public PweightConfig(boolean isUniqueInvocation, Object v) {
    this(null, isUniqueInvocation, v);
  } // end constructor
  public PweightConfig(Object v) {
    this(null, v);
  } // end constructor
  /**
   * Forces v through Util.demand and writes the result back into the field, so after the first
   * call the field holds the value rather than the thunk. A value that is not an Integer fails the
   * cast with ClassCastException.
   */
  public final Integer getChild_v() {
    final Integer result = (Integer) Util.demand(v);
    v = result;
    return result;
  } // end access
  /**
   * Index 0 forces the child; any other index, including a negative one, returns null rather than
   * throwing.
   */
  public Object getChild(final int i) {
    switch(i) {
      case 0:
        return this.getChild_v();
      default:
        return null;
    }
  }
  /**
   * Unlike getChild, returns v as currently stored, which may still be an unevaluated thunk, so a
   * caller can pass the child on without forcing it.
   */
  public Object getChildLazy(final int i) {
    switch(i) {
      case 0:
        return v;
      default:
        return null;
    }
  }
  /**
   * No child has a decoration site here, so every index yields null.
   */
  public Lazy getChildDecSite(final int i) {
    switch(i) {
      default:
        return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  } // end access

  /**
   * This and the table accessors that follow index straight into the static arrays. A key outside
   * an array's length throws ArrayIndexOutOfBoundsException, and an unset slot comes back as null.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  } // end access

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  } // end access

  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  } // end access
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  } // end access

  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  } // end access

  public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  } // end access

  public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  } // end access

  public Node evalUndecorate(DecoratedNode context) {
    return this; // Default for non-forwarding nodes.
  }
  /**
   * Because hasForward is false, callers must not go on to evalForward, which throws if it is
   * reached.
   */
  public boolean hasForward() {
    return false;
  } // end access
  public Node evalForward(final common.DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:doc:core:weightConfig erroneously claimed to forward");
  } // end access

  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  } // end access

  public Lazy getLocal(final int key) {
    return localAttributes[key];
  } // end access

  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  } // end access

  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  } // end access

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  } // end access

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  } // end access

  public String getName() {
    return "silver:compiler:extension:doc:core:weightConfig";
  } // end access

  /**
   * Forces v to check that its runtime type unifies with Integer, so calling getType evaluates the
   * child. A failed unification throws SilverInternalError, and any SilverException raised inside
   * the try is rethrown as a TraceException naming child v. On success the result is always the
   * base type DocConfigSetting.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("Integer"), Reflection.getType(this.getChild_v())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'v\' of production \'silver:compiler:extension:doc:core:weightConfig\'", e);
    } // end try-catch
    return new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting");
  }
  /**
   * Stores the fileScope equation in the table shared by every node of this production; the Lazy
   * yields true whatever context it gets. Until this runs, that slot is null and getSynthesized
   * returns null for it.
   */
  static void initProductionAttributeDefinitions() {
    // Init remote definitions
    synthesizedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_fileScope__ON__silver_compiler_extension_doc_core_DocConfigSetting] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        
        common.OriginContext originCtx = context.originCtx;
        return true;
      }
    };
  }
public static final RTTIManager.Prodleton<PweightConfig> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PweightConfig> {
  /**
   * Checks run in order: the expected type must unify with DocConfigSetting, there must be exactly
   * one child AST, and there must be no annotations. Each failure throws SilverError, and only
   * after all three pass is child 0 reified as an Integer.
   */
  public PweightConfig reify(final NAST origAst, final ConsCell params, final TypeRep expectedType, final NAST[] childAsts, final String[] annotationNames, final NAST[] annotationAsts) {
    // Checked only when the JVM runs with assertions enabled.
    assert annotationNames.length == annotationAsts.length;
    final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting");
    if (! TypeRep.unify(expectedType, givenType)) {
      throw new SilverError("reify is constructing " + expectedType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:weightConfig AST.");
    } // end if
    if (childAsts.length != 1) {
      throw new SilverError("Production silver:compiler:extension:doc:core:weightConfig expected " + 1 + " child(ren), but got " + childAsts.length + ".");
    } // end if
    final String[] expectedAnnotationNames = new String[] {  };
    // Arrays.equals against the empty array passes only when annotationNames is also empty, so a
    // call carrying even one annotation name fails here.
    if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:compiler:extension:doc:core:weightConfig expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    } // end if
    Object v = null;
    // A failure while reifying the child is rethrown as a ChildReifyTraceException that names this
    // production and child v, with the original exception passed along.
    try {
      v = Reflection.reify(params, new BaseTypeRep("Integer"), childAsts[0]);
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:weightConfig", "v", 1, 0, e);
    } // end try-catch
    // The one-argument constructor yields a non-unique node with a null origin.
    return new PweightConfig(v);
  } // end reify
  /**
   * Takes v from children[0] without forcing it, and the annotations argument is not read. An
   * empty children array throws ArrayIndexOutOfBoundsException.
   */
  public PweightConfig constructDirect(final Object[] children, final Object[] annotations) {
    int counter = 0;
    Object v = children[counter];
    ++counter;
    counter = 0;
    return new PweightConfig(v);
  } // end constructDirect
  public String getName() {
    return "silver:compiler:extension:doc:core:weightConfig";
  }
  public RTTIManager.Nonterminalton<NDocConfigSetting> getNonterminalton() {
    return NDocConfigSetting.nonterminalton;
  }
  public String getTypeUnparse() {
    return "top::DocConfigSetting ::= v::Integer ";
  }
  public int getChildCount() {
    return 1;
  }

  public int getAnnoCount() {
    return 0;
  }
  public String[] getOccursInh() {
    return occurs_inh;
  }

  public String[] getChildTypes() {
    return childTypes;
  } // end access

  public Lazy[][] getChildInheritedAttributes() {
    return childInheritedAttributes;
  } // end access
}
public RTTIManager.Prodleton<PweightConfig> getProdleton() {
  return prodleton;
}
public static final NodeFactory<NDocConfigSetting> factory = new Factory();
public static final class Factory extends NodeFactory<NDocConfigSetting> {
    /**
     * Builds the node from children[0] alone; neither originCtx nor the annotations reach the
     * node, so it gets a null origin.
     */
    public final NDocConfigSetting invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PweightConfig(children[0]);
    }
    /**
     * Describes the production as a function from Integer to DocConfigSetting, built by nested
     * AppTypeRep applications over a FunctionTypeRep.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new BaseTypeRep("Integer")), new BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"));
    }
    public final String toString() {
      return "silver:compiler:extension:doc:core:weightConfig";
    }
  }
}
