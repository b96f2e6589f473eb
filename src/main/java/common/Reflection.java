/*
 * Converts between run-time values and their AST form, and builds typing, function application and
 * byte serialization on that conversion. getType computes a value's run-time type, unifying
 * element types for lists and maps. reflect walks a value into an AST, and reify walks an AST back
 * into a value while unifying each piece's type against the expected TypeRep. applyAST reifies a
 * function and its arguments, applies it fully or partially, and reflects the result.
 * nativeSerialize writes the reflected AST as tagged bytes through writeAST, and nativeDeserialize
 * reads them back with readAST and then reifies them. The entry points that return an Either
 * report a SilverException as a left holding its described message instead of throwing.
 */
package common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.TreeMap;

import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import silver.core.NAST;

/**
 * Run-time types of values, and the conversion between values and their ASTs: reflect turns a
 * value into an AST, reify turns an AST back into a value of an expected type (checking the type
 * by unification).
 */
public final class Reflection {

	private Reflection() {
	}

	// Types

	/**
	 * The run-time type of a value.
	 */
	public static TypeRep getType(final Object o0) {
		final Object o = Util.demand(o0);
		if (o instanceof Typed)
			return ((Typed) o).getType();
		if (o instanceof Integer)
			return new BaseTypeRep("Integer");
		// Both Float and Double map to Float, but reflect has a float AST only for Float, so a
		// Double reflects to an opaque AST.
		if (o instanceof Float || o instanceof Double)
			return new BaseTypeRep("Float");
		if (o instanceof Boolean)
			return new BaseTypeRep("Boolean");
		if (o instanceof StringCatter || o instanceof String)
			return new BaseTypeRep("String");
		if (o instanceof ConsCell) {
			// One shared type variable is unified with every element's type. So [1, 2] gives []
			// applied to Integer, an empty list gives [] applied to an unbound variable, and
			// elements that fail to unify raise an internal error.
			final TypeRep elem = new VarTypeRep();
			for (ConsCell c = (ConsCell) o; !c.nil(); c = c.tail())
				if (!TypeRep.unify(elem, getType(c.head())))
					throw new SilverInternalError("List elements of different types: " + elem + " and " + getType(c.head()));
			return new AppTypeRep(new BaseTypeRep("[]"), elem);
		}
		if (o instanceof IOToken)
			return new BaseTypeRep("silver:core:IOToken");
		if (o instanceof byte[])
			return new BaseTypeRep("silver:core:ByteArray");
		// A Long is taken to be a random token, the Long seed that RandomGen's evalRandomTokenOp
		// takes and returns.
		if (o instanceof Long)
			return new BaseTypeRep("silver:core:RandomToken");
		// Keys are unified into k, and every element of each value list is unified into v, so the
		// map's value type is the element type of its lists; an empty map leaves both as unbound
		// variables.
		if (o instanceof TreeMap) {
			final TypeRep k = new VarTypeRep();
			final TypeRep v = new VarTypeRep();
			for (final java.util.Map.Entry<?, ?> e : ((TreeMap<?, ?>) o).entrySet()) {
				TypeRep.unify(k, getType(e.getKey()));
				for (ConsCell c = (ConsCell) e.getValue(); !c.nil(); c = c.tail())
					TypeRep.unify(v, getType(c.head()));
			}
			return new AppTypeRep(new AppTypeRep(new BaseTypeRep("silver:util:treemap:Map"), k), v);
		}
		// Null, and any class not matched above, ends here.
		throw new SilverInternalError("Can't get the type of a " + (o == null ? "null" : o.getClass().getName()));
	}

	/**
	 * The name of the value's type, when it has one that can be named.
	 */
	public static silver.core.NMaybe reflectTypeName(final Object o) {
		// A SilverException thrown while getting the type yields nothing instead of propagating.
		try {
			return new silver.core.Pjust(false, new StringCatter(getType(o).toString()));
		} catch (final SilverException e) {
			return new silver.core.Pnothing(false);
		}
	}

	// Reflection: value to AST

	/**
	 * The AST of a value: nodes become nonterminal ASTs of their production, children and
	 * annotations; terminals, lists and primitives their own ASTs; anything else (decorated nodes,
	 * functions, foreign values) an opaque AST holding the value.
	 */
	public static NAST reflect(final ConsCell rules, final Object o0) {
		final Object o = Util.demand(o0);
		// Function nodes are excluded here, so they fall through to the opaque anyAST at the end,
		// like any other unmatched value.
		if (o instanceof Node && !(o instanceof FunctionNode)) {
			final Node n = (Node) o;
			final ArrayList<Object> children = new ArrayList<>();
			for (int i = 0; i < n.getNumberOfChildren(); i++)
				children.add(reflect(rules, n.getChild(i)));
			final String[] annoNames = n.getAnnoNames();
			silver.core.NNamedASTs annos = new silver.core.PnilNamedAST(false);
			// Annotations are consed from the last name back to the first, so the named-AST list
			// keeps the order of getAnnoNames.
			for (int i = annoNames.length - 1; i >= 0; i--)
				annos = new silver.core.PconsNamedAST(false,
						new silver.core.PnamedAST(false, new StringCatter(annoNames[i]), reflect(rules, n.getAnno(annoNames[i]))),
						annos);
			return new silver.core.PnonterminalAST(false, new StringCatter(n.getName()), astList(children), annos);
		}
		if (o instanceof Terminal) {
			final Terminal t = (Terminal) o;
			return new silver.core.PterminalAST(false, new StringCatter(t.getName()), t.lexeme, t.location);
		}
		if (o instanceof ConsCell) {
			final ArrayList<Object> asts = new ArrayList<>();
			for (final Object e : (ConsCell) o)
				asts.add(reflect(rules, e));
			return new silver.core.PlistAST(false, astList(asts));
		}
		if (o instanceof StringCatter)
			return new silver.core.PstringAST(false, o);
		// A plain String is wrapped, so a stringAST always holds a StringCatter, which reify then
		// returns as it is.
		if (o instanceof String)
			return new silver.core.PstringAST(false, new StringCatter((String) o));
		if (o instanceof Integer)
			return new silver.core.PintegerAST(false, o);
		if (o instanceof Float)
			return new silver.core.PfloatAST(false, o);
		if (o instanceof Boolean)
			return new silver.core.PbooleanAST(false, o);
		return new silver.core.PanyAST(false, o);
	}

	/**
	 * The ASTs list (consAST/nilAST) of the given ASTs.
	 */
	private static silver.core.NASTs astList(final java.util.List<Object> asts) {
		// The list is built back to front, so the consAST list keeps the ArrayList's order; an
		// empty list gives nilAST.
		silver.core.NASTs list = new silver.core.PnilAST(false);
		for (int i = asts.size() - 1; i >= 0; i--)
			list = new silver.core.PconsAST(null, false, asts.get(i), list);
		return list;
	}

	// Reification: AST to value

	/**
	 * The value an AST describes, as a value of resultType (whose type variables are bound by the
	 * check). A mismatch raises a SilverError naming both types.
	 */
	public static Object reify(final ConsCell rules, final TypeRep resultType, final NAST ast0) {
		Node ast = (Node) Util.demand(ast0);
		// The loop repeats only to follow forwards; every recognized AST form returns or throws on
		// its first pass.
		while (true) {
			if (ast instanceof silver.core.PnonterminalAST) {
				final String prodName = ((StringCatter) ast.getChild(0)).toString();
				final ArrayList<Object> children = astsToList((Node) ast.getChild(1));
				final ArrayList<String> annoNames = new ArrayList<>();
				final ArrayList<NAST> annoASTs = new ArrayList<>();
				for (Node a = (Node) ast.getChild(2); a instanceof silver.core.PconsNamedAST; a = (Node) a.getChild(1)) {
					final Node named = (Node) a.getChild(0);
					annoNames.add(((StringCatter) named.getChild(0)).toString());
					annoASTs.add((NAST) named.getChild(1));
				}
				// The children and annotations are handed over still as ASTs, together with
				// resultType and rules, to the prodleton found by the production name.
				final RTTIManager.Prodleton<?> p = RTTIManager.getProdleton(prodName);
				return p.reify((NAST) ast, rules, resultType, children.toArray(new NAST[0]),
						annoNames.toArray(new String[0]), annoASTs.toArray(new NAST[0]));
			}
			if (ast instanceof silver.core.PterminalAST) {
				final String name = ((StringCatter) ast.getChild(0)).toString();
				// A terminal AST must unify with its terminal's base type by name; for example, a
				// variable resultType gets bound to that terminal type.
				checkType(resultType, new BaseTypeRep(name), "terminal");
				return RTTIManager.getTerminalton(name).construct((StringCatter) ast.getChild(1),
						(silver.core.NLocation) ast.getChild(2));
			}
			if (ast instanceof silver.core.PlistAST) {
				// elem is shared by all elements, so the first element reified binds it and later
				// ones must agree; with resultType [] applied to a variable, that variable becomes
				// the element type.
				final TypeRep elem = new VarTypeRep();
				checkType(resultType, new AppTypeRep(new BaseTypeRep("[]"), elem), "");
				final ArrayList<Object> elems = astsToList((Node) ast.getChild(0));
				ConsCell result = ConsCell.nil;
				// Walking from the last element lets each value be consed onto the tail already
				// built. A failure is wrapped with its 1-based position, for example element 3 of
				// 5.
				for (int i = elems.size() - 1; i >= 0; i--) {
					try {
						result = new ConsCell(reify(rules, elem, (NAST) elems.get(i)), result);
					} catch (final SilverException e) {
						throw new TraceException("While reifying element " + (i + 1) + " of " + elems.size() + " of a list", e);
					}
				}
				return result;
			}
			if (ast instanceof silver.core.PstringAST) {
				checkType(resultType, new BaseTypeRep("String"), "");
				return ast.getChild(0);
			}
			if (ast instanceof silver.core.PintegerAST) {
				checkType(resultType, new BaseTypeRep("Integer"), "");
				return ast.getChild(0);
			}
			if (ast instanceof silver.core.PfloatAST) {
				checkType(resultType, new BaseTypeRep("Float"), "");
				return ast.getChild(0);
			}
			if (ast instanceof silver.core.PbooleanAST) {
				checkType(resultType, new BaseTypeRep("Boolean"), "");
				return ast.getChild(0);
			}
			if (ast instanceof silver.core.PanyAST) {
				final Object v = ast.getChild(0);
				// For an opaque AST the type comes from the held value itself, so the value
				// unifies with resultType by its own run-time type.
				checkType(resultType, getType(v), "");
				return v;
			}
			// ASTs of other productions are decorated at the top of the tree and replaced by their
			// forward, which the loop then checks again.
			if (ast.hasForward()) {
				ast = ast.decorate(TopNode.singleton, null, null, null).forward().getNode();
				continue;
			}
			throw new SilverError("Can't reify AST " + ast.getName());
		}
	}

	private static void checkType(final TypeRep resultType, final TypeRep givenType, final String what) {
		// On success, unify leaves resultType's variables bound. On failure it undoes its
		// bindings, and the message reads, for example, reify is constructing Integer, but found
		// String AST.
		if (!TypeRep.unify(resultType, givenType))
			throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString()
					+ (what.isEmpty() ? "" : " " + what) + " AST.");
	}

	/**
	 * The elements of an ASTs list (consAST/nilAST).
	 */
	private static ArrayList<Object> astsToList(final Node asts) {
		final ArrayList<Object> out = new ArrayList<>();
		// The loop stops at the first node that is not a consAST (normally nilAST), so a nilAST
		// gives an empty list.
		for (Node a = asts; a instanceof silver.core.PconsAST; a = (Node) a.getChild(1))
			out.add(a.getChild(0));
		return out;
	}

	/**
	 * reify, with failure as a value: right(value), or left(the error and its trace).
	 */
	public static silver.core.NEither reifyChecked(final ConsCell rules, final TypeRep resultType, final NAST ast) {
		try {
			return new silver.core.Pright(false, reify(rules, resultType, ast));
		} catch (final SilverException e) {
			return new silver.core.Pleft(false, new StringCatter(describe(e)));
		}
	}

	/**
	 * A message and all the messages of its causes, one a line.
	 */
	static String describe(final Throwable e) {
		final StringBuilder sb = new StringBuilder();
		// The loop follows getCause to the end. A failed argument gives two lines: While reifying
		// argument 2, then the type mismatch beneath it. A null message is appended as the text
		// null.
		for (Throwable t = e; t != null; t = t.getCause()) {
			if (sb.length() > 0)
				sb.append('\n');
			sb.append(t.getMessage());
		}
		return sb.toString();
	}

	// Applying a reflected function

	/**
	 * Apply the function an AST holds to argument ASTs: positional arguments as a list of
	 * Maybe AST (nothing leaves the parameter open) and named arguments as a list of pairs of
	 * name and Maybe AST. The result (a value, or a function of the parameters left open) is
	 * reflected: right(AST), or left(error).
	 */
	public static silver.core.NEither applyAST(final OriginContext originCtx, final NAST fn, final ConsCell args,
			final ConsCell namedArgs) {
		try {
			// A fresh variable accepts a value of any type; the check that it is a function comes
			// next.
			final Object f = reify(ConsCell.nil, new VarTypeRep(), fn);
			if (!(f instanceof NodeFactory))
				throw new SilverError("applyAST: not a function: " + getType(f));
			final NodeFactory<?> factory = (NodeFactory<?>) f;
			// Spine element 0 is taken as the function type that holds the parameter counts. The
			// type of positional argument i is read at 1 + i, and the type of named parameter idx
			// at 1 + params + idx.
			final ArrayList<TypeRep> spine = NodeFactory.functionSpine(factory.getType());
			final FunctionTypeRep ft = (FunctionTypeRep) spine.get(0);

			final ArrayList<Object> argList = args.toList();
			// Every positional parameter needs an entry, even if that entry is nothing. Only a
			// just is reified and has its index recorded, so present lists the supplied positions
			// in ascending order.
			if (argList.size() != ft.params)
				throw new SilverError("applyAST: expected " + ft.params + " arguments, but got " + argList.size());
			final ArrayList<Integer> present = new ArrayList<>();
			final ArrayList<Object> presentValues = new ArrayList<>();
			for (int i = 0; i < argList.size(); i++) {
				final Node m = (Node) argList.get(i);
				if (m instanceof silver.core.Pjust) {
					try {
						presentValues.add(reify(ConsCell.nil, spine.get(1 + i), (NAST) m.getChild(0)));
					} catch (final SilverException e) {
						throw new TraceException("While reifying argument " + (i + 1), e);
					}
					present.add(i);
				}
			}

			final Object[] named = new Object[ft.namedParams.length];
			final boolean[] namedGiven = new boolean[ft.namedParams.length];
			for (final Object p : namedArgs.toList()) {
				final Node pair = (Node) p;
				final String name = ((StringCatter) pair.getChild(0)).toString();
				int idx = -1;
				// A name matches on equality, or when either name ends with a colon followed by
				// the other, so foo matches a:b:foo. The loop does not stop at a match, so the
				// last matching parameter wins, and no match at all is an error.
				for (int i = 0; i < ft.namedParams.length; i++)
					if (ft.namedParams[i].equals(name) || ft.namedParams[i].endsWith(":" + name)
							|| name.endsWith(":" + ft.namedParams[i]))
						idx = i;
				if (idx < 0)
					throw new SilverError("applyAST: unexpected named argument " + name);
				final Node m = (Node) pair.getChild(1);
				if (m instanceof silver.core.Pjust) {
					try {
						named[idx] = reify(ConsCell.nil, spine.get(1 + ft.params + idx), (NAST) m.getChild(0));
					} catch (final SilverException e) {
						throw new TraceException("While reifying named argument " + name, e);
					}
					namedGiven[idx] = true;
				}
			}

			boolean allNamed = true;
			for (final boolean b : namedGiven)
				allNamed &= b;
			final Object result;
			// Full application needs every positional and every named argument. Otherwise the
			// given positions are bound with invokePartial; for example, just a, nothing, just c
			// gives indices 0 and 2. Given named arguments then follow with invokeNamedPartial,
			// which is skipped when there are none.
			if (present.size() == ft.params && allNamed) {
				result = factory.invoke(originCtx, presentValues.toArray(), named);
			} else {
				final int[] idx = new int[present.size()];
				for (int i = 0; i < idx.length; i++)
					idx[i] = present.get(i);
				final NodeFactory<?> partial = factory.invokePartial(idx, presentValues.toArray());
				final ArrayList<Integer> given = new ArrayList<>();
				final ArrayList<Object> givenValues = new ArrayList<>();
				for (int i = 0; i < named.length; i++)
					if (namedGiven[i]) {
						given.add(i);
						givenValues.add(named[i]);
					}
				final int[] gi = new int[given.size()];
				for (int i = 0; i < gi.length; i++)
					gi[i] = given.get(i);
				result = gi.length == 0 ? partial : partial.invokeNamedPartial(null, gi, givenValues.toArray());
			}
			// The result is reflected back into an AST, whether it is a value or the function left
			// over.
			return new silver.core.Pright(false, reflect(ConsCell.nil, result));
		} catch (final SilverException e) {
			return new silver.core.Pleft(false, new StringCatter(describe(e)));
		}
	}

	// Native serialization: a value's AST written as bytes, and read back by reify

	private static final int TAG_NONTERMINAL = 1, TAG_TERMINAL = 2, TAG_LIST = 3, TAG_STRING = 4, TAG_INTEGER = 5,
			TAG_FLOAT = 6, TAG_BOOLEAN = 7;

	/**
	 * The bytes of a value: right(bytes), or left(error) for a value that has no serializable AST
	 * (functions and other opaque values).
	 */
	public static silver.core.NEither nativeSerialize(final Object o) {
		try {
			final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			final DataOutputStream out = new DataOutputStream(bytes);
			// Reflecting first means any opaque part, such as a function, reaches the final branch
			// of writeAST and becomes a left.
			writeAST(out, (Node) reflect(ConsCell.nil, o));
			out.flush();
			return new silver.core.Pright(false, bytes.toByteArray());
		} catch (final SilverException | IOException e) {
			return new silver.core.Pleft(false, new StringCatter(describe(e)));
		}
	}

	/**
	 * The value of the given type that bytes from nativeSerialize describe: right(value) or
	 * left(error).
	 */
	public static silver.core.NEither nativeDeserialize(final TypeRep resultType, final byte[] data) {
		try {
			final DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
			// Truncated input makes the stream throw an IOException, which comes back as a left,
			// just like a bad tag.
			final NAST ast = readAST(in);
			return new silver.core.Pright(false, reify(ConsCell.nil, resultType, ast));
		} catch (final SilverException | IOException e) {
			return new silver.core.Pleft(false, new StringCatter(describe(e)));
		}
	}

	/**
	 * Each AST starts with a tag byte. A nonterminal then has its production name, child count,
	 * children, annotation count and name-AST pairs; a terminal has its name, lexeme and the
	 * location's AST; a list has a count and its elements; each scalar has its value.
	 */
	private static void writeAST(final DataOutputStream out, final Node ast) throws IOException {
		if (ast instanceof silver.core.PnonterminalAST) {
			out.writeByte(TAG_NONTERMINAL);
			out.writeUTF(ast.getChild(0).toString());
			final ArrayList<Object> children = astsToList((Node) ast.getChild(1));
			out.writeInt(children.size());
			for (final Object c : children)
				writeAST(out, (Node) c);
			final ArrayList<Node> annos = new ArrayList<>();
			for (Node a = (Node) ast.getChild(2); a instanceof silver.core.PconsNamedAST; a = (Node) a.getChild(1))
				annos.add((Node) a.getChild(0));
			out.writeInt(annos.size());
			for (final Node named : annos) {
				out.writeUTF(named.getChild(0).toString());
				writeAST(out, (Node) named.getChild(1));
			}
		} else if (ast instanceof silver.core.PterminalAST) {
			out.writeByte(TAG_TERMINAL);
			out.writeUTF(ast.getChild(0).toString());
			out.writeUTF(ast.getChild(1).toString());
			// The location is a value rather than an AST, so it is reflected and written as a
			// nested AST, which readAST reifies back into a Location.
			writeAST(out, (Node) reflect(ConsCell.nil, ast.getChild(2)));
		} else if (ast instanceof silver.core.PlistAST) {
			out.writeByte(TAG_LIST);
			final ArrayList<Object> elems = astsToList((Node) ast.getChild(0));
			out.writeInt(elems.size());
			for (final Object e : elems)
				writeAST(out, (Node) e);
		} else if (ast instanceof silver.core.PstringAST) {
			out.writeByte(TAG_STRING);
			// Strings use an int byte length and raw UTF-8, because writeUTF is limited to 65535
			// encoded bytes; names still go through writeUTF.
			final byte[] b = ast.getChild(0).toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
			out.writeInt(b.length);
			out.write(b);
		} else if (ast instanceof silver.core.PintegerAST) {
			out.writeByte(TAG_INTEGER);
			out.writeInt((Integer) ast.getChild(0));
		} else if (ast instanceof silver.core.PfloatAST) {
			out.writeByte(TAG_FLOAT);
			// The value is read through Number, so a held Double is narrowed to float as well.
			out.writeFloat(((Number) ast.getChild(0)).floatValue());
		} else if (ast instanceof silver.core.PbooleanAST) {
			out.writeByte(TAG_BOOLEAN);
			out.writeBoolean((Boolean) ast.getChild(0));
		} else {
			// Reached by anyAST, whose child 0 is the opaque value named in the message.
			throw new SilverError("Can't serialize a value of type " + getType(ast.getChild(0)));
		}
	}

	private static NAST readAST(final DataInputStream in) throws IOException {
		// readByte is signed, but every tag is a small positive value, so the tags compare
		// directly.
		final int tag = in.readByte();
		switch (tag) {
		case TAG_NONTERMINAL: {
			final String prod = in.readUTF();
			final int n = in.readInt();
			final ArrayList<Object> children = new ArrayList<>();
			for (int i = 0; i < n; i++)
				children.add(readAST(in));
			final int na = in.readInt();
			final ArrayList<Node> annos = new ArrayList<>();
			for (int i = 0; i < na; i++)
				annos.add(new silver.core.PnamedAST(false, new StringCatter(in.readUTF()), readAST(in)));
			silver.core.NNamedASTs annoList = new silver.core.PnilNamedAST(false);
			for (int i = annos.size() - 1; i >= 0; i--)
				annoList = new silver.core.PconsNamedAST(false, annos.get(i), annoList);
			return new silver.core.PnonterminalAST(false, new StringCatter(prod),
					astList(children), annoList);
		}
		case TAG_TERMINAL: {
			final String name = in.readUTF();
			final String lexeme = in.readUTF();
			// The location AST is reified at once as silver:core:Location, because terminalAST
			// holds a location value rather than an AST.
			final Object location = reify(ConsCell.nil, new BaseTypeRep("silver:core:Location"), readAST(in));
			return new silver.core.PterminalAST(false, new StringCatter(name), new StringCatter(lexeme), location);
		}
		case TAG_LIST: {
			final int n = in.readInt();
			final ArrayList<Object> elems = new ArrayList<>();
			for (int i = 0; i < n; i++)
				elems.add(readAST(in));
			return new silver.core.PlistAST(false, astList(elems));
		}
		case TAG_STRING: {
			final byte[] b = new byte[in.readInt()];
			in.readFully(b);
			return new silver.core.PstringAST(false, new StringCatter(new String(b, java.nio.charset.StandardCharsets.UTF_8)));
		}
		case TAG_INTEGER:
			return new silver.core.PintegerAST(false, in.readInt());
		case TAG_FLOAT:
			return new silver.core.PfloatAST(false, in.readFloat());
		case TAG_BOOLEAN:
			return new silver.core.PbooleanAST(false, in.readBoolean());
		default:
			throw new SilverError("Corrupt serialized data (tag " + tag + ")");
		}
	}

}
