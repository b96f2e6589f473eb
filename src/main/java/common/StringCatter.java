package common;

/**
 * A string built by concatenation without copying at every step: a concatenation keeps its two
 * parts and is flattened into one String the first time its text is needed.
 */
public final class StringCatter {

	private String flat;
	private StringCatter left;
	private StringCatter right;
	private final int length;

	public StringCatter(final String s) {
		this.flat = s;
		this.length = s.length();
	}

	public StringCatter(final StringCatter l, final StringCatter r) {
		this.left = l;
		this.right = r;
		this.length = l.length + r.length;
		// An empty concatenation is flat from the start, so toString needs no walk.
		if (length == 0)
			flat = "";
	}

	public StringCatter(final StringCatter a, final StringCatter b, final StringCatter c) {
		this(new StringCatter(a, b), c);
	}

	@Override
	public String toString() {
		if (flat == null) {
			final StringBuilder sb = new StringBuilder(length);
			appendTo(sb);
			flat = sb.toString();
			// After flattening, the parts are dropped so they can be collected. The stored length
			// stays valid.
			left = null;
			right = null;
		}
		return flat;
	}

	private void appendTo(final StringBuilder sb) {
		// an explicit stack instead of recursion: strings built by long chains of appends nest
		// thousands deep on either side
		final java.util.ArrayDeque<StringCatter> todo = new java.util.ArrayDeque<>();
		todo.push(this);
		while (!todo.isEmpty()) {
			final StringCatter at = todo.pop();
			final String f = at.flat;
			if (f != null) {
				sb.append(f);
			} else {
				// Right is pushed before left, so left is popped first and the text comes out in
				// order.
				todo.push(at.right);
				todo.push(at.left);
			}
		}
	}

	public int length() {
		return length;
	}

	/**
	 * The characters as a list of Integer code units.
	 */
	public ConsCell toChars() {
		final String s = toString();
		ConsCell result = ConsCell.nil;
		for (int i = s.length() - 1; i >= 0; i--)
			result = new ConsCell(Integer.valueOf(s.charAt(i)), result);
		return result;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o)
			return true;
		if (o instanceof StringCatter)
			return length == ((StringCatter) o).length && toString().equals(o.toString());
		if (o instanceof String)
			return toString().equals(o);
		return false;
	}

	@Override
	public int hashCode() {
		// The hash is that of the flat text, so equal StringCatters hash alike.
		return toString().hashCode();
	}

}
