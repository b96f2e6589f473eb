package silver.compiler.extension.astconstruction;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for EscapeAST_t tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TEscapeAST_t extends Terminal
{
	/**
	 * Lexer-side constructor: the lexeme with its virtual location and its start and end indices.
	 */
	public TEscapeAST_t(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	/**
	 * Used by the Terminalton to rebuild a token from a lexeme and a location.
	 */
	public TEscapeAST_t(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:extension:astconstruction:EscapeAST_t";
	}

	private static String[] lexerclasses = null;

	/**
	 * EscapeAST_t belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * Registered by this grammar's Init so this terminal can be found and built by name at run
	 * time.
	 */
	public static final common.RTTIManager.Terminalton<TEscapeAST_t> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TEscapeAST_t> {
		public Terminalton() {
			super();
		}

		@Override
		public TEscapeAST_t construct(final StringCatter lexeme, final NLocation location) {
			return new TEscapeAST_t(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:astconstruction:EscapeAST_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TEscapeAST_t> getTerminalton() {
		return terminalton;
	}

}
