package silver.compiler.definition.type.syntax;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for RuntimeTypeable_kwd tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TRuntimeTypeable_kwd extends Terminal
{
	/**
	 * Used by the lexer. The index and endIndex are handed to Terminal unchanged.
	 */
	public TRuntimeTypeable_kwd(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	/**
	 * Used by Terminalton.construct to rebuild a RuntimeTypeable_kwd token from a lexeme and
	 * location.
	 */
	public TRuntimeTypeable_kwd(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	/**
	 * This returns the same name as Terminalton.getName below, so the two must stay in step.
	 */
	@Override
	public String getName() {
		return "silver:compiler:definition:type:syntax:RuntimeTypeable_kwd";
	}

	private static String[] lexerclasses = null;

	/**
	 * RuntimeTypeable_kwd belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * A single shared instance that getTerminalton returns for every RuntimeTypeable_kwd token.
	 */
	public static final common.RTTIManager.Terminalton<TRuntimeTypeable_kwd> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TRuntimeTypeable_kwd> {
		public Terminalton() {
			super();
		}

		@Override
		public TRuntimeTypeable_kwd construct(final StringCatter lexeme, final NLocation location) {
			return new TRuntimeTypeable_kwd(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:type:syntax:RuntimeTypeable_kwd";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TRuntimeTypeable_kwd> getTerminalton() {
		return terminalton;
	}

}
