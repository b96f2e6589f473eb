package common;

import common.exceptions.SilverError;

/**
 * Helpers the generated code calls: forcing lazy values, casts, and small string utilities.
 */
public final class Util {

	/**
	 * No instances: every helper here is static.
	 */
	private Util() {
	}

	/**
	 * Force a value that may be delayed: a Thunk is evaluated (once), anything else is the value
	 * itself.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T demand(final Object o) {
		// Loops because a thunk's value may itself be a thunk, and stops at the first non-thunk. A
		// null input comes back as null.
		Object v = o;
		while (v instanceof Thunk)
			v = ((Thunk<?>) v).eval();
		// The cast is unchecked, so a wrong T only fails where the caller uses the result.
		return (T) v;
	}

	/**
	 * Force args[i] and store the forced value back, so later reads find it evaluated.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T demandIndex(final Object[] args, final int i) {
		final Object v = demand(args[i]);
		// Writing the forced value back means a later read skips the thunk chain entirely.
		args[i] = v;
		return (T) v;
	}

	@SuppressWarnings("unchecked")
	public static <T> T uncheckedCast(final Object o) {
		return (T) o;
	}

	/**
	 * An inherited-attribute array of the given size with the given equations placed at the given
	 * indices; every other slot has no equation.
	 */
	public static Lazy[] populateInh(final int size, final int[] indices, final Lazy[] lazies) {
		final Lazy[] result = new Lazy[size];
		// indices and lazies are parallel arrays. An index outside 0..size-1 throws, and a
		// repeated index keeps the later equation.
		for (int i = 0; i < indices.length; i++)
			result[indices[i]] = lazies[i];
		return result;
	}

	/**
	 * Names for messages: "a, b" or, when there are none, the given word.
	 */
	public static String namesToString(final String[] names, final String none) {
		// null and an empty array both give the none word.
		if (names == null || names.length == 0)
			return none;
		return String.join(", ", names);
	}

	/**
	 * Raise a user error with this message (used where an expression must fail).
	 */
	public static <T> T error(final String message) {
		throw new SilverError(message);
	}

	public static boolean isDigit(final String s) {
		// Empty is rejected on purpose, since allMatch on no code points would give true; the same
		// holds for the three tests below.
		if (s.isEmpty())
			return false;
		// Tests whole code points, so a supplementary character is judged as one character.
		return s.codePoints().allMatch(Character::isDigit);
	}

	public static boolean isAlpha(final String s) {
		if (s.isEmpty())
			return false;
		return s.codePoints().allMatch(Character::isLetter);
	}

	public static boolean isSpace(final String s) {
		if (s.isEmpty())
			return false;
		return s.codePoints().allMatch(Character::isWhitespace);
	}

	public static boolean isLower(final String s) {
		if (s.isEmpty())
			return false;
		return s.codePoints().allMatch(Character::isLowerCase);
	}

	/**
	 * Undo string-literal escapes: \n \t \r \b \f \\ \" \' and \\uXXXX.
	 */
	public static StringCatter unescapeString(final StringCatter s) {
		final String in = s.toString();
		final StringBuilder sb = new StringBuilder(in.length());
		for (int i = 0; i < in.length(); i++) {
			final char c = in.charAt(i);
			// A backslash that is the last character has nothing to escape and is kept as it is.
			if (c != '\\' || i + 1 >= in.length()) {
				sb.append(c);
				continue;
			}
			// Steps onto the escape letter; the loop's i++ then moves past it.
			final char n = in.charAt(++i);
			switch (n) {
			case 'n': sb.append('\n'); break;
			case 't': sb.append('\t'); break;
			case 'r': sb.append('\r'); break;
			case 'b': sb.append('\b'); break;
			case 'f': sb.append('\f'); break;
			case '\\': sb.append('\\'); break;
			case '"': sb.append('"'); break;
			case '\'': sb.append('\''); break;
			case 'u':
				if (i + 4 < in.length()) {
					try {
						sb.append((char) Integer.parseInt(in.substring(i + 1, i + 5), 16));
						// Skips the four hex digits; the loop's i++ moves past the last one.
						i += 4;
						break;
					} catch (final NumberFormatException e) {
						// not an escape after all: keep the text
					}
				}
				// Too short or not hex: the backslash and the u stay as written.
				sb.append('\\').append(n);
				break;
			default:
				// Unknown escapes keep their backslash instead of being dropped.
				sb.append('\\').append(n);
			}
		}
		return new StringCatter(sb.toString());
	}

}
