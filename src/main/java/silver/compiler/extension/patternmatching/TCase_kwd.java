package silver.compiler.extension.patternmatching;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for Case_kwd tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TCase_kwd extends Terminal
{
	/**
	 * Lexer path: index and endIndex are passed to Terminal unchanged.
	 */
	public TCase_kwd(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	/**
	 * Reflection path, used by Terminalton.construct.
	 */
	public TCase_kwd(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:patternmatching:Case_kwd";
	}

	/**
	 * Filled on the first getLexerClasses call. Threads racing on that call may each allocate one,
	 * but every result is an empty array.
	 */
	private static String[] lexerclasses = null;

	/**
	 * Case_kwd belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * Shared instance through which the runtime builds this terminal from a lexeme and a location.
	 */
	public static final common.RTTIManager.Terminalton<TCase_kwd> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TCase_kwd> {
		public Terminalton() {
			super();
		}

		@Override
		public TCase_kwd construct(final StringCatter lexeme, final NLocation location) {
			return new TCase_kwd(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:patternmatching:Case_kwd";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TCase_kwd> getTerminalton() {
		return terminalton;
	}

}
