/*
 * Represents a Def node with one child d of type EnvItem<ValueDclInfo>; the only attribute this
 * file sets on it is valueList, a one-element list that holds the undecorated child. The node
 * never forwards. Its attribute equations live in static tables that
 * initProductionAttributeDefinitions fills and that every instance shares. Prodleton rebuilds
 * nodes from reflective ASTs after checking their type, child count and annotations, while
 * constructDirect and Factory build nodes from a children array. getType checks at run time that
 * the child's type unifies with EnvItem<ValueDclInfo>.
 */
package silver.compiler.definition.env;

import common.ConsCell;
import common.NodeFactory;
import common.TypeRep;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;

public final class PvalueDef extends NDef {
  public static final int i_d = 0;

  /**
   * Returned by Prodleton.getChildTypes; its single entry, for d, is null.
   */
  public static final java.lang.String [] childTypes= {null};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_valueDef;
  public static final String [] occurs_local = new String [num_local_attrs];

  /**
   * Indexed by NDef attribute numbers from Init. initProductionAttributeDefinitions stores the
   * valueList equation in synthesizedAttributes, and getSynthesized returns entries as they are,
   * so an index with no stored equation yields null.
   */
  public static final common.Lazy [] forwardInheritedAttributes = new common.Lazy[NDef.num_inh_attrs];
  public static final common.Lazy [] synthesizedAttributes = new common.Lazy[NDef.num_syn_attrs];
  public static final common.Lazy [][] childInheritedAttributes= new common.Lazy[1][];
  public static final common.Lazy [][][] childTransInheritedAttributes = new common.Lazy[1][][];
  public static final common.Lazy [][] childTransDecSites = new common.Lazy[1][];
  public static final common.Lazy [] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy [] localDecSites = new common.Lazy[num_local_attrs];
  /**
   * Per-local flags returned by getLocalIsForward; every entry defaults to false.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy [][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy [][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy [][] localTransDecSites = new common.Lazy[num_local_attrs][];

  public static final int [] childInhContextTypeVars = { -1 };
  public static final int [] localInhContextTypeVars = new int [num_local_attrs];

  static {
    // Sized by EnvItem's attribute counts because the only child, d, is an EnvItem.
    childInheritedAttributes[0] = new common.Lazy[NEnvItem.num_inh_attrs];
    childTransInheritedAttributes[0] = new common.Lazy[NEnvItem.num_syn_attrs][];
    childTransDecSites[0] = new common.Lazy[NEnvItem.num_syn_attrs];
  }
  private Object d;

  /**
   * origin is accepted but not stored; the shorter constructors pass null or false through to
   * this one.
   */
  public PvalueDef(final NOriginInfo origin, final boolean isUniqueInvocation, final Object d) {
    super(isUniqueInvocation);
    this.d = d;
  }

  /**
   * Delegates with isUniqueInvocation set to false.
   */
  public PvalueDef(final NOriginInfo origin, final Object d) {
    this(origin, false, d);
  }

  public PvalueDef(final boolean isUniqueInvocation, final Object d) {
    this(null, isUniqueInvocation, d);
  }

  public PvalueDef(final Object d) {
    this(null, d);
  }
  
  /**
   * Demands d once and caches the evaluated value in the field; the cast fails if that value is
   * not an NEnvItem.
   */
  public final NEnvItem getChild_d() {
    final Object undecAST = common.Util.demand(this.d);
    this.d = undecAST;
    return (NEnvItem)undecAST;
  }

  @Override
  public Object getChild(final int i) {
    switch(i) {
      case 0: return this.getChild_d();
      default: return null;
    }
  }
  
  @Override
  public Object getChildLazy(final int i) {
    switch(i) {
      case 0: return this.d;
      default: return null;
    }
  }
  
  @Override
  public common.Lazy getChildDecSite(final int i) {
    switch(i) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public common.Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(int i) {
    return localInheritedAttributes[i];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(int i) {
    return childInheritedAttributes[i];
  }

  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(int i) {
    return localTransInheritedAttributes[i];
  }

  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(int i) {
    return childTransInheritedAttributes[i];
  }

  @Override
  public common.Lazy[] getLocalTransDecSites(int i) {
    return localTransDecSites[i];
  }

  @Override
  public common.Lazy[] getChildTransDecSites(int i) {
    return childTransDecSites[i];
  }

  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Passes the value from childUndecoratedLazy straight to the one-argument constructor, which
    // stores it without demanding it.
    return new PvalueDef(context.childUndecoratedLazy(i_d));
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward returns false, so a call here means a caller ignored that answer; the error names
    // the production.
    throw new common.exceptions.SilverInternalError("Production " + getName() + " erroneously claimed to forward");
  }

  @Override
  public common.Lazy getForwardInheritedAttributes(int i) {
    return forwardInheritedAttributes[i];
  }

  @Override
  public common.Lazy getLocal(int i) {
    return localAttributes[i];
  }

  @Override
  public common.Lazy getLocalDecSite(int i) {
    return localDecSites[i];
  }

  @Override
  public boolean getLocalIsForward(int i) {
    return localIsForward[i];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  @Override
  public java.lang.String getName() {
    return "silver:compiler:definition:env:valueDef";
  }

  @Override
  public final common.TypeRep getType() {
    try {
    // Calling getChild_d here forces the child. If unification fails, a SilverInternalError is
    // thrown, and the catch below wraps it with the child and production names.
    if (!common.TypeRep.unify((new common.AppTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:EnvItem"), new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"))), common.Reflection.getType(getChild_d()))) {
      throw new common.exceptions.SilverInternalError("Unification failed.");
    }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'd' of production 'silver:compiler:definition:env:valueDef'", e);
    }
    // Returned only after the check passes; the production's own type is plain Def.
    return new common.BaseTypeRep("silver:compiler:definition:env:Def");
  }

  static void initProductionAttributeDefinitions() {
    // For this production valueList is a one-element list, the undecorated d consed onto nil, so a
    // valueDef wrapping one item yields exactly that item.
    synthesizedAttributes[Init.silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def] = new common.Lazy() {
      @Override
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // The cons call gets a new OriginContext built from this node with a null second argument,
        // and the child is passed through Thunk.transformUndecorate.
        return Pcons.invoke(new common.OriginContext(context.getNode(), null), common.Thunk.transformUndecorate(context.childDecoratedLazy(PvalueDef.i_d)), common.ConsCell.nil);
      }
    };
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PvalueDef>{
    @Override
    public final PvalueDef reify(final NAST origAST$, final ConsCell attrs$, final TypeRep reifiedType$, final NAST[] childASTs$, final String[] annoNames$, final NAST[] annoASTs$) {
      // Rejects, in this order: a reified type that does not unify with Def, a child count other
      // than 1 (two ASTs give "expected 1 child(ren), but got 2."), and any annotation name, since
      // the expected list is empty.
      assert annoNames$.length == annoASTs$.length;
      common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:Def");
      if (!common.TypeRep.unify(reifiedType$, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + reifiedType$.toString() + ", but found " +  givenType.toString() +  " production silver:compiler:definition:env:valueDef AST.");
      }
      if (childASTs$.length != 1) {
        throw new common.exceptions.SilverError("Production " + this.getName() + " expected " + 1 + " child(ren), but got " + childASTs$.length + ".");
      }
      final String[] expectedAnnotationNames$ = new String[]{};
      if (!java.util.Arrays.equals(annoNames$, expectedAnnotationNames$)) {
        throw new common.exceptions.SilverError("Production " + this.getName() + " expected " + common.Util.namesToString(expectedAnnotationNames$, "no") + " annotation(s), but got " + common.Util.namesToString(annoNames$, "none") + ".");
      }
      // decCount$ stays 0, the index of d; if reifying the child fails, ChildReifyTraceException
      // reports it together with the child name and the total count of 1.
      int decCount$ = 0;
      Object d = null;
      try {
        // Reifies the first child AST against EnvItem<ValueDclInfo>, using the supplied attrs$.
        d = common.Reflection.reify(attrs$, new common.AppTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:EnvItem"), new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")), childASTs$[decCount$]);
      } catch(common.exceptions.SilverException e$) {
        throw new common.exceptions.ChildReifyTraceException(this.getName(), "d", 1, decCount$, e$);
      }
      return new PvalueDef(d);
    }

    @Override
    public final PvalueDef constructDirect(final Object[] children, final Object[] annotations) {
      // Takes children[0] as d; annotations are ignored, and the counter does not affect the
      // result.
      int counter$ = 0;
      final Object d = children[counter$];
      counter$++;
      counter$ = 0;
      return new PvalueDef(d);
    }

    @Override
    public final java.lang.String getName() {
      return "silver:compiler:definition:env:valueDef";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NDef> getNonterminalton() {
      return NDef.nonterminalton;
    }
    @Override
    public final String getTypeUnparse() {
      // Same shape as the Factory type: one EnvItem<ValueDclInfo> child producing a Def.
      return "top::Def ::= d::EnvItem<ValueDclInfo> ";
    }
    @Override
    public final int getChildCount() { return 1; }
    @Override
    public final int getAnnoCount() { return 0; }
    public final String[] getOccursInh() { return PvalueDef.occurs_inh; }
    @Override
    public final String[] getChildTypes() { return childTypes; }
    @Override
    public final common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  /**
   * Single shared instance that getProdleton returns for every node.
   */
  public static final common.RTTIManager.Prodleton<PvalueDef> prodleton = new Prodleton();
  @Override
  public final common.RTTIManager.Prodleton<PvalueDef> getProdleton() {
    return prodleton;
  }
  public static final class Factory extends common.NodeFactory<NDef> {
    @Override
    public final NDef invoke(final common.OriginContext context$, final Object[] children, final Object[] annotations) {
      // Ignores context$ and annotations and uses the one-argument constructor, which leaves
      // origin null.
      return new PvalueDef(children[0]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // Function of one unnamed parameter, from EnvItem<ValueDclInfo> to Def.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:EnvItem"), new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"))), new common.BaseTypeRep("silver:compiler:definition:env:Def"));
    }
    @Override
    public final String toString() { return "silver:compiler:definition:env:valueDef"; }
  }
  public static final NodeFactory<NDef> factory = new Factory();
}
