/*
 * Implements the bindRandomGen production, which builds a RandomGen<b> node from a RandomGen<a>
 * child and a child function from a to RandomGen<b>. Each child is stored as a possibly
 * unevaluated object and forced on first access through its getter. The nested Prodleton rebuilds
 * nodes from ASTs: it checks the expected result type, the child count and the annotations, then
 * reifies each child under shared fresh type variables. The Factory builds nodes from argument
 * arrays. All attribute tables are static and shared by every instance; the production defines no
 * equations and does not forward.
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
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.VarTypeRep;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

public final class PbindRandomGen extends NRandomGen {

  /**
   * Child indices: _G_1 (the RandomGen<a>) is slot 0 and _G_0 (the function) is slot 1, which
   * matches the order of getTypeUnparse, constructDirect and Factory.invoke.
   */
  public static final int i__G_1 = 0;
  public static final int i__G_0 = 1;

  public static final String[] childTypes = {null,null};

  /**
   * The local-attribute count comes from Init and sizes every per-local array below, so all of
   * them share the same index range.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_core_bindRandomGen;
  public static final String[] occurs_local = new String[PbindRandomGen.num_local_attrs];

  /**
   * Indexed by inherited-attribute index, so it is sized from NRandomGen's inherited count rather
   * than from anything in this production.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NRandomGen.num_inh_attrs];

  public static final Lazy[] synthesizedAttributes = new Lazy[NRandomGen.num_syn_attrs];
  /**
   * The outer dimension of these child tables is 2, one slot per child index.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];

  public static final Lazy[] localAttributes = new Lazy[PbindRandomGen.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PbindRandomGen.num_local_attrs];
  public static final boolean[] localIsForward = new boolean[PbindRandomGen.num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[PbindRandomGen.num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PbindRandomGen.num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[PbindRandomGen.num_local_attrs][];

  public static final int[] childInhContextTypeVars = {-1,-1};

  public static final int[] localInhContextTypeVars = new int[PbindRandomGen.num_local_attrs];

  static {
    // Only slot 0 (_G_1) gets inner tables; slot 1 (_G_0) stays null, so
    // getChildInheritedAttributes(1) returns null.
    childInheritedAttributes[0] = new Lazy[NRandomGen.num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[NRandomGen.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NRandomGen.num_syn_attrs];

  }

  // Initializes the equation attributes for this production.
  static void initProductionAttributeDefinitions() {

  }


  /**
   * Each field holds either a ready value or something Util.demand can force; the getters
   * overwrite the field with the forced result so later calls skip the work.
   */
  private Object childG1;
  private Object childG0;

  /**
   * A forced value that is not an NRandomGen fails here with a ClassCastException.
   */
  public final NRandomGen getChild__G_1() {
    NRandomGen result = (NRandomGen) Util.demand(this.childG1);
    this.childG1 = result;
    return result;
  }

  /**
   * The function child is cast without a check to NodeFactory<NRandomGen>; a wrong element type
   * only shows up when the factory is invoked.
   */
  public final NodeFactory<NRandomGen> getChild__G_0() {
    NodeFactory<NRandomGen> result = (NodeFactory<NRandomGen>) Util.demand(this.childG0);
    this.childG0 = result;
    return result;
  }


  /**
   * One shared Prodleton serves every node of this production for runtime type information and
   * reflection.
   */
  public static final RTTIManager.Prodleton<PbindRandomGen> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PbindRandomGen> {

    public Prodleton() {

    }

    @Override
    public String getName() {
      return "silver:core:bindRandomGen";
    }

    @Override
    public RTTIManager.Nonterminalton<NRandomGen> getNonterminalton() {
      return NRandomGen.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::RandomGen<b> ::= RandomGen<a> (RandomGen<b> ::= a) ";
    }

    @Override
    public int getChildCount() {
      return 2;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    public String[] getOccursInh() {
      return PbindRandomGen.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return PbindRandomGen.childTypes;
    }
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PbindRandomGen.childInheritedAttributes;
    }

    @Override
    public PbindRandomGen reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert (annotationNames.length == annotationASTs.length);

      // A and B are created once and reused in the result type and both child types, so
      // unification links them. For example, if resultType is RandomGen<Integer>, B binds to
      // Integer and the function child must then reify at a -> RandomGen<Integer>.
      VarTypeRep freshTypeVarA = new VarTypeRep();
      VarTypeRep freshTypeVarB = new VarTypeRep();
      TypeRep givenType = new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), freshTypeVarB);
      if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() +", but found " + givenType.toString() +" production silver:core:bindRandomGen AST.");

      if (childASTs.length != 2) throw new SilverError("Production silver:core:bindRandomGen expected 2 child(ren), but got " + childASTs.length + ".");

      // No annotations are expected, so any non-empty annotationNames array is rejected.
      String[] expectedAnnotationNames = new String[0];
      if (!Arrays.equals(annotationNames, (Object[])expectedAnnotationNames)) throw new SilverError("Production silver:core:bindRandomGen expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

      Object childG1 = null;
      // A failure while reifying a child is wrapped with the production name, the child name, the
      // child count 2 and the child index.
      try { childG1 = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), freshTypeVarA), childASTs[PbindRandomGen.i__G_1]); }
      catch (SilverException e) { throw new ChildReifyTraceException("silver:core:bindRandomGen", "_G_1", 2, PbindRandomGen.i__G_1, e); }
      Object childG0 = null;
      // The function type is built by applying a one-argument FunctionTypeRep to A and then to
      // RandomGen<B>.
      try { childG0 = Reflection.reify(rules, new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), freshTypeVarA), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), freshTypeVarB)), childASTs[PbindRandomGen.i__G_0]); }
      catch (SilverException e) { throw new ChildReifyTraceException("silver:core:bindRandomGen", "_G_0", 2, PbindRandomGen.i__G_0, e); }

      return new PbindRandomGen(childG1, childG0);
    }


    @Override
    public PbindRandomGen constructDirect(Object[] children, Object[] annos) {
      // children[0] becomes _G_1 and children[1] becomes _G_0; annos is not read.
      int counter = 0;
      Object childG1 = children[counter]; counter++;
      Object childG0 = children[counter]; counter++;
      counter=0;
      return new PbindRandomGen(childG1, childG0);
    }
  }

  @Override
  public RTTIManager.Prodleton<PbindRandomGen> getProdleton() { return PbindRandomGen.prodleton; }


  /**
   * The origin argument is not kept; only isUniqueInvocation reaches the superclass.
   */
  public PbindRandomGen(final NOriginInfo origin, final boolean isUniqueInvocation, Object childG1, Object childG0) {
    super(isUniqueInvocation);
    this.childG1 = childG1;
    this.childG0 = childG0;
  }

  /**
   * These overloads fill in the defaults: isUniqueInvocation false and origin null.
   */
  public PbindRandomGen(final NOriginInfo origin, Object childG1, Object childG0) { this(origin, false, childG1, childG0); }
  public PbindRandomGen(final boolean isUniqueInvocation, Object childG1, Object childG0) { this(null, isUniqueInvocation, childG1, childG0); }
  public PbindRandomGen(Object childG1, Object childG0) { this(null, childG1, childG0); }

  @Override
  public Object getChild(final int i) {
    switch(i) {
      case PbindRandomGen.i__G_1:
        return this.getChild__G_1();
      case PbindRandomGen.i__G_0:
        return this.getChild__G_0();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int i) {
    switch(i) {
      case PbindRandomGen.i__G_1:
        return this.childG1;
      case PbindRandomGen.i__G_0:
        return this.childG0;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int i) {
    // No child has a decoration site, so every index gives null.
    switch(i) {
      default: return null;
    }
  }

  public static final NodeFactory<NRandomGen> factory = new Factory();

  public static final class Factory extends NodeFactory<NRandomGen> {

    public Factory() {

    }

    @Override
    public final NRandomGen invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PbindRandomGen(children[PbindRandomGen.i__G_1], children[PbindRandomGen.i__G_0]);
    }

    @Override
    public final String toString() {
      return "silver:core:bindRandomGen";
    }

    @Override
    public final AppTypeRep getType() {
      // The type is a two-argument function (RandomGen<a>, a -> RandomGen<b>) -> RandomGen<b>,
      // with fresh variables on each call.
      VarTypeRep freshTypeVarA = new VarTypeRep();
      VarTypeRep freshTypeVarB = new VarTypeRep();
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {}), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), freshTypeVarA)), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), freshTypeVarA), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), freshTypeVarB))), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), freshTypeVarB));
    }
  }


  @Override
  public Node evalUndecorate(DecoratedNode context) {
    return new PbindRandomGen(context.childUndecoratedLazy(PbindRandomGen.i__G_1), this.childG0);
  }

  @Override
  public boolean hasForward() {
    // Callers must check this before calling evalForward, which always throws here.
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:core:bindRandomGen erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(int index) {
    return forwardInheritedAttributes[index];
  }

  /**
   * This getter and the ones below read the static tables by key, so every instance sees the same
   * definitions.
   */
  @Override
  public Lazy getLocal(int key){ return PbindRandomGen.localAttributes[key]; }

  @Override
  public Lazy getLocalDecSite(int key){ return PbindRandomGen.localDecSites[key]; }

  @Override
  public boolean getLocalIsForward(int key){ return PbindRandomGen.localIsForward[key]; }

  @Override
  public final int getNumberOfLocalAttrs(){ return PbindRandomGen.num_local_attrs; }

  @Override
  public final String getNameOfLocalAttr(int i){ return PbindRandomGen.occurs_local[i]; }

  @Override
  public Lazy getSynthesized(int key){ return PbindRandomGen.synthesizedAttributes[key]; }

  @Override
  public Lazy[] getLocalInheritedAttributes(int key){ return PbindRandomGen.localInheritedAttributes[key]; }

  @Override
  public Lazy[] getChildInheritedAttributes(int key){ return PbindRandomGen.childInheritedAttributes[key]; }

  @Override
  public Lazy[][] getLocalTransInheritedAttributes(int key){ return PbindRandomGen.localTransInheritedAttributes[key]; }

  @Override
  public Lazy[][] getChildTransInheritedAttributes(int key){ return PbindRandomGen.childTransInheritedAttributes[key]; }

  @Override
  public Lazy[] getLocalTransDecSites(int key){ return PbindRandomGen.localTransDecSites[key]; }

  @Override
  public Lazy[] getChildTransDecSites(int key){ return PbindRandomGen.childTransDecSites[key]; }



  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public String getName() {
    return "silver:core:bindRandomGen";
  }

  @Override
  public final TypeRep getType() {
    VarTypeRep freshTypeVarA = new VarTypeRep();
    VarTypeRep freshTypeVarB = new VarTypeRep();
    try{
    if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), freshTypeVarA), Reflection.getType(this.getChild__G_1()))) throw new SilverInternalError("Unification failed.");}
    catch (SilverException e) { throw new TraceException("While constructing type of child '_G_1' of production 'silver:core:bindRandomGen'", e); }
    try{
    if(!TypeRep.unify(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), freshTypeVarA), new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), freshTypeVarB)), Reflection.getType(this.getChild__G_0()))) throw new SilverInternalError("Unification failed.");}
    catch (SilverException e) { throw new TraceException("While constructing type of child '_G_0' of production 'silver:core:bindRandomGen'", e); }
    // B is whatever the second unification bound it to, or still a free variable if the function's
    // result type left it open.
    return new AppTypeRep(new BaseTypeRep("silver:core:RandomGen"), freshTypeVarB);
  }
}
