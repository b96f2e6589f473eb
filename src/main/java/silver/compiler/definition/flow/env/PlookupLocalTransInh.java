/*
 * Builds a search key and a tree from its arguments, passes both to PsearchEnvTree and returns the
 * list it gives back. invoke wraps the five arguments in a node and decorates it, then reads every
 * child through that decorated node. The key is made by joining transAttr and attr with a dot,
 * then feeding that string through Pcrossnames with fName and again with prod. The tree is the
 * inhTree annotation of the FlowEnv argument. The getters force and cache each child, the static
 * tables lay out attribute slots for decoration, and Factory lets generic callers reach invoke
 * with an array of children.
 */
package silver.compiler.definition.flow.env;

import silver.compiler.definition.env.PsearchEnvTree;
import silver.compiler.definition.flow.ast.Pcrossnames;
import silver.core.PgetTermThatWasDecorated;

public final class PlookupLocalTransInh extends common.FunctionNode {
  /**
   * Child positions; invoke reads children by these same indices through the decorated node, so
   * reordering them also means changing the constructor order and every childAsIs or
   * childDecoratedLazy call.
   */
  public static final int i_prod = 0;
  public static final int i_fName = 1;
  public static final int i_transAttr = 2;
  public static final int i_attr = 3;
  public static final int i_e = 4;
  /**
   * The local count comes from Init, and every per-local array below is sized by it, so the local
   * accessors accept only keys below this count.
   */
  public static final int num_local_attrs = silver.compiler.definition.flow.env.Init.count_local__ON__silver_compiler_definition_flow_env_lookupLocalTransInh;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One slot per child, but the static block fills in only index 4, the FlowEnv child; the four
   * String children keep null entries because they carry no attributes.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[5][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[5][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[5][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Sized by the inherited and synthesized attribute counts of NFlowEnv, so child 4 has a slot
    // for any attribute that FlowEnv carries.
    childInheritedAttributes[4] = new common.Lazy[silver.compiler.definition.flow.env.NFlowEnv.num_inh_attrs];
    childTransInheritedAttributes[4] = new common.Lazy[silver.compiler.definition.flow.env.NFlowEnv.num_syn_attrs][];
    childTransDecSites[4] = new common.Lazy[silver.compiler.definition.flow.env.NFlowEnv.num_syn_attrs];
  }

  private Object $child_prod;
  private Object $child_fName;
  private Object $child_transAttr;
  private Object $child_attr;
  private Object $child_e;
  public PlookupLocalTransInh(final Object c_prod, final Object c_fName, final Object c_transAttr, final Object c_attr, final Object c_e) {
    super();
    this.$child_prod = c_prod;
    this.$child_fName = c_fName;
    this.$child_transAttr = c_transAttr;
    this.$child_attr = c_attr;
    this.$child_e = c_e;
  }

  public final common.StringCatter getChild_prod() {
    // demand forces the stored argument if it is still unevaluated; writing the result back means
    // later calls return the cached value without evaluating it again.
    common.StringCatter result = (common.StringCatter) common.Util.demand($child_prod);
    $child_prod = result;
    return result;
  }

  public final common.StringCatter getChild_fName() {
    common.StringCatter result = (common.StringCatter) common.Util.demand($child_fName);
    $child_fName = result;
    return result;
  }

  public final common.StringCatter getChild_transAttr() {
    common.StringCatter result = (common.StringCatter) common.Util.demand($child_transAttr);
    $child_transAttr = result;
    return result;
  }

  public final common.StringCatter getChild_attr() {
    common.StringCatter result = (common.StringCatter) common.Util.demand($child_attr);
    $child_attr = result;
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
      return this.getChild_prod();
    case 1:
      return this.getChild_fName();
    case 2:
      return this.getChild_transAttr();
    case 3:
      return this.getChild_attr();
    case 4:
      return this.getChild_e();
    default:
      // Indices outside 0 to 4 give null rather than an exception.
      return null;
    }
  }

  @Override
  public final Object getChildLazy(final int index) {
    switch (index) {
    case 0:
      // Returns the field as stored, which may still be unevaluated unless a typed getter has
      // already replaced it with its value.
      return $child_prod;
    case 1:
      return $child_fName;
    case 2:
      return $child_transAttr;
    case 3:
      return $child_attr;
    case 4:
      return $child_e;
    default:
      return null;
    }
  }

  @Override
  public final common.Lazy getChildDecSite(final int index) {
    // No child has a decoration site, so every index gives null.
    switch (index) {
    default:
      return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 5;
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
    return "silver:compiler:definition:flow:env:lookupLocalTransInh";
  }

  public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_prod, final Object c_fName, final Object c_transAttr, final Object c_attr, final Object c_e) {
    try {
    // The node is built only so that decorate can provide the DecoratedNode the thunks below read
    // from; it is not kept after this call.
    final PlookupLocalTransInh context = new PlookupLocalTransInh(c_prod, c_fName, c_transAttr, c_attr, c_e);
    common.DecoratedNode decorated = context.decorate(originCtx);
    // Both arguments are thunks, so neither the key nor the tree is computed until PsearchEnvTree
    // demands it.
    return PsearchEnvTree.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          return Pcrossnames.invoke(originCtx, decorated.childAsIsLazy(0), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              return Pcrossnames.invoke(originCtx, decorated.childAsIsLazy(1), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // Joins transAttr and attr with a dot: transAttr "t" and attr "a" give "t.a",
                  // which the enclosing calls then pass through Pcrossnames with fName and after
                  // that with prod.
                  return new common.StringCatter((common.StringCatter)decorated.childAsIs(2), new common.StringCatter(new common.StringCatter("."), (common.StringCatter)decorated.childAsIs(3)));
                }
              }));
            }
          }));
        }
      }), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          // Gets the FlowEnv term back from decorated child 4 and reads its inhTree annotation;
          // the unchecked cast depends on that term carrying the annotation.
          return ((AinhTree)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, decorated.childDecoratedLazy(4)))).getAnno_silver_compiler_definition_flow_env_inhTree();
        }
      }));
    } catch (final Throwable t) {
      // Any failure is wrapped with the function's name to give a readable trace, including one
      // raised while the thunks run during this call.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:env:lookupLocalTransInh", t);
    }
  }

  public static final class Factory extends common.NodeFactory<common.ConsCell> {
    @Override
    public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Annotations are ignored; children must hold at least five entries, in the constructor's
      // parameter order.
      return PlookupLocalTransInh.invoke(originCtx, children[0], children[1], children[2], children[3], children[4]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Curried type: a five-argument function applied to four Strings and a FlowEnv, giving a
      // list of FlowDef.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef")));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:flow:env:lookupLocalTransInh";
    }
  }

  /**
   * Shared instance, so callers never need to construct a Factory.
   */
  public static final common.NodeFactory<common.ConsCell> factory = new Factory();
}
