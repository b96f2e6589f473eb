/*
 * Represents one node of the lexerClassExtends production. The node has a single child holding the
 * list of names a lexer class extends, and it passes the sourceGrammar and location annotations to
 * the superclass. The child is kept as a possibly unevaluated value until first demand, and the
 * forced list then replaces it. Attribute equations live in static tables that every instance
 * shares, indexed by keys from Init. The cstErrors slot stays null until
 * initProductionAttributeDefinitions fills it. Prodleton rebuilds nodes from reflected ASTs with
 * type, arity and annotation checks, while Factory and constructDirect build them from plain
 * argument arrays.
 */
package silver.compiler.definition.concrete_syntax.ast;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production lexerClassExtends (SyntaxLexerClassModifier ::= super::[String]). The lexer classes this lexer class extends.
 */
public final class PlexerClassExtends extends NSyntaxLexerClassModifier {
  /**
   * Index of the super child, used by getChild, getChildLazy and by childAsIsLazy in the cstErrors
   * equation.
   */
  public static final int i_super = 0;
  public static final String[] childTypes = {null};
  /**
   * The local attribute count comes from Init, so every local table below is sized by it and
   * indexed by the same keys; occurs_local supplies the name reported for each index.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_ast_lexerClassExtends;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Equation tables shared by all nodes of this production. A slot stays null unless an
   * initializer fills it, and the getters below return slots without checks, so an out-of-range
   * key throws ArrayIndexOutOfBoundsException.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * The outer dimension of 1 matches the single child; the inner arrays are left null here.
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
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either an unevaluated value or, once getChild_super has run, the forced list.
   */
  private Object child_super;

  /**
   * Shared singletons: prodleton serves reflection and reification, and factory builds nodes from
   * argument arrays.
   */
  public static final common.RTTIManager.Prodleton<PlexerClassExtends> prodleton = new Prodleton();
  public static final common.NodeFactory<NSyntaxLexerClassModifier> factory = new Factory();

  // The origin argument is accepted but not stored; children may be unevaluated thunks.
  public PlexerClassExtends(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_super, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
    this.child_super = c_super;
  }

  /**
   * Each convenience constructor chains down to the full one, with isUniqueInvocation defaulting
   * to false and the origin to null.
   */
  public PlexerClassExtends(final NOriginInfo origin, final Object c_super, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) {
    this(origin, false, c_super, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
  }

  public PlexerClassExtends(final boolean isUniqueInvocation, final Object c_super, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_super, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
  }

  public PlexerClassExtends(final Object c_super, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_core_location) {
    this(null, c_super, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
  }

  /**
   * Forces the child once and writes the result back, so later calls skip the real work of
   * Util.demand; a value that is not a list fails here with a ClassCastException.
   */
  public final common.ConsCell getChild_super() {
    final common.ConsCell result = (common.ConsCell)common.Util.demand(child_super);
    child_super = result;
    return result;
  }

  /**
   * Index 0 is the only child; any other index returns null instead of throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case i_super: return getChild_super();
    }
    return null;
  }

  /**
   * Unlike getChild, returns the stored value without forcing it, which may be a pending
   * computation or the already forced list.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_super: return child_super;
    }
    return null;
  }

  /**
   * No child has a declaration site here, so every index yields null.
   */
  @Override
  public common.Lazy getChildDecSite(final int index) {
    return null;
  }

  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  /**
   * Returns the installed equation for a synthesized attribute key, or null if none was installed
   * for that key.
   */
  @Override
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  /**
   * The key is a child index, and 0 is the only valid one because the table has a single slot.
   */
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
   * Builds a fresh node from the current child value and the two annotation fields and ignores the
   * context. The child carries over unforced if it has not been demanded yet.
   */
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PlexerClassExtends(child_super, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_core_location);
  }

  /**
   * This production has no forward, so evalForward must never be reached; it throws an internal
   * error if it is.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:concrete_syntax:ast:lexerClassExtends erroneously claimed to forward");
  }

  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  /**
   * Local lookups index tables sized by num_local_attrs, so with zero locals every key is out of
   * range.
   */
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
    return "silver:compiler:definition:concrete_syntax:ast:lexerClassExtends";
  }

  /**
   * Forces the child and unifies its runtime type with [String] before reporting the nonterminal
   * type. A SilverException raised while forcing or unifying is rethrown as a TraceException that
   * names child super.
   */
  @Override
  public final common.TypeRep getType() {
    try {
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), common.Reflection.getType(getChild_super())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'super' of production 'silver:compiler:definition:concrete_syntax:ast:lexerClassExtends'", e);
    }

    return new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier");
  }

  // Production attribute initialization
  static void initProductionAttributeDefinitions() {
    // A message for each extended class that is not in the parser.
    if (synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] == null) {
      // The collection is created only when the slot is empty, so pieces already added for
      // cstErrors are kept.
      synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier] = new CAcstErrors(Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_ast_cstErrors__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier]).addPiece(new common.Lazy() {
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        // Uses flatMap with the list monoid over the super list and concatenates the zero- or
        // one-element list built for each name. For example, if super is ["A", "B"] and only A is
        // found in cstEnv, the result is the single message about B. An empty super list gives no
        // messages.
        return (common.ConsCell) silver.core.PflatMap.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()), new common.NodeFactory<common.ConsCell>() {
          public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
            // Forces the current name from the lambda's argument array.
            final Object n = common.Util.demandIndex(args, 0);
            // A name counts as missing when searchEnvTree returns an empty list for it in the
            // inherited cstEnv. The message text is wrapped in a Thunk, so it is built only if
            // demanded.
            return silver.core.Pnull.invoke(originCtx, silver.compiler.definition.env.PsearchEnvTree.invoke(originCtx, n, context.contextInheritedLazy(Init.silver_compiler_definition_concrete_syntax_ast_cstEnv__ON__silver_compiler_definition_concrete_syntax_ast_SyntaxLexerClassModifier))).booleanValue()
              ? silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new common.StringCatter(new common.StringCatter("Lexer class "), new common.StringCatter((common.StringCatter) n, new common.StringCatter(" was referenced but this grammar was not included in this parser. (Referenced from extends clause for lexer class)"))); } }), common.ConsCell.nil) : common.ConsCell.nil;
          }
          // Runtime type of the lambda: a one-argument function from String to [String].
          public final common.TypeRep getType() { return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))); }
          public final String toString() { return "lambda in silver:compiler:definition:concrete_syntax:ast:lexerClassExtends"; }
        }, context.childAsIsLazy(i_super));
      }
    });
  }

  /**
   * Rebuilds nodes from reflected ASTs and reports the production's shape (children, annotations
   * and type) to the runtime type machinery.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PlexerClassExtends> {
    @Override
    public PlexerClassExtends reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // This check runs only when Java assertions are enabled.
      assert(annotationNames.length == annotationASTs.length);
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier");
      // Rejects an AST whose requested result type does not unify with SyntaxLexerClassModifier.
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:ast:lexerClassExtends AST.");
      // Exactly one child AST is required, matching the super child.
      if (childASTs.length != 1)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:concrete_syntax:ast:lexerClassExtends expected 1 child(ren), but got " + childASTs.length + ".");
      // Arrays.equals compares in order, so the names must arrive exactly as sourceGrammar then
      // location. The values below are read from annotationASTs by those same positions.
      final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar", "silver:core:location"};
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:definition:concrete_syntax:ast:lexerClassExtends expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

      final Object c_super;
      try {
        // Each reify is wrapped, so a failure reports which child or annotation of this production
        // it came from.
        c_super = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:concrete_syntax:ast:lexerClassExtends", "super", 1, 0, e);
      }
      final Object a_silver_compiler_definition_env_sourceGrammar;
      try {
        a_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:ast:lexerClassExtends", "silver:compiler:definition:env:sourceGrammar", e);
      }
      final Object a_silver_core_location;
      try {
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:ast:lexerClassExtends", "silver:core:location", e);
      }
      // Uses the constructor without an origin, so reified nodes get isUniqueInvocation false.
      return new PlexerClassExtends(c_super, a_silver_compiler_definition_env_sourceGrammar, a_silver_core_location);
    }

    @Override
    public PlexerClassExtends constructDirect(final Object[] children, final Object[] annos) {
      // Array positions follow the constructor order: the one child first, then sourceGrammar and
      // location.
      return new PlexerClassExtends(children[0], annos[0], annos[1]);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:concrete_syntax:ast:lexerClassExtends";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NSyntaxLexerClassModifier> getNonterminalton() {
      return NSyntaxLexerClassModifier.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::SyntaxLexerClassModifier ::= super::[String] ";
    }

    @Override
    public int getChildCount() {
      return 1;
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
  public common.RTTIManager.Prodleton<PlexerClassExtends> getProdleton() {
    return prodleton;
  }

  /**
   * Builds nodes from argument arrays, reading annotations as sourceGrammar then location;
   * originCtx is not used.
   */
  public static final class Factory extends common.NodeFactory<NSyntaxLexerClassModifier> {
    @Override
    public final NSyntaxLexerClassModifier invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PlexerClassExtends(children[0], annotations[0], annotations[1]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Constructor type: one positional [String] argument plus the named sourceGrammar (String)
      // and location (Location), producing SyntaxLexerClassModifier.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {"sourceGrammar", "location"}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ast:SyntaxLexerClassModifier"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:ast:lexerClassExtends";
    }
  }
}
