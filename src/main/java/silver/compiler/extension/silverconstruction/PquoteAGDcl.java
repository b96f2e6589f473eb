/*
 * Implements the Silver expression form `Silver_AGDcl { ... }`, which quotes an attribute-grammar
 * declaration as an expression. It has four children (keyword token, left curly, the AGDcl tree,
 * right curly), stored unevaluated and forced on first access. Decoration forwards. evalForward
 * reflects the decorated AGDcl child into an AST and hands it, with the decorated term's location,
 * to the metatranslation, so most attributes come from that translation. Attribute equations live
 * in static tables shared by every instance, and initProductionAttributeDefinitions fills in the
 * unparse equation. The nested Factory and Prodleton build instances from plain child arrays or
 * from reflected ASTs.
 */
package silver.compiler.extension.silverconstruction;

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
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.metatranslation.Ptranslate;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pnew;
import silver.core.Psubstitute;
import silver.reflect.util.Preflect;

public final class PquoteAGDcl extends NExpr {



  /**
   * Child slot indices used by getChild, getChildLazy and the attribute tables: slot 0 is the
   * keyword, 1 the left curly, 2 the AGDcl, 3 the right curly, despite the out-of-order suffixes
   * in the names.
   */
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i_ast = 2;
  public static final int i__G_0 = 3;


  /**
   * Only slot 2 names a nonterminal type; the three token slots are null.
   */
  public static final String[] childTypes =
     new String[] {null, null, "silver:compiler:definition:core:AGDcl", null};

  /**
   * The local-attribute count comes from the grammar's Init class, and it sizes every per-local
   * table below.
   */
  public static final int num_local_attrs = silver.compiler.extension.silverconstruction.Init.count_local__ON__silver_compiler_extension_silverconstruction_quoteAGDcl;

  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];

  /**
   * Only slot 2 gets an inherited-attribute array, sized for AGDcl's inherited attributes; the
   * token slots stay null, so lookups for them return null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  static {
    childInheritedAttributes[2] = new Lazy[NAGDcl.num_inh_attrs];
  }
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
  static {
    // Indexed by AGDcl synthesized-attribute index for slot 2; each inner array is left
    // unallocated here.
    childTransInheritedAttributes[2] = new Lazy[NAGDcl.num_syn_attrs][];
  }
  public static final Lazy[][] childTransDecSites = new Lazy[4][];
  static {
    childTransDecSites[2] = new Lazy[NAGDcl.num_syn_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

  /**
   * Holds -1 for each of the four children.
   */
  public static final int[] childInhContextTypeVars =
    new int[] {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars =
    new int[num_local_attrs];

  private Object child_silverKeyword;
  private Object child_lCurly;
  private Object child_ast;
  private Object child_rCurly;
  /**
   * Children may be thunks or plain values; they are stored as given and only forced by the typed
   * accessors below.
   */
  public PquoteAGDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_silverKeyword, final Object c_lCurly, final Object c_ast, final Object c_rCurly, final Object location) {
    super(isUniqueInvocation, location);
    child_silverKeyword = c_silverKeyword;
    child_lCurly = c_lCurly;
    child_ast = c_ast;
    child_rCurly = c_rCurly;
  }
  /**
   * Defaults isUniqueInvocation to false.
   */
  public PquoteAGDcl(final NOriginInfo origin, final Object c_silverKeyword, final Object c_lCurly, final Object c_ast, final Object c_rCurly, final Object location) {
    this(origin, false, c_silverKeyword, c_lCurly, c_ast, c_rCurly, location);
  }
  /**
   * Passes a null origin.
   */
  public PquoteAGDcl(final boolean isUniqueInvocation, final Object c_silverKeyword, final Object c_lCurly, final Object c_ast, final Object c_rCurly, final Object location) {
    this(null, isUniqueInvocation, c_silverKeyword, c_lCurly, c_ast, c_rCurly, location);
  }
  /**
   * Uses both defaults, null origin and isUniqueInvocation false; evalUndecorate, the Factory and
   * the Prodleton all build through this form.
   */
  public PquoteAGDcl(final Object c_silverKeyword, final Object c_lCurly, final Object c_ast, final Object c_rCurly, final Object location) {
    this((NOriginInfo) null, c_silverKeyword, c_lCurly, c_ast, c_rCurly, location);
  }

  // Child accessors

  public final TSilverAGDcl_t getChild__G_3() {
    // Util.demand forces a pending thunk, and the result is written back to the field so later
    // calls and getChildLazy see the evaluated value.
    final TSilverAGDcl_t result = (TSilverAGDcl_t) Util.demand(child_silverKeyword);
    child_silverKeyword = result;
    return result;
  }
  public final TLCurly_t getChild__G_2() {
    final TLCurly_t result = (TLCurly_t) Util.demand(child_lCurly);
    child_lCurly = result;
    return result;
  }
  public final NAGDcl getChild_ast() {
    final NAGDcl result = (NAGDcl) Util.demand(child_ast);
    child_ast = result;
    return result;
  }
  public final TRCurly_t getChild__G_0() {
    final TRCurly_t result = (TRCurly_t) Util.demand(child_rCurly);
    child_rCurly = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    // Maps slot indices to the typed accessors, forcing the child; any index outside 0..3 yields
    // null instead of throwing.
    switch(index) {
      case 0: return getChild__G_3();
      case 1: return getChild__G_2();
      case 2: return getChild_ast();
      case 3: return getChild__G_0();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    // Returns the stored field without forcing it, so the result may still be a thunk if the child
    // was never demanded.
    switch(index) {
      case 0: return child_silverKeyword;
      case 1: return child_lCurly;
      case 2: return child_ast;
      case 3: return child_rCurly;
      default: return null;
    }
  }
  @Override
  public final Lazy getChildDecSite(final int index) {
    // No child has a decoration site here, so every index yields null.
    switch (index) {
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 4;
  }

  // Synthesized accessor
  @Override
  public final Lazy getSynthesized(final int index) {
    // Entries for NExpr synthesized attributes that have no equation in this production are null,
    // and hasForward lets the runtime fall back to the forward for those.
    return synthesizedAttributes[index];
  }

  // Inherited accessors
  @Override
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override
  public final Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  @Override
  public final Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  @Override
  public final Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  @Override
  public final Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  @Override
  public final Node evalUndecorate(final DecoratedNode context) {
    // Rebuilds the node with the token children as stored but the AGDcl replaced by its
    // undecorated form from the context; the location annotation is reused and the origin is
    // dropped.
    return new PquoteAGDcl(child_silverKeyword, child_lCurly, context.childUndecoratedLazy(i_ast), child_rCurly, anno_silver_core_location);
  }

  @Override
  public final boolean hasForward() {
    // Returning true tells the runtime to use evalForward for attributes without a local equation.
    return true;
  }

  // Forwards to the metatranslation of the reflected AST, at the decorated term's location
  @Override
  public final Node evalForward(final DecoratedNode context) {
    // Both arguments to Ptranslate are thunks, so neither the location lookup nor the reflection
    // runs until the translation demands it.
    return Ptranslate.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() {
      // First argument: the location annotation of the term that was decorated, cast to Alocation
      // to read it.
      return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(
      new OriginContext(context.getNode(), (NOriginInfo)null),

      context

    ))).getAnno_silver_core_location();
    } }),new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() {
      // Second argument: the AST obtained by reflecting over the AGDcl child.
      return Preflect.invoke(new OriginContext(context.getNode(), (NOriginInfo)null),

      new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() {
        // Pnew turns the decorated AGDcl child back into an undecorated term before reflection;
        // childDecoratedLazy keeps that decoration deferred too.
        return (Object)Pnew.invoke(new OriginContext(context.getNode(), (NOriginInfo)null),

         context.childDecoratedLazy(i_ast));
      } })
      );

    } }) );

  }

  /**
   * Shared stateless factory; every call builds a new node.
   */
  public static final NodeFactory<NExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NExpr> {
    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Expects children in slot order 0..3 and the location as annotations[0]; the origin context
      // is not passed on.
      return new PquoteAGDcl(children[0], children[1], children[2], children[3], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Each nested AppTypeRep applies one more argument to a four-child function type with a
      // location annotation: keyword, left curly, AGDcl, right curly, then Location, with result
      // Expr.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:silverconstruction:SilverAGDcl_t")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:definition:core:AGDcl")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:extension:silverconstruction:quoteAGDcl";
    }
  }

  @Override
  public final RTTIManager.Prodleton<PquoteAGDcl> getProdleton() { return prodleton; }
  /**
   * Shared runtime type-information object used for reflection and reification.
   */
  public static final RTTIManager.Prodleton<PquoteAGDcl> prodleton = new Prodleton();

  // Local-attribute and forward accessors read the static tables above.
  @Override
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  @Override
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  @Override
  public final Lazy getLocal(final int key) { return localAttributes[key]; }
  @Override
  public final Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
  @Override
  public final boolean getLocalIsForward(final int key) { return localIsForward[key]; }
  @Override
  public final Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
  @Override
  public final String getName() { return "silver:compiler:extension:silverconstruction:quoteAGDcl"; }
  /**
   * Builds a new type representation on each call.
   */
  @Override
  public final common.TypeRep getType() { return new BaseTypeRep("silver:compiler:definition:core:Expr"); }

  public static final class Prodleton extends RTTIManager.Prodleton<PquoteAGDcl> {
    @Override
    public final PquoteAGDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Annotation names and their ASTs are paired by position, so the arrays must be the same
      // length.
      assert annotationNames.length == annotationASTs.length;
      int ia_silver_core_location = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      // Rejects a request whose expected result type cannot unify with Expr before anything else
      // is reified.
      if(!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:silverconstruction:quoteAGDcl AST.");
      // Four is the fixed child count; a wrong count fails before any child is reified.
      if(childASTs.length != 4)
        throw new SilverError("Production silver:compiler:extension:silverconstruction:quoteAGDcl expected 4 child(ren), but got " + childASTs.length + ".");
      
      {
        final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
        // Arrays.equals requires exactly the single name silver:core:location; no annotations,
        // extra ones or a different name all fail.
        if(!Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new SilverError("Production silver:compiler:extension:silverconstruction:quoteAGDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      final Object c_silverKeyword;
      final Object c_lCurly;
      final Object c_ast;
      final Object c_rCurly;
      final Object location;
      // Each child is reified against its declared type; a failure is rethrown with the production
      // name, child name, child count and slot index so the trace points at the failing child.
      try { c_silverKeyword = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:silverconstruction:SilverAGDcl_t"), childASTs[0]); }
      catch(final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:quoteAGDcl", "_G_3", 4, 0, e); }
      try { c_lCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[1]); }
      catch(final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:quoteAGDcl", "_G_2", 4, 1, e); }
      try { c_ast = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AGDcl"), childASTs[2]); }
      catch(final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:quoteAGDcl", "ast", 4, 2, e); }
      try { c_rCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[3]); }
      catch(final SilverException e) { throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:quoteAGDcl", "_G_0", 4, 3, e); }
      
      // The only annotation is reified as a Location; failures are wrapped with the annotation
      // name instead of a slot index.
      try { location =  Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]); }
      catch(final SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:extension:silverconstruction:quoteAGDcl", "silver:core:location", e); }
      
      // Children are already concrete values here, so the accessors have nothing left to force.
      return new PquoteAGDcl(c_silverKeyword, c_lCurly, c_ast, c_rCurly, location);
    }

    @Override
    public final PquoteAGDcl constructDirect(final Object[] children, final Object[] annos) {
      // Reads children[0..3] in slot order; extra entries are ignored, and fewer than four throws
      // an index exception.
      int counter = 0; final Object c_silverKeyword = children[counter];
      counter++;
      final Object c_lCurly = children[counter];
      counter++;
      final Object c_ast = children[counter];
      counter++;
      final Object c_rCurly = children[counter];
      counter++;
      // The counter restarts at zero because annotations come from a separate array, whose first
      // entry is the location.
      counter = 0; final Object location = annos[counter];
      counter++;
      return new PquoteAGDcl(c_silverKeyword, c_lCurly, c_ast, c_rCurly, location);
    }
    @Override
    public final String getName() { return "silver:compiler:extension:silverconstruction:quoteAGDcl"; }


    @Override
    public final String getTypeUnparse() { return "top::Expr ::= 'Silver_AGDcl' '{' ast::AGDcl '}' "; }

    public final String[] getOccursInh() {
      return occurs_inh;
    }

    @Override
    public final int getChildCount() {
      // Must stay in step with getNumberOfChildren and the four-slot tables above.
      return 4;
    }

    @Override
    public final String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public final RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }

    @Override
    public final int getAnnoCount() {
      // Only the location annotation is counted.
      return 1;
    }

    @Override
    public final Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  /**
   * Must run before any instance is decorated, since it fills the shared synthesizedAttributes
   * table that getSynthesized reads.
   */
  static void initProductionAttributeDefinitions() {
    
    // Equation for Expr's unparse; it reads the AGDcl child's own unparse, so that child must be
    // decorated with whatever that attribute needs.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final DecoratedNode context) {
      
      // Retrieve the origin context from the context of the decoration
      final common.OriginContext originCtx = context.originCtx;

      // "Silver_AGDcl " followed by the quoted body with newlines replaced by spaces
      return ((new Isilver_core_Semigroup_String()).getMember_append()).invoke(
      new OriginContext(context.getNode(), (NOriginInfo)null) , new Object[] { new StringCatter("Silver_AGDcl ")
            , new Thunk<Object>(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // The braces are joined around the child's text before substitution. For example, a
          // child unparsing to "a\nb" becomes "{a\nb}", then "{a b}", and the final string is
          // "Silver_AGDcl {a b}".
          return Psubstitute.invoke(
          new OriginContext(context.getNode(), (NOriginInfo)null) , new StringCatter("\n")
            , new StringCatter(" ")
            , new StringCatter(new StringCatter("{"), new StringCatter((StringCatter)context.childDecorated(i_ast).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl), new StringCatter("}"))));
          
        }
      })
            
      }, null);
      
    }};

  }

  
}
