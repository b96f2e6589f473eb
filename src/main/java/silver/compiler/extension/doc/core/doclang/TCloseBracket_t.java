package silver.compiler.extension.doc.core.doclang;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for CloseBracket_t tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TCloseBracket_t extends Terminal
{
	/**
	 * Lexer path: the lexeme arrives as a plain String with its virtual location and start and end
	 * indices, all passed unchanged to Terminal.
	 */
	public TCloseBracket_t(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	/**
	 * Used by Terminalton.construct below to build a token from a StringCatter lexeme and an
	 * NLocation.
	 */
	public TCloseBracket_t(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	/**
	 * Must stay identical to the name returned by Terminalton.getName.
	 */
	@Override
	public String getName() {
		return "silver:compiler:extension:doc:core:doclang:CloseBracket_t";
	}

	private static String[] lexerclasses = null;

	/**
	 * CloseBracket_t belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	public static final common.RTTIManager.Terminalton<TCloseBracket_t> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TCloseBracket_t> {
		public Terminalton() {
			super();
		}

		@Override
		public TCloseBracket_t construct(final StringCatter lexeme, final NLocation location) {
			return new TCloseBracket_t(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:doc:core:doclang:CloseBracket_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TCloseBracket_t> getTerminalton() {
		return terminalton;
	}

}
