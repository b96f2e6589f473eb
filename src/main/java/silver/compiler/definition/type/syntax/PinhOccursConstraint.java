/*
 * Defines the syntax-tree node for a constraint written as "attribute at attl occurs on t", with
 * six children and one location annotation. Attribute equations live in static tables that every
 * instance shares, and initProductionAttributeDefinitions fills them; the instance methods only
 * index into those tables or into the six child fields. Equations build the unparse string and a
 * one-element contexts list. They also contribute five pieces to the errors collection and one
 * piece to occursDefs. Several of them read locals (dcl, fName, atTypeScheme, rewrite, attrTy,
 * instDcl), which derive from looking up the attribute named by child at. The nested Prodleton
 * reifies and rebuilds nodes from ASTs and child arrays, and Factory builds nodes from positional
 * argument arrays.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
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
import common.TypeRep;
import common.Util;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.type.NKind;
import silver.compiler.definition.type.PinhOccursContext;
import silver.compiler.definition.type.PstarKind;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Instances carry only their six children plus what NConstraint holds. All attribute behaviour
 * comes from the static tables below, so one set of equations serves every node built by this
 * class.
 */
public final class PinhOccursConstraint extends NConstraint {
  /**
   * Child positions 0 to 5 follow the order of the constructor parameters and of the unparsed
   * form: keyword, at, attl, keyword, keyword, t. The getChild and getChildLazy switches use the
   * same numbering, as do the childASTs positions in reify and the children array in
   * constructDirect.
   */
  public static final int i__G_5 = 0;
  public static final int i_at = 1;
  public static final int i_attl = 2;
  public static final int i__G_2 = 3;
  public static final int i__G_1 = 4;
  public static final int i_t = 5;
  /**
   * Positions 0, 3 and 4 hold keyword terminals and have no nonterminal type name, so they are
   * null. The other three entries name the nonterminal type expected for at, attl and t.
   * Prodleton.getChildTypes returns this array as is.
   */
  public static final String[] childTypes = {
      null,
      "silver:compiler:definition:core:QName",
      "silver:compiler:definition:type:syntax:BracketedOptTypeExprs",
      null,
      null,
      "silver:compiler:definition:type:syntax:TypeExpr"
  };

  /**
   * The count comes from the grammar's Init class and sizes every local-attribute table below. The
   * Init constants used as keys in initProductionAttributeDefinitions must therefore stay below
   * this value.
   */
  public static final int num_local_attrs = silver.compiler.definition.type.syntax.Init.count_local__ON__silver_compiler_definition_type_syntax_inhOccursConstraint;
  /**
   * Read by getNameOfLocalAttr with the same key space as localAttributes. It starts as an array
   * of nulls.
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized by NConstraint's inherited-attribute count. hasForward returns false for this
   * production, so entries here are only reached through getForwardInheritedAttributes.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NConstraint.num_inh_attrs];
  /**
   * Indexed by Init constants for Constraint's synthesized attributes. A slot stays null until
   * initProductionAttributeDefinitions stores an equation or a collection there, so getSynthesized
   * returns null for attributes this production does not define.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NConstraint.num_syn_attrs];
  /**
   * One row per child. The static block below allocates rows 1, 2 and 5 only, because those
   * children are nonterminals. Rows 0, 3 and 4 stay null for the keyword terminals.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
  /**
   * Three levels: child position, then a synthesized attribute of that child, then the inherited
   * attributes supplied for it. Only the first two levels are allocated in the static block.
   */
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[6][][];
  /**
   * Parallel to childTransInheritedAttributes and indexed by child position and the child's
   * synthesized-attribute number. Nothing shown stores entries, so each allocated row holds nulls.
   */
  public static final Lazy[][] childTransDecSites = new Lazy[6][];
  /**
   * Holds the equations for the six locals, keyed by Init constants. Both getLocal and
   * localDecorated-style lookups on a context read entries here.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  /**
   * Java initialises every entry to false. getLocalIsForward reports this for each local key.
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * One -1 entry per child, six in total, matching getNumberOfChildren.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1,-1,-1,-1,-1,-1};
  /**
   * Java fills this array with zeros, one per local attribute.
   */
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
      // Each nonterminal child's inherited table is sized by that child type's inherited count.
      // Its transparent tables are sized by that child type's synthesized count, so the row index
      // into childTransInheritedAttributes is a child-side synthesized attribute number.
      childInheritedAttributes[1] = new Lazy[NQName.num_inh_attrs];
      childTransInheritedAttributes[1] = new Lazy[NQName.num_syn_attrs][];
      childTransDecSites[1] = new Lazy[NQName.num_syn_attrs];
      childInheritedAttributes[2] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
      childTransInheritedAttributes[2] = new Lazy[NBracketedOptTypeExprs.num_syn_attrs][];
      childTransDecSites[2] = new Lazy[NBracketedOptTypeExprs.num_syn_attrs];
      childInheritedAttributes[5] = new Lazy[NTypeExpr.num_inh_attrs];
      childTransInheritedAttributes[5] = new Lazy[NTypeExpr.num_syn_attrs][];
      childTransDecSites[5] = new Lazy[NTypeExpr.num_syn_attrs];
  }

  /**
   * Each child field starts as whatever object the constructor received. The matching getter
   * replaces it with the value returned by Util.demand, so afterwards the field holds that value
   * directly.
   */
  private Object attributeKw;
  
  private Object at;
  
  private Object attl;
  
  private Object occursKw;
  
  private Object onKw;
  
  private Object t;

  /**
   * Children are stored without being touched, so constructing a node never forces them. Only
   * isUniqueInvocation and the location go to the NConstraint constructor.
   */
  public PinhOccursConstraint(final NOriginInfo origin, final boolean isUniqueInvocation, final Object attributeKw_b, final Object at_b, final Object attl_b, final Object occursKw_b, final Object onKw_b, final Object t_b, final Object location_c) {
    super(isUniqueInvocation, location_c);
    this.attributeKw = attributeKw_b;
    this.at = at_b;
    this.attl = attl_b;
    this.occursKw = occursKw_b;
    this.onKw = onKw_b;
    this.t = t_b;
  }
  /**
   * Fixes isUniqueInvocation to false and keeps the given origin.
   */
  public PinhOccursConstraint(final NOriginInfo origin, final Object attributeKw_b, final Object at_b, final Object attl_b, final Object occursKw_b, final Object onKw_b, final Object t_b, final Object location_c) {
    this(origin, false, attributeKw_b, at_b, attl_b, occursKw_b, onKw_b, t_b, location_c);
  }
  /**
   * Fixes origin to null while keeping the caller's isUniqueInvocation.
   */
  public PinhOccursConstraint(final boolean isUniqueInvocation, final Object attributeKw_b, final Object at_b, final Object attl_b, final Object occursKw_b, final Object onKw_b, final Object t_b, final Object location_c) {
    this(null, isUniqueInvocation, attributeKw_b, at_b, attl_b, occursKw_b, onKw_b, t_b, location_c);
  }
  /**
   * Shortest form, with null origin and false isUniqueInvocation. reify, constructDirect,
   * Factory.invoke and evalUndecorate all build nodes through this constructor.
   */
  public PinhOccursConstraint(final Object attributeKw_b, final Object at_b, final Object attl_b, final Object occursKw_b, final Object onKw_b, final Object t_b, final Object location_c) {
    this(null, attributeKw_b, at_b, attl_b, occursKw_b, onKw_b, t_b, location_c);
  }
  
  @SuppressWarnings("unchecked")
  public final TAttribute_kwd getChild__G_5() {
    // The cast assumes the demanded value is the keyword terminal type. Any other value fails here
    // with a ClassCastException instead of later. Writing the result back means a second call
    // casts the stored value again but skips re-resolving it.
    final TAttribute_kwd result = (TAttribute_kwd) Util.demand(this.attributeKw);
    this.attributeKw = result;
    return result;
  }
  
  @SuppressWarnings("unchecked")
  public final NQName getChild_at() {
    // Same demand-and-store pattern as the keyword getter. The at child is the one every attribute
    // lookup in the equations starts from.
    final NQName result = (NQName) Util.demand(this.at);
    this.at = result;
    return result;
  }
  
  @SuppressWarnings("unchecked")
  public final NBracketedOptTypeExprs getChild_attl() {
    // attl supplies the type arguments whose types, missingCount and unparse attributes the
    // equations read.
    final NBracketedOptTypeExprs result = (NBracketedOptTypeExprs) Util.demand(this.attl);
    this.attl = result;
    return result;
  }
  
  @SuppressWarnings("unchecked")
  public final TOccurs_kwd getChild__G_2() {
    final TOccurs_kwd result = (TOccurs_kwd) Util.demand(this.occursKw);
    this.occursKw = result;
    return result;
  }
  
  @SuppressWarnings("unchecked")
  public final TOn_kwd getChild__G_1() {
    final TOn_kwd result = (TOn_kwd) Util.demand(this.onKw);
    this.onKw = result;
    return result;
  }
  
  @SuppressWarnings("unchecked")
  public final NTypeExpr getChild_t() {
    // t is the type the attribute is said to occur on. Its typerep feeds contexts and instDcl, and
    // its errorsKindStar feeds the errors collection.
    final NTypeExpr result = (NTypeExpr) Util.demand(this.t);
    this.t = result;
    return result;
  }
  
  /**
   * Forces the child through its getter, so the field is updated as a side effect. An index
   * outside 0 to 5 returns null rather than throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
      case i__G_5: return this.getChild__G_5();
      case i_at: return this.getChild_at();
      case i_attl: return this.getChild_attl();
      case i__G_2: return this.getChild__G_2();
      case i__G_1: return this.getChild__G_1();
      case i_t: return this.getChild_t();
      default: return null;
    }
  }
  
  /**
   * Returns the field without demanding it. Before the getter has run this may be the unevaluated
   * object from construction; afterwards it is the stored result. An out-of-range index gives
   * null.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case i__G_5: return this.attributeKw;
      case i_at: return this.at;
      case i_attl: return this.attl;
      case i__G_2: return this.occursKw;
      case i__G_1: return this.onKw;
      case i_t: return this.t;
      default: return null;
    }
  }
  
  /**
   * The switch has only a default branch, so every index, valid or not, yields null.
   */
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      
      default: return null;
    }
  }
  
  public final int getNumberOfChildren() {
    return 6;
  }
  
  /**
   * The index must be one of the Init constants for Constraint's synthesized attributes. A slot
   * with no equation returns null, and an index at or above the table size throws
   * ArrayIndexOutOfBoundsException.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  
  /**
   * key is a local-attribute number. The row is null unless something has allocated it, since only
   * the child tables are sized in the static block.
   */
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  
  /**
   * Rows 0, 3 and 4 are null for the keyword children. Rows 1, 2 and 5 are arrays sized by the
   * child's inherited-attribute count.
   */
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  
  /**
   * The returned row is indexed by the child's synthesized-attribute number, matching how the
   * static block sized it.
   */
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  
  public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  
  public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  
  /**
   * Keyword terminals are reused straight from this node's fields, since they carry no decoration.
   * The three nonterminal children come from context.childUndecoratedLazy, so the rebuilt node
   * holds undecorated forms of at, attl and t. The existing location annotation is copied across.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new PinhOccursConstraint(this.attributeKw, context.childUndecoratedLazy(i_at), context.childUndecoratedLazy(i_attl), this.occursKw, this.onKw, context.childUndecoratedLazy(i_t), anno_silver_core_location);
  }
  
  /**
   * Returning false keeps decoration from asking for a forward, and evalForward below throws if it
   * is called anyway.
   */
  public boolean hasForward() {
      return false;
  }
  
  public Node evalForward(final DecoratedNode context) {
    // Reaching this means something ignored hasForward. Throwing SilverInternalError surfaces that
    // mismatch immediately.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:syntax:inhOccursConstraint erroneously claimed to forward");
  }
  
  /**
   * index uses Constraint's inherited-attribute numbering.
   */
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
    
  /**
   * Callers index with one of the local keys set up in initProductionAttributeDefinitions, such as
   * dcl, fName or attrTy.
   */
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  /**
   * The same count that sized every local table, so valid keys run from 0 to this value minus one.
   */
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  /**
   * The fully qualified production name. The same string appears in error messages throughout this
   * class and in Prodleton.getName.
   */
  public String getName() {
    return "silver:compiler:definition:type:syntax:inhOccursConstraint";
  }
  
  /**
   * Checks children in order 0 to 5, unifying each child's runtime type with the base type the
   * production expects. A false unify throws SilverInternalError. Any SilverException raised while
   * forcing or unifying a child is wrapped in a TraceException naming that child, so the first bad
   * child stops the check. For example, if at held a non-QName value, the QName unify fails and
   * the trace names child 'at'. Children are forced by their getters here, and only when all six
   * pass is the Constraint type returned.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), Reflection.getType(getChild__G_5()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:definition:type:syntax:inhOccursConstraint'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(getChild_at()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'at' of production 'silver:compiler:definition:type:syntax:inhOccursConstraint'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(getChild_attl()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'attl' of production 'silver:compiler:definition:type:syntax:inhOccursConstraint'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), Reflection.getType(getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:type:syntax:inhOccursConstraint'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), Reflection.getType(getChild__G_1()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:type:syntax:inhOccursConstraint'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_t()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 't' of production 'silver:compiler:definition:type:syntax:inhOccursConstraint'", e);
    }
    // The node's own type is always the Constraint base type, independent of the children once
    // they pass.
    return new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
  }
  
  /**
   * Stores every equation this production defines into the static tables. The errors and
   * occursDefs slots are collections, and each call appends pieces to them. This method should run
   * once, before any node of this production is decorated, because a second call would append each
   * errors and occursDefs piece again.
   */
  static void initProductionAttributeDefinitions() {
    
    // Builds the unparse string as a right-nested chain of String appends: "attribute ", then at's
    // unparse, then attl's unparse directly after it with no separator, then " occurs on ", then
    // t's unparse. Each inner append is wrapped in a Thunk, so the tail of the string is only
    // built when the append forces it.
    synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() {
      @SuppressWarnings("unchecked")
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
          return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(
              new common.OriginContext(context.getNode(), null),
              new Object[]{new StringCatter("attribute "), new common.Thunk(new common.Thunk.Evaluable() {
                public final Object eval() {
                  return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(
                  new common.OriginContext(context.getNode(), null),
                  new Object[]{
                      context.childDecoratedSynthesizedLazy(i_at, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName),
                      new common.Thunk(new common.Thunk.Evaluable() {
                        public final Object eval() {
                          return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(
                          new common.OriginContext(context.getNode(), null),
                          new Object[]{
                              context.childDecoratedSynthesizedLazy(i_attl, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs),
                              new common.Thunk(new common.Thunk.Evaluable() {
                                public final Object eval() {
                                  return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(
                                  new common.OriginContext(context.getNode(), null),
                                  new Object[]{
                                      new StringCatter(" occurs on "),
                                      context.childDecoratedSynthesizedLazy(i_t, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr),
                                  }, null);
                                }
                              })
                          }, null);
                        }
                      })
                  }, null);
                }
              })
              }, null);
      }
    };
    
    // contexts is a one-element list holding a PinhOccursContext. The context gets the fName local
    // as is, attl's types list, the undecorated attrTy local and t's typerep, all passed lazily.
    // No context field is computed until something inside PinhOccursContext demands it.
    synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() {
      @SuppressWarnings("unchecked")
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
          return silver.core.Pcons.invoke(
              new common.OriginContext(context.getNode(), null),
              new common.Thunk(new common.Thunk.Evaluable() {
                public final Object eval() {
                  // transformUndecorate hands over the attrTy local in undecorated form. fName is
                  // passed through localAsIsLazy, which passes it without decorating it.
                  return new PinhOccursContext(false,
                              context.localAsIsLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_inhOccursConstraint),
                              context.childDecoratedSynthesizedLazy(i_attl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs),
                              common.Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_inhOccursConstraint)),
                              context.childDecoratedSynthesizedLazy(i_t, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
                }
              }), common.ConsCell.nil);
      }
    };
    
    // dcl decorates child at, reads its lookupAttribute result as a DecoratedNode, and takes dcl
    // from that lookup. The not-inherited check reads isInherited from it, but only after
    // confirming the lookup found something.
    localAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new common.Lazy() {
      @SuppressWarnings("unchecked")
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
          return ((DecoratedNode)(context.childDecorated(i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
      }
    };
    
    // fName follows the same lookupAttribute path as dcl but reads fullName. It is reused in
    // contexts, in the not-inherited error message and as the first argument to the occursInstDcl
    // function.
    localAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new common.Lazy() {
      @SuppressWarnings("unchecked")
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
          return ((DecoratedNode)(context.childDecorated(i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
      }
    };
    
    // The collection is created only if no earlier equation made one. Every addPiece after this
    // point then appends to the same CAerrors object, and this node's errors combine all five
    // pieces added below.
    if(synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
      synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.langutil.CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    }
    
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
      @SuppressWarnings("unchecked")
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
          return ((DecoratedNode)(context.childDecorated(i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
      }
    });
    if(synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
      synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.langutil.CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    }
    
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
      @SuppressWarnings("unchecked")
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
          // The && short-circuits, so dcl is only decorated and asked for isInherited when found
          // is true. A failed lookup never reaches dcl here and produces no error from this piece.
          return  (((Boolean)((DecoratedNode)(context.childDecorated(i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue() && !((Boolean)context.localDecorated(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_inhOccursConstraint).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue()) ? 
              silver.core.Pcons.invoke(
              new common.OriginContext(context.getNode(), null),
              new common.Thunk(new common.Thunk.Evaluable() {
                public final Object eval() {
                  // The error is placed at the location of the term that was decorated for child
                  // at. Its message is the attribute's full name followed by " is not an inherited
                  // attribute".
                  return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                              new common.Thunk(new common.Thunk.Evaluable() {
                                public final Object eval() {
                                  return ((silver.core.Alocation) Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(
                                                  new common.OriginContext(context.getNode(), null),
                                                  context.childDecoratedLazy(i_at))
                                              )).getAnno_silver_core_location();
                                }
                              }),
                              new common.Thunk(new common.Thunk.Evaluable() {
                                public final Object eval() {
                                  return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(
                                  new common.OriginContext(context.getNode(), null),
                                  new Object[]{context.localAsIsLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_inhOccursConstraint), new StringCatter(" is not an inherited attribute")}, null);
                                }
                              }));
                }
              }), common.ConsCell.nil) : common.ConsCell.nil;
      }
    });
    if(synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
      synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.langutil.CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    }
    
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
      @SuppressWarnings("unchecked")
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
          return  (((Boolean)(new silver.core.Isilver_core_Ord_Integer().getMember_gt().invoke(
                new common.OriginContext(context.getNode(), null),
                new Object[]{context.childDecoratedSynthesizedLazy(i_attl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), Integer.valueOf(0)}, null))).booleanValue()) ? 
              silver.core.Pcons.invoke(
              new common.OriginContext(context.getNode(), null),
              new common.Thunk(new common.Thunk.Evaluable() {
                public final Object eval() {
                  return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                              new common.Thunk(new common.Thunk.Evaluable() {
                                public final Object eval() {
                                  return ((silver.core.Alocation) Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(
                                                  new common.OriginContext(context.getNode(), null),
                                                  context.childDecoratedLazy(i_attl))
                                              )).getAnno_silver_core_location();
                                }
                              }), new StringCatter("Attribute type arguments cannot contain _"));
                }
              }), common.ConsCell.nil) : common.ConsCell.nil;
      }
    });
    if(synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
      synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.langutil.CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    }
    
    // Arity mismatch between the attribute's type variables and the given type arguments, otherwise a kind mismatch
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
      // Follows the check described just above. It first compares the number of bound variables in
      // the attribute's type scheme with the number of types in attl. Only when the counts are
      // equal does it compare kinds element by element. At most one error is produced.
      @SuppressWarnings("unchecked")
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
          // Both counts go through the List length instance; the first is the boundVars of the
          // atTypeScheme local, and the second is attl's types. For example, 2 bound variables
          // against 1 given type makes neq true and selects the arity message.
          return  (((Boolean)(new silver.core.Isilver_core_Eq_Integer().getMember_neq().invoke(
                new common.OriginContext(context.getNode(), null),
                new Object[]{new common.Thunk(new common.Thunk.Evaluable() {
                  public final Object eval() {
                    return ((common.NodeFactory)new silver.core.Isilver_core_Length_List_a0().getMember_length()).invoke(
                        new common.OriginContext(context.getNode(), null),
                        new Object[]{new common.Thunk(new common.Thunk.Evaluable() {
                          public final Object eval() {
                            return context.localDecorated(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_Constraint_sv_126_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_inhOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
                          }
                        })}, null);
                  }
                }), new common.Thunk(new common.Thunk.Evaluable() {
                  public final Object eval() {
                    return ((common.NodeFactory)new silver.core.Isilver_core_Length_List_a0().getMember_length()).invoke(
                        new common.OriginContext(context.getNode(), null),
                        new Object[]{context.childDecoratedSynthesizedLazy(i_attl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
                  }
                })}, null))).booleanValue()) ? 
              silver.core.Pcons.invoke(
              new common.OriginContext(context.getNode(), null),
              new common.Thunk(new common.Thunk.Evaluable() {
                public final Object eval() {
                  // The arity error sits at child at's location. Its message is at's name, "
                  // expects ", the bound-variable count, " type variables, but ", the given-type
                  // count and " were provided.", for example "x expects 2 type variables, but 1
                  // were provided."
                  return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                              new common.Thunk(new common.Thunk.Evaluable() {
                                public final Object eval() {
                                  return ((silver.core.Alocation) Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(
                                                  new common.OriginContext(context.getNode(), null),
                                                  context.childDecoratedLazy(i_at))
                                              )).getAnno_silver_core_location();
                                }
                              }),
                              new common.Thunk(new common.Thunk.Evaluable() {
                                public final Object eval() {
                                  return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(
                                  new common.OriginContext(context.getNode(), null),
                                  new Object[]{
                                      context.childDecoratedSynthesizedLazy(i_at, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName),
                                      new common.Thunk(new common.Thunk.Evaluable() {
                                        public final Object eval() {
                                          return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(
                                          new common.OriginContext(context.getNode(), null),
                                          new Object[]{
                                              new StringCatter(" expects "),
                                              new common.Thunk(new common.Thunk.Evaluable() {
                                                public final Object eval() {
                                                  return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(
                                                  new common.OriginContext(context.getNode(), null),
                                                  new Object[]{
                                                      new common.Thunk(new common.Thunk.Evaluable() {
                                                        public final Object eval() {
                                                          // Integer-to-String conversion turns each length
                                                          // into text for the message. The two lengths are
                                                          // recomputed here rather than reused from the
                                                          // condition above.
                                                          return new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(
                                                          new common.OriginContext(context.getNode(), null),
                                                          new Object[]{
                                                              new common.Thunk(new common.Thunk.Evaluable() {
                                                                public final Object eval() {
                                                                  return ((common.NodeFactory)new silver.core.Isilver_core_Length_List_a0().getMember_length()).invoke(
                                                                      new common.OriginContext(context.getNode(), null),
                                                                      new Object[]{
                                                                          new common.Thunk(new common.Thunk.Evaluable() {
                                                                            public final Object eval() {
                                                                              return context.localDecorated(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_Constraint_sv_126_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_inhOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
                                                                            }
                                                                          })
                                                                      }, null);
                                                                }
                                                              })
                                                          }, null);
                                                        }
                                                      }),
                                                      new common.Thunk(new common.Thunk.Evaluable() {
                                                        public final Object eval() {
                                                          return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(
                                                          new common.OriginContext(context.getNode(), null),
                                                          new Object[]{
                                                              new StringCatter(" type variables, but "),
                                                              new common.Thunk(new common.Thunk.Evaluable() {
                                                                public final Object eval() {
                                                                  return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(
                                                                  new common.OriginContext(context.getNode(), null),
                                                                  new Object[]{
                                                                      new common.Thunk(new common.Thunk.Evaluable() {
                                                                        public final Object eval() {
                                                                          return new silver.core.Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(
                                                                          new common.OriginContext(context.getNode(), null),
                                                                          new Object[]{
                                                                              new common.Thunk(new common.Thunk.Evaluable() {
                                                                                public final Object eval() {
                                                                                  return ((common.NodeFactory)new silver.core.Isilver_core_Length_List_a0().getMember_length()).invoke(
                                                                                      new common.OriginContext(context.getNode(), null),
                                                                                      new Object[]{
                                                                                          context.childDecoratedSynthesizedLazy(i_attl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)
                                                                                      }, null);
                                                                                }
                                                                              })
                                                                          }, null);
                                                                        }
                                                                      }),
                                                                      new StringCatter(" were provided.")
                                                                  }, null);
                                                                }
                                                              })
                                                          }, null);
                                                        }
                                                      })
                                                  }, null);
                                                }
                                              })
                                          }, null);
                                        }
                                      })
                                  }, null);
                                }
                              }));
                }
              }), common.ConsCell.nil) : ((Boolean)(((common.NodeFactory)new silver.core.Isilver_core_Eq_List_a0(new silver.core.Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind)).getMember_neq()).invoke(
                    new common.OriginContext(context.getNode(), null),
                    new Object[]{new common.Thunk(new common.Thunk.Evaluable() {
                      // Maps each bound TyVar of the type scheme to its kind, giving the left list
                      // of the kind comparison.
                      public final Object eval() {
                        return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(
                        new common.OriginContext(context.getNode(), null),
                        new Object[]{new common.NodeFactory<NKind>() {
                          public final NKind invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                            // Each list element is decorated with this node as parent and no
                            // inherited attributes before its kindrep is read. The map therefore
                            // needs nothing from the surrounding context beyond the parent link.
                            return (NKind)((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar);
                          }
                          public final TypeRep getType() {
                            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("silver:compiler:definition:type:Kind"));
                          }
                          public final String toString() {
                            return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:118:16";
                          }
                        }, new common.Thunk(new common.Thunk.Evaluable() {
                          public final Object eval() {
                            return context.localDecorated(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_Constraint_sv_126_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_inhOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
                          }
                        })}, null);
                      }
                    }), new common.Thunk(new common.Thunk.Evaluable() {
                      // Maps each Type in attl's types to its kindrep the same way, giving the
                      // right list. Eq on List of Kind is built from Kind's compareTo and isEqual,
                      // so any differing position or length makes neq true.
                      public final Object eval() {
                        return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(
                        new common.OriginContext(context.getNode(), null),
                        new Object[]{new common.NodeFactory<NKind>() {
                          public final NKind invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                            return (NKind)((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
                          }
                          public final TypeRep getType() {
                            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Kind"));
                          }
                          public final String toString() {
                            return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:118:59";
                          }
                        }, context.childDecoratedSynthesizedLazy(i_attl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
                      }
                    })}, null))).booleanValue() ? 
              silver.core.Pcons.invoke(
              new common.OriginContext(context.getNode(), null),
              new common.Thunk(new common.Thunk.Evaluable() {
                public final Object eval() {
                  // The kind error is also placed at child at's location. Its message joins at's
                  // name, " has kind ", the attribute's pretty kind, the text about type-variable
                  // kinds, the comma-joined kinds of the given types, and a closing ".".
                  return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false,
                              new common.Thunk(new common.Thunk.Evaluable() {
                                public final Object eval() {
                                  return ((silver.core.Alocation) Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(
                                                  new common.OriginContext(context.getNode(), null),
                                                  context.childDecoratedLazy(i_at))
                                              )).getAnno_silver_core_location();
                                }
                              }),
                              new common.Thunk(new common.Thunk.Evaluable() {
                                public final Object eval() {
                                  return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(
                                  new common.OriginContext(context.getNode(), null),
                                  new Object[]{
                                      context.childDecoratedSynthesizedLazy(i_at, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName),
                                      new common.Thunk(new common.Thunk.Evaluable() {
                                        public final Object eval() {
                                          return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(
                                          new common.OriginContext(context.getNode(), null),
                                          new Object[]{
                                              new StringCatter(" has kind "),
                                              new common.Thunk(new common.Thunk.Evaluable() {
                                                public final Object eval() {
                                                  return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(
                                                  new common.OriginContext(context.getNode(), null),
                                                  new Object[]{
                                                      new common.Thunk(new common.Thunk.Evaluable() {
                                                        public final Object eval() {
                                                          return silver.compiler.definition.type.PprettyKind.invoke(
                                                              new common.OriginContext(context.getNode(), null),
                                                              new common.Thunk(new common.Thunk.Evaluable() {
                                                                public final Object eval() {
                                                                  // foldr with arrowKind and starKind turns the bound
                                                                  // variables' kinds into one arrow kind ending in
                                                                  // star. For kinds k1 and k2 this gives arrowKind(k1,
                                                                  // arrowKind(k2, star)), and with no bound variables
                                                                  // it is just star. prettyKind then prints that
                                                                  // result.
                                                                  return Util.uncheckedCast(silver.core.Pfoldr.invoke(
                                                                      new common.OriginContext(context.getNode(), null),
                                                                      silver.compiler.definition.type.ParrowKind.factory,
                                                                      new common.Thunk(new common.Thunk.Evaluable() {
                                                                        public final Object eval() {
                                                                          return new PstarKind(false);
                                                                        }
                                                                      }), new common.Thunk(new common.Thunk.Evaluable() {
                                                                        public final Object eval() {
                                                                          return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(
                                                                          new common.OriginContext(context.getNode(), null),
                                                                          new Object[]{new common.NodeFactory<NKind>() {
                                                                            public final NKind invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                                                                              return (NKind)((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar);
                                                                            }
                                                                            public final TypeRep getType() {
                                                                              return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("silver:compiler:definition:type:Kind"));
                                                                            }
                                                                            public final String toString() {
                                                                              return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:120:77";
                                                                            }
                                                                          }, new common.Thunk(new common.Thunk.Evaluable() {
                                                                            public final Object eval() {
                                                                              return context.localDecorated(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_Constraint_sv_126_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_inhOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
                                                                            }
                                                                          })}, null);
                                                                        }
                                                                      })));
                                                                }
                                                              }));
                                                        }
                                                      }),
                                                      new common.Thunk(new common.Thunk.Evaluable() {
                                                        public final Object eval() {
                                                          return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(
                                                          new common.OriginContext(context.getNode(), null),
                                                          new Object[]{
                                                              new StringCatter("but type variable(s) have kind(s) "),
                                                              new common.Thunk(new common.Thunk.Evaluable() {
                                                                public final Object eval() {
                                                                  return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(
                                                                  new common.OriginContext(context.getNode(), null),
                                                                  new Object[]{
                                                                      new common.Thunk(new common.Thunk.Evaluable() {
                                                                        public final Object eval() {
                                                                          // implode joins the printed kinds with ", ", so two
                                                                          // given types of kinds a and b print as "a, b". An
                                                                          // empty types list prints nothing.
                                                                          return silver.core.Pimplode.invoke(
                                                                              new common.OriginContext(context.getNode(), null),
                                                                              new StringCatter(", "),
                                                                              new common.Thunk(new common.Thunk.Evaluable() {
                                                                                public final Object eval() {
                                                                                  return new silver.core.Isilver_core_Functor_List().getMember_map().invoke(
                                                                                  new common.OriginContext(context.getNode(), null),
                                                                                  new Object[]{
                                                                                      new common.Thunk(new common.Thunk.Evaluable() {
                                                                                        public final Object eval() {
                                                                                          // compose applies the kindrep lambda first and
                                                                                          // prettyKind second, so map turns each given Type
                                                                                          // directly into its printed kind.
                                                                                          return Util.uncheckedCast(silver.core.Pcompose.invoke(
                                                                                                               new common.OriginContext(context.getNode(), null),
                                                                                                               silver.compiler.definition.type.PprettyKind.factory,
                                                                                                               new common.NodeFactory<NKind>() {
                                                                                                                 public final NKind invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                                                                                                                   return (NKind)((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
                                                                                                                 }
                                                                                                                 public final TypeRep getType() {
                                                                                                                   return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Kind"));
                                                                                                                 }
                                                                                                                 public final String toString() {
                                                                                                                   return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:121:86";
                                                                                                                 }
                                                                                                               }
                                                                                                           ));
                                                                                        }
                                                                                      }),
                                                                                      context.childDecoratedSynthesizedLazy(i_attl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)
                                                                                  }, null);
                                                                                }
                                                                              }));
                                                                        }
                                                                      }),
                                                                      new StringCatter(".")
                                                                  }, null);
                                                                }
                                                              })
                                                          }, null);
                                                        }
                                                      })
                                                  }, null);
                                                }
                                              })
                                          }, null);
                                        }
                                      })
                                  }, null);
                                }
                              }));
                }
              }), common.ConsCell.nil) : common.ConsCell.nil;
      }
    });
    if(synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
      synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.langutil.CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    }
    
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
      // Fifth errors piece: decorates child t and passes through its errorsKindStar list
      // unchanged.
      @SuppressWarnings("unchecked")
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
          return context.childDecorated(i_t).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    });
    
    // atTypeScheme reads typeScheme from at's attribute lookup. Its boundVars drive the arity
    // check, the kind check and rewrite, and its typerep is the input to attrTy. All of these
    // depend on the lookup result through this one local.
    localAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_Constraint_sv_126_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new common.Lazy() {
      @SuppressWarnings("unchecked")
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
          return ((DecoratedNode)(context.childDecorated(i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup);
      }
    };
    
    // rewrite passes the scheme's bound variables and attl's types, in that order, to
    // zipVarsAndTypesIntoSubstitution. Positions in the two lists correspond, which is why the
    // arity check compares their lengths.
    localAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_Constraint_sv_127_2_rewrite__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new common.Lazy() {
      @SuppressWarnings("unchecked")
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
          return silver.compiler.definition.type.PzipVarsAndTypesIntoSubstitution.invoke(
              new common.OriginContext(context.getNode(), null),
              new common.Thunk(new common.Thunk.Evaluable() {
                public final Object eval() {
                  return context.localDecorated(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_Constraint_sv_126_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_inhOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
                }
              }), context.childDecoratedSynthesizedLazy(i_attl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs));
      }
    };
    
    // attrTy passes the type scheme's typerep together with the undecorated rewrite substitution
    // to performRenaming. The result is the attribute type that both contexts and instDcl receive.
    localAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new common.Lazy() {
      @SuppressWarnings("unchecked")
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
          return silver.compiler.definition.type.PperformRenaming.invoke(
              new common.OriginContext(context.getNode(), null),
              new common.Thunk(new common.Thunk.Evaluable() {
                public final Object eval() {
                  return context.localDecorated(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_Constraint_sv_126_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_inhOccursConstraint).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
                }
              }), common.Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_Constraint_sv_127_2_rewrite__ON__silver_compiler_definition_type_syntax_inhOccursConstraint)));
      }
    };
    
    // instDcl decorates the inherited constraintPos value with this node as parent and reads its
    // occursInstDcl attribute, which is a function. It then invokes that function with five
    // arguments in order: fName, t's typerep, undecorated attrTy, the inherited grammarName, and
    // the location of the term decorated for this whole node. Changing that order changes which
    // value each parameter of occursInstDcl receives.
    localAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_Constraint_sv_130_2_instDcl__ON__silver_compiler_definition_type_syntax_inhOccursConstraint] = new common.Lazy() {
      @SuppressWarnings("unchecked")
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
          return ((common.NodeFactory)((common.Decorable)context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_occursInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition)).invoke(
                new common.OriginContext(context.getNode(), null),
                new Object[]{
                  context.localAsIsLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_inhOccursConstraint),
                  context.childDecoratedSynthesizedLazy(i_t, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr),
                  common.Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_inhOccursConstraint)), 
                  context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint), 
                  new common.Thunk(new common.Thunk.Evaluable() {
                    public final Object eval() {
                      // Passing context itself, not a child, means the location is the annotation
                      // on this constraint node.
                      return ((silver.core.Alocation) Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(
                                      new common.OriginContext(context.getNode(), null),
                                      context
                                  ))).getAnno_silver_core_location();
                    }
                  })
                }, null);
      }
    };
    
    // As with errors, the occursDefs collection is created only if absent, so the piece below
    // joins any pieces added to the same slot.
    if(synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint] == null) {
      synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint] = new silver.compiler.definition.env.CAoccursDefs(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint);
    }
    
    ((common.CollectionAttribute)synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
      @SuppressWarnings("unchecked")
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        
          return silver.core.Pcons.invoke(
              new common.OriginContext(context.getNode(), null),
              common.Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_Constraint_sv_130_2_instDcl__ON__silver_compiler_definition_type_syntax_inhOccursConstraint)), common.ConsCell.nil);
      }
    });
    
  }
  
  
  /**
   * Returns the shared static prodleton, the same object for every instance.
   */
  public RTTIManager.Prodleton<PinhOccursConstraint> getProdleton() {
    return prodleton;
  }
  
  public static final RTTIManager.Prodleton<PinhOccursConstraint> prodleton = new Prodleton();
  
  /**
   * Runtime-reflection support for this production: it checks and rebuilds nodes from ASTs, and
   * reports the production's name, arity, annotation count and static tables.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PinhOccursConstraint> {
    
    /**
     * Validation runs before any child is reified. First resultType must unify with Constraint,
     * then exactly 6 child ASTs must be present, then the annotation names must equal the single
     * expected location name. For example, 5 child ASTs throw a SilverError ending "expected 6
     * child(ren), but got 5." The assert on matching annotation array lengths only runs when Java
     * assertions are enabled.
     */
    public PinhOccursConstraint reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      int locationIndex = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:inhOccursConstraint AST.");
      }
      
      
      if(childASTs.length != 6) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:inhOccursConstraint expected 6 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals requires the same length and order, so a missing location or any extra
      // annotation is rejected. An empty names array also fails.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:inhOccursConstraint expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      
      Object attributeKw = null;
      try {
        // Each child is reified with the base type expected at its position. A failure is wrapped
        // in a ChildReifyTraceException carrying the production name, child name, child count 6
        // and position, so the first bad child stops reification.
        attributeKw = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd"), childASTs[0]);
      } catch (common.exceptions.SilverException ex_attributeKw) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:inhOccursConstraint", "_G_5", 6, 0, ex_attributeKw);
      }
      
      Object at = null;
      try {
        at = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]);
      } catch (common.exceptions.SilverException ex_at) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:inhOccursConstraint", "at", 6, 1, ex_at);
      }
      
      Object attl = null;
      try {
        attl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[2]);
      } catch (common.exceptions.SilverException ex_attl) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:inhOccursConstraint", "attl", 6, 2, ex_attl);
      }
      
      Object occursKw = null;
      try {
        occursKw = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[3]);
      } catch (common.exceptions.SilverException ex_occursKw) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:inhOccursConstraint", "_G_2", 6, 3, ex_occursKw);
      }
      
      Object onKw = null;
      try {
        onKw = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[4]);
      } catch (common.exceptions.SilverException ex_onKw) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:inhOccursConstraint", "_G_1", 6, 4, ex_onKw);
      }
      
      Object t = null;
      try {
        t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[5]);
      } catch (common.exceptions.SilverException ex_t) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:inhOccursConstraint", "t", 6, 5, ex_t);
      }
      
      Object location = null;
      try {
        // Index 0 corresponds to the single name checked above. A failure here is reported as an
        // annotation error naming silver:core:location instead of as a child error.
        location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException ex_location) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:type:syntax:inhOccursConstraint", "silver:core:location", ex_location);
      }
      
      // Children are passed in their reified form. The getters later run Util.demand on them when
      // first used.
      return new PinhOccursConstraint(attributeKw, at, attl, occursKw, onKw, t, location);
    }
    
    /**
     * Reads children 0 to 5 in order, resets counter, and reads the location from annos[0]. There
     * is no length check, so a shorter array throws ArrayIndexOutOfBoundsException and extra
     * entries are ignored.
     */
    public PinhOccursConstraint constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object attributeKw = children[counter];
      ++counter;
      final Object at = children[counter];
      ++counter;
      final Object attl = children[counter];
      ++counter;
      final Object occursKw = children[counter];
      ++counter;
      final Object onKw = children[counter];
      ++counter;
      final Object t = children[counter];
      ++counter;
      counter = 0;
      final Object location = annos[counter];
      ++counter;
      return new PinhOccursConstraint(attributeKw, at, attl, occursKw, onKw, t, location);
    }
    
    public String getName() {
      return "silver:compiler:definition:type:syntax:inhOccursConstraint";
    }
    
    /**
     * Ties this production to Constraint's shared nonterminal descriptor.
     */
    public RTTIManager.Nonterminalton<NConstraint> getNonterminalton() {
      return NConstraint.nonterminalton;
    }
    
    /**
     * Shows the production signature, with quoted keywords for the three terminal children and
     * named children for at, attl and t.
     */
    public String getTypeUnparse() {
      return "top::Constraint ::= 'attribute' at::QName attl::BracketedOptTypeExprs 'occurs' 'on' t::TypeExpr ";
    }
    /**
     * Matches the 6 checked in reify and returned by getNumberOfChildren.
     */
    public int getChildCount() {
      return 6;
    }
    
    /**
     * One annotation, the location, as required by reify and read from annos[0] in
     * constructDirect.
     */
    public int getAnnoCount() {
      return 1;
    }
    
    public String[] getOccursInh() {
      return occurs_inh;
    }
    
    public String[] getChildTypes() {
      return childTypes;
    }
    
    /**
     * Hands out the static table itself, so a caller that writes into it changes the table every
     * node of this production shares.
     */
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  
  /**
   * Builds nodes from positional arrays. children 0 to 5 follow the child-index order, and
   * annotations[0] is the location. originCtx is not passed on, so nodes built here have null
   * origin.
   */
  public final static class Factory extends NodeFactory<NConstraint> {
    public final NConstraint invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PinhOccursConstraint(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
    }
    
    @SuppressWarnings("unchecked")
    public final AppTypeRep getType() {
      // Describes the constructor as a six-argument function with one named argument, location.
      // The six positional types follow the children in order, and the result type is Constraint.
      return new AppTypeRep(
                  new AppTypeRep(
                      new AppTypeRep(
                          new AppTypeRep(
                              new AppTypeRep(
                                  new AppTypeRep(
                                      new AppTypeRep(
                                          new AppTypeRep(
                                              new FunctionTypeRep(6, new String[]{"location"}),
                                          new BaseTypeRep("silver:compiler:definition:core:Attribute_kwd")),
                                      new BaseTypeRep("silver:compiler:definition:core:QName")),
                                  new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")),
                              new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")),
                          new BaseTypeRep("silver:compiler:definition:core:On_kwd")),
                      new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")),
                  new BaseTypeRep("silver:core:Location")),
              new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint"));
    }
    
    public final String toString() {
      return "silver:compiler:definition:type:syntax:inhOccursConstraint";
    }
  }
  /**
   * Shared stateless instance, so callers can reuse it instead of creating new Factory objects.
   */
  public static final NodeFactory<NConstraint> factory = new Factory();

}
