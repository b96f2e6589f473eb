/*
 * Represents one link of a comma-separated list of production names, `h ',' t`, as a node whose
 * attributes are computed lazily on demand. Equations live in static tables indexed by attribute
 * offset, so all instances share them; an instance holds only its three children, which are forced
 * and cached when first read. initProductionAttributeDefinitions fills those tables: it passes env
 * down to h and t, builds the unparse text and the list of full names, and collects errors for h
 * when it resolves to something other than a production. The nested Prodleton and Factory build
 * instances from reflected ASTs or from argument arrays, and both expect three children and one
 * location annotation.
 */
package silver.compiler.extension.autoattr;

public final class PprodNameListCons extends NProdNameList {
  /**
   * Child positions: h is 0, the comma is 1 and t is 2. The getChild switches and every
   * context.childDecorated call in the equations below use these numbers.
   */
  public static final int i_h = 0;
  public static final int i__G_1 = 1;
  public static final int i_t = 2;
  /**
   * Indexed like the children. The comma at index 1 has a null entry, while h and t name the
   * nonterminal types that get attribute tables in the static block.
   */
  public static final String[] childTypes = { "silver:compiler:definition:core:QName", null, "silver:compiler:extension:autoattr:ProdNameList" };
  /**
   * Sizes every local-attribute array below. If the count is zero those arrays are empty, and any
   * local lookup throws ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_prodNameListCons;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are static, so one set of equation thunks serves every node of this production. A
   * slot left null means this production defines no equation for that attribute.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  /**
   * The outer length of 3 matches the children. Only slots 0 and 2 get inner arrays in the static
   * block, so slot 1, the comma, stays null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // h's tables are sized by QName's attribute counts because the offsets used to index them come
    // from QName's numbering, not from this list's.
    childInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
    childTransInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.core.NQName.num_syn_attrs][];
    childTransDecSites[0] = new common.Lazy[silver.compiler.definition.core.NQName.num_syn_attrs];
    // t is itself a ProdNameList, so its tables use the counts this class inherits from
    // NProdNameList.
    childInheritedAttributes[2] = new common.Lazy[num_inh_attrs];
    childTransInheritedAttributes[2] = new common.Lazy[num_syn_attrs][];
    childTransDecSites[2] = new common.Lazy[num_syn_attrs];
  }
  /**
   * Each child field holds either a pending value or the forced value. The typed getters overwrite
   * the field with the forced value, so later reads skip evaluation.
   */
  private Object child_h;
  private Object child__G_1;
  private Object child_t;
  
  /**
   * Children are stored unevaluated. The uniqueness flag and the location annotation go to the
   * superclass, and the origin argument is not stored by this class.
   */
  public PprodNameListCons(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, Object c_h, Object c__G_1, Object c_t, Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_h = c_h;
    this.child__G_1 = c__G_1;
    this.child_t = c_t;
  }
  
  /**
   * Overload that defaults the uniqueness flag to false.
   */
  public PprodNameListCons(final silver.core.NOriginInfo origin, Object c_h, Object c__G_1, Object c_t, Object a_silver_core_location) {
    this(origin, false, c_h, c__G_1, c_t, a_silver_core_location);
  }
  
  /**
   * Overload that defaults the origin to null.
   */
  public PprodNameListCons(final boolean isUniqueInvocation, Object c_h, Object c__G_1, Object c_t, Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_h, c__G_1, c_t, a_silver_core_location);
  }
  
  /**
   * Shortest form: null origin and false uniqueness, passed through the five-argument overload.
   */
  public PprodNameListCons(Object c_h, Object c__G_1, Object c_t, Object a_silver_core_location) {
    this(null, c_h, c__G_1, c_t, a_silver_core_location);
  }
  
  public final silver.compiler.definition.core.NQName getChild_h() {
    // Util.demand forces the stored value, and the cast throws ClassCastException if it is not a
    // QName. Despite the local's name, nothing is decorated here; the value is only cached back
    // into the field.
    final Object undecorated_c = common.Util.demand(this.child_h);
    final silver.compiler.definition.core.NQName decorated_c = (silver.compiler.definition.core.NQName)(undecorated_c);
    this.child_h = decorated_c;
    return decorated_c;
  }
  
  public final silver.compiler.definition.core.TComma_t getChild__G_1() {
    final Object undecorated_c = common.Util.demand(this.child__G_1);
    final silver.compiler.definition.core.TComma_t decorated_c = (silver.compiler.definition.core.TComma_t)(undecorated_c);
    this.child__G_1 = decorated_c;
    return decorated_c;
  }
  
  public final NProdNameList getChild_t() {
    final Object undecorated_c = common.Util.demand(this.child_t);
    final NProdNameList decorated_c = (NProdNameList)(undecorated_c);
    this.child_t = decorated_c;
    return decorated_c;
  }
  
  @Override
  public Object getChild(final int index) {
    // Forces the child through its typed getter. Any index outside 0 to 2 yields null rather than
    // throwing.
    switch (index) {
      case 0: return getChild_h();
      case 1: return getChild__G_1();
      case 2: return getChild_t();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored field without forcing it, so the result is either still pending or
    // already evaluated, depending on whether a getter ran earlier.
    switch (index) {
      case 0: return this.child_h;
      case 1: return this.child__G_1;
      case 2: return this.child_t;
      default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    // Every index yields null: no child has a declaration site here.
    switch (index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 3;
  }
  
  @Override
  public common.Lazy getSynthesized(final int offset) {
    // A null result means no equation at that offset. An offset beyond num_syn_attrs throws
    // instead.
    return synthesizedAttributes[offset];
  }
  
  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int dcls) {
    return localInheritedAttributes[dcls];
  }
  
  @Override
  public common.Lazy[] getChildInheritedAttributes(final int flowtype) {
    // The argument is used as a child position: 0 and 2 return tables, and 1 returns null because
    // the comma has none.
    return childInheritedAttributes[flowtype];
  }
  
  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(final int dcls) {
    return localTransInheritedAttributes[dcls];
  }
  
  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(final int flowtype) {
    // Same indexing as above: by child position, with a null entry for the comma.
    return childTransInheritedAttributes[flowtype];
  }
  
  @Override
  public common.Lazy[] getLocalTransDecSites(final int dcls) {
    return localTransDecSites[dcls];
  }
  
  @Override
  public common.Lazy[] getChildTransDecSites(final int family) {
    // Also indexed by child position, so 1 returns null.
    return childTransDecSites[family];
  }
  
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // Rebuilds the node from the undecorated forms of h and t taken from the decoration context.
    // The comma and location are reused as stored, and the four-argument constructor resets origin
    // to null and uniqueness to false.
    return new PprodNameListCons(context.childUndecoratedLazy(i_h), this.child__G_1, context.childUndecoratedLazy(i_t), this.anno_silver_core_location);
  }
  
  @Override
  public boolean hasForward() {
    return false;
  }
  
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:autoattr:prodNameListCons erroneously claimed to forward");
  }
  
  @Override
  public common.Lazy getForwardInheritedAttributes(final int offset) {
    return forwardInheritedAttributes[offset];
  }
  
  @Override
  public common.Lazy getLocal(final int attrIndex) {
    return localAttributes[attrIndex];
  }

  @Override
  public common.Lazy getLocalDecSite(final int attrIndex) {
    return localDecSites[attrIndex];
  }

  @Override
  public boolean getLocalIsForward(final int attrIndex) {
    return localIsForward[attrIndex];
  }
  
  @Override
  public final int getNumberOfLocalAttrs() {
    // Equals the length of occurs_local and of every local table, so any index below this count is
    // valid in all of them.
    return num_local_attrs;
  }
  
  @Override
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }
  
  
  @Override
  public String getName() {
    return "silver:compiler:extension:autoattr:prodNameListCons";
  }
  
  @Override
  public final common.TypeRep getType() {
    // Forces each child in turn and unifies its runtime type with the declared one. The first
    // mismatch throws SilverInternalError, which is wrapped in a TraceException naming the child,
    // so later children are never checked.
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(getChild_h()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:compiler:extension:autoattr:prodNameListCons'", e);
    }
    try {
      // The comma is checked against the type name Comma_t, while getChild__G_1 casts to the Java
      // class TComma_t.
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), common.Reflection.getType(getChild__G_1()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:autoattr:prodNameListCons'", e);
    }
    try {
      if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList"), common.Reflection.getType(getChild_t()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:compiler:extension:autoattr:prodNameListCons'", e);
    }
    // Reached only when all three checks pass. The result type is fixed and does not depend on the
    // children.
    return new common.BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList");
  }
  
  public static final class Prodleton extends common.RTTIManager.Prodleton<PprodNameListCons> {
    
    /**
     * Rebuilds a node from AST values in a fixed order: result type, child count, annotation
     * names, then each child and the annotation. Each check throws SilverError at its first
     * failure, and child errors are wrapped with the child's name and position.
     */
    public PprodNameListCons reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Only enforced when Java assertions are enabled. Otherwise a length mismatch is not caught
      // here.
      assert annotationNames.length == annotationASTs.length;
      int ia_silver_core_location = 0;
      
      final common.TypeRep loweredResultType = resultType;
      
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList");
      // For example, asking to reify as any nonterminal other than ProdNameList fails to unify and
      // reports both types.
      if(!common.TypeRep.unify(loweredResultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing "+loweredResultType.toString()+", but found "+givenType.toString()+" production silver:compiler:extension:autoattr:prodNameListCons AST.");
      }
      // Checked before any child is touched, so the fixed indexes 0 to 2 below are in range.
      if(childASTs.length != 3) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:prodNameListCons expected 3 child(ren), but got "+childASTs.length+".");
      }
      
      final String[] expectedAnnotationNames = new String[] {
        "silver:core:location",
      };
      // Arrays.equals is sensitive to order and length: a missing, extra or differently named
      // annotation fails. An empty name list is reported as "none".
      if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:prodNameListCons expected "+common.Util.namesToString(expectedAnnotationNames, "no")+" annotation(s), but got "+common.Util.namesToString(annotationNames, "none")+".");
      }
      
      Object c_h = null;
      try {
        c_h = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:prodNameListCons", "h", 3, 0, e);
      }
      Object c__G_1 = null;
      try {
        c__G_1 = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:prodNameListCons", "_G_1", 3, 1, e);
      }
      Object c_t = null;
      try {
        c_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:prodNameListCons", "t", 3, 2, e);
      }
      
      Object a_silver_core_location = null;
      try {
        // Index 0 lines up with "silver:core:location", the only entry in the expected names.
        a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:prodNameListCons", "silver:core:location", e);
      }
      
      // Uses the four-argument constructor, so the reified node gets a null origin and false
      // uniqueness.
      return new PprodNameListCons(c_h, c__G_1, c_t, a_silver_core_location);
    }
    
    /**
     * Takes children and annotations purely by position, with no length or type checks. Short
     * arrays throw ArrayIndexOutOfBoundsException, and wrong types only fail later, when a getter
     * casts.
     */
    public PprodNameListCons constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_h = children[counter];
      counter++;
      final Object c__G_1 = children[counter];
      counter++;
      final Object c_t = children[counter];
      counter++;
      
      // Resets the counter because annotations are numbered from 0 in their own array.
      counter = 0;
      final Object a_silver_core_location =  annos[counter];
      counter++;
      
      return new PprodNameListCons(c_h, c__G_1, c_t, a_silver_core_location);
    }
    
    @Override
    public String getName() {
      return "silver:compiler:extension:autoattr:prodNameListCons";
    }
    
    @Override
    public common.RTTIManager.Nonterminalton<NProdNameList> getNonterminalton() {
      return NProdNameList.nonterminalton;
    }
    
    @Override
    public String getTypeUnparse() {
      // Human-readable signature: result on the left, then the children in position order.
      return "top::ProdNameList ::= h::QName ',' t::ProdNameList ";
    }
    
    @Override
    public int getChildCount() {
      return 3;
    }
    
    @Override
    public int getAnnoCount() {
      return 1;
    }
    
    /**
     * Returns the inherited-attribute name table declared on the superclass.
     */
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
  public common.RTTIManager.Prodleton<PprodNameListCons> getProdleton() {
    return prodleton;
  }
  
  public static final common.RTTIManager.Prodleton<PprodNameListCons> prodleton = new Prodleton();
  
  public static final common.NodeFactory<NProdNameList> factory = new Factory();
  
  public static final class Factory extends common.NodeFactory<NProdNameList> {
    /**
     * Same positional contract as constructDirect. The origin context is ignored, and the node
     * gets default origin and uniqueness.
     */
    public final NProdNameList invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PprodNameListCons(children[0], children[1], children[2], annotations[0]);
    }

    public final common.AppTypeRep getType() {
      // A curried type: the innermost function type takes three positional arguments plus the
      // named location annotation, and each enclosing application supplies one type in order:
      // QName, Comma_t, ProdNameList, Location. The outermost argument is the result type,
      // ProdNameList.
      return new common.AppTypeRep(
                new common.AppTypeRep(
                  new common.AppTypeRep(
                    new common.AppTypeRep(
                      new common.AppTypeRep(
                        new common.FunctionTypeRep(3, new String[] { "location" }),
                        new common.BaseTypeRep("silver:compiler:definition:core:QName")
                      ),
                      new common.BaseTypeRep("silver:compiler:definition:core:Comma_t")
                    ),
            new common.BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList")
                  ),
          new common.BaseTypeRep("silver:core:Location")
        ),
      new common.BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList"));
    }
    public final String toString() {
      return "silver:compiler:extension:autoattr:prodNameListCons";
    }
  }

  /**
   * Fills the static equation tables. Until this runs, they hold nulls and every node of this
   * production lacks these equations.
   */
  static final void initProductionAttributeDefinitions() {
    // Both children look their names up in the list's own env.
    childInheritedAttributes[i_h][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_autoattr_ProdNameList);
    }};
    childInheritedAttributes[i_t][Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_autoattr_ProdNameList] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      return context.inherited(Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_autoattr_ProdNameList);
    }};
 {
  // unparse is h's unparse appended to ", " plus t's unparse. The inner append is wrapped in a
  // thunk, so the tail is only built when the outer append demands it. For example, h "a" with t
  // "b" gives "a, b".
  synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ProdNameList] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
  final common.OriginContext originCtx = context.originCtx;
      return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null),new Object[] {
        context.childDecoratedSynthesizedLazy(i_h, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName),
        (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null),new Object[] {
              new common.StringCatter(", "),
              context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ProdNameList)
            }, null);
          }
        }))
      }, null);
    }
  };
 }

 {
  // names is a one-element list holding h's resolved full name, followed by t's names. For
  // example, h resolving to p with t giving [q] yields [p, q].
  synthesizedAttributes[Init.silver_compiler_definition_core_names__ON__silver_compiler_extension_autoattr_ProdNameList] = new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
  final common.OriginContext originCtx = context.originCtx;
      // The list append member is cast to NodeFactory so it can be invoked with an argument array,
      // like the other calls here.
      return ((common.NodeFactory)(common.Util.uncheckedCast(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()).getMember_append()))).invoke(new common.OriginContext(context.getNode(), null),new Object[] {
        (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The full name is read through h's value lookup and is only forced when the list
            // element is demanded.
            return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null),(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return ((common.DecoratedNode)(context.childDecorated(i_h).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
              }
            })),common.ConsCell.nil);
          }
        })),
        context.childDecoratedSynthesizedLazy(i_t, Init.silver_compiler_definition_core_names__ON__silver_compiler_extension_autoattr_ProdNameList)
      }, null);
    }
  };
 }

 {
  // errors is a collection attribute. Whichever block runs first creates the collection, and each
  // block then adds its pieces, so their order does not matter.
  if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] == null) {
    synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList);
  }
  ((common.CollectionAttribute)(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList])).addPiece(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
  final common.OriginContext originCtx = context.originCtx;
    // First piece: whatever errors h's own value lookup reports, such as a name that is not
    // declared.
    return ((common.DecoratedNode)(context.childDecorated(i_h).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
  }});
  // The tail's errors: the names after the first are checked too.
  ((common.CollectionAttribute)(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList])).addPiece(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
    return context.childDecorated(i_t).synthesized(Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList);
  }});
 }

 {
  // Same guard as above, so this block can also run first and create the collection.
  if(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] == null) {
    synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList] = new silver.langutil.CAerrors(Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList);
  }
  ((common.CollectionAttribute)(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_extension_autoattr_ProdNameList])).addPiece(new common.Lazy() {
    public final Object eval(final common.DecoratedNode context) {
  final common.OriginContext originCtx = context.originCtx;
      // The declaration is only inspected when the lookup found something. When it did not, this
      // piece adds nothing and leaves the report to the lookup's own errors, so a missing name is
      // reported once.
      return (((Boolean)(((common.DecoratedNode)(context.childDecorated(i_h).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameLookup))).booleanValue()? (new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
        public final common.ConsCell eval() {
          // The declaration found for h, computed lazily so it is only decorated if the found
          // branch runs.
          final common.Thunk<silver.compiler.definition.env.NValueDclInfo> matchExpr = (new common.Thunk<silver.compiler.definition.env.NValueDclInfo>(new common.Thunk.Evaluable<silver.compiler.definition.env.NValueDclInfo>() {
            public final silver.compiler.definition.env.NValueDclInfo eval() {
              return (silver.compiler.definition.env.NValueDclInfo)(((common.DecoratedNode)(context.childDecorated(i_h).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName))).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup));
            }
          }));
          return (new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
            public final common.ConsCell eval() {
              // Builds the single error used when the declaration is not a production. For
              // example, h named foo yields "foo is not a production", placed at h's location.
              final common.Thunk<common.ConsCell> matchFail = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                public final common.ConsCell eval() {
                  return (new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                    public final common.ConsCell eval() {
                      new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                        public final common.ConsCell eval() {
                          return (common.ConsCell)(common.Util.<common.ConsCell>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null),new common.StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr Propagate.sv:196:6\n"))));
                        }
                      });
                      return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null),(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                        public final Object eval() {
                          return new silver.langutil.Perr((new common.OriginContext(context.getNode(), null)).makeNewConstructionOrigin(true),false,(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              // The location comes from the undecorated term behind h, since the
                              // error is attached to the name as written.
                              return common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null),context.childDecoratedLazy(i_h))).getAnno_silver_core_location();
                            }
                          })),(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null),new Object[] {
                                context.childDecoratedSynthesizedLazy(i_h, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName),
                                new common.StringCatter(" is not a production")
                              }, null);
                            }
                          })));
                        }
                      })),common.ConsCell.nil);
                    }
                  })).eval();
                }
              });
              // The scrutinee is the declaration decorated in this context with no inherited
              // attributes, so matching only reads its own structure.
              return (new common.PatternLazy<common.DecoratedNode, common.ConsCell>() {
                public final common.ConsCell eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                  // Follow the forwarding chain until the declaration matches prodDcl
                  for(;; scrutineeIter = scrutineeIter.forward()){
                    final common.DecoratedNode scrutinee = scrutineeIter;
                    final common.Node scrutineeNode = scrutinee.getNode();
                    // A production declaration matches, and the result is an empty list: no error.
                    if (scrutineeNode instanceof silver.compiler.definition.env.PprodDcl) {
                      new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
                        public final common.DecoratedNode eval() {
                          return scrutinee.childDecorated(0);
                        }
                      });
                      new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                        public final Boolean eval() {
                          return ((Boolean)(scrutinee.childAsIs(1)));
                        }
                      });
                      return (new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                        public final common.ConsCell eval() {
                          final common.Thunk<common.ConsCell> matchFail2 = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                            public final common.ConsCell eval() {
                              return (common.ConsCell)(matchFail.eval());
                            }
                          });
                          return (new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                            public final common.ConsCell eval() {
                              new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                                public final common.ConsCell eval() {
                                  return (common.ConsCell)(matchFail2.eval());
                                }
                              });
                              // The matching branch always ends here with no errors, whatever the
                              // declaration's children hold.
                              return common.ConsCell.nil;
                            }
                          })).eval();
                        }
                      })).eval();
                    } else {
                      // When a declaration is not prodDcl and cannot forward, the match fails with
                      // the error above. When it can forward, the loop tries its forward, so one
                      // that forwards to a prodDcl is still accepted.
                      if (!scrutineeIter.getNode().hasForward()) {
                        return (common.ConsCell)(matchFail.eval());
                      }
                    }
                  }
                }
              }).eval(context, (((silver.compiler.definition.env.NValueDclInfo)(matchExpr.eval())).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null)));
            }
          })).eval();
        }
      })).eval() : common.ConsCell.nil);
    }
  });
 }

  }

}
