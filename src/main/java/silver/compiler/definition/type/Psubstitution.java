/*
 * Represents a substitution as a list of TyVar/Type pairs plus a Boolean failed flag, with static
 * helpers that read those children from any NSubstitution. Children are stored as given and forced
 * on first access by the typed getters, which cache the forced value; getChild, getType, lookup,
 * failed and bindings all go through that path. The one synthesized attribute defined, failure,
 * returns the failed child. Reify checks the target type, child count and annotations before
 * reifying each child against its expected type. constructDirect and the Factory build the node
 * straight from their arrays without those checks.
 */
package silver.compiler.definition.type;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * A substitution: the type each listed type variable stands for. failed marks the result of a
 * unification that did not succeed.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class Psubstitution extends NSubstitution {
	// Positions of the binding list and the failed flag. The static helpers below hard-code the
	// same 0 and 1.
	public static final int i_sublst = 0;
	public static final int i_failed = 1;
	public static final String[] childTypes = {null, null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_substitution;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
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

	// May hold an unevaluated value until getChild_sublst or getChild_failed forces it.
	private Object child_sublst;
	private Object child_failed;

	public Psubstitution(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_sublst, final Object c_failed) {
		super(isUniqueInvocation);
		this.child_sublst = c_sublst;
		this.child_failed = c_failed;
	}

	public Psubstitution(final silver.core.NOriginInfo origin, final Object c_sublst, final Object c_failed) {
		this(origin, false, c_sublst, c_failed);
	}

	public Psubstitution(final boolean isUniqueInvocation, final Object c_sublst, final Object c_failed) {
		this((silver.core.NOriginInfo)null, isUniqueInvocation, c_sublst, c_failed);
	}

	public Psubstitution(final Object c_sublst, final Object c_failed) {
		this((silver.core.NOriginInfo)null, false, c_sublst, c_failed);
	}

	// Forces and caches the binding list; a value that is not a ConsCell fails at the cast.
	public final common.ConsCell getChild_sublst() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_sublst);
		child_sublst = result;
		return result;
	}

	// Forces and caches the flag; a value that is not a Boolean fails at the cast.
	public final Boolean getChild_failed() {
		final Boolean result = (Boolean) common.Util.demand(child_failed);
		child_failed = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_sublst();
		case 1: return this.getChild_failed();
		default: return null;
		}
	}

	// Returns the stored objects without forcing them, so it can be used before either child has
	// been computed.
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_sublst;
		case 1: return this.child_failed;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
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
	public common.Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds the node from the undecorated children, dropping the origin.
		return new Psubstitution(context.childUndecoratedLazy(i_sublst), context.childUndecoratedLazy(i_failed));
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public common.Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:substitution erroneously claimed to forward");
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
		return "silver:compiler:definition:type:substitution";
	}

	// Forces both children and unifies their types with [Pair<TyVar Type>] and Boolean before
	// reporting Substitution. A SilverException from either check is rethrown as a TraceException
	// naming the child.
	@Override
	public final common.TypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), new common.BaseTypeRep("silver:compiler:definition:type:Type"))), common.Reflection.getType(this.getChild_sublst())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'sublst' of production 'silver:compiler:definition:type:substitution'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("Boolean"), common.Reflection.getType(this.getChild_failed())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'failed' of production 'silver:compiler:definition:type:substitution'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:type:Substitution");
	}

	// failure is the only synthesized attribute this production sets; every other slot stays null.
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_definition_type_failure__ON__silver_compiler_definition_type_Substitution] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Returns the failed child itself, so failure equals the flag given at
				// construction, for example FALSE for a substitution built by subst.
				return context.childAsIs(i_failed);
			}
		};
	}

	/**
	 * The type bound to tv, or null when tv is not bound. The first binding wins.
	 */
	public static NType lookup(final NSubstitution s, final NTyVar tv) {
		// Variables are matched by PtyVar.idOf rather than by object identity, so two distinct
		// TyVar nodes with the same id count as the same variable.
		final int id = PtyVar.idOf(tv);
		// The loop walks the list in order and returns at the first match. With bindings of id 4
		// to A and then id 4 to B, a lookup for id 4 returns A and never reaches B; an empty list
		// returns null at once.
		for (final Object o : (common.ConsCell)s.getChild(0)) {
			final common.Node p = (common.Node)o;
			if (PtyVar.idOf((NTyVar)p.getChild(0)) == id) {
				return (NType)p.getChild(1);
			}
		}
		return null;
	}

	// Reads child 1 through getChild, so it forces the flag. Works for any NSubstitution whose
	// second child is a Boolean.
	public static boolean failed(final NSubstitution s) {
		return ((Boolean)s.getChild(1)).booleanValue();
	}

	// Returns the forced list object the node holds; this method makes no copy.
	public static common.ConsCell bindings(final NSubstitution s) {
		return (common.ConsCell)s.getChild(0);
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<Psubstitution> {
		@Override
		public Psubstitution reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			// Each rejection names the production. A failure inside a child comes back as a
			// ChildReifyTraceException carrying the child name, the count 2 and that child's
			// index.
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:Substitution");
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:substitution AST.");
			}
			if(childASTs.length != 2) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:substitution expected 2 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:substitution expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			Object c_sublst = null;
			try {
				// The list child is reified against [Pair<TyVar Type>] and the flag against
				// Boolean, the same types getType checks.
				c_sublst = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), new common.BaseTypeRep("silver:compiler:definition:type:Type"))), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:substitution", "sublst", 2, 0, e);
			}
			Object c_failed = null;
			try {
				c_failed = common.Reflection.reify(rules, new common.BaseTypeRep("Boolean"), childASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:substitution", "failed", 2, 1, e);
			}
			return new Psubstitution(c_sublst, c_failed);
		}

		/**
		 * Skips every check reify performs; children must hold at least two entries.
		 */
		@Override
		public Psubstitution constructDirect(final Object[] children, final Object[] annos) {
			return new Psubstitution(children[0], children[1]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:type:substitution";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NSubstitution> getNonterminalton() {
			return NSubstitution.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Signature text listing both children with their types.
			return "top::Substitution ::= sublst::[Pair<TyVar Type>] failed::Boolean ";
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
	public common.RTTIManager.Prodleton<Psubstitution> getProdleton() {
		return prodleton;
	}

	public static final common.RTTIManager.Prodleton<Psubstitution> prodleton = new Prodleton();

	// Same direct construction as constructDirect; the origin context and annotations are ignored.
	public static final class Factory extends common.NodeFactory<NSubstitution> {
		@Override
		public final NSubstitution invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Psubstitution(children[0], children[1]);
		}
		@Override
		public final common.TypeRep getType() {
			// Curried type [Pair<TyVar Type>] -> Boolean -> Substitution, with argument count 2.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[]{}), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.AppTypeRep(new common.AppTypeRep(new common.BaseTypeRep("silver:core:Pair"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), new common.BaseTypeRep("silver:compiler:definition:type:Type")))), new common.BaseTypeRep("Boolean")), new common.BaseTypeRep("silver:compiler:definition:type:Substitution"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:substitution";
		}
	}
	public static final common.NodeFactory<NSubstitution> factory = new Factory();
}
