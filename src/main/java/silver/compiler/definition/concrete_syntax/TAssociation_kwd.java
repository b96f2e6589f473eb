package silver.compiler.definition.concrete_syntax;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for Association_kwd tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TAssociation_kwd extends Terminal
{
	/**
	 * Lexer-side constructor. The virtual location and both indexes go to Terminal unchanged.
	 */
	public TAssociation_kwd(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	/**
	 * Used by Terminalton.construct to rebuild a token from a lexeme and an NLocation alone.
	 */
	public TAssociation_kwd(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		// Terminalton.getName returns this same string, so change the two together.
		return "silver:compiler:definition:concrete_syntax:Association_kwd";
	}

	private static String[] lexerclasses = null;

	/**
	 * Association_kwd belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * The single shared instance that getTerminalton returns.
	 */
	public static final common.RTTIManager.Terminalton<TAssociation_kwd> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TAssociation_kwd> {
		public Terminalton() {
			super();
		}

		@Override
		public TAssociation_kwd construct(final StringCatter lexeme, final NLocation location) {
			return new TAssociation_kwd(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:concrete_syntax:Association_kwd";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TAssociation_kwd> getTerminalton() {
		return terminalton;
	}

}
