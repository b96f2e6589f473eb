/*
 * Implements the function silver:core:mfixList as a decorable function node whose single child f
 * is a factory for a list-producing function. invoke wraps f in a fresh node, decorates it, and
 * reads the list held in the local attribute indexed by
 * Init.silver_core_List_sv_44_2_x__ON__silver_core_mfixList. That list is then matched. An empty
 * list returns ConsCell.nil. A non-empty one becomes a new cons cell whose head is the old head
 * and whose tail is a recursive mfixList call on the composition of Ptail.factory with f. The
 * attribute tables are static, shared by every instance, and indexed by slot counts taken from
 * Init.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PmfixList extends FunctionNode {

/**
 * Stores f unevaluated; it may be a thunk, and only getChild_f forces it.
 */
public PmfixList(final Object f) {
  this.f = f;

}

private Object f;

public static final int i_f = 0;

/**
 * Forces f through Util.demand and overwrites the field with the result, so a second call returns
 * the cached factory without evaluating again. The cast checks only the NodeFactory class, not its
 * type argument.
 */
@SuppressWarnings("unchecked")
public final NodeFactory<ConsCell> getChild_f() {
  NodeFactory<ConsCell> result = (NodeFactory<ConsCell>)Util.demand(f);
  f = result;
  return result;
}

public Object getChild(final int index) {
  switch(index) {
  case i_f: return getChild_f();
  default: return null;
  }
}

/**
 * Returns f as currently stored: still the raw thunk if getChild_f has not run, or the demanded
 * factory afterwards. invoke passes this to Pcompose, so f is not forced at that point.
 */
public Object getChildLazy(final int index) {
  switch(index) {
  case i_f: return f;
  default: return null;
  }
}


/**
 * No child of this function is decorated, so every index, including i_f, yields null.
 */
@Override
public Lazy getChildDecSite(final int index) {
  switch(index) {
  default: return null;
  }
}

public final int getNumberOfChildren() {
  return 1;
}

public Lazy[] getLocalInheritedAttributes(final int key) {
  return localInheritedAttributes[key];
}

public Lazy[] getChildInheritedAttributes(final int key) {
  return childInheritedAttributes[key];
}

public Lazy[][] getLocalTransInheritedAttributes(final int key) {
  return localTransInheritedAttributes[key];
}

public Lazy[][] getChildTransInheritedAttributes(final int key) {
  return childTransInheritedAttributes[key];
}


public Lazy[] getLocalTransDecSites(final int key) {
  return localTransDecSites[key];
}

public Lazy[] getChildTransDecSites(final int key) {
  return childTransDecSites[key];
}



public Lazy getLocal(final int key) {  return localAttributes[key];
}


public Lazy getLocalDecSite(final int key) {
  return localDecSites[key];
}




public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}

/**
 * The slot count comes from Init. Every per-local table below is sized by it, and each slot stays
 * null until it is assigned.
 */
public final static int num_local_attrs = Init.count_local__ON__silver_core_mfixList;
public final static String[] occurs_local = new String[num_local_attrs];
public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
/**
 * The child tables have length 1, one entry for the single child f.
 */
public final static Lazy[][] childInheritedAttributes = new Lazy[1][];
public final static Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public final static Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public final static Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public final static Lazy[][] childTransDecSites = new Lazy[1][];

public final String getNameOfLocalAttr(final int index) {
  return occurs_local[index];
}



public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
public final static Lazy[] localDecSites = new Lazy[num_local_attrs];

public String getName() {
  return "silver:core:mfixList";
}

public final static int[] childInhContextTypeVars = new int[] { -1 };
public final static int[] localInhContextTypeVars = new int[num_local_attrs];


/**
 * Each call builds and decorates a new node, so locals are computed per call. The nested thunks
 * are each forced at once by their trailing eval() calls. The laziness that matters is in headCopy
 * and tailCopy, which Pcons receives unevaluated. Any throwable, including the pattern-failure
 * error, is rethrown wrapped in a TraceException that names this function.
 */
public static ConsCell invoke(final OriginContext originCtx, final Object f) {
  try {
  final DecoratedNode context = (new PmfixList(f)).decorate(originCtx);
  return (ConsCell) (new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
    public final ConsCell eval() {
      // Reads the local as is; it is forced only when the pattern below evaluates matchExpr.
      Thunk<ConsCell> matchExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
        public final ConsCell eval() {
          return (ConsCell) context.localAsIs(Init.silver_core_List_sv_44_2_x__ON__silver_core_mfixList);
        }
      });
      return (ConsCell) (new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
        public final ConsCell eval() {
          // Fallback result for a scrutinee that matches no case: calls Perror with a message
          // giving the source location.
          Thunk<ConsCell> matchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
            public final ConsCell eval() {
              return (ConsCell) Util.uncheckedCast(silver.core.Perror.invoke(originCtx,new StringCatter("Error: pattern match failed at silver:core List.sv:46:4\n")));
            }
          });
          return (new PatternLazy<ConsCell, ConsCell>() {
            public final ConsCell eval(final DecoratedNode context, final ConsCell scrutineeIter) {
              ConsCell scrutinee = scrutineeIter;
              // Non-empty case: the head is wrapped so it is read from the scrutinee only when a
              // consumer of the result demands it.
              if(!scrutineeIter.nil()) {
                Thunk<Object> head = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return scrutinee.head();
                  }
                });
                new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                  public final ConsCell eval() {
                    return scrutinee.tail();
                  }
                });
  return (ConsCell) (new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
    public final ConsCell eval() {
      Thunk<ConsCell> matchFailAlias = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
        public final ConsCell eval() {
          return (ConsCell) matchFail.eval();
        }
      });
      return (ConsCell) (new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
        public final ConsCell eval() {
          new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
            public final ConsCell eval() {
              return (ConsCell) matchFailAlias.eval();
            }
          });
          return (ConsCell) (new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
            public final ConsCell eval() {
              Thunk<Object> headCopy = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return head.eval();
                }
              });
              // Recursion is deferred. mfixList runs again only when the result's tail is
              // demanded, with f replaced by the composition of Ptail.factory and the still-lazy
              // child f. Each further tail therefore wraps the previous function once more:
              // forcing two cells calls invoke with f, then with compose(tail, f).
              Thunk<Object> tailCopy = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return PmfixList.invoke(originCtx, (new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return Util.uncheckedCast(silver.core.Pcompose.invoke(originCtx, silver.core.Ptail.factory, context.childAsIsLazy(i_f)));
                    }
                  })));
                }
              });
  // Both parts of the result cell are thunks, so building it evaluates neither the head nor the
  // recursive call.
  return silver.core.Pcons.invoke(originCtx,headCopy,tailCopy);
            }
          })).eval();
        }
      })).eval();
    }
  })).eval();
              }
              // Empty case: returns ConsCell.nil and makes no recursive call.
              if(scrutinee.nil()) {
                return ConsCell.nil;
              }
              return (ConsCell) matchFail.eval();
            }
          }).eval(context, (ConsCell) matchExpr.eval());
        }
      })).eval();
    }
  })).eval();
  } catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:core:mfixList", t); }
}
/**
 * Shared factory so mfixList can be passed around as a first-class function value.
 */
public static final NodeFactory<ConsCell> factory = new Factory();

public final static class Factory extends NodeFactory<ConsCell> {
	public Factory() {}
	/**
	 * children[0] becomes f; the named-argument array is not read.
	 */
	public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) { return PmfixList.invoke(originCtx, children[0]); }
	public final AppTypeRep getType() {
		// Builds the type (a -> [a]) -> [a], with one fresh type variable shared by all three
		// positions; each call creates a new variable.
		VarTypeRep freshTypeVar_370 = new VarTypeRep(); return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(/* arity= */1, new String[0]), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(/* arity= */1, new String[0]), (freshTypeVar_370)), new AppTypeRep(new BaseTypeRep("[]"), (freshTypeVar_370)))), new AppTypeRep(new BaseTypeRep("[]"), (freshTypeVar_370)));
	}
	public final String toString() {
		return "silver:core:mfixList";
	}
}

}
