package silver.compiler.extension.silverconstruction;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for AntiquotePattern_t tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TAntiquotePattern_t extends Terminal
{
	/**
	 * Used by the lexer. The lexeme, virtual location and both indices go to Terminal unchanged.
	 */
	public TAntiquotePattern_t(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TAntiquotePattern_t(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	/**
	 * Must match the string in Terminalton.getName, since both name the same terminal.
	 */
	@Override
	public String getName() {
		return "silver:compiler:extension:silverconstruction:AntiquotePattern_t";
	}

	private static String[] lexerclasses = null;

	/**
	 * AntiquotePattern_t belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * This instance is the one this grammar's Init registers with RTTIManager, and getTerminalton
	 * returns the same object.
	 */
	public static final common.RTTIManager.Terminalton<TAntiquotePattern_t> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TAntiquotePattern_t> {
		public Terminalton() {
			super();
		}

		/**
		 * Uses the lexeme-and-location constructor, so tokens built here carry an NLocation and
		 * not a virtual location.
		 */
		@Override
		public TAntiquotePattern_t construct(final StringCatter lexeme, final NLocation location) {
			return new TAntiquotePattern_t(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:silverconstruction:AntiquotePattern_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TAntiquotePattern_t> getTerminalton() {
		return terminalton;
	}

}
