/*
 * Represents one documentation-comment part written as '@file' '[' path ']' as a tree node with
 * four children and a location annotation. Its equation for body turns the path lexeme into
 * bracketed link text. Constructors keep each child exactly as passed, and the typed getters force
 * the child and cache the result in its field. Static tables indexed by attribute number hold
 * equations shared by every instance; initProductionAttributeDefinitions fills them. The nested
 * Prodleton rebuilds instances from reflected ASTs or plain arrays, and Factory builds them from
 * positional argument arrays.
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

@SuppressWarnings("all")
public final class PfileLinkCommentPart extends NDclCommentPart {
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i_path = 2;
  public static final int i__G_0 = 3;
  /**
   * There is one entry per child, four in all, and every entry is null.
   */
  public static final String[] childTypes = { null, null, null, null };
  /**
   * This count sizes every per-local-attribute table below, so each table index must be below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_fileLinkCommentPart;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Both tables are sized by the nonterminal's attribute counts and indexed by global attribute
   * number. A slot left null means this production defines no equation for that attribute.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NDclCommentPart.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NDclCommentPart.num_syn_attrs];
  /**
   * The outer arrays have one row per child, four in all. Rows stay null unless something assigns
   * them, and the getters below return them unchanged.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
  public static final Lazy[][] childTransDecSites = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * Every child gets -1, one entry for each of the four children.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The uniqueness flag and the location go to the superclass. Children are stored as given and
   * may be deferred values that the typed getters force later.
   */
  public PfileLinkCommentPart(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fileLink, final Object c_openBracket, final Object c_path, final Object c_closeBracket, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.fileLink = c_fileLink;
    this.openBracket = c_openBracket;
    this.path = c_path;
    this.closeBracket = c_closeBracket;
  }

  /**
   * This constructor defaults isUniqueInvocation to false.
   */
  public PfileLinkCommentPart(final NOriginInfo origin, final Object c_fileLink, final Object c_openBracket, final Object c_path, final Object c_closeBracket, final Object a_silver_core_location) {
    this(origin, false, c_fileLink, c_openBracket, c_path, c_closeBracket, a_silver_core_location);
  }

  /**
   * This constructor passes a null origin.
   */
  public PfileLinkCommentPart(final boolean isUniqueInvocation, final Object c_fileLink, final Object c_openBracket, final Object c_path, final Object c_closeBracket, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_fileLink, c_openBracket, c_path, c_closeBracket, a_silver_core_location);
  }

  /**
   * This constructor uses both defaults: a null origin and isUniqueInvocation false. Reify,
   * constructDirect and Factory all build nodes through it.
   */
  public PfileLinkCommentPart(final Object c_fileLink, final Object c_openBracket, final Object c_path, final Object c_closeBracket, final Object a_silver_core_location) {
    this(null, c_fileLink, c_openBracket, c_path, c_closeBracket, a_silver_core_location);
  }

  private Object fileLink;
  /**
   * The stored object passes through Util.demand and the result is written back, so later calls
   * reuse the cast value. A child of another class makes the cast throw ClassCastException.
   */
  public final TFileLink_t getChild__G_3() {
    TFileLink_t result = (TFileLink_t) Util.demand(fileLink);
    fileLink = result;
    return result;
  }

  private Object openBracket;
  public final TOpenBracket_t getChild__G_2() {
    TOpenBracket_t result = (TOpenBracket_t) Util.demand(openBracket);
    openBracket = result;
    return result;
  }

  private Object path;
  public final TPath_t getChild_path() {
    TPath_t result = (TPath_t) Util.demand(path);
    path = result;
    return result;
  }

  private Object closeBracket;
  public final TCloseBracket_t getChild__G_0() {
    TCloseBracket_t result = (TCloseBracket_t) Util.demand(closeBracket);
    closeBracket = result;
    return result;
  }

  /**
   * Positions 0 to 3 return the forced child through the typed getters. Any other index returns
   * null instead of throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch(index) {
      case 0:
        return getChild__G_3();
      case 1:
        return getChild__G_2();
      case 2:
        return getChild_path();
      case 3:
        return getChild__G_0();
      default:
        return null;
    }
  }

  /**
   * Unlike getChild, this returns the raw field without forcing it. Its value depends on whether a
   * typed getter has already replaced the field.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0:
        return fileLink;
      case 1:
        return openBracket;
      case 2:
        return path;
      case 3:
        return closeBracket;
      default:
        return null;
    }
  }

  /**
   * No child has a decoration site, so every index returns null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 4;
  }
  /**
   * A null result means no equation was registered for that index. An index outside the table
   * throws ArrayIndexOutOfBoundsException.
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
   * The node keeps no decoration state of its own, so it is its own undecorated form.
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
   * Because hasForward returns false, callers should never reach this. Reaching it raises an
   * internal error.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:doc:core:doclang:fileLinkCommentPart erroneously claimed to forward");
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
  public String getName() {
    return "silver:compiler:extension:doc:core:doclang:fileLinkCommentPart";
  }

  /**
   * Each child is forced in position order and its runtime type is unified with the expected
   * terminal type. A failed unification, or any SilverException during it, is rethrown as a
   * TraceException that names the child. The result type is fixed, whatever the children are.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:FileLink_t"), Reflection.getType(getChild__G_3())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:doc:core:doclang:fileLinkCommentPart'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:OpenBracket_t"), Reflection.getType(getChild__G_2())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:doc:core:doclang:fileLinkCommentPart'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Path_t"), Reflection.getType(getChild_path())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'path' of production 'silver:compiler:extension:doc:core:doclang:fileLinkCommentPart'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:CloseBracket_t"), Reflection.getType(getChild__G_0())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:doc:core:doclang:fileLinkCommentPart'", e);
    }
    return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart");
  }

  /**
   * This must run before body is demanded on any instance; otherwise the slot is still null. Only
   * the body slot is assigned here.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The path child is read twice through childAsIs and cast to TPath_t. The result is "[",
        // the lexeme, a fixed middle text, the lexeme again, then ")". For example, lexeme x.sv
        // gives "[x.sv" followed by the middle text, x.sv again, and ")".
        return new StringCatter(new StringCatter("["), new StringCatter(((TPath_t) context.childAsIs(i_path)).lexeme, new StringCatter(new StringCatter("](github -> "), new StringCatter(((TPath_t) context.childAsIs(i_path)).lexeme, new StringCatter(")")))));
      }
    };
  }

  /**
   * A single shared instance serves every node of this production.
   */
  public static final RTTIManager.Prodleton<PfileLinkCommentPart> prodleton = new Prodleton();

  public static final class Prodleton extends common.RTTIManager.Prodleton<PfileLinkCommentPart> {
    @Override
    public PfileLinkCommentPart reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      int ia_silver_core_location = 0;
      TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart");
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:fileLinkCommentPart AST.");
      if (childASTs.length != 4)
        throw new SilverError("Production silver:compiler:extension:doc:core:doclang:fileLinkCommentPart expected 4 child(ren), but got " + childASTs.length + ".");
      String[] expectedAnnotationNames = { "silver:core:location" };
      // Arrays.equals needs the same length and order, so a missing or extra annotation is
      // rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:extension:doc:core:doclang:fileLinkCommentPart expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      Object fileLink = null;
      try {
        fileLink = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:FileLink_t"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:fileLinkCommentPart", "_G_3", 4, 0, e);
      }
      Object openBracket = null;
      try {
        openBracket = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:OpenBracket_t"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:fileLinkCommentPart", "_G_2", 4, 1, e);
      }
      Object path = null;
      try {
        path = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Path_t"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:fileLinkCommentPart", "path", 4, 2, e);
      }
      Object closeBracket = null;
      try {
        closeBracket = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:CloseBracket_t"), childASTs[3]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:fileLinkCommentPart", "_G_0", 4, 3, e);
      }
      Object a_silver_core_location = null;
      try {
        // The annotation is reified only after all four children have succeeded.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:fileLinkCommentPart", "silver:core:location", e);
      }
      return new PfileLinkCommentPart(fileLink, openBracket, path, closeBracket, a_silver_core_location);
    }

    @Override
    public PfileLinkCommentPart constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object fileLink = children[counter];
      counter = counter + 1;
      Object openBracket = children[counter];
      counter = counter + 1;
      Object path = children[counter];
      counter = counter + 1;
      Object closeBracket = children[counter];
      counter = counter + 1;
      // The counter is reset because annotations are indexed from their own array, starting at 0.
      counter = 0;
      Object a_silver_core_location = annos[counter];
      counter = counter + 1;
      return new PfileLinkCommentPart(fileLink, openBracket, path, closeBracket, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:doc:core:doclang:fileLinkCommentPart";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NDclCommentPart> getNonterminalton() {
      return NDclCommentPart.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // The production's signature as readable text, used for display.
      return "top::DclCommentPart ::= '@file' '[' path::Path_t ']' ";
    }

    @Override
    public int getChildCount() {
      // This count matches childASTs.length, which reify requires.
      return 4;
    }

    @Override
    public int getAnnoCount() {
      // There is one annotation, the location.
      return 1;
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
  public common.RTTIManager.Prodleton<PfileLinkCommentPart> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NDclCommentPart> factory = new Factory();

  public static final class Factory extends NodeFactory<NDclCommentPart> {
    public Factory() {}

    @Override
    public final NDclCommentPart invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children go to their positions in order, and annotations[0] must be the location.
      // originCtx is not passed on.
      return new PfileLinkCommentPart(children[0], children[1], children[2], children[3], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // The type is built as a curried application: a four-argument function type with a
      // "location" annotation is applied to the four child types, then the location type, then the
      // DclCommentPart result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] { "location" }), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:FileLink_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:OpenBracket_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Path_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:CloseBracket_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:doc:core:doclang:fileLinkCommentPart";
    }
  }

}
