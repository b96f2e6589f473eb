/*
 * Builds a Copper parser bean from eleven Silver-level arguments. The static `invoke` forces each
 * lazy argument, turns Silver strings into Java strings and Silver lists into `ConsCellCollection`
 * views, and then calls `CopperUtil.makeParserBean`; any failure is rethrown as a `TraceException`
 * that names the function. The nested `Factory` lets the runtime call `invoke` with an array of
 * children and reports the function's curried type. An instance keeps the same eleven arguments as
 * children: each one is forced on first access and the forced value is cached back into its field.
 * The static arrays describe attribute slots, and the static initializer fills them only for the
 * `location` child.
 */
package silver.compiler.definition.concrete_syntax.copper;

import common.FunctionNode;

import silver.core.NLocation;

public final class PparserBean extends FunctionNode {


 /**
  * Child indices follow the constructor parameter order, and `Factory.invoke` reads its children
  * array in the same positions 0 to 10.
  */
 public static final int i_sourceGrammar = 0;
 public static final int i_location = 1;
 public static final int i_id = 2;
 public static final int i_name = 3;
 public static final int i_startSymbol = 4;
 public static final int i_startLayout = 5;
 public static final int i_interfaceNames = 6;
 public static final int i_parserClassAuxCode = 7;
 public static final int i_parserInitCode = 8;
 public static final int i_preambleCode = 9;
 public static final int i_grammar_ = 10;

 /**
  * The local-attribute count comes from `Init` and sizes every per-local array below, so those
  * arrays are only as long as that count.
  */
 public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_copper_parserBean;
 public static final String[] occurs_local = new String[num_local_attrs];
 /**
  * These three arrays have one slot per child (11). They stay null except at `i_location`, which
  * the static block fills.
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
// `location` is the only child whose inherited and translation-attribute arrays are allocated
// here, sized by `NLocation`'s attribute counts.
childInheritedAttributes[i_location] = new common.Lazy[NLocation.num_inh_attrs];


childTransInheritedAttributes[i_location] = new common.Lazy[NLocation.num_syn_attrs][];
childTransDecSites[i_location] = new common.Lazy[NLocation.num_syn_attrs];
// The factory is created at the end of the static block, after the child arrays are set up.
factory = new Factory();
 }
 /**
  * Each child field starts as whatever the caller passed, possibly an unforced thunk, and is
  * overwritten by its accessor with the forced value.
  */
 private Object sourceGrammar;
 private Object location;
 private Object id;
 private Object name;
 private Object startSymbol;
 private Object startLayout;
 private Object interfaceNames;
 private Object parserClassAuxCode;
 private Object parserInitCode;
 private Object preambleCode;
 private Object grammar;


 /**
  * The constructor only stores its arguments and forces none of them, so a failing argument is not
  * noticed until a child is demanded.
  */
 public PparserBean(final Object f_sourceGrammar, final Object f_location, final Object f_id, final Object f_name, final Object f_startSymbol, final Object f_startLayout, final Object f_interfaceNames, final Object f_parserClassAuxCode, final Object f_parserInitCode, final Object f_preambleCode, final Object f_grammar) {
  super();
this.sourceGrammar = f_sourceGrammar;
this.location = f_location;
this.id = f_id;
this.name = f_name;
this.startSymbol = f_startSymbol;
this.startLayout = f_startLayout;
this.interfaceNames = f_interfaceNames;
this.parserClassAuxCode = f_parserClassAuxCode;
this.parserInitCode = f_parserInitCode;
this.preambleCode = f_preambleCode;
this.grammar = f_grammar;
 }
 



/**
 * Every accessor follows one pattern: force the stored value, cast it, write it back so later
 * calls skip the demand, and return it. A value of the wrong type throws `ClassCastException` at
 * the cast.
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


public final common.StringCatter getChild_name() {
 final common.StringCatter result = (common.StringCatter)common.Util.demand(name);
 name = result;
 return result;
}


/**
 * `startSymbol` is returned uncast as `Object`, although `invoke` treats the same argument as a
 * `CopperElementReference`.
 */
public final Object getChild_startSymbol() {
 final Object result = common.Util.demand(startSymbol);
 startSymbol = result;
 return result;
}


public final common.ConsCell getChild_startLayout() {
 final common.ConsCell result = (common.ConsCell)common.Util.demand(startLayout);
 startLayout = result;
 return result;
}


public final common.ConsCell getChild_interfaceNames() {
 final common.ConsCell result = (common.ConsCell)common.Util.demand(interfaceNames);
 interfaceNames = result;
 return result;
}


public final common.StringCatter getChild_parserClassAuxCode() {
 final common.StringCatter result = (common.StringCatter)common.Util.demand(parserClassAuxCode);
 parserClassAuxCode = result;
 return result;
}


public final common.StringCatter getChild_parserInitCode() {
 final common.StringCatter result = (common.StringCatter)common.Util.demand(parserInitCode);
 parserInitCode = result;
 return result;
}


public final common.StringCatter getChild_preambleCode() {
 final common.StringCatter result = (common.StringCatter)common.Util.demand(preambleCode);
 preambleCode = result;
 return result;
}


public final Object getChild_grammar_() {
 final Object result = common.Util.demand(grammar);
 grammar = result;
 return result;
}
 



  /**
   * An index outside 0 to 10 returns null instead of throwing.
   */
  @Override
  public Object getChild(final int i) {
//  Demands and returns the child at the given index
   switch (i) {
    case i_sourceGrammar: return this.getChild_sourceGrammar();
    case i_location: return this.getChild_location();
    case i_id: return this.getChild_id();
    case i_name: return this.getChild_name();
    case i_startSymbol: return this.getChild_startSymbol();
    case i_startLayout: return this.getChild_startLayout();
    case i_interfaceNames: return this.getChild_interfaceNames();
    case i_parserClassAuxCode: return this.getChild_parserClassAuxCode();
    case i_parserInitCode: return this.getChild_parserInitCode();
    case i_preambleCode: return this.getChild_preambleCode();
    case i_grammar_: return this.getChild_grammar_();
    default: return null;
    }//end switch
  }
  /**
   * Unlike `getChild`, this returns the raw field, which is the original thunk or the cached
   * forced value depending on whether that child's accessor has already run.
   */
  @Override
  public Object getChildLazy(final int i) {
   switch (i) {
    case i_sourceGrammar: return this.sourceGrammar;
    case i_location: return this.location;
    case i_id: return this.id;
    case i_name: return this.name;
    case i_startSymbol: return this.startSymbol;
    case i_startLayout: return this.startLayout;
    case i_interfaceNames: return this.interfaceNames;
    case i_parserClassAuxCode: return this.parserClassAuxCode;
    case i_parserInitCode: return this.parserInitCode;
    case i_preambleCode: return this.preambleCode;
    case i_grammar_: return this.grammar;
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
  * These lookups index the static arrays directly. An out-of-range index throws
  * `ArrayIndexOutOfBoundsException`, and unfilled slots yield null.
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
   return "silver:compiler:definition:concrete_syntax:copper:parserBean";
 }

 /**
  * `originCtx` is not used. Java evaluates the arguments left to right, so `sourceGrammar` is
  * forced first and `grammar` last. A start-layout list such as `[a, b]` is passed as a
  * `ConsCellCollection` over that cons cell rather than as a copied list. The catch takes any
  * `Throwable`, including cast errors and errors from forcing an argument, and wraps it with this
  * function's name.
  */
 public static Object invoke(final common.OriginContext originCtx, final Object originalSourceGrammar, final Object originalLocation, final Object originalId, final Object originalName, final Object originalStartSymbol, final Object originalStartLayout, final Object originalInterfaceNames, final Object originalParserClassAuxCode, final Object originalParserInitCode, final Object originalPreambleCode, final Object originalGrammar) {

   try {
    {
     return (Object)common.CopperUtil.makeParserBean(((common.StringCatter)common.Util.demand(originalSourceGrammar)).toString(), (silver.core.NLocation)common.Util.demand(originalLocation), ((common.StringCatter)common.Util.demand(originalId)).toString(), ((common.StringCatter)common.Util.demand(originalName)).toString(), (edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.CopperElementReference)common.Util.demand(originalStartSymbol), new common.javainterop.ConsCellCollection<edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.CopperElementReference>(((common.ConsCell)common.Util.demand(originalStartLayout))), new common.javainterop.ConsCellCollection<String>(((common.ConsCell)common.Util.demand(originalInterfaceNames))), ((common.StringCatter)common.Util.demand(originalParserClassAuxCode)).toString(), ((common.StringCatter)common.Util.demand(originalParserInitCode)).toString(), ((common.StringCatter)common.Util.demand(originalPreambleCode)).toString(), (edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.Grammar)common.Util.demand(originalGrammar));
    }
   } catch (Throwable _t) {
    throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:copper:parserBean", _t);
   }

 }
 

 /**
  * Adapts `invoke` to the generic `NodeFactory` interface, so callers can apply the function from
  * an array of arguments.
  */
 public static final class Factory extends common.NodeFactory<Object> {
  @Override
  public final Object invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
   // Annotations are ignored. A children array shorter than 11 throws
   // `ArrayIndexOutOfBoundsException` before `invoke` runs.
   return PparserBean.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8], children[9], children[10]);
  }

  @Override
  public final common.AppTypeRep getType() {
   // The type is built inside out. A `FunctionTypeRep` of arity 11 is applied to each parameter
   // type in order (String, Location, String, String, ElementReference, two list types formed as
   // `"[]"` applied to an element type, three Strings, Grammar), and the outermost application
   // adds the result type `ParserBean`.
   return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(11, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ElementReference")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ElementReference"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:Grammar")), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ParserBean"));
  }

  @Override
  public final String toString() {
   // Returns the same qualified name that `getName` and the `TraceException` message use.
   return "silver:compiler:definition:concrete_syntax:copper:parserBean";
  }
 }
}
