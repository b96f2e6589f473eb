/*
 * Builds a definition left-hand side from a name and a location. invoke decorates a function node
 * over its two arguments, then reads each child back undecorated. It wraps the name and location
 * as a qualified-name identifier inside a concrete DefLHS that carries the same location. Factory
 * exposes the same call to generic callers through a children array ordered by i_name and i_loc.
 */
package silver.compiler.extension.convenienceaspects;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NDefLHS;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.PconcreteDefLHS;
import silver.compiler.definition.core.PqNameId;
import silver.core.NLocation;

@SuppressWarnings("unused")
public final class PmakeDefinitionLHSFromName extends FunctionNode {
  /**
   * Child positions: the name is at 0 and the location at 1; both the decorated context and the
   * factory's children array use them.
   */
  public static final int i_name = 0;
  public static final int i_loc = 1;

  /**
   * The local count from Init sizes the local tables below.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_makeDefinitionLHSFromName;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables have two slots, one per child, and the static block sizes them by the attribute
   * counts of NName and NLocation in that order.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  static {

    childInheritedAttributes[i_name] = new Lazy[NName.num_inh_attrs];
    childTransInheritedAttributes[i_name] = new Lazy[NName.num_syn_attrs][];
    childTransDecSites[i_name] = new Lazy[NName.num_syn_attrs];

    childInheritedAttributes[i_loc] = new Lazy[NLocation.num_inh_attrs];
    childTransInheritedAttributes[i_loc] = new Lazy[NLocation.num_syn_attrs][];
    childTransDecSites[i_loc] = new Lazy[NLocation.num_syn_attrs];
  }

  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * Holds one -1 for each of the two children.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1};


  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field holds its argument as passed, possibly a thunk, until its getter forces and
   * caches it.
   */
  private Object child_name;
  private Object child_loc;

  public PmakeDefinitionLHSFromName(final Object c_name, final Object c_loc) {
    super();

    this.child_name = c_name;
    this.child_loc = c_loc;
  }

  /**
   * Forces child_name, stores the value back so it is evaluated only once, and casts it to NName;
   * getChild_loc does the same for the location.
   */
  public final NName getChild_name() {
    NName result = (NName) Util.demand(child_name);
    child_name = result;
    return result;
  }

  public final NLocation getChild_loc() {
    NLocation result = (NLocation) Util.demand(child_loc);
    child_loc = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch (index) {
    case i_name:
      return getChild_name();
    case i_loc:
      return getChild_loc();
    default:
      return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case i_name:
      return child_name;
    case i_loc:
      return child_loc;
    default:
      return null;
    }
  }

  /**
   * Neither child has a decoration site, so this always returns null.
   */
  @Override
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    default:
      return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // Matches the two indices i_name and i_loc; getChild returns null for any other index.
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
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:extension:convenienceaspects:makeDefinitionLHSFromName";
  }

  public static final NodeFactory<NDefLHS> factory = new Factory();

  /**
   * Both arguments may be thunks, and the DefLHS is built lazily around them.
   */
  public static NDefLHS invoke(final OriginContext originCtx, final Object c_name, final Object c_loc) {
    try {
    // Decorating the node lets both children be fetched through the context and then undecorated
    // again.
    final DecoratedNode context = new PmakeDefinitionLHSFromName(c_name, c_loc).decorate(originCtx);
    // The location is used twice: once inside the PqNameId below and once as this DefLHS's own
    // location.
    return new PconcreteDefLHS(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
      @Override
      public final Object eval() {
        // This is evaluated only when the DefLHS's name child is demanded.
        return new PqNameId(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_name)), Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)));
      }
    }), Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)));
    } catch (final Throwable t) {
      // Any Throwable thrown during this call is wrapped in a TraceException that names this
      // function.
      throw new TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:makeDefinitionLHSFromName", t);
    }
  }

  public static final class Factory extends NodeFactory<NDefLHS> {
    public Factory() { super(); }

    @Override
    public final NDefLHS invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // Unpacks the children array by index and ignores named arguments.
      return PmakeDefinitionLHSFromName.invoke(originCtx, children[i_name], children[i_loc]);
    }

    @Override
    public final AppTypeRep getType() {
      // Reports the curried type from Name to Location to DefLHS.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:DefLHS"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:extension:convenienceaspects:makeDefinitionLHSFromName";
    }
  }
}
