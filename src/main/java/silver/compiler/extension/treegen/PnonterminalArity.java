/*
 * Counts how many input types of a given Type report isNonterminal as true. invoke wraps the
 * argument in a fresh node and decorates it so that inputTypes can be read from the decorated
 * child. It then filters that list, decorating each element under the same context, and hands the
 * filtered list in a Thunk to the length member of the List Length instance. Any failure along the
 * way comes back as a TraceException naming this function. Factory adapts the reflective calling
 * convention to invoke.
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
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.type.NType;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Pfilter;

public final class PnonterminalArity extends FunctionNode  {
  /**
   * Position of the only child, the Type argument, in the child tables.
   */
  public static final int i_t = 0;
  public static final int num_local_attrs;
  static {
    num_local_attrs = Init.count_local__ON__silver_compiler_extension_treegen_nonterminalArity;
  }
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Holds either an unevaluated thunk or the demanded value, and getChild_t overwrites it with the
   * latter.
   */
  private Object child_t;

  public PnonterminalArity(final Object c_t) {
    super();

    child_t = c_t;
  }

  public final NType getChild_t() {
    // Forces the value and writes it back, so later calls don't evaluate the thunk again.
    final NType undecorated=(NType)Util.demand(child_t);
    this.child_t = undecorated;
    return undecorated;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_t();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      // Returns the stored object without forcing it.
      case 0: return child_t;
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
    return 1;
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
    return "silver:compiler:extension:treegen:nonterminalArity";
  }

  /**
   * -1 for the single child.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  public static final Lazy[][] childTransDecSites = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

  static {
    // Child slot 0 is sized from NType's counts, with the trans-inherited and dec-site tables
    // using the synthesized count.
    childInheritedAttributes[i_t] = new Lazy[NType.num_inh_attrs];
    childTransInheritedAttributes[i_t] = new Lazy[NType.num_syn_attrs][];
    childTransDecSites[i_t] = new Lazy[NType.num_syn_attrs];
  }


  /**
   * For example, if t's inputTypes hold three types whose isNonterminal values are true, false and
   * true, the filter keeps two of them and the result is 2; an empty inputTypes list gives 0.
   */
  public static Integer invoke(final OriginContext originCtx, final Object c_t) {
    try {
    // The decorated context is needed both to read the child's inputTypes and to act as the parent
    // when each element is decorated inside the predicate.
    final DecoratedNode context = new PnonterminalArity(c_t).decorate(originCtx);
    // The list is passed as a Thunk, so the filter runs only when length demands its argument; the
    // result is cast to Integer.
    return (Integer)((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(originCtx, new Object[] { new Thunk(new Thunk.Evaluable() {
    	@Override
    	public final Object eval() {
    		return Pfilter.invoke(
          originCtx,
          new NodeFactory<Boolean>() {
            @Override
            public final Boolean invoke(final OriginContext originCtx, final Object[] args, final Object[] annotationsNotApplicable) {
              // Each element is decorated with no inherited attributes supplied, and its
              // isNonterminal synthesized value becomes the filter decision.
              return (Boolean)(((Decorable)(Util.demandIndex(args, 0))).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isNonterminal__ON__silver_compiler_definition_type_Type));
            }
            @Override
            public final TypeRep getType() {
              return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("Boolean"));
            }
            @Override
            public final String toString() {
              return "lambda at silver:compiler:extension:treegen:Arbitrary.sv:172:23";
            }
          },
          context.childDecoratedSynthesizedLazy(i_t, silver.compiler.definition.type.Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type)
        )
    ;
    	}
    }) }, null);
    } catch (Throwable t) {
      // Every Throwable, including errors raised while forcing the thunks inside, is wrapped with
      // this function's name.
      throw new TraceException("Error while evaluating function silver:compiler:extension:treegen:nonterminalArity", t);
    }
  }

  public static final NodeFactory<Integer> factory = new Factory();

  public static final class Factory extends NodeFactory<Integer> {
    @Override
    public final Integer invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Passes children[0] through unforced as the Type argument.
      return PnonterminalArity.invoke(originCtx, children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Type of a one-argument function from Type to Integer.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("Integer"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:extension:treegen:nonterminalArity";
    }
  }

}
