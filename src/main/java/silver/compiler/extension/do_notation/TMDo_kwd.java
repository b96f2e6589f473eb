package silver.compiler.extension.do_notation;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for MDo_kwd tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TMDo_kwd extends Terminal
{
	/**
	 * Called by the generated lexer, which supplies the virtual location and the start and end
	 * index of the token.
	 */
	public TMDo_kwd(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	/**
	 * Called by the terminalton's construct below to rebuild a token from its lexeme and location.
	 */
	public TMDo_kwd(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:do_notation:MDo_kwd";
	}

	private static String[] lexerclasses = null;

	/**
	 * MDo_kwd belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	public static final common.RTTIManager.Terminalton<TMDo_kwd> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TMDo_kwd> {
		public Terminalton() {
			super();
		}

		@Override
		public TMDo_kwd construct(final StringCatter lexeme, final NLocation location) {
			return new TMDo_kwd(lexeme, location);
		}

		@Override
		public String getName() {
			// Returns the same full name as the terminal's own getName above; the two must stay in
			// step.
			return "silver:compiler:extension:do_notation:MDo_kwd";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TMDo_kwd> getTerminalton() {
		return terminalton;
	}

}
