package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for CCEQ_t tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TCCEQ_t extends Terminal
{
	/**
	 * Lexer-side constructor. The lexeme, virtual location and both indices pass straight to
	 * Terminal.
	 */
	public TCCEQ_t(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	/**
	 * Used by the Terminalton's construct to rebuild a token from a lexeme and an NLocation.
	 */
	public TCCEQ_t(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		// Kept identical to the Terminalton's getName, so both report one name.
		return "silver:compiler:definition:core:CCEQ_t";
	}

	private static String[] lexerclasses = null;

	/**
	 * CCEQ_t belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * One shared Terminalton, which getTerminalton returns for every instance.
	 */
	public static final common.RTTIManager.Terminalton<TCCEQ_t> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TCCEQ_t> {
		public Terminalton() {
			super();
		}

		@Override
		public TCCEQ_t construct(final StringCatter lexeme, final NLocation location) {
			return new TCCEQ_t(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:core:CCEQ_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TCCEQ_t> getTerminalton() {
		return terminalton;
	}

}
