/*
 * Represents one "Forward" block of a doc comment as a tree node with three children: a Forward_t
 * token, a Whitespace_t token and the comment lines. Each child is held lazily and replaced by its
 * forced value the first time a getter reads it. Attribute equations live in static tables indexed
 * by attribute numbers from Init. initProductionAttributeDefinitions fills four synthesized slots:
 * body wraps the content in warning-hint markers, otherBlocks is a single pair keyed "forward",
 * and paramBlocks and configArgs are empty. Until it has run, getSynthesized returns null for
 * those slots. Prodleton rebuilds nodes from ASTs after checking type, child count and annotation
 * names, while Factory and constructDirect build them from positional arrays.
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

public final class PforwardBlock extends NDclCommentBlock {
  /**
   * Child positions used by getChild, getChildLazy, the reify error traces and context lookups.
   * _G_2 is the Forward_t token at 0 and _G_1 the whitespace token at 1.
   */
  public static final int i__G_2 = 0;
  public static final int i__G_1 = 1;
  public static final int i_content = 2;
  /**
   * Only index 2 names a nonterminal type; the two terminal children have null entries.
   */
  public static final String[] childTypes = { null, null, "silver:compiler:extension:doc:core:doclang:DclCommentLines" };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_forwardBlock;
  public static final String[] occurs_local = new String[PforwardBlock.num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NDclCommentBlock.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NDclCommentBlock.num_syn_attrs];
  /**
   * Outer index is the child position. Only slot 2 gets an inner table (next block), sized by
   * DclCommentLines' inherited count; slots 0 and 1 stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  static {
    childInheritedAttributes[2] = new Lazy[NDclCommentLines.num_inh_attrs];
  }
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
  static {
    // Indexed first by child and then by DclCommentLines synthesized attribute; the innermost
    // arrays are left null here.
    childTransInheritedAttributes[2] = new Lazy[NDclCommentLines.num_syn_attrs][];
  }
  public static final Lazy[][] childTransDecSites = new Lazy[3][];
  static {
    childTransDecSites[2] = new Lazy[NDclCommentLines.num_syn_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[PforwardBlock.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PforwardBlock.num_local_attrs];
  public static final boolean[] localIsForward = new boolean[PforwardBlock.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PforwardBlock.num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PforwardBlock.num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[PforwardBlock.num_local_attrs][];
  /**
   * One -1 per child, for all three children.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[PforwardBlock.num_local_attrs];
  
  /**
   * Each of these holds either an unforced thunk or, after its getter has run once, the forced
   * value.
   */
  private Object child_forward;
  private Object child_whitespace;
  private Object child_content;
  
  
  /**
   * The location annotation goes to the superclass; the three children are stored without being
   * forced.
   */
  public PforwardBlock(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_forward, final Object c_whitespace, final Object c_content, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    
    this.child_forward = c_forward;
    this.child_whitespace = c_whitespace;
    this.child_content = c_content;
  }
  
  
  /**
   * The remaining constructors default isUniqueInvocation to false and origin to null.
   */
  public PforwardBlock(final NOriginInfo origin, final Object c_forward, final Object c_whitespace, final Object c_content, final Object a_silver_core_location) {
    this(origin, false, c_forward, c_whitespace, c_content, a_silver_core_location);
  }
  
  public PforwardBlock(final boolean isUniqueInvocation, final Object c_forward, final Object c_whitespace, final Object c_content, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_forward, c_whitespace, c_content, a_silver_core_location);
  }
  
  public PforwardBlock(final Object c_forward, final Object c_whitespace, final Object c_content, final Object a_silver_core_location) {
    this(null, c_forward, c_whitespace, c_content, a_silver_core_location);
  }
  
  /**
   * Util.demand forces the stored value, and writing it back means later calls skip re-forcing.
   * The cast throws ClassCastException if the value is not a Forward_t.
   */
  public final TForward_t getChild__G_2() {
    final TForward_t result = (TForward_t) Util.demand(this.child_forward);
    this.child_forward = result;
    return result;
  }
  public final TWhitespace_t getChild__G_1() {
    final TWhitespace_t result = (TWhitespace_t) Util.demand(this.child_whitespace);
    this.child_whitespace = result;
    return result;
  }
  public final NDclCommentLines getChild_content() {
    final NDclCommentLines result = (NDclCommentLines) Util.demand(this.child_content);
    this.child_content = result;
    return result;
  }
  
  /**
   * Forces the requested child. Any index outside 0..2 yields null.
   */
  @Override
  @SuppressWarnings("unchecked")
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild__G_2();
    case 1: return this.getChild__G_1();
    case 2: return this.getChild_content();
    default: return null;
    }
  }
  /**
   * Returns the stored value without forcing it, so it may still be a thunk.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.child_forward;
    case 1: return this.child_whitespace;
    case 2: return this.child_content;
    default: return null;
    }
  }
  /**
   * No child has a decoration site, so this always returns null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 3;
  }
  
  @Override
  public Lazy getSynthesized(final int index) { return PforwardBlock.synthesizedAttributes[index]; }
  
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {return PforwardBlock.localInheritedAttributes[key];}
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {return PforwardBlock.childInheritedAttributes[key];}
  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {return PforwardBlock.localTransInheritedAttributes[key];}
  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) {return PforwardBlock.childTransInheritedAttributes[key];}
  
  @Override
  public Lazy[] getLocalTransDecSites(final int key) {return PforwardBlock.localTransDecSites[key];}
  
  @Override
  public Lazy[] getChildTransDecSites(final int key) {return PforwardBlock.childTransDecSites[key];}
  
  /**
   * The token children are reused as stored. Content is taken from the context's undecorated view
   * of child 2, so the copy holds an undecorated DclCommentLines.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new silver.compiler.extension.doc.core.doclang.PforwardBlock(this.child_forward, this.child_whitespace, context.childUndecoratedLazy(i_content), this.anno_silver_core_location);
  }
  
  
  /**
   * With hasForward false, evalForward is not expected to run; if it is reached it throws instead
   * of returning a node.
   */
  @Override
  public boolean hasForward() { return false;  }
  
  @Override
  public Node evalForward(DecoratedNode context) {
    throw new SilverInternalError("Production " + this.getName() + " erroneously claimed to forward");
  }
  
  @Override
  public Lazy getForwardInheritedAttributes(int index) { return forwardInheritedAttributes[index]; }
  
  @Override
  public Lazy getLocal(final int key) { return PforwardBlock.localAttributes[key]; }
  @Override
  public Lazy getLocalDecSite(final int key) { return PforwardBlock.localDecSites[key]; }
  @Override
  public boolean getLocalIsForward(final int key) { return PforwardBlock.localIsForward[key]; }
  
  @Override
  public final int getNumberOfLocalAttrs() { return PforwardBlock.num_local_attrs; }
  @Override
  public final String getNameOfLocalAttr(final int index) { return PforwardBlock.occurs_local[index]; }
  
  @Override
  public String getName() { return "silver:compiler:extension:doc:core:doclang:forwardBlock"; }
  
  
  /**
   * Forces all three children and unifies each with its declared type. A failed unification raises
   * SilverInternalError, which is wrapped in a TraceException naming the child. The result type is
   * always DclCommentBlock.
   */
  @Override
  public final TypeRep getType() {
    try {
      if( !TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Forward_t"), Reflection.getType(this.getChild__G_2())) ) { throw new SilverInternalError("Unification failed."); }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:doc:core:doclang:forwardBlock'", e);
    }
    try {
      if( !TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"), Reflection.getType(this.getChild__G_1())) ) { throw new SilverInternalError("Unification failed."); }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:doc:core:doclang:forwardBlock'", e);
    }
    try {
      if( !TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines"), Reflection.getType(this.getChild_content())) ) { throw new SilverInternalError("Unification failed."); }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'content' of production 'silver:compiler:extension:doc:core:doclang:forwardBlock'", e);
    }
    return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock");
  }
  
  /**
   * Fills the class-wide synthesized table; it must run before any node of this production
   * evaluates these attributes.
   */
  static void initProductionAttributeDefinitions() {
    // body = prefix ++ (content.body ++ suffix). For example, if the content's body is "X", the
    // result is "{{< hint warning >}}\n**Forward**\\\n X\n{{< /hint >}}". The "\\" in the Java
    // literal puts a single backslash before the newline.
    PforwardBlock.synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(
        new common.OriginContext(context.getNode(), null),
        new Object[]{
        (new StringCatter("{{< hint warning >}}\n**Forward**\\\n ")),
        new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(
            new common.OriginContext(context.getNode(), null),
            new Object[]{
            context.childDecoratedSynthesizedLazy(i_content, Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentLines),
            (new StringCatter("\n{{< /hint >}}"))}, null);
          }
        })}, null);
      }
    };
    // otherBlocks is a one-element list [("forward", body)]. The body is read from this same node
    // through contextSynthesizedLazy, so it reuses the equation above.
    PforwardBlock.synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return Pcons.invoke(
        new common.OriginContext(context.getNode(), null),
        new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new Ppair(false, (new StringCatter("forward")), context.contextSynthesizedLazy(Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock));
          }}),
          common.ConsCell.nil);
      }
    };
    // A forward block contributes no parameter entries.
    PforwardBlock.synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;}
    };
    // A forward block contributes no config arguments either.
    PforwardBlock.synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;}
    };
  }
  
  
  
  /**
   * Shared instance handed out by getProdleton.
   */
  public static final RTTIManager.Prodleton<PforwardBlock> prodleton = new PforwardBlock.Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PforwardBlock> {
    @Override
    public PforwardBlock reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked when Java assertions are enabled.
      assert(annotationNames.length == annotationASTs.length);
      int ia_silver_core_location = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock");
      // Unification may bind type variables inside resultType. If it fails, the error reports both
      // types.
      if( !TypeRep.unify(resultType, givenType) ) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:forwardBlock AST.");
      }
      
      if( childASTs.length != 3 ) {
        throw new SilverError("Production silver:compiler:extension:doc:core:doclang:forwardBlock expected 3 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
      // Arrays.equals needs exactly one name, "silver:core:location". Extra, missing or
      // differently named annotations are all rejected.
      if( !Arrays.equals(annotationNames, expectedAnnotationNames) ) {
        throw new SilverError("Production silver:compiler:extension:doc:core:doclang:forwardBlock expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_forward = null;
      Object c_whitespace = null;
      Object c_content = null;
      Object a_silver_core_location = null;
      try {
        // A failure is rethrown with the production name, the child's name, the total of 3
        // children and this child's index.
        c_forward = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Forward_t"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:forwardBlock", "_G_2", 3, 0, e);
      }
      try {
        c_whitespace = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:forwardBlock", "_G_1", 3, 1, e);
      }
      try {
        c_content = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:forwardBlock", "content", 3, 2, e);
      }
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:forwardBlock", "silver:core:location", e);
      }
      // The four-argument constructor gives the node a null origin and isUniqueInvocation false.
      return new PforwardBlock(c_forward,c_whitespace,c_content,a_silver_core_location);
    }
    
    @Override
    public PforwardBlock constructDirect(final Object[] children, final Object[] annos) {
      // Positional order is forward, whitespace, content, then the single annotation. There is no
      // length check, so short arrays throw ArrayIndexOutOfBoundsException.
      int counter = 0;
      final Object c_forward = children[counter++];
      final Object c_whitespace = children[counter++];
      final Object c_content = children[counter++];
      // The counter is reset because annotations are indexed from 0 in their own array.
      counter = 0;
      final Object a_silver_core_location = annos[counter++];
      return new PforwardBlock(c_forward,c_whitespace,c_content,a_silver_core_location);
    }
    
    @Override
    public String getName() {
      return "silver:compiler:extension:doc:core:doclang:forwardBlock";
    }
    
    @Override
    public RTTIManager.Nonterminalton<NDclCommentBlock> getNonterminalton() {
      return NDclCommentBlock.nonterminalton;
    }
    
    @Override
    public String getTypeUnparse() {
      return "top::DclCommentBlock ::= Forward_t Whitespace_t content::DclCommentLines ";
    }
    
    @Override
    public int getChildCount() {
      return 3;
    }
    
    @Override
    public int getAnnoCount() {
      return 1;
    }
    
    @SuppressWarnings("unchecked")
    public String[] getOccursInh() {
      return PforwardBlock.occurs_inh;
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public String[] getChildTypes() {
      return PforwardBlock.childTypes;
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public Lazy[][] getChildInheritedAttributes() {
      return PforwardBlock.childInheritedAttributes;
    }
    
    // end class Prodleton
  }
  
  @Override
  public RTTIManager.Prodleton<PforwardBlock> getProdleton() {
    return PforwardBlock.prodleton;
  }
  
  public static final NodeFactory<NDclCommentBlock> factory = new Factory();
  public static final class Factory extends NodeFactory<NDclCommentBlock> {
    @Override
    public final NDclCommentBlock invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PforwardBlock(children[0], children[1], children[2], annotations[0]); }
    @Override
    public final AppTypeRep getType() {
      // Curried type of the constructor: three positional arguments plus the named "location",
      // applied in order to Forward_t, Whitespace_t, DclCommentLines and Location, giving
      // DclCommentBlock.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Forward_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Whitespace_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentLines")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock"));
    }
    @Override
    public final String toString() { return "silver:compiler:extension:doc:core:doclang:forwardBlock"; }
  }
  
  
}
