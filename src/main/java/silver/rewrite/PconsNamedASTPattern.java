/*
 * Builds one cell of a list of named AST patterns: a head pattern child and a tail list child,
 * both stored unforced until a getter first needs them. Attribute equations live in static tables
 * that initProductionAttributeDefinitions fills once. Decorated nodes then reach those tables by
 * index through the getter methods. The pretty-print list conses the head's pp onto the tail's
 * pps. The substitution combines the two children's optional substitutions with Maybe's ap and
 * map, and matchWith passes unchanged from the parent to both children. The Prodleton and Factory
 * let runtime reflection and function-style calls build instances from ASTs or from argument
 * arrays.
 */
package silver.rewrite;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;

// top::NamedASTPatterns ::= h::NamedASTPattern t::NamedASTPatterns 
public final class PconsNamedASTPattern extends NNamedASTPatterns {
  /**
   * Position 0 is the head child; getChild, getChildLazy and row 0 of the child tables all use
   * this index.
   */
  public static final int i_h = 0;

  /**
   * Position 1 is the tail child, matching the second entry of childTypes and row 1 of the child
   * tables.
   */
  public static final int i_t = 1;
  /**
   * Nonterminal names of the children, in the same order as i_h and i_t; the Prodleton hands this
   * array to reflection.
   */
  public static final String[] childTypes = {
    "silver:rewrite:NamedASTPattern",
    "silver:rewrite:NamedASTPatterns",
  };
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_consNamedASTPattern;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Static, so all instances share one set of equations: attributes are defined per production,
   * not per node, and these arrays are indexed by attribute numbers taken from Init.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NNamedASTPatterns.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NNamedASTPatterns.num_syn_attrs];
  /**
   * The outer dimension holds one row per child, and the static block sizes each row. The head and
   * tail have different nonterminal types, so their attribute counts differ.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Row 0 is sized by NamedASTPattern's counts because h is a NamedASTPattern; the two
    // transitive tables take the child's synthesized count as their length.
    childInheritedAttributes[0] = new common.Lazy[NNamedASTPattern.num_inh_attrs];
    childTransInheritedAttributes[0] = new common.Lazy[NNamedASTPattern.num_syn_attrs][];
      childTransDecSites[0] = new common.Lazy[NNamedASTPattern.num_syn_attrs];
    // Row 1 uses NamedASTPatterns counts, the same nonterminal this production builds, since t is
    // the rest of the list.
    childInheritedAttributes[1] = new common.Lazy[NNamedASTPatterns.num_inh_attrs];
    childTransInheritedAttributes[1] = new common.Lazy[NNamedASTPatterns.num_syn_attrs][];
      childTransDecSites[1] = new common.Lazy[NNamedASTPatterns.num_syn_attrs];
  }

  // Constructors
  public PconsNamedASTPattern(final NOriginInfo _origin, final boolean isUnique, final Object c_h, final Object c_t) {
    // _origin is accepted but not stored here; only isUnique reaches the superclass.
    super(isUnique);
    // Children may be thunks or plain values; they are kept raw and forced only by getChild_h and
    // getChild_t.
    this.child_h = c_h;
    this.child_t = c_t;
  }
  
  /**
   * Each shorter constructor supplies defaults and delegates: false for isUnique, null for the
   * origin.
   */
  public PconsNamedASTPattern(final NOriginInfo _origin, final Object c_h, final Object c_t) {
    this(_origin, false, c_h, c_t);
  }
  public PconsNamedASTPattern(final boolean isUnique, final Object c_h, final Object c_t) {
    this(null, isUnique, c_h, c_t);
  }
  public PconsNamedASTPattern(final Object c_h, final Object c_t) {
    this(null, c_h, c_t);
  }


  // Children
  private Object child_h;
  public final NNamedASTPattern getChild_h() {
    // Forces the stored child through common.Util.demand and writes the forced value back into the
    // field, so later calls reuse it instead of evaluating again. A child of the wrong type fails
    // here with a ClassCastException.
    final NNamedASTPattern result = (NNamedASTPattern)common.Util.demand(child_h);
    child_h = result;
    return result;
  }

  private Object child_t;
  public final NNamedASTPatterns getChild_t() {
    final NNamedASTPatterns result = (NNamedASTPatterns)common.Util.demand(child_t);
    child_t = result;
    return result;
  }

  // Child access by index
  public Object getChild(final int index) {
    // Indices other than 0 and 1 return null rather than throwing.
    switch (index) {
      case 0: return getChild_h();
      case 1: return getChild_t();
      default: return null;
    }
  }

  // Child access by index without forcing
  public Object getChildLazy(final int index) {
    // Returns the stored objects as they are, possibly still unevaluated, so callers can look at
    // children without forcing them.
    switch (index) {
      case 0: return child_h;
      case 1: return child_t;
      default: return null;
    }
  }

  // Child decoration site by index
  public common.Lazy getChildDecSite(final int index) {
    // No child has a decoration site, so every index returns null.
    switch (index) {
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  // Attribute access ("dispatch") functions
  
  // Access a synthesized by index
  public common.Lazy getSynthesized(final int index) {
    // These lookups index the shared static arrays directly: an out-of-range index throws
    // ArrayIndexOutOfBoundsException, and a slot with no equation yields null.
    return synthesizedAttributes[index];
  }

  // Access a local's inherited attributes by key
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  
  // Access a forward inherited by index
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  // Access a child's inherited attributes by child index
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    // key is a child index, 0 or 1, selecting the row sized in the static block.
    return childInheritedAttributes[key];
  }
  
  // Access a local's transitive inherited attributes by key
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  
  // Access a child's transitive inherited attributes by child index
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  
  // Access a local's transitive decoration sites by key
  public common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  
  // Access a child's transitive decoration sites by child index
  public common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  
  // Evaluate the undecorated tree
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Rebuilds the node from each child's undecorated value, taken lazily from the decorated
    // context. The two-argument constructor is used, so the copy has a null origin and isUnique
    // false.
    return new PconsNamedASTPattern(context.childUndecoratedLazy(i_h), context.childUndecoratedLazy(i_t));
  }
  
  // Evaluate the forward
  public boolean hasForward() { return false; }
  /**
   * hasForward returns false, so decoration should never call this; reaching it signals an
   * internal inconsistency rather than a user error.
   */
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:rewrite:consNamedASTPattern erroneously claimed to forward");
  }
  
  // Access a local by key
  public common.Lazy getLocal(final int key) {
    // If Init reports zero locals, the local arrays are empty and any key is out of range.
    return localAttributes[key];
  }
  
  // Access a local's decoration site
  public common.Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  
  // Local is forward
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  /**
   * i must be below getNumberOfLocalAttrs().
   */
  public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }

  // Get production name
  public String getName() { return "silver:rewrite:consNamedASTPattern"; }

  // Get the runtime type
  public final common.TypeRep getType() {
    try {
      // Checks each child by unifying its runtime type with the declared nonterminal, which forces
      // the child. A failed unify, or any Silver exception raised while computing the child's
      // type, is rewrapped with the child's name for tracing.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:NamedASTPattern"), common.Reflection.getType(getChild_h()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:rewrite:consNamedASTPattern'", e);
    }
    try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:rewrite:NamedASTPatterns"), common.Reflection.getType(getChild_t()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (final common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:rewrite:consNamedASTPattern'", e);
    }
    // The result type is fixed because the production has no type parameters; forcing both
    // children above is a side effect of calling getType.
    return new common.BaseTypeRep("silver:rewrite:NamedASTPatterns");
  }

  // Initialize attribute definitions for this class (static)
  static void initProductionAttributeDefinitions() {
    
    // Define synthesized access
    synthesizedAttributes[silver.rewrite.Init.silver_langutil_pps__ON__silver_rewrite_NamedASTPatterns] = new common.Lazy() {
      // pps for the list puts the head's pp in front of the tail's pps, so each element
      // contributes its pp in list order. Both operands are passed as lazy child-attribute
      // references, not computed values.
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx; // TODO: origin tracking
        {
          return Pcons.invoke(new common.OriginContext((common.Node)(context.getNode()), null), (Object)(context.childDecoratedSynthesizedLazy(i_h, silver.rewrite.Init.silver_langutil_pp__ON__silver_rewrite_NamedASTPattern)), (Object)(context.childDecoratedSynthesizedLazy(i_t, silver.rewrite.Init.silver_langutil_pps__ON__silver_rewrite_NamedASTPatterns)));
        }
      }
    };

    // Define synthesized access
    synthesizedAttributes[silver.rewrite.Init.silver_rewrite_substitution__ON__silver_rewrite_NamedASTPatterns] = new common.Lazy() {
      // substitution is ap(map(f, h.substitution), t.substitution). map turns the head's optional
      // list into an optional function that appends the tail's list, and ap applies it to the
      // tail's optional list. Example: head just [("x",a)] and tail just [("y",b)] give just
      // [("x",a),("y",b)]. Under Maybe's Apply instance, if either side is nothing the result is
      // nothing.
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx; // TODO: origin tracking
        {
          // The map call sits inside a Thunk, so it runs only when ap demands its function
          // argument.
          return new silver.core.Isilver_core_Apply_silver_core_Maybe().getMember_ap().invoke(new common.OriginContext((common.Node)(context.getNode()), null), new Object[] { new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return new silver.core.Isilver_core_Functor_silver_core_Maybe().getMember_map().invoke(new common.OriginContext((common.Node)(context.getNode()), null), new Object[] { new common.NodeFactory<common.NodeFactory<common.ConsCell>>() { // lambda parameter order is (outer, inner)
            // Curried two-argument lambda: the outer call binds the head's list, and the returned
            // factory takes the tail's list.
            public final common.NodeFactory<common.ConsCell> invoke(final common.OriginContext originCtx, final Object[] outerArgs, final Object[] namedArgs) {
              return new common.NodeFactory<common.ConsCell>() {
                public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] innerArgs, final Object[] namedArgs) {
                  // Appends outer argument 0 (the head's bindings) before inner argument 0 (the
                  // tail's bindings) using the list Semigroup built from the Alt instance. Both
                  // operands are wrapped in thunks, so demandIndex forces them only when append
                  // uses them.
                  return (common.ConsCell)(((common.NodeFactory)common.Util.<Object>uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append())).invoke(originCtx, new Object[] { new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return common.Util.demandIndex(outerArgs, 0); } }), new common.Thunk(new common.Thunk.Evaluable() { public final Object eval() { return common.Util.demandIndex(innerArgs, 0); } }) }, null));
                }

                public final common.TypeRep getType() {
                  // Inner function type: one argument, a list of (String, AST) pairs, returning
                  // the same list type.
                  return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:AST")))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:AST"))));
                }

                public final String toString() { return "lambda at silver:rewrite:ASTPattern.sv:179:6"; }
              };
            }

            public final common.TypeRep getType() {
              // Outer function type: a list of (String, AST) pairs to a function from such a list
              // to such a list, matching the curried shape.
              return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:AST")))), new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:AST")))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:AST")))));
            }

            public final String toString() { return "lambda at silver:rewrite:ASTPattern.sv:179:6"; }
          }, (Object)(context.childDecoratedSynthesizedLazy(i_h, silver.rewrite.Init.silver_rewrite_substitution__ON__silver_rewrite_NamedASTPattern)) }, null); } }), (Object)(context.childDecoratedSynthesizedLazy(i_t, silver.rewrite.Init.silver_rewrite_substitution__ON__silver_rewrite_NamedASTPatterns)) }, null);
        }
      }
    };

    // Define inherited access
    childInheritedAttributes[0][silver.rewrite.Init.silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPattern] = new common.Lazy() {
      // The head receives this node's own matchWith unchanged, so every pattern in the list is
      // matched against the same value.
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx; // TODO: origin tracking
        {
          return (Object)(context.inherited(silver.rewrite.Init.silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPatterns));
        }
      }
    };

    // Define inherited access
    childInheritedAttributes[1][silver.rewrite.Init.silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPatterns] = new common.Lazy() {
      // The tail receives the same matchWith, which carries the copy down the rest of the list.
      public final Object eval(final common.DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx; // TODO: origin tracking
        {
          return (Object)(context.inherited(silver.rewrite.Init.silver_rewrite_matchWith__ON__silver_rewrite_NamedASTPatterns));
        }
      }
    };


  }
    

  /**
   * Singleton through which runtime reflection rebuilds this production from an AST or from raw
   * children.
   */
  public static final common.RTTIManager.Prodleton<PconsNamedASTPattern> prodleton = new Prodleton();
  public static final class Prodleton extends common.RTTIManager.Prodleton<PconsNamedASTPattern> {
    public PconsNamedASTPattern reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // annotationNames and annotationASTs are parallel arrays; this check runs only when Java
      // assertions are enabled.
      assert(annotationNames.length == annotationASTs.length);

      // resultType must unify with NamedASTPatterns; otherwise the AST names a production of the
      // wrong type for the value being rebuilt.
      final common.TypeRep givenType = new common.BaseTypeRep("silver:rewrite:NamedASTPatterns");
      if (!common.TypeRep.unify(resultType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:consNamedASTPattern AST.");
      // Exactly two child ASTs are required, head then tail.
      if (childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:rewrite:consNamedASTPattern expected 2 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = new String[0];
      // Comparing against an empty array means any annotation at all is rejected.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:rewrite:consNamedASTPattern expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_h = null;
      try {
        // Each child is reified against its declared nonterminal. A failure is rethrown with the
        // production name, the child's name and its index, so nested errors show where they
        // occurred.
        c_h = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:NamedASTPattern"), childASTs[0]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:consNamedASTPattern", "h", 2, 0, e);
      }
      Object c_t = null;
      try {
        c_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:rewrite:NamedASTPatterns"), childASTs[1]);
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:consNamedASTPattern", "t", 2, 1, e);
      }

      // No origin is passed, so the rebuilt node has a null origin and isUnique false.
      return new PconsNamedASTPattern(c_h, c_t);
    }
    public PconsNamedASTPattern constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      // Children are read positionally in declaration order, h then t; annos is not read because
      // the production declares no annotations.
      final Object c_h = children[counter]; ++counter;
      final Object c_t = children[counter]; ++counter;
      counter = 0;
      return new PconsNamedASTPattern(c_h, c_t);
    }
    public String getName() { return "silver:rewrite:consNamedASTPattern"; }
    public common.RTTIManager.Nonterminalton<NNamedASTPatterns> getNonterminalton() { return NNamedASTPatterns.nonterminalton; }
    public String getTypeUnparse() { return "top::NamedASTPatterns ::= h::NamedASTPattern t::NamedASTPatterns "; }
    public int getChildCount() { return 2; }
    public int getAnnoCount() { return 0; }
    /**
     * occurs_inh is not declared in this class and resolves to an inherited static field.
     */
    public String[] getOccursInh() { return occurs_inh; }
    public String[] getChildTypes() { return childTypes; }
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }
  public common.RTTIManager.Prodleton<PconsNamedASTPattern> getProdleton() { return prodleton; }
  /**
   * Function-value form of the production: invoke takes the two children by position and does not
   * use originCtx or annotations.
   */
  public static final common.NodeFactory<NNamedASTPatterns> factory = new Factory();
  public static final class Factory extends common.NodeFactory<NNamedASTPatterns> {
    public final NNamedASTPatterns invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PconsNamedASTPattern(children[0], children[1]);
    }

    public final common.AppTypeRep getType() {
      // Two-argument function type from NamedASTPattern and NamedASTPatterns to NamedASTPatterns,
      // built by applying the function constructor to each argument type and then to the result.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {  }), new common.BaseTypeRep("silver:rewrite:NamedASTPattern")), new common.BaseTypeRep("silver:rewrite:NamedASTPatterns")), new common.BaseTypeRep("silver:rewrite:NamedASTPatterns"));
    }

    public final String toString() { return "silver:rewrite:consNamedASTPattern"; }
  }
  

}
