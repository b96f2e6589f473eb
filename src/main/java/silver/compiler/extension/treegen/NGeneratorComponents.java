/*
 * Abstract base for the GeneratorComponents nonterminal, so each concrete node carries a location
 * annotation and reads the attribute counts and name tables kept here. The location value is
 * stored as given and is forced and cached the first time it is read; getAnno returns it under its
 * full name. DecorationSiteWrapper stands in for a node that is already decorated: it forwards
 * decorate calls and structural queries to that node and throws on attribute, local and forwarding
 * queries. Nonterminalton reports the nonterminal's name and its inherited-attribute names to the
 * runtime.
 */
package silver.compiler.extension.treegen;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NGeneratorComponents extends Node implements Alocation {
	/**
	 * Counts are taken from Init; occurs_inh, occurs_syn and defaultSynthesizedAttributes are
	 * sized by them and indexed by attribute number.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__GeneratorComponents;
	public static final int num_syn_attrs = Init.count_syn__ON__GeneratorComponents;
	public static final String[] occurs_inh = new String[NGeneratorComponents.num_inh_attrs];
	public static final String[] occurs_syn = new String[NGeneratorComponents.num_syn_attrs];
	/**
	 * Holds one entry per synthesized attribute; getDefaultSynthesized hands back entry i as
	 * stored.
	 */
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NGeneratorComponents.num_syn_attrs];

	/**
	 * Holds the constructor's value, which may be lazy, until the first read replaces it with the
	 * forced NLocation.
	 */
	protected Object anno_silver_core_location;
	protected NGeneratorComponents(final boolean unique, final Object a_silver_core_location) {
		super(unique);
		this.anno_silver_core_location = a_silver_core_location;
	}

	@Override
	public final NLocation getAnno_silver_core_location() {
		final Object undecorated = (Object) Util.demand(this.anno_silver_core_location);
		// Writing the forced value back means the demand happens once per read path; a value of
		// any other type makes the NLocation cast throw.
		this.anno_silver_core_location = undecorated;
		return (NLocation) undecorated;
	}

	@Override
	public final int getNumberOfInhAttrs() {
		return NGeneratorComponents.num_inh_attrs;
	}

	@Override
	public final int getNumberOfSynAttrs() {
		return NGeneratorComponents.num_syn_attrs;
	}

	@Override
	public final common.Lazy getDefaultSynthesized(final int i) {
		return NGeneratorComponents.defaultSynthesizedAttributes[i];
	}
	@Override
	public final String getNameOfInhAttr(final int attr) {
		return NGeneratorComponents.occurs_inh[attr];
	}

	@Override
	public final String getNameOfSynAttr(final int attr) {
		return NGeneratorComponents.occurs_syn[attr];
	}

	@Override
	public final String[] getAnnoNames() {
		return new String[] {
			"silver:core:location"};
	}

	@Override
	public final Object getAnno(final String name) {
		// Only the location name matches; any other non-null name raises SilverInternalError, and
		// a null name throws on the equals call.
		if(name.equals("silver:core:location")) { return this.getAnno_silver_core_location(); }
		throw new SilverInternalError("Invalid annotation " + name);
	}

	public static final class DecorationSiteWrapper extends NGeneratorComponents {

		private DecoratedNode ref;

		public DecorationSiteWrapper(final DecoratedNode original) {
			// Uses unique as true and takes the location from the wrapped node, forcing it at
			// construction; the wrapped node must be an NGeneratorComponents or the cast throws
			// ClassCastException.
			super(true, ((NGeneratorComponents) original.getNode()).getAnno_silver_core_location());
			this.ref = original;
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode parent, final common.Lazy[] inheritedAttributes, final common.Lazy[][] translatedAttributes, final common.Lazy[] decSites) {
			// Passes the decoration request straight to the wrapped DecoratedNode, so attribute
			// tables are never asked of the wrapper and the getters below may throw.
			return this.ref.decorate(parent, inheritedAttributes, translatedAttributes, decSites);
		}

		@Override
			public DecoratedNode decorate(final DecoratedNode parent, final common.Lazy[] inheritedAttributes, final common.Lazy[][] translatedAttributes, final common.Lazy[] decSites, final DecoratedNode fwdParent, final boolean fwdTrans) {
			// fwdParent and fwdTrans are likewise passed on unchanged.
			return this.ref.decorate(parent, inheritedAttributes, translatedAttributes, decSites, fwdParent, fwdTrans);
		}

		@Override
		public TypeRep getType() {
			// Type, name, children and prodleton all come from the wrapped node's undecorated
			// node, so the wrapper looks like that production.
			return this.ref.getNode().getType();
		}

		@Override
		public String getName() {
			return this.ref.getNode().getName();
		}

		@Override
		public int getNumberOfChildren() {
			return this.ref.getNode().getNumberOfChildren();
		}

		@Override
		public Object getChild(final int i) {
			return this.ref.getNode().getChild(i);
		}

		@Override
		public Object getChildLazy(final int i) {
			return this.ref.getNode().getChildLazy(i);
		}

		@Override
		public RTTIManager.Prodleton<? extends Node> getProdleton() {
			return this.ref.getNode().getProdleton();
		}

		@Override
		public Lazy getChildDecSite(final int i) {
			// Since decoration is delegated, the runtime needs none of the wrapper's child or
			// local tables; this getter and each override after it throws SilverInternalError.
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Lazy[] getChildInheritedAttributes(final int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[][] getChildTransInheritedAttributes(final int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public Lazy[] getChildTransDecSites(final int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public int getNumberOfLocalAttrs() {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public String getNameOfLocalAttr(final int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Lazy getLocal(final int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Lazy getLocalDecSite(final int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public boolean getLocalIsForward(final int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Lazy[] getLocalInheritedAttributes(final int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Lazy[][] getLocalTransInheritedAttributes(final int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Lazy[] getLocalTransDecSites(final int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public boolean hasForward() {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	
		@Override
		public common.Node evalForward(final DecoratedNode context) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Node evalUndecorate(final DecoratedNode context) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public Lazy getForwardInheritedAttributes(final int i) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public common.Lazy getSynthesized(final int i)  {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	}

	/**
	 * Single shared runtime type record for this nonterminal.
	 */
	public static final RTTIManager.Nonterminalton<NGeneratorComponents> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NGeneratorComponents> {

		public Nonterminalton() {
			super();
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:treegen:GeneratorComponents";
		}

		@Override
		public String[] getOccursInh() {
			// Hands out the shared occurs_inh array rather than a copy, so changes to it are
			// visible everywhere it is read.
			return NGeneratorComponents.occurs_inh;
		}
	}

}
