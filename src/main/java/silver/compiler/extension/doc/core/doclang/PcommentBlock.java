/*
 * Builds the comment-block node that pairs an empty-lines token child with a DclCommentLines
 * content child and gives it four synthesized attributes. body is read straight from the content
 * child. otherBlocks wraps that body in a single ("normal", body) pair inside a one-element list,
 * and paramBlocks and configArgs are always empty lists. Children are held lazily and are forced
 * and cached the first time a getter runs. The static attribute tables are shared by every
 * instance and are filled by initProductionAttributeDefinitions. Prodleton rebuilds a node from
 * reflected ASTs, and Factory builds one from positional arrays.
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

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Ppair;

@SuppressWarnings("unused")
public final class PcommentBlock extends NDclCommentBlock {
  /**
   * Child slot indices: 0 is the empty-lines token and 1 is content. i_content is the index that
   * evalUndecorate and the body equation pass to the DecoratedNode context.
   */
  public static final int i__G_1 = 0;
  public static final int i_content = 1;
  /**
   * The slot for the token child at index 0 holds null, and only the content child at index 1
   * carries a nonterminal name.
   */
  public static final String[] childTypes = {
		null,
		"silver:compiler:extension:doc:core:doclang:DclCommentLines"
	};
  /**
   * The local-attribute count comes from Init, and every per-local array below is sized by it, so
   * they all stay the same length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_commentBlock;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Only slot 1 receives an inherited-attribute array, sized by DclCommentLines' inherited count,
   * because child 0 is a token with no inherited attributes; slot 0 stays null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  static {
  childInheritedAttributes[1] = new Lazy[NDclCommentLines.num_inh_attrs];
  }
  /**
   * The inner array for child 1 is sized by the number of synthesized attributes on
   * DclCommentLines, giving one entry per attribute of that child.
   */
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  static {
  childTransInheritedAttributes[1] = new Lazy[NDclCommentLines.num_syn_attrs][];
  }
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  static {
  childTransDecSites[1] = new Lazy[NDclCommentLines.num_syn_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * Both children use -1 in this table.
   */
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field holds either an unevaluated value or, once its getter has run, the demanded
   * result that replaces it.
   */
  private Object child_emptyLines;
  private Object child_content;
  /**
   * The origin argument is neither stored nor passed to super, and every other constructor chains
   * down to this one.
   */
  public PcommentBlock(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_emptyLines, final Object c_content, final Object location) {
    super(isUniqueInvocation, location);
    this.child_emptyLines = c_emptyLines;
    this.child_content = c_content;
  }
  public PcommentBlock(final NOriginInfo origin, final Object c_emptyLines, final Object c_content, final Object location) {
    this(origin, false, c_emptyLines, c_content, location);
  }
  public PcommentBlock(final boolean isUniqueInvocation, final Object c_emptyLines, final Object c_content, final Object location) {
    this(null, isUniqueInvocation, c_emptyLines, c_content, location);
  }
  public PcommentBlock(final Object c_emptyLines, final Object c_content, final Object location) {
    this(null, c_emptyLines, c_content, location);
  }
  /**
   * Util.demand forces the stored value and the field is overwritten with the result, so later
   * calls skip re-evaluation. The cast fails with ClassCastException if the value is not a
   * TEmptyLines_t.
   */
  public final TEmptyLines_t getChild__G_1() {
    TEmptyLines_t result = (TEmptyLines_t) Util.demand(child_emptyLines);
    child_emptyLines = result;
    return result;
  }
  public final NDclCommentLines getChild_content() {
    NDclCommentLines result = (NDclCommentLines) Util.demand(child_content);
    child_content = result;
    return result;
  }
  /**
   * Any index other than 0 or 1 returns null rather than throwing.
   */
  public Object getChild(final int index) {
  	switch(index) {
  	case 0: return this.getChild__G_1();
  	case 1: return this.getChild_content();
  	default: return null;
  	}
  }
  /**
   * The field is returned as stored, so this is already the forced value if the matching getter
   * ran earlier.
   */
  public Object getChildLazy(final int index) {
  	switch(index) {
  	case 0: return this.child_emptyLines;
  	case 1: return this.child_content;
  	default: return null;
  	}
  }
  /**
   * No child has a declaration site here, so every index yields null.
   */
  public Lazy getChildDecSite(final int childIndex) {
    switch(childIndex) {
    	default: return null;
    }
  }
  public final int getNumberOfChildren() { return 2; }
  public Lazy getSynthesized(final int key) { return synthesizedAttributes[key]; }
  public Lazy[] getLocalInheritedAttributes(final int index) {
    return localInheritedAttributes[index];
  }
  public Lazy[] getChildInheritedAttributes(final int index) {
    return childInheritedAttributes[index];
  }
  public Lazy[][] getLocalTransInheritedAttributes(final int index) {
    return localTransInheritedAttributes[index];
  }
  public Lazy[][] getChildTransInheritedAttributes(final int index) {
    return childTransInheritedAttributes[index];
  }
  public Lazy[] getLocalTransDecSites(final int index) {
    return localTransDecSites[index];
  }
  public Lazy[] getChildTransDecSites(final int index) {
    return childTransDecSites[index];
  }
  /**
   * The token child is reused unchanged, content is taken undecorated from the context, and
   * location is kept. The four-argument constructor passes a null origin.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new PcommentBlock(this.child_emptyLines, context.childUndecoratedLazy(i_content), this.anno_silver_core_location);
  }
  public boolean hasForward() {
    return false;
  }
  /**
   * hasForward returns false, so reaching this method means the runtime asked a non-forwarding
   * production to forward.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:doc:core:doclang:commentBlock erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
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
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:extension:doc:core:doclang:commentBlock";
  }
  /**
   * Each child's runtime type is unified with its declared type, and a failure is wrapped with the
   * child's name. Calling this forces both children.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:EmptyLines_t"), Reflection.getType(getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException err) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:doc:core:doclang:commentBlock'", err);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines"), Reflection.getType(getChild_content()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException err) {
      throw new TraceException("While constructing type of child 'content' of production 'silver:compiler:extension:doc:core:doclang:commentBlock'", err);
    }
    return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock");
  }
  /**
   * Until this runs, getSynthesized returns null for these four attributes. It fills exactly those
   * slots in the shared table.
   */
  static void initProductionAttributeDefinitions() {
    // body passes the content child's own body through unchanged.
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_content).synthesized(Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines);
      }
    };
    // The result is a one-element list. For a body b it is [("normal", b)], where b is obtained
    // lazily through contextSynthesizedLazy. Building the pair is also deferred by the Thunk, so
    // body is not computed until the list element is read.
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Ppair(false, new StringCatter("normal"), context.contextSynthesizedLazy(Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock));
          }
        }), ConsCell.nil);
      }
    };
    // paramBlocks is always the empty list for this production.
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };
    // configArgs is likewise always empty.
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };
  }
  public static final class Prodleton extends RTTIManager.Prodleton<PcommentBlock> {
    /**
     * reify checks, in order, the result type, a child count of exactly 2, and an annotation list
     * equal to exactly ["silver:core:location"]. It then reifies each child and the annotation,
     * wrapping any failure with the child name and index or the annotation name.
     */
    public PcommentBlock reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check only runs when assertions are enabled, and the annotationASTs[0] access below
      // relies on the name check.
      assert(annotationNames.length == annotationASTs.length);
      int ia_location = 0;
      TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:commentBlock AST.");
      }
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:extension:doc:core:doclang:commentBlock expected 2 child(ren), but got " + childASTs.length + ".");
      }
      String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals requires the same length and element order, so an extra, missing or renamed
      // annotation is rejected with both lists in the message.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:doc:core:doclang:commentBlock expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_emptyLines;
      Object c_content;
      try {
        c_emptyLines = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:EmptyLines_t"), childASTs[0]);
      } catch (SilverException err) {
        // The arguments give the production, the child name, the total of 2 children and the
        // failing index 0.
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:commentBlock", "_G_1", 2, 0, err);
      }
      try {
        c_content = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines"), childASTs[1]);
      } catch (SilverException err) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:commentBlock", "content", 2, 1, err);
      }
      Object location;
      try {
        // Index 0 is the only annotation slot, because the name check above proved that exactly
        // one annotation was given.
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException err) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:commentBlock", "silver:core:location", err);
      }
      return new PcommentBlock(c_emptyLines, c_content, location);
    }
    /**
     * Children and annotations are read positionally with no length checks, so arrays shorter than
     * 2 and 1 throw ArrayIndexOutOfBoundsException. The counter is reset to 0 before the
     * annotations are read.
     */
    public PcommentBlock constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object c_emptyLines = children[counter];
      counter++;
      Object c_content = children[counter];
      counter++;
      counter = 0;
      Object location = annos[counter];
      counter++;
      return new PcommentBlock(c_emptyLines, c_content, location);
    }
    public String getName() { return "silver:compiler:extension:doc:core:doclang:commentBlock"; }
    public RTTIManager.Nonterminalton<NDclCommentBlock> getNonterminalton() {
      return NDclCommentBlock.nonterminalton;
    }
    /**
     * The text gives the signature: the unnamed token child, then content, producing top of type
     * DclCommentBlock.
     */
    public String getTypeUnparse() { return "top::DclCommentBlock ::= EmptyLines_t content::DclCommentLines "; }
    public int getChildCount() { return 2; }
    public int getAnnoCount() { return 1; }
    /**
     * occurs_inh comes from the superclass, since this class declares none of its own.
     */
    public String[] getOccursInh() { return PcommentBlock.occurs_inh; }
    public String[] getChildTypes() { return PcommentBlock.childTypes; }
    public Lazy[][] getChildInheritedAttributes() {
      return PcommentBlock.childInheritedAttributes;
    }
  }
  public RTTIManager.Prodleton<PcommentBlock> getProdleton() {
    return PcommentBlock.prodleton;
  }
  /**
   * One shared Prodleton and one shared Factory exist per class, and getProdleton hands out the
   * former.
   */
  public static final RTTIManager.Prodleton<PcommentBlock> prodleton = new Prodleton();
  public static final NodeFactory<NDclCommentBlock> factory = new Factory();
  public static final class Factory extends NodeFactory<NDclCommentBlock> {
    /**
     * The origin context is ignored. children[0] becomes the token, children[1] becomes content,
     * and annotations[0] becomes the location.
     */
    public final NDclCommentBlock invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PcommentBlock(children[0], children[1], annotations[0]);
    }
    public final AppTypeRep getType() {
      // This curried form takes two positional arguments plus the named location argument. The
      // applications give the types in order: EmptyLines_t, DclCommentLines and Location, then the
      // result DclCommentBlock.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:EmptyLines_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock"));
    }
    public final String toString() { return "silver:compiler:extension:doc:core:doclang:commentBlock"; }
  }
}
