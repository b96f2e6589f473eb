/*
 * Computes the transitive closure of lexer class superclasses as a list of names, using `toExpand`
 * as a worklist and `seen` as the accumulated result. Each call pops one name from `toExpand`. A
 * name already in `seen` is dropped. Otherwise it is consed onto `seen`, and the `superClasses` of
 * every declaration returned by `getLexerClassDcl` for it in `e` are put in front of the remaining
 * worklist. An empty worklist returns `seen`, so the result lists names in reverse discovery
 * order, without duplicates.
 */
package silver.compiler.modification.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.Lazy;
import common.Util;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.Pcons;
import silver.core.Pcontains;
import silver.core.Perror;
import silver.core.PflatMap;

public final class PexpandTransitiveSuperClasses extends FunctionNode {


/**
 * Child slot index for the accumulated list of names already visited; it is used with `childAsIs`
 * and `childAsIsLazy` on the decorated node.
 */
public static final int i_seen = 0;

/**
 * Child slot index for the worklist of names still to be examined; the case expression matches on
 * this child.
 */
public static final int i_toExpand = 1;

/**
 * Child slot index for the decorated environment that is passed unchanged to every recursive call
 * and to `getLexerClassDcl`.
 */
public static final int i_e = 2;


/**
 * The local-attribute tables below are sized from this count in `Init`, so all of them share one
 * indexing.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_expandTransitiveSuperClasses;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
public static final Lazy[][] childTransDecSites = new Lazy[3][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * One -1 entry for each of the three children, meaning no child has an inherited-context type
 * variable.
 */
public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Holds either an unevaluated thunk or the forced value; the getters replace a thunk with its
 * result once demanded.
 */
private Object seen;
private Object toExpand;
private Object e;

public PexpandTransitiveSuperClasses(final Object seen, final Object toExpand, final Object e) {
super();
this.seen = seen;
this.toExpand = toExpand;
this.e = e;
}

public final common.ConsCell getChild_seen() {
// `Util.demand` forces the lazy child, and storing the result back means later calls skip
// re-evaluation.
final common.ConsCell result = (common.ConsCell)Util.demand(seen);
seen = result;
return result;
}

public final common.ConsCell getChild_toExpand() {
final common.ConsCell result = (common.ConsCell)Util.demand(toExpand);
toExpand = result;
return result;
}

public final DecoratedNode getChild_e() {
final DecoratedNode result = (DecoratedNode)Util.demand(e);
e = result;
return result;
}

@Override
public Object getChild(final int i) {
switch(i) {
case 0: return getChild_seen();
case 1: return getChild_toExpand();
case 2: return getChild_e();
// Indexes outside 0..2 yield null rather than throwing.
default: return null;
}
}
@Override
public Object getChildLazy(final int i) {
switch(i) {
case 0: return seen;
case 1: return toExpand;
case 2: return e;
default: return null;
}
}
/**
 * No child has a decoration site, so every index returns null.
 */
@Override
public Lazy getChildDecSite(final int i) {
switch(i) {
default: return null;
}
}

@Override
public final int getNumberOfChildren() {
return 3;
}

@Override
public Lazy[] getLocalInheritedAttributes(final int attrIndex) {
return localInheritedAttributes[attrIndex];
}
@Override
public Lazy[] getChildInheritedAttributes(final int attrIndex) {
return childInheritedAttributes[attrIndex];
}
@Override
public Lazy[][] getLocalTransInheritedAttributes(final int attrIndex) {
return localTransInheritedAttributes[attrIndex];
}
@Override
public Lazy[][] getChildTransInheritedAttributes(final int attrIndex) {
return childTransInheritedAttributes[attrIndex];
}
@Override
public Lazy[] getLocalTransDecSites(final int attrIndex) {
return localTransDecSites[attrIndex];
}
@Override
public Lazy[] getChildTransDecSites(final int attrIndex) {
return childTransDecSites[attrIndex];
}
@Override
public Lazy getLocal(final int attrIndex) {
return localAttributes[attrIndex];
}
@Override
public Lazy getLocalDecSite(final int attrIndex) {
return localDecSites[attrIndex];
}
@Override
public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int attrIndex) {
return occurs_local[attrIndex];
}

@Override
public String getName() {
return "silver:compiler:modification:copper:expandTransitiveSuperClasses";
}

/**
 * Builds and decorates a fresh node for these arguments, then evaluates the body eagerly; every
 * recursive step re-enters here with new arguments.
 */
public static common.ConsCell invoke(final common.OriginContext originCtx, final Object seen, final Object toExpand, final Object e) {
try {
final DecoratedNode context = (DecoratedNode)(new PexpandTransitiveSuperClasses(seen, toExpand, e)).decorate(originCtx);
return (common.ConsCell)(new common.Thunk<common.ConsCell>(
	new common.Thunk.Evaluable<common.ConsCell>() {
@Override
		public final common.ConsCell eval() {
// start annotater: case expr
final common.Thunk<common.ConsCell> matchExpr = (common.Thunk<common.ConsCell>)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
@Override
			public final common.ConsCell eval() {
// The case scrutinee is the worklist, read as-is from the decorated node.
return ((common.ConsCell)context.childAsIs(i_toExpand));
}
}));
final common.Thunk<common.ConsCell> self = (common.Thunk<common.ConsCell>)(new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
@Override
			public final common.ConsCell eval() {
// start annotater: case expr
final common.Thunk<common.ConsCell> matchFail1 = new common.Thunk<common.ConsCell>(
	new common.Thunk.Evaluable<common.ConsCell>() {
@Override
		public final common.ConsCell eval() {
// start annotater: error
return ((common.ConsCell)Util.uncheckedCast(Perror.invoke(originCtx , new common.StringCatter("Error: pattern match failed at silver:compiler:modification:copper Env.sv:109:4\n"))));
}
});
return ((common.ConsCell)(new common.PatternLazy<common.ConsCell, common.ConsCell>() {
@Override
public common.ConsCell eval(final DecoratedNode context, final common.ConsCell scrutineeIter) {
common.ConsCell scrutinee = scrutineeIter;

// Cons branch: head and tail are bound lazily, so `scrutinee.head()` and `scrutinee.tail()` run
// only if the body demands them.
if (!scrutineeIter.nil()) {
final common.Thunk<common.StringCatter> pv_h = (common.Thunk<common.StringCatter>)new common.Thunk<common.StringCatter>(new common.Thunk.Evaluable<common.StringCatter>() {
@Override
public final common.StringCatter eval() {
return (common.StringCatter)(scrutinee.head());
}});
final common.Thunk<common.ConsCell> pv_t = (common.Thunk<common.ConsCell>)new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
@Override
public final common.ConsCell eval() {
return (common.ConsCell)(scrutinee.tail());
}});
return ((common.ConsCell)(new common.Thunk<common.ConsCell>(
	new common.Thunk.Evaluable<common.ConsCell>() {
@Override
		public final common.ConsCell eval() {
// start annotater: case expr
final common.Thunk<common.ConsCell> matchFail2 = new common.Thunk<common.ConsCell>(
	new common.Thunk.Evaluable<common.ConsCell>() {
@Override
		public final common.ConsCell eval() {
return ((common.ConsCell)matchFail1.eval());
}
});
return ((common.ConsCell)(new common.Thunk<common.ConsCell>(
	new common.Thunk.Evaluable<common.ConsCell>() {
@Override
		public final common.ConsCell eval() {
// start annotater: case expr
new common.Thunk<common.ConsCell>(
	new common.Thunk.Evaluable<common.ConsCell>() {
@Override
		public final common.ConsCell eval() {
return ((common.ConsCell)matchFail2.eval());
}
});
// start annotater: if-then-else
return ((common.ConsCell)(new common.Thunk<common.ConsCell>(
	new common.Thunk.Evaluable<common.ConsCell>() {
@Override
		public final common.ConsCell eval() {
// start annotater: Let lazy vars
final common.Thunk<common.ConsCell> cs = (common.Thunk<common.ConsCell>)new common.Thunk<common.ConsCell>(
	new common.Thunk.Evaluable<common.ConsCell>() {
@Override
		public final common.ConsCell eval() {
// `cs` is the rest of the worklist after removing the head.
return ((common.ConsCell)pv_t.eval());
}
});
final common.Thunk<common.StringCatter> c = (common.Thunk<common.StringCatter>)new common.Thunk<common.StringCatter>(
	new common.Thunk.Evaluable<common.StringCatter>() {
@Override
		public final common.StringCatter eval() {
return ((common.StringCatter)pv_h.eval());
}
});
// end annotater: Let lazy vars
// start annotater: function application expr
return ((common.ConsCell)(Pcontains.invoke(originCtx , new Isilver_core_Eq_String() , (c) , context.childAsIsLazy(i_seen)).booleanValue() ? PexpandTransitiveSuperClasses.invoke(originCtx, context.childAsIsLazy(i_seen), (cs), context.childAsIsLazy(i_e)) : PexpandTransitiveSuperClasses.invoke(originCtx,new common.Thunk<Object>(
	new common.Thunk.Evaluable<Object>() {
@Override
		public final Object eval() {
// The new name is prepended, so `seen` grows at the front; the thunk delays the cons until the
// recursive call demands `seen`.
return ((Object)Pcons.invoke(originCtx , (c) , context.childAsIsLazy(i_seen)));
}
}), new common.Thunk<Object>(
	new common.Thunk.Evaluable<Object>() {
@Override
		public final Object eval() {
// start annotater: function application expr
return (((common.NodeFactory<Object>)Util.uncheckedCast(((Isilver_core_Semigroup_a0_a1)(new Isilver_core_Semigroup_a0_a1( new Isilver_core_Alt_List()))).getMember_append())).invoke(
originCtx, new Object[] {new common.Thunk<Object>(
	new common.Thunk.Evaluable<Object>() {
@Override
		public final Object eval() {
// start annotater: function application expr
return Util.uncheckedCast(PflatMap.invoke(originCtx , new Isilver_core_Monoid_a0_a1( new Isilver_core_Plus_List()) , new common.NodeFactory<common.ConsCell>() {
@Override
public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
// Each `ValueDclInfo` is decorated with the current node as parent and no inherited attributes,
// then only its `superClasses` synthesized attribute is read.
return ((common.ConsCell)((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_compiler_modification_copper_superClasses__ON__silver_compiler_definition_env_ValueDclInfo));
}
@Override
public final common.TypeRep getType() {
// Runtime type of the lambda: `ValueDclInfo` to a list of `String`.
return new AppTypeRep(new AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")), new AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")));
}
@Override
public final String toString() {
return "lambda at silver:compiler:modification:copper:Env.sv:115:27";
}
}, new common.Thunk<Object>(
	new common.Thunk.Evaluable<Object>() {
@Override
		public final Object eval() {
// Looks up the declarations for name `c` in the environment child; the result is the list that
// `flatMap` walks.
return ((Object)PgetLexerClassDcl.invoke(originCtx , (c) , context.childAsIsLazy(i_e)));
}
})));
}
}) , (cs)}, null));
}
}), context.childAsIsLazy(i_e))));
}
}).eval()));
// end annotater: if-then-else
}
}).eval()));
}
}).eval()));
}
// Empty worklist: expansion is finished and the accumulated `seen` list is the answer.
if (scrutinee.nil()) {
return ((common.ConsCell)context.childAsIs(i_seen));
}
return ((common.ConsCell)matchFail1.eval());
}}.eval(context, (common.ConsCell)matchExpr.eval())));
}
}));
// end annotater: case expr
return self.eval();
}
}).eval());
} catch (Throwable t) {
// Any failure during evaluation is rethrown wrapped in a `TraceException` naming this function, so
// nested recursive calls add one trace entry each.
throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:modification:copper:expandTransitiveSuperClasses", t);
}
}
public static final common.NodeFactory<common.ConsCell> factory = new Factory();
public static final class Factory extends common.NodeFactory<common.ConsCell> {
@Override
public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
// Positional children map to `seen`, `toExpand`, `e` in that order; `namedNotApplicable` is
// ignored because the function takes no named arguments.
return PexpandTransitiveSuperClasses.invoke(originCtx, children[0], children[1], children[2]);
}
@Override
public final AppTypeRep getType() {
// Declared function type: two `String` lists and a decorated `Env` give a `String` list.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")));
}
@Override
public final String toString() {
return "silver:compiler:modification:copper:expandTransitiveSuperClasses";
}
}
}
