/*
 * Runtime node for a pattern written as a `$Pattern` token followed by braces around an
 * expression. Each instance keeps its four children, possibly as unevaluated thunks, and the child
 * getters force and cache them. Attribute tables are static arrays shared by all instances: the
 * static block sizes the expression child's slots and initProductionAttributeDefinitions installs
 * the unparse equation. Decoration forwards to an error pattern saying such a pattern must not
 * appear outside a quoted literal. Prodleton rebuilds instances from reflected ASTs with type and
 * arity checks, while Factory builds them from positional arrays.
 */
package silver.compiler.extension.silverconstruction;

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

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.extension.patternmatching.NPattern;
import silver.compiler.extension.patternmatching.PerrorPattern;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.langutil.Perr;

public final class PantiquotePattern extends NPattern {

  /**
   * Child positions in constructor order: the antiquote token is 0, the left brace 1, the
   * expression 2 and the right brace 3. These constants index childASTs in reify and the per-child
   * attribute tables.
   */
  public static final int i__G_3 = 0;
  public static final int i__G_2 = 1;
  public static final int i_e = 2;
  public static final int i__G_0 = 3;
  /**
   * Only the expression child, at index 2, has a nonterminal type name here; the three token
   * children are null.
   */
  public static final String[] childTypes = {null, null, "silver:compiler:definition:core:Expr", null};

    /**
     * The number of local attributes comes from Init, and every local table below is sized by it,
     * so all local keys must stay below this count.
     */
    public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_silverconstruction_antiquotePattern;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * The outer size of 4 matches the child count; the static block below fills only slot 2, leaving
   * the token slots null.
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
   * Each of the four children is marked -1.
   */
  public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Only the Expr child gets inherited and translation slots, sized from NExpr's attribute
    // counts; translation tables are indexed by synthesized attribute, hence num_syn_attrs.
    childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
    childTransInheritedAttributes[2] = new Lazy[NExpr.num_syn_attrs][];
    childTransDecSites[2] = new Lazy[NExpr.num_syn_attrs];
  }

  /**
   * Each child field holds either a thunk or an already forced value; the typed getters below
   * replace it with the demanded value.
   */
  private Object childAntiquote;
  private Object childLCurly;
  private Object child_e;
  private Object childRCurly;
  /**
   * Primary constructor; the location annotation goes to the superclass together with the
   * isUniqueInvocation flag.
   */
  public PantiquotePattern(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_antiquote, final Object c_lCurly, final Object c__e, final Object c_rCurly, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    childAntiquote = c_antiquote;
    childLCurly = c_lCurly;
    child_e = c__e;
    childRCurly = c_rCurly;
  }
  /**
   * Convenience constructors: isUniqueInvocation defaults to false and origin to null.
   */
  public PantiquotePattern(final NOriginInfo origin, final Object c_antiquote, final Object c_lCurly, final Object c__e, final Object c_rCurly, final Object a_silver_core_location) {
    this(origin, false, c_antiquote, c_lCurly, c__e, c_rCurly, a_silver_core_location);
  }
  public PantiquotePattern(final boolean isUniqueInvocation, final Object c_antiquote, final Object c_lCurly, final Object c__e, final Object c_rCurly, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_antiquote, c_lCurly, c__e, c_rCurly, a_silver_core_location);
  }
  public PantiquotePattern(final Object c_antiquote, final Object c_lCurly, final Object c__e, final Object c_rCurly, final Object a_silver_core_location) {
    this(null, c_antiquote, c_lCurly, c__e, c_rCurly, a_silver_core_location);
  }
  public final TAntiquotePattern_t getChild__G_3() {
    // The demanded value is written back into the field, so later calls return it without
    // demanding again; a child of the wrong class fails this cast with ClassCastException.
    final TAntiquotePattern_t undecorated = (TAntiquotePattern_t) Util.demand(childAntiquote);
    childAntiquote = undecorated;
    return undecorated;
  }
  public final TLCurly_t getChild__G_2() {
    final TLCurly_t undecorated = (TLCurly_t) Util.demand(childLCurly);
    childLCurly = undecorated;
    return undecorated;
  }
  public final NExpr getChild_e() {
    final NExpr undecorated = (NExpr) Util.demand(child_e);
    child_e = undecorated;
    return undecorated;
  }
  public final TRCurly_t getChild__G_0() {
    final TRCurly_t undecorated = (TRCurly_t) Util.demand(childRCurly);
    childRCurly = undecorated;
    return undecorated;
  }
  @Override
  public Object getChild(final int index) {
    // Any index outside 0 to 3 yields null rather than an exception.
    switch (index) {
      case 0: return this.getChild__G_3();
      case 1: return this.getChild__G_2();
      case 2: return this.getChild_e();
      case 3: return this.getChild__G_0();
      default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return childAntiquote;
      case 1: return childLCurly;
      case 2: return child_e;
      case 3: return childRCurly;
      default: return null;
    }
  }
  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 4;
  }
  @Override
  public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
  @Override
  public Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
  @Override
  public Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PantiquotePattern(childAntiquote, childLCurly, context.childUndecoratedLazy(i_e), childRCurly, this.anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    return true;
  }
  @Override
  public Node evalForward(final DecoratedNode context) {
    return new PerrorPattern(
      false,
      new Thunk(
        new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return Pcons.invoke(
              new OriginContext(context.getNode(), null),
              new Thunk(
                new Thunk.Evaluable() {
                  @Override
                  public final Object eval() {
                    // The err value gets a fresh construction origin built from the decorated
                    // node, a false flag, the same location and the fixed message string.
                    return new Perr(
                      new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true),
                      false,
                      new Thunk(new Thunk.Evaluable() {
                        @Override
                        public final Object eval() {
                          // The decorated term is cast without checking to Alocation to read its
                          // silver:core:location annotation; the same lookup is repeated for the
                          // error pattern's own location below.
                          return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                        }
                      }),
                      new StringCatter("$Pattern should not occur outside of quoted Silver literal")
                    );
                  }
                }
              ),
              ConsCell.nil
            );
          }
        }
      ),
      new Thunk(new Thunk.Evaluable() {
        @Override
        public final Object eval() {
          return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
        }
      })
    );

  }
  /**
   * The forward, local and local-name accessors below index the shared static tables directly, so
   * an out-of-range key throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
  @Override
  public Lazy getLocal(final int key) { return localAttributes[key]; }
  @Override
  public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
  @Override
  public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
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
    return "silver:compiler:extension:silverconstruction:antiquotePattern";
  }
  /**
   * Each child is forced and its runtime type unified with the expected base type. A failure
   * raises SilverInternalError, which is wrapped in a TraceException naming the child. For
   * example, a non-Expr at index 2 reports child 'e'. Only when all four children unify is the
   * Pattern type returned.
   */
  @Override
  public final TypeRep getType() {
    try {
      final TypeRep expectedType = new BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquotePattern_t");
      final TypeRep t1 = Reflection.getType(this.getChild__G_3());
      if (!TypeRep.unify(expectedType, t1)) { throw new SilverInternalError("Unification failed."); }
    } catch (final SilverException e) { throw new TraceException("While constructing type of child \'_G_3\' of production \'silver:compiler:extension:silverconstruction:antiquotePattern\'", e); }
    try {
      final TypeRep expectedType = new BaseTypeRep("silver:compiler:definition:core:LCurly_t");
      final TypeRep t1 = Reflection.getType(this.getChild__G_2());
      if (!TypeRep.unify(expectedType, t1)) { throw new SilverInternalError("Unification failed."); }
    } catch (final SilverException e) { throw new TraceException("While constructing type of child \'_G_2\' of production \'silver:compiler:extension:silverconstruction:antiquotePattern\'", e); }
    try {
      final TypeRep expectedType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      final TypeRep t1 = Reflection.getType(this.getChild_e());
      if (!TypeRep.unify(expectedType, t1)) { throw new SilverInternalError("Unification failed."); }
    } catch (final SilverException e) { throw new TraceException("While constructing type of child \'e\' of production \'silver:compiler:extension:silverconstruction:antiquotePattern\'", e); }
    try {
      final TypeRep expectedType = new BaseTypeRep("silver:compiler:definition:core:RCurly_t");
      final TypeRep t1 = Reflection.getType(this.getChild__G_0());
      if (!TypeRep.unify(expectedType, t1)) { throw new SilverInternalError("Unification failed."); }
    } catch (final SilverException e) { throw new TraceException("While constructing type of child \'_G_0\' of production \'silver:compiler:extension:silverconstruction:antiquotePattern\'", e); }
    return new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
  }
  /**
   * Installs the unparse equation at the Pattern unparse slot of the shared synthesized table; it
   * has to run before any instance's unparse is demanded.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Wraps the expression's own unparse in the literal text, so an expression unparsing to x
        // + 1 yields $Pattern{x + 1}.
        return new StringCatter(
          new StringCatter("$Pattern{"),
          new StringCatter(((StringCatter) context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)), new StringCatter("}"))
        );
      }
    };

  }
  /**
   * Shared reflection handle for this production, returned by getProdleton for every instance.
   */
  public static final RTTIManager.Prodleton<PantiquotePattern> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PantiquotePattern> {

    public Prodleton() {
    }

    @Override
    public PantiquotePattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs ) {
      // This check only runs when assertions are enabled; otherwise mismatched lengths surface
      // later as an index error or a name mismatch.
      assert(annotationNames.length == annotationASTs.length);
      final String[] expectedAnnotationNames = {"silver:core:location"};
      int ia_silver_core_location = 0;
      final TypeRep shouldUnify = new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
      if (!TypeRep.unify(resultType, shouldUnify)) { throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + shouldUnify.toString() + " production silver:compiler:extension:silverconstruction:antiquotePattern AST.");}
      if (childASTs.length != 4) { throw new SilverError("Production silver:compiler:extension:silverconstruction:antiquotePattern expected " + "4" + " child(ren), but got " + childASTs.length + "."); }
      // Arrays.equals compares length and order, so a missing or extra annotation is rejected here
      // before any child is reified.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new SilverError("Production silver:compiler:extension:silverconstruction:antiquotePattern expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none")+ "."); }
      Object c_antiquote = null;
      try {
        // Reification failures are caught per child, so the trace names which of the four children
        // could not be rebuilt.
        c_antiquote = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquotePattern_t"), childASTs[i__G_3]);
      } catch (final SilverException ex) {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquotePattern", "_G_3", 4, 0, ex);
      }
      Object c_lCurly = null;
      try {
        c_lCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[i__G_2]);
      } catch (final SilverException ex) {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquotePattern", "_G_2", 4, 1, ex);
      }
      Object c__e = null;
      try {
        c__e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[i_e]);
      } catch (final SilverException ex) {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquotePattern", "e", 4, 2, ex);
      }
      Object c_rCurly = null;
      try {
        c_rCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[i__G_0]);
      } catch (final SilverException ex) {
        throw new ChildReifyTraceException("silver:compiler:extension:silverconstruction:antiquotePattern", "_G_0", 4, 3, ex);
      }
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException ex) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:silverconstruction:antiquotePattern", "silver:core:location", ex);
      }
      // The reified parts go through the plain constructor, so origin is null and
      // isUniqueInvocation is false.
      return (PantiquotePattern) new PantiquotePattern(c_antiquote, c_lCurly, c__e, c_rCurly, a_silver_core_location);
    }

    @Override
    public PantiquotePattern constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_antiquote = children[counter];
      counter++;
      final Object c_lCurly = children[counter];
      counter++;
      final Object c__e = children[counter];
      counter++;
      final Object c_rCurly = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PantiquotePattern(c_antiquote, c_lCurly, c__e, c_rCurly, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:silverconstruction:antiquotePattern";
    }

    @Override
    public RTTIManager.Nonterminalton<NPattern> getNonterminalton() {
      return NPattern.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Human-readable signature of the production: the three quoted items are the tokens and e is
      // the Expr child.
      return "top::Pattern ::= \'$Pattern\' \'{\' e::Expr \'}\' ";
    }

    @Override
    public int getChildCount() {
      // These counts, 4 children and 1 annotation, must agree with the array reads in
      // constructDirect and Factory.invoke.
      return 4;
    }

    @Override
    public int getAnnoCount() {
      return 1;
    }

    /**
     * Inherited attribute names come from the Pattern nonterminal, since the production itself
     * declares none.
     */
    public String[] getOccursInh() {
      return NPattern.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return PantiquotePattern.childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PantiquotePattern.childInheritedAttributes;
    }

  }

  @Override
  public RTTIManager.Prodleton<PantiquotePattern> getProdleton() {
    return this.prodleton;
  }


  /**
   * Factory used to construct this production from an OriginContext and positional arrays. The
   * context argument is not passed on, so instances built here have a null origin.
   */
  public final static NodeFactory<NPattern> factory = new Factory();

  public static final class Factory extends NodeFactory<NPattern> {

    public Factory() { }

    @Override
    public final NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Children are expected at indices 0 to 3 in constructor order, and the location annotation
      // at index 0.
      return new PantiquotePattern(children[0], children[1], children[2], children[3], annotations[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Applies a function type constructor, built with arity 4 and the annotation name location,
      // one argument at a time. The arguments are the four child types, then Location, then the
      // Pattern result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:silverconstruction:AntiquotePattern_t")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
    }

    /**
     * Prints the production's full name, matching getName on both the node and the Prodleton.
     */
    @Override
    public final String toString() { return "silver:compiler:extension:silverconstruction:antiquotePattern"; }

  }

}
