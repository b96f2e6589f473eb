/*
 * Represents a ChildName written as an ordinary Name: the node wraps one lazily supplied Name
 * child and a location annotation. Its unparse attribute passes through the child's decorated
 * unparse, and its id attribute returns the child Name undecorated; both read the decorated child
 * rather than the raw field. The static Lazy tables are shared across instances. The child's slots
 * are allocated in the static initializer, initProductionAttributeDefinitions fills the
 * synthesized ones, and the getters read them by index. Prodleton and Factory rebuild nodes from
 * ASTs or argument arrays, always passing the child first and then the location.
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
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PidName extends NChildName {
  /**
   * Index of the Name child; getChild, evalUndecorate and the attribute definitions all reach the
   * child through it.
   */
  public static final int i_id = 0;
  /**
   * Nonterminal type name of each child, in child order.
   */
  public static final String[] childTypes = { "silver:compiler:definition:core:Name" };
  /**
   * Sizes every per-local array below, so local keys must stay under this count.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_idName;
  public static final String[] occurs_local = new String[PidName.num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NChildName.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NChildName.num_syn_attrs];
  /**
   * One outer slot for the single child; the static block below fills in its inner arrays.
   */
  public static final Lazy [][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy [][][] childTransInheritedAttributes = new Lazy[1][][];
  public static final Lazy [][] childTransDecSites = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[PidName.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PidName.num_local_attrs];
  public static final boolean[] localIsForward = new boolean[PidName.num_local_attrs];
  public static final Lazy [][] localInheritedAttributes = new Lazy[PidName.num_local_attrs][];
  public static final Lazy [][][] localTransInheritedAttributes = new Lazy[PidName.num_local_attrs][][];
  public static final Lazy [][] localTransDecSites = new Lazy[PidName.num_local_attrs][];
  public static final int [] childInhContextTypeVars = { -1 };
  public static final int [] localInhContextTypeVars = new int[PidName.num_local_attrs];
  /**
   * Holds a thunk until getChild_id first demands it, and the NName afterwards.
   */
  private Object  id;

  static {
    // Attribute slots for child id
    PidName.childInheritedAttributes[0] = new Lazy[NName.num_inh_attrs];
    // The child's Trans tables get one inner slot per Name synthesized attribute.
    PidName.childTransInheritedAttributes[0] = new Lazy[NName.num_syn_attrs][];
    PidName.childTransDecSites[0] = new Lazy[NName.num_syn_attrs];
  }

  /**
   * origin is accepted but not kept; isUniqueInvocation and location go to NChildName.
   */
  public PidName(final NOriginInfo origin, final boolean isUniqueInvocation, final Object  id, final Object  location) {
    super(isUniqueInvocation, location);
    this.id = id;
  }

  /**
   * The shorter constructors default isUniqueInvocation to false and origin to null, then delegate
   * to the main one.
   */
  public PidName(final NOriginInfo origin, final Object  id, final Object  location) {
    this(origin, false, id, location);
  }

  public PidName(final boolean isUniqueInvocation, final Object  id, final Object  location) {
    this(null, isUniqueInvocation, id, location);
  }

  public PidName(final Object  id, final Object  location) {
    this(null, id, location);
  }

  /**
   * Forces the child once and caches it back into the field; the cast throws if the demanded value
   * is not an NName.
   */
  public final NName getChild_id() {
    final NName result = (NName)Util.demand(id);
    id = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    // Index 0 is the only child; other indices yield null.
    switch (index) {
      case 0: return getChild_id();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    // Returns the stored field without forcing it, so the caller may receive a thunk.
    switch (index) {
      case 0: return id;
      default: return null;
    }
  }
  @Override
  public final Lazy getChildDecSite(final int index) {
    // No index has a decoration site, so the result is always null.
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
    // Rebuilds a new PidName from the child's undecorated lazy value and this node's location
    // annotation, instead of returning this as the keyword variant does.
    return new PidName((context.childUndecoratedLazy(i_id)), anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:autoattr:idName erroneously claimed to forward");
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
    return "silver:compiler:extension:autoattr:idName";
  }
  @Override
  public final TypeRep getType() {
    // Forces the child and unifies its runtime type with Name. Any SilverException, including the
    // failed-unification error, becomes a TraceException naming child 'id'; otherwise the result
    // is the fixed ChildName type.
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(this.getChild_id()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException expected) {
      throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:autoattr:idName'", expected);

    }
    return new BaseTypeRep("silver:compiler:extension:autoattr:ChildName");
  }
  static void initProductionAttributeDefinitions() {
    PidName.synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ChildName] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // unparse delegates to the decorated child's Name unparse attribute, so the text is
        // whatever that Name unparses to.
        return context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name);
      }
    };
    PidName.synthesizedAttributes[silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_id__ON__silver_compiler_extension_autoattr_ChildName] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // id returns the child with its decoration stripped, cast to NName.
        return (NName)context.childDecorated(i_id).undecorate();
      }
    };
  }
  
  
  public static final RTTIManager.Prodleton<PidName> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PidName> {
    @Override
    public PidName reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;

      int locationIndex = 0;
      {
        final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:autoattr:ChildName");
        if (!TypeRep.unify(resultType, givenType)) {
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:idName AST.");
        }
      }

      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:extension:autoattr:idName expected " + 1 + " child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = {"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:autoattr:idName expected " + (Util.namesToString(expectedAnnotationNames, "no")) + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      // Get each child
      
      Object  id = null;
      try {
        // A failure is rewrapped with child name 'id', child count 1 and index 0, so the trace
        // identifies this child.
        id  = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
      } catch (SilverException expected) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:idName", "id", 1, 0, expected);
      }
      

      // Get each annotation

      Object location = null;
      try {
        // Only one annotation AST can exist here, because the name check above passed.
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException expected) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:idName", "silver:core:location", expected);
      }
      

      return new PidName(id, location);
    }
    @Override
    public PidName constructDirect(final Object[] children, final Object[] annos) {
      // children[0] is the Name and annos[0] the location; counter restarts at 0 because the two
      // arrays are indexed independently.
      int counter = 0;
      Object  id = children[counter];
      counter++;
      
      counter = 0;
      Object  location = annos[counter];
      counter++;
      
      return new PidName(id, location);
    }
    @Override
    public String getName() { return "silver:compiler:extension:autoattr:idName"; }
    
    @Override
    public RTTIManager.Nonterminalton<NChildName> getNonterminalton() { return nonterminalton; }
    @Override
    public String getTypeUnparse() { return "top::ChildName ::= id::Name "; }
    @Override
    public int getChildCount() { return 1; }
    @Override
    public int getAnnoCount() { return 1; }
    public String[] getOccursInh() { return PidName.occurs_inh; }
    @Override
    public String[] getChildTypes() { return PidName.childTypes; }
    @Override
    public Lazy[][] getChildInheritedAttributes() { return PidName.childInheritedAttributes; }
  }

  @Override
  public RTTIManager.Prodleton<PidName> getProdleton() { return prodleton; }


  public static final NodeFactory<NChildName> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NChildName> {

    @Override
    public final NChildName invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Same positional layout as constructDirect; originCtx goes unused.
      return new PidName(children[0], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Curried type, innermost first: a one-argument function taking Name, then the named
      // location argument of type Location, yielding ChildName.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:autoattr:ChildName"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:extension:autoattr:idName";
    }
  }
}
