/*
 * Searches a list of parser specs for the one whose full name equals a given string, and returns a
 * list holding that spec or an empty list. invoke wraps its two arguments in a fresh node,
 * decorates it, then works through the list recursively, reading each head's fullName synthesized
 * attribute. The other members answer the runtime's questions about the node's two children and
 * its local-attribute tables. Factory lets callers apply the function to an argument array and
 * reports its type as String to [ParserSpec] to [ParserSpec].
 */
package silver.compiler.modification.copper_mda;

import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.Util;

import silver.core.Isilver_core_Eq_String;
import silver.core.Pcons;
import silver.core.Phead;
import silver.core.Pnull;
import silver.core.Ptail;

public final class PfindSpec extends FunctionNode {

  /**
   * Child indices shared by getChild, getChildLazy and the childAsIsLazy reads in invoke.
   */
  public static final int i_n = 0;
  public static final int i_s = 1;

  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_mda_findSpec;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * One slot per child; entries start null and the getters below return them as they are.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[PfindSpec.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PfindSpec.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PfindSpec.num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PfindSpec.num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[PfindSpec.num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1, -1};
  public static final int[] localInhContextTypeVars = new int[PfindSpec.num_local_attrs];

  /**
   * Both arguments are kept unevaluated; getChild_n and getChild_s force them when read.
   */
  public PfindSpec(final Object annon, final Object anons) {
    super();
    this.n = annon;
    this.s = anons;
  }

  private Object n;
  public final common.StringCatter getChild_n() {
    // Forces n and caches the result in the same field; a non-StringCatter value fails with
    // ClassCastException.
    final common.StringCatter result = (common.StringCatter)common.Util.demand(n);
    n = result;
    return result;
  }
  private Object s;
  public final common.ConsCell getChild_s() {
    // Same force-and-cache step for the spec list.
    final common.ConsCell result = (common.ConsCell)common.Util.demand(s);
    s = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case i_n: return this.getChild_n();
      case i_s: return this.getChild_s();
      // Indices other than 0 and 1 give null instead of throwing.
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      // Returns the stored value as is, which may still be unevaluated, unlike getChild.
      case i_n: return this.n;
      case i_s: return this.s;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
    // No child has a decoration site, so every index yields null.
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy[]   getLocalInheritedAttributes(final int attr) { return PfindSpec.localInheritedAttributes[attr]; }
  @Override
  public Lazy[]   getChildInheritedAttributes(final int attr) { return PfindSpec.childInheritedAttributes[attr]; }
  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int attr) { return PfindSpec.localTransInheritedAttributes[attr]; }
  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int attr) { return PfindSpec.childTransInheritedAttributes[attr]; }

  @Override
  public Lazy[]   getLocalTransDecSites(final int attr) { return PfindSpec.localTransDecSites[attr]; }
  @Override
  public Lazy[]   getChildTransDecSites(final int attr) { return PfindSpec.childTransDecSites[attr]; }

  @Override
  public Lazy     getLocal(final int attr) { return PfindSpec.localAttributes[attr]; }
  @Override
  public Lazy     getLocalDecSite(final int attr) { return PfindSpec.localDecSites[attr]; }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int attr) {
    return occurs_local[attr];
  }
  @Override
  public String getName() {
    return "silver:compiler:modification:copper_mda:findSpec";
  }

  // Returns a one-element list holding the first spec whose fullName equals n, or an empty list.
public static common.ConsCell invoke(final common.OriginContext originCtx, final Object n, final Object s) {
  try {
    // Decorating a node built from the raw arguments lets the body read both through
    // childAsIsLazy, so neither is forced before it is needed.
    final common.DecoratedNode context = new PfindSpec(n, s).decorate(originCtx);
    // An empty s yields nil. Otherwise the head is decorated with context as parent and no
    // inherited attributes, and its fullName is compared with n through the String Eq instance. A
    // match gives a one-element list; a miss recurses on the tail. For example, with n = "b" and
    // specs named a, b, c: a misses, the call on [b, c] returns [b], and c is never decorated.
    return Pnull.invoke(originCtx, context.childAsIsLazy(i_s)).booleanValue() ? common.ConsCell.nil :     (((Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(originCtx, new Object[] { context.childAsIsLazy(i_n), (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
      return ((common.Decorable)Util.<common.Decorable>uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(i_s)))).decorate(context, (common.Lazy[])null, (common.Lazy[][])null, (common.Lazy[])null).synthesized(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_concrete_syntax_ParserSpec);
    }})) }, null)).booleanValue() ? Pcons.invoke(originCtx, (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
                  // The head is fetched again rather than reused from the comparison, and the
                  // undecorated spec goes into the result.
                  return Util.<Object>uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(i_s)));
                }})), common.ConsCell.nil) : invoke(originCtx, context.childAsIsLazy(i_n), (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { @Override public final Object eval() {
                  return Ptail.invoke(originCtx, context.childAsIsLazy(i_s));
                }}))));
  } catch (Throwable t) {
    // Any failure, such as a bad cast or an error inside a thunk, is wrapped with the function's
    // name; because the recursive call sits inside this try, each level adds another
    // TraceException layer.
    throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:modification:copper_mda:findSpec", t);
  }
}

  public static final NodeFactory<common.ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<common.ConsCell> {
    public Factory() {}
    @Override
    public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // children must hold at least two elements, the name and then the list; annotations are
      // ignored.
      return PfindSpec.invoke(originCtx, children[0], children[1]);
    }
    @Override
    public final common.AppTypeRep getType() {
      // Encodes a two-argument function from String and [ParserSpec] to [ParserSpec], with no type
      // variables.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {/*Type var names*/}), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ParserSpec"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:ParserSpec")));
    }
    @Override
    public final String toString() { return "silver:compiler:modification:copper_mda:findSpec"; }
  }
}
