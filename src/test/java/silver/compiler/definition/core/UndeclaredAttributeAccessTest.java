/*
 * Builds grammar g's single file A.sv by hand: a nonterminal E given as a ready definition, and a
 * function f that returns e.foo for an attribute foo declared nowhere. The file is wrapped in a
 * grammar root spec, decorated with no inherited attributes and followed down to its declaration
 * list. The test expects exactly one error, the failed attribute lookup at foo's column.
 * Main.initAll runs first so the tree can be decorated.
 */
package silver.compiler.definition.core;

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

import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PntDcl;
import silver.compiler.definition.env.PtypeDef;
import silver.compiler.definition.type.PstarKind;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.compiler.driver.util.PgrammarRootSpec;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * Grammar g, one file A.sv:
 * <pre>
 * nonterminal E;
 * function f Integer ::= e::E { return e.foo; }
 * </pre>
 * foo is declared nowhere: the access reports the attribute's lookup error, and nothing else.
 */
class UndeclaredAttributeAccessTest {

	/**
	 * The global origin context passed to PdefaultEnvItem when the nonterminal's definition is
	 * built.
	 */
	private static final OriginContext O = OriginContext.GLOBAL_CONTEXT;

	@BeforeAll
	static void initGrammars() {
		// Prepares the compiler runtime before the single test builds and decorates its tree.
		silver.compiler.driver.Main.initAll();
	}

	private static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	/**
	 * Every location is one column wide in A.sv, with the index equal to the column, on the line
	 * given.
	 */
	private static NLocation loc(final int line, final int col) {
		return new Ploc(s("A.sv"), line, col, line, col + 1, col, col + 1);
	}

	private static NName name(final String id, final int col) {
		return new PnameIdLower(false, new TIdLower_t(s(id), loc(2, col)), loc(2, col));
	}

	private static NQName q(final String id, final int col) {
		return new PqNameId(false, name(id, col), loc(2, col));
	}

	@Test
	void accessOfUndeclaredAttributeReportsTheLookupError() {
		// nonterminal E, as the definition the grammar's interface holds
		final NAGDcl nt = new PdefsAGDcl(false, new ConsCell(new PtypeDef(false, PdefaultEnvItem.invoke(O, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo,
				silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo,
				new PntDcl(false, s("g:E"), ConsCell.nil, Boolean.FALSE, Boolean.FALSE, s("g"), loc(1, 0)))), ConsCell.nil), loc(1, 0));
		// function f Integer ::= e::E { return e.foo; }
		final NExpr access = new Paccess(false, new PbaseExpr(false, q("e", 40), loc(2, 40)), new TDot_t(s("."), loc(2, 41)), new PqNameAttrOccur(false, q("foo", 42), loc(2, 42)), loc(2, 40));
		// The function's one parameter, e::E, with the type name E at column 26.
		final NProductionRHS rhs = new PproductionRHSCons(false, new PproductionRHSElem(false, name("e", 23), new TColonColon_t(s("::"), loc(2, 24)),
				new PnominalTypeExpr(false, new PqNameTypeId(false, new TIdUpper_t(s("E"), loc(2, 26)), loc(2, 26)), loc(2, 26)), loc(2, 23)), new PproductionRHSNil(false, loc(2, 28)), loc(2, 23));
		// The body { return e.foo; }: a single return statement appended with snoc to an empty
		// statement list.
		final NProductionBody body = new PproductionBody(false, new TLCurly_t(s("{"), loc(2, 28)), new PproductionStmtsSnoc(false, new PproductionStmtsNil(false, loc(2, 30)),
				new PreturnDef(false, new TReturn_kwd(s("return"), loc(2, 30)), access, new TSemi_t(s(";"), loc(2, 45)), loc(2, 30)), loc(2, 30)), new TRCurly_t(s("}"), loc(2, 47)), loc(2, 28));
		// Declares f with the result type Integer at column 11 and no constraint list in its
		// signature.
		final NAGDcl f = new PfunctionDcl(false, new TFunction_kwd(s("function"), loc(2, 0)), name("f", 9),
				new PfunctionSignatureNoCL(false, new PfunctionLHS(false, new PintegerTypeExpr(false, new TInteger_tkwd(s("Integer"), loc(2, 11)), loc(2, 11)), loc(2, 11)),
						new TCCEQ_t(s("::="), loc(2, 19)), rhs, loc(2, 11)), body, loc(2, 0));
		final NRoot file = new Proot(false, null, null, new PnilImportStmts(false, loc(1, 0)),
				new PconsAGDcls(false, nt, new PconsAGDcls(false, f, new PnilAGDcls(false, loc(3, 0)), loc(2, 0)), loc(1, 0)), loc(1, 0));
		// The spec is decorated with a null inherited array, with no compiledGrammars as in the
		// two-grammar tests, then followed through grammar g to its first file and that file's
		// declarations.
		final DecoratedNode dcls = new PgrammarRootSpec(new PconsGrammar(false, file, new PnilGrammar(false)), new silver.core.Pnothing(false), s("g"), s("/src/g/"), 0, s("/gen/src/g/"))
				.decorate(TopNode.singleton, (Lazy[]) null, null, null).childDecorated(PgrammarRootSpec.i_g).childDecorated(PconsGrammar.i_h).childDecorated(Proot.i_ags);

		final ConsCell errors = dcls.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls);
		// A count of exactly one shows the failed lookup is the only error, with nothing further
		// from the return or the access.
		assertEquals(1, errors.length(), () -> errors.toString());
		// The message points at column 42, where the qualified name foo begins, not at the access
		// itself at column 40.
		assertEquals("A.sv:2:42: error: Undeclared attribute 'foo'.", ((Node) errors.head()).decorate(TopNode.singleton, (Lazy[]) null, null, null)
				.synthesized(silver.langutil.Init.silver_langutil_output__ON__silver_langutil_Message).toString());
	}
}
