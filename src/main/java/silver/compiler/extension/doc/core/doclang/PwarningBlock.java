/*
 * Represents a warning block in the doc-comment language tree. It holds three children (a warning
 * token, a whitespace token and the comment lines), stored as thunks or values that are forced and
 * cached on first access, plus a location annotation passed to the superclass. Attribute equations
 * sit in static tables shared by every instance and indexed by numbers from Init;
 * initProductionAttributeDefinitions fills the synthesized ones. The body wraps the content's body
 * in a danger hint, otherBlocks yields one pair tagged "warning" holding that body, and
 * paramBlocks and configArgs are empty. Prodleton rebuilds a node from an AST after checking its
 * shape, and Factory builds one from child and annotation arrays.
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

public final class PwarningBlock extends NDclCommentBlock {

  /**
   * Child positions. getChild, getChildLazy and getType switch on these, and reify reads childASTs
   * in the same order 0, 1, 2.
   */
  public static final int i__G_2 = 0;
  public static final int i__G_1 = 1;
  public static final int i_content = 2;

  /**
   * One entry per child index. The two token children have null, and only index 2 names a
   * nonterminal type.
   */
  public static final String[] childTypes = {null, null, "silver:compiler:extension:doc:core:doclang:DclCommentLines"};

  /**
   * Sizes every local-attribute table below; the count comes from Init.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_warningBlock;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Static tables, so they are shared by every instance of this production rather than held per
   * node.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * The outer arrays have one slot per child, but only the content slot gets an inner array in the
   * static block below, so lookups for indices 0 and 1 return null.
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

  /**
   * Holds one entry per child, each set to -1.
   */
  public static final int[] childInhContextTypeVars = { -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // The inner arrays are sized by the DclCommentLines attribute counts, because index 2 is the
    // only child whose attributes are tracked here.
    childInheritedAttributes[i_content] = new Lazy[NDclCommentLines.num_inh_attrs];
    childTransInheritedAttributes[i_content] = new Lazy[NDclCommentLines.num_syn_attrs][];
    childTransDecSites[i_content] = new Lazy[NDclCommentLines.num_syn_attrs];
  }

  /**
   * Each field holds either an unevaluated thunk or the value it produced. The getters overwrite
   * the field with the forced result.
   */
  private Object child_warning;
  private Object child_whitespace;
  private Object child_content;

  /**
   * The origin parameter is accepted but neither stored nor passed on. Only isUniqueInvocation and
   * the location annotation reach the superclass.
   */
  public PwarningBlock(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_warning, final Object c_whitespace, final Object c_content, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_warning = c_warning;
    this.child_whitespace = c_whitespace;
    this.child_content = c_content;
  }
  /**
   * Delegates with isUniqueInvocation set to false.
   */
  public PwarningBlock(final NOriginInfo origin, final Object c_warning, final Object c_whitespace, final Object c_content, final Object a_silver_core_location) {
    this(origin, false, c_warning, c_whitespace, c_content, a_silver_core_location);
  }
  public PwarningBlock(final boolean isUniqueInvocation, final Object c_warning, final Object c_whitespace, final Object c_content, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_warning, c_whitespace, c_content, a_silver_core_location);
  }
  /**
   * Shortest form: the chain ends with a null origin and isUniqueInvocation false.
   */
  public PwarningBlock(final Object c_warning, final Object c_whitespace, final Object c_content, final Object a_silver_core_location) {
    this(null, c_warning, c_whitespace, c_content, a_silver_core_location);
  }

  public final TWarning_t getChild__G_2() {
    // Util.demand forces the stored object if it is a thunk. Writing the result back means later
    // calls skip the evaluation, and getChildLazy then returns the forced value.
    final TWarning_t result = (TWarning_t) Util.demand(child_warning);
    child_warning = result;
    return result;
  }

  public final TWhitespace_t getChild__G_1() {
    final TWhitespace_t result = (TWhitespace_t) Util.demand(child_whitespace);
    child_whitespace = result;
    return result;
  }

  public final NDclCommentLines getChild_content() {
    // Same force-and-cache pattern as the token getters, here for the nonterminal child.
    final NDclCommentLines result = (NDclCommentLines) Util.<NDclCommentLines>demand(child_content);
    child_content = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // An index outside 0 to 2 falls through and yields null instead of throwing.
    switch (index) {
      case PwarningBlock.i__G_2: {
        return this.getChild__G_2();
      }
      case PwarningBlock.i__G_1: {
        return this.getChild__G_1();
      }
      case PwarningBlock.i_content: {
        return this.getChild_content();
      }
    }
    return null;
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored object without forcing it, so the result is a thunk or a value depending
    // on whether the matching getter has already run.
    switch (index) {
      case PwarningBlock.i__G_2: {
        return this.child_warning;
      }
      case PwarningBlock.i__G_1: {
        return this.child_whitespace;
      }
      case PwarningBlock.i_content: {
        return this.child_content;
      }
    }
    return null;
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // The switch is empty, so every index returns null: no child of this production has a
    // decoration site.
    switch (index) {
    }
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // Reads the shared static table, so a slot that initProductionAttributeDefinitions never
    // filled returns null.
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
    return new PwarningBlock(this.child_warning, this.child_whitespace, context.<NDclCommentLines>childUndecoratedLazy(PwarningBlock.i_content), this.anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:doc:core:doclang:warningBlock erroneously claimed to forward");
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
    return "silver:compiler:extension:doc:core:doclang:warningBlock";
  }

  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.<TypeRep, TypeRep>unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Warning_t"), Reflection.<TWarning_t>getType(this.getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:doc:core:doclang:warningBlock'", e);
    }
    try {
      if (!TypeRep.<TypeRep, TypeRep>unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"), Reflection.<TWhitespace_t>getType(this.getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:doc:core:doclang:warningBlock'", e);
    }
    try {
      if (!TypeRep.<TypeRep, TypeRep>unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines"), Reflection.<NDclCommentLines>getType(this.getChild_content()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'content' of production 'silver:compiler:extension:doc:core:doclang:warningBlock'", e);
    }
    return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock");
  }

  /**
   * Fills four of the shared synthesized-attribute slots with lazy equations. Until it runs,
   * getSynthesized returns null for those indices.
   */
  static void initProductionAttributeDefinitions() {
    PwarningBlock.synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // body appends the opening hint text to a thunk, which in turn appends the content child's
        // body and the closing hint tag. The content's body is demanded only when the outer append
        // needs it. For example, a content body of "x" yields the opening text, then "x", then a
        // newline and "{{< /hint >}}".
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("{{< hint danger >}}\n**WARNING!**\\\n "), new Thunk(new Thunk.Evaluable() {
          @Override public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{(Object) context.<StringCatter>childDecoratedSynthesizedLazy(PwarningBlock.i_content, Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines), new StringCatter("\n{{< /hint >}}")}, null);}})}, null);
        
      }
    };
    PwarningBlock.synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // otherBlocks is a one-element list. Its head is a thunk for a pair of the label "warning"
        // and this same node's body attribute, read lazily through the context, so the formatted
        // text is computed once and shared.
        return Pcons.invoke((new OriginContext(context.getNode(), null)), new Thunk(new Thunk.Evaluable() {
          @Override public final Object eval() {
            return new Ppair(false, new StringCatter("warning"), context.contextSynthesizedLazy(Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock));}}), ConsCell.nil);
        
      }
    };
    PwarningBlock.synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // A warning block contributes no parameter blocks, so the list is always empty.
        return ConsCell.nil;
        
      }
    };
    PwarningBlock.synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Likewise no configuration arguments: an empty list.
        return ConsCell.nil;
        
      }
    };
  }

  /**
   * Runtime type information for this production, used to rebuild nodes from AST values and to
   * describe the production's shape.
   */
  public final static class Prodleton extends RTTIManager.Prodleton<PwarningBlock>  {

    @Override
    public PwarningBlock reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked when Java assertions are enabled; otherwise mismatched arrays reach the
      // reification steps unchecked.
      assert annotationNames.length == annotationASTs.length;
      
      int ia_silver_core_location = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock");
      if (!TypeRep.<TypeRep, TypeRep>unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:warningBlock AST.");
      }
      if (childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:extension:doc:core:doclang:warningBlock expected 3 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals compares position by position, so the names must be exactly the single entry
      // "silver:core:location", with no extras.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:doc:core:doclang:warningBlock expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_warning = null;
      Object c_whitespace;
      try {
        c_warning = Reflection.<TWarning_t>reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Warning_t"), childASTs[0]);
        c_whitespace = null;
      } catch (final SilverException e) {
        // The trace exception records the child's name, the total child count 3 and its index, so
        // an error points at the failing position.
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:warningBlock", "_G_2", 3, PwarningBlock.i__G_2, e);
      }
      Object c_content;
      try {
        c_whitespace = Reflection.<TWhitespace_t>reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"), childASTs[1]);
        c_content = null;
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:warningBlock", "_G_1", 3, PwarningBlock.i__G_1, e);
      }
      Object a_silver_core_location;
      try {
        // The content child is reified as DclCommentLines, matching the type that getType later
        // checks.
        c_content = Reflection.<NDclCommentLines>reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines"), childASTs[2]);
        a_silver_core_location = null;
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:warningBlock", "content", 3, PwarningBlock.i_content, e);
      }
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:warningBlock", "silver:core:location", e);
      }
      return new PwarningBlock(c_warning, c_whitespace, c_content, a_silver_core_location);
    }

    @Override
    public PwarningBlock constructDirect(final Object[] c, final Object[] a) {
      int c_idx = 0;
      final Object c_warning = c[c_idx];
      c_idx++;
      final Object c_whitespace = c[c_idx];
      c_idx++;
      final Object c_content = c[c_idx];
      c_idx++;

      // The counter is reset so it can index the annotation array from zero.
      c_idx = 0;
      final Object a_silver_core_location = a[c_idx];
      c_idx++;

      return new PwarningBlock(c_warning, c_whitespace, c_content, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:doc:core:doclang:warningBlock";
    }

    @Override
    public RTTIManager.Nonterminalton<NDclCommentBlock> getNonterminalton() {
      return NDclCommentBlock.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Lists the children in the same order as their index constants, with the result named top.
      return "top::DclCommentBlock ::= Warning_t Whitespace_t content::DclCommentLines ";
    }

    @Override
    public int getChildCount() {
      return 3;
    }

    @Override
    public int getAnnoCount() {
      // Matches the single location annotation that reify and constructDirect expect.
      return 1;
    }

    public String[] getOccursInh() { return occurs_inh; }

    @Override
    public String[] getChildTypes() { return childTypes; }

    @Override
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  @Override
  public RTTIManager.Prodleton<PwarningBlock> getProdleton() {
    return PwarningBlock.prodleton;
  }
  /**
   * A single shared Prodleton, returned by getProdleton for every instance.
   */
  public static final RTTIManager.Prodleton<PwarningBlock> prodleton = new Prodleton();

  public final static class Factory extends NodeFactory<NDclCommentBlock> {
    @Override
    public final NDclCommentBlock invoke(final OriginContext originCtx, final Object[] ch, final Object[] an) {
      return new PwarningBlock(ch[0], ch[1], ch[2], an[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // The curried type is built from the inside out: a function of three children with the named
      // annotation "location" is applied to the three child types, then to Location, and finally
      // to the DclCommentBlock result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Warning_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:doc:core:doclang:warningBlock";
    }
  }

  /**
   * A shared factory instance, usable wherever a NodeFactory for DclCommentBlock is needed.
   */
  public final static NodeFactory<NDclCommentBlock> factory = new Factory();
}
