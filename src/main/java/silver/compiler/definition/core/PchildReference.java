/*
 * Represents an `Expr` node that refers to an already-decorated `QName` child `q` and carries a
 * `location` annotation. Equation tables are static, so every instance shares them.
 * `initProductionAttributeDefinitions` fills the synthesized slots for unparse, freeVars and
 * typerep, and those slots read `null` until it has run. The child is held lazily and forced by
 * `getChild_q`, which caches it; undecoration rebuilds a `PbaseExpr` from the undecorated child.
 * `Prodleton` and `Factory` build instances from reflected ASTs or plain arrays.
 */
package silver.compiler.definition.core;

import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.Lazy;
import common.NodeFactory;
import common.RTTIManager;
import common.Thunk;

import silver.compiler.definition.env.PisDecorable;
import silver.compiler.definition.type.NType;
import silver.core.Alocation;
import silver.core.Isilver_core_Ord_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.util.treeset.PfromList;

public final class PchildReference extends NExpr {
  /**
   * Index of the only child. `childDecorated(i_q)` and the other child accessors in the equations
   * use it to reach `q`.
   */
  public static final int i_q = 0;
  public static final String[] childTypes = {null};
  /**
   * Number of local attributes, taken from `Init`. It sizes every local table below, so all of
   * them share the same index space.
   */
  public static final int num_local_attrs  = Init.count_local__ON__silver_compiler_definition_core_childReference;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are indexed by `NExpr`'s attribute numbers and are static, so one set of
   * equations serves every instance of this production.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NExpr.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NExpr.num_syn_attrs];
  /**
   * The outer length is 1 because there is exactly one child. The inner arrays are allocated in
   * the static block below.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * The single entry for child `q` is -1.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // The child's inherited table is sized by `QName`'s attribute count, not `Expr`'s, because
    // these slots describe attributes given to the `q` child.
    childInheritedAttributes[0] = new common.Lazy[NQName.num_inh_attrs];
    
    // Per-child storage for translation attributes and their decoration sites
    childTransInheritedAttributes[0] = new common.Lazy[NQName.num_syn_attrs][];
    childTransDecSites[0] = new common.Lazy[NQName.num_syn_attrs];
  }

  /**
   * Starts as whatever was passed in, possibly an unevaluated thunk, and is replaced by the forced
   * `DecoratedNode` on the first `getChild_q` call.
   */
  private Object child_q;

  /**
   * Only `c_q` is stored by this class; `origin` and `isUniqueInvocation` are accepted but not
   * kept here. The other three constructors chain to this one, using a `null` origin and/or
   * `false` for `isUniqueInvocation` when those are omitted.
   */
  public PchildReference(final NOriginInfo origin, boolean isUniqueInvocation, final Object c_q, final Object a_silver_core_location) {
    super(true, a_silver_core_location);
    child_q = c_q;
  }
  public PchildReference(final NOriginInfo origin, final Object c_q, final Object a_silver_core_location) {
    this(origin, false, c_q, a_silver_core_location);
  }

  public PchildReference(final boolean isUniqueInvocation, final Object c_q, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_q, a_silver_core_location);
  }
  public PchildReference(final Object c_q, final Object a_silver_core_location) {
    this(null, c_q, a_silver_core_location);
  }

  /**
   * `demand` forces the stored value. Writing the result back means later calls skip the forcing.
   * If the forced value is not a `DecoratedNode`, the cast throws.
   */
  public final common.DecoratedNode getChild_q() {
    common.DecoratedNode result = (common.DecoratedNode)common.Util.demand(child_q);
    child_q = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Index 0 forces the child; any other index yields `null` instead of throwing.
    switch(index) {
    case 0:
      return getChild_q();
    default:
      return null;
    }

  }
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0:
      return child_q;
    default:
      return null;
    }
  }

  @Override
  public Lazy getChildDecSite(int index) {
    switch(index) {
    default:
      return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  /**
   * The result is `null` for any attribute this production defines no equation for. It is also
   * `null` for every slot before `initProductionAttributeDefinitions` has filled them.
   */
  @Override
  public Lazy getSynthesized(int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(int key) {
    return childInheritedAttributes[key];
  }
  @Override
  public Lazy[][] getLocalTransInheritedAttributes(int key) {
    return localTransInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getChildTransInheritedAttributes(int key) {
    return childTransInheritedAttributes[key];
  }
  @Override
  public Lazy[] getLocalTransDecSites(int key) {
    return localTransDecSites[key];
  }

  @Override
  public Lazy[] getChildTransDecSites(int key) {
    return childTransDecSites[key];
  }

  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PbaseExpr(false,
      
      common.Thunk.transformUndecorate(context.childDecoratedLazy(i_q)),
      
      new common.Thunk(new common.Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          return ((Alocation)common.Util.<Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext((common.Node)context.getNode(), (common.Node[])null), (common.DecoratedNode)context))).getAnno_silver_core_location();
        }
      }));
  }
  
  /**
   * Always `false`, which matches `evalForward` below: reaching that method means the forwarding
   * check was bypassed, and it throws.
   */
  public boolean hasForward(){
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:childReference erroneously claimed to forward");
  }
  @Override
  public Lazy getForwardInheritedAttributes(int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(int key) {
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(int key) {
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
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:childReference";
  }

  @Override
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), common.Reflection.getType(getChild_q()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:core:childReference'", e);
    }
    return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  /**
   * Installs this production's synthesized-attribute equations into the shared static table. Each
   * equation receives the `DecoratedNode` it is evaluated for and reaches the child through `i_q`.
   */
  static void initProductionAttributeDefinitions() {
    

    // Synthesized attributes
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = 
      new Lazy() {
        public final Object eval(final DecoratedNode context){
          common.OriginContext originCtx = context.originCtx;
          
          return context.childDecorated(i_q).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
        }
      };

    
    {
      // freeVars is a collection attribute. The slot is created as a `CAfreeVars` only when empty,
      // and this production then adds its own piece. The `null` check keeps pieces already
      // attached to an existing collection from being thrown away.
      if (synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) {
        synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
      }
      CollectionAttribute col = (CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr];
      col.addPiece(
        new Lazy() {
          public final Object eval(final DecoratedNode context){
            common.OriginContext originCtx = context.originCtx;
            
            // The piece is a string-ordered set built from a one-element list holding the child's
            // `name`. For example, a reference to `x` contributes `{"x"}`.
            return PfromList.invoke(new common.OriginContext((common.Node)context.getNode(), (common.Node[])null), new Isilver_core_Ord_String(), new Thunk<Object>(new Thunk.Evaluable<Object>(){
              public final Object eval(){
                return Pcons.invoke(new common.OriginContext((common.Node)context.getNode(), (common.Node[])null), context.childDecoratedSynthesizedLazy(i_q, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), ConsCell.nil);
              }
            }));
          }
        });
    }
    

    // Looks up `q`'s `lookupValue`, takes its `typeScheme`, and decorates that with this node as
    // parent. If `isDecorable` holds for the scheme's `monoType` under the current `env`, the
    // result is `asNtOrDecType`; otherwise it is the plain `monoType`. The lookup and decoration
    // chain is written out separately in the test and in each branch, so each evaluation decorates
    // the scheme more than once.
    synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = 
      new Lazy() {
        public final Object eval(final DecoratedNode context){
          common.OriginContext originCtx = context.originCtx;
          
          return (PisDecorable.invoke(new common.OriginContext((common.Node)context.getNode(), (common.Node[])null), new Thunk<Object>(new Thunk.Evaluable<Object>(){
              public final Object eval(){
                return ((Decorable)((DecoratedNode)context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType);
              }
            }), context.contextInheritedLazy(Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr)).booleanValue() ?
            ((Decorable)((DecoratedNode)context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_asNtOrDecType__ON__silver_compiler_definition_type_PolyType) :
            (NType)((Decorable)((DecoratedNode)context.childDecorated(i_q).synthesized(Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType));
        }
      };

    

  }

  /**
   * Shared reflective descriptor for this production, returned by `getProdleton`.
   */
  public static final RTTIManager.Prodleton<PchildReference> prodleton = new Prodleton();

  public static final class Prodleton extends common.RTTIManager.Prodleton<PchildReference> {
    public Prodleton() {}

    @Override
    public PchildReference reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      int ia_silver_core_location = 0;

      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:childReference AST.");
      }
      if (childASTs.length != 1) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:childReference expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:childReference expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }

      
      
      
      Object c_q = null;
      Object a_silver_core_location;
      try {
        c_q = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);

        // Holds `null` until the separate try below reifies it, so a failure there is reported as
        // an annotation error rather than a child error.
        a_silver_core_location = null;
        
      } catch (common.exceptions.SilverException e) {
        // Reports the failure against child `q` at position 1 of this production.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:childReference", "q", 1, ia_silver_core_location, e);
      }
      
      try {
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);

      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:childReference", "silver:core:location", e);
      }

      return new PchildReference(c_q, a_silver_core_location);
    }

    @Override
    public PchildReference constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_q = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;

      return new PchildReference(c_q, a_silver_core_location);
    }

    @Override
    public final String getName() {
      return "silver:compiler:definition:core:childReference";
    }

    @Override
    public final common.RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }

    @Override
    public final String getTypeUnparse() {
      return "top::Expr ::= q::Decorated! QName ";
    }

    @Override
    public final int getChildCount() {
      return 1;
    }

    @Override
    public final int getAnnoCount() {
      return 1;
    }

    public final String[] getOccursInh() {
      return occurs_inh;
    }

    @Override
    public final String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public final common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }

    

  }

  @Override
  public RTTIManager.Prodleton<PchildReference> getProdleton(){
    return prodleton;
  }

  public static final NodeFactory<NExpr> factory = new Factory();

  public static final class Factory extends NodeFactory<NExpr> {
    public Factory() {
      super();
    }

    @Override
    public final NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PchildReference(children[0], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
        "location"
      }), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName"))), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:childReference";
    }
  }

}
