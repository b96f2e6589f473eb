/*
 * Collects, for a type name and a decorated environment, the attribute names that a value of that
 * type receives. This covers the inherited attributes that occur on the type. It also covers, for
 * each synthesized translation attribute on the type, the inherited attributes of that attribute's
 * own type, each written as the attribute name, a dot, then the inherited name. The static invoke
 * wraps its two arguments in a node and decorates it. It then flatMaps a per-occurrence lambda
 * over getAttrOccursOn's result, joining the lists through the list Plus monoid. The other members
 * expose the two children and the static attribute tables by index.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.TraceException;

import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.PflatMap;

@SuppressWarnings("unused")
public final class PgetInhAndInhOnTransAttrsOn extends FunctionNode {

  /**
   * Child numbering is fnnt at 0 and e at 1. invoke reads the children through
   * context.childAsIsLazy with these constants, and the getChild switches use the same order.
   */
  public static final int i_fnnt = 0;
  public static final int i_e = 1;

  /**
   * The local-attribute count comes from Init and sets the size of every per-local table below;
   * occurs_local holds one name per local, read by getNameOfLocalAttr.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_getInhAndInhOnTransAttrsOn;
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These tables are static, so every instance shares them. The child-indexed ones have two rows,
   * one per child, and the getters below hand back a row by key as is.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

  public static final int[] childInhContextTypeVars = new int[] {-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  private Object child_fnnt;
  /**
   * Forces the stored child, which may still be a thunk, then writes the forced value back so
   * later calls skip the demand. The cast fails if the forced value is not a StringCatter.
   */
  public final StringCatter getChild_fnnt() {
    StringCatter tmp = (StringCatter) Util.demand(child_fnnt);
    child_fnnt = tmp;
    return tmp;
  }
  private Object child_e;
  /**
   * Same force-and-cache step as getChild_fnnt, applied to the decorated environment.
   */
  public final DecoratedNode getChild_e() {
    DecoratedNode tmp = (DecoratedNode) Util.demand(child_e);
    child_e = tmp;
    return tmp;
  }

  /**
   * The children are stored as given, possibly unevaluated; nothing is forced until a getter or
   * the decorated context asks for them.
   */
  public PgetInhAndInhOnTransAttrsOn(final Object c_fnnt, final Object c_e) {
    super();
    child_fnnt = c_fnnt;
    child_e = c_e;
  }

  // Access methods to children.
  @Override
  public Object getChild(final int index) {
    // Indices 0 and 1 force their child; any other index gives null instead of throwing.
    switch (index) {
    case 0: return getChild_fnnt();
    case 1: return getChild_e();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(int index) {
    // Returns the children as stored, without forcing, so callers can pass them on lazily.
    switch (index) {
    case 0: return child_fnnt;
    case 1: return child_e;
    default: return null;
    }
  }
  
  @Override
  public Lazy getChildDecSite(int index) {
    // Neither child has a decoration site, so every index yields null.
    switch (index) {
    case 0: return null;
    case 1: return null;
    default: return null;
    }
  }

  /**
   * Must agree with the two cases handled by the child switches above.
   */
  public final int getNumberOfChildren() {
    return 2;
  }

  /**
   * Each table getter indexes a static array directly, so a key beyond its length throws
   * ArrayIndexOutOfBoundsException.
   */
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
  public Lazy getLocal(final int index) {
    return localAttributes[index];
  }

  @Override
  public Lazy getLocalDecSite(final int index) {
    return localDecSites[index];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    // The same qualified name appears in invoke's TraceException message and in the factory's
    // toString.
    return "silver:compiler:definition:env:getInhAndInhOnTransAttrsOn";
  }

  public static ConsCell invoke(final OriginContext originCtx, final Object c_fnnt, final Object c_e) {
    // Any Throwable raised inside this block, including a failed cast or a TraceException from a
    // callee, is rewrapped with this function's name.
    try {
      // Decorating the new node produces the context the lambdas use. context.childAsIsLazy passes
      // fnnt and e on without forcing them, and each OccursDclInfo or AttributeDclInfo is
      // decorated against this context to read its synthesized values. Example: an occurrence env
      // that is inherited gives [env]. An occurrence t that is a synthesized translation, whose
      // type has inherited a and b, gives [t.a, t.b]. flatMap joins these into [env, t.a, t.b].
      final DecoratedNode context = new PgetInhAndInhOnTransAttrsOn(c_fnnt, c_e).decorate(
          originCtx);
      // For each occurrence, getAttrDcl looks up the occurring attribute's declarations and the
      // result is matched as a list. Only the head is inspected; a thunk for the tail is built and
      // left unused. If the head is inherited, the result is a one-element list holding
      // attrOccurring. If it is both synthesized and a translation, the result is getInhAttrsOn of
      // its type scheme's typeName, with each name prefixed. If it is neither, the result falls
      // through matchFail3 and matchFail2 to matchFail. An empty declaration list goes straight to
      // matchFail.
      return (ConsCell) Util.uncheckedCast(PflatMap.invoke(originCtx, 
        new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()),
        new NodeFactory<ConsCell>() { public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) { return (ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { Thunk<ConsCell> matchExpr = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return silver.compiler.definition.env.PgetAttrDcl.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo); } }), context.childAsIsLazy(i_e)); } }); return (ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { Thunk<ConsCell> matchFail = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:definition:env Env.sv:336:6\n"))); } }); return ConsCell.nil; } }).eval()); } }); return (new PatternLazy<ConsCell,ConsCell>() { public final ConsCell eval(DecoratedNode context, final ConsCell scrutineeIter) { final ConsCell scrutinee = scrutineeIter;if (!scrutineeIter.nil()) { final Thunk<NAttributeDclInfo> pvAt = new Thunk<NAttributeDclInfo>(new Thunk.Evaluable<NAttributeDclInfo>() { public final NAttributeDclInfo eval() { return (NAttributeDclInfo)scrutinee.head(); } }); new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return scrutinee.tail(); } }); return (ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { Thunk<ConsCell> matchFail2 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell)(matchFail.eval()); } }); return (ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { Thunk<ConsCell> matchFail3 = new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { return (ConsCell)(matchFail2.eval()); } }); return ((Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { Thunk<NAttributeDclInfo> attrAt = new Thunk<NAttributeDclInfo>(new Thunk.Evaluable<NAttributeDclInfo>() { public final NAttributeDclInfo eval() { return pvAt.eval(); } }); return (Boolean)attrAt.eval().decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo); } }).eval())).booleanValue() ? (ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { new Thunk<NAttributeDclInfo>(new Thunk.Evaluable<NAttributeDclInfo>() { public final NAttributeDclInfo eval() { return pvAt.eval(); } }); return Pcons.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Decorable)Util.demandIndex(args, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo); } }), ConsCell.nil); } }).eval()) : ((Boolean)(new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() { public final Boolean eval() { Thunk<NAttributeDclInfo> attrAt2 = new Thunk<NAttributeDclInfo>(new Thunk.Evaluable<NAttributeDclInfo>() { public final NAttributeDclInfo eval() { return pvAt.eval(); } }); return ((Boolean)attrAt2.eval().decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue() && ((Boolean)attrAt2.eval().decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_compiler_definition_env_isTranslation__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue(); } }).eval())).booleanValue() ? (ConsCell)(new Thunk<ConsCell>(new Thunk.Evaluable<ConsCell>() { public final ConsCell eval() { Thunk<NAttributeDclInfo> attrAt3 = new Thunk<NAttributeDclInfo>(new Thunk.Evaluable<NAttributeDclInfo>() { public final NAttributeDclInfo eval() { return pvAt.eval(); } }); return (ConsCell)new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[] { /* function to use on each element in the collection */
new NodeFactory<StringCatter>() { public final StringCatter invoke(final OriginContext originCtx, final Object[] nameArgs, final Object[] namedNotApplicable) { return new StringCatter(
                            (StringCatter)((Decorable)Util.demandIndex(args, 0)).
                               decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_compiler_definition_env_attrOccurring__ON__silver_compiler_definition_env_OccursDclInfo),
                            new StringCatter(new StringCatter("."), (StringCatter)Util.demandIndex(nameArgs, 0))); }


                        // The prefixing lambda has type String -> String. It concatenates
                        // attrOccurring, then ".", then the element, so attribute t and inherited
                        // name a give t.a.
                        public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new BaseTypeRep("String")), new BaseTypeRep("String")); }

                        public final String toString() {
                          // A source-location label only, used when printing the lambda; it plays
                          // no part in evaluation.
                          return "lambda at silver:compiler:definition:env:Env.sv:340:10"; }
}, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.env.PgetInhAttrsOn.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((Decorable)attrAt3.eval().decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_PolyType); } }), context.childAsIsLazy(i_e)); } }) }, null); } }).eval()) : (matchFail3.eval()); } }).eval()); } }).eval()); } return (ConsCell)(matchFail.eval()); } }.eval(context, (ConsCell)matchExpr.eval())); } }).eval()); } }).eval()); }

                        // The outer lambda is OccursDclInfo -> [String]. Its pattern-match error
                        // thunk is built but never demanded: an attribute with no declaration, like
                        // one that is neither inherited nor a synthesized translation, contributes
                        // the empty list, as in getInhAttrsOn and getSynAttrsOn.
                        public final TypeRep getType() { return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] { }), new BaseTypeRep("silver:compiler:definition:env:OccursDclInfo")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))); }

                        // Labels the per-occurrence lambda in the same way as the inner one; it
                        // does not change the result.
                        public final String toString() {
                          return "lambda at silver:compiler:definition:env:Env.sv:335:4"; }
}, /* the collection to map over, using the function on each element */
new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return silver.compiler.definition.env.PgetAttrOccursOn.invoke(originCtx, context.childAsIsLazy(i_fnnt), context.childAsIsLazy(i_e)); } })));
    } catch (Throwable t) {
      // The original throwable is kept as the cause, so the full chain remains visible beneath
      // this function's name.
      throw new TraceException("Error while evaluating function silver:compiler:definition:env:getInhAndInhOnTransAttrsOn", t); }
  }

  /**
   * A single shared factory that lets generic callers apply this function through the NodeFactory
   * interface.
   */
  public static final NodeFactory<ConsCell> factory = new Factory();

  public static final class Factory extends NodeFactory<ConsCell> {
    @Override
    public final ConsCell invoke(final OriginContext originCtx, final Object[] args, final Object[] namedNotApplicable) {
      // Arguments are taken by position, so args must hold at least two entries, type name first;
      // named arguments are ignored.
      return PgetInhAndInhOnTransAttrsOn.invoke(originCtx, args[0], args[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // Describes a two-argument function from String and Decorated Env to a list of String, with
      // no named parameters.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] { }), new BaseTypeRep("String")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
    }

    @Override
    public final String toString() {
      // Matches getName, so the function is identified by the same qualified name either way.
      return "silver:compiler:definition:env:getInhAndInhOnTransAttrsOn";
    }
  }

}
