/*
 * A SingleLineWaterItem tree node built from one DoubleDollar token child and a location
 * annotation, whose synthesized waterString and waterDoc both produce a single "$". The static
 * attribute tables are shared by every instance; initProductionAttributeDefinitions fills the two
 * synthesized slots, and getSynthesized later reads them by index. Instances come from the
 * constructors, from Factory.invoke, or from Prodleton.reify and constructDirect. The child is
 * stored lazily, and getChild__G_0 forces it and caches the result back into the field.
 */
package silver.compiler.extension.templating.syntax;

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
import common.StringCatter;
import common.TypeRep;
import common.Util;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Has exactly one child and no forward, so evalForward only throws and hasForward reports false.
 */
public final class PsingleLineWaterDollar extends NSingleLineWaterItem {
	public static final int i__G_0 = 0;
	public static final String[] childTypes = {
		null};
	/**
	 * The local attribute count comes from Init, and every local table below is sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_templating_syntax_singleLineWaterDollar;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NSingleLineWaterItem.num_inh_attrs];
	/**
	 * Indexed by synthesized attribute slot numbers from Init; only the waterString and waterDoc
	 * slots are assigned in this class.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child; row 0 holds the inherited attribute definitions for the DoubleDollar
	 * child.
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
	/**
	 * Holds either an unevaluated value or, after getChild__G_0 has run, the forced TDoubleDollar
	 * token.
	 */
	private Object doubleDollar;
	// Constructor
	public PsingleLineWaterDollar (final NOriginInfo origin, final boolean isUniqueInvocation, final Object doubleDollar, final Object location) {
		super( isUniqueInvocation, location);
		this.doubleDollar = doubleDollar;
	}
	// Constructor
	public PsingleLineWaterDollar (final NOriginInfo origin, final Object doubleDollar, final Object location) {
		this(origin, false, doubleDollar, location);
	}

	// Constructor
	public PsingleLineWaterDollar (final boolean isUniqueInvocation, final Object doubleDollar, final Object location) {
		// Any chain that does not pass uniqueness ends here with a null origin and false.
		this(null, isUniqueInvocation, doubleDollar, location);
	}
	// Constructor
	public PsingleLineWaterDollar (final Object doubleDollar, final Object location) {
		this(null, doubleDollar, location);
	}
	// Accessor producer
	
	public  final TDoubleDollar getChild__G_0() {
		// Util.demand forces the stored value, and writing it back means later calls skip
		// evaluation; the cast fails if the forced value is not a TDoubleDollar.
		final TDoubleDollar result = (TDoubleDollar) Util.demand(doubleDollar);
		doubleDollar = result;
		return result;
	}
	
	/**
	 * Only index 0 exists; any other index returns null rather than throwing.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case i__G_0: return getChild__G_0();
			default: return null;
		}
	}
	/**
	 * Returns the field as it stands: the unforced value before the first getChild__G_0 call, the
	 * token after it.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case i__G_0: return doubleDollar;
			default: return null;
		}
	}
	/**
	 * No child has a decoration site, so every index yields null.
	 */
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	/**
	 * Returns whatever initProductionAttributeDefinitions stored at the slot, or null if nothing
	 * was stored there.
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
	public Node evalUndecorate(final DecoratedNode context) {
		return this; // we are original already, of course
	}

	public boolean hasForward() {
		return false;
	}
	/**
	 * Callers must check hasForward first, because this production never forwards.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:templating:syntax:singleLineWaterDollar erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes (final int index) {
		return forwardInheritedAttributes[index];
	}
	public Lazy getLocal (final int key) {
		return localAttributes[key];
	}
	public Lazy getLocalDecSite (final int key) {
		return localDecSites[key];
	}
	public boolean getLocalIsForward (final int key) {
		return localIsForward[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	public String getName() { return "silver:compiler:extension:templating:syntax:singleLineWaterDollar"; }
	
	// Type production
	public final TypeRep getType() {
		// Forces the child, checks that its runtime type unifies with DoubleDollar, and wraps any
		// Silver failure in a TraceException that names child _G_0.
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:templating:syntax:DoubleDollar"), common.Reflection.getType(getChild__G_0()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:templating:syntax:singleLineWaterDollar'", e);
		}
		// The production's own type is fixed, so no type variables are bound.
		return new BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineWaterItem");
	}
	
	// Init method
	static void initProductionAttributeDefinitions() {
		// Declare ...:singleLineWaterDollar.silver_compiler_extension_templating_syntax_waterString
		synthesizedAttributes[Init.silver_compiler_extension_templating_syntax_waterString__ON__silver_compiler_extension_templating_syntax_SingleLineWaterItem] = new Lazy() {
			public Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return
new StringCatter("$");
			}
		};
		// Declare ...:singleLineWaterDollar.silver_compiler_extension_templating_syntax_waterDoc
		synthesizedAttributes[Init.silver_compiler_extension_templating_syntax_waterDoc__ON__silver_compiler_extension_templating_syntax_SingleLineWaterItem] = new Lazy() {
			public Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return
new silver.langutil.pp.Ptext(
false,
	new StringCatter("$"));
			}
		};
	}
	// The prodleton Singleton
	public static final RTTIManager.Prodleton<PsingleLineWaterDollar> prodleton = new Prodleton();
	
	/**
	 * Rebuilds a node of this production from an AST, checking its result type, child count and
	 * annotation names before reifying anything.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PsingleLineWaterDollar> {
		public PsingleLineWaterDollar reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			// The index of the used interface annotation we're about to process (one array for all).
			int ia_location = 0;
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineWaterItem");
			// If resultType unifies with SingleLineWaterItem, reification continues; otherwise a
			// SilverError reports both types.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError(
					"reify is constructing "
					+ resultType.toString()
					+ ", but found "
					+ givenType.toString()
					+ " production silver:compiler:extension:templating:syntax:singleLineWaterDollar AST.");
			}
			// Exactly one child AST is accepted; for example, two children give "expected 1
			// child(ren), but got 2."
			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:templating:syntax:singleLineWaterDollar expected 1 child(ren), but got " + childASTs.length + ".");
			}
			String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals requires exactly the one name "silver:core:location"; an empty array
			// fails and is reported as "none".
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:templating:syntax:singleLineWaterDollar expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			
			// Child undecorated NTs:
			Object doubleDollar = null;
			
			// Annotations (aka inherited attributes)
			Object location;
			
			// Children
			try {
				// The single child AST is reified as a DoubleDollar; a failure is wrapped with the
				// child name and its position details.
				doubleDollar = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:templating:syntax:DoubleDollar"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:templating:syntax:singleLineWaterDollar", "_G_0", 1, 0, e);
			}
			
			// Annotations
			try {
				// Index 0 lines up with the single annotation name checked above.
				location = common.Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:templating:syntax:singleLineWaterDollar", "silver:core:location", e);
			}
			// Uses the two-argument constructor, so the node gets a null origin and a uniqueness
			// of false.
			return new PsingleLineWaterDollar(doubleDollar, location);
		}
		/**
		 * Unlike reify, this performs no checks; it takes children[0] and annos[0] as given.
		 */
		public PsingleLineWaterDollar constructDirect(final Object[] children, final Object[] annos) {
			// Child undecorated NTs:
			int counter = 0;
			final Object doubleDollar = children[counter];
			counter += 1;
			
			// Annotations (aka inherited attributes)
			counter = 0;
			final Object location = annos[counter];
			counter += 1;
			return new PsingleLineWaterDollar(doubleDollar, location);

		}
		
		public String getName() { return "silver:compiler:extension:templating:syntax:singleLineWaterDollar"; }
		
		public RTTIManager.Nonterminalton<NSingleLineWaterItem> getNonterminalton() { return NSingleLineWaterItem.nonterminalton; }
		
		public String getTypeUnparse() { return "top::SingleLineWaterItem ::= '$$' "; }
		
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 1; }
		
		public String[] getOccursInh() { return PsingleLineWaterDollar.occurs_inh; }
		
		public String[] getChildTypes() { return PsingleLineWaterDollar.childTypes; }
		
		public Lazy[][] getChildInheritedAttributes() { return PsingleLineWaterDollar.childInheritedAttributes; }
	}
	public RTTIManager.Prodleton<PsingleLineWaterDollar> getProdleton() {
		return prodleton;
	}
	// The factory which makes this node
	public static final NodeFactory<NSingleLineWaterItem> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NSingleLineWaterItem> {
		/**
		 * The origin context is ignored; child 0 and annotation 0 go straight to the constructor.
		 */
		public final  NSingleLineWaterItem invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PsingleLineWaterDollar(children[0],annotations[0]);
		}
		
		/**
		 * Builds the constructor's type by applying a function type with the named parameter
		 * "location" to the DoubleDollar child type, then Location, then the result
		 * SingleLineWaterItem.
		 */
		public final AppTypeRep getType() {
			return
				new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {
				"location"}), new BaseTypeRep("silver:compiler:extension:templating:syntax:DoubleDollar")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineWaterItem"));
		}
		
		public final String toString() { return "silver:compiler:extension:templating:syntax:singleLineWaterDollar"; }
	};
}
