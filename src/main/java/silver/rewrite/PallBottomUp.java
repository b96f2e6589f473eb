/*
 * Represents the Strategy production allBottomUp, which has one Strategy child s and uses the same
 * table layout, lazy child handling, reification and factory code as all. Unlike all, it defines
 * no equations of its own and forwards instead. evalForward builds choice(all(allBottomUp(s)), s)
 * from the child's undecorated value, so the node's attributes come through that tree. The
 * recursive allBottomUp inside the forward is wrapped in thunks and is built only when the all
 * node demands its child.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.Lazy;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PallBottomUp extends NStrategy {

  /**
   * Index of the single child, used by evalForward and evalUndecorate to reach s through the
   * context.
   */
  public static final int i_s = 0;
  public static final String[] childTypes = { "silver:rewrite:Strategy" };
  /**
   * Sized from Init for this production; no local gets an equation here, so these slots stay
   * empty.
   */
  public final static int num_local_attrs = Init.count_local__ON__silver_rewrite_allBottomUp;
  public final static String[] occurs_local = new String[num_local_attrs];
  public final static Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public final static Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child; the static block below gives row 0 its inherited and synthesized sizes.
   */
  public final static Lazy[][] childInheritedAttributes = new Lazy[1][];
  public final static Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  public final static Lazy[][] childTransDecSites = new Lazy[1][];
  public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
  public final static Lazy[] localDecSites = new Lazy[num_local_attrs];
  public final static boolean[] localIsForward = new boolean[num_local_attrs];
  public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public final static Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public final static Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    childInheritedAttributes[0] = new Lazy[num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[num_syn_attrs][];
    childTransDecSites[0] = new Lazy[num_syn_attrs];
  }

  public static final RTTIManager.Prodleton<PallBottomUp> prodleton = new Prodleton();


  /**
   * Holds a thunk or an evaluated NStrategy; the forward reads it through the context rather than
   * through this field.
   */
  private Object s;

  public PallBottomUp(final NOriginInfo origin, final boolean isUniqueInvocation, final Object s) {
    super(isUniqueInvocation);

    this.s = s;

  }

  /**
   * The shorter constructors default origin to null and isUniqueInvocation to false; evalForward
   * calls the boolean form.
   */
  public PallBottomUp(final NOriginInfo origin, final Object s) {
    this(origin, false, s);
  }

  public PallBottomUp(final boolean isUniqueInvocation, final Object s) {
    this(null, isUniqueInvocation, s);
  }

  public PallBottomUp(final Object s) {
    this(null, s);
  }

  public final silver.rewrite.NStrategy getChild_s() {
    // Demands s once and caches the result in the field, so repeated calls skip the thunk.
    silver.rewrite.NStrategy result = (silver.rewrite.NStrategy) common.Util.demand(s); s = result; return result;
  }

  @Override
  public final Object getChild(final int i) {
    switch (i) {
      case 0: return getChild_s();
      default: return null;
    }
  }

  @Override
  public final Object getChildLazy(final int i) {
    switch (i) {
      // Returns the child exactly as stored, without forcing evaluation.
      case 0: return s;
      default: return null;
    }
  }

  @Override
  public final common.Lazy getChildDecSite(final int i) {
    // No declaration site exists for the child, so every index returns null.
    switch (i) {
      default: return null;
    }
  }


  @Override
  public final int getNumberOfChildren() {
    return 1;
  }
  @Override
  public final common.Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }
  @Override
  public final common.Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }
  @Override
  public final common.Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  @Override
  public final common.Lazy[][] getLocalTransInheritedAttributes(final int i) {
    return localTransInheritedAttributes[i];
  }
  @Override
  public final common.Lazy[][] getChildTransInheritedAttributes(final int i) {
    return childTransInheritedAttributes[i];
  }
  @Override
  public final common.Lazy[] getLocalTransDecSites(final int i) {
    return localTransDecSites[i];
  }
  @Override
  public final common.Lazy[] getChildTransDecSites(final int i) {
    return childTransDecSites[i];
  }

  @Override
  public final common.Node evalUndecorate(final common.DecoratedNode context) {
    // Rebuilds an allBottomUp over the child's undecorated value; the forward is not consulted.
    return new PallBottomUp(context.childUndecoratedLazy(i_s));
  }

  @Override
  public final boolean hasForward() {
    // Returning true is what lets evalForward supply this node's behaviour, since
    // initProductionAttributeDefinitions defines nothing.
    return true;
  }
  @Override
  public final common.Node evalForward(final common.DecoratedNode context) {
    // For child s the forward is choice(all(allBottomUp(s)), s); the same undecorated child value
    // fills both the inner allBottomUp and the second choice argument, and each node is built with
    // isUniqueInvocation false.
    return new Pchoice(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
    	public final Object eval() {
        return new Pall(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          	public final Object eval() {
            // Nested thunks delay creating all and the inner allBottomUp until choice demands its
            // first child, so each forward evaluation builds just one further level.
            return new PallBottomUp(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_s)));
             } }));
       } }
    ), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_s)));
  }

  @Override
  public final common.Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }
  @Override
  public final common.Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  @Override
  public final common.Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }
  @Override
  public final boolean getLocalIsForward(final int i) {
    return localIsForward[i];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  @Override
  public final String getName() { return "silver:rewrite:allBottomUp"; }

  @Override
  public final TypeRep getType() {
    try {
      // Any SilverException raised while demanding or typing the child is wrapped in a
      // TraceException naming allBottomUp's child s.
      if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"), Reflection.getType(getChild_s())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 's' of production 'silver:rewrite:allBottomUp'", e);
    }
    return new BaseTypeRep("silver:rewrite:Strategy");
  }


  // Construction/reification of tree
  public static final common.NodeFactory<NStrategy> factory = new Factory();

  public static final class Prodleton extends RTTIManager.Prodleton<PallBottomUp> {


    @Override
    public final PallBottomUp reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType,
        final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {

      // Verify number of annotations matched
      assert annotationNames.length == annotationASTs.length;
      // Verify resultType unifies with this production's nonterminal
      final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:Strategy");
      // Stops reification when the requested type does not unify with Strategy.
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:allBottomUp AST.");
      // Verify number of children matched
      if (childASTs.length != 1)
        throw new common.exceptions.SilverError("Production silver:rewrite:allBottomUp expected 1 child(ren), but got " + childASTs.length + ".");
      // Verify annotation names
      final String[] expectedAnnotationNames = new String[0];
      // Only an empty annotation name array matches, since the production declares none.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:rewrite:allBottomUp expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

      Object s = null;
      try {
        // The child AST is reified as a Strategy, and failures carry child index 0 of 1 for
        // tracing.
        s = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]);
      } catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:rewrite:allBottomUp", "s", 1, 0, e); }
      return new PallBottomUp(s);
    }

    @Override
    public PallBottomUp constructDirect(Object[] children, Object[] annos) {
      int counter = 0;

        // Only children[0] is read; annos is left untouched.
        Object s = children[counter];
        counter++;

      counter = 0;

      return new PallBottomUp(s);
    }

    @Override
    public String getName() {
      return "silver:rewrite:allBottomUp";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
      return silver.rewrite.NStrategy.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::Strategy ::= s::Strategy ";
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
  public final RTTIManager.Prodleton<PallBottomUp> getProdleton() {
    return prodleton;
  }

  /**
   * Defines nothing: because hasForward is true, every attribute of this node comes from the
   * forward tree.
   */
  static void initProductionAttributeDefinitions() {
    }

  public static final class Factory extends common.NodeFactory<NStrategy> {


    @Override
    public final silver.rewrite.NStrategy invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Wraps children[0] as the strategy child, reading nothing from originCtx or annotations.
      return new PallBottomUp(children[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Function type from one Strategy argument to a Strategy result, with no named parameters.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), 
          	new common.BaseTypeRep("silver:rewrite:Strategy")), 
          	new common.BaseTypeRep("silver:rewrite:Strategy"));
    }

    @Override
    public final String toString() {
      return "silver:rewrite:allBottomUp";
    }
  }


}
