/*
 * Represents a regex character written as an escaped-character token: a RegexChar node whose one
 * child is an EscapedChar_t terminal. The child is held lazily and forced on first access, after
 * which the evaluated token replaces the stored value. initProductionAttributeDefinitions installs
 * the unparse and ast equations into static tables that every instance shares. The unparse
 * equation reads the token's lexeme; the ast equation feeds that lexeme through PunescapeString,
 * PstringToChars and Phead. Prodleton rebuilds nodes from an AST, checking type, arity and
 * annotations, or from a child array, and Factory builds them from a child array.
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
import silver.core.PunescapeString;

public final class PregexEscapedChar extends NRegexChar {
  /**
   * Position of the only child; getChild, getChildLazy and both attribute equations reach the
   * token through this index.
   */
  public static final int i_esc = 0;
  public static final String[] childTypes = {
    null};
  // Occurs
  public static final int num_local_attrs = Init.count_local__ON__silver_regex_concrete_syntax_regexEscapedChar;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These attribute tables are static, so each node of this production uses the same equations
   * rather than holding its own.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NRegexChar.num_inh_attrs];
  /**
   * Filled by initProductionAttributeDefinitions; a slot without an equation stays null, and
   * getSynthesized hands back that null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NRegexChar.num_syn_attrs];
  /**
   * The outer length of 1 matches the single child; the inner arrays are not allocated here.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  public static final Lazy[][] childTransDecSites = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[]    localDecSites    = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward   = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Holds either an unevaluated value or, once getChild_esc has run, the demanded token itself.
 */
private Object child_esc;
  /**
   * Primary constructor; the other three supply a null origin, a false isUniqueInvocation, or
   * both, and delegate here.
   */
  public PregexEscapedChar(final NOriginInfo origin, final boolean isUniqueInvocation, final Object esc) {
    super(isUniqueInvocation);
this.child_esc = esc;
  }
  public PregexEscapedChar(final NOriginInfo origin, final Object esc) {
    this(origin, false, esc);
  }
  public PregexEscapedChar(final boolean isUniqueInvocation, final Object esc) {
    this(null, isUniqueInvocation, esc);
  }
  public PregexEscapedChar(final Object esc) {
    this(null, esc);
  }
    public final TEscapedChar_t getChild_esc() {
    // Util.demand forces the stored value, and the cast assumes it is an EscapedChar_t; writing it
    // back to the field means later calls skip the evaluation.
    final TEscapedChar_t result = (TEscapedChar_t) Util.demand(child_esc);
    child_esc = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case i_esc:
      return getChild_esc();
    // Any index other than i_esc yields null rather than throwing.
    default:
      return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case i_esc:
      // Returns the raw field, which may still be unevaluated if getChild_esc has not yet been
      // called.
      return this.child_esc;
    default:
      return null;
    }
  }
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
    // No child has a decoration site, so every index yields null.
    default:
      return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 1;
  }
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  @Override
  public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  @Override
  public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Undecorating yields this same node, since the production does not forward.
    return this;
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    // hasForward returns false, so reaching this means a caller ignored that answer.
    throw new SilverInternalError("Production silver:regex:concrete_syntax:regexEscapedChar erroneously claimed to forward");
  }
  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  @Override
  public String getName() {
    return "silver:regex:concrete_syntax:regexEscapedChar";
  }
  @Override
  public final TypeRep getType() {
    // Check the types of children and annotations
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:regex:concrete_syntax:EscapedChar_t"), Reflection.getType(getChild_esc()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'esc' of production 'silver:regex:concrete_syntax:regexEscapedChar'", e);
    } 
    // The node's own type is RegexChar whatever the child's value.
    return new BaseTypeRep("silver:regex:concrete_syntax:RegexChar");
  }
  /**
   * Must run before any node of this production is decorated, because getSynthesized only returns
   * what these assignments store.
   */
  static void initProductionAttributeDefinitions() {
        synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexChar] = new Lazy() {
          @Override
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
// Unparse returns the lexeme unchanged, so a two-character source text such as a backslash
// followed by a letter stays two characters.
return ((TEscapedChar_t) context.childAsIs(i_esc)).lexeme;
          }
        };
        synthesizedAttributes[Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexChar] = new Lazy() {
          @Override
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
// The three calls nest through Thunks: PunescapeString on the lexeme is evaluated only when
// PstringToChars demands it, and that only when Phead demands its argument, so nothing past the
// lexeme is computed until the ast value is used.
return Util.uncheckedCast(Phead.invoke(
              new OriginContext(context.getNode(), null),
              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return PstringToChars.invoke(
                    new OriginContext(context.getNode(), null),
                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return PunescapeString.invoke(
                          new OriginContext(context.getNode(), null), 
                          ((TEscapedChar_t) context.childAsIs(i_esc)).lexeme
                        );
                      }
                    })
                  );
                }
              })
            ));
          }
        };
  }
  public static final RTTIManager.Prodleton<PregexEscapedChar> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PregexEscapedChar> {
    public Prodleton() {}
    @Override
    public PregexEscapedChar reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // An assertion only; with assertions disabled, mismatched lengths go on to the name
      // comparison below.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:regex:concrete_syntax:RegexChar");
      // Rejects a requested type that cannot unify with RegexChar before any child is examined.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:concrete_syntax:regexEscapedChar AST.");
      }
      // Exactly one child AST is accepted; zero or two both fail here.
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:regex:concrete_syntax:regexEscapedChar expected 1 child(ren), but got " + childASTs.length + ".");
      }
      // The production takes no annotations, so only an empty name array passes Arrays.equals.
      final String[] expectedAnnotationNames = new String[] {};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:regex:concrete_syntax:regexEscapedChar expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      final Object esc;
      try {
        // Reifies the child against EscapedChar_t; a failure is rethrown with the production name,
        // the child name, the child count 1 and index 0 attached.
        esc = (Object) Reflection.reify(rules, new BaseTypeRep("silver:regex:concrete_syntax:EscapedChar_t"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:regex:concrete_syntax:regexEscapedChar", "esc", 1, 0, e);
      }
      // The one-argument constructor leaves the origin null and isUniqueInvocation false.
      return new PregexEscapedChar(esc);
    }
    @Override
    public PregexEscapedChar constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // The single child is taken from position 0; the counter is advanced past it and then reset,
      // ending at 0.
      final Object esc = children[counter];
      counter++;
      counter = 0;
      return new PregexEscapedChar(esc);
    }
    @Override
    public String getName() {
      return "silver:regex:concrete_syntax:regexEscapedChar";
    }
    @Override
    public RTTIManager.Nonterminalton<NRegexChar> getNonterminalton() {
      return NRegexChar.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      return "top::RegexChar ::= esc::EscapedChar_t ";
    }
    @Override
    public int getChildCount() {
      return 1;
    }
    @Override
    public int getAnnoCount() {
      return 0;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    @Override
    public String[] getChildTypes() {
      return childTypes;
    }
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  @Override
  public RTTIManager.Prodleton<PregexEscapedChar> getProdleton() {
    return prodleton;
  }
  public static final NodeFactory<NRegexChar> factory = new Factory();
  public static final class Factory extends NodeFactory<NRegexChar> {
    public Factory() {}
    @Override
    public final NRegexChar invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Like constructDirect, only children[0] is used to build the node.
      return new PregexEscapedChar(children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // A one-argument function type applied first to EscapedChar_t and then to RegexChar,
      // describing a constructor from one EscapedChar_t to a RegexChar.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(
      1, new String[0]), new BaseTypeRep("silver:regex:concrete_syntax:EscapedChar_t")), new BaseTypeRep("silver:regex:concrete_syntax:RegexChar"));
    }
    @Override
    public final String toString() {
      return "silver:regex:concrete_syntax:regexEscapedChar";
    }
  }
}
