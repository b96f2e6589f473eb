/*
 * Models the `let n :: t = e ;` binding form of a do block as a tree node with seven children, of
 * which only the name, type and expression (indices 1, 3 and 5) are nonterminals that take
 * attributes. Children are kept as thunks or values and are forced on first use by the typed
 * getters, which getChild and getType call by index. initProductionAttributeDefinitions fills the
 * static attribute tables that getSynthesized and the other table getters read, so it has to run
 * before any node's attributes are evaluated. The transform equation turns the binding into a let
 * expression around the inherited transformIn, while boundVars and recBindings report the one name
 * it binds. Prodleton and Factory rebuild nodes from ASTs or from plain arrays of children.
 */
package silver.compiler.extension.do_notation;

import common.ConsCell;
import common.NodeFactory;
import common.RTTIManager;

import java.util.Arrays;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;
import silver.util.treeset.PfromList;

@SuppressWarnings("unused")
public final class PletDoBinding extends NDoBinding {
  /**
   * Child indices in source order: keyword 0, name 1, double colon 2, type 3, equals 4, expression
   * 5, semicolon 6. getChild, getChildLazy, the childDecorated calls in the equations and the
   * positional reads in reify, constructDirect and Factory all depend on this numbering.
   */
  public static final int i__G_6 = 0;
  public static final int i_n = 1;
  public static final int i__G_4 = 2;
  public static final int i_t = 3;
  public static final int i__G_2 = 4;
  public static final int i_e = 5;
  public static final int i__G_0 = 6;
  /**
   * Nonterminal type name per child index; terminal slots are null, and the non-null slots 1, 3
   * and 5 are the same ones given inherited-attribute arrays in the static block.
   */
  public static final String[] childTypes = { null, "silver:compiler:definition:core:Name", null, "silver:compiler:definition:type:syntax:TypeExpr", null, "silver:compiler:definition:core:Expr", null };
  /**
   * Every local-attribute table below is sized by this count, so all of them share one index space
   * of local attribute ids.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_do_notation_letDoBinding;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are static and shared by every PletDoBinding node; per-node data reaches each
   * equation only through the DecoratedNode context passed to Lazy.eval.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * One outer slot per child (7); only the nonterminal slots get inner arrays in the static block,
   * so a lookup for a terminal child yields null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[7][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[7][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[7][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * One entry per child, all -1.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Each inner array is sized by that child's own nonterminal counts, so its indices are
    // attribute ids of Name, TypeExpr or Expr rather than of DoBinding.
    childInheritedAttributes[1] = new common.Lazy[NName.num_inh_attrs];
    childTransInheritedAttributes[1] = new common.Lazy[NName.num_syn_attrs][];
    childTransDecSites[1] = new common.Lazy[NName.num_syn_attrs];
    childInheritedAttributes[3] = new common.Lazy[NTypeExpr.num_inh_attrs];
    childTransInheritedAttributes[3] = new common.Lazy[NTypeExpr.num_syn_attrs][];
    childTransDecSites[3] = new common.Lazy[NTypeExpr.num_syn_attrs];
    childInheritedAttributes[5] = new common.Lazy[NExpr.num_inh_attrs];
    childTransInheritedAttributes[5] = new common.Lazy[NExpr.num_syn_attrs][];
    childTransDecSites[5] = new common.Lazy[NExpr.num_syn_attrs];
  }
  /**
   * Each child field first holds whatever the constructor was given, value or thunk, and after the
   * first typed getter call holds the forced value instead.
   */
  private Object child_letKeyword;
  private Object child_n;
  private Object child_doubleColon;
  private Object child_t;
  private Object child_equal;
  private Object child_e;
  private Object child_semi;
  /**
   * Main constructor; the origin argument is not used in this body, and the location annotation
   * together with isUniqueInvocation is handed to the superclass.
   */
  public PletDoBinding(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_letKeyword, final Object c_n, final Object c_doubleColon, final Object c_t, final Object c_equal, final Object c_e, final Object c_semi, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child_letKeyword = c_letKeyword;
    child_n = c_n;
    child_doubleColon = c_doubleColon;
    child_t = c_t;
    child_equal = c_equal;
    child_e = c_e;
    child_semi = c_semi;
  }
  /**
   * Defaults isUniqueInvocation to false and delegates to the main constructor.
   */
  public PletDoBinding(final NOriginInfo origin, final Object c_letKeyword, final Object c_n, final Object c_doubleColon, final Object c_t, final Object c_equal, final Object c_e, final Object c_semi, final Object a_silver_core_location) {
    this(origin, false, c_letKeyword, c_n, c_doubleColon, c_t, c_equal, c_e, c_semi, a_silver_core_location);
  }
  /**
   * Defaults origin to null and delegates to the main constructor.
   */
  public PletDoBinding(final boolean isUniqueInvocation, final Object c_letKeyword, final Object c_n, final Object c_doubleColon, final Object c_t, final Object c_equal, final Object c_e, final Object c_semi, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_letKeyword, c_n, c_doubleColon, c_t, c_equal, c_e, c_semi, a_silver_core_location);
  }
  /**
   * Defaults both origin and isUniqueInvocation; evalUndecorate, reify, constructDirect and
   * Factory.invoke all build nodes through this eight-argument form.
   */
  public PletDoBinding(final Object c_letKeyword, final Object c_n, final Object c_doubleColon, final Object c_t, final Object c_equal, final Object c_e, final Object c_semi, final Object a_silver_core_location) {
    this(null, c_letKeyword, c_n, c_doubleColon, c_t, c_equal, c_e, c_semi, a_silver_core_location);
  }
  // Each getter forces the child once and keeps the forced value in place of the thunk.
  @SuppressWarnings("unchecked")
  public final silver.compiler.modification.let_fix.TLet_kwd getChild__G_6() {
    silver.compiler.modification.let_fix.TLet_kwd result = (silver.compiler.modification.let_fix.TLet_kwd) common.Util.demand(child_letKeyword);
    // Writing the result back means a later getChildLazy for this index returns the forced value
    // rather than the original thunk.
    child_letKeyword = result;
    return result;
  }
  @SuppressWarnings("unchecked")
  public final silver.compiler.definition.core.NName getChild_n() {
    silver.compiler.definition.core.NName result = (silver.compiler.definition.core.NName) common.Util.demand(child_n);
    child_n = result;
    return result;
  }
  @SuppressWarnings("unchecked")
  public final TDoDoubleColon_t getChild__G_4() {
    TDoDoubleColon_t result = (TDoDoubleColon_t) common.Util.demand(child_doubleColon);
    child_doubleColon = result;
    return result;
  }
  @SuppressWarnings("unchecked")
  public final silver.compiler.definition.type.syntax.NTypeExpr getChild_t() {
    silver.compiler.definition.type.syntax.NTypeExpr result = (silver.compiler.definition.type.syntax.NTypeExpr) common.Util.demand(child_t);
    child_t = result;
    return result;
  }
  @SuppressWarnings("unchecked")
  public final silver.compiler.definition.core.TEqual_t getChild__G_2() {
    silver.compiler.definition.core.TEqual_t result = (silver.compiler.definition.core.TEqual_t) common.Util.demand(child_equal);
    child_equal = result;
    return result;
  }
  @SuppressWarnings("unchecked")
  public final silver.compiler.definition.core.NExpr getChild_e() {
    silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) common.Util.demand(child_e);
    child_e = result;
    return result;
  }
  @SuppressWarnings("unchecked")
  public final silver.compiler.definition.core.TSemi_t getChild__G_0() {
    silver.compiler.definition.core.TSemi_t result = (silver.compiler.definition.core.TSemi_t) common.Util.demand(child_semi);
    child_semi = result;
    return result;
  }
  @Override
  public final Object getChild(final int index) {
    switch (index) {
      case i__G_6:
        return getChild__G_6();
      case i_n:
        return getChild_n();
      case i__G_4:
        return getChild__G_4();
      case i_t:
        return getChild_t();
      case i__G_2:
        return getChild__G_2();
      case i_e:
        return getChild_e();
      case i__G_0:
        return getChild__G_0();
      default:
        return null;
    }
  }
  @Override
  public final Object getChildLazy(final int index) {
    switch (index) {
      case i__G_6:
        return child_letKeyword;
      case i_n:
        return child_n;
      case i__G_4:
        return child_doubleColon;
      case i_t:
        return child_t;
      case i__G_2:
        return child_equal;
      case i_e:
        return child_e;
      case i__G_0:
        return child_semi;
      default:
        return null;
    }
  }
  @Override
  public final common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default:
        return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 7;
  }
  @Override
  public final common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  public final common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public final common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public final common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  public final common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  public final common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  public final common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  @Override
  public final common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PletDoBinding(child_letKeyword, context.childUndecoratedLazy(i_n), child_doubleColon, context.childUndecoratedLazy(i_t), child_equal, context.childUndecoratedLazy(i_e), child_semi, anno_silver_core_location);
  }
  @Override
  public final boolean hasForward() {
    return false;
  }
  @Override
  public final common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError(("Production " + getName() + " erroneously claimed to forward"));
  }
  @Override
  public final common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  @Override
  public final common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  @Override
  public final common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  @Override
  public final boolean getLocalIsForward(final int key) {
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
  public final String getName() {
    return "silver:compiler:extension:do_notation:letDoBinding";
  }
  @Override
  public final common.TypeRep getType() {
    // Forces all seven children in index order and unifies each runtime type with its expected
    // base type; the first mismatch or error is wrapped in a TraceException naming that child.
    // Because every getter runs, any child thunk that fails also surfaces here, and on success the
    // result is always DoBinding.
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:let_fix:Let_kwd"), common.Reflection.getType((getChild__G_6())))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException(("While constructing type of child \'_G_6\' of production \'silver:compiler:extension:do_notation:letDoBinding\'"), e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType((getChild_n())))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException(("While constructing type of child \'n\' of production \'silver:compiler:extension:do_notation:letDoBinding\'"), e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:do_notation:DoDoubleColon_t"), common.Reflection.getType((getChild__G_4())))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException(("While constructing type of child \'_G_4\' of production \'silver:compiler:extension:do_notation:letDoBinding\'"), e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType((getChild_t())))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException(("While constructing type of child \'t\' of production \'silver:compiler:extension:do_notation:letDoBinding\'"), e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Equal_t"), common.Reflection.getType((getChild__G_2())))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException(("While constructing type of child \'_G_2\' of production \'silver:compiler:extension:do_notation:letDoBinding\'"), e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType((getChild_e())))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException(("While constructing type of child \'e\' of production \'silver:compiler:extension:do_notation:letDoBinding\'"), e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType((getChild__G_0())))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException(("While constructing type of child \'_G_0\' of production \'silver:compiler:extension:do_notation:letDoBinding\'"), e);
    }
    return new common.BaseTypeRep("silver:compiler:extension:do_notation:DoBinding");
  }
  static void initProductionAttributeDefinitions() {
    // unparse concatenates "let ", the name's unparse, "::", the type's unparse, " = ", the
    // expression's unparse and ";"; for name x, type Integer and expression 1 this gives "let
    // x::Integer = 1;". The terminal children themselves are not consulted.
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_do_notation_DoBinding] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new common.StringCatter(new common.StringCatter("let "), new common.StringCatter(((common.StringCatter) context.childDecorated(i_n).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name)), new common.StringCatter(new common.StringCatter("::"), new common.StringCatter(((common.StringCatter) context.childDecorated(i_t).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)), new common.StringCatter(new common.StringCatter(" = "), new common.StringCatter(((common.StringCatter) context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)), new common.StringCatter(";")))))));
      }
    };
    // boundVars is a collection attribute; the collection object is made only when the slot is
    // empty, so the piece added below joins whatever collection already sits there instead of
    // replacing it.
    if (synthesizedAttributes[Init.silver_compiler_extension_do_notation_boundVars__ON__silver_compiler_extension_do_notation_DoBinding] == null) {
      synthesizedAttributes[Init.silver_compiler_extension_do_notation_boundVars__ON__silver_compiler_extension_do_notation_DoBinding] = new CAboundVars(Init.silver_compiler_extension_do_notation_boundVars__ON__silver_compiler_extension_do_notation_DoBinding);
    }
    ((common.CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_do_notation_boundVars__ON__silver_compiler_extension_do_notation_DoBinding]).addPiece(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Builds a string tree set, ordered by the String Ord instance, from a one-element list
        // holding the name child's name attribute; for `let x :: Integer = 1;` the set is just
        // {"x"}. The list is wrapped in a Thunk, so the name child is only read when the set is
        // demanded.
        return PfromList.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Ord_String(), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return Pcons.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_n, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), ConsCell.nil);
          }
        }));
      }
    });
    // A let binding always reports itself as not applicative.
    synthesizedAttributes[Init.silver_compiler_extension_do_notation_isApplicative__ON__silver_compiler_extension_do_notation_DoBinding] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return false;
      }
    };
    // Demanding this attribute raises the "Not applicative" error, as does appExprs below, so
    // consumers have to check isApplicative, which is false here, before touching either one.
    synthesizedAttributes[Init.silver_compiler_extension_do_notation_appBindings__ON__silver_compiler_extension_do_notation_DoBinding] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Not applicative")));
      }
    };
    synthesizedAttributes[Init.silver_compiler_extension_do_notation_appExprs__ON__silver_compiler_extension_do_notation_DoBinding] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return common.Util.uncheckedCast(Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Not applicative")));
      }
    };
    // Builds a Pletp whose assignment is built from the undecorated name, type and expression plus
    // fresh `::` and `=` tokens, and whose body is this node's inherited transformIn. Both the let
    // and the assignment take the location annotation of the term that was decorated. The
    // assignment sits in a Thunk, so it is only built when the let demands it.
    synthesizedAttributes[Init.silver_compiler_extension_do_notation_transform__ON__silver_compiler_extension_do_notation_DoBinding] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return new silver.compiler.modification.let_fix.Pletp(false, new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            // transformUndecorate passes the decorated name child on in undecorated form, so the
            // new assignment does not share this node's decorated children.
            return new silver.compiler.modification.let_fix.PassignExpr(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_n)), new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                // A fresh core ColonColon token with a bogus location is made rather than reusing
                // child 2, whose type is the distinct DoDoubleColon_t.
                return new TColonColon_t(new common.StringCatter("::"), PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
              }
            }), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_t)), new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                // Likewise a fresh `=` token with a bogus location instead of reusing child 4.
                return new silver.compiler.definition.core.TEqual_t(new common.StringCatter("="), PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
              }
            }), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), new common.Thunk(new common.Thunk.Evaluable() {
              public final Object eval() {
                // The location is read from the annotation of the term this context decorated, not
                // from anno_silver_core_location directly.
                return ((silver.core.Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
              }
            }));
          }
        }), context.contextInheritedLazy(Init.silver_compiler_extension_do_notation_transformIn__ON__silver_compiler_extension_do_notation_DoBinding), new common.Thunk(new common.Thunk.Evaluable() {
          public final Object eval() {
            return ((silver.core.Alocation)common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
          }
        }));
      }
    };
    // A one-element list pairing the bound name with the undecorated type expression; for `let x
    // :: Integer = 1;` it is [("x", Integer)]. The expression is not part of the pair.
    synthesizedAttributes[Init.silver_compiler_extension_do_notation_recBindings__ON__silver_compiler_extension_do_notation_DoBinding] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.core.Ppair(false, context.childDecoratedSynthesizedLazy(i_n, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_t)));
          }
        }), ConsCell.nil);
      }
    };
  }
  /**
   * Runtime type support: rebuilds nodes from ASTs and from child arrays, and reports the
   * production's name, shape and tables.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PletDoBinding> {
    @Override
    public final PletDoBinding reify(final NAST origAST,final ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked when Java assertions are enabled.
      assert(annotationNames.length == annotationASTs.length);
      Object a_silver_core_location = null;
      final common.TypeRep t_0 = new common.BaseTypeRep("silver:compiler:extension:do_notation:DoBinding");
      if (!common.TypeRep.unify(resultType, t_0)) {
        throw new common.exceptions.SilverError((("reify is constructing " + resultType.toString()) + (", but found " + t_0.toString())) + " production silver:compiler:extension:do_notation:letDoBinding AST.");
      }
      if (childASTs.length != 7) {
        throw new common.exceptions.SilverError(("Production silver:compiler:extension:do_notation:letDoBinding expected " + Integer.toString(7) + " child(ren), but got ") + Integer.toString(childASTs.length) + ".");
      }
      final String[] a_silver_core_location_t = new String[] { "silver:core:location" };
      // Arrays.equals compares length and order element by element, so a missing, extra or renamed
      // annotation all fail here.
      if (!Arrays.equals(annotationNames, a_silver_core_location_t)) {
        throw new common.exceptions.SilverError((("Production silver:compiler:extension:do_notation:letDoBinding expected " + common.Util.namesToString(a_silver_core_location_t, "no")) + " annotation(s), but got ") + common.Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_letKeyword = null;
      try {
        c_letKeyword = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:let_fix:Let_kwd"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:do_notation:letDoBinding", "_G_6", 7, 0, e);
      }
      Object c_n = null;
      try {
        c_n = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:do_notation:letDoBinding", "n", 7, 1, e);
      }
      Object c_doubleColon = null;
      try {
        c_doubleColon = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:do_notation:DoDoubleColon_t"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:do_notation:letDoBinding", "_G_4", 7, 2, e);
      }
      Object c_t = null;
      try {
        c_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:do_notation:letDoBinding", "t", 7, 3, e);
      }
      Object c_equal = null;
      try {
        c_equal = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Equal_t"), childASTs[4]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:do_notation:letDoBinding", "_G_2", 7, 4, e);
      }
      Object c_e = null;
      try {
        c_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[5]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:do_notation:letDoBinding", "e", 7, 5, e);
      }
      Object c_semi = null;
      try {
        c_semi = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[6]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:do_notation:letDoBinding", "_G_0", 7, 6, e);
      }
      try {
        // Index 0 lines up with the single annotation name checked above.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:do_notation:letDoBinding", "silver:core:location", e);
      }
      return new PletDoBinding(c_letKeyword, c_n, c_doubleColon, c_t, c_equal, c_e, c_semi, a_silver_core_location);
    }
    @Override
    public final PletDoBinding constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object c_letKeyword = children[counter];
      ++counter;
      Object c_n = children[counter];
      ++counter;
      Object c_doubleColon = children[counter];
      ++counter;
      Object c_t = children[counter];
      ++counter;
      Object c_equal = children[counter];
      ++counter;
      Object c_e = children[counter];
      ++counter;
      Object c_semi = children[counter];
      ++counter;
      counter = 0;
      Object a_silver_core_location = annos[counter];
      ++counter;
      return new PletDoBinding(c_letKeyword, c_n, c_doubleColon, c_t, c_equal, c_e, c_semi, a_silver_core_location);
    }
    public final String getName() {
      return "silver:compiler:extension:do_notation:letDoBinding";
    }
    public final RTTIManager.Nonterminalton<NDoBinding> getNonterminalton() {
      return NDoBinding.nonterminalton;
    }
    public final String getTypeUnparse() {
      // Human-readable signature giving the child names and source order that the index constants
      // follow.
      return "top::DoBinding ::= 'let' n::Name '::' t::TypeExpr '=' e::Expr ';' ";
    }
    public final int getChildCount() {
      return 7;
    }
    public final int getAnnoCount() {
      // One annotation, the location, matching the names check in reify.
      return 1;
    }
    public final String[] getOccursInh() {
      return occurs_inh;
    }
    public final String[] getChildTypes() {
      return childTypes;
    }
    public final common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  @Override
  public RTTIManager.Prodleton<PletDoBinding> getProdleton() {
    return prodleton;
  }
  /**
   * Single shared instances; getProdleton returns this same object for every node.
   */
  public static final RTTIManager.Prodleton<PletDoBinding> prodleton = new Prodleton();
  public static final NodeFactory<NDoBinding> factory = new Factory();
  public static final class Factory extends NodeFactory<NDoBinding> {
    @Override
    public final NDoBinding invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positional like constructDirect: children[0..6] become the seven children and
      // annotations[0] the location, while originCtx is not used.
      return new PletDoBinding(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // Curried type: a seven-argument function with the named location parameter, applied to the
      // seven child types in index order, then Location, then the result type DoBinding, giving
      // nine applications in all.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(7, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:modification:let_fix:Let_kwd")), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:extension:do_notation:DoDoubleColon_t")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:compiler:definition:core:Equal_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:do_notation:DoBinding"));
    }
    @Override
    public final String toString() {
      return "silver:compiler:extension:do_notation:letDoBinding";
    }
  }
}
