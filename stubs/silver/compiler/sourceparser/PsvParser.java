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
import silver.compiler.definition.type.syntax.*;
import silver.compiler.extension.astconstruction.*;
import silver.compiler.extension.patternmatching.*;
import silver.compiler.extension.silverconstruction.*;
import silver.compiler.extension.strategyattr.*;
import silver.compiler.extension.strategyattr.convenience.PpartialStrategyAttributeDclMultiple;
import silver.compiler.extension.strategyattr.convenience.PtotalStrategyAttributeDclMultiple;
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
 * silver:compiler:definition:core and silver:compiler:definition:type:syntax, and a
 * recursive-descent reader of their concrete productions (imports; function, production, global,
 * attribute, occurs-on, class and instance declarations; their statements, expressions, types and
 * constraints). The Root's grammar header and module statements have no productions, so those
 * children are null. The right-recursive lists are built right-nested, the left-recursive ones
 * (production statements, application arguments) left-nested, as an LR parser would build them.
 * The first token that no production allows gives a syntax error at its location, naming what was
 * expected.
 */
public final class PsvParser {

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
	 * and subset are identifiers, read as keywords only where a type, kind or constraint is read.
	 */
	private enum Kind {
		LPAREN("'('"), RPAREN("')'"), LCURLY("'{'"), RCURLY("'}'"), LT("'<'"), GT("'>'"), GTEQ("'>='"), NEQ("'!='"), NOT("'!'"),
		COMMA("','"), SEMI("';'"), DOT("'.'"), COLON("':'"), COLONCOLON("'::'"), CCEQ("'::='"), EQUAL("'='"), CTXARROW("'=>'"),
		ARROW("'->'"), PLUS("'+'"), PLUSPLUS("'++'"), MINUS("'-'"), DIVIDE("'/'"), MODULUS("'%'"), MULTIPLY("'*'"), OR("'||'"),
		AND("'&&'"), UNDERSCORE("'_'"), LSQR("'['"), RSQR("']'"), VBAR("'|'"), CHOICE("'<+'"), SEQUENCE("'<*'"), LARROW("'<-'"), AT("'@'"),
		DOLLAR("'$'"), ANTI_EXPR("'$Expr'"), ANTI_EXPRINHS("'$ExprInhs'"), ANTI_NAME("'$Name'"), ANTI_NAME_LOWER("'$name'"), ANTI_QNAME("'$QName'"),
		ANTI_QNAME_LOWER("'$qName'"), ANTI_ATTROCCUR("'$QNameAttrOccur'"), ANTI_TYPEEXPR("'$TypeExpr'"), ANTI_STMT("'$ProductionStmt'"), ANTI_PATTERN("'$Pattern'"),
		ANTI_STRATEGYEXPR("'$StrategyExpr'"), ANTI_STRATEGYQNAME("'$strategyQName'"),
		FUNCTION("'function'"), ABSTRACT("'abstract'"), PRODUCTION("'production'"), GLOBAL("'global'"), SYNTHESIZED("'synthesized'"),
		INHERITED("'inherited'"), ATTRIBUTE("'attribute'"), ANNOTATION("'annotation'"), OCCURS("'occurs'"), ON("'on'"), LOCAL("'local'"),
		FORWARD("'forward'"), RETURN("'return'"), IMPORT("'import'"), WITH("'with'"), AS("'as'"), HIDING("'hiding'"), IF("'if'"),
		THEN("'then'"), ELSE("'else'"), TRUE("'true'"), FALSE("'false'"), DECORATE("'decorate'"), CLASS("'class'"),
		INSTANCE("'instance'"), ATTACHNOTE("'attachNote'"), END("'end'"),
		ID_LOWER("IdLower_t"), ID_UPPER("IdUpper_t"), INT("Int_t"), STRING("String_t"), DOC_COMMENT("DocComment_t"), COMMENT_END("the end of the comment '-}'"),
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
		private static final Kind[] DCL_START = { Kind.FUNCTION, Kind.ABSTRACT, Kind.GLOBAL, Kind.SYNTHESIZED, Kind.INHERITED, Kind.ATTRIBUTE, Kind.CLASS, Kind.INSTANCE };
		private static final Kind[] STMT_START = { Kind.RETURN, Kind.LOCAL, Kind.FORWARD, Kind.ATTACHNOTE, Kind.ID_LOWER, Kind.ID_UPPER, Kind.RCURLY };
		private static final Kind[] EXPR_START = { Kind.ID_LOWER, Kind.ID_UPPER, Kind.INT, Kind.STRING, Kind.TRUE, Kind.FALSE, Kind.IF, Kind.DECORATE, Kind.ATTACHNOTE };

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
			}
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
			final NAGDcls dcls = readDcls();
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
					return new PattributeDclSyn(false, term(Kind.SYNTHESIZED, TSynthesized_kwd::new), term(Kind.ATTRIBUTE, TAttribute_kwd::new), readName(), readBotl(),
							term(Kind.COLONCOLON, TColonColon_t::new), readType(), term(Kind.SEMI, TSemi_t::new), span(start));
				case INHERITED:
					return new PattributeDclInh(false, term(Kind.INHERITED, TInherited_kwd::new), term(Kind.ATTRIBUTE, TAttribute_kwd::new), readName(), readBotl(),
							term(Kind.COLONCOLON, TColonColon_t::new), readType(), term(Kind.SEMI, TSemi_t::new), span(start));
				case ATTRIBUTE:
					return new PattributionDcl(false, term(Kind.ATTRIBUTE, TAttribute_kwd::new), readQName(), readBotl(), term(Kind.OCCURS, TOccurs_kwd::new),
							term(Kind.ON, TOn_kwd::new), readQName(), readBotl(), term(Kind.SEMI, TSemi_t::new), span(start));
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
				default:
					if (isWord(peek(0), "strategy") || isWord(peek(0), "partial")) return readStrategyAttributeDcl(start);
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
			if (k != Kind.ID_LOWER && k != Kind.ID_UPPER && k != Kind.LPAREN) return new PproductionRHSNil(false, here());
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
					return new PlocalAttributeDcl(false, term(Kind.LOCAL, TLocal_kwd::new), term(Kind.ATTRIBUTE, TAttribute_kwd::new), readName(),
							term(Kind.COLONCOLON, TColonColon_t::new), readType(), term(Kind.SEMI, TSemi_t::new), span(start));
				case FORWARD:
					return new PforwardProductionAttributeDcl(false, term(Kind.FORWARD, TForward_kwd::new), term(Kind.PRODUCTION, TProduction_kwd::new),
							term(Kind.ATTRIBUTE, TAttribute_kwd::new), readName(), term(Kind.SEMI, TSemi_t::new), span(start));
				case ANTI_STMT:
					return readAntiquoteStmt();
				case ATTACHNOTE:
					return new PattachNoteStmt(false, term(Kind.ATTACHNOTE, TAttachNote_kwd::new), readExpr(), term(Kind.SEMI, TSemi_t::new), span(start));
				case ANTI_NAME: case ANTI_NAME_LOWER: case ANTI_QNAME: case ANTI_QNAME_LOWER:
				case ID_LOWER:
				case ID_UPPER: {
					final NQName q = readQName();
					if (peek(0).kind == Kind.EQUAL) return new PvalueEq(false, q, term(Kind.EQUAL, TEqual_t::new), readExpr(), term(Kind.SEMI, TSemi_t::new), span(start));
					final NDefLHS dl = new PconcreteDefLHS(false, q, span(start));
					final Token dot = expectOneOf(Kind.DOT, Kind.EQUAL);
					final NQNameAttrOccur attr = readAttrOccur();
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
			if (t.kind == Kind.ANTI_TYPEEXPR) return readAntiquoteTypeExpr();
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
			return t.kind == Kind.ID_UPPER || t.kind == Kind.ID_LOWER || t.kind == Kind.LPAREN || t.kind == Kind.UNDERSCORE;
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

		private NExpr readExpr() throws SyntaxError {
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
			switch (peek(0).kind) {
				case GT: return new PgtOp(false, e1, term(Kind.GT, TGT_t::new), readSum(), span(start));
				case GTEQ: return new PgteOp(false, e1, term(Kind.GTEQ, TGTEQ_t::new), readSum(), span(start));
				case LT: return new PltOp(false, e1, term(Kind.LT, TLT_t::new), readSum(), span(start));
				case NEQ: return new PneqOp(false, e1, term(Kind.NEQ, TNEQ_t::new), readSum(), span(start));
				default: return e1;
			}
		}

		private NExpr readSum() throws SyntaxError {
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
					} else {
						final NAppExprs es = readAppExprs();
						final Token rp = expectOneOf(Kind.RPAREN, Kind.COMMA);
						e = new PapplicationExpr(false, e, lp, es, new TRParen_t(lx(rp), rp.location), span(start));
					}
				} else {
					return e;
				}
			}
		}

		private NAppExprs readAppExprs() throws SyntaxError {
			final int start = pos;
			NAppExprs es = new PoneAppExprs(false, readAppExpr(), span(start));
			while (peek(0).kind == Kind.COMMA) es = new PsnocAppExprs(false, es, term(Kind.COMMA, TComma_t::new), readAppExpr(), span(start));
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
				case ID_UPPER:
					if (startsQuote()) return readQuote();
					return new PbaseExpr(false, readQName(), span(start));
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
			while (peek(0).kind == Kind.CHOICE) s = new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_41_0(false, s, term(Kind.CHOICE, TChoice_t::new), readStrategySequence(), span(start));
			return s;
		}

		private NStrategyExpr_c readStrategySequence() throws SyntaxError {
			final int start = pos;
			NStrategyExpr_c s = readStrategyPrimary();
			while (peek(0).kind == Kind.SEQUENCE) s = new Pp_silver_compiler_extension_strategyattr_ConcreteSyntax_sv_34_0(false, s, term(Kind.SEQUENCE, TSequence_t::new), readStrategyPrimary(), span(start));
			return s;
		}

		/** The combinators by their word, 'rec n -> s' and 'rule on …' (whose body reach as far as they can), 'prod(s, …)', a strategy name and '(s)'. */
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
