/*
 * Represents a type expression written as an empty bracket pair `'[' ']'` as a node in the
 * compiler's type-syntax tree. Its two bracket children are stored lazily and forced on first
 * access. Its attribute equations live in static tables shared by every instance, and
 * `initProductionAttributeDefinitions` fills them: `unparse` gives "[]", `typerep` gives a
 * `PlistCtrType`, and `errorsKindStar` reports a kind mismatch. The node also forwards to a
 * `PtyperepTypeExpr` that wraps that same type with the decorated term's location. `Prodleton`
 * rebuilds instances from reflected ASTs with shape checks, while `Factory` builds them straight
 * from child and annotation arrays.
 */
package silver.compiler.modification.list;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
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

import silver.compiler.definition.type.PprettyKind;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.syntax.CAerrorsKindStar;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PtyperepTypeExpr;
import silver.core.Alocation;
import silver.core.Isilver_core_Eq_a0;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.langutil.Perr;

/**
 * Production node whose children are the two bracket terminals; location is passed to the
 * `NTypeExpr` superclass as the annotation.
 */
public final class PlistCtrTypeExpr extends NTypeExpr {
  /**
   * Child index of `leftSqr`; the `_G_1` name maps to slot 0, which is the order used by
   * `getChild` and `getChildLazy`.
   */
  public static final int i__G_1 = 0;
  /**
   * Holds either an unevaluated thunk or, once `getChild__G_1` has run, the forced `TLSqr_t`
   * terminal itself.
   */
  private Object leftSqr;
  /**
   * Child index of `rightSqr`, which is slot 1 despite the `_G_0` name.
   */
  public static final int i__G_0 = 1;
  private Object rightSqr;
  
  
  
  
  
  
  
  
  
  
  /**
   * Count of locals for this production, taken from the shared `Init` counter; every per-local
   * table below is sized by it and indexed by the same key.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_list_listCtrTypeExpr;
  public static final String[] occurs_local = new String[num_local_attrs];
  
  /**
   * One entry per child; both are null, so no child type names are recorded here.
   */
  public static final String[] childTypes = {null,null,};
  /**
   * These tables are static, so every instance of the production reads the same equations; the
   * overridden getters below simply index into them by attribute number.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NTypeExpr.num_inh_attrs]; 
  public static final Lazy[] synthesizedAttributes = new Lazy[NTypeExpr.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  
  
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  
  
  
  
  
  
  
  /**
   * Both children use -1, meaning neither child's inherited context is tied to a type variable.
   */
  public static final int[] childInhContextTypeVars = {
    -1, 
    -1
  };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Primary constructor; the remaining overloads delegate here, defaulting `isUniqueInvocation` to
   * false and origin to null. Children are kept exactly as given, possibly still as thunks.
   */
  public PlistCtrTypeExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object leftSqr, final Object rightSqr, final Object location) { 
    super(isUniqueInvocation, location);
    this.leftSqr = leftSqr;
    this.rightSqr = rightSqr;
    
  }
  public PlistCtrTypeExpr(final NOriginInfo origin, final Object leftSqr, final Object rightSqr, final Object location) {
    this(origin, false, leftSqr, rightSqr, location);
  }
  public PlistCtrTypeExpr(final boolean isUniqueInvocation, final Object leftSqr, final Object rightSqr, final Object location) {
    this(null, isUniqueInvocation, leftSqr, rightSqr, location);
  }
  public PlistCtrTypeExpr(final Object leftSqr, final Object rightSqr, final Object location) {
    this(null, leftSqr, rightSqr, location);
  }
  /**
   * `Util.demand` forces the stored value. Writing the result back into the field means later
   * calls skip re-evaluation. The cast throws if the forced value is not a `TLSqr_t`.
   */
  public final TLSqr_t getChild__G_1() {
    TLSqr_t result = (TLSqr_t) Util.demand(leftSqr);
    leftSqr = result;
    return result;
  }
  
  /**
   * Same force-and-cache pattern as the left child, but for the right bracket and `TRSqr_t`.
   */
  public final TRSqr_t getChild__G_0() {
    TRSqr_t result = (TRSqr_t) Util.demand(rightSqr);
    rightSqr = result;
    return result;
  }
  
  
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild__G_1();
      case 1: return getChild__G_0();
      default: return null;
    }
  }
  
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return leftSqr;
      case 1: return rightSqr;
      default: return null;
    }
  }
  
  /**
   * No child has a decoration site, so every index returns null.
   */
  @Override public Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 2;
  }
  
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
   * The node keeps no decoration-specific state, so undecorating returns the same instance.
   */
  @Override public Node evalUndecorate(final DecoratedNode context) {
    return this;
  }
  @Override public boolean hasForward() {
    return true;
  }
  /**
   * Builds the forward tree lazily: the type thunk creates a fresh `PlistCtrType`, and the
   * location thunk reads the location annotation off the term that was decorated. Neither thunk
   * runs until the forward's children are demanded.
   */
  @Override public Node evalForward(final DecoratedNode context) {
    return new PtyperepTypeExpr(false, new Thunk(new Thunk.Evaluable() {public final Object eval() {
        return new PlistCtrType(false);}}),
    new Thunk(new Thunk.Evaluable() {public final Object eval() {
        return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();}})
  );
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
  /**
   * Full production name, shared with `Prodleton.getName` and `Factory.toString`.
   */
  public String getName() {
    return "silver:compiler:modification:list:listCtrTypeExpr";
  }
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:list:LSqr_t"), Reflection.getType(getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException s) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:modification:list:listCtrTypeExpr'", s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:list:RSqr_t"), Reflection.getType(getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException s) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:modification:list:listCtrTypeExpr'", s);
    }
    return new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
  }
  
  /**
   * Populates the static `synthesizedAttributes` table. It must run before any instance's
   * attributes are demanded, since `getSynthesized` otherwise returns null entries.
   */
  static void initProductionAttributeDefinitions() {
    // `unparse` is the constant text "[]", independent of the bracket children.
    synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        
        return new StringCatter("[]");
      }};
    // `typerep` allocates a new `PlistCtrType` on each evaluation; it is the same value the
    // forward wraps.
    synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() { public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        
        return new PlistCtrType(false);
      }};
    // The collection attribute object is created only when the slot is empty, so an existing
    // object for this occurrence is kept and only its base equation is set below.
    if (synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
    // Construction by newly generated attribute occurrence (collection attribute definition)
      synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAerrorsKindStar(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }
    ((CollectionAttribute)(synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr])).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
        // Base contribution to `errorsKindStar`. The code decorates `typerep` with no inherited
        // attributes, reads its `kindrep`, and compares it to a star kind using the `neq` member
        // of the `Kind` Eq instance. If the kinds differ, it yields a one-element list holding an
        // `err` at the decorated term's location. Otherwise it yields nil.
        final OriginContext originCtx = context.originCtx;
        
        return ((Boolean)(((NodeFactory)Util.uncheckedCast(new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind).getMember_neq())).invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk(new Thunk.Evaluable() {public final Object eval() {
                        return ((Decorable)(context.synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr))).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);}}), new Thunk(new Thunk.Evaluable() {public final Object eval() {
                        return new PstarKind(false);}})}, null))).booleanValue() ?
    
      Pcons.invoke(new OriginContext(context.getNode(), null),new Thunk(new Thunk.Evaluable() {public final Object eval() {
          return new Perr((new OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true), false,
          new Thunk(new Thunk.Evaluable() {public final Object eval() {
              return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();}}),
          
          new Thunk(new Thunk.Evaluable() {public final Object eval() {
              // Message text is built by concatenation. For example, with unparse "[]" and a
              // pretty kind K it reads "[] has kind K, but kind * is expected here". The kind is
              // recomputed here by decorating `typerep` again.
              return new StringCatter((StringCatter)(context.synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)),new StringCatter(new StringCatter(" has kind "),new StringCatter(PprettyKind.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable() {public final Object eval() {
                          return ((Decorable)(context.synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr))).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);}})),new StringCatter(", but kind * is expected here"))));}}));}}),
    
      ConsCell.nil)
      
      
      :ConsCell.nil;
      }});
    
    
    
  }
  /**
   * Single shared reflection descriptor for this production, also returned by `getProdleton`.
   */
  public final static RTTIManager.Prodleton<PlistCtrTypeExpr> prodleton = new Prodleton();
  public final static class Prodleton extends RTTIManager.Prodleton<PlistCtrTypeExpr> {
    /**
     * Rebuilds a node from reflected ASTs. It requires that the requested result type unify with
     * `TypeExpr`, that exactly 2 children are given, and that the annotation names equal exactly
     * the one-element array `silver:core:location`. A failure in any step raises a `SilverError`.
     */
    public PlistCtrTypeExpr reify(final NAST origAST, final ConsCell rules, TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert (annotationNames.length == annotationASTs.length);
      int locationIndex = 0;
      {
        TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
        if (!TypeRep.unify(resultType, givenType)) {
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " " + ("production silver:compiler:modification:list:listCtrTypeExpr AST."));
        }
      }
      if (childASTs.length != 2)
        throw new SilverError("Production silver:compiler:modification:list:listCtrTypeExpr expected " + 2 + " child(ren), but got " + childASTs.length + ".");
      { final String[] expectedAnnotationNames = {
            "silver:core:location",
      };
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
    throw new SilverError("Production silver:compiler:modification:list:listCtrTypeExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); }
      Object leftSqr, rightSqr, location;
      // Each child is reified against its own terminal type. A failure is rewrapped with the
      // child's name, the total child count 2 and the child's index, so an error in the right
      // bracket reports index 1.
      try {
        leftSqr = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:list:LSqr_t"), childASTs[0]);
      } catch (SilverException s) {
        throw new ChildReifyTraceException ("silver:compiler:modification:list:listCtrTypeExpr", "_G_1", 2, 0, s);
      }
      try {
        rightSqr = Reflection.reify(rules, new BaseTypeRep("silver:compiler:modification:list:RSqr_t"), childASTs[1]);
      } catch (SilverException s) {
        throw new ChildReifyTraceException ("silver:compiler:modification:list:listCtrTypeExpr", "_G_0", 2, 1, s);
      }
      try {
        // The single annotation is reified as a `Location`, with failures wrapped to name that
        // annotation.
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException s) {
        throw new AnnotationReifyTraceException("silver:compiler:modification:list:listCtrTypeExpr", "silver:core:location", s);
      }
      return new PlistCtrTypeExpr(leftSqr, rightSqr, location);
    }
    /**
     * Reads children in the order left bracket, then right bracket. The counter is reset to 0
     * before reading annotations, so the location is `annos[0]`. Array lengths are not checked;
     * arrays that are too short throw an index exception.
     */
    public PlistCtrTypeExpr constructDirect(final Object[] children, final Object[] annos) {
      
      int counter = 0;
      Object leftSqr = (Object) children[counter];
      counter++;
      Object rightSqr = (Object) children[counter];
      counter++;
      counter = 0;
      Object location = (Object) annos[counter];
      counter++;
      return new PlistCtrTypeExpr(leftSqr, rightSqr, location);
    }
    public String getName() {
      return "silver:compiler:modification:list:listCtrTypeExpr";
    }
    public RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() {
      return NTypeExpr.nonterminalton;
    }
    public String getTypeUnparse() {
      // Signature text shown for this production: a `TypeExpr` built from the two bracket tokens.
      return "top::TypeExpr ::= '[' ']' ";
    }
    public int getChildCount() {
      return 2;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
  
    public String[] getChildTypes() {
      return childTypes;
    }
  
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  
  }
  public RTTIManager.Prodleton<PlistCtrTypeExpr> getProdleton() { return prodleton; }
  /**
   * Function-style constructor; `invoke` ignores `originCtx` and maps `children[0]`, `children[1]`
   * and `anno[0]` onto the three-argument constructor.
   */
  public final static NodeFactory<NTypeExpr> factory = new Factory();
  public final static class Factory extends NodeFactory<NTypeExpr> {
    public final NTypeExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] anno) {
      return new PlistCtrTypeExpr(children[0], children[1], anno[0]);
    }
    /**
     * Curried function type: a two-argument function with one named parameter, `location`, applied
     * in turn to `LSqr_t`, `RSqr_t` and `Location`, producing `TypeExpr`.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"location",}), new BaseTypeRep("silver:compiler:modification:list:LSqr_t")), new BaseTypeRep("silver:compiler:modification:list:RSqr_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
    }
    public final String toString() {
      return "silver:compiler:modification:list:listCtrTypeExpr";
    }
  
  }
  
  
}
