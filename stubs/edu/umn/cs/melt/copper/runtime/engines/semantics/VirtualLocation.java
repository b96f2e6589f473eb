// Stand-in replacing the parser generator's runtime class VirtualLocation (not served by any registry).
package edu.umn.cs.melt.copper.runtime.engines.semantics;

/**
 * A place in an input: the file name, and the line and column (as the scanner counts them) where
 * a token starts. Terminals are built from it and read it back when they make their Location.
 */
public class VirtualLocation {
	private final String fileName;
	private final int line;
	private final int column;

	public VirtualLocation(final String fileName, final int line, final int column) {
		this.fileName = fileName;
		this.line = line;
		this.column = column;
	}

	public String getFileName() {
		return fileName;
	}

	public int getLine() {
		return line;
	}

	public int getColumn() {
		return column;
	}
}
