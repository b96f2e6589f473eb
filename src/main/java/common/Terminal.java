package common;

import edu.umn.cs.melt.copper.runtime.engines.semantics.VirtualLocation;

import silver.core.NLocation;

/**
 * A token: its lexeme and where it was found. Built by a parser (from the scanner's virtual
 * location and the character offsets) or from a lexeme and location directly.
 */
public abstract class Terminal implements Typed {

	public final StringCatter lexeme;
	public final NLocation location;

	public Terminal(final String lexeme, final VirtualLocation vl, final int index, final int endIndex) {
		this.lexeme = new StringCatter(lexeme);
		// the end is the start moved over the lexeme's text
		int endLine = vl.getLine();
		int endColumn = vl.getColumn();
		for (int i = 0; i < lexeme.length(); i++) {
			if (lexeme.charAt(i) == '\n') {
				endLine++;
				endColumn = 0;
			} else {
				endColumn++;
			}
		}
		// index and endIndex are stored as given and are not derived from the lexeme.
		this.location = new silver.core.Ploc(false, new StringCatter(vl.getFileName()), vl.getLine(), vl.getColumn(),
				endLine, endColumn, index, endIndex);
	}

	public Terminal(final StringCatter lexeme, final NLocation location) {
		this.lexeme = lexeme;
		this.location = location;
	}

	/**
	 * The terminal's full name.
	 */
	public abstract String getName();

	/**
	 * The full names of the lexer classes the terminal belongs to.
	 */
	public abstract String[] getLexerClasses();

	public abstract RTTIManager.Terminalton<? extends Terminal> getTerminalton();

	/**
	 * The line the token starts on.
	 */
	public int getLine() {
		// The line is read as a synthesized attribute of the Location, decorated at the top of the
		// tree.
		return (Integer) location.decorate(TopNode.singleton, null, null, null)
				.synthesized(silver.core.Init.silver_core_line__ON__silver_core_Location);
	}

	@Override
	public TypeRep getType() {
		return new BaseTypeRep(getName());
	}

	@Override
	public String toString() {
		return lexeme.toString();
	}

}
