/*
 * Represents a function application in which some arguments are left out, with the function e, the
 * positional arguments es and the named arguments anns held as already-decorated nodes. Getters
 * force each child on first use and cache it; shared static tables, filled by
 * initProductionAttributeDefinitions, give the unparse, empty bases for freeVars and errors, and
 * the type. The type is computed by reading e's substituted function type and walking the argument
 * lists with the helpers collectAppExprs, collectSuppliedAnnos and shortName. As in the other
 * productions, Prodleton rebuilds a node from a reflected AST and Factory from argument arrays.
 */
package silver.compiler.definition.core;

// Production
/**
 * A function application that leaves some arguments out (written with _); its unparse is the applied
 * function followed by the argument list.
 */
public final class PpartialApplication extends NExpr {
  /**
   * Child positions: e the function, es the positional arguments, anns the named ones; they index
   * every child table and the switches below.
   */
  public static final int i_e = 0;
  public static final int i_es = 1;
  public static final int i_anns = 2;
  /**
   * Null entries: every child arrives already decorated, so none is decorated by this production
   * and no child row gets inherited-attribute slots here.
   */
  public static final String[] childTypes = { null, null, null };
  /**
   * Local count from Init; sizes every local table, so local keys run from 0 to this count minus
   * one.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_partialApplication;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NExpr.num_inh_attrs];
  /**
   * Indexed by Expr attribute indexes from Init and shared by all nodes of this production; each
   * slot is null until initProductionAttributeDefinitions assigns it.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NExpr.num_syn_attrs];
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = { -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each holds what the constructor received, possibly lazy, until its getter replaces it with the
   * demanded DecoratedNode.
   */
  private Object child_e;
  private Object child_es;
  private Object child_anns;

  /**
   * The other constructors delegate here, defaulting origin to null and isUniqueInvocation to
   * false; no child is forced.
   */
  public PpartialApplication(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_e, final Object c_es, final Object c_anns, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    child_e = c_e;
    child_es = c_es;
    child_anns = c_anns;
  }

  public PpartialApplication(final silver.core.NOriginInfo origin, final Object c_e, final Object c_es, final Object c_anns, final Object a_silver_core_location) {
    this(origin, false, c_e, c_es, c_anns, a_silver_core_location);
  }

  public PpartialApplication(final boolean isUniqueInvocation, final Object c_e, final Object c_es, final Object c_anns, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_e, c_es, c_anns, a_silver_core_location);
  }

  public PpartialApplication(final Object c_e, final Object c_es, final Object c_anns, final Object a_silver_core_location) {
    this(null, c_e, c_es, c_anns, a_silver_core_location);
  }

  public final common.DecoratedNode getChild_e() {
    // Forces the child, casts it to DecoratedNode and caches it, so getChildLazy afterwards
    // returns the decorated node itself; getChild_es and getChild_anns work the same way.
    final common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(child_e);
    child_e = result;
    return result;
  }
  public final common.DecoratedNode getChild_es() {
    final common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(child_es);
    child_es = result;
    return result;
  }
  public final common.DecoratedNode getChild_anns() {
    final common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(child_anns);
    child_anns = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      // Indexes 0 to 2 force the matching child; anything else gives null.
      case 0: return getChild_e();
      case 1: return getChild_es();
      case 2: return getChild_anns();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      // Returns the stored value unforced: the value passed in until the getter has run, the
      // DecoratedNode after.
      case 0: return child_e;
      case 1: return child_es;
      case 2: return child_anns;
      default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // No child has a decoration site here; every index gives null.
    switch (index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // Three children, matching the Prodleton's getChildCount and the three-row child tables.
    return 3;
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
    // Rebuilds this node from the undecorated forms of its nonterminal children; the others are
    // reused as they are.
    return new PpartialApplication(child_e, child_es, child_anns, anno_silver_core_location);
  }

  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // hasForward is false, so this always throws SilverInternalError; no forward tree exists.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:core:partialApplication erroneously claimed to forward");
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

  // Reflection
  @Override
  public String getName() {
    return "silver:compiler:definition:core:partialApplication";
  }

  @Override
  public final common.TypeRep getType() {
    try {
      // Each child is forced and checked in turn against a decorated type, Expr, AppExprs, then
      // AnnoAppExprs; the first mismatch raises, and a SilverException is rethrown with a trace
      // naming that child.
      if (!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:Expr")), common.Reflection.getType(this.getChild_e()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:core:partialApplication'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:AppExprs")), common.Reflection.getType(this.getChild_es()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'es' of production 'silver:compiler:definition:core:partialApplication'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs")), common.Reflection.getType(this.getChild_anns()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'anns' of production 'silver:compiler:definition:core:partialApplication'", e);
    }
    // The production's own type is the undecorated Expr, unlike its decorated children.
    return new common.BaseTypeRep("silver:compiler:definition:core:Expr");
  }

  /**
   * Reflection descriptor shared through the static prodleton field.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PpartialApplication> {
    @Override
    public PpartialApplication reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // After the result type, child count and annotation names are checked, children are reified
      // in order as decorated Expr, AppExprs and AnnoAppExprs, then the location; the first
      // failure stops the rest.
      assert annotationNames.length == annotationASTs.length;
      Object c_e;
      Object c_es;
      Object c_anns;
      Object a_silver_core_location;
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:Expr");
      if (!common.TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:partialApplication AST.");
      }
      final int origASTchildrenCount = 3;
      if (childASTs.length != origASTchildrenCount) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:partialApplication expected " + origASTchildrenCount + " child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // The location annotation is the only one accepted, by exact name and order.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:core:partialApplication expected "  + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      try {
        c_e = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:Expr")), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        // Trace arguments give the child's name, the child count 3 and its index, here 0; es and
        // anns use 1 and 2.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:partialApplication", "e", 3, 0, e);
      }
      try {
        c_es = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:AppExprs")), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:partialApplication", "es", 3, 1, e);
      }
      try {
        c_anns = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs")), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:core:partialApplication", "anns", 3, 2, e);
      }
      try {
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:core:partialApplication", "silver:core:location", e);
      }
      return new PpartialApplication(c_e, c_es, c_anns, a_silver_core_location);
    }

    @Override
    public PpartialApplication constructDirect(final Object[] children, final Object[] annos) {
      // Children are taken from indexes 0 to 2 in the order e, es, anns; the counter is then reset
      // so the location is annos[0].
      int counter = 0;
      final Object c_e = children[counter];
      counter++;
      final Object c_es = children[counter];
      counter++;
      final Object c_anns = children[counter];
      counter++;
      counter = 0;
      final Object a_silver_core_location = annos[counter];
      counter++;
      return new PpartialApplication(c_e, c_es, c_anns, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:partialApplication";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NExpr> getNonterminalton() {
      return NExpr.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Signature text listing e, es and anns in child order.
      return "top::Expr ::= e::Expr es::AppExprs anns::AnnoAppExprs";
    }

    @Override
    public int getChildCount() {
      return 3;
    }

    @Override
    public int getAnnoCount() {
      return 1;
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
  public common.RTTIManager.Prodleton<PpartialApplication> getProdleton() {
    return prodleton;
  }

  public static final common.RTTIManager.Prodleton<PpartialApplication> prodleton = new Prodleton();

  static void initProductionAttributeDefinitions() {
    // Joins e's unparse, '(' and es's unparse, then ')', each tail wrapped in a Thunk so it is
    // built only when append asks for it; anns adds no text. If e unparses to "f" and es to "x",
    // the result is "f(x)".
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {((common.DecoratedNode)context.childAsIs(i_e)).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter("("), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {((common.DecoratedNode)context.childAsIs(i_es)).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AppExprs), new common.StringCatter(")")}, null); }})}, null); }})}, null);
    }};
    // freeVars starts from an empty tree set ordered by String ordering, made only if the slot is
    // still empty; nothing from the children is added in this base.
    if (synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr] = new CAfreeVars(Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_core_freeVars__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return silver.util.treeset.PfromList.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Ord_String(), common.ConsCell.nil);
    }});
    // errors starts from the empty list; the children's errors are not part of this base.
    if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] == null) {
      synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr);
    }
    ((common.CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_Expr]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      return common.ConsCell.nil;
    }});
    // The type of a partial application is a function of what was left out: the types of the
    // positional arguments given as '_', in order, then the named parameters not given a value,
    // with the function's result type. The function's type is read after e's substitution, as in
    // functionInvocation. For example, f(_, 1) with f :: (String ::= Integer Integer) has type
    // (String ::= Integer).
    synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;
      // e is read as the stored decorated node, without decorating it again.
      final common.DecoratedNode e = (common.DecoratedNode)context.childAsIs(PpartialApplication.i_e);
      // Applies e's upSubst to e's typerep, so type variables that e's substitution resolves are
      // replaced before the parts are read; the result is decorated in this context so inputTypes,
      // namedTypes and outputType can be asked of it.
      final common.DecoratedNode ety = silver.compiler.definition.type.PperformSubstitution.invoke(new common.OriginContext(context.getNode(), null), e.contextSynthesizedLazy(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr), e.contextSynthesizedLazy(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_definition_core_Expr)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null);
      // The function's positional parameter types, turned into a Java list for indexed access.
      final java.util.ArrayList<Object> inputs = ((common.ConsCell)ety.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type)).toList();
      // Collects the result's parameter types: '_' positions first, then unsupplied named ones,
      // then the output.
      final java.util.ArrayList<Object> args = new java.util.ArrayList<Object>();
      // The positional arguments, in source order.
      final java.util.ArrayList<common.Node> given = new java.util.ArrayList<common.Node>();
      // es is taken as an undecorated node so collectAppExprs can test production classes and read
      // children directly.
      collectAppExprs(((common.DecoratedNode)context.childAsIs(PpartialApplication.i_es)).getNode(), given);
      // Only indexes present in both lists are visited, and only '_' arguments add their input
      // type. With inputs [Integer, String, Boolean] and arguments (1, _), index 1 adds String and
      // index 2 is never visited.
      for (int i = 0; i < given.size() && i < inputs.size(); i++) {
        if (given.get(i) instanceof PmissingAppExpr) {
          args.add(inputs.get(i));
        }
      }
      // Taken before any named type is appended, so it counts only the positional holes.
      final int positional = args.size();
      // The named parameters supplied with a value, by short name.
      final java.util.HashSet<String> supplied = new java.util.HashSet<String>();
      // Named arguments given a real value; their parameters are left out of the result.
      collectSuppliedAnnos((common.DecoratedNode)context.childAsIs(PpartialApplication.i_anns), supplied);
      final java.util.ArrayList<Object> names = new java.util.ArrayList<Object>();
      // Walks e's named parameters as pairs of name and type, keeping those not supplied, in the
      // order namedTypes lists them.
      for (common.ConsCell nts = (common.ConsCell)ety.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_namedTypes__ON__silver_compiler_definition_type_Type); !nts.nil(); nts = nts.tail()) {
        final Object name = silver.core.Pfst.invoke(originCtx, nts.head());
        // Compared by short name, so a parameter named "p:q:size" matches a call that supplies
        // size.
        if (!supplied.contains(shortName(name.toString()))) {
          names.add(name);
          args.add(silver.core.Psnd.invoke(originCtx, nts.head()));
        }
      }
      // The output type comes last, after every positional and named parameter type.
      args.add(ety.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_outputType__ON__silver_compiler_definition_type_Type));
      // appTypes applies a function type carrying the positional count and the remaining names to
      // args. Worked example: f has inputs [Integer, String], one named parameter location of type
      // Location and output Boolean; called as f(_, "a", location=_) it gives positional 1, names
      // holding location's name, and args [Integer, Location, Boolean].
      return ((common.NodeFactory<Object>)common.Util.uncheckedCast(silver.compiler.definition.type.Init.global_appTypes.eval())).invoke(new common.OriginContext(context.getNode(), null), new Object[] {new silver.compiler.definition.type.PfunctionType(false, Integer.valueOf(positional), common.ConsCell.fromList(names)), common.ConsCell.fromList(args)}, null);
    }};
  }
  // The AppExpr elements of an argument list, in source order (the list is built by snoc).
  private static void collectAppExprs(final common.Node es, final java.util.List<common.Node> out) {
    // Walks the left spine first, then adds the element, so arguments come out in source order:
    // for snoc(snoc(one(a), b), c) the list is [a, b, c]. Any node that is neither PsnocAppExprs
    // nor PoneAppExprs adds nothing.
    if (es instanceof PsnocAppExprs) {
      collectAppExprs((common.Node)es.getChild(PsnocAppExprs.i_es), out);
      out.add((common.Node)es.getChild(PsnocAppExprs.i_e));
    } else if (es instanceof PoneAppExprs) {
      out.add((common.Node)es.getChild(PoneAppExprs.i_e));
    }
  }

  // The short names of the named arguments given a value (not '_') in an annotation list.
  private static void collectSuppliedAnnos(final common.DecoratedNode anns, final java.util.Set<String> out) {
    // Recurses into the earlier elements before checking the last, following the same snoc spine;
    // only PsnocAnnoAppExprs nodes are walked, and any other node adds nothing.
    if (anns.getNode() instanceof PsnocAnnoAppExprs) {
      collectSuppliedAnnos(anns.childDecorated(PsnocAnnoAppExprs.i_es), out);
      final common.DecoratedNode a = anns.childDecorated(PsnocAnnoAppExprs.i_e);
      // Counts an element only if it is a PannoExpr whose value is not PmissingAppExpr, so a named
      // argument written with '_' stays unsupplied.
      if (a.getNode() instanceof PannoExpr && !(a.getNode().getChild(PannoExpr.i_e) instanceof PmissingAppExpr)) {
        out.add(shortName(a.childDecorated(PannoExpr.i_n).synthesized(Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName).toString()));
      }
    }
  }

  // The part of a name after its last ':', e.g. "location" for "silver:core:location".
  private static String shortName(final String n) {
    // When there is no ':' lastIndexOf gives -1, so the substring starts at 0 and the whole name
    // comes back, e.g. "size" stays "size".
    return n.substring(n.lastIndexOf(':') + 1);
  }


  /**
   * Shared Factory used to build this production from argument arrays.
   */
  public static final common.NodeFactory<NExpr> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NExpr> {
    public Factory() { super(); }
    @Override
    public final NExpr invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children must hold e, es and anns in that order, and annotations[0] the location.
      return new PpartialApplication(children[0], children[1], children[2], annotations[0]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // FunctionTypeRep(3, {"location"}) applied to decorated Expr, AppExprs and AnnoAppExprs,
      // then Location, then Expr: three positional parameters, one named, result Expr.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {"location"}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:Expr"))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:AppExprs"))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:AnnoAppExprs"))), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:core:partialApplication";
    }
  }
}
