/*
 * Implements matches, which checks a string against a regex and yields a Boolean. It converts the
 * string with stringToChars and folds matchStep over the result, starting from the given regex. It
 * then returns the nullable attribute of the regex left at the end. The class has the same shape
 * as PmatchStep: lazily held children, static attribute tables shared by all instances, and a
 * Factory so the function can be used as a value.
 */
package silver.regex;

public final class Pmatches extends common.FunctionNode {

  /**
   * Both arguments are kept unforced; the string is only converted once foldl asks for the list.
   */
  public Pmatches(final Object c_r, final Object c_s) {
    this.child_r = c_r;
    this.child_s = c_s;
  }

  public static final int i_r = 0;
  public final silver.regex.NRegex getChild_r() {
    final silver.regex.NRegex result = (silver.regex.NRegex) common.Util.demand(child_r);
    child_r = result;
    return result;
  }
  private Object child_r;

  public static final int i_s = 1;
  /**
   * Forces and caches the string child. The forced value must be a StringCatter, the type used for
   * the String argument in getType, or the cast throws.
   */
  public final common.StringCatter getChild_s() {
    final common.StringCatter result = (common.StringCatter) common.Util.demand(child_s);
    child_s = result;
    return result;
  }
  private Object child_s;

  /**
   * Indices follow i_r and i_s; any other index returns null.
   */
  public Object getChild(final int index) {
    switch (index) {
      case i_r: return getChild_r();
      case i_s: return getChild_s();
      default: return null;
    }
  }

  public Object getChildLazy(final int index) {
    switch (index) {
      case i_r: return child_r;
      case i_s: return child_s;
      default: return null;
    }
  }

  /**
   * No child has a declaration site, so every index returns null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  public static final int num_local_attrs = silver.regex.Init.count_local__ON__silver_regex_matches;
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
    // Only the regex child, index 0, gets inherited-attribute slots; the string child's entry
    // stays null.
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

  public static final common.NodeFactory<Boolean> factory = new Factory();

  public static final class Factory extends common.NodeFactory<Boolean> {
    /**
     * Children are taken by position, 0 as the regex and 1 as the string; named arguments are
     * ignored.
     */
    public final Boolean invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return silver.regex.Pmatches.invoke(originCtx, children[0], children[1]);
    }

    public final common.AppTypeRep getType() {
      // Curried type: a two-argument function applied to Regex, then String, yielding Boolean.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.BaseTypeRep("silver:regex:Regex")), new common.BaseTypeRep("String")), new common.BaseTypeRep("Boolean"));
    }

    public final String toString() {
      return "silver:regex:matches";
    }
  }

  public String getName() {
    return "silver:regex:matches";
  }

  public static Boolean invoke(final common.OriginContext originCtx, final Object c_r, final Object c_s) {
    // Any Throwable from building, folding or reading attributes is rethrown as a TraceException
    // naming silver:regex:matches, with the cause kept.
    try {
      final common.DecoratedNode context = new silver.regex.Pmatches(c_r, c_s).decorate(originCtx);
      // foldl starts from the undecorated regex child and applies PmatchStep.factory once per list
      // element. For a two-element list this gives r1 = matchStep(r, c1), then r2 = matchStep(r1,
      // c2). For an empty string no step runs and the original regex is tested. The fold result is
      // decorated under context with null inherited arrays, and only its nullable attribute is
      // read and cast to Boolean.
      final Boolean tmp = (Boolean)((common.Decorable)common.Util.uncheckedCast(silver.core.Pfoldl.invoke(originCtx, silver.regex.PmatchStep.factory, common.Thunk.transformUndecorate(context.childDecoratedLazy(silver.regex.Pmatches.i_r)), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
        // Wrapping the conversion in a Thunk defers stringToChars until foldl demands the list,
        // and the as-is child is passed without being forced here.
        public final Object eval() {
          return silver.core.PstringToChars.invoke(originCtx, context.childAsIsLazy(silver.regex.Pmatches.i_s));
        }
      })))).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.regex.Init.silver_regex_nullable__ON__silver_regex_Regex);
      return tmp;
      
    } catch (final Throwable t) { throw new common.exceptions.TraceException("Error while evaluating function silver:regex:matches", t); }

  }

}
