package common;

import java.util.HashMap;
import java.util.Map;

import common.exceptions.SilverError;

/**
 * Run-time type information: every production, nonterminal and terminal registers its singleton
 * descriptor here by full name, and every attribute occurrence its slot, so reflection can find
 * them from names in an AST.
 */
public final class RTTIManager {

	private RTTIManager() {
	}

	/**
	 * What reflection needs to know about a production.
	 */
	public static abstract class Prodleton<T extends Node> {

		/**
		 * Build the production from reflected ASTs (children, and annotations by name) as a value
		 * of resultType; rules are the rewrite rules recorded in the origins built.
		 */
		public abstract T reify(silver.core.NAST origAST, ConsCell rules, TypeRep resultType,
				silver.core.NAST[] childASTs, String[] annotationNames, silver.core.NAST[] annotationASTs);

		/**
		 * Build the production from children and annotations directly.
		 */
		public abstract T constructDirect(Object[] children, Object[] annos);

		public abstract String getName();

		public abstract Nonterminalton<?> getNonterminalton();

		/**
		 * The production's signature as written, e.g. "top::Regex ::= r1::Regex r2::Regex ".
		 */
		public abstract String getTypeUnparse();

		public abstract int getChildCount();

		public abstract int getAnnoCount();

		public abstract String[] getOccursInh();

		public abstract String[] getChildTypes();

		public abstract Lazy[][] getChildInheritedAttributes();

	}

	/**
	 * What reflection needs to know about a nonterminal.
	 */
	public static abstract class Nonterminalton<T extends Node> {

		public abstract String getName();

		public abstract String[] getOccursInh();

	}

	/**
	 * What reflection needs to know about a terminal.
	 */
	public static abstract class Terminalton<T extends Terminal> {

		/**
		 * Builds a terminal from its lexeme and location.
		 */
		public abstract T construct(StringCatter lexeme, silver.core.NLocation location);

		public abstract String getName();

	}

	/**
	 * Keyed by full name and read or written only through the synchronized methods below.
	 */
	private static final Map<String, Prodleton<?>> prodletons = new HashMap<>();
	private static final Map<String, Nonterminalton<?>> nonterminaltons = new HashMap<>();
	private static final Map<String, Terminalton<?>> terminaltons = new HashMap<>();
	/**
	 * Nonterminal name to a map from attribute name to slot index.
	 */
	private static final Map<String, Map<String, Integer>> occurs = new HashMap<>();

	public static synchronized void registerProduction(final Prodleton<?> p) {
		// A later registration under the same name replaces the earlier one.
		prodletons.put(p.getName(), p);
		final Nonterminalton<?> nt = p.getNonterminalton();
		// A production may have no nonterminal descriptor. putIfAbsent keeps one already
		// registered, while registerNonterminal always replaces it.
		if (nt != null)
			nonterminaltons.putIfAbsent(nt.getName(), nt);
	}

	public static synchronized void registerNonterminal(final Nonterminalton<?> nt) {
		nonterminaltons.put(nt.getName(), nt);
	}

	public static synchronized void registerTerminal(final Terminalton<?> t) {
		terminaltons.put(t.getName(), t);
	}

	/**
	 * Attribute attrName occurs on nonterminal ntName in slot index.
	 */
	public static synchronized void registerOccurs(final String ntName, final String attrName, final int index) {
		// The inner map is made with the first attribute of a nonterminal; registering an
		// attribute again replaces its slot.
		occurs.computeIfAbsent(ntName, k -> new HashMap<>()).put(attrName, index);
	}

	public static synchronized Prodleton<?> getProdleton(final String name) {
		final Prodleton<?> p = prodletons.get(name);
		// A missing name is an error, never null; usually the grammar that defines it has not
		// registered its descriptors yet.
		if (p == null)
			throw new SilverError("Cannot find production '" + name + "' (is its grammar initialized?)");
		return p;
	}

	public static synchronized Nonterminalton<?> getNonterminalton(final String name) {
		final Nonterminalton<?> nt = nonterminaltons.get(name);
		if (nt == null)
			throw new SilverError("Cannot find nonterminal '" + name + "' (is its grammar initialized?)");
		return nt;
	}

	public static synchronized Terminalton<?> getTerminalton(final String name) {
		final Terminalton<?> t = terminaltons.get(name);
		if (t == null)
			throw new SilverError("Cannot find terminal '" + name + "' (is its grammar initialized?)");
		return t;
	}

}
