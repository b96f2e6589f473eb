package silver.regex.concrete_syntax;

public abstract class NRegexChar extends common.Node {
	/**
	 * Read once at class initialization and used to size occurs_inh, so a count of zero leaves
	 * that array empty and every index lookup throws.
	 */
	public static final int num_inh_attrs = silver.regex.concrete_syntax.Init.count_inh__ON__RegexChar;
	public static final int num_syn_attrs = silver.regex.concrete_syntax.Init.count_syn__ON__RegexChar;
	
	/**
	 * Inherited attribute names indexed by attribute number; entries start null, and the one array
	 * is shared by all instances and returned as is by the Nonterminalton.
	 */
	public static final String[] occurs_inh = new String[NRegexChar.num_inh_attrs];
	/**
	 * One Lazy per synthesized slot; getDefaultSynthesized returns the entry unchanged, so a slot
	 * never assigned yields null rather than an error.
	 */
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NRegexChar.num_syn_attrs];
	public static final String[] occurs_syn = new String[NRegexChar.num_syn_attrs];
	protected NRegexChar(final boolean unique) {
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
		// Throws for any name, including null, which string concatenation renders as null in the
		// message; getAnnoNames agrees by listing none.
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	/**
	 * Lets an existing DecoratedNode sit where a RegexChar node is expected; super(true) fixes the
	 * unique flag for every wrapper.
	 */
	public static final class DecorationSiteWrapper extends NRegexChar {
		/**
		 * Set only in the constructor and never null-checked, so a null ref fails with
		 * NullPointerException on the first delegated call.
		 */
		private common.DecoratedNode ref;
		
		public DecorationSiteWrapper(final common.DecoratedNode ref) {
			super(true);
			
			this.ref = ref;
		}
		
		@Override
		public common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites) {
			// Returns whatever ref produces from the caller's arguments, untouched; the wrapper
			// itself never becomes the decorated node, and the six-argument overload forwards the
			// same way.
			return ref.decorate(parent, inhs, transInhs, transDecSites);
		}
		@Override
		public common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites, final common.DecoratedNode fwdParent, final boolean fwdTrans) {
			return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
		}

		@Override
		public common.TypeRep getType() {
			// Each structural query re-reads ref.getNode(), so the answers describe the
			// undecorated tree behind ref rather than the wrapper.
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
			// Every member from here on throws SilverInternalError, since each would read
			// per-child, local, forward or synthesized tables that only a node decorated in its
			// own right has.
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
			// Throws instead of answering false, so a caller cannot mistake the wrapper for a node
			// with no forward.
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
			// Synthesized lookups throw as well; they must go to the DecoratedNode that decorate
			// returns.
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	}

	public static final common.RTTIManager.Nonterminalton<NRegexChar> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NRegexChar> {
		@Override
		public String getName() {
			return "silver:regex:concrete_syntax:RegexChar";
		}
		@Override
		public String[] getOccursInh() {
			// Hands out occurs_inh itself, not a copy, so any write to that array shows up here.
			return occurs_inh;
		}
	}
}
