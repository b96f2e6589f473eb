/*
 * Implements the regexChar production: a RegexChar node with one child, a RegexChar_t terminal,
 * stored as received and forced on first read. Attribute equations sit in static tables shared by
 * every instance. initProductionAttributeDefinitions fills two synthesized slots: unparse yields
 * the terminal's lexeme, and ast passes PstringToChars of that lexeme to Phead. The production
 * never forwards and has no annotations or children with decoration sites. Prodleton rebuilds a
 * node from an AST after checking result type, child count and annotations. Factory builds one
 * from an argument array for function-style use.
 */
package silver.regex.concrete_syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Phead;
import silver.core.PstringToChars;

public final class PregexChar extends NRegexChar  {

  /**
   * Holds whatever the constructor received; getChild_char writes back the result of Util.demand
   * so later reads reuse it.
   */
  private Object child_char;

  /**
   * Child index of char, used both by getChild and by context.childAsIs in the equations.
   */
  public static final int i_char = 0;

  /**
   * One entry for the single child.
   */
  public static final String[] childTypes = { null };

  public static final int num_local_attrs = Init.count_local__ON__silver_regex_concrete_syntax_regexChar;
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[] forwardInheritedAttributes = new Lazy[NRegexChar.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NRegexChar.num_syn_attrs];

  /**
   * Outer arrays have one slot for the one child; the inner arrays start null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  public static final Lazy[][] childTransDecSites = new Lazy[1][];

  /**
   * Local-attribute tables, all sized by num_local_attrs from Init and indexed by the same local
   * key.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  public final TRegexChar_t getChild_char() {
    // Writing the demanded value back means the child is forced at most once through this getter.
    // The cast throws ClassCastException if the value is not a TRegexChar_t.
    final Object result = Util.demand(child_char);
    child_char = result;
    return (TRegexChar_t) result;
  }

  /**
   * Stores c_char without forcing it; isUniqueInvocation goes to the base constructor.
   */
  public PregexChar(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_char) {
    super(isUniqueInvocation);

    child_char = c_char;
  }

  /**
   * Defaults isUniqueInvocation to false.
   */
  public PregexChar(final NOriginInfo origin, final Object c_char) {
    this(origin, false, c_char);
  }

  public PregexChar(final boolean isUniqueInvocation, final Object c_char) {
    // Supplies a null origin.
    this(null, isUniqueInvocation, c_char);
  }

  public PregexChar(final Object c_char) {
    this(null, c_char);
  }

  @Override
  public final Object getChild(final int index) {
    // Index 0 returns the forced child; any other index, negative included, returns null rather
    // than throwing.
    switch (index) {
      case 0: return getChild_char();
      default: return null;
    }
  }

  @Override
  public final Object getChildLazy(final int index) {
    // Returns the stored value without forcing; once getChild_char has run, this is the forced
    // terminal.
    switch (index) {
      case 0: return child_char;
      default: return null;
    }
  }

  @Override
  public final Lazy getChildDecSite(final int index) {
    // No child has a decoration site, so every index yields null.
    switch (index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public final Lazy getSynthesized(final int index) {
    // Reads the shared table; a slot left unset by initProductionAttributeDefinitions is null.
    return synthesizedAttributes[index];
  }

  @Override
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public final Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  @Override
  public final Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  @Override
  public final Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  @Override
  public final Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  @Override
  public final Node evalUndecorate(final DecoratedNode context) {
    // The node itself is returned as its undecorated form.
    return this;
  }

  @Override
  public final boolean hasForward() {
    // With hasForward false, callers are expected not to reach evalForward, which throws if they
    // do.
    return false;
  }

  @Override
  public final Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:regex:concrete_syntax:regexChar erroneously claimed to forward");
  }

  @Override
  public final Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public final Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public final Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override
  public final boolean getLocalIsForward(final int key) {
    return localIsForward[key];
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
  public final RTTIManager.Prodleton<PregexChar> getProdleton() {
    return prodleton;
  }

  @Override
  public final String getName() {
    return "silver:regex:concrete_syntax:regexChar";
  }

  @Override
  public final TypeRep getType() {
    // Unifies the forced child's runtime type with RegexChar_t before reporting RegexChar. Any
    // SilverException raised there is rethrown inside a TraceException that names child 'char'.
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:regex:concrete_syntax:RegexChar_t"), Reflection.getType(getChild_char())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException trans_top) {
      throw new TraceException("While constructing type of child 'char' of production 'silver:regex:concrete_syntax:regexChar'", trans_top);
    }
    return new BaseTypeRep("silver:regex:concrete_syntax:RegexChar");
  }

  /**
   * Until this runs, both synthesized slots are null and getSynthesized returns null for them.
   */
  static final void initProductionAttributeDefinitions() {
    // Synthesized attribute definitions 
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexChar] =
        new Lazy() {
          // unparse: the terminal's raw lexeme, read with childAsIs so the terminal is used as is.
          @Override public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            return ((TRegexChar_t) context.childAsIs(i_char)).lexeme;
          }
        };
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexChar] =
        new Lazy() {
          // ast: PstringToChars over the lexeme is wrapped in a Thunk and passed to Phead. Both
          // calls get a fresh OriginContext pointing at this node.
          @Override public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            return Util.<Object>uncheckedCast(Phead.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(
              new Thunk.Evaluable<Object>() {
                @Override public final Object eval() {
                  return PstringToChars.invoke(new OriginContext(context.getNode(), null), ((TRegexChar_t) context.childAsIs(i_char)).lexeme);
                }
              }
            )));
          }
        };
  }

  public final static RTTIManager.Prodleton<PregexChar> prodleton = new Prodleton();

  public final static class Prodleton extends RTTIManager.Prodleton<PregexChar> {
    /**
     * Rebuilds a node from AST form. The result type must unify with RegexChar, there must be
     * exactly one child AST, and there must be no annotations; otherwise it throws SilverError.
     * For example, two child ASTs give "expected 1 child(ren), but got 2."
     */
    @Override
    public final PregexChar reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // initial check
      assert annotationNames.length == annotationASTs.length;

      // check resultType
      final TypeRep givenType = new BaseTypeRep("silver:regex:concrete_syntax:RegexChar");
      // strict match of resultType
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:concrete_syntax:regexChar AST.");
      // strict check for number of children
      if (childASTs.length != 1)
        throw new SilverError("Production silver:regex:concrete_syntax:regexChar expected 1 child(ren), but got " + childASTs.length + ".");
      // strict check for annotations 
      final String[] expectedAnnotationNames = new String[0];
      // Compares against an empty array, so any supplied annotation name fails.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:regex:concrete_syntax:regexChar expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

      // convert and reify all children
      Object c_char = null;
      // A failure reifying the child is rethrown as ChildReifyTraceException, carrying the
      // production, the child name and the child position.
      try {
        // The child AST is reified with RegexChar_t as its expected type.
        c_char = Reflection.reify(rules, new BaseTypeRep("silver:regex:concrete_syntax:RegexChar_t"), childASTs[0]);
      } catch (final SilverException trans_top) {
        throw new ChildReifyTraceException("silver:regex:concrete_syntax:regexChar", "char", 1, 0, trans_top);
      }
      // Uses the origin-free constructor, so the rebuilt node is not a unique invocation.
      return new PregexChar(c_char);
    }
    @Override
    public final PregexChar constructDirect(final Object[] children, final Object[] annos) {
      // Reads children in declaration order via counter; counter is reset to 0 for annotations, of
      // which this production has none.
      int counter = 0;
      final Object c_char = (Object) children[counter];
      ++counter;
      counter = 0;
      return new PregexChar(c_char);
    }
    @Override
    public final String getName() {
      return "silver:regex:concrete_syntax:regexChar";
    }
    @Override
    public final RTTIManager.Nonterminalton<NRegexChar> getNonterminalton() {
      return NRegexChar.nonterminalton;
    }
    @Override
    public final String getTypeUnparse() {
      // Signature text as shown to users: a RegexChar built from one RegexChar_t named char.
      return "top::RegexChar ::= char::RegexChar_t ";
    }
    @Override
    public final int getChildCount() {
      return 1;
    }
    @Override
    public final int getAnnoCount() {
      return 0;
    }

    /**
     * occurs_inh is not declared in PregexChar, so this resolves to the static table it inherits.
     */
    public final String[] getOccursInh() {
      return PregexChar.occurs_inh;
    }

    @Override
    public final String[] getChildTypes() {
      return PregexChar.childTypes;
    }

    @Override
    public final Lazy[][] getChildInheritedAttributes() {
      // Returns the shared static table, not a copy.
      return PregexChar.childInheritedAttributes;
    }
  }

  /**
   * Shared factory used when the production is invoked as a function value.
   */
  public static final NodeFactory<NRegexChar> factory = new Factory();

  public static final class Factory extends NodeFactory<NRegexChar> {
    @Override
    public final NRegexChar invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Builds the node from children[0] alone, left unforced.
      return new PregexChar(children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // A FunctionTypeRep built with 1 and an empty name list, applied first to the RegexChar_t
      // child type and then to the RegexChar result type.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:regex:concrete_syntax:RegexChar_t")), new BaseTypeRep("silver:regex:concrete_syntax:RegexChar"));
    }

    @Override
    public final String toString() {
      return "silver:regex:concrete_syntax:regexChar";
    }
  }

}
