package common.exceptions;

/**
 * Wraps a failure with the place it passed through ("Error while evaluating function ...",
 * "While constructing type of child ..."). The innermost cause holds the original error.
 */
public class TraceException extends SilverException {

	private static final long serialVersionUID = 1L;

	/**
	 * This is the only constructor, so every trace is built with a cause argument.
	 */
	public TraceException(final String message, final Throwable cause) {
		super(message, cause);
	}

}
