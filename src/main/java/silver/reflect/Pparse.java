/*
 * Parses the text form of an AST into a concrete-syntax tree. invoke forces the text and the file
 * name, then Reader.readRoot first scans the whole input into a token list that ends in an EOF
 * token, and only then reads it by recursive descent. Reading uses pos as a cursor shared by peek,
 * expect, expectOneOf and span. Each read method consumes the tokens of its production and builds
 * the node with a location spanning them. A SyntaxError from scanning or reading ends the parse
 * and becomes a parseFailed result; any other throwable is wrapped in a TraceException.
 */
package silver.reflect;

import java.util.ArrayList;
import java.util.List;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.ConsCell;
import common.FunctionNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.NodeFactory;
import common.OriginContext;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

import silver.core.NLocation;
import silver.core.NParseResult;
import silver.core.Ploc;
import silver.core.PparseFailed;
import silver.core.PparseSucceeded;
import silver.core.PsyntaxError;
import silver.reflect.concretesyntax.*;

// parser silver:reflect:parse :: AST_c { silver:reflect:concretesyntax; }

/**
 * The parser of the AST syntax, as the function deserializeAST calls it: parse(text, fileName)
 * gives a ParseResult whose tree is built from the concrete productions and terminals of
 * silver:reflect:concretesyntax. It stands in for a generated LR parser with the smallest thing
 * that reads the same language: a scanner for the grammar's terminals and a recursive-descent
 * reader of its productions (the left-recursive lists are read as loops and built left-nested,
 * as an LR parser would build them). The first token that no production allows gives a syntax
 * error at its location, naming what was expected.
 */
public final class Pparse extends FunctionNode {
  public static final int i_stringToParse = 0;
  /**
   * Forces the lazy text and caches the value in the field, so repeated calls do not evaluate it
   * again.
   */
  public final StringCatter getChild_stringToParse() {
    StringCatter result = (StringCatter)Util.demand(stringToParse);
    stringToParse = result;
    return result;
  }
  private Object stringToParse;

  public static final int i_filenameToReport = 1;
  public final StringCatter getChild_filenameToReport() {
    StringCatter result = (StringCatter)Util.demand(filenameToReport);
    filenameToReport = result;
    return result;
  }
  private Object filenameToReport;

  public static final int num_local_attrs = Init.count_local__ON__silver_reflect_parse;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[2][][];
  public static final Lazy[][] childTransDecSites = new Lazy[2][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1,-1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];

  public Pparse(final Object stringToParse, final Object filenameToReport) {
    super();
    this.stringToParse = stringToParse;
    this.filenameToReport = filenameToReport;
  }

  public Object getChild(final int index) {
    switch (index) {
      case 0: return getChild_stringToParse();
      case 1: return getChild_filenameToReport();
      default: return null;
    }
  }

  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return stringToParse;
      case 1: return filenameToReport;
      default: return null;
    }
  }

  public Lazy getChildDecSite(final int index) {
    switch (index) {
      default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }

  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }

  public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }

  public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }

  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:reflect:parse";
  }

  public static NParseResult invoke(final OriginContext originCtx, final Object stringToParse, final Object filenameToReport) {
    try {
      // Both arguments are forced before any scanning; a failure while forcing them ends up in the
      // TraceException below, not in a parseFailed.
      final String text = ((StringCatter)Util.demand(stringToParse)).toString();
      final String fileName = ((StringCatter)Util.demand(filenameToReport)).toString();
      final Reader reader = new Reader(text, fileName);
      try {
        // The first SyntaxError stops the parse, with no recovery, so at most one syntax error is
        // reported.
        final NAST_c tree = reader.readRoot();
        return new PparseSucceeded(false, tree, ConsCell.nil);
      } catch (final SyntaxError e) {
        // The error carries the message, the offending token's location and the expected token
        // names in the order the thrower listed them.
        return new PparseFailed(false, new PsyntaxError(false, new StringCatter(e.getMessage()), e.token.location, expectedList(e.expected), ConsCell.nil), ConsCell.nil);
      }
    } catch (final Throwable t) {
      throw new TraceException("Error while evaluating function silver:reflect:parse", t);
    }
  }

  /**
   * Builds the list back to front so its order matches the input: for [A, B], i = 1 makes cons(B,
   * nil) and then i = 0 makes cons(A, cons(B, nil)). An empty list gives nil.
   */
  private static ConsCell expectedList(final List<StringCatter> expected) {
    ConsCell result = ConsCell.nil;
    for (int i = expected.size() - 1; i >= 0; i--) result = new ConsCell(expected.get(i), result);
    return result;
  }

  /** Kinds of token, one per terminal of the concrete syntax, plus the end of the input. */
  private enum Kind {
    LPAREN("'('"), RPAREN("')'"), LSQR("'['"), RSQR("']'"), COMMA("','"), EQUAL("'='"), COLON("':'"),
    TERMINAL("'terminal'"), TRUE("'true'"), FALSE("'false'"), QNAME("QName_t"), INT("Int_t"), FLOAT("Float_t"), STRING("String_t"), UNKNOWN("unknown character"), EOF("end of input");
    /**
     * Text shown to the user, both in error messages and in the expected list of a syntax error.
     */
    final String display;
    Kind(final String display) { this.display = display; }
  }

  private static final class Token {
    final Kind kind;
    final String lexeme;
    /**
     * line and column are where the token starts, and endLine and endColumn where the scanner
     * stood after it. index and endIndex are offsets into the text, with endIndex one past the
     * last character, so a '(' at offset 4 has index 4 and endIndex 5.
     */
    final int line, column, index, endLine, endColumn, endIndex;
    final NLocation location;
    Token(final Kind kind, final String lexeme, final String fileName, final int line, final int column, final int index, final int endLine, final int endColumn, final int endIndex) {
      this.kind = kind;
      this.lexeme = lexeme;
      this.line = line; this.column = column; this.index = index;
      this.endLine = endLine; this.endColumn = endColumn; this.endIndex = endIndex;
      // The location is built once per token and shared by every node made from that token.
      this.location = new Ploc(false, new StringCatter(fileName), line, column, endLine, endColumn, index, endIndex);
    }
  }

  private static final class SyntaxError extends Exception {
    final Token token;
    final List<StringCatter> expected;
    SyntaxError(final Token token, final Kind... expected) {
      // Message example: expect(RPAREN) at the word foo gives Syntax error: expected ')' but found
      // 'foo'. At the end of the input the found part reads end of input instead of an empty
      // lexeme.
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
    private final String text;
    private final String fileName;
    private final List<Token> tokens = new ArrayList<>();
    /**
     * Index of the next unread token. Only expect, expectOneOf and the pos++ steps in readAST move
     * it, and always forward.
     */
    private int pos = 0;
    // Scanner position: index into text, and the line (from 1) and column (from 0) there.
    private int index = 0, line = 1, column = 0;

    Reader(final String text, final String fileName) {
      this.text = text;
      this.fileName = fileName;
    }

    /**
     * Callers must ensure index < text.length(). A newline starts a new line at column 0; any
     * other character, a tab included, adds one column.
     */
    private void advance() {
      if (text.charAt(index) == '\n') { line++; column = 0; } else { column++; }
      index++;
    }

    /** Splits the whole input into tokens; layout (WhiteSpace) is skipped. */
    private void scan() throws SyntaxError {
      while (true) {
        while (index < text.length() && Character.isWhitespace(text.charAt(index))) advance();
        // Start of the token about to be read, taken after layout is skipped so that whitespace
        // never counts toward a token's location.
        final int l = line, c = column, i = index;
        if (index >= text.length()) {
          // The EOF token has zero width at the end position. Each scan that completes adds
          // exactly one, last in the list, and peek relies on it.
          tokens.add(new Token(Kind.EOF, "", fileName, l, c, i, l, c, i));
          return;
        }
        final char ch = text.charAt(index);
        Kind kind = null;
        switch (ch) {
          case '(': kind = Kind.LPAREN; advance(); break;
          case ')': kind = Kind.RPAREN; advance(); break;
          case '[': kind = Kind.LSQR; advance(); break;
          case ']': kind = Kind.RSQR; advance(); break;
          case ',': kind = Kind.COMMA; advance(); break;
          case '=': kind = Kind.EQUAL; advance(); break;
          case ':': kind = Kind.COLON; advance(); break;
          case '"':
            advance();
            while (index < text.length() && text.charAt(index) != '"') {
              // A backslash also consumes the next character, so an escaped quote does not end the
              // string. The lexeme keeps both quotes and the escapes as written.
              if (text.charAt(index) == '\\' && index + 1 < text.length()) advance();
              advance();
            }
            // An unterminated string is reported at the end of the input, expecting a String_t.
            if (index >= text.length()) throw new SyntaxError(new Token(Kind.EOF, "", fileName, line, column, index, line, column, index), Kind.STRING);
            advance();
            kind = Kind.STRING;
            break;
          default:
            // A '-' starts a number only when a digit follows it directly; there is no '+' form.
            if (Character.isDigit(ch) || (ch == '-' && index + 1 < text.length() && Character.isDigit(text.charAt(index + 1)))) {
              advance();
              while (index < text.length() && Character.isDigit(text.charAt(index))) advance();
              kind = Kind.INT;
              // A fraction needs a digit after the '.', and an exponent is read only after a
              // fraction. Example: -12.5e-3 is one Float_t; 1e5 scans as Int_t 1 then QName_t e5;
              // for 12. the '.' is left over and fails as an unknown character.
              if (index + 1 < text.length() && text.charAt(index) == '.' && Character.isDigit(text.charAt(index + 1))) {
                advance();
                while (index < text.length() && Character.isDigit(text.charAt(index))) advance();
                kind = Kind.FLOAT;
                if (index < text.length() && (text.charAt(index) == 'E' || text.charAt(index) == 'e')) {
                  int j = index + 1;
                  if (j < text.length() && text.charAt(j) == '-') j++;
                  // The 'e' and an optional '-' are consumed only when a digit follows, so 2.5e
                  // stays Float_t 2.5 and the e starts a QName_t.
                  if (j < text.length() && Character.isDigit(text.charAt(j))) {
                    while (index < j) advance();
                    while (index < text.length() && Character.isDigit(text.charAt(index))) advance();
                  }
                }
              }
            } else if (Character.isLetter(ch) || ch == '_') {
              // QName_t: identifiers joined by ':'; the keywords win over a QName of the same text.
              while (true) {
                while (index < text.length() && (Character.isLetterOrDigit(text.charAt(index)) || text.charAt(index) == '_')) advance();
                // A ':' joins only when a letter or '_' follows it, so a:b:c is one QName_t, while
                // a:1 gives QName_t a, then ':' and Int_t 1.
                if (index + 1 < text.length() && text.charAt(index) == ':' && (Character.isLetter(text.charAt(index + 1)) || text.charAt(index + 1) == '_')) advance();
                else break;
              }
              final String word = text.substring(i, index);
              // Keywords match only the whole word, so true:x stays a QName_t.
              kind = word.equals("terminal") ? Kind.TERMINAL : word.equals("true") ? Kind.TRUE : word.equals("false") ? Kind.FALSE : Kind.QNAME;
            } else {
              // The character is consumed first so that the error token spans it, ending one
              // column past its start.
              advance();
              throw new SyntaxError(new Token(Kind.UNKNOWN, String.valueOf(ch), fileName, l, c, i, line, column, index), Kind.QNAME, Kind.STRING, Kind.INT, Kind.FLOAT, Kind.LSQR, Kind.TRUE, Kind.FALSE, Kind.TERMINAL);
            }
        }
        // The token text is exactly the characters consumed since its start; an error thrown above
        // leaves no token for that text.
        tokens.add(new Token(kind, text.substring(i, index), fileName, l, c, i, line, column, index));
      }
    }

    private Token peek(final int ahead) {
      // A read past the end returns the final EOF token instead of failing, so two-token lookahead
      // works at the end. scan must have run first, or the list is empty.
      return tokens.get(Math.min(pos + ahead, tokens.size() - 1));
    }

    private Token expect(final Kind kind) throws SyntaxError {
      final Token t = peek(0);
      // Nothing is consumed on a mismatch, and the error names only the one kind wanted.
      if (t.kind != kind) throw new SyntaxError(t, kind);
      pos++;
      return t;
    }

    /** Location spanning from the start of the first token to the end of the last one read. */
    private NLocation span(final Token first) {
      // At least one token must have been read since first; the last token read is the one just
      // before pos.
      final Token last = tokens.get(pos - 1);
      return new Ploc(false, new StringCatter(fileName), first.line, first.column, last.endLine, last.endColumn, first.index, last.endIndex);
    }

    private static StringCatter lx(final Token t) {
      return new StringCatter(t.lexeme);
    }

    NAST_c readRoot() throws SyntaxError {
      // Scanning comes first because every reader method looks tokens up in the list. The final
      // expect rejects any text after one complete AST.
      scan();
      final NAST_c result = readAST();
      expect(Kind.EOF);
      return result;
    }

    private NAST_c readAST() throws SyntaxError {
      final Token t = peek(0);
      switch (t.kind) {
        case QNAME: {
          pos++;
          final Token lp = expect(Kind.LPAREN);
          // f() is its own production, with no children and no annotations.
          if (peek(0).kind == Kind.RPAREN) {
            final Token rp = expect(Kind.RPAREN);
            return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_49_0(new TQName_t(lx(t), t.location), new TLParen_t(lx(lp), lp.location), new TRParen_t(lx(rp), rp.location), span(t));
          }
          // Annotations may come without positional children, as in f(k=1).
          if (startsNamed()) {
            final NNamedASTs_c annotations = readNamedASTs();
            final Token rp = expect(Kind.RPAREN);
            return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_43_0(new TQName_t(lx(t), t.location), new TLParen_t(lx(lp), lp.location), annotations, new TRParen_t(lx(rp), rp.location), span(t));
          }
          // Positional children come first; a ',' followed by name '=' starts the annotations.
          NASTs_c children = new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0(readAST());
          // Children are built left-nested. For f(x, y, k=z), children is (x) and then ((x) , y);
          // the comma before k then starts the annotations, and the sv_30 node gets both.
          while (peek(0).kind == Kind.COMMA) {
            final Token comma = expect(Kind.COMMA);
            if (startsNamed()) {
              final NNamedASTs_c annotations = readNamedASTs();
              final Token rp = expect(Kind.RPAREN);
              return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_30_0(new TQName_t(lx(t), t.location), new TLParen_t(lx(lp), lp.location), children, new TComma_t(lx(comma), comma.location), annotations, new TRParen_t(lx(rp), rp.location), span(t));
            }
            // With a trailing comma, as in f(x,), this readAST fails on ')', because only a name
            // followed by '=' is taken as an annotation.
            children = new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0(children, new TComma_t(lx(comma), comma.location), readAST());
          }
          // The loop has consumed every comma, so this can succeed only on ')'. ',' is listed so
          // that the error shows it was also allowed.
          final Token rp = expectOneOf(Kind.RPAREN, Kind.COMMA);
          return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_37_0(new TQName_t(lx(t), t.location), new TLParen_t(lx(lp), lp.location), children, new TRParen_t(lx(rp), rp.location), span(t));
        }
        case TERMINAL: {
          pos++;
          final Token lp = expect(Kind.LPAREN);
          // The terminal form is fixed: a name, a string lexeme and one more AST for the location,
          // with no optional parts.
          final Token name = expect(Kind.QNAME);
          final Token c1 = expect(Kind.COMMA);
          final Token lexeme = expect(Kind.STRING);
          final Token c2 = expect(Kind.COMMA);
          final NAST_c location = readAST();
          final Token rp = expect(Kind.RPAREN);
          return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_55_0(new TTerminal_kwd(lx(t), t.location), new TLParen_t(lx(lp), lp.location), new TQName_t(lx(name), name.location), new TComma_t(lx(c1), c1.location), new TString_t(lx(lexeme), lexeme.location), new TComma_t(lx(c2), c2.location), location, new TRParen_t(lx(rp), rp.location), span(t));
        }
        case LSQR: {
          pos++;
          if (peek(0).kind == Kind.RSQR) {
            final Token rs = expect(Kind.RSQR);
            return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_76_0(new TLSqr_t(lx(t), t.location), new TRSqr_t(lx(rs), rs.location), span(t));
          }
          // Lists use the same left-nested AST-list productions as positional children, so [a, b,
          // c] becomes (((a) , b) , c).
          NASTs_c vals = new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_122_0(readAST());
          while (peek(0).kind == Kind.COMMA) {
            final Token comma = expect(Kind.COMMA);
            vals = new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_116_0(vals, new TComma_t(lx(comma), comma.location), readAST());
          }
          final Token rs = expectOneOf(Kind.RSQR, Kind.COMMA);
          return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_70_0(new TLSqr_t(lx(t), t.location), vals, new TRSqr_t(lx(rs), rs.location), span(t));
        }
        case STRING:
          pos++;
          return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_82_0(new TString_t(lx(t), t.location), span(t));
        case INT:
          pos++;
          return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_88_0(new TInt_t(lx(t), t.location), span(t));
        case FLOAT:
          pos++;
          return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_94_0(new TFloat_t(lx(t), t.location), span(t));
        case TRUE:
          pos++;
          return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_100_0(new TTrue_kwd(lx(t), t.location), span(t));
        case FALSE:
          pos++;
          return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_106_0(new TFalse_kwd(lx(t), t.location), span(t));
        default:
          // Any other token, such as ')' or ',', cannot start an AST, and the error lists every
          // kind that can.
          throw new SyntaxError(t, Kind.QNAME, Kind.TERMINAL, Kind.LSQR, Kind.STRING, Kind.INT, Kind.FLOAT, Kind.TRUE, Kind.FALSE);
      }
    }

    private Token expectOneOf(final Kind kind, final Kind alsoAllowed) throws SyntaxError {
      final Token t = peek(0);
      if (t.kind != kind) throw new SyntaxError(t, kind, alsoAllowed);
      pos++;
      return t;
    }

    /** A NamedAST starts with a name directly followed by '='. */
    private boolean startsNamed() {
      // Two tokens of lookahead tell k = v apart from a positional child that is a call such as
      // k(v).
      return peek(0).kind == Kind.QNAME && peek(1).kind == Kind.EQUAL;
    }

    private NNamedASTs_c readNamedASTs() throws SyntaxError {
      // At least one annotation is read, and only further name = value pairs may follow it, so a
      // positional child after an annotation is an error.
      NNamedASTs_c result = new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_138_0(readNamedAST());
      while (peek(0).kind == Kind.COMMA) {
        final Token comma = expect(Kind.COMMA);
        result = new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_132_0(result, new TComma_t(lx(comma), comma.location), readNamedAST());
      }
      return result;
    }

    private NNamedAST_c readNamedAST() throws SyntaxError {
      final Token n = expect(Kind.QNAME);
      final Token eq = expect(Kind.EQUAL);
      final NAST_c v = readAST();
      // The node's location runs from the name to the last token of the value.
      return new Pp_silver_reflect_concretesyntax_ConcreteSyntax_sv_148_0(new TQName_t(lx(n), n.location), new TEqual_t(lx(eq), eq.location), v, span(n));
    }
  }

  public static final NodeFactory<NParseResult> factory = new Factory();

  public static final class Factory extends NodeFactory<NParseResult> {

    public Factory() {
      super();
    }

    public final NParseResult invoke(final OriginContext originCtx, final Object[] children, final Object[] namedNotApplicable) {
      // children[0] is the text and children[1] the file name; the named-argument array is not
      // read.
      return Pparse.invoke(originCtx, children[0], children[1]);
    }

    public final AppTypeRep getType() {
      // String -> String -> ParseResult<AST_c>: the text first, then the file name to report.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{}), new BaseTypeRep("String")), new BaseTypeRep("String")), new AppTypeRep(new BaseTypeRep("silver:core:ParseResult"), new BaseTypeRep("silver:reflect:concretesyntax:AST_c")));
    }

    public final String toString() {
      return "silver:reflect:parse";
    }
  }

}
