package common;

import java.util.ArrayList;

/**
 * An attribute whose value is a base equation combined with every contributed piece (from
 * aspects and other grammars). Subclasses say how the pieces combine in eval.
 */
public abstract class CollectionAttribute implements Lazy {

	/** The attribute's index among the slots it is stored in (-1 when not recorded). */
	protected final int index;

	private Lazy base;
	/**
	 * Pieces stay in the order they were added.
	 */
	private final ArrayList<Lazy> pieces = new ArrayList<>();

	public CollectionAttribute(final int index) {
		this.index = index;
	}

	/**
	 * For a collection whose slot is not recorded (an anonymous one defined in place).
	 */
	public CollectionAttribute() {
		// -1 marks that no slot is recorded.
		this(-1);
	}

	/**
	 * The base equation, or null while none has been given.
	 */
	public final Lazy getBase() {
		return base;
	}

	public final void setBase(final Lazy base) {
		this.base = base;
	}

	public final ArrayList<Lazy> getPieces() {
		// This is the live list, so changes made through it change the collection.
		return pieces;
	}

	public final void addPiece(final Lazy piece) {
		pieces.add(piece);
	}

}
