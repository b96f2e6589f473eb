/*
 * Wraps a two-argument function that yields a documentation comment value. It takes a decorated
 * command-line argument record and a raw doc-comment token. `invoke` decorates a fresh node
 * holding both arguments and reads the `parseDocs` flag from the first child. When the flag is
 * true, it returns the undecorated local `comment` attribute of that node. Otherwise it returns
 * the shared global empty comment, and the token is not parsed on that path. The static tables
 * describe the node's children and locals to the runtime, and `Factory` lets the function be
 * called generically with an argument array.
 */
package silver.compiler.extension.doc.core;

import common.DecoratedNode;

public final class PparseComment extends common.FunctionNode {
// attributes
	private Object conf;
	/**
	 * Like `conf`, this holds either an unevaluated thunk or the forced value, and `getChild_body`
	 * overwrites it with the forced result.
	 */
	private Object body;
// constructor
	public PparseComment(Object conf, Object body) {
		this.conf = conf;
		this.body = body;
	}
// children
	public static final int i_conf = 0;
	public final DecoratedNode getChild_conf() {
		// `demand` forces the stored value, and writing it back into the field means later calls
		// skip the evaluation. If the value is not a `DecoratedNode`, the cast throws
		// `ClassCastException`.
		DecoratedNode result = (DecoratedNode)common.Util.demand(conf);
		conf = result;
		return result;
	}
	public static final int i_body = 1;
	public final TDocComment_t getChild_body() {
		TDocComment_t result = (TDocComment_t)common.Util.demand(body);
		body = result;
		return result;
	}
	/**
	 * Forces the child at 0 (conf) or 1 (body). Any other index returns null rather than throwing.
	 */
	public final Object getChild(final int index) {
		switch (index) {
		case i_conf:
			return getChild_conf();
		case i_body:
			return getChild_body();
		default:
			return null;
		}
	}
	/**
	 * Returns the field as stored, which may still be a thunk, so asking for a child this way
	 * never triggers its evaluation.
	 */
	public final Object getChildLazy(final int index) {
		switch (index) {
		case i_conf:
			return conf;
		case i_body:
			return body;
		default:
			return null;
		}
	}
	/**
	 * The switch has only a default arm, so every index yields null: neither child carries a
	 * decoration site.
	 */
	public final common.Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
	}
// child attributes
	public static final int num_local_attrs = silver.compiler.extension.doc.core.Init.count_local__ON__silver_compiler_extension_doc_core_parseComment;
	/**
	 * These tables are static, so every instance shares them. Each has one slot per child, indexed
	 * by `i_conf` or `i_body`, and the inner arrays start as null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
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
		-1,
		-1
	};
	public final static int[] localInhContextTypeVars = new int[num_local_attrs];
	
// node info
	public final String getName() { return "silver:compiler:extension:doc:core:parseComment"; }
// invocation
	public static final silver.compiler.extension.doc.core.doclang.NDclComment invoke(final common.OriginContext originCtx, final Object conf, final Object body) {
		try {
			// The node must be decorated before its child attributes or locals can be read, and
			// both are needed on the next line.
			DecoratedNode context = new PparseComment(conf, body).decorate(originCtx);
			// The flag is read from the conf child as-is. If it is true, the local comment is
			// decorated, then undecorated and returned; if it is false, the global empty comment
			// is evaluated instead. Because of this, the local comment is only evaluated when the
			// flag is true.
			return ((Boolean)((DecoratedNode)context.childAsIs(PparseComment.i_conf)).synthesized(silver.compiler.extension.doc.driver.Init.silver_compiler_extension_doc_driver_parseDocs__ON__silver_util_cmdargs_CmdArgs)).booleanValue() ? (silver.compiler.extension.doc.core.doclang.NDclComment)context.localDecorated(silver.compiler.extension.doc.core.Init.silver_compiler_extension_doc_core_DocumentedAGDcl_sv_21_4_comment__ON__silver_compiler_extension_doc_core_parseComment).undecorate() : (silver.compiler.extension.doc.core.doclang.NDclComment)common.Util.<silver.compiler.extension.doc.core.doclang.NDclComment>uncheckedCast(silver.compiler.extension.doc.core.doclang.Init.global_theEmptyDclComment.eval());
		} catch (final Throwable t) {
			// Any `Throwable`, including cast failures above, is rethrown with the function's name
			// and the original kept as the cause.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:doc:core:parseComment", t);
		}
	}
	public static final common.NodeFactory<silver.compiler.extension.doc.core.doclang.NDclComment> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<silver.compiler.extension.doc.core.doclang.NDclComment> {
		public Factory() { super(); }
		/**
		 * Maps `children[0]` to conf and `children[1]` to body; annotations are not used.
		 */
		public final silver.compiler.extension.doc.core.doclang.NDclComment invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PparseComment.invoke(originCtx, children[0], children[1]);
		}
		public final common.AppTypeRep getType() {
			// Each `AppTypeRep` applies the two-parameter function type to one more type in order:
			// decorated `CmdArgs`, then `DocComment_t`, then the result type `DclComment`.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {
				
			}), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:util:cmdargs:CmdArgs"))), new common.BaseTypeRep("silver:compiler:extension:doc:core:DocComment_t")), new common.BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclComment"));
		}
		public final String toString() { return "silver:compiler:extension:doc:core:parseComment"; }
	}
}
