package silver.compiler.definition.flow.syntax;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for Flowtype tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TFlowtype extends Terminal
{
	/**
	 * Used by the lexer. The reflective path goes through Terminalton.construct, which calls the
	 * second constructor.
	 */
	public TFlowtype(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TFlowtype(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		// Must stay equal to Terminalton.getName below; both return the full name of this terminal
		// type.
		return "silver:compiler:definition:flow:syntax:Flowtype";
	}

	private static String[] lexerclasses = null;

	/**
	 * Flowtype belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	public static final common.RTTIManager.Terminalton<TFlowtype> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TFlowtype> {
		public Terminalton() {
			super();
		}

		@Override
		public TFlowtype construct(final StringCatter lexeme, final NLocation location) {
			// The location is passed through unchanged, with no virtual location.
			return new TFlowtype(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:flow:syntax:Flowtype";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TFlowtype> getTerminalton() {
		return terminalton;
	}

}
