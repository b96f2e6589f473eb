/*
 * Maps a two-argument function over a list of pairs for silver:core:unzipWith, producing a list of
 * results. invoke decorates a node holding the function and the list. An empty list returns nil,
 * and otherwise it returns a cons whose head and tail are both thunks. The head calls the function
 * on the fst and snd of the decorated first pair. The tail calls invoke again on the same function
 * and the list's tail, so each further element is computed only when the list is walked that far.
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

public final class PunzipWith extends FunctionNode {
  public static final int i_f = 0;
  public static final int i_l = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_unzipWith;
  public static final String[] occurs_local = new String[PunzipWith.num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[PunzipWith.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PunzipWith.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PunzipWith.num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PunzipWith.num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[PunzipWith.num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1, -1};
  public static final int[] localInhContextTypeVars = new int[PunzipWith.num_local_attrs];
  
  private Object child_f;
  private Object child_l;
  
  public PunzipWith(final Object c_f, final Object c_l)  {
    super();
    this.child_f = c_f;
    this.child_l = c_l;
  }
  
  public final NodeFactory<? extends Object> getChild_f() {
    // The function child is forced, cast to a raw NodeFactory and cached back. A non-factory value
    // fails here with ClassCastException.
    final NodeFactory<? extends Object> undecorated = (NodeFactory)Util.demand(this.child_f);
    this.child_f = undecorated;
    return undecorated;
  }
  public final ConsCell getChild_l() {
    // The list child is forced, cast to ConsCell and stored back, so later reads skip Util.demand.
    final ConsCell undecorated = (ConsCell)Util.demand(this.child_l);
    this.child_l = undecorated;
    return undecorated;
  }
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0 :
        return this.getChild_f();
      case 1 :
        return this.getChild_l();
      default:
        // Indices outside 0 and 1 return null.
        return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0 :
        return this.child_f;
      case 1 :
        return this.child_l;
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
    return 2;
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PunzipWith.localInheritedAttributes[key];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PunzipWith.childInheritedAttributes[key];
  }
  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return PunzipWith.localTransInheritedAttributes[key];
  }
  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return PunzipWith.childTransInheritedAttributes[key];
  }
  @Override
  public Lazy[] getLocalTransDecSites(final int key) {
    return PunzipWith.localTransDecSites[key];
  }
  @Override
  public Lazy[] getChildTransDecSites(final int key) {
    return PunzipWith.childTransDecSites[key];
  }
  @Override
  public Lazy getLocal(final int key) {
    return PunzipWith.localAttributes[key];
  }
  @Override
  public Lazy getLocalDecSite(final int key) {
    return PunzipWith.localDecSites[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return PunzipWith.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PunzipWith.occurs_local[index];
  }
  @Override
  public String getName() {
    return "silver:core:unzipWith";
  }
  public static ConsCell invoke(final OriginContext originCtx, final Object c_f, final Object c_l)  {
    try {
      final DecoratedNode context = new PunzipWith(c_f, c_l).decorate(originCtx);
      // The emptiness check is the only eager step and ends the recursion: once the remaining list
      // is empty the result is ConsCell.nil.
      return ((Boolean)Pnull.invoke(originCtx, context.childAsIsLazy(i_l))).booleanValue() ? ConsCell.nil : Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval()  {
          // childAsIs forces the function child. Its two arguments are passed as unforced thunks,
          // and null is passed for named arguments.
          return ((NodeFactory<? extends Object>)context.childAsIs(i_f)).invoke(originCtx, new Object[]  {
          new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval()  {
              // Literal index 1 is the list child (i_l). The head is cast to NPair, decorated with
              // this node as parent and null inherited tables, and its fst is read through
              // attrAccessCopyPoly.
              return originCtx.attrAccessCopyPoly(((Decorable)Util.<NPair>uncheckedCast(Phead.invoke(originCtx, context.<ConsCell>childAsIsLazy(1)))).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair));
            }}
          ), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval()  {
              // The snd argument fetches and decorates the head a second time instead of reusing
              // the decoration from the fst thunk.
              return originCtx.attrAccessCopyPoly(((Decorable)Util.<NPair>uncheckedCast(Phead.invoke(originCtx, context.<ConsCell>childAsIsLazy(1)))).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair));
            }}
          )
          }, null);
        }
      }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval()  {
          // The tail recurses through invoke with the function still unforced (index 0 is i_f) and
          // a thunk for the list's tail. For f = (x, y) -> x + y and [(1, 2), (3, 4)], the cells
          // evaluate to 3, then 7, and then the recursive call sees an empty list and returns nil,
          // giving [3, 7].
          return PunzipWith.invoke(originCtx, context.<NodeFactory<? extends Object>>childAsIsLazy(0), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval()  {
              // Ptail is called only when the recursive invoke checks emptiness, which happens
              // only after this tail thunk itself is forced.
              return Ptail.invoke(originCtx, context.<ConsCell>childAsIsLazy(1));
            }
          }));
        }
      }));
    } catch (Throwable t) {
      // Each recursive level has its own try block, so a failure while building a deeper cell is
      // wrapped once per level whose invoke is still on the stack.
      throw new TraceException("Error while evaluating function silver:core:unzipWith", t);
    }
  }
  public static final NodeFactory<ConsCell> factory = new Factory();
  
  public static final class Factory extends NodeFactory<ConsCell> {
    public Factory() {
      super();
    }
    @Override
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Children are positional: the function comes first, then the list of pairs, and named
      // arguments are ignored.
      return PunzipWith.invoke(originCtx, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      VarTypeRep freshTypeVar_448 = new VarTypeRep();
      VarTypeRep freshTypeVar_449 = new VarTypeRep();
      VarTypeRep freshTypeVar_450 = new VarTypeRep();
      // The inner FunctionTypeRep(2) over a, b and c describes f : (a, b) -> c, and the whole
      // signature reads (f, [Pair<a, b>]) -> [c] with the three fresh variables.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]  {
      }), new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]  {
      }), freshTypeVar_448), freshTypeVar_449), freshTypeVar_450)), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), freshTypeVar_448), freshTypeVar_449))), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_450));
    }
    @Override
    public final String toString() {
      return "silver:core:unzipWith";
    }
  }
}
