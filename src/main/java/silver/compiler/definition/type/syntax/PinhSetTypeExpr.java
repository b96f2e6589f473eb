/*
 * Defines the tree node for a type expression written as an inherited-attribute set: an
 * InhSetLCurly_t token, a FlowSpecInhs child and a closing RCurly_t, plus a location annotation.
 * Children are held as possibly lazy values and forced on first access, while attribute equations
 * live in static tables indexed by Init constants and filled by
 * initProductionAttributeDefinitions, which the runtime reads through the get* accessors. The inhs
 * subtree is decorated twice: as child 1 with onNt set to an error type, feeding unparse and
 * typerep, and as the local ntInhs with this node's own context, feeding errorsInhSet and
 * typerepInhSet. Prodleton and Factory build instances from reflected ASTs or positional arrays.
 */
package silver.compiler.definition.type.syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.flow.syntax.NFlowSpecInhs;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production node with three children and one annotation; it never forwards, so every attribute it
 * answers comes from the equation tables below.
 */
public final class PinhSetTypeExpr extends NTypeExpr {

  /**
   * Child indices shared by getChild, getChildLazy and decorated-node lookups; index 0 is the
   * left-curly token and index 2 the right-curly token, whatever the _G_ suffixes suggest.
   */
  public static final int i__G_2 = 0;
  public static final int i_inhs = 1;
  public static final int i__G_0 = 2;

   public final TInhSetLCurly_t getChild__G_2() {
    // The demanded value is written back into the field, so a child stored as a thunk is forced
    // only once and later calls return the cached object.
    TInhSetLCurly_t result = (TInhSetLCurly_t) Util.demand(child_lcurly);
    child_lcurly = result;
    return result;
  }
  
   public final NFlowSpecInhs getChild_inhs() {
    NFlowSpecInhs result = (NFlowSpecInhs) Util.demand(child_inhs);
    child_inhs = result;
    return result;
  }
  
   public final TRCurly_t getChild__G_0() {
    TRCurly_t result = (TRCurly_t) Util.demand(child_rcurly);
    child_rcurly = result;
    return result;
  }
  

  /**
   * Children are kept exactly as passed, forced or not; the location and uniqueness flag go to the
   * superclass.
   */
  public PinhSetTypeExpr(final NOriginInfo origin, boolean isUniqueInvocation, Object c_lcurly, Object c_inhs, Object c_rcurly, Object a_silver_core_location) {
    super(isUniqueInvocation, a_silver_core_location);
      this.child_lcurly = c_lcurly;
      this.child_inhs = c_inhs;
      this.child_rcurly = c_rcurly;
  }
  
  public PinhSetTypeExpr(final NOriginInfo origin, Object c_lcurly, Object c_inhs, Object c_rcurly, Object a_silver_core_location) {
      this(origin, false, c_lcurly, c_inhs, c_rcurly, a_silver_core_location);
  }
  
  public PinhSetTypeExpr(boolean isUniqueInvocation, Object c_lcurly, Object c_inhs, Object c_rcurly, Object a_silver_core_location) {
      this(null, isUniqueInvocation, c_lcurly, c_inhs, c_rcurly, a_silver_core_location);
  }
  
  /**
   * Shortest form, used by reify, constructDirect, Factory and evalUndecorate; it passes a null
   * origin and isUniqueInvocation false.
   */
  public PinhSetTypeExpr(Object c_lcurly, Object c_inhs, Object c_rcurly, Object a_silver_core_location) {
      this(null, false, c_lcurly, c_inhs, c_rcurly, a_silver_core_location);
  }
  

  @Override
  public Object getChild(final int index) {
    // Forces the child through its getter, so a lazy child is evaluated here; any other index
    // yields null.
    switch (index) {
    case 0: return getChild__G_2();
    case 1: return getChild_inhs();
    case 2: return getChild__G_0();
    default: return null;
    }
  }
  
  @Override
  public Object getChildLazy(final int index) {
    // Returns the raw field without forcing, so the caller may get a thunk rather than a node or
    // token.
    switch (index) {
    case 0: return child_lcurly;
    case 1: return child_inhs;
    case 2: return child_rcurly;
    default: return null;
    }
  }
  
  @Override
  public common.Lazy getChildDecSite(final int index) {
    // No child has a decoration site in this production: the switch has only a default, so every
    // index yields null.
    switch (index) {
    default: return null;
    }
  }
  
  /**
   * Each field holds the child value or a pending thunk until the matching getter replaces it with
   * the forced value.
   */
  private Object child_lcurly;
  private Object child_inhs;
  private Object child_rcurly;

  @Override
  public final int getNumberOfChildren() {
    // Fixed at 3, matching childTypes, childInhContextTypeVars and the outer size of the per-child
    // tables.
    return 3;
  }

  @Override
  public common.Lazy getSynthesized(final int index) {
    // Yields null for a synthesized attribute that has no equation here; an index at or past
    // NTypeExpr.num_syn_attrs throws ArrayIndexOutOfBoundsException.
    return synthesizedAttributes[index];
  }

  @Override
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
      return localInheritedAttributes[key];
  }

  @Override
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    // Only row 1 (inhs) is allocated, in the static block, so keys 0 and 2 yield null: the token
    // children take no inherited attributes.
    return childInheritedAttributes[key];
  }
  
  @Override
  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
      return localTransInheritedAttributes[key];
  }

  @Override
  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  
  @Override
  public common.Lazy[] getLocalTransDecSites(final int key) {
      return localTransDecSites[key];
  }

  @Override
  public common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  @Override
  public Node evalUndecorate(DecoratedNode context) {
    // Builds an undecorated copy: both tokens and the location are reused as they are, while inhs
    // is taken from the context in its undecorated form, so the copy does not carry the decorated
    // child.
    return new PinhSetTypeExpr(this.child_lcurly, context.childUndecoratedLazy(i_inhs), this.child_rcurly, this.anno_silver_core_location);
  }
  @Override
  public boolean hasForward() {
    return false;
  }
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // Reachable only if a caller ignores hasForward, which returns false here.
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:syntax:inhSetTypeExpr erroneously claimed to forward");
  }

  @Override
  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  @Override
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  @Override
  public common.Lazy getLocalDecSite(final int key) {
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
    // Same production name as Prodleton.getName and Factory.toString, and as the one quoted in
    // this class's error messages.
    return "silver:compiler:definition:type:syntax:inhSetTypeExpr";
  }

  @Override
  public final TypeRep getType() {
    // Forces all three children and unifies each runtime type with its declared type; a failed
    // unify throws SilverInternalError, which the catch wraps in a TraceException naming the
    // child. When every check passes, the result is TypeExpr, since the production has no type
    // parameters.
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:InhSetLCurly_t"), Reflection.getType(getChild__G_2()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:type:syntax:inhSetTypeExpr'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInhs"), Reflection.getType(getChild_inhs()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'inhs' of production 'silver:compiler:definition:type:syntax:inhSetTypeExpr'", e);
    }
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), Reflection.getType(getChild__G_0()))) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:type:syntax:inhSetTypeExpr'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
  }

  /**
   * Every local-attribute table below is sized by this count, so a local key must stay below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_inhSetTypeExpr;
  /**
   * Null marks a terminal child; only inhs has a nonterminal type recorded here.
   */
  public static final String childTypes[] = {
  null, //child lcurly
  "silver:compiler:definition:flow:syntax:FlowSpecInhs", //child inhs
  null  //child rcurly
};
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NTypeExpr.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NTypeExpr.num_syn_attrs];
  /**
   * One slot per child; rows stay null unless allocated in the static block.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
//Here lies all attributes that occur on children.

  static {
    // Only child 1 gets rows: its inherited table is sized by the FlowSpecInhs inherited count,
    // its translation tables by the synthesized count. Class initialization runs this block before
    // initProductionAttributeDefinitions can be called, which matters because that method writes
    // straight into row 1.
    childInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.flow.syntax.NFlowSpecInhs.num_inh_attrs];
    childTransInheritedAttributes[1] = new common.Lazy[silver.compiler.definition.flow.syntax.NFlowSpecInhs.num_syn_attrs][];
    childTransDecSites[1] = new common.Lazy[silver.compiler.definition.flow.syntax.NFlowSpecInhs.num_syn_attrs];
  }

//Here lies NULL inherited contexts on children

  public static final int[] childInhContextTypeVars = {-1,-1,-1};

//Here lies NULL inherited contexts on locals
  public static final int localInhContextTypeVars[] = new int[num_local_attrs];

  /**
   * Installs every equation for this production; each Lazy is evaluated against the DecoratedNode
   * it is demanded on, so one static set serves all instances. The ntInhs row of
   * localInheritedAttributes must already be allocated when this runs, or the writes below fail.
   */
  static void initProductionAttributeDefinitions() {
    synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        // Wraps the child's unparse in braces: if inhs unparses to X, the result is {X}, with no
        // extra spacing added.
        return new common.StringCatter(new common.StringCatter("{"), new common.StringCatter((common.StringCatter)(context.childDecorated(i_inhs).synthesized(silver.compiler.definition.flow.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs)), new common.StringCatter("}")));
        }
      };
    
  synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() {
    public final Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // The thunk defers nub and sort until the set is demanded. Names come from the decorated
      // child 1, whose onNt is the error type set below, unlike typerepInhSet. Example: inhList
      // [c, a, c] becomes [c, a] after nub, then [a, c] after sort.
      return new silver.compiler.definition.type.PinhSetType(false, new common.Thunk(
  new common.Thunk.Evaluable<Object>() {
    public final Object eval() {
        // Sort needs the Ord String instance and nub the Eq String instance; each call gets an
        // OriginContext built from this node with a null second argument.
        return silver.core.Psort.invoke(new OriginContext(context.getNode(), null), new silver.core.Isilver_core_Ord_String(), new common.Thunk<Object>(
    new common.Thunk.Evaluable<Object>() {
    public final Object eval() {
        // The inhList is handed over as a lazy value rather than being forced at this point.
        return silver.core.Pnub.invoke(new OriginContext(context.getNode(), null), new silver.core.Isilver_core_Eq_String(), context.childDecoratedSynthesizedLazy(i_inhs, silver.compiler.definition.flow.syntax.Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs));
        }
      }));
        }
      }
    ));
    }
  };

    // Child 1 sees onNt as an error type rather than this node's onNt; the real onNt reaches only
    // the local ntInhs copy.
    childInheritedAttributes[1][silver.compiler.definition.flow.syntax.Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return new silver.compiler.definition.type.PerrorType(false);
        }
      };

    // Child 1 is given this TypeExpr's env, in which the typerep looks up the names in the set.
    childInheritedAttributes[1][silver.compiler.definition.flow.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr);
        }
      };

    // The local ntInhs is a second decoration of the inhs subtree: undecorating child 1 gives the
    // bare node, which the local equations below decorate with this node's config, grammarName,
    // env, flowEnv and onNt. Child 1 itself receives only onNt and env.
    localAttributes[Init.silver_compiler_definition_type_syntax_ntInhs__ON__silver_compiler_definition_type_syntax_inhSetTypeExpr] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return (silver.compiler.definition.flow.syntax.NFlowSpecInhs) context.childDecorated(i_inhs).undecorate();
        }
      };
    
    // Config is passed through unchanged from this TypeExpr; child 1 receives no config equation
    // here.
    localInheritedAttributes[Init.silver_compiler_definition_type_syntax_ntInhs__ON__silver_compiler_definition_type_syntax_inhSetTypeExpr][silver.compiler.definition.flow.syntax.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_type_syntax_TypeExpr);
        }
      };
    
    localInheritedAttributes[Init.silver_compiler_definition_type_syntax_ntInhs__ON__silver_compiler_definition_type_syntax_inhSetTypeExpr][silver.compiler.definition.flow.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_TypeExpr);
        }
      };
    
    // Same env as child 1 receives, so both decorations resolve names against one environment.
    localInheritedAttributes[Init.silver_compiler_definition_type_syntax_ntInhs__ON__silver_compiler_definition_type_syntax_inhSetTypeExpr][silver.compiler.definition.flow.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_TypeExpr);
        }
      };
    
    // FlowEnv goes only to the local copy; child 1 gets no flowEnv equation in this production.
    localInheritedAttributes[Init.silver_compiler_definition_type_syntax_ntInhs__ON__silver_compiler_definition_type_syntax_inhSetTypeExpr][silver.compiler.definition.flow.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_TypeExpr);
        }
      };
    
    // Unlike child 1, the local gets this node's own onNt, so errorsInhSet and typerepInhSet can
    // differ from what the child copy would give.
    localInheritedAttributes[Init.silver_compiler_definition_type_syntax_ntInhs__ON__silver_compiler_definition_type_syntax_inhSetTypeExpr][silver.compiler.definition.flow.syntax.Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs] = new common.Lazy() {
      public final Object eval(final DecoratedNode context) {
        common.OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_syntax_onNt__ON__silver_compiler_definition_type_syntax_TypeExpr);
        }
      };
    
  synthesizedAttributes[Init.silver_compiler_definition_type_syntax_errorsInhSet__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() {
    public final Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      // Errors come from the local ntInhs under the real onNt; this production exposes no errors
      // from the child 1 decoration.
      return context.localDecorated(Init.silver_compiler_definition_type_syntax_ntInhs__ON__silver_compiler_definition_type_syntax_inhSetTypeExpr).synthesized(silver.compiler.definition.flow.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs);
    }
  };

  // Like typerep, this list is deduplicated by nub and then sorted, so repeated names are dropped.
  // For example, b, a, b becomes [a, b]. Its names come from the local ntInhs, which sees the real
  // onNt.
  synthesizedAttributes[Init.silver_compiler_definition_type_syntax_typerepInhSet__ON__silver_compiler_definition_type_syntax_TypeExpr] = new common.Lazy() {
    public final Object eval(final DecoratedNode context) {
      common.OriginContext originCtx = context.originCtx;
      return new silver.compiler.definition.type.PinhSetType(false, new common.Thunk(
  new common.Thunk.Evaluable<Object>() {
    public final Object eval() {
        return silver.core.Psort.invoke(new OriginContext(context.getNode(), null), new silver.core.Isilver_core_Ord_String(), new common.Thunk<Object>(
    new common.Thunk.Evaluable<Object>() {
    public final Object eval() {
        // Unlike typerep, the inhList here is read from the local decoration with synthesized,
        // which forces it once this inner thunk runs.
        return silver.core.Pnub.invoke(new OriginContext(context.getNode(), null), new silver.core.Isilver_core_Eq_String(), context.localDecorated(Init.silver_compiler_definition_type_syntax_ntInhs__ON__silver_compiler_definition_type_syntax_inhSetTypeExpr).synthesized(silver.compiler.definition.flow.syntax.Init.silver_compiler_definition_flow_syntax_inhList__ON__silver_compiler_definition_flow_syntax_FlowSpecInhs));
        }
      }));
        }
      }
    ));
  }
  };

  }

  /**
   * Runtime type information for this production, used by reflection to rebuild nodes from AST
   * values and to describe the production's shape.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PinhSetTypeExpr> {
    public Prodleton() {
      super();
    }
    
    public PinhSetTypeExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
      // Only checked when assertions are enabled; without -ea, mismatched arrays reach the
      // annotation lookup unchecked.
      assert annotationNames.length == annotationASTs.length;
      int ia_location = 0;
      
      TypeRep t__tmp = new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr");
      
      // Rejects an AST reified where the requested result type cannot unify with TypeExpr, before
      // any child is reified.
      if(!TypeRep.unify(resultType, t__tmp)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + t__tmp.toString() + " production silver:compiler:definition:type:syntax:inhSetTypeExpr AST.");
      }
      
      // Example: an AST with two children fails here with "expected 3 child(ren), but got 2."
      if(childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:inhSetTypeExpr expected 3 child(ren), but got " + childASTs.length + ".");
      }
      
      String[] exp_annotationNames = new String[]{"silver:core:location"};
        
      // Arrays.equals needs the same length and order, so exactly one annotation named
      // silver:core:location passes; no annotations or any extra one fails.
      if(!Arrays.equals(annotationNames, exp_annotationNames)) {
        throw new SilverError("Production silver:compiler:definition:type:syntax:inhSetTypeExpr expected " + Util.namesToString(exp_annotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      
      Object c_lcurly = null;
      try  {
        // Each child is reified against its declared type; a failure is wrapped with the child's
        // name, the child count 3 and its index, so traces show which position failed.
        c_lcurly = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:InhSetLCurly_t"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:inhSetTypeExpr", "_G_2", 3, 0, e);
      }
      
      Object c_inhs = null;
      try  {
        c_inhs = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInhs"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:inhSetTypeExpr", "inhs", 3, 1, e);
      }
      
      Object c_rcurly = null;
      try  {
        c_rcurly = (Object)Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:RCurly_t"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:type:syntax:inhSetTypeExpr", "_G_0", 3, 2, e);
      }
      
      Object a_silver_core_location = null;
      try {
        // The location is reified last, after all children succeeded, from the first annotation
        // AST.
        a_silver_core_location = (Object)Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:definition:type:syntax:inhSetTypeExpr", "silver:core:location", e);
      }
      
      return new PinhSetTypeExpr(c_lcurly, c_inhs, c_rcurly, a_silver_core_location);
    }
    
    /**
     * Children come from children[0..2] in lcurly, inhs, rcurly order; the counter is reset so the
     * location is read from undecorated[0]. Callers must supply at least three children and one
     * annotation value.
     */
    public PinhSetTypeExpr constructDirect(final Object[] children, final Object[] undecorated) {
      int counter = 0;
      Object c_lcurly = (Object)children[counter];
      counter++;
      Object c_inhs = (Object)children[counter];
      counter++;
      Object c_rcurly = (Object)children[counter];
      counter++;
      counter = 0;
      Object a_silver_core_location = (Object)undecorated[counter];
      counter++;
      return new PinhSetTypeExpr(c_lcurly, c_inhs, c_rcurly, a_silver_core_location);
    }
    
    public String getName() {
      return "silver:compiler:definition:type:syntax:inhSetTypeExpr";
    }
  
    public RTTIManager.Nonterminalton<NTypeExpr> getNonterminalton() {
      return NTypeExpr.nonterminalton;
    }
    
    public String getTypeUnparse() {
      // Signature text shown to users: the left token, the named inhs child and a quoted closing
      // brace.
      return "top::TypeExpr ::= InhSetLCurly_t inhs::FlowSpecInhs '}' ";
    }
    
    public int getChildCount() {
      return 3;
    }
    
    public int getAnnoCount() {
      // One annotation, the location, matching the single name reify accepts.
      return 1;
    }
    
    public String[] getOccursInh() {
      return PinhSetTypeExpr.occurs_inh;
    }

    public String[] getChildTypes() {
      return PinhSetTypeExpr.childTypes;
    }

    public common.Lazy[][] getChildInheritedAttributes() {
      return PinhSetTypeExpr.childInheritedAttributes;
    }

  }

  public RTTIManager.Prodleton<PinhSetTypeExpr> getProdleton() {
    return prodleton;
  }

  /**
   * Single shared instance returned by getProdleton for every node of this production.
   */
  public static final RTTIManager.Prodleton<PinhSetTypeExpr> prodleton = new Prodleton();
  
  public static final class Factory extends NodeFactory<NTypeExpr> {
    public Factory() {}
    
    public final NTypeExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Positional: children must be in lcurly, inhs, rcurly order and annotations[0] is the
      // location.
      return new PinhSetTypeExpr(children[0], children[1], children[2], annotations[0]);
    }
    
    public final AppTypeRep getType() {
      // Curried type: a three-argument function with one named location annotation, applied in
      // turn to InhSetLCurly_t, FlowSpecInhs, RCurly_t and Location, ending in TypeExpr.
      return (AppTypeRep)(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:type:syntax:InhSetLCurly_t")), new BaseTypeRep("silver:compiler:definition:flow:syntax:FlowSpecInhs")), new BaseTypeRep("silver:compiler:definition:core:RCurly_t")) , new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")));
    }
    
    public final String toString() {
      return "silver:compiler:definition:type:syntax:inhSetTypeExpr";
    }
  }

  /**
   * Shared factory for building this production from argument arrays; its type is the curried form
   * above.
   */
  public static final NodeFactory<NTypeExpr> factory = new Factory();
  
}
