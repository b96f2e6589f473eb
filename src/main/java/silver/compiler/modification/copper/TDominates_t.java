package silver.compiler.modification.copper;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for Dominates_t tokens (keyword 'dominates'), built either by the lexer with a virtual location or by
 * reflection from a lexeme and location.
 */
public class TDominates_t extends Terminal
{
	public TDominates_t(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TDominates_t(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	/**
	 * Grammar-qualified name of this terminal; it must stay equal to the string in
	 * Terminalton.getName, since both name the same terminal.
	 */
	@Override
	public String getName() {
		return "silver:compiler:modification:copper:Dominates_t";
	}

	private static String[] lexerclasses = null;

	/**
	 * Dominates_t belongs to no lexer classes; the empty array is created on first call and then reused.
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
	public static final common.RTTIManager.Terminalton<TDominates_t> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TDominates_t> {
		public Terminalton() {
			super();
		}

		/**
		 * Builds a token from a lexeme and a location alone, with no lexer state involved.
		 */
		@Override
		public TDominates_t construct(final StringCatter lexeme, final NLocation location) {
			return new TDominates_t(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:modification:copper:Dominates_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TDominates_t> getTerminalton() {
		return terminalton;
	}

}
