/*
 * Provides the shared abstract base for nodes of the silver:util:cmdargs:CmdArgs nonterminal on
 * top of common.Node. All attribute metadata lives in static arrays sized from counts in Init, so
 * every subclass answers count, name and default-attribute queries from the same tables. The final
 * index-based getters read those tables directly, so valid indices run from 0 to the matching
 * count minus one. DecorationSiteWrapper lets an already decorated node be passed where an
 * NCmdArgs is expected: it forwards decoration and structure queries to that node and refuses the
 * rest. One Nonterminalton instance exposes the nonterminal's name and inherited-attribute names
 * for runtime type lookups.
 */
package silver.util.cmdargs;

import common.RTTIManager;

public abstract class NCmdArgs extends common.Node {
	/**
	 * Both counts are copied from Init when the class loads; the arrays below take their lengths
	 * from them, and Java's textual order of static initializers makes sure these two are set
	 * first.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__CmdArgs;
	public static final int num_syn_attrs = Init.count_syn__ON__CmdArgs;
	/**
	 * Each name table starts with every entry null; nothing in this class writes to it, and being
	 * static it is shared by all instances and by the Nonterminalton below.
	 */
	public static final String occurs_inh[] = new String[num_inh_attrs];
	public static final String occurs_syn[] = new String[num_syn_attrs];
	/**
	 * One slot per synthesized attribute, indexed in step with occurs_syn; a slot stays null
	 * unless code stores into this public array.
	 */
	public static final common.Lazy defaultSynthesizedAttributes[] = new common.Lazy[num_syn_attrs];

	protected NCmdArgs(final boolean isUnique) {
		super(isUnique);
	}

	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}

	/**
	 * Returns the shared default for the slot, which may be null; if num_syn_attrs were 3, indices
	 * 0 to 2 would work and 3 would throw ArrayIndexOutOfBoundsException.
	 */
	public final common.Lazy getDefaultSynthesized(final int index) {
		return defaultSynthesizedAttributes[index];
	}

	/**
	 * Looks the name up by position only, so the result is whatever occupies that slot, null if
	 * nothing was stored there.
	 */
	public final String getNameOfInhAttr(final int index) {
		return occurs_inh[index];
	}

	public final String getNameOfSynAttr(final int index) {
		return occurs_syn[index];
	}

	/**
	 * No annotation occurs on this nonterminal, so each call builds a new empty array, consistent
	 * with getAnno below rejecting every name.
	 */
	public final String[] getAnnoNames() {
		return new String[] { };
	}

	/**
	 * Any name is invalid here, null included, which string concatenation renders as "null" in the
	 * message.
	 */
	public final Object getAnno(final String name) {
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	/**
	 * Wraps an already decorated node: isUnique is fixed to true, decoration and structural
	 * queries are answered by ref, and each per-decoration accessor throws SilverInternalError
	 * instead of supplying a value.
	 */
	public static final class DecorationSiteWrapper extends NCmdArgs {
		/**
		 * Set only in the constructor and read by every forwarding method; a null ref would make
		 * those methods throw NullPointerException.
		 */
		private common.DecoratedNode ref;

		public DecorationSiteWrapper (final common.DecoratedNode ref) {
			// Passes true for isUnique to the base class.
			super(true);
			this.ref = ref;
		}

		/**
		 * Decorating the wrapper returns the result of ref.decorate with the same parent,
		 * inherited attributes and decoration sites, so no separate decoration of the wrapper is
		 * built here.
		 */
		public final common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] translatedDecSites) {
			return this.ref.decorate(parent, inhs, transInhs, translatedDecSites);
		}

		/**
		 * Same delegation for the overload that also carries the forward parent and the
		 * forwardTransITrans flag, both passed through unchanged.
		 */
		public final common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] translatedDecSites, final common.DecoratedNode forwardParent, final boolean forwardTransITrans) {
			return this.ref.decorate(parent, inhs, transInhs, translatedDecSites, forwardParent, forwardTransITrans);
		}

		/**
		 * Type, name, children and prodleton all come from the undecorated node behind ref, so the
		 * wrapper reports the wrapped production rather than one of its own.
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
		 * From here to the end of the class each accessor throws SilverInternalError, so any
		 * caller that asks the wrapper for child, local, forward or synthesized data fails at
		 * once.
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

		public final common.Lazy getSynthesized(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	}

	/**
	 * Single descriptor for this nonterminal, created during static initialization and shared by
	 * every caller.
	 */
	public static final RTTIManager.Nonterminalton<NCmdArgs> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NCmdArgs> {
		public String getName() { return "silver:util:cmdargs:CmdArgs"; }
		/**
		 * Hands back the static occurs_inh array itself, not a copy, so the descriptor and the
		 * node class always agree on inherited-attribute names.
		 */
		public String[] getOccursInh() { return NCmdArgs.occurs_inh; }
	}
}
