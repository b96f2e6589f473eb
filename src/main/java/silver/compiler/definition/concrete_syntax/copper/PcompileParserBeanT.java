/*
 * Wraps a single call to common.CopperUtil.compile as a function node that takes nine arguments
 * and returns an NIOVal. The arguments are a parser bean, package and parser names, three flags,
 * two output paths and an IO token. Each child is stored as given, which may be an unevaluated
 * value. A typed getter forces the child with common.Util.demand and writes the result back into
 * the field, so the value is computed at most once. The static invoke demands every argument
 * directly, turns each StringCatter into a String, and wraps any failure in a TraceException that
 * names this function. Factory adapts a positional children array to that invoke and reports the
 * function's type.
 */
package silver.compiler.definition.concrete_syntax.copper;

import common.Lazy;

import silver.core.NIOVal;

public final class PcompileParserBeanT extends common.FunctionNode {
  /**
   * These indices must agree with the cases in getChild and getChildLazy, with the children array
   * order in Factory.invoke, and with the nine slots of the child tables below.
   */
  public static final int i_parser_ = 0;
  public static final int i_packageName = 1;
  public static final int i_parserName = 2;
  public static final int i_runMDA = 3;
  public static final int i_outFile = 4;
  public static final int i_dumpHtml = 5;
  public static final int i_dumpHtmlTo = 6;
  public static final int i_xmlDump = 7;
  public static final int i_io = 8;

/**
 * Init supplies num_local_attrs, and it sizes every per-local array below, so a valid local index
 * runs from 0 to num_local_attrs - 1.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_copper_compileParserBeanT;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * The child tables have one slot per child, nine in all, addressed by the i_ constants above.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[9][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[9][][];
  public static final Lazy[][] childTransDecSites = new Lazy[9][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1, -1, -1, -1};;

  /**
   * Each field first holds the value passed to the constructor, and after its typed getter runs it
   * holds the demanded result instead.
   */
  private Object child_parser_;
  private Object child_packageName;
  private Object child_parserName;
  private Object child_runMDA;
  private Object child_outFile;
  private Object child_dumpHtml;
  private Object child_dumpHtmlTo;
  private Object child_xmlDump;
  private Object child_io;

  public PcompileParserBeanT(Object c_parser_, Object c_packageName, Object c_parserName, Object c_runMDA, Object c_outFile, Object c_dumpHtml, Object c_dumpHtmlTo, Object c_xmlDump, Object c_io) {
    this.child_parser_ = c_parser_;
    this.child_packageName = c_packageName;
    this.child_parserName = c_parserName;
    this.child_runMDA = c_runMDA;
    this.child_outFile = c_outFile;
    this.child_dumpHtml = c_dumpHtml;
    this.child_dumpHtmlTo = c_dumpHtmlTo;
    this.child_xmlDump = c_xmlDump;
    this.child_io = c_io;

  }

  /**
   * The demanded value replaces the field, so a second call skips evaluation. This child is
   * returned uncast as Object, while the other getters cast and can throw ClassCastException on an
   * unexpected type.
   */
  public final Object getChild_parser_() {
    Object tmp = common.Util.demand(child_parser_);
    child_parser_ = tmp;
    return tmp;
  }

  public final common.StringCatter getChild_packageName() {
    common.StringCatter tmp = (common.StringCatter)common.Util.demand(child_packageName);
    child_packageName = tmp;
    return tmp;
  }

  public final common.StringCatter getChild_parserName() {
    common.StringCatter tmp = (common.StringCatter)common.Util.demand(child_parserName);
    child_parserName = tmp;
    return tmp;
  }

  public final java.lang.Boolean getChild_runMDA() {
    java.lang.Boolean tmp = (java.lang.Boolean)common.Util.demand(child_runMDA);
    child_runMDA = tmp;
    return tmp;
  }

  public final common.StringCatter getChild_outFile() {
    common.StringCatter tmp = (common.StringCatter)common.Util.demand(child_outFile);
    child_outFile = tmp;
    return tmp;
  }

  public final java.lang.Boolean getChild_dumpHtml() {
    java.lang.Boolean tmp = (java.lang.Boolean)common.Util.demand(child_dumpHtml);
    child_dumpHtml = tmp;
    return tmp;
  }

  public final common.StringCatter getChild_dumpHtmlTo() {
    common.StringCatter tmp = (common.StringCatter)common.Util.demand(child_dumpHtmlTo);
    child_dumpHtmlTo = tmp;
    return tmp;
  }

  public final java.lang.Boolean getChild_xmlDump() {
    java.lang.Boolean tmp = (java.lang.Boolean)common.Util.demand(child_xmlDump);
    child_xmlDump = tmp;
    return tmp;
  }

  public final common.IOToken getChild_io() {
    common.IOToken tmp = (common.IOToken)common.Util.demand(child_io);
    child_io = tmp;
    return tmp;
  }

  /**
   * Forces the child through its typed getter and returns the evaluated value. An index outside 0
   * to 8 returns null rather than throwing.
   */
  @Override
  public Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_parser_();
    case 1: return this.getChild_packageName();
    case 2: return this.getChild_parserName();
    case 3: return this.getChild_runMDA();
    case 4: return this.getChild_outFile();
    case 5: return this.getChild_dumpHtml();
    case 6: return this.getChild_dumpHtmlTo();
    case 7: return this.getChild_xmlDump();
    case 8: return this.getChild_io();
    default: return null;
    }
  }

  /**
   * Returns the field without forcing it, so the result is the original value until that child's
   * typed getter has been called, and the cached evaluated value afterwards.
   */
  @Override
  public Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.child_parser_;
    case 1: return this.child_packageName;
    case 2: return this.child_parserName;
    case 3: return this.child_runMDA;
    case 4: return this.child_outFile;
    case 5: return this.child_dumpHtml;
    case 6: return this.child_dumpHtmlTo;
    case 7: return this.child_xmlDump;
    case 8: return this.child_io;
    default: return null;
    }
  }

  /**
   * No child has a declaration site here: every index falls through to null.
   */
  @Override
  public final common.Lazy getChildDecSite(int index) {
    switch (index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    // This count must stay equal to the number of child fields and switch cases; a mismatch would
    // let callers ask for children that return null.
    return 9;
  }

  /**
   * These accessors are plain array lookups, so an attrIndex outside the table's bounds throws
   * ArrayIndexOutOfBoundsException.
   */
  @Override
  public final common.Lazy[] getLocalInheritedAttributes(final int attrIndex) {
    return localInheritedAttributes[attrIndex];
  }

  @Override
  public final common.Lazy[] getChildInheritedAttributes(final int attrIndex) {
    return childInheritedAttributes[attrIndex];
  }

  @Override
  public final common.Lazy[][] getLocalTransInheritedAttributes(final int attrIndex) {
    return localTransInheritedAttributes[attrIndex];
  }

  @Override
  public final common.Lazy[][] getChildTransInheritedAttributes(final int attrIndex) {
    return childTransInheritedAttributes[attrIndex];
  }

  @Override
  public final common.Lazy[] getLocalTransDecSites(final int attrIndex) {
    return localTransDecSites[attrIndex];
  }

  @Override
  public final common.Lazy[] getChildTransDecSites(final int attrIndex) {
    return childTransDecSites[attrIndex];
  }

  /**
   * The index i is bounded by num_local_attrs; the slot holds whatever was stored in
   * localAttributes.
   */
  @Override
  public final common.Lazy getLocal(final int i) {
    return localAttributes[i];
  }


  @Override
  public final common.Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:concrete_syntax:copper:compileParserBeanT";
  }

  /**
   * Java evaluates arguments left to right, so the children are demanded in parameter order,
   * parser first and io last. An exception from any demand, cast, toString or from compile itself
   * is caught as Throwable and rethrown as a TraceException, with the cause kept.
   */
  public static NIOVal invoke(final common.OriginContext originCtx, final Object c_parser_, final Object c_packageName, final Object c_parserName, final Object c_runMDA, final Object c_outFile, final Object c_dumpHtml, final Object c_dumpHtmlTo, final Object c_xmlDump, final Object c_io) {
    try {
      return common.CopperUtil.compile((edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.ParserBean)common.Util.demand(c_parser_), ((common.StringCatter)common.Util.demand(c_packageName)).toString(), ((common.StringCatter)common.Util.demand(c_parserName)).toString(), (java.lang.Boolean)common.Util.demand(c_runMDA), ((common.StringCatter)common.Util.demand(c_outFile)).toString(), (java.lang.Boolean)common.Util.demand(c_dumpHtml), ((common.StringCatter)common.Util.demand(c_dumpHtmlTo)).toString(), (java.lang.Boolean)common.Util.demand(c_xmlDump), (common.IOToken)common.Util.demand(c_io));
    } catch (final Throwable e) {
      throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:definition:concrete_syntax:copper:compileParserBeanT", e);
    }
  }

  /**
   * One shared Factory instance serves every caller that needs to invoke this function
   * generically.
   */
  public static final common.NodeFactory<NIOVal> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NIOVal> {
    public Factory() {}

    @Override
    public final NIOVal invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // The children array must hold at least nine entries in i_ index order; namedNotApplicable
      // is ignored because this function has no named parameters.
      return PcompileParserBeanT.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], children[8]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // The type is built by applying FunctionTypeRep(9) to each parameter in turn: ParserBean,
      // String, String, Boolean, String, Boolean, String, Boolean and IOToken. The result type
      // IOVal Integer is applied last, so the full type has ten nested AppTypeRep wrappers around
      // the function constructor.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(9, new String[0]), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:copper:ParserBean")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("String")), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("String")), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("silver:core:IOToken")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IOVal"), new common.BaseTypeRep("Integer")));
    }

    @Override
    public final String toString() {
      // Returns the same qualified name as getName.
      return "silver:compiler:definition:concrete_syntax:copper:compileParserBeanT";
    }
  }
}
