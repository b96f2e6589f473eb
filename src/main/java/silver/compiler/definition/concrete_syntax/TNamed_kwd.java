package silver.compiler.definition.concrete_syntax;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for Named_kwd tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TNamed_kwd extends Terminal
{
	/**
	 * Lexer-side constructor. The virtual location and both indexes pass straight to Terminal.
	 */
	public TNamed_kwd(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	/**
	 * Used by Terminalton.construct to rebuild a token from a lexeme and an NLocation alone.
	 */
	public TNamed_kwd(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		// Terminalton.getName repeats this string, so change the two together.
		return "silver:compiler:definition:concrete_syntax:Named_kwd";
	}

	private static String[] lexerclasses = null;

	/**
	 * Named_kwd belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * The single shared instance that getTerminalton returns.
	 */
	public static final common.RTTIManager.Terminalton<TNamed_kwd> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TNamed_kwd> {
		public Terminalton() {
			super();
		}

		@Override
		public TNamed_kwd construct(final StringCatter lexeme, final NLocation location) {
			return new TNamed_kwd(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:concrete_syntax:Named_kwd";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TNamed_kwd> getTerminalton() {
		return terminalton;
	}

}
