/*
 * Filters a list of `(Location, value)` pairs down to those whose location span contains a given
 * line and column, and returns the values of the surviving pairs. The three children are stored
 * lazily and cached when forced by their getters. `invoke` decorates a node only to reach those
 * children through `context`. It then applies `Pfilter` with a four-part bounds predicate and maps
 * `Psnd` over the result. The singleton `factory` lets other code call this function positionally.
 */
package silver.compiler.langserver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Pfilter;
import silver.core.Psnd;

public final class PlookupPos extends FunctionNode {
  /**
   * Child positions shared by the getters, `childAsIsLazy` and `Factory.invoke`. `children[0]` to
   * `children[2]` must follow this order.
   */
  public static final int i_line = 0;
  public static final int i_col = 1;
  public static final int i_items = 2;
  /**
   * Sizes every per-local table below and is what `getNumberOfLocalAttrs` returns.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_langserver_lookupPos;

  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One row per child, three in all, indexed by the `i_` constants and shared across instances.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
  public static final Lazy[][] childTransDecSites = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * One entry per child, in `i_` order.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * These fields hold the arguments as given, possibly unevaluated. Each getter replaces its field
   * with the forced value, so a child is computed at most once through the getters.
   */
  private Object line;
  private Object col;
  private Object items;

  public PlookupPos(final Object line, final Object col, final Object items) {
    super();
    this.line = line;
    this.col = col;
    this.items = items;
  }

  /**
   * A non-`Integer` child makes the cast throw `ClassCastException`.
   */
  public final Integer getChild_line() {
    final Integer result = (Integer) Util.demand(this.line);
    this.line = result;
    return result;
  }

  public final Integer getChild_col() {
    final Integer result = (Integer) Util.demand(this.col);
    this.col = result;
    return result;
  }

  /**
   * Only the list type is checked here. The pair elements are cast later, inside the predicate.
   */
  @SuppressWarnings ("unchecked")
  public final ConsCell getChild_items() {
    final ConsCell result = (ConsCell) Util.demand(this.items);
    this.items = result;
    return result;
  }

  /**
   * Indices other than 0..2 return null.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case i_line:
        return this.getChild_line();
      case i_col:
        return this.getChild_col();
      case i_items:
        return this.getChild_items();
      default:
        return null;
    }
  }

  /**
   * Returns the stored object unchanged, whether or not it has been forced.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_line:
        return this.line;
      case i_col:
        return this.col;
      case i_items:
        return this.items;
      default:
        return null;
    }
  }

  /**
   * Every index yields null, because the switch has only a default branch.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * The key indexes the static table directly, and an out-of-range key throws
   * `ArrayIndexOutOfBoundsException`.
   */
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
  public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  @Override
  public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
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
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:langserver:lookupPos";
  }

  /**
   * The node is decorated only to supply `context`, the parent used when decorating the pairs and
   * the source of the lazy children. The items list is not forced until `Pfilter` demands it.
   */
  public static ConsCell invoke(final common.OriginContext originCtx, final Object line, final Object col, final Object items) {
    try {
      @SuppressWarnings (value = {"unused", "unchecked"}) final DecoratedNode context = new PlookupPos(line, col, items).decorate(originCtx);
      // `Psnd` drops each pair's location, so callers get only the second components of the
      // matching items.
      return (ConsCell) new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[]{Psnd.factory, new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // The test is all bounds inclusive: line within line..endLine, col at least column only
          // on the first line and at most endColumn only on the last, so for a span from 3:10 to
          // 5:2, positions 4:1 and 3:20 lie inside it and 3:9 and 5:3 do not.
          return Pfilter.invoke(originCtx, new NodeFactory<Boolean>() {
            @Override
            public final Boolean invoke(final common.OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNotApplicable) {
              // The four tests are chained with Java `&&`, so once one fails the remaining thunks
              // are never evaluated. Each thunk decorates the pair afresh with `context`, reads
              // its `fst` `Location`, then decorates that to read one bound.
              return (Boolean) new Isilver_core_Ord_Integer().getMember_lte().invoke(originCtx, new Object[]{new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return ((Decorable) ((Decorable) Util.demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_line__ON__silver_core_Location);
                }
              }), context.childAsIsLazy(i_line)}, null) && ((Boolean) new Isilver_core_Ord_Integer().getMember_gte().invoke(originCtx, new Object[]{new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                // Upper line bound: the span's `endLine` must be at least the target line.
                @Override
                public final Object eval() {
                  return ((Decorable) ((Decorable) Util.demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_endLine__ON__silver_core_Location);
                }
              }), context.childAsIsLazy(i_line)}, null)) && (((Boolean) new Isilver_core_Ord_Integer().getMember_lt().invoke(originCtx, new Object[]{new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                // If the span starts on an earlier line, the `||` short-circuits and the start
                // column is not read. That is why any column on a middle line matches.
                @Override
                public final Object eval() {
                  return ((Decorable) ((Decorable) Util.demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_line__ON__silver_core_Location);
                }
              }), context.childAsIsLazy(i_line)}, null)) || ((Boolean) new Isilver_core_Ord_Integer().getMember_lte().invoke(originCtx, new Object[]{new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                // Reached only when the start line equals the target line, as the first test
                // already ruled out a later start. For a one-line span 2:5 to 2:8, column 4 fails
                // here because 5 <= 4 is false.
                @Override
                public final Object eval() {
                  return ((Decorable) ((Decorable) Util.demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_column__ON__silver_core_Location);
                }
              }), context.childAsIsLazy(i_col)}, null))) && (((Boolean) new Isilver_core_Ord_Integer().getMember_gt().invoke(originCtx, new Object[]{new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                // If the span ends on a later line, any column passes this side and `endColumn` is
                // not read.
                @Override
                public final Object eval() {
                  return ((Decorable) ((Decorable) Util.demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_endLine__ON__silver_core_Location);
                }
              }), context.childAsIsLazy(i_line)}, null)) || ((Boolean) new Isilver_core_Ord_Integer().getMember_gte().invoke(originCtx, new Object[]{new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
                // Reached only on the span's last line. In the 2:5 to 2:8 example, column 8 passes
                // because 8 >= 8, and column 9 fails.
                @Override
                public final Object eval() {
                  return ((Decorable) ((Decorable) Util.demandIndex(lambdaArgs, 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.core.Init.silver_core_endColumn__ON__silver_core_Location);
                }
              }), context.childAsIsLazy(i_col)}, null)));
            }

            @Override
            public final TypeRep getType() {
              final VarTypeRep lamParam0 = new VarTypeRep();
              // Types the predicate as a one-argument function from a `Pair` of `Location` and a
              // second component to `Boolean`.
              return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("b64083"))), new BaseTypeRep("Boolean"));
            }

            @Override
            public final String toString() {
              return "lambda at silver:compiler:langserver:ReferenceLocations.sv:334:4";
            }
          }, context.childAsIsLazy(i_items));
        }
      })}, null);
    } catch (final Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:langserver:lookupPos", t);
    }
  }

  /**
   * A single stateless instance that every caller can share, because `Factory` holds no fields.
   */
  public static final NodeFactory<ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<ConsCell> {

    public Factory() {
      super();
    }

    @Override
    public final ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Positions 0, 1 and 2 are read as line, column and items. Any extra entries are ignored.
      return PlookupPos.invoke(originCtx, children[0], children[1], children[2]);
    }

    @Override
    public final AppTypeRep getType() {
      final VarTypeRep lamParam0 = new VarTypeRep();
      // The type is `Integer -> Integer -> [Pair(Location, lamParam0)] -> [lamParam0]`. Sharing
      // `lamParam0` ties the input pairs' second component to the element type of the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:core:Location")), lamParam0))), new AppTypeRep(new BaseTypeRep("[]"), lamParam0));
    }

    @Override
    public final String toString() {
      return "silver:compiler:langserver:lookupPos";
    }
  }

}
