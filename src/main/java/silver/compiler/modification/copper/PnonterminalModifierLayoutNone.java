/*
 * Models the grammar production for a nonterminal modifier written as the keyword 'layout'
 * followed by '{' and '}', with three token children and a location annotation. Children are held
 * as possibly unevaluated values and forced on first access by the typed getters, which store the
 * forced value back so later reads skip evaluation. Attribute equations live in static tables
 * shared by every instance and are filled by initProductionAttributeDefinitions: unparse gives
 * "layout {}", the nonterminalModifiers collection starts from a one-element list holding a
 * PntLayout, and the errors collection starts empty. The nested Prodleton rebuilds a node from an
 * AST or from child and annotation arrays, and Factory builds one from positional arguments.
 */
package silver.compiler.modification.copper;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;

import silver.compiler.definition.concrete_syntax.ast.PntLayout;
import silver.compiler.definition.core.NNonterminalModifier;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PnonterminalModifierLayoutNone extends NNonterminalModifier {
  /**
   * Child index constants run in reverse of their suffixes: _G_2 is the layout keyword at position
   * 0, and _G_0 is the closing brace at position 2, matching getChild and getChildLazy.
   */
  public static final int i__G_2 = 0;
  public static final int i__G_1 = 1;
  public static final int i__G_0 = 2;
  /**
   * One entry per child, each null here.
   */
  public static final String[] childTypes= {null, null, null};
  /**
   * The local attribute count comes from Init, and it sizes every per-local table below, so all of
   * them share the same index space.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_nonterminalModifierLayoutNone;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These attribute tables are static, so every node of this production reads the same equations;
   * they are sized by the nonterminal's inherited and synthesized attribute counts.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NNonterminalModifier.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NNonterminalModifier.num_syn_attrs];
  /**
   * The outer length 3 equals the child count, so a valid key here is 0 to 2, the same positions
   * getChild uses.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
  public static final Lazy[][] childTransDecSites = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * -1 for each of the three children.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field first holds whatever the caller passed, possibly a thunk, and is overwritten
   * with the forced value the first time its getter runs.
   */
  private Object child_layout;
  private Object child_lcurly;
  private Object child_rcurly;

  /**
   * Only isUniqueInvocation and the location annotation go to the superclass; the children are
   * kept unevaluated.
   */
  public PnonterminalModifierLayoutNone(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_layout, final Object c_lcurly, final Object c_rcurly, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_layout = c_layout;
    this.child_lcurly = c_lcurly;
    this.child_rcurly = c_rcurly;
  }

  /**
   * Defaults isUniqueInvocation to false.
   */
  public PnonterminalModifierLayoutNone(final NOriginInfo origin, final Object c_layout, final Object c_lcurly, final Object c_rcurly, final Object a_silver_core_location) {
    this(origin, false, c_layout, c_lcurly, c_rcurly, a_silver_core_location);
  }

  /** Constructors that pass no origin. */
  public PnonterminalModifierLayoutNone(final boolean isUniqueInvocation, final Object c_layout, final Object c_lcurly, final Object c_rcurly, final Object a_silver_core_location) { this(null, isUniqueInvocation, c_layout, c_lcurly, c_rcurly, a_silver_core_location); }
  /**
   * reify, constructDirect and Factory all build nodes through this overload, so they get a null
   * origin and isUniqueInvocation false.
   */
  public PnonterminalModifierLayoutNone(final Object c_layout, final Object c_lcurly, final Object c_rcurly, final Object a_silver_core_location) { this(null, c_layout, c_lcurly, c_rcurly, a_silver_core_location); }

  public final TLayout_kwd getChild__G_2() {
    // demand forces the stored value; the cast throws ClassCastException if the forced value is
    // not a TLayout_kwd.
    final TLayout_kwd result = (TLayout_kwd)common.Util.<Object>demand(child_layout);
    // Writing the forced value back means the child is evaluated once, and getChildLazy returns
    // the forced value from then on.
    child_layout = result;
    return result;
  }
  public final TLCurly_t getChild__G_1() {
    final TLCurly_t result = (TLCurly_t)common.Util.<Object>demand(child_lcurly);
    child_lcurly = result;
    return result;
  }
  public final TRCurly_t getChild__G_0() {
    final TRCurly_t result = (TRCurly_t)common.Util.<Object>demand(child_rcurly);
    child_rcurly = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Generic index access forces the child; position 0 maps to _G_2, 1 to _G_1 and 2 to _G_0, and
    // any other index yields null rather than throwing.
    switch(index) {
      case 0: return this.getChild__G_2();
      case 1: return this.getChild__G_1();
      case 2: return this.getChild__G_0();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Unlike getChild, this returns the field as it stands without forcing it, so the result may
    // still be a thunk.
    switch(index) {
      case 0: return child_layout;
      case 1: return child_lcurly;
      case 2: return child_rcurly;
      default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // No child has a decoration site, so every index returns null.
    switch(index) {
      default: return null;
    }
  }

  @Override public final int getNumberOfChildren() { return 3; }

  @Override
  public common.Lazy getSynthesized(final int index) { return this.synthesizedAttributes[index]; }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) { return this.localInheritedAttributes[key]; }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) { return this.childInheritedAttributes[key]; }

  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) { return this.localTransInheritedAttributes[key]; }

  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) { return this.childTransInheritedAttributes[key]; }

  @Override
  public common.Lazy[] getLocalTransDecSites(final int key) { return this.localTransDecSites[key]; }

  @Override
  public common.Lazy[] getChildTransDecSites(final int key) { return this.childTransDecSites[key]; }

  /**
   * A node of this production is already undecorated, so it returns itself.
   */
  @Override
  public common.Node evalUndecorate(final DecoratedNode context) { return this; }

  @Override
  public boolean hasForward() { return false; }

  /**
   * hasForward returns false, so reaching this method means a caller ignored that answer; it
   * always throws.
   */
  @Override
  public common.Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:copper:nonterminalModifierLayoutNone erroneously claimed to forward");
  }

  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) { return this.forwardInheritedAttributes[index]; }

  @Override
  public common.Lazy getLocal(final int key) { return this.localAttributes[key]; }

  @Override
  public common.Lazy getLocalDecSite(final int key) { return this.localDecSites[key]; }

  @Override
  public boolean getLocalIsForward(final int key) { return this.localIsForward[key]; }

  @Override
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }

  @Override
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }

  @Override
  public String getName() {
    return "silver:compiler:modification:copper:nonterminalModifierLayoutNone";
  }

  @Override
  public final common.TypeRep getType() {
    // Each child is forced and its runtime type unified against its declared type; a failure is
    // rethrown as a TraceException naming the child, so building the type evaluates all three
    // children.
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:copper:Layout_kwd"), common.Reflection.getType(this.getChild__G_2())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:modification:copper:nonterminalModifierLayoutNone'",e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), common.Reflection.getType(this.getChild__G_1())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:modification:copper:nonterminalModifierLayoutNone'",e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), common.Reflection.getType(this.getChild__G_0())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:modification:copper:nonterminalModifierLayoutNone'",e);
    }
    // Every check passed, so the production's result type is returned.
    return new common.BaseTypeRep("silver:compiler:definition:core:NonterminalModifier");
  }

  static void initProductionAttributeDefinitions() {
    // The unparse equation ignores the children and always yields the fixed text "layout {}".
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NonterminalModifier] = new common.Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("layout {}");
      }
    };
    // The collection attribute object is created only when the slot is still empty; if it already
    // exists it is reused and only its base value is set below.
    if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_nonterminalModifiers__ON__silver_compiler_definition_core_NonterminalModifier] == null) {
      synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_nonterminalModifiers__ON__silver_compiler_definition_core_NonterminalModifier] = new silver.compiler.definition.concrete_syntax.CAnonterminalModifiers(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_nonterminalModifiers__ON__silver_compiler_definition_core_NonterminalModifier);
    }
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_nonterminalModifiers__ON__silver_compiler_definition_core_NonterminalModifier]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The head is wrapped in a Thunk, so the PntLayout is built only when the list head is
        // demanded; the result is a one-element list holding PntLayout(false, nil).
        return silver.core.Pcons.invoke(new OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new PntLayout(false, ConsCell.nil);
          }
        }), ConsCell.nil);
      }
    });
    // The same create-if-absent pattern as for nonterminalModifiers, here for the errors
    // collection.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_NonterminalModifier] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_NonterminalModifier] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_NonterminalModifier);
    }
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_NonterminalModifier]).setBase(new common.Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The base adds no errors, so the collection's value starts from an empty list.
        return ConsCell.nil;
      }
    });
  }

  /**
   * A single shared Prodleton instance is returned by getProdleton for runtime reflection on this
   * production.
   */
  public static final common.RTTIManager.Prodleton<PnonterminalModifierLayoutNone> prodleton = new Prodleton();

  public static final class Prodleton extends common.RTTIManager.Prodleton<PnonterminalModifierLayoutNone> {
    @Override
    public PnonterminalModifierLayoutNone reify(final NAST origAST, final ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only when assertions are enabled; the checks below are always enforced.
      assert(annotationNames.length == annotationASTs.length);
      int ia_silver_core_location = 0;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:NonterminalModifier");
      // The requested result type must unify with NonterminalModifier; otherwise reify fails
      // before touching any child.
      if(!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:nonterminalModifierLayoutNone AST.");
      // Exactly three child ASTs are accepted, in the order layout, '{', '}'.
      if(childASTs.length != 3)
        throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:nonterminalModifierLayoutNone expected 3 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
      // Arrays.equals demands exactly one annotation name, "silver:core:location"; a missing,
      // extra or differently named annotation is rejected.
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:nonterminalModifierLayoutNone expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      Object childLayout = null;
      try {
        // Each child is reified against its declared type; a failure is wrapped with the child
        // name, the child count 3 and its position, here 0.
        childLayout = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:copper:Layout_kwd"), childASTs[0]);
      } catch(final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:nonterminalModifierLayoutNone", "_G_2", 3, 0, e);
      }
      Object childLcurly = null;
      try {
        childLcurly = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]);
      } catch(final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:nonterminalModifierLayoutNone", "_G_1", 3, 1, e);
      }
      Object childRcurly = null;
      try {
        childRcurly = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[2]);
      } catch(final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:nonterminalModifierLayoutNone", "_G_0", 3, 2, e);
      }
      Object a_silver_core_location = null;
      try {
        // The location annotation is reified from the first annotation AST, whose name was checked
        // above.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:nonterminalModifierLayoutNone", "silver:core:location", e);
      }
      // Uses the no-origin constructor, so the node gets a null origin and isUniqueInvocation
      // false.
      return new PnonterminalModifierLayoutNone(childLayout, childLcurly, childRcurly, a_silver_core_location);
    }

    @Override
    public PnonterminalModifierLayoutNone constructDirect(final Object[] children, final Object[] annos) {
      // Children are read in the order layout, lcurly, rcurly; extra elements are ignored and a
      // shorter array throws ArrayIndexOutOfBoundsException.
      int counter = 0;
      final Object c_layout = children[counter];
      counter += 1;
      final Object c_lcurly = children[counter];
      counter += 1;
      final Object c_rcurly = children[counter];
      counter += 1;
      // The counter restarts at 0 because the annotations come in their own array, with location
      // first.
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter += 1;
      return new PnonterminalModifierLayoutNone(c_layout, c_lcurly, c_rcurly, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:modification:copper:nonterminalModifierLayoutNone";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NNonterminalModifier> getNonterminalton() {
      return NNonterminalModifier.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Text form of the production's signature.
      return "top::NonterminalModifier ::= 'layout' '{' '}' ";
    }

    @Override
    public int getChildCount() {
      return 3;
    }

    @Override
    public int getAnnoCount() {
      return 1;
    }

    public String[] getOccursInh() {
      return PnonterminalModifierLayoutNone.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return PnonterminalModifierLayoutNone.childTypes;
    }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return PnonterminalModifierLayoutNone.childInheritedAttributes;
    }
  }

  @Override 
  public common.RTTIManager.Prodleton<PnonterminalModifierLayoutNone> getProdleton() { return prodleton; }

  public static final common.NodeFactory<NNonterminalModifier> factory = new Factory();

  // Factory for the node class for production silver:compiler:modification:copper:nonterminalModifierLayoutNone, to enable reflective access to this production.
  public static final class Factory extends common.NodeFactory<NNonterminalModifier> {
    @Override
    public final NNonterminalModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin context is not passed to the node; children are taken by position 0 to 2 and
      // location is the first annotation.
      return new PnonterminalModifierLayoutNone(children[0], children[1], children[2], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // The type is curried: a function of three positional arguments plus the named "location"
      // annotation, applied in turn to Layout_kwd, LCurly_t, RCurly_t and Location, with result
      // type NonterminalModifier.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] { "location" }), new common.BaseTypeRep("silver:compiler:modification:copper:Layout_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new common.BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:NonterminalModifier"));
    }

    @Override public final String toString() {  return "silver:compiler:modification:copper:nonterminalModifierLayoutNone"; }
  }
}
