/*
 * Builds a Strategy node with a single ASTExpr child. The runtime reaches it through shared static
 * attribute tables, reflective reification and a factory. Its pp attribute prints the child's
 * pretty-printed form wrapped in "(:: " and ")". Its result attribute applies the child's value to
 * a one-element list holding the current term and decorates the Either this returns: Left gives
 * nothing, and Right gives the original term back unchanged. The static tables are shared by every
 * instance, and initProductionAttributeDefinitions fills them in.
 */
package silver.rewrite;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NEither;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.Pleft;
import silver.core.Pnothing;
import silver.core.Pright;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;
import silver.reflect.util.PapplyAST;

public final class PrequireType extends NStrategy {
  /**
   * Index of the only child, used by getChild, getChildLazy and the attribute definitions that
   * read the child through the decoration context.
   */
  public static final int i_fn = 0;
  /**
   * One entry per child, in child order, giving the nonterminal type name that getChildTypes
   * reports.
   */
  public static final String[] childTypes = {"silver:rewrite:ASTExpr"};
  /**
   * Sizes every per-local table below, so all of them share the same index range.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_requireType;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategy.num_inh_attrs];
  /**
   * Indexed by the Init synthesized-attribute indices; getSynthesized returns these entries, which
   * stay null until initProductionAttributeDefinitions assigns them.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NStrategy.num_syn_attrs];
  /**
   * The outer length of 1 matches the child count; the inner array for child 0 is allocated in the
   * static block.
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
  public static final int[] childInhContextTypeVars = { -1 };
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  /**
   * Holds whatever was passed to the constructor until getChild_fn overwrites it with the result
   * of Util.demand, so getChildLazy returns either form depending on whether getChild_fn has run.
   */
  private Object child_fn;

  static {
    // These inner arrays are sized by ASTExpr's attribute counts and must exist before
    // initProductionAttributeDefinitions stores the substitutionEnv definition into index 0.
    childInheritedAttributes[0] = new Lazy[NASTExpr.num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[NASTExpr.num_syn_attrs][];
    childTransDecSites[0] = new Lazy[NASTExpr.num_syn_attrs];
  }

  public final NASTExpr getChild_fn() {
    return (NASTExpr) (child_fn = Util.demand(child_fn));
  }
  /**
   * Only index 0 names a child; any other index returns null rather than throwing.
   */
  public Object getChild(final int i) {
    switch(i) {
      case 0:
        return getChild_fn();
      default:
        return null;
    }
  }
  public Object getChildLazy(final int i) {
    switch(i) {
      case 0:
        return child_fn;
      default:
        return null;
    }
  }
  /**
   * No child has a declaration site here, so every index returns null.
   */
  public Lazy getChildDecSite(final int i) {
    switch(i) {
      default:
        return null;
    }
  }
  public final int getNumberOfChildren() {
    return 1;
  }
  public Lazy getSynthesized(final int i) {
    return synthesizedAttributes[i];
  }
  public Lazy[] getLocalInheritedAttributes(int key) {
    return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(int key) {
    return childInheritedAttributes[key];

  }
  public Lazy[][] getLocalTransInheritedAttributes(int key) {
    return localTransInheritedAttributes[key];
  }

  public Lazy[][] getChildTransInheritedAttributes(int key) {
    return childTransInheritedAttributes[key];
  }


  public Lazy[] getLocalTransDecSites(int key) {
    return localTransDecSites[key];
  }

  public Lazy[] getChildTransDecSites(int key) {
    return childTransDecSites[key];
  }

  /**
   * The other three constructors all delegate here, defaulting origin to null and
   * isUniqueInvocation to false.
   */
  public PrequireType(final NOriginInfo origin, final boolean isUniqueInvocation, final Object fn) {
    super(isUniqueInvocation);
    this.child_fn = fn;
  }
  public PrequireType(final NOriginInfo origin, final Object fn) {
    this(origin, false, fn);
  }
  public PrequireType(final boolean isUniqueInvocation, final Object fn) {
    this(null, isUniqueInvocation, fn);
  }
  public PrequireType(final Object fn) {
    this(null, fn);
  }
  /**
   * Rebuilds the node from the child's undecorated lazy value through the one-argument
   * constructor, so the copy always has isUniqueInvocation set to false.
   */
  public Node evalUndecorate(final DecoratedNode context) {
    return new PrequireType(context.childUndecoratedLazy(i_fn));
  }
  /**
   * Because this returns false, evalForward is not meant to be reached, and calling it throws.
   */
  public boolean hasForward() {
    return false;
  }
  public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production silver:rewrite:requireType erroneously claimed to forward");
  }
  public Lazy getForwardInheritedAttributes(final int i) {
    return forwardInheritedAttributes[i];
  }
  public Lazy getLocal(final int i) {
    return localAttributes[i];
  }
  public Lazy getLocalDecSite(final int i) {
    return localDecSites[i];
  }
  public boolean getLocalIsForward(final int i) {
    return localIsForward[i];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  public final String getNameOfLocalAttr(int i) {
    return occurs_local[i];
  }
  public final static class Prodleton extends RTTIManager.Prodleton<PrequireType> {
    /**
     * Checks in order that the requested type unifies with Strategy, that there is exactly one
     * child AST and that there are no annotations, then reifies the child as an ASTExpr. For
     * example, two child ASTs give "expected 1 child(ren), but got 2.".
     */
    public PrequireType reify(NAST origAST, ConsCell contexts, TypeRep resultType, NAST[] childASTs, String[] annotationNames, NAST[] annotationASTs) {
      assert(annotationNames.length == annotationASTs.length);
      TypeRep givenType = new BaseTypeRep("silver:rewrite:Strategy");
      if(!(TypeRep.unify(resultType, givenType))) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:requireType AST.");
      }
      if(childASTs.length != 1) {
        throw new SilverError("Production silver:rewrite:requireType expected 1 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = new String[] { };
      if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:rewrite:requireType expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object fn = null;
      // Any failure while reifying the child is rewrapped so the trace names this production and
      // the child "fn".
      try {
        fn = Reflection.reify(contexts, new BaseTypeRep("silver:rewrite:ASTExpr"), childASTs[0]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:rewrite:requireType", "fn", 1, 0, e);
      }
      return new PrequireType(fn);
    }
    /**
     * Only the first undecorated element is used and annotations are ignored; the counter has no
     * effect on the result.
     */
    public PrequireType constructDirect(final Object[] undecorated, final Object[] annotations) {
      int counter = 0;
      final Object fn = undecorated[counter];
      counter++;
      counter = 0;
      return new PrequireType(fn);
    }
    public String getName() {
      return "silver:rewrite:requireType";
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

    public RTTIManager.Nonterminalton<NStrategy> getNonterminalton() {
      return NStrategy.nonterminalton;
    }
    public String getTypeUnparse() {
      return "top::Strategy ::= fn::ASTExpr ";
    }
    public int getChildCount() {
      return 1;
    }
    public int getAnnoCount() {
      return 0;
    }
  }
  public RTTIManager.Prodleton<PrequireType> getProdleton() {
    return prodleton;
  }
  public static final RTTIManager.Prodleton<PrequireType> prodleton = new Prodleton();
  public static final NodeFactory<NStrategy> factory = new Factory();
  public final static class Factory extends NodeFactory<NStrategy> {
    /**
     * Builds the node from c[0] alone; the origin context and annotation array are not consulted.
     */
    public final NStrategy invoke(final OriginContext originCtx, final Object[] c, final Object[] a) {
      return new PrequireType(c[0]);
    }
    public final AppTypeRep getType() {
      // Describes the function type ASTExpr to Strategy as a one-argument function type applied
      // first to its parameter type and then to its result type.
      return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:rewrite:ASTExpr")), new BaseTypeRep("silver:rewrite:Strategy"));
    }
    public final String toString() {
      return "silver:rewrite:requireType";
    }
  }
  public String getName() {
    return "silver:rewrite:requireType";
  }
  /**
   * Forces the child and checks that its runtime type unifies with ASTExpr; a mismatch or error is
   * reported as a TraceException naming child 'fn'.
   */
  public final TypeRep getType() {
    try {
      if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTExpr"), Reflection.getType(getChild_fn()))) throw new SilverInternalError("Unification failed.");
    } catch (SilverException e) {
      throw new TraceException("While constructing type of child 'fn' of production 'silver:rewrite:requireType'", e);
    }
    return new BaseTypeRep("silver:rewrite:Strategy");
  }



  /**
   * Installs this production's attribute definitions into the shared static tables; before this
   * runs, lookups through getSynthesized or getChildInheritedAttributes return null.
   */
  static void initProductionAttributeDefinitions() {
    // Builds cat(cat(text "(:: ", child's pp), text ")"), so a child that prints as f gives "(::
    // f)". Every piece is a thunk, so nothing is computed until the document is forced.
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_Strategy] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;

        return new Pcat(
          false,
          new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return new Pcat(
                false,
                new Thunk(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    return new Ptext(
                      false,
                      new StringCatter("(:: ")
                    );
                  }
                }),
                new Thunk(new Thunk.Evaluable<Object>() {
                  @Override
                  public final Object eval() {
                    // Fetches the child's pp lazily from the decorated child and passes it through
                    // the Show Document instance's pp member to turn it into a Document.
                    return (new Isilver_langutil_pp_Show_silver_langutil_pp_Document()).getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_fn, Init.silver_langutil_pp__ON__silver_rewrite_ASTExpr)}, null);
                  }
                }))
              ;
            }
          }),
          new Thunk(new Thunk.Evaluable<Object>() {
            @Override
            public final Object eval() {
              return new Ptext(
                false,
                new StringCatter(")")
              );
            }
          }))
        ;
      }
    };

    // The child always receives an empty substitution environment, whatever the surrounding
    // context supplies.
    childInheritedAttributes[0][Init.silver_rewrite_substitutionEnv__ON__silver_rewrite_ASTExpr] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;

        return ConsCell.nil;
      }
    };

    // Computes the strategy's outcome as a Maybe. The child's value is applied to the current
    // term, and only the shape of the result decides success; the term itself is never changed
    // here.
    synthesizedAttributes[Init.silver_rewrite_result__ON__silver_rewrite_Strategy] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;

return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
  @Override
  public final NMaybe eval() {

// Calls applyAST with the child's value and a list holding just(term), where term is this node's
// inherited term attribute, giving an Either.
final Thunk<NEither> matchExpr = new Thunk<NEither>(new Thunk.Evaluable<NEither>() {
  @Override
  public final NEither eval() {

return PapplyAST.invoke(new OriginContext(context.getNode(), null), 
  context.childDecoratedSynthesizedLazy(i_fn, Init.silver_rewrite_value__ON__silver_rewrite_ASTExpr),
  new Thunk<Object> (new Thunk.Evaluable<Object>() {
    @Override
    public final Object eval() {
    return Pcons.invoke(new OriginContext(context.getNode(), null),
      new Thunk<Object> (new Thunk.Evaluable<Object>() {
        @Override
        public final Object eval() {
        return new Pjust(
          false,
          context.contextInheritedLazy(Init.silver_rewrite_term__ON__silver_rewrite_Strategy)
        );
        }
      }),
      ConsCell.nil
    );
    }
  }),
  ConsCell.nil
);

  }
});

return (new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
  @Override
  public final NMaybe eval() {

// Raises a runtime error naming the source location; it is reached only when the scrutinee and
// every node it forwards to are neither Left nor Right.
final Thunk<NMaybe> matchFail = new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
  @Override
  public final NMaybe eval() {
    return (NMaybe)Util.<NMaybe>uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:rewrite Strategy.sv:149:4\n")));
  }
});

// The matcher receives matchExpr forced and decorated with this context and no inherited
// attributes. It tests the node's production and follows forwards until Left or Right is found.
return new PatternLazy<DecoratedNode, NMaybe>() {
  @Override
  public final NMaybe eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
    while(true) { // Follow the scrutinee's forwards until a pattern matches.
      final DecoratedNode scrutinee = scrutineeIter;

      final Node scrutineeNode = scrutinee.getNode();

      // A Left result means the application failed, and the strategy yields nothing; the message
      // carried by Left does not reach the result.
      if (scrutineeNode instanceof Pleft) {

final Thunk<StringCatter> msg = (new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
  @Override
  public final StringCatter eval() {
    return (StringCatter) scrutinee.childAsIs(0);
  }
}));

        return (new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
          @Override
          public final NMaybe eval() {
            new Thunk(new Thunk.Evaluable<NMaybe>() {
              @Override
              public final NMaybe eval() {
                return matchFail.eval();
              }
            });

return new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
  @Override
  public final NMaybe eval() {
    new Thunk<StringCatter>(new Thunk.Evaluable<StringCatter>() {
      @Override
      public final StringCatter eval() {
        return (StringCatter) msg.eval();
      }
    });
    return new Pnothing(
      false
    );
  }
}).eval();

          }
        })).eval();
      } else if (scrutineeNode instanceof Pright) {

new Thunk<NAST>(new Thunk.Evaluable<NAST>() {
  @Override
  public final NAST eval() {
    return (NAST) scrutinee.childAsIs(0);
  }
});

        // A Right result means the application succeeded, and the strategy yields just the
        // original term rather than the AST inside Right.
        return (new Thunk<NMaybe>(new Thunk.Evaluable<NMaybe>() {
          @Override
          public final NMaybe eval() {
            new Thunk(new Thunk.Evaluable<NMaybe>() {
              @Override
              public final NMaybe eval() {
                return matchFail.eval();
              }
            });

return (NMaybe) (new Pjust(
  false,
  context.contextInheritedLazy(Init.silver_rewrite_term__ON__silver_rewrite_Strategy)
));

          }
        })).eval();
      } else { if(!scrutineeIter.getNode().hasForward()) return matchFail.eval();
          else scrutineeIter = scrutineeIter.forward(); continue; }
    }
  }}.eval(context, matchExpr.eval().decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null));

  }
})).eval();

  }
}).eval();

      }
    };

  }
}

// Java source for sv requireType
