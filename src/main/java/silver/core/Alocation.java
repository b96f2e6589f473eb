package silver.core;

/**
 * Annotation silver:core:location, the source Location a node was parsed from. Each nonterminal
 * that carries it implements this interface and keeps the value in an anno field. T names the
 * carrying nonterminal where a class states it (NSyntaxRoot, NSyntaxDcl); most name the
 * interface raw, and the accessor does not depend on T.
 */
public interface Alocation<T> {

	/**
	 * Returns an NLocation whatever T is, so raw and parameterized uses call it the same way.
	 */
	public NLocation getAnno_silver_core_location();

}
