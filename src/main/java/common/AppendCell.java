package common;

/**
 * The list l1 ++ l2 without copying: each cell of l1 is copied only when the result is walked
 * that far, and l2 is shared (and not forced until reached).
 */
public final class AppendCell extends ConsCell {

	private final ConsCell front;
	private final Object back;

	private AppendCell(final ConsCell front, final Object back) {
		super();
		this.front = front;
		this.back = back;
	}

	/**
	 * l1 ++ l2, where l2 may still be lazy.
	 */
	public static ConsCell append(final ConsCell l1, final Object l2) {
		if (l1.nil())
			return (ConsCell) Util.demand(l2);
		return new AppendCell(l1, l2);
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

	private ConsCell tailValue;

	@Override
	public ConsCell tail() {
		if (tailValue == null)
			tailValue = append(front.tail(), back);
		return tailValue;
	}

}
