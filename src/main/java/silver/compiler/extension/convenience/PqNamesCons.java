/*
 * Represents the non-empty step of a comma-separated name list: a name with its type arguments, a
 * comma token and the remaining list, held as three lazily demanded children. Its static
 * synthesized-attribute table, filled by initProductionAttributeDefinitions, defines two
 * attributes: unparse joins the texts with a comma and a space, and qnames conses the undecorated
 * head onto the rest's own qnames, so a whole list is collected by recursion down rest.
 * Undecoration, type checking and reflective reification all walk the children in index order, and
 * the node never forwards.
 */
package silver.compiler.extension.convenience;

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
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.TComma_t;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.Pcons;

/**
 * production qNamesCons
 * top::QNames ::= id::QNameWithTL ',' rest::QNames
 */
public final class PqNamesCons extends NQNames {

	/**
	 * Child positions id, comma, rest; every positional array in this class, including childTypes,
	 * the child tables and the children arrays read by Factory and Prodleton, follows this order.
	 */
	public static final int i_id = 0;
	public static final int i__G_1 = 1;
	public static final int i_rest = 2;
	/**
	 * The comma's entry is null, while getType and reify name its type Comma_t directly.
	 */
	public static final String[] childTypes = {
		"silver:compiler:extension:convenience:QNameWithTL",
		null,
		"silver:compiler:extension:convenience:QNames"
	};
	/**
	 * Local count from Init; it sizes every local table and the occurs_local name array.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_convenience_qNamesCons;
	/**
	 * Local names by index, returned by getNameOfLocalAttr.
	 */
	public static final String[] occurs_local = new String[num_local_attrs];

	// forward inherited attributes
	public static final Lazy[] forwardInheritedAttributes  = new Lazy[NQNames.num_inh_attrs];

	// decorated synthesized attributes
	public static final Lazy[] synthesizedAttributes  = new Lazy[NQNames.num_syn_attrs];

	// decorated childless inherited attributes
	public static final Lazy[][] childInheritedAttributes  = new Lazy[3][];

	// decorated childless (transitive) inherited attributes
	public static final Lazy[][][] childTransInheritedAttributes  = new Lazy[3][][];

	// decorated childless (transitive) inherited decorate sites
	public static final Lazy[][] childTransDecSites  = new Lazy[3][];

	// decorated childless local attributes

	public static final Lazy[] localAttributes  = new Lazy[num_local_attrs];

	// local decorate sites

	public static final Lazy[] localDecSites  = new Lazy[num_local_attrs];

	// whether each local is a forward

	public static final boolean[] localIsForward  = new boolean[num_local_attrs];

	// inherited attributes of locals
	public static final Lazy[][] localInheritedAttributes  = new Lazy[num_local_attrs][];

	// decorated childless (transitive) inherited attributes
	public static final Lazy[][][] localTransInheritedAttributes  = new Lazy[num_local_attrs][][];

	// decorated childless (transitive) inherited decorate sites
	public static final Lazy[][] localTransDecSites  = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = {-1, -1, -1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	static {
		// Only the name (slot 0) and the rest (slot 2) get inherited-attribute tables. Slot 1 is the
		// comma terminal and stays null, matching the null in childTypes.
		childInheritedAttributes[0] = new Lazy[NQNameWithTL.num_inh_attrs];
		// The inherited table of each child is sized by its nonterminal's inherited count, and its
		// transitive tables and decoration sites by that nonterminal's synthesized count.
		childTransInheritedAttributes[0] = new Lazy[NQNameWithTL.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NQNameWithTL.num_syn_attrs];

		childInheritedAttributes[2] = new Lazy[NQNames.num_inh_attrs];
		childTransInheritedAttributes[2] = new Lazy[NQNames.num_syn_attrs][];
		childTransDecSites[2] = new Lazy[NQNames.num_syn_attrs];
	}

	/**
	 * Each field holds the constructor argument, possibly a thunk, until its getter demands it and
	 * stores the result.
	 */
	private Object child_id;
	private Object child__G_1;
	private Object child_rest;
	/**
	 * The first call evaluates the child and writes it back, so later calls return the same
	 * object; a value of the wrong type fails with a ClassCastException.
	 */
	public final NQNameWithTL getChild_id() {
		NQNameWithTL result = (NQNameWithTL) Util.demand(child_id);
		child_id = result;
		return result;
	}

	/**
	 * The comma is cast to the terminal class TComma_t, not to a nonterminal.
	 */
	public final TComma_t getChild__G_1() {
		TComma_t result = (TComma_t) Util.demand(child__G_1);
		child__G_1 = result;
		return result;
	}

	public final NQNames getChild_rest() {
		NQNames result = (NQNames) Util.demand(child_rest);
		child_rest = result;
		return result;
	}

	/**
	 * Indices follow i_id, i__G_1 and i_rest (0, 1, 2). Any other index gives null rather than
	 * throwing, and the comma at index 1 is a terminal, not a nonterminal.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case 0: return getChild_id();
			case 1: return getChild__G_1();
			case 2: return getChild_rest();
			default: return null;
		}
	}
	/**
	 * Returns the stored children without demanding them, so passing one on does not force it.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case 0: return child_id;
			case 1: return child__G_1;
			case 2: return child_rest;
			default: return null;
		}
	}

	/**
	 * No child has a decoration site, so every index gives null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}
	/**
	 * Counts the comma, so indices 0 to 2 are valid.
	 */
	public final int getNumberOfChildren() {
		return 3;
	}

	/**
	 * Indexed by synthesized numbers from Init; initProductionAttributeDefinitions stores only
	 * unparse and qnames, and any slot that holds no definition gives null.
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

	/**
	 * Undecorating rebuilds this production from the undecorated forms of id and rest. The comma
	 * token is reused as stored, because a terminal has no decorated form to strip.
	 */
	public Node evalUndecorate(final DecoratedNode context) {
		// The three-argument constructor gives the rebuilt node a null origin and a false
		// uniqueness flag.
		return new PqNamesCons(
			// children
			context.childUndecoratedLazy(i_id),
			child__G_1,
			context.childUndecoratedLazy(i_rest)
		);
	}

	/**
	 * Always false; evalForward throws an internal error if it is called anyway.
	 */
	public boolean hasForward() {
		return false;
	}
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:convenience:qNamesCons erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	public Lazy getLocal(final int key) { return localAttributes[key]; }
	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }
	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public String getName() { return "silver:compiler:extension:convenience:qNamesCons"; }

	/**
	 * Checks each child's runtime type against its declared type, in child order. Each check is
	 * wrapped so that a failure names the child involved. If every check passes, the type is
	 * always QNames.
	 */
	public final TypeRep getType() {
		// Demanding each child here also caches it in its field, so the check is not free of side
		// effects.
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL"), Reflection.getType(getChild_id()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:convenience:qNamesCons'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Comma_t"), Reflection.getType(getChild__G_1()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:convenience:qNamesCons'", e);
		}
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:convenience:QNames"), Reflection.getType(getChild_rest()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(SilverException e) {
			throw new TraceException("While constructing type of child 'rest' of production 'silver:compiler:extension:convenience:qNamesCons'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:convenience:QNames");
	}

	public PqNamesCons(final NOriginInfo origin, boolean isUniqueInvocation, final Object c_id, final Object c__G_1, final Object c_rest) {
		super(isUniqueInvocation);
		child_id = c_id;
		child__G_1 = c__G_1;
		child_rest = c_rest;
	}

	/**
	 * The shorter constructors default isUniqueInvocation to false and origin to null, and all of
	 * them end in the five-argument one.
	 */
	public PqNamesCons(final NOriginInfo origin, final Object c_id, final Object c__G_1, final Object c_rest) {
		this(origin, false, c_id, c__G_1, c_rest);
	}

	public PqNamesCons(final boolean isUniqueInvocation, final Object c_id, final Object c__G_1, final Object c_rest) {
		this(null, isUniqueInvocation, c_id, c__G_1, c_rest);
	}

	public PqNamesCons(final Object c_id, final Object c__G_1, final Object c_rest) {
		this(null, c_id, c__G_1, c_rest);
	}

	/**
	 * One shared instance, returned by getProdleton for every node.
	 */
	public static final RTTIManager.Prodleton<PqNamesCons> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PqNamesCons> {
		/**
		 * Validation runs before any child is reified: the result type must unify with QNames,
		 * there must be exactly three child ASTs, and the annotation list must be empty.
		 */
		public PqNamesCons reify(final NAST origAST, ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Annotation names and their ASTs arrive as parallel arrays of equal length.
			assert(annotationNames.length == annotationASTs.length);
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:convenience:QNames");
			if(!TypeRep.unify(resultType,  givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:convenience:qNamesCons AST.");
			}
			if(childASTs.length != 3) {
				throw new SilverError("Production silver:compiler:extension:convenience:qNamesCons expected 3 child(ren), but got " + childASTs.length + ".");
			}
			String[] expectedAnnotationNames = {};
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:convenience:qNamesCons expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			// Children are reified in index order against their declared types; the first failure
			// is rethrown naming that child, the count 3 and its index, and later children are not
			// attempted.
			Object c_id = null;
			Object c__G_1;
			Object c_rest;

			try {
				c_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL"), childASTs[0]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenience:qNamesCons", "id", 3, 0, e);
			}
			c__G_1 = null;
			try {
				c__G_1 = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Comma_t"), childASTs[1]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenience:qNamesCons", "_G_1", 3, 1, e);
			}
			c_rest = null;
			try {
				c_rest = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:convenience:QNames"), childASTs[2]);
			} catch(SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:convenience:qNamesCons", "rest", 3, 2, e);
			}
			// The three-argument constructor gives a null origin and a false uniqueness flag.
			return new PqNamesCons(c_id, c__G_1, c_rest);
		}
		/**
		 * Children are read positionally as id, comma, rest. The array must hold at least three
		 * entries, and any extra entries are ignored. Annotations are not read.
		 */
		public PqNamesCons constructDirect(final Object[] children, final Object[] annos) {
			// counter steps through 0, 1 and 2 and is set back to 0 at the end; only the three
			// reads affect the result.
			int counter = 0;

			final Object c_id = children[counter];
			counter++;
			final Object c__G_1 = children[counter];
			counter++;
			final Object c_rest = children[counter];
			counter++;
			counter = 0;
			return new PqNamesCons(c_id, c__G_1, c_rest);
		}
		public String getName() { return "silver:compiler:extension:convenience:qNamesCons"; }
		public RTTIManager.Nonterminalton<NQNames> getNonterminalton() { return NQNames.nonterminalton; }
		/**
		 * The quoted comma in this signature is the terminal child at index 1.
		 */
		public String getTypeUnparse() { return "top::QNames ::= id::QNameWithTL ',' rest::QNames "; }
		public int getChildCount() { return 3; }
		public int getAnnoCount() { return 0; }
		public String[] getOccursInh() { return occurs_inh; }
		public String[] getChildTypes() { return childTypes; }
		public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}
	public RTTIManager.Prodleton<PqNamesCons> getProdleton() {
		return prodleton;
	}
	/**
	 * Shared factory that builds nodes from a positional children array.
	 */
	public static final NodeFactory<NQNames> factory = new Factory();

	public static final class Factory extends NodeFactory<NQNames> {
		public final NQNames invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Children are read positionally and the origin context and annotations are not read;
			// an array with fewer than three entries throws ArrayIndexOutOfBoundsException.
			return new PqNamesCons(children[0], children[1], children[2]);
		}
		public final AppTypeRep getType() {
			// This is the curried type QNameWithTL -> Comma_t -> QNames -> QNames. The
			// arguments are applied in the same order as the child indices.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{}), new BaseTypeRep("silver:compiler:extension:convenience:QNameWithTL")), new BaseTypeRep("silver:compiler:definition:core:Comma_t")), new BaseTypeRep("silver:compiler:extension:convenience:QNames")), new BaseTypeRep("silver:compiler:extension:convenience:QNames"));
		}

		public final String toString() { 
			return "silver:compiler:extension:convenience:qNamesCons";
		}
	}

	/**
	 * This fills the static synthesizedAttributes table shared by every instance.
	 */
	static void initProductionAttributeDefinitions() {
		// unparse is the text of id, then ", ", then the text of the rest.
		PqNamesCons.synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames] = new Lazy() {
			// The second operand is a Thunk, so for a, b the outer append joins the text of a with
			// a deferred ", " plus the rest's text, and the rest's unparse is computed only when
			// that part of the string is demanded.
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(PqNamesCons.i_id, Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNameWithTL), new Thunk(new Thunk.Evaluable() {
					public final Object eval() {
						return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(", "), context.childDecoratedSynthesizedLazy(PqNamesCons.i_rest, Init.silver_langutil_unparse__ON__silver_compiler_extension_convenience_QNames)}, null);
					}
				})}, null);
			}
		};
		// qnames is the undecorated id followed by the names of the rest, in source order.
		PqNamesCons.synthesizedAttributes[Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames] = new Lazy() {
			// The head is turned back into an undecorated node before consing, so the list never
			// holds this node's decorated child; the tail is the rest's qnames, passed lazily, so
			// for a, b the result is a consed onto the list the rest produces.
			public final Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return Pcons.invoke(new OriginContext(context.getNode(), null), Thunk.transformUndecorate(context.childDecoratedLazy(PqNamesCons.i_id)), context.childDecoratedSynthesizedLazy(PqNamesCons.i_rest, Init.silver_compiler_extension_convenience_qnames__ON__silver_compiler_extension_convenience_QNames));
			}
		};
	}
}
