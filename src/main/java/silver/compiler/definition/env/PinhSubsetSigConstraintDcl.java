/*
 * Builds and evaluates one kind of InstDclInfo node, which holds two Type children, one
 * NamedSignature child, and the sourceGrammar and sourceLocation annotations. A child can be
 * stored unevaluated; its getter forces it on first access and keeps the forced value. Static
 * tables hold this production's attribute equations. Of these, initProductionAttributeDefinitions
 * fills three synthesized entries, and getSynthesized returns null for them until that method has
 * run. Prodleton rebuilds a node from an AST after checking its type, child count and annotation
 * names, while Factory and constructDirect build one from positional arrays; the node never
 * forwards.
 */
package silver.compiler.definition.env;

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

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PmonoType;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Adds no forwarding. Every attribute value comes from the static equation tables below, indexed
 * by the attribute numbers assigned in Init.
 */
public final class PinhSubsetSigConstraintDcl extends NInstDclInfo {
  /**
   * Child positions 0 to 2 used by getChild, getChildLazy and the context's
   * childDecorated/childUndecoratedLazy lookups; childTypes lists types in the same order.
   */
  public final static int i_i1 = 0;
  public final static int i_i2 = 1;
  public final static int i_ns = 2;
  public final static String[] childTypes = new String[]
  { "silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type", "silver:compiler:definition:env:NamedSignature" };
  /**
   * Local attribute count is taken from Init, so every local-indexed array below has this length,
   * and a count of zero leaves them all empty.
   */
  public final static int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_inhSubsetSigConstraintDcl;
  public final static String[] occurs_local = new String[num_local_attrs];
  public final static Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public final static Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Outer arrays have one slot per child (3). The static block sizes each inner array from the
   * attribute counts of that child's nonterminal.
   */
  public final static Lazy[][] childInheritedAttributes = new Lazy[3][];
  public final static Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
  public final static Lazy[][] childTransDecSites = new Lazy[3][];
  public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
  public final static Lazy[] localDecSites = new Lazy[num_local_attrs];
  public final static boolean[] localIsForward = new boolean[num_local_attrs];
  public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public final static Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public final static Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * Has one entry per child, and all three are -1.
   */
  public final static int[] childInhContextTypeVars = { -1, -1, -1 };
  public final static int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Children 0 and 1 are Types, so they use NType's counts; child 2 is a NamedSignature and uses
    // NNamedSignature's counts.
    childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[NType.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NType.num_syn_attrs];
    childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
    childTransInheritedAttributes[1] = new Lazy[NType.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[NType.num_syn_attrs];
    childInheritedAttributes[2] = new Lazy[NNamedSignature.num_inh_attrs];
    childTransInheritedAttributes[2] = new Lazy[NNamedSignature.num_syn_attrs][];
    childTransDecSites[2] = new Lazy[NNamedSignature.num_syn_attrs];
  }
  
  
  /**
   * Holds either a ready value or a deferred one; the matching getter replaces a deferred value
   * with its result after the first demand.
   */
  private Object child_i1;
  private Object child_i2;
  private Object child_ns;
  
  /**
   * Only isUniqueInvocation and the two annotations reach the superclass, and the origin argument
   * is not stored by this constructor.
   */
  public PinhSubsetSigConstraintDcl(final NOriginInfo origin, final boolean isUniqueInvocation,
        final Object c_i1,
        final Object c_i2,
        final Object c_ns,
        final Object a_silver_compiler_definition_env_sourceGrammar,
        final Object a_silver_compiler_definition_env_sourceLocation) {
    super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar,
        a_silver_compiler_definition_env_sourceLocation);
    child_i1 = c_i1;
    child_i2 = c_i2;
    child_ns = c_ns;
  }
  
  /**
   * Chains with isUniqueInvocation set to false.
   */
  public PinhSubsetSigConstraintDcl(final NOriginInfo origin,
        final Object c_i1,
        final Object c_i2,
        final Object c_ns,
        final Object a_silver_compiler_definition_env_sourceGrammar,
        final Object a_silver_compiler_definition_env_sourceLocation) {
    this(origin, false, c_i1, c_i2, c_ns, a_silver_compiler_definition_env_sourceGrammar,
        a_silver_compiler_definition_env_sourceLocation);
  }
  
  /**
   * Chains with a null origin.
   */
  public PinhSubsetSigConstraintDcl(final boolean isUniqueInvocation,
        final Object c_i1,
        final Object c_i2,
        final Object c_ns,
        final Object a_silver_compiler_definition_env_sourceGrammar,
        final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, isUniqueInvocation, c_i1, c_i2, c_ns, a_silver_compiler_definition_env_sourceGrammar,
        a_silver_compiler_definition_env_sourceLocation);
  }
  
  /**
   * Takes the shortest form, which resolves to a null origin with isUniqueInvocation false.
   */
  public PinhSubsetSigConstraintDcl(final Object c_i1,
        final Object c_i2,
        final Object c_ns,
        final Object a_silver_compiler_definition_env_sourceGrammar,
        final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, c_i1, c_i2, c_ns, a_silver_compiler_definition_env_sourceGrammar,
        a_silver_compiler_definition_env_sourceLocation);
  }
  
  /**
   * Util.demand yields the value behind a deferred reference. When that result differs from the
   * stored reference, the field is overwritten, so later calls skip the forcing step; a value of
   * the wrong type fails at the NType cast.
   */
  public final NType getChild_i1() {
    final Object rawRef = child_i1;
    final NType result = (NType) Util.demand(rawRef);
    if (result != rawRef) { child_i1 = result; }
    return result;
  }
  
  /**
   * Forces and caches child i2 in the same way as getChild_i1.
   */
  public final NType getChild_i2() {
    final Object rawRef = child_i2;
    final NType result = (NType) Util.demand(rawRef);
    if (result != rawRef) { child_i2 = result; }
    return result;
  }
  
  /**
   * Forces and caches child ns, casting to NNamedSignature.
   */
  public final NNamedSignature getChild_ns() {
    final Object rawRef = child_ns;
    final NNamedSignature result = (NNamedSignature) Util.demand(rawRef);
    if (result != rawRef) { child_ns = result; }
    return result;
  }
  
  @Override
  public Object getChild(final int index) {
    // Indices outside 0 to 2 return null rather than throwing.
    switch (index) {
      case 0: return getChild_i1();
      case 1: return getChild_i2();
      case 2: return getChild_ns();
      default: return null;
    }
  }
  
  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored reference without forcing it. This is a deferred value before the first
    // getter call and the cached result after it.
    switch (index) {
      case 0: return child_i1;
      case 1: return child_i2;
      case 2: return child_ns;
      default: return null;
    }
  }
  
  @Override
  public Lazy getChildDecSite(final int index) {
    // No child has a decoration site, so every index yields null.
    switch (index) {
      default: return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 3;
  }
  
  /**
   * Entries that initProductionAttributeDefinitions never set stay null, and an index outside the
   * table throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public Lazy getSynthesized(final int attr) {
    return synthesizedAttributes[attr];
  }
  
  @Override
  public Lazy[] getLocalInheritedAttributes(final int attrOccurring) {
    return localInheritedAttributes[attrOccurring];
  }
  
  @Override
  public Lazy[] getChildInheritedAttributes(final int childIndex) {
    return childInheritedAttributes[childIndex];
  }
  
  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int attrOccurring) {
    return localTransInheritedAttributes[attrOccurring];
  }
  
  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int childIndex) {
    return childTransInheritedAttributes[childIndex];
  }
  
  @Override
  public Lazy[] getLocalTransDecSites(final int attrOccurring) {
    return localTransDecSites[attrOccurring];
  }
  
  @Override
  public Lazy[] getChildTransDecSites(final int childIndex) {
    return childTransDecSites[childIndex];
  }
  
  /**
   * Rebuilds a plain node from the context's undecorated, still-lazy children, reusing this node's
   * own annotation values, with a null origin and isUniqueInvocation false.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PinhSubsetSigConstraintDcl(context.childUndecoratedLazy(i_i1),
        context.childUndecoratedLazy(i_i2),
        context.childUndecoratedLazy(i_ns),
        anno_silver_compiler_definition_env_sourceGrammar,
        anno_silver_compiler_definition_env_sourceLocation);
  }
  
  @Override
  public boolean hasForward() {
    return false;
  }
  
  @Override
  public Node evalForward(final DecoratedNode context) {
    // This production doesnt forward
    throw new SilverInternalError("Production silver:compiler:definition:env:inhSubsetSigConstraintDcl erroneously claimed to forward");
  }
  
  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  
  @Override
  public Lazy getLocal(final int index) {
    return localAttributes[index];
  }
  
  @Override
  public Lazy getLocalDecSite(final int index) {
    return localDecSites[index];
  }
  
  @Override
  public boolean getLocalIsForward(final int index) {
    return localIsForward[index];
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
  public String getName() {
    return "silver:compiler:definition:env:inhSubsetSigConstraintDcl";
  }
  
  /**
   * Forces each child in the order i1, i2, ns and unifies its runtime type with the declared type.
   * A failed unification becomes a SilverInternalError, which is wrapped in a TraceException
   * naming the child. The result is always the base type InstDclInfo.
   */
  @Override
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_i1())))
          throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) { throw new TraceException("While constructing type of child 'i1' of production 'silver:compiler:definition:env:inhSubsetSigConstraintDcl'", e); }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_i2())))
          throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) { throw new TraceException("While constructing type of child 'i2' of production 'silver:compiler:definition:env:inhSubsetSigConstraintDcl'", e); }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:env:NamedSignature"), Reflection.getType(getChild_ns())))
          throw new SilverInternalError("Unification failed.");
    } catch(SilverException e) { throw new TraceException("While constructing type of child 'ns' of production 'silver:compiler:definition:env:inhSubsetSigConstraintDcl'", e); }
    final TypeRep result = new BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
    return result;
  }
  
  /**
   * Must run before any node of this production has its fullName, typeScheme or typerep2 demanded,
   * since those slots start out null.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Every node of this production reports the constant full name "subset", whatever its
        // children are.
        return new StringCatter("subset");
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Wraps i1's undecorated form, still as a thunk, in a monoType. As a result, reading
        // typeScheme does not itself force child i1.
        return new PmonoType(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_i1)));
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_env_typerep2__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Decorates child i2 and immediately undecorates it, so typerep2 is the plain Type value
        // of i2 and is computed eagerly when demanded.
        return (NType) context.childDecorated(i_i2).undecorate();
      }
    };
  }
  
  /**
   * Performs reflective construction. reify checks an AST against this production's shape, and
   * constructDirect skips those checks.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PinhSubsetSigConstraintDcl> {
    @Override
    public PinhSubsetSigConstraintDcl reify(final NAST origAST,
          final ConsCell rules, final TypeRep resultType,
          final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This only runs with Java assertions enabled; otherwise a length mismatch surfaces later as
      // an index error or a failed name comparison.
      assert annotationNames.length == annotationASTs.length;
      int ia_silver_compiler_definition_env_sourceGrammar = 0, ia_silver_compiler_definition_env_sourceLocation = 1;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
      // The caller's expected type is unified with InstDclInfo, so asking for any other
      // nonterminal fails here before any child is touched.
      if(!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:inhSubsetSigConstraintDcl AST.");
      // The empty statement is the success branch, and any child count other than exactly 3
      // throws.
      if(childASTs.length == 3)
       ; else throw new SilverError("Production silver:compiler:definition:env:inhSubsetSigConstraintDcl expected 3 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = new String[] { "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation" };
      // Arrays.equals needs the same names in the same order. For example, the order
      // {sourceLocation, sourceGrammar} is rejected, as is a list missing either name.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:definition:env:inhSubsetSigConstraintDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      Object c_i1 = null, c_i2, c_ns, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation;
      try {
        // Each child is reified against its declared type in order. A failure is rethrown with the
        // production name, the child's name, the total of 3 and its index, for example "ns", 3, 2.
        c_i1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[0]);
        c_i2 = null;
      } catch(SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:env:inhSubsetSigConstraintDcl", "i1", 3, 0, e); }
      try {
        c_i2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
        c_ns = null;
      } catch(SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:env:inhSubsetSigConstraintDcl", "i2", 3, 1, e); }
      try {
        c_ns = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:NamedSignature"), childASTs[2]);
        a_silver_compiler_definition_env_sourceGrammar = null;
      } catch(SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:env:inhSubsetSigConstraintDcl", "ns", 3, 2, e); }
      try {
        // sourceGrammar is reified as a String and sourceLocation as a silver:core:Location, taken
        // from annotation positions 0 and 1 as the name check above guarantees.
        a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
        a_silver_compiler_definition_env_sourceLocation = null;
      } catch(SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:definition:env:inhSubsetSigConstraintDcl", "silver:compiler:definition:env:sourceGrammar", e); }
      try {
        a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch(SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:definition:env:inhSubsetSigConstraintDcl", "silver:compiler:definition:env:sourceLocation", e); }
      return new PinhSubsetSigConstraintDcl(c_i1, c_i2, c_ns, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }
    
    /**
     * This method trusts position only. Children are read from indices 0 to 2 and annotations from
     * 0 to 1, and shorter arrays throw ArrayIndexOutOfBoundsException.
     */
    @Override
    public PinhSubsetSigConstraintDcl constructDirect(final Object[] children,
          final Object[] annos) {
      int counter = 0;
      final Object c_i1 = children[counter];
      ++counter;
      final Object c_i2 = children[counter];
      ++counter;
      final Object c_ns = children[counter];
      ++counter;
      // The counter restarts at 0 because annotations have their own array, separate from
      // children.
      counter = 0;
      final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
      ++counter;
      final Object a_silver_compiler_definition_env_sourceLocation = annos[counter];
      ++counter;
      return new PinhSubsetSigConstraintDcl(c_i1, c_i2, c_ns, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }
    
    @Override
    public String getName() {
      return "silver:compiler:definition:env:inhSubsetSigConstraintDcl";
    }
    
    @Override
    public RTTIManager.Nonterminalton<NInstDclInfo> getNonterminalton() {
      return NInstDclInfo.nonterminalton;
    }
    
    @Override
    public String getTypeUnparse() {
      // Gives the production's signature, listing children in the same order as childTypes and the
      // child index constants.
      return "top::InstDclInfo ::= i1::Type i2::Type ns::NamedSignature ";
    }
    
    @Override
    public int getChildCount() {
      return 3;
    }
    
    @Override
    public int getAnnoCount() {
      return 2;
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
      return childInheritedAttributes;
    }
  }
  
  @Override
  public RTTIManager.Prodleton<PinhSubsetSigConstraintDcl> getProdleton() {
    return prodleton;
  }
  
  /**
   * Returned by getProdleton for every instance.
   */
  public final static RTTIManager.Prodleton<PinhSubsetSigConstraintDcl> prodleton = new Prodleton();
  
  /**
   * Builds nodes from positional arrays: children[0..2] are i1, i2 and ns, and annotations[0..1]
   * are sourceGrammar and sourceLocation.
   */
  public static final class Factory extends NodeFactory<NInstDclInfo> {
    @Override
    public final NInstDclInfo invoke(final OriginContext originCtx, final Object[] children,
          final Object[] annotations) {
      return new PinhSubsetSigConstraintDcl(children[0], children[1], children[2], annotations[0], annotations[1]);
    }
    
    /**
     * Builds a curried type. A 3-child function with named parameters sourceGrammar and
     * sourceLocation is applied in turn to Type, Type, NamedSignature, String and Location, ending
     * in InstDclInfo. This order must match the argument order in invoke.
     */
    @Override
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { "sourceGrammar", "sourceLocation" }),
        new BaseTypeRep("silver:compiler:definition:type:Type")),
        new BaseTypeRep("silver:compiler:definition:type:Type")),
        new BaseTypeRep("silver:compiler:definition:env:NamedSignature")),
        new BaseTypeRep("String")),
        new BaseTypeRep("silver:core:Location")),
        new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"));
    }
    
    @Override
    public final String toString() {
      return "silver:compiler:definition:env:inhSubsetSigConstraintDcl";
    }
  }
  
  /**
   * Shared Factory instance for building this production from argument arrays.
   */
  public final static NodeFactory<NInstDclInfo> factory = new Factory();
}
