/*
 * Silver runtime node for the consCommentBlocks production, which builds a DclCommentStrictBlocks
 * from one DclCommentBlock child followed by a rest DclCommentStrictBlocks child and carries a
 * silver:core:location annotation. Children are stored as possibly lazy values and forced on first
 * access. Attribute tables are static arrays shared by every instance and reached by index through
 * the getter overrides. initProductionAttributeDefinitions fills the three synthesized list
 * attributes, each appending the block's list before the rest's list; until it runs those entries
 * stay null. The nested Prodleton rebuilds nodes from reflected ASTs or raw argument arrays, and
 * Factory builds them from positional children and annotations.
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
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.core.Isilver_core_Alt_List;
import silver.core.Isilver_core_Semigroup_a0_a1;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PconsCommentBlocks extends NDclCommentStrictBlocks {
	/**
	 * Child indexes used by getChild, getChildLazy, evalUndecorate and the attribute definitions;
	 * they must agree with the order of childTypes and of the constructor parameters.
	 */
	public static final int i_block = 0; 
	public static final int i_rest = 1; 
	/**
	 * Nonterminal names of the children, in index order: block at 0, rest at 1.
	 */
	public static final String childTypes[] = {"silver:compiler:extension:doc:core:doclang:DclCommentBlock","silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks"};
	/**
	 * Sizes every per-local array below, so all of them share the same length.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_doc_core_doclang_consCommentBlocks;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Indexed by the inherited attribute index of DclCommentStrictBlocks.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NDclCommentStrictBlocks.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NDclCommentStrictBlocks.num_syn_attrs];
	/**
	 * The outer index is the child index, so length 2 matches getNumberOfChildren.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
	public static final Lazy[][] childTransDecSites = new Lazy[2][];
	static {
		// Each child's inner arrays are sized from that child's own nonterminal: DclCommentBlock
		// counts for block, DclCommentStrictBlocks counts for rest. The translation arrays are
		// indexed by synthesized attribute index.
		childInheritedAttributes[0] = new Lazy[NDclCommentBlock.num_inh_attrs];
		childTransInheritedAttributes[0] = new Lazy[NDclCommentBlock.num_syn_attrs][];
		childTransDecSites[0] = new Lazy[NDclCommentBlock.num_syn_attrs];
		childInheritedAttributes[1] = new Lazy[NDclCommentStrictBlocks.num_inh_attrs];
		childTransInheritedAttributes[1] = new Lazy[NDclCommentStrictBlocks.num_syn_attrs][];
		childTransDecSites[1] = new Lazy[NDclCommentStrictBlocks.num_syn_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	/**
	 * One entry per child, in child index order.
	 */
	public static final int[] childInhContextTypeVars = {-1,-1};
	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either the finished child or a thunk until the typed getter first forces it.
	 */
	private Object child_block;
	private Object child_rest;
	/**
	 * Util.demand forces the stored value, and writing it back means later calls skip the forcing;
	 * the cast throws ClassCastException if the forced value is not a DclCommentBlock.
	 */
	public final NDclCommentBlock getChild_block() {
		NDclCommentBlock result = (NDclCommentBlock)Util.demand(child_block);
		child_block = result;
		return result;
	}
	/**
	 * Same force-and-cache pattern as getChild_block, typed for the rest list.
	 */
	public final NDclCommentStrictBlocks getChild_rest() {
		NDclCommentStrictBlocks result = (NDclCommentStrictBlocks)Util.demand(child_rest);
		child_rest = result;
		return result;
	}

	/**
	 * Forces the child, unlike getChildLazy; any index other than 0 or 1 gives null.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_block();
		case 1: return getChild_rest();
		default: return null;
		}
	}

	// convenience constructors
	public PconsCommentBlocks(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_block, final Object c_rest, final Object a_silver_core_location) {
		// Only the uniqueness flag and location go to the superclass; children are kept unforced.
		super(isUniqueInvocation, a_silver_core_location);
		this.child_block = c_block;
		this.child_rest = c_rest;
	}
	/**
	 * The shorter constructors all funnel into the first one, defaulting isUniqueInvocation to
	 * false and origin to null.
	 */
	public PconsCommentBlocks(final NOriginInfo origin, final Object c_block, final Object c_rest, final Object a_silver_core_location) {
		this(origin, false, c_block, c_rest, a_silver_core_location);
	}
	public PconsCommentBlocks(final boolean isUniqueInvocation, final Object c_block, final Object c_rest, final Object a_silver_core_location) {
		this(null, isUniqueInvocation, c_block, c_rest, a_silver_core_location);
	}
	public PconsCommentBlocks(final Object c_block, final Object c_rest, final Object a_silver_core_location) {
		this(null, c_block, c_rest, a_silver_core_location);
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
	public Lazy getChildDecSite(final int index) {
		switch (index) {
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		// Rebuilds the production from the children's undecorated forms, reusing this node's
		// location annotation unchanged.
		return new PconsCommentBlocks(context.childUndecoratedLazy(i_block), context.childUndecoratedLazy(i_rest), anno_silver_core_location);
	}

	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_block;
		case 1: return child_rest;
		default: return null;
		}
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:compiler:extension:doc:core:doclang:consCommentBlocks erroneously claimed to forward");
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
		return "silver:compiler:extension:doc:core:doclang:consCommentBlocks";
	}
	/**
	 * Checks each child's runtime type against its declared nonterminal before reporting the fixed
	 * result type; a unification failure or any SilverException is wrapped in a TraceException
	 * that names the child.
	 */
	public final TypeRep getType() {
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock"), Reflection.getType(this.getChild_block()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'block' of production 'silver:compiler:extension:doc:core:doclang:consCommentBlocks'", e);
		}
		try {
			if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks"), Reflection.getType(this.getChild_rest()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch(final SilverException e) {
			throw new TraceException("While constructing type of child 'rest' of production 'silver:compiler:extension:doc:core:doclang:consCommentBlocks'", e);
		}
		return new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks");
	}

	/**
	 * Entries are keyed by Init's attribute indexes; all three rules follow one shape and differ
	 * only in the attribute they read from both children.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				// Gets append from the Semigroup instance over the List Alt instance and passes it
				// both children's attribute thunks, block first. For example, block paramBlocks
				// [p1] and rest paramBlocks [p2, p3] give [p1, p2, p3]; an empty rest list leaves
				// just the block's items.
				return ((NodeFactory<Object>)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(
	new Isilver_core_Alt_List()
).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_block, Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock), context.childDecoratedSynthesizedLazy(i_rest, Init.silver_compiler_extension_doc_core_doclang_paramBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks) }, null);
			}
		};
		// Same append of block then rest, for otherBlocks.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((NodeFactory<Object>)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(
	new Isilver_core_Alt_List()
).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_block, Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock), context.childDecoratedSynthesizedLazy(i_rest, Init.silver_compiler_extension_doc_core_doclang_otherBlocks__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks) }, null);
			}
		};
		// Same append of block then rest, for configArgs.
		synthesizedAttributes[Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				final OriginContext originCtx = context.originCtx;
				return ((NodeFactory<Object>)Util.uncheckedCast(new Isilver_core_Semigroup_a0_a1(
	new Isilver_core_Alt_List()
).getMember_append())).invoke(new OriginContext(context.getNode(), null), new Object[] { context.childDecoratedSynthesizedLazy(i_block, Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentBlock), context.childDecoratedSynthesizedLazy(i_rest, Init.silver_compiler_extension_doc_core_doclang_configArgs__ON__silver_compiler_extension_doc_core_doclang_DclCommentStrictBlocks) }, null);
			}
		};
	}
	public static final class Prodleton extends RTTIManager.Prodleton<PconsCommentBlocks> {
		@Override
		public PconsCommentBlocks reify(final NAST origAST, final ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
			assert annotationNames.length == annotationASTs.length;
			final int ia_silver_core_location = 0;
			final TypeRep givenType = new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks");
			if (!TypeRep.unify(resultType, givenType)) throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:doc:core:doclang:consCommentBlocks AST.");
			if (childASTs.length != 2) throw new SilverError("Production silver:compiler:extension:doc:core:doclang:consCommentBlocks expected 2 child(ren), but got " + childASTs.length + ".");
			final String[] expectedAnnotationNames = {"silver:core:location"};
			if (!Arrays.equals(annotationNames, expectedAnnotationNames)) throw new SilverError("Production silver:compiler:extension:doc:core:doclang:consCommentBlocks expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");

			Object c_block = null;
			Object c_rest;
			// count is the child position passed to ChildReifyTraceException, so a failure reports
			// which of the two children broke.
			int count = 0;
			try {
				// Children are reified in order with their declared types; the first failure stops
				// the process.
				c_block = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock"), childASTs[count]);
				c_rest = null;
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:consCommentBlocks", "block", 2, count, e);
			}
			count++;

			Object a_silver_core_location;
			try {
				c_rest = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks"), childASTs[count]);
				a_silver_core_location = null;
			} catch(final SilverException e) {
				throw new ChildReifyTraceException("silver:compiler:extension:doc:core:doclang:consCommentBlocks", "rest", 2, count, e);
			}
			// The counter is reused for annotations, starting at the location annotation's slot 0.
			count = ia_silver_core_location;
			try {
				// A failure here is reported as an annotation error rather than a child error.
				a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[count]);
			} catch(final SilverException e) {
				throw new AnnotationReifyTraceException("silver:compiler:extension:doc:core:doclang:consCommentBlocks", "silver:core:location", e);
			}
			count++;

			// Built through the shortest constructor, so the node is not marked unique and has no
			// origin.
			return new PconsCommentBlocks(c_block, c_rest, a_silver_core_location);
		}

		@Override
		public PconsCommentBlocks constructDirect(final Object[] children, final Object[] annos) {
			int counter = 0;
			final Object c_block = children[counter];
			counter++;
			final Object c_rest = children[counter];
			counter++;
			// Reset because annotation positions count from zero separately from children.
			counter = 0;
			final Object a_silver_core_location = annos[counter];
			counter++;
			return new PconsCommentBlocks(c_block, c_rest, a_silver_core_location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:doc:core:doclang:consCommentBlocks";
		}
		@Override
		public RTTIManager.Nonterminalton<NDclCommentStrictBlocks> getNonterminalton() {
			return NDclCommentStrictBlocks.nonterminalton;
		}
		@Override
		public String getTypeUnparse() {
			// Readable signature of the production: result nonterminal, then named children with
			// their types.
			return "top::DclCommentStrictBlocks ::= block::DclCommentBlock rest::DclCommentStrictBlocks ";
		}
		public final int getChildCount() {
			return 2;
		}
		@Override
		public final int getAnnoCount() {
			// One annotation, matching the single location name checked in reify.
			return 1;
		}
		public String[] getOccursInh() {
			return occurs_inh;
		}
		public String[] getChildTypes() {
			return childTypes;
		}
		public Lazy[][] getChildInheritedAttributes() {
			return childInheritedAttributes;
		}
	}
	
	public Prodleton getProdleton() {
		return prodleton;
	}
	/**
	 * Shared singleton returned by getProdleton for every instance.
	 */
	public static final Prodleton prodleton = new Prodleton();
	public static final NodeFactory<NDclCommentStrictBlocks> factory = new Factory();
	public static final class Factory extends NodeFactory<NDclCommentStrictBlocks> {
		@Override
		public final NDclCommentStrictBlocks invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			// originCtx is not read; children[0] becomes block, children[1] becomes rest and
			// annotations[0] the location.
			return new PconsCommentBlocks(children[0], children[1], annotations[0]);
		}
		@Override
		public final AppTypeRep getType() {
			// Curried type, read from the innermost out: a function of two positional arguments
			// plus a named location annotation, applied in turn to DclCommentBlock,
			// DclCommentStrictBlocks and Location, with DclCommentStrictBlocks as the result.
			return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[] {"location"}), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentBlock")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:extension:doc:core:doclang:DclCommentStrictBlocks"));
		}
		@Override
		public final String toString() {
			return "silver:compiler:extension:doc:core:doclang:consCommentBlocks";
		}
	}
}
