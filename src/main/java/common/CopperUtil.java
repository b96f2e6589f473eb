package common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.CharacterSetRegex;
import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.CopperElementReference;
import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.Grammar;
import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.ParserBean;
import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.Regex;
import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Builds the parser generator's specification beans from the concrete-syntax translation:
 * element references, regexes, grammars and parser beans, and for the other grammar elements
 * (terminals, nonterminals, productions, terminal classes, parser attributes, disambiguation
 * functions) a GrammarElement record holding what the translation gave.
 *
 * The parser generator itself is not part of this build: compile reports that the finished
 * specification cannot be turned into a parser here, and fails with status 1.
 */
public final class CopperUtil {

	private CopperUtil() {
	}

	/**
	 * A grammar element other than a grammar or a parser: its kind ("terminal", "nonterminal",
	 * "production", ...), name, where it was declared, and its properties by name in the order
	 * given.
	 */
	public static final class GrammarElement {
		private final String kind;
		private final String sourceGrammar;
		private final VirtualLocation location;
		private final String name;
		/**
		 * Insertion order is kept for toString. Setting a property again replaces its value but
		 * keeps its first position.
		 */
		private final Map<String, Object> properties = new LinkedHashMap<>();

		GrammarElement(final String kind, final String sourceGrammar, final VirtualLocation location, final String name) {
			this.kind = kind;
			this.sourceGrammar = sourceGrammar;
			this.location = location;
			this.name = name;
		}

		/**
		 * Returns this so the make methods can chain properties.
		 */
		GrammarElement with(final String property, final Object value) {
			properties.put(property, value);
			return this;
		}

		public String getKind() {
			return kind;
		}

		/**
		 * A property (null when absent or not given).
		 */
		public Object get(final String property) {
			// Null both for a property never set and for one given as null.
			return properties.get(property);
		}

		@Override
		public String toString() {
			return kind + " " + name + " " + properties;
		}
	}

	/**
	 * The location as the parser generator wants it: file, line and column of the start.
	 */
	static VirtualLocation location(final NLocation loc) {
		// Decorated at the top with no inherited attributes; file, line and column are
		// synthesized, so none are needed.
		final DecoratedNode d = loc.decorate(TopNode.singleton, null, null, null);
		// The line and column attributes must hold Integer values, or the casts throw.
		return new VirtualLocation(d.synthesized(silver.core.Init.silver_core_filename__ON__silver_core_Location).toString(),
				(Integer) d.synthesized(silver.core.Init.silver_core_line__ON__silver_core_Location),
				(Integer) d.synthesized(silver.core.Init.silver_core_column__ON__silver_core_Location));
	}

	private static <T> List<T> list(final Collection<T> c) {
		// A null collection becomes an empty list. Any other is copied and wrapped, so later
		// changes to the caller's collection are not seen and the result cannot be modified.
		return c == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<T>(c));
	}

	public static CopperElementReference makeElementReference(final String sourceGrammar, final NLocation location,
			final String grammarName, final String name) {
		return new CopperElementReference(grammarName, name, location(location));
	}

	public static Regex makeSingleChar(final String c) {
		// Only the first character is used. An empty string throws
		// StringIndexOutOfBoundsException, and further characters are dropped.
		return new CharacterSetRegex().addLooseChar(c.charAt(0));
	}

	public static Regex makeCharRange(final String lower, final String upper) {
		// Both bounds take only their first character, with the same empty-string failure.
		return new CharacterSetRegex().addRange(lower.charAt(0), upper.charAt(0));
	}

	public static GrammarElement makeTerminal(final String sourceGrammar, final NLocation location, final String id,
			final String pp, final Regex regex, final Integer precedence, final String associativity, final String type,
			final String code, final Collection<?> classes, final CopperElementReference prefix,
			final Collection<CopperElementReference> submits, final Collection<CopperElementReference> dominates) {
		// Every property is recorded, even when null, so toString shows all of them in this order.
		return new GrammarElement("terminal", sourceGrammar, location(location), id).with("displayName", pp)
				.with("regex", regex).with("precedence", precedence).with("associativity", associativity)
				.with("type", type).with("code", code).with("classes", list(classes)).with("prefix", prefix)
				.with("submits", list(submits)).with("dominates", list(dominates));
	}

	public static GrammarElement makeTerminalClass(final String sourceGrammar, final NLocation location, final String id) {
		return new GrammarElement("terminalClass", sourceGrammar, location(location), id);
	}

	public static GrammarElement makeNonTerminal(final String sourceGrammar, final NLocation location, final String id,
			final String pp, final String type) {
		return new GrammarElement("nonterminal", sourceGrammar, location(location), id).with("displayName", pp)
				.with("type", type);
	}

	public static GrammarElement makeProduction(final String sourceGrammar, final NLocation location, final String id,
			final Integer precedence, final CopperElementReference operator, final String code,
			final CopperElementReference lhs, final Collection<CopperElementReference> rhs,
			final Collection<CopperElementReference> layout) {
		return new GrammarElement("production", sourceGrammar, location(location), id).with("precedence", precedence)
				.with("operator", operator).with("code", code).with("lhs", lhs).with("rhs", list(rhs))
				.with("layout", list(layout));
	}

	public static GrammarElement makeParserAttribute(final String sourceGrammar, final NLocation location, final String id,
			final String type, final String code) {
		return new GrammarElement("parserAttribute", sourceGrammar, location(location), id).with("type", type)
				.with("code", code);
	}

	public static GrammarElement makeDisambiguationFunction(final String sourceGrammar, final NLocation location,
			final String id, final String code, final Collection<?> members, final Boolean applicableToSubsets) {
		return new GrammarElement("disambiguationFunction", sourceGrammar, location(location), id).with("code", code)
				.with("members", list(members)).with("applicableToSubsets", applicableToSubsets);
	}

	public static Grammar makeGrammar(final String sourceGrammar, final NLocation location, final String id,
			final Collection<?> grammarElements) {
		return new Grammar(id, location(location)).addGrammarElements(list(grammarElements));
	}

	/**
	 * An extension grammar: its elements, then one "extension" element holding its marking
	 * terminals, bridge productions and glue disambiguation functions.
	 */
	public static Grammar makeExtensionGrammar(final String sourceGrammar, final NLocation location, final String id,
			final Collection<?> grammarElements, final Collection<?> markingTerminals, final Collection<?> bridgeProductions,
			final Collection<?> glueDisambiguationFunctions) {
		final VirtualLocation vl = location(location);
		// Copied into a modifiable list, because the one from list() cannot take the extension
		// element.
		final ArrayList<Object> elements = new ArrayList<>(list(grammarElements));
		// The extension element goes last, after the grammar's own elements, and shares the
		// grammar's location.
		elements.add(new GrammarElement("extension", sourceGrammar, vl, id).with("markingTerminals", list(markingTerminals))
				.with("bridgeProductions", list(bridgeProductions))
				.with("glueDisambiguationFunctions", list(glueDisambiguationFunctions)));
		return new Grammar(id, vl).addGrammarElements(elements);
	}

	public static ParserBean makeParserBean(final String sourceGrammar, final NLocation location, final String id,
			final String name, final CopperElementReference startSymbol, final Collection<CopperElementReference> startLayout,
			final Collection<String> interfaceNames, final String parserClassAuxCode, final String parserInitCode,
			final String preambleCode, final Grammar grammar) {
		final ParserBean p = new ParserBean(id, name, location(location));
		p.setStartSymbol(startSymbol);
		// list() turns null collections into empty ones here as well.
		p.addStartLayout(list(startLayout));
		p.addInterfaceNames(list(interfaceNames));
		p.setClassAuxiliaryCode(parserClassAuxCode);
		p.setParserInitCode(parserInitCode);
		p.setPreambleCode(preambleCode);
		p.addGrammar(grammar);
		return p;
	}

	/**
	 * A parser over a host grammar and an extension grammar.
	 */
	public static ParserBean makeExtendedParserBean(final String sourceGrammar, final NLocation location, final String id,
			final String name, final CopperElementReference startSymbol, final Collection<CopperElementReference> startLayout,
			final Collection<String> interfaceNames, final String parserClassAuxCode, final String parserInitCode,
			final String preambleCode, final Grammar hostGrammar, final Grammar extGrammar) {
		final ParserBean p = makeParserBean(sourceGrammar, location, id, name, startSymbol, startLayout, interfaceNames,
				parserClassAuxCode, parserInitCode, preambleCode, hostGrammar);
		// The host grammar is added first by makeParserBean, then the extension grammar.
		p.addGrammar(extGrammar);
		return p;
	}

	/**
	 * Where the parser generator would compile the specification into a parser class: it is not
	 * in this build, so this says so on standard error and gives status 1.
	 */
	public static silver.core.NIOVal compile(final ParserBean parser, final String packageName, final String parserName,
			final Boolean runMDA, final String outFile, final Boolean dumpHtml, final String dumpHtmlTo,
			final Boolean xmlDump, final IOToken io) {
		// Only the package, parser name, bean name, grammar count and outFile are reported;
		// nothing is written to outFile.
		System.err.println("Parser " + packageName + "." + parserName + " (" + parser.getName() + ", "
				+ parser.getGrammars().size() + " grammar(s)) was not generated into " + outFile
				+ ": the parser generator is not part of this build.");
		// The IO token is passed on unchanged with status 1.
		return new IOToken.IOVal(io, Integer.valueOf(1));
	}
}
