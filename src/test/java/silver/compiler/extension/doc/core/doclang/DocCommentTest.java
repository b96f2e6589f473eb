package silver.compiler.extension.doc.core.doclang;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.OriginContext;
import common.StringCatter;
import common.TopNode;

import silver.core.NLocation;
import silver.core.Ploc;

/**
 * A doc comment on a function: params written out of signature order and a second @return are
 * reported, and the body renders the param blocks in signature order, then the returns, then the text.
 */
class DocCommentTest {

	@BeforeAll
	static void initGrammars() {
		silver.compiler.driver.Main.initAll();
	}

	/**
	 * Columns 0 to 10 on the given line, with offsets line * 20 to line * 20 + 10; loc(2) has
	 * offsets 40 to 50.
	 */
	private static NLocation loc(final int line) {
		return new Ploc(new StringCatter("Doc.sv"), line, 0, line, 10, line * 20, line * 20 + 10);
	}

	/**
	 * A single text part, made the last and only line of comment lines.
	 */
	private static NDclCommentLines text(final String s, final int line) {
		return new PlastCommentLines(false, new PfirstCommentParts(false, new PtextCommentPart(false, new TCommentContent_t(new StringCatter(s), loc(line)), loc(line)), loc(line)), loc(line));
	}

	private static NDclCommentBlock param(final String id, final String s, final int line) {
		return new PparamBlock(false, new TParam_t(new StringCatter("@param"), loc(line)), new TWhitespace_t(new StringCatter(" "), loc(line)),
				new TId_t(new StringCatter(id), loc(line)), new TWhitespace_t(new StringCatter(" "), loc(line)), text(s, line), loc(line));
	}

	private static NDclCommentBlock ret(final String s, final int line) {
		return new PreturnBlock(false, new TReturn_t(new StringCatter("@return"), loc(line)), new TWhitespace_t(new StringCatter(" "), loc(line)), text(s, line), loc(line));
	}

	@Test
	void functionCommentChecksParamsAndReturns() {
		final NDclCommentStrictBlocks blocks = new PconsCommentBlocks(false, param("b", "the second", 2),
				new PconsCommentBlocks(false, param("a", "the first", 3),
				new PconsCommentBlocks(false, ret("their sum", 4),
				new PconsCommentBlocks(false, ret("again", 5), new PnilCommentBlocks(false, loc(6)), loc(5)), loc(4)), loc(3)), loc(2));
		final NDclComment c = new PnormalDclComment(false, new TInitialIgnore_t(new StringCatter("{@-"), loc(1)),
				new PinitialCommentBlocks(false, text("Adds two numbers.", 1), blocks, loc(1)), new TFinalIgnore_t(new StringCatter("-}"), loc(6)), loc(1));

		final Lazy[] inhs = new Lazy[NDclComment.num_inh_attrs];
		// The signature's parameter names in order, a and then b, which the param blocks are
		// checked against.
		inhs[Init.silver_compiler_extension_doc_core_doclang_paramNames__ON__silver_compiler_extension_doc_core_doclang_DclComment] =
				ctx -> new silver.core.Pjust(false, new ConsCell(new StringCatter("a"), new ConsCell(new StringCatter("b"), ConsCell.nil)));
		inhs[Init.silver_compiler_extension_doc_core_doclang_isForWhat__ON__silver_compiler_extension_doc_core_doclang_DclComment] = ctx -> new StringCatter("function");
		inhs[Init.silver_compiler_extension_doc_core_downDocConfig__ON__silver_compiler_extension_doc_core_doclang_DclComment] = ctx -> ConsCell.nil;
		inhs[Init.silver_compiler_extension_doc_core_doclang_offsetLocation__ON__silver_compiler_extension_doc_core_doclang_DclComment] = ctx -> loc(1);
		inhs[Init.silver_compiler_extension_doc_core_doclang_indentBy__ON__silver_compiler_extension_doc_core_doclang_DclComment] = ctx -> new StringCatter("");
		final DecoratedNode d = c.decorate(TopNode.singleton, inhs, null, null);

		final ConsCell errs = d.synthesized(Init.silver_langutil_errors__ON__silver_compiler_extension_doc_core_doclang_DclComment);
		final String msgs = silver.langutil.PmessagesToString.invoke(OriginContext.GLOBAL_CONTEXT, errs).toString();
		assertEquals("Doc.sv:1:0: warning: Param 'a' in wrong order in doc-comment\n"
				+ "Doc.sv:1:0: warning: Param 'b' in wrong order in doc-comment\n"
				+ "Doc.sv:1:0: warning: More than one return block in doc-comment", msgs.trim());

		// Params are rendered in signature order, then the returns, then the plain text.
		final String body = d.synthesized(Init.silver_compiler_extension_doc_core_body__ON__silver_compiler_extension_doc_core_doclang_DclComment).toString();
		// Each param is rendered as a hint block with a bold heading, starting with a even though
		// b was written first.
		assertTrue(body.startsWith("{{< hint info >}}\n**Parameter `a`**\\\n the first\n{{< /hint >}}\n\n{{< hint info >}}\n**Parameter `b`**"), body);
		// The two returns keep the order in which they were written.
		assertTrue(body.indexOf("**Return**\\\n their sum") < body.indexOf("**Return**\\\n again"), body);
		// The lead text comes last, after a blank line.
		assertTrue(body.endsWith("\n\nAdds two numbers."), body);
	}
}
