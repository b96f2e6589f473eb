/*
 * Represents one cons cell of a list of generator components: a node whose first child is a single
 * GeneratorComponent, whose second child is the remaining GeneratorComponents, and which carries a
 * location annotation. Children are stored as possibly unevaluated values, forced on first access
 * and cached back into their fields. All instances share static attribute tables; the static block
 * sizes the per-child tables, and initProductionAttributeDefinitions installs the one synthesized
 * equation defined here, unparse. The nested Prodleton rebuilds nodes from reflected ASTs or raw
 * arrays, and Factory builds them from positional argument arrays.
 */
package silver.compiler.extension.treegen;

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
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PconsGeneratorComponent extends NGeneratorComponents {
  /**
   * Child positions used consistently by getChild, getChildLazy, evalUndecorate and the unparse
   * equation; childTypes lists the children in this same order.
   */
  public static final int i_c1 = 0;
  public static final int i_c2 = 1;
  public static final String childTypes[] = new String[] { "silver:compiler:extension:treegen:GeneratorComponent", "silver:compiler:extension:treegen:GeneratorComponents" };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_treegen_consGeneratorComponent;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Outer dimension is one slot per child; the inner arrays are allocated in the static block
   * below, sized by each child's own nonterminal.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1 ,-1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  static {
    // Child 0 is a GeneratorComponent and child 1 a GeneratorComponents, so each child's tables
    // take their lengths from a different nonterminal's attribute counts.
    childInheritedAttributes[0] = new Lazy[NGeneratorComponent.num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[NGeneratorComponent.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NGeneratorComponent.num_syn_attrs];
    childInheritedAttributes[1] = new Lazy[NGeneratorComponents.num_inh_attrs];
    childTransInheritedAttributes[1] = new Lazy[NGeneratorComponents.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[NGeneratorComponents.num_syn_attrs];
  }
  
  /**
   * Holds either the unforced value passed to the constructor or, after the matching getter runs,
   * the forced node itself.
   */
  private Object child_c1;
  private Object child_c2;
  
  /**
   * The origin argument is accepted here, but only the uniqueness flag and the location are passed
   * on to the superclass.
   */
  public PconsGeneratorComponent(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_c1, final Object c_c2, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_c1 = c_c1;
    this.child_c2 = c_c2;
  }
  
  /**
   * Convenience overloads: omitting the flag defaults it to false, and omitting origin passes
   * null.
   */
  public PconsGeneratorComponent(final NOriginInfo origin, final Object c_c1, final Object c_c2, final Object a_silver_core_location) {
    this(origin, false, c_c1, c_c2, a_silver_core_location);
  }
  public PconsGeneratorComponent(final boolean isUniqueInvocation, final Object c_c1, final Object c_c2, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_c1, c_c2, a_silver_core_location);
  }
  public PconsGeneratorComponent(final Object c_c1, final Object c_c2, final Object a_silver_core_location) {
    this(null, c_c1, c_c2, a_silver_core_location);
  }
  
  /**
   * Util.demand forces the stored value; writing the result back means later calls skip
   * evaluation, and the cast fails if the value is not a GeneratorComponent.
   */
  public final NGeneratorComponent getChild_c1() {
    final NGeneratorComponent result = (NGeneratorComponent) Util.demand(child_c1);
    child_c1 = result;
    return result;
  }
  
  public final NGeneratorComponents getChild_c2() {
    final NGeneratorComponents result = (NGeneratorComponents) Util.demand(child_c2);
    child_c2 = result;
    return result;
  }
  
  /**
   * Indices other than 0 and 1 yield null rather than throwing.
   */
  @Override public Object getChild(final int index) {
    switch(index) {
        case 0: return getChild_c1();
        case 1: return getChild_c2();
        default: return null;
    }
  }
  
  /**
   * Unlike getChild, this does not force anything, so the result is a thunk or a node depending on
   * whether a getter has already run.
   */
  @Override public Object getChildLazy(final int index) {
    switch(index) {
        case 0: return child_c1;
        case 1: return child_c2;
        default: return null;
    }
  }
  
  /**
   * No child of this production has a decoration site, so every index returns null.
   */
  @Override public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }
  
  @Override public final int getNumberOfChildren() {
    return 2;
  }
  
  /**
   * These lookups read the static tables shared by every instance; a slot that no equation filled
   * returns null, and an out-of-range index throws ArrayIndexOutOfBoundsException.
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
   * Builds a fresh node from the context's undecorated children while keeping this node's
   * location; the three-argument constructor leaves origin null and the uniqueness flag false.
   */
  @Override public Node evalUndecorate(final common.DecoratedNode context) {
    return new PconsGeneratorComponent(context.childUndecoratedLazy(i_c1), context.childUndecoratedLazy(i_c2), anno_silver_core_location);
  }
  
  /**
   * Because this returns false, callers must not call evalForward, which always throws.
   */
  @Override public boolean hasForward() {
    return false;
  }
  
  @Override public Node evalForward(final common.DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:treegen:consGeneratorComponent erroneously claimed to forward");
  }
  
  @Override public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  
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
  
  @Override public String getName() {
    return "silver:compiler:extension:treegen:consGeneratorComponent";
  }
  
  /**
   * Forces both children and checks that each unifies with its declared nonterminal. A failure is
   * rethrown as a TraceException naming the child, and when both checks pass the result is the
   * fixed GeneratorComponents type.
   */
  @Override public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:treegen:GeneratorComponent"), Reflection.getType(getChild_c1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'c1' of production 'silver:compiler:extension:treegen:consGeneratorComponent'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:treegen:GeneratorComponents"), Reflection.getType(getChild_c2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'c2' of production 'silver:compiler:extension:treegen:consGeneratorComponent'", e);
    }
    return new BaseTypeRep("silver:compiler:extension:treegen:GeneratorComponents");
  }
  
  /**
   * Must run before unparse is demanded on any instance; until then that table slot stays null.
   * The equation appends c1's unparse to c2's unparse through the String semigroup, so "x" and "y"
   * give "xy". Both children's values are passed lazily, so each is computed only when append
   * forces it.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponents] = new Lazy() {
      @Override public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_c1, Init.silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponent), context.childDecoratedSynthesizedLazy(i_c2, Init.silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponents)}, null);
      }
    };
  }
  
  public static final class Prodleton extends RTTIManager.Prodleton<PconsGeneratorComponent> {
    /**
     * Validates in this order: the requested type unifies with GeneratorComponents, exactly two
     * child ASTs are given, and the annotation names equal exactly ["silver:core:location"]. Only
     * then is each child reified against its expected type, and a failure is wrapped with the
     * child's name and position.
     */
    @Override public PconsGeneratorComponent reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      // Index 0 is valid because the name check below has already required exactly one annotation.
      final int ia_silver_core_location = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:treegen:GeneratorComponents");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:treegen:consGeneratorComponent AST.");
      }
      if(childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:extension:treegen:consGeneratorComponent expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
      // Arrays.equals compares element by element, so a missing, extra or misnamed annotation is
      // rejected before any child is reified.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:treegen:consGeneratorComponent expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_c1 = null;
      Object c_c2 = null;
      try {
        c_c1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:treegen:GeneratorComponent"), childASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:treegen:consGeneratorComponent", "c1", 2, 0, e);
      }
      try {
        c_c2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:treegen:GeneratorComponents"), childASTs[1]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:treegen:consGeneratorComponent", "c2", 2, 1, e);
      }
      Object a_silver_core_location = null;
      try {
        // The location is reified last, after both children succeed, and its failures are reported
        // as annotation errors rather than child errors.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:treegen:consGeneratorComponent", "silver:core:location", e);
      }
      return new PconsGeneratorComponent(c_c1, c_c2, a_silver_core_location);
    }
    /**
     * Reads children and annotations by position; counter is reset to 0 because annotations are
     * indexed from their own array, and entries beyond the expected counts are ignored.
     */
    @Override public PconsGeneratorComponent constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_c1 = children[counter];
      counter++;
      final Object c_c2 = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      final PconsGeneratorComponent result = new PconsGeneratorComponent(c_c1, c_c2, a_silver_core_location);
      
      return result;
    }
    @Override public String getName() {
      return "silver:compiler:extension:treegen:consGeneratorComponent";
    }
    @Override public RTTIManager.Nonterminalton<NGeneratorComponents> getNonterminalton() {
      return NGeneratorComponents.nonterminalton;
    }
    @Override public String getTypeUnparse() {
      return "top::GeneratorComponents ::= c1::GeneratorComponent c2::GeneratorComponents ";
    }
    @Override public int getChildCount() {
      return 2;
    }
    @Override public int getAnnoCount() {
      return 1;
    }
    /**
     * occurs_inh is not declared in this class, so this resolves to the field inherited from the
     * nonterminal.
     */
    public String[] getOccursInh() {
      return PconsGeneratorComponent.occurs_inh;
    }
    @Override public String[] getChildTypes() {
      return childTypes;
    }
    @Override public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  
  @Override public RTTIManager.Prodleton<PconsGeneratorComponent> getProdleton() {
    return prodleton;
  }
  
  /**
   * The single shared instance that getProdleton returns for every node of this production.
   */
  public static final RTTIManager.Prodleton<PconsGeneratorComponent> prodleton = new Prodleton();
  
  public static final class Factory extends NodeFactory<NGeneratorComponents> {
    /**
     * originCtx is not used; children[0] becomes the head, children[1] the tail, and
     * annotations[0] the location.
     */
    @Override public final NGeneratorComponents invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PconsGeneratorComponent(children[0], children[1], annotations[0]);
    }
    
    @Override public final AppTypeRep getType() {
      // Curried function type: a two-parameter function with a named location annotation, applied
      // in turn to GeneratorComponent, GeneratorComponents and Location, and yielding
      // GeneratorComponents.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:treegen:GeneratorComponent")), new BaseTypeRep("silver:compiler:extension:treegen:GeneratorComponents")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:treegen:GeneratorComponents"));
    }
    
    @Override public final String toString() {
      return "silver:compiler:extension:treegen:consGeneratorComponent";
    }
  }
  
  /**
   * Shared factory instance, typed by the nonterminal so callers can build this production
   * wherever a GeneratorComponents factory is expected.
   */
  public static final NodeFactory<NGeneratorComponents> factory = new Factory();
}
