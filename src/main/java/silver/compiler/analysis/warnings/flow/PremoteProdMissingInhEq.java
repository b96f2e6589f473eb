/*
 * Decides whether no decoration site of a production's right-hand-side signature element carries
 * an inherited equation for a given attribute, and returns the answer as a Boolean. The static
 * invoke wraps its four arguments in a fresh node and decorates it, then reads the children lazily
 * through that DecoratedNode. The pairs from lookupAllDecSites for the rhs vertex named by sigName
 * are fed to unzipWith, which applies vertexHasInhEq to each pair, and any over those results is
 * negated. The instance accessors force each child on first use and cache the forced value.
 */
package silver.compiler.analysis.warnings.flow;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;

import silver.compiler.definition.flow.ast.PrhsVertexType;
import silver.compiler.definition.flow.env.NFlowEnv;
import silver.core.Pany;
import silver.core.PunzipWith;

public final class PremoteProdMissingInhEq extends FunctionNode {
/**
 * Child positions; the getChild switches and the Factory's children array use the same order, so
 * all three must change together.
 */
public static final int i_prodName = 0;
public static final int i_sigName = 1;
public static final int i_attrName = 2;
public static final int i_flowEnv = 3;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_analysis_warnings_flow_remoteProdMissingInhEq;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Per-child attribute tables are indexed by child position, four slots for four children, and
   * are shared by every instance through static fields.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
  public static final Lazy[][] childTransDecSites = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * Each of the four children gets -1 here.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
  // Only child 3 (flowEnv, an NFlowEnv) gets inner arrays, sized by that nonterminal's inherited
  // and synthesized attribute counts; the three String children keep null rows.
  childInheritedAttributes[3] = new Lazy[NFlowEnv.num_inh_attrs];
  childTransInheritedAttributes[3] = new Lazy[NFlowEnv.num_syn_attrs][];
  childTransDecSites[3] = new Lazy[NFlowEnv.num_syn_attrs];
}
/**
 * Arguments may be unforced thunks or plain values; nothing is evaluated at construction.
 */
public PremoteProdMissingInhEq(final Object prodName, final Object sigName, final Object attrName, final Object flowEnv) {
  super();
  this.child_prodName = prodName;
  this.child_sigName = sigName;
  this.child_attrName = attrName;
  this.child_flowEnv = flowEnv;
}
private Object child_prodName;
/**
 * common.Util.demand forces the stored object, and the result is written back into the field, so
 * later calls return the cached StringCatter without forcing again.
 */
public final StringCatter getChild_prodName() {
  StringCatter tmpnd_prodName = (StringCatter)common.Util.demand(child_prodName);
  child_prodName = tmpnd_prodName;
  return tmpnd_prodName;
}
private Object child_sigName;
public final StringCatter getChild_sigName() {
  StringCatter tmpnd_sigName = (StringCatter)common.Util.demand(child_sigName);
  child_sigName = tmpnd_sigName;
  return tmpnd_sigName;
}
private Object child_attrName;
public final StringCatter getChild_attrName() {
  StringCatter tmpnd_attrName = (StringCatter)common.Util.demand(child_attrName);
  child_attrName = tmpnd_attrName;
  return tmpnd_attrName;
}
private Object child_flowEnv;
public final NFlowEnv getChild_flowEnv() {
  NFlowEnv tmpnd_flowEnv = (NFlowEnv)common.Util.demand(child_flowEnv);
  child_flowEnv = tmpnd_flowEnv;
  return tmpnd_flowEnv;
}
public Object getChild(final int index) {
  switch (index) {
  case 0: return getChild_prodName();
  case 1: return getChild_sigName();
  case 2: return getChild_attrName();
  case 3: return getChild_flowEnv();
  default: return null;
  }
}
/**
 * Unlike getChild, this returns the stored object as is, which may still be an unforced thunk; any
 * index outside 0 to 3 gives null.
 */
public Object getChildLazy(final int index) {
  switch (index) {
  case 0: return child_prodName;
  case 1: return child_sigName;
  case 2: return child_attrName;
  case 3: return child_flowEnv;
  default: return null;
  }
}
/**
 * The switch has only a default branch, so every index, valid or not, yields null.
 */
public Lazy getChildDecSite(final int index) {
  switch (index) {
  default: return null;
  }
}
public final int getNumberOfChildren() {
  return 4;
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
public Lazy getLocal(final int key) {
  return localAttributes[key];
}
public Lazy getLocalDecSite(final int key) {
  return localDecSites[key];
}
public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}
public final String getNameOfLocalAttr(final int index) {
  return occurs_local[index];
}
public String getName() {
  return "silver:compiler:analysis:warnings:flow:remoteProdMissingInhEq";
}
public static final NodeFactory<Boolean> factory = new Factory();
public static final class Factory extends NodeFactory<Boolean> {
  /**
   * children[0] to children[3] must be prodName, sigName, attrName and flowEnv in that order;
   * namedNotApplicable is ignored.
   */
  public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    return PremoteProdMissingInhEq.invoke(originCtx, children[0], children[1], children[2], children[3]);
  }
  public final common.AppTypeRep getType() {
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {
      }), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new common.BaseTypeRep("Boolean"));
  }
  public final String toString() {
    return "silver:compiler:analysis:warnings:flow:remoteProdMissingInhEq";
  }
}
/**
 * Decorating the new node is what lets the thunks below read children through context, with
 * childAsIsLazy for the strings and childDecoratedLazy for flowEnv.
 */
public static Boolean invoke(final OriginContext originCtx, final Object prodName, final Object sigName, final Object attrName, final Object flowEnv) {
  try {
  final DecoratedNode context = new PremoteProdMissingInhEq(prodName, sigName, attrName, flowEnv).decorate(originCtx);
  // Negating any makes the result true only when no pair yields true. An empty site list makes any
  // false, so the function returns true.
  return !Pany.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
    public final Object eval() {
      return PunzipWith.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // invokePartial fixes argument positions 2 and 3 to attrName and the undecorated
          // flowEnv, leaving positions 0 and 1 to the two halves of each pair that unzipWith
          // passes in.
          return PvertexHasInhEq.factory.invokePartial(new int[] { 2, 3 }, new Object[] { context.childAsIsLazy(i_attrName), Thunk.transformUndecorate(context.childDecoratedLazy(i_flowEnv)) });
        }
      }), new Thunk<>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // The flowEnv child is passed through transformUndecorate here as well, so both callees
          // receive the undecorated value of the same child.
          return PlookupAllDecSites.invoke(originCtx, context.childAsIsLazy(i_prodName), new Thunk<>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return new PrhsVertexType(false, context.childAsIsLazy(i_sigName));
            }
          }), Thunk.transformUndecorate(context.childDecoratedLazy(i_flowEnv)));
        }
      }));
    }
  }));
  } catch (final Throwable error) {
    // Any Throwable raised during decoration or evaluation in this body is rethrown inside a
    // TraceException that names this function.
    throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:analysis:warnings:flow:remoteProdMissingInhEq", error);
  }
}
}
