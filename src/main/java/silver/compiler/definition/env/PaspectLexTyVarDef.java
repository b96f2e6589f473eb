/*
 * Builds an environment definition for a lexical type variable from four children. The static
 * invoke wraps the children in a node and decorates it once. It then returns a type definition
 * whose environment item is built only when demanded. That item is keyed by the full-name, compare
 * and equality attributes of type declarations, and it wraps a lexical type-variable declaration
 * made from the node's children. The Factory lets callers apply the function by position, and the
 * static tables size attribute slots for the Location and TyVar children only.
 */
package silver.compiler.definition.env;

final public class PaspectLexTyVarDef extends common.FunctionNode {

public static final int i_sg = 0;
public static final int i_sl = 1;
public static final int i_fn = 2;
public static final int i_tv = 3;
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_aspectLexTyVarDef;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Indexed by child position 0 to 3; entries stay null for the two String children, because only
 * children 1 and 3 get slot arrays in the static block below.
 */
public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[4][][];
public static final common.Lazy[][] childTransDecSites = new common.Lazy[4][];
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

static {
  // Each slot array is sized from the child's nonterminal: the inherited count for plain inherited
  // attributes, and the synthesized count for the translation-attribute tables.
  childInheritedAttributes[1] = new common.Lazy[silver.core.NLocation.num_inh_attrs];
  childTransInheritedAttributes[1] = new common.Lazy[silver.core.NLocation.num_syn_attrs][];
  childTransDecSites[1] = new common.Lazy[silver.core.NLocation.num_syn_attrs];
  childInheritedAttributes[3] = new common.Lazy[silver.compiler.definition.type.NTyVar.num_inh_attrs];
  childTransInheritedAttributes[3] = new common.Lazy[silver.compiler.definition.type.NTyVar.num_syn_attrs][];
  childTransDecSites[3] = new common.Lazy[silver.compiler.definition.type.NTyVar.num_syn_attrs];
}

public final int getNumberOfChildren() { return 4; }

/**
 * One entry per child; -1 for every child means none carries an inherited context type variable.
 */
public static final int[] childInhContextTypeVars = new int[] {
    -1,-1,-1,-1    };

public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * Each child field holds either a pending value or, once its getter has run, the demanded result,
 * which replaces the original so later reads skip evaluation.
 */
private Object child_sg;
private Object child_sl;
private Object child_fn;
private Object child_tv;

public static final common.NodeFactory<silver.compiler.definition.env.NDef> factory = new Factory();

public PaspectLexTyVarDef(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_tv) {
  super();
  this.child_sg = c_sg;
  this.child_sl = c_sl;
  this.child_fn = c_fn;
  this.child_tv = c_tv;
}

public final common.StringCatter getChild_sg() {
  // demand forces a thunk if one was passed, and writing the result back caches it, so a second
  // call returns the same object without evaluating again.
  final common.StringCatter tmp = (common.StringCatter) common.Util.demand(child_sg);
  child_sg = tmp;
  return tmp;
}

public final silver.core.NLocation getChild_sl() {
  final silver.core.NLocation tmp = (silver.core.NLocation) common.Util.demand(child_sl);
  child_sl = tmp;
  return tmp;
}

public final common.StringCatter getChild_fn() {
  final common.StringCatter tmp = (common.StringCatter) common.Util.demand(child_fn);
  child_fn = tmp;
  return tmp;
}

public final silver.compiler.definition.type.NTyVar getChild_tv() {
  final silver.compiler.definition.type.NTyVar tmp = (silver.compiler.definition.type.NTyVar) common.Util.demand(child_tv);
  child_tv = tmp;
  return tmp;
}

/**
 * Forces the child through its typed getter; indices outside 0 to 3 yield null rather than an
 * exception.
 */
public Object getChild(final int index) {
  switch (index) {
  case 0: return getChild_sg(); 
  case 1: return getChild_sl(); 
  case 2: return getChild_fn(); 
  case 3: return getChild_tv(); 
  default: return null;
  }
}

/**
 * Returns the stored field without forcing it, so the caller gets the original thunk if the
 * matching getter has not run yet.
 */
public Object getChildLazy(final int index) {
  switch (index) {
  case 0: return child_sg; 
  case 1: return child_sl; 
  case 2: return child_fn; 
  case 3: return child_tv; 
  default: return null;
  }
}

/**
 * No child has a declaration site, so every index yields null.
 */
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

public common.Lazy getLocal(final int key) {
  return localAttributes[key];
}

public common.Lazy getLocalDecSite(final int key) {
  return localDecSites [key];
}

public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}

public final String getNameOfLocalAttr(final int index) {
  return occurs_local[index];
}

public String getName() { return "silver:compiler:definition:env:aspectLexTyVarDef"; }

public static silver.compiler.definition.env.NDef invoke(final common.OriginContext originCtx, final Object c_sg, final Object c_sl, final Object c_fn, final Object c_tv) {
  try {
    // Decoration happens eagerly here, but the returned definition evaluates its item only on
    // demand, so errors raised later inside those thunks escape this try block unwrapped.
    final common.DecoratedNode context = new silver.compiler.definition.env.PaspectLexTyVarDef(c_sg,c_sl,c_fn,c_tv).decorate(originCtx);
    return new silver.compiler.definition.env.PtypeDef(false, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
      return silver.compiler.definition.env.PdefaultEnvItem.invoke(originCtx, Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo, Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo, Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo, new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
        // Arguments in order: false, child fn as given, true, child tv undecorated, child sg as
        // given, and child sl undecorated; the String children need no undecoration.
        return new silver.compiler.definition.env.PlexTyVarDcl(false, context.childAsIsLazy(i_fn), true, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_tv)), context.childAsIsLazy(i_sg), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_sl)));
      }
      }));
    }
    }));
  } catch(final Throwable t) {
    // Any failure during construction or decoration is rethrown with this function's name attached
    // for tracing.
    throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:aspectLexTyVarDef", t);
  }
}

public static final class Factory extends common.NodeFactory<silver.compiler.definition.env.NDef> {

  /**
   * Positional adapter: children must hold the four arguments in the order sg, sl, fn, tv, and the
   * second array is ignored.
   */
  public final silver.compiler.definition.env.NDef invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    return PaspectLexTyVarDef.invoke(originCtx, children[0],children[1],children[2],children[3]);
  }

  public final common.AppTypeRep getType() {
    // Curried type, read from the inside out: a four-argument function applied in turn to String,
    // Location, String and TyVar, yielding Def.
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), new common.BaseTypeRep("silver:compiler:definition:env:Def"));
  }

  public final String toString() {
    return "silver:compiler:definition:env:aspectLexTyVarDef";
  }
}

}
