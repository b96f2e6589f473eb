package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for Return_kwd tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TReturn_kwd extends Terminal
{
	/**
	 * Lexer-side constructor; the virtual location, index and endIndex go to Terminal unchanged.
	 */
	public TReturn_kwd(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TReturn_kwd(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		// Same full name as the Terminalton's getName below, so a token and its Terminalton name
		// the same terminal.
		return "silver:compiler:definition:core:Return_kwd";
	}

	private static String[] lexerclasses = null;

	/**
	 * Return_kwd belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * One shared instance for the class; getTerminalton returns it for every token.
	 */
	public static final common.RTTIManager.Terminalton<TReturn_kwd> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TReturn_kwd> {
		public Terminalton() {
			super();
		}

		@Override
		public TReturn_kwd construct(final StringCatter lexeme, final NLocation location) {
			return new TReturn_kwd(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:core:Return_kwd";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TReturn_kwd> getTerminalton() {
		return terminalton;
	}

}
