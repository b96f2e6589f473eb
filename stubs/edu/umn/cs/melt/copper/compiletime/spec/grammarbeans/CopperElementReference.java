// Stand-in replacing the parser generator's grammar bean CopperElementReference (not served by any registry).
package edu.umn.cs.melt.copper.compiletime.spec.grammarbeans;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
 * A reference from one part of a specification to a grammar element (terminal, nonterminal,
 * terminal class, ...) by the name of the grammar that holds it and the element's own name.
 */
public class CopperElementReference {
	private final String grammarName;
	private final String name;
	private final VirtualLocation location;

	public CopperElementReference(final String grammarName, final String name, final VirtualLocation location) {
		this.grammarName = grammarName;
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}
}
