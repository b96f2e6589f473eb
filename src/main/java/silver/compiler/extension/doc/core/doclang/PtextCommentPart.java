/*
 * Defines the tree node for one text piece of a documentation comment, holding a single
 * comment-content token. It also has a runtime-type object for rebuilding the node from an AST and
 * a factory for building it from arrays. The token is kept lazily, then forced and cached by
 * getChild_part, and getType checks it against the token type. Its one attribute definition, body,
 * yields the token's lexeme unchanged. That definition lives in a static table shared by all
 * instances and stays empty until initProductionAttributeDefinitions runs.
 */
package silver.compiler.extension.doc.core.doclang;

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

/**
 * This prod represents that part of a comment which represents a single text content.
 */
public final class PtextCommentPart extends NDclCommentPart {

  // Child indices
  public static final int i_part = 0;

  // Default child types
  public static final String[] childTypes = {null};

  // Attribute declarations
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_textCommentPart;
  /**
   * These static tables are shared by every instance. Local ones are sized by the generated local
   * count, and the forward and synthesized ones by num_inh_attrs and num_syn_attrs, which this
   * class uses without declaring.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * The outer length 1 covers the single child index i_part, and the inner arrays stay null here.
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
  public static final int[] childInhContextTypeVars = {
    -1 /* top.part */
  };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  // Child values
  private Object part;

  /**
   * Stores the child as given, possibly still a thunk, and hands the uniqueness flag and location
   * to the superclass.
   */
  public PtextCommentPart(final NOriginInfo __origin, final boolean __unique, final Object part, final Object __location) {
    super(__unique, __location);
    this.part = part;
  }

  public PtextCommentPart(final NOriginInfo __origin, final Object part, final Object __location) {
    this(__origin, false, part, __location);
  }

  public PtextCommentPart(final boolean __unique, final Object part, final Object __location) {
    this(null, __unique, part, __location);
  }

  /**
   * Chains through the other constructors with a null origin and a false uniqueness flag.
   */
  public PtextCommentPart(final Object part, final Object __location) {
    this(null, part, __location);
  }

  /**
   * Forces the stored child, casts it to the comment-content token and caches it in the field, so
   * later calls skip evaluation. A value of another type fails the cast with ClassCastException.
   */
  public final TCommentContent_t getChild_part() {
    final TCommentContent_t result = (TCommentContent_t) Util.demand(this.part);
    this.part = result;
    return result;
  }

  /**
   * Only index 0 exists; other indices return null.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0:
        return getChild_part();
      default:
        return null;
    }
  }

  /**
   * Returns the raw stored value, which stays unevaluated until getChild_part has forced it.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        return part;
      default:
        return null;
    }
  }

  /**
   * No child has a declaration site, so every index gives null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  /**
   * Each lookup indexes a shared static array directly, so an invalid key throws
   * ArrayIndexOutOfBoundsException.
   */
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

  /**
   * This production does not forward, so the node is its own undecorated form.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return this;
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  /**
   * Since hasForward is false, this is not expected to run; it raises an internal error rather
   * than returning a node.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:doc:core:doclang:textCommentPart erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(int key) {
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(int key) {
    return localDecSites[key];
  }

  @Override
  public boolean getLocalIsForward(int key) {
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
  public String getName() {
    return "silver:compiler:extension:doc:core:doclang:textCommentPart";
  }

  /**
   * Forces the child and unifies its runtime type with the comment-content token type before
   * returning DclCommentPart. A failed unification is an internal error, and Silver exceptions are
   * wrapped with the child's name.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:CommentContent_t"), Reflection.getType(getChild_part()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException(
          "While constructing type of child 'part' of production 'silver:compiler:extension:doc:core:doclang:textCommentPart'",
          e
      );
    }
    return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart");
  }

  /**
   * Installs body into the shared synthesized table; until this runs that slot is null.
   */
  static void initProductionAttributeDefinitions() {
    // Definition for syn: body when forwarding is irrelevant
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The body is the raw lexeme with nothing trimmed, unlike string config values.
        return ((TCommentContent_t) context.childAsIs(i_part)).lexeme;
      }
    };
  }

  // Prodleton
  public static final RTTIManager.Prodleton<PtextCommentPart> prodleton = new PtextCommentPart.Prodleton();

  /**
   * Runtime-type handle for rebuilding this production from a reflected AST or from plain arrays.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PtextCommentPart> {

    @Override
    public PtextCommentPart reify(final NAST origAST, final ConsCell rules, final TypeRep resultType,
      final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {

      // Names and ASTs pair up by position, so their lengths must agree.
      assert annotationNames.length == annotationASTs.length;

      // Location is the sole expected annotation, so it is read from position 0.
      final int locationIndex = 0;

      // Check the result type
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart");
      // The requested type must unify with DclCommentPart, or this production cannot supply it.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError(
          "reify is constructing " + resultType.toString() + ", but found " + givenType.toString()
            + " production silver:compiler:extension:doc:core:doclang:textCommentPart AST."
        );
      }

      // Check the number of children and the annotation names
      if (childASTs.length != 1) {
        throw new SilverError(
          "Production silver:compiler:extension:doc:core:doclang:textCommentPart expected 1 child(ren), but got " + childASTs.length + "."
        );
      }
      final String[] expectedAnnotationNames = {
        "silver:core:location"
      };
      // Requires exactly the single location name; an absent or extra annotation is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError(
          "Production silver:compiler:extension:doc:core:doclang:textCommentPart expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."
        );
      }

      // Initialize the variables we are given, set the rest to null
      Object part = null;
      Object __location = null;

      // Reify part (child) of type CommentContent_t
      try {
        // Reifies the child as a comment-content token with the caller's rules; failures are
        // rethrown as a trace naming child part.
        part = Reflection.reify(rules,
            new BaseTypeRep("silver:compiler:extension:doc:core:doclang:CommentContent_t")
            , childASTs[i_part]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException(
          "silver:compiler:extension:doc:core:doclang:textCommentPart",
          "part",
          1,
          i_part,
          e
        );
      }

      // Reify __location (annotation named silver:core:location) of type silver:core:Location
      try {
        // Reifies the location from its fixed position, reporting failures under the annotation
        // name.
        __location = Reflection.reify(rules,
            new BaseTypeRep("silver:core:Location"),
            annotationASTs[locationIndex]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException(
          "silver:compiler:extension:doc:core:doclang:textCommentPart",
          "silver:core:location",
          e
        );
      }

      // Create the resultant node
      return new PtextCommentPart(
        part,
        __location
      );
    }

    /**
     * Reads children[0] and annos[0] by position with no checks and passes the child on unforced.
     */
    @Override
    public PtextCommentPart constructDirect(final Object[] children, final Object[] annos) {
      int counter;

      // Unpack 'children' into appropriate variables
      counter = 0;
      final Object part = children[counter];
      counter++;

      // Unpack 'annos' into appropriate variables
      counter = 0;
      final Object __location = annos[counter];
      counter++;

      return new PtextCommentPart(
        part,
        __location
      );
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:doc:core:doclang:textCommentPart";
    }

    @Override
    public RTTIManager.Nonterminalton<NDclCommentPart> getNonterminalton() {
      return NDclCommentPart.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::DclCommentPart ::= part::CommentContent_t ";
    }

    @Override
    public int getChildCount() {
      return 1;
    }

    @Override
    public int getAnnoCount() {
      return 1;
    }

    /**
     * Returns occurs_inh, which is read here but not declared in this class.
     */
    public String[] getOccursInh() {
      return PtextCommentPart.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return PtextCommentPart.childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PtextCommentPart.childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<PtextCommentPart> getProdleton() {
    return PtextCommentPart.prodleton;
  }

  // Factory
  public static final NodeFactory<NDclCommentPart> factory = new Factory();

  public static final class Factory extends NodeFactory<NDclCommentPart> {

    /**
     * Uses index i_part for the child and the first annotation slot for the location.
     */
    @Override
    public final NDclCommentPart invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PtextCommentPart(children[i_part], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried type: a one-parameter function with a named location parameter, applied to the
      // content token type, then Location, yielding DclCommentPart.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {
          "location"
        }), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:CommentContent_t")), new BaseTypeRep("silver:core:Location")),
          new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:doc:core:doclang:textCommentPart";
    }
  }

}
