/*
 * Derives a Markdown file name from a source file name by folding over the global list of allowed
 * source extensions. `invoke` decorates a node holding the name and calls `foldr` with three
 * inputs. The first is an anonymous two-argument node acting as the step. The second is the lazily
 * read name, used as the starting value. The third is the extension list. At each step, if the
 * running name ends with the current extension, `substitute` replaces that extension text with
 * `.md`; otherwise the name passes through unchanged. `Factory` exposes the function as a
 * one-argument `String` to `String` node.
 */
package silver.compiler.extension.doc.core;

import common.DecoratedNode;

public final class PsilverToMdFilename extends common.FunctionNode {
// attributes
	private Object fileName;
// constructor
	public PsilverToMdFilename(Object fileName) {
		this.fileName = fileName;
	}
// children
	public static final int i_fileName = 0;
	/**
	 * Forces the file name and caches the result in the field, so later calls reuse it. A
	 * non-`StringCatter` value fails the cast.
	 */
	public final common.StringCatter getChild_fileName() {
		common.StringCatter result = (common.StringCatter)common.Util.demand(fileName);
		fileName = result;
		return result;
	}
	/**
	 * Index 0 is the only child; any other index returns null.
	 */
	public final Object getChild(final int index) {
		switch (index) {
		case i_fileName:
			return getChild_fileName();
		default:
			return null;
		}
	}
	public final Object getChildLazy(final int index) {
		switch (index) {
		case i_fileName:
			return fileName;
		default:
			return null;
		}
	}
	/**
	 * Every index returns null because the single child has no decoration site.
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
	public static final int num_local_attrs = silver.compiler.extension.doc.core.Init.count_local__ON__silver_compiler_extension_doc_core_silverToMdFilename;
	/**
	 * These one-slot static tables describe the single child and are shared by all instances.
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
	public final String getName() { return "silver:compiler:extension:doc:core:silverToMdFilename"; }
// invocation
	public static final common.StringCatter invoke(final common.OriginContext originCtx, final Object fileName) {
		try {
			// The node is decorated so the file name can be handed to `foldr` lazily through
			// `childAsIsLazy`.
			DecoratedNode context = new PsilverToMdFilename(fileName).decorate(originCtx);
			// for each allowed extension, replace it with ".md" when the name ends with it
			return (common.StringCatter)common.Util.<common.StringCatter>uncheckedCast(silver.core.Pfoldr.invoke(originCtx, new common.NodeFactory<common.StringCatter>() {
				// `args[0]` is the current list element (an extension) and `args[1]` is the name
				// accumulated so far. Both are read through `demandIndex` inside thunks, so they
				// are forced only when `endsWith` or `substitute` needs them.
				public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] args, final Object[] annotations) {
					// The extension is the suffix being tested and the accumulated name is the
					// string tested against it.
					return silver.core.PendsWith.invoke(originCtx, new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							return common.Util.demandIndex(args, 0);
						}
					}), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							return common.Util.demandIndex(args, 1);
						}
					})).booleanValue() ? silver.core.Psubstitute.invoke(originCtx, new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							return common.Util.demandIndex(args, 0);
						}
					}), new common.StringCatter(".md"), new common.Thunk<>(new common.Thunk.Evaluable<Object>() {
						public final Object eval() {
							return common.Util.demandIndex(args, 1);
						}
					})) : (common.StringCatter)common.Util.demandIndex(args, 1);
				}
				public final common.TypeRep getType() {
					return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {
						
					}), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.BaseTypeRep("String"));
				}
				public final String toString() { return "lambda at silver:compiler:extension:doc:core:RootSpec.sv:36:4"; }
			}, context.childAsIsLazy(PsilverToMdFilename.i_fileName), silver.compiler.driver.util.Init.global_allowedSilverFileExtensions));
		} catch (final Throwable t) {
			// Errors from the fold, `endsWith`, `substitute` or the casts are rethrown with this
			// function's name and the original kept as the cause.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:doc:core:silverToMdFilename", t);
		}
	}
	public static final common.NodeFactory<common.StringCatter> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<common.StringCatter> {
		public Factory() { super(); }
		public final common.StringCatter invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// `children[0]` becomes the file name; annotations are not used.
			return PsilverToMdFilename.invoke(originCtx, children[0]);
		}
		public final common.AppTypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {
				
			}), new common.BaseTypeRep("String")), new common.BaseTypeRep("String"));
		}
		public final String toString() { return "silver:compiler:extension:doc:core:silverToMdFilename"; }
	}
}
