/*
 * Implements a two-argument Boolean function over MatchRule values: it wraps both arguments in a
 * node, decorates it, and asks PeqProdNamePattern to compare the head patterns that
 * PextractHeadPatternFromMatchRule pulls from each rule. The static arrays hold per-child and
 * per-local attribute slots, sized from NMatchRule's attribute counts and the local count in Init.
 * The overridden getters only index into those arrays. Children may arrive unevaluated and are
 * forced through Util.demand on first typed access, then cached. Factory exposes the same call
 * through a generic children array and also reports its type signature.
 */
package silver.compiler.extension.convenienceaspects;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.extension.patternmatching.NMatchRule;

public final class PeqHeadPatternMatchRule extends FunctionNode {
  public static final int i_l = 0;
  public static final int i_r = 1;
  /**
   * occurs_local and every local-attribute array below share this length, so getNameOfLocalAttr
   * and getLocal accept the same index range.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_eqHeadPatternMatchRule;
public static final String[] occurs_local = new String [num_local_attrs];

/**
 * The outer arrays are indexed by i_l and i_r, so their length of 2 matches getNumberOfChildren.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
public static final Lazy[][] childTransDecSites = new Lazy[2][];

static {
   // Inherited slots are sized by NMatchRule's inherited count, while the translation arrays are
   // sized by its synthesized count.
   childInheritedAttributes[i_l] = new Lazy[silver.compiler.extension.patternmatching.NMatchRule.num_inh_attrs];
  childTransInheritedAttributes[i_l] = new Lazy[silver.compiler.extension.patternmatching.NMatchRule.num_syn_attrs][];
  childTransDecSites[i_l] = new Lazy[silver.compiler.extension.patternmatching.NMatchRule.num_syn_attrs];
  childInheritedAttributes[i_r] = new Lazy[silver.compiler.extension.patternmatching.NMatchRule.num_inh_attrs];
  childTransInheritedAttributes[i_r] = new Lazy[silver.compiler.extension.patternmatching.NMatchRule.num_syn_attrs][];
  childTransDecSites[i_r] = new Lazy[silver.compiler.extension.patternmatching.NMatchRule.num_syn_attrs];
}

public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

/**
 * Both children get -1 here.
 */
public static final int[] childInhContextTypeVars = new int[]{-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

private Object child_l;
private Object child_r;

  public PeqHeadPatternMatchRule(final Object c_l, final Object c_r) {
    super();
    this.child_l = c_l;
    this.child_r = c_r;

  }


  // Attribute child access
  public final silver.compiler.extension.patternmatching.NMatchRule getChild_l() {
    // Util.demand forces the stored value, and writing it back to the field means later calls skip
    // re-evaluation; getChildLazy then sees the forced node too.
    final silver.compiler.extension.patternmatching.NMatchRule result = (silver.compiler.extension.patternmatching.NMatchRule) Util.demand(child_l);
    child_l = result;
    return result;
  } 
  public final silver.compiler.extension.patternmatching.NMatchRule getChild_r() {
    final silver.compiler.extension.patternmatching.NMatchRule result = (silver.compiler.extension.patternmatching.NMatchRule) Util.demand(child_r);
    child_r = result;
    return result;
  } 

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case i_l:
        return getChild_l();
      case i_r:
        return getChild_r();
      // Any index other than 0 or 1 yields null rather than throwing.
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_l:
        // Returns the stored object without forcing it, so this may be unevaluated until
        // getChild_l has replaced it.
        return child_l;
      case i_r:
        return child_r;
      default:
        return null;
    }
  }

  @Override
  public Lazy getChildDecSite(int index) {
    switch(index) {
      // No child has a decoration site, so every index yields null.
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
  // The key is not range-checked here; a key outside 0 to num_local_attrs - 1 throws
  // ArrayIndexOutOfBoundsException.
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
  return "silver:compiler:extension:convenienceaspects:eqHeadPatternMatchRule";
}



  public static Boolean invoke(final OriginContext originCtx, final Object c_l, final Object c_r) {
    // Failures raised while this call runs, including those from thunks forced inside it, are
    // rewrapped in a TraceException that names the function.
    try {
      // Decorating first is what lets the thunks below reach the children through
      // context.childDecoratedLazy.
      final DecoratedNode context = new PeqHeadPatternMatchRule(c_l, c_r).decorate(originCtx);
      // Both arguments are passed as thunks, so a head pattern is extracted only if
      // PeqProdNamePattern demands it. Each thunk undecorates its child before extraction.
      return silver.compiler.extension.convenienceaspects.PeqProdNamePattern.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          return silver.compiler.extension.convenienceaspects.PextractHeadPatternFromMatchRule.invoke(originCtx, Thunk.transformUndecorate(context.childDecoratedLazy(i_l)));
        }
      }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          return silver.compiler.extension.convenienceaspects.PextractHeadPatternFromMatchRule.invoke(originCtx, Thunk.transformUndecorate(context.childDecoratedLazy(i_r)));
        }
      }));
    } catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:eqHeadPatternMatchRule", t); }
  }

  public static final class Factory extends NodeFactory<Boolean> {
    @Override
    public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children[0] and children[1] become l and r in that order. annotations is not read.
      return PeqHeadPatternMatchRule.invoke(originCtx, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // The type is built curried: an arity-2 function type applied to MatchRule, then MatchRule,
      // then the Boolean result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {  }), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")), new BaseTypeRep("Boolean"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:extension:convenienceaspects:eqHeadPatternMatchRule";
    }
  }
  /**
   * One shared Factory instance serves every generic invocation.
   */
  public static final NodeFactory<Boolean> factory = new Factory();
}
