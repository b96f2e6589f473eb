/*
 * Represents a type-class instance declaration as an InstDclInfo tree node. It has five children
 * (a class name string, bound type variables, contexts, an instance Type and a list of member
 * names) plus sourceGrammar and sourceLocation annotations. Typed getters force and cache each
 * child, while getChild and getChildLazy expose them by index for generic traversal. Attribute
 * equations sit in static tables shared by every instance; initProductionAttributeDefinitions
 * installs fullName and a typeScheme that is either monomorphic or constrained. Prodleton reifies
 * nodes from ASTs with a type check per child, and Factory builds them from argument arrays.
 */
package silver.compiler.definition.env;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * The declaration of an instance of the class fntc at the type ty, over the type variables bound,
 * under the constraints contexts, defining the members definedMembers.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PinstDcl extends NInstDclInfo {
	// Child positions. They are fixed by the constructor order and used as i_ indices in the
	// attribute equations and evalUndecorate; reify reads childASTs in this same order.
	public static final int i_fntc = 0;
	public static final int i_bound = 1;
	public static final int i_contexts = 2;
	public static final int i_ty = 3;
	public static final int i_definedMembers = 4;
	// Only ty (index 3) is a nonterminal. The others are a String and lists, hence null.
	public static final String[] childTypes = {null, null, null, "silver:compiler:definition:type:Type", null};
	// All the local tables below are sized from this Init count.
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_instDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	// Indexed by Init's synthesized-attribute constants for InstDclInfo. The slots stay null until
	// initProductionAttributeDefinitions fills fullName and typeScheme.
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	// One entry per child. Only index 3 gets inner tables, so lookups for the other four children
	// return null.
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[5][][];
	public static final Lazy[][] childTransDecSites = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Child ty is a Type, so its tables are sized with that nonterminal's counts.
		childInheritedAttributes[3] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		childTransInheritedAttributes[3] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		childTransDecSites[3] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
	}

	private Object child_fntc;
	private Object child_bound;
	private Object child_contexts;
	private Object child_ty;
	private Object child_definedMembers;

	// The annotations go to the superclass. The five children are stored unevaluated, exactly as
	// given.
	public PinstDcl(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fntc, final Object c_bound, final Object c_contexts, final Object c_ty, final Object c_definedMembers, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		this.child_fntc = c_fntc;
		this.child_bound = c_bound;
		this.child_contexts = c_contexts;
		this.child_ty = c_ty;
		this.child_definedMembers = c_definedMembers;
	}

	// The shorter overloads supply false for isUniqueInvocation and/or a null origin, then
	// delegate to the primary constructor.
	public PinstDcl(final silver.core.NOriginInfo origin, final Object c_fntc, final Object c_bound, final Object c_contexts, final Object c_ty, final Object c_definedMembers, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this(origin, false, c_fntc, c_bound, c_contexts, c_ty, c_definedMembers, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}

	public PinstDcl(final boolean isUniqueInvocation, final Object c_fntc, final Object c_bound, final Object c_contexts, final Object c_ty, final Object c_definedMembers, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this((silver.core.NOriginInfo)null, isUniqueInvocation, c_fntc, c_bound, c_contexts, c_ty, c_definedMembers, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}

	public PinstDcl(final Object c_fntc, final Object c_bound, final Object c_contexts, final Object c_ty, final Object c_definedMembers, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this((silver.core.NOriginInfo)null, false, c_fntc, c_bound, c_contexts, c_ty, c_definedMembers, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}

	// Forces the child via Util.demand and stores the result back, so the field holds the demanded
	// value afterwards and getChildLazy returns it. A value of the wrong class throws
	// ClassCastException.
	public final common.StringCatter getChild_fntc() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_fntc);
		child_fntc = result;
		return result;
	}

	public final common.ConsCell getChild_bound() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_bound);
		child_bound = result;
		return result;
	}

	// contexts is a list of Context values. typeScheme checks whether it is empty.
	public final common.ConsCell getChild_contexts() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_contexts);
		child_contexts = result;
		return result;
	}

	public final silver.compiler.definition.type.NType getChild_ty() {
		final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) common.Util.demand(child_ty);
		child_ty = result;
		return result;
	}

	// definedMembers is a list of member-name strings.
	public final common.ConsCell getChild_definedMembers() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_definedMembers);
		child_definedMembers = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Index-to-getter dispatch that forces the child. Indices outside 0..4 return null.
		switch(index) {
		case 0: return this.getChild_fntc();
		case 1: return this.getChild_bound();
		case 2: return this.getChild_contexts();
		case 3: return this.getChild_ty();
		case 4: return this.getChild_definedMembers();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored field without forcing it: a thunk, or the value cached by a typed
		// getter.
		switch(index) {
		case 0: return this.child_fntc;
		case 1: return this.child_bound;
		case 2: return this.child_contexts;
		case 3: return this.child_ty;
		case 4: return this.child_definedMembers;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a declaration site, so every index returns null.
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

	// All five children are undecorated through the context. The annotations are read from the
	// context's node, cast to NInstDclInfo, rather than from this object. The rebuilt node uses
	// the seven-argument constructor, so isUniqueInvocation is false.
	@Override
	public common.Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds the node from the undecorated children, dropping the origin.
		return new PinstDcl(context.childUndecoratedLazy(i_fntc), context.childUndecoratedLazy(i_bound), context.childUndecoratedLazy(i_contexts), context.childUndecoratedLazy(i_ty), context.childUndecoratedLazy(i_definedMembers), ((NInstDclInfo)context.getNode()).getAnno_silver_compiler_definition_env_sourceGrammar(), ((NInstDclInfo)context.getNode()).getAnno_silver_compiler_definition_env_sourceLocation());
	}

	// This production has no forward. evalForward throws SilverInternalError if it is called
	// anyway.
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public common.Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:instDcl erroneously claimed to forward");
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
		return "silver:compiler:definition:env:instDcl";
	}

	// Unifies each child's runtime type with its declared type, in the order fntc, bound,
	// contexts, ty, definedMembers, forcing every child, and returns InstDclInfo. The first
	// failure stops the check, and SilverExceptions are rewrapped in a TraceException naming the
	// child. For example, a definedMembers value holding a list of Type would fail only the last
	// check.
	@Override
	public final common.TypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_fntc())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'fntc' of production 'silver:compiler:definition:env:instDcl'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), common.Reflection.getType(this.getChild_bound())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'bound' of production 'silver:compiler:definition:env:instDcl'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Context")), common.Reflection.getType(this.getChild_contexts())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'contexts' of production 'silver:compiler:definition:env:instDcl'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_ty())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:env:instDcl'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), common.Reflection.getType(this.getChild_definedMembers())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'definedMembers' of production 'silver:compiler:definition:env:instDcl'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
	}

	// Installs the equations into the shared synthesized table. This must happen before decorated
	// instDcl nodes are queried, or getSynthesized returns null for these slots.
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// fullName is the class name child fntc, taken as-is.
				return context.childAsIs(i_fntc);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_InstDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// bound and contexts are forced here because their emptiness decides the scheme's
				// shape. ty stays lazy in both branches.
				final common.ConsCell bound = (common.ConsCell)context.childAsIs(i_bound);
				final common.ConsCell ctxs = (common.ConsCell)context.childAsIs(i_contexts);
				// Example: bound [] and contexts [] give monoType(ty). Bound [a] with contexts []
				// still takes the constraintType branch, as does any non-empty contexts list.
				if (bound.nil() && ctxs.nil()) {
					return new silver.compiler.definition.type.PmonoType(false, context.childAsIsLazy(i_ty));
				}
				// The lists forced above are passed directly, not as lazy values.
				return new silver.compiler.definition.type.PconstraintType(false, bound, ctxs, context.childAsIsLazy(i_ty));
			}
		};
	}

	// Runtime type information for instDcl, used by generic reflection to rebuild and inspect its
	// nodes.
	public static final class Prodleton extends common.RTTIManager.Prodleton<PinstDcl> {
		@Override
		public PinstDcl reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo");
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:instDcl AST.");
			}
			if(childASTs.length != 5) throw new common.exceptions.SilverError("Production silver:compiler:definition:env:instDcl expected 5 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
			// The comparison is order-sensitive: the same names swapped, or an extra or missing
			// name, are rejected. This is what makes the fixed annotationASTs indices 0 and 1
			// below valid.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:env:instDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			Object c_fntc = null;
			try {
				// These reify calls take no explicit type argument. Results are kept as Object and
				// cast only later, by the typed getters.
				c_fntc = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:instDcl", "fntc", 5, 0, e);
			}
			Object c_bound = null;
			try {
				c_bound = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:instDcl", "bound", 5, 1, e);
			}
			Object c_contexts = null;
			try {
				c_contexts = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Context")), childASTs[2]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:instDcl", "contexts", 5, 2, e);
			}
			Object c_ty = null;
			try {
				c_ty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[3]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:instDcl", "ty", 5, 3, e);
			}
			Object c_definedMembers = null;
			try {
				c_definedMembers = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")), childASTs[4]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:instDcl", "definedMembers", 5, 4, e);
			}
			Object a_silver_compiler_definition_env_sourceGrammar = null;
			try {
				a_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:instDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
			Object a_silver_compiler_definition_env_sourceLocation = null;
			try {
				a_silver_compiler_definition_env_sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:instDcl", "silver:compiler:definition:env:sourceLocation", e);
			}
			return new PinstDcl(c_fntc, c_bound, c_contexts, c_ty, c_definedMembers, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}

		@Override
		public PinstDcl constructDirect(final Object[] children, final Object[] annos) {
			// Positional: children[0..4] follow the i_ order, and annos[0] and annos[1] are
			// sourceGrammar then sourceLocation. Shorter arrays throw
			// ArrayIndexOutOfBoundsException.
			return new PinstDcl(children[0], children[1], children[2], children[3], children[4], annos[0], annos[1]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:env:instDcl";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NInstDclInfo> getNonterminalton() {
			return NInstDclInfo.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Signature text. Its child order matches the i_ constants and the reify order.
			return "top::InstDclInfo ::= fntc::String bound::[TyVar] contexts::[Context] ty::Type definedMembers::[String] ";
		}

		@Override
		public int getChildCount() {
			return 5;
		}

		@Override
		public int getAnnoCount() {
			return 2;
		}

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
	public common.RTTIManager.Prodleton<PinstDcl> getProdleton() {
		return prodleton;
	}

	// A single shared Prodleton, returned by getProdleton for every node.
	public static final common.RTTIManager.Prodleton<PinstDcl> prodleton = new Prodleton();

	public static final class Factory extends common.NodeFactory<NInstDclInfo> {
		@Override
		public final NInstDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Uses the same positional mapping as constructDirect.
			return new PinstDcl(children[0], children[1], children[2], children[3], children[4], annotations[0], annotations[1]);
		}
		@Override
		public final common.TypeRep getType() {
			// Curried type: a FunctionTypeRep with 5 positional parameters and the two annotation
			// names, applied to String, [TyVar], [Context], Type and [String], then to the
			// annotation types String and Location, with InstDclInfo as the result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[]{"sourceGrammar", "sourceLocation"}), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Context"))), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:InstDclInfo"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:env:instDcl";
		}
	}
	public static final common.NodeFactory<NInstDclInfo> factory = new Factory();
}
