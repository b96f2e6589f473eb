/*
 * Builds 'parser parse :: Integer { layout {...}; }' with a chosen list of layout terminal names
 * and decorates it in grammar test:p. The environment declares only the terminal test:p:WS. The
 * test then reads the declaration's errors. A layout naming just WS produces none, and adding
 * Missing produces exactly one message, placed at Missing's column, saying the type is undeclared.
 */
package silver.compiler.modification.copper;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.PnameIdUpper;
import silver.compiler.definition.core.PqNameId;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TIdUpper_t;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.core.TSemi_t;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PtermDcl;
import silver.compiler.definition.env.PtypeDef;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * 'parser parse :: Integer { layout {...}; }' in grammar test:p, whose environment declares the
 * terminal WS: the layout names terminals, and a name that is not declared is an error of the
 * parser declaration.
 */
class ParserLayoutTest {

	private static final OriginContext O = OriginContext.GLOBAL_CONTEXT;

	@BeforeAll
	static void initGrammars() {
		silver.compiler.driver.Main.initAll();
	}

	private static StringCatter s(final String text) {
		// Shorthand for wrapping Java text as a StringCatter.
		return new StringCatter(text);
	}

	private static NLocation loc(final int col) {
		return new Ploc(s("P.sv"), 9, col, 9, col + 1, col, col + 1);
	}

	/**
	 * Builds the term list recursively: the first name goes at col, and the rest start after that
	 * name plus two columns for ", ". For example, terms(34, "WS", "Missing") puts WS at 34 and
	 * Missing at 34 + 2 + 2 = 38.
	 */
	private static NTermList terms(final int col, final String... names) {
		// No names left, so the list ends with an empty node at the current column.
		if (names.length == 0) {
			return new PtermListNull(false, loc(col));
		}
		return new PtermListCons(false, new PqNameId(false, new PnameIdUpper(false, new TIdUpper_t(s(names[0]), loc(col)), loc(col)), loc(col)),
				terms(col + names[0].length() + 2, java.util.Arrays.copyOfRange(names, 1, names.length)), loc(col));
	}

	// parser parse :: Integer { layout {names}; }, decorated in test:p with WS declared.
	private static DecoratedNode parser(final String... names) {
		// The names start at column 34, right after the '{' at 33; the closing brace stays at
		// column 50 whatever names are passed.
		final NParserComponent layout = new PparserComponentLayout(false, new TLayout_kwd(s("layout"), loc(26)), new TLCurly_t(s("{"), loc(33)), terms(34, names),
				new TRCurly_t(s("}"), loc(50)), new TSemi_t(s(";"), loc(51)), loc(26));
		// The component list holds the layout component followed by an empty component.
		final NAGDcl p = new PparserDcl(false, new TParser_kwd(s("parser"), loc(0)),
				new PnameIdLower(false, new TIdLower_t(s("parse"), loc(7)), loc(7)), new TColonColon_t(s("::"), loc(13)),
				new PintegerTypeExpr(false, new TInteger_tkwd(s("Integer"), loc(16)), loc(16)), new TLCurly_t(s("{"), loc(24)),
				new PconsParserComponent(false, layout, new PnilParserComponent(false, loc(53)), loc(26)), new TRCurly_t(s("}"), loc(54)), loc(0));
		// Declares test:p:WS as a terminal of grammar test:p and wraps it as a type definition
		// keyed by TypeDclInfo's fullName, compareTo and isEqual attributes, so layout names can
		// resolve against it.
		final ConsCell ws = new ConsCell(new PtypeDef(false, PdefaultEnvItem.invoke(O,
				silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo,
				silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo,
				silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo,
				new PtermDcl(false, s("test:p:WS"), new silver.regex.Pepsilon(false), new silver.core.Pnothing(false), new silver.core.Pnothing(false), s("test:p"), loc(0)))), ConsCell.nil);
		final Lazy[] inhs = new Lazy[NAGDcl.num_inh_attrs];
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl] = c -> s("test:p");
		// The lambda builds a new scope holding only WS over the empty environment each time it is
		// called.
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl] = c -> PnewScopeEnv.invoke(O, ws, PemptyEnv.invoke(O));
		return p.decorate(TopNode.singleton, inhs, null, null);
	}

	private static ConsCell errors(final DecoratedNode parser) {
		return parser.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
	}

	@Test
	void layoutOfDeclaredTerminalsChecksClean() {
		final DecoratedNode parser = parser("WS");
		final ConsCell errors = errors(parser);
		// The supplier prints the errors only when the assertion fails.
		assertEquals(0, errors.length(), () -> errors.toString());
	}

	@Test
	void anUndeclaredTerminalInTheLayoutIsReported() {
		final ConsCell errors = errors(parser("WS", "Missing"));
		assertEquals(1, errors.length(), () -> errors.toString());
		// The single message is decorated so its output attribute renders file, line, column,
		// severity and text.
		final String out = ((Node) errors.head()).decorate(TopNode.singleton, (Lazy[]) null, null, null)
				.synthesized(silver.langutil.Init.silver_langutil_output__ON__silver_langutil_Message).toString();
		// Column 38 comes from the position arithmetic in terms for the second name.
		assertEquals("P.sv:9:38: error: Undeclared type 'Missing'.", out);
	}
}
