package silver.compiler.modification.defaultattr;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for Default_kwd tokens (keyword 'default'), built either by the lexer with a virtual location or by
 * reflection from a lexeme and location.
 */
public class TDefault_kwd extends Terminal
{
	/**
	 * Used by the lexer; index and endIndex are handed to Terminal unchanged.
	 */
	public TDefault_kwd(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	/**
	 * Used when rebuilding a token from a lexeme and an existing location.
	 */
	public TDefault_kwd(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		return "silver:compiler:modification:defaultattr:Default_kwd";
	}

	private static String[] lexerclasses = null;

	/**
	 * Default_kwd belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * One shared instance per terminal type. getTerminalton returns it, and its construct builds
	 * tokens through the second constructor.
	 */
	public static final common.RTTIManager.Terminalton<TDefault_kwd> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TDefault_kwd> {
		public Terminalton() {
			super();
		}

		@Override
		public TDefault_kwd construct(final StringCatter lexeme, final NLocation location) {
			return new TDefault_kwd(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:modification:defaultattr:Default_kwd";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TDefault_kwd> getTerminalton() {
		return terminalton;
	}

}
