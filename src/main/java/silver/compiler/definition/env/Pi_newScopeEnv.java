/*
 * Builds an environment node that puts a new innermost scope, made from the definitions d, on top
 * of an already decorated environment e. Both children may arrive unevaluated. getChild_d and
 * getChild_e force them and write the forced value back into the field. All attribute tables are
 * static and shared by every instance, and initProductionAttributeDefinitions fills five
 * synthesized slots; until it runs, getSynthesized returns null for them. The type, value,
 * attribute and instance trees each place a scope built from d in front of e's matching tree,
 * while occursTree is taken from e unchanged.
 */
package silver.compiler.definition.env;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * The environment e with a new innermost scope holding the definitions d.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class Pi_newScopeEnv extends NEnv {
	// Child positions. They must agree with the case labels in getChild and getChildLazy, with
	// childASTs[0] and [1] in reify, and with children[0] and [1] in constructDirect and
	// Factory.invoke.
	public static final int i_d = 0;
	public static final int i_e = 1;
	public static final String[] childTypes = {null, null};
	// Sizes every per-local table below, so all of those arrays have the same length.
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_env_i_newScopeEnv;
	public static final String[] occurs_local = new String[num_local_attrs];
	// Indexed by attribute numbers from Init and shared by every instance, so a slot set here
	// applies to all Pi_newScopeEnv nodes.
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	// One row per child (two), indexed by i_d and i_e.
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
	}

	// Holds either the list of Def or an unevaluated value; after the first getChild_d call it
	// holds the forced list.
	private Object child_d;
	private Object child_e;

	// The origin argument is accepted but not kept; only isUniqueInvocation reaches NEnv.
	public Pi_newScopeEnv(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_d, final Object c_e) {
		super(isUniqueInvocation);
		this.child_d = c_d;
		this.child_e = c_e;
	}

	// The remaining overloads default origin to null and isUniqueInvocation to false.
	public Pi_newScopeEnv(final silver.core.NOriginInfo origin, final Object c_d, final Object c_e) {
		this(origin, false, c_d, c_e);
	}

	public Pi_newScopeEnv(final boolean isUniqueInvocation, final Object c_d, final Object c_e) {
		this((silver.core.NOriginInfo)null, isUniqueInvocation, c_d, c_e);
	}

	public Pi_newScopeEnv(final Object c_d, final Object c_e) {
		this((silver.core.NOriginInfo)null, false, c_d, c_e);
	}

	// Forces the child through Util.demand and caches it by overwriting the field, so later calls
	// and getChildLazy see the forced list; a value that is not a ConsCell fails with
	// ClassCastException.
	public final common.ConsCell getChild_d() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_d);
		child_d = result;
		return result;
	}

	// Same caching as getChild_d; the value must already be a DecoratedNode, because this
	// production never decorates e itself.
	public final DecoratedNode getChild_e() {
		final DecoratedNode result = (DecoratedNode) common.Util.demand(child_e);
		child_e = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Index 0 gives d and 1 gives e, both forced; any other index yields null rather than an
		// exception.
		switch(index) {
		case 0: return this.getChild_d();
		case 1: return this.getChild_e();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the field as stored, which is still unforced unless the matching getter has
		// already run.
		switch(index) {
		case 0: return this.child_d;
		case 1: return this.child_e;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// Neither child has a decoration site, so every index gets null.
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// index is an attribute number from Init; slots not filled by
		// initProductionAttributeDefinitions give null.
		return synthesizedAttributes[index];
	}
	// These key lookups go straight into the static arrays, so a key outside 0..1 for child
	// tables, or outside num_local_attrs for local ones, throws ArrayIndexOutOfBoundsException.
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
		return new Pi_newScopeEnv(context.childUndecoratedLazy(i_d), context.childUndecoratedLazy(i_e));
	}

	// false means evalForward below must never be reached; it throws if it is.
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public common.Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:env:i_newScopeEnv erroneously claimed to forward");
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
		return "silver:compiler:definition:env:i_newScopeEnv";
	}

	// Forces both children to check their runtime types: d must unify with a list of Def and e
	// with a decorated Env. A failed check throws SilverInternalError, which is wrapped in a
	// TraceException naming the child. The result is always the plain Env type.
	@Override
	public final common.TypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:Def")), common.Reflection.getType(this.getChild_d())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'd' of production 'silver:compiler:definition:env:i_newScopeEnv'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env")), common.Reflection.getType(this.getChild_e())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:definition:env:i_newScopeEnv'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:env:Env");
	}

	// Fills five synthesized slots with Lazy objects, each evaluated against the DecoratedNode it
	// is asked on. d is read with childAsIs and not through getChild_d.
	static void initProductionAttributeDefinitions() {
		// Every Def in d is decorated with no inherited attributes, and its typeList is appended
		// in order. For example, d = [D1, D2] with typeLists [a] and [b, c] gives items [a, b, c].
		// These items are passed to PconsEnvTree with an empty tree built by PdirectBuildTree from
		// nil. The result is a cons of that scope onto e's typeTree, so an empty d still adds one
		// scope with no items.
		synthesizedAttributes[Init.silver_compiler_definition_env_typeTree__ON__silver_compiler_definition_env_Env] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The new scope is searched before the scopes of e.
				final java.util.ArrayList<Object> items = new java.util.ArrayList<Object>();
				for (final Object def : (common.ConsCell)context.childAsIs(i_d)) {
					items.addAll(((common.ConsCell)((common.Node)def).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_compiler_definition_env_typeList__ON__silver_compiler_definition_env_Def)).toList());
				}
				final Object scope = PconsEnvTree.invoke(originCtx, common.ConsCell.fromList(items), PdirectBuildTree.invoke(originCtx, common.ConsCell.nil));
				return new common.ConsCell(scope, ((DecoratedNode)context.childAsIs(i_e)).synthesized(Init.silver_compiler_definition_env_typeTree__ON__silver_compiler_definition_env_Env));
			}
		};
		// Same construction as typeTree, but it gathers each Def's valueList and conses onto e's
		// valueTree.
		synthesizedAttributes[Init.silver_compiler_definition_env_valueTree__ON__silver_compiler_definition_env_Env] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The new scope is searched before the scopes of e.
				final java.util.ArrayList<Object> items = new java.util.ArrayList<Object>();
				for (final Object def : (common.ConsCell)context.childAsIs(i_d)) {
					items.addAll(((common.ConsCell)((common.Node)def).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_compiler_definition_env_valueList__ON__silver_compiler_definition_env_Def)).toList());
				}
				final Object scope = PconsEnvTree.invoke(originCtx, common.ConsCell.fromList(items), PdirectBuildTree.invoke(originCtx, common.ConsCell.nil));
				return new common.ConsCell(scope, ((DecoratedNode)context.childAsIs(i_e)).synthesized(Init.silver_compiler_definition_env_valueTree__ON__silver_compiler_definition_env_Env));
			}
		};
		// Same construction again, using attrList and e's attrTree.
		synthesizedAttributes[Init.silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The new scope is searched before the scopes of e.
				final java.util.ArrayList<Object> items = new java.util.ArrayList<Object>();
				for (final Object def : (common.ConsCell)context.childAsIs(i_d)) {
					items.addAll(((common.ConsCell)((common.Node)def).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_compiler_definition_env_attrList__ON__silver_compiler_definition_env_Def)).toList());
				}
				final Object scope = PconsEnvTree.invoke(originCtx, common.ConsCell.fromList(items), PdirectBuildTree.invoke(originCtx, common.ConsCell.nil));
				return new common.ConsCell(scope, ((DecoratedNode)context.childAsIs(i_e)).synthesized(Init.silver_compiler_definition_env_attrTree__ON__silver_compiler_definition_env_Env));
			}
		};
		// Differs from the three trees above: the scope is built by PdirectBuildTree alone, from
		// key/value pairs, and not with PconsEnvTree.
		synthesizedAttributes[Init.silver_compiler_definition_env_instTree__ON__silver_compiler_definition_env_Env] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The new scope is searched before the scopes of e.
				final java.util.ArrayList<Object> items = new java.util.ArrayList<Object>();
				for (final Object def : (common.ConsCell)context.childAsIs(i_d)) {
					items.addAll(((common.ConsCell)((common.Node)def).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_compiler_definition_env_instList__ON__silver_compiler_definition_env_Def)).toList());
				}
				// Each gathered instance item is decorated again to read its fullName, and the
				// pair (fullName, item) is stored. For example, an item i1 whose fullName is n
				// gives pair(n, i1), and list order follows items.
				final java.util.ArrayList<Object> pairs = new java.util.ArrayList<Object>();
				for (final Object i : items) {
					pairs.add(new silver.core.Ppair(false, ((common.Node)i).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_InstDclInfo), i));
				}
				final Object scope = PdirectBuildTree.invoke(originCtx, common.ConsCell.fromList(pairs));
				return new common.ConsCell(scope, ((DecoratedNode)context.childAsIs(i_e)).synthesized(Init.silver_compiler_definition_env_instTree__ON__silver_compiler_definition_env_Env));
			}
		};
		// d adds nothing here; the occurs tree is e's own value, returned as is.
		synthesizedAttributes[Init.silver_compiler_definition_env_occursTree__ON__silver_compiler_definition_env_Env] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((DecoratedNode)context.childAsIs(i_e)).synthesized(Init.silver_compiler_definition_env_occursTree__ON__silver_compiler_definition_env_Env);
			}
		};
	}

	// Rebuilds the node reflectively from an AST. The requested result type must unify with Env,
	// there must be exactly two child ASTs and there must be no annotation names. For example,
	// three child ASTs fail with "expected 2 child(ren), but got 3.".
	public static final class Prodleton extends common.RTTIManager.Prodleton<Pi_newScopeEnv> {
		@Override
		public Pi_newScopeEnv reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:Env");
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:env:i_newScopeEnv AST.");
			}
			if(childASTs.length != 2) throw new common.exceptions.SilverError("Production silver:compiler:definition:env:i_newScopeEnv expected 2 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:env:i_newScopeEnv expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			// A failure while reifying a child is rethrown with the production name, the child
			// name, the child count 2 and the child's position, so the error points at d (0) or e
			// (1).
			Object c_d = null;
			try {
				c_d = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:Def")), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:i_newScopeEnv", "d", 2, 0, e);
			}
			Object c_e = null;
			try {
				c_e = common.Reflection.reify(rules, new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env")), childASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:env:i_newScopeEnv", "e", 2, 1, e);
			}
			// origAST is not used, so the rebuilt node carries no origin.
			return new Pi_newScopeEnv(c_d, c_e);
		}

		/**
		 * Takes children positionally and ignores annos; the array needs at least two entries.
		 */
		@Override
		public Pi_newScopeEnv constructDirect(final Object[] children, final Object[] annos) {
			return new Pi_newScopeEnv(children[0], children[1]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:env:i_newScopeEnv";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NEnv> getNonterminalton() {
			return NEnv.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Human-readable signature matching the two type checks in getType.
			return "top::Env ::= d::[Def] e::Decorated Env ";
		}

		@Override
		public int getChildCount() {
			return 2;
		}

		@Override
		public int getAnnoCount() {
			return 0;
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
	public common.RTTIManager.Prodleton<Pi_newScopeEnv> getProdleton() {
		return prodleton;
	}

	// Single shared Prodleton, returned by getProdleton for every instance.
	public static final common.RTTIManager.Prodleton<Pi_newScopeEnv> prodleton = new Prodleton();

	// Ignores originCtx and annotations, so nodes made through the factory also have no origin.
	public static final class Factory extends common.NodeFactory<NEnv> {
		@Override
		public final NEnv invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pi_newScopeEnv(children[0], children[1]);
		}
		@Override
		public final common.TypeRep getType() {
			// Function type of two parameters, [Def] and Decorated Env, that yields Env, built by
			// applying the two-argument function constructor to each parameter and then to the
			// result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:Def"))), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.BaseTypeRep("silver:compiler:definition:env:Env"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:env:i_newScopeEnv";
		}
	}
	public static final common.NodeFactory<NEnv> factory = new Factory();
}
