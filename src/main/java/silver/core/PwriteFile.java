/*
 * An IO production that writes text to a file. Unlike the function forms, it does its work through
 * attributes: once decorated, demanding the synthesized stateOut reads the inherited stateIn token
 * and calls writeFile on it with the two children, while stateVal yields a unit value.
 * initProductionAttributeDefinitions fills those two slots of the shared synthesizedAttributes
 * table; until it runs, getSynthesized returns null for them. The constructors all chain to the
 * four-argument one, defaulting uniqueness to false. The Prodleton lets reflection rebuild the
 * node from an AST after checking its type, child count and annotations, and the Factory and
 * constructDirect build it straight from child values.
 */
package silver.core;

/**
 * IO production writeFile(String, String) of IO<Unit>: writes the text to the named file, replacing what was there.
 */
public final class PwriteFile extends NIO {

	public static final int i_file = 0;
	public static final int i_contents = 1;
	/**
	 * One entry per child, in child order.
	 */
	public static final String[] childTypes = { null, null };

	public static final int num_local_attrs = Init.count_local__ON__silver_core_writeFile;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Sized by the inherited-attribute count of the IO nonterminal rather than by this
	 * production's children.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
	/**
	 * Shared across all instances; the entries are installed once by
	 * initProductionAttributeDefinitions.
	 */
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];
	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
	/**
	 * Queried per local key through getLocalIsForward.
	 */
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	private Object child_file;
	private Object child_contents;

	public PwriteFile(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_file, final Object c_contents) {
		// IO is not tracked, so the origin is accepted for a uniform signature and not stored.
		super(isUniqueInvocation);
		// Children are kept unevaluated here; nothing is demanded until a getter or attribute
		// reads them.
		this.child_file = c_file;
		this.child_contents = c_contents;
	}

	public PwriteFile(final NOriginInfo origin, final Object c_file, final Object c_contents) {
		// Uniqueness defaults to false when only an origin is given.
		this(origin, false, c_file, c_contents);
	}

	public PwriteFile(final boolean isUniqueInvocation, final Object c_file, final Object c_contents) {
		this(null, isUniqueInvocation, c_file, c_contents);
	}

	public PwriteFile(final Object c_file, final Object c_contents) {
		// Origin is passed as null; the four-argument constructor ignores it anyway.
		this((NOriginInfo) null, c_file, c_contents);
	}

	public final common.StringCatter getChild_file() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_file);
		// Demand and write back so later reads of this child reuse the value.
		child_file = result;
		return result;
	}

	public final common.StringCatter getChild_contents() {
		final common.StringCatter result = (common.StringCatter) common.Util.demand(child_contents);
		child_contents = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return getChild_file();
		case 1:
			return getChild_contents();
		default:
			// Indexes other than 0 and 1 yield null rather than throwing.
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return child_file;
		case 1:
			return child_contents;
		default:
			return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// Neither child has a declaration site, so the index is not consulted.
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public common.Lazy getSynthesized(final int index) {
		// Index is an attribute number from Init; only stateOut and stateVal are set by
		// initProductionAttributeDefinitions.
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
		// The node carries no decoration of its own, so undecorating gives back this same
		// instance.
		return this;
	}

	@Override
	public boolean hasForward() {
		// Because this reports no forward, evalForward below is never meant to run and throws if
		// it does.
		return false;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:core:writeFile erroneously claimed to forward");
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
		return "silver:core:writeFile";
	}

	@Override
	public final common.TypeRep getType() {
		try {
			// getChild_file demands the child, so asking for the type forces both children; a
			// value that does not unify with String is reported as a failure on child 'file'.
			if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_file()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'file' of production 'silver:core:writeFile'", e);
		}
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("String"), common.Reflection.getType(getChild_contents()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (final common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'contents' of production 'silver:core:writeFile'", e);
		}
		// The result type is fixed at IO<Unit>, whatever the children hold.
		return new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("silver:core:Unit"));
	}

	static void initProductionAttributeDefinitions() {
		// The write happens when stateOut is demanded, after the incoming token, so it is ordered after earlier actions.
		synthesizedAttributes[Init.silver_core_stateOut__ON__silver_core_IO] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// childAsIs hands over each child as stored, and the casts require both to be
				// StringCatter; the token returned by writeFile becomes this node's stateOut.
				return ((common.IOToken) context.inherited(Init.silver_core_stateIn__ON__silver_core_IO)).writeFile((common.StringCatter) context.childAsIs(i_file), (common.StringCatter) context.childAsIs(i_contents));
			}
		};
		synthesizedAttributes[Init.silver_core_stateVal__ON__silver_core_IO] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				// This value does not read stateIn, so demanding stateVal alone does not perform
				// the write; only demanding stateOut does.
				return new Punit(false);
			}
		};
	}

	public static final common.RTTIManager.Prodleton<PwriteFile> prodleton = new Prodleton();

	public static final class Prodleton extends common.RTTIManager.Prodleton<PwriteFile> {

		@Override
		public PwriteFile reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Only checked when Java assertions are enabled; otherwise mismatched arrays pass
			// through.
			assert (annotationNames.length == annotationASTs.length);
			final common.TypeRep givenType = new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("silver:core:Unit"));
			// The expected type is unified with IO<Unit> first, so a request for any other type
			// fails before any child is reified.
			if (!common.TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:writeFile AST.");
			}
			// Checked before childASTs[0] and childASTs[1] are indexed below.
			if (childASTs.length != 2) {
				throw new common.exceptions.SilverError("Production silver:core:writeFile expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {};
			// The expected list is empty, so any annotation at all on the AST is rejected.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:core:writeFile expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			Object c_file = null;
			try {
				// A failure is rethrown with the production name, the child name, the child count
				// 2 and position 0.
				c_file = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[0]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:writeFile", "file", 2, 0, e);
			}
			Object c_contents = null;
			try {
				c_contents = common.Reflection.reify(rules, new common.BaseTypeRep("String"), childASTs[1]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:core:writeFile", "contents", 2, 1, e);
			}
			// Reified nodes carry no origin.
			return new PwriteFile((NOriginInfo) null, c_file, c_contents);
		}

		@Override
		public PwriteFile constructDirect(final Object[] children, final Object[] annos) {
			// The annos array is ignored because the production declares none.
			return new PwriteFile((NOriginInfo) null, children[0], children[1]);
		}

		@Override
		public String getName() {
			return "silver:core:writeFile";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NIO> getNonterminalton() {
			return NIO.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Readable form of the signature: an IO<Unit> built from two String children.
			return "top::IO<Unit> ::= file::String contents::String ";
		}

		@Override
		public int getChildCount() {
			return 2;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		public String[] getOccursInh() {
			return occurs_inh;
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

	@Override
	public common.RTTIManager.Prodleton<PwriteFile> getProdleton() {
		return prodleton;
	}

	public static final common.NodeFactory<NIO> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NIO> {
		@Override
		public final NIO invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context is unused; nodes built here have a null origin like the reified
			// ones.
			return new PwriteFile((NOriginInfo) null, children[0], children[1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// A two-argument function type from String and String to IO<Unit>.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] {}), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:IO"), new common.BaseTypeRep("silver:core:Unit")));
		}

		@Override
		public final String toString() {
			return "silver:core:writeFile";
		}
	}
}
