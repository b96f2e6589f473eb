/*
 * Defines the empty production of the DclCommentStrictBlocks nonterminal, nilCommentBlocks, which
 * has no children and one location annotation. Its three synthesized attributes, otherBlocks,
 * paramBlocks and configArgs, each evaluate to the empty list. The static tables of Lazy
 * evaluators are shared by every instance and are indexed by slot numbers from Init.
 * initProductionAttributeDefinitions fills the synthesized slots, and until it runs getSynthesized
 * returns null for them. Nodes are built directly through the constructors, through the Factory
 * from an annotation array, or through the Prodleton, which rebuilds one from an AST after
 * checking its type, child count and annotation names.
 */
package silver.compiler.extension.doc.core.doclang;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.RTTIManager;
import common.TypeRep;

import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * A leaf node, so every per-child table below has length zero, and any child index passed to the
 * child getters falls through to null or an out-of-bounds access.
 */
public final class PnilCommentBlocks extends NDclCommentStrictBlocks {
	public static final String[] childTypes = {
		
	};
	/**
	 * The local-attribute count comes from Init, so the local tables below stay sized to match
	 * however many locals Init registers for this production.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_nilCommentBlocks;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by the num_inh_attrs and num_syn_attrs counts inherited from the nonterminal class,
	 * so the slot numbers used in initProductionAttributeDefinitions must fall within those
	 * ranges.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Zero-length outer arrays match the zero children, so getChildInheritedAttributes(key) throws
	 * for any key.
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
	public static final int[] childInhContextTypeVars = new int[0];
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * All four constructors end here; only isUniqueInvocation and location reach the superclass.
	 */
	public PnilCommentBlocks(final NOriginInfo origin, final boolean isUniqueInvocation, final Object location) {
		super(isUniqueInvocation, location);
	}
	
	/**
	 * The shorter constructors fill in false for isUniqueInvocation and null for origin, so new
	 * PnilCommentBlocks(loc) becomes this(null, false, loc).
	 */
	public PnilCommentBlocks(final NOriginInfo origin, final Object location) {
		this(origin, false, location);
	}
	
	public PnilCommentBlocks(final boolean isUniqueInvocation, final Object location) {
		this(null, isUniqueInvocation, location);
	}
	
	public PnilCommentBlocks(final Object location) {
		this(null, location);
	}
	
	
  @Override
	public Object getChild(final int index) {
		// With no cases, every index, including negative ones, returns null.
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
		return 0;
	}
	
	/**
	 * Returns null for a slot until initProductionAttributeDefinitions has stored an evaluator
	 * there.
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
	 * With no children there is nothing to undecorate, so the node itself is the undecorated form.
	 */
	@Override
	public Node evalUndecorate(DecoratedNode context) {
		return this;
	}
	
	/**
	 * hasForward returns false, so callers should never reach evalForward; if they do, it throws
	 * an internal error.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Production silver:compiler:extension:doc:core:doclang:nilCommentBlocks erroneously claimed to forward");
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
		return "silver:compiler:extension:doc:core:doclang:nilCommentBlocks";
	}
	
	@Override
	public final TypeRep getType() {
		return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks");
	}
	
	static void initProductionAttributeDefinitions() {
		
		// A fresh node therefore reports otherBlocks as the empty ConsCell list; paramBlocks and
		// configArgs below do the same.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				final Object rhs = common.ConsCell.nil;
				return rhs;
			}
		};

		
		// Uses the same shared nil value as otherBlocks, so both attributes yield the same empty
		// list object.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				final Object rhs = common.ConsCell.nil;
				return rhs;
			}
		};

		
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				final common.OriginContext originCtx = context.originCtx;
				final Object rhs = common.ConsCell.nil;
				return rhs;
			}
		};

	}
	
	/**
	 * A single shared instance that gives reflection-based code this production's name, arity and
	 * reify logic.
	 */
	public static final RTTIManager.Prodleton<PnilCommentBlocks> prodleton = new Prodleton();
	public static final class Prodleton extends RTTIManager.Prodleton<PnilCommentBlocks> {
		@Override
		public PnilCommentBlocks reify(final NAST origAST, final ConsCell rules, TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			// Names and ASTs are paired by position, so the two arrays must be the same length.
			assert annotationNames.length == annotationASTs.length;
					int ia_silver_core_location = 0;
			
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks");
			// Unification fails when the caller expects some other nonterminal; for example,
			// asking for silver:core:Location yields the SilverError below.
			if(!TypeRep.unify(resultType, givenType))
				throw new common.exceptions.SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:nilCommentBlocks AST.");
			
			
			// Any child AST is an error because the production takes none.
			if(childASTs.length != 0)
				throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:doclang:nilCommentBlocks expected 0 child(ren), but got " + childASTs.length + ".");
			
			final String[] expectedAnnotationNames = {
				"silver:core:location"
			};
			// Arrays.equals compares order and length, so the annotation list must be exactly
			// {"silver:core:location"}; an empty array or an extra name both fail.
			if(!java.util.Arrays.equals(annotationNames, expectedAnnotationNames))
				throw new common.exceptions.SilverError("Production silver:compiler:extension:doc:core:doclang:nilCommentBlocks expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
			
			Object location = null;
			try {
				// Index 0 is the location AST, since the check above allows exactly that one name.
				location = common.Reflection.reify(rules,new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
			} catch(common.exceptions.SilverException e) {
				// Wraps the failure with the production and annotation names so the error shows
				// which annotation could not be reified.
				throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:nilCommentBlocks", "silver:core:location", e);
			}
			return new PnilCommentBlocks(location);
		}
		
		
		@Override
		public PnilCommentBlocks constructDirect(final Object[] children, final Object[] annos) {
			// The children array is never read; annos[0] supplies the location, matching
			// getAnnoCount of 1.
			int counter = 0;
			counter = 0;
			final Object location = annos[counter];
			counter++;
			return new PnilCommentBlocks(location);
		}
		
		@Override
		public String getName() {
			return "silver:compiler:extension:doc:core:doclang:nilCommentBlocks";
		}
		
		@Override
		public RTTIManager.Nonterminalton<NDclCommentStrictBlocks> getNonterminalton() {
			return NDclCommentStrictBlocks.nonterminalton;
		}
		
		@Override
		public String getTypeUnparse() {
			return "top::DclCommentStrictBlocks ::= ";
		}
		
		@Override
		public int getChildCount() {
			return 0;
		}
		
		@Override
		public int getAnnoCount() {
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
	public RTTIManager.Prodleton<PnilCommentBlocks> getProdleton() {
		return prodleton;
	}
	
	public static final NodeFactory<NDclCommentStrictBlocks> factory = new Factory();
	
	/**
	 * invoke reads only annotations[0] as the location; originCtx and children are not used.
	 */
	public static final class Factory extends NodeFactory<NDclCommentStrictBlocks> {
		@Override
		public final NDclCommentStrictBlocks invoke(final common.OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PnilCommentBlocks(annotations[0]);
		}
	
		@Override
		public final AppTypeRep getType() {
			// Describes a function with no positional parameters and one named parameter,
			// location, of type Location, that returns a DclCommentStrictBlocks.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(0, new String []{"location"}), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks"));
		}
	
		@Override
		public final String toString() {
			return "silver:compiler:extension:doc:core:doclang:nilCommentBlocks";
		}
	}
	}
