/*
 * Defines the abstract base for OptionalAction tree nodes. Each instance carries one location
 * annotation, which may be stored unevaluated and is forced on first read. Attribute counts and
 * names come from static tables shared by all instances. A nested wrapper stands in for an already
 * decorated node, passing decoration and structural queries to it and refusing every attribute
 * lookup. A single static descriptor gives RTTIManager this kind's qualified name and its
 * inherited-attribute name table.
 */
package silver.compiler.extension.convenience;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

/**
 * Abstract class for nonterminal silver:compiler:extension:convenience:OptionalAction
 * 
 */
public abstract class NOptionalAction extends Node implements Alocation {


	/**
	 * The sizes come from the Init counters and are fixed when the class loads. Every index passed
	 * to the getters below must lie between zero and count minus one, or an
	 * ArrayIndexOutOfBoundsException is raised.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__OptionalAction;
	public static final int num_syn_attrs = Init.count_syn__ON__OptionalAction;
	/**
	 * The name tables start with every slot null and nothing in this class fills them, so a name
	 * getter returns null for any slot left unset.
	 */
	public static final String[] occurs_inh = new String[NOptionalAction.num_inh_attrs];
	public static final String[] occurs_syn = new String[NOptionalAction.num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes =
		new Lazy[NOptionalAction.num_syn_attrs];


	/**
	 * The location is kept exactly as given and is only forced when getAnno_silver_core_location
	 * is first called.
	 */
	protected NOptionalAction(final boolean isUnique, final Object a_silver_core_location) { super(isUnique);
	anno_silver_core_location = a_silver_core_location;
	}


	protected Object anno_silver_core_location;
	public final NLocation getAnno_silver_core_location() {
		// Writing the forced result back means the field holds an NLocation after the first call,
		// so later calls pass an already computed value to Util.demand. A value that is not an
		// NLocation fails with ClassCastException.
		NLocation result = (NLocation) Util.demand(anno_silver_core_location);
		anno_silver_core_location = result;
		return result;
	}

	public final int getNumberOfInhAttrs ()   { return num_inh_attrs; }
	public final int getNumberOfSynAttrs ()   { return num_syn_attrs; }
	public final Lazy getDefaultSynthesized (final int index ) {
		return defaultSynthesizedAttributes[index];
	}
	public final String getNameOfInhAttr (final int index) {
		return occurs_inh[index];
	}
	public final String getNameOfSynAttr (final int index) {
		return occurs_syn[index];
	}

	public final String[] getAnnoNames() { return new String[] { "silver:core:location" }; }

	/**
	 * Only the exact string silver:core:location is accepted. Any other name raises
	 * SilverInternalError, and a null name raises NullPointerException from equals.
	 */
	public final Object getAnno(final String name) {
		if (name.equals("silver:core:location")) { return getAnno_silver_core_location(); }
		throw new SilverInternalError("Invalid annotation " + name);
	}

	/**
	 * Stands in as an NOptionalAction for an existing DecoratedNode held in ref. It has no
	 * attribute tables of its own.
	 */
	public static final class DecorationSiteWrapper extends NOptionalAction {

		private DecoratedNode ref;
		public DecorationSiteWrapper(final DecoratedNode ref) {
			// The wrapped node must be an NOptionalAction or the cast throws ClassCastException.
			// Its location is forced now and copied, and isUnique is always true for a wrapper.
			super(true, ((NOptionalAction)ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}

		@Override
		public final DecoratedNode decorate(final DecoratedNode context, final Lazy[] inheritedAttributes, final Lazy[][] overrideInheritedAttributes, final Lazy[] decSites) {
			// Both decorate overloads pass every argument through unchanged, so the result comes
			// from ref rather than from decorating this wrapper.
			return ref.decorate(context, inheritedAttributes, overrideInheritedAttributes, decSites);
		}
		@Override
		public final DecoratedNode decorate(final DecoratedNode context, final Lazy[] inheritedAttributes, final Lazy[][] overrideInheritedAttributes, final Lazy[] decSites, final DecoratedNode fwdParent, final boolean fwdTrans) {
			return ref.decorate(context, inheritedAttributes, overrideInheritedAttributes, decSites, fwdParent, fwdTrans);
		}
		public final TypeRep getType() {return ref.getNode().getType();}
		public final String getName() { return ref.getNode().getName(); }
		public final int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
		public final Object getChild(final int n) { return ref.getNode().getChild(n); }
		public final Object getChildLazy(final int n) { return ref.getNode().getChildLazy(n); }
		public final RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }
		/**
		 * From here on, every child, local, forwarding and synthesized lookup throws
		 * SilverInternalError. Such queries belong on the wrapped node, not on the wrapper.
		 */
		public final Lazy getChildDecSite(final int item) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public final Lazy[] getChildInheritedAttributes(final int item) {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public final Lazy[][] getChildTransInheritedAttributes(final int item) {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public final Lazy[] getChildTransDecSites(final int item) {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

		public final int getNumberOfLocalAttrs() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public final String getNameOfLocalAttr (int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public final Lazy getLocal(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
		public final Lazy getLocalDecSite(final int item) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public final boolean getLocalIsForward(final int item) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public final Lazy[] getLocalInheritedAttributes(final int item) {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public final Lazy[][] getLocalTransInheritedAttributes(final int item) {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public final Lazy[] getLocalTransDecSites(final int item) {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public final boolean hasForward() {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public final Node evalForward(final DecoratedNode context) {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public final Node evalUndecorate(final DecoratedNode context) {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		public final Lazy getForwardInheritedAttributes(final int item) {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

		public final Lazy getSynthesized(int i) {throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	}

	public static final RTTIManager.Nonterminalton<NOptionalAction> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NOptionalAction> {
		public String getName() { return "silver:compiler:extension:convenience:OptionalAction"; }
		/**
		 * Returns the static occurs_inh array itself rather than a copy, so any write to it is
		 * seen by every user of this descriptor.
		 */
		public String[] getOccursInh() { return NOptionalAction.occurs_inh; }
	}
}
