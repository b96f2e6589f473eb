/*
 * Defines the abstract node type for the LexerClassModifiers nonterminal, which concrete
 * subclasses extend. Static tables sized from the counts in Init report each node's number and
 * names of inherited and synthesized attributes and its default synthesized values. Every instance
 * carries one annotation, a source location, which is resolved the first time it is read. A nested
 * wrapper lets an already decorated node stand in for a new one: decorating the wrapper defers to
 * that node, structural queries pass through to it, and attribute-table queries throw. A singleton
 * descriptor exposes the qualified nonterminal name and the inherited-attribute names.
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

public abstract class NLexerClassModifiers extends Node implements Alocation  {

/**
 * These counts are fixed when the class loads and set the length of every table below, so every
 * index a getter accepts must lie in 0..count-1.
 */
public static final int num_inh_attrs = Init.count_inh__ON__LexerClassModifiers;
public static final int num_syn_attrs = Init.count_syn__ON__LexerClassModifiers;
/**
 * Name tables shared by every instance of this type; their slots start as null, as Java arrays do,
 * until something stores names in them.
 */
public static final String[] occurs_inh = new String[NLexerClassModifiers.num_inh_attrs];
public static final String[] occurs_syn = new String[NLexerClassModifiers.num_syn_attrs];
/**
 * Read by getDefaultSynthesized; an empty slot yields null rather than a thunk.
 */
public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NLexerClassModifiers.num_syn_attrs];

/**
 * The location is stored as given and is not forced, so building a node never evaluates it.
 */
protected NLexerClassModifiers(final boolean isUnique, final Object a_silver_core_location) {
	super(isUnique);
	anno_silver_core_location = a_silver_core_location;
}
/**
 * Util.demand turns the stored object into a value, which is then cast to NLocation; a value of
 * any other type fails here with ClassCastException.
 */
protected Object anno_silver_core_location;public final NLocation getAnno_silver_core_location() {
	NLocation result = (NLocation)Util.demand(anno_silver_core_location);
	// Writing the result back means that after the first call the field holds the NLocation
	// itself, and later calls pass that already-resolved value to Util.demand.
	anno_silver_core_location = result;
	return result;
}

public final int getNumberOfInhAttrs() { return NLexerClassModifiers.num_inh_attrs; }
public final int getNumberOfSynAttrs() { return NLexerClassModifiers.num_syn_attrs; }
/**
 * Indexes straight into the shared static table, so an index out of range throws
 * ArrayIndexOutOfBoundsException rather than returning null.
 */
public final Lazy getDefaultSynthesized(int index) { return NLexerClassModifiers.defaultSynthesizedAttributes[index]; }
public final String getNameOfInhAttr(final int index) { return NLexerClassModifiers.occurs_inh[index]; }
public final String getNameOfSynAttr(final int index) { return NLexerClassModifiers.occurs_syn[index]; }
/**
 * A new array is built on each call, so a caller that edits it cannot change what later calls
 * return.
 */
public final String[] getAnnoNames() { return new String[] { "silver:core:location" }; }
/**
 * Only the exact name silver:core:location is recognised; any other string throws
 * SilverInternalError, and a null name throws NullPointerException from equals.
 */
public final Object getAnno(String name) {
	if(name.equals("silver:core:location")) { return getAnno_silver_core_location(); }
	throw new SilverInternalError("Invalid annotation " + name);
}

/**
 * Holds a reference to a node that is already decorated and presents it as an undecorated node of
 * this type, so it can be placed where such a node is expected.
 */
public static final class DecorationSiteWrapper extends NLexerClassModifiers {
	private DecoratedNode ref;
	public DecorationSiteWrapper(DecoratedNode ref) {
		// The location is read from the wrapped node at construction time, which forces it at
		// once; a node of another type fails the cast with ClassCastException. The flag true is
		// what is passed to Node as isUnique.
		super(true, ((NLexerClassModifiers)ref.getNode()).getAnno_silver_core_location());
		this.ref = ref;
	}
	/**
	 * Both decorate overloads return whatever ref.decorate returns for the same arguments, so
	 * decorating the wrapper hands the inputs to the wrapped decoration instead of building a new
	 * one.
	 */
	@Override public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, Lazy[][] transInhs, Lazy[] transDecSites) {
		return ref.decorate(parent, inhs, transInhs, transDecSites);
	}
	@Override public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, Lazy[][] transInhs, Lazy[] transDecSites, DecoratedNode fwdParent, boolean fwdTrans) {
		return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
	}
	/**
	 * Type, name, children and prodleton are all read from the wrapped node's undecorated node, so
	 * the wrapper reports the same shape as the node it wraps.
	 */
	public TypeRep getType() { return ref.getNode().getType(); }
	public String getName() { return ref.getNode().getName(); }
	public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
	public Object getChild(int child) { return ref.getNode().getChild(child); }
	public Object getChildLazy(int child) { return ref.getNode().getChildLazy(child); }
	public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }
	/**
	 * This and every accessor below it serve direct decoration of this node, which the wrapper
	 * never undergoes because decorate delegates; any call throws SilverInternalError.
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
 * One shared descriptor instance is created when the class loads.
 */
public static final RTTIManager.Nonterminalton<NLexerClassModifiers> nonterminalton = new Nonterminalton();

public static final class Nonterminalton extends RTTIManager.Nonterminalton<NLexerClassModifiers> {
	public String getName() { return "silver:compiler:modification:copper:LexerClassModifiers"; }
	/**
	 * Returns the static table itself, not a copy, so writes through the result change the names
	 * every instance reports.
	 */
	public String[] getOccursInh() { return NLexerClassModifiers.occurs_inh; }
}

}
