/*
 * Declares an attribute as inherited on a nonterminal and fills in the attribute's type argument
 * from the nonterminal when the attribute has none. The node is built from four children: `at` (an
 * already-decorated attribute name), `attl` (its type arguments), `nt` (the nonterminal name) and
 * `nttl` (the nonterminal's type arguments). `evalForward` rewrites the node into a
 * `PdefaultAttributionDcl`. If `attl` is empty, that forward gets a one-element type list naming
 * `nt` applied to `nttl`. `evalUndecorate` instead rebuilds a plain `attribution` declaration from
 * the same children. `initProductionAttributeDefinitions` fills the shared static tables that hold
 * the unparse string, the `moduleNames` base and the inherited attributes passed to children 1–3.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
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
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PattributionDcl;
import silver.compiler.definition.core.PdefaultAttributionDcl;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TGT_t;
import silver.compiler.definition.core.TLT_t;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.CAmoduleNames;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PappTypeExpr;
import silver.compiler.definition.type.syntax.PbTypeList;
import silver.compiler.definition.type.syntax.PbotlNone;
import silver.compiler.definition.type.syntax.PbotlSome;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.definition.type.syntax.PtypeListSingle;
import silver.core.Alocation;
import silver.core.Isilver_core_Length_List_a0;
import silver.core.Isilver_core_Ord_Integer;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.Perror;
import silver.core.PgetTermThatWasDecorated;

public final class PunificationInhAttributionDcl extends NAGDcl {

	/**
	 * Child indices into `getChild`, `getChildLazy` and the per-child tables below; 0..3 matches
	 * the constructor's argument order.
	 */
	public static final int i_at = 0;
	public static final int i_attl = 1;
	public static final int i_nt = 2;
	public static final int i_nttl = 3;
	/**
	 * Entry 0 is null because child `at` arrives already decorated; the other three entries name
	 * the nonterminal each remaining child must be.
	 */
	public static final String[] childTypes = {null,"silver:compiler:definition:type:syntax:BracketedOptTypeExprs","silver:compiler:definition:core:QName","silver:compiler:definition:type:syntax:BracketedOptTypeExprs"};
	/**
	 * The local-attribute count comes from the grammar's `Init` class, so every local table below
	 * is sized from it and indexed by a local's key.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_unificationInhAttributionDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static and shared by all instances; `initProductionAttributeDefinitions`
	 * fills them once, and the getters below only index into them.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Outer arrays have four slots, one per child index; the static block sizes each slot from
	 * that child's nonterminal attribute counts.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
	public static final Lazy[][] childTransDecSites = new Lazy[4][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * -1 for each of the four children, meaning no child's inherited attributes depend on a
	 * context type variable.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1,-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  static {
	  // Slot 0 is sized from `NQName`'s counts, although `at` receives no inherited equations
	  // here, because it comes in decorated.
	  childInheritedAttributes[0] = new Lazy[NQName.num_inh_attrs];
	  childTransInheritedAttributes[0] = new Lazy[NQName.num_syn_attrs][];
	  childTransDecSites[0] = new Lazy[NQName.num_syn_attrs];
	  childInheritedAttributes[1] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
	  childTransInheritedAttributes[1] = new Lazy[NBracketedOptTypeExprs.num_syn_attrs][];
	  childTransDecSites[1] = new Lazy[NBracketedOptTypeExprs.num_syn_attrs];
	  childInheritedAttributes[2] = new Lazy[NQName.num_inh_attrs];
	  childTransInheritedAttributes[2] = new Lazy[NQName.num_syn_attrs][];
	  childTransDecSites[2] = new Lazy[NQName.num_syn_attrs];
	  childInheritedAttributes[3] = new Lazy[NBracketedOptTypeExprs.num_inh_attrs];
	  childTransInheritedAttributes[3] = new Lazy[NBracketedOptTypeExprs.num_syn_attrs][];
	  childTransDecSites[3] = new Lazy[NBracketedOptTypeExprs.num_syn_attrs];
  }

/**
 * Holds either a thunk or, once forced, the decorated value itself.
 */
private Object child_at;
/**
 * `Util.demand` forces the stored thunk, and the result is written back into the field so later
 * calls return the cached node without forcing again.
 */
public final DecoratedNode getChild_at() {
  DecoratedNode undecChild = (DecoratedNode) (Util.demand(child_at));
  child_at = undecChild;
  return undecChild;
}


private Object child_attl;
/**
 * Same force-and-cache pattern as `getChild_at`, but the value is an undecorated
 * `NBracketedOptTypeExprs`.
 */
public final NBracketedOptTypeExprs getChild_attl() {
  NBracketedOptTypeExprs undecChild = (NBracketedOptTypeExprs) (Util.demand(child_attl));
  child_attl = undecChild;
  return undecChild;
}


private Object child_nt;
public final NQName getChild_nt() {
  NQName undecChild = (NQName) (Util.demand(child_nt));
  child_nt = undecChild;
  return undecChild;
}


private Object child_nttl;
public final NBracketedOptTypeExprs getChild_nttl() {
  NBracketedOptTypeExprs undecChild = (NBracketedOptTypeExprs) (Util.demand(child_nttl));
  child_nttl = undecChild;
  return undecChild;
}



/**
 * Convenience constructor that supplies no origin information.
 */
public PunificationInhAttributionDcl(Object c_at, Object c_attl, Object c_nt, Object c_nttl, Object a_silver_core_location) {
	this(null, c_at, c_attl, c_nt, c_nttl, a_silver_core_location);
}
/**
 * Keeps the uniqueness flag and leaves origin as null.
 */
public PunificationInhAttributionDcl(boolean isUniqueInvocation, Object c_at, Object c_attl, Object c_nt, Object c_nttl, Object a_silver_core_location) {
	this(null, isUniqueInvocation, c_at, c_attl, c_nt, c_nttl, a_silver_core_location);
}

public PunificationInhAttributionDcl(NOriginInfo origin, Object c_at, Object c_attl, Object c_nt, Object c_nttl, Object a_silver_core_location) {
	this(origin, false, c_at, c_attl, c_nt, c_nttl, a_silver_core_location);
}
/**
 * Every other constructor ends here; children are stored as given (possibly as thunks) and are
 * only forced by the getters.
 */
public PunificationInhAttributionDcl(NOriginInfo origin, boolean isUniqueInvocation, Object c_at, Object c_attl, Object c_nt, Object c_nttl, Object a_silver_core_location) {
	super(true, a_silver_core_location);
	child_at = c_at;
	child_attl = c_attl;
	child_nt = c_nt;
	child_nttl = c_nttl;

}

/**
 * Forces the child through its getter, so the lazy field is replaced by its value; any index
 * outside 0..3 yields null.
 */
@Override
public Object getChild(int index) {
  switch (index) {
   case 0 : return getChild_at();
   case 1 : return getChild_attl();
   case 2 : return getChild_nt();
   case 3 : return getChild_nttl();
   default : return null;
  }
}
/**
 * Returns the raw stored object without forcing it; this may still be an unevaluated thunk.
 */
@Override
public Object getChildLazy(int index) {
  switch (index) {
   case 0 : return child_at;
   case 1 : return child_attl;
   case 2 : return child_nt;
   case 3 : return child_nttl;
   default : return null;
  }
}

/**
 * Only child 0 has a decoration site: the decorated `at` is handed to the forward, so its site is
 * child 0 of this node's forward tree.
 */
@Override
public Lazy getChildDecSite(int index) {
  switch (index) {
  // Follows `context.forward()`, so asking for this site forces the forward.
  case 0: return new Lazy() { public final Object eval(final DecoratedNode context) {
      return context.forward().childDecorated(0);
      }
    };
    default: return null;
  }
}

@Override
public final int getNumberOfChildren() {
  return 4;
}
/**
 * Indexed by the synthesized-attribute numbers of `NAGDcl`; slots that
 * `initProductionAttributeDefinitions` never fills are null.
 */
@Override
public Lazy getSynthesized(final int index) {
  return synthesizedAttributes[index];
}

/**
 * Lookups into the static local tables, keyed by local index; they stay empty unless the grammar's
 * `Init` fills them.
 */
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

/**
 * Turns the decorated node back into a plain tree, rebuilt as an ordinary `PattributionDcl` rather
 * than this production.
 */
@Override
public Node evalUndecorate(final DecoratedNode context) {
  // Keyword and semicolon tokens are made fresh with bogus locations. The four children are
  // undecorated lazily from their decorated forms, keeping the order `attribute at attl occurs on
  // nt nttl ;`.
  return new PattributionDcl(false, 
      new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
        return new TAttribute_kwd(new StringCatter("attribute"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
        } } ), 
      Thunk.transformUndecorate(context.childDecoratedLazy(i_at)), Thunk.transformUndecorate(context.childDecoratedLazy(i_attl)), 
      new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
        return new TOccurs_kwd(new StringCatter("occurs"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
        } } ), 
      new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
        return new TOn_kwd(new StringCatter("on"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
        } } ), 
      Thunk.transformUndecorate(context.childDecoratedLazy(i_nt)), Thunk.transformUndecorate(context.childDecoratedLazy(i_nttl)), 
      new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
        return new TSemi_t(new StringCatter(";"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
        } } ), 
      new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
        // The location annotation is read from the term that was decorated, so the rebuilt tree
        // keeps this node's source location.
        return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
        } } ));
}


/**
 * This production always forwards; all its semantics beyond unparse, `moduleNames` and the child
 * inherited attributes come from the forward.
 */
@Override
public boolean hasForward() {
  return true;
}
/**
 * Builds a `PdefaultAttributionDcl` whose children are the decorated `at`, a computed attribute
 * type list, and the undecorated `nt` and `nttl`.
 */
@Override
public Node evalForward(final DecoratedNode context) {
  return new PdefaultAttributionDcl(true, 
      new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
        // `createDecoratedChild` passes the already-decorated `at` through to the forward rather
        // than redecorating it.
        return context.createDecoratedChild(i_at);
        } } ), 
      new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
        // Keep the attribute's own type arguments if it has any, otherwise use the nonterminal's type as the only one
        return ((Boolean) new Isilver_core_Ord_Integer().getMember_gt().invoke(new OriginContext(context.getNode(), null), new Object[]{new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() { 
            // The length is taken over the `types` synthesized attribute of `attl`. A length
            // greater than 0 keeps `attl` unchanged. For example, `attribute a<T> occurs on N<S>`
            // keeps `<T>`.
            return ((NodeFactory) Util.uncheckedCast(new Isilver_core_Length_List_a0().getMember_length())).invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_attl, silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
            } } ), Integer.valueOf(0)}, null)).booleanValue()
        ? (NBracketedOptTypeExprs) context.childDecorated(i_attl).undecorate()
        : new PbotlSome(false, 
        new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
          return new PbTypeList(false, 
            new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
              return new TLT_t(new StringCatter("<"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
              } } ), 
            new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
              // A single-element type list, so the attribute gets exactly one type argument.
              return new PtypeListSingle(false, 
                new Thunk(new Thunk.Evaluable<NTypeExpr>() { public final NTypeExpr eval() { 
                  // The scrutinee is the decorated `nttl` child; the thunk is forced once by
                  // whichever match arm runs first.
                  final Thunk<DecoratedNode> matchExpr = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return context.childDecorated(i_nttl); } });
                  return (NTypeExpr) new Thunk<>(new Thunk.Evaluable<NTypeExpr>() { public final NTypeExpr eval() { 
                    // botlNone case, tried when the botlSome case does not match
                    final Thunk<NTypeExpr> matchFail = new Thunk<>(new Thunk.Evaluable<NTypeExpr>() { public final NTypeExpr eval() { 
                      // Second match arm: it runs only after no node in `nttl`'s forward chain is
                      // a `PbotlSome`.
                      return (NTypeExpr) new Thunk<>(new Thunk.Evaluable<NTypeExpr>() { public final NTypeExpr eval() { 
                        final Thunk<NTypeExpr> matchFailNone = new Thunk<>(new Thunk.Evaluable<NTypeExpr>() { public final NTypeExpr eval() { 
                          // Reached when the scrutinee is neither `PbotlSome` nor `PbotlNone`
                          // anywhere along its forward chain; `Perror` raises the match-failure
                          // message.
                          return (NTypeExpr) Util.uncheckedCast(Perror.invoke(new OriginContext(context.getNode(), null), new StringCatter("Error: pattern match failed at silver:compiler:extension:autoattr Unification.sv:53:14\n")));
                          } });
                        // Each arm walks the scrutinee and its forwards in turn, so an extension
                        // production that forwards to `PbotlNone` still matches.
                        return new PatternLazy<DecoratedNode, NTypeExpr>() { public final NTypeExpr eval(DecoratedNode context, DecoratedNode scrutineeIter) { 
                          while (true) {
                            DecoratedNode scrutinee = scrutineeIter;
                            Node scrutineeNode = scrutinee.getNode();
                            if (scrutineeNode instanceof PbotlNone) {
                              // No type arguments on the nonterminal: the type is just the nominal
                              // type named by `nt`'s `qNameType`.
                              return new PnominalTypeExpr(false, 
                                context.childDecoratedSynthesizedLazy(i_nt, silver.compiler.definition.core.Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName), 
                                new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
                                  return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                  } } ));
                            }
                            // When the current node has no forward, the chain is exhausted and the
                            // failure thunk is evaluated.
                            if (!scrutineeIter.getNode().hasForward()) { return (NTypeExpr) matchFailNone.eval(); }
                            // Moves to the forward and tests it against the same pattern.
                            scrutineeIter = scrutineeIter.forward();
                          }
                          } }.eval(context, (DecoratedNode) matchExpr.eval());
                        } }).eval();
                      } });
                    // First match arm, tried before the `PbotlNone` arm.
                    return new PatternLazy<DecoratedNode, NTypeExpr>() { public final NTypeExpr eval(DecoratedNode context, DecoratedNode scrutineeIter) { 
                      while (true) {
                        DecoratedNode scrutinee = scrutineeIter;
                        Node scrutineeNode = scrutinee.getNode();
                        // The match is on the node's production class, so a `PbotlSome` reached
                        // through any number of forwards is accepted.
                        if (scrutineeNode instanceof PbotlSome) {
                          // Binds the pattern variable to child 0 of the matched node, which is
                          // the bracketed type list; it is computed only if used.
                          final Thunk<DecoratedNode> tlPattern = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return scrutinee.childDecorated(0); } });
                          return (NTypeExpr) new Thunk<>(new Thunk.Evaluable<NTypeExpr>() { public final NTypeExpr eval() { 
                            new Thunk<>(new Thunk.Evaluable<NTypeExpr>() { public final NTypeExpr eval() { return (NTypeExpr) matchFail.eval(); } });
                            return (NTypeExpr) new Thunk<>(new Thunk.Evaluable<NTypeExpr>() { public final NTypeExpr eval() { 
                              final Thunk<DecoratedNode> tl = new Thunk<>(new Thunk.Evaluable<DecoratedNode>() { public final DecoratedNode eval() { return (DecoratedNode) tlPattern.eval(); } });
                              // Applies the nominal type of `nt` to `nttl`'s type list. For
                              // example, `N` with `<S, R>` gives `N<S, R>`.
                              return new PappTypeExpr(false, 
                                new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
                                  // Same nominal type as in the `PbotlNone` arm, from `nt`'s
                                  // `qNameType` synthesized attribute.
                                  return new PnominalTypeExpr(false, 
                                    context.childDecoratedSynthesizedLazy(i_nt, silver.compiler.definition.core.Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName), 
                                    new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
                                      return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                      } } ));
                                  } } ), 
                                Thunk.transformUndecorate(tl), 
                                new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
                                  return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                                  } } ));
                              } }).eval();
                            } }).eval();
                        }
                        // No `PbotlSome` found on the chain: fall through to the `PbotlNone` arm
                        // held in `matchFail`.
                        if (!scrutineeIter.getNode().hasForward()) { return (NTypeExpr) matchFail.eval(); }
                        scrutineeIter = scrutineeIter.forward();
                      }
                      } }.eval(context, (DecoratedNode) matchExpr.eval());
                    } }).eval();
                  } } ), 
                new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
                  // Each constructed syntax node takes this node's source location, so errors
                  // raised in the forward point at the original declaration.
                  return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                  } } ));
              } } ), 
            new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
              // Closes the bracketed list; like `<` earlier, the token gets a bogus location.
              return new TGT_t(new StringCatter(">"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));
              } } ), 
            new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
              // Location annotation for the `PbTypeList` built in the empty branch.
              return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
              } } ));
          } } ), 
        new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
          return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
          } } ));
        } } ), 
      Thunk.transformUndecorate(context.childDecoratedLazy(i_nt)), Thunk.transformUndecorate(context.childDecoratedLazy(i_nttl)), 
      new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() { 
        // Location annotation for the forward itself.
        return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
        } } ));
}


/**
 * Inherited attributes given to the forward are looked up by index in the shared static table.
 */
@Override
public Lazy getForwardInheritedAttributes(int index) {
  return forwardInheritedAttributes[index];
}


/**
 * Local attribute accessors; all of them read the static tables sized by `num_local_attrs`.
 */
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
public final String getNameOfLocalAttr(int index) {
  return occurs_local[index];
}

/**
 * Full grammar-qualified production name; the `Factory` and `Prodleton` report the same string.
 */
@Override
public String getName() {
  return "silver:compiler:extension:autoattr:unificationInhAttributionDcl";
}

	
/**
 * Checks at runtime that each child's actual type unifies with its declared type, checking `at`,
 * `attl`, `nt`, `nttl` in that order. The first mismatch is wrapped in a `TraceException` naming
 * the child.
 */
@Override
public final TypeRep getType() {
  try {
    // Child `at` must unify with a decorated `QName`, unlike `nt`, which is an undecorated
    // `QName`.
    if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(getChild_at())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException e) {
    throw new TraceException("While constructing type of child 'at' of production 'silver:compiler:extension:autoattr:unificationInhAttributionDcl'", e);
  }
  try {
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(getChild_attl())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException e) {
    throw new TraceException("While constructing type of child 'attl' of production 'silver:compiler:extension:autoattr:unificationInhAttributionDcl'", e);
  }
  try {
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(getChild_nt())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException e) {
    throw new TraceException("While constructing type of child 'nt' of production 'silver:compiler:extension:autoattr:unificationInhAttributionDcl'", e);
  }
  try {
    if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), Reflection.getType(getChild_nttl())))
      throw new SilverInternalError("Unification failed.");
  } catch (SilverException e) {
    throw new TraceException("While constructing type of child 'nttl' of production 'silver:compiler:extension:autoattr:unificationInhAttributionDcl'", e);
  }
  
  // After all four checks pass, the node's type is `AGDcl`.
  return new BaseTypeRep("silver:compiler:definition:core:AGDcl");
}


  /**
   * Fills the static equation tables once. Lazies are keyed by attribute index and evaluated later
   * against each node's `DecoratedNode` context.
   */
  static void initProductionAttributeDefinitions() {
    // The unparse string is built by right-nested string appends. For example, `at`=`a`, `attl`=``
    // ``, `nt`=`N`, `nttl`=`<S>` gives `attribute a occurs on N<S>;`.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AGDcl] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx  = context.originCtx;
      // Each tail is wrapped in a `Thunk`, so a child's unparse is demanded only when the append
      // reaches it.
      return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),new Object[]{new StringCatter("attribute "), 
        new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() { 
          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),new Object[]{context.childDecoratedSynthesizedLazy(i_at,silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), 
            new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() { 
              return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),new Object[]{context.childDecoratedSynthesizedLazy(i_attl,silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), 
                new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() { 
                  return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),new Object[]{new StringCatter(" occurs on "), 
                    new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() { 
                      return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),new Object[]{context.childDecoratedSynthesizedLazy(i_nt,silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), 
                        new Thunk<>(new Thunk.Evaluable<Object>() { public final Object eval() { 
                          return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),new Object[]{context.childDecoratedSynthesizedLazy(i_nttl,silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), 
                            new StringCatter(";")}, null); 
                            } } )}, null); 
                          } } )}, null); 
                        } } )}, null); 
                    } } )}, null);
        } } )}, null);
      } } ;
    // `moduleNames` is a collection attribute: the slot is created once if empty, and only its
    // base value is set here.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] == null) { synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl] = new CAmoduleNames(silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl); } {
      ((CollectionAttribute)(synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_moduleNames__ON__silver_compiler_definition_core_AGDcl]
        )).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx  = context.originCtx;
        // The base contributes an empty list, so this node adds no module names of its own.
        return ConsCell.nil;
        } } 
        ); }
    // `grammarName` is copied from the parent to children 1–3; child 0 is excluded because it is
    // already decorated.
    childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx  = context.originCtx;
      return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
      } } 
      ;
    childInheritedAttributes[2][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx  = context.originCtx;
      return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
      } } 
      ;
    childInheritedAttributes[3][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx  = context.originCtx;
      return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
      } } 
      ;
    // `env` is copied from the parent to children 1–3 in the same way.
    childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx  = context.originCtx;
      return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
      } } 
      ;
    childInheritedAttributes[2][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx  = context.originCtx;
      return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
      } } 
      ;
    childInheritedAttributes[3][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx  = context.originCtx;
      return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
      } } 
      ;
    // `flowEnv` is passed only to the two type-list children, 1 and 3; the `nt` name receives none
    // here.
    childInheritedAttributes[1][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx  = context.originCtx;
      return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
      } } 
      ;
    childInheritedAttributes[3][silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new Lazy() { public final Object eval(final DecoratedNode context) {
      final OriginContext originCtx  = context.originCtx;
      return context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
      } } 
      ;
    
  }


/**
 * Generic constructor used where the production is called as a function value.
 */
public static final class Factory extends NodeFactory<NAGDcl> {

  @Override
  public final NAGDcl invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
    // Children are taken positionally from 0 to 3 and the single annotation from index 0; the
    // arrays must match that order.
    return new PunificationInhAttributionDcl(children[0], children[1], children[2], children[3], annotations[0]);
  }

  /**
   * The curried type is four child parameters, then the location annotation, then the `AGDcl`
   * result; the first parameter is the decorated `QName`.
   */
  @Override
  public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(
    /* Part 0 - prefix app of function */
    new FunctionTypeRep(4, new String[] { "location" }),
    /* Part 1 - first argument */
    new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))),
    /* Part 2 - second argument */
    new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")),
    /* Part 3 - third argument */
    new BaseTypeRep("silver:compiler:definition:core:QName")),
    /* Part 4 - fourth argument */
    new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")),
    /* Part 5 - location annotation */
    new BaseTypeRep("silver:core:Location")),
    /* Part 6 - return */
    new BaseTypeRep("silver:compiler:definition:core:AGDcl"));
  }

  @Override
  public final String toString() { return "silver:compiler:extension:autoattr:unificationInhAttributionDcl"; }

}

/**
 * Runtime type information for this production, used to rebuild nodes from AST values and to
 * describe the signature.
 */
public static final class Prodleton extends RTTIManager.Prodleton<PunificationInhAttributionDcl> {


  @Override
  public final PunificationInhAttributionDcl reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
    final int ia_silver_core_location = 0;
    // Annotation names and their ASTs are parallel arrays and must be the same length.
    assert annotationNames.length == annotationASTs.length;
    
    final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AGDcl");
    // The requested result type must unify with `AGDcl`; otherwise reification stops here.
    if (!TypeRep.unify(resultType, givenType)) {
      throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:unificationInhAttributionDcl AST.");
    }

    // Exactly four children are required; with any other count, no child is examined.
    if (childASTs.length != 4) {
      throw new SilverError("Production silver:compiler:extension:autoattr:unificationInhAttributionDcl expected 4 child(ren), but got " + childASTs.length + ".");
    }

    final String[] expectedAnnotationNames = new String[] { "silver:core:location" };
    // Annotations are compared in order and must be exactly the single `silver:core:location`
    // name.
    if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
      throw new SilverError("Production silver:compiler:extension:autoattr:unificationInhAttributionDcl expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
    }

    Object c_at = null;
    try {
      // Each child is reified against its declared type. A failure is rethrown with the child
      // name, the child count 4 and the child index, so the error names the exact child.
      c_at = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:autoattr:unificationInhAttributionDcl", "at", 4, 0, e);
    }
    Object c_attl = null;
    try {
      c_attl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[1]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:autoattr:unificationInhAttributionDcl", "attl", 4, 1, e);
    }
    Object c_nt = null;
    try {
      c_nt = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[2]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:autoattr:unificationInhAttributionDcl", "nt", 4, 2, e);
    }
    Object c_nttl = null;
    try {
      c_nttl = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), childASTs[3]);
    } catch (SilverException e) {
      throw new ChildReifyTraceException("silver:compiler:extension:autoattr:unificationInhAttributionDcl", "nttl", 4, 3, e);
    }
    
    // The location annotation is reified last, against `silver:core:Location`.
    Object a_silver_core_location = null;
    try {
      a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
    } catch (SilverException e) {
      throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:unificationInhAttributionDcl", "silver:core:location", e);
    }
    
    return new PunificationInhAttributionDcl(c_at, c_attl, c_nt, c_nttl, a_silver_core_location);
  }

  @Override
  public final PunificationInhAttributionDcl constructDirect(final Object[] children, final Object[] annos) {
    int counter = 0;
    final Object c_at = children[counter];
    counter++;
    final Object c_attl = children[counter];
    counter++;
    final Object c_nt = children[counter];
    counter++;
    final Object c_nttl = children[counter];
    counter++;
    // Reset so annotations are read from index 0 of their own array.
    counter = 0;
    final Object a_silver_core_location = annos[counter];
    counter++;
    return new PunificationInhAttributionDcl(c_at, c_attl, c_nt, c_nttl, a_silver_core_location);
  }

  @Override
  public final String getName() { return "silver:compiler:extension:autoattr:unificationInhAttributionDcl"; }

  @Override
  public final RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() { return NAGDcl.nonterminalton; }

  /**
   * Human-readable signature; `at` is marked `Decorated!` because it is passed in already
   * decorated.
   */
  @Override
  public final String getTypeUnparse() { return "top::AGDcl ::= at::Decorated! QName attl::BracketedOptTypeExprs nt::QName nttl::BracketedOptTypeExprs "; }

  @Override
  public final int getChildCount() { return 4; }

  @Override
  public final int getAnnoCount() { return 1; }

  /**
   * Refers to `occurs_inh`, which this class does not declare, so the value comes from `NAGDcl`.
   */
  public final String[] getOccursInh() { return PunificationInhAttributionDcl.occurs_inh; }

  @Override
  public String[] getChildTypes() { return PunificationInhAttributionDcl.childTypes; }

  @Override
  public Lazy[][] getChildInheritedAttributes() { return PunificationInhAttributionDcl.childInheritedAttributes; }

}

/**
 * Every instance returns the same shared static `Prodleton`.
 */
@Override
public RTTIManager.Prodleton<PunificationInhAttributionDcl> getProdleton() { return prodleton; }
/**
 * Singletons shared across all nodes of this production.
 */
public static final RTTIManager.Prodleton<PunificationInhAttributionDcl> prodleton = new Prodleton();
public static final NodeFactory<NAGDcl> factory = new Factory();
}
