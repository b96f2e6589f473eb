/*
 * Defines the abstract runtime node type for the BlockContext nonterminal. Each node carries a
 * sourceGrammar annotation, held as an Object and turned into a StringCatter when first read.
 * Attribute counts come from Init, and all nodes of this type share static name and
 * default-equation tables sized by those counts. DecorationSiteWrapper lets an existing
 * DecoratedNode appear where a BlockContext node is expected: it delegates decoration and
 * structural queries to that node and refuses every lookup that direct decoration would need.
 * Nonterminalton and its static instance report the qualified name and inherited attributes to
 * runtime type information.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

import silver.compiler.definition.env.AsourceGrammar;

public abstract class NBlockContext extends Node implements AsourceGrammar {

	/**
	 * The annotation may arrive unevaluated, and it is kept that way until the getter below runs.
	 */
	protected NBlockContext(final boolean unique, final Object a_silver_compiler_definition_env_sourceGrammar)
	{
		super(unique);
		this.anno_silver_compiler_definition_env_sourceGrammar = a_silver_compiler_definition_env_sourceGrammar;
	}

  /**
   * Holds the original annotation object until the first getter call, and after that the
   * StringCatter it produced.
   */
  protected Object anno_silver_compiler_definition_env_sourceGrammar;
	@Override
	public final common.StringCatter getAnno_silver_compiler_definition_env_sourceGrammar() {
		// Demands the value once and overwrites the field with the result, so repeated reads skip
		// evaluation. A non-StringCatter result throws ClassCastException.
		common.StringCatter result = (common.StringCatter) common.Util.demand(anno_silver_compiler_definition_env_sourceGrammar);
		this.anno_silver_compiler_definition_env_sourceGrammar = result;
		return result;
	}


	/**
	 * These are read from Init when the class is initialized, and they fix the lengths of the
	 * three static arrays declared below.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__BlockContext;
	public static final int num_syn_attrs = Init.count_syn__ON__BlockContext;

	@Override
	public final int getNumberOfInhAttrs() {
		return num_inh_attrs;
	}
	@Override
	public final int getNumberOfSynAttrs() {
		return num_syn_attrs;
	}

	/**
	 * The arrays are allocated empty and are shared across all BlockContext instances. The getters
	 * below index them directly, so an index outside zero to count minus one throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

	@Override
	public final common.Lazy getDefaultSynthesized(final int attrIdx) {
		// Returns null for an attribute that has no default equation assigned.
		return defaultSynthesizedAttributes[attrIdx];
	}
	@Override
	public final String getNameOfInhAttr(final int attrIdx) {
		return occurs_inh[attrIdx];
	}
	@Override
	public final String getNameOfSynAttr(final int attrIdx) {
		return occurs_syn[attrIdx];
	}

	@Override
	public final String[] getAnnoNames() {
		return new String[] {
				"silver:compiler:definition:env:sourceGrammar",
		};
	}
	@Override
	public final Object getAnno(final String name) {
		// Only the fully qualified sourceGrammar name is recognised, and every other string ends
		// in SilverInternalError.
		if (name.equals("silver:compiler:definition:env:sourceGrammar")) {
			return getAnno_silver_compiler_definition_env_sourceGrammar();
		}
		throw new SilverInternalError("Invalid annotation " + name);
	}


	/* Forwards to the decoration site. */
	public static final class DecorationSiteWrapper extends NBlockContext {
		private DecoratedNode ref;

		public DecorationSiteWrapper(final DecoratedNode ref) {
			// The wrapper takes the sourceGrammar of the node behind ref, so reading the
			// annotation on the wrapper needs no delegation. The cast fails if ref does not hold a
			// BlockContext.
			super(true, ((NBlockContext)ref.getNode()).getAnno_silver_compiler_definition_env_sourceGrammar());
			this.ref = ref;
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inh, final Lazy[][] transInh, final Lazy[] transDecSites) {
			// Both decorate overloads hand the caller's inherited attributes and decoration sites
			// to ref. The result is therefore the existing decoration, not a fresh one.
			return ref.decorate(parent, inh, transInh, transDecSites);
		}

		@Override
		public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inh, final Lazy[][] transInh, final Lazy[] transDecSites,
				final DecoratedNode fwdParent, final boolean fwdTrans) {
			return ref.decorate(parent, inh, transInh, transDecSites, fwdParent, fwdTrans);
		}

		@Override
		public TypeRep getType() {
			return ref.getNode().getType();
		}

		@Override
		public String getName() {
			return ref.getNode().getName();
		}

		@Override
		public int getNumberOfChildren() {
			// Child counts and children come from ref's undecorated node, keeping the wrapper
			// structurally identical to it.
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
		public RTTIManager.Prodleton<? extends Node> getProdleton() {
			return ref.getNode().getProdleton();
		}

		/* Should really never be directly decorated. */
		@Override
		public Lazy getChildDecSite(final int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		/**
		 * Since the wrapper is never decorated itself, the runtime should never ask it for child,
		 * local, forward or synthesized data. Each such accessor throws SilverInternalError to
		 * expose that misuse.
		 */
		@Override
		public Lazy[] getChildInheritedAttributes(final int i)  { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public Lazy[][] getChildTransInheritedAttributes(final int i)  { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public Lazy[] getChildTransDecSites(int i)  { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public int getNumberOfLocalAttrs() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public String getNameOfLocalAttr(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public Lazy getLocal(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public Lazy getLocalDecSite(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public boolean getLocalIsForward(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public Lazy[] getLocalInheritedAttributes(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public Lazy[][] getLocalTransInheritedAttributes(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public Lazy[] getLocalTransDecSites(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public boolean hasForward() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public Node evalForward(final DecoratedNode dn) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public Node evalUndecorate(final DecoratedNode dn) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public Lazy getForwardInheritedAttributes(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
		@Override
		public Lazy getSynthesized(int i) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	}

	public static final class Nonterminalton extends RTTIManager.Nonterminalton<NBlockContext> {
		public Nonterminalton() {
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:core:BlockContext";
		}

		@Override
		public String[] getOccursInh() {
			// Hands out the static occurs_inh array itself rather than a copy.
			return occurs_inh;
		}
	}
	public static final RTTIManager.Nonterminalton<NBlockContext> nonterminalton = new Nonterminalton();
}
