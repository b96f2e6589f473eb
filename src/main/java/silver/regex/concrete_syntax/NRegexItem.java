/*
 * Fixes the attribute layout shared by every RegexItem node, wraps existing decorations so they
 * can fill a RegexItem position, and provides runtime type information. Counts from Init size
 * three static arrays: inherited names, synthesized names and synthesized defaults. Final getters
 * read those arrays, so all subclasses agree on the layout. DecorationSiteWrapper routes
 * decoration through its held DecoratedNode and structural queries through that node's undecorated
 * tree. Anything that would touch its own attribute storage throws. Nonterminalton reports the
 * qualified name and the shared inherited-name array.
 */
package silver.regex.concrete_syntax;

public abstract class NRegexItem extends common.Node {
	/**
	 * Taken from Init when the class initializes; occurs_inh gets this length, so with zero
	 * inherited attributes every index lookup fails.
	 */
	public static final int num_inh_attrs = silver.regex.concrete_syntax.Init.count_inh__ON__RegexItem;
	public static final int num_syn_attrs = silver.regex.concrete_syntax.Init.count_syn__ON__RegexItem;
	
	/**
	 * Inherited attribute names by number, null until set; one array shared by all instances and
	 * handed out by the Nonterminalton.
	 */
	public static final String[] occurs_inh = new String[NRegexItem.num_inh_attrs];
	/**
	 * Holds a Lazy for each synthesized attribute number; an empty slot is null, and
	 * getDefaultSynthesized returns null for it without complaint.
	 */
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NRegexItem.num_syn_attrs];
	public static final String[] occurs_syn = new String[NRegexItem.num_syn_attrs];
	protected NRegexItem(final boolean unique) {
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
	 * Occupies a RegexItem position with a node whose decoration ref already holds; the unique
	 * flag is always true for wrappers.
	 */
	public static final class DecorationSiteWrapper extends NRegexItem {
		/**
		 * Written only by the constructor and unchecked, so a null value shows up as
		 * NullPointerException on the first forwarded call.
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
			// Structural answers come from ref.getNode(), fetched on each call, so they describe
			// the undecorated node rather than this wrapper.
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
			// Every member from here throws SilverInternalError, because answering would need
			// child, local, forward or synthesized tables that belong only to a node decorated on
			// its own.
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
			// Throwing rather than returning false stops callers from concluding the wrapper lacks
			// a forward.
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

	public static final common.RTTIManager.Nonterminalton<NRegexItem> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NRegexItem> {
		@Override
		public String getName() {
			return "silver:regex:concrete_syntax:RegexItem";
		}
		@Override
		public String[] getOccursInh() {
			// Gives out occurs_inh directly rather than a copy, so writes to it appear here as
			// well.
			return occurs_inh;
		}
	}
}
