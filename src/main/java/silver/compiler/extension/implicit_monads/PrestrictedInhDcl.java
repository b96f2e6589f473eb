/*
 * Builds and describes one kind of attribute declaration in the Silver compiler's environment: an
 * inherited attribute with a full name `fn`, a list of bound type variables `bound` and a type
 * `ty`. Instances keep their three children as possibly unevaluated objects, and the typed getters
 * force each child once and cache it. Attribute equations live in static `Lazy` tables shared by
 * every instance. `initProductionAttributeDefinitions` fills the synthesized table, and the `get…`
 * accessors read these tables by index. `Prodleton` rebuilds nodes from a reflected AST or from
 * plain arrays, and `Factory` builds them from child and annotation arrays.
 */
package silver.compiler.extension.implicit_monads;

@SuppressWarnings("unused")
public final class PrestrictedInhDcl extends silver.compiler.definition.env.NAttributeDclInfo {

	/**
	 * Child positions used by the decorated context (`childAsIs`, `childDecoratedLazy`,
	 * `childUndecoratedLazy`); `i_ty` = 2 must match the only non-null slot of `childTypes` and
	 * the arrays filled in the static block.
	 */
	public static final int i_fn = 0;
	public static final int i_bound = 1;
	public static final int i_ty = 2;
	/**
	 * Only `ty` names a nonterminal type; `fn` (a String) and `bound` (a list) carry no
	 * attributes, so their entries are null.
	 */
	public static final String[] childTypes = {null, null, "silver:compiler:definition:type:Type"};
	/**
	 * Sizes every per-local array below, so all local-attribute lookups take indices in
	 * 0..num_local_attrs-1.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_implicit_monads_restrictedInhDcl;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by the parent nonterminal's inherited and synthesized attribute counts, so an
	 * attribute's global index is used directly as the slot.
	 */
	public static final common.Lazy[] forwardInheritedAttributes       = new common.Lazy[silver.compiler.definition.env.NAttributeDclInfo.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes            = new common.Lazy[silver.compiler.definition.env.NAttributeDclInfo.num_syn_attrs];
	/**
	 * Outer length 3, one slot per child; only slot 2 gets an inner array, so lookups for children
	 * 0 and 1 return null.
	 */
	public static final common.Lazy[][] childInheritedAttributes       = new common.Lazy[3][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[3][][];
	public static final common.Lazy[][] childTransDecSites             = new common.Lazy[3][];
	public static final common.Lazy[] localAttributes                  = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites                    = new common.Lazy[num_local_attrs];
	public static final boolean[] localIsForward                       = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes       = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites             = new common.Lazy[num_local_attrs][];
	/**
	 * -1 for each of the three children.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static {
		// Child `ty` is a `Type` node, so its inherited-attribute table is sized by
		// `NType.num_inh_attrs` and its translation tables by `NType.num_syn_attrs`.
		childInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.type.NType.num_inh_attrs];
		childTransInheritedAttributes[2] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs][];
		childTransDecSites[2] = new common.Lazy[silver.compiler.definition.type.NType.num_syn_attrs];
	}private Object child_fn;
	private Object child_bound;
	private Object child_ty;

	/**
	 * All other constructors end here. `isUnique` defaults to false and `origin` to null, and the
	 * two trailing arguments go to the superclass as the `sourceGrammar` and `sourceLocation`
	 * annotations.
	 */
	public PrestrictedInhDcl(final silver.core.NOriginInfo origin, final boolean isUnique, final Object c_fn, final Object c_bound, final Object c_ty, final Object sourceGrammar, final Object sourceLocation) {
		super(isUnique, sourceGrammar, sourceLocation);
		this.child_fn = c_fn;
		this.child_bound = c_bound;
		this.child_ty = c_ty;
	}

	public PrestrictedInhDcl(final silver.core.NOriginInfo origin, final Object c_fn, final Object c_bound, final Object c_ty, final Object sourceGrammar, final Object sourceLocation) {
		this(origin, false, c_fn, c_bound, c_ty, sourceGrammar, sourceLocation);	}

	public PrestrictedInhDcl(final boolean isUnique, final Object c_fn, final Object c_bound, final Object c_ty, final Object sourceGrammar, final Object sourceLocation) {
		this((silver.core.NOriginInfo)null, isUnique, c_fn, c_bound, c_ty, sourceGrammar, sourceLocation);
	}

	public PrestrictedInhDcl(final Object c_fn, final Object c_bound, final Object c_ty, final Object sourceGrammar, final Object sourceLocation) {
		this((silver.core.NOriginInfo)null, c_fn, c_bound, c_ty, sourceGrammar, sourceLocation);
	}

	/**
	 * `Util.demand` forces the stored object; writing the result back means later calls skip
	 * evaluation. The cast throws `ClassCastException` if the child is not of the declared type.
	 */
	public final common.StringCatter getChild_fn() {
		common.StringCatter result = (common.StringCatter)common.Util.demand(child_fn);
		child_fn = result;
		return result;
	}
	public final common.ConsCell getChild_bound() {
		common.ConsCell result = (common.ConsCell)common.Util.demand(child_bound);
		child_bound = result;
		return result;
	}
	public final silver.compiler.definition.type.NType getChild_ty() {
		silver.compiler.definition.type.NType result = (silver.compiler.definition.type.NType)common.Util.demand(child_ty);
		child_ty = result;
		return result;
	}

	/**
	 * Forces the requested child; any index other than 0, 1 or 2 yields null rather than an
	 * exception.
	 */
	@Override
	public Object getChild(final int i) {
		switch(i) {
		case 0: return getChild_fn();
		case 1: return getChild_bound();
		case 2: return getChild_ty();
		default: return null;
		}
	}

	/**
	 * Returns the stored form without forcing it, so a pending thunk stays pending.
	 */
	@Override
	public Object getChildLazy(final int i) {
		switch(i) {
		case 0: return child_fn;
		case 1: return child_bound;
		case 2: return child_ty;
		default: return null;
		}
	}

	/**
	 * Every index, valid or not, yields null: no child has a declaration site here.
	 */
	@Override
	public common.Lazy getChildDecSite(final int i) {
		switch(i) {
		default: return null;
	}
	}

	public final int getNumberOfChildren() {
		return 3;
	}

	// UNDECORATE
	@Override
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		// Rebuilds an undecorated copy. `fn` and `bound` are passed in their stored form, while
		// `ty` is replaced by the context's undecorated view of child 2. Origin is not passed on
		// and `isUnique` is false.
		return new silver.compiler.extension.implicit_monads.PrestrictedInhDcl(child_fn, child_bound, context.childUndecoratedLazy(i_ty), anno_silver_compiler_definition_env_sourceGrammar, anno_silver_compiler_definition_env_sourceLocation);	}

	@Override
	public boolean hasForward() { return false; }
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:implicit_monads:restrictedInhDcl erroneously claimed to forward");
	}
	/**
	 * The accessors below index the static tables, so every instance shares one set of equations;
	 * out-of-range indices throw `ArrayIndexOutOfBoundsException`.
	 */
	public common.Lazy getForwardInheritedAttributes(final int i) { return forwardInheritedAttributes[i]; }
	public common.Lazy getSynthesized(final int i) { return synthesizedAttributes[i]; }
	public common.Lazy[] getLocalInheritedAttributes(final int i) { return localInheritedAttributes[i]; }
	public common.Lazy[] getChildInheritedAttributes(final int i) { return childInheritedAttributes[i]; }
	public common.Lazy[][] getLocalTransInheritedAttributes(final int i) { return localTransInheritedAttributes[i]; }
	public common.Lazy[][] getChildTransInheritedAttributes(final int i) { return childTransInheritedAttributes[i]; }
	public common.Lazy[] getLocalTransDecSites(final int i) { return localTransDecSites[i]; }
	public common.Lazy[] getChildTransDecSites(final int i) { return childTransDecSites[i]; }
	public common.Lazy getLocal(final int i) { return localAttributes[i]; }
	public common.Lazy getLocalDecSite(final int i) { return localDecSites[i]; }
	public boolean getLocalIsForward(final int i) { return localIsForward[i]; }
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final java.lang.String getNameOfLocalAttr(final int i) { return occurs_local[i]; }

	public String getName() { return "silver:compiler:extension:implicit_monads:restrictedInhDcl"; }
	/**
	 * Forces all three children and checks each one's runtime type by unification against its
	 * declared type, in the order fn, bound, ty. A failed unification, or any Silver error from
	 * it, is rethrown as a `TraceException` naming the child. Only the three checks are done; the
	 * result is always `AttributeDclInfo`.
	 */
	public final common.TypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_fn()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException ss) {
			throw new common.exceptions.TraceException("While constructing type of child 'fn' of production 'silver:compiler:extension:implicit_monads:restrictedInhDcl'", ss);
		}
		try {
			// The declared type of `bound` is the list type constructor "[]" applied to `TyVar`.
			if(!common.TypeRep.unify(new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), common.Reflection.getType(getChild_bound()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException ss) {
			throw new common.exceptions.TraceException("While constructing type of child 'bound' of production 'silver:compiler:extension:implicit_monads:restrictedInhDcl'", ss);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:type:Type"), common.Reflection.getType(getChild_ty()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch(common.exceptions.SilverException ss) {
			throw new common.exceptions.TraceException("While constructing type of child 'ty' of production 'silver:compiler:extension:implicit_monads:restrictedInhDcl'", ss);
		}
		return new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
	}

	/**
	 * Stores one `Lazy` per synthesized attribute at the slot given by that attribute's index in
	 * the `Init` classes. Each `eval` runs only when the attribute is demanded on a decorated
	 * node. Slots left unfilled stay null, so lookups through `getSynthesized` return null until
	 * this method has run.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attrDefDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The attribute-definition dispatcher is a partial application of
				// `PrestrictedInhAttributeDef`'s factory rather than a finished value; callers
				// supply the remaining arguments.
				return silver.compiler.extension.implicit_monads.PrestrictedInhAttributeDef.factory.invokeNamedPartial(new int[]{0}, null, null);
			}};
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_decoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Decorated access uses the same handler as ordinary inherited attributes.
				return silver.compiler.definition.core.PinhDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null);
			}};
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_undecoratedAccessHandler__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Wraps `PaccessBounceDecorate` with argument position 0 bound to a thunk that
				// produces the inherited decorated-access handler. The handler is built only if
				// the wrapper needs it.
				return silver.compiler.definition.core.PaccessBounceDecorate.factory.invokePartial(new int[]{0}, new Object[]{new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
					return silver.compiler.definition.core.PinhDecoratedAccessHandler.factory.invokeNamedPartial(new int[]{0}, null, null);
				}})});
			}};
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_attributionDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return silver.compiler.definition.core.PdefaultAttributionDcl.factory.invokeNamedPartial(new int[]{0}, null, null);
			}};
		// top.fullName = fn
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Returns child `fn` as stored, without decoration; it is a plain String.
				return context.childAsIs(i_fn);
			}};
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_core_compareKey__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The key is the constant production name, so every instance of this production
				// has the same `compareKey` whatever its children.
				return new common.StringCatter("silver:compiler:extension:implicit_monads:restrictedInhDcl");
			}};
		// top.typeScheme = polyType(bound, ty)
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Builds `polyType(bound, ty)`. `bound` is passed lazily as is, and `ty` is taken
				// decorated and then lazily undecorated, so neither is forced here.
				return new silver.compiler.definition.type.PpolyType(false, context.childAsIsLazy(i_bound), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_ty)));
			}};
		// top.isSynthesized = false
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isSynthesized__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Fixed flags: an attribute declared by this production reports as inherited and
				// never as synthesized.
				return false;
			}};
		// top.isInherited = true
		synthesizedAttributes[silver.compiler.definition.env.Init.silver_compiler_definition_env_isInherited__ON__silver_compiler_definition_env_AttributeDclInfo] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return true;
			}};
	}

	/**
	 * One shared runtime-type-information object serves every instance of this production.
	 */
	public static final common.RTTIManager.Prodleton<silver.compiler.extension.implicit_monads.PrestrictedInhDcl> prodleton = new Prodleton();
	public common.RTTIManager.Prodleton<silver.compiler.extension.implicit_monads.PrestrictedInhDcl> getProdleton() { return prodleton; }
	public static final class Prodleton extends common.RTTIManager.Prodleton<silver.compiler.extension.implicit_monads.PrestrictedInhDcl> {
		/**
		 * Rebuilds a node from a reflected AST. It checks, in order, that the requested result
		 * type unifies with `AttributeDclInfo`, that there are exactly three children and that the
		 * annotation names match. It then reifies each child and annotation against its declared
		 * type. For example, an AST with two children fails with "expected 3 child(ren), but got
		 * 2." before any child is reified.
		 */
		public silver.compiler.extension.implicit_monads.PrestrictedInhDcl reify(final silver.core.NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final silver.core.NAST[] childASTs, final String[] annotationNames, final silver.core.NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);

			@SuppressWarnings("unused") final int ia_silver_compiler_definition_env_sourceGrammar = 0;
			@SuppressWarnings("unused") final int ia_silver_compiler_definition_env_sourceLocation = 1;
			@SuppressWarnings("unused") final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo");
			if(!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:implicit_monads:restrictedInhDcl AST.");
			}
			if(childASTs.length != 3) {	throw new common.exceptions.SilverError("Production silver:compiler:extension:implicit_monads:restrictedInhDcl expected 3 child(ren), but got " + childASTs.length + "."); }
			final String[] expectedAnnotationNames = {"silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation"};
			// `Arrays.equals` compares in order, so the names must be exactly sourceGrammar then
			// sourceLocation; a swapped or missing name is rejected.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) { throw new common.exceptions.SilverError("Production silver:compiler:extension:implicit_monads:restrictedInhDcl expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + "."); }

			// `counter` (total children) and `offset` (the failing child's position) go into
			// `ChildReifyTraceException`, so a failure in `bound` is reported as position 1 of 3.
			final int counter = childASTs.length;
			int offset;
			Object c_fn = null;
			offset = 0;
			try {
					c_fn = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:restrictedInhDcl", "fn", counter, offset, e);
			}
			Object c_bound = null;
			offset = 1;
			try {
					c_bound = common.Reflection.reify(rules, new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar")), childASTs[1]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:restrictedInhDcl", "bound", counter, offset, e);
			}
			Object c_ty = null;
			offset = 2;
			try {
					c_ty = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:type:Type"), childASTs[2]);
			} catch(common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:implicit_monads:restrictedInhDcl", "ty", counter, offset, e);
			}
			Object sourceGrammar = null;
			try {
				sourceGrammar = common.Reflection.reify(rules, new common.BaseTypeRep("String"), annotationASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:restrictedInhDcl", "silver:compiler:definition:env:sourceGrammar", e);
			}
			Object sourceLocation = null;
			try {
				// Unlike `sourceGrammar` (a String), `sourceLocation` is reified as
				// `silver:core:Location`.
				sourceLocation = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[1]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:implicit_monads:restrictedInhDcl", "silver:compiler:definition:env:sourceLocation", e);
			}
			return new silver.compiler.extension.implicit_monads.PrestrictedInhDcl(c_fn, c_bound, c_ty, sourceGrammar, sourceLocation);	}

		/**
		 * Takes children and annotations in declaration order with no length or type checks.
		 * Arrays shorter than 3 and 2 throw `ArrayIndexOutOfBoundsException`, and wrong types
		 * surface only when a getter forces the child.
		 */
		public silver.compiler.extension.implicit_monads.PrestrictedInhDcl constructDirect(Object[] children, Object[] annos) {
			int counter = 0;
			Object c_fn = children[counter];
			counter++;
			Object c_bound = children[counter];
			counter++;
			Object c_ty = children[counter];
			counter++;
			// Resets the index so the annotation array is read from position 0.
			counter = 0;
			Object sourceGrammar = annos[counter];
			counter++;
			Object sourceLocation = annos[counter];
			counter++;
			return new silver.compiler.extension.implicit_monads.PrestrictedInhDcl(c_fn, c_bound, c_ty, sourceGrammar, sourceLocation);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:implicit_monads:restrictedInhDcl";
		}

		@Override
		public common.RTTIManager.Nonterminalton<silver.compiler.definition.env.NAttributeDclInfo> getNonterminalton() {
			return silver.compiler.definition.env.NAttributeDclInfo.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Signature text, with children in the same order as the `i_` constants.
			return "top::AttributeDclInfo ::= fn::String bound::[TyVar] ty::Type ";
		}

		@Override
		public int getChildCount() {
			return 3;
		}

		@Override
		public int getAnnoCount() {
			return 2;
		}

		public String[] getOccursInh() {
			return silver.compiler.definition.env.NAttributeDclInfo.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public common.Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}

		
	}

	/**
	 * Shared factory through which other code invokes or partially applies this production.
	 */
	public static final common.NodeFactory<silver.compiler.definition.env.NAttributeDclInfo> factory = new Factory();
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.env.NAttributeDclInfo> {
		@Override
		public final silver.compiler.definition.env.NAttributeDclInfo invoke(final common.OriginContext originCtx, final Object[] ch, final Object[] an) {
			// `originCtx` is not used. Children map as ch[0]=fn, ch[1]=bound, ch[2]=ty, and
			// annotations as an[0]=sourceGrammar, an[1]=sourceLocation.
			return new silver.compiler.extension.implicit_monads.PrestrictedInhDcl(ch[0], ch[1], ch[2], an[0], an[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Curried type: a function of three positional parameters plus the named
			// `sourceGrammar` and `sourceLocation`. It is applied in turn to String, [TyVar],
			// Type, String and Location, and yields `AttributeDclInfo`.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(3, new String[]{"sourceGrammar", "sourceLocation"}), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("silver:compiler:definition:type:TyVar"))), new common.BaseTypeRep("silver:compiler:definition:type:Type")), new common.BaseTypeRep("String")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:env:AttributeDclInfo"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:implicit_monads:restrictedInhDcl";
		}

	}
}
