package silver.core;

/**
 * Type class Alt: alt combines two alternatives of the same type constructor (for lists, their
 * concatenation; for Maybe, the first that is just).
 */
public interface CAlt {

	public default CAlt currentInstance() { return this; }

	/**
	 * alt takes arguments, so it comes as a NodeFactory to invoke, not as a value.
	 */
	public abstract common.NodeFactory<? extends Object> getMember_alt();
}
