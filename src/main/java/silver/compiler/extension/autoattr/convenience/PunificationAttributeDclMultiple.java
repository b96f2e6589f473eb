/*
 * Represents the declaration `unification attribute synPartial, syn with inh occurs on qs;` as an
 * AGDcl tree node that has eleven children and one location annotation. The node does no checking
 * itself: evalForward rewrites it into an append of the single-attribute unification declaration
 * and two occurs-on blocks built from the qs list, one for synPartial and one for syn. Children
 * are held lazily in instance fields and demanded on first access. Attribute equations live in
 * static tables that every instance shares, indexed by attribute number;
 * initProductionAttributeDefinitions fills in the unparse equation. The nested Prodleton and
 * Factory rebuild nodes from reflected ASTs or from plain child arrays, in the same child order as
 * the constants.
 */
package silver.compiler.extension.autoattr.convenience;

import common.Lazy;
import common.OriginContext;
import common.RTTIManager;
import common.Util;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TWith_kwd;
import silver.compiler.definition.type.syntax.PbotlNone;
import silver.compiler.extension.autoattr.PunificationAttributeDcl;
import silver.compiler.extension.autoattr.TUnification_kwd;
import silver.compiler.extension.convenience.NQNames;
import silver.compiler.extension.convenience.PmakeOccursDclsHelp;
import silver.compiler.extension.convenience.PqNameWithTL;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.PgetTermThatWasDecorated;

public final class PunificationAttributeDclMultiple extends NAGDcl {

  /**
   * Child positions follow the concrete syntax left to right, so the unification keyword is 0 and
   * the semicolon is 10. getChild, getChildLazy, evalForward, evalUndecorate and the per-child
   * static tables all index by these constants, so they must stay in step with the constructor's
   * parameter order.
   */
  public static final int i__G_10 = 0;
  public static final int i__G_9 = 1;
  public static final int i_synPartial = 2;
  public static final int i__G_7 = 3;
  public static final int i_syn = 4;
  public static final int i__G_5 = 5;
  public static final int i_inh = 6;
  public static final int i__G_3 = 7;
  public static final int i__G_2 = 8;
  public static final int i_qs = 9;
  public static final int i__G_0 = 10;
  /**
   * One entry per child position. Nonterminal children (2, 4, 6, 9) carry their type name, and
   * terminal children are null, which matches the slots left empty in the per-child attribute
   * tables below.
   */
  public static final String[] childTypes = { 
      null, 
      null, 
      "silver:compiler:definition:core:Name", 
      null, 
      "silver:compiler:definition:core:Name", 
      null, 
      "silver:compiler:definition:core:QName", 
      null, 
      null, 
      "silver:compiler:extension:convenience:QNames", 
      null };

  /**
   * The number of locals comes from the grammar's Init class, and it sizes every local table
   * below; if it is zero those arrays are simply empty.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_convenience_unificationAttributeDclMultiple;

  public static final String[] occurs_local = new String[PunificationAttributeDclMultiple.num_local_attrs];

  /**
   * Indexed by AGDcl inherited-attribute number. Slots that no equation sets stay null, and
   * getForwardInheritedAttributes returns that null unchanged.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NAGDcl.num_inh_attrs];

  /**
   * Synthesized equations for this production, indexed by AGDcl synthesized-attribute number. In
   * the shown code only the unparse slot is filled, by initProductionAttributeDefinitions;
   * getSynthesized reads from here.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NAGDcl.num_syn_attrs];

  /**
   * Eleven outer slots, one for each child, but only the nonterminal positions get an inner array
   * below. A lookup for a terminal child such as index 0 therefore yields null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[11][];

  static {
    PunificationAttributeDclMultiple.childInheritedAttributes[2] = new common.Lazy[NName.num_inh_attrs];
    PunificationAttributeDclMultiple.childInheritedAttributes[4] = new common.Lazy[NName.num_inh_attrs];
    PunificationAttributeDclMultiple.childInheritedAttributes[6] = new common.Lazy[NQName.num_inh_attrs];
    PunificationAttributeDclMultiple.childInheritedAttributes[9] = new common.Lazy[NQNames.num_inh_attrs];
  }

  /**
   * Indexed first by child position, then by that child's synthesized-attribute number. As in the
   * table above, only positions 2, 4, 6 and 9 are allocated.
   */
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[11][][];

  static {
    PunificationAttributeDclMultiple.childTransInheritedAttributes[2] = new common.Lazy[NName.num_syn_attrs][];
    PunificationAttributeDclMultiple.childTransInheritedAttributes[4] = new common.Lazy[NName.num_syn_attrs][];
    PunificationAttributeDclMultiple.childTransInheritedAttributes[6] = new common.Lazy[NQName.num_syn_attrs][];
    PunificationAttributeDclMultiple.childTransInheritedAttributes[9] = new common.Lazy[NQNames.num_syn_attrs][];
  }

  /**
   * Same shape as the table above but one level shallower: one Lazy per child synthesized
   * attribute. It is allocated only for the Name, QName and QNames children.
   */
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[11][];

  static {
    PunificationAttributeDclMultiple.childTransDecSites[2] = new common.Lazy[NName.num_syn_attrs];
    PunificationAttributeDclMultiple.childTransDecSites[4] = new common.Lazy[NName.num_syn_attrs];
    PunificationAttributeDclMultiple.childTransDecSites[6] = new common.Lazy[NQName.num_syn_attrs];
    PunificationAttributeDclMultiple.childTransDecSites[9] = new common.Lazy[NQNames.num_syn_attrs];
  }

  public static final common.Lazy[] localAttributes = new common.Lazy[PunificationAttributeDclMultiple.num_local_attrs];

  public static final common.Lazy[] localDecSites = new common.Lazy[PunificationAttributeDclMultiple.num_local_attrs];

  /**
   * Java initialises these to false, so a local counts as forward only where some other code sets
   * its flag.
   */
  public static final boolean[] localIsForward = new boolean[PunificationAttributeDclMultiple.num_local_attrs];

  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PunificationAttributeDclMultiple.num_local_attrs][];

  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[PunificationAttributeDclMultiple.num_local_attrs][][];

  public static final common.Lazy[][] localTransDecSites = new common.Lazy[PunificationAttributeDclMultiple.num_local_attrs][];

  /**
   * Each of the eleven children has -1 here, so no child takes its inherited context from a type
   * variable.
   */
  public static final int[] childInhContextTypeVars = { 
      -1, 
      -1, 
      -1, 
      -1, 
      -1, 
      -1, 
      -1, 
      -1, 
      -1, 
      -1, 
      -1 };

  public static final int[] localInhContextTypeVars = new int[PunificationAttributeDclMultiple.num_local_attrs];

  /**
   * Each child field first holds whatever the constructor received, which may be an unevaluated
   * thunk. The matching getChild accessor overwrites it with the demanded value, so a child is
   * evaluated at most once per node.
   */
  private Object unification;

  private Object attribute;

  private Object synPartial;

  private Object comma;

  private Object syn;

  private Object with;

  private Object inh;

  private Object occurs;

  private Object on;

  private Object qs;

  private Object semi;

  /**
   * Primary constructor. It passes isUniqueInvocation and the location annotation to NAGDcl and
   * stores each child exactly as given, without forcing it. The other three constructors all
   * delegate here.
   */
  public PunificationAttributeDclMultiple(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_unification,
      final Object c_attribute, final Object c_synPartial, final Object c_comma,
      final Object c_syn, final Object c_with, final Object c_inh,
      final Object c_occurs, final Object c_on, final Object c_qs,
      final Object c_semi, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.unification = c_unification;
    this.attribute = c_attribute;
    this.synPartial = c_synPartial;
    this.comma = c_comma;
    this.syn = c_syn;
    this.with = c_with;
    this.inh = c_inh;
    this.occurs = c_occurs;
    this.on = c_on;
    this.qs = c_qs;
    this.semi = c_semi;
  }

  /**
   * Convenience overload that fixes isUniqueInvocation to false.
   */
  public PunificationAttributeDclMultiple(final NOriginInfo origin, final Object c_unification, final Object c_attribute,
      final Object c_synPartial, final Object c_comma, final Object c_syn,
      final Object c_with, final Object c_inh, final Object c_occurs,
      final Object c_on, final Object c_qs, final Object c_semi,
      final Object a_silver_core_location) {
    this(origin, false, c_unification, c_attribute,
            c_synPartial, c_comma, c_syn,
            c_with, c_inh, c_occurs,
            c_on, c_qs, c_semi,
            a_silver_core_location);
  }

  /**
   * Convenience overload that passes a null origin.
   */
  public PunificationAttributeDclMultiple(final boolean isUniqueInvocation, final Object c_unification, final Object c_attribute,
      final Object c_synPartial, final Object c_comma, final Object c_syn,
      final Object c_with, final Object c_inh, final Object c_occurs,
      final Object c_on, final Object c_qs, final Object c_semi,
      final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_unification, c_attribute,
            c_synPartial, c_comma, c_syn,
            c_with, c_inh, c_occurs,
            c_on, c_qs, c_semi,
            a_silver_core_location);
  }

  /**
   * Overload with neither origin nor uniqueness flag. It resolves to origin null and
   * isUniqueInvocation false; evalUndecorate, reify, constructDirect and the Factory all build
   * nodes through it.
   */
  public PunificationAttributeDclMultiple(final Object c_unification, final Object c_attribute, final Object c_synPartial,
      final Object c_comma, final Object c_syn, final Object c_with,
      final Object c_inh, final Object c_occurs, final Object c_on,
      final Object c_qs, final Object c_semi, final Object a_silver_core_location) {
    this(null, c_unification, c_attribute,
            c_synPartial, c_comma, c_syn,
            c_with, c_inh, c_occurs,
            c_on, c_qs, c_semi,
            a_silver_core_location);
  }

  /**
   * Forces the stored child with Util.demand, casts it to the terminal type and writes it back
   * into the field, so later calls skip evaluation. A child of the wrong type fails here with a
   * ClassCastException. The other accessors below follow the same pattern.
   */
  public final TUnification_kwd getChild__G_10() {
    final TUnification_kwd result = (TUnification_kwd) Util.demand(this.unification);
    this.unification = result;
    return result;
  }

  public final TAttribute_kwd getChild__G_9() {
    final TAttribute_kwd result = (TAttribute_kwd) Util.demand(this.attribute);
    this.attribute = result;
    return result;
  }

  /**
   * The synPartial name is demanded and cached like the terminals. evalForward and unparse,
   * however, reach it through the DecoratedNode context instead of this accessor.
   */
  public final NName getChild_synPartial() {
    final NName result = (NName) Util.demand(this.synPartial);
    this.synPartial = result;
    return result;
  }

  public final TComma_t getChild__G_7() {
    final TComma_t result = (TComma_t) Util.demand(this.comma);
    this.comma = result;
    return result;
  }

  public final NName getChild_syn() {
    final NName result = (NName) Util.demand(this.syn);
    this.syn = result;
    return result;
  }

  public final TWith_kwd getChild__G_5() {
    final TWith_kwd result = (TWith_kwd) Util.demand(this.with);
    this.with = result;
    return result;
  }

  public final NQName getChild_inh() {
    final NQName result = (NQName) Util.demand(this.inh);
    this.inh = result;
    return result;
  }

  public final TOccurs_kwd getChild__G_3() {
    final TOccurs_kwd result = (TOccurs_kwd) Util.demand(this.occurs);
    this.occurs = result;
    return result;
  }

  public final TOn_kwd getChild__G_2() {
    final TOn_kwd result = (TOn_kwd) Util.demand(this.on);
    this.on = result;
    return result;
  }

  /**
   * Returns the QNames list child. Its qnames attribute is what evalForward passes to both
   * occurs-on helpers.
   */
  public final NQNames getChild_qs() {
    final NQNames result = (NQNames) Util.demand(this.qs);
    this.qs = result;
    return result;
  }

  public final TSemi_t getChild__G_0() {
    final TSemi_t result = (TSemi_t) Util.demand(this.semi);
    this.semi = result;
    return result;
  }

  /**
   * Dispatches on the position constants and forces the child through its accessor. Any index
   * outside 0 to 10 gives null rather than an exception.
   */
  @Override
  public Object getChild(final int i) {
    switch (i) {
      case i__G_10: return this.getChild__G_10();
      case i__G_9: return this.getChild__G_9();
      case i_synPartial: return this.getChild_synPartial();
      case i__G_7: return this.getChild__G_7();
      case i_syn: return this.getChild_syn();
      case i__G_5: return this.getChild__G_5();
      case i_inh: return this.getChild_inh();
      case i__G_3: return this.getChild__G_3();
      case i__G_2: return this.getChild__G_2();
      case i_qs: return this.getChild_qs();
      case i__G_0: return this.getChild__G_0();
      default: return null;
    }
  }

  /**
   * Returns the field as it currently stands, without forcing it. Before the matching accessor has
   * run this may still be a thunk; afterwards it is the cached value.
   */
  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
      case i__G_10: return this.unification;
      case i__G_9: return this.attribute;
      case i_synPartial: return this.synPartial;
      case i__G_7: return this.comma;
      case i_syn: return this.syn;
      case i__G_5: return this.with;
      case i_inh: return this.inh;
      case i__G_3: return this.occurs;
      case i__G_2: return this.on;
      case i_qs: return this.qs;
      case i__G_0: return this.semi;
      default: return null;
    }
  }

  /**
   * No child has a declaration-site entry: the switch has only a default case, so every index
   * yields null.
   */
  @Override
  public common.Lazy getChildDecSite(final int i) {
    switch (i) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 11;
  }

  /**
   * This and the accessors that follow read the static tables, so every instance of this
   * production shares one set of equations. An index past a table's length throws
   * ArrayIndexOutOfBoundsException.
   */
  @Override
  public common.Lazy getSynthesized(final int i) {
    return PunificationAttributeDclMultiple.synthesizedAttributes[i];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int i) {
    return PunificationAttributeDclMultiple.localInheritedAttributes[i];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int i) {
    return PunificationAttributeDclMultiple.childInheritedAttributes[i];
  }

  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(final int i) {
    return PunificationAttributeDclMultiple.localTransInheritedAttributes[i];
  }

  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(final int i) {
    return PunificationAttributeDclMultiple.childTransInheritedAttributes[i];
  }

  @Override
  public common.Lazy[] getLocalTransDecSites(final int i) {
    return PunificationAttributeDclMultiple.localTransDecSites[i];
  }

  @Override
  public common.Lazy[] getChildTransDecSites(final int i) {
    return PunificationAttributeDclMultiple.childTransDecSites[i];
  }

  /**
   * Rebuilds an undecorated copy. Terminal children are reused as stored, while the four
   * nonterminal children (synPartial, syn, inh, qs) are taken from the context in undecorated lazy
   * form, so any rewriting of the decorated children carries into the copy.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PunificationAttributeDclMultiple(this.unification, this.attribute, context.childUndecoratedLazy(i_synPartial), this.comma, context.childUndecoratedLazy(i_syn), this.with, context.childUndecoratedLazy(i_inh), this.occurs, this.on, context.childUndecoratedLazy(i_qs), this.semi, this.anno_silver_core_location);
  }

  /**
   * Always reports a forward, so attributes this production does not define are answered by the
   * tree that evalForward builds.
   */
  @Override
  public boolean hasForward() {
    return true;
  }

  /**
   * Builds the forward lazily as PappendAGDcl(single declaration, PappendAGDcl(occurs for
   * synPartial, occurs for syn), location). Each piece is wrapped in a Thunk, so nothing is built
   * until that part of the forward is demanded.
   */
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // The first appended part is the single-attribute declaration. It reuses the unification and
    // attribute keyword tokens as-is and passes synPartial, syn and inh undecorated. The original
    // comma, with and semicolon tokens are not reused; fresh ones are made below. The occurs, on
    // and qs children do not appear in this part at all.
    return new PappendAGDcl(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
      return new PunificationAttributeDcl(false, context.childAsIsLazy(i__G_10), context.childAsIsLazy(i__G_9), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_synPartial)), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
        // New comma token with text "," and a location from PbogusLoc instead of the comma child's
        // own location; the with and semicolon tokens below are built the same way.
        return new TComma_t(new common.StringCatter(","), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
      }}), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_syn)), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
        return new TWith_kwd(new common.StringCatter("with"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
      }}), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_inh)), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
        return new TSemi_t(new common.StringCatter(";"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
      }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
        // The single declaration takes its location annotation from the term that was decorated,
        // which is the location of this whole multiple declaration.
        return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
      }}));
    }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
      // The second part is itself an append of two occurs blocks, identical apart from naming
      // synPartial in the first and syn in the second.
      return new PappendAGDcl(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
        // The helper gets the unification keyword's location, a type-list-qualified name for
        // synPartial, and the qnames synthesized attribute of the decorated qs child. Because of
        // that, qs must be decorated with whatever inherited attributes qnames needs.
        return PmakeOccursDclsHelp.invoke(new OriginContext(context.getNode(), null), ((TUnification_kwd) context.childAsIs(i__G_10)).location, new common.Thunk<>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          return new PqNameWithTL(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            // synPartial is turned back into a QName through PqNameId. Its location is read from
            // the decorated synPartial child, so errors point at the name as it was written.
            return new PqNameId(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_synPartial)), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
              return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_synPartial)))).getAnno_silver_core_location();
            }}));
          }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            // PbotlNone supplies an empty type list for the name, and it is located at the whole
            // declaration.
            return new PbotlNone(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
              return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
            }}));
          }}));
        }}), context.childDecoratedSynthesizedLazy(i_qs, silver.compiler.extension.convenience.Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames));
      }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
        // The same construction as the synPartial block but for the syn name. Both blocks read the
        // same qs.qnames value, so both attributes are declared to occur on the same list.
        return PmakeOccursDclsHelp.invoke(new OriginContext(context.getNode(), null), ((TUnification_kwd) context.childAsIs(i__G_10)).location, new common.Thunk<>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          return new PqNameWithTL(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            return new PqNameId(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_syn)), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
              return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_syn)))).getAnno_silver_core_location();
            }}));
          }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            return new PbotlNone(false, new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
              return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
            }}));
          }}));
        }}), context.childDecoratedSynthesizedLazy(i_qs, silver.compiler.extension.convenience.Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames));
      }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
        // Location for the inner append: the whole declaration, the same as the outer append's
        // location below.
        return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
      }}));
    }}), new common.Thunk(new common.Thunk.Evaluable<Object>() { public final Object eval() {
      return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
    }}));
  }

  @Override
  public common.Lazy getForwardInheritedAttributes(final int i) {
    return PunificationAttributeDclMultiple.forwardInheritedAttributes[i];
  }

  @Override
  public common.Lazy getLocal(final int i) {
    return PunificationAttributeDclMultiple.localAttributes[i];
  }

  @Override
  public common.Lazy getLocalDecSite(final int i) {
    return PunificationAttributeDclMultiple.localDecSites[i];
  }

  @Override
  public boolean getLocalIsForward(final int i) {
    return PunificationAttributeDclMultiple.localIsForward[i];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return PunificationAttributeDclMultiple.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PunificationAttributeDclMultiple.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple";
  }

  /**
   * Checks the children in order, from position 0 to 10, demanding each one and unifying its
   * runtime type with the expected base type. The first mismatch is wrapped in a TraceException
   * that names the child, so later children are not checked. If all match, the result is AGDcl.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:autoattr:Unification_kwd"), common.Reflection.getType(this.getChild__G_10()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_10' of production 'silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), common.Reflection.getType(this.getChild__G_9()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_9' of production 'silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(this.getChild_synPartial()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'synPartial' of production 'silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), common.Reflection.getType(this.getChild__G_7()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_7' of production 'silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(this.getChild_syn()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:With_kwd"), common.Reflection.getType(this.getChild__G_5()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(this.getChild_inh()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), common.Reflection.getType(this.getChild__G_3()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), common.Reflection.getType(this.getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:convenience:QNames"), common.Reflection.getType(this.getChild_qs()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'qs' of production 'silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(this.getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  /**
   * Shared reflection descriptor for this production, returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<PunificationAttributeDclMultiple> prodleton = new Prodleton();

  public static final class Prodleton extends common.RTTIManager.Prodleton<PunificationAttributeDclMultiple> {

    /**
     * Rebuilds a node from reflected ASTs. It first checks that the requested result type unifies
     * with AGDcl, that there are exactly 11 children, and that the annotation names are exactly
     * the single entry silver:core:location. Each child is then reified against its expected type
     * in position order, and the location annotation last.
     */
    @Override
    public PunificationAttributeDclMultiple reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType,
        final NAST[] childASTs, final String[] annotationNames,
        final NAST[] annotationASTs) {
      // The names and ASTs arrays are parallel, which is why annotationASTs[0] below can be read
      // as the location once the names have been checked.
      assert annotationNames.length == annotationASTs.length;
      common.TypeRep givenType;
      Object location;
      Object semi;
      Object qs;
      Object on;
      Object occurs;
      Object inh;
      Object with;
      Object syn;
      Object comma;
      Object synPartial;
      Object attribute;
      Object unification;
      location = null;
      givenType = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple AST.");
      }
      // For example, a QNames-less 10-child AST fails here with the message "expected 11
      // child(ren), but got 10.", before any child is reified.
      if(childASTs.length != 11) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple expected 11 child(ren), but got " + childASTs.length + ".");
      }
      // The comparison is exact and ordered, so an extra annotation, a missing one or a different
      // name is rejected.
      if(!java.util.Arrays.equals(annotationNames, (new String[] {"silver:core:location"}))) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple expected " + common.Util.namesToString((new String[] {"silver:core:location"}), "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      // Each child failure is rethrown with the production name, the child name, the total count
      // 11 and the failing position, so a bad qs reports position 9.
      try {
        unification = null;
        unification = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:autoattr:Unification_kwd"), childASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple", "_G_10", 11, 0, e);
      }
      try {
        attribute = null;
        attribute = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple", "_G_9", 11, 1, e);
      }
      try {
        synPartial = null;
        synPartial = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple", "synPartial", 11, 2, e);
      }
      try {
        comma = null;
        comma = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[3]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple", "_G_7", 11, 3, e);
      }
      try {
        syn = null;
        syn = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[4]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple", "syn", 11, 4, e);
      }
      try {
        with = null;
        with = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:With_kwd"), childASTs[5]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple", "_G_5", 11, 5, e);
      }
      try {
        inh = null;
        inh = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[6]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple", "inh", 11, 6, e);
      }
      try {
        occurs = null;
        occurs = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[7]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple", "_G_3", 11, 7, e);
      }
      try {
        on = null;
        on = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[8]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple", "_G_2", 11, 8, e);
      }
      try {
        qs = null;
        qs = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:convenience:QNames"), childASTs[9]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple", "qs", 11, 9, e);
      }
      try {
        semi = null;
        semi = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[10]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple", "_G_0", 11, 10, e);
      }
      try {
        location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple", "silver:core:location", e);
      }
      // Builds the node with the children in declaration order. The result has a null origin and
      // isUniqueInvocation false.
      return new PunificationAttributeDclMultiple(unification, attribute, synPartial, comma, syn, with, inh, occurs, on, qs, semi, location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple";
    }

    @Override
    public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // The signature text lists the children in the same order as the position constants,
      // including the 'occurs' and 'on' keywords, which have no names.
      return "top::AGDcl ::= 'unification' 'attribute' synPartial::Name ',' syn::Name 'with' inh::QName 'occurs' 'on' qs::QNames ';' ";
    }

    @Override
    public int getChildCount() {
      return 11;
    }

    @Override
    public int getAnnoCount() {
      return 1;
    }

    public String[] getOccursInh() {
      return PunificationAttributeDclMultiple.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return PunificationAttributeDclMultiple.childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PunificationAttributeDclMultiple.childInheritedAttributes;
    }

    /**
     * Reads children by walking a running index, 0 through 10, in constructor order. The index
     * then resets to 0 for the annotations array, where the location sits. Short arrays throw
     * ArrayIndexOutOfBoundsException and extra entries are ignored.
     */
    @Override
    public PunificationAttributeDclMultiple constructDirect(final Object[] children, final Object[] annotations) {
      int index;
      Object location;
      Object unification;
      Object attribute;
      Object synPartial;
      Object comma;
      Object syn;
      Object with;
      Object inh;
      Object occurs;
      Object on;
      Object qs;
      Object semi;
      index = 0;
      unification = children[index];
      index = index + 1;
      attribute = children[index];
      index = index + 1;
      synPartial = children[index];
      index = index + 1;
      comma = children[index];
      index = index + 1;
      syn = children[index];
      index = index + 1;
      with = children[index];
      index = index + 1;
      inh = children[index];
      index = index + 1;
      occurs = children[index];
      index = index + 1;
      on = children[index];
      index = index + 1;
      qs = children[index];
      index = index + 1;
      semi = children[index];
      index = index + 1;
      index = 0;
      location = annotations[index];
      index = index + 1;
      return new PunificationAttributeDclMultiple(unification, attribute, synPartial, comma, syn, with, inh, occurs, on, qs, semi, location);
    }

  }

  @Override
  public RTTIManager.Prodleton<PunificationAttributeDclMultiple> getProdleton() {
    return PunificationAttributeDclMultiple.prodleton;
  }

  /**
   * Factory that lets other code build this production from positional arrays through the generic
   * NAGDcl factory interface.
   */
  public static final common.NodeFactory<NAGDcl> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NAGDcl> {

    @Override
    public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Child i of the array becomes constructor argument i, and annotations[0] is the location.
      // originCtx is not used in this body, so the node gets a null origin.
      return new PunificationAttributeDclMultiple(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], children[10], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // The type is curried: a function of 11 positional arguments and one named "location" is
      // applied to the 11 child types in order, then to Location, then to the result AGDcl, giving
      // 13 nested applications in all.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(11, (new String[] {"location"})), new common.BaseTypeRep("silver:compiler:extension:autoattr:Unification_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:core:Comma_t")), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:definition:core:With_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:On_kwd")), new common.BaseTypeRep("silver:compiler:extension:convenience:QNames")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:autoattr:convenience:unificationAttributeDclMultiple";
    }

  }

  /**
   * Installs the equation for AGDcl's unparse attribute into the shared synthesized table. It must
   * run before any instance is asked for unparse, or that slot is still null.
   */
  static void initProductionAttributeDefinitions() {
    PunificationAttributeDclMultiple.synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The text is built as a right-nested chain of String appends, each tail in a Thunk. For
        // names a and b, an inh unparse of c and a qs unparse of T, the result is "unification
        // attribute a, b with c occurs on T;". The two Name children contribute their name
        // attribute and the other two contribute their unparse.
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new common.StringCatter("unification attribute "), new common.Thunk<>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_synPartial, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new common.Thunk<>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new common.StringCatter(", "), new common.Thunk<>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
              return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_syn, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new common.Thunk<>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new common.StringCatter(" with "), new common.Thunk<>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                  return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_inh, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new common.Thunk<>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new common.StringCatter(" occurs on "), new common.Thunk<>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
                      // The innermost append joins the qs unparse with the closing ";". Note that
                      // no space is added before the semicolon.
                      return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_qs, silver.compiler.extension.convenience.Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames), new common.StringCatter(";")}, null);
                    }})}, null);
                  }})}, null);
                }})}, null);
              }})}, null);
            }})}, null);
          }})}, null);
        }})}, null);
      }
    };
  }

}
