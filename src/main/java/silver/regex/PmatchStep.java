/*
 * Implements the function matchStep, which takes a regex and an Integer and returns a regex. The
 * static invoke builds a node that holds both arguments as possibly unevaluated children. It
 * decorates that node and returns the simplDeriv synthesized attribute of the regex child. The
 * nested Factory lets the function be passed around as a value, and Pmatches uses it that way to
 * fold over a string. The static attribute tables describe this node's children and locals to the
 * runtime and are shared by every instance.
 */
package silver.regex;

public final class PmatchStep extends common.FunctionNode {

  /**
   * Both arguments are stored as given, possibly as thunks; they are evaluated only when a getter
   * or the decorated node demands them.
   */
  public PmatchStep(final Object c_r, final Object c_c) {
    this.child_r = c_r;
    this.child_c = c_c;
  }

  public static final int i_r = 0;
  /**
   * Forces the child through Util.demand, then writes the forced value back into the field. Later
   * calls, and getChildLazy, therefore see the evaluated regex instead of the original thunk.
   */
  public final silver.regex.NRegex getChild_r() {
    final silver.regex.NRegex result = (silver.regex.NRegex) common.Util.demand(child_r);
    child_r = result;
    return result;
  }
  private Object child_r;

  public static final int i_c = 1;
  /**
   * Uses the same demand-and-cache step as getChild_r; the cast throws ClassCastException if the
   * forced value is not an Integer.
   */
  public final Integer getChild_c() {
    final Integer result = (Integer) common.Util.demand(child_c);
    child_c = result;
    return result;
  }
  private Object child_c;

  /**
   * Indices follow i_r and i_c; any other index yields null rather than an exception.
   */
  public Object getChild(final int index) {
    switch (index) {
      case i_r: return getChild_r();
      case i_c: return getChild_c();
      default: return null;
    }
  }

  public Object getChildLazy(final int index) {
    switch (index) {
      case i_r: return child_r;
      case i_c: return child_c;
      default: return null;
    }
  }

  /**
   * No child has a declaration site here, so every index returns null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  public static final int num_local_attrs = silver.regex.Init.count_local__ON__silver_regex_matchStep;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

  static {
    // Only child 0, the regex, gets an inherited-attribute array, sized by NRegex.num_inh_attrs;
    // entry 1 stays null.
    childInheritedAttributes[0] = new common.Lazy[silver.regex.NRegex.num_inh_attrs];  }

  static {
    childTransInheritedAttributes[0] = new common.Lazy[silver.regex.NRegex.num_syn_attrs][];
    childTransDecSites[0] = new common.Lazy[silver.regex.NRegex.num_syn_attrs];;
  }

  public common.Lazy[] getLocalInheritedAttributes(final int index) {
    return localInheritedAttributes[index];
  }

  public common.Lazy[] getChildInheritedAttributes(final int index) {
    return childInheritedAttributes[index];
  }

  public common.Lazy[][] getLocalTransInheritedAttributes(final int index) {
    return localTransInheritedAttributes[index];
  }

  public common.Lazy[][] getChildTransInheritedAttributes(final int index) {
    return childTransInheritedAttributes[index];
  }

  public common.Lazy[] getLocalTransDecSites(final int index) {
    return localTransDecSites[index];
  }

  public common.Lazy[] getChildTransDecSites(final int index) {
    return childTransDecSites[index];
  }

  public common.Lazy getLocal(final int index) {
    return localAttributes[index];
  }

  public common.Lazy getLocalDecSite(final int index) {
    return localDecSites[index];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public static final common.NodeFactory<silver.regex.NRegex> factory = new Factory();

  public static final class Factory extends common.NodeFactory<silver.regex.NRegex> {
    /**
     * Children are read by position, with 0 as the regex and 1 as the integer; the named-argument
     * array is ignored.
     */
    public final silver.regex.NRegex invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return silver.regex.PmatchStep.invoke(originCtx, children[0], children[1]);
    }

    public final common.AppTypeRep getType() {
      // Curried type: a two-argument function applied to Regex, then Integer, yielding Regex.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("silver:regex:Regex")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("silver:regex:Regex"));
    }

    public final String toString() {
      return "silver:regex:matchStep";
    }
  }

  public String getName() {
    return "silver:regex:matchStep";
  }

  public static silver.regex.NRegex invoke(final common.OriginContext originCtx, final Object c_r, final Object c_c) {
    // Any Throwable raised while decorating or reading the attribute is rethrown as a
    // TraceException naming silver:regex:matchStep, with the original as its cause.
    try {
      final common.DecoratedNode context = new silver.regex.PmatchStep(c_r, c_c).decorate(originCtx);
      // The result is the regex child's simplDeriv attribute; the integer child is not read on
      // this line.
      return (silver.regex.NRegex)context.childDecorated(silver.regex.PmatchStep.i_r).synthesized(silver.regex.Init.silver_regex_simplDeriv__ON__silver_regex_Regex);
      
    } catch (final Throwable t) { throw new common.exceptions.TraceException("Error while evaluating function silver:regex:matchStep", t); }

  }

}
