/*
 * Implements the updateLocPath function, which takes a String p and a Location l and returns a new
 * Location. The result keeps l's line, column, end line, end column, index and end index, and puts
 * p in the first field. Calls reach it through the static invoke, either directly or through the
 * Factory. invoke wraps the arguments in a node, decorates it, and reads l's six position
 * attributes from that decorated node.
 */
package silver.compiler.langserver;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

import silver.core.NLocation;
import silver.core.Ploc;

public final class PupdateLocPath extends FunctionNode {

	public final static int i_p = 0;
	public final static int i_l = 1;
	/**
	 * The local-attribute tables below are sized by the count from Init; this function's code does
	 * not read any local.
	 */
	public final static int num_local_attrs = Init.count_local__ON__silver_compiler_langserver_updateLocPath;
	public final static String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public final static Lazy[] localAttributes = new Lazy[num_local_attrs];
	public final static Lazy[] localDecSites = new Lazy[num_local_attrs];
	public final static Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public final static Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public final static Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public final static int[] childInhContextTypeVars = new int[]{-1,-1};
	public final static int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only child l, a Location, gets inherited-attribute arrays, sized by Location's own
		// attribute counts. p is a String, so its slot stays null.
		childInheritedAttributes[i_l] = new Lazy[NLocation.num_inh_attrs];
		childTransInheritedAttributes[i_l] = new Lazy[NLocation.num_syn_attrs][];
		childTransDecSites[i_l] = new Lazy[NLocation.num_syn_attrs];
	}

	private Object child_p;
	private Object child_l;

	/**
	 * The normal constructor for function productions.
	 * @param c_p Child 'p' number 0.
	 * @param c_l Child 'l' number 1.
	 */
	public PupdateLocPath(final Object c_p, final Object c_l) {
		super();
		this.child_p = c_p;
		this.child_l = c_l;
	}
	/** Access the child p.
	 * @return Child 'p' expected to have type String*/
	public final StringCatter getChild_p() {
		// The forced value is cast to StringCatter and written back, so p is demanded only once
		// per node.
		final StringCatter undecVal = (StringCatter)Util.demand(this.child_p);
		this.child_p = undecVal;
		return undecVal;
	}
	/** Access the child l.
	 * @return Child 'l' expected to have type Location*/
	public final NLocation getChild_l() {
		// The same caching pattern as for p. The cast requires l to force to an NLocation.
		final NLocation undecVal = (NLocation)Util.demand(this.child_l);
		this.child_l = undecVal;
		return undecVal;
	}

	@Override
	public Object getChild(final int index) {
		// Indexes 0 and 1 force the child; any other index returns null.
		switch(index) {
		case 0:
			return this.getChild_p();
		case 1:
			return this.getChild_l();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0:
			return this.child_p;
		case 1:
			return this.child_l;
		default:
			return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		// Only the default branch exists, so no child of this function has a decoration site.
		switch(index) {
		default:
			return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
	@Override
	public Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
	@Override
	public Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }
	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() {
		return "silver:compiler:langserver:updateLocPath";
	}
	public static final NodeFactory<NLocation> factory = new Factory();
	public static final class Factory extends NodeFactory<NLocation> {
		public Factory() {}
		
		@Override
		public final NLocation invoke(final OriginContext _origin, final Object[] _c, final Object[] _a) {
			// Passes the origin context and the first two children to the static invoke;
			// annotations are ignored.
			return PupdateLocPath.invoke(_origin, _c[0], _c[1]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type String -> Location -> Location: FunctionTypeRep with arity 2 is applied
			// to String, then Location, then the Location result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:core:Location"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:langserver:updateLocPath";
		}
	}

	public static NLocation invoke(final OriginContext context, final Object c_p, final Object c_l) {
		try {
			// The node is decorated under the caller's context, so l can be read through that
			// decorated node for its synthesized attributes.
			final DecoratedNode decorated = new PupdateLocPath(c_p, c_l).decorate(context);
		
// The first constructor argument is the literal false. p is passed as is, and the six position
// fields are read from l in the order line, column, endLine, endColumn, index, endIndex, so
// changing this order would shuffle the fields of the new location.
return new Ploc(false,
	decorated.childAsIsLazy(i_p),
	decorated.childDecoratedSynthesizedLazy(i_l, silver.core.Init.silver_core_line__ON__silver_core_Location),
	decorated.childDecoratedSynthesizedLazy(i_l, silver.core.Init.silver_core_column__ON__silver_core_Location),
	decorated.childDecoratedSynthesizedLazy(i_l, silver.core.Init.silver_core_endLine__ON__silver_core_Location),
	decorated.childDecoratedSynthesizedLazy(i_l, silver.core.Init.silver_core_endColumn__ON__silver_core_Location),
	decorated.childDecoratedSynthesizedLazy(i_l, silver.core.Init.silver_core_index__ON__silver_core_Location),
	decorated.childDecoratedSynthesizedLazy(i_l, silver.core.Init.silver_core_endIndex__ON__silver_core_Location)
);
		} catch(final Throwable t) {
			// Any Throwable during construction or decoration is rethrown wrapped in a
			// TraceException that names the function, keeping the original as the cause.
			throw new TraceException("Error while evaluating function silver:compiler:langserver:updateLocPath", t);
		}
	}
}
