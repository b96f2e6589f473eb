/*
 * Builds a class and an instance that each carry a documented member, decorates them as grammar g,
 * and checks what the documentation attributes report. declarations puts the class at column 0 and
 * the instance at column 100 in one AGDcls list. The first test decorates the root spec with no
 * inherited attributes and reads errors and the documented and undocumented names. The second test
 * supplies only the config inherited attribute, built from an empty command line, and renders the
 * second docs entry.
 */
package silver.compiler.extension.doc.core;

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
import silver.compiler.definition.type.syntax.*;
import silver.compiler.driver.util.PgrammarRootSpec;
import silver.compiler.modification.lambda_fn.Plambda_c;
import silver.compiler.modification.lambda_fn.TArrow_t;
import silver.compiler.modification.lambda_fn.TLambda_kwd;
import silver.core.NLocation;
import silver.core.Ploc;

/**
 * Grammar g, one file C.sv:
 * 'class Foo a { {@- The foo of an a. -} foo :: (Integer ::= a); }' and
 * 'instance Foo Integer { {@- foo on integers. -} foo = \x::Integer -> x; }'. The file has no
 * errors; the grammar documents both members, under the class's name and under the instance's
 * class and type, and leaves only the class itself undocumented. Under a command line, the
 * member's entry is rendered with its heading.
 */
class DocumentedMemberTest {

	/**
	 * Used as the origin context for the messagesToString call.
	 */
	private static final OriginContext O = OriginContext.GLOBAL_CONTEXT;

	/**
	 * Calls Main.initAll a single time, before either test builds its tree.
	 */
	@BeforeAll
	static void initGrammars() {
		silver.compiler.driver.Main.initAll();
	}

	private static StringCatter s(final String text) {
		return new StringCatter(text);
	}

	private static NLocation loc(final int col) {
		return new Ploc(s("C.sv"), 1, col, 1, col + 1, col, col + 1);
	}

	private static NName lower(final String id, final int col) {
		return new PnameIdLower(false, new TIdLower_t(s(id), loc(col)), loc(col));
	}

	private static Object integer(final int col) {
		return new PintegerTypeExpr(false, new TInteger_tkwd(s("Integer"), loc(col)), loc(col));
	}

	// 'class Foo a { {@- The foo of an a. -} foo :: (Integer ::= a); }'; the member has no
	// constraints, which is the constraint form with an empty list.
	private static NAGDcl typeClass() {
		// The member type (Integer ::= a): '(' at 51, Integer at 52, "::=" at 60, a at 64 and ')'
		// at 65.
		final Object memberType = new PfunTypeExpr(false, new TLParen_t(s("("), loc(51)),
				new Ppsignature(false, new PpresentSignatureLhs(false, integer(52), loc(52)), new TCCEQ_t(s("::="), loc(60)),
						new PtypeListSingle(false, new PtypeVariableTypeExpr(false, new TIdLower_t(s("a"), loc(64)), loc(64)), loc(64)), loc(52)),
				new TRParen_t(s(")"), loc(65)), loc(51));
		// The empty constraint list and the "=>" token are both placed at 51, the member type's
		// column, since no constraint text comes before the type.
		final NClassBodyItem member = new PconstraintClassBodyItem(false, lower("foo", 44), new TColonColon_t(s("::"), loc(48)),
				new PnilConstraint(false, loc(51)), new TCtxArrow_t(s("=>"), loc(51)), memberType, new TSemi_t(s(";"), loc(66)), loc(44));
		// The doc comment begins at column 14 and wraps the member that follows it at 44.
		final NClassBodyItem documented = new PdocumentedClassBodyItem(false, new TDocComment_t(s("{@- The foo of an a. -}"), loc(14)), member, loc(14));
		return new PtypeClassDclNoCL(false, new TClass_kwd(s("class"), loc(0)), new PqNameTypeId(false, new TIdUpper_t(s("Foo"), loc(6)), loc(6)),
				new PtypeVariableTypeExpr(false, new TIdLower_t(s("a"), loc(10)), loc(10)), new TLCurly_t(s("{"), loc(12)),
				new PconsClassBody(false, documented, new PnilClassBody(false, loc(68)), loc(14)), new TRCurly_t(s("}"), loc(68)), loc(0));
	}

	// 'instance Foo Integer { {@- foo on integers. -} foo = \x::Integer -> x; }' at column 100.
	private static NAGDcl instance() {
		// \x::Integer -> x: the lambda at 153, the parameter x at 154 and the body x at 168.
		final NExpr lambda = new Plambda_c(false, new TLambda_kwd(s("\\"), loc(153)),
				new PproductionRHSCons(false, new PproductionRHSElem(false, lower("x", 154), new TColonColon_t(s("::"), loc(155)), integer(157), loc(154)),
						new PproductionRHSNil(false, loc(165)), loc(154)),
				new TArrow_t(s("->"), loc(165)), new PbaseExpr(false, new PqNameId(false, lower("x", 168), loc(168)), loc(168)), loc(153));
		final NInstanceBodyItem member = new PinstanceBodyItem(false, new PqNameId(false, lower("foo", 147), loc(147)), new TEqual_t(s("="), loc(151)), lambda, new TSemi_t(s(";"), loc(169)), loc(147));
		// The doc comment at 123 documents the member foo = ... at 147.
		final NInstanceBodyItem documented = new PdocumentedInstanceBodyItem(false, new TDocComment_t(s("{@- foo on integers. -}"), loc(123)), member, loc(123));
		return new PinstanceDclNoCL(false, new TInstance_kwd(s("instance"), loc(100)), new PqNameTypeId(false, new TIdUpper_t(s("Foo"), loc(109)), loc(109)),
				integer(113), new TLCurly_t(s("{"), loc(121)), new PconsInstanceBody(false, documented, new PnilInstanceBody(false, loc(171)), loc(123)),
				new TRCurly_t(s("}"), loc(171)), loc(100));
	}

	private static NAGDcls declarations() {
		// The class comes first and the instance second, ending with nil at 172, just after the
		// instance's closing brace.
		return new PconsAGDcls(false, typeClass(), new PconsAGDcls(false, instance(), new PnilAGDcls(false, loc(172)), loc(100)), loc(0));
	}

	@Test
	void theGrammarDocumentsTheClassAndInstanceMembers() {
		final NRoot file = new Proot(false, null, null, new PnilImportStmts(false, loc(0)), declarations(), loc(0));
		// Decorated without inherited attributes; the walk stops at the grammar node, since the
		// documented and undocumented name lists are read from Grammar.
		final DecoratedNode g = new PgrammarRootSpec(new PconsGrammar(false, file, new PnilGrammar(false)), new silver.core.Pnothing(false), s("g"), s("/src/g/"), 0, s("/gen/src/g/"))
				.decorate(TopNode.singleton, (Lazy[]) null, null, null).childDecorated(PgrammarRootSpec.i_g);
		// The errors come from the file's declaration list, one level below the grammar.
		final ConsCell errors = g.childDecorated(PconsGrammar.i_h).childDecorated(Proot.i_ags).synthesized(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AGDcls);
		assertTrue(errors.nil(), () -> silver.langutil.PmessagesToString.invoke(O, errors).toString());
		// Class members are named as Class.member, and instance members as Class Type.member.
		assertEquals("[Foo.foo, Foo Integer.foo]", g.synthesized(Init.silver_compiler_extension_doc_core_documentedNamed__ON__silver_compiler_definition_core_Grammar).toString());
		// Only the class itself is reported as undocumented.
		assertEquals("[Foo]", g.synthesized(Init.silver_compiler_extension_doc_core_undocumentedNamed__ON__silver_compiler_definition_core_Grammar).toString());
	}

	@Test
	void underACommandLineTheMembersEntryIsRendered() {
		// The grammar's root spec given the command line, as the build gives it.
		final DecoratedNode config = new silver.compiler.driver.PendCmdArgs(ConsCell.nil).decorate(TopNode.singleton, (Lazy[]) null, null, null);
		// The array is sized to RootSpec's inherited attribute count, and only config is filled
		// in; every other slot stays null.
		final Lazy[] inhs = new Lazy[silver.compiler.driver.util.NRootSpec.num_inh_attrs];
		inhs[silver.compiler.driver.util.Init.silver_compiler_definition_env_config__ON__silver_compiler_driver_util_RootSpec] = c -> config;
		final NRoot file = new Proot(false, null, null, new PnilImportStmts(false, loc(0)), declarations(), loc(0));
		final DecoratedNode[] self = { new PgrammarRootSpec(new PconsGrammar(false, file, new PnilGrammar(false)), new silver.core.Pnothing(false), s("g"), s("/src/g/"), 0, s("/gen/src/g/"))
				.decorate(TopNode.singleton, inhs, null, null).childDecorated(PgrammarRootSpec.i_g).childDecorated(PconsGrammar.i_h).childDecorated(Proot.i_ags) };
		final ConsCell docs = self[0].synthesized(Init.silver_compiler_extension_doc_core_docs__ON__silver_compiler_definition_core_AGDcls);
		// Three entries, one of them the class member's entry, read below as the second.
		assertEquals(3, docs.length());
		// The second entry, decorated with no inherited attributes, gives the entry's rendered
		// body.
		final String body = ((Node) docs.tail().head()).decorate(TopNode.singleton, (Lazy[]) null, null, null)
				.synthesized(Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_CommentItem).toString();
		// With no constraints, nothing appears between "::" and "=>", which leaves two spaces. The
		// heading carries the anchor {#Foo.foo}, followed by the grammar it is contained in.
		assertTrue(body.startsWith(">## `foo ::  => (Integer ::= a)` {#Foo.foo}\n>Contained in grammar `[g]`."), body);
	}
}
