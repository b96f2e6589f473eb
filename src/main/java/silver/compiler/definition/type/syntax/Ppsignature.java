/*
 * Defines the node for a signature: a left side l, the ::= token cceq and a parameter list, plus a
 * location annotation, with attribute equations in static tables shared by every instance. Each
 * child field holds its value unforced until its getter forces it and caches it.
 * initProductionAttributeDefinitions fills the tables: unparse joins the two printed sides around
 * " ::= ", typerep builds a function type from the parameter types followed by the result type
 * when present, and list receives an empty appArgKinds. Prodleton and Factory rebuild nodes from
 * reflective ASTs or from argument arrays, in the child order l, cceq, list.
 */
package silver.compiler.definition.type.syntax;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * A signature with parameter types: the result type on the left of ::=, the parameters on the right.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class Ppsignature extends NSignature {
	// Child positions follow the written order: the left side, then the token, then the parameter
	// list.
	public static final int i_l = 0;
	public static final int i_cceq = 1;
	public static final int i_list = 2;
	// The token child cceq has null here while the other two name their nonterminals.
	public static final String[] childTypes = {"silver:compiler:definition:type:syntax:SignatureLHS", null, "silver:compiler:definition:type:syntax:TypeExprs"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_syntax_psignature;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	// One slot per child; slot 1, for the token cceq, is never filled in the static block and
	// stays null.
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	// One entry per child, three in all, matching the arrays above.
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Child l is a SignatureLHS, so its tables are sized with that nonterminal's counts.
		childInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.syntax.NSignatureLHS.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[silver.compiler.definition.type.syntax.NSignatureLHS.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[silver.compiler.definition.type.syntax.NSignatureLHS.num_syn_attrs];
		// Child list is a TypeExprs, so its tables are sized with that nonterminal's counts.
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.syntax.NTypeExprs.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.syntax.NTypeExprs.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[silver.compiler.definition.type.syntax.NTypeExprs.num_syn_attrs];
	}

	// Like the other two child fields, this holds the constructor's value until its getter runs,
	// then the forced node.
	private Object child_l;
	private Object child_cceq;
	private Object child_list;

	// The origin argument is accepted but not stored; the uniqueness flag and the location go to
	// NSignature.
	public Ppsignature(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_l, final Object c_cceq, final Object c_list, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		this.child_l = c_l;
		this.child_cceq = c_cceq;
		this.child_list = c_list;
	}

	// Each shorter constructor delegates to the full one, using null for a missing origin and
	// false for a missing uniqueness flag.
	public Ppsignature(final silver.core.NOriginInfo origin, final Object c_l, final Object c_cceq, final Object c_list, final Object a_silver_core_location) {
		this(origin, false, c_l, c_cceq, c_list, a_silver_core_location);
	}

	public Ppsignature(final boolean isUniqueInvocation, final Object c_l, final Object c_cceq, final Object c_list, final Object a_silver_core_location) {
		this((silver.core.NOriginInfo)null, isUniqueInvocation, c_l, c_cceq, c_list, a_silver_core_location);
	}

	public Ppsignature(final Object c_l, final Object c_cceq, final Object c_list, final Object a_silver_core_location) {
		this((silver.core.NOriginInfo)null, false, c_l, c_cceq, c_list, a_silver_core_location);
	}

	public final NSignatureLHS getChild_l() {
		// Forcing and writing back means later calls skip demand; a wrongly typed value throws
		// ClassCastException at the cast.
		final NSignatureLHS result = (NSignatureLHS) common.Util.demand(child_l);
		child_l = result;
		return result;
	}

	public final silver.compiler.definition.core.TCCEQ_t getChild_cceq() {
		// The token child is forced and cached in the same way as the nonterminal children.
		final silver.compiler.definition.core.TCCEQ_t result = (silver.compiler.definition.core.TCCEQ_t) common.Util.demand(child_cceq);
		child_cceq = result;
		return result;
	}

	public final NTypeExprs getChild_list() {
		final NTypeExprs result = (NTypeExprs) common.Util.demand(child_list);
		child_list = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Indices 0 to 2 return the forced children in written order; any other index returns
		// null.
		switch(index) {
		case 0: return this.getChild_l();
		case 1: return this.getChild_cceq();
		case 2: return this.getChild_list();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the fields without forcing, so each may be a thunk or a node depending on which
		// getters have run.
		switch(index) {
		case 0: return this.child_l;
		case 1: return this.child_cceq;
		case 2: return this.child_list;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a declaration site, so this is null for every index.
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Reads the shared table, so an attribute with no equation gives null.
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
	public common.Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds the node from the undecorated children, dropping the origin.
		return new Ppsignature(context.childUndecoratedLazy(i_l), context.childUndecoratedLazy(i_cceq), context.childUndecoratedLazy(i_list), ((NSignature)context.getNode()).getAnno_silver_core_location());
	}

	@Override
	public boolean hasForward() {
		// Because this is false, evalForward only throws if called.
		return false;
	}

	@Override
	public common.Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:syntax:psignature erroneously claimed to forward");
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
		return "silver:compiler:definition:type:syntax:psignature";
	}

	@Override
	public final common.TypeRep getType() {
		// Each child is checked in turn, l then cceq then list; the first SilverException stops
		// the check and is wrapped in a TraceException that names that child.
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS"), common.Reflection.getType(this.getChild_l())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'l' of production 'silver:compiler:definition:type:syntax:psignature'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:CCEQ_t"), common.Reflection.getType(this.getChild_cceq())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'cceq' of production 'silver:compiler:definition:type:syntax:psignature'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs"), common.Reflection.getType(this.getChild_list())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'list' of production 'silver:compiler:definition:type:syntax:psignature'", e);
		}
		// Reached only when all three children pass; the node's type is the plain Signature
		// nonterminal.
		return new common.BaseTypeRep("silver:compiler:definition:type:syntax:Signature");
	}

	// Each Lazy runs against the DecoratedNode of the node being evaluated; equations stored here
	// are shared by every Ppsignature node.
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_Signature] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The cceq child is not read: the separator is always the fixed text " ::= ", so
				// if l prints as X and list as Y the result is "X ::= Y".
				return new common.StringCatter(context.childDecorated(i_l).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_SignatureLHS) + " ::= " + context.childDecorated(i_list).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_definition_type_syntax_TypeExprs));
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_syntax_Signature] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The function type constructor applied to the parameter types, then to the result type when
				// one is written.
				final common.ConsCell params = (common.ConsCell)context.childDecorated(i_list).synthesized(Init.silver_compiler_definition_type_syntax_types__ON__silver_compiler_definition_type_syntax_TypeExprs);
				final java.util.ArrayList<Object> args = params.toList();
				// maybeType is a Maybe: a just holds the result type, and any other value adds
				// nothing.
				final silver.core.NMaybe out = (silver.core.NMaybe)context.childDecorated(i_l).synthesized(Init.silver_compiler_definition_type_syntax_maybeType__ON__silver_compiler_definition_type_syntax_SignatureLHS);
				if (out instanceof silver.core.Pjust) {
					// The result type is added last and unforced, taken from the just's first
					// child.
					args.add(out.getChildLazy(0));
				}
				// The function type's parameter count comes from params alone, so the result is
				// not counted: for parameters Integer and String with result Boolean, args is
				// [Integer, String, Boolean] and the count is 2. With no result, args is [Integer,
				// String] and the count is still 2. appTypes is invoked with no annotations.
				return ((common.NodeFactory)silver.compiler.definition.type.Init.global_appTypes.eval()).invoke(originCtx, new Object[] {new silver.compiler.definition.type.PfunctionType(false, Integer.valueOf(params.length()), common.ConsCell.nil), common.ConsCell.fromList(args)}, null);
			}
		};
		// The parameter list is always given the empty list for appArgKinds.
		childInheritedAttributes[2][Init.silver_compiler_definition_type_syntax_appArgKinds__ON__silver_compiler_definition_type_syntax_TypeExprs] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return common.ConsCell.nil;
			}
		};
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<Ppsignature> {
		@Override
		public Ppsignature reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:syntax:Signature");
			// The requested result type must unify with Signature; otherwise reify fails before
			// any child is rebuilt.
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:syntax:psignature AST.");
			}
			// Exactly three children are required, so an AST with two gives "expected 3
			// child(ren), but got 2.".
			if(childASTs.length != 3) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:psignature expected 3 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// The annotation names must equal the expected array exactly, in order.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:syntax:psignature expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			Object c_l = null;
			try {
				c_l = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				// Each child failure is wrapped with the child's name, the count 3 and its index,
				// here 0 for l.
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:psignature", "l", 3, 0, e);
			}
			Object c_cceq = null;
			try {
				// The token is rebuilt through the same reflective path as the nonterminal
				// children, using its terminal type CCEQ_t.
				c_cceq = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:CCEQ_t"), childASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:psignature", "cceq", 3, 1, e);
			}
			Object c_list = null;
			try {
				c_list = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs"), childASTs[2]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:syntax:psignature", "list", 3, 2, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:type:syntax:psignature", "silver:core:location", e);
			}
			// Built through the four-argument constructor, so the origin is null and the
			// uniqueness flag is false.
			return new Ppsignature(c_l, c_cceq, c_list, a_silver_core_location);
		}

		@Override
		public Ppsignature constructDirect(final Object[] children, final Object[] annos) {
			// No checks are made here; the arrays must hold at least three children and one
			// annotation, or indexing throws.
			return new Ppsignature(children[0], children[1], children[2], annos[0]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:type:syntax:psignature";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NSignature> getNonterminalton() {
			return NSignature.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::Signature ::= l::SignatureLHS cceq::'CCEQ_t' list::TypeExprs ";
		}

		@Override
		public int getChildCount() {
			return 3;
		}

		@Override
		public int getAnnoCount() {
			return 1;
		}

		/**
		 * Returns occurs_inh from NSignature, the names of the inherited attributes occurring on
		 * the nonterminal.
		 */
		public String[] getOccursInh() {
			return occurs_inh;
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
	public common.RTTIManager.Prodleton<Ppsignature> getProdleton() {
		return prodleton;
	}

	// The one shared descriptor, returned by getProdleton for every node.
	public static final common.RTTIManager.Prodleton<Ppsignature> prodleton = new Prodleton();

	public static final class Factory extends common.NodeFactory<NSignature> {
		@Override
		public final NSignature invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is not passed on, so nodes built here have no origin.
			return new Ppsignature(children[0], children[1], children[2], annotations[0]);
		}
		@Override
		public final common.TypeRep getType() {
			// Applies a three-parameter function type with the named annotation location to
			// SignatureLHS, CCEQ_t and TypeExprs, then to Location, and then to the result
			// Signature, in the constructor's order.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[]{"location"}), new common.BaseTypeRep("silver:compiler:definition:type:syntax:SignatureLHS")), new common.BaseTypeRep("silver:compiler:definition:core:CCEQ_t")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:TypeExprs")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:type:syntax:Signature"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:syntax:psignature";
		}
	}
	// Shared factory used to invoke this production as a function value.
	public static final common.NodeFactory<NSignature> factory = new Factory();
}
