/*
 * Implements the function asPrettyName as a function node with one Regex child. It reads the
 * child's asLiteral synthesized attribute, which is a Maybe String, and returns the same Maybe
 * with the string wrapped in single quotes. The static invoke builds and decorates the node, then
 * calls the Maybe functor's map with a quoting lambda and the lazily read attribute. Nothing is
 * computed until the result is demanded. Factory lets callers apply the function through the
 * generic NodeFactory interface, and the child-access methods serve the decoration machinery that
 * evaluates the attribute.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.DecoratedNode;
import common.FunctionNode;
import common.OriginContext;

public final class PasPrettyName extends FunctionNode {
  /**
   * Index of the r child; it is the only child, so getChild and getChildLazy answer only index 0.
   */
  public static final int i_r = 0;
  
  /**
   * Sizes every per-local table below; the count comes from Init and the tables are static, so all
   * instances of the class share them rather than holding their own.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_asPrettyName;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One slot per child; the static block fills slot 0 once at class load, with arrays sized by
   * Regex's inherited and synthesized attribute counts.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  static {
    childInheritedAttributes[0] = new common.Lazy[silver.regex.NRegex.num_inh_attrs];
    childTransInheritedAttributes[0] = new common.Lazy[silver.regex.NRegex.num_syn_attrs][];
    childTransDecSites[0] = new common.Lazy[silver.regex.NRegex.num_syn_attrs];
  }
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds either the thunk passed to the constructor or, once getChild_r has run, the forced
   * Regex.
   */
  private Object child_r;
  public PasPrettyName(final Object r) {
    super();
    this.child_r = r;
  }
  public final silver.regex.NRegex getChild_r() {
    // Forcing and then storing the value back means later calls demand the stored Regex rather
    // than the original thunk; a value that is not an NRegex fails the cast here.
    final silver.regex.NRegex undecorated_child_r = (silver.regex.NRegex) common.Util.demand(child_r);
    child_r = undecorated_child_r;
    return undecorated_child_r;
  }
  @Override public final Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_r();
      // Any index other than 0 yields null rather than throwing.
      default: return null;
    }
  }
  @Override public final Object getChildLazy(final int index) {
    switch(index) {
      // Returns the field as stored, so callers get a thunk or an already forced Regex depending
      // on whether getChild_r has run.
      case 0: return child_r;
      default: return null;
    }
  }
  @Override public final common.Lazy getChildDecSite(final int index) {
    switch(index) {
      
      // No case is listed, so every index yields null.
      default: return null;
    }
  }
  @Override public final int getNumberOfChildren() {
    return 1;
  }
  /**
   * These table getters index static arrays with no checks of their own; an index outside the
   * child or local count throws ArrayIndexOutOfBoundsException.
   */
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
  public static final common.NodeFactory<silver.core.NMaybe> factory = new Factory();
  public static final class Factory extends common.NodeFactory<silver.core.NMaybe> {
    public Factory() { super(); }
    @Override
    public final silver.core.NMaybe invoke(final OriginContext context, final Object[] children, final Object[] annotations) {
      // Only children[0] is passed on and annotations are ignored; an empty children array throws.
      return (silver.core.NMaybe)PasPrettyName.invoke(context, children[0]);
    }
    @Override
    public final common.AppTypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:regex:Regex")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.BaseTypeRep("String"))); }
    @Override
    public final String toString() { return "silver:compiler:definition:concrete_syntax:ast:asPrettyName"; }
  }
  @Override public final String getName() { return "silver:compiler:definition:concrete_syntax:ast:asPrettyName"; }
  /**
   * Decorates a fresh node with the caller's context so the child's attribute can be read, then
   * maps the quoting lambda over that attribute. For example, if asLiteral gives just abc, the
   * result is just 'abc'; if it gives nothing, map leaves it as nothing.
   */
  public static silver.core.NMaybe invoke(final OriginContext context, final Object r) {
    try {
      final DecoratedNode dn = new PasPrettyName(r).decorate(context);
      return (silver.core.NMaybe)new silver.core.Isilver_core_Functor_silver_core_Maybe()
                  .getMember_map().invoke(context,new Object[] {
              new common.NodeFactory<common.StringCatter>() {
                @Override public final common.StringCatter invoke(final OriginContext dynamicContext, final Object[] lambdaArgs, final Object[] namedAnnos) {
                  // Builds the result as append of an opening quote with a thunk for append of the
                  // argument and a closing quote, so the argument string is forced only when the
                  // concatenation is demanded.
                  return (common.StringCatter)new silver.core.Isilver_core_Semigroup_String()
                              .getMember_append().invoke(dynamicContext,new Object[] {
                          new common.StringCatter("'"),
                          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            @Override public final Object eval() {
                              return new silver.core.Isilver_core_Semigroup_String()
                                          .getMember_append().invoke(dynamicContext,new Object[] {
                                      new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                                        @Override public final Object eval() {
                                          // lambdaArgs[0] is the string inside the Maybe, supplied
                                          // by map.
                                          return common.Util.demandIndex(lambdaArgs, 0);
                                        }
                                      }),
                                      new common.StringCatter("'")
                                    }, null);
                            }
                          })
                }, null);
                }
          public final common.TypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")); }
          public final String toString() { return "lambda at silver:compiler:definition:concrete_syntax:ast:PrettyNames.sv:6:13"; }
        },
        dn.childDecoratedSynthesizedLazy(0, Init.silver_compiler_definition_concrete_syntax_ast_asLiteral__ON__silver_regex_Regex)
          }, null);
    } catch (final Throwable t) {
      // Failures raised during this call are rewrapped with the function's name so the trace shows
      // which function was being evaluated.
      throw new common.exceptions.TraceException("Error while evaluating function " + "silver:compiler:definition:concrete_syntax:ast:asPrettyName", t);
    }
  }
}
