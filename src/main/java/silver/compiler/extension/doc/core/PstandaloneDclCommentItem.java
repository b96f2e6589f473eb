/*
 * Builds a documentation comment item that wraps one already-decorated DclComment and re-exposes
 * its output as a CommentItem. The node keeps only that child; all attribute logic lives in static
 * tables that initProductionAttributeDefinitions fills and that every instance shares. When an
 * attribute is demanded, the stored Lazy reads the decorated child: the body text is re-indented,
 * doEmit is passed through, loc comes from the child's location annotation, and the name lists
 * stay empty. The Prodleton and Factory nested classes give reflective and direct ways to build
 * instances, and both check or assume exactly one child and no annotations.
 */
package silver.compiler.extension.doc.core;

import common.Thunk;

public final class PstandaloneDclCommentItem extends NCommentItem {
  /**
   * Position of the only child. It indexes getChild, getChildLazy and the one-slot child tables
   * below.
   */
  public static final int i_body = 0;
  
  public static final String childTypes[] = new String[] { null };
  
  /**
   * The local-attribute count comes from Init and sets the size of every local table declared
   * below.
   */
  public static final int num_local_attrs = silver.compiler.extension.doc.core.Init.count_local__ON__silver_compiler_extension_doc_core_standaloneDclCommentItem;
  
  public static final String occurs_local[] = new String[num_local_attrs];
  
  /**
   * Per-production tables are indexed by the attribute numbers of NCommentItem. A slot stays null
   * until initProductionAttributeDefinitions assigns it, so getSynthesized on an unset index
   * returns null.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NCommentItem.num_inh_attrs];
  
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NCommentItem.num_syn_attrs];
  
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
  
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
  
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  
  /**
   * The single -1 entry lines up with the one child, so this array has the same length as the
   * other child tables.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1 };
  
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Holds the value passed at construction until getChild_body forces it. From then on it holds
   * the resulting DecoratedNode.
   */
  private Object body;
  
  public PstandaloneDclCommentItem(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object body) {
    super(isUniqueInvocation);
    this.body = body;
  }
  
  public PstandaloneDclCommentItem(final silver.core.NOriginInfo origin, final Object body) {
    this(origin, false, body);
  }
  
  public PstandaloneDclCommentItem(final boolean isUniqueInvocation, final Object body) {
    this(null, isUniqueInvocation, body);
  }
  
  public PstandaloneDclCommentItem(final Object body) {
    this(null, body);
  }
  
  /**
   * Forces the stored value through Util.demand and writes the result back into the field, so the
   * first call does the evaluation and later calls only cast it. The cast fails if the value is
   * not a DecoratedNode.
   */
  public final common.DecoratedNode getChild_body() {
    common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(body);
    body = result;
    return result;
  }
  
  public Object getChild(final int index) {
    switch (index) {
      case 0:
        return getChild_body();
      default:
        return null;
    }
  }
  
  /**
   * Returns the field without forcing it. The caller gets the original lazy value, or the
   * DecoratedNode if getChild_body has already run.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        return body;
      default:
        return null;
    }
  }
  
  /**
   * No index has a decoration site because the type signature takes the child as Decorated
   * DclComment, so this production never decorates it itself.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default:
        return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 1;
  }
  
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  
  public common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  
  public common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  
  /**
   * There is no separate undecorated form: undecorating returns this same node.
   */
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return this;
  }
  
  public boolean hasForward() {
    return false;
  }
  
  /**
   * hasForward returns false, so this method runs only if a caller ignores that. It fails loudly
   * instead of inventing a forward.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:doc:core:standaloneDclCommentItem erroneously claimed to forward");
  }
  
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  
  public common.Lazy getLocalDecSite(final int key) {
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
    return "silver:compiler:extension:doc:core:standaloneDclCommentItem";
  }
  
  /**
   * Forces the child and unifies its runtime type with Decorated DclComment. Any SilverException,
   * including the failed-unification error raised here, is wrapped in a TraceException that names
   * child 'body'. The result type is always CommentItem.
   */
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment")), common.Reflection.getType(getChild_body()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      };
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'body' of production 'silver:compiler:extension:doc:core:standaloneDclCommentItem'", e);
    }
    return new common.BaseTypeRep("silver:compiler:extension:doc:core:CommentItem");
  }
  
  /**
   * Fills the shared synthesized-attribute table once for the whole production. These six slots
   * must be set before any instance is asked for body, loc, doEmit, stub, docNames or undocNames.
   */
  static void initProductionAttributeDefinitions() {
    // The body text is the child's own body, sent through substitute with a newline as the text to
    // find and a newline plus the child's indentBy as the replacement. With an indentBy of two
    // spaces, "a\nb" becomes "a\n  b", so every line after the first picks up the indent. The
    // child's body is passed as a lazy value, and the replacement is built inside a thunk.
    PstandaloneDclCommentItem.synthesizedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_CommentItem] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return silver.core.Psubstitute.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("\n"), new common.Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return (new silver.core.Isilver_core_Semigroup_String()).getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter("\n"), new common.Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // indentBy is read as an inherited attribute of the child. The child arrives
                // already decorated, so that value is whatever the decorator supplied, not
                // something this production defines.
                return ((common.DecoratedNode) context.childAsIs(PstandaloneDclCommentItem.i_body)).inherited(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_indentBy__ON__silver_compiler_extension_doc_core_doclang_DclComment);
              }
            })}, null);
          }
        }), context.childAsIsSynthesizedLazy(PstandaloneDclCommentItem.i_body, silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclComment));
      }
    };
    // The location is taken from the term that was decorated to make the child, cast to a located
    // type, and read from its location annotation. The cast is unchecked, so that term must carry
    // a location annotation.
    PstandaloneDclCommentItem.synthesizedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_loc__ON__silver_compiler_extension_doc_core_CommentItem] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return ((silver.core.Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childAsIsLazy(PstandaloneDclCommentItem.i_body)))).getAnno_silver_core_location();
      }
    };
    // Whether to emit depends entirely on the child's doEmit. This production adds no condition of
    // its own.
    PstandaloneDclCommentItem.synthesizedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_CommentItem] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return ((common.DecoratedNode) context.childAsIs(PstandaloneDclCommentItem.i_body)).synthesized(silver.compiler.extension.doc.core.doclang.Init.silver_compiler_extension_doc_core_doclang_doEmit__ON__silver_compiler_extension_doc_core_doclang_DclComment);
      }
    };
    // A standalone declaration comment is never a stub.
    PstandaloneDclCommentItem.synthesizedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_stub__ON__silver_compiler_extension_doc_core_CommentItem] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return false;
      }
    };
    // docNames is always the empty list here, so this item names nothing as documented.
    PstandaloneDclCommentItem.synthesizedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_docNames__ON__silver_compiler_extension_doc_core_CommentItem] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    };
    // undocNames is likewise always the empty list.
    PstandaloneDclCommentItem.synthesizedAttributes[silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_undocNames__ON__silver_compiler_extension_doc_core_CommentItem] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return common.ConsCell.nil;
      }
    };
  }
  
  /**
   * This is the single shared Prodleton instance, and getProdleton hands it out for runtime
   * reflection.
   */
  public static final common.RTTIManager.Prodleton<PstandaloneDclCommentItem> prodleton = new Prodleton();
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PstandaloneDclCommentItem> {
    /**
     * Rebuilds the production from an AST. It rejects a requested result type that does not unify
     * with CommentItem, any child count other than 1, and any annotations at all. Each check
     * throws a SilverError that names the production.
     */
    public PstandaloneDclCommentItem reify(silver.core.NAST origAST, common.ConsCell rules, common.TypeRep resultType, silver.core.NAST[] childASTs, String[] annotationNames, silver.core.NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:doc:core:CommentItem");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:standaloneDclCommentItem AST.");
      }
      if (childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:standaloneDclCommentItem expected 1 child(ren), but got " + childASTs.length + '.');
      }
      String[] expectedAnnotationNames = new String[] {  };
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:standaloneDclCommentItem expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + '.');
      }
      Object body = null;
      try {
        // The child is reified as Decorated DclComment. A failure is rethrown as a
        // ChildReifyTraceException naming child 'body' at index 0 of 1.
        body = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment")), childASTs[i_body]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:standaloneDclCommentItem", "body", 1, 0, e);
      }
      return new PstandaloneDclCommentItem(body);
    }
    
    /**
     * Takes children[0] as the body and ignores annos. The children array must have at least one
     * element.
     */
    public PstandaloneDclCommentItem constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object body = children[counter];
      counter++;
      counter = 0;
      return new PstandaloneDclCommentItem(body);
    }
    
    public String getName() {
      return "silver:compiler:extension:doc:core:standaloneDclCommentItem";
    }
    
    public common.RTTIManager.Nonterminalton<NCommentItem> getNonterminalton() {
      return NCommentItem.nonterminalton;
    }
    
    public String getTypeUnparse() {
      // This is the source-level signature, used when the production is shown as text.
      return "top::CommentItem ::= body::Decorated DclComment ";
    }
    
    public int getChildCount() {
      return 1;
    }
    
    public int getAnnoCount() {
      return 0;
    }
    
    public String[] getOccursInh() {
      return PstandaloneDclCommentItem.occurs_inh;
    }
    
    public String[] getChildTypes() {
      return PstandaloneDclCommentItem.childTypes;
    }
    
    public common.Lazy[][] getChildInheritedAttributes() {
      return PstandaloneDclCommentItem.childInheritedAttributes;
    }
    
  }
  
  public common.RTTIManager.Prodleton<PstandaloneDclCommentItem> getProdleton() {
    return prodleton;
  }
  
  /**
   * The shared factory lets callers build the node from an argument array without going through
   * reification.
   */
  public static final common.NodeFactory<NCommentItem> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NCommentItem> {
    public Factory() {
      super();
    }
    
    /**
     * Uses only children[0]. The origin context and annotations are not passed on.
     */
    public final NCommentItem invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PstandaloneDclCommentItem(children[0]);
    }
    
    /**
     * Describes a one-argument function from Decorated DclComment to CommentItem, with no named
     * annotation parameters.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { }), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment"))), new common.BaseTypeRep("silver:compiler:extension:doc:core:CommentItem"));
    }
    
    public final String toString() {
      return "silver:compiler:extension:doc:core:standaloneDclCommentItem";
    }
    
  }
  
}
