/*
 * Represents one `implicit inherited attribute a tl :: te ;` declaration as an AGDcl tree node and
 * supplies its attribute equations. The eight children are stored as possibly lazy objects, and
 * the typed getters resolve them on first access. The static tables of Lazy equations are shared
 * by every instance and are filled by initProductionAttributeDefinitions. That method defines the
 * unparse string, the errors and moduleNames collections, the inherited attributes for the
 * children, the local fName, and a forward tree: a defsAGDcl built from implicitInhDef. Prodleton
 * and Factory rebuild instances from reflected ASTs or plain child arrays, using the same child
 * order as getChild.
 */
package silver.compiler.extension.implicit_monads;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TInherited_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.core.NOriginInfo;

/**
 * Extends NAGDcl, so the inherited and synthesized attribute counts that size the forward and
 * synthesized tables below are those of AGDcl.
 */
public final class PattributeDclInh_Implicit extends NAGDcl {
  /**
   * Child slot indices used by getChild, getChildLazy and the equations. The order 0..7 must match
   * the constructor parameters, the switch cases and the AST child order that reify and
   * constructDirect assume. Terminal slots carry generated names, while the Name, type-list and
   * type children keep a, tl and te.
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
   * Nonterminal type name for each child slot. Null marks the five terminal slots (0, 1, 2, 5, 7),
   * which get no attribute rows in the static block below.
   */
  public static final String[] childTypes = new String[] {null, null, null, "silver:compiler:definition:core:Name", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", null, "silver:compiler:definition:type:syntax:TypeExpr", null};
  /**
   * Size of every local-attribute table below, taken from the shared Init count. The fName and
   * forward-tree locals are the entries this file writes.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Implicit;
  /**
   * Local attribute names indexed by local key, returned by getNameOfLocalAttr.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Equations for inherited attributes given to the forward tree, indexed by AGDcl
   * inherited-attribute index and read through getForwardInheritedAttributes.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAGDcl.num_inh_attrs];
  /**
   * Synthesized equations indexed by AGDcl synthesized-attribute index. The unparse, moduleNames
   * and errors slots are set in initProductionAttributeDefinitions, and any slot not set there
   * reads as null through getSynthesized.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAGDcl.num_syn_attrs];
  /**
   * One row per child slot, eight in all. Rows are allocated only for the nonterminal children a,
   * tl and te, so a lookup for a terminal slot returns null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[8][];
  /**
   * For each child and each synthesized attribute of that child, an array of inherited equations.
   * Each row is sized from the child's own synthesized-attribute count.
   */
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[8][][];
  /**
   * Decoration-site equations per child and per synthesized attribute of that child, read through
   * getChildTransDecSites.
   */
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[8][];
  static {
    // Each row is sized from the child's own nonterminal counts, because Name,
    // BracketedOptTypeExprs and TypeExpr number their attributes independently. The equation
    // assignments in initProductionAttributeDefinitions index into these rows, which works because
    // class initialisation completes before that static method can run.
    childInheritedAttributes[i_a] = new common.Lazy[NName.num_inh_attrs];
    childTransInheritedAttributes[i_a] = new common.Lazy[NName.num_syn_attrs][];
    childTransDecSites[i_a] = new common.Lazy[NName.num_syn_attrs];
    childInheritedAttributes[i_tl] = new common.Lazy[NBracketedOptTypeExprs.num_inh_attrs];
    childTransInheritedAttributes[i_tl] = new common.Lazy[NBracketedOptTypeExprs.num_syn_attrs][];
    childTransDecSites[i_tl] = new common.Lazy[NBracketedOptTypeExprs.num_syn_attrs];
    childInheritedAttributes[i_te] = new common.Lazy[NTypeExpr.num_inh_attrs];
    childTransInheritedAttributes[i_te] = new common.Lazy[NTypeExpr.num_syn_attrs][];
    childTransDecSites[i_te] = new common.Lazy[NTypeExpr.num_syn_attrs];
  }
  /**
   * Local equations by key. fName and the forward tree are written in
   * initProductionAttributeDefinitions and read through getLocal and the context's local lookups.
   */
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  /**
   * Decoration-site equations for locals, by key, returned by getLocalDecSite.
   */
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  /**
   * Forward flag per local key, returned by getLocalIsForward. Each entry starts false.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  /**
   * Inherited equations supplied to each local, by local key, sized per local when set.
   */
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * One entry per child slot, each -1, returned with the other per-child tables.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * The child fields hold whatever the constructor received until a typed getter runs, after which
   * they hold the resolved child. They are not final because the getters write back into them.
   */
  private Object kwImplicit;
  private Object kwInherited;
  private Object kwAttribute;
  private Object a;
  private Object tl;
  private Object colonColons;
  private Object te;
  private Object semi;
  /**
   * Resolves child 0 through common.Util.demand, casts it to the keyword terminal, and stores the
   * result back. Later calls and getChildLazy then see the resolved object. A child of another
   * class fails here with ClassCastException.
   */
  public final TImplicit_kwd getChild__G_7() {
    TImplicit_kwd result = (TImplicit_kwd) common.Util.demand(kwImplicit);
    kwImplicit = result;
    return result;
  }
  /**
   * Same resolve, cast and write-back pattern as getChild__G_7, for the inherited keyword in slot
   * 1.
   */
  public final TInherited_kwd getChild__G_6() {
    TInherited_kwd result = (TInherited_kwd) common.Util.demand(kwInherited);
    kwInherited = result;
    return result;
  }
  /**
   * Same pattern for the attribute keyword in slot 2.
   */
  public final TAttribute_kwd getChild__G_5() {
    TAttribute_kwd result = (TAttribute_kwd) common.Util.demand(kwAttribute);
    kwAttribute = result;
    return result;
  }
  /**
   * Main constructor. It passes the uniqueness flag and location to the AGDcl base and stores the
   * eight children as given, so lazy children stay unevaluated until a getter or an equation needs
   * them. The origin parameter is not passed on by this constructor.
   */
  public PattributeDclInh_Implicit(final NOriginInfo origin, final boolean isUniqueInvocation, final Object kwImplicit, final Object kwInherited, final Object kwAttribute, final Object a, final Object tl, final Object colonColons, final Object te, final Object semi, final Object location) {
    super(isUniqueInvocation, location);
    this.kwImplicit = kwImplicit;
    this.kwInherited = kwInherited;
    this.kwAttribute = kwAttribute;
    this.a = a;
    this.tl = tl;
    this.colonColons = colonColons;
    this.te = te;
    this.semi = semi;
  }
  /**
   * Convenience overload that sets isUniqueInvocation to false and keeps the given origin.
   */
  public PattributeDclInh_Implicit(final NOriginInfo origin, final Object kwImplicit, final Object kwInherited, final Object kwAttribute, final Object a, final Object tl, final Object colonColons, final Object te, final Object semi, final Object location) {
    this(origin, false, kwImplicit, kwInherited, kwAttribute, a, tl, colonColons, te, semi, location);
  }
  /**
   * Convenience overload that passes a null origin with the given uniqueness flag.
   */
  public PattributeDclInh_Implicit(final boolean isUniqueInvocation, final Object kwImplicit, final Object kwInherited, final Object kwAttribute, final Object a, final Object tl, final Object colonColons, final Object te, final Object semi, final Object location) {
    this(null, isUniqueInvocation, kwImplicit, kwInherited, kwAttribute, a, tl, colonColons, te, semi, location);
  }
  /**
   * Shortest overload: null origin and isUniqueInvocation false. evalUndecorate, reify,
   * constructDirect and the Factory all build nodes through this form.
   */
  public PattributeDclInh_Implicit(final Object kwImplicit, final Object kwInherited, final Object kwAttribute, final Object a, final Object tl, final Object colonColons, final Object te, final Object semi, final Object location) {
    this(null, kwImplicit, kwInherited, kwAttribute, a, tl, colonColons, te, semi, location);
  }
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild__G_7();
      case 1: return getChild__G_6();
      case 2: return getChild__G_5();
      case 3: return getChild_a();
      case 4: return getChild_tl();
      case 5: return getChild__G_2();
      case 6: return getChild_te();
      case 7: return getChild__G_0();
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return kwImplicit;
      case 1: return kwInherited;
      case 2: return kwAttribute;
      case 3: return a;
      case 4: return tl;
      case 5: return colonColons;
      case 6: return te;
      case 7: return semi;
      default: return null;
    }
  }
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 8;
  }
  @Override
  public common.Lazy getSynthesized(int index) { return synthesizedAttributes[index]; }
  @Override
  public common.Lazy[] getLocalInheritedAttributes(int key) { return localInheritedAttributes[key]; }
  @Override
  public common.Lazy[] getChildInheritedAttributes(int key) { return childInheritedAttributes[key]; }
  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(int key) { return localTransInheritedAttributes[key]; }
  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(int key) { return childTransInheritedAttributes[key]; }
  @Override
  public common.Lazy[] getLocalTransDecSites(int key) { return localTransDecSites[key]; }
  @Override
  public common.Lazy[] getChildTransDecSites(int key) { return childTransDecSites[key]; }
  @Override
  public common.Node evalUndecorate(common.DecoratedNode context) {
      return new silver.compiler.extension.implicit_monads.PattributeDclInh_Implicit(kwImplicit, kwInherited, kwAttribute, context.childUndecoratedLazy(i_a), context.childUndecoratedLazy(i_tl), colonColons, context.childUndecoratedLazy(i_te), semi, anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    return true;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    return (silver.compiler.definition.core.NAGDcl)context.localDecorated(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_AttributeDefs_sv_92_2_fwd__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Implicit).undecorate();
  }

  @Override
  public common.Lazy getForwardInheritedAttributes(int index) {
    return forwardInheritedAttributes[index];
  }
  @Override
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public common.Lazy getLocalDecSite(final int key) {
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

  /**
   * Same resolve and write-back pattern for the Name child. The equations read a's attributes
   * through the decorated context, not through this getter.
   */
  public final NName getChild_a() {
    NName result = (NName) common.Util.demand(a);
    a = result;
    return result;
  }
  /**
   * Resolves the bracketed type-variable list child in slot 4 and caches it.
   */
  public final NBracketedOptTypeExprs getChild_tl() {
    NBracketedOptTypeExprs result = (NBracketedOptTypeExprs) common.Util.demand(tl);
    tl = result;
    return result;
  }
  /**
   * Resolves the `::` terminal in slot 5 and caches it.
   */
  public final TColonColon_t getChild__G_2() {
    TColonColon_t result = (TColonColon_t) common.Util.demand(colonColons);
    colonColons = result;
    return result;
  }
  /**
   * Resolves the type expression child in slot 6 and caches it.
   */
  public final NTypeExpr getChild_te() {
    NTypeExpr result = (NTypeExpr) common.Util.demand(te);
    te = result;
    return result;
  }
  /**
   * Resolves the `;` terminal in slot 7 and caches it.
   */
  public final TSemi_t getChild__G_0() {
    TSemi_t result = (TSemi_t) common.Util.demand(semi);
    semi = result;
    return result;
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:implicit_monads:attributeDclInh_Implicit";
  }

  @Override
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:implicit_monads:Implicit_kwd"), common.Reflection.getType(getChild__G_7())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_7' of production 'silver:compiler:extension:implicit_monads:attributeDclInh_Implicit'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Inherited_kwd"), common.Reflection.getType(getChild__G_6())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:implicit_monads:attributeDclInh_Implicit'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), common.Reflection.getType(getChild__G_5())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:implicit_monads:attributeDclInh_Implicit'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(getChild_a())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:implicit_monads:attributeDclInh_Implicit'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), common.Reflection.getType(getChild_tl())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'tl' of production 'silver:compiler:extension:implicit_monads:attributeDclInh_Implicit'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), common.Reflection.getType(getChild__G_2())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:implicit_monads:attributeDclInh_Implicit'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(getChild_te())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'te' of production 'silver:compiler:extension:implicit_monads:attributeDclInh_Implicit'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(getChild__G_0())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:implicit_monads:attributeDclInh_Implicit'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  /**
   * Fills the shared equation tables. Each Lazy is only stored here and is evaluated later against
   * a DecoratedNode context, so nothing about any particular declaration is computed in this
   * method. Decoration reads these slots, so this method has to have run before any instance is
   * decorated.
   */
  static void initProductionAttributeDefinitions() {
    // Unparse is built from nested appends, right-associated so each tail is a thunk: "implicit
    // inherited attribute ", then a's unparse, then tl's unparse with no space between them, then
    // " :: ", then te's unparse, then ";". For example, a unparsing to x, tl to <a> and te to M<a>
    // give "implicit inherited attribute x<a> :: M<a>;".
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
          new common.StringCatter("implicit inherited attribute "),
          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
                context.childDecoratedSynthesizedLazy(silver.compiler.extension.implicit_monads.PattributeDclInh_Implicit.i_a, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name),
                new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
                      context.childDecoratedSynthesizedLazy(silver.compiler.extension.implicit_monads.PattributeDclInh_Implicit.i_tl, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs),
                      new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
                            new common.StringCatter(" :: "),
                            new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
                                  context.childDecoratedSynthesizedLazy(silver.compiler.extension.implicit_monads.PattributeDclInh_Implicit.i_te, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr),
                                  new common.StringCatter(";")}, null);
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
    // grammarName is passed unchanged from this AGDcl to the Name child. The next two equations do
    // the same for tl and te.
    childInheritedAttributes[silver.compiler.extension.implicit_monads.PattributeDclInh_Implicit.i_a][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Name] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl); }};
    childInheritedAttributes[silver.compiler.extension.implicit_monads.PattributeDclInh_Implicit.i_tl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl); }};
    childInheritedAttributes[silver.compiler.extension.implicit_monads.PattributeDclInh_Implicit.i_te][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl); }};
    // flowEnv is copied from this AGDcl to tl and te. No equation in this file gives it to a.
    childInheritedAttributes[silver.compiler.extension.implicit_monads.PattributeDclInh_Implicit.i_tl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl); }};
    childInheritedAttributes[silver.compiler.extension.implicit_monads.PattributeDclInh_Implicit.i_te][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl); }};
    {
      // moduleNames is a collection attribute. This block takes the production's shared collection
      // object, creating it on first use, and sets its base value to the empty list.
      common.Lazy val = synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl];
      if (val == null) { val = synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new silver.compiler.definition.env.CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl); }
      ((common.CollectionAttribute)val).setBase(new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return common.ConsCell.nil; }});
    }
    // tl starts from this AGDcl's env as its initialEnv.
    childInheritedAttributes[silver.compiler.extension.implicit_monads.PattributeDclInh_Implicit.i_tl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_initialEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl); }};
    // tl's env is taken from tl's own synthesized envBindingTyVars, and te's env below reads the
    // same value, so te is decorated in the environment produced by the type-variable list rather
    // than in the AGDcl's env.
    childInheritedAttributes[silver.compiler.extension.implicit_monads.PattributeDclInh_Implicit.i_tl][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(silver.compiler.extension.implicit_monads.PattributeDclInh_Implicit.i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs); }};
    childInheritedAttributes[silver.compiler.extension.implicit_monads.PattributeDclInh_Implicit.i_te][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(silver.compiler.extension.implicit_monads.PattributeDclInh_Implicit.i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_envBindingTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs); }};
    {
      // Base of the errors collection. isMonad tests te's typerep against this AGDcl's env. A
      // monadic type gives an empty list. Otherwise the list holds a single err located at this
      // declaration's own term, whose message reads "Implicit attributes must have a monadic type;
      // T is not monadic", with T from prettyType of te's typerep.
      common.Lazy val = synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl];
      if (val == null) { val = synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl); }
      ((common.CollectionAttribute)val).setBase(new common.Lazy() {
        public final Object eval(final common.DecoratedNode context) {
          common.OriginContext originCtx = context.originCtx;
          return silver.compiler.extension.implicit_monads.PisMonad.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(silver.compiler.extension.implicit_monads.PattributeDclInh_Implicit.i_te, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl)).booleanValue() ? common.ConsCell.nil : silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null),
            new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The err gets a fresh construction origin. Its location thunk asks for the term
                // that was decorated in this context and reads that term's location annotation, so
                // the error points at the whole declaration.
                return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return ((silver.core.Alocation)(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                  }
                }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
                      new common.StringCatter("Implicit attributes must have a monadic type; "),
                      new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
                            new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return silver.compiler.definition.type.PprettyType.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(silver.compiler.extension.implicit_monads.PattributeDclInh_Implicit.i_te, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
                              }
                            }),
                            new common.StringCatter(" is not monadic")}, null);
                        }
                      })}, null);
                  }
                }));
              }
            }), common.ConsCell.nil);
        }
      });
    }
    // From here on, pieces are appended to the same errors collection. This val is the
    // method-level variable, separate from the block-scoped ones above, and it is re-fetched and
    // created if the slot is still empty.
    common.Lazy val = synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl];
    if (val == null) { val = synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl); }
    ((common.CollectionAttribute)val).addPiece(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Checks for duplicate bindings. getAttrDclAll collects every attribute declaration found
        // under fName in this AGDcl's env, and the list length is compared with 1. With
        // grammarName g and name x, two matches give one err at a's location reading "Attribute
        // 'g:x' is already bound."; a single match gives an empty list.
        return ((Boolean)(new silver.core.Isilver_core_Ord_Integer().getMember_gt().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              return ((common.NodeFactory)(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {
                new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return silver.compiler.definition.env.PgetAttrDclAll.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_fName__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Implicit), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
                  }
                })}, null);
            }
          }),
          java.lang.Integer.valueOf(1)}, null))).booleanValue() ? silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null),
          new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return ((silver.core.Alocation)(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(silver.compiler.extension.implicit_monads.PattributeDclInh_Implicit.i_a)))).getAnno_silver_core_location();
                }
              }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
                    new common.StringCatter("Attribute '"),
                    new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
                          context.localAsIsLazy(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_fName__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Implicit),
                          new common.StringCatter("' is already bound.")}, null);
                      }
                    })}, null);
                }
              }));
            }
          }), common.ConsCell.nil) : common.ConsCell.nil;
      }
    });

    // Adds tl's errorsTyVars as another piece of the errors collection, so problems in the
    // bracketed type-variable list appear alongside the monadic-type and duplicate-binding checks.
    if (val == null)
      val = synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    ((common.CollectionAttribute)val).addPiece(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(silver.compiler.extension.implicit_monads.PattributeDclInh_Implicit.i_tl).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs); }});
    // fName is the fully qualified attribute name: grammarName, then ":", then a's name. For
    // example, grammarName "pkg:g" and name "x" give "pkg:g:x". Both the duplicate check and the
    // forward tree read this one local, so they always use the same name.
    localAttributes[silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_fName__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Implicit] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
          context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
                new common.StringCatter(":"),
                context.childDecoratedSynthesizedLazy(silver.compiler.extension.implicit_monads.PattributeDclInh_Implicit.i_a, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)}, null);
            }
          })}, null);
      }
    };
    // Builds the forward tree: a defsAGDcl whose list holds one item, the result of implicitInhDef
    // applied to grammarName, a's location, fName, tl's freeVariables and te's typerep. The tree
    // itself is located at this declaration's term. evalForward reads this local by the same key.
    localAttributes[silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_AttributeDefs_sv_92_2_fwd__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Implicit] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new silver.compiler.definition.core.PdefsAGDcl(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null),
              new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return silver.compiler.extension.implicit_monads.PimplicitInhDef.invoke(new common.OriginContext(context.getNode(), null), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl),
                    new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((silver.core.Alocation)(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(silver.compiler.extension.implicit_monads.PattributeDclInh_Implicit.i_a)))).getAnno_silver_core_location();
                      }
                    }),
                    context.localAsIsLazy(silver.compiler.extension.implicit_monads.Init.silver_compiler_extension_implicit_monads_fName__ON__silver_compiler_extension_implicit_monads_attributeDclInh_Implicit),
                    context.childDecoratedSynthesizedLazy(silver.compiler.extension.implicit_monads.PattributeDclInh_Implicit.i_tl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs),
                    context.childDecoratedSynthesizedLazy(silver.compiler.extension.implicit_monads.PattributeDclInh_Implicit.i_te, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
                }
              }), common.ConsCell.nil);
          }
        }), new common.Thunk(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((silver.core.Alocation)(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
          }
        }));
      }
    };
  }

  /**
   * Runtime reflection support for this production: it rebuilds nodes from ASTs or from child
   * arrays and reports the production's shape.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PattributeDclInh_Implicit> {

    @Override
    public PattributeDclInh_Implicit reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Only checked when Java assertions are enabled; the annotation arrays are otherwise assumed
      // to be parallel.
      assert annotationNames.length == annotationASTs.length;

      // Counter for annotation positions. The location is read from annotationASTs[0] directly
      // below.
      int locationIndex = 0;

      // construct the type
      common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:implicit_monads:attributeDclInh_Implicit AST.");

      if (childASTs.length != 8)
        throw new common.exceptions.SilverError("Production silver:compiler:extension:implicit_monads:attributeDclInh_Implicit expected 8 child(ren), but got " + childASTs.length + ".");

      String[] expectedAnnotationNames = new String[] {"silver:core:location"};

      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:extension:implicit_monads:attributeDclInh_Implicit expected " + 
            common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
            common.Util.namesToString(annotationNames, "none") + ".");

      // All results start as null and are filled as reification proceeds.
      Object kwImplicit = null, kwInherited = null, kwAttribute = null, a = null, tl = null, colonColons = null, te = null, semi = null;
      Object location = null;
      // reify children types

      try {
        // Children are reified in order 0..7 against their declared types. The first failure stops
        // the process, and its ChildReifyTraceException carries the production name, the child's
        // name, the child count 8 and the failing index.
        kwImplicit = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:implicit_monads:Implicit_kwd"), childASTs[0]);
        kwInherited = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclInh_Implicit", "_G_7", 8, 0, e);
      }
      try {
        kwInherited = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Inherited_kwd"), childASTs[1]);
        kwAttribute = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclInh_Implicit", "_G_6", 8, 1, e);
      }
      try {
        kwAttribute = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[2]);
        a = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclInh_Implicit", "_G_5", 8, 2, e);
      }
      try {
        a = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[3]);
        tl = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclInh_Implicit", "a", 8, 3, e);
      }
      try {
        tl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[4]);
        colonColons = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclInh_Implicit", "tl", 8, 4, e);
      }
      try {
        colonColons = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[5]);
        te = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclInh_Implicit", "_G_2", 8, 5, e);
      }
      try {
        te = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[6]);
        semi = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclInh_Implicit", "te", 8, 6, e);
      }
      try {
        semi = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[7]);
        location = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclInh_Implicit", "_G_0", 8, 7, e);
      }

      // reify annotations
      try {
        // The names check above required exactly one annotation name, silver:core:location, which
        // is paired with annotationASTs[0] and reified as a Location.
        location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:attributeDclInh_Implicit", "silver:core:location", e);
      }
      // Uses the shortest constructor, so the rebuilt node has a null origin and
      // isUniqueInvocation set to false.
      return new PattributeDclInh_Implicit(kwImplicit, kwInherited, kwAttribute, a, tl, colonColons, te, semi, location);
    }

    @Override
    public PattributeDclInh_Implicit constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object kwImplicit = children[counter];
      
      counter++;
      Object kwInherited = children[counter];
      
      counter++;
      Object kwAttribute = children[counter];
      
      counter++;
      Object a = children[counter];
      
      counter++;
      Object tl = children[counter];
      
      counter++;
      Object colonColons = children[counter];
      
      counter++;
      Object te = children[counter];
      
      counter++;
      Object semi = children[counter];
      counter++;
      counter = 0;
      Object location = annos[counter];
      
      counter++;
      return new PattributeDclInh_Implicit(kwImplicit, kwInherited, kwAttribute, a, tl, colonColons, te, semi, location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:implicit_monads:attributeDclInh_Implicit";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::AGDcl ::= 'implicit' 'inherited' 'attribute' a::Name tl::BracketedOptTypeExprs '::' te::TypeExpr ';' ";
    }

    @Override
    public int getChildCount() {
      return 8;
    }

    @Override
    public int getAnnoCount() {
      return 1;
    }

    /**
     * Returns the occurs_inh name table reached through this class.
     */
    public String[] getOccursInh() {
      return PattributeDclInh_Implicit.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override
  public common.RTTIManager.Prodleton<PattributeDclInh_Implicit> getProdleton() { return prodleton; }
  public static final common.RTTIManager.Prodleton<PattributeDclInh_Implicit> prodleton = new Prodleton();

  /**
   * Shared factory for building this production from arrays in the runtime's generic calls.
   */
  public static final common.NodeFactory<silver.compiler.definition.core.NAGDcl> factory = new Factory();

  public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NAGDcl> {
    @Override
    public final NAGDcl invoke(
        final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Maps children[0..7] and annotations[0] straight into the shortest constructor, ignoring
      // the origin context. Array positions must follow the slot order.
      return new PattributeDclInh_Implicit(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Curried function type, built innermost-first: FunctionTypeRep(8, ["location"]) is applied
      // in turn to the eight child types in slot order, then to the Location annotation type, and
      // finally to the AGDcl result type.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(8, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:extension:implicit_monads:Implicit_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Inherited_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new common.BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }

    @Override
    public final String toString() {
      // Same production name as getName, so the factory prints as the production it builds.
      return "silver:compiler:extension:implicit_monads:attributeDclInh_Implicit";
    }

  }
}
