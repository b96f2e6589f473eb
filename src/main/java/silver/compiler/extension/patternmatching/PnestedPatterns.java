/*
 * Represents a parenthesized pattern, '(' p ')', as a tree node with two paren tokens, one inner
 * pattern and a location annotation. Children are stored as possibly deferred objects and forced
 * on first access through the typed getters, which write the forced value back. Decoration
 * forwards to the inner pattern, so most attributes come from that pattern; only unparse is
 * defined here, and it wraps the child's unparse in parentheses. The static tables, indexed by
 * attribute number, are shared by every instance and are filled by
 * initProductionAttributeDefinitions. Nodes are built directly, through the Factory, or by the
 * Prodleton from a reflected AST after it checks the child count, annotation names and types.
 */
package silver.compiler.extension.patternmatching;

import common.AppTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.Reflection;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.TLParen_t;
import silver.compiler.definition.core.TRParen_t;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PnestedPatterns extends NPattern  {
	/**
	 * Child slot indices used by getChild, getChildLazy, Factory.invoke and the per-child tables:
	 * slot 0 is the left paren, 1 the inner pattern and 2 the right paren, which matches the
	 * constructor's argument order.
	 */
	public static final int i__G_2 = 0;
	public static final int i_p = 1;
	public static final int i__G_0 = 2;
	/**
	 * Per-slot nonterminal type names; the two token slots are null because only slot 1 holds a
	 * nonterminal.
	 */
	public static final String[] childTypes = {
		null,
		"silver:compiler:extension:patternmatching:Pattern",
		null
	};
	/**
	 * Every local-attribute table below is sized by this count and indexed by the same local key.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_patternmatching_nestedPatterns;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * These tables are static, so one copy is shared by all nodes of this production, and each
	 * entry stays null until a definition is installed.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NPattern.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NPattern.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
	public static final Lazy[][] childTransDecSites = new Lazy[3][];
	static {
		// Only slot 1 gets inherited-attribute tables, so lookups for key 0 or 2 return null; the
		// translation tables have one row per synthesized attribute.
		childInheritedAttributes[1] = new Lazy[NPattern.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[NPattern.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[NPattern.num_syn_attrs];
		
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	public static final int[] childInhContextTypeVars = { -1, -1, -1 };
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Each field holds either a forced value or a deferred one until its getter demands it.
	 */
	private Object leftParen;
	private Object pattern;
	private Object rightParen;

	/**
	 * Every other constructor chains here; the body keeps only the three children and passes the
	 * uniqueness flag and location to the superclass, leaving origin unused.
	 */
	public PnestedPatterns(final NOriginInfo origin, final boolean isUniqueInvocation, Object leftParen, Object pattern, Object rightParen, Object anno_silver_core_location) {
		super(isUniqueInvocation, anno_silver_core_location);
		this.leftParen = leftParen;
		this.pattern = pattern;
		this.rightParen = rightParen;

	}
	public PnestedPatterns(final NOriginInfo origin, Object leftParen, Object pattern, Object rightParen, Object anno_silver_core_location) {
		this(origin, false, leftParen, pattern, rightParen, anno_silver_core_location);
	}
	public PnestedPatterns(final boolean isUniqueInvocation, Object leftParen, Object pattern, Object rightParen, Object anno_silver_core_location) {
		this(null, isUniqueInvocation, leftParen, pattern, rightParen, anno_silver_core_location);
	}
	/**
	 * The shortest form goes through the five-argument constructor, ending with a null origin and
	 * isUniqueInvocation false.
	 */
	public PnestedPatterns(Object leftParen, Object pattern, Object rightParen, Object anno_silver_core_location) {
		this(null, leftParen, pattern, rightParen, anno_silver_core_location);
	}

	public final TLParen_t getChild__G_2() {
		// Util.demand forces a deferred child, and storing the result back means later calls skip
		// re-evaluation and cast an already forced value.
		final TLParen_t result = (TLParen_t) Util.demand(leftParen);
		leftParen = result;
		return result;
	}

	public final NPattern getChild_p() {
		final NPattern result = (NPattern) Util.demand(pattern);
		pattern = result;
		return result;
	}

	public final TRParen_t getChild__G_0() {
		final TRParen_t result = (TRParen_t) Util.demand(rightParen);
		rightParen = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case i__G_2: return this.getChild__G_2();
			case i_p: return this.getChild_p();
			case i__G_0: return this.getChild__G_0();
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case i__G_2: return leftParen;
			case i_p: return pattern;
			case i__G_0: return rightParen;
			default: return null;
		}
	}
	@Override
	public Lazy getChildDecSite(final int index) {
		switch (index) {
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 3;
	}
	@Override
	public Lazy getSynthesized(final int index) {
		// The index must be below NPattern.num_syn_attrs; slots with no definition installed
		// return null.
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
		return new PnestedPatterns(leftParen, context.childUndecoratedLazy(i_p), rightParen, anno_silver_core_location);
	}

	@Override public boolean hasForward() { return true; }

	@Override
	public Node evalForward(final DecoratedNode context) {
		// The forward target is the undecorated inner pattern itself, so a parenthesized pattern
		// acts like its contents for any attribute not defined here; the cast fails if child 1 is
		// another kind of node.
		return (NPattern) context.childDecorated(i_p).undecorate();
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
		return "silver:compiler:extension:patternmatching:nestedPatterns";
	}

	@Override	public final TypeRep getType() {
		
		// Each child is forced and its runtime type unified with the declared type; a false result
		// is raised as an internal error, and that error or any other SilverException is wrapped
		// in a TraceException that names the failing child.
		try {
			if(!TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"),Reflection.getType(getChild__G_2()))){
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_2' of production 'silver:compiler:extension:patternmatching:nestedPatterns'", e);
		}
		
		try {
			if(!TypeRep.unify(new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"),Reflection.getType(getChild_p()))){
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child 'p' of production 'silver:compiler:extension:patternmatching:nestedPatterns'", e);
		}
		
		try {
			if(!TypeRep.unify(new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"),Reflection.getType(getChild__G_0()))){
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (SilverException e) {
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:patternmatching:nestedPatterns'", e);
		}
		

		// Reached only after all three children unify.
		return new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
	}
	static void initProductionAttributeDefinitions() {
			// Installs unparse in the shared table; until this method has run, that slot is null
			// and getSynthesized returns null for it.
			synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern] = new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					final OriginContext originCtx = context.originCtx;
					// Builds nested StringCatter values from the decorated inner pattern's
					// unparse, so an inner pattern that unparses to "x, y" gives "(x, y)".
					return (new StringCatter(new StringCatter("("), new StringCatter((StringCatter)(((DecoratedNode)(context.childDecorated(i_p))).synthesized(Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_Pattern)), new StringCatter(")"))));
				}
			};
		
	}

	/**
	 * A single shared instance, also returned by getProdleton.
	 */
	public static final common.RTTIManager.Prodleton<PnestedPatterns> prodleton = new Prodleton();

	public static final class Prodleton extends common.RTTIManager.Prodleton<PnestedPatterns> {
		@Override
		public PnestedPatterns reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Annotation names and annotation ASTs are parallel arrays and must have equal length.
			assert (annotationNames.length == annotationASTs.length);
			int ia_silver_core_location = 0;

			final TypeRep givenType = new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern");
			// The requested type must unify with Pattern first, so a request for any other type
			// fails before any child is reified.
			if(!TypeRep.unify(resultType,givenType)){
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:nestedPatterns AST.");
			}

			if(childASTs.length != 3){
				throw new common.exceptions.SilverError("Production silver:compiler:extension:patternmatching:nestedPatterns expected 3 child(ren), but got " + childASTs.length + ".");
			}
			final String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals checks both order and count, so the list must be exactly the single
			// location annotation; an empty list or an extra name is rejected.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new SilverError("Production silver:compiler:extension:patternmatching:nestedPatterns expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			Object leftParen = null;
			try {
				// Children are reified in slot order against their declared types, and a failure
				// is rewrapped with the child name, the child count 3 and the zero-based position,
				// so the first bad child stops the rest.
				leftParen = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:LParen_t"), childASTs[0]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:nestedPatterns", "_G_2", 3, 0, e);
			}
			Object pattern = null;
			try {
				pattern = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"), childASTs[1]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:nestedPatterns", "p", 3, 1, e);
			}
			Object rightParen = null;
			try {
				rightParen = Reflection.reify(rules, new common.BaseTypeRep("silver:compiler:definition:core:RParen_t"), childASTs[2]);
			} catch (SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:patternmatching:nestedPatterns", "_G_0", 3, 2, e);
			}

			Object anno_silver_core_location = null;
			try {
				// ia_silver_core_location is 0 because location is the only annotation, and its
				// name was already checked above.
				anno_silver_core_location = Reflection.reify(rules, new common.BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
			} catch (SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:patternmatching:nestedPatterns", "silver:core:location", e);
			}

			return new PnestedPatterns(leftParen, pattern, rightParen, anno_silver_core_location);
		}
		@Override
		public PnestedPatterns constructDirect(final Object[] children, final Object[] annos) {
			// Children and annotations are read by position; the counter goes back to 0 before
			// annotations because they sit in a separate array, and arrays shorter than 3 and 1
			// throw ArrayIndexOutOfBoundsException.
			int currentChild = 0;
			final Object leftParen = children[currentChild]; currentChild++;
			final Object pattern = children[currentChild]; currentChild++;
			final Object rightParen = children[currentChild]; currentChild++;
			currentChild = 0;
			final Object anno_silver_core_location = annos[currentChild]; currentChild++;
			return new PnestedPatterns(leftParen, pattern, rightParen, anno_silver_core_location);
		}
		@Override
		public String getName() {
			return "silver:compiler:extension:patternmatching:nestedPatterns";
		}
		@Override
		public common.RTTIManager.Nonterminalton<NPattern> getNonterminalton() {
			return NPattern.nonterminalton;
		}
				@Override
				public String getTypeUnparse() {
					// The production's signature in grammar form, used where a readable type is
					// needed.
					return "top::Pattern ::= '(' p::Pattern ')' ";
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
			return PnestedPatterns.occurs_inh;
		}
		@Override
		public String[] getChildTypes() {
			return PnestedPatterns.childTypes;
		}
		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return PnestedPatterns.childInheritedAttributes;
		}
	}
	@Override
	public common.RTTIManager.Prodleton<PnestedPatterns> getProdleton() {
		return prodleton;
	}

	public static final NodeFactory<NPattern> factory = new Factory();

	public static final class Factory extends NodeFactory<NPattern> {
		@Override
		public final NPattern invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The origin context is not passed on: the four-argument constructor gives the node a
			// null origin and isUniqueInvocation false, and annotation 0 is taken as location.
			return new PnestedPatterns(children[i__G_2], children[i_p], children[i__G_0], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Read from the inside out: a function of three children with one named argument,
			// location, applied in turn to LParen_t, Pattern and RParen_t, then the Location
			// annotation type, and finally the Pattern result type.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[] {"location"}), new common.BaseTypeRep("silver:compiler:definition:core:LParen_t")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern")), new common.BaseTypeRep("silver:compiler:definition:core:RParen_t")), new common.BaseTypeRep("silver:core:Location")), new common.BaseTypeRep("silver:compiler:extension:patternmatching:Pattern"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:patternmatching:nestedPatterns";
		}
	}
}
