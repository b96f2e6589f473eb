package common;

import common.exceptions.SilverError;

/**
 * An immutable list cell whose head and tail may each still be lazy; both are forced at most
 * once. ConsCell.nil is the one empty list.
 */
public class ConsCell implements Iterable<Object> {

	/**
	 * Emptiness is identity with this cell: nil() compares against it, so no other cell is ever
	 * empty.
	 */
	public static final ConsCell nil = new ConsCell();

	private Object head;
	private Object tail;

	/**
	 * Only for nil and for cells that compute their contents themselves (AppendCell).
	 */
	protected ConsCell() {
		// The accessors check nil() before reading, so these nulls are never read for nil.
		this.head = null;
		this.tail = null;
	}

	public ConsCell(final Object head, final Object tail) {
		this.head = head;
		this.tail = tail;
	}

	/**
	 * True for the empty list.
	 */
	public boolean nil() {
		return this == nil;
	}

	public Object head() {
		if (nil())
			throw new SilverError("requested head of empty list");
		// The forced value replaces the stored one, so the lazy value runs once and later calls
		// return it directly.
		final Object h = Util.demand(head);
		head = h;
		return h;
	}

	/**
	 * The head as stored, maybe still lazy.
	 */
	public Object headUnevaluated() {
		if (nil())
			throw new SilverError("requested head of empty list");
		return head;
	}

	public ConsCell tail() {
		if (nil())
			throw new SilverError("requested tail of empty list");
		// The tail must force to a ConsCell; anything else throws ClassCastException.
		final ConsCell t = (ConsCell) Util.demand(tail);
		tail = t;
		return t;
	}

	public int length() {
		int n = 0;
		// Forces every tail but no head.
		for (ConsCell c = this; !c.nil(); c = c.tail())
			n++;
		return n;
	}

	/**
	 * A list of the given elements, in order.
	 */
	public static ConsCell fromList(final java.util.List<?> list) {
		ConsCell result = nil;
		// Built from the last element backwards so no reversal is needed; an empty list gives nil.
		for (int i = list.size() - 1; i >= 0; i--)
			result = new ConsCell(list.get(i), result);
		return result;
	}

	/**
	 * The elements, forced, in order.
	 */
	public java.util.ArrayList<Object> toList() {
		final java.util.ArrayList<Object> out = new java.util.ArrayList<>();
		for (ConsCell c = this; !c.nil(); c = c.tail())
			out.add(c.head());
		return out;
	}

	@Override
	public java.util.Iterator<Object> iterator() {
		return new java.util.Iterator<Object>() {
			private ConsCell at = ConsCell.this;

			@Override
			public boolean hasNext() {
				return !at.nil();
			}

			@Override
			public Object next() {
				if (at.nil())
					throw new java.util.NoSuchElementException();
				final Object h = at.head();
				at = at.tail();
				return h;
			}
		};
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("[");
		boolean first = true;
		for (ConsCell c = this; !c.nil(); c = c.tail()) {
			if (!first)
				sb.append(", ");
			first = false;
			sb.append(c.head());
		}
		return sb.append("]").toString();
	}

}
