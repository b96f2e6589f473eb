/*
 * Represents a disambiguation-group declaration as a node with four children: a name, a list of
 * terminal names, a Boolean flag and a code string. Two annotations are passed straight to the
 * superclass. Each child is stored as given and forced on first use by its typed getter, which
 * writes the forced value back; getChild goes through these getters, while getChildLazy returns
 * the stored values untouched. initProductionAttributeDefinitions fills the fullName slot of the
 * shared synthesized table with the name child, and that slot stays null until it has run. getType
 * forces and checks all four children in order. The nested Prodleton and Factory build new nodes
 * from reflected ASTs or argument arrays, taking the annotations in the order sourceGrammar, then
 * location.
 */
package silver.compiler.definition.concrete_syntax.ast;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production syntaxDisambiguationGroup (SyntaxDcl ::= n::String terms::[String] applicableToSubsets::Boolean acode::String). A disambiguation function n choosing among the terminals terms, with action code acode.
 */
public final class PsyntaxDisambiguationGroup extends NSyntaxDcl {
  /**
   * Child positions in declaration order, shared by getChild, getChildLazy, the per-child tables
   * and the childASTs array that reify receives.
   */
  public static final int i_n = 0;
  public static final int i_terms = 1;
  public static final int i_applicableToSubsets = 2;
  public static final int i_acode = 3;
  /**
   * Four null entries, one per child; the per-child tables below are sized 4 to match, so a child
   * key outside 0 to 3 throws ArrayIndexOutOfBoundsException.
   */
  public static final String[] childTypes = {null, null, null, null};
  /**
   * The local count comes from Init and sizes every local table below; a local key outside 0 to
   * num_local_attrs - 1 throws.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_syntaxDisambiguationGroup;
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  /**
   * Only the fullName slot is filled, by initProductionAttributeDefinitions; every other
   * synthesized slot stays null.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[4][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[4][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each field holds either the value itself or something Util.demand can force; the matching
   * getter replaces it with the forced value.
   */
  private Object child_n;
  private Object child_terms;
  private Object child_applicableToSubsets;
  private Object child_acode;

  /**
   * One descriptor and one factory are shared by all instances; getProdleton returns this
   * prodleton for reflection.
   */
  public static final common.RTTIManager.Prodleton<PsyntaxDisambiguationGroup> prodleton = new Prodleton();
  public static final common.NodeFactory<NSyntaxDcl> factory = new Factory();

  // The origin argument is accepted but not stored; children may be unevaluated thunks.
  public PsyntaxDisambiguationGroup(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_n, final Object c_terms, final Object c_applicableToSubsets, final Object c_acode, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) {
    // The annotations go to the superclass, which exposes them as the anno_ fields that
    // evalUndecorate reads back.
    super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
    this.child_n = c_n;
    this.child_terms = c_terms;
    this.child_applicableToSubsets = c_applicableToSubsets;
    this.child_acode = c_acode;
  }

  public PsyntaxDisambiguationGroup(final NOriginInfo origin, final Object c_n, final Object c_terms, final Object c_applicableToSubsets, final Object c_acode, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) {
    this(origin, false, c_n, c_terms, c_applicableToSubsets, c_acode, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
  }

  public PsyntaxDisambiguationGroup(final boolean isUniqueInvocation, final Object c_n, final Object c_terms, final Object c_applicableToSubsets, final Object c_acode, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_n, c_terms, c_applicableToSubsets, c_acode, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
  }

  public PsyntaxDisambiguationGroup(final Object c_n, final Object c_terms, final Object c_applicableToSubsets, final Object c_acode, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) {
    this(null, c_n, c_terms, c_applicableToSubsets, c_acode, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
  }

  /**
   * Casts the forced value to StringCatter and caches it in child_n; a value of any other type
   * fails with ClassCastException and leaves the field unchanged.
   */
  public final common.StringCatter getChild_n() {
    final common.StringCatter result = (common.StringCatter)common.Util.demand(child_n);
    child_n = result;
    return result;
  }

  /**
   * terms is forced to a ConsCell, the form that a value reified at [String] takes here.
   */
  public final common.ConsCell getChild_terms() {
    final common.ConsCell result = (common.ConsCell)common.Util.demand(child_terms);
    child_terms = result;
    return result;
  }

  /**
   * Forced to a Boolean; because of the write-back, later calls pass the Boolean rather than the
   * original thunk to demand.
   */
  public final Boolean getChild_applicableToSubsets() {
    final Boolean result = (Boolean)common.Util.demand(child_applicableToSubsets);
    child_applicableToSubsets = result;
    return result;
  }

  /**
   * acode is forced and cached in the same way as n, with the same StringCatter cast.
   */
  public final common.StringCatter getChild_acode() {
    final common.StringCatter result = (common.StringCatter)common.Util.demand(child_acode);
    child_acode = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Forces only the requested child; any index outside 0 to 3 returns null.
    switch (index) {
      case i_n: return getChild_n();
      case i_terms: return getChild_terms();
      case i_applicableToSubsets: return getChild_applicableToSubsets();
      case i_acode: return getChild_acode();
    }
    return null;
  }

  @Override
  public Object getChildLazy(final int index) {
    // Unforced view: for example, after only getChild_n has run, child_n holds a StringCatter
    // while the other three fields may still be thunks.
    switch (index) {
      case i_n: return child_n;
      case i_terms: return child_terms;
      case i_applicableToSubsets: return child_applicableToSubsets;
      case i_acode: return child_acode;
    }
    return null;
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
    return 4;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  @Override
  public common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Rebuilds the node from the stored children and both annotations without forcing any of them;
    // the copy is created with isUniqueInvocation false.
    return new PsyntaxDisambiguationGroup(child_n, child_terms, child_applicableToSubsets, child_acode, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // evalForward below throws unconditionally, so returning false here keeps the two methods
    // consistent.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup erroneously claimed to forward");
  }

  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public common.Lazy getLocalDecSite(final int key) {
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
    return "silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup";
  }

  @Override
  public final common.TypeRep getType() {
    // The children are checked in the order n, terms, applicableToSubsets, acode, and each is
    // forced as it is checked. The first mismatch or SilverException stops the method with a
    // TraceException naming that child, so any later children are not forced by this call.
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_n())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'n' of production 'silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup'", e);
    }

    try {
      // The list type is built as [] applied to String, the same type that reify uses for terms.
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), common.Reflection.getType(getChild_terms())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'terms' of production 'silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup'", e);
    }

    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("Boolean"), common.Reflection.getType(getChild_applicableToSubsets())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'applicableToSubsets' of production 'silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup'", e);
    }

    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_acode())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'acode' of production 'silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup'", e);
    }

    // Reached only after all four children pass their checks.
    return new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl");
  }

  // Production attribute initialization
  static void initProductionAttributeDefinitions() {
    // Until this assignment runs, getSynthesized returns null for the fullName slot. Once it has
    // run, fullName evaluates to child n, fetched through childAsIs on the decorated node with
    // nothing added.
    synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxDcl] = new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        return context.childAsIs(i_n);
      }
    };
  }

  /**
   * Reflection descriptor: reify validates the requested type, the arity and the exact annotation
   * list, then reifies each child and each annotation at its declared type.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PsyntaxDisambiguationGroup> {
    @Override
    public PsyntaxDisambiguationGroup reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl");
      // A request for any nonterminal other than SyntaxDcl fails here with a SilverError that
      // names both types.
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup AST.");
      // Exactly four child ASTs are required, and they are matched to the children by position.
      if (childASTs.length != 4)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup expected 4 child(ren), but got " + childASTs.length + ".");
      // Both annotations must be present, in this order; Arrays.equals rejects the same two names
      // when they are swapped.
      final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar", "silver:core:location"};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

      final Object c_n;
      try {
        // Each child is reified at its declared type in index order. The first failure is rethrown
        // as a ChildReifyTraceException with the child name, the count 4 and its index; a bad
        // terms AST, for example, is reported as index 1.
        c_n = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup", "n", 4, 0, e);
      }
      final Object c_terms;
      try {
        c_terms = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup", "terms", 4, 1, e);
      }
      final Object c_applicableToSubsets;
      try {
        c_applicableToSubsets = common.Reflection.reify(rules, new common.BaseTypeRep("Boolean"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup", "applicableToSubsets", 4, 2, e);
      }
      final Object c_acode;
      try {
        c_acode = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup", "acode", 4, 3, e);
      }
      final Object a_silver_compiler_definition_env_sourceGrammar;
      try {
        // Annotations are read by position, which relies on the name check above: slot 0 is
        // reified as a String for sourceGrammar and slot 1 as a Location.
        a_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup", "silver:compiler:definition:env:sourceGrammar", e);
      }
      final Object a_silver_core_location;
      try {
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup", "silver:core:location", e);
      }
      // The reified values go through the six-argument constructor, so the node is built with
      // isUniqueInvocation false.
      return new PsyntaxDisambiguationGroup(c_n, c_terms, c_applicableToSubsets, c_acode, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
    }

    @Override
    public PsyntaxDisambiguationGroup constructDirect(final Object[] children, final Object[] annos) {
      // Both arrays are read by position without checks. Callers must supply at least four
      // children and two annotations in declaration order, or an ArrayIndexOutOfBoundsException
      // follows; element types are only checked when a child is forced.
      return new PsyntaxDisambiguationGroup(children[0], children[1], children[2], children[3], annos[0], annos[1]);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NSyntaxDcl> getNonterminalton() {
      return NSyntaxDcl.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::SyntaxDcl ::= n::String terms::[String] applicableToSubsets::Boolean acode::String ";
    }

    @Override
    public int getChildCount() {
      // Must agree with getNumberOfChildren and with the arity check in reify; all three say 4.
      return 4;
    }

    @Override
    public int getAnnoCount() {
      // The two annotations are sourceGrammar and location, in that order.
      return 2;
    }

    public String[] getOccursInh() {
      return occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override
  public common.RTTIManager.Prodleton<PsyntaxDisambiguationGroup> getProdleton() {
    return prodleton;
  }

  /**
   * Factory used when the production is applied as a function value; it uses the same positional
   * layout as constructDirect.
   */
  public static final class Factory extends common.NodeFactory<NSyntaxDcl> {
    @Override
    public final NSyntaxDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin context is ignored, and only the first four children and the first two
      // annotations are read.
      return new PsyntaxDisambiguationGroup(children[0], children[1], children[2], children[3], annotations[0], annotations[1]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Nested AppTypeReps apply a FunctionTypeRep of arity 4, marked with the names sourceGrammar
      // and location, in turn to String, [String], Boolean and String for the children, then to
      // String and Location for the annotations, and finally to the result type SyntaxDcl.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {"sourceGrammar", "location"}), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxDcl"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:ast:syntaxDisambiguationGroup";
    }
  }
}
