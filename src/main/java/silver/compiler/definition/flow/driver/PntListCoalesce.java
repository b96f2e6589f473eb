/*
 * Collapses a list of lists of keyed pairs into one entry per inner list, keeping the first
 * element's key and the second components of every element. invoke decorates a new instance to
 * read its single list child. It returns nil for an empty outer list. Otherwise it builds a lazy
 * cons whose head is the grouped pair and whose tail is a recursive call on the rest. The Factory
 * exposes the same function to callers that pass children as an array.
 */
package silver.compiler.definition.flow.driver;

public final class PntListCoalesce extends common.FunctionNode {
  public static final int i_l = 0;
  private Object child_l;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_driver_ntListCoalesce;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * The child is stored unevaluated; getChild_l forces it and caches the evaluated list back into
   * the field.
   */
  public PntListCoalesce(final Object c_l) {
    super();
    child_l = c_l;
  }
  public final common.ConsCell getChild_l() {
    final common.ConsCell result = (common.ConsCell)common.Util.demand(child_l);
    child_l = result;
    return result;
  }
  /**
   * Index 0 is the only child; any other index yields null, matching getNumberOfChildren.
   */
  public final Object getChild(final int index) {
    switch(index) {
      case 0: {
        return getChild_l();
      }
      default: {
        return null;
      }
    }
  }
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: {
        return child_l;
      }
      default: {
        return null;
      }
    }
  }
  /**
   * The switch has only a default case, so no index has a declaration site.
   */
  public final common.Lazy getChildDecSite(final int index) {
    switch(index) {
      default: {
        return null;
      }
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  /**
   * These getters index directly into the static tables shared by all instances, so a key outside
   * a table's size raises ArrayIndexOutOfBoundsException.
   */
  public final common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public final common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public final common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  public final common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  public final common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  public final common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  public final common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public final String getName() {
    return "silver:compiler:definition:flow:driver:ntListCoalesce";
  }
  /**
   * Recursion happens only inside the tail thunk, so each call handles one inner list and the next
   * is processed only when that tail is forced. The output has exactly one cell per inner list of
   * the input.
   */
  public static final common.ConsCell invoke(final common.OriginContext originCtx, final Object c_l) {
    try {
      final common.DecoratedNode context = (new PntListCoalesce(c_l)).decorate(originCtx);
      // Each inner list becomes a pair of its first element's key and the values of all its elements
      return silver.core.Pnull.invoke(originCtx, context.childAsIsLazy(i_l)).booleanValue() ? common.ConsCell.nil : silver.core.Pcons.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          // Example: [[("A",("x",["1"])),("A",("y",[]))],[("B",("z",[]))]] becomes
          // [("A",[("x",["1"]),("y",[])]),("B",[("z",[])])].
          return new silver.core.Ppair(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              // The key is fst of the head of the head of l. Only the first element of each inner
              // list supplies it, and later elements' keys are not compared, so an inner list with
              // mixed keys is reported under its first key. Each inner list therefore needs at
              // least one element for the key to exist.
              return common.Util.<common.Decorable>uncheckedCast(silver.core.Phead.invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return common.Util.uncheckedCast(silver.core.Phead.invoke(originCtx, context.childAsIsLazy(i_l)));
                }
              }))).decorate(context, ((common.Lazy[])null), ((common.Lazy[][])null), ((common.Lazy[])null)).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
            }
          }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              // Mapping snd over the whole inner list keeps every element's second component in
              // order, including the first element's.
              return (new silver.core.Isilver_core_Functor_List()).getMember_map().invoke(originCtx, new Object[]{silver.core.Psnd.factory, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return common.Util.uncheckedCast(silver.core.Phead.invoke(originCtx, context.childAsIsLazy(i_l)));
                }
              })}, null);
            }
          }));
        }
      }), new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
        public final common.ConsCell eval() {
          // The rest of the output is the same function applied to tail of l, each call decorating
          // its own instance and context.
          return invoke(originCtx, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              return silver.core.Ptail.invoke(originCtx, context.childAsIsLazy(i_l));
            }
          }));
        }
      }));
    }
    catch (final Throwable t) {
      // Wraps failures while building this cell as a TraceException naming the function; failures
      // that surface later, when a caller forces the head or tail thunks, happen outside this try.
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:flow:driver:ntListCoalesce", t);
    }
  }
  public static final common.NodeFactory<common.ConsCell> factory = new Factory();
  public static final class Factory extends common.NodeFactory<common.ConsCell> {
    public Factory() { }
    public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children[0] is the outer list; annotations are ignored.
      return silver.compiler.definition.flow.driver.PntListCoalesce.invoke(originCtx, children[0]);
    }
    public final common.AppTypeRep getType() {
      // Type [[Pair<String, Pair<String, [String]>>]] -> [Pair<String, [Pair<String, [String]>]>],
      // built as a one-argument function type applied to the argument type and then to the result
      // type.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))))))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")))))));
    }
    public final String toString() {
      return "silver:compiler:definition:flow:driver:ntListCoalesce";
    }
  }
}
