/*
 * Represents a named variable inside an `ASTExpr`, with one String child `n`. It has no forward,
 * so its behaviour comes from the two synthesized attributes set in
 * `initProductionAttributeDefinitions`. One renders the name as pretty-print text. The other looks
 * the name up in the inherited `substitutionEnv` and raises an "Unbound variable" error when the
 * lookup yields nothing. The child is held lazily and cached after first demand. `Prodleton`
 * reconstructs a node from a reflected AST or child array, and `Factory` exposes the production as
 * a String-to-ASTExpr function.
 */
package silver.rewrite;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.PfromMaybe;
import silver.core.Plookup;
import silver.langutil.pp.Ptext;

public final class PvarASTExpr extends NASTExpr  {
  public static final int i_n = 0;
  /**
   * The only child is a String, and its type entry is null rather than a nonterminal name.
   */
  public static final String[] childTypes = new String[] { null };
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_varASTExpr;
  public static final String[] occurs_local = new String[PvarASTExpr.num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTExpr.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NASTExpr.num_syn_attrs];
  /**
   * Unlike productions with nonterminal children, no static block fills the child slot, so
   * `childInheritedAttributes[0]` stays null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  public static final Lazy[][] childTransDecSites = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[PvarASTExpr.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PvarASTExpr.num_local_attrs];
  public static final boolean[] localIsForward = new boolean[PvarASTExpr.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PvarASTExpr.num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PvarASTExpr.num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[PvarASTExpr.num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[PvarASTExpr.num_local_attrs];
  /**
   * Holds either a thunk or the demanded `StringCatter`; `getChild_n` replaces it with the forced
   * value so later reads skip evaluation.
   */
  private Object child_n;
  public PvarASTExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_n) {
    super(isUniqueInvocation);
    this.child_n = c_n;  }
  /** Convenience constructor that sets isUniqueInvocation to false. */
  public PvarASTExpr(final NOriginInfo origin, final Object c_n) { this(origin, false, c_n); }
  /** Convenience constructor that sets origin to null. */
  public PvarASTExpr(final boolean isUniqueInvocation, final Object c_n) { this(null, isUniqueInvocation, c_n); }
  /** Convenience constructor that sets origin to null. */
  public PvarASTExpr(final Object c_n) { this(null, c_n); }
  public final StringCatter getChild_n() {
    // Forcing a value that is not a `StringCatter` throws `ClassCastException` at this cast.
    final StringCatter result = (StringCatter) Util.demand(this.child_n);
    this.child_n = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    switch (index) {
      // Index 0 is the only child; every other index returns null.
      case i_n: return this.getChild_n();
      default: return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch (index) {
      case i_n: return this.child_n;
      default: return null;
    }
  }
  @Override
  public final Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 1;
  }
  @Override
  public final Lazy getSynthesized(final int index) {
    return PvarASTExpr.synthesizedAttributes[index];
  }
  @Override
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return PvarASTExpr.localInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return PvarASTExpr.childInheritedAttributes[key];
  }
  @Override
  public final Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return PvarASTExpr.localTransInheritedAttributes[key];
  }
  @Override
  public final Lazy[][] getChildTransInheritedAttributes(final int key) {
    return PvarASTExpr.childTransInheritedAttributes[key];
  }
  @Override
  public final Lazy[] getLocalTransDecSites(final int key) {
    return PvarASTExpr.localTransDecSites[key];
  }
  @Override
  public final Lazy[] getChildTransDecSites(final int key) {
    return PvarASTExpr.childTransDecSites[key];
  }
  @Override
  public final Node evalUndecorate(final DecoratedNode context) {
    // The node itself is returned because its only child is a plain String, with no decorated
    // subtree to strip.
    return this;
  }
  @Override
  public final boolean hasForward() {
    // With no forward, any attribute without an equation in `synthesizedAttributes` has no value
    // from this production.
    return false;
  }
  @Override
  public final Node evalForward(final DecoratedNode context) {
    // Reached only if the runtime ignores `hasForward` returning false.
    throw new SilverInternalError("Production silver:rewrite:varASTExpr erroneously claimed to forward");
  }
  @Override
  public final Lazy getForwardInheritedAttributes(final int index) {
    return PvarASTExpr.forwardInheritedAttributes[index];
  }
  @Override
  public final Lazy getLocal(final int key) {
    return PvarASTExpr.localAttributes[key];
  }
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return PvarASTExpr.localDecSites[key];
  }
  @Override
  public final boolean getLocalIsForward(final int key) {
    return PvarASTExpr.localIsForward[key];
  }
  @Override
  public final int getNumberOfLocalAttrs() {
    return PvarASTExpr.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PvarASTExpr.occurs_local[index];
  }
  @Override
  public final String getName() {
    return "silver:rewrite:varASTExpr";
  }
  @Override
  public final TypeRep getType() {
    try {
      // Forces `n` and checks that its runtime type unifies with String; a failure is reported as
      // a `TraceException` naming child `n`.
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_n())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'n' of production 'silver:rewrite:varASTExpr'", e);
    }
    return new BaseTypeRep("silver:rewrite:ASTExpr");
  }
  static void initProductionAttributeDefinitions() {
    // Fills the shared table entry for the pretty-print attribute. `Ptext` receives the name
    // lazily, so printing does not force `n` until the text is used.
    PvarASTExpr.synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Ptext(false, context.childAsIsLazy(i_n));
      }
    };
    // The value attribute is built from three nested thunks: the lookup, the error default and the
    // error message. Only the lookup is needed when the name is bound.
    PvarASTExpr.synthesizedAttributes[Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // `PfromMaybe` gets the error thunk as its default and the lookup thunk as its maybe
        // argument. For example, with `n` = "x" and an environment binding "x", the bound value is
        // returned. With "x" unbound, the default is demanded and raises "Unbound variable x".
        return Util.uncheckedCast(PfromMaybe.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            return Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable() {
              @Override
              public final Object eval() {
                // Builds the message with String's `Semigroup` append; `n` is passed as a lazy
                // value and is only forced when the message itself is built.
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("Unbound variable "), context.childAsIsLazy(i_n)}, null);
              }
            })));
          }
        }), new Thunk<Object>(new Thunk.Evaluable() {
          @Override
          public final Object eval() {
            // Looks `n` up with String equality in the `substitutionEnv` inherited attribute,
            // which is read lazily from the decoration context.
            return Plookup.invoke(new OriginContext(context.getNode(), null), new Isilver_core_Eq_String(), context.childAsIsLazy(i_n), context.contextInheritedLazy(Init.silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr));
          }
        })));
      }
    };
  }
  public static final RTTIManager.Prodleton<PvarASTExpr> prodleton = new PvarASTExpr.Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PvarASTExpr> {
    @Override
    public final PvarASTExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when assertions are enabled.
      assert annotationNames.length == annotationASTs.length;
      final TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTExpr");
      // Rejects a requested result type that does not unify with `ASTExpr` before any child is
      // reified.
      if(!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:varASTExpr AST.");
      if(childASTs.length != 1)
        throw new SilverError("Production silver:rewrite:varASTExpr expected 1 child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = new String[] { };
      // `varASTExpr` takes no annotations, so any supplied annotation name causes this error.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:rewrite:varASTExpr expected " + Util.namesToString(expectedAnnotationNames, "no" ) + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      Object c_n = null;
      try {
        // Reifies the single child AST as a String. A failure is wrapped with the production name,
        // child name `n`, count 1 and index 0.
        c_n = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch (final SilverException e) {
        throw new ChildReifyTraceException("silver:rewrite:varASTExpr", "n", 1, 0, e);
      }
      return new PvarASTExpr(c_n);
    }
    @Override
    public final PvarASTExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // Uses only `children[0]`; `annos` is not read.
      final Object c_n = children[counter];
      ++counter;
      counter = 0;
      return new PvarASTExpr(c_n);
    }
    @Override
    public final String getName() {
      return "silver:rewrite:varASTExpr";
    }
    @Override
    public final RTTIManager.Nonterminalton<NASTExpr> getNonterminalton() {
      return NASTExpr.nonterminalton;
    }
    @Override
    public final String getTypeUnparse() {
      return "top::ASTExpr ::= n::String ";
    }
    @Override
    public final int getChildCount() {
      return 1;
    }
    @Override
    public final int getAnnoCount() {
      return 0;
    }
    public final String[] getOccursInh() {
      return PvarASTExpr.occurs_inh;
    }
    @Override
    public final String[] getChildTypes() {
      return PvarASTExpr.childTypes;
    }
    @Override
    public final Lazy[][] getChildInheritedAttributes() {
      return PvarASTExpr.childInheritedAttributes;
    }
  }
  @Override
  public final RTTIManager.Prodleton<PvarASTExpr> getProdleton() {
    return prodleton;
  }
  public static final NodeFactory<NASTExpr> factory = new PvarASTExpr.Factory();
  public static final class Factory extends NodeFactory<NASTExpr> {
    @Override
    public final NASTExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] anns) {
      // `originCtx` and `anns` are ignored; the node is built with a null origin and
      // `isUniqueInvocation` false.
      return new PvarASTExpr(children[0]);
    }
    @Override
    public final AppTypeRep getType() {
      // A one-argument function type from String to `ASTExpr`, matching the `getTypeUnparse`
      // signature.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new BaseTypeRep("String")), new BaseTypeRep("silver:rewrite:ASTExpr"));
    }
    @Override
    public final String toString() {
      return "silver:rewrite:varASTExpr";
    }
  }
}
