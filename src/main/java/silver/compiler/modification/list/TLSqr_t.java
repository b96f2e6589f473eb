/*
 * Holds one LSqr_t token. The lexer-side constructor takes a lexeme, virtual location and index
 * range, while the one shared terminalton rebuilds the same terminal from a StringCatter lexeme
 * and an NLocation.
 */
package silver.compiler.modification.list;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for LSqr_t tokens (the '[' bracket), built either by the lexer with a virtual location or by
 * reflection from a lexeme and location.
 */
public class TLSqr_t extends Terminal
{
	public TLSqr_t(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TLSqr_t(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:modification:list:LSqr_t";
	}

	/**
	 * Created on the first getLexerClasses call and reused afterwards; this terminal is in no
	 * lexer class, so it stays empty.
	 */
	private static String[] lexerclasses = null;

	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	public static final common.RTTIManager.Terminalton<TLSqr_t> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TLSqr_t> {
		public Terminalton() {
			super();
		}

		@Override
		public TLSqr_t construct(final StringCatter lexeme, final NLocation location) {
			return new TLSqr_t(lexeme, location);
		}

		@Override
		public String getName() {
			// Must equal the instance getName, so that both ways of building the terminal report
			// one name.
			return "silver:compiler:modification:list:LSqr_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TLSqr_t> getTerminalton() {
		return terminalton;
	}

}
