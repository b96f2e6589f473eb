/*
 * Defines a tree node for the lexer-class modifier written as the keywords prefix and separator
 * followed by a string literal, and wires up its attribute equations. Its three children are
 * stored unevaluated and forced on first access, after which the forced value replaces the stored
 * one. Static tables hold the equations; every instance shares them, and they are indexed by
 * attribute numbers from Init. These tables are filled by initProductionAttributeDefinitions, and
 * until it runs their slots hold null. A Prodleton and a Factory let generic runtime code build
 * nodes either from an AST or from positional arrays.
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

import silver.compiler.definition.concrete_syntax.ast.PlexerClassPrefixSeperator;
import silver.compiler.definition.core.TString_t;
import silver.core.Alocation;
import silver.core.Isilver_core_Length_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;
import silver.core.PgetTermThatWasDecorated;
import silver.core.Psubstring;

/**
 * The node never forwards, so every attribute value it supplies comes from the shared tables
 * declared below.
 */
public final class PlexerClassModifierPrefixSeperator extends NLexerClassModifier {

	/**
	 * Child slot numbers; the same order is used by getChild, getChildLazy, reify, constructDirect
	 * and the Factory, so reordering one without the others would mismatch children.
	 */
	public static final int i__G_2 = 0;
	public static final int i__G_1 = 1;
	public static final int i_s = 2;
	/**
	 * No child records a type name here, and childInhContextTypeVars below likewise holds -1 for
	 * each of the three children.
	 */
	public static final String[] childTypes = {null, null, null};
	/**
	 * Sized from Init so that local-attribute keys index every local table below directly; the
	 * arrays start empty and only initialization code fills them.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_lexerClassModifierPrefixSeperator;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Shared across all instances: every node of this production reads its equations from these
	 * arrays rather than holding its own.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The outer length is 3, one entry per child index from 0 to 2.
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
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Children are stored as given, possibly as unevaluated thunks, and are evaluated only when a
	 * getter demands them; the location annotation and uniqueness flag go to the superclass.
	 */
	public PlexerClassModifierPrefixSeperator(final NOriginInfo origin, final boolean isUniqueInvocation, Object c_prefix, Object c_separator, Object c_s, Object a_location) {
		super(isUniqueInvocation, a_location);
		this.child_prefix = c_prefix;
		this.child_separator = c_separator;
		this.child_s = c_s;
	}
	public PlexerClassModifierPrefixSeperator(final NOriginInfo origin, Object c_prefix, Object c_separator, Object c_s, Object a_location) {
		this(origin, false, c_prefix, c_separator, c_s, a_location);
	}
	public PlexerClassModifierPrefixSeperator(final boolean isUniqueInvocation, Object c_prefix, Object c_separator, Object c_s, Object a_location) {
		this(null, isUniqueInvocation, c_prefix, c_separator, c_s, a_location);
	}
	/**
	 * Shortest form, with no origin and isUniqueInvocation false, reached through the two
	 * delegating constructors above; both reify and the Factory use it.
	 */
	public PlexerClassModifierPrefixSeperator(Object c_prefix, Object c_separator, Object c_s, Object a_location) {
		this(null, c_prefix, c_separator, c_s, a_location);
	}

	/*
	 * Child: prefix
	 */
	private Object child_prefix;
	/**
	 * Util.demand forces the stored value if it is lazy, and writing the result back means later
	 * calls skip evaluation; the cast throws ClassCastException if the child is not a prefix
	 * token.
	 */
	public final TPrefix_t getChild__G_2() {
		TPrefix_t result = (TPrefix_t)Util.demand(child_prefix);
		this.child_prefix = result;
		return result;
	}

	/*
	 * Child: separator
	 */
	private Object child_separator;
	/**
	 * Same force-and-cache pattern as the prefix getter, for the separator keyword token.
	 */
	public final TSeparator_kwd getChild__G_1() {
		TSeparator_kwd result = (TSeparator_kwd)Util.demand(child_separator);
		this.child_separator = result;
		return result;
	}

	/*
	 * Child: s
	 */
	private Object child_s;
	/**
	 * Same force-and-cache pattern, for the string literal token whose lexeme the attribute
	 * equations read.
	 */
	public final TString_t getChild_s() {
		TString_t result = (TString_t)Util.demand(child_s);
		this.child_s = result;
		return result;
	}

	/**
	 * Indexes 0 to 2 force the matching child; any other index yields null instead of throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild__G_2();
			case 1: return getChild__G_1();
			case 2: return getChild_s();
			default: return null;
		}
	}
	/**
	 * Unlike getChild, this returns the stored value without forcing it, which is a thunk or, once
	 * a getter has run, the forced token.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_prefix;
			case 1: return child_separator;
			case 2: return child_s;
			default: return null;
		}
	}

	/**
	 * No child has a decoration site in this production, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	/**
	 * Returns null for any slot that no equation filled.
	 */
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
	 * A node with no forward undecorates to itself.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return this;
	}
	@Override
	public boolean hasForward() {
		return false;
	}
	/**
	 * Callers are expected to check hasForward first, which is always false here, so reaching this
	 * is an internal inconsistency.
	 */
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:copper:lexerClassModifierPrefixSeperator erroneously claimed to forward");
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
		return "silver:compiler:modification:copper:lexerClassModifierPrefixSeperator";
	}

	/**
	 * Forces every child and unifies its runtime type with its declared type, in slot order. A
	 * failed unification is rethrown as a TraceException naming that child. The returned type is
	 * the same constant for every node, because no child type feeds into it.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:Prefix_t"), Reflection.getType(getChild__G_2()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:modification:copper:lexerClassModifierPrefixSeperator'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:modification:copper:Separator_kwd"), Reflection.getType(getChild__G_1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:modification:copper:lexerClassModifierPrefixSeperator'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:String_t"), Reflection.getType(getChild_s()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 's' of production 'silver:compiler:modification:copper:lexerClassModifierPrefixSeperator'", e);
		}
		return new BaseTypeRep("silver:compiler:modification:copper:LexerClassModifier");
	}

	static void initProductionAttributeDefinitions() {
		// Unparse joins the fixed text with the raw lexeme, so a lexeme "::" keeps its quotes and
		// unparses as prefix separator "::".
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_LexerClassModifier] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// childAsIs reads the child without decorating it; only the token's lexeme is
				// needed.
				return (new StringCatter((new StringCatter("prefix separator ")), ((TString_t)context.childAsIs(i_s)).lexeme));
			}
		};
		// The collection object is created only when the slot is empty, because other initializers
		// may already have placed one there; setBase then supplies this production's base value to
		// that same instance.
		if(synthesizedAttributes[Init.silver_compiler_modification_copper_lexerClassModifiers__ON__silver_compiler_modification_copper_LexerClassModifier] == null) { synthesizedAttributes[Init.silver_compiler_modification_copper_lexerClassModifiers__ON__silver_compiler_modification_copper_LexerClassModifier] = new CAlexerClassModifiers(Init.silver_compiler_modification_copper_lexerClassModifiers__ON__silver_compiler_modification_copper_LexerClassModifier); }
		((CollectionAttribute)synthesizedAttributes[Init.silver_compiler_modification_copper_lexerClassModifiers__ON__silver_compiler_modification_copper_LexerClassModifier]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The base value is a one-element list. The literal's first and last characters
				// are dropped by substring(1, length - 1, lexeme). For example, the four-character
				// lexeme "::" with quotes gives indices 1 to 3, which is the two characters ::.
				return Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
					// The grammar name is passed as the lazy inherited value, so it is only
					// evaluated if the new node reads it.
					return new PlexerClassPrefixSeperator(false, (new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
						return Psubstring.invoke(new OriginContext(context.getNode(), null), 1, new Thunk<Object>(new Thunk.Evaluable<Object>() { public final Object eval() {
							return ((Integer)(new Isilver_core_Length_String().getMember_length()).invoke(new OriginContext(context.getNode(), null), new Object[]{(((TString_t)context.childAsIs(i_s)).lexeme)}, null)).intValue() - 1;
						} }), (((TString_t)context.childAsIs(i_s)).lexeme));
					} })), (context.contextInheritedLazy(Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_modification_copper_LexerClassModifier)), (new Thunk(new Thunk.Evaluable<Object>() { public final Object eval() {
						// The location comes from the annotation on the undecorated term behind
						// this context.
						return ((Alocation)Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
					} })));
				} }), ConsCell.nil);
			}
		});
	}

	/**
	 * The singleton through which reflection rebuilds this production from an AST.
	 */
	public static final RTTIManager.Prodleton<PlexerClassModifierPrefixSeperator> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PlexerClassModifierPrefixSeperator> {
		public Prodleton() {
			super();
		}
		@Override
		public PlexerClassModifierPrefixSeperator reify(final NAST _origAST, final ConsCell _rules, final TypeRep resultType, final NAST[] _childASTs, final String[] _annotationNames, final NAST[] _annotationASTs) {
			assert(_annotationNames.length == _annotationASTs.length);
			final int iaLocation = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:modification:copper:LexerClassModifier");
			// Check that the type given to this reify is likely to be right.
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:lexerClassModifierPrefixSeperator AST.");
			}
			if(_childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:modification:copper:lexerClassModifierPrefixSeperator expected 3 child(ren), but got " + _childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals demands the same names in the same order, so an empty annotation list
			// or an extra annotation fails this check.
			if(!Arrays.equals(_annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:modification:copper:lexerClassModifierPrefixSeperator expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(_annotationNames, "none") + ".");
			}
			Object c_prefix = null;
			try {
				c_prefix = Reflection.reify(_rules, new BaseTypeRep("silver:compiler:modification:copper:Prefix_t"), _childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:lexerClassModifierPrefixSeperator", "_G_2", 3, 0, e);
			}
			Object c_separator = null;
			try {
				c_separator = Reflection.reify(_rules, new BaseTypeRep("silver:compiler:modification:copper:Separator_kwd"), _childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:lexerClassModifierPrefixSeperator", "_G_1", 3, 1, e);
			}
			Object c_s = null;
			try {
				c_s = Reflection.reify(_rules, new BaseTypeRep("silver:compiler:definition:core:String_t"), _childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:modification:copper:lexerClassModifierPrefixSeperator", "s", 3, 2, e);
			}
			Object a_location = null;
			try {
				// The location annotation is reified after all children, so a child error is
				// reported before any annotation error.
				a_location = Reflection.reify(_rules, new BaseTypeRep("silver:core:Location"), _annotationASTs[0]);
			} catch(SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:modification:copper:lexerClassModifierPrefixSeperator", "silver:core:location", e);
			}
			return new PlexerClassModifierPrefixSeperator(c_prefix, c_separator, c_s, a_location);
		}
		@Override
		public PlexerClassModifierPrefixSeperator constructDirect(final Object[] children, final Object[] annos) {
			int counter;
			counter = 0;
			final Object c_prefix = children[counter];
			counter++;
			final Object c_separator = children[counter];
			counter++;
			final Object c_s = children[counter];
			counter++;
			counter = 0;
			final Object a_location = annos[counter];
			counter++;
			return new PlexerClassModifierPrefixSeperator(c_prefix, c_separator, c_s, a_location);
		}
		@Override
		public String getName() {
			return "silver:compiler:modification:copper:lexerClassModifierPrefixSeperator";
		}
		@Override
		public RTTIManager.Nonterminalton<NLexerClassModifier> getNonterminalton() {
			return NLexerClassModifier.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// The signature text of the production: two keyword tokens and a named String_t child.
			return "top::LexerClassModifier ::= 'prefix' 'separator' s::String_t ";
		}
		@Override
		public int getChildCount() {
			return 3;
		}
		@Override
		public int getAnnoCount() {
			return 1;
		}
		public String[] getOccursInh() {
			return PlexerClassModifierPrefixSeperator.occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return PlexerClassModifierPrefixSeperator.childTypes;
		}
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PlexerClassModifierPrefixSeperator.childInheritedAttributes;
		}
	}
	@Override
	public RTTIManager.Prodleton<PlexerClassModifierPrefixSeperator> getProdleton() {
		return prodleton;
	}


	/**
	 * Builds nodes from positional arrays, taking children 0 to 2 and then annotation 0, without
	 * an origin.
	 */
	public static final NodeFactory<NLexerClassModifier> factory = new Factory();

	public static final class Factory extends NodeFactory<NLexerClassModifier> {
		public Factory() {}

		@Override
		public final NLexerClassModifier invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PlexerClassModifierPrefixSeperator(children[0], children[1], children[2], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// A curried type built from a three-child function with the named location annotation,
			// applied in turn to Prefix_t, Separator_kwd, String_t and Location, and returning
			// LexerClassModifier.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new BaseTypeRep("silver:compiler:modification:copper:Prefix_t")), new BaseTypeRep("silver:compiler:modification:copper:Separator_kwd")), new BaseTypeRep("silver:compiler:definition:core:String_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:copper:LexerClassModifier"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:modification:copper:lexerClassModifierPrefixSeperator";
		}
	}

}
