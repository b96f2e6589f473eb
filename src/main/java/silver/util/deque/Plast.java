/*
 * Computes the last element of a deque as a function node. invoke wraps its argument in a Plast,
 * decorates it, and matches the decorated child against the Pdeque production, following forwards
 * for any other production. From a Pdeque it reads the lists als (child 1) and brs (child 3). When
 * als is non-empty and brs is nil, the result is the head of als. Otherwise a non-empty brs gives
 * its head, and when both lists are nil the result is an error built by Perror. The static arrays
 * size the attribute slots that the getter overrides hand out, and Factory exposes invoke and the
 * type Deque a -> a to generic callers.
 */
package silver.util.deque;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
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
import common.VarTypeRep;

import silver.core.Perror;

public final class Plast extends FunctionNode {

  /**
   * Index of the deque argument, passed to childDecorated in invoke; it equals the literal 0 used
   * in the getChild switches.
   */
  public static final int i_q = 0;

  /**
   * Taken from Init, this count sizes every per-local array below, so the local getters accept
   * indices 0 to num_local_attrs - 1.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_util_deque_last;
  /**
   * Read by getNameOfLocalAttr; this file fills no entries.
   */
  public static final String[] occurs_local = new String [num_local_attrs];

  /**
   * The outer index is the child; the single slot is sized in the static block to NDeque's
   * inherited-attribute count.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  public static final Lazy[][] childTransDecSites = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {

    
    // child q: silver:util:deque:Deque
    childInheritedAttributes[0] = new Lazy[NDeque.num_inh_attrs];
    
    
    
    

    // Translation-attribute tables for the child get one row per NDeque synthesized attribute.
    childTransInheritedAttributes[0] = new Lazy[NDeque.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NDeque.num_syn_attrs];

    
  }

  /**
   * Shared instance through which generic code calls this function via NodeFactory.invoke.
   */
  public static final NodeFactory<? extends Object> factory = new Factory();

  /**
   * Holds the argument as passed, which may be unevaluated, until getChild_q replaces it with the
   * demanded NDeque.
   */
  private Object child_q;
  

  public Plast(final Object c_q) {
    super();
    this.child_q = c_q;
    

    
  }

  @Override
  public Object getChild(final int i) {
    switch (i) {
      case 0: return this.getChild_q();
      
      // Any index other than 0 yields null, since there is one child.
      default: return null;
    }
  }

  public final NDeque getChild_q() {
	// Util.demand forces the stored value, and writing it back means later calls skip the
	// evaluation; getChildLazy then returns the forced deque as well.
	final NDeque result = (NDeque) Util.demand(this.child_q);
	this.child_q = result;
    return result;
  }
  
  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      // Returns the field as is, which may still be unevaluated if getChild_q has not run.
      case 0: return this.child_q;
      
      default: return null;
    }
  }
  
  @Override
  public Lazy getChildDecSite(final int i) {
    switch(i) {
    
    

    // No case is listed, so every index, 0 included, gives null.
    default: return null;
    } 
  }
  
  @Override
  public final int getNumberOfChildren() { return 1; }

  

  

  @Override
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  
  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int i) {
    return localTransInheritedAttributes[i];
  }

  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int i) {
    return childTransInheritedAttributes[i];
  }

  @Override
  public Lazy[] getLocalTransDecSites(final int i) {
    return localTransDecSites[i];
  }

  @Override
  public Lazy[] getChildTransDecSites(final int i) {
    return childTransDecSites[i];
  }
  
  @Override
  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }

  @Override
  public Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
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
  public String getName() {
    return "silver:util:deque:last";
  }

  public static Object invoke(final OriginContext originCtx, final Object c_q) {
    try { 
    // Decorating builds the context whose childDecorated gives the deque argument as a
    // DecoratedNode.
    final DecoratedNode context = new Plast(c_q).decorate(originCtx);
    return new Thunk<Object>(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		// Defers decorating the child until the pattern match asks for it.
		final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
	@Override
	public final DecoratedNode eval() {
		return context.childDecorated(i_q);
	}
});
		return new Thunk<Object>(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		// Final failure path, reached when the node has no Pdeque form after forwarding or when
		// both als and brs are nil.
		final Thunk<Object> matchFail1 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return new Thunk<Object>(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		new Thunk<Object>(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:util:deque Deque.sv:50:9\n"));
	}
});
		// This Perror value is what invoke yields in the empty case, e.g. for a Pdeque whose als
		// and brs are both nil.
		return Perror.invoke(originCtx, new StringCatter("Requested last of empty deque"));
	}
}).eval();
	}
});
		// Loops over the scrutinee and its forwards. A Pdeque returns from inside the if, another
		// node with a forward is replaced and checked again, and a node without one breaks out to
		// matchFail1.
		return new PatternLazy<DecoratedNode, Object>() { public final Object eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
		while(true) {
			final DecoratedNode scrutinee = scrutineeIter;
				final Node s_ = scrutinee.getNode();
					
				if (s_ instanceof Pdeque) {
				
					// Pdeque children 0 to 3 are read as alen, als, brlen and brs; only als and
					// brs decide the result below.
					final Thunk<Integer> alen = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
	@Override
	public final Integer eval() {
		
		
		return (Integer)scrutinee.childAsIs(0);
	}
});
					final Thunk<ConsCell> als = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
	@Override
	public final ConsCell eval() {
		
		
		return (ConsCell)scrutinee.childAsIs(1);
	}
});
					final Thunk<Integer> brlen = new Thunk<Integer>(new Thunk.Evaluable<Integer>() {
	@Override
	public final Integer eval() {
		
		
		return (Integer)scrutinee.childAsIs(2);
	}
});
					final Thunk<ConsCell> brs = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
	@Override
	public final ConsCell eval() {
		
		
		return (ConsCell)scrutinee.childAsIs(3);
	}
});
					return new Thunk<Object>(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		// matchFail2, 4, 5 and 6 each delegate to the one before, ending in matchFail1; matchFail8
		// to 11 likewise chain down to matchFail3.
		final Thunk<Object> matchFail2 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return matchFail1.eval();
	}
});
		return new Thunk<Object>(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		// Fallback when the front list is empty: take the head of the back list
		final Thunk<Object> matchFail3 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		// matchFail3 runs whenever the als match fails. That happens when als is nil, and also
		// when als is non-empty but brs is non-empty too; in both cases brs decides.
		return new Thunk<Object>(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		final Thunk<Object> matchFail4 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return matchFail2.eval();
	}
});
		return new Thunk<Object>(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		final Thunk<Object> matchFail5 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return matchFail4.eval();
	}
});
		return new Thunk<Object>(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		final Thunk<Object> matchFail6 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return matchFail5.eval();
	}
});
		// Matches brs as a cons: nil falls through matchFail6 to the error, otherwise its head is
		// the result.
		return new PatternLazy<ConsCell, Object>() { public final Object eval(final DecoratedNode context, final ConsCell scrutineeIter) {
		final ConsCell scrutinee = scrutineeIter;
		// E.g. als = nil and brs = nil lands here and ends at the empty-deque error.
		if(scrutineeIter.nil()) {
			
			return matchFail6.eval();
		}
		final Thunk<Object> a = new Thunk<Object>(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		
		
		// Head of brs; e.g. als = [1] and brs = [4, 3] yields 4, because a non-empty brs reaches
		// this path whatever als holds.
		return scrutinee.head();
	}
});
		final Thunk<ConsCell> l = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
	@Override
	public final ConsCell eval() {
		
		
		return scrutinee.tail();
	}
});
		return new Thunk<Object>(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		final Thunk<Object> matchFail7 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return matchFail6.eval();
	}
});
		return new Thunk<Object>(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		new Thunk<Object>(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return matchFail7.eval();
	}
});
		return new Thunk<Object>(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		final Thunk<Object> result = new Thunk<Object>(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		
		
		return a.eval();
	}
});
		return result.eval();
	}
}).eval();
	}
}).eval();
	}
}).eval();
	}
	}.eval(context, (ConsCell)brs.eval());
	}
}).eval();
	}
}).eval();
	}
}).eval();
	}
});
		// Front list non-empty and back list empty: take the head of the front list
		return new PatternLazy<ConsCell, Object>() { public final Object eval(final DecoratedNode context, final ConsCell scrutineeIter) {
		final ConsCell scrutinee = scrutineeIter;
		// A nil als sends the whole match to matchFail3, which looks at brs instead.
		if(scrutineeIter.nil()) {
			
			return matchFail3.eval();
		}
		final Thunk<Object> b = new Thunk<Object>(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		
		
		// Head of als, returned only when brs is nil; e.g. als = [2, 1] and brs = nil yields 2.
		return scrutinee.head();
	}
});
		final Thunk<ConsCell> k = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
	@Override
	public final ConsCell eval() {
		
		
		return scrutinee.tail();
	}
});
		return new Thunk<Object>(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		final Thunk<Object> matchFail8 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return matchFail3.eval();
	}
});
		return new Thunk<Object>(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		final Thunk<Object> matchFail9 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return matchFail8.eval();
	}
});
		return new Thunk<Object>(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		final Thunk<Object> matchFail10 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return matchFail9.eval();
	}
});
		return new Thunk<Object>(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		final Thunk<Object> matchFail11 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		return matchFail10.eval();
	}
});
		// The inner match on brs succeeds only on nil; a non-empty brs falls through matchFail11
		// down to matchFail3.
		return new PatternLazy<ConsCell, Object>() { public final Object eval(final DecoratedNode context, final ConsCell scrutineeIter) {
		final ConsCell scrutinee = scrutineeIter;
		if(scrutinee.nil()) {
			return new Thunk<Object>(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		final Thunk<Object> result = new Thunk<Object>(new Thunk.Evaluable<Object>() {
	@Override
	public final Object eval() {
		
		
		return b.eval();
	}
});
		return result.eval();
	}
}).eval();
		}
		return matchFail11.eval();
	}
	}.eval(context, (ConsCell)brs.eval());
	}
}).eval();
	}
}).eval();
	}
}).eval();
	}
}).eval();
	}
	}.eval(context, (ConsCell)als.eval());
	}
}).eval();
	}
}).eval();
					
				}
				// FORWARDING
				if(scrutineeIter.getNode().hasForward()){
					// The next loop pass tests the forwarded node against Pdeque.
					scrutineeIter = scrutineeIter.forward();
					continue;
				}
				// No Pdeque was found and there is nothing left to forward to.
				break;
			}
			
			return matchFail1.eval();
	}
	}.eval(context, (DecoratedNode)matchExpr.eval());
	}
}).eval();
	}
}).eval();
	} catch (final Throwable t) {
      // The outer thunks are evaluated before returning, so decoration and the whole match run
      // inside this try; any throwable is wrapped with the function's name.
      throw new common.exceptions.TraceException("Error while evaluating function silver:util:deque:last", t);
    }
  }

  /**
   * Adapter that lets generic code call last with an argument array.
   */
  public static final class Factory extends NodeFactory<Object> {
    public Factory() { super(); }
    
    @Override
    public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Uses only children[0]; annotations are ignored.
      return Plast.invoke(originCtx, children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // forall a .(silver:util:deque:Deque a -> a)
      final VarTypeRep freshTypeVar_14743 = new VarTypeRep();
      // Reusing freshTypeVar_14743 for the deque's element type and for the result ties the two
      // together, so a Deque of some type yields that same type.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {
  }), new AppTypeRep(new BaseTypeRep("silver:util:deque:Deque"), freshTypeVar_14743)), freshTypeVar_14743);
      
    }

    @Override
    public final String toString() {
      return "silver:util:deque:last";
    }
  }

}
