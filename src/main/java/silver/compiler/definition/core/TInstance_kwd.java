package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for Instance_kwd tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TInstance_kwd extends Terminal
{
	public TInstance_kwd(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TInstance_kwd(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	/**
	 * Fully qualified name of this terminal. Terminalton.getName returns the same literal, so a
	 * rename must change both strings together.
	 */
	@Override
	public String getName() {
		return "silver:compiler:definition:core:Instance_kwd";
	}

	private static String[] lexerclasses = null;

	/**
	 * Instance_kwd belongs to no lexer classes; the empty array is created on first call and then reused.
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
	public static final common.RTTIManager.Terminalton<TInstance_kwd> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TInstance_kwd> {
		public Terminalton() {
			super();
		}

		/**
		 * Builds a TInstance_kwd from lexeme and location alone, with no lexer index span.
		 */
		@Override
		public TInstance_kwd construct(final StringCatter lexeme, final NLocation location) {
			return new TInstance_kwd(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:core:Instance_kwd";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TInstance_kwd> getTerminalton() {
		return terminalton;
	}

}
