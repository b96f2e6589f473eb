/*
 * Abstract base for nodes of the FlowSpecs nonterminal, holding the attribute counts and name
 * tables that subclasses report through the Node accessors, plus the one location annotation each
 * node carries. The location starts as whatever Object the constructor receives and becomes its
 * demanded NLocation on the first getter call, which getAnno also uses when asked by name.
 * DecorationSiteWrapper presents an already decorated node as a FlowSpecs node, and the static
 * nonterminalton gives RTTIManager the nonterminal's name and inherited-attribute table.
 */
package silver.compiler.definition.flow.syntax;

import common.Lazy;
import common.RTTIManager;
import common.TypeRep;
import common.exceptions.SilverInternalError;

public abstract class NFlowSpecs extends common.Node implements silver.core.Alocation {
	/**
	 * Read from Init when the class is initialized; every array below takes its length from these
	 * two counts.
	 */
	public static final int num_inh_attrs = Init.count_inh__ON__FlowSpecs;
	public static final int num_syn_attrs = Init.count_syn__ON__FlowSpecs;
	/**
	 * Only read in this class; getNameOfInhAttr needs i in 0 to num_inh_attrs - 1, otherwise
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public static final String[] occurs_syn = new String[num_syn_attrs];
	/**
	 * Indexed like occurs_syn; getDefaultSynthesized returns the slot as stored, null included.
	 */
	public static final common.Lazy[] defaultSynthesizedAttributes = new common.Lazy[num_syn_attrs];

	
/**
 * Raw annotation value until first demanded, then the cached NLocation.
 */
protected Object anno_silver_core_location;

protected  NFlowSpecs(final boolean isUnique, final Object annoLocation) {
	super(isUnique);
this.anno_silver_core_location = annoLocation;
}

public final silver.core.NLocation getAnno_silver_core_location() {
	// Writing the cast result back means the demand runs on the original object once, and later
	// calls pass the cached NLocation to demand.
	silver.core.NLocation result = (silver.core.NLocation)common.Util.demand(anno_silver_core_location);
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
public final common.Lazy getDefaultSynthesized(final int i) {
	return defaultSynthesizedAttributes[i];
}


@Override
public final String getNameOfInhAttr(final int i) {
	return occurs_inh[i];
}

@Override
public final String getNameOfSynAttr(final int i) {
	return occurs_syn[i];
}

/**
 * Stands in for a decorated node: decoration and tree-shape queries are passed to ref, and
 * production-level decoration hooks throw.
 */
public static final class DecorationSiteWrapper extends NFlowSpecs {
	private common.DecoratedNode ref;
	
	public DecorationSiteWrapper(final common.DecoratedNode ref) {
		// Passes true for isUnique and copies the location from the wrapped node. That
		// forces its location when the wrapper is built, and the cast fails if the wrapped node is
		// of another nonterminal.
		super(true, ((NFlowSpecs)ref.getNode()).getAnno_silver_core_location());
		this.ref = ref;
	}

	@Override
	public common.DecoratedNode decorate(common.DecoratedNode parent, common.Lazy[] inhs, common.Lazy[][] transInhs, common.Lazy[] transDecSites) {
		// The wrapper has no decoration of its own; the inherited attributes go to ref.decorate
		// and its result is returned unchanged.
		return ref.decorate(parent, inhs, transInhs, transDecSites);
	}

	@Override
	public common.DecoratedNode decorate(common.DecoratedNode parent, common.Lazy[] inhs, common.Lazy[][] transInhs, common.Lazy[] transDecSites, common.DecoratedNode fwdParent, boolean fwdTrans) {
		return ref.decorate(parent, inhs, transInhs, transDecSites, fwdParent, fwdTrans);
	}

	// redirect other methods directly, as if there were no wrapper... 
	
	public TypeRep getType() {
		// Reads come from ref.getNode(), so type, name, children and prodleton match the wrapped
		// production rather than the wrapper.
		return ref.getNode().getType();
	}
	
	public String getName() {
		return ref.getNode().getName();
	}
	
	public int getNumberOfChildren() {
		return ref.getNode().getNumberOfChildren();
	}
	
	public Object getChild(int i) {
		return ref.getNode().getChild(i);
	}
	
public Object getChildLazy(int i) {
		return ref.getNode().getChildLazy(i);
	}
	
	public RTTIManager.Prodleton<? extends common.Node> getProdleton() {
		return ref.getNode().getProdleton();
	}

	// deliberate exceptions for safety:
	
	public Lazy getChildDecSite(int i) {
		// Each remaining hook throws SilverInternalError, because with decorate sent to ref these
		// are only reached if the wrapper is decorated as a production directly.
		throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}

	public common.Lazy[] getChildInheritedAttributes(int i) {
		throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	
	public common.Lazy[][] getChildTransInheritedAttributes(int i) {
		throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	
	public common.Lazy[] getChildTransDecSites(int i) {
		throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	
	public int getNumberOfLocalAttrs() {
		throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	
	public String getNameOfLocalAttr(int i) {
		throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	
	public Lazy getLocal(int i) {
		throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	
	public Lazy getLocalDecSite(int i) {
		throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	
	public boolean getLocalIsForward(int i) {
		throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	
	public common.Lazy[] getLocalInheritedAttributes(int i) {
		throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	
	public common.Lazy[][] getLocalTransInheritedAttributes(int i) {
		throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	
	public common.Lazy[] getLocalTransDecSites(int i) {
		throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	
	public boolean hasForward() {
		throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	
	public common.Node evalForward(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	
	public common.Node evalUndecorate(final common.DecoratedNode context) {
		throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	
	public Lazy getForwardInheritedAttributes(int i) {
		throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	
	public Lazy getSynthesized(final int i) {
		throw new common.exceptions.SilverInternalError("Decoration site wrapper node should never be driectly decorated!");
	}
	
}

@Override
public final String[] getAnnoNames() {
	// Built fresh per call; the single entry matches the name getAnno accepts.
	return new String[] {
		"silver:core:location" };
}

public final Object getAnno(final String name) {
	// Calling name.equals means a null name throws NullPointerException; unknown names throw
	// SilverInternalError.
	if (name.equals("silver:core:location")) {
		return getAnno_silver_core_location();
	}
	throw new SilverInternalError("Invalid annotation " + name);
}

public static final RTTIManager.Nonterminalton<NFlowSpecs> nonterminalton = new Nonterminalton();

public static final class Nonterminalton extends RTTIManager.Nonterminalton<NFlowSpecs> {
	@Override
	public String getName() {
		return "silver:compiler:definition:flow:syntax:FlowSpecs";
	}
	@Override
	public String[] getOccursInh() {
		// Hands out the shared static array, not a copy, so writes through it change what
		// getNameOfInhAttr reports.
		return occurs_inh;
	}
}

}
