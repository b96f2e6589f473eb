/*
 * Defines a pattern node written as a qualified name, '(', a named pattern list and ')', and
 * carries a location annotation. Children are stored as possibly-unforced values and are forced
 * and cached on first access. The node computes nothing itself: hasForward is true and evalForward
 * rewrites it into a PprodAppPattern_named node with an empty positional list, so attributes come
 * from that forward. Prodleton rebuilds the node from ASTs or plain arrays. Factory builds it from
 * argument arrays and reports its curried function type. The static attribute tables are shared by
 * every instance.
 */
package silver.compiler.extension.patternmatching;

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

import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.PgetTermThatWasDecorated;

public final class PpropAppPattern_onlyNamed extends NPattern {

  /**
   * Child slot numbers, in the order used by getChild, getChildLazy, childTypes and the reify
   * child arrays; _G_2 is the '(' token slot and _G_0 is the ')' token slot.
   */
  public static final int i_prod = 0;
  public static final int i__G_2 = 1;
  public static final int i_nps = 2;
  public static final int i__G_0 = 3;
  /**
   * Token slots have a null type name here, since only the QName and NamedPatternList children are
   * nonterminals.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:QName", null, "silver:compiler:extension:patternmatching:NamedPatternList", null};
  /**
   * The local attribute count comes from Init and sizes every local table below, so these tables
   * stay in step with it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_propAppPattern_onlyNamed;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * The outer arrays hold one entry per child (4). The static block fills inner arrays only for
   * prod and nps, so token slots stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
  public static final Lazy[][] childTransDecSites = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * One entry per child, each set to -1 in the static block.
   */
  public static final int[] childInhContextTypeVars;
  static {
    // The inherited table is sized by the child's inherited-attribute count, and the translation
    // tables by its synthesized count.
    childInheritedAttributes[i_prod] = new Lazy[NQName.num_inh_attrs];
    childTransInheritedAttributes[i_prod] = new Lazy[NQName.num_syn_attrs][];
    childTransDecSites[i_prod] = new Lazy[NQName.num_syn_attrs];

    childInheritedAttributes[i_nps] = new Lazy[NNamedPatternList.num_inh_attrs];
    childTransInheritedAttributes[i_nps] = new Lazy[NNamedPatternList.num_syn_attrs][];
    childTransDecSites[i_nps] = new Lazy[NNamedPatternList.num_syn_attrs];

    childInhContextTypeVars = new int[]{-1, -1, -1, -1};
  }
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each field holds either an unforced value or, after its getter runs, the forced child that
   * replaced it.
   */
  private Object child_prod;
  private Object child_lParen;
  private Object child_nps;
  private Object child_rParen;

  public PpropAppPattern_onlyNamed(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_prod, final Object c_lParen, final Object c_nps, final Object c_rParen, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);

    child_prod = c_prod;
    child_lParen = c_lParen;
    child_nps = c_nps;
    child_rParen = c_rParen;

  }

  /**
   * Passes isUniqueInvocation as false.
   */
  public PpropAppPattern_onlyNamed(final NOriginInfo origin, final Object c_prod, final Object c_lParen, final Object c_nps, final Object c_rParen, final Object a_silver_core_location) {
    this(origin, false, c_prod, c_lParen, c_nps, c_rParen, a_silver_core_location);
  }

  /**
   * Passes a null origin.
   */
  public PpropAppPattern_onlyNamed(final boolean isUniqueInvocation, final Object c_prod, final Object c_lParen, final Object c_nps, final Object c_rParen, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_prod, c_lParen, c_nps, c_rParen, a_silver_core_location);
  }

  /**
   * Uses both defaults: null origin and a non-unique invocation.
   */
  public PpropAppPattern_onlyNamed(final Object c_prod, final Object c_lParen, final Object c_nps, final Object c_rParen, final Object a_silver_core_location) {
    this(null, c_prod, c_lParen, c_nps, c_rParen, a_silver_core_location);
  }

  /**
   * Util.demand forces the stored value, and writing the result back means later calls skip
   * forcing. A value of another type fails at the cast.
   */
  public final NQName getChild_prod() {
    final NQName result;
    result = (NQName) Util.demand(child_prod);
    child_prod = result;
    return result;
  }

  /**
   * Returns the '(' token child.
   */
  public final TLParen_t getChild__G_2() {
    final TLParen_t result;
    result = (TLParen_t) Util.demand(child_lParen);
    child_lParen = result;
    return result;
  }

  public final NNamedPatternList getChild_nps() {
    final NNamedPatternList result;
    result = (NNamedPatternList) Util.demand(child_nps);
    child_nps = result;
    return result;
  }

  /**
   * Returns the ')' token child.
   */
  public final TRParen_t getChild__G_0() {
    final TRParen_t result;
    result = (TRParen_t) Util.demand(child_rParen);
    child_rParen = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0:
      return getChild_prod();
    case 1:
      return getChild__G_2();
    case 2:
      return getChild_nps();
    case 3:
      return getChild__G_0();
    default:
      return null;
    }

  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0:
      return this.child_prod;
    case 1:
      return this.child_lParen;
    case 2:
      return this.child_nps;
    case 3:
      return this.child_rParen;
    default:
      return null;
    }

  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    default:
      return null;
    }
  }

  /**
   * A single shared Prodleton instance, which getProdleton returns for every node.
   */
  public static final RTTIManager.Prodleton<PpropAppPattern_onlyNamed> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PpropAppPattern_onlyNamed> {

    @Override
    public PpropAppPattern_onlyNamed reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert (annotationNames.length == annotationASTs.length);
      // Cursor into annotationASTs; with the single location annotation it reads index 0 and then
      // moves to 1.
      int ia_silver_core_location = 0;
      // Check the root type.
      final TypeRep givenType = new BaseTypeRep ("silver:compiler:extension:patternmatching:Pattern");
      if (!TypeRep.unify (resultType, givenType)) {throw new SilverError ("reify is constructing " + resultType.toString () + ", but found " + givenType.toString () + " production silver:compiler:extension:patternmatching:propAppPattern_onlyNamed AST.");}// Check for the correct number of children.
      if (childASTs.length != 4) {throw new SilverError ("Production silver:compiler:extension:patternmatching:propAppPattern_onlyNamed expected 4 child(ren), but got " + childASTs.length + ".");}// Check that the annotations are exactly the expected ones
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals needs the same length and order, so an empty annotationNames array, or one
      // listing location twice, is rejected.
      if (!Arrays.equals (annotationNames, expectedAnnotationNames)) {throw new SilverError ("Production silver:compiler:extension:patternmatching:propAppPattern_onlyNamed expected " + Util.namesToString (expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString (annotationNames, "none") + ".");}

      // Reify and check children.
      Object c_prod = null;
      try {
        c_prod = Reflection.reify(rules, new BaseTypeRep ("silver:compiler:definition:core:QName"), childASTs[0]);
      } catch (final SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:propAppPattern_onlyNamed", "prod", 4, 0, s);
      }
      Object c_lParen = null;
      try {
        c_lParen = Reflection.reify(rules, new BaseTypeRep ("silver:compiler:definition:core:LParen_t"), childASTs[1]);
      } catch (final SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:propAppPattern_onlyNamed", "_G_2", 4, 1, s);
      }
      Object c_nps = null;
      try {
        c_nps = Reflection.reify(rules, new BaseTypeRep ("silver:compiler:extension:patternmatching:NamedPatternList"), childASTs[2]);
      } catch (final SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:propAppPattern_onlyNamed", "nps", 4, 2, s);
      }
      Object c_rParen = null;
      try {
        c_rParen = Reflection.reify(rules, new BaseTypeRep ("silver:compiler:definition:core:RParen_t"), childASTs[3]);
      } catch (final SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:propAppPattern_onlyNamed", "_G_0", 4, 3, s);
      }

      Object a_silver_core_location = null;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep ("silver:core:Location"), annotationASTs[ia_silver_core_location++]);
      } catch (final SilverException s) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:patternmatching:propAppPattern_onlyNamed", "silver:core:location", s);
      }
      return new PpropAppPattern_onlyNamed(c_prod, c_lParen, c_nps, c_rParen, a_silver_core_location);
    }

    @Override
    public PpropAppPattern_onlyNamed constructDirect(final Object[] children, final Object[] annos){
      Object c_prod;
      Object c_lParen;
      Object c_nps;
      Object c_rParen;
      Object a_silver_core_location;

      int counter = 0;
      c_prod = children[counter++];
      c_lParen = children[counter++];
      c_nps = children[counter++];
      c_rParen = children[counter++];

      // The counter restarts because annotations are read from their own array.
      counter = 0;
      a_silver_core_location = annos[counter++];

      return new PpropAppPattern_onlyNamed(c_prod, c_lParen, c_nps, c_rParen, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:patternmatching:propAppPattern_onlyNamed";
    }
    @Override
    public RTTIManager.Nonterminalton<NPattern> getNonterminalton() { return NPattern.nonterminalton; }
    @Override
    public String getTypeUnparse() {
      // Readable signature listing the four children, with the parentheses shown as literal
      // tokens.
      return "top::Pattern ::= prod::QName '(' nps::NamedPatternList ')' ";
    }
    @Override
    public int getChildCount() { return 4; }
    @Override
    public int getAnnoCount() { return 1; }
    public String[] getOccursInh() { return occurs_inh; }
    @Override
    public String[] getChildTypes() { return childTypes; }
    @Override
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }

  }

  @Override
  public RTTIManager.Prodleton<PpropAppPattern_onlyNamed> getProdleton() {
    return prodleton;
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PpropAppPattern_onlyNamed(context.childUndecoratedLazy(i_prod), this.child_lParen, context.childUndecoratedLazy(i_nps), this.child_rParen, this.anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    return true;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // The forward is not marked as a unique invocation, and prod is passed as the undecorated form
    // of the decorated child.
    return new PprodAppPattern_named(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_prod)), new Thunk(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new TLParen_t(new StringCatter("("), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
      }
    }), new Thunk(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        // The empty positional list takes its location from the term that was decorated, so it
        // matches the original pattern's source position.
        return new PpatternList_nil(false, new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            return
            ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.
            invoke(new OriginContext(context.getNode(), null), context)))
            .getAnno_silver_core_location();
          }
        }));
      }
    }), new Thunk(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        // The separator between the empty positional list and the named list.
        return new TComma_t(new StringCatter(","), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
      }
    }), Thunk.transformUndecorate(context.childDecoratedLazy(i_nps)), new Thunk(new Thunk.Evaluable<Object>() {
      public final Object eval() {
        return new TRParen_t(new StringCatter(")"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
      }
    }), new Thunk(new Thunk.Evaluable<Object>() {
      // The forward node's own location annotation is copied from the decorated term.
      public final Object eval() {
        return
        ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.
        invoke(new OriginContext(context.getNode(), null), context)))
        .getAnno_silver_core_location();
      }
    }));
  }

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
  public Lazy getSynthesized(final int index) {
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

  /**
   * Adds no attribute definitions for this production.
   */
  static void initProductionAttributeDefinitions() {

  }

  @Override
  public final int getNumberOfChildren() {
    return 4;
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:patternmatching:propAppPattern_onlyNamed";
  }

  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep ("silver:compiler:definition:core:QName"), Reflection.getType(getChild_prod())))
      {throw new SilverInternalError("Unification failed.");}
    } catch (final SilverException se) {
      throw new TraceException("While constructing type of child 'prod' of production 'silver:compiler:extension:patternmatching:propAppPattern_onlyNamed'", se);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep ("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_2())))
      {throw new SilverInternalError("Unification failed.");}
    } catch (final SilverException se) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:patternmatching:propAppPattern_onlyNamed'", se);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep ("silver:compiler:extension:patternmatching:NamedPatternList"), Reflection.getType(getChild_nps())))
      {throw new SilverInternalError("Unification failed.");}
    } catch (final SilverException se) {
      throw new TraceException("While constructing type of child 'nps' of production 'silver:compiler:extension:patternmatching:propAppPattern_onlyNamed'", se);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep ("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0())))
      {throw new SilverInternalError("Unification failed.");}
    } catch (final SilverException se) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:patternmatching:propAppPattern_onlyNamed'", se);
    }
    return new BaseTypeRep ("silver:compiler:extension:patternmatching:Pattern");
  }


  /**
   * Shared factory that builds this production from positional arrays.
   */
  public static final NodeFactory<NPattern> factory = new Factory();

  public static final class Factory extends NodeFactory<NPattern> {
    @Override
    public final NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PpropAppPattern_onlyNamed(children[0], children[1], children[2], children[3], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      return
        new AppTypeRep(
         new AppTypeRep(
          new AppTypeRep(
           new AppTypeRep(
            new AppTypeRep(
             new AppTypeRep(
              new FunctionTypeRep(4, new String[] { "location" }),
              new BaseTypeRep("silver:compiler:definition:core:QName")),
             new BaseTypeRep("silver:compiler:definition:core:LParen_t")),
            new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPatternList")),
           new BaseTypeRep("silver:compiler:definition:core:RParen_t")),
          new BaseTypeRep("silver:core:Location")),
         new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:patternmatching:propAppPattern_onlyNamed";
    }
  }
  
}
