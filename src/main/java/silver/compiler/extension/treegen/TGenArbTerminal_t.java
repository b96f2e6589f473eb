package silver.compiler.extension.treegen;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for GenArbTerminal_t tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TGenArbTerminal_t extends Terminal
{
	/**
	 * Used by the lexer, which supplies a virtual location and the start and end indices of the
	 * match.
	 */
	public TGenArbTerminal_t(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	/**
	 * Used by the Terminalton below to build the token from a lexeme and location without the
	 * lexer.
	 */
	public TGenArbTerminal_t(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		// This must match Terminalton.getName, since both identify the same terminal.
		return "silver:compiler:extension:treegen:GenArbTerminal_t";
	}

	private static String[] lexerclasses = null;

	/**
	 * GenArbTerminal_t belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * One shared instance per terminal class, returned by getTerminalton for building tokens of
	 * this type by name.
	 */
	public static final common.RTTIManager.Terminalton<TGenArbTerminal_t> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TGenArbTerminal_t> {
		public Terminalton() {
			super();
		}

		@Override
		public TGenArbTerminal_t construct(final StringCatter lexeme, final NLocation location) {
			return new TGenArbTerminal_t(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:treegen:GenArbTerminal_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TGenArbTerminal_t> getTerminalton() {
		return terminalton;
	}

}
