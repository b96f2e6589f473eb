package silver.compiler.driver.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import silver.compiler.definition.core.*;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PgetValueDcl;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * Grammar g of two files, each declaring one function and importing nothing:
 * 'function f Integer ::= x::Integer { return x + 1; }' in A.sv and
 * 'function h Integer ::= x::Integer { return x + f; }' in B.sv. The grammar defines both
 * functions, exports no grammar, and B's body sees A's f through the grammar's environment.
 */
class GrammarRootSpecTest {

	private static final OriginContext O = OriginContext.GLOBAL_CONTEXT;

	@BeforeAll
	static void initGrammars() {
		// Every test builds and decorates compiler trees, so the grammars are initialised once,
		// before the first test.
		silver.compiler.driver.Main.initAll();
	}

	private static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	private static NName name(final String file, final String id, final int col) {
		return new PnameIdLower(false, new TIdLower_t(s(id), loc(file, col)), loc(file, col));
	}

	private static NLocation loc(final String file, final int col) {
		return new Ploc(s(file), 1, col, 1, col + 1, col, col + 1);
	}

	// One file: 'function <fn> Integer ::= x::Integer { return x + <rhs>; }', importing nothing. The
	// tree has no productions for a grammar declaration or module statements, and no equation of the
	// file reads them, so they are left out.
	private static NRoot file(final String file, final String fn, final NExpr rhs) {
		// The columns follow the one-line text in the class comment: Integer at 11 and 26, the
		// parameter x at 23, and the x of the sum at 43.
		final Object integer11 = new PintegerTypeExpr(false, new TInteger_tkwd(s("Integer"), loc(file, 11)), loc(file, 11));
		final Object integer26 = new PintegerTypeExpr(false, new TInteger_tkwd(s("Integer"), loc(file, 26)), loc(file, 26));
		final NFunctionSignature sig = new PfunctionSignatureNoCL(false, new PfunctionLHS(false, integer11, loc(file, 11)), new TCCEQ_t(s("::="), loc(file, 19)),
				new PproductionRHSCons(false, new PproductionRHSElem(false, name(file, "x", 23), new TColonColon_t(s("::"), loc(file, 24)), integer26, loc(file, 23)),
						new PproductionRHSNil(false, loc(file, 33)), loc(file, 23)), loc(file, 11));
		final NExpr sum = new Pplus(false, new PbaseExpr(false, new PqNameId(false, name(file, "x", 43), loc(file, 43)), loc(file, 43)), new TPlus_t(s("+"), loc(file, 45)), rhs, loc(file, 43));
		final NProductionBody body = new PproductionBody(false, new TLCurly_t(s("{"), loc(file, 34)),
				new PproductionStmtsSnoc(false, new PproductionStmtsNil(false, loc(file, 36)), new PreturnDef(false, new TReturn_kwd(s("return"), loc(file, 36)), sum, new TSemi_t(s(";"), loc(file, 50)), loc(file, 36)), loc(file, 36)),
				new TRCurly_t(s("}"), loc(file, 52)), loc(file, 34));
		final NAGDcl dcl = new PfunctionDcl(false, new TFunction_kwd(s("function"), loc(file, 0)), name(file, fn, 9), sig, body, loc(file, 0));
		return new Proot(false, null, null, new PnilImportStmts(false, loc(file, 0)), new PconsAGDcls(false, dcl, new PnilAGDcls(false, loc(file, 53)), loc(file, 0)), loc(file, 0));
	}

	private static DecoratedNode grammar() {
		final NRoot a = file("A.sv", "f", new PintConst(false, new TInt_t(s("1"), loc("A.sv", 47)), loc("A.sv", 47)));
		final NRoot b = file("B.sv", "h", new PbaseExpr(false, new PqNameId(false, name("B.sv", "f", 47), loc("B.sv", 47)), loc("B.sv", 47)));
		// A is the head of the grammar and B comes after it, so the tests reach B through the
		// tail.
		final NGrammar g = new PconsGrammar(false, a, new PconsGrammar(false, b, new PnilGrammar(false)));
		// The tree is decorated at the top with no inherited attributes. The grammar is named g,
		// which gives the full names g:f and g:h.
		return new PgrammarRootSpec(g, new silver.core.Pnothing(false), s("g"), s("/src/g/"), 0, s("/gen/src/g/"))
				.decorate(TopNode.singleton, (Lazy[]) null, null, null);
	}

	@Test
	void theGrammarDefinesBothFilesFunctionsAndExportsNothing() {
		final DecoratedNode spec = grammar();
		final ConsCell defs = spec.synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_driver_util_RootSpec);
		// There is one definition per function and nothing else.
		assertEquals(2, defs.length());
		for (final String fn : new String[] { "g:f", "g:h" }) {
			// Each full name is looked up in a scope holding only these definitions, and must find
			// exactly one declaration: neither missing nor doubled.
			assertEquals(1, PgetValueDcl.invoke(O, s(fn), PnewScopeEnv.invoke(O, defs, PemptyEnv.invoke(O))).length(), fn);
		}
		final ConsCell exported = spec.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_exportedGrammars__ON__silver_compiler_driver_util_RootSpec);
		assertTrue(exported.nil());
	}

	@Test
	void aFileSeesTheOtherFilesDefinitions() {
		// B's 'x + f' finds A's f: the one error is the type of f, not an undeclared name.
		final DecoratedNode b = grammar().childDecorated(PgrammarRootSpec.i_g).childDecorated(PconsGrammar.i_t).childDecorated(PconsGrammar.i_h);
		final ConsCell errors = b.childDecorated(Proot.i_ags).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls);
		assertEquals(1, errors.length(), () -> errors.toString());
		// Messages are kept undecorated, so one must be decorated to read its output text.
		final DecoratedNode err = ((common.Node) errors.head()).decorate(TopNode.singleton, (Lazy[]) null, null, null);
		// f is a function, so its type is (Integer ::= Integer). The place 1:43 is the start of
		// the sum 'x + f'.
		assertEquals("B.sv:1:43: error: Operands to + must be the same type. Instead they are Integer and (Integer ::= Integer)",
				err.synthesized(silver.langutil.Init.silver_langutil_output__ON__silver_langutil_Message).toString());
	}
}
