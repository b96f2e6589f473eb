/*
 * Implements a function that puts the contents of a Maybe in front of a list. The result is a new
 * cell when the head's isJust attribute is true, and the unchanged tail otherwise. invoke builds a
 * PconsMaybe node, decorates it, and reads attributes of the decorated head through that context,
 * leaving list construction to Pcons.invoke. The getters cache demanded children in their fields,
 * and the static tables are shared by all instances.
 */
package silver.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

public final class PconsMaybe extends FunctionNode {
  public static final int i_h = 0;
  public static final int i_t = 1;
  public static final int num_local_attrs = Init.count_local__ON__silver_core_consMaybe;
  public static final String[] occurs_local = new String[num_local_attrs];

  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

  static {
    // Only the head gets rows, sized by the NMaybe counts, because it is the child that invoke
    // decorates; the list tail gets no rows in this class.
    childInheritedAttributes[0] = new Lazy[NMaybe.num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[NMaybe.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NMaybe.num_syn_attrs];
  }
/**
 * Holds one entry per child, both -1, parallel to i_h and i_t.
 */
public static final int[] childInhContextTypeVars = new int[] {-1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];


  private Object child_h;
  private Object child_t;

  public PconsMaybe(final Object c_h, final Object c_t) {
    super();
    this.child_h = c_h;
    this.child_t = c_t;
  }

  /**
   * Demands the head, caches it, and casts it to NMaybe, so a head of any other type fails here
   * with ClassCastException.
   */
  public final NMaybe getChild_h() {
    final NMaybe result = (NMaybe) Util.demand(this.child_h);
    this.child_h = result;
    return result;
  }

  /**
   * Caches the tail the same way, casting to ConsCell.
   */
  public final ConsCell getChild_t() {
    final ConsCell result = (ConsCell) Util.demand(this.child_t);
    this.child_t = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case i_h: return this.getChild_h();
      case i_t: return this.getChild_t();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_h: return this.child_h;
      case i_t: return this.child_t;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {

      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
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
    return PconsMaybe.num_local_attrs;
  }
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  @Override
  public String getName() {
    return "silver:core:consMaybe";
  }

  public static ConsCell invoke(final OriginContext originCtx, final Object c_h, final Object c_t) {
    try {
      // The node must be decorated before its children's attributes can be read through the
      // context.
      final DecoratedNode context = (DecoratedNode) new PconsMaybe (
        c_h,
        c_t
      ).decorate(originCtx);
      // Branches on the head's isJust attribute. When it is true, Pcons.invoke receives both the
      // head's fromJust and the tail as lazy values, so neither is evaluated here. When it is
      // false, the tail is demanded and returned as it is. For a two-element tail, the result has
      // three elements in the first case and two in the second.
      return ((Boolean) ((context.childDecorated(i_h)).synthesized(Init.silver_core_isJust__ON__silver_core_Maybe))).booleanValue() ? Pcons.invoke(originCtx, (context.childDecoratedSynthesizedLazy(i_h, Init.silver_core_fromJust__ON__silver_core_Maybe)), 
        context.childAsIsLazy(i_t)
      ) :  (ConsCell) context.childAsIs(i_t);

    }
    catch (Throwable t) {
      // Any failure, including a failed cast of the tail, is reported as a TraceException that
      // names this function.
      throw new TraceException("Error while evaluating function silver:core:consMaybe", t);
    }
  }
  public static final NodeFactory<ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<ConsCell> {
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Children are read by position; the named-argument array is not used.
      return PconsMaybe.invoke(originCtx, children[0], children[1]);
    }

    public final AppTypeRep getType() {
      // One fresh variable ties the Maybe's element type to the list element type, giving (Maybe
      // a, [a]) -> [a].
      final VarTypeRep freshTypeVar_329 = new VarTypeRep();
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String []{}), new AppTypeRep(new BaseTypeRep("silver:core:Maybe"), freshTypeVar_329)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_329)), new AppTypeRep(new BaseTypeRep("[]"), freshTypeVar_329));
    }

    public final String toString() {
      return "silver:core:consMaybe";
    }

  }
}
