/*
 * Calls the IO token's listContents method on a String and returns the resulting IOVal, whose
 * value is a list of Strings. The static invoke does the work, and PlistContents' res local calls
 * it. The node form stores its two children lazily and forces them when asked. Factory exposes
 * invoke as a curried function of two arguments.
 */
package silver.core;

public final class PlistContentsT extends common.FunctionNode {
	public static final int i_s = 0;
	/**
	 * Index of the IOToken child, which comes after s at index 0.
	 */
	public static final int i_i = 1;
	public static final int num_local_attrs = Init.count_local__ON__silver_core_listContentsT;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];

	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Both children stay unevaluated until getChild_s or getChild_i demands them. Each getter
	 * stores the forced value back, so each child is evaluated at most once through the getters.
	 */
	private Object child_s;
	private Object child_i;

	public PlistContentsT(final Object s, final Object i) {

		child_s = s;
		child_i = i;
	}

	public final common.StringCatter getChild_s() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_s);
		child_s = result;
		return result;
	}

	public final common.IOToken getChild_i() {
		final common.IOToken result = (common.IOToken) common.Util.demand(child_i);
		child_i = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_s();
		case 1:
			return getChild_i();
		default:
			break;
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_s;
		case 1:
			return child_i;
		default:
			break;
		}
		return null;
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// The switch has only a default case, so every index returns null.
		switch (index) {
		default:
			break;
		}
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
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
		return "silver:core:listContentsT";
	}

	public static NIOVal invoke(final common.OriginContext originCtx, final Object s0, final Object i1) {
		try {
			// Java evaluates the receiver before the argument, so the token i1 is demanded before
			// the string s0. Any failure, including a ClassCastException from either cast, is
			// wrapped in a TraceException that names this function.
			return ((common.IOToken) common.Util.demand(i1)).listContents((common.StringCatter) common.Util.demand(s0));
		} catch (final Throwable t) {
			throw new common.exceptions.TraceException("Error while evaluating function silver:core:listContentsT", t);
		}
	}

	public static final common.NodeFactory<NIOVal> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NIOVal> {
		@Override
		public final NIOVal invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] namedNotApplicable) {
			// children[0] is the String and children[1] is the IOToken, matching the argument
			// order in getType.
			return PlistContentsT.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// The type reads String -> IOToken -> IOVal<[String]>. It is built by applying a
			// FunctionTypeRep of arity 2 to each argument type in turn, then to the result type.
			return new common.AppTypeRep(new common.AppTypeRep(
					new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}),
							new common.BaseTypeRep("String")),
					new common.BaseTypeRep("silver:core:IOToken")),
					new common.AppTypeRep(new common.BaseTypeRep("silver:core:IOVal"),
							new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))));
		}

		@Override
		public final String toString() {
			return "silver:core:listContentsT";
		}
	}
}
