package silver.compiler.extension.doc.core.doclang;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for InitialIgnore_t tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TInitialIgnore_t extends Terminal
{
	/**
	 * Lexer path: the token arrives with its virtual location and its start and end index.
	 */
	public TInitialIgnore_t(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	/**
	 * Used by construct below, so a token can be rebuilt from a lexeme and an NLocation with no
	 * lexer state.
	 */
	public TInitialIgnore_t(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		// Keep equal to Terminalton.getName, since both name the same terminal.
		return "silver:compiler:extension:doc:core:doclang:InitialIgnore_t";
	}

	private static String[] lexerclasses = null;

	/**
	 * InitialIgnore_t belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * One shared instance; getTerminalton returns it for every InitialIgnore_t token.
	 */
	public static final common.RTTIManager.Terminalton<TInitialIgnore_t> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TInitialIgnore_t> {
		public Terminalton() {
			super();
		}

		@Override
		public TInitialIgnore_t construct(final StringCatter lexeme, final NLocation location) {
			return new TInitialIgnore_t(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:doc:core:doclang:InitialIgnore_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TInitialIgnore_t> getTerminalton() {
		return terminalton;
	}

}
