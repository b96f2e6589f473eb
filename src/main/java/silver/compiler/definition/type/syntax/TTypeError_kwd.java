package silver.compiler.definition.type.syntax;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for TypeError_kwd tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TTypeError_kwd extends Terminal
{
	/**
	 * Used by the lexer. The index and endIndex are handed to Terminal unchanged.
	 */
	public TTypeError_kwd(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	/**
	 * Used by Terminalton.construct to rebuild a TypeError_kwd token from a lexeme and location.
	 */
	public TTypeError_kwd(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	/**
	 * This returns the same name as Terminalton.getName below, so the two must stay in step.
	 */
	@Override
	public String getName() {
		return "silver:compiler:definition:type:syntax:TypeError_kwd";
	}

	private static String[] lexerclasses = null;

	/**
	 * TypeError_kwd belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * A single shared instance that getTerminalton returns for every TypeError_kwd token.
	 */
	public static final common.RTTIManager.Terminalton<TTypeError_kwd> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TTypeError_kwd> {
		public Terminalton() {
			super();
		}

		@Override
		public TTypeError_kwd construct(final StringCatter lexeme, final NLocation location) {
			return new TTypeError_kwd(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:type:syntax:TypeError_kwd";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TTypeError_kwd> getTerminalton() {
		return terminalton;
	}

}
