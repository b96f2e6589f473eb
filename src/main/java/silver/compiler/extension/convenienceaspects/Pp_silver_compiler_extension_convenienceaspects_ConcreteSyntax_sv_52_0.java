/*
 * Implements the syntax-tree production for a convenience-aspect left-hand side written as a name,
 * a '::' token and a type expression, giving a ConvAspectLHS node with three children. Children
 * are stored as possibly unevaluated values; the typed getters force and cache them, and getChild
 * and getType build on those getters. Attribute tables are static and shared by every node of the
 * production, and initProductionAttributeDefinitions fills the synthesized slots for aspectType,
 * aspectName and unparse, each of which is evaluated against a DecoratedNode context. The nested
 * Prodleton and Factory let the runtime build the node from an AST or from a positional children
 * array.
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

import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0 extends NConvAspectLHS {



  /**
   * Child positions; they match the argument order of the constructors and of the children arrays
   * read by reify, constructDirect and Factory.invoke.
   */
  public static final int i_name = 0;
  public static final int i__G_1 = 1;
  public static final int i_ty = 2;
  /**
   * Declared child nonterminal names by position; the '::' terminal at position 1 holds null here.
   */
  public static final String[] childTypes = new String[] { "silver:compiler:definition:core:Name", null, "silver:compiler:definition:type:syntax:TypeExpr" };

  /**
   * Local-attribute count from Init; every local table below is sized by it.
   */
  public static final int num_local_attrs = silver.compiler.extension.convenienceaspects.Init.count_local__ON__silver_compiler_extension_convenienceaspects_p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Static tables describe the production rather than one node, so per-node attribute values come
   * only from the DecoratedNode passed to each Lazy.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NConvAspectLHS.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes      = new Lazy[NConvAspectLHS       .num_syn_attrs];
  /**
   * The outer index is the child position; the static block fills only positions 0 and 2, so
   * position 1, the terminal, stays null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
  public static final Lazy[][] childTransDecSites = new Lazy[3][];
  public static final Lazy[] localAttributes        = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites          = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward      = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1,-1,-1,};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
  
    // Each child table is sized from that child's nonterminal: inherited slots by its
    // num_inh_attrs, translation-attribute slots by its num_syn_attrs.
    childInheritedAttributes[0] = new Lazy[NName.num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[NName.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NName.num_syn_attrs];
    
    childInheritedAttributes[2] = new Lazy[NTypeExpr.num_inh_attrs];
    childTransInheritedAttributes[2] = new Lazy[NTypeExpr.num_syn_attrs][];
    childTransDecSites[2] = new Lazy[NTypeExpr.num_syn_attrs];
    

    
  
  }
  /**
   * Each field first holds whatever the constructor received and, after the first getter call, the
   * forced node that replaced it.
   */
  private Object child_name;
  private Object child__G_1;
  private Object child_ty;

  public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0> prodleton = new Prodleton();
  /**
   * The origin argument is accepted but not stored by this constructor; only isUniqueInvocation
   * reaches the superclass.
   */
  public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_name, final Object c__G_1, final Object c_ty) {
    super(isUniqueInvocation);
    this.child_name = c_name;
    this.child__G_1 = c__G_1;
    this.child_ty = c_ty;

  }
  /**
   * The shorter constructors fill in defaults: isUniqueInvocation false and origin null.
   */
  public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0(final NOriginInfo origin, final Object c_name, final Object c__G_1, final Object c_ty) {
    this(origin, false, c_name, c__G_1, c_ty);
  }
  public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0(final boolean isUniqueInvocation, final Object c_name, final Object c__G_1, final Object c_ty) {
    this(null, isUniqueInvocation, c_name, c__G_1, c_ty);
  }
  public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0(final Object c_name, final Object c__G_1, final Object c_ty) {
    this(null, c_name, c__G_1, c_ty);
  }
  public final NName getChild_name() {
    // Util.demand forces the stored value; writing the result back means later calls skip
    // evaluation and return the same object.
    final NName result = (NName) Util.demand(child_name);
    child_name = result;
    return result;
  }
  public final TColonColon_t getChild__G_1() {
    final TColonColon_t result = (TColonColon_t) Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }
  public final NTypeExpr getChild_ty() {
    final NTypeExpr result = (NTypeExpr) Util.demand(child_ty);
    child_ty = result;
    return result;
  }
  /**
   * An index outside 0 to 2 returns null rather than throwing.
   */
  public Object getChild(int index) {
    switch(index) {
    case 0: return getChild_name();
    case 1: return getChild__G_1();
    case 2: return getChild_ty();
    default: return null;
    }
  }
  /**
   * Returns the stored value without forcing it, so a caller can pass a child on unevaluated;
   * after a getter has run this is the forced node.
   */
  public Object getChildLazy(int index) {
    switch(index) {
    case 0: return child_name;
    case 1: return child__G_1;
    case 2: return child_ty;
    default: return null;
    }
  }
  /**
   * Only the default case exists, so every index yields null.
   */
  public Lazy getChildDecSite(int index) {
    switch(index) {
    default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * Slots stay null until initProductionAttributeDefinitions assigns them; indexes come from the
   * occurrence constants in Init.
   */
  public Lazy getSynthesized(int index) {
    return synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(int key){
    return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(int key){
    return childInheritedAttributes[key];
  }

  public Lazy[][] getLocalTransInheritedAttributes(int key){
    return localTransInheritedAttributes[key];
  }

  public Lazy[][] getChildTransInheritedAttributes(int key){
    return childTransInheritedAttributes[key];
  }

  public Lazy[] getLocalTransDecSites(int key){
    return localTransDecSites[key];
  }

  public Lazy[] getChildTransDecSites(int key){
    return childTransDecSites[key];
  }

  /**
   * Rebuilds a plain node from a decorated one: name and ty come from the context's undecorated
   * lazy children, the terminal field is reused as it is, and the three-argument constructor
   * leaves the origin null.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return
      new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0(context.childUndecoratedLazy(i_name), child__G_1, context.childUndecoratedLazy(i_ty));
  }

  /**
   * The production never forwards, so evalForward throws if it is called anyway.
   */
  public boolean hasForward() {
    return false;
  }
  public Node evalForward(final DecoratedNode context) {
    	throw new SilverInternalError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0 erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(int index) {
    return forwardInheritedAttributes[index];
  }
  public Lazy getLocal(int key) {
    return localAttributes[key];
  }

  public Lazy getLocalDecSite(int key) {
    return localDecSites[key];
  }

  public boolean getLocalIsForward(int key) {
    return localIsForward[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  /**
   * occurs_local is allocated with num_local_attrs entries, none of which this file assigns.
   */
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0";
  }
  /**
   * Forces each child in the order name, '::', ty and unifies its runtime type with the declared
   * one; a SilverException during a check is wrapped in a TraceException naming that child. The
   * returned type is fixed, since no child type has variables.
   */
  public final TypeRep getType() {
    try {
    if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_name())))
      throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'name' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0'", e);
    }
    try {
    if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(getChild__G_1())))
      throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0'", e);
    }
    try {
    if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_ty())))
      throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0'", e);
    }

    return new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS");
  }

  /**
   * Fills the three synthesized slots for this production; each Lazy reads everything it needs
   * through its context argument.
   */
  static void  initProductionAttributeDefinitions(){
    
    // Synthesized

      synthesizedAttributes[silver.compiler.extension.convenienceaspects.Init.silver_compiler_extension_convenienceaspects_aspectType__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS] = 
        
        new Lazy() {
          // aspectType decorates the ty child through the context and then undecorates it, so the
          // result is the plain TypeExpr tree.
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
          
                return
                (NTypeExpr)(((DecoratedNode)(context.childDecorated(i_ty))).undecorate());
          }
        };

      synthesizedAttributes[silver.compiler.extension.convenienceaspects.Init.silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS] = 
        
        new Lazy() {
          // aspectName works the same way on the name child and yields the plain Name tree.
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
          
                return
                (NName)(((DecoratedNode)(context.childDecorated(i_name))).undecorate());
          }
        };

      synthesizedAttributes[silver.compiler.extension.convenienceaspects.Init.silver_langutil_unparse__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS] = 
        
        new Lazy() {
          // unparse is append(name.unparse, append("::", ty.unparse)) using the String semigroup;
          // for name unparse "foo" and ty unparse "Integer" it gives "foo::Integer". The inner
          // append sits in a Thunk and the child unparse values are lazy, so each runs only when
          // the outer append demands it.
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
          
                return
                new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_name, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return 
                      new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("::"), context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr) }, null);
                  }
                }) }, null);
          }
        };

  }

  /**
   * Runtime description of the production, used to reify it from an AST and to construct it
   * directly.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0> {
    public Prodleton() {}

    /**
     * Checks run in order: the requested result type must unify with ConvAspectLHS, there must be
     * exactly three child ASTs, and the annotation names must match. Each child is then reified
     * against its declared type, and a failure is wrapped with the production name, child name,
     * child count and index.
     */
    public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;

      
      TypeRep givenType = new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS");
      if(!(TypeRep.unify(resultType, givenType)))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0 AST.");
      
      if (childASTs.length != 3)
        throw new SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0 expected 3 child(ren), but got " + childASTs.length + ".");

      final String[] expectedAnnotationNames = new String[] {
        
      };

      // The expected list is empty, so any supplied annotation name raises the error.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0 expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

        Object  c_name = null;
        Object  c__G_1 = null;
        try {
          c_name = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
          c__G_1 = null;
        } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0", "name", 3, 0, e); };
        Object  c_ty = null;
        try {
          c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[1]);
          c_ty = null;
        } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0", "_G_1", 3, 1, e); };
        try {
          c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]);
        } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0", "ty", 3, 2, e); };
      


      return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0(c_name, c__G_1, c_ty);
    }
    /**
     * Reads the children positionally with no length check, so an array shorter than three throws
     * ArrayIndexOutOfBoundsException; annos is not read.
     */
    public Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0 constructDirect(Object[] children, Object[] annos) {
      int counter = 0;

      Object  c_name = children[counter];
      counter++;
      Object  c__G_1 = children[counter];
      counter++;
      Object  c_ty = children[counter];
      counter++;

      counter = 0;

      return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0(c_name, c__G_1, c_ty);
    }
    public String getName() {
      return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0";
    }
    public RTTIManager.Nonterminalton<NConvAspectLHS> getNonterminalton() {
      return NConvAspectLHS.nonterminalton;
    }
    /**
     * Signature text of the production, with the terminal shown as its literal '::'.
     */
    public String getTypeUnparse() {
      return 
       " => top::ConvAspectLHS ::= name::Name '::' ty::TypeExpr "
      
      ;
    }
    public int getChildCount() {
      return 3;
    }
    public int getAnnoCount() {
      return 0;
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


  /**
   * Returns the one shared static Prodleton, the same object for every node.
   */
  public RTTIManager.Prodleton<Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0> getProdleton() {
    return prodleton;
  }
  public final static class Factory extends NodeFactory<NConvAspectLHS> {
    public Factory() {}
    /**
     * originCtx and annotations are ignored; children[0] to children[2] become name, '::' and ty,
     * and the node gets no origin.
     */
    public final NConvAspectLHS invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0(children[0], children[1], children[2]);
    }
    public final AppTypeRep getType() {
      // Curried function type: a three-argument, annotation-free FunctionTypeRep is applied in
      // turn to Name, ColonColon_t and TypeExpr, and finally to the result type ConvAspectLHS.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { }), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS"));
    }
    public final String toString() {
      return "silver:compiler:extension:convenienceaspects:p_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0";
    }
  }

  /**
   * One shared Factory instance; it holds no state, so every caller can use the same object.
   */
  public static final NodeFactory<NConvAspectLHS> factory = new Factory();

}
