/*
 * Defines the pattern-matching node for a quoted `AST { ... }` pattern, holding four children
 * (keyword, opening brace, an AST_c tree, closing brace) plus a location annotation. Children are
 * stored lazily and forced on first typed access. The node has no matching logic of its own:
 * evalForward decorates the AST child and either forwards to an error pattern or passes the
 * reflected AST value to translatePattern to build the real pattern. Per-production attribute
 * equations live in static tables indexed by attribute id and shared by every instance;
 * initProductionAttributeDefinitions fills the unparse entry. Prodleton rebuilds the node from
 * reflected ASTs and Factory from plain argument arrays, both using the same child order.
 */
package silver.compiler.extension.astconstruction;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.metatranslation.PtranslatePattern;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;
import silver.reflect.concretesyntax.NAST_c;
import silver.reflect.util.Preflect;

/**
 * Nodes of this production are meant to be decorated and then forwarded; most attribute lookups
 * end up on the pattern that evalForward builds.
 */
public final class PquoteASTPattern extends NPattern {
  /**
   * Child positions used by getChild, getChildLazy and the decorated-node accessors; the generated
   * names count down, so _G_3 is position 0 (the keyword) and _G_0 is position 3 (the closing
   * brace).
   */
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i_ast = 2;
  public static final int i__G_0 = 3;
  /**
   * Only position 2 names a nonterminal type; the three terminal positions hold null.
   */
  public static final String[] childTypes = new String[] { null, null, "silver:reflect:concretesyntax:AST_c", null };

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_astconstruction_quoteASTPattern;
  public static final String[] occurs_local = new String[PquoteASTPattern.num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NPattern.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NPattern.num_syn_attrs];
  /**
   * Arrays with one slot per child position; the static block below allocates inner tables only
   * for position 2, the AST_c child, so the other slots stay null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[4][][];

  public static final common.Lazy[][] childTransDecSites = new common.Lazy[4][];
  static {
    childInheritedAttributes[2] = new common.Lazy[NAST_c.num_inh_attrs];
    
    // The translation-attribute tables for the AST_c child have one row per synthesized attribute
    // of AST_c, so they are sized by its synthesized count rather than its inherited count.
    childTransInheritedAttributes[2] = new common.Lazy[NAST_c.num_syn_attrs][];
    
    childTransDecSites[2] = new common.Lazy[NAST_c.num_syn_attrs];
    
  }

  public static final common.Lazy[] localAttributes = new common.Lazy[PquoteASTPattern.num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[PquoteASTPattern.num_local_attrs];
  public static final boolean[] localIsForward = new boolean[PquoteASTPattern.num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PquoteASTPattern.num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[PquoteASTPattern.num_local_attrs][][];

  public static final common.Lazy[][] localTransDecSites = new common.Lazy[PquoteASTPattern.num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[PquoteASTPattern.num_local_attrs];

  /**
   * Each child field holds either a pending thunk or, after its typed getter has run once, the
   * forced value.
   */
  private Object astKeyword;
  private Object openCurly;
  private Object ast;
  private Object closeCurly;

  /**
   * The origin argument is accepted for signature compatibility but this constructor does not
   * store it; only the uniqueness flag and location reach the superclass.
   */
  public PquoteASTPattern(final NOriginInfo origin, final boolean isUniqueInvocation, Object astKeyword, Object openCurly, Object ast, Object closeCurly, Object location) {
    super(isUniqueInvocation, location);
  
    this.astKeyword = astKeyword;
    this.openCurly = openCurly;
    this.ast = ast;
    this.closeCurly = closeCurly;
  }

  /**
   * Convenience constructor for a non-unique invocation.
   */
  public PquoteASTPattern(final NOriginInfo origin, Object astKeyword, Object openCurly, Object ast, Object closeCurly, Object location) {
    this(origin, false, astKeyword, openCurly, ast, closeCurly, location);
  }

  /**
   * Convenience constructor without an origin.
   * Also allows passing a boolean for unique decorated nodes.
   */
  public PquoteASTPattern(final boolean isUniqueInvocation, Object astKeyword, Object openCurly, Object ast, Object closeCurly, Object location) {
    this(null, isUniqueInvocation, astKeyword, openCurly, ast, closeCurly, location);
  }

  /**
   * Convenience constructor without an origin.
   */
  public PquoteASTPattern(Object astKeyword, Object openCurly, Object ast, Object closeCurly, Object location) {
    this(null, astKeyword, openCurly, ast, closeCurly, location);
  }

// How to access children (typed)
  public final TAST_t getChild__G_3() {
    // demand forces a pending thunk and the result is written back into the field, so later calls
    // skip re-evaluation; the cast throws ClassCastException if the forced value has a different
    // type.
    final TAST_t result = (TAST_t)(astKeyword = common.Util.demand(astKeyword));
    return result;
  }
  public final TLCurly_t getChild__G_2() {
    final TLCurly_t result = (TLCurly_t)(openCurly = common.Util.demand(openCurly));
    return result;
  }
  public final NAST_c getChild_ast() {
    final NAST_c result = (NAST_c)(ast = common.Util.demand(ast));
    return result;
  }
  public final TRCurly_t getChild__G_0() {
    final TRCurly_t result = (TRCurly_t)(closeCurly = common.Util.demand(closeCurly));
    return result;
  }
  /**
   * An index outside 0 to 3 falls through the switch and yields null instead of throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild__G_3();
      case 1: return getChild__G_2();
      case 2: return getChild_ast();
      case 3: return getChild__G_0();
    }
    return null;
  }
  /**
   * Returns the stored object as is, so a child that has not been forced is handed out still
   * pending.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return astKeyword;
      case 1: return openCurly;
      case 2: return ast;
      case 3: return closeCurly;
    }
    return null;
  }
  /**
   * No child has a decoration site here, so every index takes the default branch and yields null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 4;
  }
  /**
   * Reads the static table shared by all instances of this production; the index is a synthesized
   * attribute id of Pattern.
   */
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }  
  
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  public common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  public common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  /**
   * Rebuilds the node with the AST child replaced by its undecorated form from the context; the
   * other three children and the location are reused unchanged, and the new node is built without
   * an origin and as a non-unique invocation.
   */
  public Node evalUndecorate(final DecoratedNode context) {
        return new PquoteASTPattern(astKeyword, openCurly,  (Object)context.childUndecoratedLazy(i_ast), closeCurly, anno_silver_core_location);
  }  
  /**
   * Returning true makes the runtime answer any attribute this production does not define from the
   * node produced by evalForward.
   */
  public boolean hasForward() {
    return true;
  } 
  /**
   * Computes the errors attribute of the decorated AST child eagerly; only the translation path
   * below is deferred, through two thunks that translatePattern forces when it needs them.
   */
  public Node evalForward(final DecoratedNode context) {
    // An AST that reports errors (a terminal's location that is not a Location, a qualified
    // pattern variable) has no value to translate: the forward is an error pattern with them.
    final common.ConsCell errors = (common.ConsCell) context.childDecorated(i_ast).synthesized(silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
    if (!errors.nil()) {
      // The location is read from the annotation of the undecorated term that the context
      // decorates, not from the stored location field.
      return new silver.compiler.extension.patternmatching.PerrorPattern(errors, ((Alocation)common.Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(),null), context))).getAnno_silver_core_location());
    }
    // The catch blocks in both thunks rethrow the SilverException unchanged; they add no handling.
    return (PtranslatePattern.invoke(new common.OriginContext(context.getNode(),null), new common.Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
      try
      {return ((Alocation)common.Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(),null), context))).getAnno_silver_core_location();
      }
      catch(SilverException e)
      
      { 
        throw e;
      }
      
    }}), new common.Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
      try
      {return (Preflect.invoke(new common.OriginContext(context.getNode(),null), context.childDecoratedSynthesizedLazy(i_ast, silver.reflect.concretesyntax.Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c)));
      }
      catch(SilverException e)
      
      { 
        throw e;
      }
      
    }})));
  } 
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }  
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() { return "silver:compiler:extension:astconstruction:quoteASTPattern"; }

  /**
   * Forcing every child, it checks that each unifies with its declared type; a failed unification,
   * or any SilverException while checking, is wrapped in a TraceException that names the child,
   * and on success the result is always the base type Pattern.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:astconstruction:AST_t"), Reflection.getType(getChild__G_3()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:astconstruction:quoteASTPattern'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:astconstruction:quoteASTPattern'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:AST_c"), Reflection.getType(getChild_ast()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ast' of production 'silver:compiler:extension:astconstruction:quoteASTPattern'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:astconstruction:quoteASTPattern'", e);
    }
    
    return (new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
  }
  static void initProductionAttributeDefinitions() {
    // Unparses as "AST {" plus the AST child's unparse plus "}", with no added spaces; a child
    // unparsing to "x" gives "AST {x}".
    synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern] = new common.Lazy() { public Object eval(final DecoratedNode context) {
       common.OriginContext originCtx = context.originCtx;
       try
       {return (new common.StringCatter(new common.StringCatter("AST {"), new common.StringCatter(((common.StringCatter)((DecoratedNode)context.childDecorated(i_ast)).synthesized(silver.reflect.concretesyntax.Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c)), new common.StringCatter("}"))));
       }
       catch(SilverException e)
       
       { 
         throw e;
       }
       
    }};
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PquoteASTPattern> {
    /**
     * Rejects input before building anything: the requested type must unify with Pattern, there
     * must be exactly four child ASTs and the annotation names must be exactly the location
     * annotation; with three child ASTs it throws "expected 4 child(ren), but got 3.".
     */
    public PquoteASTPattern reify(NAST origAST, common.ConsCell rules, common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only when the JVM has assertions enabled; otherwise mismatched array
      // lengths pass through.
      assert annotationNames.length == annotationASTs.length;
      int locationIndex = 0;
      
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:astconstruction:quoteASTPattern AST.");
      }
      if (childASTs.length != 4) {
        throw new SilverError("Production silver:compiler:extension:astconstruction:quoteASTPattern expected 4 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
      // Arrays.equals needs the same length and order, so an empty names array or any extra
      // annotation is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:astconstruction:quoteASTPattern expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") +".");
      }
      Object astKeyword = null; try {
      // Each child is reified against its declared type; a failure is wrapped with the production
      // name, the child's name, the child count 4 and its position.
      astKeyword = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:astconstruction:AST_t"), childASTs[0]);
      } catch (SilverException e) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:astconstruction:quoteASTPattern", "_G_3", 4, 0, e);}
      Object openCurly = null; try {
      openCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]);
      } catch (SilverException e) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:astconstruction:quoteASTPattern", "_G_2", 4, 1, e);}
      Object ast = null; try {
      ast = Reflection.reify(rules, new BaseTypeRep("silver:reflect:concretesyntax:AST_c"), childASTs[2]);
      } catch (SilverException e) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:astconstruction:quoteASTPattern", "ast", 4, 2, e);}
      Object closeCurly = null; try {
      closeCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3]);
      } catch (SilverException e) {throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:astconstruction:quoteASTPattern", "_G_0", 4, 3, e);}
      Object location = null; try {
      // Index 0 pairs with the single annotation name verified above.
      location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:astconstruction:quoteASTPattern", "silver:core:location", e);}
      return new PquoteASTPattern(astKeyword, openCurly, ast, closeCurly, location);
    }
    /**
     * Reads children strictly in position order and then resets the counter for the annotations;
     * the array lengths are not checked, so arrays shorter than 4 children or 1 annotation throw
     * ArrayIndexOutOfBoundsException.
     */
    public PquoteASTPattern constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object astKeyword = children[counter++];
      final Object openCurly = children[counter++];
      final Object ast = children[counter++];
      final Object closeCurly = children[counter++];
  
      counter = 0;
      final Object location = annos[counter++];
    
      return new PquoteASTPattern(astKeyword, openCurly, ast, closeCurly, location);
    }
    public String getName() { return "silver:compiler:extension:astconstruction:quoteASTPattern"; }
  
    public final RTTIManager.Nonterminalton<NPattern> getNonterminalton() {
      return NPattern.nonterminalton;
    }
    public final String getTypeUnparse() {
      // Human-readable signature of the production, listing the terminals and the named AST_c
      // child in position order.
      return "top::Pattern ::= 'AST' '{' ast::AST_c '}' ";
    }
  
    public int getChildCount() {
      return 4;
    }
    public int getAnnoCount() {
      return 1;
    }

public String[] getOccursInh() {
  return occurs_inh;
}
    public final String[] getChildTypes() { return childTypes; }

    
     public final common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}

  public RTTIManager.Prodleton<PquoteASTPattern> getProdleton() { return prodleton; }

  /**
   * One Prodleton instance serves every node of this production; getProdleton returns it.
   */
  public static final RTTIManager.Prodleton<PquoteASTPattern> prodleton = new Prodleton();

  public static final NodeFactory<NPattern> factory = new Factory();
  public static final class Factory extends NodeFactory<NPattern> {
    /**
     * The origin context is ignored; children are taken in the same position order as the fields,
     * and annotations[0] is the location.
     */
    public final NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PquoteASTPattern(children[0], children[1], children[2], children[3], annotations[0]);
    }
    public final AppTypeRep getType() {
      // Builds the production's curried type by applying a function constructor, given the child
      // count 4 and the annotation name "location", to each argument type in turn: the four child
      // types, then Location, then finally the Pattern result, one AppTypeRep per step.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] { "location" }), new BaseTypeRep("silver:compiler:extension:astconstruction:AST_t")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:reflect:concretesyntax:AST_c")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
    }
    public final String toString() { return "silver:compiler:extension:astconstruction:quoteASTPattern"; }
  }

}
