/*
 * Defines the abstract runtime node type for the AspectRHSElem nonterminal. Each instance carries
 * a location annotation that is forced only when first read. All instances share static tables of
 * attribute counts, attribute names and default synthesized equations, indexed by attribute
 * number. The nested DecorationSiteWrapper stands in for an already decorated node: it sends
 * decoration and tree inspection to that node and rejects every per-child, local, forward and
 * synthesized lookup. A single shared Nonterminalton supplies the nonterminal's name and inherited
 * attribute names for runtime type information.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;

public abstract class NAspectRHSElem extends Node implements Alocation {

	/**
	 * The location is stored as given and is not evaluated until the getter below first asks for
	 * it.
	 */
	protected NAspectRHSElem(final boolean unique, final Object a_silver_core_location)
	{
		super(unique);
		this.anno_silver_core_location = a_silver_core_location;
	}

  protected Object anno_silver_core_location;
	@Override
	public final silver.core.NLocation getAnno_silver_core_location() {
		// Forces the stored value and writes the result back, so later calls return the cached
		// NLocation without demanding it again. A value that is not an NLocation fails here with a
		// ClassCastException.
		silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(anno_silver_core_location);
		this.anno_silver_core_location = result;
		return result;
	}


	/**
	 * These counts size the static tables below, which are declared after them so the counts are
	 * set before the arrays are allocated.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__AspectRHSElem;
	public static final int num_syn_attrs = Init.count_syn__ON__AspectRHSElem;

	@Override
	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}
	@Override
	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}

	/**
	 * These arrays are shared by every AspectRHSElem node, so valid indices run from zero to the
	 * matching count minus one, and any other index makes the getters throw
	 * ArrayIndexOutOfBoundsException. Entries stay null until they are assigned.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public final common.Lazy getDefaultSynthesized(final int attrIdx) {
		return defaultSynthesizedAttributes[attrIdx];
	}
	@Override
	public final String getNameOfInhAttr(final int attrIdx) {
		return occurs_inh[attrIdx];
	}
	@Override
	public final String getNameOfSynAttr(final int attrIdx) {
		return occurs_syn[attrIdx];
	}

	@Override
	public final String[] getAnnoNames() {
		// Builds a fresh array on each call, and its one name is the only one getAnno accepts.
		return new String[] {
				"silver:core:location",
		};
	}
	@Override
	public final Object getAnno(final String name) {
		// The name must match exactly, so any other name, even a shortened form, raises
		// SilverInternalError.
		if (name.equals("silver:core:location")) {
			return getAnno_silver_core_location();
		}
		throw new SilverInternalError("Invalid annotation " + name);
	}


	/* Forwards to the decoration site. */
	public static final class DecorationSiteWrapper extends NAspectRHSElem {
		private DecoratedNode ref;

		public DecorationSiteWrapper(final DecoratedNode ref) {
			// Copies the wrapped node's location so the wrapper can answer annotation queries
			// itself. This forces that annotation at construction and throws ClassCastException if
			// the wrapped node is not an AspectRHSElem.
			super(true, ((NAspectRHSElem)ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inh, final Lazy[][] transInh, final Lazy[] transDecSites) {
			// Decorating the wrapper decorates the referenced DecoratedNode with the caller's
			// parent and inherited attributes; no new decoration of this object is built.
			return ref.decorate(parent, inh, transInh, transDecSites);
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inh, final Lazy[][] transInh, final Lazy[] transDecSites,
				final DecoratedNode fwdParent, final boolean fwdTrans) {
			return ref.decorate(parent, inh, transInh, transDecSites, fwdParent, fwdTrans);
		}

		@Override
		public TypeRep getType() {
			// Inspection calls read the undecorated node behind ref, so the type, name, children
			// and production match the wrapped tree.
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
		public Object getChild(final int i) {
			return ref.getNode().getChild(i);
		}

		@Override
		public Object getChildLazy(final int i) {
			return ref.getNode().getChildLazy(i);
		}
		
		@Override
		public RTTIManager.Prodleton<? extends Node> getProdleton() {
			return ref.getNode().getProdleton();
		}

		/* Should really never be directly decorated. */
		@Override
		public Lazy getChildDecSite(final int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		/**
		 * This and the following lookups are needed only when a node is decorated directly.
		 * Decoration here always goes through ref, so each of them throws SilverInternalError.
		 */
		@Override
		public Lazy[] getChildInheritedAttributes(final int i)  { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public Lazy[][] getChildTransInheritedAttributes(final int i)  { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public Lazy[] getChildTransDecSites(int i)  { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public int getNumberOfLocalAttrs() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public String getNameOfLocalAttr(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public Lazy getLocal(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public Lazy getLocalDecSite(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public boolean getLocalIsForward(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public Lazy[] getLocalInheritedAttributes(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public Lazy[][] getLocalTransInheritedAttributes(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public Lazy[] getLocalTransDecSites(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public boolean hasForward() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public Node evalForward(final DecoratedNode dn) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public Node evalUndecorate(final DecoratedNode dn) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public Lazy getForwardInheritedAttributes(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public Lazy getSynthesized(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	}

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NAspectRHSElem> {
		public Nonterminalton() {
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:core:AspectRHSElem";
		}

		@Override
		public String[] getOccursInh() {
			// Returns the shared static array itself, so a change made through it is visible to
			// every AspectRHSElem.
			return occurs_inh;
		}
	}
	public static final RTTIManager.Nonterminalton<NAspectRHSElem> nonterminalton = new Nonterminalton();
}
