package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for Abstract_kwd tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TAbstract_kwd extends Terminal
{
	/**
	 * Lexer-side constructor. The lexeme, virtual location and both indices pass straight to
	 * Terminal.
	 */
	public TAbstract_kwd(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	/**
	 * Used by the Terminalton's construct to rebuild a token from a lexeme and an NLocation.
	 */
	public TAbstract_kwd(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		// Kept identical to the Terminalton's getName, so both report the same grammar-qualified
		// name.
		return "silver:compiler:definition:core:Abstract_kwd";
	}

	private static String[] lexerclasses = null;

	/**
	 * Abstract_kwd belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * One shared Terminalton, which getTerminalton returns for every instance.
	 */
	public static final common.RTTIManager.Terminalton<TAbstract_kwd> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TAbstract_kwd> {
		public Terminalton() {
			super();
		}

		@Override
		public TAbstract_kwd construct(final StringCatter lexeme, final NLocation location) {
			return new TAbstract_kwd(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:core:Abstract_kwd";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TAbstract_kwd> getTerminalton() {
		return terminalton;
	}

}
