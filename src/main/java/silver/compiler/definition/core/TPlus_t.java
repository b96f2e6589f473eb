package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for Plus_t tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TPlus_t extends Terminal
{
	public TPlus_t(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TPlus_t(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	/**
	 * Fully qualified name of this terminal. Terminalton.getName returns the same literal, so
	 * change both together.
	 */
	@Override
	public String getName() {
		return "silver:compiler:definition:core:Plus_t";
	}

	private static String[] lexerclasses = null;

	/**
	 * Plus_t belongs to no lexer classes; the empty array is created on first call and then reused.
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
	public static final common.RTTIManager.Terminalton<TPlus_t> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TPlus_t> {
		public Terminalton() {
			super();
		}

		/**
		 * Builds a TPlus_t from lexeme and location alone, with no lexer index span or virtual
		 * location.
		 */
		@Override
		public TPlus_t construct(final StringCatter lexeme, final NLocation location) {
			return new TPlus_t(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:core:Plus_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TPlus_t> getTerminalton() {
		return terminalton;
	}

}
