/*
 * Represents the root of a concrete-syntax description with six children: two Strings, a Syntax
 * tree, a Maybe of a String list, a list of String pairs, and a list of pairs from String to
 * String lists. It also carries sourceGrammar and location annotations, which are handed to the
 * superclass. Children are held as untyped objects and replaced by their forced values when a
 * typed getter reads them. The static tables give attribute slots only to the Syntax child, the
 * single nonterminal among them. Nodes come from the constructors, Factory.invoke, or
 * Prodleton.reify, which checks the result type, child count and annotation names before reifying
 * each part; the production never forwards.
 */
package silver.compiler.definition.concrete_syntax.ast;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production cstRoot (SyntaxRoot ::= parsername::String startnt::String s::Syntax customStartLayout::Maybe [String] terminalPrefixes::[Pair String String] componentGrammarMarkingTerminals::[Pair String [String]]). The concrete syntax of parser parsername with start nonterminal startnt.
 */
public final class PcstRoot extends NSyntaxRoot {
  /**
   * Child positions in declaration order. They index getChild, getChildLazy and the six-slot
   * per-child tables, and reify, constructDirect and Factory read their arrays in the same order.
   */
  public static final int i_parsername = 0;
  public static final int i_startnt = 1;
  public static final int i_s = 2;
  public static final int i_customStartLayout = 3;
  public static final int i_terminalPrefixes = 4;
  public static final int i_componentGrammarMarkingTerminals = 5;
  /**
   * Only index 2 has a type name; the null entries stand for the String, Maybe and list children,
   * which are not nonterminals.
   */
  public static final String[] childTypes = {null, null, "silver:compiler:definition:concrete_syntax:ast:Syntax", null, null, null};
  /**
   * Local attribute count from Init; it sizes every local table below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_cstRoot;
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * Six outer slots, one per child. The static block fills only slot 2, so lookups for slots 0, 1,
   * 3, 4 and 5 return null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[6][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[6][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[6][];
  static {
    // Only the nonterminal children get attribute slots; the others stay null.
    childInheritedAttributes[2] = new common.Lazy[NSyntax.num_inh_attrs];
    childTransInheritedAttributes[2] = new common.Lazy[NSyntax.num_syn_attrs][];
    childTransDecSites[2] = new common.Lazy[NSyntax.num_syn_attrs];
  }
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * One entry per child, each set to -1.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each field keeps the argument as passed until its typed getter stores the forced value back.
   */
  private Object child_parsername;
  private Object child_startnt;
  private Object child_s;
  private Object child_customStartLayout;
  private Object child_terminalPrefixes;
  private Object child_componentGrammarMarkingTerminals;

  /**
   * Static singletons shared by all instances, one for reflective construction and one for factory
   * construction.
   */
  public static final common.RTTIManager.Prodleton<PcstRoot> prodleton = new Prodleton();
  public static final common.NodeFactory<NSyntaxRoot> factory = new Factory();

  // The origin argument is accepted but not stored; children may be unevaluated thunks.
  public PcstRoot(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_parsername, final Object c_startnt, final Object c_s, final Object c_customStartLayout, final Object c_terminalPrefixes, final Object c_componentGrammarMarkingTerminals, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) {
    // The annotations go to the superclass in the order sourceGrammar, then location;
    // evalUndecorate reads them back as anno_silver_compiler_definition_env_sourceGrammar and
    // anno_silver_core_location.
    super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
    this.child_parsername = c_parsername;
    this.child_startnt = c_startnt;
    this.child_s = c_s;
    this.child_customStartLayout = c_customStartLayout;
    this.child_terminalPrefixes = c_terminalPrefixes;
    this.child_componentGrammarMarkingTerminals = c_componentGrammarMarkingTerminals;
  }

  public PcstRoot(final NOriginInfo origin, final Object c_parsername, final Object c_startnt, final Object c_s, final Object c_customStartLayout, final Object c_terminalPrefixes, final Object c_componentGrammarMarkingTerminals, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) {
    // Delegates to the main constructor with isUniqueInvocation false; the constructors without an
    // origin pass null for it.
    this(origin, false, c_parsername, c_startnt, c_s, c_customStartLayout, c_terminalPrefixes, c_componentGrammarMarkingTerminals, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
  }

  public PcstRoot(final boolean isUniqueInvocation, final Object c_parsername, final Object c_startnt, final Object c_s, final Object c_customStartLayout, final Object c_terminalPrefixes, final Object c_componentGrammarMarkingTerminals, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_parsername, c_startnt, c_s, c_customStartLayout, c_terminalPrefixes, c_componentGrammarMarkingTerminals, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
  }

  /**
   * The eight-argument form used by reify, constructDirect, Factory and evalUndecorate: the six
   * children followed by the two annotations.
   */
  public PcstRoot(final Object c_parsername, final Object c_startnt, final Object c_s, final Object c_customStartLayout, final Object c_terminalPrefixes, final Object c_componentGrammarMarkingTerminals, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) {
    this(null, c_parsername, c_startnt, c_s, c_customStartLayout, c_terminalPrefixes, c_componentGrammarMarkingTerminals, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
  }

  public final common.StringCatter getChild_parsername() {
    // Demands the stored value, casts it to StringCatter and writes it back, so later calls work
    // on the evaluated value; the other getters below follow the same pattern.
    final common.StringCatter result = (common.StringCatter)common.Util.demand(child_parsername);
    child_parsername = result;
    return result;
  }

  public final common.StringCatter getChild_startnt() {
    final common.StringCatter result = (common.StringCatter)common.Util.demand(child_startnt);
    child_startnt = result;
    return result;
  }

  public final NSyntax getChild_s() {
    final NSyntax result = (NSyntax)common.Util.demand(child_s);
    child_s = result;
    return result;
  }

  public final Object getChild_customStartLayout() {
    // The cast to Object checks nothing at this point; the Maybe [String] shape is verified only
    // in getType.
    final Object result = (Object)common.Util.demand(child_customStartLayout);
    child_customStartLayout = result;
    return result;
  }

  public final common.ConsCell getChild_terminalPrefixes() {
    // Both list children are only cast to ConsCell here; their element types are checked in
    // getType.
    final common.ConsCell result = (common.ConsCell)common.Util.demand(child_terminalPrefixes);
    child_terminalPrefixes = result;
    return result;
  }

  public final common.ConsCell getChild_componentGrammarMarkingTerminals() {
    final common.ConsCell result = (common.ConsCell)common.Util.demand(child_componentGrammarMarkingTerminals);
    child_componentGrammarMarkingTerminals = result;
    return result;
  }

  /**
   * Forces the child at the given index; an index outside 0 to 5 returns null.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case i_parsername: return getChild_parsername();
      case i_startnt: return getChild_startnt();
      case i_s: return getChild_s();
      case i_customStartLayout: return getChild_customStartLayout();
      case i_terminalPrefixes: return getChild_terminalPrefixes();
      case i_componentGrammarMarkingTerminals: return getChild_componentGrammarMarkingTerminals();
    }
    return null;
  }

  /**
   * Returns the stored objects without forcing them; a child already read through its typed getter
   * comes back evaluated.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_parsername: return child_parsername;
      case i_startnt: return child_startnt;
      case i_s: return child_s;
      case i_customStartLayout: return child_customStartLayout;
      case i_terminalPrefixes: return child_terminalPrefixes;
      case i_componentGrammarMarkingTerminals: return child_componentGrammarMarkingTerminals;
    }
    return null;
  }

  /**
   * No child here has a declaration site, so the result is null for every index.
   */
  @Override
  public common.Lazy getChildDecSite(final int index) {
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
    return 6;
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

  /**
   * Only child s goes through the context's undecorated view. The other five children and both
   * annotations are copied from this node's fields as they stand, whether forced or not.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PcstRoot(child_parsername, child_startnt, context.childUndecoratedLazy(i_s), child_customStartLayout, child_terminalPrefixes, child_componentGrammarMarkingTerminals, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  /**
   * This throw is unreachable while hasForward returns false.
   */
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:cstRoot erroneously claimed to forward");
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
    return "silver:compiler:definition:concrete_syntax:ast:cstRoot";
  }

  /**
   * Forces all six children in declaration order and unifies each with its declared type; the
   * first mismatch stops the method with a TraceException naming that child. For example, if
   * terminalPrefixes held a plain String list instead of pairs, the first four checks would pass
   * and the fifth would throw with child 'terminalPrefixes'.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_parsername())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'parsername' of production 'silver:compiler:definition:concrete_syntax:ast:cstRoot'", e);
    }

    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_startnt())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'startnt' of production 'silver:compiler:definition:concrete_syntax:ast:cstRoot'", e);
    }

    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax"), common.Reflection.getType(getChild_s())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 's' of production 'silver:compiler:definition:concrete_syntax:ast:cstRoot'", e);
    }

    try {
      // Maybe [String] is built as Maybe applied to the list type, and the list type is [] applied
      // to String.
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), common.Reflection.getType(getChild_customStartLayout())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'customStartLayout' of production 'silver:compiler:definition:concrete_syntax:ast:cstRoot'", e);
    }

    try {
      // [Pair String String] is Pair applied to String twice, wrapped in the list type.
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("String"))), common.Reflection.getType(getChild_terminalPrefixes())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'terminalPrefixes' of production 'silver:compiler:definition:concrete_syntax:ast:cstRoot'", e);
    }

    try {
      // Built like the previous check, except that the second pair component is itself a String
      // list, giving [Pair String [String]].
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")))), common.Reflection.getType(getChild_componentGrammarMarkingTerminals())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'componentGrammarMarkingTerminals' of production 'silver:compiler:definition:concrete_syntax:ast:cstRoot'", e);
    }

    // Reached only when all six unifications succeed.
    return new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxRoot");
  }

  // Production attribute initialization
  static void initProductionAttributeDefinitions() {
  }

  public static final class Prodleton extends common.RTTIManager.Prodleton<PcstRoot> {
    @Override
    public PcstRoot reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // All shape checks run before any child is reified: the result type must unify with
      // SyntaxRoot, there must be exactly 6 child ASTs, and the annotation names must match the
      // expected array.
      assert(annotationNames.length == annotationASTs.length);
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxRoot");
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:cstRoot AST.");
      if (childASTs.length != 6)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:concrete_syntax:ast:cstRoot expected 6 child(ren), but got " + childASTs.length + ".");
      // Arrays.equals compares elements in order, so the names must be exactly sourceGrammar then
      // location; a reversed pair, a missing name or an extra one fails. That fixed order is what
      // allows the annotation ASTs to be read by index below.
      final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar", "silver:core:location"};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:definition:concrete_syntax:ast:cstRoot expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

      // Each child is reified against its declared type. A failure records the production, the
      // child's name, the total 6 and the child's index; for example, customStartLayout reports
      // index 3.
      final Object c_parsername;
      try {
        c_parsername = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:cstRoot", "parsername", 6, 0, e);
      }
      final Object c_startnt;
      try {
        c_startnt = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:cstRoot", "startnt", 6, 1, e);
      }
      final Object c_s;
      try {
        c_s = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:cstRoot", "s", 6, 2, e);
      }
      final Object c_customStartLayout;
      try {
        c_customStartLayout = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), childASTs[3]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:cstRoot", "customStartLayout", 6, 3, e);
      }
      final Object c_terminalPrefixes;
      try {
        c_terminalPrefixes = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("String"))), childASTs[4]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:cstRoot", "terminalPrefixes", 6, 4, e);
      }
      final Object c_componentGrammarMarkingTerminals;
      try {
        c_componentGrammarMarkingTerminals = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")))), childASTs[5]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:cstRoot", "componentGrammarMarkingTerminals", 6, 5, e);
      }
      // Annotation 0 is reified as a String and annotation 1 as a Location; errors here name the
      // annotation instead of a child index.
      final Object a_silver_compiler_definition_env_sourceGrammar;
      try {
        a_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:ast:cstRoot", "silver:compiler:definition:env:sourceGrammar", e);
      }
      final Object a_silver_core_location;
      try {
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:ast:cstRoot", "silver:core:location", e);
      }
      // Children and annotations are passed in declaration order to the eight-argument
      // constructor.
      return new PcstRoot(c_parsername, c_startnt, c_s, c_customStartLayout, c_terminalPrefixes, c_componentGrammarMarkingTerminals, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
    }

    /**
     * No type or count checks happen here: children needs at least 6 entries and annos at least 2,
     * with sourceGrammar first, or the array access throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public PcstRoot constructDirect(final Object[] children, final Object[] annos) {
      return new PcstRoot(children[0], children[1], children[2], children[3], children[4], children[5], annos[0], annos[1]);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:concrete_syntax:ast:cstRoot";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NSyntaxRoot> getNonterminalton() {
      return NSyntaxRoot.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::SyntaxRoot ::= parsername::String startnt::String s::Syntax customStartLayout::Maybe [String] terminalPrefixes::[Pair String String] componentGrammarMarkingTerminals::[Pair String [String]] ";
    }

    /**
     * These counts match the six children and two annotations that reify checks.
     */
    @Override
    public int getChildCount() {
      return 6;
    }

    @Override
    public int getAnnoCount() {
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
  public common.RTTIManager.Prodleton<PcstRoot> getProdleton() {
    return prodleton;
  }

  /**
   * Uses the same positional layout as constructDirect and ignores the origin context.
   */
  public static final class Factory extends common.NodeFactory<NSyntaxRoot> {
    @Override
    public final NSyntaxRoot invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PcstRoot(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0], annotations[1]);
    }

    /**
     * A curried type built from the inside out. The function type, declared with 6 children and
     * the named annotations sourceGrammar and location, is applied in turn to String, String,
     * Syntax, Maybe [String], [Pair String String] and [Pair String [String]]. It is then applied
     * to String for sourceGrammar and Location for location, and the outermost of the nine
     * applications gives SyntaxRoot.
     */
    @Override
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new String[] {"sourceGrammar", "location"}), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:Syntax")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:Maybe"), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))))), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxRoot"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:ast:cstRoot";
    }
  }
}
