/*
 * Builds a Copper disambiguation function through common.CopperUtil.makeDisambiguationFunction,
 * inside a function node that has six children. Those children are a grammar name, a source
 * location, an id, code text, a list of member element references and a boolean flag. Children are
 * kept as given and forced once by their typed getters, with the forced value cached in the field.
 * The static initializer allocates the location child's inherited and translation attribute
 * tables, sized from NLocation's attribute counts, and then creates the shared factory. The static
 * invoke demands all six arguments and wraps any failure in a TraceException that names this
 * function.
 */
package silver.compiler.definition.concrete_syntax.copper;

import common.Lazy;
import common.NodeFactory;

import silver.core.NLocation;

public final class PdisambiguationFunction extends common.FunctionNode {
  public static final int i_sourceGrammar = 0;
  public static final int i_location = 1;
  public static final int i_id = 2;
  public static final int i_code = 3;
  public static final int i_members = 4;
  public static final int i_applicableToSubsets = 5;

public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_copper_disambiguationFunction;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * There are six child slots in i_ index order; only slot 1 (location) is filled in by the static
   * block below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[6][][];
  public static final Lazy[][] childTransDecSites = new Lazy[6][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1};;

  private Object child_sourceGrammar;
  private Object child_location;
  private Object child_id;
  private Object child_code;
  private Object child_members;
  private Object child_applicableToSubsets;

  public PdisambiguationFunction(Object c_sourceGrammar, Object c_location, Object c_id, Object c_code, Object c_members, Object c_applicableToSubsets) {
    this.child_sourceGrammar = c_sourceGrammar;
    this.child_location = c_location;
    this.child_id = c_id;
    this.child_code = c_code;
    this.child_members = c_members;
    this.child_applicableToSubsets = c_applicableToSubsets;

  }

  public final common.StringCatter getChild_sourceGrammar() {
    common.StringCatter tmp = (common.StringCatter)common.Util.demand(child_sourceGrammar);
    child_sourceGrammar = tmp;
    return tmp;
  }

  /**
   * The location child is the only one that is a node type. The static block sizes its attribute
   * tables from NLocation's attribute counts.
   */
  public final NLocation getChild_location() {
    NLocation tmp = (NLocation)common.Util.demand(child_location);
    child_location = tmp;
    return tmp;
  }

  public final common.StringCatter getChild_id() {
    common.StringCatter tmp = (common.StringCatter)common.Util.demand(child_id);
    child_id = tmp;
    return tmp;
  }

  public final common.StringCatter getChild_code() {
    common.StringCatter tmp = (common.StringCatter)common.Util.demand(child_code);
    child_code = tmp;
    return tmp;
  }

  /**
   * The members list is demanded here only as far as its outer ConsCell; invoke wraps it for
   * Copper without copying it to an ArrayList.
   */
  public final common.ConsCell getChild_members() {
    common.ConsCell tmp = (common.ConsCell)common.Util.demand(child_members);
    child_members = tmp;
    return tmp;
  }

  public final java.lang.Boolean getChild_applicableToSubsets() {
    java.lang.Boolean tmp = (java.lang.Boolean)common.Util.demand(child_applicableToSubsets);
    child_applicableToSubsets = tmp;
    return tmp;
  }

  /**
   * Index 0 to 5 forces and returns the child, and any other index returns null.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_sourceGrammar();
    case 1: return this.getChild_location();
    case 2: return this.getChild_id();
    case 3: return this.getChild_code();
    case 4: return this.getChild_members();
    case 5: return this.getChild_applicableToSubsets();
    default: return null;
    }
  }

  /**
   * Returns the stored field without forcing it, which is the cached value only after that child's
   * getter has run.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.child_sourceGrammar;
    case 1: return this.child_location;
    case 2: return this.child_id;
    case 3: return this.child_code;
    case 4: return this.child_members;
    case 5: return this.child_applicableToSubsets;
    default: return null;
    }
  }

  /**
   * Every index returns null: no child here has a declaration site.
   */
  @Override
  public final common.Lazy getChildDecSite(int index) {
    switch (index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 6;
  }

  @Override
  public final common.Lazy[] getLocalInheritedAttributes(final int attrIndex) {
    return localInheritedAttributes[attrIndex];
  }

  @Override
  public final common.Lazy[] getChildInheritedAttributes(final int attrIndex) {
    return childInheritedAttributes[attrIndex];
  }

  @Override
  public final common.Lazy[][] getLocalTransInheritedAttributes(final int attrIndex) {
    return localTransInheritedAttributes[attrIndex];
  }

  @Override
  public final common.Lazy[][] getChildTransInheritedAttributes(final int attrIndex) {
    return childTransInheritedAttributes[attrIndex];
  }

  @Override
  public final common.Lazy[] getLocalTransDecSites(final int attrIndex) {
    return localTransDecSites[attrIndex];
  }

  @Override
  public final common.Lazy[] getChildTransDecSites(final int attrIndex) {
    return childTransDecSites[attrIndex];
  }

  @Override
  public final common.Lazy getLocal(final int i) {
    return localAttributes[i];
  }


  @Override
  public final common.Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:concrete_syntax:copper:disambiguationFunction";
  }

  /**
   * The arguments are demanded left to right in parameter order. The three StringCatter children
   * become Strings, and the members list is passed as a ConsCellCollection over the demanded
   * ConsCell. Any Throwable, including ClassCastException from a wrong child type, becomes a
   * TraceException that keeps the cause.
   */
  public static java.lang.Object invoke(final common.OriginContext originCtx, final Object c_sourceGrammar, final Object c_location, final Object c_id, final Object c_code, final Object c_members, final Object c_applicableToSubsets) {
    try {
      return common.CopperUtil.makeDisambiguationFunction(((common.StringCatter)common.Util.demand(c_sourceGrammar)).toString(), (NLocation)common.Util.demand(c_location), ((common.StringCatter)common.Util.demand(c_id)).toString(), ((common.StringCatter)common.Util.demand(c_code)).toString(), new common.javainterop.ConsCellCollection<>((common.ConsCell)common.Util.demand(c_members)), (java.lang.Boolean)common.Util.demand(c_applicableToSubsets));
    } catch (final Throwable e) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:copper:disambiguationFunction", e);
    }
  }

  public static final class Factory extends common.NodeFactory<java.lang.Object> {
    public Factory() {}

    @Override
    public final java.lang.Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Reads children[0] through children[5], so the array must have at least six entries in i_
      // order.
      return PdisambiguationFunction.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Six parameters are applied in turn to FunctionTypeRep(6): String, Location, String,
      // String, a list of ElementReference and Boolean. The result GrammarElement comes last,
      // giving seven AppTypeRep wrappers.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ElementReference"))), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:GrammarElement"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:copper:disambiguationFunction";
    }
  }

  /**
   * This field is declared final without an initializer, so the static block below must assign it
   * exactly once.
   */
  public static final NodeFactory<java.lang.Object> factory;

  static {
    // Index 1 is i_location. Inherited slots are sized by NLocation.num_inh_attrs, while the
    // translation tables and declaration sites are sized by NLocation.num_syn_attrs.
    childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
childTransInheritedAttributes[1] = new Lazy[NLocation.num_syn_attrs][];
childTransDecSites[1] = new Lazy[NLocation.num_syn_attrs];
// The factory is created after the location tables are allocated, which fulfils the single
// assignment that the final declaration requires.
factory = new Factory();
  }
}
