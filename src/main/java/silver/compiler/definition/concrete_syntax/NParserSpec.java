/*
 * Defines the abstract node type for the ParserSpec nonterminal. Every instance carries a source
 * grammar annotation and a location annotation, and attribute counts, names and synthesized
 * defaults come from static tables shared by all instances. DecorationSiteWrapper lets an already
 * decorated node stand in as a ParserSpec: it passes decoration and structural queries to the
 * wrapped DecoratedNode and refuses the rest with SilverInternalError. The static nonterminalton
 * reports the nonterminal's qualified name and its inherited-attribute name table.
 */
package silver.compiler.definition.concrete_syntax;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.StringCatter;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.compiler.definition.env.AsourceGrammar;
import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NParserSpec extends Node implements AsourceGrammar, Alocation {
  /**
   * These counts size the arrays below, so valid indexes for every indexed getter run from 0 to
   * the count minus one.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__ParserSpec;
  public static final int num_syn_attrs = Init.count_syn__ON__ParserSpec;
  /**
   * Entries start as null and nothing in this class assigns them, so the name and default getters
   * return whatever other code has stored.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];
  /**
   * Typed Object, so the constructor accepts any value; the getter overwrites it with its
   * StringCatter result on first read.
   */
  protected Object anno_silver_compiler_definition_env_sourceGrammar;
  protected Object anno_silver_core_location;
  protected NParserSpec(final boolean isUnique, final Object sourceGrammar , final Object location ) {
    super(isUnique);
    this.anno_silver_compiler_definition_env_sourceGrammar = sourceGrammar;
    this.anno_silver_core_location = location;
  }
  public final StringCatter getAnno_silver_compiler_definition_env_sourceGrammar() {
    // The demanded value is cast, so a value of another type fails with ClassCastException.
    // Storing it back means later calls pass the already cast StringCatter to Util.demand.
    StringCatter result= (StringCatter)Util.demand(this.anno_silver_compiler_definition_env_sourceGrammar);
    this.anno_silver_compiler_definition_env_sourceGrammar = result;
      return result;
  }
  public final NLocation getAnno_silver_core_location() {
    NLocation result= (NLocation)Util.demand(this.anno_silver_core_location);
    this.anno_silver_core_location = result;
      return result;
  }
  public final int getNumberOfInhAttrs() {
    return num_inh_attrs;
  }
  public final int getNumberOfSynAttrs() {
    return num_syn_attrs;
  }
  /**
   * An index outside 0 to num_syn_attrs minus one throws ArrayIndexOutOfBoundsException.
   */
  public final Lazy getDefaultSynthesized(final int index) {
    return defaultSynthesizedAttributes[index];
  }
  public final String getNameOfInhAttr(final int index) {
    return occurs_inh[index];
  }
  public final String getNameOfSynAttr(final int index) {
    return occurs_syn[index];
  }
  /**
   * Built fresh on each call, listing the names in the same order that getAnno tests them.
   */
  public final String[] getAnnoNames(){
    return new String[]{"silver:compiler:definition:env:sourceGrammar","silver:core:location",};
  }
  /**
   * Matches names exactly; a null name throws NullPointerException from equals, and any other
   * unknown name throws SilverInternalError.
   */
  public final Object getAnno(final String name){
    if (name.equals("silver:compiler:definition:env:sourceGrammar")) {
      return getAnno_silver_compiler_definition_env_sourceGrammar();
    }
    if (name.equals("silver:core:location")) {
      return getAnno_silver_core_location();
    }
    throw new SilverInternalError("Invalid annotation " + name);
  }
  /**
   * Wraps a DecoratedNode whose node must be a ParserSpec; only decoration and structure queries
   * work on the wrapper.
   */
  public static final class DecorationSiteWrapper extends NParserSpec {
     private DecoratedNode ref;
    public DecorationSiteWrapper(final DecoratedNode ref) {
      // Both annotation getters run here, so the wrapped node's annotations are read at
      // construction. A node that is not an NParserSpec fails the cast with ClassCastException.
      super(true, ((NParserSpec)(ref.getNode())).getAnno_silver_compiler_definition_env_sourceGrammar(), ((NParserSpec)(ref.getNode())).getAnno_silver_core_location());
      this.ref = ref;
    }
    public final DecoratedNode decorate(final DecoratedNode context, final Lazy[] inherited,
        final Lazy[][] transInherited, final Lazy[] antiInherited) {
      // Decorating the wrapper decorates the referenced DecoratedNode with the given arrays and
      // returns that node's result.
      return this.ref.decorate(context, inherited, transInherited, antiInherited);
    }
    public final DecoratedNode decorate(final DecoratedNode context, final Lazy[] inherited,
        final Lazy[][] transInherited, final Lazy[] antiInherited,
        final DecoratedNode forwardContext, final boolean forwardTransInh) {
      return this.ref.decorate(context, inherited, transInherited, antiInherited, forwardContext,forwardTransInh);
    }
    /**
     * Type, name, children and prodleton all come from the wrapped node, so the wrapper reports
     * that node's structure.
     */
    public final TypeRep getType() {
      return this.ref.getNode().getType();
    }
    public final String getName() {
      return this.ref.getNode().getName();
    }
    public final int getNumberOfChildren() {
      return this.ref.getNode().getNumberOfChildren();
    }
    public final Object getChild(final int index)  {
      return this.ref.getNode().getChild(index);
    }
    public final Object getChildLazy(final int index) {
      return this.ref.getNode().getChildLazy(index);
    }
    public final RTTIManager.Prodleton<? extends Node> getProdleton() {
      return this.ref.getNode().getProdleton();
    }
    /**
     * From here on every per-decoration accessor throws, since decoration is handed to ref. Asking
     * the wrapper itself for child sites, locals, forwarding or synthesized attributes stops with
     * SilverInternalError.
     */
    public final Lazy getChildDecSite(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final Lazy[] getChildInheritedAttributes(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final Lazy[][] getChildTransInheritedAttributes(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final Lazy[] getChildTransDecSites(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final int getNumberOfLocalAttrs() {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final String getNameOfLocalAttr(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final Lazy getLocal(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final Lazy getLocalDecSite(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final boolean getLocalIsForward(final int index) { 
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
     public final Lazy[] getLocalInheritedAttributes(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
     public final Lazy[][] getLocalTransInheritedAttributes(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final Lazy[] getLocalTransDecSites(final int index) { 
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final boolean hasForward() {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final Node evalForward(final DecoratedNode n) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final Node evalUndecorate(final DecoratedNode n){
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
     public final Lazy getForwardInheritedAttributes(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public final Lazy getSynthesized(final int index) {
      throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  }
  /**
   * A single instance, created when the class initialises and shared by all code that looks up
   * this nonterminal.
   */
  public static final RTTIManager.Nonterminalton<NParserSpec> nonterminalton = new Nonterminalton();
  public static final class Nonterminalton extends RTTIManager.Nonterminalton<NParserSpec> {
    public final String getName() {
      return "silver:compiler:definition:concrete_syntax:ParserSpec";
    }
    /**
     * Returns the shared occurs_inh array itself rather than a copy.
     */
    public final String[] getOccursInh() {
      return NParserSpec.occurs_inh;
    }
    
  }
}
