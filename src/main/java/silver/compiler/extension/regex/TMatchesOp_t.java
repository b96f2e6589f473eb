package silver.compiler.extension.regex;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for MatchesOp_t tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TMatchesOp_t extends Terminal
{
	/**
	 * Used by the lexer; the lexeme, its virtual location and its start and end index are handed
	 * to Terminal unchanged.
	 */
	public TMatchesOp_t(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	/**
	 * Used when a terminal is rebuilt by reflection, where only the lexeme and a location are
	 * known.
	 */
	public TMatchesOp_t(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		// Same full name as Terminalton.getName below; both identify this terminal.
		return "silver:compiler:extension:regex:MatchesOp_t";
	}

	private static String[] lexerclasses = null;

	/**
	 * MatchesOp_t belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * Shared instance that getTerminalton returns and through which reflection constructs this
	 * terminal.
	 */
	public static final common.RTTIManager.Terminalton<TMatchesOp_t> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TMatchesOp_t> {
		public Terminalton() {
			super();
		}

		@Override
		public TMatchesOp_t construct(final StringCatter lexeme, final NLocation location) {
			return new TMatchesOp_t(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:regex:MatchesOp_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TMatchesOp_t> getTerminalton() {
		return terminalton;
	}

}
