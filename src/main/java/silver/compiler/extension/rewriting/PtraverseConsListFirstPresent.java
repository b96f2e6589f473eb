/*
 * Defines the Silver expression production written `traverse ( h :: t )` as a node whose children
 * are six slots: four terminals, the head expression h, and the tail argument list t. Children are
 * stored lazily and forced on first access by the typed getters. The node has no attribute
 * equations of its own and always forwards. Its forward is a `PtraverseConsList` node in which h
 * is wrapped as a `PpresentAppExpr`, with the other children passed through. The nested
 * `Prodleton` and `Factory` let runtime reflection and generic code rebuild or construct this
 * production from child values or ASTs.
 */
package silver.compiler.extension.rewriting;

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

import silver.compiler.definition.core.NAppExpr;
import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PpresentAppExpr;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

public final class PtraverseConsListFirstPresent extends NExpr {
  /**
   * Child slot indices in source order, 0 to 5; getChild, getChildLazy and the context lookups in
   * evalForward all rely on this numbering.
   */
  public static final int i__G_5 = 0;
  public static final int i__G_4 = 1;
  public static final int i_h = 2;
  public static final int i__G_2 = 3;
  public static final int i_t = 4;
  public static final int i__G_0 = 5;
  /**
   * Only slots 2 (h) and 4 (t) carry nonterminal type names; the null slots are terminals, which
   * take no inherited attributes.
   */
  public static final String[] childTypes = { null, null, "silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:AppExpr"
        , null };
  /**
   * Local attribute count comes from the grammar-wide Init table; every local* array below is
   * sized by it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_rewriting_traverseConsListFirstPresent;
  public static final String[] occurs_local = new String[PtraverseConsListFirstPresent.num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
  /**
   * Outer arrays have one entry per child (6), but the static block fills only entries 2 and 4, so
   * the terminal slots stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[6][][];
  public static final Lazy[][] childTransDecSites = new Lazy[6][];
  public static final Lazy[] localAttributes = new Lazy[PtraverseConsListFirstPresent.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PtraverseConsListFirstPresent.num_local_attrs];
  public static final boolean[] localIsForward = new boolean[PtraverseConsListFirstPresent.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PtraverseConsListFirstPresent.num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PtraverseConsListFirstPresent.num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[PtraverseConsListFirstPresent.num_local_attrs][];
  /**
   * Every child gets -1, so no child's inherited context is bound to a type variable.
   */
  public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[PtraverseConsListFirstPresent.num_local_attrs];
  
  /**
   * Empty because the production defines no attribute equations; all behaviour comes from its
   * forward.
   */
  static void initProductionAttributeDefinitions() {
  }
  
  static {
    // Sized by NExpr's attribute counts because child h is an Expr.
    PtraverseConsListFirstPresent.childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
    PtraverseConsListFirstPresent.childTransInheritedAttributes[2] = new Lazy[NExpr.num_syn_attrs][];
    PtraverseConsListFirstPresent.childTransDecSites[2] = new Lazy[NExpr.num_syn_attrs];
    // Sized by NAppExpr's counts because child t is an AppExpr.
    PtraverseConsListFirstPresent.childInheritedAttributes[4] = new Lazy[NAppExpr.num_inh_attrs];
    PtraverseConsListFirstPresent.childTransInheritedAttributes[4] = new Lazy[NAppExpr.num_syn_attrs][];
    PtraverseConsListFirstPresent.childTransDecSites[4] = new Lazy[NAppExpr.num_syn_attrs];
    
  }
  
  /**
   * Each child field starts as whatever the caller supplied, possibly an unevaluated thunk, and is
   * replaced by the forced value once its getter runs.
   */
  private Object child_traverse;
  private Object child_lParen;
  private Object child_h;
  private Object child_colonColon;
  private Object child_t;
  private Object child_rParen;
  
  /**
   * Every other constructor ends here; the location annotation goes to the superclass while the
   * six children are kept as given, without forcing them.
   */
  public PtraverseConsListFirstPresent(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_traverse, final Object c_lParen, final Object c_h, final Object c_colonColon, final Object c_t, final Object c_rParen, final Object silverCoreLocation) {
    super(isUniqueInvocation, silverCoreLocation);
    
    this.child_traverse = c_traverse;
    this.child_lParen = c_lParen;
    this.child_h = c_h;
    this.child_colonColon = c_colonColon;
    this.child_t = c_t;
    this.child_rParen = c_rParen;
  }
  /**
   * Convenience constructors default isUniqueInvocation to false and origin to null.
   */
  public PtraverseConsListFirstPresent(final NOriginInfo origin, final Object c_traverse, final Object c_lParen, final Object c_h, final Object c_colonColon, final Object c_t, final Object c_rParen, final Object silverCoreLocation) {
    this(origin, false, c_traverse, c_lParen, c_h, c_colonColon, c_t, c_rParen, silverCoreLocation);
  }
  public PtraverseConsListFirstPresent(final boolean isUniqueInvocation, final Object c_traverse, final Object c_lParen, final Object c_h, final Object c_colonColon, final Object c_t, final Object c_rParen, final Object silverCoreLocation) {
    this(null, isUniqueInvocation, c_traverse, c_lParen, c_h, c_colonColon, c_t, c_rParen, silverCoreLocation);
  }
  public PtraverseConsListFirstPresent(final Object c_traverse, final Object c_lParen, final Object c_h, final Object c_colonColon, final Object c_t, final Object c_rParen, final Object silverCoreLocation) {
    this(null, c_traverse, c_lParen, c_h, c_colonColon, c_t, c_rParen, silverCoreLocation);
  }
  
  /**
   * Each getter forces its child with Util.demand, casts it to the declared type, and writes the
   * result back so later calls skip re-evaluation; a child of the wrong type fails here with a
   * ClassCastException.
   */
  public final TTraverse_t getChild__G_5() {
    final TTraverse_t result = (TTraverse_t) Util.demand(this.child_traverse);
    this.child_traverse = result;
    return result;
  }
  public final TLParen_t getChild__G_4() {
    final TLParen_t result = (TLParen_t) Util.demand(this.child_lParen);
    this.child_lParen = result;
    return result;
  }
  public final NExpr getChild_h() {
    final NExpr result = (NExpr) Util.demand(this.child_h);
    this.child_h = result;
    return result;
  }
  public final TColonColon_t getChild__G_2() {
    final TColonColon_t result = (TColonColon_t) Util.demand(this.child_colonColon);
    this.child_colonColon = result;
    return result;
  }
  public final NAppExpr getChild_t() {
    final NAppExpr result = (NAppExpr) Util.demand(this.child_t);
    this.child_t = result;
    return result;
  }
  public final TRParen_t getChild__G_0() {
    final TRParen_t result = (TRParen_t) Util.demand(this.child_rParen);
    this.child_rParen = result;
    return result;
  }
  
  @SuppressWarnings("deprecation")
  @Override
  public Object getChild(final int i) {
    // Indices follow the i_* constants; an index outside 0..5 returns null instead of throwing.
    switch(i) {
      case 0: return this.getChild__G_5();
      case 1: return this.getChild__G_4();
      case 2: return this.getChild_h();
      case 3: return this.getChild__G_2();
      case 4: return this.getChild_t();
      case 5: return this.getChild__G_0();
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int i) {
    // Returns the stored field as-is, so the caller may get an unforced thunk unless the matching
    // getter has already run.
    switch(i) {
      case 0: return this.child_traverse;
      case 1: return this.child_lParen;
      case 2: return this.child_h;
      case 3: return this.child_colonColon;
      case 4: return this.child_t;
      case 5: return this.child_rParen;
      default: return null;
    }
  }
  @Override
  public Lazy getChildDecSite(final int index) {
    // No child has a decoration site here, so every index yields null.
    switch(index) {
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 6;
  }
  
  @Override
  public Lazy getSynthesized(final int index) {
    // Synthesized, inherited and local lookups all read the shared static tables, so every
    // instance of this production uses the same attribute definitions.
    return PtraverseConsListFirstPresent.synthesizedAttributes[index];
  }
  
  @Override
  public Lazy[] getLocalInheritedAttributes(final int dependent) {
    return PtraverseConsListFirstPresent.localInheritedAttributes[dependent];
  }
  
  @Override
  public Lazy[] getChildInheritedAttributes(final int dependent) {
    return PtraverseConsListFirstPresent.childInheritedAttributes[dependent];
  }
  
  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int dependent) {
    return PtraverseConsListFirstPresent.localTransInheritedAttributes[dependent];
  }
  
  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int dependent) {
    return PtraverseConsListFirstPresent.childTransInheritedAttributes[dependent];
  }
  
  @Override
  public Lazy[] getLocalTransDecSites(final int dependent) {
    return PtraverseConsListFirstPresent.localTransDecSites[dependent];
  }
  
  @Override
  public Lazy[] getChildTransDecSites(final int dependent) {
    return PtraverseConsListFirstPresent.childTransDecSites[dependent];
  }
  
  @SuppressWarnings("deprecation")
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Rebuilds the node without decoration: the terminal children are reused directly, while h and
    // t are taken back from the decorated context in undecorated form; the location annotation is
    // copied unchanged.
    return new PtraverseConsListFirstPresent(this.child_traverse, this.child_lParen, context.childUndecoratedLazy(i_h), this.child_colonColon, context.childUndecoratedLazy(i_t), this.child_rParen, this.anno_silver_core_location);
  }
  
  @Override
  public boolean hasForward() {
    // Always true, so the runtime computes attributes this production does not define through the
    // node built by evalForward.
    return true;
  }
  @SuppressWarnings("deprecation")
  @Override
  public Node evalForward(final DecoratedNode context) {
    
    // The forward keeps the two leading terminals and the closing paren as-is, and replaces h with
    // a thunk that wraps it in a PpresentAppExpr; t is passed undecorated. For traverse(f :: rest)
    // this yields a cons-list node whose first element is present(f) followed by rest.
    return new PtraverseConsList(false, context.childAsIsLazy(i__G_5), context.childAsIsLazy(i__G_4), 
      new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // The decorated h is undecorated before wrapping so the new node can decorate it again
          // in its own context.
          return new PpresentAppExpr(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_h)), 
            new Thunk(new Thunk.Evaluable<Object>() {
              public final Object eval() {
                // The present node's location is the location of the term that h was decorated
                // from, computed lazily so h is examined only if the location is demanded.
                return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_h)))).getAnno_silver_core_location();
              }
            })
          );
        }
      })
    , context.childAsIsLazy(i__G_2), Thunk.transformUndecorate(context.childDecoratedLazy(i_t)), context.childAsIsLazy(i__G_0), 
      new Thunk(new Thunk.Evaluable<Object>() {
        public final Object eval() {
          // The forwarded node's location is the location of the term this node was decorated
          // from, also deferred in a thunk.
          return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
        }
      })
    );
  }
  
  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    // Read the shared static tables; for locals, the index must be below num_local_attrs.
    return PtraverseConsListFirstPresent.forwardInheritedAttributes[index];
  }
  
  @Override
  public Lazy getLocal(final int index) {
    return PtraverseConsListFirstPresent.localAttributes[index];
  }
  @Override
  public Lazy getLocalDecSite(final int index) {
    return PtraverseConsListFirstPresent.localDecSites[index];
  }
  @Override
  public boolean getLocalIsForward(final int index) {
    return PtraverseConsListFirstPresent.localIsForward[index];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return PtraverseConsListFirstPresent.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PtraverseConsListFirstPresent.occurs_local[index];
  }
  
  @Override
  public String getName() {
    // Fully qualified production name; Prodleton.getName and Factory.toString return the same
    // string.
    return "silver:compiler:extension:rewriting:traverseConsListFirstPresent";
  }
  
  @Override
  public final TypeRep getType() {
    try {
      final boolean success = TypeRep.unify(new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t"), Reflection.getType(this.getChild__G_5()));
      if(!success) { throw new SilverInternalError("Unification failed."); }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:extension:rewriting:traverseConsListFirstPresent'", e);
    }
    try {
      final boolean success = TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(this.getChild__G_4()));
      if(!success) { throw new SilverInternalError("Unification failed."); }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:rewriting:traverseConsListFirstPresent'", e);
    }
    try {
      final boolean success = TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_h()));
      if(!success) { throw new SilverInternalError("Unification failed."); }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'h' of production 'silver:compiler:extension:rewriting:traverseConsListFirstPresent'", e);
    }
    try {
      final boolean success = TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(this.getChild__G_2()));
      if(!success) { throw new SilverInternalError("Unification failed."); }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:rewriting:traverseConsListFirstPresent'", e);
    }
    try {
      final boolean success = TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:AppExpr"), Reflection.getType(this.getChild_t()));
      if(!success) { throw new SilverInternalError("Unification failed."); }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 't' of production 'silver:compiler:extension:rewriting:traverseConsListFirstPresent'", e);
    }
    try {
      final boolean success = TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(this.getChild__G_0()));
      if(!success) { throw new SilverInternalError("Unification failed."); }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:rewriting:traverseConsListFirstPresent'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:Expr"); 

  }
  
  
  /**
   * Runtime type information for this production, used when rebuilding a node from a generic AST.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PtraverseConsListFirstPresent> {
    @Override
    @SuppressWarnings("deprecation")
    public PtraverseConsListFirstPresent reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Annotation names and ASTs are parallel arrays, so their lengths must match.
      assert(annotationNames.length == annotationASTs.length);
      
      final int annoIndex = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      // The requested result type must unify with Expr; unify may bind type variables inside
      // resultType as it does so.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found "
            + givenType.toString() + " production silver:compiler:extension:rewriting:traverseConsListFirstPresent AST.");
      }
      final int childCount = childASTs.length;
      // Exactly six child ASTs are required, one per slot in source order.
      if(childCount!=6) {
        throw new SilverError("Production silver:compiler:extension:rewriting:traverseConsListFirstPresent expected 6 child(ren), but got " + childCount + ".");
      }
      final String[] expectedAnnotationNames = { "silver:core:location" };
      // Annotation names must be exactly the single entry silver:core:location, in that order; any
      // extra, missing or renamed annotation is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:rewriting:traverseConsListFirstPresent expected " 
        + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got "
        + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_traverse = null;
      try {
        // Each child is reified against its declared type; a failure is rethrown as
        // ChildReifyTraceException carrying the child name, the total of 6, and the slot index.
        c_traverse = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseConsListFirstPresent", "_G_5", 6, 0, e);
      }
      Object c_lParen = null;
      try {
        c_lParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseConsListFirstPresent", "_G_4", 6, 1, e);
      }
      Object c_h = null;
      try {
        c_h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseConsListFirstPresent", "h", 6, 2, e);
      }
      Object c_colonColon = null;
      try {
        c_colonColon = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[3]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseConsListFirstPresent", "_G_2", 6, 3, e);
      }
      Object c_t = null;
      try {
        c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:AppExpr"), childASTs[4]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseConsListFirstPresent", "t", 6, 4, e);
      }
      Object c_rParen = null;
      try {
        c_rParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[5]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:rewriting:traverseConsListFirstPresent", "_G_0", 6, 5, e);
      }
      Object silverCoreLocation = null;
      try {
        // The location annotation is reified as a silver:core:Location; failures name the
        // annotation instead of a child slot.
        silverCoreLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:rewriting:traverseConsListFirstPresent", "silver:core:location", e);
      }
      // Children are passed already built, so the getters only confirm their types when they are
      // first called.
      return new PtraverseConsListFirstPresent(c_traverse, c_lParen, c_h, c_colonColon, c_t, c_rParen, silverCoreLocation);
    }
    @Override
    public PtraverseConsListFirstPresent constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      Object c_traverse, c_lParen, c_h, c_colonColon, c_t, c_rParen;
      c_traverse = children[counter]; counter += 1;
      c_lParen = children[counter]; counter += 1;
      c_h = children[counter]; counter += 1;
      c_colonColon = children[counter]; counter += 1;
      c_t = children[counter]; counter += 1;
      c_rParen = children[counter]; counter += 1;
      counter = 0;
      Object silverCoreLocation;
      silverCoreLocation = annotations[counter]; counter += 1;
      return new PtraverseConsListFirstPresent(c_traverse, c_lParen, c_h, c_colonColon, c_t, c_rParen, silverCoreLocation);
    }
    @Override
    public String getName() {
      return "silver:compiler:extension:rewriting:traverseConsListFirstPresent";
    }
    @Override
    @SuppressWarnings("deprecation")
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      // Human-readable signature that matches the six child slots and the Expr result.
      return "top::Expr ::= 'traverse' '(' h::Expr '::' t::AppExpr ')' ";
    }
    @Override
    public int getChildCount() {
      // These counts must match childCount in reify and the size of the annotations array used by
      // constructDirect and the factory.
      return 6;
    }
    @Override
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return PtraverseConsListFirstPresent.occurs_inh;
    }
    @Override
    public String[] getChildTypes() {
      // Returns the shared static array itself, so changes made by callers are seen by every
      // instance.
      return PtraverseConsListFirstPresent.childTypes;
    }
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PtraverseConsListFirstPresent.childInheritedAttributes;
    }
  }
  
  @Override
  @SuppressWarnings("deprecation")
  public RTTIManager.Prodleton<PtraverseConsListFirstPresent> getProdleton() {
    // Returns the single static Prodleton shared by all instances.
    return prodleton;
  }
  
  public static final RTTIManager.Prodleton<PtraverseConsListFirstPresent> prodleton = new Prodleton();
  public static final NodeFactory<NExpr> factory = new Factory();
  /**
   * Generic constructor used where the production is called as a function value; children must
   * arrive in slot order and annotations[0] must be the location.
   */
  public static final class Factory extends NodeFactory<NExpr> {
    public Factory() {}
    @Override
    @SuppressWarnings("deprecation")
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PtraverseConsListFirstPresent(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Builds a curried function type from the inside out: a 6-argument function with the named
      // location parameter, applied in turn to the Traverse_t, LParen_t, Expr, ColonColon_t,
      // AppExpr and RParen_t child types, then to Location for the annotation, and finally to the
      // Expr result type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:rewriting:Traverse_t")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:core:AppExpr")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }
    public final String toString() {
      return "silver:compiler:extension:rewriting:traverseConsListFirstPresent";
    }
  }
}
