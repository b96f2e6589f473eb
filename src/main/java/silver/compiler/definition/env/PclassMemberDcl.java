/*
 * Declares a type-class member as a ValueDclInfo value with five children: fn, bound, head,
 * contexts and ty, plus sourceGrammar and sourceLocation annotations. Its attribute equations live
 * in static tables shared by every instance, and initProductionAttributeDefinitions fills the
 * fullName and typeScheme slots. The getters read those tables by index. typeScheme combines
 * bound, head, contexts and ty into one constrained type. Instances come from the constructors,
 * from Prodleton.reify, which rebuilds one from AST values after checking types and arity, from
 * Prodleton.constructDirect, and from Factory.invoke. getType forces and checks each child against
 * its declared type.
 */
package silver.compiler.definition.env;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * The declaration of the member fn of a type class: its type ty holds under the class constraint
 * head and the further constraints contexts, over the type variables bound.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PclassMemberDcl extends NValueDclInfo {
	// Child positions, used for getChild, getChildLazy and the decorated-context lookups in the
	// attribute equations.
	public static final int i_fn = 0;
	public static final int i_bound = 1;
	public static final int i_head = 2;
	public static final int i_contexts = 3;
	public static final int i_ty = 4;
	// Only head (a Context) and ty (a Type) are nonterminal children. fn is a String, and bound
	// and contexts are lists, so their entries are null.
	public static final String[] childTypes = {null, null, "silver:compiler:definition:type:Context", null, "silver:compiler:definition:type:Type"};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_classMemberDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	// After initProductionAttributeDefinitions runs, only the fullName and typeScheme slots are
	// set. Every other index stays null, so getSynthesized returns null for it.
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	// Each per-child table has five slots, one per child index. The static block below allocates
	// only slots 2 and 4; the rest stay null.
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[5][][];
	public static final Lazy[][] childTransDecSites = new Lazy[5][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	// Holds -1 for each of the five children.
	public static final int[] childInhContextTypeVars = {-1, -1, -1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Child head is a Context, so its tables are sized with that nonterminal's counts.
		childInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.NContext.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[silver.compiler.definition.type.NContext.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[silver.compiler.definition.type.NContext.num_syn_attrs];
		// Child ty is a Type, so its tables are sized with that nonterminal's counts.
		childInheritedAttributes[4] = new Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		childTransInheritedAttributes[4] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		childTransDecSites[4] = new Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
	}

	// Each child field first holds what the constructor received, possibly unevaluated. Its getter
	// replaces it with the forced value on first use.
	private Object child_fn;
	private Object child_bound;
	private Object child_head;
	private Object child_contexts;
	private Object child_ty;

	// Every other constructor delegates here. The two annotations go to the NValueDclInfo
	// superclass, and the five children are stored without being forced.
	public PclassMemberDcl(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn, final Object c_bound, final Object c_head, final Object c_contexts, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		super(isUniqueInvocation, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		this.child_fn = c_fn;
		this.child_bound = c_bound;
		this.child_head = c_head;
		this.child_contexts = c_contexts;
		this.child_ty = c_ty;
	}

	// Same as the full constructor with isUniqueInvocation set to false.
	public PclassMemberDcl(final silver.core.NOriginInfo origin, final Object c_fn, final Object c_bound, final Object c_head, final Object c_contexts, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this(origin, false, c_fn, c_bound, c_head, c_contexts, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}

	// Passes a null origin on to the full constructor.
	public PclassMemberDcl(final boolean isUniqueInvocation, final Object c_fn, final Object c_bound, final Object c_head, final Object c_contexts, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this((silver.core.NOriginInfo)null, isUniqueInvocation, c_fn, c_bound, c_head, c_contexts, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}

	// Passes a null origin and isUniqueInvocation false. reify, constructDirect, Factory and
	// evalUndecorate all build nodes this way.
	public PclassMemberDcl(final Object c_fn, final Object c_bound, final Object c_head, final Object c_contexts, final Object c_ty, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
		this((silver.core.NOriginInfo)null, false, c_fn, c_bound, c_head, c_contexts, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
	}

	public final common.StringCatter getChild_fn() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_fn);
		child_fn = result;
		return result;
	}

	// bound is a list of TyVar, held as a ConsCell. The cast fails if the forced value is not a
	// ConsCell.
	public final common.ConsCell getChild_bound() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_bound);
		child_bound = result;
		return result;
	}

	public final silver.compiler.definition.type.NContext getChild_head() {
		final silver.compiler.definition.type.NContext result = (silver.compiler.definition.type.NContext) common.Util.demand(child_head);
		child_head = result;
		return result;
	}

	// contexts is a list of Context, also held as a ConsCell, and is cached after forcing like the
	// other children.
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

	@Override
	public Object getChild(final int index) {
		// Forces the requested child through its getter. Any index outside 0 to 4 returns null
		// instead of throwing.
		switch(index) {
		case 0: return this.getChild_fn();
		case 1: return this.getChild_bound();
		case 2: return this.getChild_head();
		case 3: return this.getChild_contexts();
		case 4: return this.getChild_ty();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored field as it stands. It is already forced only if the matching getter
		// has run before.
		switch(index) {
		case 0: return this.child_fn;
		case 1: return this.child_bound;
		case 2: return this.child_head;
		case 3: return this.child_contexts;
		case 4: return this.child_ty;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// None of the five children has a decoration site.
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 5;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Returns null for any synthesized attribute this production does not define.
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

	// The annotations come from the node behind the decorated context, cast to NValueDclInfo, and
	// are not taken from this node's own fields.
	@Override
	public common.Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds the node from the undecorated children, dropping the origin.
		return new PclassMemberDcl(context.childUndecoratedLazy(i_fn), context.childUndecoratedLazy(i_bound), context.childUndecoratedLazy(i_head), context.childUndecoratedLazy(i_contexts), context.childUndecoratedLazy(i_ty), ((NValueDclInfo)context.getNode()).getAnno_silver_compiler_definition_env_sourceGrammar(), ((NValueDclInfo)context.getNode()).getAnno_silver_compiler_definition_env_sourceLocation());
	}

	// Because this production never forwards, evalForward must not be called, and it throws
	// SilverInternalError if it is.
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public common.Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:classMemberDcl erroneously claimed to forward");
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
		return "silver:compiler:definition:env:classMemberDcl";
	}

	// Forces and checks the children in order fn, bound, head, contexts, ty, and the first failure
	// stops the rest. For example, if bound reflects as a list of Context, the TraceException
	// names 'bound', and head, contexts and ty are never forced. On success the result is always
	// ValueDclInfo, whatever the children hold.
	@Override
	public final common.TypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_fn())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:definition:env:classMemberDcl'", e);
		}
		try {
			// A list type is written as AppTypeRep of "[]" applied to its element type, here
			// TyVar.
			if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), common.Reflection.getType(this.getChild_bound())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'bound' of production 'silver:compiler:definition:env:classMemberDcl'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Context"), common.Reflection.getType(this.getChild_head())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'head' of production 'silver:compiler:definition:env:classMemberDcl'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Context")), common.Reflection.getType(this.getChild_contexts())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'contexts' of production 'silver:compiler:definition:env:classMemberDcl'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(this.getChild_ty())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:definition:env:classMemberDcl'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
	}

	// Must run before these equations are looked up. Until then both slots are null.
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// fullName is the fn child taken as is, with no decoration.
				return context.childAsIs(i_fn);
			}
		};
		// The head is consed onto the front of contexts. For example, head C with contexts [D, E]
		// gives the constraint list [C, D, E], quantified over bound and applied to ty.
		synthesizedAttributes[Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The class constraint comes first among the constraints of the member's type.
				return new silver.compiler.definition.type.PconstraintType(false, context.childAsIsLazy(i_bound), new common.ConsCell(context.childAsIsLazy(i_head), context.childAsIsLazy(i_contexts)), context.childAsIsLazy(i_ty));
			}
		};
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<PclassMemberDcl> {
		@Override
		public PclassMemberDcl reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Checks run in this order: result type, child count, annotation names, then each
			// child and annotation is reified. Any mismatch throws a SilverError before anything
			// is built.
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo");
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:classMemberDcl AST.");
			}
			// For example, four child ASTs produce "expected 5 child(ren), but got 4." and reify
			// stops.
			if(childASTs.length != 5) throw new common.exceptions.SilverError("Production silver:compiler:definition:env:classMemberDcl expected 5 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
			// Arrays.equals needs both names in exactly this order, so sourceLocation listed
			// before sourceGrammar is rejected.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:env:classMemberDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			Object c_fn = null;
			try {
				// Each child is reified against its declared type. A failure is wrapped with the
				// child's name, the total of 5 and the child's index.
				c_fn = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:classMemberDcl", "fn", 5, 0, e);
			}
			Object c_bound = null;
			try {
				c_bound = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:classMemberDcl", "bound", 5, 1, e);
			}
			Object c_head = null;
			try {
				c_head = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Context"), childASTs[2]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:classMemberDcl", "head", 5, 2, e);
			}
			Object c_contexts = null;
			try {
				c_contexts = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Context")), childASTs[3]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:classMemberDcl", "contexts", 5, 3, e);
			}
			Object c_ty = null;
			try {
				c_ty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[4]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:classMemberDcl", "ty", 5, 4, e);
			}
			Object a_silver_compiler_definition_env_sourceGrammar = null;
			try {
				// Reading the annotations at positions 0 and 1 relies on the name check above
				// having fixed their order.
				a_silver_compiler_definition_env_sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:classMemberDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
			Object a_silver_compiler_definition_env_sourceLocation = null;
			try {
				a_silver_compiler_definition_env_sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:definition:env:classMemberDcl", "silver:compiler:definition:env:sourceLocation", e);
			}
			return new PclassMemberDcl(c_fn, c_bound, c_head, c_contexts, c_ty, a_silver_compiler_definition_env_sourceGrammar, a_silver_compiler_definition_env_sourceLocation);
		}

		@Override
		public PclassMemberDcl constructDirect(final Object[] children, final Object[] annos) {
			// Reads five children and two annotations by position without checking array lengths.
			// Shorter arrays throw ArrayIndexOutOfBoundsException, and extra entries are ignored.
			return new PclassMemberDcl(children[0], children[1], children[2], children[3], children[4], annos[0], annos[1]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:env:classMemberDcl";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NValueDclInfo> getNonterminalton() {
			return NValueDclInfo.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Signature text reported by the runtime type information: result first, then each
			// child with its type.
			return "top::ValueDclInfo ::= fn::String bound::[TyVar] head::Context contexts::[Context] ty::Type ";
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
	public common.RTTIManager.Prodleton<PclassMemberDcl> getProdleton() {
		return prodleton;
	}

	public static final common.RTTIManager.Prodleton<PclassMemberDcl> prodleton = new Prodleton();

	public static final class Factory extends common.NodeFactory<NValueDclInfo> {
		@Override
		public final NValueDclInfo invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children are read from positions 0 to 4 and annotations from positions 0 and 1.
			// originCtx is not used.
			return new PclassMemberDcl(children[0], children[1], children[2], children[3], children[4], annotations[0], annotations[1]);
		}
		@Override
		public final common.TypeRep getType() {
			// Curried type: a five-parameter function with named parameters sourceGrammar and
			// sourceLocation, applied to String, [TyVar], Context, [Context] and Type, then to
			// String and Location for the annotations, ending in ValueDclInfo.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(5, new String[]{"sourceGrammar", "sourceLocation"}), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("silver:compiler:definition:type:Context")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:Context"))), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:env:classMemberDcl";
		}
	}
	// Shared factory instance, so no caller needs to create its own Factory.
	public static final common.NodeFactory<NValueDclInfo> factory = new Factory();
}
