/*
 * Implements the abstract runtime node for the NTDeclQualifiers nonterminal. Every node carries
 * one location annotation, and attribute counts and names come from static tables shared by all
 * nodes of the type. The location is stored as an Object, so it can arrive unevaluated and is
 * resolved on first request. A nested wrapper lets an already decorated node act as a child by
 * passing decoration on to it. A singleton nonterminalton exposes the nonterminal's name and
 * inherited-attribute names to the runtime.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Lazy;
import common.RTTIManager;
import common.TypeRep;

public abstract class NNTDeclQualifiers extends common.Node implements silver.core.Alocation {
  /**
   * Both counts are read from Init when this class initializes, and every table below is sized
   * from them, so valid indexes run from 0 to count minus one.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__NTDeclQualifiers;
  public static final int num_syn_attrs = Init.count_syn__ON__NTDeclQualifiers;
  /**
   * Java allocates these with null entries, and the name getters return whatever is stored at an
   * index. An index past the count throws ArrayIndexOutOfBoundsException.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  /**
   * getDefaultSynthesized returns the entry as is, which stays null until something is stored
   * there.
   */
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

  /**
   * Holds either the finished NLocation or a value that still has to be demanded.
   */
  protected Object anno_silver_core_location;

  protected NNTDeclQualifiers(final boolean isUnique, final Object a_silver_core_location) {
    super(isUnique);
    this.anno_silver_core_location = a_silver_core_location;
  }

  @Override
  public final silver.core.NLocation getAnno_silver_core_location() {
    // The cast assumes demand yields an NLocation; anything else fails here with
    // ClassCastException.
    final silver.core.NLocation result = (silver.core.NLocation)common.Util.demand(anno_silver_core_location);
    // Writing the result back means later calls pass the evaluated NLocation to demand instead of
    // the original form.
    anno_silver_core_location = result;
    return result;
  }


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
    return new String[] { "silver:core:location" };
  }

  @Override
  public final Object getAnno(final String name) {
    // Only this one name is accepted. For example, getAnno("foo") throws with the message "Invalid
    // annotation foo", and a null name throws NullPointerException at equals.
    if (name.equals("silver:core:location")) return getAnno_silver_core_location();

    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }

  /**
   * Copies the location at construction, sends decoration to the referenced DecoratedNode and
   * answers structural queries from its node. Every production-level accessor throws.
   */
  public static final class DecorationSiteWrapper extends NNTDeclQualifiers {
    private DecoratedNode ref;

    public DecorationSiteWrapper(final DecoratedNode ref) {
      // The cast requires the referenced node to belong to this nonterminal; otherwise
      // construction throws ClassCastException before ref is stored.
      super(true, ((NNTDeclQualifiers)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }

    @Override
    public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites) {
      // The inherited attributes given here go to the referenced node, and its result is returned
      // unchanged.
      return ref.decorate(parent, inhs, transInhs, transDecSites);
    }

    @Override
    public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites,
      final DecoratedNode fwdParent, final boolean fwdTrans) {
      return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
    }

    @Override
    public TypeRep getType() {
      // Type, name, children and prodleton all come from ref.getNode(), so the wrapper reports the
      // wrapped production's shape.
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
    public Object getChild(final int child) {
      return ref.getNode().getChild(child);
    }

    @Override
    public Object getChildLazy(final int child) {
      return ref.getNode().getChildLazy(child);
    }

    @Override
    public RTTIManager.Prodleton<? extends common.Node> getProdleton() {
      return ref.getNode().getProdleton();
    }


    @Override
    public Lazy getChildDecSite(final int child) {
      // This and every later override throws SilverInternalError. Treating the wrapper as an
      // ordinary production, by asking for child or local attributes, forwarding or synthesized
      // equations, fails at once.
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public Lazy[] getChildInheritedAttributes(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public Lazy[][] getChildTransInheritedAttributes(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public Lazy[] getChildTransDecSites(final int index) {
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
    public Lazy getLocal(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public Lazy getLocalDecSite(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public boolean getLocalIsForward(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public Lazy[] getLocalInheritedAttributes(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public Lazy[][] getLocalTransInheritedAttributes(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public Lazy[] getLocalTransDecSites(final int index) {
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
    public Lazy getForwardInheritedAttributes(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }


    @Override
    public Lazy getSynthesized(final int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

  }

  public static final RTTIManager.Nonterminalton<NNTDeclQualifiers> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NNTDeclQualifiers> {
    @Override
    public String getName() {
      return "silver:compiler:definition:core:NTDeclQualifiers";
    }

    @Override
    public String[] getOccursInh() {
      // Returns the shared static array itself, so a change made through it is seen everywhere.
      return NNTDeclQualifiers.occurs_inh;
    }

  }
}
