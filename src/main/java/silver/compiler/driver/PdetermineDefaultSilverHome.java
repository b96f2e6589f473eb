/*
 * Works out a default home directory from where the running compiler's classes were loaded, and
 * returns it paired with the IO token as an IOVal. The static invoke method does all the work: it
 * decorates a fresh node holding the IO argument, inspects the location of this class's code
 * source, and pairs the token it was given with the path it found, or with an empty string. The
 * nested Factory lets the runtime call invoke through an argument array. The instance accessors
 * and the static tables expose the single IO child to the generic node machinery.
 */
package silver.compiler.driver;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;

/**
 * The home to use when SILVER_HOME is not set, found from where the running compiler was loaded:
 * a jar in a directory named "jars" lies in the home, so the home is the directory above it. When the
 * compiler was not loaded from such a jar, no home can be found and the result is the empty string,
 * which the build reports as a missing SILVER_HOME. The state action leaves the IO token unchanged.
 */
public final class PdetermineDefaultSilverHome extends FunctionNode {
public static final int i_io = 0;
/**
 * Every per-local table below is sized by this count from Init, so a key passed to the local
 * getters must be below it.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_determineDefaultSilverHome;
public static final String[] occurs_local = new String[num_local_attrs];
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
 * Holds either the unevaluated argument or, once getChild_io has run, the forced IOToken.
 */
private Object child_io;
public PdetermineDefaultSilverHome(final Object c_io) {
  super();
  this.child_io = c_io;
}
public final common.IOToken getChild_io() {
  // Forcing the value and writing it back means later calls return the stored token without
  // evaluating it again.
  final common.IOToken result = (common.IOToken) common.Util.demand(child_io);
  child_io = result;
  return result;
}
public Object getChild(final int index) {
  switch (index) {
    case 0: return this.getChild_io();
    default: return null;
  }
}
/**
 * Returns the stored value without forcing it, so the caller may receive a thunk or an already
 * forced token.
 */
public Object getChildLazy(final int index) {
  switch (index) {
    case 0: return child_io;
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
  return "silver:compiler:driver:determineDefaultSilverHome";
}
public static silver.core.NIOVal invoke(final common.OriginContext originCtx, final Object c_io) {
  try {
    // Decorating the node is what lets childAsIs hand back the IO child below.
    final DecoratedNode context = (new PdetermineDefaultSilverHome(c_io)).decorate(originCtx);
    // Starts empty, and only the matching branch below replaces it, so every failed check leaves
    // the empty string as the result.
    String home = "";
    try {
      // The code-source location is the jar file or class directory this class came from, and
      // converting through a URI turns escapes such as %20 back into plain characters.
      final java.io.File code = new java.io.File(PdetermineDefaultSilverHome.class.getProtectionDomain().getCodeSource().getLocation().toURI());
      final java.io.File dir = code.getParentFile();
      // All five conditions must hold: for a location of /a/b/jars/c.jar, dir is /a/b/jars and the
      // home becomes "/a/b/", while a run from a class directory fails isFile and leaves the home
      // empty.
      if (code.isFile() && code.getName().endsWith(".jar") && dir != null && dir.getName().equals("jars") && dir.getParentFile() != null) {
        home = dir.getParentFile().getPath() + "/";
      }
    } catch (final java.net.URISyntaxException | SecurityException | NullPointerException e) {
      // A missing code source shows up as a NullPointerException here, and like a bad URI or a
      // denied permission it falls back to the empty home.
      home = "";
    }
    // childAsIs passes the token on exactly as received, pairing it with the path wrapped as a
    // StringCatter.
    return new common.IOToken.IOVal(context.childAsIs(i_io), new StringCatter(home));
  } catch (final Throwable e) {
    // Any failure, including unchecked ones, is rethrown with the function's name so the trace
    // shows where it arose.
    throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:driver:determineDefaultSilverHome", e);
  }
}
public static final NodeFactory<silver.core.NIOVal> factory = new Factory();
public static final class Factory extends NodeFactory<silver.core.NIOVal> {
  public final silver.core.NIOVal invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
    // The single positional argument is the IO token, and the named-argument array is ignored.
    return PdetermineDefaultSilverHome.invoke(originCtx, children[0]);
  }
  public final common.AppTypeRep getType() {
    // Describes the function type as taking one IOToken and returning an IOVal of String.
    return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("silver:core:IOToken")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IOVal"), new common.BaseTypeRep("String")));
  }
  public final String toString() {
    return "silver:compiler:driver:determineDefaultSilverHome";
  }
}
}
