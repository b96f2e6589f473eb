/*
 * Represents a `propagate attr;` statement with one QName child and a location annotation, and
 * gives it meaning only by forwarding. When forwarded, it looks up the named attribute: lookup
 * errors turn it into an error statement, otherwise the attribute declaration's propagate
 * dispatcher builds the replacement statement. Instances hold only the child, while attribute
 * equations live in static tables shared by every instance and filled by
 * initProductionAttributeDefinitions. Those equations give the unparse text, pass the environment
 * to the child, report the forward's errors with orphaned-equation messages removed, and
 * contribute no defs or production attributes.
 */
package silver.compiler.extension.autoattr;

import common.Lazy;
import common.NodeFactory;
import common.RTTIManager;

import silver.compiler.definition.core.NProductionStmt;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Each node stores just its lazy child; every other table is static and indexed by attribute slot
 * numbers taken from the Init classes.
 */
public final class PpropagateOneAttr extends silver.compiler.definition.core.NProductionStmt {

	/**
	 * Slot of the single child in every per-child table and in getChild; it is 0 because the
	 * production has exactly one child.
	 */
	public static final int i_attr = 0;
	/**
	 * Runtime type names of the children in slot order, handed out by Prodleton.getChildTypes.
	 */
	public static final String[] childTypes = new String[] { "silver:compiler:definition:core:QName" };

	/**
	 * Sizes every local table below, so valid local keys run from 0 to num_local_attrs minus one.
	 */
	public static final int num_local_attrs = silver.compiler.extension.autoattr.Init.count_local__ON__silver_compiler_extension_autoattr_propagateOneAttr;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by ProductionStmt inherited attribute numbers; slots left unset hold null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.definition.core.NProductionStmt.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.definition.core.NProductionStmt.num_syn_attrs];
	/**
	 * Outer length 1 gives one entry per child; the static block sizes the inner arrays for a
	 * QName child.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = new int[] {-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Sized by QName's inherited count so the env equation can be stored at QName's env index.
		childInheritedAttributes[i_attr] = new Lazy[silver.compiler.definition.core.NQName.num_inh_attrs];
		// Sized by QName's synthesized count, with the inner arrays left unallocated.
		childTransInheritedAttributes[i_attr] = new Lazy[silver.compiler.definition.core.NQName.num_syn_attrs][];
		childTransDecSites[i_attr] = new Lazy[silver.compiler.definition.core.NQName.num_syn_attrs];
	}

	/**
	 * Holds whatever the constructor received, possibly a thunk, until getChild_attr replaces it
	 * with the demanded QName.
	 */
	private Object child_attr;

	/**
	 * isUniqueInvoke and the location go to NProductionStmt; the child is kept exactly as given
	 * without forcing it.
	 */
	public PpropagateOneAttr(final NOriginInfo origin, final boolean isUniqueInvoke, final Object c_attr, final Object c_location) {
		super(isUniqueInvoke, c_location);
		this.child_attr = c_attr;
	}
	/**
	 * Chains with isUniqueInvoke set to false.
	 */
	public PpropagateOneAttr(final NOriginInfo origin, final Object c_attr, final Object c_location) {
		this(origin, false, c_attr, c_location);
	}
	/**
	 * Chains with a null origin.
	 */
	public PpropagateOneAttr(final boolean isUniqueInvoke, final Object c_attr, final Object c_location) {
		this(null, isUniqueInvoke, c_attr, c_location);
	}
	/**
	 * Shortest form: null origin and isUniqueInvoke false.
	 */
	public PpropagateOneAttr(final Object c_attr, final Object c_location) {
		this(null, c_attr, c_location);
	}

	public final silver.compiler.definition.core.NQName getChild_attr() {
		// Demands the child and writes the result back, so later calls and getChildLazy see the
		// evaluated QName instead of re-running a thunk.
		final silver.compiler.definition.core.NQName undecChild = (silver.compiler.definition.core.NQName) common.Util.demand(this.child_attr);
		this.child_attr = undecChild;
		return undecChild;
	}

	@Override
	public Object getChild(final int index) {
		// Only slot 0 exists; any other index yields null rather than throwing.
		switch (index) {
		case i_attr:
			return this.getChild_attr();
		default:
			return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		// Returns the raw field without forcing it, which may be a thunk or an already demanded
		// QName.
		switch (index) {
		case i_attr:
			return this.child_attr;
		default:
			return null;
		}
	}

	@Override
	public common.Lazy getChildDecSite(final int index) {
		// Only a default branch exists, so every index yields null.
		switch (index) {
		default:
			return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public common.Lazy getSynthesized(final int index) {
		// Index is a ProductionStmt synthesized attribute number; a slot nobody filled gives null.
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
		// Rebuilds a node from the child's undecorated form and the same location through the
		// two-argument constructor, so isUniqueInvoke is false on the copy.
		return new PpropagateOneAttr(context.childUndecoratedLazy(i_attr), (Object) anno_silver_core_location);
	}

	@Override
	public boolean hasForward() {
		// Always true, since the statement has meaning only through evalForward.
		return true;
	}

	// Forwards to an error statement if the attribute lookup failed, otherwise to the attribute's propagate dispatcher.
	@Override
	public common.Node evalForward(final common.DecoratedNode context) {
		// Example: if attr names something the environment lacks, the lookup's errors list is
		// non-empty, null gives false, the negation gives true, and an errorProductionStmt
		// carrying those same errors is built; an empty list takes the declaration branch instead.
		return !silver.core.Pnull.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk(new common.Thunk.Evaluable<Object>() {

			@Override
			public final Object eval() {
				return ((common.DecoratedNode) context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
			}
		})).booleanValue() ? (silver.compiler.definition.core.NProductionStmt) new silver.compiler.definition.core.PerrorProductionStmt(false, new common.Thunk(new common.Thunk.Evaluable<Object>() {

			@Override
			public final Object eval() {
				return ((common.DecoratedNode) context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_QNameLookup);
			}
		}), new common.Thunk(new common.Thunk.Evaluable<Object>() {

			@Override
			public final Object eval() {
				// The location is read from the term this context decorated, and only when the
				// error statement demands it.
				return ((silver.core.Alocation) common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
			}
		})) : (silver.compiler.definition.core.NProductionStmt) ((common.NodeFactory) ((common.Decorable) ((common.DecoratedNode) context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_dcl__ON__silver_compiler_definition_core_QNameLookup)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.compiler.extension.autoattr.Init.silver_compiler_extension_autoattr_propagateDispatcher__ON__silver_compiler_definition_env_AttributeDclInfo))
			.invoke(new common.OriginContext(context.getNode(), null), new Object[] { context.childDecoratedLazy(i_attr), new common.Thunk(new common.Thunk.Evaluable<Object>() {

				// In the success branch the lookup's dcl is decorated with no inherited
				// attributes, its propagateDispatcher factory is invoked with the lazily decorated
				// attr child plus this location thunk, and whatever statement it returns becomes
				// the forward.
				@Override
				public final Object eval() {
					return ((silver.core.Alocation) common.Util.<silver.core.Alocation>uncheckedCast(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
				}
			}) }, null);
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) {
		// Indexed by ProductionStmt inherited numbers, like forwardInheritedAttributes itself.
		return forwardInheritedAttributes[index];
	}

	@Override
	public common.Lazy getLocal(final int key) {
		// Key must be below num_local_attrs or the array access throws.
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
	public java.lang.String getName() {
		// Same qualified name that Factory.toString and Prodleton.getName return.
		return "silver:compiler:extension:autoattr:propagateOneAttr";
	}

	@Override
	public final common.TypeRep getType() {
		try {
			// Forces the child and unifies its runtime type with QName; a failed unification or
			// any SilverException on the way is rethrown as a TraceException naming child attr.
			if (!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:QName"), common.Reflection.getType(this.getChild_attr()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException oldEx) {
			throw new common.exceptions.TraceException("While constructing type of child 'attr' of production 'silver:compiler:extension:autoattr:propagateOneAttr'", oldEx);
		}
		// The result type is fixed, because this production always builds a ProductionStmt.
		return new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
	}

	/**
	 * Lets callers use the production as a function value; origin context is not passed into the
	 * node it builds.
	 */
	public static final class Factory extends common.NodeFactory<silver.compiler.definition.core.NProductionStmt> {

		@Override
		public final NProductionStmt invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// children[0] is attr and annotations[0] is the location, so both arrays need at least
			// one entry.
			return new PpropagateOneAttr(children[i_attr], annotations[0]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Reads as one positional QName plus a named location of type Location, yielding
			// ProductionStmt.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] { "location" }), new common.BaseTypeRep("silver:compiler:definition:core:QName")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
		}

		@Override
		public final java.lang.String toString() {
			return "silver:compiler:extension:autoattr:propagateOneAttr";
		}

	}
	/**
	 * Single shared factory, as the class holds no per-factory state.
	 */
	public static final NodeFactory<NProductionStmt> factory = new Factory();

	/**
	 * Each equation is a Lazy evaluated against the decorated node passed as context, so one
	 * object serves every instance of this production.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {

			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Example: if attr unparses to foo, the result is the text propagate foo; built by
				// nested concatenation.
				return new common.StringCatter(new common.StringCatter("propagate "), new common.StringCatter((common.StringCatter) context.childDecorated(i_attr).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new common.StringCatter(";")));
			}
		};

		// Copies the statement's inherited env unchanged, so the attribute lookup used by
		// evalForward sees the statement's own environment.
		childInheritedAttributes[i_attr][silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_QName] = new common.Lazy() {

			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt);
			}
		};

		// An existing object in this slot is reused rather than replaced; the null check must run
		// first because setBase below casts the slot to CollectionAttribute.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt] = new silver.langutil.CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
		}
		// Errors of the forward, without the "Orphaned equation:" messages.
		((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() {

			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return silver.core.Pfilter.invoke(new common.OriginContext(context.getNode(), null), new common.NodeFactory<Boolean>() {

					@Override
					public final Boolean invoke(final common.OriginContext originCtx, final Object[] lambdaArgs, final Object[] namedArgs) {
						// Each Message is decorated with this context to read its text; the lambda
						// returns true to keep it, so a message whose text starts with that prefix
						// yields false and is left out.
						return Boolean.valueOf(!silver.core.PstartsWith.invoke(originCtx, new common.StringCatter("Orphaned equation:"), new common.Thunk(new common.Thunk.Evaluable<Object>() {

							@Override
							public final Object eval() {
								return ((common.Decorable) common.Util.demandIndex(lambdaArgs, 0)).decorate(context, (common.Lazy[]) null, (common.Lazy[][]) null, (common.Lazy[]) null).synthesized(silver.langutil.Init.silver_langutil_message__ON__silver_langutil_Message);
							}
						})));
					}

					@Override
					public final common.TypeRep getType() {
						return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {  }), new common.BaseTypeRep("silver:langutil:Message")), new common.BaseTypeRep("Boolean"));
					}

					@Override
					public final java.lang.String toString() {
						return "lambda at silver:compiler:extension:autoattr:Propagate.sv:138:11";
					}

				}, new common.Thunk(new common.Thunk.Evaluable<Object>() {

					@Override
					public final Object eval() {
						// Demanding the forward's errors forces evalForward, so the lookup runs
						// only when errors are actually asked for.
						return context.forward().synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_ProductionStmt);
					}
				}));
			}
		});

		// Created only if absent, as with errors; the base set next is the empty list, so this
		// statement adds no definitions of its own.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.env.CAdefs(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt);
		}
		((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() {

			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return ((common.ConsCell) common.ConsCell.nil);
			}
		});

		// Same pattern again: the base contributed here is the empty list.
		if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] == null) {
			synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt] = new silver.compiler.definition.core.CAproductionAttributes(silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt);
		}
		((common.CollectionAttribute) synthesizedAttributes[silver.compiler.definition.core.Init.silver_compiler_definition_core_productionAttributes__ON__silver_compiler_definition_core_ProductionStmt]).setBase(new common.Lazy() {

			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				return ((common.ConsCell) common.ConsCell.nil);
			}
		});

	}
	/**
	 * Single shared instance returned by getProdleton for runtime reflection.
	 */
	public static final RTTIManager.Prodleton<PpropagateOneAttr> prodleton = new Prodleton();

	/**
	 * Builds nodes of this production from ASTs or from raw child and annotation arrays.
	 */
	public final static class Prodleton extends common.RTTIManager.Prodleton<PpropagateOneAttr> {

		@Override
		public final PpropagateOneAttr reify(final NAST origAST, final common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Annotation names and their ASTs are paired by position, so the two arrays must match
			// in length.
			assert(annotationNames.length == annotationASTs.length);

			// The location is the only annotation, so its AST sits at index 0.
			int locationIndex = 0;

			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
			// Rejects a request for any type that does not unify with ProductionStmt before
			// reifying anything.
			if (!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:autoattr:propagateOneAttr AST.");

			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:propagateOneAttr expected 1 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expectedAnnotationNames = new String[] { "silver:core:location" };

			// Arrays.equals checks length and order, so exactly the single location name is
			// accepted.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:autoattr:propagateOneAttr expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}

			Object c_attr = null;
			Object c_location = null;

			try {
				// A reification failure is wrapped with the production and child names so the
				// trace shows where it arose.
				c_attr = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:QName"), childASTs[0]);
			} catch (common.exceptions.SilverException oldEx) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:autoattr:propagateOneAttr", "attr", 1, PpropagateOneAttr.i_attr, oldEx);
			}

			try {
				// The location AST is reified as silver:core:Location with the same rules as the
				// child.
				c_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]);
			} catch (common.exceptions.SilverException oldEx) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateOneAttr", "silver:core:location", oldEx);
			}

			return new PpropagateOneAttr(c_attr, c_location);
		}

		@Override
		public final PpropagateOneAttr constructDirect(final Object[] children, final Object[] annos) {
			// No bounds checks: children and annos must each hold at least one entry.
			int counter = 0;

			final Object c_attr = children[counter];
			++counter;

			// Reset because the annotations come from a separate array that also starts at index
			// 0.
			counter = 0;

			final Object c_location = annos[counter];
			++counter;

			return new PpropagateOneAttr(c_attr, c_location);
		}

		@Override
		public final java.lang.String getName() {
			return "silver:compiler:extension:autoattr:propagateOneAttr";
		}

		@Override
		public final common.RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
			return silver.compiler.definition.core.NProductionStmt.nonterminalton;
		}

		@Override
		public final java.lang.String getTypeUnparse() {
			// Signature text: one child attr of type QName, producing a ProductionStmt.
			return "top::ProductionStmt ::= attr::QName ";
		}

		@Override
		public final int getChildCount() {
			// Agrees with getNumberOfChildren and with the single-child check in reify.
			return 1;
		}

		@Override
		public final int getAnnoCount() {
			// Only the location annotation, matching expectedAnnotationNames in reify.
			return 1;
		}

		public final String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public final String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public final Lazy[][] getChildInheritedAttributes() {
			// Returns the shared per-child table, so its QName entries include the env equation
			// once initialisation has run.
			return childInheritedAttributes;
		}

	}

	@Override
	public final RTTIManager.Prodleton<PpropagateOneAttr> getProdleton() {
		// Returns the shared static Prodleton, the same object for every node.
		return prodleton;
	}

}
