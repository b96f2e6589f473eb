/*
 * Models a documentation-comment fragment of the form `@link[id]` as a tree node with four token
 * children and a location annotation, and defines what that node computes. When attributes are set
 * up, a local attribute looks up the id's text in the inherited doc environment. Two attributes
 * read that lookup. The `body` text is "id at grammar/file#line" when exactly one declaration
 * matches, and "id (**BROKEN LINK**)" otherwise. The `errors` collection gets nothing when exactly
 * one declaration matches, and otherwise one warning placed at a location computed from the
 * inherited offset location. The nested Prodleton and Factory classes build instances either from
 * reflected ASTs or from plain child and annotation arrays.
 */
package silver.compiler.extension.doc.core.doclang;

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
import common.PatternLazy;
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

import silver.compiler.extension.doc.core.NDocDclInfo;
import silver.core.Alocation;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PchildParserLoc;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;
import silver.langutil.CAerrors;
import silver.langutil.Pwrn;
import silver.util.treemap.Plookup;

// top::DclCommentPart ::= '@link' '[' id::Id_t ']' 
/**
 * Represents the production <code>silver:compiler:extension:doc:core:doclang:linkCommentPart</code>.<br />
 * Type: <code>silver:compiler:extension:doc:core:doclang:DclCommentPart</code>
 */
public final class PlinkCommentPart extends NDclCommentPart {
  // Child indices
  /**
   * Child: <code>_G_3</code> (index 0)<br />
   */
  public static final int i__G_3 = 0;
  /**
   * Child: <code>_G_2</code> (index 1)<br />
   */
  public static final int i__G_2 = 1;
  /**
   * Child: <code>id</code> (index 2)<br />
   */
  public static final int i_id = 2;
  /**
   * Child: <code>_G_0</code> (index 3)<br />
   */
  public static final int i__G_0 = 3;
  /**
   * One entry per child, in the order of the index constants above; every entry is null for this
   * production.
   */
  public static final String[] childTypes = new String[] {
    /*  0 */ null,
    /*  1 */ null,
    /*  2 */ null,
    /*  3 */ null
    };
  
  // Local attribute: value Counts
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_linkCommentPart;
  /**
   * Holds one name per local attribute and is sized by the local-attribute count from Init;
   * getNameOfLocalAttr reads names from here by index.
   */
  public static final String[] occurs_local = new String[PlinkCommentPart.num_local_attrs];
  
  // Attribute initialization for forwarding productions
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NDclCommentPart.num_inh_attrs];
  
  // Syn attr initialization
  public static final Lazy[] synthesizedAttributes = new Lazy[NDclCommentPart.num_syn_attrs];
  
  // Local and child attr initializations
public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
  public static final Lazy[][] childTransDecSites = new Lazy[4][];
  /**
   * The local-attribute tables are static, so every instance of this production shares them;
   * initProductionAttributeDefinitions fills the slot for the lookup result.
   */
  public static final Lazy[] localAttributes = new Lazy[PlinkCommentPart.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PlinkCommentPart.num_local_attrs];
  public static final boolean[] localIsForward = new boolean[PlinkCommentPart.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PlinkCommentPart.num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PlinkCommentPart.num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[PlinkCommentPart.num_local_attrs][];
  
/**
 * One -1 per child, matching the four children in the same order.
 */
public static final int[] childInhContextTypeVars = new int[] {
    -1,
    -1,
    -1,
    -1
  };
  
public static final int[] localInhContextTypeVars = new int[PlinkCommentPart.num_local_attrs];
  
  /**
   * Each child field first holds whatever was passed in, possibly an unevaluated thunk; the typed
   * getters overwrite it with the demanded value, so later reads skip evaluation.
   */
  private Object child_link;
  private Object child_openBracket;
  private Object child_id;
  private Object child_closeBracket;

  /**
   * The other constructors all delegate here; the location goes to the superclass together with
   * the unique-invocation flag.
   */
  public PlinkCommentPart(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_link, final Object c_openBracket, final Object c_id, final Object c_closeBracket, final Object location) {
    super(isUniqueInvocation, location);
    this.child_link = c_link;
    this.child_openBracket = c_openBracket;
    this.child_id = c_id;
    this.child_closeBracket = c_closeBracket;
    
    
  }

  /**
   * Uses false for the unique-invocation flag.
   */
  public PlinkCommentPart(final NOriginInfo origin, final Object c_link, final Object c_openBracket, final Object c_id, final Object c_closeBracket, final Object location) {
    this(origin, false, c_link, c_openBracket, c_id, c_closeBracket, location);
  }
  
  /**
   * Uses a null origin and the given unique-invocation flag.
   */
  public PlinkCommentPart(final boolean isUniqueInvocation, final Object c_link, final Object c_openBracket, final Object c_id, final Object c_closeBracket, final Object location) {
    this(null, isUniqueInvocation, c_link, c_openBracket, c_id, c_closeBracket, location);
  }

  /**
   * Uses a null origin and false for the unique-invocation flag; the Prodleton and the Factory
   * both build nodes through this form.
   */
  public PlinkCommentPart(final Object c_link, final Object c_openBracket, final Object c_id, final Object c_closeBracket, final Object location) {
    this((NOriginInfo)null, c_link, c_openBracket, c_id, c_closeBracket, location);
  }

  /**
   * Child _G_3 is stored in child_link, _G_2 in child_openBracket and _G_0 in child_closeBracket,
   * so the getter names and the field names differ. The demanded value is cast to the token type,
   * which throws ClassCastException if the child is of another type.
   */
  public final TLink_t getChild__G_3() {
    final TLink_t result = (TLink_t) Util.demand(child_link);
    child_link = result;
    return result;
  }

  public final TOpenBracket_t getChild__G_2() {
    final TOpenBracket_t result = (TOpenBracket_t) Util.demand(child_openBracket);
    child_openBracket = result;
    return result;
  }

  public final TId_t getChild_id() {
    final TId_t result = (TId_t) Util.demand(child_id);
    child_id = result;
    return result;
  }

  public final TCloseBracket_t getChild__G_0() {
    final TCloseBracket_t result = (TCloseBracket_t) Util.demand(child_closeBracket);
    child_closeBracket = result;
    return result;
  }

  /**
   * Maps an index to its forced child: for example, index 2 forces and returns the Id_t token. Any
   * index outside 0 to 3 gives null and not an exception.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0:
      return this.getChild__G_3();
    case 1:
      return this.getChild__G_2();
    case 2:
      return this.getChild_id();
    case 3:
      return this.getChild__G_0();
    default:
      return null;
 }
  }

  /**
   * Returns a child without forcing it, so the result is a thunk if no typed getter has run yet,
   * and the cached value after one has.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0:
      return this.child_link;
    case 1:
      return this.child_openBracket;
    case 2:
      return this.child_id;
    case 3:
      return this.child_closeBracket;
    default:
      return null;
 }
  }

  /**
   * No child of this production has a decoration site, so every index yields null.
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
    return 4;
  }

  /**
   * Reads the static table that initProductionAttributeDefinitions fills; an index with no
   * definition gives null.
   */
  @Override
  public Lazy getSynthesized(final int index) {
    return this.synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return this.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return this.childInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return this.localTransInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return this.childTransInheritedAttributes[key];
  }

  @Override
  public Lazy[] getLocalTransDecSites(final int key) {
    return this.localTransDecSites[key];
  }

  @Override
  public Lazy[] getChildTransDecSites(final int key) {
    return this.childTransDecSites[key];
  }

  /**
   * The node is returned as it is, because this production does not forward.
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
   * Only reached if a caller ignores hasForward returning false.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:doc:core:doclang:linkCommentPart erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return this.forwardInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(final int key) {
    return this.localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    return this.localDecSites[key];
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    return this.localIsForward[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PlinkCommentPart.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PlinkCommentPart.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:doc:core:doclang:linkCommentPart";
  }

  /**
   * Forces all four children and checks each one's runtime type against the expected terminal
   * type, in order _G_3, _G_2, id, _G_0. A failed check or unification error is wrapped in a
   * TraceException that names the failing child, so the first bad child stops the check. The
   * result is always the base type DclCommentPart, because the production has no type variables.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Link_t"),
          Reflection.getType(this.getChild__G_3()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:doc:core:doclang:linkCommentPart'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:OpenBracket_t"),
          Reflection.getType(this.getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:doc:core:doclang:linkCommentPart'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Id_t"),
          Reflection.getType(this.getChild_id()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:doc:core:doclang:linkCommentPart'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:CloseBracket_t"),
          Reflection.getType(this.getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:doc:core:doclang:linkCommentPart'", e);
    }
    return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart");
  }

  /**
   * Fills the shared static attribute tables; it has to run before any instance is decorated and
   * evaluated, or the lookups into those tables return null.
   */
  static void initProductionAttributeDefinitions() {
    // The lookup result is computed once per decorated node as a local, and both body and errors
    // read it through localAsIs.
    localAttributes[Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_403_4_res__ON__silver_compiler_extension_doc_core_doclang_linkCommentPart] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
      
        // Looks up the raw lexeme of the id token in the tree map supplied by the inherited docEnv
        // attribute; the result is a list (ConsCell) of NDocDclInfo matches, which may be empty.
        return Plookup.invoke(
                new OriginContext(context.getNode(), null),
                ((TId_t)context.childAsIs(i_id)).lexeme,
                context.contextInheritedLazy(Init.silver_compiler_extension_doc_core_docEnv__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart));
      }
    };
    
    // Builds the rendered link text by pattern matching on the lookup list, which must hold
    // exactly one element to count as a match.
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
      
        return new Thunk(new Thunk.Evaluable<StringCatter>() {      public final StringCatter eval() {
          // Wrapped in a thunk, so the lookup is only forced when the match below starts.
          final Thunk<ConsCell> matchExpr1 = new Thunk(new Thunk.Evaluable<ConsCell>() {      public final ConsCell eval() {
          return (ConsCell)context.localAsIs(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_403_4_res__ON__silver_compiler_extension_doc_core_doclang_linkCommentPart);
          }});
          return (StringCatter)new Thunk(new Thunk.Evaluable<StringCatter>() {      public final StringCatter eval() {
          // Fallback result for every non-matching case, such as an empty list or a list with more
          // than one entry: for an id lexeme "foo" it yields "foo (**BROKEN LINK**)".
          final Thunk<StringCatter> matchFail1 = new Thunk(new Thunk.Evaluable<StringCatter>() {      public final StringCatter eval() {
          return (StringCatter)new Thunk(new Thunk.Evaluable<StringCatter>() {      public final StringCatter eval() {
          new Thunk(new Thunk.Evaluable<StringCatter>() {      public final StringCatter eval() {
          return (StringCatter)Util.<StringCatter>uncheckedCast(Perror.invoke(
            new OriginContext(context.getNode(), null),
            new StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core:doclang DclComment.sv:404:15\n")
          ));
          }});return new StringCatter(((TId_t)context.childAsIs(i_id)).lexeme, new StringCatter(" (**BROKEN LINK**)"));
          }}).eval();
          }});return new PatternLazy<ConsCell, StringCatter>() {
            public final StringCatter eval(final DecoratedNode context, 
                                           ConsCell scrutineeIter) {
              final ConsCell scrutinee = scrutineeIter;
          // A non-empty list binds its head as dcl and its tail for the second, nested pattern,
          // which must be empty.
          if (!scrutineeIter.nil()) {
          final Thunk<NDocDclInfo> dcl = new Thunk(new Thunk.Evaluable<NDocDclInfo>() {      public final NDocDclInfo eval() {
          return (NDocDclInfo)scrutinee.head();
          }});
          final Thunk<ConsCell> tmpPv1 = new Thunk(new Thunk.Evaluable<ConsCell>() {      public final ConsCell eval() {
          return scrutinee.tail();
          }});
          return (StringCatter)new Thunk(new Thunk.Evaluable<StringCatter>() {      public final StringCatter eval() {
          // The failure continuations chain matchFail3 to matchFail2 to matchFail1, so every
          // failed inner pattern ends at the broken-link text.
          final Thunk<StringCatter> matchFail2 = new Thunk(new Thunk.Evaluable<StringCatter>() {      public final StringCatter eval() {
          return matchFail1.eval();
          }});return (StringCatter)new Thunk(new Thunk.Evaluable<StringCatter>() {      public final StringCatter eval() {
          final Thunk<StringCatter> matchFail3 = new Thunk(new Thunk.Evaluable<StringCatter>() {      public final StringCatter eval() {
          return matchFail2.eval();
          }});return new PatternLazy<ConsCell, StringCatter>() {
            public final StringCatter eval(final DecoratedNode context, 
                                           ConsCell scrutineeIter) {
              final ConsCell scrutinee = scrutineeIter;
          if (scrutinee.nil()) {return (StringCatter)new Thunk(new Thunk.Evaluable<StringCatter>() {      public final StringCatter eval() {
          final Thunk<NDocDclInfo> dclAlias = new Thunk(new Thunk.Evaluable<NDocDclInfo>() {      public final NDocDclInfo eval() {
          return dcl.eval();
          }});return (StringCatter)new Isilver_core_Semigroup_String().getMember_append().invoke(
            new OriginContext(context.getNode(), null),
            new Object[] { ((TId_t)context.childAsIs(i_id)).lexeme, new Thunk(new Thunk.Evaluable<Object>() {      public final Object eval() {
          return new Isilver_core_Semigroup_String().getMember_append().invoke(
            new OriginContext(context.getNode(), null),
            new Object[] { new StringCatter(" at "), new Thunk(new Thunk.Evaluable<Object>() {      public final Object eval() {
          return new Isilver_core_Semigroup_String().getMember_append().invoke(
            new OriginContext(context.getNode(), null),
            new Object[] { new Thunk(new Thunk.Evaluable<Object>() {      public final Object eval() {
          // Reads the sourceGrammar annotation of the matched declaration.
          return dclAlias.eval().getAnno_silver_compiler_definition_env_sourceGrammar();
          }}), new Thunk(new Thunk.Evaluable<Object>() {      public final Object eval() {
          return new Isilver_core_Semigroup_String().getMember_append().invoke(
            new OriginContext(context.getNode(), null),
            new Object[] { new StringCatter("/"), new Thunk(new Thunk.Evaluable<Object>() {      public final Object eval() {
          return new Isilver_core_Semigroup_String().getMember_append().invoke(
            new OriginContext(context.getNode(), null),
            new Object[] { new Thunk(new Thunk.Evaluable<Object>() {      public final Object eval() {
          // The declaration's source location is decorated with no inherited attributes only so
          // that its synthesized filename attribute can be read.
          return dclAlias.eval().getAnno_silver_compiler_definition_env_sourceLocation().decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location);
          }}), new Thunk(new Thunk.Evaluable<Object>() {      public final Object eval() {
          return new Isilver_core_Semigroup_String().getMember_append().invoke(
            new OriginContext(context.getNode(), null),
            new Object[] { new StringCatter("#"), new Thunk(new Thunk.Evaluable<Object>() {      public final Object eval() {
          // The Integer line number becomes text through the ConvertiblePrim Integer instance
          // before being appended after "#".
          return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(
            new OriginContext(context.getNode(), null),
            new Object[] { new Thunk(new Thunk.Evaluable<Object>() {      public final Object eval() {
          return dclAlias.eval().getAnno_silver_compiler_definition_env_sourceLocation().decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.core.Init.silver_core_line__ON__silver_core_Location);
          }}) },
            null
          );
          }}) },
            null
          );
          }}) },
            null
          );
          }}) },
            null
          );
          }}) },
            null
          );
          }}) },
            null
          );
          }}) },
            null
          );
          }}).eval();
          }
          // Reached when the tail is non-empty, meaning two or more matches, which are treated as
          // broken.
          return matchFail3.eval();
            }
          }.eval(context,tmpPv1.eval());
          }}).eval();
          }}).eval();
          }
          // Reached when the lookup list is empty.
          return matchFail1.eval();
            }
          }.eval(context,matchExpr1.eval());
          }}).eval();
          }}).eval();
      }
    };
    
    // The errors collection attribute is shared by productions of this nonterminal, so it is
    // created only if no earlier initialization has created it; addPiece then adds this
    // production's contribution instead of replacing the others.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart);
    }
    
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
      
        // Contributes warnings using the same exactly-one-match rule as body, so both attributes
        // agree on when a link is broken.
        return new Thunk(new Thunk.Evaluable<ConsCell>() {      public final ConsCell eval() {
          final Thunk<ConsCell> matchExpr2 = new Thunk(new Thunk.Evaluable<ConsCell>() {      public final ConsCell eval() {
          return (ConsCell)context.localAsIs(Init.silver_compiler_extension_doc_core_doclang_DclComment_sv_403_4_res__ON__silver_compiler_extension_doc_core_doclang_linkCommentPart);
          }});
          return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() {      public final ConsCell eval() {
          // Fallback for every non-matching case: a one-element list that holds a single warning.
          final Thunk<ConsCell> matchFail4 = new Thunk(new Thunk.Evaluable<ConsCell>() {      public final ConsCell eval() {
          return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() {      public final ConsCell eval() {
          new Thunk(new Thunk.Evaluable<ConsCell>() {      public final ConsCell eval() {
          return (ConsCell)Util.<ConsCell>uncheckedCast(Perror.invoke(
            new OriginContext(context.getNode(), null),
            new StringCatter("Error: pattern match failed at silver:compiler:extension:doc:core:doclang DclComment.sv:408:18\n")
          ));
          }});return Pcons.invoke(
            new OriginContext(context.getNode(), null),
            new Thunk(new Thunk.Evaluable<Object>() {      public final Object eval() {
          return new Pwrn(
            new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
            false,
            new Thunk(new Thunk.Evaluable<Object>() {      public final Object eval() {
          // The warning location comes from childParserLoc, which is given the inherited
          // offsetLocation and this node's own location annotation.
          return PchildParserLoc.invoke(
            new OriginContext(context.getNode(), null),
            context.contextInheritedLazy(Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart),
            new Thunk(new Thunk.Evaluable<Object>() {      public final Object eval() {
          // getTermThatWasDecorated returns the undecorated term behind the context; it is cast to
          // Alocation so its location annotation can be read.
          return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(
            new OriginContext(context.getNode(), null),
            context)
          )).getAnno_silver_core_location();
          }}),
            0,
            0,
            0,
            0
          );
          }}), new Thunk(new Thunk.Evaluable<Object>() {      public final Object eval() {
          // For an id lexeme "foo", the message text is "Broken doc link to `foo`".
          return new Isilver_core_Semigroup_String().getMember_append().invoke(
            new OriginContext(context.getNode(), null),
            new Object[] { new StringCatter("Broken doc link to `"), new Thunk(new Thunk.Evaluable<Object>() {      public final Object eval() {
          return new Isilver_core_Semigroup_String().getMember_append().invoke(
            new OriginContext(context.getNode(), null),
            new Object[] { ((TId_t)context.childAsIs(i_id)).lexeme, new StringCatter("`") },
            null
          );
          }}) },
            null
          );
          }}) );
          }}),
            ConsCell.nil
          );
          }}).eval();
          }});return new PatternLazy<ConsCell, ConsCell>() {
            public final ConsCell eval(final DecoratedNode context, 
                                       ConsCell scrutineeIter) {
              final ConsCell scrutinee = scrutineeIter;
          // The head of a non-empty list is not needed for errors; only the emptiness of the tail
          // decides the result.
          if (!scrutineeIter.nil()) {
          new Thunk(new Thunk.Evaluable<NDocDclInfo>() {      public final NDocDclInfo eval() {
          return (NDocDclInfo)scrutinee.head();
          }});
          final Thunk<ConsCell> tmpPv2 = new Thunk(new Thunk.Evaluable<ConsCell>() {      public final ConsCell eval() {
          return scrutinee.tail();
          }});
          return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() {      public final ConsCell eval() {
          final Thunk<ConsCell> matchFail5 = new Thunk(new Thunk.Evaluable<ConsCell>() {      public final ConsCell eval() {
          return matchFail4.eval();
          }});return (ConsCell)new Thunk(new Thunk.Evaluable<ConsCell>() {      public final ConsCell eval() {
          final Thunk<ConsCell> matchFail6 = new Thunk(new Thunk.Evaluable<ConsCell>() {      public final ConsCell eval() {
          return matchFail5.eval();
          }});return new PatternLazy<ConsCell, ConsCell>() {
            public final ConsCell eval(final DecoratedNode context, 
                                       ConsCell scrutineeIter) {
              final ConsCell scrutinee = scrutineeIter;
          // A single match adds no errors.
          if (scrutinee.nil()) {return ConsCell.nil;
          }
          // Two or more matches end in the warning fallback through matchFail6 and matchFail5.
          return matchFail6.eval();
            }
          }.eval(context,tmpPv2.eval());
          }}).eval();
          }}).eval();
          }
          // An empty lookup list also ends in the warning.
          return matchFail4.eval();
            }
          }.eval(context,matchExpr2.eval());
          }}).eval();
          }}).eval();
      }
    });
  }
  

  /**
   * Single shared instance used for reflection, reification and the child-type tables;
   * getProdleton returns it.
   */
  public static final RTTIManager.Prodleton<PlinkCommentPart> prodleton = new Prodleton();
  
  public static final class Prodleton extends RTTIManager.Prodleton<PlinkCommentPart> {
    public Prodleton(){}
  
    /**
     * Rebuilds a node from reflected ASTs. It checks the result type, the child count and the
     * annotation names first, then reifies the children in order, then the location. Any child
     * failure is wrapped with the child's name and its index out of 4.
     */
    @Override
    public PlinkCommentPart reify(final NAST origAST, 
                                  final ConsCell rules,
                                  final TypeRep resultType,
                                  final NAST[] childASTs, 
                                  final String[] annotationNames,
                                  final NAST[] annotationASTs) {
      // Only checked when Java assertions are enabled; otherwise mismatched arrays surface later
      // as an index error or a failed name check.
      assert(annotationNames.length == annotationASTs.length);
      
      final int ia_location = 0;
      
  
      TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart");
      // Unification can bind type variables inside resultType; if DclCommentPart cannot unify with
      // it, reification stops here.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", " +
            "but found " + givenType.toString() + " " +
            "production silver:compiler:extension:doc:core:doclang:linkCommentPart AST.");
      }
        // Exactly four child ASTs are required, one per token in `@link`, `[`, id and `]`.
        if(childASTs.length != 4) {
          throw new SilverError("Production silver:compiler:extension:doc:core:doclang:linkCommentPart" + " " +
              "expected 4 child(ren), but got " + childASTs.length + ".");
        }
        final String[] expectedAnnotationNames = new String[] {
          "silver:core:location"
        };
        // Arrays.equals compares order and length, so the annotation list must be exactly
        // ["silver:core:location"]; a missing, extra or renamed annotation is rejected.
        if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
          throw new SilverError("Production silver:compiler:extension:doc:core:doclang:linkCommentPart" + " " +
              "expected " + Util.namesToString(expectedAnnotationNames, "no") +
              " annotation(s), but got " +
              Util.namesToString(annotationNames, "none") + ".");
        }
      
      Object c_link = null;
      Object c_openBracket;
      try {
        c_link = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Link_t"), childASTs[0]);
        c_openBracket = null;
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:linkCommentPart", "_G_3", 4, 0, e);
      }
      
      Object c_id;
      try {
        c_openBracket = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:OpenBracket_t"), childASTs[1]);
        c_id = null;
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:linkCommentPart", "_G_2", 4, 1, e);
      }
      
      Object c_closeBracket;
      try {
        c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Id_t"), childASTs[2]);
        c_closeBracket = null;
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:linkCommentPart", "id", 4, 2, e);
      }
      
      Object location;
      try {
        c_closeBracket = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:CloseBracket_t"), childASTs[3]);
        location = null;
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:linkCommentPart", "_G_0", 4, 3, e);
      }
      
      try {
        // The location is read from the annotation array at index 0 (ia_location) and reified as a
        // silver:core:Location.
        location = (Object) Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_location]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:linkCommentPart", "silver:core:location", e);
      }
      return new PlinkCommentPart(c_link, c_openBracket, c_id, c_closeBracket, location);
    }
    
    /**
     * Takes the children positionally as link, open bracket, id and close bracket, and annos[0] as
     * the location. Unlike reify, it checks no types or lengths, so arrays that are too short
     * throw ArrayIndexOutOfBoundsException.
     */
    @Override
    public PlinkCommentPart constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_link = children[counter];
      counter++;
      final Object c_openBracket = children[counter];
      counter++;
      final Object c_id = children[counter];
      counter++;
      final Object c_closeBracket = children[counter];
      counter++;
      
      counter = 0;
      final Object location = annos[counter];
      counter++;
      return new PlinkCommentPart(c_link, c_openBracket, c_id, c_closeBracket, location);
    }
    
    @Override
    public String getName() {
      return "silver:compiler:extension:doc:core:doclang:linkCommentPart";
    }
    
    @Override
    public RTTIManager.Nonterminalton<NDclCommentPart> getNonterminalton() {
      return NDclCommentPart.nonterminalton;
    }

    /**
     * The production's signature as source text, used where the production is shown to users.
     */
    @Override
    public String getTypeUnparse() {
      return "top::DclCommentPart ::= '@link' '[' id::Id_t ']' ";
    }
    
    @Override
    public int getChildCount() {
      return 4;
    }
    
    /**
     * The single annotation is location.
     */
    @Override
    public int getAnnoCount() {
      return 1;
    }
    
    /**
     * Returns the inherited-occurrence name table reached through this class.
     */
    public String[] getOccursInh() {
      return PlinkCommentPart.occurs_inh;
    }
    
    @Override
    
    public String[] getChildTypes() {
      return PlinkCommentPart.childTypes;
    }
    
    /**
     * Returns the same shared static table that the instance method reads by child index.
     */
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PlinkCommentPart.childInheritedAttributes;
    }
    
  }
  @Override
  public RTTIManager.Prodleton<PlinkCommentPart> getProdleton() {
    return prodleton;
  }
  

  public static final NodeFactory<NDclCommentPart> factory = new Factory();

  /**
   * Builds nodes from the positional arrays used by function-style invocation: children 0 to 3 in
   * child order, and annotations[0] as the location.
   */
  public static final class Factory extends NodeFactory<NDclCommentPart> {
    @Override
    public final NDclCommentPart invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PlinkCommentPart(children[0], children[1], children[2], children[3], annotations[0]);
    }
    
    @Override
    public final AppTypeRep getType() {
      // Curried function type: four named terminal argument types, then the Location for the named
      // location parameter, then the result DclCommentPart; FunctionTypeRep(4, ["location"])
      // records the four positional arguments and one named argument.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Link_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:OpenBracket_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:Id_t")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:CloseBracket_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart"));
    }
    
    @Override
    public final String toString() {
      // Gives the full production name, the same as getName.
      return "silver:compiler:extension:doc:core:doclang:linkCommentPart";
    }
  }
}
