/*
 * Defines the abstract runtime node type for the ClassBody nonterminal. Each node carries a lazily
 * forced location annotation. The class also publishes static per-type tables of inherited and
 * synthesized attribute names and default synthesized equations, sized from counts in Init. Its
 * nested DecorationSiteWrapper reuses a node that is already decorated: decoration and tree
 * inspection pass through to that DecoratedNode, while all per-child, local, forward and
 * synthesized queries throw. A shared Nonterminalton instance reports the qualified nonterminal
 * name and the inherited attribute names at run time.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;

public abstract class NClassBody extends Node implements Alocation {

	/**
	 * Stores the location unevaluated, and getAnno_silver_core_location forces it on demand.
	 */
	protected NClassBody(final boolean unique, final Object a_silver_core_location)
	{
		super(unique);
		this.anno_silver_core_location = a_silver_core_location;
	}

  protected Object anno_silver_core_location;
	@Override
	public final silver.core.NLocation getAnno_silver_core_location() {
		// The first call evaluates the stored value and replaces the field with the resulting
		// NLocation, so later calls do no further work. If the value is of another type, a
		// ClassCastException is thrown.
		silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(anno_silver_core_location);
		this.anno_silver_core_location = result;
		return result;
	}


	/**
	 * The counts decide how long the static tables below are and set the valid index range for the
	 * attribute getters.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__ClassBody;
	public static final int num_syn_attrs = Init.count_syn__ON__ClassBody;

	@Override
	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}
	@Override
	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}

	/**
	 * One set of tables serves every ClassBody node. An index of zero through count minus one is
	 * valid, and anything else throws ArrayIndexOutOfBoundsException in the getters.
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
		// Gives a new array per call with the one annotation name this type supports.
		return new String[] {
				"silver:core:location",
		};
	}
	@Override
	public final Object getAnno(final String name) {
		// Any name other than the exact qualified location name raises SilverInternalError.
		if (name.equals("silver:core:location")) {
			return getAnno_silver_core_location();
		}
		throw new SilverInternalError("Invalid annotation " + name);
	}


	/* Forwards to the decoration site. */
	public static final class DecorationSiteWrapper extends NClassBody {
		/**
		 * The decorated ClassBody that all delegating methods in this wrapper consult.
		 */
		private DecoratedNode ref;

		public DecorationSiteWrapper(final DecoratedNode ref) {
			// Reads, and thereby forces, the wrapped node's location so that the wrapper owns a
			// copy of it. This throws ClassCastException if the wrapped node is not a ClassBody.
			super(true, ((NClassBody)ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inh, final Lazy[][] transInh, final Lazy[] transDecSites) {
			// Decoration is redirected to ref, so the caller gets the existing decoration,
			// extended with the supplied parent and inherited attributes.
			return ref.decorate(parent, inh, transInh, transDecSites);
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inh, final Lazy[][] transInh, final Lazy[] transDecSites,
				final DecoratedNode fwdParent, final boolean fwdTrans) {
			return ref.decorate(parent, inh, transInh, transDecSites, fwdParent, fwdTrans);
		}

		@Override
		public TypeRep getType() {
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
			// The production, type, name and children are all those of ref's undecorated node.
			return ref.getNode().getProdleton();
		}

		/* Should really never be directly decorated. */
		@Override
		public Lazy getChildDecSite(final int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		/**
		 * These accessors exist only for nodes being decorated directly. The wrapper never is, so
		 * each one throws SilverInternalError.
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

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NClassBody> {
		public Nonterminalton() {
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:core:ClassBody";
		}

		@Override
		public String[] getOccursInh() {
			// Exposes the same static array that the node getters read from, not a copy.
			return occurs_inh;
		}
	}
	public static final RTTIManager.Nonterminalton<NClassBody> nonterminalton = new Nonterminalton();
}
