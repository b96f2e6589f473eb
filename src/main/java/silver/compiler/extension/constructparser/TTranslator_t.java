package silver.compiler.extension.constructparser;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for Translator_t tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TTranslator_t extends Terminal
{
	/**
	 * Used by the lexer: the position comes from the virtual location and the start and end
	 * indices.
	 */
	public TTranslator_t(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	/**
	 * Used by the Terminalton to rebuild a token from a lexeme and an existing location.
	 */
	public TTranslator_t(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		// Must match Terminalton.getName below, since both give the full name of this terminal.
		return "silver:compiler:extension:constructparser:Translator_t";
	}

	private static String[] lexerclasses = null;

	/**
	 * Translator_t belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * One shared instance. The grammar's Init registers it with RTTIManager, and getTerminalton
	 * returns it.
	 */
	public static final common.RTTIManager.Terminalton<TTranslator_t> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TTranslator_t> {
		public Terminalton() {
			super();
		}

		@Override
		public TTranslator_t construct(final StringCatter lexeme, final NLocation location) {
			return new TTranslator_t(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:constructparser:Translator_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TTranslator_t> getTerminalton() {
		return terminalton;
	}

}
