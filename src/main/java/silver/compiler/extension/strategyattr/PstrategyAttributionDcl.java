/*
 * Builds the compiler-tree node that declares a strategy attribute occurs on a nonterminal, from
 * an already-decorated attribute name, its type arguments, the nonterminal name and the
 * nonterminal's type arguments. The node forwards: a local holds a default occurs declaration, and
 * when the attribute's declaration lists lifted strategy names, one plain occurs declaration per
 * name is appended to it. Errors gather in a local collection, and the node reports the forward's
 * errors only when that collection is empty. Equations sit in static arrays filled by
 * initProductionAttributeDefinitions, and the nested Prodleton and Factory build instances from
 * reflected ASTs or argument arrays.
 */
package silver.compiler.extension.strategyattr;

import common.ConsCell;
import common.DecoratedNode;
import common.NodeFactory;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PappendAGDcl;
import silver.compiler.definition.core.PattributionDcl;
import silver.compiler.definition.core.PdefaultAttributionDcl;
import silver.compiler.definition.core.PqName;
import silver.compiler.definition.core.TAttribute_kwd;
import silver.compiler.definition.core.TGT_t;
import silver.compiler.definition.core.TLT_t;
import silver.compiler.definition.core.TOccurs_kwd;
import silver.compiler.definition.core.TOn_kwd;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.PgetOccursDcl;
import silver.compiler.definition.type.syntax.NBracketedOptTypeExprs;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.definition.type.syntax.PappTypeExpr;
import silver.compiler.definition.type.syntax.PbTypeList;
import silver.compiler.definition.type.syntax.PbotlSome;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.definition.type.syntax.PtypeListSingle;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.PflatMap;
import silver.core.Pfoldr1;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pnull;
import silver.langutil.Perr;

/**
 * Node for one strategy-attribute occurs-on declaration. All equation tables are static and shared
 * by every instance. Each instance holds only its four children, which start as whatever was
 * passed in and are replaced by their forced values on first demand.
 */
public final class PstrategyAttributionDcl extends NAGDcl {
/**
 * Child indices used by the equation code, as in context.childDecorated(i_nt). They must match the
 * argument order of the constructors, getChild and getChildLazy, so changing one means changing
 * all of them.
 */
public static final int i_at = 0;
public static final int i_attl = 1;
public static final int i_nt = 2;
public static final int i_nttl = 3;
/**
 * Declared child type names by index. The first entry is null and the other three name the
 * nonterminal of the child at that index.
 */
public static final String[] childTypes = {null, "silver:compiler:definition:type:syntax:BracketedOptTypeExprs", "silver:compiler:definition:core:QName", "silver:compiler:definition:type:syntax:BracketedOptTypeExprs"};
/**
 * Local-attribute tables are sized by a count held in Init. Every local index used below
 * (atOccursDcl, localErrors) must lie below that count.
 */
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl;
public static final String[] occurs_local = new String[num_local_attrs];
/**
 * Forward-inherited and synthesized equations, indexed by AGDcl attribute numbers. A slot left
 * null has no equation installed by this class.
 */
public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
/**
 * Per-child equation tables with one row per child index. The row lengths are set in the static
 * block from each child's nonterminal.
 */
public static final common.Lazy[][] childInheritedAttributes;
public static final common.Lazy[][][] childTransInheritedAttributes;
public static final common.Lazy[][] childTransDecSites;
public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1, -1, -1, -1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];
/**
 * Child storage. Each field holds either the object passed to the constructor or, after the
 * matching getChild_ call, its forced result. So getChildLazy may return either form.
 */
private Object at;
private Object attl;
private Object nt;
private Object nttl;
static {
	// Rows 0 and 2 are sized from QName's attribute counts and rows 1 and 3 from
	// BracketedOptTypeExprs' counts, matching the child types. The indices written in
	// initProductionAttributeDefinitions must fit these lengths.
	childInheritedAttributes = new common.Lazy[4][];
	childTransInheritedAttributes = new common.Lazy[4][][];
	childTransDecSites = new common.Lazy[4][];
childInheritedAttributes[0] = new common.Lazy[NQName.num_inh_attrs];
childTransInheritedAttributes[0] = new common.Lazy[NQName.num_syn_attrs][];
childTransDecSites[0] = new common.Lazy[NQName.num_syn_attrs];
childInheritedAttributes[1] = new common.Lazy[NBracketedOptTypeExprs.num_inh_attrs];
childTransInheritedAttributes[1] = new common.Lazy[NBracketedOptTypeExprs.num_syn_attrs][];
childTransDecSites[1] = new common.Lazy[NBracketedOptTypeExprs.num_syn_attrs];
childInheritedAttributes[2] = new common.Lazy[NQName.num_inh_attrs];
childTransInheritedAttributes[2] = new common.Lazy[NQName.num_syn_attrs][];
childTransDecSites[2] = new common.Lazy[NQName.num_syn_attrs];
childInheritedAttributes[3] = new common.Lazy[NBracketedOptTypeExprs.num_inh_attrs];
childTransInheritedAttributes[3] = new common.Lazy[NBracketedOptTypeExprs.num_syn_attrs][];
childTransDecSites[3] = new common.Lazy[NBracketedOptTypeExprs.num_syn_attrs];
}
/**
 * Main constructor. It passes true and the location to the AGDcl base and stores the four children
 * as given, without forcing them.
 */
public PstrategyAttributionDcl(final NOriginInfo origin, final boolean isUniqueInvocation,  final Object _at, final Object _attl, final Object _nt, final Object _nttl, Object location) {
super(true, location);
this.at = _at;
this.attl = _attl;
this.nt = _nt;
this.nttl = _nttl;
}
/**
 * Shorter overloads fill in omitted arguments (a null origin, isUniqueInvocation false) and
 * delegate down to the main constructor.
 */
public PstrategyAttributionDcl(final NOriginInfo origin,   final Object _at, final Object _attl, final Object _nt, final Object _nttl, Object location) {
this(origin, false, _at, _attl, _nt, _nttl, location);
}
public PstrategyAttributionDcl(final boolean isUniqueInvocation,   final Object _at, final Object _attl, final Object _nt, final Object _nttl, Object location) {
this(null, isUniqueInvocation, _at, _attl, _nt, _nttl, location);
}
/**
 * The plain four-child form, used by Factory and by Prodleton.
 */
public PstrategyAttributionDcl(  final Object _at, final Object _attl, final Object _nt, final Object _nttl, Object location) {
this(null, _at, _attl, _nt, _nttl, location);
}
/**
 * Each getter forces its child with Util.demand and writes the result back into the field, so a
 * thunk is evaluated once and later calls return the cached value. The cast fails if the forced
 * value has a different class.
 */
public final common.DecoratedNode getChild_at() { common.DecoratedNode result = (common.DecoratedNode)(common.Util.demand(at)); at = result; return result; }
public final NBracketedOptTypeExprs getChild_attl() { NBracketedOptTypeExprs result = (NBracketedOptTypeExprs)(common.Util.demand(attl)); attl = result; return result; }
public final NQName getChild_nt() { NQName result = (NQName)(common.Util.demand(nt)); nt = result; return result; }
public final NBracketedOptTypeExprs getChild_nttl() { NBracketedOptTypeExprs result = (NBracketedOptTypeExprs)(common.Util.demand(nttl)); nttl = result; return result; }
/**
 * Forced access by index 0 to 3, in the same order as i_at through i_nttl. Any other index yields
 * null instead of throwing.
 */
@Override
public Object getChild(int i) {
switch(i) {
case 0:
return getChild_at();
case 1:
return getChild_attl();
case 2:
return getChild_nt();
case 3:
return getChild_nttl();
default:
return null;
}
}
/**
 * Uses the same index mapping as getChild, but returns the stored object without forcing it.
 */
@Override
public Object getChildLazy(int i) {
switch(i) {
case 0:
return at;
case 1:
return attl;
case 2:
return nt;
case 3:
return nttl;
default:
return null;
}
}
/**
 * Tells the runtime where the 'at' child is decorated. Its site is child 0 of the atOccursDcl
 * local, which receives it through createDecoratedChild(i_at). Other children return null here.
 */
@Override
public common.Lazy getChildDecSite(int i) {
switch(i) {
case 0:
return (common.Lazy) (context) -> { return
((common.DecoratedNode)context.localDecorated(Init.silver_compiler_extension_strategyattr_Strategy_sv_87_2_atOccursDcl__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl))
.childDecorated(0);
};
default:
return null;
}
}
/**
 * Always 4, matching the child index constants and the getChild switch.
 */
@Override
public final int getNumberOfChildren() {
return 4;
}
/**
 * Equation lookups index the static tables directly, so every instance sees the same equations. An
 * index past a table's length throws.
 */
@Override
public common.Lazy getSynthesized(int i) { return synthesizedAttributes[i]; }
@Override
public common.Lazy[] getLocalInheritedAttributes( int key ) { return localInheritedAttributes[key]; }
@Override
public common.Lazy[] getChildInheritedAttributes( int key ) { return childInheritedAttributes[key]; }
@Override
public common.Lazy[][] getLocalTransInheritedAttributes( int key ) { return localTransInheritedAttributes[key]; }
@Override
public common.Lazy[][] getChildTransInheritedAttributes( int key ) { return childTransInheritedAttributes[key]; }

@Override
public common.Lazy[] getLocalTransDecSites( int key ) { return localTransDecSites[key]; }
@Override
public common.Lazy[] getChildTransDecSites( int key ) { return childTransDecSites[key]; }
/**
 * Rebuilds the declaration as an ordinary attributionDcl. The attribute, the nonterminal and both
 * type-argument lists are undecorated from this node's children. The keyword and semicolon tokens
 * are made fresh with bogusLoc locations, and the location annotation is copied from the decorated
 * term.
 */
@Override
public common.Node evalUndecorate(final common.DecoratedNode context) {
return new PattributionDcl(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return new TAttribute_kwd(new common.StringCatter("attribute"), PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
}}), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_at)), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_attl)), new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return new TOccurs_kwd(new common.StringCatter("occurs"), PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
}}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return new TOn_kwd(new common.StringCatter("on"), PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
}}), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_nt)), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_nttl)), new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return new TSemi_t(new common.StringCatter(";"), PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
}}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return ((silver.core.Alocation)(common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)))).getAnno_silver_core_location();
}}));
}
@Override
public boolean hasForward() { return true; }
/**
 * Chooses the forward from the attribute's liftedStrategyNames. Looking up 'at' as an attribute
 * yields its declaration info, which is decorated here with this node as context so that list can
 * be read.
 */
@Override
public common.Node evalForward(final common.DecoratedNode context) {
return
Pnull.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return ((common.Decorable)(((common.DecoratedNode)context.childDecorated(i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup))).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategyNames__ON__silver_compiler_definition_env_AttributeDclInfo);
}})) ?
// No lifted strategy names: forward to the default attribution alone
new DecorationSiteWrapper(context.localDecorated(Init.silver_compiler_extension_strategyattr_Strategy_sv_87_2_atOccursDcl__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl)) :
new PappendAGDcl(true, new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return new DecorationSiteWrapper(context.localDecorated(Init.silver_compiler_extension_strategyattr_Strategy_sv_87_2_atOccursDcl__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl));
}}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return common.Util.uncheckedCast(Pfoldr1.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
// The folding function is appendAGDcl partially applied with only its named location argument
// (position 0 of the named list). foldr1 supplies the two declarations.
return PappendAGDcl.factory.invokeNamedPartial(null, new int[] {0}, new Object[] {new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return ((silver.core.Alocation)(common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)))).getAnno_silver_core_location();
}})});
}}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
// Maps each lifted name to a declaration equivalent to 'attribute name attl occurs on nt nttl;'.
// It reuses this node's attribute type arguments and nonterminal, with fresh tokens built from the
// lambda's origin context.
return (new silver.core.Isilver_core_Functor_List()).getMember_map().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.NodeFactory<NAGDcl> () {
public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNotations) {
return new PattributionDcl(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return new TAttribute_kwd(new common.StringCatter("attribute"), PbogusLoc.invoke(originCtx));
}}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return PqName.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return ((silver.core.Alocation)(common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context)))).getAnno_silver_core_location();
}}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
// The lifted name string, the lambda's only argument, becomes the qualified attribute name of the
// generated declaration.
return common.Util.demandIndex(lambdaArgs, 0);
}}));
}}), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_attl)), new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return new TOccurs_kwd(new common.StringCatter("occurs"), PbogusLoc.invoke(originCtx));
}}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return new TOn_kwd(new common.StringCatter("on"), PbogusLoc.invoke(originCtx));
}}), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_nt)), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_nttl)), new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return new TSemi_t(new common.StringCatter(";"), PbogusLoc.invoke(originCtx));
}}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return ((silver.core.Alocation)(common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context)))).getAnno_silver_core_location();
}}));
}
// Runtime type of the lambda: a one-argument function from String to AGDcl.
public final common.TypeRep getType() {
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
}
@Override
public final String toString() {
return "lambda at silver:compiler:extension:strategyattr:Strategy.sv:115:12";
}
}, new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
// The list being mapped: the same liftedStrategyNames lookup as in the null test, evaluated again
// in its own thunk.
return ((common.Decorable)(((common.DecoratedNode)context.childDecorated(i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup))).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_liftedStrategyNames__ON__silver_compiler_definition_env_AttributeDclInfo);
}})}, null);
}})));
}}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
// Location annotation of the outer append, copied from the decorated term as everywhere else in
// this node.
public final Object eval() {
return ((silver.core.Alocation)(common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)))).getAnno_silver_core_location();
}}));
}
@Override
public common.Lazy getForwardInheritedAttributes( int key ) { return forwardInheritedAttributes[key]; }
@Override
public common.Lazy getLocal(int i) { return localAttributes[i]; }
@Override
public common.Lazy getLocalDecSite(int i) { return localDecSites[i]; }
@Override
public boolean getLocalIsForward(int i) { return localIsForward[i]; }
@Override
public final int getNumberOfLocalAttrs() {
return num_local_attrs;
}
@Override
public final String getNameOfLocalAttr(int i) {
return occurs_local[i];
}
@Override
public String getName() { return "silver:compiler:extension:strategyattr:strategyAttributionDcl"; }
/**
 * Checks each child's runtime type against its declared type and forces all four children while
 * doing so. 'at' must be a decorated QName, nt a plain QName, and the other two
 * BracketedOptTypeExprs. A failed unification throws SilverInternalError, wrapped in a
 * TraceException that names the child.
 */
@Override
public final common.TypeRep getType() {
try { if (!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), common.Reflection.getType(getChild_at()))) { throw new common.exceptions.SilverInternalError("Unification failed."); } } catch (common.exceptions.SilverException e) {throw new common.exceptions.TraceException("While constructing type of child 'at' of production 'silver:compiler:extension:strategyattr:strategyAttributionDcl'", e); }
try { if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), common.Reflection.getType(getChild_attl()))) { throw new common.exceptions.SilverInternalError("Unification failed."); } } catch (common.exceptions.SilverException e) {throw new common.exceptions.TraceException("While constructing type of child 'attl' of production 'silver:compiler:extension:strategyattr:strategyAttributionDcl'", e); }
try { if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(getChild_nt()))) { throw new common.exceptions.SilverInternalError("Unification failed."); } } catch (common.exceptions.SilverException e) {throw new common.exceptions.TraceException("While constructing type of child 'nt' of production 'silver:compiler:extension:strategyattr:strategyAttributionDcl'", e); }
try { if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), common.Reflection.getType(getChild_nttl()))) { throw new common.exceptions.SilverInternalError("Unification failed."); } } catch (common.exceptions.SilverException e) {throw new common.exceptions.TraceException("While constructing type of child 'nttl' of production 'silver:compiler:extension:strategyattr:strategyAttributionDcl'", e); }
return new common.BaseTypeRep("silver:compiler:definition:core:AGDcl");
}
/**
 * Installs this production's equations into the static tables. Until it runs, the lazy slots read
 * through getSynthesized, getLocal and getChildInheritedAttributes are null.
 */
static void initProductionAttributeDefinitions() {
// grammarName and env are copied from the AGDcl parent onto children 1 to 3 only. Child 0 arrives
// decorated and gets no inherited equations here.
childInheritedAttributes[1][/*silver:compiler:definition:type:syntax*/silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() {
@Override
public final Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx;
return context.inherited(/*top::AGDcl*/silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
}
};
childInheritedAttributes[2][/*silver:compiler:definition:core*/silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_QName] = new common.Lazy() {
@Override
public final Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx;
return context.inherited(/*top::AGDcl*/silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
}
};
childInheritedAttributes[3][/*silver:compiler:definition:type:syntax*/silver.compiler.definition.type.syntax.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() {
@Override
public final Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx;
return context.inherited(/*top::AGDcl*/silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl);
}
};
childInheritedAttributes[1][/*silver:compiler:definition:type:syntax*/silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() {
@Override
public final Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx;
return context.inherited(/*top::AGDcl*/silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
}
};
childInheritedAttributes[2][/*silver:compiler:definition:core*/silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new common.Lazy() {
@Override
public final Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx;
return context.inherited(/*top::AGDcl*/silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
}
};
childInheritedAttributes[3][/*silver:compiler:definition:type:syntax*/silver.compiler.definition.type.syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() {
@Override
public final Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx;
return context.inherited(/*top::AGDcl*/silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl);
}
};
// flowEnv goes only to the two type-argument lists (children 1 and 3), not to the nonterminal
// name.
childInheritedAttributes[1][/*silver:compiler:definition:type:syntax*/silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() {
@Override
public final Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx;
return context.inherited(/*top::AGDcl*/silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
}
};
childInheritedAttributes[3][/*silver:compiler:definition:type:syntax*/silver.compiler.definition.type.syntax.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs] = new common.Lazy() {
@Override
public final Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx;
return context.inherited(/*top::AGDcl*/silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_AGDcl);
}
};
((common.CollectionAttribute)localAttributes[Init.silver_compiler_extension_strategyattr_localErrors__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl]).setBase(new common.Lazy() {
// Base of the localErrors collection, joined by list append in this order: the attribute type
// arguments' errors and type-variable errors, then the errors from looking up nt as a type, then
// the nonterminal type arguments' errors and type-variable errors.
@Override
public final Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx;
return ((common.NodeFactory<Object>)(common.Util.uncheckedCast((new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List())).getMember_append()))).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_attl, /*silver:compiler:definition:type:syntax*/silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return ((common.NodeFactory<Object>)(common.Util.uncheckedCast((new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List())).getMember_append()))).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_attl, /*silver:compiler:definition:type:syntax*/silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return ((common.NodeFactory<Object>)(common.Util.uncheckedCast((new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List())).getMember_append()))).invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return ((common.DecoratedNode)context.childDecorated(i_nt).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
}}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return ((common.NodeFactory<Object>)(common.Util.uncheckedCast((new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List())).getMember_append()))).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_nttl, /*silver:compiler:definition:type:syntax*/silver.compiler.definition.type.syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs), context.childDecoratedSynthesizedLazy(i_nttl, /*silver:compiler:definition:type:syntax*/silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_errorsTyVars__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
}})}, null);
}})}, null);
}})}, null);
}
});
((common.CollectionAttribute)localAttributes[Init.silver_compiler_extension_strategyattr_localErrors__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl]).addPiece(new common.Lazy() {
// This localErrors piece rejects explicit type arguments on the attribute. For '<a>' the types
// list has length 1, and 1 > 0, so one error located at attl is added. Length 0 adds nothing.
@Override
public final Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx;
return /*if*/ (((Boolean)(new silver.core.Isilver_core_Ord_Integer()).getMember_gt().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return 	((common.NodeFactory<Object>)(common.Util.uncheckedCast((new silver.core.Isilver_core_Length_List_a0()).getMember_length()))).invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_attl,
            	/*silver:compiler:definition:type:syntax*/silver.compiler.definition.type.syntax.Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_BracketedOptTypeExprs)}, null);
}}), new Integer(0)}, null)).booleanValue()
        ) ? ((ConsCell)(silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return new Perr(new common.OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return ((silver.core.Alocation)(common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context.childDecoratedLazy(i_attl))))).getAnno_silver_core_location();
}}), new common.StringCatter("Explicit type arguments are not allowed for strategy attributes"));
}}), ConsCell.nil))) : ConsCell.nil ;
}
});
((common.CollectionAttribute)localAttributes[Init.silver_compiler_extension_strategyattr_localErrors__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl]).addPiece(new common.Lazy() {
// This localErrors piece checks each distinct total strategy attribute referenced by the
// attribute's declaration against the full name of nt in the inherited env. It emits one error per
// name that does not occur, such as 'Total strategy attribute x referenced by s does not occur on
// Expr'.
@Override
public final Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx;
// flatMap with the list monoid concatenates the zero-or-one-element error list produced for each
// name.
return common.Util.uncheckedCast(PflatMap.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Monoid_a0_a1(new silver.core.Isilver_core_Plus_List()), new common.NodeFactory<ConsCell> () {
public final ConsCell invoke(final common.OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedNotations) {
return (/*if*/ 	((Boolean)(silver.core.Pnull.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return PgetOccursDcl.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return common.Util.demandIndex(lambdaArgs, 0);
}}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return ((common.DecoratedNode)context.childDecorated(i_nt).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupType__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
}}), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl));
}})))).booleanValue()
        ) ? ((ConsCell)(silver.core.Pcons.invoke(originCtx, new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return new Perr(originCtx.makeNewConstructionOrigin(true), false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return ((silver.core.Alocation)(common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context)))).getAnno_silver_core_location();
}}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return new common.StringCatter(new common.StringCatter("Total strategy attribute "), new common.StringCatter((common.StringCatter)common.Util.demandIndex(lambdaArgs, 0), new common.StringCatter(new common.StringCatter(" referenced by "), new common.StringCatter(((common.StringCatter)context.childDecorated(i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName)), new common.StringCatter(new common.StringCatter(" does not occur on "), (common.StringCatter)context.childDecorated(i_nt).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName))))));
}}));
}}), ConsCell.nil))) : ConsCell.nil ;
}
public final common.TypeRep getType() {
return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:langutil:Message")));
}
@Override
public final String toString() {
return "lambda at silver:compiler:extension:strategyattr:Strategy.sv:77:6";
}
}, new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
// nub with String equality drops repeated names, so a total attribute referenced twice is checked
// and reported once.
return silver.core.Pnub.invoke(new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Eq_String(), new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return ((common.Decorable)(((common.DecoratedNode)context.childDecorated(i_at).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup))).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.extension.strategyattr.Init.silver_compiler_extension_strategyattr_totalRefs__ON__silver_compiler_definition_env_AttributeDclInfo);
}}));
}})));
}
});
// Creates the errors collection object only if this slot is still empty, then sets its base. That
// base decides between local and forwarded errors.
if (synthesizedAttributes[/*top::AGDcl*/silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] == null) {
synthesizedAttributes[/*top::AGDcl*/silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl] =
new silver.langutil.CAerrors(/*top::AGDcl*/silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
}
((common.CollectionAttribute)synthesizedAttributes[/*top::AGDcl*/silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl]).setBase(new common.Lazy() {
@Override
public final Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx;
// When localErrors is empty, the forward's errors are reported instead. When it is non-empty, only
// the local errors are reported and the forward is not consulted for errors.
return (((Boolean)(silver.core.Pnull.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_strategyattr_localErrors__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl)))).booleanValue() ) ?
                (ConsCell)context.forward().synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl) :
                (ConsCell)context.localAsIs(Init.silver_compiler_extension_strategyattr_localErrors__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl) ;
}
});
// The atOccursDcl local: a defaultAttributionDcl built from the decorated 'at', a single type
// argument derived from nt and nttl, and the undecorated nt and nttl. It is both the first part of
// the forward and the decoration site of 'at' (see getChildDecSite).
localAttributes[Init.silver_compiler_extension_strategyattr_Strategy_sv_87_2_atOccursDcl__ON__silver_compiler_extension_strategyattr_strategyAttributionDcl] = new common.Lazy() {
@Override
public final Object eval(final common.DecoratedNode context) {
common.OriginContext originCtx = context.originCtx;
return new PdefaultAttributionDcl(true, new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return context.createDecoratedChild(i_at);
}}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
// The type-argument list is '<' T '>' with exactly one entry T: the nonterminal's type applied to
// its own type arguments.
return new PbotlSome(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return new PbTypeList(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return new TLT_t(new common.StringCatter("<"), PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
}}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return new PtypeListSingle(false, new common.Thunk(new common.Thunk.Evaluable<NTypeExpr>() {
public final NTypeExpr eval() {
// T is chosen by matching on nttl. A some-list tl gives appTypeExpr(nominal nt, tl), so Expr with
// <a> gives Expr applied to <a>. A none-list gives just the nominal type of nt. The some case is
// tried first, and the none case is reached only through matchFail.
common.Thunk<DecoratedNode> matchExpr = new common.Thunk(new common.Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return ((common.DecoratedNode)context.childDecorated(i_nttl));
}});
return (NTypeExpr) new common.Thunk<>(new common.Thunk.Evaluable<NTypeExpr>() {
public final NTypeExpr eval() {
common.Thunk<NTypeExpr> matchFail = new common.Thunk(new common.Thunk.Evaluable<NTypeExpr>() {
public final NTypeExpr eval() {
return (NTypeExpr) new common.Thunk<>(new common.Thunk.Evaluable<NTypeExpr>() {
public final NTypeExpr eval() {
common.Thunk<NTypeExpr> matchFail = new common.Thunk(new common.Thunk.Evaluable<NTypeExpr>() {
public final NTypeExpr eval() {
return (NTypeExpr) common.Util.uncheckedCast(silver.core.Perror.invoke(new common.OriginContext(context.getNode(), null), new common.StringCatter("Error: pattern match failed at silver:compiler:extension:strategyattr Strategy.sv:94:12\n")));
}});
return new common.PatternLazy<common.DecoratedNode, NTypeExpr>() {
@Override
public final NTypeExpr eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
// Matcher loop: if the scrutinee is not the sought production, it steps to the scrutinee's forward
// and retries, so a forwarding production can still match. A node without a forward falls to
// matchFail, which here raises the pattern-match error.
while (true) {
final common.DecoratedNode scrutinee = scrutineeIter;
final common.Node scrutineeNode = scrutinee.getNode();
if (scrutineeNode instanceof silver.compiler.definition.type.syntax.PbotlNone) {
return new silver.compiler.definition.type.syntax.PnominalTypeExpr(false, context.childDecoratedSynthesizedLazy(i_nt, /*silver:compiler:definition:core*/silver.compiler.definition.core.Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName),
    new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return ((silver.core.Alocation)(common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)))).getAnno_silver_core_location();
}}));
} else if (!scrutineeIter.getNode().hasForward()) {
return (NTypeExpr) matchFail.eval();
} else {
scrutineeIter = scrutineeIter.forward();
}
}
}
}.eval(context, (common.DecoratedNode)(matchExpr.eval()));
}}).eval();
}});
// Outer matcher for the some-list case. Its matchFail is the none-list matcher above, so a list of
// neither form ends in the error thunk.
return new common.PatternLazy<common.DecoratedNode, NTypeExpr>() {
@Override
public final NTypeExpr eval(final common.DecoratedNode context, common.DecoratedNode scrutineeIter) {
while (true) {
final common.DecoratedNode scrutinee = scrutineeIter;
final common.Node scrutineeNode = scrutinee.getNode();
if (scrutineeNode instanceof silver.compiler.definition.type.syntax.PbotlSome) {
final common.Thunk<DecoratedNode> pvTl = new common.Thunk(new common.Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
// tl is child 0 of the matched some-list. It is taken decorated and undecorated again when placed
// into appTypeExpr.
return scrutinee.childDecorated(0);
}});
return (NTypeExpr) new common.Thunk<>(new common.Thunk.Evaluable<NTypeExpr>() {
public final NTypeExpr eval() {
new common.Thunk<>(new common.Thunk.Evaluable<NTypeExpr>() {
public final NTypeExpr eval() {
return (NTypeExpr) matchFail.eval();
}});
return (NTypeExpr) new common.Thunk<>(new common.Thunk.Evaluable<NTypeExpr>() {
public final NTypeExpr eval() {
final common.Thunk<DecoratedNode> tl = new common.Thunk(new common.Thunk.Evaluable<DecoratedNode>() {
public final DecoratedNode eval() {
return ((common.DecoratedNode)pvTl.eval());
}});
return new PappTypeExpr(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return new PnominalTypeExpr(false, context.childDecoratedSynthesizedLazy(i_nt, /*silver:compiler:definition:core*/silver.compiler.definition.core.Init.silver_compiler_definition_core_qNameType__ON__silver_compiler_definition_core_QName),
    new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return ((silver.core.Alocation)(common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)))).getAnno_silver_core_location();
}}));
}}), common.Thunk.transformUndecorate(tl), new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return ((silver.core.Alocation)(common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)))).getAnno_silver_core_location();
}}));
}}).eval();
}}).eval();
} else if (!scrutineeIter.getNode().hasForward()) {
return (NTypeExpr) matchFail.eval();
} else {
scrutineeIter = scrutineeIter.forward();
}
}
}
}.eval(context, (common.DecoratedNode)(matchExpr.eval()));
}}).eval();
}}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return ((silver.core.Alocation)(common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)))).getAnno_silver_core_location();
}}));
}}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return new TGT_t(new common.StringCatter(">"), PbogusLoc.invoke(new common.OriginContext(context.getNode(), null)));
}}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return ((silver.core.Alocation)(common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)))).getAnno_silver_core_location();
}}));
}}), new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return ((silver.core.Alocation)(common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)))).getAnno_silver_core_location();
}}));
}}), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_nt)), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_nttl)), new common.Thunk(new common.Thunk.Evaluable<Object>() {
public final Object eval() {
return ((silver.core.Alocation)(common.Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context)))).getAnno_silver_core_location();
}}));
}
};
}

/**
 * Runtime type information for this production, used to rebuild instances from reflected ASTs and
 * to create them directly from arrays.
 */
public static final class Prodleton extends common.RTTIManager.Prodleton<PstrategyAttributionDcl> {
@Override
public final PstrategyAttributionDcl reify(final NAST rand, final ConsCell forward, common.TypeRep rType, final NAST[] cn, final String[] an, final NAST[] na) {
// reify validates before building. The target type must unify with AGDcl, there must be exactly 4
// children, and the annotation names must equal exactly ['silver:core:location']. Any mismatch
// throws SilverError.
assert an.length == na.length;
final Object location;
common.TypeRep t = new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"); if (!common.TypeRep.unify(rType, t)) { throw new common.exceptions.SilverError("reify is constructing " + rType.toString() + ", but found " + t.toString() + " production silver:compiler:extension:strategyattr:strategyAttributionDcl AST."); }
if (cn.length != 4) { throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:strategyAttributionDcl expected 4 child(ren), but got " + cn.length + "."); }
java.lang.String[] erfs = new String[] {"silver:core:location"}; if (!java.util.Arrays.equals(an, erfs)) { throw new common.exceptions.SilverError("Production silver:compiler:extension:strategyattr:strategyAttributionDcl expected " + common.Util.namesToString(erfs, "no") + " annotation(s), but got " + common.Util.namesToString(an, "none") + "."); }
Object at = null;
// Children are reified in order against their declared types. A failure is rethrown with the
// child's name, the child count and the index, so the trace shows where in the AST it came from.
try { at = common.Reflection.reify(forward, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName")), cn[0]); } catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyAttributionDcl", "at", 4, 0, e); }
Object attl = null;
try { attl = common.Reflection.reify(forward, new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), cn[1]); } catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyAttributionDcl", "attl", 4, 1, e); }
Object nt = null;
try { nt = common.Reflection.reify(forward, new common.BaseTypeRep("silver:compiler:definition:core:QName"), cn[2]); } catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyAttributionDcl", "nt", 4, 2, e); }
Object nttl = null;
try { nttl = common.Reflection.reify(forward, new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs"), cn[3]); } catch (common.exceptions.SilverException e) { throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:strategyattr:strategyAttributionDcl", "nttl", 4, 3, e); }
// The single annotation is reified as a Location and becomes the node's location.
try { location = common.Reflection.reify(forward, new common.BaseTypeRep("silver:core:Location"), na[0]); } catch (common.exceptions.SilverException e) { throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:strategyattr:strategyAttributionDcl", "silver:core:location", e); }
return new PstrategyAttributionDcl(at, attl, nt, nttl, location);
}
/**
 * Unlike reify, constructDirect checks nothing. It assumes cn holds the four children in index
 * order and that an holds the location first.
 */
public final PstrategyAttributionDcl constructDirect(final Object[] cn, final Object[] an) {
Object at = cn[0];
Object attl = cn[1];
Object nt = cn[2];
Object nttl = cn[3];
Object location = an[0];
return new PstrategyAttributionDcl(at, attl, nt, nttl, location);
}
@Override
public final String getName() { return "silver:compiler:extension:strategyattr:strategyAttributionDcl"; }
@Override
public final common.RTTIManager.Nonterminalton<NAGDcl> getNonterminalton() { return NAGDcl.nonterminalton; } 
@Override
public final String getTypeUnparse() {
return "top::AGDcl ::= at::Decorated! QName attl::BracketedOptTypeExprs nt::QName nttl::BracketedOptTypeExprs ";
}
@Override
public final int getChildCount() { return 4; }
@Override
public final int getAnnoCount() { return 1; }
public final String[] getOccursInh() { return occurs_inh; }
@Override
public final String[] getChildTypes() { return childTypes; }
@Override
public final common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
}
/**
 * Shared RTTI and factory instances. Factory.invoke takes the children in the order at, attl, nt,
 * nttl and the location as the first annotation, without forcing any of them.
 */
public final static common.RTTIManager.Prodleton<PstrategyAttributionDcl> prodleton = new Prodleton();
@Override
public final common.RTTIManager.Prodleton<PstrategyAttributionDcl> getProdleton() { return prodleton; }
public final static NodeFactory<NAGDcl> factory = new Factory();
public final static class Factory extends common.NodeFactory<NAGDcl> {
public final NAGDcl invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
return new PstrategyAttributionDcl(children[0], children[1], children[2], children[3], annotations[0]);
}
/**
 * Curried type: four positional arguments (a decorated QName, BracketedOptTypeExprs, QName,
 * BracketedOptTypeExprs), then the named location, returning AGDcl.
 */
public final common.AppTypeRep getType() {
return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {"location"}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:core:QName"))), new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:BracketedOptTypeExprs")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:AGDcl"));
}
@Override
public final String toString() {
return "silver:compiler:extension:strategyattr:strategyAttributionDcl";
}
}
}
