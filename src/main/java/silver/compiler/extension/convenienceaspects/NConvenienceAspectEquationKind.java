/*
 * Base class for nodes of the ConvenienceAspectEquationKind nonterminal, where each node carries a
 * silver:core:location annotation held as a lazy value. Attribute metadata comes from static
 * arrays sized by counts in Init; all subclasses share these arrays and read them through final
 * index-based accessors. The location is passed in at construction, forced and cached on its first
 * read, and is the only name that getAnno accepts. DecorationSiteWrapper makes an existing
 * decorated node usable as an undecorated one: it copies the node's location, passes decoration
 * and structural queries to it, and throws on the per-production queries. The static
 * nonterminalton supplies the nonterminal's name and inherited-attribute table.
 */
package silver.compiler.extension.convenienceaspects;

import common.RTTIManager;

public abstract class NConvenienceAspectEquationKind extends common.Node implements silver.core.Alocation {
  /**
   * The arrays below take their sizes from these counts at class initialization, so each accessor
   * accepts indices 0 to count-1; for example, with 2 synthesized attributes, getNameOfSynAttr(2)
   * throws ArrayIndexOutOfBoundsException.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__ConvenienceAspectEquationKind;
  public static final int num_syn_attrs = Init.count_syn__ON__ConvenienceAspectEquationKind;
  /**
   * Entries start as null and are not filled here; the name accessors and Nonterminalton return
   * whatever is stored in these shared static arrays.
   */
  public static final String occurs_inh[] = new String[num_inh_attrs];
  public static final String occurs_syn[] = new String[num_syn_attrs];
  /**
   * A slot that holds no default stays null, and getDefaultSynthesized returns that null as is.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

  /**
   * Holds either the value exactly as passed to the constructor or, after the first getter call,
   * the NLocation itself, so read it through the getter rather than directly.
   */
  protected Object anno_silver_core_location;
  // Demands the annotation once and keeps the evaluated value in place of the thunk
  public final silver.core.NLocation getAnno_silver_core_location() {
    // If the demanded value is not an NLocation, this cast throws ClassCastException, and the
    // field then keeps its earlier contents.
    silver.core.NLocation result = (silver.core.NLocation) common.Util.demand(anno_silver_core_location);
    anno_silver_core_location = result;
    return result;
  }

	/**
	 * Stores the annotation as given, without evaluating it, so a thunk is forced only when
	 * getAnno_silver_core_location is first called.
	 */
	protected NConvenienceAspectEquationKind(final boolean isUnique, Object anno_silver_core_location) {
		super(isUnique);

		this.anno_silver_core_location = anno_silver_core_location;
	}

  public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }


  public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }

  public final common.Lazy getDefaultSynthesized(final int i) {
    return defaultSynthesizedAttributes[i];
  }

  public final String getNameOfInhAttr(final int i) {
    return occurs_inh[i];
  }

  public final String getNameOfSynAttr(final int i) {
    return occurs_syn[i];
  }

  public final String[] getAnnoNames() {
      // Returns a fresh one-element array on each call; the name is the same string that getAnno
      // tests against.
      return new String[] { "silver:core:location" };
  }

  public final Object getAnno(final String s) {
    // The match is exact and case-sensitive; a null s throws NullPointerException here rather than
    // SilverInternalError.
    if (s.equals("silver:core:location")) {
         return getAnno_silver_core_location();
    }
    throw new common.exceptions.SilverInternalError("Invalid annotation " + s);
  }


  /**
   * Wraps a DecoratedNode so it can appear where an undecorated ConvenienceAspectEquationKind is
   * expected; the wrapper is always built with isUnique true.
   */
  public static final class DecorationSiteWrapper extends NConvenienceAspectEquationKind {
    private common.DecoratedNode ref;

    public DecorationSiteWrapper(common.DecoratedNode r) {
      // Reads the wrapped node's location through its getter, which forces and caches it on that
      // node at wrap time; the cast of r.getNode() means that wrapping a node of another
      // nonterminal throws ClassCastException.
      super(true, ((NConvenienceAspectEquationKind)r.getNode()).getAnno_silver_core_location());
      ref = r;
    }

    @Override
    public final common.DecoratedNode decorate(final common.DecoratedNode context, final common.Lazy[] inh, final common.Lazy[][] transInh, final common.Lazy[] transSyn) {
      // Decoration goes to the wrapped node with the same arguments, so neither overload builds a
      // decoration from the wrapper itself.
      return ref.decorate(context, inh, transInh, transSyn);
    }

    @Override
    public final common.DecoratedNode decorate(final common.DecoratedNode context, final common.Lazy[] inh, final common.Lazy[][] transInh, final common.Lazy[] transSyn, final common.DecoratedNode forwardContext, final boolean forwardTrans) {
      return ref.decorate(context, inh, transInh, transSyn, forwardContext, forwardTrans);
    }

    public common.TypeRep getType() {
      // Structural queries read the wrapped node's undecorated form through ref.getNode(), so the
      // type, name, children and prodleton are those of the wrapped node.
      return ref.getNode().getType();
    }

    public String getName() {
      return ref.getNode().getName();
    }

    public int getNumberOfChildren() {
      return ref.getNode().getNumberOfChildren();
    }

    public Object getChild(final int index) {
      return ref.getNode().getChild(index);
    }

    public Object getChildLazy(final int index) {
      return ref.getNode().getChildLazy(index);
    }

    public RTTIManager.Prodleton<? extends common.Node> getProdleton() {
      return ref.getNode().getProdleton();
    }

    public common.Lazy getChildDecSite(final int i) {
      // Because decoration is delegated, the wrapper has no child, local, forward or synthesized
      // equations of its own; each method from here to the end of the class throws
      // SilverInternalError instead of answering.
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy[] getChildInheritedAttributes(final int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy[][] getChildTransInheritedAttributes(final int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy[] getChildTransDecSites(final int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public int getNumberOfLocalAttrs() {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public String getNameOfLocalAttr(final int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy getLocal(final int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy getLocalDecSite(final int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public boolean getLocalIsForward(final int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy[] getLocalInheritedAttributes(final int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy[][] getLocalTransInheritedAttributes(final int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy[] getLocalTransDecSites(final int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public boolean hasForward() {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Node evalForward(common.DecoratedNode originalTree) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public common.Node evalUndecorate(common.DecoratedNode originalTree) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public common.Lazy getForwardInheritedAttributes(final int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    public common.Lazy getSynthesized(final int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  }

  /**
   * A single shared runtime-type descriptor for this nonterminal.
   */
  public static final RTTIManager.Nonterminalton<NConvenienceAspectEquationKind> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NConvenienceAspectEquationKind> {
    public final String getName() {
      return "silver:compiler:extension:convenienceaspects:ConvenienceAspectEquationKind";
    }

    @Override
    public final String[] getOccursInh() {
      // Returns the shared static array itself, not a copy, so a change made by a caller is also
      // seen by getNameOfInhAttr.
      return NConvenienceAspectEquationKind.occurs_inh;
    }
  }
}
