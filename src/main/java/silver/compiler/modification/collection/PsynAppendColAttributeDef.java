/*
 * Defines the node for a statement that adds to a collection attribute. Each child is stored
 * unforced and forced at most once by its getter, which then caches the value.
 * initProductionAttributeDefinitions stores all equations in static tables shared by every
 * instance. Under those equations, the expression inherits the statement's environment attributes
 * unchanged, and a local check, errCheck1, compares the attribute's type with the expression's.
 * The type substitution runs from the statement into the expression, then into the check, and back
 * out. The statement's errors are the expression's errors plus one mismatch error when the check
 * fails. Prodleton and Factory build nodes from reflected ASTs or from positional arrays.
 */
package silver.compiler.modification.collection;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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

import silver.compiler.analysis.typechecking.core.Pcheck;
import silver.compiler.definition.core.NDefLHS;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TSemi_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * Statement that contributes to a synthesized collection attribute with "<-". It has three
 * children: a decorated left-hand side, a decorated attribute occurrence and an undecorated
 * expression. It does not forward.
 */
public final class PsynAppendColAttributeDef extends NProductionStmt {
  /**
   * Per-production local count, read from the shared Init counter. It sizes every local table
   * below, and errCheck1 occupies one of its slots.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_collection_synAppendColAttributeDef;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy [num_inh_attrs];

  public static final Lazy[] synthesizedAttributes = new Lazy [num_syn_attrs];
  /**
   * Outer length 3, one row per child, indexed by i_dl, i_attr and i_e; the static block below
   * allocates each row.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy [3][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy [3][][];
  public static final Lazy[][] childTransDecSites = new Lazy [3][];
  public static final Lazy[] localAttributes = new Lazy [num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy [num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy [num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy [num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy [num_local_attrs][];
  static { // Initializers
    childInheritedAttributes[silver.compiler.modification.collection.PsynAppendColAttributeDef.i_dl] = new Lazy [NDefLHS.num_inh_attrs];
    childTransInheritedAttributes[silver.compiler.modification.collection.PsynAppendColAttributeDef.i_dl] = new Lazy [NDefLHS.num_syn_attrs][];
    childTransDecSites[silver.compiler.modification.collection.PsynAppendColAttributeDef.i_dl] = new Lazy [NDefLHS.num_syn_attrs];
    childInheritedAttributes[silver.compiler.modification.collection.PsynAppendColAttributeDef.i_attr] = new Lazy [NQNameAttrOccur.num_inh_attrs];
    childTransInheritedAttributes[silver.compiler.modification.collection.PsynAppendColAttributeDef.i_attr] = new Lazy [NQNameAttrOccur.num_syn_attrs][];
    childTransDecSites[silver.compiler.modification.collection.PsynAppendColAttributeDef.i_attr] = new Lazy [NQNameAttrOccur.num_syn_attrs];
    childInheritedAttributes[silver.compiler.modification.collection.PsynAppendColAttributeDef.i_e] = new Lazy [NExpr.num_inh_attrs];
    childTransInheritedAttributes[silver.compiler.modification.collection.PsynAppendColAttributeDef.i_e] = new Lazy [NExpr.num_syn_attrs][];
    childTransDecSites[silver.compiler.modification.collection.PsynAppendColAttributeDef.i_e] = new Lazy [NExpr.num_syn_attrs];
  }
  /**
   * One entry per child, -1 for each of dl, attr and e.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int [num_local_attrs];

  /**
   * Each child field holds the constructor argument, possibly an unforced thunk, until its getter
   * replaces it with the forced value.
   */
  private Object child_dl;
  private Object child_attr;
  private Object child_e;
  /**
   * Main constructor. The three shorter constructors fill in a null origin and/or false and
   * delegate here. Children are stored without being forced, and the location goes to the
   * superclass.
   */
  public PsynAppendColAttributeDef(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_dl, final Object c_attr, final Object c_e, final Object a_silver_core_location) {
    super(true, a_silver_core_location);
    this.child_dl = c_dl;
    this.child_attr = c_attr;
    this.child_e = c_e;
  }
  public PsynAppendColAttributeDef(final NOriginInfo origin, final Object c_dl, final Object c_attr, final Object c_e, final Object a_silver_core_location) {
    this(origin, false, c_dl, c_attr, c_e, a_silver_core_location);
  }
  public PsynAppendColAttributeDef(final boolean isUniqueInvocation, final Object c_dl, final Object c_attr, final Object c_e, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_dl, c_attr, c_e, a_silver_core_location);
  }
  public PsynAppendColAttributeDef(final Object c_dl, final Object c_attr, final Object c_e, final Object a_silver_core_location) {
    this(null, c_dl, c_attr, c_e, a_silver_core_location);
  }
  /**
   * Forces dl once and caches it. The cast requires the stored value to yield a DecoratedNode,
   * whereas e yields an undecorated NExpr.
   */
  public final DecoratedNode getChild_dl() {
    DecoratedNode result = (DecoratedNode)Util.demand(child_dl);
    child_dl = result;
    return result;
  }
  /**
   * Same force-and-cache pattern as dl; attr must also yield a DecoratedNode.
   */
  public final DecoratedNode getChild_attr() {
    DecoratedNode result = (DecoratedNode)Util.demand(child_attr);
    child_attr = result;
    return result;
  }
  /**
   * Forces e once and caches it as a plain NExpr; attribute equations reach its decorated form
   * through the context instead.
   */
  public final NExpr getChild_e() {
    NExpr result = (NExpr)Util.demand(child_e);
    child_e = result;
    return result;
  }
  /**
   * Child order 0, 1, 2 is dl, attr, e, matching i_dl, i_attr and i_e; any other index yields
   * null.
   */
  public Object getChild(final int i) {
    switch (i) {
      case 0:
        return this.getChild_dl();
      case 1:
        return this.getChild_attr();
      case 2:
        return this.getChild_e();
      default:
        return null;
    }
  }
  /**
   * Returns the stored values without forcing them, so an entry is forced only if its getter has
   * already run.
   */
  public Object getChildLazy(final int i) {
    switch (i) {
      case 0:
        return this.child_dl;
      case 1:
        return this.child_attr;
      case 2:
        return this.child_e;
      default:
        return null;
    }
  }
  public Lazy getChildDecSite(final int i) {
    switch (i) {
      default:
        return null;
    }
  }
  public final int getNumberOfChildren() {
    return 3;
  }
  /**
   * Indexed by ProductionStmt attribute numbers from the core Init; an entry stays null until an
   * equation is stored for it.
   */
  public Lazy getSynthesized(int index) {
    return synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(int key) {
    return childInheritedAttributes[key];
  }
  public Lazy[][] getLocalTransInheritedAttributes(int key) {
    return localTransInheritedAttributes[key];
  }
  public Lazy[][] getChildTransInheritedAttributes(int key) {
    return childTransInheritedAttributes[key];
  }
  public Lazy[] getLocalTransDecSites(int key) {
    return localTransDecSites[key];
  }
  public Lazy[] getChildTransDecSites(int key) {
    return childTransDecSites[key];
  }
  public Node evalUndecorate(final DecoratedNode context) {
    // Undecorating rebuilds the concrete form, dl "." attr "<-" e ";", with bogus locations on the
    // fresh tokens and the location of the decorated term. The child order here must match that
    // syntax production's signature.
    return new PattrContainsAppend(false, Thunk.transformUndecorate(context.childDecoratedLazy(silver.compiler.modification.collection.PsynAppendColAttributeDef.i_dl)), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new TDot_t(new StringCatter("."), PbogusLoc.invoke(new OriginContext(context.getNode(), null))); } }), Thunk.transformUndecorate(context.childDecoratedLazy(silver.compiler.modification.collection.PsynAppendColAttributeDef.i_attr)), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new TContains_t(new StringCatter("<-"), PbogusLoc.invoke(new OriginContext(context.getNode(), null))); } }), Thunk.transformUndecorate(context.childDecoratedLazy(silver.compiler.modification.collection.PsynAppendColAttributeDef.i_e)), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke(new OriginContext(context.getNode(), null))); } }), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } }));
  }
  /**
   * Must agree with evalForward, which throws because this production does not forward.
   */
  public boolean hasForward() {
    return false;
  }
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:modification:collection:synAppendColAttributeDef erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(int index) {
    return forwardInheritedAttributes[index];
  }
  public Lazy getLocal(int key) {
    return localAttributes[key];
  }
  public Lazy getLocalDecSite(int key) {
    return localDecSites[key];
  }
  public boolean getLocalIsForward(int key) {
    return localIsForward[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:modification:collection:synAppendColAttributeDef";
  }
  /**
   * Checks the three children in the order dl, attr, e, forcing each one. dl and attr must unify
   * with Decorated types and e with a plain Expr. The first failure is rethrown as a
   * TraceException naming that child, so later children are not checked.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS")), Reflection.getType(this.getChild_dl()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'dl' of production 'silver:compiler:modification:collection:synAppendColAttributeDef'", e);
    }
    try {
      if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), Reflection.getType(this.getChild_attr()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:modification:collection:synAppendColAttributeDef'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:modification:collection:synAppendColAttributeDef'", e);
    }
    // The result type is always ProductionStmt.
    return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }
  /**
   * Stores every equation of this production into the static tables. Each Lazy evaluates against
   * the decorated statement given as context, and child equations read the statement's own
   * inherited attributes through that context.
   */
  static void initProductionAttributeDefinitions() {
    // Unparses as a tab, then "dl.attr <- e;". For example, a dl unparse of "top", an attr of
    // "errs" and an expr of "[]" give "\ttop.errs <- [];".
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy () { public final Object eval(final DecoratedNode context) {
                        final OriginContext originCtx = context.originCtx;
                  // The appends nest to the right: the tab, dl's unparse, '.', attr's unparse, '
                  // <- ', e's unparse and ';'. Each later part is passed as a Thunk to the append
                  // before it.
                  return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("\t"), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(silver.compiler.modification.collection.PsynAppendColAttributeDef.i_dl, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("."), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(silver.compiler.modification.collection.PsynAppendColAttributeDef.i_attr, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" <- "), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(silver.compiler.modification.collection.PsynAppendColAttributeDef.i_e, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(";")}, null); } })}, null); } })}, null); } })}, null); } })}, null); } })}, null);
            }
    };
    // The expression child inherits config, grammarName, compiledGrammars, frame, env, finalSubst
    // and originRules unchanged. Each of these equations reads the statement's own value of the
    // same attribute.
    childInheritedAttributes[silver.compiler.modification.collection.PsynAppendColAttributeDef.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new Lazy () { public final Object eval(final DecoratedNode context) {
                        final OriginContext originCtx = context.originCtx;
                  return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
            }
    };
    childInheritedAttributes[silver.compiler.modification.collection.PsynAppendColAttributeDef.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new Lazy () { public final Object eval(final DecoratedNode context) {
                        final OriginContext originCtx = context.originCtx;
                  return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
            }
    };
    childInheritedAttributes[silver.compiler.modification.collection.PsynAppendColAttributeDef.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new Lazy () { public final Object eval(final DecoratedNode context) {
                        final OriginContext originCtx = context.originCtx;
                  return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
            }
    };
    childInheritedAttributes[silver.compiler.modification.collection.PsynAppendColAttributeDef.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new Lazy () { public final Object eval(final DecoratedNode context) {
                        final OriginContext originCtx = context.originCtx;
                  return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
            }
    };
    childInheritedAttributes[silver.compiler.modification.collection.PsynAppendColAttributeDef.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new Lazy () { public final Object eval(final DecoratedNode context) {
                        final OriginContext originCtx = context.originCtx;
                  return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
            }
    };
    // e sees the same final substitution that the statement receives.
    childInheritedAttributes[silver.compiler.modification.collection.PsynAppendColAttributeDef.i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy () { public final Object eval(final DecoratedNode context) {
                        final OriginContext originCtx = context.originCtx;
                  return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
            }
    };
    childInheritedAttributes[silver.compiler.modification.collection.PsynAppendColAttributeDef.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new Lazy () { public final Object eval(final DecoratedNode context) {
                        final OriginContext originCtx = context.originCtx;
                  return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt);
            }
    };
    // collection attribute composed from monoid of errors
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      // Created only when no earlier code stored a collection in this slot. The second guard
      // further down then finds this same object, so the base and the added piece land in one
      // collection.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
      // Base contribution: the errors of the decorated e child, reported unchanged.
      public Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childDecorated(silver.compiler.modification.collection.PsynAppendColAttributeDef.i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
      }
    });
    // errCheck1 receives the statement's finalSubst, the same value that is passed to e.
    localInheritedAttributes[silver.compiler.modification.collection.Init.silver_compiler_modification_collection_Collection_sv_303_2_errCheck1__ON__silver_compiler_modification_collection_synAppendColAttributeDef][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new Lazy () { public final Object eval(final DecoratedNode context) {
                        final OriginContext originCtx = context.originCtx;
                  return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
            }
    };
    // First step of the substitution threading: e's downSubst is the statement's incoming
    // downSubst.
    childInheritedAttributes[silver.compiler.modification.collection.PsynAppendColAttributeDef.i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy () { public final Object eval(final DecoratedNode context) {
                        final OriginContext originCtx = context.originCtx;
                  return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
            }
    };
    // Second step: errCheck1 starts from e's upSubst, so the check sees any bindings made while
    // typing e.
    localInheritedAttributes[silver.compiler.modification.collection.Init.silver_compiler_modification_collection_Collection_sv_303_2_errCheck1__ON__silver_compiler_modification_collection_synAppendColAttributeDef][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck] = new Lazy () { public final Object eval(final DecoratedNode context) {
                        final OriginContext originCtx = context.originCtx;
                  return context.childDecorated(silver.compiler.modification.collection.PsynAppendColAttributeDef.i_e).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr);

            }
    };
    // Third step: the statement's upSubst is errCheck1's upSubst, so bindings from both e and the
    // check flow out. Example: the statement receives S0, e yields S1, the check yields S2, and
    // the statement hands S2 on.
    synthesizedAttributes[silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy () { public final Object eval(final DecoratedNode context) {
                        final OriginContext originCtx = context.originCtx;
                  return context.localDecorated(silver.compiler.modification.collection.Init.silver_compiler_modification_collection_Collection_sv_303_2_errCheck1__ON__silver_compiler_modification_collection_synAppendColAttributeDef).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
            }
    };
    // isRoot is set to false for the expression child.
    childInheritedAttributes[silver.compiler.modification.collection.PsynAppendColAttributeDef.i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy () { public final Object eval(final DecoratedNode context) {
                        final OriginContext originCtx = context.originCtx;
                  return false;
            }
    };
    // Local type check of attr's typerep as the left side against e's typerep as the right side;
    // the error message below reports these as leftpp and rightpp.
    localAttributes[silver.compiler.modification.collection.Init.silver_compiler_modification_collection_Collection_sv_303_2_errCheck1__ON__silver_compiler_modification_collection_synAppendColAttributeDef] = new Lazy () { public final Object eval(final DecoratedNode context) {
                        final OriginContext originCtx = context.originCtx;
                  return new Pcheck(false, context.childDecoratedSynthesizedLazy(silver.compiler.modification.collection.PsynAppendColAttributeDef.i_attr, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur), context.childDecoratedSynthesizedLazy(silver.compiler.modification.collection.PsynAppendColAttributeDef.i_e, silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr));
            }
    };
    // collection attribute composed from monoid of errors
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) {
      // The guard above has already run in this method, so the slot is filled and this adds a
      // piece to the same collection.
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(new Lazy() {
      // Yields one Err when errCheck1 reports typeerror and the empty list otherwise. For
      // attribute name n, leftpp T1 and rightpp T2, the text reads "Attribute n has type T1 but
      // the expression being assigned to it has type T2", located at the decorated term's
      // location.
      public Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ((Boolean)context.localDecorated(silver.compiler.modification.collection.Init.silver_compiler_modification_collection_Collection_sv_303_2_errCheck1__ON__silver_compiler_modification_collection_synAppendColAttributeDef).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } }), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("Attribute "), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(silver.compiler.modification.collection.PsynAppendColAttributeDef.i_attr, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" has type "), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return context.localDecorated(silver.compiler.modification.collection.Init.silver_compiler_modification_collection_Collection_sv_303_2_errCheck1__ON__silver_compiler_modification_collection_synAppendColAttributeDef).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_leftpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck); } }), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" but the expression being assigned to it has type "), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { return context.localDecorated(silver.compiler.modification.collection.Init.silver_compiler_modification_collection_Collection_sv_303_2_errCheck1__ON__silver_compiler_modification_collection_synAppendColAttributeDef).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_rightpp__ON__silver_compiler_analysis_typechecking_core_TypeCheck); } })}, null); } })}, null); } })}, null); } })}, null); } })}, null); } })); } }), ConsCell.nil) : ConsCell.nil;
            }
    });
  }
  /**
   * Reflection hooks for this production: rebuilding from an AST, direct construction from arrays,
   * and type and arity metadata.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PsynAppendColAttributeDef> {
    /**
     * Rebuilds a statement from a reflected AST after checking the requested type, exactly three
     * children and exactly the one location annotation. The children are reified as Decorated
     * DefLHS, Decorated QNameAttrOccur and plain Expr, in that order, and the location is reified
     * last.
     */
    public PsynAppendColAttributeDef reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      int ia_silver_core_location = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      if(!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:collection:synAppendColAttributeDef AST.");
      if(childASTs.length != 3)
        throw new SilverError("Production silver:compiler:modification:collection:synAppendColAttributeDef expected 3 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = {"silver:core:location"};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:modification:collection:synAppendColAttributeDef expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      Object c_dl = null;
      // These local positions shadow the static i_ constants with the same values 0, 1 and 2.
      int i_dl = 0;
      Object c_attr = null;
      int i_attr = 1;
      Object c_e = null;
      int i_e = 2;
      Object a_silver_core_location = null;
      try
      {
        c_dl = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS")), childASTs[i_dl]);
      }
      catch(SilverException e)
      {
        // The trace names the child, the child count of 3 and the child's index; the two catches
        // below follow the same pattern for indices 1 and 2.
        throw new ChildReifyTraceException("silver:compiler:modification:collection:synAppendColAttributeDef", "dl", 3, 0, e);
      }
      try
      {
        c_attr = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), childASTs[i_attr]);
      }
      catch(SilverException e)
      {
        throw new ChildReifyTraceException("silver:compiler:modification:collection:synAppendColAttributeDef", "attr", 3, 1, e);
      }
      try
      {
        c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[i_e]);
      }
      catch(SilverException e)
      {
        throw new ChildReifyTraceException("silver:compiler:modification:collection:synAppendColAttributeDef", "e", 3, 2, e);
      }
      try
      {
        // The location is annotationASTs[0], the only annotation that the name check above
        // accepts.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      }
      catch(SilverException e)
      {
        throw new AnnotationReifyTraceException("silver:compiler:modification:collection:synAppendColAttributeDef", "silver:core:location", e);
      }
      // Built with the four-argument constructor, so origin is null and isUniqueInvocation is
      // false.
      return new PsynAppendColAttributeDef(c_dl, c_attr, c_e, a_silver_core_location);
    }
    public PsynAppendColAttributeDef constructDirect(final Object[] children, final Object[] annos)
    {
      // Reads the children by position as dl, attr, e, then restarts the counter for the
      // annotations. Extra array entries are ignored, and short arrays throw
      // ArrayIndexOutOfBoundsException.
      int counter = 0;
      Object c_dl = children[counter];
      counter++;
      Object c_attr = children[counter];
      counter++;
      Object c_e = children[counter];
      counter++;
      counter = 0;
      Object a_silver_core_location = annos[counter];
      counter++;
      return new PsynAppendColAttributeDef(c_dl, c_attr, c_e, a_silver_core_location);
    }
    public String getName() {
      return "silver:compiler:modification:collection:synAppendColAttributeDef";
    }
    public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return NProductionStmt.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::ProductionStmt ::= dl::Decorated! DefLHS attr::Decorated! QNameAttrOccur e::Expr ";
    }
    public int getChildCount() {
      return 3;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    public String[] getChildTypes() {
      return childTypes;
    }
    public Lazy[][] getChildInheritedAttributes()
    {
      return childInheritedAttributes;
    }
  }
  /**
   * Every instance returns the one static Prodleton, read through this.
   */
  public RTTIManager.Prodleton<PsynAppendColAttributeDef> getProdleton() {
    return this.prodleton;
  }
  public static final RTTIManager.Prodleton<PsynAppendColAttributeDef> prodleton = new Prodleton();
  /**
   * Only e, the undecorated nonterminal child, has a type name here; the two decorated children
   * have null entries.
   */
  public static final String[] childTypes = {null, null, "silver:compiler:definition:core:Expr"};
  /**
   * Builds a statement from positional arrays: children dl, attr and e, and annotations[0] as the
   * location.
   */
  public static final NodeFactory<NProductionStmt> factory = new Factory();
  public static final class Factory extends NodeFactory<NProductionStmt> {
    public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PsynAppendColAttributeDef(children[0], children[1], children[2], annotations[0]);
    }
    public final AppTypeRep getType() {
      // Curried type: three positional children (Decorated DefLHS, Decorated QNameAttrOccur and
      // Expr), then the named location annotation, giving ProductionStmt.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }
    public final String toString() {
      return "silver:compiler:modification:collection:synAppendColAttributeDef";
    }
  }
  /**
   * Child positions used by the tables and getters; they must match the order in getChild,
   * getChildLazy, reify, constructDirect and Factory.invoke.
   */
  public static final int i_dl = 0;
  public static final int i_attr = 1;
  public static final int i_e = 2;
}
