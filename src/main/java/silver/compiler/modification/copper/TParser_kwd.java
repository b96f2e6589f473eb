package silver.compiler.modification.copper;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for Parser_kwd tokens (keyword 'parser'), built either by the lexer with a virtual location or by
 * reflection from a lexeme and location.
 */
public class TParser_kwd extends Terminal
{
	public TParser_kwd(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TParser_kwd(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	/**
	 * Grammar-qualified name of this terminal; it must stay equal to the string in
	 * Terminalton.getName, since both name the same terminal.
	 */
	@Override
	public String getName() {
		return "silver:compiler:modification:copper:Parser_kwd";
	}

	private static String[] lexerclasses = null;

	/**
	 * Parser_kwd belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * One shared Terminalton per class; getTerminalton returns this same instance from every token
	 * of this kind.
	 */
	public static final common.RTTIManager.Terminalton<TParser_kwd> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TParser_kwd> {
		public Terminalton() {
			super();
		}

		/**
		 * Builds a token from a lexeme and a location alone, with no lexer state involved.
		 */
		@Override
		public TParser_kwd construct(final StringCatter lexeme, final NLocation location) {
			return new TParser_kwd(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:modification:copper:Parser_kwd";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TParser_kwd> getTerminalton() {
		return terminalton;
	}

}
