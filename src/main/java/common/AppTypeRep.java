/*
 * Represents a type constructor applied to one argument, so a type with several arguments is a
 * left-nested chain of these. Unification matches the constructor and the argument pairwise, and
 * the occurs check looks through both after resolving them. Printing walks the chain back to its
 * head and shows it as a function type, a list or a generic application.
 */
package common;

import java.util.ArrayList;

/**
 * A type constructor applied to one argument. A function type a ::= b c is the function
 * constructor applied to b, c, then a.
 */
public final class AppTypeRep extends TypeRep {

	final TypeRep constructorType;
	final TypeRep argumentType;

	public AppTypeRep(final TypeRep constructorType, final TypeRep argumentType) {
		this.constructorType = constructorType;
		this.argumentType = argumentType;
	}

	@Override
	protected boolean unifyStructure(final TypeRep other, final ArrayList<VarTypeRep> trail) {
		if (!(other instanceof AppTypeRep))
			return false;
		final AppTypeRep o = (AppTypeRep) other;
		// Both parts share one trail, and the argument is unified only once the constructor has
		// matched.
		return unify(constructorType, o.constructorType, trail) && unify(argumentType, o.argumentType, trail);
	}

	@Override
	protected boolean occurs(final VarTypeRep v) {
		return constructorType.resolve().occurs(v) || argumentType.resolve().occurs(v);
	}

	@Override
	public String toString() {
		final ArrayList<TypeRep> args = new ArrayList<>();
		TypeRep head = this;
		while (head instanceof AppTypeRep) {
			// The chain is walked from the outermost application inward, so prepending keeps the
			// arguments in order: F applied to a, then b, gives [a, b].
			args.add(0, ((AppTypeRep) head).argumentType);
			head = ((AppTypeRep) head).constructorType.resolve();
		}
		if (head instanceof FunctionTypeRep) {
			final FunctionTypeRep f = (FunctionTypeRep) head;
			// The result is the last argument: with params 2 and no named parameters, the
			// arguments [b, c, a] print as (a ::= b c).
			if (args.size() == f.params + f.namedParams.length + 1) {
				final StringBuilder sb = new StringBuilder("(").append(args.get(args.size() - 1)).append(" ::=");
				for (int i = 0; i < f.params; i++)
					sb.append(' ').append(args.get(i));
				if (f.namedParams.length > 0) {
					sb.append(" ;");
					for (int i = 0; i < f.namedParams.length; i++)
						sb.append(i == 0 ? " " : ", ").append(f.namedParams[i]).append("::").append(args.get(f.params + i));
				}
				return sb.append(")").toString();
			}
		}
		if (head instanceof BaseTypeRep && ((BaseTypeRep) head).name.equals("[]") && args.size() == 1)
			return "[" + args.get(0) + "]";
		// Any other head prints as Head<x y>, and so does a partly applied function or list.
		final StringBuilder sb = new StringBuilder(head.toString()).append("<");
		for (int i = 0; i < args.size(); i++)
			sb.append(i == 0 ? "" : " ").append(args.get(i));
		return sb.append(">").toString();
	}

}
