/*
 * Returns the value declarations named n in the decorated environment e that are lexer class
 * declarations. invoke wraps the two arguments in a fresh decorated node so they can be passed on
 * through childAsIsLazy without being forced early, runs getValueDcl on them and keeps each result
 * whose forced value is a PlexerClassDcl, in lookup order. Any Throwable raised along the way is
 * wrapped in a TraceException naming this function. Factory adapts array-style calls to invoke.
 */
package silver.compiler.modification.copper;

/**
 * Function silver:compiler:modification:copper:getLexerClassDcl
 * The declarations of the lexer class named n in the environment e.
 */
@SuppressWarnings("unused")
public final class PgetLexerClassDcl extends common.FunctionNode {
	/**
	 * Child positions in the node that invoke decorates; childAsIsLazy reads the arguments back by
	 * these indices.
	 */
	public static final int i_n = 0;
	public static final int i_e = 1;

	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_getLexerClassDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] { -1,-1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * The arguments are stored as given, thunk or value, and are only forced by the getters.
	 */
	public PgetLexerClassDcl(final Object c_n, final Object c_e) {
		super();
		this.child_n = c_n;
		this.child_e = c_e;
	}

	private Object child_n;
	/**
	 * Forces n and caches it as a StringCatter, so a second call does no evaluation; a value of
	 * any other type fails the cast.
	 */
	public final common.StringCatter getChild_n() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_n);
		child_n = result;
		return result;
	}

	private Object child_e;
	/**
	 * e must already be a decorated Env node, which matches the Decorated Env parameter type in
	 * Factory.getType.
	 */
	public final common.DecoratedNode getChild_e() {
		final common.DecoratedNode result = (common.DecoratedNode) common.Util.demand(child_e);
		child_e = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_n();
		case 1: return getChild_e();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_n;
		case 1: return this.child_e;
		default: return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		return null;
	}
	@Override
	public final int getNumberOfChildren() {
		return 2;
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
		return "silver:compiler:modification:copper:getLexerClassDcl";
	}

	public static common.ConsCell invoke(final common.OriginContext originCtx, final Object c_n, final Object c_e) {
		try {
			// The decorated node exists only to give childAsIsLazy access to the arguments; this
			// function defines no locals.
			final common.DecoratedNode context = new PgetLexerClassDcl(c_n, c_e).decorate(originCtx);
			// The lexer classes named n are the value declarations of that name that declare a
			// lexer class.
			final java.util.ArrayList<Object> found = new java.util.ArrayList<Object>();
			for (final Object d : silver.compiler.definition.env.PgetValueDcl.invoke(originCtx, context.childAsIsLazy(i_n), context.childAsIsLazy(i_e))) {
				// Each element is forced only to test its class, but the unforced d is what goes
				// into the list; if nothing matches, the result is an empty list.
				if (common.Util.demand(d) instanceof PlexerClassDcl) {
					found.add(d);
				}
			}
			// fromList keeps the ArrayList order, so the result lists declarations in the order
			// getValueDcl returned them.
			return common.ConsCell.fromList(found);
		} catch (final Throwable t) {
			// Catching Throwable also wraps runtime exceptions and errors, which adds this
			// function's name to the trace.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:modification:copper:getLexerClassDcl", t);
		}
	}

	public static final common.NodeFactory<common.ConsCell> factory = new Factory();
	
	public static final class Factory extends common.NodeFactory<common.ConsCell> {
		@Override
		public final common.ConsCell invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// The third array is not used because this function takes no named arguments; children
			// must hold n at 0 and e at 1.
			return PgetLexerClassDcl.invoke(originCtx, children[0], children[1]);
		}
		@Override
		public final common.AppTypeRep getType() {
			// String -> Decorated Env -> [ValueDclInfo]: two positional parameters, no named ones,
			// and a list of ValueDclInfo as the result.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("String")), new common.DecoratedTypeRep(new common.BaseTypeRep("silver:compiler:definition:env:Env"))), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:env:ValueDclInfo")));
		}
		@Override
		public final String toString() {
			return "silver:compiler:modification:copper:getLexerClassDcl";
		}
	}
}
