// Stand-in replacing the parser generator's grammar bean KleeneStarRegex (not served by any registry).
package edu.umn.cs.melt.copper.compiletime.spec.grammarbeans;

/**
 * Zero or more repetitions of one sub-expression.
 */
public class KleeneStarRegex extends Regex {
	private final Regex subexp;

	public KleeneStarRegex(final Regex subexp) {
		this.subexp = subexp;
	}
}
