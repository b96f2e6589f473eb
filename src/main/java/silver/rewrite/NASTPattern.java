/*
 * Supplies the runtime description shared by all ASTPattern tree nodes: attribute counts,
 * attribute names and default synthesized values, all held in static tables sized by counts read
 * from Init. DecorationSiteWrapper lets an already decorated node stand where an undecorated one
 * of this type is expected, passing decoration and tree queries through to it. The nonterminalton
 * singleton reports the type's name and inherited-attribute names for runtime type lookups.
 */
package silver.rewrite;

import common.DecoratedNode;
import common.Node;
import common.RTTIManager;

public abstract class NASTPattern extends Node {
	protected NASTPattern(boolean isUnique) { super(isUnique); }


	/**
	 * Final and backed by a static field, so every instance reports the same count and subclasses
	 * cannot change it.
	 */
	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}
	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}
	/**
	 * Index must lie in 0 to num_syn_attrs minus one or the access throws
	 * ArrayIndexOutOfBoundsException; a slot never assigned yields null.
	 */
	public final common.Lazy getDefaultSynthesized(int index) {
		return defaultSynthesizedAttributes[index];
	}

	public final String getNameOfInhAttr(int idx) { return occurs_inh[idx]; }
	public final String getNameOfSynAttr(int idx) { return occurs_syn[idx]; }
	/**
	 * Returns a new zero-length array on each call: the type has no annotations, so getAnno
	 * rejects every name with SilverInternalError.
	 */
	public final String[] getAnnoNames() { return new String[0]; }
	public final Object getAnno(final String name) {
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}
	/**
	 * The counts must stay above the arrays sized by them, because static initializers run in
	 * textual order.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__ASTPattern;
	public static final int num_syn_attrs = Init.count_syn__ON__ASTPattern;
	/**
	 * Created with every entry null; since the fields are final, only their contents can change,
	 * not the references.
	 */
	public final static String[] occurs_inh = new String[num_inh_attrs];
	public final static String[] occurs_syn  = new String[num_syn_attrs];

	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * Stands in for an existing DecoratedNode: decoration and structural queries go to that node,
	 * and every per-production member throws because the wrapper is never decorated itself.
	 */
	public static final class DecorationSiteWrapper extends NASTPattern {
		public DecorationSiteWrapper(final DecoratedNode ref) {
			super(true);
			this.ref = ref;
		}
	
		/**
		 * Assigned only by the constructor; a null ref makes every delegating method fail with
		 * NullPointerException.
		 */
		private DecoratedNode ref;
	
		/**
		 * Both overloads pass their arguments unchanged to ref, so the result is that node's
		 * decoration, not one of this wrapper.
		 */
		public DecoratedNode decorate(final DecoratedNode p, final common.Lazy[] i, final common.Lazy[][] ti, final common.Lazy[] ds) {
			return ref.decorate(p, i, ti, ds);
		}

		public DecoratedNode decorate(final DecoratedNode p, final common.Lazy[] i, final common.Lazy[][] ti,
				final common.Lazy[] ds, final DecoratedNode fwdParent, final boolean fwdTrans) {
			return ref.decorate(p, i, ti, ds, fwdParent, fwdTrans);
		}

		/**
		 * Type, name, children and prodleton all come from ref.getNode(), so the wrapper reports
		 * that node's shape.
		 */
		public common.TypeRep getType() {
			return ref.getNode().getType();
		}
		public String getName() {
			return ref.getNode().getName();
		}
		public int getNumberOfChildren() {
			return ref.getNode().getNumberOfChildren();
		}
		public Object getChild(final int i) {
			return ref.getNode().getChild(i);
		}
		public Object getChildLazy(final int i) {
			return ref.getNode().getChildLazy(i);
		}
	
		public RTTIManager.Prodleton<? extends Node> getProdleton() {
			return ref.getNode().getProdleton();
		}
	
		/**
		 * From here to the end of the class each member throws SilverInternalError; they serve
		 * decoration of this object, which never happens because decorate delegates to ref.
		 */
		public common.Lazy getChildDecSite(final int i) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	
		public common.Lazy[] getChildInheritedAttributes(final int i) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	
		public common.Lazy[][] getChildTransInheritedAttributes(final int i) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	
		public common.Lazy[] getChildTransDecSites(final int i) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	
		public int getNumberOfLocalAttrs() {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public String getNameOfLocalAttr(final int lIndex) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	
		public common.Lazy getLocal(final int lIndex) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	
		public common.Lazy getLocalDecSite(final int lIndex) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	
		public boolean getLocalIsForward(final int lIndex) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		public common.Lazy[] getLocalInheritedAttributes(final int lIndex) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	
		public common.Lazy[][] getLocalTransInheritedAttributes(final int lIndex) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		public common.Lazy[] getLocalTransDecSites(final int lIndex) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	
		public boolean hasForward() {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	
		public Node evalForward(final DecoratedNode dn) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	
		public Node evalUndecorate(final DecoratedNode dn) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		
		public common.Lazy getForwardInheritedAttributes(final int i) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		public common.Lazy getSynthesized(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	}

	public static final RTTIManager.Nonterminalton<NASTPattern> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NASTPattern> {
		public String getName() { return "silver:rewrite:ASTPattern"; }
		/**
		 * Returns the occurs_inh array itself, not a copy, so writes by a caller change the names
		 * all nodes of this type report.
		 */
		public String[] getOccursInh()  { return occurs_inh; }
	}

}
