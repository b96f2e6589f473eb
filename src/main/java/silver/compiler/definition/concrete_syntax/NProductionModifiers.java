/*
 * Abstract base for every ProductionModifiers node, holding the attribute tables shared by the
 * whole nonterminal and each node's location annotation. The counts from Init size the inherited
 * and synthesized name arrays and the default synthesized table, and subclass instances read them
 * by index through the final getters. The location field can hold either a deferred value or the
 * NLocation itself, and it is replaced by the NLocation on the first read. DecorationSiteWrapper
 * stands in for a node that is already decorated and sends decoration and structure queries to
 * that DecoratedNode. Nonterminalton gives the nonterminal's name and inherited attribute names at
 * run time.
 */
package silver.compiler.definition.concrete_syntax;

/** Node type for silver:compiler:definition:concrete_syntax:ProductionModifiers */
public abstract class NProductionModifiers extends common.Node implements silver.core.Alocation {
	/**
	 * The counts are read once, when the class initializes, and they fix the valid index range for
	 * the getters below at 0 to count minus one.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__ProductionModifiers;
	public static final int num_syn_attrs = Init.count_syn__ON__ProductionModifiers;
	/**
	 * Allocated at the inherited count with every entry null; nothing in this class fills it, and
	 * Nonterminalton hands out this same array rather than a copy.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	/**
	 * There is one slot per synthesized attribute, indexed like occurs_syn, and
	 * getDefaultSynthesized returns whatever the slot holds, including null.
	 */
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
	/**
	 * Typed Object so the constructor can accept the location unforced; after the first getter
	 * call the field holds the NLocation.
	 */
	protected Object anno_silver_core_location;
	/**
	 * The location is stored as given, without forcing, so building a node does not evaluate its
	 * location.
	 */
	protected NProductionModifiers(final boolean isUnique, final Object _location) {
		super(isUnique);
		this.anno_silver_core_location = _location;
	}
	@Override
	public final silver.core.NLocation getAnno_silver_core_location() {
		// Keep the forced value so later calls skip the thunk
		silver.core.NLocation result = (silver.core.NLocation)common.Util.demand(anno_silver_core_location);
		// The cast throws ClassCastException if the forced value is not an NLocation, and in that
		// case the field keeps its old value.
		anno_silver_core_location = result;
		return result;
	}
	@Override
	public final int getNumberOfInhAttrs() { return num_inh_attrs; }
	@Override
	public final int getNumberOfSynAttrs() { return num_syn_attrs; }
	/**
	 * There is no bounds check here: with three synthesized attributes, index 3 fails with
	 * ArrayIndexOutOfBoundsException from the array access.
	 */
	@Override
	public final common.Lazy getDefaultSynthesized(int index) { return NProductionModifiers.defaultSynthesizedAttributes[index]; }
	@Override
	public final String getNameOfInhAttr(final int index) { return NProductionModifiers.occurs_inh[index]; }
	@Override
	public final String getNameOfSynAttr(final int index) { return NProductionModifiers.occurs_syn[index]; }
	@Override
	public final String[] getAnnoNames() {
		// Builds a new array on each call, so a caller that edits it cannot change what other
		// callers see.
		return new String[] { "silver:core:location" };
	}
	@Override
	public final Object getAnno(final String attrName) {
		// equals is called on the argument, so a null name throws NullPointerException instead of
		// the internal error below.
		if (attrName.equals("silver:core:location")) return this.getAnno_silver_core_location();
		throw new common.exceptions.SilverInternalError("Invalid annotation " + attrName);
	}
	public static final class DecorationSiteWrapper extends NProductionModifiers {
		private common.DecoratedNode ref;
		public DecorationSiteWrapper(final common.DecoratedNode ref) {
			// Casting ref's node means wrapping a node of another nonterminal throws
			// ClassCastException, and reading the location here forces it on the wrapped node; the
			// wrapper always passes isUnique as true.
			super(true, ((NProductionModifiers)ref.getNode()).getAnno_silver_core_location());
			this.ref = ref;
		}
		@Override
		public common.DecoratedNode decorate(final common.DecoratedNode context, final common.Lazy[] inhs, common.Lazy[][] transInhs, common.Lazy[] transDecSites) {
			// The inherited attributes go to ref.decorate, so the result is the existing
			// DecoratedNode's decoration and not a fresh decoration of this wrapper.
			return ref.decorate(context, inhs, transInhs, transDecSites);
		}
		@Override
		public common.DecoratedNode decorate(final common.DecoratedNode context, final common.Lazy[] inhs, common.Lazy[][] transInhs, common.Lazy[] transDecSites, final common.DecoratedNode fwdParent, final boolean fwdTrans) {
			return ref.decorate(context, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
		}
		@Override
		public common.TypeRep getType() {
			// Type, name, children and prodleton all come from ref's node, so the wrapper reports
			// the same shape as the node it wraps.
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
		public Object getChildLazy(final int index) {
			return ref.getNode().getChildLazy(index);
		}
		@Override
		public common.RTTIManager.Prodleton<? extends common.Node> getProdleton() {
			return ref.getNode().getProdleton();
		}
		@Override
		public common.Lazy getChildDecSite(final int index) {
			// From here down every decoration hook throws, because the wrapper has no child
			// equations, locals, forward or synthesized attributes of its own; reaching one means
			// decoration ran on the wrapper instead of going through decorate above.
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
		public common.Lazy getLocalDecSite(final int index) {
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
	/**
	 * Created once when the class initializes and shared by every user of this nonterminal's
	 * runtime type data.
	 */
	public static final common.RTTIManager.Nonterminalton<NProductionModifiers> nonterminalton = new Nonterminalton();
	public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NProductionModifiers> {
		@Override
		public String getName() { return "silver:compiler:definition:concrete_syntax:ProductionModifiers"; }
		/**
		 * Returns the static occurs_inh array itself, so writes made through it also show up in
		 * getNameOfInhAttr.
		 */
		@Override
		public String[] getOccursInh() { return NProductionModifiers.occurs_inh; }
	}
}
