package silver.core;

/**
 * Names the list type [a] for generic signatures, such as a NodeFactory whose result is a list.
 * At run time a list is never an NList: every list value is a common.ConsCell (built by cons and
 * nil, or by the runtime), so this class has no productions, attributes or instances.
 */
public abstract class NList extends common.Node {
	/**
	 * Only subclasses can construct one; isUnique is passed to common.Node unchanged.
	 */
	protected NList(final boolean isUnique) {
		super(isUnique);
	}
}
