/*
 * Builds an environment definition for a parser attribute from four children: a string, a
 * location, a second string and a type. The static invoke decorates a new node holding those
 * children and returns a value definition whose item is built only when demanded, as a default
 * environment item wrapping a parser attribute declaration made from the children. Each child
 * getter forces its field on first use and stores the forced value back, so later reads skip
 * forcing. Static tables indexed by child or local number hold the attribute slots that the
 * runtime looks up through the key-based getters.
 */
package silver.compiler.modification.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.exceptions.TraceException;

import silver.compiler.definition.env.NDef;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PvalueDef;
import silver.compiler.definition.type.NType;
import silver.core.NLocation;

public final class PparserAttrDef extends common.FunctionNode {
/**
 * Child positions shared by getChild, getChildLazy, the Factory's children array and the context
 * lookups in invoke; they must stay in constructor order.
 */
public static final int i_sg = 0;
public static final int i_sl = 1;
public static final int i_fn = 2;
public static final int i_ty = 3;
/**
 * Sizes every per-local table below, so all local indices run from 0 to this count minus one.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_parserAttrDef;
public static final String[] occurs_local = new String[PparserAttrDef.num_local_attrs];
/**
 * One entry per child, but the static block allocates arrays only for child 1 (location) and child
 * 3 (type); entries 0 and 2 stay null, so getChildInheritedAttributes(0) returns null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
public static final Lazy[][] childTransDecSites = new Lazy[4][];
public static final Lazy[] localAttributes = new Lazy[PparserAttrDef.num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[PparserAttrDef.num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[PparserAttrDef.num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PparserAttrDef.num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[PparserAttrDef.num_local_attrs][];
/**
 * Holds -1 for each of the four children.
 */
public static final int childInhContextTypeVars[] = new int[] {-1,-1,-1,-1};
public static final int localInhContextTypeVars[] = new int[PparserAttrDef.num_local_attrs];

  static {
    // Inherited slots are sized by the child's inherited-attribute count, while the transitive
    // tables and declaration sites are sized by its synthesized count.
    childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
    childTransInheritedAttributes[1] = new Lazy[NLocation.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[NLocation.num_syn_attrs];
    childInheritedAttributes[3] = new Lazy[NType.num_inh_attrs];
    childTransInheritedAttributes[3] = new Lazy[NType.num_syn_attrs][];
    childTransDecSites[3] = new Lazy[NType.num_syn_attrs];
  }

  public PparserAttrDef(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_ty) {
    super();
    this.child_sg = c_sg;
    this.child_sl = c_sl;
    this.child_fn = c_fn;
    this.child_ty = c_ty;
  }

  private Object child_sg;
  public final StringCatter getChild_sg() {
    // The field may hold an unforced thunk; after demand and the cast, the plain value replaces
    // it, so a second call returns the cached StringCatter.
    final StringCatter result = (StringCatter) common.Util.demand(child_sg);
    child_sg = result;
    return result;
  }

  private Object child_sl;
  public final NLocation getChild_sl() {
    final NLocation result = (NLocation) common.Util.demand(child_sl);
    child_sl = result;
    return result;
  }

  private Object child_fn;
  public final StringCatter getChild_fn() {
    final StringCatter result = (StringCatter) common.Util.demand(child_fn);
    child_fn = result;
    return result;
  }

  private Object child_ty;
  public final NType getChild_ty() {
    final NType result = (NType) common.Util.demand(child_ty);
    child_ty = result;
    return result;
  }
  /**
   * Forces the selected child through its getter; an index outside 0 to 3 returns null rather than
   * throwing.
   */
  public final Object getChild(final int index) {
    switch(index) {
      case 0:
        return this.getChild_sg();
      case 1:
        return this.getChild_sl();
      case 2:
        return this.getChild_fn();
      case 3:
        return this.getChild_ty();
      default:
        return null;
    }
  }
  /**
   * Returns the raw field, which is still a thunk if the matching getter has never run, and the
   * forced value once it has.
   */
  public final Object getChildLazy(final int index) {
    switch(index) {
      case 0:
        return this.child_sg;
      case 1:
        return this.child_sl;
      case 2:
        return this.child_fn;
      case 3:
        return this.child_ty;
      default:
        return null;
    }
  }
  /**
   * No child has a declaration site, so every index returns null.
   */
  public final common.Lazy getChildDecSite(final int index) {
    switch(index) {
      default:
        return null;
    }
  }
  public final int getNumberOfChildren() {
    return 4;
  }
  /**
   * The key indexes the shared static tables directly; a key outside their length throws
   * ArrayIndexOutOfBoundsException.
   */
  public final Lazy[] getLocalInheritedAttributes(final int key) { return PparserAttrDef.localInheritedAttributes[key]; }
  public final Lazy[] getChildInheritedAttributes(final int key) { return PparserAttrDef.childInheritedAttributes[key]; }
  public final Lazy[][] getLocalTransInheritedAttributes(final int key) { return PparserAttrDef.localTransInheritedAttributes[key]; }
  public final Lazy[][] getChildTransInheritedAttributes(final int key) { return PparserAttrDef.childTransInheritedAttributes[key]; }
  public final Lazy[] getLocalTransDecSites(final int key) { return PparserAttrDef.localTransDecSites[key]; }
  public final Lazy[] getChildTransDecSites(final int key) { return PparserAttrDef.childTransDecSites[key]; }
  public final common.Lazy getLocal(final int index) {
    return PparserAttrDef.localAttributes[index];
  }
  public final common.Lazy getLocalDecSite(final int index) {
    return PparserAttrDef.localDecSites[index];
  }
  public final int getNumberOfLocalAttrs() {
    return PparserAttrDef.num_local_attrs;
  }
  public final java.lang.String getNameOfLocalAttr(final int index) {
    return PparserAttrDef.occurs_local[index];
  }
  public final String getName() {
    return "silver:compiler:modification:copper:parserAttrDef";
  }
  public static final NodeFactory<NDef> factory = new Factory();
  public static final class Factory extends NodeFactory<NDef> {
    public Factory() {}
    /**
     * Children are read by position: 0 is sg, 1 is sl, 2 is fn, 3 is ty. Annotations are ignored.
     */
    public final NDef invoke(common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PparserAttrDef.invoke(originCtx,  children[0],  children[1],  children[2],  children[3]);
    }
    public final AppTypeRep getType() {
      // Curried form of the signature: a four-argument function applied in turn to String,
      // Location, String and Type, yielding Def.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:env:Def"));
    }
    public final String toString() {
      return "silver:compiler:modification:copper:parserAttrDef";
    }

  }

  public static NDef invoke(final common.OriginContext originCtx, final Object c_sg, final Object c_sl, final Object c_fn, final Object c_ty) {
    try {
      // Decoration happens at once, but the children are read only later, when the thunks below
      // are forced.
      final DecoratedNode context = (new PparserAttrDef(c_sg, c_sl, c_fn, c_ty)).decorate(originCtx);
      // The outer thunk defers building the environment item, and the inner one defers building
      // the declaration, so neither runs until a consumer demands it.
      return new PvalueDef(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
        public final Object eval() {
          return PdefaultEnvItem.invoke(originCtx, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, new Thunk(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              // Arguments go in the order fn, ty, sg, sl, unlike the constructor's order. The type
              // and location are taken decorated and then undecorated, while the strings are
              // passed as-is.
              return new PparserAttrDcl(false, context.childAsIsLazy(i_fn), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)), context.childAsIsLazy(i_sg), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_sl)));
            }
          }));
        }
      }));
    } catch(final Throwable t) {
      // Only failures during decoration or while building the PvalueDef are wrapped here. Errors
      // inside the thunks arise when they are forced, after invoke has returned.
      throw new TraceException("Error while evaluating function silver:compiler:modification:copper:parserAttrDef", t);
    }
  }

}
