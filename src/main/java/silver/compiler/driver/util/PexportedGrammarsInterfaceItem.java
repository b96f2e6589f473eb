/*
 * Defines an InterfaceItem tree node that holds one child, a list of strings, and keeps its
 * attribute equations in static tables shared by every instance.
 * initProductionAttributeDefinitions fills those tables with three equations. isEqual
 * pattern-matches the node supplied through the inherited compareTo attribute against this
 * production and compares the two string lists. The exportedGrammars and hasExportedGrammars
 * collection attributes each receive one contributed piece. The Prodleton rebuilds nodes from ASTs
 * after type, arity and annotation checks, the Factory builds them from a plain child array, and
 * the child stays unevaluated until getChild_val forces it.
 */
package silver.compiler.driver.util;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.DecoratedNode;
import common.Node;
import common.NodeFactory;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.core.NOriginInfo;

public final class PexportedGrammarsInterfaceItem extends silver.compiler.driver.util.NInterfaceItem {
  /**
   * Holds either the unevaluated child or, once getChild_val has run, the forced ConsCell;
   * getChildLazy returns whichever is stored at the time.
   */
  private Object child_val;

  /**
   * Only the uniqueness flag reaches the superclass; the child value is stored as given, without
   * forcing it.
   */
  public PexportedGrammarsInterfaceItem(final NOriginInfo origin, final boolean isUniqueInvocation, final Object cVal) {
    super(isUniqueInvocation);
    this.child_val = cVal;
  }

  /**
   * Defaults the uniqueness flag to false.
   */
  public PexportedGrammarsInterfaceItem(final NOriginInfo origin, final Object cVal) {
    this(origin, false, cVal);
  }

  /**
   * Passes a null origin.
   */
  public PexportedGrammarsInterfaceItem(final boolean isUniqueInvocation, final Object cVal) {
    this(null, isUniqueInvocation, cVal);
  }

  /**
   * Uses a null origin and a false uniqueness flag.
   */
  public PexportedGrammarsInterfaceItem(final Object cVal) {
    this(null, cVal);
  }

  /**
   * Forces the child with Util.demand and writes the result back into child_val, so later calls
   * reuse the evaluated list instead of demanding it again; the cast throws ClassCastException if
   * the forced value is not a ConsCell.
   */
  public final common.ConsCell getChild_val() {
    common.ConsCell result = (common.ConsCell)common.Util.demand(this.child_val);
    this.child_val = result;
    return result;
  }

  /**
   * Index 0 is the only child; any other index yields null rather than throwing.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return this.getChild_val();
      default: return null;
    }
  }

  /**
   * Unlike getChild, this never forces, so the result may be a pending value or the list already
   * cached by getChild_val.
   */
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return this.child_val;
      default: return null;
    }
  }

  /**
   * No child has a decoration site, so every index gives null.
   */
  public common.Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 1;
  }

  /**
   * Reads the static table filled by initProductionAttributeDefinitions; indices come from Init
   * constants, and a slot stays null until that method has run.
   */
  public common.Lazy getSynthesized(final int index) {
    return (common.Lazy)synthesizedAttributes[index];
  }

  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  /**
   * Keyed by child index; the table has a single slot, for child 0, which
   * initProductionAttributeDefinitions does not fill.
   */
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  public common.Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  public common.Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  /**
   * Undecorating gives back this same node.
   */
  public common.Node evalUndecorate(final DecoratedNode context) {
    return this;
  }

  /**
   * Returning false makes pattern matching stop at this node rather than follow a forward, as the
   * loop in isEqual checks.
   */
  public boolean hasForward() {
    return false;
  }

  /**
   * Reached only if a caller ignores hasForward; it always throws.
   */
  public common.Node evalForward(final DecoratedNode context) {
    throw new common.exceptions.SilverInternalError("Production silver:compiler:driver:util:exportedGrammarsInterfaceItem erroneously claimed to forward");
  }

  public common.Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  public common.Lazy getLocal(final int key) {
    return (common.Lazy)localAttributes[key];
  }
  public common.Lazy getLocalDecSite(final int key) {
    return (common.Lazy)localDecSites[key];
  }
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  /**
   * Not a compile-time constant, so it must appear before the local tables sized from it for
   * static initialisation to see its value.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_exportedGrammarsInterfaceItem;
  /**
   * Names of locals by index, read by getNameOfLocalAttr; entries start null.
   */
  public static final String[] occurs_local = new String[num_local_attrs];

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:driver:util:exportedGrammarsInterfaceItem";
  }

  // Type utilities
  public final common.TypeRep getType() {
	try {
      // Forces the child and checks that its runtime type unifies with [String], so calling
      // getType evaluates the child.
      if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), common.Reflection.getType(this.getChild_val()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }
	} catch (common.exceptions.SilverException e) {
	  // A SilverException raised while forcing or unifying is rethrown with the child and
	  // production named for the trace.
	  throw new common.exceptions.TraceException("While constructing type of child 'val' of production 'silver:compiler:driver:util:exportedGrammarsInterfaceItem'", e);
	}
	// The node's own type is fixed; only the child is checked.
	return new common.BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
  }

  /**
   * Child index the attribute equations use to read val.
   */
  public static final int i_val = 0;

  /**
   * Must run before attributes are read from any node of this production, since the static tables
   * start empty.
   */
  static void initProductionAttributeDefinitions() {
    // isEqual is true only if the compareTo node is, or forwards to, an
    // exportedGrammarsInterfaceItem whose list equals this node's list.
    synthesizedAttributes[silver.compiler.driver.util.Init.silver_core_isEqual__ON__silver_compiler_driver_util_InterfaceItem] = 
new common.Lazy() {
  public final Object eval(final common.DecoratedNode context) {
    final common.OriginContext originCtx = context.originCtx;
    return new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
      public final Boolean eval() {
        // The compared node is fetched lazily, only when the match below evaluates it.
        final common.Thunk<common.DecoratedNode> matchExpr = new common.Thunk<common.DecoratedNode>(new common.Thunk.Evaluable<common.DecoratedNode>() {
          public final common.DecoratedNode eval() {
            return (common.DecoratedNode)context.inherited(silver.compiler.driver.util.Init.silver_core_compareTo__ON__silver_compiler_driver_util_InterfaceItem);
          }
        });
        return new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
          public final Boolean eval() {
            // Fallback used when the other node is a different production with no forward left; it
            // yields false.
            final common.Thunk<Boolean> matchFail = new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
              public final Boolean eval() {
                return new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                  public final Boolean eval() {
                    new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                      public final Boolean eval() {
                        return (Boolean)common.Util.<Boolean>uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:driver:util Equality.sv:40:8\n")));
                      }
                    });
                    return false;
                  }
                }).eval();
              }
            });
            return new common.PatternLazy<common.DecoratedNode, Boolean>() {
              public final Boolean eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
                // Walks the scrutinee's forward chain: each pass either matches this production,
                // gives up when no forward exists, or moves to the forward and retries.
                while (true) {
                  final common.DecoratedNode scrutinee = scrutineeIter;
                  Node scrutineeNode = scrutinee.getNode();
                  if(scrutineeNode instanceof PexportedGrammarsInterfaceItem) {
                    final common.Thunk<common.ConsCell> matchedVal = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                      public final common.ConsCell eval() {
                        // childAsIs takes the other node's list as stored, without decorating it.
                        return (common.ConsCell)scrutinee.childAsIs(0);
                      }
                    });
                    return new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                      public final Boolean eval() {
                        new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                          public final Boolean eval() {
                            return (Boolean)matchFail.eval();
                          }
                        });
                        return new common.Thunk<Boolean>(new common.Thunk.Evaluable<Boolean>() {
                          public final Boolean eval() {
                            final common.Thunk<common.ConsCell> otherVal = new common.Thunk<common.ConsCell>(new common.Thunk.Evaluable<common.ConsCell>() {
                              public final common.ConsCell eval() {
                                return (common.ConsCell)matchedVal.eval();
                              }
                            });
                            // Compares this node's lazy child with the other list through the Eq
                            // instance for lists built over the String instance; for example,
                            // ["a","b"] against ["a","b"] gives true and against ["a"] gives
                            // false.
                            return ((Boolean)((NodeFactory)common.Util.uncheckedCast(new silver.core.Isilver_core_Eq_List_a0(new silver.core.Isilver_core_Eq_String()).getMember_eq())).invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.childAsIsLazy(i_val), otherVal }, null)).booleanValue();
                          }
                        }).eval();
                      }
                    }).eval();
                  } else
                  if(!scrutineeIter.getNode().hasForward()) {
                    // No forward left to try, so the match fails
                    return (Boolean)matchFail.eval();
                  }
                  // Reached only when the current node has a forward, so forward() is never called
                  // on a non-forwarding node.
                  scrutineeIter = scrutineeIter.forward();
                  // Try the match again on the forward
                }
              }
            }.eval(context, (common.DecoratedNode)matchExpr.eval());
          }
        }).eval();
      }
    }).eval();
  }
};

    // Creates the collection only while the slot is empty, so an existing collection and the
    // pieces already added to it are kept.
    if (synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_InterfaceItem] == null) {
      synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_InterfaceItem] = new silver.compiler.definition.env.CAexportedGrammars(silver.compiler.driver.util.Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_InterfaceItem);
    }
((CollectionAttribute)synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(
new common.Lazy() {
  public final Object eval(final common.DecoratedNode context) {
    final common.OriginContext originCtx = context.originCtx;
    // Contributes this node's list, as stored, as its piece of exportedGrammars.
    return context.childAsIs(i_val);
  }
});

    // Same create-if-absent step for hasExportedGrammars.
    if (synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_hasExportedGrammars__ON__silver_compiler_driver_util_InterfaceItem] == null) {
      synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_hasExportedGrammars__ON__silver_compiler_driver_util_InterfaceItem] = new silver.compiler.driver.util.CAhasExportedGrammars(silver.compiler.driver.util.Init.silver_compiler_driver_util_hasExportedGrammars__ON__silver_compiler_driver_util_InterfaceItem);
    }
((CollectionAttribute)synthesizedAttributes[silver.compiler.driver.util.Init.silver_compiler_driver_util_hasExportedGrammars__ON__silver_compiler_driver_util_InterfaceItem]).addPiece(
new common.Lazy() {
  public final Object eval(final common.DecoratedNode context) {
    final common.OriginContext originCtx = context.originCtx;
    // This production's piece is always true.
    return true;
  }
});

  }

  /**
   * Sized by the nonterminal's inherited and synthesized attribute counts, so Init indices address
   * slots directly.
   */
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[silver.compiler.driver.util.NInterfaceItem.num_inh_attrs];
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[silver.compiler.driver.util.NInterfaceItem.num_syn_attrs];
  /**
   * One outer slot per child; this production has exactly one child.
   */
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  /**
   * One entry per child, matching getChildCount.
   */
  public static final String[] childTypes = {null};
  public static final int[] childInhContextTypeVars = {-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  /** Prodleton and reification logic **/
  public static final common.RTTIManager.Prodleton<PexportedGrammarsInterfaceItem> prodleton = new Prodleton();
  /**
   * Runtime description of the production, used to rebuild nodes from ASTs and to report its
   * children, annotations and nonterminal.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PexportedGrammarsInterfaceItem> {

    public PexportedGrammarsInterfaceItem reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
      // Annotation names and their ASTs are parallel arrays, checked only when assertions are
      // enabled.
      assert annotationNames.length == annotationASTs.length;
      // first, translate and check the describedType
      TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
      // Rejects a request whose result type cannot unify with InterfaceItem, before any child is
      // touched.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found "
          + givenType.toString() + " production silver:compiler:driver:util:exportedGrammarsInterfaceItem AST.");
      }
      // check correct number of children
      if (childASTs.length != 1) {
        // Arity is checked before reifying, so childASTs[0] below is known to exist.
        throw new SilverError("Production silver:compiler:driver:util:exportedGrammarsInterfaceItem expected " + 1 + " child(ren), but got " + childASTs.length + ".");
      }
      Object cVal = null;

      // check correct number of annotations and their order
      final String[] expectedAnnotationNames = new String[] {  };
      // The expected list is empty, so any supplied annotation name makes the check fail.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames))
        throw new SilverError("Production silver:compiler:driver:util:exportedGrammarsInterfaceItem expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      // process and return
      try {
        // Rebuilds the single child as [String] using the given rules; the result goes to the
        // one-argument constructor.
        cVal = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[0]);
      } catch (SilverException se) {
        // Wraps the failure with the production and child names so the error points at val.
        throw new ChildReifyTraceException("silver:compiler:driver:util:exportedGrammarsInterfaceItem", "val", 1, 0, se);
      }
      return new PexportedGrammarsInterfaceItem(cVal);
    }
    
    /**
     * Takes children[0] as the list; annos is not read because the production has no annotations.
     */
    public PexportedGrammarsInterfaceItem constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      final Object cVal = children[counter];
      counter++;
      counter = 0;
      return new PexportedGrammarsInterfaceItem(cVal);
    }
    
    public String getName() {
      return "silver:compiler:driver:util:exportedGrammarsInterfaceItem";
    }
    
    
    /**
     * Links the production to the InterfaceItem nonterminal's runtime description.
     */
    public RTTIManager.Nonterminalton<silver.compiler.driver.util.NInterfaceItem> getNonterminalton() {
      return silver.compiler.driver.util.NInterfaceItem.nonterminalton;
    }
    
    
    // type of this production
    public String getTypeUnparse() { return "top::InterfaceItem ::= val::[String] "; }
    
    // number of children
    public int getChildCount() { return 1; }
    
    // number of annotations
    public int getAnnoCount() { return 0; }
    
    /**
     * Inherited attributes are those of the nonterminal, shared by all its productions.
     */
    public String[] getOccursInh() { return NInterfaceItem.occurs_inh; }
    
    public String[] getChildTypes() { return childTypes; }
    
    public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }

  }

  /**
   * Every node returns the one shared Prodleton.
   */
  public RTTIManager.Prodleton<PexportedGrammarsInterfaceItem> getProdleton() { return prodleton; }

  /** Factory logic **/
  public static final common.NodeFactory<silver.compiler.driver.util.NInterfaceItem> factory = new Factory();
  public static final class Factory extends common.NodeFactory<silver.compiler.driver.util.NInterfaceItem> {

    public Factory() {}

    /**
     * originCtx and annotations are ignored; children[0] is stored unforced, and an empty array
     * throws ArrayIndexOutOfBoundsException.
     */
    public final silver.compiler.driver.util.NInterfaceItem invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PexportedGrammarsInterfaceItem(children[0]);
    }

    public final common.AppTypeRep getType() {
      // Describes the constructor as a function type from [String] to InterfaceItem.
      return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.BaseTypeRep("silver:compiler:driver:util:InterfaceItem"));
    }

    public final String toString() {
      // Reports the production's full name, the same string getName returns.
      return "silver:compiler:driver:util:exportedGrammarsInterfaceItem";
    }

  }

}
