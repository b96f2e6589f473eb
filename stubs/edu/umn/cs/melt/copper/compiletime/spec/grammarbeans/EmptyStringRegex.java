// Stand-in replacing the parser generator's grammar bean EmptyStringRegex (not served by any registry).
package edu.umn.cs.melt.copper.compiletime.spec.grammarbeans;

/**
 * The regex that matches only the empty string.
 */
public class EmptyStringRegex extends Regex {
}
