package silver.compiler.extension.autoattr;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for Functor_kwd tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TFunctor_kwd extends Terminal
{
	/**
	 * Lexer path: the lexeme, virtual location and both indices go unchanged to Terminal.
	 */
	public TFunctor_kwd(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TFunctor_kwd(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	@Override
	public String getName() {
		// Grammar-qualified name; Terminalton.getName returns the same string, so keep the two
		// identical.
		return "silver:compiler:extension:autoattr:Functor_kwd";
	}

	private static String[] lexerclasses = null;

	/**
	 * Functor_kwd belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * One factory is shared by this terminal class and returned by getTerminalton; each construct
	 * call builds a new token.
	 */
	public static final common.RTTIManager.Terminalton<TFunctor_kwd> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TFunctor_kwd> {
		public Terminalton() {
			super();
		}

		@Override
		public TFunctor_kwd construct(final StringCatter lexeme, final NLocation location) {
			return new TFunctor_kwd(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:extension:autoattr:Functor_kwd";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TFunctor_kwd> getTerminalton() {
		return terminalton;
	}

}
