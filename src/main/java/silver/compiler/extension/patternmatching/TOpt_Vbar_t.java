package silver.compiler.extension.patternmatching;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for Opt_Vbar_t tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TOpt_Vbar_t extends Terminal
{
	/**
	 * Lexer path: index and endIndex are passed to Terminal unchanged.
	 */
	public TOpt_Vbar_t(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	/**
	 * Reflection path, used by Terminalton.construct.
	 */
	public TOpt_Vbar_t(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:patternmatching:Opt_Vbar_t";
	}

	/**
	 * Filled on the first getLexerClasses call. Threads racing on that call may each allocate one,
	 * but every result is an empty array.
	 */
	private static String[] lexerclasses = null;

	/**
	 * Opt_Vbar_t belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * Shared instance through which the runtime builds this terminal from a lexeme and a location.
	 */
	public static final common.RTTIManager.Terminalton<TOpt_Vbar_t> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TOpt_Vbar_t> {
		public Terminalton() {
			super();
		}

		@Override
		public TOpt_Vbar_t construct(final StringCatter lexeme, final NLocation location) {
			return new TOpt_Vbar_t(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:patternmatching:Opt_Vbar_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TOpt_Vbar_t> getTerminalton() {
		return terminalton;
	}

}
