// Stand-in replacing the parser generator's grammar bean ParserBean (not served by any registry).
package edu.umn.cs.melt.copper.compiletime.spec.grammarbeans;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

/**
 * A whole parser specification: the parser's name, its start symbol and start layout, the code
 * pieces that go into the generated parser class, and the grammars it is built from (the host
 * grammar first, then any extension grammars).
 */
public class ParserBean {
	private final String name;
	private final String displayName;
	private final VirtualLocation location;
	private CopperElementReference startSymbol;
	private final List<CopperElementReference> startLayout = new ArrayList<>();
	private final List<String> interfaceNames = new ArrayList<>();
	private String classAuxiliaryCode = "";
	private String parserInitCode = "";
	private String preambleCode = "";
	private final List<Grammar> grammars = new ArrayList<>();

	public ParserBean(final String name, final String displayName, final VirtualLocation location) {
		this.name = name;
		this.displayName = displayName;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public CopperElementReference getStartSymbol() {
		return startSymbol;
	}

	public void setStartSymbol(final CopperElementReference startSymbol) {
		this.startSymbol = startSymbol;
	}

	public void addStartLayout(final Collection<? extends CopperElementReference> layout) {
		startLayout.addAll(layout);
	}

	public void addInterfaceNames(final Collection<String> names) {
		interfaceNames.addAll(names);
	}

	public void setClassAuxiliaryCode(final String code) {
		this.classAuxiliaryCode = code;
	}

	public void setParserInitCode(final String code) {
		this.parserInitCode = code;
	}

	public void setPreambleCode(final String code) {
		this.preambleCode = code;
	}

	public List<Grammar> getGrammars() {
		return Collections.unmodifiableList(grammars);
	}

	public void addGrammar(final Grammar grammar) {
		grammars.add(grammar);
	}
}
