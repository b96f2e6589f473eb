package common.exceptions;

/**
 * Raised when reifying one child of a production failed: names the production, the child, the
 * number of children and the index of the one that failed.
 */
public class ChildReifyTraceException extends TraceException {

	private static final long serialVersionUID = 1L;

	public final String prodName;
	public final String childName;
	public final int childCount;
	public final int childIndex;

	public ChildReifyTraceException(final String prodName, final String childName, final int childCount,
			final int childIndex, final Throwable cause) {
		super("While reifying child " + (childIndex + 1) + " of " + childCount + " ('" + childName
				+ "') of production '" + prodName + "'", cause);
		this.prodName = prodName;
		this.childName = childName;
		this.childCount = childCount;
		this.childIndex = childIndex;
	}

}
