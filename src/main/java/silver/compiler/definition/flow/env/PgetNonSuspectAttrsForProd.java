/*
 * Looks up a production name in the non-suspect tree carried by a flow environment and returns the
 * matching attribute names as one flattened list of strings. The static invoke wraps both
 * arguments in a node of this class and decorates it, so children are reached through the
 * decorated context rather than through the fields. The lookup is built from thunks, so neither
 * the environment nor the search is forced until concat demands its argument. The static arrays
 * hold attribute slots shared by every instance, and Factory exposes the same call as a function
 * value.
 */
package silver.compiler.definition.flow.env;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.exceptions.TraceException;

import silver.compiler.definition.env.PsearchEnvTree;
import silver.core.Isilver_core_Monoid_a0_a1;
import silver.core.Isilver_core_Plus_List;
import silver.core.PgetTermThatWasDecorated;

public final class PgetNonSuspectAttrsForProd extends FunctionNode {

	/**
	 * Child indices used with the decorated context; they must match the constructor's argument
	 * order and the cases in getChild and getChildLazy.
	 */
	public static final int i_prod = 0;
	public static final int i_e = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_env_getNonSuspectAttrsForProd;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Outer arrays have one slot per child, but the static block fills only index 1, the FlowEnv
	 * child, so the slot for the String child at index 0 stays null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Sized from NFlowEnv's attribute counts so that any inherited or synthesized attribute
		// index of that nonterminal fits.
		childInheritedAttributes[1] = new common.Lazy[NFlowEnv.num_inh_attrs];;
		childTransInheritedAttributes[1] = new common.Lazy[NFlowEnv.num_syn_attrs][];
		childTransDecSites[1] = new common.Lazy[NFlowEnv.num_syn_attrs];
	}

	public PgetNonSuspectAttrsForProd(final Object c_prod, final Object c_e) {
		child_prod = c_prod;
		child_e = c_e;
	}

	private Object child_prod;
	/**
	 * Forces the possibly lazy child and writes the forced value back into the field, so later
	 * calls skip re-evaluation; a value of any other type fails the cast here.
	 */
	public final StringCatter getChild_prod() {
		final StringCatter tmpRef = (StringCatter) common.Util.demand(child_prod);
		child_prod = tmpRef;
		return tmpRef;
	}

	private Object child_e;
	public final NFlowEnv getChild_e() {
		final NFlowEnv tmpRef = (NFlowEnv) common.Util.demand(child_e);
		child_e = tmpRef;
		return tmpRef;
	}

	/**
	 * An index outside 0 and 1 yields null instead of throwing.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_prod();
		case 1: return this.getChild_e();
		default: return null;
		}
	}

	/**
	 * Returns the stored object without forcing it; it may be a thunk or an already forced value,
	 * depending on whether a getter ran first.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_prod;
		case 1: return child_e;
		default: return null;
		}
	}

	/**
	 * No child has a decoration site, so every index returns null.
	 */
	public common.Lazy getChildDecSite(final int index) {
		switch (index) {
		default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	public common.Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	public common.Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:compiler:definition:flow:env:getNonSuspectAttrsForProd";
	}

	public static ConsCell invoke(final OriginContext originCtx, final Object c_prod, final Object c_e) {
		try {
			final DecoratedNode context = (new PgetNonSuspectAttrsForProd(c_prod,c_e)).decorate(originCtx);
			{
				// concat comes from the Monoid instance built over list Plus; it merges the
				// elements of the single list it receives into one list.
				final NodeFactory<ConsCell> f= common.Util.<NodeFactory<ConsCell>>uncheckedCast(new Isilver_core_Monoid_a0_a1(new Isilver_core_Plus_List()).getMember_concat());
				return (ConsCell) f.invoke(originCtx, new Object[]{(new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						// The name is passed unforced via childAsIsLazy, and the tree argument is
						// itself a thunk, so the environment is opened only when searchEnvTree
						// needs it.
						return (PsearchEnvTree.invoke(originCtx, context.childAsIsLazy(i_prod), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
							public final Object eval() {
								// getTermThatWasDecorated recovers the undecorated FlowEnv term;
								// the cast assumes it was built by the suspect-tree production,
								// and any other shape throws a ClassCastException that the catch
								// below rewraps.
								return ((AnonSuspectTree)(common.Util.<AnonSuspectTree>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context.childDecoratedLazy(i_e))))).
									getAnno_silver_compiler_definition_flow_env_nonSuspectTree();
							}
						})));
					}
				}))}, null);
			}
		} catch (Throwable t) {
			// Any throwable raised inside the try is rewrapped with the function's name so that
			// the trace shows where evaluation failed.
			throw new TraceException("Error while evaluating function silver:compiler:definition:flow:env:getNonSuspectAttrsForProd" , t);
		}
	}

	public static final class Factory extends NodeFactory<ConsCell> {
		public Factory() { }
		/**
		 * Adapts the array calling form: the first two children are passed by position and
		 * annotations are ignored; fewer than two children throws ArrayIndexOutOfBoundsException.
		 */
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PgetNonSuspectAttrsForProd.invoke(originCtx, children[0], children[1]);
		}
		public final AppTypeRep getType() {
			// Builds the type as a two-argument function taking String, then FlowEnv, and
			// returning a list of String.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
		}
		public final String toString() {
			return "silver:compiler:definition:flow:env:getNonSuspectAttrsForProd";
		}
	}

	/**
	 * Single shared factory, used wherever this function is passed as a value.
	 */
	public static final NodeFactory<ConsCell> factory = new Factory();

}
