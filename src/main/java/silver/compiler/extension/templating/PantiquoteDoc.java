/*
 * Implements the runtime node for a pretty-printing Document that holds a single Expr child, named
 * antiquoteDoc. Static tables sized from generated Init counts hold the attribute equation slots
 * that every instance shares, and the instance getters only index into those shared arrays by key.
 * The child is stored as given and is forced on first access through getChild_e, which then caches
 * the forced value. Prodleton rebuilds the node from a reflected AST or from raw arrays, and
 * Factory builds it from an argument array, both through the single-child constructor. Demanding
 * the forward yields an error node rather than a translated Document.
 */
package silver.compiler.extension.templating;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.langutil.pp.NDocument;

/**
 * Production: silver:compiler:extension:templating:antiquoteDoc
 *
 * Signature: top::Document ::= e::silver:compiler:definition:core:Expr
 */
public final class PantiquoteDoc extends NDocument {
  /**
   * Position of child e in every child-indexed table and in the getChild and childUndecoratedLazy
   * lookups.
   */
  public static final int i_e = 0;
  
  // Children types
  public static final String[] childTypes = {"silver:compiler:definition:core:Expr"};
  /**
   * Every local-attribute table below is sized from this generated count, so a key outside that
   * range throws ArrayIndexOutOfBoundsException in the local getters.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_templating_antiquoteDoc;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These arrays are static, so all PantiquoteDoc instances read and share the same equation
   * slots.
   */
  public static final Lazy forwardInheritedAttributes[] = new Lazy[num_inh_attrs];
  public static final Lazy synthesizedAttributes[] = new Lazy[num_syn_attrs];
  /**
   * Outer length 1 matches the single child; the inner array for child e is allocated in the
   * static block below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  // Occurs on trans decoration sites, children:
  // e for silver:compiler:definition:core:Expr
  public static final Lazy[][] childTransDecSites = new Lazy[1][];
  public static final Lazy localAttributes[] = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  // Allocate the attribute tables of child e
  static {
    // Sized by Expr's inherited-attribute count, so the slots are indexed by Expr's attribute
    // indices, not this production's.
    childInheritedAttributes[i_e] = new Lazy[NExpr.num_inh_attrs];
    // One row per synthesized attribute of Expr; each row is left null here and holds an inner
    // array only if assigned later.
    childTransInheritedAttributes[i_e] = new Lazy[NExpr.num_syn_attrs][];
    childTransDecSites[i_e] = new Lazy[NExpr.num_syn_attrs];
  }
  
  // Class definition
  private Object child_e;
  public static final RTTIManager.Prodleton<PantiquoteDoc> prodleton = new Prodleton();
  /**
   * The child is stored without being forced, so c_e may be either a thunk or an already computed
   * NExpr.
   */
  public PantiquoteDoc(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e) {
    super(isUniqueInvocation);
    this.child_e = c_e;
  }
  public PantiquoteDoc(final NOriginInfo origin, final Object c_e) {
    this(origin, false, c_e);
  }
  public PantiquoteDoc(final boolean isUniqueInvocation, final Object c_e) {
    this(null, isUniqueInvocation, c_e);
  }
  /**
   * Shortest form: origin null and isUniqueInvocation false, reached through the origin-taking
   * overload.
   */
  public PantiquoteDoc(final Object c_e) {
    this(null, c_e);
  }
  // Child accessors
  public final NExpr getChild_e() {
    // Util.demand forces a thunk; writing the result back means later calls and getChildLazy skip
    // re-evaluation and see the NExpr.
    final NExpr result = (NExpr)Util.demand(child_e);
    this.child_e = result;
    return result;
  }
  /**
   * Only index 0 exists; any other index returns null instead of throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_e();
      default: return null;
    }
  }
  /**
   * Returns the stored field unforced, which becomes the NExpr itself once getChild_e has run.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return this.child_e;
      default: return null;
    }
  }
  /**
   * No child of this production has a decoration site, so every index yields null.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  public Lazy getSynthesized(final int index) {
    return this.synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return this.localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return this.childInheritedAttributes[key];
  }
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return this.localTransInheritedAttributes[key];
  }
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return this.childTransInheritedAttributes[key];
  }
  public Lazy[] getLocalTransDecSites(final int key) {
    return this.localTransDecSites[key];
  }
  public Lazy[] getChildTransDecSites(final int key) {
    return this.childTransDecSites[key];
  }
  /**
   * Rebuilds the node around the undecorated form of child e taken from the context; the copy gets
   * isUniqueInvocation false.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new PantiquoteDoc(context.childUndecoratedLazy(i_e));
  }
  public boolean hasForward() {
    return true;
  }
  /**
   * The forward is built by calling Perror with this node's origin context and the message "No
   * forward", so demanding it leads to Perror instead of a translated Document.
   */
  public Node evalForward(final DecoratedNode context) {
    // Error node for no forward production definition
    return (Node)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("No forward")));
  }
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public Lazy getLocal(final int key) {
    return this.localAttributes[key];
  }
  public Lazy getLocalDecSite(final int key) {
    return this.localDecSites[key];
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
    return "silver:compiler:extension:templating:antiquoteDoc";
  }
  /**
   * Forces child e to check that its runtime type unifies with Expr; a failed unification raises
   * SilverInternalError, which is wrapped in a TraceException naming child e. On success the type
   * is always Document.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:templating:antiquoteDoc'", e);
    }
    return new BaseTypeRep("silver:langutil:pp:Document");
  }
  /**
   * Empty: this production adds no attribute equations here.
   */
  static void initProductionAttributeDefinitions() {
  }
  public static final class Prodleton extends RTTIManager.Prodleton<PantiquoteDoc> {
    @Override
    public PantiquoteDoc reify(final NAST origAST, final ConsCell rules, TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked when Java assertions are enabled; the later annotation checks rely on both
      // arrays having equal length.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:langutil:pp:Document");
      // Unification may bind type variables in resultType; a caller asking for, say, an Expr gets
      // a SilverError naming both types.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:templating:antiquoteDoc AST.");
      }
      // The AST must carry exactly one child; zero or two children fail before any reification.
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:extension:templating:antiquoteDoc expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[0];
      // With an empty expected array, any annotation name makes Arrays.equals false and raises the
      // error.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:templating:antiquoteDoc expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_e = null;
      try {
        // Reifies the single child AST against Expr using the given rules; the result is passed
        // unforced to the constructor.
        c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
      } catch (SilverException e) {
        // Wraps the failure with the production name, the child name, the child count and the
        // child's index.
        throw new ChildReifyTraceException("silver:compiler:extension:templating:antiquoteDoc", "e", 1, 0, e);
      }
      return new PantiquoteDoc(c_e);
    }
    @Override
    public PantiquoteDoc constructDirect(Object[] children, Object[] annos) {
      // Reads the child from children[0]; annos is not read because this production has no
      // annotations.
      int counter = 0;
      Object c_e = children[counter];
      counter++;
      counter = 0;
      return new PantiquoteDoc(c_e);
    }
    @Override
    public String getName() {
      return "silver:compiler:extension:templating:antiquoteDoc";
    }
    @Override
    public RTTIManager.Nonterminalton<NDocument> getNonterminalton() {
      return NDocument.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      return "top::Document ::= e::Expr ";
    }
    @Override
    public int getChildCount() {
      return 1;
    }
    @Override
    public int getAnnoCount() {
      return 0;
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
  @Override public RTTIManager.Prodleton<PantiquoteDoc> getProdleton() { return prodleton; }
  public static final NodeFactory<NDocument> factory = new Factory();
  public static final class Factory extends NodeFactory<NDocument> {
    /**
     * Only children[0] is used; originCtx and annotations are ignored.
     */
    public final NDocument invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PantiquoteDoc(children[0]);
    }
    public final AppTypeRep getType() {
      // Curried function type Expr to Document, with arity 1 and no named parameters.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:langutil:pp:Document"));
    }
    public final String toString() {
      return "silver:compiler:extension:templating:antiquoteDoc";
    }
  }
}
