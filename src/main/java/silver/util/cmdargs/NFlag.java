/*
 * Gives nodes of the silver:util:cmdargs:Flag nonterminal a common abstract base derived from
 * common.Node, with attribute counts, attribute names and default synthesized attributes kept in
 * static arrays sized from Init. Every instance answers metadata queries by indexing those shared
 * arrays, so indices must stay below the matching count. A nested DecorationSiteWrapper holds a
 * DecoratedNode and stands in for it: it hands decoration and structural queries to that node and
 * throws SilverInternalError for every per-decoration accessor. The static nonterminalton
 * publishes the nonterminal's qualified name and its inherited-attribute names.
 */
package silver.util.cmdargs;

import common.RTTIManager;

public abstract class NFlag extends common.Node {
	/**
	 * Read from Init at class load; static initializers run in textual order, so these counts
	 * exist before the arrays below use them as lengths.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__Flag;
	public static final int num_syn_attrs = Init.count_syn__ON__Flag;
	/**
	 * Entries begin as null and this class never assigns them; the arrays are static, so all Flag
	 * nodes and the Nonterminalton see one copy.
	 */
	public static final String occurs_inh[] = new String[num_inh_attrs];
	public static final String occurs_syn[] = new String[num_syn_attrs];
	/**
	 * Holds one possibly null default per synthesized attribute, using the same indices as
	 * occurs_syn.
	 */
	public static final common.Lazy defaultSynthesizedAttributes[] = new common.Lazy[num_syn_attrs];

	protected NFlag(final boolean isUnique) {
		super(isUnique);
	}

	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}

	/**
	 * Plain array read: with num_syn_attrs equal to 2, index 1 is the last valid slot and index 2
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public final common.Lazy getDefaultSynthesized(final int index) {
		return defaultSynthesizedAttributes[index];
	}

	/**
	 * Returns whatever is stored at that position in the shared table, null if the slot was never
	 * filled.
	 */
	public final String getNameOfInhAttr(final int index) {
		return occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return occurs_syn[index];
	}

	/**
	 * Flag carries no annotations, so a fresh empty array comes back on each call and getAnno
	 * below has no name it can accept.
	 */
	public final String[] getAnnoNames() {
		return new String[] { };
	}

	/**
	 * Throws for every name passed in, null included, putting the name into the error message.
	 */
	public final Object getAnno(final String name) {
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	/**
	 * Adapts a DecoratedNode so it can be used as a Flag: identity and decoration come from ref,
	 * while every accessor for decoration data throws.
	 */
	public static final class DecorationSiteWrapper extends NFlag {
		/**
		 * Assigned once in the constructor; every forwarding method dereferences it, so a null ref
		 * fails with NullPointerException there.
		 */
		private common.DecoratedNode ref;

		public DecorationSiteWrapper (final common.DecoratedNode ref) {
			// The wrapper always reports itself as unique to the common.Node base.
			super(true);
			this.ref = ref;
		}

		/**
		 * Delegates decoration wholesale: the returned node is whatever ref.decorate produces for
		 * these arguments.
		 */
		public final common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] translatedDecSites) {
			return this.ref.decorate(parent, inhs, transInhs, translatedDecSites);
		}

		/**
		 * Forwarding-aware overload, also passing forwardParent and forwardTransITrans straight
		 * through to ref.
		 */
		public final common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] translatedDecSites, final common.DecoratedNode forwardParent, final boolean forwardTransITrans) {
			return this.ref.decorate(parent, inhs, transInhs, translatedDecSites, forwardParent, forwardTransITrans);
		}

		/**
		 * Reads the type from the node inside ref, so the wrapper's type matches the wrapped
		 * production.
		 */
		public final common.TypeRep getType() {
			return this.ref.getNode().getType();
		}

		public final String getName() {
			return this.ref.getNode().getName();
		}

		public final int getNumberOfChildren() {
			return this.ref.getNode().getNumberOfChildren();
		}

		/**
		 * Children are fetched from the wrapped node on each call; the wrapper keeps no copy of
		 * its own.
		 */
		public final Object getChild(final int i) {
			return this.ref.getNode().getChild(i);
		}

		public final Object getChildLazy(final int i) {
			return this.ref.getNode().getChildLazy(i);
		}

		public final RTTIManager.Prodleton<? extends common.Node> getProdleton() {
			return this.ref.getNode().getProdleton();
		}

		/**
		 * Every accessor from here on throws SilverInternalError, so child, local, forward and
		 * synthesized lookups on a wrapper fail immediately.
		 */
		public final common.Lazy getChildDecSite(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		public final common.Lazy[] getChildInheritedAttributes(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		public final common.Lazy[][] getChildTransInheritedAttributes(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		public final common.Lazy[] getChildTransDecSites(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		public final int getNumberOfLocalAttrs() {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		public final String getNameOfLocalAttr(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		public final common.Lazy getLocal(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		public final common.Lazy getLocalDecSite(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		public final boolean getLocalIsForward(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		public final common.Lazy[] getLocalInheritedAttributes(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		public final common.Lazy[][] getLocalTransInheritedAttributes(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		public final common.Lazy[] getLocalTransDecSites(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		public final boolean hasForward() {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		public final common.Node evalForward(final common.DecoratedNode context) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		public final common.Node evalUndecorate(final common.DecoratedNode context) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		public final common.Lazy getForwardInheritedAttributes(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		/**
		 * Synthesized lookups are refused as well; synthesized values must be read through the
		 * DecoratedNode that decorate returns.
		 */
		public final common.Lazy getSynthesized(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	}

	/**
	 * Shared descriptor instance for Flag, built once during static initialization.
	 */
	public static final RTTIManager.Nonterminalton<NFlag> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NFlag> {
		public String getName() { return "silver:util:cmdargs:Flag"; }
		/**
		 * Returns NFlag.occurs_inh by reference, so the descriptor reflects the same array the
		 * node class indexes.
		 */
		public String[] getOccursInh() { return NFlag.occurs_inh; }
	}
}
