/*
 * Represents a definition that carries one attribute-declaration environment item and exposes it
 * through the attrList synthesized attribute as a one-element list. The child is stored lazily and
 * forced on first access. The production never forwards, and undecorating rebuilds it from the
 * child's undecorated form. The nested Prodleton rebuilds instances from reflected ASTs, checking
 * the result type, the child count and that no annotations are given before reifying the child.
 * The Factory and constructDirect build instances straight from an argument array, and
 * initProductionAttributeDefinitions installs the attribute equation into the static tables.
 */
package silver.compiler.definition.env;

final public class PattrDef extends silver.compiler.definition.env.NDef {

public static final int i_d = 0;
/**
 * Single entry for the one child, left null.
 */
public static final String[] childTypes = new String[] {
  null
};
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_attrDef;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Shared by all instances: equations live in these static tables and are looked up by attribute
 * index, so each instance stores only its child.
 */
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.definition.env.NDef.num_inh_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.definition.env.NDef.num_syn_attrs];
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

static {
  // Only child 0 is shown here with slot arrays; its inherited slots are sized by EnvItem's
  // inherited count and its translation tables by EnvItem's synthesized count.
  childInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.env.NEnvItem.num_inh_attrs];
  childTransInheritedAttributes[0] = new common.Lazy[silver.compiler.definition.env.NEnvItem.num_syn_attrs][];
  childTransDecSites[0] = new common.Lazy[silver.compiler.definition.env.NEnvItem.num_syn_attrs];
}

public final int getNumberOfChildren() { return 1; }

public static final int[] childInhContextTypeVars = new int[] {
    -1    };

public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Holds either a pending value or, once getChild_d has run, the forced EnvItem.
 */
private Object child_d;

/**
 * The isUniqueInvocation flag goes to the superclass; the shorter constructors fill in false and a
 * null origin.
 */
public PattrDef(final silver.core.NOriginInfo originInfo, final boolean isUniqueInvocation, final Object c_d) {
  super(isUniqueInvocation);
  this.child_d = c_d;
}

public PattrDef(final silver.core.NOriginInfo originInfo, final Object c_d) {
  this(originInfo, false, c_d);
}

public PattrDef(final boolean isUniqueInvocation, final Object c_d) {
  this(null, isUniqueInvocation, c_d);
}

public PattrDef(final Object c_d) {
  this(null, c_d);
}

public final silver.compiler.definition.env.NEnvItem getChild_d() {
  // Forcing and then writing back caches the result, so repeated calls reuse one object.
  final silver.compiler.definition.env.NEnvItem tmp = (silver.compiler.definition.env.NEnvItem) common.Util.demand(child_d);
  child_d = tmp;
  return tmp;
}

public Object getChild(final int index) {
  switch (index) {
  case 0: return getChild_d(); 
  default: return null;
  }
}

/**
 * Returns the field unforced, which may still be a thunk.
 */
public Object getChildLazy(final int index) {
  switch (index) {
  case 0: return child_d; 
  default: return null;
  }
}

public common.Lazy getChildDecSite(final int index) {
  switch (index) {
  default: return null;
  }
}

public common.Lazy[] getLocalInheritedAttributes(final int key) {
  return localInheritedAttributes[key];
}

public common.Lazy[] getChildInheritedAttributes(final int key) {
  return childInheritedAttributes[key];
}

public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
  return localTransInheritedAttributes[key];
}

public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
  return childTransInheritedAttributes[key];
}

public common.Lazy[] getLocalTransDecSites(final int key) {
  return localTransDecSites[key];
}

public common.Lazy[] getChildTransDecSites(final int key) {
  return childTransDecSites[key];
}

public common.Lazy getSynthesized(final int index) {
  return synthesizedAttributes[index];
}

public final common.Node evalUndecorate(final common.DecoratedNode context) {
  // Builds a fresh node from the child's undecorated lazy value, so no decoration state carries
  // over into the copy.
  return new PattrDef(context.childUndecoratedLazy(i_d));
}

/**
 * Returning false means evalForward is not expected to be reached; it throws if called.
 */
public final boolean hasForward() {
  return false;
}

public final common.Node evalForward(final common.DecoratedNode context) {
  throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:attrDef erroneously claimed to forward");
}

public common.Lazy getForwardInheritedAttributes(final int index) {
  return forwardInheritedAttributes[index];
}

public common.Lazy getLocal(final int key) {
  return localAttributes[key];
}

public common.Lazy getLocalDecSite(final int key) {
  return localDecSites [key];
}

public boolean getLocalIsForward(final int key) {
  return localIsForward[key];
}

public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}

public final String getNameOfLocalAttr(final int index) {
  return occurs_local[index];
}

public common.RTTIManager.Prodleton<PattrDef> getProdleton() { return prodleton; }

public static final common.RTTIManager.Prodleton<PattrDef> prodleton = new Prodleton();

public static final common.NodeFactory<silver.compiler.definition.env.NDef> factory = new Factory();

public static final class Prodleton extends common.RTTIManager.Prodleton<PattrDef> {

  public Prodleton() {
    super();
  }

  public PattrDef reify(final silver.core.NAST origAST,
                        final common.ConsCell rules,
                        final common.TypeRep resultType,
                        final silver.core.NAST[] childASTs,
                        final String[] annotationNames,
                        final silver.core.NAST[] annotationASTs) {
    // The two arrays are parallel: the i-th name labels the i-th annotation AST.
    assert annotationNames.length == annotationASTs.length;
    final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:Def");
    // The requested type must unify with Def; a request for any other nonterminal fails here
    // before the child is reified.
    if(!common.TypeRep.unify(resultType, givenType)) {
      throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:attrDef AST.");
    }
    // Exactly one child AST is accepted, matching the single EnvItem child.
    if(childASTs.length != 1) {
      throw new common.exceptions.SilverError("Production silver:compiler:definition:env:attrDef expected " + 1 + " child(ren), but got " + childASTs.length + ".");
    }
    // This production declares no annotations, so even one supplied annotation name is rejected.
    final String[] expectedAnnotationNames = new String[0];
    if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {  throw new common.exceptions.SilverError("Production silver:compiler:definition:env:attrDef expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
    }

    Object c_d = null;
    // The child is reified at type EnvItem<AttributeDclInfo>; a failure is rethrown with the
    // production and the child name d attached.
    try { c_d = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:EnvItem"), new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo")), childASTs[0]); } catch(final common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:attrDef", "d", 1, 0, e); }

    return new PattrDef(c_d);
  }

  public PattrDef constructDirect(final Object[] children, final Object[] annos) {
    // Reads the children by position; the counter is reset after use, and annotations are not
    // read.
    int counter = 0;
    final Object c_d = children[counter];
    counter++;
    counter = 0;
    return new PattrDef(c_d);
  }

  public String getName() { return "silver:compiler:definition:env:attrDef"; }

  public common.RTTIManager.Nonterminalton<silver.compiler.definition.env.NDef> getNonterminalton() {
    return silver.compiler.definition.env.NDef.nonterminalton;
  }

  public String getTypeUnparse() {
    return "top::Def ::= d::EnvItem<AttributeDclInfo> ";
  }

  public int getChildCount() { return 1; }

  public int getAnnoCount() { return 0; }

  public String[] getOccursInh() { return occurs_inh; }

  public String[] getChildTypes() { return childTypes; }

  public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}

public static final class Factory extends common.NodeFactory<silver.compiler.definition.env.NDef> {

  /**
   * originCtx and annotations are not used; children[0] becomes the child d.
   */
  public final silver.compiler.definition.env.NDef invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
    return new PattrDef(children[0]);
  }

  public final common.AppTypeRep getType() {
    // Type of a one-argument function from EnvItem<AttributeDclInfo> to Def.
    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:EnvItem"), new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"))), new common.BaseTypeRep("silver:compiler:definition:env:Def"));
  }

  public final String toString() {
    return "silver:compiler:definition:env:attrDef";
  }
}

/**
 * Must run before attrList is demanded on this production, because the slot stays null until then
 * and getSynthesized returns it as is.
 */
static void initProductionAttributeDefinitions() {
  synthesizedAttributes[Init.silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Def] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
    final common.OriginContext originCtx = context.originCtx;
    // Conses the undecorated child onto nil, with an origin context naming this node; for a child
    // item X the result is the list [X].
    return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_d)), common.ConsCell.nil);
  }
  };
}

public String getName() { return "silver:compiler:definition:env:attrDef"; }

public final common.TypeRep getType() {
  try {
    // Forces the child and checks that its runtime type unifies with EnvItem<AttributeDclInfo>; a
    // mismatch raises an internal error, which the catch wraps with the child's name.
    if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:EnvItem"), new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo")), common.Reflection.getType(getChild_d()))) {
      throw new common.exceptions.SilverInternalError("Unification failed.");
    }
  } catch (final common.exceptions.SilverException e) { throw new common.exceptions.TraceException("While constructing type of child 'd' of production 'silver:compiler:definition:env:attrDef'", e); }
  // The production's own type is Def whatever the child's type arguments are.
  return new common.BaseTypeRep("silver:compiler:definition:env:Def");
}

}
