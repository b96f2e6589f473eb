/*
 * Takes a list l of String pairs and a String f, and returns the second component of every pair
 * whose first component equals f, in list order. invoke decorates a fresh node holding both
 * children so the lambda can reach them lazily through that context. It then calls flatMap with
 * the list monoid, mapping each pair to a one-element or empty list and concatenating the results.
 * For example, l = [("forward","A"),("param","B"),("forward","C")] with f = "forward" gives
 * ["A","C"]. Any Throwable raised inside invoke is wrapped in a TraceException naming the
 * function.
 */
package silver.compiler.extension.doc.core.doclang;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Pcons;
import silver.core.PflatMap;

public final class PgetBlocksNamed extends FunctionNode {
  /**
   * Child positions for l and f, used by childAsIsLazy below.
   */
  public static final int i_l = 0;
  public static final int i_f = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_getBlocksNamed;
  public static final String[] occurs_local = new String[PgetBlocksNamed.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[PgetBlocksNamed.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PgetBlocksNamed.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PgetBlocksNamed.num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PgetBlocksNamed.num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[PgetBlocksNamed.num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1, -1};
  public static final int[] localInhContextTypeVars = new int[PgetBlocksNamed.num_local_attrs];
  
  /**
   * Each holds a thunk or, once its getter has run, the forced value.
   */
  private Object child_l;
  private Object child_f;
  
  
  public PgetBlocksNamed(final Object c_l, final Object c_f) {
    super();
    
    this.child_l = c_l;
    this.child_f = c_f;
  }
  
  
  
  /**
   * Forces l and caches it. The cast fails if the value is not a ConsCell.
   */
  public final ConsCell getChild_l() {
    final ConsCell result = (ConsCell) Util.demand(this.child_l);
    this.child_l = result;
    return result;
  }
  public final StringCatter getChild_f() {
    final StringCatter result = (StringCatter) Util.demand(this.child_f);
    this.child_f = result;
    return result;
  }
  
  /**
   * Forces the indexed child; indices other than 0 and 1 return null.
   */
  @Override
  @SuppressWarnings("unchecked")
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_l();
    case 1: return this.getChild_f();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.child_l;
    case 1: return this.child_f;
    default: return null;
    }
  }
  /**
   * Neither child has a decoration site, so this always returns null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  
  
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {return PgetBlocksNamed.localInheritedAttributes[key];}
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {return PgetBlocksNamed.childInheritedAttributes[key];}
  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {return PgetBlocksNamed.localTransInheritedAttributes[key];}
  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) {return PgetBlocksNamed.childTransInheritedAttributes[key];}
  
  
  @Override
  public Lazy[] getLocalTransDecSites(final int key) {return PgetBlocksNamed.localTransDecSites[key];}
  
  
  @Override
  public Lazy[] getChildTransDecSites(final int key) {return PgetBlocksNamed.childTransDecSites[key];}
  
  @Override
  public Lazy getLocal(final int key) { return PgetBlocksNamed.localAttributes[key]; }
  @Override
  public Lazy getLocalDecSite(final int key) { return PgetBlocksNamed.localDecSites[key]; }
  
  @Override
  public final int getNumberOfLocalAttrs() { return PgetBlocksNamed.num_local_attrs; }
  @Override
  public final String getNameOfLocalAttr(final int index) { return PgetBlocksNamed.occurs_local[index]; }
  
  @Override
  public String getName() { return "silver:compiler:extension:doc:core:doclang:getBlocksNamed"; }
  public static  ConsCell invoke(final common.OriginContext originCtx, final Object c_l, final Object c_f) {
    try {
      // The node exists only to supply a DecoratedNode context; the lambda decorates list elements
      // against it and reads f from it.
      final DecoratedNode context = new PgetBlocksNamed(c_l, c_f).decorate(originCtx);
      // Isilver_core_Monoid_a0_a1 built on Isilver_core_Plus_List makes flatMap combine the
      // per-element lists by concatenation.
      return (ConsCell) Util.uncheckedCast(PflatMap.invoke(originCtx,
      new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()),
      new NodeFactory<ConsCell>() {
        @Override
        public final ConsCell invoke(final common.OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNotApplicable) {
          // Compares the pair's fst with f using String equality. A match yields [snd] and a
          // mismatch yields the empty list.
          return ((Boolean)(((Isilver_core_Eq_String) new Isilver_core_Eq_String()).getMember_eq().invoke(
          originCtx,
          new Object[]{
          new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // Each element is decorated with null inherited tables just to read its fst or snd
              // synthesized attribute. The fst test and the snd read each decorate separately.
              return ((Decorable)(Util.demandIndex(lambdaArgs, 0))).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(
              silver.core.Init.silver_core_fst__ON__silver_core_Pair);
            }
          }),
          context.childAsIsLazy(i_f)}, null))).booleanValue() ?
          Pcons.invoke(
          originCtx,
          new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return ((Decorable)(Util.demandIndex(lambdaArgs, 0))).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
            }
          }),
          common.ConsCell.nil) :
          common.ConsCell.nil;
        }
        // The lambda's type is Pair<String, String> to [String].
        @Override
        public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))); }
        @Override
        public final String toString() { return "lambda at silver:compiler:extension:doc:core:doclang:DclComment.sv:133:20"; }
      },
      context.childAsIsLazy(i_l)));
    } catch(Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:extension:doc:core:doclang:getBlocksNamed", t);
    }
  }
  
  public static final NodeFactory<ConsCell> factory = new Factory();
  public static final class Factory extends NodeFactory<ConsCell> {
    @Override
    public final ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) { return PgetBlocksNamed.invoke(originCtx, children[0], children[1]); }
    @Override
    public final AppTypeRep getType() {
      // Function of two arguments, [Pair<String, String>] and String, returning [String].
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String")))), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
    }
    @Override
    public final String toString() { return "silver:compiler:extension:doc:core:doclang:getBlocksNamed"; }
  }
  
  
}
