/*
 * Represents one node of the strategy-expression tree with a single StrategyExpr child, and gives
 * it meaning by forwarding rather than by defining attributes of its own. evalForward builds a
 * PrepeatS node around a PonceTopDown node over the undecorated child, and names both from the
 * node's genName annotation. The static attribute tables are shared by every instance; the getters
 * index into them by attribute number. The nested Prodleton rebuilds nodes from reflected ASTs
 * after checking the type, the child count and the annotations, and Factory builds nodes from
 * positional child and annotation arrays.
 */
package silver.compiler.extension.strategyattr;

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

import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Ploc;

public final class Poutermost extends NStrategyExpr {
  /**
   * Index of the only child; evalUndecorate and evalForward pass it to the decorated context to
   * fetch that child.
   */
  public static final int i_s = 0;

  public static final String[] childTypes = {"silver:compiler:extension:strategyattr:StrategyExpr"};

  /**
   * Sizes every per-local-attribute array below, so all of them share the same index range.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_outermost;

  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These tables are static, so every Poutermost reads the same entries. They start as null slots,
   * and initProductionAttributeDefinitions adds no definitions to them.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

  /**
   * Outer arrays have one slot per child; the static block below sizes slot 0 for the single
   * child.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];

  public static final Lazy[][] childTransDecSites = new Lazy[1][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

  public static final boolean[] localIsForward = new boolean[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];

  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

  static {
    childInheritedAttributes[0] = new Lazy[num_inh_attrs];

    childTransInheritedAttributes[0] = new Lazy[num_syn_attrs][];

    childTransDecSites[0] = new Lazy[num_syn_attrs];
  }

  /**
   * One entry for the single child, set to -1.
   */
  public static final int[] childInhContextTypeVars = {-1};

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static void initProductionAttributeDefinitions() {
    return ;
  }

  /**
   * Main constructor; the other three overloads fill in isUniqueInvocation as false and origin as
   * null.
   */
  public Poutermost(final NOriginInfo origin, final boolean isUniqueInvocation, final Object s, final Object genName, final Object location) {
    super(isUniqueInvocation, genName, location);
    this.child_s = s;
  }

  public Poutermost(final NOriginInfo origin, final Object s, final Object genName, final Object location) {
    this(origin, false, s, genName, location);
  }

  public Poutermost(final boolean isUniqueInvocation, final Object s, final Object genName, final Object location) {
    this(null, isUniqueInvocation, s, genName, location);
  }

  public Poutermost(final Object s, final Object genName, final Object location) {
    this(null, s, genName, location);
  }

  /**
   * Holds either an unevaluated value or the demanded StrategyExpr; getChild_s overwrites it with
   * the forced result so later calls do not evaluate it again.
   */
  private Object child_s;

  public final NStrategyExpr getChild_s() {
    final NStrategyExpr result = (NStrategyExpr) Util.demand(this.child_s);
    child_s = result;
    return result;
  }

  @Override()
  public Object getChild(final int index) {
    // Only index 0 exists; any other index yields null rather than an exception.
    switch (index) {
    case 0: return this.getChild_s();
    default: return null;
    }
  }

  @Override()
  public Object getChildLazy(final int index) {
    switch (index) {
    // Returns the raw field, which may still be unevaluated or may already hold the node cached by
    // getChild_s.
    case 0: return this.child_s;
    default: return null;
    }
  }

  @Override()
  public Lazy getChildDecSite(final int index) {
    // No index has a decoration site, so this is always null.
    switch (index) {
    default: return null;
    }
  }

  @Override()
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override()
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override()
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override()
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override()
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  @Override()
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  @Override()
  public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  @Override()
  public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  /**
   * Rebuilds the node from the child's undecorated form plus the same two annotations, through the
   * three-argument constructor, so isUniqueInvocation is false and origin is null.
   */
  @Override()
  public Node evalUndecorate(final DecoratedNode context) {
    return new Poutermost(context.childUndecoratedLazy(i_s), this.anno_silver_compiler_extension_strategyattr_genName, this.anno_silver_core_location);
  }

  /**
   * Returning true makes the node's behavior come from the tree built by evalForward.
   */
  @Override()
  public boolean hasForward() {
    return true;
  }

  /**
   * Forward tree: PrepeatS(false, onceTopDown-node, genName + "", location), where the inner
   * PonceTopDown gets the undecorated child and the name genName + "_repeat_arg". Example: a
   * genName of "foo" gives the inner node "foo_repeat_arg" and the outer node "foo". Every piece
   * is wrapped in a Thunk, so nothing is built until demanded.
   */
  @Override()
  public Node evalForward(final DecoratedNode context) {
    return new PrepeatS(false, new Thunk<>(new Thunk.Evaluable<Object>() {


      @Override()
      public final Object eval() {
        // transformUndecorate turns the child's decorated lazy into its undecorated form, so the
        // inner node gets an undecorated StrategyExpr.
        return new PonceTopDown(false, Thunk.<Object>transformUndecorate(context.childDecoratedLazy(Poutermost.i_s)), new Thunk<>(new Thunk.Evaluable<Object>() {


          @Override()
          public final Object eval() {
            // Concatenation goes through the String Semigroup append with an OriginContext for
            // this node.
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {


              @Override()
              public final Object eval() {
                // The genName annotation is read from the term that the context decorated, cast to
                // AgenName, and not from this instance's field.
                return ((AgenName) Util.<AgenName>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
              }
            }), new StringCatter("_repeat_arg")}, null);
          }
        }), new Thunk<>(new Thunk.Evaluable<Object>() {


          @Override()
          public final Object eval() {
            // Fixed location value attached to the inner node.
            return new Ploc(false, new StringCatter("StrategyUtils.sv"), Integer.valueOf(190), Integer.valueOf(13), Integer.valueOf(190), Integer.valueOf(42), Integer.valueOf(5417), Integer.valueOf(5446));
          }
        }));
      }
    }), new Thunk<>(new Thunk.Evaluable<Object>() {


      @Override()
      public final Object eval() {
        // Appending the empty string leaves genName unchanged, so the outer node carries the
        // original name.
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() {


          @Override()
          public final Object eval() {
            return ((AgenName) Util.<AgenName>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
          }
        }), new StringCatter("")}, null);
      }
    }), new Thunk<>(new Thunk.Evaluable<Object>() {


      @Override()
      public final Object eval() {
        // Fixed location value attached to the outer PrepeatS node.
        return new Ploc(false, new StringCatter("StrategyUtils.sv"), Integer.valueOf(190), Integer.valueOf(6), Integer.valueOf(190), Integer.valueOf(43), Integer.valueOf(5410), Integer.valueOf(5447));
      }
    }));
  }

  @Override()
  public Lazy getForwardInheritedAttributes(final int index) {
    // Looks up the shared static table by inherited-attribute index.
    return forwardInheritedAttributes[index];
  }

  @Override()
  public Lazy getLocal(final int key) {
    // Local-attribute getters all index the static arrays sized by num_local_attrs.
    return localAttributes[key];
  }

  @Override()
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override()
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  @Override()
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override()
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override()
  public String getName() {
    return "silver:compiler:extension:strategyattr:outermost";
  }

  /**
   * Forces the child through getChild_s and checks that its runtime type unifies with
   * StrategyExpr. A failure, including the SilverInternalError thrown here, is wrapped in a
   * TraceException that names child 's'.
   */
  @Override()
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), Reflection.getType(this.getChild_s()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException s) {
      throw new TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:outermost'", s);
    }
    // A new base type is returned on each call instead of a shared instance.
    return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
  }

  /**
   * Runtime-type support used to rebuild outermost nodes from reflected ASTs and to describe the
   * production's shape.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<Poutermost> {

    @Override()
    public Poutermost reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      // These fixed indices are valid only because the annotation-name check below guarantees that
      // order.
      final int genNameIndex = 0;
      final int locationIndex = 1;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:outermost AST.");
      }
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:outermost expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {"silver:compiler:extension:strategyattr:genName", "silver:core:location"};
      // Arrays.equals compares by order, so names given as {location, genName} are rejected even
      // though both are present.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:outermost expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      final Object s;
      try {
        s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);
      } catch (final SilverException s$sub) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:outermost", "s", 1, 0, s$sub);
      }
      final Object genName;
      try {
        // The genName annotation is reified as a String and location as a silver:core:Location,
        // matching the Factory type.
        genName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
      } catch (final SilverException anno$sub) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:outermost", "silver:compiler:extension:strategyattr:genName", anno$sub);
      }
      final Object location;
      try {
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch (final SilverException anno$sub) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:outermost", "silver:core:location", anno$sub);
      }
      return new Poutermost(s, genName, location);
    }

    @Override()
    public Poutermost constructDirect(final Object[] children, final Object[] annos) {
      // The counter is reset to 0 between children and annotations because each has its own array;
      // children[0] is s, annos[0] is genName, annos[1] is location.
      int counter = 0;
      final Object s = children[counter];
      counter++;
      counter = 0;
      final Object genName = annos[counter];
      counter++;
      final Object location = annos[counter];
      counter++;
      return new Poutermost(s, genName, location);
    }

    @Override()
    public String getName() {
      return "silver:compiler:extension:strategyattr:outermost";
    }

    @Override()
    public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
      return NStrategyExpr.nonterminalton;
    }

    @Override()
    public String getTypeUnparse() {
      // Shows one child of type StrategyExpr; the annotations appear only in getAnnoCount and the
      // factory type.
      return "top::StrategyExpr ::= s::StrategyExpr ";
    }

    @Override()
    public int getChildCount() {
      return 1;
    }

    @Override()
    public int getAnnoCount() {
      // Two annotations, genName and location, in the order reify expects.
      return 2;
    }

    public String[] getOccursInh() {
      return occurs_inh;
    }

    @Override()
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override()
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }

  }

  public static final RTTIManager.Prodleton<Poutermost> prodleton = new Prodleton();

  public static final NodeFactory<NStrategyExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NStrategyExpr> {

    @Override()
    public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positional mapping: children[0] is the strategy child, annotations[0] is genName, and
      // annotations[1] is location; originCtx is not passed to the node.
      return new Poutermost(children[0], annotations[0], annotations[1]);
    }

    @Override()
    public final AppTypeRep getType() {
      // The nested AppTypeRep applies a function type with one positional argument and the named
      // annotations genName and location to argument types StrategyExpr, String and Location in
      // that order. The final StrategyExpr is the result type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"genName", "location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
    }

    @Override()
    public final String toString() {
      return "silver:compiler:extension:strategyattr:outermost";
    }

  }

  /**
   * Returns the single static Prodleton shared by all instances.
   */
  @Override()
  public RTTIManager.Prodleton<Poutermost> getProdleton() {
    return prodleton;
  }

}
