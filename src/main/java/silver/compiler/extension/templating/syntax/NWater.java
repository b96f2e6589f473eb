/*
 * Abstract base for every node of the Water nonterminal in the attribute-grammar runtime. Static
 * tables are sized from counts in Init and indexed by attribute number: inherited-attribute names,
 * synthesized-attribute names and default synthesized values. Every instance reads these tables
 * through the final getters. Each node carries a single annotation, location, which is stored
 * unevaluated and resolved on first read. DecorationSiteWrapper stands in for an already decorated
 * node and hands decoration and structure queries to it, and a shared Nonterminalton reports the
 * nonterminal's name and inherited-attribute names.
 */
package silver.compiler.extension.templating.syntax;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NWater extends Node implements Alocation {
	/**
	 * These counts fix the lengths of the three arrays below, so any attribute index passed to the
	 * getters must be less than the matching count, or an ArrayIndexOutOfBoundsException follows.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__Water;
	public static final int num_syn_attrs = Init.count_syn__ON__Water;
	/**
	 * The arrays start out filled with nulls and are shared by all instances; until an entry is
	 * assigned, the name and default getters return null for that index.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	/**
	 * Holds the constructor's argument until the first getAnno_silver_core_location call, and the
	 * resolved NLocation after that.
	 */
	protected Object anno_silver_core_location; 

	/**
	 * The location is stored without being demanded, so building a node does not force it to be
	 * computed.
	 */
	protected NWater(final boolean isUnique,final Object a_silver_core_location) {
		super(isUnique);
		this.anno_silver_core_location = a_silver_core_location;
	}

	public final NLocation getAnno_silver_core_location() {
		// The cast throws ClassCastException if demanding the stored value yields something other
		// than an NLocation.
		NLocation result = (NLocation)Util.demand(this.anno_silver_core_location);
		// Replace the thunk with its result for future use 
		this.anno_silver_core_location = result;
		return result;
	}

	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}

	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}
	public final Lazy getDefaultSynthesized(final int attr) {
		return defaultSynthesizedAttributes[attr];
	}

	public final String getNameOfInhAttr(final int attr) {
		return occurs_inh[attr];
	}

	public final String getNameOfSynAttr(final int attr) {
		return occurs_syn[attr];
	}

	/**
	 * A new array is built on each call, so a caller that edits the result does not change what
	 * later calls return.
	 */
	public final String[] getAnnoNames() {
		return new String[]{"silver:core:location",};
	}

	/**
	 * Only the exact name "silver:core:location" is accepted; any other name raises an internal
	 * error, and a null name throws NullPointerException from equals.
	 */
	public final Object getAnno(final String name) {
		if(name.equals("silver:core:location")) return getAnno_silver_core_location();
		throw new SilverInternalError("Invalid annotation " + name);
	}
	/**
	 * The constructor casts res's node to NWater, so res must wrap an NWater. It also demands that
	 * node's location right away, so the wrapper stores an already resolved NLocation and passes
	 * true for isUnique.
	 */
	public static final class DecorationSiteWrapper extends NWater {
		private DecoratedNode ref;
		public DecorationSiteWrapper(final DecoratedNode res) {
			super(true, ((NWater)res.getNode()).getAnno_silver_core_location());
			this.ref = res;
		}
		/**
		 * Both decorate overloads pass every argument on to ref, so decorating the wrapper yields
		 * ref's decoration rather than a new one built on this object.
		 */
		public DecoratedNode decorate(DecoratedNode parent, Lazy[] inh, Lazy[][] transInh, Lazy[] transSyn){
			return this.ref.decorate(parent, inh, transInh, transSyn);
		}
		public DecoratedNode decorate(DecoratedNode parent, Lazy[] inh, Lazy[][] transInh, Lazy[] transSyn, DecoratedNode fwdParent, boolean fwdTrans){
			return this.ref.decorate(parent, inh, transInh, transSyn, fwdParent, fwdTrans);
		}
		/**
		 * Type, name, children and prodleton all come from ref's undecorated node, so the wrapper
		 * reports the same structure as the node it stands for.
		 */
		public TypeRep getType() {
			return this.ref.getNode().getType();
		}
		public String getName() {
			return this.ref.getNode().getName();
		}
		public int getNumberOfChildren() {
			return this.ref.getNode().getNumberOfChildren();
		}
		public Object getChild(int i) {
			return this.ref.getNode().getChild(i);
		}
		public Object getChildLazy(int i) {
			return this.ref.getNode().getChildLazy(i);
		}
		public RTTIManager.Prodleton<? extends Node> getProdleton() {
			return this.ref.getNode().getProdleton();
		}
		/**
		 * Each per-child, local, forward, undecorate and synthesized accessor from here down
		 * throws SilverInternalError, because the decorate overrides send decoration to ref and so
		 * never query these on the wrapper.
		 */
		public Lazy getChildDecSite(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy[] getChildInheritedAttributes(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy[][] getChildTransInheritedAttributes(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy[] getChildTransDecSites(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public int getNumberOfLocalAttrs() {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public String getNameOfLocalAttr(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy getLocal(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy getLocalDecSite(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public boolean getLocalIsForward(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy[] getLocalInheritedAttributes(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy[][] getLocalTransInheritedAttributes(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy[] getLocalTransDecSites(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public boolean hasForward() {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Node evalForward(final DecoratedNode context) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Node evalUndecorate(final DecoratedNode context) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy getForwardInheritedAttributes(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Lazy getSynthesized(int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	}

	/**
	 * getOccursInh hands back the shared occurs_inh array itself, so anything written into it is
	 * seen by every NWater.
	 */
	public final static class Nonterminalton extends RTTIManager.Nonterminalton<NWater> {
		public String getName() {
			return "silver:compiler:extension:templating:syntax:Water";
		}
		public String[] getOccursInh() {
			return silver.compiler.extension.templating.syntax.NWater.occurs_inh;
		}

	}
	/**
	 * One descriptor instance is created per class load and shared by every user of this
	 * nonterminal's runtime type information.
	 */
	public static final RTTIManager.Nonterminalton<NWater> nonterminalton = new Nonterminalton();
}
