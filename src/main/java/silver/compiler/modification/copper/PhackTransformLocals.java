/*
 * Turns one environment definition into a list of parser-local definitions. When the argument is a
 * value definition (reached directly or through its forwards) whose declaration info is a local
 * declaration with its boolean child false, the result is a one-element list. That element is a
 * parser-local definition built from the declaration's source grammar, source location, name and
 * undecorated type. Every other case yields the empty list. The static tables describe the single
 * child's attribute slots, invoke decorates a fresh node and runs the nested lazy match, and the
 * factory exposes the same call through the generic node-factory interface.
 */
package silver.compiler.modification.copper;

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

import silver.compiler.definition.env.NDef;
import silver.compiler.definition.env.NValueDclInfo;
import silver.compiler.definition.env.PlocalDcl;
import silver.compiler.definition.env.PvalueDef;
import silver.core.NLocation;
import silver.core.Pcons;
import silver.core.Perror;

public final class PhackTransformLocals extends FunctionNode {
/**
 * Index of the only child, the Def argument, used by getChild, getChildLazy and the matchExpr
 * thunk in invoke.
 */
public static final int i_d = 0;

/**
 * Count of local attributes; it sizes every local table declared below and is what
 * getNumberOfLocalAttrs reports.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_hackTransformLocals;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Per-child tables have exactly one row because the function has one child; the static block sizes
 * row 0 from NDef's inherited and synthesized attribute counts.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];
static {
	childInheritedAttributes[0] = new Lazy[NDef.num_inh_attrs];
	childTransInheritedAttributes[0] = new Lazy[NDef.num_syn_attrs][];
	childTransDecSites[0] = new Lazy[NDef.num_syn_attrs];
}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

public static final int[] childInhContextTypeVars = new int[] {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Holds the argument either still unevaluated or, once getChild_d has run, the forced NDef.
 */
private Object child_d;
public PhackTransformLocals(final Object c_d) {
	super();
	this.child_d = c_d;
}

public final NDef getChild_d() {
	// Util.demand forces the value, and storing it back means later calls skip forcing; from then
	// on getChildLazy also returns the forced value.
	Object undecChild = Util.demand(child_d);
	NDef decChild = (NDef) undecChild;
	this.child_d = decChild;
	return decChild;
}

@Override
public final Object getChild(final int i) {
	switch (i) {
	case 0: return this.getChild_d();
	// Any index other than 0 yields null since only one child exists.
	default: return null;
	}
}

@Override
public final Object getChildLazy(final int i) {
	switch (i) {
	case 0: return this.child_d;
	default: return null;
	}
}

@Override
public final Lazy getChildDecSite(final int i) {
	switch (i) {
	// No child has a declaration site, so every index yields null.
	default: return null;
	}
}

@Override
public final int getNumberOfChildren() {
	return 1;
}

@Override
public final Lazy[] getLocalInheritedAttributes(final int lcl) {
	return localInheritedAttributes[lcl];
}
@Override
public final Lazy[] getChildInheritedAttributes(final int chl) {
	return childInheritedAttributes[chl];
}
@Override
public final Lazy[][] getLocalTransInheritedAttributes(final int lcl) {
	return localTransInheritedAttributes[lcl];
}
@Override
public final Lazy[][] getChildTransInheritedAttributes(final int chl) {
	return childTransInheritedAttributes[chl];
}
@Override
public final Lazy[] getLocalTransDecSites(final int lcl) {
	return localTransDecSites[lcl];
}
@Override
public final Lazy[] getChildTransDecSites(final int chl) {
	return childTransDecSites[chl];
}
@Override
public final Lazy getLocal(final int lcl) {
	return localAttributes[lcl];
}
@Override
public final Lazy getLocalDecSite(final int lcl) {
	return localDecSites[lcl];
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
public final String getName() {
	return "silver:compiler:modification:copper:hackTransformLocals";
}

public static ConsCell  invoke(final OriginContext originCtx, final Object c_d) {
	try {
	// Decorating first gives the match a DecoratedNode context, from which child 0 is later
	// fetched in decorated form.
	final DecoratedNode context = new PhackTransformLocals(c_d).decorate(originCtx);
	return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
// The decorated argument is fetched lazily and forced only when it is passed as the first
// scrutinee at the end of invoke.
final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
return context.childDecorated(i_d);
}});
return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
// a definition that is not a local value contributes nothing
final Thunk<ConsCell> failOuter = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
// The Perror thunk built beside the result is not forced, so a failed outer match returns
// ConsCell.nil instead of raising an error.
return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
return (ConsCell)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at " + "silver:compiler:modification:copper ActionCode.sv:116:4" + "\n")));
}});
return ConsCell.nil;
}}).eval();
}});
return (new PatternLazy<DecoratedNode, ConsCell>() {

public final ConsCell eval(DecoratedNode context, DecoratedNode scrutineeIter) {
// Tests the scrutinee and, if it is not a PvalueDef but forwards, retries with its forward; for
// example, a Def production forwarding to a value definition matches on the second pass.
for (;;) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.getNode();

		if (scrutineeNode instanceof PvalueDef) {
final Thunk<DecoratedNode> pvItem = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
return scrutinee.childDecorated(0);
}});
return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
final Thunk<ConsCell> failPvalue = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
return failOuter.eval();
}});
return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
// Reads the dcl synthesized attribute of the value definition's item child; both the inner match
// and the source annotations use this one thunk.
final Thunk<NValueDclInfo> dclInfo = new Thunk<NValueDclInfo>(new Thunk.Evaluable<NValueDclInfo>() { public final NValueDclInfo eval() {
return new Thunk<NValueDclInfo>(new Thunk.Evaluable<NValueDclInfo>() { public final NValueDclInfo eval() {
final Thunk<DecoratedNode> dclItem = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
return pvItem.eval();
}});
return (NValueDclInfo)dclItem.eval().synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_env_EnvItem);
}}).eval();
}});
return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
// Inner failures chain to failPvalue and then failOuter, so a mismatch at this level also ends in
// the empty list.
final Thunk<ConsCell> failDcl = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
return (ConsCell)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at " + "silver:compiler:modification:copper Case.sv:314:21" + "\n")));
}});
return failPvalue.eval();
}}).eval();
}});
return (new PatternLazy<DecoratedNode, ConsCell>() {

public final ConsCell eval(DecoratedNode context, DecoratedNode scrutineeIter) {
for (;;) {
final DecoratedNode scrutinee = scrutineeIter;
final Node scrutineeNode = scrutinee.getNode();

		if (scrutineeNode instanceof PlocalDcl) {
// The local declaration's three children are read lazily: the name and the boolean as stored, the
// type in decorated form.
final Thunk<StringCatter> fnName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
return (StringCatter)scrutinee.childAsIs(0);
}});
final Thunk<DecoratedNode> tyNode = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
return scrutinee.childDecorated(1);
}});
final Thunk<Boolean> boolField = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() {
return (Boolean)scrutinee.childAsIs(2);
}});
return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
final Thunk<ConsCell> failPlocal = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
return failDcl.eval();
}});
return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
// Each fail thunk defers to the enclosing one (failBool, failPlocalInner, failPlocal, failDcl,
// failPvalue, failOuter), so every mismatch collapses into the same empty result.
final Thunk<ConsCell> failPlocalInner = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
return failPlocal.eval();
}});
return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
final Thunk<ConsCell> failBool = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
return failPlocalInner.eval();
}});
return (new PatternLazy<Boolean, ConsCell>() {

public final ConsCell eval(DecoratedNode context, Boolean scrutineeIter) {
final Boolean scrutinee = scrutineeIter;

						// Only a false flag matches; a true flag reaches the failBool call below
						// and yields the empty list.
						if (!scrutinee) {
return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
final Thunk<ConsCell> failBoolFalse = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
return failBool.eval();
}});
return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
return failBoolFalse.eval();
}});
return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
// Location and grammar come from annotations of the undecorated declaration info, not from the
// decorated copy being matched.
final Thunk<NLocation> sl = new Thunk<NLocation>(new Thunk.Evaluable<NLocation>() { public final NLocation eval() {
return dclInfo.eval().getAnno_silver_compiler_definition_env_sourceLocation();
}});
return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
final Thunk<StringCatter> grammarName = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
return dclInfo.eval().getAnno_silver_compiler_definition_env_sourceGrammar();
}});
return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
final Thunk<DecoratedNode> ty = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
return tyNode.eval();
}});
return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
final Thunk<StringCatter> fn = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() { public final StringCatter eval() {
return fnName.eval();
}});
return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() {
new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() {
return pvItem.eval();
}});
// Builds a list of exactly one element whose head is itself a thunk, so the parser-local
// definition is only constructed when the head is demanded.
return Pcons.invoke(originCtx, 
	new Thunk<Object>(new Thunk.Evaluable<Object>() { 
		public final Object eval() {
			// The type is passed through Thunk.transformUndecorate rather than as the decorated
			// node that tyNode yields.
			return PparserLocalDef.invoke(originCtx, grammarName, sl, fn, Thunk.transformUndecorate(ty));
		}
	}), 
	ConsCell.nil);
}}).eval();
}}).eval();
}}).eval();
}}).eval();
}}).eval();
}}).eval();
}}).eval();
}
return failBool.eval();
}
}).eval(context, boolField.eval());
}}).eval();
}}).eval();
}}).eval();
}
// The local declaration may only be reachable through forwarding; a non-matching node with no
// forward ends in failDcl.
if(!scrutineeIter.getNode().hasForward()) {
	return failDcl.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}).eval(context, dclInfo.eval().decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
}}).eval();
}}).eval();
}}).eval();
}
// A node that is neither a value definition nor forwarding ends the outer match in failOuter.
if(!scrutineeIter.getNode().hasForward()) {
	return failOuter.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}).eval(context, matchExpr.eval());
}}).eval();
}}).eval();
} catch (Throwable t) {
// The thunks are forced inside the try, so any throwable from the match is rethrown wrapped with
// this function's name.
throw new TraceException("Error while evaluating function " + "silver:compiler:modification:copper:hackTransformLocals", t);
}

}

public static final class Factory extends NodeFactory<ConsCell> {
	public Factory() { super(); }
	@Override
	public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// children[0] is the Def argument; the annotations array is not read.
		return PhackTransformLocals.invoke(originCtx, children[0]);
	}
	@Override
	public final AppTypeRep getType() {
		// Describes a function from one Def to a list of Def.
		return new AppTypeRep(
				new AppTypeRep(
						new FunctionTypeRep(1, new String[] { }),
						new BaseTypeRep("silver:compiler:definition:env:Def")
					), new AppTypeRep(
						new BaseTypeRep("[]"),
						new BaseTypeRep("silver:compiler:definition:env:Def")
					)
			);
	}
	@Override
	public final String toString() { return "silver:compiler:modification:copper:hackTransformLocals"; }
}

/**
 * Shared factory instance, so callers need not construct one themselves.
 */
public static final NodeFactory<ConsCell> factory = new Factory();}
