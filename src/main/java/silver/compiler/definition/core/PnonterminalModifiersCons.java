/*
 * Represents one cons cell of a comma-separated nonterminal modifier list: a head modifier, a
 * comma token and a tail list, plus a location annotation. Children are held as possibly
 * unevaluated values and are forced on first access by the typed getters, which cache the forced
 * value back into the field. Attribute equations live in static tables shared by every instance;
 * initProductionAttributeDefinitions fills the unparse equation, which joins the head's unparse,
 * ", " and the tail's unparse. Nodes can be built through the constructors, the Factory, or the
 * Prodleton's reify and constructDirect, and reify checks the result type, child count and
 * annotation names before reifying each child.
 */
package silver.compiler.definition.core;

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

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PnonterminalModifiersCons extends NNonterminalModifierList {
  /**
   * Child positions used by getChild, getChildLazy, the static child tables and reify: head is 0,
   * comma is 1, tail is 2.
   */
  public static final int i_h = 0;
  public static final int i__G_1 = 1;
  public static final int i_t = 2;

  
/**
 * Each child field starts as whatever the constructor received, possibly unevaluated, and is
 * replaced by the forced value once its getter runs.
 */
private Object child_h;  
private Object child__G_1;  
private Object child_t;  

  /**
   * Passes the uniqueness flag and location annotation to the superclass and stores the three
   * children as given, without forcing any of them.
   */
  public PnonterminalModifiersCons(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_h, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
    super(isUniqueInvocation,a_silver_core_location);
    this.child_h = c_h;
    this.child__G_1 = c__G_1;
    this.child_t = c_t;

  }
  /**
   * Convenience form that sets isUniqueInvocation to false.
   */
  public PnonterminalModifiersCons(final NOriginInfo origin, final Object c_h, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
    this(origin,false,c_h,c__G_1,c_t,a_silver_core_location);
  }
  /**
   * Convenience form that sets the origin to null.
   */
  public PnonterminalModifiersCons(final boolean isUniqueInvocation, final Object c_h, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
    this(null,isUniqueInvocation,c_h,c__G_1,c_t,a_silver_core_location);
  }
  /**
   * Shortest form: origin null and isUniqueInvocation false, via the four-argument chain above.
   */
  public PnonterminalModifiersCons(final Object c_h, final Object c__G_1, final Object c_t, final Object a_silver_core_location) {
    this(null,c_h,c__G_1,c_t,a_silver_core_location);
  }

  

  /**
   * Util.demand forces the stored value; writing the result back means later calls skip
   * re-evaluation. A stored value of another type fails at the cast.
   */
  public final NNonterminalModifier getChild_h() {
    final NNonterminalModifier result = (NNonterminalModifier) Util.demand(child_h);
    child_h = result;
    return result;
  }

  

  /**
   * Same force-and-cache pattern for the comma token child.
   */
  public final TComma_t getChild__G_1() {
    final TComma_t result = (TComma_t) Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }

  

  public final NNonterminalModifierList getChild_t() {
    final NNonterminalModifierList result = (NNonterminalModifierList) Util.demand(child_t);
    child_t = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Forces and caches the requested child; any index outside 0 to 2 yields null rather than an
    // exception.
    switch(index) {
    case 0:
      return getChild_h();
    case 1:
      return getChild__G_1();
    case 2:
      return getChild_t();
    default:
      return null;
    }
  }
  
  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored value as is, possibly unforced, and never updates the field.
    switch(index) {
    case 0:
      return child_h;
    case 1:
      return child__G_1;
    case 2:
      return child_t;
    default:
      return null;
    }
  }
  
  @Override
  public Lazy getChildDecSite(final int index) {
    // No child of this production has a decoration site, so every index yields null.
    switch (index) {
      default: return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 3;
  }
  
  @Override
  public Node evalUndecorate(DecoratedNode context) {
    // Builds a fresh node whose h and t come from the context's undecorated views, while the comma
    // child and the location annotation are reused unchanged.
    return new PnonterminalModifiersCons(
    /* child h */
    context.childUndecoratedLazy(i_h),
    /* child _G_1 */
    child__G_1,
    /* child t */
    context.childUndecoratedLazy(i_t),
    /* annotation silver:core:location */
    anno_silver_core_location);
  }
    
  @Override
  public Lazy getSynthesized(final int index) {
    // Looks up the shared static table, so all instances see the same equations; an index at or
    // beyond num_syn_attrs throws.
    return synthesizedAttributes[index];
  }
  
  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  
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
  public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  
  
  @Override
  public Node evalForward(final DecoratedNode context) {
    // Because hasForward returns false, callers are not expected to reach this; if they do, it
    // fails with an internal error.
    throw new SilverInternalError("Production silver:compiler:definition:core:nonterminalModifiersCons erroneously claimed to forward");
  }
  
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  @Override
  public boolean hasForward() {
    return false;
  }
  
  @Override
  public String getName() {
    return "silver:compiler:definition:core:nonterminalModifiersCons";
  }
  
  /**
   * Local attribute count comes from Init and sizes every local table below.
   */
  public final static int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_nonterminalModifiersCons;
  public final static String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized by the inherited and synthesized attribute counts visible to this class.
   */
  public final static Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  
  public final static Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  
  
  
  /**
   * One slot per child; the static block fills only h and t, so the comma slot at index 1 stays
   * null.
   */
  public final static Lazy[][] childInheritedAttributes = new Lazy[3][];
  public final static Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
  public final static Lazy[][] childTransDecSites = new Lazy[3][];
  
  public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
  public final static Lazy[] localDecSites = new Lazy[num_local_attrs];
  public final static boolean[] localIsForward = new boolean[num_local_attrs];
  public final static Lazy[][] localInheritedAttributes = new Lazy[localAttributes.length][];
  public final static Lazy[][][] localTransInheritedAttributes = new Lazy[localAttributes.length][][];
  public final static Lazy[][] localTransDecSites = new Lazy[localAttributes.length][];
  
  static {
    // The head's inherited table is sized by NonterminalModifier's inherited count, and its trans
    // tables by that nonterminal's synthesized count.
    childInheritedAttributes[i_h] = new Lazy[NNonterminalModifier.num_inh_attrs];
    childTransInheritedAttributes[i_h] = new Lazy[NNonterminalModifier.num_syn_attrs][];
    childTransDecSites[i_h] = new Lazy[NNonterminalModifier.num_syn_attrs];
  
    // The tail gets the same layout, sized by NonterminalModifierList's counts.
    childInheritedAttributes[i_t] = new Lazy[NNonterminalModifierList.num_inh_attrs];
    childTransInheritedAttributes[i_t] = new Lazy[NNonterminalModifierList.num_syn_attrs][];
    childTransDecSites[i_t] = new Lazy[NNonterminalModifierList.num_syn_attrs];
  
  }
  /**
   * Holds -1 for each of the three children.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * The comma child has no nonterminal type name, so its entry is null.
   */
  public static final String[] childTypes = new String[]{"silver:compiler:definition:core:NonterminalModifier", null, "silver:compiler:definition:core:NonterminalModifierList"};
  
  static void initProductionAttributeDefinitions() {
    // Unparse equation: the head's unparse is appended to ", " plus the tail's unparse. For
    // example, a head unparsing to "a" and a tail unparsing to "b" give "a, b". The inner append
    // is wrapped in a Thunk, so the tail's unparse is only computed when the outer append demands
    // it.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NonterminalModifierList] =  new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),
          new Object[] { context.childDecoratedSynthesizedLazy(i_h, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NonterminalModifier),
          new Thunk(new Thunk.Evaluable() {
            public final Object eval() {
              return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),
                new Object[] { new StringCatter(", "),
                context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NonterminalModifierList)
                }
              , null);
            }
          })
        }
        , null);
      }
    };
  }
  
  public static final class Factory extends NodeFactory<NNonterminalModifierList> {
    public final NNonterminalModifierList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Maps positional children 0, 1, 2 to h, comma and t, and takes annotations[0] as the
      // location.
      return new PnonterminalModifiersCons(children[0], children[1], children[2], annotations[0]);
    }
    public final AppTypeRep getType() {
      // A three-argument function type with a named location parameter, applied in order to the
      // head, comma, tail and Location types, yielding NonterminalModifierList.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:NonterminalModifier")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:definition:core:NonterminalModifierList")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:NonterminalModifierList"));
    }
    public final String toString() { return "silver:compiler:definition:core:nonterminalModifiersCons"; }
  }
  public final static NodeFactory<NNonterminalModifierList> factory = new Factory();
  
  @Override
  public final TypeRep getType() {
    try {
      // Forces each child in turn and unifies its runtime type with the declared one; a mismatch
      // or any Silver exception is rethrown as a TraceException naming the child. Calling getType
      // therefore evaluates all three children.
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:NonterminalModifier"), Reflection.getType(getChild_h()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'h' of production 'silver:compiler:definition:core:nonterminalModifiersCons'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:core:nonterminalModifiersCons'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:NonterminalModifierList"), Reflection.getType(getChild_t()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:core:nonterminalModifiersCons'", e);
    }
    // Only reached when all three unifications succeed.
    return new BaseTypeRep("silver:compiler:definition:core:NonterminalModifierList");
  }
  /**
   * A single Prodleton shared by all instances and returned by getProdleton.
   */
  public final static RTTIManager.Prodleton<PnonterminalModifiersCons> prodleton = new Prodleton();
  
  @Override
  public RTTIManager.Prodleton<PnonterminalModifiersCons> getProdleton() {
    return prodleton;
  }
  
  public final static class Prodleton extends RTTIManager.Prodleton<PnonterminalModifiersCons> {
    public Prodleton() {};
    
    public String getName() {
      return "silver:compiler:definition:core:nonterminalModifiersCons";
    }
    public RTTIManager.Nonterminalton<NNonterminalModifierList> getNonterminalton() {
      return NNonterminalModifierList.nonterminalton;
    }
    public String getTypeUnparse() {
      // Human-readable signature of the production, listing the children in order.
      return "top::NonterminalModifierList ::= h::NonterminalModifier ',' t::NonterminalModifierList ";
    }
    
    public PnonterminalModifiersCons reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
      // Only checked when Java assertions are enabled.
      assert(annotationNames.length == annotationASTs.length);
      int ia_silver_core_location = 0;
      
      TypeRep tr1 = new BaseTypeRep("silver:compiler:definition:core:NonterminalModifierList");
      // The expected result type is checked first, so a wrong target fails before any child is
      // examined.
      if(!TypeRep.unify(resultType, tr1)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + tr1.toString() + " production silver:compiler:definition:core:nonterminalModifiersCons AST.");
      }
      // Exactly three child ASTs are required, matching h, comma and t.
      if(childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:definition:core:nonterminalModifiersCons expected 3 child(ren), but got " + childASTs.length + ".");
      }
      String[] expectedAnnotationNames = new String[]{"silver:core:location"};
      // Arrays.equals demands exactly one name, silver:core:location; a missing, extra or
      // differently named annotation fails here.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:core:nonterminalModifiersCons expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
        
      Object c_h = null;
      try {
        // Each child is reified against its declared type; a failure is wrapped with the
        // production name, child name, child count 3 and the child's position.
        c_h = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NonterminalModifier"), childASTs[0]);
      } catch(SilverException e) {
         throw new ChildReifyTraceException("silver:compiler:definition:core:nonterminalModifiersCons", "h", 3, 0, e);
          
      }
      Object c__G_1 = null;
      try {
        c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]);
      } catch(SilverException e) {
         throw new ChildReifyTraceException("silver:compiler:definition:core:nonterminalModifiersCons", "_G_1", 3, 1, e);
          
      }
      Object c_t = null;
      try {
        c_t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NonterminalModifierList"), childASTs[2]);
      } catch(SilverException e) {
         throw new ChildReifyTraceException("silver:compiler:definition:core:nonterminalModifiersCons", "t", 3, 2, e);
          
      }
      
      Object a_silver_core_location = null;
      try {
        // The name check above guarantees exactly one annotation name, which is paired with
        // annotationASTs[0].
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:nonterminalModifiersCons", "silver:core:location", e);
      }
      
      return new PnonterminalModifiersCons(c_h, c__G_1, c_t, a_silver_core_location);
    }
    
    public PnonterminalModifiersCons constructDirect(Object[] children, Object[] annos) {
      // Reads children 0 to 2 in order, then resets the counter so the location comes from
      // annos[0]; any further entries are ignored.
      int counter = 0;
      Object c_h = children[counter];
      counter++;
      Object c__G_1 = children[counter];
      counter++;
      Object c_t = children[counter];
      counter++;
      
      counter = 0;
      Object a_silver_core_location = annos[counter];
      counter++;
      
      return new PnonterminalModifiersCons(c_h, c__G_1, c_t, a_silver_core_location);
    }
    
    public int getChildCount() {
      // Matches getNumberOfChildren and the child tables' outer length.
      return 3;
    }
    public String[] getChildTypes() {
      return PnonterminalModifiersCons.childTypes;
    }
    public String[] getOccursInh() {
      return PnonterminalModifiersCons.occurs_inh;
    }
    public int getAnnoCount() {
      // Counts only the location annotation.
      return 1;
    }
    
    public Lazy[][] getChildInheritedAttributes() {
      return PnonterminalModifiersCons.childInheritedAttributes;
    }
  }
}
