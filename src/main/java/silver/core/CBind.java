package silver.core;

/**
 * Type class Bind with Apply as superclass; bind feeds the wrapped result of its first argument to
 * the function given as its second.
 */
public interface CBind {

	public default CBind currentInstance() { return this; }

	/**
	 * Bind has no pure of its own; in CMonad that comes only through Applicative.
	 */
	public CApply getSuper_silver_core_Apply();
	public abstract common.NodeFactory<? extends Object> getMember_bind();
}
