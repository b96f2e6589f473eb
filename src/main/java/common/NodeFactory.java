package common;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A function value: something that can be invoked with positional arguments and named arguments
 * (annotations), each argument possibly still lazy. Productions and functions have one, lambdas
 * are anonymous ones, and partial application builds new ones from old.
 */
public abstract class NodeFactory<T> implements Typed {

	public abstract T invoke(OriginContext originCtx, Object[] args, Object[] namedArgs);

	/**
	 * The function type: the function constructor applied to the positional parameter types,
	 * then the named parameter types, then the result type.
	 */
	@Override
	public abstract TypeRep getType();

	/**
	 * Supply the positional arguments at the given indices now; the new function takes the others,
	 * in order.
	 */
	public NodeFactory<T> invokePartial(final int[] indices, final Object[] args) {
		// given[i] fills positional parameter indices[i], e.g. indices {1} on f(a, b, c) leaves a
		// function of (a, c).
		return new PartialNodeFactory<T>(this, indices, args);
	}

	/**
	 * Turn the named parameters at indices convertToPositional into positional parameters (taken
	 * after the remaining positional ones, in that order), and supply the named arguments at
	 * indices namedIndices now with values namedArgs. The new function takes the other named
	 * parameters, in order.
	 */
	public NodeFactory<T> invokeNamedPartial(final int[] convertToPositional, final int[] namedIndices,
			final Object[] namedArgs) {
		// Null arrays are taken as empty, so either part may be left out.
		return new NamedPartialNodeFactory<T>(this, convertToPositional == null ? new int[0] : convertToPositional,
				namedIndices == null ? new int[0] : namedIndices, namedArgs == null ? new Object[0] : namedArgs);
	}

	// Splitting a function type into its parameters

	/**
	 * The spine of a function type: [function constructor, param types..., named types..., result].
	 */
	static ArrayList<TypeRep> functionSpine(final TypeRep t) {
		// Applications are peeled from the outside in and each argument put at the front, so args
		// end in parameter order: Function(2; x) applied to A, B, X, R gives [f, A, B, X, R].
		final ArrayList<TypeRep> args = new ArrayList<>();
		TypeRep head = t.resolve();
		while (head instanceof AppTypeRep) {
			args.add(0, ((AppTypeRep) head).argumentType);
			head = ((AppTypeRep) head).constructorType.resolve();
		}
		if (!(head instanceof FunctionTypeRep))
			throw new common.exceptions.SilverInternalError("Not a function type: " + t);
		final FunctionTypeRep f = (FunctionTypeRep) head;
		// Exactly params + named + 1 arguments are required; a partly applied constructor is
		// rejected.
		if (args.size() != f.params + f.namedParams.length + 1)
			throw new common.exceptions.SilverInternalError("Function type not fully applied: " + t);
		args.add(0, f);
		return args;
	}

	static TypeRep buildFunctionType(final ArrayList<TypeRep> params, final ArrayList<String> names,
			final ArrayList<TypeRep> namedTypes, final TypeRep result) {
		// Applied in spine order: positional types, named types, then the result, matching
		// functionSpine.
		TypeRep t = new FunctionTypeRep(params.size(), names.toArray(new String[0]));
		for (final TypeRep p : params)
			t = new AppTypeRep(t, p);
		for (final TypeRep p : namedTypes)
			t = new AppTypeRep(t, p);
		return new AppTypeRep(t, result);
	}

	static boolean contains(final int[] a, final int x) {
		for (final int i : a)
			if (i == x)
				return true;
		return false;
	}

	private static final class PartialNodeFactory<T> extends NodeFactory<T> {
		private final NodeFactory<T> ref;
		private final int[] indices;
		private final Object[] given;

		PartialNodeFactory(final NodeFactory<T> ref, final int[] indices, final Object[] given) {
			this.ref = ref;
			this.indices = indices;
			this.given = given;
		}

		@Override
		public T invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
			final int rest = args == null ? 0 : args.length;
			// Given values go at their indices and the caller's fill the holes in order: indices
			// {1}, given {b}, args {a, c} gives {a, b, c}. The indices must be distinct and in
			// range.
			final Object[] full = new Object[indices.length + rest];
			for (int i = 0; i < indices.length; i++)
				full[indices[i]] = given[i];
			int a = 0;
			for (int i = 0; i < full.length; i++)
				if (!contains(indices, i))
					full[i] = args[a++];
			// Named arguments pass through unchanged.
			return ref.invoke(originCtx, full, namedArgs);
		}

		@Override
		public TypeRep getType() {
			final ArrayList<TypeRep> spine = functionSpine(ref.getType());
			final FunctionTypeRep f = (FunctionTypeRep) spine.get(0);
			final ArrayList<TypeRep> params = new ArrayList<>();
			for (int i = 0; i < f.params; i++)
				if (!contains(indices, i))
					params.add(spine.get(1 + i));
			// The named parameters and their types are kept as they were; only the given
			// positional types go.
			final ArrayList<TypeRep> namedTypes = new ArrayList<>(spine.subList(1 + f.params, spine.size() - 1));
			return buildFunctionType(params, new ArrayList<>(Arrays.asList(f.namedParams)), namedTypes,
					spine.get(spine.size() - 1));
		}

		@Override
		public String toString() {
			return "partial application of " + ref;
		}
	}

	private static final class NamedPartialNodeFactory<T> extends NodeFactory<T> {
		private final NodeFactory<T> ref;
		private final int[] converted;
		private final int[] namedIndices;
		private final Object[] namedGiven;

		NamedPartialNodeFactory(final NodeFactory<T> ref, final int[] converted, final int[] namedIndices,
				final Object[] namedGiven) {
			this.ref = ref;
			this.converted = converted;
			this.namedIndices = namedIndices;
			this.namedGiven = namedGiven;
		}

		@Override
		public T invoke(final OriginContext originCtx, final Object[] args, final Object[] namedArgs) {
			final int nArgs = args == null ? 0 : args.length;
			// The last converted.length positional arguments are the values of the converted named
			// parameters.
			final int positional = nArgs - converted.length;
			final int restNamed = namedArgs == null ? 0 : namedArgs.length;
			// Truncated to the true positional arguments.
			final Object[] fullArgs = Arrays.copyOf(args == null ? new Object[0] : args, positional);
			final Object[] fullNamed = new Object[converted.length + namedIndices.length + restNamed];
			// Worked case: f(a; x, y, z), converted {2}, namedIndices {0} given X; calling with
			// (a, Z) and named (Y) gives (a) and (X, Y, Z).
			for (int i = 0; i < converted.length; i++)
				fullNamed[converted[i]] = args[positional + i];
			for (int i = 0; i < namedIndices.length; i++)
				fullNamed[namedIndices[i]] = namedGiven[i];
			int r = 0;
			for (int i = 0; i < fullNamed.length; i++)
				if (!contains(converted, i) && !contains(namedIndices, i))
					fullNamed[i] = namedArgs[r++];
			return ref.invoke(originCtx, fullArgs, fullNamed);
		}

		@Override
		public TypeRep getType() {
			final ArrayList<TypeRep> spine = functionSpine(ref.getType());
			final FunctionTypeRep f = (FunctionTypeRep) spine.get(0);
			// Converted types follow the remaining positional ones in converted order, matching
			// how invoke reads them.
			final ArrayList<TypeRep> params = new ArrayList<>(spine.subList(1, 1 + f.params));
			for (final int c : converted)
				params.add(spine.get(1 + f.params + c));
			final ArrayList<String> names = new ArrayList<>();
			final ArrayList<TypeRep> namedTypes = new ArrayList<>();
			// The remaining named parameters keep their original order, the order invoke fills
			// them in.
			for (int i = 0; i < f.namedParams.length; i++)
				if (!contains(converted, i) && !contains(namedIndices, i)) {
					names.add(f.namedParams[i]);
					namedTypes.add(spine.get(1 + f.params + i));
				}
			return buildFunctionType(params, names, namedTypes, spine.get(spine.size() - 1));
		}

		@Override
		public String toString() {
			return "named partial application of " + ref;
		}
	}

}
