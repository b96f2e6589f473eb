/*
 * Builds the syntax tree of a four-declaration grammar by hand and reads its errors. The tree is
 * decorated with an environment assembled from the tree's own defs and occurrence defs.
 * grammar(lhs) changes only the name on the left of the equation. With top the tree has no errors;
 * with x it has one undeclared-value error at the equation. loc gives one-column spans in A.sv.
 * append nests the declarations to the right in PappendAGDcl nodes.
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
import silver.compiler.modification.defaultattr.PaspectDefaultProduction;
import silver.compiler.modification.defaultattr.PaspectDefaultProductionSignature;
import silver.compiler.modification.defaultattr.TDefault_kwd;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * The compiler checks, in grammar g,
 * <pre>
 * nonterminal E;
 * synthesized attribute val :: Integer;
 * attribute val occurs on E;
 * aspect default production top::E ::= { top.val = 1; }
 * </pre>
 * with no errors: the aspect's signature declares top for its body. An equation on a name the
 * signature does not declare is an undeclared value. (The aspect default production is the one
 * aspect declaration in the tree.)
 */
class AspectDclCheckTest {

	/**
	 * Origin context shared by every invoke in this class.
	 */
	private static final OriginContext O = OriginContext.GLOBAL_CONTEXT;

	@BeforeAll
	static void initGrammars() {
		silver.compiler.driver.Main.initAll();
	}

	private static NLocation loc(final int line, final int col) {
		// Spans column col to col + 1 on a single line; the last two arguments repeat the same
		// pair.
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

	private static NAGDcl append(final NAGDcl h, final NAGDcl t) {
		// The joined node takes the head declaration's location.
		return new PappendAGDcl(false, h, t, h.getAnno_silver_core_location());
	}

	/** The declarations of the grammar, ending in: aspect default production top::E ::= { lhs.val = 1; } */
	private static NAGDcl grammar(final String lhs) {
		final NAGDcl nt = new PdefsAGDcl(false, new ConsCell(new PtypeDef(false, PdefaultEnvItem.invoke(O,
				silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo,
				silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo,
				silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo,
				new PntDcl(false, s("g:E"), ConsCell.nil, Boolean.FALSE, Boolean.FALSE, s("g"), loc(1, 0)))), ConsCell.nil), loc(1, 0));
		final NAGDcl syn = new PattributeDclSyn(false, new TSynthesized_kwd(s("synthesized"), loc(2, 0)), new TAttribute_kwd(s("attribute"), loc(2, 12)),
				lower("val", 2, 22), new PbotlNone(false, loc(2, 25)), new TColonColon_t(s("::"), loc(2, 26)),
				new PintegerTypeExpr(false, new TInteger_tkwd(s("Integer"), loc(2, 29)), loc(2, 29)), new TSemi_t(s(";"), loc(2, 36)), loc(2, 0));
		final NAGDcl occurs = new PattributionDcl(false, new TAttribute_kwd(s("attribute"), loc(3, 0)), qLower("val", 3, 10), new PbotlNone(false, loc(3, 13)),
				new TOccurs_kwd(s("occurs"), loc(3, 14)), new TOn_kwd(s("on"), loc(3, 21)),
				new PqNameId(false, new PnameIdUpper(false, new TIdUpper_t(s("E"), loc(3, 24)), loc(3, 24)), loc(3, 24)), new PbotlNone(false, loc(3, 25)),
				new TSemi_t(s(";"), loc(3, 25)), loc(3, 0));
		final NProductionStmt eq = new PattributeDef(false, new PconcreteDefLHS(false, qLower(lhs, 4, 40), loc(4, 40)), new TDot_t(s("."), loc(4, 43)),
				new PqNameAttrOccur(false, qLower("val", 4, 44), loc(4, 44)), new TEqual_t(s("="), loc(4, 48)),
				new PintConst(false, new TInt_t(s("1"), loc(4, 50)), loc(4, 50)), new TSemi_t(s(";"), loc(4, 51)), loc(4, 40));
		// The signature top::E ::= starts at column 26 and is what declares top for the body's
		// equation.
		final PaspectDefaultProductionSignature sig = new PaspectDefaultProductionSignature(false, lower("top", 4, 26), new TColonColon_t(s("::"), loc(4, 29)),
				new PnominalTypeExpr(false, new PqNameTypeId(false, new TIdUpper_t(s("E"), loc(4, 31)), loc(4, 31)), loc(4, 31)),
				new TCCEQ_t(s("::="), loc(4, 33)), loc(4, 26));
		final NProductionBody body = new PproductionBody(false, new TLCurly_t(s("{"), loc(4, 38)),
				new PproductionStmtsSnoc(false, new PproductionStmtsNil(false, loc(4, 40)), eq, loc(4, 40)), new TRCurly_t(s("}"), loc(4, 53)), loc(4, 38));
		final NAGDcl aspect = new PaspectDefaultProduction(false, new TAspect_kwd(s("aspect"), loc(4, 0)), new TDefault_kwd(s("default"), loc(4, 7)),
				new TProduction_kwd(s("production"), loc(4, 15)), sig, body, loc(4, 0));
		// Nested to the right: nt, then syn, then occurs, then the aspect.
		return append(nt, append(syn, append(occurs, aspect)));
	}

	// Decorates the declarations in grammar g, in an environment holding their own definitions and
	// occurrences, as the grammar builds it from the definitions of its declarations.
	private static ConsCell errors(final NAGDcl dcls) {
		// grammarName and env are the only inherited attributes supplied.
		final Lazy[] inhs = new Lazy[NAGDcl.num_inh_attrs];
		final DecoratedNode[] self = new DecoratedNode[1];
		inhs[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl] = c -> s("g");
		// env is an occurs layer made from the occursDefs, over a new scope holding the defs, over
		// an empty env. Both are read lazily from the decorated node. The thunks run only after
		// self[0] is assigned, which is why the node is held in an array.
		inhs[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl] = c -> PoccursEnv.invoke(O,
				new Thunk<Object>(() -> self[0].synthesized(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl)),
				PnewScopeEnv.invoke(O, new Thunk<Object>(() -> self[0].synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl)), PemptyEnv.invoke(O)));
		self[0] = dcls.decorate(TopNode.singleton, inhs, null, null);
		// Demanding errors pulls env, which in turn demands defs and occursDefs from this same
		// node.
		return self[0].synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
	}

	private static String output(final Object message) {
		// output is the full text the test expects, with file, line, column and the error prefix,
		// not just the bare message.
		return ((Node) message).decorate(TopNode.singleton, (Lazy[]) null, null, null)
				.synthesized(silver.langutil.Init.silver_langutil_output__ON__silver_langutil_Message).toString();
	}

	@Test
	void aspectSignatureDeclaresItsLhsForTheBody() {
		final ConsCell ok = errors(grammar("top"));
		// The lambda builds the failure text only if the assertion fails.
		assertEquals(0, ok.length(), () -> ok.toString());

		final ConsCell errors = errors(grammar("x"));
		assertEquals(1, errors.length(), () -> errors.toString());
		assertEquals("A.sv:4:40: error: Undeclared value 'x'.", output(errors.head()));
	}
}
