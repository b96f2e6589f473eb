package common.exceptions;

/**
 * An error the program itself asked for (the error function, a failed reify, a bad child count):
 * the message is for the user.
 */
public class SilverError extends SilverException {

	private static final long serialVersionUID = 1L;

	public SilverError(final String message) {
		super(message);
	}

	/**
	 * Keeps the underlying failure as the cause while the message stays meant for the user.
	 */
	public SilverError(final String message, final Throwable cause) {
		super(message, cause);
	}

}
