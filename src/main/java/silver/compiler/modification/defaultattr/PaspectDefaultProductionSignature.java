/*
 * Defines a tree node for a signature of the form lhs '::' te '::=' with four children (a Name,
 * two terminal tokens and a TypeExpr) plus a location annotation, together with the attribute
 * equations that give it meaning. Children arrive possibly lazy and are resolved once by the
 * getters, while every attribute equation lives in static Lazy tables shared by all instances and
 * indexed by Init attribute numbers. initProductionAttributeDefinitions fills those tables: it
 * passes config, grammarName, env and flowEnv down to the children, and computes unparse, defs,
 * namedSignature, lexical type variable data and errors from the children's synthesized
 * attributes. The nested Prodleton rebuilds nodes from AST values with type and arity checks, and
 * Factory builds them from plain argument arrays.
 */
package silver.compiler.modification.defaultattr;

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

import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.TCCEQ_t;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.env.PannotationsForNonterminal;
import silver.compiler.definition.env.PnamedSignature;
import silver.compiler.definition.env.PnamedSignatureElement;
import silver.compiler.definition.env.PnilContext;
import silver.compiler.definition.env.PnilNamedSignatureElement;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.langutil.Perr;

/**
 * Never forwards, so every attribute value must come from the equations in the static tables
 * below; the location annotation field and the attribute counts that size those tables are
 * inherited from the superclass.
 */
public final class PaspectDefaultProductionSignature extends NAspectDefaultProductionSignature {
  /**
   * Child positions used by getChild, getChildLazy and the equations: 0 and 2 are the Name and the
   * TypeExpr, while 1 and 3 hold the '::' and '::=' tokens under the _G_2 and _G_0 names.
   */
  public static final int i_lhs = 0;
  public static final int i__G_2 = 1;
  public static final int i_te = 2;
  public static final int i__G_0 = 3;
  /**
   * Nonterminal type names by child position; positions 1 and 3 are null because they hold
   * terminal tokens rather than nonterminals.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:Name",null,"silver:compiler:definition:type:syntax:TypeExpr",null};
  /**
   * Number of local attributes on this production; it sizes every local* table below, so each
   * local index taken from Init must fall below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Inherited equations for a forward; nothing in this class stores into it, because the
   * production does not forward, so every lookup returns null.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  /**
   * Synthesized equations keyed by Init attribute indices, shared by every node of this production
   * and filled only by initProductionAttributeDefinitions.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Inherited equations for each child, indexed first by child position and then by that child's
   * own attribute index; only positions 0 and 2 get arrays, in the static block below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
  public static final Lazy[][] childTransDecSites = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  /**
   * Left all false, since nothing here marks a local as a forward.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * Rows are created null, so the row for the check local must be allocated before
   * initProductionAttributeDefinitions writes its downSubst and finalSubst equations into it.
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static { // Set up child inherited attributes lists.
    // Slots 1 and 3 stay null because the token children carry no attributes. This block runs
    // during class initialization, so the arrays exist before initProductionAttributeDefinitions
    // stores into them.
    childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NName.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[silver.compiler.definition.core.NName.num_syn_attrs];
    childInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
    childTransInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs][];
    childTransDecSites[2] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs];
  }

  /**
   * Stores each child exactly as given, thunk or value; nothing is forced here, so building a node
   * never evaluates its child expressions.
   */
  public PaspectDefaultProductionSignature(final NOriginInfo origin, final boolean isUniqueInvocation,  final Object c_lhs, final Object c_colonColon, final Object c_te, final Object c_ccEq, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_lhs = c_lhs;
    this.child_colonColon = c_colonColon;
    this.child_te = c_te;
    this.child_ccEq = c_ccEq;
  }
  /**
   * Convenience overloads: the chain ends in the full constructor with origin null and
   * isUniqueInvocation false unless they are given.
   */
  public PaspectDefaultProductionSignature(final NOriginInfo origin,  final Object c_lhs, final Object c_colonColon, final Object c_te, final Object c_ccEq, final Object a_silver_core_location) {
    this(origin, false, c_lhs, c_colonColon, c_te, c_ccEq, a_silver_core_location);
  }
  public PaspectDefaultProductionSignature(final boolean isUniqueInvocation,  final Object c_lhs, final Object c_colonColon, final Object c_te, final Object c_ccEq, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_lhs, c_colonColon, c_te, c_ccEq, a_silver_core_location);
  }
  public PaspectDefaultProductionSignature(  final Object c_lhs, final Object c_colonColon, final Object c_te, final Object c_ccEq, final Object a_silver_core_location) {
    this(null, c_lhs, c_colonColon, c_te, c_ccEq, a_silver_core_location);
  }
  private Object child_lhs;
  /**
   * Resolves the stored child through Util.demand and writes the result back, so later calls skip
   * the resolution and getChildLazy afterwards returns the resolved Name; a child of another type
   * fails the cast with ClassCastException.
   */
  public final NName getChild_lhs() {
    NName undec_res = (NName) Util.demand(child_lhs);
    this.child_lhs = undec_res;
    return undec_res;
  }
  private Object child_colonColon;
  /**
   * Position 1, the '::' token, resolved and cached in the same way as getChild_lhs.
   */
  public final TColonColon_t getChild__G_2() {
    TColonColon_t undec_res = (TColonColon_t) Util.demand(child_colonColon);
    this.child_colonColon = undec_res;
    return undec_res;
  }
  private Object child_te;
  public final NTypeExpr getChild_te() {
    NTypeExpr undec_res = (NTypeExpr) Util.demand(child_te);
    this.child_te = undec_res;
    return undec_res;
  }
  private Object child_ccEq;
  /**
   * Position 3, the '::=' token, resolved and cached in the same way as getChild_lhs.
   */
  public final TCCEQ_t getChild__G_0() {
    TCCEQ_t undec_res = (TCCEQ_t) Util.demand(child_ccEq);
    this.child_ccEq = undec_res;
    return undec_res;
  }
  @Override
  public Object getChild(final int i) {
    // Goes through the getters, so each child requested here is cached afterwards; indices outside
    // 0 to 3 give null rather than throwing.
    switch (i) {
    case 0: return this.getChild_lhs();
    case 1: return this.getChild__G_2();
    case 2: return this.getChild_te();
    case 3: return this.getChild__G_0();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int i) {
    // Returns the field without resolving it, so the result may still be a thunk unless a getter
    // has already replaced it.
    switch (i) {
    case 0: return child_lhs;
    case 1: return child_colonColon;
    case 2: return child_te;
    case 3: return child_ccEq;
    default: return null;
    }
  }
  @Override
  public Lazy getChildDecSite(final int i) {
    // No child has a declared decoration site, so every index gives null.
    switch (i) {
    default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 4;
  }

 @Override
 public Lazy getSynthesized(final int i) {
   // i is an Init synthesized-attribute index; the result is null when this production has no
   // equation for it, and also for every index until initProductionAttributeDefinitions has run.
   return synthesizedAttributes[i];
 }

 @Override
 public Lazy[] getLocalInheritedAttributes(final int i) {
   return localInheritedAttributes[i];
 }
  
 @Override
 public Lazy[] getChildInheritedAttributes(final int i) {
   // Null for positions 1 and 3, the token children, because the static block allocates only slots
   // 0 and 2.
   return childInheritedAttributes[i];
 }

 @Override
 public Lazy[][] getLocalTransInheritedAttributes(final int i) {
   return localTransInheritedAttributes[i];
 }

 @Override
 public Lazy[][] getChildTransInheritedAttributes(final int i) {
   return childTransInheritedAttributes[i];
 }

 @Override
 public Lazy[] getLocalTransDecSites(final int i) {
   return localTransDecSites[i];
 }

 @Override
 public Lazy[] getChildTransDecSites(final int i) {
   return childTransDecSites[i];
 }


 
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Builds an undecorated copy: the Name and TypeExpr come from the decorated context's
    // undecorated view of those children, while the two tokens and the location are reused from
    // this node. The five-argument constructor leaves origin null and isUniqueInvocation false.
    return new PaspectDefaultProductionSignature(context.childUndecoratedLazy(i_lhs), this.child_colonColon, context.childUndecoratedLazy(i_te), this.child_ccEq,
      this.anno_silver_core_location);
  }
  
  @Override
  public boolean hasForward() {
    // Always false, so attribute lookups must not rely on a forward, and evalForward below is
    // never expected to be reached.
    return false;
  }
  
  @Override
  public Node evalForward(final DecoratedNode context) {
    // Reaching this means a caller ignored hasForward, so it raises an internal error instead of
    // returning a node.
    throw new SilverInternalError("Production silver:compiler:modification:defaultattr:aspectDefaultProductionSignature erroneously claimed to forward");
  }
  
  @Override
  public Lazy getForwardInheritedAttributes(final int i) {
    // Always null for a valid index, since the forward table is never populated.
    return forwardInheritedAttributes[i];
  }
  
  @Override
  public Lazy getLocal(final int i){
    // Indexed by Init local-attribute numbers; the only local equation set in this class is the
    // nonterminal check.
    return localAttributes[i];
  }

  @Override
  public Lazy getLocalDecSite(final int i){
    return localDecSites[i];
  }

  @Override
  public boolean getLocalIsForward(final int i) {
    // False for every local, because localIsForward keeps its default values.
    return localIsForward[i];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  @Override
  public String getName() {
    return "silver:compiler:modification:defaultattr:aspectDefaultProductionSignature";
  }
  @Override
  public final TypeRep getType() {
    // Checks the four children against their expected base types in position order, resolving each
    // through its getter. A failed unification throws SilverInternalError, and any SilverException
    // raised inside a block is rethrown as a TraceException naming that child, so later children
    // are not checked. Only when all four unify does it return the production's own nonterminal
    // type.
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name") , Reflection.getType(getChild_lhs()))) { throw new SilverInternalError("Unification failed."); }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child \'lhs\' of production \'silver:compiler:modification:defaultattr:aspectDefaultProductionSignature\'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t") , Reflection.getType(getChild__G_2()))) { throw new SilverInternalError("Unification failed."); }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child \'_G_2\' of production \'silver:compiler:modification:defaultattr:aspectDefaultProductionSignature\'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr") , Reflection.getType(getChild_te()))) { throw new SilverInternalError("Unification failed."); }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child \'te\' of production \'silver:compiler:modification:defaultattr:aspectDefaultProductionSignature\'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:CCEQ_t") , Reflection.getType(getChild__G_0()))) { throw new SilverInternalError("Unification failed."); }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child \'_G_0\' of production \'silver:compiler:modification:defaultattr:aspectDefaultProductionSignature\'", e);
    }
    return new BaseTypeRep("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature");
  }
/**
 * Fills the static equation tables once for all nodes of this production. Each equation is a Lazy
 * evaluated later against a DecoratedNode, so nothing here touches a node or its children.
 * Collection attributes (defs, errors, lexicalTypeVariables, lexicalTyVarKinds) are created on
 * first use by null guards and then given a base value and extra pieces. Until this runs, every
 * table lookup returns null.
 */
static void initProductionAttributeDefinitions() {
  
//top::AspectDefaultProductionSignature ::= lhs::Name '::' te::TypeExpr '::=' 
  synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = new Lazy() {
    // Joins lhs's unparse, then "::", then te's unparse, then " ::=", through right-nested String
    // appends whose tails are thunks. For lhs unparse "x" and te unparse "Expr" the result is
    // "x::Expr ::=", with no spaces around the first "::".
    public final Object eval(final DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx; return ((Isilver_core_Semigroup_String) (new Isilver_core_Semigroup_String())).getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.<StringCatter>childDecoratedSynthesizedLazy(i_lhs, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name),
      new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() { return ((Isilver_core_Semigroup_String) (new Isilver_core_Semigroup_String())).getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new StringCatter("::"),
      new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() { return ((Isilver_core_Semigroup_String) (new Isilver_core_Semigroup_String())).getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.<StringCatter>childDecoratedSynthesizedLazy(i_te, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr),
      new StringCatter(" ::=")}, null); }})}, null); }})}, null);
    }
  };
  // The null guard lets whichever equation reaches this slot first create the collection object;
  // later code then calls setBase or addPiece on that same instance instead of replacing it.
  if (null == synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature]) { synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = new silver.compiler.definition.env.CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);}
  ((CollectionAttribute)(synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature])).setBase(
    new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // The base is a one-element list holding a default LHS definition built from grammarName,
        // the location of the Name child, the Name's name and te's typerep, each passed as a lazy
        // value.
        return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null),
        new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
        return PdefaultLhsDef.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature),
        new Thunk<Object>(new Thunk.Evaluable<Object>() {public final Object eval() {
        // getTermThatWasDecorated recovers the undecorated Name so its location annotation can be
        // read; the cast to Alocation requires that term to carry one.
        return ((silver.core.Alocation) (Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.<common.Decorable>childDecoratedLazy(i_lhs))))).getAnno_silver_core_location();
        }}), context.<StringCatter>childDecoratedSynthesizedLazy(i_lhs, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), context.childDecoratedSynthesizedLazy(i_te, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
        }}), ConsCell.nil);
      }
    }
  );
  
  
  
  
  synthesizedAttributes[Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      // The signature name is grammarName, then ":default", then the part of te's type name after
      // its last colon. With grammarName "g:h" and type name "g:h:Expr", lastIndexOf finds the
      // colon before "Expr" and the name is "g:h:defaultExpr"; a type name with no colon gives
      // lastIndexOf -1, so the whole name is kept.
      final common.OriginContext originCtx = context.originCtx; return new PnamedSignature(false, (new Thunk(new Thunk.Evaluable() {
        public Object eval() {
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature), 
            (new Thunk(new Thunk.Evaluable() {
              public Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new StringCatter(":default"), 
                  (new Thunk(new Thunk.Evaluable() {
                    public Object eval() {
                      // te's typerep is decorated here with no inherited attributes only to read
                      // its typeName, so typeName has to be computable without any inherited
                      // attribute.
                      final String tn = ((Decorable)context.childDecorated(i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type).toString();
                      return new StringCatter(tn.substring(tn.lastIndexOf(':') + 1));
                    }
                  }))}, null);
              }
            }))}, null);
        }
      })), (new Thunk(new Thunk.Evaluable() {
        // The remaining arguments are an empty context, an empty element list, a single element
        // pairing lhs's name with te's typerep, and te's nonterminal annotations folded into named
        // elements.
        public Object eval() {
          return new PnilContext(false);
        }
      })), (new Thunk(new Thunk.Evaluable() {
        public Object eval() {
          return new PnilNamedSignatureElement(false);
        }
      })), (new Thunk(new Thunk.Evaluable() {
        public Object eval() {
          return new PnamedSignatureElement(
            false, context.<StringCatter>childDecoratedSynthesizedLazy(i_lhs, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), context.childDecoratedSynthesizedLazy(i_te, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
        }
      })), (new Thunk(new Thunk.Evaluable() {
        public Object eval() {
          return (Util.<NodeFactory>uncheckedCast(silver.compiler.definition.env.Init.global_foldNamedSignatureElements.eval())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {
            (new Thunk(new Thunk.Evaluable() {
              public Object eval() {
                // Annotations are looked up by te's typerep in this node's inherited env, and the
                // list is folded by the global foldNamedSignatureElements.
                return PannotationsForNonterminal.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_te, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature));
              }
            }))}, null);
        }
      })));
    }
  };
  
  
  
  
  // config flows unchanged from this node to both children.
  childInheritedAttributes[i_lhs][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Name] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx; return context.<common.Decorable>inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
    }
  };
  childInheritedAttributes[i_te][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx; return context.<common.Decorable>inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
    }
  };
  
  
  
  // grammarName likewise flows unchanged to both the Name and the TypeExpr.
  childInheritedAttributes[i_lhs][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Name] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx; return context.<StringCatter>inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
    }
  };
  childInheritedAttributes[i_te][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx; return context.<StringCatter>inherited(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
    }
  };
  
  
  
  // env goes to te only; lhs receives config and grammarName from this production but no env.
  childInheritedAttributes[i_te][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx; return context.<common.Decorable>inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
    }
  };
  // The base of errors is te's own errors; the three addPiece calls further down append the
  // nonterminal check, te's errorsKindStar and the type-variable check.
  if (null == synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature]) { synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);}
  ((CollectionAttribute)(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature])).setBase(
    new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.<common.Decorable>childDecorated(i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    }
  );
  // lexicalTypeVariables here and lexicalTyVarKinds below take te's values unchanged as their
  // base; lhs contributes nothing to either.
  if (null == synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature]) { synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = new silver.compiler.definition.type.syntax.CAlexicalTypeVariables(Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);}
  ((CollectionAttribute)(synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature])).setBase(
    new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.<common.Decorable>childDecorated(i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTypeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    }
  );
  if (null == synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature]) { synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = new silver.compiler.definition.type.syntax.CAlexicalTyVarKinds(Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);}
  ((CollectionAttribute)(synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature])).setBase(
    new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.<common.Decorable>childDecorated(i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    }
  );
  // flowEnv, like env, is passed to te only.
  childInheritedAttributes[i_te][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx; return context.<common.Decorable>inherited(Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);
    }
  };
  // Local TypeCheck node asking whether te's typerep is a nonterminal, evaluated against this
  // node's inherited env.
  localAttributes[Init.silver_compiler_modification_defaultattr_DefaultAttr_sv_65_2_checkNT__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx; return new silver.compiler.analysis.typechecking.core.PcheckNonterminal(false, context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature), Boolean.valueOf(false), context.childDecoratedSynthesizedLazy(i_te, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
    }
  };
  // Both substitutions handed to the check are empty, so the typerep is examined as written, with
  // no type variables resolved.
  localInheritedAttributes[Init.silver_compiler_modification_defaultattr_DefaultAttr_sv_65_2_checkNT__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx; return silver.compiler.definition.type.PemptySubst.invoke(new common.OriginContext(context.getNode(), null));
    }
  };
  localInheritedAttributes[Init.silver_compiler_modification_defaultattr_DefaultAttr_sv_65_2_checkNT__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new Lazy() {
    public final Object eval(final DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx; return silver.compiler.definition.type.PemptySubst.invoke(new common.OriginContext(context.getNode(), null));
    }
  };
  if (null == synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature]) { synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);}
  ((CollectionAttribute)(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature])).addPiece(
    new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Adds exactly one error when the check reports typeerror and nothing otherwise. The error
        // sits at this node's own location rather than the Name's, and its message ends with the
        // check's leftpp rendering of the type after "Instead it is of type ".
        return ((Boolean) context.localDecorated(Init.silver_compiler_modification_defaultattr_DefaultAttr_sv_65_2_checkNT__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue()
        ? silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), (new Thunk(new Thunk.Evaluable() {
          public Object eval() {
            return new Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() {
              public Object eval() {
                return ((silver.core.Alocation) (Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)))).getAnno_silver_core_location();
              }
            }), new Thunk(new Thunk.Evaluable() {
              public Object eval() {
                return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new StringCatter("Default production LHS type must be a nonterminal.  Instead it is of type "),
                (new Thunk(new Thunk.Evaluable() {
                  public Object eval() {
                    return context.localDecorated(Init.silver_compiler_modification_defaultattr_DefaultAttr_sv_65_2_checkNT__ON__silver_compiler_modification_defaultattr_aspectDefaultProductionSignature).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
                  }
                }))}, null);
              }
            }));
          }
        })),
        ConsCell.nil) : ConsCell.nil;
      }
    }
  );
  if (null == synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature]) { synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);}
  ((CollectionAttribute)(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature])).addPiece(
    new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Appended as a separate piece, so te's errorsKindStar list joins the errors alongside
        // te's ordinary errors from the base.
        return context.<common.Decorable>childDecorated(i_te).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    }
  );
  if (null == synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature]) { synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature);}
  ((CollectionAttribute)(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_modification_defaultattr_AspectDefaultProductionSignature])).addPiece(
    new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Matches te against an application type node: when te's node, or any node reached by
        // following its forwards, is a PappTypeExpr, the piece is the errorsTyVars list of that
        // node's second child. If the forward chain ends without a match, the piece is empty. Each
        // nested thunk is evaluated as soon as it is built, so the whole match runs when this
        // piece is demanded.
        return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
          public ConsCell eval() {
            final Thunk<common.DecoratedNode> matchExpr = (new Thunk<common.DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
              public DecoratedNode eval() {
                return context.childDecorated(i_te);
              }
            }));
            return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
              public ConsCell eval() {
                // matchFail yields the empty list, which is what every failed match contributes.
                final Thunk<ConsCell> matchFail = (new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                  public ConsCell eval() {
                    return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                      public ConsCell eval() {
                        new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                          public ConsCell eval() {
                            return Util.<ConsCell>uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:modification:defaultattr DefaultAttr.sv:76:4\n")));
                          }
                        });
                        return ConsCell.nil;
                      }
                    }).eval();
                  }
                }));
                return new PatternLazy<DecoratedNode, ConsCell>() {
                  @Override public ConsCell eval(final common.DecoratedNode context, DecoratedNode scrutineeIter) {
                    // Walks the forward chain: each pass tests the current node, and only
                    // forwarding nodes move the walk on; a non-forwarding node that is not an
                    // application ends it through matchFail.
                    while (true) {
                      final common.DecoratedNode scrutinee = scrutineeIter;
                      final Node scrutineeNode = scrutinee.getNode();
                      if (scrutineeNode instanceof silver.compiler.definition.type.syntax.PappTypeExpr) {
                        new Thunk<common.DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                          public DecoratedNode eval() {
                            return scrutinee.childDecorated(0);
                          }
                        });
                        // Child 1 of the application is decorated lazily and then read as
                        // BracketedTypeExprs to get its errorsTyVars.
                        final Thunk<common.DecoratedNode> scrutineeTl = (new Thunk<common.DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                          public DecoratedNode eval() {
                            return scrutinee.childDecorated(1);
                          }
                        }));
                        return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                          public ConsCell eval() {
                            final Thunk<ConsCell> tlMatchFail = (new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                              public ConsCell eval() {
                                return matchFail.eval();
                              }
                            }));
                            return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                              public ConsCell eval() {
                                new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                  public ConsCell eval() {
                                    return tlMatchFail.eval();
                                  }
                                });
                                return new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
                                  public ConsCell eval() {
                                    final Thunk<common.DecoratedNode> tlNode = (new Thunk<common.DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                      public DecoratedNode eval() {
                                        return (DecoratedNode)scrutineeTl.eval();
                                      }
                                    }));
                                    // The list from errorsTyVars becomes this errors piece
                                    // directly, with nothing added.
                                    return (ConsCell) tlNode.eval().synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs);
                                  }
                                }).eval();
                              }
                            }).eval();
                          }
                        }).eval();
                      }
                      // A forwarding node that is not an application is replaced by its forward
                      // and tested again, so a type expression that forwards to an application is
                      // still matched.
                      if (!(scrutineeIter.getNode().hasForward())) return matchFail.eval();
                      scrutineeIter = scrutineeIter.forward();
                    }
                  }
                }.eval(context, matchExpr.eval());
              }
            }).eval();
          }
        }).eval();
      }
    }
  );
}

  /**
   * Runtime type information for this production: it rebuilds nodes from AST values, builds them
   * directly from arrays, and describes the production's name, shape and tables.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PaspectDefaultProductionSignature> {
    /**
     * Validation runs in a fixed order: the requested type must unify with this production's
     * nonterminal, there must be exactly four child ASTs, and the annotation names must match.
     * Each failure throws SilverError before any child is reified.
     */
    @Override
    public PaspectDefaultProductionSignature reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Runs only when Java assertions are enabled; the annotation-name check below catches length
      // mismatches either way.
      assert(annotationNames.length == annotationASTs.length);
      int ia_silver_core_location=0; // integer constant
      TypeRep givenType = new BaseTypeRep("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature");
      if (!TypeRep.unify(resultType, givenType)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:defaultattr:aspectDefaultProductionSignature AST."); }
      if (childASTs.length != 4) {
        throw new SilverError("Production silver:compiler:modification:defaultattr:aspectDefaultProductionSignature expected 4 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals needs the same names in the same order, so a missing, extra or differently
      // named annotation is rejected; a single entry "silver:core:location" passes and an empty
      // array fails.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)){
        throw new SilverError("Production silver:compiler:modification:defaultattr:aspectDefaultProductionSignature expected "+ Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got "+ Util.namesToString(annotationNames, "none") + ".");
      }

      Object reified_child=null;
      // Children are reified against their expected types in position order; a failure is rethrown
      // as ChildReifyTraceException carrying the production name, child name, child count 4 and
      // the failing index, and later children are not tried.
      try {
        reified_child = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:defaultattr:aspectDefaultProductionSignature", "lhs", 4, 0, e);
      }
      final Object c_lhs = reified_child;
      reified_child=null;
      try {
        reified_child = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:defaultattr:aspectDefaultProductionSignature", "_G_2", 4, 1, e);
      }
      final Object c_colonColon = reified_child;
      reified_child=null;
      try {
        reified_child = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:defaultattr:aspectDefaultProductionSignature", "te", 4, 2, e);
      }
      final Object c_te = reified_child;
      reified_child=null;
      try {
        reified_child = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:CCEQ_t"), childASTs[3]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:modification:defaultattr:aspectDefaultProductionSignature", "_G_0", 4, 3, e);
      }
      final Object c_ccEq = reified_child;
      reified_child=null;



      Object reified_annotation=null;
      try {
        // The location is reified against silver:core:Location from annotationASTs[0], the one
        // annotation the name check permits.
        reified_annotation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      }
      catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:modification:defaultattr:aspectDefaultProductionSignature", "silver:core:location", e);
      }
      final Object a_silver_core_location = reified_annotation;
      reified_annotation=null;

      // Uses the five-argument constructor, so a reified node has no origin and is not a unique
      // invocation.
      return new PaspectDefaultProductionSignature(c_lhs,c_colonColon,c_te,c_ccEq,a_silver_core_location);
    }


    /**
     * Takes children in the order lhs, '::', te, '::=' and the location as annos[0], with no type
     * or length checks; a shorter array throws ArrayIndexOutOfBoundsException, and a child of the
     * wrong type only fails later when its getter casts it.
     */
    @Override
    public PaspectDefaultProductionSignature constructDirect(Object[] children, Object[] annos) {
      int counter;
      counter = 0;
      final Object c_lhs = children[counter];
      counter++;
      final Object c_colonColon = children[counter];
      counter++;
      final Object c_te = children[counter];
      counter++;
      final Object c_ccEq = children[counter];
      counter++;
  
      // counter restarts at 0 because annotations are indexed separately from children.
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
  
      return new PaspectDefaultProductionSignature(c_lhs, c_colonColon, c_te, c_ccEq, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:modification:defaultattr:aspectDefaultProductionSignature";
    }

    @Override
    public RTTIManager.Nonterminalton<NAspectDefaultProductionSignature> getNonterminalton() {
      return NAspectDefaultProductionSignature.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Display form of the signature, with the two terminals quoted in child order.
      return "top::AspectDefaultProductionSignature ::= lhs::Name \'::\' te::TypeExpr \'::=\' ";
    }

    @Override
    public int getChildCount() {
      return 4;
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

      /**
       * Returns the same static table the equations write into, so a change made through it
       * affects every node of this production.
       */
      @Override
      public Lazy[][] getChildInheritedAttributes() {
        return childInheritedAttributes;
      }
  }
  @Override
  public RTTIManager.Prodleton<PaspectDefaultProductionSignature> getProdleton() {
    return prodleton;
  }
  /**
   * One shared instance, returned by getProdleton for every node.
   */
  public static final RTTIManager.Prodleton<PaspectDefaultProductionSignature> prodleton = new Prodleton();

  /**
   * Builds nodes from positional argument arrays in the same order as constructDirect, with no
   * type checks.
   */
  public static final class Factory extends NodeFactory<NAspectDefaultProductionSignature> {
    @Override
    public final NAspectDefaultProductionSignature invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children come from indexes 0 to 3 and the location from annotations[0]; shorter arrays
      // throw ArrayIndexOutOfBoundsException.
      return new PaspectDefaultProductionSignature(children[0], children[1], children[2], children[3], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried type: a function of four children and one annotation named location, applied in
      // turn to Name, ColonColon_t, TypeExpr, CCEQ_t and Location, with
      // AspectDefaultProductionSignature as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:CCEQ_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:defaultattr:AspectDefaultProductionSignature"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:modification:defaultattr:aspectDefaultProductionSignature";
    }
  }
  /**
   * Factory has no fields, so this one instance serves all callers.
   */
  public static final NodeFactory<NAspectDefaultProductionSignature> factory = new Factory();
}
