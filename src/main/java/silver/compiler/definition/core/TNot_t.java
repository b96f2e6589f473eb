package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for Not_t tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TNot_t extends Terminal
{
	public TNot_t(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TNot_t(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	/**
	 * Fully qualified name of this terminal. Terminalton.getName returns the same literal, so
	 * change both together.
	 */
	@Override
	public String getName() {
		return "silver:compiler:definition:core:Not_t";
	}

	private static String[] lexerclasses = null;

	/**
	 * Not_t belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * One Terminalton per terminal type, created when the class loads; getTerminalton always hands
	 * back this same instance.
	 */
	public static final common.RTTIManager.Terminalton<TNot_t> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TNot_t> {
		public Terminalton() {
			super();
		}

		/**
		 * Builds a TNot_t from lexeme and location alone, with no lexer index span.
		 */
		@Override
		public TNot_t construct(final StringCatter lexeme, final NLocation location) {
			return new TNot_t(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:core:Not_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TNot_t> getTerminalton() {
		return terminalton;
	}

}
