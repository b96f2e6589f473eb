package common;

/**
 * The body of a pattern match: given the context it runs in and the scrutinee, computes the
 * result of the first rule that matches.
 */
public interface PatternLazy<S, T> {

	/**
	 * Runs in context, the node whose equation holds the match; scrutinee is the value matched.
	 */
	T eval(DecoratedNode context, S scrutinee);

}
