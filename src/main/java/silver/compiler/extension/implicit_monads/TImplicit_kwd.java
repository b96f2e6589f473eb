package silver.compiler.extension.implicit_monads;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for Implicit_kwd tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TImplicit_kwd extends Terminal
{
	/**
	 * Used by the lexer, which supplies a virtual location and the token's index range.
	 */
	public TImplicit_kwd(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	/**
	 * Used by the terminalton's construct, from a lexeme and a location.
	 */
	public TImplicit_kwd(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:implicit_monads:Implicit_kwd";
	}

	private static String[] lexerclasses = null;

	/**
	 * Implicit_kwd belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		// The array is empty, so every caller sharing this one instance shares no element that
		// could change.
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * One instance for the class, which getTerminalton returns.
	 */
	public static final common.RTTIManager.Terminalton<TImplicit_kwd> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TImplicit_kwd> {
		public Terminalton() {
			super();
		}

		@Override
		public TImplicit_kwd construct(final StringCatter lexeme, final NLocation location) {
			return new TImplicit_kwd(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:implicit_monads:Implicit_kwd";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TImplicit_kwd> getTerminalton() {
		return terminalton;
	}

}
