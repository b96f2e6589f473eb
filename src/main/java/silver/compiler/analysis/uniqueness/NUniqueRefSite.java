/*
 * Base class for UniqueRefSite tree nodes. It stores four annotations as objects that may still be
 * unevaluated, and forces each one on first read, caching the result in its field. The attribute
 * counts and name tables are static and shared by every production, sized from counts held in
 * Init. The nested DecorationSiteWrapper stands in for a node that is already decorated: it copies
 * that node's annotations and sends decoration and structural queries to it, while the hooks used
 * for decorating its own children, locals or forward throw an internal error. The Nonterminalton
 * gives the nonterminal's name and inherited attribute names to the runtime type manager.
 */
package silver.compiler.analysis.uniqueness;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.compiler.definition.env.AsourceGrammar;
import silver.compiler.definition.env.AsourceLocation;
import silver.core.NLocation;

public abstract class NUniqueRefSite extends common.Node implements ArefFlowDeps, ArefSet, AsourceGrammar, AsourceLocation {

	/**
	 * Each parm may be a thunk or an already computed value. The getters below force it only when
	 * it is first read, so building a node costs no annotation evaluation.
	 */
	protected NUniqueRefSite(final boolean isUnique, final Object parm_refFlowDeps, final Object parm_refSet, final Object parm_sourceGrammar, final Object parm_sourceLocation) {
		super(isUnique);
		anno_silver_compiler_analysis_uniqueness_refFlowDeps = parm_refFlowDeps;
		anno_silver_compiler_analysis_uniqueness_refSet = parm_refSet;
		anno_silver_compiler_definition_env_sourceGrammar = parm_sourceGrammar;
		anno_silver_compiler_definition_env_sourceLocation = parm_sourceLocation;
	}

	protected Object anno_silver_compiler_analysis_uniqueness_refFlowDeps;
	/**
	 * Each annotation getter works the same way: Util.demand forces the stored object, and the
	 * result overwrites the field, so later calls return the cached value without evaluating
	 * again. If the forced value is not a ConsCell, the cast throws ClassCastException.
	 */
	@Override
	public final ConsCell getAnno_silver_compiler_analysis_uniqueness_refFlowDeps() { final ConsCell result = (ConsCell)Util.demand(anno_silver_compiler_analysis_uniqueness_refFlowDeps); anno_silver_compiler_analysis_uniqueness_refFlowDeps = result; return result; }
	protected Object anno_silver_compiler_analysis_uniqueness_refSet;
	@Override
	public final ConsCell getAnno_silver_compiler_analysis_uniqueness_refSet() { final ConsCell result = (ConsCell)Util.demand(anno_silver_compiler_analysis_uniqueness_refSet); anno_silver_compiler_analysis_uniqueness_refSet = result; return result; }
	protected Object anno_silver_compiler_definition_env_sourceGrammar;
	@Override
	public final StringCatter getAnno_silver_compiler_definition_env_sourceGrammar() { final StringCatter result = (StringCatter)Util.demand(anno_silver_compiler_definition_env_sourceGrammar); anno_silver_compiler_definition_env_sourceGrammar = result; return result; }
	protected Object anno_silver_compiler_definition_env_sourceLocation;
	@Override
	public final NLocation getAnno_silver_compiler_definition_env_sourceLocation() { final NLocation result = (NLocation)Util.demand(anno_silver_compiler_definition_env_sourceLocation); anno_silver_compiler_definition_env_sourceLocation = result; return result; }

	public static final int num_inh_attrs = Init.count_inh__ON__UniqueRefSite;
	public static final int num_syn_attrs = Init.count_syn__ON__UniqueRefSite;
	/**
	 * Both name tables are allocated at class load with one null slot per attribute. The getNameOf
	 * methods index them directly, so an index outside 0 to count minus one throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	/**
	 * Holds one Lazy slot per synthesized attribute, shared by all productions of this
	 * nonterminal. getDefaultSynthesized returns whatever the slot holds, which is null if nothing
	 * was stored.
	 */
	public static final common.Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}
	@Override
	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}
	@Override
	public final Lazy getDefaultSynthesized(final int index) {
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
		// The names must match, in spelling, the strings tested in getAnno. A new array is built
		// on each call, so a caller changing it affects nothing else.
		return new String[] {
		"silver:compiler:analysis:uniqueness:refFlowDeps",
		"silver:compiler:analysis:uniqueness:refSet",
		"silver:compiler:definition:env:sourceGrammar",
		"silver:compiler:definition:env:sourceLocation"
		};
	}
	@Override
	public final Object getAnno(final String name) {
		if (name.equals("silver:compiler:analysis:uniqueness:refFlowDeps")) return getAnno_silver_compiler_analysis_uniqueness_refFlowDeps();
		if (name.equals("silver:compiler:analysis:uniqueness:refSet")) return getAnno_silver_compiler_analysis_uniqueness_refSet();
		if (name.equals("silver:compiler:definition:env:sourceGrammar")) return getAnno_silver_compiler_definition_env_sourceGrammar();
		if (name.equals("silver:compiler:definition:env:sourceLocation")) return getAnno_silver_compiler_definition_env_sourceLocation();
		// Any other name throws SilverInternalError, including a name without its grammar prefix.
		// A null name throws NullPointerException from name.equals.
		throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
	}

	public static final class DecorationSiteWrapper extends NUniqueRefSite {

		private DecoratedNode ref;

		/**
		 * ref.getNode() must be a NUniqueRefSite, or the casts throw ClassCastException. The four
		 * getters force the annotations here, so the wrapper starts with evaluated values, and it
		 * always passes true for isUnique.
		 */
		public DecorationSiteWrapper(final DecoratedNode ref) {
			super(
				true,
				((NUniqueRefSite)ref.getNode()).getAnno_silver_compiler_analysis_uniqueness_refFlowDeps(),
				((NUniqueRefSite)ref.getNode()).getAnno_silver_compiler_analysis_uniqueness_refSet(),
				((NUniqueRefSite)ref.getNode()).getAnno_silver_compiler_definition_env_sourceGrammar(),
				((NUniqueRefSite)ref.getNode()).getAnno_silver_compiler_definition_env_sourceLocation());
			this.ref = ref;
		}

		@Override
		public common.DecoratedNode decorate(
				final common.DecoratedNode parent,
				final common.Lazy[] inhs,
				final common.Lazy[][] transInhs,
				final common.Lazy[] transDecSites) {
			// Decoration is handed straight to ref with the same parent and attribute arrays, so
			// the result comes from ref rather than from decorating this wrapper's own children.
			return this.ref.decorate(parent, inhs, transInhs, transDecSites);
		}

		@Override
		public common.DecoratedNode decorate(
				final common.DecoratedNode parent,
				final common.Lazy[] inhs,
				final common.Lazy[][] transInhs,
				final common.Lazy[] transDecSites,
				final common.DecoratedNode fwdParent,
				final boolean fwdTrans) {
			return this.ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
		}

		@Override
		public TypeRep getType() {
			// Structural queries read through to the undecorated node behind ref, so the wrapper
			// reports that node's type, name, children and production.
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
		public RTTIManager.Prodleton<? extends Node> getProdleton() {
			return ref.getNode().getProdleton();
		}

		/**
		 * These hooks serve the decoration of this node's own children, locals and forward. Each
		 * one throws SilverInternalError, because both decorate overloads above route to ref
		 * instead.
		 */
		@Override public Lazy getChildDecSite(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public Lazy[] getChildInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public Lazy[][] getChildTransInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public Lazy[] getChildTransDecSites(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public int getNumberOfLocalAttrs() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public String getNameOfLocalAttr(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public Lazy getLocal(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public Lazy getLocalDecSite(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public boolean getLocalIsForward(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public Lazy[] getLocalInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public Lazy[][] getLocalTransInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public Lazy[] getLocalTransDecSites(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public boolean hasForward() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public Node evalUndecorate(final DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public Lazy getForwardInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override public Lazy getSynthesized(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");}
	}

	/**
	 * A single shared instance. Its getOccursInh returns the occurs_inh array itself rather than a
	 * copy, so a change made through either is seen by both.
	 */
	public static final RTTIManager.Nonterminalton<NUniqueRefSite> nonterminalton = new Nonterminalton();

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NUniqueRefSite> {
		@Override
		public final String getName() {
			return "silver:compiler:analysis:uniqueness:UniqueRefSite";
		}
		@Override
		public final String[] getOccursInh() {
			return occurs_inh;
		}
	}
}
