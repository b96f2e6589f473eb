/*
 * Defines the abstract base for NonWater tree nodes. It holds attribute tables for this
 * nonterminal, a location annotation that is evaluated lazily, a wrapper that hands decoration to
 * a node that is already decorated, and a runtime-type singleton. Concrete subclasses pass the
 * location, evaluated or not, to the constructor; the typed getter and getAnno force it and cache
 * it. The count, name and default tables are static and shared by every instance, and each
 * index-taking getter reads them with no check of its own. DecorationSiteWrapper reuses an
 * existing DecoratedNode: decoration and structural queries go to that node, while its child,
 * local, forward and synthesized attribute hooks throw.
 */
package silver.compiler.extension.templating.syntax;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NNonWater extends Node implements Alocation {

		/**
		 * These counts size the shared tables below. The arrays must stay after these two fields,
		 * because static initializers run in textual order. A count read before its initializer
		 * has run would be 0 when it is not a compile-time constant.
		 */
		public static final int num_inh_attrs = Init.count_inh__ON__NonWater;
		public static final int num_syn_attrs = Init.count_syn__ON__NonWater;
		/**
		 * Attribute names are indexed from 0 to the count minus 1. Java creates the elements as
		 * null, so a slot that was never written reads as null. With a count of 3, index 3 throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public static final String[] occurs_inh = new String[NNonWater.num_inh_attrs];
		public static final String[] occurs_syn = new String[NNonWater.num_syn_attrs];
		/**
		 * Holds one default per synthesized attribute slot, read by getDefaultSynthesized; an
		 * entry never stored reads as null.
		 */
		public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NNonWater.num_syn_attrs];

		/**
		 * Typed Object so it can hold the value exactly as passed in, forced or not, and later the
		 * NLocation that the getter writes back.
		 */
		protected Object anno_silver_core_location; // location
	
		/**
		 * isUnique goes straight to Node. The location is stored without being evaluated, so
		 * building a node never forces it.
		 */
		protected NNonWater(final boolean isUnique, final Object a_silver_core_location) {
			super(isUnique);
			this.anno_silver_core_location = a_silver_core_location;
		}

			@Override
			public final NLocation getAnno_silver_core_location() {
				// If we haven't evaluated it yet, do so and store the value.
				// No locks needed, because this is idempotent. Worst case, we waste #threads * runtime once per node.
				NLocation result = (NLocation) Util.demand(anno_silver_core_location);
				// After this write, later calls pass the stored NLocation, not the original value,
				// back through Util.demand.
				this.anno_silver_core_location = result;
				return result;
			}


		@Override
		public final int getNumberOfInhAttrs() {
			return NNonWater.num_inh_attrs;
		}

		@Override
		public final int getNumberOfSynAttrs() {
			return NNonWater.num_syn_attrs;
		}

		/**
		 * There is no bounds check here, so index must be below num_syn_attrs.
		 */
		@Override
		public final Lazy getDefaultSynthesized(final int index) {
			return NNonWater.defaultSynthesizedAttributes[index];
		}

		@Override
		public final String getNameOfInhAttr(final int index) {
			return NNonWater.occurs_inh[index];
		}

		@Override
		public final String getNameOfSynAttr(final int index) {
			return NNonWater.occurs_syn[index];
		}
		
		/**
		 * Returns a fresh array on each call, so a caller that changes it cannot affect other
		 * callers.
		 */
		@Override
		public final String[] getAnnoNames() {
			return new String[] { "silver:core:location" };
		}
		/**
		 * Only the single location annotation is known. A null name throws NullPointerException
		 * from equals, and any other name throws SilverInternalError.
		 */
		@Override
		public final Object getAnno(final String name) {
			if(name.equals("silver:core:location")) {
				return getAnno_silver_core_location();
			}
			throw new SilverInternalError("Invalid annotation " + name);
		}

		/**
		 * Stands in for a node that is already decorated. Decorate calls and the type, name, child
		 * and production queries all go to ref, so the wrapper itself is never decorated.
		 */
		public final static class DecorationSiteWrapper extends NNonWater {
			private DecoratedNode ref;
			
			public DecorationSiteWrapper(DecoratedNode ref) {
				// The cast needs ref's node to be a NonWater node, or ClassCastException is
				// thrown. The location is forced here, at construction, rather than on first use,
				// and the wrapper is always marked unique.
				super(true, ((NNonWater)ref.getNode()).getAnno_silver_core_location());
				this.ref = ref;
			}
			
			/**
			 * Both overloads pass every argument unchanged to ref, so the caller receives ref's
			 * decoration, not one built for this wrapper.
			 */
			@Override
			public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, Lazy[][] transInhs, Lazy[] transDecSites) {
				return ref.decorate(parent, inhs, transInhs, transDecSites);
			}
			
			@Override
			public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, Lazy[][] transInhs, Lazy[] transDecSites, DecoratedNode fwdParent, boolean fwdTrans) {
				return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
			}

			@Override public TypeRep getType() { return ref.getNode().getType(); }
	
			@Override public String getName() { return ref.getNode().getName(); }
			@Override public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
			@Override public Object getChild(final int child) { return ref.getNode().getChild(child); }
			@Override public Object getChildLazy(final int child) { return ref.getNode().getChildLazy(child); }
			@Override public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }
			/**
			 * From here on, each hook used while decorating this node's own children, locals,
			 * forward or synthesized attributes throws SilverInternalError, since decoration
			 * always goes through ref instead.
			 */
			@Override public Lazy getChildDecSite(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
			@Override public Lazy[] getChildInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
			@Override public Lazy[][] getChildTransInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
			@Override public Lazy[] getChildTransDecSites(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

			@Override public int getNumberOfLocalAttrs() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
			@Override public String getNameOfLocalAttr(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
			@Override public Lazy getLocal(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
			@Override public Lazy getLocalDecSite(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
			@Override public boolean getLocalIsForward(int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
			@Override public Lazy[] getLocalInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
			@Override public Lazy[][] getLocalTransInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
			@Override public Lazy[] getLocalTransDecSites(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

			@Override public boolean hasForward() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
			@Override public Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
			@Override public Node evalUndecorate(final DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
			@Override public Lazy getForwardInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }

			@Override public Lazy getSynthesized(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		}

		/**
		 * One shared instance, created when the class is initialized.
		 */
		public final static RTTIManager.Nonterminalton<NNonWater> nonterminalton = new Nonterminalton();

		public final static class Nonterminalton extends RTTIManager.Nonterminalton<NNonWater> {
			@Override
			public String getName() {
				return "silver:compiler:extension:templating:syntax:NonWater";
			}
	
			/**
			 * Returns the same static array that getNameOfInhAttr reads, not a copy, so writes
			 * through it show up there.
			 */
			@Override
			public String[] getOccursInh() {
				return NNonWater.occurs_inh;
			}
		}
	}
