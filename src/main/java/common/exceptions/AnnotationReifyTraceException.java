package common.exceptions;

/**
 * Raised when reifying one annotation of a production failed: names the production and the
 * annotation.
 */
public class AnnotationReifyTraceException extends TraceException {

	private static final long serialVersionUID = 1L;

	public AnnotationReifyTraceException(final String prodName, final String annoName, final Throwable cause) {
		// The message names both the annotation and the production; the original failure stays
		// available as the cause.
		super("While reifying annotation '" + annoName + "' of production '" + prodName + "'", cause);
	}

}
