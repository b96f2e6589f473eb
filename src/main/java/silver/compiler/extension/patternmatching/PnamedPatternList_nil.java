/*
 * Implements the empty named-pattern-list node, which has no children and carries only a location
 * annotation. Three of its synthesized attributes are set as constants by
 * initProductionAttributeDefinitions into static tables that all instances share: an empty unparse
 * string, and empty lists for patternVars and namedPatternList. getSynthesized and the other
 * getters read those tables by index. The nested Prodleton rebuilds a node from an AST after
 * checking its type, child count and annotation names. Factory builds a node from positional
 * arrays and reports the constructor's function type.
 */
package silver.compiler.extension.patternmatching;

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

import java.util.Arrays;

import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PnamedPatternList_nil extends silver.compiler.extension.patternmatching.NNamedPatternList {

	/*
	 * NoChildren
	 */


	public PnamedPatternList_nil(final NOriginInfo origin, final boolean isUniqueInvocation, final Object a_silver_core_location) {
		// The origin argument is not passed to the superclass; only the uniqueness flag and the
		// location annotation are.
		super(isUniqueInvocation, a_silver_core_location);
	}

	public PnamedPatternList_nil(final NOriginInfo origin, final Object a_silver_core_location) {
		// The shorter constructors fill in false for isUniqueInvocation and null for origin, then
		// delegate, so every path ends at the four-argument constructor.
		this(origin, false, a_silver_core_location);
	}

	public PnamedPatternList_nil(final boolean isUniqueInvocation, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, a_silver_core_location);
	}

	public PnamedPatternList_nil(final Object a_silver_core_location) {
		this(null, a_silver_core_location);
	}


	@Override
	public Object getChild(final int index) {
		// With no children, every index, including 0, yields null instead of throwing.
		switch(index) {
			default: return null;
		}
	}

	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
			default: return null;
		}
	}

	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
			default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		// Must stay in step with the empty childTypes, childInheritedAttributes of length 0, and
		// the zero-child check in reify.
		return 0;
	}

	public static final String[] childTypes = {
	};

	@Override
	public Lazy getSynthesized(final int index) {
		// Reads the static table, so a slot stays null until initProductionAttributeDefinitions
		// has filled it.
		return synthesizedAttributes[index];
	}

	/**
	 * Sized by the counts on NNamedPatternList, so an attribute index from Init selects the same
	 * slot across productions of that nonterminal.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[silver.compiler.extension.patternmatching.NNamedPatternList.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[silver.compiler.extension.patternmatching.NNamedPatternList.num_syn_attrs];
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }

	@Override
	public Lazy[][] getLocalTransInheritedAttributes(final int key) { return localTransInheritedAttributes[key]; }

	@Override
	public Lazy[][] getChildTransInheritedAttributes(final int key) { return childTransInheritedAttributes[key]; }

	@Override
	public Lazy[] getLocalTransDecSites(final int key) { return localTransDecSites[key]; }

	@Override
	public Lazy[] getChildTransDecSites(final int key) { return childTransDecSites[key]; }

	/**
	 * Zero-length because there are no children; any key passed to the child getters above throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[0][][];
	public static final Lazy[][] childTransDecSites = new Lazy[0][];

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// The node has no decorated children to strip, so the undecorated form is the node itself.
		return this;
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		// Reached only if a caller ignores hasForward returning false.
		throw new common.exceptions.SilverInternalError("Production " + getName() + " erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	/**
	 * The local-attribute count comes from Init, and every local table below is sized from it.
	 */
	public static final int num_local_attrs = silver.compiler.extension.patternmatching.Init.count_local__ON__silver_compiler_extension_patternmatching_namedPatternList_nil;

	@Override
	public Lazy getLocal(final int key) { return localAttributes[key]; }

	@Override
	public Lazy getLocalDecSite(final int key) { return localDecSites[key]; }

	@Override
	public boolean getLocalIsForward(final int key) { return localIsForward[key]; }

	public static final String[] occurs_local = new String[PnamedPatternList_nil.num_local_attrs];

	public static final Lazy[] localAttributes = new Lazy[PnamedPatternList_nil.num_local_attrs];

	public static final Lazy[] localDecSites = new Lazy[PnamedPatternList_nil.num_local_attrs];

	public static final boolean[] localIsForward = new boolean[PnamedPatternList_nil.num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[PnamedPatternList_nil.num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PnamedPatternList_nil.num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[PnamedPatternList_nil.num_local_attrs][];

	/**
	 * Empty, one entry per child, and there are none.
	 */
	public static final int[] childInhContextTypeVars = new int[0];
	public static final int[] localInhContextTypeVars = new int[PnamedPatternList_nil.num_local_attrs];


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
		return "silver:compiler:extension:patternmatching:namedPatternList_nil";
	}

	@Override
	public final TypeRep getType() {
		// No children, so the type is fixed and no unification is needed, unlike the one-child
		// variant.
		return new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPatternList");
	}

	/**
	 * Must run before any node of this production is evaluated, otherwise getSynthesized hands
	 * back null for these three slots.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_langutil_unparse__ON__silver_compiler_extension_patternmatching_NamedPatternList] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			// Empty unparse text, so an empty list adds nothing when a parent joins its pieces.
			return new StringCatter("");
		}};
		synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_patternVars__ON__silver_compiler_extension_patternmatching_NamedPatternList] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return ConsCell.nil;
		}};
		synthesizedAttributes[silver.compiler.extension.patternmatching.Init.silver_compiler_extension_patternmatching_namedPatternList__ON__silver_compiler_extension_patternmatching_NamedPatternList] = new Lazy() { public final Object eval(final DecoratedNode context) {
			final OriginContext originCtx = context.originCtx;
			return ConsCell.nil;
		}};
	}

	/**
	 * One shared RTTI descriptor, returned by getProdleton for every instance.
	 */
	public static final RTTIManager.Prodleton<PnamedPatternList_nil> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PnamedPatternList_nil> {

		@Override
		public PnamedPatternList_nil reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			int ia$silver_core_location = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPatternList");

			// Unify may fail when the caller asked for another type, for example a different
			// nonterminal; that is reported as a SilverError naming both types.
			if (!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:patternmatching:namedPatternList_nil AST.");
			}
	
			if (childASTs.length != 0) {
				throw new SilverError("Production silver:compiler:extension:patternmatching:namedPatternList_nil expected 0 child(ren), but got " + childASTs.length + ".");
			}
	
			final String[] expectedAnnotationNames = {"silver:core:location"};
			// Arrays.equals compares length and order, so the names must be exactly the one entry
			// silver:core:location; a missing or extra annotation fails here.
			if(!Arrays.equals(annotationNames, expectedAnnotationNames)) {
				throw new SilverError("Production silver:compiler:extension:patternmatching:namedPatternList_nil expected "+Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
			}

			Object a$silver_core_location = null;

			try {
				// The annotation AST is reified as a Location; the index moves from 0 to 1,
				// matching the single expected name.
				a$silver_core_location = Reflection.reify(rules,new BaseTypeRep("silver:core:Location"),annotationASTs[ia$silver_core_location++]);
			} catch (SilverException e) {
				// Wraps the failure with the production and annotation names so the trace shows
				// where reification failed.
				throw new AnnotationReifyTraceException("silver:compiler:extension:patternmatching:namedPatternList_nil", "silver:core:location", e);
			}
	
			return new silver.compiler.extension.patternmatching.PnamedPatternList_nil(a$silver_core_location);
		}

		@Override
		public PnamedPatternList_nil constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			counter = 0;
			// The only annotation is the location, at annos[0]; children is never read.
			final Object a_silver_core_location = annos[counter++];
			return new silver.compiler.extension.patternmatching.PnamedPatternList_nil(a_silver_core_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:patternmatching:namedPatternList_nil";
		}

		@Override
		public RTTIManager.Nonterminalton<silver.compiler.extension.patternmatching.NNamedPatternList> getNonterminalton() {
			return silver.compiler.extension.patternmatching.NNamedPatternList.nonterminalton;
		}

		@Override
		public String getTypeUnparse() {
			return "top::NamedPatternList ::= ";
		}

		@Override
		public int getChildCount() {
			return 0;
		}

		@Override
		public int getAnnoCount() {
			return 1;
		}
	
		public String[] getOccursInh() { return PnamedPatternList_nil.occurs_inh; }

		@Override
		public String[] getChildTypes() { return childTypes; }

		@Override
		public Lazy[][] getChildInheritedAttributes() { return PnamedPatternList_nil.childInheritedAttributes; }
	};

	@Override
	public RTTIManager.Prodleton<PnamedPatternList_nil> getProdleton() {
		return prodleton;
	}
	public static final NodeFactory<silver.compiler.extension.patternmatching.NNamedPatternList> factory = new Factory();

	public static final class Factory extends NodeFactory<silver.compiler.extension.patternmatching.NNamedPatternList> {
		@Override
		public final NNamedPatternList invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// Ignores originCtx and children and takes the location from annotations[0].
			return new silver.compiler.extension.patternmatching.PnamedPatternList_nil(annotations[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// A function type with 0 positional parameters and one named parameter, location,
			// applied to Location and then to the result type NamedPatternList.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(0, new String[]{"location"}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:patternmatching:NamedPatternList"));
		}

		@Override
		public final String toString() {
			return "silver:compiler:extension:patternmatching:namedPatternList_nil";
		}
	}
}
