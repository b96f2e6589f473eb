/*
 * Exposes a four-argument function that builds a plain grammar value through
 * CopperUtil.makeGrammar. The static invoke demands every argument, converts the two StringCatter
 * arguments to Java Strings and wraps the single element list in a ConsCellCollection. A node
 * instance keeps its four children unevaluated until a getter forces one, after which that field
 * holds the forced value. Factory adapts an argument array to invoke and describes the function's
 * type.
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

public final class Pgrammar_ extends FunctionNode {
  /**
   * Indices 0 to 3 fix the order used by the getter switches and by the positions Factory.invoke
   * reads.
   */
  public static final int i_sourceGrammar = 0;
  public static final int i_location = 1;
  public static final int i_id = 2;
  public static final int i_grammarElements = 3;

  /**
   * This Init-provided count sets the length of every local table in this class.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_copper_grammar_;
  public static final String[] occurs_local = new String [num_local_attrs];

  // Inherited attribute access dispatch tables. The first index is the dispatch (child or local); the second is the index in that node's list of attributes
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
  public static final Lazy[][] childTransDecSites = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * Four entries, one per child, each -1.
   */
  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Only the location child, an NLocation, receives attribute arrays. The other children's
    // entries remain null.
    childInheritedAttributes[i_location] = new Lazy[NLocation.num_inh_attrs];
    childTransInheritedAttributes[i_location] = new Lazy[NLocation.num_syn_attrs][];
    childTransDecSites[i_location] = new Lazy[NLocation.num_syn_attrs];
  }

  /**
   * The constructor only stores its arguments; nothing is evaluated until a getter or invoke
   * demands it.
   */
  public Pgrammar_(final Object c_sourceGrammar, final Object c_location, final Object c_id, final Object c_grammarElements) {
    this.child_sourceGrammar = c_sourceGrammar;
    this.child_location = c_location;
    this.child_id = c_id;
    this.child_grammarElements = c_grammarElements;
  }

  private Object child_sourceGrammar;
  public final StringCatter getChild_sourceGrammar() {
    // This call forces the child, casts it and caches it back into the field, so a second call
    // returns the same object without re-demanding.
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
   * The element list is cast to ConsCell, the cons-list type that invoke later wraps in
   * ConsCellCollection.
   */
  public final ConsCell getChild_grammarElements() {
    final ConsCell tmp = (ConsCell) Util.demand(child_grammarElements);
    child_grammarElements = tmp;
    return tmp;
  }

  @Override
  public Object getChild(final int index) {
    // Any index other than 0 to 3 returns null.
    switch (index) {
    case i_sourceGrammar: return this.getChild_sourceGrammar();
    case i_location: return this.getChild_location();
    case i_id: return this.getChild_id();
    case i_grammarElements: return this.getChild_grammarElements();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // This returns whatever the field currently holds: a thunk if no getter has forced it yet,
    // otherwise the cached value.
    switch (index) {
    case i_sourceGrammar: return this.child_sourceGrammar;
    case i_location: return this.child_location;
    case i_id: return this.child_id;
    case i_grammarElements: return this.child_grammarElements;
    default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // None of the four children has a declaration site, so this always returns null.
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
    // The key is used directly as an array index, with no range check beyond Java's own.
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
    return "silver:compiler:definition:concrete_syntax:copper:grammar_";
  }

  /**
   * Arguments are forced in parameter order. originCtx plays no part in the result.
   */
  public static Object invoke(final OriginContext originCtx, final Object c_sourceGrammar, final Object c_location, final Object c_id, final Object c_grammarElements) {
    // Every Throwable, including a bad cast of a demanded argument, is wrapped in a TraceException
    // that carries this function's name.
    try { return CopperUtil.makeGrammar(((StringCatter) Util.demand(c_sourceGrammar)).toString(),((NLocation) Util.demand(c_location)),((StringCatter) Util.demand(c_id)).toString(),
    new ConsCellCollection<>(((ConsCell) Util.demand(c_grammarElements)))); } catch (final Throwable t) { throw new TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:copper:grammar_", t); }
  }

  public static final class Factory extends NodeFactory<Object> {
    @Override
    public final Object invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Positions 0 to 3 of children feed the four parameters in order. namedNotApplicable is
      // ignored.
      return Pgrammar_.invoke(originCtx, children[0], children[1], children[2], children[3]);
    }

    @Override
    public final AppTypeRep getType() {
      // The curried type applies FunctionTypeRep(4) to String, Location, String and a list of
      // GrammarElement, and the outermost application gives the result type Grammar.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String []  {}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:GrammarElement"))), new BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:Grammar"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:concrete_syntax:copper:grammar_";
    }
  } public static final NodeFactory<Object> factory = new Factory();

}
