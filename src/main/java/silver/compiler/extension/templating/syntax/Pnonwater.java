/*
 * Defines the node for a templating NonWater made of an open-escape token, an embedded Expr and a
 * closing curly, together with the hooks the runtime uses to decorate, type-check, rebuild and
 * reify it. The three children are held as plain Objects that may be unevaluated, and each typed
 * getter evaluates one child on first use. Attribute equations live in static tables that every
 * instance shares; the per-index getters only look into those tables. Instances come from the
 * public constructors, from the Prodleton's reify and constructDirect, or from the Factory, and
 * all of them end at the six-argument constructor. The node never forwards.
 */
package silver.compiler.extension.templating.syntax;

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

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.TRCurly_t;
import silver.core.NAST;
import silver.core.NOriginInfo;

// top::NonWater ::= '${' e::Expr '}'
public final class Pnonwater extends NNonWater {
  // Production reflection information
  public static final int i__G_2 = 0;
  /**
   * Child slots follow source order: the open token is slot 0, e is slot 1 and the closing curly
   * is slot 2, matching childTypes, getChild and the childASTs order in reify.
   */
  public static final int i_e = 1;
  public static final int i__G_0 = 2;
  // Child AST reflection information
  public static final String [] childTypes = { 
    null,
    "silver:compiler:definition:core:Expr",
    null
  };
  // Attribute occurs information
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_templating_syntax_nonwater;
  /**
   * The local-attribute arrays are all sized by the same count from Init, so one index names the
   * same local in each of them.
   */
  public static final/*must*/ String [] occurs_local = new String [Pnonwater.num_local_attrs];
  public static final/*may*/ Lazy [] forwardInheritedAttributes = new Lazy [NNonWater.num_inh_attrs];
  public static final/*may*/ Lazy [] synthesizedAttributes = new Lazy [NNonWater.num_syn_attrs];
  /**
   * The outer arrays have one entry per child, but only slot 1 (e) is filled, since the two token
   * children carry no inherited attributes. Asking about slot 0 or 2 gives null.
   */
  public static final/*may*/ Lazy[][] childInheritedAttributes = new Lazy[3][];
  static {
    childInheritedAttributes[1] = new Lazy[NExpr.num_inh_attrs];
  }
  /**
   * Slot 1 has one entry per synthesized attribute of Expr, and each entry's inner array is left
   * null until something fills it.
   */
  public static final/*may*/ Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
  static {
    childTransInheritedAttributes[1] = new Lazy[NExpr.num_syn_attrs][];
  }
  public static final/*may*/ Lazy[][] childTransDecSites = new Lazy[3][];
  static {
    childTransDecSites[1] = new Lazy[NExpr.num_syn_attrs];
  }
  public static final/*must*/ Lazy [] localAttributes = new Lazy [Pnonwater.num_local_attrs];
  public static final/*must*/ Lazy [] localDecSites = new Lazy [Pnonwater.num_local_attrs];
  /**
   * Java starts every entry as false, so a local counts as a forward only if something sets its
   * flag.
   */
  public static final/*must*/ boolean [] localIsForward = new boolean [Pnonwater.num_local_attrs];
  public static final/*could*/ Lazy[][] localInheritedAttributes = new Lazy[Pnonwater.num_local_attrs][];
  public static final/*could*/ Lazy[][][] localTransInheritedAttributes = new Lazy[Pnonwater.num_local_attrs][][];
  public static final/*could*/ Lazy[][] localTransDecSites = new Lazy[Pnonwater.num_local_attrs][];
  /**
   * -1 is set for every child, including e.
   */
  public static final/*could*/ int [] childInhContextTypeVars = { -1,-1,-1 };
  public static final/*could*/ int [] localInhContextTypeVars = new int [Pnonwater.num_local_attrs];
  
  // Child reference information
  private Object child_open;
  /**
   * Each child field first holds whatever the caller passed in. After the matching getter runs,
   * the field holds the demanded result.
   */
  private Object child_e;
  private Object child_close;
  // Construction of objects
  public Pnonwater(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_open, final Object c_e, final Object c_close, final Object a_silver_core_location) {
    // The origin argument is accepted but never stored, so every overload leads here and keeps
    // only the uniqueness flag and the location.
    super(isUniqueInvocation, a_silver_core_location);
    this.child_open = c_open;
    this.child_e = c_e;
    this.child_close = c_close;
  
  }
  /**
   * The shorter overloads fill in the missing arguments: isUniqueInvocation becomes false and
   * origin becomes null.
   */
  public Pnonwater(final NOriginInfo origin, final Object c_open, final Object c_e, final Object c_close, final Object a_silver_core_location) {
    this(origin, false, c_open, c_e, c_close, a_silver_core_location);
  }
  public Pnonwater(final boolean isUniqueInvocation, final Object c_open, final Object c_e, final Object c_close, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_open, c_e, c_close, a_silver_core_location);
  }
  public Pnonwater(final Object c_open, final Object c_e, final Object c_close, final Object a_silver_core_location) {
    this(null, c_open, c_e, c_close, a_silver_core_location);
  }
  // Getting children
  public final TOpenEscape getChild__G_2() {
    // The result of Util.demand is written back into the field, so later calls and getChildLazy
    // see the evaluated value instead of the original input. A value that is not the expected
    // token type fails the cast with a ClassCastException.
    final TOpenEscape result = (TOpenEscape) Util.demand(this.child_open);
    this.child_open = result;
    return result;
  }
  public final NExpr getChild_e() {
    final NExpr result = (NExpr) Util.demand(this.child_e);
    this.child_e = result;
    return result;
  }
  public final TRCurly_t getChild__G_0() {
    final TRCurly_t result = (TRCurly_t) Util.demand(this.child_close);
    this.child_close = result;
    return result;
  }
  
  /**
   * Any index other than 0, 1 or 2 returns null and does not throw. getChildLazy does the same,
   * but it returns the stored field without forcing it.
   */
  @Override
  public Object getChild(final int i) {
    switch(i) {
    case 0: return this.getChild__G_2();
    case 1: return this.getChild_e();
    case 2: return this.getChild__G_0();
    default: return null;
    }
  }
  public Object getChildLazy(final int i) {
    switch(i) {
    case 0: return this.child_open;
    case 1: return this.child_e;
    case 2: return this.child_close;
    default: return null;
    }
  }
  /**
   * This always returns null, because no child of this production has a decoration site.
   */
  public Lazy getChildDecSite(final int i) {
    switch(i) {
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 3;
  }
  /**
   * Each table getter indexes a static array straight away, so an index outside the table's size
   * throws ArrayIndexOutOfBoundsException instead of returning null.
   */
  public Lazy getSynthesized(final int i) {
    return Pnonwater.synthesizedAttributes[i];
  }
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return Pnonwater.localInheritedAttributes[i];
  }
  public Lazy[] getChildInheritedAttributes(final int i) {
    return Pnonwater.childInheritedAttributes[i];
  }
  public Lazy[][] getLocalTransInheritedAttributes(final int i) {
    return Pnonwater.localTransInheritedAttributes[i];
  }
  public Lazy[][] getChildTransInheritedAttributes(final int i) {
    return Pnonwater.childTransInheritedAttributes[i];
  }
  public Lazy[] getLocalTransDecSites(final int i) {
    return Pnonwater.localTransDecSites[i];
  }
  public Lazy[] getChildTransDecSites(final int i) {
    return Pnonwater.childTransDecSites[i];
  }
  /**
   * Only e is taken back from the decorated context in undecorated form. The two token children
   * and the location are reused from this node as they stand. The rebuilt node goes through the
   * four-argument constructor, so it is not marked as a unique invocation.
   */
  public Node evalUndecorate(DecoratedNode context) {
    Object e = context.childUndecoratedLazy(i_e);
    return new Pnonwater(this.child_open, e, this.child_close, this.anno_silver_core_location);
  }
  public boolean hasForward() {
    return false;
  }
  /**
   * hasForward returns false, so a correct caller never reaches this method. If it is reached, it
   * throws instead of returning a node.
   */
  public Node evalForward(DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:templating:syntax:nonwater erroneously claimed to forward");
  }
  
  public Lazy getForwardInheritedAttributes(final int i) {
    return Pnonwater.forwardInheritedAttributes[i];
  }
  public Lazy getLocal(final int i) {
    return Pnonwater.localAttributes[i];
  }
  public Lazy getLocalDecSite(final int i) {
    return Pnonwater.localDecSites[i];
  }
  public boolean getLocalIsForward(final int i) {
    return Pnonwater.localIsForward[i];
  }
  public final int getNumberOfLocalAttrs() {
    return Pnonwater.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int i) {
    return Pnonwater.occurs_local[i];
  }
  public String getName() {
    return "silver:compiler:extension:templating:syntax:nonwater";
  }
  /**
   * Before it returns NonWater, the method forces all three children and checks each one's runtime
   * type against the declared type. A child that fails the check throws a TraceException that
   * names that child, so errors point to which part of the syntax was wrong.
   */
  public final TypeRep getType() {
    // Create the type
    try { if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:templating:syntax:OpenEscape"), Reflection.getType(getChild__G_2()))) throw new SilverInternalError("Unification failed."); } catch (SilverException e) { throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:templating:syntax:nonwater'", e); }
    try { if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) throw new SilverInternalError("Unification failed."); } catch (SilverException e) { throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:templating:syntax:nonwater'", e); }
    try { if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(getChild__G_0()))) throw new SilverInternalError("Unification failed."); } catch (SilverException e) { throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:templating:syntax:nonwater'", e); }
    return new BaseTypeRep("silver:compiler:extension:templating:syntax:NonWater");
  }
  // Support for default definitions
  static void initProductionAttributeDefinitions() {
  }
  public RTTIManager.Prodleton<Pnonwater> getProdleton() { return prodleton; }
  /**
   * This single shared Prodleton is what getProdleton returns for every instance.
   */
  public static final RTTIManager.Prodleton<Pnonwater> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<Pnonwater> {
    @Override
    public Pnonwater reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST [] childASTs, final String [] annotationNames, final NAST [] annotationASTs) {
      // The names and their ASTs are matched by position, so the two arrays must have the same
      // length. This is only checked when Java assertions are turned on.
      assert(annotationNames.length == annotationASTs.length);
      int locationIndex = 0;
      TypeRep givenType = new BaseTypeRep("silver:compiler:extension:templating:syntax:NonWater");
      // Unification can bind type variables in resultType, so the result must be NonWater or
      // something that unifies with it. Otherwise the caller gets a SilverError.
      if(!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing "+resultType.toString()+", but found "+givenType.toString()+
          " production silver:compiler:extension:templating:syntax:nonwater AST."
        );
      if(childASTs.length != 3)
        throw new SilverError("Production silver:compiler:extension:templating:syntax:nonwater expected 3 child(ren), but got "+Integer.toString(childASTs.length)+".");
      // Arrays.equals compares both order and length, so the one accepted list is exactly
      // silver:core:location. An empty list or an extra annotation is rejected before any child is
      // reified.
      final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
      if(!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:extension:templating:syntax:nonwater expected "+Util.namesToString(expectedAnnotationNames, "no")+" annotation(s), but got "+Util.namesToString(annotationNames, "none")+".");
      Object c_open, c_e, c_close;
      Object a_silver_core_location;
      try {
        final TypeRep child__G_2Type = new BaseTypeRep("silver:compiler:extension:templating:syntax:OpenEscape");
        // Each child is reified against its declared type in slot order. On failure the
        // SilverException is wrapped with the production name, child name, child count 3 and slot
        // index, so the error shows which child failed.
        c_open = Reflection.reify(rules, child__G_2Type, childASTs[0]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:templating:syntax:nonwater", "_G_2", 3, 0, e);
      }
      try {
        final TypeRep childeType = new BaseTypeRep("silver:compiler:definition:core:Expr");
        c_e = Reflection.reify(rules, childeType, childASTs[1]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:templating:syntax:nonwater", "e", 3, 1, e);
      }
      try {
        final TypeRep child__G_0Type = new BaseTypeRep("silver:compiler:definition:core:RCurly_t");
        c_close = Reflection.reify(rules, child__G_0Type, childASTs[2]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:templating:syntax:nonwater", "_G_0", 3, 2, e);
      }
      try {
        final TypeRep annosilver_core_locationType = new BaseTypeRep("silver:core:Location");
        // annotationASTs[0] is the location, because the name check above already made that list
        // exactly one entry long.
        a_silver_core_location = Reflection.reify(rules, annosilver_core_locationType, annotationASTs[0]);
      } catch(final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:templating:syntax:nonwater", "silver:core:location", e);
      }
      // The reified children are passed on undemanded, as Reflection.reify returned them.
      return new Pnonwater(c_open, c_e, c_close, a_silver_core_location);
    }
    @Override
    public Pnonwater constructDirect(final Object [] children, final Object [] annos) {
      int counter = 0;
      Object c_open;
      c_open = children[counter];
      counter++;
      Object c_e;
      c_e = children[counter];
      counter++;
      Object c_close;
      c_close = children[counter];
      counter++;
      counter = 0;
      Object a_silver_core_location;
      a_silver_core_location = annos[counter];
      counter++;
      return new Pnonwater(c_open, c_e, c_close, a_silver_core_location);
    }
    public String getName() { return "silver:compiler:extension:templating:syntax:nonwater"; }
    public RTTIManager.Nonterminalton<NNonWater> getNonterminalton() { return NNonWater.nonterminalton; }
    public String getTypeUnparse() { return "top::NonWater ::= '${' e::Expr '}' "; }
    public int getChildCount() { return 3; }
    /**
     * These counts must agree with reify and constructDirect: three children and one annotation.
     */
    public int getAnnoCount() { return 1; }
    public String[] getOccursInh() { return Pnonwater.occurs_inh; }
    public String[] getChildTypes() { return Pnonwater.childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return Pnonwater.childInheritedAttributes; }
  }
  public static final NodeFactory<NNonWater> factory = new Factory();
  public static final class Factory extends NodeFactory<NNonWater> {
    /**
     * originCtx is not used. The children must be in slot order and annotations[0] must be the
     * location.
     */
    public final NNonWater invoke(OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new Pnonwater(children[0], children[1], children[2], annotations[0]);
    }
    public final AppTypeRep getType() {
      // This builds the constructor's curried type. A three-argument function type with one
      // annotation named location is applied in turn to OpenEscape, Expr and RCurly_t, then to
      // Location, and finally to the NonWater result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:templating:syntax:OpenEscape")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:templating:syntax:NonWater"));
    }
    public final String toString() {
      return "silver:compiler:extension:templating:syntax:nonwater";
    }
  }
  
  
}
