/*
 * Wraps a class body item together with the doc comment written before it, so the comment can be
 * parsed and attached to that item. The node forwards to the wrapped item, which answers every
 * attribute not defined here. The comment is parsed into a local node that is fed the config, doc
 * environment, comment location and a few fixed settings. Its doc config and errors are added to
 * this node's collection attributes. The node's docs attribute depends on whether the forwarded
 * item already produces non-stub docs. If it does, the parsed comment becomes a standalone entry
 * ahead of those docs and a warning is raised; if not, the comment becomes the item's own
 * declaration doc.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NClassBodyItem;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pfilter;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pnothing;
import silver.langutil.Pwrn;

/**
 * Production node for "documented class body item": child 0 is the raw comment token and child 1
 * is the wrapped item. Attribute definitions live in the static tables below, shared by every
 * instance and filled by initProductionAttributeDefinitions.
 */
public  final class PdocumentedClassBodyItem extends silver.compiler.definition.core.NClassBodyItem {
  /**
   * Child indices used by getChild, getChildLazy and the context.child* calls in the attribute
   * definitions; they must match the constructor's argument order.
   */
  public static final int i_comment = 0;
  public static final int i_item = 1;
  /**
   * Only index 1 names a nonterminal type. Index 0 is null, and the static block gives
   * inherited-attribute slots only to the item child, never to the comment.
   */
  public static final String[] childTypes = { null,"silver:compiler:definition:core:ClassBodyItem",  };
  /**
   * Count of this production's local attributes; it sizes every local* table below, and the
   * Init.*__ON__documentedClassBodyItem keys index into them.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_documentedClassBodyItem;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by the item nonterminal's inherited-attribute keys; no entries are set in this code,
   * so the forward gets no extra inherited definitions from here.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  /**
   * Filled by initProductionAttributeDefinitions with collection-attribute objects for
   * upDocConfig, docErrors and docs; entries left null fall back to the forward.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Outer length 2, one slot per child; only slot 1 (item) gets an inner array, in the static
   * block.
   */
  public static final  Lazy[][] childInheritedAttributes = new  Lazy[2][];
  public static final  Lazy[][][] childTransInheritedAttributes = new  Lazy[2][][];
  public static final  Lazy[][] childTransDecSites = new  Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final  Lazy[][] localTransDecSites = new  Lazy[num_local_attrs][];
  /**
   * One entry per child; -1 for both comment and item.
   */
  public static final int[] childInhContextTypeVars = new int[]{ -1,-1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Children are kept as Object so they can hold an unevaluated thunk until first demanded; the
   * getters then overwrite the field with the forced value.
   */
  private Object child_comment;
  private Object child_item;
  /**
   * The location annotation is handed to the superclass, which exposes it as
   * anno_silver_core_location (read again in evalUndecorate).
   */
  public PdocumentedClassBodyItem(final NOriginInfo originInfo , final boolean isUniqueInvocation, final Object c_comment, final Object c_item, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_comment = c_comment;
    this.child_item = c_item;
  }
  /**
   * The overloads chain down to the full constructor, filling a null originInfo and a false
   * isUniqueInvocation when these are left out.
   */
  public PdocumentedClassBodyItem(final NOriginInfo originInfo , final Object c_comment, final Object c_item, final Object a_silver_core_location) {
    this(originInfo, false, c_comment, c_item, a_silver_core_location);
  }
  public PdocumentedClassBodyItem(final boolean isUniqueInvocation, final Object c_comment, final Object c_item, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_comment, c_item, a_silver_core_location);
  }
  public PdocumentedClassBodyItem(final Object c_comment, final Object c_item, final Object a_silver_core_location) {
    this(null, c_comment, c_item, a_silver_core_location);
  }
  /**
   * Forces the stored child with Util.demand and writes the result back, so the thunk is evaluated
   * at most once per node; the cast fails if the forced value is not a TDocComment_t.
   */
  public final TDocComment_t getChild_comment() {
    final TDocComment_t result = (TDocComment_t) Util.demand(child_comment);
    child_comment = result;
    return result;
  }
  /**
   * Same memoizing pattern as getChild_comment, for the wrapped item.
   */
  public final silver.compiler.definition.core.NClassBodyItem getChild_item() {
    final silver.compiler.definition.core.NClassBodyItem result = (silver.compiler.definition.core.NClassBodyItem) Util.demand(child_item);
    child_item = result;
    return result;
  }
  /**
   * Forces the child; any index other than 0 or 1 yields null rather than an exception.
   */
  @Override public Object getChild(final int index) {
    switch (index) {
      case 0:
        return getChild_comment();
      case 1:
        return getChild_item();
      default:
        return null;
    }
  }
  /**
   * Returns the field as stored, which may still be an unforced thunk if no getter has run yet.
   */
  @Override public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        return child_comment;
      case 1:
        return child_item;
      default:
        return null;
    }
  }
  /**
   * Neither child has a decoration site, so every index yields null.
   */
  @Override public Lazy getChildDecSite(final int index) {
    switch (index) {
      default:
        return null;
    }
  }
  @Override public final int getNumberOfChildren() {
    return 2;
  }
  @Override public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @Override public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  @Override public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  @Override public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  @Override public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  /**
   * Rebuilds an undecorated copy: the comment field is reused as stored, the item is replaced by
   * the context's undecorated (lazy) form of child 1, and the same location annotation is kept.
   */
  @Override public Node evalUndecorate(DecoratedNode context) {
    return new PdocumentedClassBodyItem(this.child_comment, context.childUndecoratedLazy(i_item), this.anno_silver_core_location);
  }
  /**
   * Always true: any attribute not defined in the tables here is answered by the forward built in
   * evalForward.
   */
  @Override public boolean hasForward() {
    return true;
  }
  /**
   * Forwards to the wrapped item; undecorating the decorated child gives a plain node that the
   * runtime can decorate again as the forward.
   */
  @Override public Node evalForward(final DecoratedNode context) {
    return (NClassBodyItem) context.childDecorated(i_item).undecorate();
  }
  @Override public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  @Override public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  @Override public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  @Override public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  @Override public String getName() {
    return "silver:compiler:extension:doc:core:documentedClassBodyItem";
  }
  /**
   * Checks each child's runtime type against its declared type before reporting the production's
   * type. A unification failure becomes a SilverInternalError, and every SilverException is
   * wrapped in a TraceException naming the child being checked.
   */
  @Override public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t"), Reflection.getType(this.getChild_comment()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException s) {
      throw new TraceException("While constructing type of child 'comment' of production 'silver:compiler:extension:doc:core:documentedClassBodyItem'", s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem"), Reflection.getType(this.getChild_item()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException s) {
      throw new TraceException("While constructing type of child 'item' of production 'silver:compiler:extension:doc:core:documentedClassBodyItem'", s);
    }
    return new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem");
  }
  /**
   * Reflection hooks the runtime uses to rebuild this production from an AST or from raw arrays,
   * and to describe its signature.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PdocumentedClassBodyItem> {
    /**
     * Validates an AST before building the node: the result type must unify with ClassBodyItem,
     * there must be exactly 2 child ASTs, and the annotation names must equal
     * ["silver:core:location"]. Arrays.equals compares in order and by length, so any extra or
     * missing annotation is rejected. Each child and the annotation are then reified against their
     * declared types, and failures are wrapped with the production name, child name, child count
     * and index.
     */
    @Override public PdocumentedClassBodyItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked when Java assertions are enabled; otherwise mismatched lengths surface later
      // as an index error.
      assert annotationNames.length == annotationASTs.length;
      // Position of the location annotation in annotationASTs; it is 0 because, after the check
      // below, the only annotation allowed is location.
      final int ia_silver_core_location = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:documentedClassBodyItem AST.");
      }
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:extension:doc:core:documentedClassBodyItem expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:doc:core:documentedClassBodyItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_comment = null;
      Object c_item = null;
      try {
        c_comment = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t"), childASTs[0]);
      } catch (SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:documentedClassBodyItem", "comment", 2, 0, s);
      }
      try {
        c_item = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem"), childASTs[1]);
      } catch (SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:documentedClassBodyItem", "item", 2, 1, s);
      }
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException s) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:documentedClassBodyItem", "silver:core:location", s);
      }
      return new PdocumentedClassBodyItem(c_comment, c_item, a_silver_core_location);}
    /**
     * Takes children and annotations in declaration order with no checks on length or type;
     * children needs at least 2 entries and annos at least 1, or an ArrayIndexOutOfBoundsException
     * is thrown.
     */
    @Override public PdocumentedClassBodyItem constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_comment = children[counter];
      counter++;
      final Object c_item = children[counter];
      counter++;
      // The counter is reset so annotations are read from the start of annos rather than
      // continuing at the children's offset.
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PdocumentedClassBodyItem(c_comment, c_item, a_silver_core_location);}
    @Override public String getName() {
      return "silver:compiler:extension:doc:core:documentedClassBodyItem";}
    /**
     * Reflection groups this production under the ClassBodyItem nonterminal, matching the type
     * returned by getType.
     */
    @Override public RTTIManager.Nonterminalton<NClassBodyItem> getNonterminalton() {
      return silver.compiler.definition.core.NClassBodyItem.nonterminalton;}
    @Override public String getTypeUnparse() {
      return "top::ClassBodyItem ::= comment::DocComment_t item::ClassBodyItem ";}
    @Override public int getChildCount() {
      return 2;}
    @Override public int getAnnoCount() {
      return 1;}
    public String[] getOccursInh() { return occurs_inh; }
    @Override public String[] getChildTypes() { return childTypes; }
    @Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  @Override public RTTIManager.Prodleton<PdocumentedClassBodyItem> getProdleton() { return prodleton; }
  public static final RTTIManager.Prodleton<PdocumentedClassBodyItem> prodleton = new Prodleton();
  public static final NodeFactory<NClassBodyItem> factory = new Factory();
  /**
   * Constructor function used when the production is applied as a value: children[0] is the
   * comment, children[1] the item and annotations[0] the location. The origin context is not used.
   */
  public static final class Factory extends NodeFactory<NClassBodyItem> {
    public Factory() {}
    @Override
    public final NClassBodyItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PdocumentedClassBodyItem(children[0], children[1], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Curried function type: two positional parameters (DocComment_t, then ClassBodyItem) plus
      // the named location annotation of type Location, giving a ClassBodyItem.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t")), new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:extension:doc:core:documentedClassBodyItem";
    }
  }
  static {
    // Attribute slots for the nonterminal child 'item'
    childInheritedAttributes[1] = new Lazy[NClassBodyItem.num_inh_attrs];
    // The translation-attribute tables for the item child are sized by the item nonterminal's
    // synthesized-attribute count, one slot per synthesized attribute.
    childTransInheritedAttributes[1] = new Lazy[NClassBodyItem.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[NClassBodyItem.num_syn_attrs];
  }
  /**
   * Installs every attribute equation into the static tables. Until it runs, the local and
   * synthesized lookups return null entries. Where several blocks add to the same collection
   * attribute, each block creates the collection object only if the slot is still empty, so
   * earlier pieces are kept.
   */
  static void initProductionAttributeDefinitions() {
    {
      {
        // Local "parsed": the comment token run through parseComment with this node's inherited
        // config, giving a DclComment node that the following blocks decorate with inherited
        // attributes.
        localAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_65_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem] = new Lazy() {
          @Override
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = (OriginContext) context.originCtx;
            // Config and the comment child are passed lazily, so neither is forced until
            // parseComment needs it.
            return PparseComment.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ClassBodyItem), context.childAsIsLazy(i_comment));
          }
        };
      }
      {
        // The parsed comment gets nothing for paramNames.
        localInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_65_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_paramNames__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
          @Override
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = (OriginContext) context.originCtx;
            return new Pnothing(false);
          }
        };
      }
      {
        // Fixed tag telling the parsed comment what kind of declaration it documents.
        localInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_65_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
          @Override
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = (OriginContext) context.originCtx;
            return new StringCatter("classBodyItem");
          }
        };
      }
      {
        // downDocConfig and docEnv are passed straight through from this node's own inherited
        // values to the parsed comment.
        localInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_65_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
          @Override
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = (OriginContext) context.originCtx;
            return context.inherited(Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_ClassBodyItem);
          }
        };
      }
      {
        localInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_65_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
          @Override
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = (OriginContext) context.originCtx;
            return context.inherited(Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_ClassBodyItem);
          }
        };
      }
      {
        // The parsed comment receives the comment token's own source location as its offset
        // location.
        localInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_65_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
          @Override
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = (OriginContext) context.originCtx;
            return ((TDocComment_t) context.childAsIs(i_comment)).location;
          }
        };
      }
      {
        // Fixed ">" indent string handed to the parsed comment.
        localInheritedAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_65_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_indentBy__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() {
          @Override
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = (OriginContext) context.originCtx;
            return new StringCatter(">");
          }
        };
      }
      {
        // The null check matters because the docErrors slot is filled twice below; creating the
        // collection object only when the slot is empty keeps the pieces already added.
        if (synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_ClassBodyItem] == null) {
          synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_ClassBodyItem] = new CAupDocConfig(Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_ClassBodyItem);
        }
        ((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_ClassBodyItem]).addPiece(new Lazy() {
          @Override
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = (OriginContext) context.originCtx;
            // This node's upDocConfig gains the parsed comment's upDocConfig as one piece.
            return context.localDecorated(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_65_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment);
          }
        });
      }
      {
        if (synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem] == null) {
          synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem] = new CAdocErrors(Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem);
        }
        ((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem]).addPiece(new Lazy() {
          @Override
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = (OriginContext) context.originCtx;
            // The errors of the parsed comment become one piece of this node's docErrors,
            // alongside the warning piece added later.
            return context.localDecorated(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_65_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment);
          }
        });
      }
    }
    {
      {
        // Local realDclDocs: the forwarded item's docs list, keeping only the entries whose stub
        // attribute is false.
        localAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_77_2_realDclDocs__ON__silver_compiler_extension_doc_core_documentedClassBodyItem] = new Lazy() {
          @Override
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = (OriginContext) context.originCtx;
            return Pfilter.invoke(new OriginContext(context.getNode(), null), new NodeFactory<Boolean>() {

              @Override
              public final Boolean invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
                // Each list element is decorated against this node's context with no inherited
                // attributes, only to read its stub flag; the negation keeps non-stubs.
                return !(Boolean) ((Decorable) Util.demandIndex(children, 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(Init.silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem);
              }
              @Override
              public final TypeRep getType() {
                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:extension:doc:core:CommentItem")), new BaseTypeRep("Boolean"));
              }
              @Override
              public final String toString() {
                return "lambda at silver:compiler:extension:doc:core:TypeClassDcls.sv:77:45";
              }
            }, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // The item's docs are read through the forward inside a thunk, so they are
                // computed only when the filter walks the list.
                return context.forward().synthesized(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem);
              }
            }));
          }
        };
      }
    }
    {
      {
        // Local isDoubleComment: true when realDclDocs is not empty. If the item already yields
        // one non-stub doc, the length is 1, 1 != 0, so the result is true; with an empty list the
        // length is 0 and the result is false.
        localAttributes[Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_78_2_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedClassBodyItem] = new Lazy() {
          @Override
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = (OriginContext) context.originCtx;
            return ((Isilver_core_Eq_Integer) new Isilver_core_Eq_Integer()).getMember_neq().invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // The list length is obtained through the generic Length instance, fed the
                // realDclDocs local lazily.
                return ((NodeFactory) Util.<NodeFactory>uncheckedCast(((Isilver_core_Length_List_a0) new Isilver_core_Length_List_a0()).getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] { context.localAsIsLazy(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_77_2_realDclDocs__ON__silver_compiler_extension_doc_core_documentedClassBodyItem) }, null);
              }
            }), 0 }, null);
          }
        };
      }
    }
    {
      {
        // Sets the base value of docs, not an added piece, and switches on isDoubleComment. When
        // true the result is [standalone(parsed)] appended to realDclDocs, e.g. [standalone, d1]
        // when realDclDocs is [d1]. When false it is a single declaration doc item, and the item's
        // own forwarded docs are not included.
        if (synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem] == null) {
          synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem);
        }
        ((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_ClassBodyItem]).setBase(new Lazy() {
          @Override
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = (OriginContext) context.originCtx;
            return ((Boolean) context.localAsIs(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_78_2_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedClassBodyItem)).booleanValue() ? ((NodeFactory) Util.<NodeFactory>uncheckedCast(((Isilver_core_Semigroup_a0_a1) new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    // The standalone entry wraps the decorated parsed comment directly, with no
                    // name or location of its own.
                    return new PstandaloneDclCommentItem(false, context.localDecoratedLazy(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_65_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem));
                  }
                }), ConsCell.nil);
              }
            }), context.localAsIsLazy(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_77_2_realDclDocs__ON__silver_compiler_extension_doc_core_documentedClassBodyItem) }, null) : Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // The declaration doc item takes, in order: the full name, the item's unparse
                // text, its grammar name, its source location and the decorated parsed comment.
                return new PdclCommentItem(false, new Thunk(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    // The name is scopeName, then ".", then the item's docForName; with scopeName
                    // "C" and docForName "m" it becomes "C.m".
                    return ((Isilver_core_Semigroup_String) new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.contextInheritedLazy(Init.silver_compiler_extension_doc_core_scopeName__ON__silver_compiler_definition_core_ClassBodyItem), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return ((Isilver_core_Semigroup_String) new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("."), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return context.forward().synthesized(Init.silver_compiler_extension_doc_core_docForName__ON__silver_compiler_definition_core_ClassBodyItem);
                          }
                        }) }, null);
                      }
                    }) }, null);
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return context.forward().synthesized(Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_ClassBodyItem);
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    // The grammar name is read from the forward's inherited attributes, which come
                    // from this node.
                    return context.forward().inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ClassBodyItem);
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    // The location comes from the annotation on the item's undecorated term, so
                    // the doc points at the item rather than at the comment.
                    return ((Alocation) Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_item)))).getAnno_silver_core_location();
                  }
                }), context.localDecoratedLazy(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_65_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem));
              }
            }), ConsCell.nil);
          }
        });
      }
    }
    {
      {
        // Second docErrors piece: one warning when isDoubleComment is true, else an empty list;
        // the null check keeps the parsed-errors piece added earlier.
        if (synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem] == null) {
          synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem] = new CAdocErrors(Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem);
        }
        ((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_ClassBodyItem]).addPiece(new Lazy() {
          @Override
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = (OriginContext) context.originCtx;
            return ((Boolean) context.localAsIs(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_78_2_isDoubleComment__ON__silver_compiler_extension_doc_core_documentedClassBodyItem)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // The warning is built with a fresh construction origin from this node and reports
                // at the parsed comment's location.
                return new Pwrn(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    // The location is taken from the term underlying the decorated parsed local,
                    // which is the node parseComment produced.
                    return ((Alocation) Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.localDecoratedLazy(Init.silver_compiler_extension_doc_core_TypeClassDcls_sv_65_2_parsed__ON__silver_compiler_extension_doc_core_documentedClassBodyItem)))).getAnno_silver_core_location();
                  }
                }), new StringCatter("Doc comment not immediately preceding ClassBodyItem, so association is ambiguous. Treating as standalone comment. Mark with @@{- instead of @{- to silence this warning."));
              }
            }), ConsCell.nil) : ConsCell.nil;
          }
        });
      }
    }
  }
}
