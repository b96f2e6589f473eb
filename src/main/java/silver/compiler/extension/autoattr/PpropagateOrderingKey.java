/*
 * Defines a ProductionStmt production that forwards to a generated attribute equation. evalForward
 * reads the enclosing production's signature through the inherited frame and takes its full name.
 * It passes that name and the single QName child to definition, which builds "<lhs>.<attr> =
 * \"<name>\";", where the left side is named by the signature's output element. The static helpers
 * decorate values with the current node as parent and no supplied inherited attributes, and they
 * create token terminals with bogus locations. Prodleton and Factory rebuild the node from an AST,
 * or from child and annotation arrays.
 */
package silver.compiler.extension.autoattr;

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
 * Propagates the ordering key attribute syn: on each production it is the full name of that
 * production, so trees built by different productions order by production name. The forward is the
 * equation "top.syn = \"<production name>\";".
 */
@SuppressWarnings({"unchecked", "unused"})
public final class PpropagateOrderingKey extends silver.compiler.definition.core.NProductionStmt {
// Index of the only child in getChild, getChildLazy and childAsIs; the per-child tables below are
// sized 1 to match.
public static final int i_syn = 0;
public static final String[] childTypes = {null};
// The count comes from Init, and every local table below is sized by it, so a key passed to the
// local getters must be below it.
public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateOrderingKey;
public static final String[] occurs_local = new String[num_local_attrs];
public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.core.NProductionStmt.num_inh_attrs];
public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.core.NProductionStmt.num_syn_attrs];
// Outer arrays have one slot per child; slot i_syn can hold that child's inherited-attribute
// equations.
public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
public static final Lazy[][] childTransDecSites = new Lazy[1][];
public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
public static final boolean[] localIsForward = new boolean[num_local_attrs];
public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
// One entry per child; the child's value here is -1.
public static final int[] childInhContextTypeVars = {-1};
public static final int[] localInhContextTypeVars = new int[num_local_attrs];

/**
 * The origin is accepted for the common constructor shape but is not kept.
 */
public PpropagateOrderingKey(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_syn, final Object a_silver_core_location) {
	// The origin parameter is dropped here, so all four constructors build the same node whatever
	// origin they receive.
	super(isUniqueInvocation, a_silver_core_location);
	this.child_syn = c_syn;
}
// Delegates with isUniqueInvocation set to false.
public PpropagateOrderingKey(final NOriginInfo origin, final Object c_syn, final Object a_silver_core_location) {
	this(origin, false, c_syn, a_silver_core_location);
}
public PpropagateOrderingKey(final boolean isUniqueInvocation, final Object c_syn, final Object a_silver_core_location) {
	this(null, isUniqueInvocation, c_syn, a_silver_core_location);
}
// The cast to NOriginInfo picks the origin-taking constructor over the boolean overload.
public PpropagateOrderingKey(final Object c_syn, final Object a_silver_core_location) {
	this((NOriginInfo)null, c_syn, a_silver_core_location);
}

// Holds either a thunk or, after getChild_syn has run, the DecoratedNode it produced.
private Object child_syn;
public final DecoratedNode getChild_syn() {
	// Util.demand forces the stored value; the cast assumes the child is already decorated, as the
	// Decorated! QName child type says.
	final DecoratedNode result = (DecoratedNode) Util.demand(child_syn);
	// Caches the forced node so later calls, and getChildLazy, return it without forcing again.
	child_syn = result;
	return result;
}
@Override
public Object getChild(final int index) {
	// Any index other than i_syn yields null instead of throwing.
	switch (index) {
	case i_syn: return getChild_syn();
	default: return null;
	}
}
@Override
public Object getChildLazy(final int index) {
	// Returns the raw stored value, which is a thunk until getChild_syn has forced it.
	switch (index) {
	case i_syn: return child_syn;
	default: return null;
	}
}
// Returns null for every index, including i_syn.
@Override
public Lazy getChildDecSite(final int index) {
	return null;
}
@Override
public final int getNumberOfChildren() {
	return 1;
}
// May return null when no equation was stored for that attribute index; only the unparse slot is
// filled in this file.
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
	return this;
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
	// A new origin context whose origin is this node, used for every construction call below.
	final OriginContext oc = new OriginContext(context.getNode(), null);
	// The location is taken from the term that was decorated, so the generated string constant
	// carries the propagate statement's location.
	final Object loc = ((silver.core.Alocation) Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(oc, context))).getAnno_silver_core_location();
	// signature(context) decorates the enclosing production's NamedSignature; its fullName is what
	// the generated equation assigns.
	final Object prodName = signature(context).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_NamedSignature);
	// The name is wrapped in double quotes to form the literal text; for full name a:b:p, the
	// token text is "a:b:p" with the quotes included, which has length 7. The child is passed
	// without forcing it and becomes the attribute name on the left side.
	return definition(context, context.childAsIs(i_syn), new silver.compiler.definition.core.PstringConst(false, new silver.compiler.definition.core.TString_t(new StringCatter("\"" + prodName + "\""), silver.core.PbogusLoc.invoke(oc)), loc));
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
	return "silver:compiler:extension:autoattr:propagateOrderingKey";
}
@Override
public final TypeRep getType() {
	return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
}
/**
 * Pieces of the generated equation. Every token that is not in the source gets a bogus location;
 * names and expressions get the location of the propagate statement.
 */
static silver.compiler.definition.core.NExpr nameExpr(final OriginContext oc, final Object loc, final Object name) {
	// Builds a bare name expression; the location is used for both the QName and the expression.
	return new silver.compiler.definition.core.PbaseExpr(false, silver.compiler.definition.core.PqName.invoke(oc, loc, name), loc);
}
static silver.compiler.definition.core.NExpr accessExpr(final OriginContext oc, final Object loc, final Object e, final Object attrName) {
	// Builds "e.attrName"; only the dot token gets a bogus location, while the attribute
	// occurrence and the whole access get loc.
	return new silver.compiler.definition.core.Paccess(false, e, new silver.compiler.definition.core.TDot_t(new StringCatter("."), silver.core.PbogusLoc.invoke(oc)), new silver.compiler.definition.core.PqNameAttrOccur(false, silver.compiler.definition.core.PqName.invoke(oc, loc, attrName), loc), loc);
}
static silver.compiler.definition.core.NExpr callExpr(final OriginContext oc, final Object loc, final String fn, final Object... args) {
	// The loop runs from the last argument down to the first, so the list keeps argument order:
	// for args (x, y) it goes nil, then [y], then [x, y].
	ConsCell es = ConsCell.nil;
	for (int i = args.length - 1; i >= 0; i--) {
		es = new ConsCell(args[i], es);
	}
	// The function name is passed as text and resolved by PmkStrFunctionInvocation.
	return silver.compiler.definition.core.PmkStrFunctionInvocation.invoke(oc, loc, new StringCatter(fn), es);
}
/**
 * The enclosing production's signature, read through the frame.
 */
static DecoratedNode signature(final DecoratedNode context) {
	// The inherited frame is decorated with this node as parent and no inherited attributes before
	// its signature can be read.
	final DecoratedNode frame = ((common.Decorable) context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null);
	// The signature is decorated the same way; each call re-decorates, so callers that need it
	// twice pay twice.
	return ((common.Decorable) frame.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null);
}
static DecoratedNode decorated(final DecoratedNode context, final Object n) {
	// Forces n first, so either a thunk or a value may be passed.
	final Object v = Util.demand(n);
	// A value that is already decorated is returned as is; anything else must be Decorable, or the
	// cast fails.
	return v instanceof DecoratedNode ? (DecoratedNode) v : ((common.Decorable) v).decorate(context, (Lazy[]) null, (Lazy[][]) null, (Lazy[]) null);
}
static StringCatter elementName(final DecoratedNode context, final Object elem) {
	// Accepts an element that is either decorated or undecorated, since decorated normalizes it.
	return (StringCatter) decorated(context, elem).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
}
/**
 * Whether the attribute occurs on the type of a signature element, looked up in env.
 */
static boolean occursOn(final DecoratedNode context, final Object attrName, final Object elem) {
	// Decorates the element, then decorates its typerep so typeName can be read from it.
	final DecoratedNode ty = decorated(context, decorated(context, elem).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement));
	// getOccursDcl searches the env inherited by this statement for occurs declarations of
	// attrName on that type name; any non-empty result counts as occurring.
	return !silver.compiler.definition.env.PgetOccursDcl.invoke(new OriginContext(context.getNode(), null), attrName, ty.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type), context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt)).nil();
}
/**
 * The definition "lhs.attr = e;" of the propagated attribute.
 */
static silver.compiler.definition.core.NProductionStmt definition(final DecoratedNode context, final Object attrChild, final Object e) {
	// definition builds its own origin context and location rather than taking them from the
	// caller.
	final OriginContext oc = new OriginContext(context.getNode(), null);
	// Same lookup as in evalForward; the QName, left side and attribute-definition nodes all take
	// this location.
	final Object loc = ((silver.core.Alocation) Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(oc, context))).getAnno_silver_core_location();
	// The left side is the name of the signature's output element, so it matches whatever the
	// production's left-hand side is called.
	final Object lhs = elementName(context, signature(context).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature));
	// The tokens ".", "=" and ";" get bogus locations. silver.core.new is applied to attrChild, so
	// a decorated QName child is turned back into an undecorated tree before it is used in
	// PqNameAttrOccur.
	return new silver.compiler.definition.core.PattributeDef(false,
		new silver.compiler.definition.core.PconcreteDefLHS(false, silver.compiler.definition.core.PqName.invoke(oc, loc, lhs), loc),
		new silver.compiler.definition.core.TDot_t(new StringCatter("."), silver.core.PbogusLoc.invoke(oc)),
		new silver.compiler.definition.core.PqNameAttrOccur(false, silver.core.Pnew.invoke(oc, attrChild), loc),
		new silver.compiler.definition.core.TEqual_t(new StringCatter("="), silver.core.PbogusLoc.invoke(oc)),
		e,
		new silver.compiler.definition.core.TSemi_t(new StringCatter(";"), silver.core.PbogusLoc.invoke(oc)),
		loc);
}
static Object attrFullName(final DecoratedNode context, final int attrChild) {
	// Reads the decorated child at index attrChild, takes its attribute lookup, and returns that
	// lookup's fullName; the cast assumes lookupAttribute yields a DecoratedNode.
	return ((DecoratedNode) context.childDecorated(attrChild).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
}
static void initProductionAttributeDefinitions() {
	// Unparses as "propagate <syn>;".
	synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
		public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// The child is read with childAsIs and cast straight to DecoratedNode, relying on it
			// already being decorated.
			return new StringCatter("propagate " + ((DecoratedNode) context.childAsIs(i_syn)).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName) + ";");
		}
	};

}
// A single shared instance used by getProdleton and by the RTTI lookup by name.
public static final RTTIManager.Prodleton<PpropagateOrderingKey> prodleton = new Prodleton();
public static final class Prodleton extends RTTIManager.Prodleton<PpropagateOrderingKey> {
	@Override
	public PpropagateOrderingKey reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
		// Only checked when Java assertions are enabled.
		assert annotationNames.length == annotationASTs.length;
		final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
		// Unification with ProductionStmt must succeed before any child is reified.
		if (!TypeRep.unify(resultType, givenType)) {
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateOrderingKey AST.");
		}
		// Rejects any AST whose child count differs from 1 before indexing childASTs[0].
		if (childASTs.length != 1) {
			throw new SilverError("Production silver:compiler:extension:autoattr:propagateOrderingKey expected 1 child(ren), but got " + childASTs.length + ".");
		}
		final String[] expectedAnnotationNames = {"silver:core:location"};
		// Arrays.equals needs exactly the one name silver:core:location, so an extra or missing
		// annotation is rejected.
		if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
			throw new SilverError("Production silver:compiler:extension:autoattr:propagateOrderingKey expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
		}
		final Object c_syn;
		try {
			// The child is reified at type Decorated QName, matching the child type in
			// getTypeUnparse.
			c_syn = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[0]);
		} catch (SilverException e) {
			// Wraps the failure with the production and child name; the numeric arguments are
			// passed through unchanged.
			throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOrderingKey", "syn", 1, 0, e);
		}
		final Object a_silver_core_location;
		try {
			// annotationASTs[0] is safe here because the name check above fixed its length at 1.
			a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
		} catch (SilverException e) {
			throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateOrderingKey", "silver:core:location", e);
		}
		// Uses the constructor that takes no origin, so the rebuilt node carries none.
		return new PpropagateOrderingKey(c_syn, a_silver_core_location);
	}
	@Override
	public PpropagateOrderingKey constructDirect(final Object[] children, final Object[] annos) {
		// Takes the first child and first annotation by position and ignores any further entries.
		return new PpropagateOrderingKey(children[0], annos[0]);
	}
	@Override
	public String getName() {
		return "silver:compiler:extension:autoattr:propagateOrderingKey";
	}
	@Override
	public RTTIManager.Nonterminalton<silver.compiler.definition.core.NProductionStmt> getNonterminalton() {
		return silver.compiler.definition.core.NProductionStmt.nonterminalton;
	}
	@Override
	public String getTypeUnparse() {
		// This text gives the RTTI view of the production's one child, a Decorated! QName named
		// syn.
		return "top::ProductionStmt ::= syn::Decorated! QName ";
	}
	@Override
	public int getChildCount() {
		return 1;
	}
	@Override
	public int getAnnoCount() {
		return 1;
	}
	/**
	 * Shares the ProductionStmt nonterminal's list of inherited attributes.
	 */
	public String[] getOccursInh() {
		return silver.compiler.definition.core.NProductionStmt.occurs_inh;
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
public RTTIManager.Prodleton<PpropagateOrderingKey> getProdleton() {
	return prodleton;
}
public static final NodeFactory<silver.compiler.definition.core.NProductionStmt> factory = new Factory();
public static final class Factory extends NodeFactory<silver.compiler.definition.core.NProductionStmt> {
	@Override
	public final silver.compiler.definition.core.NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
		// The origin context is ignored; children[0] is the QName and annotations[0] the location.
		return new PpropagateOrderingKey(children[0], annotations[0]);
	}
	@Override
	public final AppTypeRep getType() {
		// The type is built by curried application: the function takes one positional child plus
		// the named location argument, is applied first to Decorated QName and then to Location,
		// and yields ProductionStmt.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
	}
	@Override
	public final String toString() {
		return "silver:compiler:extension:autoattr:propagateOrderingKey";
	}
}
}
