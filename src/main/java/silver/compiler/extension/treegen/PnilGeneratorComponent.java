/*
 * A childless production of the GeneratorComponents nonterminal that carries one location
 * annotation and whose only equation defined here gives unparse the empty string. Attribute
 * equations live in static tables shared by every instance, sized from counts in Init and the
 * nonterminal. initProductionAttributeDefinitions fills the unparse slot, so it has to run before
 * unparse is demanded. Prodleton rebuilds an instance from a reflected AST after checking the
 * result type, the child count and the annotation names, while constructDirect and Factory build
 * one straight from an annotation array. The production never forwards: hasForward is false and
 * evalForward throws.
 */
package silver.compiler.extension.treegen;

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
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PnilGeneratorComponent extends NGeneratorComponents {
  /**
   * Empty because the production has no children.
   */
  public static final String[] childTypes = new String[0];
  /**
   * Assigned in the static block below, which runs before occurs_local's initializer because Java
   * runs static initializers in textual order, so occurs_local gets the real count.
   */
  public static final int num_local_attrs;
  static {
    num_local_attrs = Init.count_local__ON__silver_compiler_extension_treegen_nilGeneratorComponent;
  }
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * The origin argument is accepted but never stored. Only isUniqueInvocation and location are
   * passed to the superclass.
   */
  public PnilGeneratorComponent(final NOriginInfo origin, final boolean isUniqueInvocation, Object location) {
    super(isUniqueInvocation, location);
    
  }

  /**
   * Leaves isUniqueInvocation false.
   */
  public PnilGeneratorComponent(final NOriginInfo origin, Object location) {
    this(origin, false, location);
    
  }

  /**
   * Passes a null origin, which is dropped anyway.
   */
  public PnilGeneratorComponent(final boolean isUniqueInvocation, Object location) {
    this(null, isUniqueInvocation, location);
    
  }

  /**
   * The cast picks the (NOriginInfo, Object) overload, so this ends with a null origin and
   * isUniqueInvocation false.
   */
  public PnilGeneratorComponent(Object location) {
    this((NOriginInfo)null, location);
    
  }

  @Override
  public Object getChild(final int index) {
    // With no children, every index falls to the default and yields null.
    switch(index) {
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 0;
  }

  /**
   * Reads the shared static slot, which stays null for any synthesized attribute that has no
   * equation here, including unparse until initProductionAttributeDefinitions has run.
   */
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(int prod) {
    return localInheritedAttributes[prod];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(int prod) {
    return childInheritedAttributes[prod];
  }

  @Override
  public Lazy[][] getLocalTransInheritedAttributes(int prod) {
    return localTransInheritedAttributes[prod];
  }

  @Override
  public Lazy[][] getChildTransInheritedAttributes(int prod) {
    return childTransInheritedAttributes[prod];
  }

  @Override
  public Lazy[] getLocalTransDecSites(int prod) {
    return localTransDecSites[prod];
  }

  @Override
  public Lazy[] getChildTransDecSites(int prod) {
    return childTransDecSites[prod];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Nothing needs rebuilding, so the node itself is the undecorated form.
    return this;
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // Only reachable if a caller ignores hasForward returning false.
    throw new SilverInternalError("Production silver:compiler:extension:treegen:nilGeneratorComponent erroneously claimed to forward"); 
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(int i) {
    return localAttributes[i];
  }
  @Override
  public Lazy getLocalDecSite(int i) {
    return localDecSites[i];
  }
  @Override
  public boolean getLocalIsForward(int i) {
    return localIsForward[i];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(int i) {
    return occurs_local[i];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:treegen:nilGeneratorComponent";
  }

  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:extension:treegen:GeneratorComponents");
  }

  /**
   * Sized by the nonterminal-wide inherited and synthesized attribute counts, which this class
   * doesn't declare itself.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * The three child tables have zero length because there are no children to index.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[0][][];
  public static final Lazy[][] childTransDecSites = new Lazy[0][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[0];
  /**
   * One entry per local attribute, each left at 0.
   */
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Stores the unparse equation in the shared synthesizedAttributes table, so it applies to every
   * instance once this has been called.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_treegen_GeneratorComponents] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Gives an empty unparse whatever the location or context is.
        return new StringCatter("");
      }
    };
  }

  public static final RTTIManager.Prodleton<PnilGeneratorComponent> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PnilGeneratorComponent> {
    @Override
    public PnilGeneratorComponent reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Names and ASTs are matched by position, so the two arrays must be the same length.
      assert (annotationNames.length == annotationASTs.length);
      int locationIndex = 0;

      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:treegen:GeneratorComponents");
      // Fails when the type the caller asked for can't be unified with GeneratorComponents.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:treegen:nilGeneratorComponent AST.");
      }

      // Any child AST at all is an error, since the production takes none.
      if (childASTs.length != 0) {
        throw new SilverError("Production silver:compiler:extension:treegen:nilGeneratorComponent expected 0 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = new String[1];
      expectedAnnotationNames[0] = "silver:core:location";
      // Arrays.equals compares in order and by length, so the names must be exactly the single
      // location annotation; an empty array or an extra name both fail.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:treegen:nilGeneratorComponent expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object locationDefault;

      locationDefault = null;

      // Starts as null and is replaced by the reified value, because a failed reify throws instead
      // of falling back.
      Object location = locationDefault;
      try {
        // annotationASTs[0] is safe here because the name check above proved there is exactly one
        // annotation.
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(SilverException e) {
        // Wraps the failure with the production and annotation names so the trace shows which
        // annotation failed to reify.
        throw new AnnotationReifyTraceException("silver:compiler:extension:treegen:nilGeneratorComponent", "silver:core:location", e);
      }
      return new PnilGeneratorComponent(location);
    }
    @Override
    public PnilGeneratorComponent constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object location;

      counter = 0;

      // The children array is ignored, and annos[0] is taken as the location.
      location = annos[counter];
      counter++;

      return new PnilGeneratorComponent(location);
    }
    @Override
    public String getName() {
      return "silver:compiler:extension:treegen:nilGeneratorComponent";
    }
    @Override
    public RTTIManager.Nonterminalton<NGeneratorComponents> getNonterminalton() {
      return NGeneratorComponents.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      return "top::GeneratorComponents ::= ";
    }
    @Override
    public int getChildCount() {
      return 0;
    }
    @Override
    public int getAnnoCount() {
      // One annotation, matching the single location slot read by reify and constructDirect.
      return 1;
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
  };
  @Override
  public RTTIManager.Prodleton<PnilGeneratorComponent> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NGeneratorComponents> factory = new Factory();

  public static final class Factory extends NodeFactory<NGeneratorComponents> {
    @Override
    public final NGeneratorComponents invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Ignores originCtx and children and takes the location from annotations[0].
      return new PnilGeneratorComponent(annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Describes a function with no positional parameters and one named parameter, location, of
      // type Location, that returns GeneratorComponents.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(0, new String[]{"location"}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:treegen:GeneratorComponents"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:extension:treegen:nilGeneratorComponent";
    }
  }

}
