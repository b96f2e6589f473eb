/*
 * Defines the someDownUp rewrite strategy as a tree node with two child strategies, s1 and s2,
 * each kept unevaluated until first demanded. hasForward is true, and evalForward builds a nested
 * choice/some tree that holds a fresh someDownUp over the same two children. That tree is wrapped
 * in thunks, so each recursive level is created only when demanded. The attribute tables are
 * static, so all instances share them, and their sizes are fixed at class load. Prodleton rebuilds
 * a node from an AST or from a raw child array, and Factory builds one from a child array through
 * the generic node factory interface.
 */
package silver.rewrite;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PsomeDownUp extends NStrategy {
  /**
   * Child positions used by getChild, getChildLazy and the DecoratedNode child lookups in
   * evalUndecorate and evalForward; they must match the constructor argument order and childTypes.
   */
  public static final int i_s1 = 0;
  public static final int i_s2 = 1;
  /**
   * Declared type of each child, by position, returned through Prodleton.getChildTypes.
   */
  public static final String[] childTypes = {
      "silver:rewrite:Strategy",
      "silver:rewrite:Strategy"};
  /**
   * Every local-attribute array below has this length, so index i in occurs_local,
   * localAttributes, localDecSites and localIsForward refers to the same local.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_someDownUp;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * One slot per child, two in all; the static block fills both slots before any instance exists.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each field holds either a pending value or, once its getter has run, the demanded NStrategy
   * that replaced it.
   */
  private Object child_s1;
  private Object child_s2;

  static {
    // Child 0 gets arrays sized by the inherited and synthesized attribute counts, and child 1
    // gets the same below; without this, the per-child getters would hand back null.
    childInheritedAttributes[0] = new common.Lazy[num_inh_attrs];
    childTransInheritedAttributes[0] = new common.Lazy[num_syn_attrs][];
    childTransDecSites[0] = new common.Lazy[num_syn_attrs];
    childInheritedAttributes[1] = new common.Lazy[num_inh_attrs];
    childTransInheritedAttributes[1] = new common.Lazy[num_syn_attrs][];
    childTransDecSites[1] = new common.Lazy[num_syn_attrs];
  }

  /**
   * Every other constructor ends here; uniqueInvocation goes to the superclass and the children
   * are stored without being forced.
   */
  public PsomeDownUp(final NOriginInfo origin, boolean uniqueInvocation, Object c_s1, Object c_s2) {
    super(uniqueInvocation);
    this.child_s1 = c_s1;
    this.child_s2 = c_s2;
  }

  public PsomeDownUp(final NOriginInfo origin, Object c_s1, Object c_s2) {
    this(origin, false, c_s1, c_s2);
  }

  public PsomeDownUp(boolean uniqueInvocation, Object c_s1, Object c_s2) {
    this(null, uniqueInvocation, c_s1, c_s2);
  }

  public PsomeDownUp(Object c_s1, Object c_s2) {
    this(null, c_s1, c_s2);
  }

  /**
   * Demands the stored value, casts it to NStrategy and writes it back, so later calls skip
   * evaluation; a value that is not an NStrategy fails the cast here.
   */
  public final NStrategy getChild_s1() {
    NStrategy result = (NStrategy) common.Util.demand(child_s1);
    this.child_s1 = result;
    return result;
  }

  public final NStrategy getChild_s2() {
    NStrategy result = (NStrategy) common.Util.demand(child_s2);
    this.child_s2 = result;
    return result;
  }

  /**
   * Index 0 gives s1, 1 gives s2 and any other index null; unlike getChildLazy, both cases force
   * the child.
   */
  public final Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_s1();
      case 1: return getChild_s2();
      default: return null;
    }
  }

  /**
   * Returns the stored value as it is, which may still be unevaluated if the matching getter has
   * not yet run.
   */
  public final Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_s1;
      case 1: return child_s2;
      default: return null;
    }
  }

  /**
   * Returns null for every index, including 0 and 1.
   */
  public final common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 2;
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
   * Rebuilds an undecorated someDownUp from the context's lazy undecorated children, leaving them
   * unforced.
   */
  public final common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PsomeDownUp(context.childUndecoratedLazy(i_s1), context.childUndecoratedLazy(i_s2));
  }

  public final boolean hasForward() {
    return true;
  }

  // Forwards to choice(choice(s1, some(someDownUp(s1, s2))), s2)
  public final common.Node evalForward(final common.DecoratedNode context) {
    // Only the outer choice is built right away; the inner choice, the some and the recursive
    // someDownUp each sit behind a Thunk until demanded, and each use of s1 or s2 is fetched
    // undecorated again from this context.
    return new Pchoice(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new Pchoice(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_s1)), new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Psome(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The false argument is the new node's uniqueInvocation flag.
                return new PsomeDownUp(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_s1)), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_s2)));
              }
            }));
          }
        }));
      }
    }), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_s2)));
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
    return "silver:rewrite:someDownUp";
  }

  /**
   * Forces s1 and then s2 and unifies each runtime type with Strategy; a failed unification throws
   * SilverInternalError, and any SilverException is wrapped in a TraceException that names the
   * child.
   */
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:Strategy"), common.Reflection.getType(getChild_s1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 's1' of production 'silver:rewrite:someDownUp'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:Strategy"), common.Reflection.getType(getChild_s2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 's2' of production 'silver:rewrite:someDownUp'", e);
    }
    return new common.BaseTypeRep("silver:rewrite:Strategy");
  }

  static void initProductionAttributeDefinitions() { }

  /**
   * Reflection support for the production: building a node from an AST or from a raw array, and
   * reporting its name, signature and child layout.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PsomeDownUp> {
    /**
     * Checks in order that the result type unifies with Strategy, that there are exactly 2 child
     * ASTs and that there are no annotations, and each failure throws SilverError. Then each child
     * AST is reified as a Strategy, and a failure is wrapped with the production name, child name,
     * count 2 and index. For example, 3 child ASTs fail the count check before any child is
     * reified.
     */
    public PsomeDownUp reify(NAST origAST, common.ConsCell rules, common.TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
      assert (annotationNames.length == annotationASTs.length);
      common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:Strategy");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:someDownUp AST.");
      }
      if (childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:rewrite:someDownUp expected 2 child(ren), but got " + childASTs.length + ".");
      }
      String[] expectedAnnotationNames = new String[0];
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:rewrite:someDownUp expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_s1 = null;
      Object c_s2;
      try {
        c_s1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]);
        c_s2 = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:someDownUp", "s1", 2, 0, e);
      }
      try {
        c_s2 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:Strategy"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:someDownUp", "s2", 2, 1, e);
      }
      return new PsomeDownUp(c_s1, c_s2);
    }

    /**
     * Takes children[0] as s1 and children[1] as s2; an array shorter than 2 throws
     * ArrayIndexOutOfBoundsException.
     */
    public PsomeDownUp constructDirect(Object[] children, Object[] annos) {
      {
        int counter = 0;
        Object c_s1;
        c_s1 = children[counter];
        counter++;
        Object c_s2;
        c_s2 = children[counter];
        counter++;
        counter = 0;
        return new PsomeDownUp(c_s1, c_s2);
      }
    }

    public final String getName() {
      return "silver:rewrite:someDownUp";
    }

    public final common.RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
      return NStrategy.nonterminalton;
    }

    public final String getTypeUnparse() {
      return "top::Strategy ::= s1::Strategy s2::Strategy ";
    }

    public final int getChildCount() {
      return 2;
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
  public static final common.RTTIManager.Prodleton<PsomeDownUp> prodleton = new Prodleton();

  public final common.RTTIManager.Prodleton<PsomeDownUp> getProdleton() {
    return prodleton;
  }

  public static final class Factory extends common.NodeFactory<NStrategy> {
    /**
     * Uses children[0] and children[1] as s1 and s2, without forcing them.
     */
    public final NStrategy invoke(final common.OriginContext context, final Object[] children, final Object[] annotations) {
      return new PsomeDownUp(children[0], children[1]);
    }

    /**
     * Arity-2 function type applied to Strategy three times, matching the signature given by
     * getTypeUnparse.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("silver:rewrite:Strategy")), new common.BaseTypeRep("silver:rewrite:Strategy")), new common.BaseTypeRep("silver:rewrite:Strategy"));
    }

    @Override
    public final String toString() {
      return "silver:rewrite:someDownUp";
    }
  }
  public static final common.NodeFactory<NStrategy> factory = new Factory();
}
