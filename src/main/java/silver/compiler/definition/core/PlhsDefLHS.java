/*
 * Defines a DefLHS tree node whose one child is an already-decorated QName, together with a
 * required location annotation. All attribute equations sit in static Lazy tables that every
 * instance shares; they are filled by initProductionAttributeDefinitions, and the instance
 * accessors only index into them. The name and unparse come straight from the child, and typerep
 * is the monotype of the child's looked-up type scheme. A local flag marks existing problems,
 * which are a missing attribute or an error type, and it gates both found and the error that is
 * contributed when the attribute is not synthesized. The nested Prodleton rebuilds nodes from ASTs
 * or plain arrays, and Factory builds them from argument arrays.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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

import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

public final class PlhsDefLHS extends NDefLHS {
  /**
   * Position of child q among the children; getChild and getChildLazy accept only this index, 0.
   */
  public final static int i_q = 0;
  public final static String[] childTypes = { null };
  /**
   * Count of local attributes taken from Init; it sizes every local table below, so local keys
   * must lie in the range 0 to this count minus one.
   */
  public final static int num_local_attrs = silver.compiler.definition.core.Init.count_local__ON__silver_compiler_definition_core_lhsDefLHS;
  public final static String[] occurs_local = new String[PlhsDefLHS.num_local_attrs];
  /**
   * Indexed by DefLHS attribute index; a slot stays null unless initProductionAttributeDefinitions
   * assigns an equation to it.
   */
  public final static Lazy[] forwardInheritedAttributes = new Lazy[NDefLHS.num_inh_attrs];
  public final static Lazy[] synthesizedAttributes = new Lazy[NDefLHS.num_syn_attrs];
  /**
   * The outer length is 1 because the node has a single child; the static block below sizes the
   * inner table for that child.
   */
  public final static Lazy[][] childInheritedAttributes = new Lazy[1][];
  public final static Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  public final static Lazy[][] childTransDecSites = new Lazy[1][];
  public final static Lazy[] localAttributes = new Lazy[PlhsDefLHS.num_local_attrs];
  public final static Lazy[] localDecSites = new Lazy[PlhsDefLHS.num_local_attrs];
  public final static boolean[] localIsForward = new boolean[PlhsDefLHS.num_local_attrs];
  public final static Lazy[][] localInheritedAttributes = new Lazy[PlhsDefLHS.num_local_attrs][];
  public final static Lazy[][][] localTransInheritedAttributes = new Lazy[PlhsDefLHS.num_local_attrs][][];
  public final static Lazy[][] localTransDecSites = new Lazy[PlhsDefLHS.num_local_attrs][];
  /**
   * One entry per child, and -1 is the value stored for child q.
   */
  public final static int[] childInhContextTypeVars = new int[] {-1};
  public final static int[] localInhContextTypeVars = new int[PlhsDefLHS.num_local_attrs];

  static {
    // Inherited equations for the child are keyed by QName inherited indices, while the two
    // translation tables are keyed by QName synthesized indices.
    PlhsDefLHS.childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
    PlhsDefLHS.childTransInheritedAttributes[0] = new Lazy[NQName.num_syn_attrs][];
    PlhsDefLHS.childTransDecSites[0] = new Lazy[NQName.num_syn_attrs];
  }

  /**
   * Holds either an unevaluated thunk or, after the first getChild_q, the DecoratedNode it
   * produced.
   */
  private Object child_q;

  /**
   * Every other constructor ends here; the superclass receives true and the location, and this
   * class keeps only the child in a field.
   */
  public PlhsDefLHS(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_q, Object a_silver_core_location) {
    super(true, a_silver_core_location);
    this.child_q = c_q;
  }

  /**
   * Defaults isUniqueInvocation to false.
   */
  public PlhsDefLHS(final NOriginInfo origin, Object c_q, Object a_silver_core_location) {
    this(origin, false, c_q, a_silver_core_location);
  }

  /**
   * Uses no origin information (null).
   */
  public PlhsDefLHS(final boolean isUniqueInvocation, Object c_q, Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_q, a_silver_core_location);
  }

  /**
   * Used by reify, constructDirect and Factory; it supplies both defaults by chaining through the
   * constructors above.
   */
  public PlhsDefLHS(Object c_q, Object a_silver_core_location) {
    this(null, c_q, a_silver_core_location);
  }

  // Child access
  public final DecoratedNode getChild_q() {
    // Forces the thunk once and writes the result back, so later calls skip evaluation; the cast
    // holds because the child is declared as Decorated! QName.
    final DecoratedNode result = (DecoratedNode)Util.demand(child_q);
    child_q = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Index 0 forces the child, and any other index yields null instead of throwing.
    switch (index) {
      case 0: return this.getChild_q();
      default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored value without forcing it, so callers may receive either a thunk or a
    // DecoratedNode.
    switch (index) {
      case 0: return child_q;
      default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // The child arrives already decorated, so no index has a decoration site and every call
    // returns null.
    switch (index) {
      default: return null;
    }
  }
  @Override
  public final int getNumberOfChildren() {
    return 1;
  }


  /**
   * Reads the shared table directly; an index outside NDefLHS.num_syn_attrs throws
   * ArrayIndexOutOfBoundsException, and an index with no equation here returns null.
   */
  @Override
  public Lazy getSynthesized(final int index) {
    return PlhsDefLHS.synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PlhsDefLHS.localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PlhsDefLHS.childInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return PlhsDefLHS.localTransInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return PlhsDefLHS.childTransInheritedAttributes[key];
  }

  @Override
  public Lazy[] getLocalTransDecSites(final int key) {
    return PlhsDefLHS.localTransDecSites[key];
  }

  @Override
  public Lazy[] getChildTransDecSites(final int key) {
    return PlhsDefLHS.childTransDecSites[key];
  }

  /**
   * Rebuilds an undecorated term as a PconcreteDefLHS from the undecorated child.
   */
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // The location is read lazily from the term that was decorated, so it is computed only if
    // someone asks for the annotation.
    return new PconcreteDefLHS(false, Thunk.transformUndecorate(context.childDecoratedLazy(0)), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
        return (((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location());
      }}));
  }

  /**
   * No forward exists, so evalForward below is never reached through normal use.
   */
  @Override
  public boolean hasForward() {
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:core:lhsDefLHS erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return PlhsDefLHS.forwardInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(final int key) {
    return PlhsDefLHS.localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    return PlhsDefLHS.localDecSites[key];
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    return PlhsDefLHS.localIsForward[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "silver:compiler:definition:core:lhsDefLHS";
  }

  /**
   * Checks that the child's runtime type unifies with Decorated QName before reporting the type
   * DefLHS; a failure surfaces as a TraceException that names child q.
   */
  @Override
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(this.getChild_q()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'q' of production 'silver:compiler:definition:core:lhsDefLHS'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:DefLHS");
  }

  /**
   * Must run before any instance is decorated, because every lookup above reads the static tables
   * that this method fills.
   */
  static void initProductionAttributeDefinitions() {
    // name and unparse (below) both pass the child's QName attribute through unchanged.
    PlhsDefLHS.synthesizedAttributes[Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_DefLHS] = new Lazy() { 
          @Override
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName);
          }
        };
    PlhsDefLHS.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS] = new Lazy() { 
          @Override
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName);
          }
        };
    // found is true only when there are no existing problems and the attribute taken from
    // defLHSattr is synthesized; for example, a found synthesized attribute with a non-error type
    // gives true.
    PlhsDefLHS.synthesizedAttributes[Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS] = new Lazy() { 
          @Override
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return (!((Boolean)context.localAsIs(silver.compiler.definition.core.Init.silver_compiler_definition_core_ProductionBody_sv_442_2_existingProblems__ON__silver_compiler_definition_core_lhsDefLHS)).booleanValue() && ((Boolean)((Decorable)((DecoratedNode)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDcl__ON__silver_compiler_definition_core_QNameAttrOccur)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo)).booleanValue());
          }
        };
    // existingProblems is true when defLHSattr reports the attribute as not found, or when this
    // node's typerep is an error type; it keeps found and the error below from adding a second
    // complaint.
    PlhsDefLHS.localAttributes[Init.silver_compiler_definition_core_ProductionBody_sv_442_2_existingProblems__ON__silver_compiler_definition_core_lhsDefLHS] = new Lazy() { 
          @Override
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return !((Boolean)((DecoratedNode)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_QNameAttrOccur)).booleanValue() || ((Boolean)((Decorable)context.synthesized(Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isError__ON__silver_compiler_definition_type_Type)).booleanValue();
          }
        };
    // The collection may already have been created by another contributor, so it is made only when
    // missing and this piece is appended to it.
    if (PlhsDefLHS.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS] == null) {
      PlhsDefLHS.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS);
    }
    ((CollectionAttribute)PlhsDefLHS.synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_DefLHS]).addPiece(new Lazy() { 
          @Override
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            // Adds one error only when there are no existing problems and found is false;
            // otherwise it contributes the empty list. With attribute env on lhs top, the message
            // reads Cannot define inherited attribute 'env' on the lhs 'top'.
            return (!((Boolean)context.localAsIs(silver.compiler.definition.core.Init.silver_compiler_definition_core_ProductionBody_sv_442_2_existingProblems__ON__silver_compiler_definition_core_lhsDefLHS)).booleanValue()) && !((Boolean)context.synthesized(Init.silver_compiler_definition_core_found__ON__silver_compiler_definition_core_DefLHS)).booleanValue() ? Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() {
              return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                  // The error is placed at the location of the term under the child q, not at this
                  // node.
                  return (((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(0)))).getAnno_silver_core_location());
                }}), new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
                  return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("Cannot define inherited attribute \'"), new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() {
                          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                  return ((DecoratedNode)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_defLHSattr__ON__silver_compiler_definition_core_DefLHS)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QNameAttrOccur);
                                }}), new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                  return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter("\' on the lhs \'"), new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() {
                                          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(0, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), new StringCatter("\'")}, null);
                                        }})}, null);
                                }})}, null);
                        }})}, null);
                }}));
            }}), ConsCell.nil) : ConsCell.nil;
          }
        });
    // typerep decorates the type scheme found by the child's value lookup and takes its monotype.
    PlhsDefLHS.synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_DefLHS] = new Lazy() { 
          @Override
          public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return ((Decorable)((DecoratedNode)context.childDecorated(0).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupValue__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_monoType__ON__silver_compiler_definition_type_PolyType);
          }
        };
 
  }

  /**
   * Runtime descriptor for this production: it checks shapes and rebuilds nodes from ASTs or
   * arrays.
   */
  public final static class Prodleton extends common.RTTIManager.Prodleton<PlhsDefLHS> {
    public PlhsDefLHS reify(NAST origAST, ConsCell rules, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
    	// Each annotation name must pair with one annotation AST.
    	assert(annotationNames.length == annotationASTs.length);
      @SuppressWarnings("unused") int ia_silver_core_location = 0;

      // The requested result type must unify with this production's type
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:DefLHS");
      // The requested result type must unify with DefLHS, or reification stops with an error that
      // names both types.
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:core:lhsDefLHS AST.");
      }

      // Check number of children is correct
      if(childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:definition:core:lhsDefLHS expected 1 child(ren), but got " + childASTs.length + ".");
      }

      // Check number of annotations is correct.
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // Arrays.equals requires exactly the single name silver:core:location, so any extra, missing
      // or renamed annotation is rejected.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:core:lhsDefLHS expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }

      Object c_q = null;
      try {
        // The child must reify as Decorated QName; failures are rethrown with the production and
        // child name attached.
        c_q = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
      } catch(SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:core:lhsDefLHS", "q", 1, 0, e);
      }

      Object a_silver_core_location = null;
      try {
        // The annotation is reified as a silver:core:Location.
        a_silver_core_location = Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:core:lhsDefLHS", "silver:core:location", e);
      }

      return new PlhsDefLHS(c_q, a_silver_core_location);
    }

    /**
     * Reads children[0] and annos[0]; the counter restarts at 0 for annotations, and entries
     * beyond the first are ignored.
     */
    public PlhsDefLHS constructDirect(Object[] children, Object[] annos) {
      int counter = 0;
      Object c_q = children[counter];
      counter++;
      counter = 0;
      Object a_silver_core_location = annos[counter];
      counter++;
      return new PlhsDefLHS(c_q, a_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:core:lhsDefLHS";
    }

    @Override
    public RTTIManager.Nonterminalton<NDefLHS> getNonterminalton() {
      return NDefLHS.nonterminalton;
    }
    @Override
    public String getTypeUnparse() {
      // Signature text shown for this production.
      return "top::DefLHS ::= q::Decorated! QName ";
    }

    @Override
    public int getChildCount() {
      return 1;
    }
    @Override
    public int getAnnoCount() {
      return 1;
    }

    public String[] getOccursInh() {
      return PlhsDefLHS.occurs_inh;
    }
    @Override
    public String[] getChildTypes() {
      return PlhsDefLHS.childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return PlhsDefLHS.childInheritedAttributes;
    }
  }

  /**
   * Single descriptor shared by all instances and returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<PlhsDefLHS> prodleton = new Prodleton();

  @Override
  public common.RTTIManager.Prodleton<PlhsDefLHS> getProdleton() {
    return prodleton;
  }

  /**
   * Shared factory, which builds nodes from argument arrays.
   */
  public static final NodeFactory<NDefLHS> factory = new Factory();

  public static final class Factory extends NodeFactory<NDefLHS> {
    /**
     * Takes only the first child and the first annotation; originCtx is not used here.
     */
    public final NDefLHS invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PlhsDefLHS(children[0], annotations[0]);
    }

    public final AppTypeRep getType() {
      // A curried function type that takes a Decorated QName and a location annotation and yields
      // DefLHS.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:DefLHS"));
    }

    public final String toString() {
      return "silver:compiler:definition:core:lhsDefLHS";
    }
  }

}
