/*
 * Finds the productions recorded for a nonterminal name in a flow environment's production tree
 * and returns them as a list of strings. The static invoke decorates a fresh node holding the name
 * and the environment, searches the tree annotation of the undecorated environment, and maps a
 * local extractor over the matches. Both arguments to map are unforced, so work happens only as
 * map demands it. Static attribute tables are shared by all instances, and Factory lets the
 * function be passed as a value.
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
import silver.core.Isilver_core_Functor_List;
import silver.core.PgetTermThatWasDecorated;

public final class PgetNonforwardingProds extends FunctionNode {

	/**
	 * Child positions used with the decorated context; they follow the constructor's argument
	 * order.
	 */
	public static final int i_nt = 0;
	public static final int i_e = 1;
	/**
	 * The local count comes from Init and sizes every local table below; the extractProdName local
	 * read in invoke is addressed through one of these slots.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_flow_env_getNonforwardingProds;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Only index 1, the FlowEnv child, receives inner arrays in the static block; the String
	 * child's slots remain null.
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
		// Inner arrays are sized by NFlowEnv's inherited and synthesized attribute counts so that
		// every attribute index of that nonterminal is in range.
		childInheritedAttributes[1] = new common.Lazy[NFlowEnv.num_inh_attrs];;
		childTransInheritedAttributes[1] = new common.Lazy[NFlowEnv.num_syn_attrs][];
		childTransDecSites[1] = new common.Lazy[NFlowEnv.num_syn_attrs];
	}

	public PgetNonforwardingProds(final Object c_nt, final Object c_e) {
		child_nt = c_nt;
		child_e = c_e;
	}

	private Object child_nt;
	/**
	 * Demands the child once and caches the forced StringCatter in the field, replacing any thunk;
	 * a non-string value fails the cast.
	 */
	public final StringCatter getChild_nt() {
		final StringCatter tmpRef = (StringCatter) common.Util.demand(child_nt);
		child_nt = tmpRef;
		return tmpRef;
	}

	private Object child_e;
	public final NFlowEnv getChild_e() {
		final NFlowEnv tmpRef = (NFlowEnv) common.Util.demand(child_e);
		child_e = tmpRef;
		return tmpRef;
	}

	/**
	 * Forces the requested child; indices other than 0 and 1 give null.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0: return this.getChild_nt();
		case 1: return this.getChild_e();
		default: return null;
		}
	}

	/**
	 * Unlike getChild, this hands back the field as stored, thunk or forced value, without
	 * evaluating it.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_nt;
		case 1: return child_e;
		default: return null;
		}
	}

	/**
	 * Neither child has a decoration site, so null is returned for every index.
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
		return "silver:compiler:definition:flow:env:getNonforwardingProds";
	}

	public static ConsCell invoke(final OriginContext originCtx, final Object c_nt, final Object c_e) {
		try {
			final DecoratedNode context = (new PgetNonforwardingProds(c_nt,c_e)).decorate(originCtx);
			// map from the list Functor instance takes the extractProdName local, read unforced
			// through its Init index, and a thunk for the search result, and applies the extractor
			// to each entry found.
			return (ConsCell) new Isilver_core_Functor_List().getMember_map().invoke(originCtx, new Object[]{(context.localAsIsLazy(Init.silver_compiler_definition_flow_env_FlowEnv_sv_246_2_extractProdName__ON__silver_compiler_definition_flow_env_getNonforwardingProds)), (new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
				public final Object eval() {
					// The nonterminal name goes in unforced, and the tree is wrapped in a further
					// thunk so the environment is only opened when the search runs.
					return (PsearchEnvTree.invoke(originCtx, context.childAsIsLazy(i_nt), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							// The recovered undecorated environment is cast to the production-tree
							// form; a term of another shape throws, and the catch below rewraps
							// the error.
							return ((AprodTree)(common.Util.<AprodTree>uncheckedCast(PgetTermThatWasDecorated.invoke(originCtx, context.childDecoratedLazy(i_e))))).
								getAnno_silver_compiler_definition_flow_env_prodTree();
						}
					})));
				}
			}))}, null);
		} catch (Throwable t) {
			// Rewraps any throwable from the try so the trace names this function.
			throw new TraceException("Error while evaluating function silver:compiler:definition:flow:env:getNonforwardingProds" , t);
		}
	}

	public static final class Factory extends NodeFactory<ConsCell> {
		public Factory() { }
		/**
		 * Passes the first two children of the array by position and ignores annotations; an array
		 * with fewer than two entries throws.
		 */
		public final ConsCell invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PgetNonforwardingProds.invoke(originCtx, children[0], children[1]);
		}
		public final AppTypeRep getType() {
			// Two-argument function type: String and FlowEnv in, list of String out.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new BaseTypeRep("String")), new BaseTypeRep("silver:compiler:definition:flow:env:FlowEnv")), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")));
		}
		public final String toString() {
			return "silver:compiler:definition:flow:env:getNonforwardingProds";
		}
	}

	/**
	 * Shared factory instance used wherever the function is passed as a value.
	 */
	public static final NodeFactory<ConsCell> factory = new Factory();

}
