package common.exceptions;

/**
 * A state that generated code should never reach (an invalid index, a wrapper decorated
 * directly, a failed unification while computing a node's own type).
 */
public class SilverInternalError extends SilverException {

	private static final long serialVersionUID = 1L;

	/**
	 * Only a message is kept, since these states have no underlying exception to chain.
	 */
	public SilverInternalError(final String message) {
		super(message);
	}

}
