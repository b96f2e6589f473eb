/*
 * Defines the abstract node type for the LexerClasses nonterminal, which concrete subclasses
 * extend. Counts taken from Init fix the size of static tables that give each node the number and
 * names of its inherited and synthesized attributes and its default synthesized values. Each
 * instance stores a source-location annotation, which is forced the first time it is read. A
 * nested wrapper presents an already decorated node as a new one, passing decoration and
 * structural queries through and refusing attribute-table queries. A singleton descriptor reports
 * the qualified nonterminal name and the inherited-attribute names.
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

public abstract class NLexerClasses extends Node implements Alocation  {

/**
 * Both counts are set when the class loads and fix the length of every static table below; valid
 * indices run from 0 to count-1.
 */
public static final int num_inh_attrs = Init.count_inh__ON__LexerClasses;
public static final int num_syn_attrs = Init.count_syn__ON__LexerClasses;
/**
 * One pair of name tables is shared by all instances; each slot is null, the Java default, until a
 * name is stored there.
 */
public static final String[] occurs_inh = new String[NLexerClasses.num_inh_attrs];
public static final String[] occurs_syn = new String[NLexerClasses.num_syn_attrs];
/**
 * An empty slot here makes getDefaultSynthesized return null.
 */
public static final Lazy[] defaultSynthesizedAttributes = new Lazy[NLexerClasses.num_syn_attrs];

/**
 * The location object is kept unevaluated, so constructing a node never forces it.
 */
protected NLexerClasses(final boolean isUnique, final Object a_silver_core_location) {
	super(isUnique);
	anno_silver_core_location = a_silver_core_location;
}
/**
 * Forces the stored object with Util.demand and casts the result to NLocation; a value of another
 * type throws ClassCastException.
 */
protected Object anno_silver_core_location;public final NLocation getAnno_silver_core_location() {
	NLocation result = (NLocation)Util.demand(anno_silver_core_location);
	// Replacing the field with the result means that after the first read it holds the NLocation
	// itself, and later calls pass that resolved value to Util.demand.
	anno_silver_core_location = result;
	return result;
}

public final int getNumberOfInhAttrs() { return NLexerClasses.num_inh_attrs; }
public final int getNumberOfSynAttrs() { return NLexerClasses.num_syn_attrs; }
/**
 * Reads the shared static table directly; an index outside the table throws
 * ArrayIndexOutOfBoundsException.
 */
public final Lazy getDefaultSynthesized(int index) { return NLexerClasses.defaultSynthesizedAttributes[index]; }
public final String getNameOfInhAttr(final int index) { return NLexerClasses.occurs_inh[index]; }
public final String getNameOfSynAttr(final int index) { return NLexerClasses.occurs_syn[index]; }
/**
 * Returns a freshly built one-element array on each call, so changes a caller makes to it do not
 * persist.
 */
public final String[] getAnnoNames() { return new String[] { "silver:core:location" }; }
/**
 * Matching uses equals on the exact string silver:core:location; any other name throws
 * SilverInternalError, and null throws NullPointerException.
 */
public final Object getAnno(String name) {
	if(name.equals("silver:core:location")) { return getAnno_silver_core_location(); }
	throw new SilverInternalError("Invalid annotation " + name);
}

/**
 * Wraps a node that is already decorated so it can appear where an undecorated LexerClasses node
 * is expected, without being decorated a second time.
 */
public static final class DecorationSiteWrapper extends NLexerClasses {
	private DecoratedNode ref;
	public DecorationSiteWrapper(DecoratedNode ref) {
		// Casting the wrapped node and reading its location forces that location now; a node of
		// another type throws ClassCastException. The flag true is passed to Node as isUnique.
		super(true, ((NLexerClasses)ref.getNode()).getAnno_silver_core_location());
		this.ref = ref;
	}
	/**
	 * Each decorate overload forwards its arguments unchanged to ref.decorate and returns that
	 * result, so no new decoration is built for the wrapper.
	 */
	@Override public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, Lazy[][] transInhs, Lazy[] transDecSites) {
		return ref.decorate(parent, inhs, transInhs, transDecSites);
	}
	@Override public DecoratedNode decorate(DecoratedNode parent, Lazy[] inhs, Lazy[][] transInhs, Lazy[] transDecSites, DecoratedNode fwdParent, boolean fwdTrans) {
		return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
	}
	/**
	 * These queries answer from the wrapped node's undecorated node, so the wrapper reports that
	 * node's type, name, children and prodleton.
	 */
	public TypeRep getType() { return ref.getNode().getType(); }
	public String getName() { return ref.getNode().getName(); }
	public int getNumberOfChildren() { return ref.getNode().getNumberOfChildren(); }
	public Object getChild(int child) { return ref.getNode().getChild(child); }
	public Object getChildLazy(int child) { return ref.getNode().getChildLazy(child); }
	public RTTIManager.Prodleton<? extends Node> getProdleton() { return ref.getNode().getProdleton(); }
	/**
	 * This and each accessor that follows are only reached when a node is decorated directly,
	 * which never happens to the wrapper because decorate delegates; every call throws
	 * SilverInternalError.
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
 * A single descriptor instance is created when the class loads and shared by all callers.
 */
public static final RTTIManager.Nonterminalton<NLexerClasses> nonterminalton = new Nonterminalton();

public static final class Nonterminalton extends RTTIManager.Nonterminalton<NLexerClasses> {
	public String getName() { return "silver:compiler:modification:copper:LexerClasses"; }
	/**
	 * Hands back the shared static array, not a copy, so edits to it change the names reported for
	 * every instance.
	 */
	public String[] getOccursInh() { return NLexerClasses.occurs_inh; }
}

}
