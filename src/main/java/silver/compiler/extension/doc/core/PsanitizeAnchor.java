/*
 * Turns a string into an anchor-friendly form by replacing each space, square bracket, angle
 * bracket and parenthesis with an underscore. `invoke` decorates a node holding the string, then
 * chains seven `substitute` calls. Each call replaces one character, and its input is a thunk
 * wrapping the next inner call. The argument is read lazily from the decorated node, so it is only
 * forced when the innermost substitution runs. `Factory` exposes the function as a one-argument
 * `String` to `String` node with a generic calling form.
 */
package silver.compiler.extension.doc.core;

import common.DecoratedNode;

public final class PsanitizeAnchor extends common.FunctionNode {
// attributes
	private Object n;
// constructor
	public PsanitizeAnchor(Object n) {
		this.n = n;
	}
// children
	public static final int i_n = 0;
	public final common.StringCatter getChild_n() {
		// Forces the argument and caches it back into `n`. A value that is not a `StringCatter`
		// fails the cast with `ClassCastException`.
		common.StringCatter result = (common.StringCatter)common.Util.demand(n);
		n = result;
		return result;
	}
	/**
	 * Only index 0 is valid; any other index returns null.
	 */
	public final Object getChild(final int index) {
		switch (index) {
		case i_n:
			return getChild_n();
		default:
			return null;
		}
	}
	public final Object getChildLazy(final int index) {
		switch (index) {
		case i_n:
			return n;
		default:
			return null;
		}
	}
	/**
	 * There is only a default arm, so every index yields null.
	 */
	public final common.Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
// child attributes
	public static final int num_local_attrs = silver.compiler.extension.doc.core.Init.count_local__ON__silver_compiler_extension_doc_core_sanitizeAnchor;
	/**
	 * Each of these static tables has exactly one slot because the function has a single child,
	 * and every instance shares them.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
	public final common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final common.Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
	public final common.Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
	public final common.Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
	public final common.Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }
// local attributes
	public final static common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public final static common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public final static common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public final static common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public final static common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	public final common.Lazy getLocal(final int key) { return localAttributes[key]; }
	public final common.Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public static final String[] occurs_local = new String[num_local_attrs];
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
// inherited contexts
	public final static int[] childInhContextTypeVars = new int[] {
		-1
	};
	public final static int[] localInhContextTypeVars = new int[num_local_attrs];
	
// node info
	public final String getName() { return "silver:compiler:extension:doc:core:sanitizeAnchor"; }
// invocation
	public static final common.StringCatter invoke(final common.OriginContext originCtx, final Object n) {
		try {
			// The node is decorated only so its child can be fetched lazily through
			// `childAsIsLazy` at the innermost call.
			DecoratedNode context = new PsanitizeAnchor(n).decorate(originCtx);
			// Evaluation runs outward from the innermost call: `)` is replaced first, then `(`,
			// `>`, `<`, `]`, `[`, and finally the space. The replacement `_` is never one of the
			// replaced characters, so the order does not change the result. For example, `foo (a)`
			// becomes `foo (a_`, then `foo _a_`, and after the space is replaced, `foo__a_`.
			return silver.core.Psubstitute.invoke(originCtx, new common.StringCatter(" "), new common.StringCatter("_"), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
				public final Object eval() {
					return silver.core.Psubstitute.invoke(originCtx, new common.StringCatter("["), new common.StringCatter("_"), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							return silver.core.Psubstitute.invoke(originCtx, new common.StringCatter("]"), new common.StringCatter("_"), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
								public final Object eval() {
									return silver.core.Psubstitute.invoke(originCtx, new common.StringCatter("<"), new common.StringCatter("_"), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
										public final Object eval() {
											return silver.core.Psubstitute.invoke(originCtx, new common.StringCatter(">"), new common.StringCatter("_"), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
												public final Object eval() {
													return silver.core.Psubstitute.invoke(originCtx, new common.StringCatter("("), new common.StringCatter("_"), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
														public final Object eval() {
															// The child is passed as its lazy form, so the
															// argument string is only forced when this
															// `substitute` needs its input.
															return silver.core.Psubstitute.invoke(originCtx, new common.StringCatter(")"), new common.StringCatter("_"), context.childAsIsLazy(PsanitizeAnchor.i_n));
														}
													}));
												}
											}));
										}
									}));
								}
							}));
						}
					}));
				}
			}));
		} catch (final Throwable t) {
			// Any failure in the chain is rethrown with this function's name attached and the
			// original kept as the cause.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:doc:core:sanitizeAnchor", t);
		}
	}
	public static final common.NodeFactory<common.StringCatter> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<common.StringCatter> {
		public Factory() { super(); }
		public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// `children[0]` becomes `n`; annotations are not used.
			return PsanitizeAnchor.invoke(originCtx, children[0]);
		}
		public final common.AppTypeRep getType() {
			// Applies the one-parameter function type to `String` (argument), then `String`
			// (result).
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
				
			}), new common.BaseTypeRep("String")), new common.BaseTypeRep("String"));
		}
		public final String toString() { return "silver:compiler:extension:doc:core:sanitizeAnchor"; }
	}
}
