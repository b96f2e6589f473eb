/*
 * Splits a list of pattern lists into groups. An empty input gives the empty list. Otherwise the
 * head and the tail go to PgroupAllPattsByHeadHelp, whose pair result is taken apart: the head is
 * prepended to the first component, and the function recurses on the second. The node class holds
 * the single lazily supplied argument, and the static tables describe its attribute layout to the
 * runtime. invoke does the work inside a decorated context, and Factory lets the function be
 * called generically together with its type signature.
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
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.core.NPair;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Phead;
import silver.core.Pnull;
import silver.core.Ppair;
import silver.core.Ptail;

/**
 * Node form of the function; invoke builds one to decorate it, then reads the argument back by
 * child index.
 */
public final class PgroupAllPattsByHead extends FunctionNode {
public PgroupAllPattsByHead(final Object _call_pattLists) {
  super();
  this.pattLists = _call_pattLists;
}
public static final int i_pattLists = 0;
/**
 * The count comes from Init, and every local-attribute table below is sized by it, so indexes
 * passed to the local getters must stay below it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_groupAllPattsByHead;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * The per-child tables have length 1 because i_pattLists, index 0, is the only child.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * One entry for the one child.
 */
public static final int[] childInhContextTypeVars = new int[]{-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs]; // fills with 0's automatically

/**
 * Holds either the unevaluated argument or, after getChild_pattLists has run, the ConsCell it
 * produced.
 */
private Object pattLists;

/**
 * Demands the stored argument and writes the result back into the field, so later calls and
 * getChildLazy return the evaluated list instead of evaluating again.
 */
public final ConsCell getChild_pattLists() {
  Object undecPattLists = pattLists;
  ConsCell pattLists = (ConsCell) Util.demand(undecPattLists);
  this.pattLists = pattLists;
  return pattLists;
}
/**
 * Index 0 returns the forced child; any other index yields null.
 */
public final Object getChild(final int index) {
  switch(index) {
    case i_pattLists: return getChild_pattLists();
    default: return null;
  }
}
public final Object getChildLazy(final int index) {
  switch(index) {
    case i_pattLists: return pattLists;
    default: return null;
  }
}
/**
 * No child has a decoration site here, so every index yields null.
 */
public final Lazy getChildDecSite(final int index) {
  switch(index) {
    default: return null;
  }
}
public final int getNumberOfChildren() {
  return 1;
}
public final Lazy[] getLocalInheritedAttributes(final int key) {
  return localInheritedAttributes[key];
}
public final Lazy[] getChildInheritedAttributes(final int key) {
  return childInheritedAttributes[key];
}
public final Lazy[][] getLocalTransInheritedAttributes(final int key) {
  return localTransInheritedAttributes[key];
}
public final Lazy[][] getChildTransInheritedAttributes(final int key) {
  return childTransInheritedAttributes[key];
}
public final Lazy[] getLocalTransDecSites(final int key) {
  return localTransDecSites[key];
}
public final Lazy[] getChildTransDecSites(final int key) {
  return childTransDecSites[key];
}
public final Lazy getLocal(final int key) {
  return localAttributes[key];
}
public final Lazy getLocalDecSite(final int key) {
  return localDecSites[key];
}
public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
  return occurs_local[index];
}
public final String getName() {
  return "silver:compiler:extension:patternmatching:groupAllPattsByHead";
}
/**
 * Worked case: for an empty list the result is nil and the helper is never called. For [p1, p2,
 * p3] the helper receives p1 and [p2, p3]; if it returns pair(g, r), the result is cons(cons(p1,
 * g), groupAllPattsByHead(r)).
 */
public static ConsCell invoke(final OriginContext originCtx, final Object call_pattLists) {
  try {
    // Decorating the node gives the context through which the null test, head and tail reach the
    // argument.
    final DecoratedNode context = new PgroupAllPattsByHead( call_pattLists).decorate(originCtx);
    // The null test runs first, so head and tail are only taken on a non-empty list. matchExpr
    // wraps the helper call with head and tail as thunks. Its NPair is decorated with no inherited
    // attributes and then handed to the pattern matcher as the scrutinee.
    return ((Pnull.invoke(originCtx, context.childAsIsLazy(i_pattLists))).booleanValue()?(ConsCell.nil):((ConsCell)((new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { final Thunk<NPair> matchExpr = new Thunk<NPair>(new Thunk.Evaluable<NPair>() { public final NPair eval() {return PgroupAllPattsByHeadHelp.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {return Util.<Object>uncheckedCast((Phead.invoke(originCtx, context.childAsIsLazy(i_pattLists))));}}) , new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {return (Ptail.invoke(originCtx, context.childAsIsLazy(i_pattLists)));}}) );}}); return (ConsCell)((new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { final Thunk<ConsCell> matchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
            
                // Reached when the helper's result, after following every forward, is not a pair;
                // Perror raises an error carrying the location text.
                public final ConsCell eval() {return (ConsCell)(Util.<ConsCell>uncheckedCast((Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching Case.sv:663:10\n")))));}
            });
            // Loops on the scrutinee until it either matches Ppair or can forward no further.
            return new PatternLazy<DecoratedNode, ConsCell>() { public final ConsCell eval(DecoratedNode context, DecoratedNode scrutineeIter) {
            while (true) {
              final DecoratedNode scrutinee = scrutineeIter;
              Node scrutineeNode = scrutinee.getNode();
              // Children 0 and 1 of the pair are bound lazily as thisGroup and others, so neither
              // is evaluated unless the result needs it.
              if (scrutineeNode instanceof Ppair) {
              final Thunk<ConsCell> thisGroup = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                public final ConsCell eval() {return (ConsCell)(((ConsCell)scrutinee.childAsIs(0)));}
              });
              final Thunk<ConsCell> others = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                public final ConsCell eval() {return (ConsCell)(((ConsCell)scrutinee.childAsIs(1)));}
              });
                // if we made it here, we matched Ppair
                return (ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { final Thunk<ConsCell> innerMatchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {return matchFail.eval();}}); return (ConsCell)((new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {return innerMatchFail.eval();}});return (ConsCell)((new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { final Thunk<ConsCell> restOthers = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
          
          // restOthers only delegates to others. Because the recursive call below sits in a thunk,
          // the remaining groups are not computed until the tail of the result is demanded.
          public final ConsCell eval() {return others.eval();}
        });return (ConsCell)((new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { final Thunk<ConsCell> thisGroupCopy = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
          
          // The head of the original input is consed onto thisGroup, forming the first group of
          // the result.
          public final ConsCell eval() {return thisGroup.eval();}
        });return Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {return (Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {return Util.<Object>uncheckedCast((Phead.invoke(originCtx, context.childAsIsLazy(i_pattLists))));}}) , thisGroupCopy));}}) , new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {return (PgroupAllPattsByHead.invoke(originCtx, restOthers));}}) );}}) ).eval());}}) ).eval());}}) ).eval());}}) ).eval();
              } else {
                // A non-pair with no forward ends the match in failure; otherwise the loop steps
                // to the forwarded node and tests again.
                if (!scrutineeIter.getNode().hasForward()) {
                  return matchFail.eval();
                } else {
                  scrutineeIter = scrutineeIter.forward();
                  
                }
              }
            }
          } }.eval(context, ((NPair)matchExpr.eval()).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null));}}) ).eval());}}) ).eval())));} catch (Throwable e) {
    // Any Throwable is wrapped with the function's full name, so an error trace shows which
    // function was being evaluated.
    throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:groupAllPattsByHead", e);
  }
}
/**
 * Shared instance used for generic calls.
 */
public final static NodeFactory<ConsCell> factory = new Factory();
public final static class Factory extends NodeFactory<ConsCell> {
  public Factory() { super(); }
  /**
   * _children[0] is the lone argument; annotations are not used.
   */
  public final ConsCell invoke(final OriginContext _originCtx, final Object[] _children, final Object[] _annotations) {
    return PgroupAllPattsByHead.invoke(_originCtx, _children[0]);
  }
  public final AppTypeRep getType() {
    // Reading the nested AppTypeRep: a one-argument function from a list of lists of decorated
    // Pattern to a list of lists of lists of decorated Pattern.
    return (new AppTypeRep((new AppTypeRep((new FunctionTypeRep(1, (new String[0]))) , (new AppTypeRep((new BaseTypeRep("[]")) , (new AppTypeRep((new BaseTypeRep("[]")) , (new DecoratedTypeRep((new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")))))))))) , (new AppTypeRep((new BaseTypeRep("[]")) , (new AppTypeRep((new BaseTypeRep("[]")) , (new AppTypeRep((new BaseTypeRep("[]")) , (new DecoratedTypeRep((new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))))))))))));
  }
  public final String toString() {
    return "silver:compiler:extension:patternmatching:groupAllPattsByHead";
  }
}
}
