package silver.compiler.extension.patternmatching;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for Of_kwd tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TOf_kwd extends Terminal
{
	/**
	 * Lexer path: index and endIndex are passed to Terminal unchanged.
	 */
	public TOf_kwd(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	/**
	 * Reflection path, used by Terminalton.construct.
	 */
	public TOf_kwd(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:patternmatching:Of_kwd";
	}

	/**
	 * Filled on the first getLexerClasses call. Threads racing on that call may each allocate one,
	 * but every result is empty.
	 */
	private static String[] lexerclasses = null;

	/**
	 * Of_kwd belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * Shared instance through which the runtime builds this terminal from a lexeme and a location.
	 */
	public static final common.RTTIManager.Terminalton<TOf_kwd> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TOf_kwd> {
		public Terminalton() {
			super();
		}

		@Override
		public TOf_kwd construct(final StringCatter lexeme, final NLocation location) {
			return new TOf_kwd(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:patternmatching:Of_kwd";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TOf_kwd> getTerminalton() {
		return terminalton;
	}

}
