/*
 * Decides whether documentation output is suppressed for a file by scanning a list of
 * documentation settings. The node form holds its one list argument lazily and caches it on first
 * demand. The static invoke does the real work and is also reached through the shared factory,
 * which passes it the first child.
 */
package silver.compiler.extension.doc.core;

/**
 * Function doesExcludeFile([DocConfigSetting]) returning Boolean: whether the documentation
 * settings in force leave this file out of the generated documentation, that is whether the
 * nearest noDocs setting says true. With no such setting the file is documented.
 */
public final class PdoesExcludeFile extends common.FunctionNode {
	/**
	 * Child slot number of the settings list; getChild and getChildLazy answer only for this
	 * index.
	 */
	public static final int i_conf = 0;
	/**
	 * Slot count for this function's locals, taken from the core grammar's counter when this class
	 * is loaded.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doesExcludeFile;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One row per child, so index 0 for the settings list is the only valid key.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];

	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	/**
	 * The single entry -1 stands for the one child and matches getNumberOfChildren returning 1.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds the unevaluated argument until getChild_conf first demands it, then holds the
	 * evaluated list.
	 */
	private Object child_conf;

	public PdoesExcludeFile(final Object c_conf) {
		child_conf = c_conf;
	}

	/**
	 * Demands the argument and overwrites the field with the result, so later calls skip
	 * evaluation and getChildLazy returns the evaluated list from then on.
	 */
	public final common.ConsCell getChild_conf() {
		final common.ConsCell result = (common.ConsCell) common.Util.demand(child_conf);
		child_conf = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_conf();
		default:
			break;
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_conf;
		default:
			break;
		}
		return null;
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			break;
		}
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	@Override
	public common.Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	@Override
	public common.Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	@Override
	public common.Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public common.Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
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
		return "silver:compiler:extension:doc:core:doesExcludeFile";
	}

	/**
	 * Any error while demanding the list or its elements is wrapped in a TraceException naming
	 * this function.
	 */
	public static Boolean invoke(final common.OriginContext originCtx, final Object c_conf) {
		try {
			// Walks the list in order and demands each element before testing its kind; an empty
			// list skips the loop.
			for (common.ConsCell l = (common.ConsCell) common.Util.demand(c_conf); !l.nil(); l = l.tail()) {
				final Object s = common.Util.demand(l.head());
				// A setting may arrive decorated, so the node under the decoration is what gets
				// tested.
				final Object n = s instanceof common.DecoratedNode ? ((common.DecoratedNode) s).getNode() : s;
				// The first grammarNoDocsConfig in list order decides and later ones are never
				// read; for [noDocs true, noDocs false] the result is true.
				if (n instanceof PgrammarNoDocsConfig)
					return ((PgrammarNoDocsConfig) n).getChild_v();
			}
			// Reached when no element is a grammarNoDocsConfig, including the empty list.
			return false;
		} catch (final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:doc:core:doesExcludeFile", t);
		}
	}

	public static final common.NodeFactory<Boolean> factory = new Factory();

	public static final class Factory extends common.NodeFactory<Boolean> {
		@Override
		public final Boolean invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			// Named arguments are ignored; only the first positional child is passed on.
			return PdoesExcludeFile.invoke(originCtx, children[0]);
		}

		@Override
		public final common.TypeRep getType() {
			// Encodes a one-argument function from a list of DocConfigSetting to Boolean.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:extension:doc:core:DocConfigSetting"))), new common.BaseTypeRep("Boolean"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:doc:core:doesExcludeFile";
		}
	}
}
