/*
 * Answers whether a target grammar can be reached from a list of source grammars through export
 * declarations. invoke decorates a three-child node and seeds a work queue with the sources. It
 * then takes grammars from the queue one at a time, returning true on a match with the target.
 * Otherwise it looks up every RootSpec stored under that name in the compiled-grammar map via
 * searchEnvTree and queues each grammar in its exportedGrammars attribute, while a seen set stops
 * a name from being expanded twice. Each child getter forces its thunk and caches the result in
 * its field.
 */
package silver.compiler.driver.util;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;

/**
 * Whether the grammar target is one of sources or is exported by one of them, following the
 * exportedGrammars of each compiled grammar in turn. A grammar that is not among compiledGrammars
 * exports nothing; a cycle of exports is followed only once.
 */
public final class PisExportedBy extends FunctionNode {
/**
 * Child indices in argument order: target, sources, compiledGrammars; invoke passes them to
 * childAsIs and childAsIsLazy.
 */
public static final int i_target = 0;
public static final int i_sources = 1;
public static final int i_compiledGrammars = 2;
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_isExportedBy;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * These tables have three rows, one per child.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
public static final Lazy[][] childTransDecSites = new Lazy[3][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * No child takes inherited attributes from a context type variable.
 */
public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
private Object child_target;
private Object child_sources;
private Object child_compiledGrammars;
public PisExportedBy(final Object c_target, final Object c_sources, final Object c_compiledGrammars) {
  super();
  this.child_target = c_target;
  this.child_sources = c_sources;
  this.child_compiledGrammars = c_compiledGrammars;
}
public final StringCatter getChild_target() {
  final StringCatter result = (StringCatter) common.Util.demand(child_target);
  child_target = result;
  return result;
}
/**
 * Sources arrive as a cons list; once forced, the ConsCell is stored back so later calls skip the
 * demand.
 */
public final common.ConsCell getChild_sources() {
  final common.ConsCell result = (common.ConsCell) common.Util.demand(child_sources);
  child_sources = result;
  return result;
}
/**
 * The map stays typed as Object here; invoke only hands it lazily to searchEnvTree.
 */
public final Object getChild_compiledGrammars() {
  final Object result = (Object) common.Util.demand(child_compiledGrammars);
  child_compiledGrammars = result;
  return result;
}
public Object getChild(final int index) {
  switch (index) {
    case 0: return this.getChild_target();
    case 1: return this.getChild_sources();
    case 2: return this.getChild_compiledGrammars();
    default: return null;
  }
}
public Object getChildLazy(final int index) {
  switch (index) {
    case 0: return child_target;
    case 1: return child_sources;
    case 2: return child_compiledGrammars;
    default: return null;
  }
}
public Lazy getChildDecSite(final int index) {
  return null;
}
public final int getNumberOfChildren() {
  return 3;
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
  return "silver:compiler:driver:util:isExportedBy";
}
/**
 * Example: target "c", sources ["a"], a RootSpec for "a" exporting "b" and one for "b" exporting
 * "c". Polling "a" finds no match, so "a" is marked seen and "b" is queued; "b" queues "c";
 * polling "c" returns true. When the queue empties without a match the result is false, which
 * includes an empty sources list.
 */
public static Boolean invoke(final common.OriginContext originCtx, final Object c_target, final Object c_sources, final Object c_compiledGrammars) {
  try {
    final DecoratedNode context = (new PisExportedBy(c_target, c_sources, c_compiledGrammars)).decorate(originCtx);
    // Names are compared as String values, so the target is flattened once with toString.
    final String target = context.childAsIs(i_target).toString();
    final java.util.Set<String> seen = new java.util.HashSet<String>();
    final java.util.ArrayDeque<String> todo = new java.util.ArrayDeque<String>();
    // Sources are queued in list order, and the queue is FIFO, so grammars are visited
    // breadth-first.
    for (common.ConsCell l = (common.ConsCell) context.childAsIs(i_sources); !l.nil(); l = l.tail()) {
      todo.add(l.head().toString());
    }
    while (!todo.isEmpty()) {
      final String g = todo.poll();
      // The match test runs before the seen test, so a target that is itself a source returns true
      // at once, with no map lookup.
      if (g.equals(target)) {
        return true;
      }
      // add returns false for a name already expanded, so duplicate queue entries are dropped here
      // when polled rather than when inserted.
      if (!seen.add(g)) {
        continue;
      }
      // Every compiled grammar of that name contributes the grammars it exports.
      for (common.ConsCell rs = silver.compiler.definition.env.PsearchEnvTree.invoke(originCtx, new StringCatter(g), context.childAsIsLazy(i_compiledGrammars)); !rs.nil(); rs = rs.tail()) {
        // List elements may still be thunks; demand forces each one before its synthesized
        // attribute is read.
        final common.DecoratedNode r = (common.DecoratedNode) common.Util.demand(rs.head());
        // Every exported name is queued, even one already seen, since the seen check only happens
        // when the name is polled.
        for (common.ConsCell e = (common.ConsCell) r.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_RootSpec); !e.nil(); e = e.tail()) {
          todo.add(e.head().toString());
        }
      }
    }
    // Reached only after every reachable grammar was expanded without meeting the target.
    return false;
  } catch (final Throwable e) {
    throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:driver:util:isExportedBy", e);
  }
}
public static final NodeFactory<Boolean> factory = new Factory();
public static final class Factory extends NodeFactory<Boolean> {
  public final Boolean invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    return PisExportedBy.invoke(originCtx, children[0], children[1], children[2]);
  }
  public final common.AppTypeRep getType() {
    // Builds the type String -> [String] -> Map<String, Decorated RootSpec> -> Boolean by applying
    // a three-argument function type to each argument type and then to the result type.
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[0]), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:util:treemap:Map"), new common.BaseTypeRep("String")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:driver:util:RootSpec")))), new common.BaseTypeRep("Boolean"));
  }
  public final String toString() {
    return "silver:compiler:driver:util:isExportedBy";
  }
}
}
