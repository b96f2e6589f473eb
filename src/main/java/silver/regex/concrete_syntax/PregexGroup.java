/*
 * Builds and evaluates a parenthesized regex item: a node holding a left-paren token, an inner
 * Regex child, and a right-paren token. Children are stored as possibly-unevaluated objects and
 * each getter forces its child once, then caches the result in the field. Static tables shared by
 * every instance hold the attribute definitions; initProductionAttributeDefinitions fills the
 * unparse and ast entries. Unparse wraps the inner Regex's unparse in parentheses, while ast
 * passes the inner Regex's ast straight through. Prodleton rebuilds nodes from ASTs or child
 * arrays, and Factory builds them from child arrays.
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
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PregexGroup extends NRegexItem {



  /**
   * Child index constants used by every switch below: i__G_2 selects the left-paren child (0), i_r
   * the inner Regex (1), i__G_0 the right-paren child (2).
   */
  public static final int i__G_2 = 0;
  public static final int i_r = 1;
  public static final int i__G_0 = 2;

  /**
   * Only slot 1 names a nonterminal type; the two token slots are null.
   */
  public static final String[] childTypes = {null, "silver:regex:concrete_syntax:Regex", null};
  public static final int num_local_attrs = Init.count_local__ON__silver_regex_concrete_syntax_regexGroup;
  public static final String[] occurs_local = new String [num_local_attrs];



  public static final Lazy[] forwardInheritedAttributes = new Lazy[NRegexItem.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NRegexItem.num_syn_attrs];
  /**
   * Per-child inherited-attribute tables indexed like the child constants; only slot 1 gets an
   * array, sized by NRegex's inherited count, so slots 0 and 2 stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  static {childInheritedAttributes[1] = new Lazy[silver.regex.concrete_syntax.NRegex.num_inh_attrs];}
  /**
   * Slot 1 holds one row per NRegex synthesized attribute, each row left null until something
   * assigns it.
   */
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
  static {childTransInheritedAttributes[1] = new Lazy[silver.regex.concrete_syntax.NRegex.num_syn_attrs][];}
  public static final Lazy[][] childTransDecSites = new Lazy[3][];
  static {childTransDecSites[1] = new Lazy[silver.regex.concrete_syntax.NRegex.num_syn_attrs];}

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites= new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes  = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes  = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites  = new Lazy[num_local_attrs][];

  /**
   * One entry per child, all set to -1.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];


  /**
   * All other constructors funnel into this one; children are kept exactly as passed, which may be
   * thunks rather than values.
   */
  public PregexGroup(final NOriginInfo origin, final boolean isUniqueInvocation, final Object  c_lparen, final Object  c_r, final Object  c_rparen) {
    super(isUniqueInvocation);

    child_lparen = c_lparen;
    child_r = c_r;
    child_rparen = c_rparen;

  }

  public PregexGroup(final NOriginInfo origin, final Object  c_lparen, final Object  c_r, final Object  c_rparen) {
  this(origin, false, c_lparen, c_r, c_rparen);

  }

  public PregexGroup(final boolean isUniqueInvocation, final Object  c_lparen, final Object  c_r, final Object  c_rparen) {
  this(null, isUniqueInvocation, c_lparen, c_r, c_rparen);

  }

  public PregexGroup(final Object  c_lparen, final Object  c_r, final Object  c_rparen) {
  this(null, c_lparen, c_r, c_rparen);

  }

  private Object child_lparen;
  /**
   * Util.demand forces a lazy value, and writing the result back means later calls return the
   * cached token without forcing again.
   */
  public final TRegexLParen_t getChild__G_2() {
    final TRegexLParen_t result = (TRegexLParen_t) Util.demand(child_lparen);
    child_lparen = result;
    return result;
  }

  private Object child_r;
  /**
   * Same force-and-cache pattern as the left-paren getter, cast to NRegex; a wrong runtime type
   * fails with ClassCastException here.
   */
  public final NRegex getChild_r() {
    final NRegex result = (NRegex) Util.demand(child_r);
    child_r = result;
    return result;
  }

  private Object child_rparen;
  public final TRegexRParen_t getChild__G_0() {
    final TRegexRParen_t result = (TRegexRParen_t) Util.demand(child_rparen);
    child_rparen = result;
    return result;
  }

  /**
   * Forces the requested child; an index outside 0..2 yields null rather than throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case i__G_2: return getChild__G_2();
      case i_r: return getChild_r();
      case i__G_0: return getChild__G_0();
      default: return null; // Impossible.
    }
  }

  /**
   * Returns the stored field as is, which is the forced value if a getter already ran and the
   * original thunk otherwise.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case i__G_2: return child_lparen;
      case i_r: return child_r;
      case i__G_0: return child_rparen;
      default: return null; // Impossible.
    }
  }

  /**
   * No index has a case, so every child reports no decoration site.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null; // error
    }
  }

  public final int getNumberOfChildren() {
    return 3;
  }

  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  /**
   * Rebuilds an undecorated copy: token fields are reused as stored, while the Regex child is
   * taken in its undecorated form from the decorated context.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new PregexGroup(
      child_lparen,
      context.childUndecoratedLazy(i_r),
      child_rparen
    );
  }

  /**
   * Callers must test this before calling evalForward, which always throws for this production.
   */
  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:regex:concrete_syntax:regexGroup erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(final int key) {
    return forwardInheritedAttributes[key];
  }

  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(int key) {
    return occurs_local[key];
  }

  public String getName() {
    return "silver:regex:concrete_syntax:regexGroup";
  }

  /**
   * Forces each child in order and unifies its runtime type with the expected base type; the first
   * mismatch or error is wrapped in a TraceException naming that child, and success always yields
   * RegexItem.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:regex:concrete_syntax:RegexLParen_t"), Reflection.getType(this.getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:regex:concrete_syntax:regexGroup'", e);
    }
    
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:regex:concrete_syntax:Regex"), Reflection.getType(this.getChild_r()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'r' of production 'silver:regex:concrete_syntax:regexGroup'", e);
    }
    
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:regex:concrete_syntax:RegexRParen_t"), Reflection.getType(this.getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:regex:concrete_syntax:regexGroup'", e);
    }return new BaseTypeRep("silver:regex:concrete_syntax:RegexItem");
  }
  /**
   * Must run before getSynthesized is asked for these two indices, otherwise their slots are still
   * null.
   */
  static void initProductionAttributeDefinitions() {
    // unparse for a group: with an inner unparse of "a|b", the outer append of "(" and the thunk's
    // result gives "(a|b)".
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {final OriginContext originCtx = context.originCtx;
;
        
        // The inner append sits in a Thunk, so the child's unparse and the ")" concatenation are
        // computed only when the outer append demands its second argument.
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("("), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_r, Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_Regex), new StringCatter(")")}, null);
          }
        })}, null);}
    };
    
    // ast has no node for the parentheses; it returns the decorated inner Regex's ast unchanged,
    // so "(a)" and "a" give the same ast.
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexItem] = new Lazy() {
      public final Object eval(final DecoratedNode context) {final OriginContext originCtx = context.originCtx;
;
        
        return context.childDecorated(i_r).synthesized(Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_Regex);}
    };
    
  }
  
  public RTTIManager.Prodleton<PregexGroup> getProdleton() {
    return prodleton;
  }
  public static final RTTIManager.Prodleton<PregexGroup> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PregexGroup> {
    /**
     * Checks run before any child is built: the requested type must unify with RegexItem, there
     * must be exactly 3 child ASTs, and the annotation names must match the expected list.
     */
    public PregexGroup reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Names and ASTs are parallel arrays, so their lengths must agree.
      assert(annotationNames.length == annotationASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:regex:concrete_syntax:RegexItem");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:concrete_syntax:regexGroup AST.");
      }
      if (childASTs.length != 3) {
        throw new SilverError("Production silver:regex:concrete_syntax:regexGroup expected 3 child(ren), but got " + childASTs.length + ".");
      }
      // The expected list is empty, so any annotation at all makes the comparison fail.
      String[] expectedAnnotationNames = new String[] {};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:regex:concrete_syntax:regexGroup expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }Object c_lparen = null;
      {

        try {
          // Each child is reified against its declared type; a failure is rethrown with the
          // production name, child name, child count 3 and position 0, 1 or 2 to locate it.
          c_lparen = Reflection.reify(rules, new BaseTypeRep("silver:regex:concrete_syntax:RegexLParen_t"), childASTs[0]);
        } catch (final SilverException e) {
          throw new ChildReifyTraceException("silver:regex:concrete_syntax:regexGroup", "_G_2", 3, 0, e);
        }
        
      }
      Object c_r = null;
      {

        try {
          c_r = Reflection.reify(rules, new BaseTypeRep("silver:regex:concrete_syntax:Regex"), childASTs[1]);
        } catch (final SilverException e) {
          throw new ChildReifyTraceException("silver:regex:concrete_syntax:regexGroup", "r", 3, 1, e);
        }
        
      }
      Object c_rparen = null;
      {

        try {
          c_rparen = Reflection.reify(rules, new BaseTypeRep("silver:regex:concrete_syntax:RegexRParen_t"), childASTs[2]);
        } catch (final SilverException e) {
          throw new ChildReifyTraceException("silver:regex:concrete_syntax:regexGroup", "_G_0", 3, 2, e);
        }
        
      }
      // Uses the origin-less constructor, so the rebuilt node is not marked as a unique
      // invocation.
      return new PregexGroup(c_lparen, c_r, c_rparen);
    }
    
    /**
     * Reads the first three entries of children in order as lparen, r, rparen; annos is not read,
     * and fewer than three children throws ArrayIndexOutOfBoundsException.
     */
    public PregexGroup constructDirect(final Object[] children, final Object[] annos)
    {int counter = 0;
      Object c_lparen = (Object)(children[counter]);
            counter++;
            Object c_r = (Object)(children[counter]);
            counter++;
            Object c_rparen = (Object)(children[counter]);
            counter++;
counter = 0;
      return new PregexGroup(c_lparen, c_r, c_rparen);
    }
    
    public String getName() {
      return "silver:regex:concrete_syntax:regexGroup";
    }
    public RTTIManager.Nonterminalton<NRegexItem> getNonterminalton() {
      return NRegexItem.nonterminalton;
    }
    public String getTypeUnparse() {
      // Signature text used for display, matching the three children and RegexItem result.
      return "top::RegexItem ::= '(' r::Regex ')' ";
    }
    /**
     * Counts match getNumberOfChildren and the empty annotation list checked in reify.
     */
    public int getChildCount() { return 3; }
    public int getAnnoCount() { return 0; }
    public String[] getOccursInh() { return PregexGroup.occurs_inh; }
    public String[] getChildTypes() { return PregexGroup.childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return PregexGroup.childInheritedAttributes; }
    }
  public static final NodeFactory<NRegexItem> factory = new Factory();
  public static final class Factory extends NodeFactory<NRegexItem> {
    /**
     * Builds from the first three array entries positionally; originCtx and annotations are not
     * used.
     */
    public final NRegexItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PregexGroup(children[0], children[1], children[2]);
    }
    
    public final AppTypeRep getType() {
      // Curried type: the three-argument function type is applied in turn to each child type and
      // finally to the result type RegexItem, innermost application first.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { }),
        new BaseTypeRep("silver:regex:concrete_syntax:RegexLParen_t")),
        new BaseTypeRep("silver:regex:concrete_syntax:Regex")),
        new BaseTypeRep("silver:regex:concrete_syntax:RegexRParen_t")),
        new BaseTypeRep("silver:regex:concrete_syntax:RegexItem"));
    }
    public final String toString() {
      return "silver:regex:concrete_syntax:regexGroup";
    }
  }
  
}
