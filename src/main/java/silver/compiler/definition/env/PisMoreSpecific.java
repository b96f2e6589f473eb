/*
 * Decides whether one type is strictly more specific than another by decorating the pair as a
 * function node and matching lazily on the shapes of its two children. A type that is not a
 * variable beats a type variable. Two variables, or a variable against a non-variable, give false.
 * Two applications, two decorated types or two unique-decorated types are compared by recursing on
 * their two children. Any other pairing falls through to false. Each match first tests the node's
 * own production and then walks its forwards before moving on to the next case, and Factory
 * exposes invoke to callers that hold the arguments as an array.
 */
package silver.compiler.definition.env;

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

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PdecoratedType;
import silver.compiler.definition.type.PuniqueDecoratedType;
import silver.compiler.definition.type.PvarType;
import silver.core.Perror;

/**
 * Node form of the two-argument function: invoke builds one per call and decorates it, so the
 * matches can reach both arguments as decorated children.
 */
public final class PisMoreSpecific extends FunctionNode {

/**
 * Child index of the first type; invoke passes it to childDecorated, and getChild maps 0 to
 * child_a.
 */
public static final int i_a = 0;

/**
 * Child index of the second type, mapped to child_b by getChild and getChildLazy.
 */
public static final int i_b = 1;

/**
 * Local attribute count taken from Init; it sizes every per-local table below, so those tables
 * stay in step with it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_isMoreSpecific;

/**
 * Names of the local attributes, indexed like localAttributes and read back through
 * getNameOfLocalAttr.
 */
public static final String[] occurs_local = new String[PisMoreSpecific.num_local_attrs];

/**
 * Per-child inherited-attribute tables, outer index being the child index; the static blocks give
 * each child one slot per NType inherited attribute.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
/**
 * Per-child tables with one entry per NType synthesized attribute, sized in the static blocks
 * below.
 */
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
public static final Lazy[][] childTransDecSites = new Lazy[2][];
public static final Lazy[] localAttributes = new Lazy[PisMoreSpecific.num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[PisMoreSpecific.num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[PisMoreSpecific.num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PisMoreSpecific.num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[PisMoreSpecific.num_local_attrs][];

/**
 * Both children hold -1 here, one entry per child index.
 */
public static final int[] childInhContextTypeVars = new int[]{-1, -1};
/**
 * Per-local entries, sized by the local count and left at Java's default of zero.
 */
public static final int[] localInhContextTypeVars = new int[PisMoreSpecific.num_local_attrs];

// childnames i_a, i_b
private Object child_a;
/**
 * Each child field starts as whatever the caller passed, possibly an unevaluated thunk, and is
 * replaced by the demanded NType the first time its getter runs.
 */
private Object child_b;

/**
 * Single shared factory, assigned once in the static block below.
 */
public static final NodeFactory<Boolean> factory;

static { childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs]; }
static { childTransInheritedAttributes[0] = new Lazy[NType.num_syn_attrs][]; }
static { childTransDecSites[0] = new Lazy[NType.num_syn_attrs]; }
static { childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs]; }
static { childTransInheritedAttributes[1] = new Lazy[NType.num_syn_attrs][]; }
static { childTransDecSites[1] = new Lazy[NType.num_syn_attrs]; }
static { factory = new Factory(); }

/**
 * Stores the arguments without forcing them, so a lazy argument is only evaluated when a child is
 * first asked for.
 */
public PisMoreSpecific(Object c_a, Object c_b) {
child_a = c_a;
child_b = c_b;
}

/**
 * Demands the stored value and writes it back, so later calls skip the demand; a value that is not
 * an NType fails the cast here.
 */
public final NType getChild_a() {
NType result = (NType) Util.demand(this.child_a);
this.child_a = result;
return result;
}

public final NType getChild_b() {
NType result = (NType) Util.demand(this.child_b);
this.child_b = result;
return result;
}

/**
 * Indices other than 0 and 1 give null instead of throwing.
 */
@SuppressWarnings("unchecked") public Object getChild(final int i) { switch (i) {
case 0: return this.getChild_a();
case 1: return this.getChild_b();
default: return null;
} }

/**
 * Returns the field as stored: a thunk before the first forcing getter call, the NType afterwards.
 */
@SuppressWarnings("unchecked") public Object getChildLazy(final int i) { switch (i) {
case 0: return this.child_a;
case 1: return this.child_b;
default: return null;
} }

/**
 * No child of this function has a decoration site, so every index yields null.
 */
@SuppressWarnings("unchecked") public Lazy getChildDecSite(final int i) { switch (i) {
default: return null;
} }

public final int getNumberOfChildren() { return 2; }

/**
 * These getters hand out the shared static arrays themselves, so all instances see the same tables
 * and out-of-range indices throw.
 */
public Lazy[] getLocalInheritedAttributes(final int i) { return PisMoreSpecific.localInheritedAttributes[i]; }

public Lazy[] getChildInheritedAttributes(final int i) { return PisMoreSpecific.childInheritedAttributes[i]; }

public Lazy[][] getLocalTransInheritedAttributes(final int i) { return PisMoreSpecific.localTransInheritedAttributes[i]; }

public Lazy[][] getChildTransInheritedAttributes(final int i) { return PisMoreSpecific.childTransInheritedAttributes[i]; }

public Lazy[] getLocalTransDecSites(final int i) { return PisMoreSpecific.localTransDecSites[i]; }

public Lazy[] getChildTransDecSites(final int i) { return PisMoreSpecific.childTransDecSites[i]; }

public Lazy getLocal(final int i) { return PisMoreSpecific.localAttributes[i]; }

public Lazy getLocalDecSite(final int i) { return PisMoreSpecific.localDecSites[i]; }

public final int getNumberOfLocalAttrs() { return PisMoreSpecific.num_local_attrs; }

public final String getNameOfLocalAttr(final int i) { return PisMoreSpecific.occurs_local[i]; }

/**
 * Fully qualified function name; Factory.toString returns the same string.
 */
public String getName() { return "silver:compiler:definition:env:isMoreSpecific"; }

/**
 * Entry point and recursive step. Each call builds and decorates a fresh node, so recursive calls
 * receive undecorated children and decorate them again in their own frame.
 */
public static Boolean invoke(final OriginContext originCtx, final Object c_a, final Object c_b) {
try {
// Decoration ties the node to the origin context and makes childDecorated available for both
// arguments.
final DecoratedNode context = new PisMoreSpecific(c_a, c_b).decorate(originCtx);
// Both scrutinee thunks are shared by every match below, so a child is decorated only when some
// match actually asks for it.
final Thunk<DecoratedNode> matchExprA = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return context.childDecorated(i_a);
}
});
final Thunk<DecoratedNode> matchExprB = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return context.childDecorated(i_b);
}
});
// Taken unless both types are type variables
final Thunk<Boolean> fail1 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
// Reached when the first type is not a variable, or is one while the second is not; the second
// type is then tested, and a variable there means true.
public final Boolean eval() {
// Taken unless the second type is a type variable
final Thunk<Boolean> fail2 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
// Structural comparison: both types must have the same outer shape, otherwise the chain ends in
// fail3.
public final Boolean eval() {
// Final fallback for every shape mismatch, and for any first type that matches none of the three
// shapes: it yields false.
final Thunk<Boolean> fail3 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
final Thunk<Boolean> fail4 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:env Context.sv:258:4\n")));
}
});
return (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean)fail4.eval();
}
});
return false;
}
})).eval();
}
});
// Match on the first type, trying application, decorated and unique-decorated in that order and
// following forwards when none fits.
return (new PatternLazy<DecoratedNode, Boolean>() {
public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
Node scrutineeNode = scrutinee.getNode();
// Application case: child 0 and child 1 of the first type are wrapped lazily and only decorated if
// the comparison below reaches them.
if (scrutineeNode instanceof PappType) {
final Thunk<DecoratedNode> childC1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(0);
}
});
final Thunk<DecoratedNode> childA1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(1);
}
});
return (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
// fail5 to fail7 each just delegate outward, so a second type of a different shape ends at fail3
// and gives false.
final Thunk<Boolean> fail5 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean)fail3.eval();
}
});
return (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
final Thunk<Boolean> fail6 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean)fail5.eval();
}
});
return (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
final Thunk<Boolean> fail7 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean)fail6.eval();
}
});
// Inner match on the second type, reached only after the first type matched an application.
return (new PatternLazy<DecoratedNode, Boolean>() {
public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
Node scrutineeNode = scrutinee.getNode();
if (scrutineeNode instanceof PappType) {
final Thunk<DecoratedNode> childC2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(0);
}
});
final Thunk<DecoratedNode> childA2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(1);
}
});
return (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
final Thunk<Boolean> fail8 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean)fail7.eval();
}
});
return (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean)fail8.eval();
}
});
return (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
// The four children are unwrapped lazily in the order a2, c2, a1, c1, and none is decorated until
// the final expression forces it.
final Thunk<DecoratedNode> a2Dec = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return (DecoratedNode)childA2.eval();
}
});
return (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
final Thunk<DecoratedNode> c2Dec = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return (DecoratedNode)childC2.eval();
}
});
return (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
final Thunk<DecoratedNode> a1Dec = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return (DecoratedNode)childA1.eval();
}
});
return (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
final Thunk<DecoratedNode> c1Dec = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return (DecoratedNode)childC1.eval();
}
});
// True when the first type wins in child 0 or child 1 and loses in neither. For a = app(C, T) and
// b = app(C, v), with v a variable, T not a variable and C none of the matched shapes: C vs C is
// false, T vs v is true, C vs C and v vs T are both false, so the result is true. Swapping the
// arguments gives false. Short-circuiting skips the right half when the left is false.
return (PisMoreSpecific.invoke(originCtx, Thunk.transformUndecorate(c1Dec), Thunk.transformUndecorate(c2Dec)) || PisMoreSpecific.invoke(originCtx, Thunk.transformUndecorate(a1Dec), Thunk.transformUndecorate(a2Dec))) && !(PisMoreSpecific.invoke(originCtx, Thunk.transformUndecorate(c2Dec), Thunk.transformUndecorate(c1Dec)) || PisMoreSpecific.invoke(originCtx, Thunk.transformUndecorate(a2Dec), Thunk.transformUndecorate(a1Dec)));
}
})).eval();
}
})).eval();
}
})).eval();
}
})).eval();
}
})).eval();
}
})).eval();
}
// Without a forward, a second type that is not an application goes to fail7 and so to false;
// otherwise the loop retries on the forward.
if (!scrutineeIter.getNode().hasForward()) {
return (Boolean)fail7.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}).eval(context, (DecoratedNode)matchExprB.eval());
}
})).eval();
}
})).eval();
}
})).eval();
}
// Decorated-type case, compared with the same rule as applications, using child 0 and child 1 of
// each side.
if (scrutineeNode instanceof PdecoratedType) {
final Thunk<DecoratedNode> childT1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(0);
}
});
final Thunk<DecoratedNode> childI1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(1);
}
});
return (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
final Thunk<Boolean> fail9 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean)fail3.eval();
}
});
return (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
final Thunk<Boolean> fail10 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean)fail9.eval();
}
});
return (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
final Thunk<Boolean> fail11 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean)fail10.eval();
}
});
// Inner match on the second type, reached only when the first type is a decorated type.
return (new PatternLazy<DecoratedNode, Boolean>() {
public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
Node scrutineeNode = scrutinee.getNode();
if (scrutineeNode instanceof PdecoratedType) {
final Thunk<DecoratedNode> childT2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(0);
}
});
final Thunk<DecoratedNode> childI2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(1);
}
});
return (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
final Thunk<Boolean> fail12 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean)fail11.eval();
}
});
return (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean)fail12.eval();
}
});
return (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
final Thunk<DecoratedNode> i2Dec = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return (DecoratedNode)childI2.eval();
}
});
return (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
final Thunk<DecoratedNode> t2Dec = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return (DecoratedNode)childT2.eval();
}
});
return (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
final Thunk<DecoratedNode> i1Dec = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return (DecoratedNode)childI1.eval();
}
});
return (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
final Thunk<DecoratedNode> t1Dec = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return (DecoratedNode)childT1.eval();
}
});
// Same rule as for applications: a strict win in one child with no loss in the other; a tie in
// both children gives false.
return (PisMoreSpecific.invoke(originCtx, Thunk.transformUndecorate(t1Dec), Thunk.transformUndecorate(t2Dec)) || PisMoreSpecific.invoke(originCtx, Thunk.transformUndecorate(i1Dec), Thunk.transformUndecorate(i2Dec))) && !(PisMoreSpecific.invoke(originCtx, Thunk.transformUndecorate(t2Dec), Thunk.transformUndecorate(t1Dec)) || PisMoreSpecific.invoke(originCtx, Thunk.transformUndecorate(i2Dec), Thunk.transformUndecorate(i1Dec)));
}
})).eval();
}
})).eval();
}
})).eval();
}
})).eval();
}
})).eval();
}
})).eval();
}
// A second type that is not, and does not forward to, a decorated type ends at fail11 and so at
// false.
if (!scrutineeIter.getNode().hasForward()) {
return (Boolean)fail11.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}).eval(context, (DecoratedNode)matchExprB.eval());
}
})).eval();
}
})).eval();
}
})).eval();
}
// Unique-decorated case; it mirrors the decorated case but only pairs with another
// unique-decorated type.
if (scrutineeNode instanceof PuniqueDecoratedType) {
final Thunk<DecoratedNode> uniqueT1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(0);
}
});
final Thunk<DecoratedNode> uniqueI1 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(1);
}
});
return (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
final Thunk<Boolean> fail13 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean)fail3.eval();
}
});
return (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
final Thunk<Boolean> fail14 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean)fail13.eval();
}
});
return (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
final Thunk<Boolean> fail15 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean)fail14.eval();
}
});
// Inner match on the second type, reached only when the first type is unique-decorated.
return (new PatternLazy<DecoratedNode, Boolean>() {
public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
Node scrutineeNode = scrutinee.getNode();
if (scrutineeNode instanceof PuniqueDecoratedType) {
final Thunk<DecoratedNode> uniqueT2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(0);
}
});
final Thunk<DecoratedNode> uniqueI2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(1);
}
});
return (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
final Thunk<Boolean> fail16 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean)fail15.eval();
}
});
return (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean)fail16.eval();
}
});
return (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
final Thunk<DecoratedNode> uI2Dec = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return (DecoratedNode)uniqueI2.eval();
}
});
return (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
final Thunk<DecoratedNode> uT2Dec = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return (DecoratedNode)uniqueT2.eval();
}
});
return (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
final Thunk<DecoratedNode> uI1Dec = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return (DecoratedNode)uniqueI1.eval();
}
});
return (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
final Thunk<DecoratedNode> uT1Dec = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return (DecoratedNode)uniqueT1.eval();
}
});
// Same strict comparison as the other two shapes, applied to the unique-decorated children.
return (PisMoreSpecific.invoke(originCtx, Thunk.transformUndecorate(uT1Dec), Thunk.transformUndecorate(uT2Dec)) || PisMoreSpecific.invoke(originCtx, Thunk.transformUndecorate(uI1Dec), Thunk.transformUndecorate(uI2Dec))) && !(PisMoreSpecific.invoke(originCtx, Thunk.transformUndecorate(uT2Dec), Thunk.transformUndecorate(uT1Dec)) || PisMoreSpecific.invoke(originCtx, Thunk.transformUndecorate(uI2Dec), Thunk.transformUndecorate(uI1Dec)));
}
})).eval();
}
})).eval();
}
})).eval();
}
})).eval();
}
})).eval();
}
})).eval();
}
// Falls to fail15 and so to false when the second type never reaches a unique-decorated node
// through its forwards.
if (!scrutineeIter.getNode().hasForward()) {
return (Boolean)fail15.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}).eval(context, (DecoratedNode)matchExprB.eval());
}
})).eval();
}
})).eval();
}
})).eval();
}
// The first type matched none of the three shapes, even through its forwards, so the answer is
// false.
if (!scrutineeIter.getNode().hasForward()) {
return (Boolean)fail3.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}).eval(context, (DecoratedNode)matchExprA.eval());
}
});
// Delegates to the structural comparison once the second type is known not to be a variable.
final Thunk<Boolean> fail17 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean)fail2.eval();
}
});
// Tests whether the second type is, or forwards to, a type variable.
return (new PatternLazy<DecoratedNode, Boolean>() {
public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
Node scrutineeNode = scrutinee.getNode();
if (scrutineeNode instanceof PvarType) {
new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(0);
}
});
return (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean)fail17.eval();
}
});
// A non-variable first type against a variable second type is more specific. Both-variable pairs
// never reach here, because the outer match has already returned false for them.
return true;
}
})).eval();
}
if (!scrutineeIter.getNode().hasForward()) {
return (Boolean)fail17.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}).eval(context, (DecoratedNode)matchExprB.eval());
}
});
// Outer match on the first type: only a type variable, directly or through forwards, takes the
// branch below.
return (new PatternLazy<DecoratedNode, Boolean>() {
public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
Node scrutineeNode = scrutinee.getNode();
if (scrutineeNode instanceof PvarType) {
new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(0);
}
});
// fail18 and fail19 pass control on to fail1 when the second type is not a variable.
final Thunk<Boolean> fail18 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean)fail1.eval();
}
});
final Thunk<Boolean> fail19 = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean)fail18.eval();
}
});
// With the first type a variable, only the second type's shape matters here.
return (new PatternLazy<DecoratedNode, Boolean>() {
public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
while (true) {
final DecoratedNode scrutinee = scrutineeIter;
Node scrutineeNode = scrutinee.getNode();
if (scrutineeNode instanceof PvarType) {
new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(0);
}
});
return (new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
public final Boolean eval() {
return (Boolean)fail19.eval();
}
});
// Two type variables: neither is more specific, so the answer is false whichever variables they
// are.
return false;
}
})).eval();
}
if (!scrutineeIter.getNode().hasForward()) {
// A variable against a non-variable continues through fail1, reaches the structural comparison,
// matches no shape and yields false.
return (Boolean)fail19.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}).eval(context, (DecoratedNode)matchExprB.eval());
}
if (!scrutineeIter.getNode().hasForward()) {
// First type is not a variable, so control moves to the check on the second type.
return (Boolean)fail1.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
}).eval(context, (DecoratedNode)matchExprA.eval());
} catch (Throwable t) {
// Wraps any failure, including ones raised inside recursive calls, so nested recursion adds one
// TraceException layer per invoke frame.
throw new TraceException("Error while evaluating function silver:compiler:definition:env:isMoreSpecific", t);
}
}

/**
 * Lets the runtime call the function with its arguments packed in an array.
 */
public static final class Factory extends NodeFactory<Boolean> {

@Override
public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
// Expects at least two children, in the order of the two Type arguments; annotations are not used.
return PisMoreSpecific.invoke(originCtx, children[0], children[1]);
}

@Override
public final AppTypeRep getType() {
// Builds the curried type Type -> Type -> Boolean by applying a two-argument function rep, with an
// empty name array, to the two argument types and then to the result type.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("Boolean"));
}

@Override
public final String toString() {
// Same name as getName, used when the factory is printed.
return "silver:compiler:definition:env:isMoreSpecific";
}
}

}
