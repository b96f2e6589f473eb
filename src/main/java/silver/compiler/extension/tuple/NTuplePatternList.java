/*
 * Abstract base for TuplePatternList nodes, supplying the static attribute-name tables and the
 * location annotation that every concrete production shares. Init provides the table sizes, and
 * the tables belong to the class, not to each node. The location is demanded lazily and cached in
 * the same field after the first read. A nested wrapper presents an already decorated node as a
 * TuplePatternList and routes decoration and structural queries to it. A singleton descriptor
 * reports the nonterminal's name and inherited-attribute table at run time.
 */
package silver.compiler.extension.tuple;

public abstract class NTuplePatternList extends common.Node implements silver.core.Alocation {
	/**
	 * These Init counts size all three tables, so a getter index equal to the count or larger
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__TuplePatternList;
	public static final int num_syn_attrs = Init.count_syn__ON__TuplePatternList;
	public static final String[] occurs_inh = new String[NTuplePatternList.num_inh_attrs];
	public static final String[] occurs_syn = new String[NTuplePatternList.num_syn_attrs];
	/**
	 * Per-attribute default entries, in the same order as occurs_syn; a slot never assigned yields
	 * null from getDefaultSynthesized.
	 */
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[NTuplePatternList.num_syn_attrs];

	/**
	 * Stores the location without evaluating it; a thunk passed here costs nothing until the
	 * location is first read.
	 */
	protected NTuplePatternList(final boolean isUnique, final Object a_silver_core_location) {
		super(isUnique);
		this.anno_silver_core_location = a_silver_core_location;
	}

	protected Object anno_silver_core_location;
	public final silver.core.NLocation getAnno_silver_core_location() {
		// The cast happens after demand, so an unevaluated location that produces the wrong type
		// fails only at this point.
		silver.core.NLocation result = (silver.core.NLocation)common.Util.demand(anno_silver_core_location);
		// Keep the demanded value so it is evaluated only once
		anno_silver_core_location = result;
		return result;
	}

	public final int getNumberOfInhAttrs() { return NTuplePatternList.num_inh_attrs; }
	public final int getNumberOfSynAttrs() { return NTuplePatternList.num_syn_attrs; }
	public final common.Lazy getDefaultSynthesized(int index) { return defaultSynthesizedAttributes[index]; }

	/**
	 * Reads the shared table by position, so the same index gives the same name on every
	 * TuplePatternList node.
	 */
	public final String getNameOfInhAttr(final int i){
		return NTuplePatternList.occurs_inh[i];
	}

	public final String getNameOfSynAttr(final int i){
		return NTuplePatternList.occurs_syn[i];
	}

	public static final class DecorationSiteWrapper extends NTuplePatternList {
		private common.DecoratedNode ref;

		public DecorationSiteWrapper(common.DecoratedNode ref) {
			// The wrapped node's undecorated form must be a TuplePatternList for this cast; its
			// location is forced now and passed up as this node's annotation, with isUnique set to
			// true.
			super(true, ((NTuplePatternList)ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}
		/**
		 * Decorating the wrapper yields whatever ref.decorate returns for the given parent and
		 * inherited attributes, not a new node built from this one.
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
		 * Type, name, children and prodleton come from ref's undecorated node, so the wrapper
		 * reports itself as the wrapped production.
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
		 * Each accessor from here down serves direct decoration of this node; decorate always
		 * delegates to ref, so all of them throw SilverInternalError.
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
	 * A new array per call, holding only the location annotation's qualified name.
	 */
	@Override
	public final String[] getAnnoNames(){
		return new String[] {
			"silver:core:location"
		};
	}

	/**
	 * Exact string match on the name; a call with silver:core:location forces and caches the
	 * location, as the getter does.
	 */
	@Override
	public final Object getAnno(final String name){
		switch(name) {
			case "silver:core:location":
				return getAnno_silver_core_location();
			default:
				// Any other name is an error rather than an absent annotation, so no null is ever
				// returned here.
				throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
		}
	}

	/**
	 * Static singleton whose getOccursInh returns the class's occurs_inh array directly, so it and
	 * getNameOfInhAttr always see the same names.
	 */
	public static final common.RTTIManager.Nonterminalton<NTuplePatternList> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NTuplePatternList> {
		public String getName() { return "silver:compiler:extension:tuple:TuplePatternList"; }
		public String[] getOccursInh() { return NTuplePatternList.occurs_inh; }
	}
}
