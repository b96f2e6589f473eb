/*
 * Represents one terminal-modifier tree node with two string-list children, `terms` and `grams`,
 * plus a location annotation. Children are kept unevaluated until a typed getter forces them and
 * caches the result. The static attribute tables are shared by every instance and filled by
 * `initProductionAttributeDefinitions`. That method defines three equations: the unparse text
 * built from both lists, a one-element `terminalModifiers` contribution wrapping a
 * `PtermUsePrefixSeperatorFor` over the same children, and an empty `errors` contribution.
 * Instances are built by the constructors, by `Factory` from positional arrays, or by `Prodleton`
 * from reflected ASTs after checking result type, child count and annotation names.
 */
package silver.compiler.modification.copper;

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

import silver.compiler.definition.concrete_syntax.CAterminalModifiers;
import silver.compiler.definition.concrete_syntax.NTerminalModifier;
import silver.compiler.definition.concrete_syntax.ast.PtermUsePrefixSeperatorFor;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Pimplode;
import silver.langutil.CAerrors;

public final class PterminalModifierUsePrefixSeperatorFor extends NTerminalModifier {
	/**
	 * Child slot indices; the attribute equations pass them to `childAsIsLazy`, and
	 * `getChild`/`getChildLazy` switch on the same values.
	 */
	public static final int i_terms = 0;
	public static final int i_grams = 1;
	public static final String[] childTypes = new String[] { null, null };
	/**
	 * The local-attribute count comes from the `Init` counter and sizes every local table below
	 * it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_terminalModifierUsePrefixSeperatorFor;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Indexed by the attribute slot numbers defined in the concrete_syntax `Init`; because the
	 * array is static, the equations installed here apply to every node of this production.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer dimension has one slot per child, so it is two here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	
	/**
	 * Holds one entry per child, and both are -1.
	 */
	public static final int[] childInhContextTypeVars = new int[] { -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Holds either an unevaluated value or, once a getter has run, the forced `ConsCell` that
	 * replaced it.
	 */
	private Object child_terms;
	private Object child_grams;
	
	/**
	 * The `origin` argument is accepted but not stored; only the uniqueness flag and location
	 * reach the superclass.
	 */
	public PterminalModifierUsePrefixSeperatorFor(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_terms, final Object c_grams, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		
		
		
		
		this.child_terms = c_terms;
		this.child_grams = c_grams;
	}
	
	
	
	/**
	 * The shorter constructors delegate down to the full one, filling in `false` for
	 * `isUniqueInvocation` and `null` for `origin`.
	 */
	public PterminalModifierUsePrefixSeperatorFor(final NOriginInfo origin, final Object c_terms, final Object c_grams, final Object a_silver_core_location) {
		this(origin, false, c_terms, c_grams, a_silver_core_location);
	}
	public PterminalModifierUsePrefixSeperatorFor(final boolean isUniqueInvocation, final Object c_terms, final Object c_grams, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_terms, c_grams, a_silver_core_location);
	}
	public PterminalModifierUsePrefixSeperatorFor(final Object c_terms, final Object c_grams, final Object a_silver_core_location) {
		this(null, c_terms, c_grams, a_silver_core_location);
	}
	public final ConsCell getChild_terms() {
		// `Util.demand` forces the child. The cast throws `ClassCastException` if the forced value
		// is not a list cell.
		final ConsCell result = (ConsCell) Util.demand(child_terms);
		// Writing the forced value back means later calls, and `getChildLazy`, see the evaluated
		// list instead of forcing it again.
		child_terms = result;
		return result;
	}
	public final ConsCell getChild_grams() {
		final ConsCell result = (ConsCell) Util.demand(child_grams);
		child_grams = result;
		return result;
	}
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_terms();
			case 1: return getChild_grams();
			default: return null;
		}
	}
	/**
	 * Returns the field without forcing it, so the result is an unevaluated value or a cached list
	 * depending on whether a getter ran first.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_terms;
			case 1: return child_grams;
			default: return null;
		}
	}
	/**
	 * Neither child has a decoration site, so every index yields `null`.
	 */
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}
	public final int getNumberOfChildren() { return 2; }
	
	/**
	 * No bounds check is done; an index outside the table throws `ArrayIndexOutOfBoundsException`.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public Lazy[][] getLocalTransInheritedAttributes(final int key) {
		return localTransInheritedAttributes[key];
	}
	public Lazy[][] getChildTransInheritedAttributes(final int key) {
		return childTransInheritedAttributes[key];
	}
	
	public Lazy[] getLocalTransDecSites(final int key) {
		return localTransDecSites[key];
	}
	public Lazy[] getChildTransDecSites(final int key) {
		return childTransDecSites[key];
	}
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Undecorating returns this node itself, since it holds no decoration state of its own.
		return this;
	}
	public boolean hasForward() {
		// Because this returns `false`, `evalForward` is not expected to run; if it does, it
		// throws.
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:copper:terminalModifierUsePrefixSeperatorFor erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public Lazy getLocalDecSite(final int key) {
		return localDecSites[key];
	}
	public boolean getLocalIsForward(final int key) {
		return localIsForward[key];
	}
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	
	public String getName() {
		return "silver:compiler:modification:copper:terminalModifierUsePrefixSeperatorFor";
	}
	/**
	 * Forces both children and unifies each child's runtime type with `[String]`. A failed
	 * unification raises `SilverInternalError`, which is wrapped in a `TraceException` naming the
	 * child. The result type itself is fixed.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(getChild_terms()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'terms' of production 'silver:compiler:modification:copper:terminalModifierUsePrefixSeperatorFor'", e);
		}
		try {
			if (!TypeRep.unify(new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), Reflection.getType(getChild_grams()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'grams' of production 'silver:compiler:modification:copper:terminalModifierUsePrefixSeperatorFor'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifier");
	}
	
	
	static void initProductionAttributeDefinitions() {
		// Unparse equation. For `terms` `["a","b"]` and `grams` `["g"]`, implode with `", "` gives
		// `use prefix separator for {a, b} {g}`. Both children are read as-is, so an empty list
		// yields `{}`.
		synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return new StringCatter(new StringCatter("use prefix separator for {"), new StringCatter(Pimplode.invoke(new OriginContext(context.getNode(), null), new StringCatter(", "), context.childAsIsLazy(i_terms)), new StringCatter(new StringCatter("} {"), new StringCatter(Pimplode.invoke(new OriginContext(context.getNode(), null), new StringCatter(", "), context.childAsIsLazy(i_grams)), new StringCatter("}")))));
		}};
		// The collection attribute object is created only when the slot is still empty, so a
		// collection already installed there is kept and this production just sets its base.
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] == null) {
			synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = new CAterminalModifiers(silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
		}
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Builds a one-element list whose head is a thunk; the wrapped modifier object is
			// created only when that element is demanded.
			return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
				public final Object eval() {
					// Passes the children lazily, so building the wrapped modifier does not force
					// `terms` or `grams`.
					return new PtermUsePrefixSeperatorFor(false, context.childAsIsLazy(i_terms), context.childAsIsLazy(i_grams));
				}
			}), ConsCell.nil);
		}});
		// Same create-if-empty step for `errors`; the base set below is the empty list, so this
		// production adds no errors of its own.
		if (synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] == null) {
			synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = new CAerrors(silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
		}
		((CollectionAttribute) synthesizedAttributes[silver.compiler.definition.concrete_syntax.Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier]).setBase(new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return ConsCell.nil;
		}});
	}
	
	
	/**
	 * A single shared descriptor returned by `getProdleton` for every instance.
	 */
	public static final RTTIManager.Prodleton<PterminalModifierUsePrefixSeperatorFor> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PterminalModifierUsePrefixSeperatorFor> {
		
		/**
		 * Checks run in a fixed order: result type, child count, annotation names, then
		 * reification of the two children and the location. Each child failure is rethrown with
		 * the child's name and position.
		 */
		public PterminalModifierUsePrefixSeperatorFor reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			
			// `location` is the only annotation, so its value is read from `annotationASTs[0]`.
			final int ia_silver_core_location = 0;
			Object c_terms = null;
			Object c_grams = null;
			Object a_silver_core_location = null;
			
			final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifier");
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:terminalModifierUsePrefixSeperatorFor AST.");
			}
			
			// Example: three child ASTs gives the message `expected 2 child(ren), but got 3.`
			if (childASTs.length != 2) {
				throw new SilverError("Production silver:compiler:modification:copper:terminalModifierUsePrefixSeperatorFor expected 2 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = new String[]{"silver:core:location"};
			// `Arrays.equals` requires the same length and order, so a missing or extra annotation
			// fails here before any child is reified.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:modification:copper:terminalModifierUsePrefixSeperatorFor expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			try {
				c_terms = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[0]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:terminalModifierUsePrefixSeperatorFor", "terms", 2, 0, e);
			}
			try {
				c_grams = Reflection.reify(rules, new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String")), childASTs[1]);
			} catch (final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:terminalModifierUsePrefixSeperatorFor", "grams", 2, 1, e);
			}
			try {
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:copper:terminalModifierUsePrefixSeperatorFor", "silver:core:location", e);
			}
			
			// Uses the constructor that passes a null origin and `false` for `isUniqueInvocation`.
			return new PterminalModifierUsePrefixSeperatorFor(c_terms, c_grams, a_silver_core_location);
		}
		
		
		/**
		 * Reads children and annotations by position without any type or length check. The counter
		 * restarts at zero for the annotation array, and arrays that are too short throw
		 * `ArrayIndexOutOfBoundsException`.
		 */
		public PterminalModifierUsePrefixSeperatorFor constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_terms = children[counter];
			++counter;
			final Object c_grams = children[counter];
			++counter;

			counter = 0;
			final Object a_silver_core_location = annos[counter];
			++counter;
			
			return new PterminalModifierUsePrefixSeperatorFor(c_terms, c_grams, a_silver_core_location);
		}
		
		
		
		public String getName() { return "silver:compiler:modification:copper:terminalModifierUsePrefixSeperatorFor"; }
		public RTTIManager.Nonterminalton<NTerminalModifier> getNonterminalton() { return NTerminalModifier.nonterminalton; }
		/**
		 * Signature text for the production, with both children typed `[String]`.
		 */
		public String getTypeUnparse() { return "top::TerminalModifier ::= terms::[String] grams::[String] "; }
		public int getChildCount() { return 2; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() {	return childInheritedAttributes; }
		
	}
	public RTTIManager.Prodleton<PterminalModifierUsePrefixSeperatorFor> getProdleton() { return prodleton; }
	
	
	public static final NodeFactory<NTerminalModifier> factory = new Factory();
	public static final class Factory extends NodeFactory<NTerminalModifier> {
		
		/**
		 * `originCtx` is not used; the node is built from `children[0]`, `children[1]` and
		 * `annotations[0]`.
		 */
		public final NTerminalModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PterminalModifierUsePrefixSeperatorFor(children[0], children[1], annotations[0]);
		}
		
		
		public final AppTypeRep getType() {
		// A curried type: a two-argument function with a named `location` annotation, applied in
		// turn to `[String]`, `[String]` and `Location`, with `TerminalModifier` as the result.
		return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"location"}), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new AppTypeRep(new BaseTypeRep("[]"), new BaseTypeRep("String"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifier"));
		}
		
		
		public final String toString() { return "silver:compiler:modification:copper:terminalModifierUsePrefixSeperatorFor"; }
		
	}
	
	
}
