package common.exceptions;

/**
 * Raised when reifying one child of a production failed: names the production, the child, the
 * number of children and the position of the one that failed.
 */
public class ChildReifyTraceException extends TraceException {

	private static final long serialVersionUID = 1L;

	public ChildReifyTraceException(final String prodName, final String childName, final int childCount,
			final int childIndex, final Throwable cause) {
		// childIndex is zero-based and shown one-based: index 0 with 3 children reads "child 1 of
		// 3".
		super("While reifying child " + (childIndex + 1) + " of " + childCount + " ('" + childName
				+ "') of production '" + prodName + "'", cause);
	}

}
