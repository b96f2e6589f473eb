/*
 * Implements buildLayoutEnv as a function node with three list children, returning a tree map from
 * String to lists of String. Its static invoke decorates a fresh node and lazily reads the local
 * layoutTerms from it. It then flattens each pair in that list, a String key with a list of
 * Strings, into one pair per list element. The flattened list of pairs goes to directBuildTree,
 * which builds the map. The body never touches the three children directly; it reads only the
 * local from the decorated node. Factory exposes the same function through the generic NodeFactory
 * interface.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.Decorable;
import common.DecoratedNode;
import common.FunctionNode;
import common.OriginContext;

public final class PbuildLayoutEnv extends FunctionNode {
  /**
   * Child indices in constructor order; getChild and getChildLazy use the same numbering, 0 to 2.
   */
  public static final int i_allTerms = 0;
  public static final int i_layoutItems = 1;
  public static final int i_layoutContribs = 2;
  
  /**
   * Per-local tables are static and sized from Init, so all instances share them.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_buildLayoutEnv;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Slots for the three children are allocated but not filled in this class, so each entry stays
   * null here.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field holds what the constructor received until its getter forces it and stores the
   * forced list back.
   */
  private Object child_allTerms;
  private Object child_layoutItems;
  private Object child_layoutContribs;
  public PbuildLayoutEnv(final Object allTerms, final Object layoutItems, final Object layoutContribs) {
    super();
    this.child_allTerms = allTerms;
    this.child_layoutItems = layoutItems;
    this.child_layoutContribs = layoutContribs;
  }
  public final common.ConsCell getChild_allTerms() {
    // Forcing and storing back means later calls see the evaluated ConsCell instead of the
    // original thunk; a value that is not a ConsCell fails the cast here.
    final common.ConsCell undecorated_child_allTerms = (common.ConsCell) common.Util.demand(child_allTerms);
    child_allTerms = undecorated_child_allTerms;
    return undecorated_child_allTerms;
  }
  public final common.ConsCell getChild_layoutItems() {
    final common.ConsCell undecorated_child_layoutItems = (common.ConsCell) common.Util.demand(child_layoutItems);
    child_layoutItems = undecorated_child_layoutItems;
    return undecorated_child_layoutItems;
  }
  public final common.ConsCell getChild_layoutContribs() {
    final common.ConsCell undecorated_child_layoutContribs = (common.ConsCell) common.Util.demand(child_layoutContribs);
    child_layoutContribs = undecorated_child_layoutContribs;
    return undecorated_child_layoutContribs;
  }
  @Override public final Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_allTerms();
      case 1: return getChild_layoutItems();
      case 2: return getChild_layoutContribs();
      // Indices outside 0 to 2 yield null.
      default: return null;
    }
  }
  /**
   * Gives back the stored object unforced, whether it is still a thunk or already a list.
   */
  @Override public final Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_allTerms;
      case 1: return child_layoutItems;
      case 2: return child_layoutContribs;
      default: return null;
    }
  }
  @Override public final common.Lazy getChildDecSite(final int index) {
    switch(index) {
      
      // No cases, so every index gets null.
      default: return null;
    }
  }
  @Override public final int getNumberOfChildren() {
    return 3;
  }
  @Override public final common.Lazy[] getLocalInheritedAttributes(final int index) {
    return localInheritedAttributes[index];
  }
  @Override public final common.Lazy[] getChildInheritedAttributes(final int index) {
    return childInheritedAttributes[index];
  }
  @Override public final common.Lazy[][] getLocalTransInheritedAttributes(final int index) {
    return localTransInheritedAttributes[index];
  }
  @Override public final common.Lazy[][] getChildTransInheritedAttributes(final int index) {
    return childTransInheritedAttributes[index];
  }
  @Override public final common.Lazy[] getLocalTransDecSites(final int index) {
    return localTransDecSites[index];
  }
  @Override public final common.Lazy[] getChildTransDecSites(final int index) {
    return childTransDecSites[index];
  }
  @Override public final common.Lazy getLocal(final int index) {
    return localAttributes[index];
  }
  @Override public final common.Lazy getLocalDecSite(final int index) {
    return localDecSites[index];
  }
  @Override public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public static final common.NodeFactory<java.util.TreeMap<Object, common.ConsCell>> factory = new Factory();
  public static final class Factory extends common.NodeFactory<java.util.TreeMap<Object, common.ConsCell>> {
    public Factory() { super(); }
    @Override
    public final java.util.TreeMap<Object, common.ConsCell> invoke(final OriginContext context, final Object[] children, final Object[] annotations) {
      // Passes the first three entries of children in order; annotations are unused.
      return (java.util.TreeMap<Object, common.ConsCell>)PbuildLayoutEnv.invoke(context, children[0], children[1], children[2]);
    }
    @Override
    public final common.AppTypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")))), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:util:treemap:Map"), new common.BaseTypeRep("String")), new common.BaseTypeRep("String"))); }
    @Override
    public final String toString() { return "silver:compiler:definition:concrete_syntax:ast:buildLayoutEnv"; }
  }
  @Override public final String getName() { return "silver:compiler:definition:concrete_syntax:ast:buildLayoutEnv"; }
  /**
   * The work is deferred: directBuildTree receives a thunk, so the flatMap over layoutTerms runs
   * only when directBuildTree demands its argument.
   */
  public static java.util.TreeMap<Object, common.ConsCell> invoke(final OriginContext context, final Object allTerms, final Object layoutItems, final Object layoutContribs) {
    try {
      final DecoratedNode dn = new PbuildLayoutEnv(allTerms, layoutItems, layoutContribs).decorate(context);
      return (java.util.TreeMap<Object, common.ConsCell>)silver.compiler.definition.env.PdirectBuildTree.invoke(context,
        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override public final Object eval() {
            // flatMap uses the list monoid built from Plus List to join the per-pair lists, so the
            // output keeps the order of layoutTerms and of each pair's second list.
            return common.Util.uncheckedCast(silver.core.PflatMap.invoke(context,
              new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()),
              new common.NodeFactory<common.ConsCell>() {
                // For one pair (k, [v1, v2]) this yields [(k, v1), (k, v2)]. A pair with an empty
                // list contributes nothing, and an empty layoutTerms gives directBuildTree an
                // empty list.
                @Override public final common.ConsCell invoke(final OriginContext dynamicContext, final Object[] lambdaArgs, final Object[] namedAnnos) {
                  return (common.ConsCell)new silver.core.Isilver_core_Functor_List()
                              .getMember_map().invoke(dynamicContext,new Object[] {
                          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                        @Override public final Object eval() {
                          // invokePartial fixes argument 0 of the pair constructor to the key,
                          // leaving a one-argument function that map applies to each element of
                          // the second list.
                          return silver.core.Ppair.factory.invokePartial(new int[] {0},
                              new Object[] {
                              new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                    @Override public final Object eval() {
                                      // The lambda argument is an undecorated Pair, so it is
                                      // decorated with dn as parent and no inherited attributes to
                                      // read its fst; snd below is read from a separate
                                      // decoration.
                                      return ((Decorable)common.Util.demandIndex(lambdaArgs, 0)).decorate(dn, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
                                    }
                                  })
                                });
                            }
                      }),
                      new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                        @Override public final Object eval() {
                          // Supplies the list that map walks, read as the snd of its own
                          // decoration of the same pair.
                          return ((Decorable)common.Util.demandIndex(lambdaArgs, 0)).decorate(dn, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
                        }
                      })
                }, null);
                }
          public final common.TypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")))); }
          public final String toString() { return "lambda at silver:compiler:definition:concrete_syntax:ast:CstAst.sv:172:8"; }
        },
        dn.localAsIsLazy(Init.silver_compiler_definition_concrete_syntax_ast_CstAst_sv_163_2_layoutTerms__ON__silver_compiler_definition_concrete_syntax_ast_buildLayoutEnv)));
          }
        }));
    } catch (final Throwable t) {
      // Exceptions thrown during this call, including any raised while directBuildTree forces the
      // thunk, are rewrapped with the function name for the trace.
      throw new common.exceptions.TraceException("Error while evaluating function " + "silver:compiler:definition:concrete_syntax:ast:buildLayoutEnv", t);
    }
  }
}
