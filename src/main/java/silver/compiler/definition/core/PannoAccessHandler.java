/*
 * Defines the Silver production annoAccessHandler, an Expr node with two already-decorated
 * children, an Expr `e` and a QNameAttrOccur `q`, plus a `location` annotation. Children are held
 * as possibly-unevaluated values and are forced and cached on first access. Attribute equations
 * live in static tables keyed by Init indices and are filled by
 * initProductionAttributeDefinitions: unparse joins both children with a dot, typerep comes from
 * `q`, and a local `index` looks up `q`'s name among the annotations of the nonterminal `q` refers
 * to. evalUndecorate rebuilds a plain access node from the undecorated children, and the Prodleton
 * reifies or directly constructs instances after checking the result type, child count and
 * annotation names.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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

import silver.compiler.definition.env.PannotationsForNonterminal;
import silver.compiler.definition.env.PfindNamedSigElem;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.PgetTermThatWasDecorated;

public final class PannoAccessHandler extends NExpr {

  /**
   * Size of every per-local table below, taken from Init so that it agrees with the local indices
   * used in initProductionAttributeDefinitions.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_annoAccessHandler;

  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Indexed by NExpr inherited-attribute index, but hasForward returns false, so nothing here
   * should be consulted for a real forward.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];

  /**
   * Indexed by NExpr synthesized-attribute index; slots with no equation in
   * initProductionAttributeDefinitions stay null, and getSynthesized returns that null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];

  /**
   * Outer index is the child position (i_e, i_q); the inner arrays are allocated in the static
   * block below and sized by each child's own nonterminal.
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

  /**
   * -1 for both children, the value this production uses for every child.
   */
  public static final int[] childInhContextTypeVars = new int[2 ];
  static {
 childInhContextTypeVars[0] = -1;
 childInhContextTypeVars[1] = -1;
  };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs ];

  static {
  // Child 0 is an Expr and child 1 a QNameAttrOccur, so each child's arrays use that nonterminal's
  // attribute counts; mixing them up would index out of range.
  childInheritedAttributes[0] = new Lazy[NExpr.num_inh_attrs ];
childTransInheritedAttributes[0] = new Lazy[NExpr.num_syn_attrs][];
childTransDecSites[0] = new Lazy[NExpr.num_syn_attrs ];
  childInheritedAttributes[1] = new Lazy[NQNameAttrOccur.num_inh_attrs ];
childTransInheritedAttributes[1] = new Lazy[NQNameAttrOccur.num_syn_attrs][];
childTransDecSites[1] = new Lazy[NQNameAttrOccur.num_syn_attrs ];
  }; 

   /**
    * These positions must match the getChild switch, the child order in the constructors and the
    * childASTs order in reify.
    */
   public static final int i_e = 0;
   public static final int i_q = 1;

  public static final String[] childTypes = { null, null };

  /**
   * Holds either a thunk or an already-forced DecoratedNode; getChild_e overwrites it with the
   * forced value so later calls skip evaluation.
   */
  private Object child_e;
  @SuppressWarnings({"unchecked"})
  public final DecoratedNode getChild_e() {
    // Util.demand forces a thunk or passes a plain value through; the cast assumes the forced
    // value is a DecoratedNode.
    Object forceChild = Util.demand(child_e);
    child_e = forceChild;  // Re-assign to a node type, not a thunk. 
    return (DecoratedNode)child_e;
  }

  private Object child_q;
  @SuppressWarnings({"unchecked"})
  public final DecoratedNode getChild_q() {
    Object forceChild = Util.demand(child_q);
    child_q = forceChild;  // Re-assign to a node type, not a thunk. 
    return (DecoratedNode)child_q;
  }

  /**
   * Forces the child; any index other than 0 or 1 yields null rather than an exception.
   */
  public Object getChild(final int i) {
    switch(i) {
      case 0: return getChild_e();
      case 1: return getChild_q();
      default: return null;
    }
  }

  /**
   * Returns the stored value without forcing it, so callers may receive a thunk.
   */
  public Object getChildLazy(final int i) {
    switch(i) {
      case 0: return child_e;
      case 1: return child_q;
      default: return null;
    }
  }

  /**
   * No child has a decoration site here, so every index returns null.
   */
  public Lazy getChildDecSite(final int i) {
    switch(i) {
      default: return null;
    }
  }

                  
  /**
   * Every constructor funnels into the five-argument one, which stores the children exactly as
   * given without forcing them.
   */
  public PannoAccessHandler(final NOriginInfo origin, final Object child_e, final Object child_q, final Object anno_silver_core_location) {
    this(origin, false, child_e, child_q, anno_silver_core_location);
  }
  /**
   * The boolean true and the location annotation go to the NExpr constructor; the origin and
   * uniqueness flag are not passed to it.
   */
  public PannoAccessHandler(final NOriginInfo origin, final boolean isUniqueInvocation, final Object child_e, final Object child_q, final Object anno_silver_core_location) {
    super(true, anno_silver_core_location);
    this.child_e = child_e;
    this.child_q = child_q;
      
  }
  public PannoAccessHandler(final boolean isUniqueInvocation, final Object child_e, final Object child_q, final Object anno_silver_core_location) {
    this(null, isUniqueInvocation, child_e, child_q, anno_silver_core_location);
  }
  public PannoAccessHandler(final Object child_e, final Object child_q, final Object anno_silver_core_location) {
    this(null, child_e, child_q, anno_silver_core_location);
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  public Lazy getSynthesized(final int index) {
      return synthesizedAttributes[index];
  }

  public Lazy[] getLocalInheritedAttributes(final int index) {
      return localInheritedAttributes[index];
  }

  public Lazy[] getChildInheritedAttributes(final int index) {
      return childInheritedAttributes[index];
  }

  public Lazy[][] getLocalTransInheritedAttributes(final int index) {
      return localTransInheritedAttributes[index];
  }

  public Lazy[][] getChildTransInheritedAttributes(final int index) {
      return childTransInheritedAttributes[index];
  }

  public Lazy[] getLocalTransDecSites(final int index) {
      return localTransDecSites[index];
  }

  public Lazy[] getChildTransDecSites(final int index) {
      return childTransDecSites[index];
  }

  /**
   * Builds a Paccess from the undecorated forms of children 0 and 1, with a fresh "." token placed
   * at a bogus location between them. The location annotation is read from the term that was
   * decorated; each argument is a thunk, so none is computed until Paccess demands it.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new Paccess(false, Thunk.<Alocation>transformUndecorate(context.<Alocation>childDecoratedLazy(0)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new TDot_t(new StringCatter("."), PbogusLoc.invoke(new OriginContext(context.getNode(), null))); }}), Thunk.<Alocation>transformUndecorate(context.<Alocation>childDecoratedLazy(1)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation)(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }}));
  }

  

  public boolean hasForward() {
    return false;
  }

  /**
   * Reaching this means something called evalForward despite hasForward returning false; it fails
   * with an internal error rather than returning a node.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:core:annoAccessHandler erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  public Lazy getLocal(final int index) {
    return localAttributes[index];
  }

  public Lazy getLocalDecSite(final int index) {
    return localDecSites[index];
  }

  public boolean getLocalIsForward(final int index) {
    return localIsForward[index];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(int i) {
    return occurs_local[i];
  }



  public final String getName() {
    return "silver:compiler:definition:core:annoAccessHandler";
  }

  /**
   * Forces both children and unifies each runtime type with its declared Decorated type, in order
   * e then q. A unification failure or a SilverException is wrapped in a TraceException naming the
   * child. When both succeed the result is the Expr type.
   */
  public final TypeRep getType() {
     
     try {
        if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")), Reflection.getType(getChild_e()))) {
          throw new SilverInternalError("Unification failed.");
        }
     } catch(SilverException e) {
        throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:annoAccessHandler'", e);
     }
     try {
        if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), Reflection.getType(getChild_q()))) {
          throw new SilverInternalError("Unification failed.");
        }
     } catch(SilverException e) {
        throw new TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:core:annoAccessHandler'", e);
     }
    return new BaseTypeRep("silver:compiler:definition:core:Expr");
  }
       
  public static final NodeFactory<NExpr> factory = new Factory();

  static void initProductionAttributeDefinitions() {
    // unparse is e.unparse appended to ("." appended to q.unparse); for example "x" and "line"
    // give "x.line". The inner append is a thunk, so q's unparse is demanded only when the outer
    // append forces its second argument.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
          
            OriginContext originCtx =(OriginContext) context.originCtx;
              
              return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{(Object)context.childDecoratedSynthesizedLazy(i_e, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{(Object)new StringCatter("."), context.childDecoratedSynthesizedLazy(i_q, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur)}, null); }})}, null);
          }};
    // The local index is computed by findNamedSigElem on q's name, the annotations of the
    // nonterminal given by q's attrFor in the env inherited by this Expr, and 0. attrFor is
    // wrapped in nested thunks, so it is read only if annotationsForNonterminal forces it.
    localAttributes[Init.silver_compiler_definition_core_index__ON__silver_compiler_definition_core_annoAccessHandler] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
          
            OriginContext originCtx =(OriginContext) context.originCtx;
              
              return PfindNamedSigElem.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_q, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return PannotationsForNonterminal.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return context.childDecorated(i_q).inherited(Init.silver_compiler_definition_core_attrFor__ON__silver_compiler_definition_core_QNameAttrOccur); }}), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr)); }}), 0);
          }};
    // The expression's typerep is taken directly from q's typerep.
    synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new Lazy() {
          public final Object eval(final DecoratedNode context) {
          
            OriginContext originCtx =(OriginContext) context.originCtx;
              
              
              return ((DecoratedNode)(context.childDecorated(i_q))).<Object>synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur);
          }};
  }
    public static final class Factory extends NodeFactory<NExpr> {
    /**
     * Reads child 0, child 1 and annotation 0 by position, so callers must supply at least two
     * children and one annotation in that order.
     */
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PannoAccessHandler(children[0], children[1], annotations[0]);
    }
    /**
     * Curried type: a two-child function with one named annotation, "location", applied to
     * Decorated Expr, Decorated QNameAttrOccur and Location, and yielding Expr.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}),new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr"))),new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))),new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    } 
    public final String toString() {
      return "silver:compiler:definition:core:annoAccessHandler";
    }
  }

  public static final RTTIManager.Prodleton<PannoAccessHandler> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PannoAccessHandler> {
    /**
     * Checks run in order, each throwing SilverError: result type, then child count, then
     * annotation names. Only after all three pass are the children and the annotation reified.
     */
    public PannoAccessHandler reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled; otherwise a length mismatch surfaces later,
      // at annotationASTs[0].
      assert (annotationNames.length == annotationASTs.length);
      int annoIndex = 0;
    
      // Check for the appropriate type
      {
        TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
        // The requested type must unify with Expr; a request for a different nonterminal fails
        // here before any child is touched.
        if (!TypeRep.unify(resultType, givenType)) {
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:annoAccessHandler AST.");
        }
      };
              
      // Check the number of children.
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:definition:core:annoAccessHandler expected 2 child(ren), but got " + childASTs.length + ".");
      }
      // Check the right annotations are present
      String[] expectedAnnotationNames = new String[]{"silver:core:location"};
      // Arrays.equals needs exactly one name, "silver:core:location", so an empty array or an
      // extra annotation both fail.
      if (!Arrays.equals(annotationNames,expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:core:annoAccessHandler expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }; 
      // Prepare to reify each of the children and annotations...
      Object childE = null;
      // A failure is rethrown with the production name, the child name, the child count 2 and the
      // child index, here 0, so the trace points at the failing child.
      try {
        childE = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:Expr")),childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:annoAccessHandler", "e", 2, 0, e);
      };
      Object childQ = null;
      try {
        childQ = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")),childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:annoAccessHandler", "q", 2, 1, e);
      };
      Object anno_silver_core_location = null;
      try {
        // Annotation 0 is valid because the name check allows exactly one annotation name and
        // annotationASTs is expected to match it in length.
        anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:annoAccessHandler", "silver:core:location", e);
      };
      return new PannoAccessHandler(childE, childQ, anno_silver_core_location);
    }
    /**
     * Unlike reify, this performs no type, count or name checks. It takes children 0 and 1, then
     * restarts the counter to take annotation 0 from the separate annotations array.
     */
    public PannoAccessHandler constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      Object childE = children[counter];
      counter++;
      Object childQ = children[counter];
      counter++;
      // Reset counter since we have a different base array
      counter = 0;
      Object anno_silver_core_location = annotations[counter];
      counter++;
      return new PannoAccessHandler(childE, childQ, anno_silver_core_location);
    }
    public String getName() { return "silver:compiler:definition:core:annoAccessHandler"; }
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
    /**
     * Signature text as the production is declared, with both children already decorated.
     */
    public String getTypeUnparse() { return "top::Expr ::= e::Decorated! Expr q::Decorated! QNameAttrOccur "; }
    public int getChildCount() { return 2; }
    public int getAnnoCount() { return 1; }
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
   }
  public RTTIManager.Prodleton<PannoAccessHandler> getProdleton() {
    return prodleton;
  }

}
