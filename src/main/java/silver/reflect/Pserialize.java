/*
 * Wraps a call to silver:reflect:serialize as a function node with a single lazily stored child x.
 * invoke turns x into an AST through Preflect, decorates that AST with this call's decorated node
 * as parent, and returns its serialize attribute as an Either. Factory exposes the same call to
 * generic code, with the argument given a fresh type variable so any type is accepted.
 */
package silver.reflect;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Util;
import common.VarTypeRep;
import common.exceptions.TraceException;

import silver.core.NEither;
import silver.reflect.util.Preflect;

// function silver:reflect:serialize

public final class Pserialize extends FunctionNode {
  /**
   * Index 0 is used by getChild, getChildLazy, childAsIsLazy in invoke and children[0] in Factory.
   */
  public static final int i_x = 0;
  /**
   * Util.demand forces the stored value and the result overwrites the field, so later calls skip
   * forcing; no cast is applied because x may be of any type.
   */
  public final Object getChild_x() {
    Object result = Util.demand(x);
    x = result;
    return result;
  }
  private Object x;
  
  public static final int num_local_attrs = Init.count_local__ON__silver_reflect_serialize;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Child tables have one slot for x; local tables are sized by num_local_attrs, and the accessors
   * below index them without further checks.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  public static final Lazy[][] childTransDecSites = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  public Pserialize(final Object x) {
    super();
    this.x = x;
    
  }

  /**
   * Any index other than 0 returns null.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_x();
      default: return null;
    }
  }

  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return x;
      default: return null;
    }
  }

  /**
   * No case is listed, so every index yields null.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:reflect:serialize";
  }

  public static NEither invoke(final OriginContext originCtx, final Object x) {
    try {
      final DecoratedNode context = new Pserialize(x).decorate(originCtx);
      // childAsIsLazy hands x to Preflect without forcing it. The resulting AST is decorated with
      // context as parent and null for every inherited-attribute table, then its serialize
      // attribute is cast to NEither.
      return ((NEither)(Preflect.invoke(originCtx, context.childAsIsLazy(i_x)).decorate(context, ((Lazy[])null), ((Lazy[][])null), ((Lazy[])null)).synthesized(Init.silver_reflect_serialize__ON__silver_core_AST)));
    } catch (final Throwable t) {
      // Failures here, including a failed cast, are rethrown with the function name and the
      // original as cause.
      throw new TraceException("Error while evaluating function silver:reflect:serialize", t);
    }
  }

  public static final NodeFactory<NEither> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NEither> {

    public Factory() {
      super();
    }

    /**
     * Only children[0] is read; named arguments are ignored.
     */
    public final NEither invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return Pserialize.invoke(originCtx, children[0]);
    }


    public final AppTypeRep getType() {
      // A new VarTypeRep is made on every call, giving the type a -> Either<String, String> with a
      // fresh a.
      final VarTypeRep freshTypeVar_70941 = new VarTypeRep();
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), freshTypeVar_70941), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), new BaseTypeRep("String")), new BaseTypeRep("String")));
    }

    public final String toString() {
      return "silver:reflect:serialize";
    }
  }

}
