package silver.reflect.concretesyntax;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for WhiteSpace tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TWhiteSpace extends Terminal
{
	/**
	 * Lexer-side constructor: the scanner supplies the virtual location and the index to endIndex
	 * span, all passed to Terminal unchanged.
	 */
	public TWhiteSpace(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TWhiteSpace(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		// This qualified name is repeated in Terminalton.getName; keep the two strings identical.
		return "silver:reflect:concretesyntax:WhiteSpace";
	}

	private static String[] lexerclasses = null;

	/**
	 * WhiteSpace belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * One shared factory, returned by getTerminalton, through which reflection rebuilds a
	 * WhiteSpace token from a lexeme and location.
	 */
	public static final common.RTTIManager.Terminalton<TWhiteSpace> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TWhiteSpace> {
		public Terminalton() {
			super();
		}

		@Override
		public TWhiteSpace construct(final StringCatter lexeme, final NLocation location) {
			return new TWhiteSpace(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:reflect:concretesyntax:WhiteSpace";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TWhiteSpace> getTerminalton() {
		return terminalton;
	}

}
