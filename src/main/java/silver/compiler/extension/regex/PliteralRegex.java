/*
 * Implements the expression form /regex/ as a node of the Expr tree, holding an opening slash
 * terminal, a parsed Regex child and a closing slash terminal, each stored as given and forced on
 * first access. It has no translation of its own and always forwards: when the inherited env has
 * no declaration for silver:regex:Regex it forwards to an error expression, otherwise it reflects
 * the Regex child's ast into an AST and metatranslates that into an ordinary expression. Its
 * static tables hold the attribute equations shared by every instance, filled once by Init through
 * initProductionAttributeDefinitions. Factory and Prodleton let the runtime build instances from
 * argument arrays or reify them from an AST value.
 */
package silver.compiler.extension.regex;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.RTTIManager;

import java.util.Arrays;

import silver.compiler.definition.core.CAfreeVars;
import silver.compiler.definition.core.NExpr;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.regex.concrete_syntax.NRegex;

/**
 * Every attribute table is static and shared by all instances; only the three children and the
 * location annotation differ from node to node.
 */
public final class PliteralRegex extends silver.compiler.definition.core.NExpr {
  // Child indices
  public static final int i__G_2 = 0;
  public static final int i_reg = 1;
  public static final int i__G_0 = 2;

  // Children
  private Object child_open_slash;
  private Object child_reg;
  private Object child_close_slash;

  // Types of children
  public static final String childTypes[] = {null, "silver:regex:concrete_syntax:Regex", null};

  /**
   * Copied from Init when this class is initialised; the value is zero, so this production has no
   * local attributes.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_regex_literalRegex;

  // Occurs on data
  public static final String occurs_local[] = new String[Init.count_local__ON__silver_compiler_extension_regex_literalRegex];

  // Child inherited accesses
  public static final int childInhContextTypeVars[] = {-1, -1, -1};

  // Local inherited accesses
  public static final int localInhContextTypeVars[] = new int[occurs_local.length];

  // Constructor
  public PliteralRegex(final NOriginInfo origin, final boolean isUniqueInvocation,
                       final Object open_slash, final Object reg, final Object close_slash,
                       final Object anno_silver_core_location) {
    // The location annotation is handed to the Expr base class, while the children are kept as
    // given and may still be unevaluated thunks.
    super(isUniqueInvocation, anno_silver_core_location);
    this.child_open_slash = open_slash;
    this.child_reg = reg;
    this.child_close_slash = close_slash;
  }
  public PliteralRegex(final NOriginInfo origin,
                       final Object open_slash, final Object reg, final Object close_slash,
                       final Object anno_silver_core_location) {
    // Defaults isUniqueInvocation to false.
    this(origin, false, open_slash, reg, close_slash, anno_silver_core_location);
  }
  public PliteralRegex(final boolean isUniqueInvocation,
                       final Object open_slash, final Object reg, final Object close_slash,
                       final Object anno_silver_core_location) {
    // Defaults origin to null.
    this(null, isUniqueInvocation, open_slash, reg, close_slash, anno_silver_core_location);
  }
  public PliteralRegex(final Object open_slash, final Object reg, final Object close_slash,
                       final Object anno_silver_core_location) {
    // Defaults both origin to null and isUniqueInvocation to false.
    this(null, open_slash, reg, close_slash, anno_silver_core_location);
  }

  // Accessors for children
  public final silver.compiler.definition.concrete_syntax.TRegexSlash_t getChild__G_2() {
    // demand forces the value if it is still a thunk; writing the result back means later calls do
    // no further evaluation.
    final silver.compiler.definition.concrete_syntax.TRegexSlash_t result = (silver.compiler.definition.concrete_syntax.TRegexSlash_t)common.Util.demand(child_open_slash);
    this.child_open_slash = result;
    return result;
  }
  public final silver.regex.concrete_syntax.NRegex getChild_reg() {
    final silver.regex.concrete_syntax.NRegex result = (silver.regex.concrete_syntax.NRegex)common.Util.demand(child_reg);
    this.child_reg = result;
    return result;
  }
  public final silver.compiler.definition.concrete_syntax.TRegexSlash_t getChild__G_0() {
    final silver.compiler.definition.concrete_syntax.TRegexSlash_t result = (silver.compiler.definition.concrete_syntax.TRegexSlash_t)common.Util.demand(child_close_slash);
    this.child_close_slash = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Forces the child, unlike getChildLazy; an index outside 0 to 2 gives null instead of
    // throwing.
    switch(index) {
      case 0: return this.getChild__G_2();
      case 1: return this.getChild_reg();
      case 2: return this.getChild__G_0();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns what is stored without forcing it, so a child may come back as a thunk.
    switch(index) {
      case 0: return child_open_slash;
      case 1: return child_reg;
      case 2: return child_close_slash;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // No child has a decoration site here, so every index yields null.
    switch(index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  /**
   * Indexed by Expr's synthesized-attribute numbers; initProductionAttributeDefinitions fills only
   * the unparse and freeVars slots, and the rest stay null.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public static final Lazy[][] localInheritedAttributes = new Lazy[Init.count_local__ON__silver_compiler_extension_regex_literalRegex][];
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  /**
   * One slot per child, but only the Regex child's slot is filled by the static block below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[Init.count_local__ON__silver_compiler_extension_regex_literalRegex][][];
  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
  @Override
  public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  public static final Lazy[][] localTransDecSites = new Lazy[Init.count_local__ON__silver_compiler_extension_regex_literalRegex][];
  @Override
  public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  public static final Lazy[][] childTransDecSites = new Lazy[3][];

  // Attribute storage for the Regex child
  static {
    // Only the Regex child gets attribute tables; the slash children are terminals with null
    // entries in childTypes, and their slots stay null.
    childInheritedAttributes[i_reg] = new Lazy[NRegex.num_inh_attrs];
    childTransInheritedAttributes[i_reg] = new Lazy[NRegex.num_syn_attrs][];
    childTransDecSites[i_reg] = new Lazy[NRegex.num_syn_attrs];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Rebuilds the term with the regex child taken undecorated from the context, while the slash
    // terminals and the location are reused as stored.
    return new PliteralRegex(child_open_slash, context.childUndecoratedLazy(i_reg), child_close_slash, anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    // Always true: a regex literal gets its meaning from its forward.
    return true;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    // The forward is chosen by looking up the type silver:regex:Regex in the inherited env. An
    // empty result means the regex library was not imported, giving an error expression; otherwise
    // the regex is translated.
    return
      (boolean)silver.core.Pnull.invoke(new common.OriginContext(context.getNode(), null), ((common.Thunk<Object>)(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          return silver.compiler.definition.env.PgetTypeDcl.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("silver:regex:Regex"), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr));
        }
      }))))?
      (Node)new silver.compiler.definition.core.PerrorExpr(false, ((common.Thunk<Object>)(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>(){
        @Override
        public final Object eval() {
          return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), ((common.Thunk<Object>)(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              // The error message is attached to this node's own location, read from the term that
              // was decorated.
              return new silver.langutil.Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, ((common.Thunk<Object>)(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                @Override
                public final Object eval() {
                  return ((silver.core.Alocation)(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                }
              }))), new common.StringCatter("Use of regexes requires import of silver:regex"));
            }
          }))), common.ConsCell.nil);
        }
      }))), ((common.Thunk<Object>)(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // The error expression itself carries the same location.
          return ((silver.core.Alocation)(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
        }
      })))) :
      (Node)silver.compiler.metatranslation.Ptranslate.invoke(new common.OriginContext(context.getNode(), null), ((common.Thunk<Object>)(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          return ((silver.core.Alocation)(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
        }
      }))), ((common.Thunk<Object>)(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // Reflects the Regex child's ast attribute into an AST value, which translate turns into
          // the Expr that is forwarded to, placed at this node's location.
          return silver.reflect.util.Preflect.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_reg, silver.regex.concrete_syntax.Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_Regex));
        }
      }))));
  }
  /**
   * initProductionAttributeDefinitions sets none of these slots, so every entry stays null.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];

  @Override
  public Lazy getForwardInheritedAttributes(int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  /**
   * Length zero, since the count in Init is zero, so no key is valid.
   */
  public static final Lazy[] localAttributes = new Lazy[Init.count_local__ON__silver_compiler_extension_regex_literalRegex];

  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  /**
   * Sized from occurs_local, so this also has length zero.
   */
  public static final Lazy[] localDecSites = new Lazy[occurs_local.length];

  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  public static final boolean[] localIsForward = new boolean[occurs_local.length];

  // Number of local attributes
  @Override
  public final int getNumberOfLocalAttrs() {
    // Gives zero, since occurs_local was sized from the zero count in Init.
    return occurs_local.length;
  }

  // Local attribute names
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    // The same fully qualified name is used by Factory and Prodleton.
    return "silver:compiler:extension:regex:literalRegex";
  }

  @Override
  public final common.TypeRep getType() {
    // Forces each child and checks that its runtime type unifies with the declared type, in child
    // order. The first failure is rethrown as a TraceException naming that child, and a success
    // always yields Expr.
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:RegexSlash_t"), common.Reflection.getType(getChild__G_2()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:regex:literalRegex'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:regex:concrete_syntax:Regex"), common.Reflection.getType(getChild_reg()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'reg' of production 'silver:compiler:extension:regex:literalRegex'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:RegexSlash_t"), common.Reflection.getType(getChild__G_0()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch(common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:regex:literalRegex'", e);
    }
    // Once all three children pass, the production's type is plain Expr, with nothing left to
    // unify.
    return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  static void initProductionAttributeDefinitions() {
    // Unparse puts the regex's own unparse between two slashes: a Regex that unparses to a|b gives
    // /a|b/.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new common.StringCatter(new common.StringCatter("/"), new common.StringCatter((common.StringCatter)(context.childDecorated(i_reg).synthesized(silver.regex.concrete_syntax.Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_Regex)), new common.StringCatter("/")));
      }
    };
    // A new freeVars collection is created only when the slot is empty; an existing collection is
    // kept with whatever it already holds.
    if(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute)(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr])).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return (Object)(new silver.util.treeset.Isilver_core_Monoid_silver_util_treeset_Set_a0(new silver.core.Isilver_core_Ord_String())).getMember_mempty();
      }
    });
  }
  public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
    @Override
    public final silver.compiler.definition.core.NExpr invoke(final common.OriginContext context, final Object[] children, final Object[] annotations) {
      // The origin context is not passed on. The children are taken from positions 0 to 2 in
      // source order, and the only annotation, the location, from position 0.
      return new PliteralRegex(children[0], children[1], children[2], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Curried type: three children and the location annotation, in that order, ending in Expr.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:RegexSlash_t")), new common.BaseTypeRep("silver:regex:concrete_syntax:Regex")), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:RegexSlash_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:regex:literalRegex";
    }
  }
  /**
   * Shared factory that builds this production from argument arrays.
   */
  public static final NodeFactory<NExpr> factory = new Factory();

  /**
   * Runtime description of this production, used to look it up by name and to rebuild it from an
   * AST value.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PliteralRegex> {
    @Override public String getName()                       { return "silver:compiler:extension:regex:literalRegex"; }
    @Override public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
    @Override public String getTypeUnparse()                { return "top::Expr ::= RegexSlash_t reg::Regex RegexSlash_t "; }
    /**
     * Three children and one annotation, matching the checks in reify and the reads in
     * constructDirect.
     */
    @Override public int getChildCount()                    { return 3; }
    @Override public int getAnnoCount()                     { return 1; }
    public String[] getOccursInh()                          { return occurs_inh; }
    @Override public String[] getChildTypes()               { return childTypes; }
    @Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }

    @Override
    public PliteralRegex reify(final NAST origAST, final common.ConsCell rules,
                               final common.TypeRep resultType, final NAST[] childASTs,
                               final String[] annotationNames, final NAST[] annotationASTs) {
      // The annotation names and values must pair up one-to-one.
      assert(annotationNames.length == annotationASTs.length);

      int location_index = 0;
      Object open_slash = null;
      Object reg = null;
      Object close_slash = null;
      Object anno_silver_core_location = null;

      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
      // A request for a type that does not unify with Expr is rejected before any child is looked
      // at.
      if(!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:regex:literalRegex AST.");
      }

      // Exactly three child ASTs are accepted; any other count is an error that reports the count
      // received.
      if(childASTs.length != 3) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:regex:literalRegex expected 3 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
      // Annotation names must match exactly and in order, so a missing, extra or renamed
      // annotation fails; that is why the location can then be read at index 0.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:regex:literalRegex expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }

      // Process children
      try {
        // Each child is reified at its declared type, and a failure is rethrown with the child's
        // name, the child count 3 and the child's index.
        open_slash = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:RegexSlash_t"), childASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:regex:literalRegex", "_G_2", 3, 0, e);
      }
      try {
        reg = common.Reflection.reify(rules, new common.BaseTypeRep("silver:regex:concrete_syntax:Regex"), childASTs[1]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:regex:literalRegex", "reg", 3, 1, e);
      }
      try {
        close_slash = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:RegexSlash_t"), childASTs[2]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:regex:literalRegex", "_G_0", 3, 2, e);
      }

      // Process annotations
      try {
        // The location is reified as a silver:core:Location, and a failure is reported under the
        // annotation's name.
        anno_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[location_index]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:regex:literalRegex", "silver:core:location", e);
      }

      // Instantiate the appropriate node class
      return new PliteralRegex(open_slash, reg, close_slash, anno_silver_core_location);
    }

    @Override
    public PliteralRegex constructDirect(final Object[] children, final Object[] annos) {
      // Children and annotations are read by position, and count is reset to 0 before reading
      // annos. Arrays with fewer than three children or no annotation throw an index exception.
      int count = 0;
      Object open_slash = children[count++];
          Object reg = children[count++];
          Object close_slash = children[count++];
          count = 0;
          Object anno_silver_core_location = annos[count++];
      return new PliteralRegex(open_slash, reg, close_slash, anno_silver_core_location);
    }
  }
  /**
   * Single shared instance that Init registers with RTTIManager.
   */
  public static final RTTIManager.Prodleton<PliteralRegex> prodleton = new Prodleton();
  @Override
  public RTTIManager.Prodleton<PliteralRegex> getProdleton() { return prodleton; }
}
