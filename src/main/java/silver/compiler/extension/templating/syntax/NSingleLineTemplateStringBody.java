/*
 * Gives the abstract base for SingleLineTemplateStringBody nodes. It stores a location annotation
 * in unevaluated form until it is first requested, then keeps the forced NLocation. Counts,
 * attribute names and default synthesized attributes are static arrays sized from Init when the
 * class loads, and all index-taking getters read them without checks. DecorationSiteWrapper binds
 * to a DecoratedNode and forwards decoration and the structural queries to it, while its hooks for
 * children, locals, forwarding and synthesized attributes throw SilverInternalError. The
 * Nonterminalton singleton exposes the qualified nonterminal name and the shared
 * inherited-attribute name table.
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

public abstract class NSingleLineTemplateStringBody extends Node implements Alocation {

		/**
		 * Keep these count fields first: the arrays that follow read them during static
		 * initialization, which runs top to bottom. A later declaration would give a size of 0
		 * unless the count is a compile-time constant.
		 */
		public static final int num_inh_attrs = Init.count_inh__ON__SingleLineTemplateStringBody;
		public static final int num_syn_attrs = Init.count_syn__ON__SingleLineTemplateStringBody;
		/**
		 * Indexed from 0 up to the count minus 1. A count of 4 allows indices 0 to 3, and index 4
		 * throws ArrayIndexOutOfBoundsException. Unwritten elements are null.
		 */
		public static final String[] occurs_inh = new String[NSingleLineTemplateStringBody.num_inh_attrs];
		public static final String[] occurs_syn = new String[NSingleLineTemplateStringBody.num_syn_attrs];
		/**
		 * getDefaultSynthesized returns these entries directly, so a missing default shows up as
		 * null rather than an error.
		 */
		public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NSingleLineTemplateStringBody.num_syn_attrs];

		/**
		 * Holds the value given at construction until the getter forces it, after which it holds
		 * the NLocation result.
		 */
		protected Object anno_silver_core_location; // location
	
		/**
		 * The location is kept as given and only evaluated when read through the getter or
		 * getAnno.
		 */
		protected NSingleLineTemplateStringBody(final boolean isUnique, final Object a_silver_core_location) {
			super(isUnique);
			this.anno_silver_core_location = a_silver_core_location;
		}

			@Override
			public final NLocation getAnno_silver_core_location() {
				// If we haven't evaluated it yet, do so and store the value.
				// No locks needed, because this is idempotent. Worst case, we waste #threads * runtime once per node.
				NLocation result = (NLocation) Util.demand(anno_silver_core_location);
				// Once written back, the NLocation is what every later call passes to Util.demand,
				// so the original value can be dropped.
				this.anno_silver_core_location = result;
				return result;
			}


		/**
		 * Reports the shared static count, which has the same value for every instance and every
		 * subclass.
		 */
		@Override
		public final int getNumberOfInhAttrs() {
			return NSingleLineTemplateStringBody.num_inh_attrs;
		}

		@Override
		public final int getNumberOfSynAttrs() {
			return NSingleLineTemplateStringBody.num_syn_attrs;
		}

		/**
		 * No range check is done here, so index must be below num_syn_attrs or an array exception
		 * follows.
		 */
		@Override
		public final Lazy getDefaultSynthesized(final int index) {
			return NSingleLineTemplateStringBody.defaultSynthesizedAttributes[index];
		}

		@Override
		public final String getNameOfInhAttr(final int index) {
			return NSingleLineTemplateStringBody.occurs_inh[index];
		}

		@Override
		public final String getNameOfSynAttr(final int index) {
			return NSingleLineTemplateStringBody.occurs_syn[index];
		}
		
		/**
		 * Builds a new array each call, so a caller that modifies it does not disturb anyone else.
		 */
		@Override
		public final String[] getAnnoNames() {
			return new String[] { "silver:core:location" };
		}
		/**
		 * The annotation name is compared with equals. The single location name returns the forced
		 * NLocation, a null name throws NullPointerException, and any other string throws
		 * SilverInternalError.
		 */
		@Override
		public final Object getAnno(final String name) {
			if(name.equals("silver:core:location")) {
				return getAnno_silver_core_location();
			}
			throw new SilverInternalError("Invalid annotation " + name);
		}

		/**
		 * Lets an already decorated SingleLineTemplateStringBody be reused at a decoration site.
		 * Every decorate call and structural query is answered by ref or its node.
		 */
		public final static class DecorationSiteWrapper extends NSingleLineTemplateStringBody {
			private DecoratedNode ref;
			
			public DecorationSiteWrapper(DecoratedNode ref) {
				// The wrapper is constructed as unique. It copies the location from ref's node,
				// forcing it at once, and throws ClassCastException if that node is not a
				// SingleLineTemplateStringBody.
				super(true, ((NSingleLineTemplateStringBody)ref.getNode()).getAnno_silver_core_location());
				this.ref = ref;
			}
			
			/**
			 * Delegates all four arguments to ref, so repeated calls decorate ref and never build
			 * a decoration of this wrapper.
			 */
			@Override
			public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, Lazy[][] transInhs, Lazy[] transDecSites) {
				return ref.decorate(parent, inhs, transInhs, transDecSites);
			}
			
			/**
			 * Same delegation for the forwarding case, passing fwdParent and fwdTrans untouched.
			 */
			@Override
			public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, Lazy[][] transInhs, Lazy[] transDecSites, DecoratedNode fwdParent, boolean fwdTrans) {
				return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
			}

			/**
			 * These queries read from ref's node on each call, so they always report that node's
			 * current answers.
			 */
			@Override public TypeRep getType() { return ref.getNode().getType(); }
	
			@Override public String getName() { return ref.getNode().getName(); }
			@Override public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
			@Override public Object getChild(final int child) { return ref.getNode().getChild(child); }
			@Override public Object getChildLazy(final int child) { return ref.getNode().getChildLazy(child); }
			@Override public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }
			/**
			 * From here down, every decoration hook throws SilverInternalError. The wrapper's
			 * decorate overloads never reach them, since they hand the work to ref.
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
		 * Single instance, built when NSingleLineTemplateStringBody is first initialized.
		 */
		public final static RTTIManager.Nonterminalton<NSingleLineTemplateStringBody> nonterminalton = new Nonterminalton();

		public final static class Nonterminalton extends RTTIManager.Nonterminalton<NSingleLineTemplateStringBody> {
			@Override
			public String getName() {
				return "silver:compiler:extension:templating:syntax:SingleLineTemplateStringBody";
			}
	
			/**
			 * The returned array is the static occurs_inh itself, shared with getNameOfInhAttr, so
			 * it should be treated as read-only by callers.
			 */
			@Override
			public String[] getOccursInh() {
				return NSingleLineTemplateStringBody.occurs_inh;
			}
		}
	}
