// Stand-in replacing the parser generator's grammar bean Regex (not served by any registry).
package edu.umn.cs.melt.copper.compiletime.spec.grammarbeans;

/**
 * A regular expression of a terminal in a parser specification. Each kind keeps its
 * sub-expressions, so a specification can be read back.
 */
public abstract class Regex {
}
