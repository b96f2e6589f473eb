package silver.compiler.extension.rewriting;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for Traverse_t tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TTraverse_t extends Terminal
{
	/**
	 * Used by the lexer. The lexeme, virtual location and both indices go to Terminal unchanged.
	 */
	public TTraverse_t(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TTraverse_t(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	/**
	 * Must match the string in Terminalton.getName, since both name the same terminal.
	 */
	@Override
	public String getName() {
		return "silver:compiler:extension:rewriting:Traverse_t";
	}

	private static String[] lexerclasses = null;

	/**
	 * Traverse_t belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * The only instance of the class. getTerminalton returns this same object for every token.
	 */
	public static final common.RTTIManager.Terminalton<TTraverse_t> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TTraverse_t> {
		public Terminalton() {
			super();
		}

		/**
		 * Uses the lexeme-and-location constructor, so tokens built here carry an NLocation and
		 * not a virtual location.
		 */
		@Override
		public TTraverse_t construct(final StringCatter lexeme, final NLocation location) {
			return new TTraverse_t(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:rewriting:Traverse_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TTraverse_t> getTerminalton() {
		return terminalton;
	}

}
