/*
 * Implements a Silver production statement of the form 'unrestricted' dl '.' attr '=' e ';' as a
 * tree node that holds its seven children lazily and keeps all per-production attribute equations
 * in static arrays shared by every instance. initProductionAttributeDefinitions fills those
 * arrays: it defines the unparse, copies the enclosing statement's inherited context down to dl,
 * attr and e, gives the collection attributes empty bases and defines two error-list locals. Every
 * instance forwards, and evalForward inspects the declaration found for attr to rebuild the
 * statement as an error equation carrying one of those locals or as the default attribute
 * equation. The nested Factory and Prodleton build instances from positional arguments or from
 * reflected ASTs, checking child count, annotation names and child types.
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

import silver.compiler.definition.core.CAforwardExpr;
import silver.compiler.definition.core.CAproductionAttributes;
import silver.compiler.definition.core.CAreturnExpr;
import silver.compiler.definition.core.CAundecorateExpr;
import silver.compiler.definition.core.NDefLHS;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.PerrorAttributeDef;
import silver.compiler.definition.core.TDot_t;
import silver.compiler.definition.core.TEqual_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.CAdefs;
import silver.compiler.definition.env.NAttributeDclInfo;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;
import silver.langutil.Perr;

/**
 * Apart from the child slots, instance state is fixed at construction; a slot swaps its thunk for
 * the forced value the first time a typed getter reads it.
 */
public final class PunrestrictedAttributeDef extends NProductionStmt {
  /**
   * Child positions in constructor and getChild order: 0 keyword, 1 dl, 2 dot, 3 attr, 4 equals, 5
   * e, 6 semicolon. Only 1, 3 and 5 are nonterminals with attribute tables.
   */
  public static final int i__G_6 = 0;
  public static final int i_dl = 1;
  public static final int i__G_4 = 2;
  public static final int i_attr = 3;
  public static final int i__G_2 = 4;
  public static final int i_e = 5;
  public static final int i__G_0 = 6;
  /**
   * Nonterminal type name for each child position. Terminal positions hold null, and these are the
   * same positions whose inner attribute arrays the static blocks leave unallocated.
   */
  public static final String[] childTypes = {null, "silver:compiler:definition:core:DefLHS", null, "silver:compiler:definition:core:QNameAttrOccur", null, "silver:compiler:definition:core:Expr", null};
  /**
   * Count of local attributes, read from the grammar's Init. It sizes every local-keyed array
   * below, so a local key must lie between 0 and num_local_attrs - 1.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef;
  /**
   * Local attribute names indexed by local key and returned by getNameOfLocalAttr.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Equations are keyed by attribute index and shared across all instances. A slot left null has
   * no equation from this production, and the accessor methods below read these slots directly.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NProductionStmt.num_inh_attrs];
  /**
   * Synthesized equations are filled by initProductionAttributeDefinitions: the unparse,
   * containsPluck and the five collection attributes.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NProductionStmt.num_syn_attrs];
  /**
   * The outer index is the child position. Only positions 1, 3 and 5 get inner arrays, sized by
   * that child's nonterminal, so a lookup for a terminal position yields null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy [7][];
  /**
   * Per-child arrays for translation attributes are sized by the child's synthesized-attribute
   * count, because they are keyed by synthesized index.
   */
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy [7][][];
  public static final Lazy[][] childTransDecSites = new Lazy [7][];
  /**
   * Local equations keyed by local index; restrictedErr and implicitErr are stored here.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  /**
   * One forward flag per local attribute, read by getLocalIsForward.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy [num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy [num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy [num_local_attrs][];
  static {childInheritedAttributes[1] = new Lazy [NDefLHS.num_inh_attrs]; childTransInheritedAttributes[1] = new Lazy [NDefLHS.num_syn_attrs][];  childTransDecSites[1] = new Lazy [NDefLHS.num_syn_attrs];  }
  static {childInheritedAttributes[3] = new Lazy [NQNameAttrOccur.num_inh_attrs]; childTransInheritedAttributes[3] = new Lazy [NQNameAttrOccur.num_syn_attrs][];  childTransDecSites[3] = new Lazy [NQNameAttrOccur.num_syn_attrs];  }
  static {childInheritedAttributes[5] = new Lazy [NExpr.num_inh_attrs]; childTransInheritedAttributes[5] = new Lazy [NExpr.num_syn_attrs][];  childTransDecSites[5] = new Lazy [NExpr.num_syn_attrs];  }
  /**
   * One entry per child position, seven in all, each set to -1.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1,-1,};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * A child slot holds either a value or an unevaluated thunk. The typed getters force the slot
   * and overwrite it, while getChildLazy returns whatever is currently stored.
   */
  private Object child_kwd;
  private Object child_dl;
  private Object child_dot;
  private Object child_attr;
  private Object child_equal;
  private Object child_e;
  private Object child_semi;

  /**
   * Stores the seven children exactly as given, without forcing any of them. isUniqueInvocation
   * and location are handed to the superclass constructor.
   */
  public PunrestrictedAttributeDef(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_kwd, final Object c_dl, final Object c_dot, final Object c_attr, final Object c_equal, final Object c_e, final Object c_semi, final Object location) {
    super(isUniqueInvocation, location);
    this.child_kwd = c_kwd;
    this.child_dl = c_dl;
    this.child_dot = c_dot;
    this.child_attr = c_attr;
    this.child_equal = c_equal;
    this.child_e = c_e;
    this.child_semi = c_semi;
  }

  /**
   * Sets isUniqueInvocation to false.
   */
  public PunrestrictedAttributeDef(final NOriginInfo origin, final Object c_kwd, final Object c_dl, final Object c_dot, final Object c_attr, final Object c_equal, final Object c_e, final Object c_semi, final Object location) {
    this(origin, false, c_kwd, c_dl, c_dot, c_attr, c_equal, c_e, c_semi, location);
  }

  /**
   * Sets origin to null.
   */
  public PunrestrictedAttributeDef(final boolean isUniqueInvocation, final Object c_kwd, final Object c_dl, final Object c_dot, final Object c_attr, final Object c_equal, final Object c_e, final Object c_semi, final Object location) {
    this(null, isUniqueInvocation, c_kwd, c_dl, c_dot, c_attr, c_equal, c_e, c_semi, location);
  }

  /**
   * Sets origin to null and isUniqueInvocation to false by delegating through the origin-taking
   * overload.
   */
  public PunrestrictedAttributeDef(final Object c_kwd, final Object c_dl, final Object c_dot, final Object c_attr, final Object c_equal, final Object c_e, final Object c_semi, final Object location) {
    this(null, c_kwd, c_dl, c_dot, c_attr, c_equal, c_e, c_semi, location);
  }

  /**
   * Forces the keyword slot with Util.demand and writes the forced value back, so later calls skip
   * the forcing and getChildLazy then sees the value. If the slot holds a different type, the cast
   * throws ClassCastException.
   */
  public final TUnrestricted_kwd getChild__G_6() {
    final TUnrestricted_kwd result = (TUnrestricted_kwd)common.Util.demand(child_kwd);
    child_kwd = result;
    return result;
  }

  /**
   * Uses the same force-and-cache step for dl; the other typed getters repeat it for their own
   * slots.
   */
  public final NDefLHS getChild_dl() {
    final NDefLHS result = (NDefLHS)common.Util.demand(child_dl);
    child_dl = result;
    return result;
  }

  /**
   * Forces and caches the dot terminal.
   */
  public final TDot_t getChild__G_4() {
    final TDot_t result = (TDot_t)common.Util.demand(child_dot);
    child_dot = result;
    return result;
  }

  /**
   * Forces and caches the attribute reference, which evalForward queries for found and attrDcl.
   */
  public final NQNameAttrOccur getChild_attr() {
    final NQNameAttrOccur result = (NQNameAttrOccur)common.Util.demand(child_attr);
    child_attr = result;
    return result;
  }

  /**
   * Forces and caches the equals terminal.
   */
  public final TEqual_t getChild__G_2() {
    final TEqual_t result = (TEqual_t)common.Util.demand(child_equal);
    child_equal = result;
    return result;
  }

  /**
   * Forces and caches the right-hand expression.
   */
  public final NExpr getChild_e() {
    final NExpr result = (NExpr)common.Util.demand(child_e);
    child_e = result;
    return result;
  }

  /**
   * Forces and caches the semicolon terminal.
   */
  public final TSemi_t getChild__G_0() {
    final TSemi_t result = (TSemi_t)common.Util.demand(child_semi);
    child_semi = result;
    return result;
  }

  /**
   * Forces and returns the child at a position from 0 to 6. Any other index returns null rather
   * than throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return this.getChild__G_6();
      case 1: return this.getChild_dl();
      case 2: return this.getChild__G_4();
      case 3: return this.getChild_attr();
      case 4: return this.getChild__G_2();
      case 5: return this.getChild_e();
      case 6: return this.getChild__G_0();
      default: return null;
    }
  }

  /**
   * Returns the raw slot without forcing it. The caller may get a thunk or a value, depending on
   * whether a typed getter has already run for that position.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return this.child_kwd;
      case 1: return this.child_dl;
      case 2: return this.child_dot;
      case 3: return this.child_attr;
      case 4: return this.child_equal;
      case 5: return this.child_e;
      case 6: return this.child_semi;
      default: return null;
    }
  }

  /**
   * No child has a decoration site in this production, so every index yields null.
   */
  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }

  /**
   * This count must stay in step with the seven slots, the getChild switch and childTypes.
   */
  @Override
  public final int getNumberOfChildren() {
    return 7;
  }

  /**
   * Reads the shared equation for a synthesized index. An index with no equation gives null, and
   * an index past the array length throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  /**
   * These lookups pass the key straight into the static tables with no range check. Child-keyed
   * lookups expect positions 0 to 6, and local-keyed lookups expect local indices.
   */
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  @Override
  public common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  /**
   * Builds a fresh undecorated copy. Terminal children are reused as stored, dl, attr and e are
   * taken from the decorated context in undecorated form, and the location annotation is carried
   * over.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PunrestrictedAttributeDef(child_kwd, context.childUndecoratedLazy(i_dl), child_dot, context.childUndecoratedLazy(i_attr), child_equal, context.childUndecoratedLazy(i_e), child_semi, anno_silver_core_location);
  }

  /**
   * Returns true for every instance, so evalForward always supplies a forward tree.
   */
  @Override
  public boolean hasForward() {
    return true;
  }

  /**
   * Chooses a factory and then applies it to four arguments: the decorated dl, the decorated attr,
   * e undecorated, and a lazily computed location. For example, a declaration matching
   * restrictedSynDcl gives errorAttributeDef pre-filled with restrictedErr, while an ordinary or
   * unresolved attribute gives partialDefaultAttributeDef. Both branches must accept the same four
   * arguments, because they share the call that follows.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    // Restricted and implicit attributes forward to an error equation; all others to the default attribute equation.
    return (((Boolean)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue() ? (NodeFactory<NProductionStmt>)new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
  public final NodeFactory<NProductionStmt> eval() {
    // Fetches the resolved declaration lazily. It is forced once, when the match below decorates
    // it as the scrutinee with no inherited attributes.
    final Thunk<NAttributeDclInfo> matchExpr = new Thunk<NAttributeDclInfo>(new Thunk.Evaluable<NAttributeDclInfo>() {
  public final NAttributeDclInfo eval() {
    return (NAttributeDclInfo)context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur);
    }
  });
    return (NodeFactory<NProductionStmt>)new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
  public final NodeFactory<NProductionStmt> eval() {
    // Fallback for a declaration that matches none of the four cases and has no further forward.
    // It yields the partial default attribute equation, the same factory used when the name is
    // unresolved.
    final Thunk<NodeFactory<NProductionStmt>> matchFail = new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
  public final NodeFactory<NProductionStmt> eval() {
    return (NodeFactory<NProductionStmt>)new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
  public final NodeFactory<NProductionStmt> eval() {
    new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
  public final NodeFactory<NProductionStmt> eval() { return (NodeFactory<NProductionStmt>)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:implicit_monads ProductionBody.sv:164:18\n")));
  }});
    return (NodeFactory<NProductionStmt>)Util.uncheckedCast(Init.global_partialDefaultAttributeDef.eval());
  }}).eval();
  }});
    // Tests the declaration node against the implicit and restricted declaration productions in
    // turn. If none matches, it moves to the node's forward and tries again, and it stops at
    // matchFail once a node has no forward. For example, a declaration that forwards to
    // restrictedInhDcl matches on the second iteration.
    return new PatternLazy<DecoratedNode, NodeFactory<NProductionStmt>>() { public final NodeFactory<NProductionStmt> eval(final DecoratedNode context, DecoratedNode scrutineeIter) { for(;;) { final DecoratedNode scrutinee = (DecoratedNode)scrutineeIter;
    final Node scrutineeNode = scrutinee.getNode();
  // An implicit inherited declaration selects the error equation that carries the implicitErr
  // local.
  if (scrutineeNode instanceof PimplicitInhDcl) { // silver:compiler:extension:implicit_monads:implicitInhDcl
    new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
  public final StringCatter eval() { return (StringCatter)scrutinee.childAsIs(0); }});
    new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
  public final ConsCell eval() { return (ConsCell)scrutinee.childAsIs(1); }});
    new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
  public final DecoratedNode eval() { return (DecoratedNode)scrutinee.childDecorated(2); }});
    return (NodeFactory<NProductionStmt>)new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
  public final NodeFactory<NProductionStmt> eval() {
    // Each nested fallback inside this case delegates outward, so a miss here ends at matchFail
    // and the default equation.
    final Thunk<NodeFactory<NProductionStmt>> matchFail2 = new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
  public final NodeFactory<NProductionStmt> eval() {
    return (NodeFactory<NProductionStmt>)matchFail.eval();
  }});
    return (NodeFactory<NProductionStmt>)new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
  public final NodeFactory<NProductionStmt> eval() {
    final Thunk<NodeFactory<NProductionStmt>> matchFail3 = new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
  public final NodeFactory<NProductionStmt> eval() {
    return (NodeFactory<NProductionStmt>)matchFail2.eval();
  }});
    return (NodeFactory<NProductionStmt>)new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
  public final NodeFactory<NProductionStmt> eval() {
    new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
  public final NodeFactory<NProductionStmt> eval() {
    return (NodeFactory<NProductionStmt>)matchFail3.eval();
  }});
    // Fills the first argument of errorAttributeDef with the implicitErr local. It is passed as a
    // lazy reference, so the message is built only if demanded, and the remaining arguments come
    // from the shared invoke after the match.
    return PerrorAttributeDef.factory.invokePartial(new int[]{0}, new Object[]{context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_158_2_implicitErr__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef)}).invokeNamedPartial(new int[]{0}, null, null);
  }}).eval();
  }}).eval();
  }}).eval();
  }
    
  // An implicit synthesized declaration is handled the same way as an implicit inherited one and
  // also uses implicitErr.
  if (scrutineeNode instanceof PimplicitSynDcl) { // silver:compiler:extension:implicit_monads:implicitSynDcl
    new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
  public final StringCatter eval() { return (StringCatter)scrutinee.childAsIs(0); }});
    new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
  public final ConsCell eval() { return (ConsCell)scrutinee.childAsIs(1); }});
    new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
  public final DecoratedNode eval() { return (DecoratedNode)scrutinee.childDecorated(2); }});
    return (NodeFactory<NProductionStmt>)new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
  public final NodeFactory<NProductionStmt> eval() {
    final Thunk<NodeFactory<NProductionStmt>> matchFail4 = new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
  public final NodeFactory<NProductionStmt> eval() {
    return (NodeFactory<NProductionStmt>)matchFail.eval();
  }});
    return (NodeFactory<NProductionStmt>)new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
  public final NodeFactory<NProductionStmt> eval() {
    final Thunk<NodeFactory<NProductionStmt>> matchFail5 = new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
  public final NodeFactory<NProductionStmt> eval() {
    return (NodeFactory<NProductionStmt>)matchFail4.eval();
  }});
    return (NodeFactory<NProductionStmt>)new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
  public final NodeFactory<NProductionStmt> eval() {
    new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
  public final NodeFactory<NProductionStmt> eval() {
    return (NodeFactory<NProductionStmt>)matchFail5.eval();
  }});
    // Uses the same partial application as the implicit inherited case, so both implicit kinds
    // report the identical message.
    return PerrorAttributeDef.factory.invokePartial(new int[]{0}, new Object[]{context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_158_2_implicitErr__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef)}).invokeNamedPartial(new int[]{0}, null, null);
  }}).eval();
  }}).eval();
  }}).eval();
  }
    
  // A restricted inherited declaration selects the error equation carrying restrictedErr, whose
  // message ends in 'is restricted'.
  if (scrutineeNode instanceof PrestrictedInhDcl) { // silver:compiler:extension:implicit_monads:restrictedInhDcl
    new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
  public final StringCatter eval() { return (StringCatter)scrutinee.childAsIs(0); }});
    new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
  public final ConsCell eval() { return (ConsCell)scrutinee.childAsIs(1); }});
    new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
  public final DecoratedNode eval() { return (DecoratedNode)scrutinee.childDecorated(2); }});
    return (NodeFactory<NProductionStmt>)new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
  public final NodeFactory<NProductionStmt> eval() {
    final Thunk<NodeFactory<NProductionStmt>> matchFail6 = new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
  public final NodeFactory<NProductionStmt> eval() {
    return (NodeFactory<NProductionStmt>)matchFail.eval();
  }});
    return (NodeFactory<NProductionStmt>)new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
  public final NodeFactory<NProductionStmt> eval() {
    final Thunk<NodeFactory<NProductionStmt>> matchFail7 = new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
  public final NodeFactory<NProductionStmt> eval() {
    return (NodeFactory<NProductionStmt>)matchFail6.eval();
  }});
    return (NodeFactory<NProductionStmt>)new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
  public final NodeFactory<NProductionStmt> eval() {
    new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
  public final NodeFactory<NProductionStmt> eval() {
    return (NodeFactory<NProductionStmt>)matchFail7.eval();
  }});
    // Pre-fills errorAttributeDef with restrictedErr instead of implicitErr; this is the only
    // difference from the implicit cases.
    return PerrorAttributeDef.factory.invokePartial(new int[]{0}, new Object[]{context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_154_2_restrictedErr__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef)}).invokeNamedPartial(new int[]{0}, null, null);
  }}).eval();
  }}).eval();
  }}).eval();
  }
    
  // A restricted synthesized declaration also uses restrictedErr.
  if (scrutineeNode instanceof PrestrictedSynDcl) { // silver:compiler:extension:implicit_monads:restrictedSynDcl
    new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
  public final StringCatter eval() { return (StringCatter)scrutinee.childAsIs(0); }});
    new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
  public final ConsCell eval() { return (ConsCell)scrutinee.childAsIs(1); }});
    new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
  public final DecoratedNode eval() { return (DecoratedNode)scrutinee.childDecorated(2); }});
    return (NodeFactory<NProductionStmt>)new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
  public final NodeFactory<NProductionStmt> eval() {
    final Thunk<NodeFactory<NProductionStmt>> matchFail8 = new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
  public final NodeFactory<NProductionStmt> eval() {
    return (NodeFactory<NProductionStmt>)matchFail.eval();
  }});
    return (NodeFactory<NProductionStmt>)new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
  public final NodeFactory<NProductionStmt> eval() {
    final Thunk<NodeFactory<NProductionStmt>> matchFail9 = new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
  public final NodeFactory<NProductionStmt> eval() {
    return (NodeFactory<NProductionStmt>)matchFail8.eval();
  }});
    return (NodeFactory<NProductionStmt>)new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
  public final NodeFactory<NProductionStmt> eval() {
    new Thunk<NodeFactory<NProductionStmt>>(new Thunk.Evaluable<NodeFactory<NProductionStmt>>() {
  public final NodeFactory<NProductionStmt> eval() {
    return (NodeFactory<NProductionStmt>)matchFail9.eval();
  }});
    return PerrorAttributeDef.factory.invokePartial(new int[]{0}, new Object[]{context.localAsIsLazy(Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_154_2_restrictedErr__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef)}).invokeNamedPartial(new int[]{0}, null, null);
  }}).eval();
  }}).eval();
  }}).eval();
  }
    
    // No case matched this node. The scan follows the node's forward if it has one, and otherwise
    // falls back to the default equation.
    if (!scrutineeIter.getNode().hasForward()) return (NodeFactory<NProductionStmt>)matchFail.eval();
    // Moves to the forwarded node so that the next loop iteration repeats all four tests on it.
    scrutineeIter = (DecoratedNode)scrutineeIter.forward();
  }}
    }.eval(context, ((NAttributeDclInfo)matchExpr.eval()).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null));
  }}).eval();
  }}).eval() : (NodeFactory<NProductionStmt>)Util.uncheckedCast(Init.global_partialDefaultAttributeDef.eval())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedLazy(i_dl), context.childDecoratedLazy(i_attr), Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
  // Supplies the location annotation of the term that was decorated, read lazily. The cast to
  // Alocation expects that term to carry a location annotation.
  public final Object eval() { return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }})}, null);
  }

  /**
   * Reads the forward-inherited equation for an inherited index from the shared table, with no
   * range check.
   */
  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  /**
   * Returns the equation for a local key, such as restrictedErr or implicitErr once initialisation
   * has run.
   */
  @Override
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  /**
   * Reads the per-local forward flag from the shared boolean table.
   */
  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  /**
   * Maps a local index to its name through occurs_local.
   */
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  /**
   * A singleton shared by all callers and created once in the static initializer; it rebuilds
   * instances from reflected ASTs.
   */
  public static final RTTIManager.Prodleton<PunrestrictedAttributeDef> prodleton;

  /**
   * A singleton factory that builds instances from positional arguments. evalForward's targets are
   * other productions' factories, not this one.
   */
  public static final NodeFactory<NProductionStmt> factory;

  static {
    prodleton = new Prodleton();
    factory = new Factory();
  }

  public static final class Factory extends NodeFactory<NProductionStmt> {
    public Factory() { super(); }
  /**
   * Reads children[0] to children[6] and annotations[0] as the location; shorter arrays throw
   * ArrayIndexOutOfBoundsException. No child is forced at construction.
   */
  public final NProductionStmt invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PunrestrictedAttributeDef(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
  }
    /**
     * Builds a curried type: a seven-parameter function type with a named location parameter,
     * applied in order to the seven child types, then Location, then the result type
     * ProductionStmt.
     */
    public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String[]{"location", }), new BaseTypeRep("silver:compiler:extension:implicit_monads:Unrestricted_kwd")), new BaseTypeRep("silver:compiler:definition:core:DefLHS")), new BaseTypeRep("silver:compiler:definition:core:Dot_t")), new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt")); }

    /**
     * Returns the fully qualified production name, the same string getName and the reify error
     * messages use.
     */
    public final String toString() { return "silver:compiler:extension:implicit_monads:unrestrictedAttributeDef"; }

  }

  public static final class Prodleton extends RTTIManager.Prodleton<PunrestrictedAttributeDef> {
    public Prodleton() { super(); }
    /**
     * Rebuilds an instance from reflected ASTs after three structural checks. Each child is then
     * reified against its expected type in position order, so the first failing child is the one
     * reported.
     */
    public final PunrestrictedAttributeDef reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This assertion runs only when Java assertions are enabled; the checks below throw
      // SilverError in every case.
      assert (annotationNames.length == annotationASTs.length);
      int ia_location = 0;
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      // Rejects any requested result type that does not unify with ProductionStmt, before any
      // child is looked at.
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:implicit_monads:unrestrictedAttributeDef AST.");
      // For example, six child ASTs fail here with the message 'expected 7 child(ren), but got 6.'
      if (childASTs.length != 7)
        throw new SilverError("Production silver:compiler:extension:implicit_monads:unrestrictedAttributeDef expected 7 child(ren), but got " + childASTs.length + ".");
      String[] expectedAnnotationNames = {"silver:core:location"};
      // The annotation names must equal exactly the single name silver:core:location, in length
      // and order; an empty array is reported as 'none'.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:extension:implicit_monads:unrestrictedAttributeDef expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      Object c_kwd = null;
      try {
        // A failure here is rethrown as ChildReifyTraceException naming the production, the child,
        // the total of 7 and this child's index 0, so the trace points at the failing child.
        c_kwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:implicit_monads:Unrestricted_kwd"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:unrestrictedAttributeDef", "_G_6", 7, 0, e);
      }
      Object c_dl = null;
      try {
        // Same wrapping for dl at index 1; each later child passes its own name and index.
        c_dl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:DefLHS"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:unrestrictedAttributeDef", "dl", 7, 1, e);
      }
      Object c_dot = null;
      try {
        c_dot = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Dot_t"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:unrestrictedAttributeDef", "_G_4", 7, 2, e);
      }
      Object c_attr = null;
      try {
        // The attribute reference is reified as QNameAttrOccur at index 3.
        c_attr = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), childASTs[3]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:unrestrictedAttributeDef", "attr", 7, 3, e);
      }
      Object c_equal = null;
      try {
        c_equal = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[4]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:unrestrictedAttributeDef", "_G_2", 7, 4, e);
      }
      Object c_e = null;
      try {
        // The expression child is reified as Expr at index 5.
        c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[5]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:unrestrictedAttributeDef", "e", 7, 5, e);
      }
      Object c_semi = null;
      try {
        c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[6]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:implicit_monads:unrestrictedAttributeDef", "_G_0", 7, 6, e);
      }
      Object location = null;
      try {
        // Reifies the location from annotationASTs[0], the single position guaranteed by the name
        // check above. A failure is wrapped as an annotation error, not a child error.
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:unrestrictedAttributeDef", "silver:core:location", e);
      }
      // Every child is passed already reified, so no slot of the new node starts as a thunk.
      return new PunrestrictedAttributeDef(c_kwd, c_dl, c_dot, c_attr, c_equal, c_e, c_semi, location);
    }
    /**
     * Takes children and annotations by position with no length check, so short arrays throw
     * ArrayIndexOutOfBoundsException.
     */
    public final PunrestrictedAttributeDef constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_kwd = children[counter++];
      final Object c_dl = children[counter++];
      final Object c_dot = children[counter++];
      final Object c_attr = children[counter++];
      final Object c_equal = children[counter++];
      final Object c_e = children[counter++];
      final Object c_semi = children[counter++];
      // The counter restarts at 0 because annotations are numbered separately from children.
      counter = 0;
      final Object location = annos[counter++];
      return new PunrestrictedAttributeDef(c_kwd, c_dl, c_dot, c_attr, c_equal, c_e, c_semi, location);
    }

    /**
     * Returns the same qualified name as Factory.toString.
     */
    public final String getName() { return "silver:compiler:extension:implicit_monads:unrestrictedAttributeDef"; }

    public final RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() { return NProductionStmt.nonterminalton; }

    /**
     * Reports the inherited attributes that occur on this production's nonterminal.
     */
    public final String[] getOccursInh() { return occurs_inh; }

    /**
     * Returns a readable form of the production signature; its child order matches the index
     * constants at the top.
     */
    public final String getTypeUnparse() { return "top::ProductionStmt ::= 'unrestricted' dl::DefLHS '.' attr::QNameAttrOccur '=' e::Expr ';' "; }

    /**
     * Must agree with getNumberOfChildren and the seven-way checks in reify.
     */
    public final int getChildCount() { return 7; }

    /**
     * Only one annotation, the location, matching the name check in reify.
     */
    public final int getAnnoCount() { return 1; }

    /**
     * Shares the static childTypes array rather than a copy, so callers must not modify it.
     */
    public final String[] getChildTypes() { return childTypes; }

    public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }

  }
  /**
   * Gives every instance the shared prodleton.
   */
  public final RTTIManager.Prodleton<PunrestrictedAttributeDef> getProdleton() { return prodleton; }

  /**
   * Forces every child and unifies its runtime type with the declared type, in child order. Any
   * SilverException raised during a child's check is wrapped in a TraceException naming that
   * child. Because of the forcing, a call replaces every thunk slot with its value.
   */
  public final TypeRep getType() {
    try { if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:implicit_monads:Unrestricted_kwd"), Reflection.getType(getChild__G_6()))) { throw new SilverInternalError("Unification failed."); } } catch (SilverException e) { throw new TraceException("While constructing type of child '_G_6' of production 'silver:compiler:extension:implicit_monads:unrestrictedAttributeDef'", e); }
    try { if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:DefLHS"), Reflection.getType(getChild_dl()))) { throw new SilverInternalError("Unification failed."); } } catch (SilverException e) { throw new TraceException("While constructing type of child 'dl' of production 'silver:compiler:extension:implicit_monads:unrestrictedAttributeDef'", e); }
    try { if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Dot_t"), Reflection.getType(getChild__G_4()))) { throw new SilverInternalError("Unification failed."); } } catch (SilverException e) { throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:implicit_monads:unrestrictedAttributeDef'", e); }
    try { if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"), Reflection.getType(getChild_attr()))) { throw new SilverInternalError("Unification failed."); } } catch (SilverException e) { throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:implicit_monads:unrestrictedAttributeDef'", e); }
    try { if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(getChild__G_2()))) { throw new SilverInternalError("Unification failed."); } } catch (SilverException e) { throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:implicit_monads:unrestrictedAttributeDef'", e); }
    try { if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) { throw new SilverInternalError("Unification failed."); } } catch (SilverException e) { throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:implicit_monads:unrestrictedAttributeDef'", e); }
    try { if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) { throw new SilverInternalError("Unification failed."); } } catch (SilverException e) { throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:implicit_monads:unrestrictedAttributeDef'", e); }
    // The result type is fixed, so the child checks only validate the children.
    return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }

  public final String getName() { return "silver:compiler:extension:implicit_monads:unrestrictedAttributeDef"; }

  /**
   * Installs this production's equations into the static tables; until it runs, lookups such as
   * getSynthesized return null for these attributes. Most entries are plain assignments that a
   * later run would replace. The collection objects are created only when their slot is still
   * empty.
   */
  static void initProductionAttributeDefinitions() {
    
    // Unparse attribute: the keyword, dl, '.', attr, " = ", e and then ";".
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
  // For example, with dl unparsing to top, attr to env and e to x, the result is a tab followed by
  // unrestricted top.env = x;. The appends are right-nested, and each later piece is wrapped in a
  // thunk.
  public final Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("\tunrestricted "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_dl, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS), new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("."), new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_attr, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(" = "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(";")}, null);
  }})}, null);
  }})}, null);
  }})}, null);
  }})}, null);
  }})}, null);
  }}
;
// Copies grammarName unchanged from the enclosing statement to dl. The equations that follow copy
// the other inherited context the same way, each only to the listed children.
childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
  public final Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
    return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
  }}
;
// attr also receives grammarName.
childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
  public final Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
    return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
  }}
;
// e also receives grammarName.
childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new Lazy() {
  public final Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
    return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt);
  }}
;
// compiledGrammars goes to dl and e; no equation here gives it to attr.
childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
  public final Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
    return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
  }}
;
childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new Lazy() {
  public final Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
    return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt);
  }}
;
// config goes to all three nonterminal children: dl, attr and e.
childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
  public final Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
    return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
  }}
;
childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
  public final Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
    return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
  }}
;
childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new Lazy() {
  public final Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
    return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt);
  }}
;
// frame goes to dl and e only.
childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
  public final Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
    return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
  }}
;
childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new Lazy() {
  public final Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
    return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt);
  }}
;
// env goes to all three children, so dl, attr and e resolve names in the same environment.
childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
  public final Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
    return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
  }}
;
childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
  public final Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
    return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
  }}
;
childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new Lazy() {
  public final Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
    return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
  }}
;
// flowEnv goes to dl and e only.
childInheritedAttributes[1][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
  public final Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
    return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt);
  }}
;
childInheritedAttributes[5][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr] = new Lazy() {
  public final Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
    return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt);
  }}
;
// finalSubst is passed only to e.
childInheritedAttributes[5][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
  public final Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
    return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt);
  }}
;
// originRules goes to dl and e only.
childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
  public final Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
    return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt);
  }}
;
childInheritedAttributes[5][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new Lazy() {
  public final Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
    return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt);
  }}
;
// Creates the productionAttributes collection object only if its slot is empty, then sets its base
// to the empty list, so this statement contributes nothing of its own.
if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) {
  synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new CAproductionAttributes(silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt);
}
((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
  public final Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
    return ConsCell.nil;
  }}
);
// Same create-if-empty pattern for defs, with an empty base.
if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] == null) {
  synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] = new CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt);
}
((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
  public final Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
    return ConsCell.nil;
  }}
);
// Same create-if-empty pattern for forwardExpr, with an empty base.
if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) {
  synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] = new CAforwardExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt);
}
((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
  public final Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
    return ConsCell.nil;
  }}
);
// Same create-if-empty pattern for returnExpr, with an empty base.
if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) {
  synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] = new CAreturnExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt);
}
((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
  public final Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
    return ConsCell.nil;
  }}
);
// Same create-if-empty pattern for undecorateExpr, with an empty base.
if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt] == null) {
  synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt] = new CAundecorateExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt);
}
((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() {
  public final Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
    return ConsCell.nil;
  }}
);
// dl receives the decorated attr child while attr receives dl's typerep. Both equations are lazy,
// so each value is computed only when it is demanded.
childInheritedAttributes[1][silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS] = new Lazy() {
  public final Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
    return context.childDecorated(i_attr);
  }}
;
// Tells attr which type it is being defined on, taken from dl's typerep.
childInheritedAttributes[3][silver.compiler.definition.core.Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur] = new Lazy() {
  public final Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
    return context.childDecorated(i_dl).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS);
  }}
;
// This statement reports containsPluck as false for every instance.
synthesizedAttributes[silver.compiler.modification.copper.Init.silver_compiler_modification_copper_containsPluck__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
  public final Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
    return false;
  }}
;
// A one-element error list located at the term that was decorated; evalForward uses it for
// restricted declarations. For example, if attr unparses to a, the message reads: Unrestricted
// equations can only be used for attributes not declared to be restricted or implicit; a is
// restricted.
localAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_154_2_restrictedErr__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef] = new Lazy() {
  public final Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
    // Consing onto ConsCell.nil gives exactly one entry. Its location and message are both thunks,
    // so attr is unparsed only if the message is read.
    return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
  }}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("Unrestricted equations can only be used for attributes "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("not declared to be restricted or implicit; "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_attr, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new StringCatter(" is restricted")}, null);
  }})}, null);
  }})}, null);
  }}));
  }}), ConsCell.nil);
  }}
;
// Builds the same one-entry list as restrictedErr, but the message ends in 'is implicit'.
// evalForward uses it for both implicit declaration kinds.
localAttributes[Init.silver_compiler_extension_implicit_monads_ProductionBody_sv_158_2_implicitErr__ON__silver_compiler_extension_implicit_monads_unrestrictedAttributeDef] = new Lazy() {
  public final Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
    return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
  }}), new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("Unrestricted equations can only be used for attributes "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("not declared to be restricted or implicit; "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_attr, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur), new StringCatter(" is implicit")}, null);
  }})}, null);
  }})}, null);
  }}));
  }}), ConsCell.nil);
  }}
;
  }

}
