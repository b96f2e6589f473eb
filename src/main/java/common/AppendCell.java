package common;

import java.util.ArrayDeque;

/**
 * The list l1 ++ l2 without copying: each cell of l1 is copied only when the result is walked
 * that far, and l2 is shared (and not forced until reached).
 *
 * A cell holds a non-empty front list that is not itself an append, and the lists still to come
 * after it as a tree of segments; appending to an append only adds a segment, and walking past
 * the end of the front takes the next segment with a loop, so long chains of appends (folded
 * from either side) neither nest nor recurse.
 */
public final class AppendCell extends ConsCell {

	/** Lists still to come, in order: one list, or two trees of them. */
	private static final class Segments {
		final Object list;
		final Segments left;
		final Segments right;

		Segments(final Object list) {
			this.list = list;
			this.left = null;
			this.right = null;
		}

		Segments(final Segments left, final Segments right) {
			this.list = null;
			this.left = left;
			this.right = right;
		}
	}

	private final ConsCell front;
	private final Segments rest;
	private ConsCell tailValue;

	private AppendCell(final ConsCell front, final Segments rest) {
		super();
		this.front = front;
		this.rest = rest;
	}

	/**
	 * l1 ++ l2, where l2 may still be lazy.
	 */
	public static ConsCell append(final ConsCell l1, final Object l2) {
		// A cell needs a non-empty front, so appending to nil gives l2 itself, forced.
		if (l1.nil())
			return (ConsCell) Util.demand(l2);
		return followedBy(l1, new Segments(l2));
	}

	/**
	 * The non-empty list l followed by the segments rest.
	 */
	private static ConsCell followedBy(final ConsCell l, final Segments rest) {
		if (l instanceof AppendCell) {
			final AppendCell a = (AppendCell) l;
			// Appending to an append keeps its front and pairs its old segments with the new ones.
			// Nesting grows in Segments, never in cells.
			return new AppendCell(a.front, new Segments(a.rest, rest));
		}
		return new AppendCell(l, rest);
	}

	/**
	 * The first non-empty list among the segments, followed by the ones after it; nil when all
	 * are empty.
	 */
	private static ConsCell next(final Segments segments) {
		// An explicit stack instead of recursion, so a deep segment tree cannot overflow the Java
		// stack.
		final ArrayDeque<Segments> todo = new ArrayDeque<>();
		todo.push(segments);
		while (!todo.isEmpty()) {
			Segments s = todo.pop();
			// Descends to the leftmost list, pushing each right subtree so it comes off in order
			// after the left one.
			while (s.list == null) {
				todo.push(s.right);
				s = s.left;
			}
			final ConsCell l = (ConsCell) Util.demand(s.list);
			// Empty lists are forced here and skipped, which keeps the non-empty front rule.
			if (l.nil())
				continue;
			if (todo.isEmpty())
				return l;
			// what is left, rebuilt in order: the nearest segment first
			Segments after = todo.removeLast();
			while (!todo.isEmpty())
				after = new Segments(todo.removeLast(), after);
			return followedBy(l, after);
		}
		return ConsCell.nil;
	}

	@Override
	public boolean nil() {
		return false; // front is never empty
	}

	@Override
	public Object head() {
		return front.head();
	}

	@Override
	public Object headUnevaluated() {
		return front.headUnevaluated();
	}

	@Override
	public ConsCell tail() {
		if (tailValue == null) {
			final ConsCell t = front.tail();
			// Cached so each cell of front is copied at most once. A non-nil t keeps the front
			// non-empty; a nil t moves on to the next segment.
			tailValue = t.nil() ? next(rest) : followedBy(t, rest);
		}
		return tailValue;
	}

}
