package silver.compiler.extension.strategyattr;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for OnceTopDown_t tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TOnceTopDown_t extends Terminal
{
	/**
	 * Lexer path: vl, index and endIndex are passed straight to Terminal.
	 */
	public TOnceTopDown_t(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TOnceTopDown_t(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	/**
	 * Grammar-qualified name. Terminalton.getName returns the same string, so a rename must change
	 * both together.
	 */
	@Override
	public String getName() {
		return "silver:compiler:extension:strategyattr:OnceTopDown_t";
	}

	private static String[] lexerclasses = null;

	/**
	 * OnceTopDown_t belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * Shared singleton. getTerminalton returns this one instance for every TOnceTopDown_t.
	 */
	public static final common.RTTIManager.Terminalton<TOnceTopDown_t> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TOnceTopDown_t> {
		public Terminalton() {
			super();
		}

		/**
		 * Goes through the StringCatter and NLocation constructor, so no VirtualLocation or index
		 * range is supplied.
		 */
		@Override
		public TOnceTopDown_t construct(final StringCatter lexeme, final NLocation location) {
			return new TOnceTopDown_t(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:OnceTopDown_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TOnceTopDown_t> getTerminalton() {
		return terminalton;
	}

}
