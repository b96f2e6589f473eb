package silver.core;

/**
 * Type class Applicative with Apply as superclass; pure wraps a plain value.
 */
public interface CApplicative {

	public default CApplicative currentInstance() { return this; }

	public CApply getSuper_silver_core_Apply();
	/**
	 * pure takes an argument, so it comes as a NodeFactory to invoke, not as a value.
	 */
	public abstract common.NodeFactory<? extends Object> getMember_pure();
}
