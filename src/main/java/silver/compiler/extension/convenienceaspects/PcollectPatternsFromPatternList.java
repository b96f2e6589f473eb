/*
 * Flattens a pattern-matching PatternList tree into an ordinary list of Pattern values, in
 * left-to-right order, placed in front of an accumulator list. The static invoke method is the
 * entry point. It wraps its two arguments in a node of this class and decorates it. It then
 * matches the decorated list child against the one-element shape, the snoc shape, and the
 * comma-continued or empty shapes, in that order, and calls itself again for nested lists. Factory
 * lets the function be called as a value and forwards to invoke. The static arrays describe
 * attribute slots that every instance shares, sized from the Init and NPatternList counts.
 */
package silver.compiler.extension.convenienceaspects;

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
import common.exceptions.TraceException;

import silver.compiler.definition.core.TComma_t;
import silver.compiler.extension.patternmatching.NPatternList;
import silver.compiler.extension.patternmatching.PpatternList_more;
import silver.compiler.extension.patternmatching.PpatternList_nil;
import silver.compiler.extension.patternmatching.PpatternList_one;
import silver.compiler.extension.patternmatching.PpatternList_snoc;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.Pcons;
import silver.core.Perror;

/**
 * Function node whose two children are the pattern list and the accumulator; invoke builds one
 * only to decorate it and read the children back through the decorated context.
 */
public final class PcollectPatternsFromPatternList extends FunctionNode {


//   function collectPatternsFromPatternList
//   [Pattern] ::= l::PatternList accum::[Pattern]


    public static final int i_l = 0;

    /**
     * i_l and i_accum index the children in getChild, getChildLazy and
     * context.childDecorated/childAsIs, so they must match the constructor's argument order.
     */
    public static final int i_accum = 1;

    /** Local attribute count. */
    public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_collectPatternsFromPatternList;

    /** Names of local attributes. */
    public static final String[] occurs_local = new String[num_local_attrs];

    /** Lists of inherited attributes, for each child. */
    public static final Lazy[][] childInheritedAttributes = new Lazy[2][];

    /** Transitive inherited attributes, for each child. */
    public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];

    /** Transitive equations on this production, for each child. */
    public static final Lazy[][] childTransDecSites = new Lazy[2][];

    /** Local attributes. */
    public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

    /** Local equations on this production. */
    public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

    /** Lists of inherited attributes, for each local. */
    public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

    /** Transitive inherited attributes, for each local. */
    public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];

    /** Transitive equations on this production, for each local. */
    public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

    static {
        // Only the list child gets slots here, sized by the PatternList nonterminal's
        // inherited-attribute count; the accumulator is a plain list.
        childInheritedAttributes[i_l] = new Lazy[NPatternList.num_inh_attrs];
        // Transitive slots for the list child are indexed by synthesized attribute number, hence
        // num_syn_attrs.
        childTransInheritedAttributes[i_l] = new Lazy[NPatternList.num_syn_attrs][];
        childTransDecSites[i_l] = new Lazy[NPatternList.num_syn_attrs];
    }

    /** Evaluated type of inherited attributes on children. **/
    public static final int[] childInhContextTypeVars = {-1,
	    -1};

    /** Evaluated type of inherited attributes on locals. **/
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

    /** Factory for instances of this class. */
    public static final NodeFactory<ConsCell> factory = new Factory();

    /**
     * Holds either a still-unevaluated value or the evaluated PatternList; getChild_l overwrites
     * it with the evaluated form.
     */
    private Object child_l;

    private Object child_accum;

    /** Construct a new function apply node. **/
    public PcollectPatternsFromPatternList(final Object c_l, final Object c_accum) {
        super();
        this.child_l = c_l;
        this.child_accum = c_accum;
    }

    public final NPatternList getChild_l() {
        // Forces the stored value and writes it back into the field, so later calls return it
        // without evaluating again.
        final NPatternList undecChild = (NPatternList) Util.demand(child_l);
	child_l = undecChild;
	return undecChild;
    }


    public final ConsCell getChild_accum() {
        // Same caching as getChild_l; the cast throws ClassCastException if the demanded value is
        // not a list cell.
        final ConsCell undecChild = (ConsCell) Util.demand(child_accum);
	child_accum = undecChild;
	return undecChild;
    }


    /** Retrieve a child node. */
    @Override
    public Object getChild(final int index) {
        // Index 0 is the list and 1 the accumulator; any other index yields null rather than
        // throwing.
        switch (index) {
        case 0:
            return getChild_l();
        case 1:
            return getChild_accum();
        default:
            return null;
        }
    }

    /** Retrieve a child node, without causing it to be evaluated. */
    @Override
    public Object getChildLazy(final int index) {
        // Returns the field as stored, which may still be unevaluated if the matching getChild_
        // accessor has not run yet.
        switch (index) {
        case 0:
            return child_l;
        case 1:
            return child_accum;
        default:
            return null;
        }
    }

    @Override
    public Lazy getChildDecSite(final int index) {
        // No child has a declaration-site equation, so every index yields null.
        switch (index) {
        default:
            return null;
        }
    }

    /** Retrieve the number of children. */
    @Override
    public final int getNumberOfChildren() {
        // Must stay in step with the two child fields and the length-2 child arrays.
        return 2;
    }

    @Override
    public Lazy[] getLocalInheritedAttributes(final int key) {
        // key is a local-attribute index; a key outside 0..num_local_attrs-1 throws
        // ArrayIndexOutOfBoundsException, and the same holds for the other key-based getters
        // below.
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

    /** Retrieve the name of a local attribute, for error messages. */
    @Override
    public final String getNameOfLocalAttr(final int index) {
        return occurs_local[index];
    }

    @Override
    public String getName() {
        // The name comes from Factory.toString, the fully qualified function name.
        return factory.toString();
    }

    /** Evaluate this function fully. */
    public static ConsCell invoke(final OriginContext originCtx, final Object c_l, final Object c_accum) {
        try {
            // Decorating gives the matchers below the list child in decorated form and the
            // accumulator as is.
            final DecoratedNode context = new PcollectPatternsFromPatternList(c_l, c_accum).decorate(originCtx);

            // Match l against PatternList_one, then PatternList_snoc, then PatternList_more / PatternList_nil
            ConsCell result = (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
            // The match is built as nested fallbacks. _matchFail_1 holds the snoc matcher, whose
            // fallback _matchFail_2 holds the more/nil matcher, whose fallback _matchFail_3 raises
            // the error. The matcher tried first is the one-element case near the end of the
            // method.
            @Override public final ConsCell eval() {
// The list child is decorated inside one thunk that all three matchers share, each of them calling
// eval on it.
final Thunk<DecoratedNode> _match_matchPrimitive_1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
return context.childDecorated(i_l);
}});
return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { 
public final ConsCell eval() {
final Thunk<ConsCell> _matchFail_1 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { 
public final ConsCell eval() {
return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { 
public final ConsCell eval() {
final Thunk<ConsCell> _matchFail_2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { 
public final ConsCell eval() {
return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { 
public final ConsCell eval() {
final Thunk<ConsCell> _matchFail_3 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { 
public final ConsCell eval() {
// Reached only when the list, after every forward has been followed, is none of one, snoc, more or
// nil; Perror raises an error carrying the source position text.
return (ConsCell) Util.<ConsCell>uncheckedCast((Object)
Perror.invoke(originCtx, 
new StringCatter("Error: pattern match failed at " + "silver:compiler:extension:convenienceaspects AbstractSyntax.sv" + ":" + "33" + ":" + "9" + "\n")));

}});
return new PatternLazy<DecoratedNode, ConsCell>() {
public final ConsCell eval(final DecoratedNode context,
	 DecoratedNode v) {
// Each pass tests the current node. If it does not match but has a forward, v becomes the forward
// and the test repeats, so a production that forwards to a recognised shape is handled like that
// shape.
while (true) {
final DecoratedNode _match_primitive = v;
{Node ONodeConv = _match_primitive.getNode();
if (ONodeConv instanceof PpatternList_more) {

// Children of the comma form are read lazily: 0 is the head pattern, 1 the comma token, 2 the rest
// of the list.
final Thunk<DecoratedNode> _match_matchRule_29 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
return _match_primitive.childDecorated(0);
}});
final Thunk<TComma_t> _match_matchRule_34 = new Thunk<TComma_t>(new Thunk.Evaluable<TComma_t>() { public final TComma_t eval() {
return (TComma_t) _match_primitive.childAsIs(1);
}});
final Thunk<DecoratedNode> _match_matchRule_36 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
return _match_primitive.childDecorated(2);
}});

return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { 
public final ConsCell eval() {
final Thunk<ConsCell> _matchFail_4 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { 
public final ConsCell eval() {
return _matchFail_3.eval();
}});
return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { 
public final ConsCell eval() {
final Thunk<ConsCell> _matchFail_5 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { 
public final ConsCell eval() {
return _matchFail_4.eval();
}});
return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { 
public final ConsCell eval() {
new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { 
public final ConsCell eval() {
return _matchFail_5.eval();
}});
return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { 

public final ConsCell eval() {
final Thunk<DecoratedNode> h = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
return _match_matchRule_29.eval();
}});
final Thunk<DecoratedNode> t = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
return _match_matchRule_36.eval();
}});

// Builds append([h], collect(t, accum)) through the List Semigroup instance. For example, more(p1,
// ',', one(p2)) with accum [a] gives [p1] ++ [p2, a] = [p1, p2, a], so source order is kept
// because h comes before the flattened tail.
return (ConsCell) ((NodeFactory)Util.<NodeFactory>uncheckedCast((Object)
(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())).getMember_append())).invoke(originCtx, new Object[] { 

new Thunk<Object>(new Thunk.Evaluable<Object>() { 
public final Object eval() {
// transformUndecorate turns the decorated head back into the undecorated Pattern that is stored in
// the result list.
return Pcons.invoke(originCtx, Thunk.transformUndecorate(h), ConsCell.nil);
}}), 
new Thunk<Object>(new Thunk.Evaluable<Object>() { 
public final Object eval() {
// The accumulator is passed on lazily and unchanged, so it ends up after all the patterns of t.
return PcollectPatternsFromPatternList.invoke(originCtx, Thunk.transformUndecorate(t), context.childAsIsLazy(i_accum));
}})}
, null);

}}).eval();
}}).eval();
}}).eval();
}}).eval();

}
// The empty list is tested in the same pass as the comma form, before any forward is followed.
if (ONodeConv instanceof PpatternList_nil) {

// An empty list adds nothing, so the result is exactly the accumulator; for example, nil with [a]
// gives [a].
return (ConsCell) context.childAsIs(i_accum);
}
}

// With no match and no forward, control goes to the error fallback _matchFail_3.
if(_match_primitive.getNode().hasForward()) {v = _match_primitive.forward();}
else {return _matchFail_3.eval();}
}
}}.eval(context, _match_matchPrimitive_1.eval());

}}).eval();
}});
return new PatternLazy<DecoratedNode, ConsCell>() {
public final ConsCell eval(final DecoratedNode context, DecoratedNode v) {
while (true) {
final DecoratedNode _match_primitive = v;
{Node ONodeConv = _match_primitive.getNode();
// snoc keeps everything except the last pattern in child 0 and the last pattern in child 2.
if (ONodeConv instanceof PpatternList_snoc) {

final Thunk<DecoratedNode> _match_matchRule_58 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
return _match_primitive.childDecorated(0);
}});
final Thunk<TComma_t> _match_matchRule_60 = new Thunk<TComma_t>(new Thunk.Evaluable<TComma_t>() { public final TComma_t eval() {
return (TComma_t) _match_primitive.childAsIs(1);
}});
final Thunk<DecoratedNode> _match_matchRule_62 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
return _match_primitive.childDecorated(2);
}});

return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { 
public final ConsCell eval() {
final Thunk<ConsCell> _matchFail_8 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { 
public final ConsCell eval() {
return _matchFail_2.eval();
}});
return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { 
public final ConsCell eval() {
final Thunk<ConsCell> _matchFail_9 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { 
public final ConsCell eval() {
return _matchFail_8.eval();
}});
return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { 
public final ConsCell eval() {
new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { 
public final ConsCell eval() {
return _matchFail_9.eval();
}});
return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { 

public final ConsCell eval() {
final Thunk<DecoratedNode> lastP = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
return _match_matchRule_62.eval();
}});
return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { 

public final ConsCell eval() {
final Thunk<DecoratedNode> initPs = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
return _match_matchRule_58.eval();
}});

// The last pattern is pushed onto the accumulator first, and the earlier patterns are then
// collected in front of it. For example, snoc(one(p1), ',', p2) with accum [a] becomes
// collect(one(p1), [p2, a]) = [p1, p2, a]. Each recursion works on the shorter initial part.
return PcollectPatternsFromPatternList.invoke(originCtx, Thunk.transformUndecorate(initPs), new Thunk<Object>(new Thunk.Evaluable<Object>() { 
public final Object eval() {
// The new accumulator is built lazily, so p2 is only consed on when the recursive call reaches its
// base case and reads accum.
return Pcons.invoke(originCtx, Thunk.transformUndecorate(lastP), context.childAsIsLazy(i_accum));
}}));
}}).eval();
}}).eval();
}}).eval();
}}).eval();
}}).eval();

}
}

// If the node is not snoc and does not forward, the more/nil matcher in _matchFail_2 is tried
// next.
if(_match_primitive.getNode().hasForward()) {v = _match_primitive.forward();}
else {return _matchFail_2.eval();}
}

}}.eval(context, _match_matchPrimitive_1.eval());

}}).eval();
}});
return new PatternLazy<DecoratedNode, ConsCell>() {
public final ConsCell eval(final DecoratedNode context, DecoratedNode v) {
while (true) {
final DecoratedNode _match_primitive = v;
{Node ONodeConv = _match_primitive.getNode();
// A single-pattern list is where both the snoc recursion and the comma-form recursion end.
if (ONodeConv instanceof PpatternList_one) {

final Thunk<DecoratedNode> _match_matchRule_21 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
return _match_primitive.childDecorated(0);
}});

return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { 
public final ConsCell eval() {
new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { 
public final ConsCell eval() {
return _matchFail_1.eval();
}});
return (ConsCell) new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { 

public final ConsCell eval() {
final Thunk<DecoratedNode> p = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
return _match_matchRule_21.eval();
}});

// For example, one(p1) with accum [a] gives [p1, a].
return (ConsCell) Pcons.invoke(originCtx, Thunk.transformUndecorate(p), context.childAsIsLazy(i_accum));
}}).eval();
}}).eval();

}
}

// If the node is not a one-element list and does not forward, the snoc matcher in _matchFail_1 is
// tried.
if(_match_primitive.getNode().hasForward()) {v = _match_primitive.forward();}
else {return _matchFail_1.eval();}
}

}}.eval(context, _match_matchPrimitive_1.eval());

}}).eval();
}}).eval();

// The outer thunk has already been evaluated, so this returns the finished list.
return (ConsCell) result;
        } catch (final Throwable t) {
            // Any failure, including the match error, is wrapped together with this function's
            // name so the trace shows where evaluation failed.
            throw new TraceException("Error while evaluating function " + "silver:compiler:extension:convenienceaspects:collectPatternsFromPatternList", t);
        }
    }

    /** Factory for function apply nodes. */
    public static final class Factory extends NodeFactory<ConsCell> {

        /** Evaluate this function on the given children. **/
        @Override
        public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
            // children[0] is the list and children[1] the accumulator; annotations are not passed
            // on.
            return PcollectPatternsFromPatternList.invoke(originCtx, children[0], children[1]);
        }

        /** Retrieve the assumed type for this callable. **/
        @Override
        public final AppTypeRep getType() {
            // Encodes PatternList -> [Pattern] -> [Pattern]: a two-argument function type applied
            // to both argument types and then to the result type.
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")));
        }

        @Override
        public final String toString() {
            // This fully qualified name is also what getName returns.
            return "silver:compiler:extension:convenienceaspects:collectPatternsFromPatternList";
        }

    }
}
