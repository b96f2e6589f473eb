/*
 * Represents the type of a decorated node by wrapping the undecorated type; it unifies only with
 * another decorated type whose wrapped types unify, recording bindings on the shared trail.
 */
package common;

import java.util.ArrayList;

/**
 * The type of a decorated node of the given (nonterminal) type.
 */
public final class DecoratedTypeRep extends TypeRep {

	final TypeRep decoratedType;

	public DecoratedTypeRep(final TypeRep decoratedType) {
		this.decoratedType = decoratedType;
	}

	@Override
	protected boolean unifyStructure(final TypeRep other, final ArrayList<VarTypeRep> trail) {
		return other instanceof DecoratedTypeRep && unify(decoratedType, ((DecoratedTypeRep) other).decoratedType, trail);
	}

	@Override
	protected boolean occurs(final VarTypeRep v) {
		// The wrapped type is resolved first, so a bound variable is checked through what it is
		// bound to.
		return decoratedType.resolve().occurs(v);
	}

	@Override
	public String toString() {
		return "Decorated " + decoratedType;
	}

}
