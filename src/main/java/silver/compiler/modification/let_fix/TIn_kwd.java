package silver.compiler.modification.let_fix;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for In_kwd tokens (keyword 'in'), built either by the lexer with a virtual location or by
 * reflection from a lexeme and location.
 */
public class TIn_kwd extends Terminal
{
	/**
	 * Used by the lexer with the token text, its virtual location and its start and end index in
	 * the input.
	 */
	public TIn_kwd(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	/**
	 * Used when the token is built by reflection from a lexeme and a location.
	 */
	public TIn_kwd(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		// Must match the name the Terminalton below reports.
		return "silver:compiler:modification:let_fix:In_kwd";
	}

	private static String[] lexerclasses = null;

	/**
	 * In_kwd belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		// Not synchronized; threads racing here may each create an empty array, and any of them
		// serves.
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	public static final common.RTTIManager.Terminalton<TIn_kwd> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TIn_kwd> {
		public Terminalton() {
			super();
		}

		@Override
		public TIn_kwd construct(final StringCatter lexeme, final NLocation location) {
			return new TIn_kwd(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:modification:let_fix:In_kwd";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TIn_kwd> getTerminalton() {
		return terminalton;
	}

}
