package common;

import java.util.ArrayList;

/**
 * A type variable: unbound until unification binds it, after which it stands for its binding.
 */
public final class VarTypeRep extends TypeRep {

	/**
	 * Shared by every thread; the id is used here only for printing in toString.
	 */
	private static int counter = 0;

	private final int id;
	private TypeRep substitution = null;

	public VarTypeRep() {
		// The lock on the class keeps two concurrent constructors from taking the same id.
		synchronized (VarTypeRep.class) {
			id = counter++;
		}
	}

	@Override
	protected TypeRep resolve() {
		// Follows a chain of bound variables until it reaches an unbound variable or a
		// non-variable type.
		TypeRep t = this;
		while (t instanceof VarTypeRep && ((VarTypeRep) t).substitution != null)
			t = ((VarTypeRep) t).substitution;
		return t;
	}

	/**
	 * Bind this (unbound) variable to t, unless t contains it.
	 */
	boolean bindTo(final TypeRep t, final ArrayList<VarTypeRep> trail) {
		// Occurs check: binding a variable to a type that contains it would make resolve loop
		// forever. The trail records each binding so unbind can undo it.
		if (t.occurs(this))
			return false;
		substitution = t;
		trail.add(this);
		return true;
	}

	void unbind() {
		substitution = null;
	}

	@Override
	protected boolean unifyStructure(final TypeRep other, final ArrayList<VarTypeRep> trail) {
		// only reached for unbound variables, which unify handles first
		return unify(this, other, trail);
	}

	@Override
	protected boolean occurs(final VarTypeRep v) {
		final TypeRep r = resolve();
		if (r == v)
			return true;
		// If r is this variable, it is unbound and is not v, so nothing further can contain v.
		return r != this && r.occurs(v);
	}

	@Override
	public String toString() {
		final TypeRep r = resolve();
		// An unbound variable prints as "a" followed by its id, for example a3.
		return r == this ? "a" + id : r.toString();
	}

}
