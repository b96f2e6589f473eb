package silver.core;

/**
 * Type class Semigroup: append is an associative combination of two values.
 */
public interface CSemigroup {

	public default CSemigroup currentInstance() { return this; }

	/**
	 * CMonoid's default concat invokes this with two thunks, the head and the rest.
	 */
	public abstract common.NodeFactory<? extends Object> getMember_append();
}
