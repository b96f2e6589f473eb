/*
 * Evaluates a two-argument function that unifies two NamedSignature values and yields a
 * Substitution. The static invoke wraps its arguments as the children of a new node, decorates
 * that node and reads a local substitution attribute. If that attribute's failure flag is set,
 * invoke instead builds an error substitution from the typerep of ns1. Factory exposes the same
 * call through the generic NodeFactory interface with a curried function type. The attribute
 * tables are static arrays shared by every instance, and each instance holds only its two child
 * values.
 */
package silver.compiler.definition.env;

import common.FunctionNode;
import common.NodeFactory;
import common.exceptions.TraceException;

import silver.compiler.definition.type.NSubstitution;

public final class PunifyNamedSignature extends FunctionNode {
  /**
   * Child indices used by getChild, getChildLazy and the childDecoratedSynthesizedLazy call in
   * invoke: ns1 is slot 0 and ns2 is slot 1.
   */
  public static final int i_ns1 = 0;
  public static final int i_ns2 = 1;

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_unifyNamedSignature;
  public static final String [] occurs_local = new String [num_local_attrs];

  /**
   * Indexed first by child number (0 or 1); the static block sizes each inner array from the
   * NamedSignature inherited or synthesized attribute counts, so both children have the same table
   * layout.
   */
  public static final common.Lazy [][] childInheritedAttributes= new common.Lazy[2][];
  public static final common.Lazy [][][] childTransInheritedAttributes = new common.Lazy[2][][];
  public static final common.Lazy [][] childTransDecSites = new common.Lazy[2][];
  public static final common.Lazy [] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy [] localDecSites = new common.Lazy[num_local_attrs];
  public static final common.Lazy [][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy [][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy [][] localTransDecSites = new common.Lazy[num_local_attrs][];

  public static final int [] childInhContextTypeVars = { -1, -1 };
  public static final int [] localInhContextTypeVars = new int [num_local_attrs];

  public static final NodeFactory<NSubstitution> factory;

  static {
    childInheritedAttributes[0] = new common.Lazy[NNamedSignature.num_inh_attrs];
    childTransInheritedAttributes[0] = new common.Lazy[NNamedSignature.num_syn_attrs][];
    childTransDecSites[0] = new common.Lazy[NNamedSignature.num_syn_attrs];
    childInheritedAttributes[1] = new common.Lazy[NNamedSignature.num_inh_attrs];
    childTransInheritedAttributes[1] = new common.Lazy[NNamedSignature.num_syn_attrs][];
    childTransDecSites[1] = new common.Lazy[NNamedSignature.num_syn_attrs];
    factory = new Factory();
  }
  private Object ns1;
  private Object ns2;

  public PunifyNamedSignature(final Object ns1, final Object ns2) {
    super();
    this.ns1 = ns1;
    this.ns2 = ns2;
  }
  
  /**
   * Forces the possibly lazy child with demand and stores the result back in the field, so later
   * calls return the already evaluated value; the cast fails with ClassCastException if the
   * demanded value is not an NNamedSignature.
   */
  public final NNamedSignature getChild_ns1() {
    final Object undecAST = common.Util.demand(this.ns1);
    this.ns1 = undecAST;
    return (NNamedSignature)undecAST;
  }
  
  public final NNamedSignature getChild_ns2() {
    final Object undecAST = common.Util.demand(this.ns2);
    this.ns2 = undecAST;
    return (NNamedSignature)undecAST;
  }

  @Override
  public Object getChild(final int i) {
    switch(i) {
      case 0: return this.getChild_ns1();
      case 1: return this.getChild_ns2();
      // Any index other than 0 or 1, for example 2, yields null rather than throwing.
      default: return null;
    }
  }
  
  @Override
  public Object getChildLazy(final int i) {
    switch(i) {
      // Returns the raw field, which holds whatever was passed to the constructor until
      // getChild_ns1 or getChild_ns2 replaces it with the demanded value.
      case 0: return this.ns1;
      case 1: return this.ns2;
      default: return null;
    }
  }
  
  @Override
  public common.Lazy getChildDecSite(final int i) {
    switch(i) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(int i) {
    return localInheritedAttributes[i];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(int i) {
    return childInheritedAttributes[i];
  }

  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(int i) {
    return localTransInheritedAttributes[i];
  }

  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(int i) {
    return childTransInheritedAttributes[i];
  }

  @Override
  public common.Lazy[] getLocalTransDecSites(int i) {
    return localTransDecSites[i];
  }

  @Override
  public common.Lazy[] getChildTransDecSites(int i) {
    return childTransDecSites[i];
  }

  @Override
  public common.Lazy getLocal(int i) {
    return localAttributes[i];
  }

  @Override
  public common.Lazy getLocalDecSite(int i) {
    return localDecSites[i];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  @Override
  public java.lang.String getName() {
    return "silver:compiler:definition:env:unifyNamedSignature";
  }

  public static silver.compiler.definition.type.NSubstitution invoke(final common.OriginContext context$, final Object ns1, final Object ns2) {
    try {
    final common.DecoratedNode context = new PunifyNamedSignature(ns1,ns2).decorate(context$);
    silver.compiler.definition.type.NSubstitution result;
    // Reads the failure attribute of the local substitution. When it is false, the local's
    // undecorated value is the result; otherwise an error substitution is built from ns1's
    // typerep, which is passed through childDecoratedSynthesizedLazy.
    if(!((Boolean)context.localDecorated(Init.silver_compiler_definition_env_NamedSignature_sv_192_2_subst__ON__silver_compiler_definition_env_unifyNamedSignature).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution)).booleanValue()) {
      result = (silver.compiler.definition.type.NSubstitution)context.localDecorated(Init.silver_compiler_definition_env_NamedSignature_sv_192_2_subst__ON__silver_compiler_definition_env_unifyNamedSignature).undecorate();
    } else {
      result = (silver.compiler.definition.type.NSubstitution)silver.compiler.definition.type.PerrorSubstitution.invoke(context$, context.childDecoratedSynthesizedLazy(i_ns1, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignature));
    }
    return result;
    } catch (Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:definition:env:unifyNamedSignature", t);
    }
  }
  public static final class Factory extends common.NodeFactory<silver.compiler.definition.type.NSubstitution> {
    @Override
    public final silver.compiler.definition.type.NSubstitution invoke(final common.OriginContext context$, final Object[] children, final Object[] annotations) {
      // Passes children[0] as ns1 and children[1] as ns2; annotations are ignored, and the array
      // needs at least two elements.
      return PunifyNamedSignature.invoke(context$, children[0], children[1]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // Curried form: a two-parameter function type applied to NamedSignature, then to
      // NamedSignature, then to Substitution as the result, which together read as
      // (NamedSignature, NamedSignature) to Substitution.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new common.BaseTypeRep("silver:compiler:definition:env:NamedSignature")), new common.BaseTypeRep("silver:compiler:definition:type:Substitution"));
    }
    @Override
    public final String toString() { return "silver:compiler:definition:env:unifyNamedSignature"; }
  }

}
