/*
 * Defines the clsDcl production of the TypeDclInfo nonterminal. It is a declaration record holding
 * a name string, a list of Context values, a TyVar, a Kind and a list of String/Boolean pairs,
 * plus sourceGrammar and sourceLocation annotations. Nodes keep their children as given, possibly
 * unevaluated; the typed getters force and cache them, while getChild, getChildLazy and the table
 * getters let the runtime read them generically. Attribute equations live in shared static Lazy
 * tables: the static initializer sizes the per-child tables and creates the Prodleton and Factory,
 * and initProductionAttributeDefinitions must fill the tables before attributes are demanded, or
 * the getters hand back null entries. The equations give fullName, isEqual, typeScheme, isClass,
 * superContexts and classMembers, with superContexts built from a local substitution that maps the
 * type variable to the inherited givenInstanceType.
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
import common.PatternLazy;
import common.RTTIManager;
import common.Thunk;
import common.TypeRep;
import common.exceptions.SilverError;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.compiler.definition.type.NKind;
import silver.compiler.definition.type.NTyVar;
import silver.compiler.definition.type.PfreshTyVar;
import silver.compiler.definition.type.PmonoType;
import silver.compiler.definition.type.PperformContextRenaming;
import silver.compiler.definition.type.PskolemType;
import silver.compiler.definition.type.Psubst;
import silver.compiler.definition.type.PvarType;
import silver.core.Isilver_core_Eq_Boolean;
import silver.core.Isilver_core_Eq_List_a0;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Eq_a0;
import silver.core.Isilver_core_Eq_silver_core_Pair_a0_a1;
import silver.core.Isilver_core_Functor_List;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * A clsDcl node never forwards, so every attribute it answers comes from the static tables below,
 * which all instances share. The only per-instance fields declared in this class are the five
 * child slots; the annotations are handed to the superclass.
 */
public final class PclsDcl extends NTypeDclInfo {
  
  /** Child index for child named 'fn' */
  public static final int i_fn = 0;
  
  /** Child index for child named 'supers' */
  public static final int i_supers = 1;
  
  /** Child index for child named 'tv' */
  public static final int i_tv = 2;
  
  /** Child index for child named 'k' */
  public static final int i_k = 3;
  
  /** Child index for child named 'members' */
  public static final int i_members = 4;

  /**
   * Array containing all of the types of children, indexed by their index.
   * Children that are not decorable have no entry.
   * 
   */
  public static final String[] childTypes = {
    null, null, "silver:compiler:definition:type:TyVar", "silver:compiler:definition:type:Kind", null
  };
  
  /**
   * The total number of local attributes in this production
   * @see Init
   * 
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_clsDcl;
  
  /**
   * Array containing all of the names of local attributes, indexed by their respective id
   * values.
   * 
   */
  public static final String[] occurs_local = new String[num_local_attrs];
  
  /**
   * The table containing inherited attributes given to the forward, indexed by the inh attr ID.
   * 
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NTypeDclInfo.num_inh_attrs];
  
  /**
   * The table containing synthesized attributes that are defined by this production.
   * 
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NTypeDclInfo.num_syn_attrs];
  
  /**
   * The table containing inherited attributes that are defined by this production. Signature
   * is as follows:<ul>
   * <li> first array is index by children indexes, </li>
   * <li> second by the inh attr ID. </li> </ul>
   * 
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
  
  /**
   * The table containing attributes that are defined by this production. Signature is as follows:<ul>
   * <li> first array is index by children indexes </li>
   * <li> second by nested attribute id </li> </ul>
   * 
   */
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[5][][];
  
  /**
   * The table containing attributes that are defined by this production. Signature is as follows:<ul>
   * <li> first array is index by children indexes </li>
   * <li> second by nested attribute id. </li> </ul>
   * 
   */
  public static final Lazy[][] childTransDecSites = new Lazy[5][];
  
  /**
   * Each child specifies, in order of child-number, the context inherited attribute whose name matches.
   * Otherwise -1.
   * 
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1};
  
  /**
   * The table containing local attributes that are defined by this production.
   * @see Init
   * 
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  
  /**
   * The table containing declaration sites for local attributes, indexed by the id of the local.
   * 
   */
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  
  /**
   * Describes whether a local is a forwarding one, indexed by the local id.
   * 
   */
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  
  /**
   * The table containing inherited attributes that are defined by this production on locals.
   * It's structured the same as the childInherited table, save the first level is indexed
   * by the local id.
   * 
   */
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  
  /**
   * The table containing attributes that are defined by this production. Signature is as follows:<ul>
   * <li> first array is index by local id </li>
   * <li> second by nested attribute id </li> </ul>
   * 
   */
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  
  /**
   * The table containing attributes that are defined by this production. Signature is as follows:<ul>
   * <li> first array is index by local id </li>
   * <li> second by nested attribute id. </li> </ul>
   * 
   */
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  
  /**
   * Each local specifies, in order of local-number, the context inherited attribute whose name matches.
   * Otherwise -1.
   * 
   */
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  
  
  
  
  static {
    
    // Only children 2 (tv) and 3 (k) are decorable, matching the non-null entries of childTypes,
    // so only their inherited and trans tables are allocated; entries 0, 1 and 4 stay null and
    // getChildInheritedAttributes returns null for them.
    childInheritedAttributes[2] = new Lazy[NTyVar.num_inh_attrs];
    // The trans tables are sized by the child's synthesized-attribute count because their second
    // level is indexed by nested attribute id, not by inherited attribute id.
    childTransInheritedAttributes[2] = new Lazy[NTyVar.num_syn_attrs][];
    childTransDecSites[2] = new Lazy[NTyVar.num_syn_attrs];
    // Same layout for the Kind child at index 3, sized from NKind's attribute counts instead of
    // NTyVar's.
    childInheritedAttributes[3] = new Lazy[NKind.num_inh_attrs];
    childTransInheritedAttributes[3] = new Lazy[NKind.num_syn_attrs][];
    childTransDecSites[3] = new Lazy[NKind.num_syn_attrs];
    // Both static final fields are declared without initializers, so Java requires exactly one
    // assignment each in a static initializer; they are set after the child tables are allocated.
    prodleton = new Prodleton();
    factory = new Factory();
  };
  
  
  /*
   * The children fields of instances of this class.
   */
  private Object child_fn;
  /**
   * Each child slot starts as whatever the constructor received, which may be a thunk; the
   * matching typed getter overwrites it with the forced value on first use.
   */
  private Object child_supers;
  /**
   * Holds the TyVar child; evalUndecorate does not copy this slot but takes the undecorated tv
   * from the decoration context.
   */
  private Object child_tv;
  /**
   * Holds the Kind child; like tv it is decorable, so evalUndecorate also rebuilds it from the
   * context.
   */
  private Object child_k;
  /**
   * Holds the members list, which getType and reify both require to be a list of String/Boolean
   * pairs.
   */
  private Object child_members;
  
  
  /**
   * Constructs a new instance of this production.
   * 
   * @param origin The origin info.
   */
  public PclsDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn, final Object c_supers, final Object c_tv, final Object c_k, final Object c_members, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    // The uniqueness flag and both annotations are handed to NTypeDclInfo; the five children are
    // stored as given, without being forced here.
    super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    this.child_fn = c_fn;
    this.child_supers = c_supers;
    this.child_tv = c_tv;
    this.child_k = c_k;
    this.child_members = c_members;
  }
  /**
   * Convenience form that defaults isUniqueInvocation to false.
   */
  public PclsDcl(final NOriginInfo origin, final Object c_fn, final Object c_supers, final Object c_tv, final Object c_k, final Object c_members, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(origin, false, c_fn, c_supers, c_tv, c_k, c_members, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  /**
   * Convenience form that passes a null origin.
   */
  public PclsDcl(final boolean isUniqueInvocation, final Object c_fn, final Object c_supers, final Object c_tv, final Object c_k, final Object c_members, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, isUniqueInvocation, c_fn, c_supers, c_tv, c_k, c_members, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  /**
   * Shortest form with null origin and isUniqueInvocation false; reify, constructDirect,
   * Factory.invoke and evalUndecorate all build nodes through it.
   */
  public PclsDcl(final Object c_fn, final Object c_supers, final Object c_tv, final Object c_k, final Object c_members, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
    this(null, c_fn, c_supers, c_tv, c_k, c_members, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
  }
  
  
  /**
   * Forces the fn child with Util.demand, casts it to StringCatter and writes the result back into
   * the slot, so later calls skip evaluation; a child of another runtime type raises
   * ClassCastException here.
   */
  @SuppressWarnings("unchecked")
  public final common.StringCatter getChild_fn() {
    final common.StringCatter result = (common.StringCatter)common.Util.demand(this.child_fn);
    // Writing back is what makes getChildLazy return a plain value rather than a thunk after the
    // first typed access.
    this.child_fn = result;
    return result;
  }
  
  /**
   * Same force-and-cache pattern; the result is the ConsCell list that getType expects to hold
   * Context values.
   */
  @SuppressWarnings("unchecked")
  public final common.ConsCell getChild_supers() {
    final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_supers);
    this.child_supers = result;
    return result;
  }
  
  /**
   * Forces and caches the tv child as an undecorated NTyVar.
   */
  @SuppressWarnings("unchecked")
  public final silver.compiler.definition.type.NTyVar getChild_tv() {
    final silver.compiler.definition.type.NTyVar result = (silver.compiler.definition.type.NTyVar)common.Util.demand(this.child_tv);
    this.child_tv = result;
    return result;
  }
  
  /**
   * Forces and caches the k child as an undecorated NKind.
   */
  @SuppressWarnings("unchecked")
  public final silver.compiler.definition.type.NKind getChild_k() {
    final silver.compiler.definition.type.NKind result = (silver.compiler.definition.type.NKind)common.Util.demand(this.child_k);
    this.child_k = result;
    return result;
  }
  
  /**
   * Forces and caches the members list of String/Boolean pairs.
   */
  @SuppressWarnings("unchecked")
  public final common.ConsCell getChild_members() {
    final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_members);
    this.child_members = result;
    return result;
  }
  
  
  /**
   * Forcing access by child index 0 to 4, in the same order as the i_ constants; any other index
   * yields null rather than throwing.
   */
  @Override
  public final Object getChild(final int index) {
    switch (index) {
    case 0: return this.getChild_fn();
    case 1: return this.getChild_supers();
    case 2: return this.getChild_tv();
    case 3: return this.getChild_k();
    case 4: return this.getChild_members();
    default: return null;
    }
  }
  
  /**
   * Like getChild but returns the raw slot, which is still a thunk unless a typed getter has
   * already forced it.
   */
  @Override
  public final Object getChildLazy(final int index) {
    switch (index) {
    case 0: return this.child_fn;
    case 1: return this.child_supers;
    case 2: return this.child_tv;
    case 3: return this.child_k;
    case 4: return this.child_members;
    default: return null;
    }
  }
  
  /**
   * No child has a declaration site, so every index returns null.
   */
  @Override
  public final Lazy getChildDecSite(final int index) {
    switch (index) {
    default: return null;
    }
  }
  
  /**
   * Must agree with the five i_ constants, the size-5 child tables and the Prodleton's
   * getChildCount.
   */
  @Override
  public final int getNumberOfChildren() {
    return 5;
  }
  
  /**
   * The index is a TypeDclInfo synthesized-attribute id from Init; ids with no equation in
   * initProductionAttributeDefinitions return null.
   */
  @Override
  public final Lazy getSynthesized(final int index) {
    return PclsDcl.synthesizedAttributes[index];
  }
  
  /**
   * These getters index the shared static arrays directly, so an out-of-range key raises
   * ArrayIndexOutOfBoundsException; on the child tables, keys 0, 1 and 4 yield null because only
   * tv and k were allocated.
   */
  @Override
  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return PclsDcl.localInheritedAttributes[key];
  }
  
  @Override
  public final Lazy[] getChildInheritedAttributes(final int key) {
    return PclsDcl.childInheritedAttributes[key];
  }
  
  @Override
  public final Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return PclsDcl.localTransInheritedAttributes[key];
  }
  
  @Override
  public final Lazy[][] getChildTransInheritedAttributes(final int key) {
    return PclsDcl.childTransInheritedAttributes[key];
  }
  
  @Override
  public final Lazy[] getLocalTransDecSites(final int key) {
    return PclsDcl.localTransDecSites[key];
  }
  
  @Override
  public final Lazy[] getChildTransDecSites(final int key) {
    return PclsDcl.childTransDecSites[key];
  }
  
  
  /**
   * Builds an undecorated copy: fn, supers and members are reused from this node's slots, while tv
   * and k come from the context's undecorated view of those two decorable children. The copy uses
   * the shortest constructor, so it gets a null origin and isUniqueInvocation false.
   */
  @Override
  public final Node evalUndecorate(DecoratedNode context) {
    return new PclsDcl(this.child_fn, this.child_supers, context.childUndecoratedLazy(i_tv), context.childUndecoratedLazy(i_k), this.child_members, this.anno_silver_compiler_definition_env_sourceGrammar, this.anno_silver_compiler_definition_env_sourceLocation);
  }
  
  /**
   * Always false; evalForward below only throws, so the runtime must consult this before asking
   * for a forward.
   */
  @Override
  public final boolean hasForward() {
    return false;
  }
  
  @Override
  public final Node evalForward(final DecoratedNode context) {
    // Reaching this means a caller asked for a forward despite hasForward returning false; it
    // fails with an internal error naming the production.
    throw new SilverInternalError("Production silver:compiler:definition:env:clsDcl erroneously claimed to forward");
  }
  
  /**
   * The forward table is never filled in this class, so every index yields null.
   */
  @Override
  public final Lazy getForwardInheritedAttributes(final int index) {
    return PclsDcl.forwardInheritedAttributes[index];
  }
  
  /**
   * Local ids come from Init; tvSubst is the only local given an equation here, so other ids yield
   * null.
   */
  @Override
  public final Lazy getLocal(final int key) {
    return PclsDcl.localAttributes[key];
  }
  
  @Override
  public final Lazy getLocalDecSite(final int key) {
    return PclsDcl.localDecSites[key];
  }
  
  @Override
  public final boolean getLocalIsForward(final int key) {
    return PclsDcl.localIsForward[key];
  }
  
  @Override
  public final int getNumberOfLocalAttrs() {
    return PclsDcl.num_local_attrs;
  }
  
  /**
   * Returns the name stored for that local id in occurs_local, or null if none was stored.
   */
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return PclsDcl.occurs_local[index];
  }
  
  /**
   * Full production name, also used in error messages, by the Prodleton and by Factory.toString.
   */
  @Override
  public final String getName() {
    return "silver:compiler:definition:env:clsDcl";
  }
  
  /**
   * Checks each child's runtime type against the declared signature by unification, forcing every
   * child through its typed getter, then reports TypeDclInfo as the node type. The children are
   * checked in order fn, supers, tv, k, members, so the first mismatch stops the method and is the
   * one reported.
   */
  @Override
  public final common.TypeRep getType() {
    {
      try {
      // A failed unification is turned into SilverInternalError so that the catch below wraps it,
      // together with any other SilverException, in a TraceException naming the child.
      if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_fn())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.TraceException("While constructing type of child '" + "fn" + "' of production '" + "silver:compiler:definition:env:clsDcl" + "'", e);
      }
    }
    {
      try {
      // supers must unify with [Context], which is the list constructor "[]" applied to Context.
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Context")), common.Reflection.getType(this.getChild_supers())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.TraceException("While constructing type of child '" + "supers" + "' of production '" + "silver:compiler:definition:env:clsDcl" + "'", e);
      }
    }
    {
      try {
      // tv is checked against the plain TyVar base type, k below against Kind.
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:TyVar"), common.Reflection.getType(this.getChild_tv())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.TraceException("While constructing type of child '" + "tv" + "' of production '" + "silver:compiler:definition:env:clsDcl" + "'", e);
      }
    }
    {
      try {
      if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Kind"), common.Reflection.getType(this.getChild_k())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.TraceException("While constructing type of child '" + "k" + "' of production '" + "silver:compiler:definition:env:clsDcl" + "'", e);
      }
    }
    {
      try {
      // members must unify with [Pair<String Boolean>], built as Pair applied to String, then that
      // applied to Boolean, all inside the list constructor.
      if (!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("Boolean"))), common.Reflection.getType(this.getChild_members())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
      } catch (common.exceptions.SilverException e) {
        throw new common.exceptions.TraceException("While constructing type of child '" + "members" + "' of production '" + "silver:compiler:definition:env:clsDcl" + "'", e);
      }
    }
    // Reached only when all five checks pass.
    return new common.BaseTypeRep("silver:compiler:definition:env:TypeDclInfo");
  }
  
  
  /**
   * Fills the static attribute tables, whose entries are shared by every clsDcl node and read
   * through getSynthesized and getLocal. Each Lazy receives the DecoratedNode being evaluated and
   * reads its children and inherited attributes through it.
   */
  @SuppressWarnings("unchecked")
  static void initProductionAttributeDefinitions() {
    // fullName is the fn child returned as is, without decoration.
    synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childAsIs(PclsDcl.i_fn);
      }
    }
    ;
    // isEqual compares this declaration with the node supplied by the inherited compareTo
    // attribute. The result is true only when that node, after following any forwards, is a clsDcl
    // whose name, kind, super contexts and members all match this one; otherwise it is false.
    synthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Thunk<Boolean>(
          new common.Thunk.Evaluable<Boolean>() {
            public final Boolean eval() {
              // The comparison target is read lazily from compareTo and is forced when the match
              // loop below starts.
              final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(
                new common.Thunk.Evaluable<DecoratedNode>() {
                  public final DecoratedNode eval() {
                    return (DecoratedNode)context.inherited(Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo);
                  }
                }
              );
              return new Thunk<Boolean>(
                new common.Thunk.Evaluable<Boolean>() {
                  public final Boolean eval() {
                    // Shared failure continuation: evaluating it yields false, so a target that
                    // never reaches a clsDcl makes isEqual false.
                    final Thunk<Boolean> matchFail = new Thunk<Boolean>(
                      new common.Thunk.Evaluable<Boolean>() {
                        public final Boolean eval() {
                          return new Thunk<Boolean>(
                            new common.Thunk.Evaluable<Boolean>() {
                              public final Boolean eval() {
                                new Thunk<Boolean>(
                                  new common.Thunk.Evaluable<Boolean>() {
                                    public final Boolean eval() {
                                      return (Boolean)common.Util.<Boolean>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:definition:env DclInfo.sv:219:4\n")));
                                    }
                                  }
                                );
                                return false;
                              }
                            }
                          ).eval();
                        }
                      }
                    );
                    // Matches the scrutinee against clsDcl, walking its forward chain until it
                    // finds a clsDcl node or reaches a node without a forward.
                    return (new PatternLazy<DecoratedNode, Boolean>() {
                      public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                        while(true) {
                          final DecoratedNode scrutinee = scrutineeIter;
                          final Node scrutineeNode = scrutinee.getNode();
                          // Only a clsDcl node binds the five pattern variables, each as a thunk
                          // over the other node's child, so a field is read only if the comparison
                          // reaches it.
                          if (scrutineeNode instanceof PclsDcl) {
                            final Thunk<common.StringCatter> fnPv = new Thunk<common.StringCatter>(
                              new common.Thunk.Evaluable<common.StringCatter>() {
                                public final common.StringCatter eval() {
                                  return (common.StringCatter)scrutinee.childAsIs(PclsDcl.i_fn);
                                }
                              }
                            );
                            final Thunk<common.ConsCell> sPv = new Thunk<common.ConsCell>(
                              new common.Thunk.Evaluable<common.ConsCell>() {
                                public final common.ConsCell eval() {
                                  return (common.ConsCell)scrutinee.childAsIs(PclsDcl.i_supers);
                                }
                              }
                            );
                            // tv and k are taken decorated, while fn, supers and members are taken
                            // as is, matching which children are decorable.
                            final Thunk<DecoratedNode> tvPv = new Thunk<DecoratedNode>(
                              new common.Thunk.Evaluable<DecoratedNode>() {
                                public final DecoratedNode eval() {
                                  return scrutinee.childDecorated(PclsDcl.i_tv);
                                }
                              }
                            );
                            final Thunk<DecoratedNode> kPv = new Thunk<DecoratedNode>(
                              new common.Thunk.Evaluable<DecoratedNode>() {
                                public final DecoratedNode eval() {
                                  return scrutinee.childDecorated(PclsDcl.i_k);
                                }
                              }
                            );
                            final Thunk<common.ConsCell> mPv = new Thunk<common.ConsCell>(
                              new common.Thunk.Evaluable<common.ConsCell>() {
                                public final common.ConsCell eval() {
                                  return (common.ConsCell)scrutinee.childAsIs(PclsDcl.i_members);
                                }
                              }
                            );
                            return new Thunk<Boolean>(
                              new common.Thunk.Evaluable<Boolean>() {
                                public final Boolean eval() {
                                  // matchFail1 to matchFail4 each defer to the previous one, so
                                  // every nested failure path ends in matchFail and yields false.
                                  final Thunk<Boolean> matchFail1 = new Thunk<Boolean>(
                                    new common.Thunk.Evaluable<Boolean>() {
                                      public final Boolean eval() {
                                        return matchFail.eval();
                                      }
                                    }
                                  );
                                  return new Thunk<Boolean>(
                                    new common.Thunk.Evaluable<Boolean>() {
                                      public final Boolean eval() {
                                        final Thunk<Boolean> matchFail2 = new Thunk<Boolean>(
                                          new common.Thunk.Evaluable<Boolean>() {
                                            public final Boolean eval() {
                                              return matchFail1.eval();
                                            }
                                          }
                                        );
                                        return new Thunk<Boolean>(
                                          new common.Thunk.Evaluable<Boolean>() {
                                            public final Boolean eval() {
                                              final Thunk<Boolean> matchFail3 = new Thunk<Boolean>(
                                                new common.Thunk.Evaluable<Boolean>() {
                                                  public final Boolean eval() {
                                                    return matchFail2.eval();
                                                  }
                                                }
                                              );
                                              return new Thunk<Boolean>(
                                                new common.Thunk.Evaluable<Boolean>() {
                                                  public final Boolean eval() {
                                                    final Thunk<Boolean> matchFail4 = new Thunk<Boolean>(
                                                      new common.Thunk.Evaluable<Boolean>() {
                                                        public final Boolean eval() {
                                                          return matchFail3.eval();
                                                        }
                                                      }
                                                    );
                                                    return new Thunk<Boolean>(
                                                      new common.Thunk.Evaluable<Boolean>() {
                                                        public final Boolean eval() {
                                                          new Thunk<Boolean>(
                                                            new common.Thunk.Evaluable<Boolean>() {
                                                              public final Boolean eval() {
                                                                return matchFail4.eval();
                                                              }
                                                            }
                                                          );
                                                          return new Thunk<Boolean>(
                                                            new common.Thunk.Evaluable<Boolean>() {
                                                              public final Boolean eval() {
                                                                // m, k, tv, s and fn rebind the pattern variables,
                                                                // each by forcing the corresponding Pv thunk.
                                                                final Thunk<common.ConsCell> m = new Thunk<common.ConsCell>(
                                                                  new common.Thunk.Evaluable<common.ConsCell>() {
                                                                    public final common.ConsCell eval() {
                                                                      return mPv.eval();
                                                                    }
                                                                  }
                                                                );
                                                                return new Thunk<Boolean>(
                                                                  new common.Thunk.Evaluable<Boolean>() {
                                                                    public final Boolean eval() {
                                                                      final Thunk<DecoratedNode> k = new Thunk<DecoratedNode>(
                                                                        new common.Thunk.Evaluable<DecoratedNode>() {
                                                                          public final DecoratedNode eval() {
                                                                            return kPv.eval();
                                                                          }
                                                                        }
                                                                      );
                                                                      return new Thunk<Boolean>(
                                                                        new common.Thunk.Evaluable<Boolean>() {
                                                                          public final Boolean eval() {
                                                                            final Thunk<DecoratedNode> tv = new Thunk<DecoratedNode>(
                                                                              new common.Thunk.Evaluable<DecoratedNode>() {
                                                                                public final DecoratedNode eval() {
                                                                                  return tvPv.eval();
                                                                                }
                                                                              }
                                                                            );
                                                                            return new Thunk<Boolean>(
                                                                              new common.Thunk.Evaluable<Boolean>() {
                                                                                public final Boolean eval() {
                                                                                  final Thunk<common.ConsCell> s = new Thunk<common.ConsCell>(
                                                                                    new common.Thunk.Evaluable<common.ConsCell>() {
                                                                                      public final common.ConsCell eval() {
                                                                                        return sPv.eval();
                                                                                      }
                                                                                    }
                                                                                  );
                                                                                  return new Thunk<Boolean>(
                                                                                    new common.Thunk.Evaluable<Boolean>() {
                                                                                      public final Boolean eval() {
                                                                                        final Thunk<common.StringCatter> fn = new Thunk<common.StringCatter>(
                                                                                          new common.Thunk.Evaluable<common.StringCatter>() {
                                                                                            public final common.StringCatter eval() {
                                                                                              return fnPv.eval();
                                                                                            }
                                                                                          }
                                                                                        );
                                                                                        // The four tests are joined with &&, so each later
                                                                                        // test runs only if the earlier ones hold: names via
                                                                                        // Eq String, kinds via the Kind Eq instance on
                                                                                        // undecorated values, super contexts via list
                                                                                        // equality over Context, and members via list
                                                                                        // equality of String/Boolean pairs. For example,
                                                                                        // with differing names neither the kinds nor the
                                                                                        // contexts are evaluated.
                                                                                        return (Boolean)new Isilver_core_Eq_String().getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(PclsDcl.i_fn), fn}, null) && (Boolean)((NodeFactory)common.Util.uncheckedCast((new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Kind, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Kind)).getMember_eq())).invoke(new OriginContext(context.getNode(), null), new Object[]{Thunk.<DecoratedNode>transformUndecorate(context.childDecoratedLazy(PclsDcl.i_k)), Thunk.<DecoratedNode>transformUndecorate(k)}, null) && (Boolean)((NodeFactory)common.Util.uncheckedCast((new Isilver_core_Eq_List_a0(new Isilver_core_Eq_a0(silver.compiler.definition.type.Init.silver_core_compareTo__ON__silver_compiler_definition_type_Context, silver.compiler.definition.type.Init.silver_core_isEqual__ON__silver_compiler_definition_type_Context))).getMember_eq())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(PclsDcl.i_supers), new Thunk<Object>(
                                                                                          new common.Thunk.Evaluable<Object>() {
                                                                                            public final Object eval() {
                                                                                              // Before the supers are compared, each of the other
                                                                                              // node's contexts is renamed with a substitution
                                                                                              // from the other node's type variable to a skolem
                                                                                              // type built from this node's type variable, so the
                                                                                              // other list is expressed over this node's variable.
                                                                                              return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(
                                                                                                new common.Thunk.Evaluable<Object>() {
                                                                                                  public final Object eval() {
                                                                                                    // invokePartial with index 1 fixes the substitution
                                                                                                    // as performContextRenaming's second argument; map
                                                                                                    // then supplies each Context as the remaining first
                                                                                                    // argument.
                                                                                                    return PperformContextRenaming.factory.invokePartial(new int[]{1},
                                                                                                      new Object[]{new Thunk<Object>(
                                                                                                        new common.Thunk.Evaluable<Object>() {
                                                                                                          public final Object eval() {
                                                                                                            return Psubst.invoke(new OriginContext(context.getNode(), null), Thunk.<DecoratedNode>transformUndecorate(tv), new Thunk<Object>(
                                                                                                              new common.Thunk.Evaluable<Object>() {
                                                                                                                public final Object eval() {
                                                                                                                  // The skolem type wraps this node's own undecorated
                                                                                                                  // tv, while the subst key is the other node's tv.
                                                                                                                  return new PskolemType(false, Thunk.<DecoratedNode>transformUndecorate(context.childDecoratedLazy(PclsDcl.i_tv)));
                                                                                                                }
                                                                                                              }));
                                                                                                          }
                                                                                                        })});
                                                                                                  }
                                                                                                }), s}, null);
                                                                                            }
                                                                                          }
                                                                                        )}, null) && (Boolean)((NodeFactory)common.Util.uncheckedCast((new Isilver_core_Eq_List_a0(new Isilver_core_Eq_silver_core_Pair_a0_a1(new Isilver_core_Eq_String(), new Isilver_core_Eq_Boolean()))).getMember_eq())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(PclsDcl.i_members), m}, null);
                                                                                      }
                                                                                    }
                                                                                  ).eval();
                                                                                }
                                                                              }
                                                                            ).eval();
                                                                          }
                                                                        }
                                                                      ).eval();
                                                                    }
                                                                  }
                                                                ).eval();
                                                              }
                                                            }
                                                          ).eval();
                                                        }
                                                      }
                                                    ).eval();
                                                  }
                                                }
                                              ).eval();
                                            }
                                          }
                                        ).eval();
                                      }
                                    }
                                  ).eval();
                                }
                              }
                            ).eval();
                          }
                          // A non-clsDcl scrutinee fails the match if it cannot forward; otherwise
                          // the loop retries on its forward.
                          if (!scrutineeIter.getNode().hasForward()) {
                            return matchFail.eval();
                          }
                          // Following the forward lets a node that forwards to a clsDcl still
                          // match and be compared field by field.
                          scrutineeIter = scrutineeIter.forward();
                        }
                      }
                    }).eval(context, matchExpr.eval());
                  }
                }
              ).eval();
            }
          }
        ).eval();
      }
    }
    ;
    // typeScheme is a monomorphic scheme whose type is a type variable: freshTyVar is applied to
    // the undecorated kind child, the result is wrapped by varType, then by monoType. Only k is
    // used here; the tv child does not appear in this scheme.
    synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new PmonoType(false,
          new Thunk(
            new common.Thunk.Evaluable<Object>() {
              public final Object eval() {
                return new PvarType(false,
                  new Thunk(
                    new common.Thunk.Evaluable<Object>() {
                      public final Object eval() {
                        return PfreshTyVar.invoke(new OriginContext(context.getNode(), null), Thunk.<DecoratedNode>transformUndecorate(context.childDecoratedLazy(PclsDcl.i_k)));
                      }
                    }
                  )
                );
              }
            }
          )
        );
      }
    }
    ;
    // isClass is the constant true for this production.
    synthesizedAttributes[Init.silver_compiler_definition_env_isClass__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return true;
      }
    }
    ;
    // Local tvSubst is the substitution built by subst from the undecorated tv child to the
    // inherited givenInstanceType, read lazily from the decoration context; in this class only
    // superContexts reads it.
    localAttributes[Init.silver_compiler_definition_env_DclInfo_sv_230_2_tvSubst__ON__silver_compiler_definition_env_clsDcl] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return Psubst.invoke(new OriginContext(context.getNode(), null), Thunk.<DecoratedNode>transformUndecorate(context.childDecoratedLazy(PclsDcl.i_tv)), context.contextInheritedLazy(Init.silver_compiler_definition_env_givenInstanceType__ON__silver_compiler_definition_env_TypeDclInfo));
      }
    }
    ;
    // superContexts maps performContextRenaming, with tvSubst fixed as its second argument, over
    // the supers list. For a class over type variable a decorated with givenInstanceType T, each
    // super context is renamed under the substitution from a to T, and map keeps the list's length
    // and order.
    synthesizedAttributes[Init.silver_compiler_definition_env_superContexts__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return new Isilver_core_Functor_List().getMember_map().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<Object>(
          new common.Thunk.Evaluable<Object>() {
            public final Object eval() {
              // localDecoratedLazy gives the decorated local, and transformUndecorate turns it
              // back into the undecorated substitution value passed on to performContextRenaming.
              return PperformContextRenaming.factory.invokePartial(new int[]{1},
                new Object[]{Thunk.<DecoratedNode>transformUndecorate(context.localDecoratedLazy(Init.silver_compiler_definition_env_DclInfo_sv_230_2_tvSubst__ON__silver_compiler_definition_env_clsDcl))});
            }
          }
        ), context.childAsIsLazy(PclsDcl.i_supers)}, null);
      }
    }
    ;
    // classMembers is the members list exactly as stored, each entry a String paired with a
    // Boolean.
    synthesizedAttributes[Init.silver_compiler_definition_env_classMembers__ON__silver_compiler_definition_env_TypeDclInfo] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childAsIs(PclsDcl.i_members);
      }
    }
    ;
  }
  /**
   * Runtime type information for clsDcl: rebuilds nodes from reflected ASTs and reports the
   * production's name, signature and child and annotation counts.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PclsDcl> {
    /**
     * Validates, in order, the expected result type, the child count and the annotation names,
     * then reifies each child and each annotation against its declared type; the first failure
     * raises an error naming the production and the offending child or annotation.
     */
    public final PclsDcl reify(
        final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled; later code indexes annotationASTs by fixed
      // positions.
      assert annotationNames.length == annotationASTs.length;
      // Fixed positions are valid because the name check below requires exactly sourceGrammar
      // followed by sourceLocation.
      final int ia_silver_compiler_definition_env_sourceGrammar = 0;
      final int ia_silver_compiler_definition_env_sourceLocation = 1;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:env:TypeDclInfo");
      // Fails when the caller expects a result type that does not unify with TypeDclInfo.
      if (!TypeRep.unify(resultType, givenType))
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:clsDcl AST.");
      // Rejects an AST with any child count other than five before any child is reified.
      if (childASTs.length != 5)
        throw new SilverError("Production " + "silver:compiler:definition:env:clsDcl" + " expected " + "5" + " child(ren), but got " + childASTs.length + ".");
      final String[] expectedAnnotationNames = {
          "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"
        };
      // Arrays.equals compares element by element in order, so a reversed, partial or extended
      // annotation list is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production " + "silver:compiler:definition:env:clsDcl" + " expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      Object c_fn = null;
      try {
      
        // Each child is reified against the type from the production signature, the same types
        // getType checks.
        c_fn = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
      
      } catch (final common.exceptions.SilverException e) {
        // The trace exception records the production, the child name, the child count and the
        // index, here child 0 of 5.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:clsDcl", "fn", 5, 0, e);
      }
      Object c_supers = null;
      try {
      
        c_supers = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Context")), childASTs[1]);
      
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:clsDcl", "supers", 5, 1, e);
      }
      Object c_tv = null;
      try {
      
        c_tv = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:TyVar"), childASTs[2]);
      
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:clsDcl", "tv", 5, 2, e);
      }
      Object c_k = null;
      try {
      
        c_k = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Kind"), childASTs[3]);
      
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:clsDcl", "k", 5, 3, e);
      }
      Object c_members = null;
      try {
      
        c_members = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("String")), new common.BaseTypeRep("Boolean"))), childASTs[4]);
      
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:clsDcl", "members", 5, 4, e);
      }
      Object a_silver_compiler_definition_env_sourceGrammar = null;
      try {
      
        a_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[ia_silver_compiler_definition_env_sourceGrammar]);
      
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:clsDcl", "silver:compiler:definition:env:sourceGrammar", e);
      }
      Object a_silver_compiler_definition_env_sourceLocation = null;
      try {
      
        // sourceLocation is reified against silver:core:Location, while sourceGrammar above uses
        // String.
        a_silver_compiler_definition_env_sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_compiler_definition_env_sourceLocation]);
      
      } catch (final common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:clsDcl", "silver:compiler:definition:env:sourceLocation", e);
      }
      // Uses the constructor with null origin and isUniqueInvocation false.
      return new PclsDcl(c_fn, c_supers, c_tv, c_k, c_members, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }
    /**
     * Takes children and annotations positionally in declaration order; there are no length
     * checks, so arrays shorter than five children or two annotations raise
     * ArrayIndexOutOfBoundsException, and extra entries are ignored.
     */
    public final PclsDcl constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object c_fn = children[counter];
      counter++;
      final Object c_supers = children[counter];
      counter++;
      final Object c_tv = children[counter];
      counter++;
      final Object c_k = children[counter];
      counter++;
      final Object c_members = children[counter];
      counter++;
      // The counter restarts at 0 because annotations are indexed in their own array.
      counter = 0;
      final Object a_silver_compiler_definition_env_sourceGrammar = annos[counter];
      counter++;
      final Object a_silver_compiler_definition_env_sourceLocation = annos[counter];
      counter++;
      return new PclsDcl(c_fn, c_supers, c_tv, c_k, c_members, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
    }
    public final String getName() { return "silver:compiler:definition:env:clsDcl"; }
    public final RTTIManager.Nonterminalton<NTypeDclInfo> getNonterminalton() { return NTypeDclInfo.nonterminalton; }
    /**
     * Human-readable signature; it must stay in step with getType, Factory.getType and the child
     * order.
     */
    public final String getTypeUnparse() { return "top::TypeDclInfo ::= fn::String supers::[Context] tv::TyVar k::Kind members::[Pair<String Boolean>] "; }
    public final int getChildCount() { return 5; }
    public final int getAnnoCount() { return 2; }
    /**
     * occurs_inh is not declared in this class, so this resolves to the static field inherited
     * from the nonterminal class.
     */
    public final String[] getOccursInh() { return PclsDcl.occurs_inh; }
    public final String[] getChildTypes() { return PclsDcl.childTypes; }
    public final Lazy[][] getChildInheritedAttributes() { return PclsDcl.childInheritedAttributes; }
  }
  /**
   * Instance access to the shared static prodleton assigned in the static initializer.
   */
  public final RTTIManager.Prodleton<PclsDcl> getProdleton() { return prodleton; }
  public static final RTTIManager.Prodleton<PclsDcl> prodleton;
  
  /**
   * The factory for instances of the clsDcl production.
   * This factory can be used to create new nodes without using Silver's "new" keyword.
   * 
   */
  public static final NodeFactory<NTypeDclInfo> factory;
  
  /**
   * Builds nodes from five children and two annotations in the same positional order as
   * constructDirect, without any length checks.
   */
  public static final class Factory extends NodeFactory<NTypeDclInfo> {
    public final NTypeDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PclsDcl(children[0], children[1], children[2], children[3], children[4], annotations[0], annotations[1]);
    }
    /**
     * Curried function type: FunctionTypeRep(5, annotation names) is applied in turn to the five
     * child types, then to the String and Location annotation types, and the last application
     * gives the TypeDclInfo result. It must stay consistent with getTypeUnparse and the types used
     * in Prodleton.reify.
     */
    public final common.AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[]{"sourceGrammar", "sourceLocation"}), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:type:Context"))), new BaseTypeRep("silver:compiler:definition:type:TyVar")), new BaseTypeRep("silver:compiler:definition:type:Kind")), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("Boolean")))), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:env:TypeDclInfo"));
    }
    /**
     * Prints the production name, the same string getName returns.
     */
    public final String toString() { return "silver:compiler:definition:env:clsDcl"; }
  }
}
