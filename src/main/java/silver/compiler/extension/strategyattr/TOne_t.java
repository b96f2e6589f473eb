package silver.compiler.extension.strategyattr;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for One_t tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TOne_t extends Terminal
{
	/**
	 * Lexer path: vl, index and endIndex are passed straight to Terminal.
	 */
	public TOne_t(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TOne_t(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	/**
	 * Grammar-qualified name. Terminalton.getName returns the same string, so a rename must change
	 * both together.
	 */
	@Override
	public String getName() {
		return "silver:compiler:extension:strategyattr:One_t";
	}

	private static String[] lexerclasses = null;

	/**
	 * One_t belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * Shared singleton. getTerminalton returns this one instance for every TOne_t.
	 */
	public static final common.RTTIManager.Terminalton<TOne_t> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TOne_t> {
		public Terminalton() {
			super();
		}

		/**
		 * Goes through the StringCatter and NLocation constructor, so no VirtualLocation or index
		 * range is supplied.
		 */
		@Override
		public TOne_t construct(final StringCatter lexeme, final NLocation location) {
			return new TOne_t(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:One_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TOne_t> getTerminalton() {
		return terminalton;
	}

}
