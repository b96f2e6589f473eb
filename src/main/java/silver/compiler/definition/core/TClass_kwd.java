package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for Class_kwd tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TClass_kwd extends Terminal
{
	/**
	 * Lexer-side constructor. The lexeme, virtual location and both indices pass straight to
	 * Terminal.
	 */
	public TClass_kwd(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	/**
	 * Used by the Terminalton's construct to rebuild a token from a lexeme and an NLocation.
	 */
	public TClass_kwd(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		// Kept identical to the Terminalton's getName, so both report the same name.
		return "silver:compiler:definition:core:Class_kwd";
	}

	private static String[] lexerclasses = null;

	/**
	 * Class_kwd belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * One shared Terminalton, which getTerminalton returns for every instance.
	 */
	public static final common.RTTIManager.Terminalton<TClass_kwd> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TClass_kwd> {
		public Terminalton() {
			super();
		}

		@Override
		public TClass_kwd construct(final StringCatter lexeme, final NLocation location) {
			return new TClass_kwd(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:core:Class_kwd";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TClass_kwd> getTerminalton() {
		return terminalton;
	}

}
