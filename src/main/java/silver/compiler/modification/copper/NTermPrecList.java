/*
 * Describes the TermPrecList tree node type: an abstract base that keeps one location annotation
 * and static attribute tables shared across all instances. The location is kept untyped until its
 * first read, which demands it, casts it to NLocation and stores the result back.
 * DecorationSiteWrapper lets an already decorated node take the place of a TermPrecList. It sends
 * decoration and identity queries to that node and throws on every request to decorate the wrapper
 * directly. Nonterminalton reports the node type's qualified name and its inherited-attribute
 * names.
 */
package silver.compiler.modification.copper;

import common.Node;

import silver.core.NLocation;

public abstract class NTermPrecList extends common.Node implements silver.core.Alocation {
  
  /**
   * Init supplies both counts, and they fix the sizes of the three shared static arrays that
   * follow.
   */
  public static final int num_inh_attrs = Init.count_inh__ON__TermPrecList;
  public static final int num_syn_attrs = Init.count_syn__ON__TermPrecList;
  /**
   * The arrays begin with null in every slot and nothing here fills them, so a lookup yields what
   * other code has stored or null.
   */
  public static final String[] occurs_inh = new String[num_inh_attrs];
  public static final String[] occurs_syn = new String[num_syn_attrs];
  public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];
  
  /**
   * Holds either a value not yet demanded or, after the first getter call, the NLocation it
   * produced.
   */
  protected Object anno_silver_core_location;
  protected NTermPrecList(final boolean isUnique,
        final Object a_silver_core_location) {
	  
	super(isUnique);
    anno_silver_core_location = a_silver_core_location;
    
  }

  public final NLocation getAnno_silver_core_location() {
	  // Demands the stored value and casts it, with ClassCastException if it is no NLocation. It
	  // then overwrites the field so a second call returns the cached NLocation directly.
	  final NLocation result = (NLocation)common.Util.demand(anno_silver_core_location);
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
  public final common.Lazy getDefaultSynthesized(int index) {
	  // An index outside 0..num_syn_attrs-1 throws ArrayIndexOutOfBoundsException; the inherited
	  // and synthesized name lookups below bound their indexes by their own counts the same way.
	  return defaultSynthesizedAttributes[index];
  }

  @Override
  public final String getNameOfInhAttr(int index) {
	  return occurs_inh[index];
  }

  @Override
  public final String getNameOfSynAttr(int index) {
	  return occurs_syn[index];
  }

  @Override
  public final String[] getAnnoNames() {
	  // Returns a freshly built single-name array on each call, so changes by one caller do not
	  // leak to others.
	  return new String[] {"silver:core:location"};
  }

  @Override
  public final Object getAnno(final String name) {
	  // Only the one name listed by getAnnoNames matches. A null name fails with
	  // NullPointerException at equals, and any other name throws the internal error below.
	  if (name.equals("silver:core:location")) {
		  return getAnno_silver_core_location();
	  }
	  throw new common.exceptions.SilverInternalError("Invalid annotation " + name);
  }
  
  /**
   * Substitutes an existing decorated node for a TermPrecList. Decoration and identity queries are
   * forwarded, and direct decoration of the wrapper is refused.
   */
  public static final class DecorationSiteWrapper extends NTermPrecList {
	  private common.DecoratedNode ref;
	  public DecorationSiteWrapper(common.DecoratedNode ref) {
		  // The wrapped node must be an NTermPrecList, or the cast throws. Its location is
		  // demanded immediately, so any failure in computing it surfaces here rather than later.
		  // isUnique is passed as true.
		  super(true, ((NTermPrecList)ref.getNode()).getAnno_silver_core_location());
		  this.ref = ref;
	  }
	  public common.DecoratedNode decorate(
	      common.DecoratedNode parent,
	      common.Lazy[] inhs,
	      common.Lazy[][] transInhs,
	      common.Lazy[] transDecSites) {
		  // Decoration is delegated unchanged to ref, so the result comes from the wrapped
		  // decorated node, not from a new decoration of this wrapper.
		  return ref.decorate(parent, inhs, transInhs, transDecSites);
	  }
	  public common.DecoratedNode decorate(
	      common.DecoratedNode parent,
	      common.Lazy[] inhs,
	      common.Lazy[][] transInhs,
	      common.Lazy[] transDecSites,
	      common.DecoratedNode fwdParent,
	      boolean fwdTrans) {
		  return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
	  }
	  public common.TypeRep getType() {
		  // Type, name, child count, children and prodleton come from ref's underlying node, so
		  // the wrapper reports that node's identity.
		  return ref.getNode().getType();
	  }
	  public String getName() {
		  return ref.getNode().getName();
	  }
	  public int getNumberOfChildren() {
		  return ref.getNode().getNumberOfChildren();
	  }
	  public Object getChild(final int child) {
		  return ref.getNode().getChild(child);
	  }
	  public Object getChildLazy(final int child) {
		  return ref.getNode().getChildLazy(child);
	  }
	  public common.Lazy getChildDecSite(final int child) {
		  // The wrapper has no children, locals or forward of its own to decorate, so each such
		  // request throws SilverInternalError. Callers must go through decorate instead.
		  throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	  }
	  public common.Lazy[] getChildInheritedAttributes(final int index) {
		  throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	  }
	  public common.Lazy[][] getChildTransInheritedAttributes(final int index) {
		  throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	  }
	  public common.Lazy[] getChildTransDecSites(final int index) {
		  throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	  }
	  public common.RTTIManager.Prodleton<? extends common.Node> getProdleton() {
		  return ref.getNode().getProdleton();
	  }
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
		public common.Lazy[] getLocalTransDecSites(int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public boolean hasForward() {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public Node evalForward(common.DecoratedNode context) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	    public Node evalUndecorate(common.DecoratedNode context) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
	    public common.Lazy getForwardInheritedAttributes(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
		public common.Lazy getSynthesized(final int index) {
			throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
		}
  }
  
  /**
   * Single instance carrying this type's runtime type information.
   */
  public static final common.RTTIManager.Nonterminalton<NTermPrecList> nonterminalton = new Nonterminalton();
  
  public static final class Nonterminalton extends common.RTTIManager.Nonterminalton<NTermPrecList> {
	  public String getName() {
		  return "silver:compiler:modification:copper:TermPrecList";
	  }
	  public String[] getOccursInh() {
			// Returns the shared occurs_inh array, not a copy, so changes made through it reach
			// the class's own table.
			return occurs_inh;
	  }
  }
  
}
