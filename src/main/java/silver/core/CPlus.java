package silver.core;

/**
 * Type class Plus with Alt as superclass; empty is the identity of alt.
 */
public interface CPlus {

	public default CPlus currentInstance() { return this; }

	public CAlt getSuper_silver_core_Alt();
	/**
	 * A plain value rather than a factory, like mempty in CMonoid, since it takes no arguments.
	 */
	public abstract Object getMember_empty();
}
