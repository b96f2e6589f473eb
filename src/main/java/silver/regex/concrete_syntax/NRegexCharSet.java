/*
 * Sets one attribute layout for every RegexCharSet node and adds a wrapper that stands in for an
 * existing decoration. Three static arrays, sized from the Init counts, hold inherited names,
 * synthesized names and synthesized defaults. Final getters read those arrays, so every subclass
 * reports the same layout. DecorationSiteWrapper forwards decoration to its held DecoratedNode and
 * structural questions to that node's undecorated form. It rejects anything tied to its own
 * attribute storage. Nonterminalton exposes the qualified nonterminal name and the shared
 * inherited-name array.
 */
package silver.regex.concrete_syntax;

public abstract class NRegexCharSet extends common.Node {
	/**
	 * Fixed at class initialization; occurs_inh takes this length, so zero inherited attributes
	 * means an empty array that rejects every index.
	 */
	public static final int num_inh_attrs = silver.regex.concrete_syntax.Init.count_inh__ON__RegexCharSet;
	public static final int num_syn_attrs = silver.regex.concrete_syntax.Init.count_syn__ON__RegexCharSet;
	
	/**
	 * Indexed by inherited attribute number; slots begin null and are shared across all instances
	 * and with the Nonterminalton.
	 */
	public static final String[] occurs_inh = new String[NRegexCharSet.num_inh_attrs];
	/**
	 * One Lazy per synthesized attribute; an unassigned slot stays null, and getDefaultSynthesized
	 * passes that null back instead of failing.
	 */
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NRegexCharSet.num_syn_attrs];
	public static final String[] occurs_syn = new String[NRegexCharSet.num_syn_attrs];
	protected NRegexCharSet(final boolean unique) {
		super(unique);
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
	public final common.Lazy getDefaultSynthesized(final int index) {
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
		return new String[]{};
	}
	@Override
	public final Object getAnno(final String name) {
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	/**
	 * Stands in for a RegexCharSet position whose decoration is already held in ref; the
	 * constructor always passes true to the base.
	 */
	public static final class DecorationSiteWrapper extends NRegexCharSet {
		/**
		 * Assigned once and not checked, so a null reference surfaces as NullPointerException at
		 * the first forwarded call.
		 */
		private common.DecoratedNode ref;
		
		public DecorationSiteWrapper(final common.DecoratedNode ref) {
			super(true);
			
			this.ref = ref;
		}
		
		@Override
		public common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites) {
			// The caller's parent and attribute arrays go to ref unchanged, and ref's result is
			// returned, so the wrapper is never decorated itself; the overload with fwdParent and
			// fwdTrans does the same.
			return ref.decorate(parent, inhs, transInhs, transDecSites);
		}
		@Override
		public common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites, final common.DecoratedNode fwdParent, final boolean fwdTrans) {
			return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
		}

		@Override
		public common.TypeRep getType() {
			// These structural queries fetch ref.getNode() on each call and answer for that
			// undecorated node, not for the wrapper.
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
		public Object getChild(final int index) {
			return ref.getNode().getChild(index);
		}
		@Override
		public Object getChildLazy(int index) {
			return ref.getNode().getChildLazy(index);
		}
		@Override
		public common.RTTIManager.Prodleton<? extends common.Node> getProdleton() {
			return ref.getNode().getProdleton();
		}

		
		
		@Override
		public common.Lazy getChildDecSite(final int index) {
			// All remaining members throw SilverInternalError, because answering would require
			// child, local, forward or synthesized tables that exist only for a node decorated
			// directly.
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public common.Lazy[] getChildInheritedAttributes(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public common.Lazy[][] getChildTransInheritedAttributes(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public common.Lazy[] getChildTransDecSites(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public int getNumberOfLocalAttrs() {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public String getNameOfLocalAttr(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public common.Lazy getLocal(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public common.Lazy getLocalDecSite(int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public boolean getLocalIsForward(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public common.Lazy[] getLocalInheritedAttributes(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public common.Lazy[][] getLocalTransInheritedAttributes(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public common.Lazy[] getLocalTransDecSites(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public boolean hasForward() {
			// Raising an error rather than returning false keeps callers from treating the wrapper
			// as a node with no forward.
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		@Override
		public common.Node evalForward(final common.DecoratedNode context) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}	
		@Override
		public common.Node evalUndecorate(final common.DecoratedNode context) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Lazy getForwardInheritedAttributes(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Lazy getSynthesized(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	}

	public static final common.RTTIManager.Nonterminalton<NRegexCharSet> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NRegexCharSet> {
		@Override
		public String getName() {
			return "silver:regex:concrete_syntax:RegexCharSet";
		}
		@Override
		public String[] getOccursInh() {
			// Returns the shared occurs_inh array directly, so changes made to it are visible
			// through this descriptor.
			return occurs_inh;
		}
	}
}
