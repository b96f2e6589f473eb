package common;

/**
 * An attribute equation: evaluated in the DecoratedNode it belongs to (a production's own node
 * for synthesized and local equations, the parent for inherited equations of a child).
 */
public interface Lazy {

	/**
	 * The result is the attribute's value; the equation reads children and other attributes
	 * through context.
	 */
	Object eval(DecoratedNode context);

}
