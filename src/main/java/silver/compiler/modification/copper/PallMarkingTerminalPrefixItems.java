/*
 * Represents the terminal-prefix-items form that has no children and carries only a location
 * annotation, as a node the Silver runtime evaluates lazily. Its static tables are shared by every
 * instance and indexed by slot numbers from Init. initProductionAttributeDefinitions fills three
 * synthesized slots with constants: unparse gives "all_marking", prefixItemNames gives the empty
 * list and isAllMarking gives true. The getters hand these table entries to DecoratedNode-driven
 * evaluation. Prodleton rebuilds an instance from a reflected AST after checking its type, child
 * count and annotation names, and Factory builds one from a runtime call whose first annotation is
 * the location.
 */
package silver.compiler.modification.copper;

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
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production: silver:compiler:modification:copper:allMarkingTerminalPrefixItems
 */
public final class PallMarkingTerminalPrefixItems extends NTerminalPrefixItems {
	/**
	 * Empty because there are no children; Prodleton.getChildTypes returns this same array.
	 */
	public static final String[] childTypes = new String[]{};
	/**
	 * Local-attribute tables below are all sized by this count, and every local getter indexes
	 * them by the same slot number.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_copper_allMarkingTerminalPrefixItems;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by the inherited-attribute count of the superclass; this class sets no entries, so
	 * getForwardInheritedAttributes reads whatever the array holds.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	
	
	
	/**
	 * Only three slots are assigned, in initProductionAttributeDefinitions; any other slot stays
	 * null, and getSynthesized returns that null unchanged.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Zero-length outer arrays: with no children, every index passed to the child table getters is
	 * out of bounds.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[0][][];
	public static final Lazy[][] childTransDecSites = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
	/**
	 * No children means no inherited-context type variables to record for them.
	 */
	public static final int[] childInhContextTypeVars = new int[]{};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];
	
	/**
	 * Only isUniqueInvocation and location reach the superclass; the origin argument is accepted
	 * but not stored by this class.
	 */
	public PallMarkingTerminalPrefixItems(final NOriginInfo origin, final boolean isUniqueInvocation, final Object location) {
		super(isUniqueInvocation, location);
	}
	
	/**
	 * The three shorter constructors funnel here, defaulting isUniqueInvocation to false and
	 * origin to null.
	 */
	public PallMarkingTerminalPrefixItems(final NOriginInfo origin, final Object location) {
		this(origin, false, location);
	}
	
	public PallMarkingTerminalPrefixItems(final boolean isUniqueInvocation, final Object location) {
		this(null, isUniqueInvocation, location);
	}
	
	public PallMarkingTerminalPrefixItems(final Object location) {
		this(null, location);
	}
	
	
	/**
	 * No case labels: with zero children every index falls through to default, so all three child
	 * getters return null.
	 */
	public Object getChild(int index) { 
		switch(index) {
		default:
			return null;
		}
	}
	
	public Object getChildLazy(int index) { 
		switch(index) {
		default:
			return null;
		}
	}
	
	public Lazy getChildDecSite(int index) { 
		switch(index) {
		default:
			return null;
		}
	}
	
	@Override public final int getNumberOfChildren() {
		return 0;
	}
	
	/**
	 * Returns the shared Lazy for the slot, which is null until initProductionAttributeDefinitions
	 * has set it.
	 */
	@Override public final Lazy getSynthesized(int attrCache) {
		return synthesizedAttributes[attrCache];
	}
	
	@Override public final Lazy[] getLocalInheritedAttributes(int attrCache) {
		return localInheritedAttributes[attrCache];
	}
	
	@Override public final Lazy[] getChildInheritedAttributes(int attrCache) {
		return childInheritedAttributes[attrCache];
	}
	
	@SuppressWarnings("unchecked")
	@Override public final Lazy[][] getLocalTransInheritedAttributes(int attrCache) {
		return localTransInheritedAttributes[attrCache];
	}
	
	@SuppressWarnings("unchecked")
	@Override public final Lazy[][] getChildTransInheritedAttributes(int attrCache) {
		return childTransInheritedAttributes[attrCache];
	}
	
	@Override public final Lazy[] getLocalTransDecSites(int attrCache) {
		return localTransDecSites[attrCache];
	}
	
	@Override public final Lazy[] getChildTransDecSites(int attrCache) {
		return childTransDecSites[attrCache];
	}
	
	/**
	 * Returns the node itself, since with no children there is nothing decorated to strip away.
	 */
	@Override public Node evalUndecorate(DecoratedNode context) {
		return this;
	}
	
	/**
	 * Because this is false, evalForward is not expected to run; if it is called anyway, it throws
	 * SilverInternalError.
	 */
	@Override public final boolean hasForward() {
		return false;
	}
	
	@Override public final Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:modification:copper:allMarkingTerminalPrefixItems erroneously claimed to forward");
	}
	
	@Override public Lazy getForwardInheritedAttributes(int index) {
		return forwardInheritedAttributes[index];
	}
	
	@Override public Lazy getLocal(int key) {
		return localAttributes[key];
	}
	
	@Override public Lazy getLocalDecSite(int key) {
		return localDecSites[key];
	}
	
	@Override public boolean getLocalIsForward(int key) {
		return localIsForward[key];
	}
	
	@Override public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	@Override public final String getNameOfLocalAttr(int index) {
		return occurs_local[index];
	}
	
	@Override public String getName() {
		return "silver:compiler:modification:copper:allMarkingTerminalPrefixItems";
	}
	
	/**
	 * Builds a fresh BaseTypeRep on each call, naming the nonterminal rather than this production.
	 */
	@Override public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:modification:copper:TerminalPrefixItems");
	}
	
	/**
	 * Must run before synthesized attributes are evaluated. Each Lazy reads nothing from the
	 * context's tree and returns a constant.
	 */
	static void initProductionAttributeDefinitions() {
		
		// Unparses to the fixed text "all_marking", wrapped as a StringCatter.
		synthesizedAttributes[Init.silver_langutil_unparse__ON__silver_compiler_modification_copper_TerminalPrefixItems] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((StringCatter)(new StringCatter("all_marking")));
				
			}
		};
		
		// Names no prefix items, so the result is the shared empty list.
		synthesizedAttributes[Init.silver_compiler_modification_copper_prefixItemNames__ON__silver_compiler_modification_copper_TerminalPrefixItems] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return (ConsCell)(ConsCell.nil);
				
			}
		};
		
		// Reports true for isAllMarking as a boxed Boolean.
		synthesizedAttributes[Init.silver_compiler_modification_copper_isAllMarking__ON__silver_compiler_modification_copper_TerminalPrefixItems] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return (java.lang.Boolean)true;
				
			}
		};
		
	}
	
	// Reification support
	
	public static final RTTIManager.Prodleton<PallMarkingTerminalPrefixItems> prodleton = new PallMarkingTerminalPrefixItems.Prodleton();
	
	/**
	 * Reflection entry point that validates an AST before rebuilding the node and describes the
	 * production's shape.
	 */
	@SuppressWarnings("specialization:type.argument.type.incompatible")
	public static final class Prodleton extends RTTIManager.Prodleton<PallMarkingTerminalPrefixItems> {
		
		public Prodleton() {
			
		}
		
		/**
		 * Checks run in order (result type, child count, annotation names), and only then is the
		 * location reified. For example, names {"silver:core:location"} pass, while {} or a longer
		 * array throws SilverError.
		 */
		public final PallMarkingTerminalPrefixItems reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Takes effect only when assertions are enabled; otherwise a length mismatch surfaces
			// later, at the array index.
			assert annotationNames.length == annotationASTs.length;
			// Zero because location is the first and only annotation.
			int locationIndex = 0;
			
			final TypeRep givenType = new BaseTypeRep("silver:compiler:modification:copper:TerminalPrefixItems");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:modification:copper:allMarkingTerminalPrefixItems AST.");
			}
			if (childASTs.length != 0) {
				throw new SilverError("Production silver:compiler:modification:copper:allMarkingTerminalPrefixItems expected 0 child(ren), but got " + childASTs.length + ".");
			}
			
			final String[] expectedAnnotationNames = new String[] {"silver:core:location"};
			// Arrays.equals demands the same length and order, so any extra, missing or renamed
			// annotation is rejected.
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:modification:copper:allMarkingTerminalPrefixItems expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}
			
			Object location = null;
			// Any SilverException from reifying the Location is rethrown with the production and
			// annotation names attached.
			try { location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[locationIndex]); } catch(SilverException e) { throw new AnnotationReifyTraceException("silver:compiler:modification:copper:allMarkingTerminalPrefixItems", "silver:core:location", e); }
			
			
			
	        return new PallMarkingTerminalPrefixItems(location);
		}
		
		/**
		 * Ignores children because there are none. For annos = {loc}, location becomes loc and
		 * counter ends at 1.
		 */
		public PallMarkingTerminalPrefixItems constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			// construct the arguments in the correct order for the constructor to access them
			
			counter = 0;
			
			final Object location = annos[counter++];
			
			return new PallMarkingTerminalPrefixItems(location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:modification:copper:allMarkingTerminalPrefixItems";
		}
		
		@Override
		public RTTIManager.Nonterminalton<NTerminalPrefixItems> getNonterminalton() {
			return NTerminalPrefixItems.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			// The right-hand side is empty, matching the zero children.
			return "top::TerminalPrefixItems ::= ";
		}
		
		@Override
		public int getChildCount() {
			return 0;
		}
		
		@Override
		public int getAnnoCount() {
			// Counts the single location annotation.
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
	public final RTTIManager.Prodleton<PallMarkingTerminalPrefixItems> getProdleton() {
		return prodleton;
	}
	
	// NodeFactory support
	
	public static final NodeFactory<NTerminalPrefixItems> factory = new Factory();
	
	@SuppressWarnings({"unchecked", "cast"})
	public static final class Factory extends NodeFactory<NTerminalPrefixItems> {
		
		public Factory() {
			
		}
		
		@Override
		public final NTerminalPrefixItems invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Takes annotations[0] as the location; children and originCtx are not read.
			return new PallMarkingTerminalPrefixItems(annotations[0]);
		}
		
		@Override
		public final AppTypeRep getType() {
			// A function type with zero positional parameters and one named "location" parameter,
			// applied to Location, yielding TerminalPrefixItems.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(0, new String[]{"location"}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:modification:copper:TerminalPrefixItems"));
		}
		
		@Override
		public final String toString() {
			return "silver:compiler:modification:copper:allMarkingTerminalPrefixItems";
		}
	}
	
}
