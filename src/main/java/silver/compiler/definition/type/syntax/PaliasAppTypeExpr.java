/*
 * Builds the TypeExpr tree node for a type alias name applied to a bracketed list of type
 * arguments, and defines what that node computes once decorated. The name child q arrives already
 * decorated, and its lookup yields the alias's PolyType scheme, stored in the local ts. The node's
 * typerep is that scheme's typerep renamed under a substitution built from the scheme's bound vars
 * and the types in tl. Two error pieces check arity and partial application, and another piece
 * records which aliases are mentioned. Attribute evaluators live in static tables shared by every
 * instance and are filled by initProductionAttributeDefinitions; Prodleton and Factory build
 * instances from an AST or from positional arrays.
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

import silver.compiler.definition.type.PperformRenaming;
import silver.compiler.definition.type.PzipVarsAndTypesIntoSubstitution;
import silver.core.Alocation;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * One instance per alias application in the syntax tree. It has no forward, so each attribute it
 * answers must come from the static tables below.
 */
public final class PaliasAppTypeExpr  extends NTypeExpr  {
    /**
     * Child positions: q is 0 and tl is 1. The getChild switches, the static block and the
     * decorated-context lookups all rely on these values.
     */
    public static final int i_q = 0;
    public static final int i_tl = 1;
/**
 * q's entry is null and tl's names its nonterminal; Prodleton.getChildTypes hands out this array.
 */
public static final String childTypes[] = new String[] {null, "silver:compiler:definition:type:syntax:BracketedTypeExprs"};

  
  /**
   * Size of every per-local table below; occurs_local holds the local names by the same index.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr;
  public static final String occurs_local[] = new String[num_local_attrs];
  
  /**
   * These tables are static, so every instance shares them. They are indexed by attribute number
   * and stay null until initProductionAttributeDefinitions or the static block fills a slot.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NTypeExpr.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NTypeExpr.num_syn_attrs];
  /**
   * One slot per child, indexed by i_q and i_tl. The static block only allocates slot 1 (tl). Slot
   * 0 stays null, matching q's declared type of Decorated QNameType.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes  = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  
  
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  
  
  
  
  /**
   * Per-local tables, all sized by num_local_attrs and indexed by the same local keys used with
   * getLocal.
   */
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
    public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
    public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
    public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * -1 for both children, one entry per child position.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  /**
   * Each holds either an unevaluated thunk or the value already demanded. getChild_q and
   * getChild_tl overwrite the field with the forced value.
   */
  private Object q;
  private Object tl;
  
    static {
    // Inherited-attribute slots for tl are sized by BracketedTypeExprs' own inherited count. The
    // trans tables are sized by its synthesized count.
    childInheritedAttributes[1] = new Lazy[NBracketedTypeExprs.num_inh_attrs];
    childTransInheritedAttributes[1] = new Lazy[NBracketedTypeExprs.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[NBracketedTypeExprs.num_syn_attrs];
    }
  /**
   * The other three constructors funnel into this one, defaulting origin to null and
   * isUniqueInvocation to false. The location annotation is passed to the superclass, not kept in
   * a field here.
   */
  public PaliasAppTypeExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object q, final Object tl, final Object location) {
    super(isUniqueInvocation, location);
    this.q = q;
    this.tl = tl;
  }
  
  public PaliasAppTypeExpr(final NOriginInfo origin, final Object q, final Object tl, final Object location) {
    this(origin, false, q, tl, location);
  }
  
  public PaliasAppTypeExpr(final boolean isUniqueInvocation, final Object q, final Object tl, final Object location) {
    this(null, isUniqueInvocation, q, tl, location);
  }
  
  public PaliasAppTypeExpr(final Object q, final Object tl, final Object location) {
    this(null, q, tl, location);
  }
  
  /**
   * Forces q with Util.demand and stores the result back into the field, so later calls skip the
   * thunk. The cast throws ClassCastException if the value is not a DecoratedNode.
   */
  public final DecoratedNode getChild_q() {
    final DecoratedNode result = (DecoratedNode)Util.demand(q);
    q = result;
    return result;
  }
  
  /**
   * Same force-and-cache pattern as getChild_q, here casting to NBracketedTypeExprs.
   */
  public final NBracketedTypeExprs getChild_tl() {
    final NBracketedTypeExprs result = (NBracketedTypeExprs)Util.demand(tl);
    tl = result;
    return result;
  }
  
  /**
   * Forces the child named by index. Any index other than 0 or 1 yields null, not an exception.
   */
  public Object getChild(final int index) {
    switch(index) {
      case i_q:
        return getChild_q();
      case i_tl:
        return getChild_tl();
      default:
        return null;
      }
  }
  
  /**
   * Returns the field as it stands, thunk or value, without forcing it. A child already demanded
   * comes back as its value.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_q:
        return q;
      case i_tl:
        return tl;
      default:
        return null;
      }
  }
  
  /**
   * No child here has a decoration site, so every index yields null.
   */
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default:
        return null;
      }
  }
  
  public final int getNumberOfChildren() { return 2; }
  
  public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  
    public Lazy[] getLocalInheritedAttributes(int key) { return localInheritedAttributes[key]; }
    public Lazy[] getChildInheritedAttributes(int key) { return childInheritedAttributes[key]; }
  
    public Lazy[][] getLocalTransInheritedAttributes(int key) { return localTransInheritedAttributes[key]; }
    public Lazy[][] getChildTransInheritedAttributes(int key) { return childTransInheritedAttributes[key]; }
    public Lazy[] getLocalTransDecSites(int key) { return localTransDecSites[key]; }
    public Lazy[] getChildTransDecSites(int key) { return childTransDecSites[key]; }
  
  /**
   * Rebuilds an undecorated copy of this node. q is taken decorated, since its declared type is a
   * decorated QNameType. tl is taken undecorated, and the existing location annotation is reused.
   */
  public Node evalUndecorate(DecoratedNode context) {
    return new PaliasAppTypeExpr(
      context.childDecoratedLazy(i_q),
      context.childUndecoratedLazy(i_tl),
      this.anno_silver_core_location
    );
  }
  
  /**
   * hasForward is false, so callers are expected not to reach evalForward. If they do, it throws
   * SilverInternalError instead of building a node.
   */
  public boolean hasForward() { return false; }
  
  public Node evalForward(final DecoratedNode context) {
      throw new SilverInternalError("Production " + getName() + " erroneously claimed to forward");
  }
  
  public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
  
  public Lazy getLocal(final int key) { return localAttributes[key]; }
  public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
  public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  
  @Override
  public String getName() { return "silver:compiler:definition:type:syntax:aliasAppTypeExpr"; }
  
  /**
   * Checks at runtime that each child unifies with its declared type, forcing both children as it
   * goes. A failed check is wrapped in a TraceException that names the child. When both checks
   * pass, the result is the fixed TypeExpr type.
   */
  public final TypeRep getType() {
      
        try {
          if(!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameType")), Reflection.getType(getChild_q())))
            throw new SilverInternalError("Unification failed.");
        } catch(SilverException se) {
          throw new TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:type:syntax:aliasAppTypeExpr'", se);
        }
        try {
          if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs"), Reflection.getType(getChild_tl())))
            throw new SilverInternalError("Unification failed.");
        } catch(SilverException se) {
          throw new TraceException("While constructing type of child 'tl' of production 'silver:compiler:definition:type:syntax:aliasAppTypeExpr'", se);
        }
    return new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
  }
  
  /**
   * Runtime-type hook for this production. reify rebuilds a node from an AST value, and
   * constructDirect builds one from positional arrays.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PaliasAppTypeExpr> {
    /**
     * Validation runs in a fixed order: result type, child count, then annotation names. Only
     * after that is each child reified against its declared type and the location annotation
     * against Location. Any failure raises an error naming the production and, for children, the
     * child name, child count and position.
     */
    @Override
    public PaliasAppTypeExpr reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      
      // The location annotation sits at index 0 because it is the only annotation allowed. The
      // exact-match check below rejects any other list.
      int ia_location = 0;
      
      
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:aliasAppTypeExpr AST.");
      }
      
      if (childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:aliasAppTypeExpr expected " + Integer.toString(2) + " child(ren), but got " + Integer.toString(childASTs.length) + ".");
      }
      // Arrays.equals compares length and order. An AST with no annotations therefore fails, and
      // the message reports the given list as "none".
      final String[] expectedAnnotationNames = { "silver:core:location" };
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:aliasAppTypeExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      
      Object q = null;
      Object tl = null;
      Object location = null;
      try {
        
        // q is reified as a decorated QNameType, which is the same type getType checks q against.
        q = Reflection.reify(
          rules,
          new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameType")),
          childASTs[0]
        );
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:aliasAppTypeExpr", "q", 2, 0, e);
      }
      
      try {
        
        tl = Reflection.reify(
          rules,
          new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs"),
          childASTs[1]
        );
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:aliasAppTypeExpr", "tl", 2, 1, e);
      }
      
      try {
        
        
        location = Reflection.reify(
          rules,
          new BaseTypeRep("silver:core:Location"),
          annotationASTs[ia_location]
        );
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:aliasAppTypeExpr", "silver:core:location", e);
      }
      
      // Built with no origin and as a non-unique invocation, through the three-argument
      // constructor.
      return new PaliasAppTypeExpr(
        q,
        tl,
        location
      );
    }
    
    /**
     * Reads children[0] as q, children[1] as tl and annos[0] as location. The array lengths are
     * not checked here, so shorter arrays throw ArrayIndexOutOfBoundsException.
     */
    @Override
    public PaliasAppTypeExpr constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      
      final Object q = children[counter];
      counter++;
      
      final Object tl = children[counter];
      counter++;
      
      
      // The counter is reset because annotations are numbered from 0 in their own array, separate
      // from the children.
      counter = 0;
      
      
      final Object location = annos[counter];
      counter++;
      
      
      return new PaliasAppTypeExpr(
        q,
        tl,
        location
      );
    }
  
    
    public String getName() { return "silver:compiler:definition:type:syntax:aliasAppTypeExpr"; }
    
      public RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() { return NTypeExpr.nonterminalton; }
    
    /**
     * Human-readable signature, showing that q is expected to be decorated with env.
     */
    public String getTypeUnparse() { return "top::TypeExpr ::= q::Decorated QNameType with {env} tl::BracketedTypeExprs "; }
    
    /**
     * Two children and one annotation (location). These counts match the length check in reify and
     * the indices used in constructDirect and Factory.invoke.
     */
    public int getChildCount() { return 2; }
    
    public int getAnnoCount() { return 1; }
    
        public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
    
  }
  
    @Override
    public RTTIManager.Prodleton<PaliasAppTypeExpr> getProdleton() { return prodleton; }
  
  /**
   * The single shared Prodleton instance, returned by getProdleton for every node of this
   * production.
   */
  public static final RTTIManager.Prodleton<PaliasAppTypeExpr> prodleton = new Prodleton();
  
  public static final NodeFactory<NTypeExpr> factory = new Factory();
  
  /**
   * Builds a node positionally from children[0], children[1] and annotations[0]. originCtx is not
   * used.
   */
  public static final class Factory extends NodeFactory<NTypeExpr> {
      public final NTypeExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PaliasAppTypeExpr(children[0], children[1], annotations[0]);
    }
    
    @Override
    public final AppTypeRep getType() {
      // Curried constructor type. The innermost FunctionTypeRep takes 2 children plus the named
      // annotation location. It is applied in turn to Decorated QNameType, BracketedTypeExprs and
      // Location, and the outermost application gives the TypeExpr result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { "location" }), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameType"))), new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedTypeExprs")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"));
    }
    
    @Override
    public final String toString() { return "silver:compiler:definition:type:syntax:aliasAppTypeExpr"; }
    
  }
  
  /**
   * Installs every Lazy evaluator for this production into the static tables. Until it runs,
   * getSynthesized and getLocal return null for these slots. The two collection attributes only
   * gain their pieces from this call.
   */
  static void initProductionAttributeDefinitions() {
    
    
    // Unparse joins q's unparse and tl's unparse with String append and adds no separator. q is
    // read with childAsIsSynthesizedLazy at index 0 because it is already decorated.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
          {
              return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childAsIsSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameType), context.childDecoratedSynthesizedLazy(i_tl, Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs)}, null);
          }
      }
    };
    
    // Local ts: the alias's type scheme, reached through q's lookupType and then that lookup's
    // typeScheme. The other evaluators read its typerep and boundVars attributes as a PolyType.
    localAttributes[Init.silver_compiler_definition_type_syntax_ts__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
          {
              return ((DecoratedNode)((DecoratedNode)context.childAsIs(i_q)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup);
          }
      }
    };
    
    // typerep runs performRenaming on ts's typerep, using a substitution from
    // zipVarsAndTypesIntoSubstitution over ts's boundVars and tl's types. Both arguments are
    // thunks, so ts and tl are only examined when performRenaming demands them.
    synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
          {
              return PperformRenaming.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                      return context.localDecorated(Init.silver_compiler_definition_type_syntax_ts__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
                  }
              }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                      return PzipVarsAndTypesIntoSubstitution.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                              return context.localDecorated(Init.silver_compiler_definition_type_syntax_ts__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
                          }
                      }), context.childDecoratedSynthesizedLazy(i_tl, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs));
                  }
              }));
          }
      }
    };
    
    // The slot is only created when empty. Pieces that other code has already added to the same
    // collection are therefore kept, and this piece is appended rather than replacing them.
    if (synthesizedAttributes[Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAmentionedAliases(Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new Lazy() {
      // Conses the looked-up alias's fullName onto the mentionedAliases of its declaration. That
      // dcl is decorated with this node as parent and no inherited attributes. The result lists
      // this alias first, followed by whatever aliases its own declaration reports.
      public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
          {
              return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                      return ((DecoratedNode)((DecoratedNode)context.childAsIs(i_q)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
                  }
              }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                      return ((Decorable)((DecoratedNode)((DecoratedNode)context.childAsIs(i_q)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_syntax_mentionedAliases__ON__silver_compiler_definition_env_TypeDclInfo);
                  }
              }));
          }
      }
    });
    
    // Local tlCount is the number of supplied types plus tl's missingCount, so empty argument
    // slots still count. For example, two given types and one missing slot give 3.
    localAttributes[Init.silver_compiler_definition_type_syntax_TypeExpr_sv_255_2_tlCount__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
          {
              return Integer.valueOf(((java.lang.Integer)((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_tl, Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs)}, null)).intValue() + ((java.lang.Integer)context.childDecorated(i_tl).synthesized(Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs)).intValue());
          }
      }
    };
    
    // Arity check. When tlCount differs from the length of ts's boundVars, one error is reported
    // at this node's location. For example, an alias with 2 bound vars used with 3 arguments gives
    // "<fullName> expects 2 type arguments, but there are 3 supplied here." Otherwise the piece is
    // empty.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
          {
              // tlCount is passed as its lazy local, so the comparison and the message share one
              // evaluation of it.
              return ((java.lang.Boolean)new Isilver_core_Eq_Integer().getMember_neq().invoke(new OriginContext(context.getNode(), null), new Object[]{context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_TypeExpr_sv_255_2_tlCount__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                      return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                              return context.localDecorated(Init.silver_compiler_definition_type_syntax_ts__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
                          }
                      })}, null);
                  }
              })}, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                      return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                              // The error is placed at the location annotation of the undecorated
                              // term behind this node. It is cast to Alocation to read that
                              // annotation.
                              return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                          }
                      }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                              return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                      return ((DecoratedNode)((DecoratedNode)context.childAsIs(i_q)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
                                  }
                              }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                      return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(" expects "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          public final Object eval() {
                                              return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                  public final Object eval() {
                                                      return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                          public final Object eval() {
                                                              return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                  public final Object eval() {
                                                                      return context.localDecorated(Init.silver_compiler_definition_type_syntax_ts__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
                                                                  }
                                                              })}, null);
                                                          }
                                                      })}, null);
                                                  }
                                              }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                  public final Object eval() {
                                                      return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(" type arguments, but there are "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                          public final Object eval() {
                                                              return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                  public final Object eval() {
                                                                      return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new OriginContext(context.getNode(), null), new Object[]{context.localAsIsLazy(Init.silver_compiler_definition_type_syntax_TypeExpr_sv_255_2_tlCount__ON__silver_compiler_definition_type_syntax_aliasAppTypeExpr)}, null);
                                                                  }
                                                              }), new StringCatter(" supplied here.")}, null);
                                                          }
                                                      })}, null);
                                                  }
                                              })}, null);
                                          }
                                      })}, null);
                                  }
                              })}, null);
                          }
                      }));
                  }
              }), ConsCell.nil) : ConsCell.nil;
          }
      }
    });
    
    // Same create-if-empty guard as above, so this second errors piece joins the arity piece in
    // one collection. Neither piece replaces the other, and both can report for the same node.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_TypeExpr]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
final OriginContext originCtx = context.originCtx;
          {
              // Partial-application check, which fires whenever tl's missingCount is above 0.
              // Missing slots already count toward tlCount, so an application with the right arity
              // but holes passes the arity check and is reported only here.
              return ((java.lang.Boolean)new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_tl, Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedTypeExprs), Integer.valueOf(0)}, null)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                      return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                              // This error is placed at tl's location, not at the whole
                              // expression, pointing at the bracketed argument list.
                              return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_tl)))).getAnno_silver_core_location();
                          }
                      }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public final Object eval() {
                              return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  public final Object eval() {
                                      return ((DecoratedNode)((DecoratedNode)context.childAsIs(i_q)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QNameType)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
                                  }
                              }), new StringCatter(" is a type alias and cannot be partially applied.")}, null);
                          }
                      }));
                  }
              }), ConsCell.nil) : ConsCell.nil;
          }
      }
    });
    
  }
  
};
