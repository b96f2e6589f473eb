/*
 * Abstract base for the productions of one nonterminal that carries a location annotation; it
 * holds the attribute counts, attribute-name tables and default synthesized equations shared by
 * all of them, and answers annotation lookups. The location is stored as given and forced on first
 * request. DecorationSiteWrapper stands in for an existing decorated node: both decorate calls and
 * the structural queries are forwarded to that node, while each member needed only to decorate the
 * wrapper itself throws SilverInternalError. The Nonterminalton exposes the nonterminal's name and
 * inherited-attribute names for runtime type information.
 */
package silver.compiler.modification.collection;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NNameOrBOperator extends Node implements Alocation {
	/**
	 * Both counts come from Init and size the arrays below; any index handed to the getters must
	 * be below the matching count or the array access throws.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__NameOrBOperator;
	public static final int num_syn_attrs = Init.count_syn__ON__NameOrBOperator;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	/**
	 * One slot per synthesized attribute, read by getDefaultSynthesized; a slot nothing fills
	 * stays null.
	 */
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Holds the given value, possibly a thunk, until getAnno_silver_core_location forces it and
	 * writes the forced location back.
	 */
	protected Object anno_silver_core_location;
	protected NNameOrBOperator(final boolean isUnique, final Object anno_silver_core_location) {
		super(isUnique);
		this.anno_silver_core_location = anno_silver_core_location;
	}
	
	@Override
	public final NLocation getAnno_silver_core_location() {
		// Forces the stored value; writing it back means later calls demand the already forced
		// location instead of the original thunk.
		NLocation result = (NLocation)Util.demand(anno_silver_core_location);
		anno_silver_core_location = result;
		return result;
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
	public final Lazy getDefaultSynthesized(final int index) {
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
	
	@Override
	public final String[] getAnnoNames() {
		// A new array is built on each call, so a caller changing it cannot affect later results.
		return new String[] {"silver:core:location"};
	}
	
	@Override
	public final Object getAnno(final String name) {
		// Only this exact fully qualified name matches; any other name raises SilverInternalError,
		// and a null name raises NullPointerException because equals is called on it.
		if (name.equals("silver:core:location"))
			return getAnno_silver_core_location();
		throw new SilverInternalError("Invalid annotation " + name);
	}
	
	public static final class DecorationSiteWrapper extends NNameOrBOperator {
		private DecoratedNode ref;
		public DecorationSiteWrapper(DecoratedNode ref) {
			// The cast throws ClassCastException if the wrapped node is not of this nonterminal;
			// otherwise the location is forced and copied at construction, and the wrapper is
			// always created unique.
			super(true, ((NNameOrBOperator)ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}
		
		@Override
		public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, Lazy[][] transInhs, Lazy[] transDecSites) {
			// Both decorate overloads hand every argument to the wrapped decorated node and return
			// whatever it returns.
			return ref.decorate(parent, inhs, transInhs, transDecSites);
		}
		
		@Override
		public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, Lazy[][] transInhs, Lazy[] transDecSites, DecoratedNode fwdParent, boolean fwdTrans) {
			return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
		}
		
		@Override
		public TypeRep getType() {
			// Type, name, children and prodleton are read from the wrapped node's undecorated
			// node, so the wrapper reports the same production shape as the original.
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
		public Object getChild(int child) {
			return ref.getNode().getChild(child);
		}
		
		@Override
		public Object getChildLazy(int child) {
			return ref.getNode().getChildLazy(child);
		}
		
		@Override
		public RTTIManager.Prodleton<? extends Node> getProdleton() {
			return ref.getNode().getProdleton();
		}
		
		@Override
		public Lazy getChildDecSite(int child) {
			// From here to the end of the wrapper, each member is one a node needs only when
			// decorated itself; since decorate is forwarded, reaching any of them means the
			// wrapper was decorated some other way, and it throws.
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		
		@Override
		public Lazy[] getChildInheritedAttributes(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		
		@Override
		public Lazy[][] getChildTransInheritedAttributes(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		
		@Override
		public Lazy[] getChildTransDecSites(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		
		@Override
		public int getNumberOfLocalAttrs() {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		
		@Override
		public String getNameOfLocalAttr(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		
		@Override
		public Lazy getLocal(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		
		@Override
		public Lazy getLocalDecSite(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		
		@Override
		public boolean getLocalIsForward(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		
		@Override
		public Lazy[] getLocalInheritedAttributes(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		
		@Override
		public Lazy[][] getLocalTransInheritedAttributes(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		
		@Override
		public Lazy[] getLocalTransDecSites(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		
		@Override
		public boolean hasForward() {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		
		@Override
		public Node evalForward(final DecoratedNode context) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		
		@Override
		public Node evalUndecorate(final DecoratedNode context) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		
		@Override
		public Lazy getForwardInheritedAttributes(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		
		@Override
		public Lazy getSynthesized(final int index) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		
	}
	
	/**
	 * Runtime type descriptor for this nonterminal; getOccursInh returns the shared static array
	 * itself, so changes to it are visible to all users.
	 */
	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NNameOrBOperator> {
		public final String getName() {
			return "silver:compiler:modification:collection:NameOrBOperator";
		}
		
		public final String[] getOccursInh() {
			return occurs_inh;
		}
		
	}
	
	public static final RTTIManager.Nonterminalton<NNameOrBOperator> nonterminalton = new Nonterminalton();
}
