/*
 * Models the concrete-syntax strategy form 'all' '(' s ')' as a tree node with four children:
 * three tokens and a nested StrategyExpr_c. Children are stored as possibly-lazy objects, and the
 * typed getters force and cache them. Every attribute equation lives in static tables shared by
 * all instances, and the getters look these up by index. initProductionAttributeDefinitions fills
 * those tables: unparse wraps the child's unparse in "all(...)", ast builds a PallTraversal from
 * the child's ast, and the child inherits givenGenName with "_all_arg" appended. The nested
 * Prodleton rebuilds nodes from AST values or plain arrays, and Factory builds them from call
 * arguments.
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

import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0 extends NStrategyExpr_c {
/**
 * Child positions used by getChild and the attribute tables: i__G_3 is position 0 (the all token),
 * i__G_2 is 1 (the left paren), i_s is 2 (the nested strategy) and i__G_0 is 3 (the right paren).
 */
public static final int i__G_3 = 0;
public static final int i__G_2 = 1;
public static final int i_s = 2;
public static final int i__G_0 = 3;
  /**
   * Indexed by child position; only position 2, the nested strategy, names a nonterminal type, and
   * the three token slots are null.
   */
  public static final String[] childTypes= new String[] {
   null,null,"silver:compiler:extension:strategyattr:StrategyExpr_c",null
  };
  /**
   * Sizes every local-attribute table below, so all of them share the count Init gives for this
   * production.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Indexed by the synthesized-attribute numbers of StrategyExpr_c; entries stay null until
   * initProductionAttributeDefinitions assigns the unparse and ast equations, and any other index
   * keeps returning null from getSynthesized.
   */
  public static final Lazy[] synthesizedAttributes=
    new Lazy[NStrategyExpr_c.num_syn_attrs];
  /**
   * One row per child; the static block allocates only row 2, so rows 0, 1 and 3 stay null and
   * getChildInheritedAttributes returns null for the token children.
   */
  public static final Lazy[][] childInheritedAttributes= new Lazy[4][];
  public static final Lazy[][][] childTransInheritedAttributes= new Lazy[4][][];
  public static final Lazy[][] childTransDecSites = new Lazy[4][];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr_c.num_inh_attrs];
  public static final Lazy[] localAttributes=
    new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean localIsForward[] = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes= new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes= new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Each child field starts as the constructor argument, possibly unevaluated, and is overwritten
 * with the forced value the first time its typed getter runs.
 */
private Object child_allToken;
private Object child_lParen;
private Object child_s;
private Object child_rParen;
  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0(final NOriginInfo origin, boolean isUniqueInvocation, final Object e_allToken, final Object e_lParen, final Object e_s, final Object e_rParen, final Object anno_silver_core_location) {
    // The location annotation is handed to the superclass; the children are only stored, not
    // evaluated, so construction forces nothing.
    super(isUniqueInvocation, anno_silver_core_location);

this.child_allToken = e_allToken;
this.child_lParen = e_lParen;
this.child_s = e_s;
this.child_rParen = e_rParen;

  }
  /**
   * Convenience constructors default isUniqueInvocation to false and origin to null, each
   * delegating down to the full constructor.
   */
  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0(final NOriginInfo origin, final Object e_allToken, final Object e_lParen, final Object e_s, final Object e_rParen, final Object anno_silver_core_location) {
    this(origin, false, e_allToken, e_lParen, e_s, e_rParen, anno_silver_core_location);

  }
  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0(boolean isUniqueInvocation, final Object e_allToken, final Object e_lParen, final Object e_s, final Object e_rParen, final Object anno_silver_core_location) {
    this(null, isUniqueInvocation, e_allToken, e_lParen, e_s, e_rParen, anno_silver_core_location);

  }
  public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0(final Object e_allToken, final Object e_lParen, final Object e_s, final Object e_rParen, final Object anno_silver_core_location) {
    this(null, e_allToken, e_lParen, e_s, e_rParen, anno_silver_core_location);

  }

/**
 * Util.demand forces the stored value; writing the result back means later calls skip
 * re-evaluation. A value of the wrong kind fails here with a ClassCastException.
 */
public final TAll_t getChild__G_3() {
  TAll_t result = (TAll_t) Util.demand(child_allToken);
  child_allToken = result;
  return result;
}
public final TLParen_t getChild__G_2() {
  TLParen_t result = (TLParen_t) Util.demand(child_lParen);
  child_lParen = result;
  return result;
}
/**
 * Same force-and-cache pattern; this is the nested strategy whose attributes the equations in
 * initProductionAttributeDefinitions read.
 */
public final NStrategyExpr_c getChild_s() {
  NStrategyExpr_c result = (NStrategyExpr_c) Util.demand(child_s);
  child_s = result;
  return result;
}
public final TRParen_t getChild__G_0() {
  TRParen_t result = (TRParen_t) Util.demand(child_rParen);
  child_rParen = result;
  return result;
}

  @Override
  public Object getChild(final int i) {
    // Positions outside 0 to 3 return null rather than throwing; each valid position forces its
    // child through the typed getter.
    switch (i) {
case 0: return getChild__G_3();
case 1: return getChild__G_2();
case 2: return getChild_s();
case 3: return getChild__G_0();
      default: return null;
    }
}

  @Override
  public Object getChildLazy(final int i) {
    // Unlike getChild, returns the stored object as is, which may still be unevaluated if no
    // getter has forced it yet.
    switch (i) {
case 0: return child_allToken;
case 1: return child_lParen;
case 2: return child_s;
case 3: return child_rParen;
        default: return null;
    }
}

  @Override
  public Lazy getChildDecSite(final int i) {
    // Only the default branch exists, so every position yields null.
    switch (i) {
      default: return null;
    }}

  @Override
  public final int getNumberOfChildren() {
    return 4;
  }

  @Override
  public Lazy getSynthesized(final int att) {
  // Looks up the shared static table, so every instance returns the same Lazy for an attribute;
  // that Lazy reads per-node data only through the context it is evaluated with.
  return synthesizedAttributes[att];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int att) {
  return localInheritedAttributes[att];
  }
  @Override
  public Lazy[] getChildInheritedAttributes(final int att) {
  return childInheritedAttributes[att];
  }
  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int att) {
  return localTransInheritedAttributes[att];
  }
  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int att) {
  return childTransInheritedAttributes[att];
  }
  @Override
  public Lazy[] getLocalTransDecSites(final int att) {
  return localTransDecSites[att];
  }
  @Override
  public Lazy[] getChildTransDecSites(final int att) {
  return childTransDecSites[att];
  }

  /**
   * Rebuilds an undecorated copy: tokens and location are reused as stored, while the nested
   * strategy is replaced by the undecorated lazy form the context holds for position i_s. The copy
   * gets a null origin and isUniqueInvocation false.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0(child_allToken, child_lParen, context.childUndecoratedLazy(i_s), child_rParen, anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // With no forward, attribute lookups must be satisfied by the tables here.
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
      // Reached only if a caller invokes it although hasForward returns false.
      throw new SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0 erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int att) {
    return forwardInheritedAttributes[att];
  }

  /**
   * The local tables all have num_local_attrs entries; an index at or past that count raises
   * ArrayIndexOutOfBoundsException.
   */
  @Override
  public Lazy getLocal(final int att) {
  return localAttributes[att];
  }

  @Override
  public Lazy getLocalDecSite(final int att) {
  return localDecSites[att];
  }


  @Override
  public boolean getLocalIsForward(int key) {
    return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0.localIsForward[key];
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
    return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0";
  }

  @Override
  public final TypeRep getType() {
  // Forces all four children and unifies each one's runtime type with its expected base type in
  // child order, so the first mismatch stops the check. A SilverException raised while checking a
  // child is wrapped in a TraceException naming that child; when every check passes the result is
  // StrategyExpr_c.
  try
    {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:All_t"), Reflection.getType(getChild__G_3()))) {
        throw new SilverInternalError("Unification failed.");
      }
    }
    catch (SilverException e)
      { throw new TraceException("While constructing type of child '_G_3' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0'", e);}
  try
    {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LParen_t"), Reflection.getType(getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    }
    catch (SilverException e)
      { throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0'", e);}
  try
    {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), Reflection.getType(getChild_s()))) {
        throw new SilverInternalError("Unification failed.");
      }
    }
    catch (SilverException e)
      { throw new TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0'", e);}
  try
    {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RParen_t"), Reflection.getType(getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    }
    catch (SilverException e)
      { throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0'", e);}
    return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
  }


  /**
   * Runtime description of this production, used to rebuild nodes from AST values (reify) or from
   * positional arrays (constructDirect) and to report its name, signature, child count and
   * annotation count.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0> {
    @Override
    public  Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      int ia_location = 0;

      TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
      // The checks run in order: result type, child count, then annotation names. Arrays.equals
      // requires exactly the one name silver:core:location, so a missing, extra or differently
      // named annotation fails. For example, three child ASTs produce "expected 4 child(ren), but
      // got 3."
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0 AST.");
      }
      if (childASTs.length != 4) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0 expected 4 child(ren), but got " + childASTs.length + ".");
      }
      String[] expectedAnnotationNames = {"silver:core:location"};
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0 expected " +
          Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
          Util.namesToString(annotationNames, "none") +".");
      }
      Object anno_silver_core_location = null;
      Object e_allToken = null;
      Object e_lParen = null;
      Object e_s = null;
      Object e_rParen = null;
      // Each child is reified against its expected type in position order; a failure is wrapped in
      // a ChildReifyTraceException carrying the child name, the count 4 and the failing index, so
      // the first bad child ends reification.
      try
        {
          e_allToken = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:All_t"), childASTs[0]);
        }
      catch (SilverException e)
          { throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0", "_G_3", 4, 0, e);}
      try
        {
          e_lParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[1]);
        }
      catch (SilverException e)
          { throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0", "_G_2", 4, 1, e);}
      try
        {
          e_s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"), childASTs[2]);
        }
      catch (SilverException e)
          { throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0", "s", 4, 2, e);}
      try
        {
          e_rParen = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[3]);
        }
      catch (SilverException e)
          { throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0", "_G_0", 4, 3, e);}
      try
        {
          // The single annotation is read from index 0, which the name check above guarantees is
          // the location.
          anno_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
        }
      catch (SilverException e)
          { throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0", "silver:core:location", e);}
      // The node is built with a null origin and isUniqueInvocation false.
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0(e_allToken, e_lParen, e_s, e_rParen, anno_silver_core_location);
    }
    @Override
    public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0 constructDirect(Object[] cs, Object[] as) {
      // Reads cs[0] to cs[3] as the children in order, then resets the cursor to read as[0] as the
      // location; no lengths are checked, so shorter arrays raise ArrayIndexOutOfBoundsException
      // and extra entries are ignored.
      int co = 0;
      Object e_allToken = cs[co];
      co++;
      Object e_lParen = cs[co];
      co++;
      Object e_s = cs[co];
      co++;
      Object e_rParen = cs[co];
      co++;
      co = 0;
      Object anno_silver_core_location = as[co];
      co++;
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0(e_allToken, e_lParen, e_s, e_rParen, anno_silver_core_location);
    }
    @Override
    public String getName() {
      return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0";
    }
    @Override
    public RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
      return NStrategyExpr_c.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      return " => top::StrategyExpr_c ::= 'all' '(' s::StrategyExpr_c ')' ";
    }
    @Override
    public int getChildCount() {
      return 4;
    }
    @Override
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0.occurs_inh;
    }
    @Override
    public String[] getChildTypes() {
      return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0.childTypes;
    }
    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0.childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0> getProdleton() {
    return prodleton;
  }

  public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0> prodleton= new Prodleton();

  public static final NodeFactory<NStrategyExpr_c> factory = new Factory();
  public static final class Factory extends NodeFactory<NStrategyExpr_c> {
    @Override
    public final NStrategyExpr_c invoke(final OriginContext originCtx, final Object[] args, final Object[] namedargs) {
      // Positional args 0 to 3 are the children in declaration order and namedargs[0] is the
      // location.
      return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0(args[0], args[1], args[2], args[3], namedargs[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // Curried type: a four-argument function with one named parameter, location, applied in turn
      // to All_t, LParen_t, StrategyExpr_c, RParen_t and Location, with StrategyExpr_c as the
      // final result.
      return new AppTypeRep (new AppTypeRep (new AppTypeRep (new AppTypeRep (new AppTypeRep (new AppTypeRep (new FunctionTypeRep(4,new String[] {
        "location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:All_t")), new BaseTypeRep("silver:compiler:definition:core:LParen_t")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c")), new BaseTypeRep("silver:compiler:definition:core:RParen_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0";
    }
  }

static {
  // Only child 2 gets tables; its inherited row is sized by StrategyExpr_c's inherited count and
  // its trans tables by its synthesized count. This block runs at class initialization, before
  // initProductionAttributeDefinitions writes into row 2.
  childInheritedAttributes[2] = new Lazy[NStrategyExpr_c.num_inh_attrs];
  childTransInheritedAttributes[2] = new Lazy[NStrategyExpr_c.num_syn_attrs][];
  childTransDecSites[2] = new Lazy[NStrategyExpr_c.num_syn_attrs];
}

  /**
   * Must run before any node's unparse or ast is demanded, since those table entries are null
   * until then; each equation is a Lazy evaluated against the DecoratedNode on which it is
   * demanded.
   */
  static void initProductionAttributeDefinitions() {
    // top::StrategyExpr_c.silver:langutil:unparse
synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
        // Decorates the child s and places its unparse between "all(" and ")"; if s unparses to
        // "id", the result is "all(id)". The child's unparse must be a StringCatter or the cast
        // fails.
        return new StringCatter(new StringCatter("all("), new StringCatter((StringCatter)context.childDecorated(i_s).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter(")")));}};
    // top::StrategyExpr_c.silver:langutil:ast
synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() { public final Object eval(final DecoratedNode context) {
      OriginContext originCtx = context.originCtx;
        // Passes lazy references to s's ast and to this node's own inherited givenGenName, so
        // neither is computed until the PallTraversal needs it.
        return new PallTraversal(false, context.childDecoratedSynthesizedLazy(i_s, Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new Thunk(new Thunk.Evaluable<Object>(){
public final Object eval() {
                    // The location is read from the undecorated term recovered from the context,
                    // deferred in a Thunk so it is fetched only on demand.
                    return (
      (Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
  }
}));
  }};

    // s.silver:compiler:extension:strategyattr:givenGenName
childInheritedAttributes[2][Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() { public final Object eval(final DecoratedNode context) {
  OriginContext originCtx = context.originCtx;
    // Appends through the String semigroup: if this node's givenGenName is "foo", the child s
    // receives "foo_all_arg", so each nested level gets a name distinct from its parent's.
    return (
      new Isilver_core_Semigroup_String().getMember_append()).invoke(new OriginContext(context.getNode(),null), new Object[]{context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new StringCatter("_all_arg")}, null);
}};
  }
}
