/*
 * Passes PsearchEnvTree a key made from two names and the refDecSiteTree annotation of a FlowEnv,
 * and returns the list it gives back, typed as a list of VertexType. invoke wraps the three
 * arguments in a node and decorates it, and two thunks read the children through the decorated
 * node. Because both arguments are thunks, the key and the tree are built only when the search
 * demands them. The getters force and cache children, the static tables lay out attribute slots
 * for decoration, and Factory exposes invoke to callers that hold an array of children.
 */
package silver.compiler.definition.flow.env;

import silver.compiler.definition.env.PsearchEnvTree;
import silver.core.PgetTermThatWasDecorated;

public final class PlookupLocalTransRefDecSite extends common.FunctionNode {
  /**
   * Child positions that invoke reads through childAsIs and childDecoratedLazy; they must match
   * the constructor order.
   */
  public static final int i_fName = 0;
  public static final int i_attrName = 1;
  public static final int i_e = 2;
  /**
   * Taken from Init; it sizes every per-local array here, so local keys must stay below it.
   */
  public static final int num_local_attrs = silver.compiler.definition.flow.env.Init.count_local__ON__silver_compiler_definition_flow_env_lookupLocalTransRefDecSite;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Only index 2, the FlowEnv child, gets inner arrays in the static block; the two String
   * children keep null entries.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Sized by the attribute counts of NFlowEnv, so every FlowEnv attribute has a slot on child 2.
    childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.flow.env.NFlowEnv.num_inh_attrs];
    childTransInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.flow.env.NFlowEnv.num_syn_attrs][];
    childTransDecSites[2] = new common.Lazy[silver.compiler.definition.flow.env.NFlowEnv.num_syn_attrs];
  }

  private Object $child_fName;
  private Object $child_attrName;
  private Object $child_e;
  public PlookupLocalTransRefDecSite(final Object c_fName, final Object c_attrName, final Object c_e) {
    super();
    this.$child_fName = c_fName;
    this.$child_attrName = c_attrName;
    this.$child_e = c_e;
  }

  public final common.StringCatter getChild_fName() {
    // Forces the stored argument and writes the value back, so any later call skips evaluation.
    common.StringCatter result = (common.StringCatter) common.Util.demand($child_fName);
    $child_fName = result;
    return result;
  }

  public final common.StringCatter getChild_attrName() {
    common.StringCatter result = (common.StringCatter) common.Util.demand($child_attrName);
    $child_attrName = result;
    return result;
  }

  public final NFlowEnv getChild_e() {
    NFlowEnv result = (NFlowEnv) common.Util.demand($child_e);
    $child_e = result;
    return result;
  }

  @Override
  public final Object getChild(final int index) {
    switch (index) {
    case 0:
      return this.getChild_fName();
    case 1:
      return this.getChild_attrName();
    case 2:
      return this.getChild_e();
    default:
      // Indices outside 0 to 2 give null.
      return null;
    }
  }

  @Override
  public final Object getChildLazy(final int index) {
    switch (index) {
    case 0:
      // Raw field, possibly still unevaluated.
      return $child_fName;
    case 1:
      return $child_attrName;
    case 2:
      return $child_e;
    default:
      return null;
    }
  }

  @Override
  public final common.Lazy getChildDecSite(final int index) {
    // No child has a decoration site; every index gives null.
    switch (index) {
    default:
      return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  @Override
  public final common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public final common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public final common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  @Override
  public final common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  @Override
  public final common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  @Override
  public final common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  @Override
  public final common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public final common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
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
    return "silver:compiler:definition:flow:env:lookupLocalTransRefDecSite";
  }

  public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_fName, final Object c_attrName, final Object c_e) {
    try {
    final PlookupLocalTransRefDecSite context = new PlookupLocalTransRefDecSite(c_fName, c_attrName, c_e);
    // Decoration exists only to give the thunks a DecoratedNode to read children from.
    common.DecoratedNode decorated = context.decorate(originCtx);
    return PsearchEnvTree.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          // The key is fName, a dot and attrName; for example "f" and "x" give "f.x". Unlike
          // lookupLocalTransInh, the key gets no Pcrossnames step.
          return new common.StringCatter((common.StringCatter)decorated.childAsIs(0), new common.StringCatter(new common.StringCatter("."), (common.StringCatter)decorated.childAsIs(1)));
        }
      }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          // Gets the FlowEnv term back from decorated child 2 and reads its refDecSiteTree
          // annotation; the cast depends on the term carrying that annotation.
          return ((ArefDecSiteTree)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, decorated.childDecoratedLazy(2)))).getAnno_silver_compiler_definition_flow_env_refDecSiteTree();
        }
      }));
    } catch (final Throwable t) {
      // Wraps any failure, including one raised inside the thunks during the search, with this
      // function's name.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:env:lookupLocalTransRefDecSite", t);
    }
  }

  public static final class Factory extends common.NodeFactory<common.ConsCell> {
    @Override
    public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Ignores annotations; children must hold fName, attrName and the FlowEnv at indices 0 to 2.
      return PlookupLocalTransRefDecSite.invoke(originCtx, children[0], children[1], children[2]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Curried type: a three-argument function applied to two Strings and a FlowEnv, giving a
      // list of VertexType.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:ast:VertexType")));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:flow:env:lookupLocalTransRefDecSite";
    }
  }

  /**
   * Shared instance used by generic callers.
   */
  public static final common.NodeFactory<common.ConsCell> factory = new Factory();
}
