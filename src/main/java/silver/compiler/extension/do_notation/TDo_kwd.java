package silver.compiler.extension.do_notation;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for Do_kwd tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TDo_kwd extends Terminal
{
	/**
	 * Called by the generated lexer, which supplies the virtual location and the start and end
	 * index of the token.
	 */
	public TDo_kwd(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	/**
	 * Called by the terminalton's construct below to rebuild a token from its lexeme and location.
	 */
	public TDo_kwd(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:do_notation:Do_kwd";
	}

	private static String[] lexerclasses = null;

	/**
	 * Do_kwd belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	public static final common.RTTIManager.Terminalton<TDo_kwd> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TDo_kwd> {
		public Terminalton() {
			super();
		}

		@Override
		public TDo_kwd construct(final StringCatter lexeme, final NLocation location) {
			return new TDo_kwd(lexeme, location);
		}

		@Override
		public String getName() {
			// Returns the same full name as the terminal's own getName above; the two must stay in
			// step.
			return "silver:compiler:extension:do_notation:Do_kwd";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TDo_kwd> getTerminalton() {
		return terminalton;
	}

}
