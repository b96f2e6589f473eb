/*
 * Represents a `propagate attrs on nts excluding ps` declaration whose nonterminal list may hold
 * several names, and rewrites it by forwarding into one declaration per nonterminal. The three
 * children are stored as possibly lazy values and are forced on first access through the getters,
 * which cache the forced result. Attribute evaluation is table-driven: the static Lazy arrays are
 * shared by every instance and indexed by attribute numbers, and
 * initProductionAttributeDefinitions stores the unparse equation. evalForward splits the
 * nonterminal list at its head, producing a single-nonterminal declaration appended to a new
 * instance of this production for the tail. The nested Prodleton and Factory let reflection and
 * generic code build instances from ASTs or from child arrays.
 */
package silver.compiler.extension.autoattr;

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

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PnameListCons;
import silver.compiler.definition.core.PnameListOne;
import silver.compiler.definition.core.TComma_t;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;

/**
 * Extends the AGDcl nonterminal class, so an instance can stand wherever a declaration is
 * expected; the constructor passes the uniqueness flag and the location annotation to the
 * superclass.
 */
public final class PpropagateOnNTListDcl extends silver.compiler.definition.core.NAGDcl {

// Child indices
public static final int i_attrs = 0;
/**
 * These indices are also the child positions used by getChild, getChildLazy and DecoratedNode
 * child lookups, so they must match the constructor argument order and the order of childTypes.
 */
public static final int i_nts = 1;
public static final int i_ps = 2;

// Child type information arrays
public static final String[] childTypes = {"silver:compiler:definition:core:NameList", "silver:compiler:definition:core:NameList", "silver:compiler:extension:autoattr:ProdNameList"}; // Type of each child
/**
 * Number of locals declared on this production; every per-local array below is sized by it, so a
 * count of zero leaves them all empty.
 */
public static final int num_local_attrs = silver.compiler.extension.autoattr.Init.count_local__ON__silver_compiler_extension_autoattr_propagateOnNTListDcl;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * A slot stays null unless an equation is stored at that attribute's index, and the getters below
 * return such null slots unchanged.
 */
public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.core.NAGDcl.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.core.NAGDcl.num_syn_attrs];
/**
 * One row per child, allocated in the static block with that child's own nonterminal attribute
 * counts; the rows are shared by all instances.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
public static final Lazy[][] childTransDecSites = new Lazy[3][];
/**
 * Per-local tables indexed by local number; getLocal, getLocalDecSite and getLocalIsForward read
 * them directly.
 */
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * One entry per child; -1 marks that no context type variable is attached to that child.
 */
public static final int[] childInhContextTypeVars = new int[]{-1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

static {
    // Children 0 and 1 are both NameList, so their rows use NNameList counts, while child 2 uses
    // NProdNameList counts; each row has to match its child's nonterminal, or attribute-index
    // lookups would go out of bounds.
    childInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NNameList.num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[silver.compiler.definition.core.NNameList.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[silver.compiler.definition.core.NNameList.num_syn_attrs];
    childInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NNameList.num_inh_attrs];
    childTransInheritedAttributes[1] = new Lazy[silver.compiler.definition.core.NNameList.num_syn_attrs][];
    childTransDecSites[1] = new Lazy[silver.compiler.definition.core.NNameList.num_syn_attrs];
    childInheritedAttributes[2] = new Lazy[silver.compiler.extension.autoattr.NProdNameList.num_inh_attrs];
    childTransInheritedAttributes[2] = new Lazy[silver.compiler.extension.autoattr.NProdNameList.num_syn_attrs][];
    childTransDecSites[2] = new Lazy[silver.compiler.extension.autoattr.NProdNameList.num_syn_attrs];
}

/* Child Access Utilities */

private Object child_attrs;
/**
 * Holds either the unforced value passed in or, once getChild_nts has run, the forced NameList
 * node.
 */
private Object child_nts;
private Object child_ps;

/**
 * Stores the children exactly as given, so they may still be thunks; nothing is forced here.
 */
public PpropagateOnNTListDcl(final NOriginInfo origin, final boolean isUniqueInvocation, final Object child_attrs, final Object child_nts, final Object child_ps, final Object annoLocation) {
  super(isUniqueInvocation, annoLocation);
  this.child_attrs = child_attrs;
  this.child_nts = child_nts;
  this.child_ps = child_ps;
}

/**
 * The overloads default isUniqueInvocation to false and origin to null, and all of them lead into
 * the first constructor.
 */
public PpropagateOnNTListDcl(final NOriginInfo origin, final Object child_attrs, final Object child_nts, final Object child_ps, final Object annoLocation) {
  this(origin, false, child_attrs, child_nts, child_ps, annoLocation);
}

public PpropagateOnNTListDcl(final boolean isUniqueInvocation, final Object child_attrs, final Object child_nts, final Object child_ps, final Object annoLocation) {
  this(null, isUniqueInvocation, child_attrs, child_nts, child_ps, annoLocation);
}

public PpropagateOnNTListDcl(final Object child_attrs, final Object child_nts, final Object child_ps, final Object annoLocation) {
  this(null, child_attrs, child_nts, child_ps, annoLocation);
}

public final silver.compiler.definition.core.NNameList getChild_attrs() {
  // Util.demand forces a stored thunk. Writing the result back means later calls skip the forcing,
  // and the cast throws ClassCastException if the value is not a NameList.
  final silver.compiler.definition.core.NNameList result = (silver.compiler.definition.core.NNameList) Util.demand(child_attrs);
  child_attrs = result;
  return result;
}

public final silver.compiler.definition.core.NNameList getChild_nts() {
  final silver.compiler.definition.core.NNameList result = (silver.compiler.definition.core.NNameList) Util.demand(child_nts);
  child_nts = result;
  return result;
}

public final silver.compiler.extension.autoattr.NProdNameList getChild_ps() {
  final silver.compiler.extension.autoattr.NProdNameList result = (silver.compiler.extension.autoattr.NProdNameList) Util.demand(child_ps);
  child_ps = result;
  return result;
}

@Override
public Object getChild(final int i)
{
  // Indices outside 0..2 yield null rather than an exception.
  switch(i) {
    case i_attrs: return getChild_attrs();
    case i_nts: return getChild_nts();
    case i_ps: return getChild_ps();
    default: return null;
  }
}

@Override
public Object getChildLazy(final int i)
{
  // Returns the stored field without forcing it, so the result is a thunk before the first getter
  // call and the forced node after it.
  switch(i) {
    case i_attrs: return child_attrs;
    case i_nts: return child_nts;
    case i_ps: return child_ps;
    default: return null;
  }
}

@Override
public Lazy getChildDecSite(final int i)
{
  // No child has a decoration site, so every index yields null.
  switch(i) {
    default: return null;
  }
}

@Override
public final int getNumberOfChildren()
{
  return 3;
}

@Override
public Lazy getSynthesized(final int index)
{
  // Returns whatever equation is stored at that attribute index, or null when none was stored.
  return synthesizedAttributes[index];
}

@Override
public Lazy[] getLocalInheritedAttributes(final int index)
{
  return localInheritedAttributes[index];
}

@Override
public Lazy[] getChildInheritedAttributes(final int index)
{
  return childInheritedAttributes[index];
}

@Override
public Lazy[][] getLocalTransInheritedAttributes(final int index)
{
  return localTransInheritedAttributes[index];
}

@Override
public Lazy[][] getChildTransInheritedAttributes(final int index)
{
  return childTransInheritedAttributes[index];
}

@Override
public Lazy[] getLocalTransDecSites(final int key) {
  return localTransDecSites[key];
}

@Override
public Lazy[] getChildTransDecSites(final int key) {
  return childTransDecSites[key];
}

/* Regular Forwarding and Undecorating */



@Override
public Node evalUndecorate(final DecoratedNode context)
{
  // Builds an undecorated copy from the context's undecorated children and reuses this node's
  // location annotation; the four-argument constructor sets isUniqueInvocation to false.
  return new PpropagateOnNTListDcl(context.childUndecoratedLazy(i_attrs), context.childUndecoratedLazy(i_nts), context.childUndecoratedLazy(i_ps), anno_silver_core_location);
}

@Override
public boolean hasForward()
{
  // Every instance forwards, and evalForward builds the tree it forwards to.
  return true;
}

/**
 * Each nested Thunk is evaluated at once by its trailing eval(), so the layers run in sequence and
 * the method returns a built declaration; only the parts of the append stay lazy. Example: nts A,
 * B, C forwards to append(one-NT A, list B, C); list B, C forwards to append(one-NT B, list C),
 * and list C reaches the single-name case, so the recursion ends after three steps.
 */
@Override
public Node evalForward(final DecoratedNode context)
{
  // Forwards to a declaration for the first nonterminal, appended to a declaration for the remaining ones.
  return new Thunk<silver.compiler.definition.core.NAGDcl>(new Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {

    public final silver.compiler.definition.core.NAGDcl eval()
    {
      // The scrutinee is the decorated nts child; it is obtained only when the matcher below is
      // started with it.
      final Thunk<DecoratedNode> matchExpr = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
        public final DecoratedNode eval() {
          return context.childDecorated(i_nts);
        }
      });
      return new Thunk<silver.compiler.definition.core.NAGDcl>(new Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {

        public final silver.compiler.definition.core.NAGDcl eval()
        {
          // Shared fallback that raises the pattern-match error through Perror; it is evaluated
          // only when no case fits.
          final Thunk<silver.compiler.definition.core.NAGDcl> matchFail = new Thunk<silver.compiler.definition.core.NAGDcl>(new Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {

            public final silver.compiler.definition.core.NAGDcl eval()
            {
              return (silver.compiler.definition.core.NAGDcl)Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr Propagate.sv:28:4\n")));
            }
          });
          return new PatternLazy<DecoratedNode, silver.compiler.definition.core.NAGDcl>() {

            public final silver.compiler.definition.core.NAGDcl eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
              // The loop lets a list node that is neither the cons form nor the single form be
              // tried again through its forward.
              while (true) {
                final DecoratedNode scrutinee = scrutineeIter;
                final Node scrutineeNode = scrutinee.getNode();
                // Cons case: child 0 is the head Name, child 1 is the comma terminal and child 2
                // is the remaining NameList.
                if (scrutineeNode instanceof PnameListCons) {
                  final Thunk<DecoratedNode> consHead = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                    public final DecoratedNode eval() {
                      return scrutinee.childDecorated(0);
                    }
                  });
                  new Thunk<TComma_t>(new Thunk.Evaluable<TComma_t>() {
                    public final TComma_t eval() {
                      return (TComma_t)scrutinee.childAsIs(1);
                    }
                  });
                  final Thunk<DecoratedNode> consRest = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                    public final DecoratedNode eval() {
                      return scrutinee.childDecorated(2);
                    }
                  });
                  return new Thunk<silver.compiler.definition.core.NAGDcl>(new Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {

                    public final silver.compiler.definition.core.NAGDcl eval()
                    {
                      // The failure thunks in this chain only delegate to matchFail; the cons
                      // pattern binds its parts without any further test, so this path goes
                      // straight to building the append.
                      final Thunk<silver.compiler.definition.core.NAGDcl> consFail = new Thunk<silver.compiler.definition.core.NAGDcl>(new Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {

                        public final silver.compiler.definition.core.NAGDcl eval()
                        {
                          return (silver.compiler.definition.core.NAGDcl)matchFail.eval();
                        }
                      });
                      return new Thunk<silver.compiler.definition.core.NAGDcl>(new Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {

                        public final silver.compiler.definition.core.NAGDcl eval()
                        {
                          final Thunk<silver.compiler.definition.core.NAGDcl> consFailInner = new Thunk<silver.compiler.definition.core.NAGDcl>(new Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {

                            public final silver.compiler.definition.core.NAGDcl eval()
                            {
                              return (silver.compiler.definition.core.NAGDcl)consFail.eval();
                            }
                          });
                          return new Thunk<silver.compiler.definition.core.NAGDcl>(new Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {

                            public final silver.compiler.definition.core.NAGDcl eval()
                            {
                              new Thunk<silver.compiler.definition.core.NAGDcl>(new Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {

                                public final silver.compiler.definition.core.NAGDcl eval()
                                {
                                  return (silver.compiler.definition.core.NAGDcl)consFailInner.eval();
                                }
                              });
                              return new Thunk<silver.compiler.definition.core.NAGDcl>(new Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {

                                public final silver.compiler.definition.core.NAGDcl eval()
                                {
                                  // rest and n are thunks over the cons children, so the head and
                                  // the tail are decorated only when the new declarations read
                                  // them.
                                  final Thunk<DecoratedNode> rest = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                    public final DecoratedNode eval() {
                                      return (DecoratedNode)consRest.eval();
                                    }
                                  });
                                  return new Thunk<silver.compiler.definition.core.NAGDcl>(new Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {

                                    public final silver.compiler.definition.core.NAGDcl eval()
                                    {
                                      final Thunk<DecoratedNode> n = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                        public final DecoratedNode eval() {
                                          return (DecoratedNode)consHead.eval();
                                        }
                                      });
                                      // The append holds two lazy declarations and a location
                                      // thunk; neither sub-declaration is constructed until the
                                      // append's children are demanded.
                                      return new PappendAGDcl(false, new Thunk(new Thunk.Evaluable<Object>() {

                                        public final Object eval()
                                        {
                                          // First part: a single-nonterminal declaration with the
                                          // same attrs and ps children, undecorated so they can be
                                          // decorated again in the new tree.
                                          return new PpropagateOnOneNTDcl(false, (Object)Thunk.transformUndecorate(context.childDecoratedLazy(i_attrs)), (Object)Thunk.transformUndecorate(n), (Object)Thunk.transformUndecorate(context.childDecoratedLazy(i_ps)), (Object)new Thunk(new Thunk.Evaluable<Object>() {

                                            public final Object eval()
                                            {
                                              // The head declaration takes its location from the
                                              // head Name term, so messages about it point at that
                                              // name.
                                              return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), n))).getAnno_silver_core_location();
                                            }
                                          }));
                                        }
                                      }), (Object)new Thunk(new Thunk.Evaluable<Object>() {

                                        public final Object eval()
                                        {
                                          // Second part: a new list declaration over the tail
                                          // only. Because the tail is one name shorter, repeated
                                          // forwarding shrinks the list until the single-name case
                                          // applies.
                                          return new PpropagateOnNTListDcl(false, (Object)Thunk.transformUndecorate(context.childDecoratedLazy(i_attrs)), (Object)Thunk.transformUndecorate(rest), (Object)Thunk.transformUndecorate(context.childDecoratedLazy(i_ps)), (Object)new Thunk(new Thunk.Evaluable<Object>() {

                                            public final Object eval()
                                            {
                                              // The tail declaration takes this whole
                                              // declaration's location, as does the append below.
                                              return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                            }
                                          }));
                                        }
                                      }), (Object)new Thunk(new Thunk.Evaluable<Object>() {

                                        public final Object eval()
                                        {
                                          return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                        }
                                      }));
                                    }
                                  }).eval();
                                }
                              }).eval();
                            }
                          }).eval();
                        }
                      }).eval();
                    }
                  }).eval();
                }
                // Single-name case: the whole declaration becomes one single-nonterminal
                // declaration with no append, which ends the recursion.
                if (scrutineeNode instanceof PnameListOne) {
                  final Thunk<DecoratedNode> oneHead = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                    public final DecoratedNode eval() {
                      return scrutinee.childDecorated(0);
                    }
                  });
                  return new Thunk<silver.compiler.definition.core.NAGDcl>(new Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {

                    public final silver.compiler.definition.core.NAGDcl eval()
                    {
                      new Thunk<silver.compiler.definition.core.NAGDcl>(new Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {

                        public final silver.compiler.definition.core.NAGDcl eval()
                        {
                          return (silver.compiler.definition.core.NAGDcl)matchFail.eval();
                        }
                      });
                      return new Thunk<silver.compiler.definition.core.NAGDcl>(new Thunk.Evaluable<silver.compiler.definition.core.NAGDcl>() {

                        public final silver.compiler.definition.core.NAGDcl eval()
                        {
                          final Thunk<DecoratedNode> n = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                            public final DecoratedNode eval() {
                              return (DecoratedNode)oneHead.eval();
                            }
                          });
                          return new PpropagateOnOneNTDcl(false, (Object)Thunk.transformUndecorate(context.childDecoratedLazy(i_attrs)), (Object)Thunk.transformUndecorate(n), (Object)Thunk.transformUndecorate(context.childDecoratedLazy(i_ps)), (Object)new Thunk(new Thunk.Evaluable<Object>() {

                            public final Object eval()
                            {
                              // The location again comes from the Name term that was decorated as
                              // n.
                              return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), n))).getAnno_silver_core_location();
                            }
                          }));
                        }
                      }).eval();
                    }
                  }).eval();
                }
                // Neither form matched: if the list node forwards, the loop retries on its
                // forward, and a node without a forward raises the match-failure error.
                if (!scrutineeIter.getNode().hasForward()) {
                  return (silver.compiler.definition.core.NAGDcl)matchFail.eval();
                }
                scrutineeIter = scrutineeIter.forward();
              }
            }
          }.eval(context, (DecoratedNode)matchExpr.eval());
        }
      }).eval();
    }
  }).eval();
}

@Override
public Lazy getForwardInheritedAttributes(final int index)
{
  return forwardInheritedAttributes[index];
}

@Override
public Lazy getLocal(final int index)
{
  return localAttributes[index];
}

@Override
public Lazy getLocalDecSite(final int index)
{
  return localDecSites[index];
}

@Override
public boolean getLocalIsForward(final int index)
{
  return localIsForward[index];
}

@Override
public final int getNumberOfLocalAttrs()
{
  return num_local_attrs;
}

@Override
public final String getNameOfLocalAttr(final int index)
{
  return occurs_local[index];
}

@Override
public String getName()
{
  // Matches the production name used by the Prodleton, the Factory, getType messages and reify
  // errors.
  return "silver:compiler:extension:autoattr:propagateOnNTListDcl";
}

/* Type unification */



@Override
public final TypeRep getType()
{
  try {
    // Children are checked in the order attrs, nts, ps by unifying each child's reflected runtime
    // type with the declared nonterminal type. A failed unify throws SilverInternalError, and a
    // SilverException raised during a check is rethrown as a TraceException naming that child.
    // When all three pass, the production's AGDcl type is returned.
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:NameList"), Reflection.getType(getChild_attrs())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException e) {
    throw new TraceException("While constructing type of child 'attrs' of production 'silver:compiler:extension:autoattr:propagateOnNTListDcl'", e);
  }
  try {
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:NameList"), Reflection.getType(getChild_nts())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException e) {
    throw new TraceException("While constructing type of child 'nts' of production 'silver:compiler:extension:autoattr:propagateOnNTListDcl'", e);
  }
  try {
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList"), Reflection.getType(getChild_ps())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException e) {
    throw new TraceException("While constructing type of child 'ps' of production 'silver:compiler:extension:autoattr:propagateOnNTListDcl'", e);
  }
  return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
}

/* Attribute definitions */

static void initProductionAttributeDefinitions() {

  // Unparse equation that joins fixed keyword text with each child's unparse. For example, attrs
  // unparsing as "a, b", nts as "X, Y" and ps as "p" gives "propagate a, b on X, Y excluding p;".
  // Each child is decorated through the context to read its unparse.
  synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() {
  public Object eval(final DecoratedNode context) {
    final OriginContext originCtx = context.originCtx;
    return new StringCatter(new StringCatter("propagate "), new StringCatter((StringCatter) context.childDecorated(i_attrs).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NameList), new StringCatter(new StringCatter(" on "), new StringCatter((StringCatter) context.childDecorated(i_nts).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_NameList), new StringCatter(new StringCatter(" excluding "), new StringCatter((StringCatter) context.childDecorated(i_ps).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_autoattr_ProdNameList), new StringCatter(new String(";"))))))));
  }};
}



/**
 * Reflection hook that rebuilds this production from a generic AST and describes its shape (child
 * types, counts, signature) to the runtime.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PpropagateOnNTListDcl> {

  @Override
  public PpropagateOnNTListDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs)
  {
    // Checks run in this order: result type, child count, annotation names, then reification of
    // the children and of the annotation. The first failing step throws, and no node is built.
    assert annotationNames.length == annotationASTs.length;
    int annoIndex = 0;
    final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
    if (!TypeRep.unify(resultType, givenType))
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateOnNTListDcl AST.");
    if (childASTs.length != 3)
      throw new SilverError("Production silver:compiler:extension:autoattr:propagateOnNTListDcl expected 3 child(ren), but got " + childASTs.length + ".");
    final String[] expectedAnnotationNames = {"silver:core:location"};
    // The annotation names must equal exactly the single location annotation; an extra or a
    // missing name is rejected.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames))
      throw new SilverError("Production silver:compiler:extension:autoattr:propagateOnNTListDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    Object child_attrs = null;
    try {
      // A failure here is wrapped with the production name, child name, child count and index, so
      // the trace shows which child could not be reified.
      child_attrs = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NameList"), childASTs[0]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListDcl", "attrs", 3, i_attrs, e);
    }
    Object child_nts = null;
    try {
      child_nts = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:NameList"), childASTs[1]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListDcl", "nts", 3, i_nts, e);
    }
    Object child_ps = null;
    try {
      child_ps = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList"), childASTs[2]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListDcl", "ps", 3, i_ps, e);
    }
    Object annoLocation = null;
    try {
      // The only annotation is reified as a Location and passed as the node's location.
      annoLocation = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
    } catch (SilverException e) {
      throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateOnNTListDcl", "silver:core:location", e);
    }
    return new PpropagateOnNTListDcl(child_attrs, child_nts, child_ps, annoLocation);
  }

  @Override
  public PpropagateOnNTListDcl constructDirect(final Object[] children, final Object[] annotations)
  {
    // Children are read in the order attrs, nts, ps; the counter is then reset so that annotations
    // are read from index 0 of their own array.
    int _counter = 0;
    final Object child_attrs = children[_counter++];
    final Object child_nts = children[_counter++];
    final Object child_ps = children[_counter++];
    _counter = 0;
    final Object annoLocation = annotations[_counter++];
    return new PpropagateOnNTListDcl(child_attrs, child_nts, child_ps, annoLocation);
  }

  @Override
  public String getName()
  {
    return "silver:compiler:extension:autoattr:propagateOnNTListDcl";
  }

  @Override
  public RTTIManager.Nonterminalton<NAGDcl> getNonterminalton()
  {
    return NAGDcl.nonterminalton;
  }

  @Override
  public String getTypeUnparse()
  {
    return "top::AGDcl ::= attrs::NameList nts::NameList ps::ProdNameList ";
  }

  @Override
  public int getChildCount()
  {
    return 3;
  }

  @Override
  public int getAnnoCount()
  {
    return 1;
  }

  public String[] getOccursInh() {
    return PpropagateOnNTListDcl.occurs_inh;
  }

  @Override
  public String[] getChildTypes()
  {
    return PpropagateOnNTListDcl.childTypes;
  }

  @Override
  public Lazy[][] getChildInheritedAttributes()
  {
    return PpropagateOnNTListDcl.childInheritedAttributes;
  }
}

/**
 * A single shared instance, returned by getProdleton for every node.
 */
public static final RTTIManager.Prodleton<PpropagateOnNTListDcl> prodleton = new Prodleton();

@Override
public RTTIManager.Prodleton<PpropagateOnNTListDcl> getProdleton()
{
  return prodleton;
}

public static final NodeFactory<NAGDcl> factory = new Factory();

public static final class Factory extends NodeFactory<NAGDcl> {

  public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations)
  {
    // The origin context is not used; the node is built from positional children 0..2 and the
    // location annotation at index 0.
    return new PpropagateOnNTListDcl(children[0], children[1], children[2], annotations[0]);
  }

  @Override
  public final AppTypeRep getType()
  {
    // Curried type: a function taking three children plus the named location annotation, applied
    // in turn to NameList, NameList, ProdNameList and Location, and yielding AGDcl.
    return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{ "location" }), new BaseTypeRep("silver:compiler:definition:core:NameList")), new BaseTypeRep("silver:compiler:definition:core:NameList")), new BaseTypeRep("silver:compiler:extension:autoattr:ProdNameList")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
  }

  public final String toString() {
    return "silver:compiler:extension:autoattr:propagateOnNTListDcl";
  }
}
}
