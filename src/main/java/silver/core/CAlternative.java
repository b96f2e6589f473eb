package silver.core;

/**
 * Type class Alternative: no members of its own, only the Applicative and Plus superclasses.
 */
public interface CAlternative {

	public default CAlternative currentInstance() { return this; }

	/**
	 * Applicative leads on to Apply and Plus to Alt; the two superclass paths never meet.
	 */
	public CApplicative getSuper_silver_core_Applicative();
	public CPlus getSuper_silver_core_Plus();
}
