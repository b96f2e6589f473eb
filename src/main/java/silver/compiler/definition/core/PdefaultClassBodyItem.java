/*
 * Represents one ClassBodyItem tree node with six children: a Name, a '::' terminal, a TypeExpr, a
 * '=' terminal, an Expr and a ';' terminal, plus a location annotation. Children are held as
 * given, possibly unevaluated, and the typed getters force them on first use and cache the result
 * in place. initProductionAttributeDefinitions adds no equations here; instead the node forwards,
 * and evalForward builds a PdefaultConstraintClassBodyItem from the same children plus an empty
 * constraint list and a made-up '=>' token. The static block sizes the per-child attribute tables
 * for the three nonterminal children. The nested Prodleton rebuilds nodes from AST values or plain
 * arrays, and Factory builds them from child and annotation arrays.
 */
package silver.compiler.definition.core;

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

import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PnilConstraint;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.PgetTermThatWasDecorated;

// top::ClassBodyItem ::= id::Name '::' ty::TypeExpr '=' e::Expr ';'
public final class PdefaultClassBodyItem extends NClassBodyItem {
  /**
   * Child indices in declaration order; the _G_ entries are the terminal children '::', '=' and
   * ';' at 1, 3 and 5, matching the cases in getChild, getChildLazy and the reify order.
   */
  public static final int i_id = 0;
  public static final int i__G_4 = 1;
  public static final int i_ty = 2;
  public static final int i__G_2 = 3;
  public static final int i_e = 4;
  public static final int i__G_0 = 5;
  /**
   * Type names only for nonterminal children; the terminal positions 1, 3 and 5 hold null.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:Name",null,"silver:compiler:definition:type:syntax:TypeExpr",null,"silver:compiler:definition:core:Expr",null};
  /**
   * Count of local attributes comes from Init, and every local table below is sized by it, so a
   * count of zero gives empty local tables.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_defaultClassBodyItem;
  public static final String[] occurs_local = new String [num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * One outer slot per child (six); only slots 0, 2 and 4 are filled by the static block, so the
   * terminal slots stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[6][][];
  public static final Lazy[][] childTransDecSites = new Lazy[6][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  /**
   * One entry per child, all -1.
   */
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
        // Each nonterminal child gets an inherited table sized by its nonterminal's inherited
        // count and translation tables sized by its synthesized count, for example slot 2 uses
        // NTypeExpr's counts.
        childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NName.num_inh_attrs];

        childTransInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NName.num_syn_attrs][];
        childTransDecSites[0] = new Lazy[silver.compiler.definition.core.NName.num_syn_attrs];
        childInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];

        childTransInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs][];
        childTransDecSites[2] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs];
        childInheritedAttributes[4] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];

        childTransInheritedAttributes[4] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
        childTransDecSites[4] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
  }

  /**
   * Each field holds either a built value or a thunk; the typed getters overwrite it with the
   * forced value so later reads skip evaluation.
   */
  private Object child_id;
  private Object child_colonColon;
  private Object child_ty;
  private Object child_equal;
  private Object child_e;
  private Object child_semi;

  /**
   * Stores each child without forcing it; the location annotation is passed on to the superclass
   * with isUniqueInvocation.
   */
  public PdefaultClassBodyItem(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_id, final Object c_colonColon, final Object c_ty, final Object c_equal, final Object c_e, final Object c_semi, final Object location) {
    super(isUniqueInvocation, location);
    this.child_id = c_id;
    this.child_colonColon = c_colonColon;
    this.child_ty = c_ty;
    this.child_equal = c_equal;
    this.child_e = c_e;
    this.child_semi = c_semi;
  }

  /**
   * Convenience forms default origin to null and isUniqueInvocation to false; the seven-argument
   * form is what reify, constructDirect and Factory call.
   */
  public PdefaultClassBodyItem(final NOriginInfo origin, final Object c_id, final Object c_colonColon, final Object c_ty, final Object c_equal, final Object c_e, final Object c_semi, final Object location) {
    this(origin, false, c_id, c_colonColon, c_ty, c_equal, c_e, c_semi, location);
  }
  public PdefaultClassBodyItem(final boolean isUniqueInvocation, final Object c_id, final Object c_colonColon, final Object c_ty, final Object c_equal, final Object c_e, final Object c_semi, final Object location) {
    this(null, isUniqueInvocation, c_id, c_colonColon, c_ty, c_equal, c_e, c_semi, location);
  }
  public PdefaultClassBodyItem(final Object c_id, final Object c_colonColon, final Object c_ty, final Object c_equal, final Object c_e, final Object c_semi, final Object location) {
    this(null, c_id, c_colonColon, c_ty, c_equal, c_e, c_semi, location);
  }

  /**
   * Util.demand forces a lazy child; writing the result back means getChildLazy afterwards returns
   * the forced NName rather than the thunk, and a value of another type fails the cast.
   */
  public final NName getChild_id() {
    NName tmp = (NName)Util.demand(child_id);
    child_id = tmp;
    return tmp;
  }

  public final TColonColon_t getChild__G_4() {
    TColonColon_t tmp = (TColonColon_t)Util.demand(child_colonColon);
    child_colonColon = tmp;
    return tmp;
  }

  public final NTypeExpr getChild_ty() {
    NTypeExpr tmp = (NTypeExpr)Util.demand(child_ty);
    child_ty = tmp;
    return tmp;
  }

  public final TEqual_t getChild__G_2() {
    TEqual_t tmp = (TEqual_t)Util.demand(child_equal);
    child_equal = tmp;
    return tmp;
  }

  public final NExpr getChild_e() {
    NExpr tmp = (NExpr)Util.demand(child_e);
    child_e = tmp;
    return tmp;
  }

  public final TSemi_t getChild__G_0() {
    TSemi_t tmp = (TSemi_t)Util.demand(child_semi);
    child_semi = tmp;
    return tmp;
  }

  /**
   * Forces and returns the child at index i, caching it through the typed getter; any index
   * outside 0 to 5 yields null rather than an exception.
   */
  public Object getChild(final int i) {
    switch(i) {
    case 0: return getChild_id();
    case 1: return getChild__G_4();
    case 2: return getChild_ty();
    case 3: return getChild__G_2();
    case 4: return getChild_e();
    case 5: return getChild__G_0();

    default: return null;
    }
  }

  /**
   * Returns the stored value without forcing it, which is a thunk until the matching getter has
   * run once.
   */
  @Override
  public Object getChildLazy(int i) {
    switch(i) {
    case 0: return child_id;
    case 1: return child_colonColon;
    case 2: return child_ty;
    case 3: return child_equal;
    case 4: return child_e;
    case 5: return child_semi;

    default: return null;
    }
  }

  /**
   * No child has a decoration site in this production, so every index returns null.
   */
  @Override
  public Lazy getChildDecSite(final int i) {
    switch(i) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 6;
  }

  /**
   * These accessors index shared static tables directly, so an out-of-range number throws
   * ArrayIndexOutOfBoundsException.
   */
  public Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }

  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int i) {
    return localTransInheritedAttributes[i];
  }

  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int i) {
    return childTransInheritedAttributes[i];
  }

  @Override
  public Lazy[] getLocalTransDecSites(final int i) {
    return localTransDecSites[i];
  }

  @Override
  public Lazy[] getChildTransDecSites(final int i) {
    return childTransDecSites[i];
  }

  /**
   * Rebuilds an undecorated copy: the three nonterminal children come from
   * context.childUndecoratedLazy, the terminals are reused as stored, and the location annotation
   * is carried over unchanged.
   */
  public Node evalUndecorate(DecoratedNode context) {
    return new silver.compiler.definition.core.PdefaultClassBodyItem(context.childUndecoratedLazy(i_id),
        child_colonColon,
        context.childUndecoratedLazy(i_ty),
        child_equal,
        context.childUndecoratedLazy(i_e),
        child_semi,
        anno_silver_core_location);
  }
  /**
   * Returning true makes decoration consult evalForward for attributes this production does not
   * define.
   */
  public boolean hasForward() {
    return true /* forwards */;
  }
  /**
   * Builds the forward with argument order id, '::', constraint list, '=>', ty, '=', e, ';',
   * location; the nonterminal children are undecorated from the context, the terminals passed as
   * they are, and every new piece is wrapped in a Thunk so it is only built when demanded.
   */
  public Node evalForward(final DecoratedNode context) {
     return new PdefaultConstraintClassBodyItem(false, Thunk.<NName>transformUndecorate(context.childDecoratedLazy(i_id)),
        context.childAsIsLazy(i__G_4), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // The inserted constraint list is empty, and its location is the location of the term this
        // context decorated, so errors in it point at the original item.
        return new PnilConstraint(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
             // PgetTermThatWasDecorated yields the node behind this context; the cast to Alocation
             // lets its location annotation be read.
             return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
          }
        }));
      }
    }), new Thunk<TCtxArrow_t>(new Thunk.Evaluable<TCtxArrow_t>() {
      @Override
      public final TCtxArrow_t eval() {
        // The '=>' token does not occur in the source text, so it gets the text "=>" and a bogus
        // location from PbogusLoc.
        return new TCtxArrow_t(new StringCatter("=>"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
      }
    }), Thunk.<NTypeExpr>transformUndecorate(context.childDecoratedLazy(i_ty)),
        context.childAsIsLazy(i__G_2),
        Thunk.<NExpr>transformUndecorate(context.childDecoratedLazy(i_e)),
        context.childAsIsLazy(i__G_0), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
         // The forwarded node shares the decorated term's location, looked up the same way as for
         // the constraint list.
         return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
      }
    }));

  }
  /**
   * Index is an inherited-attribute number; no bounds check is made here.
   */
  public Lazy getForwardInheritedAttributes(final int num) {
    return forwardInheritedAttributes[num];
  }

  public Lazy getLocal(final int num) {
    return localAttributes[num];
  }
  public Lazy getLocalDecSite(final int num) {
    return localDecSites[num];
  }
  public boolean getLocalIsForward(final int num) {
    return localIsForward[num];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  /**
   * Left empty: this production adds no attribute equations and relies on its forward.
   */
  static void initProductionAttributeDefinitions() {

  }

  public String getName() {
    return "silver:compiler:definition:core:defaultClassBodyItem";
  }

  /**
   * Forces all six children and unifies each one's runtime type with its expected base type in
   * child order; a mismatch throws SilverInternalError, and a SilverException from a check is
   * rewrapped as a TraceException naming the child. With no type variables involved, the result is
   * always plain ClassBodyItem.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), Reflection.getType(getChild_id()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:definition:core:defaultClassBodyItem'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), Reflection.getType(getChild__G_4()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_4' of production 'silver:compiler:definition:core:defaultClassBodyItem'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_ty()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:core:defaultClassBodyItem'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:defaultClassBodyItem'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:defaultClassBodyItem'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:defaultClassBodyItem'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem");
  }

  /**
   * Single shared descriptor, returned by getProdleton for every instance.
   */
  public static final RTTIManager.Prodleton<PdefaultClassBodyItem> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PdefaultClassBodyItem> {

    /**
     * Checks, in order, that the requested type unifies with ClassBodyItem, that there are exactly
     * six child ASTs, and that the annotation names are exactly silver:core:location; then reifies
     * each child against its expected type. For example a five-child AST stops at the count check
     * with "expected 6 child(ren), but got 5."
     */
    public PdefaultClassBodyItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length==annotationASTs.length;
      // Location is the only annotation, so its AST is always at index 0.
      int locationIndex = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:defaultClassBodyItem AST.");
      }
      if(childASTs.length != 6){
        throw new SilverError("Production silver:compiler:definition:core:defaultClassBodyItem expected 6 child(ren), but got " + childASTs.length + ".");
      }
      // Arrays.equals compares length and order, so an empty list or one with an extra name fails
      // here.
      final String[] expectedAnnotationNames = {"silver:core:location",};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)){
        throw new SilverError("Production silver:compiler:definition:core:defaultClassBodyItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_id = null;
      Object c_colonColon = null;
      Object c_ty = null;
      Object c_equal = null;
      Object c_e = null;
      Object c_semi = null;
      Object location = null;

      try {
        c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
      } catch(final SilverException e) {
        // A failure records the production, child name, total of six children and this child's
        // index, so the trace shows which child was wrong.
        throw new ChildReifyTraceException("silver:compiler:definition:core:defaultClassBodyItem", "id", 6, 0, e);
      }

      try {
        c_colonColon = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[1]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:defaultClassBodyItem", "_G_4", 6, 1, e);
      }

      try {
        c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:defaultClassBodyItem", "ty", 6, 2, e);
      }

      try {
        c_equal = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[3]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:defaultClassBodyItem", "_G_2", 6, 3, e);
      }

      try {
        c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[4]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:defaultClassBodyItem", "e", 6, 4, e);
      }

      try {
        c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[5]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:defaultClassBodyItem", "_G_0", 6, 5, e);
      }
      try {
        // The location annotation is reified as silver:core:Location; a failure is reported as an
        // annotation error rather than a child error.
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
      } catch(final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:defaultClassBodyItem", "silver:core:location", e);
      }
      return new PdefaultClassBodyItem(c_id, c_colonColon, c_ty, c_equal, c_e, c_semi, location);
    }

    /**
     * Takes children positionally from indices 0 to 5, then resets the counter to read annos[0];
     * no length or type checks are made, so a short array throws ArrayIndexOutOfBoundsException
     * and a wrong value only fails when its getter casts it.
     */
    public PdefaultClassBodyItem constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_id = children[counter];
      ++counter;
      final Object c_colonColon = children[counter];
      ++counter;
      final Object c_ty = children[counter];
      ++counter;
      final Object c_equal = children[counter];
      ++counter;
      final Object c_e = children[counter];
      ++counter;
      final Object c_semi = children[counter];
      ++counter;
      counter = 0;
      final Object location = annos[counter];
      ++counter;
      return new PdefaultClassBodyItem(c_id, c_colonColon, c_ty, c_equal, c_e, c_semi, location);
    }

    public String[] getOccursInh() { return occurs_inh; }

    public String[] getChildTypes() { return childTypes; }

    @Override
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:defaultClassBodyItem";
    }

    @Override
    public RTTIManager.Nonterminalton<NClassBodyItem> getNonterminalton() {
      return NClassBodyItem.nonterminalton;
    }
    /**
     * Text form of the production signature, including a trailing space.
     */
    public String getTypeUnparse() {
      return "top::ClassBodyItem ::= id::Name '::' ty::TypeExpr '=' e::Expr ';' ";
    }

    /**
     * Counts agree with the six children and the single location annotation checked in reify.
     */
    @Override
    public int getChildCount() { return 6; }
    @Override
    public int getAnnoCount() { return 1; }
  }

  @Override
  public RTTIManager.Prodleton<PdefaultClassBodyItem> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NClassBodyItem> factory = new Factory();
  public static final class Factory extends NodeFactory<silver.compiler.definition.core.NClassBodyItem> {
    /**
     * originCtx is not used; children 0 to 5 and annotations[0] are passed positionally to the
     * seven-argument constructor.
     */
    public final silver.compiler.definition.core.NClassBodyItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new silver.compiler.definition.core.PdefaultClassBodyItem(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
    }

    /**
     * Curried function type: FunctionTypeRep of six positional parameters plus named location,
     * applied in turn to the six child types, then the Location annotation type, then the
     * ClassBodyItem result.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[] { "location" }), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ClassBodyItem"));
    }
    public final String toString() { return "silver:compiler:definition:core:defaultClassBodyItem"; }
  }

}
