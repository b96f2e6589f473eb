/*
 * Models one OriginNote production with a single Location child, stored lazily and forced on first
 * use. Every instance shares static tables of attribute slots sized from Init and from the
 * Location and OriginNote attribute counts, and the overridden getters index straight into them by
 * child or local number. Nodes are built by the constructors, by Prodleton.reify from an AST after
 * it checks type, child count and annotations, and by Prodleton.constructDirect or Factory.invoke
 * from an argument array. The production never forwards, and its type is OriginNote once the
 * child's type unifies with Location.
 */
package silver.core;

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
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

public final class PlogicalLocationNote extends NOriginNote {

	/**
	 * Index of the only child, used both in the switch statements and as the row into the
	 * per-child tables, which each have exactly one row.
	 */
	public static final int i_loc = 0;
	public static final String childTypes[] = new String[] { "silver:core:Location" };
	/**
	 * Local attribute count taken from Init; every local table below is sized by it, so a local
	 * index at or above this value makes the getters throw ArrayIndexOutOfBoundsException.
	 */
	public static final int num_local_attrs = Init.count_local__ON__silver_core_logicalLocationNote;
	public static final String[] occurs_local = new String[num_local_attrs];

	/**
	 * Sized by the OriginNote attribute counts; getForwardInheritedAttributes and getSynthesized
	 * index straight into these arrays with no bounds check of their own.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NOriginNote.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NOriginNote.num_syn_attrs];

	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[][][] childTransInheritedAttributes = new Lazy[1][][];
	public static final Lazy[][] childTransDecSites = new Lazy[1][];
	static {
		childInheritedAttributes[i_loc] = new Lazy[silver.core.NLocation.num_inh_attrs];
		childTransInheritedAttributes[i_loc] = new Lazy[silver.core.NLocation.num_syn_attrs][];
		childTransDecSites[i_loc] = new Lazy[silver.core.NLocation.num_syn_attrs];
	}

	public static final int[] childInhContextTypeVars = new int[] { -1 };

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
	public static final boolean[] localIsForward = new boolean[num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
	public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];

	public static final int[] localInhContextTypeVars = new int[num_local_attrs];

	/**
	 * Holds either the value passed in, possibly unevaluated, or the NLocation that getChild_loc
	 * forced and wrote back.
	 */
	private Object loc;
	public static final RTTIManager.Prodleton<PlogicalLocationNote> prodleton = new Prodleton();
	public static final NodeFactory<NOriginNote> factory = new Factory();

	/**
	 * The origin argument is not stored; only isUniqueInvocation reaches the superclass, and loc
	 * is kept as given without forcing it.
	 */
	public PlogicalLocationNote(final NOriginInfo origin, final boolean isUniqueInvocation, final Object loc) {
		super(isUniqueInvocation);
	
		this.loc = loc;
	}

	/**
	 * Shorter overloads: this one passes isUniqueInvocation as false, the next passes a null
	 * origin, and the single-argument form does both.
	 */
	public PlogicalLocationNote(final NOriginInfo origin, final Object loc) { this(origin, false, loc); }

	public PlogicalLocationNote(final boolean isUniqueInvocation, final Object loc) { this(null, isUniqueInvocation, loc); }

	public PlogicalLocationNote(final Object loc) { this(null, loc); }

	/**
	 * Util.demand evaluates loc if needed and the result is written back, so later calls skip
	 * evaluation; a value that is not an NLocation fails here with ClassCastException.
	 */
	public final silver.core.NLocation getChild_loc() {
		final silver.core.NLocation o = (silver.core.NLocation)Util.demand(loc);
		loc = o;
		return o;
	}

	@Override
	public Object getChild(final int index) {
		switch(index) {
		case i_loc: return getChild_loc();
		default: return null;
		}
	}

	/**
	 * Returns the field without forcing it, so a caller sees the pending value before the first
	 * getChild_loc and the forced NLocation after it; any index other than 0 gives null.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case i_loc: return loc;
		default: return null;
		}
	}

	/**
	 * No child has a decoration site, so every index yields null.
	 */
	@Override
	public Lazy getChildDecSite(final int index) {
		switch(index) {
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

	/**
	 * Rebuilds an undecorated copy from the context's undecorated child through the one-argument
	 * constructor, so the copy has a null origin and isUniqueInvocation false.
	 */
	@Override
	public Node evalUndecorate(final DecoratedNode context) {
		return new PlogicalLocationNote(context.childUndecoratedLazy(i_loc));
	}

	/**
	 * Because this returns false, evalForward is not expected to run, and it throws an internal
	 * error if it does.
	 */
	@Override
	public boolean hasForward() {
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production silver:core:logicalLocationNote erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int index) {
		return localAttributes[index];
	}

	@Override
	public Lazy getLocalDecSite(final int index) {
		return localDecSites[index];
	}

	@Override
	public boolean getLocalIsForward(final int index) {
		return localIsForward[index];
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
		return "silver:core:logicalLocationNote";
	}

	/**
	 * Forces loc so that its runtime type can be unified with Location; a failed unification or
	 * any SilverException during the check comes out as a TraceException naming the child, and
	 * otherwise the result is OriginNote.
	 */
	@Override
	public final TypeRep getType() {
		try {
			if(!TypeRep.unify(new BaseTypeRep("silver:core:Location"), Reflection.getType(getChild_loc()))) {
				throw new SilverInternalError("Unification failed.");
			}
		} catch (final SilverException e) {
			throw new TraceException("While constructing type of child 'loc' of production 'silver:core:logicalLocationNote'", e);
		}

		return new BaseTypeRep("silver:core:OriginNote");}

	static void initProductionAttributeDefinitions() {
	}

	public static final class Prodleton extends RTTIManager.Prodleton<PlogicalLocationNote> {
		public Prodleton() { }

		@Override
		public PlogicalLocationNote reify(final silver.core.NAST origAST, final ConsCell rags, final TypeRep resultType, final NAST[] childASTs, final String[] anno_names, final NAST[] anno_asts) {
			assert(anno_names.length == anno_asts.length);

			final TypeRep givenType = new BaseTypeRep("silver:core:OriginNote");
			if(!TypeRep.unify(resultType, givenType)) {
				throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:core:logicalLocationNote AST.");
			}

			if(childASTs.length != 1) {
				throw new SilverError("Production silver:core:logicalLocationNote expected 1 child(ren), but got " + childASTs.length + ".");
			}

			final String[] expected_anno_names = new String[] { };
			if(!Arrays.equals(anno_names, expected_anno_names)) {
				throw new SilverError("Production silver:core:logicalLocationNote expected " + Util.namesToString(expected_anno_names, "no") + " annotation(s), but got " + Util.namesToString(anno_names, "none") + ".");
			}

			Object node_loc = null;

			try {
				node_loc = Reflection.reify(rags, new BaseTypeRep("silver:core:Location"), childASTs[i_loc]);
			} catch(final SilverException silver_exception) {
				throw new ChildReifyTraceException("silver:core:logicalLocationNote", "loc", 1, i_loc, silver_exception);
			}

			return new PlogicalLocationNote(node_loc);
		}

		@Override
		public PlogicalLocationNote constructDirect(final Object[] children, final Object[] anno_nodes) {
			int current_child = 0;
			final Object node_loc = children[current_child++];

			// annotations would be read from here on; this production has none
			current_child = 0;

			return new PlogicalLocationNote(node_loc);
		}

		@Override public String getName() { return "silver:core:logicalLocationNote"; }

		@Override public RTTIManager.Nonterminalton<NOriginNote> getNonterminalton() { return NOriginNote.nonterminalton; }
		@Override public String getTypeUnparse() { return "top::OriginNote ::= loc::Location "; }

		@Override public int getChildCount() { return 1; }
		@Override public int getAnnoCount() { return 0; }
		public String[] getOccursInh() { return occurs_inh; }
		@Override public String[] getChildTypes() { return childTypes; }
		@Override public Lazy[][] getChildInheritedAttributes() { return childInheritedAttributes; }
	}

	@Override
	public RTTIManager.Prodleton<PlogicalLocationNote> getProdleton() {
		return prodleton;
	}

	public static final class Factory extends NodeFactory<NOriginNote> {
		public Factory() { }

		@Override
		public final NOriginNote invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return new PlogicalLocationNote(children[0]);
		}

		@Override
		public final AppTypeRep getType() {
			// Encodes Location -> OriginNote: a one-argument function type applied first to the
			// Location argument, then to the OriginNote result.
			return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[0]), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:core:OriginNote"));
		}

		@Override
		public final String toString() {
			return "silver:core:logicalLocationNote";
		}
	}

}
