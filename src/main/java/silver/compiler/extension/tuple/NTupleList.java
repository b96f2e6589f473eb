/*
 * Abstract base for TupleList nodes, giving every concrete production the same static attribute
 * tables and a location annotation. Table lengths come from Init, and one set of arrays serves all
 * instances. The location may be handed in unevaluated; its first read forces it and stores the
 * result back. A nested wrapper lets an existing decorated node appear as a TupleList by
 * delegating decoration and structure queries to it. A singleton describes the nonterminal by name
 * for runtime lookups.
 */
package silver.compiler.extension.tuple;

public abstract class NTupleList extends common.Node implements silver.core.Alocation {
	/**
	 * Inherited and synthesized counts from Init; each table below has exactly this many slots,
	 * numbered from zero.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__TupleList;
	public static final int num_syn_attrs = Init.count_syn__ON__TupleList;
	/**
	 * Public final references to mutable arrays, null in each slot until a name is stored;
	 * getNameOfInhAttr and getNameOfSynAttr read them directly.
	 */
	public static final String[] occurs_inh = new String[NTupleList.num_inh_attrs];
	public static final String[] occurs_syn = new String[NTupleList.num_syn_attrs];
	/**
	 * Defaults are indexed like occurs_syn; getDefaultSynthesized returns a slot as stored, which
	 * is null where none was set.
	 */
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NTupleList.num_syn_attrs];

	protected NTupleList(final boolean isUnique, final Object a_silver_core_location) {
		super(isUnique);
		this.anno_silver_core_location = a_silver_core_location;
	}

	/**
	 * Holds either the location itself or something common.Util.demand evaluates to it; after the
	 * first getter call it holds the evaluated NLocation.
	 */
	protected Object anno_silver_core_location;
	public final silver.core.NLocation getAnno_silver_core_location() {
		silver.core.NLocation result = (silver.core.NLocation)common.Util.demand(anno_silver_core_location);
		// Keep the demanded value so it is evaluated only once
		anno_silver_core_location = result;
		return result;
	}

	public final int getNumberOfInhAttrs() { return NTupleList.num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return NTupleList.num_syn_attrs; }
	public final common.Lazy getDefaultSynthesized(int index) { return defaultSynthesizedAttributes[index]; }

	public final String getNameOfInhAttr(final int i){
		return NTupleList.occurs_inh[i];
	}

	public final String getNameOfSynAttr(final int i){
		return NTupleList.occurs_syn[i];
	}

	/**
	 * Wraps an existing DecoratedNode so it can sit where a TupleList child is expected;
	 * decoration and node identity go to that reference, and everything else throws.
	 */
	public static final class DecorationSiteWrapper extends NTupleList {
		private common.DecoratedNode ref;

		public DecorationSiteWrapper(common.DecoratedNode ref) {
			// Casts the wrapped node to NTupleList, which throws ClassCastException for any other
			// type, and demands its location at once to seed this node's annotation.
			super(true, ((NTupleList)ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}
		@Override
		public final common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites) {
			return ref.decorate(parent, inhs, transInhs, transDecSites);
		}
		/**
		 * Forwarding variant: fwdParent and fwdTrans pass unchanged to ref.decorate along with the
		 * inherited attributes.
		 */
		@Override
		public final common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites, final common.DecoratedNode fwdParent, final boolean fwdTrans) {
			return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
		}
		@Override
		public common.TypeRep getType() {
			return ref.getNode().getType();
		}
		@Override
		public String getName() {
			return ref.getNode().getName();
		}
		/**
		 * Child count and children come from ref's undecorated node, so indexes follow the wrapped
		 * production's child layout.
		 */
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
		public common.RTTIManager.Prodleton<? extends common.Node> getProdleton() {
			return ref.getNode().getProdleton();
		}

		/**
		 * Locals, child inherited attributes, forwards and synthesized attributes belong to
		 * decorating this node directly; decorate never does that, so each of these throws
		 * SilverInternalError.
		 */
		@Override
		public common.Lazy getChildDecSite(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public common.Lazy[] getChildInheritedAttributes(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public common.Lazy[][] getChildTransInheritedAttributes(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public common.Lazy[] getChildTransDecSites(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public int getNumberOfLocalAttrs() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public String getNameOfLocalAttr(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public common.Lazy getLocal(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public common.Lazy getLocalDecSite(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public boolean getLocalIsForward(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public common.Lazy[] getLocalInheritedAttributes(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public common.Lazy[][] getLocalTransInheritedAttributes(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public common.Lazy[] getLocalTransDecSites(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public boolean hasForward() { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public common.Node evalForward(common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public common.Node evalUndecorate(common.DecoratedNode context) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public common.Lazy getForwardInheritedAttributes(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public common.Lazy getSynthesized(int index) { throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	}

	/**
	 * Lists the single annotation this nonterminal carries, as a new array on each call.
	 */
	@Override
	public final String[] getAnnoNames(){
		return new String[] {
			"silver:core:location"
		};
	}

	/**
	 * Resolves the name through getAnno_silver_core_location, so it returns the evaluated
	 * NLocation; unknown names throw SilverInternalError.
	 */
	@Override
	public final Object getAnno(final String name){
		switch(name) {
			case "silver:core:location":
				return getAnno_silver_core_location();
			default:
				throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
		}
	}

	/**
	 * One shared descriptor; getName returns the fully qualified nonterminal name, and
	 * getOccursInh returns the live occurs_inh table, not a copy.
	 */
	public static final common.RTTIManager.Nonterminalton<NTupleList> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NTupleList> {
		public String getName() { return "silver:compiler:extension:tuple:TupleList"; }
		public String[] getOccursInh() { return NTupleList.occurs_inh; }
	}
}
