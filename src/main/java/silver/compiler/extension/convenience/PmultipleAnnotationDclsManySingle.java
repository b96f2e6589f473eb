/*
 * Represents the AGDcl production `'annotation' a::QNames2 'occurs' 'on' nts::QNameWithTL ';'` as
 * a tree node with six lazily held children, of which only `a` and `nts` are nonterminals. Its
 * meaning comes from forwarding: evalForward builds a PmakeOccursDcls node from the node's
 * location, the `qnames` attribute of `a`, and a one-element list holding the undecorated `nts`.
 * The only equation defined here is `unparse`, filled into the shared static table by
 * initProductionAttributeDefinitions. The static attribute tables are indexed by attribute slot
 * and shared by every instance. The nested Prodleton and Factory build instances from reflected
 * ASTs or from plain child and annotation arrays.
 */
package silver.compiler.extension.convenience;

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
import silver.compiler.definition.core.TAnnotation_kwd;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;

public final class PmultipleAnnotationDclsManySingle extends NAGDcl {
  /**
   * Child indices follow the constructor's parameter order, so index 1 is `a` and index 4 is
   * `nts`. The terminal children carry the generated names _G_5, _G_3, _G_2 and _G_0.
   */
  public static final int i__G_5 = 0;
  public static final int i_a = 1;
  public static final int i__G_3 = 2;
  public static final int i__G_2 = 3;
  public static final int i_nts = 4;
  public static final int i__G_0 = 5;
  /**
   * Null entries mark the terminal children at indices 0, 2, 3 and 5. Only indices 1 and 4 name
   * nonterminal types, and only those slots get attribute tables below.
   */
  public static final String[] childTypes = {null, "silver:compiler:extension:convenience:QNames2", null, null, "silver:compiler:extension:convenience:QNameWithTL", null}; 
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenience_multipleAnnotationDclsManySingle;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Each of these tables has one slot per child. The static block fills slots 1 and 4 only, so the
   * terminal slots stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[6][][];
  public static final Lazy[][] childTransDecSites = new Lazy[6][];
  static {
    // The inherited-equation array for child `a` is sized by QNames2's inherited count. Its two
    // translation-attribute tables are sized by QNames2's synthesized count, because they are
    // keyed by synthesized attribute.
    childInheritedAttributes[1] = new Lazy[NQNames2.num_inh_attrs];
    childTransInheritedAttributes[1] = new Lazy[NQNames2.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[NQNames2.num_syn_attrs];
    childInheritedAttributes[4] = new Lazy[NQNameWithTL.num_inh_attrs];
    childTransInheritedAttributes[4] = new Lazy[NQNameWithTL.num_syn_attrs][];
    childTransDecSites[4] = new Lazy[NQNameWithTL.num_syn_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * Each of the six children has the value -1 here.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, 
    -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field first holds whatever was passed in, possibly an unevaluated thunk. The
   * matching getter replaces it with the demanded value.
   */
  private Object child_annotationKw;
  private Object child_a;
  private Object child_occursKw;
  private Object child_onKw;
  private Object child_nts;
  private Object child_semi;
  /**
   * The origin parameter is accepted but not stored by this constructor. The location annotation
   * and the uniqueness flag go to the NAGDcl superclass.
   */
  public PmultipleAnnotationDclsManySingle(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_annotationKw, Object c_a, Object c_occursKw, Object c_onKw, Object c_nts, Object c_semi, Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_annotationKw = c_annotationKw;
    this.child_a = c_a;
    this.child_occursKw = c_occursKw;
    this.child_onKw = c_onKw;
    this.child_nts = c_nts;
    this.child_semi = c_semi;
  }
  /**
   * Convenience overload that defaults isUniqueInvocation to false.
   */
  public PmultipleAnnotationDclsManySingle(final NOriginInfo origin, Object c_annotationKw, Object c_a, Object c_occursKw, Object c_onKw, Object c_nts, Object c_semi, Object a_silver_core_location) {
    this(origin, false, c_annotationKw, c_a, c_occursKw, c_onKw, c_nts, c_semi, a_silver_core_location);
  }
  /**
   * Convenience overload that defaults the origin to null.
   */
  public PmultipleAnnotationDclsManySingle(boolean isUniqueInvocation, Object c_annotationKw, Object c_a, Object c_occursKw, Object c_onKw, Object c_nts, Object c_semi, Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_annotationKw, c_a, c_occursKw, c_onKw, c_nts, c_semi, a_silver_core_location);
  }
  public PmultipleAnnotationDclsManySingle(Object c_annotationKw, Object c_a, Object c_occursKw, Object c_onKw, Object c_nts, Object c_semi, Object a_silver_core_location) {
    this(null, c_annotationKw, c_a, c_occursKw, c_onKw, c_nts, c_semi, a_silver_core_location);
  }
  /**
   * Util.demand forces the stored value, and writing it back caches it so later calls skip
   * re-evaluation. The cast fails at runtime if the child is not an Annotation_kwd terminal. The
   * other typed getters follow the same pattern.
   */
  public final TAnnotation_kwd getChild__G_5() {
    TAnnotation_kwd result;

    result = (TAnnotation_kwd) Util.demand(child_annotationKw);
    child_annotationKw = result;

    return result;
  }
  public final NQNames2 getChild_a() {
    NQNames2 result;

    result = (NQNames2) Util.demand(child_a);
    child_a = result;

    return result;
  }
  public final TOccurs_kwd getChild__G_3() {
    TOccurs_kwd result;

    result = (TOccurs_kwd) Util.demand(child_occursKw);
    child_occursKw = result;

    return result;
  }
  public final TOn_kwd getChild__G_2() {
    TOn_kwd result;

    result = (TOn_kwd) Util.demand(child_onKw);
    child_onKw = result;

    return result;
  }
  public final NQNameWithTL getChild_nts() {
    NQNameWithTL result;

    result = (NQNameWithTL) Util.demand(child_nts);
    child_nts = result;

    return result;
  }
  public final TSemi_t getChild__G_0() {
    TSemi_t result;

    result = (TSemi_t) Util.demand(child_semi);
    child_semi = result;

    return result;
  }
  /**
   * Forces the child at the given index. Any index outside 0 to 5 returns null instead of
   * throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0:
        return this.getChild__G_5();
      case 1:
        return this.getChild_a();
      case 2:
        return this.getChild__G_3();
      case 3:
        return this.getChild__G_2();
      case 4:
        return this.getChild_nts();
      case 5:
        return this.getChild__G_0();
      default:
        return null;
    }

  }
  /**
   * Unlike getChild, this returns the stored field without forcing it, so the result may still be
   * a thunk.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        return this.child_annotationKw;
      case 1:
        return this.child_a;
      case 2:
        return this.child_occursKw;
      case 3:
        return this.child_onKw;
      case 4:
        return this.child_nts;
      case 5:
        return this.child_semi;
      default:
        return null;
    }

  }
  /**
   * No child of this production has a decoration site, so every index returns null.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default:
        return null;
    }
  }

  public final int getNumberOfChildren() {
    return 6;
  }
  /**
   * Entries stay null unless initProductionAttributeDefinitions sets them, and that method sets
   * only the `unparse` slot.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  /**
   * Builds a copy that reuses the terminal children and the location unchanged. It takes `a` and
   * `nts` from the context's undecorated lazies, so the copy keeps no decoration from this tree.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new PmultipleAnnotationDclsManySingle(child_annotationKw, context.childUndecoratedLazy(i_a), child_occursKw, child_onKw, context.childUndecoratedLazy(i_nts), child_semi, anno_silver_core_location);
  }
  /**
   * Returning true makes attributes without an equation here come from the tree built by
   * evalForward.
   */
  public boolean hasForward() {
    return true;
  }
  /**
   * All three arguments are lazy. The location thunk fetches the term that was decorated and reads
   * its location annotation. The second argument is the `qnames` synthesized attribute of child
   * `a`. The third wraps the undecorated `nts` in a one-element cons list ending in nil, so a
   * single target nonterminal goes to the same helper that a list of targets would.
   */
  public Node evalForward(final DecoratedNode context) {
    return PmakeOccursDcls.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable() { public final Object eval() {
        return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
      }}), context.childDecoratedSynthesizedLazy(i_a, Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames2), new Thunk<Object>(new Thunk.Evaluable() { public final Object eval() {
        return Pcons.invoke(new OriginContext(context.getNode(), null), Thunk.transformUndecorate(context.childDecoratedLazy(i_nts)), ConsCell.nil);
      }}));
  }
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:extension:convenience:multipleAnnotationDclsManySingle";
  }

  /**
   * Forces every child and unifies each one's runtime type with the type it should have. Any
   * mismatch or SilverException is wrapped in a TraceException that names the failing child. The
   * result is always the AGDcl base type, because this production takes no type parameters.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Annotation_kwd"), Reflection.getType(this.getChild__G_5()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:convenience:multipleAnnotationDclsManySingle'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:convenience:QNames2"), Reflection.getType(this.getChild_a()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'a' of production 'silver:compiler:extension:convenience:multipleAnnotationDclsManySingle'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), Reflection.getType(this.getChild__G_3()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:convenience:multipleAnnotationDclsManySingle'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), Reflection.getType(this.getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:convenience:multipleAnnotationDclsManySingle'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL"), Reflection.getType(this.getChild_nts()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'nts' of production 'silver:compiler:extension:convenience:multipleAnnotationDclsManySingle'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:convenience:multipleAnnotationDclsManySingle'", e);
    }return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  /**
   * Fills only the `unparse` equation for AGDcl. It is built as right-nested String appends:
   * "annotation " + unparse(a) + " occurs on " + unparse(nts) + " ;". For example, if `a` unparses
   * to "x" and `nts` to "T", the result is "annotation x occurs on T ;". Each right operand is a
   * thunk, so the later parts are evaluated only when append demands them.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter("annotation "), new Thunk<Object>(new Thunk.Evaluable() { public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_a, Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames2), new Thunk<Object>(new Thunk.Evaluable() { public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(" occurs on "), new Thunk<Object>(new Thunk.Evaluable() { public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_nts, Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNameWithTL), new StringCatter(" ;")}, null);
                  }})}, null);
              }})}, null);
          }})}, null);
      }};
  }
  /**
   * Runtime type information for this production, used to rebuild instances from AST values and to
   * describe the production's shape.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PmultipleAnnotationDclsManySingle>  {
    /**
     * Checks run in a fixed order: the requested result type must unify with AGDcl, there must be
     * exactly six child ASTs, and the annotation names must equal ["silver:core:location"]
     * exactly. Only then is each child reified against its expected type, in index order. A
     * failure is wrapped with the child's name, the child count 6 and the child's index, so the
     * first bad child stops the process.
     */
    public PmultipleAnnotationDclsManySingle reify(final NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
      // This check runs only when JVM assertions are enabled.
      assert annotationNames.length == annotationASTs.length;
      int ia_silver_core_location = 0;
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenience:multipleAnnotationDclsManySingle AST.");
      }
      if (childASTs.length != 6) {
        throw new SilverError("Production silver:compiler:extension:convenience:multipleAnnotationDclsManySingle expected 6 child(ren), but got " + childASTs.length + ".");
      }
      // Arrays.equals compares both length and order, so any extra, missing or renamed annotation
      // is rejected.
      String[] expectedAnnotationNames = {"silver:core:location"};

      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:convenience:multipleAnnotationDclsManySingle expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_annotationKw = null;
      Object c_a = null;
      Object c_occursKw = null;
      Object c_onKw = null;
      Object c_nts = null;
      Object c_semi = null;
      Object a_silver_core_location = null;
      try {
        c_annotationKw = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Annotation_kwd"), childASTs[0]);
        } catch (SilverException e) {
          throw new ChildReifyTraceException("silver:compiler:extension:convenience:multipleAnnotationDclsManySingle", "_G_5", 6, 0, e);
        }
      try {
        c_a = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:convenience:QNames2"), childASTs[1]);
        } catch (SilverException e) {
          throw new ChildReifyTraceException("silver:compiler:extension:convenience:multipleAnnotationDclsManySingle", "a", 6, 1, e);
        }
      try {
        c_occursKw = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[2]);
        } catch (SilverException e) {
          throw new ChildReifyTraceException("silver:compiler:extension:convenience:multipleAnnotationDclsManySingle", "_G_3", 6, 2, e);
        }
      try {
        c_onKw = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[3]);
        } catch (SilverException e) {
          throw new ChildReifyTraceException("silver:compiler:extension:convenience:multipleAnnotationDclsManySingle", "_G_2", 6, 3, e);
        }
      try {
        c_nts = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL"), childASTs[4]);
        } catch (SilverException e) {
          throw new ChildReifyTraceException("silver:compiler:extension:convenience:multipleAnnotationDclsManySingle", "nts", 6, 4, e);
        }
      try {
        c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[5]);
        } catch (SilverException e) {
          throw new ChildReifyTraceException("silver:compiler:extension:convenience:multipleAnnotationDclsManySingle", "_G_0", 6, 5, e);
        }
      try {
        // Index 0 is the location, because the names check above guarantees exactly that single
        // annotation.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:convenience:multipleAnnotationDclsManySingle", "silver:core:location", e);
      }
      return new PmultipleAnnotationDclsManySingle(c_annotationKw, c_a, c_occursKw, c_onKw, c_nts, c_semi, a_silver_core_location);
    }
    /**
     * Reads the six children positionally and then resets the counter to read the annotations from
     * index 0. No types are checked here. Arrays that are too short throw
     * ArrayIndexOutOfBoundsException.
     */
    public PmultipleAnnotationDclsManySingle constructDirect(Object[] children, Object[] annos) {
      int counter = 0;
      Object c_annotationKw = children[counter]; ++counter;
      Object c_a = children[counter]; ++counter;
      Object c_occursKw = children[counter]; ++counter;
      Object c_onKw = children[counter]; ++counter;
      Object c_nts = children[counter]; ++counter;
      Object c_semi = children[counter]; ++counter;
      counter = 0;
      Object a_silver_core_location = annos[counter]; ++counter;
      return new PmultipleAnnotationDclsManySingle(c_annotationKw, c_a, c_occursKw, c_onKw, c_nts, c_semi, a_silver_core_location); }
  public String getName() { return "silver:compiler:extension:convenience:multipleAnnotationDclsManySingle"; }
  public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() { return NAGDcl.nonterminalton; }
  /**
   * A human-readable signature of the production, with terminal children shown as their quoted
   * keywords.
   */
  public String getTypeUnparse() { return "top::AGDcl ::= 'annotation' a::QNames2 'occurs' 'on' nts::QNameWithTL ';' "; }
  public int getChildCount() { return 6; }
  /**
   * The single annotation is location, which matches the one name that reify requires.
   */
  public int getAnnoCount() { return 1; }
  public String[] getOccursInh() { return occurs_inh; }
  public String[] getChildTypes() { return childTypes; }
  public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  public RTTIManager.Prodleton<PmultipleAnnotationDclsManySingle> getProdleton() { return prodleton; }

  /**
   * A single shared instance, returned by getProdleton for every node of this production.
   */
  public static final RTTIManager.Prodleton<PmultipleAnnotationDclsManySingle> prodleton = new Prodleton();

  public static final NodeFactory<NAGDcl> factory = new Factory();

  public static final class Factory extends NodeFactory<NAGDcl> {
    /**
     * The origin context is ignored. Children and the location annotation are taken by position
     * without checks, just as in constructDirect.
     */
    public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PmultipleAnnotationDclsManySingle(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]); }
    public final AppTypeRep getType() {
      // This is a curried type application. A function type with six positional parameters and one
      // named `location` parameter is applied to the six child types in order, then to Location,
      // then to the AGDcl result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Annotation_kwd")), new BaseTypeRep("silver:compiler:extension:convenience:QNames2")), new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), new BaseTypeRep("silver:compiler:definition:core:On_kwd")), new BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }
    public final String toString() { return "silver:compiler:extension:convenience:multipleAnnotationDclsManySingle"; }
  }

}
