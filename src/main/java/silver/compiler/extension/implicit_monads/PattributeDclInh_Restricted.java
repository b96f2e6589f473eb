/*
 * Builds and evaluates the syntax node for a declaration of the form 'restricted' 'inherited'
 * 'attribute' Name, optional bracketed type variables, '::' TypeExpr, ';'. Each instance keeps its
 * eight children as possibly unevaluated objects and forces them only when a getter asks. The
 * behaviour lives in static Lazy tables, which initProductionAttributeDefinitions fills once.
 * These tables define the unparse string, error pieces, a moduleNames base, equations that pass
 * grammarName, flowEnv and env down to the children, and two locals. The local fName joins
 * grammarName and the name. The local fwd is the tree this node forwards to, a PdefsAGDcl wrapping
 * one PrestrictedInhDef. The nested Prodleton rebuilds instances from an AST, and Factory rebuilds
 * them from child and annotation arrays.
 */
package silver.compiler.extension.implicit_monads;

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
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.PdefsAGDcl;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TInherited_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.CAmoduleNames;
import silver.compiler.definition.env.PgetAttrDclAll;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.core.Alocation;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * Node for the restricted inherited declaration, extending NAGDcl. hasForward returns true, so
 * attributes that have no equation here are answered by the tree from evalForward.
 */
public final class PattributeDclInh_Restricted extends NAGDcl {
  /**
   * Child positions 0 to 7 follow source order: the three keyword terminals, the name, the
   * bracketed type list, '::', the type and ';'. These constants index getChild, getChildLazy,
   * childTypes and the per-child attribute tables, so they must match that order.
   */
  public static final int i__G_7 = 0;
  public static final int i__G_6 = 1;
  public static final int i__G_5 = 2;
  public static final int i_a = 3;
  public static final int i_tl = 4;
  public static final int i__G_2 = 5;
  public static final int i_te = 6;
  public static final int i__G_0 = 7;
  /**
   * Terminal positions hold null. Only positions 3, 4 and 6 (Name, BracketedOptTypeExprs,
   * TypeExpr) name a nonterminal type.
   */
  public static final String[] childTypes = {null, null, null, "silver:compiler:definition:core:Name", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", null, "silver:compiler:definition:type:syntax:TypeExpr", null};
  /**
   * The local-attribute count comes from Init and sizes every per-local array below. Indices into
   * these arrays are the Init constants used for fName and fwd.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Restricted;
  /**
   * getNameOfLocalAttr reads this array by local index.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * forwardInheritedAttributes and synthesizedAttributes are static, so every instance shares one
   * set of equations, indexed by NAGDcl's attribute numbering. A slot with no equation stays null.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
  /**
   * Holds one row per child, eight in all. The static block allocates only rows 3, 4 and 6, so
   * indexing a terminal row returns null.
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
  /**
   * Every one of the eight children carries -1 here, for each child index.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field starts as whatever the constructor received, possibly a thunk. The typed
   * getters below overwrite it with the forced value.
   */
  private Object child_restrictedKwd;
  private Object child_inheritedKwd;
  private Object child_attributeKwd;
  private Object child_a;
  private Object child_tl;
  private Object child_colonColons;
  private Object child_te;
  private Object child_semi;

  static {
    // Sizes the inherited and translation tables of each nonterminal child from that child type's
    // own attribute counts. The Lazy entries written later in initProductionAttributeDefinitions
    // fit these sizes.
    childInheritedAttributes[i_a] = new Lazy[NName.num_inh_attrs];
    childTransInheritedAttributes[i_a] = new Lazy[NName.num_syn_attrs][];
    childTransDecSites[i_a] = new Lazy[NName.num_syn_attrs];
    childInheritedAttributes[i_tl] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
    childTransInheritedAttributes[i_tl] = new Lazy[NBracketedOptTypeExprs.num_syn_attrs][];
    childTransDecSites[i_tl] = new Lazy[NBracketedOptTypeExprs.num_syn_attrs];
    childInheritedAttributes[i_te] = new Lazy[NTypeExpr.num_inh_attrs];
    childTransInheritedAttributes[i_te] = new Lazy[NTypeExpr.num_syn_attrs][];
    childTransDecSites[i_te] = new Lazy[NTypeExpr.num_syn_attrs];
  }

  /**
   * Stores all eight children unforced, so building the node does not evaluate any of them.
   * location goes to the superclass, which keeps it as anno_silver_core_location (read back in
   * evalUndecorate).
   */
  public PattributeDclInh_Restricted(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_restrictedKwd, Object c_inheritedKwd, Object c_attributeKwd, Object c_a, Object c_tl, Object c_colonColons, Object c_te, Object c_semi, Object location) {
    super(isUniqueInvocation, location);

    this.child_restrictedKwd = c_restrictedKwd;
    this.child_inheritedKwd = c_inheritedKwd;
    this.child_attributeKwd = c_attributeKwd;
    this.child_a = c_a;
    this.child_tl = c_tl;
    this.child_colonColons = c_colonColons;
    this.child_te = c_te;
    this.child_semi = c_semi;

  }

  /**
   * Passes isUniqueInvocation as false.
   */
  public PattributeDclInh_Restricted(final NOriginInfo origin, Object c_restrictedKwd, Object c_inheritedKwd, Object c_attributeKwd, Object c_a, Object c_tl, Object c_colonColons, Object c_te, Object c_semi, Object location) {
    this(origin, false, c_restrictedKwd, c_inheritedKwd, c_attributeKwd, c_a, c_tl, c_colonColons, c_te, c_semi, location);
  }

  /**
   * Passes a null origin.
   */
  public PattributeDclInh_Restricted(boolean isUniqueInvocation, Object c_restrictedKwd, Object c_inheritedKwd, Object c_attributeKwd, Object c_a, Object c_tl, Object c_colonColons, Object c_te, Object c_semi, Object location) {
    this(null, isUniqueInvocation, c_restrictedKwd, c_inheritedKwd, c_attributeKwd, c_a, c_tl, c_colonColons, c_te, c_semi, location);
  }

  /**
   * Shortest form: null origin, through the constructor above, so isUniqueInvocation is false.
   */
  public PattributeDclInh_Restricted(Object c_restrictedKwd, Object c_inheritedKwd, Object c_attributeKwd, Object c_a, Object c_tl, Object c_colonColons, Object c_te, Object c_semi, Object location) {
    this(null, c_restrictedKwd, c_inheritedKwd, c_attributeKwd, c_a, c_tl, c_colonColons, c_te, c_semi, location);
  }

  /**
   * Util.demand forces the stored object, then the result is cast and written back, so later calls
   * skip the demand. If the forced value is not a TRestricted_kwd, the cast throws
   * ClassCastException. The getters below follow the same pattern.
   */
  public final TRestricted_kwd getChild__G_7() {
    TRestricted_kwd result = (TRestricted_kwd) Util.demand(child_restrictedKwd);
    child_restrictedKwd = result;
    return result;
  }

  public final TInherited_kwd getChild__G_6() {
    TInherited_kwd result = (TInherited_kwd) Util.demand(child_inheritedKwd);
    child_inheritedKwd = result;
    return result;
  }

  public final TAttribute_kwd getChild__G_5() {
    TAttribute_kwd result = (TAttribute_kwd) Util.demand(child_attributeKwd);
    child_attributeKwd = result;
    return result;
  }

  public final NName getChild_a() {
    NName result = (NName) Util.demand(child_a);
    child_a = result;
    return result;
  }

  public final NBracketedOptTypeExprs getChild_tl() {
    NBracketedOptTypeExprs result = (NBracketedOptTypeExprs) Util.demand(child_tl);
    child_tl = result;
    return result;
  }

  public final TColonColon_t getChild__G_2() {
    TColonColon_t result = (TColonColon_t) Util.demand(child_colonColons);
    child_colonColons = result;
    return result;
  }

  public final NTypeExpr getChild_te() {
    NTypeExpr result = (NTypeExpr) Util.demand(child_te);
    child_te = result;
    return result;
  }

  public final TSemi_t getChild__G_0() {
    TSemi_t result = (TSemi_t) Util.demand(child_semi);
    child_semi = result;
    return result;
  }

  /**
   * Maps a child index to its typed getter, so this call forces and caches the child. An index
   * outside 0 to 7 returns null instead of throwing.
   */
  public Object getChild(final int i) {
    switch (i) {
    case i__G_7:
      return this.getChild__G_7();
    case i__G_6:
      return this.getChild__G_6();
    case i__G_5:
      return this.getChild__G_5();
    case i_a:
      return this.getChild_a();
    case i_tl:
      return this.getChild_tl();
    case i__G_2:
      return this.getChild__G_2();
    case i_te:
      return this.getChild_te();
    case i__G_0:
      return this.getChild__G_0();
    default:
      return null;
    }

  }

  /**
   * Returns the raw field without forcing or caching it. The value may still be a thunk if no
   * typed getter has run yet.
   */
  public Object getChildLazy(final int i) {
    switch (i) {
    case i__G_7:
      return child_restrictedKwd;
    case i__G_6:
      return child_inheritedKwd;
    case i__G_5:
      return child_attributeKwd;
    case i_a:
      return child_a;
    case i_tl:
      return child_tl;
    case i__G_2:
      return child_colonColons;
    case i_te:
      return child_te;
    case i__G_0:
      return child_semi;
    default:
      return null;
    }

  }

  /**
   * The switch has no cases, so this returns null for every index.
   */
  public Lazy getChildDecSite(final int i) {
    switch (i) {}
    return null;
  }

  /**
   * This count of 8 matches the eight index constants, the eight rows of the child tables and
   * getChildCount in the Prodleton.
   */
  public final int getNumberOfChildren() {
    return 8;
  }

  /**
   * Reads the shared static table. It returns null for any attribute this production does not
   * define, and the runtime can then turn to the forward.
   */
  public Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }

  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }

  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }

  public Lazy[][] getLocalTransInheritedAttributes(final int i) {
    return localTransInheritedAttributes[i];
  }

  public Lazy[][] getChildTransInheritedAttributes(final int i) {
    return childTransInheritedAttributes[i];
  }

  public Lazy[] getLocalTransDecSites(final int i) {
    return localTransDecSites[i];
  }

  public Lazy[] getChildTransDecSites(final int i) {
    return childTransDecSites[i];
  }

  /**
   * Rebuilds an undecorated copy of this node. The terminal children and the location are reused
   * as they are. The three nonterminal children (a, tl, te) come from
   * context.childUndecoratedLazy, so the copy holds their undecorated form rather than the
   * decorated trees in this context.
   */
  public Node evalUndecorate(DecoratedNode context) {
    return new PattributeDclInh_Restricted(child_restrictedKwd, child_inheritedKwd, child_attributeKwd, context.childUndecoratedLazy(i_a), context.childUndecoratedLazy(i_tl), child_colonColons, context.childUndecoratedLazy(i_te), child_semi, this.anno_silver_core_location);
  }

  public boolean hasForward() {
    return true;
  }

  /**
   * Forwarding depends on the local fwd defined near the end of
   * initProductionAttributeDefinitions. That local is decorated in this context, then undecorated
   * and cast to NAGDcl. If that local entry were not set, this lookup would have no equation to
   * run.
   */
  public Node evalForward(final DecoratedNode context) {
    return (NAGDcl) context.localDecorated(Init.silver_compiler_extension_implicit_monads_AttributeDefs_sv_28_2_fwd__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Restricted).undecorate();
  }

  public Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }

  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }

  public Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }

  public boolean getLocalIsForward(final int i) {
    return localIsForward[i];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  /**
   * Matches the Prodleton and Factory names, so lookups by name find this production.
   */
  public String getName() {
    return "silver:compiler:extension:implicit_monads:attributeDclInh_Restricted";
  }

  /**
   * Forces every child in index order and unifies its runtime type with the expected base type. A
   * failure is wrapped in a TraceException naming the child, and the first mismatching child stops
   * the check. When all eight pass, the node's type is AGDcl.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:implicit_monads:Restricted_kwd"), Reflection.getType(this.getChild__G_7()))) {
        throw new SilverInternalError("Unification failed.");
      }

    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_7' of production 'silver:compiler:extension:implicit_monads:attributeDclInh_Restricted'", e);
    }

    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Inherited_kwd"), Reflection.getType(this.getChild__G_6()))) {
        throw new SilverInternalError("Unification failed.");
      }

    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:implicit_monads:attributeDclInh_Restricted'", e);
    }

    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(this.getChild__G_5()))) {
        throw new SilverInternalError("Unification failed.");
      }

    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:implicit_monads:attributeDclInh_Restricted'", e);
    }

    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_a()))) {
        throw new SilverInternalError("Unification failed.");
      }

    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:implicit_monads:attributeDclInh_Restricted'", e);
    }

    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(this.getChild_tl()))) {
        throw new SilverInternalError("Unification failed.");
      }

    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'tl' of production 'silver:compiler:extension:implicit_monads:attributeDclInh_Restricted'", e);
    }

    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(this.getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }

    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:implicit_monads:attributeDclInh_Restricted'", e);
    }

    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_te()))) {
        throw new SilverInternalError("Unification failed.");
      }

    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'te' of production 'silver:compiler:extension:implicit_monads:attributeDclInh_Restricted'", e);
    }

    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }

    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:implicit_monads:attributeDclInh_Restricted'", e);
    }

    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  /**
   * Fills the shared static tables. It must run before any instance is decorated, because
   * decoration reads these arrays. Each equation is a Lazy evaluated against a DecoratedNode
   * context, and nested Thunks delay each part until the string or list is actually needed.
   */
  static void initProductionAttributeDefinitions() {
    // unparse is built as a right-nested chain of String appends: the literal prefix, a's unparse,
    // tl's unparse, " :: ", te's unparse, ";". For example, name "x", tl unparse "<a>" and te
    // unparse "a" give "restricted inherited attribute x<a> :: a;". No space is inserted between
    // the name and tl.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = 
          new Lazy() {
            public final Object eval(final DecoratedNode context) {
              OriginContext originCtx = context.originCtx;
              return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("restricted inherited attribute "), new Thunk(new Thunk.Evaluable() {

                  public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_a, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new Thunk(new Thunk.Evaluable() {

                        public final Object eval() {
                          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_tl, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new Thunk(new Thunk.Evaluable() {

                            public final Object eval() {
                              return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" :: "), new Thunk(new Thunk.Evaluable() {

                                  public final Object eval() {
                                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_te, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), new StringCatter(";")}, null);
                                  }

                                })}, null);
                            }

                          })}, null);
                      }

                    })}, null);
                }

              })}, null);
            }

          };

    // The AGDcl's own inherited grammarName is copied down to each nonterminal child. The next two
    // equations do the same for tl and te.
    childInheritedAttributes[i_a][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Name] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
        }
      };

    childInheritedAttributes[i_tl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
        }
      };

    childInheritedAttributes[i_te][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
        }
      };

    // flowEnv reaches tl and te unchanged from this declaration's flowEnv. The name child gets no
    // flowEnv here.
    childInheritedAttributes[i_tl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
        }
      };

    childInheritedAttributes[i_te][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
        }
      };

    // moduleNames is a collection attribute. Its slot is created as a CAmoduleNames only if
    // nothing has filled it yet, then this production sets its base to the empty list.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
    }

    ((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return ConsCell.nil;
        }
      });

    // tl's initialEnv is the declaration's incoming env.
    childInheritedAttributes[i_tl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
        }
      };

    // tl's env is not the incoming env but tl's own synthesized envBindingTyVars. Evaluation is
    // lazy, so the value is read only when demanded.
    childInheritedAttributes[i_tl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return context.childDecorated(i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
        }
      };

    // te receives that same envBindingTyVars from tl, so the type expression is checked in the
    // environment tl produces, not the bare incoming env.
    childInheritedAttributes[i_te][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return context.childDecorated(i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
        }
      };

    // Sets up the errors collection the same way: the slot is created as CAerrors if it is empty,
    // and its base is the empty list. The pieces added below are combined with this base.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }

    ((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return ConsCell.nil;
        }
      });

    // This repeats the guard above. Within this method the slot is already set by then, so the
    // branch does not fire.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }

    ((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return ((Boolean) new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk(new Thunk.Evaluable() {

              public final Object eval() {
                return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk(new Thunk.Evaluable() {

                    public final Object eval() {
                      return PgetAttrDclAll.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_fName__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Restricted), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
                  }

                })}, null);
            }

          }), Integer.valueOf(1)}, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {

                public final Object eval() {
                  return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable() {

                      public final Object eval() {
                        // Recovers the location from the term a was decorated from, so the error
                        // points at the name, not at the whole declaration.
                        return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_a)))).getAnno_silver_core_location();
                    }

                  }), new Thunk(new Thunk.Evaluable() {

                      public final Object eval() {
                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("Attribute \'"), new Thunk(new Thunk.Evaluable() {

                            public final Object eval() {
                              return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_fName__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Restricted), new StringCatter("\' is already bound.")}, null);
                          }

                        })}, null);
                    }

                  }));
              }

            }), ConsCell.nil) : ConsCell.nil;
        }

      });

    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }

    ((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return context.childDecorated(i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs);
        }
      });

    // The full name is grammarName, then ":", then a's name. For example, grammar "foo:bar" and
    // name "x" give "foo:bar:x". The duplicate check and the forward both read this local, so they
    // use the same name.
    localAttributes[Init.silver_compiler_extension_implicit_monads_fName__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Restricted] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new Thunk(new Thunk.Evaluable() {

              public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(":"), context.childDecoratedSynthesizedLazy(i_a, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)}, null);
          }

        })}, null);
      }

      };

    // Builds the tree that evalForward decorates: a PdefsAGDcl whose list holds exactly one
    // PrestrictedInhDef. That item is built from grammarName, a's source location, fName, tl's
    // freeVariables and te's typerep. The second argument is this node's own location.
    localAttributes[Init.silver_compiler_extension_implicit_monads_AttributeDefs_sv_28_2_fwd__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Restricted] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          OriginContext originCtx = context.originCtx;
          return new PdefsAGDcl(false, new Thunk(new Thunk.Evaluable() {

              public final Object eval() {
                return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {

                    public final Object eval() {
                      return PrestrictedInhDef.invoke(new OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new Thunk(new Thunk.Evaluable() {

                        public final Object eval() {
                          return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_a)))).getAnno_silver_core_location();
                      }

                      }), context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_fName__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Restricted), context.childDecoratedSynthesizedLazy(i_tl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), context.childDecoratedSynthesizedLazy(i_te, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
                    }

                  }), ConsCell.nil);
              }

            }), new Thunk(new Thunk.Evaluable() {

                  public final Object eval() {
                    // Uses the term this context was decorated from, so the forward carries the
                    // declaration's location rather than a's.
                    return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
              }

            }));
        }

      };

  }

  /**
   * Runtime-type manager for this production. reify rebuilds a node from an AST and checks the
   * result type, the child count and the annotation names before touching any child.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PattributeDclInh_Restricted> {
    public PattributeDclInh_Restricted reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Each annotation name must be paired with an AST. The expected-name check below only
      // compares names.
      assert annotationNames.length == annotationASTs.length;
      int locationIndex = 0;

      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");

      // The requested type must unify with AGDcl. Any other request is rejected with a SilverError
      // that names both types.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:implicit_monads:attributeDclInh_Restricted AST.");
      }

      // An AST with any number of children other than exactly 8 is rejected before any child is
      // reified.
      if (childASTs.length != 8) {
        throw new SilverError("Production silver:compiler:extension:implicit_monads:attributeDclInh_Restricted expected 8 child(ren), but got " + childASTs.length + ".");
      }

      // Arrays.equals requires exactly one name, "silver:core:location". Extra, missing or
      // different names all fail, and the message lists both sets.
      String[] expectedAnnotationNames = {"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:implicit_monads:attributeDclInh_Restricted expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      // Each child is reified against its expected type in index order. A SilverException becomes
      // a ChildReifyTraceException carrying the child's name, the count 8 and its index, so the
      // first failing child stops the whole reification.
      Object c_restrictedKwd = null;

      Object c_inheritedKwd;

      try {
        c_restrictedKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:implicit_monads:Restricted_kwd"), childASTs[0]);

        c_inheritedKwd = null;
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclInh_Restricted", "_G_7", 8, 0, e);
      }

      Object c_attributeKwd;

      try {
        c_inheritedKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Inherited_kwd"), childASTs[1]);

        c_attributeKwd = null;
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclInh_Restricted", "_G_6", 8, 1, e);
      }

      Object c_a;

      try {
        c_attributeKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[2]);

        c_a = null;
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclInh_Restricted", "_G_5", 8, 2, e);
      }

      Object c_tl;

      try {
        c_a = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[3]);

        c_tl = null;
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclInh_Restricted", "a", 8, 3, e);
      }

      Object c_colonColons;

      try {
        c_tl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[4]);

        c_colonColons = null;
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclInh_Restricted", "tl", 8, 4, e);
      }

      Object c_te;

      try {
        c_colonColons = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[5]);

        c_te = null;
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclInh_Restricted", "_G_2", 8, 5, e);
      }

      Object c_semi;

      try {
        c_te = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[6]);

        c_semi = null;
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclInh_Restricted", "te", 8, 6, e);
      }

      Object location;

      try {
        c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[7]);

        location = null;
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclInh_Restricted", "_G_0", 8, 7, e);
      }

      try {
        // The single annotation is reified as a Location from annotationASTs[0]. Its failures get
        // their own trace exception naming the annotation.
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclInh_Restricted", "silver:core:location", e);
      }

      // Children go to the constructor unforced, in the same order as the index constants.
      return new PattributeDclInh_Restricted(c_restrictedKwd, c_inheritedKwd, c_attributeKwd, c_a, c_tl, c_colonColons, c_te, c_semi, location);
    }

    /**
     * Takes children[0..7] in order, then resets the counter to read annos[0] as the location.
     * Arrays are not length-checked, so shorter arrays throw ArrayIndexOutOfBoundsException.
     */
    public PattributeDclInh_Restricted constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;

      Object c_restrictedKwd = children[counter];
      counter++;

      Object c_inheritedKwd = children[counter];
      counter++;

      Object c_attributeKwd = children[counter];
      counter++;

      Object c_a = children[counter];
      counter++;

      Object c_tl = children[counter];
      counter++;

      Object c_colonColons = children[counter];
      counter++;

      Object c_te = children[counter];
      counter++;

      Object c_semi = children[counter];
      counter++;

      counter = 0;

      Object location = annos[counter];
      counter++;

      return new PattributeDclInh_Restricted(c_restrictedKwd, c_inheritedKwd, c_attributeKwd, c_a, c_tl, c_colonColons, c_te, c_semi, location);
    }

    public String getName() {
      return "silver:compiler:extension:implicit_monads:attributeDclInh_Restricted";
    }

    public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }

    /**
     * Describes the production's signature as the text of the declaration's syntax. Child names a,
     * tl and te here match the field names and trace messages.
     */
    public String getTypeUnparse() {
      return "top::AGDcl ::= 'restricted' 'inherited' 'attribute' a::Name tl::BracketedOptTypeExprs '::' te::TypeExpr ';' ";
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

    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }

  }

  public RTTIManager.Prodleton<PattributeDclInh_Restricted> getProdleton() {
    return prodleton;
  }

  /**
   * One shared Prodleton instance is returned by getProdleton for every node of this production.
   */
  public static final RTTIManager.Prodleton<PattributeDclInh_Restricted> prodleton = new Prodleton();

  /**
   * Shared factory for building nodes from arrays.
   */
  public static final NodeFactory<NAGDcl> factory = new Factory();

  public static final class Factory extends NodeFactory<NAGDcl> {
    public Factory() {}

    /**
     * Children are passed by position 0 to 7, and annotations[0] becomes the location. originCtx
     * is not passed on.
     */
    public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PattributeDclInh_Restricted(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
    }

    /**
     * Curried type of the factory: an 8-argument function with one named "location" argument,
     * applied in turn to each child type in index order, then to Location, giving AGDcl.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(8, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:implicit_monads:Restricted_kwd")), new BaseTypeRep("silver:compiler:definition:core:Inherited_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }

    /**
     * Uses the same production name as getName, so printing the factory identifies the production.
     */
    public final String toString() {
      return "silver:compiler:extension:implicit_monads:attributeDclInh_Restricted";
    }

  }

}
