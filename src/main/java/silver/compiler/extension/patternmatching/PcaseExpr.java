/*
 * A production of the Expr nonterminal with five children and a location annotation. Each child is
 * stored as passed, evaluated the first time it is read, and the evaluated value is cached.
 * hasForward returns true, and evalForward builds the forward tree with compileCaseExpr. It passes
 * the scrutinees, the rules, the undecorated failExpr and retType, a location read lazily from the
 * decorated term, and the inherited env. evalUndecorate rebuilds a plain node from a decorated
 * context. The Prodleton reifies the node from an AST after checking the result type, the child
 * count and the annotation names, and then reifies each child against its declared type.
 */
package silver.compiler.extension.patternmatching;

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

/**
 * The abstract case expression: scrutinees es matched against the rules ml in order, with failExpr
 * as the value when no rule matches. It forwards to the compiled form of the match.
 */
@SuppressWarnings({"unchecked", "unused"})
public final class PcaseExpr extends silver.compiler.definition.core.NExpr {
public static final int i_es = 0;
public static final int i_ml = 1;
public static final int i_complete = 2;
public static final int i_failExpr = 3;
public static final int i_retType = 4;
// Only failExpr and retType are given a nonterminal type name; the first three children are typed
// as [Expr], [AbstractMatchRule] and Boolean, so their entries are null.
public static final String[] childTypes = {null, null, null, "silver:compiler:definition:core:Expr", "silver:compiler:definition:type:Type"};
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_caseExpr;
public static final String[] occurs_local = new String[num_local_attrs];
// The forward and synthesized tables are sized from Expr's attribute counts and are shared by
// every caseExpr node.
public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[5][][];
public static final Lazy[][] childTransDecSites = new Lazy[5][];
static {
	childInheritedAttributes[3] = new Lazy[silver.compiler.definition.core.NExpr.num_inh_attrs];
	childTransInheritedAttributes[3] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs][];
	childTransDecSites[3] = new Lazy[silver.compiler.definition.core.NExpr.num_syn_attrs];
	childInheritedAttributes[4] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
	childTransInheritedAttributes[4] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
	childTransDecSites[4] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
}
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
public static final int[] childInhContextTypeVars = {-1,-1,-1,-1,-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * The origin is accepted for the common constructor shape but is not kept.
 */
public PcaseExpr(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_es, final Object c_ml, final Object c_complete, final Object c_failExpr, final Object c_retType, final Object a_silver_core_location) {
	super(isUniqueInvocation, a_silver_core_location);
	this.child_es = c_es;
	this.child_ml = c_ml;
	this.child_complete = c_complete;
	this.child_failExpr = c_failExpr;
	this.child_retType = c_retType;
}
// Each shorter constructor delegates toward the full one, using false for isUniqueInvocation and
// null for origin when they are left out.
public PcaseExpr(final NOriginInfo origin, final Object c_es, final Object c_ml, final Object c_complete, final Object c_failExpr, final Object c_retType, final Object a_silver_core_location) {
	this(origin, false, c_es, c_ml, c_complete, c_failExpr, c_retType, a_silver_core_location);
}
public PcaseExpr(final boolean isUniqueInvocation, final Object c_es, final Object c_ml, final Object c_complete, final Object c_failExpr, final Object c_retType, final Object a_silver_core_location) {
	this(null, isUniqueInvocation, c_es, c_ml, c_complete, c_failExpr, c_retType, a_silver_core_location);
}
public PcaseExpr(final Object c_es, final Object c_ml, final Object c_complete, final Object c_failExpr, final Object c_retType, final Object a_silver_core_location) {
	this((NOriginInfo)null, c_es, c_ml, c_complete, c_failExpr, c_retType, a_silver_core_location);
}

private Object child_es;
public final Object getChild_es() {
	// Every child getter demands the stored value once and overwrites the field, so getChildLazy
	// returns the evaluated child after the first getChild call.
	final Object result = (Object) Util.demand(child_es);
	child_es = result;
	return result;
}
private Object child_ml;
public final Object getChild_ml() {
	final Object result = (Object) Util.demand(child_ml);
	child_ml = result;
	return result;
}
private Object child_complete;
public final Object getChild_complete() {
	final Object result = (Object) Util.demand(child_complete);
	child_complete = result;
	return result;
}
private Object child_failExpr;
public final silver.compiler.definition.core.NExpr getChild_failExpr() {
	// The cast throws ClassCastException if failExpr does not evaluate to an Expr; retType's
	// getter below does the same for Type.
	final silver.compiler.definition.core.NExpr result = (silver.compiler.definition.core.NExpr) Util.demand(child_failExpr);
	child_failExpr = result;
	return result;
}
private Object child_retType;
public final silver.compiler.definition.type.NType getChild_retType() {
	final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) Util.demand(child_retType);
	child_retType = result;
	return result;
}
@Override
public Object getChild(final int index) {
	switch (index) {
	case i_es: return getChild_es();
	case i_ml: return getChild_ml();
	case i_complete: return getChild_complete();
	case i_failExpr: return getChild_failExpr();
	case i_retType: return getChild_retType();
	default: return null;
	}
}
@Override
public Object getChildLazy(final int index) {
	switch (index) {
	case i_es: return child_es;
	case i_ml: return child_ml;
	case i_complete: return child_complete;
	case i_failExpr: return child_failExpr;
	case i_retType: return child_retType;
	default: return null;
	}
}
@Override
public Lazy getChildDecSite(final int index) {
	return null;
}
@Override
public final int getNumberOfChildren() {
	return 5;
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
	// es, ml, complete and the location are reused from this node's fields as they currently
	// stand, while failExpr and retType are taken lazily from the context's undecorated children.
	return new PcaseExpr(child_es, child_ml, child_complete, context.childUndecoratedLazy(i_failExpr), context.childUndecoratedLazy(i_retType), anno_silver_core_location);
}
@Override
public boolean hasForward() {
	return true;
}
/**
 * compileCaseExpr turns the rules into nested matches on the scrutinees, in the environment of this
expression.
 */
@Override
public Node evalForward(final DecoratedNode context) {
	final OriginContext originCtx = context.originCtx;
	// failExpr and retType are passed as their decorated children turned back into undecorated
	// trees. The location is read in a Thunk from the term that was decorated, so it is fetched
	// only if compileCaseExpr uses it. env is passed as the lazy inherited value from the context.
	return PcompileCaseExpr.invoke(originCtx, child_es, child_ml, Thunk.transformUndecorate(context.childDecoratedLazy(i_failExpr)), Thunk.transformUndecorate(context.childDecoratedLazy(i_retType)), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() { return ((silver.core.Alocation) Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location(); } }), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_Expr));
}
@Override
public Lazy getForwardInheritedAttributes(final int index) {
	return forwardInheritedAttributes[index];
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
	return "silver:compiler:extension:patternmatching:caseExpr";
}
@Override
public final TypeRep getType() {
	return new BaseTypeRep("silver:compiler:definition:core:Expr");
}
static void initProductionAttributeDefinitions() {

}
public static final RTTIManager.Prodleton<PcaseExpr> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PcaseExpr> {
	@Override
	public PcaseExpr reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// The check that the two annotation arrays have the same length runs only when Java
		// assertions are enabled.
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
		// The requested result type must unify with Expr; asking this production for any other
		// nonterminal fails before any child is read.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:caseExpr AST.");
		}
		if (childASTs.length != 5) {
			throw new SilverError("Production silver:compiler:extension:patternmatching:caseExpr expected 5 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {"silver:core:location"};
		// The names must match exactly and in order: one name, silver:core:location, so an extra,
		// missing or renamed annotation is rejected.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:compiler:extension:patternmatching:caseExpr expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		final Object c_es;
		try {
			// Each child is reified against its declared type. A failure is rewrapped with the
			// production name, the child name, the child count and the child's index, for example
			// 5 and 0 for es.
			c_es = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr")), childASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr", "es", 5, 0, e);
		}
		final Object c_ml;
		try {
			c_ml = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule")), childASTs[1]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr", "ml", 5, 1, e);
		}
		final Object c_complete;
		try {
			c_complete = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[2]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr", "complete", 5, 2, e);
		}
		final Object c_failExpr;
		try {
			c_failExpr = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[3]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr", "failExpr", 5, 3, e);
		}
		final Object c_retType;
		try {
			c_retType = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[4]);
		} catch (SilverException e) {
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:patternmatching:caseExpr", "retType", 5, 4, e);
		}
		final Object a_silver_core_location;
		try {
			// Index 0 is the only annotation, which the name check above guarantees.
			a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:patternmatching:caseExpr", "silver:core:location", e);
		}
		// The reified node is built with a null origin and isUniqueInvocation false, through the
		// six-argument constructor.
		return new PcaseExpr(c_es, c_ml, c_complete, c_failExpr, c_retType, a_silver_core_location);
	}
	@Override
	public PcaseExpr constructDirect(final Object[] children, final Object[] annos) {
		// No checks run here: the children must be in index order, es through retType, and
		// annos[0] must be the location.
		return new PcaseExpr(children[0], children[1], children[2], children[3], children[4], annos[0]);
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:patternmatching:caseExpr";
	}
	@Override
	public RTTIManager.Nonterminalton<silver.compiler.definition.core.NExpr> getNonterminalton() {
		return silver.compiler.definition.core.NExpr.nonterminalton;
	}
	@Override
	public String getTypeUnparse() {
		return "top::Expr ::= es::[Expr] ml::[AbstractMatchRule] complete::Boolean failExpr::Expr retType::Type ";
	}
	@Override
	public int getChildCount() {
		return 5;
	}
	@Override
	public int getAnnoCount() {
		return 1;
	}
	public String[] getOccursInh() {
		return silver.compiler.definition.core.NExpr.occurs_inh;
	}
	@Override
	public String[] getChildTypes() {
		return childTypes;
	}
	@Override
	public Lazy[][] getChildInheritedAttributes() {
		return childInheritedAttributes;
	}
}
@Override
public RTTIManager.Prodleton<PcaseExpr> getProdleton() {
	return prodleton;
}
public static final NodeFactory<silver.compiler.definition.core.NExpr> factory = new Factory();
public static final class Factory extends NodeFactory<silver.compiler.definition.core.NExpr> {
	@Override
	public final silver.compiler.definition.core.NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// Same ordering rule as constructDirect: five children by index, then the location as
		// annotations[0].
		return new PcaseExpr(children[0], children[1], children[2], children[3], children[4], annotations[0]);
	}
	@Override
	public final AppTypeRep getType() {
		// The type reads [Expr] -> [AbstractMatchRule] -> Boolean -> Expr -> Type -> Location ->
		// Expr, a function type with five positional arguments and one named argument, location.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(5, new String[]{"location"}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:definition:core:Expr"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("silver:compiler:extension:patternmatching:AbstractMatchRule"))), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:Expr"));
	}
	@Override
	public final String toString() {
		return "silver:compiler:extension:patternmatching:caseExpr";
	}
}
}
