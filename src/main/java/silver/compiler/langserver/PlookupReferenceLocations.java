/*
 * Evaluates lookupReferenceLocations as a function node: invoke wraps the five children in a node
 * and decorates it, so they can be handed on unevaluated. It finds the declarations at a file
 * position, then gathers every reference to each declaration in allRefs. The three values passed
 * alongside the children are fixed at construction and used to build each declaration's lookup
 * key. The children are forced lazily by their getters and cached after the first read. Factory
 * captures those three values so the function can be applied to an array of children.
 */
package silver.compiler.langserver;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;

/**
 * Where the declarations found at a position of a file are referred to: the declarations whose
 * reference covers line and column of fileName (from fileRefLocs), then every reference to each of
 * them (from allRefs, under its makeRefId key), as locations whose path is the referring file.
 */
public final class PlookupReferenceLocations extends FunctionNode {
/**
 * Child indices; they match the order of the getChild switches and of the children array that
 * Factory passes on.
 */
public static final int i_fileName = 0;
public static final int i_line = 1;
public static final int i_col = 2;
public static final int i_fileRefLocs = 3;
public static final int i_allRefs = 4;
/**
 * The size is read from Init's counter when this class loads, so Init's statics must already hold
 * their final counts by then.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_langserver_lookupReferenceLocations;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * The outer length 5 is the number of children.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[5][][];
public static final Lazy[][] childTransDecSites = new Lazy[5][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * No child takes inherited attributes from a context type variable.
 */
public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Each child holds either a value or an unevaluated thunk until its getter first demands it.
 */
private Object child_fileName;
private Object child_line;
private Object child_col;
private Object child_fileRefLocs;
private Object child_allRefs;
/**
 * The accessors of the declaration's sourceGrammar and sourceLocation annotations and the index of
 * its fullName attribute, fixed at construction.
 */
public final Object d_silver_compiler_definition_env_sourceGrammar_a0;
public final Object d_silver_compiler_definition_env_sourceLocation_a0;
public final int d_silver_compiler_definition_env_fullName_a0;
/**
 * The constructor stores its arguments without evaluating any of them.
 */
public PlookupReferenceLocations(final Object sourceGrammar, final Object sourceLocation, final int fullName, final Object c_fileName, final Object c_line, final Object c_col, final Object c_fileRefLocs, final Object c_allRefs) {
  super();
  this.d_silver_compiler_definition_env_sourceGrammar_a0 = sourceGrammar;
  this.d_silver_compiler_definition_env_sourceLocation_a0 = sourceLocation;
  this.d_silver_compiler_definition_env_fullName_a0 = fullName;
  this.child_fileName = c_fileName;
  this.child_line = c_line;
  this.child_col = c_col;
  this.child_fileRefLocs = c_fileRefLocs;
  this.child_allRefs = c_allRefs;
}
/**
 * The getter demands the stored value and writes the result back, so a thunk is forced only once
 * and later calls return the cached value.
 */
public final StringCatter getChild_fileName() {
  final StringCatter result = (StringCatter) common.Util.demand(child_fileName);
  child_fileName = result;
  return result;
}
/**
 * If the demanded value is not an Integer, the cast throws ClassCastException.
 */
public final Integer getChild_line() {
  final Integer result = (Integer) common.Util.demand(child_line);
  child_line = result;
  return result;
}
public final Integer getChild_col() {
  final Integer result = (Integer) common.Util.demand(child_col);
  child_col = result;
  return result;
}
public final Object getChild_fileRefLocs() {
  final Object result = (Object) common.Util.demand(child_fileRefLocs);
  child_fileRefLocs = result;
  return result;
}
public final Object getChild_allRefs() {
  final Object result = (Object) common.Util.demand(child_allRefs);
  child_allRefs = result;
  return result;
}
/**
 * Unlike getChildLazy, this forces the child; an index outside 0 to 4 yields null.
 */
public Object getChild(final int index) {
  switch (index) {
    case 0: return this.getChild_fileName();
    case 1: return this.getChild_line();
    case 2: return this.getChild_col();
    case 3: return this.getChild_fileRefLocs();
    case 4: return this.getChild_allRefs();
    default: return null;
  }
}
/**
 * Returns the child exactly as stored: a thunk if it has not been demanded yet, otherwise the
 * cached value.
 */
public Object getChildLazy(final int index) {
  switch (index) {
    case 0: return child_fileName;
    case 1: return child_line;
    case 2: return child_col;
    case 3: return child_fileRefLocs;
    case 4: return child_allRefs;
    default: return null;
  }
}
/**
 * No child has a decoration site, so every index yields null.
 */
public Lazy getChildDecSite(final int index) {
  return null;
}
public final int getNumberOfChildren() {
  return 5;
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
  return "silver:compiler:langserver:lookupReferenceLocations";
}
public static common.ConsCell invoke(final common.OriginContext originCtx, final Object sourceGrammar, final Object sourceLocation, final int fullName, final Object c_fileName, final Object c_line, final Object c_col, final Object c_fileRefLocs, final Object c_allRefs) {
  try {
    final DecoratedNode context = (new PlookupReferenceLocations(sourceGrammar, sourceLocation, fullName, c_fileName, c_line, c_col, c_fileRefLocs, c_allRefs)).decorate(originCtx);
    final PlookupReferenceLocations self = (PlookupReferenceLocations) context.getNode();
    // The file's entry in fileRefLocs is looked up by name, and then the declarations whose
    // reference covers line and col are picked out of that entry. Children are passed as lazies,
    // so no child is forced before the callee needs it.
    final common.ConsCell dcls = PlookupPos.invoke(originCtx, context.childAsIsLazy(i_line), context.childAsIsLazy(i_col), silver.util.treemap.Plookup.invoke(originCtx, context.childAsIsLazy(i_fileName), context.childAsIsLazy(i_fileRefLocs)));
    // References are collected in encounter order: declaration order first, then reference order
    // within each declaration.
    final java.util.ArrayList<Object> locs = new java.util.ArrayList<Object>();
    for (common.ConsCell ds = dcls; !ds.nil(); ds = ds.tail()) {
      // The key is built from the three construction-time values and the declaration; it must be
      // made the same way as the allRefs keys for the lookup to find anything.
      final StringCatter id = PmakeRefId.invoke(originCtx, self.d_silver_compiler_definition_env_sourceGrammar_a0, self.d_silver_compiler_definition_env_sourceLocation_a0, self.d_silver_compiler_definition_env_fullName_a0, ds.head());
      for (common.ConsCell rs = silver.util.treemap.Plookup.invoke(originCtx, id, context.childAsIsLazy(i_allRefs)); !rs.nil(); rs = rs.tail()) {
        // Children 0 and 1 of each reference node are passed to updateLocPath unevaluated, giving
        // one location per reference.
        final common.Node ref = (common.Node) common.Util.demand(rs.head());
        locs.add(PupdateLocPath.invoke(originCtx, ref.getChildLazy(0), ref.getChildLazy(1)));
      }
    }
    // The list is built back to front so it keeps the order of locs; for example, locs [x, y]
    // gives cons(x, cons(y, nil)). If no declarations are found, the result is nil.
    common.ConsCell result = common.ConsCell.nil;
    for (int i = locs.size() - 1; i >= 0; i--) {
      result = new common.ConsCell(locs.get(i), result);
    }
    return result;
  } catch (final Throwable e) {
    throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:langserver:lookupReferenceLocations", e);
  }
}
/**
 * The three construction-time values are captured here, so each application through the factory
 * supplies only the children.
 */
public static final NodeFactory<common.ConsCell> getFactory(final Object sourceGrammar, final Object sourceLocation, final int fullName) {
  return new Factory(sourceGrammar, sourceLocation, fullName);
}
public static final class Factory extends NodeFactory<common.ConsCell> {
  private final Object sourceGrammar;
  private final Object sourceLocation;
  private final int fullName;
  public Factory(final Object sourceGrammar, final Object sourceLocation, final int fullName) {
    this.sourceGrammar = sourceGrammar;
    this.sourceLocation = sourceLocation;
    this.fullName = fullName;
  }
  /**
   * children must hold at least five entries, in child-index order; the named arguments are
   * ignored.
   */
  public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    return PlookupReferenceLocations.invoke(originCtx, sourceGrammar, sourceLocation, fullName, children[0], children[1], children[2], children[3], children[4]);
  }
  public final common.AppTypeRep getType() {
    // The type is read as a function of five parameters: String, Integer, Integer and two type
    // variables, returning a list of silver:core:Location.
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("Integer")), new common.VarTypeRep()), new common.VarTypeRep()), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:core:Location")));
  }
  public final String toString() {
    return "silver:compiler:langserver:lookupReferenceLocations";
  }
}
}
