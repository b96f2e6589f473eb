/*
 * Splits a list of pairs into a pair of lists for silver:core:unzipPairs. invoke decorates a node
 * around the list and checks whether it is empty. An empty list yields a pair of two nil lists.
 * Otherwise it yields a pair whose components are deferred cons cells. Each cell's head is the fst
 * or snd synthesized from the decorated first element, and its tail is the same attribute read
 * from the node's local attribute keyed by
 * Init.silver_core_Pair_sv_86_2_recurse__ON__silver_core_unzipPairs. Factory adapts invoke to the
 * generic NodeFactory calling convention.
 */
package silver.core;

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
import common.Thunk;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PunzipPairs extends FunctionNode {
  public static final int i_lst = 0;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_unzipPairs;
  public static final String[] occurs_local = new String[PunzipPairs.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  public static final Lazy[][] childTransDecSites = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[PunzipPairs.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PunzipPairs.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PunzipPairs.num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PunzipPairs.num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[PunzipPairs.num_local_attrs][];
  /**
   * Each entry of -1 corresponds to one child; with a single child there is one entry.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[PunzipPairs.num_local_attrs];
  
  private Object child_lst;
  
  public PunzipPairs(final Object c_lst)  {
    super();
    this.child_lst = c_lst;
  }
  
  public final ConsCell getChild_lst() {
    // The list child is forced and cast to ConsCell, and it is cached back into the field so
    // repeated calls do not re-force the thunk.
    final ConsCell undecorated = (ConsCell)Util.demand(this.child_lst);
    this.child_lst = undecorated;
    return undecorated;
  }
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0 :
        return this.getChild_lst();
      default:
        return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0 :
        return this.child_lst;
      default:
        return null;
    }
  }
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default:
        return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    // This count must agree with the size of the child tables above, which is 1.
    return 1;
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PunzipPairs.localInheritedAttributes[key];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PunzipPairs.childInheritedAttributes[key];
  }
  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return PunzipPairs.localTransInheritedAttributes[key];
  }
  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return PunzipPairs.childTransInheritedAttributes[key];
  }
  @Override
  public Lazy[] getLocalTransDecSites(final int key) {
    return PunzipPairs.localTransDecSites[key];
  }
  @Override
  public Lazy[] getChildTransDecSites(final int key) {
    return PunzipPairs.childTransDecSites[key];
  }
  @Override
  public Lazy getLocal(final int key) {
    return PunzipPairs.localAttributes[key];
  }
  @Override
  public Lazy getLocalDecSite(final int key) {
    return PunzipPairs.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return PunzipPairs.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PunzipPairs.occurs_local[index];
  }
  @Override
  public String getName() {
    return "silver:core:unzipPairs";
  }
  public static NPair invoke(final OriginContext originCtx, final Object c_lst)  {
    try {
      final DecoratedNode context = new PunzipPairs(c_lst).decorate(originCtx);
      // Only the emptiness test runs eagerly. For an empty list the result is Ppair(false, nil,
      // nil), so both components are nil. For a non-empty list, both component lists are thunks,
      // and nothing below them is computed until a caller demands them.
      return ((Boolean)Pnull.invoke(originCtx, context.childAsIsLazy(i_lst))).booleanValue() ? new Ppair(false, ConsCell.nil, ConsCell.nil) : new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval()  {
          return Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval()  {
              // The head element is decorated with this node as parent and with no inherited,
              // translation-inherited or decoration-site entries (all null), and its fst attribute
              // is then read through attrAccessCopyPoly. For a head pair (1, "a"), this cell's
              // head is 1.
              return originCtx.attrAccessCopyPoly(((Decorable)Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(i_lst)))).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair));
            }
          }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval()  {
              // The tail of the first list is the fst of the pair held by the recurse local, so
              // this thunk's result depends on how that local is defined in Init.
              return context.<DecoratedNode>localDecorated(Init.silver_core_Pair_sv_86_2_recurse__ON__silver_core_unzipPairs).<Object>synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
            }
          }));
        }
      }), new Thunk(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval()  {
          return Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval()  {
              // This mirrors the fst branch but reads snd. The head is fetched and decorated again
              // here rather than shared with the other component, so for a head pair (1, "a") this
              // cell's head is "a".
              return originCtx.attrAccessCopyPoly(((Decorable)Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(i_lst)))).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair));
            }
          }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval()  {
              // The tail of the second list is the snd of the same recurse local that supplies the
              // first list's tail.
              return context.<DecoratedNode>localDecorated(Init.silver_core_Pair_sv_86_2_recurse__ON__silver_core_unzipPairs).<Object>synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
            }
          }));
        }
      }));
    } catch (Throwable t) {
      // Any Throwable during construction or the emptiness test is rethrown as a TraceException
      // that names this function. Errors inside the component thunks surface only when they are
      // forced, outside this block.
      throw new TraceException("Error while evaluating function silver:core:unzipPairs", t);
    }
  }
  public static final NodeFactory<NPair> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NPair> {
    public Factory() {
      super();
    }
    @Override
    public final NPair invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Only children[0] is used, and the named-argument array is ignored.
      return PunzipPairs.invoke(originCtx, children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      VarTypeRep freshTypeVar_897 = new VarTypeRep();
      VarTypeRep freshTypeVar_898 = new VarTypeRep();
      // The two fresh variables a and b give the signature [Pair<a, b>] -> Pair<[a], [b]>, with
      // "[]" applied as the list constructor.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]  {
      }), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), freshTypeVar_897), freshTypeVar_898))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_897)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_898)));
    }
    @Override
    public final String toString() {
      return "silver:core:unzipPairs";
    }
  }
}
