package silver.core;

/**
 * Type class Apply with Functor as superclass; ap applies a wrapped function to a wrapped value.
 */
public interface CApply {

	public default CApply currentInstance() { return this; }

	/**
	 * map is reached through this Functor dictionary; Apply declares no map of its own.
	 */
	public CFunctor getSuper_silver_core_Functor();
	public abstract common.NodeFactory<? extends Object> getMember_ap();
}
