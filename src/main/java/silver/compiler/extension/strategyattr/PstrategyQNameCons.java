/*
 * Represents a qualified strategy name made of a strategy-name token, a colon token and a nested
 * qualified name, and supplies the tables a decorating runtime reads to evaluate attributes on it.
 * Children are held as possibly unevaluated values; each typed getter forces its child on first
 * access and caches the result in place. Attribute equations live in static Lazy arrays shared by
 * every instance, and initProductionAttributeDefinitions fills in the ast equation, which rebuilds
 * the name as a qNameCons node one segment at a time. The nested Prodleton rebuilds instances from
 * reflected ASTs after checking type, arity and annotations, while Factory builds them from plain
 * argument arrays.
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

import silver.compiler.definition.core.TColon_t;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PstrategyQNameCons extends NStrategyQName {
  /**
   * Child positions used by getChild, getChildLazy and the per-child tables: id is 0, the colon is
   * 1 and qn is 2, matching the constructor argument order and the childASTs order in reify.
   */
  public static final int i_id = 0;
  public static final int i__G_1 = 1;
  public static final int i_qn = 2;

  /**
   * Only qn, at index 2, names a nonterminal type; the two token children get null.
   */
  public static final String[] childTypes = new String[] {null, null, "silver:compiler:extension:strategyattr:StrategyQName"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_strategyQNameCons;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyQName.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyQName.num_syn_attrs];
  /**
   * Indexed by child position; only slot 2 is filled in the static block, so slots 0 and 1 stay
   * null for the token children.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
  public static final Lazy[][] childTransDecSites = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];


  static {
    // Only qn can receive inherited attributes, so it alone gets a table with one slot per
    // inherited attribute of StrategyQName.
    childInheritedAttributes[2] = new Lazy[NStrategyQName.num_inh_attrs];

    // Translation-attribute tables for qn are indexed by synthesized attribute number, with each
    // inner array left null here.
    childTransInheritedAttributes[2] = new Lazy[NStrategyQName.num_syn_attrs][];

    childTransDecSites[2] = new Lazy[NStrategyQName.num_syn_attrs];


  };

  /**
   * Each field starts as whatever the caller passed, possibly a thunk, and its getter overwrites
   * it with the forced value.
   */
  private Object child_id;
  private Object child__G_1;
  private Object child_qn;

  /**
   * The location annotation and the uniqueness flag go to the superclass; the three children are
   * stored unforced.
   */
  public PstrategyQNameCons(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_id, final Object c__G_1, final Object c_qn, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_id = c_id;
    this.child__G_1 = c__G_1;
    this.child_qn = c_qn;
  }

  /**
   * The shorter overloads fill in false for isUniqueInvocation and null for origin, so every path
   * ends in the main constructor.
   */
  public PstrategyQNameCons(final NOriginInfo origin, final Object c_id, final Object c__G_1, final Object c_qn, final Object a_silver_core_location) {
    this(origin, false, c_id, c__G_1, c_qn, a_silver_core_location);
  }

  public PstrategyQNameCons(final boolean isUniqueInvocation, final Object c_id, final Object c__G_1, final Object c_qn, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_id, c__G_1, c_qn, a_silver_core_location);
  }

  public PstrategyQNameCons(final Object c_id, final Object c__G_1, final Object c_qn, final Object a_silver_core_location) {
    this(null, c_id, c__G_1, c_qn, a_silver_core_location);
  }

  /**
   * Util.demand forces a possible thunk, and writing the result back means later calls skip
   * evaluation; the cast throws ClassCastException if the child is not a TStrategyName_t.
   */
  public final TStrategyName_t getChild_id() {
    final TStrategyName_t result = (TStrategyName_t) Util.demand(child_id);
    child_id = result;
    return result;
  }

  public final TColon_t getChild__G_1() {
    final TColon_t result = (TColon_t) Util.demand(child__G_1);
    child__G_1 = result;
    return result;
  }

  public final NStrategyQName getChild_qn() {
    final NStrategyQName result = (NStrategyQName) Util.demand(child_qn);
    child_qn = result;
    return result;
  }

  /**
   * Returns forced children; an index outside 0 to 2 yields null rather than an exception.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case i_id: return getChild_id();
    case i__G_1: return getChild__G_1();
    case i_qn: return getChild_qn();
    default: return null;
    }
  }

  /**
   * Returns the stored field without forcing, so the result is a thunk or an already forced value
   * depending on whether the typed getter has run.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case i_id: return child_id;
    case i__G_1: return child__G_1;
    case i_qn: return child_qn;
    default: return null;
    }
  }

  /**
   * No child has a decoration site, so every index yields null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // Reads the shared table, so the entry is null until initProductionAttributeDefinitions stores
    // an equation for that index.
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
    // The token children are reused as stored, but qn is taken from the decorated context in
    // undecorated lazy form, and origin and uniqueness fall back to the four-argument
    // constructor's defaults.
    return new PstrategyQNameCons(child_id, child__G_1, context.childUndecoratedLazy(i_qn), anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    return false;
  }
  /**
   * hasForward is false, so a SilverInternalError here means a caller skipped that check.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:strategyattr:strategyQNameCons erroneously claimed to forward");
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
  public boolean getLocalIsForward(int key) {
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
    return "silver:compiler:extension:strategyattr:strategyQNameCons";
  }

  /**
   * Forces all three children and unifies each runtime type with its declared type; a failed
   * unification raises SilverInternalError, and any SilverException is wrapped in a TraceException
   * naming the child. With no type variables involved, the only result is the fixed StrategyQName
   * type.
   */
  @Override
  public final TypeRep getType() {
    try {
          if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyName_t"), Reflection.getType(getChild_id()))) throw new SilverInternalError("Unification failed.");
        } catch (SilverException e) {
          throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:strategyattr:strategyQNameCons'", e);
        }
        try {
          if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Colon_t"), Reflection.getType(getChild__G_1()))) throw new SilverInternalError("Unification failed.");
        } catch (SilverException e) {
          throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:strategyattr:strategyQNameCons'", e);
        }
        try {
          if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyQName"), Reflection.getType(getChild_qn()))) throw new SilverInternalError("Unification failed.");
        } catch (SilverException e) {
          throw new TraceException("While constructing type of child 'qn' of production 'silver:compiler:extension:strategyattr:strategyQNameCons'", e);
        }
        return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyQName");
  }


  // Synthesized attributes

  static void initProductionAttributeDefinitions() {
    // For input a:b:c, id is a and qn covers b:c, so the ast is a qNameCons of a name built from
    // a, the same colon token, and the ast that qn synthesizes for b:c, recursing down the chain.
    synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyQName] = new Lazy() {
        @Override
        public final Object eval(final DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          // Every argument is a thunk or lazy reference, so neither the token nor the qn child's
          // ast is evaluated until the resulting node's children are read.
          return new silver.compiler.definition.core.PqNameCons(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // The name reuses the id token's lexeme and location, so the new node points at the
              // same source text.
              return silver.compiler.definition.core.Pname.invoke(new common.OriginContext(context.getNode(), null), ((TStrategyName_t)context.childAsIs(i_id)).lexeme, ((TStrategyName_t)context.childAsIs(i_id)).location);
            }
            }), context.childAsIsLazy(i__G_1), context.childDecoratedSynthesizedLazy(i_qn, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyQName), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // Location is read lazily from the term that was decorated, giving the new node this
              // node's own location annotation.
              return ((Alocation)common.Util.<Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
            }
            }));
        }
      };
  }



/**
 * Lets the reflection runtime rebuild this production from an AST or construct it directly from
 * arrays.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PstrategyQNameCons> {
  @Override
  public PstrategyQNameCons reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    assert annotationNames.length == annotationASTs.length;

    // Location is the only annotation, so its position in annotationASTs is 0.
    final int ia_silver_core_location = 0;

    // Unifying before any child work makes a request for a different nonterminal fail early.
    final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyQName");
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:strategyQNameCons AST.");
    }

    // Exactly three child ASTs are required, in the order id, colon, qn.
    if (childASTs.length != 3) {
      throw new SilverError("Production silver:compiler:extension:strategyattr:strategyQNameCons expected 3 child(ren), but got " + childASTs.length + ".");
    }

    final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
    // Arrays.equals demands exactly the single location annotation, so a missing or extra name
    // fails here.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:compiler:extension:strategyattr:strategyQNameCons expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }
                  Object c_id = null;
            // Each child is reified against its declared type in position order; a failure is
            // wrapped with the child's name, the arity 3 and its index.
            try {
                  c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyName_t"), childASTs[0]);
                  } catch (SilverException e) {
                    throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyQNameCons", "id", 3, 0, e);
                  }
                  Object c__G_1 = null;
            try {
                  c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Colon_t"), childASTs[1]);
                  } catch (SilverException e) {
                    throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyQNameCons", "_G_1", 3, 1, e);
                  }
                  Object c_qn = null;
            try {
                  c_qn = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyQName"), childASTs[2]);
                  } catch (SilverException e) {
                    throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyQNameCons", "qn", 3, 2, e);
                  }
                  Object a_silver_core_location = null;
                  try {
                  // The location annotation is reified as a silver:core:Location value, and
                  // failures name the annotation instead of a child.
                  a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
                  } catch (SilverException e) {
                    throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:strategyQNameCons", "silver:core:location", e);
                  }
                  // The result uses the defaults of null origin and false uniqueness.
                  return new PstrategyQNameCons(c_id, c__G_1, c_qn, a_silver_core_location);
          }

  @Override
  public PstrategyQNameCons constructDirect(final Object[] children, final Object[] annos) {
    // Children are read in declaration order and the counter is reset for annotations; shorter
    // arrays throw ArrayIndexOutOfBoundsException, and extra entries are ignored.
    int counter = 0;
    final Object c_id = children[counter];
    counter++;
    final Object c__G_1 = children[counter];
    counter++;
    final Object c_qn = children[counter];
    counter++;

    counter = 0;
    final Object a_silver_core_location = annos[counter];
    counter++;

    return new PstrategyQNameCons(c_id, c__G_1, c_qn, a_silver_core_location);
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:strategyattr:strategyQNameCons";
  }

  @Override
  public RTTIManager.Nonterminalton<NStrategyQName> getNonterminalton() {
    return NStrategyQName.nonterminalton;
  }

  @Override
  public String getTypeUnparse() {
    // Printable signature of the production, listing the three children and the StrategyQName
    // result.
    return " => top::StrategyQName ::= id::StrategyName_t ':' qn::StrategyQName ";
  }

  @Override
  public int getChildCount() {
    // Matches getNumberOfChildren, and getAnnoCount below matches the single location annotation
    // checked in reify.
    return 3;
  }

  @Override
  public int getAnnoCount() {
    return 1;
  }

  public String[] getOccursInh() {
    return PstrategyQNameCons.occurs_inh;
  }

  @Override public String[] getChildTypes() { return childTypes; }

  @Override
  public Lazy[][] getChildInheritedAttributes() {
    return childInheritedAttributes;
  }
}

@Override
public RTTIManager.Prodleton<PstrategyQNameCons> getProdleton() { return prodleton; }

/**
 * One shared Prodleton serves every instance through getProdleton.
 */
public static final RTTIManager.Prodleton<PstrategyQNameCons> prodleton = new Prodleton();

public static final class Factory extends NodeFactory<NStrategyQName> {
  /**
   * Positional arrays: children 0 to 2 are id, colon and qn, and annotations 0 is the location.
   */
  public final NStrategyQName invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return new PstrategyQNameCons(children[0], children[1], children[2], annotations[0]);
  }
  public final AppTypeRep getType() {
    // A three-argument function type with a named location parameter is applied in turn to the
    // three child types, Location and finally the StrategyQName result, one AppTypeRep per type.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyName_t")), new BaseTypeRep("silver:compiler:definition:core:Colon_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyQName")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyQName"));
  }
  public final String toString() {
    return "silver:compiler:extension:strategyattr:strategyQNameCons";
  }
}

/**
 * One shared factory is used wherever this production is invoked as a function value.
 */
public static final NodeFactory<NStrategyQName> factory = new Factory();
}
