/*
 * Represents a typeable instance-constraint declaration in the compiler's environment, with two
 * children (a Type and a list of TyVar) and sourceGrammar and sourceLocation annotations. Children
 * are stored possibly unevaluated and forced on first access through getChild_ty and getChild_tvs,
 * which cache the forced value back into the field. Attribute lookups index static tables by
 * numbers taken from Init, and initProductionAttributeDefinitions must run before the fullName and
 * typeScheme slots are read. The nested Prodleton rebuilds a node from an AST after checking
 * result type, child count and annotation names, while Factory and constructDirect build nodes
 * from positional arrays.
 */
package silver.compiler.definition.env;

import java.util.Arrays;

import silver.compiler.definition.type.NType;
import silver.compiler.definition.type.PmonoType;
import silver.core.NAST;
import silver.core.NOriginInfo;

@SuppressWarnings("unused")
public final class PtypeableInstConstraintDcl extends NInstDclInfo  {

  /**
   * Child positions shared by getChild, getChildLazy, evalUndecorate and reify: 0 is ty and 1 is
   * tvs.
   */
  public static final int i_ty = 0;
  public static final int i_tvs = i_ty + 1;
  /**
   * Only the ty slot names a type here; the tvs slot is null, matching the tables below where only
   * index 0 receives inner arrays.
   */
  public static final String[] childTypes = {"silver:compiler:definition:type:Type",null};
  /**
   * Sizes every per-local table in this class, so all of them share the same index range.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_typeableInstConstraintDcl;
  public static final String[] occurs_local=new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NInstDclInfo.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NInstDclInfo.num_syn_attrs];
  /**
   * One row per child; only row 0 (ty) gets an array sized by NType's inherited attribute count,
   * so row 1 stays null and getChildInheritedAttributes(1) returns null.
   */
  public static final common.Lazy[][] childInheritedAttributes =  new common.Lazy[2][];
  static {
    childInheritedAttributes[0] = new common.Lazy[NType.num_inh_attrs];
  }
  /**
   * Indexed by child, then by NType synthesized attribute; the innermost arrays start null and are
   * filled only where equations are installed.
   */
  public static final common.Lazy[][][] childTransInheritedAttributes =  new common.Lazy[2][][];
  static {
    childTransInheritedAttributes[0] = new common.Lazy[NType.num_syn_attrs][];
  }

  public static final common.Lazy[][] childTransDecSites =  new common.Lazy[2][];
  static {
    childTransDecSites[0] = new common.Lazy[NType.num_syn_attrs];
  }
  public static final common.Lazy[] localAttributes =  new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites =  new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward=new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes =  new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites =  new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either an unevaluated value or the forced result; the getter overwrites it with the
   * forced result on first call.
   */
  private Object child_ty;
  private Object child_tvs;

  /**
   * Main constructor: origin is accepted but neither stored nor passed to the superclass, and the
   * children are kept unforced.
   */
  public PtypeableInstConstraintDcl(final NOriginInfo origin, final boolean isUnique, final Object c_ty, final Object c_tvs, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
    super(isUnique, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);

    this.child_ty = c_ty;
    this.child_tvs = c_tvs;
  }
  /**
   * Overload that defaults isUnique to false; the ones below also default origin to null.
   */
  public PtypeableInstConstraintDcl(final NOriginInfo origin, final Object c_ty, final Object c_tvs, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
    this(origin, false, c_ty, c_tvs, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }
  public PtypeableInstConstraintDcl(final boolean isUnique, final Object c_ty, final Object c_tvs, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
    this(null, isUnique, c_ty, c_tvs, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }
  public PtypeableInstConstraintDcl(final Object c_ty, final Object c_tvs, final Object anno_silver_compiler_definition_env_sourceGrammar, final Object anno_silver_compiler_definition_env_sourceLocation) {
    this(null, c_ty, c_tvs, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
  }

  public final NType getChild_ty() {
    // demand forces the stored value if it is lazy; writing the result back means later calls skip
    // forcing, and getChildLazy will then see the forced value.
    final NType result = (NType) common.Util.demand(child_ty);
    child_ty = result;
    return result;
  }

  public final common.ConsCell getChild_tvs() {
    final common.ConsCell result = (common.ConsCell) common.Util.demand(child_tvs);
    child_tvs = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    switch(index) {
      case i_ty: return this.getChild_ty();
      case i_tvs: return this.getChild_tvs();
      // Any index other than 0 or 1 yields null instead of throwing.
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    switch(index) {
      // Returns the raw field without forcing, so the caller may get an unevaluated value or an
      // already forced one, depending on whether getChild_ty ran earlier.
      case i_ty: return this.child_ty;
      case i_tvs: return this.child_tvs;
      default: return null;
    }
  }

  @Override
  public common.Lazy getChildDecSite(final int index) {
    switch(index) {
      // No child has a declaration site, so every index returns null.
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
    // Reads the shared static table; slots not set by initProductionAttributeDefinitions stay
    // null, and an index past the table length throws ArrayIndexOutOfBoundsException.
    return PtypeableInstConstraintDcl.synthesizedAttributes[index];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return PtypeableInstConstraintDcl.localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return PtypeableInstConstraintDcl.childInheritedAttributes[key];
  }
  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return PtypeableInstConstraintDcl.localTransInheritedAttributes[key];
  }

  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return PtypeableInstConstraintDcl.childTransInheritedAttributes[key];
  }
  @Override
  public common.Lazy[] getLocalTransDecSites(final int key) {
    return PtypeableInstConstraintDcl.localTransDecSites[key];
  }

  @Override
  public common.Lazy[] getChildTransDecSites(final int key) {
    return PtypeableInstConstraintDcl.childTransDecSites[key];
  }


  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    // ty comes back undecorated from the decorated context, while tvs reuses this node's stored
    // field as is; the four-argument constructor gives the copy a null origin and isUnique false.
    return new PtypeableInstConstraintDcl(context.childUndecoratedLazy(i_ty), this.child_tvs, this.anno_silver_compiler_definition_env_sourceGrammar, this.anno_silver_compiler_definition_env_sourceLocation);
  }

  @Override
  public boolean hasForward() {
    // Returning false means evalForward is never expected to run for this production.
    return false;
  }

  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // Reaching this means a caller ignored hasForward, so it fails loudly instead of returning a
    // node.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:typeableInstConstraintDcl erroneously claimed to forward");
  }

  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return PtypeableInstConstraintDcl.forwardInheritedAttributes[index];
  }


  @Override
  public common.Lazy getLocal(final int key) {
    return PtypeableInstConstraintDcl.localAttributes[key];
  }

  @Override
  public common.Lazy getLocalDecSite(final int key) {
    return PtypeableInstConstraintDcl.localDecSites[key];
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    return PtypeableInstConstraintDcl.localIsForward[key];
  }

  public final int getNumberOfLocalAttrs() {
    return PtypeableInstConstraintDcl.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }


  @Override
  public String getName() {
    return "silver:compiler:definition:env:typeableInstConstraintDcl";
  }

  @Override
  public final common.TypeRep getType() {
    try {
      // Forces ty and unifies its runtime type with Type; a mismatch becomes an internal error,
      // which the catch wraps with the child's name for tracing.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(getChild_ty()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing" +
          " type of child 'ty' of production 'silver:compiler:definition:env:typeableInstConstraintDcl'", e);
    }
    try {
      // tvs must unify with a list of TyVar, written as the "[]" constructor applied to TyVar.
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), common.Reflection.getType(getChild_tvs()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
    } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing" +
          " type of child 'tvs' of production 'silver:compiler:definition:env:typeableInstConstraintDcl'", e);
    }

    // Reached only if both children unified; the result type is fixed and does not depend on the
    // children.
    return new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
  }

  // Installs the equations for the synthesized attributes this production defines.
  static void initProductionAttributeDefinitions() {
    // fullName is the constant string "typeable" no matter what the children hold.
    PtypeableInstConstraintDcl.synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo] = new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return new common.StringCatter("typeable");
        }
      };

    // typeScheme wraps ty in a monoType; transformUndecorate takes the lazily decorated child and
    // undecorates it, so the child is not forced when this equation is built.
    PtypeableInstConstraintDcl.synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo] = new common.Lazy() {
        @Override
        public final Object eval(final common.DecoratedNode context) {
          final common.OriginContext originCtx = context.originCtx;
          return new PmonoType(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)));
        }
      };

  }
  public static final class Prodleton extends common.RTTIManager.Prodleton<PtypeableInstConstraintDcl> {
    @Override
    public PtypeableInstConstraintDcl reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked when assertions are enabled; otherwise a length mismatch shows up later as an
      // index error.
      assert(annotationNames.length == annotationASTs.length);

      final String fName = "silver:compiler:definition:env:typeableInstConstraintDcl";
      final int i_silver_compiler_definition_env_sourceGrammar = 0;
      final int i_silver_compiler_definition_env_sourceLocation = 1;

      final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo");

      // Checked before any child is read, so requesting, say, a Type from this AST fails here with
      // the expected and found type names.
      if (!common.TypeRep.unify(resultType, givenType)) {
          throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + fName + " AST.");
      }

      if(childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production " + fName + " expected 2 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
      // Arrays.equals compares in order, so an AST listing sourceLocation before sourceGrammar, or
      // lacking one, is rejected even if the names match as a set.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production " + fName + " expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }

      final Object c_ty;
      Object c_tvs;
      Object anno_silver_compiler_definition_env_sourceGrammar = null, anno_silver_compiler_definition_env_sourceLocation = null;

      try  {
        // Each child is reified against its expected type; on failure the exception is rethrown
        // naming the child, the total of 2 children and its position.
        c_ty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[0]);
        c_tvs = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException(fName, "ty", 2, 0, e);
      }

      try  {
        c_tvs = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[1]);
        anno_silver_compiler_definition_env_sourceGrammar = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException(fName, "tvs", 2, 1, e);
      }

      try  {
        // Annotations are reified by position: index 0 as String, index 1 as Location, which the
        // earlier name check guarantees are sourceGrammar and sourceLocation.
        anno_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
        anno_silver_compiler_definition_env_sourceLocation = null;
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException(fName, "silver:compiler:definition:env:sourceGrammar", e);
      }

      try  {
        anno_silver_compiler_definition_env_sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException(fName, "silver:compiler:definition:env:sourceLocation", e);
      }

      // Uses the four-argument constructor, so the rebuilt node has a null origin and isUnique
      // false.
      return new PtypeableInstConstraintDcl(c_ty, c_tvs, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
    }

    @Override
    public PtypeableInstConstraintDcl constructDirect(final Object[] children, final Object[] annotations) {
      // Reads by position with no length check: children[0] is ty, children[1] is tvs, and a
      // shorter array throws ArrayIndexOutOfBoundsException.
      int index = 0;
      final Object c_ty = children[index++];
      final Object c_tvs = children[index++];

      index = 0;
      final Object anno_silver_compiler_definition_env_sourceGrammar = annotations[index++];
      final Object anno_silver_compiler_definition_env_sourceLocation = annotations[index++];

      return new PtypeableInstConstraintDcl(c_ty, c_tvs, anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:env:typeableInstConstraintDcl";
    }

    @Override
    public common.RTTIManager.Nonterminalton<NInstDclInfo> getNonterminalton() {
      return NInstDclInfo.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::InstDclInfo ::= ty::Type tvs::[TyVar] ";
    }

    @Override
    public int getChildCount() {
      return 2;
    }

    @Override
    public int getAnnoCount() {
      return 2;
    }

    public String[] getOccursInh() {
      return PtypeableInstConstraintDcl.occurs_inh;
    }
    @Override
    public String[] getChildTypes() {
      return PtypeableInstConstraintDcl.childTypes;
    }
    @Override
    public common.Lazy[][] getChildInheritedAttributes() {
      return PtypeableInstConstraintDcl.childInheritedAttributes;
    }
  }
  /**
   * One shared instance, returned by getProdleton for every node of this production.
   */
  public static final common.RTTIManager.Prodleton<PtypeableInstConstraintDcl> prodleton = new Prodleton();

  @Override
  public common.RTTIManager.Prodleton<PtypeableInstConstraintDcl> getProdleton() {
    return prodleton;
  }

  public static final common.NodeFactory<NInstDclInfo> factory = new Factory();

  public static final class Factory extends common.NodeFactory<NInstDclInfo> {

    public Factory() { }

    @Override
    public final NInstDclInfo invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The origin context is not used; children and annotations are taken positionally in the
      // same order as constructDirect.
      return new PtypeableInstConstraintDcl(children[0], children[1], annotations[0], annotations[1]);
    }

    @Override
    public final common.AppTypeRep getType() {
      // Curried type: a function of two positional arguments with named annotations sourceGrammar
      // and sourceLocation, applied in turn to Type, [TyVar], String and Location, giving
      // InstDclInfo.
      return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {"sourceGrammar", "sourceLocation"}), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:env:typeableInstConstraintDcl";
    }
  }
}
