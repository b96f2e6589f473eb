/*
 * Base type for every MdaSpec tree node. It fixes the attribute counts and attribute-name tables
 * that all productions of the nonterminal share. It holds the source-grammar and location
 * annotations as unevaluated values, forces them on first read and caches them, and answers
 * lookups of those annotations by name. A nested wrapper lets a node that is already decorated
 * stand in where an MdaSpec is expected, passing decoration and structural queries on to it. A
 * single Nonterminalton gives the runtime type manager the nonterminal's name and
 * inherited-attribute names.
 */
package silver.compiler.modification.copper_mda;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.exceptions.SilverInternalError;

import silver.compiler.definition.env.AsourceGrammar;
import silver.core.Alocation;

public abstract class NMdaSpec extends Node implements AsourceGrammar , Alocation {

  /**
   * Counts come from Init, so the arrays below have one slot per attribute index used elsewhere;
   * the name arrays start with null entries, and the getters return whatever sits at the given
   * index.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__MdaSpec;
  public static final int num_syn_attrs = Init.count_syn__ON__MdaSpec;
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];

  /**
   * isUnique goes straight to Node; both annotation values are stored as given and only forced by
   * the getters below.
   */
  protected NMdaSpec(final boolean isUnique, final Object annosourceGrammar,final Object annolocation) {
    super(isUnique);
    this.anno_silver_compiler_definition_env_sourceGrammar = annosourceGrammar;this.anno_silver_core_location = annolocation;
  }
  @Override
  public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }
  @Override
  public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }

  /**
   * Shared by all MdaSpec productions and indexed by synthesized attribute number; an entry stays
   * null unless something stores a default there.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NMdaSpec.num_syn_attrs];

  @Override
  public final Lazy getDefaultSynthesized(final int attr) {
    // An attr outside 0..num_syn_attrs-1 throws ArrayIndexOutOfBoundsException rather than
    // returning null.
    return defaultSynthesizedAttributes[attr];
  }

  @Override
  public final String getNameOfInhAttr(final int attr) {
    return occurs_inh[attr];
  }
  @Override
  public final String getNameOfSynAttr(final int attr) {
    return occurs_syn[attr];
  }

  protected Object anno_silver_compiler_definition_env_sourceGrammar;
  @Override
  public final common.StringCatter getAnno_silver_compiler_definition_env_sourceGrammar() {
    // Forces the stored value and writes the result back, so later calls skip evaluation and
    // return the cached StringCatter; a value of another type fails here with ClassCastException.
    final common.StringCatter result = (common.StringCatter)common.Util.demand(anno_silver_compiler_definition_env_sourceGrammar);
    anno_silver_compiler_definition_env_sourceGrammar = result;
    return result;
  }
  protected Object anno_silver_core_location;
  @Override
  public final silver.core.NLocation getAnno_silver_core_location() {
    // Same force-and-cache step as the source grammar getter, yielding an NLocation.
    final silver.core.NLocation result = (silver.core.NLocation)common.Util.demand(anno_silver_core_location);
    anno_silver_core_location = result;
    return result;
  }

  @Override
  public final String[] getAnnoNames() {
    // A new array on each call, in the same order that getAnno checks the names.
    return new String[] { "silver:compiler:definition:env:sourceGrammar", "silver:core:location" };
  }

  @Override
  public final Object getAnno(final String name) {
    // Only the fully qualified names match; for example, plain "location" falls through to the
    // SilverInternalError.
    if (name.equals("silver:compiler:definition:env:sourceGrammar"))
      return getAnno_silver_compiler_definition_env_sourceGrammar();
    if (name.equals("silver:core:location"))
      return getAnno_silver_core_location();
    throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }

  // Wraps an already decorated node; decorating the wrapper decorates the wrapped node instead.
  public static final class DecorationSiteWrapper extends NMdaSpec {
    /**
     * The decorated node that every decoration and structural query is handed to.
     */
    private DecoratedNode ref;
    public DecorationSiteWrapper(final DecoratedNode ref) {
      // Reading both annotations from the wrapped node forces them there; ref.getNode() must be an
      // NMdaSpec or the cast throws ClassCastException.
      super(true, ((NMdaSpec)ref.getNode()).getAnno_silver_compiler_definition_env_sourceGrammar(),
        ((NMdaSpec)ref.getNode()).getAnno_silver_core_location());
      this.ref = ref;
    }
    @Override
    public DecoratedNode decorate(final DecoratedNode decorated_exprs, final common.Lazy[] inherited_exprs, final common.Lazy[][] ltNs, final common.Lazy[] ltDs) {
      // Hands the caller's inherited attributes to the wrapped node, so the wrapper itself never
      // gets a decorated tree of its own; that is why the per-decoration accessors below can
      // throw.
      return ref.decorate(decorated_exprs, inherited_exprs, ltNs, ltDs);
    }
    @Override
    public DecoratedNode decorate(final DecoratedNode decorated_exprs, final common.Lazy[] inherited_exprs, final common.Lazy[][] ltNs, final common.Lazy[] ltDs, final DecoratedNode fwdParent,final boolean fwdTrans) {
      // Forwarding variant; fwdParent and fwdTrans are passed on unchanged.
      return ref.decorate(decorated_exprs, inherited_exprs, ltNs, ltDs, fwdParent, fwdTrans);
    }
    @Override
    public common.TypeRep getType() { return ref.getNode().getType(); }
    @Override
    public String getName() { return ref.getNode().getName(); }
    @Override
    public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
    @Override
    public Object getChild(int index) { return ref.getNode().getChild(index); }
    @Override
    public Object getChildLazy(int index) { return ref.getNode().getChildLazy(index); }
    @Override
    public common.RTTIManager.Prodleton<? extends common.Node> getProdleton() { return ref.getNode().getProdleton(); }
    // These should never be accessed!
    @Override
    public Lazy getChildDecSite(final int index) {
      // Any call here means decoration reached the wrapper directly instead of going through
      // decorate.
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public Lazy[]   getChildInheritedAttributes(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public Lazy[][] getChildTransInheritedAttributes(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    @Override
    public Lazy[]   getChildTransDecSites(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override    public int getNumberOfLocalAttrs()
    {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");

    }

    @Override    public String getNameOfLocalAttr(int attr)
    {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");

    }

    @Override    public Lazy getLocal(int attr)
    {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");

    }

    @Override    public Lazy getLocalDecSite(int attr)
    {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");

    }

    @Override    public boolean getLocalIsForward(int attr)
    {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");

    }

    @Override    public Lazy[] getLocalInheritedAttributes(int attr)
    {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");

    }

    @Override    public Lazy[][] getLocalTransInheritedAttributes(int attr)
    {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");

    }

    @Override    public Lazy[] getLocalTransDecSites(int attr)
    {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");

    }

    @Override    public boolean hasForward()
    {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");

    }

    @Override    public Node evalForward(DecoratedNode tree)
    {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");

    }

    @Override    public Node evalUndecorate(final DecoratedNode tree)
    {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");

    }

    @Override
    public Lazy getForwardInheritedAttributes(final int attr)
    {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");

    }

    @Override
    public Lazy getSynthesized(final int attr)
    {
      // Synthesized attributes are likewise only available from the wrapped node's decoration.
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");

    }

  }

  /**
   * One shared instance; its getOccursInh hands back the same occurs_inh array that instances
   * index, not a copy.
   */
  public static final RTTIManager.Nonterminalton<NMdaSpec> nonterminalton = new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NMdaSpec> {
    @Override
    public final String getName() { return "silver:compiler:modification:copper_mda:MdaSpec"; }
    @Override
    public final String[] getOccursInh() { return occurs_inh; }
  }
}
