/*
 * Models one item of a regex character set that wraps a single RegexChar child, held lazily until
 * first demanded. Nodes share static, integer-indexed attribute tables, so the getters below only
 * look up slots filled once for the whole production. initProductionAttributeDefinitions fills two
 * synthesized slots: unparse passes the child's unparse through, and ast wraps the child's ast in
 * a Pchar. Prodleton rebuilds a node from an AST after checking type, child count and annotations,
 * while constructDirect and Factory build one from a children array.
 */
package silver.regex.concrete_syntax;

import common.Lazy;
import common.Node;

import silver.core.NAST;
import silver.core.NOriginInfo;

@SuppressWarnings("unused")
public final class PregexSetChar extends NRegexCharSetItem {

	/**
	 * Index of the sole child, shared by getChild, getChildLazy, evalUndecorate and the attribute
	 * definitions below.
	 */
	public static final int i_char = 0;

	/**
	 * Child type names in child-index order; Prodleton.getChildTypes returns this array.
	 */
	public static final String[] childTypes = {
		"silver:regex:concrete_syntax:RegexChar",
	};


	/**
	 * Sizes every local-attribute table below, so all of them have the same length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_regex_concrete_syntax_regexSetChar;

	public static final String occurs_local[] = new String[num_local_attrs];

	/**
	 * Sized by the inherited count from the superclass; no slot is filled here, since hasForward
	 * returns false.
	 */
	public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];

	public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];

	/**
	 * Each of these three tables has one outer slot per child, and the static block sizes the
	 * inner arrays from RegexChar's attribute counts.
	 */
	public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[1][];
	public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[1][][];
	public static final common.Lazy[][] childTransDecSites = new common.Lazy[1][];
	static {
		childInheritedAttributes[0] = new common.Lazy[silver.regex.concrete_syntax.NRegexChar.num_inh_attrs];
		// Indexed by the child's synthesized-attribute slot; the inner arrays are left null here.
		childTransInheritedAttributes[0] = new common.Lazy[silver.regex.concrete_syntax.NRegexChar.num_syn_attrs][];
		childTransDecSites[0] = new common.Lazy[silver.regex.concrete_syntax.NRegexChar.num_syn_attrs];
	}

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];


	public static final int[] childInhContextTypeVars = {
		-1, // silver:regex:concrete_syntax:RegexChar
	};

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Starts as whatever was passed in, possibly unevaluated; getChild_char overwrites it with the
	 * demanded RegexChar.
	 */
	private Object charChild;

	/**
	 * The other constructors chain here, defaulting isUniqueInvocation to false and origin to
	 * null.
	 */
	public PregexSetChar(NOriginInfo origin, boolean isUniqueInvocation, Object charChild) {
		super(isUniqueInvocation);
		this.charChild = charChild;
	}

	public PregexSetChar(NOriginInfo origin, Object charChild) { this(origin, false, charChild); }
	public PregexSetChar(boolean isUniqueInvocation, Object charChild) { this(null, isUniqueInvocation, charChild); }
	public PregexSetChar(Object charChild) { this(null, charChild); }

	/**
	 * Forces the stored value with demand and writes it back, so later calls skip demand; a value
	 * that is not a RegexChar fails the cast.
	 */
	public final silver.regex.concrete_syntax.NRegexChar getChild_char() {
		silver.regex.concrete_syntax.NRegexChar result = (silver.regex.concrete_syntax.NRegexChar)common.Util.demand(charChild);
		charChild = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case PregexSetChar.i_char:
			return getChild_char();
		default:
			return null;
		}
	}

	/**
	 * Unlike getChild, returns the stored value without forcing it.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case PregexSetChar.i_char:
			return charChild;
		default:
			return null;
		}
	}

	/**
	 * No child index has a decoration site, so every index yields null.
	 */
	@Override
	public common.Lazy getChildDecSite(final int index) {
		switch (index) {
		default:
			return null;
		}
	}
	@Override
	public final int getNumberOfChildren() { return 1; }
	@Override
	public common.Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	@Override
	public common.Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

	@Override
	public common.Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }
	@Override
	public common.Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }

	@Override
	public common.Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }
	@Override
	public common.Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }

	@Override
	public common.Node evalUndecorate(common.DecoratedNode context) {
		// Builds a fresh node from the child's undecorated value through the one-argument
		// constructor, so the new node gets a null origin and a false unique flag.
		return new PregexSetChar(context.childUndecoratedLazy(PregexSetChar.i_char));
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final common.DecoratedNode context) {
		// Reached only if a caller ignores hasForward, which returns false.
		throw new common.exceptions.SilverInternalError("Production silver:regex:concrete_syntax:regexSetChar erroneously claimed to forward");
	}

	@Override
	public common.Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }

	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	@Override
	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	@Override
	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int i) { return occurs_local[i]; }

	@Override
	public String getName () {
		return "silver:regex:concrete_syntax:regexSetChar";
	}

	@Override
	public final common.TypeRep getType() {
		// Checks that the demanded child unifies with RegexChar; a SilverException raised here is
		// rethrown as a TraceException naming child 'char'.
		try {
			if(!common.TypeRep.unify(new common.BaseTypeRep("silver:regex:concrete_syntax:RegexChar"), common.Reflection.getType(getChild_char()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child 'char' of production 'silver:regex:concrete_syntax:regexSetChar'", e);
		}
		// skip anns.
		return new common.BaseTypeRep("silver:regex:concrete_syntax:RegexCharSetItem");
	}

	/**
	 * Fills two slots of the shared synthesizedAttributes table; until this runs, getSynthesized
	 * returns null for those slots on every node.
	 */
	static void initProductionAttributeDefinitions() {
		
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexCharSetItem] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// unparse is the child's unparse value, unchanged.
				return context.childDecorated(PregexSetChar.i_char).synthesized(Init.silver_langutil_unparse__ON__silver_regex_concrete_syntax_RegexChar);
			}
		};
		
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexCharSetItem] = new common.Lazy() {
			@Override
			public final Object eval(final common.DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				// Passes the child's ast as a lazy value, so the child's ast is not computed when
				// the Pchar is built.
				return new silver.regex.Pchar(false, context.childDecoratedSynthesizedLazy(PregexSetChar.i_char, Init.silver_langutil_ast__ON__silver_regex_concrete_syntax_RegexChar));
			}
		};
	}

	public static final class Prodleton extends common.RTTIManager.Prodleton<PregexSetChar> {
		
		@Override
		public PregexSetChar reify(NAST origAST, common.ConsCell rules, final common.TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Checked only when assertions are enabled; the later annotation check runs
			// regardless.
			assert(annotationNames.length == annotationASTs.length);
			
			final common.TypeRep givenType = new common.BaseTypeRep("silver:regex:concrete_syntax:RegexCharSetItem");
			// The requested result type must unify with RegexCharSetItem before any child is
			// touched.
			if(!common.TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:regex:concrete_syntax:regexSetChar AST.");
			
			if(childASTs.length != 1)
				throw new common.exceptions.SilverError("Production silver:regex:concrete_syntax:regexSetChar expected 1 child(ren), but got " + childASTs.length + ".");
			
			// The production takes no annotations, so only an empty annotationNames array passes
			// Arrays.equals.
			final String[] expectedAnnotationNames = new String[]{};
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:regex:concrete_syntax:regexSetChar expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			Object charChild = null;
			
			try {
				// Reifies the single child AST as a RegexChar; a failure is wrapped with the
				// production name, child name 'char', child count 1 and index 0.
				charChild = common.Reflection.reify(rules, new common.BaseTypeRep("silver:regex:concrete_syntax:RegexChar"), childASTs[0]);
			} catch(common.exceptions.SilverException _ex) {
				throw new common.exceptions.ChildReifyTraceException("silver:regex:concrete_syntax:regexSetChar", "char", 1, 0, _ex);
			}
			return new PregexSetChar(charChild);
		}
		
		@Override
		public PregexSetChar constructDirect(final Object[] children, final Object[] annos) {
			// Reads one child at position 0 and then resets counter to 0 for annotations; annos is
			// never read, since the count is zero.
			int counter = 0;
			final Object charChild = children[counter];
			counter++;
			counter = 0;
			return new PregexSetChar(charChild);
		}

		@Override
		public String getName() {
			return "silver:regex:concrete_syntax:regexSetChar";
		}

		@Override
		public common.RTTIManager.Nonterminalton<NRegexCharSetItem> getNonterminalton() {
			return NRegexCharSetItem.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::RegexCharSetItem ::= char::RegexChar ";
		}

		@Override
		public int getChildCount() {
			return 1;
		}

		@Override
		public int getAnnoCount() {
			return 0;
		}

		/**
		 * Returns occurs_inh, which is not declared here and so comes from the superclass.
		 */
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
	public common.RTTIManager.Prodleton<PregexSetChar> getProdleton() { return prodleton; }
	/**
	 * One shared instance, returned by getProdleton for every node.
	 */
	public static final common.RTTIManager.Prodleton<PregexSetChar> prodleton = new Prodleton();

	public static final common.NodeFactory<NRegexCharSetItem> factory = new Factory();

	public static final class Factory extends common.NodeFactory<NRegexCharSetItem> {
		@Override
		public final NRegexCharSetItem invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Uses children[0]; an empty array throws ArrayIndexOutOfBoundsException, and
			// originCtx and annotations are not read.
			return new PregexSetChar(children[1-1]);
		}

		@Override
		public final common.AppTypeRep getType() {
			// Applies a function type with no annotation names to the child type RegexChar, then
			// to the result type RegexCharSetItem.
			return new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(1, new String[] {}), new common.BaseTypeRep("silver:regex:concrete_syntax:RegexChar")), new common.BaseTypeRep("silver:regex:concrete_syntax:RegexCharSetItem"));
		}

		@Override
		public final String toString() { return "silver:regex:concrete_syntax:regexSetChar"; }
	}
}
