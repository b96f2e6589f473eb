/*
 * A node of the FlowDef type with five children: four strings (prod, fName, transAttr, attr) and a
 * list of FlowVertex values (deps). Children are held unevaluated and are forced and cached on
 * first access through the typed getters. The static initProductionAttributeDefinitions installs
 * three equations in the shared synthesizedAttributes table, and decorated nodes of this
 * production evaluate those equations. inhTreeContribs and prodGraphContribs each receive a
 * one-element list pairing a key with this node, while flowEdges pairs one local vertex with every
 * entry of deps. The Prodleton builds instances from a reflected AST or a child array, and the
 * Factory builds them from a child array when called through NodeFactory.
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

import silver.core.Isilver_core_Functor_List;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Ppair;

public final class PlocalTransInhEq extends NFlowDef {
  public static final int i_prod = 0;
  public static final int i_fName = 1;
  public static final int i_transAttr = 2;
  public static final int i_attr = 3;
  public static final int i_deps = 4;
  /**
   * One entry per child, indexed by the i_ constants above; every entry is null for this
   * production.
   */
  public static final String[] childTypes = { null, null, null, null, null};
  
  
  /**
   * Every per-local table below is sized by this count, so a key from Init always falls inside
   * these arrays.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_ast_localTransInhEq;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Outer arrays hold one slot per child (5), indexed by the i_ constants; the inner arrays are
   * left null here.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[5][][];
  public static final Lazy[][] childTransDecSites = new Lazy[5][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  
  
  /**
   * One value per child, all -1, in the same order as the i_ constants.
   */
  public static final int[] childInhContextTypeVars = { -1,-1,-1,-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  
    /**
     * Each child field holds either a pending value or, once its getter has run, the forced value
     * that replaced it.
     */
    private Object child_prod;
    private Object child_fName;
    private Object child_transAttr;
    private Object child_attr;
    private Object child_deps;
  
  /**
   * Stores the five children as given, without forcing any of them, so a costly or failing child
   * is only evaluated if something demands it.
   */
  public PlocalTransInhEq(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_prod, final Object c_fName, final Object c_transAttr, final Object c_attr, final Object c_deps) {
    super(isUniqueInvocation);
    this.child_prod = c_prod;
    this.child_fName = c_fName;
    this.child_transAttr = c_transAttr;
    this.child_attr = c_attr;
    this.child_deps = c_deps;
    
  }
  /**
   * Overload that defaults isUniqueInvocation to false.
   */
  public PlocalTransInhEq(final NOriginInfo origin, final Object c_prod, final Object c_fName, final Object c_transAttr, final Object c_attr, final Object c_deps) {
    this(origin, false, c_prod, c_fName, c_transAttr, c_attr, c_deps);
  }
  /**
   * Overload that passes a null origin.
   */
  public PlocalTransInhEq(final boolean isUniqueInvocation, final Object c_prod, final Object c_fName, final Object c_transAttr, final Object c_attr, final Object c_deps) {
    this(null, isUniqueInvocation, c_prod, c_fName, c_transAttr, c_attr, c_deps);
  }
  /**
   * Shortest form: null origin and isUniqueInvocation false; the Prodleton and Factory both build
   * nodes through it.
   */
  public PlocalTransInhEq(final Object c_prod, final Object c_fName, final Object c_transAttr, final Object c_attr, final Object c_deps) {
    this(null, c_prod, c_fName, c_transAttr, c_attr, c_deps);
  }
  /**
   * Forces the stored value with Util.demand and writes the result back, so later calls and
   * getChildLazy see the evaluated string. The cast throws ClassCastException if the value is not
   * a StringCatter.
   */
  public final StringCatter getChild_prod() {
    StringCatter result = (StringCatter) Util.demand(child_prod);
    child_prod = result;
    return result;
  }
  public final StringCatter getChild_fName() {
    StringCatter result = (StringCatter) Util.demand(child_fName);
    child_fName = result;
    return result;
  }
  public final StringCatter getChild_transAttr() {
    StringCatter result = (StringCatter) Util.demand(child_transAttr);
    child_transAttr = result;
    return result;
  }
  public final StringCatter getChild_attr() {
    StringCatter result = (StringCatter) Util.demand(child_attr);
    child_attr = result;
    return result;
  }
  /**
   * Same force-and-cache pattern as the string getters, but for the deps list.
   */
  public final ConsCell getChild_deps() {
    ConsCell result = (ConsCell) Util.demand(child_deps);
    child_deps = result;
    return result;
  }
  /**
   * Maps an index to its typed getter, forcing that child; an index outside 0 to 4 returns null
   * rather than throwing.
   */
  public Object getChild(final int index) {
    switch(index) {
      case 0:
        return getChild_prod();
      case 1:
        return getChild_fName();
      case 2:
        return getChild_transAttr();
      case 3:
        return getChild_attr();
      case 4:
        return getChild_deps();
    default: return null;
    }
  }
  /**
   * Returns the stored value without forcing it; after a getter has run, this is the already
   * evaluated value.
   */
  public Object getChildLazy(final int index) {
    switch(index) {
      case 0:
        return child_prod;
      case 1:
        return child_fName;
      case 2:
        return child_transAttr;
      case 3:
        return child_attr;
      case 4:
        return child_deps;
    default: return null;
    }
  }
  /**
   * No child of this production has a decoration site, so every index yields null.
   */
  public Lazy getChildDecSite(final int index) {
    switch(index) {
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 5;
  }
  /**
   * Plain lookups into the static tables; an index past the table length throws
   * ArrayIndexOutOfBoundsException, and a slot no equation filled returns null.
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
    return this.localTransDecSites[key];
  }
  public Lazy[] getChildTransDecSites(final int key) {
    return this.childTransDecSites[key];
  }
  /**
   * The node is returned as is, since it is its own undecorated form.
   */
  public Node evalUndecorate(final DecoratedNode originCtx) {
    return this;
  }
  public boolean hasForward() {
    return false;
  }
  /**
   * Never reached through normal use, because hasForward returns false; the error marks a caller
   * that ignored that answer.
   */
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:compiler:definition:flow:ast:localTransInhEq erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(final int key) {
      return forwardInheritedAttributes[key];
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
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }
  
  public String getName() {
    return "silver:compiler:definition:flow:ast:localTransInhEq";
  }
  /**
   * Checks each child in order (prod, fName, transAttr, attr, deps) by forcing it and unifying its
   * runtime type with the expected one. The first mismatch or failure is wrapped in a
   * TraceException that names the child. Calling this therefore evaluates every child.
   */
  public final TypeRep getType() {
    try {
    if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_prod()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (SilverException e) {
    throw new TraceException("While constructing type of child 'prod' of production 'silver:compiler:definition:flow:ast:localTransInhEq'", e);
  }
    try {
    if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_fName()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (SilverException e) {
    throw new TraceException("While constructing type of child 'fName' of production 'silver:compiler:definition:flow:ast:localTransInhEq'", e);
  }
    try {
    if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_transAttr()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (SilverException e) {
    throw new TraceException("While constructing type of child 'transAttr' of production 'silver:compiler:definition:flow:ast:localTransInhEq'", e);
  }
    try {
    if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_attr()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (SilverException e) {
    throw new TraceException("While constructing type of child 'attr' of production 'silver:compiler:definition:flow:ast:localTransInhEq'", e);
  }
    try {
    // deps must be a list whose element type is FlowVertex.
    if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")), Reflection.getType(this.getChild_deps()))) {
      throw new SilverInternalError("Unification failed.");
    }
  } catch (SilverException e) {
    throw new TraceException("While constructing type of child 'deps' of production 'silver:compiler:definition:flow:ast:localTransInhEq'", e);
  }
    // Reached only when all five checks succeed.
    return new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
  
  }
  
  /**
   * Must run before any decorated node of this production demands these attributes; otherwise the
   * lookups in synthesizedAttributes return null.
   */
  static void initProductionAttributeDefinitions() {
    {
       // The collection attribute object is created only when the slot is still empty, so an
       // existing object, possibly shared with other productions, is kept and only its base is set
       // here.
       if (null == synthesizedAttributes[Init.silver_compiler_definition_flow_ast_inhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef]) {
          synthesizedAttributes[Init.silver_compiler_definition_flow_ast_inhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CAinhTreeContribs(Init.silver_compiler_definition_flow_ast_inhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
       }
       ((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_flow_ast_inhTreeContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new Lazy() {
          // Builds the one-element list cons(pair(key, node), nil). The key is Pcrossnames(prod,
          // Pcrossnames(fName, transAttr ++ "." ++ attr)); with prod "p", fName "f", transAttr "t"
          // and attr "a", the innermost string is "t.a".
          public final Object eval(final DecoratedNode context){
            OriginContext originCtx = context.originCtx;
            return
            Pcons.invoke(new OriginContext(context.getNode(), null),
              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return
                    new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
                         public final Object eval() {
                           // Children go in through childAsIsLazy, so prod and fName stay
                           // unevaluated until Pcrossnames demands them.
                           return
                           Pcrossnames.invoke(new OriginContext(context.getNode(), null),
                             context.childAsIsLazy(i_prod),
                             new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                 public final Object eval() {
                                   return
                                   Pcrossnames.invoke(new OriginContext(context.getNode(), null),
                                     context.childAsIsLazy(i_fName),
                                     new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                         public final Object eval() {
                                           return
                                           new StringCatter((StringCatter)context.childAsIs(i_transAttr), new StringCatter(new StringCatter("."), (StringCatter)context.childAsIs(i_attr)));
                                         }
                                       }));
                                 }
                               }));
                         }
                       }),
                    (NFlowDef) context.undecorate());
                    }
                }),
              ConsCell.nil
             );
          }
        });
    }
    {
       // Same reuse rule as for inhTreeContribs: create the collection object only if the slot is
       // empty.
       if (null == synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef]) {
          synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef] = new CAprodGraphContribs(Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef);
       }
       ((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_flow_ast_prodGraphContribs__ON__silver_compiler_definition_flow_ast_FlowDef]).setBase(new Lazy() {
          // Contributes a single pair keyed by the raw prod name rather than a combined name, with
          // this node as the value.
          public final Object eval(final DecoratedNode context){
            OriginContext originCtx = context.originCtx;
            return
            Pcons.invoke(new OriginContext(context.getNode(), null),
              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public final Object eval() {
                    return
                    new Ppair(false, context.childAsIsLazy(i_prod), (NFlowDef) context.undecorate());
                  }
                }),
              ConsCell.nil
             );
          }
        });
    }
    {
       // Unlike the two collection attributes, flowEdges is a plain equation, so this assignment
       // replaces whatever the slot held.
       synthesizedAttributes[Init.silver_compiler_definition_flow_ast_flowEdges__ON__silver_compiler_definition_flow_ast_FlowDef] = new Lazy() {
         // Maps a partially applied pair constructor over deps, one pair per dependency. The mask
         // fixes position 0 to the local vertex, and map supplies each element of deps as the
         // remaining argument. With fName "f", transAttr "t", attr "a" and deps [d1, d2], the
         // result is [pair(v, d1), pair(v, d2)], where v is PlocalSynVertex("f", "t.a"); an empty
         // deps gives an empty list.
         public final Object eval(final DecoratedNode context) {
            OriginContext originCtx = context.originCtx;
            return
            new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null),
              new Object[] {
                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    public final Object eval() {
                      return
                      Ppair.factory.invokePartial(
                        new int[] { 0 }, // mask
                        new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
                            public final Object eval() {
                              return
                              new PlocalSynVertex(false, context.childAsIsLazy(i_fName), new Thunk(new Thunk.Evaluable<Object>() {
                                   public final Object eval() {
                                     return
                                     new StringCatter((StringCatter)context.childAsIs(i_transAttr), new StringCatter(new StringCatter("."), (StringCatter)context.childAsIs(i_attr)));
                                   }
                                 }));
                            }
                          })
                         }
                    );
                    }
                  }),
                context.childAsIsLazy(i_deps)
              },
              null
             );
          }
        };
    }
  }
  
  /**
   * The shared Prodleton instance that getProdleton returns for every node.
   */
  public static final RTTIManager.Prodleton<PlocalTransInhEq> prodleton = new Prodleton();

  public static final class Prodleton extends RTTIManager.Prodleton<PlocalTransInhEq> {
    /**
     * Rebuilds a node from a reflected AST. It first checks that the requested result type unifies
     * with FlowDef, that exactly five child ASTs are present and that no annotations are given.
     * Each child is then reified against its expected type in declaration order.
     */
    public PlocalTransInhEq reify(final NAST origAST, final ConsCell forwardAccess, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Only checked when assertions are enabled; without them, a length mismatch is caught by the
      // annotation-name comparison that follows.
      assert annotationNames.length == annotationASTs.length;
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef");
      if (!TypeRep.unify(resultType, givenType)) {
        throw  new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:ast:localTransInhEq AST.");
      }
      if (childASTs.length != 5) {
        throw new SilverError("Production silver:compiler:definition:flow:ast:localTransInhEq expected 5 child(ren), but got " + childASTs.length + ".");
      }
      String[] expectedAnnotationNames = new String[0];
      // Because the expected list is empty, any annotation name at all makes this comparison fail.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:flow:ast:localTransInhEq expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_prod = null;
      try {
        c_prod = Reflection.reify(forwardAccess, new BaseTypeRep("String"),childASTs[0 +0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:localTransInhEq", "prod", 5, 0, e);
      }
      Object c_fName = null;
      try {
        c_fName = Reflection.reify(forwardAccess, new BaseTypeRep("String"),childASTs[1 +0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:localTransInhEq", "fName", 5, 1, e);
      }
      Object c_transAttr = null;
      try {
        c_transAttr = Reflection.reify(forwardAccess, new BaseTypeRep("String"),childASTs[2 +0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:localTransInhEq", "transAttr", 5, 2, e);
      }
      Object c_attr = null;
      try {
        c_attr = Reflection.reify(forwardAccess, new BaseTypeRep("String"),childASTs[3 +0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:localTransInhEq", "attr", 5, 3, e);
      }
      Object c_deps = null;
      try {
        c_deps = Reflection.reify(forwardAccess, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex")),childASTs[4 +0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:definition:flow:ast:localTransInhEq", "deps", 5, 4, e);
      }
      
      // The reified children are already values, and the node stores them as given.
      return new PlocalTransInhEq(c_prod, c_fName, c_transAttr, c_attr, c_deps);
    }
    /**
     * Reads children positionally in the order prod, fName, transAttr, attr, deps; the array must
     * hold at least five entries, and annos is not read.
     */
    public PlocalTransInhEq constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object c_prod = children[counter];
      counter++;
      Object c_fName = children[counter];
      counter++;
      Object c_transAttr = children[counter];
      counter++;
      Object c_attr = children[counter];
      counter++;
      Object c_deps = children[counter];
      counter++;
      counter = 0;
      return new PlocalTransInhEq(c_prod, c_fName, c_transAttr, c_attr, c_deps);
    }
    public String getName() {
      return "silver:compiler:definition:flow:ast:localTransInhEq";
    }
    public RTTIManager.Nonterminalton<NFlowDef> getNonterminalton() {
      return NFlowDef.nonterminalton;
    }
    public String getTypeUnparse() {
      // The production's signature as text: four String children and a list of FlowVertex,
      // yielding FlowDef.
      return "top::FlowDef ::= prod::String fName::String transAttr::String attr::String deps::[FlowVertex] ";
    }
    
    public int getChildCount() {
      return 5;
    }
    public int getAnnoCount() {
      return 0;
    }
    public String[] getOccursInh() {
       return PlocalTransInhEq.occurs_inh;
    }
    public String[] getChildTypes() {
      return PlocalTransInhEq.childTypes;
    }
    public Lazy[][] getChildInheritedAttributes() {
      return PlocalTransInhEq.childInheritedAttributes;
    }
  }
  
  public RTTIManager.Prodleton<PlocalTransInhEq> getProdleton() {
    return prodleton;
  }
  public static final NodeFactory<NFlowDef> factory = new Factory();
  public static final class Factory extends NodeFactory<NFlowDef> {
    /**
     * Builds a node from positional children; neither originCtx nor annotations is used, so the
     * node gets a null origin and a false unique-invocation flag.
     */
    public final NFlowDef invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PlocalTransInhEq(children[0], children[1], children[2], children[3], children[4]);
    }
    public final AppTypeRep getType() {
      // A curried function type: a five-argument function type applied to four String types and
      // [FlowVertex], in child order, returning FlowDef.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowVertex"))), new BaseTypeRep("silver:compiler:definition:flow:ast:FlowDef"));
    }
    public final String toString() {
      return "silver:compiler:definition:flow:ast:localTransInhEq";
    }
  }

}
