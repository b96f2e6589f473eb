/*
 * Represents a less-than expression node with two operand expressions (e1, e2), an operator token
 * (op) and a location annotation. Its children are stored possibly unevaluated and forced on first
 * access. It forwards to an application of silver:core:lt to the two operands, so most attributes
 * come from that forward. It defines its own unparse attribute. The nested Prodleton and Factory
 * rebuild the node from a reflected AST, from positional arrays or from factory calls; all three
 * go through the four-argument constructor.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PbogusLoc;
import silver.core.PgetTermThatWasDecorated;

/**
 * Node for an expression of the form e1 < e2; children are addressed by the i_ constants, which
 * index getChild, getChildLazy and the per-child attribute tables.
 */
public final class PltOp extends NExpr {
	/**
	 * Child positions: e1 at 0, the operator token at 1, e2 at 2; every index-based switch and
	 * array here relies on this order.
	 */
	public static final int i_e1 = 0;
	public static final int i_op = 1;
	public static final int i_e2 = 2;
	/**
	 * Declared nonterminal type per child position; the operator slot is null because it holds a
	 * token rather than an Expr.
	 */
	public static final String[] childTypes = {"silver:compiler:definition:core:Expr",null,"silver:compiler:definition:core:Expr"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_ltOp;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Per-child tables are sized by the three children, but only the e1 and e2 slots are filled in
	 * the static block; index 1 stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * One entry per child, all -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Each child field holds either a pending thunk or an already computed value; the getChild_
	 * accessors overwrite it with the forced value.
	 */
	private Object e1;
	private Object op;
	private Object e2;
	/**
	 * Stores the children exactly as passed, which may be unevaluated, and hands the location
	 * annotation and isUniqueInvocation to the superclass.
	 */
	public PltOp(final NOriginInfo origin, final boolean isUniqueInvocation, final Object __pe1, final Object __pop, final Object __pe2, final Object __panno_silver_core_location) { super(isUniqueInvocation, __panno_silver_core_location); e1 = __pe1; op = __pop; e2 = __pe2;  }
	/**
	 * The shorter overloads chain to this one, defaulting origin to null and isUniqueInvocation to
	 * false.
	 */
	public PltOp(final NOriginInfo origin, final Object __pe1, final Object __pop, final Object __pe2, final Object __panno_silver_core_location) { this(origin, false, __pe1, __pop, __pe2, __panno_silver_core_location); }
	public PltOp(final boolean isUniqueInvocation, final Object __pe1, final Object __pop, final Object __pe2, final Object __panno_silver_core_location) { this(null, isUniqueInvocation, __pe1, __pop, __pe2, __panno_silver_core_location); }
	public PltOp(final Object __pe1, final Object __pop, final Object __pe2, final Object __panno_silver_core_location) { this(null, __pe1, __pop, __pe2, __panno_silver_core_location); }
	/**
	 * Util.demand forces a possibly lazy child; writing it back means later calls skip
	 * re-evaluation and return the same object.
	 */
	public final NExpr getChild_e1() { final Object o = Util.demand(e1); e1 = o; return (NExpr) o; }
	public final TLT_t getChild_op() { final Object o = Util.demand(op); op = o; return (TLT_t) o; }
	public final NExpr getChild_e2() { final Object o = Util.demand(e2); e2 = o; return (NExpr) o; }
	@Override
	public Object getChild(final int index) {
		// Indices outside 0..2 return null rather than throwing.
		switch (index) {
			case i_e1: return getChild_e1();
			case i_op: return getChild_op();
			case i_e2: return getChild_e2();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Unlike getChild, this returns the stored value without forcing it, so callers can pass
		// thunks along unevaluated.
		switch (index) {
			case i_e1: return e1;
			case i_op: return op;
			case i_e2: return e2;
			default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site, so every index falls through to null.
		switch (index) {
			
			default: return null;
		}
	}
	@Override public final int getNumberOfChildren() { return 3; } 
	@Override
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
	@Override
	public Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
	@Override
	public Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }
	@Override
	public Node evalUndecorate(final DecoratedNode context) { return new PltOp(context.childUndecoratedLazy(i_e1), op, context.childUndecoratedLazy(i_e2), anno_silver_core_location); }
	@Override
	public boolean hasForward() { return true; }
	/**
	 * Builds the tree for silver:core:lt(e1, e2): a base expression naming silver:core:lt at the
	 * op token's location, an open paren, an argument list made by snoc-ing e2 onto a one-element
	 * list holding e1 with a comma between, and a close paren. The paren and comma tokens get
	 * PbogusLoc locations. The operands and the application itself take the location of the term
	 * that was decorated. Every piece sits in a Thunk, so nothing is built until demanded. The
	 * operands are passed undecorated so the forward decorates them afresh. For example, a < b
	 * forwards to silver:core:lt(a, b).
	 */
	@Override
	public Node evalForward(final DecoratedNode context) { return new PapplicationExpr(false, new Thunk(new Thunk.Evaluable<Object>(){ @Override public final Object eval(){return new PbaseExpr(false, new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval(){return PqName.invoke(new OriginContext(context.getNode(), null), ((TLT_t)context.childAsIs(i_op)).location, new StringCatter("silver:core:lt"));}}), ((TLT_t)context.childAsIs(i_op)).location);};}), new Thunk(new Thunk.Evaluable<Object>(){ @Override public final Object eval(){return new TLParen_t(new StringCatter("("), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));};}), new Thunk(new Thunk.Evaluable<Object>(){ @Override public final Object eval(){return new PsnocAppExprs(false, new Thunk(new Thunk.Evaluable<Object>(){ @Override public final Object eval(){return new PoneAppExprs(false, new Thunk(new Thunk.Evaluable<Object>(){ @Override public final Object eval(){return new PpresentAppExpr(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_e1)), new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval(){return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();}}));};}), new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval(){return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();}}));};}), new Thunk(new Thunk.Evaluable<Object>(){ @Override public final Object eval(){return new TComma_t(new StringCatter(","), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));};}), new Thunk(new Thunk.Evaluable<Object>(){ @Override public final Object eval(){return new PpresentAppExpr(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_e2)), new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval(){return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();}}));};}), new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval(){return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();}}));};}), new Thunk(new Thunk.Evaluable<Object>(){ @Override public final Object eval(){return new TRParen_t(new StringCatter(")"), PbogusLoc.invoke(new OriginContext(context.getNode(), null)));};}), new Thunk(new Thunk.Evaluable<Object>() {@Override public final Object eval(){return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();}}));}
	@Override
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	@Override
	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override public String getName() { return "silver:compiler:definition:core:ltOp"; }
	@Override
	public final TypeRep getType() {
		// Forces each child and checks that its runtime type unifies with the declared one; a
		// failed unification or any SilverException is rethrown as a TraceException naming the
		// child.
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e1())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'e1' of production 'silver:compiler:definition:core:ltOp'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:LT_t"), Reflection.getType(getChild_op())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'op' of production 'silver:compiler:definition:core:ltOp'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e2())))
				throw new SilverInternalError("Unification failed.");
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'e2' of production 'silver:compiler:definition:core:ltOp'", e);
		}
		// After all three checks pass, the node's own type is always plain Expr.
		return new BaseTypeRep("silver:compiler:definition:core:Expr");
	}
	static {
		// Create the dispatch entries for:
		// Child inherited attributes
		childInheritedAttributes[0] = new Lazy[num_inh_attrs];
		// Only children 0 and 2 get inherited and translation attribute tables, sized by the
		// inherited and synthesized attribute counts respectively.
		childTransInheritedAttributes[0] = new Lazy[num_syn_attrs][];
		childTransDecSites[0] = new Lazy[num_syn_attrs];
		childInheritedAttributes[2] = new Lazy[num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[num_syn_attrs][];
		childTransDecSites[2] = new Lazy[num_syn_attrs];
	}
	/**
	 * Installs the synthesized attribute equations; only unparse is defined here, the rest resolve
	 * through the forward.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// Appends e1's unparse to the result of appending " < " to e2's unparse, with the
				// inner append deferred in a Thunk. For example, operands unparsing to x and 1
				// give "x < 1".
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(i_e1, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), new Thunk<Object>(new Thunk.Evaluable<Object>(){ @Override public final Object eval(){return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] {new StringCatter(" < "), context.childDecoratedSynthesizedLazy(i_e2, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr)}, null);};})}, null);
			}
		};	}
	/**
	 * Runtime type information for this production, used when reifying a generic AST back into a
	 * PltOp.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PltOp> {
		@Override
		public PltOp reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			  // Validation runs in this order: the requested result type must unify with Expr,
			  // there must be exactly three child ASTs, and the annotation names must exactly
			  // match the expected list. Each child and the location annotation is then reified
			  // against its declared type. Failures are wrapped with the production name, the
			  // child name and its index out of 3.
			  assert annotationNames.length == annotationASTs.length;
			  int __tIndex = 0;
			  TypeRep __tGivenType;
			  __tGivenType = new BaseTypeRep("silver:compiler:definition:core:Expr");
			  if(!TypeRep.unify(resultType,__tGivenType))
			  	throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + __tGivenType.toString() + " production silver:compiler:definition:core:ltOp AST.");
			  // For example, an AST with two children fails here with the message "expected 3
			  // child(ren), but got 2."
			  if(childASTs.length != 3)
				  throw new SilverError("Production silver:compiler:definition:core:ltOp expected 3 child(ren), but got " + childASTs.length + ".");
			  final String[] expectedAnnotationNames = {"silver:core:location"};
			  // Arrays.equals compares length and order, so a missing, extra or renamed annotation
			  // is rejected.
			  if(!Arrays.equals(annotationNames, expectedAnnotationNames))
			  	  throw new SilverError("Production silver:compiler:definition:core:ltOp expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			  Object __Pe1 = null;
			  try {__Pe1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[0]); }
			  catch(SilverException __es) {throw new ChildReifyTraceException("silver:compiler:definition:core:ltOp", "e1", 3, 0, __es); }
			  Object __Pop = null;
			  try {__Pop = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:LT_t"), childASTs[1]); }
			  catch(SilverException __es) {throw new ChildReifyTraceException("silver:compiler:definition:core:ltOp", "op", 3, 1, __es); }
			  Object __Pe2 = null;
			  try {__Pe2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[2]); }
			  catch(SilverException __es) {throw new ChildReifyTraceException("silver:compiler:definition:core:ltOp", "e2", 3, 2, __es); }
			  Object __PannoFor_silver_core_location = null;
			  try {__PannoFor_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]); }
			  catch(SilverException __es) {throw new AnnotationReifyTraceException("silver:compiler:definition:core:ltOp", "silver:core:location", __es); }
			  // Reified values are already computed, so they go straight into the plain
			  // constructor.
			  return new PltOp(__Pe1, __Pop, __Pe2, __PannoFor_silver_core_location);
		}
		@Override
		public PltOp constructDirect(final Object[] children, final Object[] annos) {
			int __tIndex = 0;
			final Object __Pe1 = children[__tIndex];
			__tIndex++;
			final Object __Pop = children[__tIndex];
			__tIndex++;
			final Object __Pe2 = children[__tIndex];
			__tIndex++;
			__tIndex = 0;
			final Object __PannoFor_silver_core_location = annos[__tIndex];
			__tIndex++;
			return new PltOp(__Pe1, __Pop, __Pe2, __PannoFor_silver_core_location);
		}
		@Override
		public String getName() { return "silver:compiler:definition:core:ltOp"; }
		@Override
		public RTTIManager.Nonterminalton<NExpr> getNonterminalton() { return NExpr.nonterminalton; }
		/**
		 * Human-readable signature of the production, with the operator child shown as its token
		 * '<'.
		 */
		@Override
		public String getTypeUnparse() { return "top::Expr ::= e1::Expr op::'<' e2::Expr "; }
		@Override
		public int getChildCount() { return 3; }
		/**
		 * Matches the single location annotation that reify and constructDirect both read.
		 */
		@Override
		public int getAnnoCount() { return 1; }
		  public String[] getOccursInh() { return PltOp.occurs_inh; }
		@Override
		public String[] getChildTypes() { return PltOp.childTypes; }
		@Override
		public Lazy[][] getChildInheritedAttributes() { return PltOp.childInheritedAttributes; }
	}
	@Override public RTTIManager.Prodleton<PltOp> getProdleton() { return prodleton; }
	/**
	 * Shared single instance returned by getProdleton for every PltOp.
	 */
	public static final RTTIManager.Prodleton<PltOp> prodleton = new Prodleton();
	public static final class Factory extends NodeFactory<NExpr> {
		/**
		 * Maps positional arguments straight onto the constructor: children 0..2 become e1, op and
		 * e2, and annotations[0] is the location.
		 */
		@Override public final NExpr invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) { return new PltOp(children[0], children[1], children[2], annotations[0]); }
		/**
		 * Builds a curried function type: a three-argument function carrying a named location
		 * annotation, applied in turn to Expr, LT_t, Expr and Location, with Expr as the result.
		 */
		@Override public final AppTypeRep getType() { return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}),new BaseTypeRep("silver:compiler:definition:core:Expr")),new BaseTypeRep("silver:compiler:definition:core:LT_t")),new BaseTypeRep("silver:compiler:definition:core:Expr")),new BaseTypeRep("silver:core:Location")),new BaseTypeRep("silver:compiler:definition:core:Expr")); }
		@Override public final String toString() { return "silver:compiler:definition:core:ltOp"; }
	}
	/**
	 * Shared factory instance for building ltOp nodes through the NodeFactory interface.
	 */
	public static final NodeFactory<NExpr> factory = new Factory();}
