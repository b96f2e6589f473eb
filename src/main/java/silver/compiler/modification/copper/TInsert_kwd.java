package silver.compiler.modification.copper;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for Insert_kwd tokens (keyword 'insert'), built either by the lexer with a virtual location or by
 * reflection from a lexeme and location.
 */
public class TInsert_kwd extends Terminal
{
	public TInsert_kwd(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TInsert_kwd(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	/**
	 * Grammar-qualified name of this terminal; it must stay equal to the string in
	 * Terminalton.getName, since both name the same terminal.
	 */
	@Override
	public String getName() {
		return "silver:compiler:modification:copper:Insert_kwd";
	}

	private static String[] lexerclasses = null;

	/**
	 * Insert_kwd belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * One shared Terminalton per class; getTerminalton returns this same instance from every token
	 * of this kind.
	 */
	public static final common.RTTIManager.Terminalton<TInsert_kwd> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TInsert_kwd> {
		public Terminalton() {
			super();
		}

		/**
		 * Builds a token from a lexeme and a location alone, with no lexer state involved.
		 */
		@Override
		public TInsert_kwd construct(final StringCatter lexeme, final NLocation location) {
			return new TInsert_kwd(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:modification:copper:Insert_kwd";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TInsert_kwd> getTerminalton() {
		return terminalton;
	}

}
