package silver.regex.concrete_syntax;

public abstract class NRegexCharSetItem extends common.Node {
	/**
	 * Evaluated when the class initializes and used as the length of occurs_inh; a zero count
	 * leaves nothing to index.
	 */
	public static final int num_inh_attrs = silver.regex.concrete_syntax.Init.count_inh__ON__RegexCharSetItem;
	public static final int num_syn_attrs = silver.regex.concrete_syntax.Init.count_syn__ON__RegexCharSetItem;
	
	/**
	 * Names of inherited attributes by number; they start null, and this single array serves all
	 * instances and the Nonterminalton.
	 */
	public static final String[] occurs_inh = new String[NRegexCharSetItem.num_inh_attrs];
	/**
	 * A Lazy per synthesized attribute number; slots never filled remain null, and
	 * getDefaultSynthesized returns that null as is.
	 */
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NRegexCharSetItem.num_syn_attrs];
	public static final String[] occurs_syn = new String[NRegexCharSetItem.num_syn_attrs];
	protected NRegexCharSetItem(final boolean unique) {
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
	 * Fills a RegexCharSetItem slot with a node already decorated elsewhere, held in ref; every
	 * wrapper is built with the unique flag true.
	 */
	public static final class DecorationSiteWrapper extends NRegexCharSetItem {
		/**
		 * Given once in the constructor with no null check; a null value throws
		 * NullPointerException when a delegated method first runs.
		 */
		private common.DecoratedNode ref;
		
		public DecorationSiteWrapper(final common.DecoratedNode ref) {
			super(true);
			
			this.ref = ref;
		}
		
		@Override
		public common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites) {
			return ref.decorate(parent, inhs, transInhs, transDecSites);
		}
		@Override
		public common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites, final common.DecoratedNode fwdParent, final boolean fwdTrans) {
			return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
		}

		@Override
		public common.TypeRep getType() {
			// Type, name, children and prodleton come from ref.getNode(), fetched on each call,
			// describing the undecorated node instead of the wrapper.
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
			// Each method from here down throws SilverInternalError, as it would need child,
			// local, forward or synthesized data that only a directly decorated node holds.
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
			// An error instead of false, so the wrapper is never read as having no forward.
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

	public static final common.RTTIManager.Nonterminalton<NRegexCharSetItem> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NRegexCharSetItem> {
		@Override
		public String getName() {
			return "silver:regex:concrete_syntax:RegexCharSetItem";
		}
		@Override
		public String[] getOccursInh() {
			// The returned array is occurs_inh itself, so edits to it are seen through this
			// descriptor too.
			return occurs_inh;
		}
	}
}
