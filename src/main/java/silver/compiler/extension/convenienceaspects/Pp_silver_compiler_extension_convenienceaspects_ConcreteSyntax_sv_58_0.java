/*
 * Represents one ConvAspectLHS node whose only child is a TypeExpr, and defines how its three
 * synthesized attributes are computed: aspectType, aspectName and unparse. All attribute tables
 * are static arrays shared by every instance; initProductionAttributeDefinitions fills them and
 * must run before any instance is decorated. A decorated node reads its child through the
 * childDecorated calls, while getChild_ty forces and caches the raw child value. The Prodleton and
 * Factory nested classes construct instances from a reflected AST or from a plain argument array,
 * and both check or assume exactly one child and no annotations.
 */
package silver.compiler.extension.convenienceaspects;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.Pname;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.core.Alocation;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgenInt;
import silver.core.PgetTermThatWasDecorated;

public final class Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0 extends NConvAspectLHS {
  /**
   * Index of the single child; every child lookup and childDecorated call in this class uses 0.
   */
  public static final int i_ty = 0;
  
  public static final String[] childTypes = {"silver:compiler:definition:type:syntax:TypeExpr"};
  
  /**
   * Local-attribute count comes from Init, so every per-local array below is sized from it and
   * stays in step with it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0;
  
  /**
   * Local attribute names, read by getNameOfLocalAttr; slots stay null unless other code fills
   * them.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NConvAspectLHS.num_inh_attrs];
  
  public static final Lazy[] synthesizedAttributes = new Lazy[NConvAspectLHS.num_syn_attrs];
  
  /**
   * Outer length 1 matches the one child; the static block sizes slot 0 for a TypeExpr.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  
  public static final Lazy[][] childTransDecSites = new Lazy[1][];
  
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  
  /**
   * -1 for the one child, meaning no inherited-context type variable is recorded for it.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1};
  
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Holds either a thunk or an already-evaluated TypeExpr; getChild_ty replaces a thunk with its
   * value on first use.
   */
  private Object child_ty;
  
  static {
    // Sized by TypeExpr's inherited count because these are the inherited attributes supplied to
    // the child, not to this node.
    childInheritedAttributes[0] = new Lazy[NTypeExpr.num_inh_attrs];
    // Transparent inherited attributes and their decoration sites are indexed per synthesized
    // attribute of the child, so these use TypeExpr.num_syn_attrs.
    childTransInheritedAttributes[0] = new Lazy[NTypeExpr.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NTypeExpr.num_syn_attrs];
  }
  
  /**
   * Main constructor that the other three reach; origin is accepted, but only isUniqueInvocation
   * and the child are passed on or stored.
   */
  public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0(final NOriginInfo origin, final boolean isUniqueInvocation, final Object ty) {
    super(isUniqueInvocation);
    this.child_ty = ty;
  }
  
  /**
   * Delegation chain: the one-argument form passes a null origin, and both origin-only forms set
   * isUniqueInvocation to false.
   */
  public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0(final NOriginInfo origin, final Object ty) {
    this(origin, false, ty);
  }
  
  public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0(final boolean isUniqueInvocation, final Object ty) {
    this(null, isUniqueInvocation, ty);
  }
  
  public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0(final Object ty) {
    this(null, ty);
  }
  
  public final NTypeExpr getChild_ty() {
    // Util.demand forces the value if it is still lazy; the cast fails with ClassCastException if
    // the child is not a TypeExpr.
    final NTypeExpr undec = (NTypeExpr)Util.demand(this.child_ty);
    // Caching the forced value means later calls skip evaluation, and getChildLazy then returns
    // the value rather than the thunk.
    this.child_ty = undec;
    return undec;
  }
  
  public Object getChild(final int index) {
    switch (index) {
      case 0:
        return this.getChild_ty();
      default:
        return null;
    }
  }
  
  /**
   * Returns the stored value without forcing it, so callers can pass the child on lazily; any
   * index other than 0 gives null.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        return this.child_ty;
      default:
        return null;
    }
  }
  
  /**
   * No child has a decoration site, so every index gives null.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default:
        return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 1;
  }
  
  /**
   * Reads the shared static table directly; an index outside num_syn_attrs throws
   * ArrayIndexOutOfBoundsException.
   */
  public Lazy getSynthesized(final int index) {
    return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0.synthesizedAttributes[index];
  }
  
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0.localInheritedAttributes[key];
  }
  
  public Lazy[] getChildInheritedAttributes(final int key) {
    return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0.childInheritedAttributes[key];
  }
  
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0.localTransInheritedAttributes[key];
  }
  
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0.childTransInheritedAttributes[key];
  }
  
  public Lazy[] getLocalTransDecSites(final int key) {
    return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0.localTransDecSites[key];
  }
  
  public Lazy[] getChildTransDecSites(final int key) {
    return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0.childTransDecSites[key];
  }
  
  /**
   * Builds a fresh instance from the child's undecorated value, so the result carries no
   * decoration state and has isUniqueInvocation false.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0(context.childUndecoratedLazy(i_ty));
  }
  
  /**
   * Without a forward, every attribute must come from the tables; evalForward below is reached
   * only if hasForward's answer is ignored.
   */
  public boolean hasForward() {
    return false;
  }
  
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0 erroneously claimed to forward");
  }
  
  public Lazy getForwardInheritedAttributes(final int index) {
    return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0.forwardInheritedAttributes[index];
  }
  
  public Lazy getLocal(final int key) {
    return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0.localAttributes[key];
  }
  
  public Lazy getLocalDecSite(final int key) {
    return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0.localDecSites[key];
  }
  
  public boolean getLocalIsForward(final int key) {
    return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0.localIsForward[key];
  }
  
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  public String getName() {
    return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0";
  }
  
  /**
   * Checks the child's runtime type against TypeExpr before reporting ConvAspectLHS. Calling it
   * forces and caches the child through getChild_ty.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(this.getChild_ty()))) {
        throw new SilverInternalError("Unification failed.");
      } 
    } catch (SilverException se) {
      // A SilverException raised while getting or unifying the child's type is rethrown as a
      // TraceException that names the child 'ty'.
      throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0'", se);
    } 
    return new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS");
  }
  
  /**
   * Fills the shared synthesized table, so it must run before any instance's aspectType,
   * aspectName or unparse is demanded. Slots left unset stay null.
   */
  static void initProductionAttributeDefinitions() {
    Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0.synthesizedAttributes[Init.silver_compiler_extension_convenienceaspects_aspectType__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // aspectType is the child's own TypeExpr term: the child is decorated through the context
        // and then undecorated again.
        return (NTypeExpr)context.childDecorated(i_ty).undecorate();
      }
    };
    // A fresh name "__generatedTop_<n>" placed at the location of the type child
    Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0.synthesizedAttributes[Init.silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Pname takes two lazy arguments: the name string and the location. Neither is evaluated
        // until the Name itself needs it.
        return Pname.invoke(new OriginContext(context.getNode(),null), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            // The name is the String semigroup append of the fixed prefix and the integer from
            // PgenInt turned into text. For example, if PgenInt yields 7 the result is
            // "__generatedTop_7".
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(),null), new Object[] {
              new StringCatter("__generatedTop_"), 
              new Thunk(new Thunk.Evaluable() {
                public final Object eval() {
                  return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.getNode(),null), new Object[] {
                    new Thunk(new Thunk.Evaluable() {
                      public final Object eval() {
                        // PgenInt runs each time this thunk is forced, so each evaluation of
                        // aspectName can yield a different suffix.
                        return PgenInt.invoke(new OriginContext(context.getNode(),null));
                      }
                    })
                  }, null);
                }
              })
            }, null);
          }
        }), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            // Takes the location annotation from the term that was decorated to make the child.
            // The unchecked cast assumes that term carries a location.
            return ((Alocation) Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(),null), context.childDecoratedLazy(i_ty)))).getAnno_silver_core_location();
          }
        }));
      }
    };
    Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // unparse is taken straight from the child's TypeExpr unparse, with nothing added around
        // it.
        return context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    };
  }
  
  /**
   * Builds instances from a reflected AST and gives runtime type information about this node kind.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0> {
    /**
     * Checks run in this order: result type, child count, annotation names, and then the child is
     * reified; the first failed check throws.
     */
    public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0 reify(final NAST originalAST, final ConsCell rules, final TypeRep resultType, final NAST[] children, final String[] annotationNames, final NAST[] annotationValues) {
      assert annotationNames.length == annotationValues.length;
      final TypeRep prodType = new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS");
      // unify can bind type variables in resultType, so a polymorphic request is fixed to
      // ConvAspectLHS here.
      if (!TypeRep.unify(resultType, prodType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + prodType.toString() + " production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0 AST.");
      } 
      if (children.length != 1)
        throw new SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0 expected 1 child(ren), but got " + children.length + "."); 
      // An empty list means any annotation name, even one, fails the Arrays.equals check.
      final String[] expectedAnnotationNames = new String[] {  };
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + "."); 
      Object child_ty = null;
      try {
        // The child is reified against TypeExpr with the same rules; a failure is wrapped so the
        // message names the production and the child 'ty'.
        child_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), children[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0", "ty", 1, 0, e);
      } 
      return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0(child_ty);
    }
    
    /**
     * Takes children[0] as the child and ignores annos; an empty children array throws
     * ArrayIndexOutOfBoundsException.
     */
    public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0 constructDirect(final Object[] children, final Object[] annos) {
      int index = 0;
      final Object child_ty = children[index++];
      index = 0;
      return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0(child_ty);
    }
    
    public String getName() {
      return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0";
    }
    
    public RTTIManager.Nonterminalton<NConvAspectLHS> getNonterminalton() {
      return NConvAspectLHS.nonterminalton;
    }
    
    public String getTypeUnparse() {
      return " => top::ConvAspectLHS ::= ty::TypeExpr ";
    }
    
    public int getChildCount() {
      return 1;
    }
    
    public int getAnnoCount() {
      return 0;
    }
    
    public String[] getOccursInh() {
      return NConvAspectLHS.occurs_inh;
    }
    
    public String[] getChildTypes() {
      return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0.childTypes;
    }
    
    public Lazy[][] getChildInheritedAttributes() {
      return Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0.childInheritedAttributes;
    }
  }
  
  /**
   * Returns the one static Prodleton shared by all instances.
   */
  public RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0> getProdleton() {
    return prodleton;
  }
  
  public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0> prodleton = new Prodleton();
  
  /**
   * Builds nodes from an argument array and reports the production's function type.
   */
  public static final class Factory extends NodeFactory<NConvAspectLHS> {
    /**
     * originCtx and annotations are not used; only children[0] is read.
     */
    public final NConvAspectLHS invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0(children[0]);
    }
    
    /**
     * Function type with one positional parameter and no named parameters, applied to TypeExpr and
     * returning ConvAspectLHS.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS"));
    }
    
    public final String toString() {
      return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0";
    }
  }
  
  /**
   * Shared factory instance; Factory keeps no state of its own.
   */
  public static final NodeFactory<NConvAspectLHS> factory = new Factory();
}
