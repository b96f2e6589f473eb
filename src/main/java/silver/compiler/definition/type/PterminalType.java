/*
 * A Type production with one String child, fn, along with its attribute tables, reflection hooks
 * and factory. The child is stored as whatever the caller passed. getChild_fn demands it, casts it
 * to StringCatter and stores the result back, so the child is evaluated at most once per node, and
 * getChild, getType and the reflection paths all go through that accessor. Static Lazy tables are
 * shared by every instance and indexed by Init attribute numbers.
 * initProductionAttributeDefinitions must run before kindrep or freeVariables is demanded.
 * Prodleton reifies the child as a String after the shape checks pass, while Factory and
 * constructDirect take children[0] unchecked.
 */
package silver.compiler.definition.type;

import common.Lazy;
import common.DecoratedNode;
import common.OriginContext;

/**
 * The type of the tokens of the terminal named fn.
 */
@SuppressWarnings({"unchecked", "rawtypes", "unused"})
public final class PterminalType extends NType {
	// Position of fn in getChild, getChildLazy, the child tables and evalUndecorate; changing it
	// requires changing all of these together.
	public static final int i_fn = 0;
	// One entry for the single child, fn.
	public static final String[] childTypes = {null};
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_type_terminalType;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	// The outer length of 1 gives one row per child, so only key 0, meaning fn, is valid in the
	// child getters.
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	// One entry per child, kept the same length as childTypes.
	public static final int[] childInhContextTypeVars = {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
	}

	// Not final because getChild_fn overwrites it with the demanded value; before that first call
	// it holds exactly what the constructor received.
	private Object child_fn;

	// The origin argument is not stored; only isUniqueInvocation reaches the superclass, and c_fn
	// is kept without evaluation.
	public PterminalType(final silver.core.NOriginInfo origin, final boolean isUniqueInvocation, final Object c_fn) {
		super(isUniqueInvocation);
		this.child_fn = c_fn;
	}

	public PterminalType(final silver.core.NOriginInfo origin, final Object c_fn) {
		this(origin, false, c_fn);
	}

	public PterminalType(final boolean isUniqueInvocation, final Object c_fn) {
		this((silver.core.NOriginInfo)null, isUniqueInvocation, c_fn);
	}

	public PterminalType(final Object c_fn) {
		this((silver.core.NOriginInfo)null, false, c_fn);
	}

	// Passes the stored value through common.Util.demand, casts it, and caches it back into
	// child_fn, so repeated calls do not demand again. A result that is not a StringCatter throws
	// ClassCastException at the cast.
	public final common.StringCatter getChild_fn() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_fn);
		child_fn = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		// Index 0 forces the child; getChildLazy gives the stored value without forcing it.
		case 0: return this.getChild_fn();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		// Returns the raw stored object, which is the demanded StringCatter only after getChild_fn
		// has run at least once.
		case 0: return this.child_fn;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// Returns null for every index, including the valid child index 0.
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		// Must match childTypes.length, the child table lengths and Prodleton.getChildCount.
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	// Only key 0 is in range; key 1 or higher throws ArrayIndexOutOfBoundsException.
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
		return new PterminalType(context.childUndecoratedLazy(i_fn));
	}

	// Returning false tells callers not to call evalForward.
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public common.Node evalForward(final DecoratedNode context) {
		// Reached only if a caller ignores hasForward.
		throw new common.exceptions.SilverInternalError("Production silver:compiler:definition:type:terminalType erroneously claimed to forward");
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
		return "silver:compiler:definition:type:terminalType";
	}

	// Forces fn as a side effect. A SilverException from unification, or the "Unification failed."
	// error thrown when unify returns false, is wrapped in a TraceException naming child fn. For
	// example, an Integer stored as fn fails to unify with String and is reported this way; a
	// non-StringCatter fails earlier, with ClassCastException from getChild_fn, which is not
	// wrapped.
	@Override
	public final common.TypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(this.getChild_fn())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch(common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:definition:type:terminalType'", e);
		}
		// Reached only when the child check passes.
		return new common.BaseTypeRep("silver:compiler:definition:type:Type");
	}

	// Neither definition reads fn, so demanding these attributes never forces the child.
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_definition_type_kindrep__ON__silver_compiler_definition_type_Type] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Same star kind as the childless Type productions: a new PstarKind with the flag
				// false on each evaluation.
				return new PstarKind(false);
			}
		};
		synthesizedAttributes[Init.silver_compiler_definition_type_freeVariables__ON__silver_compiler_definition_type_Type] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// fn is a String, not a type, so it contributes no variables and the result is the
				// shared empty list.
				return common.ConsCell.nil;
			}
		};
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<PterminalType> {
		/**
		 * After the result-type, child-count and annotation checks, childASTs[0] is reified as a
		 * String. A failure there is wrapped in ChildReifyTraceException with child name fn, child
		 * count 1 and index 0, so the error points at the offending child.
		 */
		@Override
		public PterminalType reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:type:Type");
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:type:terminalType AST.");
			}
			// Checked before childASTs[0] is read, so an empty array reports a count error instead
			// of throwing ArrayIndexOutOfBoundsException.
			if(childASTs.length != 1) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:terminalType expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {};
			// An empty expected array means any annotation name at all is rejected.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) throw new common.exceptions.SilverError("Production silver:compiler:definition:type:terminalType expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			Object c_fn = null;
			try {
				c_fn = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:definition:type:terminalType", "fn", 1, 0, e);
			}
			// The reified value is passed unforced, exactly as constructDirect would pass it.
			return new PterminalType(c_fn);
		}

		@Override
		public PterminalType constructDirect(final Object[] children, final Object[] annos) {
			// children[0] is taken without a type check; an empty array throws
			// ArrayIndexOutOfBoundsException.
			return new PterminalType(children[0]);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:type:terminalType";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NType> getNonterminalton() {
			return NType.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// One child, fn of type String, after the ::=.
			return "top::Type ::= fn::String ";
		}

		@Override
		public int getChildCount() {
			return 1;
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
	public common.RTTIManager.Prodleton<PterminalType> getProdleton() {
		return prodleton;
	}

	public static final common.RTTIManager.Prodleton<PterminalType> prodleton = new Prodleton();

	public static final class Factory extends common.NodeFactory<NType> {
		@Override
		public final NType invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Only children[0] is used; originCtx and annotations are ignored, and nothing is
			// validated.
			return new PterminalType(children[0]);
		}
		@Override
		public final common.TypeRep getType() {
			// Curried: the arity-1 function type is applied to String and then to Type, giving
			// String -> Type.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[]{}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:Type"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:definition:type:terminalType";
		}
	}
	public static final common.NodeFactory<NType> factory = new Factory();
}
