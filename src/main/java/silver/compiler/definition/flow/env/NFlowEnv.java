/*
 * Defines the abstract runtime node for the FlowEnv nonterminal, whose instances each carry
 * sixteen annotations that are read back as TreeMap values from Object keys to ConsCell values.
 * Each annotation is stored as the constructor received it and is passed through
 * common.Util.demand on its first read, with the result cached in the same field. getAnno routes a
 * fully qualified annotation name to the matching getter, and getAnnoNames lists those names in
 * the same order, so generic runtime code can reach every annotation by name. The attribute
 * counts, attribute-name tables and default synthesized attributes are static, so all instances
 * and the Nonterminalton descriptor share them. DecorationSiteWrapper copies the annotations of an
 * already decorated node and forwards decoration and structural queries to that node, while every
 * production-specific query on the wrapper throws.
 */
package silver.compiler.definition.flow.env;

import common.ConsCell;
import common.Lazy;

import java.util.TreeMap;

/**
 * Abstract because each production supplies its own children, locals and forward. Implementing one
 * interface per annotation lets code that needs only one of the sixteen maps depend on that narrow
 * interface instead of on this class.
 */
public abstract class NFlowEnv extends common.Node
   implements
    silver.compiler.definition.flow.env.AdefTree, 
    silver.compiler.definition.flow.env.AfwdInhTree, 
    silver.compiler.definition.flow.env.AfwdTree, 
    silver.compiler.definition.flow.env.AhostSynTree, 
    silver.compiler.definition.flow.env.AinhTree, 
    silver.compiler.definition.flow.env.AlocalInhTree, 
    silver.compiler.definition.flow.env.AlocalTree, 
    silver.compiler.definition.flow.env.AnonSuspectTree, 
    silver.compiler.definition.flow.env.AprodGraphTree, 
    silver.compiler.definition.flow.env.AprodTree, 
    silver.compiler.definition.flow.env.ArefDecSiteTree, 
    silver.compiler.definition.flow.env.ArefPossibleDecSiteTree, 
    silver.compiler.definition.flow.env.ArefTree, 
    silver.compiler.definition.flow.env.AspecTree, 
    silver.compiler.definition.flow.env.AsynTree, 
    silver.compiler.definition.flow.env.AuniqueRefTree
{

  /**
   * Both counts are read once, at class initialisation, from Init. They fix the length of every
   * per-nonterminal array below, so a valid attribute index runs from zero to the count minus one.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__FlowEnv;
  public static final int num_syn_attrs = Init.count_syn__ON__FlowEnv;

  /**
   * These name tables are allocated here at the right lengths but left empty, so each slot holds
   * null until something else assigns it. getNameOfInhAttr, getNameOfSynAttr and
   * Nonterminalton.getOccursInh all return entries from, or the whole of, these same shared
   * arrays.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];

  /**
   * Indexed like occurs_syn. getDefaultSynthesized returns a slot as it stands, so a slot that was
   * never filled yields null rather than an error.
   */
  public static final Lazy[] defaultSynthesizedAttributes = new Lazy[num_syn_attrs];

  // Annotation variable declaration
  protected Object anno_silver_compiler_definition_flow_env_defTree;
  /**
   * Like defTree above, each of these fields first holds exactly what the constructor was given.
   * The matching getter overwrites it with the demanded map, so after the first read the field
   * always holds the evaluated value.
   */
  protected Object anno_silver_compiler_definition_flow_env_fwdInhTree;
  protected Object anno_silver_compiler_definition_flow_env_fwdTree;
  protected Object anno_silver_compiler_definition_flow_env_hostSynTree;
  protected Object anno_silver_compiler_definition_flow_env_inhTree;
  protected Object anno_silver_compiler_definition_flow_env_localInhTree;
  protected Object anno_silver_compiler_definition_flow_env_localTree;
  protected Object anno_silver_compiler_definition_flow_env_nonSuspectTree;
  protected Object anno_silver_compiler_definition_flow_env_prodGraphTree;
  protected Object anno_silver_compiler_definition_flow_env_prodTree;
  protected Object anno_silver_compiler_definition_flow_env_refDecSiteTree;
  protected Object anno_silver_compiler_definition_flow_env_refPossibleDecSiteTree;
  protected Object anno_silver_compiler_definition_flow_env_refTree;
  protected Object anno_silver_compiler_definition_flow_env_specTree;
  protected Object anno_silver_compiler_definition_flow_env_synTree;
  protected Object anno_silver_compiler_definition_flow_env_uniqueRefTree;

  /**
   * Parameters arrive in the same order as the names in getAnnoNames. They are stored without any
   * evaluation, so building a node never forces an annotation; any cost or failure in computing a
   * map only appears on the first getter call.
   */
  protected NFlowEnv(
    boolean isUnique,
    Object anno_silver_compiler_definition_flow_env_defTree,
    Object anno_silver_compiler_definition_flow_env_fwdInhTree,
    Object anno_silver_compiler_definition_flow_env_fwdTree,
    Object anno_silver_compiler_definition_flow_env_hostSynTree,
    Object anno_silver_compiler_definition_flow_env_inhTree,
    Object anno_silver_compiler_definition_flow_env_localInhTree,
    Object anno_silver_compiler_definition_flow_env_localTree,
    Object anno_silver_compiler_definition_flow_env_nonSuspectTree,
    Object anno_silver_compiler_definition_flow_env_prodGraphTree,
    Object anno_silver_compiler_definition_flow_env_prodTree,
    Object anno_silver_compiler_definition_flow_env_refDecSiteTree,
    Object anno_silver_compiler_definition_flow_env_refPossibleDecSiteTree,
    Object anno_silver_compiler_definition_flow_env_refTree,
    Object anno_silver_compiler_definition_flow_env_specTree,
    Object anno_silver_compiler_definition_flow_env_synTree,
    Object anno_silver_compiler_definition_flow_env_uniqueRefTree
  ) {
       // The isUnique flag goes straight to common.Node and is not kept here.
       // DecorationSiteWrapper always passes true for it.
       super(isUnique);
    // Set the annotations on this node.
    this.anno_silver_compiler_definition_flow_env_defTree=anno_silver_compiler_definition_flow_env_defTree;
    this.anno_silver_compiler_definition_flow_env_fwdInhTree=anno_silver_compiler_definition_flow_env_fwdInhTree;
    this.anno_silver_compiler_definition_flow_env_fwdTree=anno_silver_compiler_definition_flow_env_fwdTree;
    this.anno_silver_compiler_definition_flow_env_hostSynTree=anno_silver_compiler_definition_flow_env_hostSynTree;
    this.anno_silver_compiler_definition_flow_env_inhTree=anno_silver_compiler_definition_flow_env_inhTree;
    this.anno_silver_compiler_definition_flow_env_localInhTree=anno_silver_compiler_definition_flow_env_localInhTree;
    this.anno_silver_compiler_definition_flow_env_localTree=anno_silver_compiler_definition_flow_env_localTree;
    this.anno_silver_compiler_definition_flow_env_nonSuspectTree=anno_silver_compiler_definition_flow_env_nonSuspectTree;
    this.anno_silver_compiler_definition_flow_env_prodGraphTree=anno_silver_compiler_definition_flow_env_prodGraphTree;
    this.anno_silver_compiler_definition_flow_env_prodTree=anno_silver_compiler_definition_flow_env_prodTree;
    this.anno_silver_compiler_definition_flow_env_refDecSiteTree=anno_silver_compiler_definition_flow_env_refDecSiteTree;
    this.anno_silver_compiler_definition_flow_env_refPossibleDecSiteTree=anno_silver_compiler_definition_flow_env_refPossibleDecSiteTree;
    this.anno_silver_compiler_definition_flow_env_refTree=anno_silver_compiler_definition_flow_env_refTree;
    this.anno_silver_compiler_definition_flow_env_specTree=anno_silver_compiler_definition_flow_env_specTree;
    this.anno_silver_compiler_definition_flow_env_synTree=anno_silver_compiler_definition_flow_env_synTree;
    this.anno_silver_compiler_definition_flow_env_uniqueRefTree=anno_silver_compiler_definition_flow_env_uniqueRefTree;
  }



  /**
   * Every annotation getter follows one pattern: demand the stored value, cast it, write the
   * result back into the field, and return it. Because of the write-back, a second call hands the
   * already evaluated map to demand instead of the original value. If demand yields something that
   * is not a TreeMap, the cast throws ClassCastException. The generic key and value types are not
   * checked at runtime.
   */
  @Override
  public final TreeMap<Object, ConsCell> getAnno_silver_compiler_definition_flow_env_defTree() {
     // The unchecked cast verifies only the raw TreeMap class. A map holding values other than
     // ConsCell would pass here and fail later, at the point where a value is used.
     TreeMap<Object, ConsCell> tmp = (TreeMap<Object, ConsCell>) common.Util.demand(this.anno_silver_compiler_definition_flow_env_defTree);
     // Caching in the field is what makes repeated reads cheap. Without this line, every call
     // would hand the original stored value to demand again.
     this.anno_silver_compiler_definition_flow_env_defTree = tmp;
     return tmp;
  }
  /**
   * Same demand, cast and cache steps as the defTree getter above. Only the field differs.
   */
  @Override
  public final TreeMap<Object, ConsCell> getAnno_silver_compiler_definition_flow_env_fwdInhTree() {
     TreeMap<Object, ConsCell> tmp = (TreeMap<Object, ConsCell>) common.Util.demand(this.anno_silver_compiler_definition_flow_env_fwdInhTree);
     this.anno_silver_compiler_definition_flow_env_fwdInhTree = tmp;
     return tmp;
  }
  @Override
  public final TreeMap<Object, ConsCell> getAnno_silver_compiler_definition_flow_env_fwdTree() {
     TreeMap<Object, ConsCell> tmp = (TreeMap<Object, ConsCell>) common.Util.demand(this.anno_silver_compiler_definition_flow_env_fwdTree);
     this.anno_silver_compiler_definition_flow_env_fwdTree = tmp;
     return tmp;
  }
  @Override
  public final TreeMap<Object, ConsCell> getAnno_silver_compiler_definition_flow_env_hostSynTree() {
     TreeMap<Object, ConsCell> tmp = (TreeMap<Object, ConsCell>) common.Util.demand(this.anno_silver_compiler_definition_flow_env_hostSynTree);
     this.anno_silver_compiler_definition_flow_env_hostSynTree = tmp;
     return tmp;
  }
  @Override
  public final TreeMap<Object, ConsCell> getAnno_silver_compiler_definition_flow_env_inhTree() {
     TreeMap<Object, ConsCell> tmp = (TreeMap<Object, ConsCell>) common.Util.demand(this.anno_silver_compiler_definition_flow_env_inhTree);
     this.anno_silver_compiler_definition_flow_env_inhTree = tmp;
     return tmp;
  }
  @Override
  public final TreeMap<Object, ConsCell> getAnno_silver_compiler_definition_flow_env_localInhTree() {
     TreeMap<Object, ConsCell> tmp = (TreeMap<Object, ConsCell>) common.Util.demand(this.anno_silver_compiler_definition_flow_env_localInhTree);
     this.anno_silver_compiler_definition_flow_env_localInhTree = tmp;
     return tmp;
  }
  @Override
  public final TreeMap<Object, ConsCell> getAnno_silver_compiler_definition_flow_env_localTree() {
     TreeMap<Object, ConsCell> tmp = (TreeMap<Object, ConsCell>) common.Util.demand(this.anno_silver_compiler_definition_flow_env_localTree);
     this.anno_silver_compiler_definition_flow_env_localTree = tmp;
     return tmp;
  }
  @Override
  public final TreeMap<Object, ConsCell> getAnno_silver_compiler_definition_flow_env_nonSuspectTree() {
     TreeMap<Object, ConsCell> tmp = (TreeMap<Object, ConsCell>) common.Util.demand(this.anno_silver_compiler_definition_flow_env_nonSuspectTree);
     this.anno_silver_compiler_definition_flow_env_nonSuspectTree = tmp;
     return tmp;
  }
  @Override
  public final TreeMap<Object, ConsCell> getAnno_silver_compiler_definition_flow_env_prodGraphTree() {
     TreeMap<Object, ConsCell> tmp = (TreeMap<Object, ConsCell>) common.Util.demand(this.anno_silver_compiler_definition_flow_env_prodGraphTree);
     this.anno_silver_compiler_definition_flow_env_prodGraphTree = tmp;
     return tmp;
  }
  @Override
  public final TreeMap<Object, ConsCell> getAnno_silver_compiler_definition_flow_env_prodTree() {
     TreeMap<Object, ConsCell> tmp = (TreeMap<Object, ConsCell>) common.Util.demand(this.anno_silver_compiler_definition_flow_env_prodTree);
     this.anno_silver_compiler_definition_flow_env_prodTree = tmp;
     return tmp;
  }
  @Override
  public final TreeMap<Object, ConsCell> getAnno_silver_compiler_definition_flow_env_refDecSiteTree() {
     TreeMap<Object, ConsCell> tmp = (TreeMap<Object, ConsCell>) common.Util.demand(this.anno_silver_compiler_definition_flow_env_refDecSiteTree);
     this.anno_silver_compiler_definition_flow_env_refDecSiteTree = tmp;
     return tmp;
  }
  @Override
  public final TreeMap<Object, ConsCell> getAnno_silver_compiler_definition_flow_env_refPossibleDecSiteTree() {
     TreeMap<Object, ConsCell> tmp = (TreeMap<Object, ConsCell>) common.Util.demand(this.anno_silver_compiler_definition_flow_env_refPossibleDecSiteTree);
     this.anno_silver_compiler_definition_flow_env_refPossibleDecSiteTree = tmp;
     return tmp;
  }
  @Override
  public final TreeMap<Object, ConsCell> getAnno_silver_compiler_definition_flow_env_refTree() {
     TreeMap<Object, ConsCell> tmp = (TreeMap<Object, ConsCell>) common.Util.demand(this.anno_silver_compiler_definition_flow_env_refTree);
     this.anno_silver_compiler_definition_flow_env_refTree = tmp;
     return tmp;
  }
  @Override
  public final TreeMap<Object, ConsCell> getAnno_silver_compiler_definition_flow_env_specTree() {
     TreeMap<Object, ConsCell> tmp = (TreeMap<Object, ConsCell>) common.Util.demand(this.anno_silver_compiler_definition_flow_env_specTree);
     this.anno_silver_compiler_definition_flow_env_specTree = tmp;
     return tmp;
  }
  @Override
  public final TreeMap<Object, ConsCell> getAnno_silver_compiler_definition_flow_env_synTree() {
     TreeMap<Object, ConsCell> tmp = (TreeMap<Object, ConsCell>) common.Util.demand(this.anno_silver_compiler_definition_flow_env_synTree);
     this.anno_silver_compiler_definition_flow_env_synTree = tmp;
     return tmp;
  }
  @Override
  public final TreeMap<Object, ConsCell> getAnno_silver_compiler_definition_flow_env_uniqueRefTree() {
     TreeMap<Object, ConsCell> tmp = (TreeMap<Object, ConsCell>) common.Util.demand(this.anno_silver_compiler_definition_flow_env_uniqueRefTree);
     this.anno_silver_compiler_definition_flow_env_uniqueRefTree = tmp;
     return tmp;
  }

  /**
   * Both counts come from the static constants, so every FlowEnv production reports the same
   * totals whatever its own shape.
   */
  @Override
  public final int getNumberOfInhAttrs() {
     return num_inh_attrs;
  }
  /** The number of synthesized attributes this nonterminal has. */
  @Override
  public final int getNumberOfSynAttrs() {
     return num_syn_attrs;
  }
  /**
   * The index is not range-checked. Any value outside zero to num_syn_attrs minus one throws
   * ArrayIndexOutOfBoundsException.
   */
  @Override
  public final Lazy getDefaultSynthesized(int index) {
    return defaultSynthesizedAttributes[index];
  }


  /** The name of the inherited attribute at the given index. */
  @Override
  public final String getNameOfInhAttr(int index) {
    // The index is not range-checked here either. A slot that has never been assigned returns
    // null.
    return occurs_inh[index];
  }

  /** The name of the synthesized attribute at the given index. */
  @Override
  public final String getNameOfSynAttr(int index) {
    return occurs_syn[index];
  }
  /**
   * A fresh array is built on every call, so callers may change the result without touching shared
   * state. Its order matches both the constructor parameters and the branch order in getAnno.
   */
  @Override
  public final String[] getAnnoNames() {
     return new String[] {
       "silver:compiler:definition:flow:env:defTree",
       "silver:compiler:definition:flow:env:fwdInhTree",
       "silver:compiler:definition:flow:env:fwdTree",
       "silver:compiler:definition:flow:env:hostSynTree",
       "silver:compiler:definition:flow:env:inhTree",
       "silver:compiler:definition:flow:env:localInhTree",
       "silver:compiler:definition:flow:env:localTree",
       "silver:compiler:definition:flow:env:nonSuspectTree",
       "silver:compiler:definition:flow:env:prodGraphTree",
       "silver:compiler:definition:flow:env:prodTree",
       "silver:compiler:definition:flow:env:refDecSiteTree",
       "silver:compiler:definition:flow:env:refPossibleDecSiteTree",
       "silver:compiler:definition:flow:env:refTree",
       "silver:compiler:definition:flow:env:specTree",
       "silver:compiler:definition:flow:env:synTree",
       "silver:compiler:definition:flow:env:uniqueRefTree"
     };
  }
  /**
   * Compares the name against each full annotation name in turn and returns the first match
   * through its getter, so the map is forced and cached as a side effect. For example,
   * "silver:compiler:definition:flow:env:refTree" fails the first twelve tests and matches the
   * thirteenth. A short name such as "refTree" matches nothing and reaches the
   * SilverInternalError, and a null name throws NullPointerException at the first equals call.
   */
  @Override
  public final Object getAnno(String name) {
     // Matching is exact and case-sensitive through String.equals, so the grammar-qualified prefix
     // must be present.
     if (name.equals("silver:compiler:definition:flow:env:defTree")) {
        return this.getAnno_silver_compiler_definition_flow_env_defTree();
     } else 
     if (name.equals("silver:compiler:definition:flow:env:fwdInhTree")) {
        return this.getAnno_silver_compiler_definition_flow_env_fwdInhTree();
     } else 
     if (name.equals("silver:compiler:definition:flow:env:fwdTree")) {
        return this.getAnno_silver_compiler_definition_flow_env_fwdTree();
     } else 
     if (name.equals("silver:compiler:definition:flow:env:hostSynTree")) {
        return this.getAnno_silver_compiler_definition_flow_env_hostSynTree();
     } else 
     if (name.equals("silver:compiler:definition:flow:env:inhTree")) {
        return this.getAnno_silver_compiler_definition_flow_env_inhTree();
     } else 
     if (name.equals("silver:compiler:definition:flow:env:localInhTree")) {
        return this.getAnno_silver_compiler_definition_flow_env_localInhTree();
     } else 
     if (name.equals("silver:compiler:definition:flow:env:localTree")) {
        return this.getAnno_silver_compiler_definition_flow_env_localTree();
     } else 
     if (name.equals("silver:compiler:definition:flow:env:nonSuspectTree")) {
        return this.getAnno_silver_compiler_definition_flow_env_nonSuspectTree();
     } else 
     if (name.equals("silver:compiler:definition:flow:env:prodGraphTree")) {
        return this.getAnno_silver_compiler_definition_flow_env_prodGraphTree();
     } else 
     if (name.equals("silver:compiler:definition:flow:env:prodTree")) {
        return this.getAnno_silver_compiler_definition_flow_env_prodTree();
     } else 
     if (name.equals("silver:compiler:definition:flow:env:refDecSiteTree")) {
        return this.getAnno_silver_compiler_definition_flow_env_refDecSiteTree();
     } else 
     if (name.equals("silver:compiler:definition:flow:env:refPossibleDecSiteTree")) {
        return this.getAnno_silver_compiler_definition_flow_env_refPossibleDecSiteTree();
     } else 
     if (name.equals("silver:compiler:definition:flow:env:refTree")) {
        return this.getAnno_silver_compiler_definition_flow_env_refTree();
     } else 
     if (name.equals("silver:compiler:definition:flow:env:specTree")) {
        return this.getAnno_silver_compiler_definition_flow_env_specTree();
     } else 
     if (name.equals("silver:compiler:definition:flow:env:synTree")) {
        return this.getAnno_silver_compiler_definition_flow_env_synTree();
     } else 
     if (name.equals("silver:compiler:definition:flow:env:uniqueRefTree")) {
        // Last branch. When nothing has matched by here, the name is reported in the
        // SilverInternalError thrown just below.
        return this.getAnno_silver_compiler_definition_flow_env_uniqueRefTree();
     } else 
     throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }

  /** Wrapper node that delegates to an existing decorated node. */
  public static final class DecorationSiteWrapper extends NFlowEnv {
    /**
     * The decorated node that every forwarded call is delegated to. It is set once in the
     * constructor and never changed.
     */
    private common.DecoratedNode ref;
    /**
     * Casts the wrapped node to NFlowEnv once for each annotation and calls that node's getter, so
     * building a wrapper forces and caches all sixteen maps on the wrapped node. Any failure in
     * computing them surfaces here. A wrapped node that is not an NFlowEnv throws
     * ClassCastException before the wrapper exists.
     */
    public DecorationSiteWrapper(common.DecoratedNode ref) {
       super(true,
         ((silver.compiler.definition.flow.env.NFlowEnv) ref.getNode()).getAnno_silver_compiler_definition_flow_env_defTree(),
         ((silver.compiler.definition.flow.env.NFlowEnv) ref.getNode()).getAnno_silver_compiler_definition_flow_env_fwdInhTree(),
         ((silver.compiler.definition.flow.env.NFlowEnv) ref.getNode()).getAnno_silver_compiler_definition_flow_env_fwdTree(),
         ((silver.compiler.definition.flow.env.NFlowEnv) ref.getNode()).getAnno_silver_compiler_definition_flow_env_hostSynTree(),
         ((silver.compiler.definition.flow.env.NFlowEnv) ref.getNode()).getAnno_silver_compiler_definition_flow_env_inhTree(),
         ((silver.compiler.definition.flow.env.NFlowEnv) ref.getNode()).getAnno_silver_compiler_definition_flow_env_localInhTree(),
         ((silver.compiler.definition.flow.env.NFlowEnv) ref.getNode()).getAnno_silver_compiler_definition_flow_env_localTree(),
         ((silver.compiler.definition.flow.env.NFlowEnv) ref.getNode()).getAnno_silver_compiler_definition_flow_env_nonSuspectTree(),
         ((silver.compiler.definition.flow.env.NFlowEnv) ref.getNode()).getAnno_silver_compiler_definition_flow_env_prodGraphTree(),
         ((silver.compiler.definition.flow.env.NFlowEnv) ref.getNode()).getAnno_silver_compiler_definition_flow_env_prodTree(),
         ((silver.compiler.definition.flow.env.NFlowEnv) ref.getNode()).getAnno_silver_compiler_definition_flow_env_refDecSiteTree(),
         ((silver.compiler.definition.flow.env.NFlowEnv) ref.getNode()).getAnno_silver_compiler_definition_flow_env_refPossibleDecSiteTree(),
         ((silver.compiler.definition.flow.env.NFlowEnv) ref.getNode()).getAnno_silver_compiler_definition_flow_env_refTree(),
         ((silver.compiler.definition.flow.env.NFlowEnv) ref.getNode()).getAnno_silver_compiler_definition_flow_env_specTree(),
         ((silver.compiler.definition.flow.env.NFlowEnv) ref.getNode()).getAnno_silver_compiler_definition_flow_env_synTree(),
         ((silver.compiler.definition.flow.env.NFlowEnv) ref.getNode()).getAnno_silver_compiler_definition_flow_env_uniqueRefTree());
       // Assigned only after super returns, because Java requires the superclass constructor call
       // to come first. The annotation values were already taken from ref.getNode() during that
       // call.
       this.ref = ref;
    }
  
    /**
     * Decoration is forwarded unchanged to the wrapped decorated node. The caller therefore
     * receives whatever ref.decorate returns, not a decoration of this wrapper itself.
     */
    public common.DecoratedNode decorate(common.DecoratedNode parent, common.Lazy[] inh, common.Lazy[][] transInh, common.Lazy[] synSiteTree) { return ref.decorate(parent, inh, transInh, synSiteTree); }
    /**
     * Same forwarding as the overload above, and it also passes along the forward parent and the
     * forwardTrans flag.
     */
    public common.DecoratedNode decorate(common.DecoratedNode parent, common.Lazy[] inh, common.Lazy[][] transInh, common.Lazy[] synSiteTree, common.DecoratedNode forwardParent, boolean forwardTrans) { return ref.decorate(parent, inh, transInh, synSiteTree, forwardParent, forwardTrans); }
  
    /**
     * Type, name, child count, children and the production descriptor are all read live from the
     * wrapped node's undecorated node. The wrapper itself has no children.
     */
    public common.TypeRep getType() { return ref.getNode().getType(); }
  
    public String getName() { return ref.getNode().getName(); }
  
    public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
  
    public Object getChild(int i) { return ref.getNode().getChild(i); }
    /**
     * Unlike getChild, this forwards to the wrapped node's lazy child accessor, so whether the
     * child is evaluated is left to that node.
     */
    public Object getChildLazy(int i) { return ref.getNode().getChildLazy(i); }
  
    /**
     * Returns the wrapped node's production descriptor, so RTTI lookups see the real production
     * and not this wrapper.
     */
    public common.RTTIManager.Prodleton<? extends common.Node> getProdleton() {
      return ref.getNode().getProdleton();
    }
  
    /**
     * This method and every one after it in the wrapper throw SilverInternalError. A wrapper
     * carries no child decoration sites, inherited equations, locals, forward or synthesized
     * equations of its own, so any path that tries to decorate it directly fails here rather than
     * returning empty data.
     */
    public common.Lazy getChildDecSite(int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  
    public common.Lazy[] getChildInheritedAttributes(int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  
    public common.Lazy[][] getChildTransInheritedAttributes(int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy[] getChildTransDecSites(int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  
    /**
     * Local attribute queries throw for the same reason: only the wrapped node's production knows
     * its locals.
     */
    public int getNumberOfLocalAttrs() {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  
    public String getNameOfLocalAttr(int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  
    public common.Lazy getLocal(int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy getLocalDecSite(int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public boolean getLocalIsForward(int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy[] getLocalInheritedAttributes(int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy[][] getLocalTransInheritedAttributes(int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
    public common.Lazy[] getLocalTransDecSites(int i) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  
    /**
     * Throwing here, instead of returning false, keeps code from treating the wrapper as a
     * production that simply has no forward.
     */
    public boolean hasForward() {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  
    public common.Node evalForward(common.DecoratedNode decorated) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  
    /**
     * Undecoration is refused as well, so a wrapper is never rebuilt from its decorated form.
     */
    public common.Node evalUndecorate(common.DecoratedNode decorated) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  
    public common.Lazy getForwardInheritedAttributes(int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }

    /**
     * Synthesized equations are never read from the wrapper. Attribute demands must reach the
     * wrapped node through the result of decorate.
     */
    public common.Lazy getSynthesized(int index) {
      throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
    }
  }


  /**
   * A single static descriptor for the nonterminal, created when the class initialises and shared
   * by all code that looks up FlowEnv metadata at runtime.
   */
  public static final common.RTTIManager.Nonterminalton<NFlowEnv> nonterminalton = new Nonterminalton();
  /**
   * Supplies the fully qualified nonterminal name and the inherited attribute name table to the
   * runtime type information manager.
   */
  public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NFlowEnv> {
    @Override
    public String getName() {
      // The same grammar-qualified form as the annotation names above, with the nonterminal name
      // as the last segment.
      return "silver:compiler:definition:flow:env:FlowEnv";
    }
    public String[] getOccursInh() {
       // Returns the shared static array itself, not a copy, so any write by a caller changes the
       // names seen by getNameOfInhAttr for every FlowEnv node.
       return occurs_inh;
    }
  }
}
