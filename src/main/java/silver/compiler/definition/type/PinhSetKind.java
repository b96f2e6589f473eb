/*
 * Represents a Kind with no children and no attribute equations, along with the static tables,
 * reflection hooks and factory that build and describe it. Because the node holds no children,
 * undecoration returns the node itself, and reify, constructDirect and the factory each create a
 * new node without reading any input values.
 */
package silver.compiler.definition.type;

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
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PinhSetKind extends NKind {

  /**
   * The child tables have length zero because there are no children, so any key passed to the
   * child accessors below throws ArrayIndexOutOfBoundsException.
   */
  public static final String[] childTypes = new String[] {};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_inhSetKind;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  /**
   * These tables are shared by every instance, and initProductionAttributeDefinitions assigns
   * nothing, so this class adds no synthesized equations of its own.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][]; 
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[0][][];
  public static final Lazy[][] childTransDecSites = new Lazy[0][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][]; 
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * origin is accepted but not stored; only isUniqueInvocation reaches the superclass.
   */
  public PinhSetKind(final NOriginInfo origin, boolean isUniqueInvocation) {
    super(isUniqueInvocation);
  }
  /**
   * The other constructors supply false and null and end in the main constructor.
   */
  public PinhSetKind(final NOriginInfo origin) {
    this(origin, false);
  }
  public PinhSetKind(boolean isUniqueInvocation) {
    this(null, isUniqueInvocation);
  }
  public PinhSetKind() {
    this(null);
  }

  /**
   * With no children, every index, including 0, yields null.
   */
  public Object getChild(final int index) {
    switch(index) {
      default: return null;
    }
  }
  public Object getChildLazy(final int index) {
    switch(index) {
      default: return null;
    }
  }
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 0;
  }


  /**
   * These accessors index straight into the static tables, so out-of-range keys throw and
   * unassigned entries return null.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  /**
   * Returns this node, because there are no decorated children to strip.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return this;
  }
  /**
   * Returns false, so evalForward throws if it is reached anyway.
   */
  public boolean hasForward() {
    return false;
  }
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:type:inhSetKind erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:definition:type:inhSetKind";
  }
  /**
   * With no children to check, the type is the fixed Kind result and no unification is done.
   */
  public final TypeRep getType() {
    return new BaseTypeRep("silver:compiler:definition:type:Kind");
  }

  static void initProductionAttributeDefinitions() {

  }
  public static final RTTIManager.Prodleton<PinhSetKind> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PinhSetKind> {
    @Override
    public PinhSetKind reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Raises SilverError if the requested type does not unify with Kind, if any child AST is
      // supplied, or if any annotation name is given; otherwise it returns a new node.
      assert annotationNames.length == annotationASTs.length;
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Kind");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:inhSetKind AST.");
      }
      if(childASTs.length != 0) {
        throw new SilverError("Production silver:compiler:definition:type:inhSetKind expected 0 child(ren), but got " + childASTs.length + ".");
      }
      String[] expectedAnnotationNames = new String[]{};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:type:inhSetKind expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      return (PinhSetKind)new PinhSetKind();
    }
    /**
     * Reads neither array and returns a new node.
     */
    @Override    public PinhSetKind constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      counter = 0;
      return new PinhSetKind();
    }
    public String getName() {
      return "silver:compiler:definition:type:inhSetKind";
    }
    public RTTIManager.Nonterminalton<NKind> getNonterminalton() {
      return NKind.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::Kind ::= ";
    }
    public int getChildCount() {
      return 0;
    }
    public int getAnnoCount() {
      return 0;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    public String[] getChildTypes() {
      return childTypes;
    }
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  public RTTIManager.Prodleton<PinhSetKind> getProdleton() {
    return prodleton;
  }
  public static final NodeFactory<NKind> factory = new Factory();
  public static final class Factory extends NodeFactory<NKind> {
    /**
     * Ignores all of its arguments; the type below is a zero-parameter function that yields Kind.
     */
    public final NKind invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PinhSetKind();
    }

    public final AppTypeRep getType() {
      return new AppTypeRep(new FunctionTypeRep(0, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Kind"));
    }

    public final String toString() {
      return "silver:compiler:definition:type:inhSetKind";
    }

  }
}
