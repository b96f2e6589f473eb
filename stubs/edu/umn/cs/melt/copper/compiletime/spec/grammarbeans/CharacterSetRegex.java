// Stand-in replacing the parser generator's grammar bean CharacterSetRegex (not served by any registry).
package edu.umn.cs.melt.copper.compiletime.spec.grammarbeans;

import java.util.BitSet;

/**
 * A set of characters (16-bit code units), matching any one of them. Sets are built from loose
 * characters and ranges, inverted and joined; none of these change a set that is already built
 * into a larger regex, since invert and union return new sets.
 */
public class CharacterSetRegex extends Regex {
	private static final int CHAR_COUNT = Character.MAX_VALUE + 1;

	private final BitSet chars = new BitSet(CHAR_COUNT);

	/** Adds one character and returns this set. */
	public CharacterSetRegex addLooseChar(final char c) {
		chars.set(c);
		return this;
	}

	/** Adds every character from lower to upper, both included, and returns this set. */
	public CharacterSetRegex addRange(final char lower, final char upper) {
		if (lower <= upper) chars.set(lower, upper + 1);
		return this;
	}

	public boolean contains(final char c) {
		return chars.get(c);
	}

	/** A new set holding every character that this one does not. */
	public CharacterSetRegex invert() {
		final CharacterSetRegex result = new CharacterSetRegex();
		result.chars.or(chars);
		result.chars.flip(0, CHAR_COUNT);
		return result;
	}

	/** A new set holding the characters of both. */
	public static CharacterSetRegex union(final CharacterSetRegex l, final CharacterSetRegex r) {
		final CharacterSetRegex result = new CharacterSetRegex();
		result.chars.or(l.chars);
		result.chars.or(r.chars);
		return result;
	}
}
