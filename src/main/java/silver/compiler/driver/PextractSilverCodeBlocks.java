/*
 * Splits a file's text into the contents of its fenced silver blocks and returns them as a cons
 * list of strings. invoke builds and decorates a node holding the path and the contents, then
 * walks the contents line by line. Two pieces of state drive the walk: the block being collected,
 * or a flag marking that it is inside some other fenced block. The path is read only to build the
 * error message, and anything thrown in the body reaches the caller wrapped in a TraceException
 * naming the function.
 */
package silver.compiler.driver;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;

/**
 * The code blocks of a markdown file that hold grammar source: the lines between an opening fence
 * "```silver" and the next closing fence "```", one string per block, in file order. Other code
 * blocks and the text around them are left out. A block that is never closed is an error naming the
 * file.
 */
public final class PextractSilverCodeBlocks extends FunctionNode {
/**
 * Child indexes used with childAsIs in invoke and by getChild; path is first and contents second,
 * matching the constructor and the Factory's children array.
 */
public static final int i_path = 0;
public static final int i_contents = 1;
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_extractSilverCodeBlocks;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
public static final Lazy[][] childTransDecSites = new Lazy[2][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * No child takes inherited attributes from a context type variable.
 */
public static final int[] childInhContextTypeVars = new int[]{-1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
private Object child_path;
private Object child_contents;
public PextractSilverCodeBlocks(final Object c_path, final Object c_contents) {
  super();
  this.child_path = c_path;
  this.child_contents = c_contents;
}
/**
 * Forces the path child on the first call and stores the String back in the field, so later calls
 * skip the demand.
 */
public final StringCatter getChild_path() {
  final StringCatter result = (StringCatter) common.Util.demand(child_path);
  child_path = result;
  return result;
}
public final StringCatter getChild_contents() {
  final StringCatter result = (StringCatter) common.Util.demand(child_contents);
  child_contents = result;
  return result;
}
/**
 * Index 0 is the path and 1 is the contents; any other index gives null rather than an error.
 */
public Object getChild(final int index) {
  switch (index) {
    case 0: return this.getChild_path();
    case 1: return this.getChild_contents();
    default: return null;
  }
}
public Object getChildLazy(final int index) {
  switch (index) {
    case 0: return child_path;
    case 1: return child_contents;
    default: return null;
  }
}
public Lazy getChildDecSite(final int index) {
  return null;
}
public final int getNumberOfChildren() {
  return 2;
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
  return "silver:compiler:driver:extractSilverCodeBlocks";
}
/**
 * Fence tests use the trimmed line, so indented fences or fences with trailing spaces still count,
 * but lines are copied into a block untrimmed. For example, the contents a, ```silver, x, y, ```
 * joined by newlines with a final newline give one block, "x" and "y" joined by a newline.
 */
public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_path, final Object c_contents) {
  try {
    final DecoratedNode context = (new PextractSilverCodeBlocks(c_path, c_contents)).decorate(originCtx);
    final java.util.ArrayList<String> blocks = new java.util.ArrayList<String>();
    StringBuilder block = null;
    boolean other = false;
    // The -1 limit keeps trailing empty strings, so a final newline yields one extra empty line
    // instead of being dropped.
    for (final String line : context.childAsIs(i_contents).toString().split("\n", -1)) {
      final String fence = line.trim();
      // Inside a silver block, only a line that is exactly the bare fence after trimming closes
      // it; "````" or "```java" is kept as content.
      if (block != null) {
        if (fence.equals("```")) {
          blocks.add(block.toString());
          block = null;
        } else {
          // Lines are joined with a newline between them, with none added before the first line or
          // after the last.
          block.append(block.length() == 0 ? "" : "\n").append(line);
        }
      } else if (other) {
        other = !fence.startsWith("```");
      } else if (fence.equals("```silver")) {
        block = new StringBuilder();
      } else if (fence.startsWith("```")) {
        other = true;
      }
    }
    // Only a silver block still open at the end is an error; a non-silver block still open at the
    // end is accepted without complaint.
    if (block != null) {
      return common.Util.error("Unterminated silver code block in " + context.childAsIs(i_path));
    }
    // Prepending from the last block back leaves the list in file order; when there are no blocks
    // the empty list is returned.
    common.ConsCell result = common.ConsCell.nil;
    for (int i = blocks.size() - 1; i >= 0; i--) {
      result = new common.ConsCell(new StringCatter(blocks.get(i)), result);
    }
    return result;
  } catch (final Throwable e) {
    throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:driver:extractSilverCodeBlocks", e);
  }
}
public static final NodeFactory<common.ConsCell> factory = new Factory();
/**
 * Passes the two positional children and the origin context to invoke and ignores the
 * named-argument array. getType describes a two-argument function from two Strings to a list of
 * Strings.
 */
public static final class Factory extends NodeFactory<common.ConsCell> {
  public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    return PextractSilverCodeBlocks.invoke(originCtx, children[0], children[1]);
  }
  public final common.AppTypeRep getType() {
    return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")));
  }
  public final String toString() {
    return "silver:compiler:driver:extractSilverCodeBlocks";
  }
}
}
