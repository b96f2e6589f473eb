/*
 * Appends two pattern lists lazily, as a function node whose result is a thunk over a match on the
 * first list. invoke wraps both arguments in a PappendPatternList, decorates it, and tests the
 * decorated first list. A more cell is rebuilt around a recursive append of its tail. A one cell
 * becomes a more cell whose tail is the second list. A nil cell yields the second list. Other
 * nodes are followed through their forwards until a case matches, and if no forward remains the
 * match fails with an error. The static attribute tables are shared by every instance and sized
 * from counts on Init and NPatternList.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.BaseTypeRep;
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
import common.exceptions.TraceException;

import silver.compiler.definition.core.TComma_t;
import silver.core.Alocation;
import silver.core.PbogusLoc;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;

public final class PappendPatternList extends FunctionNode {

	public final static int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_appendPatternList;
	public static final String[] occurs_local = new String[num_local_attrs];

	public final static int i_p1 = 0;
	private Object child_p1;
	public final NPatternList getChild_p1() {
		// Util.demand forces the child if it is still lazy. Storing the result back means later
		// calls return the forced node without evaluating it again.
		NPatternList result = (NPatternList)Util.demand(child_p1);
		child_p1 = result;
		return result;
	}
	public final static int i_p2 = 1;
	private Object child_p2;
	public final NPatternList getChild_p2() {
		NPatternList result = (NPatternList)Util.demand(child_p2);
		child_p2 = result;
		return result;
	}

	@Override
	public Object getChild(final int i) {
		// Children are forced before they are returned. Any index other than 0 or 1 gives null.
		switch(i) {
		case 0: return getChild_p1();
		case 1: return getChild_p2();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
		// Returns the stored value without forcing it. This may be the original thunk, or the node
		// if getChild_p1 or getChild_p2 already ran.
		case 0: return child_p1;
		case 1: return child_p2;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int i) {
		// No child has a decoration site, so every index returns null.
		switch(i) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
	public final static Lazy[] localDecSites = new Lazy[num_local_attrs];
	/**
	 * Child tables have two rows, one per child, in the same order as getChild.
	 */
	public final static Lazy[][] childInheritedAttributes = new Lazy[2][];
	public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public final static Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public final static Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public final static Lazy[][] childTransDecSites = new Lazy[2][];
	public final static Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	static { // Allocation of attribute arrays (inh)
		// Both children are pattern lists, so each child row is sized from the inherited and
		// synthesized attribute counts of NPatternList.
		childInheritedAttributes[0] = new Lazy[NPatternList.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[NPatternList.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NPatternList.num_syn_attrs];
		childInheritedAttributes[1] = new Lazy[NPatternList.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[NPatternList.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[NPatternList.num_syn_attrs];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(int i) { return localInheritedAttributes[i]; }
	@Override
	public Lazy[] getChildInheritedAttributes(int i) { return childInheritedAttributes[i]; }
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(int i) { return localTransInheritedAttributes[i]; }
	@Override
	public Lazy[][] getChildTransInheritedAttributes(int i) { return childTransInheritedAttributes[i]; }
	@Override
	public Lazy[] getLocalTransDecSites(int i) { return localTransDecSites[i]; }
	@Override
	public Lazy[] getChildTransDecSites(int i) { return childTransDecSites[i]; }

	@Override
	public Lazy getLocal(final int i) { return localAttributes[i]; }
	@Override
	public Lazy getLocalDecSite(final int i) { return localDecSites[i]; }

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
		return "silver:compiler:extension:patternmatching:appendPatternList";
	}

	/**
	 * One entry per child, in child order.
	 */
	public final static int[] childInhContextTypeVars = new int[] {
		-1,
		-1
	};
	public final static int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Children are stored as given, possibly unevaluated. Nothing is forced until invoke's match
	 * or a getter demands it.
	 */
	public PappendPatternList(final Object c_p1, final Object c_p2)  {
		super();
		this.child_p1 = c_p1;
		this.child_p2 = c_p2;
	}

	// Appends p2 to p1 by rebuilding the cells of p1 in front of p2.
	public static NPatternList invoke(final OriginContext originCtx, final Object c_p1, final Object c_p2) {
		try{
		 	
		// context is the decorated node that the thunks below read p1 and p2 from. It is created
		// before the result thunk, which captures it.
		final DecoratedNode context = new PappendPatternList(c_p1, c_p2).decorate(originCtx);

		return
new Thunk<NPatternList>
(
new Thunk.Evaluable<NPatternList>() {
public final NPatternList eval() {
 
// The scrutinee is p1 in decorated form, so forwards can be followed and children can be read
// decorated.
Thunk<DecoratedNode> matchExpr = 

new Thunk<DecoratedNode>
(
new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {

return
context.childDecorated(i_p1);

 }
}
);
 
return
new Thunk<NPatternList>
(
new Thunk.Evaluable<NPatternList>() {
public final NPatternList eval() {
 
// Builds the error through Perror. It is evaluated only when no case matches and the scrutinee has
// no further forward.
Thunk<NPatternList> matchFail = 

new Thunk<NPatternList>
(
new Thunk.Evaluable<NPatternList>() {
public final NPatternList eval() {

return
(NPatternList) Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:patternmatching Case.sv:1201:4\n")));

 }
}
);
return
 (new PatternLazy<DecoratedNode, NPatternList>() {
public final NPatternList eval(DecoratedNode context, DecoratedNode scrutineeIter) {
  // Each pass tests the current node against the three list shapes. A node that matches none is
  // replaced by its forward at the end of the loop body.
  for(;;) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.getNode();



// A more cell holds the head at child 0, a comma token at child 1 and the tail list at child 2.
if (scrutineeNode instanceof PpatternList_more) {


Thunk<DecoratedNode> moreHead = 

new Thunk<DecoratedNode>
(
new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {

return
scrutinee.childDecorated(0);

 }
}
);

new Thunk<TComma_t>
(
new Thunk.Evaluable<TComma_t>() {
public final TComma_t eval() {

return
(TComma_t) scrutinee.childAsIs(1);

 }
}
);

Thunk<DecoratedNode> moreTail = 

new Thunk<DecoratedNode>
(
new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {

return
scrutinee.childDecorated(2);

 }
}
);

return
new Thunk<NPatternList>
(
new Thunk.Evaluable<NPatternList>() {
public final NPatternList eval() {

Thunk<NPatternList> moreFail = 

new Thunk<NPatternList>
(
new Thunk.Evaluable<NPatternList>() {
public final NPatternList eval() {

return
matchFail.eval();

 }
}
);

return
new Thunk<NPatternList>
(
new Thunk.Evaluable<NPatternList>() {
public final NPatternList eval() {

Thunk<NPatternList> moreFailInner = 

new Thunk<NPatternList>
(
new Thunk.Evaluable<NPatternList>() {
public final NPatternList eval() {

return
moreFail.eval();

 }
}
);

return
new Thunk<NPatternList>
(
new Thunk.Evaluable<NPatternList>() {
public final NPatternList eval() {

new Thunk<NPatternList>
(
new Thunk.Evaluable<NPatternList>() {
public final NPatternList eval() {

return
moreFailInner.eval();

 }
}
);

return
new Thunk<NPatternList>
(
new Thunk.Evaluable<NPatternList>() {
public final NPatternList eval() {

Thunk<DecoratedNode> tail = 

new Thunk<DecoratedNode>
(
new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {

return
moreTail.eval();

 }
}
);

return
new Thunk<NPatternList>
(
new Thunk.Evaluable<NPatternList>() {
public final NPatternList eval() {

Thunk<DecoratedNode> head = 

new Thunk<DecoratedNode>
(
new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {

return
moreHead.eval();

 }
}
);

// Builds the new cell from the old head, a fresh comma with a bogus location, and a lazy append of
// the old tail onto p2. For example, [a, b] ++ [c] takes this branch with more(a, one(b)) and
// gives more(a, append(one(b), [c])). The inner append then takes the one branch and gives more(b,
// [c]).
return
new PpatternList_more(false, Thunk.transformUndecorate(head), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return
new TComma_t(new StringCatter(","), PbogusLoc.invoke(originCtx));
 }
}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
// The recursive append runs only when the new cell's tail is demanded. The number of nested calls
// equals the number of more cells in p1.
return
PappendPatternList.invoke(originCtx, Thunk.transformUndecorate(tail), Thunk.transformUndecorate(context.childDecoratedLazy(i_p2)));
 }
}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
// The location annotation comes from the term p1 was decorated from. In a recursive call that term
// is the tail, so each rebuilt cell carries the location of the list passed as p1 at its level.
return
((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context.childDecoratedLazy(i_p1)))).getAnno_silver_core_location();
 }
}));

 }
}
).eval();

 }
}
).eval();

 }
}
).eval();

 }
}
).eval();

 }
}
).eval();


} else if (scrutineeNode instanceof PpatternList_nil) {

// An empty first list returns p2 itself, undecorated, so none of p2's cells are copied.
return
(NPatternList) context.childDecorated(i_p2).undecorate();

} else if (scrutineeNode instanceof PpatternList_one) {


// A one cell has a single child, the head at index 0.
Thunk<DecoratedNode> oneHead = 

new Thunk<DecoratedNode>
(
new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {

return
scrutinee.childDecorated(0);

 }
}
);

return
new Thunk<NPatternList>
(
new Thunk.Evaluable<NPatternList>() {
public final NPatternList eval() {

new Thunk<NPatternList>
(
new Thunk.Evaluable<NPatternList>() {
public final NPatternList eval() {

return
matchFail.eval();

 }
}
);

return
new Thunk<NPatternList>
(
new Thunk.Evaluable<NPatternList>() {
public final NPatternList eval() {

Thunk<DecoratedNode> head = 

new Thunk<DecoratedNode>
(
new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {

return
oneHead.eval();

 }
}
);

// p2 becomes the tail directly, so this case ends the recursion begun in the more case.
return
new PpatternList_more(false, Thunk.transformUndecorate(head), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return
new TComma_t(new StringCatter(","), PbogusLoc.invoke(originCtx));
 }
}), Thunk.transformUndecorate(context.childDecoratedLazy(i_p2)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
public final Object eval() {
return
((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context.childDecoratedLazy(i_p1)))).getAnno_silver_core_location();
 }
}));

 }
}
).eval();

 }
}
).eval();


}
// None of the three shapes matched. Without a forward the match fails; otherwise the loop retries
// on the forwarded node.
if (!scrutineeIter.getNode().hasForward()) {
 return
 matchFail.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}).eval(context, matchExpr.eval());


 }
}
).eval();
 }
}
).eval();

		} catch (final Throwable t) {
			// Any throwable raised while building or evaluating the result is wrapped with this
			// function's name.
			throw new TraceException("Error while evaluating function silver:compiler:extension:patternmatching:appendPatternList", t);
		}
	}

	/**
	 * A single Factory instance is shared, and it invokes the function from positional arguments.
	 */
	public final static NodeFactory<NPatternList> factory = new Factory();

	public static final class Factory extends NodeFactory<NPatternList> {
		public Factory() {}

		@Override
		public final NPatternList invoke(final OriginContext originCtx, final Object[] children, final Object[] anns) {
			// Index 0 becomes p1 and index 1 becomes p2. Annotations are not passed on.
			return PappendPatternList.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final AppTypeRep getType() {
			// Applies a two-argument function type to each PatternList argument type in order,
			// then to the PatternList result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:patternmatching:appendPatternList";
		}
	}
}
