package common.exceptions;

/**
 * Root of every error raised while evaluating generated code. Unchecked, so equations can throw
 * it from anywhere; the trace wrappers below nest one inside another, each naming where it was.
 */
public class SilverException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public SilverException(final String message) {
		super(message);
	}

	/**
	 * The cause chain is how nested trace wrappers keep hold of the innermost original error.
	 */
	public SilverException(final String message, final Throwable cause) {
		super(message, cause);
	}

}
