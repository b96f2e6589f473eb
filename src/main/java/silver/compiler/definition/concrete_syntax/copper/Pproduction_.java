/*
 * Builds a Copper production element from eleven Silver-level arguments. The static `invoke`
 * forces each argument and calls `CopperUtil.makeProduction`. Precedence and operator are
 * optional: each is guarded by its own Boolean flag and passed as null when that flag is false. An
 * instance keeps the eleven arguments as children, forcing each lazily and caching the forced
 * value in its field. The nested `Factory` exposes `invoke` and the curried function type to the
 * runtime, and the static initializer fills attribute slots only for the `location` child.
 */
package silver.compiler.definition.concrete_syntax.copper;

import common.FunctionNode;

import silver.core.NLocation;

public final class Pproduction_ extends FunctionNode {


 /**
  * Child indices follow the constructor order and the positions `Factory.invoke` reads. Flag and
  * value pairs sit side by side: 3 and 4 for precedence, 5 and 6 for operator.
  */
 public static final int i_sourceGrammar = 0;
 public static final int i_location = 1;
 public static final int i_id = 2;
 public static final int i_hasPrecedence = 3;
 public static final int i_precedence_ = 4;
 public static final int i_hasOperator = 5;
 public static final int i_operator_ = 6;
 public static final int i_code = 7;
 public static final int i_lhs = 8;
 public static final int i_rhs = 9;
 public static final int i_prodLayout = 10;

 /**
  * The local-attribute count from `Init` sizes every per-local array below.
  */
 public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_copper_production_;
 public static final String[] occurs_local = new String[num_local_attrs];
 /**
  * Each per-child array has 11 slots. All stay null except the `location` entry set in the static
  * block.
  */
 public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[11][];
 public static final common.Lazy[][][] childTransInheritedAttributes= new common.Lazy[11][][];
 public static final common.Lazy[][] childTransDecSites = new common.Lazy[11][];
 public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
 public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
 public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
 public static final common.Lazy[][][] localTransInheritedAttributes= new common.Lazy[num_local_attrs][][];
 public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
 public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
 public static final int[] localInhContextTypeVars = new int[num_local_attrs];
 public static final common.NodeFactory<Object> factory;
static {
// `location` is the only child given inherited and translation-attribute arrays, sized from
// `NLocation`'s attribute counts.
childInheritedAttributes[i_location] = new common.Lazy[NLocation.num_inh_attrs];


childTransInheritedAttributes[i_location] = new common.Lazy[NLocation.num_syn_attrs][];
childTransDecSites[i_location] = new common.Lazy[NLocation.num_syn_attrs];
factory = new Factory();
 }
 /**
  * Each field holds either the value passed to the constructor, possibly unforced, or the forced
  * value written back by its accessor.
  */
 private Object sourceGrammar;
 private Object location;
 private Object id;
 private Object hasPrecedence;
 private Object precedence;
 private Object hasOperator;
 private Object operator;
 private Object code;
 private Object lhs;
 private Object rhs;
 private Object prodLayout;


 /**
  * The constructor stores its arguments without forcing any of them.
  */
 public Pproduction_(final Object f_sourceGrammar, final Object f_location, final Object f_id, final Object f_hasPrecedence, final Object f_precedence, final Object f_hasOperator, final Object f_operator, final Object f_code, final Object f_lhs, final Object f_rhs, final Object f_prodLayout) {
  super();
this.sourceGrammar = f_sourceGrammar;
this.location = f_location;
this.id = f_id;
this.hasPrecedence = f_hasPrecedence;
this.precedence = f_precedence;
this.hasOperator = f_hasOperator;
this.operator = f_operator;
this.code = f_code;
this.lhs = f_lhs;
this.rhs = f_rhs;
this.prodLayout = f_prodLayout;
 }
 



/**
 * Each accessor forces its field, casts the result, caches it back so the next call skips the
 * demand, and returns it. A wrong runtime type throws `ClassCastException`.
 */
public final common.StringCatter getChild_sourceGrammar() {
 final common.StringCatter result = (common.StringCatter)common.Util.demand(sourceGrammar);
 sourceGrammar = result;
 return result;
}


public final silver.core.NLocation getChild_location() {
 final silver.core.NLocation result = (silver.core.NLocation)common.Util.demand(location);
 location = result;
 return result;
}


public final common.StringCatter getChild_id() {
 final common.StringCatter result = (common.StringCatter)common.Util.demand(id);
 id = result;
 return result;
}


public final Boolean getChild_hasPrecedence() {
 final Boolean result = (Boolean)common.Util.demand(hasPrecedence);
 hasPrecedence = result;
 return result;
}


/**
 * Reads the field `precedence`, which is the child at index `i_precedence_`. Calling this forces
 * the value even when `hasPrecedence` is false, unlike `invoke`.
 */
public final Integer getChild_precedence_() {
 final Integer result = (Integer)common.Util.demand(precedence);
 precedence = result;
 return result;
}


public final Boolean getChild_hasOperator() {
 final Boolean result = (Boolean)common.Util.demand(hasOperator);
 hasOperator = result;
 return result;
}


/**
 * The operator is returned uncast as `Object`, while `invoke` casts it to
 * `CopperElementReference`.
 */
public final Object getChild_operator_() {
 final Object result = common.Util.demand(operator);
 operator = result;
 return result;
}


public final common.StringCatter getChild_code() {
 final common.StringCatter result = (common.StringCatter)common.Util.demand(code);
 code = result;
 return result;
}


public final Object getChild_lhs() {
 final Object result = common.Util.demand(lhs);
 lhs = result;
 return result;
}


public final common.ConsCell getChild_rhs() {
 final common.ConsCell result = (common.ConsCell)common.Util.demand(rhs);
 rhs = result;
 return result;
}


public final common.ConsCell getChild_prodLayout() {
 final common.ConsCell result = (common.ConsCell)common.Util.demand(prodLayout);
 prodLayout = result;
 return result;
}
 



  /**
   * Index 3 yields a `Boolean` and index 4 an `Integer`. Any index outside 0 to 10 returns null.
   */
  @Override
  public Object getChild(final int i) {
//  Demands and returns the child at the given index
   switch (i) {
    case i_sourceGrammar: return this.getChild_sourceGrammar();
    case i_location: return this.getChild_location();
    case i_id: return this.getChild_id();
    case i_hasPrecedence: return this.getChild_hasPrecedence();
    case i_precedence_: return this.getChild_precedence_();
    case i_hasOperator: return this.getChild_hasOperator();
    case i_operator_: return this.getChild_operator_();
    case i_code: return this.getChild_code();
    case i_lhs: return this.getChild_lhs();
    case i_rhs: return this.getChild_rhs();
    case i_prodLayout: return this.getChild_prodLayout();
    default: return null;
    }//end switch
  }
  /**
   * Returns the stored field as is, which is forced only if that child's accessor has already run.
   */
  @Override
  public Object getChildLazy(final int i) {
   switch (i) {
    case i_sourceGrammar: return this.sourceGrammar;
    case i_location: return this.location;
    case i_id: return this.id;
    case i_hasPrecedence: return this.hasPrecedence;
    case i_precedence_: return this.precedence;
    case i_hasOperator: return this.hasOperator;
    case i_operator_: return this.operator;
    case i_code: return this.code;
    case i_lhs: return this.lhs;
    case i_rhs: return this.rhs;
    case i_prodLayout: return this.prodLayout;
    default: return null;
  }//end switch
 }
 /**
  * No child has a declaration site, so every index returns null.
  */
 @Override
 public common.Lazy getChildDecSite(final int i) {
  switch (i) {
   default: return null;
  }//end switch
 }


@Override
 public final int getNumberOfChildren() {
  return 11;
 }
 /**
  * These lookups go straight into the static arrays. An out-of-range index throws
  * `ArrayIndexOutOfBoundsException`, and unfilled slots return null.
  */
 @Override
 public common.Lazy[] getLocalInheritedAttributes(final int i) {
  return localInheritedAttributes[i];
 }
 @Override
 public common.Lazy[] getChildInheritedAttributes(final int i) {
  return childInheritedAttributes[i];
 }

 @Override
 public common.Lazy[][] getLocalTransInheritedAttributes(final int i) {
  return localTransInheritedAttributes[i];
 }
 @Override
 public common.Lazy[][] getChildTransInheritedAttributes(final int i) {
  return childTransInheritedAttributes[i];
 }

 @Override
 public common.Lazy[] getLocalTransDecSites(final int i) {
  return localTransDecSites[i];
 }
 @Override
 public common.Lazy[] getChildTransDecSites(final int i) {
  return childTransDecSites[i];
 }

 @Override
 public common.Lazy getLocal(final int i) {
  return localAttributes[i];
 }

 @Override
 public common.Lazy getLocalDecSite(final int i) {
  return localDecSites[i];
 }

 @Override
 public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
 }

 @Override
 public final String getNameOfLocalAttr(final int i) {
  return occurs_local[i];
 }

 @Override
 public String getName() {
   return "silver:compiler:definition:concrete_syntax:copper:production_";
 }

 /**
  * The conditional operator forces precedence only when `hasPrecedence` is true. For example, with
  * `hasPrecedence` false and a precedence thunk that would fail, the thunk is never forced and
  * null is passed. The same holds for `hasOperator` and operator. A null flag would throw when
  * unboxed, and that error, like any other `Throwable`, is wrapped in a `TraceException` with this
  * function's name. Both rhs and `prodLayout` reach Copper as `ConsCellCollection` views of their
  * cons lists.
  */
 public static Object invoke(final common.OriginContext originCtx, final Object originalSourceGrammar, final Object originalLocation, final Object originalId, final Object originalHasPrecedence, final Object originalPrecedence, final Object originalHasOperator, final Object originalOperator, final Object originalCode, final Object originalLhs, final Object originalRhs, final Object originalProdLayout) {

   try {
    {
     return (Object)common.CopperUtil.makeProduction(((common.StringCatter)common.Util.demand(originalSourceGrammar)).toString(), (silver.core.NLocation)common.Util.demand(originalLocation), ((common.StringCatter)common.Util.demand(originalId)).toString(), (((Boolean)common.Util.demand(originalHasPrecedence)).booleanValue() == true) ? (Integer)common.Util.demand(originalPrecedence) : null, (((Boolean)common.Util.demand(originalHasOperator)).booleanValue() == true) ? (edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.CopperElementReference)common.Util.demand(originalOperator) : null, ((common.StringCatter)common.Util.demand(originalCode)).toString(), (edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.CopperElementReference)common.Util.demand(originalLhs), new common.javainterop.ConsCellCollection<edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.CopperElementReference>(((common.ConsCell)common.Util.demand(originalRhs))), new common.javainterop.ConsCellCollection<edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.CopperElementReference>(((common.ConsCell)common.Util.demand(originalProdLayout))));
    }
   } catch (Throwable _t) {
    throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:copper:production_", _t);
   }

 }
 

 /**
  * Lets the runtime call `invoke` through the generic `NodeFactory` interface.
  */
 public static final class Factory extends common.NodeFactory<Object> {
  @Override
  public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
   // Annotations are ignored. Children 0 to 10 map onto the parameters in order, and a shorter
   // array throws before `invoke` runs.
   return Pproduction_.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], children[10]);
  }

  @Override
  public final common.AppTypeRep getType() {
   // A `FunctionTypeRep` of arity 11 is applied to the parameter types one at a time in
   // constructor order. Both flags appear as Boolean, precedence as Integer, and rhs and
   // `prodLayout` as `"[]"` over ElementReference. The final application adds the result type
   // `GrammarElement`.
   return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(11, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ElementReference")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ElementReference")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ElementReference"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ElementReference"))), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:GrammarElement"));
  }

  @Override
  public final String toString() {
   // Matches the name returned by `getName` and used in the `TraceException` message.
   return "silver:compiler:definition:concrete_syntax:copper:production_";
  }
 }
}
