package silver.core;

/**
 * Type class Monad: no members of its own, only the Applicative and Bind superclasses.
 */
public interface CMonad {

	public default CMonad currentInstance() { return this; }

	/**
	 * Both superclasses lead to Apply: Applicative through its own superclass, Bind directly.
	 */
	public CApplicative getSuper_silver_core_Applicative();
	public CBind getSuper_silver_core_Bind();
}
