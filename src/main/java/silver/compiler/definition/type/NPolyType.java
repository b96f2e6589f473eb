/*
 * Defines the abstract base for PolyType tree nodes. Attribute counts come from Init, per-type
 * arrays hold attribute names and default synthesized attributes, and these nodes have no
 * annotations. A nested wrapper lets an already decorated PolyType appear where a PolyType node is
 * expected by passing decoration and structural queries through to it. A singleton Nonterminalton
 * gives runtime type information the PolyType name and its inherited attribute names.
 */
package silver.compiler.definition.type;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TypeRep;

public abstract class NPolyType extends common.Node {


	protected NPolyType(boolean isUnique) {
		super(isUnique);
	}
	/**
	 * These counts size the arrays below, so getter indices must stay below the matching count or
	 * the array access throws ArrayIndexOutOfBoundsException.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__PolyType;
	@Override public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public static final int num_syn_attrs = Init.count_syn__ON__PolyType;
	@Override public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	/**
	 * Every slot starts as null, and getNameOfInhAttr and getNameOfSynAttr return it as stored, so
	 * an unassigned slot gives null.
	 */
	public static final String[] occurs_inh = new String[NPolyType.num_inh_attrs];

	public static final String[] occurs_syn = new String[NPolyType.num_syn_attrs];

	@Override public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
	/**
	 * Holds one default per synthesized attribute, common to all PolyType nodes.
	 * getDefaultSynthesized returns null for any slot that is not yet assigned.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NPolyType.num_syn_attrs];
	@Override public final String getNameOfInhAttr(int i) { return occurs_inh[i]; }
	@Override public final String getNameOfSynAttr(int i) { return occurs_syn[i]; }
	@Override public final String[] getAnnoNames() {return new String[0];}
	/**
	 * PolyType carries no annotations: the name list is empty and every lookup throws
	 * SilverInternalError naming the request.
	 */
	@Override public final Object getAnno(final String name) {throw new common.exceptions.SilverInternalError("Invalid annotation " + name);}

	/**
	 * Represents a PolyType that is already decorated and is built as unique. Decoration and
	 * read-only structure queries pass to ref, while every direct-decoration hook throws
	 * SilverInternalError, so the wrapper is decorated only through its decorate overrides.
	 */
	public static final class DecorationSiteWrapper extends NPolyType {

		/**
		 * The decorated node behind all delegated calls, assigned only in the constructor.
		 */
		private DecoratedNode ref;

		public DecorationSiteWrapper(DecoratedNode ref) {
			super(true);
			this.ref = ref;
		}

		/**
		 * Both overloads forward every argument, including the forward parent and flag in the
		 * second, unchanged to ref and return its decoration.
		 */
		@Override public DecoratedNode decorate(DecoratedNode parent, Lazy[] inh, Lazy[][] ainh, Lazy[] anno) {
			return ref.decorate(parent, inh, ainh, anno);
		}

		@Override public DecoratedNode decorate(DecoratedNode parent, Lazy[] inh, Lazy[][] ainh, Lazy[] anno, DecoratedNode fwdParent, boolean fwdTrans) {
			return ref.decorate(parent, inh, ainh, anno, fwdParent, fwdTrans);
		}

		/**
		 * Type, name, children and production come from the undecorated node inside ref, so the
		 * wrapper matches the wrapped tree.
		 */
		@Override public TypeRep getType() {
			return ref.getNode().getType();
		}

		@Override public String getName() {
			return ref.getNode().getName();
		}

		@Override public int getNumberOfChildren() {
			return ref.getNode().getNumberOfChildren();
		}

		@Override public Object getChild(int i) {
			return ref.getNode().getChild(i);
		}

		@Override public Object getChildLazy(int i) {
			return ref.getNode().getChildLazy(i);
		}

		@Override public RTTIManager.Prodleton<? extends common.Node> getProdleton() {
			return ref.getNode().getProdleton();
		}

		/**
		 * From here to the end of the wrapper, each hook throws, because these hooks apply only
		 * when a node is decorated directly.
		 */
		@Override public Lazy getChildDecSite(int i) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override public Lazy[] getChildInheritedAttributes(int i) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override public Lazy[][] getChildTransInheritedAttributes(int i) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override public Lazy[] getChildTransDecSites(int i) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override public int getNumberOfLocalAttrs() {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override public String getNameOfLocalAttr(int i) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override public Lazy getLocal(int i) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override public Lazy getLocalDecSite(int i) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override public boolean getLocalIsForward(int i) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override public Lazy[] getLocalInheritedAttributes(int i) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override public Lazy[][] getLocalTransInheritedAttributes(int i) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override public Lazy[] getLocalTransDecSites(int i) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override public boolean hasForward() {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override public common.Node evalForward(DecoratedNode context) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override public common.Node evalUndecorate(DecoratedNode context) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override public Lazy getForwardInheritedAttributes(int i) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override public Lazy getSynthesized(int i) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

	}

	/**
	 * The one descriptor through which runtime type information learns the PolyType name and its
	 * inherited attribute names.
	 */
	public static final RTTIManager.Nonterminalton<NPolyType> nonterminalton = new Nonterminalton();

	
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NPolyType> {
		public String getName() { return "silver:compiler:definition:type:PolyType";}
		/**
		 * Returns the shared occurs_inh array, the same one getNameOfInhAttr reads.
		 */
		public String[] getOccursInh() { return occurs_inh;}
	}
}
