/*
 * Writes a byte array to a file named by a string, threading an IO token through. invoke demands
 * all three children and returns the token produced by IOToken.writeBinaryFile on the incoming
 * token. Java evaluates the receiver before the arguments, so the io token is forced first, then
 * the file name, then the contents. Node instances hold the three children lazily, caching each on
 * first typed access. Factory maps children[0..2] to file, contents and io, and getType reads
 * String -> ByteArray -> IOToken -> IOToken.
 */
package silver.core;

/**
 * Function writeBinaryFileT(String, ByteArray, IOToken) returning IOToken: writes the bytes to the named file, replacing it.
 */
public final class PwriteBinaryFileT extends common.FunctionNode {
	/**
	 * Child positions shared by getChild, getChildLazy and Factory's argument array.
	 */
	public static final int i_file = 0;
	public static final int i_contents = 1;
	public static final int i_io = 2;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_writeBinaryFileT;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[3][];

	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[3][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_file;
	private Object child_contents;
	private Object child_io;

	public PwriteBinaryFileT(final Object file, final Object contents, final Object io) {
		child_file = file;
		child_contents = contents;
		child_io = io;
	}

	public final common.StringCatter getChild_file() {
		// The file name is a StringCatter, not a java.lang.String; any other demanded value fails
		// the cast.
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_file);
		child_file = result;
		return result;
	}

	public final byte[] getChild_contents() {
		// Contents arrive as a raw byte[], which is what the ByteArray type is represented as in
		// the type built by getType.
		final byte[] result = (byte[]) common.Util.demand(child_contents);
		child_contents = result;
		return result;
	}

	public final common.IOToken getChild_io() {
		// Demanded and cached like the other children; the token is what orders this write after
		// earlier actions.
		final common.IOToken result = (common.IOToken) common.Util.demand(child_io);
		child_io = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_file();
		case 1:
			return getChild_contents();
		case 2:
			return getChild_io();
		default:
			break;
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_file;
		case 1:
			return child_contents;
		case 2:
			return child_io;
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
		return 3;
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
		return "silver:core:writeBinaryFileT";
	}

	public static common.IOToken invoke(final common.OriginContext originCtx, final Object c_file, final Object c_contents, final Object c_io) {
		try {
			// Receiver first, then arguments left to right: the incoming token is forced before
			// the name and bytes, and the call's returned token is the function's result.
			return ((common.IOToken) common.Util.demand(c_io)).writeBinaryFile((common.StringCatter) common.Util.demand(c_file), (byte[]) common.Util.demand(c_contents));
		} catch (final Throwable t) {
			// Any throwable from the three demands or the write call is wrapped with the function
			// name.
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:writeBinaryFileT", t);
		}
	}

	public static final common.NodeFactory<common.IOToken> factory = new Factory();

	public static final class Factory extends common.NodeFactory<common.IOToken> {
		@Override
		public final common.IOToken invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			// Children are passed in declared order: file, contents, io.
			return PwriteBinaryFileT.invoke(originCtx, children[0], children[1], children[2]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Each AppTypeRep applies the three-argument function type to one parameter in order,
			// and the outermost adds the IOToken result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("ByteArray")), new common.BaseTypeRep("silver:core:IOToken")), new common.BaseTypeRep("silver:core:IOToken"));
		}

		@Override
		public final String toString() {
			return "silver:core:writeBinaryFileT";
		}
	}
}
