/*
 * Builds a definition entry for a signature constraint from five arguments: sg, sl, fn, ty and ns.
 * invoke wraps the arguments in a node, decorates it, and returns a PtcInstDef whose payload is a
 * deferred PsigConstraintDcl built from the decorated children. Children are stored as possibly
 * unevaluated objects, and each typed getter forces its child and caches it. The static tables are
 * sized by child and local counts and are read by the generic decoration machinery through the
 * getter overrides. Factory exposes the same function to reflective callers.
 */
package silver.compiler.definition.env;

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

import silver.compiler.definition.type.NType;
import silver.core.NLocation;

public final class PsigConstraintDef extends FunctionNode {
  /**
   * Child indices must agree with the constructor parameter order, the getChild and getChildLazy
   * switch cases, and the slots filled in the static block below.
   */
  public static final int i_sg = 0;
  public static final int i_sl = 1;
  public static final int i_fn = 2;
  public static final int i_ty = 3;
  public static final int i_ns = 4;
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_sigConstraintDef;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[5][][];
  public static final Lazy[][] childTransDecSites = new Lazy[5][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * One entry per child, so its length must stay equal to the child count of 5 returned by
   * getNumberOfChildren.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Only the nonterminal children at 1, 3 and 4 (Location, Type, NamedSignature) get attribute
    // arrays sized from their own nonterminal's counts. Slots 0 and 2 hold Strings and stay null.
    childInheritedAttributes[1] = new Lazy[NLocation.num_inh_attrs];
    childTransInheritedAttributes[1] = new Lazy[NLocation.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[NLocation.num_syn_attrs];
    childInheritedAttributes[3] = new Lazy[NType.num_inh_attrs];
    childTransInheritedAttributes[3] = new Lazy[NType.num_syn_attrs][];
    childTransDecSites[3] = new Lazy[NType.num_syn_attrs];
    childInheritedAttributes[4] = new Lazy[NNamedSignature.num_inh_attrs];
    childTransInheritedAttributes[4] = new Lazy[NNamedSignature.num_syn_attrs][];
    childTransDecSites[4] = new Lazy[NNamedSignature.num_syn_attrs];
  }
  // Constructor
  public PsigConstraintDef(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_ty, final Object c_ns) {
    this.child_sg = c_sg;
    this.child_sl = c_sl;
    this.child_fn = c_fn;
    this.child_ty = c_ty;
    this.child_ns = c_ns;
  }
  // Child access
  private Object child_sg;
  public final StringCatter getChild_sg() {
    // Util.demand forces the child if it is still a thunk. Writing the result back means later
    // calls return the cached value without evaluating again.
    Object tmp = Util.demand(child_sg);
    child_sg = tmp;
    return (StringCatter)tmp;
  }
  private Object child_sl;
  public final NLocation getChild_sl() {
    Object tmp = Util.demand(child_sl);
    child_sl = tmp;
    return (NLocation)tmp;
  }
  private Object child_fn;
  public final StringCatter getChild_fn() {
    Object tmp = Util.demand(child_fn);
    child_fn = tmp;
    return (StringCatter)tmp;
  }
  private Object child_ty;
  public final NType getChild_ty() {
    Object tmp = Util.demand(child_ty);
    child_ty = tmp;
    return (NType)tmp;
  }
  private Object child_ns;
  public final NNamedSignature getChild_ns() {
    Object tmp = Util.demand(child_ns);
    child_ns = tmp;
    return (NNamedSignature)tmp;
  }
  // Child access by number
  public Object getChild(final int i) {
    switch (i) {
      case 0: return getChild_sg();
      case 1: return getChild_sl();
      case 2: return getChild_fn();
      case 3: return getChild_ty();
      case 4: return getChild_ns();
    }
    return null;
  }
  /**
   * Unlike getChild, this returns the stored object unforced: a thunk if no getter has run yet,
   * otherwise the cached value.
   */
  public Object getChildLazy(final int i) {
    switch (i) {
      case 0: return child_sg;
      case 1: return child_sl;
      case 2: return child_fn;
      case 3: return child_ty;
      case 4: return child_ns;
    }
    return null;
  }
  public Lazy getChildDecSite(final int i) {
    // The switch is empty, so every index yields null and no child has a declaration site.
    switch (i) {
    }
    return null;
  }
  public final int getNumberOfChildren() {
    return 5;
  }
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }
  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  public Lazy[][] getLocalTransInheritedAttributes(final int i) {
    return localTransInheritedAttributes[i];
  }
  public Lazy[][] getChildTransInheritedAttributes(final int i) {
    return childTransInheritedAttributes[i];
  }
  public Lazy[] getLocalTransDecSites(final int i) {
    return localTransDecSites[i];
  }
  public Lazy[] getChildTransDecSites(final int i) {
    return childTransDecSites[i];
  }
  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  public Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:definition:env:sigConstraintDef";
  }
  public static NDef invoke(final OriginContext originCtx, final Object c_sg, final Object c_sl, final Object c_fn, final Object c_ty, final Object c_ns) {
    try {
      // Decoration supplies the context whose lazy child accessors the thunk below reads. The
      // anonymous class captures this final local.
      final DecoratedNode context = new PsigConstraintDef(c_sg, c_sl, c_fn, c_ty, c_ns).decorate(originCtx);
      return new PtcInstDef(
        false,
        new Thunk(new Thunk.Evaluable<Object>() {
          public final Object eval() {
            // The arguments are reordered to fn, ty, ns, sg, sl. Nonterminal children go through
            // childDecoratedLazy and then transformUndecorate, while the String children pass
            // as-is. Nothing is forced until the PtcInstDef's thunk is demanded.
            return new PsigConstraintDcl(false,context.childAsIsLazy(i_fn),Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)),Thunk.transformUndecorate(context.childDecoratedLazy(i_ns)),context.childAsIsLazy(i_sg),Thunk.transformUndecorate(context.childDecoratedLazy(i_sl)));
          }
        })
      );
    } catch (Throwable t) {
      // Only failures raised while building the node or the PtcInstDef are caught and tagged with
      // the function name; errors inside the deferred thunk surface later, when it is evaluated.
      throw new TraceException("Error while evaluating function " + "silver:compiler:definition:env:sigConstraintDef", t);
    }
  }
  public static final class Factory extends NodeFactory<NDef> {
    public final NDef invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positions in children map straight to sg, sl, fn, ty, ns. The annotations array is not
      // read.
      return PsigConstraintDef.invoke(originCtx, children[0], children[1], children[2], children[3], children[4]);
    }
    public final AppTypeRep getType() {
      // Read from the innermost application outward: a 5-argument function type applied to String,
      // Location, String, Type and NamedSignature, with Def as the final result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[] {}),new BaseTypeRep("String")),new BaseTypeRep("silver:core:Location")),new BaseTypeRep("String")),new BaseTypeRep("silver:compiler:definition:type:Type")),new BaseTypeRep("silver:compiler:definition:env:NamedSignature")),new BaseTypeRep("silver:compiler:definition:env:Def"));
    }
    public final String toString() {
      return "silver:compiler:definition:env:sigConstraintDef";
    }
  }
  public static final NodeFactory<NDef> factory = new Factory();
}
