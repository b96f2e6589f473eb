package silver.compiler.extension.templating.syntax;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for OpenEscape tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TOpenEscape extends Terminal
{
	/**
	 * Used by the lexer: the lexeme, its virtual location, and its start and end indices in the
	 * input.
	 */
	public TOpenEscape(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	/**
	 * Used when the token is rebuilt from a lexeme and a location, as construct does below.
	 */
	public TOpenEscape(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:templating:syntax:OpenEscape";
	}

	private static String[] lexerclasses = null;

	/**
	 * OpenEscape belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * The one Terminalton for this terminal; every instance returns it from getTerminalton.
	 */
	public static final common.RTTIManager.Terminalton<TOpenEscape> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TOpenEscape> {
		public Terminalton() {
			super();
		}

		@Override
		public TOpenEscape construct(final StringCatter lexeme, final NLocation location) {
			return new TOpenEscape(lexeme, location);
		}

		@Override
		public String getName() {
			// Must match the terminal's own getName so both report the same name.
			return "silver:compiler:extension:templating:syntax:OpenEscape";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TOpenEscape> getTerminalton() {
		return terminalton;
	}

}
