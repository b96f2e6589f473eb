package silver.compiler.extension.strategyattr;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for Some_t tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TSome_t extends Terminal
{
	/**
	 * Lexer path: the position comes from the virtual location together with the two indices.
	 */
	public TSome_t(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	/**
	 * Reflection path, the one Terminalton.construct takes.
	 */
	public TSome_t(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		// Full grammar-qualified name. Terminalton.getName returns the same string.
		return "silver:compiler:extension:strategyattr:Some_t";
	}

	private static String[] lexerclasses = null;

	/**
	 * Some_t belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * One shared instance for the type, which getTerminalton returns for every token.
	 */
	public static final common.RTTIManager.Terminalton<TSome_t> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TSome_t> {
		public Terminalton() {
			super();
		}

		@Override
		public TSome_t construct(final StringCatter lexeme, final NLocation location) {
			return new TSome_t(lexeme, location);
		}

		@Override
		public String getName() {
			// Kept equal to the terminal's own getName.
			return "silver:compiler:extension:strategyattr:Some_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TSome_t> getTerminalton() {
		return terminalton;
	}

}
