/*
 * Decides whether two ValueDclInfo values have the same number of nonterminal input types. For
 * each side, invoke reads typeScheme from the decorated child, decorates that value under this
 * node's context and reads its typerep. That typerep goes to nonterminalArity, and the two
 * resulting counts are compared with the Integer Eq instance's eq member. Both counts are passed
 * as Thunks, so neither side is computed until eq demands it. Errors are wrapped in a
 * TraceException naming this function.
 */
package silver.compiler.extension.treegen;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.env.NValueDclInfo;
import silver.core.Isilver_core_Eq_Integer;

public final class PprodDclInfoNumChildEq extends FunctionNode  {
  /**
   * Child positions for the left and right declarations, matching the order of the constructor
   * arguments and of Factory's children array.
   */
  public static final int i_l = 0;
  public static final int i_r = 1;
  public static final int num_local_attrs;
  static {
    num_local_attrs = Init.count_local__ON__silver_compiler_extension_treegen_prodDclInfoNumChildEq;
  }
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Each field holds a thunk or a value until its getter forces and caches it.
   */
  private Object child_l;
  private Object child_r;

  public PprodDclInfoNumChildEq(final Object c_l, final Object c_r) {
    super();

    child_l = c_l;
    child_r = c_r;
  }

  public final NValueDclInfo getChild_l() {
    // Forces child_l and stores the value back, so later reads skip the thunk.
    final NValueDclInfo undecorated=(NValueDclInfo)Util.demand(child_l);
    this.child_l = undecorated;
    return undecorated;
  }

  public final NValueDclInfo getChild_r() {
    // Forces child_r and stores the value back, so later reads skip the thunk.
    final NValueDclInfo undecorated=(NValueDclInfo)Util.demand(child_r);
    this.child_r = undecorated;
    return undecorated;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_l();
      case 1: return getChild_r();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      // Returns the stored objects without forcing them.
      case 0: return child_l;
      case 1: return child_r;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(int prod) {
    return localInheritedAttributes[prod];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(int prod) {
    return childInheritedAttributes[prod];
  }

  @Override
  public Lazy[][] getLocalTransInheritedAttributes(int prod) {
    return localTransInheritedAttributes[prod];
  }

  @Override
  public Lazy[][] getChildTransInheritedAttributes(int prod) {
    return childTransInheritedAttributes[prod];
  }

  @Override
  public Lazy[] getLocalTransDecSites(int prod) {
    return localTransDecSites[prod];
  }

  @Override
  public Lazy[] getChildTransDecSites(int prod) {
    return childTransDecSites[prod];
  }

  @Override
  public Lazy getLocal(int i) {
    return localAttributes[i];
  }
  @Override
  public Lazy getLocalDecSite(int i) {
    return localDecSites[i];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(int i) {
    return occurs_local[i];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:treegen:prodDclInfoNumChildEq";
  }

  /**
   * -1 for each of the two children.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

  static {
    // Both child slots are sized from NValueDclInfo's counts, which gives the trans tables room
    // for every synthesized attribute.
    childInheritedAttributes[i_l] = new Lazy[NValueDclInfo.num_inh_attrs];
    childTransInheritedAttributes[i_l] = new Lazy[NValueDclInfo.num_syn_attrs][];
    childTransDecSites[i_l] = new Lazy[NValueDclInfo.num_syn_attrs];
    childInheritedAttributes[i_r] = new Lazy[NValueDclInfo.num_inh_attrs];
    childTransInheritedAttributes[i_r] = new Lazy[NValueDclInfo.num_syn_attrs][];
    childTransDecSites[i_r] = new Lazy[NValueDclInfo.num_syn_attrs];
  }


  /**
   * For example, if the left typerep has two nonterminal inputs and the right one has two, eq gets
   * 2 and 2 and the result is true; with 2 and 3 it is false.
   */
  public static Boolean invoke(final OriginContext originCtx, final Object c_l, final Object c_r) {
    try {
    final DecoratedNode context = new PprodDclInfoNumChildEq(c_l, c_r).decorate(originCtx);
    // Builds the Integer Eq instance and passes it the two counts as Thunks; the Boolean it
    // returns is the result.
    return (Boolean)new Isilver_core_Eq_Integer().getMember_eq().invoke(originCtx, new Object[] { new Thunk(new Thunk.Evaluable() {
    	@Override
    	public final Object eval() {
    		return PnonterminalArity.invoke(
          originCtx,
          new Thunk(new Thunk.Evaluable() {
            @Override
            public final Object eval() {
              // typeScheme comes from the left child, is decorated with this node as parent and no
              // inherited attributes, and then supplies its typerep.
              return (((Decorable)(context.childDecorated(i_l).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo)))
                .decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null)
              ).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
            }})
          
        )
    ;
    	}
    }), new Thunk(new Thunk.Evaluable() {
    	@Override
    	public final Object eval() {
    		// The right side mirrors the left one, using child i_r.
    		return PnonterminalArity.invoke(
          originCtx,
          new Thunk(new Thunk.Evaluable() {
            @Override
            public final Object eval() {
              // This is the same typeScheme-to-typerep chain, applied to the right declaration.
              return (((Decorable)(context.childDecorated(i_r).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo)))
                .decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null)
              ).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
            }})
          
        )
    ;
    	}
    }) }, null);
    } catch (Throwable t) {
      // Wraps any Throwable, including one raised inside nonterminalArity, with this function's
      // name.
      throw new TraceException("Error while evaluating function silver:compiler:extension:treegen:prodDclInfoNumChildEq", t);
    }
  }

  public static final NodeFactory<Boolean> factory = new Factory();

  public static final class Factory extends NodeFactory<Boolean> {
    @Override
    public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children[0] becomes the left declaration and children[1] the right one, and both are
      // passed unforced.
      return PprodDclInfoNumChildEq.invoke(originCtx, children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // Type of a two-argument function from ValueDclInfo and ValueDclInfo to Boolean.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")), new BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")), new BaseTypeRep("Boolean"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:extension:treegen:prodDclInfoNumChildEq";
    }
  }

}
