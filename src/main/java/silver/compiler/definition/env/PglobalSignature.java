/*
 * Represents the signature of a global value as a NamedSignature tree node with three children: a
 * name string, a Contexts node and a Type node. Children are stored possibly unevaluated, and the
 * getChild_ accessors force them on first use and cache the forced value back into the field.
 * Attribute equations live in static Lazy tables shared by every instance.
 * initProductionAttributeDefinitions fills those tables, and the runtime then reaches them by
 * index through the getter methods while evaluating a decorated node. Prodleton rebuilds nodes
 * from reflected ASTs, and Factory builds them from a plain children array. Production-only
 * attributes such as inputElements raise an error when they are demanded.
 */
package silver.compiler.definition.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;

import java.util.Arrays;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PconstraintType;
import silver.compiler.definition.type.PpolyType;
import silver.compiler.definition.type.PsetUnionTyVars;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Pnull;

public final class PglobalSignature extends NNamedSignature {

  /**
   * Child positions used by getChild, getChildLazy and the attribute equations: 0 is the name, 1
   * the contexts and 2 the type.
   */
  public static final int i_fn = 0;
  public static final int i_ctxs = 1;
  public static final int i_ty = 2;
  /**
   * Nonterminal names of the children by position. Slot 0 is null because fn is a String, which
   * carries no attributes.
   */
  public static final String childTypes[] = new String[] { null, "silver:compiler:definition:env:Contexts", "silver:compiler:definition:type:Type" };
  /**
   * The local-attribute count comes from Init and sizes every local table below, so all those
   * arrays have the same length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_globalSignature;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NNamedSignature.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NNamedSignature.num_syn_attrs];
  /**
   * The outer arrays have one slot per child. Slot 0 stays null because the String child takes no
   * inherited attributes, and slots 1 and 2 are created in the static block.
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

  public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Each child field holds either a thunk or an already forced value. The typed getters overwrite
   * it with the forced value.
   */
  private Object child_fn;
  private Object child_ctxs;
  private Object child_ty;

  static {
    // Sizes each child's tables by its nonterminal's inherited and synthesized attribute counts.
    // initProductionAttributeDefinitions writes equations into these slots, so they must exist
    // before it runs.
    childInheritedAttributes[1] = new Lazy[silver.compiler.definition.env.NContexts.num_inh_attrs];
    childTransInheritedAttributes[1] = new Lazy[silver.compiler.definition.env.NContexts.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[silver.compiler.definition.env.NContexts.num_syn_attrs];
    childInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
    childTransInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
    childTransDecSites[2] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
  }

  /**
   * The other three constructors all chain here, defaulting origin to null and isUniqueInvocation
   * to false. isUniqueInvocation is handed to the superclass.
   */
  public PglobalSignature(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn, final Object c_ctxs, final Object c_ty) {
    super(isUniqueInvocation);
    this.child_fn = c_fn;
    this.child_ctxs = c_ctxs;
    this.child_ty = c_ty;
  }

  public PglobalSignature(final NOriginInfo origin, final Object c_fn, final Object c_ctxs, final Object c_ty) {
    this(origin, false, c_fn, c_ctxs, c_ty);
  }

  public PglobalSignature(final boolean isUniqueInvocation, final Object c_fn, final Object c_ctxs, final Object c_ty) {
    this(null, isUniqueInvocation, c_fn, c_ctxs, c_ty);
  }

  public PglobalSignature(final Object c_fn, final Object c_ctxs, final Object c_ty) {
    this(null, c_fn, c_ctxs, c_ty);
  }

  /**
   * Util.demand forces a thunk, and storing the result back means later calls skip evaluation. If
   * the forced value is not a StringCatter, the cast throws ClassCastException.
   */
  public final common.StringCatter getChild_fn() {
    common.StringCatter result = (common.StringCatter)common.Util.demand(this.child_fn);
    this.child_fn = result;
    return result;
  }

  public final silver.compiler.definition.env.NContexts getChild_ctxs() {
    silver.compiler.definition.env.NContexts result = (silver.compiler.definition.env.NContexts)common.Util.demand(this.child_ctxs);
    this.child_ctxs = result;
    return result;
  }

  public final silver.compiler.definition.type.NType getChild_ty() {
    silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType)common.Util.demand(this.child_ty);
    this.child_ty = result;
    return result;
  }

  /**
   * Forces and returns the child for indices 0 to 2. Any other index yields null rather than
   * throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: {
        return this.getChild_fn();
      }
      case 1: {
        return this.getChild_ctxs();
      }
      case 2: {
        return this.getChild_ty();
      }
    }
    return null;
  }

  /**
   * Returns the stored field without forcing it, so the result may still be a thunk.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: {
        return this.child_fn;
      }
      case 1: {
        return this.child_ctxs;
      }
      case 2: {
        return this.child_ty;
      }
    }
    return null;
  }

  /**
   * No child has a decoration site, so every index yields null.
   */
  public  common.Lazy getChildDecSite(final int index) {
    switch (index) {
    default:
      return null;
    }
  
  }

  public final int getNumberOfChildren() {
    return 3;
  }

  /**
   * Each of these lookups indexes the shared static tables. An out-of-range key throws
   * ArrayIndexOutOfBoundsException, and any slot left unset by initProductionAttributeDefinitions
   * yields null.
   */
  public  common.Lazy getSynthesized(final int index) {
    return this.synthesizedAttributes[index];
  }

  public  common.Lazy[] getLocalInheritedAttributes(final int key) {
    return this.localInheritedAttributes[key];
  }

  public  common.Lazy[] getChildInheritedAttributes(final int key) {
    return this.childInheritedAttributes[key];
  }

  public  common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return this.localTransInheritedAttributes[key];
  }

  public  common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return this.childTransInheritedAttributes[key];
  }

  public  common.Lazy[] getLocalTransDecSites(final int key) {
    return this.localTransDecSites[key];
  }

  public  common.Lazy[] getChildTransDecSites(final int key) {
    return this.childTransDecSites[key];
  }

  /**
   * Builds a fresh undecorated copy. fn is reused as stored, possibly still unevaluated, while
   * ctxs and ty come from the decorated context's undecorated children. The copy gets no origin
   * and isUniqueInvocation false.
   */
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PglobalSignature(this.child_fn, context.childUndecoratedLazy(i_ctxs), context.childUndecoratedLazy(i_ty));
  }

  /**
   * Always reports no forward, so the runtime should never call evalForward, which throws.
   */
  public  boolean hasForward() {
    return false;
  }

  public  common.Node evalForward(final common.DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:globalSignature erroneously claimed to forward");
  }

  public  common.Lazy getForwardInheritedAttributes(int index) {
    return this.forwardInheritedAttributes[index];
  }

  /**
   * Local lookups share the same static tables and index rules as the child lookups above.
   */
  public  common.Lazy getLocal(final int key) {
    return this.localAttributes[key];
  }

  public  common.Lazy getLocalDecSite(final int key) {
    return this.localDecSites[key];
  }

  public  boolean getLocalIsForward(final int key) {
    return this.localIsForward[key];
  }

  public final int getNumberOfLocalAttrs() {
    return this.num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return this.occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:definition:env:globalSignature";
  }

  /**
   * Forces all three children in order fn, ctxs, ty and unifies each runtime type with its
   * declared type. A mismatch raises SilverInternalError, and that error or any other
   * SilverException is wrapped in a TraceException naming the failing child. Only when all three
   * pass is the NamedSignature type returned.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_fn()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:definition:env:globalSignature'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:env:Contexts"), Reflection.getType(this.getChild_ctxs()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ctxs' of production 'silver:compiler:definition:env:globalSignature'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_ty()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:env:globalSignature'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:env:NamedSignature");
  }

  /**
   * Runtime type information for this production, used to rebuild nodes from reflected ASTs and to
   * describe the production's shape.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PglobalSignature> {

    public Prodleton() {
      super();
    }

    /**
     * Checks in order that the expected type unifies with NamedSignature, that there are exactly
     * three child ASTs and that there are no annotations, then reifies each child against its
     * declared type. For example, two child ASTs give "expected 3 child(ren), but got 2." before
     * any child is reified.
     */
    public PglobalSignature reify(NAST origAST, common.ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:NamedSignature");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:globalSignature AST.");
      }
      if (childASTs.length != 3) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:env:globalSignature expected 3 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[0];
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:definition:env:globalSignature expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }
      
      // The null assignments inside the try blocks keep the later variables definitely assigned
      // under Java's rules, because each catch block rethrows.
      Object c_fn = null;
      Object c_ctxs;
      try {
        c_fn = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
        c_ctxs = null;
      } catch (common.exceptions.SilverException e) {
        // A failure reifying a child is wrapped with the production name, the child's name, the
        // child count 3 and that child's position.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:globalSignature", "fn", 3, 0, e);
      }
      Object c_ty;
      try {
        c_ctxs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:env:Contexts"), childASTs[1]);
        c_ty = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:globalSignature", "ctxs", 3, 1, e);
      }
      try {
        c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:globalSignature", "ty", 3, 2, e);
      }
      return new PglobalSignature(c_fn, c_ctxs, c_ty);
    }

    /**
     * Takes children in order fn, ctxs, ty from the front of the array and ignores annos. An array
     * shorter than three throws ArrayIndexOutOfBoundsException.
     */
    public PglobalSignature constructDirect(Object[] children, Object[] annos) {
      int counter = 0;
      Object c_fn = children[counter]; ++counter;
      Object c_ctxs = children[counter]; ++counter;
      Object c_ty = children[counter]; ++counter;
      counter = 0;
      return new PglobalSignature(c_fn, c_ctxs, c_ty);
    }

    public String getName() {
      return "silver:compiler:definition:env:globalSignature";
    }

    public RTTIManager.Nonterminalton<NNamedSignature> getNonterminalton() {
      return NNamedSignature.nonterminalton;
    }

    public String getTypeUnparse() {
      // Human-readable signature: the node is built from a String, a Contexts and a Type.
      return "top::NamedSignature ::= fn::String ctxs::Contexts ty::Type ";
    }

    public int getChildCount() {
      return 3;
    }

    /**
     * Zero annotations, which matches the empty expected-name array that reify checks.
     */
    public int getAnnoCount() {
      return 0;
    }

    public String[] getOccursInh() {
      return occurs_inh;
    }

    public String[] getChildTypes() {
      return childTypes;
    }

    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }

  }

  public RTTIManager.Prodleton<PglobalSignature> getProdleton() {
    return prodleton;
  }

  /**
   * One shared Prodleton instance, returned by getProdleton for every node.
   */
  public static final RTTIManager.Prodleton<PglobalSignature> prodleton = new Prodleton();

  public static final class Factory extends common.NodeFactory<NNamedSignature> {

    public Factory() {
      super();
    }

    /**
     * Uses positions 0, 1 and 2 directly and passes neither originCtx nor annotations to the node.
     */
    public final NNamedSignature invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PglobalSignature(children[0], children[1], children[2]);
    }

    /**
     * Curried function type: a three-argument function applied in turn to String, Contexts and
     * Type, giving NamedSignature.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:env:Contexts")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:env:NamedSignature"));
    }

    public final String toString() {
      return "silver:compiler:definition:env:globalSignature";
    }

  }

  public static final common.NodeFactory<NNamedSignature> factory = new Factory();

  /**
   * Writes every equation into the static tables. Each Lazy is evaluated later against the
   * DecoratedNode that asks for the attribute.
   */
  static void initProductionAttributeDefinitions() {
    // fullName is the fn child taken as is, without decoration.
    synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        /* VALUE LHS    FWD? NO */
        Object result__VALUE = context.childAsIs(i_fn);
        return result__VALUE;
      }
    };
    // contexts passes through the Contexts child's own contexts attribute, which needs that child
    // decorated.
    synthesizedAttributes[Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_NamedSignature] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        /* VALUE LHS    FWD? NO */
        Object result__VALUE = context.childDecorated(i_ctxs).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_Contexts);
        return result__VALUE;
      }
    };
    // inputElements, outputElement, namedInputElements and inputNames apply only to productions or
    // functions. Demanding any of them here calls error with the same message.
    synthesizedAttributes[Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        /* VALUE LHS    FWD? NO */
        Object result__VALUE = Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Not a production or function")));
        return result__VALUE;
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        /* VALUE LHS    FWD? NO */
        Object result__VALUE = Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Not a production or function")));
        return result__VALUE;
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_env_namedInputElements__ON__silver_compiler_definition_env_NamedSignature] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        /* VALUE LHS    FWD? NO */
        Object result__VALUE = Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Not a production or function")));
        return result__VALUE;
      }
    };
    synthesizedAttributes[Init.silver_compiler_definition_env_inputNames__ON__silver_compiler_definition_env_NamedSignature] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        /* VALUE LHS    FWD? NO */
        Object result__VALUE = Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Not a production or function")));
        return result__VALUE;
      }
    };
    // inputTypes delegates to the Type child's inputTypes.
    synthesizedAttributes[Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_env_NamedSignature] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        /* VALUE LHS    FWD? NO */
        Object result__VALUE = context.childDecorated(i_ty).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_inputTypes__ON__silver_compiler_definition_type_Type);
        return result__VALUE;
      }
    };
    // Chooses the type-scheme builder by whether the contexts list is empty. An empty list uses
    // polyType directly. Otherwise constraintType is partially applied with the contexts at
    // argument position 1, and the remaining call supplies freeVariables and the undecorated type
    // for the other two positions. Every argument is passed lazily, so nothing is computed unless
    // the scheme's parts are demanded.
    synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_NamedSignature] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        /* VALUE LHS    FWD? NO */
        Object result__VALUE = (Pnull.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_ctxs, Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_Contexts)).booleanValue() ? PpolyType.factory : PconstraintType.factory.invokePartial(new int[] {1}, new Object[] {context.childDecoratedSynthesizedLazy(i_ctxs, Init.silver_compiler_definition_type_contexts__ON__silver_compiler_definition_env_Contexts)})).invoke(new OriginContext(context.getNode(), null), new Object[] {context.contextSynthesizedLazy(Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature), Thunk.transformUndecorate(context.childDecoratedLazy(i_ty))}, null);
        return result__VALUE;
      }
    };
    // Free variables are the set union of those in the contexts and those in the type. The two
    // inherited equations below hand this same set back down to both children as boundVariables.
    synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        /* VALUE LHS    FWD? NO */
        Object result__VALUE = PsetUnionTyVars.invoke(new OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_ctxs, silver.compiler.definition.env.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_Contexts), context.childDecoratedSynthesizedLazy(i_ty, silver.compiler.definition.type.Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type));
        return result__VALUE;
      }
    };
    // typerep is the type child with its decoration stripped.
    synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignature] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        /* VALUE LHS    FWD? NO */
        Object result__VALUE = (NType)context.childDecorated(i_ty).undecorate();
        return result__VALUE;
      }
    };
    // The Contexts child's boundVariables is the parent's freeVariables. Because that value is
    // built from the children's own freeVariables, demand would loop if a child's freeVariables
    // required its boundVariables.
    childInheritedAttributes[1][silver.compiler.definition.env.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_env_Contexts] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        /* VALUE INH   silver:compiler:definition:type:boundVariables on silver:compiler:definition:env:Contexts DOWN on parent */
        Object result__VALUE = context.synthesized(Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature);
        return result__VALUE;
      }
    };
    // The Type child receives the same bound set, so the contexts and the type see identical
    // boundVariables.
    childInheritedAttributes[2][silver.compiler.definition.type.Init.silver_compiler_definition_type_boundVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final common.OriginContext originCtx = context.originCtx;
        /* VALUE INH   silver:compiler:definition:type:boundVariables on silver:compiler:definition:type:Type DOWN on parent */
        Object result__VALUE = context.synthesized(Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_env_NamedSignature);
        return result__VALUE;
      }
    };
  }

}
