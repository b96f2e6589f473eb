package silver.compiler.extension.silverconstruction;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for AntiquoteQNameAttrOccur_t tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TAntiquoteQNameAttrOccur_t extends Terminal
{
	/**
	 * Lexer path: Copper supplies the virtual location, and the two indices come with it for the
	 * token.
	 */
	public TAntiquoteQNameAttrOccur_t(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	/**
	 * Reflection path, the one Terminalton.construct takes; the lexeme arrives as a StringCatter,
	 * not a String.
	 */
	public TAntiquoteQNameAttrOccur_t(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		// Full grammar-qualified name. It has to match Terminalton.getName below, which repeats
		// the same string.
		return "silver:compiler:extension:silverconstruction:AntiquoteQNameAttrOccur_t";
	}

	private static String[] lexerclasses = null;

	/**
	 * AntiquoteQNameAttrOccur_t belongs to no lexer classes; the empty array is created on first call and then reused.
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
	public static final common.RTTIManager.Terminalton<TAntiquoteQNameAttrOccur_t> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TAntiquoteQNameAttrOccur_t> {
		public Terminalton() {
			super();
		}

		@Override
		public TAntiquoteQNameAttrOccur_t construct(final StringCatter lexeme, final NLocation location) {
			return new TAntiquoteQNameAttrOccur_t(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:silverconstruction:AntiquoteQNameAttrOccur_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TAntiquoteQNameAttrOccur_t> getTerminalton() {
		return terminalton;
	}

}
