/*
 * Computes the final ':'-separated segment of a string as a one-argument function node. invoke
 * decorates a node holding the argument and passes Plast a thunk that splits the argument on ':'
 * through Pexplode, so the split runs only when Plast demands the list. For example,
 * "silver:core:List" splits into ["silver", "core", "List"] and yields "List". Factory lets the
 * runtime call the same logic through a generic children array.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;

import silver.core.Pexplode;
import silver.core.Plast;

public final class PlastPart extends FunctionNode {

public static final int i_s = 0;
/**
 * The attribute tables below are static, so every instance of this node shares them; their sizes
 * come from the local-attribute count in Init.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_lastPart;
public static final String [] occurs_local = new String[num_local_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

/**
 * There is one entry per child, and the only child is the string s.
 */
public static final int[] childInhContextTypeVars = new int[] {
    -1
};

public static final int[] localInhContextTypeVars = new int[num_local_attrs];

private Object child_s;
public PlastPart(final Object c_s) {
  super();
  this.child_s = c_s;
}
/**
 * Forces the child if it is still a thunk and writes the forced value back to the field, so a
 * second call returns the cached StringCatter without evaluating it again.
 */
public final StringCatter getChild_s() {
  StringCatter result = (StringCatter)common.Util.demand(this.child_s);
  this.child_s = result;
  return result;
}
public Object getChild(final int i) {
  switch(i) {
    case 0: return getChild_s();
    default: return null;
  }
}
/**
 * Returns the stored field unforced, so the result may be a thunk or the value that getChild_s has
 * already cached.
 */
public Object getChildLazy(final int i) {
  switch(i) {
    case 0: return this.child_s;
    default: return null;
  }
}
/**
 * No child has a decoration site, so every index yields null.
 */
public Lazy getChildDecSite(final int i) {
  switch(i) {
    default: return null;
  }
}
public final int getNumberOfChildren() {
  return 1;
}
public Lazy[] getLocalInheritedAttributes(final int i) {
  return this.localInheritedAttributes[i];
}
public Lazy[] getChildInheritedAttributes(final int i) {
  return this.childInheritedAttributes[i];
}
public Lazy[][] getLocalTransInheritedAttributes(final int i) {
  return this.localTransInheritedAttributes[i];
}
public Lazy[][] getChildTransInheritedAttributes(final int i) {
  return this.childTransInheritedAttributes[i];
}
public Lazy[] getLocalTransDecSites(final int i) {
  return this.localTransDecSites[i];
}
public Lazy[] getChildTransDecSites(final int i) {
  return this.childTransDecSites[i];
}
public Lazy getLocal(final int i) {
  return this.localAttributes[i];
}
public Lazy getLocalDecSite(final int i) {
  return this.localDecSites[i];
}
public final int getNumberOfLocalAttrs() {
  return this.num_local_attrs;
}
public final String getNameOfLocalAttr(final int i) {
  return this.occurs_local[i];
}
public String getName() {
  return "silver:compiler:extension:doc:core:lastPart";
}



/**
 * Any Throwable raised while building the result, including from Plast or from the split if Plast
 * demands it here, is rethrown as a TraceException that names this function.
 */
public static StringCatter invoke(final OriginContext originCtx, final Object c_s)  {

  try {
    final DecoratedNode context = (new PlastPart(c_s)).decorate(originCtx);

    // last element of the string split on ':'
    return 
    
    common.Util.<StringCatter>uncheckedCast(Plast.invoke(
      originCtx,
      new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // childAsIsLazy passes the child to Pexplode without forcing it.
          return Pexplode.invoke(
            originCtx,
            new StringCatter(":"),
            context.childAsIsLazy(i_s));
        }
      })));
  } catch(final Throwable t) {
    throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:doc:core:lastPart", t);
  }

}


public static final NodeFactory<StringCatter> factory = new Factory();

public static final class Factory extends NodeFactory<StringCatter> {

  public Factory()  {

  }

  /**
   * Only children[0] is used, and the named-argument array is ignored.
   */
  public final StringCatter invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable)  {
    return PlastPart.invoke(originCtx, children[0]);
  }

  /**
   * Builds the curried type String -> String by applying the arity-1 function type to its String
   * parameter and then to the String result.
   */
  public final AppTypeRep getType()  {
    return 
    new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1,new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String"));
  }

  public final String toString()  {
    return "silver:compiler:extension:doc:core:lastPart";
  }
}
}
