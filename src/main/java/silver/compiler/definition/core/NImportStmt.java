/*
 * Describes the ImportStmt nonterminal to the runtime. Static arrays, shared by all instances and
 * sized from Init counts, give attribute names and default synthesized equations by slot index.
 * Each node carries one silver:core:location annotation, kept unevaluated until first read and
 * then cached as an NLocation. DecorationSiteWrapper wraps an already decorated ImportStmt: it
 * copies that node's location, forwards decoration and structural queries to it, and refuses every
 * other equation lookup. The Nonterminalton supplies the type name and the inherited-attribute
 * names for runtime type information.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NImportStmt extends Node implements Alocation {

	/**
	 * These counts are read from Init once, at class initialization, and they fix the lengths of
	 * the arrays that follow.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__ImportStmt;
	public static final int num_syn_attrs = Init.count_syn__ON__ImportStmt;
	/**
	 * The arrays start filled with nulls; because they are static, a slot set once is shared by
	 * every ImportStmt node and by getOccursInh.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	/**
	 * Holds a deferred value until getAnno_silver_core_location first succeeds; from then on it
	 * holds the NLocation.
	 */
	protected Object anno_silver_core_location;
	protected NImportStmt(final boolean isUnique, final Object anno_silver_core_location) {
		super(isUnique);
		this.anno_silver_core_location = anno_silver_core_location;
	}
	public final NLocation getAnno_silver_core_location() {
		// Forces the stored value through Util.demand; the cast throws ClassCastException if the
		// result is not an NLocation, and then the field is not overwritten.
		final NLocation result = (NLocation)Util.demand(anno_silver_core_location);
		anno_silver_core_location = result; // Update thunk to point directly to value
		return result;
	}

	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	/**
	 * An index outside 0 to num_syn_attrs - 1 throws ArrayIndexOutOfBoundsException, and an
	 * unfilled slot returns null.
	 */
	public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
	public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
	public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
	/**
	 * Lists the single annotation that getAnno accepts, in a new array each call.
	 */
	public final String[] getAnnoNames() { return new String[]{"silver:core:location"}; }

	public final Object getAnno(final String attr) {
		// An exact string match is required; a null attr throws NullPointerException, and any
		// other name falls through to the SilverInternalError.
		if (attr.equals("silver:core:location")) {
			return getAnno_silver_core_location();
		}

		throw new SilverInternalError("Invalid annotation " + attr);
	}

	/**
	 * Reference wrapper class for decoration sites.
	 */
	public static final class DecorationSiteWrapper extends NImportStmt {

		/**
		 * The decorated ImportStmt that this wrapper delegates to.
		 */
		private DecoratedNode ref;

		public DecorationSiteWrapper(final DecoratedNode ref) {
			// Forces the wrapped node's location while constructing, so the wrapper keeps its own
			// copy of the annotation. A ref holding a node of another type fails here with
			// ClassCastException.
			super(true, ((NImportStmt)ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inh, final Lazy[][] transInh, final Lazy[] transDec) {
			// Passes the caller's inherited, translation and decoration-site arrays to ref and
			// returns ref's result, so no decoration of the wrapper itself is created.
			return ref.decorate(parent, inh, transInh, transDec);
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inh, final Lazy[][] transInh, final Lazy[] transDec, final DecoratedNode fwdParent, final boolean fwdTrans) {
			// The fwdParent and fwdTrans arguments are passed through unchanged to the
			// referenced node.
			return ref.decorate(parent, inh, transInh, transDec, fwdParent, fwdTrans);
		}

		/**
		 * These six queries read the undecorated node behind ref, so the wrapper shows the same
		 * type, production and children.
		 */
		public TypeRep getType() { return ref.getNode().getType(); }
		public String getName() { return ref.getNode().getName(); }
		public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
		public Object getChild(int index) { return ref.getNode().getChild(index); }
		public Object getChildLazy(int index) { return ref.getNode().getChildLazy(index); }
		public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }

		/**
		 * Lookups of child equations throw SilverInternalError, since decoration is always handed
		 * to ref by the decorate overloads above.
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

		/**
		 * Local attribute queries are refused for the same reason.
		 */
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

		/**
		 * Forwarding, undecoration and synthesized-equation queries also throw, because equations
		 * are evaluated only on the referenced node.
		 */
		public boolean hasForward() {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Node evalForward(final DecoratedNode dn) {
			throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Node evalUndecorate(final DecoratedNode dn) {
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
	 * A shared instance through which the runtime reaches this nonterminal's name and inherited
	 * attributes.
	 */
	public static final RTTIManager.Nonterminalton<NImportStmt> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NImportStmt>  {
		public String getName() { return "silver:compiler:definition:core:ImportStmt"; }
		/**
		 * Returns the static array itself, so it reflects any later stores into occurs_inh.
		 */
		public String[] getOccursInh() { return occurs_inh; }
	}
}
