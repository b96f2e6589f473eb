/*
 * Represents a type that may be polymorphic: a list of bound type variables (child 0) together
 * with a body type (child 1). Children are stored as possibly unevaluated values and are forced
 * and cached on first access. The shared static tables, indexed by constants from Init, hold the
 * attribute equations that a decorated node reads. initProductionAttributeDefinitions fills in
 * four of them: boundVars makes fresh variables from the bound list, typerep renames the body with
 * those variables, contexts is always empty, and monoType raises an error. Prodleton and Factory
 * build nodes either from reflected syntax trees or from plain child arrays.
 */
package silver.compiler.definition.type;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;

public final class PpolyType extends NPolyType {
  public static final int i_bound = 0;
  public static final int i_ty = 1;
  /**
   * Entries follow i_bound and i_ty; the bound entry is null because a list of type variables is
   * not a nonterminal child that gets decorated.
   */
  public static final String[] childTypes = { null, "silver:compiler:definition:type:Type" };
  /**
   * Every local-attribute table below is sized by this count, so a key passed to getLocal and the
   * related getters must be below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_polyType;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Each of these three tables has one outer slot per child, but the static block fills only slot
   * i_ty; slot i_bound stays null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * Both entries are -1, the value used for every child in all three files.
   */
  public static final int[] childInhContextTypeVars = { -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Only the ty child gets inherited and translation tables, sized by Type's attribute counts,
    // so getChildInheritedAttributes(0) returns null.
    childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
    childTransInheritedAttributes[1] = new Lazy[NType.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[NType.num_syn_attrs];
  }
  /**
   * Each field holds either a thunk or an already forced value; the typed getters overwrite the
   * field with the forced value.
   */
  private Object child_bound;
  private Object child_ty;

  public PpolyType(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_bound, final Object c_ty) {
    // The unique-invocation flag goes to NPolyType; the other constructors default it to false.
    super(isUniqueInvocation);
    this.child_bound = c_bound;
    this.child_ty = c_ty;
  }

  public PpolyType(final NOriginInfo origin, final Object c_bound, final Object c_ty) {
    this(origin, false, c_bound, c_ty);
  }

  public PpolyType(final boolean isUniqueInvocation, final Object c_bound, final Object c_ty) {
    this(null, isUniqueInvocation, c_bound, c_ty);
  }

  public PpolyType(final Object c_bound, final Object c_ty) {
    this(null, c_bound, c_ty);
  }

  public final ConsCell getChild_bound() {
    // Util.demand forces the stored value, and writing it back means later calls skip forcing; a
    // value that is not a ConsCell fails the cast with ClassCastException.
    ConsCell result = (ConsCell)Util.demand(child_bound);
    child_bound = result;
    return result;
  }

  public final NType getChild_ty() {
    NType result = (NType)Util.demand(child_ty);
    child_ty = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Index 0 and index 1 force the child; any other index returns null instead of throwing.
    switch (index) {
    case 0: return this.getChild_bound();
    case 1: return this.getChild_ty();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    // Unlike getChild, this returns the stored object as it is, which may still be a thunk, so
    // nothing is evaluated.
    case 0: return child_bound;
    case 1: return child_ty;
    default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // Neither child has a decoration site, so every index, valid or not, yields null.
    switch (index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // The slot is filled by initProductionAttributeDefinitions; an index that was never assigned
    // there returns null.
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  @Override
  public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  @Override
  public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // The bound list is copied across unchanged, possibly still unevaluated, because it is never
    // decorated; only ty is swapped for the undecorated form the context supplies.
    return new PpolyType(this.child_bound, context.childUndecoratedLazy(i_ty));
  }

  @Override
  public boolean hasForward() { return false; }

  @Override
  public Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production silver:compiler:definition:type:polyType erroneously claimed to forward"); }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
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
    return "silver:compiler:definition:type:polyType";
  }

  @Override
  public final TypeRep getType() {
    // getType forces both children and unifies each one's runtime type with its declared type,
    // [TyVar] for bound and Type for ty; a failure is wrapped so the trace names the child that
    // failed.
    try{
    if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), Reflection.getType(getChild_bound())))
      throw new SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'bound' of production 'silver:compiler:definition:type:polyType'", e);
    }
    try{
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(getChild_ty())))
      throw new SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:type:polyType'", e);
    }
    // The child checks can only fail; the result is always the fixed PolyType type.
    return new BaseTypeRep("silver:compiler:definition:type:PolyType");
  }

  /**
   * Writes into the static synthesizedAttributes table shared by every PpolyType, so it has to run
   * before any node of this production is decorated and its attributes are read.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // boundVars passes the bound child to PfreshTyVars without forcing it.
        return PfreshTyVars.invoke(new OriginContext(context.getNode(), null), context.childAsIsLazy(i_bound));
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // A type built here never carries contexts, so every node gets the empty list.
        return ConsCell.nil;
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // typerep passes the undecorated ty, the original bound list and this node's own boundVars
        // attribute to PfreshenTypeWith, so the fresh variables come from that attribute and are
        // not made a second time here.
        return PfreshenTypeWith.invoke(new OriginContext(context.getNode(), null), Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)), context.childAsIsLazy(i_bound), context.contextSynthesizedLazy(Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType));
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // monoType raises an error through Perror when it is demanded; the unchecked cast only
        // lets that call sit where an Object value is expected.
        return Util.<Object>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Expected a mono type but found a poly type!")));
      }
    };
  }

  @Override
  public RTTIManager.Prodleton<PpolyType> getProdleton() {
    return prodleton;
  }
  public static final RTTIManager.Prodleton<PpolyType> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PpolyType> {
    @Override
    public PpolyType reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // reify checks the requested result type, the child count and the annotation list before it
      // reifies any child, so a bad tree fails fast with a message naming the production.
      assert annotationNames.length == annotationASTs.length;
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:PolyType");
      // unify may bind type variables inside resultType, so a generic request such as a bare type
      // variable succeeds and becomes PolyType.
      if (!TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:polyType AST.");
      if (childASTs.length != 2)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:polyType expected 2 child(ren), but got " + childASTs.length + ".");
      String expectedAnnotationNames[] = new String[]{};
      // The production declares no annotations, so any non-empty annotationNames array fails this
      // comparison.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:polyType expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      Object c_bound= null;
      Object c_ty;

      try {
        // Giving c_ty a placeholder here keeps it definitely assigned; each child is reified in
        // its own try block so the trace exception carries that child's name and index (0 or 1 of
        // 2).
        c_bound= Reflection.<ConsCell>reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[0]);
        c_ty= null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:polyType", "bound", 2, 0, e);
      }
      try {
        c_ty= Reflection.<NType>reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:polyType", "ty", 2, 1, e);
      }
      // Both children are already fully reified values at this point, so the getters only cast
      // them.
      return new PpolyType(c_bound, c_ty);
    }
    @Override
    public PpolyType constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // children[0] becomes bound and children[1] becomes ty, and annos is not read; the array
      // must hold at least two entries or this throws ArrayIndexOutOfBoundsException.
      Object c_bound= children[counter];
      counter++;
      Object c_ty= children[counter];
      counter++;
      counter= 0;
      return new PpolyType(c_bound, c_ty);
    }
    @Override
    public String getName() {
      return "silver:compiler:definition:type:polyType";
    }
    @Override
    public RTTIManager.Nonterminalton<NPolyType> getNonterminalton() {
      return NPolyType.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // The production's declared signature, returned as text for reflection.
      return "top::PolyType ::= bound::[TyVar] ty::Type ";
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
  public static final common.NodeFactory<NPolyType> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NPolyType> {
    public Factory() { }
    @Override
    public final NPolyType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Builds the node from the first two array entries without forcing them; originCtx and
      // annotations do not reach the node.
      return new PpolyType(children[0], children[1]);
    }
    @Override
    public final AppTypeRep getType() {
      // Curried form of the constructor's type: a two-argument function type applied first to
      // [TyVar], then to Type, with PolyType as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:PolyType"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:definition:type:polyType";
    }
  }
}
