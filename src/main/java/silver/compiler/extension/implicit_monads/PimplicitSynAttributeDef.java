/*
 * Defines the tree node for an implicit synthesized attribute equation, with children dl, attr and
 * e plus a location annotation. Instances hold their children lazily and force them on first
 * access. The attribute equations live in static tables shared by every instance, and
 * initProductionAttributeDefinitions fills those tables. Decoration passes the statement's
 * inherited attributes down to e and adds the expected monad and mDownSubst, while unparse is
 * computed directly and every other attribute comes from forwarding to a synthesizedAttributeDef
 * built from e's monadRewritten attribute. The Prodleton rebuilds instances from reflected ASTs
 * with arity and annotation checks, and the Factory builds them from positional argument arrays.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import silver.core.NAST;
import silver.core.NOriginInfo;

import common.CollectionAttribute;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import java.util.Arrays;
import silver.compiler.definition.core.NProductionStmt;
/**
 * The equation for an implicit synthesized attribute: e may use monadic values implicitly, so it is
 * rewritten into explicit monadic code for the monad in the attribute's type. The statement forwards
 * to the ordinary synthesized attribute definition of the rewritten expression.
 */
@SuppressWarnings({"unchecked", "unused"})
public final class PimplicitSynAttributeDef extends silver.compiler.definition.core.NProductionStmt {
// Child indices used by getChild, getChildLazy and the per-child tables; they follow the argument
// order of the constructors, constructDirect and Factory.invoke.
public static final int i_dl = 0;
public static final int i_attr = 1;
public static final int i_e = 2;
// Only e has a type name here; dl and attr, which arrive already decorated according to
// getTypeUnparse, have null entries.
public static final String[] childTypes = {null, null, "silver:compiler:definition:core:Expr"};
// Size of every local-attribute table below, taken from Init; those tables are indexed by local
// attribute key.
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_implicitSynAttributeDef;
public static final String[] occurs_local = new String[num_local_attrs];
// These equation tables use the ProductionStmt attribute numbering and are static, so all
// instances share them; getForwardInheritedAttributes and getSynthesized read them.
public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.core.NProductionStmt.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.core.NProductionStmt.num_syn_attrs];
// One row per child, but only row i_e is allocated in the static block, so the rows for dl and
// attr stay null and this production supplies them no inherited attributes.
public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
public static final Lazy[][] childTransDecSites = new Lazy[3][];
static {
	// e's rows are sized by Expr's attribute counts because the keys written into them in
	// initProductionAttributeDefinitions are Expr attribute numbers.
	childInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	childTransInheritedAttributes[2] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
	childTransDecSites[2] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * The origin is accepted for the common constructor shape but is not kept.
 */
public PimplicitSynAttributeDef(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_dl, final Object c_attr, final Object c_e, final Object a_silver_core_location) {
	// The uniqueness flag and the location annotation go to the superclass; the children are
	// stored unforced and may still be thunks.
	super(isUniqueInvocation, a_silver_core_location);
	this.child_dl = c_dl;
	this.child_attr = c_attr;
	this.child_e = c_e;
}
// Defaults isUniqueInvocation to false.
public PimplicitSynAttributeDef(final NOriginInfo origin, final Object c_dl, final Object c_attr, final Object c_e, final Object a_silver_core_location) {
	this(origin, false, c_dl, c_attr, c_e, a_silver_core_location);
}
// Supplies no origin but keeps the given uniqueness flag.
public PimplicitSynAttributeDef(final boolean isUniqueInvocation, final Object c_dl, final Object c_attr, final Object c_e, final Object a_silver_core_location) {
	this(null, isUniqueInvocation, c_dl, c_attr, c_e, a_silver_core_location);
}
// Applies both defaults: no origin and not unique; the cast selects the origin overload.
public PimplicitSynAttributeDef(final Object c_dl, final Object c_attr, final Object c_e, final Object a_silver_core_location) {
	this((NOriginInfo)null, c_dl, c_attr, c_e, a_silver_core_location);
}

private Object child_dl;
// Forces dl on the first call and overwrites the stored value with the result, so later calls and
// getChildLazy see the evaluated node; the cast expects an already decorated DefLHS.
public final DecoratedNode getChild_dl() {
	final DecoratedNode result = (DecoratedNode) Util.demand(child_dl);
	child_dl = result;
	return result;
}
private Object child_attr;
// Same force-and-cache step for attr, expected to be a decorated QNameAttrOccur.
public final DecoratedNode getChild_attr() {
	final DecoratedNode result = (DecoratedNode) Util.demand(child_attr);
	child_attr = result;
	return result;
}
private Object child_e;
// Same force-and-cache step for e, which is an undecorated Expr.
public final silver.compiler.definition.core.NExpr getChild_e() {
	final silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) Util.demand(child_e);
	child_e = result;
	return result;
}
@Override
public Object getChild(final int index) {
	// Returns the forced child; any index other than 0, 1 or 2 yields null.
	switch (index) {
	case i_dl: return getChild_dl();
	case i_attr: return getChild_attr();
	case i_e: return getChild_e();
	default: return null;
	}
}
@Override
public Object getChildLazy(final int index) {
	// Returns the stored form without forcing it: possibly a thunk before the first getter call,
	// the evaluated value after.
	switch (index) {
	case i_dl: return child_dl;
	case i_attr: return child_attr;
	case i_e: return child_e;
	default: return null;
	}
}
@Override
public Lazy getChildDecSite(final int index) {
	// No child has a decoration site here, so every index gives null.
	return null;
}
@Override
public final int getNumberOfChildren() {
	return 3;
}
@Override
public Lazy getSynthesized(final int index) {
	return synthesizedAttributes[index];
}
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
@Override
public Node evalUndecorate(final DecoratedNode context) {
	// dl and attr are passed back in their stored form, while e is replaced by its undecorated
	// lazy form taken from context; the location annotation is kept and the rebuilt node is not
	// marked unique.
	return new PimplicitSynAttributeDef(child_dl, child_attr, context.childUndecoratedLazy(i_e), anno_silver_core_location);
}
@Override
public boolean hasForward() {
	return true;
}
/**
 * The tree this production stands for.
 */
@Override
public Node evalForward(final DecoratedNode context) {
	final OriginContext originCtx = context.originCtx;
	// Builds a synthesizedAttributeDef with this node as its origin: dl and attr are passed as
	// they are, e is replaced by its lazy monadRewritten attribute, and the location is a thunk
	// read from the term that was decorated. For top.x = e the forward is the plain equation top.x
	// = e', where e' is the rewritten expression.
	return (Node) silver.compiler.definition.core.PsynthesizedAttributeDef.factory.invokeNamedPartial(new int[]{0}, null, null).invoke(new OriginContext(context.getNode(), null), new Object[] { context.childAsIsLazy(i_dl), context.childAsIsLazy(i_attr), context.childDecoratedSynthesizedLazy(i_e, Init.silver_compiler_extension_implicit_monads_monadRewritten__ON__silver_compiler_definition_core_Expr), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } }) }, null);
}
@Override
public Lazy getForwardInheritedAttributes(final int index) {
	// Looked up in the shared table by ProductionStmt inherited-attribute index.
	return forwardInheritedAttributes[index];
}
@Override
public Lazy getLocal(final int key) {
	// The local tables are keyed by local attribute number and sized by num_local_attrs.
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
public final String getNameOfLocalAttr(final int index) {
	return occurs_local[index];
}
@Override
public String getName() {
	// Full grammar-qualified name; Prodleton.getName and Factory.toString return the same string.
	return "silver:compiler:extension:implicit_monads:implicitSynAttributeDef";
}
@Override
public final TypeRep getType() {
	// Each call builds a new BaseTypeRep for ProductionStmt.
	return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
}
// Fills the shared equation tables. Slots it does not set stay null, and the getters read these
// tables, so it has to run before any instance is decorated.
static void initProductionAttributeDefinitions() {

		
		

		// unparse joins, through right-nested String appends, the unparse of dl, ".", the unparse
		// of attr, " = ", the unparse of the original e (not the rewritten one) and ";". Each
		// inner part is a thunk. With dl "top", attr "val" and e "x + 1", the result is "top.val =
		// x + 1;".
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() { public final Object eval(final common.DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
		 return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke((new OriginContext(context.getNode(), null)), new Object[]{
			context.childDecoratedSynthesizedLazy(i_dl, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_DefLHS),
			new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke((new OriginContext(context.getNode(), null)), new Object[]{
				new common.StringCatter("."),
				new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke((new OriginContext(context.getNode(), null)), new Object[]{
					context.childDecoratedSynthesizedLazy(i_attr, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QNameAttrOccur),
					new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke((new OriginContext(context.getNode(), null)), new Object[]{
						new common.StringCatter(" = "),
						new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke((new OriginContext(context.getNode(), null)), new Object[]{
							context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr),
							new common.StringCatter(";")
						}, null);}})
					}, null);}})
				}, null);}})
			}, null);}})
		}, null);}};

		

		

		// From here down to isRoot, e receives each of the statement's own inherited attributes
		// unchanged: grammarName, compiledGrammars, config, frame, env, flowEnv, finalSubst,
		// originRules and downSubst.
		childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final common.DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
		 return  context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_ProductionStmt) ;}};
		

		childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final common.DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
		 return  context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ProductionStmt) ;}};
		

		childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final common.DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
		 return  context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_config__ON__silver_compiler_definition_core_ProductionStmt) ;}};
		

		childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final common.DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
		 return  context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt) ;}};
		

		childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final common.DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
		 return  context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt) ;}};
		

		childInheritedAttributes[i_e][silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final common.DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
		 return  context.inherited(silver.compiler.definition.flow.env.Init.silver_compiler_definition_flow_env_flowEnv__ON__silver_compiler_definition_core_ProductionStmt) ;}};
		

		childInheritedAttributes[i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final common.DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
		 return  context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_ProductionStmt) ;}};
		

		childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final common.DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
		 return  context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_originRules__ON__silver_compiler_definition_core_ProductionStmt) ;}};
		

		childInheritedAttributes[i_e][silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final common.DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
		 return  context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt) ;}};
		

		// isRoot is set to true instead of being copied, so e is treated as the root of its
		// expression tree.
		childInheritedAttributes[i_e][silver.compiler.definition.core.Init.silver_compiler_definition_core_isRoot__ON__silver_compiler_definition_core_Expr] = new Lazy() { public final Object eval(final common.DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
		 return Boolean.valueOf(true) ;}};
		

		

		

		

		

		// The collection attribute is created only when the slot is empty, so an instance already
		// placed there, with anything already attached to it, is kept. This statement then sets
		// its base to the empty list.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] == null)
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAforwardExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt);
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_forwardExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() { public final Object eval(final common.DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
		 return common.ConsCell.nil ;}});
		

		// Same create-if-absent step for returnExpr, with an empty-list base.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] == null)
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAreturnExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt);
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_returnExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() { public final Object eval(final common.DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
		 return common.ConsCell.nil ;}});
		

		// Same create-if-absent step for undecorateExpr, with an empty-list base.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt] == null)
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAundecorateExpr(silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt);
		((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecorateExpr__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new Lazy() { public final Object eval(final common.DecoratedNode context) {
			OriginContext originCtx = context.originCtx;
		 return common.ConsCell.nil ;}});
		

		
		// The monad the equation is written in is the one in the attribute's own type.
	childInheritedAttributes[i_e][Init.silver_compiler_extension_implicit_monads_expectedMonad__ON__silver_compiler_definition_core_Expr] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// attr arrives decorated, so its typerep synthesized attribute is read straight from
			// the as-is child without decorating it again.
			return ((DecoratedNode) context.childAsIs(i_attr)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_QNameAttrOccur);
		}
	};
	childInheritedAttributes[i_e][Init.silver_compiler_extension_implicit_monads_mDownSubst__ON__silver_compiler_definition_core_Expr] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// mDownSubst starts from the same substitution that e receives as downSubst: the
			// statement's inherited downSubst.
			return context.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_downSubst__ON__silver_compiler_definition_core_ProductionStmt);
		}
	};

}
// Single shared instance, returned by getProdleton.
public static final RTTIManager.Prodleton<PimplicitSynAttributeDef> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PimplicitSynAttributeDef> {
	@Override
	public PimplicitSynAttributeDef reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// This check runs only when the JVM has assertions enabled; the names and ASTs are then
		// matched by position.
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
		// resultType must unify with ProductionStmt; otherwise reification stops with an error
		// that names both types.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:implicit_monads:implicitSynAttributeDef AST.");
		}
		// Exactly three child ASTs are required; for example, two gives "expected 3 child(ren),
		// but got 2.".
		if (childASTs.length != 3) {
			throw new SilverError("Production silver:compiler:extension:implicit_monads:implicitSynAttributeDef expected 3 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {"silver:core:location"};
		// Arrays.equals compares both length and order, so the only accepted list is exactly
		// [silver:core:location].
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:compiler:extension:implicit_monads:implicitSynAttributeDef expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		final Object c_dl;
		// dl and attr are reified as Decorated types and e as a plain Expr, matching the
		// production signature; a failure is rethrown with the child's name, the child count and
		// its index.
		try {
			c_dl = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS")), childASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitSynAttributeDef", "dl", 3, 0, e);
		}
		final Object c_attr;
		try {
			c_attr = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur")), childASTs[1]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitSynAttributeDef", "attr", 3, 1, e);
		}
		final Object c_e;
		try {
			c_e = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:implicitSynAttributeDef", "e", 3, 2, e);
		}
		final Object a_silver_core_location;
		try {
			// Index 0 is safe to read because the name check above guarantees exactly one
			// annotation.
			a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:implicitSynAttributeDef", "silver:core:location", e);
		}
		// The built node has no origin and is not unique.
		return new PimplicitSynAttributeDef(c_dl, c_attr, c_e, a_silver_core_location);
	}
	@Override
	public PimplicitSynAttributeDef constructDirect(final Object[] children, final Object[] annos) {
		// Takes children and annotations by position, with no type or count check.
		return new PimplicitSynAttributeDef(children[0], children[1], children[2], annos[0]);
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:implicit_monads:implicitSynAttributeDef";
	}
	@Override
	public RTTIManager.Nonterminalton<silver.compiler.definition.core.NProductionStmt> getNonterminalton() {
		return silver.compiler.definition.core.NProductionStmt.nonterminalton;
	}
	@Override
	public String getTypeUnparse() {
		// Human-readable signature; it agrees with childTypes, getChildCount and getAnnoCount.
		return "top::ProductionStmt ::= dl::Decorated! DefLHS attr::Decorated! QNameAttrOccur e::Expr ";
	}
	@Override
	public int getChildCount() {
		return 3;
	}
	@Override
	public int getAnnoCount() {
		return 1;
	}
	public String[] getOccursInh() {
		// The inherited attributes are those of the ProductionStmt nonterminal, shared by all its
		// productions.
		return silver.compiler.definition.core.NProductionStmt.occurs_inh;
	}
	@Override
	public String[] getChildTypes() {
		return childTypes;
	}
	@Override
	public Lazy[][] getChildInheritedAttributes() {
		// Returns the static table itself rather than a copy, so writes through it change every
		// instance.
		return childInheritedAttributes;
	}
}
@Override
public RTTIManager.Prodleton<PimplicitSynAttributeDef> getProdleton() {
	return prodleton;
}
public static final NodeFactory<silver.compiler.definition.core.NProductionStmt> factory = new Factory();
public static final class Factory extends NodeFactory<silver.compiler.definition.core.NProductionStmt> {
	@Override
	public final silver.compiler.definition.core.NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// originCtx is not used; children and annotations are taken by position, as in
		// constructDirect.
		return new PimplicitSynAttributeDef(children[0], children[1], children[2], annotations[0]);
	}
	@Override
	public final AppTypeRep getType() {
		// Curried form of the signature: a FunctionTypeRep with 3 positional parameters and the
		// named parameter location, applied in turn to Decorated DefLHS, Decorated QNameAttrOccur,
		// Expr and Location, and finally to the result ProductionStmt.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:DefLHS"))), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QNameAttrOccur"))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
	}
	@Override
	public final String toString() {
		return "silver:compiler:extension:implicit_monads:implicitSynAttributeDef";
	}
}
}
