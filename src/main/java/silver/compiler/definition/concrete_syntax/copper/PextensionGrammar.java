/*
 * Exposes a seven-argument function that builds an extension grammar value through
 * CopperUtil.makeExtensionGrammar. The static invoke forces each argument with Util.demand, turns
 * the two StringCatter arguments into Java Strings and wraps the four list arguments in
 * ConsCellCollection before delegating. Any Throwable is rethrown as a TraceException that names
 * the function. Node instances hold the seven children unevaluated, and each typed getter forces
 * its child once and caches the result in the same field. Factory lets callers apply the function
 * through an argument array and reports its curried type.
 */
package silver.compiler.definition.concrete_syntax.copper;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.CopperUtil;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;
import common.javainterop.ConsCellCollection;

import silver.core.NLocation;

public final class PextensionGrammar extends FunctionNode {
  /**
   * These child indices 0 to 6 select the switch cases in getChild and getChildLazy. They match
   * the literal positions that Factory.invoke reads from its children array, so reordering one
   * requires reordering the other.
   */
  public static final int i_sourceGrammar = 0;
  public static final int i_location = 1;
  public static final int i_id = 2;
  public static final int i_grammarElements = 3;
  public static final int i_markingTerminals = 4;
  public static final int i_bridgeProductions = 5;
  public static final int i_glueDisambiguationFunctions = 6;

  /**
   * The count comes from the Init class and sizes every local table below, so all of them share
   * one index range.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_copper_extensionGrammar;
  /**
   * getNameOfLocalAttr reads from this array; it is created with every entry null.
   */
  public static final String[] occurs_local = new String [num_local_attrs];

  // Inherited attribute access dispatch tables. The first index is the dispatch (child or local); the second is the index in that node's list of attributes
  public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
  /**
   * The outer length 7 is one slot per child and must agree with getNumberOfChildren.
   */
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[7][][];
  public static final Lazy[][] childTransDecSites = new Lazy[7][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * There is one entry per child, and each is -1.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Only the location child gets inherited and translation-attribute slots, sized from
    // NLocation's counts. The other six outer entries stay null, so the child lookups return null
    // for them.
    childInheritedAttributes[i_location] = new Lazy[NLocation.num_inh_attrs];
    childTransInheritedAttributes[i_location] = new Lazy[NLocation.num_syn_attrs][];
    childTransDecSites[i_location] = new Lazy[NLocation.num_syn_attrs];
  }

  /**
   * Arguments are stored as given without forcing, so each may still be an unevaluated thunk or
   * already a value.
   */
  public PextensionGrammar(final Object c_sourceGrammar, final Object c_location, final Object c_id, final Object c_grammarElements, final Object c_markingTerminals, final Object c_bridgeProductions, final Object c_glueDisambiguationFunctions) {
    this.child_sourceGrammar = c_sourceGrammar;
    this.child_location = c_location;
    this.child_id = c_id;
    this.child_grammarElements = c_grammarElements;
    this.child_markingTerminals = c_markingTerminals;
    this.child_bridgeProductions = c_bridgeProductions;
    this.child_glueDisambiguationFunctions = c_glueDisambiguationFunctions;
  }

  private Object child_sourceGrammar;
  public final StringCatter getChild_sourceGrammar() {
    // Util.demand forces a thunk. Writing the result back means later calls skip evaluation. A
    // demanded value that is not a StringCatter fails here with a ClassCastException.
    final StringCatter tmp = (StringCatter) Util.demand(child_sourceGrammar);
    child_sourceGrammar = tmp;
    return tmp;
  }

  private Object child_location;
  public final NLocation getChild_location() {
    final NLocation tmp = (NLocation) Util.demand(child_location);
    child_location = tmp;
    return tmp;
  }

  private Object child_id;
  public final StringCatter getChild_id() {
    final StringCatter tmp = (StringCatter) Util.demand(child_id);
    child_id = tmp;
    return tmp;
  }

  private Object child_grammarElements;
  /**
   * The four list children are cons lists, so each is demanded and cast to ConsCell in the same
   * way.
   */
  public final ConsCell getChild_grammarElements() {
    final ConsCell tmp = (ConsCell) Util.demand(child_grammarElements);
    child_grammarElements = tmp;
    return tmp;
  }

  private Object child_markingTerminals;
  public final ConsCell getChild_markingTerminals() {
    final ConsCell tmp = (ConsCell) Util.demand(child_markingTerminals);
    child_markingTerminals = tmp;
    return tmp;
  }

  private Object child_bridgeProductions;
  public final ConsCell getChild_bridgeProductions() {
    final ConsCell tmp = (ConsCell) Util.demand(child_bridgeProductions);
    child_bridgeProductions = tmp;
    return tmp;
  }

  private Object child_glueDisambiguationFunctions;
  public final ConsCell getChild_glueDisambiguationFunctions() {
    final ConsCell tmp = (ConsCell) Util.demand(child_glueDisambiguationFunctions);
    child_glueDisambiguationFunctions = tmp;
    return tmp;
  }

  @Override
  public Object getChild(final int index) {
    // Calling getChild forces the child through its getter. An index outside 0 to 6 yields null
    // rather than an exception.
    switch (index) {
    case i_sourceGrammar: return this.getChild_sourceGrammar();
    case i_location: return this.getChild_location();
    case i_id: return this.getChild_id();
    case i_grammarElements: return this.getChild_grammarElements();
    case i_markingTerminals: return this.getChild_markingTerminals();
    case i_bridgeProductions: return this.getChild_bridgeProductions();
    case i_glueDisambiguationFunctions: return this.getChild_glueDisambiguationFunctions();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // getChildLazy returns the raw field without forcing it. Before a getter has run this is the
    // original thunk; after that it is the cached value.
    switch (index) {
    case i_sourceGrammar: return this.child_sourceGrammar;
    case i_location: return this.child_location;
    case i_id: return this.child_id;
    case i_grammarElements: return this.child_grammarElements;
    case i_markingTerminals: return this.child_markingTerminals;
    case i_bridgeProductions: return this.child_bridgeProductions;
    case i_glueDisambiguationFunctions: return this.child_glueDisambiguationFunctions;
    default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // Only a default branch exists, so every index yields null.
    switch (index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 7;
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    // Each table lookup indexes directly by key. A key outside the table's range throws
    // ArrayIndexOutOfBoundsException, and a slot that was never filled returns null.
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
    // The same qualified name appears in the TraceException message and in Factory.toString.
    return "silver:compiler:definition:concrete_syntax:copper:extensionGrammar";
  }

  /**
   * The originCtx parameter is not used. The arguments may be thunks or values because each is
   * demanded in the body.
   */
  public static Object invoke(final OriginContext originCtx, final Object c_sourceGrammar, final Object c_location, final Object c_id, final Object c_grammarElements, final Object c_markingTerminals, final Object c_bridgeProductions, final Object c_glueDisambiguationFunctions) {
    // Arguments are demanded left to right. If one fails, the later ones are never forced, and the
    // failure surfaces wrapped in the TraceException.
    try { return CopperUtil.makeExtensionGrammar(((StringCatter) Util.demand(c_sourceGrammar)).toString(),((NLocation) Util.demand(c_location)),((StringCatter) Util.demand(c_id)).toString(),
    new ConsCellCollection<>(((ConsCell) Util.demand(c_grammarElements))),new ConsCellCollection<>(((ConsCell) Util.demand(c_markingTerminals))),new ConsCellCollection<>(((ConsCell) Util.demand(c_bridgeProductions))),new ConsCellCollection<>(((ConsCell) Util.demand(c_glueDisambiguationFunctions)))); } catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:copper:extensionGrammar", t); }
  }

  /**
   * A single shared instance of this factory is published as the static field factory that follows
   * the class.
   */
  public static final class Factory extends NodeFactory<Object> {
    @Override
    public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // The children array must hold at least seven entries in child-index order. Entries past
      // index 6 and namedNotApplicable are ignored.
      return PextensionGrammar.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5], children[6]);
    }

    @Override
    public final AppTypeRep getType() {
      // The type is built as curried application. FunctionTypeRep(7) is applied in turn to String,
      // Location, String, a list of GrammarElement and three lists of ElementReference, and the
      // outermost application supplies the result type Grammar.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(7, new String []  {}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:GrammarElement"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ElementReference"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ElementReference"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ElementReference"))), new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:Grammar"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:copper:extensionGrammar";
    }
  } public static final NodeFactory<Object> factory = new Factory();

}
