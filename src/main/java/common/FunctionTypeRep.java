package common;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The function type constructor for a number of positional parameters and the named parameters
 * (annotations) by name; applied to the parameter types, then the named parameter types, then the
 * result type.
 */
public final class FunctionTypeRep extends TypeRep {

	final int params;
	final String[] namedParams;

	public FunctionTypeRep(final int params, final String[] namedParams) {
		this.params = params;
		this.namedParams = namedParams;
	}

	@Override
	protected boolean unifyStructure(final TypeRep other, final ArrayList<VarTypeRep> trail) {
		// The constructor carries only the arity and the named parameters; those must match
		// exactly and in the same order. The parameter and result types sit in the enclosing
		// AppTypeRep applications.
		return other instanceof FunctionTypeRep && params == ((FunctionTypeRep) other).params
				&& Arrays.equals(namedParams, ((FunctionTypeRep) other).namedParams);
	}

	@Override
	protected boolean occurs(final VarTypeRep v) {
		// It holds no types, so no variable can occur in it.
		return false;
	}

	@Override
	public String toString() {
		return "Function(" + params + (namedParams.length > 0 ? "; " + String.join(", ", namedParams) : "") + ")";
	}

}
