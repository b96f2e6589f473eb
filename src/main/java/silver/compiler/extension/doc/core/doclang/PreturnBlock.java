/*
 * Models a documentation-comment block made of a return keyword token, a whitespace token and a
 * body of comment lines, and supplies its attribute equations to the attribute-grammar runtime.
 * Children are stored as given, possibly unevaluated, and each typed getter forces its child on
 * first use and keeps the result. initProductionAttributeDefinitions and the static block fill
 * per-production tables indexed by attribute numbers from Init, and the accessor overrides only
 * read from those tables. The body attribute wraps the content's rendered lines in a hint block,
 * otherBlocks exposes that text as a one-element list of pairs, and paramBlocks and configArgs are
 * empty lists. Factory builds instances from positional arrays, and Prodleton does the same or
 * rebuilds them from reflected ASTs after checking child count and annotation names.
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

public final class PreturnBlock extends NDclCommentBlock  {
  


  // Constructor
  
  public PreturnBlock(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_returnWord, final Object c_whitespace, final Object c_content, final Object location) {
    // The uniqueness flag and location annotation go to the superclass, while the three children
    // are kept as plain objects that may still be thunks.
    super(isUniqueInvocation, location);
    this.child_returnWord = c_returnWord;this.child_whitespace = c_whitespace;this.child_content = c_content;
  }
  // Alternative: constructor with an origin note
  public PreturnBlock(final NOriginInfo origin, final Object c_returnWord, final Object c_whitespace, final Object c_content, final Object location) {
    // Defaults the uniqueness flag to false.
    this(origin, false, c_returnWord, c_whitespace, c_content, location);
  }
  // Alternative: constructor without an origin note
  public PreturnBlock(final boolean isUniqueInvocation, final Object c_returnWord, final Object c_whitespace, final Object c_content, final Object location) {
    // Supplies a null origin.
    this(null, isUniqueInvocation, c_returnWord, c_whitespace, c_content, location);
  }
  // Alternative: constructor without an origin note or uniqueness flag
  public PreturnBlock(final Object c_returnWord, final Object c_whitespace, final Object c_content, final Object location) {
    // Chains through the origin-taking overload, so the result has a null origin and a false
    // uniqueness flag.
    this(null, c_returnWord, c_whitespace, c_content, location);
  }

  
  
  // Children
  private Object child_returnWord;
  /**
   * The child indices run 0, 1, 2 in the order _G_2, _G_1, content, matching the positional order
   * used by Factory, constructDirect and the three-slot child tables.
   */
  public static final int i__G_2 = 0;
  
  public final TReturn_t getChild__G_2() {
    // Util.demand forces the stored value if it is a thunk. Writing the result back means later
    // calls skip evaluation. The cast throws ClassCastException if the value is of another type.
    final TReturn_t tmpTReturn_t2 = (TReturn_t)Util.demand(child_returnWord);
    child_returnWord = tmpTReturn_t2;
    return tmpTReturn_t2;
  }
  private Object child_whitespace;
  public static final int i__G_1 = (i__G_2 + 1);
  
  public final TWhitespace_t getChild__G_1() {
    final TWhitespace_t tmpTWhitespace_t2 = (TWhitespace_t)Util.demand(child_whitespace);
    child_whitespace = tmpTWhitespace_t2;
    return tmpTWhitespace_t2;
  }
  private Object child_content;
  public static final int i_content = (i__G_1 + 1);
  
  /**
   * Same force-and-store pattern as the token getters, yielding the nonterminal child whose
   * attributes the body equation reads.
   */
  public final NDclCommentLines getChild_content() {
    final NDclCommentLines tmpNDclCommentLines2 = (NDclCommentLines)Util.demand(child_content);
    child_content = tmpNDclCommentLines2;
    return tmpNDclCommentLines2;
  }

  
  
  @Override
  public Object getChild(final int index) {
    // Forces the child through its getter. Any index other than 0, 1 or 2 yields null rather than
    // throwing.
    switch (index) {
      case i__G_2: return this.getChild__G_2();
      case i__G_1: return this.getChild__G_1();
      case i_content: return this.getChild_content();
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored slot without forcing, so the caller may get a thunk or a value, depending
    // on whether a getter has already run.
    switch (index) {
      case i__G_2: return this.child_returnWord;
      case i__G_1: return this.child_whitespace;
      case i_content: return this.child_content;
      default: return null;
    }
  }
  

  @Override
  public Lazy getChildDecSite(final int index) {
    // No child of this production has a decoration site, so every index yields null.
    switch (index) {
    default: return null;
    }
  }

  
  
  // Number of children for this node type
  @Override
  public final int getNumberOfChildren() {
    // Matches the three index constants and the first dimension of the child tables.
    return 3;
  }


  // Attribute access functions
  @Override
  public Lazy getSynthesized(final int index) {

    // Entries never assigned in initProductionAttributeDefinitions are null, and an index outside
    // num_syn_attrs throws ArrayIndexOutOfBoundsException.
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

    // The two token children are reused as stored, but content is replaced by the context's
    // undecorated form of that child, since only content is a nonterminal. The four-argument
    // constructor leaves the origin null and the uniqueness flag false.
    return new PreturnBlock(child_returnWord, child_whitespace, context.childUndecoratedLazy(i_content), anno_silver_core_location);
  }
  
  @Override
  public boolean hasForward() {
    // Because this returns false, evalForward below is not expected to run; if it is called, it
    // throws.
    return false;
  }
  
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:doc:core:doclang:returnBlock erroneously claimed to forward");
  }
  @Override
  public Lazy getForwardInheritedAttributes(final int index) {

    // No entry of forwardInheritedAttributes is assigned here, so lookups return null unless set
    // elsewhere.
    return forwardInheritedAttributes[index];
  }
  // Local attribute access functions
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
  // Number of (non-terminal) locals for this production
  @Override
  public final int getNumberOfLocalAttrs() {
    // The count comes from Init and also sizes every local-attribute table declared below.
    return num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  
  @Override
  public String getName() {
    return "silver:compiler:extension:doc:core:doclang:returnBlock";
  }
      
  @Override
  public final TypeRep getType() {
    // Each child is forced in order and unified with its expected base type. A failed unification
    // or any SilverException is rewrapped in a TraceException naming the child, so the first bad
    // child stops the check. If all three pass, the fixed DclCommentBlock type is returned.
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Return_t"), Reflection.getType(this.getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException silver__exception) {
      throw new TraceException("While constructing type of child \'_G_2\' of production \'silver:compiler:extension:doc:core:doclang:returnBlock\'", silver__exception);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"), Reflection.getType(this.getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException silver__exception) {
      throw new TraceException("While constructing type of child \'_G_1\' of production \'silver:compiler:extension:doc:core:doclang:returnBlock\'", silver__exception);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines"), Reflection.getType(this.getChild_content()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException silver__exception) {
      throw new TraceException("While constructing type of child \'content\' of production \'silver:compiler:extension:doc:core:doclang:returnBlock\'", silver__exception);
    }
    return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock");
  }
      
  static void initProductionAttributeDefinitions() {

    // body is the prefix string appended to a thunk that itself appends the content's body to the
    // closing marker. For example, if content renders as "X", the result is the prefix, then "X",
    // then a newline and the closing hint tag. The inner append sits in a Thunk, so the content's
    // attribute is only demanded when the outer append evaluates it.
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;

        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("{{< hint info >}}\n**Return**\\\n "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_content, Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines), new StringCatter("\n{{< /hint >}}")}, null);
          }
          })}, null);
      }
    };
    // otherBlocks is a one-element list. Its pair holds false, a fixed key string and this node's
    // own body attribute, which contextSynthesizedLazy reads from the same decorated node rather
    // than rebuilding the text here.
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;

        return Pcons.invoke(new OriginContext(context.getNode(), null), 
          new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              return new Ppair(false, new StringCatter("\u0072\u0065\u0074\u0075\u0072\u006e"), context.contextSynthesizedLazy(Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock));
            }
          }), ConsCell.nil);
      }
    };
    // A return block contributes no parameter blocks, so this is always the empty list.
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;

        return ConsCell.nil;
      }
    };
    // configArgs is also always empty for this production.
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;

        return ConsCell.nil;
      }
    };
  }

    
  public static final class Factory extends NodeFactory<NDclCommentBlock> {
    @Override
    public final NDclCommentBlock invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children are taken from positions 0 to 2 and the location from annotations[0]. The
      // four-argument constructor is used, so no origin is recorded on the new node.
      return new PreturnBlock(children[0], children[1], children[2], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // The curried type is built inside out: a three-argument function with a named location
      // annotation is applied to the three child types, then to Location, then to the
      // DclCommentBlock result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Return_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:extension:doc:core:doclang:returnBlock";
    }   
  }
  public static final NodeFactory<NDclCommentBlock> factory = new Factory();

  
  public static final class Prodleton extends RTTIManager.Prodleton<PreturnBlock> {
    @Override
    public final PreturnBlock reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The assertion is checked only when assertions are enabled; the later name comparison
      // enforces the annotation list independently.
      assert(annotationNames.length == annotationASTs.length);
      // Local surrogate variables for annotations
      int ia_silver_core_location = 0;
      // verify result type
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock");
      // Unification may bind type variables in resultType to DclCommentBlock. If it fails,
      // reification stops with a SilverError before any child is examined.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:returnBlock AST.");
      }
      // Decompose children
      if (childASTs.length != 3) {
        // Any child count other than exactly 3 is rejected, so the fixed indices 0 to 2 used below
        // are in range.
        throw new SilverError("Production silver:compiler:extension:doc:core:doclang:returnBlock expected 3 child(ren), but got " + childASTs.length + ".");
      }
      // Decompose annotations
      final String[] silver__reflect__annoNames = new String[] {"silver:core:location"};
      // Arrays.equals demands the same length and order, so exactly one annotation named
      // silver:core:location is accepted and any extra or missing annotation is an error.
      if (!Arrays.equals(annotationNames, silver__reflect__annoNames)) {
        throw new SilverError("Production silver:compiler:extension:doc:core:doclang:returnBlock expected " +  Util.namesToString(silver__reflect__annoNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      // reify children
      Object c_returnWord = null;

      try {
        // Each child is reified against its own expected type, and a failure is rewrapped with the
        // production name, child name, child count 3 and the child's position. That way the error
        // points at the offending child.
        c_returnWord =  Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Return_t"), childASTs[0]);
      } catch (SilverException silver__exception) {
        final ChildReifyTraceException silver__exception2 = new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:returnBlock", "_G_2", 3, 0, silver__exception);
        throw silver__exception2;
      }
      Object c_whitespace = null;

      try {
        c_whitespace =  Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"), childASTs[1]);
      } catch (SilverException silver__exception) {
        final ChildReifyTraceException silver__exception2 = new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:returnBlock", "_G_1", 3, 1, silver__exception);
        throw silver__exception2;
      }
      Object c_content = null;

      try {
        c_content =  Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines"), childASTs[2]);
      } catch (SilverException silver__exception) {
        final ChildReifyTraceException silver__exception2 = new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:returnBlock", "content", 3, 2, silver__exception);
        throw silver__exception2;
      }
      // reify annotations
      Object anno_silver_core_location = null;

      try {
        // The name check above guarantees one annotation name, and index 0 pairs it with its AST.
        // Failures are rewrapped as AnnotationReifyTraceException naming the annotation.
        anno_silver_core_location =  Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException silver__exception) {
        final AnnotationReifyTraceException silver__exception2 = new AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:returnBlock" , "silver:core:location", silver__exception);
        throw silver__exception2;
      }
      return new PreturnBlock(c_returnWord, c_whitespace, c_content, anno_silver_core_location);
    }
    @Override
    public final PreturnBlock constructDirect(final Object[] children, final Object[] annos) {
      // counter walks children 0, 1, 2, then is reset to 0 because annotations are indexed
      // separately from children.
      int counter = 0;
      final Object c_returnWord = children[counter];
      counter++;
      final Object c_whitespace = children[counter];
      counter++;
      final Object c_content = children[counter];
      counter++;
      counter = 0;
      final Object anno_silver_core_location = annos[counter];
      counter++;
      return new PreturnBlock(c_returnWord, c_whitespace, c_content, anno_silver_core_location);
    }
    @Override
    public final String getName() {
      return "silver:compiler:extension:doc:core:doclang:returnBlock";
    }
    @Override
    public final RTTIManager.Nonterminalton<NDclCommentBlock> getNonterminalton() {
      // Links this production's descriptor to the shared descriptor of the DclCommentBlock
      // nonterminal.
      return NDclCommentBlock.nonterminalton;
    }
    @Override
    public final String getTypeUnparse() {
      // Human-readable signature. Only content is named; the two unnamed token children are listed
      // by type alone.
      return "top::DclCommentBlock ::= Return_t Whitespace_t content::DclCommentLines ";
    }

    @Override
    public final int getChildCount() {
      // Must agree with getNumberOfChildren and the three-child check in reify.
      return 3;
    }
    @Override
    public final int getAnnoCount() {
      // Matches the single location annotation checked in reify.
      return 1;
    }

    public final String[] getOccursInh() {
      return occurs_inh;
    }
    @Override
    public final String[] getChildTypes() {
      return childTypes;
    }
    @Override
    public final Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
}
  /**
   * One shared descriptor instance, returned by every node through getProdleton.
   */
  public static final RTTIManager.Prodleton<PreturnBlock> prodleton = new Prodleton();
  @Override
  public final RTTIManager.Prodleton<PreturnBlock> getProdleton() {
    return prodleton;
  }

  /**
   * The per-production local count is read from Init, and the arrays below are sized from it at
   * class initialization.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_returnBlock;
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

  
  
  /**
   * Filled by initProductionAttributeDefinitions; slots it leaves unassigned stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

  /**
   * The first dimension has one slot per child. Only content's row is allocated in the static
   * block, so the rows for the two token children stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
  public static final Lazy[][] childTransDecSites = new Lazy[3][];
       
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
      
  static {
    // content's inherited row is sized by DclCommentLines' inherited count, while its
    // translation-attribute rows are sized by that nonterminal's synthesized count.
    childInheritedAttributes[i_content] = new Lazy[NDclCommentLines.num_inh_attrs];
    childTransInheritedAttributes[i_content] = new Lazy[NDclCommentLines.num_syn_attrs][];
    childTransDecSites[i_content] = new Lazy[NDclCommentLines.num_syn_attrs];
  }

  /**
   * The null entries mark the two token children; only position 2 names a nonterminal type.
   */
  public static final String[] childTypes = {null ,null ,"silver:compiler:extension:doc:core:doclang:DclCommentLines" };

  /**
   * Each of the three children has -1 in this array.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
      
}
