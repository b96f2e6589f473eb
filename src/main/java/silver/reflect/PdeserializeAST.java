/*
 * Wraps a call to silver:reflect:deserializeAST as a function node whose two children, fileName
 * and text, are stored lazily and forced on first use. invoke decorates a fresh node and reads its
 * local attributes to build an Either. It returns Left with error text when parsing or the parse
 * tree reports problems, and Right with the AST otherwise. Factory lets generic code call the same
 * invoke from an argument array and report the function's type.
 */
package silver.reflect;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.core.NAST;
import silver.core.NEither;
import silver.core.Pleft;
import silver.core.Pnull;
import silver.core.Pright;
import silver.langutil.PmessagesToString;

// function silver:reflect:deserializeAST

public final class PdeserializeAST extends FunctionNode {
  /**
   * Child slot indices: fileName is 0 and text is 1, matching the switch cases in getChild and
   * getChildLazy and the children[0]/children[1] order used by Factory.
   */
  public static final int i_fileName = 0;
  /**
   * Forces the stored value with Util.demand and writes the result back, so later calls return the
   * cached StringCatter without forcing again; the cast throws ClassCastException if the forced
   * value is not a StringCatter.
   */
  public final StringCatter getChild_fileName() {
    StringCatter result = (StringCatter)Util.demand(fileName);
    fileName = result;
    return result;
  }
  /**
   * Holds the constructor argument as given until getChild_fileName replaces it with its forced
   * value.
   */
  private Object fileName;
  
  public static final int i_text = 1;
  public final StringCatter getChild_text() {
    StringCatter result = (StringCatter)Util.demand(text);
    text = result;
    return result;
  }
  private Object text;
  
  /**
   * Tables shared by every instance: local tables have num_local_attrs slots and child tables one
   * slot per child, two here. The accessors below index them directly, so an out-of-range key
   * throws ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_reflect_deserializeAST;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  public PdeserializeAST(final Object fileName, final Object text) {
    super();
    this.fileName = fileName;
    this.text = text;
    
  }

  /**
   * Returns forced children; any index other than 0 or 1 gives null rather than throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_fileName();
      case 1: return getChild_text();
      default: return null;
    }
  }

  /**
   * Returns the stored child unforced, which stays a thunk until the matching getChild_ call has
   * cached its value.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return fileName;
      case 1: return text;
      default: return null;
    }
  }

  /**
   * No case is listed, so every index yields null.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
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
    return "silver:reflect:deserializeAST";
  }

  /**
   * Picks one of three results: Left with parseErrors of the local result when parseSuccess is
   * false; Left with the messagesToString text of the parse tree's errors when Pnull yields false
   * for them; otherwise Right with the parse tree's ast. Only the two tests run eagerly, each
   * payload sits in a Thunk, and the errors attribute is read once for the test and again inside
   * the message thunk.
   */
  public static NEither invoke(final OriginContext originCtx, final Object fileName, final Object text) {
    try {
      final DecoratedNode context = new PdeserializeAST(fileName, text).decorate(originCtx);
      return ((((Boolean)context.localDecorated(Init.silver_reflect_Util_sv_21_2_result__ON__silver_reflect_deserializeAST).synthesized(silver.core.Init.silver_core_parseSuccess__ON__silver_core_ParseResult)).booleanValue() == false) ? new Pleft(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return context.localDecorated(Init.silver_reflect_Util_sv_21_2_result__ON__silver_reflect_deserializeAST).synthesized(silver.core.Init.silver_core_parseErrors__ON__silver_core_ParseResult);
  }
})) : ((Pnull.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return context.localDecorated(Init.silver_reflect_Util_sv_22_2_parseTree__ON__silver_reflect_deserializeAST).synthesized(silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
  }
})).booleanValue() == false) ? new Pleft(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return PmessagesToString.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    return context.localDecorated(Init.silver_reflect_Util_sv_22_2_parseTree__ON__silver_reflect_deserializeAST).synthesized(silver.reflect.concretesyntax.Init.silver_langutil_errors__ON__silver_reflect_concretesyntax_AST_c);
  }
}));
  }
})) : new Pright(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
  public final Object eval() {
    // The synthesized ast is cast to NAST and passed through originCtx.attrAccessCopy before being
    // placed in Right.
    return originCtx.attrAccessCopy((NAST)context.localDecorated(Init.silver_reflect_Util_sv_22_2_parseTree__ON__silver_reflect_deserializeAST).synthesized(silver.reflect.concretesyntax.Init.silver_langutil_ast__ON__silver_reflect_concretesyntax_AST_c));
  }
}))));
    } catch (final Throwable t) {
      // Failures inside the try, including failed casts, are rethrown with the function name and
      // the original as cause; errors raised later when a returned thunk is forced fall outside
      // this block.
      throw new TraceException("Error while evaluating function silver:reflect:deserializeAST", t);
    }
  }

  public static final NodeFactory<NEither> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NEither> {

    public Factory() {
      super();
    }

    /**
     * Children must hold fileName then text; named arguments are ignored.
     */
    public final NEither invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      return PdeserializeAST.invoke(originCtx, children[0], children[1]);
    }


    public final AppTypeRep getType() {
      // Builds String, String -> Either<String, AST>: the arity-2 FunctionTypeRep is applied to
      // each String parameter in turn, and the outer application adds the result type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Either"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")));
    }

    public final String toString() {
      return "silver:reflect:deserializeAST";
    }
  }

}
