/*
 * Builds the abstract syntax tree of one Silver function declaration by hand, decorates it as a
 * declaration of grammar g, and checks the errors and definitions it synthesizes.
 * functionReturning assembles the declaration around any returned expression, and function places
 * an addition 'x + rhs' inside it. check supplies the two inherited attributes the tests depend
 * on, and each test then reads the synthesized errors or defs from the decorated node.
 * Main.initAll runs once before any test, so every grammar the nodes and Init indices belong to is
 * initialized before a tree is built.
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

import silver.compiler.definition.env.PemptyEnv;
import silver.compiler.definition.env.PgetValueDcl;
import silver.compiler.definition.env.PnewScopeEnv;
import silver.compiler.definition.env.PoccursEnv;
import silver.compiler.definition.type.syntax.PintegerTypeExpr;
import silver.compiler.definition.type.syntax.TInteger_tkwd;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * The compiler checks 'function f Integer ::= x::Integer { return x + 1; }' in grammar g: no errors,
 * and g:f is defined with type (Integer ::= Integer); with an ill-typed body it reports the one
 * type error at the operator; returning a Boolean from it is one error at the return statement.
 */
class FunctionDclCheckTest {

	/**
	 * The single origin context passed to each invoke call in this class.
	 */
	private static final OriginContext O = OriginContext.GLOBAL_CONTEXT;

	@BeforeAll
	static void initGrammars() {
		silver.compiler.driver.Main.initAll();
	}

	private static NLocation loc(final int col) {
		return new Ploc(new StringCatter("F.sv"), 1, col, 1, col + 1, col, col + 1);
	}

	private static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	/**
	 * Both the lower-case identifier token and the name node are placed at the same column.
	 */
	private static NName name(final String id, final int col) {
		return new PnameIdLower(false, new TIdLower_t(s(id), loc(col)), loc(col));
	}

	/**
	 * The left operand x and the whole addition sit at column 43, which is where a type error in
	 * the addition is reported; the + token is at 45 and callers put rhs at 47.
	 */
	private static NAGDcl function(final NExpr rhs) {
		// function f Integer ::= x::Integer { return x + <rhs>; }
		return functionReturning(new Pplus(false, new PbaseExpr(false, new PqNameId(false, name("x", 43), loc(43)), loc(43)), new TPlus_t(s("+"), loc(45)), rhs, loc(43)));
	}

	/**
	 * The return type is at column 11, the parameter x::Integer at 23 to 26, and the return
	 * statement at 36, which is the column reported for a return-type error.
	 */
	private static NAGDcl functionReturning(final NExpr returned) {
		// function f Integer ::= x::Integer { return <returned>; }
		final Object integer11 = new PintegerTypeExpr(false, new TInteger_tkwd(s("Integer"), loc(11)), loc(11));
		final Object integer26 = new PintegerTypeExpr(false, new TInteger_tkwd(s("Integer"), loc(26)), loc(26));
		// The right-hand side is a one-element list, x::Integer, closed by PproductionRHSNil.
		final NFunctionSignature sig = new PfunctionSignatureNoCL(false, new PfunctionLHS(false, integer11, loc(11)), new TCCEQ_t(s("::="), loc(19)),
				new PproductionRHSCons(false, new PproductionRHSElem(false, name("x", 23), new TColonColon_t(s("::"), loc(24)), integer26, loc(23)),
						new PproductionRHSNil(false, loc(33)), loc(23)), loc(11));
		// The statements form a snoc list: the empty list with a single return statement appended.
		final NProductionBody body = new PproductionBody(false, new TLCurly_t(s("{"), loc(34)),
				new PproductionStmtsSnoc(false, new PproductionStmtsNil(false, loc(36)), new PreturnDef(false, new TReturn_kwd(s("return"), loc(36)), returned, new TSemi_t(s(";"), loc(50)), loc(36)), loc(36)),
				new TRCurly_t(s("}"), loc(52)), loc(34));
		// The declaration begins at column 0 and its name f at 9; in grammar g its full name
		// becomes g:f.
		return new PfunctionDcl(false, new TFunction_kwd(s("function"), loc(0)), name("f", 9), sig, body, loc(0));
	}

	// Decorates the declaration in grammar g, in an environment holding its own definitions, as the
	// grammar builds it from the definitions of its declarations.
	private static DecoratedNode check(final NAGDcl dcl) {
		// One slot exists per inherited attribute of AGDcl; only grammarName and env are filled,
		// and the rest stay null.
		final Lazy[] inhs = new Lazy[NAGDcl.num_inh_attrs];
		// A one-element array lets the env thunk refer to the decorated node, which only exists
		// once decorate returns; the thunk runs only when env is demanded, so self[0] is set by
		// then.
		final DecoratedNode[] self = new DecoratedNode[1];
		inhs[Init.silver_compiler_definition_core_grammarName__ON__silver_compiler_definition_core_AGDcl] = c -> s("g");
		// The declaration's own defs go into a new scope over an empty environment, with its
		// occursDefs added on top, so the declaration resolves names against what it defines
		// itself.
		inhs[Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AGDcl] = c -> PoccursEnv.invoke(O,
				self[0].synthesized(Init.silver_compiler_definition_env_occursDefs__ON__silver_compiler_definition_core_AGDcl),
				PnewScopeEnv.invoke(O, self[0].synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl), PemptyEnv.invoke(O)));
		self[0] = dcl.decorate(TopNode.singleton, inhs, null, null);
		return self[0];
	}

	@Test
	void wellTypedFunctionHasNoErrorsAndDefinesItsType() {
		// The right operand is the integer constant 1 at column 47, so the body is x + 1.
		final DecoratedNode d = check(function(new PintConst(false, new TInt_t(s("1"), loc(47)), loc(47))));
		final ConsCell errors = d.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		// The supplier prints the errors only if the assertion fails.
		assertEquals(0, errors.length(), () -> errors.toString());

		final ConsCell defs = d.synthesized(Init.silver_compiler_definition_env_defs__ON__silver_compiler_definition_core_AGDcl);
		// The defs are looked up by full name in a fresh scope built as in check; exactly one
		// value declaration must be found.
		final ConsCell found = PgetValueDcl.invoke(O, s("g:f"), PnewScopeEnv.invoke(O, defs, PemptyEnv.invoke(O)));
		assertEquals(1, found.length());
		// The found item is decorated with no inherited attributes so its typeScheme can be read;
		// that PolyType is decorated in turn to get the typerep that prettyType renders.
		final DecoratedNode dcl = ((Node) found.head()).decorate(TopNode.singleton, (Lazy[]) null, null, null);
		final DecoratedNode scheme = ((Node) dcl.synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeScheme__ON__silver_compiler_definition_env_ValueDclInfo)).decorate(TopNode.singleton, (Lazy[]) null, null, null);
		assertEquals("(Integer ::= Integer)", silver.compiler.definition.type.PprettyType.invoke(O,
				scheme.synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_type_PolyType)).toString());
	}

	@Test
	void addingAStringIsOneTypeErrorAtTheOperator() {
		// A string constant at column 47 gives x + "a", whose operands are Integer and String.
		final DecoratedNode d = check(function(new PstringConst(false, new TString_t(s("\"a\""), loc(47)), loc(47))));
		final ConsCell errors = d.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		assertEquals(1, errors.length());
		// The Message is decorated to read its output, which is prefixed with file, line and
		// column of the addition (1:43).
		final DecoratedNode err = ((Node) errors.head()).decorate(TopNode.singleton, (Lazy[]) null, null, null);
		assertEquals("F.sv:1:43: error: Operands to + must be the same type. Instead they are Integer and String",
				err.synthesized(silver.langutil.Init.silver_langutil_output__ON__silver_langutil_Message).toString());
	}

	@Test
	void returningABooleanFromAnIntegerFunctionIsOneErrorAtTheReturn() {
		// true is returned directly at column 43, yet the expected error is placed at the return
		// statement's column 36.
		final DecoratedNode d = check(functionReturning(new PtrueConst(false, new TTrue_kwd(s("true"), loc(43)), loc(43))));
		final ConsCell errors = d.synthesized(Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcl);
		assertEquals(1, errors.length(), () -> errors.toString());
		final DecoratedNode err = ((Node) errors.head()).decorate(TopNode.singleton, (Lazy[]) null, null, null);
		assertEquals("F.sv:1:36: error: Function g:f has return type Integer but the expression being returned has type Boolean",
				err.synthesized(silver.langutil.Init.silver_langutil_output__ON__silver_langutil_Message).toString());
	}
}
