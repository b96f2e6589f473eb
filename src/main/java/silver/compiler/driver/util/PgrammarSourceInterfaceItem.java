/*
 * Implements the Silver production grammarSourceInterfaceItem, an InterfaceItem node with one
 * String child named val. The child is stored as given, possibly unevaluated, and is forced and
 * cached the first time getChild_val runs. Attribute definitions live in static tables shared by
 * every instance, and the per-instance getters only index into them.
 * initProductionAttributeDefinitions fills in isEqual and the base of the maybeGrammarSource
 * collection. The Prodleton rebuilds nodes from a reflected AST or from a children array, and
 * Factory builds them from an argument array.
 */
package silver.compiler.driver.util;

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
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Eq_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.Pjust;

/**
 * A non-forwarding production with exactly one child, at index 0; it declares no annotations.
 */
public final class PgrammarSourceInterfaceItem extends NInterfaceItem {
/**
 * Index of the val child; the attribute definitions pass it to childAsIsLazy to reach this node's
 * own value.
 */
public static final int i_val = 0; 
 
/**
 * The other constructors all end here; the unique flag goes to the superclass, and the child is
 * kept exactly as passed, thunk or value.
 */
public PgrammarSourceInterfaceItem(final NOriginInfo __origin, final boolean __unique, final Object c_val) {
  super(__unique);
this.child_val = c_val;
} 
public PgrammarSourceInterfaceItem(final NOriginInfo __origin, final Object c_val) {
  this(__origin, false, c_val);
} 
public PgrammarSourceInterfaceItem(final boolean __unique, final Object c_val) {
  this(null, __unique, c_val);
} 
public PgrammarSourceInterfaceItem(final Object c_val) {
  this(null, c_val);
} 
/**
 * Holds either an unevaluated value or, once getChild_val has run, the forced StringCatter.
 */
private Object child_val;
public final StringCatter getChild_val() {
  // Util.demand forces the child. Writing the result back means later calls, and getChildLazy, see
  // the forced value and do not evaluate again.
  final StringCatter result = (StringCatter)Util.demand(this.child_val);
  this.child_val = result;
  return result;
}
 
@Override
public Object getChild(final int i) {
  switch(i) {
  case 0: return getChild_val();
  // Only index 0 exists; any other index returns null instead of throwing.
  default: return null;
  }
} 
@Override
public Object getChildLazy(final int i) {
  switch(i) {
  // Returns the stored object without forcing it, so it may still be a thunk.
  case 0: return this.child_val;
  default: return null;
  }
} 
@Override
public Lazy getChildDecSite(final int i) {
  switch(i) {
  // The child has no decoration site, so every index gives null.
  default: return null;
  }
} 
 
public final int getNumberOfChildren() { return 1; } 
 
@Override
public Lazy getSynthesized(final int i) {
  // Reads the shared static table, so every instance of this production uses the same attribute
  // definitions.
  return synthesizedAttributes[i];
}
 
@Override
public Lazy[] getLocalInheritedAttributes(final int prod) {
  return localInheritedAttributes[prod];
}
 
@Override
public Lazy[] getChildInheritedAttributes(final int prod) {
  return childInheritedAttributes[prod];
}
 
@Override
public Lazy[][] getLocalTransInheritedAttributes(final int prod) {
  return localTransInheritedAttributes[prod];
}
 
@Override
public Lazy[][] getChildTransInheritedAttributes(final int prod) {
  return childTransInheritedAttributes[prod];
}
 
@Override
public Lazy[] getLocalTransDecSites(final int prod) {
  return localTransDecSites[prod];
}
 
@Override
public Lazy[] getChildTransDecSites(final int prod) {
  return childTransDecSites[prod];
} 
@Override
public Node evalUndecorate(DecoratedNode context) {
  // Undecorating returns this node, since it carries no forward or decorated children to strip.
  return this;
} 
 
@Override
public boolean hasForward() {
  // hasForward is false, so the runtime should never call evalForward; if it does, an internal
  // error is thrown.
  return false;
}

@Override
public Node evalForward(final DecoratedNode context) {
  throw new SilverInternalError(
      "Production silver:compiler:driver:util:grammarSourceInterfaceItem erroneously claimed to forward");
}
 
@Override
public Lazy getForwardInheritedAttributes(final int i) {
  return forwardInheritedAttributes[i];
} 
 
@Override
public Lazy getLocal(final int i) {
  return localAttributes[i];
}

@Override
public Lazy getLocalDecSite(final int i) {
  return localDecSites[i];
}

@Override
public boolean getLocalIsForward(final int i) {
  return localIsForward[i];
} 
 
public final int getNumberOfLocalAttrs() {
  return num_local_attrs;
}
 
@Override
public final String getNameOfLocalAttr(final int dcl) {
  return occurs_local[dcl];
} 
 
public String getName() {
  return "silver:compiler:driver:util:grammarSourceInterfaceItem";
} 
 
@Override
public final TypeRep getType() {
try {
// Forces the val child and checks that its runtime type unifies with String. A failure is rethrown
// with the child and production named, to help trace it.
if(!TypeRep.unify(new BaseTypeRep("String"),  Reflection.getType(getChild_val())))
  throw new SilverInternalError("Unification failed.");

} catch (SilverException se) {
  throw new TraceException("While constructing type of child 'val' of production 'silver:compiler:driver:util:grammarSourceInterfaceItem'", se);
}
return new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
} 
 
/**
 * Writes into the static synthesizedAttributes table, so the entries exist only after this method
 * has run.
 */
static void initProductionAttributeDefinitions() {
// isEqual takes the inherited compareTo node and is true only when that node is, or forwards to, a
// grammarSourceInterfaceItem whose val equals this node's val.
synthesizedAttributes[Init.silver_core_isEqual__ON__silver_compiler_driver_util_InterfaceItem] = new Lazy() {
  public final Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
    return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
      public final Boolean eval() {
        Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
          public final DecoratedNode eval() {
            return (DecoratedNode)context.inherited(Init.silver_core_compareTo__ON__silver_compiler_driver_util_InterfaceItem);
          }
        });
        return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
          public final Boolean eval() {
            // The fallback result for a failed match is false. The error thunk built inside it is
            // created but never evaluated, so no error is raised.
            Thunk<Boolean> matchFail = new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
              public final Boolean eval() {
                return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                  public final Boolean eval() {
                    new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                      public final Boolean eval() {
                        return (Boolean)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:driver:util Equality.sv:40:8\n")));
                      }
                    });
                    return false;
                  }
                }).eval();
              }
            });
            // Follow the forwarding chain of compareTo until a grammarSourceInterfaceItem is found
            return new PatternLazy<DecoratedNode, Boolean>() {
              // Walks the scrutinee's forward chain. A matching production ends the loop with a
              // comparison; a node that has a forward is replaced by that forward; a node with no
              // forward ends the loop with false.
              public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                while (true) {
                  final DecoratedNode scrutinee = scrutineeIter;
                  final Node scrutineeNode = scrutinee.getNode();
                  if (scrutineeNode instanceof PgrammarSourceInterfaceItem) {
                    // Reads child 0 of the matched node as is and lazily, so its val is evaluated
                    // only if the comparison needs it.
                    final Thunk<StringCatter> scrutineeVal = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                      public final StringCatter eval() {
                        return (StringCatter)scrutinee.childAsIs(0);
                      }
                    });
                    return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                      public final Boolean eval() {
                        new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                          public final Boolean eval() {
                            return (Boolean)matchFail.eval();
                          }
                        });
                        return new Thunk<Boolean>(new Thunk.Evaluable<Boolean>() {
                          public final Boolean eval() {
                            Thunk<StringCatter> patternVal = new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
                              public final StringCatter eval() {
                                return scrutineeVal.eval();
                              }
                            });
                            // Compares this node's val with the other node's val using the String
                            // instance of Eq. For example, "a" against "a" gives true and "a"
                            // against "b" gives false.
                            return ((Boolean)(new Isilver_core_Eq_String()).getMember_eq().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childAsIsLazy(i_val), patternVal}, null)).booleanValue();
                          }
                        }).eval();
                      }
                    }).eval();
                  }
                  // Any production without a forward that is not a grammarSourceInterfaceItem
                  // makes isEqual false.
                  if (!scrutineeIter.getNode().hasForward())
                    return (Boolean)matchFail.eval();
                  scrutineeIter = scrutineeIter.forward();
                }
              }
            }.eval(context, (DecoratedNode)matchExpr.eval());
          }
        }).eval();
      }
    }).eval();
  }
};


// An existing collection entry is reused instead of replaced, so contributions already registered
// on it are kept.
if (synthesizedAttributes[Init.silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItem] == null)
  synthesizedAttributes[Init.silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItem] = new CAmaybeGrammarSource(Init.silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItem);
((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_driver_util_maybeGrammarSource__ON__silver_compiler_driver_util_InterfaceItem]).setBase(new Lazy() {
  public final Object eval(final DecoratedNode context) {
    OriginContext originCtx = context.originCtx;
    return new Pjust(false, context.childAsIsLazy(i_val));
  }
});

} 
 
/**
 * One entry per child; the sole child has a null entry.
 */
public static final String childTypes[] = {
  null};
/**
 * The local count comes from Init; every local table below is sized by it, so if the count is zero
 * those tables are empty.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_driver_util_grammarSourceInterfaceItem;
public static final String[] occurs_local = new String[num_local_attrs];

/**
 * Sized by the nonterminal's inherited-attribute count, indexed by attribute and not by child.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[NInterfaceItem.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[NInterfaceItem.num_syn_attrs];
/**
 * One slot for each child; there is only the val child.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * The value -1 for the single child.
 */
public static final int childInhContextTypeVars[] = {
  -1};
public static final int localInhContextTypeVars[] = new int[num_local_attrs];
/**
 * Single shared Prodleton, returned by getProdleton for runtime type information and reflection.
 */
public static final RTTIManager.Prodleton<PgrammarSourceInterfaceItem> prodleton = new PgrammarSourceInterfaceItem.Prodleton();
 
public static final class Prodleton extends RTTIManager.Prodleton<PgrammarSourceInterfaceItem> {
 
  @Override
  public PgrammarSourceInterfaceItem reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    // Checks, in order, that the requested result type unifies with InterfaceItem, that there is
    // exactly one child AST and that no annotations are present. Only then is the child reified as
    // a String.
    assert annotationNames.length == annotationASTs.length;
    final TypeRep givenType = new BaseTypeRep("silver:compiler:driver:util:InterfaceItem");
    if(!TypeRep.unify(resultType, givenType)) { 
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:driver:util:grammarSourceInterfaceItem AST.");
    } 

    if (childASTs.length != 1) 
      throw new SilverError("Production silver:compiler:driver:util:grammarSourceInterfaceItem expected 1 child(ren), but got " + childASTs.length + ".");
    final String[] expectedAnnotationNames = {};
    // The expected list is empty, so any annotation name at all causes a SilverError.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames))
      throw new SilverError("Production silver:compiler:driver:util:grammarSourceInterfaceItem expected " + Util.namesToString(expectedAnnotationNames,"no") + " annotation(s), but got " + Util.namesToString(annotationNames,"none") + ".");

     Object c_val = null;
    try {
      c_val = Reflection.reify(rules, new BaseTypeRep("String"),  childASTs[0]);
    } catch (SilverException se) {
      // Wraps the failure with the production name, the child name "val", the child count 1 and
      // the child index 0.
      throw new ChildReifyTraceException("silver:compiler:driver:util:grammarSourceInterfaceItem", "val", 1, 0, se);
    }

    return new PgrammarSourceInterfaceItem(c_val);
  } 
  @Override
  public PgrammarSourceInterfaceItem constructDirect(final Object[] children, final Object[] annos) {
    
      int counter = 0;
    // Takes only the first element of children; annos is not read.
    final Object c_val = children[counter];
        counter++;
        
    counter = 0;
    return new PgrammarSourceInterfaceItem(c_val);
  } 
  public String getName() { return "silver:compiler:driver:util:grammarSourceInterfaceItem"; } 
  public RTTIManager.Nonterminalton<NInterfaceItem> getNonterminalton() { return NInterfaceItem.nonterminalton; } 
  /**
   * Signature text reported for this production.
   */
  public String getTypeUnparse() { return "top::InterfaceItem ::= val::String "; } 
  public int getChildCount() { return 1; } 
  public int getAnnoCount() { return 0; } 
  public String[] getOccursInh() { return occurs_inh; } 
  public String[] getChildTypes() {
    return childTypes;
  } 
  
  @Override
  public Lazy[][] getChildInheritedAttributes() {
    return childInheritedAttributes;
  }
  }
public RTTIManager.Prodleton<PgrammarSourceInterfaceItem> getProdleton() { return prodleton; }
 
public static final NodeFactory<NInterfaceItem> factory = new Factory();
 
public static final class Factory extends NodeFactory<NInterfaceItem> {
  public final NInterfaceItem invoke(final OriginContext __originCtx, final Object[] children, final Object[] annotations) {
    // Builds the node from children[0] alone; the origin context and annotations are not passed
    // on.
    return new PgrammarSourceInterfaceItem(children[0]);
  } 
   
  public final AppTypeRep getType() {
    // Type of a one-argument function from String to InterfaceItem; the empty name array means it
    // takes no named parameters.
    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{} ), new BaseTypeRep("String") ), new BaseTypeRep("silver:compiler:driver:util:InterfaceItem")); } 
  public final String toString() {
    return "silver:compiler:driver:util:grammarSourceInterfaceItem"; } 
}
}
