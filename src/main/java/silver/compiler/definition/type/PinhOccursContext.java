/*
 * Represents a Context node that holds an attribute name string, a list of Type arguments and two
 * Type children, atty and ntty, along with the static tables the attribute-evaluation machinery
 * indexes into. Children are kept as given and replaced by their demanded values the first time a
 * typed getter reads them, and getChild and getType share those getters. The only equation defined
 * here is freeVariables, which unions the free type variables of each element of args followed by
 * ntty. The nested Prodleton rebuilds nodes from reflected ASTs or a positional array, and Factory
 * builds them from a child array.
 */
package silver.compiler.definition.type;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.Decorable;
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Functor_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;

public final class PinhOccursContext extends NContext {

  /**
   * Child slot indices used by getChild, getChildLazy and the per-child tables; they follow the
   * constructor's argument order, so children[0..3] in Factory and constructDirect map to attr,
   * args, atty and ntty.
   */
  public static final int i_attr = 0;
  public static final int i_args = 1;
  public static final int i_atty = 2;
  public static final int i_ntty = 3;
  /**
   * One entry per child slot. attr and args have null here, while atty and ntty name the Type
   * nonterminal, which matches the slots that get inherited-attribute arrays in the static block.
   */
  public static final String[] childTypes = new String[] {null, null, "silver:compiler:definition:type:Type", "silver:compiler:definition:type:Type" };
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_inhOccursContext;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are static, so every instance shares them; they are sized from counts on Init and
   * the superclass, and this class itself assigns only the freeVariables entry of
   * synthesizedAttributes.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Each outer array has four slots, one per child; the attr and args slots stay null because the
   * static block fills only atty and ntty.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][]; 
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
  public static final Lazy[][] childTransDecSites = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][]; 
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
    // For atty, the inherited table is sized by NType's inherited count, while the trans tables
    // are sized by NType's synthesized count, so each must be indexed with the matching attribute
    // numbering.
    childInheritedAttributes[i_atty] = new Lazy[NType.num_inh_attrs];
    childTransInheritedAttributes[i_atty] = new Lazy[NType.num_syn_attrs][];
    childTransDecSites[i_atty] = new Lazy[NType.num_syn_attrs];
    childInheritedAttributes[i_ntty] = new Lazy[NType.num_inh_attrs];
    childTransInheritedAttributes[i_ntty] = new Lazy[NType.num_syn_attrs][];
    childTransDecSites[i_ntty] = new Lazy[NType.num_syn_attrs];
  }

  /**
   * Each field first holds whatever the creator passed, possibly an unevaluated value. The typed
   * getters overwrite it with the demanded result, so later reads do not demand again.
   */
  private Object child_attr;
  private Object child_args;
  private Object child_atty;
  private Object child_ntty;
  /**
   * Only isUniqueInvocation reaches the superclass; origin is not stored, and no child is
   * evaluated here.
   */
  public PinhOccursContext(final NOriginInfo origin, boolean isUniqueInvocation, final Object c_attr, final Object c_args, final Object c_atty, final Object c_ntty) {
    super(isUniqueInvocation);
    child_attr = c_attr;
    child_args = c_args;
    child_atty = c_atty;
    child_ntty = c_ntty;
  }
  /**
   * The shorter constructors supply false for isUniqueInvocation and null for origin, so every
   * path ends in the main constructor.
   */
  public PinhOccursContext(final NOriginInfo origin, final Object c_attr, final Object c_args, final Object c_atty, final Object c_ntty) {
    this(origin, false, c_attr, c_args, c_atty, c_ntty);
  }
  public PinhOccursContext(boolean isUniqueInvocation, final Object c_attr, final Object c_args, final Object c_atty, final Object c_ntty) {
    this(null, isUniqueInvocation, c_attr, c_args, c_atty, c_ntty);
  }
  public PinhOccursContext(final Object c_attr, final Object c_args, final Object c_atty, final Object c_ntty) {
    this(null, c_attr, c_args, c_atty, c_ntty);
  }
  /**
   * Demands the stored child, casts it to StringCatter and writes the result back; a value of
   * another type fails with ClassCastException here rather than when the node is created.
   */
  public final StringCatter getChild_attr() {
    StringCatter result = (StringCatter)Util.demand(child_attr);
    child_attr = result;
    return result;
  }
  public final ConsCell getChild_args() {
    ConsCell result = (ConsCell)Util.demand(child_args);
    child_args = result;
    return result;
  }
  public final NType getChild_atty() {
    NType result = (NType)Util.demand(child_atty);
    child_atty = result;
    return result;
  }
  public final NType getChild_ntty() {
    NType result = (NType)Util.demand(child_ntty);
    child_ntty = result;
    return result;
  }

  /**
   * Indices outside 0..3 yield null instead of an exception; each valid index goes through its
   * typed getter, so this call also caches the demanded value.
   */
  public Object getChild(final int index) {
    switch(index) {
      case i_attr: return getChild_attr();
      case i_args: return getChild_args();
      case i_atty: return getChild_atty();
      case i_ntty: return getChild_ntty();
      default: return null;
    }
  }
  /**
   * Returns the field as currently stored: the demanded value if a typed getter has already run,
   * and the original argument otherwise.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case i_attr: return child_attr;
      case i_args: return child_args;
      case i_atty: return child_atty;
      case i_ntty: return child_ntty;
      default: return null;
    }
  }
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 4;
  }


  /**
   * The accessors from here on index straight into the shared static tables, so an out-of-range
   * key throws ArrayIndexOutOfBoundsException and an unassigned entry comes back as null.
   */
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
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

  /**
   * attr and args are reused exactly as stored, while atty and ntty are fetched through
   * childUndecoratedLazy on the decorated context, so the copy refers to undecorated Type
   * children; the copy gets false for isUniqueInvocation.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new PinhOccursContext(child_attr, child_args, context.childUndecoratedLazy(i_atty), context.childUndecoratedLazy(i_ntty));
  }
  /**
   * Returns false, so evalForward must never be reached; it throws if it is called.
   */
  public boolean hasForward() {
    return false;
  }
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:type:inhOccursContext erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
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
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:definition:type:inhOccursContext";
  }
  /**
   * Checks the four children in order against String, [Type], Type and Type, and each check
   * demands its child. A failed unification or any SilverException becomes a TraceException that
   * names the child, so the first bad child stops the remaining checks; on success the Context
   * type is returned.
   */
  public final TypeRep getType() {
    try {
    if(!TypeRep.unify(new BaseTypeRep("String"),
        Reflection.getType(getChild_attr()))) {
      throw new SilverInternalError("Unification failed.");
    }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:definition:type:inhOccursContext'", e);
    }
    try {
    if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"),new BaseTypeRep("silver:compiler:definition:type:Type")),
        Reflection.getType(getChild_args()))) {
      throw new SilverInternalError("Unification failed.");
    }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'args' of production 'silver:compiler:definition:type:inhOccursContext'", e);
    }
    try {
    if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"),
        Reflection.getType(getChild_atty()))) {
      throw new SilverInternalError("Unification failed.");
    }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'atty' of production 'silver:compiler:definition:type:inhOccursContext'", e);
    }
    try {
    if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:Type"),
        Reflection.getType(getChild_ntty()))) {
      throw new SilverInternalError("Unification failed.");
    }
    } catch(SilverException e) {
      throw new TraceException("While constructing type of child 'ntty' of production 'silver:compiler:definition:type:inhOccursContext'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:type:Context");
  }

  /**
   * Installs the freeVariables equation. It builds args ++ [ntty], taking ntty from the decorated
   * child and undecorating it, then maps a lambda that decorates each Type against this node's
   * context with a null inherited array and reads its freeVariables. The results go to
   * setUnionTyVarsAll, and atty does not contribute. For example, args [a, b] with ntty N give [a,
   * b, N] and the union of their three free-variable lists.
   */
  static void initProductionAttributeDefinitions() {

// silver:compiler:definition:type:freeVariables
    synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Context] = new Lazy() { public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return PsetUnionTyVarsAll.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
            return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[] {new NodeFactory<ConsCell>() {
                public final ConsCell invoke(final OriginContext originCtx, final Object[] lambda_99840_args, final Object[] namedArgs) {
                  return (ConsCell)Util
                    .<Decorable>demandIndex(lambda_99840_args, 0)
                    .decorate(context, (Lazy[])null, null, null)
                    .<ConsCell>synthesized(Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type);
                }
                public final TypeRep getType() {
                  return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {}), new BaseTypeRep("silver:compiler:definition:type:Type")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:TyVar")));
                }
                public final String toString() {
                  return "lambda at silver:compiler:definition:type:Type.sv:62:44";
                }
            }, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
              // append comes from the Semigroup instance built over Alt_List. args is passed as it
              // is, and the singleton list for ntty is built lazily by consing onto nil, which
              // keeps args first and ntty last.
              return ((NodeFactory<Object>)Util.<Object>uncheckedCast(new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(i_args), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
                return Pcons.invoke(new OriginContext(context.getNode(), null), Thunk.<ConsCell>transformUndecorate(context.childDecoratedLazy(i_ntty)), ConsCell.nil);
              }})}, null);
            }})}, null);
          }})); 
        }};

  }
  /**
   * Reflection hooks for this production: reify rebuilds a node from an AST, constructDirect
   * builds one from a positional array, and the other methods describe its shape of four children,
   * no annotations and a Context result.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PinhOccursContext> {
    @Override
    public PinhOccursContext reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // All validation runs before any child is reified. The requested type must unify with
      // Context, there must be exactly four child ASTs and the annotation name array must be
      // empty, and each failure raises SilverError.
      assert annotationNames.length == annotationASTs.length;
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:type:Context");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:inhOccursContext AST.");
      }
      if(childASTs.length != 4) {
        throw new SilverError("Production silver:compiler:definition:type:inhOccursContext expected 4 child(ren), but got " + childASTs.length + ".");
      }
      String[] expectedAnnotationNames = new String[]{};
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:type:inhOccursContext expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      // Children are reified in order against their declared types; a failure is rewrapped as
      // ChildReifyTraceException with the child name, the child count 4 and the index, so the
      // trace points to the failing position.
      Object c_attr = null;
      try {
        c_attr = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:inhOccursContext", "attr", 4, 0, e);
      }
      Object c_args = null;
      try {
        c_args = Reflection.reify(rules, new AppTypeRep(
          new BaseTypeRep("[]"),
          new BaseTypeRep("silver:compiler:definition:type:Type")
        ), childASTs[1]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:inhOccursContext", "args", 4, 1, e);
      }
      Object c_atty = null;
      try {
        c_atty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:inhOccursContext", "atty", 4, 2, e);
      }
      Object c_ntty = null;
      try {
        c_ntty = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[3]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:inhOccursContext", "ntty", 4, 3, e);
      }
      return (PinhOccursContext)new PinhOccursContext(c_attr, c_args, c_atty, c_ntty);
    }
    /**
     * Reads children[0] to children[3] by position into attr, args, atty and ntty. annos is not
     * read, and an array shorter than four throws ArrayIndexOutOfBoundsException.
     */
    @Override    public PinhOccursContext constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object c_attr = children[counter];
      counter++;
      Object c_args = children[counter];
      counter++;
      Object c_atty = children[counter];
      counter++;
      Object c_ntty = children[counter];
      counter++;
      counter = 0;
      return new PinhOccursContext(c_attr, c_args, c_atty, c_ntty);
    }
    public String getName() {
      return "silver:compiler:definition:type:inhOccursContext";
    }
    public RTTIManager.Nonterminalton<NContext> getNonterminalton() {
      return NContext.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::Context ::= attr::String args::[Type] atty::Type ntty::Type ";
    }
    public int getChildCount() {
      return 4;
    }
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
  public static final RTTIManager.Prodleton<PinhOccursContext> prodleton = new Prodleton();
  public RTTIManager.Prodleton<PinhOccursContext> getProdleton() {
    return prodleton;
  }
  public static final NodeFactory<NContext> factory = new Factory();
  public static final class Factory extends NodeFactory<NContext> {
    /**
     * Ignores originCtx and annotations and passes children[0..3] in slot order without evaluating
     * them.
     */
    public final NContext invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PinhOccursContext(children[0], children[1], children[2], children[3]);
    }

    /**
     * Curried constructor type: String, [Type], Type and Type in turn, yielding Context, with
     * FunctionTypeRep(4, ...) marking the four positional parameters.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[] {}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Type"))), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Context"));
    }

    public final String toString() {
      return "silver:compiler:definition:type:inhOccursContext";
    }

  }
}
