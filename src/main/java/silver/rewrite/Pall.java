/*
 * Represents one node of the Strategy production all, which has a single Strategy child s held
 * lazily until getChild_s demands it. Static tables indexed by Init constants hold the attribute
 * equations that initProductionAttributeDefinitions fills in, and the instance getters hand those
 * tables to the decoration runtime. The node never forwards: its result is read from a local copy
 * of the inherited term, decorated with the child strategy as givenStrategy, and its pp wraps the
 * child's pp in all( and ). Prodleton rebuilds the node from an AST after checking its shape,
 * while Factory and constructDirect build it straight from a children array.
 */
package silver.rewrite;

import common.BaseTypeRep;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Pall extends NStrategy {

  /**
   * Index of the only child, passed to the context's child accessors in the equations below.
   */
  public static final int i_s = 0;
  public static final String[] childTypes = { "silver:rewrite:Strategy" };
  /**
   * Size of every per-local table below; taken from Init so that the term local's slot index stays
   * in range.
   */
  public final static int num_local_attrs = Init.count_local__ON__silver_rewrite_all;
  public final static String[] occurs_local = new String[num_local_attrs];
  public final static Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public final static Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child; the static block sizes row 0 to the inherited and synthesized attribute
   * counts.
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

  public static final RTTIManager.Prodleton<Pall> prodleton = new Prodleton();


  /**
   * Holds either a thunk or an already evaluated NStrategy; getChild_s replaces a thunk with its
   * value on first demand.
   */
  private Object s;

  public Pall(final NOriginInfo origin, final boolean isUniqueInvocation, final Object s) {
    super(isUniqueInvocation);

    this.s = s;

  }

  /**
   * The shorter constructors default origin to null and isUniqueInvocation to false.
   */
  public Pall(final NOriginInfo origin, final Object s) {
    this(origin, false, s);
  }

  public Pall(final boolean isUniqueInvocation, final Object s) {
    this(null, isUniqueInvocation, s);
  }

  public Pall(final Object s) {
    this(null, s);
  }

  public final silver.rewrite.NStrategy getChild_s() {
    // Demands s and writes the value back, so later calls return the cached node without
    // evaluating the thunk again.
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
      // Returns s as stored, which may still be an unevaluated thunk, unlike getChild.
      case 0: return s;
      default: return null;
    }
  }

  @Override
  public final common.Lazy getChildDecSite(final int i) {
    // The only child has no declaration site, so every index yields null.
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
    // Builds a fresh all node over the child's undecorated value, which gives the undecorated form
    // of this tree.
    return new Pall(context.childUndecoratedLazy(i_s));
  }

  @Override
  public final boolean hasForward() {
    return false;
  }
  @Override
  public final common.Node evalForward(final common.DecoratedNode context) {
    // Reached only if a caller ignores hasForward returning false, since all supplies its
    // equations directly.
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:all erroneously claimed to forward");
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
  public final String getName() { return "silver:rewrite:all"; }

  @Override
  public final TypeRep getType() {
    try {
      // Demanding the child can itself fail; any SilverException from that or from typing the
      // child is rethrown as a TraceException naming child s, and a failed unification throws
      // SilverInternalError.
      if (!TypeRep.unify(new BaseTypeRep("silver:rewrite:Strategy"), Reflection.getType(getChild_s())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 's' of production 'silver:rewrite:all'", e);
    }
    // The node's own type is always Strategy, whatever the child unified with.
    return new BaseTypeRep("silver:rewrite:Strategy");
  }


  // Construction/reification of tree
  public static final common.NodeFactory<NStrategy> factory = new Factory();

  public static final class Prodleton extends RTTIManager.Prodleton<Pall> {


    @Override
    public final Pall reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType,
        final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {

      // Verify number of annotations matched
      assert annotationNames.length == annotationASTs.length;
      // Verify resultType unifies with this production's nonterminal
      final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:Strategy");
      // Rejects a request for a different nonterminal before any child is reified.
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:all AST.");
      // Verify number of children matched
      if (childASTs.length != 1)
        throw new common.exceptions.SilverError("Production silver:rewrite:all expected 1 child(ren), but got " + childASTs.length + ".");
      // Verify annotation names
      final String[] expectedAnnotationNames = new String[0];
      // This production takes no annotations, so only an empty name array passes.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:rewrite:all expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

      Object s = null;
      try {
        // A failure reifying the child is rethrown with the production name, child name s, child
        // count 1 and index 0 for tracing.
        s = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:Strategy"), childASTs[0]);
      } catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:rewrite:all", "s", 1, 0, e); }
      return new Pall(s);
    }

    @Override
    public Pall constructDirect(Object[] children, Object[] annos) {
      int counter = 0;

        // Reads children[0] as s; annos is not read because the production has no annotations.
        Object s = children[counter];
        counter++;

      counter = 0;

      return new Pall(s);
    }

    @Override
    public String getName() {
      return "silver:rewrite:all";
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
      // occurs_inh is not declared in this class and comes from the superclass.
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
  public final RTTIManager.Prodleton<Pall> getProdleton() {
    return prodleton;
  }

  static void initProductionAttributeDefinitions() {
     { // silver_langutil_pp occurs on silver:rewrite:Strategy
        // pp builds cat(cat(text("all("), pp of child), text(")")), with each piece in a thunk so
        // nothing is built until demanded; a child printing as x gives all(x).
        synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return new silver.langutil.pp.Pcat(false
            , new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          	public final Object eval() {
              	return new silver.langutil.pp.Pcat(false
                 , new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  	public final Object eval() {
                      return new silver.langutil.pp.Ptext(false
                         , new common.StringCatter("all(")
                         );
                    } })
                  
                 , new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  	public final Object eval() {
                      // Fetches the child's pp lazily from the decorated child and passes it
                      // through the pp member of the Document Show instance.
                      return new silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document().getMember_pp().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_s, Init.silver_langutil_pp__ON__silver_rewrite_Strategy)}, null);
                    } })
                  
                 );
             } })
          
            , new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          	public final Object eval() {
              return new silver.langutil.pp.Ptext(false
                 , new common.StringCatter(")")
                 );
             } })
          
           );
        } };


      // Local term is the inherited term AST, taken through attrAccessCopy on a new OriginContext
      // for this node.
      localAttributes[Init.silver_rewrite_Strategy_sv_58_2_term__ON__silver_rewrite_all] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return new OriginContext(context.getNode(), null).attrAccessCopy((silver.core.NAST)context.inherited(Init.silver_rewrite_term__ON__silver_rewrite_Strategy));
        } };


      // When the local term is decorated, it receives givenStrategy as the child strategy in
      // undecorated form.
      localInheritedAttributes[Init.silver_rewrite_Strategy_sv_58_2_term__ON__silver_rewrite_all][Init.silver_rewrite_givenStrategy__ON__silver_core_AST] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return (silver.rewrite.NStrategy)context.childDecorated(i_s).undecorate();
        } };
        // result is not computed here; it reads allResult from the decorated local term, which
        // depends on the givenStrategy equation above, so both equations must be in place.
        synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
          return context.localDecorated(Init.silver_rewrite_Strategy_sv_58_2_term__ON__silver_rewrite_all).synthesized(Init.silver_rewrite_allResult__ON__silver_core_AST);
        } };
    }
  }

  /**
   * Builds the node from a children array, reading only children[0].
   */
  public static final class Factory extends common.NodeFactory<NStrategy> {


    @Override
    public final silver.rewrite.NStrategy invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Pall(children[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Type of all as a function: one Strategy argument, no named parameters and a Strategy
      // result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), 
          	new common.BaseTypeRep("silver:rewrite:Strategy")), 
          	new common.BaseTypeRep("silver:rewrite:Strategy"));
    }

    @Override
    public final String toString() {
      return "silver:rewrite:all";
    }
  }


}
