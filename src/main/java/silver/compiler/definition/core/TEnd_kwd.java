package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for End_kwd tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TEnd_kwd extends Terminal
{
	public TEnd_kwd(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TEnd_kwd(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	/**
	 * Same qualified name as Terminalton.getName; edit both literals together so a token and its
	 * terminalton agree.
	 */
	@Override
	public String getName() {
		return "silver:compiler:definition:core:End_kwd";
	}

	private static String[] lexerclasses = null;

	/**
	 * End_kwd belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * One shared factory; getTerminalton returns this same instance for every token of this type.
	 */
	public static final common.RTTIManager.Terminalton<TEnd_kwd> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TEnd_kwd> {
		public Terminalton() {
			super();
		}

		/**
		 * Uses the lexeme-and-location constructor, so tokens built here carry an NLocation, not a
		 * virtual location.
		 */
		@Override
		public TEnd_kwd construct(final StringCatter lexeme, final NLocation location) {
			return new TEnd_kwd(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:core:End_kwd";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TEnd_kwd> getTerminalton() {
		return terminalton;
	}

}
