// Stand-in replacing the parser generator's grammar bean ChoiceRegex (not served by any registry).
package edu.umn.cs.melt.copper.compiletime.spec.grammarbeans;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Any one of its sub-expressions (alternation).
 */
public class ChoiceRegex extends Regex {
	private final List<Regex> subexps = new ArrayList<>();

	/**
	 * Appends the sub-expressions in their iteration order and returns this regex, so a caller
	 * can build and return it in one expression.
	 */
	public ChoiceRegex addSubexps(final Collection<? extends Regex> more) {
		subexps.addAll(more);
		return this;
	}

	public List<Regex> getSubexps() {
		return Collections.unmodifiableList(subexps);
	}
}
