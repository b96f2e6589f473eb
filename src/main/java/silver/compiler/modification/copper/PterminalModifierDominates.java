/*
 * A tree node for the terminal modifier written as 'dominates' followed by a TermPrecs child. Each
 * instance holds only its two children and a location. The attribute equations live in static
 * tables that every instance shares, and initProductionAttributeDefinitions fills them. Those
 * equations build the unparse text, collect errors from the terms child, pass the environment down
 * to it, and contribute one dominates entry to the terminal-modifier list. The nested Prodleton
 * and Factory build instances from an AST or from plain argument arrays.
 */
package silver.compiler.modification.copper;

import common.ConsCell;

import silver.compiler.definition.concrete_syntax.CAterminalModifiers;
import silver.compiler.definition.concrete_syntax.NTerminalModifier;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.langutil.CAerrors;

public final class PterminalModifierDominates extends silver.compiler.definition.concrete_syntax.NTerminalModifier {

	// child 0 is the 'dominates' terminal
	public static final int i__G_1 = 0;
	/**
	 * Index of the TermPrecs child; getChild, the child attribute tables and the attribute
	 * equations all use this position.
	 */
	public static final int i_terms = 1;
	/**
	 * Type names by child position; the token child at position 0 has no name entry.
	 */
	public static final String[] childTypes = { null, "silver:compiler:modification:copper:TermPrecs" };
	public static final int num_local_attrs = silver.compiler.modification.copper.Init.count_local__ON__silver_compiler_modification_copper_terminalModifierDominates;
	/**
	 * Names of the local attributes, indexed the same way as localAttributes and read back by
	 * getNameOfLocalAttr.
	 */
	public static final String[] occurs_local = new String[PterminalModifierDominates.num_local_attrs];

	/**
	 * Equation tables indexed by attribute number. They are static, so all instances of this
	 * production read the same equations.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[NTerminalModifier.num_inh_attrs];
	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[NTerminalModifier.num_syn_attrs];
	/**
	 * The outer arrays have one slot per child (2). Only the i_terms slot is filled in the static
	 * block, so the token child's slot stays null.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];;
	public static final common.Lazy[] localAttributes = new common.Lazy[PterminalModifierDominates.num_local_attrs];
	public static final common.Lazy[] localDecSites = new common.Lazy[PterminalModifierDominates.num_local_attrs];
	public static final boolean[] localIsForward = new boolean[PterminalModifierDominates.num_local_attrs];
	public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[PterminalModifierDominates.num_local_attrs][];
	public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[PterminalModifierDominates.num_local_attrs][][];
	public static final common.Lazy[][] localTransDecSites = new common.Lazy[PterminalModifierDominates.num_local_attrs][];

/**
 * One entry per child, both set to -1.
 */
public static final int[] childInhContextTypeVars = { -1, -1 };
public static final int[] localInhContextTypeVars = new int[PterminalModifierDominates.num_local_attrs];

	/**
	 * Holds either a ready value or something common.Util.demand can resolve. The getter
	 * overwrites it with the resolved value.
	 */
	private Object dominatesToken;
	private Object terms;

	static {
		// The terms child's inherited table is sized by the TermPrecs inherited count. The two
		// trans tables below are sized by its synthesized count.
		PterminalModifierDominates.childInheritedAttributes[PterminalModifierDominates.i_terms] = new common.Lazy[silver.compiler.modification.copper.NTermPrecs.num_inh_attrs];
    PterminalModifierDominates.childTransInheritedAttributes[PterminalModifierDominates.i_terms] = new common.Lazy[silver.compiler.modification.copper.NTermPrecs.num_syn_attrs][];
    PterminalModifierDominates.childTransDecSites[PterminalModifierDominates.i_terms] = new common.Lazy[silver.compiler.modification.copper.NTermPrecs.num_syn_attrs];
	}

	/**
	 * The other three constructors funnel into this one. They default isUniqueInvocation to false
	 * and origin to null.
	 */
	public PterminalModifierDominates(final NOriginInfo origin, final boolean isUniqueInvocation, final Object dominatesToken, final Object terms, final Object location) {
		super(isUniqueInvocation, location);

    this.dominatesToken = dominatesToken;
    this.terms = terms;
	}

	/**
	 * Same as the main constructor with isUniqueInvocation fixed to false.
	 */
	public PterminalModifierDominates(final NOriginInfo origin, final Object dominatesToken, final Object terms, final Object location) {
		this(origin, false, dominatesToken, terms, location);
	}

	/**
	 * Same as the main constructor with origin passed as null.
	 */
	public PterminalModifierDominates(final boolean isUniqueInvocation, final Object dominatesToken, final Object terms, final Object location) {
		this(null, isUniqueInvocation, dominatesToken, terms, location);
	}

	/**
	 * Shortest form: origin null and isUniqueInvocation false. evalUndecorate, reify,
	 * constructDirect and Factory all use it.
	 */
	public PterminalModifierDominates(final Object dominatesToken, final Object terms, final Object location) {
		this(null, dominatesToken, terms, location);
	}

	/**
	 * Forces the token child and caches it. Later calls still go through demand, but on the
	 * already stored value.
	 */
	public final TDominates_t getChild__G_1() {
		final TDominates_t result = (TDominates_t) common.Util.demand(this.dominatesToken);
		this.dominatesToken = result;
		return result;
	}

	/**
	 * Forces the TermPrecs child, casts it and stores the result back in the field so the work is
	 * not repeated.
	 */
	public final silver.compiler.modification.copper.NTermPrecs getChild_terms() {
		final silver.compiler.modification.copper.NTermPrecs result = (silver.compiler.modification.copper.NTermPrecs) common.Util.demand(this.terms);
		this.terms = result;
		return result;
	}

	/**
	 * Maps child positions to the forcing getters. Any index other than 0 or 1 yields null rather
	 * than an exception.
	 */
	public final Object getChild(final int i) {
		switch(i) {
			case 0: return this.getChild__G_1();
			case 1: return this.getChild_terms();
			default: return null;
		}
	}

 	@SuppressWarnings("unchecked")
	public final Object getChildLazy(final int i) {
		switch(i) {
			case 0: return this.dominatesToken;
			case 1: return this.terms;
			default: return null;
		}
	}

 	@SuppressWarnings("unchecked")
	public final common.Lazy getChildDecSite(final int i) {
		switch(i) {
			default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}

	/**
	 * Looks up the shared equation for synthesized attribute i. A slot with no equation for this
	 * production stays null.
	 */
	public final common.Lazy getSynthesized(final int i) {
		return PterminalModifierDominates.synthesizedAttributes[i];
	}

	public final common.Lazy[] getLocalInheritedAttributes(final int i) {
		return PterminalModifierDominates.localInheritedAttributes[i];
	}

  public final common.Lazy[] getChildInheritedAttributes(final int i) {
    return PterminalModifierDominates.childInheritedAttributes[i];
  }
	public final common.Lazy[][] getLocalTransInheritedAttributes(final int i) {
    return PterminalModifierDominates.localTransInheritedAttributes[i];
  }
	public final common.Lazy[][] getChildTransInheritedAttributes(final int i) {
    return PterminalModifierDominates.childTransInheritedAttributes[i];
  }

	public final common.Lazy[] getLocalTransDecSites(final int i) {
    return PterminalModifierDominates.localTransDecSites[i];
  }
  public final common.Lazy[] getChildTransDecSites(final int i) {
    return PterminalModifierDominates.childTransDecSites[i];
  }

	/**
	 * Builds a fresh node with the same token and location. The terms child is taken from the
	 * decorated context in undecorated form, so the copy carries no decoration.
	 */
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		return new PterminalModifierDominates(this.dominatesToken, context.childUndecoratedLazy(i_terms), this.anno_silver_core_location);
	}

	/**
	 * This production defines its attributes directly, so evalForward below is never expected to
	 * run.
	 */
	public boolean hasForward() {
		return false;
}
	/**
	 * Only reached if a caller ignores hasForward; it reports the inconsistency as an internal
	 * error.
	 */
	public final common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:modification:copper:terminalModifierDominates erroneously claimed to forward");
	}

	public final common.Lazy getForwardInheritedAttributes(final int i) {
		return PterminalModifierDominates.forwardInheritedAttributes[i];
	}
	public final common.Lazy getLocal(final int i) {
		return PterminalModifierDominates.localAttributes[i];
	}
	public final common.Lazy getLocalDecSite(final int i) {
		return PterminalModifierDominates.localDecSites[i];
	}
	public final boolean getLocalIsForward(final int i) {
		return PterminalModifierDominates.localIsForward[i];
	}
	public final int getNumberOfLocalAttrs() {
		return PterminalModifierDominates.num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int i) {
		return PterminalModifierDominates.occurs_local[i];
	}

	public String getName() {
		return "silver:compiler:modification:copper:terminalModifierDominates";
	}

	/**
	 * Checks each forced child against its declared base type. A failed unification, or any Silver
	 * exception raised while checking, is wrapped in a TraceException naming that child. If both
	 * children pass, it returns the TerminalModifier type.
	 */
	public final common.TypeRep getType() {
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:copper:Dominates_t"), common.Reflection.getType(this.getChild__G_1())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_1' of production 'silver:compiler:modification:copper:terminalModifierDominates'", e);
		}
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:compiler:modification:copper:TermPrecs"), common.Reflection.getType(this.getChild_terms())))
				throw new common.exceptions.SilverInternalError("Unification failed.");
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'terms' of production 'silver:compiler:modification:copper:terminalModifierDominates'", e);
		}
		return new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifier");
	}

	/**
	 * Installs this production's equations into the shared static tables. It must run before any
	 * instance is decorated, or the lookups above return null.
	 */
	static void initProductionAttributeDefinitions() {
		// The unparse equation joins "dominates { ", the terms unparse and " } ". For example, if
		// terms unparses to "a, b", the result is "dominates { a, b } ", trailing space included.
		PterminalModifierDominates.synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;

				// The right-hand operand is a thunk, so the terms child's unparse is only demanded
				// when the appended string is actually needed.
				return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {new common.StringCatter("dominates { "), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
							return new silver.core.Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext(context.getNode(), null), new Object[] {context.childDecoratedSynthesizedLazy(PterminalModifierDominates.i_terms, silver.compiler.modification.copper.Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_TermPrecs), new common.StringCatter(" } ")}, null);
						}
					})}, null);
			}
		};




		// Passes this node's own env unchanged to the terms child as that child's env.
		PterminalModifierDominates.childInheritedAttributes[PterminalModifierDominates.i_terms][silver.compiler.modification.copper.Init.silver_compiler_definition_env_env__ON__silver_compiler_modification_copper_TermPrecs] = new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;

				return context.inherited(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
			}
		};


		// The errors slot is shared, so a new collection holder is created only when the slot is
		// empty; an existing holder is reused rather than replaced. The base set just below is the
		// terms child's error list.
		if(PterminalModifierDominates.synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier]==null) {
			PterminalModifierDominates.synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = new CAerrors(silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
		}
		((common.CollectionAttribute)PterminalModifierDominates.synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;

				return context.childDecorated(PterminalModifierDominates.i_terms).synthesized(silver.compiler.modification.copper.Init.silver_langutil_errors__ON__silver_compiler_modification_copper_TermPrecs);
			}
		});

		// Same reuse rule for the terminalModifiers collection. Its base is a one-element list
		// built with Pcons on nil.
		if(PterminalModifierDominates.synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier]==null) {
			PterminalModifierDominates.synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = new CAterminalModifiers(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
		}
		((common.CollectionAttribute)PterminalModifierDominates.synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier]).setBase(new common.Lazy() { public final Object eval(final common.DecoratedNode context) {
				common.OriginContext originCtx = context.originCtx;

				// The single list element is a thunk. It builds termDominates, with false as its
				// first argument, from the terms child's precTermList only when the element is
				// forced.
				return Pcons.invoke(new common.OriginContext(context.getNode(), null), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() { public final Object eval() {
								return new silver.compiler.definition.concrete_syntax.ast.PtermDominates(false, context.childDecoratedSynthesizedLazy(PterminalModifierDominates.i_terms, silver.compiler.modification.copper.Init.silver_compiler_modification_copper_precTermList__ON__silver_compiler_modification_copper_TermPrecs));
							}
						}), ConsCell.nil);
			}
		});

	}

	/**
	 * Runtime type information for this production. It rebuilds nodes from ASTs or argument arrays
	 * and reports the production's name, signature and child tables.
	 */
	public static final class Prodleton extends common.RTTIManager.Prodleton<PterminalModifierDominates> {

		public Prodleton() {}

		/**
		 * Validates the AST before reifying anything. The requested result type must unify with
		 * TerminalModifier, there must be exactly 2 children, and the annotation names must be
		 * exactly the location annotation.
		 */
		public PterminalModifierDominates reify(final NAST origAST, final ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);

			final int locationIndex = 0;
			final common.TypeRep givenType = new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifier");
			if(!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:terminalModifierDominates AST.");
			if(childASTs.length != 2)
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:terminalModifierDominates expected 2 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = new String[] { "silver:core:location",  };
			// Arrays.equals compares by position and length, so a missing, extra or reordered
			// annotation name is rejected.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:compiler:modification:copper:terminalModifierDominates expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			Object child_dominatesToken = null;
			Object child_terms = null;
			Object anno_location = null;
			try {
				// Children are reified in order, each against its declared type. A failure is
				// rethrown with the child's name, the child count 2 and its index, so the error
				// points at the bad child.
				child_dominatesToken = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:copper:Dominates_t"), childASTs[0]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:terminalModifierDominates", "_G_1", 2, 0, e);
			}
			try {
				child_terms = common.Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:modification:copper:TermPrecs"), childASTs[1]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:copper:terminalModifierDominates", "terms", 2, 1, e);
			}
			try {
				// The location is always read from annotationASTs[0]; the name check above
				// guarantees that this is the only annotation.
				anno_location = common.Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (final common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:copper:terminalModifierDominates", "silver:core:location", e);
			}
			// Goes through the shortest constructor, so reified nodes have null origin and are not
			// unique invocations.
			return new PterminalModifierDominates(child_dominatesToken, child_terms, anno_location);
		}

		/**
		 * Reads children[0] and children[1]. childRef is then reset so the location comes from
		 * annotations[0]. Both arrays must have at least those entries.
		 */
		public PterminalModifierDominates constructDirect(final Object[] children, final Object[] annotations) {
			int childRef = 0;
			final Object child_dominatesToken = children[childRef++];
			final Object child_terms = children[childRef++];
			childRef = 0;
			final Object anno_location = annotations[childRef++];
			return new PterminalModifierDominates(child_dominatesToken, child_terms, anno_location);
		}

		public String getName() {
			return "silver:compiler:modification:copper:terminalModifierDominates";
		}

		public common.RTTIManager.Nonterminalton<NTerminalModifier> getNonterminalton() {
			return silver.compiler.definition.concrete_syntax.NTerminalModifier.nonterminalton;
		}

		@Override
		public java.lang.String getTypeUnparse() {
			// Signature text: a TerminalModifier built from the 'dominates' keyword and a
			// TermPrecs named terms.
			return "top::TerminalModifier ::= \'dominates\' terms::TermPrecs ";
		}

		@Override
		public int getChildCount() {
			// Matches the two-child check in reify and getNumberOfChildren.
			return 2;
		}

		@Override
		public int getAnnoCount() {
			// The one annotation is the location.
			return 1;
		}

		public String[] getOccursInh() {
			return PterminalModifierDominates.occurs_inh;		}

		public String[] getChildTypes() {
			return PterminalModifierDominates.childTypes;		}

		/**
		 * Exposes the same shared table used by getChildInheritedAttributes on instances.
		 */
		public common.Lazy[][] getChildInheritedAttributes() {
			return PterminalModifierDominates.childInheritedAttributes;		}

	}

	/**
	 * Every instance returns the one shared Prodleton held in the static field below.
	 */
	public common.RTTIManager.Prodleton<PterminalModifierDominates> getProdleton() {
		return PterminalModifierDominates.prodleton;
	}

	/**
	 * Static singletons: one Prodleton and one Factory for the whole production.
	 */
	public static final common.RTTIManager.Prodleton<PterminalModifierDominates> prodleton = new Prodleton();
	public static final common.NodeFactory<silver.compiler.definition.concrete_syntax.NTerminalModifier> factory = new Factory();

	public static final class Factory extends common.NodeFactory<silver.compiler.definition.concrete_syntax.NTerminalModifier> {
		@Override
		public final silver.compiler.definition.concrete_syntax.NTerminalModifier invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Positional like constructDirect: children[0] is the token, children[1] is the terms
			// child and annotations[0] is the location. originCtx is not passed on.
			return new PterminalModifierDominates(children[0], children[1], annotations[0]);
		}

		public final common.AppTypeRep getType() {
			// Curried type: two positional arguments, Dominates_t then TermPrecs, plus the named
			// location annotation of type Location, yielding TerminalModifier.
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[] { "location" }), new common.BaseTypeRep("silver:compiler:modification:copper:Dominates_t")), new common.BaseTypeRep("silver:compiler:modification:copper:TermPrecs")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifier"));
		}

		/**
		 * Prints the full production name, the same string returned by getName.
		 */
		public final String toString() { return "silver:compiler:modification:copper:terminalModifierDominates"; }
	}
}
