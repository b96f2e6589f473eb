/*
 * Builds one syntax-tree node for a terminal modifier written as the named keyword followed by a
 * string-literal token, and defines what that node computes. The two children are kept unevaluated
 * until a typed getter forces them and caches the result. Attribute rules sit in static tables
 * shared by every instance and filled by initProductionAttributeDefinitions: unparse gives "named
 * " plus the token text, terminalModifiers starts as a one-element list holding a pretty-name
 * entry made from the literal without its first and last characters, and errors starts empty.
 * Prodleton rebuilds a node from a reflected AST, and Factory builds one from argument arrays.
 */
package silver.compiler.definition.concrete_syntax;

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

import silver.compiler.definition.concrete_syntax.ast.PtermPrettyName;
import silver.compiler.definition.core.TString_t;
import silver.core.Isilver_core_Length_String;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.Psubstring;
import silver.langutil.CAerrors;

public final class PterminalModifierNamed extends NTerminalModifier {
	/**
	 * Child slot indices; every per-child table and switch in this class uses them, so their order
	 * must match the constructor arguments.
	 */
	public static final int i__G_1 = 0;
	public static final int i_name = 1;
	public static final String[] childTypes = {null, null};

	/**
	 * The count of local attributes comes from Init and sets the length of every local-attribute
	 * table below.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_definition_concrete_syntax_terminalModifierNamed;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	/**
	 * One row per child (two in all), indexed by i__G_1 and i_name.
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
	 * Both children hold -1 here, one entry per child slot.
	 */
	public static final int[] childInhContextTypeVars = {-1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	static void initProductionAttributeDefinitions() {
		// Unparse joins "named " with the token's raw lexeme through the String semigroup append,
		// so a lexeme of "abc" in quotes gives named "abc" with the quotes kept.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[] { new StringCatter("named "), ((TString_t) context.childAsIs(i_name)).lexeme }, null);
			}
		};
		// The collection object is created only if the slot is still null, so an object already
		// placed there is reused and only its base value is set below.
		if (synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] == null) {
			synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = new CAterminalModifiers(Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
		}
		((CollectionAttribute)(synthesizedAttributes[Init.silver_compiler_definition_concrete_syntax_terminalModifiers__ON__silver_compiler_definition_concrete_syntax_TerminalModifier])).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// The base value is a cons of one lazily built PtermPrettyName onto nil, so this
				// production contributes exactly one modifier.
				return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
					public final Object eval() {
						return new PtermPrettyName(false, new Thunk(new Thunk.Evaluable<Object>() {
							public final Object eval() {
								// The pretty name is the substring from index 1 to length minus 1
								// of the lexeme. For a quoted lexeme of 5 characters such as
								// "abc", that is indices 1 to 4, giving abc without the quotes.
								return Psubstring.invoke(new OriginContext(context.getNode(), null), 1, new Thunk<Object>(new Thunk.Evaluable<Object>() {
									public final Object eval() {
										// The end index is the lexeme length from the String
										// Length instance minus 1, computed only when the
										// substring is demanded.
										return ((Integer)new Isilver_core_Length_String().getMember_length().invoke(new OriginContext(context.getNode(), null), new Object[] { ((TString_t) context.childAsIs(i_name)).lexeme }, null)).intValue() - 1;
									}
								}), ((TString_t) context.childAsIs(i_name)).lexeme);
							}
						}));
					}
				}), ConsCell.nil);
			}
		});
		// Same create-if-absent pattern as terminalModifiers, applied to the errors collection.
		if (synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] == null) {
			synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier] = new CAerrors(Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier);
		}
		((CollectionAttribute)(synthesizedAttributes[Init.silver_langutil_errors__ON__silver_compiler_definition_concrete_syntax_TerminalModifier])).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				// This production reports no errors of its own, so its base contribution is the
				// empty list.
				return ConsCell.nil;
			}
		});
	}

	/**
	 * Each field holds either an unevaluated value or, after its getter runs, the forced child
	 * itself.
	 */
	private Object child__G_1, child_name;

	/**
	 * The main constructor stores both children unforced and hands isUniqueInvocation and the
	 * location annotation to the superclass.
	 */
	public PterminalModifierNamed(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c__G_1, final Object c_name, final Object a_silver_core_location) {
		super(isUniqueInvocation, a_silver_core_location);
		this.child__G_1 = c__G_1;
		this.child_name = c_name;
	}
	/**
	 * The shorter constructors fill in false for isUniqueInvocation and null for origin, then
	 * delegate here.
	 */
	public PterminalModifierNamed(final NOriginInfo origin, final Object c__G_1, final Object c_name, final Object a_silver_core_location) {
		this(origin, false, c__G_1, c_name, a_silver_core_location);
	}
	public PterminalModifierNamed(final boolean isUniqueInvocation, final Object c__G_1, final Object c_name, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c__G_1, c_name, a_silver_core_location);
	}
	public PterminalModifierNamed(final Object c__G_1, final Object c_name, final Object a_silver_core_location) {
		this(null, c__G_1, c_name, a_silver_core_location);
	}

	/**
	 * Util.demand forces the stored value and casts it to the keyword token type. Writing the
	 * result back means later calls skip the evaluation.
	 */
	public final TNamed_kwd getChild__G_1() {
		TNamed_kwd result = (TNamed_kwd)(Util.demand(child__G_1));
		child__G_1 = result;
		return result;
	}
	/**
	 * Same force-and-cache pattern for the string-literal token child.
	 */
	public final TString_t getChild_name() {
		TString_t result = (TString_t)(Util.demand(child_name));
		child_name = result;
		return result;
	}

	/**
	 * Forces the child through its typed getter; any index other than 0 or 1 yields null.
	 */
	public Object getChild(final int index) {
		switch (index) {
			case i__G_1: return getChild__G_1();
			case i_name: return getChild_name();
			default: return null;
		}
	}
	/**
	 * Returns the stored value without forcing it, so it may still be unevaluated.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
			case i__G_1: return child__G_1;
			case i_name: return child_name;
			default: return null;
		}
	}
	/**
	 * No child index has a declaration site here, so every call returns null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 2;
	}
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
	/**
	 * Undecorating returns this same node, since its children and annotation live on the node
	 * itself.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}
	/**
	 * The production does not forward, so evalForward below always throws instead of producing a
	 * tree.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:definition:concrete_syntax:terminalModifierNamed erroneously claimed to forward");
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
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "silver:compiler:definition:concrete_syntax:terminalModifierNamed";
	}

	/**
	 * Forces each child and unifies its runtime type with the expected token type. A failed
	 * unification, or any SilverException raised while forcing, is rethrown naming the child, and
	 * the result is always the TerminalModifier type.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:concrete_syntax:Named_kwd"), Reflection.getType(getChild__G_1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:definition:concrete_syntax:terminalModifierNamed'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:String_t"), Reflection.getType(getChild_name()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'name' of production 'silver:compiler:definition:concrete_syntax:terminalModifierNamed'", e);
		}
		return new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifier");
	}

	public static final RTTIManager.Prodleton<PterminalModifierNamed> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PterminalModifierNamed> {
		public Prodleton() {}
		/**
		 * Checks the requested result type, the child count and the exact annotation list, then
		 * reifies each child and the location in turn. Each failure is wrapped with the production
		 * name and the child or annotation that caused it.
		 */
		public PterminalModifierNamed reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert(annotationNames.length == annotationASTs.length);
			// Location is the only expected annotation, so it sits at index 0 of annotationASTs.
			int ia_silver_core_location = 0;
			{ TypeRep givenType = new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifier"); if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:definition:concrete_syntax:terminalModifierNamed AST."); }
			// Exactly two child ASTs are required; any other count is rejected before any child is
			// reified.
			if (childASTs.length != 2) throw new SilverError("Production silver:compiler:definition:concrete_syntax:terminalModifierNamed expected 2 child(ren), but got " + childASTs.length + ".");
			String[] expectedAnnotationNames = new String[] {"silver:core:location",};
			// Arrays.equals needs the same names in the same order, so an extra, missing or
			// misnamed annotation fails here.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:definition:concrete_syntax:terminalModifierNamed expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object c__G_1 = null;
			try {
				c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:concrete_syntax:Named_kwd"), childASTs[i__G_1]);
			} catch (SilverException e) {
				// The wrapper records the production, the child name, the total child count and
				// this child's index.
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:terminalModifierNamed", "_G_1", 2, i__G_1, e);
			}
			Object c_name = null;
			try {
				c_name = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:String_t"), childASTs[i_name]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:definition:concrete_syntax:terminalModifierNamed", "name", 2, i_name, e);
			}
			Object a_silver_core_location = null;
			try {
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:definition:concrete_syntax:terminalModifierNamed", "silver:core:location", e);
			}
			return new PterminalModifierNamed(c__G_1, c_name, a_silver_core_location);
		}
		/**
		 * Children are read in slot order, and the counter is reset to 0 because annotations use
		 * their own array, with location first.
		 */
		public PterminalModifierNamed constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			Object c__G_1 = children[counter];
			++counter;
			Object c_name = children[counter];
			++counter;
			counter = 0;
			Object a_silver_core_location = annos[counter];
			++counter;
			return new PterminalModifierNamed(c__G_1, c_name, a_silver_core_location);
		}
		public String getName() { return "silver:compiler:definition:concrete_syntax:terminalModifierNamed"; }
		/**
		 * Links this production to the TerminalModifier nonterminal it builds.
		 */
		public RTTIManager.Nonterminalton<NTerminalModifier> getNonterminalton() { return NTerminalModifier.nonterminalton; }
		public String getTypeUnparse() { return "top::TerminalModifier ::= 'named' name::String_t "; }
		public int getChildCount() { return 2; }
		public int getAnnoCount() { return 1; }
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public RTTIManager.Prodleton<PterminalModifierNamed> getProdleton() { return prodleton; }

	/**
	 * Shared factory that builds nodes from positional argument arrays.
	 */
	public static final NodeFactory<NTerminalModifier> factory = new Factory();
	public static final class Factory extends NodeFactory<NTerminalModifier> {
		public Factory() {}
		/**
		 * children[0] is the keyword, children[1] the string token and annotations[0] the
		 * location; originCtx is not passed to the node.
		 */
		public final NTerminalModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PterminalModifierNamed(children[0], children[1], annotations[0]);
		}
		public final AppTypeRep getType() {
			// Curried type: a two-argument function with a location annotation, applied to the
			// keyword type, String_t and Location, giving TerminalModifier.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"location",}), new BaseTypeRep("silver:compiler:definition:concrete_syntax:Named_kwd")), new BaseTypeRep("silver:compiler:definition:core:String_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:concrete_syntax:TerminalModifier"));
		}
		public final String toString() {
			return "silver:compiler:definition:concrete_syntax:terminalModifierNamed";
		}
	}
}
