/*
 * Implements the production "silver:regex:char", a `Regex` node with a single `Integer` child `c`.
 * The child is stored possibly unevaluated, and `getChild_c` evaluates it and caches the result.
 * The static attribute tables are filled by `initProductionAttributeDefinitions`. The local `char`
 * turns `c` into a one-element string. `basePP` escapes that string with `PescapeRegexChar`.
 * `classPP` wraps `PescapeRegexClassChar`'s result in `Maybe`'s `pure`. `Prodleton` rebuilds the
 * node from an AST or from a children array, and `Factory` builds it from a children array. The
 * production never forwards.
 */
package silver.regex;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class Pchar extends NRegex {

	/**
	 * Position of the only child; used by `getChild`, `getChildLazy` and the attribute thunks via
	 * `childAsIsLazy`.
	 */
	public static final int i_c = 0;

	/**
	 * One entry for the one child, left null.
	 */
	public static final String[] childTypes = new String[] { null };

	public static final int num_local_attrs = Init.count_local__ON__silver_regex_char;

	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * These tables are static, so every `Pchar` instance shares them. They are indexed by `Init`
	 * constants, and a slot stays null unless `initProductionAttributeDefinitions` assigns it.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NRegex.num_inh_attrs];

	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NRegex.num_syn_attrs];

	/**
	 * Outer length 1, one row per child; the child rows themselves start null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];

	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];

	public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];

	public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];

	public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];

	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];

	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];

	public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];

	/**
	 * One entry per child; -1 is recorded for `c`.
	 */
	public static final int[] childInhContextTypeVars = { -1 };

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * May hold a lazy value or an already evaluated `Integer`; `getChild_c` overwrites it with the
	 * evaluated value.
	 */
	private Object child_c;

	/**
	 * `origin` is accepted but not stored, so all four constructors end up holding only `c_c` and
	 * the uniqueness flag.
	 */
	public Pchar(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_c) {
		super(isUniqueInvocation);
		this.child_c = c_c;
	}

	public Pchar(final NOriginInfo origin, final Object c_c) {
		this(origin, false, c_c);
	}

	public Pchar(final boolean isUniqueInvocation, final Object c_c) {
		this(null, isUniqueInvocation, c_c);
	}

	public Pchar(final Object c_c) {
		this(null, c_c);
	}

	/**
	 * Evaluates through `common.Util.demand` and casts to `Integer`, which throws
	 * `ClassCastException` if the child is not an `Integer`. The result is written back, so later
	 * calls and `getChildLazy` see the plain value.
	 */
	public final Integer getChild_c() {
		final Integer result = (Integer) common.Util.demand(child_c);
		this.child_c = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		// Only index 0 matches; any other index falls through to null rather than throwing.
		switch (index) {
		case i_c:
			return getChild_c();
		}
		return null;
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i_c:
			return child_c;
		}
		return null;
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// The switch has no cases, so the only child has no decoration site and every index yields
		// null.
		switch (index) {
		}
		return null;
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public common.Lazy getSynthesized(final int index) {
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
		// With no forward, the node is already its own undecorated form.
		return this;
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// Reached only if a caller ignores `hasForward`, which always returns false here.
		throw new common.exceptions.SilverInternalError("Production silver:regex:char erroneously claimed to forward");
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
		return "silver:regex:char";
	}

	@Override
	public final common.TypeRep getType() {
		// Evaluating the type forces the child. If the child's runtime type does not unify with
		// `Integer`, the failure is wrapped in a `TraceException` that names child `c`.
		try {
			if (!common.TypeRep.unify(new common.BaseTypeRep("Integer"), common.Reflection.getType(getChild_c())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'c' of production 'silver:regex:char'", e);
		}
		return new common.BaseTypeRep("silver:regex:Regex");
	}

	static void initProductionAttributeDefinitions() {
		// The local `char` value. A thunk builds the list `cons(c, nil)`, so the `charsToString`
		// call receives a single-element list. Example: a child of 97 becomes a one-character
		// string. The child is taken as-is and lazily, so it is evaluated only when the string is
		// demanded.
		localAttributes[Init.silver_regex_char__ON__silver_regex_char] =

				new common.Lazy() {

					@Override
					public final Object eval(final common.DecoratedNode context) {
						final common.OriginContext originCtx = context.originCtx;
						return silver.core.PcharsToString.invoke(new common.OriginContext(context.getNode(), null),
								new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return silver.core.Pcons.invoke(new common.OriginContext(context.getNode(), null),
												context.childAsIsLazy(Pchar.i_c), common.ConsCell.nil);
									}
								}));
					}

				};
		// `basePP` escapes the local `char` string for use outside a character class.
		synthesizedAttributes[Init.silver_regex_basePP__ON__silver_regex_Regex] =

				new common.Lazy() {

					@Override
					public final Object eval(final common.DecoratedNode context) {
						final common.OriginContext originCtx = context.originCtx;
						return PescapeRegexChar.invoke(new common.OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_regex_char__ON__silver_regex_char));
					}

				};
		// `classPP` escapes the same string for use inside a character class. It then passes it
		// through the `Maybe` applicative's `pure`, so the attribute is a `Maybe` value.
		synthesizedAttributes[Init.silver_regex_classPP__ON__silver_regex_Regex] =

				new common.Lazy() {

					@Override
					public final Object eval(final common.DecoratedNode context) {
						final common.OriginContext originCtx = context.originCtx;
						return new silver.core.Isilver_core_Applicative_silver_core_Maybe().getMember_pure().invoke(new common.OriginContext(context.getNode(), null), new Object[] {
								new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										return PescapeRegexClassChar.invoke(new common.OriginContext(context.getNode(), null),
												context.localAsIsLazy(Init.silver_regex_char__ON__silver_regex_char));
									}
								}) }, null);
					}

				};
	}

	public static final common.RTTIManager.Prodleton<Pchar> prodleton = new Prodleton();

	public static final class Prodleton extends common.RTTIManager.Prodleton<Pchar> {

		@Override
		public Pchar reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames,
				final NAST[] annotationASTs) {
			// Checked only when JVM assertions are enabled; otherwise mismatched lengths pass
			// silently into the name comparison below.
			assert (annotationNames.length == annotationASTs.length);
			common.TypeRep givenType;
			givenType = new common.BaseTypeRep("silver:regex:Regex");
			if (!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:char AST.");
			if (childASTs.length != 1)
				throw new common.exceptions.SilverError("Production silver:regex:char expected 1 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] {};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:regex:char expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got "
						+ common.Util.namesToString(annotationNames, "none") + ".");
			Object c_c = null;
			try {
				c_c = common.Reflection.reify(rules, new common.BaseTypeRep("Integer"), childASTs[Pchar.i_c]);
			} catch (final common.exceptions.SilverException e) {
				// A child reification failure is rethrown with the production name, child name
				// `c`, the child count 1 and index 0 attached.
				throw new common.exceptions.ChildReifyTraceException("silver:regex:char", "c", 1, Pchar.i_c, e);
			}
			// Built without an origin, through the single-argument constructor.
			return new silver.regex.Pchar(c_c);
		}

		@Override
		public Pchar constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_c = children[counter];
			counter++;
			counter = 0;
			return new silver.regex.Pchar(c_c);
		}

		@Override
		public String getName() {
			return "silver:regex:char";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NRegex> getNonterminalton() {
			return NRegex.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Human-readable signature of the production: one `Integer` child, result `Regex`.
			return "top::Regex ::= c::Integer ";
		}

		@Override
		public int getChildCount() {
			return 1;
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
	public common.RTTIManager.Prodleton<Pchar> getProdleton() {
		return prodleton;
	}

	public static final common.NodeFactory<NRegex> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NRegex> {

		@Override
		public final NRegex invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new Pchar(children[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Describes a function of one parameter, `Integer`, with result `silver:regex:Regex`,
			// matching `getTypeUnparse`.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[0]), new common.BaseTypeRep("Integer")), new common.BaseTypeRep("silver:regex:Regex"));
		}

		@Override
		public final String toString() {
			return "silver:regex:char";
		}

	}

}
