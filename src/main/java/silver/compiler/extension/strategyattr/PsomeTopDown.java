/*
 * Defines a strategy expression with one child strategy `s` and two annotations, a generated-name
 * string and a location, whose meaning comes entirely from forwarding. Decoration reads the static
 * per-production tables, which are shared by every instance and indexed by slot numbers taken from
 * `Init`. `evalForward` builds a `PrecComb` tree made only of thunks, so each part is evaluated
 * only when demanded. The local recVarName is set in `initProductionAttributeDefinitions` and read
 * twice in the forward, once for the `PrecComb` name and once for the `PnameRef`, so both use one
 * string. `Prodleton` and `Factory` rebuild instances from an AST or argument arrays, always in
 * the order s, genName, location.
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

import silver.compiler.metatranslation.PmakeName;
import silver.compiler.metatranslation.PmakeQName;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Ploc;

public final class PsomeTopDown extends NStrategyExpr {
  /**
   * Slot of the only child; passed to `context.childUndecoratedLazy` and `childDecoratedLazy` to
   * reach `s` in the decorated tree.
   */
  public static final int i_s = 0;
  public static final String[] childTypes = new String[]{"silver:compiler:extension:strategyattr:StrategyExpr"};
  /**
   * All local-attribute arrays below are sized by this count. Keys such as the recVarName index
   * from `Init` must fall below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_someTopDown;
  public static final String[] occurs_local = new String[PsomeTopDown.num_local_attrs];
  /**
   * Sized by the nonterminal's attribute counts, not by this production's. Because the arrays are
   * static, their entries apply to every instance.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr.num_syn_attrs];
  /**
   * One row per child. Only row 0 exists, and the static block sizes it.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  public static final Lazy[][] childTransDecSites = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[PsomeTopDown.num_local_attrs];
  public static final Lazy[] localDecSites   = new Lazy[PsomeTopDown.num_local_attrs];
  public static final boolean[] localIsForward = new boolean[PsomeTopDown.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PsomeTopDown.num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PsomeTopDown.num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[PsomeTopDown.num_local_attrs][];
  /**
   * One entry for the single child, holding -1.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1};;
  public static final int[] localInhContextTypeVars = new int[PsomeTopDown.num_local_attrs];
  
  static {
    // Child 0's inherited row is sized by the inherited-attribute count. Its translation-attribute
    // rows are sized by the synthesized-attribute count.
    childInheritedAttributes[0] = new Lazy[NStrategyExpr.num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[NStrategyExpr.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NStrategyExpr.num_syn_attrs];
  }
  
  /**
   * Holds either an unevaluated value or, after the first `getChild_s`, the demanded
   * `NStrategyExpr` itself.
   */
  private Object child_s;
  
  /**
   * The flag and both annotations go to the `NStrategyExpr` constructor. `s` is stored without
   * being forced.
   */
  public PsomeTopDown(final NOriginInfo origin, final boolean isUniqueInvocation, final Object s, final Object anno_silver_compiler_extension_strategyattr_genName, final Object anno_silver_core_location) {
    super(isUniqueInvocation, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
    this.child_s = s;
  }
  /**
   * Leaves `isUniqueInvocation` false.
   */
  public PsomeTopDown(final NOriginInfo origin, final Object s, final Object anno_silver_compiler_extension_strategyattr_genName, final Object anno_silver_core_location) {
    this(origin, false, s, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
  }
  /**
   * Passes a null origin.
   */
  public PsomeTopDown(final boolean isUniqueInvocation, final Object s, final Object anno_silver_compiler_extension_strategyattr_genName, final Object anno_silver_core_location) {
    this(null, isUniqueInvocation, s, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
  }
  public PsomeTopDown(final Object s, final Object anno_silver_compiler_extension_strategyattr_genName, final Object anno_silver_core_location) {
    this(null, s, anno_silver_compiler_extension_strategyattr_genName, anno_silver_core_location);
  }
  /**
   * `Util.demand` forces the stored value. Writing the result back into `child_s` means later
   * calls skip re-evaluation, and `getChildLazy` then returns the node itself.
   */
  public final NStrategyExpr getChild_s() {
    final NStrategyExpr result = (NStrategyExpr) Util.demand(child_s);
    child_s = result;
    return result;
  }
  @Override
  public Object getChild(final int index) {
    // Only index 0 names a child; any other index gives null instead of throwing.
    switch(index) {
      case 0: {
        return getChild_s();
      }
      default: {
        return null;
      }
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: {
        return child_s;
      }
      default: {
        return null;
      }
    }
  }
  @Override
  public Lazy getChildDecSite(final int index) {
    // No child has a decoration site, so every index returns null.
    switch(index) {
      default: {
        return null;
      }
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  @Override
  public Lazy getSynthesized(final int index) {
    // The index follows the nonterminal's synthesized-attribute numbering. An index outside that
    // range throws `ArrayIndexOutOfBoundsException`.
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
   * Rebuilds the node from the undecorated child held by `context` and keeps both annotations. The
   * flag falls back to false through the three-argument constructor.
   */
  public Node evalUndecorate(final DecoratedNode context) {
  
    return new PsomeTopDown(context.childUndecoratedLazy(i_s), this.anno_silver_compiler_extension_strategyattr_genName, this.anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    return true;
  }
  /**
   * Builds a `PrecComb` of a name, a body, a genName and a location. The body is a `Pchoice`
   * between the child and a `PsomeTraversal` over a `PnameRef`. With genName "g", recVarName is
   * "g_someTopDown_rec". The `PnameRef` gets "g_right_some_arg", the `PsomeTraversal` gets
   * "g_right", and the `Pchoice` and `PrecComb` each get "g". Each `Ploc` is a fixed location
   * literal.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    // `PmakeName` turns the recVarName local into the binder name; `localAsIsLazy` hands it over
    // without forcing it.
    return new PrecComb(false, new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        return PmakeName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_128_2_recVarName__ON__silver_compiler_extension_strategyattr_someTopDown), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return new Ploc(false, new StringCatter("StrategyUtils.sv"), Integer.valueOf(131),  Integer.valueOf(10),  Integer.valueOf(131),  Integer.valueOf(27),  Integer.valueOf(3696),  Integer.valueOf(3713));
          }}));
      }}), new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        // The child comes from the decorated child through `Thunk.transformUndecorate`, so the
        // forward tree holds an undecorated copy rather than this node's decorated child.
        return new Pchoice(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_s)), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return new PsomeTraversal(false, new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return new PnameRef(false, new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    // `PmakeQName` reads the same recVarName local as the binder above, so the
                    // reference and the `PrecComb` name match.
                    return PmakeQName.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_128_2_recVarName__ON__silver_compiler_extension_strategyattr_someTopDown), new Thunk(new Thunk.Evaluable() {
                      public final Object eval() {
                        return new Ploc(false, new StringCatter("StrategyUtils.sv"), Integer.valueOf(131),  Integer.valueOf(56),  Integer.valueOf(131),  Integer.valueOf(82),  Integer.valueOf(3742),  Integer.valueOf(3768));
                      }}));
                  }}), new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return (new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable() {
                        public final Object eval() {
                          // genName is read from the undecorated term behind `context` and cast to
                          // `AgenName`. The cast is unchecked, so a term without that annotation
                          // fails only here.
                          return ((AgenName)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
                        }}), new StringCatter("_right_some_arg")}, null);
                  }}), new Thunk(new Thunk.Evaluable() {
                  public final Object eval() {
                    return new Ploc(false, new StringCatter("StrategyUtils.sv"), Integer.valueOf(131),  Integer.valueOf(56),  Integer.valueOf(131),  Integer.valueOf(82),  Integer.valueOf(3742),  Integer.valueOf(3768));
                  }}));
              }}), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return (new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable() {
                    public final Object eval() {
                      return ((AgenName)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
                    }}), new StringCatter("_right")}, null);
              }}), new Thunk(new Thunk.Evaluable() {
              public final Object eval() {
                return new Ploc(false, new StringCatter("StrategyUtils.sv"), Integer.valueOf(131),  Integer.valueOf(51),  Integer.valueOf(131),  Integer.valueOf(83),  Integer.valueOf(3737),  Integer.valueOf(3769));
              }}));
          }}), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            // Appending the empty string leaves genName unchanged. "g" stays "g".
            return (new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable() {
                public final Object eval() {
                  return ((AgenName)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
                }}), new StringCatter("")}, null);
          }}), new Thunk(new Thunk.Evaluable() {
          public final Object eval() {
            return new Ploc(false, new StringCatter("StrategyUtils.sv"), Integer.valueOf(131),  Integer.valueOf(31),  Integer.valueOf(131),  Integer.valueOf(83),  Integer.valueOf(3717),  Integer.valueOf(3769));
          }}));
      }}), new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        return (new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable() {
            public final Object eval() {
              return ((AgenName)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
            }}), new StringCatter("")}, null);
      }}), new Thunk(new Thunk.Evaluable() {
      public final Object eval() {
        return new Ploc(false, new StringCatter("StrategyUtils.sv"), Integer.valueOf(131),  Integer.valueOf(6),  Integer.valueOf(131),  Integer.valueOf(83),  Integer.valueOf(3692),  Integer.valueOf(3769));
      }}));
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
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:extension:strategyattr:someTopDown";
  }
  /**
   * Forces the child through `getChild_s` and unifies its type with `StrategyExpr`. Any
   * `SilverException`, including the unification failure thrown just below, is wrapped in a
   * `TraceException` naming child 's'.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), Reflection.getType(getChild_s()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 's' of production 'silver:compiler:extension:strategyattr:someTopDown'", e);
    }
  
    return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
  }
  static void initProductionAttributeDefinitions() {
    // recVarName is genName followed by "_someTopDown_rec". Until this method has run, `getLocal`
    // returns null for this key.
    localAttributes[Init.silver_compiler_extension_strategyattr_StrategyUtils_sv_128_2_recVarName__ON__silver_compiler_extension_strategyattr_someTopDown] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // `originCtx` is read but not used; the append call builds its own `OriginContext` from
        // the node.
        final OriginContext originCtx = context.originCtx;
  
        return (new Isilver_core_Semigroup_String()).getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk(new Thunk.Evaluable() {
            public final Object eval() {
              return ((AgenName)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_compiler_extension_strategyattr_genName();
            }}), new StringCatter("_someTopDown_rec")}, null);
      }
    };
  }
  
  /**
   * Single shared instance that reflection code uses to rebuild or describe this production.
   */
  public static final RTTIManager.Prodleton<PsomeTopDown> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PsomeTopDown> {
    public PsomeTopDown reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when assertions are enabled. The name comparison below still rejects
      // mismatched arrays, because `Arrays.equals` checks length.
      assert(annotationNames.length == annotationASTs.length);
      // These positions match the order in `expectedAnnotationNames`.
      final int genNameIndex = 0;
      final int locationIndex = 1;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr");
      // Rejects the AST when the requested type cannot unify with `StrategyExpr`.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:someTopDown AST.");
      }
      // Exactly one child AST is accepted; zero or two throws.
      if(childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:someTopDown expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[]{"silver:compiler:extension:strategyattr:genName", "silver:core:location"};
      // `Arrays.equals` needs the same names in the same order. For example, {location, genName}
      // is rejected even though both names are present.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:strategyattr:someTopDown expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object s = null;
      Object genName;
      try {
        // The child is reified as a `StrategyExpr`. A failure is rethrown as a
        // `ChildReifyTraceException` that names child "s".
        s = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"), childASTs[0]);
        genName = null;
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:someTopDown", "s", 1, 0, e);
      }
      Object location;
      try {
        // genName must reify as a `String`. A failure names the genName annotation in the trace.
        genName = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
        location = null;
      } catch(final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:someTopDown", "silver:compiler:extension:strategyattr:genName", e);
      }
      try {
        // location must reify as a `silver:core:Location`.
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch(final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:someTopDown", "silver:core:location", e);
      }
      return new PsomeTopDown(s, genName, location);
    }
    /**
     * `counter` returns to 0 because children and annotations are separate arrays. So
     * `children[0]` is s, `annotations[0]` is genName and `annotations[1]` is location. Lengths
     * are not checked, so short arrays throw `ArrayIndexOutOfBoundsException`.
     */
    public PsomeTopDown constructDirect(final Object[] children, final Object[] annotations) {
      int counter = 0;
      final Object s = children[counter];
      counter++;
      counter = 0;
      final Object genName = annotations[counter];
      counter++;
      final Object location = annotations[counter];
      counter++;
      return new PsomeTopDown(s, genName, location);
    }
    public String getName() {
      return "silver:compiler:extension:strategyattr:someTopDown";
    }
    public RTTIManager.Nonterminalton<NStrategyExpr> getNonterminalton() {
      return NStrategyExpr.nonterminalton;
    }
    public String getTypeUnparse() {
      // Unparsed signature: one `StrategyExpr` child named s that yields a `StrategyExpr`.
      return "top::StrategyExpr ::= s::StrategyExpr ";
    }
    /**
     * The two counts agree with the checks in `reify`: one child and two annotations.
     */
    public int getChildCount() {
      return 1;
    }
    public int getAnnoCount() {
      return 2;
    }
    public String[] getOccursInh() {
      return PsomeTopDown.occurs_inh;
    }
    public String[] getChildTypes() {
      return PsomeTopDown.childTypes;
    }
    public Lazy[][] getChildInheritedAttributes() {
      return PsomeTopDown.childInheritedAttributes;
    }
  }
  
  @Override
  public RTTIManager.Prodleton<PsomeTopDown> getProdleton() {
    return prodleton;
  }
  public final static NodeFactory<NStrategyExpr> factory = new Factory();
  public final static class Factory extends NodeFactory<NStrategyExpr> {
    /**
     * Uses the same positional layout as `constructDirect`: child first, then genName and location
     * by annotation index.
     */
    public final NStrategyExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PsomeTopDown(children[0], annotations[0], annotations[1]);
    }
    public final AppTypeRep getType() {
      // Curried type built from the inside out: a function with one positional argument and the
      // named annotations genName and location. It is applied in turn to the `StrategyExpr` child,
      // `String`, `Location`, and the `StrategyExpr` result.
      return new AppTypeRep(
               new AppTypeRep(
                 new AppTypeRep(
                   new AppTypeRep(
                     new FunctionTypeRep(
                       1,
                       new String[]{"genName", "location"}),
                     new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr")),
                   new BaseTypeRep("String")),
                 new BaseTypeRep("silver:core:Location")),
               new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr"));
    }
    /**
     * Returns the same full production name as `getName`, so printing the factory identifies the
     * production.
     */
    public final String toString() {
      return "silver:compiler:extension:strategyattr:someTopDown";
    }
  }
}
