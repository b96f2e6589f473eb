/*
 * Defines the someTopDown rewrite strategy as a tree node with one child strategy, s, kept
 * unevaluated until first demanded. hasForward is true, and evalForward builds a choice between s
 * and a some node that wraps a new someTopDown over the same s. The inner nodes sit behind thunks,
 * so each recursive level is created only when it is demanded. The attribute tables are static and
 * shared by all instances, and the static block prepares the single child slot. Prodleton rebuilds
 * a node from an AST or a raw child array, and Factory builds one from a child array through the
 * generic factory interface.
 */
package silver.rewrite;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PsomeTopDown extends NStrategy {
  /**
   * Position of the only child; getChild, getChildLazy and the context lookups in evalUndecorate
   * and evalForward all rely on it being 0.
   */
  public static final int i_s = 0;
  public static final String[] childTypes = {
      "silver:rewrite:Strategy"};
  /**
   * Every local-attribute array below has this length, so one index names the same local across
   * all of them.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_someTopDown;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * One slot, for child s, filled in the static block.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds either a pending value or, once getChild_s has run, the demanded NStrategy that replaced
   * it.
   */
  private Object child_s;

  static {
    // Gives child 0 tables sized by the inherited and synthesized attribute counts; without this,
    // the per-child getters would hand back null.
    childInheritedAttributes[0] = new common.Lazy[num_inh_attrs];
    childTransInheritedAttributes[0] = new common.Lazy[num_syn_attrs][];
    childTransDecSites[0] = new common.Lazy[num_syn_attrs];
  }

  /**
   * Every other constructor ends here; uniqueInvocation goes to the superclass and s is stored
   * without being forced.
   */
  public PsomeTopDown(final NOriginInfo origin, boolean uniqueInvocation, Object c_s) {
    super(uniqueInvocation);
    this.child_s = c_s;
  }

  public PsomeTopDown(final NOriginInfo origin, Object c_s) {
    this(origin, false, c_s);
  }

  public PsomeTopDown(boolean uniqueInvocation, Object c_s) {
    this(null, uniqueInvocation, c_s);
  }

  public PsomeTopDown(Object c_s) {
    this(null, c_s);
  }

  /**
   * Demands the stored value, casts it to NStrategy and caches it in child_s, so later calls skip
   * evaluation.
   */
  public final NStrategy getChild_s() {
    NStrategy result = (NStrategy) common.Util.demand(child_s);
    this.child_s = result;
    return result;
  }

  /**
   * Index 0 forces and returns s; any other index gives null.
   */
  public final Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_s();
      default: return null;
    }
  }

  /**
   * Returns s as stored, possibly still unevaluated.
   */
  public final Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_s;
      default: return null;
    }
  }

  /**
   * Returns null for every index, including 0.
   */
  public final common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  /**
   * These getters index static tables directly, so an index outside a table's size throws
   * ArrayIndexOutOfBoundsException.
   */
  public final common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public final common.Lazy[] getLocalInheritedAttributes(final int childIndex) {
    return localInheritedAttributes[childIndex];
  }

  public final common.Lazy[] getChildInheritedAttributes(final int childIndex) {
    return childInheritedAttributes[childIndex];
  }

  public final common.Lazy[][] getLocalTransInheritedAttributes(final int childIndex) {
    return localTransInheritedAttributes[childIndex];
  }

  public final common.Lazy[][] getChildTransInheritedAttributes(final int childIndex) {
    return childTransInheritedAttributes[childIndex];
  }

  public final common.Lazy[] getLocalTransDecSites(final int childIndex) {
    return localTransDecSites[childIndex];
  }

  public final common.Lazy[] getChildTransDecSites(final int childIndex) {
    return childTransDecSites[childIndex];
  }

  /**
   * Rebuilds an undecorated someTopDown from the context's lazy undecorated child, leaving it
   * unforced.
   */
  public final common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PsomeTopDown(context.childUndecoratedLazy(i_s));
  }

  public final boolean hasForward() {
    return true;
  }

  // Forwards to choice(s, some(someTopDown(s)))
  public final common.Node evalForward(final common.DecoratedNode context) {
    // The choice is built right away with s undecorated from the context; the some node and the
    // recursive someTopDown sit behind thunks and are built only when demanded.
    return new Pchoice(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_s)), new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new Psome(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The recursive node takes s again from this same context, with false as its
            // uniqueInvocation flag.
            return new PsomeTopDown(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_s)));
          }
        }));
      }
    }));
  }

  public final common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  public final common.Lazy getLocal(final int index) {
    return localAttributes[index];
  }

  public final common.Lazy getLocalDecSite(final int index) {
    return localDecSites[index];
  }

  public final boolean getLocalIsForward(final int index) {
    return localIsForward[index];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public final String getName() {
    return "silver:rewrite:someTopDown";
  }

  /**
   * Forces s and unifies its runtime type with Strategy; a failed unification throws
   * SilverInternalError, and any SilverException is wrapped in a TraceException naming child s.
   */
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:Strategy"), common.Reflection.getType(getChild_s()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:rewrite:someTopDown'", e);
    }
    return new common.BaseTypeRep("silver:rewrite:Strategy");
  }

  static void initProductionAttributeDefinitions() { }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PsomeTopDown> {
    /**
     * Checks in order that the result type unifies with Strategy, that there is exactly 1 child
     * AST and that there are no annotations, each failure throwing SilverError; for example, 2
     * child ASTs fail at the count check. A failure while reifying the child is wrapped with the
     * production name, child name s, count 1 and index 0.
     */
    public PsomeTopDown reify(NAST origAST, common.ConsCell rules, common.TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
      assert (annotationNames.length == annotationASTs.length);
      common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:Strategy");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:someTopDown AST.");
      }
      if (childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:rewrite:someTopDown expected 1 child(ren), but got " + childASTs.length + ".");
      }
      String[] expectedAnnotationNames = new String[0];
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:rewrite:someTopDown expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_s = null;
      try {
        c_s = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:someTopDown", "s", 1, 0, e);
      }
      return new PsomeTopDown(c_s);
    }

    /**
     * Takes children[0] as s; an empty array throws ArrayIndexOutOfBoundsException.
     */
    public PsomeTopDown constructDirect(Object[] children, Object[] annos) {
      {
        int counter = 0;
        Object c_s;
        c_s = children[counter];
        counter++;
        counter = 0;
        return new PsomeTopDown(c_s);
      }
    }

    public final String getName() {
      return "silver:rewrite:someTopDown";
    }

    public final common.RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
      return NStrategy.nonterminalton;
    }

    public final String getTypeUnparse() {
      return "top::Strategy ::= s::Strategy ";
    }

    public final int getChildCount() {
      return 1;
    }

    public final int getAnnoCount() {
      return 0;
    }

    public String[] getOccursInh() {
      return occurs_inh;
    }

    public final String[] getChildTypes() {
      return childTypes;
    }

    public final common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }

  }
  /**
   * Single shared instance, also returned by getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PsomeTopDown> prodleton = new Prodleton();

  public final common.RTTIManager.Prodleton<PsomeTopDown> getProdleton() {
    return prodleton;
  }

  public static final class Factory extends common.NodeFactory<NStrategy> {
    /**
     * Uses children[0] as s without forcing it.
     */
    public final NStrategy invoke(final common.OriginContext context, final Object[] children, final Object[] annotations) {
      return new PsomeTopDown(children[0]);
    }

    /**
     * Arity-1 function type applied to Strategy twice, matching the signature given by
     * getTypeUnparse.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("silver:rewrite:Strategy")), new common.BaseTypeRep("silver:rewrite:Strategy"));
    }

    @Override
    public final String toString() {
      return "silver:rewrite:someTopDown";
    }
  }
  public static final common.NodeFactory<NStrategy> factory = new Factory();
}
