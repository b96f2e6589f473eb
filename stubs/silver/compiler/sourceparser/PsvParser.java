// Stand-in replacing svParser, the parser of grammar source files that the parser generator would build from the compiler's concrete syntax (neither is in this tree): a plain reader of grammar source text standing in for the generated parser.
package silver.compiler.sourceparser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import common.ConsCell;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

import silver.compiler.definition.core.*;
import silver.compiler.definition.flow.syntax.*;
import silver.compiler.definition.type.syntax.*;
import silver.compiler.extension.convenience.*;
import silver.compiler.extension.patternmatching.*;
import silver.compiler.extension.tuple.*;
import silver.compiler.modification.defaultattr.*;
import silver.compiler.modification.lambda_fn.Plambda_c;
import silver.compiler.modification.lambda_fn.TLambda_kwd;
import silver.compiler.modification.let_fix.*;
import silver.compiler.modification.list.PconsListOp;
import silver.compiler.modification.list.PemptyList;
import silver.compiler.modification.list.PfullList;
import silver.compiler.modification.list.PlistCtrTypeExpr;
import silver.compiler.modification.list.PlistTypeExpr;
import silver.compiler.extension.do_notation.*;
import silver.compiler.extension.implicit_monads.PattributeDclInh_Implicit;
import silver.compiler.extension.implicit_monads.PattributeDclInh_Restricted;
import silver.compiler.extension.implicit_monads.PattributeDclInh_Unrestricted;
import silver.compiler.extension.implicit_monads.PattributeDclSyn_Restricted;
import silver.compiler.extension.implicit_monads.PattributeDclSyn_Unrestricted;
import silver.compiler.extension.implicit_monads.PemptyAttributeDef;
import silver.compiler.extension.implicit_monads.PimplicitAttributeDef;
import silver.compiler.extension.implicit_monads.PunrestrictedAttributeDef;
import silver.compiler.extension.implicit_monads.TImplicit_kwd;
import silver.compiler.extension.implicit_monads.TRestricted_kwd;
import silver.compiler.extension.implicit_monads.TUnrestricted_kwd;
import silver.compiler.extension.regex.Pmatches;
import silver.compiler.extension.regex.TMatchesOp_t;
import silver.compiler.extension.rewriting.*;
import silver.compiler.extension.templating.PpptemplateExpr;
import silver.compiler.extension.templating.PsingleLineTemplateExpr;
import silver.compiler.extension.templating.TPPTemplate_kwd;
import silver.compiler.extension.templating.TSLTemplate_kwd;
import silver.compiler.extension.templating.syntax.*;
import silver.compiler.extension.autoattr.*;
import silver.compiler.extension.autoattr.convenience.*;
import silver.compiler.extension.convenienceaspects.*;
import silver.compiler.modification.collection.*;
import silver.compiler.extension.astconstruction.*;
import silver.compiler.extension.silverconstruction.*;
import silver.compiler.extension.strategyattr.*;
import silver.compiler.extension.strategyattr.convenience.PpartialStrategyAttributeDclMultiple;
import silver.compiler.extension.strategyattr.convenience.PtotalStrategyAttributeDclMultiple;
import silver.compiler.extension.constructparser.Pconstruct_c;
import silver.compiler.extension.constructparser.TConstruct_t;
import silver.compiler.extension.constructparser.TTranslator_t;
import silver.compiler.extension.constructparser.TUsing_t;
import silver.compiler.extension.testing.PmainTestSuite_p;
import silver.compiler.extension.testing.PmakeTestSuite_p;
import silver.compiler.extension.testing.PnoWarnDecl;
import silver.compiler.extension.testing.PwarnDecl;
import silver.compiler.extension.testing.PwrongDecl;
import silver.compiler.extension.testing.TMainTestSuite_t;
import silver.compiler.extension.testing.TMakeTestSuite_t;
import silver.compiler.extension.testing.TNoWarnCode_kwd;
import silver.compiler.extension.testing.TWarnCode_kwd;
import silver.compiler.extension.testing.TWrongCode_kwd;
import silver.compiler.extension.treegen.NGeneratorComponents;
import silver.compiler.extension.treegen.PconsGeneratorComponent;
import silver.compiler.extension.treegen.PgenArbTerminalExpr;
import silver.compiler.extension.treegen.PgenArbTerminalNoLocExpr;
import silver.compiler.extension.treegen.PgeneratorComponent;
import silver.compiler.extension.treegen.PgeneratorDcl;
import silver.compiler.extension.treegen.PnilGeneratorComponent;
import silver.compiler.extension.treegen.TGenArbTerminal_t;
import silver.compiler.extension.treegen.TGenerator_t;
import silver.compiler.modification.copper.NParserComponent;
import silver.compiler.modification.copper.NParserComponents;
import silver.compiler.modification.copper.NTermList;
import silver.compiler.modification.copper.PblockStmt;
import silver.compiler.modification.copper.PconsParserComponent;
import silver.compiler.modification.copper.PifElseStmt;
import silver.compiler.modification.copper.PifStmt;
import silver.compiler.modification.copper.PinsertSemanticTokenStmt;
import silver.compiler.modification.copper.PnamePrint;
import silver.compiler.modification.copper.PnilParserComponent;
import silver.compiler.modification.copper.PnilParserComponentModifier;
import silver.compiler.modification.copper.PparserComponent;
import silver.compiler.modification.copper.PparserComponentLayout;
import silver.compiler.modification.copper.PparserComponentLayoutNone;
import silver.compiler.modification.copper.PparserDcl;
import silver.compiler.modification.copper.PtermListCons;
import silver.compiler.modification.copper.PtermListNull;
import silver.compiler.modification.copper.TAt_kwd;
import silver.compiler.modification.copper.TInsert_kwd;
import silver.compiler.modification.copper.TLayout_kwd;
import silver.compiler.modification.copper.TParser_kwd;
import silver.compiler.modification.copper.TPrint_kwd;
import silver.compiler.modification.copper.TSemantic_kwd;
import silver.compiler.modification.copper.TToken_kwd;
import silver.compiler.modification.list.TLSqr_t;
import silver.compiler.modification.list.TRSqr_t;
import silver.core.NLocation;
import silver.core.Ploc;
import silver.core.PparseFailed;
import silver.core.PparseSucceeded;
import silver.core.PsyntaxError;
import silver.reflect.concretesyntax.NAST_c;
import silver.reflect.concretesyntax.NASTs_c;
import silver.reflect.concretesyntax.NNamedAST_c;
import silver.reflect.concretesyntax.NNamedASTs_c;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0;
import silver.reflect.concretesyntax.Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0;
import silver.reflect.concretesyntax.TFloat_t;
import silver.reflect.concretesyntax.TQName_t;
import silver.reflect.concretesyntax.TTerminal_kwd;

/**
 * The parser of grammar source files, as the driver takes it: a function from a file's text and
 * its name to a ParseResult of Root. It stands in for the generated parser with the smallest thing
 * that reads grammar source text into the trees this build checks: a scanner for the terminals of
 * silver:compiler:definition:core and silver:compiler:definition:type:syntax and of the extension
 * and modification grammars, and a recursive-descent reader of their concrete productions
 * (imports; function, production, global, attribute, occurs-on, class and instance declarations;
 * their statements, expressions, types and constraints; and what the extensions and modifications
 * add to each, down to patterns, strategy expressions, templates, quotes and the construct file).
 * The Root's grammar header and module statements have no productions, so those children are null. The right-recursive lists are built right-nested, the left-recursive ones
 * (production statements, application arguments) left-nested, as an LR parser would build them.
 * The first token that no production allows gives a syntax error at its location, naming what was
 * expected.
 */
public final class PsvParser {

	/**
	 * Unlike the parser generated from the compiler's grammar, this class reads the source by
	 * recursive descent, without a context-aware scanner. Its error messages and its
	 * expected-terminal lists are the reader's own, and the parse tables play no part in them.
	 */
	private PsvParser() {
	}

	public static silver.core.NParseResult invoke(final OriginContext originCtx, final Object stringToParse, final Object filenameToReport) {
		try {
			final String text = Util.demand(stringToParse).toString();
			final String fileName = Util.demand(filenameToReport).toString();
			final Reader reader = new Reader(text, fileName);
			try {
				return new PparseSucceeded(false, reader.readRoot(), ConsCell.nil);
			} catch (final SyntaxError e) {
				// The expected list holds only the kinds that the failing read step passes to
				// SyntaxError, often one or two. A parser generated by Copper instead lists every
				// terminal that its parse state would accept at that token.
				return new PparseFailed(false, new PsyntaxError(false, new StringCatter(e.getMessage()), e.token.location, expectedList(e.expected), ConsCell.nil), ConsCell.nil);
			}
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function silver:compiler:sourceparser:svParser", t);
		}
	}

	private static ConsCell expectedList(final List<StringCatter> expected) {
		ConsCell result = ConsCell.nil;
		for (int i = expected.size() - 1; i >= 0; i--) result = new ConsCell(expected.get(i), result);
		return result;
	}

	/**
	 * Kinds of token, one per terminal the reader takes, plus unknown characters and the end of the
	 * input. A quoted display is the token's text: the words are the reserved keywords, the rest the
	 * symbols. Integer, Float, String, Decorated, UniqueDecorated, InhSet, runtimeTypeable, typeError
	 * and subset are identifiers, read as keywords only where a type, kind or constraint is read; so
	 * are the words that only the extensions' forms make keywords (let, case, of, strategy, …), only
	 * where their form is read.
	 */
	private enum Kind {
		LPAREN("'('"), RPAREN("')'"), LCURLY("'{'"), RCURLY("'}'"), LT("'<'"), GT("'>'"), GTEQ("'>='"), NEQ("'!='"), NOT("'!'"),
		COMMA("','"), SEMI("';'"), DOT("'.'"), COLON("':'"), COLONCOLON("'::'"), CCEQ("'::='"), EQUAL("'='"), CTXARROW("'=>'"),
		ARROW("'->'"), PLUS("'+'"), PLUSPLUS("'++'"), MINUS("'-'"), DIVIDE("'/'"), MODULUS("'%'"), MULTIPLY("'*'"), OR("'||'"),
		AND("'&&'"), UNDERSCORE("'_'"), LSQR("'['"), RSQR("']'"), VBAR("'|'"), CHOICE("'<+'"), SEQUENCE("'<*'"), LARROW("'<-'"), AT("'@'"), LAMBDA("'\\'"),
		MATCHES_OP("'=~'"), COLONEQ("':='"),
		DOLLAR("'$'"), ANTI_EXPR("'$Expr'"), ANTI_EXPRINHS("'$ExprInhs'"), ANTI_NAME("'$Name'"), ANTI_NAME_LOWER("'$name'"), ANTI_QNAME("'$QName'"),
		ANTI_QNAME_LOWER("'$qName'"), ANTI_ATTROCCUR("'$QNameAttrOccur'"), ANTI_TYPEEXPR("'$TypeExpr'"), ANTI_STMT("'$ProductionStmt'"), ANTI_PATTERN("'$Pattern'"),
		ANTI_STRATEGYEXPR("'$StrategyExpr'"), ANTI_STRATEGYQNAME("'$strategyQName'"),
		FUNCTION("'function'"), ABSTRACT("'abstract'"), PRODUCTION("'production'"), GLOBAL("'global'"), SYNTHESIZED("'synthesized'"),
		INHERITED("'inherited'"), ATTRIBUTE("'attribute'"), ANNOTATION("'annotation'"), OCCURS("'occurs'"), ON("'on'"), LOCAL("'local'"),
		FORWARD("'forward'"), RETURN("'return'"), IMPORT("'import'"), WITH("'with'"), AS("'as'"), HIDING("'hiding'"), IF("'if'"),
		THEN("'then'"), ELSE("'else'"), TRUE("'true'"), FALSE("'false'"), DECORATE("'decorate'"), CLASS("'class'"),
		INSTANCE("'instance'"), ATTACHNOTE("'attachNote'"), END("'end'"), ASPECT("'aspect'"),
		ID_LOWER("IdLower_t"), ID_UPPER("IdUpper_t"), INT("Int_t"), STRING("String_t"), COMMENT_END("the end of the comment '-}'"),
		SL_TEMPLATE("SLTemplate_kwd"), PP_TEMPLATE("PPTemplate_kwd"), SL_WATER("SingleLineWaterText"), WATER("WaterText"), LITERAL_BACKSLASH("LiteralBackslash"),
		LITERAL_BACKSLASH_N("LiteralBackslashN"), DOUBLE_DOLLAR("DoubleDollar"), OPEN_ESCAPE("OpenEscape"), TEMPLATE_END("the end of the template"), DOC_COMMENT("DocComment_t"),
		UNKNOWN("unknown character"), EOF("end of input");
		final String display;
		Kind(final String display) { this.display = display; }
	}

	private static final class Token {
		final Kind kind;
		final String lexeme;
		final int line, column, index, endLine, endColumn, endIndex;
		final NLocation location;
		Token(final Kind kind, final String lexeme, final String fileName, final int line, final int column, final int index, final int endLine, final int endColumn, final int endIndex) {
			this.kind = kind;
			this.lexeme = lexeme;
			this.line = line; this.column = column; this.index = index;
			this.endLine = endLine; this.endColumn = endColumn; this.endIndex = endIndex;
			this.location = new Ploc(false, new StringCatter(fileName), line, column, endLine, endColumn, index, endIndex);
		}
	}

	private static final class SyntaxError extends Exception {
		final Token token;
		final List<StringCatter> expected;
		SyntaxError(final Token token, final Kind... expected) {
			super(message(token, expected));
			this.token = token;
			this.expected = new ArrayList<>();
			for (final Kind k : expected) this.expected.add(new StringCatter(k.display));
		}
		private static String message(final Token token, final Kind... expected) {
			final StringBuilder sb = new StringBuilder("Syntax error: expected ");
			for (int i = 0; i < expected.length; i++) sb.append(i == 0 ? "" : ", ").append(expected[i].display);
			// The wording is this class's own ("Syntax error: expected X, Y but found 'z'"), not
			// the message that a Copper-generated parser gives for a syntax error.
			return sb.append(" but found ").append(token.kind == Kind.EOF ? "end of input" : "'" + token.lexeme + "'").toString();
		}
	}

	/** Scanner and reader over one input. */
	private static final class Reader {
		private static final Map<String, Kind> KEYWORDS = new HashMap<>();
		private static final List<Kind> SYMBOLS = new ArrayList<>();
		static {
			for (final Kind k : Kind.values()) {
				if (!k.display.startsWith("'")) continue;
				final String text = k.display.substring(1, k.display.length() - 1);
				if (Character.isLetter(text.charAt(0))) KEYWORDS.put(text, k); else SYMBOLS.add(k);
			}
		}
		private static final Kind[] DCL_START = { Kind.FUNCTION, Kind.ABSTRACT, Kind.PRODUCTION, Kind.GLOBAL, Kind.SYNTHESIZED, Kind.INHERITED, Kind.ATTRIBUTE, Kind.ANNOTATION, Kind.CLASS,
				Kind.INSTANCE, Kind.ASPECT };
		private static final Kind[] STMT_START = { Kind.RETURN, Kind.LOCAL, Kind.FORWARD, Kind.ATTACHNOTE, Kind.ID_LOWER, Kind.ID_UPPER, Kind.RCURLY };
		private static final Kind[] EXPR_START = { Kind.ID_LOWER, Kind.ID_UPPER, Kind.INT, Kind.STRING, Kind.TRUE, Kind.FALSE, Kind.IF, Kind.DECORATE, Kind.ATTACHNOTE, Kind.LAMBDA, Kind.LSQR,
				Kind.LPAREN, Kind.AT };

		private final String text;
		private final String fileName;
		private final List<Token> tokens = new ArrayList<>();
		private int pos = 0;
		// Scanner position: index into text, and the line (from 1) and column (from 0) there.
		private int index = 0, line = 1, column = 0;

		Reader(final String text, final String fileName) {
			this.text = text;
			this.fileName = fileName;
		}

		private void advance() {
			if (text.charAt(index) == '\n') { line++; column = 0; } else { column++; }
			index++;
		}

		/** Splits the whole input into tokens; a character no token starts with is an unknown token, which no production takes. */
		private void scan() throws SyntaxError {
			while (true) {
				skipLayout();
				final int l = line, c = column, i = index;
				if (index >= text.length()) {
					tokens.add(new Token(Kind.EOF, "", fileName, l, c, i, l, c, i));
					return;
				}
				final char ch = text.charAt(index);
				Kind kind = null;
				if (text.startsWith("s\"", index) || text.startsWith("pp\"\"\"", index)) {
					scanTemplate();
					continue;
				}
				if (text.startsWith("{@-", index)) {
					kind = scanDocComment();
				} else if (ch == '"') {
					advance();
					while (index < text.length() && text.charAt(index) != '"') {
						if (text.charAt(index) == '\\' && index + 1 < text.length()) advance();
						advance();
					}
					if (index >= text.length()) throw new SyntaxError(new Token(Kind.EOF, "", fileName, line, column, index, line, column, index), Kind.STRING);
					advance();
					kind = Kind.STRING;
				} else if (Character.isDigit(ch)) {
					while (index < text.length() && Character.isDigit(text.charAt(index))) advance();
					kind = Kind.INT;
				} else if (Character.isLetter(ch)) {
					while (index < text.length() && (Character.isLetterOrDigit(text.charAt(index)) || text.charAt(index) == '_')) advance();
					kind = KEYWORDS.getOrDefault(text.substring(i, index), Character.isUpperCase(ch) ? Kind.ID_UPPER : Kind.ID_LOWER);
				} else {
					// The longest symbol that starts here.
					int length = 1;
					for (final Kind k : SYMBOLS) {
						final String symbol = k.display.substring(1, k.display.length() - 1);
						if (text.startsWith(symbol, index) && (kind == null || symbol.length() > length)) { kind = k; length = symbol.length(); }
					}
					if (kind == null) kind = Kind.UNKNOWN;
					for (int j = 0; j < length; j++) advance();
				}
				tokens.add(new Token(kind, text.substring(i, index), fileName, l, c, i, line, column, index));
				if (!escapes.isEmpty()) afterEscapeToken(kind);
			}
		}

		// Templates: 's"…"' and 'pp"""…"""', scanned in a mode of their own up to each '${', whose expression is scanned as usual up to its '}'.

		/** For each open '${' of a template, innermost first: the depth of '{' within it, and 1 in a multi-line template. */
		private final java.util.ArrayDeque<int[]> escapes = new java.util.ArrayDeque<>();

		private void addToken(final Kind kind, final int l, final int c, final int i) {
			tokens.add(new Token(kind, text.substring(i, index), fileName, l, c, i, line, column, index));
		}

		/** The opener 's"' or 'pp"""' and the template text after it. */
		private void scanTemplate() throws SyntaxError {
			final boolean multi = text.charAt(index) == 'p';
			final int l = line, c = column, i = index;
			for (int j = multi ? 5 : 2; j > 0; j--) advance();
			addToken(multi ? Kind.PP_TEMPLATE : Kind.SL_TEMPLATE, l, c, i);
			scanTemplateText(multi);
		}

		/**
		 * Template text up to its closing quote or to a '${': in a multi-line template, water text (anything); in a single-line one,
		 * water text (no backslash, dollar, quote or line break), '\\', '\n' and '$$'. Anything else there is an unknown character.
		 */
		private void scanTemplateText(final boolean multi) throws SyntaxError {
			final String close = multi ? "\"\"\"" : "\"";
			while (true) {
				final int l = line, c = column, i = index;
				if (index >= text.length()) throw new SyntaxError(new Token(Kind.EOF, "", fileName, l, c, i, l, c, i), Kind.TEMPLATE_END);
				final Kind kind;
				if (text.startsWith(close, index) || text.startsWith("${", index)) {
					final boolean end = text.startsWith(close, index);
					for (int j = end ? close.length() : 2; j > 0; j--) advance();
					addToken(end ? Kind.TEMPLATE_END : Kind.OPEN_ESCAPE, l, c, i);
					if (!end) escapes.push(new int[] { 0, multi ? 1 : 0 });
					return;
				} else if (multi) {
					while (index < text.length() && !text.startsWith(close, index) && !text.startsWith("${", index)) advance();
					kind = Kind.WATER;
				} else if (text.startsWith("\\\\", index) || text.startsWith("\\n", index) || text.startsWith("$$", index)) {
					kind = text.charAt(index) == '$' ? Kind.DOUBLE_DOLLAR : text.charAt(index + 1) == 'n' ? Kind.LITERAL_BACKSLASH_N : Kind.LITERAL_BACKSLASH;
					advance();
					advance();
				} else if ("\\$\"\n".indexOf(text.charAt(index)) < 0) {
					while (index < text.length() && "\\$\"\n".indexOf(text.charAt(index)) < 0) advance();
					kind = Kind.SL_WATER;
				} else {
					advance();
					kind = Kind.UNKNOWN;
				}
				addToken(kind, l, c, i);
			}
		}

		/** Counts the braces inside a template's '${ … }'; its closing '}' goes back to the template's text. */
		private void afterEscapeToken(final Kind kind) throws SyntaxError {
			if (kind == Kind.LCURLY) escapes.peek()[0]++;
			if (kind == Kind.RCURLY && escapes.peek()[0]-- == 0) scanTemplateText(escapes.pop()[1] == 1);
		}

		/** Skips layout: white space, '--' line comments and '{- -}' block comments, which nest. */
		private void skipLayout() throws SyntaxError {
			while (index < text.length()) {
				if (Character.isWhitespace(text.charAt(index))) {
					advance();
				} else if (text.startsWith("--", index)) {
					while (index < text.length() && text.charAt(index) != '\n') advance();
				} else if (text.startsWith("{-", index)) {
					int depth = 0;
					do {
						if (index >= text.length()) throw new SyntaxError(new Token(Kind.EOF, "", fileName, line, column, index, line, column, index), Kind.COMMENT_END);
						if (text.startsWith("{-", index)) { depth++; advance(); } else if (text.startsWith("-}", index)) { depth--; advance(); }
						advance();
					} while (depth > 0);
				} else {
					return;
				}
			}
		}

		private Token peek(final int ahead) {
			return tokens.get(Math.min(pos + ahead, tokens.size() - 1));
		}

		private Token expect(final Kind kind) throws SyntaxError {
			final Token t = peek(0);
			if (t.kind != kind) throw new SyntaxError(t, kind);
			pos++;
			return t;
		}

		private Token expectOneOf(final Kind kind, final Kind alsoAllowed) throws SyntaxError {
			final Token t = peek(0);
			if (t.kind != kind) throw new SyntaxError(t, kind, alsoAllowed);
			pos++;
			return t;
		}

		/** The terminal for the next token, which must be of the given kind. */
		private <T> T term(final Kind kind, final BiFunction<StringCatter, NLocation, T> terminal) throws SyntaxError {
			final Token t = expect(kind);
			return terminal.apply(lx(t), t.location);
		}

		/** An identifier read as a keyword where one is expected. */
		private static boolean isWord(final Token t, final String word) {
			return (t.kind == Kind.ID_LOWER || t.kind == Kind.ID_UPPER) && t.lexeme.equals(word);
		}

		/** Location spanning from the start of token 'first' to the end of the last one read; none read, where the reader stands. */
		private NLocation span(final int first) {
			if (pos <= first) return here();
			final Token f = tokens.get(first), last = tokens.get(pos - 1);
			return new Ploc(false, new StringCatter(fileName), f.line, f.column, last.endLine, last.endColumn, f.index, last.endIndex);
		}

		/** Zero-width location at the end of the last token read (or at the start of the first one), for an empty production. */
		private NLocation here() {
			if (pos == 0) {
				final Token t = peek(0);
				return new Ploc(false, new StringCatter(fileName), t.line, t.column, t.line, t.column, t.index, t.index);
			}
			final Token t = tokens.get(pos - 1);
			return new Ploc(false, new StringCatter(fileName), t.endLine, t.endColumn, t.endLine, t.endColumn, t.endIndex, t.endIndex);
		}

		private static StringCatter lx(final Token t) {
			return new StringCatter(t.lexeme);
		}

		NRoot readRoot() throws SyntaxError {
			scan();
			final NImportStmts imports = readImports();
			if (isWord(peek(0), "construct")) return readConstruct(imports);
			final NAGDcls dcls = readDcls();
			// The generated parser fills the first two children with a grammar-header node and a
			// module-statement list, and it reads 'grammar …;' and the module statements that may
			// come before the imports. This reader passes null for both and has no form for
			// either, so a file that starts with one fails at its first word.
			return new Proot(false, null, null, imports, dcls, span(0));
		}

		private NImportStmts readImports() throws SyntaxError {
			if (peek(0).kind != Kind.IMPORT) return new PnilImportStmts(false, here());
			final int start = pos;
			return new PconsImportStmts(false, readImport(), readImports(), span(start));
		}

		private NImportStmt readImport() throws SyntaxError {
			final int start = pos;
			final TImport_kwd kw = term(Kind.IMPORT, TImport_kwd::new);
			final int mStart = pos;
			final NQName pkg = readQName();
			final NModuleExpr m;
			if (peek(0).kind == Kind.WITH) {
				m = new PmoduleAllWith(false, pkg, term(Kind.WITH, TWith_kwd::new), readWithElems(), span(mStart));
			} else if (peek(0).kind == Kind.HIDING) {
				// In this reader a 'hiding' list must be followed by 'with'. The generated parser
				// also takes an import that ends after the hiding list, and the 'only' and 'as'
				// forms, none of which has a branch here.
				m = new PmoduleHidingWith(false, pkg, term(Kind.HIDING, THiding_kwd::new), readNameList(), term(Kind.WITH, TWith_kwd::new), readWithElems(), span(mStart));
			} else {
				m = new PmoduleAll(false, pkg, span(mStart));
			}
			return new PimportStmt(false, kw, m, term(Kind.SEMI, TSemi_t::new), span(start));
		}

		private NWithElems readWithElems() throws SyntaxError {
			final int start = pos;
			final NWithElem w = new PwithElement(false, readQName(), term(Kind.AS, TAs_kwd::new), readName(), span(start));
			if (peek(0).kind != Kind.COMMA) return new PwithElemsOne(false, w, span(start));
			return new PwithElemsCons(false, w, term(Kind.COMMA, TComma_t::new), readWithElems(), span(start));
		}

		private NNameList readNameList() throws SyntaxError {
			final int start = pos;
			final NQName n = readQName();
			if (peek(0).kind != Kind.COMMA) return new PnameListOne(false, n, span(start));
			return new PnameListCons(false, n, term(Kind.COMMA, TComma_t::new), readNameList(), span(start));
		}

		private NAGDcls readDcls() throws SyntaxError {
			if (peek(0).kind == Kind.EOF) return new PnilAGDcls(false, here());
			final int start = pos;
			return new PconsAGDcls(false, readDcl(), readDcls(), span(start));
		}

		private NAGDcl readDcl() throws SyntaxError {
			final int start = pos;
			if (AUTO_ATTRS.contains(peek(0).lexeme) && peek(0).kind == Kind.ID_LOWER && peek(1).kind == Kind.ATTRIBUTE) return readAutoAttrDcl(start);
			if (isWord(peek(0), "propagate")) return readPropagate(start);
			if (isWord(peek(0), "flowtype")) return readFlowtype(start);
			if (isWord(peek(0), "mainTestSuite") || isWord(peek(0), "makeTestSuite") || isWord(peek(0), "warnCode") || isWord(peek(0), "noWarnCode") || isWord(peek(0), "wrongCode")) return readTestingDcl(start);
			if (isWord(peek(0), "generator")) return readGeneratorDcl(start);
			if (isWord(peek(0), "parser")) return readParserDcl(start);
			switch (peek(0).kind) {
				case FUNCTION: {
					final TFunction_kwd kw = term(Kind.FUNCTION, TFunction_kwd::new);
					final NName id = readName();
					final int sigStart = pos;
					final Context cx = readContext();
					final int lhsStart = pos;
					final NFunctionLHS lhs = new PfunctionLHS(false, readType(), span(lhsStart));
					final TCCEQ_t cceq = term(Kind.CCEQ, TCCEQ_t::new);
					final NProductionRHS rhs = readRHS();
					final NFunctionSignature sig = cx == null ? new PfunctionSignatureNoCL(false, lhs, cceq, rhs, span(sigStart)) : new PfunctionSignature(false, cx.cl, cx.arrow, lhs, cceq, rhs, span(sigStart));
					return new PfunctionDcl(false, kw, id, sig, readBody(), span(start));
				}
				case ABSTRACT: {
					final TAbstract_kwd kw = term(Kind.ABSTRACT, TAbstract_kwd::new);
					final TProduction_kwd prod = term(Kind.PRODUCTION, TProduction_kwd::new);
					final NName id = readName();
					final int sigStart = pos;
					final Context cx = readContext();
					final int lhsStart = pos;
					final NProductionLHS lhs = new PproductionLHS(false, readName(), term(Kind.COLONCOLON, TColonColon_t::new), readType(), span(lhsStart));
					final TCCEQ_t cceq = term(Kind.CCEQ, TCCEQ_t::new);
					final NProductionRHS rhs = readRHS();
					final NProductionSignature sig = cx == null ? new PproductionSignatureNoCL(false, lhs, cceq, rhs, span(sigStart)) : new PproductionSignature(false, cx.cl, cx.arrow, lhs, cceq, rhs, span(sigStart));
					return new PproductionDcl(false, kw, prod, id, sig, readBody(), span(start));
				}
				case GLOBAL: {
					final TGlobal_kwd kw = term(Kind.GLOBAL, TGlobal_kwd::new);
					final NName id = readName();
					final TColonColon_t cc = term(Kind.COLONCOLON, TColonColon_t::new);
					final Context cx = readContext();
					final NTypeExpr t = readType();
					if (cx == null) return new PglobalValueDclConcreteNoCL(false, kw, id, cc, t, term(Kind.EQUAL, TEqual_t::new), readExpr(), term(Kind.SEMI, TSemi_t::new), span(start));
					return new PglobalValueDclConcrete(false, kw, id, cc, cx.cl, cx.arrow, t, term(Kind.EQUAL, TEqual_t::new), readExpr(), term(Kind.SEMI, TSemi_t::new), span(start));
				}
				case SYNTHESIZED:
					if (collectionDclFollows()) return readCollectionDcl(start);
					return new PattributeDclSyn(false, term(Kind.SYNTHESIZED, TSynthesized_kwd::new), term(Kind.ATTRIBUTE, TAttribute_kwd::new), readName(), readBotl(),
							term(Kind.COLONCOLON, TColonColon_t::new), readType(), term(Kind.SEMI, TSemi_t::new), span(start));
				case INHERITED:
					if (collectionDclFollows()) return readCollectionDcl(start);
					return new PattributeDclInh(false, term(Kind.INHERITED, TInherited_kwd::new), term(Kind.ATTRIBUTE, TAttribute_kwd::new), readName(), readBotl(),
							term(Kind.COLONCOLON, TColonColon_t::new), readType(), term(Kind.SEMI, TSemi_t::new), span(start));
				case ATTRIBUTE:
					return readAttribution(start);
				case ANNOTATION:
					return readAnnotation(start);
				case PRODUCTION:
					return readImplicitAbsProduction(start);
				case ASPECT:
					return isWord(peek(1), "default") ? readDefaultAspect(start) : readConvenienceAspect(start);
				case CLASS: {
					final TClass_kwd kw = term(Kind.CLASS, TClass_kwd::new);
					final Context cx = readContext();
					final NQNameType id = readQNameType();
					final NTypeExpr var = readType();
					final TLCurly_t lc = term(Kind.LCURLY, TLCurly_t::new);
					final NClassBody body = readClassBody();
					if (cx == null) return new PtypeClassDclNoCL(false, kw, id, var, lc, body, term(Kind.RCURLY, TRCurly_t::new), span(start));
					return new PtypeClassDcl(false, kw, cx.cl, cx.arrow, id, var, lc, body, term(Kind.RCURLY, TRCurly_t::new), span(start));
				}
				case INSTANCE: {
					final TInstance_kwd kw = term(Kind.INSTANCE, TInstance_kwd::new);
					final Context cx = readContext();
					final NQNameType id = readQNameType();
					final NTypeExpr ty = readType();
					final TLCurly_t lc = term(Kind.LCURLY, TLCurly_t::new);
					final NInstanceBody body = readInstanceBody();
					if (cx == null) return new PinstanceDclNoCL(false, kw, id, ty, lc, body, term(Kind.RCURLY, TRCurly_t::new), span(start));
					return new PinstanceDcl(false, kw, cx.cl, cx.arrow, id, ty, lc, body, term(Kind.RCURLY, TRCurly_t::new), span(start));
				}
				case AT:
					return readStandaloneComment(start);
				case ID_LOWER:
					if (isWord(peek(0), "implicit") || isWord(peek(0), "restricted") || isWord(peek(0), "unrestricted")) return readMonadAttributeDcl(start);
				default:
					if (isWord(peek(0), "translation")) return readTranslationAttribute(start);
					if (isWord(peek(0), "strategy") || isWord(peek(0), "partial")) return readStrategyAttributeDcl(start);
					// The declarations that the core and concrete-syntax grammars add beyond those
					// above have no branch here. These include 'nonterminal', 'type', 'terminal',
					// 'concrete production' and 'lexer class', and for each of them the reader
					// ends in this error, where the generated parser builds a declaration.
					throw new SyntaxError(peek(0), DCL_START);
			}
		}

		/** A constraint list with its '=>'. */
		private record Context(NConstraintList cl, TCtxArrow_t arrow) {
		}

		/** The constraint list and '=>' that come next, if they do; otherwise null, with nothing read. */
		private Context readContext() {
			final int saved = pos;
			try {
				return new Context(readConstraintList(), term(Kind.CTXARROW, TCtxArrow_t::new));
			} catch (final SyntaxError e) {
				pos = saved;
				return null;
			}
		}

		/** The right-hand side of a signature: 'x::T' or bare 'T' elements, up to what no type starts with. */
		private NProductionRHS readRHS() throws SyntaxError {
			final Kind k = peek(0).kind;
			if (k != Kind.ID_LOWER && k != Kind.ID_UPPER && k != Kind.LPAREN && k != Kind.LSQR) return new PproductionRHSNil(false, here());
			final int start = pos;
			final NProductionRHSElem h;
			if (k == Kind.ID_LOWER && peek(1).kind == Kind.COLONCOLON) {
				h = new PproductionRHSElem(false, readName(), term(Kind.COLONCOLON, TColonColon_t::new), readType(), span(start));
			} else {
				h = new PproductionRHSElemType(false, readType(), span(start));
			}
			return new PproductionRHSCons(false, h, readRHS(), span(start));
		}

		private NProductionBody readBody() throws SyntaxError {
			final int start = pos;
			final TLCurly_t lc = term(Kind.LCURLY, TLCurly_t::new);
			NProductionStmts stmts = new PproductionStmtsNil(false, here());
			final int first = pos;
			while (peek(0).kind != Kind.RCURLY) stmts = new PproductionStmtsSnoc(false, stmts, readStmt(), span(first));
			return new PproductionBody(false, lc, stmts, term(Kind.RCURLY, TRCurly_t::new), span(start));
		}

		private NProductionStmt readStmt() throws SyntaxError {
			final int start = pos;
			switch (peek(0).kind) {
				case RETURN:
					return new PreturnDef(false, term(Kind.RETURN, TReturn_kwd::new), readExpr(), term(Kind.SEMI, TSemi_t::new), span(start));
				case LOCAL:
					return readLocal(start);
				case FORWARD:
					return readForward(start);
				case PRODUCTION:
					return readCollectionProdAttr(start);
				case IF:
					return readIfStmt(start);
				case LCURLY:
					return readBlockStmt(start);
				case ANTI_STMT:
					return readAntiquoteStmt();
				case ATTACHNOTE:
					return new PattachNoteStmt(false, term(Kind.ATTACHNOTE, TAttachNote_kwd::new), readExpr(), term(Kind.SEMI, TSemi_t::new), span(start));
				case ANTI_NAME: case ANTI_NAME_LOWER: case ANTI_QNAME: case ANTI_QNAME_LOWER:
				case ID_LOWER:
				case ID_UPPER: {
					if ((isWord(peek(0), "implicit") || isWord(peek(0), "unrestricted")) && (peek(1).kind == Kind.ID_LOWER || peek(1).kind == Kind.ID_UPPER)) return readMonadAttributeDef(start);
					if (isWord(peek(0), "thread") && (peek(1).kind == Kind.ID_LOWER || peek(1).kind == Kind.ID_UPPER)) return readThread(start);
					if (isWord(peek(0), "insert") && isWord(peek(1), "semantic")) return readInsertSemanticTokenStmt(start);
					final NQName q = readQName();
					if (peek(0).kind == Kind.COLONEQ || peek(0).kind == Kind.LARROW) return readValContains(q, start);
					if (peek(0).kind == Kind.EQUAL) return new PvalueEq(false, q, term(Kind.EQUAL, TEqual_t::new), readExpr(), term(Kind.SEMI, TSemi_t::new), span(start));
					final NDefLHS dl = new PconcreteDefLHS(false, q, span(start));
					// The core statement 'forwards to e;' has no branch in this reader. 'forwards'
					// scans as an identifier, so readQName takes it, and the following 'to' fails
					// here, where the generated parser reads a forwarding statement.
					final Token dot = expectOneOf(Kind.DOT, Kind.EQUAL);
					final NQNameAttrOccur attr = readAttrOccur();
					if (peek(0).kind == Kind.COLONEQ || peek(0).kind == Kind.LARROW) return readAttrContains(dl, new TDot_t(lx(dot), dot.location), attr, start);
					if (peek(0).kind != Kind.DOT) {
						return new PattributeDef(false, dl, new TDot_t(lx(dot), dot.location), attr, term(Kind.EQUAL, TEqual_t::new), readExpr(), term(Kind.SEMI, TSemi_t::new), span(start));
					}
					return new PtransInhAttributeDef(false, dl, new TDot_t(lx(dot), dot.location), attr, term(Kind.DOT, TDot_t::new), readAttrOccur(), term(Kind.EQUAL, TEqual_t::new), readExpr(),
							term(Kind.SEMI, TSemi_t::new), span(start));
				}
				default:
					throw new SyntaxError(peek(0), STMT_START);
			}
		}

		private NClassBody readClassBody() throws SyntaxError {
			if (peek(0).kind == Kind.RCURLY) return new PnilClassBody(false, here());
			final int start = pos;
			return new PconsClassBody(false, readClassBodyItem(), readClassBody(), span(start));
		}

		/** 'id :: cl => ty;', 'id :: ty = e;' or 'id :: cl => ty = e;' (there is no production for 'id :: ty;'). */
		private NClassBodyItem readClassBodyItem() throws SyntaxError {
			final int start = pos;
			if (peek(0).kind == Kind.DOC_COMMENT) return readDocumentedClassBodyItem(start);
			final NName id = readName();
			final TColonColon_t cc = term(Kind.COLONCOLON, TColonColon_t::new);
			final Context cx = readContext();
			final NTypeExpr ty = readType();
			if (cx == null) return new PdefaultClassBodyItem(false, id, cc, ty, term(Kind.EQUAL, TEqual_t::new), readExpr(), term(Kind.SEMI, TSemi_t::new), span(start));
			if (peek(0).kind == Kind.SEMI) return new PconstraintClassBodyItem(false, id, cc, cx.cl, cx.arrow, ty, term(Kind.SEMI, TSemi_t::new), span(start));
			final Token eq = expectOneOf(Kind.EQUAL, Kind.SEMI);
			return new PdefaultConstraintClassBodyItem(false, id, cc, cx.cl, cx.arrow, ty, new TEqual_t(lx(eq), eq.location), readExpr(), term(Kind.SEMI, TSemi_t::new), span(start));
		}

		private NInstanceBody readInstanceBody() throws SyntaxError {
			if (peek(0).kind == Kind.RCURLY) return new PnilInstanceBody(false, here());
			final int start = pos;
			if (peek(0).kind == Kind.DOC_COMMENT) return new PconsInstanceBody(false, readDocumentedInstanceBodyItem(), readInstanceBody(), span(start));
			final NInstanceBodyItem h = new PinstanceBodyItem(false, readQName(), term(Kind.EQUAL, TEqual_t::new), readExpr(), term(Kind.SEMI, TSemi_t::new), span(start));
			return new PconsInstanceBody(false, h, readInstanceBody(), span(start));
		}

		private NName readName() throws SyntaxError {
			final int start = pos;
			final Token t = peek(0);
			if (isWord(t, "print")) return new PnamePrint(false, term(Kind.ID_LOWER, TPrint_kwd::new), span(start));
			if (t.kind == Kind.ANTI_NAME || t.kind == Kind.ANTI_NAME_LOWER) return readAntiquoteName();
			if (t.kind == Kind.ID_LOWER) return new PnameIdLower(false, term(Kind.ID_LOWER, TIdLower_t::new), span(start));
			if (t.kind == Kind.ID_UPPER) return new PnameIdUpper(false, term(Kind.ID_UPPER, TIdUpper_t::new), span(start));
			throw new SyntaxError(t, Kind.ID_LOWER, Kind.ID_UPPER);
		}

		/** Names joined by ':'. */
		private NQName readQName() throws SyntaxError {
			final int start = pos;
			if (peek(0).kind == Kind.ANTI_QNAME || peek(0).kind == Kind.ANTI_QNAME_LOWER) return readAntiquoteQName();
			final NName id = readName();
			if (peek(0).kind != Kind.COLON) return new PqNameId(false, id, span(start));
			return new PqNameCons(false, id, term(Kind.COLON, TColon_t::new), readQName(), span(start));
		}

		/** Names joined by ':', the last one upper-case. */
		private NQNameType readQNameType() throws SyntaxError {
			final int start = pos;
			if (peek(1).kind == Kind.COLON) return new PqNameTypeCons(false, readName(), term(Kind.COLON, TColon_t::new), readQNameType(), span(start));
			return new PqNameTypeId(false, term(Kind.ID_UPPER, TIdUpper_t::new), span(start));
		}

		private NQNameAttrOccur readAttrOccur() throws SyntaxError {
			final int start = pos;
			if (peek(0).kind == Kind.ANTI_ATTROCCUR) return readAntiquoteAttrOccur();
			return new PqNameAttrOccur(false, readQName(), span(start));
		}

		// Types, kinds and constraints.

		private NTypeExpr readType() throws SyntaxError {
			final int start = pos;
			final Token t = peek(0);
			final NTypeExpr ty;
			if (t.kind == Kind.LCURLY) return new PinhSetTypeExpr(false, term(Kind.LCURLY, TInhSetLCurly_t::new), readFlowSpecInhs(), term(Kind.RCURLY, TRCurly_t::new), span(start));
			if (t.kind == Kind.ANTI_TYPEEXPR) return readAntiquoteTypeExpr();
			// 'Boolean' has no branch of its own here and falls through to a nominal type named
			// Boolean. The generated parser reads it as the Boolean type keyword.
			if (t.kind == Kind.ID_UPPER && t.lexeme.equals("Integer")) {
				return new PintegerTypeExpr(false, term(Kind.ID_UPPER, TInteger_tkwd::new), span(start));
			} else if (t.kind == Kind.ID_UPPER && t.lexeme.equals("Float")) {
				return new PfloatTypeExpr(false, term(Kind.ID_UPPER, TFloat_tkwd::new), span(start));
			} else if (t.kind == Kind.ID_UPPER && t.lexeme.equals("String")) {
				return new PstringTypeExpr(false, term(Kind.ID_UPPER, TString_tkwd::new), span(start));
			} else if (t.kind == Kind.ID_UPPER && t.lexeme.equals("Decorated")) {
				final TDecorated_tkwd kw = term(Kind.ID_UPPER, TDecorated_tkwd::new);
				final NTypeExpr inner = readType();
				if (peek(0).kind != Kind.WITH) return new PrefDefaultTypeExpr(false, kw, inner, span(start));
				return new PrefTypeExpr(false, kw, inner, term(Kind.WITH, TWith_kwd::new), readType(), span(start));
			} else if (t.kind == Kind.ID_UPPER && t.lexeme.equals("UniqueDecorated")) {
				return new PuniqueRefTypeExpr(false, term(Kind.ID_UPPER, TUniqueDecorated_tkwd::new), readType(), term(Kind.WITH, TWith_kwd::new), readType(), span(start));
			} else if (t.kind == Kind.ID_UPPER || t.kind == Kind.ID_LOWER && peek(1).kind == Kind.COLON) {
				ty = new PnominalTypeExpr(false, readQNameType(), span(start));
			} else if (t.kind == Kind.ID_LOWER) {
				ty = new PtypeVariableTypeExpr(false, term(Kind.ID_LOWER, TIdLower_t::new), span(start));
			} else if (t.kind == Kind.LPAREN && peek(1).kind == Kind.ID_LOWER && peek(2).kind == Kind.COLONCOLON) {
				return new PkindSigTypeVariableTypeExpr(false, term(Kind.LPAREN, TLParen_t::new), term(Kind.ID_LOWER, TIdLower_t::new), term(Kind.COLONCOLON, TColonColon_t::new), readKind(),
						term(Kind.RPAREN, TRParen_t::new), span(start));
			} else if (t.kind == Kind.LPAREN && startsTupleType()) {
				return readTupleType(start);
			} else if (t.kind == Kind.LSQR) {
				ty = readListType(start);
			} else if (t.kind == Kind.LPAREN) {
				// A function type '(R ::= A B)', '_' for a missing result.
				final TLParen_t lp = term(Kind.LPAREN, TLParen_t::new);
				final int sigStart = pos;
				final NSignatureLHS lhs = peek(0).kind == Kind.UNDERSCORE ? new PmissingSignatureLhs(false, term(Kind.UNDERSCORE, TUnderScore_t::new), span(sigStart))
						: new PpresentSignatureLhs(false, readType(), span(sigStart));
				final TCCEQ_t cceq = term(Kind.CCEQ, TCCEQ_t::new);
				final NSignature sig = peek(0).kind == Kind.RPAREN ? new PsignatureEmptyRhs(false, lhs, cceq, span(sigStart)) : new Ppsignature(false, lhs, cceq, readTypeExprs(), span(sigStart));
				return new PfunTypeExpr(false, lp, sig, term(Kind.RPAREN, TRParen_t::new), span(start));
			} else {
				throw new SyntaxError(t, Kind.ID_UPPER, Kind.ID_LOWER, Kind.LPAREN);
			}
			if (peek(0).kind != Kind.LT) return ty;
			return new PappTypeExpr(false, ty, readBracketedTypes(), span(start));
		}

		/** Space-separated types, '_' for a missing one. */
		private NTypeExprs readTypeExprs() throws SyntaxError {
			final int start = pos;
			if (peek(0).kind == Kind.UNDERSCORE) {
				final TUnderScore_t u = term(Kind.UNDERSCORE, TUnderScore_t::new);
				if (!startsType(peek(0))) return new PtypeListSingleMissing(false, u, span(start));
				return new PtypeListConsMissing(false, u, readTypeExprs(), span(start));
			}
			final NTypeExpr te = readType();
			if (!startsType(peek(0))) return new PtypeListSingle(false, te, span(start));
			return new PtypeListCons(false, te, readTypeExprs(), span(start));
		}

		private static boolean startsType(final Token t) {
			return t.kind == Kind.ID_UPPER || t.kind == Kind.ID_LOWER || t.kind == Kind.LPAREN || t.kind == Kind.UNDERSCORE || t.kind == Kind.LSQR || t.kind == Kind.LCURLY;
		}

		private NBracketedTypeExprs readBracketedTypes() throws SyntaxError {
			final int start = pos;
			return new PbTypeList(false, term(Kind.LT, TLT_t::new), readTypeExprs(), term(Kind.GT, TGT_t::new), span(start));
		}

		/** '<types>' if one comes next. */
		private NBracketedOptTypeExprs readBotl() throws SyntaxError {
			if (peek(0).kind != Kind.LT) return new PbotlNone(false, here());
			final int start = pos;
			return new PbotlSome(false, readBracketedTypes(), span(start));
		}

		/** '*', 'InhSet', '(k)', and 'k -> k' to the right. */
		private NKindExpr readKind() throws SyntaxError {
			final int start = pos;
			final Token t = peek(0);
			final NKindExpr k;
			if (t.kind == Kind.MULTIPLY) {
				k = new PstarKindExpr(false, term(Kind.MULTIPLY, TMultiply_t::new), span(start));
			} else if (t.kind == Kind.ID_UPPER && t.lexeme.equals("InhSet")) {
				k = new PinhSetKindExpr(false, term(Kind.ID_UPPER, TInhSet_tkwd::new), span(start));
			} else if (t.kind == Kind.LPAREN) {
				k = new PparenKindExpr(false, term(Kind.LPAREN, TLParen_t::new), readKind(), term(Kind.RPAREN, TRParen_t::new), span(start));
			} else {
				throw new SyntaxError(t, Kind.MULTIPLY, Kind.ID_UPPER, Kind.LPAREN);
			}
			if (peek(0).kind != Kind.ARROW) return k;
			return new ParrowKindExpr(false, k, term(Kind.ARROW, TArrow_t::new), readKind(), span(start));
		}

		private NConstraintList readConstraintList() throws SyntaxError {
			final int start = pos;
			final NConstraint h = readConstraint();
			if (peek(0).kind != Kind.COMMA) return new PoneConstraint(false, h, span(start));
			return new PconsConstraint(false, h, term(Kind.COMMA, TComma_t::new), readConstraintList(), span(start));
		}

		private NConstraint readConstraint() throws SyntaxError {
			final int start = pos;
			final Token t = peek(0);
			if (t.kind == Kind.ATTRIBUTE) {
				final TAttribute_kwd kw = term(Kind.ATTRIBUTE, TAttribute_kwd::new);
				final NQName at = readQName();
				final NBracketedOptTypeExprs attl = readBotl();
				if (peek(0).kind == Kind.OCCURS) return new PinhOccursConstraint(false, kw, at, attl, term(Kind.OCCURS, TOccurs_kwd::new), term(Kind.ON, TOn_kwd::new), readType(), span(start));
				return new PsynOccursConstraint(false, kw, at, attl, readType(), term(Kind.OCCURS, TOccurs_kwd::new), term(Kind.ON, TOn_kwd::new), readType(), span(start));
			}
			if (t.kind == Kind.ANNOTATION) {
				return new PannoOccursConstraint(false, term(Kind.ANNOTATION, TAnnotation_kwd::new), readQName(), readBotl(), term(Kind.OCCURS, TOccurs_kwd::new), term(Kind.ON, TOn_kwd::new),
						readType(), span(start));
			}
			if (isWord(t, "runtimeTypeable")) return new PtypeableConstraint(false, term(Kind.ID_LOWER, TRuntimeTypeable_kwd::new), readType(), span(start));
			if (isWord(t, "typeError")) return new PtypeErrorConstraint(false, term(Kind.ID_LOWER, TTypeError_kwd::new), term(Kind.STRING, TString_t::new), span(start));
			final NTypeExpr i1 = readType();
			if (!isWord(peek(0), "subset")) throw new SyntaxError(peek(0), Kind.ID_LOWER);
			return new PinhSubsetConstraint(false, i1, term(Kind.ID_LOWER, TSubset_kwd::new), readType(), span(start));
		}

		// Expressions, from the lowest precedence: '||', '&&', prefix '!', the comparisons, '+' '-' '++', '/' '%', then '.a' and application.

		/** The rewriting operators '<+' and '<*', left-associative, below '||'. */
		private NExpr readExpr() throws SyntaxError {
			final int start = pos;
			NExpr e = readOr();
			while (true) {
				switch (peek(0).kind) {
					case CHOICE: e = new PchoiceOperator(false, e, term(Kind.CHOICE, silver.compiler.extension.rewriting.TChoice_t::new), readOr(), span(start)); break;
					case SEQUENCE: e = new PsequenceOperator(false, e, term(Kind.SEQUENCE, silver.compiler.extension.rewriting.TSequence_t::new), readOr(), span(start)); break;
					default: return e;
				}
			}
		}

		private NExpr readOr() throws SyntaxError {
			final int start = pos;
			NExpr e = readAnd();
			while (peek(0).kind == Kind.OR) e = new Por(false, e, term(Kind.OR, TOr_t::new), readAnd(), span(start));
			return e;
		}

		private NExpr readAnd() throws SyntaxError {
			final int start = pos;
			NExpr e = readNot();
			while (peek(0).kind == Kind.AND) e = new Pand(false, e, term(Kind.AND, TAnd_t::new), readNot(), span(start));
			return e;
		}

		private NExpr readNot() throws SyntaxError {
			final int start = pos;
			if (peek(0).kind != Kind.NOT) return readComparison();
			return new PnotOp(false, term(Kind.NOT, TNot_t::new), readNot(), span(start));
		}

		/** The comparisons do not associate: a second one is left for the reader above, which takes none. */
		private NExpr readComparison() throws SyntaxError {
			final int start = pos;
			final NExpr e1 = readSum();
			// Only '>', '>=', '<', '!=' and '=~' are taken here. 'a == b' scans as two '=' tokens
			// and 'a <= b' as '<' then '=', so both fail, where the generated parser builds its
			// equality and less-or-equal productions.
			switch (peek(0).kind) {
				case GT: return new PgtOp(false, e1, term(Kind.GT, TGT_t::new), readSum(), span(start));
				case GTEQ: return new PgteOp(false, e1, term(Kind.GTEQ, TGTEQ_t::new), readSum(), span(start));
				case LT: return new PltOp(false, e1, term(Kind.LT, TLT_t::new), readSum(), span(start));
				case NEQ: return new PneqOp(false, e1, term(Kind.NEQ, TNEQ_t::new), readSum(), span(start));
				case MATCHES_OP: return new Pmatches(false, e1, term(Kind.MATCHES_OP, TMatchesOp_t::new), readSum(), span(start));
				default: return e1;
			}
		}

		private NExpr readSum() throws SyntaxError {
			final int start = pos;
			final NExpr e = readAdditive();
			return peek(0).kind == Kind.COLONCOLON ? readConsList(start, e) : e;
		}

		/** '+' '-' '++', above list's '::'. */
		private NExpr readAdditive() throws SyntaxError {
			final int start = pos;
			NExpr e = readProduct();
			while (true) {
				switch (peek(0).kind) {
					case PLUS: e = new Pplus(false, e, term(Kind.PLUS, TPlus_t::new), readProduct(), span(start)); break;
					case MINUS: e = new Pminus(false, e, term(Kind.MINUS, TMinus_t::new), readProduct(), span(start)); break;
					case PLUSPLUS: e = new PplusPlus(false, e, term(Kind.PLUSPLUS, TPlusPlus_t::new), readProduct(), span(start)); break;
					default: return e;
				}
			}
		}

		private NExpr readProduct() throws SyntaxError {
			final int start = pos;
			NExpr e = readPostfix();
			while (true) {
				// Only '/' and '%' are taken here. A '*' ends the product, and the caller then
				// fails on it, where the generated parser builds a multiplication.
				switch (peek(0).kind) {
					case DIVIDE: e = new Pdivide(false, e, term(Kind.DIVIDE, TDivide_t::new), readPostfix(), span(start)); break;
					case MODULUS: e = new Pmodulus(false, e, term(Kind.MODULUS, TModulus_t::new), readPostfix(), span(start)); break;
					default: return e;
				}
			}
		}

		private NExpr readPostfix() throws SyntaxError {
			final int start = pos;
			NExpr e = readPrimary();
			while (true) {
				if (peek(0).kind == Kind.DOT) {
					e = new Paccess(false, e, term(Kind.DOT, TDot_t::new), readAttrOccur(), span(start));
				} else if (peek(0).kind == Kind.LPAREN) {
					final TLParen_t lp = term(Kind.LPAREN, TLParen_t::new);
					if (peek(0).kind == Kind.RPAREN) {
						e = new PapplicationEmpty(false, e, lp, term(Kind.RPAREN, TRParen_t::new), span(start));
					} else if (startsNamed()) {
						e = new PapplicationAnno(false, e, lp, readAnnoAppExprs(), term(Kind.RPAREN, TRParen_t::new), span(start));
					} else {
						final NAppExprs es = readAppExprs();
						if (peek(0).kind == Kind.COMMA) {
							e = new Papplication(false, e, lp, es, term(Kind.COMMA, TComma_t::new), readAnnoAppExprs(), term(Kind.RPAREN, TRParen_t::new), span(start));
							continue;
						}
						final Token rp = expectOneOf(Kind.RPAREN, Kind.COMMA);
						e = new PapplicationExpr(false, e, lp, es, new TRParen_t(lx(rp), rp.location), span(start));
					}
				} else {
					return e;
				}
			}
		}

		/** Arguments up to a named one ('n = …'). */
		private NAppExprs readAppExprs() throws SyntaxError {
			final int start = pos;
			NAppExprs es = new PoneAppExprs(false, readAppExpr(), span(start));
			while (peek(0).kind == Kind.COMMA && !((peek(1).kind == Kind.ID_LOWER || peek(1).kind == Kind.ID_UPPER) && peek(2).kind == Kind.EQUAL)) es = new PsnocAppExprs(false, es, term(Kind.COMMA, TComma_t::new), readAppExpr(), span(start));
			return es;
		}

		/** An argument, '_' for a missing one. */
		private NAppExpr readAppExpr() throws SyntaxError {
			final int start = pos;
			if (peek(0).kind == Kind.UNDERSCORE) return new PmissingAppExpr(false, term(Kind.UNDERSCORE, TUnderScore_t::new), span(start));
			return new PpresentAppExpr(false, readExpr(), span(start));
		}

		private NExpr readPrimary() throws SyntaxError {
			final int start = pos;
			switch (peek(0).kind) {
				case ANTI_EXPR:
					return readAntiquoteExpr();
				case ANTI_NAME: case ANTI_NAME_LOWER: case ANTI_QNAME: case ANTI_QNAME_LOWER:
				case ID_LOWER:
					if (isWord(peek(0), "case")) return readCase(start);
					if ((isWord(peek(0), "do") || isWord(peek(0), "mdo")) && peek(1).kind == Kind.LCURLY) return readDo(start);
					if (isWord(peek(0), "traverse") && (peek(1).kind == Kind.ID_LOWER || peek(1).kind == Kind.ID_UPPER || peek(1).kind == Kind.LPAREN || peek(1).kind == Kind.LSQR)) return readTraverse(start);
				case ID_UPPER:
					if (isWord(peek(0), "let") && (peek(1).kind == Kind.ID_LOWER || peek(1).kind == Kind.ID_UPPER)) return readLet(start);
					if (isWord(peek(0), "genArbTerminal") && peek(1).kind == Kind.LPAREN) return readGenArbTerminal(start);
					if (startsQuote()) return readQuote();
					return new PbaseExpr(false, readQName(), span(start));
				case LAMBDA:
					return readLambda(start);
				case LSQR:
					return readList(start);
				case LPAREN:
					return readTuple(start);
				case AT:
					return readDecorationSite(start);
				case SL_TEMPLATE:
				case PP_TEMPLATE:
					return readTemplate(start);
				// Only integer literals are read here. '1.5' scans as INT '1', DOT and INT '5', so
				// readPostfix takes the '.' as an attribute access and fails on the '5'. The
				// generated parser reads a float constant at that point.
				case INT:
					return new PintConst(false, term(Kind.INT, TInt_t::new), span(start));
				case STRING:
					return new PstringConst(false, term(Kind.STRING, TString_t::new), span(start));
				case TRUE:
					return new PtrueConst(false, term(Kind.TRUE, TTrue_kwd::new), span(start));
				case FALSE:
					return new PfalseConst(false, term(Kind.FALSE, TFalse_kwd::new), span(start));
				case IF:
					return new PifThenElse(false, term(Kind.IF, TIf_kwd::new), readExpr(), term(Kind.THEN, TThen_kwd::new), readExpr(), term(Kind.ELSE, TElse_kwd::new), readExpr(), span(start));
				case ATTACHNOTE:
					return new PnoteAttachment(false, term(Kind.ATTACHNOTE, TAttachNote_kwd::new), readExpr(), term(Kind.ON, TOn_kwd::new), readExpr(), term(Kind.END, TEnd_kwd::new), span(start));
				case DECORATE: {
					final TDecorate_kwd kw = term(Kind.DECORATE, TDecorate_kwd::new);
					final NExpr e = readExpr();
					final TWith_kwd with = term(Kind.WITH, TWith_kwd::new);
					final TLCurly_t lc = term(Kind.LCURLY, TLCurly_t::new);
					if (peek(0).kind == Kind.RCURLY) return new PdecorateExprWithEmpty(false, kw, e, with, lc, term(Kind.RCURLY, TRCurly_t::new), span(start));
					return new PdecorateExprWith(false, kw, e, with, lc, readExprInhs(), term(Kind.RCURLY, TRCurly_t::new), span(start));
				}
				default:
					// A leading '-' also reaches this error. The generated parser reads '-e' as a
					// negation.
					throw new SyntaxError(peek(0), EXPR_START);
			}
		}

		/** 'a = e;' equations up to '}'. */
		private NExprInhs readExprInhs() throws SyntaxError {
			if (peek(0).kind == Kind.ANTI_EXPRINHS) return readAntiquoteExprInhs();
			if (peek(0).kind == Kind.RCURLY) return new PexprInhsEmpty(false, here());
			final int start = pos;
			final NExprInh h = new PexprInh(false, new PexprLhsExpr(false, readAttrOccur(), span(start)), term(Kind.EQUAL, TEqual_t::new), readExpr(), term(Kind.SEMI, TSemi_t::new), span(start));
			return new PexprInhsCons(false, h, readExprInhs(), span(start));
		}

		/** 'e, …', one or more, right-nested. */
		private NExprs readExprs() throws SyntaxError {
			final int start = pos;
			final NExpr e = readExpr();
			if (peek(0).kind != Kind.COMMA) return new PexprsSingle(false, e, span(start));
			return new PexprsCons(false, e, term(Kind.COMMA, TComma_t::new), readExprs(), span(start));
		}

		/** 'a = e, …', one or more, left-nested on the empty list as the tree's own builders do; the first one's ',' stands at its start. */
		private NAnnoAppExprs readAnnoAppExprs() throws SyntaxError {
			final int start = pos;
			NAnnoAppExprs es = new PemptyAnnoAppExprs(false, here());
			TComma_t comma = new TComma_t(new StringCatter(","), here());
			while (true) {
				final int aStart = pos;
				es = new PsnocAnnoAppExprs(false, es, comma, new PannoExpr(false, readQName(), term(Kind.EQUAL, TEqual_t::new), readAppExpr(), span(aStart)), span(start));
				if (peek(0).kind != Kind.COMMA) return es;
				comma = term(Kind.COMMA, TComma_t::new);
			}
		}

		/** Whether a named argument or named pattern 'n = …' starts here. */
		private boolean startsNamed() {
			return (peek(0).kind == Kind.ID_LOWER || peek(0).kind == Kind.ID_UPPER) && peek(1).kind == Kind.EQUAL;
		}

		/** 'n<tl>, …', one or more, right-nested (these productions take no location). */
		private silver.compiler.extension.convenience.NQNames readQNames() throws SyntaxError {
			final silver.compiler.extension.convenience.NQNameWithTL q = new silver.compiler.extension.convenience.PqNameWithTL(false, readQName(), readBotl());
			if (peek(0).kind != Kind.COMMA) return new silver.compiler.extension.convenience.PqNamesSingle(false, q);
			return new silver.compiler.extension.convenience.PqNamesCons(false, q, term(Kind.COMMA, TComma_t::new), readQNames());
		}

		// Patterns and match rules.

		/** A pattern, 'h :: t' to the right. */
		private NPattern readPattern() throws SyntaxError {
			final int start = pos;
			final NPattern p = readPatternPrimary();
			if (peek(0).kind != Kind.COLONCOLON) return p;
			return new PconsListPattern(false, p, term(Kind.COLONCOLON, TColonColon_t::new), readPattern(), span(start));
		}

		private NPattern readPatternPrimary() throws SyntaxError {
			final int start = pos;
			final Token t = peek(0);
			switch (t.kind) {
				case ANTI_PATTERN:
					return readAntiquotePattern();
				case UNDERSCORE:
					return new PwildcPattern(false, term(Kind.UNDERSCORE, TUnderScore_t::new), span(start));
				case TRUE:
					return new PtruePattern(false, term(Kind.TRUE, TTrue_kwd::new), span(start));
				case LSQR:
					return new PnilListPattern(false, term(Kind.LSQR, TLSqr_t::new), term(Kind.RSQR, TRSqr_t::new), span(start));
				case LPAREN:
					if (peek(1).kind == Kind.RPAREN) return new PemptyTuplePattern(false, term(Kind.LPAREN, TLParen_t::new), term(Kind.RPAREN, TRParen_t::new), span(start));
					return new PnestedPatterns(false, term(Kind.LPAREN, TLParen_t::new), readPattern(), term(Kind.RPAREN, TRParen_t::new), span(start));
				case ID_LOWER:
				case ID_UPPER: {
					if (isWord(t, "AST") && peek(1).kind == Kind.LCURLY) return readQuoteASTPattern();
					if (peek(1).kind != Kind.LPAREN && peek(1).kind != Kind.COLON) return new PvarPattern(false, readName(), span(start));
					final NQName prod = readQName();
					final TLParen_t lp = term(Kind.LPAREN, TLParen_t::new);
					if (peek(0).kind == Kind.RPAREN) return new PprodAppPattern(false, prod, lp, new PpatternList_nil(false, here()), term(Kind.RPAREN, TRParen_t::new), span(start));
					if (startsNamed()) return new PpropAppPattern_onlyNamed(false, prod, lp, readNamedPatternList(), term(Kind.RPAREN, TRParen_t::new), span(start));
					final NPatternList ps = readPatternList();
					if (peek(0).kind != Kind.COMMA) {
						final Token rp = expectOneOf(Kind.RPAREN, Kind.COMMA);
						return new PprodAppPattern(false, prod, lp, ps, new TRParen_t(lx(rp), rp.location), span(start));
					}
					return new PprodAppPattern_named(false, prod, lp, ps, term(Kind.COMMA, TComma_t::new), readNamedPatternList(), term(Kind.RPAREN, TRParen_t::new), span(start));
				}
				default:
					throw new SyntaxError(t, Kind.ID_LOWER, Kind.ID_UPPER, Kind.UNDERSCORE, Kind.TRUE, Kind.LSQR, Kind.LPAREN);
			}
		}

		/** 'p, …', one or more, right-nested, up to a named pattern. */
		private NPatternList readPatternList() throws SyntaxError {
			final int start = pos;
			final NPattern p = readPattern();
			if (peek(0).kind != Kind.COMMA || (peek(1).kind == Kind.ID_LOWER || peek(1).kind == Kind.ID_UPPER) && peek(2).kind == Kind.EQUAL) return new PpatternList_one(false, p, span(start));
			return new PpatternList_more(false, p, term(Kind.COMMA, TComma_t::new), readPatternList(), span(start));
		}

		/** 'n = p, …', one or more, right-nested. */
		private NNamedPatternList readNamedPatternList() throws SyntaxError {
			final int start = pos;
			final NNamedPattern np = new PnamedPattern(false, readQName(), term(Kind.EQUAL, TEqual_t::new), readPattern(), span(start));
			if (peek(0).kind != Kind.COMMA) return new PnamedPatternList_one(false, np, span(start));
			return new PnamedPatternList_more(false, np, term(Kind.COMMA, TComma_t::new), readNamedPatternList(), span(start));
		}

		/** The optional '|' before the first rule: empty at the reader's place where there is none. */
		private TOpt_Vbar_t readOptVbar() throws SyntaxError {
			if (peek(0).kind == Kind.VBAR) return term(Kind.VBAR, TOpt_Vbar_t::new);
			return new TOpt_Vbar_t(new StringCatter(""), here());
		}

		/** Match rules separated by '|', right-nested. */
		private NMRuleList readMRuleList() throws SyntaxError {
			final int start = pos;
			final NMatchRule m = readMatchRule();
			if (peek(0).kind != Kind.VBAR) return new PmRuleList_one(false, m, span(start));
			return new PmRuleList_cons(false, m, term(Kind.VBAR, TVbar_kwd::new), readMRuleList(), span(start));
		}

		/** 'ps -> e', 'ps when c -> e' or 'ps when c matches p -> e'. */
		private NMatchRule readMatchRule() throws SyntaxError {
			final int start = pos;
			final NPatternList ps = readPatternList();
			if (!isWord(peek(0), "when")) return new PmatchRule_c(false, ps, term(Kind.ARROW, TArrow_kwd::new), readExpr(), span(start));
			final TWhen_kwd when = term(Kind.ID_LOWER, TWhen_kwd::new);
			final NExpr cond = readExpr();
			if (!isWord(peek(0), "matches")) return new PmatchRuleWhen_c(false, ps, when, cond, term(Kind.ARROW, TArrow_kwd::new), readExpr(), span(start));
			return new PmatchRuleWhenMatches_c(false, ps, when, cond, term(Kind.ID_LOWER, silver.compiler.extension.regex.TMatchesOp_t::new), readPattern(), term(Kind.ARROW, TArrow_kwd::new),
					readExpr(), span(start));
		}

		// The remaining core forms (annotations, translation attributes, the decoration site), lambda_fn, let_fix, list, tuple,
		// convenience and defaultattr.

		/** 'attribute a<tl> occurs on N<tl>;', and convenience's 'attribute a<tl> occurs on N1<tl>, N2<tl>;' and 'attribute a1<tl>, a2<tl> occurs on N1<tl>, N2<tl>;'. */
		private NAGDcl readAttribution(final int start) throws SyntaxError {
			final TAttribute_kwd kw = term(Kind.ATTRIBUTE, TAttribute_kwd::new);
			final NQName a = readQName();
			final NBracketedOptTypeExprs atl = readBotl();
			if (peek(0).kind == Kind.COMMA) {
				final NQNames2 as = readQNames2(new PqNameWithTL(false, a, atl));
				return new PmultipleAttributionDclsManyMany(false, kw, as, term(Kind.OCCURS, TOccurs_kwd::new), term(Kind.ON, TOn_kwd::new), readQNames2(readQNameWithTL()),
						term(Kind.SEMI, TSemi_t::new), span(start));
			}
			final Token occurs = expectOneOf(Kind.OCCURS, Kind.COMMA);
			final TOn_kwd on = term(Kind.ON, TOn_kwd::new);
			final NQName nt = readQName();
			final NBracketedOptTypeExprs nttl = readBotl();
			if (peek(0).kind == Kind.COMMA) {
				return new PmultipleAttributionDclsSingleMany(false, kw, a, atl, new TOccurs_kwd(lx(occurs), occurs.location), on, readQNames2(new PqNameWithTL(false, nt, nttl)),
						term(Kind.SEMI, TSemi_t::new), span(start));
			}
			final Token semi = expectOneOf(Kind.SEMI, Kind.COMMA);
			return new PattributionDcl(false, kw, a, atl, new TOccurs_kwd(lx(occurs), occurs.location), on, nt, nttl, new TSemi_t(lx(semi), semi.location), span(start));
		}

		/** 'annotation a<tl> occurs on N<tl>;', and convenience's 'annotation a1<tl>, a2<tl> occurs on N<tl>;'. */
		private NAGDcl readAnnotation(final int start) throws SyntaxError {
			final TAnnotation_kwd kw = term(Kind.ANNOTATION, TAnnotation_kwd::new);
			final NQName a = readQName();
			final NBracketedOptTypeExprs atl = readBotl();
			if (peek(0).kind == Kind.COMMA) {
				final NQNames2 as = readQNames2(new PqNameWithTL(false, a, atl));
				return new PmultipleAnnotationDclsManySingle(false, kw, as, term(Kind.OCCURS, TOccurs_kwd::new), term(Kind.ON, TOn_kwd::new), readQNameWithTL(),
						term(Kind.SEMI, TSemi_t::new), span(start));
			}
			final Token occurs = expectOneOf(Kind.OCCURS, Kind.COMMA);
			return new PannotateDcl(false, kw, a, atl, new TOccurs_kwd(lx(occurs), occurs.location), term(Kind.ON, TOn_kwd::new), readQName(), readBotl(),
					term(Kind.SEMI, TSemi_t::new), span(start));
		}

		/** The ', n<tl>' after a first name: the two names of a QNames2, which has no longer lists (these productions take no location). */
		private NQNames2 readQNames2(final NQNameWithTL first) throws SyntaxError {
			return new PqNames2Two(false, first, term(Kind.COMMA, TComma_t::new), readQNameWithTL());
		}

		private NQNameWithTL readQNameWithTL() throws SyntaxError {
			return new PqNameWithTL(false, readQName(), readBotl());
		}

		/** 'translation attribute a<tl> :: T;', and convenience's 'translation attribute a<tl> :: T occurs on N<tl>, …;'. */
		private NAGDcl readTranslationAttribute(final int start) throws SyntaxError {
			final TTranslation_kwd tr = term(Kind.ID_LOWER, TTranslation_kwd::new);
			final TAttribute_kwd kw = term(Kind.ATTRIBUTE, TAttribute_kwd::new);
			final NName a = readName();
			final NBracketedOptTypeExprs tl = readBotl();
			final TColonColon_t cc = term(Kind.COLONCOLON, TColonColon_t::new);
			final NTypeExpr te = readType();
			if (peek(0).kind == Kind.OCCURS) {
				return new PattributeDclTransMultiple(false, tr, kw, a, tl, cc, te, term(Kind.OCCURS, TOccurs_kwd::new), term(Kind.ON, TOn_kwd::new), readQNames(),
						term(Kind.SEMI, TSemi_t::new), span(start));
			}
			final Token semi = expectOneOf(Kind.SEMI, Kind.OCCURS);
			return new PattributeDclTrans(false, tr, kw, a, tl, cc, te, new TSemi_t(lx(semi), semi.location), span(start));
		}

		/** Convenience's 'production id sig body', without 'abstract'. */
		private NAGDcl readImplicitAbsProduction(final int start) throws SyntaxError {
			final TProduction_kwd prod = term(Kind.PRODUCTION, TProduction_kwd::new);
			final NName id = readName();
			final int sigStart = pos;
			final Context cx = readContext();
			final int lhsStart = pos;
			final NProductionLHS lhs = new PproductionLHS(false, readName(), term(Kind.COLONCOLON, TColonColon_t::new), readType(), span(lhsStart));
			final TCCEQ_t cceq = term(Kind.CCEQ, TCCEQ_t::new);
			final NProductionRHS rhs = readRHS();
			final NProductionSignature sig = cx == null ? new PproductionSignatureNoCL(false, lhs, cceq, rhs, span(sigStart)) : new PproductionSignature(false, cx.cl, cx.arrow, lhs, cceq, rhs, span(sigStart));
			return new PproductionDclImplicitAbs(false, prod, id, sig, readBody(), span(start));
		}

		/** defaultattr's 'aspect default production top::T ::= body'. */
		private NAGDcl readDefaultAspect(final int start) throws SyntaxError {
			final TAspect_kwd kw = term(Kind.ASPECT, TAspect_kwd::new);
			if (!isWord(peek(0), "default")) throw new SyntaxError(peek(0), Kind.ID_LOWER);
			final TDefault_kwd dflt = term(Kind.ID_LOWER, TDefault_kwd::new);
			final TProduction_kwd prod = term(Kind.PRODUCTION, TProduction_kwd::new);
			final int sigStart = pos;
			final NAspectDefaultProductionSignature sig = new PaspectDefaultProductionSignature(false, readName(), term(Kind.COLONCOLON, TColonColon_t::new), readType(),
					term(Kind.CCEQ, TCCEQ_t::new), span(sigStart));
			return new PaspectDefaultProduction(false, kw, dflt, prod, sig, readBody(), span(start));
		}

		/** 'local attribute a :: T;', and convenience's 'local attribute a :: T = e;' and 'local a :: T = e;'. */
		private NProductionStmt readLocal(final int start) throws SyntaxError {
			final TLocal_kwd lk = term(Kind.LOCAL, TLocal_kwd::new);
			if (peek(0).kind == Kind.ID_LOWER || peek(0).kind == Kind.ID_UPPER) {
				return new PshortLocalDecl(false, lk, readName(), term(Kind.COLONCOLON, TColonColon_t::new), readType(), term(Kind.EQUAL, TEqual_t::new), readExpr(),
						term(Kind.SEMI, TSemi_t::new), span(start));
			}
			if (peek(0).kind != Kind.ATTRIBUTE) throw new SyntaxError(peek(0), Kind.ATTRIBUTE, Kind.ID_LOWER, Kind.ID_UPPER);
			final TAttribute_kwd ak = term(Kind.ATTRIBUTE, TAttribute_kwd::new);
			final NName a = readName();
			final TColonColon_t cc = term(Kind.COLONCOLON, TColonColon_t::new);
			final NTypeExpr te = readType();
			if (peek(0).kind == Kind.EQUAL) return new PshortLocalDeclwKwds(false, lk, ak, a, cc, te, term(Kind.EQUAL, TEqual_t::new), readExpr(), term(Kind.SEMI, TSemi_t::new), span(start));
			final Token semi = expectOneOf(Kind.SEMI, Kind.EQUAL);
			return new PlocalAttributeDcl(false, lk, ak, a, cc, te, new TSemi_t(lx(semi), semi.location), span(start));
		}

		/** 'forward production attribute a;', and convenience's 'forward production attribute a = e;'. */
		private NProductionStmt readForward(final int start) throws SyntaxError {
			final TForward_kwd fk = term(Kind.FORWARD, TForward_kwd::new);
			final TProduction_kwd pk = term(Kind.PRODUCTION, TProduction_kwd::new);
			final TAttribute_kwd ak = term(Kind.ATTRIBUTE, TAttribute_kwd::new);
			final NName a = readName();
			if (peek(0).kind == Kind.EQUAL) return new PshortForwardProductionDeclwKwds(false, fk, pk, ak, a, term(Kind.EQUAL, TEqual_t::new), readExpr(), term(Kind.SEMI, TSemi_t::new), span(start));
			final Token semi = expectOneOf(Kind.SEMI, Kind.EQUAL);
			return new PforwardProductionAttributeDcl(false, fk, pk, ak, a, new TSemi_t(lx(semi), semi.location), span(start));
		}

		/** '@e', the decoration site, over a postfix expression. */
		private NExpr readDecorationSite(final int start) throws SyntaxError {
			return new PdecorationSiteExpr(false, term(Kind.AT, TDecSite_t::new), readPostfix(), span(start));
		}

		/** lambda_fn's '\x::T y::U -> e', the parameters a signature's right-hand side. */
		private NExpr readLambda(final int start) throws SyntaxError {
			return new Plambda_c(false, term(Kind.LAMBDA, TLambda_kwd::new), readRHS(), term(Kind.ARROW, silver.compiler.modification.lambda_fn.TArrow_t::new), readExpr(), span(start));
		}

		/** let_fix's 'let x::T = e in e end', with its one binding (LetAssigns has no longer lists). */
		private NExpr readLet(final int start) throws SyntaxError {
			final TLet_kwd let = term(Kind.ID_LOWER, TLet_kwd::new);
			final int aStart = pos;
			final NAssignExpr ae = new PassignExpr(false, readName(), term(Kind.COLONCOLON, TColonColon_t::new), readType(), term(Kind.EQUAL, TEqual_t::new), readExpr(), span(aStart));
			final NLetAssigns la = new PassignListSingle(false, ae, span(aStart));
			if (!isWord(peek(0), "in")) throw new SyntaxError(peek(0), Kind.ID_LOWER);
			return new Pletp_c(false, let, la, term(Kind.ID_LOWER, TIn_kwd::new), readExpr(), term(Kind.END, TEnd_kwd::new), span(start));
		}

		/** list's '[]' and '[e, …]'. */
		private NExpr readList(final int start) throws SyntaxError {
			final TLSqr_t l = term(Kind.LSQR, TLSqr_t::new);
			if (peek(0).kind == Kind.RSQR) return new PemptyList(false, l, term(Kind.RSQR, TRSqr_t::new), span(start));
			final NExprs es = readExprs();
			final Token r = expectOneOf(Kind.RSQR, Kind.COMMA);
			return new PfullList(false, l, es, new TRSqr_t(lx(r), r.location), span(start));
		}

		/** list's 'h :: t' after its head, right-nested, below '+' '-' '++'. */
		private NExpr readConsList(final int start, final NExpr h) throws SyntaxError {
			return new PconsListOp(false, h, term(Kind.COLONCOLON, TColonColon_t::new), readSum(), span(start));
		}

		/** tuple's '(e, e, …)' (plain parentheses have no production). */
		private NExpr readTuple(final int start) throws SyntaxError {
			final TLParen_t lp = term(Kind.LPAREN, TLParen_t::new);
			final NTupleList tl = readTupleList(pos, readExpr());
			final Token rp = expectOneOf(Kind.RPAREN, Kind.COMMA);
			return new PtupleExpr(false, lp, tl, new TRParen_t(lx(rp), rp.location), span(start));
		}

		/** ', e, …' after the first element, right-nested, the last two in one TupleList_2Elements. */
		private NTupleList readTupleList(final int start, final NExpr fst) throws SyntaxError {
			final TComma_t c = term(Kind.COMMA, TComma_t::new);
			final int sStart = pos;
			final NExpr snd = readExpr();
			if (peek(0).kind != Kind.COMMA) return new PtupleList_2Elements(false, fst, c, snd, span(start));
			return new PtupleList_nElements(false, fst, c, readTupleList(sStart, snd), span(start));
		}

		/** Whether a tuple type '(T, …' comes next: a type and then ',' after the '('. */
		private boolean startsTupleType() {
			final int saved = pos;
			try {
				pos++;
				readType();
				return peek(0).kind == Kind.COMMA;
			} catch (final SyntaxError e) {
				return false;
			} finally {
				pos = saved;
			}
		}

		/** tuple's '(T, U)' (ListOfTypeExprs has only its two-element production). */
		private NTypeExpr readTupleType(final int start) throws SyntaxError {
			final TLParen_t lp = term(Kind.LPAREN, TLParen_t::new);
			final int tStart = pos;
			final NListOfTypeExprs tes = new PtupleTypeExpr2(false, readType(), term(Kind.COMMA, TComma_t::new), readType(), span(tStart));
			return new PtupleTypeExpr(false, lp, tes, term(Kind.RPAREN, TRParen_t::new), span(start));
		}

		/** list's type '[T]' and type constructor '[]'. */
		private NTypeExpr readListType(final int start) throws SyntaxError {
			final TLSqr_t l = term(Kind.LSQR, TLSqr_t::new);
			if (peek(0).kind == Kind.RSQR) return new PlistCtrTypeExpr(false, l, term(Kind.RSQR, TRSqr_t::new), span(start));
			return new PlistTypeExpr(false, l, readType(), term(Kind.RSQR, TRSqr_t::new), span(start));
		}

		/** 'case e, … of | p, … -> e | … end'. */
		private NExpr readCase(final int start) throws SyntaxError {
			final TCase_kwd kw = term(Kind.ID_LOWER, TCase_kwd::new);
			final NExprs es = readExprs();
			if (!isWord(peek(0), "of")) throw new SyntaxError(peek(0), Kind.ID_LOWER);
			final TOf_kwd of = term(Kind.ID_LOWER, TOf_kwd::new);
			final TOpt_Vbar_t vbar = readOptVbar();
			final NMRuleList ml = readMRuleList();
			final Token end = expectOneOf(Kind.END, Kind.VBAR);
			return new PcaseExpr_c(false, kw, es, of, vbar, ml, new TEnd_kwd(lx(end), end.location), span(start));
		}

		// Do blocks.

		/** 'do { … }' and 'mdo { … }'. */
		private NExpr readDo(final int start) throws SyntaxError {
			if (isWord(peek(0), "mdo")) return new Pmdo_c(false, term(Kind.ID_LOWER, TMDo_kwd::new), term(Kind.LCURLY, TLCurly_t::new), readDoBody(), term(Kind.RCURLY, TRCurly_t::new), span(start));
			return new Pdo_c(false, term(Kind.ID_LOWER, TDo_kwd::new), term(Kind.LCURLY, TLCurly_t::new), readDoBody(), term(Kind.RCURLY, TRCurly_t::new), span(start));
		}

		/**
		 * Bindings 'x::T <- e;' and 'let x::T = e;', right-nested, ending in 'e;' or 'return e;'. What starts like a binding and does not
		 * read as one is read as the final expression; where neither reads, the slip is the one further on.
		 */
		private NDoBody readDoBody() throws SyntaxError {
			final int start = pos;
			if (peek(0).kind == Kind.RETURN) return new PfinalReturnDoBody(false, term(Kind.RETURN, TReturn_kwd::new), readExpr(), term(Kind.SEMI, TSemi_t::new), span(start));
			SyntaxError asBinding = null;
			if (peek(0).lexeme.equals("let") && peek(2).kind == Kind.COLONCOLON || peek(0).kind == Kind.ID_LOWER && peek(1).kind == Kind.COLONCOLON) {
				NDoBinding b = null;
				try {
					b = readDoBinding();
				} catch (final SyntaxError e) {
					asBinding = e;
					pos = start;
				}
				if (b != null) return new PconsDoBody(false, b, readDoBody(), span(start));
			}
			try {
				return new PfinalExprDoBody(false, readExpr(), term(Kind.SEMI, TSemi_t::new), span(start));
			} catch (final SyntaxError e) {
				throw asBinding != null && asBinding.token.index > e.token.index ? asBinding : e;
			}
		}

		private NDoBinding readDoBinding() throws SyntaxError {
			final int start = pos;
			if (peek(0).lexeme.equals("let")) {
				final Token let = peek(0);
				pos++;
				return new PletDoBinding(false, new TLet_kwd(lx(let), let.location), readName(), term(Kind.COLONCOLON, TDoDoubleColon_t::new), readType(), term(Kind.EQUAL, TEqual_t::new), readExpr(),
						term(Kind.SEMI, TSemi_t::new), span(start));
			}
			return new PbindDoBinding(false, readName(), term(Kind.COLONCOLON, TDoDoubleColon_t::new), readType(), term(Kind.LARROW, TLArrow_t::new), readExpr(), term(Kind.SEMI, TSemi_t::new),
					span(start));
		}

		// Implicit monads.

		/** 'implicit inherited', 'restricted synthesized'/'inherited' and 'unrestricted synthesized'/'inherited attribute a<tl> :: T;'. */
		private NAGDcl readMonadAttributeDcl(final int start) throws SyntaxError {
			final Token kw = peek(0);
			pos++;
			if (isWord(kw, "implicit")) {
				return new PattributeDclInh_Implicit(false, new TImplicit_kwd(lx(kw), kw.location), term(Kind.INHERITED, TInherited_kwd::new), term(Kind.ATTRIBUTE, TAttribute_kwd::new), readName(),
						readBotl(), term(Kind.COLONCOLON, TColonColon_t::new), readType(), term(Kind.SEMI, TSemi_t::new), span(start));
			}
			final boolean restricted = isWord(kw, "restricted");
			if (peek(0).kind == Kind.SYNTHESIZED) {
				final TSynthesized_kwd syn = term(Kind.SYNTHESIZED, TSynthesized_kwd::new);
				final TAttribute_kwd attr = term(Kind.ATTRIBUTE, TAttribute_kwd::new);
				final NName a = readName();
				final NBracketedOptTypeExprs tl = readBotl();
				final TColonColon_t cc = term(Kind.COLONCOLON, TColonColon_t::new);
				final NTypeExpr te = readType();
				if (restricted) return new PattributeDclSyn_Restricted(false, new TRestricted_kwd(lx(kw), kw.location), syn, attr, a, tl, cc, te, term(Kind.SEMI, TSemi_t::new), span(start));
				return new PattributeDclSyn_Unrestricted(false, new TUnrestricted_kwd(lx(kw), kw.location), syn, attr, a, tl, cc, te, term(Kind.SEMI, TSemi_t::new), span(start));
			}
			final Token inhKw = expectOneOf(Kind.INHERITED, Kind.SYNTHESIZED);
			final TInherited_kwd inh = new TInherited_kwd(lx(inhKw), inhKw.location);
			final TAttribute_kwd attr = term(Kind.ATTRIBUTE, TAttribute_kwd::new);
			final NName a = readName();
			final NBracketedOptTypeExprs tl = readBotl();
			final TColonColon_t cc = term(Kind.COLONCOLON, TColonColon_t::new);
			final NTypeExpr te = readType();
			if (restricted) return new PattributeDclInh_Restricted(false, new TRestricted_kwd(lx(kw), kw.location), inh, attr, a, tl, cc, te, term(Kind.SEMI, TSemi_t::new), span(start));
			return new PattributeDclInh_Unrestricted(false, new TUnrestricted_kwd(lx(kw), kw.location), inh, attr, a, tl, cc, te, term(Kind.SEMI, TSemi_t::new), span(start));
		}

		/** 'implicit dl.a = e;', 'implicit dl.a = ;' and 'unrestricted dl.a = e;'. */
		private NProductionStmt readMonadAttributeDef(final int start) throws SyntaxError {
			final Token kw = peek(0);
			pos++;
			final int dlStart = pos;
			final NDefLHS dl = new PconcreteDefLHS(false, readQName(), span(dlStart));
			final TDot_t dot = term(Kind.DOT, TDot_t::new);
			final NQNameAttrOccur attr = readAttrOccur();
			final TEqual_t eq = term(Kind.EQUAL, TEqual_t::new);
			if (isWord(kw, "unrestricted")) return new PunrestrictedAttributeDef(false, new TUnrestricted_kwd(lx(kw), kw.location), dl, dot, attr, eq, readExpr(), term(Kind.SEMI, TSemi_t::new), span(start));
			if (peek(0).kind == Kind.SEMI) return new PemptyAttributeDef(false, new TImplicit_kwd(lx(kw), kw.location), dl, dot, attr, eq, term(Kind.SEMI, TSemi_t::new), span(start));
			return new PimplicitAttributeDef(false, new TImplicit_kwd(lx(kw), kw.location), dl, dot, attr, eq, readExpr(), term(Kind.SEMI, TSemi_t::new), span(start));
		}

		// Rewriting.

		/** 'traverse n(…)' (with named arguments, or none), 'traverse [ … ]', 'traverse []' and 'traverse (h :: t)', '_' for a missing part. */
		private NExpr readTraverse(final int start) throws SyntaxError {
			final TTraverse_t kw = term(Kind.ID_LOWER, TTraverse_t::new);
			if (peek(0).kind == Kind.LSQR) {
				final TLSqr_t ls = term(Kind.LSQR, TLSqr_t::new);
				if (peek(0).kind == Kind.RSQR) return new PtraverseNilList(false, kw, ls, term(Kind.RSQR, TRSqr_t::new), span(start));
				final NAppExprs es = readAppExprs();
				final Token rs = expectOneOf(Kind.RSQR, Kind.COMMA);
				return new PtraverseList(false, kw, ls, es, new TRSqr_t(lx(rs), rs.location), span(start));
			}
			if (peek(0).kind == Kind.LPAREN) {
				final TLParen_t lp = term(Kind.LPAREN, TLParen_t::new);
				if (peek(0).kind == Kind.UNDERSCORE) {
					return new PtraverseConsListFirstMissing(false, kw, lp, term(Kind.UNDERSCORE, TUnderScore_t::new), term(Kind.COLONCOLON, TColonColon_t::new), readAppExpr(),
							term(Kind.RPAREN, TRParen_t::new), span(start));
				}
				return new PtraverseConsListFirstPresent(false, kw, lp, readAdditive(), term(Kind.COLONCOLON, TColonColon_t::new), readAppExpr(), term(Kind.RPAREN, TRParen_t::new), span(start));
			}
			final NQName n = readQName();
			final TLParen_t lp = term(Kind.LPAREN, TLParen_t::new);
			if (peek(0).kind == Kind.RPAREN) return new PtraverseProdEmpty(false, kw, n, lp, term(Kind.RPAREN, TRParen_t::new), span(start));
			if (startsNamed()) return new PtraverseProdAnno(false, kw, n, lp, readAnnoAppExprs(), term(Kind.RPAREN, TRParen_t::new), span(start));
			final NAppExprs es = readAppExprs();
			if (peek(0).kind != Kind.COMMA) {
				final Token rp = expectOneOf(Kind.RPAREN, Kind.COMMA);
				return new PtraverseProdExpr(false, kw, n, lp, es, new TRParen_t(lx(rp), rp.location), span(start));
			}
			return new PtraverseProdExprAnno(false, kw, n, lp, es, term(Kind.COMMA, TComma_t::new), readAnnoAppExprs(), term(Kind.RPAREN, TRParen_t::new), span(start));
		}

		// Templates.

		/** 's"…"' and 'pp"""…"""': the body spans the text between the quotes, the expression the quotes too. */
		private NExpr readTemplate(final int start) throws SyntaxError {
			if (peek(0).kind == Kind.SL_TEMPLATE) {
				final TSLTemplate_kwd kw = term(Kind.SL_TEMPLATE, TSLTemplate_kwd::new);
				final int bStart = pos;
				final NSingleLineTemplateString t = new PsingleLineTemplateString(false, readSingleLineBody(), span(bStart));
				expect(Kind.TEMPLATE_END);
				return new PsingleLineTemplateExpr(false, kw, t, span(start));
			}
			final TPPTemplate_kwd kw = term(Kind.PP_TEMPLATE, TPPTemplate_kwd::new);
			final int bStart = pos;
			final NTemplateString t = new PtemplateString(false, readTemplateBody(), span(bStart));
			expect(Kind.TEMPLATE_END);
			return new PpptemplateExpr(false, kw, t, span(start));
		}

		/** Items up to the closing quote, right-nested: each item water text before a '${ e }', or either alone. */
		private NTemplateStringBody readTemplateBody() throws SyntaxError {
			final int start = pos;
			final NTemplateStringBodyItem h;
			if (peek(0).kind == Kind.OPEN_ESCAPE) {
				h = new PitemEscape(false, readNonWater(), span(start));
			} else {
				if (peek(0).kind != Kind.WATER) throw new SyntaxError(peek(0), Kind.WATER, Kind.OPEN_ESCAPE);
				final NWater w = new PwaterOne(false, new PwaterText(false, term(Kind.WATER, TWaterText::new), span(start)), span(start));
				h = peek(0).kind == Kind.OPEN_ESCAPE ? new PitemWaterEscape(false, w, readNonWater(), span(start)) : new PitemWater(false, w, span(start));
			}
			if (peek(0).kind == Kind.TEMPLATE_END) return new PbodyOne(false, h, span(start));
			return new PbodyCons(false, h, readTemplateBody(), span(start));
		}

		private NSingleLineTemplateStringBody readSingleLineBody() throws SyntaxError {
			final int start = pos;
			final NSingleLineTemplateStringBodyItem h;
			if (peek(0).kind == Kind.OPEN_ESCAPE) {
				h = new PsingleLineItemEscape(false, readNonWater(), span(start));
			} else {
				final NSingleLineWater w = readSingleLineWater();
				h = peek(0).kind == Kind.OPEN_ESCAPE ? new PsingleLineItemWaterEscape(false, w, readNonWater(), span(start)) : new PsingleLineItemWater(false, w, span(start));
			}
			if (peek(0).kind == Kind.TEMPLATE_END) return new PsingleLineBodyOne(false, h, span(start));
			return new PsingleLineBodyCons(false, h, readSingleLineBody(), span(start));
		}

		/** Water text, '\\', '\n' and '$$', right-nested. */
		private NSingleLineWater readSingleLineWater() throws SyntaxError {
			final int start = pos;
			final NSingleLineWaterItem h;
			switch (peek(0).kind) {
				case SL_WATER: h = new PsingleLineWaterText(false, term(Kind.SL_WATER, TSingleLineWaterText::new), span(start)); break;
				case LITERAL_BACKSLASH: h = new PsingleLineWaterBackSlash(false, term(Kind.LITERAL_BACKSLASH, TLiteralBackslash::new), span(start)); break;
				case LITERAL_BACKSLASH_N: h = new PsingleLineWaterNewline(false, term(Kind.LITERAL_BACKSLASH_N, TLiteralBackslashN::new), span(start)); break;
				case DOUBLE_DOLLAR: h = new PsingleLineWaterDollar(false, term(Kind.DOUBLE_DOLLAR, TDoubleDollar::new), span(start)); break;
				default: throw new SyntaxError(peek(0), Kind.SL_WATER, Kind.LITERAL_BACKSLASH, Kind.LITERAL_BACKSLASH_N, Kind.DOUBLE_DOLLAR, Kind.OPEN_ESCAPE);
			}
			final Kind k = peek(0).kind;
			if (k != Kind.SL_WATER && k != Kind.LITERAL_BACKSLASH && k != Kind.LITERAL_BACKSLASH_N && k != Kind.DOUBLE_DOLLAR) return new PsingleLineWaterOne(false, h, span(start));
			return new PsingleLineWaterCons(false, h, readSingleLineWater(), span(start));
		}

		/** '${ e }'. */
		private NNonWater readNonWater() throws SyntaxError {
			final int start = pos;
			return new Pnonwater(false, term(Kind.OPEN_ESCAPE, TOpenEscape::new), readExpr(), term(Kind.RCURLY, TRCurly_t::new), span(start));
		}

		// Attribute extensions: autoattr (and its occurs-on forms), collection attributes and equations, convenience aspects, flow types.

		/** The words that start an autoattr declaration before 'attribute'. */
		private static final java.util.Set<String> AUTO_ATTRS = java.util.Set.of("functor", "monoid", "threaded", "destruct", "equality", "ordering", "unification");

		/** The next token as the terminal of a word read as a keyword here. */
		private <T> T word(final String w, final BiFunction<StringCatter, NLocation, T> terminal) throws SyntaxError {
			if (!isWord(peek(0), w)) throw new SyntaxError(peek(0), Kind.ID_LOWER);
			final Token t = tokens.get(pos++);
			return terminal.apply(lx(t), t.location);
		}

		/** An autoattr declaration, each kind also with 'occurs on N, …' before its ';'. */
		private NAGDcl readAutoAttrDcl(final int start) throws SyntaxError {
			switch (peek(0).lexeme) {
				case "functor": {
					final TFunctor_kwd kw = word("functor", TFunctor_kwd::new);
					final TAttribute_kwd at = term(Kind.ATTRIBUTE, TAttribute_kwd::new);
					final NName a = readName();
					if (peek(0).kind != Kind.OCCURS) return new PfunctorAttributeDcl(false, kw, at, a, term(Kind.SEMI, TSemi_t::new), span(start));
					return new PfunctorAttributeDclMultiple(false, kw, at, a, term(Kind.OCCURS, TOccurs_kwd::new), term(Kind.ON, TOn_kwd::new), readQNames(), term(Kind.SEMI, TSemi_t::new), span(start));
				}
				case "destruct": {
					final TDestruct_kwd kw = word("destruct", TDestruct_kwd::new);
					final TAttribute_kwd at = term(Kind.ATTRIBUTE, TAttribute_kwd::new);
					final NName a = readName();
					if (peek(0).kind != Kind.OCCURS) return new PdestructAttributeDcl(false, kw, at, a, term(Kind.SEMI, TSemi_t::new), span(start));
					return new PdestructAttributeDclMultiple(false, kw, at, a, term(Kind.OCCURS, TOccurs_kwd::new), term(Kind.ON, TOn_kwd::new), readQNames(), term(Kind.SEMI, TSemi_t::new), span(start));
				}
				case "monoid": {
					final TMonoid_kwd kw = word("monoid", TMonoid_kwd::new);
					final TAttribute_kwd at = term(Kind.ATTRIBUTE, TAttribute_kwd::new);
					final NName a = readName();
					final NBracketedOptTypeExprs tl = readBotl();
					final TColonColon_t cc = term(Kind.COLONCOLON, TColonColon_t::new);
					final NTypeExpr te = readType();
					if (peek(0).kind != Kind.WITH) {
						final Token semi = expectOneOf(Kind.SEMI, Kind.WITH);
						return new PtcMonoidAttributeDcl(false, kw, at, a, tl, cc, te, new TSemi_t(lx(semi), semi.location), span(start));
					}
					return new PmonoidAttributeDcl(false, kw, at, a, tl, cc, te, term(Kind.WITH, TWith_kwd::new), readExpr(), term(Kind.COMMA, TComma_t::new), readNameOrBOperator(), term(Kind.SEMI, TSemi_t::new),
							span(start));
				}
				case "threaded": {
					final TThreaded_kwd kw = word("threaded", TThreaded_kwd::new);
					final TAttribute_kwd at = term(Kind.ATTRIBUTE, TAttribute_kwd::new);
					final NName inh = readName();
					final TComma_t comma = term(Kind.COMMA, TComma_t::new);
					final NName syn = readName();
					final NBracketedOptTypeExprs tl = readBotl();
					final TColonColon_t cc = term(Kind.COLONCOLON, TColonColon_t::new);
					final NTypeExpr te = readType();
					final NOptDirectionMod d = readOptDirectionMod();
					if (peek(0).kind != Kind.OCCURS) return new PthreadedAttributeDcl(false, kw, at, inh, comma, syn, tl, cc, te, d, term(Kind.SEMI, TSemi_t::new), span(start));
					return new PthreadedAttributeDclMultiple(false, kw, at, inh, comma, syn, tl, cc, te, d, term(Kind.OCCURS, TOccurs_kwd::new), term(Kind.ON, TOn_kwd::new), readQNames(),
							term(Kind.SEMI, TSemi_t::new), span(start));
				}
				case "equality": {
					final TEquality_kwd kw = word("equality", TEquality_kwd::new);
					final TAttribute_kwd at = term(Kind.ATTRIBUTE, TAttribute_kwd::new);
					final NName n1 = readName();
					if (peek(0).kind == Kind.COMMA) {
						final TComma_t comma = term(Kind.COMMA, TComma_t::new);
						final NName syn = readName();
						if (peek(0).kind != Kind.OCCURS) return new PdestructEqualityAttributeDcl(false, kw, at, n1, comma, syn, term(Kind.SEMI, TSemi_t::new), span(start));
						return new PdestructEqualityAttributeDclMultiple(false, kw, at, n1, comma, syn, term(Kind.OCCURS, TOccurs_kwd::new), term(Kind.ON, TOn_kwd::new), readQNames(), term(Kind.SEMI, TSemi_t::new),
								span(start));
					}
					final Token w = expectOneOf(Kind.WITH, Kind.COMMA);
					final TWith_kwd with = new TWith_kwd(lx(w), w.location);
					final NQName inh = readQName();
					if (peek(0).kind != Kind.OCCURS) return new PequalityAttributeDcl(false, kw, at, n1, with, inh, term(Kind.SEMI, TSemi_t::new), span(start));
					return new PequalityAttributeDclMultiple(false, kw, at, n1, with, inh, term(Kind.OCCURS, TOccurs_kwd::new), term(Kind.ON, TOn_kwd::new), readQNames(), term(Kind.SEMI, TSemi_t::new), span(start));
				}
				case "ordering": {
					final TOrdering_kwd kw = word("ordering", TOrdering_kwd::new);
					final TAttribute_kwd at = term(Kind.ATTRIBUTE, TAttribute_kwd::new);
					final NName n1 = readName();
					final TComma_t c1 = term(Kind.COMMA, TComma_t::new);
					final NName n2 = readName();
					if (peek(0).kind == Kind.COMMA) {
						final TComma_t c2 = term(Kind.COMMA, TComma_t::new);
						final NName syn = readName();
						if (peek(0).kind != Kind.OCCURS) return new PdestructOrderingAttributeDcl(false, kw, at, n1, c1, n2, c2, syn, term(Kind.SEMI, TSemi_t::new), span(start));
						return new PdestructOrderingAttributeDclMultiple(false, kw, at, n1, c1, n2, c2, syn, term(Kind.OCCURS, TOccurs_kwd::new), term(Kind.ON, TOn_kwd::new), readQNames(),
								term(Kind.SEMI, TSemi_t::new), span(start));
					}
					final Token w = expectOneOf(Kind.WITH, Kind.COMMA);
					final TWith_kwd with = new TWith_kwd(lx(w), w.location);
					final NQName inh = readQName();
					if (peek(0).kind != Kind.OCCURS) return new PorderingAttributeDcl(false, kw, at, n1, c1, n2, with, inh, term(Kind.SEMI, TSemi_t::new), span(start));
					return new PorderingAttributeDclMultiple(false, kw, at, n1, c1, n2, with, inh, term(Kind.OCCURS, TOccurs_kwd::new), term(Kind.ON, TOn_kwd::new), readQNames(), term(Kind.SEMI, TSemi_t::new),
							span(start));
				}
				default: {
					final TUnification_kwd kw = word("unification", TUnification_kwd::new);
					final TAttribute_kwd at = term(Kind.ATTRIBUTE, TAttribute_kwd::new);
					final NName synPartial = readName();
					final TComma_t comma = term(Kind.COMMA, TComma_t::new);
					final NName syn = readName();
					final TWith_kwd with = term(Kind.WITH, TWith_kwd::new);
					final NQName inh = readQName();
					if (peek(0).kind != Kind.OCCURS) return new PunificationAttributeDcl(false, kw, at, synPartial, comma, syn, with, inh, term(Kind.SEMI, TSemi_t::new), span(start));
					return new PunificationAttributeDclMultiple(false, kw, at, synPartial, comma, syn, with, inh, term(Kind.OCCURS, TOccurs_kwd::new), term(Kind.ON, TOn_kwd::new), readQNames(),
							term(Kind.SEMI, TSemi_t::new), span(start));
				}
			}
		}

		/** 'direction = left to right' or 'direction = right to left', or nothing (these productions take no location). */
		private NOptDirectionMod readOptDirectionMod() throws SyntaxError {
			if (!isWord(peek(0), "direction")) return new Pp_silver_compiler_extension_autoattr_Threaded_sv_88_0(false);
			final TDirection_kwd kw = word("direction", TDirection_kwd::new);
			final TEqual_t eq = term(Kind.EQUAL, TEqual_t::new);
			final NDirection d;
			if (isWord(peek(0), "right")) {
				d = new Pp_silver_compiler_extension_autoattr_Threaded_sv_97_0(false, word("right", silver.compiler.definition.concrete_syntax.TRight_kwd::new), word("to", TTo_kwd::new),
						word("left", silver.compiler.definition.concrete_syntax.TLeft_kwd::new));
			} else {
				d = new Pp_silver_compiler_extension_autoattr_Threaded_sv_94_0(false, word("left", silver.compiler.definition.concrete_syntax.TLeft_kwd::new), word("to", TTo_kwd::new),
						word("right", silver.compiler.definition.concrete_syntax.TRight_kwd::new));
			}
			return new Pp_silver_compiler_extension_autoattr_Threaded_sv_85_0(false, kw, eq, d);
		}

		/** 'propagate a, … on N, …;' and 'propagate a, … on N, … excluding p, …;'. */
		private NAGDcl readPropagate(final int start) throws SyntaxError {
			final TPropagate_kwd kw = word("propagate", TPropagate_kwd::new);
			final NNameList attrs = readNameList();
			final TOn_kwd on = term(Kind.ON, TOn_kwd::new);
			final NNameList nts = readNameList();
			if (!isWord(peek(0), "excluding")) return new PpropagateOnNTListDcl_c(false, kw, attrs, on, nts, term(Kind.SEMI, TSemi_t::new), span(start));
			return new PpropagateOnNTListExcludingDcl_c(false, kw, attrs, on, nts, word("excluding", TExcluding_kwd::new), readProdNameList(), term(Kind.SEMI, TSemi_t::new), span(start));
		}

		/**
		 * 'p, …', right-nested: the tree's ProdNameList has only 'h , t' and the empty list, so the
		 * last name's ',' (absent in the text) stands where the name ends, before the empty list.
		 */
		private NProdNameList readProdNameList() throws SyntaxError {
			final int start = pos;
			final NQName h = readQName();
			if (peek(0).kind != Kind.COMMA) return new PprodNameListCons(false, h, new TComma_t(new StringCatter(","), here()), new PprodNameListNil(false, here()), span(start));
			final TComma_t comma = term(Kind.COMMA, TComma_t::new);
			return new PprodNameListCons(false, h, comma, peek(0).kind == Kind.SEMI ? new PprodNameListNil(false, here()) : readProdNameList(), span(start));
		}

		/** 'thread inh, syn on c, …;', a child name or 'forward' each. */
		private NProductionStmt readThread(final int start) throws SyntaxError {
			return new PthreadDcl_c(false, word("thread", TThread_kwd::new), readQName(), term(Kind.COMMA, TComma_t::new), readQName(), term(Kind.ON, TOn_kwd::new), readChildNameList(),
					term(Kind.SEMI, TSemi_t::new), span(start));
		}

		private NChildNameList readChildNameList() throws SyntaxError {
			final int start = pos;
			final NChildName c = peek(0).kind == Kind.FORWARD ? new PidForward(false, term(Kind.FORWARD, TForward_kwd::new), span(start)) : new PidName(false, readName(), span(start));
			if (peek(0).kind != Kind.COMMA) return new PidSingle(false, c, span(start));
			return new PidCons(false, c, term(Kind.COMMA, TComma_t::new), readChildNameList(), span(start));
		}

		/** Whether 'synthesized' or 'inherited attribute a<tl> :: T' comes next followed by 'with' (a collection attribute); nothing is read. */
		private boolean collectionDclFollows() {
			final int saved = pos;
			try {
				pos++;
				expect(Kind.ATTRIBUTE);
				readName();
				readBotl();
				expect(Kind.COLONCOLON);
				readType();
				return peek(0).kind == Kind.WITH;
			} catch (final SyntaxError e) {
				return false;
			} finally {
				pos = saved;
			}
		}

		/** 'synthesized' or 'inherited attribute a<tl> :: T with op;', and 'synthesized attribute … with op occurs on N, …;'. */
		private NAGDcl readCollectionDcl(final int start) throws SyntaxError {
			if (peek(0).kind == Kind.INHERITED) {
				return new PcollectionAttributeDclInh(false, term(Kind.INHERITED, TInherited_kwd::new), term(Kind.ATTRIBUTE, TAttribute_kwd::new), readName(), readBotl(), term(Kind.COLONCOLON, TColonColon_t::new),
						readType(), term(Kind.WITH, TWith_kwd::new), readNameOrBOperator(), term(Kind.SEMI, TSemi_t::new), span(start));
			}
			final TSynthesized_kwd kw = term(Kind.SYNTHESIZED, TSynthesized_kwd::new);
			final TAttribute_kwd at = term(Kind.ATTRIBUTE, TAttribute_kwd::new);
			final NName a = readName();
			final NBracketedOptTypeExprs tl = readBotl();
			final TColonColon_t cc = term(Kind.COLONCOLON, TColonColon_t::new);
			final NTypeExpr te = readType();
			final TWith_kwd with = term(Kind.WITH, TWith_kwd::new);
			final NNameOrBOperator q = readNameOrBOperator();
			if (peek(0).kind != Kind.OCCURS) return new PcollectionAttributeDclSyn(false, kw, at, a, tl, cc, te, with, q, term(Kind.SEMI, TSemi_t::new), span(start));
			return new silver.compiler.extension.convenience.PcollectionAttributeDclSynMultiple(false, kw, at, a, tl, cc, te, with, q, term(Kind.OCCURS, TOccurs_kwd::new), term(Kind.ON, TOn_kwd::new),
					readQNames(), term(Kind.SEMI, TSemi_t::new), span(start));
		}

		/** 'production attribute a :: T with op;'. */
		private NProductionStmt readCollectionProdAttr(final int start) throws SyntaxError {
			return new PcollectionAttributeDclProd(false, term(Kind.PRODUCTION, TProduction_kwd::new), term(Kind.ATTRIBUTE, TAttribute_kwd::new), readName(), term(Kind.COLONCOLON, TColonColon_t::new),
					readType(), term(Kind.WITH, TWith_kwd::new), readNameOrBOperator(), term(Kind.SEMI, TSemi_t::new), span(start));
		}

		/** A collection operator: '+', '*', '++', '||', '&&' or an expression naming one. */
		private NNameOrBOperator readNameOrBOperator() throws SyntaxError {
			final int start = pos;
			switch (peek(0).kind) {
				case PLUS: return new PaddOperator(false, term(Kind.PLUS, TPlus_t::new), span(start));
				case MULTIPLY: return new PmulOperator(false, term(Kind.MULTIPLY, TMultiply_t::new), span(start));
				case PLUSPLUS: return new PplusplusOperator(false, term(Kind.PLUSPLUS, TPlusPlus_t::new), span(start));
				case OR: return new PborOperator(false, term(Kind.OR, TOr_t::new), span(start));
				case AND: return new PbandOperator(false, term(Kind.AND, TAnd_t::new), span(start));
				default: return new PexprOperator(false, readExpr(), span(start));
			}
		}

		/** 'x := e;' and 'x <- e;', the name read. */
		private NProductionStmt readValContains(final NQName q, final int start) throws SyntaxError {
			if (peek(0).kind == Kind.COLONEQ) return new PvalContainsBase(false, q, term(Kind.COLONEQ, TBaseContains_t::new), readExpr(), term(Kind.SEMI, TSemi_t::new), span(start));
			return new PvalContainsAppend(false, q, term(Kind.LARROW, TContains_t::new), readExpr(), term(Kind.SEMI, TSemi_t::new), span(start));
		}

		/** 'dl.a := e;' and 'dl.a <- e;', up to the attribute read. */
		private NProductionStmt readAttrContains(final NDefLHS dl, final TDot_t dot, final NQNameAttrOccur attr, final int start) throws SyntaxError {
			if (peek(0).kind == Kind.COLONEQ) return new PattrContainsBase(false, dl, dot, attr, term(Kind.COLONEQ, TBaseContains_t::new), readExpr(), term(Kind.SEMI, TSemi_t::new), span(start));
			return new PattrContainsAppend(false, dl, dot, attr, term(Kind.LARROW, TContains_t::new), readExpr(), term(Kind.SEMI, TSemi_t::new), span(start));
		}

		/** 'aspect a on x::T of | p -> e | … end;' and 'aspect a on T of … end;', with 'using =', 'using :=', 'using <-' or none before 'of'. */
		private NAGDcl readConvenienceAspect(final int start) throws SyntaxError {
			final TAspect_kwd kw = term(Kind.ASPECT, TAspect_kwd::new);
			final NQNameAttrOccur attr = readAttrOccur();
			final TOn_kwd on = term(Kind.ON, TOn_kwd::new);
			final NConvAspectLHS lhs = (peek(0).kind == Kind.ID_LOWER || peek(0).kind == Kind.ID_UPPER) && peek(1).kind == Kind.COLONCOLON
					? new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_52_0(false, readName(), term(Kind.COLONCOLON, TColonColon_t::new), readType())
					: new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_58_0(false, readType());
			final int kStart = pos;
			final NConvenienceAspectEquationKind eqKind;
			if (!isWord(peek(0), "using")) {
				eqKind = new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_34_0(false, here());
			} else {
				final silver.compiler.extension.constructparser.TUsing_t using = word("using", silver.compiler.extension.constructparser.TUsing_t::new);
				if (peek(0).kind == Kind.COLONEQ) {
					eqKind = new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_22_0(false, using, term(Kind.COLONEQ, TBaseContains_t::new), span(kStart));
				} else if (peek(0).kind == Kind.LARROW) {
					eqKind = new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_28_0(false, using, term(Kind.LARROW, TContains_t::new), span(kStart));
				} else {
					final Token eq = peek(0);
					if (eq.kind != Kind.EQUAL) throw new SyntaxError(eq, Kind.EQUAL, Kind.COLONEQ, Kind.LARROW);
					eqKind = new Pp_silver_compiler_extension_convenienceaspects_ConcreteSyntax_sv_16_0(false, using, term(Kind.EQUAL, TEqual_t::new), span(kStart));
				}
			}
			return new PconvenienceAspects_c(false, kw, attr, on, lhs, eqKind, word("of", TOf_kwd::new), readOptVbar(), readMRuleList(), term(Kind.END, TEnd_kwd::new), term(Kind.SEMI, TSemi_t::new), span(start));
		}

		/** 'flowtype N = a {i, …}, …;' and 'flowtype a {i, …} on N, …;'. */
		private NAGDcl readFlowtype(final int start) throws SyntaxError {
			final TFlowtype kw = word("flowtype", TFlowtype::new);
			final int saved = pos;
			if (peek(0).kind == Kind.ID_LOWER || peek(0).kind == Kind.ID_UPPER) {
				final NQName nt = readQName();
				if (peek(0).kind == Kind.EQUAL) return new PflowtypeDcl(false, kw, nt, term(Kind.EQUAL, TEqual_t::new), readFlowSpecs(), term(Kind.SEMI, TSemi_t::new), span(start));
				pos = saved;
			}
			return new PflowtypeAttrDcl(false, kw, readFlowSpec(), term(Kind.ON, TOn_kwd::new), readNtList(), term(Kind.SEMI, TSemi_t::new), span(start));
		}

		/** 'spec, …', left-nested. */
		private NFlowSpecs readFlowSpecs() throws SyntaxError {
			final int start = pos;
			NFlowSpecs specs = new PoneFlowSpec(false, readFlowSpec(), span(start));
			while (peek(0).kind == Kind.COMMA) specs = new PsnocFlowSpec(false, specs, term(Kind.COMMA, TComma_t::new), readFlowSpec(), span(start));
			return specs;
		}

		/** 'a {i, …}', with 'decorate' or 'forward' for a. */
		private NFlowSpec readFlowSpec() throws SyntaxError {
			final int start = pos;
			final NFlowSpecId id;
			if (peek(0).kind == Kind.DECORATE) id = new PdecorateSpecId(false, term(Kind.DECORATE, TDecorate_kwd::new), span(start));
			else if (peek(0).kind == Kind.FORWARD) id = new PforwardSpecId(false, term(Kind.FORWARD, TForward_kwd::new), span(start));
			else id = new PqnameSpecId(false, readAttrOccur(), span(start));
			return new PflowSpecDcl(false, id, term(Kind.LCURLY, TLCurly_t::new), readFlowSpecInhs(), term(Kind.RCURLY, TRCurly_t::new), span(start));
		}

		/** 'i, …' up to '}', right-nested: 'decorate', 'forward', 'syn.inh' or an inherited attribute each. */
		private NFlowSpecInhs readFlowSpecInhs() throws SyntaxError {
			if (peek(0).kind == Kind.RCURLY) return new PnilFlowSpecInhs(false, here());
			final int start = pos;
			final NFlowSpecInh h;
			if (peek(0).kind == Kind.DECORATE) {
				h = new PflowSpecDec(false, term(Kind.DECORATE, TDecorate_kwd::new), span(start));
			} else if (peek(0).kind == Kind.FORWARD) {
				h = new PflowSpecForward(false, term(Kind.FORWARD, TForward_kwd::new), span(start));
			} else {
				final NQNameAttrOccur a = readAttrOccur();
				h = peek(0).kind == Kind.DOT ? new PflowSpecTrans(false, a, term(Kind.DOT, TDot_t::new), readAttrOccur(), span(start)) : new PflowSpecInh(false, a, span(start));
			}
			if (peek(0).kind != Kind.COMMA) return new PoneFlowSpecInhs(false, h, span(start));
			return new PconsFlowSpecInhs(false, h, term(Kind.COMMA, TComma_t::new), readFlowSpecInhs(), span(start));
		}

		/** 'N, …' up to ';', right-nested. */
		private NNtList readNtList() throws SyntaxError {
			if (peek(0).kind == Kind.SEMI) return new PnilNtList(false, here());
			final int start = pos;
			final NNtName h = new PntName(false, readQName(), span(start));
			if (peek(0).kind != Kind.COMMA) return new PoneNtList(false, h, span(start));
			return new PconsNtList(false, h, term(Kind.COMMA, TComma_t::new), readNtList(), span(start));
		}

		// Quotes and antiquotes (silverconstruction, astconstruction) and doc comments.

		@FunctionalInterface
		private interface Part<T> {
			T read() throws SyntaxError;
		}

		@FunctionalInterface
		private interface Braced<K, B, T> {
			T build(K kw, TLCurly_t lc, B body, TRCurly_t rc, NLocation location);
		}

		/** 'KW { body }', a quote (KW a word) or an antiquote (KW a '$…' token), built by the given production. */
		private <K, B, T> T readBraced(final Kind kind, final BiFunction<StringCatter, NLocation, K> kw, final Part<B> body, final Braced<K, B, T> production) throws SyntaxError {
			final int start = pos;
			final K k = term(kind, kw);
			final TLCurly_t lc = term(Kind.LCURLY, TLCurly_t::new);
			final B b = body.read();
			return production.build(k, lc, b, term(Kind.RCURLY, TRCurly_t::new), span(start));
		}

		private static final java.util.Set<String> QUOTE_WORDS = java.util.Set.of("AST", "Silver_Expr", "Silver_AGDcl", "Silver_ExprInh", "Silver_Pattern", "Silver_ProductionStmt", "Silver_TypeExpr");

		/** Whether a quote 'KW { … }' starts here. */
		private boolean startsQuote() {
			if (isWord(peek(0), "Silver_StrategyExpr") && peek(1).kind == Kind.LPAREN) return true;
			return peek(0).kind == Kind.ID_UPPER && QUOTE_WORDS.contains(peek(0).lexeme) && peek(1).kind == Kind.LCURLY;
		}

		private NExpr readQuote() throws SyntaxError {
			switch (peek(0).lexeme) {
				case "Silver_StrategyExpr": return readQuoteStrategyExpr();
				case "AST": return readBraced(Kind.ID_UPPER, TAST_t::new, this::readAST, (k, lc, b, rc, l) -> new PquoteAST(false, k, lc, b, rc, l));
				case "Silver_Expr": return readBraced(Kind.ID_UPPER, TSilverExpr_t::new, this::readExpr, (k, lc, b, rc, l) -> new PquoteExpr(false, k, lc, b, rc, l));
				case "Silver_AGDcl": return readBraced(Kind.ID_UPPER, TSilverAGDcl_t::new, this::readDcl, (k, lc, b, rc, l) -> new PquoteAGDcl(false, k, lc, b, rc, l));
				case "Silver_ExprInh": return readBraced(Kind.ID_UPPER, TSilverExprInh_t::new, this::readExprInh, (k, lc, b, rc, l) -> new PquoteExprInh(false, k, lc, b, rc, l));
				case "Silver_Pattern": return readBraced(Kind.ID_UPPER, TSilverPattern_t::new, this::readPattern, (k, lc, b, rc, l) -> new PquotePattern(false, k, lc, b, rc, l));
				case "Silver_ProductionStmt": return readBraced(Kind.ID_UPPER, TSilverProductionStmt_t::new, this::readStmt, (k, lc, b, rc, l) -> new PquoteProductionStmt(false, k, lc, b, rc, l));
				default: return readBraced(Kind.ID_UPPER, TSilverTypeExpr_t::new, this::readType, (k, lc, b, rc, l) -> new PquoteTypeExpr(false, k, lc, b, rc, l));
			}
		}

		/** 'AST { … }' as a pattern. */
		private NPattern readQuoteASTPattern() throws SyntaxError {
			return readBraced(Kind.ID_UPPER, TAST_t::new, this::readAST, (k, lc, ast, rc, l) -> new PquoteASTPattern(false, k, lc, ast, rc, l));
		}

		/** 'Silver_StrategyExpr (e) { s }' */
		private NExpr readQuoteStrategyExpr() throws SyntaxError {
			final int start = pos;
			final silver.compiler.extension.strategyattr.construction.TSilverStrategyExpr_t kw = term(Kind.ID_UPPER, silver.compiler.extension.strategyattr.construction.TSilverStrategyExpr_t::new);
			final TLParen_t lp = term(Kind.LPAREN, TLParen_t::new);
			final NExpr genName = readExpr();
			final TRParen_t rp = term(Kind.RPAREN, TRParen_t::new);
			final TLCurly_t lc = term(Kind.LCURLY, TLCurly_t::new);
			final NStrategyExpr_c s = readStrategyExpr();
			return new silver.compiler.extension.strategyattr.construction.PquoteStrategyExpr(false, kw, lp, genName, rp, lc, s, term(Kind.RCURLY, TRCurly_t::new), span(start));
		}

		private NStrategyExpr_c readAntiquoteStrategyExpr() throws SyntaxError {
			return readBraced(Kind.ANTI_STRATEGYEXPR, silver.compiler.extension.strategyattr.construction.TAntiquoteStrategyExpr_t::new, this::readExpr,
					(k, lc, e, rc, l) -> new silver.compiler.extension.strategyattr.construction.PantiquoteStrategyExpr_c(false, k, lc, e, rc, l));
		}

		private NStrategyQName readAntiquoteStrategyQName() throws SyntaxError {
			return readBraced(Kind.ANTI_STRATEGYQNAME, silver.compiler.extension.strategyattr.construction.TAntiquoteStrategyQName_t::new, this::readExpr,
					(k, lc, e, rc, l) -> new silver.compiler.extension.strategyattr.construction.Pantiquote_strategyQName(false, k, lc, e, rc, l));
		}

		/** 'a = e;' */
		private NExprInh readExprInh() throws SyntaxError {
			final int start = pos;
			return new PexprInh(false, new PexprLhsExpr(false, readAttrOccur(), span(start)), term(Kind.EQUAL, TEqual_t::new), readExpr(), term(Kind.SEMI, TSemi_t::new), span(start));
		}

		private NExpr readAntiquoteExpr() throws SyntaxError {
			return readBraced(Kind.ANTI_EXPR, TAntiquoteExpr_t::new, this::readExpr, (k, lc, e, rc, l) -> new PantiquoteExpr(false, k, lc, e, rc, l));
		}

		private NExprInhs readAntiquoteExprInhs() throws SyntaxError {
			return readBraced(Kind.ANTI_EXPRINHS, TAntiquoteExprInhs_t::new, this::readExpr, (k, lc, e, rc, l) -> new PantiquoteExprInhs(false, k, lc, e, rc, l));
		}

		private NName readAntiquoteName() throws SyntaxError {
			if (peek(0).kind == Kind.ANTI_NAME) return readBraced(Kind.ANTI_NAME, TAntiquoteName_t::new, this::readExpr, (k, lc, e, rc, l) -> new PantiquoteName(false, k, lc, e, rc, l));
			return readBraced(Kind.ANTI_NAME_LOWER, TAntiquote_name_t::new, this::readExpr, (k, lc, e, rc, l) -> new Pantiquote_name(false, k, lc, e, rc, l));
		}

		private NQName readAntiquoteQName() throws SyntaxError {
			if (peek(0).kind == Kind.ANTI_QNAME) return readBraced(Kind.ANTI_QNAME, TAntiquoteQName_t::new, this::readExpr, (k, lc, e, rc, l) -> new PantiquoteQName(false, k, lc, e, rc, l));
			return readBraced(Kind.ANTI_QNAME_LOWER, TAntiquote_qName_t::new, this::readExpr, (k, lc, e, rc, l) -> new Pantiquote_qName(false, k, lc, e, rc, l));
		}

		private NQNameAttrOccur readAntiquoteAttrOccur() throws SyntaxError {
			return readBraced(Kind.ANTI_ATTROCCUR, TAntiquoteQNameAttrOccur_t::new, this::readExpr, (k, lc, e, rc, l) -> new PantiquoteQNameAttrOccur(false, k, lc, e, rc, l));
		}

		private NTypeExpr readAntiquoteTypeExpr() throws SyntaxError {
			return readBraced(Kind.ANTI_TYPEEXPR, TAntiquoteTypeExpr_t::new, this::readExpr, (k, lc, e, rc, l) -> new PantiquoteTypeExpr(false, k, lc, e, rc, l));
		}

		private NProductionStmt readAntiquoteStmt() throws SyntaxError {
			return readBraced(Kind.ANTI_STMT, TAntiquoteProductionStmt_t::new, this::readExpr, (k, lc, e, rc, l) -> new PantiquoteProductionStmt(false, k, lc, e, rc, l));
		}

		private NPattern readAntiquotePattern() throws SyntaxError {
			return readBraced(Kind.ANTI_PATTERN, TAntiquotePattern_t::new, this::readExpr, (k, lc, e, rc, l) -> new PantiquotePattern(false, k, lc, e, rc, l));
		}

		/**
		 * The AST syntax inside 'AST { … }', read as silver.reflect.Pparse reads it (a QName_t, a number
		 * and a float are the source text that its scanner would take as one token), with '${ e }',
		 * '_' and a bare name.
		 */
		private NAST_c readAST() throws SyntaxError {
			final int start = pos;
			final Token t = peek(0);
			switch (t.kind) {
				case DOLLAR:
					return readBraced(Kind.DOLLAR, TEscapeAST_t::new, this::readExpr, (k, lc, e, rc, l) -> new PantiquoteAST_c(false, k, lc, e, rc, l));
				case TRUE:
					return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0(false, term(Kind.TRUE, silver.reflect.concretesyntax.TTrue_kwd::new), span(start));
				case FALSE:
					return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0(false, term(Kind.FALSE, silver.reflect.concretesyntax.TFalse_kwd::new), span(start));
				case STRING:
					return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0(false, term(Kind.STRING, silver.reflect.concretesyntax.TString_t::new), span(start));
				case LSQR: {
					final silver.reflect.concretesyntax.TLSqr_t ls = term(Kind.LSQR, silver.reflect.concretesyntax.TLSqr_t::new);
					if (peek(0).kind == Kind.RSQR) return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0(false, ls, term(Kind.RSQR, silver.reflect.concretesyntax.TRSqr_t::new), span(start));
					NASTs_c vals = new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0(false, readAST());
					while (peek(0).kind == Kind.COMMA) vals = new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0(false, vals, term(Kind.COMMA, silver.reflect.concretesyntax.TComma_t::new), readAST());
					final Token rs = expectOneOf(Kind.RSQR, Kind.COMMA);
					return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0(false, ls, vals, new silver.reflect.concretesyntax.TRSqr_t(lx(rs), rs.location), span(start));
				}
				case INT:
				case MINUS: {
					final int end = rawNumberEnd();
					if (end < 0) break;
					final boolean isFloat = text.substring(t.index, end).contains(".");
					final StringCatter lexeme = rawTo(end);
					if (isFloat) return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0(false, new TFloat_t(lexeme, span(start)), span(start));
					return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0(false, new silver.reflect.concretesyntax.TInt_t(lexeme, span(start)), span(start));
				}
				case UNDERSCORE:
					if (rawQNameEnd() == t.endIndex) return new PwildAST_c(false, term(Kind.UNDERSCORE, TUnderScore_t::new), span(start));
					// fall through: a name that starts with '_'
				case ID_LOWER:
				case ID_UPPER: {
					if (isWord(t, "terminal") && peek(1).kind == Kind.LPAREN) {
						final TTerminal_kwd kw = term(Kind.ID_LOWER, TTerminal_kwd::new);
						final silver.reflect.concretesyntax.TLParen_t lp = term(Kind.LPAREN, silver.reflect.concretesyntax.TLParen_t::new);
						final TQName_t name = readQNameT();
						final silver.reflect.concretesyntax.TComma_t c1 = term(Kind.COMMA, silver.reflect.concretesyntax.TComma_t::new);
						final silver.reflect.concretesyntax.TString_t lexeme = term(Kind.STRING, silver.reflect.concretesyntax.TString_t::new);
						final silver.reflect.concretesyntax.TComma_t c2 = term(Kind.COMMA, silver.reflect.concretesyntax.TComma_t::new);
						final NAST_c loc = readAST();
						return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0(false, kw, lp, name, c1, lexeme, c2, loc, term(Kind.RPAREN, silver.reflect.concretesyntax.TRParen_t::new), span(start));
					}
					final TQName_t name = readQNameT();
					if (peek(0).kind != Kind.LPAREN) return new PvarAST_c(false, name, span(start));
					final silver.reflect.concretesyntax.TLParen_t lp = term(Kind.LPAREN, silver.reflect.concretesyntax.TLParen_t::new);
					if (peek(0).kind == Kind.RPAREN) return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0(false, name, lp, term(Kind.RPAREN, silver.reflect.concretesyntax.TRParen_t::new), span(start));
					if (startsNamedAST()) return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0(false, name, lp, readNamedASTs(), term(Kind.RPAREN, silver.reflect.concretesyntax.TRParen_t::new), span(start));
					// Positional children come first; a ',' followed by name '=' starts the annotations.
					NASTs_c children = new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0(false, readAST());
					while (peek(0).kind == Kind.COMMA) {
						final silver.reflect.concretesyntax.TComma_t comma = term(Kind.COMMA, silver.reflect.concretesyntax.TComma_t::new);
						if (startsNamedAST()) {
							return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0(false, name, lp, children, comma, readNamedASTs(), term(Kind.RPAREN, silver.reflect.concretesyntax.TRParen_t::new), span(start));
						}
						children = new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0(false, children, comma, readAST());
					}
					final Token rp = expectOneOf(Kind.RPAREN, Kind.COMMA);
					return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0(false, name, lp, children, new silver.reflect.concretesyntax.TRParen_t(lx(rp), rp.location), span(start));
				}
				default:
					break;
			}
			throw new SyntaxError(t, Kind.ID_LOWER, Kind.ID_UPPER, Kind.LSQR, Kind.STRING, Kind.INT, Kind.TRUE, Kind.FALSE, Kind.UNDERSCORE, Kind.DOLLAR);
		}

		private NNamedASTs_c readNamedASTs() throws SyntaxError {
			NNamedASTs_c result = new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0(false, readNamedAST());
			while (peek(0).kind == Kind.COMMA) result = new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0(false, result, term(Kind.COMMA, silver.reflect.concretesyntax.TComma_t::new), readNamedAST());
			return result;
		}

		private NNamedAST_c readNamedAST() throws SyntaxError {
			final int start = pos;
			return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0(false, readQNameT(), term(Kind.EQUAL, silver.reflect.concretesyntax.TEqual_t::new), readAST(), span(start));
		}

		/** A NamedAST starts with a name directly followed by '='. */
		private boolean startsNamedAST() {
			final int end = rawQNameEnd();
			if (end < 0) return false;
			int ahead = 0;
			while (peek(ahead).kind != Kind.EOF && peek(ahead).index < end) ahead++;
			return peek(ahead).kind == Kind.EQUAL;
		}

		/** A QName_t: names joined by ':' with nothing between them, one token of the AST syntax. */
		private TQName_t readQNameT() throws SyntaxError {
			final int start = pos;
			final int end = rawQNameEnd();
			if (end < 0) throw new SyntaxError(peek(0), Kind.ID_LOWER, Kind.ID_UPPER);
			return new TQName_t(rawTo(end), span(start));
		}

		/** Where the AST syntax's QName_t that starts at the next token ends in the text, or -1 if none starts there. */
		private int rawQNameEnd() {
			int i = peek(0).index;
			if (i >= text.length() || !(Character.isLetter(text.charAt(i)) || text.charAt(i) == '_')) return -1;
			while (true) {
				while (i < text.length() && (Character.isLetterOrDigit(text.charAt(i)) || text.charAt(i) == '_')) i++;
				if (i + 1 < text.length() && text.charAt(i) == ':' && (Character.isLetter(text.charAt(i + 1)) || text.charAt(i + 1) == '_')) i++;
				else return i;
			}
		}

		/** Where the AST syntax's Int_t or Float_t that starts at the next token ends in the text, or -1 if none starts there. */
		private int rawNumberEnd() {
			int i = peek(0).index;
			if (text.charAt(i) == '-') i++;
			if (i >= text.length() || !Character.isDigit(text.charAt(i))) return -1;
			while (i < text.length() && Character.isDigit(text.charAt(i))) i++;
			if (i + 1 < text.length() && text.charAt(i) == '.' && Character.isDigit(text.charAt(i + 1))) {
				i++;
				while (i < text.length() && Character.isDigit(text.charAt(i))) i++;
				if (i < text.length() && (text.charAt(i) == 'E' || text.charAt(i) == 'e')) {
					int j = i + 1;
					if (j < text.length() && text.charAt(j) == '-') j++;
					if (j < text.length() && Character.isDigit(text.charAt(j))) {
						i = j;
						while (i < text.length() && Character.isDigit(text.charAt(i))) i++;
					}
				}
			}
			return i;
		}

		/** Reads the tokens that start before 'end', giving the text from the next token up to 'end'. */
		private StringCatter rawTo(final int end) {
			final int from = peek(0).index;
			while (peek(0).kind != Kind.EOF && peek(0).index < end) pos++;
			return new StringCatter(text.substring(from, end));
		}

		/** A doc comment, from '{@-' to the first '-}'. */
		private Kind scanDocComment() throws SyntaxError {
			while (!text.startsWith("-}", index)) {
				if (index >= text.length()) throw new SyntaxError(new Token(Kind.EOF, "", fileName, line, column, index, line, column, index), Kind.COMMENT_END);
				advance();
			}
			advance();
			advance();
			return Kind.DOC_COMMENT;
		}

		private silver.compiler.extension.doc.core.TDocComment_t readDocComment() throws SyntaxError {
			return term(Kind.DOC_COMMENT, silver.compiler.extension.doc.core.TDocComment_t::new);
		}

		/** '@' and a doc comment, among the declarations. */
		private NAGDcl readStandaloneComment(final int start) throws SyntaxError {
			return new silver.compiler.extension.doc.core.PstandaloneCommentAGDcl(false, term(Kind.AT, silver.compiler.extension.doc.core.TAtSign_t::new), readDocComment(), span(start));
		}

		/** A doc comment and the class member it documents. */
		private NClassBodyItem readDocumentedClassBodyItem(final int start) throws SyntaxError {
			return new silver.compiler.extension.doc.core.PdocumentedClassBodyItem(false, readDocComment(), readClassBodyItem(), span(start));
		}

		/** A doc comment and the instance member it documents. */
		private NInstanceBodyItem readDocumentedInstanceBodyItem() throws SyntaxError {
			final int start = pos;
			final silver.compiler.extension.doc.core.TDocComment_t comment = readDocComment();
			final int itemStart = pos;
			final NInstanceBodyItem item = new PinstanceBodyItem(false, readQName(), term(Kind.EQUAL, TEqual_t::new), readExpr(), term(Kind.SEMI, TSemi_t::new), span(itemStart));
			return new silver.compiler.extension.doc.core.PdocumentedInstanceBodyItem(false, comment, item, span(start));
		}

		// Strategy attributes.

		/** '[partial] strategy attribute s = e;', and the same ending in 'occurs on N, …;'. */
		private NAGDcl readStrategyAttributeDcl(final int start) throws SyntaxError {
			final TPartial_kwd partial = isWord(peek(0), "partial") ? term(Kind.ID_LOWER, TPartial_kwd::new) : null;
			if (!isWord(peek(0), "strategy")) throw new SyntaxError(peek(0), Kind.ID_LOWER);
			final TStrategy_kwd kw = term(Kind.ID_LOWER, TStrategy_kwd::new);
			final TAttribute_kwd attr = term(Kind.ATTRIBUTE, TAttribute_kwd::new);
			final NName a = readName();
			final TEqual_t eq = term(Kind.EQUAL, TEqual_t::new);
			final NStrategyExpr_c e = readStrategyExpr();
			if (peek(0).kind == Kind.OCCURS) {
				final TOccurs_kwd occurs = term(Kind.OCCURS, TOccurs_kwd::new);
				final TOn_kwd on = term(Kind.ON, TOn_kwd::new);
				final silver.compiler.extension.convenience.NQNames qs = readQNames();
				if (partial == null) return new PtotalStrategyAttributeDclMultiple(false, kw, attr, a, eq, e, occurs, on, qs, term(Kind.SEMI, TSemi_t::new), span(start));
				return new PpartialStrategyAttributeDclMultiple(false, partial, kw, attr, a, eq, e, occurs, on, qs, term(Kind.SEMI, TSemi_t::new), span(start));
			}
			final Token semi = expectOneOf(Kind.SEMI, Kind.OCCURS);
			if (partial == null) return new PtotalStrategyAttributeDcl(false, kw, attr, a, eq, e, new TSemi_t(lx(semi), semi.location), span(start));
			return new PpartialStrategyAttributeDcl(false, partial, kw, attr, a, eq, e, new TSemi_t(lx(semi), semi.location), span(start));
		}

		/**
		 * A strategy expression: '<+' the loosest, then '<*', both to the left. The tree does not give
		 * their precedence; the tree's own trees nest '<*' to the left. Its words (id, fail, all, rule,
		 * …) are identifiers everywhere else.
		 */
		private NStrategyExpr_c readStrategyExpr() throws SyntaxError {
			final int start = pos;
			NStrategyExpr_c s = readStrategySequence();
			while (peek(0).kind == Kind.CHOICE) s = new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0(false, s, term(Kind.CHOICE, silver.compiler.extension.strategyattr.TChoice_t::new), readStrategySequence(), span(start));
			return s;
		}

		private NStrategyExpr_c readStrategySequence() throws SyntaxError {
			final int start = pos;
			NStrategyExpr_c s = readStrategyPrimary();
			while (peek(0).kind == Kind.SEQUENCE) s = new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0(false, s, term(Kind.SEQUENCE, silver.compiler.extension.strategyattr.TSequence_t::new), readStrategyPrimary(), span(start));
			return s;
		}

		/** The combinators by their word ('rec n -> s' with its body reaching as far as it can), 'prod(s, …)', a strategy name and '(s)'. */
		private NStrategyExpr_c readStrategyPrimary() throws SyntaxError {
			final int start = pos;
			final Token t = peek(0);
			if (t.kind == Kind.LPAREN) {
				return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_94_0(false, term(Kind.LPAREN, TLParen_t::new), readStrategyExpr(), term(Kind.RPAREN, TRParen_t::new), span(start));
			}
			if (t.kind == Kind.ANTI_STRATEGYEXPR) return readAntiquoteStrategyExpr();
			if (t.kind != Kind.ID_LOWER && t.kind != Kind.ID_UPPER && t.kind != Kind.ANTI_STRATEGYQNAME) throw new SyntaxError(t, Kind.ID_LOWER, Kind.ID_UPPER, Kind.LPAREN);
			switch (t.kind == Kind.ID_LOWER ? t.lexeme : "") {
				case "id":
					return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_24_0(false, term(Kind.ID_LOWER, TId_t::new), span(start));
				case "fail":
					return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_29_0(false, term(Kind.ID_LOWER, TFail_t::new), span(start));
				case "printTerm":
					return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_100_0(false, term(Kind.ID_LOWER, TPrintTerm_t::new), span(start));
				case "all":
					return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_48_0(false, term(Kind.ID_LOWER, TAll_t::new), term(Kind.LPAREN, TLParen_t::new), readStrategyExpr(),
							term(Kind.RPAREN, TRParen_t::new), span(start));
				case "some":
					return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_54_0(false, term(Kind.ID_LOWER, TSome_t::new), term(Kind.LPAREN, TLParen_t::new), readStrategyExpr(),
							term(Kind.RPAREN, TRParen_t::new), span(start));
				case "one":
					return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_60_0(false, term(Kind.ID_LOWER, TOne_t::new), term(Kind.LPAREN, TLParen_t::new), readStrategyExpr(),
							term(Kind.RPAREN, TRParen_t::new), span(start));
				case "try":
					return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_105_0(false, term(Kind.ID_LOWER, TTry_t::new), term(Kind.LPAREN, TLParen_t::new), readStrategyExpr(),
							term(Kind.RPAREN, TRParen_t::new), span(start));
				case "repeat":
					return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_111_0(false, term(Kind.ID_LOWER, TRepeat_t::new), term(Kind.LPAREN, TLParen_t::new), readStrategyExpr(),
							term(Kind.RPAREN, TRParen_t::new), span(start));
				case "reduce":
					return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_117_0(false, term(Kind.ID_LOWER, TReduce_t::new), term(Kind.LPAREN, TLParen_t::new), readStrategyExpr(),
							term(Kind.RPAREN, TRParen_t::new), span(start));
				case "topDown":
					return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_129_0(false, term(Kind.ID_LOWER, TTopDown_t::new), term(Kind.LPAREN, TLParen_t::new), readStrategyExpr(),
							term(Kind.RPAREN, TRParen_t::new), span(start));
				case "downUp":
					return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_135_0(false, term(Kind.ID_LOWER, TDownUp_t::new), term(Kind.LPAREN, TLParen_t::new), readStrategyExpr(),
							term(Kind.COMMA, TComma_t::new), readStrategyExpr(), term(Kind.RPAREN, TRParen_t::new), span(start));
				case "allBottomUp":
					return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_142_0(false, term(Kind.ID_LOWER, TAllBottomUp_t::new), term(Kind.LPAREN, TLParen_t::new), readStrategyExpr(),
							term(Kind.RPAREN, TRParen_t::new), span(start));
				case "allTopDown":
					return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_148_0(false, term(Kind.ID_LOWER, TAllTopDown_t::new), term(Kind.LPAREN, TLParen_t::new), readStrategyExpr(),
							term(Kind.RPAREN, TRParen_t::new), span(start));
				case "allDownUp":
					return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_154_0(false, term(Kind.ID_LOWER, TAllDownUp_t::new), term(Kind.LPAREN, TLParen_t::new), readStrategyExpr(),
							term(Kind.COMMA, TComma_t::new), readStrategyExpr(), term(Kind.RPAREN, TRParen_t::new), span(start));
				case "someTopDown":
					return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_167_0(false, term(Kind.ID_LOWER, TSomeTopDown_t::new), term(Kind.LPAREN, TLParen_t::new), readStrategyExpr(),
							term(Kind.RPAREN, TRParen_t::new), span(start));
				case "someDownUp":
					return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_173_0(false, term(Kind.ID_LOWER, TSomeDownUp_t::new), term(Kind.LPAREN, TLParen_t::new), readStrategyExpr(),
							term(Kind.COMMA, TComma_t::new), readStrategyExpr(), term(Kind.RPAREN, TRParen_t::new), span(start));
				case "onceBottomUp":
					return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_180_0(false, term(Kind.ID_LOWER, TOnceBottomUp_t::new), term(Kind.LPAREN, TLParen_t::new), readStrategyExpr(),
							term(Kind.RPAREN, TRParen_t::new), span(start));
				case "onceTopDown":
					return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_186_0(false, term(Kind.ID_LOWER, TOnceTopDown_t::new), term(Kind.LPAREN, TLParen_t::new), readStrategyExpr(),
							term(Kind.RPAREN, TRParen_t::new), span(start));
				case "onceDownUp":
					return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_192_0(false, term(Kind.ID_LOWER, TOnceDownUp_t::new), term(Kind.LPAREN, TLParen_t::new), readStrategyExpr(),
							term(Kind.COMMA, TComma_t::new), readStrategyExpr(), term(Kind.RPAREN, TRParen_t::new), span(start));
				case "innermost":
					return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_199_0(false, term(Kind.ID_LOWER, TInnermost_t::new), term(Kind.LPAREN, TLParen_t::new), readStrategyExpr(),
							term(Kind.RPAREN, TRParen_t::new), span(start));
				case "outermost":
					return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_205_0(false, term(Kind.ID_LOWER, TOutermost_t::new), term(Kind.LPAREN, TLParen_t::new), readStrategyExpr(),
							term(Kind.RPAREN, TRParen_t::new), span(start));
				case "rec":
					return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_73_0(false, term(Kind.ID_LOWER, TRec_t::new), readName(),
							term(Kind.ARROW, silver.compiler.modification.lambda_fn.TArrow_t::new), readStrategyExpr(), span(start));
				case "rule": {
					final TRule_t kw = term(Kind.ID_LOWER, TRule_t::new);
					final TOn_kwd on = term(Kind.ON, TOn_kwd::new);
					final boolean named = peek(0).kind == Kind.ID_LOWER && peek(1).kind == Kind.COLONCOLON;
					final NName id = named ? readName() : null;
					final TColonColon_t cc = named ? term(Kind.COLONCOLON, TColonColon_t::new) : null;
					final NTypeExpr ty = readType();
					if (!isWord(peek(0), "of")) throw new SyntaxError(peek(0), Kind.ID_LOWER);
					final TOf_kwd of = term(Kind.ID_LOWER, TOf_kwd::new);
					final TOpt_Vbar_t vbar = readOptVbar();
					final NMRuleList ml = readMRuleList();
					final TEnd_kwd end = term(Kind.END, TEnd_kwd::new);
					if (!named) return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_84_0(false, kw, on, ty, of, vbar, ml, end, span(start));
					return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_79_0(false, kw, on, id, cc, ty, of, vbar, ml, end, span(start));
				}
				default: {
					final NStrategyQName id = readStrategyQName();
					if (peek(0).kind != Kind.LPAREN) return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_89_0(false, id, span(start));
					final TLParen_t lp = term(Kind.LPAREN, TLParen_t::new);
					if (peek(0).kind == Kind.RPAREN) {
						return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0(false, id, lp, new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_230_0(false, here()),
								term(Kind.RPAREN, TRParen_t::new), span(start));
					}
					final NStrategyExprs_c ss = readStrategyExprs();
					final Token rp = expectOneOf(Kind.RPAREN, Kind.COMMA);
					return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_66_0(false, id, lp, ss, new TRParen_t(lx(rp), rp.location), span(start));
				}
			}
		}

		/** 's, …', one or more, right-nested. */
		private NStrategyExprs_c readStrategyExprs() throws SyntaxError {
			final int start = pos;
			final NStrategyExpr_c h = readStrategyExpr();
			if (peek(0).kind != Kind.COMMA) return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_224_0(false, h, span(start));
			return new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_216_0(false, h, term(Kind.COMMA, TComma_t::new), readStrategyExprs(), span(start));
		}

		/** Names joined by ':'. */
		private NStrategyQName readStrategyQName() throws SyntaxError {
			final int start = pos;
			if (peek(0).kind == Kind.ANTI_STRATEGYQNAME) return readAntiquoteStrategyQName();
			final Token t = peek(0);
			if (t.kind != Kind.ID_LOWER && t.kind != Kind.ID_UPPER) throw new SyntaxError(t, Kind.ID_LOWER, Kind.ID_UPPER);
			pos++;
			final TStrategyName_t id = new TStrategyName_t(lx(t), t.location);
			if (peek(0).kind != Kind.COLON) return new PstrategyQNameOne(false, id, span(start));
			return new PstrategyQNameCons(false, id, term(Kind.COLON, TColon_t::new), readStrategyQName(), span(start));
		}

		// Testing, tree generators, parser declarations and their action statements, and the 'construct' file.

		/** 'mainTestSuite t;', 'makeTestSuite t;', and 'warnCode "…" { … }', 'noWarnCode "…" { … }', 'wrongCode "…" { … }' around declarations. */
		private NAGDcl readTestingDcl(final int start) throws SyntaxError {
			final Token t = peek(0);
			if (isWord(t, "mainTestSuite")) return new PmainTestSuite_p(false, term(Kind.ID_LOWER, TMainTestSuite_t::new), term(Kind.ID_LOWER, TIdLower_t::new), term(Kind.SEMI, TSemi_t::new), span(start));
			if (isWord(t, "makeTestSuite")) return new PmakeTestSuite_p(false, term(Kind.ID_LOWER, TMakeTestSuite_t::new), term(Kind.ID_LOWER, TIdLower_t::new), term(Kind.SEMI, TSemi_t::new), span(start));
			if (isWord(t, "warnCode")) {
				return new PwarnDecl(false, term(Kind.ID_LOWER, TWarnCode_kwd::new), term(Kind.STRING, TString_t::new), term(Kind.LCURLY, TLCurly_t::new), readDclsInBraces(), term(Kind.RCURLY, TRCurly_t::new), span(start));
			}
			if (isWord(t, "noWarnCode")) {
				return new PnoWarnDecl(false, term(Kind.ID_LOWER, TNoWarnCode_kwd::new), term(Kind.STRING, TString_t::new), term(Kind.LCURLY, TLCurly_t::new), readDclsInBraces(), term(Kind.RCURLY, TRCurly_t::new), span(start));
			}
			return new PwrongDecl(false, term(Kind.ID_LOWER, TWrongCode_kwd::new), term(Kind.STRING, TString_t::new), term(Kind.LCURLY, TLCurly_t::new), readDclsInBraces(), term(Kind.RCURLY, TRCurly_t::new), span(start));
		}

		/** Declarations up to '}', right-nested. */
		private NAGDcls readDclsInBraces() throws SyntaxError {
			if (peek(0).kind == Kind.RCURLY) return new PnilAGDcls(false, here());
			final int start = pos;
			return new PconsAGDcls(false, readDcl(), readDclsInBraces(), span(start));
		}

		/** 'generator g :: T { grammar … }'. */
		private NAGDcl readGeneratorDcl(final int start) throws SyntaxError {
			return new PgeneratorDcl(false, term(Kind.ID_LOWER, TGenerator_t::new), readName(), term(Kind.COLONCOLON, TColonColon_t::new), readType(), term(Kind.LCURLY, TLCurly_t::new),
					readGeneratorComponents(), term(Kind.RCURLY, TRCurly_t::new), span(start));
		}

		/** Grammar names up to '}', right-nested (the components take no separator). */
		private NGeneratorComponents readGeneratorComponents() throws SyntaxError {
			if (peek(0).kind == Kind.RCURLY) return new PnilGeneratorComponent(false, here());
			final int start = pos;
			final PgeneratorComponent c = new PgeneratorComponent(false, new PmoduleName(false, readQName(), span(start)), span(start));
			return new PconsGeneratorComponent(false, c, readGeneratorComponents(), span(start));
		}

		/** 'genArbTerminal(T, e)' and 'genArbTerminal(T, _)'. */
		private NExpr readGenArbTerminal(final int start) throws SyntaxError {
			final TGenArbTerminal_t kw = term(Kind.ID_LOWER, TGenArbTerminal_t::new);
			final TLParen_t lp = term(Kind.LPAREN, TLParen_t::new);
			final NTypeExpr te = readType();
			final TComma_t comma = term(Kind.COMMA, TComma_t::new);
			if (peek(0).kind == Kind.UNDERSCORE) return new PgenArbTerminalNoLocExpr(false, kw, lp, te, comma, term(Kind.UNDERSCORE, TUnderScore_t::new), term(Kind.RPAREN, TRParen_t::new), span(start));
			return new PgenArbTerminalExpr(false, kw, lp, te, comma, readExpr(), term(Kind.RPAREN, TRParen_t::new), span(start));
		}

		/** 'parser p :: T { component … }'. */
		private NAGDcl readParserDcl(final int start) throws SyntaxError {
			return new PparserDcl(false, term(Kind.ID_LOWER, TParser_kwd::new), readName(), term(Kind.COLONCOLON, TColonColon_t::new), readType(), term(Kind.LCURLY, TLCurly_t::new),
					readParserComponents(Kind.RCURLY), term(Kind.RCURLY, TRCurly_t::new), span(start));
		}

		/** Parser components up to the given token, right-nested. */
		private NParserComponents readParserComponents(final Kind end) throws SyntaxError {
			if (peek(0).kind == end) return new PnilParserComponent(false, here());
			final int start = pos;
			return new PconsParserComponent(false, readParserComponent(), readParserComponents(end), span(start));
		}

		/** 'g;' (a grammar name; its modifiers have only the empty production), 'layout { t … };' and 'layout {};'. */
		private NParserComponent readParserComponent() throws SyntaxError {
			final int start = pos;
			if (isWord(peek(0), "layout") && peek(1).kind == Kind.LCURLY) {
				final TLayout_kwd kw = term(Kind.ID_LOWER, TLayout_kwd::new);
				final TLCurly_t lc = term(Kind.LCURLY, TLCurly_t::new);
				if (peek(0).kind == Kind.RCURLY) return new PparserComponentLayoutNone(false, kw, lc, term(Kind.RCURLY, TRCurly_t::new), term(Kind.SEMI, TSemi_t::new), span(start));
				return new PparserComponentLayout(false, kw, lc, readTermList(), term(Kind.RCURLY, TRCurly_t::new), term(Kind.SEMI, TSemi_t::new), span(start));
			}
			final PmoduleName m = new PmoduleName(false, readQName(), span(start));
			return new PparserComponent(false, m, new PnilParserComponentModifier(false, here()), term(Kind.SEMI, TSemi_t::new), span(start));
		}

		/** Terminal names up to '}', right-nested (the list takes no separator). */
		private NTermList readTermList() throws SyntaxError {
			if (peek(0).kind == Kind.RCURLY) return new PtermListNull(false, here());
			final int start = pos;
			return new PtermListCons(false, readQName(), readTermList(), span(start));
		}

		/** 'if (e) s' and 'if (e) s else s'. */
		private NProductionStmt readIfStmt(final int start) throws SyntaxError {
			final TIf_kwd kw = term(Kind.IF, TIf_kwd::new);
			final TLParen_t lp = term(Kind.LPAREN, TLParen_t::new);
			final NExpr cond = readExpr();
			final TRParen_t rp = term(Kind.RPAREN, TRParen_t::new);
			final NProductionStmt th = readStmt();
			if (peek(0).kind != Kind.ELSE) return new PifStmt(false, kw, lp, cond, rp, th, span(start));
			return new PifElseStmt(false, kw, lp, cond, rp, th, term(Kind.ELSE, TElse_kwd::new), readStmt(), span(start));
		}

		/** '{ s … }'. */
		private NProductionStmt readBlockStmt(final int start) throws SyntaxError {
			final TLCurly_t lc = term(Kind.LCURLY, TLCurly_t::new);
			NProductionStmts stmts = new PproductionStmtsNil(false, here());
			final int first = pos;
			while (peek(0).kind != Kind.RCURLY) stmts = new PproductionStmtsSnoc(false, stmts, readStmt(), span(first));
			return new PblockStmt(false, lc, stmts, term(Kind.RCURLY, TRCurly_t::new), span(start));
		}

		/** 'insert semantic token T at e;'. */
		private NProductionStmt readInsertSemanticTokenStmt(final int start) throws SyntaxError {
			return new PinsertSemanticTokenStmt(false, word("insert", TInsert_kwd::new), word("semantic", TSemantic_kwd::new), word("token", TToken_kwd::new), readQNameType(),
					word("at", TAt_kwd::new), readExpr(), term(Kind.SEMI, TSemi_t::new), span(start));
		}

		/** After the imports: 'construct p as m translator using' and parser components to the end; the grammar header and module statements stay empty, as Root's do. */
		private NRoot readConstruct(final NImportStmts imports) throws SyntaxError {
			return new Pconstruct_c(false, null, null, imports, word("construct", TConstruct_t::new), readName(), term(Kind.AS, TAs_kwd::new), readQName(), word("translator", TTranslator_t::new),
					word("using", TUsing_t::new), readParserComponents(Kind.EOF), span(0));
		}
	}

	public static final NodeFactory<silver.core.NParseResult> factory = new NodeFactory<silver.core.NParseResult>() {
		@Override
		public final silver.core.NParseResult invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
			return PsvParser.invoke(originCtx, children[0], children[1]);
		}

		@Override
		public final common.TypeRep getType() {
			return new common.AppTypeRep(new common.AppTypeRep(new common.AppTypeRep(new common.FunctionTypeRep(2, new String[0]), new common.BaseTypeRep("String")), new common.BaseTypeRep("String")), new common.AppTypeRep(new common.BaseTypeRep("silver:core:ParseResult"), new common.BaseTypeRep("silver:compiler:definition:core:Root")));
		}

		@Override
		public final String toString() {
			return "silver:compiler:sourceparser:svParser";
		}
	};
}
