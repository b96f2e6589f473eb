/*
 * Computes a string from its input by decorating a fresh node of this class and joining the output
 * of PstripExtraWhiteSpaceHelper with an empty separator through Pimplode. The helper reads a
 * local attribute of that decorated node, and the attribute's index comes from Init. The call
 * order matters: invoke first builds and decorates the node, then hands Pimplode a thunk that
 * reads from it. As in the sibling function classes, a node instance holds its argument lazily and
 * caches it once getChild forces it. Factory adapts array-style calls to invoke.
 */
package silver.core;

import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;

public final class PstripExtraWhiteSpace extends FunctionNode {

public static final int i_str = 0;

/**
 * Sizes every local-attribute table below. invoke reads a local through Init, and that index must
 * fall within this count.
 */
public static final int num_local_attrs = silver.
core.
Init.count_local__ON__silver_core_stripExtraWhiteSpace;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * The outer array has one slot for the single child str; its inner array starts null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = new int[] { -1, };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

private Object child_str;
public PstripExtraWhiteSpace(final Object c_str) { child_str = c_str; }
/**
 * Demands child_str once and replaces the field with the forced StringCatter, so repeat calls
 * avoid another demand.
 */
public final common.StringCatter getChild_str() { common.StringCatter tmp = (common.StringCatter)common.Util.demand(child_str); child_str = tmp; return tmp; }

@Override
public Object getChild(final int i) {
  switch(i) {
    case 0: return getChild_str();
    default: return null;
  }
}

@Override
public Object getChildLazy(final int i) {
  switch(i) {
    // Returns child_str unforced, so before getChild_str has run this is the original argument as
    // given.
    case 0: return child_str;
    default: return null;
  }
}

@Override
public Lazy getChildDecSite(final int i) {
  // The child has no declaration site, so null comes back for every index.
  switch(i) {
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
public final int getNumberOfLocalAttrs() { return num_local_attrs; }

@Override
public final String getNameOfLocalAttr(final int i) {
  return occurs_local[i];
}

@Override
public String getName() {
  return "silver:core:stripExtraWhiteSpace";
}

/**
 * Decoration happens before the thunk is created and is held in a final local, because the thunk's
 * body reads the local attribute from that context. The helper call runs only when Pimplode
 * demands the thunk. Any Throwable raised here or in the decoration is wrapped in a TraceException
 * naming this function.
 */
public static common.StringCatter invoke(final OriginContext originCtx, final Object c_str) {
  try {
// From silver:core:stripExtraWhiteSpace
final common.DecoratedNode context = (new PstripExtraWhiteSpace(c_str)).decorate(originCtx);

      // Join the helper's word list back together with an empty separator
      return Pimplode.invoke(originCtx, new common.StringCatter(""), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
      // Passes the local attribute as localAsIsLazy returns it, rather than as a value read here,
      // to the helper; the helper's result is what Pimplode joins.
      return PstripExtraWhiteSpaceHelper.invoke(originCtx, context.localAsIsLazy(silver.core.Init.silver_core_String_sv_339_2_woLeadingOrEndingWhiteSpace__ON__silver_core_stripExtraWhiteSpace));
    }
    }));
  } catch(Throwable t) { throw new common.exceptions.TraceException("Error while evaluating function silver:core:stripExtraWhiteSpace", t); }
}

public static final NodeFactory<common.StringCatter> factory = new Factory();
public static final class Factory extends NodeFactory<common.StringCatter> {
  public Factory() {}
  @Override
  public final common.StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    // Only children[0] is forwarded; there are no named arguments.
    return PstripExtraWhiteSpace.invoke(originCtx, children[0]);
  }
  @Override
  public final common.AppTypeRep getType() {
    // Describes a 1-ary function from String to String.
    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { }), new common.BaseTypeRep("String")), new common.BaseTypeRep("String"));
  }
  @Override
  public final String toString() {
    return "silver:core:stripExtraWhiteSpace";
  }
}
}
