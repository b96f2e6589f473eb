/*
 * Builds a reference key string for a declaration. The single child d is decorated beneath a fresh
 * decoration of this function node, and its fullName attribute is read at the slot index passed
 * in. Its grammar name and the file, line and column of its decorated location annotation are then
 * joined into "name@grammar:file:line:column". The static invoke does all the work, and the node's
 * child tables only serve the decoration it needs. Factory fixes the three extra arguments so the
 * child can be supplied later.
 */
package silver.compiler.langserver;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;

/**
 * The key under which the references to a declaration are kept: its full name, the grammar that
 * declares it and the place of the declaration (file, line and column), so two declarations of one
 * name in different places get different keys. The declaration's sourceGrammar and sourceLocation
 * annotations and its fullName attribute are read through the given accessors.
 */
public final class PmakeRefId extends FunctionNode {
/**
 * Index of the only child, d, as used by the child accessors and by childAsIs.
 */
public static final int i_d = 0;
/**
 * Size of the local attribute tables, taken from the grammar's slot counter when the class loads.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_langserver_makeRefId;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * The per-child tables have a single row, for child d.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * No child takes inherited attributes from a context type variable.
 */
public static final int[] childInhContextTypeVars = new int[]{-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Holds either a thunk or the forced value of d; getChild_d replaces the thunk with its value.
 */
private Object child_d;
/**
 * The accessors of the declaration's sourceGrammar and sourceLocation annotations and the index of
 * its fullName attribute, fixed at construction.
 */
public final Object d_silver_compiler_definition_env_sourceGrammar_a0;
public final Object d_silver_compiler_definition_env_sourceLocation_a0;
public final int d_silver_compiler_definition_env_fullName_a0;
/**
 * The child is kept as passed, so nothing is demanded until the node is decorated and d is read.
 */
public PmakeRefId(final Object sourceGrammar, final Object sourceLocation, final int fullName, final Object c_d) {
  super();
  this.d_silver_compiler_definition_env_sourceGrammar_a0 = sourceGrammar;
  this.d_silver_compiler_definition_env_sourceLocation_a0 = sourceLocation;
  this.d_silver_compiler_definition_env_fullName_a0 = fullName;
  this.child_d = c_d;
}
/**
 * Forces d at most once per instance and writes the result back, so later calls return the cached
 * value without demanding it again.
 */
public final Object getChild_d() {
  final Object result = (Object) common.Util.demand(child_d);
  child_d = result;
  return result;
}
/**
 * Only index 0 exists; any other index yields null rather than an exception.
 */
public Object getChild(final int index) {
  switch (index) {
    case 0: return this.getChild_d();
    default: return null;
  }
}
/**
 * Returns d without forcing it, as whichever thunk or value is currently stored.
 */
public Object getChildLazy(final int index) {
  switch (index) {
    case 0: return child_d;
    default: return null;
  }
}
public Lazy getChildDecSite(final int index) {
  return null;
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
  return "silver:compiler:langserver:makeRefId";
}
public static StringCatter invoke(final common.OriginContext originCtx, final Object sourceGrammar, final Object sourceLocation, final int fullName, final Object c_d) {
  try {
    // Decorating a fresh node gives the context under which d and its location annotation are
    // decorated.
    final DecoratedNode context = (new PmakeRefId(sourceGrammar, sourceLocation, fullName, c_d)).decorate(originCtx);
    final Object d = context.childAsIs(i_d);
    // The location annotation is itself a node and must be decorated before its filename, line and
    // column attributes can be read; it is decorated once and reused for all three.
    final DecoratedNode loc = ((common.Node) ((silver.compiler.definition.env.AsourceLocation) d).getAnno_silver_compiler_definition_env_sourceLocation()).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null);
    // fullName is an attribute slot index, so the first part of the key is right only if it is the
    // fullName slot on d's type. d is cast to the annotation interfaces, so a child lacking those
    // annotations fails with ClassCastException, which the catch below wraps.
    return new StringCatter(((common.Decorable) d).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null).synthesized(fullName) + "@"
        + ((silver.compiler.definition.env.AsourceGrammar) d).getAnno_silver_compiler_definition_env_sourceGrammar() + ":"
        + loc.synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location) + ":"
        + loc.synthesized(silver.core.Init.silver_core_line__ON__silver_core_Location) + ":"
        + loc.synthesized(silver.core.Init.silver_core_column__ON__silver_core_Location));
  } catch (final Throwable e) {
    // Any failure, including casts and attribute errors, is rethrown wrapped with the function's
    // name so the trace shows where it arose.
    throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:langserver:makeRefId", e);
  }
}
/**
 * The returned factory carries the three fixed arguments, and each of its invocations decorates a
 * new node.
 */
public static final NodeFactory<StringCatter> getFactory(final Object sourceGrammar, final Object sourceLocation, final int fullName) {
  return new Factory(sourceGrammar, sourceLocation, fullName);
}
public static final class Factory extends NodeFactory<StringCatter> {
  private final Object sourceGrammar;
  private final Object sourceLocation;
  private final int fullName;
  public Factory(final Object sourceGrammar, final Object sourceLocation, final int fullName) {
    this.sourceGrammar = sourceGrammar;
    this.sourceLocation = sourceLocation;
    this.fullName = fullName;
  }
  /**
   * Only the first element of children is used, as d; the named arguments are ignored.
   */
  public final StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    return PmakeRefId.invoke(originCtx, sourceGrammar, sourceLocation, fullName, children[0]);
  }
  public final common.AppTypeRep getType() {
    // The type of a one-argument function from any type to String, with no named parameters.
    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.VarTypeRep()), new common.BaseTypeRep("String"));
  }
  public final String toString() {
    return "silver:compiler:langserver:makeRefId";
  }
}
}
