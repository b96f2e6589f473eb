/*
 * Defines the pattern node for a cons cell of an AST list, with a head sub-pattern h and a tail
 * sub-pattern t, and attaches its attribute equations to shared static tables. Its pretty-print
 * synthesized attribute renders as "(h :: t)". The inherited matchWith AST is taken apart as
 * listAST(consAST(head, tail)): head goes to h, and tail, rewrapped in a new listAST, goes to t.
 * The substitution synthesized attribute joins the children's substitutions with list append, but
 * only when matchWith really has that listAST/consAST shape. initProductionAttributeDefinitions
 * must run before any of these attributes are demanded, because until then the tables hold no
 * equations.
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
import common.exceptions.SilverError;
import common.exceptions.SilverException;

import java.util.Arrays;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Apply_silver_core_Maybe;
import silver.core.Isilver_core_Functor_silver_core_Maybe;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NMaybe;
import silver.core.NOriginInfo;
import silver.core.PconsAST;
import silver.core.Perror;
import silver.core.Pjust;
import silver.core.PlistAST;
import silver.core.Pnothing;
import silver.core.Punit;
import silver.langutil.pp.Isilver_langutil_pp_Show_silver_langutil_pp_Document;
import silver.langutil.pp.Pcat;
import silver.langutil.pp.Ptext;

/**
 * One instance per pattern node. Each attribute equation lives in a static array indexed by Init
 * constants and is shared by every instance, so the instance itself holds only its two children.
 */
public final class PconsListASTPattern extends NASTPattern {
  /**
   * Index of the head child. The same number selects the child in getChild, getChildLazy and the
   * per-child attribute tables, and the decorated node uses it in the equations below.
   */
  public static final int i_h = 0;
  /**
   * Index of the tail child, used the same way as i_h. Keep these two in step with the switch
   * cases in getChild and getChildLazy.
   */
  public static final int i_t = 1;
  /**
   * Holds either a not-yet-evaluated lazy value or the demanded NASTPattern. getChild_h replaces
   * it with the forced result, so the first demand is cached.
   */
  private Object child_h;
  /**
   * Forces the stored head value through Util.demand, casts it to NASTPattern and stores the
   * result back, so later calls skip the evaluation. A value that is not an NASTPattern fails here
   * with a ClassCastException.
   */
  public final NASTPattern getChild_h() {
    NASTPattern result = (NASTPattern) Util.demand(child_h);
    child_h = result;
    return result;
  }
  /**
   * Tail child storage. Like child_h, it holds a lazy value until getChild_t forces and caches it.
   */
  private Object child_t;
  /**
   * Forces and caches the tail child in the same way as getChild_h.
   */
  public final NASTPattern getChild_t() {
    NASTPattern result = (NASTPattern) Util.demand(child_t);
    child_t = result;
    return result;
  }
  /**
   * Declared nonterminal type of each child, in child-index order. Both entries are ASTPattern,
   * which matches the two-argument type that Factory.getType reports.
   */
  public static final String[] childTypes = new String[] { "silver:rewrite:ASTPattern", "silver:rewrite:ASTPattern" };
  /**
   * Number of production-local attributes. The size of every local table below comes from this
   * value, so they all share one index range.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_rewrite_consListASTPattern;
  public static final String[] occurs_local = new String[num_local_attrs];
  /**
   * Equations for inherited attributes passed to a forward. The production never forwards
   * (hasForward returns false), but the array is still sized for every inherited attribute of the
   * nonterminal.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NASTPattern.num_inh_attrs];
  /**
   * Synthesized-attribute equations indexed by Init constants. initProductionAttributeDefinitions
   * fills the pretty-print and substitution slots.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[NASTPattern.num_syn_attrs];
  /**
   * Outer index is the child (0 for h, 1 for t); inner index is the inherited attribute. The
   * static block allocates the inner arrays before any equation is stored.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  /**
   * Per child, per synthesized attribute, the inherited equations for translation attributes. Only
   * the middle level is allocated up front.
   */
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  /**
   * Per child, per synthesized attribute, the decoration sites for translation attributes. Sized
   * in the static block.
   */
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  /**
   * Local-attribute tables, all indexed by local attribute key in the range 0 to num_local_attrs -
   * 1.
   */
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];

  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

  /**
   * One entry per child. The value -1 for both h and t means neither child's inherited context
   * depends on a type variable.
   */
  public static final int[] childInhContextTypeVars = new int[]{-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // Allocates the per-child attribute arrays for h (index 0) and t (index 1). Without these, the
    // equations stored under childInheritedAttributes[0] and [1] would fail with a
    // NullPointerException.
    childInheritedAttributes[0] = new Lazy[num_inh_attrs];
    childTransInheritedAttributes[0] = new Lazy[num_syn_attrs][];
    childTransDecSites[0] = new Lazy[num_syn_attrs];
    childInheritedAttributes[1] = new Lazy[num_inh_attrs];
    childTransInheritedAttributes[1] = new Lazy[num_syn_attrs][];
    childTransDecSites[1] = new Lazy[num_syn_attrs];
  }
  /**
   * Every other constructor ends here. The children are stored as given, lazily or not, and are
   * only forced through the getters. The origin argument is accepted but not passed on or stored.
   */
  public PconsListASTPattern(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_h, Object c_t) {
    super(isUniqueInvocation);
    this.child_h = c_h;
    this.child_t = c_t;
  }
  /**
   * Same as the main constructor with isUniqueInvocation set to false.
   */
  public PconsListASTPattern(final NOriginInfo origin, Object c_h, Object c_t) {
    this(origin, false, c_h, c_t);
  }
  /**
   * Same as the main constructor with a null origin.
   */
  public PconsListASTPattern(final boolean isUniqueInvocation, Object c_h, Object c_t) {
    this(null, isUniqueInvocation, c_h, c_t);
  }
  /**
   * Shortest form, used by evalUndecorate, reify, constructDirect and Factory. It means null
   * origin and isUniqueInvocation false.
   */
  public PconsListASTPattern(Object c_h, Object c_t) {
    this(null, c_h, c_t);
  }
  /**
   * Returns the forced child for index 0 or 1 and caches it through the getters. Any other index
   * returns null rather than throwing.
   */
  public final Object getChild(final int index) {
    switch(index){
      case 0 : return this.getChild_h();
      case 1 : return this.getChild_t();
      default : return null;
    }
  }
  /**
   * Returns the stored child without forcing it, so the result may still be a lazy value. An index
   * other than 0 or 1 gives null.
   */
  public final Object getChildLazy(final int index) {
    switch(index){
      case 0 : return this.child_h;
      case 1 : return this.child_t;
      default : return null;
    }
  }
  /**
   * No child has a decoration site, so the result is null for every index.
   */
  public final Lazy getChildDecSite(final int index) {
    switch(index){
      default : return null;
    }
  }
  public final int getNumberOfChildren() { return 2; }
  /**
   * The index must be a valid synthesized-attribute number, otherwise the array access throws. A
   * slot with no equation gives null.
   */
  public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
  public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
  public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
  public final Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
  public final Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
  public final Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
  public final Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }
  /**
   * Rebuilds an undecorated copy of this production from the context's undecorated children. The
   * rebuilt node goes through the two-argument constructor, so it gets no origin and
   * isUniqueInvocation false.
   */
  public final Node evalUndecorate(final DecoratedNode context) {
    return new PconsListASTPattern(context.childUndecoratedLazy(i_h), context.childUndecoratedLazy(i_t));
  }
  /**
   * Declares that this production never forwards, so the decorated node never calls evalForward.
   */
  public final boolean hasForward() { return false; }
  /**
   * Reached only if something ignores hasForward. It always throws an internal error.
   */
  public final Node evalForward(final DecoratedNode tree) { throw new common.exceptions.SilverInternalError("Production silver:rewrite:consListASTPattern erroneously claimed to forward"); }
  public final Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
  public final Lazy getLocal(final int key) { return localAttributes[key]; }
  public final Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
  public final boolean getLocalIsForward(final int key) { return localIsForward[key]; }
  public final int getNumberOfLocalAttrs() { return num_local_attrs; }
  public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
  /**
   * Single runtime-type descriptor shared by all instances. It is used to rebuild nodes from
   * reflected ASTs and to report arity and names.
   */
  public static final RTTIManager.Prodleton<PconsListASTPattern> prodleton = new Prodleton();
  public final RTTIManager.Prodleton<PconsListASTPattern> getProdleton() { return prodleton; }
  /**
   * Runtime type information for reflection: reify builds a node from an AST description, and
   * constructDirect builds one from plain child arrays.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PconsListASTPattern> {
    /**
     * Checks three things in order before building: the requested type unifies with ASTPattern,
     * there are exactly two child ASTs, and there are no annotations. It then reifies each child
     * as an ASTPattern. A failure in child 0 or child 1 is rethrown with the child's name and
     * index, so the error says which side failed.
     */
    public final PconsListASTPattern reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // The two annotation arrays are parallel, so they must have the same length. This holds only
      // when Java assertions are enabled.
      assert (annotationNames.length == annotationASTs.length);
      {
        // Unification may bind type variables in resultType. When the requested type cannot be an
        // ASTPattern, the mismatch is reported before any child is touched.
        TypeRep givenType = new BaseTypeRep("silver:rewrite:ASTPattern");
        if(!TypeRep.unify(resultType, givenType))
          throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:rewrite:consListASTPattern AST.");
      }
      // Example: three child ASTs produce "expected 2 child(ren), but got 3."
      if(childASTs.length != 2) {
        throw new SilverError("Production silver:rewrite:consListASTPattern expected 2 child(ren), but got " + childASTs.length + ".");
      }
      {
        // This production takes no annotations, so the only accepted annotationNames is an empty
        // array. Any name at all is rejected.
        final String[] expectedAnnotationNames = new String[] {  };
        if (!Arrays.equals(annotationNames, expectedAnnotationNames))
          throw new SilverError("Production silver:rewrite:consListASTPattern expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_h = null;
      Object c_t;
      // Each child is reified in its own try block, so the trace exception records "h" with index
      // 0 or "t" with index 1.
      try {
        c_h = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTPattern"), childASTs[0]);
        c_t = null;
      } catch(SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:consListASTPattern", "h", 2, 0, e);
      }
      try {
        c_t = Reflection.reify(rules, new BaseTypeRep("silver:rewrite:ASTPattern"), childASTs[1]);
      } catch(SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:rewrite:consListASTPattern", "t", 2, 1, e);
      }
      // Both children are already fully reified values here, not thunks.
      return new PconsListASTPattern(c_h, c_t);
    }
    /**
     * Takes children[0] as h and children[1] as t, in that order. The annos array is ignored
     * because the production has no annotations, and fewer than two children throws
     * ArrayIndexOutOfBoundsException.
     */
    public final PconsListASTPattern constructDirect(final Object[] children, final Object[] annos) {
      int counter = 0;
      Object c_h = children[counter];
      counter++;
      Object c_t = children[counter];
      counter++;
      counter = 0;
      return new PconsListASTPattern(c_h, c_t);
    }
    public final String getName() { return "silver:rewrite:consListASTPattern"; }
    public final int getAnnoCount() { return 0; }
    public final int getChildCount() { return 2; }
    public final RTTIManager.Nonterminalton<NASTPattern> getNonterminalton() { return NASTPattern.nonterminalton; }
    public final String[] getOccursInh() { return PconsListASTPattern.occurs_inh; }
    public final String[] getChildTypes() { return PconsListASTPattern.childTypes; }
    /**
     * Signature text shown to users: both children are ASTPattern and so is the result.
     */
    public final String getTypeUnparse() { return "top::ASTPattern ::= h::ASTPattern t::ASTPattern "; }
    public final Lazy[][] getChildInheritedAttributes() { return PconsListASTPattern.childInheritedAttributes; }
  }
  /**
   * Forces both children and checks that each one's runtime type unifies with ASTPattern. A
   * mismatch becomes an internal error wrapped in a TraceException that names the child. The
   * result is always a plain ASTPattern type.
   */
  public final TypeRep getType() {
    {
      try {
        // Demanding child h here may evaluate a pending lazy value, so a type query can trigger
        // computation.
        if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTPattern"), Reflection.getType(this.getChild_h())))
          throw new common.exceptions.SilverInternalError("Unification failed.");
      } catch (SilverException e) {
        throw new common.exceptions.TraceException("While constructing type of child 'h' of production 'silver:rewrite:consListASTPattern'", e);
      }
    }
    {
      try {
        // Same check for t. It runs only after h has passed.
        if(!TypeRep.unify(new BaseTypeRep("silver:rewrite:ASTPattern"), Reflection.getType(this.getChild_t())))
          throw new common.exceptions.SilverInternalError("Unification failed.");
      } catch (SilverException e) {
        throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:rewrite:consListASTPattern'", e);
      }
    }
    return new BaseTypeRep("silver:rewrite:ASTPattern");
  }
  public final String getName() { return "silver:rewrite:consListASTPattern"; }
  /**
   * Lets generic code construct this production as a two-argument function value.
   */
  public static final NodeFactory<NASTPattern> factory = new Factory();
  public static final class Factory extends NodeFactory<NASTPattern> {
    /**
     * Uses children[0] and children[1] positionally. The origin context and annotations are not
     * used.
     */
    public final NASTPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PconsListASTPattern(children[0], children[1]);
    }
    /**
     * Curried function type of arity 2: ASTPattern to ASTPattern to ASTPattern, matching
     * childTypes.
     */
    public final AppTypeRep getType() {
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[0]), new BaseTypeRep("silver:rewrite:ASTPattern")), new BaseTypeRep("silver:rewrite:ASTPattern")), new BaseTypeRep("silver:rewrite:ASTPattern"));
    }
    public final String toString() {
      return "silver:rewrite:consListASTPattern";
    }
  }
  /**
   * Fills the static equation tables: one pretty-print equation, a matchWith equation for each
   * child, and one substitution equation. Call it once before decorating any instance. Until then,
   * those slots hold null.
   */
  static void initProductionAttributeDefinitions() {
    // Pretty-print equation. It builds a Document "(" + h + " :: " + t + ")" from lazy pieces, so
    // a child's pretty print is demanded only when that part of the document is rendered. Example:
    // if h prints as "x" and t as "y", the result reads "(x :: y)".
    synthesizedAttributes[Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
          // The outer Pcat splits the output into "(h" on the left and " :: t)" on the right.
          return new Pcat(false,
                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                          public Object eval() {
                            return new Pcat(false,
                                  new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                    public Object eval() {
                                      return new Ptext(false, new StringCatter("("));
                                    }
                                  }),
                                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  public Object eval() {
                                    // Takes h's own pretty-print attribute lazily from the
                                    // decorated child and passes it through the Show instance for
                                    // Document, giving the head's text.
                                    return new Isilver_langutil_pp_Show_silver_langutil_pp_Document()
                                              .getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[] {
                                          context.childDecoratedSynthesizedLazy(i_h, Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern)}, null);
                                  }
                                }));
                          }
                        }),
                      new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        public Object eval() {
                          // The right half nests another Pcat, so the order stays " :: ", then t's
                          // text, then ")".
                          return new Pcat(false,
                                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  public Object eval() {
                                    return new Pcat(false,
                                          new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                            public Object eval() {
                                              return new Ptext(false, new StringCatter(" :: "));
                                            }
                                          }),
                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                          public Object eval() {
                                            // Demands t's pretty-print attribute the same way as
                                            // for h.
                                            return new Isilver_langutil_pp_Show_silver_langutil_pp_Document()
                                                      .getMember_pp().invoke(new OriginContext(context.getNode(), null), new Object[] {
                                                  context.childDecoratedSynthesizedLazy(i_t, Init.silver_langutil_pp__ON__silver_rewrite_ASTPattern)}, null);
                                          }
                                        }));
                                  }
                                }),
                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                public Object eval() {
                                  return new Ptext(false, new StringCatter(")"));
                                }
                              }));
                        }
                      }));
          }
    };
    // h is matched against the head of listAST(consAST(h, _))
    childInheritedAttributes[0][Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern] = new Lazy() {
      // Gets the parent's inherited matchWith AST and decorates it with no inherited attributes,
      // only so its production can be inspected. It checks for listAST, then consAST inside it,
      // and returns the undecorated child 0 of the consAST node. Any other shape reaches
      // matchFail, which raises an error instead of returning a value.
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
          return new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public Object eval() {
                        // Reading the parent's inherited matchWith happens inside a thunk, so it
                        // is evaluated only when the pattern match below demands it.
                        Thunk matchExpr = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                            public Object eval() {
                                              return new OriginContext(context.getNode(), null)
                                                        .attrAccessCopy((NAST) context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern));
                                            }
                                          });
                        return new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  public Object eval() {
                                    // Failure continuation shared by both match levels. It
                                    // evaluates to a call to error with the message "not
                                    // listAST(consAST(_, _))", so a mismatched shape ends the
                                    // program rather than giving h some default AST.
                                    Thunk matchFail = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                        public Object eval() {
                                                          return new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                      public Object eval() {
                                                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                    public Object eval() {
                                                                                      return Util.uncheckedCast(Perror
                                                                                                  .invoke(new OriginContext(context
                                                                                                                .getNode(), null), new StringCatter(
                                                                                                                "Error: pattern match failed at silver:rewrite ASTPattern.sv:33:16\n")));
                                                                                    }
                                                                                  });
                                                                        return Util.uncheckedCast(Perror
                                                                                    .invoke(new OriginContext(context
                                                                                                  .getNode(), null), new StringCatter(
                                                                                                  "not listAST(consAST(_, _))")));
                                                                      }
                                                                    })
                                                              .eval();
                                                        }
                                                      });
                                    // Outer matcher on the decorated matchWith AST. It walks
                                    // through forwards until the node is a listAST. If it runs out
                                    // of forwards first, it returns matchFail.
                                    return new PatternLazy<DecoratedNode, NAST>() {
                                      public NAST eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                                        // Loop invariant: scrutineeIter is the current node in the
                                        // forwarding chain. Each pass either returns or moves one
                                        // forward step, so a chain with no listAST ends in
                                        // failure.
                                        for (;;) {
                                          final DecoratedNode scrutinee = scrutineeIter;
                                          final Node scrutineeNode = scrutinee.getNode();
                                          if (scrutineeNode instanceof PlistAST) {
                                            // Lazily decorates child 0 of the listAST node, which
                                            // becomes the scrutinee of the inner match.
                                            Thunk tmpPv = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                              public DecoratedNode eval() {
                                                                return (DecoratedNode) scrutinee.childDecorated(0);
                                                              }
                                                            });
                                            return (NAST) new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                        public Object eval() {
                                                          // The inner failure just delegates to the outer
                                                          // matchFail, so both shape errors give the same
                                                          // message.
                                                          Thunk matchFail2 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                              public Object eval() {
                                                                                return matchFail.eval();
                                                                              }
                                                                            });
                                                          // Inner matcher: it follows forwards from the
                                                          // listAST's child until it finds a consAST node, and
                                                          // otherwise fails through matchFail2.
                                                          return new PatternLazy<DecoratedNode, NAST>() {
                                                            public NAST eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                                                              for (;;) {
                                                                final DecoratedNode scrutinee = scrutineeIter;
                                                                final Node scrutineeNode = scrutinee.getNode();
                                                                if (scrutineeNode instanceof PconsAST) {
                                                                  // Lazy handle on consAST child 0. This is the value
                                                                  // h receives.
                                                                  Thunk<DecoratedNode> hChild = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                                                    public DecoratedNode eval() {
                                                                                      return (DecoratedNode) scrutinee.childDecorated(0);
                                                                                    }
                                                                                  });
                                                                  new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                                                    public DecoratedNode eval() {
                                                                                      return (DecoratedNode) scrutinee.childDecorated(1);
                                                                                    }
                                                                                  });
                                                                  // The nested thunks with their own failure
                                                                  // continuations end in a pattern that cannot fail,
                                                                  // so the result is simply the head AST.
                                                                  return (NAST) new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                              public Object eval() {
                                                                                Thunk matchFail3 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                    public Object eval() {
                                                                                                      return matchFail2.eval();
                                                                                                    }
                                                                                                  });
                                                                                return new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                            public Object eval() {
                                                                                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                          public Object eval() {
                                                                                                            return matchFail3.eval();
                                                                                                          }
                                                                                                        });
                                                                                              return new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                          public Object eval() {
                                                                                                            // Rebinding hChild under the name h keeps it lazy:
                                                                                                            // the consAST child is decorated only when this
                                                                                                            // value is demanded.
                                                                                                            Thunk<DecoratedNode> h = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                                                                                                public DecoratedNode eval() {
                                                                                                                                  return (DecoratedNode) hChild.eval();
                                                                                                                                }
                                                                                                                              });
                                                                                                            // Undecorates the head before handing it to h.
                                                                                                            // Example: for listAST(consAST(a, rest)), the head
                                                                                                            // pattern receives a.
                                                                                                            return (NAST) h.eval().undecorate();
                                                                                                          }
                                                                                                        }).eval();
                                                                                            }
                                                                                          }).eval();
                                                                              }
                                                                            })
                                                                      .eval();
                                                                }
                                                                // If this node is not a consAST but forwards, the
                                                                // match retries on its forward. A non-forwarding
                                                                // non-consAST node fails.
                                                                if (scrutineeIter.getNode().hasForward()) { scrutineeIter = scrutineeIter.forward(); }
                                                                else { return (NAST) matchFail2.eval(); }
                                                              }
                                                            }
                                                          }
                                                            .eval(context, (DecoratedNode) tmpPv.eval());
                                                        }
                                                      })
                                                .eval();
                                          }
                                          // The same forward-following rule for the outer listAST
                                          // check.
                                          if (scrutineeIter.getNode().hasForward()) { scrutineeIter = scrutineeIter.forward(); }
                                          else { return (NAST) matchFail.eval(); }
                                        }
                                      }
                                    }
                                      .eval(context, ((NAST) matchExpr.eval()).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null));
                                  }
                                })
                          .eval();
                      }
                    })
              .eval();
          }
    };
    // t is matched against the tail of listAST(consAST(_, t)), rewrapped as a listAST
    childInheritedAttributes[1][Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern] = new Lazy() {
      // Same shape test as for h: listAST, then consAST, with a fatal error otherwise. It returns
      // a fresh listAST wrapping consAST child 1 instead of the head, so the tail pattern is
      // matched against a list again. Example: for listAST(consAST(a, rest)), t receives
      // listAST(rest).
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
          return new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      public Object eval() {
                        Thunk matchExpr = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                            public Object eval() {
                                              return new OriginContext(context.getNode(), null)
                                                        .attrAccessCopy((NAST) context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern));
                                            }
                                          });
                        return new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                  public Object eval() {
                                    // Failure continuation for the tail. Like h's, it raises an
                                    // error with "not listAST(consAST(_, _))".
                                    Thunk matchFail = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                        public Object eval() {
                                                          return new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                      public Object eval() {
                                                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                    public Object eval() {
                                                                                      return Util.uncheckedCast(Perror
                                                                                                  .invoke(new OriginContext(context
                                                                                                                .getNode(), null), new StringCatter(
                                                                                                                "Error: pattern match failed at silver:rewrite ASTPattern.sv:34:16\n")));
                                                                                    }
                                                                                  });
                                                                        return Util.uncheckedCast(Perror
                                                                                    .invoke(new OriginContext(context
                                                                                                  .getNode(), null), new StringCatter(
                                                                                                  "not listAST(consAST(_, _))")));
                                                                      }
                                                                    })
                                                              .eval();
                                                        }
                                                      });
                                    // Outer listAST matcher for the tail. It follows forwards and
                                    // otherwise fails through matchFail.
                                    return new PatternLazy<DecoratedNode, NAST>() {
                                      public NAST eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                                        for (;;) {
                                          final DecoratedNode scrutinee = scrutineeIter;
                                          final Node scrutineeNode = scrutinee.getNode();
                                          if (scrutineeNode instanceof PlistAST) {
                                            Thunk tmpPv = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                              public DecoratedNode eval() {
                                                                return (DecoratedNode) scrutinee.childDecorated(0);
                                                              }
                                                            });
                                            return (NAST) new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                        public Object eval() {
                                                          Thunk matchFail2 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                              public Object eval() {
                                                                                return matchFail.eval();
                                                                              }
                                                                            });
                                                          // Inner matcher that looks for consAST at child 0 of
                                                          // the listAST, following forwards before it gives
                                                          // up.
                                                          return new PatternLazy<DecoratedNode, NAST>() {
                                                            public NAST eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                                                              for (;;) {
                                                                final DecoratedNode scrutinee = scrutineeIter;
                                                                final Node scrutineeNode = scrutinee.getNode();
                                                                if (scrutineeNode instanceof PconsAST) {
                                                                  new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                                                    public DecoratedNode eval() {
                                                                                      return (DecoratedNode) scrutinee.childDecorated(0);
                                                                                    }
                                                                                  });
                                                                  // Lazy handle on consAST child 1, the remainder of
                                                                  // the list.
                                                                  Thunk<DecoratedNode> tChild = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                                                    public DecoratedNode eval() {
                                                                                      return (DecoratedNode) scrutinee.childDecorated(1);
                                                                                    }
                                                                                  });
                                                                  return (NAST) new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                              public Object eval() {
                                                                                Thunk matchFail3 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                    public Object eval() {
                                                                                                      return matchFail2.eval();
                                                                                                    }
                                                                                                  });
                                                                                return new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                            public Object eval() {
                                                                                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                          public Object eval() {
                                                                                                            return matchFail3.eval();
                                                                                                          }
                                                                                                        });
                                                                                              return new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                          public Object eval() {
                                                                                                            Thunk<DecoratedNode> t = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                                                                                                public DecoratedNode eval() {
                                                                                                                                  return (DecoratedNode) tChild.eval();
                                                                                                                                }
                                                                                                                              });
                                                                                                            // Rewraps the tail as a new listAST node. Its origin
                                                                                                            // is marked as a new construction from this node's
                                                                                                            // context. Thunk.transformUndecorate keeps the
                                                                                                            // undecoration of the tail lazy until the list's
                                                                                                            // child is demanded.
                                                                                                            return new PlistAST(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, Thunk.transformUndecorate(t));
                                                                                                          }
                                                                                                        }).eval();
                                                                                            }
                                                                                          }).eval();
                                                                              }
                                                                            })
                                                                      .eval();
                                                                }
                                                                // Moves to the forward of a non-consAST node. With
                                                                // no forward left, the tail match fails.
                                                                if (scrutineeIter.getNode().hasForward()) { scrutineeIter = scrutineeIter.forward(); }
                                                                else { return (NAST) matchFail2.eval(); }
                                                              }
                                                            }
                                                          }
                                                            .eval(context, (DecoratedNode) tmpPv.eval());
                                                        }
                                                      })
                                                .eval();
                                          }
                                          // Forward-following for the outer listAST test of the
                                          // tail.
                                          if (scrutineeIter.getNode().hasForward()) { scrutineeIter = scrutineeIter.forward(); }
                                          else { return (NAST) matchFail.eval(); }
                                        }
                                      }
                                    }
                                      .eval(context, ((NAST) matchExpr.eval()).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null));
                                  }
                                })
                          .eval();
                      }
                    })
              .eval();
          }
    };
    // Substitution equation, evaluated as ap(ap(map(f, check), h.substitution), t.substitution) in
    // Maybe. Here check is just(unit) only if matchWith is listAST(consAST(_, _)), and
    // f(unit)(hs)(ts) appends hs and ts. Example: check just(unit), h gives just([("x", a)]), t
    // gives just([]); the result is just([("x", a)]).
    synthesizedAttributes[Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
          // The outermost ap applies the partly applied function to t's substitution, which is
          // passed as the last argument.
          return new Isilver_core_Apply_silver_core_Maybe()
                    .getMember_ap().invoke(new OriginContext(context.getNode(), null), new Object[] {
                new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  public Object eval() {
                    // The middle ap applies map(f, check) to h's substitution.
                    return new Isilver_core_Apply_silver_core_Maybe()
                              .getMember_ap().invoke(new OriginContext(context.getNode(), null), new Object[] {
                          new Thunk<Object>(new Thunk.Evaluable<Object>() {
                            public Object eval() {
                              // map over Maybe applies f only inside just(unit), so a failed shape
                              // check means f is never called.
                              return new Isilver_core_Functor_silver_core_Maybe()
                                        .getMember_map().invoke(new OriginContext(context
                                                .getNode(), null), new Object[] {
                                    new NodeFactory<NodeFactory<? extends NodeFactory<ConsCell>>>() {
                                      // First curried stage of f. It ignores its unit argument and
                                      // returns a function waiting for h's list.
                                      public final NodeFactory<? extends NodeFactory<ConsCell>> invoke(final OriginContext originCtx, Object[] unitArgs, final Object[] namedArgs) {
                                          return new NodeFactory<NodeFactory<ConsCell>>() {
                                                  // Second stage. outerArgs[0] is h's substitution
                                                  // list, captured until t's list arrives.
                                                  public final NodeFactory<ConsCell> invoke(final OriginContext originCtx, final Object[] outerArgs, final Object[] namedArgs) {
                                                      return new NodeFactory<ConsCell>() {
                                                              // Last stage. innerArgs[0] is t's list. It appends
                                                              // through the Semigroup instance built over Alt for
                                                              // lists, with h's list on the left, so h's bindings
                                                              // come first.
                                                              public final ConsCell invoke(final OriginContext originCtx, final Object[] innerArgs, final Object[] namedArgs) {
                                                                  return (ConsCell) ((NodeFactory) Util.uncheckedCast(
                                                                                new Isilver_core_Semigroup_a0_a1(new Isilver_core_Alt_List()).getMember_append()))
                                                                        .invoke(originCtx, new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                      public Object eval() {
                                                                                        // Forces h's list only when append demands it.
                                                                                        return Util.demandIndex(outerArgs, 0);
                                                                                      }
                                                                                    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                      public Object eval() {
                                                                                        // Forces t's list only when append demands it.
                                                                                        return Util.demandIndex(innerArgs, 0);
                                                                                      }
                                                                                    })}, null);
                                                                }
  // Type of the last stage: one list of (String, AST) pairs to another list of (String, AST)
  // pairs.
  public final TypeRep getType() {
    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST"))));
  }

                                                  // Name shown for this function value when it is
                                                  // printed. Each curried stage uses the same text.
                                                  public final String toString() {
                                                    return "lambda at silver:rewrite:ASTPattern.sv:37:6";
                                                  }
                                                };
                                            }
  // Type of the middle stage: it takes a list of (String, AST) pairs and returns the last stage's
  // function type.
  public final TypeRep getType() {
    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))));
  }

                                          public final String toString() {
                                            return "lambda at silver:rewrite:ASTPattern.sv:37:6";
                                          }
                                        };
                                    }
  // Full type of f: Unit to list to list to list, where each list holds (String, AST) pairs.
  public final TypeRep getType() {
    return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:Unit")), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))), new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST")))), new AppTypeRep(new BaseTypeRep("[]"), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("String")), new BaseTypeRep("silver:core:AST"))))));
  }

                                      public final String toString() {
                                        return "lambda at silver:rewrite:ASTPattern.sv:37:6";
                                      }
                                    }, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                      // Shape check that map(f, ·) consumes. It runs the same
                                      // listAST-then-consAST match on matchWith, but yields a
                                      // Maybe instead of raising an error.
                                      public Object eval() {
                                        // Reads the inherited matchWith lazily, exactly as in the
                                        // child equations, so the substitution and the children
                                        // inspect the same inherited AST.
                                        Thunk matchExpr = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                            public Object eval() {
                                                              return new OriginContext(context
                                                                          .getNode(), null)
                                                                        .attrAccessCopy((NAST) context.inherited(Init.silver_rewrite_matchWith__ON__silver_rewrite_ASTPattern));
                                                            }
                                                          });
                                        return new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                  public Object eval() {
                                                    // Failure here gives nothing instead of an error, so
                                                    // a shape mismatch makes the whole substitution
                                                    // nothing and does not stop the program.
                                                    Thunk matchFail = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                        public Object eval() {
                                                                          return new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                      public Object eval() {
                                                                                        new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                    public Object eval() {
                                                                                                      return Util.uncheckedCast(Perror
                                                                                                                  .invoke(new OriginContext(context
                                                                                                                                .getNode(), null), new StringCatter(
                                                                                                                                "Error: pattern match failed at silver:rewrite ASTPattern.sv:37:6\n")));
                                                                                                    }
                                                                                                  });
                                                                                        return new Pnothing(false);
                                                                                      }
                                                                                    })
                                                                              .eval();
                                                                        }
                                                                      });
                                                    // Outer matcher looking for listAST through
                                                    // forwards. It falls back to matchFail, which yields
                                                    // nothing.
                                                    return new PatternLazy<DecoratedNode, NMaybe>() {
                                                      public NMaybe eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                                                        for (;;) {
                                                          final DecoratedNode scrutinee = scrutineeIter;
                                                          final Node scrutineeNode = scrutinee.getNode();
                                                          // Matching listAST leads to the inner consAST test
                                                          // on its decorated child 0.
                                                          if (scrutineeNode instanceof PlistAST) {
                                                            Thunk tmpPv = new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                                              public DecoratedNode eval() {
                                                                                return (DecoratedNode) scrutinee.childDecorated(0);
                                                                              }
                                                                            });
                                                            return (NMaybe) new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                        public Object eval() {
                                                                          Thunk matchFail2 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                              public Object eval() {
                                                                                                return matchFail.eval();
                                                                                              }
                                                                                            });
                                                                          return new PatternLazy<DecoratedNode, NMaybe>() {
                                                                            public NMaybe eval(DecoratedNode context, DecoratedNode scrutineeIter) {
                                                                              for (;;) {
                                                                                final DecoratedNode scrutinee = scrutineeIter;
                                                                                final Node scrutineeNode = scrutinee.getNode();
                                                                                // A consAST is accepted whatever its children are.
                                                                                // Neither child is demanded, because only the shape
                                                                                // matters for the check.
                                                                                if (scrutineeNode instanceof PconsAST) {
                                                                                  new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                                                                    public DecoratedNode eval() {
                                                                                                      return (DecoratedNode) scrutinee.childDecorated(0);
                                                                                                    }
                                                                                                  });
                                                                                  new Thunk<DecoratedNode>(new Thunk.Evaluable<DecoratedNode>() {
                                                                                                    public DecoratedNode eval() {
                                                                                                      return (DecoratedNode) scrutinee.childDecorated(1);
                                                                                                    }
                                                                                                  });
                                                                                  return (NMaybe) new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                              public Object eval() {
                                                                                                Thunk matchFail3 = new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                    public Object eval() {
                                                                                                                      return matchFail2.eval();
                                                                                                                    }
                                                                                                                  });
                                                                                                return new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                            public Object eval() {
                                                                                                              new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                          public Object eval() {
                                                                                                                            return matchFail3.eval();
                                                                                                                          }
                                                                                                                        });
                                                                                                              // Success is just(unit). The unit carries no data;
                                                                                                              // it only lets map(f, ·) go ahead.
                                                                                                              return new Pjust(false, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                                                                                                                          public Object eval() {
                                                                                                                            return new Punit(false);
                                                                                                                          }
                                                                                                                        }));
                                                                                                            }
                                                                                                          }).eval();
                                                                                              }
                                                                                            })
                                                                                      .eval();
                                                                                }
                                                                                // A non-consAST node is retried through its forward.
                                                                                // Without one, the check yields nothing.
                                                                                if (scrutineeIter.getNode().hasForward()) { scrutineeIter = scrutineeIter.forward(); }
                                                                                else { return (NMaybe) matchFail2.eval(); }
                                                                              }
                                                                            }
                                                                          }
                                                                            .eval(context, (DecoratedNode) tmpPv.eval());
                                                                        }
                                                                      })
                                                                .eval();
                                                          }
                                                          // Forward-following for the outer listAST test. It
                                                          // ends in nothing when the chain runs out.
                                                          if (scrutineeIter.getNode().hasForward()) { scrutineeIter = scrutineeIter.forward(); }
                                                          else { return (NMaybe) matchFail.eval(); }
                                                        }
                                                      }
                                                    }
                                                      .eval(context, ((NAST) matchExpr.eval()).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null));
                                                  }
                                                })
                                          .eval();
                                      }
                                    })}, null);
                            }
                          }), context.childDecoratedSynthesizedLazy(i_h, Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern)}, null);
                  }
                }), context.childDecoratedSynthesizedLazy(i_t, Init.silver_rewrite_substitution__ON__silver_rewrite_ASTPattern)}, null);
          }
    };
  }
}
