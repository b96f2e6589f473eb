package silver.core;

/**
 * Type class Semiring: add with identity zero and mul with identity one, all supplied by each
 * instance.
 */
public interface CSemiring {

	public default CSemiring currentInstance() { return this; }

	/**
	 * add and mul come as factories to invoke; zero and one come as plain values.
	 */
	public abstract common.NodeFactory<? extends Object> getMember_add();
	public abstract Object getMember_zero();
	public abstract common.NodeFactory<? extends Object> getMember_mul();
	public abstract Object getMember_one();
}
