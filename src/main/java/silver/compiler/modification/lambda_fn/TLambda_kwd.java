package silver.compiler.modification.lambda_fn;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for Lambda_kwd tokens (the '\\' lambda), built either by the lexer with a virtual location or by
 * reflection from a lexeme and location.
 */
public class TLambda_kwd extends Terminal
{
	/**
	 * Lexer-side constructor; index and endIndex are passed through unchanged with the virtual
	 * location.
	 */
	public TLambda_kwd(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	/**
	 * Reflection-side constructor, called by the Terminalton's construct.
	 */
	public TLambda_kwd(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		// Must stay identical to the name the Terminalton reports, since both identify the same
		// terminal.
		return "silver:compiler:modification:lambda_fn:Lambda_kwd";
	}

	private static String[] lexerclasses = null;

	/**
	 * Lambda_kwd belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * Single shared instance returned by getTerminalton, so every Lambda_kwd token refers to the
	 * same Terminalton.
	 */
	public static final common.RTTIManager.Terminalton<TLambda_kwd> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TLambda_kwd> {
		public Terminalton() {
			super();
		}

		@Override
		public TLambda_kwd construct(final StringCatter lexeme, final NLocation location) {
			return new TLambda_kwd(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:modification:lambda_fn:Lambda_kwd";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TLambda_kwd> getTerminalton() {
		return terminalton;
	}

}
