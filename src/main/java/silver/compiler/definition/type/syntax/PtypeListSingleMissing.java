/*
 * Represents a type list written as a lone underscore: the node keeps one lazily evaluated
 * underscore token child and a location annotation. Its only equation of its own is unparse, which
 * yields "_"; every other attribute is reached by forwarding to a cons of the underscore onto an
 * empty list. Attribute equations live in static arrays indexed by numbers from Init, so all
 * instances share them once initProductionAttributeDefinitions has filled them. Prodleton rebuilds
 * a node from an AST after checking its shape, while Factory and constructDirect build one
 * straight from positional child and annotation arrays.
 */
package silver.compiler.definition.type.syntax;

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

import silver.compiler.definition.core.TUnderScore_t;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

public final class PtypeListSingleMissing extends NTypeExprs {
  public static final int i__G_0 = 0;
  /**
   * One entry per child, matching the count of one returned by getNumberOfChildren and
   * getChildCount.
   */
  public static final String[] childTypes = {null};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_typeListSingleMissing;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NTypeExprs.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NTypeExprs.num_syn_attrs];
  /**
   * The outer size of these three child tables is 1 because the production has exactly one child.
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
   * Holds one entry per child, so its length agrees with the single child.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Holds either an unevaluated value or the demanded token; getChild__G_0 overwrites it with the
   * demanded result.
   */
  private Object underScore;
  /**
   * The origin argument is accepted but not stored by this constructor; isUniqueInvocation and
   * location are handed to the superclass.
   */
  public PtypeListSingleMissing(final NOriginInfo origin, final boolean isUniqueInvocation, final Object underScore, final Object location) {
    super(isUniqueInvocation, location);
    this.underScore = underScore;
    
  }
  /**
   * The shorter constructors default isUniqueInvocation to false and origin to null.
   */
  public PtypeListSingleMissing(final NOriginInfo origin, final Object underScore, final Object location) {
    this(origin, false, underScore, location);
  }
  public PtypeListSingleMissing(final boolean isUniqueInvocation, final Object underScore, final Object location) {
    this(null, isUniqueInvocation, underScore, location);
  }
  public PtypeListSingleMissing(final Object underScore, final Object location) {
    this(null, underScore, location);
  }
  
  /**
   * Util.demand forces the stored value, and writing it back means later calls skip re-evaluation;
   * getChildLazy then returns the token itself rather than the original thunk.
   */
  public final TUnderScore_t getChild__G_0() {
    final TUnderScore_t result = (TUnderScore_t) Util.demand(underScore);
    underScore = result;
    return result;
  }
  
  @Override public Object getChild(final int index) {
    switch (index) {
    case 0:
      return getChild__G_0();
    // Any index other than 0 yields null instead of throwing.
    default:
      return null;
    }
  }

  @Override public Object getChildLazy(final int index) {
    switch (index) {
    case 0:
      return underScore;
    default:
      return null;
    }
  }
  
  @Override public Lazy getChildDecSite(final int index) {
    switch (index) {
    // No child has a decoration site, so every index yields null.
    default:
      return null;
    }
  }
  
  @Override public final int getNumberOfChildren() {
  	return 1;
  }

  /**
   * The index is an attribute number from Init; a slot that initProductionAttributeDefinitions
   * never assigned returns null.
   */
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
   * Undecorating returns this same node unchanged.
   */
  @Override public Node evalUndecorate(final DecoratedNode context) {
    return this;
  }

  @Override
  public boolean hasForward() {
    // Because this returns true, attributes with no equation here are taken from the term built by
    // evalForward.
    return true;
  }

  // Forwards to a cons of the '_' onto an empty list, both at this term's location.
  @Override
  public Node evalForward(final DecoratedNode context) {
    // The cons receives the child as the context holds it, without demanding it, and each location
    // thunk calls getTermThatWasDecorated independently only when that thunk is evaluated.
    return new silver.compiler.definition.type.syntax.PtypeListConsMissing(false, context.childAsIsLazy(i__G_0), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return new silver.compiler.definition.type.syntax.PtypeListNone(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return ((silver.core.Alocation)Util.<common.DecoratedNode>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), (DecoratedNode)context))).getAnno_silver_core_location(); }})); }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() { return ((silver.core.Alocation)Util.<common.DecoratedNode>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), (DecoratedNode)context))).getAnno_silver_core_location(); }}));
  }

  /**
   * Indexed by the inherited-attribute numbers of NTypeExprs, so the index must be below
   * NTypeExprs.num_inh_attrs.
   */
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

  
  /**
   * Valid indices for the local-attribute getters run from 0 to this count minus one.
   */
  @Override public final int getNumberOfLocalAttrs() {
    return PtypeListSingleMissing.num_local_attrs;
  }
  @Override public final String getNameOfLocalAttr(final int index) {
    return PtypeListSingleMissing.occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:type:syntax:typeListSingleMissing";
  }


  @Override
  public final TypeRep getType() {
    // Reading the child here forces it through getChild__G_0; any SilverException, including the
    // internal error for a failed unification, is rethrown as a TraceException naming child
    // '_G_0'.
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:UnderScore_t"), Reflection.getType(this.getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:type:syntax:typeListSingleMissing'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs");
  }




  
  /**
   * Must run before unparse is demanded on any instance, since until then the slot at this Init
   * index holds null.
   */
  static void initProductionAttributeDefinitions() {
  
      synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExprs] =  new Lazy() { @Override
  public final Object eval(final DecoratedNode context) {
          final OriginContext originCtx = context.originCtx;
      // The result is the constant "_" whatever text the token itself carries.
      return new StringCatter("_");
    }};
    
  }
  
  /**
   * Single shared instance, also returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<PtypeListSingleMissing> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PtypeListSingleMissing> {
    @Override
    public PtypeListSingleMissing reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      int iLocation = 0;
      
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:typeListSingleMissing AST.");
      }
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:typeListSingleMissing expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals compares length and each element in order, so an empty annotation list or
      // one with an extra name fails just as a wrong name does.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:typeListSingleMissing expected " +
          Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
          Util.namesToString(annotationNames, "none") + ".");
      }
      Object underScore = null;
      try {
        // A failure while reifying the child is wrapped so the error names the production and
        // child '_G_0'.
        underScore = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:UnderScore_t"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:typeListSingleMissing", "_G_0", 1, 0, e);
      }
      
      Object location = null;
      try {
        // The single annotation AST is reified as a silver:core:Location; its failures are wrapped
        // with the annotation name instead.
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:typeListSingleMissing", "silver:core:location", e);
      }
      return new PtypeListSingleMissing(underScore, location);
    }
    @Override
    public PtypeListSingleMissing constructDirect(final Object[] children, final Object[] annos) {
      // Children and annotations are each read from index 0, which is why counter is reset between
      // them; extra entries in either array are ignored.
      int counter = 0;
      final Object underScore = children[counter];
      counter++;
      counter = 0;
      final Object location = annos[counter];
      counter++;
      return new PtypeListSingleMissing(underScore, location);
    }
    
    @Override public String getName() { return "silver:compiler:definition:type:syntax:typeListSingleMissing"; }
    @Override
    public RTTIManager.Nonterminalton<NTypeExprs> getNonterminalton() {
      return NTypeExprs.nonterminalton;
    }
    @Override public String getTypeUnparse() { return "top::TypeExprs ::= '_' "; }
    @Override
    public int getChildCount() {
      return 1;
    }
    @Override
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return PtypeListSingleMissing.occurs_inh;
    }
    @Override
    public String[] getChildTypes() {
      return PtypeListSingleMissing.childTypes;
    }
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PtypeListSingleMissing.childInheritedAttributes;
    }
  };
  @Override
  public RTTIManager.Prodleton<PtypeListSingleMissing> getProdleton() {
    return prodleton;
  }
  
  public static final NodeFactory<NTypeExprs> factory = new Factory();
  public static final class Factory extends NodeFactory<NTypeExprs> {
    @Override
    public final NTypeExprs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Takes children[0] and annotations[0] with no length check, so shorter arrays throw
      // ArrayIndexOutOfBoundsException; originCtx is not used.
      return new PtypeListSingleMissing(children[0], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
            // Reads as a function taking one UnderScore_t child and a location annotation of type
            // Location, returning TypeExprs; the 1 and the name array given to FunctionTypeRep
            // match that one child and that one annotation.
            return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:UnderScore_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:definition:type:syntax:typeListSingleMissing";
    }
  }
}
