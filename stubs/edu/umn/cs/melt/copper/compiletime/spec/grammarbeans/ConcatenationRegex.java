// Stand-in replacing the parser generator's grammar bean ConcatenationRegex (not served by any registry).
package edu.umn.cs.melt.copper.compiletime.spec.grammarbeans;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Its sub-expressions one after another, in list order.
 */
public class ConcatenationRegex extends Regex {
	private final List<Regex> subexps = new ArrayList<>();

	/**
	 * Appends the sub-expressions in their iteration order and returns this regex, so a caller
	 * can build and return it in one expression.
	 */
	public ConcatenationRegex addSubexps(final Collection<? extends Regex> more) {
		subexps.addAll(more);
		return this;
	}

	public List<Regex> getSubexps() {
		return Collections.unmodifiableList(subexps);
	}
}
