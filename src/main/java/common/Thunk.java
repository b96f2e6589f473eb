package common;

/**
 * A delayed value computed at most once: the first eval runs the Evaluable and keeps the result,
 * later evals return it without running the code again.
 */
public class Thunk<T> {

	/**
	 * The delayed code. Functional, so a lambda serves as well as an anonymous class.
	 */
	public interface Evaluable<T> {
		T eval();
	}

	private Evaluable<T> code;
	private T value;
	private boolean evaluating = false;

	public Thunk(final Evaluable<T> code) {
		if (code == null)
			throw new NullPointerException("Thunk created with no code");
		this.code = code;
	}

	public final T eval() {
		// A null code field, not the value, marks the thunk as evaluated, because the value itself
		// may be null.
		final Evaluable<T> c = code;
		if (c == null)
			return value;
		// A thunk whose code demands the same thunk fails here instead of recursing without end.
		if (evaluating)
			throw new common.exceptions.SilverInternalError("Circularity: a thunk demanded its own value");
		evaluating = true;
		try {
			value = c.eval();
			// code is cleared only when eval returns normally. If it throws, the code is kept and
			// evaluating is reset, so a later eval runs it again.
			code = null; // drop the closure so what it captured can be collected
		} finally {
			evaluating = false;
		}
		return value;
	}

	/**
	 * A thunk for the undecorated form of a value that may be decorated: demands o and, when it is
	 * a DecoratedNode, gives back its undecorated node.
	 */
	@SuppressWarnings("unchecked")
	public static <T> Thunk<T> transformUndecorate(final Object o) {
		return new Thunk<T>(() -> {
			final Object v = Util.demand(o);
			if (v instanceof DecoratedNode)
				return (T) ((DecoratedNode) v).undecorate();
			return (T) v;
		});
	}

	@Override
	public String toString() {
		return code == null ? "Thunk(" + value + ")" : "Thunk(unevaluated)";
	}

}
