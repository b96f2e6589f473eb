/*
 * Builds a Copper grammar with one terminal, one nonterminal and one production through the copper
 * grammar's functions. It then checks the ParserBean they produce: the start symbol, the kinds and
 * order of the elements, the terminal's regex structure and the production's left-hand side. Every
 * call shares the origin context, the grammar name g and one location. ref makes a reference to a
 * named element of g.
 */
package silver.compiler.definition.concrete_syntax.copper;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.ConsCell;
import common.CopperUtil.GrammarElement;
import common.OriginContext;
import common.StringCatter;
import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.CharacterSetRegex;
import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.ConcatenationRegex;
import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.CopperElementReference;
import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.Grammar;
import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.KleeneStarRegex;
import edu.umn.cs.melt.copper.compiletime.spec.grammarbeans.ParserBean;
import silver.core.Ploc;

class CopperSpecTest {

	static final OriginContext oc = OriginContext.GLOBAL_CONTEXT;
	static final StringCatter g = new StringCatter("test:grammar");
	/**
	 * A single one-line span in Test.sv, given to every element.
	 */
	static final Ploc loc = new Ploc(new StringCatter("Test.sv"), 1, 0, 1, 5, 0, 5);

	@BeforeAll
	static void initGrammars() {
		Init.initAllStatics();
		Init.init();
		Init.postInit();
	}

	static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	static Object ref(final String name) {
		return PelementReference.invoke(oc, g, loc, g, s(name));
	}

	@Test
	void specificationIsBuiltIntoTheBeans() {
		// Id_t: [a-z][a-z]*
		final Object lower = PcharacterSetRegex.invoke(oc, PcharRange.invoke(oc, s("a"), s("z")));
		// The same character-set object serves as the first part and as the body of the star.
		final Object idRegex = PconcatenationRegex.invoke(oc, ConsCell.fromList(List.of(lower, PkleeneStarRegex.invoke(oc, lower))));
		final Object terminal = Pterminal_.invoke(oc, g, loc, s("Id_t"), s("identifier"), idRegex, false, 0, s(""), s("Object"),
				s(""), ConsCell.nil, false, null, ConsCell.nil, ConsCell.nil);
		final Object nonterminal = Pnonterminal_.invoke(oc, g, loc, s("Root"), s("Root"), s("Object"));
		final Object production = Pproduction_.invoke(oc, g, loc, s("root_id"), false, 0, false, null, s(""), ref("Root"),
				ConsCell.fromList(List.of(ref("Id_t"))), ConsCell.nil);
		final Object grammar = Pgrammar_.invoke(oc, g, loc, g, ConsCell.fromList(List.of(terminal, nonterminal, production)));
		// Root is the start symbol, and the one grammar carries the three elements.
		final ParserBean parser = (ParserBean) PparserBean.invoke(oc, g, loc, s("Parser_test"), s("test:parse"), ref("Root"),
				ConsCell.nil, ConsCell.nil, s(""), s(""), s(""), grammar);

		assertEquals("Root", parser.getStartSymbol().getName());
		final Grammar spec = parser.getGrammars().get(0);
		final List<Object> elements = spec.getGrammarElements();
		// The elements are expected in the order they were passed to Pgrammar_.
		assertEquals(List.of("terminal", "nonterminal", "production"),
				elements.stream().map(e -> ((GrammarElement) e).getKind()).toList());

		final ConcatenationRegex regex = (ConcatenationRegex) ((GrammarElement) elements.get(0)).get("regex");
		final CharacterSetRegex first = (CharacterSetRegex) regex.getSubexps().get(0);
		// The set covers a to z only, so lower-case q is in it and upper-case Q is not.
		assertTrue(first.contains('q'));
		assertFalse(first.contains('Q'));
		assertInstanceOf(KleeneStarRegex.class, regex.getSubexps().get(1));

		final GrammarElement root = (GrammarElement) elements.get(2);
		// Element 2 is the production; its lhs is the reference made for Root.
		assertEquals("Root", ((CopperElementReference) root.get("lhs")).getName());
	}
}
