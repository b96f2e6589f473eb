/*
 * Tests the checks on attribute equations by building the syntax trees of a small grammar g by
 * hand, decorating each tree as one AGDcl, and counting and printing its errors. The grammar
 * helpers join a type definition for E, two synthesized Integer attributes, one occurs declaration
 * and one abstract production whose body holds a single statement; the tests vary that statement
 * or append more declarations after it. errors supplies grammarName g and an environment built
 * from the tree's own defs and occursDefs, and output turns a message into text. The expected
 * messages depend on the line and column each helper gives its nodes.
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
import common.Thunk;
import common.TopNode;

import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PntDcl;
import silver.compiler.definition.env.PoccursEnv;
import silver.compiler.definition.env.PtypeDef;
import silver.compiler.definition.type.syntax.PbotlNone;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * The compiler checks, in grammar g,
 * <pre>
 * nonterminal E;
 * synthesized attribute val :: Integer;
 * attribute val occurs on E;
 * abstract production lit top::E ::= { top.val = 1; }
 * </pre>
 * with no errors; an equation of the wrong type, or for an attribute that does not occur on E, is
 * one error at the equation. A child is referenced as a child: in
 * 'abstract production p top::E ::= c::E { top.val = c.val; }' there are no errors, and 'c.val = 1;'
 * is one error at c, as val is synthesized. (The tree has no nonterminal declaration production: 'nonterminal E;'
 * is the defsAGDcl of the nonterminal's type definition.)
 */
class AttributeEquationCheckTest {

	/**
	 * The origin context passed to each invoke call.
	 */
	private static final OriginContext O = OriginContext.GLOBAL_CONTEXT;

	@BeforeAll
	static void initGrammars() {
		silver.compiler.driver.Main.initAll();
	}

	/**
	 * A location in A.sv that is one column wide, starting at col; messages print it as file, line
	 * and column, so loc(4, 37) shows up as A.sv:4:37.
	 */
	private static NLocation loc(final int line, final int col) {
		return new Ploc(new StringCatter("A.sv"), line, col, line, col + 1, col, col + 1);
	}

	private static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	private static NName lower(final String id, final int line, final int col) {
		return new PnameIdLower(false, new TIdLower_t(s(id), loc(line, col)), loc(line, col));
	}

	private static NQName qLower(final String id, final int line, final int col) {
		return new PqNameId(false, lower(id, line, col), loc(line, col));
	}

	/**
	 * The joined declaration takes the location of its head.
	 */
	private static NAGDcl append(final NAGDcl h, final NAGDcl t) {
		return new PappendAGDcl(false, h, t, h.getAnno_silver_core_location());
	}

	/** synthesized attribute name :: Integer; on the given line */
	private static NAGDcl synDcl(final String name, final int line) {
		// The columns are fixed, so two calls differ only in name and line.
		return new PattributeDclSyn(false, new TSynthesized_kwd(s("synthesized"), loc(line, 0)), new TAttribute_kwd(s("attribute"), loc(line, 12)),
				lower(name, line, 22), new PbotlNone(false, loc(line, 25)), new TColonColon_t(s("::"), loc(line, 26)),
				new PintegerTypeExpr(false, new TInteger_tkwd(s("Integer"), loc(line, 29)), loc(line, 29)), new TSemi_t(s(";"), loc(line, 36)), loc(line, 0));
	}

	/** The declarations of the grammar, ending in: abstract production lit top::E ::= { top.attr = e; } */
	private static NAGDcl grammar(final String attr, final NExpr e) {
		// The equation sits at 4:37 and the attribute name at 4:41, which is where the type error
		// and the occurrence error are reported.
		final NProductionStmt eq = new PattributeDef(false, new PconcreteDefLHS(false, qLower("top", 4, 37), loc(4, 37)), new TDot_t(s("."), loc(4, 40)),
				new PqNameAttrOccur(false, qLower(attr, 4, 41), loc(4, 41)), new TEqual_t(s("="), loc(4, 45)), e, new TSemi_t(s(";"), loc(4, 48)), loc(4, 37));
		return grammar(new PproductionRHSNil(false, loc(4, 34)), eq);
	}

	/** The declarations of the grammar, ending in: abstract production lit top::E ::= rhs { eq } */
	private static NAGDcl grammar(final NProductionRHS rhs, final NProductionStmt eq) {
		// The type definition for g:E gets its item through invoke with the TypeDclInfo slots of
		// fullName, compareTo and isEqual, so its environment names are read at a known slot
		// without a scan.
		final NAGDcl nt = new PdefsAGDcl(false, new ConsCell(new PtypeDef(false, PdefaultEnvItem.invoke(O,
				silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo,
				silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo,
				silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo,
				new PntDcl(false, s("g:E"), ConsCell.nil, Boolean.FALSE, Boolean.FALSE, s("g"), loc(1, 0)))), ConsCell.nil), loc(1, 0));
		final NAGDcl occurs = new PattributionDcl(false, new TAttribute_kwd(s("attribute"), loc(3, 0)), qLower("val", 3, 10), new PbotlNone(false, loc(3, 13)),
				new TOccurs_kwd(s("occurs"), loc(3, 14)), new TOn_kwd(s("on"), loc(3, 21)),
				new PqNameId(false, new PnameIdUpper(false, new TIdUpper_t(s("E"), loc(3, 24)), loc(3, 24)), loc(3, 24)), new PbotlNone(false, loc(3, 25)),
				new TSemi_t(s(";"), loc(3, 25)), loc(3, 0));
		final NProductionSignature sig = new PproductionSignatureNoCL(false,
				new PproductionLHS(false, lower("top", 4, 24), new TColonColon_t(s("::"), loc(4, 27)),
						new PnominalTypeExpr(false, new PqNameTypeId(false, new TIdUpper_t(s("E"), loc(4, 29)), loc(4, 29)), loc(4, 29)), loc(4, 24)),
				new TCCEQ_t(s("::="), loc(4, 31)), rhs, loc(4, 24));
		final NProductionBody body = new PproductionBody(false, new TLCurly_t(s("{"), loc(4, 35)),
				new PproductionStmtsSnoc(false, new PproductionStmtsNil(false, loc(4, 37)), eq, loc(4, 37)), new TRCurly_t(s("}"), loc(4, 50)), loc(4, 35));
		final NAGDcl prod = new PproductionDcl(false, new TAbstract_kwd(s("abstract"), loc(4, 0)), new TProduction_kwd(s("production"), loc(4, 9)),
				lower("lit", 4, 20), sig, body, loc(4, 0));
		// The order is E, val, other, the occurrence of val on E, then the production; every part
		// is checked against one environment built from the whole tree.
		return append(nt, append(synDcl("val", 2), append(synDcl("other", 5), append(occurs, prod))));
	}

	// Decorates the declarations in grammar g, in an environment holding their own definitions and
	// occurrences, as the grammar builds it from the definitions of its declarations.
	private static ConsCell errors(final NAGDcl dcls) {
		final Lazy[] inhs = new Lazy[NAGDcl.num_inh_attrs];
		// self is a one-element array so that the env lambda can refer to the decorated node,
		// which is assigned only after the lambda is created.
		final DecoratedNode[] self = new DecoratedNode[1];
		inhs[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl] = c -> s("g");
		// The occurrences are layered over a new scope of the definitions, over an empty
		// environment. Both come from the same decorated node, and the thunks read self[0] only
		// when forced, which keeps the circular reference working once self[0] is set.
		inhs[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl] = c -> PoccursEnv.invoke(O,
				new Thunk<Object>(() -> self[0].synthesized(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl)),
				PnewScopeEnv.invoke(O, new Thunk<Object>(() -> self[0].synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl)), PemptyEnv.invoke(O)));
		self[0] = dcls.decorate(TopNode.singleton, inhs, null, null);
		return self[0].synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
	}

	private static String output(final Object message) {
		// Messages are decorated with no inherited attributes, so a null table is passed.
		return ((Node) message).decorate(TopNode.singleton, (Lazy[]) null, null, null)
				.synthesized(silver.langutil.Init.silver_langutil_output__ON__silver_langutil_Message).toString();
	}

	@Test
	void wellTypedEquationHasNoErrors() {
		// An Integer literal for the Integer attribute val gives no errors.
		final ConsCell errors = errors(grammar("val", new PintConst(false, new TInt_t(s("1"), loc(4, 47)), loc(4, 47))));
		// The supplier builds the message text only when the assertion fails.
		assertEquals(0, errors.length(), () -> errors.toString());
	}

	@Test
	void stringForIntegerAttributeIsOneTypeError() {
		// A string literal for val is a single type error, reported at the equation's location,
		// 4:37.
		final ConsCell errors = errors(grammar("val", new PstringConst(false, new TString_t(s("\"a\""), loc(4, 47)), loc(4, 47))));
		assertEquals(1, errors.length(), () -> errors.toString());
		assertEquals("A.sv:4:37: error: Attribute val has type Integer but the expression being assigned to it has type String", output(errors.head()));
	}

	@Test
	void equationForAttributeNotOccurringOnE() {
		// other is declared but does not occur on E, so the error is reported at the attribute
		// name, column 41.
		final ConsCell errors = errors(grammar("other", new PintConst(false, new TInt_t(s("1"), loc(4, 47)), loc(4, 47))));
		assertEquals(1, errors.length(), () -> errors.toString());
		assertEquals("A.sv:4:41: error: Attribute 'other' does not occur on 'g:E'", output(errors.head()));
	}

	/** abstract production p top::E ::= c::E { lhs.val = e; } (the production is named lit here) */
	private static NAGDcl childGrammar(final String lhs, final int lhsCol, final NExpr e) {
		// The production has a single child c::E, starting at 4:34.
		final NProductionRHS rhs = new PproductionRHSCons(false, new PproductionRHSElem(false, lower("c", 4, 34), new TColonColon_t(s("::"), loc(4, 35)),
				new PnominalTypeExpr(false, new PqNameTypeId(false, new TIdUpper_t(s("E"), loc(4, 37)), loc(4, 37)), loc(4, 37)), loc(4, 34)),
				new PproductionRHSNil(false, loc(4, 38)), loc(4, 34));
		// Columns follow from lhsCol: the dot at lhsCol+1, the attribute name at lhsCol+2, the
		// equals sign at lhsCol+6, the semicolon fixed at 55.
		final NProductionStmt eq = new PattributeDef(false, new PconcreteDefLHS(false, qLower(lhs, 4, lhsCol), loc(4, lhsCol)), new TDot_t(s("."), loc(4, lhsCol + 1)),
				new PqNameAttrOccur(false, qLower("val", 4, lhsCol + 2), loc(4, lhsCol + 2)), new TEqual_t(s("="), loc(4, lhsCol + 6)), e, new TSemi_t(s(";"), loc(4, 55)), loc(4, lhsCol));
		return grammar(rhs, eq);
	}

	@Test
	void childIsReferencedAsAChildAndItsSynthesizedAttributeCannotBeDefined() {
		// top.val = c.val;
		final NExpr cVal = new Paccess(false, new PbaseExpr(false, qLower("c", 4, 50), loc(4, 50)), new TDot_t(s("."), loc(4, 51)),
				new PqNameAttrOccur(false, qLower("val", 4, 52), loc(4, 52)), loc(4, 50));
		// Reading c.val on the right side is allowed, so there are no errors.
		final ConsCell ok = errors(childGrammar("top", 40, cVal));
		assertEquals(0, ok.length(), () -> ok.toString());

		// c.val = 1;
		final ConsCell errors = errors(childGrammar("c", 40, new PintConst(false, new TInt_t(s("1"), loc(4, 48)), loc(4, 48))));
		assertEquals(1, errors.length(), () -> errors.toString());
		// With lhsCol 40, the error is reported at the equation's location, 4:40.
		assertEquals("A.sv:4:40: error: Cannot define synthesized attribute 'val' on child 'c'", output(errors.head()));
	}

	/** attribute a occurs on N; on the given line */
	private static NAGDcl occursOn(final String a, final String nt, final int line) {
		return new PattributionDcl(false, new TAttribute_kwd(s("attribute"), loc(line, 0)), qLower(a, line, 10), new PbotlNone(false, loc(line, 16)),
				new TOccurs_kwd(s("occurs"), loc(line, 17)), new TOn_kwd(s("on"), loc(line, 24)),
				new PqNameId(false, new PnameIdUpper(false, new TIdUpper_t(s(nt), loc(line, 27)), loc(line, 27)), loc(line, 27)), new PbotlNone(false, loc(line, 28)),
				new TSemi_t(s(";"), loc(line, 28)), loc(line, 0));
	}

	/** name.trans.depth = 1; at line 4, column 40 */
	private static NProductionStmt transDepthEq(final String name) {
		// Column 40 for the name, 42 for trans, 48 for depth and 56 for the literal; the
		// statement's location is 4:40.
		return new PtransInhAttributeDef(false, new PconcreteDefLHS(false, qLower(name, 4, 40), loc(4, 40)), new TDot_t(s("."), loc(4, 41)),
				new PqNameAttrOccur(false, qLower("trans", 4, 42), loc(4, 42)), new TDot_t(s("."), loc(4, 47)),
				new PqNameAttrOccur(false, qLower("depth", 4, 48), loc(4, 48)), new TEqual_t(s("="), loc(4, 54)),
				new PintConst(false, new TInt_t(s("1"), loc(4, 56)), loc(4, 56)), new TSemi_t(s(";"), loc(4, 57)), loc(4, 40));
	}

	@Test
	void inheritedEquationOnATranslationAttributeIsCheckedAgainstItsType() {
		// nonterminal S; translation attribute trans :: S; attribute trans occurs on E;
		// inherited attribute depth :: Integer; attribute depth occurs on S;
		// abstract production lit top::E ::= c::E { c.trans.depth = 1; }, and with a local,
		// abstract production lit top::E ::= { local l :: E; l.trans.depth = 1; }
		final NAGDcl nt = new PdefsAGDcl(false, new ConsCell(new PtypeDef(false, PdefaultEnvItem.invoke(O,
				silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo,
				silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo,
				silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo,
				new PntDcl(false, s("g:S"), ConsCell.nil, Boolean.FALSE, Boolean.FALSE, s("g"), loc(6, 0)))), ConsCell.nil), loc(6, 0));
		final NAGDcl trans = new PattributeDclTrans(false, new TTranslation_kwd(s("translation"), loc(7, 0)), new TAttribute_kwd(s("attribute"), loc(7, 12)),
				lower("trans", 7, 22), new PbotlNone(false, loc(7, 27)), new TColonColon_t(s("::"), loc(7, 28)),
				new PnominalTypeExpr(false, new PqNameTypeId(false, new TIdUpper_t(s("S"), loc(7, 31)), loc(7, 31)), loc(7, 31)), new TSemi_t(s(";"), loc(7, 32)), loc(7, 0));
		final NAGDcl depth = new PattributeDclInh(false, new TInherited_kwd(s("inherited"), loc(9, 0)), new TAttribute_kwd(s("attribute"), loc(9, 10)),
				lower("depth", 9, 20), new PbotlNone(false, loc(9, 25)), new TColonColon_t(s("::"), loc(9, 26)),
				new PintegerTypeExpr(false, new TInteger_tkwd(s("Integer"), loc(9, 29)), loc(9, 29)), new TSemi_t(s(";"), loc(9, 36)), loc(9, 0));
		final NProductionRHS rhs = new PproductionRHSCons(false, new PproductionRHSElem(false, lower("c", 4, 34), new TColonColon_t(s("::"), loc(4, 35)),
				new PnominalTypeExpr(false, new PqNameTypeId(false, new TIdUpper_t(s("E"), loc(4, 37)), loc(4, 37)), loc(4, 37)), loc(4, 34)),
				new PproductionRHSNil(false, loc(4, 38)), loc(4, 34));
		// rest is appended after the whole tree from grammar, so g also declares E, val and other,
		// followed by S, trans and its occurrence on E, then depth and its occurrence on S.
		final NAGDcl rest = append(nt, append(trans, append(occursOn("trans", "E", 8), append(depth, occursOn("depth", "S", 10)))));
		final ConsCell errors = errors(append(grammar(rhs, transDepthEq("c")), rest));
		// head() is taken only in the failure message, which runs only when the list is not empty.
		assertEquals(0, errors.length(), () -> output(errors.head()));
		final NProductionStmt local = new PlocalAttributeDcl(false, new TLocal_kwd(s("local"), loc(4, 36)), new TAttribute_kwd(s("attribute"), loc(4, 36)),
				lower("l", 4, 36), new TColonColon_t(s("::"), loc(4, 37)),
				new PnominalTypeExpr(false, new PqNameTypeId(false, new TIdUpper_t(s("E"), loc(4, 38)), loc(4, 38)), loc(4, 38)), new TSemi_t(s(";"), loc(4, 39)), loc(4, 36));
		// Uses the same rest, but the production has no children and its body is a local l::E
		// followed by the equation, so the inherited equation on a translation attribute is also
		// checked for a local.
		final ConsCell localErrors = errors(append(grammar(new PproductionRHSNil(false, loc(4, 34)),
				new PproductionStmtAppend(false, local, transDepthEq("l"), loc(4, 36))), rest));
		assertEquals(0, localErrors.length(), () -> output(localErrors.head()));
	}
}
