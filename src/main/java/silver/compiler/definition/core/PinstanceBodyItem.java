/*
 * Represents one `name = expression;` member definition inside an instance body as a tree node. It
 * has four children (a qualified name, the '=' token, the expression and the ';' token) and a
 * location annotation. Attribute equations live in static tables shared by all instances;
 * initProductionAttributeDefinitions fills them, and the getters hand them out by index. The
 * member's type scheme comes from looking up the name and is specialised to the instance's type.
 * That scheme then drives the expression's environment, its frame and the member errors. Prodleton
 * and Factory rebuild nodes from ASTs or from argument arrays.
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
import common.PatternLazy;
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

import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PoccursEnv;
import silver.compiler.definition.env.PsearchEnvTree;
import silver.compiler.definition.flow.driver.PconstructAnonymousGraph;
import silver.compiler.definition.type.NContext;
import silver.compiler.definition.type.NSubstitution;
import silver.compiler.definition.type.PcomposeSubst;
import silver.compiler.definition.type.PemptySubst;
import silver.compiler.definition.type.PfreshTyVars;
import silver.compiler.definition.type.PinstContext;
import silver.compiler.definition.type.PperformContextSubstitution;
import silver.compiler.definition.type.Punify;
import silver.compiler.definition.type.PzipVarsIntoSkolemizedSubstitution;
import silver.compiler.definition.type.syntax.PtransitiveSuperDefs;
import silver.compiler.definition.type.syntax.PtransitiveSuperOccursDefs;
import silver.core.Alocation;
import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PflatMap;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Phead;
import silver.core.Plookup;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * Nodes never forward, because hasForward is false. Every attribute this production supplies must
 * therefore come from the equation tables below, and a slot with no equation stays null when
 * getSynthesized or getLocal reads it.
 */
public final class PinstanceBodyItem extends NInstanceBodyItem {
  /**
   * Child positions used by getChild, the context.childDecorated calls and the equation tables: 0
   * and 2 are the nonterminal children, and 1 and 3 are the '=' and ';' tokens.
   */
  public static final int i_id = 0;
  public static final int i__G_2 = 1;
  public static final int i_e = 2;
  public static final int i__G_0 = 3;
  /**
   * Nonterminal type names per child position. The token positions hold null, matching the static
   * block, where only slots 0 and 2 receive inherited-attribute arrays.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:QName", null, "silver:compiler:definition:core:Expr", null};
  /**
   * Size of every local-attribute table here. Every local index used in
   * initProductionAttributeDefinitions (typeScheme, instSubst, cmDefs, myFlow and the rest) must
   * be below it.
   */
  public static final int num_local_attrs = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_instanceBodyItem;
  /**
   * Names of local attributes, read by getNameOfLocalAttr with the same index as localAttributes;
   * this class only allocates the array.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * The equation tables are static and final, so every instance shares one set. Per-node state
   * lives only in the child fields and in the DecoratedNode passed to each Lazy.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NInstanceBodyItem.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NInstanceBodyItem.num_syn_attrs];
  /**
   * The outer index is the child position, 0 to 3. Inner arrays exist only for positions 0 and 2,
   * so asking for a token child's table returns null.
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
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field starts as whatever the caller passed, possibly not yet evaluated. The typed
   * getters replace it with the demanded result, so later reads, including getChildLazy, see the
   * evaluated child.
   */
  private Object child_id;
  private Object child_equal;
  private Object child_e;
  private Object child_semi;

  static {
    // Array sizes come from the child's nonterminal: the inherited arrays use its inherited count,
    // and the two Trans arrays use its synthesized count. Positions 1 and 3 are left null.
    childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[NQName.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NQName.num_syn_attrs];
    childInheritedAttributes[2] = new Lazy[NExpr.num_inh_attrs];
    childTransInheritedAttributes[2] = new Lazy[NExpr.num_syn_attrs][];
    childTransDecSites[2] = new Lazy[NExpr.num_syn_attrs];
  }

  /**
   * Children are stored as given and not evaluated here; the location annotation and the
   * uniqueness flag go to the superclass.
   */
  public PinstanceBodyItem(final NOriginInfo origin, final boolean isUniqueInvocation,final Object c_id, final Object c_equal, final Object c_e, final Object c_semi, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);

    this.child_id = c_id;
    this.child_equal = c_equal;
    this.child_e = c_e;
    this.child_semi = c_semi;
  }
  /**
   * Delegates with isUniqueInvocation set to false. All three shorter constructors funnel into the
   * full one.
   */
  public PinstanceBodyItem(final NOriginInfo origin, final Object c_id, final Object c_equal, final Object c_e, final Object c_semi, final Object a_silver_core_location) {
    this(origin, false, c_id, c_equal, c_e, c_semi, a_silver_core_location);
  }
  public PinstanceBodyItem(final boolean isUniqueInvocation,final Object c_id, final Object c_equal, final Object c_e, final Object c_semi, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_id, c_equal, c_e, c_semi, a_silver_core_location);
  }
  /**
   * Used by reify, constructDirect and Factory.invoke, which gives a null origin and a node that
   * is not a unique invocation.
   */
  public PinstanceBodyItem(final Object c_id, final Object c_equal, final Object c_e, final Object c_semi, final Object a_silver_core_location) {
    this(null, c_id, c_equal, c_e, c_semi, a_silver_core_location);
  }
  /**
   * Demands the stored id child and writes the result back. After the first successful call, the
   * field holds the QName itself and later calls do no further demanding.
   */
  public final NQName getChild_id() {
    NQName result = (NQName)(Util.demand(child_id));
    child_id = result;
    return result;

  }
  /**
   * Same demand-and-store pattern for the '=' token, which is index 1 in getChild and childTypes.
   */
  public final TEqual_t getChild__G_2() {
    TEqual_t result = (TEqual_t)(Util.demand(child_equal));
    child_equal = result;
    return result;

  }
  public final NExpr getChild_e() {
    NExpr result = (NExpr)(Util.demand(child_e));
    child_e = result;
    return result;

  }
  public final TSemi_t getChild__G_0() {
    TSemi_t result = (TSemi_t)(Util.demand(child_semi));
    child_semi = result;
    return result;

  }

  @Override
  public Object getChild(final int index) {
    // Evaluates the child at the given position. Any index outside 0 to 3 yields null instead of
    // throwing.
    switch (index) {
    case 0: return this.getChild_id();
    case 1: return this.getChild__G_2();
    case 2: return this.getChild_e();
    case 3: return this.getChild__G_0();
    default: return null;
    }
  }
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.child_id;
    case 1: return this.child_equal;
    case 2: return this.child_e;
    case 3: return this.child_semi;
    default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // No child has a decoration site, so every index gives null.
    switch (index) {
    default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    // The count includes both tokens, matching childTypes and the four-AST check in reify.
    return 4;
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

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    return new PinstanceBodyItem(context.childUndecoratedLazy(i_id), this.child_equal, context.childUndecoratedLazy(i_e), this.child_semi, this.anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public Node evalForward(DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:core:instanceBodyItem erroneously claimed to forward");
  }
  @Override
  public Lazy getForwardInheritedAttributes(int index) {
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
  public String getName() {
    return "silver:compiler:definition:core:instanceBodyItem";
  }
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_id())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:definition:core:instanceBodyItem'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Equal_t"), Reflection.getType(this.getChild__G_2())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:instanceBodyItem'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(this.getChild_e())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:instanceBodyItem'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:instanceBodyItem'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem");
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PinstanceBodyItem> {
    @Override
    public PinstanceBodyItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert (annotationNames.length == annotationASTs.length);
      int ia_location = 0;
      {
        // Unification puts the caller's requested type first; asking for anything other than
        // InstanceBodyItem fails here, with both types in the message.
        TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem");
        if (!TypeRep.unify(resultType, givenType))
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:instanceBodyItem AST.");
      }
      // Exactly four child ASTs are required, tokens included. For example, 3 children fails at
      // once with "expected 4 child(ren), but got 3".
      if (childASTs.length != 4)
        throw new SilverError("Production silver:compiler:definition:core:instanceBodyItem expected " + (4) + " child(ren), but got " + childASTs.length + ".");
      {
        // Arrays.equals requires the same names in the same order, so the annotation list must be
        // exactly the one location entry; no annotations or extra ones fail here. This is what
        // lets annotationASTs[0] be read below without a search.
        String[] expectedAnnotationNames = {"silver:core:location"};
        if (!Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new SilverError("Production silver:compiler:definition:core:instanceBodyItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_id = null;
      Object c_equal;
      Object c_e;
      Object c_semi;
      Object location;
      // Each child is reified in its own try. A failure is rethrown as ChildReifyTraceException
      // carrying the child's name, the child count 4 and its position, for example position 2 for
      // e.
      try {
      c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
        c_equal = null;
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:definition:core:instanceBodyItem", "id", 4, 0, e);
    }
      try {
      c_equal = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[1]);
        c_e = null;
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:definition:core:instanceBodyItem", "_G_2", 4, 1, e);
    }
      try {
      c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
        c_semi = null;
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:definition:core:instanceBodyItem", "e", 4, 2, e);
    }
      try {
      c_semi = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[3]);
        location = null;
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:definition:core:instanceBodyItem", "_G_0", 4, 3, e);
    }
      try {
      // Index 0 is guaranteed to exist by the annotation-name check above, which proved there is
      // exactly one annotation.
      location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
    } catch (SilverException e) {
      throw new AnnotationReifyTraceException("silver:compiler:definition:core:instanceBodyItem", "silver:core:location", e);
    }
      // Built through the five-argument constructor, so the node has no origin and is not a unique
      // invocation.
      PinstanceBodyItem result =     new PinstanceBodyItem(c_id, c_equal, c_e, c_semi, location);

      return result;
    }
    @Override
    public PinstanceBodyItem constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object c_id = children[counter];
      counter++;
      Object c_equal = children[counter];
      counter++;
      Object c_e = children[counter];
      counter++;
      Object c_semi = children[counter];
      counter++;
      counter = 0;
      Object location = annos[counter];
      counter++;
      return new PinstanceBodyItem(c_id, c_equal, c_e, c_semi, location);
    }
    @Override
    public String getName() {
      return "silver:compiler:definition:core:instanceBodyItem";
    }
    @Override
    public RTTIManager.Nonterminalton<NInstanceBodyItem> getNonterminalton() {
      return NInstanceBodyItem.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      return "top::InstanceBodyItem ::= id::QName '=' e::Expr ';' ";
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
      return occurs_inh;
    }
    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  /**
   * One shared Prodleton for the class; getProdleton returns this same object for every node.
   */
  public static final RTTIManager.Prodleton<PinstanceBodyItem> prodleton = new Prodleton();
  @Override
  public RTTIManager.Prodleton<PinstanceBodyItem> getProdleton() {
    return prodleton;
  }
  public static final NodeFactory<NInstanceBodyItem> factory = new Factory();

  public static final class Factory extends NodeFactory<NInstanceBodyItem> {
    @Override
    public final NInstanceBodyItem invoke(final OriginContext origin, final Object[] children, final Object[] annotations) {
      return new PinstanceBodyItem(children[0], children[1], children[2], children[3], annotations[0]);
    }
    @Override
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {"location"}), new BaseTypeRep("silver:compiler:definition:core:QName")), new BaseTypeRep("silver:compiler:definition:core:Equal_t")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:core:Semi_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:InstanceBodyItem"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:definition:core:instanceBodyItem";
    }
  }
  /**
   * Fills the static tables with this production's equations. Each Lazy receives the DecoratedNode
   * being evaluated as its context, so one object serves every instance. Locals read one another
   * through context.localDecorated or localAsIsLazy, so evaluation order follows demand, not the
   * order written here.
   */
  static void initProductionAttributeDefinitions() {

    // Concatenates the name of id, " = ", the unparse of e and ";". For a member named eq whose
    // expression unparses as x == y, this gives "eq = x == y;".
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_InstanceBodyItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new StringCatter((StringCatter)context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new StringCatter(new StringCatter(" = "), new StringCatter((StringCatter)context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new StringCatter(";"))));
      }
    };
            // Type scheme of the class member that id names, taken from the value lookup on id.
            // instSubst, memberSkolemVars, memberContexts and the frame all start from it.
            localAttributes[Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_instanceBodyItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ((DecoratedNode)context.childDecorated(i_id).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup);
      }
    };
            // Fresh type variables made by freshTyVars from the scheme's bound variables.
            // instSubst and boundVars both read this local rather than calling freshTyVars again.
            localAttributes[Init.silver_compiler_definition_core_memberSkolemVars__ON__silver_compiler_definition_core_instanceBodyItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return PfreshTyVars.invoke(new OriginContext((context.getNode()), null), new Thunk<>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
            return context.localDecorated(Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_instanceBodyItem).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);

            }
        })
        );
      }
    };
            // Substitution that specialises the member to this instance, built from the first
            // context of the scheme. If that context is an instContext whose class name equals the
            // inherited className, its type is unified with the inherited instanceType. The result
            // is composed with a substitution built from the bound variables and their skolem
            // variables. Every other case gives emptySubst rather than an error: an empty context
            // list, a different kind of head context, or another class name.
            localAttributes[Init.silver_compiler_definition_core_instSubst__ON__silver_compiler_definition_core_instanceBodyItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Thunk<>(new Thunk.Evaluable<NSubstitution>() {
            @Override
            public final NSubstitution eval() {
            // The scrutinee is the scheme's list of contexts, demanded only when the match runs.
            Thunk<ConsCell> matchExpr = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
              @Override
              public final ConsCell eval() {
                return (ConsCell) context.localDecorated(Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_instanceBodyItem).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType);
              }
            });
    return (NSubstitution)(new Thunk<>(new Thunk.Evaluable<NSubstitution>() {
      @Override
      public final NSubstitution eval() {
      // Shared failure path for the whole match. Every nested fail thunk below eventually defers
      // to this one and so ends in the empty substitution.
      Thunk<NSubstitution> matchFail =
        new Thunk<>(new Thunk.Evaluable<NSubstitution>() {
      @Override
      public final NSubstitution eval() {
    return (NSubstitution)(new Thunk<>(new Thunk.Evaluable<NSubstitution>() {
      @Override
      public final NSubstitution eval() {
      // The pattern-match error is never forced; a failed match yields the empty substitution.
      new Thunk<>(new Thunk.Evaluable<NSubstitution>() {
      @Override
      public final NSubstitution eval() {
      return (NSubstitution)(Util.<NSubstitution>uncheckedCast(Perror.invoke(new OriginContext((context.getNode()), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:core InstanceDcl.sv:132:4\n"))));
      }
    });
      return PemptySubst.invoke(new OriginContext((context.getNode()), null));
      }
    })).eval(); }
});

    return new PatternLazy<ConsCell, NSubstitution>() {
      @Override
      public final NSubstitution eval(final DecoratedNode context, final ConsCell scrutineeIter) {
        ConsCell scrutinee = scrutineeIter;

      // Only a non-empty list can match; the head pattern is tried inside this branch.
      if (!scrutineeIter.nil())
      {
      // Head of the context list. It is decorated with no inherited attributes before the
      // constructor test below.
      Thunk<NContext> tmpPv = new Thunk<>(new Thunk.Evaluable<NContext>() {
	@Override
	public final NContext eval() {
		return (NContext) scrutinee.head();
	}
});

      new Thunk<>(new Thunk.Evaluable<ConsCell>() {
	@Override
	public final ConsCell eval() {
		return scrutinee.tail();
	}
});
    return (NSubstitution)(new Thunk<>(new Thunk.Evaluable<NSubstitution>() {
      @Override
      public final NSubstitution eval() {
      // Fallback once the head cannot match. It defers to matchFail, so the outcome is the same
      // empty substitution.
      Thunk<NSubstitution> headMatchFail = new Thunk<>(new Thunk.Evaluable<NSubstitution>() {
      @Override
      public final NSubstitution eval() {
        return (NSubstitution) matchFail.eval();
      }
    });
    return new PatternLazy<DecoratedNode, NSubstitution>() {
      @Override
      public final NSubstitution eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
      // Loops so a head that is not directly an instContext can still match through its forward.
      // Each pass replaces scrutineeIter with the forwarded node.
      while (true) {
        DecoratedNode scrutinee = scrutineeIter;
        Node scrutineeNode = scrutinee.getNode();
    // Runtime class test standing in for the instContext pattern; only this branch can produce a
    // non-empty result.
    if (scrutineeNode instanceof PinstContext)
      {
      // First child of instContext, taken as-is: the class name string compared with className
      // below.
      Thunk<StringCatter> cls = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
	@Override
	public final StringCatter eval() {
		return (StringCatter) scrutinee.childAsIs(0);
	}
});
      // Second child, decorated: the type the instance context is about.
      Thunk<DecoratedNode> ty =
      new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
	@Override
	public final DecoratedNode eval() {
		return scrutinee.childDecorated(1);
	}
});
    return (NSubstitution)(new Thunk<>(new Thunk.Evaluable<NSubstitution>() {
      @Override
      public final NSubstitution eval() {
      // Nested fail thunks, one for each pattern layer (context, class name, guard), each
      // delegating outwards. Whichever layer gives up lands in headMatchFail.
      Thunk<NSubstitution> contextMatchFail = new Thunk<>(new Thunk.Evaluable<NSubstitution>() {
      @Override
      public final NSubstitution eval() {
        return (NSubstitution) headMatchFail.eval();
      }
    });
    return (NSubstitution)(new Thunk<>(new Thunk.Evaluable<NSubstitution>() {
      @Override
      public final NSubstitution eval() {
      Thunk<NSubstitution> clsMatchFail = new Thunk<>(new Thunk.Evaluable<NSubstitution>() {
      @Override
      public final NSubstitution eval() {
        return (NSubstitution) contextMatchFail.eval();
      }
    });
    return (NSubstitution)(new Thunk<>(new Thunk.Evaluable<NSubstitution>() {
      @Override
      public final NSubstitution eval() {
      Thunk<NSubstitution> guardMatchFail = new Thunk<>(new Thunk.Evaluable<NSubstitution>() {
      @Override
      public final NSubstitution eval() {
        return (NSubstitution) clsMatchFail.eval();
      }
    });
    // Guard: true only when the context's class name equals the className inherited by this item,
    // compared with the String Eq instance. A false result takes guardMatchFail, which walks the
    // chain back to emptySubst.
    return ((Boolean)(new Thunk<>(new Thunk.Evaluable<Boolean>() {
      @Override
      public final Boolean eval() {
      new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
	@Override
	public final DecoratedNode eval() {
	return ty.eval();
	}
});
    return ((Boolean)(new Thunk<>(new Thunk.Evaluable<Boolean>() {
      @Override
      public final Boolean eval() {
      Thunk<StringCatter> clsName = new Thunk<>(new Thunk.Evaluable<StringCatter>() {
	@Override
	public final StringCatter eval() {
	return cls.eval();
	}
});
    return ((Boolean)(new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext((context.getNode()), null), new Object[]{clsName,context.contextInheritedLazy(Init.silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBodyItem)}, null)));
      }
    }).eval()));
      }
    }).eval())).booleanValue()?(NSubstitution)(new Thunk<>(new Thunk.Evaluable<NSubstitution>() {
      @Override
      public final NSubstitution eval() {
      Thunk<DecoratedNode> ty2 = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() {
	@Override
	public final DecoratedNode eval() {
	return ty.eval();
	}
});
    return (NSubstitution)(new Thunk<>(new Thunk.Evaluable<NSubstitution>() {
      @Override
      public final NSubstitution eval() {

      new Thunk<>(new Thunk.Evaluable<StringCatter>() {
	@Override
	public final StringCatter eval() {
	return cls.eval();
	}
});
    // The result composes two parts. The first is the unification of the context type with
    // instanceType. The second is zipVarsIntoSkolemizedSubstitution over the scheme's bound
    // variables and memberSkolemVars. For example, with context type a and instanceType Integer,
    // the first part relates a to Integer.
    return PcomposeSubst.invoke(new OriginContext((context.getNode()), null), new Thunk<>(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // transformUndecorate hands Punify the undecorated matched type; instanceType is passed
        // lazily from the inherited attribute.
        return Punify.invoke(new OriginContext((context.getNode()), null), Thunk.transformUndecorate(ty2), context.contextInheritedLazy(Init.silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBodyItem));
      }
    }), new Thunk<>(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        return PzipVarsIntoSkolemizedSubstitution.invoke(new OriginContext((context.getNode()), null), new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
          return context.localDecorated(Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_instanceBodyItem).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);

          }
        }), context.localAsIsLazy(Init.silver_compiler_definition_core_memberSkolemVars__ON__silver_compiler_definition_core_instanceBodyItem));
      }
    }));
      }
    }).eval());
      }
    }).eval()):guardMatchFail.eval();
      }
    })).eval();
      }
    })).eval();
      }
    })).eval();
      }
        // Not an instContext: if the node forwards, the loop tries again on its forward; otherwise
        // it gives up through headMatchFail.
        if (!scrutineeIter.getNode().hasForward())
          return (NSubstitution)(headMatchFail.eval());
        scrutineeIter = scrutineeIter.forward();
      }
      }
    }
      .eval(context, ((NContext) tmpPv.eval()).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null));
      }
    })).eval();
      }
      // An empty context list falls to matchFail, which yields emptySubst.
      return (NSubstitution)(matchFail.eval());
      }
    }
      .eval(context, (ConsCell) matchExpr.eval());
      }
    })).eval();
      }
    }).eval();
      }
    };
            // The scheme's contexts minus the first, each rewritten with instSubst. The first is
            // dropped whenever the list is non-empty, whether or not instSubst matched it. For
            // contexts [c0, c1, c2] the result is [performContextSubstitution(c1, instSubst),
            // performContextSubstitution(c2, instSubst)]; an empty list gives an empty list.
            localAttributes[Init.silver_compiler_definition_core_memberContexts__ON__silver_compiler_definition_core_instanceBodyItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Thunk<>(new Thunk.Evaluable<ConsCell>() {
            @Override
            public final ConsCell eval() {
            // Same scrutinee as in instSubst: the contexts of the type scheme.
            Thunk<ConsCell> matchExpr = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
              @Override
              public final ConsCell eval() {
                return (ConsCell) context.localDecorated(Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_instanceBodyItem).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType);
              }
            });
    return (ConsCell)(new Thunk<>(new Thunk.Evaluable<ConsCell>() {
      @Override
      public final ConsCell eval() {
      // Fallback for the empty list, which is the only way this match fails, since the cons case
      // has no further sub-pattern.
      Thunk<ConsCell> matchFail =
        new Thunk<>(new Thunk.Evaluable<ConsCell>() {
      @Override
      public final ConsCell eval() {
        return (ConsCell)(new Thunk<>(new Thunk.Evaluable<ConsCell>() {
      @Override
      public final ConsCell eval() {
      // The pattern-match error is never forced; a failed match yields an empty list.
      new Thunk<>(new Thunk.Evaluable<ConsCell>() {
      @Override
      public final ConsCell eval() {
      return (ConsCell)(Util.<ConsCell>uncheckedCast(Perror.invoke(new OriginContext((context.getNode()), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:core InstanceDcl.sv:142:4\n"))));
      }
    });
      return ConsCell.nil;
      }
    })).eval(); }
});

    return new PatternLazy<ConsCell, ConsCell>() {
      @Override
      public final ConsCell eval(final DecoratedNode context, final ConsCell scrutineeIter) {
        ConsCell scrutinee = scrutineeIter;

      if (!scrutineeIter.nil())
      {
      new Thunk<>(new Thunk.Evaluable<NContext>() {
	@Override
	public final NContext eval() {
		return (NContext) scrutinee.head();
	}
});

    // Tail of the context list; only the tail is used and the head context is ignored.
    Thunk<ConsCell>
    cs =
      new Thunk<>(new Thunk.Evaluable<ConsCell>() {
	@Override
	public final ConsCell eval() {
		return scrutinee.tail();
	}
});
    return (ConsCell)(new Thunk<>(new Thunk.Evaluable<ConsCell>() {
      @Override
      public final ConsCell eval() {
      Thunk<ConsCell> consMatchFail = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
      @Override
      public final ConsCell eval() {
        return (ConsCell) matchFail.eval();
      }
    });
    return (ConsCell)(new Thunk<>(new Thunk.Evaluable<ConsCell>() {
      @Override
      public final ConsCell eval() {
      new Thunk<>(new Thunk.Evaluable<ConsCell>() {
      @Override
      public final ConsCell eval() {
        return (ConsCell) consMatchFail.eval();
      }
    });
    return (ConsCell)(new Thunk<>(new Thunk.Evaluable<ConsCell>() {
      @Override
      public final ConsCell eval() {

      Thunk<ConsCell> cs2 = new Thunk<>(new Thunk.Evaluable<ConsCell>() {
	@Override
	public final ConsCell eval() {
	return cs.eval();
	}
});
    // Maps over the tail with the List Functor instance, applying the partially applied
    // substitution function to each context.
    return (ConsCell)(new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext((context.getNode()), null), new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // invokePartial fills parameter position 1 with the undecorated instSubst, leaving
        // position 0 open for each context.
        return PperformContextSubstitution.factory.invokePartial(new int[] {1}, new Object[]{Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_core_instSubst__ON__silver_compiler_definition_core_instanceBodyItem))});
      }
    }),cs2}, null));
      }
    }).eval());
      }
    }).eval());
      }
    }).eval());
      }
      return (ConsCell)(matchFail.eval());
      }
    }
      .eval(context, (ConsCell) matchExpr.eval());
      }
    })).eval();
      }
    }).eval();
      }
    };
            // Type variables in scope for the member: the free variables of the inherited
            // instanceType followed by memberSkolemVars. They are joined with the list append from
            // the Semigroup instance over Alt for lists.
            localAttributes[Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_instanceBodyItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return Util.<NodeFactory>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()).invoke(new OriginContext((context.getNode()), null), new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // instanceType is decorated here with no inherited attributes only so its freeVariables
        // can be read.
        return ((Decorable)context.inherited(Init.silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBodyItem)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
      }
    }),context.localAsIsLazy(Init.silver_compiler_definition_core_memberSkolemVars__ON__silver_compiler_definition_core_instanceBodyItem)}, null);
      }
    };
      // The errors collection is created by whichever contribution runs first. Each addPiece adds
      // one contribution, and the collection gathers them all into the item's errors.
      if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // First piece: whatever errors the lookup of id reports.
        return ((DecoratedNode)context.childDecorated(i_id).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
      }
    });
            // Second piece: an error when the name resolves but is not a member the class expects.
            if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_InstanceBodyItem]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // Only when the lookup found the name does the && go on to look up fullName in
        // expectedClassMembers. The error is produced when that lookup's isJust is false. A name
        // that was not found yields nothing here; the lookup errors from the first piece cover it.
        return ((((Boolean)((DecoratedNode)context.childDecorated(i_id).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue() && !((Boolean)(Plookup.invoke(new OriginContext((context.getNode()), null), new Isilver_core_Eq_String(), context.contextSynthesizedLazy(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_InstanceBodyItem), context.contextInheritedLazy(Init.silver_compiler_definition_core_expectedClassMembers__ON__silver_compiler_definition_core_InstanceBodyItem)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.core.Init.silver_core_isJust__ON__silver_core_Maybe))).booleanValue())?(ConsCell)(Pcons.invoke(new OriginContext((context.getNode()), null), new Thunk<>(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // The error points at the location of id, read from its undecorated term, rather than at
        // the whole member.
        return new Perr(((new OriginContext((context.getNode()), null)).makeNewConstructionOrigin(true)),false,new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
          return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext((context.getNode()), null), context.childDecoratedLazy(i_id)))).getAnno_silver_core_location();

          }
        }),new Thunk(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
          // Message built as "Unexpected instance member " + id's name + " for class " +
          // className. For name foo and class Eq it reads "Unexpected instance member foo for
          // class Eq".
          return new StringCatter(new StringCatter("Unexpected instance member "), new StringCatter((StringCatter)context.childDecorated(i_id).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new StringCatter(new StringCatter(" for class "), (StringCatter)context.inherited(Init.silver_compiler_definition_core_className__ON__silver_compiler_definition_core_InstanceBodyItem))));

          }
        }));
      }
    }), ConsCell.nil)):ConsCell.nil);
      }
    });
              // fullName comes from the lookup on id, so it is the resolved name rather than the
              // text as written. The errors check and the frame both read it.
              synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_InstanceBodyItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ((DecoratedNode)context.childDecorated(i_id).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
      }
    };
          // id is resolved in the item's own env, not in the extended environment given to e.
          childInheritedAttributes[0][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBodyItem);
      }
    };
          // Definitions supplied by the member's contexts. Each memberContexts entry is decorated
          // with this node as parent, and its contextMemberDefs function is applied to boundVars,
          // grammarName and the item's location. flatMap with the List Monoid concatenates the
          // resulting Def lists.
          localAttributes[Init.silver_compiler_definition_core_InstanceDcl_sv_157_2_cmDefs__ON__silver_compiler_definition_core_instanceBodyItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return Util.<ConsCell>uncheckedCast(PflatMap.invoke(new OriginContext((context.getNode()), null), new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
      @Override
      public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
        return (ConsCell)((NodeFactory)((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_contextMemberDefs__ON__silver_compiler_definition_type_Context)).invoke(originCtx, new Object[]{context.localAsIsLazy(Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_instanceBodyItem),context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBodyItem),new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
          // Location of the whole item, read from the term that was decorated, unlike the error
          // above, which uses id's location.
          return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();

          }
        })}, null);
      }
      // Reflection type of the lambda: one Context argument returning a list of Def.
      @Override
      public final TypeRep getType() {
        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Context")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:Def")));
      }
      @Override
      public final String toString() {
        return "lambda at silver:compiler:definition:core:InstanceDcl.sv:159:6";
      }

    }, context.localAsIsLazy(Init.silver_compiler_definition_core_memberContexts__ON__silver_compiler_definition_core_instanceBodyItem)));
      }
    };
          // Same traversal as cmDefs, but each context's contextMemberOccursDefs gives
          // OccursDclInfo entries for the occurs environment.
          localAttributes[Init.silver_compiler_definition_core_InstanceDcl_sv_161_2_cmOccursDefs__ON__silver_compiler_definition_core_instanceBodyItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return Util.<ConsCell>uncheckedCast(PflatMap.invoke(new OriginContext((context.getNode()), null), new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
      @Override
      public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
        return (ConsCell)((NodeFactory)((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_contextMemberOccursDefs__ON__silver_compiler_definition_type_Context)).invoke(originCtx, new Object[]{context.localAsIsLazy(Init.silver_compiler_definition_core_boundVars__ON__silver_compiler_definition_core_instanceBodyItem),context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBodyItem),new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
          return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context))).getAnno_silver_core_location();

          }
        })}, null);
      }
      @Override
      public final TypeRep getType() {
        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Context")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")));
      }
      @Override
      public final String toString() {
        return "lambda at silver:compiler:definition:core:InstanceDcl.sv:163:6";
      }

    }, context.localAsIsLazy(Init.silver_compiler_definition_core_memberContexts__ON__silver_compiler_definition_core_instanceBodyItem)));
      }
    };
          // Environment for e: a new scope whose value definitions are cmDefs followed by
          // superclass definitions. It is layered over an occurs environment built from
          // cmOccursDefs plus superclass occurs definitions, itself on top of the item's env.
          childInheritedAttributes[2][Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return PnewScopeEnv.invoke(new OriginContext((context.getNode()), null), new Thunk<>(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // Superclass definitions: each instance declaration that instList yields from cmDefs is
        // passed to transitiveSuperDefs, and the results are concatenated after cmDefs.
        return Util.<NodeFactory>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()).invoke(new OriginContext((context.getNode()), null), new Object[]{context.localAsIsLazy(Init.silver_compiler_definition_core_InstanceDcl_sv_157_2_cmDefs__ON__silver_compiler_definition_core_instanceBodyItem),new Thunk<>(new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          return Util.<ConsCell>uncheckedCast(PflatMap.invoke(new OriginContext((context.getNode()), null), new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
          // invokePartial fills the first three parameters with env, instanceType and an empty
          // list, leaving the last open for each InstDclInfo from the flatMap.
          return PtransitiveSuperDefs.factory.invokePartial(new int[] {0, 1, 2}, new Object[]{context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBodyItem),context.contextInheritedLazy(Init.silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBodyItem),ConsCell.nil});

          }
        }), new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
          return Util.<ConsCell>uncheckedCast(PflatMap.invoke(new OriginContext((context.getNode()), null), new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
      @Override
      public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
        // Each Def of cmDefs is decorated with this node as parent to read its instList.
        return (ConsCell)((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Def);
      }
      @Override
      public final TypeRep getType() {
        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:env:Def")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo")));
      }
      @Override
      public final String toString() {
        return "lambda at silver:compiler:definition:core:InstanceDcl.sv:167:87";
      }

    }, context.localAsIsLazy(Init.silver_compiler_definition_core_InstanceDcl_sv_157_2_cmDefs__ON__silver_compiler_definition_core_instanceBodyItem)));

          }
        })));

          }
        })}, null);
      }
    }), new Thunk<>(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // Occurs environment over the item's env. Its new entries are cmOccursDefs followed by
        // superclass occurs definitions.
        return PoccursEnv.invoke(new OriginContext((context.getNode()), null), new Thunk<>(new Thunk.Evaluable<Object>() {
          @Override
          public final Object eval() {
          return Util.<NodeFactory>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()).invoke(new OriginContext((context.getNode()), null), new Object[]{context.localAsIsLazy(Init.silver_compiler_definition_core_InstanceDcl_sv_161_2_cmOccursDefs__ON__silver_compiler_definition_core_instanceBodyItem),new Thunk<>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
            return Util.<ConsCell>uncheckedCast(PflatMap.invoke(new OriginContext((context.getNode()), null), new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new Thunk<>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
            // Same partial application as for transitiveSuperDefs. It is again fed by the instance
            // declarations found in cmDefs, not in cmOccursDefs.
            return PtransitiveSuperOccursDefs.factory.invokePartial(new int[] {0, 1, 2}, new Object[]{context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBodyItem),context.contextInheritedLazy(Init.silver_compiler_definition_core_instanceType__ON__silver_compiler_definition_core_InstanceBodyItem),ConsCell.nil});

            }
          }), new Thunk<>(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
            return Util.<ConsCell>uncheckedCast(PflatMap.invoke(new OriginContext((context.getNode()), null), new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()), new NodeFactory<ConsCell>() {
      @Override
      public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
        return (ConsCell)((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Def);
      }
      @Override
      public final TypeRep getType() {
        return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:env:Def")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo")));
      }
      @Override
      public final String toString() {
        return "lambda at silver:compiler:definition:core:InstanceDcl.sv:169:101";
      }

    }, context.localAsIsLazy(Init.silver_compiler_definition_core_InstanceDcl_sv_157_2_cmDefs__ON__silver_compiler_definition_core_instanceBodyItem)));

            }
          })));

            }
          })}, null);
          }
        }), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBodyItem));
      }
    }));
      }
    };
          // e starts with an empty list of origin rules.
          childInheritedAttributes[2][Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    };
          // e is marked as the root of its expression tree.
          childInheritedAttributes[2][Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return true;
      }
    };
            // Flow types of the current grammar. compiledGrammars is searched for grammarName, and
            // the first match's RootSpec supplies grammarFlowTypes, so the search must return at
            // least one result.
            localAttributes[Init.silver_compiler_definition_core_InstanceDcl_sv_175_2_myFlow__ON__silver_compiler_definition_core_instanceBodyItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ((DecoratedNode)Util.<DecoratedNode>uncheckedCast(Phead.invoke(new OriginContext((context.getNode()), null), new Thunk<>(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        return PsearchEnvTree.invoke(new OriginContext((context.getNode()), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBodyItem), context.contextInheritedLazy(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_InstanceBodyItem));
      }
    })))).inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_grammarFlowTypes__ON__silver_compiler_driver_util_RootSpec);
      }
    };
            // Same search as myFlow, reading productionFlowGraphs instead.
            localAttributes[Init.silver_compiler_definition_core_InstanceDcl_sv_176_2_myProds__ON__silver_compiler_definition_core_instanceBodyItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return ((DecoratedNode)Util.<DecoratedNode>uncheckedCast(Phead.invoke(new OriginContext((context.getNode()), null), new Thunk<>(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        return PsearchEnvTree.invoke(new OriginContext((context.getNode()), null), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBodyItem), context.contextInheritedLazy(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_InstanceBodyItem));
      }
    })))).inherited(silver.compiler.driver.util.Init.silver_compiler_definition_env_productionFlowGraphs__ON__silver_compiler_driver_util_RootSpec);
      }
    };
            // Flow graph for e alone, built from e's flowDefs, the item's env and the two
            // grammar-level tables above.
            localAttributes[Init.silver_compiler_definition_core_InstanceDcl_sv_178_2_myFlowGraph__ON__silver_compiler_definition_core_instanceBodyItem] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return PconstructAnonymousGraph.invoke(new OriginContext((context.getNode()), null), context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowDefs__ON__silver_compiler_definition_core_Expr), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_InstanceBodyItem), context.localAsIsLazy(Init.silver_compiler_definition_core_InstanceDcl_sv_176_2_myProds__ON__silver_compiler_definition_core_instanceBodyItem), context.localAsIsLazy(Init.silver_compiler_definition_core_InstanceDcl_sv_175_2_myFlow__ON__silver_compiler_definition_core_instanceBodyItem));
      }
    };
            // Frame for e: a global expression context carrying the member's fullName, the folded
            // frameContexts, the scheme's typerep, the undecorated myFlowGraph and grammarName.
            childInheritedAttributes[2][Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new PglobalExprContext(false, context.contextSynthesizedLazy(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_InstanceBodyItem), new Thunk(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // global_foldContexts holds a function value; it is evaluated first and then applied to
        // the inherited frameContexts list.
        return ((NodeFactory)Util.<NodeFactory>uncheckedCast(silver.compiler.definition.env.Init.global_foldContexts.eval())).invoke(new OriginContext((context.getNode()), null), new Object[]{context.contextInheritedLazy(Init.silver_compiler_definition_core_frameContexts__ON__silver_compiler_definition_core_InstanceBodyItem)}, null);
      }
    }), new Thunk(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // The typerep of the member's scheme as looked up, not specialised by instSubst.
        return context.localDecorated(Init.silver_compiler_definition_core_typeScheme__ON__silver_compiler_definition_core_instanceBodyItem).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
      }
    }), Thunk.transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_core_InstanceDcl_sv_178_2_myFlowGraph__ON__silver_compiler_definition_core_instanceBodyItem)), context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_InstanceBodyItem));
      }
    };
  }
}
