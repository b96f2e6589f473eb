package silver.compiler.extension.strategyattr;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for StrategyName_t tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TStrategyName_t extends Terminal
{
	/**
	 * Lexer path: the virtual location and the two indices give the token's position.
	 */
	public TStrategyName_t(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	/**
	 * Reflection path, used by Terminalton.construct to rebuild a token from lexeme and location.
	 */
	public TStrategyName_t(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		// Full grammar-qualified name, identical to the one Terminalton.getName reports.
		return "silver:compiler:extension:strategyattr:StrategyName_t";
	}

	private static String[] lexerclasses = null;

	/**
	 * StrategyName_t belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * A single shared instance, returned by getTerminalton for every token of this type.
	 */
	public static final common.RTTIManager.Terminalton<TStrategyName_t> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TStrategyName_t> {
		public Terminalton() {
			super();
		}

		@Override
		public TStrategyName_t construct(final StringCatter lexeme, final NLocation location) {
			return new TStrategyName_t(lexeme, location);
		}

		@Override
		public String getName() {
			// Kept equal to the terminal's own getName.
			return "silver:compiler:extension:strategyattr:StrategyName_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TStrategyName_t> getTerminalton() {
		return terminalton;
	}

}
