/*
 * Provides the abstract base for SingleLineTemplateString nodes. The shape matches the other node
 * bases: static attribute tables sized from Init counts, a lazily forced location annotation, a
 * decoration-site wrapper and a Nonterminalton singleton. A subclass hands the constructor an
 * unevaluated or evaluated location. The first call to getAnno_silver_core_location forces it and
 * replaces the stored value with the NLocation. Index-based getters read the shared static arrays
 * directly, so every instance sees the same names and defaults. The wrapper lets an existing
 * DecoratedNode be placed where a SingleLineTemplateString node is expected: decoration and
 * metadata queries go to it, and its per-attribute hooks throw.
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

public abstract class NSingleLineTemplateString extends Node implements Alocation {

		/**
		 * The arrays below are sized from these values, so they must be declared after them.
		 * Static fields initialize in source order, and a count that is not a compile-time
		 * constant would otherwise read as 0.
		 */
		public static final int num_inh_attrs = Init.count_inh__ON__SingleLineTemplateString;
		public static final int num_syn_attrs = Init.count_syn__ON__SingleLineTemplateString;
		/**
		 * Slots start as null, because Java fills new object arrays that way. getNameOfInhAttr and
		 * getNameOfSynAttr return them as they are, and an index equal to the count, such as 2 for
		 * a count of 2, throws ArrayIndexOutOfBoundsException.
		 */
		public static final String[] occurs_inh = new String[NSingleLineTemplateString.num_inh_attrs];
		public static final String[] occurs_syn = new String[NSingleLineTemplateString.num_syn_attrs];
		/**
		 * Shared by all instances and indexed by synthesized attribute number; a slot with nothing
		 * stored yields null from getDefaultSynthesized.
		 */
		public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NSingleLineTemplateString.num_syn_attrs];

		/**
		 * Starts as whatever the constructor received and becomes an NLocation after the first
		 * forced read.
		 */
		protected Object anno_silver_core_location; // location
	
		/**
		 * Does not evaluate the location, so the cost of computing it is deferred until someone
		 * reads the annotation.
		 */
		protected NSingleLineTemplateString(final boolean isUnique, final Object a_silver_core_location) {
			super(isUnique);
			this.anno_silver_core_location = a_silver_core_location;
		}

			@Override
			public final NLocation getAnno_silver_core_location() {
				// If we haven't evaluated it yet, do so and store the value.
				// No locks needed, because this is idempotent. Worst case, we waste #threads * runtime once per node.
				NLocation result = (NLocation) Util.demand(anno_silver_core_location);
				// The cast runs before this write, so a value that does not demand to an NLocation
				// throws ClassCastException and leaves the field unchanged.
				this.anno_silver_core_location = result;
				return result;
			}


		/**
		 * The count is the same for every instance, because it comes from the static field.
		 */
		@Override
		public final int getNumberOfInhAttrs() {
			return NSingleLineTemplateString.num_inh_attrs;
		}

		@Override
		public final int getNumberOfSynAttrs() {
			return NSingleLineTemplateString.num_syn_attrs;
		}

		/**
		 * Returns the entry for index directly; callers must keep index in 0 to num_syn_attrs
		 * minus 1.
		 */
		@Override
		public final Lazy getDefaultSynthesized(final int index) {
			return NSingleLineTemplateString.defaultSynthesizedAttributes[index];
		}

		@Override
		public final String getNameOfInhAttr(final int index) {
			return NSingleLineTemplateString.occurs_inh[index];
		}

		@Override
		public final String getNameOfSynAttr(final int index) {
			return NSingleLineTemplateString.occurs_syn[index];
		}
		
		/**
		 * A new one-element array is built per call, so callers may modify the result.
		 */
		@Override
		public final String[] getAnnoNames() {
			return new String[] { "silver:core:location" };
		}
		/**
		 * Matches the name exactly with equals. Unknown names throw SilverInternalError, and a
		 * null name throws NullPointerException.
		 */
		@Override
		public final Object getAnno(final String name) {
			if(name.equals("silver:core:location")) {
				return getAnno_silver_core_location();
			}
			throw new SilverInternalError("Invalid annotation " + name);
		}

		/**
		 * Wraps a DecoratedNode so it can appear where an undecorated SingleLineTemplateString
		 * node is expected, with ref doing the actual work.
		 */
		public final static class DecorationSiteWrapper extends NSingleLineTemplateString {
			private DecoratedNode ref;
			
			public DecorationSiteWrapper(DecoratedNode ref) {
				// Requires ref's node to be a SingleLineTemplateString, or the cast throws
				// ClassCastException. Reading the location here forces it immediately, and true
				// marks the wrapper unique.
				super(true, ((NSingleLineTemplateString)ref.getNode()).getAnno_silver_core_location());
				this.ref = ref;
			}
			
			/**
			 * Returns whatever ref.decorate gives for the same arguments; this wrapper adds
			 * nothing to the decoration.
			 */
			@Override
			public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, Lazy[][] transInhs, Lazy[] transDecSites) {
				return ref.decorate(parent, inhs, transInhs, transDecSites);
			}
			
			/**
			 * The forwarding variant also passes fwdParent and fwdTrans through unchanged.
			 */
			@Override
			public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, Lazy[][] transInhs, Lazy[] transDecSites, DecoratedNode fwdParent, boolean fwdTrans) {
				return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
			}

			/**
			 * The type, name, child count, children and production are all read from ref's node on
			 * each call, not copied at construction.
			 */
			@Override public TypeRep getType() { return ref.getNode().getType(); }
	
			@Override public String getName() { return ref.getNode().getName(); }
			@Override public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
			@Override public Object getChild(final int child) { return ref.getNode().getChild(child); }
			@Override public Object getChildLazy(final int child) { return ref.getNode().getChildLazy(child); }
			@Override public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }
			/**
			 * None of these attribute hooks is reachable in normal use, because decorate never
			 * decorates this wrapper. Each of them throws SilverInternalError.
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
		 * Created once during class initialization and shared by all users of this nonterminal.
		 */
		public final static RTTIManager.Nonterminalton<NSingleLineTemplateString> nonterminalton = new Nonterminalton();

		public final static class Nonterminalton extends RTTIManager.Nonterminalton<NSingleLineTemplateString> {
			@Override
			public String getName() {
				return "silver:compiler:extension:templating:syntax:SingleLineTemplateString";
			}
	
			/**
			 * Hands back the shared occurs_inh array itself, so any change made through it is seen
			 * by getNameOfInhAttr as well.
			 */
			@Override
			public String[] getOccursInh() {
				return NSingleLineTemplateString.occurs_inh;
			}
		}
	}
