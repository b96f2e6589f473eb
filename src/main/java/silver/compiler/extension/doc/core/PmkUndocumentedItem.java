/*
 * Builds an undocumented CommentItem from a string f and an already decorated AGDcl t. invoke
 * decorates a node holding both children and passes PundocumentedItem five values: the flag false,
 * f unforced, t's docUnparse synthesized attribute, t's grammarName inherited attribute, and the
 * location annotation of the term t was decorated from. The grammarName and location reads are
 * wrapped in thunks, so they run only when the item demands them, which may be after invoke has
 * returned. Factory offers the same function to the runtime with the type String -> Decorated
 * AGDcl -> CommentItem.
 */
package silver.compiler.extension.doc.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;

import silver.core.Alocation;
import silver.core.PgetTermThatWasDecorated;

public final class PmkUndocumentedItem extends FunctionNode {

/**
 * These are the child indices, and the literal 1 used in invoke refers to i_t.
 */
public static final int i_f = 0;
public static final int i_t = 1;
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_mkUndocumentedItem;
public static final String [] occurs_local = new String[num_local_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
public static final Lazy[][] childTransDecSites = new Lazy[2][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

/**
 * There is one entry per child, in the order f, t.
 */
public static final int[] childInhContextTypeVars = new int[] {
    -1,
    -1
};

public static final int[] localInhContextTypeVars = new int[num_local_attrs];

private Object child_f;
private Object child_t;
public PmkUndocumentedItem(final Object c_f, final Object c_t) {
  super();
  this.child_f = c_f;
  this.child_t = c_t;
}
public final StringCatter getChild_f() {
  StringCatter result = (StringCatter)common.Util.demand(this.child_f);
  this.child_f = result;
  return result;
}
/**
 * The t child is forced and cast to DecoratedNode, which matches the Decorated AGDcl parameter in
 * Factory.getType.
 */
public final DecoratedNode getChild_t() {
  DecoratedNode result = (DecoratedNode)common.Util.demand(this.child_t);
  this.child_t = result;
  return result;
}
public Object getChild(final int i) {
  switch(i) {
    case 0: return getChild_f();
    case 1: return getChild_t();
    default: return null;
  }
}
public Object getChildLazy(final int i) {
  switch(i) {
    case 0: return this.child_f;
    case 1: return this.child_t;
    default: return null;
  }
}
/**
 * Neither child has a decoration site, so every index yields null.
 */
public Lazy getChildDecSite(final int i) {
  switch(i) {
    default: return null;
  }
}
public final int getNumberOfChildren() {
  return 2;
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
  return "silver:compiler:extension:doc:core:mkUndocumentedItem";
}



/**
 * Errors raised while PundocumentedItem is constructed are wrapped in a TraceException. The
 * deferred grammarName and location reads run outside this try once their thunks are forced, so
 * their failures are not wrapped by this function.
 */
public static NCommentItem invoke(final OriginContext originCtx, final Object c_f, final Object c_t)  {

  try {
    // The node is decorated only so that f and t can be read through context. Because t is already
    // decorated, it is read with childAsIs and is not decorated again.
    final DecoratedNode context = (new PmkUndocumentedItem(c_f, c_t)).decorate(originCtx);

    return 
    new PundocumentedItem(
      false,
      context.childAsIsLazy(i_f),
      context.<StringCatter>childAsIsSynthesizedLazy(1, silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_docUnparse__ON__silver_compiler_definition_core_AGDcl),
      new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // grammarName is an inherited attribute, so this returns the value supplied when t was
          // decorated, not one computed from t's own children.
          return context.<DecoratedNode>childAsIs(1).<Object>inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
        }
      }),
      new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
          // PgetTermThatWasDecorated recovers the undecorated term behind t. That term is cast to
          // Alocation so its location annotation can be read.
          return common.Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(
            originCtx,
            context.childAsIsLazy(i_t))).getAnno_silver_core_location();
        }
      }));
  } catch(final Throwable t) {
    throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:doc:core:mkUndocumentedItem", t);
  }

}


public static final NodeFactory<NCommentItem> factory = new Factory();

public static final class Factory extends NodeFactory<NCommentItem> {

  public Factory()  {

  }

  /**
   * children[0] is f and children[1] is t, and the named-argument array is ignored.
   */
  public final NCommentItem invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable)  {
    return PmkUndocumentedItem.invoke(originCtx, children[0], children[1]);
  }

  /**
   * Builds the curried type String -> Decorated silver:compiler:definition:core:AGDcl ->
   * CommentItem. The second parameter is wrapped in DecoratedTypeRep because t arrives already
   * decorated.
   */
  public final AppTypeRep getType()  {
    return 
    new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2,new String[]{}), new BaseTypeRep("String")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:AGDcl"))), new BaseTypeRep("silver:compiler:extension:doc:core:CommentItem"));
  }

  public final String toString()  {
    return "silver:compiler:extension:doc:core:mkUndocumentedItem";
  }
}
}
