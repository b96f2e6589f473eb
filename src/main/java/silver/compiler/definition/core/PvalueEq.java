/*
 * Implements the production-statement form `val = e;` as a tree node with four children: a QName,
 * an equals token, an Expr and a semicolon token, plus one location annotation. Children are
 * stored as possibly lazy values and forced on first access through the typed getters. Most
 * meaning comes from forwarding: evalForward looks up `val`, takes the defDispatcher of the
 * declaration it finds, and builds the real statement from that factory. When the lookup finds
 * nothing, it falls back to the errorValueDef factory. The static equations installed by
 * initProductionAttributeDefinitions add the unparse string, pass the environment down to both
 * nonterminal children, contribute lookup errors, and give empty bases for productionAttributes
 * and defs.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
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

import silver.compiler.definition.env.CAdefs;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pnull;
import silver.langutil.CAerrors;

/**
 * All attribute tables are static, so every instance shares the equations installed once by
 * initProductionAttributeDefinitions. Per-node state is only the four child slots and the
 * inherited location annotation.
 */
public final class PvalueEq extends NProductionStmt {

  /**
   * Child indices follow the order of the production signature: val is 0, the equals token is 1, e
   * is 2 and the semicolon is 3.
   */
  public static final int i_val = 0;

  public static final int i__G_2 = 1;

  public static final int i_e = 2;

  public static final int i__G_0 = 3;

  /**
   * Only the nonterminal children have a type name here; the two terminal slots hold null, and the
   * static block gives attribute arrays only to indices 0 and 2.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:QName", null, "silver:compiler:definition:core:Expr", null, };

  /**
   * The local-attribute count comes from Init, so every local table below is sized from it even
   * when it is zero.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_valueEq;

  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

  /**
   * These arrays are indexed by child number and sized 4 to match getNumberOfChildren. Slots 1 and
   * 3 stay null because terminals carry no inherited attributes.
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

  static {

    // The QName child's inherited slots are sized by its nonterminal's inherited count. Its
    // translation-attribute tables are indexed by synthesized attribute number, hence
    // num_syn_attrs.
    childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];

    childTransInheritedAttributes[0] = new Lazy[NQName.num_syn_attrs][];

    childTransDecSites[0] = new Lazy[NQName.num_syn_attrs];

    // The same layout is used for the Expr child at index 2, where the env equation is installed
    // later.
    childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];

    childTransInheritedAttributes[2] = new Lazy[NExpr.num_syn_attrs][];

    childTransDecSites[2] = new Lazy[NExpr.num_syn_attrs];

  }

  /**
   * The value -1 for every child means no child's inherited context is tied to a type variable of
   * this production.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, };

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  private Object child_val;

  private Object child_equal;

  private Object child_e;

  private Object child_semi;

  public PvalueEq(final NOriginInfo origin, final boolean isUniqueInvocation, final Object val, final Object equal, final Object expr, final Object semi, final Object silver_core_location) {
    super(isUniqueInvocation, silver_core_location);

    this.child_val = val;
    this.child_equal = equal;
    this.child_e = expr;
    this.child_semi = semi;
  }

  public PvalueEq(final NOriginInfo origin, final Object val, final Object equal, final Object expr, final Object semi, final Object silver_core_location) {
    this(origin, false, val, equal, expr, semi, silver_core_location);
  }

  public PvalueEq(final boolean isUniqueInvocation, final Object val, final Object equal, final Object expr, final Object semi, final Object silver_core_location) {
    this(null, isUniqueInvocation, val, equal, expr, semi, silver_core_location);
  }

  public PvalueEq(final Object val, final Object equal, final Object expr, final Object semi, final Object silver_core_location) {
    this((NOriginInfo)null, val, equal, expr, semi, silver_core_location);
  }

  /**
   * Util.demand forces a thunk, and the result is written back into the field. Later calls then
   * return the stored NQName without forcing again, and getChildLazy sees the forced value too.
   */
  public final NQName getChild_val() {
    final NQName result = (NQName) Util.demand(this.child_val);
    child_val = result;
    return result;
  }

  public final TEqual_t getChild__G_2() {
    final TEqual_t result = (TEqual_t) Util.demand(this.child_equal);
    child_equal = result;
    return result;
  }

  public final NExpr getChild_e() {
    final NExpr result = (NExpr) Util.demand(this.child_e);
    child_e = result;
    return result;
  }

  public final TSemi_t getChild__G_0() {
    final TSemi_t result = (TSemi_t) Util.demand(this.child_semi);
    child_semi = result;
    return result;
  }

  /**
   * Indices outside 0 to 3 return null rather than throwing, and the same holds for getChildLazy.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0:
        return getChild_val();
    case 1:
        return getChild__G_2();
    case 2:
        return getChild_e();
    case 3:
        return getChild__G_0();
    default:
        return null;
    }
  }

  /**
   * Returns the stored object as is, which may still be an unforced thunk if the typed getter has
   * not run yet.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0:
        return child_val;
    case 1:
        return child_equal;
    case 2:
        return child_e;
    case 3:
        return child_semi;
    default:
        return null;
    }
  }

  /**
   * No child has a decoration site, so every index, valid or not, yields null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    default:
        return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 4;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    return this.synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return this.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return this.childInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return this.localTransInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return this.childTransInheritedAttributes[key];
  }

  @Override
  public Lazy[] getLocalTransDecSites(final int key) {
    return this.localTransDecSites[key];
  }

  @Override
  public Lazy[] getChildTransDecSites(final int key) {
    return this.childTransDecSites[key];
  }

  /**
   * Rebuilds the node from the undecorated forms of val and e taken from the decorated context.
   * The two token children and the location annotation are reused directly from this instance.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PvalueEq(context.childUndecoratedLazy(i_val), this.child_equal, context.childUndecoratedLazy(i_e), this.child_semi, this.anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    return true;
  }

  /**
   * The forward is computed in two stages. A NodeFactory is chosen first, either the errorValueDef
   * partial application or the defDispatcher of the found declaration. That factory is then
   * invoked with three arguments: the decorated val, the undecorated e, and a thunk for the
   * location.
   */
  @Override
  public Node evalForward(final DecoratedNode context) {
    // When the dcls list of val's lookupValue is reported null, meaning no declarations, the error
    // factory is used. Otherwise the single dcl from the lookup is decorated with this context and
    // no extra inherited attributes, and its defDispatcher attribute provides the factory. In that
    // case e is passed through Thunk.transformUndecorate, so the dispatcher receives the plain
    // Expr term rather than the decorated child.
    return (Node)((((Boolean)Pnull.invoke(new OriginContext(context.getNode(), null), new Thunk(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        return ((DecoratedNode)context.childDecorated(i_val).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_core_dcls__ON__silver_compiler_definition_core_QNameLookup);
      }
    }))).booleanValue() ? PerrorValueDef.factory.invokeNamedPartial(new int[] {0}, null, null) : (NodeFactory)((Decorable)((DecoratedNode)context.childDecorated(i_val).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_compiler_definition_core_defDispatcher__ON__silver_compiler_definition_env_ValueDclInfo)).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedLazy(i_val), Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), new Thunk(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // The location is read lazily from the term that was decorated. It is not taken from this
        // node's own annotation field, and it is only computed if the forward target asks for it.
        return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
      }
    })}, null))
    ;
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return this.forwardInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(final int key) {
    return this.localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    return this.localDecSites[key];
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    return this.localIsForward[key];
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
    return "silver:compiler:definition:core:valueEq";
  }

  /**
   * Checks each child's runtime type in order against its declared base type and stops at the
   * first mismatch. A unification failure becomes a SilverInternalError, which is wrapped in a
   * TraceException naming the child. Each check forces that child through its getter.
   */
  @Override
  public final TypeRep getType() {
    try {
      final TypeRep t0 = new BaseTypeRep("silver:compiler:definition:core:QName");
      if(!TypeRep.unify(t0, Reflection.getType(getChild_val()))) throw new SilverInternalError("Unification failed.");
    } catch(SilverException se) {
      throw new TraceException("While constructing type of child \'val\' of production \'silver:compiler:definition:core:valueEq\'", se);
    }
    try {
      final TypeRep t0 = new BaseTypeRep("silver:compiler:definition:core:Equal_t");
      if(!TypeRep.unify(t0, Reflection.getType(getChild__G_2()))) throw new SilverInternalError("Unification failed.");
    } catch(SilverException se) {
      throw new TraceException("While constructing type of child \'_G_2\' of production \'silver:compiler:definition:core:valueEq\'", se);
    }
    try {
      final TypeRep t0 = new BaseTypeRep("silver:compiler:definition:core:Expr");
      if(!TypeRep.unify(t0, Reflection.getType(getChild_e()))) throw new SilverInternalError("Unification failed.");
    } catch(SilverException se) {
      throw new TraceException("While constructing type of child \'e\' of production \'silver:compiler:definition:core:valueEq\'", se);
    }
    try {
      final TypeRep t0 = new BaseTypeRep("silver:compiler:definition:core:Semi_t");
      if(!TypeRep.unify(t0, Reflection.getType(getChild__G_0()))) throw new SilverInternalError("Unification failed.");
    } catch(SilverException se) {
      throw new TraceException("While constructing type of child \'_G_0\' of production \'silver:compiler:definition:core:valueEq\'", se);
    }
    // Reached only when all four children unify, and the result is always the ProductionStmt base
    // type.
    return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }

  public static final RTTIManager.Prodleton<PvalueEq> prodleton = new Prodleton();

  /**
   * Runtime-type singleton used for generic construction and for reification from AST values. It
   * carries the production name, the signature text, and the counts of 4 children and 1
   * annotation.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PvalueEq> {

    public Prodleton() {

    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:valueEq";
    }

    @Override
    public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return NProductionStmt.nonterminalton;
    }

    /**
     * Children and annotations come in separate arrays in signature order. The counter runs
     * through children[0..3] and is then reset, so the single annotation is read from annos[0].
     */
    @Override
    public PvalueEq constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object val = children[counter];
      counter++;
      final Object equal = children[counter];
      counter++;
      final Object expr = children[counter];
      counter++;
      final Object semi = children[counter];
      counter++;
      counter = 0;
      final Object silver_core_location = annos[counter];
      counter++;
      return new PvalueEq(val, equal, expr, semi, silver_core_location);
    }

    @Override
    public String getTypeUnparse() {
      return "top::ProductionStmt ::= val::QName \'=\' e::Expr \';\' ";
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
      return PvalueEq.occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return PvalueEq.childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PvalueEq.childInheritedAttributes;
    }

    /**
     * Reification validates everything before building. The requested result type must unify with
     * ProductionStmt, exactly 4 child ASTs must be present, and the annotation names must equal
     * exactly the location annotation, in order. Each child is then reified against its declared
     * type, and any failure is wrapped with the child's name, its index and the child count of 4,
     * so the failing position can be reported.
     */
    @Override
    public PvalueEq reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      int annoIndex = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      // Unification may bind type variables inside resultType, so a variable result type is
      // accepted and fixed to ProductionStmt.
      if(!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:valueEq AST.");
      // Check if we have enough children
      if(childASTs.length != 4) {
        throw new SilverError("Production silver:compiler:definition:core:valueEq expected 4 child(ren), but got " + childASTs.length + ".");
      }
      // Check if the annotations are as expected
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals compares length and order. Missing, extra or renamed annotations all fail
      // here, before any child is reified.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:core:valueEq expected " +
            Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " +
            Util.namesToString(annotationNames, "none") + ".");
      }
      Object val = null;
      try {
        val = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
      } catch(SilverException se) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:valueEq", "val", 4, 0, se);
      }
      Object equal = null;
      try {
        equal = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[1]);
      } catch(SilverException se) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:valueEq", "_G_2", 4, 1, se);
      }
      Object expr = null;
      try {
        expr = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
      } catch(SilverException se) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:valueEq", "e", 4, 2, se);
      }
      Object semi = null;
      try {
        semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[3]);
      } catch(SilverException se) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:valueEq", "_G_0", 4, 3, se);
      }
      Object silver_core_location = null;
      try {
        // The annotation AST is read at index 0; this is valid because the name check above
        // guarantees exactly one annotation.
        silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(SilverException se) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:valueEq", "silver:core:location", se);
      }
      return new PvalueEq(val, equal, expr, semi, silver_core_location);
    }

  };

  @Override
  public RTTIManager.Prodleton<PvalueEq> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NProductionStmt> factory = new Factory();

  /**
   * Factory used for ordinary construction. Positional children come from c and the location
   * annotation comes from a.
   */
  public static final class Factory extends NodeFactory<NProductionStmt> {

    @Override
    public final NProductionStmt invoke(final OriginContext originCtx, final Object[] c, final Object[] a) {
      // No bounds check is made, so callers must supply at least four children and one annotation
      // in signature order.
      return new PvalueEq(c[0], c[1], c[2], c[3], a[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // The curried type: a function with 4 positional parameters and a named location parameter,
      // applied in turn to QName, Equal_t, Expr, Semi_t and Location, giving ProductionStmt.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:valueEq";
    }

  }

  /**
   * Fills the shared static attribute tables. It must run before any PvalueEq node is decorated,
   * because getSynthesized and getChildInheritedAttributes only read these arrays. Collection
   * attributes are created only if still null, so pieces or bases already present are kept.
   */
  static void initProductionAttributeDefinitions() {
    // The unparse string is built by nested Semigroup appends, each right-hand part deferred in a
    // thunk. For example, if val unparses as `x` and e as `1`, the result is a tab, then `x`, then
    // ` = `, then `1`, then `;`, which gives `\tx = 1;`.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy()
     {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The outermost append puts the tab first; only the remaining text is nested inside
        // thunks.
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("\t"), new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_val, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new Thunk(new Thunk.Evaluable<Object>() {
              @Override
              public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" = "), new Thunk(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_e, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(";")}, null)
                    ;
                  }
                })}, null)
                ;
              }
            })}, null)
            ;
          }
        })}, null)
        ;
      }
      };
    // The QName child receives the statement's own env unchanged. Its lookupValue, used by both
    // the forward and the errors piece, depends on this env.
    childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new Lazy()
     {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
      }
      };
    // The Expr child gets the same env. The forward passes e undecorated, however, so this
    // equation applies only to the decorated child within this node.
    childInheritedAttributes[2][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new Lazy()
     {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
      }
      };
    // Adds a piece to the errors collection rather than setting a base. The errors reported by
    // val's lookup join whatever the collection already gathers.
    if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) { synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt); }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).addPiece(new Lazy()
     {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Errors come from the QNameLookup of val, so an unresolved name is reported here even
        // though the forward also switches to the error factory in that case.
        return ((DecoratedNode)context.childDecorated(i_val).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
      }
      });
    // This production sets the base of productionAttributes to an empty list. Only pieces added
    // elsewhere can make it non-empty.
    if(synthesizedAttributes[Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) { synthesizedAttributes[Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new CAproductionAttributes(Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt); }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy()
     {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // ConsCell.nil is the shared empty list used as the base value.
        return ConsCell.nil;
      }
      });
    // The defs collection likewise starts from an empty base, so this statement itself defines
    // nothing in the environment.
    if(synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] == null) { synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] = new CAdefs(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt); }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy()
     {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
      });
  }

}
