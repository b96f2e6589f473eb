/*
 * Describes the ModuleExpr nonterminal to the runtime in the same way as the other nonterminals,
 * with static slot counts, name tables, default synthesized equations and a type descriptor, and
 * adds a required location annotation. The location arrives as an Object and is demanded on first
 * read, then stored back in its evaluated form. Annotation lookup by full name answers only for
 * the location. The nested wrapper routes decoration to an existing DecoratedNode and copies the
 * wrapped node's location when it is built.
 */
package silver.compiler.definition.core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

/**
 * Nonterminal silver:compiler:definition:core:ModuleExpr, annotated with a location.
 */
public abstract class NModuleExpr extends Node implements Alocation {
/**
 * Counts come from Init; each per-slot table below has exactly this many entries, so indices run
 * from 0 to count minus one.
 */
public static final int num_inh_attrs = Init.count_inh__ON__ModuleExpr;
public static final int num_syn_attrs = Init.count_syn__ON__ModuleExpr;
/**
 * Name tables begin with null entries; the getters return the stored value or throw
 * ArrayIndexOutOfBoundsException for an index outside the table.
 */
public static final String[] occurs_inh = new String[num_inh_attrs];
public static final String[] occurs_syn = new String[num_syn_attrs];
/**
 * Shared by every ModuleExpr node; an unset slot yields null from getDefaultSynthesized.
 */
public static final Lazy defaultSynthesizedAttributes[] = new Lazy[num_syn_attrs];

/**
 * Holds whatever was passed to the constructor until the first read, and the evaluated NLocation
 * after it.
 */
protected Object anno_silver_core_location;

/**
 * The location is stored as given, so it need not be evaluated when the node is built.
 */
protected NModuleExpr(final boolean isUnique, final Object anno_silver_core_location) {	super(isUnique); this.anno_silver_core_location = anno_silver_core_location; }
/**
 * Util.demand yields the value and the cast requires an NLocation; if the cast throws, the field
 * is left as it was.
 */
public final NLocation getAnno_silver_core_location() {
	// demand once and keep the evaluated value
	NLocation result = (NLocation)Util.demand(anno_silver_core_location);
	// Writing back means later calls pass the NLocation to Util.demand instead of the value first
	// supplied.
	anno_silver_core_location = result;
	return result;
}
public final int getNumberOfInhAttrs() { return num_inh_attrs; }
public final int getNumberOfSynAttrs() { return num_syn_attrs; }
public final Lazy getDefaultSynthesized(final int index) { return defaultSynthesizedAttributes[index]; }
public final String getNameOfInhAttr(final int index) { return occurs_inh[index]; }
public final String getNameOfSynAttr(final int index) { return occurs_syn[index]; }
/**
 * The single annotation name here is the only one getAnno accepts.
 */
public final String[] getAnnoNames() { return new String[]{"silver:core:location"}; }
public final Object getAnno(final String fullName) {
	// Matched with equals on the full name, so a shortened name such as location falls through to
	// the throw.
	if(fullName.equals("silver:core:location")) { return getAnno_silver_core_location(); }
	throw new SilverInternalError("Invalid annotation " + fullName);
}


/**
 * Stands in for an already decorated NModuleExpr; decoration and structural queries are delegated to it.
 */
public static final class DecorationSiteWrapper extends NModuleExpr {
	private DecoratedNode ref;
	/**
	 * The location is read from the wrapped node now, which evaluates it at once; a ref whose node
	 * is not an NModuleExpr fails here with ClassCastException.
	 */
	public DecorationSiteWrapper(final DecoratedNode ref) { super(true, ((NModuleExpr) ref.getNode()).getAnno_silver_core_location()); this.ref = ref; }
	@Override
	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites) {
		// The wrapper is never decorated itself: the arguments go to ref unchanged and ref's
		// result is returned.
		return this.ref.decorate(parent, inhs, transInhs, transDecSites);
	}
	@Override
	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs, final Lazy[][] transInhs, final Lazy[] transDecSites, final DecoratedNode fwdParent, final boolean fwdTrans) {
		// The forwarding form passes fwdParent and fwdTrans along the same way.
		return this.ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
	}
	/**
	 * Type, name, children and prodleton all come from ref.getNode(), so the wrapper mirrors the
	 * wrapped production.
	 */
	public TypeRep getType() { return this.ref.getNode().getType(); }
	public String getName() { return this.ref.getNode().getName(); }
	public int getNumberOfChildren() { return this.ref.getNode().getNumberOfChildren(); }
	public Object getChild(final int child) { return this.ref.getNode().getChild(child); }
	public Object getChildLazy(final int child) {return this.ref.getNode().getChildLazy(child); }
	public RTTIManager.Prodleton<? extends Node> getProdleton() { return this.ref.getNode().getProdleton(); }
	/**
	 * Every remaining decoration query throws SilverInternalError; the wrapper has no child
	 * inherited sets, locals, forward or synthesized equations, so all such work must reach ref
	 * through decorate.
	 */
	public Lazy getChildDecSite(final int child) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public Lazy[] getChildInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public Lazy[][] getChildTransInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public Lazy[] getChildTransDecSites(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public int getNumberOfLocalAttrs() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public String getNameOfLocalAttr(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public Lazy getLocal(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public Lazy getLocalDecSite(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public boolean getLocalIsForward(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public Lazy[] getLocalInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public Lazy[][] getLocalTransInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public Lazy[] getLocalTransDecSites(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public boolean hasForward() { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public Node evalUndecorate(final DecoratedNode context) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public Lazy getForwardInheritedAttributes(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
	public Lazy getSynthesized(final int index) { throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!"); }
}

/**
 * Runtime type descriptor; getName returns the full grammar-qualified name of ModuleExpr.
 */
public static final class Nonterminalton extends RTTIManager.Nonterminalton<NModuleExpr> {
	public String getName() { return "silver:compiler:definition:core:ModuleExpr"; }
	/**
	 * Returns the static array itself, so writes through it change the names that getNameOfInhAttr
	 * reports.
	 */
	public String[] getOccursInh() { return occurs_inh; }
}

/**
 * One shared descriptor instance for ModuleExpr.
 */
public static final RTTIManager.Nonterminalton<NModuleExpr> nonterminalton = new Nonterminalton();

} // end NModuleExpr class declaration
