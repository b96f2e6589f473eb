/*
 * Defines the AGDcl production for a strategy attribute declaration. It holds a totality flag, a
 * name, two recursion environments and a strategy expression, plus a location annotation. Its
 * static tables hold the attribute equations that initProductionAttributeDefinitions installs:
 * unparsing, passing grammar context and the recursion environments down to the expression,
 * collecting errors, and building a forward. The forward is a chain of appendAGDcl nodes. It joins
 * one environment definition for this attribute with a fresh strategyAttributeDcl for each
 * strategy the expression lifts out, so nested strategies are declared by this same production in
 * turn. Prodleton rebuilds instances from ASTs, and Factory builds them from argument arrays.
 */
package silver.compiler.extension.strategyattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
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

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PdefsAGDcl;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.env.CAmoduleNames;
import silver.compiler.definition.env.CAoccursDefs;
import silver.compiler.definition.env.PattrDef;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PgetAttrDclAll;
import silver.compiler.definition.flow.env.CArefDefs;
import silver.compiler.definition.flow.env.CAspecDefs;
import silver.core.Alocation;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pfoldr;
import silver.core.Pfst;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pnew;
import silver.core.Pnull;
import silver.langutil.CAerrors;
import silver.langutil.Perr;
import silver.langutil.Pwrn;

/**
 * Each child is kept in a field that may hold either a value or a not-yet-evaluated thunk. The i_
 * constants give each child's position, which getChild, the attribute equations and Prodleton all
 * use to address the same child.
 */
@SuppressWarnings("unused")
public final class PstrategyAttributeDcl extends NAGDcl {

  public static final int i_isTotal = 0;
  public static final int i_a = 1;
  public static final int i_recVarNameEnv = 2;
  public static final int i_recVarTotalEnv = 3;
  public static final int i_e = 4;
  /**
   * Gives the nonterminal type name for each child position. The Boolean child and the two list
   * children carry null because they are plain values that are never decorated, which is also why
   * only slots 1 and 4 get attribute tables in the static block.
   */
  public static final String[] childTypes = {
    null,
    "silver:compiler:definition:core:Name",
    null,
    null,
    "silver:compiler:extension:strategyattr:StrategyExpr"
  };
  /**
   * Sizes every local-attribute table. Locals such as fName and the forward tree are stored at
   * indices taken from Init.
   */
  public static final int num_local_attrs =
      Init.count_local__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These arrays are static, so every instance of the production shares one set of equations,
   * indexed by AGDcl attribute number.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
  /**
   * Holds the per-child tables of inherited equations, with one slot for each of the five
   * children. Only the decorated children get arrays, so slots 0, 2 and 3 stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[5][][];
  public static final Lazy[][] childTransDecSites = new Lazy[5][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // The Name child's inherited table is sized by Name's inherited count, while its translation
    // tables are sized by Name's synthesized count.
    childInheritedAttributes[1] = new Lazy[NName.num_inh_attrs];
    childTransInheritedAttributes[1] = new Lazy[NName.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[NName.num_syn_attrs];
    // Gives the StrategyExpr child the same three tables, sized by StrategyExpr's own attribute
    // counts.
    childInheritedAttributes[4] = new Lazy[NStrategyExpr.num_inh_attrs];
    childTransInheritedAttributes[4] = new Lazy[NStrategyExpr.num_syn_attrs][];
    childTransDecSites[4] = new Lazy[NStrategyExpr.num_syn_attrs];
  }

  /**
   * Holds the totality flag as given to the constructor, possibly a thunk, until getChild_isTotal
   * first forces it.
   */
  private Object isTotal;

  private Object a;

  private Object recVarNameEnv;

  private Object recVarTotalEnv;

  private Object e;

  /**
   * Forces the stored value with Util.demand and writes the result back into the field, so later
   * reads skip evaluation. The cast throws ClassCastException if the value is not a Boolean.
   */
  public final Boolean getChild_isTotal() {
    final Boolean result = (Boolean) Util.demand(isTotal);
    isTotal = result;
    return result;
  }

  /**
   * Forces the name child and caches it in the field, as the other child getters do.
   */
  public final NName getChild_a() {
    final NName result = (NName) Util.demand(a);
    a = result;
    return result;
  }

  /**
   * Returns the recursion name environment, a cons list of String pairs, forcing and caching it on
   * first read.
   */
  public final ConsCell getChild_recVarNameEnv() {
    final ConsCell result = (ConsCell) Util.demand(recVarNameEnv);
    recVarNameEnv = result;
    return result;
  }

  /**
   * Returns the recursion totality environment, a cons list of String to Boolean pairs, forcing
   * and caching it on first read.
   */
  public final ConsCell getChild_recVarTotalEnv() {
    final ConsCell result = (ConsCell) Util.demand(recVarTotalEnv);
    recVarTotalEnv = result;
    return result;
  }

  /**
   * Returns the undecorated strategy expression, forcing and caching it on first read.
   */
  public final NStrategyExpr getChild_e() {
    final NStrategyExpr result = (NStrategyExpr) Util.demand(e);
    e = result;
    return result;
  }

  /**
   * Stores the five children unforced, so no child is evaluated until a getter or an equation asks
   * for it. The location annotation and the unique-invocation flag go to NAGDcl.
   */
  public PstrategyAttributeDcl(
      final NOriginInfo origin,
      boolean isUniqueInvocation,
      final Object isTotal,
      final Object a,
      final Object recVarNameEnv,
      final Object recVarTotalEnv,
      final Object e,
      final Object silver_core_location) {
    super(isUniqueInvocation, silver_core_location);
    this.isTotal = isTotal;
    this.a = a;
    this.recVarNameEnv = recVarNameEnv;
    this.recVarTotalEnv = recVarTotalEnv;
    this.e = e;
  }

  /**
   * Fills isUniqueInvocation with false.
   */
  public PstrategyAttributeDcl(
      final NOriginInfo origin,
      final Object isTotal,
      final Object a,
      final Object recVarNameEnv,
      final Object recVarTotalEnv,
      final Object e,
      final Object silver_core_location) {
    this(
        origin,
        false,
        isTotal,
        a,
        recVarNameEnv,
        recVarTotalEnv,
        e,
        silver_core_location);
  }

  /**
   * Fills the origin with null; the forward's lambda uses this form with false for the flag.
   */
  public PstrategyAttributeDcl(
      boolean isUniqueInvocation,
      final Object isTotal,
      final Object a,
      final Object recVarNameEnv,
      final Object recVarTotalEnv,
      final Object e,
      final Object silver_core_location) {
    this(
        null,
        isUniqueInvocation,
        isTotal,
        a,
        recVarNameEnv,
        recVarTotalEnv,
        e,
        silver_core_location);
  }

  /**
   * Chains through the origin-taking form, so the origin is null and isUniqueInvocation is false.
   * Factory, reify and constructDirect build instances this way.
   */
  public PstrategyAttributeDcl(
      final Object isTotal,
      final Object a,
      final Object recVarNameEnv,
      final Object recVarTotalEnv,
      final Object e,
      final Object silver_core_location) {
    this(
        null,
        isTotal,
        a,
        recVarNameEnv,
        recVarTotalEnv,
        e,
        silver_core_location);
  }

  /**
   * Returns the forced child at the given position, or null for any index outside 0 to 4.
   */
  @Override
  public final Object getChild(final int i) {
    switch (i) {
      case 0: return getChild_isTotal();
      case 1: return getChild_a();
      case 2: return getChild_recVarNameEnv();
      case 3: return getChild_recVarTotalEnv();
      case 4: return getChild_e();
      default: return null;
    }
  }

  /**
   * Returns the raw field without forcing it, so the result may still be a thunk.
   */
  @Override
  public final Object getChildLazy(final int i) {
    switch (i) {
      case 0: return isTotal;
      case 1: return a;
      case 2: return recVarNameEnv;
      case 3: return recVarTotalEnv;
      case 4: return e;
      default: return null;
    }
  }

  /**
   * No child of this production has a declaration site, so every index yields null.
   */
  @Override
  public final Lazy getChildDecSite(final int i) {
    switch (i) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 5;
  }

  /**
   * Reads the shared equation table; an entry is null where this production installed no equation
   * for that attribute.
   */
  @Override
  public final Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  /**
   * This and the following lookups only read the static tables that
   * initProductionAttributeDefinitions fills; the key is a local index or a child index.
   */
  @Override
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public final Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  @Override
  public final Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  @Override
  public final Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  @Override
  public final Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  /**
   * Rebuilds an undecorated copy. The three plain-value children are copied as stored, while a and
   * e are replaced by the undecorated forms the decorated context holds for them, so the copy
   * refers to no decorated tree.
   */
  @Override
  public Node evalUndecorate(DecoratedNode context) {
    return new PstrategyAttributeDcl(
      // copy over the children that are not decorated
      isTotal,
   // copy over the children that are decorated
      context.childUndecoratedLazy(i_a),
      recVarNameEnv,
      recVarTotalEnv,
      context.childUndecoratedLazy(i_e),
   // copy over the annotations that are not decorated
      anno_silver_core_location);
  }

  /**
   * Always true, so evalForward is consulted for this production.
   */
  @Override
  public final boolean hasForward() {
    return true;
  }

  /**
   * The forward is the local attribute built in initProductionAttributeDefinitions. It is read
   * decorated from the context and then undecorated, so the caller receives a plain AGDcl node.
   */
  @Override
  public final Node evalForward(final DecoratedNode context) {
    return (NAGDcl) context.localDecorated(Init.silver_compiler_extension_strategyattr_Strategy_sv_36_2_fwrd__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl).undecorate();
  }

  @Override
  public final Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public final Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public final Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override
  public final boolean getLocalIsForward(final int key) {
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
  public final String getName() {
    return "silver:compiler:extension:strategyattr:strategyAttributeDcl";
  }

  /**
   * Checks each forced child's runtime type against the declared signature, in child order. Any
   * failure is wrapped in a TraceException that names the child. Because every child is forced
   * here, a call evaluates all pending child thunks, and AGDcl is returned only when all five
   * unify.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(getChild_isTotal()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'isTotal' of production 'silver:compiler:extension:strategyattr:strategyAttributeDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_a()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:strategyattr:strategyAttributeDcl'", e);
    }
    try {
      // The list type is written as the list constructor applied to Pair applied to String and
      // String, that is, a list of Pair<String, String>.
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String"))), Reflection.getType(getChild_recVarNameEnv()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'recVarNameEnv' of production 'silver:compiler:extension:strategyattr:strategyAttributeDcl'", e);
    }
    try {
      // Uses the same shape as recVarNameEnv, but the pair's second component is Boolean.
      if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("Boolean"))), Reflection.getType(getChild_recVarTotalEnv()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'recVarTotalEnv' of production 'silver:compiler:extension:strategyattr:strategyAttributeDcl'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), Reflection.getType(getChild_e()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:strategyattr:strategyAttributeDcl'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
 }

  /**
   * Fills the static equation tables shared by every instance; until it runs the tables hold only
   * nulls. Each equation is a Lazy object evaluated later against a DecoratedNode and reads
   * children, locals and inherited values through that context rather than through fields.
   */
  static void initProductionAttributeDefinitions() {
    // Builds the concrete text by nested string appends: the prefix, the keyword text, a's
    // unparse, an equals sign, e's unparse and a semicolon. For a partial strategy named foo whose
    // expression unparses to id, the result is partial strategy attribute foo=id; with no spaces
    // around the equals sign.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(
           new OriginContext(context.getNode(), null),
          new Object[] {
            new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // A total declaration gets an empty prefix; a partial one gets the word partial
                // followed by a space.
                return ((Boolean) context.childAsIs(i_isTotal)).booleanValue() ? new StringCatter("") : new StringCatter("partial ");
              }
            }),
            new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
                    new StringCatter("strategy attribute "),
                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
                            context.childDecoratedSynthesizedLazy(i_a, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name),
                            new Thunk<Object>(new Thunk.Evaluable<Object>() {
                              public final Object eval() {
                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
                                    new StringCatter("="),
                                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
                                            context.childDecoratedSynthesizedLazy(i_e, Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr),
                                            new StringCatter(";")
                                        }, null);
                                      }
                                    })
                                }, null);
                              }
                            })
                        }, null);
                      }
                    })
                 }, null);
              }
            })
          }, null);
      }
    };



    // Both the Name and StrategyExpr children receive this declaration's grammarName unchanged.
    // config is passed to both in the same way, while env, flowEnv and compiledGrammars below go
    // only to e.
    childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Name] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
    }};

    childInheritedAttributes[4][Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
    }};

    childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Name] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
    }};

    childInheritedAttributes[4][Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_AGDcl);
    }};

    // Only e is given the environment; the name child gets no env equation here.
    childInheritedAttributes[4][Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
    }};

    childInheritedAttributes[4][Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
    }};

    // Collection attributes are created on first touch. This way the setBase and addPiece calls
    // that follow find one shared object, whatever order they run in.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl] = new CAoccursDefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl]).setBase(
      new Lazy() {
            public final Object eval(final DecoratedNode context) {
              final common.OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    });
    // specDefs follows the same create-if-missing pattern with an empty base.
    if (synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl] = new CAspecDefs(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_specDefs__ON__silver_compiler_definition_core_AGDcl]).setBase(
      new Lazy() {
            public final Object eval(final DecoratedNode context) {
              final common.OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    });
    // refDefs likewise gets an empty base.
    if (synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl] = new CArefDefs(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_definition_core_AGDcl]).setBase(
      new Lazy() {
            public final Object eval(final DecoratedNode context) {
              final common.OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    });

    // fName is the fully qualified attribute name: the inherited grammarName, a colon, then a's
    // short name. With grammarName g and name s it is g:s. It is used both for the duplicate check
    // and as the name recorded in the strategyDcl.
    localAttributes[Init.silver_compiler_extension_strategyattr_fName__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
            context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl),
            new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {
                    new StringCatter(":"),
                    context.childDecoratedSynthesizedLazy(i_a, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name)
                 }, null);
              }
            })
         }, null);
      }
    };

    // compiledGrammars also passes through to e unchanged.
    childInheritedAttributes[4][Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_AGDcl);
    }};

    // The errors collection starts from e's own errors, and the two pieces added below contribute
    // this declaration's checks.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(
      new Lazy() {
            public final Object eval(final DecoratedNode context) {
              final common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_e).synthesized(Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
      }
    });
    // moduleNames starts from the list monoid's empty value, the empty list.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]).setBase(
      new Lazy() {
            public final Object eval(final DecoratedNode context) {
              final common.OriginContext originCtx = context.originCtx;
        return Util.uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_mempty());
      }
    });

    // Recreates the errors collection if needed, so that this piece attaches regardless of
    // initialization order.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(
      new Lazy() {
            // Looks up every attribute declaration named fName in the inherited env and reports an
            // error only when more than one is found. Exactly one match, or none, adds nothing.
            // For example, if env holds two declarations for g:s, the length 2 is greater than 1
            // and the list gets one error.
            public final Object eval(final DecoratedNode context) {
              final common.OriginContext originCtx = context.originCtx;
        // The gt test compares the length of the lookup with the boxed 1. On true, Pcons builds a
        // one-element list holding the error; otherwise the piece is the empty list.
        return ((Boolean) new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[] {
            new Thunk<Object>(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((NodeFactory) new Isilver_core_Length_List_a0().getMember_length()).invoke(new OriginContext(context.getNode(), null), new Object[] {
                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return PgetAttrDclAll.invoke(new OriginContext(context.getNode(), null),
                          context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_fName__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl),
                          context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
                      }
                    })
                }, null);
              }
            }),
            Integer.valueOf(1)
        }, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The error's location comes from the location annotation of the term that a was
            // decorated from, so the message points at the name.
            return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null),
              context.childDecoratedLazy(i_a)))).getAnno_silver_core_location();
          }
        }), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(
                new OriginContext(context.getNode(), null), new Object[] {
                  new StringCatter("Attribute '"),
                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return new Isilver_core_Semigroup_String().getMember_append().invoke(
                          new OriginContext(context.getNode(), null), new Object[] {
                            context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_fName__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl),
                            new StringCatter("' is already bound.")
                          },
                      null);
                    }
                })
            },
            null);
          }
        }));
      }
    }), ConsCell.nil) : ConsCell.nil;
    }});
    // Warns when the declaration is marked total but e's isTotal is false. Because of the
    // short-circuit, e's isTotal is only demanded for total declarations. For a declaration named
    // s the text reads Implementation of total strategy s is not total, placed at e's location.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).addPiece(
      new Lazy() {
            public final Object eval(final DecoratedNode context) {
              final common.OriginContext originCtx = context.originCtx;
        return ((Boolean) context.childAsIs(i_isTotal)).booleanValue() && !((Boolean) context.childDecorated(i_e).synthesized(Init.silver_compiler_extension_strategyattr_isTotal__ON__silver_compiler_extension_strategyattr_StrategyExpr)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new Pwrn(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null),
              context.childDecoratedLazy(i_e)))).getAnno_silver_core_location();
          }
        }), new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The message uses a's short name, not the qualified fName.
            return new StringCatter(new StringCatter("Implementation of total strategy "),
              new StringCatter(
                (StringCatter) context.childDecorated(i_a).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name),
                new StringCatter(" is not total")
            ));
          }
        }));
      }
    }), ConsCell.nil) : ConsCell.nil;
    }});

    // Passes both recursion environments to e as given.
    childInheritedAttributes[4][Init.silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childAsIs(i_recVarNameEnv);
    }};

    childInheritedAttributes[4][Init.silver_compiler_extension_strategyattr_recVarTotalEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childAsIs(i_recVarTotalEnv);
    }};

    // recVarTotalNoEnvEnv receives the same recVarTotalEnv list, so at the top of e the two
    // totality environments start out equal.
    childInheritedAttributes[4][Init.silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childAsIs(i_recVarTotalEnv);
    }};

    // e learns the short name of the attribute it implements, and through isOutermost that it sits
    // directly under this declaration.
    childInheritedAttributes[4][Init.silver_compiler_extension_strategyattr_outerAttr__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_a).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name);
    }};

    childInheritedAttributes[4][Init.silver_compiler_extension_strategyattr_isOutermost__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return true;
    }};




    // Builds the forward with foldr. The base is a defsAGDcl holding one attribute definition for
    // this strategy, and each of e's lifted strategies becomes a new strategyAttributeDcl joined
    // on with appendAGDcl. With lifted strategies s1 then s2, the result is appendAGDcl(decl s1,
    // appendAGDcl(decl s2, defs)), so the lifted declarations wrap the definition in list order.
    localAttributes[Init.silver_compiler_extension_strategyattr_Strategy_sv_36_2_fwrd__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return (Object)Pfoldr.invoke(new OriginContext(context.getNode(), null),
          new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // Partially applies appendAGDcl with only its location named argument, taken from
              // this node's own location, leaving the two declarations to be filled in by each
              // foldr step.
              return PappendAGDcl.factory.invokeNamedPartial(null, new int[] {0},
                  new Object[] {
                    new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                      }
                    })}
                );
            }
            }),
          new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // The foldr base is a single-element definition list wrapped in defsAGDcl at this
              // node's location.
              return new PdefsAGDcl(false, new Thunk(new Thunk.Evaluable<Object>() {
                public final Object eval() {
                  return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return new PattrDef(false, new Thunk(new Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          // Wraps the strategyDcl as an environment item keyed by the
                          // AttributeDclInfo fullName, compareTo and isEqual attributes.
                          return PdefaultEnvItem.invoke(new OriginContext(context.getNode(), null),
                              silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo,
                              silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_AttributeDclInfo,
                              silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_AttributeDclInfo,
                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                public final Object eval() {
                                  // Records fName, the totality flag, whether this declaration has
                                  // any errors, and the names of e's lifted strategies. It also
                                  // records both recursion environments, e's partialRefs,
                                  // totalRefs and containsTraversal, an undecorated copy of e, the
                                  // grammar name and a's location.
                                  return new PstrategyDcl(false,
                                    context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_fName__ON__silver_compiler_extension_strategyattr_strategyAttributeDcl),
                                    context.childAsIsLazy(i_isTotal),
                                    new Thunk(new Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        // True when this node's whole errors collection is
                                        // non-empty. That collection includes e's errors and both
                                        // added pieces, so the totality warning also sets this
                                        // flag.
                                        return !Pnull.invoke(new OriginContext(context.getNode(), null), context.contextSynthesizedLazy(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl));
                                      }
                                    }),
                                    new Thunk(new Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        // Keeps only the first component, the name, of each lifted
                                        // strategy pair.
                                        return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {
                                            Pfst.factory,
                                            context.childDecoratedSynthesizedLazy(i_e, Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr)
                                        }, null);
                                      }
                                    }),
                                    context.childAsIsLazy(i_recVarNameEnv),
                                    context.childAsIsLazy(i_recVarTotalEnv),
                                    context.childDecoratedSynthesizedLazy(i_e, Init.silver_compiler_extension_strategyattr_partialRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr),
                                    context.childDecoratedSynthesizedLazy(i_e, Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_extension_strategyattr_StrategyExpr),
                                    context.childDecoratedSynthesizedLazy(i_e, Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr),
                                    Thunk.transformUndecorate(context.childDecoratedLazy(i_e)),
                                    context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl),
                                    new Thunk(new Thunk.Evaluable<Object>() {
                                      public final Object eval() {
                                        return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null),
                                          context.childDecoratedLazy(i_a)))).getAnno_silver_core_location();
                                      }
                                    })
                                  );
                                }
                              }));
                            }
                          }));
                        }
                      }), ConsCell.nil);
                    }
                  }), new Thunk(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                    }
                  })
                );
              }
              }),
          new Thunk<Object>(new Thunk.Evaluable<Object>() {
            public final Object eval() {
              // Maps the lambda below over e's liftedStrategies, turning each pair into its own
              // declaration for foldr to join.
              return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {
              new NodeFactory<NAGDcl>() {
                @Override
                public final NAGDcl invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                  // Each thunk decorates the pair argument afresh, with no inherited attributes,
                  // just to read fst or snd. fst is the new name, and snd is a decorated
                  // StrategyExpr whose attributes supply the rest. The new declaration's totality
                  // comes from snd's isTotalNoEnv rather than isTotal.
                  return new PstrategyAttributeDcl(false, new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return ((DecoratedNode) ((Decorable) common.Util.demandIndex(args, 0)).decorate(
                        context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(
                          silver.core.Init.silver_core_snd__ON__silver_core_Pair)).synthesized(
                          Init.silver_compiler_extension_strategyattr_isTotalNoEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // Wraps the lifted name in a Name node located at this declaration's location.
                    return Pname.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((Decorable) common.Util.demandIndex(args, 0)).decorate(
                            context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(
                            silver.core.Init.silver_core_fst__ON__silver_core_Pair);
                      }
                    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
                      }
                    }));
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // The lifted declaration reuses the recVarNameEnv that the lifted expression
                    // was decorated with.
                    return ((DecoratedNode) ((Decorable) common.Util.demandIndex(args, 0)).decorate(
                        context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(
                          silver.core.Init.silver_core_snd__ON__silver_core_Pair)).inherited(
                          Init.silver_compiler_extension_strategyattr_recVarNameEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // Its totality environment is the recVarTotalNoEnvEnv the lifted expression
                    // saw, not its recVarTotalEnv.
                    return ((DecoratedNode) ((Decorable) common.Util.demandIndex(args, 0)).decorate(
                        context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(
                          silver.core.Init.silver_core_snd__ON__silver_core_Pair)).inherited(
                          Init.silver_compiler_extension_strategyattr_recVarTotalNoEnvEnv__ON__silver_compiler_extension_strategyattr_StrategyExpr);
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // new turns the decorated expression back into an undecorated tree, so it can
                    // be decorated again as the e child of the new declaration.
                    return Pnew.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return ((Decorable) common.Util.demandIndex(args, 0)).decorate(
                            context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(
                            silver.core.Init.silver_core_snd__ON__silver_core_Pair);
                      }
                    }));
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    // Every lifted declaration takes this declaration's location as its
                    // annotation.
                    return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();
                  }
                    }));
                }

                // Describes the lambda as a one-argument function from Pair<String, Decorated
                // StrategyExpr> to AGDcl.
                @Override
                public final TypeRep getType() {
                  return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]),
              new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")),
              new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")))),
              new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
                }

                @Override
                public final String toString() {
                  // This is the label shown when the lambda value is printed.
                  return "lambda at silver:compiler:extension:strategyattr:Strategy.sv:48:8";
                }
              },
              context.childDecoratedSynthesizedLazy(i_e, Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr)
               }, null);
            }
           }));
      }
    };


  }

  /**
   * Holds the runtime type information for this production. It covers reflection-based
   * reconstruction from an AST, direct construction from arrays, and the counts and names the
   * runtime queries.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PstrategyAttributeDcl> {

    public Prodleton() {
      super();
    }

    @Override
    public PstrategyAttributeDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled; the later annotationASTs[0] read relies on
      // the two arrays matching.
      assert annotationNames.length == annotationASTs.length;

      int ia_silver_core_location = 0;

      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");

      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:strategyAttributeDcl AST.");
      }

      if (childASTs.length != 5) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:strategyAttributeDcl expected 5 child(ren), but got " + childASTs.length + ".");
      }

      String[] expectedAnnotationNames = {"silver:core:location"};

      // Arrays.equals requires the same names in the same order, so a missing or an extra
      // annotation is rejected here.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:strategyAttributeDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object isTotal = null;
      try {
        isTotal = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[0]);
      } catch (final SilverException e) {
        // Wraps the failure with the production name, the child name, the child count of 5 and the
        // child's position.
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyAttributeDcl", "isTotal", 5, 0, e);
      }

      final Object a;
      try {
        a = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyAttributeDcl", "a", 5, 1, e);
      }

      Object recVarNameEnv = null;
      try {
        recVarNameEnv = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String"))), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyAttributeDcl", "recVarNameEnv", 5, 2, e);
      }

      Object recVarTotalEnv = null;
      try {
        recVarTotalEnv = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("Boolean"))), childASTs[3]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyAttributeDcl", "recVarTotalEnv", 5, 3, e);
      }

      Object e = null;
      try {
        e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[4]);
      } catch (final SilverException e2) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyAttributeDcl", "e", 5, 4, e2);
      }

      Object silver_core_location = null;
      try {
        // The name check above guarantees exactly one annotation, so index 0 is the location.
        silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e2) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:strategyAttributeDcl", "silver:core:location", e2);
      }



      return new PstrategyAttributeDcl(
      isTotal,
      a,
      recVarNameEnv,
      recVarTotalEnv,
      e,
      silver_core_location);
    }

    /**
     * Reads the children positionally in declaration order and the lone annotation from annos[0].
     * No length or type checks are made, so a short array throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public final PstrategyAttributeDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object isTotal = children[counter];
      counter += 1;
      final Object a = children[counter];
      counter += 1;
      final Object recVarNameEnv = children[counter];
      counter += 1;
      final Object recVarTotalEnv = children[counter];
      counter += 1;
      final Object e = children[counter];
      counter += 1;

      counter = 0;
      final Object silver_core_location = annos[counter];
      counter += 1;

      return new PstrategyAttributeDcl(
      isTotal,
      a,
      recVarNameEnv,
      recVarTotalEnv,
      e,
      silver_core_location);

    }

    public final String getName() { return "silver:compiler:extension:strategyattr:strategyAttributeDcl"; }
    public final RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() { return NAGDcl.nonterminalton; }
    /**
     * Returns the production's signature as text, listing each child with its type.
     */
    public final String getTypeUnparse() { return "top::AGDcl ::= isTotal::Boolean a::Name recVarNameEnv::[Pair<String String>] recVarTotalEnv::[Pair<String Boolean>] e::StrategyExpr "; }


    /**
     * Must agree with the five-child layout used by getChild and reify.
     */
    @Override
    public final int getChildCount() {
      return 5;
    }

    /**
     * The one annotation is the location.
     */
    @Override
    public final int getAnnoCount() {
      return 1;
    }

    public final String[] getOccursInh() { return occurs_inh; }
    @Override public final String[] getChildTypes() { return childTypes; }
    @Override public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  @Override
  public final RTTIManager.Prodleton<PstrategyAttributeDcl> getProdleton() {
    return prodleton;
  }

  /**
   * One shared Prodleton instance serves every PstrategyAttributeDcl.
   */
  public static final RTTIManager.Prodleton<PstrategyAttributeDcl> prodleton = new Prodleton();

  public static final NodeFactory<NAGDcl> factory = new Factory();

  /**
   * Builds an instance from positional arrays: the five children in declaration order, and the
   * location as annotations[0].
   */
  public static final class Factory extends NodeFactory<NAGDcl> {
    public Factory() {}

    @Override
    public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PstrategyAttributeDcl(
                                       children[0],
                                       children[1],
                                       children[2],
                                       children[3],
                                       children[4],
                                       annotations[0]
      );
    }

    @Override
    public final AppTypeRep getType() {
      // Builds a curried function type: a FunctionTypeRep with 5 positional parameters and the
      // named location parameter, applied in turn to the five child types and Location, yielding
      // AGDcl.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {"location"}), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:compiler:definition:core:Name")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("String")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("Boolean")))), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }

    @Override
    public final String toString() { return "silver:compiler:extension:strategyattr:strategyAttributeDcl"; }
  }


}
