package silver.compiler.modification.lambda_fn;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for Arrow_t tokens (the '->' arrow), built either by the lexer with a virtual location or by
 * reflection from a lexeme and location.
 */
public class TArrow_t extends Terminal
{
	/**
	 * Lexer-side constructor; index and endIndex are passed through unchanged with the virtual
	 * location.
	 */
	public TArrow_t(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	/**
	 * Reflection-side constructor, called by the Terminalton's construct.
	 */
	public TArrow_t(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		// Must stay identical to the name the Terminalton reports, since both identify the same
		// terminal.
		return "silver:compiler:modification:lambda_fn:Arrow_t";
	}

	private static String[] lexerclasses = null;

	/**
	 * Arrow_t belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * Single shared instance returned by getTerminalton, so every Arrow_t token refers to the same
	 * Terminalton.
	 */
	public static final common.RTTIManager.Terminalton<TArrow_t> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TArrow_t> {
		public Terminalton() {
			super();
		}

		@Override
		public TArrow_t construct(final StringCatter lexeme, final NLocation location) {
			return new TArrow_t(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:modification:lambda_fn:Arrow_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TArrow_t> getTerminalton() {
		return terminalton;
	}

}
