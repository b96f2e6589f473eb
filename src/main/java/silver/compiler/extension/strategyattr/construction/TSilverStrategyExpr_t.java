package silver.compiler.extension.strategyattr.construction;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for SilverStrategyExpr_t tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TSilverStrategyExpr_t extends Terminal
{
	/**
	 * Lexer path: the position comes from the virtual location and the two indices.
	 */
	public TSilverStrategyExpr_t(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	/**
	 * Reflection path, taken by Terminalton.construct when rebuilding a token from its lexeme and
	 * location.
	 */
	public TSilverStrategyExpr_t(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		// Full name including the construction sub-grammar. Terminalton.getName returns the same
		// string.
		return "silver:compiler:extension:strategyattr:construction:SilverStrategyExpr_t";
	}

	private static String[] lexerclasses = null;

	/**
	 * SilverStrategyExpr_t belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * One shared instance for the type, which getTerminalton returns for every token.
	 */
	public static final common.RTTIManager.Terminalton<TSilverStrategyExpr_t> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TSilverStrategyExpr_t> {
		public Terminalton() {
			super();
		}

		@Override
		public TSilverStrategyExpr_t construct(final StringCatter lexeme, final NLocation location) {
			return new TSilverStrategyExpr_t(lexeme, location);
		}

		@Override
		public String getName() {
			// Kept equal to the terminal's own getName.
			return "silver:compiler:extension:strategyattr:construction:SilverStrategyExpr_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TSilverStrategyExpr_t> getTerminalton() {
		return terminalton;
	}

}
