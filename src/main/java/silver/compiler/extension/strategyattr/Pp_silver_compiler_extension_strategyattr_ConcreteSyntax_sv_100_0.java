/*
 * Runtime node for a StrategyExpr_c production whose single child is a PrintTerm_t token and which
 * carries a location annotation. The child is held unevaluated until first requested, then cached.
 * Attribute equations live in static arrays that every instance shares, and
 * initProductionAttributeDefinitions fills them. The unparse equation gives the text "printTerm",
 * and the ast equation builds a PprintTerm node. Prodleton builds instances by reifying an AST
 * after checking its type, child count and annotation names, while Factory builds them straight
 * from child and annotation arrays. The node never forwards.
 */
package silver.compiler.extension.strategyattr;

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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Alocation;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;

public final class Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0 extends NStrategyExpr_c {

	/**
	 * Index of the only child, used by the child accessors below.
	 */
	public static final int i__G_0 = 0;

	public static final String[] childTypes = {
		null, };

	/**
	 * Every per-local array below is sized by this count, so a local key must lie below it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_strategyattr_p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0;

	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * These attribute tables are static, so all instances share them; they start empty and are
	 * filled by initProductionAttributeDefinitions.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NStrategyExpr_c.num_inh_attrs];

	public static final Lazy[] synthesizedAttributes = new Lazy[NStrategyExpr_c.num_syn_attrs];

	/**
	 * One outer slot per child, and there is exactly one child.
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

	/**
	 * The single child entry is -1, and the array has one slot per child like childTypes.
	 */
	public static final int[] childInhContextTypeVars = {
		-1, };

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either an unforced thunk or, after getChild__G_0 has run once, the forced PrintTerm_t
	 * value.
	 */
	private Object printTerm;

	/**
	 * The origin argument is neither stored nor passed on; only isUniqueInvocation and location
	 * reach the superclass.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0(final NOriginInfo origin, final boolean isUniqueInvocation, Object printTerm, Object location) {
		super(isUniqueInvocation, location);

		this.printTerm = printTerm;
	}

	/**
	 * Convenience constructors fill in defaults, passing false for isUniqueInvocation and null for
	 * origin, and all of them end in the four-argument form.
	 */
	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0(final NOriginInfo origin, Object printTerm, Object location) {
		this(origin, false, printTerm, location);
	}

	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0(final boolean isUniqueInvocation, Object printTerm, Object location) {
		this(null, isUniqueInvocation, printTerm, location);
	}

	public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0(Object printTerm, Object location) {
		this(null, printTerm, location);
	}

	public final TPrintTerm_t getChild__G_0() {
		// Util.demand forces the thunk, and writing the result back means later calls, and
		// getChildLazy, see the forced token instead of evaluating again.
		final TPrintTerm_t result = (TPrintTerm_t) Util.demand(this.printTerm);
		this.printTerm = result;
		return result;
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild__G_0();
		// Any index other than 0 yields null rather than an exception.
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return this.printTerm;
		default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		// No child has a decoration site here, so every index returns null.
		switch (index) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 1;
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

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Returns the node itself unchanged.
		return this;
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Reached only if a caller ignores hasForward returning false.
		throw new SilverInternalError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0 erroneously claimed to forward");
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
		return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0";
	}

	@Override
	public final TypeRep getType() {
		try {
			// Forces the child so that its runtime type can be checked against PrintTerm_t; the
			// result type is always StrategyExpr_c.
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:strategyattr:PrintTerm_t"), Reflection.getType(getChild__G_0()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			// Both the unification failure and any error while forcing the child are reported
			// inside a trace that names child _G_0.
			throw new TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
	}

	/**
	 * Installs two synthesized equations into the shared table, and it must run before any
	 * decorated node reads them, or the slots are null.
	 */
	static void initProductionAttributeDefinitions() { 
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() { 
			public final Object eval(final DecoratedNode context) { 
				final OriginContext originCtx = context.originCtx;
				// Unparse ignores the context and always yields the literal text printTerm.
				return new StringCatter("printTerm");
			}
		};
		synthesizedAttributes[Init.silver_langutil_ast__ON__silver_compiler_extension_strategyattr_StrategyExpr_c] = new Lazy() { 
			public final Object eval(final DecoratedNode context) { 
				final OriginContext originCtx = context.originCtx;
				// The new PprintTerm receives the inherited givenGenName as a lazy value rather
				// than evaluating it here.
				return new PprintTerm(false, context.contextInheritedLazy(Init.silver_compiler_extension_strategyattr_givenGenName__ON__silver_compiler_extension_strategyattr_StrategyExpr_c), new Thunk(new Thunk.Evaluable<Object>() { 
					public final Object eval() { 
						// The location is wrapped in a Thunk, so the decorated term is looked up
						// and its location annotation read only when that argument is demanded.
						return ((Alocation) Util.uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
					}
				}));
			}
		};
	}

	/**
	 * Single shared Prodleton instance, also returned by getProdleton.
	 */
	public static final RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0> {

		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0 reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Names and ASTs are paired by position, so the two arrays must have the same length.
			assert annotationNames.length == annotationASTs.length; int locationIndex = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c");
			 // The requested result type must unify with StrategyExpr_c; for example, asking for
			 // PrintTerm_t here fails with a SilverError.
			 if (!TypeRep.unify(resultType, givenType)) {
				 throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0 AST.");
			 }
			 // Exactly one child AST is accepted; zero or two raise an error stating the count
			 // received.
			 if (childASTs.length != 1) {throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0 expected 1 child(ren), but got " + childASTs.length + ".");}
			 final String[] expectedAnnotationNames = { "silver:core:location", };
			 // The annotation list must equal exactly one entry, silver:core:location; a missing,
			 // extra or differently named annotation is rejected.
			 if( !Arrays.equals(annotationNames, expectedAnnotationNames) )
			   throw new SilverError("Production silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0 expected " + Util.namesToString(expectedAnnotationNames, "no")
			     + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			 Object printTerm = null;
			 Object location;

			 try {
				 // The child AST is reified with PrintTerm_t as its expected type, and a failure
				 // is rethrown with the production name and child _G_0 attached.
				 printTerm =
					(Object)
					Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:strategyattr:PrintTerm_t"), childASTs[0]);
					location = null;

			 } catch (final SilverException e) {
				 throw new ChildReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0", "_G_0", 1, 0, e);
			 }

			 try {
				 // The single annotation AST is reified as a Location; failures are reported under
				 // the annotation name.
				 location =
					(Object)
					Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);

			 } catch (final SilverException e) {
				 throw new AnnotationReifyTraceException("silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0", "silver:core:location", e);
			 }

			 // Built through the two-argument constructor, so origin is null and
			 // isUniqueInvocation is false.
			 return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0 (printTerm, location);
		}

		@Override
		public Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0 constructDirect(final Object[] children, final Object[] annos) {
			// counter is declared, even if not used, because not all productions may have children
			int counter = 0;
			 // Children are read in declaration order, and there is only the token at position 0.
			 final Object printTerm = children[counter];
			 counter++;

			// The counter restarts at 0 because annotations are indexed from the start of their
			// own array.
			counter = 0;
			 final Object location = annos[counter];
			 counter++;

			 return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0 (printTerm, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0";
		}

		@Override
		public RTTIManager.Nonterminalton<NStrategyExpr_c> getNonterminalton() {
			// Links the production to the nonterminal it builds, StrategyExpr_c.
			return NStrategyExpr_c.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			// Human-readable signature, with the quoted printTerm marking the terminal child.
			return " => top::StrategyExpr_c ::= 'printTerm' ";
		}

		@Override
		public int getChildCount() {
			// Must agree with getNumberOfChildren and with the child-count check in reify.
			return 1;
		}

		@Override
		public int getAnnoCount() {
			// One annotation, location, matching the expected names in reify.
			return 1;
		}

		public String[] getOccursInh() {
			return occurs_inh;
		}

		@Override
		public String[] getChildTypes() {
			return childTypes;
		}

		@Override
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}

	}

	@Override
	public RTTIManager.Prodleton<Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0> getProdleton() {
		return prodleton;
	}

	/**
	 * Shared factory used to construct this production from plain argument arrays.
	 */
	public static final NodeFactory<NStrategyExpr_c> factory = new Factory();

	public static final class Factory extends NodeFactory<NStrategyExpr_c> {

		@Override
		public final NStrategyExpr_c invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// The originCtx is not used; children[0] becomes the token and annotations[0] becomes
			// the location.
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0( children[0], annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Curried type: a function taking one positional PrintTerm_t argument and the named
			// location annotation of type Location, returning StrategyExpr_c.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{"location"}), new BaseTypeRep("silver:compiler:extension:strategyattr:PrintTerm_t")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:strategyattr:StrategyExpr_c"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:strategyattr:p_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0";
		}

	}

}
