/*
 * Represents an inherited attribute declaration as an AttributeDclInfo tree node that holds a name
 * string, a list of bound type variables and a Type, plus two annotations. The children are stored
 * as possibly-lazy objects and are forced on first access by the typed getters, which cache the
 * result. Attribute equations live in static tables shared by all instances.
 * initProductionAttributeDefinitions fills the synthesized slots for fullName, typeScheme and
 * isInherited, and the decorated-node machinery reads them back through the getters, indexed by
 * Init constants. The nested Prodleton rebuilds nodes from reflected ASTs, and Factory builds them
 * from positional argument arrays.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PpolyType;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Non-forwarding production for an inherited attribute declaration: full name, bound type
 * variables and type, plus the sourceGrammar and sourceLocation annotations.
 */
public final class PinhDcl extends NAttributeDclInfo {
  /**
   * Child positions. They must agree with the constructor parameter order, with getChild, and with
   * the childASTs and children arrays that Prodleton and Factory read by index.
   */
  public static final int i_fn = 0;
  public static final int i_bound = 1;
  public static final int i_ty = 2;
  /**
   * Only the ty child has a nonterminal type. fn is a String and bound is a list, so they get null
   * here and no attribute tables below.
   */
  public static final String[] childTypes = new String[]{null,null,"silver:compiler:definition:type:Type"};
  /**
   * Every local-attribute table below is sized from this Init count. If the count is zero, those
   * arrays are empty and any local accessor index is out of bounds.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_inhDcl;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Sized by the nonterminal's inherited-attribute count. Nothing in this class writes to it.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  /**
   * One slot per synthesized attribute of AttributeDclInfo, indexed by Init constants. The slots
   * stay null until initProductionAttributeDefinitions runs, and slots for attributes this
   * production does not define stay null afterwards.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * The outer length of 3 gives one entry per child. Only index 2 (ty) gets an inner array, in the
   * static block, so lookups for child 0 or 1 return null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
  public static final Lazy[][] childTransDecSites = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // These tables are sized with NType's counts because child 2 is a Type. Every slot starts out
    // null.
    childInheritedAttributes[2] = new Lazy[NType.num_inh_attrs];
    childTransInheritedAttributes[2] = new Lazy[NType.num_syn_attrs][];
    childTransDecSites[2] = new Lazy[NType.num_syn_attrs];
  }
  // Constructor
  public PinhDcl(final NOriginInfo origin, final boolean _isUniqueInvocation,final Object c_fn, final Object c_bound, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    // The annotation values go to the superclass, and evalUndecorate later reads them back from
    // the anno_ fields. The three children are kept exactly as given, possibly unevaluated.
    super(_isUniqueInvocation,a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    this.child_fn = c_fn;
    this.child_bound = c_bound;
    this.child_ty = c_ty;
  }
  /**
   * The shorter overloads supply isUniqueInvocation false and/or a null origin, then delegate down
   * to the first constructor.
   */
  public PinhDcl(final NOriginInfo origin,final Object c_fn, final Object c_bound, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(origin, false,c_fn, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  public PinhDcl(final boolean _isUniqueInvocation,final Object c_fn, final Object c_bound, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null,_isUniqueInvocation,c_fn, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  public PinhDcl(final Object c_fn, final Object c_bound, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null,c_fn, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  // Child access
  private Object child_fn;
  /**
   * Forces the stored child through Util.demand and writes the result back into the field. Later
   * calls, and getChildLazy, therefore see the demanded value instead of the original thunk. A
   * value that is not a StringCatter fails the cast with ClassCastException.
   */
  public final StringCatter getChild_fn() {
    Object tmp = Util.demand(child_fn);
    child_fn = tmp;
    return (StringCatter)tmp;
  }
  private Object child_bound;
  /**
   * Follows the same demand-and-cache pattern. Here the value is a ConsCell list of TyVar values.
   */
  public final ConsCell getChild_bound() {
    Object tmp = Util.demand(child_bound);
    child_bound = tmp;
    return (ConsCell)tmp;
  }
  private Object child_ty;
  public final NType getChild_ty() {
    Object tmp = Util.demand(child_ty);
    child_ty = tmp;
    return (NType)tmp;
  }
  // Child access by number
  public Object getChild(final int i) {
    // Maps an index to the forcing getter. Any index outside 0..2 returns null rather than
    // throwing.
    switch (i) {
      case 0: return getChild_fn();
      case 1: return getChild_bound();
      case 2: return getChild_ty();
    }
    return null;
  }
  /**
   * Returns the raw field without forcing it. The result may be a thunk or, once a typed getter
   * has run, the demanded value.
   */
  public Object getChildLazy(final int i) {
    switch (i) {
      case 0: return child_fn;
      case 1: return child_bound;
      case 2: return child_ty;
    }
    return null;
  }
  /**
   * The switch has no cases, so every index yields null, meaning no child has a declaration site.
   */
  public Lazy getChildDecSite(final int i) {
    switch (i) {
    }
    return null;
  }
  public final int getNumberOfChildren() {
    return 3;
  }
  public Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }
  public Lazy[] getLocalInheritedAttributes(final int i) {
    return localInheritedAttributes[i];
  }
  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }
  public Lazy[][] getLocalTransInheritedAttributes(final int i) {
    return localTransInheritedAttributes[i];
  }
  public Lazy[][] getChildTransInheritedAttributes(final int i) {
    return childTransInheritedAttributes[i];
  }
  public Lazy[] getLocalTransDecSites(final int i) {
    return localTransDecSites[i];
  }
  public Lazy[] getChildTransDecSites(final int i) {
    return childTransDecSites[i];
  }
  /**
   * Only ty is undecorated through the context, since it is the one child that can be decorated.
   * fn and bound are copied from this node's fields as they stand, and the annotations are reused.
   * The copy uses the constructor without flag or origin, so isUniqueInvocation is false.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return (Node)(new PinhDcl(this.child_fn, this.child_bound, context.childUndecoratedLazy(i_ty), this.anno_silver_compiler_definition_env_sourceGrammar, this.anno_silver_compiler_definition_env_sourceLocation));
  }
  /**
   * This production has no forward. evalForward throws SilverInternalError if it is called anyway.
   */
  public boolean hasForward() {
    return false;
  }
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production " + "silver:compiler:definition:env:inhDcl" + " erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }
  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  public Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }
  public boolean getLocalIsForward(final int i) {
    return localIsForward[i];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:definition:env:inhDcl";
  }
  /**
   * Checks each child's runtime type against the declared signature by unification, in the order
   * fn, bound, ty, and returns AttributeDclInfo. Each getter forces its child, so one call demands
   * all three. A failed unification, or an exception inside it, ends the check. SilverExceptions
   * are rewrapped in a TraceException that names the child.
   */
  public final TypeRep getType() {
    {
      boolean unifyResult;
      try {
        unifyResult = TypeRep.unify(new BaseTypeRep("String"),Reflection.getType(getChild_fn()));
        if(!unifyResult) {
          throw new SilverInternalError("Unification failed.");
        }
      } catch(SilverException e) {
        throw new TraceException("While constructing type of child 'fn' of production 'silver:compiler:definition:env:inhDcl'", e);
      }
    }
    {
      boolean unifyResult;
      try {
        // The expected type is list-of-TyVar, built as the list constructor "[]" applied to TyVar.
        unifyResult = TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:compiler:definition:type:TyVar")),Reflection.getType(getChild_bound()));
        if(!unifyResult) {
          throw new SilverInternalError("Unification failed.");
        }
      } catch(SilverException e) {
        throw new TraceException("While constructing type of child 'bound' of production 'silver:compiler:definition:env:inhDcl'", e);
      }
    }
    {
      boolean unifyResult;
      try {
        unifyResult = TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"),Reflection.getType(getChild_ty()));
        if(!unifyResult) {
          throw new SilverInternalError("Unification failed.");
        }
      } catch(SilverException e) {
        throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:env:inhDcl'", e);
      }
    }
    return new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
  }
  /**
   * Fills the shared synthesized-attribute table. It must run before any decorated inhDcl node is
   * asked for these attributes, or getSynthesized returns null for their slots. Each Lazy reads
   * the children through the decorated context, not through the node's fields.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // fullName is the fn child itself, taken as-is.
        return context.childAsIs(i_fn);
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // The scheme is a polyType over the bound list and the ty child. Both are passed as lazy
        // values rather than being forced here: bound as-is, and ty decorated and then undecorated
        // through a thunk.
        return new PpolyType(false,context.childAsIsLazy(i_bound),Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)));
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // isInherited is always true for this production.
        return true;
      }
    };
  }
  /**
   * Runtime type information for inhDcl, used to reflect on and rebuild its nodes generically.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PinhDcl> {
    public String[] getOccursInh() {
      return occurs_inh;
    }
    public String getName() {
      return "silver:compiler:definition:env:inhDcl";
    }
    public int getAnnoCount() {
      return 2;
    }
    public String getTypeUnparse() {
      // Signature text. Its child order matches the i_ constants and the order reify reads
      // childASTs.
      return "top::AttributeDclInfo ::= fn::String bound::[TyVar] ty::Type ";
    }
    public RTTIManager.Nonterminalton<NAttributeDclInfo> getNonterminalton() {
      return NAttributeDclInfo.nonterminalton;
    }
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
    public String[] getChildTypes() {
      return childTypes;
    }
    public int getChildCount() {
      return 3;
    }
    /**
     * Rebuilds an inhDcl node from ASTs. It first unifies resultType with AttributeDclInfo, then
     * requires exactly 3 child ASTs and exactly the two expected annotation names in order; only
     * after that does it reify each child and annotation against its expected type. A reify
     * failure is wrapped with the production name, child name, child count 3 and the child's
     * index, so the trace shows which child failed.
     */
    public PinhDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      // Fixed annotation indices. They are valid because the names check below insists on this
      // exact order.
      final int ia_silver_compiler_definition_env_sourceGrammar = 0;
      final int ia_silver_compiler_definition_env_sourceLocation = 1;
      {
        final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
        if(!TypeRep.unify(resultType, givenType)) {
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:inhDcl AST.");
        }
      }
      if(childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:definition:env:inhDcl expected 3 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
      // Arrays.equals compares position by position. The same two names in reverse order, a
      // missing name, or an extra name are all rejected.
      if(! Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:env:inhDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_fn = null;
      try {
        c_fn = Reflection.<StringCatter>reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:env:inhDcl", "fn", 3, 0, e);
      }
      Object c_bound = null;
      try {
        c_bound = Reflection.<ConsCell>reify(rules, new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[1]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:env:inhDcl", "bound", 3, 1, e);
      }
      Object c_ty = null;
      try {
        c_ty = Reflection.<NType>reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:env:inhDcl", "ty", 3, 2, e);
      }
      Object a_silver_compiler_definition_env_sourceGrammar = null;
      try {
        a_silver_compiler_definition_env_sourceGrammar = Reflection.<StringCatter>reify(rules, new BaseTypeRep("String"), annotationASTs[0]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:env:inhDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      Object a_silver_compiler_definition_env_sourceLocation = null;
      try {
        // sourceLocation is reified without an explicit type argument, so its result stays a plain
        // Object.
        a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:env:inhDcl", "silver:compiler:definition:env:sourceLocation", e);
      }
      return new PinhDcl(c_fn, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }
    /**
     * Unpacks the children and then the annotations by position, resetting counter to 0 for annos.
     * Arrays shorter than 3 and 2 throw ArrayIndexOutOfBoundsException.
     */
    public PinhDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object c_fn = children[counter]; ++counter;
      Object c_bound = children[counter]; ++counter;
      Object c_ty = children[counter]; ++counter;
      counter = 0;
      Object a_silver_compiler_definition_env_sourceGrammar = annos[counter]; ++counter;
      Object a_silver_compiler_definition_env_sourceLocation = annos[counter]; ++counter;
      return new PinhDcl(c_fn, c_bound, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }
  }
  public RTTIManager.Prodleton<PinhDcl> getProdleton() {
    return prodleton;
  }
  public static final RTTIManager.Prodleton<PinhDcl> prodleton = new Prodleton();
  public static final class Factory extends NodeFactory<NAttributeDclInfo> {
    /**
     * Children and annotations are read by position, in the same order as the constructor's
     * parameters.
     */
    public final NAttributeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PinhDcl(children[0], children[1], children[2], annotations[0], annotations[1]);
    }
    public final AppTypeRep getType() {
      // Curried type: a FunctionTypeRep with 3 positional parameters and the two annotation names,
      // applied in turn to String, [TyVar] and Type, then to String and Location for the
      // annotations, with AttributeDclInfo as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"sourceGrammar", "sourceLocation"}),new BaseTypeRep("String")),new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:compiler:definition:type:TyVar"))),new BaseTypeRep("silver:compiler:definition:type:Type")),new BaseTypeRep("String")),new BaseTypeRep("silver:core:Location")),new BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
    }
    public final String toString() {
      return "silver:compiler:definition:env:inhDcl";
    }
  }
  public static final NodeFactory<NAttributeDclInfo> factory = new Factory();
}
