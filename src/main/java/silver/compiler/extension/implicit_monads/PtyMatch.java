/*
 * Decides whether two types match under a given substitution and returns the outcome as a pair.
 * invoke builds and decorates a node holding the two types and the substitution, then returns a
 * Ppair. The pair's first thunk negates the typeerror attribute and its second thunk reads the
 * upSubst attribute, both from the same local tycheck node. Both components are lazy, so the check
 * runs only when one of them is demanded. The Factory exposes the same call positionally, with
 * type Type -> Type -> Substitution -> Pair<Boolean, Substitution>.
 */
package silver.compiler.extension.implicit_monads;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.type.NSubstitution;
import silver.compiler.definition.type.NType;
import silver.core.NPair;
import silver.core.Ppair;

public final class PtyMatch extends FunctionNode {
	/**
	 * Child positions; the constructor, getChild, getChildLazy and Factory.invoke all use this
	 * same order.
	 */
	public static final int i_t1 = 0;
	public static final int i_t2 = 1;
	public static final int i_subst = 2;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_tyMatch;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		
		// All three children are nonterminals, so each gets slots sized from its type's attribute
		// counts: NType for t1 and t2, and NSubstitution for subst.
		childInheritedAttributes[0] = new Lazy[NType.num_inh_attrs];

		childTransInheritedAttributes[0] = new Lazy[NType.num_syn_attrs][];

		childTransDecSites[0] = new Lazy[NType.num_syn_attrs];

		childInheritedAttributes[1] = new Lazy[NType.num_inh_attrs];

		childTransInheritedAttributes[1] = new Lazy[NType.num_syn_attrs][];

		childTransDecSites[1] = new Lazy[NType.num_syn_attrs];

		childInheritedAttributes[2] = new Lazy[NSubstitution.num_inh_attrs];

		childTransInheritedAttributes[2] = new Lazy[NSubstitution.num_syn_attrs][];

		childTransDecSites[2] = new Lazy[NSubstitution.num_syn_attrs];

	}
	/**
	 * Each field holds the caller's value, possibly a thunk, until the matching getter forces it
	 * and stores the result.
	 */
	private Object child_t1;
	private Object child_t2;
	private Object child_subst;
	public PtyMatch(final Object c_t1, final Object c_t2, final Object c_subst) {
		super();
		this.child_t1 = c_t1;
		this.child_t2 = c_t2;
		this.child_subst = c_subst;
	}
	public final NType getChild_t1() {
		// Forcing and writing back means each child is evaluated at most once through these
		// getters.
		NType result = (NType) Util.demand(child_t1);
		child_t1 = result;
		return result;
	}
	public final NType getChild_t2() {
		NType result = (NType) Util.demand(child_t2);
		child_t2 = result;
		return result;
	}
	public final NSubstitution getChild_subst() {
		NSubstitution result = (NSubstitution) Util.demand(child_subst);
		child_subst = result;
		return result;
	}
	/**
	 * Indices 0..2 force the child; any other index returns null.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_t1();
		case 1: return getChild_t2();
		case 2: return getChild_subst();
		default: return null;
		}
	}
	/**
	 * Returns the stored field unforced, so a child not yet demanded is still its thunk.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_t1;
		case 1: return child_t2;
		case 2: return child_subst;
		default: return null;
		}
	}
	/**
	 * No child has a decoration site, so every index gives null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 3; }
	/**
	 * Direct array lookups: a key outside the table's size throws ArrayIndexOutOfBoundsException.
	 */
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public String getName() {
		return "silver:compiler:extension:implicit_monads:tyMatch";
	}
	/**
	 * Decoration happens here, but the tycheck local is read only inside the thunks, so the type
	 * check runs when a pair component is first forced.
	 */
	public static NPair invoke(final OriginContext originCtx, final Object c_t1, final Object c_t2, final Object c_subst) {
		try {
			final DecoratedNode context = new PtyMatch(c_t1, c_t2, c_subst).decorate(originCtx);
			return new Ppair(false, new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// First component: true exactly when tycheck reports no type error; for
					// example, a typeerror of true yields false.
					return !((Boolean) context.localDecorated(Init.silver_compiler_extension_implicit_monads_Util_sv_107_2_tycheck__ON__silver_compiler_extension_implicit_monads_tyMatch).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_typeerror__ON__silver_compiler_analysis_typechecking_core_TypeCheck));
				}
			}), new Thunk(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// Second component: the substitution synthesized by the check, returned in
					// both the matching and the failing case; the Boolean in the first component
					// tells which case applies.
					return context.localDecorated(Init.silver_compiler_extension_implicit_monads_Util_sv_107_2_tycheck__ON__silver_compiler_extension_implicit_monads_tyMatch).synthesized(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_upSubst__ON__silver_compiler_analysis_typechecking_core_TypeCheck);
				}
			}));
		} catch (Throwable t) {
			// Only errors from construction or decoration are wrapped here; errors while forcing
			// either thunk arise later, outside this try.
			throw new TraceException("Error while evaluating function " + "silver:compiler:extension:implicit_monads:tyMatch", t);
		}
	}
	public static final NodeFactory<NPair> factory = new Factory();
	public static final class Factory extends NodeFactory<NPair> {
		public final NPair invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Positional mapping: children[0..2] become t1, t2 and subst; namedNotApplicable is
			// not read.
			return PtyMatch.invoke(originCtx, children[0], children[1], children[2]);
		}
		public final AppTypeRep getType() {
			// Curried type: FunctionTypeRep(3) is applied to Type, Type and Substitution, then to
			// the result type Pair<Boolean, Substitution>.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[0]), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Type")), new BaseTypeRep("silver:compiler:definition:type:Substitution")), new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:core:Pair"), new BaseTypeRep("Boolean")), new BaseTypeRep("silver:compiler:definition:type:Substitution")));
		}
		public final String toString() {
			return "silver:compiler:extension:implicit_monads:tyMatch";
		}
	}
}
