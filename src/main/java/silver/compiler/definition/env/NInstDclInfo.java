/*
 * Abstract base for every InstDclInfo tree node: it fixes the attribute counts and name tables
 * that all its subclasses share, and it holds two annotations, a source grammar and a source
 * location, that may arrive unevaluated. The typed getters demand each annotation when it is first
 * read and keep the result, and getAnno maps a qualified annotation name to one of those getters.
 * DecorationSiteWrapper lets an already decorated node stand where a node of this type is
 * expected, and the nonterminalton singleton exposes the type's qualified name and
 * inherited-attribute table at runtime.
 */
package silver.compiler.definition.env;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.StringCatter;

import silver.core.NLocation;

@SuppressWarnings("unchecked")
public abstract class NInstDclInfo extends common.Node
    implements
      AsourceGrammar, AsourceLocation {

  /**
   * The counts are read from Init and size every per-type table below, so a valid attribute index
   * runs from 0 to the count minus one.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__InstDclInfo;
  public static final int num_syn_attrs = Init.count_syn__ON__InstDclInfo;
  /**
   * Both name tables start with every entry null and are never written in this class; the name
   * getters index them directly, so an out-of-range index throws ArrayIndexOutOfBoundsException.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

  /**
   * Stores both annotation arguments as given, with no evaluation and no type check; a value of
   * the wrong type only shows up as a ClassCastException when its getter first casts it.
   */
  @SuppressWarnings("unchecked")
  protected NInstDclInfo(final boolean isUnique, final Object a_silver_compiler_definition_env_sourceGrammar, final Object a_silver_compiler_definition_env_sourceLocation) {
  
    super(isUnique);
    
    this.anno_silver_compiler_definition_env_sourceGrammar = a_silver_compiler_definition_env_sourceGrammar;
    this.anno_silver_compiler_definition_env_sourceLocation = a_silver_compiler_definition_env_sourceLocation;
  
  }

  /**
   * Demands the stored value, casts it to StringCatter and writes the result back over the field,
   * so later calls pass the demanded value to demand rather than the original argument.
   */
  public final StringCatter getAnno_silver_compiler_definition_env_sourceGrammar() {
    final StringCatter result = (StringCatter)  common.Util.demand(anno_silver_compiler_definition_env_sourceGrammar);
    anno_silver_compiler_definition_env_sourceGrammar = result;
    return result;
  }

  public final NLocation getAnno_silver_compiler_definition_env_sourceLocation() {
    final NLocation result = (NLocation)  common.Util.demand(anno_silver_compiler_definition_env_sourceLocation);
    anno_silver_compiler_definition_env_sourceLocation = result;
    return result;
  }

  /**
   * Each field holds either the constructor argument or, once its getter has run, the demanded
   * result; subclasses can read them directly and so skip the demand step.
   */
  protected Object anno_silver_compiler_definition_env_sourceGrammar;
  protected Object anno_silver_compiler_definition_env_sourceLocation;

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

  /**
   * Builds a new array on every call, listing the names in the order getAnno checks them, so a
   * caller can change it without affecting the node.
   */
  @Override
  public final String[] getAnnoNames() {
    return new String[] { "silver:compiler:definition:env:sourceGrammar", "silver:compiler:definition:env:sourceLocation" };
  }

  /**
   * Matches only the exact qualified names; any other string throws SilverInternalError, and a
   * null name throws NullPointerException from the equals call. For example, the sourceLocation
   * name returns the demanded NLocation.
   */
  @Override
  public final Object getAnno(final String s) {
    if (s.equals("silver:compiler:definition:env:sourceGrammar"))
      return getAnno_silver_compiler_definition_env_sourceGrammar();
    if (s.equals("silver:compiler:definition:env:sourceLocation"))
      return getAnno_silver_compiler_definition_env_sourceLocation();
    throw new common.exceptions.SilverInternalError("Invalid annotation " + s);
  }

  /*
   * Stands in for an already decorated node: decoration and node queries are
   * delegated to the wrapped node, and it must never be decorated directly.
   */
  public static final class DecorationSiteWrapper extends NInstDclInfo {
  
    /**
     * The decorated node that every delegating override reads through; only the constructor sets
     * it.
     */
    private DecoratedNode ref;
  
    /**
     * Reading both annotations here forces them to be demanded at once, and it throws
     * ClassCastException if ref's node is not an NInstDclInfo; the wrapper is always built as
     * unique.
     */
    public DecorationSiteWrapper(final DecoratedNode ref) {
      super(true, 
            ((NInstDclInfo) ref.getNode()).getAnno_silver_compiler_definition_env_sourceGrammar(),
            ((NInstDclInfo) ref.getNode()).getAnno_silver_compiler_definition_env_sourceLocation());
      this.ref = ref;
    }
  
    /**
     * Returns whatever the wrapped decorated node produces for the same arguments, so decoration
     * never starts on the wrapper itself.
     */
    @Override
    public DecoratedNode decorate(final DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites) {
      return ref.decorate(parent, inhs, transInhs, transDecSites);
    }

    @Override
    public DecoratedNode decorate(final DecoratedNode parent, final common.Lazy[] inhs, final common.Lazy[][] transInhs, final common.Lazy[] transDecSites, final DecoratedNode fwdParent, final boolean fwdTrans) {
      return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
    }

    /**
     * Type, name, child and production queries go to the undecorated node under ref, so the
     * wrapper reports exactly what that node reports.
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
    public Object getChild(final int child) {
      return ref.getNode().getChild(child);
    }

    @Override
    public Object getChildLazy(final int child) {
      return ref.getNode().getChildLazy(child);
    }
  
    @Override
    public RTTIManager.Prodleton<? extends Node> getProdleton() {
      return ref.getNode().getProdleton();
    }

    /**
     * From here on, every override throws SilverInternalError, so a caller that asks the wrapper
     * for child, local, forward or synthesized data fails at once instead of getting empty tables.
     */
    @Override
    public common.Lazy getChildDecSite(final int child) {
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
    public Node evalForward(final DecoratedNode context) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    @Override
    public Node evalUndecorate(final DecoratedNode context) {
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

  public static final RTTIManager.Nonterminalton<NInstDclInfo> nonterminalton =
    new Nonterminalton();

  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NInstDclInfo> {

    @Override
    public String getName() {
      return "silver:compiler:definition:env:InstDclInfo";
    }

    /**
     * Returns the shared occurs_inh array itself, not a copy, so it shows whatever entries the
     * table holds at the time of the call.
     */
    @Override
    public String[] getOccursInh() {
      return occurs_inh;
    }
  }}
