/*
 * Represents a type-class declaration written without a constraint list as a tree node in the
 * Silver runtime. It holds six children (keyword, name, type expression, two braces and body) plus
 * a location annotation, and answers the runtime's index-based queries through static tables
 * shared by every instance of the production. It always forwards to PtypeClassDcl, filling in an
 * empty constraint list and a '=>' token, so attributes not defined here are answered by that
 * forward tree. Its only own attribute is unparse, which rebuilds source text from the children's
 * unparses. Nodes come from the constructors, from Factory.invoke, or from Prodleton, which builds
 * one from a reflected AST or a plain child array; children stay as stored until a getter forces
 * them.
 */
package silver.compiler.definition.core;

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

import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PnilConstraint;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.PgetTermThatWasDecorated;

public final class PtypeClassDclNoCL extends NAGDcl {

  /**
   * Child slot indices used with the DecoratedNode accessors; they follow the rule order 'class'
   * id var '{' body '}', so _G_5 is the keyword at slot 0 and _G_0 the closing brace at slot 5.
   */
  public static final int i__G_5 = 0;
  public static final int i_id = 1;
  public static final int i_var = 2;
  public static final int i__G_2 = 3;
  public static final int i_body = 4;
  public static final int i__G_0 = 5;
  /**
   * Nonterminal type name per child slot; the terminal slots 0, 3 and 5 are null, matching the
   * static block below, which allocates attribute arrays only for slots 1, 2 and 4.
   */
  public static final String[] childTypes = {
    null,
    "silver:compiler:definition:core:QNameType",
    "silver:compiler:definition:type:syntax:TypeExpr",
    null,
    "silver:compiler:definition:core:ClassBody",
    null,
  };
  /**
   * Count of local attributes taken from Init; every local* array below is sized by it, so index i
   * in each of them describes the same local.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_typeClassDclNoCL;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Tables shared by all instances of this production; the instance getters below only index into
   * them, and initProductionAttributeDefinitions fills the unparse slot of synthesizedAttributes.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NAGDcl.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NAGDcl.num_syn_attrs];
  /**
   * Outer arrays have one slot per child (six); slots left unset by the static block stay null, so
   * asking for a terminal child's table returns null.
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
  public static final int[] childInhContextTypeVars = new int[] {
    -1,
    -1,
    -1,
    -1,
    -1,
    -1
  };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Inherited tables are sized by the child nonterminal's inherited-attribute count, while the
    // trans tables are sized by its synthesized count; slot 1 is QNameType, slot 2 TypeExpr and
    // slot 4 ClassBody.
    childInheritedAttributes[1] = new Lazy[NQNameType.num_inh_attrs];
    childTransInheritedAttributes[1] = new Lazy[NQNameType.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[NQNameType.num_syn_attrs];
    childInheritedAttributes[2] = new Lazy[NTypeExpr.num_inh_attrs];
    childTransInheritedAttributes[2] = new Lazy[NTypeExpr.num_syn_attrs][];
    childTransDecSites[2] = new Lazy[NTypeExpr.num_syn_attrs];
    childInheritedAttributes[4] = new Lazy[NClassBody.num_inh_attrs];
    childTransInheritedAttributes[4] = new Lazy[NClassBody.num_syn_attrs][];
    childTransDecSites[4] = new Lazy[NClassBody.num_syn_attrs];
  }


  /**
   * Each child field may first hold a value that Util.demand must resolve; the matching getter
   * replaces it with the resolved result.
   */
  private Object child_classKwd;
  private Object child_id;
  private Object child_var;
  private Object child_lCurly;
  private Object child_body;
  private Object child_rCurly;

  /**
   * The location annotation is handed to NAGDcl, and the six children are stored exactly as
   * passed, without being forced.
   */
  public PtypeClassDclNoCL(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_classKwd, final Object c_id, final Object c_var, final Object c_lCurly, final Object c_body, final Object c_rCurly, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);

    this.child_classKwd = c_classKwd;
    this.child_id = c_id;
    this.child_var = c_var;
    this.child_lCurly = c_lCurly;
    this.child_body = c_body;
    this.child_rCurly = c_rCurly;

  }

  /**
   * Overloads that default origin to null and/or isUniqueInvocation to false, all ending in the
   * main constructor.
   */
  public PtypeClassDclNoCL(final NOriginInfo origin, final Object c_classKwd, final Object c_id, final Object c_var, final Object c_lCurly, final Object c_body, final Object c_rCurly, final Object a_silver_core_location) {
    this(origin, false, c_classKwd, c_id, c_var, c_lCurly, c_body, c_rCurly, a_silver_core_location);
  }

  public PtypeClassDclNoCL(final boolean isUniqueInvocation, final Object c_classKwd, final Object c_id, final Object c_var, final Object c_lCurly, final Object c_body, final Object c_rCurly, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_classKwd, c_id, c_var, c_lCurly, c_body, c_rCurly, a_silver_core_location);
  }

  public PtypeClassDclNoCL(final Object c_classKwd, final Object c_id, final Object c_var, final Object c_lCurly, final Object c_body, final Object c_rCurly, final Object a_silver_core_location) {
    this(null, c_classKwd, c_id, c_var, c_lCurly, c_body, c_rCurly, a_silver_core_location);
  }

  /**
   * Forces the stored child and writes the result back into its field, so later calls skip the
   * demand; the cast throws ClassCastException if the value is not a TClass_kwd. The other five
   * getters follow the same pattern for their own slot and type.
   */
  public final TClass_kwd getChild__G_5() {
    final TClass_kwd undecorated = (TClass_kwd) Util.demand(child_classKwd);
    child_classKwd = undecorated;
    return undecorated;
  }

  public final NQNameType getChild_id() {
    final NQNameType undecorated = (NQNameType) Util.demand(child_id);
    child_id = undecorated;
    return undecorated;
  }

  public final NTypeExpr getChild_var() {
    final NTypeExpr undecorated = (NTypeExpr) Util.demand(child_var);
    child_var = undecorated;
    return undecorated;
  }

  public final TLCurly_t getChild__G_2() {
    final TLCurly_t undecorated = (TLCurly_t) Util.demand(child_lCurly);
    child_lCurly = undecorated;
    return undecorated;
  }

  public final NClassBody getChild_body() {
    final NClassBody undecorated = (NClassBody) Util.demand(child_body);
    child_body = undecorated;
    return undecorated;
  }

  public final TRCurly_t getChild__G_0() {
    final TRCurly_t undecorated = (TRCurly_t) Util.demand(child_rCurly);
    child_rCurly = undecorated;
    return undecorated;
  }

  /**
   * Maps a slot index to its forced child; indices outside 0 to 5 give null rather than throwing.
   */
  public final Object getChild(final int i) {
    switch (i) {
      case 0: return getChild__G_5();
      case 1: return getChild_id();
      case 2: return getChild_var();
      case 3: return getChild__G_2();
      case 4: return getChild_body();
      case 5: return getChild__G_0();
      default: return null;
    }
  }

  /**
   * Like getChild but returns the stored value without forcing it, so the result may be unresolved
   * or already replaced by an earlier getter call.
   */
  public final Object getChildLazy(final int i) {
    switch (i) {
      case 0: return child_classKwd;
      case 1: return child_id;
      case 2: return child_var;
      case 3: return child_lCurly;
      case 4: return child_body;
      case 5: return child_rCurly;
      default: return null;
    }
  }

  /**
   * No child has a decoration site in this production, so every index gives null.
   */
  public final Lazy getChildDecSite(final int i) {
    switch (i) {
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 6;
  }

  /**
   * Each of these accessors indexes a shared static table; an index past the table's length throws
   * ArrayIndexOutOfBoundsException, and terminal child slots of the child tables give null.
   */
  public final Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }

  public final Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }

  public final Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }

  public final Lazy[][] getLocalTransInheritedAttributes(final int i) {
    return localTransInheritedAttributes[i];
  }

  public final Lazy[][] getChildTransInheritedAttributes(final int i) {
    return childTransInheritedAttributes[i];
  }

  public final Lazy[] getLocalTransDecSites(final int i) {
    return localTransDecSites[i];
  }

  public final Lazy[] getChildTransDecSites(final int i) {
    return childTransDecSites[i];
  }

  @Override
  public final Node evalUndecorate(final DecoratedNode context) {
    // Builds an undecorated copy: the three nonterminal children are taken undecorated from the
    // decorated context, while the keyword and brace tokens and the location are reused from this
    // node.
    return new PtypeClassDclNoCL(child_classKwd, context.childUndecoratedLazy(i_id), context.childUndecoratedLazy(i_var), child_lCurly, context.childUndecoratedLazy(i_body), child_rCurly, anno_silver_core_location);
  }

  @Override
  public final boolean hasForward() {
    // Returning true makes the runtime use evalForward for any attribute this production does not
    // define itself.
    return true;
  }

  @Override
  public final Node evalForward(final DecoratedNode context) {
    // Builds the forward PtypeClassDcl with an empty PnilConstraint in the constraint-list slot
    // and a freshly made '=>' token, so the class is treated as one with no constraints; keyword
    // and brace tokens pass through as-is, while id, var and body are undecorated copies of this
    // node's decorated children.
    return new PtypeClassDcl(false, context.childAsIsLazy(i__G_5), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
      return new PnilConstraint(false, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
        // The empty constraint list takes the location of the term that was decorated, so it
        // points back at this declaration rather than at a made-up position.
        return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }
      }));
    }}), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
      // The arrow token has no source position of its own, so it gets PbogusLoc's location instead
      // of a real one.
      return new TCtxArrow_t(new StringCatter("=>"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
    }}), Thunk.<NQNameType>transformUndecorate(context.childDecoratedLazy(i_id)), Thunk.<NTypeExpr>transformUndecorate(context.childDecoratedLazy(i_var)), context.childAsIsLazy(i__G_2), Thunk.<NClassBody>transformUndecorate(context.childDecoratedLazy(i_body)), context.childAsIsLazy(i__G_0), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
      // The forward's own location annotation is taken from the same decorated term, so the
      // forward tree reports the same position as this declaration.
      return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); }
    }));
  }

  @Override
  public final Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }

  public final Lazy getLocal(final int i) {
    return localAttributes[i];
  }

  public final Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }

  public final boolean getLocalIsForward(final int i) {
    return localIsForward[i];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  /**
   * Fully qualified production name; the same string is used in the TraceException messages below,
   * in Prodleton.getName and in Factory.toString.
   */
  public final String getName() {
    return "silver:compiler:definition:core:typeClassDclNoCL";
  }

  /**
   * Unifies each forced child with its declared type in slot order 0 to 5, wrapping a
   * SilverException in a TraceException that names the child and production; if all six pass, the
   * production's result type AGDcl is returned. Calling this forces every child.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Class_kwd"), Reflection.getType(getChild__G_5())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException s) {
      throw new TraceException("While constructing type of child '_G_5' of production 'silver:compiler:definition:core:typeClassDclNoCL'", s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QNameType"), Reflection.getType(getChild_id())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException s) {
      throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:definition:core:typeClassDclNoCL'", s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), Reflection.getType(getChild_var())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException s) {
      throw new TraceException("While constructing type of child 'var' of production 'silver:compiler:definition:core:typeClassDclNoCL'", s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), Reflection.getType(getChild__G_2())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException s) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:typeClassDclNoCL'", s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ClassBody"), Reflection.getType(getChild_body())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException s) {
      throw new TraceException("While constructing type of child 'body' of production 'silver:compiler:definition:core:typeClassDclNoCL'", s);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(getChild__G_0())))
        throw new SilverInternalError("Unification failed.");
    } catch (SilverException s) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:typeClassDclNoCL'", s);
    }
    return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
  }

  /**
   * Installs unparse as "class " + id + " " + var + "\n{\n" + body + "\n}", each piece being that
   * child's own unparse; for example id Eq, var a and an empty body give "class Eq a\n{\n\n}".
   */
  static void initProductionAttributeDefinitions() {
    PtypeClassDclNoCL.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new StringCatter(new StringCatter("class "), new StringCatter(((StringCatter)(context.childDecorated(i_id)).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameType)), new StringCatter(new StringCatter(" "), new StringCatter(((StringCatter)(context.childDecorated(i_var)).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr)), new StringCatter(new StringCatter("\n{\n"), new StringCatter(((StringCatter)(context.childDecorated(i_body)).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ClassBody)), new StringCatter("\n}")))))));
    }};
  }

  /**
   * Single shared reflection descriptor, returned by getProdleton for every instance.
   */
  public static final RTTIManager.Prodleton<PtypeClassDclNoCL> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PtypeClassDclNoCL> {
    /**
     * Rebuilds a node from a reflected AST: it checks that the requested type unifies with AGDcl,
     * that there are exactly six children and exactly the one location annotation, then reifies
     * each child against its declared type in slot order, reporting a failure with the child's
     * name and index.
     */
    public final PtypeClassDclNoCL reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked when Java assertions are enabled; otherwise mismatched lengths go unnoticed
      // here.
      assert(annotationNames.length == annotationASTs.length);
      int ia_silver_core_location = 0;
      {
        final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
        if (!TypeRep.unify(resultType, givenType))
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:typeClassDclNoCL AST.");
      }
      if (childASTs.length != 6)
        throw new SilverError("Production silver:compiler:definition:core:typeClassDclNoCL expected 6 child(ren), but got " + childASTs.length + ".");
      {
        final String[] expectedAnnotationNames = {"silver:core:location"};
        // Arrays.equals needs the same names in the same order, so missing, extra or differently
        // named annotations are all rejected.
        if (!Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new SilverError("Production silver:compiler:definition:core:typeClassDclNoCL expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_classKwd = null;
      try {
        c_classKwd = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Class_kwd"), childASTs[0]);
      } catch (final SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:typeClassDclNoCL", "_G_5", 6, 0, s);
      }
      Object c_id = null;
      try {
        c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QNameType"), childASTs[1]);
      } catch (final SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:typeClassDclNoCL", "id", 6, 1, s);
      }
      Object c_var = null;
      try {
        c_var = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]);
      } catch (final SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:typeClassDclNoCL", "var", 6, 2, s);
      }
      Object c_lCurly = null;
      try {
        c_lCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LCurly_t"), childASTs[3]);
      } catch (final SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:typeClassDclNoCL", "_G_2", 6, 3, s);
      }
      Object c_body = null;
      try {
        c_body = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ClassBody"), childASTs[4]);
      } catch (final SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:typeClassDclNoCL", "body", 6, 4, s);
      }
      Object c_rCurly = null;
      try {
        c_rCurly = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[5]);
      } catch (final SilverException s) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:typeClassDclNoCL", "_G_0", 6, 5, s);
      }
      Object a_silver_core_location = null;
      try {
        // The name check above ensures exactly one annotation AST exists, so slot 0 is the
        // location.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException s) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:typeClassDclNoCL", "silver:core:location", s);
      }
      // All children and the annotation are already reified values at this point; the node is
      // built through the origin-less, non-unique constructor.
      return new PtypeClassDclNoCL(c_classKwd, c_id, c_var, c_lCurly, c_body, c_rCurly, a_silver_core_location);
    }

    /**
     * Takes the six children and one annotation by position with no count or type checks; a
     * shorter array throws ArrayIndexOutOfBoundsException, and a wrongly typed child only fails
     * when its getter casts it.
     */
    public final PtypeClassDclNoCL constructDirect(final Object[] children, final Object[] annos) {
      int _childI = 0;
      final Object c_classKwd = children[_childI];
      ++_childI;
      final Object c_id = children[_childI];
      ++_childI;
      final Object c_var = children[_childI];
      ++_childI;
      final Object c_lCurly = children[_childI];
      ++_childI;
      final Object c_body = children[_childI];
      ++_childI;
      final Object c_rCurly = children[_childI];
      ++_childI;
      int _annoI = 0;
      final Object a_silver_core_location = annos[_annoI];
      ++_annoI;
      return new PtypeClassDclNoCL(c_classKwd, c_id, c_var, c_lCurly, c_body, c_rCurly, a_silver_core_location);
    }

    public final String getName() {
      return "silver:compiler:definition:core:typeClassDclNoCL";
    }

    public final RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() {
      return NAGDcl.nonterminalton;
    }

    public final String getTypeUnparse() {
      // Readable signature of the production, listing child names and types in slot order.
      return "top::AGDcl ::= 'class' id::QNameType var::TypeExpr '{' body::ClassBody '}' ";
    }

    public final int getChildCount() {
      return 6;
    }

    /**
     * The single annotation is location.
     */
    public final int getAnnoCount() {
      return 1;
    }

    public final String[] getOccursInh() {
      return PtypeClassDclNoCL.occurs_inh;
    }

    public final String[] getChildTypes() {
      return PtypeClassDclNoCL.childTypes;
    }

    public final Lazy[][] getChildInheritedAttributes() {
      return PtypeClassDclNoCL.childInheritedAttributes;
    }
  }

  @Override
  public final RTTIManager.Prodleton<PtypeClassDclNoCL> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NAGDcl> factory = new Factory();

  /**
   * Exposes the production as a function value: invoke applies it by position to children 0 to 5
   * and annotation 0, and originCtx is not used.
   */
  public static final class Factory extends NodeFactory<NAGDcl> {
    @SuppressWarnings("unchecked")
    public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PtypeClassDclNoCL(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
    }

    @SuppressWarnings("unchecked")
    public final AppTypeRep getType() {
      // Curried type built from the inside out: a six-argument function with one named "location"
      // parameter, applied to the six child types in slot order, then Location for the annotation,
      // then AGDcl as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Class_kwd")), new BaseTypeRep("silver:compiler:definition:core:QNameType")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new BaseTypeRep("silver:compiler:definition:core:LCurly_t")), new BaseTypeRep("silver:compiler:definition:core:ClassBody")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
    }
    public final String toString() {
      return "silver:compiler:definition:core:typeClassDclNoCL";
    }
  }

}
