package silver.core;

/**
 * Type class DivisionRing over Ring; recip gives the multiplicative inverse.
 */
public interface CDivisionRing {

	public default CDivisionRing currentInstance() { return this; }

	public CRing getSuper_silver_core_Ring();
	/**
	 * recip is a function, so it comes as a NodeFactory to invoke, not as a value.
	 */
	public abstract common.NodeFactory<? extends Object> getMember_recip();
}
