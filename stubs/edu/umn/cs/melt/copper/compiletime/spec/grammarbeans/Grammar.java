// Stand-in replacing the parser generator's grammar bean Grammar (not served by any registry).
package edu.umn.cs.melt.copper.compiletime.spec.grammarbeans;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
 * One grammar of a specification: its name, where it was declared, and its grammar elements
 * (terminals, nonterminals, productions, ...) in the order they were added.
 */
public class Grammar {
	private final String name;
	private final VirtualLocation location;
	private final List<Object> grammarElements = new ArrayList<>();

	public Grammar(final String name, final VirtualLocation location) {
		this.name = name;
		this.location = location;
	}

	public Grammar addGrammarElements(final Collection<?> elements) {
		grammarElements.addAll(elements);
		return this;
	}

	public List<Object> getGrammarElements() {
		return Collections.unmodifiableList(grammarElements);
	}
}
