/*
 * Gives the TyVar nonterminal its shared runtime tables: attribute counts from Init, name arrays
 * sized from them, no annotations, and a singleton descriptor. All final accessors index these
 * static arrays, so every concrete TyVar node answers from the same tables. DecorationSiteWrapper
 * stands where a TyVar node is expected but is backed by a decorated node. It passes both decorate
 * overloads to that node and structural queries to its undecorated node, and it refuses every
 * child, local, forward and synthesized lookup.
 */
package silver.compiler.definition.type;

public abstract class NTyVar extends common.Node {

	/**
	 * Fixed when this class initializes; occurs_inh is sized from it, so valid inherited indices
	 * are 0 up to this count minus one.
	 */
	public final static int num_inh_attrs = silver.compiler.definition.type.Init.count_inh__ON__TyVar;
	public final static int num_syn_attrs = silver.compiler.definition.type.Init.count_syn__ON__TyVar;

	/**
	 * Allocated with null entries and never written in this class, so getNameOfInhAttr returns
	 * null for an index until a name is stored there.
	 */
	public final static String occurs_inh[] = new String[num_inh_attrs];
	public final static String occurs_syn[] = new String[num_syn_attrs];

	/**
	 * Indexed like occurs_syn; a null slot means getDefaultSynthesized has no default to give for
	 * that attribute.
	 */
	public final static common.Lazy defaultSynthesizedAttributes[] = new common.Lazy[num_syn_attrs];

	protected NTyVar(boolean isUnique) {
		super(isUnique);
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
	public final common.Lazy getDefaultSynthesized(int attrIndex) {
		return defaultSynthesizedAttributes[attrIndex];
	}
	@Override
	public final String getNameOfInhAttr(int attrIndex) {
		// Out-of-range indices raise ArrayIndexOutOfBoundsException directly from the array
		// access.
		return occurs_inh[attrIndex];
	}
	@Override
	public final String getNameOfSynAttr(int attrIndex) {
		return occurs_syn[attrIndex];
	}

	@Override

	public final String[] getAnnoNames() {
		// TyVar carries no annotations: a new zero-length array is built on each call, and getAnno
		// throws for any name.
		return new String[0];
	}
	@Override
	public final Object getAnno(String attr) {
		throw new common.exceptions.SilverInternalError("Invalid annotation " + attr);
	}

	// Stands in for an already decorated node; decoration is delegated to it.
	public static final class DecorationSiteWrapper extends silver.compiler.definition.type.NTyVar {
		/**
		 * Target of all delegation; assigned once in the constructor.
		 */
		private common.DecoratedNode ref;
	
		public DecorationSiteWrapper(common.DecoratedNode ref) {
			// Always true here, whatever kind of node ref holds.
			super(true);
			this.ref = ref;
		}
		
		@Override
		public common.DecoratedNode decorate(common.DecoratedNode parent, common.Lazy[] inhs, common.Lazy[][] transInhs, common.Lazy[] transDecSites) {
			return this.ref.decorate(parent, inhs, transInhs, transDecSites);
		}
		
		@Override
		public common.DecoratedNode decorate(common.DecoratedNode parent, common.Lazy[] inhs, common.Lazy[][] transInhs, common.Lazy[] transDecSites, common.DecoratedNode fwdParent, boolean fwdTrans) {
			// The forwarding overload also goes to ref unchanged, with fwdParent and fwdTrans
			// passed through, so the wrapper adds no forwarding behaviour of its own.
			return this.ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
		}

		@Override
		public common.TypeRep getType() {
			return this.ref.getNode().getType();
		}

		@Override
		public String getName() {
			return this.ref.getNode().getName();
		}

		@Override
		public int getNumberOfChildren() {
			return this.ref.getNode().getNumberOfChildren();
		}

		@Override
		public Object getChild(int index) {
			// Children come from the undecorated node behind ref, not from ref's decorated
			// children.
			return this.ref.getNode().getChild(index);
		}

		@Override
		public Object getChildLazy(int index) {
			return this.ref.getNode().getChildLazy(index);
		}
		
		@Override
		public common.RTTIManager.Prodleton<? extends common.Node> getProdleton() {
			return this.ref.getNode().getProdleton();
		}

		@Override
		public common.Lazy getChildDecSite(int index) {
			// Each hook from here down throws, since only ref is ever decorated; a call here means
			// the wrapper itself was treated as a node under decoration.
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Lazy[] getChildInheritedAttributes(int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Lazy[][] getChildTransInheritedAttributes(int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Lazy[] getChildTransDecSites(int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public int getNumberOfLocalAttrs() {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public String getNameOfLocalAttr(int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Lazy getLocal(int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Lazy getLocalDecSite(int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public boolean getLocalIsForward(int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Lazy[] getLocalInheritedAttributes(int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Lazy[][] getLocalTransInheritedAttributes(int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Lazy[] getLocalTransDecSites(int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public boolean hasForward() {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Node evalForward(common.DecoratedNode context) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Node evalUndecorate(common.DecoratedNode context) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Lazy getForwardInheritedAttributes(int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}

		@Override
		public common.Lazy getSynthesized(int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	}

	/**
	 * Single shared descriptor for this nonterminal's runtime type.
	 */
	public static final common.RTTIManager.Nonterminalton<silver.compiler.definition.type.NTyVar> nonterminalton = new Nonterminalton();
	public final static class Nonterminalton extends common.RTTIManager.Nonterminalton<NTyVar> {
		
		@Override
		public String getName() {
			// Colon-separated full name, which this descriptor reports as the nonterminal's
			// identity.
			return "silver:compiler:definition:type:TyVar";
		}
		
		@Override
		public String[] getOccursInh() {
			// Returns the shared static array by reference, so it always matches what
			// getNameOfInhAttr reads.
			return silver.compiler.definition.type.NTyVar.occurs_inh;
		}
	};

}
