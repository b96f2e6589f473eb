package silver.compiler.extension.silverconstruction;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for SilverAGDcl_t tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TSilverAGDcl_t extends Terminal
{
	/**
	 * Lexer path: Copper supplies the virtual location, and the two indices come with it.
	 */
	public TSilverAGDcl_t(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	/**
	 * Reflection path, the one Terminalton.construct takes; the lexeme arrives as a StringCatter.
	 */
	public TSilverAGDcl_t(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		// Full grammar-qualified name. It has to match Terminalton.getName below, which repeats
		// the same string.
		return "silver:compiler:extension:silverconstruction:SilverAGDcl_t";
	}

	private static String[] lexerclasses = null;

	/**
	 * SilverAGDcl_t belongs to no lexer classes; the empty array is created on first call and then reused.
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
	public static final common.RTTIManager.Terminalton<TSilverAGDcl_t> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TSilverAGDcl_t> {
		public Terminalton() {
			super();
		}

		@Override
		public TSilverAGDcl_t construct(final StringCatter lexeme, final NLocation location) {
			return new TSilverAGDcl_t(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:silverconstruction:SilverAGDcl_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TSilverAGDcl_t> getTerminalton() {
		return terminalton;
	}

}
