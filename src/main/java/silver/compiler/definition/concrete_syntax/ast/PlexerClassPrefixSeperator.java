/*
 * Models one kind of lexer-class modifier node whose single String child, the separator, is kept
 * as a possibly unevaluated value until first read through getChild_sep. All attribute behaviour
 * lives in static tables shared by every instance. initProductionAttributeDefinitions fills those
 * tables: errors start as an empty list, and the prefix-separator attribute is the child wrapped
 * in a just. The Prodleton rebuilds nodes from reflected ASTs after checking the result type, the
 * child count and the annotation names. Factory and constructDirect build nodes straight from
 * positional arrays, and the node never forwards.
 */
package silver.compiler.definition.concrete_syntax.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pjust;

public final class PlexerClassPrefixSeperator extends NSyntaxLexerClassModifier {

/**
 * Position of the separator child; getChild, getChildLazy and the childAsIsLazy(0) call in the
 * attribute definitions all use this same slot 0.
 */
public static final int i_sep = 0;
public static final String[] childTypes = { null };
/**
 * Every local-attribute table below is sized from this count, so they all share one index space.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassPrefixSeperator;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * The forward and synthesized tables are indexed by the attribute ids of the parent nonterminal
 * and shared by all instances; slots stay null until initProductionAttributeDefinitions or other
 * setup code fills them.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NSyntaxLexerClassModifier.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NSyntaxLexerClassModifier.num_syn_attrs];
/**
 * One row per child; with a single child each of these arrays has exactly one slot.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * Entry -1 for child 0, the only child.
 */
public static final int[] childInhContextTypeVars = { -1 };
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either a pending computation or the already forced StringCatter; getChild_sep overwrites
   * it with the forced value.
   */
  private Object child_sep;

/**
 * Main constructor: the annotations go to the superclass and only the separator is stored here;
 * the overloads below funnel into it.
 */
public PlexerClassPrefixSeperator(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_sep, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) {
  super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
  this.child_sep = c_sep;
}
/**
 * Overloads default isUniqueInvocation to false and origin to null.
 */
public PlexerClassPrefixSeperator(final NOriginInfo origin, final Object c_sep, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location)  {
  this(origin, false, c_sep, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
}
public PlexerClassPrefixSeperator(final boolean isUniqueInvocation, final Object c_sep, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location)  {
  this(null, isUniqueInvocation, c_sep, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
}
public PlexerClassPrefixSeperator(final Object c_sep, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location)  {
  this(null, c_sep, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
}

  /**
   * Util.demand evaluates the stored value, and writing the result back means later calls skip
   * evaluation; a value that is not a StringCatter fails here with a ClassCastException.
   */
  public final StringCatter getChild_sep() {
    final StringCatter result = (StringCatter) Util.demand(child_sep);
    child_sep = result;
    return result;
  }

  /**
   * Only index 0 exists; any other index yields null instead of throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
    case 0: return getChild_sep();
    default: return null;
    }
  }

  /**
   * Returns the stored value unforced, so callers can pass the child on without evaluating it.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return child_sep;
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

@Override
public final int getNumberOfChildren() {
  return 1;
}

@Override
public Lazy getSynthesized(final int index) {
  // Returns null for an attribute id whose slot was never filled.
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

@Override
public Node evalUndecorate(final DecoratedNode context) {
  // Without forwarding, undecorating needs no rebuilding and yields this same node.
  return this;
}

@Override
public boolean hasForward() {
  return false;
}

@Override
public Node evalForward(final DecoratedNode context) {
  // Reached only if a caller asks for a forward despite hasForward returning false.
  throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:lexerClassPrefixSeperator erroneously claimed to forward");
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
public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}

@Override
public final String getNameOfLocalAttr(final int index) {
  return occurs_local[index];
}

  @Override
  public String getName() { return "silver:compiler:definition:concrete_syntax:ast:lexerClassPrefixSeperator"; }

  @Override
  public final TypeRep getType() {
    try {
      // Forces the child and checks that its runtime type unifies with String; either failure is
      // rewrapped in a TraceException that names child 'sep'.
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_sep()))) throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'sep' of production 'silver:compiler:definition:concrete_syntax:ast:lexerClassPrefixSeperator'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier");
  }

  /**
   * Must run before any decorated node demands cstErrors or prefixSeperator. The null checks keep
   * an existing CollectionAttribute when called twice, but setBase runs every time, so each call
   * replaces that attribute's base value.
   */
  static void initProductionAttributeDefinitions() {
    if (synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = new CAcstErrors(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx; 
                  // Base of the errors collection is the empty list, so this node adds no errors
                  // of its own and only contributions from elsewhere can appear.
                  return ConsCell.nil;
                }});
    if (synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = new CAprefixSeperator(Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_prefixSeperator__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx; 
                  // Wraps child 0 as-is without forcing it, so a node built with separator "::"
                  // yields just("::") and evaluates the string only when the maybe is inspected.
                  return new Pjust(false, context.childAsIsLazy((int)(0)));
                }});
  }
  

  /**
   * Single shared instance used for reflective construction of this production.
   */
  public static final RTTIManager.Prodleton<PlexerClassPrefixSeperator> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PlexerClassPrefixSeperator> {

    @Override
    public PlexerClassPrefixSeperator reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs,
        final String[] annotationNames, final NAST[] annotationASTs) {
      // The names and AST arrays are parallel, so matching lengths are a precondition.
      assert annotationNames.length == annotationASTs.length;
      final int ia_silver_compiler_definition_env_sourceGrammar = 0;
      final int ia_silver_core_location = 1;
      // Ensure that the node is actually constructing a class that has production 'silver:compiler:definition:concrete_syntax:ast:lexerClassPrefixSeperator' as a subtype
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier");
      // Rejects a request for an unrelated result type before any child is reified.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:lexerClassPrefixSeperator AST.");
      }
      // For example, two child ASTs produce "expected 1 child(ren), but got 2." and nothing is
      // built.
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:lexerClassPrefixSeperator expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = { "silver:compiler:definition:env:sourceGrammar", "silver:core:location" };
      // Arrays.equals compares in order, so the annotations must be exactly sourceGrammar then
      // location; the reversed order is rejected just like a missing one.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:concrete_syntax:ast:lexerClassPrefixSeperator expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      // Construct all children and annotations
      Object c_sep = null;
      Object a_silver_compiler_definition_env_sourceGrammar = null;
      Object a_silver_core_location = null;
 // The single child is reified at type String; a failure is reported with the production name, the
 // child name and its position.
 try { c_sep = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);  a_silver_compiler_definition_env_sourceGrammar = null; } catch (final SilverException e) {
          throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:lexerClassPrefixSeperator", "sep", 1, 0, e);
        }
try { 
        // Annotation 0 is reified as a String.
        a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);  
        a_silver_core_location = null;
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:ast:lexerClassPrefixSeperator", "silver:compiler:definition:env:sourceGrammar", e);
      }
try { 
        // Annotation 1 is reified as a Location; the three-argument constructor then builds the
        // node.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);  
        } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:ast:lexerClassPrefixSeperator", "silver:core:location", e);
      }
      return new PlexerClassPrefixSeperator(c_sep, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
    }

    @Override
    public PlexerClassPrefixSeperator constructDirect(final Object[] children, final Object[] annos) {
      // Read all children and annotations
      int counter = 0;
      // Children and annotations are read positionally: children[0] is the separator, then the
      // counter restarts at 0 for the annotation array, giving annos[0] as sourceGrammar and
      // annos[1] as location. Shorter arrays throw ArrayIndexOutOfBoundsException.
      final Object c_sep = children[counter];
      counter += 1;
      counter = 0;
      final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
      counter += 1;
      final Object a_silver_core_location = annos[counter];
      counter += 1;
      // Create node
      return new PlexerClassPrefixSeperator(c_sep, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
    }

    @Override
    public String getName() { return "silver:compiler:definition:concrete_syntax:ast:lexerClassPrefixSeperator"; }

    @Override
    public RTTIManager.Nonterminalton<NSyntaxLexerClassModifier> getNonterminalton () { return NSyntaxLexerClassModifier.nonterminalton; }

    /**
     * Textual signature: one String child named sep producing SyntaxLexerClassModifier.
     */
    @Override
    public String getTypeUnparse() { return "top::SyntaxLexerClassModifier ::= sep::String "; }

    @Override
    public int getChildCount () { return 1; }

    /**
     * These counts agree with the checks in reify: one child and two annotations.
     */
    @Override
    public int getAnnoCount () { return 2; }

    public String[] getOccursInh() { return occurs_inh; }

    @Override
    public String[] getChildTypes() { return childTypes; }

    @Override
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  @Override
  public RTTIManager.Prodleton<PlexerClassPrefixSeperator> getProdleton () { return prodleton; }

  

  /**
   * Shared factory that builds nodes from positional arguments.
   */
  public static final NodeFactory<NSyntaxLexerClassModifier> factory = new Factory();

  public static final class Factory extends NodeFactory<NSyntaxLexerClassModifier> {
    @Override
    public final NSyntaxLexerClassModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Same positional layout as constructDirect: children[0] is the separator, and
      // annotations[0] and annotations[1] are sourceGrammar and location.
      return new PlexerClassPrefixSeperator(children[0], annotations[0], annotations[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // Builds the function type from the inside out: a function with one positional parameter and
      // the named annotations sourceGrammar and location is applied in turn to String, the child,
      // then String and Location, the annotations in name order, and finally the
      // SyntaxLexerClassModifier result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep((int)(1), new String[] { "sourceGrammar", "location" }), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:ast:lexerClassPrefixSeperator";
    }
  }
}
