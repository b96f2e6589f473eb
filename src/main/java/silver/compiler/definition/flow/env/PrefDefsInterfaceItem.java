/*
 * Builds one item of the InterfaceItem nonterminal from a single child, a list of (String,
 * [String]) pairs, and defines how that item behaves during attribute evaluation. The child is
 * stored lazily and forced on first typed access. Every instance shares the static attribute
 * tables, and initProductionAttributeDefinitions must fill them before any attribute is requested,
 * since unset slots stay null. Those definitions give equality against another item (isEqual) and
 * contributions to the refDefs and hasRefDefs collection attributes. Prodleton rebuilds a node
 * from an AST after checking type, child count and annotations, while Factory builds one straight
 * from a children array.
 */
package silver.compiler.definition.flow.env;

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
import common.PatternLazy;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.compiler.driver.util.NInterfaceItem;
import silver.core.Isilver_core_Eq_List_a0;
import silver.core.Isilver_core_Eq_String;
import silver.core.Isilver_core_Eq_silver_core_Pair_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;

/**
 * A node with exactly one child and no forward, so attribute lookups resolve only through the
 * static tables below.
 */
public final class PrefDefsInterfaceItem extends NInterfaceItem {
  /**
   * Index of the only child; getChild, getChildLazy and childAsIs all use it, and any other index
   * yields null.
   */
  public static final int i_val = 0;
  /**
   * One entry per child, matching the child count of 1 reported by getNumberOfChildren and
   * getChildCount.
   */
  public static final String[] childTypes = {
    null};
  /**
   * The local-attribute count comes from Init, and every per-local array below is sized from it,
   * so a local key must lie in 0..num_local_attrs-1.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_env_refDefsInterfaceItem;
  public static final String[] occurs_local = new String [PrefDefsInterfaceItem.num_local_attrs];
  /**
   * These tables are static and indexed by the nonterminal's attribute numbers, so all instances
   * read the same Lazy definitions; a slot that is never assigned returns null from its getter.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NInterfaceItem.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NInterfaceItem.num_syn_attrs];
  /**
   * Outer length 1 because there is one child, index i_val.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
  public static final Lazy[][] childTransDecSites = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[PrefDefsInterfaceItem.num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[PrefDefsInterfaceItem.num_local_attrs];
  public static final boolean[] localIsForward = new boolean[PrefDefsInterfaceItem.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PrefDefsInterfaceItem.num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PrefDefsInterfaceItem.num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[PrefDefsInterfaceItem.num_local_attrs][];
  /**
   * The single entry -1 belongs to the one child.
   */
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[PrefDefsInterfaceItem.num_local_attrs];
  /**
   * Holds either an unevaluated value or, after getChild_val runs, the forced ConsCell itself.
   */
  private Object child_val;
  /**
   * Only isUniqueInvocation and the child value are kept; the origin parameter is not stored here.
   */
  public PrefDefsInterfaceItem(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_val) {
    super(isUniqueInvocation);
    this.child_val = c_val;
  }
  /**
   * The convenience constructors fill in false for isUniqueInvocation and null for origin, then
   * chain to the full constructor.
   */
  public PrefDefsInterfaceItem(final NOriginInfo origin, final Object c_val) {
    this(origin, false, c_val);
  }
  public PrefDefsInterfaceItem(final boolean isUniqueInvocation, final Object c_val) {
    this(null, isUniqueInvocation, c_val);
  }
  public PrefDefsInterfaceItem(final Object c_val) {
    this(null, c_val);
  }
  /**
   * Util.demand forces the stored value, and writing the result back means later calls skip
   * re-evaluation; the cast throws ClassCastException if the forced value is not a ConsCell.
   */
  public final common.ConsCell getChild_val() {
    final common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_val);
    this.child_val = result;
    return result;
  }
  public Object getChild(final int index) {
    switch (index) {
    case i_val:
      return this.getChild_val();
    default:
      return null;
    }
  }
  /**
   * Unlike getChild, this returns the stored value without forcing it, so a caller can pass it on
   * lazily.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
    case i_val:
      return this.child_val;
    default:
      return null;
    }
  }
  /**
   * The child has no decoration site, so every index gives null.
   */
  public Lazy getChildDecSite(final int index) {
    switch (index) {
    default:
      return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  /**
   * Returns null for attributes this production does not define, and throws
   * ArrayIndexOutOfBoundsException for an index past num_syn_attrs.
   */
  public Lazy getSynthesized(final int index) {
    return PrefDefsInterfaceItem.synthesizedAttributes[index];
  }
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PrefDefsInterfaceItem.localInheritedAttributes[key];
  }
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PrefDefsInterfaceItem.childInheritedAttributes[key];
  }
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return PrefDefsInterfaceItem.localTransInheritedAttributes[key];
  }
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return PrefDefsInterfaceItem.childTransInheritedAttributes[key];
  }
  public Lazy[] getLocalTransDecSites(final int key) {
    return PrefDefsInterfaceItem.localTransDecSites[key];
  }
  public Lazy[] getChildTransDecSites(final int key) {
    return PrefDefsInterfaceItem.childTransDecSites[key];
  }
  /**
   * With no forward, the undecorated form is this node itself.
   */
  public common.Node evalUndecorate(final DecoratedNode context) {
    return this;
  }
  public boolean hasForward() {
    return false;
  }
  /**
   * Callers must check hasForward first; because it returns false, reaching this method always
   * throws.
   */
  public common.Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:flow:env:refDefsInterfaceItem erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public Lazy getLocal(final int key) {
    return PrefDefsInterfaceItem.localAttributes[key];
  }
  public Lazy getLocalDecSite(final int key) {
    return PrefDefsInterfaceItem.localDecSites[key];
  }
  public boolean getLocalIsForward(final int key) {
    return PrefDefsInterfaceItem.localIsForward[key];
  }
  public final int getNumberOfLocalAttrs() {
    return PrefDefsInterfaceItem.num_local_attrs;
  }
  public final String getNameOfLocalAttr(final int index) {
    return PrefDefsInterfaceItem.occurs_local[index];
  }
  public String getName() {
    return "silver:compiler:definition:flow:env:refDefsInterfaceItem";
  }
  /**
   * Forces the child and unifies its runtime type with [(String,[String])]; a SilverException
   * raised during that check is rethrown as a TraceException naming child 'val'.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")))), Reflection.getType(this.getChild_val())))
        throw new common.exceptions.SilverInternalError("Unification failed.");
    } catch(final SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'val' of production 'silver:compiler:definition:flow:env:refDefsInterfaceItem'", e);
    }
    // Returned only after the child check passes, so a badly typed child stops getType before any
    // type is returned.
    return new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
  }
  /**
   * Run this once before evaluating attributes, since getSynthesized reads the slots it fills.
   */
  static void initProductionAttributeDefinitions() {
    // isEqual compares this item with the node given in the inherited compareTo attribute and
    // yields a Boolean.
    PrefDefsInterfaceItem.synthesizedAttributes[silver.compiler.driver.util.Init.silver_core_isEqual__ON__silver_compiler_driver_util_InterfaceItem] =
          new Lazy() {
            public final Object eval(final DecoratedNode context) {
              final OriginContext originCtx = context.originCtx;
              return new Thunk(new Thunk.Evaluable() {
                public final Object eval() {
                  // Fetches the compareTo node only when the pattern match below demands it.
                  final Thunk __SV_LOCAL_33188___match_expr_33189 = new Thunk(new Thunk.Evaluable() {
                    public final Object eval() {
                      return ((DecoratedNode)context.inherited(silver.compiler.driver.util.Init.silver_core_compareTo__ON__silver_compiler_driver_util_InterfaceItem));
                    }
                  });
                  return new Thunk(new Thunk.Evaluable() {
                    public final Object eval() {
                      // The failure branch evaluates to Boolean.FALSE, so comparing with an item
                      // of a different production gives false rather than an error.
                      final Thunk __SV_LOCAL_33190___match_fail_33191 = new Thunk(new Thunk.Evaluable() {
                        public final Object eval() {
                          return new Thunk(new Thunk.Evaluable() {
                            public final Object eval() {
                              new Thunk(new Thunk.Evaluable() {
                                public final Object eval() {
                                  return ((Boolean)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:definition:flow:env Equality.sv:40:8\n"))));
                                }
                              });
                              return Boolean.FALSE;
                            }
                          }).eval();
                        }
                      });
                      // Matches the other node: if it is a refDefsInterfaceItem, the two child
                      // lists are compared; otherwise its forwards are followed until one matches
                      // or a node without a forward is reached.
                      return new PatternLazy<DecoratedNode, Boolean>() {
                        public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                          while(true) {
                            final DecoratedNode scrutinee = scrutineeIter;
                            Node scrutineeNode = scrutinee.getNode();
                            // The other node's child is read as-is by index and wrapped so it is
                            // only fetched when the equality call needs it.
                            if(scrutineeNode instanceof PrefDefsInterfaceItem) { final Thunk __SV_LOCAL___pv33201___sv_pv_33202_val2 = new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                return ((common.ConsCell)scrutinee.childAsIs(PrefDefsInterfaceItem.i_val));
                              }
                            });
                            return (Boolean)new Thunk(new Thunk.Evaluable() {
                              public final Object eval() {
                                new Thunk(new Thunk.Evaluable() {
                                  public final Object eval() {
                                    return ((Boolean)__SV_LOCAL_33190___match_fail_33191.eval());
                                  }
                                });
                                return new Thunk(new Thunk.Evaluable() {
                                  public final Object eval() {
                                    final Thunk __SV_LOCAL_33205_val2 = new Thunk(new Thunk.Evaluable() {
                                      public final Object eval() {
                                        return ((common.ConsCell)__SV_LOCAL___pv33201___sv_pv_33202_val2.eval());
                                      }
                                    });
                                    // Builds an Eq instance for lists of pairs of String and list
                                    // of String, then applies eq to this node's lazy child and the
                                    // other's; for example, [("a",["b"])] against [("a",["b"])]
                                    // gives true, and against [("a",[])] gives false.
                                    return ((Boolean)((NodeFactory)Util.uncheckedCast(new Isilver_core_Eq_List_a0 (new Isilver_core_Eq_silver_core_Pair_a0_a1 (new Isilver_core_Eq_String(), new Isilver_core_Eq_List_a0 (new Isilver_core_Eq_String()))).getMember_eq())).invoke(new OriginContext(context.getNode(), null), new Object[] {context.childAsIsLazy(PrefDefsInterfaceItem.i_val),__SV_LOCAL_33205_val2}, null));
                                  }
                                }).eval();
                              }
                            }).eval();
                             }
                            // A node that forwards is replaced by its forward and matched again,
                            // so an item forwarding to a refDefsInterfaceItem with equal pairs
                            // compares equal.
                            if(scrutineeIter.getNode().hasForward()) {
                              scrutineeIter = scrutineeIter.forward();
                              
                            } else {
                              // The loop stops at the first node without a forward that is not
                              // this production, and the result is false.
                              return (Boolean)__SV_LOCAL_33190___match_fail_33191.eval();
                            }
                                }
                        }
                      }.eval(context, ((DecoratedNode)__SV_LOCAL_33188___match_expr_33189.eval()));
                    }
                  }).eval();
                }
              }).eval();
            }
          };
    // Creates the refDefs collection attribute on first use, so the addPiece below has a target.
    if(PrefDefsInterfaceItem.synthesizedAttributes[Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_InterfaceItem] == null) {
      PrefDefsInterfaceItem.synthesizedAttributes[Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_InterfaceItem] = new CArefDefs(Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_InterfaceItem);
    }
    ((CollectionAttribute)PrefDefsInterfaceItem.synthesizedAttributes[Init.silver_compiler_definition_flow_env_refDefs__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return context.childAsIs(PrefDefsInterfaceItem.i_val);
      }
    });
    // Creates the hasRefDefs collection attribute on first use, as done for refDefs above.
    if(PrefDefsInterfaceItem.synthesizedAttributes[Init.silver_compiler_definition_flow_env_hasRefDefs__ON__silver_compiler_driver_util_InterfaceItem] == null) {
      PrefDefsInterfaceItem.synthesizedAttributes[Init.silver_compiler_definition_flow_env_hasRefDefs__ON__silver_compiler_driver_util_InterfaceItem] = new CAhasRefDefs(Init.silver_compiler_definition_flow_env_hasRefDefs__ON__silver_compiler_driver_util_InterfaceItem);
    }
    ((CollectionAttribute)PrefDefsInterfaceItem.synthesizedAttributes[Init.silver_compiler_definition_flow_env_hasRefDefs__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        return true;
      }
    });
  }
  /**
   * One shared Prodleton instance serves all reflection lookups for this production.
   */
  public static final RTTIManager.Prodleton<PrefDefsInterfaceItem> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PrefDefsInterfaceItem> {
    public Prodleton() {}
    /**
     * Rebuilds the node from an AST, checking in order the result type, the child count, the
     * annotation names and then the child's own reification; the first failing check throws.
     */
    public PrefDefsInterfaceItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Checked only when Java assertions are enabled.
      assert(annotationNames.length == annotationASTs.length);
      TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
      // The requested type must unify with InterfaceItem; for example, asking for a String result
      // throws SilverError.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:flow:env:refDefsInterfaceItem AST.");
      }
      // Exactly one child AST is accepted; 0 or 2 children throw.
      if (childASTs.length != 1) {
        throw new SilverError("Production silver:compiler:definition:flow:env:refDefsInterfaceItem expected 1 child(ren), but got " + childASTs.length + ".");
      }
      // The expected annotation list is empty, so any annotation name causes the equality check to
      // fail.
      String[] expectedAnnotationNames = new String[0];
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:definition:flow:env:refDefsInterfaceItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_val = null;
      // The child is reified as [(String,[String])]; a failure is rethrown naming child "val" at
      // position 0 of 1.
      try { c_val = Reflection.<Object>reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")))), childASTs[0]); } catch (SilverException e) { throw new ChildReifyTraceException("silver:compiler:definition:flow:env:refDefsInterfaceItem", "val", 1, 0, e); }
      return new PrefDefsInterfaceItem(c_val);
    }
    /**
     * Takes children[0] and ignores annos, matching the single child and the absence of
     * annotations.
     */
    public PrefDefsInterfaceItem constructDirect(Object[] children, Object[] annos) {
      int counter = 0;
      Object c_val = children[counter];
      ++counter;
      counter = 0;
      return new PrefDefsInterfaceItem(c_val);
    }
    public String getName() {
      return "silver:compiler:definition:flow:env:refDefsInterfaceItem";
    }
    public RTTIManager.Nonterminalton<NInterfaceItem> getNonterminalton() {
      return NInterfaceItem.nonterminalton;
    }
    /**
     * Human-readable signature: one child of list type, producing an InterfaceItem.
     */
    public String getTypeUnparse() { return "top::InterfaceItem ::= val::[(String,[String])] "; }
    public int getChildCount() { return 1; }
    public int getAnnoCount() { return 0; }
    public String[] getOccursInh() { return PrefDefsInterfaceItem.occurs_inh; }
    public String[] getChildTypes() { return PrefDefsInterfaceItem.childTypes; }
    public Lazy[][] getChildInheritedAttributes() { return PrefDefsInterfaceItem.childInheritedAttributes; }
  }
  public RTTIManager.Prodleton<PrefDefsInterfaceItem> getProdleton() { return prodleton; }
  public static final NodeFactory<NInterfaceItem> factory = new Factory();
  /**
   * Builds the production from a children array; only children[0] is used, and the origin context
   * and annotations are ignored.
   */
  public static final class Factory extends NodeFactory<NInterfaceItem> {
    public Factory() {}
    public final NInterfaceItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PrefDefsInterfaceItem(children[0]);
    }
    public final AppTypeRep getType() {
      // Describes a one-argument function type from [(String,[String])] to InterfaceItem.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))))), new BaseTypeRep("silver:compiler:driver:util:InterfaceItem"));
    }
    public final String toString() {
      return "silver:compiler:definition:flow:env:refDefsInterfaceItem";
    }
  }
}
