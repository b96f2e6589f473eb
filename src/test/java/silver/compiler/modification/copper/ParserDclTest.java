/*
 * Decorates the declaration 'parser parse :: Integer {...}' in grammar test:p with an empty
 * environment and checks the value it defines. Its defs, placed in a new scope, answer a lookup by
 * the full name test:p:parse and by the short name parse with exactly one declaration each. That
 * declaration's type scheme prints as a function from two Strings to ParseResult<Integer>. The
 * component list is a thunk that throws, so the test also shows that producing the defs and the
 * type never forces it.
 */
package silver.compiler.modification.copper;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.Thunk;
import common.TopNode;

import silver.compiler.definition.core.NAGDcl;
import silver.compiler.definition.core.PnameIdLower;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.core.TIdLower_t;
import silver.compiler.definition.core.TLCurly_t;
import silver.compiler.definition.core.TRCurly_t;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PgetValueDcl;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * A parser declaration defines a value of its grammar: a function from the input and the file
 * name to a parse result of the start nonterminal.
 */
class ParserDclTest {

	/**
	 * The single origin context passed to every invoke call in this class.
	 */
	private static final OriginContext O = OriginContext.GLOBAL_CONTEXT;

	@BeforeAll
	static void initGrammars() {
		silver.compiler.driver.Main.initAll();
	}

	private static NLocation loc(final int col) {
		return new Ploc(new StringCatter("P.sv"), 9, col, 9, col + 1, col, col + 1);
	}

	@Test
	void parserDefinesParseFunctionOfStartType() {
		// The grammar list is not read for the definition the declaration makes.
		final NAGDcl p = new PparserDcl(false, new TParser_kwd(new StringCatter("parser"), loc(0)),
				new PnameIdLower(false, new TIdLower_t(new StringCatter("parse"), loc(7)), loc(7)), new TColonColon_t(new StringCatter("::"), loc(13)),
				new PintegerTypeExpr(false, new TInteger_tkwd(new StringCatter("Integer"), loc(16)), loc(16)), new TLCurly_t(new StringCatter("{"), loc(24)),
				new Thunk<Object>(() -> { throw new AssertionError("components read"); }), new TRCurly_t(new StringCatter("}"), loc(40)), loc(0));
		// Only grammarName and env are filled in; the other inherited slots stay null.
		final Lazy[] inhs = new Lazy[NAGDcl.num_inh_attrs];
		// The grammar name becomes the prefix of the defined name, giving test:p:parse.
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl] = c -> new StringCatter("test:p");
		inhs[silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl] = c -> PemptyEnv.invoke(O);
		final DecoratedNode d = p.decorate(TopNode.singleton, inhs, null, null);

		final ConsCell defs = d.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
		final DecoratedNode env = PnewScopeEnv.invoke(O, defs, PemptyEnv.invoke(O));
		// The full name is the grammar name, a colon, and the declared name.
		final ConsCell found = PgetValueDcl.invoke(O, new StringCatter("test:p:parse"), env);
		assertEquals(1, found.length());
		// The short name resolves to one declaration as well.
		assertEquals(1, PgetValueDcl.invoke(O, new StringCatter("parse"), env).length());
		// The found item is a node; decorating it with no inherited attributes exposes its
		// typeScheme.
		final DecoratedNode dcl = ((common.Node) found.head()).decorate(TopNode.singleton, (Lazy[]) null, null, null);
		// The type scheme is itself a node, which is decorated so its typerep can be read.
		final DecoratedNode scheme = ((common.Node) dcl.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo)).decorate(TopNode.singleton, (Lazy[]) null, null, null);
		final Object t = scheme.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType);
		// The printed function type puts the result before ::= and the two String parameters after
		// it.
		assertEquals("(silver:core:ParseResult<Integer> ::= String String)", silver.compiler.definition.type.PprettyType.invoke(O, t).toString());
	}
}
