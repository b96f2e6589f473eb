/*
 * Defines one form of OccursDclInfo node, built from a String child fnat, a Type child atty, an
 * InstDclInfo child baseDcl, and the sourceGrammar and sourceLocation annotations. Children are
 * stored unevaluated and forced on first access through the typed getters. The attribute tables
 * are static, so every instance shares them. initProductionAttributeDefinitions fills three
 * synthesized slots: one copies fnat, and two read the type scheme of baseDcl, one of them
 * combining it with atty. Factory and Prodleton build instances either from plain argument arrays
 * or from reified ASTs, and both pass children and annotations in the same fixed order.
 */
package silver.compiler.definition.env;

import common.Util;

import java.util.Arrays;

import silver.compiler.definition.type.NType;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Each instance holds only its three child fields plus the annotations kept by the superclass. All
 * attribute definitions are looked up in the static tables below by index.
 */
public final class PoccursSuperDcl extends silver.compiler.definition.env.NOccursDclInfo {

  /**
   * Child indices. They match the order of childTypes, the getChild switch and the constructor
   * parameters, so reordering any one of these means reordering all of them.
   */
  public static final int i_fnat = 0;
  public static final int i_atty = 1;
  public static final int i_baseDcl = 2;
  /**
   * Slot 0 is null, while slots 1 and 2 name the child's nonterminal type. The static block
   * likewise allocates inherited-attribute tables only for children 1 and 2.
   */
  public static final String[] childTypes = {
     null
    , "silver:compiler:definition:type:Type"
    , "silver:compiler:definition:env:InstDclInfo"
  };
  /**
   * This count sizes every local-attribute table below. When it is zero, those tables are empty
   * and any index passed to the local getters throws.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_occursSuperDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * This table is sized for the nonterminal's inherited attributes even though hasForward returns
   * false.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.env.NOccursDclInfo.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.env.NOccursDclInfo.num_syn_attrs];
  /**
   * Outer arrays are indexed by child number. Inner arrays are created in the static block only
   * for children 1 and 2, so index 0 stays null.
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
  /**
   * One entry per child. All three are -1.
   */
  public static final int[] childInhContextTypeVars = {
     -1
    , -1
    , -1
  };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Each inner table is sized from the child's own nonterminal attribute counts, for example
    // NType.num_inh_attrs for atty. The trans tables are sized by synthesized count, with inner
    // arrays left unallocated.
    childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
    childTransInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
    childTransDecSites[1] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
    childInheritedAttributes[2] = new common.Lazy[NInstDclInfo.num_inh_attrs];
    childTransInheritedAttributes[2] = new common.Lazy[NInstDclInfo.num_syn_attrs][];
    childTransDecSites[2] = new common.Lazy[NInstDclInfo.num_syn_attrs];
  }

  /**
   * Shared singletons used to construct this production by reflection and by factory call.
   */
  public static final common.RTTIManager.Prodleton<PoccursSuperDcl> prodleton = new Prodleton();
  public static final common.NodeFactory<NOccursDclInfo> factory = new Factory();

  public static final class Factory extends common.NodeFactory<silver.compiler.definition.env.NOccursDclInfo> {
    public Factory() {}

    @Override
    public final silver.compiler.definition.env.NOccursDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] anno_vals) {
      return new silver.compiler.definition.env.PoccursSuperDcl(children[0], children[1], children[2], anno_vals[0], anno_vals[1]);
    }

    public final String toString() { return "silver:compiler:definition:env:occursSuperDcl"; }

    /**
     * Builds a curried type. The innermost FunctionTypeRep has 3 positional parameters and two
     * named ones. Each enclosing AppTypeRep applies one argument type, in order String, Type,
     * InstDclInfo, then the annotation types String and Location. The outermost application
     * supplies the result, OccursDclInfo.
     */
    public final common.AppTypeRep getType() {
      return new common.AppTypeRep(
        new common.AppTypeRep(
          new common.AppTypeRep(
            new common.AppTypeRep(
              new common.AppTypeRep(
                new common.AppTypeRep(
                  new common.FunctionTypeRep(
                    3,
                    new String[]{"sourceGrammar","sourceLocation"}
                  ),
                  new common.BaseTypeRep("String")),
                new common.BaseTypeRep("silver:compiler:definition:type:Type")),
              new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo")),
            new common.BaseTypeRep("String")),
          new common.BaseTypeRep("silver:core:Location")),
        new common.BaseTypeRep("silver:compiler:definition:env:OccursDclInfo"));
    }
  }

  public final static class Prodleton extends common.RTTIManager.Prodleton<PoccursSuperDcl> {
    public Prodleton() {}

    /**
     * Validates the requested type, child count and annotation names, then reifies each child and
     * each annotation in turn. The first failure stops construction and is rethrown with its
     * position.
     */
    public final PoccursSuperDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep reifyType, final NAST[] childASTs, final String[] anno_names, final NAST[] anno_asts) {
      assert(anno_names.length == anno_asts.length);
      // These fixed indices are valid only because the Arrays.equals check below forces anno_names
      // into exactly this order.
      final int ia_silver_compiler_definition_env_sourceGrammar = 0;
      final int ia_silver_compiler_definition_env_sourceLocation = 1;

      // Check that this is building the right return type
      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:OccursDclInfo");
      if (!common.TypeRep.unify(reifyType, givenType))
        throw new common.exceptions.SilverError("reify is constructing " + reifyType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:occursSuperDcl AST.");
      
      // Check that we have the right number of children
      if (childASTs.length != 3)
        throw new common.exceptions.SilverError("Production silver:compiler:definition:env:occursSuperDcl expected 3 child(ren), but got " + childASTs.length + ".");

      // Check to see we instantiate no superfluous annotations
      String[] expectedAnnotationNames = new String[] {"silver:compiler:definition:env:sourceGrammar","silver:compiler:definition:env:sourceLocation"};
      // Arrays.equals compares element by element. The names must therefore appear in this exact
      // order: sourceGrammar first, then sourceLocation. The same two names given in reverse order
      // fail the check.
      if (!Arrays.equals(anno_names, expectedAnnotationNames))
        throw new common.exceptions.SilverError("Production silver:compiler:definition:env:occursSuperDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(anno_names, "none") + ".");

      Object o_c_fnat;
      try {
        // childASTs[0] is reified against the String base type to match the fnat slot.
        o_c_fnat = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
        
      } catch (common.exceptions.SilverException se) {
        // The wrapper records the production, the child name, the child count 3 and the failing
        // index 0, so the trace identifies which child could not be rebuilt.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:occursSuperDcl", "fnat", 3, 0, se);
      }
      final Object c_fnat = o_c_fnat;

      Object o_c_atty;
      try {
        o_c_atty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[1]);
        
      } catch (common.exceptions.SilverException se) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:occursSuperDcl", "atty", 3, 1, se);
      }
      final Object c_atty = o_c_atty;

      Object o_c_baseDcl;
      try {
        o_c_baseDcl = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo"), childASTs[2]);
        
      } catch (common.exceptions.SilverException se) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:occursSuperDcl", "baseDcl", 3, 2, se);
      }
      final Object c_baseDcl = o_c_baseDcl;

      Object o_a_silver_compiler_definition_env_sourceGrammar;
      try {
        o_a_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), anno_asts[ia_silver_compiler_definition_env_sourceGrammar]);
        
      } catch (common.exceptions.SilverException se) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:occursSuperDcl", "silver:compiler:definition:env:sourceGrammar", se);
      }
      final Object a_silver_compiler_definition_env_sourceGrammar = o_a_silver_compiler_definition_env_sourceGrammar;

      Object o_a_silver_compiler_definition_env_sourceLocation;
      try {
        o_a_silver_compiler_definition_env_sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), anno_asts[ia_silver_compiler_definition_env_sourceLocation]);
        
      } catch (common.exceptions.SilverException se) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:occursSuperDcl", "silver:compiler:definition:env:sourceLocation", se);
      }
      final Object a_silver_compiler_definition_env_sourceLocation = o_a_silver_compiler_definition_env_sourceLocation;

      // Uses the five-argument constructor, so the reified node has a null origin and
      // isUniqueInvocation set to false.
      return new PoccursSuperDcl(c_fnat, c_atty, c_baseDcl, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }

    @Override
    public PoccursSuperDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter;

      counter = 0;

      final Object c_fnat = children[counter];
      counter++;

      final Object c_atty = children[counter];
      counter++;

      final Object c_baseDcl = children[counter];
      counter++;


      counter = 0;

      final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
      counter++;

      final Object a_silver_compiler_definition_env_sourceLocation = annos[counter];
      counter++;


      return new PoccursSuperDcl(c_fnat, c_atty, c_baseDcl, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }

    public final String getName() { return "silver:compiler:definition:env:occursSuperDcl"; }

    public final common.RTTIManager.Nonterminalton<NOccursDclInfo> getNonterminalton() { return NOccursDclInfo.nonterminalton; }
    /**
     * Human-readable signature matching getChildTypes and the order of the constructor arguments.
     */
    public final String getTypeUnparse() { return "top::OccursDclInfo ::= fnat::String atty::Type baseDcl::InstDclInfo ";}

    /**
     * These counts must stay equal to childASTs.length checked in reify and to the number of annos
     * consumed in constructDirect.
     */
    public final int getChildCount() { return 3; }
    public final int getAnnoCount() { return 2; }

    public final String[] getOccursInh() { return occurs_inh; }

    public final String[] getChildTypes() { return childTypes; }
    public final common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
  }

  public common.RTTIManager.Prodleton<PoccursSuperDcl> getProdleton() { return prodleton; }


  private Object child_fnat;
  /**
   * Demands the stored value, casts it, and writes the result back into the field. Later calls
   * therefore receive the already-forced value, and getChildLazy returns it too. If the demanded
   * value is not a StringCatter, the cast throws ClassCastException.
   */
  public final common.StringCatter getChild_fnat() {
    final common.StringCatter undecorated = (common.StringCatter) common.Util.demand(child_fnat);
    child_fnat = undecorated;
    return undecorated;
  }

  private Object child_atty;
  /**
   * Same demand, cast and write-back pattern as getChild_fnat, with the cast to NType.
   */
  public final NType getChild_atty() {
    final NType undecorated = (NType) common.Util.demand(child_atty);
    child_atty = undecorated;
    return undecorated;
  }

  private Object child_baseDcl;
  /**
   * Same pattern again, with the cast to NInstDclInfo.
   */
  public final NInstDclInfo getChild_baseDcl() {
    final NInstDclInfo undecorated = (NInstDclInfo) common.Util.demand(child_baseDcl);
    child_baseDcl = undecorated;
    return undecorated;
  }

  /**
   * Forces the child through its typed getter. Indices outside 0 to 2 return null rather than
   * throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0:
        return this.getChild_fnat();
      case 1:
        return this.getChild_atty();
      case 2:
        return this.getChild_baseDcl();
      default:
        return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0:
        return child_fnat;
      case 1:
        return child_atty;
      case 2:
        return child_baseDcl;
      default:
        return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(int index) {
    switch (index) {
      default:
        return null;
    }
  }

  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * The origin argument is accepted but not stored. Every other constructor delegates here, with
   * origin null and isUniqueInvocation false by default.
   */
  public PoccursSuperDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fnat, final Object c_atty, final Object c_baseDcl, final Object annprime_silver_compiler_definition_env_sourceGrammar, final Object annprime_silver_compiler_definition_env_sourceLocation) {
    // The flag and both annotations go to the superclass. The children are stored exactly as
    // given, so nothing is evaluated during construction.
    super(isUniqueInvocation, annprime_silver_compiler_definition_env_sourceGrammar, annprime_silver_compiler_definition_env_sourceLocation);

    this.child_fnat = c_fnat;
    this.child_atty = c_atty;
    this.child_baseDcl = c_baseDcl;
  }
  public PoccursSuperDcl(final NOriginInfo origin, final Object c_fnat, final Object c_atty, final Object c_baseDcl, final Object annprime_silver_compiler_definition_env_sourceGrammar, final Object annprime_silver_compiler_definition_env_sourceLocation) {
    this(origin, false, c_fnat, c_atty, c_baseDcl, annprime_silver_compiler_definition_env_sourceGrammar, annprime_silver_compiler_definition_env_sourceLocation);

  }
  public PoccursSuperDcl(final boolean isUniqueInvocation, final Object c_fnat, final Object c_atty, final Object c_baseDcl, final Object annprime_silver_compiler_definition_env_sourceGrammar, final Object annprime_silver_compiler_definition_env_sourceLocation) {
    this(null, isUniqueInvocation, c_fnat, c_atty, c_baseDcl, annprime_silver_compiler_definition_env_sourceGrammar, annprime_silver_compiler_definition_env_sourceLocation);

  }
  public PoccursSuperDcl(final Object c_fnat, final Object c_atty, final Object c_baseDcl, final Object annprime_silver_compiler_definition_env_sourceGrammar, final Object annprime_silver_compiler_definition_env_sourceLocation) {
    this(null, c_fnat, c_atty, c_baseDcl, annprime_silver_compiler_definition_env_sourceGrammar, annprime_silver_compiler_definition_env_sourceLocation);

  }

  public final common.Node evalUndecorate(final common.DecoratedNode context) {
    // fnat is reused as stored. atty and baseDcl are taken from the decorated context's
    // undecorated lazy children, and the annotations are copied from this node.
    return new PoccursSuperDcl(child_fnat, context.childUndecoratedLazy(i_atty), context.childUndecoratedLazy(i_baseDcl), this.anno_silver_compiler_definition_env_sourceGrammar, this.anno_silver_compiler_definition_env_sourceLocation);
  }

  @Override
  public boolean hasForward() {
    // Returns false, so evalForward below is never expected to run. If it is called anyway, it
    // throws.
    return false;
  }

  public common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:occursSuperDcl erroneously claimed to forward");
  }

  public common.Lazy getForwardInheritedAttributes(final int index) {
    // Each of these getters indexes a shared static table directly. An out-of-range index throws,
    // and an entry never filled in returns null.
    return PoccursSuperDcl.forwardInheritedAttributes[index];
  }

  public common.Lazy getLocal(final int index) {
    return PoccursSuperDcl.localAttributes[index];
  }

  public common.Lazy getLocalDecSite(final int index) {
    return PoccursSuperDcl.localDecSites[index];
  }

  public boolean getLocalIsForward(final int index) {
    return PoccursSuperDcl.localIsForward[index];
  }

  public common.Lazy getSynthesized(final int index) {
    return PoccursSuperDcl.synthesizedAttributes[index];
  }
  public common.Lazy[] getLocalInheritedAttributes(final int index) {
    return PoccursSuperDcl.localInheritedAttributes[index];
  }
  public common.Lazy[] getChildInheritedAttributes(final int index) {
    return PoccursSuperDcl.childInheritedAttributes[index];
  }
  public common.Lazy[][] getLocalTransInheritedAttributes(final int index) {
    return PoccursSuperDcl.localTransInheritedAttributes[index];
  }
  public common.Lazy[][] getChildTransInheritedAttributes(final int index) {
    return PoccursSuperDcl.childTransInheritedAttributes[index];
  }
  public common.Lazy[] getLocalTransDecSites(final int index) {
    return PoccursSuperDcl.localTransDecSites[index];
  }
  public common.Lazy[] getChildTransDecSites(final int index) {
    return PoccursSuperDcl.childTransDecSites[index];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  /**
   * Names come from occurs_local, which is sized by num_local_attrs.
   */
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  public final String getName() {
    return "silver:compiler:definition:env:occursSuperDcl";
  }

  /* The type of this thing is ALWAYS the nonterminal it returns. */
  public final common.TypeRep getType() {
    // Forces fnat and unifies its runtime type with String. A failed unification or any
    // SilverException is rethrown as a TraceException naming the child.
    try {
    if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_fnat()))) {
      throw new common.exceptions.SilverInternalError("Unification failed.");
    }

    } catch (final common.exceptions.SilverException se) {
      throw new common.exceptions.TraceException("While constructing type of child 'fnat' of production 'silver:compiler:definition:env:occursSuperDcl'", se);
    }

    // The same check for atty against Type. Like the check before it, this forces the child.
    try {
    if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(getChild_atty()))) {
      throw new common.exceptions.SilverInternalError("Unification failed.");
    }

    } catch (final common.exceptions.SilverException se) {
      throw new common.exceptions.TraceException("While constructing type of child 'atty' of production 'silver:compiler:definition:env:occursSuperDcl'", se);
    }

    try {
    if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo"), common.Reflection.getType(getChild_baseDcl()))) {
      throw new common.exceptions.SilverInternalError("Unification failed.");
    }

    } catch (final common.exceptions.SilverException se) {
      throw new common.exceptions.TraceException("While constructing type of child 'baseDcl' of production 'silver:compiler:definition:env:occursSuperDcl'", se);
    }


    // The three checks run in order fnat, atty, baseDcl, and the first failure stops the method.
    // The result never depends on the child types, because it is always the fixed OccursDclInfo
    // base type.
    return new common.BaseTypeRep("silver:compiler:definition:env:OccursDclInfo");
  }

  /**
   * Until this runs, the synthesized slots hold null and getSynthesized returns null for them. It
   * writes three slots, keyed by attribute indices from the Init classes.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_OccursDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext _ORIGINCTX = context.originCtx;
      // Walks a chain of lookups: the decorated baseDcl gives its typeScheme, which is decorated
      // with no inherited attributes to read typerep. That result is decorated the same way, and
      // the final value is its typeName. Each decorate uses the current context as parent.
      return (((common.Decorable)((common.Decorable)((common.Decorable)context.childDecorated(i_baseDcl).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
    }};

    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext _ORIGINCTX = context.originCtx;
      // childAsIs hands back the fnat child without decorating it, so this attribute is just the
      // stored string.
      return context.childAsIs(i_fnat);
    }};

    synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_OccursDclInfo] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext _ORIGINCTX = context.originCtx;
      // Builds a constraint type from three lazily computed arguments. Nothing about baseDcl is
      // evaluated until a thunk is demanded.
      return new silver.compiler.definition.type.PconstraintType(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
      
        // The first argument is the boundVars of baseDcl's typeScheme. It is reached through the
        // same decorate chain as the fullName slot.
        return ((common.Decorable)((common.Decorable)((common.Decorable)context.childDecorated(i_baseDcl).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVars__ON__silver_compiler_definition_type_PolyType));
      }}), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
      
        // The second argument is the contexts of that same typeScheme. It is derived separately
        // from the boundVars thunk, so each thunk performs its own lookup.
        return ((common.Decorable)((common.Decorable)((common.Decorable)context.childDecorated(i_baseDcl).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo)).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null)).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_type_PolyType));
      }}), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_atty)));
    }};

  }
}
