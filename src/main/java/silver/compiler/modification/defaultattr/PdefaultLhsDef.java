/*
 * Builds the Def for the left-hand side of a default production by handing its four children on to
 * lhsDef unchanged. invoke wraps the raw arguments, which may be thunks or values, in a node and
 * decorates it with the origin context. It then reads each child back through the decorated node
 * and passes them to lhsDef. Any failure is rethrown tagged with this function's name. Factory
 * lets callers reach invoke through a generic children array and reports the curried type String,
 * Location, String, Type to Def. The static tables hold per-child and per-local attribute slots,
 * sized from the counts in Init.
 */
package silver.compiler.modification.defaultattr;

/**
 * Function silver:compiler:modification:defaultattr:defaultLhsDef
 * The definition of the left-hand side of a default production (sg, sl: where it is declared; fn:
 * its name; ty: its type).
 */
@SuppressWarnings("unused")
public final class PdefaultLhsDef extends common.FunctionNode {
	/**
	 * These indices are the constructor's argument order and the cases of getChild and
	 * getChildLazy. invoke uses them to read each child back from the decorated node, so all three
	 * must stay in step.
	 */
	public static final int i_sg = 0;
	public static final int i_sl = 1;
	public static final int i_fn = 2;
	public static final int i_ty = 3;

	/**
	 * The count comes from the grammar's Init, and every local table below is sized by it, so a
	 * count of zero leaves them all empty.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_defaultattr_defaultLhsDef;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[4][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[4][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[4][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1,-1,-1,-1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Only the nonterminal children get inherited-attribute slots.
		childInheritedAttributes[1] = new common.Lazy[silver.core.NLocation.num_inh_attrs];
		// Index 1 is sl, a Location, and index 3 is ty, a Type. The string children sg and fn at 0
		// and 2 keep null entries in all three child tables.
		childTransInheritedAttributes[1] = new common.Lazy[silver.core.NLocation.num_syn_attrs][];
		childTransDecSites[1] = new common.Lazy[silver.core.NLocation.num_syn_attrs];
		childInheritedAttributes[3] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		childTransInheritedAttributes[3] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		childTransDecSites[3] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
	}

	public PdefaultLhsDef(final Object c_sg, final Object c_sl, final Object c_fn, final Object c_ty) {
		super();
		this.child_sg = c_sg;
		this.child_sl = c_sl;
		this.child_fn = c_fn;
		this.child_ty = c_ty;
	}

	/**
	 * Holds either a thunk or the forced value. The getter below demands it once and writes the
	 * result back, so later calls do not force it again.
	 */
	private Object child_sg;
	public final common.StringCatter getChild_sg() {
		// If the demanded value is not a StringCatter, the cast throws ClassCastException and
		// nothing is written back.
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_sg);
		child_sg = result;
		return result;
	}

	private Object child_sl;
	public final silver.core.NLocation getChild_sl() {
		final silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(child_sl);
		child_sl = result;
		return result;
	}

	private Object child_fn;
	public final common.StringCatter getChild_fn() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_fn);
		child_fn = result;
		return result;
	}

	private Object child_ty;
	public final silver.compiler.definition.type.NType getChild_ty() {
		final silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType) common.Util.demand(child_ty);
		child_ty = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// An index outside 0 to 3 yields null rather than an exception.
		switch(index) {
		case 0: return getChild_sg();
		case 1: return getChild_sl();
		case 2: return getChild_fn();
		case 3: return getChild_ty();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the stored object as it is, without demanding it. This is an unforced thunk
		// until a getter has written the value back.
		switch(index) {
		case 0: return this.child_sg;
		case 1: return this.child_sl;
		case 2: return this.child_fn;
		case 3: return this.child_ty;
		default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// No child has a declaration site, so this is null for every index.
		return null;
	}
	@Override
	public final int getNumberOfChildren() {
		return 4;
	}
	@Override
	public common.Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }
	@Override
	public common.Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
	@Override
	public common.Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }
	@Override
	public common.Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public common.Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() {
		return "silver:compiler:modification:defaultattr:defaultLhsDef";
	}

	/**
	 * Each c_ argument may be a thunk or a ready value; the node only stores them until a child is
	 * demanded.
	 */
	public static silver.compiler.definition.env.NDef invoke(final common.OriginContext originCtx, final Object c_sg, final Object c_sl, final Object c_fn, final Object c_ty) {
		try {
			final common.DecoratedNode context = new PdefaultLhsDef(c_sg, c_sl, c_fn, c_ty).decorate(originCtx);
			// The left-hand side of a default production is declared like the left-hand side of any
			// production signature.
			return silver.compiler.definition.env.PlhsDef.invoke(originCtx, context.childAsIsLazy(i_sg), context.childAsIsLazy(i_sl), context.childAsIsLazy(i_fn), context.childAsIsLazy(i_ty));
		} catch (final Throwable t) {
			// Any Throwable raised while building the node or evaluating lhsDef is rethrown
			// wrapped with this function's name, so a trace names this function on its chain.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:modification:defaultattr:defaultLhsDef", t);
		}
	}

	public static final common.NodeFactory<silver.compiler.definition.env.NDef> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.env.NDef> {
		@Override
		public final silver.compiler.definition.env.NDef invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Reads only the first four entries of children, so a shorter array throws
			// ArrayIndexOutOfBoundsException. The named-argument array is not read.
			return PdefaultLhsDef.invoke(originCtx, children[0], children[1], children[2], children[3]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// Built innermost first: a four-argument function type applied to String, Location,
			// String and Type, with Def as the last, result type.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(4, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("silver:compiler:definition:env:Def"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:modification:defaultattr:defaultLhsDef";
		}
	}
}
