/*
 * Gives every Deque node the attribute-slot tables and the run-time type entry that the decoration
 * runtime reads. The slot counts come from the deque Init counters when this class is initialized.
 * With those counters at zero, every table here is empty, so any index into them throws.
 * DecorationSiteWrapper stands in for an already decorated Deque: its decorate calls and
 * structural queries go to that node, and every per-production table query throws. The
 * nonterminalton names the nonterminal for run-time lookups and is registered by the deque Init.
 */
package silver.util.deque;

import common.DecoratedNode;

/**
 * Shared base for the Deque nonterminal. Its only production is deque, which holds the front and
 * back lists with their lengths; the functions of this grammar take it apart by pattern matching,
 * so no attribute of its own occurs on it.
 */
public abstract class NDeque extends common.Node {

	/**
	 * Read once at class initialization. Init declares both counters as 0 and not final, so any
	 * raise has to happen before NDeque is loaded to affect these sizes.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__Deque;

	public static final int num_syn_attrs = Init.count_syn__ON__Deque;

	/**
	 * Attribute names indexed by slot; getNameOfInhAttr reads this array, and
	 * Nonterminalton.getOccursInh returns it directly.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];

	public static final String[] occurs_syn = new String[num_syn_attrs];

	/**
	 * Per-slot default equations; getDefaultSynthesized indexes here and, with zero slots, throws
	 * for any index.
	 */
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

	protected NDeque(final boolean isUnique) {
		super(isUnique);
	}

	@Override
	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}

	@Override
	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}

	@Override
	public final common.Lazy getDefaultSynthesized(final int index) {
		return defaultSynthesizedAttributes[index];
	}

	@Override
	public final String getNameOfInhAttr(final int index) {
		return occurs_inh[index];
	}

	@Override
	public final String getNameOfSynAttr(final int index) {
		return occurs_syn[index];
	}

	/**
	 * Deque carries no annotations: the name list is empty, and getAnno rejects every name with
	 * SilverInternalError.
	 */
	@Override
	public final String[] getAnnoNames() {
		return new String[0];
	}

	@Override
	public final Object getAnno(final String name) {
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	/**
	 * Marked unique through super(true); holds a reference to a decorated Deque and lets that node
	 * answer in this one's place.
	 */
	public static final class DecorationSiteWrapper extends NDeque {

		/**
		 * Set only by the constructor; every delegating method goes through it.
		 */
		private common.DecoratedNode ref;

		public DecorationSiteWrapper(final common.DecoratedNode ref) {
			super(true);
			this.ref = ref;
		}

		/**
		 * Both decorate overloads pass their arguments straight to ref, so decoration is applied
		 * to the wrapped node with the caller's inherited attributes.
		 */
		@Override
		public DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs,
				final common.Lazy[][] transInhs, final common.Lazy[] transDecSites) {
			return ref.decorate(parent, inhs, transInhs, transDecSites);
		}

		@Override
		public DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs,
				final common.Lazy[][] transInhs, final common.Lazy[] transDecSites, final common.DecoratedNode fwdParent,
				final boolean fwdTrans) {
			return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
		}

		@Override
		public common.TypeRep getType() {
			// Type, name, children and prodleton come from ref's undecorated node, so the wrapper
			// reports the wrapped production's shape.
			return ref.getNode().getType();
		}

		@Override
		public String getName() {
			return ref.getNode().getName();
		}

		@Override
		public int getNumberOfChildren() {
			return ref.getNode().getNumberOfChildren();
		}

		@Override
		public Object getChild(final int child) {
			return ref.getNode().getChild(child);
		}

		@Override
		public Object getChildLazy(final int child) {
			return ref.getNode().getChildLazy(child);
		}

		@Override
		public common.RTTIManager.Prodleton<? extends common.Node> getProdleton() {
			return ref.getNode().getProdleton();
		}

		/**
		 * From here to the end of the class every method throws SilverInternalError, since
		 * decoration goes to ref and this node's own tables are never consulted.
		 */
		@Override
		public common.Lazy getChildDecSite(final int child) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Lazy[] getChildInheritedAttributes(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Lazy[][] getChildTransInheritedAttributes(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Lazy[] getChildTransDecSites(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public int getNumberOfLocalAttrs() {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public String getNameOfLocalAttr(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Lazy getLocal(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Lazy getLocalDecSite(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public boolean getLocalIsForward(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Lazy[] getLocalInheritedAttributes(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Lazy[][] getLocalTransInheritedAttributes(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Lazy[] getLocalTransDecSites(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public boolean hasForward() {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Node evalForward(final common.DecoratedNode context) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Node evalUndecorate(final common.DecoratedNode context) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Lazy getForwardInheritedAttributes(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Lazy getSynthesized(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

	}

	/**
	 * Registered with RTTIManager in the deque Init so the nonterminal can be found by name.
	 */
	public static final common.RTTIManager.Nonterminalton<NDeque> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NDeque> {

		@Override
		public String getName() {
			return "silver:util:deque:Deque";
		}

		/**
		 * Returns the shared occurs_inh array itself rather than a copy.
		 */
		@Override
		public String[] getOccursInh() {
			return occurs_inh;
		}

	}

}
