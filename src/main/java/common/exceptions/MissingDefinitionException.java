package common.exceptions;

/**
 * An attribute was demanded that has no equation: no production equation, no forward to find it
 * on, and no default.
 */
public class MissingDefinitionException extends SilverException {

	private static final long serialVersionUID = 1L;

	/**
	 * Only a message is kept; there is no cause to chain.
	 */
	public MissingDefinitionException(final String message) {
		super(message);
	}

}
