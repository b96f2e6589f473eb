/*
 * Builds the tree node for a do-notation binding of the form `n::t <- e;`, with six children
 * (name, double-colon token, type, arrow token, expression, semicolon) and a location annotation.
 * Children are held lazily and forced by typed getters that cache the forced value in place. All
 * instances share static Lazy tables for attribute equations, which
 * initProductionAttributeDefinitions fills and the decoration machinery reads through the
 * getX(key) overrides. Those equations yield the unparse text, bound variable set, applicative
 * pieces and recursive bindings, plus a transform that rewrites the binding into a call to
 * silver:core:bind on e and a lambda over n::t whose body is the inherited transformIn. The nested
 * Prodleton rebuilds nodes from reflected ASTs or plain arrays, and Factory builds them from
 * arrays.
 */
package silver.compiler.extension.do_notation;

import common.CollectionAttribute;
import common.ConsCell;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.PmkStrFunctionInvocation;
import silver.compiler.definition.core.PproductionRHSCons;
import silver.compiler.definition.core.PproductionRHSElem;
import silver.compiler.definition.core.PproductionRHSNil;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.type.syntax.NTypeExpr;
import silver.compiler.modification.lambda_fn.Plambdap;
import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Ppair;

/**
 * A DoBinding alternative that never forwards, so every attribute it answers must come from the
 * static tables below.
 */
public final class PbindDoBinding extends NDoBinding {
	/**
	 * Child positions follow the constructor's argument order, from i_n=0 to i__G_0=5, so the
	 * three tokens sit at odd positions 1, 3 and 5 and the nonterminals at 0, 2 and 4.
	 */
	public static final int i_n = 0;
	public static final int i__G_4 = 1;
	public static final int i_t = 2;
	public static final int i__G_2 = 3;
	public static final int i_e = 4;
	public static final int i__G_0 = 5;
	/**
	 * Indexed by child position; token positions hold null and nonterminal positions hold the
	 * expected nonterminal's full name, matching the types that getType and reify check.
	 */
	public static final String[] childTypes = { "silver:compiler:definition:core:Name", null, "silver:compiler:definition:type:syntax:TypeExpr", null, "silver:compiler:definition:core:Expr", null };
	/**
	 * The local attribute count comes from Init, and every local table below is sized by it so
	 * that a local key indexes all of them consistently.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_do_notation_bindDoBinding;
	/**
	 * Indexed by local key and read by getNameOfLocalAttr; no code here fills it, so entries stay
	 * null unless set elsewhere.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NDoBinding.num_inh_attrs];
	/**
	 * Indexed by NDoBinding's synthesized-attribute numbers; a slot stays null until
	 * initProductionAttributeDefinitions installs an equation for it.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NDoBinding.num_syn_attrs];
	/**
	 * Only the nonterminal children at 0, 2 and 4 get rows, each sized to that child's
	 * inherited-attribute count; token rows stay null because tokens take no inherited attributes.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[6][];
	static {
		childInheritedAttributes[0] = new common.Lazy[NName.num_inh_attrs];
		childInheritedAttributes[2] = new common.Lazy[NTypeExpr.num_inh_attrs];
		childInheritedAttributes[4] = new common.Lazy[NExpr.num_inh_attrs];
	}
	/**
	 * Per-child tables indexed by the child's synthesized-attribute number, with rows again only
	 * for positions 0, 2 and 4.
	 */
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[6][][];
	static {
		childTransInheritedAttributes[0] = new common.Lazy[NName.num_syn_attrs][];
		childTransInheritedAttributes[2] = new common.Lazy[NTypeExpr.num_syn_attrs][];
		childTransInheritedAttributes[4] = new common.Lazy[NExpr.num_syn_attrs][];
	}
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[6][];
	static {
		childTransDecSites[0] = new common.Lazy[NName.num_syn_attrs];
		childTransDecSites[2] = new common.Lazy[NTypeExpr.num_syn_attrs];
		childTransDecSites[4] = new common.Lazy[NExpr.num_syn_attrs];
	}
	/**
	 * localAttributes holds the equation for the `cont` lambda local, keyed by its Init index; the
	 * other local tables are only sized here.
	 */
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	/**
	 * Every child is marked -1, one entry per child position.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1, -1, -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each child field holds either an unevaluated thunk or the forced value; the getters
	 * overwrite it with the forced value, so a child is evaluated at most once through them.
	 */
	private Object child_n;
	private Object child_doubleColon;
	private Object child_t;
	private Object child_larrow;
	private Object child_e;
	private Object child_semi;
	/**
	 * Keeps the given origin and defaults isUniqueInvocation to false.
	 */
	public PbindDoBinding(final NOriginInfo origin, final Object __api_n, final Object __api_doubleColon, final Object __api_t, final Object __api_larrow, final Object __api_e, final Object __api_semi, final Object __api_location) {
		this(origin, false, __api_n, __api_doubleColon, __api_t, __api_larrow, __api_e, __api_semi, __api_location);
	}
	/**
	 * Uses no origin (null) and keeps the caller's uniqueness flag.
	 */
	public PbindDoBinding(final boolean isUniqueInvocation, final Object __api_n, final Object __api_doubleColon, final Object __api_t, final Object __api_larrow, final Object __api_e, final Object __api_semi, final Object __api_location) {
		this(null, isUniqueInvocation, __api_n, __api_doubleColon, __api_t, __api_larrow, __api_e, __api_semi, __api_location);
	}
	/**
	 * The shortest form, which passes a null origin and so also defaults uniqueness to false;
	 * reify, constructDirect, Factory and evalUndecorate all build nodes through it.
	 */
	public PbindDoBinding(final Object __api_n, final Object __api_doubleColon, final Object __api_t, final Object __api_larrow, final Object __api_e, final Object __api_semi, final Object __api_location) {
		this(null, __api_n, __api_doubleColon, __api_t, __api_larrow, __api_e, __api_semi, __api_location);
	}
	/**
	 * All other constructors end here; location goes to the superclass and the children are stored
	 * without being forced.
	 */
	public PbindDoBinding(final NOriginInfo origin, final boolean isUniqueInvocation, final Object __api_n, final Object __api_doubleColon, final Object __api_t, final Object __api_larrow, final Object __api_e, final Object __api_semi, final Object __api_location) {
		super(isUniqueInvocation, __api_location);
		child_n = __api_n;
		child_doubleColon = __api_doubleColon;
		child_t = __api_t;
		child_larrow = __api_larrow;
		child_e = __api_e;
		child_semi = __api_semi;
	}
	/**
	 * Forces the stored child and writes the result back, so later calls and getChildLazy see the
	 * evaluated NName rather than the thunk; the cast fails if the child is not a Name.
	 */
	public final NName getChild_n() {
		final NName result = (NName)common.Util.demand(child_n);
		child_n = result;
		return result;
	}
	/**
	 * Same force-and-cache pattern for the double-colon token at position 1.
	 */
	public final TDoDoubleColon_t getChild__G_4() {
		final TDoDoubleColon_t result = (TDoDoubleColon_t)common.Util.demand(child_doubleColon);
		child_doubleColon = result;
		return result;
	}
	/**
	 * Same force-and-cache pattern for the type expression at position 2.
	 */
	public final NTypeExpr getChild_t() {
		final NTypeExpr result = (NTypeExpr)common.Util.demand(child_t);
		child_t = result;
		return result;
	}
	/**
	 * Same force-and-cache pattern for the arrow token at position 3.
	 */
	public final TLArrow_t getChild__G_2() {
		final TLArrow_t result = (TLArrow_t)common.Util.demand(child_larrow);
		child_larrow = result;
		return result;
	}
	/**
	 * Same force-and-cache pattern for the bound expression at position 4.
	 */
	public final NExpr getChild_e() {
		final NExpr result = (NExpr)common.Util.demand(child_e);
		child_e = result;
		return result;
	}
	/**
	 * Same force-and-cache pattern for the semicolon token at position 5.
	 */
	public final TSemi_t getChild__G_0() {
		final TSemi_t result = (TSemi_t)common.Util.demand(child_semi);
		child_semi = result;
		return result;
	}
	@Override
	public Object getChild(final int index) {
		// Any index outside 0..5 returns null instead of throwing, so callers must check the
		// result.
		switch (index) {
		case 0: return getChild_n();
		case 1: return getChild__G_4();
		case 2: return getChild_t();
		case 3: return getChild__G_2();
		case 4: return getChild_e();
		case 5: return getChild__G_0();
		default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored field as it is, which is a thunk if the child has not been forced yet
		// and the value if it has.
		switch (index) {
		case 0: return child_n;
		case 1: return child_doubleColon;
		case 2: return child_t;
		case 3: return child_larrow;
		case 4: return child_e;
		case 5: return child_semi;
		default: return null;
		}
	}
	@Override
	public common.Lazy getChildDecSite(final int index) {
		// The switch has only a default branch, so every index yields null.
		switch (index) {
		default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 6;
	}
	@Override
	public common.Lazy getSynthesized(final int index) {
		// Reads the shared static table, so the result is null for any attribute with no equation
		// here.
		return synthesizedAttributes[index];
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	@Override
	public common.Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	@Override
	public common.Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		// Rebuilds the node from the undecorated forms of the nonterminal children n, t and e
		// taken from the context, while the three tokens and the location annotation are reused as
		// they stand.
		return new PbindDoBinding(context.childUndecoratedLazy(i_n), child_doubleColon, context.childUndecoratedLazy(i_t), child_larrow, context.childUndecoratedLazy(i_e), child_semi, anno_silver_core_location);
	}

	/**
	 * Returns false, which keeps evalForward from being reached in normal use; that method throws
	 * if it is called anyway.
	 */
	@Override public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:do_notation:bindDoBinding erroneously claimed to forward");
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public common.Lazy getLocalDecSite(final int key) {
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
		return "silver:compiler:extension:do_notation:bindDoBinding";
	}

	/**
	 * Forces each child in order 0 to 5 and unifies its runtime type with the expected one; the
	 * first mismatch throws, wrapped in a TraceException naming that child, so later children are
	 * not checked.
	 */
	@Override
	public final common.TypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Name"), common.Reflection.getType(getChild_n()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'n' of production 'silver:compiler:extension:do_notation:bindDoBinding'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:do_notation:DoDoubleColon_t"), common.Reflection.getType(getChild__G_4()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_4' of production 'silver:compiler:extension:do_notation:bindDoBinding'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), common.Reflection.getType(getChild_t()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 't' of production 'silver:compiler:extension:do_notation:bindDoBinding'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:do_notation:LArrow_t"), common.Reflection.getType(getChild__G_2()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:do_notation:bindDoBinding'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Expr"), common.Reflection.getType(getChild_e()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:extension:do_notation:bindDoBinding'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), common.Reflection.getType(getChild__G_0()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:do_notation:bindDoBinding'", e);
		}
		// Reached only when all six children unify, and the result is always the DoBinding type.
		return new common.BaseTypeRep("silver:compiler:extension:do_notation:DoBinding");
	}

	/**
	 * A single shared instance (prodleton below) gives the reflection layer a way to rebuild and
	 * describe this node kind.
	 */
	public final static class Prodleton extends common.RTTIManager.Prodleton<PbindDoBinding> {
		@Override
		public PbindDoBinding reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			int ia_silver_core_location = 0;
			// The assert is checked only when Java assertions are enabled.
			assert(annotationNames.length == annotationASTs.length);

			// get production type and check it
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:do_notation:DoBinding");
			// The requested type must unify with DoBinding; a mismatch throws a SilverError
			// showing both types.
			if(!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:do_notation:bindDoBinding AST.");
		
			if(childASTs.length != 6)
				throw new common.exceptions.SilverError("Production silver:compiler:extension:do_notation:bindDoBinding expected " + 6 + " child(ren), but got " + childASTs.length + ".");

			// check the annotation names
			String[] expectedAnnotationNames = new String[]{	"silver:core:location" };
			// Arrays.equals requires exactly one annotation name, and it must be
			// silver:core:location; an empty array fails, and the message reports "none".
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:do_notation:bindDoBinding expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}

			// reify all the children
			Object child_n = null;
			Object child_doubleColon = null;
			Object child_t = null;
			Object child_larrow = null;
			Object child_e = null;
			Object child_semi = null;
			// Each child is reified against its expected type, and a failure is wrapped with the
			// child name, the total count 6 and the index, so the message points at the position
			// that failed.
			try {
			child_n = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
			} catch(common.exceptions.SilverException s) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:do_notation:bindDoBinding", "n", 6, 0, s);
			}
			try {
			child_doubleColon = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:do_notation:DoDoubleColon_t"), childASTs[1]);
			} catch(common.exceptions.SilverException s) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:do_notation:bindDoBinding", "_G_4", 6, 1, s);
			}
			try {
			child_t = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr"), childASTs[2]);
			} catch(common.exceptions.SilverException s) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:do_notation:bindDoBinding", "t", 6, 2, s);
			}
			try {
			child_larrow = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:do_notation:LArrow_t"), childASTs[3]);
			} catch(common.exceptions.SilverException s) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:do_notation:bindDoBinding", "_G_2", 6, 3, s);
			}
			try {
			child_e = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[4]);
			} catch(common.exceptions.SilverException s) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:do_notation:bindDoBinding", "e", 6, 4, s);
			}
			try {
			child_semi = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[5]);
			} catch(common.exceptions.SilverException s) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:do_notation:bindDoBinding", "_G_0", 6, 5, s);
			}
			
			// reify all the annotations
			Object anno_silver_core_location = null;
			// The location annotation is reified as a Location; a failure is wrapped with the
			// annotation name.
			try {
			anno_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(common.exceptions.SilverException s) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:do_notation:bindDoBinding", "silver:core:location", s);
			}
			
			// build the node
			return new PbindDoBinding(child_n, child_doubleColon, child_t, child_larrow, child_e, child_semi, anno_silver_core_location);
		}
		
		@Override
		public PbindDoBinding constructDirect(final Object[] _children, final Object[] _annotations) {
			// Reads children and annotations positionally, six children in constructor order and
			// then the single location annotation; nothing checks the types, so a caller must pass
			// them in that order.
			int _c = 0, _a = 0;
					Object n = _children[_c++];
					Object doubleColon = _children[_c++];
					Object t = _children[_c++];
					Object larrow = _children[_c++];
					Object e = _children[_c++];
					Object semi = _children[_c++];
			_c = 0;
						Object silver_core_location = _annotations[_a++];
	
			return new PbindDoBinding(n, doubleColon, t, larrow, e, semi, silver_core_location);
		}
		@Override
		public String getName() {
			return "silver:compiler:extension:do_notation:bindDoBinding";
		}
		@Override
		public common.RTTIManager.Nonterminalton<NDoBinding> getNonterminalton() {
			return NDoBinding.nonterminalton;
		}
		@Override
		public String getTypeUnparse() { return "top::DoBinding ::= n::Name DoDoubleColon_t t::TypeExpr '<-' e::Expr ';' "; }
		@Override
		public int getChildCount() { return 6; }
		@Override
		public int getAnnoCount() { return 1; }
		@Override
		public String[] getChildTypes() { return childTypes; }
		@Override
		public common.Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
		public String[] getOccursInh() { return PbindDoBinding.occurs_inh; }
	}
	@Override
	public common.RTTIManager.Prodleton<PbindDoBinding> getProdleton() {
		return prodleton;
	}
	/**
	 * The single Prodleton instance that getProdleton returns for every node of this kind.
	 */
	public static final common.RTTIManager.Prodleton<PbindDoBinding> prodleton = new Prodleton();

	public static final common.NodeFactory<NDoBinding> factory = new Factory();

	/**
	 * Builds nodes from positional arrays and ignores the origin context it is given.
	 */
	public final static class Factory extends common.NodeFactory<NDoBinding> {

		@Override
		public final NDoBinding invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Expects children[0..5] in constructor order and annotations[0] to be the location.
			return new PbindDoBinding(children[0], children[1], children[2], children[3], children[4], children[5], annotations[0]);
		}
	
		@Override
		public final common.AppTypeRep getType() {
			// The type is curried: a 6-argument function type with a named "location" annotation
			// is applied one by one to the six child types, then Location, then the DoBinding
			// result, in the same order as the constructor arguments.
			return
				new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(6, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:Name")), new common.BaseTypeRep("silver:compiler:extension:do_notation:DoDoubleColon_t")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExpr")), new common.BaseTypeRep("silver:compiler:extension:do_notation:LArrow_t")), new common.BaseTypeRep("silver:compiler:definition:core:Expr")), new common.BaseTypeRep("silver:compiler:definition:core:Semi_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:do_notation:DoBinding"))
			;
		}
		@Override
		public final String toString() { return "silver:compiler:extension:do_notation:bindDoBinding"; }
	}
	/**
	 * Fills the shared equation tables; it must run before any node of this kind is decorated, or
	 * lookups into these tables return null.
	 */
	static void initProductionAttributeDefinitions(){
		// Joins the children's unparse strings with fixed separators; for example, n="x",
		// t="Integer" and e="f()" give "x::Integer <- f();", and the token children are never
		// consulted.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_do_notation_DoBinding] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// unparse = (context.childDecorated(i_n).sv_unparse ++ (("::" ++ (context.childDecorated(i_t).sv_unparse ++ (" <- " ++ (context.childDecorated(i_e).sv_unparse ++ ";"))))))
				return new common.StringCatter((common.StringCatter)context.childDecorated(i_n).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name) , new common.StringCatter(new common.StringCatter("::") , new common.StringCatter((common.StringCatter)context.childDecorated(i_t).synthesized(silver.compiler.definition.type.syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExpr) , new common.StringCatter(new common.StringCatter(" <- ") , new common.StringCatter((common.StringCatter)context.childDecorated(i_e).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr) , new common.StringCatter(";"))))));
			}
		};
		// boundVars is a collection attribute, so the slot is created only when it is still empty;
		// an existing collection is kept so that pieces added by other code are not dropped.
		if(synthesizedAttributes[Init.silver_compiler_extension_do_notation_boundVars__ON__silver_compiler_extension_do_notation_DoBinding] == null)
			synthesizedAttributes[Init.silver_compiler_extension_do_notation_boundVars__ON__silver_compiler_extension_do_notation_DoBinding] = new CAboundVars(Init.silver_compiler_extension_do_notation_boundVars__ON__silver_compiler_extension_do_notation_DoBinding);
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_extension_do_notation_boundVars__ON__silver_compiler_extension_do_notation_DoBinding]).addPiece(new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// Builds a tree set with String ordering from the one-element list [n's name], so
				// the piece contains exactly the bound name; for "x::Integer <- e;" it is {"x"}.
				return silver.util.treeset.PfromList.invoke( new common.OriginContext(context.getNode(), null), new silver.core.Isilver_core_Ord_String(), new common.Thunk(
					new common.Thunk.Evaluable() {
						public final Object eval() {
							// Pcons(context.childDecoratedSynthesizedLazy(i_n, silver:compiler:definition:core:name), silver:core:nil)
							return silver.core.Pcons.invoke( new common.OriginContext(context.getNode(), null), context.childDecoratedSynthesizedLazy(i_n, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), ConsCell.nil) ;
						}
					}));
			}
		});
		// A bind binding always reports true here.
		synthesizedAttributes[Init.silver_compiler_extension_do_notation_isApplicative__ON__silver_compiler_extension_do_notation_DoBinding] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// isApplicative = true
				return true;
			}
		};
		// A one-element list holding an RHS element `n::t`; the `::` token gets a bogus location,
		// while the element's own location is the decorated term's location annotation.
		synthesizedAttributes[Init.silver_compiler_extension_do_notation_appBindings__ON__silver_compiler_extension_do_notation_DoBinding] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// appBindings = Pcons(PproductionRHSElem(false, new(context.childDecoratedLazy(i_n)), TColonColon_t("::", PbogusLoc(originCtx)), new(context.childDecoratedLazy(i_t)), PgetTermThatWasDecorated(originCtx, context).anno_silver_core_location), silver:core:nil)
				return silver.core.Pcons.invoke( new common.OriginContext(context.getNode(), null), new common.Thunk(
					new common.Thunk.Evaluable() {
						public final Object eval() {
							// PproductionRHSElem(false, new(context.childDecoratedLazy(i_n)), TColonColon_t("::", PbogusLoc(originCtx)), new(context.childDecoratedLazy(i_t)), PgetTermThatWasDecorated(originCtx, context).anno_silver_core_location)
							return new PproductionRHSElem(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_n)), new common.Thunk(
								new common.Thunk.Evaluable() {
									public final Object eval() {
										// TColonColon_t("::", PbogusLoc(originCtx))
										return new TColonColon_t(new common.StringCatter("::"), silver.core.PbogusLoc.invoke( new common.OriginContext(context.getNode(), null))) ;
									}
								}), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_t)), new common.Thunk(
								new common.Thunk.Evaluable() {
									public final Object eval() {
										// PgetTermThatWasDecorated(originCtx, context).anno_silver_core_location
										return ((Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke( new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location() ;
									}
								})) ;
						}
					}), ConsCell.nil) ;
			}
		};
		// A one-element list holding the undecorated e; together with appBindings it pairs each
		// bound name with the expression that supplies it.
		synthesizedAttributes[Init.silver_compiler_extension_do_notation_appExprs__ON__silver_compiler_extension_do_notation_DoBinding] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// appExprs = Pcons(new(context.childDecoratedLazy(i_e)), silver:core:nil)
				return silver.core.Pcons.invoke( new common.OriginContext(context.getNode(), null), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), ConsCell.nil) ;
			}
		};
		// The `cont` local is a lambda whose parameter list is the single element `n::t` followed
		// by an empty tail, and whose body is the inherited transformIn, so the inherited
		// attribute must be supplied before cont is demanded.
		localAttributes[Init.silver_compiler_extension_do_notation_Syntax_sv_240_2_cont__ON__silver_compiler_extension_do_notation_bindDoBinding] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// Plambdap(false, PproductionRHSCons(...), context.inheritedAttribute(silver:compiler:extension:do_notation:transformIn), PgetTermThatWasDecorated(originCtx, context).anno_silver_core_location)
				return new Plambdap( false, new common.Thunk(
					new common.Thunk.Evaluable() {
						public final Object eval() {
							// PproductionRHSCons(false, PproductionRHSElem(false, new(context.childDecoratedLazy(i_n)), TColonColon_t("::", PbogusLoc(originCtx)), new(context.childDecoratedLazy(i_t)), location), PproductionRHSNil(false, location), location)
							return new PproductionRHSCons(false, new common.Thunk(
								new common.Thunk.Evaluable() {
									public final Object eval() {
										// PproductionRHSElem(false, new(context.childDecoratedLazy(i_n)), TColonColon_t("::", PbogusLoc(originCtx)), new(context.childDecoratedLazy(i_t)), PgetTermThatWasDecorated(originCtx, context).anno_silver_core_location)
										return new PproductionRHSElem(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_n)), new common.Thunk(
											new common.Thunk.Evaluable() {
												public final Object eval() {
													// TColonColon_t("::", PbogusLoc(originCtx))
													return new TColonColon_t(new common.StringCatter("::"), silver.core.PbogusLoc.invoke( new common.OriginContext(context.getNode(), null))) ;
												}
											}), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_t)), new common.Thunk(
											new common.Thunk.Evaluable() {
												public final Object eval() {
													// PgetTermThatWasDecorated(originCtx, context).anno_silver_core_location
													return ((Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke( new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location() ;
												}
											})) ;
									}
								}), new common.Thunk(
								new common.Thunk.Evaluable() {
									public final Object eval() {
										// PproductionRHSNil(false, PgetTermThatWasDecorated(originCtx, context).anno_silver_core_location)
										return new PproductionRHSNil(false, new common.Thunk(
											new common.Thunk.Evaluable() {
												public final Object eval() {
													// PgetTermThatWasDecorated(originCtx, context).anno_silver_core_location
													return ((Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke( new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location() ;
												}
											})) ;
									}
								}), new common.Thunk(
								new common.Thunk.Evaluable() {
									public final Object eval() {
										// PgetTermThatWasDecorated(originCtx, context).anno_silver_core_location
										return ((Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke( new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location() ;
									}
								})) ;
						}
					}), context.contextInheritedLazy(silver.compiler.extension.do_notation.Init.silver_compiler_extension_do_notation_transformIn__ON__silver_compiler_extension_do_notation_DoBinding), new common.Thunk(
					new common.Thunk.Evaluable() {
						public final Object eval() {
							// PgetTermThatWasDecorated(originCtx, context).anno_silver_core_location
							return ((Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke( new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location() ;
						}
					})) ;
			}
		};
		// Builds the call silver:core:bind(e, cont); for example, `x::Integer <- m;` with
		// transformIn body B becomes bind(m, \x::Integer -> B), the usual monadic rewrite of a do
		// step.
		synthesizedAttributes[Init.silver_compiler_extension_do_notation_transform__ON__silver_compiler_extension_do_notation_DoBinding] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// transform = PmkStrFunctionInvocation(originCtx, new(PgetTermThatWasDecorated(originCtx, context).anno_silver_core_location), "silver:core:bind", new(Pcons(new(context.childDecoratedLazy(i_e)), Pcons(new(context.localDecoratedLazy(silver:compiler:extension:do_notation:Syntax:sv_240:2:cont)), silver:core:nil))))
				return PmkStrFunctionInvocation.invoke( new common.OriginContext(context.getNode(), null), new common.Thunk(
					new common.Thunk.Evaluable() {
						public final Object eval() {
							// PgetTermThatWasDecorated(originCtx, context).anno_silver_core_location
							return ((Alocation) common.Util.uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke( new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location() ;
						}
					}), new common.StringCatter("silver:core:bind"), new common.Thunk(
					new common.Thunk.Evaluable() {
						public final Object eval() {
							// Pcons(new(context.childDecoratedLazy(i_e)), Pcons(new(context.localDecoratedLazy(silver:compiler:extension:do_notation:Syntax:sv_240:2:cont)), silver:core:nil))
							return silver.core.Pcons.invoke( new common.OriginContext(context.getNode(), null), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), new common.Thunk(
								new common.Thunk.Evaluable() {
									public final Object eval() {
										// Pcons(new(context.localDecoratedLazy(silver:compiler:extension:do_notation:Syntax:sv_240:2:cont)), silver:core:nil)
										return silver.core.Pcons.invoke( new common.OriginContext(context.getNode(), null), common.Thunk.transformUndecorate(context.localDecoratedLazy(silver.compiler.extension.do_notation.Init.silver_compiler_extension_do_notation_Syntax_sv_240_2_cont__ON__silver_compiler_extension_do_notation_bindDoBinding)), ConsCell.nil) ;
									}
								})) ;
						}
					})) ;
			}
		};
		// A one-element list of the pair (n's name string, undecorated t), giving the name and
		// declared type for each binding.
		synthesizedAttributes[Init.silver_compiler_extension_do_notation_recBindings__ON__silver_compiler_extension_do_notation_DoBinding] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;
				// recBindings = Pcons(new(Ppair(false, context.childDecoratedSynthesizedLazy(i_n, silver:compiler:definition:core:name), new(context.childDecoratedLazy(i_t)))), silver:core:nil)
				return silver.core.Pcons.invoke( new common.OriginContext(context.getNode(), null), new common.Thunk(
					new common.Thunk.Evaluable() {
						public final Object eval() {
							// Ppair(false, context.childDecoratedSynthesizedLazy(i_n, silver:compiler:definition:core:name), new(context.childDecoratedLazy(i_t)))
							return new Ppair(false, context.childDecoratedSynthesizedLazy(i_n, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_Name), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_t))) ;
						}
					}), ConsCell.nil) ;
			}
		};
	}
}
