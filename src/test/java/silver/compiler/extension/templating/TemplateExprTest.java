/*
 * Checks the templating extension by building a grammar g node by node and decorating it down to
 * its declarations. The grammar's one file holds hand-written environment definitions followed by
 * a single function that returns a template expression. Each test asserts that the declarations
 * report no errors, then reaches the returned expression through returned. It checks that
 * expression's final type and inspects what it forwards to through unparse. All helpers share
 * one-column locations in A.sv, and initGrammars must run before any node is built or decorated.
 */
package silver.compiler.extension.templating;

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

import silver.compiler.definition.core.*;
import silver.compiler.definition.env.NDef;
import silver.compiler.definition.env.NNamedSignatureElements;
import silver.compiler.definition.env.PconsNamedSignatureElement;
import silver.compiler.definition.env.PdefaultEnvItem;
import silver.compiler.definition.env.PnamedSignature;
import silver.compiler.definition.env.PnamedSignatureElement;
import silver.compiler.definition.env.PnilContext;
import silver.compiler.definition.env.PnilNamedSignatureElement;
import silver.compiler.definition.env.PntDcl;
import silver.compiler.definition.env.PprodDcl;
import silver.compiler.definition.env.PtypeDef;
import silver.compiler.definition.env.PvalueDef;
import silver.compiler.definition.type.*;
import silver.compiler.definition.type.syntax.PnominalTypeExpr;
import silver.compiler.definition.type.syntax.PstringTypeExpr;
import silver.compiler.definition.type.syntax.TString_tkwd;
import silver.compiler.driver.util.PgrammarRootSpec;
import silver.compiler.extension.templating.syntax.*;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * Grammar g, one file A.sv:
 * <pre>
 * function f String ::= x::String { return s"a${x}b"; }
 * function g Document ::= d::Document { return pp"""a
 * ${d}b"""; }
 * </pre>
 * with what silver:core and silver:langutil:pp give (Semigroup's append at String, the Document
 * nonterminal and its text, cat and realLine productions) as the definitions the interface holds.
 * The single-line template is a String that forwards to the appends of its pieces in order; the
 * multi-line one is a Document built by those productions around the escaped expression.
 */
class TemplateExprTest {

	/**
	 * Origin context handed to every invoke call in the helpers below.
	 */
	private static final OriginContext O = OriginContext.GLOBAL_CONTEXT;

	@BeforeAll
	static void initGrammars() {
		// Runs once before all tests; every later construction and decoration relies on the
		// initialized grammars.
		silver.compiler.driver.Main.initAll();
	}

	private static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	private static NLocation loc(final int line, final int col) {
		return new Ploc(s("A.sv"), line, col, line, col + 1, col, col + 1);
	}

	private static NName name(final String id, final int line, final int col) {
		// A lower-case Name whose token and node share one location.
		return new PnameIdLower(false, new TIdLower_t(s(id), loc(line, col)), loc(line, col));
	}

	private static NExpr ref(final String id, final int line, final int col) {
		// A reference to an unqualified name wrapped as a base expression; this is how x and d
		// appear inside the escapes.
		return new PbaseExpr(false, new PqNameId(false, name(id, line, col), loc(line, col)), loc(line, col));
	}

	private static Object stringType(final int line, final int col) {
		return new PstringTypeExpr(false, new TString_tkwd(s("String"), loc(line, col)), loc(line, col));
	}

	private static Object docType(final int line, final int col) {
		return new PnominalTypeExpr(false, new PqNameTypeId(false, new TIdUpper_t(s("Document"), loc(line, col)), loc(line, col)), loc(line, col));
	}

	private static NProductionRHS rhs(final NName n, final Object type) {
		return new PproductionRHSCons(false, new PproductionRHSElem(false, n, new TColonColon_t(s("::"), n.getAnno_silver_core_location()), type, n.getAnno_silver_core_location()),
				new PproductionRHSNil(false, loc(1, 99)), n.getAnno_silver_core_location());
	}

	/** function <fn> <ret> ::= <rhs> { return <e>; } on the given line */
	private static NAGDcl function(final String fn, final int line, final Object ret, final NProductionRHS r, final NExpr e) {
		// Columns are fixed: the name is at 9, the return type at 11, ::= at 19, and the braces at
		// 60 and 99. The body is one return statement snocced onto an empty statement list, which
		// is the path returned walks later.
		return new PfunctionDcl(false, new TFunction_kwd(s("function"), loc(line, 0)), name(fn, line, 9),
				new PfunctionSignatureNoCL(false, new PfunctionLHS(false, ret, loc(line, 11)), new TCCEQ_t(s("::="), loc(line, 19)), r, loc(line, 11)),
				new PproductionBody(false, new TLCurly_t(s("{"), loc(line, 60)), new PproductionStmtsSnoc(false, new PproductionStmtsNil(false, loc(line, 61)),
						new PreturnDef(false, new TReturn_kwd(s("return"), loc(line, 61)), e, new TSemi_t(s(";"), loc(line, 98)), loc(line, 61)), loc(line, 61)),
						new TRCurly_t(s("}"), loc(line, 99)), loc(line, 60)), loc(line, 0));
	}

	// ${<e>}
	private static NNonWater escape(final NExpr e, final int line, final int col) {
		// The closing brace is placed three columns after ${, which fits a one-character
		// expression such as x or d.
		return new Pnonwater(false, new TOpenEscape(s("${"), loc(line, col)), e, new TRCurly_t(s("}"), loc(line, col + 3)), loc(line, col));
	}

	private static NSingleLineWater slWater(final String text, final int line, final int col) {
		// Single-line water made of one text token, used for the pieces of the s"..." template.
		return new PsingleLineWaterOne(false, new PsingleLineWaterText(false, new TSingleLineWaterText(s(text), loc(line, col)), loc(line, col)), loc(line, col));
	}

	private static NWater water(final String text, final int line, final int col) {
		// Multi-line water made of one text token; its text may hold a newline, as "a\n" does in
		// the second test.
		return new PwaterOne(false, new PwaterText(false, new TWaterText(s(text), loc(line, col)), loc(line, col)), loc(line, col));
	}

	// The definitions of the environment: what silver:core's and silver:langutil:pp's interfaces give.

	private static ConsCell list(final Object... xs) {
		// Builds the list back to front so that list(a, b) yields a and then b.
		ConsCell c = ConsCell.nil;
		for (int k = xs.length - 1; k >= 0; k--) {
			c = new ConsCell(xs[k], c);
		}
		return c;
	}

	private static NType fn(final NType out, final NType... ins) {
		// Starts from a function type constructor of arity ins.length, applies it to each input in
		// order, then to the output. For example, fn(t, t, t) is ((fn2 t) t) applied to t, the (t
		// ::= t t) of append.
		NType t = new PfunctionType(false, Integer.valueOf(ins.length), ConsCell.nil);
		for (final NType in : ins) {
			t = new PappType(false, t, in);
		}
		return new PappType(false, t, out);
	}

	private static NDef valueDef(final Object dcl) {
		// Wraps a value declaration as an environment item, using the full-name, compare and
		// equality functions of ValueDclInfo.
		return new PvalueDef(false, PdefaultEnvItem.invoke(O, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_ValueDclInfo,
				silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_ValueDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_ValueDclInfo, dcl));
	}

	private static NType doc() {
		// The Document nonterminal type, with no type arguments.
		return new PnonterminalType(false, s("silver:langutil:pp:Document"), ConsCell.nil, Boolean.FALSE);
	}

	// abstract production <p> top::Document ::= <children>
	private static NDef docProduction(final String p, final Object... namesAndTypes) {
		NNamedSignatureElements rhs = new PnilNamedSignatureElement(false);
		// namesAndTypes alternates name and type; walking the pairs from the last one down keeps
		// the given order, and no arguments give an empty right-hand side, as for realLine.
		for (int k = namesAndTypes.length - 2; k >= 0; k -= 2) {
			rhs = new PconsNamedSignatureElement(false, new PnamedSignatureElement(false, s((String) namesAndTypes[k]), namesAndTypes[k + 1]), rhs);
		}
		// Every production gets top::Document as its left side, an empty context, and grammar
		// silver:langutil:pp.
		return valueDef(new PprodDcl(false, new PnamedSignature(false, s(p), new PnilContext(false), rhs, new PnamedSignatureElement(false, s("top"), doc()), new PnilNamedSignatureElement(false)),
				Boolean.FALSE, s("silver:langutil:pp"), loc(1, 0)));
	}

	private static NAGDcl environmentDefs() {
		final java.util.List<Object> defs = new java.util.ArrayList<>();
		// class Semigroup a { append :: (a ::= a a) } with an instance at String
		final NTyVar a = PfreshTyVar.invoke(O, new PstarKind(false));
		defs.add(silver.compiler.definition.env.PclassDef.invoke(O, s("silver:core"), loc(1, 0), s("silver:core:Semigroup"), ConsCell.nil, a, new PstarKind(false), ConsCell.nil));
		defs.add(silver.compiler.definition.env.PclassMemberDef.invoke(O, s("silver:core"), loc(1, 0), s("silver:core:append"), list(a),
				new PinstContext(false, s("silver:core:Semigroup"), new PvarType(false, a)), ConsCell.nil, fn(new PvarType(false, a), new PvarType(false, a), new PvarType(false, a))));
		// This String instance is what lets the appends that a single-line template forwards to
		// check without error.
		defs.add(silver.compiler.definition.env.PinstDef.invoke(O, s("silver:core"), loc(1, 0), s("silver:core:Semigroup"), ConsCell.nil, ConsCell.nil, new PstringType(false), ConsCell.nil));
		// nonterminal Document; text, cat and realLine
		defs.add(new PtypeDef(false, PdefaultEnvItem.invoke(O, silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_env_TypeDclInfo,
				silver.compiler.definition.env.Init.silver_core_compareTo__ON__silver_compiler_definition_env_TypeDclInfo, silver.compiler.definition.env.Init.silver_core_isEqual__ON__silver_compiler_definition_env_TypeDclInfo,
				new PntDcl(false, s("silver:langutil:pp:Document"), ConsCell.nil, Boolean.FALSE, Boolean.FALSE, s("silver:langutil:pp"), loc(1, 0)))));
		defs.add(docProduction("silver:langutil:pp:text", "s", new PstringType(false)));
		defs.add(docProduction("silver:langutil:pp:cat", "d1", doc(), "d2", doc()));
		defs.add(docProduction("silver:langutil:pp:realLine"));
		// All definitions go into one declaration, which grammar places ahead of the function.
		return new PdefsAGDcl(false, list(defs.toArray()), loc(1, 0));
	}

	private static DecoratedNode grammar(final NAGDcl function) {
		// The environment definitions come first, then the function, then a nil; returned depends
		// on this order because it takes the head of the tail.
		final NAGDcls ds = new PconsAGDcls(false, environmentDefs(), new PconsAGDcls(false, function, new PnilAGDcls(false, loc(99, 0)), loc(2, 0)), loc(1, 0));
		final NRoot file = new Proot(false, null, null, new PnilImportStmts(false, loc(1, 0)), ds, loc(1, 0));
		// Builds grammar g from that one file and decorates it at the top with no inherited
		// attributes, then descends to the file's declarations.
		return new PgrammarRootSpec(new PconsGrammar(false, file, new PnilGrammar(false)), new silver.core.Pnothing(false), s("g"), s("/src/g/"), 0, s("/gen/src/g/"))
				.decorate(TopNode.singleton, (Lazy[]) null, null, null).childDecorated(PgrammarRootSpec.i_g).childDecorated(PconsGrammar.i_h).childDecorated(Proot.i_ags);
	}

	private static ConsCell errors(final DecoratedNode dcls) {
		return dcls.synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls);
	}

	private static String output(final Object message) {
		// Decorates a message alone to get its printed text; it is used only inside assertion
		// failure messages.
		return ((Node) message).decorate(TopNode.singleton, (Lazy[]) null, null, null).synthesized(silver.langutil.Init.silver_langutil_output__ON__silver_langutil_Message).toString();
	}

	// The expression the function returns, and its type.
	private static DecoratedNode returned(final DecoratedNode dcls) {
		// Follows the fixed layout: the second declaration, the function's body, its last
		// statement, and the expression that statement returns.
		return dcls.childDecorated(PconsAGDcls.i_t).childDecorated(PconsAGDcls.i_h).childDecorated(PfunctionDcl.i_body).childDecorated(PproductionBody.i_stmts)
				.childDecorated(PproductionStmtsSnoc.i_t).childDecorated(PreturnDef.i_e);
	}

	private static String type(final DecoratedNode e) {
		// Applies the final substitution before printing, so inferred type variables show as the
		// types they were resolved to.
		return PprettyType.invoke(O, PperformSubstitution.invoke(O, e.synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_core_Expr),
				e.inherited(silver.compiler.analysis.typechecking.core.Init.silver_compiler_analysis_typechecking_core_finalSubst__ON__silver_compiler_definition_core_Expr))).toString();
	}

	private static String unparse(final DecoratedNode e) {
		return e.synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr).toString();
	}

	@Test
	void singleLineTemplateAppendsItsPieces() {
		// s"a${x}b": the water "a" with the escape ${x}, then the water "b"
		final NSingleLineTemplateStringBody body = new PsingleLineBodyCons(false, new PsingleLineItemWaterEscape(false, slWater("a", 2, 64), escape(ref("x", 2, 67), 2, 65), loc(2, 64)),
				new PsingleLineBodyOne(false, new PsingleLineItemWater(false, slWater("b", 2, 69), loc(2, 69)), loc(2, 69)), loc(2, 64));
		// The keyword token covers s and the quote starting at column 62; the body starts at 64.
		final NExpr template = new PsingleLineTemplateExpr(false, new TSLTemplate_kwd(s("s\""), loc(2, 62)), new PsingleLineTemplateString(false, body, loc(2, 64)), loc(2, 62));
		// f takes x::String and returns String, so the template has to check as a String.
		final DecoratedNode dcls = grammar(function("f", 2, stringType(2, 11), rhs(name("x", 2, 23), stringType(2, 26)), template));
		final ConsCell errors = errors(dcls);
		// The failure message is built lazily and adds the first error's text only when an error
		// exists.
		assertEquals(0, errors.length(), () -> errors.toString() + (errors.nil() ? "" : ": " + output(errors.head())));

		final DecoratedNode e = returned(dcls);
		assertEquals("String", type(e));
		// the forward: "a" ++ (x ++ "b"), each append at the template's location
		final DecoratedNode outer = e.forward();
		assertTrue(outer.getNode() instanceof PstringAppendCall);
		assertEquals("\"a\"", unparse(outer.childDecorated(PstringAppendCall.i_a)));
		final DecoratedNode inner = outer.childDecorated(PstringAppendCall.i_b);
		assertTrue(inner.getNode() instanceof PstringAppendCall);
		assertEquals("x", unparse(inner.childDecorated(PstringAppendCall.i_a)));
		assertEquals("\"b\"", unparse(inner.childDecorated(PstringAppendCall.i_b)));
		// which is the application of silver:core:append (printed in its general form, with its
		// empty annotation arguments after the comma)
		assertEquals("silver:core:append(\"a\", silver:core:append(x, \"b\",),)", unparse(outer.forward()));
	}

	@Test
	void multiLineTemplateBuildsADocumentAroundTheEscape() {
		// pp"""a<newline>${d}b"""
		final NTemplateStringBody body = new PbodyCons(false, new PitemWaterEscape(false, water("a\n", 2, 64), escape(ref("d", 3, 2), 3, 0), loc(2, 64)),
				new PbodyOne(false, new PitemWater(false, water("b", 3, 4), loc(3, 4)), loc(3, 4)), loc(2, 64));
		final NExpr template = new PpptemplateExpr(false, new TPPTemplate_kwd(s("pp\"\"\""), loc(2, 60)), new PtemplateString(false, body, loc(2, 64)), loc(2, 60));
		final DecoratedNode dcls = grammar(function("g", 2, docType(2, 11), rhs(name("d", 2, 23), docType(2, 26)), template));
		final ConsCell errors = errors(dcls);
		assertEquals(0, errors.length(), () -> errors.toString() + (errors.nil() ? "" : ": " + output(errors.head())));

		final DecoratedNode e = returned(dcls);
		// The type prints as the full name of Document, as declared in the environment
		// definitions.
		assertEquals("silver:langutil:pp:Document", type(e));
		// cat(cat(cat(text("a"), realLine()), d), text("b")), the escape being d itself
		assertEquals("silver:langutil:pp:cat(silver:langutil:pp:cat(silver:langutil:pp:cat(silver:langutil:pp:text(\"a\",), silver:langutil:pp:realLine(,),), d,), silver:langutil:pp:text(\"b\",),)",
				unparse(e.forward()));
	}
}
