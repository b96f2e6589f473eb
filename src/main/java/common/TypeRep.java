package common;

import java.util.ArrayList;

/**
 * A run-time type: a base type, a type application, the function type constructor, a decorated
 * type or a type variable. Type variables are bound by unification, in place.
 */
public abstract class TypeRep {

	/**
	 * Unify two types, binding type variables in them. True when they unify; when they do not,
	 * false, and no variable is left bound by the failed attempt.
	 */
	public static boolean unify(final TypeRep a, final TypeRep b) {
		// The trail records every variable bound during this attempt.
		final ArrayList<VarTypeRep> trail = new ArrayList<>();
		if (unify(a, b, trail))
			return true;
		// On failure every variable on the trail is unbound, so a failed unify changes nothing. A
		// success keeps its bindings.
		for (final VarTypeRep v : trail)
			v.unbind();
		return false;
	}

	static boolean unify(final TypeRep a0, final TypeRep b0, final ArrayList<VarTypeRep> trail) {
		// Both sides are resolved first, so bound variables are compared by what they stand for.
		final TypeRep a = a0.resolve();
		final TypeRep b = b0.resolve();
		// Identical types, including the same variable, unify without binding anything, so a
		// variable is never bound to itself.
		if (a == b)
			return true;
		// An unbound variable is bound to the other side. bindTo records it on the trail so it can
		// be undone.
		if (a instanceof VarTypeRep)
			return ((VarTypeRep) a).bindTo(b, trail);
		if (b instanceof VarTypeRep)
			return ((VarTypeRep) b).bindTo(a, trail);
		return a.unifyStructure(b, trail);
	}

	/**
	 * Unify with other, neither being an unbound variable.
	 */
	protected abstract boolean unifyStructure(TypeRep other, ArrayList<VarTypeRep> trail);

	/**
	 * True when variable v occurs in this type.
	 */
	protected abstract boolean occurs(VarTypeRep v);

	/**
	 * This type with bound variables followed (only at the top).
	 */
	protected TypeRep resolve() {
		return this;
	}

	@Override
	public abstract String toString();

}
