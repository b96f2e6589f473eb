package common.rawlib;

import java.util.TreeMap;

import common.ConsCell;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.Util;

/**
 * The tree map of the util library: keys ordered by a comparison function (giving a negative,
 * zero or positive Integer), each key holding the list of values added under it, newest first.
 */
public final class RawTreeMap {

	private RawTreeMap() {
	}

	public static TreeMap<Object, ConsCell> empty(final NodeFactory<Integer> comparator) {
		// The comparator runs in the global origin context. It must return a non-null Integer, or
		// intValue throws.
		return new TreeMap<Object, ConsCell>((a, b) -> comparator
				.invoke(OriginContext.GLOBAL_CONTEXT, new Object[] { a, b }, null).intValue());
	}

	/**
	 * A new map: map with every (key, value) pair of the list added.
	 */
	public static TreeMap<Object, ConsCell> add(final ConsCell pairs, final TreeMap<Object, ConsCell> map) {
		// Copies the map so the argument stays unchanged. Copying from a sorted map keeps its
		// comparator.
		final TreeMap<Object, ConsCell> result = new TreeMap<Object, ConsCell>(map);
		for (ConsCell c = pairs; !c.nil(); c = c.tail()) {
			final Node pair = (Node) c.head();
			// Keys are forced because the comparator must see their values; values stay as given.
			final Object key = Util.demand(pair.getChild(0));
			final Object value = pair.getChildLazy(1);
			final ConsCell old = result.get(key);
			// Prepending puts the newest value first. The same key twice in pairs adds two values
			// under it.
			result.put(key, new ConsCell(value, old == null ? ConsCell.nil : old));
		}
		return result;
	}

	/**
	 * The values under key, newest first; nil when there are none.
	 */
	public static ConsCell lookup(final Object key, final TreeMap<Object, ConsCell> map) {
		final ConsCell v = map.get(Util.demand(key));
		// A missing key gives nil rather than null.
		return v == null ? ConsCell.nil : v;
	}

	/**
	 * The keys in order, one entry per key.
	 */
	public static ConsCell keys(final TreeMap<Object, ConsCell> map) {
		ConsCell result = ConsCell.nil;
		// A descending walk combined with prepending yields ascending order: keys 1, 2, 3 give [1,
		// 2, 3].
		for (final Object k : map.descendingKeySet())
			result = new ConsCell(k, result);
		return result;
	}


}
