package silver.compiler.definition.type.syntax;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for Decorated_tkwd tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TDecorated_tkwd extends Terminal
{
	/**
	 * Used by the lexer. The index and endIndex are handed to Terminal unchanged.
	 */
	public TDecorated_tkwd(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	/**
	 * Used by Terminalton.construct to rebuild a Decorated_tkwd token from a lexeme and location.
	 */
	public TDecorated_tkwd(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	/**
	 * This returns the same name as Terminalton.getName below, so the two must stay in step.
	 */
	@Override
	public String getName() {
		return "silver:compiler:definition:type:syntax:Decorated_tkwd";
	}

	private static String[] lexerclasses = null;

	/**
	 * Decorated_tkwd belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * A single shared instance that getTerminalton returns for every Decorated_tkwd token.
	 */
	public static final common.RTTIManager.Terminalton<TDecorated_tkwd> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TDecorated_tkwd> {
		public Terminalton() {
			super();
		}

		@Override
		public TDecorated_tkwd construct(final StringCatter lexeme, final NLocation location) {
			return new TDecorated_tkwd(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:type:syntax:Decorated_tkwd";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TDecorated_tkwd> getTerminalton() {
		return terminalton;
	}

}
