package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for Comma_t tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TComma_t extends Terminal
{
	public TComma_t(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TComma_t(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	/**
	 * Same qualified name as Terminalton.getName; edit both literals together so a token and its
	 * terminalton agree.
	 */
	@Override
	public String getName() {
		return "silver:compiler:definition:core:Comma_t";
	}

	private static String[] lexerclasses = null;

	/**
	 * Comma_t belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * One shared factory; getTerminalton returns this same instance for every token of this type.
	 */
	public static final common.RTTIManager.Terminalton<TComma_t> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TComma_t> {
		public Terminalton() {
			super();
		}

		/**
		 * Uses the lexeme-and-location constructor, so tokens built here carry an NLocation, not a
		 * virtual location.
		 */
		@Override
		public TComma_t construct(final StringCatter lexeme, final NLocation location) {
			return new TComma_t(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:core:Comma_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TComma_t> getTerminalton() {
		return terminalton;
	}

}
