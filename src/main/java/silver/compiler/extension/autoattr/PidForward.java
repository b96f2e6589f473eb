/*
 * Represents the ChildName form written as the keyword 'forward': a node holding one lazily
 * supplied Forward_kwd token child plus a location annotation. Attribute evaluation is table
 * driven. The static Lazy arrays are shared by every instance, filled once by
 * initProductionAttributeDefinitions, and read back by integer index through getSynthesized,
 * getLocal and the related accessors. Its unparse attribute yields the fixed text "forward", and
 * its id attribute builds a Name of that text at the decorated term's location. Prodleton rebuilds
 * instances from reflective ASTs and Factory builds them from argument arrays; both pass the child
 * first, then the location.
 */
package silver.compiler.extension.autoattr;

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

import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.TForward_kwd;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

public final class PidForward extends NChildName {
  /**
   * Index of the sole child, the keyword token, as dispatched on by getChild and getChildLazy.
   */
  public static final int i__G_0 = 0;
  /**
   * One entry per child, in child order; the token child's entry is null.
   */
  public static final String[] childTypes = { null };
  /**
   * Every per-local array below is sized by this count, so any key passed to getLocal,
   * getLocalDecSite or the other local accessors must be below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_idForward;
  public static final String[] occurs_local = new String[PidForward.num_local_attrs];
  /**
   * Indexed by the ChildName attribute numbers; only the slots assigned in
   * initProductionAttributeDefinitions hold definitions, and the rest stay null.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NChildName.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NChildName.num_syn_attrs];
  /**
   * Outer length 1 matches the single child; no inner array is allocated for it here, so
   * getChildInheritedAttributes(0) returns null.
   */
  public static final Lazy [][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy [][][] childTransInheritedAttributes = new Lazy[1][][];
  public static final Lazy [][] childTransDecSites = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[PidForward.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PidForward.num_local_attrs];
  public static final boolean[] localIsForward = new boolean[PidForward.num_local_attrs];
  public static final Lazy [][] localInheritedAttributes = new Lazy[PidForward.num_local_attrs][];
  public static final Lazy [][][] localTransInheritedAttributes = new Lazy[PidForward.num_local_attrs][][];
  public static final Lazy [][] localTransDecSites = new Lazy[PidForward.num_local_attrs][];
  public static final int [] childInhContextTypeVars = { -1 };
  public static final int [] localInhContextTypeVars = new int[PidForward.num_local_attrs];
  /**
   * Holds a thunk until getChild__G_0 first demands it, and the token itself afterwards.
   */
  private Object  child;



  /**
   * Main constructor: origin is accepted but not stored, while isUniqueInvocation and location are
   * passed to NChildName.
   */
  public PidForward(final NOriginInfo origin, final boolean isUniqueInvocation, final Object  child, final Object  location) {
    super(isUniqueInvocation, location);
    this.child = child;
  }

  /**
   * The shorter constructors fill in isUniqueInvocation as false and origin as null, then delegate
   * down to the main one.
   */
  public PidForward(final NOriginInfo origin, final Object  child, final Object  location) {
    this(origin, false, child, location);
  }

  public PidForward(final boolean isUniqueInvocation, final Object  child, final Object  location) {
    this(null, isUniqueInvocation, child, location);
  }

  public PidForward(final Object  child, final Object  location) {
    this(null, child, location);
  }

  /**
   * Forces the child through Util.demand and overwrites the field with the result, so later calls
   * skip evaluation. The cast throws ClassCastException if the value is not a Forward_kwd.
   */
  public final TForward_kwd getChild__G_0() {
    final TForward_kwd result = (TForward_kwd)Util.demand(child);
    child = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    // Only index 0 exists; any other index yields null rather than an exception.
    switch (index) {
      case 0: return getChild__G_0();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    // Unlike getChild, returns the field as stored, which may still be an unevaluated thunk.
    switch (index) {
      case 0: return child;
      default: return null;
    }
  }
  @Override
  public final Lazy getChildDecSite(final int index) {
    // No index has a decoration site, so every call returns null.
    switch (index) {
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 1; 
  }
  @Override
  public final Lazy getSynthesized(final int index) {
    return this.synthesizedAttributes[index];
  }
  @Override
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return this.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return this.childInheritedAttributes[key];
  }
  @Override
  public final Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return this.localTransInheritedAttributes[key];
  }
  @Override
  public final Lazy[][] getChildTransInheritedAttributes(final int key) {
    return this.childTransInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getLocalTransDecSites(final int key) {
    return this.localTransDecSites[key];
  }
  @Override
  public final Lazy[] getChildTransDecSites(final int key) {
    return this.childTransDecSites[key];
  }
  @Override
  public final Node evalUndecorate(final DecoratedNode context) {
    return this;
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:autoattr:idForward erroneously claimed to forward");
  }
  @Override
  public final Lazy getForwardInheritedAttributes(final int index) {
    return this.forwardInheritedAttributes[index];
  }
  @Override
  public Lazy getLocal(final int key) {
    return this.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return this.localDecSites[key];
  }
  @Override
  public final boolean getLocalIsForward(final int key) {
    return this.localIsForward[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return this.num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return this.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:compiler:extension:autoattr:idForward";
  }
  @Override
  public final TypeRep getType() {
    // Demands the child and unifies its runtime type with Forward_kwd before reporting the result
    // type. Any SilverException, including the failed-unification error thrown here, is rethrown
    // as a TraceException naming child '_G_0'.
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Forward_kwd"), Reflection.getType(this.getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException expected) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:autoattr:idForward'", expected);

    }
    // The result type is the same fixed ChildName whatever the child is.
    return new BaseTypeRep("silver:compiler:extension:autoattr:ChildName");
  }
  static void initProductionAttributeDefinitions() {
    // unparse ignores the child token and returns the literal text "forward".
    PidForward.synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ChildName] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new StringCatter("forward");
      }
    };
    PidForward.synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_id__ON__silver_compiler_extension_autoattr_ChildName] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // id builds a Name with text "forward". Its location sits in a Thunk, so the decorated
        // term is fetched and cast to Alocation only when that location is demanded.
        return Pname.invoke((new OriginContext(context.getNode(), null)), new StringCatter("forward"), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke((new OriginContext(context.getNode(), null)),context))).getAnno_silver_core_location(); }}));
      }
    };
  }
  
  
  public static final RTTIManager.Prodleton<PidForward> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PidForward> {
    @Override
    public PidForward reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;

      int locationIndex = 0;
      {
        final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:autoattr:ChildName");
        if (!TypeRep.unify(resultType, givenType)) {
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:idForward AST.");
        }
      }

      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:extension:autoattr:idForward expected " + 1 + " child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = {"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:autoattr:idForward expected " + (Util.namesToString(expectedAnnotationNames, "no")) + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      // Get each child
      
      Object child = null;
      try {
        // A reify failure is rewrapped with the production name, the child name '_G_0', child
        // count 1 and index 0, so the trace points at this child.
        child = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Forward_kwd"), childASTs[0]);
      } catch (SilverException expected) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:idForward", "_G_0", 1, 0, expected);
      }
      

      // Get each annotation

      Object location = null;
      try {
        // Indexing annotationASTs[0] relies on the name check above, which guarantees exactly one
        // annotation.
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException expected) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:idForward", "silver:core:location", expected);
      }
      

      return new PidForward(child, location);
    }
    @Override
    public PidForward constructDirect(final Object[] children, final Object[] annos) {
      // Positional: children[0] is the keyword token and annos[0] is the location. counter
      // restarts at 0 because children and annotations are indexed separately.
      int counter = 0;
      Object  child = children[counter];
      counter++;
      
      counter = 0;
      Object  location = annos[counter];
      counter++;
      
      return new PidForward(child, location);
    }
    @Override
    public String getName() { return "silver:compiler:extension:autoattr:idForward"; }
    
    @Override
    public RTTIManager.Nonterminalton<NChildName> getNonterminalton() { return nonterminalton; }
    @Override
    public String getTypeUnparse() { return "top::ChildName ::= \'forward\' "; }
    @Override
    public int getChildCount() { return 1; }
    @Override
    public int getAnnoCount() { return 1; }
    public String[] getOccursInh() { return PidForward.occurs_inh; }
    @Override
    public String[] getChildTypes() { return PidForward.childTypes; }
    @Override
    public Lazy[][] getChildInheritedAttributes() { return PidForward.childInheritedAttributes; }
  }

  @Override
  public RTTIManager.Prodleton<PidForward> getProdleton() { return prodleton; }


  public static final NodeFactory<NChildName> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NChildName> {

    @Override
    public final NChildName invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Uses the same positional convention as constructDirect; originCtx is not consulted.
      return new PidForward(children[0], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Curried type built innermost first: a function of one argument taking Forward_kwd, then
      // the named location argument of type Location, returning ChildName.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Forward_kwd")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:autoattr:ChildName"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:extension:autoattr:idForward";
    }
  }
}
