/*
 * Defines the tree node for a bracketed AST value, where a '[' token, a child list of ASTs and a
 * ']' token together make one AST_c value. Children start as thunks and are forced and cached by
 * their typed getters. Attribute equations live in static arrays that all instances share, and
 * initProductionAttributeDefinitions fills them. unparse wraps the child's text in brackets, ast
 * folds the child's AST list into a list AST, and the child's errors become the base of the errors
 * collection. The nested Prodleton rebuilds a node from a reflected AST or from raw arrays, and
 * Factory builds one from positional children plus a location annotation.
 */
package silver.reflect.concretesyntax;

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
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PconsAST;
import silver.core.Pfoldr;
import silver.core.PlistAST;
import silver.core.PnilAST;
import silver.langutil.CAerrors;

public final class Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0 extends NAST_c {
  /**
   * Child indices for the '[' token, the list and the ']' token; getChild, getChildLazy and the
   * attribute equations all use this order.
   */
  public static final int i__G_2 = 0;
  public static final int i_vals = 1;
  public static final int i__G_0 = 2;
  /**
   * Only index 1 gets a type name because only the list child has slot arrays allocated in the
   * static blocks below.
   */
  public static final String[] childTypes = new String[] {
    null,"silver:reflect:concretesyntax:ASTs_c",null
  };
  public static final int num_local_attrs = 
      Init.count_local__ON__silver_reflect_concretesyntax_p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Outer arrays are indexed by child position and hold three slots, but only slot 1 is allocated,
   * sized by the list nonterminal's attribute counts; slots 0 and 2 stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  static {
    childInheritedAttributes[1] = new Lazy[NASTs_c.num_inh_attrs];
  }
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
  static {
    childTransInheritedAttributes[1] =
        new Lazy[NASTs_c.num_syn_attrs][];
  }
  public static final Lazy[][] childTransDecSites = new Lazy[3][];
  static {
    childTransDecSites[1] = new Lazy[NASTs_c.num_syn_attrs];
  }
  /**
   * Local-attribute tables are sized by the count from Init and shared by every instance.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  
  /**
   * -1 for each of the three children, meaning no child takes an inherited context type variable.
   */
  public static final int[] childInhContextTypeVars = new int[] {
    -1,-1,-1
  };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each field holds either an unevaluated thunk or, after its getter has run once, the demanded
   * value.
   */
  private Object child_lSqr;
  private Object child_vals;
  private Object child_rSqr;
  /**
   * The origin argument is not passed on, so only isUniqueInvocation and the location annotation
   * reach the superclass.
   */
  public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0(final NOriginInfo origin,
      final boolean isUniqueInvocation, final Object child_lSqr1, final Object child_vals1,
      final Object child_rSqr1, final Object anno_silver_core_location1) {
    super(isUniqueInvocation,anno_silver_core_location1);
    this.child_lSqr = child_lSqr1;
    this.child_vals = child_vals1;
    this.child_rSqr = child_rSqr1;
  }
  /**
   * The shorter constructors chain into this one, defaulting origin to null and isUniqueInvocation
   * to false.
   */
  public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0(final NOriginInfo origin,
      final Object child_lSqr1, final Object child_vals1, final Object child_rSqr1,
      final Object anno_silver_core_location1) {
    this(origin,false,child_lSqr1,child_vals1,child_rSqr1,anno_silver_core_location1);
  }
  public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0(final boolean isUniqueInvocation,
      final Object child_lSqr1, final Object child_vals1, final Object child_rSqr1,
      final Object anno_silver_core_location1) {
    this(null,isUniqueInvocation,child_lSqr1,child_vals1,child_rSqr1,anno_silver_core_location1);
  }
  public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0(final Object child_lSqr1,
      final Object child_vals1, final Object child_rSqr1, final Object anno_silver_core_location1) {
    this(null,child_lSqr1,child_vals1,child_rSqr1,anno_silver_core_location1);
  }
  /**
   * Util.demand forces the stored value, and writing the result back into the field means later
   * calls skip evaluation.
   */
  public final TLSqr_t getChild__G_2() {
    final TLSqr_t result = (TLSqr_t) Util.demand(this.child_lSqr);
    this.child_lSqr = result;
    return result;
  }
  public final NASTs_c getChild_vals() {
    final NASTs_c result = (NASTs_c) Util.demand(this.child_vals);
    this.child_vals = result;
    return result;
  }
  public final TRSqr_t getChild__G_0() {
    final TRSqr_t result = (TRSqr_t) Util.demand(this.child_rSqr);
    this.child_rSqr = result;
    return result;
  }
  /**
   * Returns forced children for indices 0 to 2, and null for any other index rather than throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0:
    return this.getChild__G_2();

    case 1:
    return this.getChild_vals();

    case 2:
    return this.getChild__G_0();

    default:
    return null;}
  }
  /**
   * Returns the raw fields without forcing them, so a child that has not been demanded yet comes
   * back as its thunk.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0:
    return this.child_lSqr;

    case 1:
    return this.child_vals;

    case 2:
    return this.child_rSqr;

    default:
    return null;}
  }
  /**
   * No child has a decoration site, so every index gives null.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    default:
    return null;}
  }
  @Override
  public final int getNumberOfChildren() {
    return 3;
  }
  /**
   * Reads the shared equation table, so a slot is null until initProductionAttributeDefinitions
   * has installed its equation.
   */
  public Lazy getSynthesized(final int index) {
    return this.synthesizedAttributes[index];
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
   * Rebuilds the node with the list child undecorated through the context. The token children and
   * the location are reused as they are.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0(this.child_lSqr,
        context.childUndecoratedLazy(i_vals),this.child_rSqr,this.anno_silver_core_location);
  }
  /**
   * No forward exists, so evalForward is only reached if this flag is ignored, and it then throws.
   */
  public boolean hasForward() {
    return false;
  }
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError(
        "Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0 erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public Lazy getLocal(final int key) {
    return this.localAttributes[key];
  }
  public Lazy getLocalDecSite(final int key) {
    return this.localDecSites[key];
  }
  public boolean getLocalIsForward(final int key) {
    return this.localIsForward[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return
        "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0";
  }
  /**
   * Forces each child in turn and unifies its runtime type with the expected base type. Any
   * failure is rethrown as a TraceException that names the child, so a wrong list value fails at
   * child "vals" before the third child is checked.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:LSqr_t"),Reflection.getType(this.getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'" +
          "_G_2" +
          "\' of production \'" +
          "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0" +
          "\'",e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c"),Reflection.getType(this.getChild_vals()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'" +
          "vals" +
          "\' of production \'" +
          "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0" +
          "\'",e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:reflect:concretesyntax:RSqr_t"),Reflection.getType(this.getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child \'" +
          "_G_0" +
          "\' of production \'" +
          "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0" +
          "\'",e);
    }
    // The result type is fixed once all three children unify.
    return new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
  }
  /**
   * Fills the shared synthesized-attribute table, and must run before any instance's attributes
   * are demanded. Each equation reads the list child through the DecoratedNode it is given.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_AST_c] =
        new Lazy() {
          @Override
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;

            // Concatenates lazily as "[" + child unparse + "]"; a child that unparses to "a, b"
            // gives "[a, b]".
            return new StringCatter(new StringCatter("["),
                  new StringCatter(((StringCatter)context.childDecorated(i_vals).synthesized(Init.silver_langutil_unparse__ON__silver_reflect_concretesyntax_ASTs_c)),new StringCatter("]")));
          }
        };
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c] =
        new Lazy() {
          @Override
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;

            // The Thunk delays the fold until the list AST's contents are demanded. foldr applies
            // the cons factory right to left, starting from a nil AST, so child ASTs [x, y] become
            // listAST(consAST(x, consAST(y, nilAST()))).
            return new PlistAST(new OriginContext(context.getNode(),null).makeNewConstructionOrigin(true),false,
                  new Thunk(new Thunk.Evaluable<Object>() { @Override
                                                            public final Object eval() {return Util.
                                                                      uncheckedCast(Pfoldr.invoke(new OriginContext(context.getNode(),null),PconsAST.factory,
                                                                              new Thunk(new Thunk.Evaluable<Object>() { @Override
                                                                                                                        public final Object eval() {
                                                                                                                          return new PnilAST(new OriginContext(context.getNode(),null).makeNewConstructionOrigin(true),false);
                                                                                                                        }}),context.childDecoratedSynthesizedLazy(i_vals,Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_ASTs_c)));}}));
          }
        };
    // Creates the collection object only if the slot is empty, so an object already installed
    // there is kept and only its base is set.
    if(null == synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c])
    {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c] =
          new CAerrors(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c]).setBase(
        new Lazy() {
          @Override
          public final Object eval(final DecoratedNode context) {
            final OriginContext originCtx = context.originCtx;

            return context.childDecorated(i_vals).synthesized(Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_ASTs_c);
          }
        });
  }
  /**
   * One shared instance answers runtime type queries and performs reification for this production.
   */
  public static final RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0> prodleton = new Prodleton();
  public static final class Prodleton
      extends RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0> {
    /**
     * Rebuilds a node from a reflected AST after checking, in order, the result type, the child
     * count and the annotation names. Each child and the location are then reified against their
     * expected types, and a failure is wrapped with the production name and the child's name and
     * position.
     */
    @Override
    public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0 reify(final NAST origAST,
        final ConsCell rules, final TypeRep resultType, final NAST[] childASTs,
        final String[] annotationNames, final NAST[] annotationASTs) {
  
      assert annotationNames.length == annotationASTs.length;
      int locationIndex = 0;

  
      final TypeRep givenType = new BaseTypeRep("silver:reflect:concretesyntax:AST_c");
      // Unification fails if the caller expects any type other than AST_c, which raises a
      // SilverError naming both types.
      if(!TypeRep.unify(resultType,givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " +
            resultType.toString() +
            ", but found " +
            givenType.toString() +
            " production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0 AST.");
      }
      if(childASTs.length != 3) {
        throw new common.exceptions.SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0 expected 3 child(ren), but got " +
            childASTs.length +
            ".");
      }
      final String[] expectedAnnotationNames =
          new String[] {"silver:core:location"};
      // Arrays.equals compares order and length too, so only exactly one annotation named
      // silver:core:location is accepted.
      if(!Arrays.equals(annotationNames,expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0 expected " +
            Util.namesToString(expectedAnnotationNames,"no") +
            " annotation(s), but got " +
            Util.namesToString(annotationNames,"none") +
            ".");
      }
      
      Object c_lSqr = null;
      try {
        c_lSqr = Reflection.reify(rules,new BaseTypeRep("silver:reflect:concretesyntax:LSqr_t"),childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        // The arguments 3 and 0 give the child count and this child's index for the trace message.
        throw new common.exceptions.ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0","_G_2",3,0,e);
      }
      
      Object c_vals = null;
      try {
        c_vals = Reflection.reify(rules,new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c"),childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0","vals",3,1,e);
      }
      
      Object c_rSqr = null;
      try {
        c_rSqr = Reflection.reify(rules,new BaseTypeRep("silver:reflect:concretesyntax:RSqr_t"),childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0","_G_0",3,2,e);
      }
      
      Object anno_silver_core_location = null;
      try {
        // Index 0 is valid because the annotation check above guarantees exactly one annotation.
        anno_silver_core_location = Reflection.reify(rules,new BaseTypeRep("silver:core:Location"),annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.AnnotationReifyTraceException("silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0","silver:core:location",e);
      }
      
        return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0(c_lSqr,c_vals,c_rSqr,
            anno_silver_core_location);
    }
    /**
     * Takes children positionally without checking types or lengths, so children needs at least
     * three entries and annos at least one, or array indexing throws.
     */
    @Override
    public Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0 constructDirect(final
        Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_lSqr = children[counter];
      counter++;
      final Object c_vals = children[counter];
      counter++;
      final Object c_rSqr = children[counter];
      counter++;
      // The counter is reset because annotations are read from a separate array, starting at its
      // first entry.
      counter = 0;
      final Object anno_silver_core_location = annos[counter];
      counter++;
      return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0(c_lSqr,c_vals,c_rSqr,
          anno_silver_core_location);
    }
    @Override
    public String getName() {
      return
          "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0";
    }
    @Override
    public RTTIManager.Nonterminalton<NAST_c> getNonterminalton() {
      return NAST_c.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      // Human-readable signature showing the bracket tokens around the single list child.
      return " => top::AST_c ::= '[' vals::ASTs_c ']' ";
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
      return occurs_inh;
    }
    @Override
    public String[] getChildTypes() {
      return childTypes;
    }
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0.childInheritedAttributes;
    }
  }
  @Override
  public RTTIManager.Prodleton<Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0> getProdleton() {
    return prodleton;
  }
  /**
   * Positional constructor used wherever the production is applied as a function, including by
   * other code that holds only a NodeFactory.
   */
  public static final NodeFactory<NAST_c> factory = new Factory();
  public static final class Factory extends NodeFactory<NAST_c> {
      /**
       * The origin context is not used; children[0..2] and annotations[0] map straight to the
       * four-argument constructor.
       */
      public final NAST_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
        return new silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0(children[0],children[1],children[2],annotations[0]);
      }
      public final AppTypeRep getType() {
        // Curried function type taking three positional children and the named location
        // annotation, then giving AST_c. Reading inward out, the argument types are LSqr_t,
        // ASTs_c, RSqr_t and Location.
        return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3,new String[]{"location"}),new BaseTypeRep("silver:reflect:concretesyntax:LSqr_t")),new BaseTypeRep("silver:reflect:concretesyntax:ASTs_c")),new BaseTypeRep("silver:reflect:concretesyntax:RSqr_t")),new BaseTypeRep("silver:core:Location")),new BaseTypeRep("silver:reflect:concretesyntax:AST_c"));
      }
      public final String toString() {
        return "silver:reflect:concretesyntax:p_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0";
      }
  };
}
