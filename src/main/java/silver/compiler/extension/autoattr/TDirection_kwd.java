package silver.compiler.extension.autoattr;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for Direction_kwd tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TDirection_kwd extends Terminal
{
	/**
	 * Lexer path: the lexeme, virtual location and both indices go unchanged to Terminal.
	 */
	public TDirection_kwd(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TDirection_kwd(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		// Grammar-qualified name; Terminalton.getName returns the same string, so keep the two
		// identical.
		return "silver:compiler:extension:autoattr:Direction_kwd";
	}

	private static String[] lexerclasses = null;

	/**
	 * Direction_kwd belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * One factory is shared by this terminal class and returned by getTerminalton; each construct
	 * call still builds a new token.
	 */
	public static final common.RTTIManager.Terminalton<TDirection_kwd> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TDirection_kwd> {
		public Terminalton() {
			super();
		}

		@Override
		public TDirection_kwd construct(final StringCatter lexeme, final NLocation location) {
			return new TDirection_kwd(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:autoattr:Direction_kwd";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TDirection_kwd> getTerminalton() {
		return terminalton;
	}

}
