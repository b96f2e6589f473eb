/*
 * Splits a list of pattern lists into two lists, based on the first pattern of a reference list.
 * `invoke` walks `rest` recursively. On the way back it puts each inner list into the first
 * component of a pair when its head's `patternSortKey` string equals that of the head of `item`,
 * and into the second component otherwise. Relative order is kept in both components, and an empty
 * `rest` gives a pair of two empty lists. The static attribute tables and the nested `Factory` let
 * the runtime treat this function as a node with two children, `item` and `rest`.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;

/**
 * Function node whose two children are stored lazily and read back through the index constants
 * below. Each static table is shared by every instance and indexed by child position or
 * local-attribute key.
 */
public final class PgroupAllPattsByHeadHelp extends FunctionNode {
  /**
   * Child positions used by `getChild`, `getChildLazy` and `childAsIs`/`childAsIsLazy`: 0 is the
   * reference pattern list, 1 is the list of pattern lists to split.
   */
  public static final int i_item = 0;
  public static final int i_rest = 1;

  /**
   * Size of all the local-attribute tables below, taken from `Init`.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_groupAllPattsByHeadHelp;
  public static final String[] occurs_local = new String [num_local_attrs];

  /**
   * Outer dimension 2 matches `getNumberOfChildren`, one slot per child.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

  /**
   * One entry per child, both -1.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each field holds whatever was passed to the constructor, possibly an unevaluated thunk, until
   * the matching `getChild_` accessor replaces it with the forced value.
   */
  private Object item;
  private Object rest;

  public PgroupAllPattsByHeadHelp(final Object item, final Object rest) {
    super();
    this.item = item;
    this.rest = rest;
  }

  /**
   * Forces the stored value with `Util.demand`, casts it to `ConsCell` and writes it back, so
   * later calls skip re-evaluation; a non-list value fails at the cast.
   */
  public final ConsCell getChild_item() {
    final ConsCell tmp = (ConsCell) Util.demand(this.item);
    item = tmp;
    return tmp;
  }

  public final ConsCell getChild_rest() {
    final ConsCell tmp = (ConsCell) Util.demand(this.rest);
    rest = tmp;
    return tmp;
  }

  /**
   * Indices other than 0 and 1 give null.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return this.getChild_item();
      case 1: return this.getChild_rest();
      default: return null;
    }
  }

  /**
   * Returns the stored value without forcing it, so callers can pass it on while it is still lazy.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return this.item;
      case 1: return this.rest;
      default: return null;
    }
  }

  /**
   * There are no case labels, so every index gives null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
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
    return "silver:compiler:extension:patternmatching:groupAllPattsByHeadHelp";
  }

  /**
   * Decorates a fresh node for `item` and `rest`, then matches on `rest`. Nil yields `pair([],
   * [])`. A cons `h::t` recurses on `t`, decorates the resulting pair, pulls out its two lists,
   * and prepends `h` to one of them. Any failure is rethrown as a `TraceException`.
   */
  public static silver.core.NPair invoke(final OriginContext originCtx, final Object item, final Object rest) {
    try {
    // The decorated node is the `context` that every later thunk reads its children from.
    final DecoratedNode context = (new PgroupAllPattsByHeadHelp(item, rest)).decorate(originCtx);
     final Thunk<silver.core.NPair> _undecorated4 = new Thunk<silver.core.NPair>(new Thunk.Evaluable<silver.core.NPair>() {

  public final silver.core.NPair eval() {
    final Thunk<common.ConsCell> _matchExpr = new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {

  public final common.ConsCell eval() {
    // The scrutinee is child 1, `rest`, forced as a list.
    return ((common.ConsCell) context.childAsIs(PgroupAllPattsByHeadHelp.i_rest));
  }
});
    return (silver.core.NPair) new Thunk<silver.core.NPair>(new Thunk.Evaluable<silver.core.NPair>() {

  public final silver.core.NPair eval() {
     final Thunk<silver.core.NPair> _match_fail_5 = new Thunk<silver.core.NPair>(new Thunk.Evaluable<silver.core.NPair>() {
  public final silver.core.NPair eval() {
    return (silver.core.NPair) Util.<silver.core.NPair>uncheckedCast(silver.core.Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching Case.sv:673:5\n")));}
});
      return new common.PatternLazy<common.ConsCell, silver.core.NPair>() {
        public final silver.core.NPair eval(final common.DecoratedNode context, final common.ConsCell _scrutineeIter) {
          final common.ConsCell _scrutinee = _scrutineeIter;
          // Non-empty case. Head and tail are wrapped in thunks, so they are only computed when
          // used.
          if (!(_scrutineeIter.nil())) {
          
                  final Thunk<common.ConsCell> _hd = new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {

  public final common.ConsCell eval() {
    return ((common.ConsCell) _scrutinee.head());
  }
});
                  final Thunk<common.ConsCell> _tl = new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {

  public final common.ConsCell eval() {
    return _scrutinee.tail();
  }
});
           return (silver.core.NPair) new Thunk<silver.core.NPair>(new Thunk.Evaluable<silver.core.NPair>() {

  public final silver.core.NPair eval() {
    final Thunk<silver.core.NPair> _match_fail_7 = new Thunk<silver.core.NPair>(new Thunk.Evaluable<silver.core.NPair>() {
  public final silver.core.NPair eval() {
    return (silver.core.NPair) _match_fail_5.eval();}
});
    return (silver.core.NPair) new Thunk<silver.core.NPair>(new Thunk.Evaluable<silver.core.NPair>() {

  public final silver.core.NPair eval() {
    new Thunk<silver.core.NPair>(new Thunk.Evaluable<silver.core.NPair>() {

  public final silver.core.NPair eval() {
    return (silver.core.NPair) _match_fail_7.eval();
  }
});
    return (silver.core.NPair) new Thunk<silver.core.NPair>(new Thunk.Evaluable<silver.core.NPair>() {

  public final silver.core.NPair eval() {
    final Thunk<common.ConsCell> _t = new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {

  public final common.ConsCell eval() {
    return (common.ConsCell) _tl.eval();
  }
});
    return (silver.core.NPair) new Thunk<silver.core.NPair>(new Thunk.Evaluable<silver.core.NPair>() {

  public final silver.core.NPair eval() {
    final Thunk<common.ConsCell> _h = new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {

  public final common.ConsCell eval() {
    return (common.ConsCell) _hd.eval();
  }
});
    return (silver.core.NPair) new Thunk<silver.core.NPair>(new Thunk.Evaluable<silver.core.NPair>() {

  public final silver.core.NPair eval() {
     final Thunk<silver.core.NPair> _matchExpr2 = new Thunk<silver.core.NPair>(new Thunk.Evaluable<silver.core.NPair>() {

  public final silver.core.NPair eval() {
    // Recurses with the same `item` on the tail. Example: for `rest` = [A, B, C] whose heads have
    // keys "a", "b", "a", and an `item` head with key "a", the call on [B, C] yields ([C], [B]).
    // Since A's key matches, the final result is ([A, C], [B]).
    return PgroupAllPattsByHeadHelp.invoke(originCtx, context.childAsIsLazy(PgroupAllPattsByHeadHelp.i_item), _t);
  }
});
    return (silver.core.NPair) new Thunk<silver.core.NPair>(new Thunk.Evaluable<silver.core.NPair>() {

  public final silver.core.NPair eval() {
    final Thunk<silver.core.NPair> _match_fail_3 = new Thunk<silver.core.NPair>(new Thunk.Evaluable<silver.core.NPair>() {
  public final silver.core.NPair eval() {
    return (silver.core.NPair) Util.<silver.core.NPair>uncheckedCast(silver.core.Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching Case.sv:675:15\n")));}
});
      return new common.PatternLazy<common.DecoratedNode, silver.core.NPair>() {
        // Matches the recursive result against `pair(grp, rst)`. If the decorated node is not a
        // `Ppair`, it is replaced by its forward and checked again.
        public final silver.core.NPair eval(final common.DecoratedNode context, common.DecoratedNode _scrutineeIter) {
          // Follow forwards until a pair production is reached
          while (true) {
            final common.DecoratedNode _scrutinee = _scrutineeIter;
            final common.Node _scrutinee_nt = _scrutinee.getNode();
            if (_scrutinee_nt instanceof silver.core.Ppair) {
              final common.DecoratedNode _pr_child_1 = _scrutinee;
              // Child 0 of the pair becomes `grp` (lists whose key matches) and child 1 becomes
              // `rst` (the others). Both are read lazily.
              Thunk<common.ConsCell> _pr_child_1_ch_0_ =
                new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {
  public final common.ConsCell eval() {
    return ((common.ConsCell) _pr_child_1.childAsIs(0));
  }
});
              Thunk<common.ConsCell> _pr_child_1_ch_1_ =
                new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {
  public final common.ConsCell eval() {
    return ((common.ConsCell) _pr_child_1.childAsIs(1));
  }
});
         return (silver.core.NPair) new Thunk<silver.core.NPair>(new Thunk.Evaluable<silver.core.NPair>() {

  public final silver.core.NPair eval() {
    final Thunk<silver.core.NPair> _match_fail_5 = new Thunk<silver.core.NPair>(new Thunk.Evaluable<silver.core.NPair>() {
  public final silver.core.NPair eval() {
    return (silver.core.NPair) _match_fail_3.eval();}
});
    return (silver.core.NPair) new Thunk<silver.core.NPair>(new Thunk.Evaluable<silver.core.NPair>() {

  public final silver.core.NPair eval() {
    new Thunk<silver.core.NPair>(new Thunk.Evaluable<silver.core.NPair>() {

  public final silver.core.NPair eval() {
    return (silver.core.NPair) _match_fail_5.eval();
  }
});
    return (silver.core.NPair) new Thunk<silver.core.NPair>(new Thunk.Evaluable<silver.core.NPair>() {

  public final silver.core.NPair eval() {
    final Thunk<common.ConsCell> _rst = new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {

  public final common.ConsCell eval() {
    return (common.ConsCell) _pr_child_1_ch_1_.eval();
  }
});
    return (silver.core.NPair) new Thunk<silver.core.NPair>(new Thunk.Evaluable<silver.core.NPair>() {

  public final silver.core.NPair eval() {
    final Thunk<common.ConsCell> _grp = new Thunk<common.ConsCell>(new Thunk.Evaluable<common.ConsCell>() {

  public final common.ConsCell eval() {
    return (common.ConsCell) _pr_child_1_ch_0_.eval();
  }
});
    // Compares, using the `Eq String` instance, the `patternSortKey` synthesized on the head of
    // `item` with the one on the head of `h`. The item side is recomputed at every level of the
    // recursion.
    return ((((Boolean) (new silver.core.Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[] {
       new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return ((DecoratedNode) Util.<DecoratedNode>uncheckedCast(silver.core.Phead.invoke(originCtx, context.childAsIsLazy(PgroupAllPattsByHeadHelp.i_item)))).synthesized(Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern);
  }
}),

       new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return ((DecoratedNode) Util.<DecoratedNode>uncheckedCast(silver.core.Phead.invoke(originCtx, _h))).synthesized(Init.silver_compiler_extension_patternmatching_patternSortKey__ON__silver_compiler_extension_patternmatching_Pattern);
  }
})
}, null))).booleanValue()) ? 
      (new silver.core.Ppair(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return silver.core.Pcons.invoke(originCtx, _h, _grp);
  }
}), _rst)
    )
      : 
      (new silver.core.Ppair(false, _grp, new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return silver.core.Pcons.invoke(originCtx, _h, _rst);
  }
}))));
  }
}).eval();
  }
}).eval();
  }
}).eval();
  }
}).eval();
                }
              // Reached only when the node is not a pair. With no forward left, the match fails
              // with the located error message.
              if (!(_scrutineeIter.getNode().hasForward())) { 
                  return (silver.core.NPair) _match_fail_3.eval(); 
                 } 
              // Moves to the forward and loops so it can be tested again.
              _scrutineeIter = _scrutineeIter.forward();
            }
          }
        }.eval(context, ((silver.core.NPair) _matchExpr2.eval()).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
  }
}).eval();
  }
}).eval();
  }
}).eval();
  }
}).eval();
  }
}).eval();
  }
}).eval();
          }
          // Base case of the recursion: an empty `rest` gives two empty lists, which the callers
          // above then prepend to.
          if (_scrutinee.nil()) { 
              return (new silver.core.Ppair(false, common.ConsCell.nil, common.ConsCell.nil)); 
             } 
          return (silver.core.NPair) _match_fail_5.eval();
        }
      }.eval(context, ((common.ConsCell) _matchExpr.eval()));
  }
}).eval();
  }
});
     // Forces the whole lazy chain now, so any error it raises is caught by the handler below.
     return (silver.core.NPair)_undecorated4.eval();
    } catch (final Throwable t) {
      // Wraps any `Throwable` with this function's name, adding one frame to the evaluation trace
      // for every level of recursion.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:patternmatching:groupAllPattsByHeadHelp", t);
    }
  }

  /**
   * Shared factory through which the function can be called generically with an array of children.
   */
  public final static NodeFactory<silver.core.NPair> factory = 
    new Factory();

  public final static class Factory extends NodeFactory<silver.core.NPair> {
  /**
   * Positional children: index 0 is `item`, index 1 is `rest`. Named arguments are ignored.
   */
  public final silver.core.NPair invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    return silver.compiler.extension.patternmatching.PgroupAllPattsByHeadHelp.invoke(originCtx, children[0], children[1]);
  }

  public final AppTypeRep getType() {
    // Describes a two-argument function from [Decorated Pattern] and [[Decorated Pattern]] to
    // `Pair<[[Decorated Pattern]], [[Decorated Pattern]]>`, built from nested type applications.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { }), new AppTypeRep(new BaseTypeRep("[]"),new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")))), new AppTypeRep(new BaseTypeRep("[]"),new AppTypeRep(new BaseTypeRep("[]"),new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"),new AppTypeRep(new BaseTypeRep("[]"),new AppTypeRep(new BaseTypeRep("[]"),new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))))), new AppTypeRep(new BaseTypeRep("[]"),new AppTypeRep(new BaseTypeRep("[]"),new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))))));
  }

  public final String toString() {
    return "silver:compiler:extension:patternmatching:groupAllPattsByHeadHelp";
  }

      }

}
