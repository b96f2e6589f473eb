/*
 * Finds a source location for a list of origin links by scanning it from the front and returning
 * the first location it can find. The static invoke wraps the list in a one-child function node,
 * decorates it, and then runs lazy pattern matches. Each link is decorated and followed through
 * its forwards until it turns out to be a parsed origin, whose location is returned in a Just. If
 * it never does, a note lookup on that link is tried, and a Nothing result recurses on the list's
 * tail. An empty list gives Nothing, and any exception is rethrown wrapped with the function name.
 */
package silver.core;

import common.Lazy;

/**
 * A function node whose only child is the origin list, so every child index other than 0 gets null
 * from the accessors below.
 */
public final class PgetParsedOriginLocation_helper extends common.FunctionNode {

/**
 * Index of the sole child, used by invoke when it reads the list back out of the decorated
 * context.
 */
public static final int i_chain = 0;

/**
 * Count of local attributes from Init; it sets the length of every per-local table below, so a key
 * passed to the local getters must be below it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_core_getParsedOriginLocation_helper;
public static final String[] occurs_local = new String[num_local_attrs];

/**
 * Child tables have exactly one row because the node has one child, and they are indexed by child
 * position such as i_chain.
 */
public static final common.Lazy[][] childInheritedAttributes =
new common.Lazy[1][];
public static final common.Lazy[][][] childTransInheritedAttributes =
new common.Lazy[1][][];
public static final common.Lazy[][] childTransDecSites =
new common.Lazy[1][];

/**
 * Per-local tables indexed by local attribute key, shared by every instance because they are
 * static.
 */
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

/**
 * One entry, matching the single child.
 */
public static final int[] childInhContextTypeVars = { -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Holds the argument as passed, possibly unevaluated, until getChild_chain replaces it with the
 * forced list.
 */
private Object chain;
public PgetParsedOriginLocation_helper(final Object c_chain) {
this.chain = c_chain;
}
public final common.ConsCell getChild_chain() {

// demand forces the value, and storing the result back means later reads of the field, including
// getChildLazy, see the evaluated list instead of evaluating it again.
final common.ConsCell o = (common.ConsCell) common.Util.demand(chain);
chain = o;
return o;
}
public Object getChild(final int index) {
switch(index) {
case 0: return getChild_chain();
default: return null;
}
}
/**
 * Returns the field as it currently stands, which is the unforced argument before getChild_chain
 * runs and the list after.
 */
public Object getChildLazy(final int index) {
switch(index) {
case 0: return chain;
default: return null;
}
}

/**
 * No index has a declaration site, so this returns null for every index.
 */
public Lazy getChildDecSite(final int index) {
switch(index) {
default: return null;
}
}

public final int getNumberOfChildren() {
return 1;
}
/**
 * The getters here and below index the static tables directly, so a key outside their length
 * throws ArrayIndexOutOfBoundsException.
 */
public common.Lazy[] getLocalInheritedAttributes(int key) {
return localInheritedAttributes[key];
}
public common.Lazy[] getChildInheritedAttributes(int key) {
return childInheritedAttributes[key];
}

public common.Lazy[][] getLocalTransInheritedAttributes(int key) {
return localTransInheritedAttributes[key];
}
public common.Lazy[][] getChildTransInheritedAttributes(int key) {
return childTransInheritedAttributes[key];
}

public common.Lazy[] getLocalTransDecSites(int key) {
return localTransDecSites[key];
}
public common.Lazy[] getChildTransDecSites(int key) {
return childTransDecSites[key];
}

public common.Lazy getLocal(final int key) {
return localAttributes[key];
}
public Lazy getLocalDecSite(int key) {
return localDecSites[key];
}

public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}

public final String getNameOfLocalAttr(final int i) {
return occurs_local[i];
}

/**
 * The same qualified name appears in the trace message and in Factory.toString.
 */
public String getName() {
return "silver:core:getParsedOriginLocation_helper";
}

// Walks the origin chain: a parsed origin yields its location; any other link is searched
// for a logical location note, falling back to the rest of the chain when none is found.
public static silver.core.NMaybe invoke(final common.OriginContext originCtx, final Object c_chain) {
try {
// Decorating with the caller's origin context gives the pattern code a context from which the raw
// child can be fetched.
final common.DecoratedNode context = new PgetParsedOriginLocation_helper(c_chain).decorate(originCtx);
return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
// The list is taken with childAsIs, that is without decoration, and only when the match below
// forces it.
final common.Thunk<common.ConsCell> _match__ON_chainExpr = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {

public final common.ConsCell eval() {
return (common.ConsCell)context.childAsIs(PgetParsedOriginLocation_helper.i_chain);}
});
return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
// Shared fallback for a list that is neither cons nor nil; it raises an error through Perror
// carrying the pattern location text.
final common.Thunk<silver.core.NMaybe> _match__ON_matchFail = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
return (silver.core.NMaybe)common.Util.<silver.core.NMaybe>uncheckedCast(Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:core Origins.sv:262:9\n")));}
});
return new common.PatternLazy<common.ConsCell, silver.core.NMaybe>() {

// The cons case is tested before the nil case, and a non-empty list never reaches the nil check.
public final silver.core.NMaybe eval(final common.DecoratedNode context, final common.ConsCell _match__ON_scrutineeIter) {
final common.ConsCell _match__ON_scrutinee = _match__ON_scrutineeIter;
if(!_match__ON_scrutineeIter.nil()) {/* cons case */
// Head and tail are separate thunks, so the tail is only computed when the search has to move on
// past this link.
final common.Thunk<silver.core.NOriginInfo> _match__ON_link = new common.Thunk<silver.core.NOriginInfo>(new common.Thunk.Evaluable<silver.core.NOriginInfo>() {

public final silver.core.NOriginInfo eval() {
return (silver.core.NOriginInfo)_match__ON_scrutinee.head();}
});
final common.Thunk<common.ConsCell> _match__ON_restOfChain = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {

public final common.ConsCell eval() {
return _match__ON_scrutinee.tail();}
});
return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
// Every failure path of the cons case ends in the shared matchFail error.
final common.Thunk<silver.core.NMaybe> _match__ON_consFail = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
return (silver.core.NMaybe)_match__ON_matchFail.eval();}
});
return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
return (silver.core.NMaybe)_match__ON_consFail.eval();}
});
return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
final common.Thunk<common.ConsCell> _match__ON_rest = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {

public final common.ConsCell eval() {
return (common.ConsCell)_match__ON_restOfChain.eval();}
});
return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
// The chained thunks only pass the head link through to linkExpr, which the matches below decorate
// and inspect.
final common.Thunk<silver.core.NOriginInfo> _match__ON_linkValue = new common.Thunk<silver.core.NOriginInfo>(new common.Thunk.Evaluable<silver.core.NOriginInfo>() {

public final silver.core.NOriginInfo eval() {
return (silver.core.NOriginInfo)_match__ON_link.eval();}
});
return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
final common.Thunk<silver.core.NOriginInfo> _match__ON_linkExpr = new common.Thunk<silver.core.NOriginInfo>(new common.Thunk.Evaluable<silver.core.NOriginInfo>() {

public final silver.core.NOriginInfo eval() {
return (silver.core.NOriginInfo)_match__ON_linkValue.eval();}
});
return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
/* not a parsed origin: look for a logical location note on this link */
final common.Thunk<silver.core.NMaybe> _match__ON_linkFail = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
return (silver.core.NMaybe)common.Util.<silver.core.NMaybe>uncheckedCast(Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:core Origins.sv:265:13\n")));}
});
return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
final common.Thunk<silver.core.NOriginInfo> _match__ON_other = new common.Thunk<silver.core.NOriginInfo>(new common.Thunk.Evaluable<silver.core.NOriginInfo>() {

public final silver.core.NOriginInfo eval() {
return (silver.core.NOriginInfo)_match__ON_linkExpr.eval();}
});
return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
// Decorates the link with no inherited attributes, reads its originNotes synthesized attribute,
// and hands that lazily to findLogicalLocationNote.
final common.Thunk<silver.core.NMaybe> _match__ON_noteExpr = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
return PgetParsedOriginLocation_findLogicalLocationNote.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {

public final Object eval() {
return ((silver.core.NOriginInfo)_match__ON_other.eval()).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(Init.silver_core_originNotes__ON__silver_core_OriginInfo);}
}));}
});
return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
// Reached when the note result, after following any forwards, is not a Nothing; it returns that
// same note result, so a Just from the note lookup becomes the answer.
final common.Thunk<silver.core.NMaybe> _match__ON_noteFail = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
return (silver.core.NMaybe)common.Util.<silver.core.NMaybe>uncheckedCast(Perror.invoke(originCtx, new common.StringCatter("Error: pattern match failed at silver:core Origins.sv:267:24\n")));}
});
return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
final common.Thunk<silver.core.NMaybe> _match__ON_x = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
return (silver.core.NMaybe)_match__ON_noteExpr.eval();}
});
return _match__ON_x.eval();}
}).eval();}
}).eval();}
});
return new common.PatternLazy<common.DecoratedNode, silver.core.NMaybe>() {

// Follows forwards of the decorated note result until it is a Nothing or no forward remains.
public final silver.core.NMaybe eval(final common.DecoratedNode context, common.DecoratedNode _match__ON_scrutineeIter) {
while(true) {
final common.DecoratedNode _match__ON_scrutinee = _match__ON_scrutineeIter;
final common.Node _match__ON_scrutineeNode = _match__ON_scrutinee.getNode();
if(_match__ON_scrutineeNode instanceof silver.core.Pnothing) {
// No note on this link, so the search restarts on the tail. Example: for [a, b] where a is neither
// parsed nor noted and b is parsed at location L, a gives Nothing here and invoke on [b] returns
// Just(L).
return PgetParsedOriginLocation_helper.invoke(originCtx, _match__ON_rest);}
if(!_match__ON_scrutineeIter.getNode().hasForward()) {
return (silver.core.NMaybe)_match__ON_noteFail.eval();}
_match__ON_scrutineeIter = _match__ON_scrutineeIter.forward();
}
}
}.eval(context, ((silver.core.NMaybe)_match__ON_noteExpr.eval()).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null));}
}).eval();}
}).eval();}
}).eval();}
}).eval();}
});
// Follows forwards of the decorated link, so a link that forwards to a parsed origin still matches
// here.
return new common.PatternLazy<common.DecoratedNode, silver.core.NMaybe>() {

public final silver.core.NMaybe eval(final common.DecoratedNode context, common.DecoratedNode _match__ON_scrutineeIter) {
while(true) {
final common.DecoratedNode _match__ON_scrutinee = _match__ON_scrutineeIter;
final common.Node _match__ON_scrutineeNode = _match__ON_scrutinee.getNode();
if(_match__ON_scrutineeNode instanceof silver.core.PparsedOriginInfo) {
new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {

public final common.DecoratedNode eval() {
return _match__ON_scrutinee.childDecorated(0);}
});
// The location is child 1 of the parsed origin, and only this child is used to build the result.
final common.Thunk<common.DecoratedNode> _match__ON_location = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {

public final common.DecoratedNode eval() {
return _match__ON_scrutinee.childDecorated(1);}
});
new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {

public final common.ConsCell eval() {
return (common.ConsCell)_match__ON_scrutinee.childAsIs(2);}
});
return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
// Each nested failure thunk delegates outward and ends at linkFail, the note lookup.
final common.Thunk<silver.core.NMaybe> _match__ON_parsedFail = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
return (silver.core.NMaybe)_match__ON_linkFail.eval();}
});
return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
final common.Thunk<silver.core.NMaybe> _match__ON_locationFail = new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
return (silver.core.NMaybe)_match__ON_parsedFail.eval();}
});
return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
return (silver.core.NMaybe)_match__ON_locationFail.eval();}
});
return (silver.core.NMaybe)new common.Thunk<silver.core.NMaybe>(new common.Thunk.Evaluable<silver.core.NMaybe>() {

public final silver.core.NMaybe eval() {
final common.Thunk<common.DecoratedNode> _match__ON_l = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {

public final common.DecoratedNode eval() {
return (common.DecoratedNode)_match__ON_location.eval();}
});
// transformUndecorate gives the Just an undecorated view of the decorated location child.
return new silver.core.Pjust(false, common.Thunk.transformUndecorate(_match__ON_l));}
}).eval();}
}).eval();}
}).eval();}
}).eval();}
// The link and all its forwards were checked without finding a parsed origin, so the note lookup
// for this link decides what happens next.
if(!_match__ON_scrutineeIter.getNode().hasForward()) {
return (silver.core.NMaybe)_match__ON_linkFail.eval();}
_match__ON_scrutineeIter = _match__ON_scrutineeIter.forward();
}
}
}.eval(context, ((silver.core.NOriginInfo)_match__ON_linkExpr.eval()).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null));}
}).eval();}
}).eval();}
}).eval();}
}).eval();}
}).eval();}
}).eval();}
if(_match__ON_scrutinee.nil()) {/* nil case */
// An empty list, or the end of a list with no usable link, gives Nothing.
return new silver.core.Pnothing(false);}
return (silver.core.NMaybe)_match__ON_matchFail.eval();}
}.eval(context, (common.ConsCell)_match__ON_chainExpr.eval());}
}).eval();}
}).eval();

} catch(final Throwable t) {
// Any failure inside the function, including a pattern match error, is rethrown wrapped in a
// TraceException carrying this function's name.
throw new common.exceptions.TraceException("Error while evaluating function silver:core:getParsedOriginLocation_helper", t);
}
}
  /**
   * Shared factory instance for calling the function through the generic NodeFactory interface.
   */
  public static final common.NodeFactory<silver.core.NMaybe> factory = new Factory();

  public static final class Factory extends common.NodeFactory<silver.core.NMaybe> {

	/**
	 * The list is taken from args[0], and named arguments are ignored.
	 */
	public final silver.core.NMaybe invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
		return PgetParsedOriginLocation_helper.invoke(originCtx, args[0]);
	}

	public final common.AppTypeRep getType() {
		// Describes the type as a function of one positional argument, a list of OriginInfo, with
		// no named parameters, returning Maybe of Location.
		return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:core:OriginInfo"))), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("silver:core:Location")));
	}
	
	public final String toString() {
		return "silver:core:getParsedOriginLocation_helper";
	}
}

}
