/*
 * Builds an expression that names silver:core:bind and is positioned at a given location. invoke
 * wraps its one argument in a PmonadBind node and decorates it. It then nests Pname inside
 * PqNameId inside PbaseExpr, and hands each of them the same location, read lazily from the
 * decorated node and undecorated. Factory offers the same entry point to callers that hold
 * children in an array, and reports the type Location to Expr.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.PbaseExpr;
import silver.compiler.definition.core.Pname;
import silver.compiler.definition.core.PqNameId;
import silver.core.NLocation;

public final  class PmonadBind extends FunctionNode {

  
  /**
   * Index of the only child, the location. It selects the child in the getChild switches and in
   * invoke's reads from the decorated context.
   */
  public static final int i_l = 0;

  /**
   * Count of local attributes, taken from Init. It sizes every per-local table below, so getLocal
   * and the other local lookups accept only keys below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_monadBind;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Per-child tables have exactly one slot because the node has one child; the static block fills
   * slot 0.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  public static final Lazy[][] childTransDecSites = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  private Object child_l;
  static {
    // Child 0 is a Location, so its inherited table is sized by NLocation's inherited count and
    // its translation tables by NLocation's synthesized count.
    childInheritedAttributes[0] = new Lazy[NLocation.num_inh_attrs];
    
    childTransInheritedAttributes[0] = new Lazy[NLocation.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NLocation.num_syn_attrs];
    

  }
  public PmonadBind(final Object c_l) {
    super();
    child_l = c_l;
  }

  /**
   * Forces the possibly lazy child and writes the result back into child_l, so later calls skip
   * the demand. A value that is not an NLocation fails here with ClassCastException.
   */
  public final NLocation getChild_l() {
    NLocation o = (NLocation) Util.demand(child_l);
    child_l = o;
    return o;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_l();
      default: return null;
    }
  }
  
  /**
   * Returns the child without forcing it, so it may still be a thunk; any index other than 0 gives
   * null.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_l;
      default: return null;
    }
  }
    @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 1;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  
  @Override
  public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  @Override
  public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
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
    return "silver:compiler:extension:implicit_monads:monadBind";
  }

  /**
   * Decorates a fresh node over c_l first, so the location can be read through the decorated
   * context. Any Throwable raised while building the result is rethrown as a TraceException that
   * names this function.
   */
  public static NExpr invoke(final OriginContext originCtx, final Object c_l) {
    try {
      final DecoratedNode context = new PmonadBind(c_l).decorate(originCtx);

      
  // From outer to inner, PbaseExpr gets a thunk for the qualified name and PqNameId gets a thunk
  // for the name built from the string silver:core:bind. All three also receive the location, and
  // the inner nodes are built only when their thunks are forced.
  return new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
      return new PqNameId(false, new Thunk(new Thunk.Evaluable<Object>() {
  public final Object eval() {
      return Pname.invoke(originCtx, new StringCatter("silver:core:bind"), Thunk.transformUndecorate(context.childDecoratedLazy(i_l)));}}), Thunk.transformUndecorate(context.childDecoratedLazy(i_l)));}}), Thunk.transformUndecorate(context.childDecoratedLazy(i_l)));

    } catch (final Throwable t) {
      throw new TraceException("Error while evaluating function silver:compiler:extension:implicit_monads:monadBind", t);
    }
  }

  public static final class Factory extends NodeFactory<NExpr> {

    public Factory() { super(); }

    @Override
    public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Only children[0] is read, as the location; namedNotApplicable is ignored.
      return PmonadBind.invoke(originCtx, children[0]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried type of one parameter: Location to Expr.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:implicit_monads:monadBind";
    }

  }

  public static final NodeFactory<NExpr> factory = new Factory();
}
