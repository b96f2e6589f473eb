/*
 * Turns a list of pattern-match rules into one aspect declaration and a list of error messages,
 * returned together as a pair. The function node is decorated once so that its six children and
 * its local helper functions can be read through one context. Only the first rule's shape is
 * inspected, and the forwarding chain is followed when looking for that shape. A first pattern
 * that is a production application yields an aspect production built by the local helpers from the
 * whole rule list. A variable or wildcard pattern yields a default-production aspect holding one
 * equation; anything else, or an empty list, yields an empty declaration plus one error.
 */
package silver.compiler.extension.convenienceaspects;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.NQNameAttrOccur;
import silver.compiler.definition.core.PemptyAGDcl;
import silver.compiler.definition.core.PproductionBody;
import silver.compiler.definition.core.PproductionStmtsNil;
import silver.compiler.definition.core.PproductionStmtsSnoc;
import silver.compiler.definition.core.TAspect_kwd;
import silver.compiler.definition.core.TCCEQ_t;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TComma_t;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TProduction_kwd;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.core.TRParen_t;
import silver.compiler.definition.core.TUnderScore_t;
import silver.compiler.extension.patternmatching.NMatchRule;
import silver.compiler.extension.patternmatching.PmatchRule_c;
import silver.compiler.extension.patternmatching.PpatternList_more;
import silver.compiler.extension.patternmatching.PpatternList_one;
import silver.compiler.extension.patternmatching.PprodAppPattern;
import silver.compiler.extension.patternmatching.PvarPattern;
import silver.compiler.extension.patternmatching.PwildcPattern;
import silver.compiler.extension.patternmatching.TArrow_kwd;
import silver.compiler.modification.defaultattr.PaspectDefaultProduction;
import silver.compiler.modification.defaultattr.PaspectDefaultProductionSignature;
import silver.compiler.modification.defaultattr.TDefault_kwd;
import silver.core.Alocation;
import silver.core.NLocation;
import silver.core.NPair;
import silver.core.Pcons;
import silver.core.Perror;
import silver.core.Phead;
import silver.core.Ploc;
import silver.core.Ppair;
import silver.langutil.Perr;

/**
 * Function node for the rule-list extraction. Its six children are kept as lazy values until
 * demanded, and its local-attribute tables are static, so every instance shares them and reads
 * them through its own decorated context.
 */
public final class PextractAspectAgDclFromRuleList extends FunctionNode {
/**
 * Child slot indices: invoke reads children through context.childAsIs, childDecorated and
 * childAsIsLazy with these constants, so they must match the constructor's argument order and
 * getChild's switch.
 */
public static final int i_rules = 0;
public static final int i_aspectLHS = 1;
public static final int i_aspectAttr = 2;
public static final int i_eqKind = 3;
public static final int i_location = 4;
public static final int i_env = 5;
/**
 * Local-attribute count comes from the shared Init table, so it also sizes occurs_local,
 * localAttributes and the other per-local arrays below; if they disagree, local indexing goes out
 * of bounds.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList;
/**
 * Display names of the local attributes, indexed like localAttributes; getNameOfLocalAttr reads
 * from here.
 */
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Per-child inherited-attribute slots, with six entries for the six children; only the entries
 * filled in the static block are non-null.
 */
public static final Lazy[][] childInheritedAttributes = new Lazy[6][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[6][][];
public static final Lazy[][] childTransDecSites = new Lazy[6][];
/**
 * Static and shared by all instances: the local helper functions read through context.localAsIs in
 * invoke resolve through this table rather than through per-instance state.
 */
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
/**
 * One entry per child, all -1, so none of the six children is linked to an inherited-context type
 * variable.
 */
public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
static {
// Slot tables are allocated only for children 2, 3 and 4 (attribute occurrence, equation kind and
// location), since these are undecorated nonterminals that need room for inherited attributes; the
// rule list is a plain list, and aspectLHS and env arrive already decorated.
childInheritedAttributes[2] = new Lazy[NQNameAttrOccur.num_inh_attrs];
childTransInheritedAttributes[2] = new Lazy[NQNameAttrOccur.num_syn_attrs][];
childTransDecSites[2] = new Lazy[NQNameAttrOccur.num_syn_attrs];
childInheritedAttributes[3] = new Lazy[NConvenienceAspectEquationKind.num_inh_attrs];
childTransInheritedAttributes[3] = new Lazy[NConvenienceAspectEquationKind.num_syn_attrs][];
childTransDecSites[3] = new Lazy[NConvenienceAspectEquationKind.num_syn_attrs];
childInheritedAttributes[4] = new Lazy[NLocation.num_inh_attrs];
childTransInheritedAttributes[4] = new Lazy[NLocation.num_syn_attrs][];
childTransDecSites[4] = new Lazy[NLocation.num_syn_attrs];
}
/**
 * Each child field holds either a pending thunk or, after its getter has run once, the evaluated
 * value itself.
 */
private Object child_rules;
private Object child_aspectLHS;
private Object child_aspectAttr;
private Object child_eqKind;
private Object child_location;
private Object child_env;
/**
 * Stores the six arguments unevaluated; nothing is demanded until a getter or the decorated
 * context asks for it.
 */
public PextractAspectAgDclFromRuleList(final Object c_rules, final Object c_aspectLHS, final Object c_aspectAttr, final Object c_eqKind, final Object c_location, final Object c_env) {
super();
this.child_rules = c_rules;
this.child_aspectLHS = c_aspectLHS;
this.child_aspectAttr = c_aspectAttr;
this.child_eqKind = c_eqKind;
this.child_location = c_location;
this.child_env = c_env;
}
@SuppressWarnings("unchecked")
public final ConsCell getChild_rules() {
// Util.demand forces the stored thunk, and writing the result back means a later call returns the
// cached list without evaluating again.
ConsCell result = (ConsCell)Util.demand(child_rules);
child_rules = result;
return result;
}
/**
 * Expected to already be a DecoratedNode, so the cast fails if a bare node is passed in this
 * position.
 */
public final DecoratedNode getChild_aspectLHS() {
DecoratedNode result = (DecoratedNode)Util.demand(child_aspectLHS);
child_aspectLHS = result;
return result;
}
public final NQNameAttrOccur getChild_aspectAttr() {
NQNameAttrOccur result = (NQNameAttrOccur)Util.demand(child_aspectAttr);
child_aspectAttr = result;
return result;
}
public final NConvenienceAspectEquationKind getChild_eqKind() {
NConvenienceAspectEquationKind result = (NConvenienceAspectEquationKind)Util.demand(child_eqKind);
child_eqKind = result;
return result;
}
public final NLocation getChild_location() {
NLocation result = (NLocation)Util.demand(child_location);
child_location = result;
return result;
}
public final DecoratedNode getChild_env() {
DecoratedNode result = (DecoratedNode)Util.demand(child_env);
child_env = result;
return result;
}
@Override
public Object getChild(final int index) {
switch(index) {
case 0: return this.getChild_rules();
case 1: return this.getChild_aspectLHS();
case 2: return this.getChild_aspectAttr();
case 3: return this.getChild_eqKind();
case 4: return this.getChild_location();
case 5: return this.getChild_env();
default: return null;
}
}
@Override
public Object getChildLazy(final int index) {
switch(index) {
case 0: return this.child_rules;
case 1: return this.child_aspectLHS;
case 2: return this.child_aspectAttr;
case 3: return this.child_eqKind;
case 4: return this.child_location;
case 5: return this.child_env;
default: return null;
}
}
@Override
public Lazy getChildDecSite(final int index) {
// No child has a decoration site, so every index yields null.
switch(index) {
default: return null;
}
}
@Override
public final int getNumberOfChildren() {
return 6;
}
@Override
public Lazy[] getLocalInheritedAttributes(final int key) {
return (Lazy[]) localInheritedAttributes[key];
}
@Override
public Lazy[] getChildInheritedAttributes(final int key) {
return (Lazy[]) childInheritedAttributes[key];
}
@Override
public Lazy[][] getLocalTransInheritedAttributes(final int key) {
return (Lazy[][]) localTransInheritedAttributes[key];
}
@Override
public Lazy[][] getChildTransInheritedAttributes(final int key) {
return (Lazy[][]) childTransInheritedAttributes[key];
}
@Override
public Lazy[] getLocalTransDecSites(final int key) {
return (Lazy[]) localTransDecSites[key];
}
@Override
public Lazy[] getChildTransDecSites(final int key) {
return (Lazy[]) childTransDecSites[key];
}
@Override
public Lazy getLocal(final int key) {
return localAttributes[key];
}
@Override
public Lazy getLocalDecSite(final int key) {
return localDecSites[key];
}
@Override
public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(final int i) {
return occurs_local[i];
}
@Override
public String getName() {
return "silver:compiler:extension:convenienceaspects:extractAspectAgDclFromRuleList";
}
@SuppressWarnings("unchecked")
public static NPair invoke(final OriginContext originCtx, final Object c_rules, final Object c_aspectLHS, final Object c_aspectAttr, final Object c_eqKind, final Object c_location, final Object c_env) {
try {
// Decorating first gives a context through which children, their synthesized attributes and the
// static locals can be read by every branch below.
final DecoratedNode context = (new PextractAspectAgDclFromRuleList(c_rules, c_aspectLHS, c_aspectAttr, c_eqKind, c_location, c_env)).decorate(originCtx);
return (NPair)new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
// Scrutinee of the outer match: the rule list taken as-is, since it is a plain list and not a
// node.
final Thunk<common.ConsCell> matchExpr = new Thunk(new Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
return (common.ConsCell)context.childAsIs(PextractAspectAgDclFromRuleList.i_rules);
}
});
return (NPair)new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
// Fallback when no rule or an unsupported pattern is found: an empty AGDcl plus an error message
final Thunk<NPair> matchFail56871 = new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return (NPair)new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return (NPair)Util.uncheckedCast(Perror.invoke(originCtx, new StringCatter("Error: pattern match failed at silver:compiler:extension:convenienceaspects AbstractSyntax.sv:324:9\n")));
}
});
// Fallback result: an emptyAGDcl at the call's location paired with a one-element message list, so
// callers still get a declaration even when extraction fails.
return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new PemptyAGDcl(false, Thunk.transformUndecorate(context.childDecoratedLazy(PextractAspectAgDclFromRuleList.i_location)));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return Pcons.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// The error is tagged with the call's location and given a fresh construction origin taken from
// originCtx.
return new Perr(originCtx.makeNewConstructionOrigin(true), false, Thunk.transformUndecorate(context.childDecoratedLazy(PextractAspectAgDclFromRuleList.i_location)), new StringCatter("Patterns in aspect convenience syntax should be productions,wildcards, or varpatterns only"));
}
}), ConsCell.nil);
}
}));
}
}).eval();
}
});
// Outer dispatch on the rule list: a non-empty list goes on to inspect its head rule, and an empty
// list goes straight to the fallback.
final PatternLazy<common.ConsCell, NPair> dispatchTest56869 = new PatternLazy<common.ConsCell, NPair>() {
public final NPair eval(DecoratedNode context, common.ConsCell scrutineeIter) {
common.ConsCell scrutinee = scrutineeIter;
// ConsCell.nil() separates the two cases; for example an empty list [] skips this block and
// returns the pair (emptyAGDcl, [error]).
if (!scrutineeIter.nil()) {
final Thunk<NMatchRule> ruleThunk = new Thunk(new Thunk.Evaluable<NMatchRule>() {
public final NMatchRule eval() {
// The first rule is cast to NMatchRule; the branches below take their body and location from it.
return (NMatchRule)scrutinee.head();
}
});
final Thunk<common.ConsCell> restThunk = new Thunk(new Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
return scrutinee.tail();
}
});
return (NPair)new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
// Failure of the rule-level match falls through to the same top-level fallback.
final Thunk<NPair> matchFail56875 = new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return matchFail56871.eval();
}
});
// Matches the decorated first rule against a match-rule constructor, following forwards until it
// matches or runs out.
final PatternLazy<DecoratedNode, NPair> dispatchTest56873 = new PatternLazy<DecoratedNode, NPair>() {
public final NPair eval(DecoratedNode context, DecoratedNode scrutineeIter) {
// A node that is not the wanted constructor but forwards is retried as its forward; a node with no
// forward takes the failure path, so the loop ends once the forwarding chain is exhausted.
while(true) {
DecoratedNode scrutinee = scrutineeIter;
Node scrutineeNode = scrutinee.getNode();
// A match rule's children are the pattern list at index 0, the arrow token at 1 and the body
// expression at 2; only the pattern list and body feed the result.
if (scrutineeNode instanceof PmatchRule_c) {
final Thunk<DecoratedNode> patternsThunk = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(0);
}
});
final Thunk<TArrow_kwd> arrowThunk = new Thunk(new Thunk.Evaluable<TArrow_kwd>() {
public final TArrow_kwd eval() {
return (TArrow_kwd)scrutinee.childAsIs(1);
}
});
final Thunk<DecoratedNode> bodyE = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(2);
}
});
return (NPair)new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
// Failure at the pattern-list level falls back one level, ending at the top-level error pair.
final Thunk<NPair> matchFail56892 = new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return matchFail56875.eval();
}
});
// Dispatches on the rule's pattern list, which is either several patterns joined by commas or a
// single pattern.
final PatternLazy<DecoratedNode, NPair> dispatchTest56890 = new PatternLazy<DecoratedNode, NPair>() {
public final NPair eval(DecoratedNode context, DecoratedNode scrutineeIter) {
while(true) {
DecoratedNode scrutinee = scrutineeIter;
Node scrutineeNode = scrutinee.getNode();
// Several patterns: only the head pattern (child 0) decides the branch.
if (scrutineeNode instanceof PpatternList_more) {
final Thunk<DecoratedNode> headPatternThunk = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(0);
}
});
final Thunk<TComma_t> commaThunk = new Thunk(new Thunk.Evaluable<TComma_t>() {
public final TComma_t eval() {
return (TComma_t)scrutinee.childAsIs(1);
}
});
final Thunk<DecoratedNode> restPatternThunk = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(2);
}
});
return (NPair)new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
// Used when the first pattern is not a production pattern: try variable and wildcard patterns
final Thunk<NPair> matchFail56901 = new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return (NPair)new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
// Failure of both the variable and the wildcard test returns to the pattern-list failure and then
// to the top-level error.
final Thunk<NPair> matchFail56909 = new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return matchFail56892.eval();
}
});
// Second-chance dispatch on the head pattern, reached only after the production-application test
// has failed for every node in its forwarding chain.
final PatternLazy<DecoratedNode, NPair> dispatchTest56907 = new PatternLazy<DecoratedNode, NPair>() {
public final NPair eval(DecoratedNode context, DecoratedNode scrutineeIter) {
while(true) {
DecoratedNode scrutinee = scrutineeIter;
Node scrutineeNode = scrutinee.getNode();
// Variable pattern: its name (child 0) is bound around the rule body, so the variable stays usable
// inside the equation.
if (scrutineeNode instanceof PvarPattern) {
final Thunk<DecoratedNode> varNameThunk = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(0);
}
});
return (NPair)new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
final Thunk<NPair> matchFail56937 = new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return matchFail56909.eval();
}
});
final Thunk<NPair> matchFail56935 = new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return matchFail56937.eval();
}
});
final Thunk<NPair> matchFail56933 = new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return matchFail56935.eval();
}
});
final Thunk<NPair> matchFail56931 = new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return matchFail56933.eval();
}
});
final Thunk<NPair> matchFail56929 = new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return matchFail56931.eval();
}
});
new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return matchFail56929.eval();
}
});
return (NPair)new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
// The body is taken from the first rule only; any later rules in the list do not contribute to
// this result.
final Thunk<DecoratedNode> bodyE56926 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return bodyE.eval();
}
});
final Thunk<DecoratedNode> varName56925 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return varNameThunk.eval();
}
});
// Success result: the declaration paired with ConsCell.nil, so this branch reports no messages.
return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// Assembles a default-production aspect from keyword tokens, a signature, and a body; every
// synthesized token carries a fixed Ploc rather than a location from the user's input.
return new PaspectDefaultProduction(false, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TAspect_kwd(new StringCatter("aspect"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), 405, 10, 405, 16, 15513, 15519));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TDefault_kwd(new StringCatter("default"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), 405, 17, 405, 24, 15520, 15527));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TProduction_kwd(new StringCatter("production"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), 405, 25, 405, 35, 15528, 15538));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// The signature takes the aspect name and aspect type from the decorated aspectLHS child as
// synthesized attributes, read lazily so neither is computed until the signature is used.
return new PaspectDefaultProductionSignature(false, context.childAsIsSynthesizedLazy(PextractAspectAgDclFromRuleList.i_aspectLHS, Init.silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TColonColon_t(new StringCatter("::"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), 406, 37, 406, 39, 15576, 15578));
}
}), context.childAsIsSynthesizedLazy(PextractAspectAgDclFromRuleList.i_aspectLHS, Init.silver_compiler_extension_convenienceaspects_aspectType__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TCCEQ_t(new StringCatter("::="), new Ploc(false, new StringCatter("AbstractSyntax.sv"), 406, 71, 406, 74, 15610, 15613));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Ploc(false, new StringCatter("AbstractSyntax.sv"), 406, 10, 406, 74, 15549, 15613);
}
}));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// The body wraps a statement list between braces, each brace token given its own fixed location.
return new PproductionBody(false, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TLCurly_t(new StringCatter("{"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), 407, 10, 407, 11, 15624, 15625));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// Appending one statement to an empty list makes a body with exactly one equation.
return new PproductionStmtsSnoc(false, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new PproductionStmtsNil(false, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Ploc(false, new StringCatter("AbstractSyntax.sv"), 407, 11, 407, 11, 15625, 15625);
}
}));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// The equation shape comes from the eqKind child: its synthesized makeAspectEquation function is
// called with the definition LHS, the undecorated attribute occurrence, the body expression and
// the first rule's location, in that order.
return ((NodeFactory)context.childDecorated(PextractAspectAgDclFromRuleList.i_eqKind).synthesized(Init.silver_compiler_extension_convenienceaspects_makeAspectEquation__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind)).invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// The left-hand side of the equation is built from the aspect name and placed at the first rule's
// location.
return PmakeDefinitionLHSFromName.invoke(originCtx, context.childAsIsSynthesizedLazy(PextractAspectAgDclFromRuleList.i_aspectLHS, Init.silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// Phead is safe to use here because this branch is reached only after the non-empty check on the
// rule list, so the first rule exists and carries a location annotation.
return ((Alocation)Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(PextractAspectAgDclFromRuleList.i_rules)))).getAnno_silver_core_location();
}
}));
}
}), Thunk.transformUndecorate(context.childDecoratedLazy(PextractAspectAgDclFromRuleList.i_aspectAttr)), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// makeLetExprForTopRenaming receives the variable name, the aspectLHS as-is, the rule body and the
// first rule's location, and its result becomes the equation's right-hand side.
return PmakeLetExprForTopRenaming.invoke(originCtx, Thunk.transformUndecorate(varName56925), context.childAsIsLazy(PextractAspectAgDclFromRuleList.i_aspectLHS), Thunk.transformUndecorate(bodyE56926), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((Alocation)Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(PextractAspectAgDclFromRuleList.i_rules)))).getAnno_silver_core_location();
}
}));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((Alocation)Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(PextractAspectAgDclFromRuleList.i_rules)))).getAnno_silver_core_location();
}
})}, null);
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Ploc(false, new StringCatter("AbstractSyntax.sv"), 407, 11, 413, 36, 15625, 15932);
}
}));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TRCurly_t(new StringCatter("}"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), 413, 36, 413, 37, 15932, 15933));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Ploc(false, new StringCatter("AbstractSyntax.sv"), 407, 10, 413, 37, 15624, 15933);
}
}));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Ploc(false, new StringCatter("AbstractSyntax.sv"), 405, 10, 413, 37, 15513, 15933);
}
}));
}
}), ConsCell.nil);
}
}).eval();
}
}).eval();
}
// Wildcard pattern: nothing is bound, so the rule body goes straight into the equation.
if (scrutineeNode instanceof PwildcPattern) {
final Thunk<TUnderScore_t> wildThunk = new Thunk(new Thunk.Evaluable<TUnderScore_t>() {
public final TUnderScore_t eval() {
return (TUnderScore_t)scrutinee.childAsIs(0);
}
});
return (NPair)new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
final Thunk<NPair> matchFail56921 = new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return matchFail56909.eval();
}
});
final Thunk<NPair> matchFail56919 = new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return matchFail56921.eval();
}
});
final Thunk<NPair> matchFail56917 = new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return matchFail56919.eval();
}
});
final Thunk<NPair> matchFail56915 = new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return matchFail56917.eval();
}
});
final Thunk<NPair> matchFail56913 = new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return matchFail56915.eval();
}
});
new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return matchFail56913.eval();
}
});
return (NPair)new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
final Thunk<DecoratedNode> bodyE56910 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return bodyE.eval();
}
});
// The same declaration shape as the variable case, but with no renaming wrapper and again with an
// empty message list.
return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new PaspectDefaultProduction(false, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TAspect_kwd(new StringCatter("aspect"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), 376, 10, 376, 16, 14440, 14446));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TDefault_kwd(new StringCatter("default"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), 376, 17, 376, 24, 14447, 14454));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TProduction_kwd(new StringCatter("production"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), 376, 25, 376, 35, 14455, 14465));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new PaspectDefaultProductionSignature(false, context.childAsIsSynthesizedLazy(PextractAspectAgDclFromRuleList.i_aspectLHS, Init.silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TColonColon_t(new StringCatter("::"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), 377, 37, 377, 39, 14503, 14505));
}
}), context.childAsIsSynthesizedLazy(PextractAspectAgDclFromRuleList.i_aspectLHS, Init.silver_compiler_extension_convenienceaspects_aspectType__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TCCEQ_t(new StringCatter("::="), new Ploc(false, new StringCatter("AbstractSyntax.sv"), 377, 71, 377, 74, 14537, 14540));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Ploc(false, new StringCatter("AbstractSyntax.sv"), 377, 10, 377, 74, 14476, 14540);
}
}));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new PproductionBody(false, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TLCurly_t(new StringCatter("{"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), 378, 10, 378, 11, 14551, 14552));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new PproductionStmtsSnoc(false, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new PproductionStmtsNil(false, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Ploc(false, new StringCatter("AbstractSyntax.sv"), 378, 11, 378, 11, 14552, 14552);
}
}));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((NodeFactory)context.childDecorated(PextractAspectAgDclFromRuleList.i_eqKind).synthesized(Init.silver_compiler_extension_convenienceaspects_makeAspectEquation__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind)).invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return PmakeDefinitionLHSFromName.invoke(originCtx, context.childAsIsSynthesizedLazy(PextractAspectAgDclFromRuleList.i_aspectLHS, Init.silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((Alocation)Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(PextractAspectAgDclFromRuleList.i_rules)))).getAnno_silver_core_location();
}
}));
}
}), Thunk.transformUndecorate(context.childDecoratedLazy(PextractAspectAgDclFromRuleList.i_aspectAttr)), Thunk.transformUndecorate(bodyE56910), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((Alocation)Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(PextractAspectAgDclFromRuleList.i_rules)))).getAnno_silver_core_location();
}
})}, null);
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Ploc(false, new StringCatter("AbstractSyntax.sv"), 378, 11, 384, 36, 14552, 14793);
}
}));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TRCurly_t(new StringCatter("}"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), 384, 36, 384, 37, 14793, 14794));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Ploc(false, new StringCatter("AbstractSyntax.sv"), 378, 10, 384, 37, 14551, 14794);
}
}));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Ploc(false, new StringCatter("AbstractSyntax.sv"), 376, 10, 384, 37, 14440, 14794);
}
}));
}
}), ConsCell.nil);
}
}).eval();
}
}).eval();
}
// Neither a variable nor a wildcard, even after following forwards: fall back to the pattern-list
// failure.
if (!scrutineeIter.getNode().hasForward()) {
return matchFail56909.eval();
}
// Retry the match on the forward of the current node.
scrutineeIter = scrutineeIter.forward();
}
}
};
// Starts the variable or wildcard dispatch on the multi-pattern list's head pattern.
return dispatchTest56907.eval(context, (DecoratedNode)headPatternThunk.eval());
}
}).eval();
}
});
// First-choice dispatch on the head pattern: a production application is tried before variables
// and wildcards.
final PatternLazy<DecoratedNode, NPair> dispatchTest56900 = new PatternLazy<DecoratedNode, NPair>() {
public final NPair eval(DecoratedNode context, DecoratedNode scrutineeIter) {
while(true) {
DecoratedNode scrutinee = scrutineeIter;
Node scrutineeNode = scrutinee.getNode();
// A production-application pattern's children are the production name at 0, the left parenthesis
// at 1, the arguments at 2 and the right parenthesis at 3; only the name is used below.
if (scrutineeNode instanceof PprodAppPattern) {
final Thunk<DecoratedNode> prodNameThunk = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(0);
}
});
final Thunk<TLParen_t> lParenThunk = new Thunk(new Thunk.Evaluable<TLParen_t>() {
public final TLParen_t eval() {
return (TLParen_t)scrutinee.childAsIs(1);
}
});
final Thunk<DecoratedNode> argsThunk = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(2);
}
});
final Thunk<TRParen_t> rParenThunk = new Thunk(new Thunk.Evaluable<TRParen_t>() {
public final TRParen_t eval() {
return (TRParen_t)scrutinee.childAsIs(3);
}
});
return (NPair)new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
// These chained failure thunks each just forward to the next, ending in matchFail56901, which is
// the variable and wildcard attempt.
final Thunk<NPair> matchFail56996 = new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return matchFail56901.eval();
}
});
final Thunk<NPair> matchFail56994 = new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return matchFail56996.eval();
}
});
final Thunk<NPair> matchFail56992 = new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return matchFail56994.eval();
}
});
final Thunk<NPair> matchFail56990 = new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return matchFail56992.eval();
}
});
final Thunk<NPair> matchFail56988 = new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return matchFail56990.eval();
}
});
final Thunk<NPair> matchFail56986 = new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return matchFail56988.eval();
}
});
final Thunk<NPair> matchFail56984 = new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return matchFail56986.eval();
}
});
final Thunk<NPair> matchFail56982 = new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return matchFail56984.eval();
}
});
new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return matchFail56982.eval();
}
});
new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return bodyE.eval();
}
});
return (NPair)new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
final Thunk<DecoratedNode> name56978 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return prodNameThunk.eval();
}
});
// Parameter names are made from the first rule and the call's location; the same list is shared
// between the case expression and the aspect's right-hand side, so both refer to the same
// generated names.
final Thunk<common.ConsCell> paramNames56977 = new Thunk(new Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
return PmakeGeneratedNamesFromMatchRule.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(PextractAspectAgDclFromRuleList.i_rules)));
}
}), Thunk.transformUndecorate(context.childDecoratedLazy(PextractAspectAgDclFromRuleList.i_location)));
}
});
// The declaration comes from the local makeAspectProduction helper, paired with an empty message
// list.
return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// makeAspectProduction receives, in order, the case expression built from all the rules, the
// undecorated production name, and the right-hand-side signature.
return ((NodeFactory)context.localAsIs(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_307_2_makeAspectProduction__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList)).invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((NodeFactory)context.localAsIs(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_294_2_makeParamsCaseExpr__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList)).invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((NodeFactory)context.localAsIs(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_258_2_makeBaseExprFromQNames__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList)).invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// Innermost step: paramNames go to makeQNamesFromNames, its result goes to makeBaseExprFromQNames,
// and that result plus the whole rule list go to makeParamsCaseExpr.
return ((NodeFactory)context.localAsIs(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_256_2_makeQNamesFromNames__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList)).invoke(originCtx, new Object[] {paramNames56977}, null);
}
})}, null);
}
}), context.childAsIsLazy(PextractAspectAgDclFromRuleList.i_rules)}, null);
}
}), Thunk.transformUndecorate(name56978), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// The aspect's right-hand side comes from the parameter names combined with the input types looked
// up for the matched production.
return ((NodeFactory)context.localAsIs(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_251_2_makeAspectRHSFromParamsList__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList)).invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((NodeFactory)context.localAsIs(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_248_2_makeAspectRHSElemListFromNameAndTypeLists__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList)).invoke(originCtx, new Object[] {paramNames56977, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((NodeFactory)context.localAsIs(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_237_2_lookupProdInputTypes__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList)).invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// The lookup is keyed by the name attribute synthesized on the decorated production name.
return ((DecoratedNode)name56978.eval()).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName);
}
})}, null);
}
})}, null);
}
})}, null);
}
})}, null);
}
}), ConsCell.nil);
}
}).eval();
}
}).eval();
}
// Not a production application at any point in the forwarding chain: try variable and wildcard
// patterns on the same head pattern.
if (!scrutineeIter.getNode().hasForward()) {
return matchFail56901.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
};
// Runs the production-application test first, on the head pattern of the multi-pattern list.
return dispatchTest56900.eval(context, (DecoratedNode)headPatternThunk.eval());
}
}).eval();
}
// Single pattern: child 0 is the only pattern and is tested the same way as a head pattern, first
// as a production application, then as a variable or wildcard.
if (scrutineeNode instanceof PpatternList_one) {
final Thunk<DecoratedNode> onlyPatternThunk = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(0);
}
});
return (NPair)new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
// Used when the only pattern is not a production pattern: try variable and wildcard patterns
final Thunk<NPair> matchFail57007 = new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return (NPair)new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
// Failure of the single-pattern variable and wildcard test returns to the pattern-list failure,
// ending at the top-level error pair.
final Thunk<NPair> matchFail57036 = new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return matchFail56892.eval();
}
});
// Variable or wildcard dispatch on the only pattern, reached after the production-application test
// has failed.
final PatternLazy<DecoratedNode, NPair> dispatchTest57034 = new PatternLazy<DecoratedNode, NPair>() {
public final NPair eval(DecoratedNode context, DecoratedNode scrutineeIter) {
while(true) {
DecoratedNode scrutinee = scrutineeIter;
Node scrutineeNode = scrutinee.getNode();
if (scrutineeNode instanceof PvarPattern) {
final Thunk<DecoratedNode> varNameThunk = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(0);
}
});
return (NPair)new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
final Thunk<NPair> matchFail57056 = new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return matchFail57036.eval();
}
});
final Thunk<NPair> matchFail57054 = new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return matchFail57056.eval();
}
});
final Thunk<NPair> matchFail57052 = new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return matchFail57054.eval();
}
});
new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return matchFail57052.eval();
}
});
return (NPair)new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
final Thunk<DecoratedNode> bodyE57049 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return bodyE.eval();
}
});
final Thunk<DecoratedNode> varName57048 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return varNameThunk.eval();
}
});
// Builds the same declaration as the multi-pattern variable branch, with its own fixed token
// locations.
return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new PaspectDefaultProduction(false, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TAspect_kwd(new StringCatter("aspect"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), 391, 10, 391, 16, 14958, 14964));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TDefault_kwd(new StringCatter("default"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), 391, 17, 391, 24, 14965, 14972));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TProduction_kwd(new StringCatter("production"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), 391, 25, 391, 35, 14973, 14983));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new PaspectDefaultProductionSignature(false, context.childAsIsSynthesizedLazy(PextractAspectAgDclFromRuleList.i_aspectLHS, Init.silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TColonColon_t(new StringCatter("::"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), 392, 37, 392, 39, 15021, 15023));
}
}), context.childAsIsSynthesizedLazy(PextractAspectAgDclFromRuleList.i_aspectLHS, Init.silver_compiler_extension_convenienceaspects_aspectType__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TCCEQ_t(new StringCatter("::="), new Ploc(false, new StringCatter("AbstractSyntax.sv"), 392, 71, 392, 74, 15055, 15058));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Ploc(false, new StringCatter("AbstractSyntax.sv"), 392, 10, 392, 74, 14994, 15058);
}
}));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new PproductionBody(false, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TLCurly_t(new StringCatter("{"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), 393, 10, 393, 11, 15069, 15070));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new PproductionStmtsSnoc(false, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new PproductionStmtsNil(false, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Ploc(false, new StringCatter("AbstractSyntax.sv"), 393, 11, 393, 11, 15070, 15070);
}
}));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((NodeFactory)context.childDecorated(PextractAspectAgDclFromRuleList.i_eqKind).synthesized(Init.silver_compiler_extension_convenienceaspects_makeAspectEquation__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind)).invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return PmakeDefinitionLHSFromName.invoke(originCtx, context.childAsIsSynthesizedLazy(PextractAspectAgDclFromRuleList.i_aspectLHS, Init.silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((Alocation)Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(PextractAspectAgDclFromRuleList.i_rules)))).getAnno_silver_core_location();
}
}));
}
}), Thunk.transformUndecorate(context.childDecoratedLazy(PextractAspectAgDclFromRuleList.i_aspectAttr)), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// Wraps the body in a renaming let for the variable name, as in the multi-pattern case.
return PmakeLetExprForTopRenaming.invoke(originCtx, Thunk.transformUndecorate(varName57048), context.childAsIsLazy(PextractAspectAgDclFromRuleList.i_aspectLHS), Thunk.transformUndecorate(bodyE57049), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((Alocation)Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(PextractAspectAgDclFromRuleList.i_rules)))).getAnno_silver_core_location();
}
}));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((Alocation)Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(PextractAspectAgDclFromRuleList.i_rules)))).getAnno_silver_core_location();
}
})}, null);
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Ploc(false, new StringCatter("AbstractSyntax.sv"), 393, 11, 399, 36, 15070, 15377);
}
}));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TRCurly_t(new StringCatter("}"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), 399, 36, 399, 37, 15377, 15378));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Ploc(false, new StringCatter("AbstractSyntax.sv"), 393, 10, 399, 37, 15069, 15378);
}
}));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Ploc(false, new StringCatter("AbstractSyntax.sv"), 391, 10, 399, 37, 14958, 15378);
}
}));
}
}), ConsCell.nil);
}
}).eval();
}
}).eval();
}
// Wildcard as the only pattern. For example, the rule `_ -> e` yields a default-production aspect
// whose single equation has e as its right-hand side, and an empty message list.
if (scrutineeNode instanceof PwildcPattern) {
final Thunk<TUnderScore_t> wildThunk = new Thunk(new Thunk.Evaluable<TUnderScore_t>() {
public final TUnderScore_t eval() {
return (TUnderScore_t)scrutinee.childAsIs(0);
}
});
return (NPair)new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
final Thunk<NPair> matchFail57044 = new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return matchFail57036.eval();
}
});
final Thunk<NPair> matchFail57042 = new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return matchFail57044.eval();
}
});
final Thunk<NPair> matchFail57040 = new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return matchFail57042.eval();
}
});
new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return matchFail57040.eval();
}
});
return (NPair)new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
final Thunk<DecoratedNode> bodyE57037 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return bodyE.eval();
}
});
return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new PaspectDefaultProduction(false, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TAspect_kwd(new StringCatter("aspect"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), 362, 10, 362, 16, 13952, 13958));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TDefault_kwd(new StringCatter("default"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), 362, 17, 362, 24, 13959, 13966));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TProduction_kwd(new StringCatter("production"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), 362, 25, 362, 35, 13967, 13977));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new PaspectDefaultProductionSignature(false, context.childAsIsSynthesizedLazy(PextractAspectAgDclFromRuleList.i_aspectLHS, Init.silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TColonColon_t(new StringCatter("::"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), 363, 37, 363, 39, 14015, 14017));
}
}), context.childAsIsSynthesizedLazy(PextractAspectAgDclFromRuleList.i_aspectLHS, Init.silver_compiler_extension_convenienceaspects_aspectType__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TCCEQ_t(new StringCatter("::="), new Ploc(false, new StringCatter("AbstractSyntax.sv"), 363, 71, 363, 74, 14049, 14052));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Ploc(false, new StringCatter("AbstractSyntax.sv"), 363, 10, 363, 74, 13988, 14052);
}
}));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new PproductionBody(false, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TLCurly_t(new StringCatter("{"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), 364, 10, 364, 11, 14063, 14064));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new PproductionStmtsSnoc(false, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new PproductionStmtsNil(false, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Ploc(false, new StringCatter("AbstractSyntax.sv"), 364, 11, 364, 11, 14064, 14064);
}
}));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
// The equation is built through eqKind's makeAspectEquation, with the unwrapped body as the
// expression.
return ((NodeFactory)context.childDecorated(PextractAspectAgDclFromRuleList.i_eqKind).synthesized(Init.silver_compiler_extension_convenienceaspects_makeAspectEquation__ON__silver_compiler_extension_convenienceaspects_ConvenienceAspectEquationKind)).invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return PmakeDefinitionLHSFromName.invoke(originCtx, context.childAsIsSynthesizedLazy(PextractAspectAgDclFromRuleList.i_aspectLHS, Init.silver_compiler_extension_convenienceaspects_aspectName__ON__silver_compiler_extension_convenienceaspects_ConvAspectLHS), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((Alocation)Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(PextractAspectAgDclFromRuleList.i_rules)))).getAnno_silver_core_location();
}
}));
}
}), Thunk.transformUndecorate(context.childDecoratedLazy(PextractAspectAgDclFromRuleList.i_aspectAttr)), Thunk.transformUndecorate(bodyE57037), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((Alocation)Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(PextractAspectAgDclFromRuleList.i_rules)))).getAnno_silver_core_location();
}
})}, null);
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Ploc(false, new StringCatter("AbstractSyntax.sv"), 364, 11, 370, 36, 14064, 14305);
}
}));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new TRCurly_t(new StringCatter("}"), new Ploc(false, new StringCatter("AbstractSyntax.sv"), 370, 36, 370, 37, 14305, 14306));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Ploc(false, new StringCatter("AbstractSyntax.sv"), 364, 10, 370, 37, 14063, 14306);
}
}));
}
}), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return new Ploc(false, new StringCatter("AbstractSyntax.sv"), 362, 10, 370, 37, 13952, 14306);
}
}));
}
}), ConsCell.nil);
}
}).eval();
}
}).eval();
}
// No variable or wildcard anywhere in the forwarding chain: fall back to the pattern-list failure.
if (!scrutineeIter.getNode().hasForward()) {
return matchFail57036.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
};
// Starts the variable or wildcard dispatch on the only pattern.
return dispatchTest57034.eval(context, (DecoratedNode)onlyPatternThunk.eval());
}
}).eval();
}
});
// First-choice dispatch on the only pattern, checking for a production application before anything
// else.
final PatternLazy<DecoratedNode, NPair> dispatchTest57005 = new PatternLazy<DecoratedNode, NPair>() {
public final NPair eval(DecoratedNode context, DecoratedNode scrutineeIter) {
while(true) {
DecoratedNode scrutinee = scrutineeIter;
Node scrutineeNode = scrutinee.getNode();
// Same child layout as the multi-pattern production case; the parenthesis tokens and arguments are
// read lazily and do not affect the result.
if (scrutineeNode instanceof PprodAppPattern) {
final Thunk<DecoratedNode> prodNameThunk = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(0);
}
});
final Thunk<TLParen_t> lParenThunk = new Thunk(new Thunk.Evaluable<TLParen_t>() {
public final TLParen_t eval() {
return (TLParen_t)scrutinee.childAsIs(1);
}
});
final Thunk<DecoratedNode> argsThunk = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return scrutinee.childDecorated(2);
}
});
final Thunk<TRParen_t> rParenThunk = new Thunk(new Thunk.Evaluable<TRParen_t>() {
public final TRParen_t eval() {
return (TRParen_t)scrutinee.childAsIs(3);
}
});
return (NPair)new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
final Thunk<NPair> matchFail57025 = new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return matchFail57007.eval();
}
});
final Thunk<NPair> matchFail57023 = new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return matchFail57025.eval();
}
});
final Thunk<NPair> matchFail57021 = new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return matchFail57023.eval();
}
});
final Thunk<NPair> matchFail57019 = new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return matchFail57021.eval();
}
});
final Thunk<NPair> matchFail57017 = new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return matchFail57019.eval();
}
});
final Thunk<NPair> matchFail57015 = new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return matchFail57017.eval();
}
});
new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
return matchFail57015.eval();
}
});
new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return bodyE.eval();
}
});
return (NPair)new Thunk(new Thunk.Evaluable<NPair>() {
public final NPair eval() {
final Thunk<DecoratedNode> name57011 = new Thunk(new Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return prodNameThunk.eval();
}
});
// Generated names come from the first rule, matching the multi-pattern production branch.
final Thunk<common.ConsCell> paramNames57010 = new Thunk(new Thunk.Evaluable<common.ConsCell>() {
public final common.ConsCell eval() {
return PmakeGeneratedNamesFromMatchRule.invoke(originCtx, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return Util.uncheckedCast(Phead.invoke(originCtx, context.childAsIsLazy(PextractAspectAgDclFromRuleList.i_rules)));
}
}), Thunk.transformUndecorate(context.childDecoratedLazy(PextractAspectAgDclFromRuleList.i_location)));
}
});
// The aspect is built through the same chain of local helpers as the multi-pattern production
// branch, again with no messages.
return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((NodeFactory)context.localAsIs(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_307_2_makeAspectProduction__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList)).invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((NodeFactory)context.localAsIs(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_294_2_makeParamsCaseExpr__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList)).invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((NodeFactory)context.localAsIs(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_258_2_makeBaseExprFromQNames__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList)).invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((NodeFactory)context.localAsIs(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_256_2_makeQNamesFromNames__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList)).invoke(originCtx, new Object[] {paramNames57010}, null);
}
})}, null);
}
}), context.childAsIsLazy(PextractAspectAgDclFromRuleList.i_rules)}, null);
}
}), Thunk.transformUndecorate(name57011), new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((NodeFactory)context.localAsIs(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_251_2_makeAspectRHSFromParamsList__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList)).invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((NodeFactory)context.localAsIs(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_248_2_makeAspectRHSElemListFromNameAndTypeLists__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList)).invoke(originCtx, new Object[] {paramNames57010, new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((NodeFactory)context.localAsIs(Init.silver_compiler_extension_convenienceaspects_AbstractSyntax_sv_237_2_lookupProdInputTypes__ON__silver_compiler_extension_convenienceaspects_extractAspectAgDclFromRuleList)).invoke(originCtx, new Object[] {new Thunk(new Thunk.Evaluable<Object>() {
public final Object eval() {
return ((DecoratedNode)name57011.eval()).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName);
}
})}, null);
}
})}, null);
}
})}, null);
}
})}, null);
}
}), ConsCell.nil);
}
}).eval();
}
}).eval();
}
// Not a production application after following forwards: try the variable and wildcard branch.
if (!scrutineeIter.getNode().hasForward()) {
return matchFail57007.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
};
// Enters the production-application test for the single-pattern case.
return dispatchTest57005.eval(context, (DecoratedNode)onlyPatternThunk.eval());
}
}).eval();
}
// The pattern list is neither form, even through forwards: take the rule-level failure.
if (!scrutineeIter.getNode().hasForward()) {
return matchFail56892.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
};
// Dispatch on the pattern list (child 0 of the match rule).
return dispatchTest56890.eval(context, (DecoratedNode)patternsThunk.eval());
}
}).eval();
}
// The rule is not a match rule at any point in its forwarding chain: return the top-level error
// pair.
if (!scrutineeIter.getNode().hasForward()) {
return matchFail56875.eval();
}
scrutineeIter = scrutineeIter.forward();
}
}
};
// The first rule is decorated with this function's context as its parent and null for all
// inherited-attribute arrays, so only attributes that need no inherited input can be read from it.
return dispatchTest56873.eval(context, ((NMatchRule)ruleThunk.eval()).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null));
}
}).eval();
}
// Reached only for an empty rule list: returns the empty declaration with its single error.
return matchFail56871.eval();
}
};
// Forces the rule list, then runs the outer dispatch on it.
return dispatchTest56869.eval(context, (common.ConsCell)matchExpr.eval());
}
}).eval();
}
}).eval();
} catch (Throwable t) {
// Any Throwable, including errors thrown while forcing a thunk, is wrapped with this function's
// name so traces show where evaluation failed.
throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:convenienceaspects:extractAspectAgDclFromRuleList", t);
}
}
/**
 * Shared factory instance through which the function can be called with an argument array instead
 * of six separate parameters.
 */
public static final NodeFactory<NPair> factory = new Factory();
public static final class Factory extends NodeFactory<NPair> {
public Factory() { super(); }
@Override
public final NPair invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
// Passes children 0 to 5 positionally to invoke and ignores named arguments, so the array must
// hold at least six entries in constructor order.
return PextractAspectAgDclFromRuleList.invoke(originCtx, children[0], children[1], children[2], children[3], children[4], children[5]);
}
@Override
public final AppTypeRep getType() {
// Runtime type of the function: a list of MatchRule, a decorated ConvAspectLHS, a QNameAttrOccur,
// a ConvenienceAspectEquationKind, a Location and a decorated Env, returning a Pair of an AGDcl
// and a list of Message.
return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(6, new String[] {}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:MatchRule"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvAspectLHS"))), new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), new BaseTypeRep("silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind")), new BaseTypeRep("silver:core:Location")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:env:Env"))), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("silver:compiler:definition:core:AGDcl")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:langutil:Message"))));
}
@Override
public final String toString() {
// Same qualified name as getName, so a printed factory identifies the function.
return "silver:compiler:extension:convenienceaspects:extractAspectAgDclFromRuleList";
}
}
}
