/*
 * Implements the AGDcl production for `strategy attribute a = e occurs on qs ;`. Each node holds
 * nine children and a location annotation: seven tokens plus a Name, a StrategyExpr_c and a
 * QNames. The node gets most of its meaning by forwarding. evalForward rewrites it into an
 * appendAGDcl of two parts: a single totalStrategyAttributeDcl for the name and expression, and
 * the result of makeOccursDclsHelp over the qnames synthesized by qs. Attribute equations live in
 * static arrays shared by every instance and indexed by the i_ constants. The static initializer
 * sizes the child slots, initProductionAttributeDefinitions installs the unparse equation, and the
 * nested Prodleton and Factory build nodes from reflected ASTs or positional arrays.
 */
package silver.compiler.extension.strategyattr.convenience;

import common.AppTypeRep;
import common.BaseTypeRep;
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

import java.util.Arrays;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.type.syntax.PbotlNone;
import silver.compiler.extension.convenience.NQNames;
import silver.compiler.extension.convenience.PmakeOccursDclsHelp;
import silver.compiler.extension.convenience.PqNameWithTL;
import silver.compiler.extension.strategyattr.NStrategyExpr_c;
import silver.compiler.extension.strategyattr.PtotalStrategyAttributeDcl;
import silver.compiler.extension.strategyattr.TStrategy_kwd;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

public final class PtotalStrategyAttributeDclMultiple extends NAGDcl {
  /**
   * Child positions in grammar order. getChild, getChildLazy, childTypes, the per-child tables and
   * every context.child* lookup in evalForward use these values, so moving one position means
   * moving all of them together.
   */
  public static final int i__G_8 = 0;
  public static final int i__G_7 = 1;
  public static final int i_a = 2;
  public static final int i__G_5 = 3;
  public static final int i_e = 4;
  public static final int i__G_3 = 5;
  public static final int i__G_2 = 6;
  public static final int i_qs = 7;
  public static final int i__G_0 = 8;
  /**
   * Only the three nonterminal children (indices 2, 4 and 7) have a type name. The token slots are
   * null, which matches the static initializer allocating attribute tables only for those three
   * indices.
   */
  public static final String[] childTypes = new String[]{null,null,"silver:compiler:definition:core:Name",null,"silver:compiler:extension:strategyattr:StrategyExpr_c",null,null,"silver:compiler:extension:convenience:QNames",null};
  /**
   * Every per-node local-attribute array below is sized by this count, so it must agree with the
   * local indices used as keys in getLocal and the related lookups.
   */
  public static final int num_local_attrs = silver.compiler.extension.strategyattr.convenience.Init.count_local__ON__silver_compiler_extension_strategyattr_convenience_totalStrategyAttributeDclMultiple;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Equations are stored once per production rather than per node. The sizes come from the AGDcl
   * attribute counts inherited from NAGDcl, and an evaluation gets its node through the
   * DecoratedNode context passed to each Lazy.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * The outer dimension has one slot per child, nine in all. The static initializer fills only
   * slots 2, 4 and 7, so lookups for token children return null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[9][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[9][][];
  public static final Lazy[][] childTransDecSites = new Lazy[9][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * There is one entry per child, and all nine are -1.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1,-1,-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * These fields are typed Object because each holds either an unevaluated thunk or the value it
   * produced. The getChild_ accessors overwrite the field with the demanded result.
   */
  private Object child_strategyKwd;
  private Object child_attributeKwd;
  private Object child_a;
  private Object child_equalT;
  private Object child_e;
  private Object child_occursKwd;
  private Object child_onKwd;
  private Object child_qs;
  private Object child_semiT;

  /**
   * Stores each child exactly as given, without forcing it. isUniqueInvocation and the location
   * annotation go to the NAGDcl superclass.
   */
  public PtotalStrategyAttributeDclMultiple(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_strategyKwd, final Object c_attributeKwd, final Object c_a, final Object c_equalT, final Object c_e, final Object c_occursKwd, final Object c_onKwd, final Object c_qs, final Object c_semiT, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_strategyKwd = c_strategyKwd;
    this.child_attributeKwd = c_attributeKwd;
    this.child_a = c_a;
    this.child_equalT = c_equalT;
    this.child_e = c_e;
    this.child_occursKwd = c_occursKwd;
    this.child_onKwd = c_onKwd;
    this.child_qs = c_qs;
    this.child_semiT = c_semiT;
  }

  /**
   * Same as the full constructor with isUniqueInvocation set to false.
   */
  public PtotalStrategyAttributeDclMultiple(final NOriginInfo origin, final Object c_strategyKwd, final Object c_attributeKwd, final Object c_a, final Object c_equalT, final Object c_e, final Object c_occursKwd, final Object c_onKwd, final Object c_qs, final Object c_semiT, final Object a_silver_core_location) {
    this(origin, false, c_strategyKwd, c_attributeKwd, c_a, c_equalT, c_e, c_occursKwd, c_onKwd, c_qs, c_semiT, a_silver_core_location);
  }

  /**
   * Same as the full constructor with a null origin.
   */
  public PtotalStrategyAttributeDclMultiple(final boolean isUniqueInvocation, final Object c_strategyKwd, final Object c_attributeKwd, final Object c_a, final Object c_equalT, final Object c_e, final Object c_occursKwd, final Object c_onKwd, final Object c_qs, final Object c_semiT, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_strategyKwd, c_attributeKwd, c_a, c_equalT, c_e, c_occursKwd, c_onKwd, c_qs, c_semiT, a_silver_core_location);
  }

  /**
   * Uses both defaults, a null origin and isUniqueInvocation false. evalUndecorate, reify,
   * constructDirect and Factory all build nodes through this form.
   */
  public PtotalStrategyAttributeDclMultiple(final Object c_strategyKwd, final Object c_attributeKwd, final Object c_a, final Object c_equalT, final Object c_e, final Object c_occursKwd, final Object c_onKwd, final Object c_qs, final Object c_semiT, final Object a_silver_core_location) {
    this(null, c_strategyKwd, c_attributeKwd, c_a, c_equalT, c_e, c_occursKwd, c_onKwd, c_qs, c_semiT, a_silver_core_location);
  }

  /**
   * Util.demand forces the stored thunk if there is one. Writing the result back means later calls
   * return the cached token without evaluating again. Every accessor below follows the same
   * pattern.
   */
  public final TStrategy_kwd getChild__G_8() {
    final TStrategy_kwd result = (TStrategy_kwd) Util.demand(this.child_strategyKwd);
    this.child_strategyKwd = result;
    return result;
  }

  public final TAttribute_kwd getChild__G_7() {
    final TAttribute_kwd result = (TAttribute_kwd) Util.demand(this.child_attributeKwd);
    this.child_attributeKwd = result;
    return result;
  }

  /**
   * This is the attribute's name, child index 2. evalForward does not read this field; it reaches
   * the name through the decorated context so that it gets the decorated term and its location.
   */
  public final NName getChild_a() {
    final NName result = (NName) Util.demand(this.child_a);
    this.child_a = result;
    return result;
  }

  public final TEqual_t getChild__G_5() {
    final TEqual_t result = (TEqual_t) Util.demand(this.child_equalT);
    this.child_equalT = result;
    return result;
  }

  public final NStrategyExpr_c getChild_e() {
    final NStrategyExpr_c result = (NStrategyExpr_c) Util.demand(this.child_e);
    this.child_e = result;
    return result;
  }

  public final TOccurs_kwd getChild__G_3() {
    final TOccurs_kwd result = (TOccurs_kwd) Util.demand(this.child_occursKwd);
    this.child_occursKwd = result;
    return result;
  }

  public final TOn_kwd getChild__G_2() {
    final TOn_kwd result = (TOn_kwd) Util.demand(this.child_onKwd);
    this.child_onKwd = result;
    return result;
  }

  /**
   * The list of nonterminal names the attribute should occur on. evalForward uses only its qnames
   * synthesized attribute.
   */
  public final NQNames getChild_qs() {
    final NQNames result = (NQNames) Util.demand(this.child_qs);
    this.child_qs = result;
    return result;
  }

  public final TSemi_t getChild__G_0() {
    final TSemi_t result = (TSemi_t) Util.demand(this.child_semiT);
    this.child_semiT = result;
    return result;
  }

  /**
   * Forces the selected child through its accessor. An index outside 0 to 8 returns null instead
   * of throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return getChild__G_8();
    case 1: return getChild__G_7();
    case 2: return getChild_a();
    case 3: return getChild__G_5();
    case 4: return getChild_e();
    case 5: return getChild__G_3();
    case 6: return getChild__G_2();
    case 7: return getChild_qs();
    case 8: return getChild__G_0();
    default: return null;
    }
  }

  /**
   * Returns the stored field without forcing it, so the caller may receive a thunk or a value
   * depending on whether that child was already demanded.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.child_strategyKwd;
    case 1: return this.child_attributeKwd;
    case 2: return this.child_a;
    case 3: return this.child_equalT;
    case 4: return this.child_e;
    case 5: return this.child_occursKwd;
    case 6: return this.child_onKwd;
    case 7: return this.child_qs;
    case 8: return this.child_semiT;
    default: return null;
    }
  }

  /**
   * The switch has no cases, so this returns null for every index.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 9;
  }

  /**
   * Looks the equation up in the shared table. A slot with no equation gives null, and an index
   * beyond num_syn_attrs throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public Lazy getSynthesized(final int index) {
    return PtotalStrategyAttributeDclMultiple.synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PtotalStrategyAttributeDclMultiple.localInheritedAttributes[key];
  }

  /**
   * For token children (0, 1, 3, 5, 6, 8) this returns null, because the static initializer never
   * allocates those slots.
   */
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PtotalStrategyAttributeDclMultiple.childInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return PtotalStrategyAttributeDclMultiple.localTransInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return PtotalStrategyAttributeDclMultiple.childTransInheritedAttributes[key];
  }

  @Override
  public Lazy[] getLocalTransDecSites(final int key) {
    return PtotalStrategyAttributeDclMultiple.localTransDecSites[key];
  }

  @Override
  public Lazy[] getChildTransDecSites(final int key) {
    return PtotalStrategyAttributeDclMultiple.childTransDecSites[key];
  }

  /**
   * Token children are reused as stored. The three nonterminal children are taken from
   * context.childUndecoratedLazy, so the rebuilt node holds plain terms rather than decorated
   * ones. The location annotation is copied unchanged.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PtotalStrategyAttributeDclMultiple(this.child_strategyKwd, this.child_attributeKwd, context.childUndecoratedLazy(i_a), this.child_equalT, context.childUndecoratedLazy(i_e), this.child_occursKwd, this.child_onKwd, context.childUndecoratedLazy(i_qs), this.child_semiT, this.anno_silver_core_location);
  }

  /**
   * Returning true means any attribute without an equation in this production is answered by the
   * tree built in evalForward.
   */
  @Override
  public boolean hasForward() {
    return true;
  }

  /**
   * Builds the forward tree lazily, so no part of it is constructed until it is demanded. For
   * `strategy attribute s = e occurs on A, B;` the first half uses the strategy, attribute, '='
   * and ';' tokens with the undecorated s and e. The occurs and on tokens and qs feed only the
   * second half.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    return new PappendAGDcl(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
  // The semicolon passed here is child i__G_0 of this node, reused as the declaration's own
  // terminator. The name and expression are undecorated before being handed to the new production.
  return new PtotalStrategyAttributeDcl(false, context.childAsIsLazy(i__G_8), context.childAsIsLazy(i__G_7), Thunk.transformUndecorate(context.childDecoratedLazy(i_a)), context.childAsIsLazy(i__G_5), Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), context.childAsIsLazy(i__G_0), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
  // The inner declaration is located at the term that the name child was decorated from, not at
  // the whole declaration.
  return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_a)))).getAnno_silver_core_location();
}}));
} }), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
  // makeOccursDclsHelp receives the strategy keyword's location, a qualified reference to the
  // attribute and the qnames from qs. childAsIs forces the keyword token so its location field can
  // be read.
  return PmakeOccursDclsHelp.invoke(new OriginContext(context.getNode(), null), ((TStrategy_kwd)context.childAsIs(i__G_8)).location, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
  // qNameWithTL pairs a qNameId for the same name a with botlNone, which carries no type-list
  // arguments.
  return new PqNameWithTL(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
  return new PqNameId(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_a)), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
  return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_a)))).getAnno_silver_core_location();
}}));
} }), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
  // Passing context itself, rather than a child, gives botlNone the location of this entire
  // declaration.
  return new PbotlNone(false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
  return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
}}));
} }));
} }), context.childDecoratedSynthesizedLazy(i_qs, silver.compiler.extension.convenience.Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames));
} }), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
  // The outer appendAGDcl takes the location of this declaration node.
  return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
}}));
  }

  /**
   * Forward inherited equations are shared statically like the other tables and indexed by AGDcl
   * inherited attribute number.
   */
  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return PtotalStrategyAttributeDclMultiple.forwardInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(final int key) {
    return PtotalStrategyAttributeDclMultiple.localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    return PtotalStrategyAttributeDclMultiple.localDecSites[key];
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    return PtotalStrategyAttributeDclMultiple.localIsForward[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PtotalStrategyAttributeDclMultiple.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PtotalStrategyAttributeDclMultiple.occurs_local[index];
  }

  /**
   * This string is also returned by Prodleton.getName and Factory.toString, and all three must
   * stay identical.
   */
  @Override
  public String getName() {
    return "silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple";
  }

  /**
   * Forces all nine children in order and unifies each child's runtime type with its declared
   * type. A failed unification throws SilverInternalError. That error, or any SilverException
   * raised while forcing a child, is wrapped in a TraceException naming the offending child, so
   * the first bad child stops the check.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:Strategy_kwd"), Reflection.getType(this.getChild__G_8()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_8' of production 'silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(this.getChild__G_7()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_7' of production 'silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_a()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(this.getChild__G_5()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(this.getChild_e()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), Reflection.getType(this.getChild__G_3()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), Reflection.getType(this.getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:convenience:QNames"), Reflection.getType(this.getChild_qs()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'qs' of production 'silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple'", e);
    }
    // After every child checks out the result is always AGDcl, because the production has no type
    // variables.
    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  /**
   * Installs the unparse equation in the shared synthesized table. If the name unparses as `s` and
   * qs unparses as `Q`, the result is "strategy attribute s occurs on Q;".
   */
  static void initProductionAttributeDefinitions() {
    PtotalStrategyAttributeDclMultiple.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() { 
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        
        // The appends nest to the right, and each tail is a Thunk. The name and qs unparse are
        // therefore only computed when the concatenated string is actually demanded.
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("strategy attribute "), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
  return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_a, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
  return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(" occurs on "), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
  return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_qs, silver.compiler.extension.convenience.Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames), new StringCatter(";")}, null);
} })}, null);
} })}, null);
} })}, null);
      }
    };
  }

  /**
   * Runtime type information for this production. It is used to rebuild nodes from AST values and
   * to describe the production's signature, child types and counts.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PtotalStrategyAttributeDclMultiple> {
    @Override
    public PtotalStrategyAttributeDclMultiple reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only when assertions are enabled. The Arrays.equals check below
      // independently rejects unexpected annotation names.
      assert(annotationNames.length == annotationASTs.length);
      int ia_silver_core_location = 0;
      {
        final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
        // Unification can bind type variables inside resultType, so a caller expecting a general
        // type is narrowed to AGDcl. A result type that cannot unify is rejected before any child
        // is touched.
        if(!TypeRep.unify(resultType, givenType)) {
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple AST.");
        }
      }
      // The count is validated before any childASTs[i] is read, so the indexed reifications below
      // cannot run past the array.
      if(childASTs.length != 9) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple expected 9 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
      // Arrays.equals compares both length and order. A missing, extra or differently named
      // annotation is rejected, for example an empty array or ["silver:core:location","x"].
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      // Children are reified one at a time in index order, each against its declared type. The
      // first failure aborts with a ChildReifyTraceException carrying the child name, the total of
      // 9 and the failing index.
      Object c_strategyKwd = null;
      {
        try {
          c_strategyKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:Strategy_kwd"), childASTs[0]);
        } catch(SilverException sv) {
          throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple", "_G_8", 9, 0, sv);
        }
      }
      Object c_attributeKwd = null;
      {
        try {
          c_attributeKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
        } catch(SilverException sv) {
          throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple", "_G_7", 9, 1, sv);
        }
      }
      Object c_a = null;
      {
        try {
          c_a = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
        } catch(SilverException sv) {
          throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple", "a", 9, 2, sv);
        }
      }
      Object c_equalT = null;
      {
        try {
          c_equalT = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[3]);
        } catch(SilverException sv) {
          throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple", "_G_5", 9, 3, sv);
        }
      }
      Object c_e = null;
      {
        try {
          c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[4]);
        } catch(SilverException sv) {
          throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple", "e", 9, 4, sv);
        }
      }
      Object c_occursKwd = null;
      {
        try {
          c_occursKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[5]);
        } catch(SilverException sv) {
          throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple", "_G_3", 9, 5, sv);
        }
      }
      Object c_onKwd = null;
      {
        try {
          c_onKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[6]);
        } catch(SilverException sv) {
          throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple", "_G_2", 9, 6, sv);
        }
      }
      Object c_qs = null;
      {
        try {
          c_qs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:convenience:QNames"), childASTs[7]);
        } catch(SilverException sv) {
          throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple", "qs", 9, 7, sv);
        }
      }
      Object c_semiT = null;
      {
        try {
          c_semiT = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[8]);
        } catch(SilverException sv) {
          throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple", "_G_0", 9, 8, sv);
        }
      }

      // Index 0 corresponds to the single annotation name validated above. It is reified as a
      // Location value.
      Object a_silver_core_location = null;
      {
        try {
          a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
        } catch(SilverException sv) {
          throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple", "silver:core:location", sv);
        }
      }
      // The node is built with no origin and isUniqueInvocation false.
      return new PtotalStrategyAttributeDclMultiple(c_strategyKwd, c_attributeKwd, c_a, c_equalT, c_e, c_occursKwd, c_onKwd, c_qs, c_semiT, a_silver_core_location);
    }

    @Override
    public PtotalStrategyAttributeDclMultiple constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_strategyKwd = children[counter];
      counter++;
      final Object c_attributeKwd = children[counter];
      counter++;
      final Object c_a = children[counter];
      counter++;
      final Object c_equalT = children[counter];
      counter++;
      final Object c_e = children[counter];
      counter++;
      final Object c_occursKwd = children[counter];
      counter++;
      final Object c_onKwd = children[counter];
      counter++;
      final Object c_qs = children[counter];
      counter++;
      final Object c_semiT = children[counter];
      counter++;

      // The counter is reset because annotations come from their own array, starting again at
      // index 0.
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PtotalStrategyAttributeDclMultiple(c_strategyKwd, c_attributeKwd, c_a, c_equalT, c_e, c_occursKwd, c_onKwd, c_qs, c_semiT, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple";
    }

    @Override
    public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return silver.compiler.definition.core.NAGDcl.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // A human-readable signature that lists the children in the same order as the index
      // constants.
      return "top::AGDcl ::= 'strategy' 'attribute' a::Name '=' e::StrategyExpr_c 'occurs' 'on' qs::QNames ';' ";
    }

    /**
     * These counts must match the checks in reify: 9 children and exactly 1 annotation.
     */
    @Override
    public int getChildCount() {
      return 9;
    }

    @Override
    public int getAnnoCount() {
      return 1;
    }

    /**
     * Returns the occurs_inh array inherited from NAGDcl, so the inherited occurrences are those
     * of the AGDcl nonterminal.
     */
    public String[] getOccursInh() {
      return PtotalStrategyAttributeDclMultiple.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return PtotalStrategyAttributeDclMultiple.childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PtotalStrategyAttributeDclMultiple.childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<PtotalStrategyAttributeDclMultiple> getProdleton() {
    return prodleton;
  }

  /**
   * Assigned once in the static initializer and returned by getProdleton for every instance.
   */
  public static final RTTIManager.Prodleton<PtotalStrategyAttributeDclMultiple> prodleton;

  /**
   * Builds nodes from positional arrays in the same child order as constructDirect. The originCtx
   * argument is not used when constructing the node.
   */
  public static final class Factory extends NodeFactory<NAGDcl> {
    @Override
    public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PtotalStrategyAttributeDclMultiple(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // A curried function type. FunctionTypeRep(9, ["location"]) is applied to each child type in
      // order, Strategy_kwd innermost through Semi_t. It is then applied to Location for the named
      // location parameter, and finally to the AGDcl result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(9, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:Strategy_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:extension:convenience:QNames")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:strategyattr:convenience:totalStrategyAttributeDclMultiple";
    }
  }

  public static final NodeFactory<NAGDcl> factory;

  static {
    // Allocates attribute tables only for the nonterminal children a (2), e (4) and qs (7). Each
    // inherited table is sized by that child's inherited count and each trans table by its
    // synthesized count. prodleton and factory are created last, after these tables exist.
    PtotalStrategyAttributeDclMultiple.childInheritedAttributes[2] = new Lazy[NName.num_inh_attrs];
    PtotalStrategyAttributeDclMultiple.childTransInheritedAttributes[2] = new Lazy[NName.num_syn_attrs][];
    PtotalStrategyAttributeDclMultiple.childTransDecSites[2] = new Lazy[NName.num_syn_attrs];
    PtotalStrategyAttributeDclMultiple.childInheritedAttributes[4] = new Lazy[NStrategyExpr_c.num_inh_attrs];
    PtotalStrategyAttributeDclMultiple.childTransInheritedAttributes[4] = new Lazy[NStrategyExpr_c.num_syn_attrs][];
    PtotalStrategyAttributeDclMultiple.childTransDecSites[4] = new Lazy[NStrategyExpr_c.num_syn_attrs];
    PtotalStrategyAttributeDclMultiple.childInheritedAttributes[7] = new Lazy[NQNames.num_inh_attrs];
    PtotalStrategyAttributeDclMultiple.childTransInheritedAttributes[7] = new Lazy[NQNames.num_syn_attrs][];
    PtotalStrategyAttributeDclMultiple.childTransDecSites[7] = new Lazy[NQNames.num_syn_attrs];
    prodleton = new Prodleton();
    factory = new Factory();
  }
}
