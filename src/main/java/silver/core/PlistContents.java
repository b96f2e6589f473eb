/*
 * Represents an IO action node that takes one String child and produces a list of Strings. The
 * attribute tables are static and shared by every instance, and they start out empty.
 * initProductionAttributeDefinitions fills them, so it must run before a node is decorated;
 * otherwise lookups return null. During decoration, the local res attribute calls
 * PlistContentsT.invoke with the unevaluated child and the inherited stateIn, and stateOut and
 * stateVal both read from that one decorated local. The nested Prodleton builds nodes from reified
 * ASTs, and the nested Factory builds them from a raw child array.
 */
package silver.core;

import common.Lazy;

public final class PlistContents extends NIO {
	public static final int i_s = 0;

	/**
	 * There is one entry per child, which matches the count of 1 returned by getNumberOfChildren.
	 */
	public static final String[] childTypes = { null };

	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];

	/**
	 * Indexed by the synthesized-attribute numbers from Init. initProductionAttributeDefinitions
	 * sets only the stateOut and stateVal slots, so the other slots hold null.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];

	/**
	 * The outer length of 1 gives one slot per child, and slot 0 is child s.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];

	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];

	public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];

	/**
	 * The local-attribute count comes from Init and sizes every local table below, so any local
	 * key must be less than it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_listContents;

	public static final String[] occurs_local = new String[num_local_attrs];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];

	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] { -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds the child as an unevaluated value until getChild_s runs, and as the demanded
	 * StringCatter after that.
	 */
	private Object child_s;

	/**
	 * The origin argument is not stored; only isUniqueInvocation reaches the superclass.
	 */
	public PlistContents(final NOriginInfo origin, final boolean isUniqueInvocation, final Object s) {
		super(isUniqueInvocation);
		child_s = s;
	}

	/**
	 * Each shorter constructor delegates, filling in a null origin or a false isUniqueInvocation
	 * for whatever it omits.
	 */
	public PlistContents(final NOriginInfo origin, final Object s) {

		this(origin, false, s);
	}

	public PlistContents(final boolean isUniqueInvocation, final Object s) {

		this(null, isUniqueInvocation, s);
	}

	public PlistContents(final Object s) {

		this(null, s);
	}

	public final common.StringCatter getChild_s() {
		// demand forces the value. Writing the result back into child_s means later calls, and
		// getChildLazy, see the evaluated string instead of evaluating it again.
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_s);
		child_s = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Only index 0 exists, so any other index returns null rather than throwing.
		switch (index) {
		case 0:
			return getChild_s();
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
		return 1;
	}

	@Override
	public common.Lazy getSynthesized(final int index) {
		// The table is static, so every node returns the same shared Lazy for a given index. An
		// index outside num_syn_attrs throws ArrayIndexOutOfBoundsException.
		return synthesizedAttributes[index];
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
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		// The node itself is returned as its undecorated form.
		return this;
	}

	@Override
	public boolean hasForward() {
		// evalForward below throws, so this must stay false while the production does not forward.
		return false;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError(
				"Production silver:core:listContents erroneously claimed to forward");
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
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
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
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
		return "silver:core:listContents";
	}

	@Override
	public final common.TypeRep getType() {
		// Demanding child s here forces its evaluation. If its runtime type does not unify with
		// String, the error is rethrown wrapped in a TraceException that names child s. Otherwise
		// the fixed type IO<[String]> is returned.
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_s())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException(
					"While constructing type of child 's' of production 'silver:core:listContents'", e);
		}
		return new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"),
				new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")));
	}

	static void initProductionAttributeDefinitions() {
		// silver:core:IO.sv.261:2:listContents
		localAttributes[Init.silver_core_IO_sv_261_2_res__ON__silver_core_listContents] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// The child and stateIn are passed as lazy values, so PlistContentsT.invoke
				// decides when to demand them. The IOVal it returns supplies the io and iovalue
				// attributes that stateOut and stateVal read.
				return PlistContentsT.invoke(new common.OriginContext(context.getNode(), null),
						context.childAsIsLazy(i_s),
						context.contextInheritedLazy(Init.silver_core_stateIn__ON__silver_core_IO));
			}
		};
		// silver:core:IO:stateOut
		synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// stateOut takes the io attribute of the decorated res local, which threads the IO
				// state on to whatever follows.
				return context.localDecorated(Init.silver_core_IO_sv_261_2_res__ON__silver_core_listContents)
						.synthesized(Init.silver_core_io__ON__silver_core_IOVal);
			}
		};
		// silver:core:IO:stateVal
		synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// stateVal takes the iovalue attribute of the same res local, which is the list of
				// Strings.
				return context.localDecorated(Init.silver_core_IO_sv_261_2_res__ON__silver_core_listContents)
						.synthesized(Init.silver_core_iovalue__ON__silver_core_IOVal);
			}
		};
	}

	/**
	 * Prodleton for silver:core:listContents.
	 */
	public static final common.RTTIManager.Prodleton<PlistContents> prodleton = new Prodleton();

	/**
	 * Rebuilds this production from reified ASTs or from a plain child array, and reports its
	 * name, signature and child and annotation counts.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PlistContents> {
		@Override
		public PlistContents reify(final NAST origAST, common.ConsCell rules, final common.TypeRep resultType,
				final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// The annotation names and ASTs are parallel arrays and must have the same length.
			assert annotationNames.length == annotationASTs.length;

			// Check that the reified type matches what we're trying to create
			final common.TypeRep givenType = new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"),
					new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String")));
			// resultType is the type the caller expects. If it cannot unify with IO<[String]>, a
			// SilverError reports both types.
			if (!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString()
						+ ", but found " + givenType.toString() + " production silver:core:listContents AST.");

			// Check that the correct number of arguments were given
			if (childASTs.length != 1)
				throw new common.exceptions.SilverError("Production silver:core:listContents expected " + 1
						+ " child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {};
			// Comparing against an empty array passes only when annotationNames is empty, because
			// this production accepts no annotations.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError(
						"Production silver:core:listContents expected " + common.Util.namesToString(expectedAnnotationNames, "no")
								+ " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");

			// Children
			Object s = null;
			try {
				// The single child AST is reified as a String using the given rules. A failure is
				// rethrown with the production name and child name attached.
				s = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:listContents", "s", 1, 0, e);
			}

			// origAST is not used; the node is built from the reified child alone.
			return new PlistContents(s);
		}

		@Override
		public PlistContents constructDirect(final Object[] children, final Object[] annos) {
			// counter walks the children array in order. With one child it reads only index 0, and
			// annos is ignored.
			int counter = 0;
			final Object s = children[counter];
			counter++;
			counter = 0;
			return new PlistContents(s);
		}

		/**
		 * @return the fully-qualified name of the encapsulating production
		 */
		@Override
		public String getName() {
			return "silver:core:listContents";
		}

		/**
		 * @return reference to the Nonterminalton for the encapsulating production
		 */
		@Override
		public common.RTTIManager.Nonterminalton<NIO> getNonterminalton() {
			return nonterminalton;
		}

		/**
		 * @return the unparsed type signature for the encapsulating production
		 */
		@Override
		public String getTypeUnparse() {
			return "top::IO<[String]> ::= s::String ";
		}

		/**
		 * @return the number of children the encapsulated type accepts
		 */
		@Override
		public int getChildCount() {
			return 1;
		}

		/**
		 * @return the number of annotations the encapsulated type accepts
		 */
		@Override
		public int getAnnoCount() {
			return 0;
		}

		/**
		 * @return array of inherited attribute names that occur on the encapsulated type
		 */
		public String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}

	/**
	 * @return reference to the prodleton for the current node
	 */
	@Override
	public common.RTTIManager.Prodleton<PlistContents> getProdleton() {
		return prodleton;
	}

	public static final common.NodeFactory<NIO> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NIO> {
		@Override
		public final NIO invoke(final common.OriginContext originCtx, final Object[] children,
				final Object[] annotations) {
			// Only children[0] is used; originCtx and annotations are ignored.
			return new PlistContents(children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// This is a curried function type: a FunctionTypeRep of arity 1 applied to String, and
			// then applied to the result type IO<[String]>.
			return new common.AppTypeRep(
					new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("String")),
					new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"),
							new common.AppTypeRep(new common.BaseTypeRep("[]"), new common.BaseTypeRep("String"))));
		}

		@Override
		public final String toString() {
			return "silver:core:listContents";
		}
	}
}
