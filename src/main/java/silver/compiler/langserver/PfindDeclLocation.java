/*
 * Computes a list of Locations where the item at a cursor position (file name, line, column) in a
 * decorated Compilation is declared. The static invoke wraps its four arguments in a
 * PfindDeclLocation node and decorates it. It then calls PlookupDeclLocation three times, each
 * time reading a different reference-map attribute synthesized on c: values, types and attributes.
 * The three results are joined through the list Semigroup append, nested so value matches come
 * first, then type matches, then attribute matches. Factory exposes the same call through the
 * generic NodeFactory interface.
 */
package silver.compiler.langserver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_a0_a1;

public final class PfindDeclLocation extends FunctionNode {

  /**
   * Child indices; they match the switch cases in getChild and getChildLazy and the positions
   * Factory.invoke reads from its children array.
   */
  public static final int i_fileName = 0;
  public static final int i_line = 1;
  public static final int i_col = 2;
  public static final int i_c = 3;
  /**
   * The local attribute count comes from the package Init, and every per-local table below is
   * sized by it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_langserver_findDeclLocation;
   
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Tables shared by all instances, indexed by child position (four slots) or by local attribute
   * index; the code here only sizes and reads them.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
  public static final Lazy[][] childTransDecSites = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each slot holds what the constructor received, possibly an unevaluated thunk, until its typed
   * getter replaces it with the demanded value.
   */
  private Object child_fileName;
  private Object child_line;
  private Object child_col;
  private Object child_c;

  public PfindDeclLocation(final Object c_fileName, final Object c_line, final Object c_col, final Object c_c) {
    super();
    this.child_fileName = c_fileName;
    this.child_line = c_line;
    this.child_col = c_col;
    this.child_c = c_c;
  }

  public final StringCatter getChild_fileName() {
    // Forces the slot through Util.demand and writes the result back, so later calls reuse it
    // instead of evaluating again; the cast throws ClassCastException if the value is not a
    // StringCatter.
    StringCatter undecChild = (StringCatter) Util.demand(child_fileName);
    child_fileName = undecChild;
    return undecChild;
  }

  public final Integer getChild_line() {
    Integer undecChild = (Integer) Util.demand(child_line);
    child_line = undecChild;
    return undecChild;
  }

  public final Integer getChild_col() {
    Integer undecChild = (Integer) Util.demand(child_col);
    child_col = undecChild;
    return undecChild;
  }

  public final DecoratedNode getChild_c() {
    // Same demand-and-cache step; the Compilation child must already be decorated, because the
    // cast is to DecoratedNode.
    DecoratedNode undecChild = (DecoratedNode) Util.demand(child_c);
    child_c = undecChild;
    return undecChild;
  }



  /**
   * Returns forced children by index; any index outside 0..3 yields null rather than throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_fileName();
      case 1: return getChild_line();
      case 2: return getChild_col();
      case 3: return getChild_c();
      default: return null;
    }
  }

  /**
   * Unlike getChild, this returns the slot as stored, so a child that has not been demanded stays
   * unevaluated.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return child_fileName;
      case 1: return child_line;
      case 2: return child_col;
      case 3: return child_c;
      default: return null;
    }
  }

  /**
   * No child has a decoration site, so every index returns null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 4;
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
    return "silver:compiler:langserver:findDeclLocation";
  }

  
  /**
   * Decorating a fresh node lets the lookups read the children and the synthesized attributes of c
   * through one DecoratedNode. Each operand handed to append is a Thunk, so a lookup runs only
   * when append or a consumer of the list demands it.
   */
  public static ConsCell invoke(final OriginContext originCtx, final Object c_fileName, final Object c_line, final Object c_col, final Object c_c) {
    try {
      final DecoratedNode context = (new PfindDeclLocation(c_fileName, c_line, c_col, c_c)).decorate(originCtx);

      // Outer append: its first operand is the value lookup, and its second is an inner append of
      // the type and attribute lookups.
      return (ConsCell)((NodeFactory<Object>)Util.<Object>uncheckedCast((new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())).getMember_append())).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
          // Passes fileName, line and col lazily, together with the valueFileRefLocs attribute
          // synthesized on c.
          return PlookupDeclLocation.invoke(originCtx, null, null, context.childAsIsLazy(i_fileName), context.childAsIsLazy(i_line), context.childAsIsLazy(i_col), context.childAsIsSynthesizedLazy(i_c, silver.compiler.langserver.Init.silver_compiler_langserver_valueFileRefLocs__ON__silver_compiler_driver_util_Compilation));}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
            return ((NodeFactory<Object>)Util.<Object>uncheckedCast((new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List())).getMember_append())).invoke(originCtx, new Object[] {new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
                // The type and attribute lookups differ from the value lookup only in which
                // reference-map attribute of c they read.
                return PlookupDeclLocation.invoke(originCtx, null, null, context.childAsIsLazy(i_fileName), context.childAsIsLazy(i_line), context.childAsIsLazy(i_col), context.childAsIsSynthesizedLazy(i_c, silver.compiler.langserver.Init.silver_compiler_langserver_typeFileRefLocs__ON__silver_compiler_driver_util_Compilation));}}), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
                return PlookupDeclLocation.invoke(originCtx, null, null, context.childAsIsLazy(i_fileName), context.childAsIsLazy(i_line), context.childAsIsLazy(i_col), context.childAsIsSynthesizedLazy(i_c, silver.compiler.langserver.Init.silver_compiler_langserver_attributeFileRefLocs__ON__silver_compiler_driver_util_Compilation));}})}, null);}})}, null);
    } catch (final Throwable t) {
      // Any Throwable from decoration, a cast or a lookup is rethrown wrapped with this function's
      // name.
      throw new TraceException("Error while evaluating function silver:compiler:langserver:findDeclLocation", t);
    }
  }

        
  public static final NodeFactory<ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<ConsCell> {

    public Factory() {}

    @Override
    public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children must hold at least four entries in the order fileName, line, col, c;
      // namedNotApplicable is ignored.
      return PfindDeclLocation.invoke(originCtx, children[0], children[1], children[2], children[3]);
    }

    @Override
    public final AppTypeRep getType() {
      // Curried type String -> Integer -> Integer -> Decorated Compilation -> [Location]. Each
      // inner AppTypeRep applies one more argument type to a four-parameter function constructor
      // that has no named parameters, and the outermost one supplies the list-of-Location result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new BaseTypeRep("String")), new BaseTypeRep("Integer")), new BaseTypeRep("Integer")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:driver:util:Compilation"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:core:Location")));
    }

    @Override
    public final String toString() {
      return "silver:compiler:langserver:findDeclLocation";
    }

  }

}
