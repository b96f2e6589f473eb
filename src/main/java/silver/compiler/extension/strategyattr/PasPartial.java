/*
 * Implements a one-argument function that wraps an expression e in the expression tree for
 * silver:core:just(e), an application of that qualified name to a single present argument. invoke
 * decorates a fresh node holding e, then builds the result from nested Thunks, so each subtree, e
 * included, is only built when something demands it. Every token and node gets a fixed Ploc naming
 * StrategyExpr.sv rather than a location taken from e. The static attribute tables and accessors
 * describe the node's one child and its locals to the runtime, and Factory lets generic code call
 * the function through a children array.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Ploc;

/**
 * The single child e sits at index i_e; all attribute tables are static, so every instance of this
 * node shares them.
 */
public final class PasPartial extends FunctionNode {

  public static final int i_e = 0;
  /**
   * Each local table below is sized by this count, so valid local indices run from 0 to
   * num_local_attrs - 1.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_asPartial;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Outer length 1 matches the one child; the inner arrays are allocated in the static block.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  public static final Lazy[][] childTransDecSites = new Lazy[1][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

  // Initialize the array of child indices of things from the "occurs on" context
  public static final int[] childInhContextTypeVars = new int[] { -1 };

  /**
   * Java zero-fills this array, one slot per local attribute.
   */
  public static final int[] localInhContextTypeVars = new int[PasPartial.num_local_attrs];

  public static final NodeFactory<NExpr> factory = new Factory();
  
  static {
    // Inherited slots for child e are sized by NExpr's inherited count, while the translation
    // arrays on the next lines are sized by NExpr's synthesized count.
    childInheritedAttributes[0] = new Lazy[NExpr.num_inh_attrs];
    // Initialize child trans inh site arrays.
      childTransInheritedAttributes[0] = new Lazy[NExpr.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NExpr.num_syn_attrs];
  }
  
  // Constructor
  public PasPartial(final Object c_e) {
    super();
    // The child is stored as given, possibly an unevaluated thunk; nothing is demanded at
    // construction.
    this.child_e = c_e;
  }

  // Child access by name
  private Object child_e;
  public final NExpr getChild_e() {
    // Demanding forces a thunk to its value, and writing it back into child_e makes later calls
    // return the cached NExpr without forcing again; a value that is not an NExpr fails here with
    // ClassCastException.
    final NExpr tmp = (NExpr) Util.demand(child_e);
    child_e = tmp;
    return tmp;
  }
  
  // Child access by index
  public Object getChild(final int index) {
    // Only index 0 names a child; any other index yields null rather than throwing.
    switch(index) {
      case i_e: return this.getChild_e();
      default: return null;
    }
  }

  public Object getChildLazy(final int index) {
    switch(index) {
      // Unlike getChild, this returns the stored object untouched, so it may still be an unforced
      // thunk.
      case i_e: return this.child_e;
      default: return null;
    }
  }
  
  /**
   * No child has a decoration site, so every index returns null.
   */
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }
  
  /**
   * Fixed at one, matching the single entry in childInheritedAttributes and
   * childInhContextTypeVars.
   */
  public final int getNumberOfChildren() {
    return 1;
  }
  
  
  /**
   * These accessors index straight into the static tables, so an out-of-range index throws
   * ArrayIndexOutOfBoundsException instead of returning null as getChild does.
   */
  public Lazy[] getLocalInheritedAttributes(final int index) {
    return PasPartial.localInheritedAttributes[index];
  }
  public Lazy[] getChildInheritedAttributes(final int index) {
    return PasPartial.childInheritedAttributes[index];
  }
  
  public Lazy[][] getLocalTransInheritedAttributes(final int index) {
    return PasPartial.localTransInheritedAttributes[index];
  }
  public Lazy[][] getChildTransInheritedAttributes(final int index) {
    return PasPartial.childTransInheritedAttributes[index];
  }

  public Lazy[] getLocalTransDecSites(final int index) {
    return PasPartial.localTransDecSites[index];
  }
  public Lazy[] getChildTransDecSites(final int index) {
    return PasPartial.childTransDecSites[index];
  }

  public Lazy getLocal(final int index) {
    return PasPartial.localAttributes[index];
  }
  public Lazy getLocalDecSite(final int index) {
    return PasPartial.localDecSites[index];
  }

  public final int getNumberOfLocalAttrs() {
    return PasPartial.num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return PasPartial.occurs_local[index];
  }
  
  /**
   * Same full name as Factory.toString and the TraceException message.
   */
  public String getName() {
    return "silver:compiler:extension:strategyattr:asPartial";
  }
  

  // Invocation
  public static NExpr invoke(final OriginContext originCtx, final Object c_e) {
    try {
      // Decorating a new node with e gives the context whose child e is reused as the call
      // argument below; the returned application's function part spells silver:core:just and its
      // argument list holds only e.
      final DecoratedNode context = (new PasPartial(c_e)).decorate(originCtx);

      // Return value
      return new PapplicationExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // Function part: a base expression over the qualified name built inside.
        return new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // Qualified names nest to the right: silver, then a colon and the rest, which is core, a
          // colon, and finally the lone id just.
          return new PqNameCons(false, new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return new TIdLower_t(new StringCatter("silver"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(161), Integer.valueOf(23), Integer.valueOf(161), Integer.valueOf(29), Integer.valueOf(9078), Integer.valueOf(9084)));
            }
          }), new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(161), Integer.valueOf(23), Integer.valueOf(161), Integer.valueOf(29), Integer.valueOf(9078), Integer.valueOf(9084));
          }
        }));
      }
    }), new Thunk(new Thunk.Evaluable<Object>() {
    @Override
    public final Object eval() {
      // Each separator colon gets its own Ploc, whose start integers equal the end integers of the
      // identifier before it.
      return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(161), Integer.valueOf(29), Integer.valueOf(161), Integer.valueOf(30), Integer.valueOf(9084), Integer.valueOf(9085)));
    }
  }), new Thunk(new Thunk.Evaluable<Object>() {
  @Override
  public final Object eval() {
    return new PqNameCons(false, new Thunk(new Thunk.Evaluable<Object>() {
    @Override
    public final Object eval() {
      return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        return new TIdLower_t(new StringCatter("core"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(161), Integer.valueOf(30), Integer.valueOf(161), Integer.valueOf(34), Integer.valueOf(9085), Integer.valueOf(9089)));
      }
    }), new Thunk(new Thunk.Evaluable<Object>() {
    @Override
    public final Object eval() {
      return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(161), Integer.valueOf(30), Integer.valueOf(161), Integer.valueOf(34), Integer.valueOf(9085), Integer.valueOf(9089));
    }
  }));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
  return new TColon_t(new StringCatter(":"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(161), Integer.valueOf(34), Integer.valueOf(161), Integer.valueOf(35), Integer.valueOf(9089), Integer.valueOf(9090)));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
  // PqNameId ends the chain, so just is the last segment and carries no further colon.
  return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
  @Override
  public final Object eval() {
    return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
    @Override
    public final Object eval() {
      return new TIdLower_t(new StringCatter("just"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(161), Integer.valueOf(35), Integer.valueOf(161), Integer.valueOf(39), Integer.valueOf(9090), Integer.valueOf(9094)));
    }
  }), new Thunk(new Thunk.Evaluable<Object>() {
  @Override
  public final Object eval() {
    return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(161), Integer.valueOf(35), Integer.valueOf(161), Integer.valueOf(39), Integer.valueOf(9090), Integer.valueOf(9094));
  }
}));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
  return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(161), Integer.valueOf(35), Integer.valueOf(161), Integer.valueOf(39), Integer.valueOf(9090), Integer.valueOf(9094));
}
}));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
  return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(161), Integer.valueOf(30), Integer.valueOf(161), Integer.valueOf(39), Integer.valueOf(9085), Integer.valueOf(9094));
}
}));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
  return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(161), Integer.valueOf(23), Integer.valueOf(161), Integer.valueOf(39), Integer.valueOf(9078), Integer.valueOf(9094));
}
}));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
  return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(161), Integer.valueOf(23), Integer.valueOf(161), Integer.valueOf(39), Integer.valueOf(9078), Integer.valueOf(9094));
}
}));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
  return new TLParen_t(new StringCatter("("), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(161), Integer.valueOf(39), Integer.valueOf(161), Integer.valueOf(40), Integer.valueOf(9094), Integer.valueOf(9095)));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
  // The argument list holds exactly one element.
  return new PoneAppExprs(false, new Thunk(new Thunk.Evaluable<Object>() {
  @Override
  public final Object eval() {
    // The decorated child thunk is turned back into an undecorated one, so e is passed on as a
    // plain expression and is only evaluated when the argument itself is demanded.
    return new PpresentAppExpr(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), new Thunk(new Thunk.Evaluable<Object>() {
    @Override
    public final Object eval() {
      return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(161), Integer.valueOf(40), Integer.valueOf(161), Integer.valueOf(48), Integer.valueOf(9095), Integer.valueOf(9103));
    }
  }));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
  return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(161), Integer.valueOf(40), Integer.valueOf(161), Integer.valueOf(48), Integer.valueOf(9095), Integer.valueOf(9103));
}
}));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
  return new TRParen_t(new StringCatter(")"), new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(161), Integer.valueOf(48), Integer.valueOf(161), Integer.valueOf(49), Integer.valueOf(9103), Integer.valueOf(9104)));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
@Override
public final Object eval() {
  // This outer Ploc reuses the start integers of the silver token and the end integers of the
  // closing parenthesis token, so it covers the whole call.
  return new Ploc(false, new StringCatter("StrategyExpr.sv"), Integer.valueOf(161), Integer.valueOf(23), Integer.valueOf(161), Integer.valueOf(49), Integer.valueOf(9078), Integer.valueOf(9104));
}
}));
} catch (Throwable t) {
// Any failure raised while decorating or building the outer node is wrapped with the function's
// name; thunks forced later run after this try has returned, so their errors are not wrapped here.
throw new TraceException("Error while evaluating function silver:compiler:extension:strategyattr:asPartial", t);
}
}

  /**
   * Adapts the generic node-building interface to the static invoke.
   */
  public static final class Factory extends NodeFactory<NExpr> {
    public Factory() { super(); }
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Only the first child is used and annotations are ignored; an empty children array throws
      // ArrayIndexOutOfBoundsException.
      return PasPartial.invoke(originCtx, children[0]);
    }
    public final common.AppTypeRep getType() {
      // Builds the type Expr -> Expr by applying a one-argument function type constructor to Expr,
      // then applying that result to Expr.
      return new common.AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, new String[0])), (new BaseTypeRep("silver:compiler:definition:core:Expr")))), (new BaseTypeRep("silver:compiler:definition:core:Expr")));
    }
    /**
     * Printed form is the function's full name, matching getName.
     */
    @Override
    public String toString() { return "silver:compiler:extension:strategyattr:asPartial"; }
  }

}
