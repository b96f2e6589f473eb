/*
 * Builds a pattern list of wildcards that has one `_` pattern for each pattern collected from a
 * match rule, so a rule can be padded or matched positionally with "don't care" entries. `invoke`
 * wraps its two arguments (the rule and a location) in a node and decorates it, which makes the
 * local `patList` and the decorated location child reachable. It then lazily maps every collected
 * pattern to a fresh wildcard and hands that list, plus the location, to
 * `PmakePatternListFromListofPatterns`. `Factory` exposes the same function as a first-class
 * value.
 */
package silver.compiler.extension.convenienceaspects;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.TUnderScore_t;
import silver.compiler.extension.patternmatching.NMatchRule;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.extension.patternmatching.NPatternList;
import silver.compiler.extension.patternmatching.PwildcPattern;
import silver.core.Isilver_core_Functor_List;
import silver.core.NLocation;
import silver.core.PbogusLoc;

public final class PmakeWildcardsFromMatchRule extends FunctionNode {
  /**
   * Child indices, shared by `getChild`, `getChildLazy` and the `childDecoratedLazy` lookups in
   * `invoke`.
   */
  public static final int i_mr = 0;
  public static final int i_loc = 1;
  /**
   * The local attribute count comes from `Init` and sizes every per-local table below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_makeWildcardsFromMatchRule;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * The outer index of these tables is the child index, and there are exactly two children.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * Both children store -1 in this table.
   */
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Each child's inner tables are sized by the attribute counts of its nonterminal type:
    // `MatchRule` for child 0 and `Location` for child 1.
    childInheritedAttributes[0] = new Lazy[NMatchRule.num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[NMatchRule.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NMatchRule.num_syn_attrs];

    childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
    childTransInheritedAttributes[1] = new Lazy[NLocation.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[NLocation.num_syn_attrs];

  }

  /**
   * Children are stored as given and may still be unevaluated thunks.
   */
  public PmakeWildcardsFromMatchRule(final Object c_mr, final Object c_loc) {
    super();
    this.child_mr = c_mr;
    this.child_loc = c_loc;
  }

  @SuppressWarnings("unused")
  private Object child_mr;
  /**
   * `Util.demand` forces the stored value; writing the result back means later calls skip
   * re-evaluation.
   */
  public final NMatchRule getChild_mr() {
    final NMatchRule result = (NMatchRule) (Util.demand(child_mr));
    child_mr = result;
    return result;
  }

  @SuppressWarnings("unused")
  private Object child_loc;
  public final NLocation getChild_loc() {
    final NLocation result = (NLocation) (Util.demand(child_loc));
    child_loc = result;
    return result;
  }

  /**
   * Forces the child; any index other than 0 or 1 yields null.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return this.getChild_mr();
      case 1: return this.getChild_loc();
      default: return null;
    }
  }
  /**
   * Returns the stored value without forcing it.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_mr;
      case 1: return child_loc;
      default: return null;
    }
  }
  /**
   * No child has a decoration site, so every index gives null.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }
  public final int getNumberOfChildren() { return 2; }
  public Lazy[] getLocalInheritedAttributes(final int key)  { return localInheritedAttributes[key]; }
  public Lazy[] getChildInheritedAttributes(final int key)  { return childInheritedAttributes[key]; }
  public Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
  public Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
  public Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
  public Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }
  public Lazy getLocal(final int key) { return localAttributes[key]; }
  public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  public String getName() { return "silver:compiler:extension:convenienceaspects:makeWildcardsFromMatchRule"; }
  public static NPatternList invoke(final OriginContext originCtx, final Object c_mr, final Object c_loc) {
    try {
      // Decoration must happen first, since both the local `patList` and the decorated `loc` child
      // are read from this context.
      final DecoratedNode context = new PmakeWildcardsFromMatchRule(c_mr, c_loc).decorate(originCtx);
      
      // The pattern list argument is a thunk, so collecting and mapping only run when the result
      // is demanded.
      return PmakePatternListFromListofPatterns.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          return new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[]{new NodeFactory<NPattern>() {
            // The lambda never reads `anonymousChild`, so each element becomes the same kind of
            // wildcard. For example, three collected patterns give three wildcards.
            public final NPattern invoke(final OriginContext originCtx, final Object[] anonymousChild, final Object[] namedNotApplicable) {
              return new PwildcPattern(false, new Thunk(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  // The underscore token carries the text "_" and a bogus location. The wildcard
                  // pattern itself takes its location from the `loc` child.
                  return new TUnderScore_t(
                        new StringCatter("_"),
                        PbogusLoc.invoke(originCtx));
                }
              }), Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)));
            }
            // The lambda's type is Pattern -> Pattern.
            public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")); }
            public final String toString() { return "lambda at silver:compiler:extension:convenienceaspects:AbstractSyntax.sv:159:8"; }
          }, new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // Collection starts from `ConsCell.nil` as the empty list and reads the undecorated
              // local `patList`.
              return PcollectPatternsFromPatternList.invoke(originCtx, Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_150_2_patList__ON__silver_compiler_extension_convenienceaspects_makeWildcardsFromMatchRule)), ConsCell.nil);
            }
          })}, null);
        }
      }), Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)));
    } catch (final Throwable t) {
      // Any failure, including one forced later through the thunks if it surfaces here, is wrapped
      // with the function's full name for tracing.
      throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:makeWildcardsFromMatchRule", t);
    }
  }
  /**
   * A shared factory, so the function can be passed as a value.
   */
  public static final NodeFactory<NPatternList> factory = new Factory();

  public static final class Factory extends NodeFactory<NPatternList> {
    public final NPatternList invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Only `children[0]` (rule) and `children[1]` (location) are read, and named arguments are
      // ignored.
      return PmakeWildcardsFromMatchRule.invoke(originCtx, children[0], children[1]);
    }
    /**
     * The type is MatchRule -> Location -> PatternList.
     */
    public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:PatternList")); }
    public final String toString() { return "silver:compiler:extension:convenienceaspects:makeWildcardsFromMatchRule"; }
  }

}
