package common;

/**
 * A value that can report its run-time type (nodes, function values, decorated nodes).
 */
public interface Typed {

	/**
	 * Returns the TypeRep describing this particular value's run-time type.
	 */
	TypeRep getType();

}
