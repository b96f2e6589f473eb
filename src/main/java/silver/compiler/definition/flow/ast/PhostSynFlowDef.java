/*
 * Represents a flow definition node with two String children, nt and attr, which adds itself to
 * the host-syn tree contributions, adds nothing to production graph contributions, and raises an
 * error if its flow edges are demanded. Each child is kept as a possibly unevaluated value and
 * forced on first typed access, after which the forced value replaces it. Attribute equations live
 * in static tables shared by every instance, and initProductionAttributeDefinitions fills them, so
 * the getters below return null for any slot it has not filled. Prodleton rebuilds instances from
 * reflected ASTs with type, arity and annotation checks, while Factory builds them directly from a
 * child array.
 */
package silver.compiler.definition.flow.ast;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Ppair;

public final class PhostSynFlowDef extends NFlowDef {
  /**
   * Child positions used by getChild/getChildLazy and by the attribute equations, e.g. i_nt in the
   * hostSynTreeContribs base.
   */
  public static final int i_nt = 0;
  public static final int i_attr = 1;

  /**
   * One entry per child, both null; Prodleton.getChildTypes returns this array as is.
   */
  public static final String[] childTypes = new String[]{null, null};

  /**
   * Local table sizes come from the shared Init counter for this production, so all local arrays
   * below have the same length.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_hostSynFlowDef;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * These tables are static and shared by all instances; each getter indexes them with an
   * attribute key from Init, and an out-of-range key throws ArrayIndexOutOfBoundsException.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  /**
   * Both children get -1 in this table.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /**
   * Holds either a deferred value or the String already forced from it; getChild_nt swaps the
   * former for the latter.
   */
  private Object child_nt;
  private Object child_attr;

  /**
   * The origin argument is accepted but neither stored nor passed to the superclass.
   */
  public PhostSynFlowDef(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_nt, final Object c_attr) {
    super(isUniqueInvocation);
    this.child_nt = c_nt;
    this.child_attr = c_attr;
  }

  /**
   * Shorter constructors delegate here or onward, defaulting isUniqueInvocation to false and
   * origin to null.
   */
  public PhostSynFlowDef(final NOriginInfo origin, final Object c_nt, final Object c_attr) {
    this(origin, false, c_nt, c_attr);
  }

  public PhostSynFlowDef(final boolean isUniqueInvocation, final Object c_nt, final Object c_attr) {
    this(null, isUniqueInvocation, c_nt, c_attr);
  }

  public PhostSynFlowDef(final Object c_nt, final Object c_attr) {
    this(null, c_nt, c_attr);
  }

  public final StringCatter getChild_nt() {
    // Util.demand evaluates the stored value, and writing it back means later calls, and
    // getChildLazy, see the forced String without evaluating again.
    final StringCatter result = (StringCatter) Util.demand(this.child_nt);
    this.child_nt = result;
    return result;
  }

  public final StringCatter getChild_attr() {
    final StringCatter result = (StringCatter) Util.demand(this.child_attr);
    this.child_attr = result;
    return result;
  }

  @Override
  public Object getChild(final int index) {
    // Any index other than 0 or 1 yields null rather than throwing.
    switch(index) {
    case 0: return getChild_nt();
    case 1: return getChild_attr();
    default: return null;
    }
  }

  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored value without forcing it, so it may be either deferred or already
    // evaluated.
    switch(index) {
    case 0: return this.child_nt;
    case 1: return this.child_attr;
    default: return null;
    }
  }

  @Override
  public Lazy getChildDecSite(final int index) {
    // No child has a decoration site, so every index returns null.
    switch(index) {
    default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 2;
  }

  @Override
  public Lazy getSynthesized(final int index) {
    // Returns null for an attribute key whose slot initProductionAttributeDefinitions has not
    // filled.
    return synthesizedAttributes[index];
  }

  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  @Override
  public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  @Override
  public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Undecorating gives back this same node, since the node itself holds no decoration state.
    return this;
  }

  @Override
  public boolean hasForward() {
    // Because this is false, evalForward is not meant to be reached; it throws if called.
    return false;
  }

  @Override
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:flow:ast:hostSynFlowDef erroneously claimed to forward");
  }

  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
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
    return "silver:compiler:definition:flow:ast:hostSynFlowDef";
  }

  @Override
  public final TypeRep getType() {
    // Forces each child in turn and checks that its runtime type unifies with String; a failure is
    // wrapped in a TraceException that names the child, and on success the type is always FlowDef.
    try {
      if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_nt()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'nt' of production 'silver:compiler:definition:flow:ast:hostSynFlowDef'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(getChild_attr()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch(final SilverException e) {
      throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:definition:flow:ast:hostSynFlowDef'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
  }

  /**
   * Collection attributes are created only when their slot is empty, so repeated calls keep the
   * same object and just replace its base; flowEdges is a plain equation and is overwritten on
   * each call.
   */
  static void initProductionAttributeDefinitions() {
    if(synthesizedAttributes[Init.silver_compiler_definition_flow_ast_hostSynTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_flow_ast_hostSynTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CAhostSynTreeContribs(Init.silver_compiler_definition_flow_ast_hostSynTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_hostSynTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // The base is a one-element list holding a pair of the nt child, passed without forcing,
        // and this node undecorated; for nt "Expr" it contributes a single pair of "Expr" and this
        // def.
        return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { @Override public final Object eval() {
          return new Ppair(false, context.childAsIsLazy(i_nt), (NFlowDef)context.undecorate());
        }
        }), ConsCell.nil);
      }
    });
    if(synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] == null) {
      synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CAprodGraphContribs(Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
    }
    ((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return ConsCell.nil;
      }
    });
    // Demanding flowEdges on this production calls Perror with an internal-compiler-error message
    // instead of producing edges.
    synthesizedAttributes[Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Internal compiler error: this sort of def should not be in a context where edges are requested.")));
      }
    };
  }

  /**
   * One shared Prodleton instance, also returned by getProdleton.
   */
  public static final RTTIManager.Prodleton<PhostSynFlowDef> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PhostSynFlowDef> {
    @Override
    public PhostSynFlowDef reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
      if(!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:hostSynFlowDef AST.");
      }
      if(childASTs.length != 2) {
        throw new SilverError("Production silver:compiler:definition:flow:ast:hostSynFlowDef expected " + 2 + " child(ren), but got " + childASTs.length + ".") ;
      }
      final String[] expectedAnnotationNames = new String[]{};
      // Compared with an empty array, so a single annotation name of any kind fails this check.
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:flow:ast:hostSynFlowDef expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_nt = null;
      try {
        // A failure here is rethrown naming child "nt", position 0 of 2; the attr child below
        // reports position 1.
        c_nt = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[0]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:hostSynFlowDef", "nt", 2, 0, e);
      }
      Object c_attr = null;
      try {
        c_attr = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[1]);
      } catch(final SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:hostSynFlowDef", "attr", 2, 1, e);
      }
      
      return new PhostSynFlowDef(c_nt, c_attr);
    }
    
    @Override
    public PhostSynFlowDef constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_nt = children[counter];
      counter++;
      final Object c_attr = children[counter];
      counter++;
      
      counter = 0;
      return new PhostSynFlowDef(c_nt, c_attr);
    }

    @Override
    public String getName() {
      return "silver:compiler:definition:flow:ast:hostSynFlowDef";
    }

    @Override
    public RTTIManager.Nonterminalton<NFlowDef> getNonterminalton() {
      return NFlowDef.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      return "top::FlowDef ::= nt::String attr::String ";
    }

    @Override
    public int getChildCount() {
      return 2;
    }

    @Override
    public int getAnnoCount() {
      return 0;
    }

    /**
     * Returns the occurs_inh table inherited from the nonterminal class.
     */
    public String[] getOccursInh() {
      return occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  @Override
  public RTTIManager.Prodleton<PhostSynFlowDef> getProdleton() {
    return prodleton;
  }

  public static final NodeFactory<NFlowDef> factory = new Factory();

  public static final class Factory extends NodeFactory<NFlowDef> {
    @Override
    public final NFlowDef invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PhostSynFlowDef(children[0], children[1]);
    }

    @Override
    public final AppTypeRep getType() {
      // Builds the curried type String -> String -> FlowDef by applying a two-argument function
      // type to each parameter type and then to the result type.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"));
    }

    @Override
    public final String toString() {
      return "silver:compiler:definition:flow:ast:hostSynFlowDef";
    }

  }
}
