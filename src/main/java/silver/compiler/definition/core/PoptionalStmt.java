/*
 * Defines the tree node for a module statement of the form `'option' m::QName ';'`, which holds
 * the keyword token, a qualified name and the semicolon token as three children, with a source
 * location annotation. Children are stored unevaluated and forced on first access through the
 * typed getters, which every other accessor shares. Static tables indexed by attribute numbers
 * from Init hold the equations, which initProductionAttributeDefinitions fills in once for all
 * instances. Those equations read the name child to produce the unparse text, an error when no
 * grammar of that name is found, and the name as the only optional grammar. The nested Prodleton
 * and Factory build instances from ASTs, child arrays or curried calls.
 */
package silver.compiler.definition.core;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.env.CAcondBuild;
import silver.compiler.definition.env.CAexportedGrammars;
import silver.compiler.definition.env.CAoptionalGrammars;
import silver.compiler.definition.env.PsearchEnvTree;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Pnull;
import silver.langutil.CAerrors;
import silver.langutil.Perr;

/**
 * Never forwards, so every synthesized attribute it supports must come from the shared
 * synthesizedAttributes table below.
 */
public final class PoptionalStmt extends NModuleStmt {

	/**
	 * Child indices used by getChild, getChildLazy and the equations; they must match the
	 * constructor argument order (keyword 0, name 1, semicolon 2).
	 */
	public static final int i__G_2 = 0;
	public static final int i_m = 1;
	public static final int i__G_0 = 2;
	/**
	 * Only index 1 names a nonterminal type; the token children have no entry because they carry
	 * no attributes.
	 */
	public static final String[] childTypes = { null, "silver:compiler:definition:core:QName", null };
	/**
	 * Sized from Init, so every local-attribute array below has the same length, which may be
	 * zero.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_core_optionalStmt;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * These tables are static and shared by every instance; each entry is a Lazy that computes the
	 * attribute from the DecoratedNode it is given.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NModuleStmt.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NModuleStmt.num_syn_attrs];
	/**
	 * Outer length 3 matches the child count; slots stay null for children without inherited
	 * attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	/**
	 * A value of -1 for every child means no child's inherited context is tied to a type variable.
	 */
	public static final int[] childInhContextTypeVars = { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {

		// Only the QName child gets inherited and translation-attribute arrays, sized from
		// NQName's attribute counts, because the two token children are not decorated.
		childInheritedAttributes[1] = new Lazy[NQName.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[NQName.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[NQName.num_syn_attrs];
	}

	/**
	 * Each child starts as whatever the caller passed, possibly a thunk, and is replaced by its
	 * forced value the first time its getter runs.
	 */
	private Object childOptional;
	private Object child_m;
	private Object childSemi;

	/**
	 * The origin argument is accepted by all overloads but is not stored; the location is handed
	 * to the superclass together with the uniqueness flag.
	 */
	public PoptionalStmt(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_optional, final Object c_m, final Object c_semi, final Object _location) {
		super(isUniqueInvocation, _location);
		this.childOptional = c_optional;
		this.child_m = c_m;
		this.childSemi = c_semi;
	}

	/**
	 * The remaining overloads fill in a false uniqueness flag and/or a null origin and delegate
	 * here.
	 */
	public PoptionalStmt(final NOriginInfo origin, final Object c_optional, final Object c_m, final Object c_semi, final Object _location) {
		this(origin, false, c_optional, c_m, c_semi, _location);
	}

	public PoptionalStmt(final boolean isUniqueInvocation, final Object c_optional, final Object c_m, final Object c_semi, final Object _location) {
		this(null, isUniqueInvocation, c_optional, c_m, c_semi, _location);
	}

	public PoptionalStmt(final Object c_optional, final Object c_m, final Object c_semi, final Object _location) {
		this(null, c_optional, c_m, c_semi, _location);
	}

	/**
	 * Util.demand forces a possibly lazy child; writing the result back means later calls skip
	 * evaluation and the cast runs on an already-forced value.
	 */
	public final TOptional_kwd getChild__G_2() {
		final TOptional_kwd _result = (TOptional_kwd) Util.demand(this.childOptional);
		this.childOptional = _result;
		return _result;
	}

	public final NQName getChild_m() {
		final NQName _result = (NQName) Util.demand(this.child_m);
		this.child_m = _result;
		return _result;
	}

	public final TSemi_t getChild__G_0() {
		final TSemi_t _result = (TSemi_t) Util.demand(this.childSemi);
		this.childSemi = _result;
		return _result;
	}

	/**
	 * Forces the child; any index other than 0, 1 or 2 yields null instead of an exception.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0:
			return this.getChild__G_2();
		case 1:
			return this.getChild_m();
		case 2:
			return this.getChild__G_0();
		default:
			return null;
		}
	}

	/**
	 * Returns the stored child without forcing it, so the result may still be a thunk if the
	 * getter has not yet run.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0:
			return this.childOptional;
		case 1:
			return this.child_m;
		case 2:
			return this.childSemi;
		default:
			return null;
		}
	}

	/**
	 * No child has a special decoration site, so the answer is null for every index.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}

	@Override
	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}

	@Override
	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}

	/**
	 * Rebuilds an undecorated copy: the name child is taken back from the decorated context, while
	 * the token children and location are reused as they are.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PoptionalStmt(this.childOptional, context.childUndecoratedLazy(i_m), this.childSemi, this.anno_silver_core_location);
	}

	/**
	 * Paired with evalForward, which only throws; callers must check this flag first.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:core:optionalStmt erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public Lazy getLocalDecSite(final int key) {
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
		return "silver:compiler:definition:core:optionalStmt";
	}

	/**
	 * Forces each child and unifies its runtime type with the expected one; a mismatch or any
	 * SilverException is rethrown with the offending child's name for tracing.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Optional_kwd"), Reflection.getType(this.getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:definition:core:optionalStmt'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:QName"), Reflection.getType(this.getChild_m()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'm' of production 'silver:compiler:definition:core:optionalStmt'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Semi_t"), Reflection.getType(this.getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:definition:core:optionalStmt'", e);
		}
		// Reached only when all three children unify; the result type itself does not depend on
		// them.
		return new BaseTypeRep("silver:compiler:definition:core:ModuleStmt");
	}

	/**
	 * Singleton runtime type descriptor shared by every instance and returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<PoptionalStmt> prodleton = new Prodleton();

	@Override
	public RTTIManager.Prodleton<PoptionalStmt> getProdleton() {
		return prodleton;
	}

	/**
	 * Rebuilds this production from its AST form, checking the result type, child count and
	 * annotation names before reifying the parts.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PoptionalStmt> {

		public Prodleton() {
		}

		@Override
		public PoptionalStmt reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames,
				final NAST[] annotationASTs) {
			// Names and ASTs are parallel arrays, so index ia_silver_core_location refers to the
			// same annotation in both.
			assert annotationNames.length == annotationASTs.length;
			final int ia_silver_core_location = 0;

			// Check that the type is right.
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ModuleStmt");
			// Fails early when the caller asked for a type other than ModuleStmt, before any child
			// is examined.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString()
						+ " production silver:compiler:definition:core:optionalStmt AST.");
			}

			// Children are read by fixed positions 0 to 2 below, so a count other than 3 is
			// rejected here.
			if (childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:definition:core:optionalStmt expected 3 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = { "silver:core:location" };
			// Arrays.equals requires exactly one name equal to "silver:core:location"; an empty
			// array, extra annotations or another name all throw.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:definition:core:optionalStmt expected "
						+ Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			// Each child is reified with its expected type; a failure is wrapped with the child's
			// name, the arity 3 and its position, so a bad QName reports child "m" at index 1.
			Object _child__G_2 = null;
			try {
				_child__G_2 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Optional_kwd"), childASTs[0]);
			} catch (final SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:optionalStmt", "_G_2", 3, 0, s);
			}
			Object _child_m = null;
			try {
				_child_m = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[1]);
			} catch (final SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:optionalStmt", "m", 3, 1, s);
			}
			Object _child__G_0 = null;
			try {
				_child__G_0 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Semi_t"), childASTs[2]);
			} catch (final SilverException s) {
				throw new ChildReifyTraceException("silver:compiler:definition:core:optionalStmt", "_G_0", 3, 2, s);
			}

			// The location annotation is reified against silver:core:Location and wrapped in its
			// own trace exception on failure.
			Object _annotation_silver_core_location = null;
			try {
				_annotation_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch (final SilverException s) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:core:optionalStmt", "silver:core:location", s);
			}

			// Uses the constructor without origin, so the instance gets a null origin and a false
			// uniqueness flag.
			return new PoptionalStmt(_child__G_2, _child_m, _child__G_0, _annotation_silver_core_location);
		}

		/**
		 * Takes children and annotations positionally; it assumes at least three children and one
		 * annotation and performs no length or type checks.
		 */
		@Override
		public PoptionalStmt constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object _child__G_2 = children[counter];
			counter++;
			final Object _child_m = children[counter];
			counter++;
			final Object _child__G_0 = children[counter];
			counter++;
			// The counter restarts at 0 because annotations are indexed separately from children.
			counter = 0;
			final Object _annotation_silver_core_location = annos[counter];
			counter++;
			return new PoptionalStmt(_child__G_2, _child_m, _child__G_0, _annotation_silver_core_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:core:optionalStmt";
		}

		@Override
		public RTTIManager.Nonterminalton<NModuleStmt> getNonterminalton() {
			return NModuleStmt.nonterminalton;
		}

		/**
		 * The concrete shape this production stands for, used as a readable type description.
		 */
		@Override
		public String getTypeUnparse() {
			return "top::ModuleStmt ::= 'option' m::QName ';' ";
		}

		@Override
		public int getChildCount() {
			return 3;
		}

		@Override
		public int getAnnoCount() {
			return 1;
		}

		/**
		 * Returns the occurs_inh array visible through PoptionalStmt; it is not declared among
		 * this class's own fields.
		 */
		public String[] getOccursInh() {
			return PoptionalStmt.occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return PoptionalStmt.childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PoptionalStmt.childInheritedAttributes;
		}

	}

	/**
	 * Installs the attribute equations into the static tables; it must run before any instance is
	 * decorated, since the tables start empty.
	 */
	static void initProductionAttributeDefinitions() {
		{
			// Unparse is "option " followed by the name's unparse and ";"; for a name unparsing to
			// a:b the result is "option a:b;".
			synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ModuleStmt] = new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// The second operand is wrapped in a Thunk, so the name child's unparse is
					// computed only when append needs it.
					return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),
							new Object[] { new StringCatter("option "), new Thunk<Object>(new Thunk.Evaluable<Object>() {
								@Override
								public final Object eval() {
									return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),
											new Object[] { context.childDecoratedSynthesizedLazy(i_m, Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName),
													new StringCatter(";") },
											null);
								}
							}) }, null);
				}
			};
		}
		// The collection object is created only if the slot is empty, so a collection installed
		// earlier is kept and the piece below is appended to it rather than lost.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ModuleStmt] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ModuleStmt] = new CAerrors(
					Init.silver_langutil_errors__ON__silver_compiler_definition_core_ModuleStmt);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_core_ModuleStmt])
				.addPiece(new Lazy() {
					// Contributes an empty list when searching the compiledGrammars environment
					// for m's name finds something, and otherwise a one-element list holding an
					// error.
					@Override
					public final Object eval(final DecoratedNode context) {
						final OriginContext originCtx = context.originCtx;
						// The result of PsearchEnvTree is only tested for emptiness; which
						// grammars matched does not affect this equation.
						return !Pnull.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
							@Override
							public final Object eval() {
								return PsearchEnvTree.invoke(new OriginContext(context.getNode(), null),
										context.childDecoratedSynthesizedLazy(i_m, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName),
										context.contextInheritedLazy(Init.silver_compiler_definition_env_compiledGrammars__ON__silver_compiler_definition_core_ModuleStmt));
							}
						})) ? ConsCell.nil
								: Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
									@Override
									public final Object eval() {
										// The error is placed at the location of the name child's
										// undecorated term rather than at the whole statement.
										return new Perr(new OriginContext(context.getNode(), null).makeNewConstructionOrigin(true), false, new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												// Recovers the term that was decorated for child m
												// and reads its location annotation; the unchecked
												// cast assumes that term carries one.
												return ((Alocation) Util.uncheckedCast(
														PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_m)))).getAnno_silver_core_location();
											}
										}), new Thunk(new Thunk.Evaluable<Object>() {
											@Override
											public final Object eval() {
												// Message built from three pieces: for name a:b it
												// reads "Grammar 'a:b' cannot be found."
												return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),
														new Object[] { new StringCatter("Grammar '"), new Thunk<Object>(new Thunk.Evaluable<Object>() {
															@Override
															public final Object eval() {
																return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null),
																		new Object[] { context.childDecoratedSynthesizedLazy(i_m, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName),
																				new StringCatter("' cannot be found.") },
																		null);
															}
														}) }, null);
											}
										}));
									}
								}), ConsCell.nil);
					}
				});
		// Same create-if-absent guard as for errors, but here setBase supplies the base value of
		// the collection instead of adding a piece.
		if (synthesizedAttributes[Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_definition_core_ModuleStmt] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_definition_core_ModuleStmt] = new CAexportedGrammars(
					Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_definition_core_ModuleStmt);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_definition_core_ModuleStmt])
				.setBase(new Lazy() {
					// This statement exports no grammars, so its base contribution is the empty
					// list.
					@Override
					public final Object eval(final DecoratedNode context) {
						final OriginContext originCtx = context.originCtx;
						return ConsCell.nil;
					}
				});
		// optionalGrammars is the one collection this statement fills with data from its child.
		if (synthesizedAttributes[Init.silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_definition_core_ModuleStmt] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_definition_core_ModuleStmt] = new CAoptionalGrammars(
					Init.silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_definition_core_ModuleStmt);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_optionalGrammars__ON__silver_compiler_definition_core_ModuleStmt])
				.setBase(new Lazy() {
					// Base value is a single-element list holding the name child's name; for
					// option a:b that is ["a:b"].
					@Override
					public final Object eval(final DecoratedNode context) {
						final OriginContext originCtx = context.originCtx;
						return Pcons.invoke(new OriginContext(context.getNode(), null),
								context.childDecoratedSynthesizedLazy(i_m, Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName), ConsCell.nil);
					}
				});
		// condBuild follows the same guard-then-setBase pattern as the other collections.
		if (synthesizedAttributes[Init.silver_compiler_definition_env_condBuild__ON__silver_compiler_definition_core_ModuleStmt] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_env_condBuild__ON__silver_compiler_definition_core_ModuleStmt] = new CAcondBuild(
					Init.silver_compiler_definition_env_condBuild__ON__silver_compiler_definition_core_ModuleStmt);
		}
		((CollectionAttribute) synthesizedAttributes[Init.silver_compiler_definition_env_condBuild__ON__silver_compiler_definition_core_ModuleStmt])
				.setBase(new Lazy() {
					// The statement adds no conditional-build entries, so the base is the empty
					// list.
					@Override
					public final Object eval(final DecoratedNode context) {
						final OriginContext originCtx = context.originCtx;
						return ConsCell.nil;
					}
				});
	}

	/**
	 * Shared factory for building this production through the generic NodeFactory interface.
	 */
	public static final NodeFactory<NModuleStmt> factory = new Factory();

	/**
	 * Builds instances from positional arrays and reports the production's function type.
	 */
	public static final class Factory extends NodeFactory<NModuleStmt> {

		public Factory() {
		}

		/**
		 * Children are read by positions 0 to 2 and the location is read from annotation 0;
		 * originCtx is not passed on, so the node gets a null origin.
		 */
		@Override
		public final NModuleStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PoptionalStmt(children[0], children[1], children[2], annotations[0]);
		}

		/**
		 * Describes the production as a curried application: a function of three children plus a
		 * named location annotation, applied in turn to Optional_kwd, QName, Semi_t and Location,
		 * giving ModuleStmt.
		 */
		@Override
		public final AppTypeRep getType() {
			// The order of the nested AppTypeRep arguments must match the constructor's child
			// order, then the annotation, then the result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(
					new FunctionTypeRep(3, new String[] { "location" }), new BaseTypeRep("silver:compiler:definition:core:Optional_kwd")),
					new BaseTypeRep("silver:compiler:definition:core:QName")),
					new BaseTypeRep("silver:compiler:definition:core:Semi_t")),
					new BaseTypeRep("silver:core:Location")),
					new BaseTypeRep("silver:compiler:definition:core:ModuleStmt"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:definition:core:optionalStmt";
		}

	}
}
