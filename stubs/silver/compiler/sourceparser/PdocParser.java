// Stand-in replacing the parser of doc-comment text that the parser generator would build from silver:compiler:extension:doc:core:doclang (neither is in this tree): a plain reader of a doc comment's text standing in for the generated parser.
package silver.compiler.sourceparser;

import java.util.ArrayList;
import java.util.List;

import common.ConsCell;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.extension.doc.core.doclang.*;
import silver.core.NLocation;
import silver.core.Ploc;
import silver.core.PparseFailed;
import silver.core.PparseSucceeded;
import silver.core.PsyntaxError;

/**
 * The parser of a doc comment's text ('{@- … -}'), as parseComment takes it: a function from the
 * comment's text and a file name to a ParseResult of DclComment, built from the concrete
 * productions and terminals of silver:compiler:extension:doc:core:doclang. Locations are within
 * the comment's text (line 1, column 0 at its '{@-'), as the doc comment's offsetLocation expects.
 * The text between '{@-' and '-}' is the comment's first lines, then its blocks: '@param id …',
 * '@return …', '@prodattr id …', '@forward …', '@warning …', '@hide', '@config id = value',
 * '@config id', and, after an empty line, a plain block. Lines are text with '@@', '@link[id]'
 * and '@file[path]' in it. Blank text only makes the empty comment. White space between blocks
 * that no text follows is skipped. The first place that no production allows gives a syntax
 * error there, naming what was expected.
 */
public final class PdocParser {

	private PdocParser() {
	}

	public static silver.core.NParseResult invoke(final OriginContext originCtx, final Object stringToParse, final Object filenameToReport) {
		try {
			final Reader reader = new Reader(Util.demand(stringToParse).toString(), Util.demand(filenameToReport).toString());
			try {
				return new PparseSucceeded(false, reader.readComment(), ConsCell.nil);
			} catch (final SyntaxError e) {
				ConsCell expected = ConsCell.nil;
				for (int i = e.expected.size() - 1; i >= 0; i--) expected = new ConsCell(new StringCatter(e.expected.get(i)), expected);
				return new PparseFailed(false, new PsyntaxError(false, new StringCatter(e.getMessage()), e.location, expected, ConsCell.nil), ConsCell.nil);
			}
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:sourceparser:docParser", t);
		}
	}

	private static final class SyntaxError extends Exception {
		final NLocation location;
		final List<String> expected;
		SyntaxError(final String found, final NLocation location, final List<String> expected) {
			super("Syntax error: expected " + String.join(", ", expected) + " but found " + found);
			this.location = location;
			this.expected = expected;
		}
	}

	private static final String[] BLOCK_WORDS = { "@param", "@return", "@prodattr", "@forward", "@warning", "@hide", "@config" };

	private static final class Reader {
		private final String text;
		private final String fileName;
		private int index = 0;

		Reader(final String text, final String fileName) {
			this.text = text;
			this.fileName = fileName;
		}

		/** The location of text[from, to). */
		private NLocation loc(final int from, final int to) {
			return new Ploc(false, new StringCatter(fileName), lineOf(from), columnOf(from), lineOf(to), columnOf(to), from, to);
		}

		private int lineOf(final int i) {
			int line = 1;
			for (int j = 0; j < i; j++) if (text.charAt(j) == '\n') line++;
			return line;
		}

		private int columnOf(final int i) {
			return i - (text.lastIndexOf('\n', i - 1) + 1);
		}

		private SyntaxError error(final String... expected) {
			final String found = index >= text.length() ? "end of input" : "'" + text.substring(index, Math.min(text.length(), index + 10)).split("\n")[0] + "'";
			return new SyntaxError(found, loc(index, index), List.of(expected));
		}

		/** Reads the given text at the reader's place as a terminal. */
		private <T> T word(final String w, final java.util.function.BiFunction<StringCatter, NLocation, T> terminal) throws SyntaxError {
			if (!text.startsWith(w, index)) throw error("'" + w + "'");
			return take(index + w.length(), terminal);
		}

		/** The text from the reader's place to 'end' as a terminal. */
		private <T> T take(final int end, final java.util.function.BiFunction<StringCatter, NLocation, T> terminal) {
			final int start = index;
			index = end;
			return terminal.apply(new StringCatter(text.substring(start, end)), loc(start, end));
		}

		private int spaces(final int from) {
			int i = from;
			while (i < text.length() && (text.charAt(i) == ' ' || text.charAt(i) == '\t')) i++;
			return i;
		}

		private int layout(final int from) {
			int i = from;
			while (i < text.length() && Character.isWhitespace(text.charAt(i))) i++;
			return i;
		}

		/** The block word (and the end of it) at i, if one starts there. */
		private String blockWordAt(final int i) {
			for (final String w : BLOCK_WORDS) {
				final int e = i + w.length();
				if (text.startsWith(w, i) && (e >= text.length() || !(Character.isLetterOrDigit(text.charAt(e)) || text.charAt(e) == '_'))) return w;
			}
			return null;
		}

		/** Where an EmptyLines_t that starts at i ends (after its last line break), or -1: a line break, then lines of spaces only. */
		private int emptyLinesEnd(final int i) {
			if (i >= text.length() || text.charAt(i) != '\n') return -1;
			int end = -1;
			int j = i + 1;
			while (true) {
				final int k = spaces(j);
				if (k < text.length() && text.charAt(k) == '\n') { end = k + 1; j = k + 1; } else return end;
			}
		}

		private boolean atEnd() {
			return text.startsWith("-}", index) && index + 2 == text.length();
		}

		NDclComment readComment() throws SyntaxError {
			if (text.startsWith("{@-") && text.endsWith("-}") && text.length() >= 5 && text.substring(3, text.length() - 2).isBlank()) {
				return new PemptyDclComment(false, take(text.length(), TEmptyDclComment_t::new), loc(0, text.length()));
			}
			final TInitialIgnore_t initial = word("{@-", TInitialIgnore_t::new);
			final int blocksStart = index;
			final NDclCommentLines first = readLines();
			final NDclCommentBlocks blocks = new PinitialCommentBlocks(false, first, readStrictBlocks(), loc(blocksStart, index));
			if (!atEnd()) throw error("'-}'");
			return new PnormalDclComment(false, initial, blocks, word("-}", TFinalIgnore_t::new), loc(0, index));
		}

		/** The blocks after the first lines, right-nested; white space before a block word or the end is skipped. */
		private NDclCommentStrictBlocks readStrictBlocks() throws SyntaxError {
			final int skip = layout(index);
			if (text.startsWith("-}", skip) && skip + 2 == text.length() || blockWordAt(skip) != null) index = skip;
			if (atEnd()) return new PnilCommentBlocks(false, loc(index, index));
			final int start = index;
			final NDclCommentBlock b = readBlock();
			return new PconsCommentBlocks(false, b, readStrictBlocks(), loc(start, index));
		}

		private NDclCommentBlock readBlock() throws SyntaxError {
			final int start = index;
			final String w = blockWordAt(index);
			if (w == null) {
				final int e = emptyLinesEnd(index);
				if (e < 0) throw error("EmptyLines_t", "'@param'", "'@return'", "'@prodattr'", "'@forward'", "'@warning'", "'@hide'", "'@config'", "'-}'");
				return new PcommentBlock(false, take(e, TEmptyLines_t::new), readLines(), loc(start, index));
			}
			switch (w) {
				case "@param":
					return new PparamBlock(false, word(w, TParam_t::new), take(spaces(index), TWhitespace_t::new), readId(), take(spaces(index), TWhitespace_t::new), readLines(), loc(start, index));
				case "@prodattr":
					return new PprodattrBlock(false, word(w, TProdattr_t::new), take(spaces(index), TWhitespace_t::new), readId(), take(spaces(index), TWhitespace_t::new), readLines(), loc(start, index));
				case "@return":
					return new PreturnBlock(false, word(w, TReturn_t::new), take(spaces(index), TWhitespace_t::new), readLines(), loc(start, index));
				case "@forward":
					return new PforwardBlock(false, word(w, TForward_t::new), take(spaces(index), TWhitespace_t::new), readLines(), loc(start, index));
				case "@warning":
					return new PwarningBlock(false, word(w, TWarning_t::new), take(spaces(index), TWhitespace_t::new), readLines(), loc(start, index));
				case "@hide":
					return new PhideBlock(false, word(w, THide_t::new), loc(start, index));
				default: {
					final TConfig_t config = word(w, TConfig_t::new);
					final TWhitespace_t s1 = take(spaces(index), TWhitespace_t::new);
					final TId_t id = readId();
					final TWhitespace_t s2 = take(spaces(index), TWhitespace_t::new);
					if (!text.startsWith("=", index)) return new PconfigBlockImplicitTrue(false, config, s1, id, s2, loc(start, index));
					final TEquals_t eq = word("=", TEquals_t::new);
					return new PconfigBlock(false, config, s1, id, s2, eq, take(spaces(index), TWhitespace_t::new), readConfigValue(), loc(start, index));
				}
			}
		}

		/** '"…"', digits, or a word. */
		private NConfigValue readConfigValue() throws SyntaxError {
			final int start = index;
			if (text.startsWith("\"", index)) {
				final int close = text.indexOf('"', index + 1);
				if (close < 0) throw error("ConfigValueString_t");
				return new PstringValue(false, take(close + 1, TConfigValueString_t::new), loc(start, index));
			}
			int e = index;
			while (e < text.length() && Character.isDigit(text.charAt(e))) e++;
			if (e > index) return new PintegerValue(false, take(e, TConfigValueInt_t::new), loc(start, index));
			while (e < text.length() && Character.isLetter(text.charAt(e))) e++;
			if (e > index) return new PkwdValue(false, take(e, TConfigValueKeyword_t::new), loc(start, index));
			throw error("ConfigValueString_t", "ConfigValueInt_t", "ConfigValueKeyword_t");
		}

		/** A name, 'a:b' for a qualified one. */
		private TId_t readId() throws SyntaxError {
			int e = index;
			while (e < text.length() && (Character.isLetterOrDigit(text.charAt(e)) || text.charAt(e) == '_' || text.charAt(e) == ':')) e++;
			if (e == index) throw error("Id_t");
			return take(e, TId_t::new);
		}

		/** Comment parts up to a block word, an empty line or the end; one at least. */
		private NDclCommentLines readLines() throws SyntaxError {
			final int start = index;
			NDclCommentParts parts = new PfirstCommentParts(false, readPart(), loc(start, index));
			while (!atEnd() && blockWordAt(index) == null && emptyLinesEnd(index) < 0) parts = new PsnocCommentParts(false, parts, readPart(), loc(start, index));
			return new PlastCommentLines(false, parts, loc(start, index));
		}

		/** '@@', '@link[id]', '@file[path]', or text up to the next '@', empty line or end. */
		private NDclCommentPart readPart() throws SyntaxError {
			final int start = index;
			if (text.startsWith("@@", index)) return new PescapedAtPart(false, word("@@", TEscapedAt_t::new), loc(start, index));
			if (text.startsWith("@link[", index)) {
				return new PlinkCommentPart(false, word("@link", TLink_t::new), word("[", TOpenBracket_t::new), readId(), word("]", TCloseBracket_t::new), loc(start, index));
			}
			if (text.startsWith("@file[", index)) {
				final TFileLink_t kw = word("@file", TFileLink_t::new);
				final TOpenBracket_t ob = word("[", TOpenBracket_t::new);
				final int close = text.indexOf(']', index);
				if (close <= index) throw error("Path_t");
				return new PfileLinkCommentPart(false, kw, ob, take(close, TPath_t::new), word("]", TCloseBracket_t::new), loc(start, index));
			}
			int e = index;
			while (e < text.length() && !(text.startsWith("-}", e) && e + 2 == text.length()) && emptyLinesEnd(e) < 0 && (e == index || text.charAt(e) != '@')) e++;
			if (e == index || text.charAt(index) == '@' && blockWordAt(index) != null) throw error("CommentContent_t", "'@@'", "'@link'", "'@file'");
			return new PtextCommentPart(false, take(e, TCommentContent_t::new), loc(start, index));
		}
	}
}
