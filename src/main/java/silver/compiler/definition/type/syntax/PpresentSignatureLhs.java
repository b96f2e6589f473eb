/*
 * Defines a syntax-tree production whose node holds one type-expression child, stored as `t`, plus
 * a location annotation, and yields a signature left-hand side. The attribute equations live in
 * static `Lazy` tables shared by every instance. `initProductionAttributeDefinitions` fills those
 * tables, and the instance accessors index into them with keys from `Init`. The equations pass the
 * child's unparse through, wrap the child's typerep in `Pjust` for `maybeType`, and add the
 * child's `errorsKindStar` to the errors collection. Nodes are built either directly, through the
 * constructors and `Factory`, or by `Prodleton`, which first checks the result type, the child
 * count and the annotation names; the production never forwards.
 */
package silver.compiler.definition.type.syntax;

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
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pjust;
import silver.langutil.CAerrors;

public final class PpresentSignatureLhs extends NSignatureLHS{
  /**
   * Index of the only child, shared by the child accessors, `reify` and the attribute equations so
   * they all address the same slot.
   */
  public static final int i_t = 0;
  public static final String[] childTypes = { "silver:compiler:definition:type:syntax:TypeExpr" };
  /**
   * Every local-attribute table below is sized by this count from `Init`; when it is zero those
   * tables are empty and any key passed to the local accessors throws
   * `ArrayIndexOutOfBoundsException`.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_presentSignatureLhs;
  public static final String[] occurs_local = new String [num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  static {
    // Slot 0 is the child `t`, and its inner array gets one entry per inherited attribute of
    // `TypeExpr`, indexed by that attribute's number.
    childInheritedAttributes[0] = new Lazy[NTypeExpr.num_inh_attrs];

  }
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  static {
    // One entry per synthesized attribute of `TypeExpr`; each entry stays null unless some
    // definition assigns it.
    childTransInheritedAttributes[0] = new Lazy[NTypeExpr.num_syn_attrs][];
  }
  public static final Lazy[][] childTransDecSites = new Lazy[1][];
  static {
    childTransDecSites[0] = new Lazy[NTypeExpr.num_syn_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];


  /**
   * A single entry for the single child.
   */
  public static final int[] childInhContextTypeVars = new int[]{
                -1};


  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds whatever was passed in until `getChild_t` runs, then the cast `NTypeExpr` result; typed
   * `Object` so both fit.
   */
  private Object t;
  public static final RTTIManager.Prodleton<PpresentSignatureLhs> prodleton = new Prodleton();
  public static final NodeFactory<NSignatureLHS> factory = new Factory();

  // universal constructor
  public PpresentSignatureLhs(final NOriginInfo origin, final boolean isUniqueInvocation, final Object t, final Object location) {
    super(isUniqueInvocation, location);
    this.t = t;
  }

  /**
   * The shorter overloads all chain down to the universal constructor, filling in false for
   * uniqueness and null for origin.
   */
  public PpresentSignatureLhs(final NOriginInfo origin, final Object t, final Object location){ this(origin, false, t, location); }

  public PpresentSignatureLhs(final boolean isUniqueInvocation, final Object t, final Object location){ this(null, isUniqueInvocation, t, location); }

  public PpresentSignatureLhs(final Object t, final Object location){ this(null, t, location); }

  public final NTypeExpr getChild_t() {
    // The demanded value is written back into the field, so later calls demand an already-resolved
    // node instead of the original value.
    final NTypeExpr result = (NTypeExpr)Util.demand(this.t);
    this.t = result;
    return result;
  }

  @Override
  public Object getChild(final int index){
    switch(index) {
      case i_t: return this.getChild_t();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index){
    switch(index) {
      // Unlike `getChild`, this returns the field as is without demanding it, so callers may
      // receive either the original value or the cached node.
      case i_t: return this.t;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // No child has a decoration site, so every index yields null.
    switch(index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() { return 1; }

  @Override
  public Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  @Override
  public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  @Override
  public Lazy[] getChildTransDecSites(final int index) {
    return childTransDecSites[index];
  }

  public final Node evalUndecorate(final DecoratedNode context){
    // Rebuilds the node from the child's undecorated lazy value and this node's inherited location
    // annotation, leaving out any decoration state.
    return new PpresentSignatureLhs(context.childUndecoratedLazy(i_t), anno_silver_core_location);
  }

  /**
   * Because this is false, `evalForward` is not expected to be reached and throws if it is.
   */
  public final boolean hasForward(){ return false; }

  public final Node evalForward(final DecoratedNode context){
    throw new SilverInternalError("Production silver:compiler:definition:type:syntax:presentSignatureLhs erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int i) { return forwardInheritedAttributes[i]; }

  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }


  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  public final int getNumberOfLocalAttrs() { return num_local_attrs; }

  public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }

  public final String getName() { return "silver:compiler:definition:type:syntax:presentSignatureLhs"; }


  public final TypeRep getType(){
    try{
      // Checks that the demanded child's runtime type unifies with `TypeExpr`; a `SilverException`
      // raised while doing so is wrapped with the name of child `t` for tracing.
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_t()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:type:syntax:presentSignatureLhs'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS");
  }



  /**
   * Until this runs, the synthesized slots are null, so `getSynthesized` returns null for these
   * attributes.
   */
  static void initProductionAttributeDefinitions() {
    // functions for productions attribute definitions
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_SignatureLHS] = new Lazy() { public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The unparse of this node is exactly the unparse of its child.
        return context.childDecorated(i_t).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr); } };
    synthesizedAttributes[Init.silver_compiler_definition_type_syntax_maybeType__ON__silver_compiler_definition_type_syntax_SignatureLHS] = new Lazy() { public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The child's typerep is passed as a lazy value, so it is only computed when the contents
        // of the `Pjust` are demanded.
        return new Pjust(false , context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)); } };
    // error collection
    if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_SignatureLHS]==null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_SignatureLHS] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_SignatureLHS);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_SignatureLHS]).addPiece(new Lazy() { public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // This production's contribution to the errors collection is the child's `errorsKindStar`
        // value.
        return context.childDecorated(i_t).synthesized(Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr); } });
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PpresentSignatureLhs>{

    public PpresentSignatureLhs reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked when the JVM runs with assertions enabled; otherwise mismatched lengths
      // surface later as index errors.
      assert(annotationNames.length == annotationASTs.length);
      Object t;
      Object location;
      final int locationIndex;

      // Assign annotation values
      locationIndex = 0;

      // error out if we aren't constructing the appropriate type
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS");
      // For example, a requested type of `SignatureLHS` unifies and continues, while a request for
      // `TypeExpr` fails here with a `SilverError`.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:presentSignatureLhs AST.");
      }
      // error out with wrong number of children specified in the ast
      if(childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:presentSignatureLhs expected 1 child(ren), but got " + childASTs.length + ".");
      }
      // error out with wrong number or names of annotations specified in the ast
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // `Arrays.equals` requires the same length and order, so an empty name array, or one with an
      // extra name, is rejected.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:presentSignatureLhs expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      // Assign children
      t = null;
      
      try {
        // A failure while reifying the child is rewrapped with the production name, the child name
        // `t` and the numbers 1 and 0.
        t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[i_t]);
      } catch(final SilverException se_1) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:presentSignatureLhs", "t", 1, 0, se_1);
      }

      // Assign annotations
      location = null;

      try {
        // Uses the index fixed above; any reify failure is rewrapped with the annotation name.
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
      } catch(final SilverException se) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:presentSignatureLhs", "silver:core:location", se);
      }

      final PpresentSignatureLhs result = new PpresentSignatureLhs(t, location);
      return result;
    }

    /**
     * No length checks are done: `children[0]` and `annos[0]` must exist, and the counter is reset
     * between the two arrays.
     */
    public PpresentSignatureLhs constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object t = children[counter];
      counter++;
      counter = 0;
      final Object location = annos[counter];
      counter++;
      final PpresentSignatureLhs result = new PpresentSignatureLhs(t, location);
      return result;
    }
    

    public final String getName() { return "silver:compiler:definition:type:syntax:presentSignatureLhs"; }

    public final RTTIManager.Nonterminalton<NSignatureLHS> getNonterminalton() { return NSignatureLHS.nonterminalton; }

    /**
     * Readable signature of the production; the location annotation does not appear in it.
     */
    public final String getTypeUnparse() { return "top::SignatureLHS ::= t::TypeExpr "; }

    public final int getChildCount() { return 1; }

    public final int getAnnoCount() { return 1; }
    
    public final String[] getOccursInh() { return occurs_inh; }
    
    public final String[] getChildTypes() { return childTypes; }

    public final Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }

  }

  public final RTTIManager.Prodleton<PpresentSignatureLhs> getProdleton() { return prodleton; }

  public static final class Factory extends NodeFactory<NSignatureLHS> {
    public final NSignatureLHS invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
        // Builds the same node as `constructDirect` from the first element of each array;
        // `originCtx` is not used.
        return new PpresentSignatureLhs(children[0], annotations[0]);
    }
    public final AppTypeRep getType() { // location::Location -> TypeExpr -> SignatureLHS
        // The innermost `FunctionTypeRep` is given 1 and the name `location`; it is then applied
        // in turn to `TypeExpr`, `Location` and `SignatureLHS`, matching the comment on this
        // method.
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS"));
    }
    public final String toString() { return "silver:compiler:definition:type:syntax:presentSignatureLhs"; }
  }

}
