package silver.compiler.definition.core;

import common.StringCatter;
import common.Terminal;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * Terminal for DecSite_t tokens, built either by the lexer with a virtual location or by reflection
 * from a lexeme and location.
 */
public class TDecSite_t extends Terminal
{
	public TDecSite_t(String lexeme, VirtualLocation vl, int index, int endIndex) {
		super(lexeme, vl, index, endIndex);
	}

	public TDecSite_t(StringCatter lexeme, NLocation location) {
		super(lexeme, location);
	}

	/**
	 * Same qualified name as Terminalton.getName; edit both literals together so a token and its
	 * terminalton agree.
	 */
	@Override
	public String getName() {
		return "silver:compiler:definition:core:DecSite_t";
	}

	private static String[] lexerclasses = null;

	/**
	 * DecSite_t belongs to no lexer classes; the empty array is created on first call and then reused.
	 */
	@Override
	public String[] getLexerClasses() {
		if (lexerclasses == null) lexerclasses = new String[0];
		return lexerclasses;
	}

	/**
	 * One shared factory; getTerminalton returns this same instance for every token of this type.
	 */
	public static final common.RTTIManager.Terminalton<TDecSite_t> terminalton = new Terminalton();

	public static final class Terminalton extends common.RTTIManager.Terminalton<TDecSite_t> {
		public Terminalton() {
			super();
		}

		/**
		 * Uses the lexeme-and-location constructor, so tokens built here carry an NLocation, not a
		 * virtual location.
		 */
		@Override
		public TDecSite_t construct(final StringCatter lexeme, final NLocation location) {
			return new TDecSite_t(lexeme, location);
		}

		@Override
		public String getName() {
			return "silver:compiler:definition:core:DecSite_t";
		}
	}

	@Override
	public common.RTTIManager.Terminalton<TDecSite_t> getTerminalton() {
		return terminalton;
	}

}
