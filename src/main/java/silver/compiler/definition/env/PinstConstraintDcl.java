/*
 * Represents the Silver production instConstraintDcl, which builds an InstDclInfo node from three
 * children (a String fntc, a Type ty and a list of TyVar tvs) and two annotations (sourceGrammar
 * and sourceLocation). Children are stored as possibly unevaluated values, and the typed getters
 * force and cache them on first access. Attribute equations live in static tables that all
 * instances share; initProductionAttributeDefinitions fills them so that fullName yields fntc and
 * typeScheme wraps ty in monoType. The nested Prodleton and Factory build instances from
 * positional arrays or from reflected ASTs, and reify checks the result type, the child count and
 * the annotation names before building.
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
import silver.compiler.definition.type.PmonoType;
import silver.core.NAST;
import silver.core.NOriginInfo;

@SuppressWarnings("all")
public final class PinstConstraintDcl extends NInstDclInfo {
  /**
   * Child positions used throughout: by constructDirect, Factory.invoke, reify, getChild,
   * getChildLazy and the attribute equations, so they must stay in the order fntc, ty, tvs.
   */
  public static final int i_fntc = 0;

  public static final int i_ty = 1;

  public static final int i_tvs = 2;

  /**
   * Only index 1 (ty) names a nonterminal type; the entries for the String and list children are
   * null.
   */
  public static final String[] childTypes = {
    null,
    "silver:compiler:definition:type:Type",
    null
  };

  /**
   * Every per-local array below is sized by this count, so they all share one key space with
   * getLocal and getNameOfLocalAttr.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_instConstraintDcl;

  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * These tables are static, so every instance of the production shares them; lookups index them
   * by attribute number, and unfilled slots stay null.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

  /**
   * The outer length of 3 matches the child count; the static block below gives an inner array
   * only to slot 1.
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

  /**
   * Each of the three children has -1 here.
   */
  public static final int[] childInhContextTypeVars = new int[] {
    -1,
    -1,
    -1
  };

  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // Only the ty child gets inherited and translation-attribute slots, sized by NType's counts,
    // so getChildInheritedAttributes(0) or (2) returns null.
    childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];
    childTransInheritedAttributes[1] = new Lazy[NType.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[NType.num_syn_attrs];
  }

  /**
   * Each child field holds either the value as passed in or, once a getter has run, the demanded
   * result that replaces it.
   */
  private Object child_fntc;

  private Object child_ty;

  private Object child_tvs;

  public static final RTTIManager.Prodleton<PinstConstraintDcl> prodleton = new Prodleton();

  /**
   * The two annotation values go to the superclass; the three child values are kept unforced until
   * a getter or a decorated context asks for them.
   */
  public PinstConstraintDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fntc, final Object c_ty, final Object c_tvs, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);

    this.child_fntc = c_fntc;
    this.child_ty = c_ty;
    this.child_tvs = c_tvs;
  }

  /**
   * Delegates with isUniqueInvocation set to false.
   */
  public PinstConstraintDcl(final NOriginInfo origin, final Object c_fntc, final Object c_ty, final Object c_tvs, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(origin, false, c_fntc, c_ty, c_tvs, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * Delegates with a null origin.
   */
  public PinstConstraintDcl(final boolean isUniqueInvocation, final Object c_fntc, final Object c_ty, final Object c_tvs, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, isUniqueInvocation, c_fntc, c_ty, c_tvs, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * The shortest form: null origin and isUniqueInvocation false.
   */
  public PinstConstraintDcl(final Object c_fntc, final Object c_ty, final Object c_tvs, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, c_fntc, c_ty, c_tvs, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }

  public static final class Prodleton extends RTTIManager.Prodleton<PinstConstraintDcl> {
    public String getName() {
      return "silver:compiler:definition:env:instConstraintDcl";
    }

    public RTTIManager.Nonterminalton<NInstDclInfo> getNonterminalton() {
      return NInstDclInfo.nonterminalton;
    }

    public String getTypeUnparse() {
      return "top::InstDclInfo ::= fntc::String ty::Type tvs::[TyVar] ";
    }

    public int getChildCount() {
      return 3;
    }

    public int getAnnoCount() {
      return 2;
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

    /**
     * Reads the children in the order fntc, ty, tvs and the annotations in the order
     * sourceGrammar, sourceLocation; for example, children {s, t, l} and annos {g, loc} give
     * fntc=s, ty=t, tvs=l.
     */
    public PinstConstraintDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;

      final Object c_fntc = children[counter];
      counter++;

      final Object c_ty = children[counter];
      counter++;

      final Object c_tvs = children[counter];
      counter++;

      // Reset for annos
      counter = 0;

      final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
      counter++;

      final Object a_silver_compiler_definition_env_sourceLocation = annos[counter];
      counter++;

      return new PinstConstraintDcl(c_fntc, c_ty, c_tvs, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }

    /**
     * Rebuilds a node from AST pieces. It first checks that the result type fits, that there are
     * exactly 3 children and that the annotation names match; only then does it reify each part
     * against its declared type.
     */
    public PinstConstraintDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      final int ia_silver_compiler_definition_env_sourceGrammar = 0;
      final int ia_silver_compiler_definition_env_sourceLocation = 1;

      // Unification both checks and binds resultType, so a caller that asks for a type variable
      // gets it bound to InstDclInfo, while an incompatible type raises a SilverError.
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:instConstraintDcl AST.");
      }
      if(childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:definition:env:instConstraintDcl expected 3 child(ren), but got " + childASTs.length + ".");
      }
      // Arrays.equals compares element by element, so the annotations must appear in exactly this
      // order; a swapped pair is rejected even if both names are present.
      final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:env:instConstraintDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_fntc = null;
      // Each child is reified separately, and a failure is rethrown with the child's name, the
      // total count and its index, so the error points to the part of the AST that failed.
      try {
        c_fntc = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[i_fntc]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:env:instConstraintDcl", "fntc", 3, i_fntc, e);
      }
      Object c_ty = null;
      try {
        c_ty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[i_ty]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:env:instConstraintDcl", "ty", 3, i_ty, e);
      }
      Object c_tvs = null;
      try {
        // The expected type of tvs is the list type constructor "[]" applied to TyVar.
        c_tvs = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[i_tvs]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:env:instConstraintDcl", "tvs", 3, i_tvs, e);
      }
      Object a_silver_compiler_definition_env_sourceGrammar = null;
      // Annotation failures carry the annotation's full name rather than an index.
      try {
        a_silver_compiler_definition_env_sourceGrammar = Reflection.reify(rules, new BaseTypeRep("String"), annotationASTs[ia_silver_compiler_definition_env_sourceGrammar]);
      } catch(final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:env:instConstraintDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      Object a_silver_compiler_definition_env_sourceLocation = null;
      try {
        a_silver_compiler_definition_env_sourceLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_compiler_definition_env_sourceLocation]);
      } catch(final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:env:instConstraintDcl", "silver:compiler:definition:env:sourceLocation", e);
      }
      return new PinstConstraintDcl(c_fntc, c_ty, c_tvs, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }

  }

  /**
   * Util.demand forces the stored value, and writing it back means later calls skip evaluation; a
   * value of the wrong type fails at the cast.
   */
  public final StringCatter getChild_fntc() {
    final StringCatter result = (StringCatter) Util.demand(child_fntc);
    child_fntc = result;
    return result;
  }

  public final NType getChild_ty() {
    final NType result = (NType) Util.demand(child_ty);
    child_ty = result;
    return result;
  }

  public final ConsCell getChild_tvs() {
    final ConsCell result = (ConsCell) Util.demand(child_tvs);
    child_tvs = result;
    return result;
  }

  /**
   * Forces the child through the typed getters; indexes outside 0 to 2 return null rather than
   * throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
    case 0:
      return this.getChild_fntc();
    case 1:
      return this.getChild_ty();
    case 2:
      return this.getChild_tvs();
    default:
      return null;
    }
  }

  /**
   * Returns the stored value without forcing it, so a thunk stays a thunk.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
    case 0:
      return child_fntc;
    case 1:
      return child_ty;
    case 2:
      return child_tvs;
    default:
      return null;
    }
  }

  /**
   * No child has a decoration site, so every index gives null.
   */
  public Lazy getChildDecSite(final int index) {
    switch(index) {
    default:
      return null;
    }
  }

  public final int getNumberOfChildren() {
    return 3;
  }

  public Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }

  public Lazy[] getLocalInheritedAttributes(final int childIndex) {
    return localInheritedAttributes[childIndex];
  }

  public Lazy[] getChildInheritedAttributes(final int i) {
    return childInheritedAttributes[i];
  }

  public Lazy[][] getLocalTransInheritedAttributes(final int childIndex) {
    return localTransInheritedAttributes[childIndex];
  }

  public Lazy[][] getChildTransInheritedAttributes(final int i) {
    return childTransInheritedAttributes[i];
  }

  public Lazy[] getLocalTransDecSites(final int childIndex) {
    return localTransDecSites[childIndex];
  }

  public Lazy[] getChildTransDecSites(final int i) {
    return childTransDecSites[i];
  }

  /**
   * Only ty is taken back in undecorated form from the context, through i_ty; fntc and tvs are
   * reused as stored, because they are not nonterminals that get decorated.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new PinstConstraintDcl(this.child_fntc, context.childUndecoratedLazy(i_ty), this.child_tvs, this.anno_silver_compiler_definition_env_sourceGrammar, this.anno_silver_compiler_definition_env_sourceLocation);
  }

  /**
   * Because this returns false, evalForward is not expected to run, and it throws if it does.
   */
  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:env:instConstraintDcl erroneously claimed to forward");
  }

  public Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }

  /**
   * The key must lie in [0, num_local_attrs), or the array access throws.
   */
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int i) {
    return occurs_local[i];
  }

  public String getName() {
    return "silver:compiler:definition:env:instConstraintDcl";
  }

  public RTTIManager.Prodleton<PinstConstraintDcl> getProdleton() {
    return prodleton;
  }

  /**
   * Forces each child in turn and unifies its runtime type with the declared one. A mismatch
   * becomes a SilverInternalError, and any SilverException is wrapped with the name of the child
   * that caused it. Only when all three pass does it return InstDclInfo.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_fntc()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'fntc' of production 'silver:compiler:definition:env:instConstraintDcl'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"), Reflection.getType(this.getChild_ty()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:env:instConstraintDcl'", e);
    }
    try {
      if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")), Reflection.getType(this.getChild_tvs()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'tvs' of production 'silver:compiler:definition:env:instConstraintDcl'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
  }

  /**
   * A shared factory that builds nodes from positional child and annotation arrays.
   */
  public static final NodeFactory<NInstDclInfo> factory = new Factory();

  public static final class Factory extends NodeFactory<NInstDclInfo> {
    public final NInstDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // The arrays must hold at least 3 children and 2 annotations, in the same order as
      // constructDirect reads them.
      return new PinstConstraintDcl(children[0], children[1], children[2], annotations[0], annotations[1]);
    }

    public final AppTypeRep getType() {
      // Curried encoding: a FunctionTypeRep with 3 positional parameters and the named parameters
      // sourceGrammar and sourceLocation is applied in turn to String, Type, [TyVar], then String
      // and Location for the annotations, and finally InstDclInfo as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"sourceGrammar", "sourceLocation"}), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:type:Type")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar"))), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:InstDclInfo"));
    }

    public final String toString() {
      return "silver:compiler:definition:env:instConstraintDcl";
    }

  }

  /**
   * Fills the shared synthesized-attribute slots. It must run before any decorated instance
   * demands fullName or typeScheme, since until then those slots hold null.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          // fntc
          final OriginContext originCtx = context.originCtx;
          // fullName is the fntc child exactly as stored, with no decoration or copying.
          return (context.childAsIs(i_fntc));
        }
      };

    synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
        public final Object eval(final DecoratedNode context) {
          // monoType(ty)
          final OriginContext originCtx = context.originCtx;
          // The leading false follows the isUniqueInvocation position of the constructors; ty is
          // read through its decorated lazy and then transformed to undecorated form, so monoType
          // receives a plain Type.
          return new PmonoType(
            false,
            Thunk.<NType>transformUndecorate(context.childDecoratedLazy(i_ty)));
        }
      };

  }

}

// vim: noai:ts=2:sw=2
