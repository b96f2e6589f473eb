/*
 * Base for ListOfTypeExprs nodes: concrete productions extend it to get shared attribute tables
 * and a location annotation. The tables are static, sized from counts in Init, and every instance
 * indexes the same arrays. The location is stored unevaluated and forced once on first read. A
 * nested wrapper reuses an already decorated node by forwarding decoration and identity queries to
 * it. A singleton descriptor exposes the qualified name and inherited-attribute names at run time.
 */
package silver.compiler.extension.tuple;

public abstract class NListOfTypeExprs extends common.Node implements silver.core.Alocation {
	/**
	 * Counts from Init fix the length of every table below; getter indexes must lie in 0..count-1,
	 * or an ArrayIndexOutOfBoundsException results.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__ListOfTypeExprs;
	public static final int num_syn_attrs = Init.count_syn__ON__ListOfTypeExprs;
	/**
	 * Created with all entries null; the name getters return whatever has been stored at an index
	 * by the time they are called.
	 */
	public static final String[] occurs_inh = new String[NListOfTypeExprs.num_inh_attrs];
	public static final String[] occurs_syn = new String[NListOfTypeExprs.num_syn_attrs];
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NListOfTypeExprs.num_syn_attrs];

	/**
	 * The location is kept as a raw Object, so a deferred value passed here is not evaluated until
	 * getAnno_silver_core_location is called.
	 */
	protected NListOfTypeExprs(final boolean isUnique, final Object a_silver_core_location) {
		super(isUnique);
		this.anno_silver_core_location = a_silver_core_location;
	}

	protected Object anno_silver_core_location;
	public final silver.core.NLocation getAnno_silver_core_location() {
		// A stored value that is not an NLocation fails this cast on first read, not at
		// construction.
		silver.core.NLocation result = (silver.core.NLocation)common.Util.demand(anno_silver_core_location);
		// Keep the demanded value so it is evaluated only once
		anno_silver_core_location = result;
		return result;
	}

	public final int getNumberOfInhAttrs() { return NListOfTypeExprs.num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return NListOfTypeExprs.num_syn_attrs; }
	public final common.Lazy getDefaultSynthesized(int index) { return defaultSynthesizedAttributes[index]; }

	public final String getNameOfInhAttr(final int i){
		return NListOfTypeExprs.occurs_inh[i];
	}

	public final String getNameOfSynAttr(final int i){
		return NListOfTypeExprs.occurs_syn[i];
	}

	/**
	 * Stands in for a node already decorated elsewhere: it is built unique and sends every
	 * decorate call back to that decorated node.
	 */
	public static final class DecorationSiteWrapper extends NListOfTypeExprs {
		private common.DecoratedNode ref;

		public DecorationSiteWrapper(common.DecoratedNode ref) {
			// The wrapped node must be a ListOfTypeExprs, or this cast throws; its location is
			// demanded here, so a deferred location is forced when the wrapper is built.
			super(true, ((NListOfTypeExprs)ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}
		/**
		 * Hands the caller's parent and inherited attributes to ref.decorate and returns that
		 * result; the wrapper itself is never the decorated node.
		 */
		@Override
		public final common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites) {
			return ref.decorate(parent, inhs, transInhs, transDecSites);
		}
		@Override
		public final common.DecoratedNode decorate(final common.DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites, final common.DecoratedNode fwdParent, final boolean fwdTrans) {
			return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
		}
		/**
		 * Identity and child queries read ref's undecorated node, so reflection over the wrapper
		 * reports the wrapped production, not this class.
		 */
		@Override
		public common.TypeRep getType() {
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
		public common.RTTIManager.Prodleton<? extends common.Node> getProdleton() {
			return ref.getNode().getProdleton();
		}

		/**
		 * Both decorate overloads delegate, so the per-node decoration data below should never be
		 * requested; each accessor throws SilverInternalError, and a wrapper decorated by another
		 * path fails immediately.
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
	 * Returns a fresh one-element array on each call, so a caller's changes do not reach later
	 * calls.
	 */
	@Override
	public final String[] getAnnoNames(){
		return new String[] {
			"silver:core:location"
		};
	}

	/**
	 * Only the exact string silver:core:location matches; any other name throws
	 * SilverInternalError, and a null name makes the string switch throw NullPointerException.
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

	public static final common.RTTIManager.Nonterminalton<NListOfTypeExprs> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NListOfTypeExprs> {
		public String getName() { return "silver:compiler:extension:tuple:ListOfTypeExprs"; }
		/**
		 * Hands out the static occurs_inh array itself, so it is the same table getNameOfInhAttr
		 * reads.
		 */
		public String[] getOccursInh() { return NListOfTypeExprs.occurs_inh; }
	}
}
