/*
 * Represents a standalone documentation comment declaration, an AGDcl built from an '@' token and
 * a DocComment_t token, as a Silver production node. The two children are held lazily and are
 * forced and cached on first access. The node forwards to an empty AGDcl that carries the
 * decorated term's location. Its doc behaviour lives in static equation tables filled by
 * initProductionAttributeDefinitions: the comment is parsed into a local, that local is decorated
 * with inherited attributes, and its results feed the upDocConfig, docErrors and docs collections.
 * Prodleton and Factory build instances from reflected ASTs or from positional arrays.
 */
package silver.compiler.extension.doc.core;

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

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.PemptyAGDcl;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pnothing;

public final class PstandaloneCommentAGDcl extends NAGDcl {

  /**
   * Child positions shared by the getChild switches, the reify lookups into childASTs and the
   * ChildReifyTraceException reports; they must stay 0 and 1 to match those switches.
   */
  public static final int i__G_1 = 0;
  public static final int i_comment = 1;
  /**
   * One slot per child, in the order given by i__G_1 and i_comment; no type name is recorded in
   * either slot.
   */
  public static final String[] childTypes = {null, null};

  /**
   * Local attribute count taken from Init; it sizes every per-local table below, so an index from
   * Init must stay below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_standaloneCommentAGDcl;

  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are static, so every instance of the production shares the same equations; they
   * are indexed by attribute numbers from Init and stay null where no equation is set.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * Outer index is the local attribute; the inner array, created when an equation is first stored,
   * is indexed by the inherited attributes of the local's nonterminal.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Outer length 2, one entry per child; entries stay null because no equation here decorates a
   * child with inherited attributes.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  /**
   * -1 for both children, matching childTypes having no recorded type for either.
   */
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];

  /**
   * Holds either an unevaluated thunk or, after the first getter call, the forced token; the
   * getters overwrite it in place.
   */
  private Object child__G_1;
  private Object childcomment;

  /**
   * Children are stored exactly as given, without forcing; only isUniqueInvocation and location
   * reach the superclass.
   */
  public PstandaloneCommentAGDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_1, final Object ccomment, final Object location) {
    super(isUniqueInvocation, location);

    this.child__G_1 = c__G_1;
    this.childcomment = ccomment;
  }
  /**
   * Overloads fill in isUniqueInvocation as false and origin as null, and all of them end in the
   * full constructor.
   */
  public PstandaloneCommentAGDcl(final NOriginInfo origin, final Object c__G_1, final Object ccomment, final Object location) {
    this(origin, false, c__G_1, ccomment, location);
  }
  public PstandaloneCommentAGDcl(final boolean isUniqueInvocation, final Object c__G_1, final Object ccomment, final Object location) {
    this(null, isUniqueInvocation, c__G_1, ccomment, location);
  }
  public PstandaloneCommentAGDcl(final Object c__G_1, final Object ccomment, final Object location) {
    this(null, c__G_1, ccomment, location);
  }

  /**
   * Util.demand forces a thunk or returns a value as is; writing the result back means later calls
   * skip evaluation. The cast throws ClassCastException if the child is not an AtSign_t.
   */
  public final TAtSign_t getChild__G_1() {
    final TAtSign_t result = (TAtSign_t)Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }

  /**
   * Same force-and-cache pattern as the '@' child, applied to the doc comment token.
   */
  public final TDocComment_t getChild_comment() {
    final TDocComment_t result = (TDocComment_t)Util.demand(childcomment);
    childcomment = result;
    return result;
  }

  /**
   * Forces the child; any index other than 0 or 1 yields null rather than an exception.
   */
  @Override public Object getChild(int index) {
    switch(index) {
    case 0: return getChild__G_1();
    case 1: return getChild_comment();
    default: return null;
    }
  }

  /**
   * Returns whatever is stored, which may still be a thunk or may already be the forced token,
   * depending on whether getChild ran earlier.
   */
  @Override public Object getChildLazy(int index) {
    switch(index) {
    case 0: return child__G_1;
    case 1: return childcomment;
    default: return null;
    }
  }

  /**
   * No child has a decoration site here, so every index returns null.
   */
  @Override public Lazy getChildDecSite(int i) {
    switch(i) {
    default: return null;
    }
  }

  @Override public final int getNumberOfChildren() {
    return 2;
  }


  /**
   * Returns null for any synthesized attribute that this production gives no equation.
   */
  @Override public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

  @Override public Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
  @Override public Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }

  @Override public Lazy[][] getLocalTransInheritedAttributes(final int i) { return localTransInheritedAttributes[i]; }
  @Override public Lazy[][] getChildTransInheritedAttributes(final int i) { return childTransInheritedAttributes[i]; }
  @Override public Lazy[] getLocalTransDecSites(final int i) { return localTransDecSites[i]; }
  @Override public Lazy[] getChildTransDecSites(final int i) { return childTransDecSites[i]; }

  /**
   * The node keeps no decoration state of its own, so undecorating returns the node itself.
   */
  @Override public Node evalUndecorate(DecoratedNode context) {
    return this;
  }

  @Override public boolean hasForward() { return true; }
  /**
   * The forward is an empty AGDcl, so general AGDcl attributes come from it rather than from this
   * production. Its location is a thunk read from the term that was decorated in context, so it is
   * computed only if the forward's location is demanded.
   */
  @Override public Node evalForward(final DecoratedNode context) {
    return (new PemptyAGDcl(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
      @Override public final Object eval() {
        return ((Alocation)Util.uncheckedCast((PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)))).getAnno_silver_core_location();
      }
    })));
  }
  @Override public Lazy getForwardInheritedAttributes(final int i) { return forwardInheritedAttributes[i]; }

  @Override public Lazy getLocal(final int i) { return localAttributes[i]; }
  @Override public Lazy getLocalDecSite(final int i) { return localDecSites[i]; }
  @Override public boolean getLocalIsForward(final int i) { return localIsForward[i]; }
  @Override public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  @Override public final String getNameOfLocalAttr(final int k) { return occurs_local[k]; }

  @Override public String getName() {
    return "silver:compiler:extension:doc:core:standaloneCommentAGDcl";
  }

  /**
   * Forces both children and unifies each runtime type with its expected token type. A mismatch
   * raises SilverInternalError, which is wrapped in a TraceException naming the child; only then
   * is AGDcl returned.
   */
  @Override public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:AtSign_t"), Reflection.getType(getChild__G_1()))) throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:doc:core:standaloneCommentAGDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t"), Reflection.getType(getChild_comment()))) throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'comment' of production 'silver:compiler:extension:doc:core:standaloneCommentAGDcl'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }
  /**
   * Fills the shared static tables and must run before any instance is decorated. Each collection
   * slot is created only when empty, so running the block again adds to the existing collection
   * instead of replacing it.
   */
  static void initProductionAttributeDefinitions() { 
    {
      // The parsed doc comment local and the inherited attributes it is decorated with
      localAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_98_4_parsed__ON__silver_compiler_extension_doc_core_standaloneCommentAGDcl] = new Lazy() { @Override public Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Passes the config inherited from the enclosing AGDcl and the comment child, still
        // unforced, to parseComment; the result becomes the local that the equations below
        // decorate.
        return PparseComment.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl), context.childAsIsLazy(i_comment));
      }};
      localInheritedAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_98_4_parsed__ON__silver_compiler_extension_doc_core_standaloneCommentAGDcl][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_paramNames__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() { @Override public Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // A standalone comment documents no parameters, so paramNames is nothing.
        return new Pnothing(false);
      }};
      localInheritedAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_98_4_parsed__ON__silver_compiler_extension_doc_core_standaloneCommentAGDcl][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() { @Override public Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Tells the parsed comment that it belongs to a standalone declaration rather than to a
        // documented item.
        return new StringCatter("standalone");
      }};
      localInheritedAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_98_4_parsed__ON__silver_compiler_extension_doc_core_standaloneCommentAGDcl][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() { @Override public Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // downDocConfig and docEnv are copied unchanged from this AGDcl's inherited values onto
        // the parsed comment.
        return context.inherited(Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_definition_core_AGDcl);
      }};
      localInheritedAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_98_4_parsed__ON__silver_compiler_extension_doc_core_standaloneCommentAGDcl][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() { @Override public Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_definition_core_AGDcl);
      }};
      localInheritedAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_98_4_parsed__ON__silver_compiler_extension_doc_core_standaloneCommentAGDcl][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() { @Override public Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Reads the location field of the comment token itself and hands it down as
        // offsetLocation.
        return ((TDocComment_t)context.childAsIs(i_comment)).location;
      }};
      localInheritedAttributes[Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_98_4_parsed__ON__silver_compiler_extension_doc_core_standaloneCommentAGDcl][silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_indentBy__ON__silver_compiler_extension_doc_core_doclang_DclComment] = new Lazy() { @Override public Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // No indentation is applied to a standalone comment, so indentBy is the empty string.
        return new StringCatter("");
      }};
    }
    {
      // Adds the parsed comment's own upDocConfig as one piece of this AGDcl's upDocConfig
      // collection.
      if (synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl] == null) { synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl] = new CAupDocConfig(Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl); }
      ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() { @Override public Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return (context.localDecorated(Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_98_4_parsed__ON__silver_compiler_extension_doc_core_standaloneCommentAGDcl)).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_upDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment);
      }});
    }
    {
      // Errors reported by the parsed comment (its silver:langutil errors attribute) become a
      // piece of docErrors.
      if (synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_AGDcl] == null) { synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_AGDcl] = new CAdocErrors(Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_AGDcl); }
      ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_docErrors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() { @Override public Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return (context.localDecorated(Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_98_4_parsed__ON__silver_compiler_extension_doc_core_standaloneCommentAGDcl)).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment);
      }});
    }
    {
      // Unlike the other collections, docs gets a base value rather than a piece: a one-element
      // list whose item wraps the decorated parsed local, built lazily inside a thunk.
      if (synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] == null) { synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl] = new CAdocs(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl); }
      ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() { @Override public Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
          return new PstandaloneDclCommentItem(false, context.localDecoratedLazy(Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_98_4_parsed__ON__silver_compiler_extension_doc_core_standaloneCommentAGDcl));
        }}), ConsCell.nil);
      }});
    }
    {
      // Unparse yields the empty string, so the comment leaves no text in unparsed output.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() { @Override public Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new StringCatter("");
      }};
    }
  }

  /**
   * Single shared instance returned by every getProdleton call.
   */
  public static final RTTIManager.Prodleton<PstandaloneCommentAGDcl> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PstandaloneCommentAGDcl> {
    public Prodleton() { }
    /**
     * Validates before building anything: the result type must unify with AGDcl, there must be
     * exactly 2 children, and the annotation names must equal exactly ["silver:core:location"].
     * Each value is then reified at its expected type, with failures wrapped in the child or
     * annotation name.
     */
    @Override public PstandaloneCommentAGDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
  
      // Location is the only annotation, so it sits at index 0 of annotationASTs.
      final int ia_silver_core_location = 0;
  
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:standaloneCommentAGDcl AST.");
      }
  
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:extension:doc:core:standaloneCommentAGDcl expected 2 child(ren), but got " + childASTs.length + ".");
      }
      String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals checks order and length, so an extra annotation or a missing location both
      // fail here.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:doc:core:standaloneCommentAGDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
  
      Object c__G_1;
      try {
        c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:AtSign_t"), childASTs[i__G_1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:standaloneCommentAGDcl", "_G_1", 2, i__G_1, e);
      }
      Object ccomment;
      try {
        ccomment = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t"), childASTs[i_comment]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:standaloneCommentAGDcl", "comment", 2, i_comment, e);
      }
  
      Object location;
      try {
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:standaloneCommentAGDcl", "silver:core:location", e);
      }
  
      return (PstandaloneCommentAGDcl)(new PstandaloneCommentAGDcl(c__G_1, ccomment, location));
    }
    /**
     * Reads children[0] and children[1], then resets the counter to read annos[0]; lengths are not
     * checked, so shorter arrays throw ArrayIndexOutOfBoundsException.
     */
    @Override public PstandaloneCommentAGDcl constructDirect(Object[] children, Object[] annos) {
      int counter;
      counter = 0;
      Object c__G_1 = children[counter];
      counter++;
      Object ccomment = children[counter];
      counter++;
      counter = 0;
      Object location = annos[counter];
      counter++;
      return (PstandaloneCommentAGDcl)(new PstandaloneCommentAGDcl(c__G_1, ccomment, location));
    }
    @Override public String getName() {
      return "silver:compiler:extension:doc:core:standaloneCommentAGDcl";
    }
    @Override public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }
    @Override public String getTypeUnparse() {
      // Production signature as text: the '@' child has no name, and the second child is comment
      // of type DocComment_t.
      return "top::AGDcl ::= '@' comment::DocComment_t ";
    }
    /**
     * Counts agree with reify: 2 children and 1 annotation, location.
     */
    @Override public int getChildCount() {
      return 2;
    }
    @Override public int getAnnoCount() {
      return 1;
    }

    public String[] getOccursInh() {
      return PstandaloneCommentAGDcl.occurs_inh;
    }
    @Override public String[] getChildTypes() {
      return childTypes;
    }
    @Override public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }

  }
  @Override public RTTIManager.Prodleton<PstandaloneCommentAGDcl> getProdleton() {
    return prodleton;
  }

  /**
   * Shared factory that builds the production from positional arrays.
   */
  public static final NodeFactory<NAGDcl> factory = new Factory();

  public static final class Factory extends NodeFactory<NAGDcl> {
    public Factory() {}

    /**
     * Uses children[0] as the '@' token, children[1] as the comment and annotations[0] as the
     * location; originCtx is not used.
     */
    @Override public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PstandaloneCommentAGDcl(children[0], children[1], annotations[0]);
    }

    @Override public final AppTypeRep getType() {
      // Curried type built from the inside out: a function with 2 positional arguments and a named
      // location annotation, applied in turn to AtSign_t, DocComment_t and Location, with result
      // AGDcl.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:doc:core:AtSign_t")), new BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }
    @Override public final String toString() {
      return "silver:compiler:extension:doc:core:standaloneCommentAGDcl";
    }

  }
}
