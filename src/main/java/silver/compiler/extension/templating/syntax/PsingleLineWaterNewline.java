/*
 * A SingleLineWaterItem tree node built from one LiteralBackslashN token child and a location
 * annotation. Its waterString is the two characters backslash and n, while its waterDoc is a
 * PrealLine document rather than text. The static tables are shared by every instance;
 * initProductionAttributeDefinitions fills the two synthesized slots that getSynthesized reads by
 * index. Nodes come from the constructors, Factory.invoke, or Prodleton.reify and constructDirect,
 * and the child is forced and cached on first access by getChild__G_0.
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
 * Has exactly one child and no forward, so evalForward only throws.
 */
public final class PsingleLineWaterNewline extends NSingleLineWaterItem {
	public static final int i__G_0 = 0;
	public static final String[] childTypes = {
		null};
	/**
	 * Every local table below is sized by this count from Init.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_templating_syntax_singleLineWaterNewline;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NSingleLineWaterItem.num_inh_attrs];
	/**
	 * Only the waterString and waterDoc slots are assigned in this class; the slot numbers come
	 * from Init.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child; row 0 belongs to the LiteralBackslashN child.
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
	 * Holds an unevaluated value until getChild__G_0 replaces it with the forced
	 * TLiteralBackslashN.
	 */
	private Object literalBackslashN;
	// Constructor
	public PsingleLineWaterNewline (final NOriginInfo origin, final boolean isUniqueInvocation, final Object literalBackslashN, final Object location) {
		super( isUniqueInvocation, location);
		this.literalBackslashN = literalBackslashN;
	}
	// Constructor
	public PsingleLineWaterNewline (final NOriginInfo origin, final Object literalBackslashN, final Object location) {
		this(origin, false, literalBackslashN, location);
	}

	// Constructor
	public PsingleLineWaterNewline (final boolean isUniqueInvocation, final Object literalBackslashN, final Object location) {
		// Any chain that does not pass uniqueness ends here with a null origin and false.
		this(null, isUniqueInvocation, literalBackslashN, location);
	}
	// Constructor
	public PsingleLineWaterNewline (final Object literalBackslashN, final Object location) {
		this(null, literalBackslashN, location);
	}
	// Accessor producer
	
	public  final TLiteralBackslashN getChild__G_0() {
		// Forcing and storing the token means later calls return it without re-evaluating; the
		// cast fails if the forced value has another type.
		final TLiteralBackslashN result = (TLiteralBackslashN) Util.demand(literalBackslashN);
		literalBackslashN = result;
		return result;
	}
	
	/**
	 * Only index 0 is a child; other indexes return null.
	 */
	public Object getChild(final int index) {
		switch(index) {
			case i__G_0: return getChild__G_0();
			default: return null;
		}
	}
	/**
	 * Returns the unforced value before the first getChild__G_0 call, and the cached token
	 * afterwards.
	 */
	public Object getChildLazy(final int index) {
		switch(index) {
			case i__G_0: return literalBackslashN;
			default: return null;
		}
	}
	/**
	 * No child has a decoration site, so the result is null for every index.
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
	 * Returns the Lazy stored at the slot, or null if none was stored.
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
	 * Reached only if a caller ignores hasForward, since this production never forwards.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:templating:syntax:singleLineWaterNewline erroneously claimed to forward");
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
	
	public String getName() { return "silver:compiler:extension:templating:syntax:singleLineWaterNewline"; }
	
	// Type production
	public final TypeRep getType() {
		// Forces the child and requires its runtime type to unify with LiteralBackslashN; any
		// Silver failure is rethrown as a TraceException naming child _G_0.
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:templating:syntax:LiteralBackslashN"), common.Reflection.getType(getChild__G_0()))) {
				throw new common.exceptions.SilverInternalError("Unification failed.");
			}
		} catch (common.exceptions.SilverException e) {
			throw new common.exceptions.TraceException("While constructing type of child '_G_0' of production 'silver:compiler:extension:templating:syntax:singleLineWaterNewline'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineWaterItem");
	}
	
	// Init method
	static void initProductionAttributeDefinitions() {
		// Declare ...:singleLineWaterNewline.silver_compiler_extension_templating_syntax_waterString
		synthesizedAttributes[Init.silver_compiler_extension_templating_syntax_waterString__ON__silver_compiler_extension_templating_syntax_SingleLineWaterItem] = new Lazy() {
			public Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return
new StringCatter("\\n");
			}
		};
		// Declare ...:singleLineWaterNewline.silver_compiler_extension_templating_syntax_waterDoc
		synthesizedAttributes[Init.silver_compiler_extension_templating_syntax_waterDoc__ON__silver_compiler_extension_templating_syntax_SingleLineWaterItem] = new Lazy() {
			public Object eval(final DecoratedNode context) {
				OriginContext originCtx = context.originCtx;
				return
new silver.langutil.pp.PrealLine(false);
			}
		};
	}
	// The prodleton Singleton
	public static final RTTIManager.Prodleton<PsingleLineWaterNewline> prodleton = new Prodleton();
	
	/**
	 * Rebuilds this production from an AST after checking the result type, the child count and the
	 * exact annotation names.
	 */
	public static final class Prodleton extends RTTIManager.Prodleton<PsingleLineWaterNewline> {
		public PsingleLineWaterNewline reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			// The index of the used interface annotation we're about to process (one array for all).
			int ia_location = 0;
			TypeRep givenType = new BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineWaterItem");
			// A result type that does not unify with SingleLineWaterItem stops reification with a
			// SilverError naming both types.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new common.exceptions.SilverError(
					"reify is constructing "
					+ resultType.toString()
					+ ", but found "
					+ givenType.toString()
					+ " production silver:compiler:extension:templating:syntax:singleLineWaterNewline AST.");
			}
			// Exactly one child is allowed; zero children give "expected 1 child(ren), but got 0."
			if (childASTs.length != 1) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:templating:syntax:singleLineWaterNewline expected 1 child(ren), but got " + childASTs.length + ".");
			}
			String[] expectedAnnotationNames = {"silver:core:location"};
			// The names must be exactly {"silver:core:location"}; extra, missing or differently
			// ordered names are rejected.
			if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new common.exceptions.SilverError("Production silver:compiler:extension:templating:syntax:singleLineWaterNewline expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			}
			
			// Child undecorated NTs:
			Object literalBackslashN = null;
			
			// Annotations (aka inherited attributes)
			Object location;
			
			// Children
			try {
				// The child is reified as a LiteralBackslashN; a failure is rethrown with the
				// child name and its position details.
				literalBackslashN = common.Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:templating:syntax:LiteralBackslashN"), childASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.ChildReifyTraceException("silver:compiler:extension:templating:syntax:singleLineWaterNewline", "_G_0", 1, 0, e);
			}
			
			// Annotations
			try {
				// Index 0 matches the single annotation name checked above.
				location = common.Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch (common.exceptions.SilverException e) {
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:templating:syntax:singleLineWaterNewline", "silver:core:location", e);
			}
			// The two-argument constructor leaves the origin null and uniqueness false.
			return new PsingleLineWaterNewline(literalBackslashN, location);
		}
		/**
		 * Performs no validation; callers must supply at least one child and one annotation, or
		 * the array access throws.
		 */
		public PsingleLineWaterNewline constructDirect(final Object[] children, final Object[] annos) {
			// Child undecorated NTs:
			int counter = 0;
			final Object literalBackslashN = children[counter];
			counter += 1;
			
			// Annotations (aka inherited attributes)
			counter = 0;
			final Object location = annos[counter];
			counter += 1;
			return new PsingleLineWaterNewline(literalBackslashN, location);

		}
		
		public String getName() { return "silver:compiler:extension:templating:syntax:singleLineWaterNewline"; }
		
		public RTTIManager.Nonterminalton<NSingleLineWaterItem> getNonterminalton() { return NSingleLineWaterItem.nonterminalton; }
		
		public String getTypeUnparse() { return "top::SingleLineWaterItem ::= LiteralBackslashN "; }
		
		public int getChildCount() { return 1; }
		public int getAnnoCount() { return 1; }
		
		public String[] getOccursInh() { return PsingleLineWaterNewline.occurs_inh; }
		
		public String[] getChildTypes() { return PsingleLineWaterNewline.childTypes; }
		
		public Lazy[][] getChildInheritedAttributes() { return PsingleLineWaterNewline.childInheritedAttributes; }
	}
	public RTTIManager.Prodleton<PsingleLineWaterNewline> getProdleton() {
		return prodleton;
	}
	// The factory which makes this node
	public static final NodeFactory<NSingleLineWaterItem> factory = new Factory();
	
	public static final class Factory extends NodeFactory<NSingleLineWaterItem> {
		/**
		 * The origin context argument is not used; the first child and the first annotation are
		 * passed on.
		 */
		public final  NSingleLineWaterItem invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PsingleLineWaterNewline(children[0],annotations[0]);
		}
		
		/**
		 * Builds the constructor's type as a function with the named parameter "location", applied
		 * to LiteralBackslashN, then Location, yielding SingleLineWaterItem.
		 */
		public final AppTypeRep getType() {
			return
				new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[] {
				"location"}), new BaseTypeRep("silver:compiler:extension:templating:syntax:LiteralBackslashN")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:templating:syntax:SingleLineWaterItem"));
		}
		
		public final String toString() { return "silver:compiler:extension:templating:syntax:singleLineWaterNewline"; }
	};
}
