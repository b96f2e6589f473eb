/*
 * Defines the Silver production for a `>=` expression: a node with two Expr children, a `>=`
 * terminal and a location annotation. Children are stored unforced and forced on first access. The
 * node gets its meaning by forwarding: evalForward rebuilds it as a call of `silver:core:gte` on
 * e1 and e2, and only unparse is defined locally, in initProductionAttributeDefinitions. Prodleton
 * rebuilds a node from a generic AST or from ordered arrays, and Factory builds one from child and
 * annotation arrays. The static attribute tables are shared by every instance, and the unparse
 * slot stays null until initProductionAttributeDefinitions runs.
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
import common.exceptions.SilverError;

import java.util.Arrays;

import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.PgetTermThatWasDecorated;

// Production
public final class PgteOp extends NExpr {
  /**
   * Child indices that address the children in getChild, getChildLazy, the per-child attribute
   * tables and the Factory's children array. The order e1, op, e2 matches the constructor
   * arguments and the order reify expects in childASTs.
   */
  public static final int i_e1 = 0;
  public static final int i_op = 1;
  public static final int i_e2 = 2;
  public static final String[] childTypes = { "silver:compiler:definition:core:Expr", null, "silver:compiler:definition:core:Expr" };
  /**
   * The local-attribute count comes from Init, and every local table below is sized by it, so a
   * key is valid only in the range 0 to num_local_attrs - 1.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_gteOp;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Slots are indexed by NExpr's inherited-attribute ids and shared by all PgteOp instances, not
   * held per node.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
  /**
   * The outer arrays have one slot per child (3). The op slot is never filled, so per-child
   * lookups for index 1 return null.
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
  public static final int[] childInhContextTypeVars = { -1,-1,-1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Only the Expr children (e1 and e2) carry attributes; the terminal child 'op' has none.
    childInheritedAttributes[i_e1] = new Lazy[NExpr.num_inh_attrs];
    childTransInheritedAttributes[i_e1] = new Lazy[NExpr.num_syn_attrs][];
    childTransDecSites[i_e1] = new Lazy[NExpr.num_syn_attrs];
    childInheritedAttributes[i_e2] = new Lazy[NExpr.num_inh_attrs];
    childTransInheritedAttributes[i_e2] = new Lazy[NExpr.num_syn_attrs][];
    childTransDecSites[i_e2] = new Lazy[NExpr.num_syn_attrs];
  }

  /**
   * Holds either an unevaluated thunk or the value it already produced. The getter forces it with
   * Util.demand and writes the result back, so later calls skip re-evaluation.
   */
  private Object child_e1;
  public final NExpr getChild_e1() {
    NExpr undec = (NExpr) Util.demand(child_e1);
    child_e1 = undec;
    return undec;
  }

  private Object child_op;
  public final TGTEQ_t getChild_op() {
    TGTEQ_t undec = (TGTEQ_t) Util.demand(child_op);
    child_op = undec;
    return undec;
  }

  private Object child_e2;
  public final NExpr getChild_e2() {
    NExpr undec = (NExpr) Util.demand(child_e2);
    child_e2 = undec;
    return undec;
  }

  // Constructor
  public PgteOp(final NOriginInfo originInfo, final boolean isUniqueInvocation, final Object c_e1, final Object c_op, final Object c_e2, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_e1 = c_e1;
    this.child_op = c_op;
    this.child_e2 = c_e2;
  }

  // Constructor
  public PgteOp(final NOriginInfo originInfo, final Object c_e1, final Object c_op, final Object c_e2, final Object a_silver_core_location) {
    // isUniqueInvocation defaults to false when it is not given.
    this(originInfo, false, c_e1, c_op, c_e2, a_silver_core_location);
  }

  // Constructor
  public PgteOp(final boolean isUniqueInvocation, final Object c_e1, final Object c_op, final Object c_e2, final Object a_silver_core_location) {
    // Origin info defaults to null; the other shorter constructors chain down to this form.
    this((NOriginInfo) null, isUniqueInvocation, c_e1, c_op, c_e2, a_silver_core_location);
  }

  // Constructor
  public PgteOp(final Object c_e1, final Object c_op, final Object c_e2, final Object a_silver_core_location) {
    this((NOriginInfo) null, c_e1, c_op, c_e2, a_silver_core_location);
  }

  @Override
  public Object getChild(final int index) {
    // Forces the child before returning it. Any index outside 0 to 2 returns null instead of
    // throwing.
    switch (index) {
    case i_e1: return getChild_e1();
    case i_op: return getChild_op();
    case i_e2: return getChild_e2();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored value without forcing it, so the caller may get a thunk rather than a
    // node.
    switch (index) {
    case i_e1: return child_e1;
    case i_op: return child_op;
    case i_e2: return child_e2;
    default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // No child has a decoration site, so every index yields null.
    switch (index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() { return 3; }

  public static final RTTIManager.Prodleton<PgteOp> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PgteOp> {
    // Constructor
    public Prodleton() { }

    // Reify overload
    @Override
    public PgteOp reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The location annotation is the only one, so its AST always sits at index 0 of
      // annotationASTs.
      assert (annotationNames.length == annotationASTs.length);
      int ia_silver_core_location = 0;

      // reify resultType
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
      // Unifying with Expr rejects a request to rebuild some other nonterminal from this
      // production's AST, before any child is touched.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:compiler:definition:core:gteOp AST.");
      }

      if (childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:definition:core:gteOp expected 3 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = { "silver:core:location" };
      // Arrays.equals requires exactly one name, "silver:core:location". An empty array, an extra
      // name or a different name throws.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:core:gteOp expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_e1 = null;
      // Each child is reified against its expected type. A failure is rewrapped with the
      // production name, the child name, the child count 3 and the child's position, so the error
      // shows where reification stopped.
      try {
        c_e1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:gteOp", "e1", 3, 0, e);
      }
      Object c_op = null;
      try {
        c_op = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:GTEQ_t"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:gteOp", "op", 3, 1, e);
      }
      Object c_e2 = null;
      try {
        c_e2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:gteOp", "e2", 3, 2, e);
      }
      Object a_silver_core_location = null;
      try {
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:gteOp", "silver:core:location", e);
      }
      // The four-argument constructor is used, so the rebuilt node has null origin info and
      // isUniqueInvocation false.
      PgteOp result = new PgteOp(c_e1, c_op, c_e2, a_silver_core_location);

      return result;
    }

    // construct a node
    // The caller is responsible for ensuring the children and annotations are in
    //   the correct order for the production's children and annotations.
    @Override
    public PgteOp constructDirect(final Object[] children, final Object[] annos) {
      // counter walks children 0 to 2, then resets to 0 for the annotations. children needs at
      // least 3 entries and annos at least 1, or Java throws ArrayIndexOutOfBoundsException.
      int counter = 0;
      Object c_e1 = children[counter];
      counter++;
      Object c_op = children[counter];
      counter++;
      Object c_e2 = children[counter];
      counter++;
      counter = 0;
      Object a_silver_core_location = annos[counter];
      counter++;

      PgteOp result = new PgteOp(c_e1, c_op, c_e2, a_silver_core_location);

      return result;
    }

    @Override
    public String getName() { return "silver:compiler:definition:core:gteOp"; }

    @Override
    public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }

    /**
     * Human-readable signature: top is Expr, the children are e1, the `>=` terminal op and e2.
     */
    @Override
    public String getTypeUnparse() { return "top::Expr ::= e1::Expr op::'>=' e2::Expr "; }

    @Override
    public int getChildCount() { return 3; }

    @Override
    public int getAnnoCount() { return 1; }

    public String[] getOccursInh() { return occurs_inh; }

    @Override
    public String[] getChildTypes() { return childTypes; }

    @Override
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  @Override
  public RTTIManager.Prodleton<PgteOp> getProdleton() { return prodleton; }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Rebuilds an undecorated copy: e1 and e2 come back in undecorated form through the context,
    // while the op terminal and the location annotation are reused as stored.
    return new PgteOp(context.childUndecoratedLazy(i_e1), child_op, context.childUndecoratedLazy(i_e2), anno_silver_core_location);
  }
  @Override
  public boolean hasForward() { return true; }
  @Override
  public Node evalForward(final DecoratedNode context) {
    // Builds the forward tree applicationExpr(baseExpr(qName "silver:core:gte"), '(',
    // snocAppExprs(oneAppExprs(presentAppExpr(e1)), ',', presentAppExpr(e2)), ')'). For example,
    // `a >= b` forwards to `silver:core:gte(a, b)`. Each piece sits in a Thunk, so it is built
    // only when the forward tree is demanded.
    return new PapplicationExpr(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        return new PbaseExpr(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // The function name and its baseExpr take the op terminal's location, so anything
            // reported about the gte reference points at the `>=` token.
            return PqName.invoke(new OriginContext(context.getNode(), null), ((TGTEQ_t)context.childAsIs(i_op)).location, new StringCatter("silver:core:gte"));
          }
        }), ((TGTEQ_t)context.childAsIs(i_op)).location);
      }
    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // The parentheses and the comma are not in the source text, so they get PbogusLoc
        // locations instead of real ones.
        return new TLParen_t(new StringCatter("("), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
      }
    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        return new PsnocAppExprs(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new PoneAppExprs(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                // e1's lazily decorated child is passed through transformUndecorate, so the
                // argument is built from e1's undecorated term rather than its decorated form.
                return new PpresentAppExpr(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_e1)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    // Locations for the built argument nodes come from the term that was
                    // decorated, obtained with PgetTermThatWasDecorated and cast to Alocation. The
                    // same lookup is repeated for each generated node, including the outer
                    // application.
                    return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                  }
                }));
              }
            }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
              }
            }));
          }
        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new TComma_t(new StringCatter(","), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
          }
        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            // e2 becomes the second argument, appended after the comma by snocAppExprs, the same
            // way e1 is handled.
            return new PpresentAppExpr(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_e2)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
              }
            }));
          }
        }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
          }
        }));
      }
    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        return new TRParen_t(new StringCatter(")"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
      }
    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
      }
    }));
  }
  @Override
  public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
  @Override
  public Lazy getLocal(final int key) { return localAttributes[key]; }
  @Override
  public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
  @Override
  public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
  @Override
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  @Override
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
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
  public String getName() { return "silver:compiler:definition:core:gteOp"; }

  // Typechecking 'type' of expression.
  @Override
  public final TypeRep getType() {

    // Construct type of child 'e1'.
    try {
      if (!(TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e1())))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e1' of production 'silver:compiler:definition:core:gteOp'", e);
    }
    // Construct type of child 'op'.
    try {
      if (!(TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:GTEQ_t"), Reflection.getType(getChild_op())))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'op' of production 'silver:compiler:definition:core:gteOp'", e);
    }
    // Construct type of child 'e2'.
    try {
      if (!(TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e2())))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e2' of production 'silver:compiler:definition:core:gteOp'", e);
    }

    TypeRep type = new BaseTypeRep("silver:compiler:definition:core:Expr");
    return type;
  }

  // Attribute instantiation (definitions) for this production
  static void initProductionAttributeDefinitions() {

    // unparse is e1.unparse appended to (" >= " appended to e2.unparse), using the String
    // semigroup's append. For example, children that unparse to "x" and "1" give "x >= 1". The
    // right-hand part is a Thunk, so e2's unparse is computed only when append forces it.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_e1, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" >= "), context.childDecoratedSynthesizedLazy(i_e2, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)}, null);
          }
        })}, null);
      }
    };
  }

  /**
   * Shared factory that builds PgteOp nodes from positional arrays.
   */
  public static final NodeFactory<NExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NExpr> {
    // Constructor
    public Factory() { super(); }

    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PgteOp(children[i_e1], children[i_op], children[i_e2], annotations[0]); }

    @Override
    public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] { "location" }), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:GTEQ_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr")); }

    @Override
    public final String toString() { return "silver:compiler:definition:core:gteOp"; }
  }
}
