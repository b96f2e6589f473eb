package common.javainterop;

import java.util.AbstractCollection;
import java.util.Iterator;

import common.ConsCell;

/**
 * A list seen as a read-only Java collection (elements forced as they are walked).
 */
public class ConsCellCollection<T> extends AbstractCollection<T> {

	private final ConsCell list;

	public ConsCellCollection(final ConsCell list) {
		this.list = list;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Iterator<T> iterator() {
		// The cast is unchecked: elements reach the caller as whatever ConsCell's iterator yields.
		return (Iterator<T>) list.iterator();
	}

	@Override
	public int size() {
		return list.length();
	}

}
