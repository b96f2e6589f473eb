/*
 * Builds an environment definition for the current instance from four arguments: source grammar,
 * location, full name and type. invoke wraps them in a fresh node and decorates it. It then
 * defers, in a Thunk, the construction of a PcurrentInstDcl that takes fn and ty as its children
 * and sg and sl as its annotations. The result is wrapped in a PtcInstDef. Factory routes to the
 * same invoke, and any Throwable escaping invoke is rethrown as a TraceException naming this
 * function.
 */
package silver.compiler.definition.env;

import common.StringCatter;

public final class PcurrentInstDef extends common.FunctionNode {
  /**
   * These index constants fix the argument order used by invoke, Factory and the getChild
   * switches.
   */
  public static final int i_sg = 0;
public static final int i_sl = 1;
public static final int i_fn = 2;
public static final int i_ty = 3;

  public static final int num_local_attrs =
        Init.count_local__ON__silver_compiler_definition_env_currentInstDef;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * There are four child slots. Only index 1 (Location) and index 3 (Type) get arrays in the
   * static blocks below; the String children at 0 and 2 stay null.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];

  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[4][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[4][];

  static { childInheritedAttributes[1] = new common.Lazy[silver.core.NLocation.num_inh_attrs]; childTransInheritedAttributes[1] = new common.Lazy[silver.core.NLocation.num_syn_attrs][]; childTransDecSites[1] = new common.Lazy[silver.core.NLocation.num_syn_attrs]; }
  static { childInheritedAttributes[3] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs]; childTransInheritedAttributes[3] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs][]; childTransDecSites[3] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs]; }

  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];

  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

    public static final int[] childInhContextTypeVars = { -1,-1,-1,-1 };
    public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  private Object child_sg;
private Object child_sl;
private Object child_fn;
private Object child_ty;

  /**
   * Forces the stored value and caches it back into the field; this is the same pattern used by
   * the other three accessors.
   */
  public final StringCatter getChild_sg() {
    StringCatter undecorated = (StringCatter) common.Util.demand(child_sg);
    child_sg = undecorated;
    return undecorated;
  }

  public final silver.core.NLocation getChild_sl() {
    silver.core.NLocation undecorated = (silver.core.NLocation) common.Util.demand(child_sl);
    child_sl = undecorated;
    return undecorated;
  }

  public final StringCatter getChild_fn() {
    StringCatter undecorated = (StringCatter) common.Util.demand(child_fn);
    child_fn = undecorated;
    return undecorated;
  }

  public final silver.compiler.definition.type.NType getChild_ty() {
    silver.compiler.definition.type.NType undecorated = (silver.compiler.definition.type.NType) common.Util.demand(child_ty);
    child_ty = undecorated;
    return undecorated;
  }

  public Object getChild(final int index) {
    switch (index) {
      case i_sg: return getChild_sg();
      case i_sl: return getChild_sl();
      case i_fn: return getChild_fn();
      case i_ty: return getChild_ty();
      default: return null;
    }
  }

  public Object getChildLazy(final int index) {
    switch (index) {
      case i_sg: return child_sg;
      case i_sl: return child_sl;
      case i_fn: return child_fn;
      case i_ty: return child_ty;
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

  @Override
  public final int getNumberOfChildren() {
    return 4;
  }

  public common.Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
  public common.Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }

  public common.Lazy[][] getLocalTransInheritedAttributes(final int index) { return localTransInheritedAttributes[index]; }
  public common.Lazy[][] getChildTransInheritedAttributes(final int index) { return childTransInheritedAttributes[index]; }
  public common.Lazy[] getLocalTransDecSites(final int index) { return localTransDecSites[index]; }
  public common.Lazy[] getChildTransDecSites(final int index) { return childTransDecSites[index]; }

  public common.Lazy getLocal(final int index) {
    return localAttributes[index];
  }

  public common.Lazy getLocalDecSite(final int index) {
    return localDecSites[index];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:env:currentInstDef";
  }

  public static final common.NodeFactory<silver.compiler.definition.env.NDef> factory = new Factory();

  /**
   * Passes children[0..3] to invoke in order; annotations are never read.
   */
  public static final class Factory extends common.NodeFactory<silver.compiler.definition.env.NDef> {
    @Override
    public final silver.compiler.definition.env.NDef invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return PcurrentInstDef.invoke(originCtx, children[0], children[1], children[2], children[3]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Curried type: a 4-argument function with no annotation names, over String, Location,
      // String and Type, that yields Def.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:env:Def"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:env:currentInstDef";
    }
  }

  /**
   * Stores all four arguments unforced.
   */
  public PcurrentInstDef(final Object child_sg, final Object child_sl, final Object child_fn, final Object child_ty) {





        this.child_sg = child_sg;
        this.child_sl = child_sl;
        this.child_fn = child_fn;
        this.child_ty = child_ty;
  }

  /**
   * The decorated context is captured by the thunk, so the declaration is built only when c is
   * evaluated. The mapping is fn to fntc, ty to ty, sg to sourceGrammar and sl to sourceLocation;
   * a call with sg "g", sl loc, fn "f" and ty t yields a declaration whose fullName is "f" and
   * whose sourceGrammar is "g".
   */
  public static silver.compiler.definition.env.NDef invoke(final common.OriginContext originCtx, final Object child_sg, final Object child_sl, final Object child_fn, final Object child_ty) {
    try {
      final common.DecoratedNode context = new PcurrentInstDef(child_sg, child_sl, child_fn, child_ty).decorate(originCtx);
        final common.Thunk<Object> c = new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              // sl and ty go through transformUndecorate so the declaration receives undecorated
              // values, while sg and fn are strings passed through childAsIsLazy.
              return new silver.compiler.definition.env.PcurrentInstDcl(false, context.childAsIsLazy(i_fn), common.Thunk.<silver.compiler.definition.type.NType>transformUndecorate(context.childDecoratedLazy(i_ty)), context.childAsIsLazy(i_sg), common.Thunk.<silver.core.NLocation>transformUndecorate(context.childDecoratedLazy(i_sl)));
            }
          });

      return new silver.compiler.definition.env.PtcInstDef(false, c);
    } catch (final Throwable t) {
      // Exceptions in functions get wrapped to be properly traced
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:env:currentInstDef", t);
    }
  }
}
