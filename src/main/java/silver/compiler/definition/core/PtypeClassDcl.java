/*
 * Builds and evaluates the attribute-grammar node for a type class declaration of the form `class
 * cl => id var { body }`, typed as an AGDcl. Each node holds only its eight children and its
 * location. All attribute equations are Lazy objects in static arrays indexed by attribute number,
 * and every node of this production shares them. initProductionAttributeDefinitions fills those
 * arrays, and a DecoratedNode looks them up through the getters here and evaluates them against
 * this node's children. The equations give the unparsed text, the full class name fName, the class
 * type variable tv, the class definition added to defs, five error checks, and the environments
 * handed down to cl, id, var and body. Prodleton rebuilds a node from an AST, and Factory builds
 * one from plain child and annotation arrays.
 */
package silver.compiler.definition.core;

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

import silver.compiler.definition.env.CAdefs;
import silver.compiler.definition.env.PclassDef;
import silver.compiler.definition.env.PcurrentInstDef;
import silver.compiler.definition.env.PgetTypeDclAll;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PoccursEnv;
import silver.compiler.definition.type.NTyVar;
import silver.compiler.definition.type.PfreshTyVar;
import silver.compiler.definition.type.PinstContext;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.syntax.NConstraintList;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PclassPos;
import silver.compiler.definition.type.syntax.PtransitiveSuperContexts;
import silver.core.Alocation;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.PcatMaybes;
import silver.core.Pcons;
import silver.core.Pcontains;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;
import silver.core.PindexOf;
import silver.core.PisLower;
import silver.core.Psubstring;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * Instances carry only the child fields and the location passed to NAGDcl. Equation slots are
 * static, so a slot left null by initProductionAttributeDefinitions is null for every node of this
 * production.
 */
public final class PtypeClassDcl extends NAGDcl {
  /**
   * Child positions in source order, matching the switch in getChild and the slots of the
   * per-child arrays; i__G_7, i__G_5, i__G_2 and i__G_0 are the keyword, arrow and brace tokens,
   * which get no attribute equations here.
   */
  public static final int i__G_7 = 0;
  public static final int i_cl = 1;
  public static final int i__G_5 = 2;
  public static final int i_id = 3;
  public static final int i_var = 4;
  public static final int i__G_2 = 5;
  public static final int i_body = 6;
  public static final int i__G_0 = 7;
  /**
   * Entries 0, 2, 5 and 7 are null because those children are tokens rather than nonterminals; the
   * other four name the nonterminal each child must be.
   */
  public static final String[] childTypes = {null, "silver:compiler:definition:type:syntax:ConstraintList", null, "silver:compiler:definition:core:QNameType", "silver:compiler:definition:type:syntax:TypeExpr", null, "silver:compiler:definition:core:ClassBody", null};
  /**
   * The local attributes defined below are fName, tv, supers, boundVars, headPreDefs and headDefs;
   * their slot numbers come from the Init counters, and every local table is sized by this count.
   */
  public static final int num_local_attrs = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_typeClassDcl;
  /**
   * Indexed by local attribute number and read by getNameOfLocalAttr.
   */
  public static final String[] occurs_local  = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One row per child, eight in all; only rows 1, 3, 4 and 6 (cl, id, var, body) get an inner
   * array in the static block, so rows for token children stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[8][][];
  public static final Lazy[][] childTransDecSites = new Lazy[8][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];  
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1, -1, -1, -1}; 
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];  
  static {
    // Each nonterminal child's inherited table is sized by that child's inherited-attribute count,
    // while the translation-attribute tables are sized by its synthesized-attribute count, because
    // they are indexed by synthesized attribute number.
    childInheritedAttributes[1] = new Lazy[NConstraintList.num_inh_attrs];
    childTransInheritedAttributes[1] = new Lazy[NConstraintList.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[NConstraintList.num_syn_attrs];
    childInheritedAttributes[3] = new Lazy[NQNameType.num_inh_attrs];
    childTransInheritedAttributes[3] = new Lazy[NQNameType.num_syn_attrs][];
    childTransDecSites[3] = new Lazy[NQNameType.num_syn_attrs];
    childInheritedAttributes[4] = new Lazy[NTypeExpr.num_inh_attrs];
    childTransInheritedAttributes[4] = new Lazy[NTypeExpr.num_syn_attrs][];
    childTransDecSites[4] = new Lazy[NTypeExpr.num_syn_attrs];
    childInheritedAttributes[6] = new Lazy[NClassBody.num_inh_attrs];
    childTransInheritedAttributes[6] = new Lazy[NClassBody.num_syn_attrs][];
    childTransDecSites[6] = new Lazy[NClassBody.num_syn_attrs];
  }

  /**
   * Each field first holds whatever was passed to the constructor, possibly a thunk; the matching
   * getter passes it through Util.demand and writes the result back, so after the first get the
   * field holds the demanded value.
   */
  private Object child_kwd;
  private Object child_cl;
  private Object child_ctxArrow;
  private Object child_id;
  private Object child_var;
  private Object child_lCurly;
  private Object child_body;
  private Object child_rCurly;

  /** These constructors are for when the node knows if it is unique or not. */
  public PtypeClassDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_kwd, final Object c_cl, final Object c_ctxArrow, final Object c_id, final Object c_var, final Object c_lCurly, final Object c_body, final Object c_rCurly, final Object a_silver_core_location) {
    // isUniqueInvocation and the location annotation go to NAGDcl; the children are stored as
    // given, without demanding them.
    super(isUniqueInvocation, a_silver_core_location);

    this.child_kwd = c_kwd;
    this.child_cl = c_cl;
    this.child_ctxArrow = c_ctxArrow;
    this.child_id = c_id;
    this.child_var = c_var;
    this.child_lCurly = c_lCurly;
    this.child_body = c_body;
    this.child_rCurly = c_rCurly;
  }
  /**
   * The three shorter constructors fill defaults and end in the full one: a missing origin becomes
   * null and a missing isUniqueInvocation becomes false.
   */
  public PtypeClassDcl(final NOriginInfo origin, final Object c_kwd, final Object c_cl, final Object c_ctxArrow, final Object c_id, final Object c_var, final Object c_lCurly, final Object c_body, final Object c_rCurly, final Object a_silver_core_location) { this(origin, false, c_kwd, c_cl, c_ctxArrow, c_id, c_var, c_lCurly, c_body, c_rCurly, a_silver_core_location); }
  public PtypeClassDcl(final boolean isUniqueInvocation, final Object c_kwd, final Object c_cl, final Object c_ctxArrow, final Object c_id, final Object c_var, final Object c_lCurly, final Object c_body, final Object c_rCurly, final Object a_silver_core_location) { this(null, isUniqueInvocation, c_kwd, c_cl, c_ctxArrow, c_id, c_var, c_lCurly, c_body, c_rCurly, a_silver_core_location); }
  public PtypeClassDcl(final Object c_kwd, final Object c_cl, final Object c_ctxArrow, final Object c_id, final Object c_var, final Object c_lCurly, final Object c_body, final Object c_rCurly, final Object a_silver_core_location) { this(null, c_kwd, c_cl, c_ctxArrow, c_id, c_var, c_lCurly, c_body, c_rCurly, a_silver_core_location); }

  /**
   * Each getter demands its child, casts it to the declared type (a value of another type raises
   * ClassCastException) and caches the result in the field, so later reads skip Util.demand's work
   * on the original value.
   */
  public final TClass_kwd getChild__G_7() { final TClass_kwd result = (TClass_kwd) Util.demand(this.child_kwd); this.child_kwd = result; return result; }
  public final NConstraintList getChild_cl() { final NConstraintList result = (NConstraintList) Util.demand(this.child_cl); this.child_cl = result; return result; }
  public final TCtxArrow_t getChild__G_5() { final TCtxArrow_t result = (TCtxArrow_t) Util.demand(this.child_ctxArrow); this.child_ctxArrow = result; return result; }
  public final NQNameType getChild_id() { final NQNameType result = (NQNameType) Util.demand(this.child_id); this.child_id = result; return result; }
  public final NTypeExpr getChild_var() { final NTypeExpr result = (NTypeExpr) Util.demand(this.child_var); this.child_var = result; return result; }
  public final TLCurly_t getChild__G_2() { final TLCurly_t result = (TLCurly_t) Util.demand(this.child_lCurly); this.child_lCurly = result; return result; }
  public final NClassBody getChild_body() { final NClassBody result = (NClassBody) Util.demand(this.child_body); this.child_body = result; return result; }
  public final TRCurly_t getChild__G_0() { final TRCurly_t result = (TRCurly_t) Util.demand(this.child_rCurly); this.child_rCurly = result; return result; }

  @Override
  public Object getChild(final int index) {
    // Indices 0 to 7 follow the i_ constants and force the child through its getter; any other
    // index returns null instead of throwing.
    switch(index) {
      case 0: return this.getChild__G_7();
      case 1: return this.getChild_cl();
      case 2: return this.getChild__G_5();
      case 3: return this.getChild_id();
      case 4: return this.getChild_var();
      case 5: return this.getChild__G_2();
      case 6: return this.getChild_body();
      case 7: return this.getChild__G_0();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Unlike getChild, this returns the raw field without forcing it; the value is already
    // demanded only if a getter ran earlier.
    switch(index) {
      case 0: return this.child_kwd;
      case 1: return this.child_cl;
      case 2: return this.child_ctxArrow;
      case 3: return this.child_id;
      case 4: return this.child_var;
      case 5: return this.child_lCurly;
      case 6: return this.child_body;
      case 7: return this.child_rCurly;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // No child of this production has a decoration site, so every index, valid or not, returns
    // null.
    switch(index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 8;
  }

  @Override
  public Lazy getSynthesized(final int attrIndex) {
    // Returns the shared equation for the attribute, or null if initProductionAttributeDefinitions
    // set none for that index.
    return synthesizedAttributes[attrIndex];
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
    // Rebuilds an undecorated copy: the four nonterminal children are taken back from the
    // decorated context, while the token children and location are reused directly. The
    // nine-argument constructor is used, so the copy has no origin and isUniqueInvocation is
    // false.
    return new PtypeClassDcl(child_kwd, context.childUndecoratedLazy(i_cl), child_ctxArrow, context.childUndecoratedLazy(i_id), context.childUndecoratedLazy(i_var), child_lCurly, context.childUndecoratedLazy(i_body), child_rCurly, this.anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // This production defines all its attributes itself, so evalForward below is never expected to
    // run.
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // Reaching this means a caller ignored hasForward returning false.
    throw new SilverInternalError("Production " + getName() + " erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int attrIndex) {
    // Since the production does not forward, these slots are only whatever initialization put
    // there; this class sets none of them.
    return forwardInheritedAttributes[attrIndex];
  }

  @Override
  public Lazy getLocal(final int localIndex) {
    return localAttributes[localIndex];
  }

  @Override
  public Lazy getLocalDecSite(final int localIndex) {
    return localDecSites[localIndex];
  }

  @Override
  public boolean getLocalIsForward(final int localIndex) {
    return localIsForward[localIndex];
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
    // Same full name as Prodleton.getName and Factory.toString; reification error messages also
    // embed it.
    return "silver:compiler:definition:core:typeClassDcl";
  }

  @Override
  public final TypeRep getType() {
    // Checks the children in order 0 to 7. Each getter forces its child, so this evaluates all
    // eight. The first child whose runtime type fails to unify with its declared type raises
    // SilverInternalError, which the catch wraps in a TraceException naming that child. If all
    // pass, the result is always AGDcl.
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Class_kwd"), Reflection.getType(getChild__G_7())))
        throw new SilverInternalError("Unification failed.");
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child \'_G_7\' of production \'silver:compiler:definition:core:typeClassDcl\'", e);
    }

    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), Reflection.getType(getChild_cl())))
        throw new SilverInternalError("Unification failed.");
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child \'cl\' of production \'silver:compiler:definition:core:typeClassDcl\'", e);
    }

    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t"), Reflection.getType(getChild__G_5())))
        throw new SilverInternalError("Unification failed.");
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child \'_G_5\' of production \'silver:compiler:definition:core:typeClassDcl\'", e);
    }

    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QNameType"), Reflection.getType(getChild_id())))
        throw new SilverInternalError("Unification failed.");
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child \'id\' of production \'silver:compiler:definition:core:typeClassDcl\'", e);
    }

    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_var())))
        throw new SilverInternalError("Unification failed.");
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child \'var\' of production \'silver:compiler:definition:core:typeClassDcl\'", e);
    }

    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(getChild__G_2())))
        throw new SilverInternalError("Unification failed.");
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child \'_G_2\' of production \'silver:compiler:definition:core:typeClassDcl\'", e);
    }

    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ClassBody"), Reflection.getType(getChild_body())))
        throw new SilverInternalError("Unification failed.");
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child \'body\' of production \'silver:compiler:definition:core:typeClassDcl\'", e);
    }

    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(getChild__G_0())))
        throw new SilverInternalError("Unification failed.");
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child \'_G_0\' of production \'silver:compiler:definition:core:typeClassDcl\'", e);
    }

    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  static void initProductionAttributeDefinitions() {
    // Joins the parts as "class " + cl + " => " + id + " " + var + "\n{\n" + body + "\n}". For cl
    // unparsing to "Eq a", id to "Ord", var to "a" and an empty body, the result is "class Eq a =>
    // Ord a\n{\n\n}". The " => " is emitted whatever cl unparses to.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            return new StringCatter(new StringCatter("class "), new StringCatter((StringCatter)context.childDecorated(i_cl).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_ConstraintList), new StringCatter(new StringCatter(" => "), new StringCatter((StringCatter)context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameType), new StringCatter(new StringCatter(" "), new StringCatter((StringCatter)context.childDecorated(i_var).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new StringCatter(new StringCatter("\n{\n"), new StringCatter((StringCatter)context.childDecorated(i_body).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBody), new StringCatter("\n}")))))))));
          }
        };
    // fName is grammarName appended to (":" + id's name), with the inner append kept in a thunk
    // until needed. For grammar "a:b" and class name "Ord", fName is "a:b:Ord". Most equations
    // below refer to the class by this name.
    localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_typeClassDcl] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new Thunk(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(":"), context.childDecoratedSynthesizedLazy(i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType)}, null);
                    }
                  })}, null);
          }
        };
    // The first free type variable of var's type, or a fresh one of kind * if it has none
    localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_tv__ON__silver_compiler_definition_core_typeClassDcl] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            return new Thunk(new Thunk.Evaluable<NTyVar>() {
                public final NTyVar eval() {
                  // Decorates var's typerep with this node as context and no inherited attributes,
                  // and reads its freeVariables list; the list is computed only when the match
                  // below demands it.
                  final Thunk<ConsCell> matchExpr = new Thunk(new Thunk.Evaluable<ConsCell>() {
                      public final ConsCell eval() {
                        return (ConsCell)((Decorable) context.childDecorated(i_var)
                          .synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr))
                          .decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
                          .synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
                      }
                    });
                  // Taken only when the free-variable list is empty; it yields a new type variable
                  // of kind star.
                  final Thunk<NTyVar> matchFail = new Thunk(new Thunk.Evaluable<NTyVar>() {
                      public final NTyVar eval() {
                        new Thunk(new Thunk.Evaluable<NTyVar>() {
                              public final NTyVar eval() {
                                return (NTyVar)Util.<Object>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:core ClassDcl.sv:12:4\n")));
                              }
                            });
                        return PfreshTyVar.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return new PstarKind(false);
                                }
                              }));
                      }
                    });
                  return new PatternLazy<ConsCell, NTyVar>() {
                    @Override
                    public final NTyVar eval(final DecoratedNode context2, final ConsCell scrutineeIter) {
                      // Only the head of a non-empty list is used and the tail is never read, so
                      // for free variables [a, b] tv is a; an empty list goes to matchFail.
                      if(!scrutineeIter.nil()) {
                        final ConsCell scrutinee = scrutineeIter;

                        final Thunk<NTyVar> head = new Thunk(new Thunk.Evaluable<NTyVar>() {
                              public final NTyVar eval() {
                                return (NTyVar)scrutinee.head();
                              }
                            });
                        new Thunk(new Thunk.Evaluable<ConsCell>() {
                              public final ConsCell eval() {
                                return scrutinee.tail();
                              }
                            });
                        final Thunk<NTyVar> matchFailInner = new Thunk(new Thunk.Evaluable<NTyVar>() {
                              public final NTyVar eval() {
                                return (NTyVar)matchFail.eval();
                              }
                            });
                        new Thunk(new Thunk.Evaluable<NTyVar>() {
                              public final NTyVar eval() {
                                return (NTyVar)matchFailInner.eval();
                              }
                            });
                        final Thunk<NTyVar> v = new Thunk(new Thunk.Evaluable<NTyVar>() {
                              public final NTyVar eval() {
                                return (NTyVar)head.eval();
                              }
                            });
                        // Forcing v casts the head to NTyVar; an element that is not a type
                        // variable raises ClassCastException here.
                        return v.eval();
                      } else {
                        return (NTyVar)matchFail.eval();
                      }
                    }
                  }.eval(context, (ConsCell)matchExpr.eval());
                }
              }).eval();
          }
        };
    // The superclass contexts declared in cl. They are recorded in the class definition and passed
    // to the body as frameContexts.
    localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_supers__ON__silver_compiler_definition_core_typeClassDcl] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            return context.childDecorated(i_cl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_ConstraintList);
          }
        };
    // A one-element list holding tv in undecorated form; no equation in this class reads it.
    localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_typeClassDcl] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            return Pcons.invoke(new OriginContext(context.getNode(), null), Thunk.<Object>transformUndecorate(context.localDecoratedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_tv__ON__silver_compiler_definition_core_typeClassDcl)), ConsCell.nil);
          }
        };
    // The check avoids replacing a collection that another production already installed in this
    // shared slot; only the first caller creates the CAdefs.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl] = new CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
          // The base value is a class definition consed onto the body's own defs. The definition
          // gets the grammar name, id's location, fName, supers, tv, the kind of var's type and
          // the body's classMembers, so the class and its members come out as one list with the
          // class first.
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return PclassDef.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new Thunk(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  // The location comes from the undecorated id term's location
                                  // annotation; the same lookup is repeated for every error and
                                  // definition below that points at the class name.
                                  return ((Alocation)Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_id)))).getAnno_silver_core_location();
                                }
                              }), context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_typeClassDcl), context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_supers__ON__silver_compiler_definition_core_typeClassDcl), Thunk.<Object>transformUndecorate(context.localDecoratedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_tv__ON__silver_compiler_definition_core_typeClassDcl)), new Thunk(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  // The kind is read from var's typerep after decorating it with
                                  // this node as context, the same way the tv equation reads its
                                  // free variables.
                                  return ((Decorable) context.childDecorated(i_var)
                                    .synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr))
                                    .decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
                                    .synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
                                }
                              }), context.childDecoratedSynthesizedLazy(i_body, silver.compiler.definition.core.Init.silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_core_ClassBody));
                    }
                  }), context.childDecoratedSynthesizedLazy(i_body, silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ClassBody));
          }
        });
    // Five error pieces are added to this one collection, and each repeats the null check because
    // the order of installation does not matter. The pieces cover a qualified name, var's
    // type-variable errors, a duplicate binding, a lowercase name and a superclass cycle.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            // indexOf gives -1 when id's name has no ':', and then the piece is empty. For "Ord"
            // there is no error; for "x:Ord" indexOf is 1, and one "Class name must be
            // unqualified." error is produced at id's location.
            return ((Boolean)new Isilver_core_Eq_Integer().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return PindexOf.invoke(new OriginContext(context.getNode(), null), new StringCatter(":"), context.childDecoratedSynthesizedLazy(i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType));
                    }
                  }), Integer.valueOf(-1)}, null)).booleanValue() ? ConsCell.nil : Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return ((Alocation)Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_id)))).getAnno_silver_core_location();
                                }
                              }), new StringCatter("Class name must be unqualified."));
                    }
                  }), ConsCell.nil);
          }
        });
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            // var's own type-variable errors are passed through unchanged.
            return context.childDecorated(i_var).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_TypeExpr);
          }
        });
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            // Counts every type declaration bound to fName in the inherited env. A count of 0 or 1
            // adds nothing. A count of 2 or more adds one "Type '<fName>' is already bound."
            // error, for example "Type 'a:b:Ord' is already bound.".
            return ((Boolean)new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return ((NodeFactory<Integer>)Util.<Object>uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return PgetTypeDclAll.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_typeClassDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
                    }
                  })}, null);
                    }
                  }), Integer.valueOf(1)}, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return ((Alocation)Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_id)))).getAnno_silver_core_location();
                                  }
                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("Type \'"), new Thunk(new Thunk.Evaluable<Object>() {
                                              public final Object eval() {
                                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_typeClassDcl), new StringCatter("\' is already bound.")}, null);
                                              }
                                            })}, null);
                                  }
                                }));
                      }
                    }), ConsCell.nil) : ConsCell.nil;
          }
        });
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            // Tests only the first character of id's name. For "ord", substring(0, 1) is "o",
            // isLower holds, and the error reads "Types must be capitalized. Invalid class name
            // ord". For "Ord" there is no error.
            return PisLower.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return Psubstring.invoke(new OriginContext(context.getNode(), null), Integer.valueOf(0), Integer.valueOf(1), context.childDecoratedSynthesizedLazy(i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType));
                    }
                  })).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return ((Alocation)Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_id)))).getAnno_silver_core_location();
                                  }
                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("Types must be capitalized. Invalid class name "), context.childDecoratedSynthesizedLazy(i_id, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameType)}, null);
                                  }
                                }));
                      }
                    }), ConsCell.nil) : ConsCell.nil;
          }
        });
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            // Walks the superclass contexts reachable from var's typerep through env, starting
            // from an empty visited list and this class's fName. Each context is mapped to its
            // class name, catMaybes drops those without one, and an error is produced if fName
            // appears among them. For example, if A requires B and B requires A, checking A finds
            // A and reports the cycle.
            return Pcontains.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Eq_String(), context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_typeClassDcl), new Thunk(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return PcatMaybes.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new NodeFactory<NMaybe>() {
                                    public final NMaybe invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
                                      return (NMaybe)((Decorable) Util.demandIndex(children, 0))
                                        .decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
                                        .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_contextClassName__ON__silver_compiler_definition_type_Context);
                                    }
                        
                                    public final TypeRep getType() {
                                      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Context")), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String")));
                                    }
                        
                                    public final String toString() {
                                      return "lambda at silver:compiler:definition:core:ClassDcl.sv:41:37";
                                    }
                                  }, new Thunk(new Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                            return PtransitiveSuperContexts.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl), context.childDecoratedSynthesizedLazy(i_var, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), ConsCell.nil, context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_typeClassDcl));
                                          }
                                        })}, null);
                              }
                            }));
                    }
                  })).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                    // Unlike the other errors, this one is located at the whole
                                    // declaration's term rather than at id.
                                    return ((Alocation)Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                  }
                                }), new StringCatter("Cycle exists in superclass relationships."));
                      }
                    }), ConsCell.nil) : ConsCell.nil;
          }
        });
    ((CollectionAttribute)localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_headPreDefs__ON__silver_compiler_definition_core_typeClassDcl]).setBase(new Lazy() {
          // The casts on the headPreDefs and headDefs slots have no null guard, unlike defs and
          // errors above, so these local slots must already hold CollectionAttribute objects when
          // this runs. headPreDefs starts as an empty list.
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            return ConsCell.nil;
          }
        });
    ((CollectionAttribute)localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_headDefs__ON__silver_compiler_definition_core_typeClassDcl]).setBase(new Lazy() {
          // headDefs starts from the definitions that cl itself contributes.
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            return context.childDecorated(i_cl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_type_syntax_ConstraintList);
          }
        });
    ((CollectionAttribute)localAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_headDefs__ON__silver_compiler_definition_core_typeClassDcl]).addPiece(new Lazy() {
          // The one piece adds a current-instance definition built from the grammar name, id's
          // location, fName and var's typerep, so the body can resolve the class's own instance in
          // scope.
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return PcurrentInstDef.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new Thunk(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return ((Alocation)Util.<Object>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_id)))).getAnno_silver_core_location();
                                }
                              }), context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_typeClassDcl), context.childDecoratedSynthesizedLazy(i_var, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
                    }
                  }), ConsCell.nil);
          }
        });
    // cl learns that its constraints sit in a class head for fName, along with the free variables
    // of var.
    childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            return new PclassPos(false, context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_typeClassDcl), context.childDecoratedSynthesizedLazy(i_var, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_TypeExpr));
          }
        };
    childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            // cl sees a new scope of headPreDefs over the inherited env; the only base given here
            // is empty.
            return PnewScopeEnv.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_headPreDefs__ON__silver_compiler_definition_core_typeClassDcl), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
          }
        };
    childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameType] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            // id resolves its name in the same env as cl, so both see the same scope.
            return context.childDecorated(i_cl).inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList);
          }
        };
    childInheritedAttributes[4][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            // var is also checked in cl's env.
            return context.childDecorated(i_cl).inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList);
          }
        };
    childInheritedAttributes[6][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ClassBody] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            // The body's env stacks three layers: cl's env at the bottom, then a new scope with
            // headDefs (cl's defs plus the current instance), then cl's occursDefs applied on top
            // by occursEnv.
            return PoccursEnv.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_cl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_ConstraintList), new Thunk(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return PnewScopeEnv.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_headDefs__ON__silver_compiler_definition_core_typeClassDcl), new Thunk(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  return context.childDecorated(i_cl).inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList);
                                }
                              }));
                    }
                  }));
          }
        };
    childInheritedAttributes[6][silver.compiler.definition.core.Init.silver_compiler_definition_core_constraintEnv__ON__silver_compiler_definition_core_ClassBody] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            // constraintEnv is cl's env without the headDefs scope, unlike the body's env above.
            return context.childDecorated(i_cl).inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_ConstraintList);
          }
        };
    childInheritedAttributes[6][silver.compiler.definition.core.Init.silver_compiler_definition_core_classHead__ON__silver_compiler_definition_core_ClassBody] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            // Tells the body that it is inside the class fName applied to var's typerep.
            return new PinstContext(false, context.localAsIsLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_fName__ON__silver_compiler_definition_core_typeClassDcl), context.childDecoratedSynthesizedLazy(i_var, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
          }
        };
    childInheritedAttributes[6][silver.compiler.definition.core.Init.silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_ClassBody] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;
            // The superclass contexts become the body's frame contexts; localAsIs reads the value
            // itself rather than a lazy reference.
            return context.localAsIs(silver.compiler.definition.core.Init.silver_compiler_definition_core_supers__ON__silver_compiler_definition_core_typeClassDcl);
          }
        };
  }

  /**
   * Reifies a node of this production from an AST, using the same child order and types as the
   * constructors.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PtypeClassDcl> {
    public PtypeClassDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only when assertions are enabled; the explicit name check below covers
      // mismatches either way.
      assert annotationNames.length == annotationASTs.length;

      final int locationIndex = 0;

      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
      // The requested result type must unify with AGDcl, otherwise a SilverError reports both
      // types.
      if(!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:typeClassDcl AST.");

      // The AST must give exactly eight children, including the four tokens.
      if(childASTs.length != 8)
        throw new SilverError("Production silver:compiler:definition:core:typeClassDcl expected 8 child(ren), but got " + childASTs.length + ".");

      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Annotation names must equal exactly ["silver:core:location"], in that order and with no
      // extras, which is why annotationASTs[0] below is the location.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:definition:core:typeClassDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

      Object c_kwd = null;
      try {
        // Each child is reified against its declared type in order 0 to 7. A failure is wrapped
        // with the production name, the child name, the child count 8 and the failing index, so
        // the first bad child stops the process.
        c_kwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Class_kwd"), childASTs[0]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:typeClassDcl", "_G_7", 8, 0, e);
      }

      Object c_cl = null;
      try {
        c_cl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList"), childASTs[1]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:typeClassDcl", "cl", 8, 1, e);
      }

      Object c_ctxArrow = null;
      try {
        c_ctxArrow = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t"), childASTs[2]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:typeClassDcl", "_G_5", 8, 2, e);
      }

      Object c_id = null;
      try {
        c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameType"), childASTs[3]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:typeClassDcl", "id", 8, 3, e);
      }

      Object c_var = null;
      try {
        c_var = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[4]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:typeClassDcl", "var", 8, 4, e);
      }

      Object c_lCurly = null;
      try {
        c_lCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[5]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:typeClassDcl", "_G_2", 8, 5, e);
      }

      Object c_body = null;
      try {
        c_body = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ClassBody"), childASTs[6]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:typeClassDcl", "body", 8, 6, e);
      }

      Object c_rCurly = null;
      try {
        c_rCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[7]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:typeClassDcl", "_G_0", 8, 7, e);
      }

      Object location = null;
      try {
        // Reification failure of the location is wrapped in its own annotation trace exception.
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:typeClassDcl", "silver:core:location", e);
      }

      return new PtypeClassDcl(c_kwd, c_cl, c_ctxArrow, c_id, c_var, c_lCurly, c_body, c_rCurly, location);
    }

    /**
     * Reads children[0..7] and annos[0] in order without checking lengths, so shorter arrays raise
     * ArrayIndexOutOfBoundsException; the counter merely walks the positions.
     */
    public PtypeClassDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_kwd = children[counter];
      ++counter;
      final Object c_cl = children[counter];
      ++counter;
      final Object c_ctxArrow = children[counter];
      ++counter;
      final Object c_id = children[counter];
      ++counter;
      final Object c_var = children[counter];
      ++counter;
      final Object c_lCurly = children[counter];
      ++counter;
      final Object c_body = children[counter];
      ++counter;
      final Object c_rCurly = children[counter];
      ++counter;
      
      counter = 0;
      final Object location = annos[counter];
      ++counter;
      return new PtypeClassDcl(c_kwd, c_cl, c_ctxArrow, c_id, c_var, c_lCurly, c_body, c_rCurly, location);
    }

    public String getName() {
      return "silver:compiler:definition:core:typeClassDcl";
    }
    public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }
    public String getTypeUnparse() {
      // Human-readable signature of the production, naming the four nonterminal children and the
      // literal tokens.
      return "top::AGDcl ::= \'class\' cl::ConstraintList \'=>\' id::QNameType var::TypeExpr \'{\' body::ClassBody \'}\' ";
    }
    public int getChildCount() {
      return 8;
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
    /**
     * Returns the shared static table itself, so changes made through it affect every node of this
     * production.
     */
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  public RTTIManager.Prodleton<PtypeClassDcl> getProdleton() {
    return prodleton;
  }

  /**
   * Single shared instances; getProdleton returns this same object for every node.
   */
  public static final RTTIManager.Prodleton<PtypeClassDcl> prodleton = new Prodleton();
  public static final NodeFactory<NAGDcl> factory = new Factory();

  public static final class Factory extends NodeFactory<NAGDcl> {
    @Override
    public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Builds the node with the nine-argument constructor, so originCtx is not used and the node
      // gets no origin and isUniqueInvocation false.
      return new PtypeClassDcl(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // A curried function type built with FunctionTypeRep for eight positional arguments and the
      // "location" annotation. It is applied in turn to the eight child types in source order and
      // then to Location, and returns AGDcl.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(8, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Class_kwd")), new BaseTypeRep("silver:compiler:definition:type:syntax:ConstraintList")), new BaseTypeRep("silver:compiler:definition:core:CtxArrow_t")), new BaseTypeRep("silver:compiler:definition:core:QNameType")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:definition:core:ClassBody")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }

    public final String toString() {
      return "silver:compiler:definition:core:typeClassDcl";
    }
  }
}
