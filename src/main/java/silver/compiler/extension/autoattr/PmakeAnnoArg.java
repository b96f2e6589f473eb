/*
 * Builds a pair of an annotation name and the syntax for an access expression of the form
 * baseName.annoName, with every node located at loc except the dot. invoke creates the function
 * node, decorates it with the caller's origin context so its local attribute and children can be
 * read, and then returns a Ppair. Both the first component and the name inside the access read the
 * same local annotation-name attribute, so the two always agree. The expression tree is wrapped in
 * thunks and is built only when the pair's second component is demanded. Factory exposes the same
 * call through positional children.
 */
package silver.compiler.extension.autoattr;

public  final class PmakeAnnoArg extends common.FunctionNode {

	/**
	 * Child positions match the constructor's argument order and the getChild switch.
	 */
	public static final int i_loc = 0;
	public static final int i_baseName = 1;
	public static final int i_input = 2;
	public static final int num_local_attrs = silver.compiler.extension.autoattr.Init.count_local__ON__silver_compiler_extension_autoattr_makeAnnoArg;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Three child slots, but the static block fills only loc and input; the baseName slot stays
	 * null.
	 */
	public static final common.Lazy [][] childInheritedAttributes = new common.Lazy [3][];
	public static final common.Lazy [][][] childTransInheritedAttributes = new common.Lazy [3][][];
	public static final common.Lazy [][] childTransDecSites = new common.Lazy [3][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[i_loc] = new common.Lazy [silver.core.NLocation.num_inh_attrs]; 
		childTransInheritedAttributes[i_loc] = new common.Lazy [silver.core.NLocation.num_syn_attrs][]; 
		childTransDecSites[i_loc] = new common.Lazy [silver.core.NLocation.num_syn_attrs]; 
		childInheritedAttributes[i_input] = new common.Lazy [silver.compiler.definition.env.NNamedSignatureElement.num_inh_attrs]; 
		childTransInheritedAttributes[i_input] = new common.Lazy [silver.compiler.definition.env.NNamedSignatureElement.num_syn_attrs][]; 
		childTransDecSites[i_input] = new common.Lazy [silver.compiler.definition.env.NNamedSignatureElement.num_syn_attrs]; 
	}
	/**
	 * One -1 entry per child, in child order.
	 */
	public static final int[] childInhContextTypeVars = new int[]{-1,-1,-1,};
	public static final int[] localInhContextTypeVars = new int[PmakeAnnoArg.num_local_attrs];
	/**
	 * Each child field starts as supplied, possibly lazy, and its getter replaces it with the
	 * forced value on first use.
	 */
	private Object child_loc; 
	private Object child_baseName; 
	private Object child_input; 

	
	public  final silver.core.NLocation getChild_loc() {
		final silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(this.child_loc);
		this.child_loc = result;
		return result;
	}
	public  final common.StringCatter getChild_baseName() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(this.child_baseName);
		this.child_baseName = result;
		return result;
	}
	public  final silver.compiler.definition.env.NNamedSignatureElement getChild_input() {
		final silver.compiler.definition.env.NNamedSignatureElement result = (silver.compiler.definition.env.NNamedSignatureElement) common.Util.demand(this.child_input);
		this.child_input = result;
		return result;
	}


  	/**
  	 * The factory's node type is Pair because invoke returns a Pair, not a node of this class.
  	 */
  	public static final common.NodeFactory<silver.core.NPair> factory = new Factory();
	public PmakeAnnoArg(final Object a_child_loc, final Object a_child_baseName, final Object a_child_input) {
		super();
		this.child_loc = a_child_loc;
		this.child_baseName = a_child_baseName;
		this.child_input = a_child_input;
	}

	@Override
	public final Object getChild(final int index) {
		switch(index) {
		case 0: return getChild_loc();
		case 1: return getChild_baseName();
		case 2: return getChild_input();
		default: return null;
		}
	}
	@Override
	public final Object getChildLazy(final int index) {
		switch(index) {
		case 0: return child_loc;
		case 1: return child_baseName;
		case 2: return child_input;
		default: return null;
		}
	}
	@Override
	public final common.Lazy getChildDecSite(final int index) {
		// No child has a declaration-site entry, so every index yields null.
		switch(index) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	public final common.Lazy[] getLocalInheritedAttributes(int key) {
		return localInheritedAttributes[key];
	}
	public final common.Lazy[] getChildInheritedAttributes(int key) {
		return childInheritedAttributes[key];
	}
	public final common.Lazy[][] getLocalTransInheritedAttributes(int key) {
		return localTransInheritedAttributes[key];
	}
	public final common.Lazy[][] getChildTransInheritedAttributes(int key) {
		return childTransInheritedAttributes[key];
	}
	public final common.Lazy[] getLocalTransDecSites(int key) {
		return localTransDecSites[key];
	}
	public final common.Lazy[] getChildTransDecSites(int key) {
		return childTransDecSites[key];
	}

	@Override
	public final common.Lazy getLocal(int i) { 
		return localAttributes[i];
	}
	@Override
	public final common.Lazy getLocalDecSite(int i) {
		return localDecSites[i];
	}
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(int index) { return occurs_local[index]; }
	@Override
	public final String getName() {
		return "silver:compiler:extension:autoattr:makeAnnoArg";
	}

	public static silver.core.NPair invoke(final common.OriginContext originCtx, final Object loc, final Object baseName, final Object input) {
		try {
		final PmakeAnnoArg c =
			new PmakeAnnoArg(loc, baseName, input);
			// Decorating first makes context available to all thunks below; they capture it and
			// read the local and the loc child from it later.
			final common.DecoratedNode context = c.decorate(originCtx);
			// The first component is the annoName local, read as-is and lazily. The second is a
			// thunk, so none of the expression nodes below exist until it is demanded.
			return new silver.core.Ppair(false, context.localAsIsLazy(silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_Functor_sv_133_2_annoName__ON__silver_compiler_extension_autoattr_makeAnnoArg), new common.Thunk<Object>(
				new common.Thunk.Evaluable<Object>() {
					public final Object eval() {
						// Paccess takes the base expression, the dot token, the attribute
						// occurrence and a location, which together form baseName.annoName.
						return
							new silver.compiler.definition.core.Paccess(false, new common.Thunk<Object>(
								new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return
											new silver.compiler.definition.core.PbaseExpr(false, new common.Thunk<Object>(
												new common.Thunk.Evaluable<Object>() {
													public final Object eval() {
														return
															silver.compiler.definition.core.PqName.invoke(originCtx, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)), context.childAsIsLazy(i_baseName));
													}
												}
											), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)));
									}
								}
							), new common.Thunk<Object>(
								new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return
											new silver.compiler.definition.core.TDot_t(new common.StringCatter("."), silver.core.PbogusLoc.invoke(originCtx));
									}
								}
							), new common.Thunk<Object>(
								new common.Thunk.Evaluable<Object>() {
									public final Object eval() {
										return
											new silver.compiler.definition.core.PqNameAttrOccur(false, new common.Thunk<Object>(
												new common.Thunk.Evaluable<Object>() {
													public final Object eval() {
														return
															silver.compiler.definition.core.PqName.invoke(originCtx, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)), context.localAsIsLazy(silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_Functor_sv_133_2_annoName__ON__silver_compiler_extension_autoattr_makeAnnoArg));
													}
												}
											), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)));
									}
								}
							), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_loc)));
					}
				}
			));
		} catch(final Throwable __t) {
			// Any Throwable raised while constructing or decorating is wrapped with the function's
			// name. Errors raised later, inside the thunks, occur outside this try and are not
			// wrapped here.
			throw new common.exceptions.TraceException("Error while evaluating function silver:compiler:extension:autoattr:makeAnnoArg", __t);
		}
		
	}

  	public static final class Factory extends common.NodeFactory<silver.core.NPair> {
		public Factory() {}
		// implementation of the abstract method in NodeFactory
		public final silver.core.NPair invoke(final common.OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
			// Children map positionally to loc, baseName and input; the named argument array is
			// not used.
			return PmakeAnnoArg.invoke(originCtx, children[0], children[1], children[2]);
		}
		// implementation of the abstract method in NodeFactory
		public final common.AppTypeRep getType() {
			// Type: Location, String and NamedSignatureElement are taken positionally
			// (FunctionTypeRep(3) with no named parameters), giving Pair<String, Expr>.
			return new common.AppTypeRep(
				new common.AppTypeRep(
					new common.AppTypeRep(
						new common.AppTypeRep(
							new common.FunctionTypeRep(3,  new String[] { }), 
							new common.BaseTypeRep("silver:core:Location")), 
							new common.BaseTypeRep("String")), 
							new common.BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), 
							new common.AppTypeRep(
								new common.AppTypeRep(
									new common.BaseTypeRep("silver:core:Pair"), 
									new common.BaseTypeRep("String")), 
									new common.BaseTypeRep("silver:compiler:definition:core:Expr"))
								);
		}
		@Override
		public final String toString() { return "silver:compiler:extension:autoattr:makeAnnoArg"; }
	}
}
