/*
 * Produces one XML include line that matches the .java files under the path derived from a grammar
 * name. The static invoke wraps its argument in a node of this class and decorates it. It then
 * passes the still-lazy child to PgrammarToPath and joins the result between two fixed text pieces
 * using nested StringCatter values. The static attribute tables follow the runtime's index-based
 * lookup scheme and are sized from Init. Factory lets callers holding only an Object[] of children
 * reach the same invoke.
 */
package silver.compiler.translation.java.driver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.driver.util.PgrammarToPath;

public final class PincludeJavaFiles extends FunctionNode {
  public static final int i_gram = 0;
  /**
   * Every local table below is sized by this count, so the indices the runtime passes to getLocal
   * and its siblings must stay below it.
   */
  public final static int num_local_attrs = Init.count_local__ON__silver_compiler_translation_java_driver_includeJavaFiles;
  public final static String[] occurs_local = new String[PincludeJavaFiles.num_local_attrs];
  public final static Lazy[][] childInheritedAttributes = new Lazy[1][];
  public final static Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  public final static Lazy[][] childTransDecSites = new Lazy[1][];
  public final static Lazy[] localAttributes = new Lazy[PincludeJavaFiles.num_local_attrs];
  public final static Lazy[] localDecSites = new Lazy[PincludeJavaFiles.num_local_attrs];
  public final static Lazy[][] localInheritedAttributes = new Lazy[PincludeJavaFiles.num_local_attrs][];
  public final static Lazy[][][] localTransInheritedAttributes = new Lazy[PincludeJavaFiles.num_local_attrs][][];
  public final static Lazy[][] localTransDecSites = new Lazy[PincludeJavaFiles.num_local_attrs][];
  /**
   * Holds one entry per child, in child order; the single child gram has -1.
   */
  public final static int[] childInhContextTypeVars = new int[] { -1 };
  
  
  public final static int[] localInhContextTypeVars = new int[PincludeJavaFiles.num_local_attrs];
  
  private Object child_gram;
  
  public PincludeJavaFiles(final Object c_gram) {
    super();
    this.child_gram = c_gram;
  }
  
  
  /**
   * Forces the child, which may still be a thunk, and stores the forced value back into the field
   * so later calls skip evaluation; the cast fails if the demanded value is not a StringCatter.
   */
  public final StringCatter getChild_gram() {
    final StringCatter tmp_child_gram = (StringCatter) Util.demand(this.child_gram);
    this.child_gram = tmp_child_gram;
    return tmp_child_gram;
  }
  
  @Override
  public Object getChild(final int index) {
    switch(index) {
    case 0: return this.getChild_gram();
    default: return null;
    }
  }
  
  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0: return this.child_gram;
    default: return null;
    }
  }
  
  
  @Override
  public Lazy getChildDecSite(final int index) {
    switch(index) {
    default: return null;
    }
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 1;
  }
  
  
  
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PincludeJavaFiles.localInheritedAttributes[key];
  }
  
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PincludeJavaFiles.childInheritedAttributes[key];
  }
  
  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return PincludeJavaFiles.localTransInheritedAttributes[key];
  }
  
  
  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return PincludeJavaFiles.childTransInheritedAttributes[key];
  }
  
  @Override
  public Lazy[] getLocalTransDecSites(final int key) {
    return PincludeJavaFiles.localTransDecSites[key];
  }
  
  @Override
  public Lazy[] getChildTransDecSites(final int key) {
    return PincludeJavaFiles.childTransDecSites[key];
  }
  
  @Override
  public Lazy getLocal(final int key) {
    return PincludeJavaFiles.localAttributes[key];
  }
  
  @Override
  public Lazy getLocalDecSite(final int key) {
    return PincludeJavaFiles.localDecSites[key];
  }
  
  
  
  
  
  @Override
  public final int getNumberOfLocalAttrs() {
    return PincludeJavaFiles.num_local_attrs;
  }
  
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PincludeJavaFiles.occurs_local[index];
  }
  
  @Override
  public String getName() {
    return "silver:compiler:translation:java:driver:includeJavaFiles";
  }
  
  public static StringCatter invoke(final OriginContext originCtx, final Object c_gram) {
    try {
      // Decoration is needed so that childAsIsLazy can hand the child to PgrammarToPath without
      // forcing it here.
      final DecoratedNode context = new PincludeJavaFiles(c_gram).decorate(originCtx);
      // For a path value P, the result reads six spaces, then <include name=' followed by P and
      // *.java' /> and a newline.
      return new StringCatter(new StringCatter("      <include name='"),new StringCatter(PgrammarToPath.invoke(originCtx, context.childAsIsLazy(i_gram)),new StringCatter("*.java' />\n")));
    } catch(final Throwable __t) {
      // Any failure, including one raised inside PgrammarToPath, is rethrown with the function's
      // full name so the trace shows where evaluation broke.
      throw new TraceException("Error while evaluating function silver:compiler:translation:java:driver:includeJavaFiles", __t);
    }
    
  }
  
  public final static NodeFactory<StringCatter> factory = new Factory();
  
  public final static class Factory extends NodeFactory<StringCatter> {
    
    public Factory() { super(); }
    
    @Override
    public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Only children[0] is read; annotations are ignored.
      return PincludeJavaFiles.invoke(originCtx, children[0]);
    }
    
    @Override
    public final AppTypeRep getType() {
      // Built as a one-argument function type applied first to the String parameter and then to
      // the String result.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {  }),new BaseTypeRep("String")),new BaseTypeRep("String"));
    }
    
    @Override
    public final String toString() {
      return "silver:compiler:translation:java:driver:includeJavaFiles";
    }
  }
  
  
  
}
