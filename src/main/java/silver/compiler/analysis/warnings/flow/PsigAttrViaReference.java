/*
 * Tests whether an attribute may be read on a signature element through a reference. The result is
 * true when the type held in a local attribute is not decorable in environment e, or when attrName
 * appears in the list getMinRefSet computes for that type in e. invoke decorates a fresh node over
 * its four arguments and reads both the local type and the children lazily through it. The list
 * given to contains is wrapped in a thunk, so getMinRefSet runs only when the type is decorable.
 */
package silver.compiler.analysis.warnings.flow;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;

import silver.compiler.definition.env.NNamedSignature;
import silver.compiler.definition.env.PgetMinRefSet;
import silver.compiler.definition.env.PisDecorable;
import silver.core.Isilver_core_Eq_String;
import silver.core.Pcontains;

public final class PsigAttrViaReference extends FunctionNode {
/**
 * Child positions; getChild, getChildLazy and the Factory's children array all rely on this order.
 */
public static final int i_sigName = 0;
public static final int i_attrName = 1;
public static final int i_ns = 2;
public static final int i_e = 3;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_analysis_warnings_flow_sigAttrViaReference;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Static per-child tables sized for four children and shared by all instances.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
  public static final Lazy[][] childTransDecSites = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
  // Only child 2 (ns, an NNamedSignature) gets inner arrays, sized by that nonterminal's attribute
  // counts; the other three children keep null rows.
  childInheritedAttributes[2] = new Lazy[NNamedSignature.num_inh_attrs];
  childTransInheritedAttributes[2] = new Lazy[NNamedSignature.num_syn_attrs][];
  childTransDecSites[2] = new Lazy[NNamedSignature.num_syn_attrs];
}
/**
 * Stores the arguments unforced; they are evaluated only through the getters or by the decorated
 * context.
 */
public PsigAttrViaReference(final Object sigName, final Object attrName, final Object ns, final Object e) {
  super();
  this.child_sigName = sigName;
  this.child_attrName = attrName;
  this.child_ns = ns;
  this.child_e = e;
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
private Object child_ns;
public final NNamedSignature getChild_ns() {
  NNamedSignature tmpnd_ns = (NNamedSignature)common.Util.demand(child_ns);
  child_ns = tmpnd_ns;
  return tmpnd_ns;
}
private Object child_e;
/**
 * e is cast to DecoratedNode, which matches the Decorated Env type the Factory reports for this
 * position.
 */
public final DecoratedNode getChild_e() {
  DecoratedNode tmpnd_e = (DecoratedNode)common.Util.demand(child_e);
  child_e = tmpnd_e;
  return tmpnd_e;
}
/**
 * Forces and caches the child at the index; an index outside 0 to 3 returns null without touching
 * any field.
 */
public Object getChild(final int index) {
  switch (index) {
  case 0: return getChild_sigName();
  case 1: return getChild_attrName();
  case 2: return getChild_ns();
  case 3: return getChild_e();
  default: return null;
  }
}
public Object getChildLazy(final int index) {
  switch (index) {
  case 0: return child_sigName;
  case 1: return child_attrName;
  case 2: return child_ns;
  case 3: return child_e;
  default: return null;
  }
}
/**
 * No child has a decoration site: every index returns null.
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
  return "silver:compiler:analysis:warnings:flow:sigAttrViaReference";
}
public static final NodeFactory<Boolean> factory = new Factory();
public static final class Factory extends NodeFactory<Boolean> {
  /**
   * children must arrive as sigName, attrName, ns and e; namedNotApplicable is ignored.
   */
  public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    return PsigAttrViaReference.invoke(originCtx, children[0], children[1], children[2], children[3]);
  }
  /**
   * The nested AppTypeRep applies a four-argument function type to String, String, NamedSignature
   * and Decorated Env in turn, then to the Boolean result.
   */
  public final common.AppTypeRep getType() {
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {
      }), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.BaseTypeRep("Boolean"));
  }
  public final String toString() {
    return "silver:compiler:analysis:warnings:flow:sigAttrViaReference";
  }
}
public static Boolean invoke(final OriginContext originCtx, final Object sigName, final Object attrName, final Object ns, final Object e) {
  try {
  // The local type is read by its Init slot index through localDecoratedLazy and undecorated
  // before use, in both the isDecorable and getMinRefSet calls.
  final DecoratedNode context = new PsigAttrViaReference(sigName, attrName, ns, e).decorate(originCtx);
  // Java's || short-circuits: if isDecorable is false the negation already gives true and contains
  // never runs. Otherwise the result is membership of attrName under String equality; with a
  // computed list of "x" and "y", attrName "x" gives true and "z" gives false.
  return !PisDecorable.invoke(originCtx, Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_analysis_warnings_flow_Inh_sv_58_2_ty__ON__silver_compiler_analysis_warnings_flow_sigAttrViaReference)), context.childAsIsLazy(i_e)) || Pcontains.invoke(originCtx, new Isilver_core_Eq_String(), context.childAsIsLazy(i_attrName), new Thunk<Object>(new Thunk.Evaluable<Object>() {
    public final Object eval() {
      return PgetMinRefSet.invoke(originCtx, Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_analysis_warnings_flow_Inh_sv_58_2_ty__ON__silver_compiler_analysis_warnings_flow_sigAttrViaReference)), context.childAsIsLazy(i_e));
    }
  }));
  } catch (final Throwable error) {
    // Any Throwable from decoration, isDecorable, contains or the forced getMinRefSet thunk is
    // rethrown wrapped in a TraceException naming this function.
    throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:analysis:warnings:flow:sigAttrViaReference", error);
  }
}
}
