package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for Aspect_kwd tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TAspect_kwd extends Terminal
{
	/**
	 * Lexer-side constructor. The lexeme, virtual location and both indices pass straight to
	 * Terminal.
	 */
	public TAspect_kwd(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	/**
	 * Used by the Terminalton's construct to rebuild a token from a lexeme and an NLocation.
	 */
	public TAspect_kwd(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		// Kept identical to the Terminalton's getName, so both report the same name.
		return "silver:compiler:definition:core:Aspect_kwd";
	}

	private static String[] lexerclasses = null;

	/**
	 * Aspect_kwd belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * One shared Terminalton, which getTerminalton returns for every instance.
	 */
	public static final common.RTTIManager.Terminalton<TAspect_kwd> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TAspect_kwd> {
		public Terminalton() {
			super();
		}

		@Override
		public TAspect_kwd construct(final StringCatter lexeme, final NLocation location) {
			return new TAspect_kwd(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:core:Aspect_kwd";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TAspect_kwd> getTerminalton() {
		return terminalton;
	}

}
