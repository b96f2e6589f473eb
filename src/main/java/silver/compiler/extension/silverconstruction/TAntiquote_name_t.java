package silver.compiler.extension.silverconstruction;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for Antiquote_name_t tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TAntiquote_name_t extends Terminal
{
	/**
	 * Lexer path: Copper supplies the virtual location, and the two indices come with it.
	 */
	public TAntiquote_name_t(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	/**
	 * Reflection path, the one Terminalton.construct takes; the lexeme arrives as a StringCatter.
	 */
	public TAntiquote_name_t(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		// Full grammar-qualified name. It has to match Terminalton.getName below, which repeats
		// the same string.
		return "silver:compiler:extension:silverconstruction:Antiquote_name_t";
	}

	private static String[] lexerclasses = null;

	/**
	 * Antiquote_name_t belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * One factory for this terminal class, created when the class loads; getTerminalton always
	 * returns this same object.
	 */
	public static final common.RTTIManager.Terminalton<TAntiquote_name_t> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TAntiquote_name_t> {
		public Terminalton() {
			super();
		}

		@Override
		public TAntiquote_name_t construct(final StringCatter lexeme, final NLocation location) {
			return new TAntiquote_name_t(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:silverconstruction:Antiquote_name_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TAntiquote_name_t> getTerminalton() {
		return terminalton;
	}

}
