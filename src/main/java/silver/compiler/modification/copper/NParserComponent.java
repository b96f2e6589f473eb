/*
 * Defines the abstract node type for the ParserComponent nonterminal, which concrete subclasses
 * extend. Static tables, sized by counts from Init, supply each node's number and names of
 * inherited and synthesized attributes and its default synthesized values. Each instance keeps a
 * source-location annotation that is only evaluated when first read, then cached. A nested wrapper
 * lets a node that is already decorated be used as a new child: decoration and structural queries
 * go to the wrapped node, and attribute-table queries throw. A singleton descriptor gives the
 * qualified nonterminal name and the inherited-attribute names.
 */
package silver.compiler.modification.copper;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.RTTIManager;
import common.TypeRep;
import common.Util;
import common.exceptions.SilverInternalError;

import silver.core.Alocation;
import silver.core.NLocation;

public abstract class NParserComponent extends Node implements Alocation  {

/**
 * These counts are fixed at class load and are the lengths of every static table below, so
 * accepted indices run from 0 to count-1.
 */
public static final int num_inh_attrs = Init.count_inh__ON__ParserComponent;
public static final int num_syn_attrs = Init.count_syn__ON__ParserComponent;
/**
 * Shared by all instances; until names are stored in them, their slots hold null, as Java arrays
 * do.
 */
public static final String[] occurs_inh = new String[NParserComponent.num_inh_attrs];
public static final String[] occurs_syn = new String[NParserComponent.num_syn_attrs];
/**
 * getDefaultSynthesized returns null for any slot left empty here.
 */
public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NParserComponent.num_syn_attrs];

/**
 * The location argument is stored without being evaluated, so node construction never forces it.
 */
protected NParserComponent(final boolean isUnique, final Object a_silver_core_location) {
	super(isUnique);
	anno_silver_core_location = a_silver_core_location;
}
/**
 * Util.demand produces the value from the stored object, which is then cast to NLocation; a value
 * of any other type throws ClassCastException.
 */
protected Object anno_silver_core_location;public final NLocation getAnno_silver_core_location() {
	NLocation result = (NLocation)Util.demand(anno_silver_core_location);
	// Storing the result back caches it: after the first read the field holds the NLocation
	// itself, and later calls pass that resolved value to Util.demand.
	anno_silver_core_location = result;
	return result;
}

public final int getNumberOfInhAttrs() { return NParserComponent.num_inh_attrs; }
public final int getNumberOfSynAttrs() { return NParserComponent.num_syn_attrs; }
/**
 * Direct lookup in the shared static table; an out-of-range index throws
 * ArrayIndexOutOfBoundsException.
 */
public final Lazy getDefaultSynthesized(int index) { return NParserComponent.defaultSynthesizedAttributes[index]; }
public final String getNameOfInhAttr(final int index) { return NParserComponent.occurs_inh[index]; }
public final String getNameOfSynAttr(final int index) { return NParserComponent.occurs_syn[index]; }
/**
 * A new array is built on every call, so callers can modify the result without affecting later
 * calls.
 */
public final String[] getAnnoNames() { return new String[] { "silver:core:location" }; }
/**
 * Accepts only the exact name silver:core:location; any other string throws SilverInternalError,
 * and a null name throws NullPointerException from equals.
 */
public final Object getAnno(String name) {
	if(name.equals("silver:core:location")) { return getAnno_silver_core_location(); }
	throw new SilverInternalError("Invalid annotation " + name);
}

/**
 * Stands in for a node that is already decorated, so that node can be placed where an undecorated
 * ParserComponent is expected and its decoration reused.
 */
public static final class DecorationSiteWrapper extends NParserComponent {
	private DecoratedNode ref;
	public DecorationSiteWrapper(DecoratedNode ref) {
		// The constructor casts the wrapped node and reads its location, which forces that
		// location right away; a node of another type throws ClassCastException. The flag true is
		// passed to Node as isUnique.
		super(true, ((NParserComponent)ref.getNode()).getAnno_silver_core_location());
		this.ref = ref;
	}
	/**
	 * Both overloads pass every argument through to ref.decorate and return its result, so
	 * decorating the wrapper reuses the wrapped decoration.
	 */
	@Override public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, Lazy[][] transInhs, Lazy[] transDecSites) {
		return ref.decorate(parent, inhs, transInhs, transDecSites);
	}
	@Override public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, Lazy[][] transInhs, Lazy[] transDecSites, DecoratedNode fwdParent, boolean fwdTrans) {
		return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
	}
	/**
	 * Answers come from the wrapped node's undecorated node, so the wrapper mirrors that node's
	 * type, name, children and prodleton.
	 */
	public TypeRep getType() { return ref.getNode().getType(); }
	public String getName() { return ref.getNode().getName(); }
	public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
	public Object getChild(int child) { return ref.getNode().getChild(child); }
	public Object getChildLazy(int child) { return ref.getNode().getChildLazy(child); }
	public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }
	/**
	 * This accessor and all that follow are used only when a node is decorated directly, which the
	 * wrapper avoids by delegating decorate; each one throws SilverInternalError if called.
	 */
	@Override public Lazy getChildDecSite(int child) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	@Override public Lazy[] getChildInheritedAttributes(int index) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	@Override public Lazy[][] getChildTransInheritedAttributes(int index) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	@Override public Lazy[] getChildTransDecSites(int index) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	public int getNumberOfLocalAttrs() {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	public String getNameOfLocalAttr(int index) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	public Lazy getLocal(int index) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	@Override public Lazy getLocalDecSite(int index) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	@Override public boolean getLocalIsForward(int index) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	@Override public Lazy[] getLocalInheritedAttributes(int index) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	@Override public Lazy[][] getLocalTransInheritedAttributes(final int index) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	@Override public Lazy[] getLocalTransDecSites(final int index) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	public boolean hasForward() {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	@Override public Node evalForward(DecoratedNode context) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	@Override public Node evalUndecorate(DecoratedNode context) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	@Override public Lazy getForwardInheritedAttributes(int index) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	@Override public Lazy getSynthesized(int index) {
		throw new SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
}


	
/**
 * Created once when the class loads and shared by all callers.
 */
public static final RTTIManager.Nonterminalton<NParserComponent> nonterminalton = new Nonterminalton();

public static final class Nonterminalton extends RTTIManager.Nonterminalton<NParserComponent> {
	public String getName() { return "silver:compiler:modification:copper:ParserComponent"; }
	/**
	 * Exposes the static array itself, not a copy, so any write through it changes the names that
	 * every instance reports.
	 */
	public String[] getOccursInh() { return NParserComponent.occurs_inh; }
}

}
