/*
 * A named type unifies only with another named type of the same name, and since it holds no
 * variables, the occurs check is always false.
 */
package common;

import java.util.ArrayList;

/**
 * A named type: a nonterminal, terminal or primitive ("Integer", "String", "[]", ...).
 */
public final class BaseTypeRep extends TypeRep {

	final String name;

	public BaseTypeRep(final String name) {
		this.name = name;
	}

	@Override
	protected boolean unifyStructure(final TypeRep other, final ArrayList<VarTypeRep> trail) {
		return other instanceof BaseTypeRep && name.equals(((BaseTypeRep) other).name);
	}

	@Override
	protected boolean occurs(final VarTypeRep v) {
		return false;
	}

	@Override
	public String toString() {
		return name;
	}

}
