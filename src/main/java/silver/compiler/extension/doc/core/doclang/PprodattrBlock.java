/*
 * Defines one way to build a DclCommentBlock node: five children (a Prodattr_t token, whitespace,
 * an Id_t token, more whitespace and DclCommentLines content) plus a silver:core:location
 * annotation. Static tables, indexed by attribute numbers from Init, hold the attribute equations
 * that a DecoratedNode looks up through the getters near the end of the class.
 * initProductionAttributeDefinitions fills four slots of synthesizedAttributes, and those slots
 * stay null until it has run. body turns the id lexeme and the content's own body into a hint
 * block, otherBlocks wraps that body in a one-pair list, and paramBlocks and configArgs are empty
 * lists. Instances come from the constructors, from Factory argument arrays, or from Prodleton,
 * which rebuilds them from AST values.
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

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Ppair;

public final class PprodattrBlock extends NDclCommentBlock {

  /**
   * Child positions, in the same order as the constructor arguments, getChild and the reify
   * checks; i_id and i_content are the positions the equations use to reach children through the
   * decorated context.
   */
  public static final int i__G_4 = 0;
  
  public static final int i__G_3 = 1;
  
  public static final int i_id = 2;
  
  public static final int i__G_1 = 3;
  
  public static final int i_content = 4;
  
  
  public static final String prodName = "silver:compiler:extension:doc:core:doclang:prodattrBlock";
  /**
   * Sizes every local-attribute table below, so each of them has exactly this many slots.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_prodattrBlock;
  /**
   * Only the content child, at index 4, names a nonterminal type; the four token children have
   * null here.
   */
  public static final String[] childTypes = new String[]{
    null,null,null,null,"silver:compiler:extension:doc:core:doclang:DclCommentLines"
  };
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NDclCommentBlock.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NDclCommentBlock.num_syn_attrs];
  /**
   * One slot per child; the static block fills only slot 4, so inherited-attribute lookups for the
   * token children at 0 to 3 find null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[5][][];
  public static final Lazy[][] childTransDecSites = new Lazy[5][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

  static {
    // The content child gets inherited-attribute slots sized by DclCommentLines' inherited count,
    // and its translation-attribute tables are sized by that nonterminal's synthesized count.
    childInheritedAttributes[4] = new Lazy[NDclCommentLines.num_inh_attrs];
    childTransInheritedAttributes[4] = new Lazy[NDclCommentLines.num_syn_attrs][];
    childTransDecSites[4] = new Lazy[NDclCommentLines.num_syn_attrs];
  }

  /**
   * One entry per child, all -1.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each block builds one Lazy equation and stores it at the attribute index Init assigns for
   * DclCommentBlock, so the order of the blocks does not matter.
   */
  static void initProductionAttributeDefinitions() { 
    {
      // body: the hint header, the id lexeme, then the content's body, closed by the hint footer
      Lazy dcl = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          // The body is a right-nested chain of String appends, and each tail sits in a Thunk so
          // it is built only when demanded; with lexeme "foo" and content body "Text" the result
          // is "{{< hint warning >}}", newline, "**Production Attribute `foo`**" followed by a
          // backslash, newline, " Text", newline, "{{< /hint >}}".
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("{{< hint warning >}}\n**Production Attribute `"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // The id child is a token, so it is read as-is and cast to TId_t and its lexeme is
              // used directly, with no decoration.
              return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{((TId_t) context.childAsIs(i_id)).lexeme, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("`**\\\n "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    @Override
                    public final Object eval() {
                      // The content child's body is taken from its decorated form, so it is
                      // computed with whatever inherited equations sit in
                      // childInheritedAttributes[4].
                      return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_content, Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines), new StringCatter("\n{{< /hint >}}")}, null);
                    }
                  })}, null);
                }
              })}, null);
            }
          })}, null);
        }
      };
      // Stored under DclCommentBlock's body index, which lets the otherBlocks equation below read
      // it back from the same node.
      synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = dcl;
    }
    {
      Lazy dcl = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          // Builds a one-element list whose only element is a pair of the tag "prodAttr" and this
          // node's own body.
          return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // The body is passed as a lazy lookup on the context, so the hint string is only
              // built when the pair's second part is used.
              return new Ppair(false, new StringCatter("prodAttr"), context.contextSynthesizedLazy(Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock));
            }
          }), ConsCell.nil);
        }
      };
      synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = dcl;
    }
    {
      Lazy dcl = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          // This block adds no parameter blocks, so paramBlocks is the empty list.
          return ConsCell.nil;
        }
      };
      synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = dcl;
    }
    {
      Lazy dcl = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          // configArgs is also the empty list for this block.
          return ConsCell.nil;
        }
      };
      synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = dcl;
    }

  }
  /**
   * Shared instance through which runtime reflection reaches this production's reify and metadata.
   */
  public static final RTTIManager.Prodleton<PprodattrBlock> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PprodattrBlock> {

    public Prodleton() {
      // Intentionally empty
    }

    @Override
    public PprodattrBlock reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Holds only when assertions are enabled; without them a length mismatch shows up as an
      // index error or a failed name check.
      assert annotationNames.length == annotationASTs.length;

      // The location AST sits at index 0 because the expected annotation list below has just that
      // one name.
      int ia_silver_core_location = 0;

      TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock");
      // Unification can bind type variables in resultType; if resultType is a different
      // nonterminal, reify fails before any child is touched.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:prodattrBlock AST.");
      }

      // Any child count but 5 is rejected before any child is reified.
      if(childASTs.length != 5) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:doclang:prodattrBlock expected 5 child(ren), but got " + childASTs.length + ".");
      }

      String[] expectedAnnotationNames = new String[]{"silver:core:location"};
      // Arrays.equals needs the same names in the same order, so an extra, missing or renamed
      // annotation is rejected.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:doclang:prodattrBlock expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_prodattr = null;
      try {
        c_prodattr = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Prodattr_t"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        // The trace names the child by its field name, here "_G_4", and gives the child count 5
        // and the failing index 0, so the error points to the child that failed.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:prodattrBlock", "_G_4", 5, 0, e);
      }

      Object c_whitespaceBeforeId = null;
      try {
        c_whitespaceBeforeId = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:prodattrBlock", "_G_3", 5, 1, e);
      }

      Object c_id = null;
      try {
        c_id = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Id_t"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:prodattrBlock", "id", 5, 2, e);
      }

      Object c_whitespaceBeforeContent = null;
      try {
        c_whitespaceBeforeContent = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"), childASTs[3]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:prodattrBlock", "_G_1", 5, 3, e);
      }

      Object c_content = null;
      try {
        c_content = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines"), childASTs[4]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:prodattrBlock", "content", 5, 4, e);
      }

      Object a_silver_core_location = null;
      try {
        // A failure here is wrapped as an annotation error naming silver:core:location rather than
        // a child error.
        a_silver_core_location = common.Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:prodattrBlock", "silver:core:location", e);
      }

      // Uses the constructor without origin, so the node gets a null origin and isUniqueInvocation
      // false.
      return new PprodattrBlock(
        c_prodattr,
        c_whitespaceBeforeId,
        c_id,
        c_whitespaceBeforeContent,
        c_content,
        a_silver_core_location
      );
    }

    @Override
    public PprodattrBlock constructDirect(final Object[] children, final Object[] annos) {
      // counter walks the children in index order and is then reset to 0 for annos; there is no
      // length check, so a short array throws ArrayIndexOutOfBoundsException.
      int counter = 0;
      Object c_prodattr = children[counter];
      counter++;
      Object c_whitespaceBeforeId = children[counter];
      counter++;
      Object c_id = children[counter];
      counter++;
      Object c_whitespaceBeforeContent = children[counter];
      counter++;
      Object c_content = children[counter];
      counter++;
      counter = 0;
      Object a_silver_core_location = annos[counter];
      counter++;
      return new PprodattrBlock(
        c_prodattr,
        c_whitespaceBeforeId,
        c_id,
        c_whitespaceBeforeContent,
        c_content,
        a_silver_core_location
      );
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:doc:core:doclang:prodattrBlock";
    }

    @Override
    public RTTIManager.Nonterminalton<NDclCommentBlock> getNonterminalton() {
      return NDclCommentBlock.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Signature text: the token children are unnamed except id, which matches the _G_ names used
      // for them elsewhere.
      return"top::DclCommentBlock ::= Prodattr_t Whitespace_t id::Id_t Whitespace_t content::DclCommentLines ";
    }

    @Override
    public int getChildCount() {
      return 5;
    }

    @Override
    public int getAnnoCount() {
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
  /**
   * Each field may hold a thunk or a value; the typed getters below replace it with the demanded
   * value the first time they are called.
   */
  private Object childProdattr;
  private Object childWhitespaceBeforeId;
  private Object child_id;
  private Object childWhitespaceBeforeContent;
  private Object child_content;

  
  public PprodattrBlock(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_prodattr, final Object c_whitespaceBeforeId, final Object c_id, final Object c_whitespaceBeforeContent, final Object c_content, final Object a_silver_core_location) {
    // The superclass receives the unique-invocation flag and the location annotation; the five
    // children are kept here.
    super(isUniqueInvocation, a_silver_core_location);

    childProdattr = c_prodattr;
    childWhitespaceBeforeId = c_whitespaceBeforeId;
    child_id = c_id;
    childWhitespaceBeforeContent = c_whitespaceBeforeContent;
    child_content = c_content;
  }

  /**
   * Defaults isUniqueInvocation to false.
   */
  public PprodattrBlock(final NOriginInfo origin, final Object c_prodattr, final Object c_whitespaceBeforeId, final Object c_id, final Object c_whitespaceBeforeContent, final Object c_content, final Object a_silver_core_location) {
    this(
      origin,
      false,
      c_prodattr,
      c_whitespaceBeforeId,
      c_id,
      c_whitespaceBeforeContent,
      c_content,
      a_silver_core_location
    );
  }

  /**
   * Defaults origin to null.
   */
  public PprodattrBlock(final boolean isUniqueInvocation, final Object c_prodattr, final Object c_whitespaceBeforeId, final Object c_id, final Object c_whitespaceBeforeContent, final Object c_content, final Object a_silver_core_location) {
    this(
      null,
      isUniqueInvocation,
      c_prodattr,
      c_whitespaceBeforeId,
      c_id,
      c_whitespaceBeforeContent,
      c_content,
      a_silver_core_location
    );
  }

  /**
   * Defaults both origin to null and isUniqueInvocation to false, through the seven-argument
   * constructor.
   */
  public PprodattrBlock(final Object c_prodattr, final Object c_whitespaceBeforeId, final Object c_id, final Object c_whitespaceBeforeContent, final Object c_content, final Object a_silver_core_location) {
    this(
      null,
      c_prodattr,
      c_whitespaceBeforeId,
      c_id,
      c_whitespaceBeforeContent,
      c_content,
      a_silver_core_location
    );
  }

  
  public final TProdattr_t getChild__G_4() {
    // demand yields the child's value, and writing it back means later calls skip that step; a
    // value of the wrong type fails at the cast.
    TProdattr_t result = (TProdattr_t) common.Util.demand(childProdattr);
    childProdattr = result;
    return result;
  }
  
  public final TWhitespace_t getChild__G_3() {
    TWhitespace_t result = (TWhitespace_t) common.Util.demand(childWhitespaceBeforeId);
    childWhitespaceBeforeId = result;
    return result;
  }
  
  public final TId_t getChild_id() {
    TId_t result = (TId_t) common.Util.demand(child_id);
    child_id = result;
    return result;
  }
  
  public final TWhitespace_t getChild__G_1() {
    TWhitespace_t result = (TWhitespace_t) common.Util.demand(childWhitespaceBeforeContent);
    childWhitespaceBeforeContent = result;
    return result;
  }
  
  public final NDclCommentLines getChild_content() {
    NDclCommentLines result = (NDclCommentLines) common.Util.demand(child_content);
    child_content = result;
    return result;
  }
  
  @Override
  public Object getChild(final int index) {
    // Forces the child at the given index through its typed getter; indices outside 0 to 4 give
    // null.
    switch(index) {
      case 0:
        return getChild__G_4();
      case 1:
        return getChild__G_3();
      case 2:
        return getChild_id();
      case 3:
        return getChild__G_1();
      case 4:
        return getChild_content();
      default:
        return null;
    }
  }
  
  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored field without forcing it, so it may be a thunk that has not been
    // evaluated yet.
    switch(index) {
      case 0:
        return childProdattr;
      case 1:
        return childWhitespaceBeforeId;
      case 2:
        return child_id;
      case 3:
        return childWhitespaceBeforeContent;
      case 4:
        return child_content;
      default:
        return null;
    }
  }
  
  @Override
  public Lazy getChildDecSite(final int index) {
    // There are no case labels, so every index gives null.
    switch(index) {
      default:
        return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 5;
  }
  
  @Override
  public Lazy getSynthesized(final int index) {
    // No bounds check; index must be a DclCommentBlock synthesized index from Init.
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
    // Builds a fresh node with the same stored children; only content is swapped for the context's
    // undecorated lazy child, and the new node gets null origin and isUniqueInvocation false.
    return new PprodattrBlock(
      childProdattr,
      childWhitespaceBeforeId,
      child_id,
      childWhitespaceBeforeContent,
      // We pass the lazy version of the child for undecorated trees:
      context.childUndecoratedLazy(i_content),
      anno_silver_core_location
    );

  }
  
  @Override
  public boolean hasForward() {
    // Returning false means evalForward below should not be reached; if it is called it throws.
    return false;
  }
  
  @Override
  public Node evalForward(final DecoratedNode context) {

    throw new SilverInternalError("Production silver:compiler:extension:doc:core:doclang:prodattrBlock erroneously claimed to forward");
  }
  
  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    // Lookups into the tables above are plain array reads, so a key outside their size throws
    // ArrayIndexOutOfBoundsException.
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
    return prodName;
  }

  @Override
  public RTTIManager.Prodleton<PprodattrBlock> getProdleton() {
    return prodleton;
  }

  @Override
  public final TypeRep getType() {
    try {
      // Each child is demanded and its runtime type is unified with the declared type, so getType
      // forces every thunked child; a mismatch becomes a TraceException naming the child.
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Prodattr_t"), Reflection.getType(getChild__G_4()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:doc:core:doclang:prodattrBlock'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"), Reflection.getType(getChild__G_3()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:doc:core:doclang:prodattrBlock'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Id_t"), Reflection.getType(getChild_id()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:doc:core:doclang:prodattrBlock'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"), Reflection.getType(getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:doc:core:doclang:prodattrBlock'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines"), Reflection.getType(getChild_content()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'content' of production 'silver:compiler:extension:doc:core:doclang:prodattrBlock'", e);
    }
    // The production has no type parameters, so once all children check out the result is the
    // fixed DclCommentBlock type.
    return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock");
  }
  
  public static final NodeFactory<NDclCommentBlock> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NDclCommentBlock> {
    
    public Factory() {}
    
    @Override
    public final NDclCommentBlock invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children are taken by position 0 to 4 and the location from annotations[0]; originCtx is
      // not passed on, so the node gets a null origin.
      return new PprodattrBlock(children[0], children[1], children[2], children[3], children[4], annotations[0]);
    }
    
    @Override
    public final AppTypeRep getType() {
      // The function type takes 5 children and the annotation "location"; it is applied in turn to
      // the five child types, then Location, then the result type DclCommentBlock, giving seven
      // nested applications.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Prodattr_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Id_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock"));
    }
    
    @Override
    public final String toString() {
      // Prints as the production's full name.
      return prodName;
    }
    
  }
  
}
