/*
 * Defines the tree node for a regex wildcard item: a RegexItem built from one terminal child, the
 * '.' token. The node holds that child lazily and forces it on first typed access. Its attribute
 * equations live in static tables indexed by attribute number, so every instance reads the same
 * Lazy objects. initProductionAttributeDefinitions fills those tables with two synthesized
 * equations: unparse, which gives ".", and ast, which gives a PwildChar. Instances come from the
 * constructors, from the Factory with positional children, or from the Prodleton, which either
 * reifies an AST or builds from a raw child array; the node never forwards.
 */
package silver.regex.concrete_syntax;

import common.AppTypeRep;
import common.BaseTypeRep;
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
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.regex.PwildChar;

public final class PregexWildcard extends NRegexItem {
	/**
	 * Index of the only child, the wildcard terminal; getChild and getChildLazy switch on this
	 * value.
	 */
	public static final int i__G_0 = 0;

	public static final String[] childTypes = {null};

	/**
	 * Count of local attributes, read from Init; it sizes every local table below, so an index
	 * that is valid in one table is valid in all of them.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_regex_concrete_syntax_regexWildcard;

	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Both tables are static and shared by all instances, and are sized by the RegexItem attribute
	 * counts; only the slots that initProductionAttributeDefinitions assigns are non-null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NRegexItem.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NRegexItem.num_syn_attrs];

	/**
	 * Each per-child table has a single outer slot for the one child; the inner arrays are not
	 * created here.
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

	public static final int[] childInhContextTypeVars = new int[]{-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either the unforced child value or, after getChild__G_0 has run, the forced terminal
	 * that replaced it.
	 */
	private Object wildcard;

	/**
	 * The other constructors all end here; only isUniqueInvocation and the child are used.
	 */
	public PregexWildcard(final NOriginInfo origin, final boolean isUniqueInvocation, final Object wildcard) {
		super(isUniqueInvocation);
		this.wildcard = wildcard;
	}
	/**
	 * Constructs an AST {@link NRegexItem} node using the {@link PregexWildcard} production.
<ul>
<li><code>RegexWildcard_t: [unknown type]</code></li>
</ul>
	 */
	public PregexWildcard(final NOriginInfo origin, final Object wildcard) {
		this(origin, false, wildcard);
	}
	/**
	 * Constructs an AST {@link NRegexItem} node using the {@link PregexWildcard} production.
<ul>
<li><code>RegexWildcard_t: [unknown type]</code></li>
</ul>
	 */
	public PregexWildcard(final boolean isUniqueInvocation, final Object wildcard) {
		this(null, isUniqueInvocation, wildcard);
	}
	/**
	 * Constructs an AST {@link NRegexItem} node using the {@link PregexWildcard} production.
<ul>
<li><code>RegexWildcard_t: [unknown type]</code></li>
</ul>
	 */
	public PregexWildcard(final Object wildcard) {
		this(null, wildcard);
	}

	/**
	 * Access the native java value of the child element <code>wildcard</code>.
	 *
	 * @return The native Java value of the child <code>wildcard</code>
	 *
	 * @see #getChild(int)
	 * @see #getChildLazy(int)
	 */
	public final silver.regex.concrete_syntax.TRegexWildcard_t getChild__G_0() {
		// Util.demand forces the stored value; if the result is not a TRegexWildcard_t, the cast
		// throws ClassCastException.
		final silver.regex.concrete_syntax.TRegexWildcard_t result = (silver.regex.concrete_syntax.TRegexWildcard_t)(Util.<silver.regex.concrete_syntax.TRegexWildcard_t>demand(wildcard));
		// Writing the forced terminal back means later calls skip demand, and getChildLazy then
		// returns the forced value instead of the original thunk.
		wildcard = result;
		return result;
	}


	/**
	 * Access a child by index, forcing it.
	 *
	 * @param index The index of the child to access
	 * @return The value of the specified child
	 *
	 * @see #getChild__G_0()
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case i__G_0: return getChild__G_0();
		// Any index other than 0 returns null rather than throwing.
		default: return null;
		}
	}

	/**
	 * Access a child by index without forcing it.
	 *
	 * @param index The index of the child to access
	 * @return A lazy object containing the specified child
	 *
	 * @see #getChild__G_0()
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		// Returns the field as stored, without forcing it.
		case i__G_0: return wildcard;
		default: return null;
		}
	}

	/**
	 * Access the decoration site of a child by index.
	 *
	 * @param index The index of the child to access
	 * @return The decoration site for the specified child
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
		// No child has a decoration site, so every index, including 0, returns null.
		default: return null;
		}
	}

	/**
	 * @return The number of children this node has.
	 */
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		// Returns null when this production has no equation for the attribute; an index of
		// num_syn_attrs or more throws ArrayIndexOutOfBoundsException.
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

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// The node is its own undecorated form, since it keeps no state that decoration would
		// change.
		return this;
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// hasForward returns false, so this is reached only by a caller that ignores that answer.
		throw new SilverInternalError("Production silver:regex:concrete_syntax:regexWildcard erroneously claimed to forward");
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
		return "silver:regex:concrete_syntax:regexWildcard";
	}

	@Override
	public final TypeRep getType() {
		try {
			// Forces the child and checks that its runtime type unifies with RegexWildcard_t; a
			// failure at either step surfaces as a TraceException that names child _G_0.
			if(!TypeRep.<Boolean>unify(new BaseTypeRep("silver:regex:concrete_syntax:RegexWildcard_t"), Reflection.getType(getChild__G_0()))) throw new SilverInternalError("Unification failed.");
		} catch(SilverException se) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:regex:concrete_syntax:regexWildcard'", se);
		}
		// The production always yields a RegexItem, whatever the child is.
		return new BaseTypeRep("silver:regex:concrete_syntax:RegexItem");
	}

	/**
	 * Fills the shared synthesized table; it must run before any instance is asked for unparse or
	 * ast, or getSynthesized returns null for those slots.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexItem] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// The unparse of a wildcard is the single character ".".
				return new StringCatter(".");
			}
		};
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexItem] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Each evaluation builds a new PwildChar(false) as the abstract form.
				return new PwildChar(false);
			}
		};
	}

	/**
	 * Single shared runtime-type descriptor, returned by getProdleton for every instance.
	 */
	public static final RTTIManager.Prodleton<PregexWildcard> prodleton = new Prodleton();

	public static final class Prodleton extends RTTIManager.Prodleton<PregexWildcard> {
		public Prodleton() {}

		@Override
		public PregexWildcard reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// annotationNames and annotationASTs are parallel arrays; this is checked only when
			// assertions are enabled.
			assert annotationNames.length == annotationASTs.length;
			final TypeRep givenType = new BaseTypeRep("silver:regex:concrete_syntax:RegexItem");
	
			// The requested result type must unify with RegexItem before any child is looked at; a
			// mismatch raises a SilverError that names both types.
			if(!TypeRep.<Boolean>unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:concrete_syntax:regexWildcard AST.");
	
			// Exactly one child AST is accepted, so 0 or 2 children both throw here.
			if(childASTs.length != 1) throw new SilverError("Production silver:regex:concrete_syntax:regexWildcard expected 1 child(ren), but got " + childASTs.length + ".");
	
			final String[] expectedAnnotationNames = {};
			// Any non-empty annotationNames fails Arrays.equals against the empty array, so every
			// annotation is rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:regex:concrete_syntax:regexWildcard expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
	
			Object wildcard = null;
			try {
				// The child is reified as a RegexWildcard_t; a failure is rewrapped with the
				// production and child name so the trace shows where reification stopped.
				wildcard = Reflection.reify(rules, new BaseTypeRep("silver:regex:concrete_syntax:RegexWildcard_t"), childASTs[0]);
			} catch(SilverException se) {
				throw new ChildReifyTraceException("silver:regex:concrete_syntax:regexWildcard", "_G_0", 1, 0, se);
			}
	
			return new PregexWildcard(wildcard);
		}

		@Override
		public PregexWildcard constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// Reads only children[0]; annos is never read.
			final Object wildcard = children[counter];
			counter++;
			counter = 0;
			return new PregexWildcard(wildcard);
		}

		@Override
		public String getName() { return "silver:regex:concrete_syntax:regexWildcard"; }

		@Override
		public RTTIManager.Nonterminalton<NRegexItem> getNonterminalton() {
			return NRegexItem.nonterminalton;
		}

		@Override
		public String getTypeUnparse() { return "top::RegexItem ::= '.' "; }

		@Override
		public int getChildCount() { return 1; }

		@Override
		public int getAnnoCount() { return 0; }

		/**
		 * Returns the inherited-attribute name table of RegexItem, which this class inherits.
		 */
		public String[] getOccursInh() { return occurs_inh; }
		@Override
		public String[] getChildTypes() { return childTypes; }

		@Override
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	@Override
	public RTTIManager.Prodleton<PregexWildcard> getProdleton() {
		return prodleton;
	}





	/**
	 * Shared factory; invoke reads only children[0] and ignores originCtx and annotations.
	 */
	public static final NodeFactory<NRegexItem> factory = new Factory();

	public static final class Factory extends NodeFactory<NRegexItem> {
		public Factory() {}

		@Override
		public final NRegexItem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PregexWildcard(children[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Function type with one child and no annotations, taking a RegexWildcard_t to a
			// RegexItem.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0 /*No annotations!*/]), new BaseTypeRep("silver:regex:concrete_syntax:RegexWildcard_t")), new BaseTypeRep("silver:regex:concrete_syntax:RegexItem"));
		}

		@Override
		public final String toString() { return "silver:regex:concrete_syntax:regexWildcard"; }
	}

}
