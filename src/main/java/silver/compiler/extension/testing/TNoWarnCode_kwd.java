package silver.compiler.extension.testing;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for NoWarnCode_kwd tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TNoWarnCode_kwd extends Terminal
{
	/**
	 * Used by the lexer; the lexeme, virtual location and indices go to Terminal unchanged.
	 */
	public TNoWarnCode_kwd(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	/**
	 * Used by the Terminalton to rebuild a token from a lexeme and location.
	 */
	public TNoWarnCode_kwd(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		// Must stay equal to the Terminalton's name.
		return "silver:compiler:extension:testing:NoWarnCode_kwd";
	}

	/**
	 * Filled lazily without locking. Concurrent first calls may each allocate an array, but every
	 * result is empty.
	 */
	private static String[] lexerclasses = null;

	/**
	 * NoWarnCode_kwd belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * One shared Terminalton, returned by getTerminalton for every instance.
	 */
	public static final common.RTTIManager.Terminalton<TNoWarnCode_kwd> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TNoWarnCode_kwd> {
		public Terminalton() {
			super();
		}

		@Override
		public TNoWarnCode_kwd construct(final StringCatter lexeme, final NLocation location) {
			return new TNoWarnCode_kwd(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:testing:NoWarnCode_kwd";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TNoWarnCode_kwd> getTerminalton() {
		return terminalton;
	}

}
