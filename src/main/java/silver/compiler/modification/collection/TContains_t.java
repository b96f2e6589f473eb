package silver.compiler.modification.collection;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for Contains_t tokens (the '<-' contribution operator), built either by the lexer with a virtual location or by
 * reflection from a lexeme and location.
 */
public class TContains_t extends Terminal
{
	/**
	 * Lexer path: position data comes from the virtual location and the two indices, passed to
	 * Terminal unchanged.
	 */
	public TContains_t(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TContains_t(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		// Full colon-separated grammar name; Terminalton.getName repeats this literal and must
		// match it.
		return "silver:compiler:modification:collection:Contains_t";
	}

	private static String[] lexerclasses = null;

	/**
	 * Contains_t belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * One shared factory for this terminal; getTerminalton hands out this instance from every
	 * token.
	 */
	public static final common.RTTIManager.Terminalton<TContains_t> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TContains_t> {
		public Terminalton() {
			super();
		}

		@Override
		public TContains_t construct(final StringCatter lexeme, final NLocation location) {
			return new TContains_t(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:modification:collection:Contains_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TContains_t> getTerminalton() {
		return terminalton;
	}

}
