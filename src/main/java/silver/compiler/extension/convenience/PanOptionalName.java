/*
 * Represents one tree node of the production anOptionalName, written `'(' id::Name ')'`, together
 * with its location annotation. Each instance holds its three children as raw objects, and the
 * typed getters force and cache them through Util.demand. The attribute tables are static arrays
 * shared by every instance, and the static block gives tables only to the Name child. The nested
 * Prodleton rebuilds nodes from AST values or positional arrays, and Factory does the same through
 * NodeFactory; the node never forwards.
 */
package silver.compiler.extension.convenience;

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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.NAST;
import silver.core.NOriginInfo;

// Disable warnings in Java's output
@SuppressWarnings({"all", "warnings", "unchecked", "cast", "fallthrough", "rawtypes"})
public final class PanOptionalName extends NOptionalName {
  // Index of the '(' child
  public static final int i__G_2 = 0;
  // Index of the Name child, used by getChild_id's switch case, evalUndecorate and reify.
  public static final int i_id = 1;
  // Index of the ')' child
  public static final int i__G_0 = 2;
  // One entry per child index; the two token children have no nonterminal type name and stay null.
  public static final String[] childTypes = {
        null,
        "silver:compiler:definition:core:Name",
        null,
       };
  // Every local-attribute array below is sized by this count, so an index valid for one of them is
  // valid for all.
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenience_anOptionalName;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NOptionalName.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NOptionalName.num_syn_attrs];
  // The outer arrays have one slot per child (3). Only slot 1 is filled by the static block, so
  // getChildInheritedAttributes(0) and (2) return null.
  public static final Lazy[][] childInheritedAttributes  = new Lazy[3][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
  public static final Lazy[][] childTransDecSites = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes  = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes  = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites  = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1,-1,-1};
  
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  // Each child field holds whatever was passed to the constructor. The typed getters overwrite it
  // with the demanded result, so later calls get the forced value.
  private Object child_lParen;
  private Object child_id;
  private Object child_rParen;
  // Single shared instance handed out by getProdleton for runtime type reflection on this
  // production.
  public static final RTTIManager.Prodleton<PanOptionalName>  prodleton = new Prodleton();
  static {
    // Inherited tables are sized by the Name nonterminal's inherited count; the translation tables
    // and their decoration sites are sized by its synthesized count.
    childInheritedAttributes[1]  = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];
    childTransInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NName.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[silver.compiler.definition.core.NName.num_syn_attrs];
  }

  public static final NodeFactory<NOptionalName> factory = new Factory();

  // The origin argument is accepted but not stored here; only isUniqueInvocation and the location
  // annotation reach the superclass.
  public PanOptionalName(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_lParen, final Object c_id, final Object c_rParen, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);

    this.child_lParen = c_lParen;
    this.child_id = c_id;
    this.child_rParen = c_rParen;
  }
  
  public PanOptionalName(final NOriginInfo origin, final Object c_lParen, final Object c_id, final Object c_rParen, final Object a_silver_core_location) {
    this(origin, false, c_lParen, c_id, c_rParen, a_silver_core_location);
  }
  
  public PanOptionalName(final boolean isUniqueInvocation, final Object c_lParen, final Object c_id, final Object c_rParen, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_lParen, c_id, c_rParen, a_silver_core_location);
  }
  
  // Shortest form: passes a null origin, and through the next constructor, isUniqueInvocation
  // false.
  public PanOptionalName(final Object c_lParen, final Object c_id, final Object c_rParen, final Object a_silver_core_location) {
    this(null, c_lParen, c_id, c_rParen, a_silver_core_location);
  }

  // Forcing and then writing back means the thunk is evaluated at most once through this getter.
  // The cast fails with ClassCastException if the demanded value is not a TLParen_t.
  public final TLParen_t getChild__G_2() {
    final TLParen_t result = (TLParen_t) Util.demand(child_lParen);
    child_lParen = result;
    return result;
  }

  public final NName getChild_id() {
    final NName result = (NName) Util.demand(child_id);
    child_id = result;
    return result;
  }

  public final TRParen_t getChild__G_0() {
    final TRParen_t result = (TRParen_t) Util.demand(child_rParen);
    child_rParen = result;
    return result;
  }

  // Forces the child. Any index outside 0..2 yields null instead of an exception.
  @Override
  public Object getChild(final int i) {
    switch (i) {
    case 0: return this.getChild__G_2();
    case 1: return this.getChild_id();
    case 2: return this.getChild__G_0();
    default: return null;
    }
  }

  // Returns the stored field without forcing it, so the result is either the original lazy object
  // or a value already cached by a typed getter.
  @Override
  public Object getChildLazy(final int i) {
    switch (i) {
    case 0: return this.child_lParen;
    case 1: return this.child_id;
    case 2: return this.child_rParen;
    default: return null;
    }
  }

  // No child has a decoration site, so this returns null for every index.
  @Override
  public Lazy getChildDecSite(final int i) {
    switch (i) {
    default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 3;
  }

  // This and the following accessors index the static tables directly. An out-of-range index
  // throws ArrayIndexOutOfBoundsException, and entries are shared by all instances.
  public Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }
  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  public Lazy[][] getLocalTransInheritedAttributes(final int i) {
    return localTransInheritedAttributes[i];
  }
  public Lazy[][] getChildTransInheritedAttributes(final int i) {
    return childTransInheritedAttributes[i];
  }
  public Lazy[] getLocalTransDecSites(final int i) {
    return localTransDecSites[i];
  }
  public Lazy[] getChildTransDecSites(final int i) {
    return childTransDecSites[i];
  }

  // Rebuilds the node with the Name child replaced by the context's undecorated version, reusing
  // the unforced token children and the location. The four-argument constructor makes the origin
  // null and isUniqueInvocation false.
  public Node evalUndecorate(final DecoratedNode context) {
    return new PanOptionalName(this.child_lParen, context.childUndecoratedLazy(i_id), this.child_rParen, this.anno_silver_core_location);
  }
  // Returns false, so callers should never reach evalForward, which throws if called.
  public boolean hasForward() {
    return false;
  }
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:convenience:anOptionalName erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }

  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  public Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }
  public boolean getLocalIsForward(final int i) {
    return localIsForward[i];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  // Names are indexed the same way as localAttributes and the other local tables.
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:convenience:anOptionalName";
  }

  // Forces each child in order (lParen, id, rParen) and unifies its runtime type with the expected
  // base type. A SilverException raised there is rethrown as a TraceException naming the child.
  // Calling this therefore evaluates all three children, and the fixed OptionalName type is
  // returned only if all three checks pass.
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(this.getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:convenience:anOptionalName'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_id()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:convenience:anOptionalName'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(this.getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:convenience:anOptionalName'", e);
    }
    return new BaseTypeRep("silver:compiler:extension:convenience:OptionalName");
  }

  // This production defines no attribute equations, so there is nothing to initialise.
  static void initProductionAttributeDefinitions() {
  }
  
  public static final class Prodleton extends RTTIManager.Prodleton<PanOptionalName> {
    public Prodleton() { }

    @Override
    public final PanOptionalName reify(
        final NAST origAST, final ConsCell rules, final TypeRep resultType,
        final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when JVM assertions are enabled; otherwise a length mismatch surfaces later
      // as an index error or a name-check failure.
      assert annotationNames.length == annotationASTs.length;

      // location is the only expected annotation, so its AST is always at position 0.
      int locationIndex = 0;

      {
        final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:convenience:OptionalName");

        // Unification with the requested type happens before any child is examined. For example, a
        // request for a different nonterminal fails here with both types in the message.
        if (!TypeRep.unify(resultType, givenType)) {
          throw new SilverError("reify is constructing " + resultType.toString() +
                                ", but found " + givenType.toString() +
                                " production silver:compiler:extension:convenience:anOptionalName AST.");
        }
      }

      // Checking the count before indexing turns a two-element array into a SilverError rather
      // than an ArrayIndexOutOfBoundsException.
      if (childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:extension:convenience:anOptionalName expected 3 child(ren), but got " + childASTs.length + ".");
      }
      
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        // Arrays.equals needs an exact length and order match, so only the single name
        // silver:core:location passes. An empty array or an extra annotation is rejected.
        if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
          throw new SilverError("Production silver:compiler:extension:convenience:anOptionalName expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
        }
      }
      
      // Children are reified in index order, each against its expected type. A failure is wrapped
      // with the child name, the child count and the index, so the first bad child stops the
      // build.
      Object c_lParen = null;
      try {
        c_lParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[i__G_2]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:convenience:anOptionalName", "_G_2", childASTs.length, i__G_2, e);
      }

      Object c_id = null;
      try {
        c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[i_id]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:convenience:anOptionalName", "id", childASTs.length, i_id, e);
      }

      Object c_rParen = null;
      try {
        c_rParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[i__G_0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:convenience:anOptionalName", "_G_0", childASTs.length, i__G_0, e);
      }

      Object a_silver_core_location = null;
      try {
        // The annotation is reified as a Location. A failure is wrapped with the production and
        // annotation names rather than an index.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:convenience:anOptionalName", "silver:core:location", e);
      }

      // Uses the four-argument constructor, so a reified node has no origin and is not a unique
      // invocation.
      return new PanOptionalName(c_lParen, c_id, c_rParen, a_silver_core_location);
    }

    @Override
    public final PanOptionalName constructDirect(final Object[] children, final Object[] annos) {
      {
        int indexCounter = 0;
        final Object c_lParen = children[indexCounter];
        indexCounter++;
        final Object c_id = children[indexCounter];
        indexCounter++;
        final Object c_rParen = children[indexCounter];
        indexCounter++;

        indexCounter = 0;
        final Object a_silver_core_location = annos[indexCounter];
        indexCounter++;

        return new PanOptionalName(c_lParen, c_id, c_rParen, a_silver_core_location);
      }
    }
    @Override
    public String getName() {
      return "silver:compiler:extension:convenience:anOptionalName";
    }

    @Override
    public RTTIManager.Nonterminalton<NOptionalName> getNonterminalton() {
      return NOptionalName.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Human-readable signature matching the three children and the OptionalName result.
      return "optn::OptionalName ::= '(' id::Name ')' ";
    }

    @Override
    public int getChildCount() {
      // Agrees with getNumberOfChildren and the length check in reify.
      return 3;
    }

    @Override
    public int getAnnoCount() {
      // Agrees with the single expected annotation name checked in reify.
      return 1;
    }

    public String[] getOccursInh() {
      return NOptionalName.occurs_inh;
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
  public RTTIManager.Prodleton<PanOptionalName> getProdleton() {
    return prodleton;
  }
  
  public static final class Factory extends NodeFactory<NOptionalName> {
    public Factory() { }

    @Override
    public final NOptionalName invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Uses the same positional layout as constructDirect. The origin context is ignored, so
      // nodes built here carry no origin.
      return new PanOptionalName(children[0], children[1], children[2], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() { 
      // Curried function type: a three-child function carrying a location annotation, applied in
      // turn to LParen_t, Name, RParen_t and Location, with OptionalName as the result in the
      // outermost application.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:convenience:OptionalName"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:convenience:anOptionalName";
    }
  }

}
