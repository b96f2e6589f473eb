/*
 * Defines silver:core:nilNamedAST, a production of the NamedASTs nonterminal (NNamedASTs) with no
 * children and no annotations. Construction follows one of three paths: the constructor chain,
 * where origin may be null; Factory.invoke, which asks the OriginContext for a construction
 * origin; or Prodleton.reify, which validates a reflected NAST before building. Static attribute
 * tables are shared across instances. Since the production never forwards, evalForward throws.
 * Origin-changing operations (duplicate, updateOriginInfo) return new nodes rather than altering
 * the receiver.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.OriginsUtil;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

public final class PnilNamedAST extends NNamedASTs {
  public PnilNamedAST(final NOriginInfo origin, final boolean isUniqueInvocation) {
    super(origin, isUniqueInvocation);
  }
  /**
   * Origin may be null, as the no-origin constructors pass, and isUniqueInvocation defaults to false.
   */
  public PnilNamedAST(final NOriginInfo origin) {
    this(origin, false);
  }
  /**
   * A null origin is passed, so the node carries no origin info.
   */
  public PnilNamedAST(final boolean isUniqueInvocation) {
    this(null, isUniqueInvocation);
  }
  public PnilNamedAST() {
    this(null);
  }
  
  @Override
  public final int getNumberOfChildren() { return 0; }
  /**
   * A zero-length array; getChildTypes in the Prodleton returns it.
   */
  public static final String[] childTypes = new String[0];
  @Override
  public final Object getChild(final int i) {
    // There are no children, so every index, including negative ones, falls to default and yields
    // null.
    switch(i) {
      default:
        return null;
    }
    
  }
  @Override
  public final Object getChildLazy(final int i) {
    switch(i) {
      default:
        return null;
    }
    
  }
  @Override
  public final Lazy getChildDecSite(final int i) {
    switch(i) {
      default:
        return null;
    }
    
  }
  
  /**
   * Local tables below use this count from Init as their length. An index at or past it throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_nilNamedAST;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One static table sized by NNamedASTs.num_syn_attrs serves all instances through
   * getSynthesized.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NNamedASTs.num_syn_attrs];
  @Override
  public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  /**
   * All three child tables are empty, so indexing them with any value throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[0][][];
  public static final Lazy[][] childTransDecSites = new Lazy[0][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  /**
   * Defaults to false for every entry, since Java zero-fills boolean arrays.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  
  @Override
  public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
  @Override
  public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int index) { return localTransInheritedAttributes[index]; }
  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int index) { return childTransInheritedAttributes[index]; }
  @Override
  public Lazy[] getLocalTransDecSites(final int index) { return localTransDecSites[index]; }
  @Override
  public Lazy[] getChildTransDecSites(final int index) { return childTransDecSites[index]; }
  /**
   * Undecorating yields this very node; the decorated argument is not consulted.
   */
  @Override
  public Node evalUndecorate(DecoratedNode decorated) {
    return this;
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  /**
   * Never valid to call, because hasForward reports false. It throws SilverInternalError naming
   * the production.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:core:nilNamedAST erroneously claimed to forward");
  }
  /**
   * Kept at num_inh_attrs entries so that forward-inherited lookups index the same way as on
   * forwarding productions.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  @Override
  public Lazy getForwardInheritedAttributes(int index) { return forwardInheritedAttributes[index]; }
  @Override
  public Lazy getLocal(final int index) { return localAttributes[index]; }
  @Override
  public Lazy getLocalDecSite(final int index) { return localDecSites[index]; }
  @Override
  public boolean getLocalIsForward(final int index) { return localIsForward[index]; }
  
  @Override
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  
  @Override
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  
  public static final int[] childInhContextTypeVars = new int[0];
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Registers nothing, since the production defines no attributes.
   */
  static void initProductionAttributeDefinitions() {
  }
  
  public final String getName() {
    return "silver:core:nilNamedAST";
  }
  
  /**
   * Chooses the origin kind by redex. If redex is present, PoriginAndRedexOriginInfo links this
   * node, the redex and notes; if redex is null, PoriginOriginInfo links this node and notes.
   */
  @Override
  public NNamedASTs duplicate(final Node redex, final ConsCell notes) {
    NOriginInfo oi;
    if (redex != null) {
      oi = new PoriginAndRedexOriginInfo(OriginsUtil.SET_AT_NEW_OIT, this, notes, redex, notes, true);
    } else {
      oi = new PoriginOriginInfo(OriginsUtil.SET_AT_NEW_OIT, this, notes, true);
    }
    return new PnilNamedAST(oi);
  }
  
  /**
   * Builds a new node around oi; with no children, nothing else has to carry over.
   */
  @Override
  public NNamedASTs updateOriginInfo(final NOriginInfo oi) {
    return new PnilNamedAST(oi);
  }
  
  @Override
  public final TypeRep getType() {
    return new BaseTypeRep("silver:core:NamedASTs");
  }
  public static final RTTIManager.Prodleton<PnilNamedAST> prodleton = new Prodleton();
  /**
   * Runtime-type hook used to rebuild nilNamedAST from an AST and to report the production's name,
   * type text, child count and annotation count.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PnilNamedAST> {
    
    public Prodleton() { super(); }
    @Override
    public PnilNamedAST reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only under -ea; it guards that names and values pair up one to one.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:core:NamedASTs");
      // The first of three checks: if resultType cannot be unified with NamedASTs, a SilverError
      // naming both types is thrown before children are looked at.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:nilNamedAST AST.");
      }
      // For example, one child AST gives "Production silver:core:nilNamedAST expected 0
      // child(ren), but got 1."
      if (childASTs.length != 0) {
        throw new SilverError("Production silver:core:nilNamedAST expected " + 0 + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[0];
      // Only an empty annotationNames array equals the expected zero-length array; any supplied
      // name fails this check.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:core:nilNamedAST expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      
      // The origin is tagged SET_FROM_REIFICATION_OIT and records origAST and the rules.
      return new PnilNamedAST(new PoriginOriginInfo(OriginsUtil.SET_FROM_REIFICATION_OIT, origAST, rules, true));
    }
    @Override
    public PnilNamedAST constructDirect(final Object[] children, final Object[] annotationValues) {
      int counter = 0;
      counter = 0;
      final PnilNamedAST result = new PnilNamedAST();
      return result;
    }

    @Override
    public String getName() {
      return "silver:core:nilNamedAST";
    }
    
    @Override
    public RTTIManager.Nonterminalton<NNamedASTs> getNonterminalton() { return NNamedASTs.nonterminalton; }
    
    @Override
    public String getTypeUnparse() {
      return "top::NamedASTs ::= ";
    }
    @Override
    public int getChildCount() {
      return 0;
    }
    @Override
    public int getAnnoCount() {
      return 0;
    }
    /**
     * Returns occurs_inh, which this class does not declare.
     */
    public String[] getOccursInh() {
      return occurs_inh;
    }
    public String[] getChildTypes() {
      return childTypes;
    }
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  
  @Override
  public RTTIManager.Prodleton<PnilNamedAST> getProdleton() { return prodleton; }
  public static final NodeFactory<NNamedASTs> factory = new Factory();

public static final class Factory extends NodeFactory<NNamedASTs> {
  public Factory() { super(); }
  @Override
  public final NNamedASTs invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // The arguments are unused; only the origin from makeNewConstructionOrigin(true) is attached.
    return new PnilNamedAST(originCtx.makeNewConstructionOrigin(true));
}
  
  @Override
  public final AppTypeRep getType() {
    // Reports a zero-argument function type, with an empty parameter-name array, returning
    // NamedASTs.
    return new AppTypeRep(new FunctionTypeRep(0, new String[] {
    }), new BaseTypeRep("silver:core:NamedASTs"));
  }
  
  @Override
  public final String toString() {
    return "silver:core:nilNamedAST";
  }
}


}
