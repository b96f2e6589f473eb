package common;

import silver.core.NOriginInfo;

/**
 * Where new values are being built: the node whose equation builds them (lhs, or null at the top
 * level) and the origin notes in force there. Nodes that track origins take their origin record
 * from it.
 */
public final class OriginContext {

	/** The context of code run outside any node (globals, the main function's caller). */
	public static final OriginContext GLOBAL_CONTEXT = new OriginContext(null, null);

	private final Node lhs;

	/** The origin notes (a list of OriginNote), nil when none. */
	final ConsCell notes;

	/**
	 * notes is a ConsCell of notes; any other value (callers pass a null of some type) means none.
	 */
	public OriginContext(final Node lhs, final Object notes) {
		this.lhs = lhs;
		// Anything other than a ConsCell becomes nil, so notes is never null.
		this.notes = notes instanceof ConsCell ? (ConsCell) notes : ConsCell.nil;
	}

	/**
	 * The origin record for a node built here: it originates from lhs (with this context's notes);
	 * at the top level, where there is no lhs, there is no record (null).
	 */
	public NOriginInfo makeNewConstructionOrigin(final boolean newlyConstructed) {
		// At the top level there is no lhs to originate from, so no record.
		if (lhs == null)
			return null;
		return new silver.core.PoriginOriginInfo(OriginsUtil.SET_AT_CONSTRUCTION_OIT, lhs, notes, newlyConstructed);
	}

	/**
	 * A tracked value read from an attribute, copied so that the copy's origin is the value read
	 * (with this context's notes) rather than shared with the decoration it was read from.
	 */
	@SuppressWarnings("unchecked")
	public <T> T attrAccessCopy(final T value) {
		// Only tracked values get a new record; anything else comes back unchanged.
		if (value instanceof Tracked) {
			final Tracked t = (Tracked) value;
			return (T) t.updateOriginInfo(new silver.core.PoriginOriginInfo(OriginsUtil.SET_AT_NEW_OIT, value, notes, false));
		}
		return value;
	}

	/**
	 * As attrAccessCopy, for a value of a type variable: only tracked nodes are copied.
	 */
	public <T> T attrAccessCopyPoly(final T value) {
		// The same check as attrAccessCopy; a value that is not Tracked is returned as is.
		return attrAccessCopy(value);
	}

	/**
	 * The rewrite rules recorded in this context's notes, as a list (reflection records them in
	 * the origins of what it builds); nil when there are none.
	 */
	public ConsCell rulesAsSilverList() {
		// The notes list itself, nil when the context was made without notes.
		return notes;
	}

	@Override
	public String toString() {
		return "OriginContext(" + (lhs == null ? "top" : lhs.getName()) + ")";
	}

}
