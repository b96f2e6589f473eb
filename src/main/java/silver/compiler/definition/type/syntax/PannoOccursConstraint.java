/*
 * Defines the syntax node for a constraint written as "annotation", a qualified name, bracketed
 * type arguments, "occurs on", and a type expression, plus a location annotation. Children are
 * held as possibly lazy objects and are forced and cached on first access.
 * initProductionAttributeDefinitions installs the attribute equations once into static tables that
 * every instance shares. Those equations chain local values together: the name lookup yields a
 * declaration, a full name and a type scheme. The scheme's bound variables are zipped with the
 * supplied type arguments into a substitution, and renaming the scheme's type with it gives the
 * attribute type. That type feeds the emitted context, the occurs declaration and the arity and
 * kind error checks. Factory and Prodleton build instances either from positional arrays or from
 * reflected ASTs.
 */
package silver.compiler.definition.type.syntax;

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

import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.TAnnotation_kwd;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.env.CAoccursDefs;
import silver.compiler.definition.type.NKind;
import silver.compiler.definition.type.PannoOccursContext;
import silver.compiler.definition.type.ParrowKind;
import silver.compiler.definition.type.PperformRenaming;
import silver.compiler.definition.type.PprettyKind;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.PzipVarsAndTypesIntoSubstitution;
import silver.core.Alocation;
import silver.core.Isilver_core_ConvertiblePrim_Integer;
import silver.core.Isilver_core_Eq_Integer;
import silver.core.Isilver_core_Eq_List_a0;
import silver.core.Isilver_core_Eq_a0;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcompose;
import silver.core.Pcons;
import silver.core.Pfoldr;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pimplode;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * Every instance reads its attribute equations from the static tables below rather than holding
 * its own, so per-node state is only the six child slots and whatever the superclass keeps from
 * isUniqueInvocation and location.
 */
public final class PannoOccursConstraint extends NConstraint {
  /**
   * Child slot indices, in the order the constructors, Factory.invoke, getChild, getChildLazy and
   * childTypes all assume; reordering one without the others would misroute children.
   */
  public static final int i__G_5 = 0;
  public static final int i_at = 1;
  public static final int i_attl = 2;
  public static final int i__G_2 = 3;
  public static final int i__G_1 = 4;
  public static final int i_t = 5;
  /**
   * Indices 0, 3 and 4 are null because those slots hold keyword terminals; only the three
   * nonterminal children get type names, matching the three per-child tables the static block
   * allocates.
   */
  public static final String[] childTypes = {null,"silver:compiler:definition:core:QName","silver:compiler:definition:type:syntax:BracketedOptTypeExprs",null,null,"silver:compiler:definition:type:syntax:TypeExpr"};
  /**
   * This count sizes every local-attribute table in this class, so each local index used in
   * initProductionAttributeDefinitions must be below it.
   */
  public static final int num_local_attrs = silver.compiler.definition.type.syntax.Init.count_local__ON__silver_compiler_definition_type_syntax_annoOccursConstraint;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Shared across all instances and filled only by initProductionAttributeDefinitions; until that
   * runs, every lookup through these tables yields null.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  /**
   * Indexed by synthesized-attribute number; slots with no equation here stay null, and
   * getSynthesized returns that null unchanged.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * The outer length 6 gives one entry per child; entries for the keyword children at indices 0, 3
   * and 4 are never allocated and stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[6][][];
  public static final Lazy[][] childTransDecSites = new Lazy[6][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * All six children carry -1, so no child is tied to an inherited-context type variable.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Each nonterminal child's inner tables are sized from that child type's own inherited and
    // synthesized attribute counts, so an equation written for attribute k of child at must use an
    // index below NQName's counts.
    childInheritedAttributes[i_at] = new Lazy[NQName.num_inh_attrs];
    childTransInheritedAttributes[i_at] = new Lazy[NQName.num_syn_attrs][];
    childTransDecSites[i_at] = new Lazy[NQName.num_syn_attrs];
    childInheritedAttributes[i_attl] = new Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_inh_attrs];
    childTransInheritedAttributes[i_attl] = new Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_syn_attrs][];
    childTransDecSites[i_attl] = new Lazy[silver.compiler.definition.type.syntax.NBracketedOptTypeExprs.num_syn_attrs];
    childInheritedAttributes[i_t] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_inh_attrs];
    childTransInheritedAttributes[i_t] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs][];
    childTransDecSites[i_t] = new Lazy[silver.compiler.definition.type.syntax.NTypeExpr.num_syn_attrs];
  }
  
  /**
   * Each field starts as whatever the caller passed (possibly a thunk) and is overwritten with the
   * forced value the first time its typed getter runs, which is why none of them is final.
   */
  private Object child_annotationKw;
  private Object child_at;
  private Object child_attl;
  private Object child_occursKw;
  private Object child_onKw;
  private Object child_t;
  /**
   * The main constructor; every other constructor funnels here, so isUniqueInvocation and location
   * always reach the superclass through this path.
   */
  public PannoOccursConstraint(final NOriginInfo origin, final boolean isUniqueInvocation, final Object child_annotationKw, final Object child_at, final Object child_attl, final Object child_occursKw, final Object child_onKw, final Object child_t, final Object location) {
    super(isUniqueInvocation, location);
    this.child_annotationKw = child_annotationKw;
    this.child_at = child_at;
    this.child_attl = child_attl;
    this.child_occursKw = child_occursKw;
    this.child_onKw = child_onKw;
    this.child_t = child_t;
  }
  
  /**
   * Defaults isUniqueInvocation to false for callers that only have an origin.
   */
  public PannoOccursConstraint(final NOriginInfo origin, final Object child_annotationKw, final Object child_at, final Object child_attl, final Object child_occursKw, final Object child_onKw, final Object child_t, final Object location) {
    this(origin, false, child_annotationKw, child_at, child_attl, child_occursKw, child_onKw, child_t, location);
  }
  
  /**
   * Passes a null origin, keeping the caller's isUniqueInvocation flag.
   */
  public PannoOccursConstraint(final boolean isUniqueInvocation, final Object child_annotationKw, final Object child_at, final Object child_attl, final Object child_occursKw, final Object child_onKw, final Object child_t, final Object location) {
    this(null, isUniqueInvocation, child_annotationKw, child_at, child_attl, child_occursKw, child_onKw, child_t, location);
  }
  
  /**
   * The shortest form, used by evalUndecorate, Factory and Prodleton: null origin and
   * isUniqueInvocation false.
   */
  public PannoOccursConstraint(final Object child_annotationKw, final Object child_at, final Object child_attl, final Object child_occursKw, final Object child_onKw, final Object child_t, final Object location) {
    this(null, child_annotationKw, child_at, child_attl, child_occursKw, child_onKw, child_t, location);
  }
  
  /**
   * Forces the stored object through Util.demand, casts it, and writes the result back so later
   * calls skip the forcing; a stored value that forces to another type fails here with
   * ClassCastException.
   */
  public final TAnnotation_kwd getChild__G_5() {
    final TAnnotation_kwd result = (TAnnotation_kwd) Util.demand(child_annotationKw);
    child_annotationKw = result;
    return result;
  }
  
  /**
   * Same force-and-cache pattern as the other child getters; the cast to NQName matches the type
   * name recorded for this index in childTypes.
   */
  public final NQName getChild_at() {
    final NQName result = (NQName) Util.demand(child_at);
    child_at = result;
    return result;
  }
  
  /**
   * Forces the bracketed type-argument child; several error pieces and the rewrite local read
   * synthesized values from this child.
   */
  public final NBracketedOptTypeExprs getChild_attl() {
    final NBracketedOptTypeExprs result = (NBracketedOptTypeExprs) Util.demand(child_attl);
    child_attl = result;
    return result;
  }
  
  /**
   * Forces the "occurs" keyword child; nothing in the equations reads it, but getType and getChild
   * still force it.
   */
  public final TOccurs_kwd getChild__G_2() {
    final TOccurs_kwd result = (TOccurs_kwd) Util.demand(child_occursKw);
    child_occursKw = result;
    return result;
  }
  
  /**
   * Forces the "on" keyword child; like the other keywords it is only touched by getChild, getType
   * and evalUndecorate.
   */
  public final TOn_kwd getChild__G_1() {
    final TOn_kwd result = (TOn_kwd) Util.demand(child_onKw);
    child_onKw = result;
    return result;
  }
  
  /**
   * Forces the type-expression child whose typerep becomes the target type in both the context and
   * the occurs declaration.
   */
  public final NTypeExpr getChild_t() {
    final NTypeExpr result = (NTypeExpr) Util.demand(child_t);
    child_t = result;
    return result;
  }
  
  /**
   * Dispatches to the typed getters, so asking for a child here forces and caches it; an index
   * outside 0 to 5 returns null instead of throwing.
   */
  public final Object getChild(final int i) {
    switch (i) {
      case i__G_5: return getChild__G_5();
      case i_at: return getChild_at();
      case i_attl: return getChild_attl();
      case i__G_2: return getChild__G_2();
      case i__G_1: return getChild__G_1();
      case i_t: return getChild_t();
      default: return null;
    }
  }
  
  /**
   * Returns the raw slot without forcing, so the result is a thunk or a value depending on whether
   * the matching getter already ran.
   */
  public final Object getChildLazy(final int i) {
    switch (i) {
      case i__G_5: return child_annotationKw;
      case i_at: return child_at;
      case i_attl: return child_attl;
      case i__G_2: return child_occursKw;
      case i__G_1: return child_onKw;
      case i_t: return child_t;
      default: return null;
    }
  }
  
  /**
   * No child has a decoration site, so every index, valid or not, yields null.
   */
  public final Lazy getChildDecSite(final int i) {
    switch (i) {
      default: return null;
    }
  }
  
  /**
   * Fixed at six, matching the index constants and the length Prodleton.reify demands of
   * childASTs.
   */
  public final int getNumberOfChildren() {
    return 6;
  }
  
  /**
   * Reads the shared static table; an index outside num_syn_attrs throws
   * ArrayIndexOutOfBoundsException rather than returning null.
   */
  public final Lazy getSynthesized(final int attrIndex) {
    return synthesizedAttributes[attrIndex];
  }
  
  /**
   * The local and child accessors below only index into the static tables; they return null for
   * children or locals that have no allocated entry.
   */
  @Override public final Lazy[] getLocalInheritedAttributes(final int index) {
    return localInheritedAttributes[index];
  }
  
  @Override public final Lazy[] getChildInheritedAttributes(final int index) {
    return childInheritedAttributes[index];
  }
  
  @Override public final Lazy[][] getLocalTransInheritedAttributes(final int index) {
    return localTransInheritedAttributes[index];
  }
  
  @Override public final Lazy[][] getChildTransInheritedAttributes(final int index) {
    return childTransInheritedAttributes[index];
  }
  
  @Override public final Lazy[] getLocalTransDecSites(final int index) {
    return localTransDecSites[index];
  }
  
  @Override public final Lazy[] getChildTransDecSites(final int index) {
    return childTransDecSites[index];
  }
  
  /**
   * Rebuilds an undecorated copy: the three nonterminal children come from the decorated context's
   * undecorated forms, while the keyword children and location are reused from this node as they
   * stand, since they were never decorated.
   */
  @Override public final Node evalUndecorate(final DecoratedNode context) {
    return new PannoOccursConstraint(this.child_annotationKw, context.childUndecoratedLazy(i_at), context.childUndecoratedLazy(i_attl), this.child_occursKw, this.child_onKw, context.childUndecoratedLazy(i_t), this.anno_silver_core_location);
  }
  
  /**
   * Callers must check this before evalForward, because this production defines all its attributes
   * directly and evalForward only throws.
   */
  public final boolean hasForward() {
    return false;
  }
  
  /**
   * Reaching here means a caller ignored hasForward returning false; it always throws
   * SilverInternalError.
   */
  public final Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:type:syntax:annoOccursConstraint erroneously claimed to forward");
  }
  
  /**
   * Kept to satisfy the node interface; with no forward, this table is never filled by the
   * equations here and yields null.
   */
  public final Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  
  /**
   * Locals such as dcl, fName, atTypeScheme, rewrite, attrTy and instDcl are found here by their
   * indices once initProductionAttributeDefinitions has stored them.
   */
  public final Lazy getLocal(final int index) {
    return localAttributes[index];
  }
  
  public final Lazy getLocalDecSite(final int index) {
    return localDecSites[index];
  }
  
  public final boolean getLocalIsForward(final int index) {
    return localIsForward[index];
  }
  
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  /**
   * occurs_local is allocated but never filled in this class, so the name returned stays null
   * unless other code writes it.
   */
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  /**
   * The qualified production name, also used in getType's trace messages and by Factory and
   * Prodleton.
   */
  public final String getName() {
    return "silver:compiler:definition:type:syntax:annoOccursConstraint";
  }
  
  /**
   * Forces every child in index order and unifies each child's runtime type with its expected base
   * type; the first failure stops the walk and is rethrown as a TraceException that names the
   * offending child.
   */
  public final TypeRep getType() {
    try {
      // A false result from unify raises SilverInternalError, and any SilverException raised by
      // forcing the child is wrapped the same way by the catch.
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Annotation_kwd"), Reflection.getType(getChild__G_5())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '" + "_G_5" + "' of production 'silver:compiler:definition:type:syntax:annoOccursConstraint'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(getChild_at())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '" + "at" + "' of production 'silver:compiler:definition:type:syntax:annoOccursConstraint'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(getChild_attl())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '" + "attl" + "' of production 'silver:compiler:definition:type:syntax:annoOccursConstraint'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), Reflection.getType(getChild__G_2())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '" + "_G_2" + "' of production 'silver:compiler:definition:type:syntax:annoOccursConstraint'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:On_kwd"), Reflection.getType(getChild__G_1())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '" + "_G_1" + "' of production 'silver:compiler:definition:type:syntax:annoOccursConstraint'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_t())))
        throw new SilverInternalError("Unification failed.");
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '" + "t" + "' of production 'silver:compiler:definition:type:syntax:annoOccursConstraint'", e);
    }
    // The result never depends on the children; the checks above only prove they are well typed
    // before reporting Constraint.
    return new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
  }
  
  /**
   * Installs every equation this production defines into the shared static tables; it must run
   * before any instance is decorated, or lookups through those tables find null.
   */
  static void initProductionAttributeDefinitions() {
    // Unparse concatenates "annotation ", the unparse of at, the unparse of attl, " occurs on "
    // and the unparse of t, each append's right side wrapped in a thunk; for example "foo", "<a>"
    // and "Bar" give "annotation foo<a> occurs on Bar".
    synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {(Object)new StringCatter("annotation "), (Object)new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {(Object)context.childDecoratedSynthesizedLazy(i_at, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), (Object)new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {(Object)context.childDecoratedSynthesizedLazy(i_attl, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), (Object)new common.Thunk(new common.Thunk.Evaluable() {
                  public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {(Object)new StringCatter(" occurs on "), (Object)context.childDecoratedSynthesizedLazy(i_t, silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)}, null);
                  }
                })}, null);
              }
            })}, null);
          }
        })}, null);
      }
    };
    // The contexts attribute is a one-element list holding an annoOccursContext built from the
    // full name, the supplied type arguments, the undecorated attribute type and t's typerep, so
    // every other local it needs is only computed if this list element is demanded.
    synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_syntax_Constraint] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            return new PannoOccursContext(false, context.localAsIsLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_annoOccursConstraint), context.childDecoratedSynthesizedLazy(i_attl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), common.Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_annoOccursConstraint)), context.childDecoratedSynthesizedLazy(i_t, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr));
          }
        }), common.ConsCell.nil);
      }
    };
    // dcl takes the declaration from the attribute lookup on child at; it is only read in the "is
    // not an annotation" check, after the lookup has reported found.
    localAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return ((DecoratedNode)context.childDecorated(i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup);
      }
    };
    // fName takes the full name from the same attribute lookup as dcl; it goes into the context,
    // the instance declaration and the "is not an annotation" message.
    localAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return ((DecoratedNode)context.childDecorated(i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
      }
    };
    // The errors collection is created only if no earlier piece made it; repeating this null check
    // before every addPiece lets the pieces be added in any order.
    if(synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null)
      synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
      // The first errors piece passes through whatever errors the attribute lookup on at reports,
      // such as an unresolved name.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return ((DecoratedNode)context.childDecorated(i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
      }
    });
    if(synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null)
      synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
      // The second piece reports an error only when the lookup found the name and its declaration
      // is not an annotation; the short-circuit && keeps dcl from being demanded when the lookup
      // failed.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return ((Boolean)((DecoratedNode)context.childDecorated(i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup)).booleanValue() && !((Boolean)context.localDecorated(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_dcl__ON__silver_compiler_definition_type_syntax_annoOccursConstraint).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isAnnotation__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue() ? Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            return new Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                // The error is placed at the location of child at, read from the term that was
                // decorated for that child.
                return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(i_at)))).getAnno_silver_core_location();
              }
            }), (Object)new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                // The message is the full name followed by " is not an annotation", so it reports
                // the resolved name rather than the text as written.
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {(Object)context.localAsIsLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_annoOccursConstraint), (Object)new StringCatter(" is not an annotation")}, null);
              }
            }));
          }
        }), common.ConsCell.nil) : common.ConsCell.nil;
      }
    });
    if(synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null)
      synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
      // The third piece fires when attl's missingCount is greater than 0; for example one "_"
      // among the type arguments gives a count of 1 and one error at attl's location.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return ((Boolean)new Isilver_core_Ord_Integer().getMember_gt().invoke(new common.OriginContext(context.getNode(), null), new Object[] {(Object)context.childDecoratedSynthesizedLazy(i_attl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_missingCount__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), (Object)Integer.valueOf(0)}, null)).booleanValue() ? Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            return new Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(i_attl)))).getAnno_silver_core_location();
              }
            }), (Object)new StringCatter("Annotation type arguments cannot contain _"));
          }
        }), common.ConsCell.nil) : common.ConsCell.nil;
      }
    });
    if(synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null)
      synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
      // The fourth piece first compares arity: if the scheme's bound-variable count differs from
      // the number of supplied types, it reports that mismatch; only when the counts agree does it
      // compare kinds, so at most one of the two errors appears.
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return ((Boolean)new Isilver_core_Eq_Integer().getMember_neq().invoke(new common.OriginContext(context.getNode(), null), new Object[] {(Object)new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {(Object)new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                // Reads boundVars from the attribute's type scheme; its length is the number of
                // type arguments the annotation expects.
                return ((DecoratedNode)context.localDecorated(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_Constraint_sv_221_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_annoOccursConstraint)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
              }
            })}, null);
          }
        }), (Object)new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            // The number of type arguments actually written inside the brackets.
            return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {(Object)context.childDecoratedSynthesizedLazy(i_attl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
          }
        })}, null)).booleanValue() ? Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            return new Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                // The arity error is placed at child at's location, not at the bracketed
                // arguments.
                return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(i_at)))).getAnno_silver_core_location();
              }
            }), (Object)new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                // Builds "<name> expects N type variables, but M were provided." from at's name as
                // written; for example a scheme binding 2 variables with 1 argument gives "foo
                // expects 2 type variables, but 1 were provided."
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {(Object)context.childDecoratedSynthesizedLazy(i_at, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), (Object)new common.Thunk(new common.Thunk.Evaluable() {
                  public final Object eval() {
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {(Object)new StringCatter(" expects "), (Object)new common.Thunk(new common.Thunk.Evaluable() {
                      public final Object eval() {
                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {(Object)new common.Thunk(new common.Thunk.Evaluable() {
                          public final Object eval() {
                            return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new common.OriginContext(context.getNode(), null), new Object[] {(Object)new common.Thunk(new common.Thunk.Evaluable() {
                              public final Object eval() {
                                return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {(Object)new common.Thunk(new common.Thunk.Evaluable() {
                                  public final Object eval() {
                                    return ((DecoratedNode)context.localDecorated(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_Constraint_sv_221_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_annoOccursConstraint)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
                                  }
                                })}, null);
                              }
                            })}, null);
                          }
                        }), (Object)new common.Thunk(new common.Thunk.Evaluable() {
                          public final Object eval() {
                            return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {(Object)new StringCatter(" type variables, but "), (Object)new common.Thunk(new common.Thunk.Evaluable() {
                              public final Object eval() {
                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {(Object)new common.Thunk(new common.Thunk.Evaluable() {
                                  public final Object eval() {
                                    return new Isilver_core_ConvertiblePrim_Integer().getMember_toString().invoke(new common.OriginContext(context.getNode(), null), new Object[] {(Object)new common.Thunk(new common.Thunk.Evaluable() {
                                      public final Object eval() {
                                        return ((NodeFactory)Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {(Object)context.childDecoratedSynthesizedLazy(i_attl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
                                      }
                                    })}, null);
                                  }
                                }), (Object)new StringCatter(" were provided.")}, null);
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
        }), common.ConsCell.nil) : ((Boolean)((NodeFactory)Util.uncheckedCast(new Isilver_core_Eq_List_a0(new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind)).getMember_neq())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {(Object)new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            // Maps each bound TyVar to its kind by decorating it with this node as parent and no
            // inherited attributes, then reading kindrep.
            return new Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {(Object)new NodeFactory<NKind>() {
      public final NKind invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
        return (NKind)((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar);
      }
      public final common.AppTypeRep getType() {
        return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), (TypeRep)new BaseTypeRep("silver:compiler:definition:type:TyVar")), (TypeRep)new BaseTypeRep("silver:compiler:definition:type:Kind"));
      }
      public final String toString() {
        return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:213:16";
      }
    }, (Object)new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                return ((DecoratedNode)context.localDecorated(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_Constraint_sv_221_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_annoOccursConstraint)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
              }
            })}, null);
          }
        }), (Object)new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            // Maps each supplied Type to its kind the same way; the kind lists are then compared
            // element by element with Kind's equality through the list Eq instance.
            return new Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {(Object)new NodeFactory<NKind>() {
      public final NKind invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
        return (NKind)((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
      }
      public final common.AppTypeRep getType() {
        return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), (TypeRep)new BaseTypeRep("silver:compiler:definition:type:Type")), (TypeRep)new BaseTypeRep("silver:compiler:definition:type:Kind"));
      }
      public final String toString() {
        return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:213:59";
      }
    }, (Object)context.childDecoratedSynthesizedLazy(i_attl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
          }
        })}, null)).booleanValue() ? Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            // Reached only when the counts match but some kind differs; the error again sits at
            // child at's location.
            return new Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(i_at)))).getAnno_silver_core_location();
              }
            }), (Object)new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {(Object)context.childDecoratedSynthesizedLazy(i_at, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), (Object)new common.Thunk(new common.Thunk.Evaluable() {
                  public final Object eval() {
                    // Builds "<name> has kind <expected>" followed by "but type variable(s) have
                    // kind(s) " and the comma-joined supplied kinds and a closing period.
                    return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {(Object)new StringCatter(" has kind "), (Object)new common.Thunk(new common.Thunk.Evaluable() {
                      public final Object eval() {
                        return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {(Object)new common.Thunk(new common.Thunk.Evaluable() {
                          public final Object eval() {
                            return PprettyKind.invoke(new common.OriginContext(context.getNode(), null), (Object)new common.Thunk(new common.Thunk.Evaluable() {
                              public final Object eval() {
                                // foldr with arrowKind over the bound-variable kinds, starting
                                // from starKind, so kinds [k1, k2] give arrowKind(k1,
                                // arrowKind(k2, star)) and an empty list gives just star.
                                return Util.uncheckedCast(Pfoldr.invoke(new common.OriginContext(context.getNode(), null), ParrowKind.factory, (Object)new common.Thunk(new common.Thunk.Evaluable() {
                                  public final Object eval() {
                                    return new PstarKind(false);
                                  }
                                }), (Object)new common.Thunk(new common.Thunk.Evaluable() {
                                  public final Object eval() {
                                    return new Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {(Object)new NodeFactory<NKind>() {
                                      public final NKind invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
                                        return (NKind)((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_TyVar);
                                      }
                                      public final common.AppTypeRep getType() {
                                        return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), (TypeRep)new BaseTypeRep("silver:compiler:definition:type:TyVar")), (TypeRep)new BaseTypeRep("silver:compiler:definition:type:Kind"));
                                      }
                                      public final String toString() {
                                        return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:215:77";
                                      }
                                    }, (Object)new common.Thunk(new common.Thunk.Evaluable() {
                                      public final Object eval() {
                                        return ((DecoratedNode)context.localDecorated(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_Constraint_sv_221_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_annoOccursConstraint)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
                                      }
                                    })}, null);
                                  }
                                })));
                              }
                            }));
                          }
                        }), (Object)new common.Thunk(new common.Thunk.Evaluable() {
                          public final Object eval() {
                            return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {(Object)new StringCatter("but type variable(s) have kind(s) "), (Object)new common.Thunk(new common.Thunk.Evaluable() {
                              public final Object eval() {
                                return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {(Object)new common.Thunk(new common.Thunk.Evaluable() {
                                  public final Object eval() {
                                    // implode joins the pretty-printed kinds of the supplied types
                                    // with ", ", for example two star arguments yield the two
                                    // printed kinds separated by a comma and a space.
                                    return Pimplode.invoke(new common.OriginContext(context.getNode(), null), (Object)new StringCatter(", "), (Object)new common.Thunk(new common.Thunk.Evaluable() {
                                      public final Object eval() {
                                        return new Isilver_core_Functor_List().getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {(Object)new common.Thunk(new common.Thunk.Evaluable() {
                                          public final Object eval() {
                                            // Composing prettyKind after the kind-reading lambda
                                            // turns each supplied Type straight into its printed
                                            // kind in a single map.
                                            return Util.uncheckedCast(Pcompose.invoke(new common.OriginContext(context.getNode(), null), PprettyKind.factory, new NodeFactory<NKind>() {
      public final NKind invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
        return (NKind)((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type);
      }
      public final common.AppTypeRep getType() {
        return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), (TypeRep)new BaseTypeRep("silver:compiler:definition:type:Type")), (TypeRep)new BaseTypeRep("silver:compiler:definition:type:Kind"));
      }
      public final String toString() {
        return "lambda at silver:compiler:definition:type:syntax:Constraint.sv:216:86";
      }
    }));
                                          }
                                        }), (Object)context.childDecoratedSynthesizedLazy(i_attl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
                                      }
                                    }));
                                  }
                                }), (Object)new StringCatter(".")}, null);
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
        }), common.ConsCell.nil) : common.ConsCell.nil;
      }
    });
    // The fifth piece passes through t's errorsKindStar, so kind errors in the target type are
    // reported here as well.
    if(synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] == null)
      synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint] = new CAerrors(silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint);
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_t).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsKindStar__ON__silver_compiler_definition_type_syntax_TypeExpr);
      }
    });
    // atTypeScheme takes the type scheme from the attribute lookup on at; rewrite, attrTy and the
    // arity and kind checks all read its bound variables or its type.
    localAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_Constraint_sv_221_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return ((DecoratedNode)context.childDecorated(i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup);
      }
    };
    // rewrite pairs the scheme's bound variables with the supplied type arguments in order, for
    // example variables [a, b] with types [Integer, String] map a to Integer and b to String.
    localAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_Constraint_sv_222_2_rewrite__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return PzipVarsAndTypesIntoSubstitution.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            return ((DecoratedNode)context.localDecorated(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_Constraint_sv_221_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_annoOccursConstraint)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType);
          }
        }), context.childDecoratedSynthesizedLazy(i_attl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs));
      }
    };
    // attrTy renames the scheme's type with the rewrite substitution, turning the declared
    // annotation type into its instance for the written arguments.
    localAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return PperformRenaming.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            return ((DecoratedNode)context.localDecorated(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_Constraint_sv_221_2_atTypeScheme__ON__silver_compiler_definition_type_syntax_annoOccursConstraint)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
          }
        }), common.Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_Constraint_sv_222_2_rewrite__ON__silver_compiler_definition_type_syntax_annoOccursConstraint)));
      }
    };
    // instDcl decorates the inherited constraintPos and applies its occursInstDcl function to the
    // full name, t's typerep, attrTy, the grammar name and this node's location, so the kind of
    // declaration produced depends on the position the parent supplies.
    localAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_Constraint_sv_225_2_instDcl__ON__silver_compiler_definition_type_syntax_annoOccursConstraint] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return ((NodeFactory<?>)((Decorable)context.inherited(Init.silver_compiler_definition_type_syntax_constraintPos__ON__silver_compiler_definition_type_syntax_Constraint)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_occursInstDcl__ON__silver_compiler_definition_type_syntax_ConstraintPosition)).invoke(new common.OriginContext(context.getNode(), null), new Object[] {(Object)context.localAsIsLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_fName__ON__silver_compiler_definition_type_syntax_annoOccursConstraint), (Object)context.childDecoratedSynthesizedLazy(i_t, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr), (Object)common.Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_attrTy__ON__silver_compiler_definition_type_syntax_annoOccursConstraint)), (Object)context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_Constraint), (Object)new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            // The location comes from the term that was decorated for this whole constraint, not
            // from one child.
            return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
          }
        })}, null);
      }
    };
    // occursDefs gains one piece: a one-element list holding the undecorated instDcl, so every
    // occurs definition from this constraint flows through that local.
    if(synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint] == null)
      synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint] = new CAoccursDefs(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint);
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_type_syntax_Constraint]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return Pcons.invoke(new common.OriginContext(context.getNode(), null), common.Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_Constraint_sv_225_2_instDcl__ON__silver_compiler_definition_type_syntax_annoOccursConstraint)), common.ConsCell.nil);
      }
    });
  }
  
  /**
   * Builds nodes from positional arrays, children 0 to 5 and annotations[0] as location, without
   * checking the array lengths.
   */
  public static final class Factory extends NodeFactory<NConstraint> {
    public final NConstraint invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PannoOccursConstraint(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
    }
    
    public final AppTypeRep getType() {
      // Describes a function with six positional parameters and one named "location" parameter
      // that returns Constraint, matching the arguments invoke consumes.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new String[] {"location"}), (TypeRep)new BaseTypeRep("silver:compiler:definition:core:Annotation_kwd")), (TypeRep)new BaseTypeRep("silver:compiler:definition:core:QName")), (TypeRep)new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), (TypeRep)new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd")), (TypeRep)new BaseTypeRep("silver:compiler:definition:core:On_kwd")), (TypeRep)new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), (TypeRep)new BaseTypeRep("silver:core:Location")), (TypeRep)new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint"));
    }
    
    public final String toString() {
      return "silver:compiler:definition:type:syntax:annoOccursConstraint";
    }
  }
  
  /**
   * Runtime reflection hook: rebuilds this production from an AST or from raw arrays and reports
   * its shape.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PannoOccursConstraint> {
    public Prodleton() { }
    
    /**
     * Checks the result type, the child count and the annotation names before reifying anything,
     * then reifies each child in index order and finally the location.
     */
    public PannoOccursConstraint reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert annotationNames.length == annotationASTs.length;
      final String locationAnnoName = "silver:core:location";
      // Starts at -1 because each child step increments pos before use, so the first child reads
      // index 0 and pos always names the child being reified when an exception is built.
      int pos = 0 - 1;
      
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:syntax:Constraint");
      // A result type that cannot unify with Constraint is rejected with a SilverError naming both
      // types.
      if(!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:annoOccursConstraint AST.");
      
      if(childASTs.length != 6)
        throw new SilverError("Production silver:compiler:definition:type:syntax:annoOccursConstraint expected 6 child(ren), but got " + childASTs.length + ".");
      
      final String[] expectedAnnotationNames = new String[] { locationAnnoName };
      // Arrays.equals demands exactly one annotation named location, so a missing, extra or
      // renamed annotation is rejected here.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:definition:type:syntax:annoOccursConstraint expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      
      Object annotationKw = null; final String c_annotationKw = "_G_5"; pos++;
      // Any SilverException during a child's reification is wrapped with the production name, the
      // child name and its position, so the trace shows which child failed.
      try { annotationKw = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Annotation_kwd"), childASTs[pos]); } catch(final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:annoOccursConstraint", c_annotationKw, childASTs.length, pos, s); }
      Object at = null; final String c_at = "at"; pos++;
      try { at = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[pos]); } catch(final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:annoOccursConstraint", c_at, childASTs.length, pos, s); }
      Object attl = null; final String c_attl = "attl"; pos++;
      try { attl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[pos]); } catch(final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:annoOccursConstraint", c_attl, childASTs.length, pos, s); }
      Object occursKw = null; final String c_occursKw = "_G_2"; pos++;
      try { occursKw = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Occurs_kwd"), childASTs[pos]); } catch(final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:annoOccursConstraint", c_occursKw, childASTs.length, pos, s); }
      Object onKw = null; final String c_onKw = "_G_1"; pos++;
      try { onKw = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:On_kwd"), childASTs[pos]); } catch(final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:annoOccursConstraint", c_onKw, childASTs.length, pos, s); }
      Object t = null; final String c_t = "t"; pos++;
      try { t = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[pos]); } catch(final SilverException s) { throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:annoOccursConstraint", c_t, childASTs.length, pos, s); }
      Object location = null;
      // The name check above guarantees annotationASTs has exactly one entry, so index 0 is the
      // location; the assert on array lengths only runs with Java assertions enabled.
      try { location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]); } catch(final SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:annoOccursConstraint", locationAnnoName, e); }
      
      return new PannoOccursConstraint(annotationKw, at, attl, occursKw, onKw, t, location);
    }
    
    /**
     * Copies children and annotations positionally with no type or length checks; arrays shorter
     * than six children or one annotation throw ArrayIndexOutOfBoundsException.
     */
    public PannoOccursConstraint constructDirect(final Object[] children, final Object[] annos) {
      int pos = 0;
      final Object annotationKw = children[pos];
      pos++;
      final Object at = children[pos];
      pos++;
      final Object attl = children[pos];
      pos++;
      final Object occursKw = children[pos];
      pos++;
      final Object onKw = children[pos];
      pos++;
      final Object t = children[pos];
      pos++;
      
      pos = 0;
      final Object location = annos[pos];
      pos++;
      
      return new PannoOccursConstraint(annotationKw, at, attl, occursKw, onKw, t, location);
    }
    
    public final String getName() {
      return "silver:compiler:definition:type:syntax:annoOccursConstraint";
    }
    
    public final RTTIManager.Nonterminalton<NConstraint> getNonterminalton() {
      return NConstraint.nonterminalton;
    }
    
    /**
     * The production's signature text, listing the children in the same order as the index
     * constants.
     */
    public final String getTypeUnparse() {
      return "top::Constraint ::= \'annotation\' at::QName attl::BracketedOptTypeExprs \'occurs\' \'on\' t::TypeExpr ";
    }
    
    /**
     * Child and annotation counts here agree with getNumberOfChildren and with the single location
     * annotation reify expects.
     */
    public final int getChildCount() {
      return 6;
    }
    
    public final int getAnnoCount() {
      return 1;
    }
    
    public final String[] getOccursInh() {
      return occurs_inh;
    }
    
    public final String[] getChildTypes() {
      return childTypes;
    }
    
    /**
     * Hands out the same static table the instances use, not a copy.
     */
    public final Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  
  public final RTTIManager.Prodleton<PannoOccursConstraint> getProdleton() {
    return prodleton;
  }
  
  /**
   * One shared Prodleton and one shared Factory serve every use of this production.
   */
  public static final RTTIManager.Prodleton<PannoOccursConstraint> prodleton = new Prodleton();
  public static final NodeFactory<NConstraint> factory = new Factory();
}
