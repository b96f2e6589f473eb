package silver.compiler.extension.templating.syntax;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for DoubleDollar tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TDoubleDollar extends Terminal
{
	/**
	 * This constructor is used by the lexer and takes the virtual location and the start and end
	 * indices of the match.
	 */
	public TDoubleDollar(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	/**
	 * This constructor is used when the terminal is rebuilt from a lexeme and a location, as
	 * Terminalton.construct does.
	 */
	public TDoubleDollar(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:templating:syntax:DoubleDollar";
	}

	private static String[] lexerclasses = null;

	/**
	 * DoubleDollar belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		// The check and the assignment are not synchronized.
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	public static final common.RTTIManager.Terminalton<TDoubleDollar> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TDoubleDollar> {
		public Terminalton() {
			super();
		}

		@Override
		public TDoubleDollar construct(final StringCatter lexeme, final NLocation location) {
			return new TDoubleDollar(lexeme, location);
		}

		@Override
		public String getName() {
			// This must return the same name as TDoubleDollar.getName so that the terminal and its
			// terminalton agree.
			return "silver:compiler:extension:templating:syntax:DoubleDollar";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TDoubleDollar> getTerminalton() {
		return terminalton;
	}

}
