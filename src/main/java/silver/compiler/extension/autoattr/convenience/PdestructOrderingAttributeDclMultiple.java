/*
 * Represents one parsed declaration of the form "ordering attribute inh, keySyn, syn occurs on
 * qs;" as a tree node whose eleven children are held lazily and forced on first access. Its
 * meaning comes from forwarding: evalForward rewrites the node into two simpler declarations
 * joined by PappendAGDcl, and most attributes are then answered by that forward. The static tables
 * are shared by every instance. initProductionAttributeDefinitions fills the unparse slot of
 * synthesizedAttributes, and the instance getters only index into those tables. The Prodleton and
 * Factory rebuild instances from an AST or from plain child arrays, in the same child order as the
 * constructors.
 */
package silver.compiler.extension.autoattr.convenience;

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
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.core.TWith_kwd;
import silver.compiler.extension.autoattr.TDestruct_kwd;
import silver.compiler.extension.autoattr.TOrdering_kwd;
import silver.compiler.extension.convenience.NQNames;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.PgetTermThatWasDecorated;

/**
 * Production node for the combined ordering-and-destruct declaration; its result nonterminal is
 * AGDcl, which getType returns once every child has type-checked.
 */
public final class PdestructOrderingAttributeDclMultiple extends NAGDcl {
  /**
   * Child indices 0 to 10 follow the order of the tokens in the declaration. getChild,
   * getChildLazy, reify and constructDirect all rely on this order.
   */
  public static final int i__G_10 = 0;
  public static final int i__G_9 = 1;
  /**
   * Index of the first Name child. It becomes the destruct attribute and is also referred to in
   * the "with" clause of the forwarded ordering declaration.
   */
  public static final int i_inh = 2;
  public static final int i__G_7 = 3;
  /**
   * Index of the Name child that is placed first in the forwarded ordering declaration.
   */
  public static final int i_keySyn = 4;
  public static final int i__G_5 = 5;
  /**
   * Index of the Name child that is placed second in the forwarded ordering declaration, after
   * keySyn and the second comma.
   */
  public static final int i_syn = 6;
  public static final int i__G_3 = 7;
  public static final int i__G_2 = 8;
  /**
   * Index of the QNames child listing the nonterminals the attributes occur on. Both halves of the
   * forward share it.
   */
  public static final int i_qs = 9;
  public static final int i__G_0 = 10;
  /**
   * Nonterminal type name for each child index, and null for terminal tokens. Only indices 2, 4, 6
   * and 9 are nonterminals, which matches the slots allocated in the static block.
   */
  public static final String[] childTypes = new String[]{
      null,
      null,
      "silver:compiler:definition:core:Name",
      null,
      "silver:compiler:definition:core:Name",
      null,
      "silver:compiler:definition:core:Name",
      null,
      null,
      "silver:compiler:extension:convenience:QNames",
      null
      };
  /**
   * Size of every local-attribute table below. The count comes from the generated Init class, so
   * these arrays are sized when the class loads.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_convenience_destructOrderingAttributeDclMultiple;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Inherited-attribute equations for the forwarded tree, indexed by AGDcl inherited attribute
   * number. Slots left unset read as null through getForwardInheritedAttributes.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
  /**
   * Synthesized equations indexed by AGDcl synthesized attribute number. Only the unparse slot is
   * filled, in initProductionAttributeDefinitions. The other attributes come through the forward.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
  /**
   * Per-child inherited equations, with 11 entries for the 11 children. Terminal children keep a
   * null row because the static block allocates rows only for nonterminal children.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[11][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[11][][];
  public static final Lazy[][] childTransDecSites = new Lazy[11][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * One entry per child, and all 11 entries are -1.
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
      -1
    };
  public static final int[] localInhContextTypeVars = new int[PdestructOrderingAttributeDclMultiple.num_local_attrs];
  static {
    // Each nonterminal child gets rows sized by its own nonterminal's attribute counts. The three
    // Name children use NName sizes, while the QNames child at index 9 uses NQNames sizes, so the
    // row widths differ by child.
    childInheritedAttributes[2] = new Lazy[NName.num_inh_attrs];
    childTransInheritedAttributes[2] = new Lazy[NName.num_syn_attrs][];
    childTransDecSites[2] = new Lazy[NName.num_syn_attrs];
    childInheritedAttributes[4] = new Lazy[NName.num_inh_attrs];
    childTransInheritedAttributes[4] = new Lazy[NName.num_syn_attrs][];
    childTransDecSites[4] = new Lazy[NName.num_syn_attrs];
    childInheritedAttributes[6] = new Lazy[NName.num_inh_attrs];
    childTransInheritedAttributes[6] = new Lazy[NName.num_syn_attrs][];
    childTransDecSites[6] = new Lazy[NName.num_syn_attrs];
    childInheritedAttributes[9] = new Lazy[NQNames.num_inh_attrs];
    childTransInheritedAttributes[9] = new Lazy[NQNames.num_syn_attrs][];
    childTransDecSites[9] = new Lazy[NQNames.num_syn_attrs];
  }
  /**
   * Each child field holds either a thunk or the already-forced value. The matching getter
   * replaces a thunk with its result on first demand.
   */
  private Object child_ordering;
  private Object child_attribute;
  private Object child_inh;
  private Object child_comma1;
  private Object child_keySyn;
  private Object child_comma2;
  private Object child_syn;
  private Object child_occurs;
  private Object child_on;
  private Object child_qs;
  private Object child_semi;
  /**
   * Main constructor. isUniqueInvocation and the location annotation go to NAGDcl. The eleven
   * children are stored as given, without being forced, so any of them may still be unevaluated
   * thunks.
   */
  public PdestructOrderingAttributeDclMultiple(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_ordering, final Object c_attribute, final Object c_inh, final Object c_comma1, final Object c_keySyn, final Object c_comma2, final Object c_syn, final Object c_occurs, final Object c_on, final Object c_qs, final Object c_semi, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_ordering = c_ordering;
    this.child_attribute = c_attribute;
    this.child_inh = c_inh;
    this.child_comma1 = c_comma1;
    this.child_keySyn = c_keySyn;
    this.child_comma2 = c_comma2;
    this.child_syn = c_syn;
    this.child_occurs = c_occurs;
    this.child_on = c_on;
    this.child_qs = c_qs;
    this.child_semi = c_semi;
  }
  /**
   * Convenience overloads fill in defaults: isUniqueInvocation false and origin null. Each one
   * delegates down to the main constructor.
   */
  public PdestructOrderingAttributeDclMultiple(final NOriginInfo origin, final Object c_ordering, final Object c_attribute, final Object c_inh, final Object c_comma1, final Object c_keySyn, final Object c_comma2, final Object c_syn, final Object c_occurs, final Object c_on, final Object c_qs, final Object c_semi, final Object a_silver_core_location) {
    this(origin, false, c_ordering, c_attribute, c_inh, c_comma1, c_keySyn, c_comma2, c_syn, c_occurs, c_on, c_qs, c_semi, a_silver_core_location);
  }
  public PdestructOrderingAttributeDclMultiple(final boolean isUniqueInvocation, final Object c_ordering, final Object c_attribute, final Object c_inh, final Object c_comma1, final Object c_keySyn, final Object c_comma2, final Object c_syn, final Object c_occurs, final Object c_on, final Object c_qs, final Object c_semi, final Object a_silver_core_location) {
    this((NOriginInfo)null, isUniqueInvocation, c_ordering, c_attribute, c_inh, c_comma1, c_keySyn, c_comma2, c_syn, c_occurs, c_on, c_qs, c_semi, a_silver_core_location);
  }
  public PdestructOrderingAttributeDclMultiple(final Object c_ordering, final Object c_attribute, final Object c_inh, final Object c_comma1, final Object c_keySyn, final Object c_comma2, final Object c_syn, final Object c_occurs, final Object c_on, final Object c_qs, final Object c_semi, final Object a_silver_core_location) {
    this((NOriginInfo)null, c_ordering, c_attribute, c_inh, c_comma1, c_keySyn, c_comma2, c_syn, c_occurs, c_on, c_qs, c_semi, a_silver_core_location);
  }
  /**
   * Each typed getter forces the stored child through Util.demand, casts it to the expected token
   * or nonterminal class, and writes the result back. A second call therefore returns the cached
   * value without evaluating again. A child of the wrong class fails here with a
   * ClassCastException.
   */
  public final TOrdering_kwd getChild__G_10() {
    final TOrdering_kwd result = (TOrdering_kwd)Util.demand(this.child_ordering);
    child_ordering = result;
    return result;
  }
  public final TAttribute_kwd getChild__G_9() {
    final TAttribute_kwd result = (TAttribute_kwd)Util.demand(this.child_attribute);
    child_attribute = result;
    return result;
  }
  public final NName getChild_inh() {
    final NName result = (NName)Util.demand(this.child_inh);
    child_inh = result;
    return result;
  }
  public final TComma_t getChild__G_7() {
    final TComma_t result = (TComma_t)Util.demand(this.child_comma1);
    child_comma1 = result;
    return result;
  }
  public final NName getChild_keySyn() {
    final NName result = (NName)Util.demand(this.child_keySyn);
    child_keySyn = result;
    return result;
  }
  public final TComma_t getChild__G_5() {
    final TComma_t result = (TComma_t)Util.demand(this.child_comma2);
    child_comma2 = result;
    return result;
  }
  public final NName getChild_syn() {
    final NName result = (NName)Util.demand(this.child_syn);
    child_syn = result;
    return result;
  }
  public final TOccurs_kwd getChild__G_3() {
    final TOccurs_kwd result = (TOccurs_kwd)Util.demand(this.child_occurs);
    child_occurs = result;
    return result;
  }
  public final TOn_kwd getChild__G_2() {
    final TOn_kwd result = (TOn_kwd)Util.demand(this.child_on);
    child_on = result;
    return result;
  }
  public final NQNames getChild_qs() {
    final NQNames result = (NQNames)Util.demand(this.child_qs);
    child_qs = result;
    return result;
  }
  public final TSemi_t getChild__G_0() {
    final TSemi_t result = (TSemi_t)Util.demand(this.child_semi);
    child_semi = result;
    return result;
  }
  /**
   * Forces and returns the child at the given index, using the index constants above. An index
   * outside 0 to 10 returns null instead of throwing.
   */
  @Override public Object getChild(final int index) {
    switch (index) {
      case i__G_10:
        return this.getChild__G_10();
      case i__G_9:
        return this.getChild__G_9();
      case i_inh:
        return this.getChild_inh();
      case i__G_7:
        return this.getChild__G_7();
      case i_keySyn:
        return this.getChild_keySyn();
      case i__G_5:
        return this.getChild__G_5();
      case i_syn:
        return this.getChild_syn();
      case i__G_3:
        return this.getChild__G_3();
      case i__G_2:
        return this.getChild__G_2();
      case i_qs:
        return this.getChild_qs();
      case i__G_0:
        return this.getChild__G_0();
      default:
        return null;
    }
  }
  /**
   * Returns the stored child without forcing it. Depending on whether the typed getter has already
   * run, this is either a thunk or a value.
   */
  @Override public Object getChildLazy(final int index) {
    switch (index) {
      case i__G_10:
        return this.child_ordering;
      case i__G_9:
        return this.child_attribute;
      case i_inh:
        return this.child_inh;
      case i__G_7:
        return this.child_comma1;
      case i_keySyn:
        return this.child_keySyn;
      case i__G_5:
        return this.child_comma2;
      case i_syn:
        return this.child_syn;
      case i__G_3:
        return this.child_occurs;
      case i__G_2:
        return this.child_on;
      case i_qs:
        return this.child_qs;
      case i__G_0:
        return this.child_semi;
      default:
        return null;
    }
  }
  /**
   * The switch has only a default branch, so every index yields null.
   */
  @Override public Lazy getChildDecSite(final int index) {
    switch (index) {
      default:
        return null;
    }
  }
  /**
   * Must agree with childTypes, the 11-row child tables, the reify length check and
   * Prodleton.getChildCount.
   */
  @Override public final int getNumberOfChildren() {
    return 11;
  }
  /**
   * Plain array lookup. An index whose equation was never set returns null, and an index outside
   * the array throws.
   */
  @Override public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @Override public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  @Override public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  @Override public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  @Override public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  /**
   * Builds a fresh undecorated copy. Terminal children are reused directly, while the four
   * nonterminal children (inh, keySyn, syn, qs) are taken back from the decorated context in
   * undecorated form. The location annotation is copied unchanged.
   */
  @Override public Node evalUndecorate(final DecoratedNode context) {
    return new PdestructOrderingAttributeDclMultiple(child_ordering, child_attribute, context.childUndecoratedLazy(i_inh), child_comma1, context.childUndecoratedLazy(i_keySyn), child_comma2, context.childUndecoratedLazy(i_syn), child_occurs, child_on, context.childUndecoratedLazy(i_qs), child_semi, anno_silver_core_location);
  }
  /**
   * Always true, so the runtime takes any attribute without a local equation from evalForward.
   */
  @Override public boolean hasForward() {
    return true;
  }
  // Forwards to a destruct attribute declaration appended to an ordering attribute declaration.
  @Override public Node evalForward(final DecoratedNode context) {
    // The first argument of PappendAGDcl is the destruct half. It reuses the attribute keyword,
    // inh, occurs, on, qs and the semicolon, and adds a synthesized "destruct" keyword. For
    // "ordering attribute a, k, s occurs on T;" this half reads "destruct attribute a occurs on
    // T;". The first comma child is not carried into either half.
    return new PappendAGDcl(false, new Thunk(new Thunk.Evaluable<Object>() {
      @Override public final Object eval() {
        return new PdestructAttributeDclMultiple(false, new Thunk(new Thunk.Evaluable<Object>() {
          @Override public final Object eval() {
            // The synthesized keyword has no source text to point to, so it gets a placeholder
            // location from PbogusLoc.
            return new TDestruct_kwd(new StringCatter("destruct"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
          }
        }), context.childAsIsLazy(i__G_9), Thunk.transformUndecorate(context.childDecoratedLazy(i_inh)), context.childAsIsLazy(i__G_3), context.childAsIsLazy(i__G_2), Thunk.transformUndecorate(context.childDecoratedLazy(i_qs)), context.childAsIsLazy(i__G_0), new Thunk(new Thunk.Evaluable<Object>() {
          @Override public final Object eval() {
            // Location of the decorated original term. The same location is given to every node
            // built in the forward, so errors in either half are reported at the user's
            // declaration.
            return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
          }
        }));
      }
    }), new Thunk(new Thunk.Evaluable<Object>() {
      @Override public final Object eval() {
        // Second argument of PappendAGDcl: the ordering half. It keeps the ordering and attribute
        // keywords, keySyn, the second comma and syn, then adds a "with" clause naming inh. For
        // the example above it reads "ordering attribute k, s with a occurs on T;".
        return new PorderingAttributeDclMultiple(false, context.childAsIsLazy(i__G_10), context.childAsIsLazy(i__G_9), Thunk.transformUndecorate(context.childDecoratedLazy(i_keySyn)), context.childAsIsLazy(i__G_5), Thunk.transformUndecorate(context.childDecoratedLazy(i_syn)), new Thunk(new Thunk.Evaluable<Object>() {
          @Override public final Object eval() {
            return new TWith_kwd(new StringCatter("with"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
          }
        }), new Thunk(new Thunk.Evaluable<Object>() {
          @Override public final Object eval() {
            // Wraps the inh Name as a qualified name so it can follow "with". It draws on the same
            // decorated child that the destruct half also turns back into an undecorated tree.
            return new PqNameId(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_inh)), new Thunk(new Thunk.Evaluable<Object>() {
              @Override public final Object eval() {
                return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
              }
            }));
          }
        }), context.childAsIsLazy(i__G_3), context.childAsIsLazy(i__G_2), Thunk.transformUndecorate(context.childDecoratedLazy(i_qs)), context.childAsIsLazy(i__G_0), new Thunk(new Thunk.Evaluable<Object>() {
          @Override public final Object eval() {
            return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
          }
        }));
      }
    }), new Thunk(new Thunk.Evaluable<Object>() {
      @Override public final Object eval() {
        // Location annotation for the PappendAGDcl itself, computed the same way as for its two
        // halves.
        return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
      }
    }));
  }
  /**
   * Equations supplied to the forwarded tree, indexed by AGDcl inherited attribute. A null result
   * means no equation is set here for that attribute.
   */
  @Override public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  /**
   * The three local lookups index arrays sized by num_local_attrs, so a key must be below that
   * count.
   */
  @Override public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  @Override public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  @Override public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  /**
   * Fully qualified production name. It matches the name used in error messages, in reify and in
   * Prodleton.getName.
   */
  @Override public String getName() {
    return "silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple";
  }
  /**
   * Checks each child in order by forcing it through its typed getter and unifying its runtime
   * type with the declared type. The first mismatch throws a TraceException naming the failing
   * child. Because every child is demanded, calling this also evaluates all pending child thunks.
   */
  @Override public final TypeRep getType() {
    try {
      // Unification failure returns false rather than throwing, so the code turns it into a
      // SilverInternalError. The catch then wraps that error, together with any failure raised
      // while forcing the child, with the child's name.
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:Ordering_kwd"), Reflection.getType(this.getChild__G_10()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException s) {
      throw new TraceException("While constructing type of child \'_G_10\' of production \'silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple\'", s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(this.getChild__G_9()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException s) {
      throw new TraceException("While constructing type of child \'_G_9\' of production \'silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple\'", s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_inh()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException s) {
      throw new TraceException("While constructing type of child \'inh\' of production \'silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple\'", s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(this.getChild__G_7()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException s) {
      throw new TraceException("While constructing type of child \'_G_7\' of production \'silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple\'", s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_keySyn()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException s) {
      throw new TraceException("While constructing type of child \'keySyn\' of production \'silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple\'", s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(this.getChild__G_5()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException s) {
      throw new TraceException("While constructing type of child \'_G_5\' of production \'silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple\'", s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_syn()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException s) {
      throw new TraceException("While constructing type of child \'syn\' of production \'silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple\'", s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), Reflection.getType(this.getChild__G_3()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException s) {
      throw new TraceException("While constructing type of child \'_G_3\' of production \'silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple\'", s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), Reflection.getType(this.getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException s) {
      throw new TraceException("While constructing type of child \'_G_2\' of production \'silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple\'", s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:convenience:QNames"), Reflection.getType(this.getChild_qs()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException s) {
      throw new TraceException("While constructing type of child \'qs\' of production \'silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple\'", s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException s) {
      throw new TraceException("While constructing type of child \'_G_0\' of production \'silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple\'", s);
    }
    // Only reached when all eleven checks pass. The production always has type AGDcl.
    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }
  /**
   * Installs the unparse equation. It has to run before any instance's unparse is demanded,
   * because until then that slot of synthesizedAttributes is null.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Builds the text as a right-nested chain of String Semigroup appends. Each tail is a
        // Thunk, so later pieces are evaluated only when the string is forced. With inh unparsing
        // to "a", keySyn and syn named "k" and "s", and qs unparsing to "T", the result is
        // "ordering attribute a, k, s occurs on T;".
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("ordering attribute "), new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override public final Object eval() {
            // inh and qs contribute their unparse attribute, while keySyn and syn below contribute
            // their name attribute.
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_inh, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new Thunk<>(new Thunk.Evaluable<Object>() {
              @Override public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(", "), new Thunk<>(new Thunk.Evaluable<Object>() {
                  @Override public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_keySyn, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new Thunk<>(new Thunk.Evaluable<Object>() {
                      @Override public final Object eval() {
                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(", "), new Thunk<>(new Thunk.Evaluable<Object>() {
                          @Override public final Object eval() {
                            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_syn, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), new Thunk<>(new Thunk.Evaluable<Object>() {
                              @Override public final Object eval() {
                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" occurs on "), new Thunk<>(new Thunk.Evaluable<Object>() {
                                  @Override public final Object eval() {
                                    // Innermost append: the QNames unparse followed by the closing
                                    // semicolon ends the chain.
                                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_qs, silver.compiler.extension.convenience.Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames), new StringCatter(";")}, null);
                                  }
                                })}, null);
                              }
                            })}, null);
                          }
                        })}, null);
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
  }
  /**
   * Single shared Prodleton used by the runtime type information to reify and construct this
   * production by name.
   */
  public static final RTTIManager.Prodleton<PdestructOrderingAttributeDclMultiple> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PdestructOrderingAttributeDclMultiple> {
    /**
     * Rebuilds a node from a generic AST. It checks the result type, the child count and the
     * annotation list before reifying anything, then converts each child in index order and stops
     * at the first failure.
     */
    @Override public PdestructOrderingAttributeDclMultiple reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert (annotationNames.length == annotationASTs.length);
      int ia_silver_core_location = 0;
      Object c_ordering = null;
      Object c_attribute = null;
      Object c_inh = null;
      Object c_comma1 = null;
      Object c_keySyn = null;
      Object c_comma2 = null;
      Object c_syn = null;
      Object c_occurs = null;
      Object c_on = null;
      Object c_qs = null;
      Object c_semi = null;
      Object annoLoc = null;
      final TypeRep resultTypeGiven = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
      // resultType is the type the caller expects. Unless it unifies with AGDcl, this production
      // cannot supply that value, and reify throws.
      if (!TypeRep.unify(resultType, resultTypeGiven)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + resultTypeGiven.toString() + " production silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple AST.");
      }
      // Exact arity check. For example, an AST with 10 children fails here with "expected 11
      // child(ren), but got 10." before any child is converted.
      if (childASTs.length != 11) {
        throw new SilverError("Production silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple expected 11 child(ren), but got " + childASTs.length + ".");
      }
      {
        // The annotation names must equal exactly this one-element array, in order. Missing or
        // extra annotations are both rejected by Arrays.equals.
        final String[] expected = new String[] {"silver:core:location"};
        if (!Arrays.equals(annotationNames, expected)) {
          throw new SilverError("Production silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple expected " + Util.namesToString(expected, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
        }
      }
      try {
        // Each child is reified against its declared type. A failure is wrapped with the child's
        // name, the total of 11 and its position, so the trace points to the bad subtree.
        c_ordering = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:Ordering_kwd"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple", "_G_10", 11, 0, e);
      }
      try {
        c_attribute = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple", "_G_9", 11, 1, e);
      }
      try {
        c_inh = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple", "inh", 11, 2, e);
      }
      try {
        c_comma1 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[3]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple", "_G_7", 11, 3, e);
      }
      try {
        c_keySyn = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[4]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple", "keySyn", 11, 4, e);
      }
      try {
        c_comma2 = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[5]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple", "_G_5", 11, 5, e);
      }
      try {
        c_syn = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[6]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple", "syn", 11, 6, e);
      }
      try {
        c_occurs = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[7]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple", "_G_3", 11, 7, e);
      }
      try {
        c_on = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[8]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple", "_G_2", 11, 8, e);
      }
      try {
        c_qs = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:convenience:QNames"), childASTs[9]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple", "qs", 11, 9, e);
      }
      try {
        c_semi = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[10]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple", "_G_0", 11, 10, e);
      }
      try {
        // Index 0 is valid here because the check above guarantees exactly one annotation, and the
        // assert ties the name and AST arrays to the same length.
        annoLoc = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple", "silver:core:location", e);
      }
      // Converted children go through the constructor overload without an origin, as non-unique
      // invocations.
      return new PdestructOrderingAttributeDclMultiple(c_ordering, c_attribute, c_inh, c_comma1, c_keySyn, c_comma2, c_syn, c_occurs, c_on, c_qs, c_semi, annoLoc);
    }
    /**
     * Reads the children positionally with a running offset. The offset is reset to 0 for the
     * annotations array, and a_silver_core_location is its only entry. Both arrays must have at
     * least 11 and 1 elements respectively, or an ArrayIndexOutOfBoundsException results.
     */
    @Override public PdestructOrderingAttributeDclMultiple constructDirect(final Object[] children, final Object[] annos) {
      int off = 0;
      final Object c_ordering = children[off];
      off++;
      final Object c_attribute = children[off];
      off++;
      final Object c_inh = children[off];
      off++;
      final Object c_comma1 = children[off];
      off++;
      final Object c_keySyn = children[off];
      off++;
      final Object c_comma2 = children[off];
      off++;
      final Object c_syn = children[off];
      off++;
      final Object c_occurs = children[off];
      off++;
      final Object c_on = children[off];
      off++;
      final Object c_qs = children[off];
      off++;
      final Object c_semi = children[off];
      off++;
      off = 0;
      final Object a_silver_core_location = annos[off];
      off++;
      return new PdestructOrderingAttributeDclMultiple(c_ordering, c_attribute, c_inh, c_comma1, c_keySyn, c_comma2, c_syn, c_occurs, c_on, c_qs, c_semi, a_silver_core_location);
    }
    @Override public String getName() {
      return "silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple";
    }
    @Override public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }
    @Override public String getTypeUnparse() {
      // Human-readable signature. The quoted tokens correspond to the unnamed children at indices
      // 0, 1, 3, 5, 7, 8 and 10.
      return "top::AGDcl ::= 'ordering' 'attribute' inh::Name ',' keySyn::Name ',' syn::Name 'occurs' 'on' qs::QNames ';' ";
    }
    /**
     * Both counts must agree with the reify checks: 11 children and the single location
     * annotation.
     */
    @Override public int getChildCount() {
      return 11;
    }
    @Override public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return PdestructOrderingAttributeDclMultiple.occurs_inh;
    }
    /**
     * Returns the shared static arrays themselves, so callers see, and can change, the tables
     * every instance uses.
     */
    @Override public String[] getChildTypes() {
      return PdestructOrderingAttributeDclMultiple.childTypes;
    }
    @Override public Lazy[][] getChildInheritedAttributes() {
      return PdestructOrderingAttributeDclMultiple.childInheritedAttributes;
    }
  }
  @Override public RTTIManager.Prodleton<PdestructOrderingAttributeDclMultiple> getProdleton() {
    return prodleton;
  }
  /**
   * Factory used to construct the production as a function value from argument arrays.
   */
  public static final NodeFactory<NAGDcl> factory = new Factory();
  public static final class Factory extends NodeFactory<NAGDcl> {
    /**
     * Maps children[0] through children[10] onto the eleven child parameters in index order, and
     * annotations[0] onto the location. originCtx is not passed to the constructor.
     */
    @Override public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PdestructOrderingAttributeDclMultiple(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], children[10], annotations[0]);
    }
    @Override public final AppTypeRep getType() {
      // Curried function type. A FunctionTypeRep with 11 positional parameters and one named
      // "location" is applied in turn to each child type in index order, then to Location for the
      // named parameter, and finally to the AGDcl result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(11, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:autoattr:Ordering_kwd")), new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:extension:convenience:QNames")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }
    /**
     * Prints the production's full name, the same string as getName.
     */
    @Override public final String toString() {
      return "silver:compiler:extension:autoattr:convenience:destructOrderingAttributeDclMultiple";
    }
  }
}
