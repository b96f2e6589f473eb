/*
 * Defines the node for the snocCommentParts production, which extends a DclCommentParts list with
 * one more DclCommentPart at its end. Each node keeps its two children as either pending thunks or
 * values, and forces and caches a child the first time it is read. Attribute tables are static
 * arrays shared by every instance and indexed through Init constants. The only attribute defined
 * here is the synthesized body, built by appending the part's body after the rest's body; its slot
 * stays empty until initProductionAttributeDefinitions runs. The nested Prodleton rebuilds a node
 * from an AST with shape and type checks, and Factory lets callers invoke the production as a
 * function.
 */
package silver.compiler.extension.doc.core.doclang;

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
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PsnocCommentParts extends NDclCommentParts {
  /**
   * Child slot indices; getChild, getChildLazy, the per-child tables and the childTypes entries
   * all use this order, rest first and then part.
   */
  public static final int i_rest = 0;
  public static final int i_part = 1;
  public static final String[] childTypes = {"silver:compiler:extension:doc:core:doclang:DclCommentParts", "silver:compiler:extension:doc:core:doclang:DclCommentPart"};
  /**
   * occurs_local is only allocated to this size and never filled here, so its entries stay null.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_snocCommentParts;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are static, so they are shared by all nodes of this production rather than held
   * per instance.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NDclCommentParts.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NDclCommentParts.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  static {
    // The rest child is itself a DclCommentParts, so its tables are sized by that nonterminal's
    // inherited and synthesized counts, while part's tables below use DclCommentPart's counts.
    childInheritedAttributes[i_rest] = new Lazy[NDclCommentParts.num_inh_attrs];
    childTransInheritedAttributes[i_rest] = new Lazy[NDclCommentParts.num_syn_attrs][];
    childTransDecSites[i_rest] = new Lazy[NDclCommentParts.num_syn_attrs];
    childInheritedAttributes[i_part] = new Lazy[NDclCommentPart.num_inh_attrs];
    childTransInheritedAttributes[i_part] = new Lazy[NDclCommentPart.num_syn_attrs][];
    childTransDecSites[i_part] = new Lazy[NDclCommentPart.num_syn_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * Both children get -1.
   */
  public static final int[] childInhContextTypeVars = {-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Each child field starts as whatever the constructor received, possibly an unevaluated thunk,
   * and is overwritten with the forced value once its getter runs.
   */
  private Object child_rest;
  private Object child_part;

  /**
   * Every other constructor funnels into this one, passing null for origin and false for
   * isUniqueInvocation when these are not given; the location annotation goes to the superclass.
   */
  public PsnocCommentParts(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_rest, final Object c_part, final Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
    this.child_rest = c_rest;
    this.child_part = c_part;
  }
  public PsnocCommentParts(final NOriginInfo origin, final Object c_rest, final Object c_part, final Object a_silver_core_location) {
    this(origin, false, c_rest, c_part, a_silver_core_location);
  }
  public PsnocCommentParts(final boolean isUniqueInvocation, final Object c_rest, final Object c_part, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_rest, c_part, a_silver_core_location);
  }
  public PsnocCommentParts(final Object c_rest, final Object c_part, final Object a_silver_core_location) {
    this(null, c_rest, c_part, a_silver_core_location);
  }

  public final NDclCommentParts getChild_rest() {
    // The demanded value is cast to the child's nonterminal type and written back into the field,
    // so later calls return the stored node without forcing it again.
    final NDclCommentParts result = (NDclCommentParts) Util.demand(child_rest);
    child_rest = result;
    return result;
  }

  public final NDclCommentPart getChild_part() {
    final NDclCommentPart result = (NDclCommentPart) Util.demand(child_part);
    child_part = result;
    return result;
  }

  /**
   * Index 0 yields rest and index 1 yields part, both forced; any other index returns null rather
   * than throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
      case 0: return getChild_rest();
      case 1: return getChild_part();
      default: return null;
    }
  }

  /**
   * Unlike getChild, this returns the stored field as it is, which may still be an unforced thunk.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0: return child_rest;
      case 1: return child_part;
      default: return null;
    }
  }

  /**
   * Neither child has a declaration site here, so every index returns null.
   */
  public Lazy getChildDecSite(final int index) {
    switch(index) {
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  public Lazy getSynthesized(final int index) {
    // Returns the shared slot directly; for body this stays null until
    // initProductionAttributeDefinitions has filled it.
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

  public Node evalUndecorate(final DecoratedNode context) {
    // Rebuilds an equivalent plain node from the decorated context's undecorated children,
    // carrying over this node's location annotation unchanged.
    return new PsnocCommentParts(context.childUndecoratedLazy(i_rest), context.childUndecoratedLazy(i_part), anno_silver_core_location);
  }

  /**
   * This production never forwards, so evalForward is reached only if a caller ignores this
   * answer, and it then throws.
   */
  public boolean hasForward() {
    return false;
  }

  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:extension:doc:core:doclang:snocCommentParts erroneously claimed to forward");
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
    return "silver:compiler:extension:doc:core:doclang:snocCommentParts";
  }

  public final TypeRep getType() {
    try {
      // Each child is forced and its runtime type is unified with the declared child type; a
      // failed unification or any SilverException is rethrown as a TraceException naming the
      // child.
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentParts"), Reflection.getType(getChild_rest()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'rest' of production 'silver:compiler:extension:doc:core:doclang:snocCommentParts'", e);
    }

    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart"), Reflection.getType(getChild_part()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'part' of production 'silver:compiler:extension:doc:core:doclang:snocCommentParts'", e);
    }

    // Because both child types are fixed, the result is always the base type DclCommentParts once
    // the checks pass.
    return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentParts");

  }

  static void initProductionAttributeDefinitions() {
    // Defines body for this production: it reads the body attribute of the decorated rest child
    // and of the decorated part child lazily and joins them with the String semigroup's append,
    // rest first.
    synthesizedAttributes[Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        // With the rest's body "ab" and the part's body "c", appending in this order gives "abc",
        // so parts keep their left-to-right order.
        return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_rest, Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentParts), context.childDecoratedSynthesizedLazy(i_part, Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclCommentPart)}, null);
      }
    };

  }

  public static final class Prodleton extends RTTIManager.Prodleton<PsnocCommentParts> {
    /**
     * Checks run in a fixed order before any child is built: result type, child count, annotation
     * names; then children and the location annotation are reified in turn.
     */
    public PsnocCommentParts reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      final int ia_silver_core_location;

      assert(annotationNames.length == annotationASTs.length);

      // If reify is building a type other than the one this production produces, fail fast.
      {
        final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentParts");
        // The requested resultType must unify with DclCommentParts, otherwise this AST cannot
        // produce a value of the wanted type.
        if(!TypeRep.unify(resultType, givenType)) {
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:snocCommentParts AST.");
        }
      }

      // Exactly two child ASTs are required; for example three children fail here with a message
      // reporting 3.
      if(childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:extension:doc:core:doclang:snocCommentParts expected 2 child(ren), but got " + childASTs.length + ".");
      }

      // check annotations actually given are expected

      {
        final String[] given = annotationNames;
        final String[] expected = {"silver:core:location"};
        // Arrays.equals requires exactly the single name silver:core:location; a missing, extra or
        // differently named annotation fails.
        if(!Arrays.equals(given, expected)) {
          throw new SilverError("Production silver:compiler:extension:doc:core:doclang:snocCommentParts expected " + common.Util.namesToString(expected, "no") + " annotation(s), but got " + common.Util.namesToString(given, "none") + ".");
        }
      }


      final Object c_rest;
      final Object c_part;
      final Object a_silver_core_location;

      try {
        // Each child AST is reified against its declared type, and a failure is wrapped with the
        // child's name, the total of 2 children and its index.
        c_rest = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentParts"), childASTs[0]);
      } catch(SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:snocCommentParts", "rest", 2, 0, e);
      }

      try {
        c_part = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart"), childASTs[1]);
      } catch(SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:snocCommentParts", "part", 2, 1, e);
      }

      try {
        // The location annotation is read from position 0, which the name check above has already
        // matched to silver:core:location.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:snocCommentParts", "silver:core:location", e);
      }
      return new PsnocCommentParts(c_rest, c_part, a_silver_core_location);
    }

    /**
     * Children and annotations are taken by position with no length or type checks; the counter is
     * reset so annotations are read from index 0.
     */
    public PsnocCommentParts constructDirect(final Object[] children, final Object[] annos) {
      int counter;

      counter = 0;
      final Object c_rest = children[counter]; counter++;
      final Object c_part = children[counter]; counter++;

      counter = 0;
      final Object a_silver_core_location = annos[counter]; counter++;

      return new PsnocCommentParts(c_rest, c_part, a_silver_core_location);
    }

    public String getName() {
      return "silver:compiler:extension:doc:core:doclang:snocCommentParts";
    }

    public RTTIManager.Nonterminalton<NDclCommentParts> getNonterminalton() {
      // Links this production back to the shared descriptor of the DclCommentParts nonterminal it
      // builds.
      return NDclCommentParts.nonterminalton;
    }

    public String getTypeUnparse() {
      // Unparsed signature text showing the left-hand side and the two named children with their
      // types.
      return "top::DclCommentParts ::= rest::DclCommentParts part::DclCommentPart ";
    }

    public int getChildCount() {
      return 2;
    }

    /**
     * One annotation, location, matching the single name checked in reify.
     */
    public int getAnnoCount() {
      return 1;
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

  public RTTIManager.Prodleton<PsnocCommentParts> getProdleton() {
    return prodleton;
  }

  /**
   * Single shared descriptor and factory instances returned for every node of this production.
   */
  public static final RTTIManager.Prodleton<PsnocCommentParts> prodleton = new PsnocCommentParts.Prodleton();
  public static final NodeFactory<NDclCommentParts> factory = new Factory();

  // Factory to allow reference to the production as a function
  public static final class Factory extends NodeFactory<NDclCommentParts> {
    public final NDclCommentParts invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Maps positional arguments straight onto the constructor: children 0 and 1 become rest and
      // part, and annotation 0 becomes the location.
      return new PsnocCommentParts(children[0], children[1], annotations[0]);
    }
    public final AppTypeRep getType() {
      // Describes the production as a function of two positional arguments plus a named location
      // argument, applied in order to DclCommentParts, DclCommentPart and Location, and returning
      // DclCommentParts.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentParts")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentPart")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentParts"));
    }
    public final String toString() {
      return "silver:compiler:extension:doc:core:doclang:snocCommentParts";
    }
  }

}
