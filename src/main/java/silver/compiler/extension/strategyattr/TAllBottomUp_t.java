package silver.compiler.extension.strategyattr;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for AllBottomUp_t tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TAllBottomUp_t extends Terminal
{
	public TAllBottomUp_t(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TAllBottomUp_t(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		// Must equal the Terminalton's getName, so the token and its reflection entry report the
		// same qualified name.
		return "silver:compiler:extension:strategyattr:AllBottomUp_t";
	}

	/**
	 * Static, so one array serves every token of this type; two racing first calls may each
	 * allocate, and either result is an empty array.
	 */
	private static String[] lexerclasses = null;

	/**
	 * AllBottomUp_t belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	public static final common.RTTIManager.Terminalton<TAllBottomUp_t> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TAllBottomUp_t> {
		public Terminalton() {
			super();
		}

		@Override
		public TAllBottomUp_t construct(final StringCatter lexeme, final NLocation location) {
			return new TAllBottomUp_t(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:strategyattr:AllBottomUp_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TAllBottomUp_t> getTerminalton() {
		return terminalton;
	}

}
