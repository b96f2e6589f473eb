/*
 * Represents the StrategyExpr form that applies a production name to a list of strategy arguments;
 * children are stored lazily and all attribute equations sit in static tables shared by every
 * instance. initProductionAttributeDefinitions fills those tables with unparsing, lookup and arity
 * errors, lifted strategies, the input elements passed to the arguments, and a translation. When
 * the name equals the enclosing frame's production, the translation is a case expression that
 * matches partial attribute results against just(...) and rebuilds the production inside
 * just(...); otherwise it is nothing(). Prodleton rebuilds nodes from ASTs and Factory builds them
 * from arrays.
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

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.Paccess;
import silver.compiler.definition.core.PapplicationEmpty;
import silver.compiler.definition.core.PapplicationExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.PmkFullFunctionInvocation;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PoneAppExprs;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.PqNameAttrOccur;
import silver.compiler.definition.core.PqNameCons;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TColon_t;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.type.PappType;
import silver.compiler.definition.type.PnonterminalType;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.extension.autoattr.PmakeAnnoArg;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.extension.patternmatching.PcaseExpr;
import silver.compiler.extension.patternmatching.PmatchRule;
import silver.compiler.extension.patternmatching.PpatternList_one;
import silver.compiler.extension.patternmatching.PprodAppPattern;
import silver.compiler.extension.patternmatching.PvarPattern;
import silver.compiler.metatranslation.PmakeName;
import silver.core.Alocation;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Pexplode;
import silver.core.PflatMap;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pjust;
import silver.core.Plast;
import silver.core.Ploc;
import silver.core.Pnothing;
import silver.core.Ppair;
import silver.core.PzipWith;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * Node for the prod(s) form of StrategyExpr. Every per-attribute table is static, so all instances
 * share the same equation objects and differ only in their two child fields and in the genName and
 * location annotations handed to the NStrategyExpr constructor. Equations find the data of a
 * particular instance through the DecoratedNode context they are evaluated against.
 */
public final class PprodTraversal extends NStrategyExpr {
  /**
   * Child positions used with context.childDecorated, childUndecoratedLazy and the child tables;
   * they must agree with the order of childTypes, the constructor parameters, getChild and the
   * reify and factory code, which all put the name first and the argument list second.
   */
  public static final int i_prod = 0;
  public static final int i_s = 1;
  /**
   * Nonterminal names of the children in index order: position 0 is the production name, a QName,
   * and position 1 is the argument list, a StrategyExprs. Prodleton.getChildTypes hands this same
   * array out.
   */
  public static final String[] childTypes = {
      "silver:compiler:definition:core:QName",
      "silver:compiler:extension:strategyattr:StrategyExprs"
  };
  /**
   * Number of local attributes on this production, read from Init. It sizes every local table
   * below, and the local keys used in initProductionAttributeDefinitions must fall below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_prodTraversal;
  public static final String[] occurs_local = new String[PprodTraversal.num_local_attrs];
  /**
   * Inherited equations for a forward, indexed by NStrategyExpr inherited index and read only
   * through getForwardInheritedAttributes; this production reports that it has no forward.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
  /**
   * Synthesized equations indexed by NStrategyExpr synthesized index. The slots are filled by
   * initProductionAttributeDefinitions and read through getSynthesized, so a node decorated before
   * that method runs finds null in them.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];
  /**
   * One row per child holding the inherited equations this production supplies to that child. The
   * rows are allocated in the static block, and initProductionAttributeDefinitions writes a single
   * entry, givenInputElements in row 1 for the argument list.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  /**
   * Per child, a table indexed by that child's synthesized-attribute index whose entries are
   * arrays of inherited equations; the outer rows are sized in the static block.
   */
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  /**
   * Per child decoration sites, indexed like the translation table above and read through
   * getChildTransDecSites.
   */
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  /**
   * Equations of the locals, indexed by Init local keys. initProductionAttributeDefinitions stores
   * numParams, numArgs and childAccesses here, and getLocal returns them.
   */
  public static final Lazy[] localAttributes = new Lazy[PprodTraversal.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PprodTraversal.num_local_attrs];
  public static final boolean[] localIsForward = new boolean[PprodTraversal.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PprodTraversal.num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PprodTraversal.num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[PprodTraversal.num_local_attrs][];
  public static final int[] childInhContextTypeVars = {
  -1, -1 };
  /**
   * Sized like the other local tables so a local key can index it as well.
   */
  public static final int[] localInhContextTypeVars = new int[PprodTraversal.num_local_attrs];

  /**
   * Each child slot holds either a pending value, such as a Thunk, or the value itself; the typed
   * getters replace a pending value with its result the first time they run.
   */
  private Object child_prod;
  private Object child_s;

  /**
   * Shared singletons for reflection and for construction through a function value, created once
   * in the static block after the child tables have been sized.
   */
  public static final RTTIManager.Prodleton<PprodTraversal> prodleton;
  public static final NodeFactory<NStrategyExpr> factory;

  static {
    // Sizes child 0's tables from the QName counts and child 1's from the StrategyExprs counts, so
    // rows i_prod and i_s depend on those two nonterminals staying at those positions.
    childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[NQName.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NQName.num_syn_attrs];
    childInheritedAttributes[1] = new Lazy[NStrategyExprs.num_inh_attrs];
    childTransInheritedAttributes[1] = new Lazy[NStrategyExprs.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[NStrategyExprs.num_syn_attrs];
    prodleton = new Prodleton();
    factory = new Factory();
  }

  /**
   * Full constructor: the uniqueness flag and both annotations go to the NStrategyExpr
   * constructor, while the children are stored exactly as given, possibly still pending, and are
   * forced only later by the getters.
   */
  public PprodTraversal(NOriginInfo origin, boolean isUniqueInvocation, Object c_prod, Object c_s,
      Object a_silver_compiler_extension_strategyattr_genName, Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    this.child_prod = c_prod;
    this.child_s = c_s;
  }

  /**
   * Chains to the full constructor with isUniqueInvocation set to false.
   */
  public PprodTraversal(NOriginInfo origin, Object c_prod, Object c_s,
      Object a_silver_compiler_extension_strategyattr_genName, Object a_silver_core_location) {
    this(origin, false, c_prod, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
  }

  /**
   * Chains to the full constructor with a null origin and the given flag.
   */
  public PprodTraversal(boolean isUniqueInvocation, Object c_prod, Object c_s,
      Object a_silver_compiler_extension_strategyattr_genName, Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_prod, c_s, a_silver_compiler_extension_strategyattr_genName,
        a_silver_core_location);
  }

  /**
   * Shortest form, used by evalUndecorate, Prodleton and Factory; through the chain it ends with
   * origin null and isUniqueInvocation false.
   */
  public PprodTraversal(Object c_prod, Object c_s, Object a_silver_compiler_extension_strategyattr_genName,
      Object a_silver_core_location) {
    this(null, c_prod, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
  }

  /**
   * Forces the name child once. Util.demand turns a pending value into its result, and the field
   * is overwritten with that result, so later calls and getChild return the same object without
   * forcing again. A stored value that is not a QName fails the cast with ClassCastException.
   */
  public final NQName getChild_prod() {
    NQName result = (NQName) Util.demand(child_prod);
    child_prod = result;
    return result;
  }

  /**
   * Same caching as getChild_prod, applied to the argument list at index i_s; a non-StrategyExprs
   * value fails the cast.
   */
  public final NStrategyExprs getChild_s() {
    NStrategyExprs result = (NStrategyExprs) Util.demand(child_s);
    child_s = result;
    return result;
  }

  @Override
  public Object getChild(int index) {
    switch (index) {
      case 0:
        return getChild_prod();
      case 1:
        return getChild_s();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(int index) {
    switch (index) {
      case 0:
        return child_prod;
      case 1:
        return child_s;
      default:
        return null;
    }
  }

  @Override
  public Lazy getChildDecSite(int index) {
    switch (index) {
      default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy getSynthesized(int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getLocalTransInheritedAttributes(int key) {
    return localTransInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getChildTransInheritedAttributes(int key) {
    return childTransInheritedAttributes[key];
  }

  @Override
  public Lazy[] getLocalTransDecSites(int key) {
    return localTransDecSites[key];
  }

  @Override
  public Lazy[] getChildTransDecSites(int key) {
    return childTransDecSites[key];
  }

  @Override
  public Node evalUndecorate(DecoratedNode context) {
    return new PprodTraversal(context.childUndecoratedLazy(i_prod), context.childUndecoratedLazy(i_s),
        anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:strategyattr:prodTraversal erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(int key) {
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(int key) {
    return localDecSites[key];
  }

  @Override
  public boolean getLocalIsForward(int key) {
    return localIsForward[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:strategyattr:prodTraversal";
  }

  @Override
  public final TypeRep getType() {
    try {
      // TypeRep.unify returning false is turned into SilverInternalError; that or any other
      // SilverException from this step is rewrapped in a TraceException naming child prod, so the
      // trace says which child failed.
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"),
          Reflection.getType(getChild_prod()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'prod' of production 'silver:compiler:extension:strategyattr:prodTraversal'",
          e);
    }
    try {
      // Same check for the argument list; it runs only after the name child has passed.
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs"),
          Reflection.getType(getChild_s()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:prodTraversal'",
          e);
    }
    return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
  }

  /**
   * Fills the static tables with this production's equations and must run before any node of this
   * class is decorated, since until then the slots used here are null. Each equation is a Lazy
   * evaluated against one instance's DecoratedNode, so instances share the code and read their own
   * children through context. The equations depend on each other: numParams reads back the
   * givenInputElements this production gives to s, the arity error reads both counts, and
   * partialTranslation reads childAccesses.
   */
  static void initProductionAttributeDefinitions() {
    // Unparse joins the name's unparse, an opening parenthesis, the argument list's unparse and a
    // closing parenthesis; with name text foo and argument text X the result is foo(X).
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new StringCatter(
            (StringCatter) context.childDecorated(i_prod).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName),
            new StringCatter(
            new StringCatter("("),
            new StringCatter(
            (StringCatter) context.childDecorated(i_s).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExprs),
            new StringCatter(")"))));
      }
    };

    // Errors is a collection attribute: whichever equation reaches this slot first creates the
    // CAerrors holder, and later ones only add pieces, so this guard keeps pieces already
    // registered from being replaced.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).addPiece(new Lazy() {
      @Override
      public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // lookupValue yields a decorated QNameLookup, so its errors can be read directly without
        // decorating it again.
        return ((DecoratedNode) context.childDecorated(i_prod).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))
            .synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
      }
    });

    // numParams is the length of the list handed to s as givenInputElements, so it equals the
    // input count of the looked-up signature, and 0 when the lookup did not find the name because
    // that list is then empty.
    localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_584_2_numParams__ON__silver_compiler_extension_strategyattr_prodTraversal] = new Lazy() {
      @Override
      public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length()))
            .invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // Reading this inherited attribute of s goes back through the equation this production
            // stores in childInheritedAttributes[1]; the Thunk delays it until length needs the
            // list.
            return context.childDecorated(i_s).inherited(Init.silver_compiler_extension_strategyattr_givenInputElements__ON__silver_compiler_extension_strategyattr_StrategyExprs);
          }
        })}, null);
      }
    };

    // numArgs counts the attribute references the argument list synthesizes. Passing the lazy
    // attribute means s is asked only when the count is demanded.
    localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_585_2_numArgs__ON__silver_compiler_extension_strategyattr_prodTraversal] = new Lazy() {
      @Override
      public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length()))
            .invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_s,
            Init.silver_compiler_extension_strategyattr_attrRefNames__ON__silver_compiler_extension_strategyattr_StrategyExprs)}, null);
      }
    };

    // Same null guard as above; by now the holder normally exists from the first piece, and the
    // guard only covers the case where it does not.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_strategyattr_StrategyExpr]).addPiece(new Lazy() {
      @Override
      public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The && short-circuits, so both lengths are computed only after the lookup has succeeded;
        // neq comes from the Integer Eq instance and receives the two locals still lazy.
        return ((Boolean) ((DecoratedNode) context.childDecorated(i_prod).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))
            .synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue()
            && ((Boolean) new Isilver_core_Eq_Integer().getMember_neq().invoke(new OriginContext(context.getNode(), null),
            new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_585_2_numArgs__ON__silver_compiler_extension_strategyattr_prodTraversal),
            context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_584_2_numParams__ON__silver_compiler_extension_strategyattr_prodTraversal)},
            null)).booleanValue()
            ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // The error is built lazily inside Pcons; its location is the location annotation of
            // the term this decorated node was made from, found through getTermThatWasDecorated.
            return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
                false, new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // Message example: for a name foo whose signature has 3 inputs, used with 2
                // attribute references, numParams is 3, numArgs is 2, and the text reads Wrong
                // number of arguments to foo: expected 3, got 2.
                return new StringCatter(
                    new StringCatter("Wrong number of arguments to "),
                    new StringCatter(
                    (StringCatter) context.childDecorated(i_prod).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName),
                    new StringCatter(
                    new StringCatter(": expected "),
                    new StringCatter(
                    (StringCatter) new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.getNode(), null),
                    new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_584_2_numParams__ON__silver_compiler_extension_strategyattr_prodTraversal)}, null),
                    new StringCatter(
                    new StringCatter(", got "),
                    (StringCatter) new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.getNode(), null),
                    new Object[] {context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_585_2_numArgs__ON__silver_compiler_extension_strategyattr_prodTraversal)}, null))))));
              }
            }));
          }
        }), ConsCell.nil) : ConsCell.nil;
      }
    });

    // liftedStrategies is also a collection. This production sets its base value instead of adding
    // a piece, and the base is exactly the liftedStrategies of the argument list, so strategies
    // lifted inside the arguments are carried up through this node.
    if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAliftedStrategies(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExpr]).setBase(new Lazy() {
      @Override
      public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_s).synthesized(Init.silver_compiler_extension_strategyattr_liftedStrategies__ON__silver_compiler_extension_strategyattr_StrategyExprs);
      }
    });

    // Equation for the inherited givenInputElements of s: the input elements of the named
    // signature of the looked-up declaration when the lookup found the name, and the empty list
    // otherwise.
    childInheritedAttributes[1][Init.silver_compiler_extension_strategyattr_givenInputElements__ON__silver_compiler_extension_strategyattr_StrategyExprs] = new Lazy() {
      @Override
      public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ((Boolean) ((DecoratedNode) context.childDecorated(i_prod).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))
            .synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue()
            ? ((Decorable) ((Decorable) ((DecoratedNode) context.childDecorated(i_prod).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))
            .synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup))
            .decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
            .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedSignature__ON__silver_compiler_definition_env_ValueDclInfo))
            .decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
            .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature)
            : ConsCell.nil;
      }
    };

    // containsTraversal collection: this production contributes a constant true piece; how pieces
    // combine is left to CAcontainsTraversal.
    if (synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] == null) {
      synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new CAcontainsTraversal(Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr);
    }
    ((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_extension_strategyattr_containsTraversal__ON__silver_compiler_extension_strategyattr_StrategyExpr]).addPiece(new Lazy() {
      @Override
      public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return true;
      }
    });

    // Pairs each input name of the enclosing signature with the attribute referenced for it, if any.
    localAttributes[Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_601_2_childAccesses__ON__silver_compiler_extension_strategyattr_prodTraversal] = new Lazy() {
      @Override
      public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // zipWith pairs positionally: the k-th input name of the enclosing production's signature
        // goes with the k-th attribute reference of s, each pair typed Pair<String, Maybe<String>>
        // as the lambdas below declare. Example: with inputs e1 and e2 and references just(a) and
        // nothing(), the list is (e1, just(a)) then (e2, nothing()).
        return PzipWith.invoke(new OriginContext(context.getNode(), null), Ppair.factory,
            new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // The frame is decorated with no inherited attributes to reach its signature, which is
            // decorated the same way to read inputNames.
            return ((Decorable) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr))
                .decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
                .synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))
                .decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
                .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputNames__ON__silver_compiler_definition_env_NamedSignature);
          }
        }), context.childDecoratedSynthesizedLazy(i_s,
            Init.silver_compiler_extension_strategyattr_attrRefNames__ON__silver_compiler_extension_strategyattr_StrategyExprs));
      }
    };

    // When the traversal names the enclosing production, build a case over its children; otherwise the result is silver:core:nothing().
    synthesizedAttributes[Init.silver_compiler_extension_strategyattr_partialTranslation__ON__silver_compiler_extension_strategyattr_StrategyExpr] = new Lazy() {
      @Override
      public final Object eval(DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Compares the lookup's full name with the frame's full name by String equality; only an
        // exact match takes the case-expression branch, and every other outcome takes the
        // nothing() branch below.
        return ((Boolean) new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null),
            new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((DecoratedNode) context.childDecorated(i_prod).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))
                .synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
          }
        }), new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr))
                .decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
                .synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext);
          }
        })}, null)).booleanValue() ? new PcaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // flatMap with the list monoid concatenates the zero- or one-element lists the lambda
            // returns, so children without a partial reference add nothing and the rest keep
            // signature order. Example: (e1, just(a)) with a not total and (e2, nothing()) yield
            // the single scrutinee e1.a.
            return Util.uncheckedCast(PflatMap.invoke(new OriginContext(context.getNode(), null),
                new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
              @Override
              public final ConsCell invoke(OriginContext originCtx, Object[] lambdaArgs, Object[] namedArgs) {
                return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                  @Override
                  public final ConsCell eval() {
                    // The lambda's argument is one pair; decorating it gives access to snd, the
                    // optional attribute name, which is the value matched below.
                    Thunk<NMaybe> matchExpr = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
                      @Override
                      public final NMaybe eval() {
                        return (NMaybe) ((Decorable) Util.demandIndex(lambdaArgs, 0))
                            .decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
                            .synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
                      }
                    });
                    return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                      @Override
                      public final ConsCell eval() {
                        // Result when no case applies: the empty list, so a child that matches
                        // nothing contributes no scrutinee.
                        Thunk<ConsCell> matchFail = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                          @Override
                          public final ConsCell eval() {
                            return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                              @Override
                              public final ConsCell eval() {
                                new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                  @Override
                                  public final ConsCell eval() {
                                    return (ConsCell) Util.uncheckedCast(Perror.invoke(originCtx,
                                        new StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr StrategyExpr.sv:616:12\n")));
                                  }
                                });
                                return ConsCell.nil;
                              }
                            }).eval();
                          }
                        });
                        // Match loop: tests the decorated Maybe for a just node. If the node is
                        // not a just and has a forward, it moves to the forwarded node and tests
                        // again; otherwise it falls back to matchFail.
                        return new PatternLazy<DecoratedNode, ConsCell>() {
                          @Override
                          public final ConsCell eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                            while (true) {
                              DecoratedNode scrutinee = scrutineeIter;
                              Node scrutineeNode = scrutinee.getNode();
                              if (scrutineeNode instanceof Pjust) {
                                // Binds the matched attribute name; childAsIs reads child 0 of the
                                // just node without decorating it.
                                Thunk<StringCatter> pvAttr = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                  @Override
                                  public final StringCatter eval() {
                                    return (StringCatter) scrutinee.childAsIs(0);
                                  }
                                });
                                return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                  @Override
                                  public final ConsCell eval() {
                                    Thunk<ConsCell> innerMatchFail = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                      @Override
                                      public final ConsCell eval() {
                                        return (ConsCell) matchFail.eval();
                                      }
                                    });
                                    return ((Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                      @Override
                                      public final Boolean eval() {
                                        Thunk<StringCatter> checkAttr = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                          @Override
                                          public final StringCatter eval() {
                                            return (StringCatter) pvAttr.eval();
                                          }
                                        });
                                        // Guard: the case applies only when PattrIsTotal, given
                                        // this node's env, reports the attribute as not total.
                                        // When it reports total, the match goes through
                                        // innerMatchFail to matchFail and the child is skipped.
                                        return !PattrIsTotal.invoke(originCtx,
                                            context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr),
                                            checkAttr);
                                      }
                                    }).eval()).booleanValue()
                                        ? (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                      @Override
                                      public final ConsCell eval() {
                                        Thunk<StringCatter> bodyAttr = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                          @Override
                                          public final StringCatter eval() {
                                            return (StringCatter) pvAttr.eval();
                                          }
                                        });
                                        // Builds a one-element list holding name.attr: a Paccess
                                        // whose left side names the child from fst and whose right
                                        // side is the attribute named by the matched string, each
                                        // piece carrying a constant location in StrategyExpr.sv.
                                        return Pcons.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return new Paccess(false, new Thunk(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                  @Override
                                                  public final Object eval() {
                                                    return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                      @Override
                                                      public final Object eval() {
                                                        return PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            // fst of the pair is the child's input name from the
                                                            // enclosing signature.
                                                            return ((Decorable) Util.demandIndex(lambdaArgs, 0))
                                                                .decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
                                                                .synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
                                                          }
                                                        }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), 617, 76, 617, 88, 26319, 26331);
                                                          }
                                                        }));
                                                      }
                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                      @Override
                                                      public final Object eval() {
                                                        return new Ploc(false, new StringCatter("StrategyExpr.sv"), 617, 76, 617, 88, 26319, 26331);
                                                      }
                                                    }));
                                                  }
                                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                                  @Override
                                                  public final Object eval() {
                                                    return new Ploc(false, new StringCatter("StrategyExpr.sv"), 617, 76, 617, 88, 26319, 26331);
                                                  }
                                                }));
                                              }
                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return new TDot_t(new StringCatter("."),
                                                    new Ploc(false, new StringCatter("StrategyExpr.sv"), 617, 88, 617, 89, 26331, 26332));
                                              }
                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return new PqNameAttrOccur(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                  @Override
                                                  public final Object eval() {
                                                    return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                      @Override
                                                      public final Object eval() {
                                                        // The attribute's name is made from the matched
                                                        // string exactly as written, without splitting it.
                                                        return PmakeName.invoke(originCtx, bodyAttr, new Thunk<>(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), 617, 89, 617, 100, 26332, 26343);
                                                          }
                                                        }));
                                                      }
                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                      @Override
                                                      public final Object eval() {
                                                        return new Ploc(false, new StringCatter("StrategyExpr.sv"), 617, 89, 617, 100, 26332, 26343);
                                                      }
                                                    }));
                                                  }
                                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                                  @Override
                                                  public final Object eval() {
                                                    return new Ploc(false, new StringCatter("StrategyExpr.sv"), 617, 89, 617, 100, 26332, 26343);
                                                  }
                                                }));
                                              }
                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                              @Override
                                              public final Object eval() {
                                                return new Ploc(false, new StringCatter("StrategyExpr.sv"), 617, 76, 617, 100, 26319, 26343);
                                              }
                                            }));
                                          }
                                        }), ConsCell.nil);
                                      }
                                    }).eval()
                                        : innerMatchFail.eval();
                                  }
                                }).eval();
                              }
                              // Reached only when the current node is not a just; with no forward
                              // left, the lambda returns matchFail, the empty list.
                              if (!scrutineeIter.getNode().hasForward()) {
                                return (ConsCell) matchFail.eval();
                              }
                              scrutineeIter = scrutineeIter.forward();
                            }
                          }
                        }.eval(context, ((NMaybe) matchExpr.eval()).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
                      }
                    }).eval();
                  }
                }).eval();
              }

              @Override
              public final TypeRep getType() {
                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]),
                    new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")),
                    new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String")))),
                    new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr")));
              }

              @Override
              public final String toString() {
                return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:615:10";
              }
            }, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_601_2_childAccesses__ON__silver_compiler_extension_strategyattr_prodTraversal)));
          }
        }), new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // Second case part: a list with exactly one match rule, whose patterns must line up
            // one for one with the scrutinees above.
            return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new PmatchRule(false, new Thunk(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    // Patterns come from the same flatMap over childAccesses with the same
                    // just-and-not-total test as the scrutinees, so the k-th pattern pairs with
                    // the k-th scrutinee; changing either test alone would misalign them.
                    return Util.uncheckedCast(PflatMap.invoke(new OriginContext(context.getNode(), null),
                        new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
                      @Override
                      public final ConsCell invoke(OriginContext originCtx, Object[] lambdaArgs, Object[] namedArgs) {
                        return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                          @Override
                          public final ConsCell eval() {
                            Thunk<NMaybe> matchExpr = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
                              @Override
                              public final NMaybe eval() {
                                return (NMaybe) ((Decorable) Util.demandIndex(lambdaArgs, 0))
                                    .decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
                                    .synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
                              }
                            });
                            return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                              @Override
                              public final ConsCell eval() {
                                Thunk<ConsCell> matchFail = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                  @Override
                                  public final ConsCell eval() {
                                    return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                      @Override
                                      public final ConsCell eval() {
                                        new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                          @Override
                                          public final ConsCell eval() {
                                            return (ConsCell) Util.uncheckedCast(Perror.invoke(originCtx,
                                                new StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr StrategyExpr.sv:624:15\n")));
                                          }
                                        });
                                        return ConsCell.nil;
                                      }
                                    }).eval();
                                  }
                                });
                                return new PatternLazy<DecoratedNode, ConsCell>() {
                                  @Override
                                  public final ConsCell eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                                    while (true) {
                                      DecoratedNode scrutinee = scrutineeIter;
                                      Node scrutineeNode = scrutinee.getNode();
                                      if (scrutineeNode instanceof Pjust) {
                                        Thunk<StringCatter> pvAttr = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                          @Override
                                          public final StringCatter eval() {
                                            return (StringCatter) scrutinee.childAsIs(0);
                                          }
                                        });
                                        return (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                          @Override
                                          public final ConsCell eval() {
                                            Thunk<ConsCell> innerMatchFail = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                              @Override
                                              public final ConsCell eval() {
                                                return (ConsCell) matchFail.eval();
                                              }
                                            });
                                            return ((Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                              @Override
                                              public final Boolean eval() {
                                                Thunk<StringCatter> checkAttr = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                                  @Override
                                                  public final StringCatter eval() {
                                                    return (StringCatter) pvAttr.eval();
                                                  }
                                                });
                                                return !PattrIsTotal.invoke(originCtx,
                                                    context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr),
                                                    checkAttr);
                                              }
                                            }).eval()).booleanValue()
                                                ? (ConsCell) new Thunk<>(new Thunk.Evaluable<ConsCell>() {
                                              @Override
                                              public final ConsCell eval() {
                                                Thunk<StringCatter> bodyAttr = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                                  @Override
                                                  public final StringCatter eval() {
                                                    return (StringCatter) pvAttr.eval();
                                                  }
                                                });
                                                return Pcons.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
                                                  @Override
                                                  public final Object eval() {
                                                    // Pattern silver:core:just(v) with a single variable
                                                    // pattern v, the qualified name built from the id
                                                    // tokens silver, core and just joined by colon
                                                    // tokens.
                                                    return new PprodAppPattern(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                      @Override
                                                      public final Object eval() {
                                                        return new PqNameCons(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                              @Override
                                                              public final Object eval() {
                                                                return new TIdLower_t(new StringCatter("silver"),
                                                                    new Ploc(false, new StringCatter("StrategyExpr.sv"), 626, 44, 626, 50, 26638, 26644));
                                                              }
                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                              @Override
                                                              public final Object eval() {
                                                                return new Ploc(false, new StringCatter("StrategyExpr.sv"), 626, 44, 626, 50, 26638, 26644);
                                                              }
                                                            }));
                                                          }
                                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new TColon_t(new StringCatter(":"),
                                                                new Ploc(false, new StringCatter("StrategyExpr.sv"), 626, 50, 626, 51, 26644, 26645));
                                                          }
                                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new PqNameCons(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                              @Override
                                                              public final Object eval() {
                                                                return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                  @Override
                                                                  public final Object eval() {
                                                                    return new TIdLower_t(new StringCatter("core"),
                                                                        new Ploc(false, new StringCatter("StrategyExpr.sv"), 626, 51, 626, 55, 26645, 26649));
                                                                  }
                                                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                  @Override
                                                                  public final Object eval() {
                                                                    return new Ploc(false, new StringCatter("StrategyExpr.sv"), 626, 51, 626, 55, 26645, 26649);
                                                                  }
                                                                }));
                                                              }
                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                              @Override
                                                              public final Object eval() {
                                                                return new TColon_t(new StringCatter(":"),
                                                                    new Ploc(false, new StringCatter("StrategyExpr.sv"), 626, 55, 626, 56, 26649, 26650));
                                                              }
                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                              @Override
                                                              public final Object eval() {
                                                                return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                  @Override
                                                                  public final Object eval() {
                                                                    return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        return new TIdLower_t(new StringCatter("just"),
                                                                            new Ploc(false, new StringCatter("StrategyExpr.sv"), 626, 56, 626, 60, 26650, 26654));
                                                                      }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        return new Ploc(false, new StringCatter("StrategyExpr.sv"), 626, 56, 626, 60, 26650, 26654);
                                                                      }
                                                                    }));
                                                                  }
                                                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                  @Override
                                                                  public final Object eval() {
                                                                    return new Ploc(false, new StringCatter("StrategyExpr.sv"), 626, 56, 626, 60, 26650, 26654);
                                                                  }
                                                                }));
                                                              }
                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                              @Override
                                                              public final Object eval() {
                                                                return new Ploc(false, new StringCatter("StrategyExpr.sv"), 626, 51, 626, 60, 26645, 26654);
                                                              }
                                                            }));
                                                          }
                                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), 626, 44, 626, 60, 26638, 26654);
                                                          }
                                                        }));
                                                      }
                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                      @Override
                                                      public final Object eval() {
                                                        return new TLParen_t(new StringCatter("("),
                                                            new Ploc(false, new StringCatter("StrategyExpr.sv"), 626, 60, 626, 61, 26654, 26655));
                                                      }
                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                      @Override
                                                      public final Object eval() {
                                                        return new PpatternList_one(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new PvarPattern(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                              @Override
                                                              public final Object eval() {
                                                                // Variable name: the child name, an underscore, and
                                                                // the last colon-separated segment of the attribute
                                                                // name. For child e and attribute x:y:z, explode on
                                                                // the colon gives x, y, z, last gives z, and the
                                                                // variable is e_z. The rule body builds the same
                                                                // string, so the two must stay identical.
                                                                return PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                  @Override
                                                                  public final Object eval() {
                                                                    return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx,
                                                                        new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        return ((Decorable) Util.demandIndex(lambdaArgs, 0))
                                                                            .decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
                                                                            .synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
                                                                      }
                                                                    }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx,
                                                                            new Object[] {new StringCatter("_"), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                          @Override
                                                                          public final Object eval() {
                                                                            return Util.uncheckedCast(Plast.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                              @Override
                                                                              public final Object eval() {
                                                                                return Pexplode.invoke(originCtx, new StringCatter(":"), bodyAttr);
                                                                              }
                                                                            })));
                                                                          }
                                                                        })}, null);
                                                                      }
                                                                    })}, null);
                                                                  }
                                                                }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                  @Override
                                                                  public final Object eval() {
                                                                    return new Ploc(false, new StringCatter("StrategyExpr.sv"), 626, 61, 626, 108, 26655, 26702);
                                                                  }
                                                                }));
                                                              }
                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                              @Override
                                                              public final Object eval() {
                                                                return new Ploc(false, new StringCatter("StrategyExpr.sv"), 626, 61, 626, 108, 26655, 26702);
                                                              }
                                                            }));
                                                          }
                                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), 626, 61, 626, 108, 26655, 26702);
                                                          }
                                                        }));
                                                      }
                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                      @Override
                                                      public final Object eval() {
                                                        return new TRParen_t(new StringCatter(")"),
                                                            new Ploc(false, new StringCatter("StrategyExpr.sv"), 626, 108, 626, 109, 26702, 26703));
                                                      }
                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                      @Override
                                                      public final Object eval() {
                                                        return new Ploc(false, new StringCatter("StrategyExpr.sv"), 626, 44, 626, 109, 26638, 26703);
                                                      }
                                                    })).decorate(context, Util.populateInh(NPattern.num_inh_attrs,
                                                        new int[] {silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_patternmatching_Pattern,
                                                        silver.compiler.extension.patternmatching.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_patternmatching_Pattern,
                                                        silver.compiler.extension.patternmatching.Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_patternmatching_Pattern,
                                                        silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternVarEnv__ON__silver_compiler_extension_patternmatching_Pattern},
                                                        new Lazy[] {new Lazy() {
                                                      @Override
                                                      public final Object eval(DecoratedNode context) {
                                                        OriginContext originCtx = context.originCtx;
                                                        return context.inherited(Init.silver_compiler_definition_env_config__ON__silver_compiler_extension_strategyattr_StrategyExpr);
                                                      }
                                                    }, new Lazy() {
                                                      @Override
                                                      public final Object eval(DecoratedNode context) {
                                                        OriginContext originCtx = context.originCtx;
                                                        return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr);
                                                      }
                                                    }, new Lazy() {
                                                      @Override
                                                      public final Object eval(DecoratedNode context) {
                                                        OriginContext originCtx = context.originCtx;
                                                        return context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr);
                                                      }
                                                    }, new Lazy() {
                                                      @Override
                                                      public final Object eval(DecoratedNode context) {
                                                        OriginContext originCtx = context.originCtx;
                                                        return ConsCell.nil;
                                                      }
                                                    }}), (Lazy[][]) null, (Lazy[]) null);
                                                  }
                                                }), ConsCell.nil);
                                              }
                                            }).eval()
                                                : innerMatchFail.eval();
                                          }
                                        }).eval();
                                      }
                                      // Same loop exit as for the scrutinees: a non-just value
                                      // with no forward gives the empty list, so that child adds
                                      // no pattern.
                                      if (!scrutineeIter.getNode().hasForward()) {
                                        return (ConsCell) matchFail.eval();
                                      }
                                      scrutineeIter = scrutineeIter.forward();
                                    }
                                  }
                                }.eval(context, ((NMaybe) matchExpr.eval()).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
                              }
                            }).eval();
                          }
                        }).eval();
                      }

                      @Override
                      public final TypeRep getType() {
                        // Lambda type: from one Pair<String, Maybe<String>> to a list of decorated
                        // Pattern values.
                        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]),
                            new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")),
                            new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String")))),
                            new AppTypeRep(new BaseTypeRep("[]"),
                            new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"))));
                      }

                      @Override
                      public final String toString() {
                        return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:623:13";
                      }
                    }, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_601_2_childAccesses__ON__silver_compiler_extension_strategyattr_prodTraversal)));
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  // The rule's next argument is a nothing() value built directly as a Pnothing
                  // node.
                  @Override
                  public final Object eval() {
                    return new Pnothing(false);
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    // Rule body: silver:core:just applied to one argument, the rebuilt production
                    // call, so a successful match yields a just value wrapping the new term.
                    return new PapplicationExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new PqNameCons(false, new Thunk(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new TIdLower_t(new StringCatter("silver"),
                                        new Ploc(false, new StringCatter("StrategyExpr.sv"), 633, 13, 633, 19, 26943, 26949));
                                  }
                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new Ploc(false, new StringCatter("StrategyExpr.sv"), 633, 13, 633, 19, 26943, 26949);
                                  }
                                }));
                              }
                            }), new Thunk(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new TColon_t(new StringCatter(":"),
                                    new Ploc(false, new StringCatter("StrategyExpr.sv"), 633, 19, 633, 20, 26949, 26950));
                              }
                            }), new Thunk(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new PqNameCons(false, new Thunk(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return new TIdLower_t(new StringCatter("core"),
                                            new Ploc(false, new StringCatter("StrategyExpr.sv"), 633, 20, 633, 24, 26950, 26954));
                                      }
                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return new Ploc(false, new StringCatter("StrategyExpr.sv"), 633, 20, 633, 24, 26950, 26954);
                                      }
                                    }));
                                  }
                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new TColon_t(new StringCatter(":"),
                                        new Ploc(false, new StringCatter("StrategyExpr.sv"), 633, 24, 633, 25, 26954, 26955));
                                  }
                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return new TIdLower_t(new StringCatter("just"),
                                                new Ploc(false, new StringCatter("StrategyExpr.sv"), 633, 25, 633, 29, 26955, 26959));
                                          }
                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), 633, 25, 633, 29, 26955, 26959);
                                          }
                                        }));
                                      }
                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return new Ploc(false, new StringCatter("StrategyExpr.sv"), 633, 25, 633, 29, 26955, 26959);
                                      }
                                    }));
                                  }
                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new Ploc(false, new StringCatter("StrategyExpr.sv"), 633, 20, 633, 29, 26950, 26959);
                                  }
                                }));
                              }
                            }), new Thunk(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new Ploc(false, new StringCatter("StrategyExpr.sv"), 633, 13, 633, 29, 26943, 26959);
                              }
                            }));
                          }
                        }), new Thunk(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), 633, 13, 633, 29, 26943, 26959);
                          }
                        }));
                      }
                    }), new Thunk(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return new TLParen_t(new StringCatter("("),
                            new Ploc(false, new StringCatter("StrategyExpr.sv"), 633, 29, 633, 30, 26959, 26960));
                      }
                    }), new Thunk(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return new PoneAppExprs(false, new Thunk(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new PpresentAppExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                // Builds a full invocation of the enclosing production at this
                                // node's location: the function is the frame's full name,
                                // positional arguments come from childAccesses, and named
                                // arguments come from the signature's named inputs.
                                return PmkFullFunctionInvocation.invoke(new OriginContext(context.getNode(), null),
                                    new Thunk<>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)))
                                        .getAnno_silver_core_location();
                                  }
                                }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    // The function expression is a qualified name built from the
                                    // frame's fullName, the same string compared against the
                                    // lookup before entering this branch.
                                    return new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return PqName.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)))
                                                .getAnno_silver_core_location();
                                          }
                                        }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr))
                                                .decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
                                                .synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_BlockContext);
                                          }
                                        }));
                                      }
                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)))
                                            .getAnno_silver_core_location();
                                      }
                                    }));
                                  }
                                }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    // One positional argument per pair in childAccesses, in
                                    // signature order, so the call has as many positional
                                    // arguments as the zip produced.
                                    return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null),
                                        new Object[] {new NodeFactory<NExpr>() {
                                      @Override
                                      public final NExpr invoke(OriginContext originCtx, Object[] lambdaArgs, Object[] namedArgs) {
                                        return (NExpr) new Thunk<>(new Thunk.Evaluable<NExpr>() {
                                          @Override
                                          public final NExpr eval() {
                                            Thunk<NMaybe> matchExpr = new Thunk<>(new Thunk.Evaluable<NMaybe>() {
                                              @Override
                                              public final NMaybe eval() {
                                                return (NMaybe) ((Decorable) Util.demandIndex(lambdaArgs, 0))
                                                    .decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
                                                    .synthesized(silver.core.Init.silver_core_snd__ON__silver_core_Pair);
                                              }
                                            });
                                            return (NExpr) new Thunk<>(new Thunk.Evaluable<NExpr>() {
                                              @Override
                                              public final NExpr eval() {
                                                Thunk<NExpr> matchFail = new Thunk<>(new Thunk.Evaluable<NExpr>() {
                                                  @Override
                                                  public final NExpr eval() {
                                                    return (NExpr) Util.uncheckedCast(Perror.invoke(originCtx,
                                                        new StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr StrategyExpr.sv:640:23\n")));
                                                  }
                                                });
                                                return new PatternLazy<DecoratedNode, NExpr>() {
                                                  @Override
                                                  public final NExpr eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                                                    while (true) {
                                                      DecoratedNode scrutinee = scrutineeIter;
                                                      Node scrutineeNode = scrutinee.getNode();
                                                      // Per child: a just whose attribute is total gives
                                                      // name.attr, a just whose attribute is not total
                                                      // gives the pattern variable bound by the rule, and
                                                      // nothing gives the bare child name. Example: (e1,
                                                      // just(a)) with a not total becomes e1_a, while (e2,
                                                      // nothing()) stays e2.
                                                      if (scrutineeNode instanceof Pjust) {
                                                        Thunk<StringCatter> pvAttr = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                                          @Override
                                                          public final StringCatter eval() {
                                                            return (StringCatter) scrutinee.childAsIs(0);
                                                          }
                                                        });
                                                        return (NExpr) new Thunk<>(new Thunk.Evaluable<NExpr>() {
                                                          @Override
                                                          public final NExpr eval() {
                                                            new Thunk<>(new Thunk.Evaluable<NExpr>() {
                                                              @Override
                                                              public final NExpr eval() {
                                                                return (NExpr) matchFail.eval();
                                                              }
                                                            });
                                                            return ((Boolean) new Thunk<>(new Thunk.Evaluable<Boolean>() {
                                                              @Override
                                                              public final Boolean eval() {
                                                                Thunk<StringCatter> checkAttr = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                                                  @Override
                                                                  public final StringCatter eval() {
                                                                    return (StringCatter) pvAttr.eval();
                                                                  }
                                                                });
                                                                // No negation here, unlike the two lambdas above:
                                                                // true selects direct access and false selects the
                                                                // pattern variable, which keeps all three lambdas
                                                                // agreed on which children were matched.
                                                                return PattrIsTotal.invoke(originCtx,
                                                                    context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_strategyattr_StrategyExpr),
                                                                    checkAttr);
                                                              }
                                                            }).eval()).booleanValue()
                                                                ? (NExpr) new Thunk<>(new Thunk.Evaluable<NExpr>() {
                                                              @Override
                                                              public final NExpr eval() {
                                                                Thunk<StringCatter> bodyAttr = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                                                  @Override
                                                                  public final StringCatter eval() {
                                                                    return (StringCatter) pvAttr.eval();
                                                                  }
                                                                });
                                                                // Total attribute: the argument is name.attr,
                                                                // computed directly since it was not among the
                                                                // scrutinees.
                                                                return new Paccess(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                  @Override
                                                                  public final Object eval() {
                                                                    return new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                          @Override
                                                                          public final Object eval() {
                                                                            return PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                              @Override
                                                                              public final Object eval() {
                                                                                return ((Decorable) Util.demandIndex(lambdaArgs, 0))
                                                                                    .decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
                                                                                    .synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
                                                                              }
                                                                            }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                              @Override
                                                                              public final Object eval() {
                                                                                return new Ploc(false, new StringCatter("StrategyExpr.sv"), 641, 85, 641, 97, 27354, 27366);
                                                                              }
                                                                            }));
                                                                          }
                                                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                          @Override
                                                                          public final Object eval() {
                                                                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), 641, 85, 641, 97, 27354, 27366);
                                                                          }
                                                                        }));
                                                                      }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        return new Ploc(false, new StringCatter("StrategyExpr.sv"), 641, 85, 641, 97, 27354, 27366);
                                                                      }
                                                                    }));
                                                                  }
                                                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                  @Override
                                                                  public final Object eval() {
                                                                    return new TDot_t(new StringCatter("."),
                                                                        new Ploc(false, new StringCatter("StrategyExpr.sv"), 641, 97, 641, 98, 27366, 27367));
                                                                  }
                                                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                  @Override
                                                                  public final Object eval() {
                                                                    return new PqNameAttrOccur(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                          @Override
                                                                          public final Object eval() {
                                                                            return PmakeName.invoke(originCtx, bodyAttr, new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                              @Override
                                                                              public final Object eval() {
                                                                                return new Ploc(false, new StringCatter("StrategyExpr.sv"), 641, 98, 641, 109, 27367, 27378);
                                                                              }
                                                                            }));
                                                                          }
                                                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                          @Override
                                                                          public final Object eval() {
                                                                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), 641, 98, 641, 109, 27367, 27378);
                                                                          }
                                                                        }));
                                                                      }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        return new Ploc(false, new StringCatter("StrategyExpr.sv"), 641, 98, 641, 109, 27367, 27378);
                                                                      }
                                                                    }));
                                                                  }
                                                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                  @Override
                                                                  public final Object eval() {
                                                                    return new Ploc(false, new StringCatter("StrategyExpr.sv"), 641, 85, 641, 109, 27354, 27378);
                                                                  }
                                                                }));
                                                              }
                                                            }).eval()
                                                                : (NExpr) new Thunk<>(new Thunk.Evaluable<NExpr>() {
                                                              @Override
                                                              public final NExpr eval() {
                                                                Thunk<StringCatter> bodyAttr = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
                                                                  @Override
                                                                  public final StringCatter eval() {
                                                                    return (StringCatter) pvAttr.eval();
                                                                  }
                                                                });
                                                                // Not-total attribute: refers to the variable bound
                                                                // by the just(...) pattern, named by the same
                                                                // child_lastSegment rule, so it holds the value
                                                                // inside that scrutinee's just.
                                                                return new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                  @Override
                                                                  public final Object eval() {
                                                                    return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        return PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                          @Override
                                                                          public final Object eval() {
                                                                            return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx,
                                                                                new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                              @Override
                                                                              public final Object eval() {
                                                                                return ((Decorable) Util.demandIndex(lambdaArgs, 0))
                                                                                    .decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
                                                                                    .synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
                                                                              }
                                                                            }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                              @Override
                                                                              public final Object eval() {
                                                                                return new Isilver_core_Semigroup_String().getMember_append().invoke(originCtx,
                                                                                    new Object[] {new StringCatter("_"), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                  @Override
                                                                                  public final Object eval() {
                                                                                    return Util.uncheckedCast(Plast.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                                      @Override
                                                                                      public final Object eval() {
                                                                                        return Pexplode.invoke(originCtx, new StringCatter(":"), bodyAttr);
                                                                                      }
                                                                                    })));
                                                                                  }
                                                                                })}, null);
                                                                              }
                                                                            })}, null);
                                                                          }
                                                                        }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                          @Override
                                                                          public final Object eval() {
                                                                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), 642, 53, 642, 100, 27434, 27481);
                                                                          }
                                                                        }));
                                                                      }
                                                                    }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                      @Override
                                                                      public final Object eval() {
                                                                        return new Ploc(false, new StringCatter("StrategyExpr.sv"), 642, 53, 642, 100, 27434, 27481);
                                                                      }
                                                                    }));
                                                                  }
                                                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                                                  @Override
                                                                  public final Object eval() {
                                                                    return new Ploc(false, new StringCatter("StrategyExpr.sv"), 642, 53, 642, 100, 27434, 27481);
                                                                  }
                                                                }));
                                                              }
                                                            }).eval();
                                                          }
                                                        }).eval();
                                                      }
                                                      // Child with no attribute reference: passed through
                                                      // unchanged by its input name.
                                                      if (scrutineeNode instanceof Pnothing) {
                                                        return new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                                                              @Override
                                                              public final Object eval() {
                                                                return PmakeName.invoke(originCtx, new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                  @Override
                                                                  public final Object eval() {
                                                                    return ((Decorable) Util.demandIndex(lambdaArgs, 0))
                                                                        .decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
                                                                        .synthesized(silver.core.Init.silver_core_fst__ON__silver_core_Pair);
                                                                  }
                                                                }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                                                  @Override
                                                                  public final Object eval() {
                                                                    return new Ploc(false, new StringCatter("StrategyExpr.sv"), 643, 52, 643, 64, 27536, 27548);
                                                                  }
                                                                }));
                                                              }
                                                            }), new Thunk(new Thunk.Evaluable<Object>() {
                                                              @Override
                                                              public final Object eval() {
                                                                return new Ploc(false, new StringCatter("StrategyExpr.sv"), 643, 52, 643, 64, 27536, 27548);
                                                              }
                                                            }));
                                                          }
                                                        }), new Thunk(new Thunk.Evaluable<Object>() {
                                                          @Override
                                                          public final Object eval() {
                                                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), 643, 52, 643, 64, 27536, 27548);
                                                          }
                                                        }));
                                                      }
                                                      // A value that is neither just nor nothing and has
                                                      // no forward ends with matchFail, which here calls
                                                      // error with a match-failure message instead of
                                                      // returning a value.
                                                      if (!scrutineeIter.getNode().hasForward()) {
                                                        return (NExpr) matchFail.eval();
                                                      }
                                                      scrutineeIter = scrutineeIter.forward();
                                                    }
                                                  }
                                                }.eval(context, ((NMaybe) matchExpr.eval()).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null));
                                              }
                                            }).eval();
                                          }
                                        }).eval();
                                      }

                                      @Override
                                      public final TypeRep getType() {
                                        // Lambda type: from one Pair<String, Maybe<String>> to a
                                        // single Expr.
                                        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]),
                                            new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")),
                                            new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), new BaseTypeRep("String")))),
                                            new BaseTypeRep("silver:compiler:definition:core:Expr"));
                                      }

                                      @Override
                                      public final String toString() {
                                        return "lambda at silver:compiler:extension:strategyattr:StrategyExpr.sv:639:21";
                                      }
                                    }, context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyExpr_sv_601_2_childAccesses__ON__silver_compiler_extension_strategyattr_prodTraversal)},
                                        null);
                                  }
                                }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    // Named arguments: one per named input element of the
                                    // enclosing signature, each made by PmakeAnnoArg with its
                                    // first two arguments fixed.
                                    return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null),
                                        new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        // invokePartial fixes parameters 0 and 1, the location and
                                        // the output element's name, leaving the remaining
                                        // argument to be supplied by map for each element.
                                        return PmakeAnnoArg.factory.invokePartial(new int[] {0, 1}, new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)))
                                                .getAnno_silver_core_location();
                                          }
                                        }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                          @Override
                                          public final Object eval() {
                                            // Reaches the output element's name by decorating the
                                            // frame, then its signature, then the output element,
                                            // each with no inherited attributes.
                                            return ((Decorable) ((Decorable) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr))
                                                .decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
                                                .synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))
                                                .decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
                                                .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature))
                                                .decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
                                                .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
                                          }
                                        })});
                                      }
                                    }), new Thunk<>(new Thunk.Evaluable<Object>() {
                                      @Override
                                      public final Object eval() {
                                        // The list mapped over: namedInputElements of the
                                        // enclosing signature, reached by decorating the frame and
                                        // then its signature.
                                        return ((Decorable) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr))
                                            .decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
                                            .synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))
                                            .decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
                                            .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature);
                                      }
                                    })}, null);
                                  }
                                }));
                              }
                            }), new Thunk(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new Ploc(false, new StringCatter("StrategyExpr.sv"), 634, 15, 648, 62, 26976, 27800);
                              }
                            }));
                          }
                        }), new Thunk(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), 634, 15, 648, 62, 26976, 27800);
                          }
                        }));
                      }
                    }), new Thunk(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return new TRParen_t(new StringCatter(")"),
                            new Ploc(false, new StringCatter("StrategyExpr.sv"), 648, 62, 648, 63, 27800, 27801));
                      }
                    }), new Thunk(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return new Ploc(false, new StringCatter("StrategyExpr.sv"), 633, 13, 648, 63, 26943, 27801);
                      }
                    }));
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)))
                        .getAnno_silver_core_location();
                  }
                }));
              }
            }), ConsCell.nil);
          }
        }), Boolean.valueOf(false), new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // Next case part: the expression silver:core:nothing() with empty parentheses, built
            // token by token with constant locations.
            return new PapplicationEmpty(false, new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new PqNameCons(false, new Thunk(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new TIdLower_t(new StringCatter("silver"),
                                new Ploc(false, new StringCatter("StrategyExpr.sv"), 652, 22, 652, 28, 27889, 27895));
                          }
                        }), new Thunk(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), 652, 22, 652, 28, 27889, 27895);
                          }
                        }));
                      }
                    }), new Thunk(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return new TColon_t(new StringCatter(":"),
                            new Ploc(false, new StringCatter("StrategyExpr.sv"), 652, 28, 652, 29, 27895, 27896));
                      }
                    }), new Thunk(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return new PqNameCons(false, new Thunk(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new TIdLower_t(new StringCatter("core"),
                                    new Ploc(false, new StringCatter("StrategyExpr.sv"), 652, 29, 652, 33, 27896, 27900));
                              }
                            }), new Thunk(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new Ploc(false, new StringCatter("StrategyExpr.sv"), 652, 29, 652, 33, 27896, 27900);
                              }
                            }));
                          }
                        }), new Thunk(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new TColon_t(new StringCatter(":"),
                                new Ploc(false, new StringCatter("StrategyExpr.sv"), 652, 33, 652, 34, 27900, 27901));
                          }
                        }), new Thunk(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new TIdLower_t(new StringCatter("nothing"),
                                        new Ploc(false, new StringCatter("StrategyExpr.sv"), 652, 34, 652, 41, 27901, 27908));
                                  }
                                }), new Thunk(new Thunk.Evaluable<Object>() {
                                  @Override
                                  public final Object eval() {
                                    return new Ploc(false, new StringCatter("StrategyExpr.sv"), 652, 34, 652, 41, 27901, 27908);
                                  }
                                }));
                              }
                            }), new Thunk(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new Ploc(false, new StringCatter("StrategyExpr.sv"), 652, 34, 652, 41, 27901, 27908);
                              }
                            }));
                          }
                        }), new Thunk(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), 652, 29, 652, 41, 27896, 27908);
                          }
                        }));
                      }
                    }), new Thunk(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return new Ploc(false, new StringCatter("StrategyExpr.sv"), 652, 22, 652, 41, 27889, 27908);
                      }
                    }));
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new Ploc(false, new StringCatter("StrategyExpr.sv"), 652, 22, 652, 41, 27889, 27908);
                  }
                }));
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new TLParen_t(new StringCatter("("),
                    new Ploc(false, new StringCatter("StrategyExpr.sv"), 652, 41, 652, 42, 27908, 27909));
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new TRParen_t(new StringCatter(")"),
                    new Ploc(false, new StringCatter("StrategyExpr.sv"), 652, 42, 652, 43, 27909, 27910));
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new Ploc(false, new StringCatter("StrategyExpr.sv"), 652, 22, 652, 43, 27889, 27910);
              }
            }));
          }
        }), new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // Type given to the case: Maybe applied to the type of the enclosing signature's
            // output element, matching the just(...) body; Maybe is built as a nonterminal type
            // with one star-kinded parameter.
            return new PappType(false, new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new PnonterminalType(false, new StringCatter("silver:core:Maybe"), new Thunk(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return new PstarKind(false);
                      }
                    }), ConsCell.nil);
                  }
                }), Boolean.valueOf(false));
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // The output element's typerep is reached by the same chain of decorations as its
                // name above.
                return ((Decorable) ((Decorable) ((Decorable) context.inherited(Init.silver_compiler_definition_core_frame__ON__silver_compiler_extension_strategyattr_StrategyExpr))
                    .decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
                    .synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext))
                    .decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
                    .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature))
                    .decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null)
                    .synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
              }
            }));
          }
        }), new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // Last case part: this node's location, the same value used for the arity error and
            // the rebuilt invocation.
            return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context)))
                .getAnno_silver_core_location();
          }
        })) : new PapplicationEmpty(false, new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new PqNameCons(false, new Thunk(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return new TIdLower_t(new StringCatter("silver"),
                            new Ploc(false, new StringCatter("StrategyExpr.sv"), 655, 23, 655, 29, 28087, 28093));
                      }
                    }), new Thunk(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return new Ploc(false, new StringCatter("StrategyExpr.sv"), 655, 23, 655, 29, 28087, 28093);
                      }
                    }));
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new TColon_t(new StringCatter(":"),
                        new Ploc(false, new StringCatter("StrategyExpr.sv"), 655, 29, 655, 30, 28093, 28094));
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new PqNameCons(false, new Thunk(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new TIdLower_t(new StringCatter("core"),
                                new Ploc(false, new StringCatter("StrategyExpr.sv"), 655, 30, 655, 34, 28094, 28098));
                          }
                        }), new Thunk(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), 655, 30, 655, 34, 28094, 28098);
                          }
                        }));
                      }
                    }), new Thunk(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return new TColon_t(new StringCatter(":"),
                            new Ploc(false, new StringCatter("StrategyExpr.sv"), 655, 34, 655, 35, 28098, 28099));
                      }
                    }), new Thunk(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new PnameIdLower(false, new Thunk(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new TIdLower_t(new StringCatter("nothing"),
                                    new Ploc(false, new StringCatter("StrategyExpr.sv"), 655, 35, 655, 42, 28099, 28106));
                              }
                            }), new Thunk(new Thunk.Evaluable<Object>() {
                              @Override
                              public final Object eval() {
                                return new Ploc(false, new StringCatter("StrategyExpr.sv"), 655, 35, 655, 42, 28099, 28106);
                              }
                            }));
                          }
                        }), new Thunk(new Thunk.Evaluable<Object>() {
                          @Override
                          public final Object eval() {
                            return new Ploc(false, new StringCatter("StrategyExpr.sv"), 655, 35, 655, 42, 28099, 28106);
                          }
                        }));
                      }
                    }), new Thunk(new Thunk.Evaluable<Object>() {
                      @Override
                      public final Object eval() {
                        return new Ploc(false, new StringCatter("StrategyExpr.sv"), 655, 30, 655, 42, 28094, 28106);
                      }
                    }));
                  }
                }), new Thunk(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new Ploc(false, new StringCatter("StrategyExpr.sv"), 655, 23, 655, 42, 28087, 28106);
                  }
                }));
              }
            }), new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new Ploc(false, new StringCatter("StrategyExpr.sv"), 655, 23, 655, 42, 28087, 28106);
              }
            }));
          }
        }), new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new TLParen_t(new StringCatter("("),
                new Ploc(false, new StringCatter("StrategyExpr.sv"), 655, 42, 655, 43, 28106, 28107));
          }
        }), new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new TRParen_t(new StringCatter(")"),
                new Ploc(false, new StringCatter("StrategyExpr.sv"), 655, 43, 655, 44, 28107, 28108));
          }
        }), new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new Ploc(false, new StringCatter("StrategyExpr.sv"), 655, 23, 655, 44, 28087, 28108);
          }
        }));
      }
    };
  }

  /**
   * Reflection support: rebuilds a node from an AST, builds one directly from arrays, and reports
   * the production's shape to RTTIManager.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PprodTraversal> {
    @Override
    public PprodTraversal reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs,
        String[] annotationNames, NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled; the names and ASTs are read as parallel
      // arrays, so their lengths must agree.
      assert annotationNames.length == annotationASTs.length;
      // Positions of the two annotations, fixed by the order that expectedAnnotationNames requires
      // below.
      int ia_silver_compiler_extension_strategyattr_genName = 0;
      int ia_silver_core_location = 1;
      TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
      // A result type that cannot unify with StrategyExpr stops reification with a SilverError
      // naming both types.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found "
            + givenType.toString() + " production silver:compiler:extension:strategyattr:prodTraversal AST.");
      }
      // Example: 3 child ASTs gives the message expected 2 child(ren), but got 3.
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:prodTraversal expected 2 child(ren), but got "
            + childASTs.length + ".");
      }
      String[] expectedAnnotationNames = {"silver:compiler:extension:strategyattr:genName", "silver:core:location"};
      // Arrays.equals compares order as well as content, so location followed by genName is
      // rejected too, and Util.namesToString renders both lists in the message.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:prodTraversal expected "
            + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got "
            + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_prod = null;
      try {
        // Reifies child 0 as a QName; a SilverException becomes a ChildReifyTraceException
        // carrying the production and child names.
        c_prod = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:prodTraversal", "prod", 2, 0, e);
      }
      Object c_s = null;
      try {
        c_s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:prodTraversal", "s", 2, 1, e);
      }
      Object a_silver_compiler_extension_strategyattr_genName = null;
      try {
        // The genName annotation is reified as a String; a failure names that annotation.
        a_silver_compiler_extension_strategyattr_genName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:prodTraversal",
            "silver:compiler:extension:strategyattr:genName", e);
      }
      Object a_silver_core_location = null;
      try {
        // The location annotation is reified as silver:core:Location; a failure names that
        // annotation.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:prodTraversal",
            "silver:core:location", e);
      }
      // The reified parts go to the four-argument constructor, so the node has no origin and is
      // not flagged as a unique invocation.
      return new PprodTraversal(c_prod, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    }

    @Override
    public PprodTraversal constructDirect(Object[] children, Object[] annos) {
      int counter = 0;
      Object c_prod = children[counter];
      counter++;
      Object c_s = children[counter];
      counter++;
      counter = 0;
      Object a_silver_compiler_extension_strategyattr_genName = annos[counter];
      counter++;
      Object a_silver_core_location = annos[counter];
      counter++;
      return new PprodTraversal(c_prod, c_s, a_silver_compiler_extension_strategyattr_genName, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:strategyattr:prodTraversal";
    }

    @Override
    public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
      return NStrategyExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Signature text: result top of type StrategyExpr, children prod of type QName and s of type
      // StrategyExprs.
      return "top::StrategyExpr ::= prod::QName s::StrategyExprs ";
    }

    @Override
    public int getChildCount() {
      return 2;
    }

    @Override
    public int getAnnoCount() {
      return 2;
    }

    public String[] getOccursInh() {
      return PprodTraversal.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return PprodTraversal.childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PprodTraversal.childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<PprodTraversal> getProdleton() {
    return prodleton;
  }

  /**
   * Function value for the production, so the node can be built by applying arguments to it.
   */
  public static final class Factory extends NodeFactory<NStrategyExpr> {
    @Override
    public final NStrategyExpr invoke(OriginContext originCtx, Object[] children, Object[] annotations) {
      return new PprodTraversal(children[0], children[1], annotations[0], annotations[1]);
    }

    @Override
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2,
          new String[] {"genName", "location"}), new BaseTypeRep("silver:compiler:definition:core:QName")),
          new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExprs")), new BaseTypeRep("String")),
          new BaseTypeRep("silver:core:Location")),
          new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:strategyattr:prodTraversal";
    }
  }
}
