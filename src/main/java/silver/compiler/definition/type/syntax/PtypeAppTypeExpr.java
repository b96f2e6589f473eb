/*
 * Defines the abstract-syntax node for applying a type expression to a bracketed list of type
 * arguments. The head `ty` arrives already decorated; the argument list `tl` is held as an
 * undecorated child. Children are stored lazily and cached when first demanded. Static tables,
 * indexed by attribute numbers from Init and shared by every instance, hold the attribute
 * equations, and they stay empty until initProductionAttributeDefinitions fills them. Those
 * equations give the unparse text, the type representation, the collected aliases and errors
 * (including an arity check and a kind check), the argument kinds passed down to `tl`, and lexical
 * type-variable kinds. The nested Prodleton rebuilds nodes from reflected ASTs, and Factory builds
 * them from positional arrays.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import silver.compiler.definition.core.TIdLower_t;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.langutil.CAerrors;

/**
 * Prod: typeAppTypeExpr
 * Signature: top::TypeExpr ::= ty::Decorated TypeExpr tl::BracketedTypeExprs 
 *
 */
public final class PtypeAppTypeExpr extends NTypeExpr {
  /**
   * Index of the head child in getChild, getChildLazy and the per-child tables below; 0 matches
   * the first constructor argument.
   */
  public static final int i_ty = 0;
  /**
   * Index of the argument-list child; it is the only child given inherited-attribute rows below.
   */
  public static final int i_tl = 1;
  /**
   * Runtime type names per child, in index order. The entry for `ty` is null, while `tl` names its
   * nonterminal; the signature declares `ty` as a Decorated TypeExpr.
   */
  public static final String[] childTypes = {
    null,
    "silver:compiler:definition:type:syntax:BracketedTypeExprs"
  };
  /**
   * The local-attribute count comes from Init, so every local table below is sized from it; the
   * equations filled in here use the tlCount and tlKinds slots.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr;

  /**
   * Names of local attributes, indexed like localAttributes; getNameOfLocalAttr reads from here.
   */
  public static final String[] occurs_local = new String[num_local_attrs];

  // Inherited attributes supplied to the forward
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NTypeExpr.num_inh_attrs];

  // Attribute tables for production 'silver:compiler:definition:type:syntax:typeAppTypeExpr'
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NTypeExpr.num_syn_attrs];
  /**
   * One row per child. Only `tl` gets a row, sized to its nonterminal's inherited attributes; the
   * row for `ty` stays null because that child is already decorated.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  static { childInheritedAttributes[i_tl] = new common.Lazy[NBracketedTypeExprs.num_inh_attrs]; }
  /**
   * Translation-attribute inherited equations for `tl`, one slot per synthesized attribute of
   * BracketedTypeExprs; `ty` has no row.
   */
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
  static { childTransInheritedAttributes[i_tl] = new common.Lazy[NBracketedTypeExprs.num_syn_attrs][] ; }
  /**
   * Decoration sites for translation attributes of `tl`, laid out the same way as the table above.
   */
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
  static { childTransDecSites[i_tl] = new common.Lazy[NBracketedTypeExprs.num_syn_attrs] ; }
  /**
   * Local equations keyed by Init local indices; initProductionAttributeDefinitions stores tlCount
   * and tlKinds here.
   */
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  /**
   * Decoration sites for locals; nothing here assigns any, so every entry stays null unless set
   * elsewhere.
   */
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  /**
   * Per-local flag read by getLocalIsForward; every entry stays false unless set elsewhere.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * -1 for both children, so neither child supplies an inherited-context type variable.
   */
  public static final int[] childInhContextTypeVars = {-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either the value given at construction (possibly a thunk) or, after getChild_ty runs,
   * the demanded DecoratedNode.
   */
  private Object child_ty;
  /**
   * Same lazy-then-cached scheme as child_ty, holding an NBracketedTypeExprs once demanded.
   */
  private Object child_tl;

    /**
     * Main constructor. The uniqueness flag and the location annotation go to the superclass, and
     * the children are stored exactly as given, without being evaluated.
     */
    public PtypeAppTypeExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_ty, final Object c_tl, final Object anno_silver_core_location) {
      super(isUniqueInvocation, anno_silver_core_location);

      this.child_ty = c_ty;
      this.child_tl = c_tl;
    }

  
  // Constructor
  public PtypeAppTypeExpr(final NOriginInfo origin, final Object c_ty, final Object c_tl, final Object anno_silver_core_location) {
    // Defaults isUniqueInvocation to false while keeping the supplied origin.
    this(origin, false, c_ty, c_tl, anno_silver_core_location);
  }
  public PtypeAppTypeExpr(final boolean isUniqueInvocation, final Object c_ty, final Object c_tl, final Object anno_silver_core_location) {
    // Passes a null origin and keeps the caller's uniqueness flag.
    this(null, isUniqueInvocation, c_ty, c_tl, anno_silver_core_location);
  }
  
  // Constructor
  public PtypeAppTypeExpr(final Object c_ty, final Object c_tl, final Object anno_silver_core_location) {
    // Shortest form: null origin and a non-unique invocation, reached through the four-argument
    // constructor.
    this(null, c_ty, c_tl, anno_silver_core_location);
  }

  



  // Child-access
  @SuppressWarnings("unchecked")
  public final DecoratedNode getChild_ty() {
    // Reads the raw field, which may still be unevaluated.
    Object undecorated = this.child_ty;
    // Util.demand forces the stored value, and the cast requires the result to be a DecoratedNode,
    // matching the Decorated TypeExpr signature.
    DecoratedNode result = (DecoratedNode)common.Util.demand(undecorated);
    // Writes the forced value back, so later calls skip evaluation and getChildLazy returns this
    // value instead of the original thunk.
    child_ty = result;
    return result;
  }
  /**
   * Same force-and-cache pattern as getChild_ty, but the result must be an undecorated
   * NBracketedTypeExprs.
   */
  @SuppressWarnings("unchecked")
  public final NBracketedTypeExprs getChild_tl() {
    Object undecorated = this.child_tl;
    NBracketedTypeExprs result = (NBracketedTypeExprs)common.Util.demand(undecorated);
    child_tl = result;
    return result;
  }
  
  // Access named children
  @Override
  public Object getChild(int index) {
    // Forces the requested child through its getter; an index other than 0 or 1 falls through to
    // null.
    switch (index) {
      case i_ty:
      return getChild_ty();
      case i_tl:
      return getChild_tl();
    }
    return null;
  }
  @Override
  public Object getChildLazy(int index) {
    // Returns the raw field without forcing it. Whether that is a thunk or a value depends on
    // whether getChild already ran for that index.
    switch (index) {
      case i_ty:
      return child_ty;
      case i_tl:
      return child_tl;
    }
    return null;
  }
  
  /**
   * Neither child has a decoration site, so every index yields null.
   */
  public common.Lazy getChildDecSite(final int index) {
	switch (index) {
		default : return null;
	}
  }
  
  
  
  @Override
  public final int getNumberOfChildren() {
    // Always 2, matching i_ty and i_tl and the child count that Prodleton reports.
    return 2;
  }

  /**
   * Index lookup into the static table, so every instance of this node shares the same equation
   * objects.
   */
  @Override
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  /**
   * The row exists only for keys whose entry was allocated; nothing here allocates rows in
   * localInheritedAttributes.
   */
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  
  /**
   * For key i_ty this returns null, because only the `tl` row was allocated.
   */
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  /**
   * Shares the static table with every node; rows stay null unless allocated elsewhere.
   */
  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  
  /**
   * Returns null for `ty`; for `tl` it returns the array allocated in the static block.
   */
  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  
  /**
   * Static lookup with the same null-row behaviour as the other local tables.
   */
  @Override
  public common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  } 
  
  /**
   * Non-null only for i_tl, whose row was sized to BracketedTypeExprs' synthesized attributes.
   */
  @Override
  public common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Rebuilds an undecorated copy. `ty` is taken decorated because its declared type is Decorated
    // TypeExpr, `tl` is taken undecorated, and the same location annotation is reused.
    return new PtypeAppTypeExpr(
      context.childDecoratedLazy(i_ty),
      context.childUndecoratedLazy(i_tl),
      anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // Reached only if something calls evalForward despite hasForward returning false, and it fails
    // loudly in that case.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:syntax:typeAppTypeExpr erroneously claimed to forward");
  }

  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    // Static table lookup; nothing in this node assigns forward equations because it never
    // forwards.
    return forwardInheritedAttributes[index];
  }
  
  @Override
  public common.Lazy getLocal(final int key) {
    // Returns the tlCount or tlKinds equation when given their Init indices; other keys give
    // whatever the shared table holds.
    return localAttributes[key];
  }
  
  @Override
  public common.Lazy getLocalDecSite(final int key) {
    // Every slot stays null because no local decoration sites are assigned here.
    return localDecSites[key];
  }
  
  @Override
  public boolean getLocalIsForward(final int key) {
    // Every slot reads false unless set outside this node.
    return localIsForward[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    // Same count that sizes every local table, so any valid key is below it.
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    // Reads the shared name table indexed like localAttributes.
    return occurs_local[index];
  }

  @Override
  public String getName() {
    // Fully qualified production name, the same string that Prodleton.getName and Factory.toString
    // return.
    return "silver:compiler:definition:type:syntax:typeAppTypeExpr";
  }

  @Override
  public final common.TypeRep getType() {
    // Construct the types of children and annotations:
    try {
      // Forces `ty` through its getter, which caches it, and unifies its runtime type with
      // Decorated TypeExpr. A false result becomes an internal error, and any Silver exception is
      // rewrapped below with the child's name.
      if (!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), Reflection.getType(this.getChild_ty()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException ex) {
      throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:type:syntax:typeAppTypeExpr'", ex);
    }
    try {
      // Checks `tl` against BracketedTypeExprs; forcing it here caches it in child_tl.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs"), Reflection.getType(this.getChild_tl()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException ex) {
      throw new common.exceptions.TraceException("While constructing type of child 'tl' of production 'silver:compiler:definition:type:syntax:typeAppTypeExpr'", ex);
    }

    // The node's own type is plain TypeExpr whatever its children hold, since this production is
    // not parameterised.
    return new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
  }

  /**
   * Fills the shared equation tables once for all nodes. Collection attributes are created only
   * when their slot is still null, and each contribution is then appended with addPiece. errors
   * gets two pieces here: the head's errors and the arity and kind checks.
   */
  static void initProductionAttributeDefinitions() {
    // Concatenates the head's unparse directly with the argument list's unparse, with no
    // separator. If the pieces are "Maybe" and "<Integer>", the result is "Maybe<Integer>".
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() { public Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;

      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
        context.childAsIsSynthesizedLazy(i_ty, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), 
        context.childDecoratedSynthesizedLazy(i_tl, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs)
      }, null);
    }};
    
    // Passes the head's typerep and the list of argument types from `tl` to the global appTypes
    // function, which builds the applied type.
    synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() { public Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;

      return ((NodeFactory<silver.compiler.definition.type.NType>) Util.uncheckedCast(silver.compiler.definition.type.Init.global_appTypes.eval())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {
        context.childAsIsSynthesizedLazy(i_ty, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), 
        context.childDecoratedSynthesizedLazy(i_tl, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs)
      }, null);
    }};
    
    // Creates the alias collection only if nothing has put one in this slot yet, so earlier
    // contributors are kept.
    if (synthesizedAttributes[Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAmentionedAliases(Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }
    ((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new common.Lazy() { public Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;

      // Only the head's aliases are contributed here; `tl` adds nothing to this collection from
      // this node.
      return ((DecoratedNode)context.childAsIs(i_ty)).synthesized(Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }});
    
    // Same create-if-absent guard as above; the slot is shared with the second errors piece added
    // later.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }
    ((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new common.Lazy() { public Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;

      // Passes through whatever errors the decorated head reports.
      return ((DecoratedNode)context.childAsIs(i_ty)).synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }});
    
    // tlCount is the number of argument positions, counting both supplied types and missing ones.
    localAttributes[Init.silver_compiler_definition_type_syntax_TypeExpr_sv_277_2_tlCount__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr] = new common.Lazy() { public Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;

      // Adds the length of tl's types list to tl's missingCount. For example, two supplied types
      // and one missing slot give 3.
      return ((Integer)((NodeFactory<Integer>) Util.uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {
        context.childDecoratedSynthesizedLazy(i_tl, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs)
      }, null)).intValue() + ((Integer)context.childDecorated(i_tl).synthesized(Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs)).intValue();
    }};
    
    // tlKinds holds the kind of each supplied argument type, in order; missing arguments have no
    // entry, so its length can be below tlCount.
    localAttributes[Init.silver_compiler_definition_type_syntax_TypeExpr_sv_278_2_tlKinds__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr] = new common.Lazy() { public Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;

      return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
        new common.NodeFactory<silver.compiler.definition.type.NKind>() {
  @Override
  public final silver.compiler.definition.type.NKind invoke(final common.OriginContext originCtx, final Object[] localArgs, final Object[] namedNontermAnnos) {
    // Decorates each list element with this node as context and no inherited attributes, then
    // reads its kind.
    return (silver.compiler.definition.type.NKind) ((Decorable)common.Util.demandIndex(((Object[])localArgs), 0)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
  }

  @Override
  public final common.TypeRep getType() {
    // Function type of the lambda: one Type argument to a Kind result.
    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:type:Kind"));
  }

  @Override
  public final java.lang.String toString() {
    // Label used when the lambda is printed.
    return "lambda at silver:compiler:definition:type:syntax:TypeExpr.sv:278:30";
  }
}, 
        context.childDecoratedSynthesizedLazy(i_tl, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs)
      }, null);
    }};
    
    // Second errors contribution: the arity check runs first, and the kind check runs only when
    // the counts agree.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }
    ((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new common.Lazy() { public Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;

      // Compares tlCount with the number of argument kinds in the head's kind. For example, a head
      // whose kind lists two argument kinds, given one supplied type, yields one error saying that
      // 1 type arguments were supplied.
      return ((Boolean)new silver.core.Isilver_core_Eq_Integer().getMember_neq().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
        context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_TypeExpr_sv_277_2_tlCount__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr), 
        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	public Object eval() {

      return ((NodeFactory<Integer>) Util.uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {
        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	public Object eval() {

      // Goes from the head's typerep to its kindrep to argKinds, decorating each intermediate
      // value with this node as context.
      return ((Decorable)((Decorable)((DecoratedNode)context.childAsIs(i_ty)).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_argKinds__ON__silver_compiler_definition_type_Kind);
    }})
      }, null);
    }})
      }, null)).booleanValue() ? silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), 
        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	public Object eval() {

      return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, 
        new common.Thunk(new common.Thunk.Evaluable<Object>() {
	public Object eval() {
// Uses the location annotation of the term that was decorated as the error's position.
return ((silver.core.Alocation) Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
}}), 
        new common.Thunk(new common.Thunk.Evaluable<Object>() {
	public Object eval() {

      // Builds the message: the head's unparse, then " has kind " and its printed kind, then the
      // supplied count.
      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
        context.childAsIsSynthesizedLazy(i_ty, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), 
        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	public Object eval() {

      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
        new common.StringCatter (" has kind "), 
        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	public Object eval() {

      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	public Object eval() {

      return silver.compiler.definition.type.PprettyKind.invoke(new common.OriginContext(context.getNode(), null), 
        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	public Object eval() {

      // The head's kind, printed by PprettyKind for the message.
      return ((Decorable)((DecoratedNode)context.childAsIs(i_ty)).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
    }}));
    }}), 
        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	public Object eval() {

      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
        new common.StringCatter (", but there are "), 
        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	public Object eval() {

      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	public Object eval() {

      // tlCount converted to text for the arity message.
      return new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
        context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_TypeExpr_sv_277_2_tlCount__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr)
      }, null);
    }}), 
        new common.StringCatter (" type arguments supplied here.")
      }, null);
    }})
      }, null);
    }})
      }, null);
    }})
      }, null);
    }})
      }, null);
    }}));
    }}), ConsCell.nil) : ((Boolean)((NodeFactory<Boolean>) Util.uncheckedCast((new silver.core.Isilver_core_Eq_List_a0(new silver.core.Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind))).getMember_neq())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {
        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	// Keeps only the first length(tlKinds) argument kinds before comparing, so missing trailing
	// arguments do not count as a mismatch. For example, argKinds [K1, K2] with one supplied type
	// of kind K1 gives take(1) = [K1], which matches and produces no error.
	public Object eval() {

      return silver.core.Ptake.invoke(new common.OriginContext(context.getNode(), null), 
        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	public Object eval() {

      // Length of tlKinds, which counts supplied types only, not missing ones.
      return ((NodeFactory<Integer>) Util.uncheckedCast(new silver.core.Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {
        context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_TypeExpr_sv_278_2_tlKinds__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr)
      }, null);
    }}), 
        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	public Object eval() {

      // Same typerep-to-kindrep-to-argKinds chain as the arity check, recomputed inside this
      // thunk.
      return ((Decorable)((Decorable)((DecoratedNode)context.childAsIs(i_ty)).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_argKinds__ON__silver_compiler_definition_type_Kind);
    }}));
    }}), 
        context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_TypeExpr_sv_278_2_tlKinds__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr)
      }, null)).booleanValue() ? silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), 
        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	// A kind mismatch produces a one-element error list; when both checks pass, the piece
	// contributes nil.
	public Object eval() {

      return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, 
        new common.Thunk(new common.Thunk.Evaluable<Object>() {
	public Object eval() {
// Positions the kind error at the decorated term's location, the same as the arity error.
return ((silver.core.Alocation) Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
}}), 
        new common.Thunk(new common.Thunk.Evaluable<Object>() {
	public Object eval() {

      // Message layout: the head's unparse, " has kind ", the printed head kind, then the argument
      // kinds.
      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
        context.childAsIsSynthesizedLazy(i_ty, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr), 
        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	public Object eval() {

      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
        new common.StringCatter (" has kind "), 
        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	public Object eval() {

      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	public Object eval() {

      return silver.compiler.definition.type.PprettyKind.invoke(new common.OriginContext(context.getNode(), null), 
        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	public Object eval() {

      return ((Decorable)((DecoratedNode)context.childAsIs(i_ty)).synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
    }}));
    }}), 
        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	public Object eval() {

      // Introduces the comma-separated list of the supplied arguments' kinds.
      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
        new common.StringCatter (", but argument(s) have kind(s) "), 
        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	public Object eval() {

      // Joins the printed kinds with ", ", so kinds K1 and K2 appear as "K1, K2".
      return silver.core.Pimplode.invoke(new common.OriginContext(context.getNode(), null), 
        new common.StringCatter (", "), 
        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	public Object eval() {

      // Prints each element of tlKinds with PprettyKind before joining.
      return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
        silver.compiler.definition.type.PprettyKind.factory, 
        context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_TypeExpr_sv_278_2_tlKinds__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr)
      }, null);
    }}));
    }})
      }, null);
    }})
      }, null);
    }})
      }, null);
    }})
      }, null);
    }}));
    }}), ConsCell.nil) : ConsCell.nil;
    }});
    
    // Gives `tl` the kinds its arguments are expected to have. If the head is a nominal type
    // expression whose name lookup succeeds, this is the argKinds of the declared kind. Any other
    // head, or a failed lookup, evaluates matchFail, which returns nil.
    childInheritedAttributes[i_tl][Init.silver_compiler_definition_type_syntax_appArgKinds__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs] = new common.Lazy() { public Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;

     return new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
	public ConsCell eval() {
 // Scrutinee: the decorated head child, read as-is.
 common.Thunk<DecoratedNode> matchExpr = new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() {
	public DecoratedNode eval() {
 return (DecoratedNode)context.childAsIs(i_ty); }}); return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
	public ConsCell eval() {
 // Fallback for a failed match; its result is the empty list.
 common.Thunk<ConsCell> matchFail = new common.Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
	public ConsCell eval() {
 return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
	public ConsCell eval() {
 new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	public Object eval() {

        return (ConsCell)Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(
                  context.getNode(), null),
                  new StringCatter ("Error: pattern match failed at silver:compiler:definition:type:syntax TypeExpr.sv:287:4\n")));
    }}); return ConsCell.nil; }}).eval(); }}); return new PatternLazy<DecoratedNode,ConsCell>() {

      // Loops instead of recursing: a non-matching node that forwards is replaced by its forward
      // and tested again.
      public ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {

        // Stack-safe replacement for deep recursion on pattern forwards:
        while(true) {
          final DecoratedNode scrutinee = scrutineeIter;

          final Node scrutineeNode = scrutinee.getNode();
          // Nominal head: child 0 holds the name that is looked up.
          if (scrutineeNode instanceof PnominalTypeExpr) {
            final Thunk<DecoratedNode> pvQ = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
	public DecoratedNode eval() {
return scrutinee.childDecorated(0); }});
            return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
	public ConsCell eval() {
 common.Thunk<ConsCell> innerMatchFail = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
	public ConsCell eval() {
return matchFail.eval(); }});
                                                                            return ((Boolean) (new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
	public Boolean eval() {
 final common.Thunk<DecoratedNode> q = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
	public DecoratedNode eval() {
// Tests whether the type-name lookup found a declaration; a false result goes to innerMatchFail
// and so yields nil.
return pvQ.eval(); }}); return (Boolean) ((DecoratedNode) q.eval().synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup); }})).eval()).booleanValue() ? (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
	public ConsCell eval() {
 final common.Thunk<DecoratedNode> q2 = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
	public DecoratedNode eval() {
// Reads the declaration's kindrep and returns its argKinds, decorating each step with this node as
// context.
return pvQ.eval(); }}); return (ConsCell) ((Decorable)((Decorable)((DecoratedNode) q2.eval().synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_env_TypeDclInfo)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_argKinds__ON__silver_compiler_definition_type_Kind); }}).eval() : innerMatchFail.eval(); }}).eval();
          } else if (!(scrutineeIter.getNode().hasForward())) {
            // No match and no forward to follow, so the failure result is returned.
            return (ConsCell) matchFail.eval();
          } else {
            // Follows one forward step; the loop then re-checks the new node's production.
            scrutineeIter = scrutineeIter.forward();
            continue;
          }

        } // end while loop

      } // end eval()
    }.eval(context, (DecoratedNode)matchExpr.eval()); }}).eval(); }}).eval();
    }};
    
    // Collection of lexical type-variable kinds, created only if no contributor has filled this
    // slot yet.
    if (synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAlexicalTyVarKinds(Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }
    ((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_type_syntax_lexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new common.Lazy() { public Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;

     // The pattern match on the head decides this piece: a resolved nominal head passes on tl's
     // contribution, and a type-variable head contributes one pair.
     return new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
	public ConsCell eval() {
 common.Thunk<DecoratedNode> matchExpr = new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() {
	public DecoratedNode eval() {
 // Scrutinee is the decorated head, as in the appArgKinds equation.
 return (DecoratedNode)context.childAsIs(i_ty); }}); return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
	public ConsCell eval() {
 // Fallback result when no case applies: nil.
 common.Thunk<ConsCell> matchFail = new common.Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() {
	public ConsCell eval() {
 return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
	public ConsCell eval() {
 new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	public Object eval() {

        return (ConsCell)Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(
                  context.getNode(), null),
                  new StringCatter ("Error: pattern match failed at silver:compiler:definition:type:syntax TypeExpr.sv:292:4\n")));
    }}); return ConsCell.nil; }}).eval(); }}); return new PatternLazy<DecoratedNode,ConsCell>() {

      // Uses the same forward-following loop as the appArgKinds match, so forwarding heads are
      // unwrapped before each test.
      public ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {

        // Stack-safe replacement for deep recursion on pattern forwards:
        while(true) {
          final DecoratedNode scrutinee = scrutineeIter;

          final Node scrutineeNode = scrutinee.getNode();
          // Nominal head; its name lookup decides between tl's contribution and the fallback.
          if (scrutineeNode instanceof PnominalTypeExpr) {
            final Thunk<DecoratedNode> pvQ = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
	public DecoratedNode eval() {
return scrutinee.childDecorated(0); }});
            return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
	public ConsCell eval() {
 common.Thunk<ConsCell> innerMatchFail = new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
	public ConsCell eval() {
return matchFail.eval(); }});
                                                                            return ((Boolean) (new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
	public Boolean eval() {
 final common.Thunk<DecoratedNode> q = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
	public DecoratedNode eval() {
// If the lookup fails, innerMatchFail yields nil, and tl's variables are then not collected from
// this node.
return pvQ.eval(); }}); return (Boolean) ((DecoratedNode) q.eval().synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup); }})).eval()).booleanValue() ? (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
	public ConsCell eval() {
 new common.Thunk<DecoratedNode>(new common.Thunk.Evaluable<DecoratedNode>() {
	public DecoratedNode eval() {
// A resolved nominal head adds no entry of its own and returns tl's appLexicalTyVarKinds
// unchanged.
return pvQ.eval(); }}); return (ConsCell) (context.childDecorated(i_tl)).synthesized(Init.silver_compiler_definition_type_syntax_appLexicalTyVarKinds__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs); }}).eval() : innerMatchFail.eval(); }}).eval();
          } else if (scrutineeNode instanceof PtypeVariableTypeExpr) {
            // Type-variable head: child 0 is the identifier token, read as-is without decoration.
            final Thunk<TIdLower_t> pvTv = new Thunk<TIdLower_t>(new Thunk.Evaluable<TIdLower_t>() {
	public TIdLower_t eval() {
return (TIdLower_t)scrutinee.childAsIs(0); }});
            return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
	public ConsCell eval() {
 new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
	public ConsCell eval() {
return matchFail.eval(); }}); return (ConsCell) new common.Thunk<ConsCell>(new common.Thunk.Evaluable<ConsCell>() {
	public ConsCell eval() {
 final common.Thunk<TIdLower_t> tv = new Thunk<TIdLower_t>(new Thunk.Evaluable<TIdLower_t>() {
	public TIdLower_t eval() {
return pvTv.eval(); }}); return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), 
        new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
	public Object eval() {

      // Pairs the variable's lexeme with a kind built from the argument count, giving a
      // one-element list.
      return new silver.core.Ppair(false, ((TIdLower_t)(tv.eval())).lexeme, 
        new common.Thunk(new common.Thunk.Evaluable<Object>() {
	public Object eval() {

      // Passes tlCount, which includes missing arguments, to constructorKind. For example, `f<a
      // _>` with one missing slot gives tlCount 2.
      return ((NodeFactory<silver.compiler.definition.type.NKind>) Util.uncheckedCast(silver.compiler.definition.type.Init.global_constructorKind.eval())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {
        context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_TypeExpr_sv_277_2_tlCount__ON__silver_compiler_definition_type_syntax_typeAppTypeExpr)
      }, null);
    }}));
    }}), ConsCell.nil); }}).eval(); }}).eval();
          } else if (!(scrutineeIter.getNode().hasForward())) {
            // No case matched and the node does not forward, so the result is nil.
            return (ConsCell) matchFail.eval();
          } else {
            // Follows the forward and tries the cases again on the next loop iteration.
            scrutineeIter = scrutineeIter.forward();
            continue;
          }

        } // end while loop

      } // end eval()
    }.eval(context, (DecoratedNode)matchExpr.eval()); }}).eval(); }}).eval();
    }});                                                                           
  }
  
  
  
  // === Reflection implementation for production silver:compiler:definition:type:syntax:typeAppTypeExpr ===
  public static final class Prodleton extends RTTIManager.Prodleton<PtypeAppTypeExpr> {
    /**
     * Rebuilds a node from reflected ASTs. It checks the result type, the child count and the
     * annotation names before reifying each child with its expected type, and failures are
     * rewrapped with the production and child index.
     */
    @Override
    public PtypeAppTypeExpr reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Names and ASTs must pair up one-to-one, since the location is read from annotationASTs[0].
      assert(annotationNames.length == annotationASTs.length);
  int iaLocation = 0;
      common.TypeRep _givenType_ = new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
      // The requested type must unify with plain TypeExpr; any other request fails with both types
      // in the message.
      if (!common.TypeRep.unify(resultType, _givenType_)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + _givenType_.toString() + " production silver:compiler:definition:type:syntax:typeAppTypeExpr AST.");
      }
      // Exactly two child ASTs are required, matching getChildCount.
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:typeAppTypeExpr expected 2 child(ren), but got " + childASTs.length + ".");
      }
      String[] _expectedAnnotationNames_ = {
        "silver:core:location"
      };
      // Arrays.equals compares order and length, so the names must be exactly the single location
      // annotation.
      if (!java.util.Arrays.equals(annotationNames, _expectedAnnotationNames_)) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:typeAppTypeExpr expected " + common.Util.namesToString(_expectedAnnotationNames_, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object ty = null;
      try {
        // The head is reified as Decorated TypeExpr, matching its declared child type.
        ty = Reflection.reify(rules, new DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), childASTs[0]);
      } catch (SilverException e) {
        // Records child position 0 of 2 so a failure points at `ty`.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:typeAppTypeExpr", "ty", 2, 0, e);
      }
      Object tl = null;
      try {
        // The argument list is reified as an undecorated BracketedTypeExprs.
        tl = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs"), childASTs[1]);
      } catch (SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:typeAppTypeExpr", "tl", 2, 1, e);
      }
      Object location = null;
      try {
        // The location annotation is reified from the first annotation AST as a Location.
        location = Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:type:syntax:typeAppTypeExpr", "silver:core:location", e);
      }
      // Builds the node through the three-argument constructor, so the origin is null and the
      // invocation is non-unique.
      return new PtypeAppTypeExpr(ty, tl, location);
    }

    @Override
    public PtypeAppTypeExpr constructDirect(final Object[] children, final Object[] annos) {
      // Reads children and annotations by position; too-short arrays raise
      // ArrayIndexOutOfBoundsException, since nothing checks lengths.
      int counter = 0;
      Object ty = children[counter++];
      Object tl = children[counter++];
      // The counter restarts at zero because annotations are indexed separately from children.
      counter = 0;
      Object location = annos[counter++];
      return new PtypeAppTypeExpr(ty, tl, location);
    }
    @Override
    public String getName() {
      return "silver:compiler:definition:type:syntax:typeAppTypeExpr";
    }
    @Override
    public RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() {
      // Links the production to the shared TypeExpr nonterminal descriptor.
      return NTypeExpr.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      // Signature text used for display, identical to the class-level comment.
      return "top::TypeExpr ::= ty::Decorated TypeExpr tl::BracketedTypeExprs ";
    }
    @Override
    public int getChildCount() {
      // Two children, the same as getNumberOfChildren.
      return 2;
    }
    @Override
    public int getAnnoCount() {
      // One annotation, the location.
      return 1;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    @Override
    public String[] getChildTypes() {
      // Shares the static array with the node class, so it is the same object, not a copy.
      return childTypes;
    }
    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      // Exposes the static per-child equation table, where only the `tl` row is allocated.
      return childInheritedAttributes;
    }
  }
  
  /**
   * Single shared reflection descriptor, returned by every node's getProdleton.
   */
  public static final Prodleton prodleton = new Prodleton();

  @Override
  public RTTIManager.Prodleton<PtypeAppTypeExpr> getProdleton() {
    return prodleton;
  }
  
  /**
   * Shared factory for positional construction.
   */
  public static final NodeFactory<NTypeExpr> factory = new Factory();
  public static final class Factory extends NodeFactory<NTypeExpr> {
    @Override
    public final NTypeExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Expects children in [ty, tl] order and the location as annotations[0]; originCtx is not
      // passed into the node.
      return new PtypeAppTypeExpr(children[0], children[1], annotations[0]);
    }
	@Override
	public final common.AppTypeRep getType() {
	  // Function type with two positional parameters and one named "location" parameter: Decorated
	  // TypeExpr, BracketedTypeExprs and Location, returning TypeExpr.
	  return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"location"}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"))), new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")); 
	}
	@Override
	public final java.lang.String toString() {
	  // Prints as the production name.
	  return "silver:compiler:definition:type:syntax:typeAppTypeExpr"; 
	} 
  }
}
